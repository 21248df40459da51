package hotel;

import java.time.LocalDate;

import JaldeZo.Milestone1.HotelReservation.Date;
import JaldeZo.Milestone1.HotelReservation.RoomInfo;
import JaldeZo.Milestone1.HotelReservation.StayPeriod;

/**
 * Stand-in for the outside hotel service that client3.HotelReservationStub calls (see
 * HotelStandIn); it takes a stay in the shape of StayPeriod.
 */
public class HotelReservation extends HotelStandIn {
	public RoomInfo[] getAvailableRooms(StayPeriod period) {
		return available(null, day(period.getCheckin()), day(period.getCheckout()));
	}

	public String bookRoom(String type, int amount, StayPeriod period) {
		return book(type, amount, day(period.getCheckin()), day(period.getCheckout()));
	}

	public void cancelBooking(String id) {
		cancel(id);
	}

	private static long day(Date date) {
		return LocalDate.of(date.getYear(), date.getMonth(), date.getDate()).toEpochDay();
	}
}

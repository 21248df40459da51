package hotel;

import java.time.LocalDate;

import JaldeZo.Milestone1.HotelReservation.RoomInfo;

/**
 * Stand-in for the outside hotel service that client.LoadInfoStub, client2 and client3 call (see
 * HotelStandIn).
 */
public class LoadInfo extends HotelStandIn {
	public RoomInfo[] getAvailableRooms(StayPeriodType period) {
		return available(null, day(period.getCheckin()), day(period.getCheckout()));
	}

	public String bookRoom(String type, int amount, StayPeriodType period) {
		return book(type, amount, day(period.getCheckin()), day(period.getCheckout()));
	}

	public void cancelBooking(String id) {
		cancel(id);
	}

	private static long day(DateType date) {
		return LocalDate.of(date.getYear(), date.getMonth(), date.getDate()).toEpochDay();
	}
}

package hotel;

import JaldeZo.Milestone1.HotelReservation.RoomInfo;
import JaldeZo.Milestone1.HotelReservation.StayPeriod;

/**
 * Stand-in for the outside hotel service that client3.HotelReservationStub calls (see
 * HotelStandIn).
 */
public class HotelReservation extends HotelStandIn {
	public RoomInfo[] getAvailableRooms(StayPeriod period) {
		return available(null, period);
	}

	public String bookRoom(String type, int amount, StayPeriod period) {
		return book(type, amount, period);
	}

	public void cancelBooking(String id) {
		cancel(id);
	}
}

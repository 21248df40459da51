package hotel;

import JaldeZo.Milestone1.HotelReservation.RoomInfo;

/**
 * Stand-in for the outside hotel service that client.LoadInfoStub, client2 and client3 call (see
 * HotelStandIn).
 */
public class LoadInfo extends HotelStandIn {
	public RoomInfo[] getAvailableRooms(StayPeriodType period) {
		return available(null, period.getCheckin(), period.getCheckout());
	}

	public String bookRoom(String type, int amount, StayPeriodType period) {
		return book(type, amount, period.getCheckin(), period.getCheckout());
	}

	public void cancelBooking(String id) {
		cancel(id);
	}
}

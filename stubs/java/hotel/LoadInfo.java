package hotel;

import JaldeZo.Milestone1.HotelReservation.RoomInfo;
import JaldeZo.Milestone1.HotelReservation.StayPeriod;

/**
 * Stand-in for the outside hotel service that client.LoadInfoStub, client2 and client3 call (see
 * HotelStandIn).
 */
public class LoadInfo extends HotelStandIn {
	public RoomInfo[] getAvailableRooms(StayPeriodType period) {
		return available(null, stay(period));
	}

	public String bookRoom(String type, int amount, StayPeriodType period) {
		return book(type, amount, stay(period));
	}

	public void cancelBooking(String id) {
		cancel(id);
	}

	private static StayPeriod stay(StayPeriodType period) {
		StayPeriod stay = new StayPeriod();
		stay.setCheckin(period.getCheckin());
		stay.setCheckout(period.getCheckout());
		return stay;
	}
}

package JaldeZo.Milestone1.HotelReservation;

/**
 * A room of the hotel: its number and its rate per night.
 */
public class RoomInfo {
	/**
	 * Matched against Booking.roomNumber to decide whether the room is free.
	 */
	private int number;
	private int rate;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}
}

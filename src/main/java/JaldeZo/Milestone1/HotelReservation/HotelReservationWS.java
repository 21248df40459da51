package JaldeZo.Milestone1.HotelReservation;

import java.util.List;

/**
 * Availability is per room number within a StayPeriod.
 */
public interface HotelReservationWS {
	/**
	 * Queries the reservation service for available rooms within a specified period.
	 * @param stayPeriod the period of time when used want to query aviable room.
	 * @return a collection of information about available rooms.
	 */
	List<RoomInfo> getAvailableRooms(StayPeriod stayPeriod);
	
	/**
	 * Book a room.
	 * @param customerID a String storing the client ID.
	 * @param roomNumber a integer storing the room No.
	 * @param stayPeriod the period of time when used want to book room.
	 * @return returns the ID of the booking in a String. 
	 * @throws UnAvailableException if the room is unavailable for the time period.
	 */
	String bookRoom(String customerID, int roomNumber, StayPeriod stayPeriod) throws UnAvailableException;
	
	/**
	 * Canceling a booking for accommodation .
	 * @param bookingId a String belongs to the booking object.
	 */
	void cancelBooking(String bookingId);
}

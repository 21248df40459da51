package JaldeZo.Milestone1.HotelReservation;

/**
 * Exception thrown when a booking operation is requested but booking is unavailable.
 */
@SuppressWarnings("serial")
public class UnAvailableException extends Exception {

}

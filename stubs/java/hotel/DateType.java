package hotel;

import JaldeZo.Milestone1.HotelReservation.Date;

/**
 * Stand-in type (see HotelStandIn): a day, under the name that the LoadInfo clients use.
 */
public class DateType extends Date {
}

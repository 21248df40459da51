/*
 * Tests the hotel implementation against its XML file, which resetData restores before each test.
 * The helpers build plain Date and StayPeriod values. free constructs a new implementation for
 * every call, so each availability check reads the file and also proves that the previous change
 * was written.
 */
package JaldeZo.Milestone1.HotelReservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import support.Servers;

public class HotelReservationTest {

	@Before
	public void resetData() throws Exception {
		Servers.resetData();
	}

	private static Date day(int date, int month, int year) {
		Date day = new Date();
		day.setDate(date);
		day.setMonth(month);
		day.setYear(year);
		return day;
	}

	static StayPeriod period(Date checkin, Date checkout) {
		StayPeriod period = new StayPeriod();
		period.setCheckin(checkin);
		period.setCheckout(checkout);
		return period;
	}

	private static List<Integer> free(StayPeriod period) {
		List<Integer> numbers = new ArrayList<Integer>();
		for (RoomInfo room : new HotelReservationImplementation().getAvailableRooms(period)) {
			numbers.add(room.getNumber());
		}
		return numbers;
	}

	@Test
	public void bookingsTakeRoomsForTheirNightsAndCancellingFreesThem() throws Exception {
		StayPeriod stay = period(day(10, 3, 2013), day(12, 3, 2013));
		// The reset data leaves four rooms free, listed in file order.
		assertEquals(Arrays.asList(101, 102, 201, 301), free(stay));
		HotelReservationImplementation hotel = new HotelReservationImplementation();
		String first = hotel.bookRoom("ann", 101, stay);
		hotel.bookRoom("bob", 201, stay);
		assertEquals(Arrays.asList(102, 301), free(stay));
		// Checkout is exclusive: a stay from 12 to 14 March starts on the checkout day of the 10
		// to 12 March bookings, and 12 < 12 is false in overlaps, so no night is shared.
		assertEquals(Arrays.asList(101, 102, 201, 301), free(period(day(12, 3, 2013), day(14, 3, 2013))));

		HotelReservationImplementation reread = new HotelReservationImplementation();
		// This instance has only the file to go on, and 11 to 15 March shares the night of the
		// 11th with the saved booking.
		assertThrows(UnAvailableException.class, () -> reread.bookRoom("cy", 101, period(day(11, 3, 2013), day(15, 3, 2013))));
		// An unknown id removes nothing, so nothing is thrown and the file is not rewritten.
		reread.cancelBooking("unknown");
		reread.cancelBooking(first);
		assertEquals(Arrays.asList(101, 102, 301), free(stay));
	}

	@Test
	public void staysOverlapOnSharedNightsAcrossMonthAndYearEnds() throws Exception {
		HotelReservationImplementation hotel = new HotelReservationImplementation();
		// Dates compare as LocalDate epoch days, so month and year ends behave like any other day;
		// 30 Dec 2012 to 2 Jan 2013 holds the nights of 30 and 31 December and 1 January.
		hotel.bookRoom("ann", 101, period(day(30, 12, 2012), day(2, 1, 2013)));
		assertThrows(UnAvailableException.class, () -> hotel.bookRoom("bob", 101, period(day(31, 12, 2012), day(1, 1, 2013))));
		// 25 to 31 December shares the night of the 30th, while 25 to 30 December below ends
		// exactly where the first booking starts.
		assertThrows(UnAvailableException.class, () -> hotel.bookRoom("bob", 101, period(day(25, 12, 2012), day(31, 12, 2012))));
		hotel.bookRoom("bob", 101, period(day(25, 12, 2012), day(30, 12, 2012)));
		hotel.bookRoom("cy", 101, period(day(2, 1, 2013), day(28, 2, 2013)));
		// 27 February to 2 March shares the night of the 27th with the 2 January to 28 February
		// stay, and moving checkin to the 28th clears it.
		assertThrows(UnAvailableException.class, () -> hotel.bookRoom("dan", 101, period(day(27, 2, 2013), day(2, 3, 2013))));
		hotel.bookRoom("dan", 101, period(day(28, 2, 2013), day(2, 3, 2013)));
		// Room 999 is not among the rooms at all, which is refused just like a taken room.
		assertThrows(UnAvailableException.class, () -> hotel.bookRoom("eve", 999, period(day(1, 5, 2013), day(2, 5, 2013))));
	}
}

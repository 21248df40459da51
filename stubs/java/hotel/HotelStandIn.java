package hotel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import JaldeZo.Milestone1.HotelReservation.Date;
import JaldeZo.Milestone1.HotelReservation.RoomInfo;

/**
 * Stand-in for the outside hotel service that the hotel clients call, which cannot be had: rooms of
 * a type with a rate, and their bookings kept in memory while the server runs. A stay occupies the
 * nights from checkin up to, not including, checkout.
 */
abstract class HotelStandIn {
	private static final String[] TYPES = { "standard", "double", "suite" };
	private static final int[] RATES = { 80, 120, 250 };
	private static final int[] COUNTS = { 20, 4, 2 };
	/** booking id -> the rooms booked: room number, checkin and checkout as epoch days */
	private static final Map<String, List<long[]>> BOOKINGS = new HashMap<String, List<long[]>>();

	/**
	 * @param type the room type, or null for all types
	 */
	protected static synchronized RoomInfo[] available(String type, Date checkin, Date checkout) {
		List<RoomInfo> rooms = new ArrayList<RoomInfo>();
		for (int t = 0; t < TYPES.length; t++) {
			for (int number = 100 * (t + 1) + 1; number <= 100 * (t + 1) + COUNTS[t]; number++) {
				if ((type == null || TYPES[t].equals(type)) && isFree(number, day(checkin), day(checkout))) {
					RoomInfo room = new RoomInfo();
					room.setNumber(number);
					room.setRate(RATES[t]);
					rooms.add(room);
				}
			}
		}
		return rooms.toArray(new RoomInfo[0]);
	}

	private static boolean isFree(int number, long checkin, long checkout) {
		for (List<long[]> booked : BOOKINGS.values()) {
			for (long[] room : booked) {
				if (room[0] == number && checkin < room[2] && room[1] < checkout) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Books amount free rooms of the type under one new booking id.
	 */
	protected static synchronized String book(String type, int amount, Date checkin, Date checkout) {
		RoomInfo[] free = available(type, checkin, checkout);
		if (free.length < amount) {
			throw new IllegalStateException("Only " + free.length + " " + type + " rooms are free in that period");
		}
		List<long[]> booked = new ArrayList<long[]>();
		for (int i = 0; i < amount; i++) {
			booked.add(new long[] { free[i].getNumber(), day(checkin), day(checkout) });
		}
		String id = UUID.randomUUID().toString();
		BOOKINGS.put(id, booked);
		return id;
	}

	protected static synchronized void cancel(String id) {
		BOOKINGS.remove(id);
	}

	private static long day(Date date) {
		return LocalDate.of(date.getYear(), date.getMonth(), date.getDate()).toEpochDay();
	}
}

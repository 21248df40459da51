package hotel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import JaldeZo.Milestone1.HotelReservation.RoomInfo;
import JaldeZo.Milestone1.HotelReservation.StayPeriod;

/**
 * Stand-in for the outside hotel service that the hotel clients call, which cannot be had: rooms of
 * a type with a rate, and their bookings kept in memory while the server runs. A stay occupies the
 * nights from checkin up to, not including, checkout (StayPeriod.overlaps).
 */
abstract class HotelStandIn {
	private static final String[] TYPES = { "standard", "double", "suite" };
	private static final int[] RATES = { 80, 120, 250 };
	private static final int[] COUNTS = { 20, 4, 2 };
	/** booking id -> the rooms booked, each with its stay */
	private static final Map<String, Map<Integer, StayPeriod>> BOOKINGS = new HashMap<String, Map<Integer, StayPeriod>>();

	/**
	 * @param type the room type, or null for all types
	 */
	protected static synchronized RoomInfo[] available(String type, StayPeriod period) {
		List<RoomInfo> rooms = new ArrayList<RoomInfo>();
		for (int t = 0; t < TYPES.length; t++) {
			for (int number = 100 * (t + 1) + 1; number <= 100 * (t + 1) + COUNTS[t]; number++) {
				if ((type == null || TYPES[t].equals(type)) && isFree(number, period)) {
					RoomInfo room = new RoomInfo();
					room.setNumber(number);
					room.setRate(RATES[t]);
					rooms.add(room);
				}
			}
		}
		return rooms.toArray(new RoomInfo[0]);
	}

	private static boolean isFree(int number, StayPeriod period) {
		for (Map<Integer, StayPeriod> booked : BOOKINGS.values()) {
			if (booked.containsKey(number) && booked.get(number).overlaps(period)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Books amount free rooms of the type under one new booking id.
	 */
	protected static synchronized String book(String type, int amount, StayPeriod period) {
		RoomInfo[] free = available(type, period);
		if (free.length < amount) {
			throw new IllegalStateException("Only " + free.length + " " + type + " rooms are free in that period");
		}
		Map<Integer, StayPeriod> booked = new HashMap<Integer, StayPeriod>();
		for (int i = 0; i < amount; i++) {
			booked.put(free[i].getNumber(), period);
		}
		String id = UUID.randomUUID().toString();
		BOOKINGS.put(id, booked);
		return id;
	}

	protected static synchronized void cancel(String id) {
		BOOKINGS.remove(id);
	}
}

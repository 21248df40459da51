package JaldeZo.Milestone1.HotelReservation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Keeps the rooms and the bookings in memory and rewrites the XML file after every change, so the
 * file mirrors the last successful change.
 */
public class HotelReservationImplementation implements HotelReservationWS {
	/**
	 * A relative path, resolved against the working directory of the process that constructs this
	 * class.
	 */
	private final static String file_path = "../datasource/ds_6_1.xml";
	private JAXBContext context;
	private Hotel hotel;

	/**
	 * Reads the rooms and the bookings from the XML file.
	 */
	public HotelReservationImplementation() {
		try {
			context = JAXBContext.newInstance(Hotel.class);
			// Every instance reads the file afresh, so a new instance sees what earlier instances
			// wrote.
			hotel = (Hotel) context.createUnmarshaller().unmarshal(new File(file_path));
		} catch (JAXBException e) {
			e.printStackTrace();
		}
	}

	private void marshal() {
		try {
			Marshaller marshaller = context.createMarshaller();
			// Formatted output only indents the XML and does not change what is read back.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.marshal(hotel, new File(file_path));
		} catch (JAXBException e) {
			throw new IllegalStateException(e);
		}
	}

	public List<RoomInfo> getAvailableRooms(StayPeriod stayPeriod) {
		List<RoomInfo> rooms = new ArrayList<RoomInfo>();
		for (RoomInfo room : hotel.room) {
			if (isFree(room.getNumber(), stayPeriod)) {
				rooms.add(room);
			}
		}
		return rooms;
	}

	public String bookRoom(String customerID, int roomNumber, StayPeriod stayPeriod) throws UnAvailableException {
		boolean exists = false;
		for (RoomInfo room : hotel.room) {
			// A room number not in the hotel is refused in the same way as a taken room.
			exists |= room.getNumber() == roomNumber;
		}
		if (!exists || !isFree(roomNumber, stayPeriod)) {
			throw new UnAvailableException();
		}
		Hotel.Booking booking = new Hotel.Booking();
		booking.id = UUID.randomUUID().toString();
		booking.customerID = customerID;
		booking.roomNumber = roomNumber;
		booking.period = stayPeriod;
		// Added before marshal() so that the rewritten file holds the new booking.
		hotel.booking.add(booking);
		marshal();
		return booking.id;
	}

	public void cancelBooking(String bookingId) {
		// The file is rewritten only when a booking was removed; an unknown id does nothing.
		if (hotel.booking.removeIf(booking -> booking.id.equals(bookingId))) {
			marshal();
		}
	}

	/**
	 * A room is free when no booking of it shares a night with the period.
	 */
	private boolean isFree(int roomNumber, StayPeriod period) {
		for (Hotel.Booking booking : hotel.booking) {
			// Only bookings of the same room count. Back-to-back stays pass, because overlaps()
			// treats checkout as exclusive.
			if (booking.roomNumber == roomNumber && booking.period.overlaps(period)) {
				return false;
			}
		}
		return true;
	}
}

package JaldeZo.Milestone1.HotelReservation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The content of the hotel file: its rooms and the bookings made on them.
 */
@XmlRootElement(name = "hotel")
@XmlAccessorType(XmlAccessType.FIELD)
public class Hotel {
	/**
	 * FIELD access binds these lists directly, as repeated room and booking elements named after
	 * the fields.
	 */
	List<RoomInfo> room = new ArrayList<RoomInfo>();
	List<Booking> booking = new ArrayList<Booking>();

	/**
	 * Nested in the hotel file; FIELD access lets JAXB bind these package-private fields without
	 * getters.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Booking {
		String id;
		String customerID;
		int roomNumber;
		StayPeriod period;
	}
}

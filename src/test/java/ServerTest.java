/*
 * Runs the deployed services end to end against an Axis2 server started once for the class, with
 * the data files restored before each test. Calls go three ways: through generated stubs, through
 * the client programs' main and helper methods with their console output captured by
 * Servers.output, and as raw SOAP or REST requests through Servers.call. Checks then read the
 * replies, the printed text and, for the bank, the data file itself.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.axis2.AxisFault;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import client.LoadInfoStub;
import client.TestPaymentWS;
import client.Webserviceclient;
import client2.Webserviceclient2;
import client3.HotelReservationStub;
import client3.Webserviceclient3;
import jaldezo.milestone1.payment.PaymentWSImplStub;
import support.Servers;

/**
 * The services deployed in the Axis2 server, called through the generated stubs and the clients.
 */
public class ServerTest {

	@BeforeClass
	public static void startServer() throws Exception {
		Servers.startAxis2();
	}

	@Before
	public void resetData() throws Exception {
		Servers.resetData();
	}

	/**
	 * The limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
	 * matches even when the text ends with one: "a1a" split on "a" gives three pieces, or two
	 * matches. The argument is a regular expression.
	 */
	private static int count(String text, String line) {
		return text.split(line, -1).length - 1;
	}

	/** The value that a service answered, from its response. */
	private static String returned(String response) {
		// Works only on a response with exactly one return element; without one, indexOf gives -1
		// and substring throws.
		return response.substring(response.indexOf("<ns:return>") + "<ns:return>".length(), response.indexOf("</ns:return>"));
	}

	/** The booking id that a client's bookRooms printed. */
	private static String bookingId(String printed) {
		// Expects the printed text to start with "Book Rooms: " and to carry nothing but
		// whitespace after the id.
		return printed.substring("Book Rooms: ".length()).trim();
	}

	@Test
	public void testPaymentWSPrintsTheShippedBalances() throws Exception {
		String printed = Servers.output(() -> TestPaymentWS.main(new String[0]));
		assertTrue(printed.contains("Query Account: 1000\nQuery Account: 500\n"));
	}

	@Test
	public void paymentStubCreatesAccountsAndTransfers() throws Exception {
		PaymentWSImplStub stub = new PaymentWSImplStub();
		PaymentWSImplStub.CreateAccount create = new PaymentWSImplStub.CreateAccount();
		create.setAccountID("stub");
		create.setAmount(40);
		// The account starts at 40, and the printout ending in 950 and 90 shows a transfer of 50:
		// accone goes from 1000 to 950 and the new account from 40 to 90.
		assertTrue(stub.createAccount(create).get_return());
		String printed = Servers.output(() -> TestPaymentWS.Transfer(stub, "accone", "stub"));
		assertTrue(printed.endsWith("Transfer: true\nQuery Account: 950\nQuery Account: 90\n"));
		// The new balance must also be in the bank file, not just in the service's memory.
		assertTrue(Files.readString(Paths.get("../datasource/ds_6_3.xml")).contains("<amount>950</amount>"));
	}

	private static String warehouse(String request) throws Exception {
		// replaceFirst adds the namespace declaration to the first tag, the operation element, so
		// the ns prefix inside resolves.
		return Servers.call("WareHouse", request.replaceFirst(">", " xmlns:ns=\"http://ws.apache.org/axis2\">"));
	}

	@Test
	public void warehouseOverRestWithItsSoapFaults() throws Exception {
		// With no body, the operation and its arguments travel in the URL path and query.
		assertTrue(Servers.call("WareHouse/pickupItems?resourceID=A&amount=30", null).contains("<ns:return>true</ns:return>"));
		assertTrue(Servers.call("WareHouse/complementStock?resourceID=Z&amount=3", null).contains("<ns:return>3</ns:return>"));
		String held = returned(Servers.call("WareHouse/holdItems?resourceID=C&amount=4", null));
		// Picking 30 from A's 100 leaves 70, and complementing the unknown Z creates it with 3;
		// fresh instances read both from the file.
		assertEquals(70, new WarehouseImplementation().query("A"));
		assertEquals(3, new WarehouseImplementation().query("Z"));
		// C had 10 and 4 are held, so asking for 7 more exceeds the 6 left, and the reply is a
		// SOAP fault naming the exception.
		String notEnough = warehouse("<ns:holdItems><ns:resourceID>C</ns:resourceID><ns:amount>7</ns:amount></ns:holdItems>");
		assertTrue(notEnough.contains("<soapenv:Fault>") && notEnough.contains("WareHouseNotEnoughItemException"));
		String invalid = warehouse("<ns:pickupHoldingItems><ns:holdingID>HIX</ns:holdingID></ns:pickupHoldingItems>");
		assertTrue(invalid.contains("<soapenv:Fault>") && invalid.contains("WareHouseInvalidHoldingIDException"));
		assertTrue(Servers.call("WareHouse/pickupHoldingItems?holdingID=" + held, null).contains("<ns:return>true</ns:return>"));
	}

	private static String hotel(String operation, String parameters) throws Exception {
		// The ns prefix is bound on the operation element to a namespace that spells the package
		// name in reverse.
		return Servers.call("HotelReservation", "<ns:" + operation + " xmlns:ns=\"http://HotelReservation.Milestone1.JaldeZo\">"
				+ parameters + "</ns:" + operation + ">");
	}

	@Test
	public void hotelServiceOverSoapRefusesATakenRoom() throws Exception {
		// 1 to 3 January 2013, the nights of the 1st and 2nd.
		String stay = "<ns:stayPeriod><ns:checkin><ns:date>1</ns:date><ns:month>1</ns:month><ns:year>2013</ns:year></ns:checkin>"
				+ "<ns:checkout><ns:date>3</ns:date><ns:month>1</ns:month><ns:year>2013</ns:year></ns:checkout></ns:stayPeriod>";
		String booking = "<ns:customerID>ann</ns:customerID><ns:roomNumber>101</ns:roomNumber>" + stay;
		String id = returned(hotel("bookRoom", booking));
		// Matching ">101<" requires the whole element value to be 101, not just text that contains
		// it.
		assertFalse(hotel("getAvailableRooms", stay).contains(">101<"));
		// Booking the same room and period again must be answered with the service's unavailable
		// fault.
		assertTrue(hotel("bookRoom", booking).contains("HotelReservationUnAvailableException"));
		hotel("cancelBooking", "<ns:bookingId>" + id + "</ns:bookingId>");
		assertTrue(hotel("getAvailableRooms", stay).contains(">101<"));
	}

	@Test
	public void eachHotelClientBooksRoomsThatTheNextRunSeesTaken() throws Exception {
		String first = Servers.output(() -> Webserviceclient.main(new String[0]));
		String second = Servers.output(() -> Webserviceclient2.main(new String[0]));
		String third = Servers.output(() -> Webserviceclient3.main(new String[0]));
		// Each run books five rooms that the next run's listing no longer shows, so the count of
		// matching lines drops by five from one run to the next.
		assertEquals(count(first, "Available Room: 80") - 5, count(second, "Available Room: 80"));
		assertEquals(count(second, "Available Room: 80") - 5, count(third, "Available Room: 80"));
		for (String printed : new String[] { first, second, third }) {
			assertTrue(printed.contains("Book Rooms: "));
			assertTrue(printed.contains("is canceled"));
		}
	}

	@Test
	public void clients2And3CancelTheBookingsTheyName() throws Exception {
		client2.LoadInfoStub stub2 = new client2.LoadInfoStub();
		client2.LoadInfoStub.DateType checkin2 = new client2.LoadInfoStub.DateType();
		checkin2.setDate(1);
		checkin2.setMonth(7);
		checkin2.setYear(2013);
		client2.LoadInfoStub.DateType checkout2 = new client2.LoadInfoStub.DateType();
		checkout2.setDate(5);
		checkout2.setMonth(7);
		checkout2.setYear(2013);
		client2.LoadInfoStub.StayPeriodType period2 = new client2.LoadInfoStub.StayPeriodType();
		period2.setCheckin(checkin2);
		period2.setCheckout(checkout2);
		// The helper prints the booking id, which is parsed back out of the output to cancel it.
		String booked2 = Servers.output(() -> Webserviceclient2.bookRooms(stub2, "suite", 2, period2));
		Webserviceclient2.cancelBooking(stub2, bookingId(booked2));

		// 2 to 4 July lies within the 1 to 5 July stay that client2 booked, so these bookings also
		// depend on that cancel having freed the suites.
		HotelReservationStub stub3 = new HotelReservationStub();
		HotelReservationStub.Date checkin3 = new HotelReservationStub.Date();
		checkin3.setDate(2);
		checkin3.setMonth(7);
		checkin3.setYear(2013);
		HotelReservationStub.Date checkout3 = new HotelReservationStub.Date();
		checkout3.setDate(4);
		checkout3.setMonth(7);
		checkout3.setYear(2013);
		HotelReservationStub.StayPeriod period3 = new HotelReservationStub.StayPeriod();
		period3.setCheckin(checkin3);
		period3.setCheckout(checkout3);
		// Each booking of both suites faults unless the cancel before it freed them.
		String booked3 = Servers.output(() -> Webserviceclient3.bookRooms(stub3, "suite", 2, period3));
		Webserviceclient3.cancelBooking(stub3, bookingId(booked3));
		Webserviceclient3.bookRooms(stub3, "suite", 2, period3);
	}

	@Test
	public void cancelledRoomsAreFreeAgainAndTooFewFreeRoomsFault() throws Exception {
		LoadInfoStub stub = new LoadInfoStub();
		LoadInfoStub.DateType checkin = new LoadInfoStub.DateType();
		checkin.setDate(1);
		checkin.setMonth(6);
		checkin.setYear(2013);
		LoadInfoStub.DateType checkout = new LoadInfoStub.DateType();
		checkout.setDate(5);
		checkout.setMonth(6);
		checkout.setYear(2013);
		LoadInfoStub.StayPeriodType period = new LoadInfoStub.StayPeriodType();
		period.setCheckin(checkin);
		period.setCheckout(checkout);

		// Captured before booking, as the baseline for the final comparison.
		String before = Servers.output(() -> Webserviceclient.getRooms(stub, period));
		String booked = Servers.output(() -> Webserviceclient.bookRooms(stub, "suite", 2, period));
		assertFalse(Servers.output(() -> Webserviceclient.getRooms(stub, period)).contains("Available Room: 250"));
		// With both suites taken for 1 to 5 June, even one more is refused, and the stub throws
		// the fault as an AxisFault.
		assertThrows(AxisFault.class, () -> Webserviceclient.bookRooms(stub, "suite", 1, period));
		Webserviceclient.cancelBooking(stub, bookingId(booked));
		// After the cancel, the listing must match the baseline text exactly, order included.
		assertEquals(before, Servers.output(() -> Webserviceclient.getRooms(stub, period)));
	}
}

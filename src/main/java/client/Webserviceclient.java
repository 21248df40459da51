/*
 * Drives a remote room-booking service through its generated stub. It lists the available rooms
 * for a stay period, books five standard rooms for the same period and cancels a booking by a
 * fixed ID, printing each result.
 */
package client;

import java.rmi.RemoteException;

public class Webserviceclient {

	public static void main(String[] args) throws RemoteException {

		LoadInfoStub stub = new LoadInfoStub();
		// checkin and checkout are separate objects linked into one period, and both requests
		// carry that period.
		LoadInfoStub.DateType checkin = new LoadInfoStub.DateType();
		LoadInfoStub.DateType checkout = new LoadInfoStub.DateType();
		LoadInfoStub.StayPeriodType period = new LoadInfoStub.StayPeriodType();
		
		checkin.setDate(15);
		checkin.setMonth(11);
		checkin.setYear(2012);
		
		checkout.setDate(30);
		checkout.setMonth(11);
		checkout.setYear(2012);
		
		period.setCheckin(checkin);
		period.setCheckout(checkout);
		
		getRooms(stub,period);
		
		// These setters repeat the values already set, so the booking uses the same period as the
		// search.
		checkin.setDate(15);
		checkin.setMonth(11);
		checkin.setYear(2012);
		
		checkout.setDate(30);
		checkout.setMonth(11);
		checkout.setYear(2012);
		
		period.setCheckin(checkin);
		period.setCheckout(checkout);
		bookRooms(stub, "standard", 5, period);
		
		cancelBooking(stub,"e1d6590e-20c8-4a80-8a95-649db39f2173");
	}
	
	public static void getRooms(LoadInfoStub stub, LoadInfoStub.StayPeriodType period) throws RemoteException {
		
		LoadInfoStub.GetAvailableRooms getrooms = new LoadInfoStub.GetAvailableRooms();
		getrooms.setPeriod(period);
		LoadInfoStub.GetAvailableRoomsResponse responserooms = stub.getAvailableRooms(getrooms);
		LoadInfoStub.RoomInfo[] rooms_ = responserooms.get_return();

		// Each returned room is printed by its rate only.
		for(LoadInfoStub.RoomInfo room : rooms_)
		{
			System.out.println("Available Room: " + room.getRate());
		}
	}
	
	public static void bookRooms(LoadInfoStub stub, String type, int amount, LoadInfoStub.StayPeriodType period) throws RemoteException {

		LoadInfoStub.BookRoom bookrooms = new LoadInfoStub.BookRoom();
		bookrooms.setType(type);
		bookrooms.setAmount(amount);
		bookrooms.setPeriod(period);
		// The service's return value is printed as it comes back.
		LoadInfoStub.BookRoomResponse responsebooks = stub.bookRoom(bookrooms);
		System.out.println("Book Rooms: " + responsebooks.get_return());

	}
	
	public static void cancelBooking(LoadInfoStub stub, String id) throws RemoteException {
		LoadInfoStub.CancelBooking cancel = new LoadInfoStub.CancelBooking();
		cancel.setId(id);
		// The response is discarded, so the message prints whenever no RemoteException was thrown.
		stub.cancelBooking(cancel);
		
		System.out.println("Booking with id: " + id + "is canceled");
	}

}

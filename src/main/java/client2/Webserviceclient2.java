/*
 * Command-line client that drives LoadInfoStub in a fixed sequence: main builds one stay period
 * from two DateType values, lists the available rooms for it, books five standard rooms for the
 * same period, then cancels a booking by a hard-coded id. Each helper wraps its arguments in the
 * matching request object, makes one stub call and prints the reply. A RemoteException from any
 * call propagates out of main, so the later steps do not run.
 */
package client2;

import java.rmi.RemoteException;

import client2.LoadInfoStub.BookRoom;
import client2.LoadInfoStub.BookRoomResponse;
import client2.LoadInfoStub.CancelBooking;
import client2.LoadInfoStub.DateType;
import client2.LoadInfoStub.GetAvailableRooms;
import client2.LoadInfoStub.GetAvailableRoomsResponse;
import client2.LoadInfoStub.RoomInfo;
import client2.LoadInfoStub.StayPeriodType;

public class Webserviceclient2 {
	public static void main(String[] args)throws java.rmi.RemoteException {
    	LoadInfoStub stub = new LoadInfoStub();
    	StayPeriodType period = null;

    	DateType checkin = new DateType();
    	DateType checkout = new DateType();
    	period = new StayPeriodType();
    	

    	checkin.setDate(15);
    	checkin.setMonth(11);
    	checkin.setYear(2012);
    	checkout.setDate(30);
    	checkout.setMonth(11);
    	checkout.setYear(2012);
    	period.setCheckin(checkin);
    	period.setCheckout(checkout);
    	
    	getRooms(stub, period);
    	
    	// Book room
    	checkin.setDate(15);
    	checkin.setMonth(11);
    	checkin.setYear(2012);
    	checkout.setDate(30);
    	checkout.setMonth(11);
    	checkout.setYear(2012);
    	period.setCheckin(checkin);
    	period.setCheckout(checkout);
    	// period still holds the same checkin and checkout objects that were set before getRooms,
    	// and the setters above store the same values again, so the booking uses exactly the
    	// period that was queried.
    	bookRooms(stub, "standard", 5, period);

    	cancelBooking(stub,"e1d6590e-20c8-4a80-8a95-649db39f2173");
    	
    }
    public static void getRooms(LoadInfoStub stub, StayPeriodType period) throws RemoteException{
    	GetAvailableRooms getrooms = new GetAvailableRooms();
    	getrooms.setPeriod(period);
    	GetAvailableRoomsResponse responserooms;
    	responserooms= stub.getAvailableRooms(getrooms);
    	for(RoomInfo room : responserooms.get_return()){
    		// Null entries in the returned RoomInfo array are skipped, and only each room's rate
    		// is printed.
    		if(room != null){
    			System.out.println("Available Room: "+room.getRate());
    		}
    	}
    }
    public static void bookRooms(LoadInfoStub stub, String type, int amount, StayPeriodType period) throws RemoteException{
    	BookRoom bookrooms = new BookRoom();
    	bookrooms.setType(type);
    	bookrooms.setAmount(amount);
    	bookrooms.setPeriod(period);
    	BookRoomResponse responsebooks;
    	responsebooks=stub.bookRoom(bookrooms);
    	System.out.println("Book Rooms: "+responsebooks.get_return());
    }
    public static void cancelBooking(LoadInfoStub stub, String id) throws RemoteException{
    	CancelBooking cancel = new CancelBooking();
    	cancel.setId(id);
        	stub.cancelBooking(cancel);
        // Printed only if stub.cancelBooking returns without throwing.
        System.out.println("Booking with id: "+id+"is canceled");
    }
}

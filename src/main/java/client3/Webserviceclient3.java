/*
 * Command-line client that drives HotelReservationStub in a fixed sequence: main builds one
 * StayPeriod from two Date values, lists the available rooms, books five standard rooms for that
 * period, then cancels a booking by a hard-coded id. Each helper wraps its arguments in the
 * matching request type, makes one stub call and prints the reply. A RemoteException from any call
 * leaves main, so the steps after it do not run.
 */
package client3;

import java.rmi.RemoteException;

import client3.HotelReservationStub.BookRoom;
import client3.HotelReservationStub.BookRoomResponse;
import client3.HotelReservationStub.CancelBooking;
import client3.HotelReservationStub.Date;
import client3.HotelReservationStub.GetAvailableRooms;
import client3.HotelReservationStub.GetAvailableRoomsResponse;
import client3.HotelReservationStub.RoomInfo;
import client3.HotelReservationStub.StayPeriod;

public class Webserviceclient3 {
	public static void main(String[] args)throws java.rmi.RemoteException {
    	HotelReservationStub stub = new HotelReservationStub();
    	StayPeriod period = null;

    	Date checkin = new Date();
    	Date checkout = new Date();
    	period = new StayPeriod();
    	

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
    	// period still references the same checkin and checkout objects that were set earlier, so
    	// these setters rewrite identical values and the booking uses the same period that
    	// getRooms queried.
    	period.setCheckout(checkout);
    	bookRooms(stub, "standard", 5, period);

    	cancelBooking(stub,"e1d6590e-20c8-4a80-8a95-649db39f2173");
    	
    }
    public static void getRooms(HotelReservationStub stub, StayPeriod period) throws RemoteException{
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
    public static void bookRooms(HotelReservationStub stub, String type, int amount, StayPeriod period) throws RemoteException{
    	BookRoom bookrooms = new BookRoom();
    	bookrooms.setType(type);
    	bookrooms.setAmount(amount);
    	bookrooms.setPeriod(period);
    	BookRoomResponse responsebooks;
    	responsebooks=stub.bookRoom(bookrooms);
    	System.out.println("Book Rooms: "+responsebooks.get_return());
    }
    public static void cancelBooking(HotelReservationStub stub, String id) throws RemoteException{
    	CancelBooking cancel = new CancelBooking();
    	cancel.setId(id);
    	stub.cancelBooking(cancel);
        // Printed only if stub.cancelBooking returns without throwing.
        System.out.println("Booking with id: "+id+"is canceled");
    }
}

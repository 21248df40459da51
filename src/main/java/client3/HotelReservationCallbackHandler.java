/*
 * Abstract callback base for HotelReservationStub's getAvailableRooms and bookRoom operations.
 * Each operation has a result hook and an error hook whose default bodies do nothing, so a
 * subclass overrides only the hooks it needs and can read an optional clientData object.
 */
package client3;

/**
 *  HotelReservationCallbackHandler.java
 */
public abstract class HotelReservationCallbackHandler {

    protected Object clientData;

    public HotelReservationCallbackHandler(Object clientData) {
        this.clientData = clientData;
    }

    /**
     * With this constructor, getClientData returns null.
     */
    public HotelReservationCallbackHandler() {
        this.clientData = null;
    }

    public Object getClientData() {
        return clientData;
    }

    public void receiveResultgetAvailableRooms(
            client3.HotelReservationStub.GetAvailableRoomsResponse result
            ) {
    }

    public void receiveErrorgetAvailableRooms(java.lang.Exception e) {
    }

    public void receiveResultbookRoom(
            client3.HotelReservationStub.BookRoomResponse result) {
    }

    public void receiveErrorbookRoom(java.lang.Exception e) {
    }
}

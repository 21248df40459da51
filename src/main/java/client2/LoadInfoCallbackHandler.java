/*
 * Abstract callback base for LoadInfoStub's getAvailableRooms and bookRoom operations. Each
 * operation has a result hook and an error hook whose default bodies do nothing, so a subclass
 * overrides only the hooks it needs and can read an optional clientData object.
 */
package client2;

/**
 *  LoadInfoCallbackHandler.java
 */
public abstract class LoadInfoCallbackHandler {

    protected Object clientData;

    public LoadInfoCallbackHandler(Object clientData) {
        this.clientData = clientData;
    }

    /**
     * With this constructor, getClientData returns null.
     */
    public LoadInfoCallbackHandler() {
        this.clientData = null;
    }

    public Object getClientData() {
        return clientData;
    }

    public void receiveResultgetAvailableRooms(
            client2.LoadInfoStub.GetAvailableRoomsResponse result) {
    }

    public void receiveErrorgetAvailableRooms(java.lang.Exception e) {
    }

    public void receiveResultbookRoom(
            client2.LoadInfoStub.BookRoomResponse result) {
    }

    public void receiveErrorbookRoom(java.lang.Exception e) {
    }
}

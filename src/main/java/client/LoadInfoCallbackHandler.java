package client;

/**
 * Base for asynchronous calls; subclasses override only the result and error methods they need,
 * the rest do nothing.
 */
public abstract class LoadInfoCallbackHandler {

	/**
	 * Handed back unchanged through getClientData so a callback can tell which request it answers.
	 */
	protected Object clientData;

	/**
	 * User can pass in any object that needs to be accessed once the NonBlocking
	 * Web service call is finished and appropriate method of this CallBack is called.
	 * @param clientData Object mechanism by which the user can pass in user data
	 * that will be avilable at the time this callback is called.
	 */
	public LoadInfoCallbackHandler(Object clientData) {
		this.clientData = clientData;
	}

	/**
	 * Please use this constructor if you don't want to set any clientData
	 */
	public LoadInfoCallbackHandler() {
		// The clientData field stays null for callers using this constructor.
		this.clientData = null;
	}

	/**
	 * Get the client data
	 */

	public Object getClientData() {
		return clientData;
	}

	/**
	 * auto generated Axis2 call back method for getAvailableRooms method
	 * override this method for handling normal response from getAvailableRooms operation
	 */
	public void receiveResultgetAvailableRooms(
			client.LoadInfoStub.GetAvailableRoomsResponse result
			) {
	}

	/**
	 * auto generated Axis2 Error handler
	 * override this method for handling error response from getAvailableRooms operation
	 */
	public void receiveErrorgetAvailableRooms(java.lang.Exception e) {}

	/**
	 * auto generated Axis2 call back method for bookRoom method
	 * override this method for handling normal response from bookRoom operation
	 */
	public void receiveResultbookRoom(
			client.LoadInfoStub.BookRoomResponse result
			) {
	}

	/**
	 * auto generated Axis2 Error handler
	 * override this method for handling error response from bookRoom operation
	 */
	public void receiveErrorbookRoom(java.lang.Exception e) {}

}

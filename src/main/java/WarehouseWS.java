import java.io.FileNotFoundException;

import javax.xml.bind.JAXBException;

/**
 * Stock counts are plain ints; nothing here caps or checks overflow on restock.
 */
public interface WarehouseWS {
	/**
	 * Querys the warehouse for the quantity of a specified resource.
	 * @param resourceID  a String with the id of the resource that is being queried.
	 * @return the quantity stored on the warehouse of the provided resource, 0 if there is no stock of that resource on the warehouse.
	 */
	int query(String resourceID);
	
	/**
	 * Picks up items from the warehouse (i.e decrefses stock).
	 * @param resourceID  a String with the id of the resource that is being picked up.
	 * @param amount  an Integer specifing the number of items to pick up from the warehouse.
	 * @return a Boolean indicating the result of the operation.
	 * @throws NotEnoughItemException exception of type NotEnoughItemException is thrown if there is not enough items to pick up from the warehouse (i.e not enough stock).
	 */
	boolean pickupItems(String resourceID,int amount) throws NotEnoughItemException;

	/**
	 * Complements the stock of a specified resource, i.e., inserts the speficied amount of that resource in the warehouse.
	 * @param resourceID  a String with the id of the resource that is being restocked.
	 * @param amount  a Integer specifing the number of items to be stored in the warehouse.
	 * @return	the new quntity of stock stored. 
	 */
	int complementStock(String resourceID,int amount);
	
	/**
	 * Holds items in the warehouse for future pickup.
	 * @param resourceID  a String with the id of the resource to be held in the warehouse.
	 * @param amount  an Integer specifing the number of items to hold in the warehouse.
	 * @return	a String containing the id of the holding operation, which can be used to cancel or pickup the items in the future.
	 * @throws NotEnoughItemException exception of type NotEnoughItemException is thrown if there is not enough items to be reserved on the warehouse (i.e not enough stock).
	 */
	String holdItems(String resourceID, int amount) throws NotEnoughItemException;
	/**
	 * Cancels a holding operation on the warehouse, and restocks items that were being held.
	 * @param holdingID  a String with the id of the holding operation as given by the holdItems operation.
	 * @throws FileNotFoundException
	 * @throws JAXBException 
	 */
	void cancelHoldingItems(String holdingID) throws FileNotFoundException, JAXBException ;
	
	/**
	 * Picks up items on hold on the warehouse (i.e previously reserved) and removes the holding operation.
	 * @param holdingID  a String with the id of the holding operation as given by the holdItems operation.
	 * @return the result of the operation.
	 * @throws InvalidHoldingIDException exception of type InvalidHoldingIdException is thrown if there is no holding operation on the warehouse with the given holdingID 
	 */
	boolean pickupHoldingItems(String holdingID) throws InvalidHoldingIDException;
}

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.example.warehouse.HoldingRequestInfo;
import org.example.warehouse.ItemInfo;
import org.example.warehouse.ObjectFactory;
import org.example.warehouse.WareHouse;

/**
 * Keeps the whole warehouse in memory and rewrites the XML file after every change, so the file
 * mirrors the last successful change.
 */
public class WarehouseImplementation implements WarehouseWS{
	public  Marshaller marshaller;
	public  Unmarshaller unmarshaller;
	public  WareHouse wareHouse;
	/**
	 * Relative path, resolved against the process working directory, shared by load and every
	 * save.
	 */
	private  final static String file_path="../datasource/ds_6_2.xml";
	
	/**
	 * The constructor does create the Marshaller/Unmarshaller.
	 * And store the content of the XML file into the WareHouse Object.
	 */
	public WarehouseImplementation(){
		try {
			ClassLoader cl = ObjectFactory.class.getClassLoader();
			String packageName = WareHouse.class.getPackage().getName();
			JAXBContext jc = JAXBContext.newInstance(packageName, cl);
			unmarshaller = jc.createUnmarshaller();
			marshaller = jc.createMarshaller();
			// If the context fails, the exception is printed and wareHouse stays null, so every
			// later call throws NullPointerException.
			unmarshal(file_path);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to read info from XML file.
	 * @param file_path the path of the source XML file.
	 */
	@SuppressWarnings("unchecked")
	private void unmarshal(String file_path){
		JAXBElement<WareHouse> wh=null;
		try (FileInputStream in = new FileInputStream(file_path)) {
			wh=(JAXBElement<WareHouse>)unmarshaller.unmarshal(in);
		} catch (FileNotFoundException e) {
			// No file yet: the warehouse starts empty and the first change writes the file.
			wh=new ObjectFactory().createWarehouse(new WareHouse());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JAXBException e) {
			// An unreadable file is kept, and the service fails with the cause.
			throw new IllegalStateException(e);
		}
		wareHouse=wh.getValue();
	}
	
	/**
	 * Method to insert info to XML file.
	 * @param wareHouse the WareHouse object wants to be stored.
	 * @param file_path the path of the target XML file.
	 */
	private void marshal(WareHouse wareHouse,String file_path){
		ObjectFactory obf = new ObjectFactory();
		JAXBElement<WareHouse> output=obf.createWarehouse(wareHouse);
		try (FileOutputStream out = new FileOutputStream(file_path)) {
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.marshal(output, out);
		} catch (IOException | JAXBException e) {
			// A change that is not saved fails the call instead of passing as done.
			throw new IllegalStateException(e);
		}
	}
	

	public void cancelHoldingItems(String holdingID) {
			List<HoldingRequestInfo> items=getHItemsFromWH();
			int size=items.size();
			// Removes only the first matching request; an unknown ID does nothing and raises no
			// error.
			for(int i=0;i<size;i++){
				HoldingRequestInfo h_item=items.get(i);
				if(h_item.getRequestID().equals(holdingID)){
					// Removing by index is fine because the method returns right after, so the
					// loop never sees the shifted list.
					wareHouse.getHoldingReques().getRequest().remove(i);
					// Held amount goes back to stock; complementStock saves again, so the file is
					// written twice.
					complementStock(h_item.getItem().getResourceID(),h_item.getItem().getAmount());
					marshal(wareHouse,file_path);
					return;
				}
			}
	}

	public int complementStock(String resourceID, int amount) {
		List<ItemInfo> items=getItemsFromWH();
		int size=items.size();
		// First item with a matching resourceID wins; with no match a new item is appended, so
		// restocking an unknown ID creates it.
		for(int i=0;i<size;i++){
			ItemInfo item=items.get(i);
			int wh_amount=item.getAmount();
			if(item.getResourceID().equals(resourceID)){
				wh_amount+=amount;
				wareHouse.getItems().getItem().get(i).setAmount(wh_amount);
				marshal(wareHouse,file_path);
				return wh_amount;
			}
		}
		ItemInfo itemInfo = new ItemInfo();
		itemInfo.setResourceID(resourceID);
		itemInfo.setAmount(amount);
		wareHouse.getItems().getItem().add(itemInfo);
		marshal(wareHouse, file_path);
		return amount;
	}

	public String holdItems(String resourceID, int amount)
			throws NotEnoughItemException {
		List<ItemInfo> items=getItemsFromWH();
		int size=items.size();
		for(int i=0;i<size;i++){
			ItemInfo item=items.get(i);
			int wh_amount=item.getAmount();
			if(item.getResourceID().equals(resourceID)){
				// Negative amounts or amounts above stock fall through and end as
				// NotEnoughItemException, same as an unknown resource.
				if(amount>=0&&amount<=wh_amount){
					wareHouse.getItems().getItem().get(i).setAmount(wh_amount-amount);
					// The resource and a random part, so each hold has its own ID.
					String requestID="HI"+item.getResourceID()+"-"+UUID.randomUUID();
					ItemInfo iteminfo =new ItemInfo();
					iteminfo.setResourceID(resourceID);
					iteminfo.setAmount(amount);
					HoldingRequestInfo hr_info = new HoldingRequestInfo();
					hr_info.setRequestID(requestID);
					hr_info.setItem(iteminfo);
					wareHouse.getHoldingReques().getRequest().add(hr_info);
					marshal(wareHouse,file_path);
					return requestID;
				}
			}
		}
		throw new NotEnoughItemException();
	}

	public boolean pickupHoldingItems(String holdingID)
			throws InvalidHoldingIDException {
		List<HoldingRequestInfo> items=getHItemsFromWH();
		int size=items.size();
		// Stock was already taken off at hold time, so pickup only drops the request.
		for(int i=0;i<size;i++){
			HoldingRequestInfo item=items.get(i);
			if(item.getRequestID().equals(holdingID)){
				wareHouse.getHoldingReques().getRequest().remove(i);
				marshal(wareHouse, file_path);
				return true;
			}
		}
		throw new InvalidHoldingIDException();
	}

	public boolean pickupItems(String resourceID, int amount)
			throws NotEnoughItemException {
		List<ItemInfo> items=getItemsFromWH();
		int size=items.size();
		for(int i=0;i<size;i++){
			ItemInfo item=items.get(i);
			int wh_amount=item.getAmount();
			if(item.getResourceID().equals(resourceID)){
				// An amount of 0 succeeds and still rewrites the file.
				if(amount>=0&&amount<=wh_amount){
					wareHouse.getItems().getItem().get(i).setAmount(wh_amount-amount);
					marshal(wareHouse, file_path);
					return true;
				}
			}
		}
		throw new NotEnoughItemException();
		
	}

	public int query(String resourceID) {
		List<ItemInfo> items=getItemsFromWH();
		int size=items.size();
		for(int i=0;i<size;i++){
			ItemInfo item=items.get(i);
			if(item.getResourceID().equals(resourceID)){
				return item.getAmount();
			}
		}
		// An unknown resource reads as 0, the same as a known one with no stock.
		return 0;
	}
	
	/**
	 * helper method to help user get ItemInfo from WareHouse object 
	 * @return List of ItemInfo
	 */
	private List<ItemInfo> getItemsFromWH(){
		return wareHouse.getItems().getItem();
	}
	/**
	 * helper method to help user get HoldingRequestInfo from WareHouse object 
	 * @return List of HoldingRequestInfo
	 */
	private List<HoldingRequestInfo> getHItemsFromWH(){
		return wareHouse.getHoldingReques().getRequest();
	}

}

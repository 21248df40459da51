/*
 * Console tool that registers web services in a UDDI registry through JuddiManager. main fills
 * five parallel arrays from the static constants, initializes the manager and authenticates, then
 * reads commands from standard input until end of input or a line starting with q. handleInputUser
 * dispatches each line by its prefix, and publishWebService parses the longer publish syntax. The
 * static isRunning flag is shared between the read loop and the q command.
 */
package g6.UddiRegistration;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.rmi.RemoteException;

import org.uddi.v3_service.DispositionReportFaultMessage;

public class App 
{
    /**
     * Set to true only after authentication succeeds, so a failed login skips the command loop
     * entirely.
     */
    private static boolean isRunning = false;
	
    private static String uri = "http://uddi-server.example:8080/axis2/services/listServices";
	
	private static String myUrl1 = "http://uddi-server.example:8080/axis2/services/g6/PaymentWSImp?wsdl";
	private static String myUrl2 = "http://uddi-server.example:8080/axis2/services/g6/HotelReservation?wsdl";
	private static String myUrl3 = "http://uddi-server.example:8080/axis2/services/g6/WareHouse?wsdl";
	private static String webServiceName1 = "Payment";
	private static String webServiceName2 = "Hotel Reservation";
	private static String webServiceName3 = "Warehouse";
	private static String description1 = "Online Payment in any bank";
	private static String description2 = "Manage your Hotel Reservations in any hotel";
	private static String description3 = "Control the warehouse of your company";
	private static String modelName1 = "OnlinePayment";
	private static String modelName2 = "HotelReservation";
	private static String modelName3 = "Warehouse";
	private static String modelDetails1 = "Web service implemented in JAVA";
	private static String modelDetails2 = "JAXB and JAVA";
	private static String modelDetails3 = "JAVA and Axis2";
	
	private static String[] urls;
	private static String[] webServiceNames;
	private static String[] descriptions;
	private static String[] modelNames;
	private static String[] modelDetails;
	
	private static String defaultBusinessEntityDescription = "Web Services @ TUM by Alex, Sam and Robin";
	private static String defaultBusinessEntityName = "g6";
	

    public static void main(String[] args ) 
    {
    	
    	
    	// Index i of urls, webServiceNames, descriptions, modelNames and modelDetails describes
    	// one service, and the all command walks them up to the length of webServiceNames, so the
    	// five arrays must keep the same length and order.
    	urls = new String[3];
    	urls[0] = myUrl1;
    	urls[1] = myUrl2;
    	urls[2] = myUrl3;
    	
    	webServiceNames = new String[3];
    	webServiceNames[0] = webServiceName1;
    	webServiceNames[1] = webServiceName2;
    	webServiceNames[2] = webServiceName3;
    	
    	descriptions = new String[3];
    	descriptions[0] = description1;
    	descriptions[1] = description2;
    	descriptions[2] = description3;
    	
    	modelNames = new String[3];
    	modelNames[0] = modelName1;
    	modelNames[1] = modelName2;
    	modelNames[2] = modelName3;
    	
    	modelDetails = new String[3];
    	modelDetails[0] = modelDetails1;
    	modelDetails[1] = modelDetails2;
    	modelDetails[2] = modelDetails3;
    	
    	
	
    	BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Starting...");
        JuddiManager juddiManager = new JuddiManager();
        juddiManager.initialize();
        
		try {
			juddiManager.authenticateToServer();
			isRunning = true;
		} catch (DispositionReportFaultMessage e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
    	while(isRunning){
		    try{ 
		
				String inputOption = input.readLine();
				if (inputOption == null) {
					// end of input
					isRunning = false;
					break;
				}
				handleInputUser(juddiManager, inputOption);
			
		    	}catch(Exception ex){ 
		    		ex.printStackTrace();
		    	}
			
		}
    	
      
    }

	private static void handleInputUser(JuddiManager juddiManager,
			String inputOption) throws DispositionReportFaultMessage, RemoteException {
		
		String businessName = defaultBusinessEntityName;
		int index = 0;
		
		// A missing token or a non-numeric third token leaves the defaults in place. For example,
		// "create shop" sets businessName to shop, then parsing token 2 throws and index stays 0,
		// while a bare "print" keeps the default name.
		try{
			businessName = inputOption.split(" ")[1];
			index = Integer.parseInt(inputOption.split(" ")[2]);
		}catch (Exception e) {
		}
		
		

		// Prefixes are tested with startsWith in this order, and a line matching none of them is
		// ignored.
		if(inputOption.startsWith("all")){
			// Publishes all three configured services under the key of a newly created default
			// business entity, all sharing the same uri.
			String key = juddiManager.createBussinessEntity(defaultBusinessEntityName, defaultBusinessEntityDescription);
			for(int i = 0; i<webServiceNames.length; i++){
				juddiManager.publishWebService(key, webServiceNames[i], urls[i], descriptions[i], uri, modelNames[i], modelDetails[i]);
			}
		}
		
		else if (inputOption.startsWith("create")){
			System.out.println("Creating Business Entity...");
			juddiManager.createBussinessEntity(businessName, "Description of the business "+businessName);
		}else if(inputOption.startsWith("publish")){
			
			publishWebService(juddiManager, inputOption);
			
		}else if (inputOption.startsWith("delete")){
			
			System.out.println("Deleting Business Entity...");
			juddiManager.deleteBusinessEntities(businessName);
			
		}else if (inputOption.startsWith("print")){
			
			System.out.println("Finding Business Entity...");
			juddiManager.printBusinessEntities(businessName);
			
		}else if (inputOption.startsWith("q")){
			
			isRunning = false;
			
		}
	}

	private static void publishWebService(JuddiManager juddiManager,
			String inputOption) throws DispositionReportFaultMessage,
			RemoteException {
		// Expects "publish key serviceName urlIndex"; a missing token or non-numeric index prints
		// the trace and publishes nothing. An index outside 0 to 2 throws at urls[indexUrl],
		// outside this try, and reaches main's handler. For example, "publish k1 Foo 1" uses
		// urls[1] and the model name ModelNameFoo.
		String key = "";
		String serviceName = "";
		int indexUrl = 0;
		String[] inputOptionSplitted = null;
		try{
			inputOptionSplitted = inputOption.split(" ");
			key = inputOptionSplitted[1];
			serviceName = inputOptionSplitted[2];
			indexUrl = Integer.parseInt(inputOptionSplitted[3]);
		}catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		System.out.println("Publishing Service...");
		juddiManager.publishWebService(key, serviceName, urls[indexUrl], "Description for web service", uri, "ModelName"+serviceName, "Model details for web service");
	}
}

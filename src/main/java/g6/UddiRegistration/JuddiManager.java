/*
 * Wraps a jUDDI client for one publisher. initialize takes the security, publication and inquiry
 * ports from the client's "default" transport. authenticateToServer trades the name and password
 * held in the static fields for a token and builds a JuddiPublisher from it. Creating, publishing
 * and deleting go through that publisher, while lookups by name go through the inquiry port in
 * findBusinessEntities, which both the delete and the print paths share. initialize must run
 * first, and authenticateToServer must run before any call that creates, publishes or deletes,
 * because those fields stay null until then.
 */
package g6.UddiRegistration;

import java.rmi.RemoteException;

import org.apache.juddi.v3.client.config.UDDIClient;
import org.apache.juddi.v3.client.transport.Transport;
import org.uddi.api_v3.BusinessEntity;
import org.uddi.api_v3.BusinessInfo;
import org.uddi.api_v3.BusinessList;
import org.uddi.api_v3.BusinessService;
import org.uddi.api_v3.FindBusiness;
import org.uddi.api_v3.GetAuthToken;
import org.uddi.api_v3.GetBusinessDetail;
import org.uddi.api_v3.Name;
import org.uddi.v3_service.DispositionReportFaultMessage;
import org.uddi.v3_service.UDDIInquiryPortType;
import org.uddi.v3_service.UDDIPublicationPortType;
import org.uddi.v3_service.UDDISecurityPortType;

/**
 * Connects to the jUDDI server named in META-INF/uddi.xml and publishes, finds and deletes
 * business entities there.
 */
public class JuddiManager {

	/**
	 * User ID and credential that authenticateToServer puts into its GetAuthToken request.
	 */
	private static String publisherName = "g6";
	private static String publisherPassword = "g6";

	/**
	 * All three ports stay null if initialize never ran or its transport lookup threw, since that
	 * exception is only printed, so any later call through them ends in a NullPointerException.
	 */
	private UDDISecurityPortType mySecurityPortType;
	private UDDIPublicationPortType myPublicationPortType;
	private UDDIInquiryPortType myInquiryPortType;
	/**
	 * Set only by authenticateToServer, so a second login replaces the publisher together with its
	 * token.
	 */
	private JuddiPublisher myPublisher;

	/**
	 * Loads the client settings and gets the security, publication and inquiry ports.
	 */
	public void initialize() {
		try {
			// The no-argument UDDIClient loads its configuration, and the node named "default"
			// supplies the endpoints for all three ports below.
			Transport transport = new UDDIClient().getTransport("default");
			mySecurityPortType = transport.getUDDISecurityService();
			myPublicationPortType = transport.getUDDIPublishService();
			myInquiryPortType = transport.getUDDIInquiryService();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gets an authentication token for the publisher, used for every later publication.
	 */
	public void authenticateToServer() throws DispositionReportFaultMessage, RemoteException {
		GetAuthToken getAuthToken = new GetAuthToken();
		getAuthToken.setUserID(publisherName);
		getAuthToken.setCred(publisherPassword);
		// The whole AuthToken answer, not just its string, goes to the new publisher together with
		// the publication port.
		myPublisher = new JuddiPublisher(myPublicationPortType, mySecurityPortType.getAuthToken(getAuthToken));
	}

	/**
	 * @return the key of the new business entity
	 */
	public String createBussinessEntity(String name, String description) throws DispositionReportFaultMessage, RemoteException {
		return myPublisher.createBusinessEntity(name, description);
	}

	/**
	 * Publishes a web service under the business entity with the given key.
	 */
	public void publishWebService(String businessKey, String serviceName, String url, String description, String uri,
			String modelName, String modelDetails) throws DispositionReportFaultMessage, RemoteException {
		// The entity is read back from the registry by its key, so the service is attached to the
		// entity as it is stored; get(0) takes the one entity that a single key yields.
		GetBusinessDetail getBusinessDetail = new GetBusinessDetail();
		getBusinessDetail.getBusinessKey().add(businessKey);
		BusinessEntity businessEntity = myInquiryPortType.getBusinessDetail(getBusinessDetail).getBusinessEntity().get(0);
		myPublisher.createBusinessService(businessEntity, serviceName, url, description, uri, modelName, modelDetails);
	}

	/**
	 * Deletes every entity the name search returns in one publisher call; when nothing matches,
	 * findBusinessEntities has already printed its notice and nothing is sent.
	 */
	public void deleteBusinessEntities(String businessName) throws DispositionReportFaultMessage, RemoteException {
		BusinessList businessList = findBusinessEntities(businessName);
		if (businessList != null) {
			myPublisher.deleteBusinessEntity(businessList);
		}
	}

	/**
	 * Prints name, key, description and services of each business entity with the given name.
	 */
	public void printBusinessEntities(String businessName) throws DispositionReportFaultMessage, RemoteException {
		BusinessList businessList = findBusinessEntities(businessName);
		if (businessList == null) {
			return;
		}
		// All keys go into one GetBusinessDetail request, because the find result holds only
		// summaries and the full entities, with their services, come only from this call.
		GetBusinessDetail getBusinessDetail = new GetBusinessDetail();
		for (BusinessInfo info : businessList.getBusinessInfos().getBusinessInfo()) {
			getBusinessDetail.getBusinessKey().add(info.getBusinessKey());
		}
		for (BusinessEntity entity : myInquiryPortType.getBusinessDetail(getBusinessDetail).getBusinessEntity()) {
			// Only the first of the entity's names is printed.
			System.out.println("Business: " + entity.getName().get(0).getValue() + " key: " + entity.getBusinessKey());
			if (!entity.getDescription().isEmpty()) {
				System.out.println("  Description: " + entity.getDescription().get(0).getValue());
			}
			// An entity without services has no businessServices element, so the getter gives null
			// rather than an empty wrapper.
			if (entity.getBusinessServices() != null) {
				for (BusinessService service : entity.getBusinessServices().getBusinessService()) {
					System.out.println("  Service: " + service.getName().get(0).getValue() + " key: " + service.getServiceKey());
				}
			}
		}
	}

	/**
	 * @return the business entities with the given name, null when there is none
	 */
	private BusinessList findBusinessEntities(String businessName) throws DispositionReportFaultMessage, RemoteException {
		// The name goes in without find qualifiers, so the registry applies its default name
		// matching.
		FindBusiness findBusiness = new FindBusiness();
		Name name = new Name();
		name.setValue(businessName);
		findBusiness.getName().add(name);
		BusinessList businessList = myInquiryPortType.findBusiness(findBusiness);
		// No match comes back as a BusinessList whose businessInfos is null rather than empty,
		// which is why that null is the test here.
		if (businessList.getBusinessInfos() == null) {
			System.out.println("No business entity named " + businessName);
			return null;
		}
		return businessList;
	}

	/**
	 * Lets callers run inquiries this class has no method for, such as tModel searches.
	 */
	public UDDIInquiryPortType getInquiryPortType() {
		return myInquiryPortType;
	}
}

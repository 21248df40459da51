package g6.UddiRegistration;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import org.uddi.api_v3.AccessPoint;
import org.uddi.api_v3.AuthToken;
import org.uddi.api_v3.BindingDetail;
import org.uddi.api_v3.BindingTemplate;
import org.uddi.api_v3.BindingTemplates;
import org.uddi.api_v3.BusinessDetail;
import org.uddi.api_v3.BusinessEntity;
import org.uddi.api_v3.BusinessInfo;
import org.uddi.api_v3.BusinessList;
import org.uddi.api_v3.BusinessService;
import org.uddi.api_v3.BusinessServices;
import org.uddi.api_v3.CategoryBag;
import org.uddi.api_v3.DeleteBusiness;
import org.uddi.api_v3.Description;
import org.uddi.api_v3.IdentifierBag;
import org.uddi.api_v3.InstanceDetails;
import org.uddi.api_v3.KeyedReference;
import org.uddi.api_v3.Name;
import org.uddi.api_v3.OverviewDoc;
import org.uddi.api_v3.OverviewURL;
import org.uddi.api_v3.SaveBinding;
import org.uddi.api_v3.SaveBusiness;
import org.uddi.api_v3.SaveService;
import org.uddi.api_v3.SaveTModel;
import org.uddi.api_v3.ServiceDetail;
import org.uddi.api_v3.TModel;
import org.uddi.api_v3.TModelDetail;
import org.uddi.api_v3.TModelInstanceDetails;
import org.uddi.api_v3.TModelInstanceInfo;
import org.uddi.v3_service.DispositionReportFaultMessage;
import org.uddi.v3_service.UDDIPublicationPortType;

/**
 * 
 * This class is responsible for publishing and deleting business entities
 */
public class JuddiPublisher {

	private AuthToken myPubAuthToken;
	private UDDIPublicationPortType myPublicationPortType;

	/**
	 * Constructor 
	 * @param publicationPortType JUDDI publisher port 
	 * @param authToken	JUDDI authentication token
	 */
	public JuddiPublisher(UDDIPublicationPortType publicationPortType,
			AuthToken authToken) {

		myPubAuthToken = authToken;
		myPublicationPortType = publicationPortType;
	} // end JuddiPublisher

	/**
	 * It deletes Business Entities from JUDDI server
	 * @param businessList that will be deleted
	 * @throws DispositionReportFaultMessage.
	 * @throws RemoteException
	 */
	public void deleteBusinessEntity(BusinessList businessList) throws DispositionReportFaultMessage, RemoteException {

		// Each business is deleted with its own request, so if one fails, the ones deleted before
		// it stay deleted.
		int size = businessList.getBusinessInfos().getBusinessInfo().size();
		for (int i = 0; i < size; i++){
			BusinessInfo info = businessList.getBusinessInfos().getBusinessInfo().get(i);
			DeleteBusiness db = new DeleteBusiness();
			db.getBusinessKey().add(info.getBusinessKey());
			db.setAuthInfo(myPubAuthToken.getAuthInfo());
			myPublicationPortType.deleteBusiness(db);
			System.out.println("Business deleted");
		}
	} // end deleteBusinessEntity

	/**
	 * It creates a BusinessEntity and it returns its key
	 * @param businessName 
	 * @param descriptionText Text to be used as a description of the business
	 * @return the business key
	 * @throws DispositionReportFaultMessage
	 * @throws RemoteException
	 */
	public String createBusinessEntity(String businessName,
			String descriptionText) throws DispositionReportFaultMessage,
			RemoteException {
		// Create the business with a businessName and description
		BusinessEntity businessEntity = new BusinessEntity();

		// Only the first entity in the reply is read, because the request saves exactly one.
		Name myBusName = new Name();
		myBusName.setValue(businessName);
		businessEntity.getName().add(myBusName);

		Description description = new Description();
		description.setValue(descriptionText);
		businessEntity.getDescription().add(description);

		// Get back the business entity with a new key
		SaveBusiness sb = new SaveBusiness();
		sb.getBusinessEntity().add(businessEntity);
		sb.setAuthInfo(myPubAuthToken.getAuthInfo());

		BusinessDetail bd = myPublicationPortType.saveBusiness(sb);
		String businessKey = bd.getBusinessEntity().get(0).getBusinessKey();
		String name=bd.getBusinessEntity().get(0).getName().get(0).getValue();
		System.out.println("Business created with key: "+" "+businessKey+" "+name);
		return businessKey;
	} // end createBusinessEntity

	/**
	 * It publishes a Web Service under a Business Entity
	 * @param businessEntity 
	 * @param businessServiceName 
	 * @param url
	 * @param descriptionValue
	 * @param uri
	 * @param modelNameValue
	 * @param modelDetails
	 * @throws DispositionReportFaultMessage
	 * @throws RemoteException
	 */
	public void createBusinessService(BusinessEntity businessEntity, String businessServiceName, String url, String descriptionValue, String uri, String modelNameValue, String modelDetails) throws DispositionReportFaultMessage, RemoteException {
		// first create a service
		BusinessService myService = new BusinessService();				
		// The entity's business key must already be set, because the service is saved under it.
		myService.setBusinessKey(businessEntity.getBusinessKey());

		Name myServName = new Name();
		myServName.setValue(businessServiceName);
		myService.getName().add(myServName);
		Description description = new Description();
		description.setValue(descriptionValue);
		myService.getDescription().add(description);

		// The service is also added to the entity passed in, which changes the caller's object.
		if (businessEntity.getBusinessServices() == null) {
			BusinessServices businessServices = new BusinessServices();
			businessEntity.setBusinessServices(businessServices);
		}
		List<BusinessService> bslist = businessEntity.getBusinessServices()
				.getBusinessService();
		bslist.add(myService);

		// Get back the business service with a new key
		SaveService ss = new SaveService();
		ss.getBusinessService().add(myService);
		ss.setAuthInfo(myPubAuthToken.getAuthInfo());

		ServiceDetail sd = myPublicationPortType.saveService(ss);
		String myServKey = sd.getBusinessService().get(0).getServiceKey();
		System.out.println("Service with key: "+" "+myServKey+" was published.");

		// then give that service at least one binding template
		BindingTemplates templates = new BindingTemplates();
		myService.setBindingTemplates(templates);

		// Create the binding template itself
		BindingTemplate myTemplate = new BindingTemplate();
		myTemplate.setServiceKey(myServKey);

		AccessPoint accessPoint = createAccessPoint(uri);
		myTemplate.setAccessPoint(accessPoint);
		templates.getBindingTemplate().add(myTemplate);

		// create the tModel that is associated with the WSDL
		TModelDetail tModelDetail = publishWSDL_tModel(url, myPubAuthToken
				.getAuthInfo(), modelNameValue, businessServiceName, descriptionValue);

		// now associate that to the binding template
		List<TModel> tModelList = tModelDetail.getTModel();

		// Add tModelInstanceInfos
		TModelInstanceDetails tModelInstanceDetails = new TModelInstanceDetails();
		List<TModelInstanceInfo> tModelInstanceInfoList = tModelInstanceDetails
				.getTModelInstanceInfo();
		// Every instance info gets the same modelDetails text as its instance parameters.
		for (Iterator<TModel> iterator = tModelList.iterator(); iterator.hasNext();) {
			TModel tm = iterator.next();
			TModelInstanceInfo tModelInstanceInfo = new TModelInstanceInfo();
			tModelInstanceInfoList.add(tModelInstanceInfo);
			tModelInstanceInfo.setTModelKey(tm.getTModelKey());
			InstanceDetails instanceDetails = new InstanceDetails();
			instanceDetails.setInstanceParms(modelDetails);
			tModelInstanceInfo.setInstanceDetails(instanceDetails);
		}
		myTemplate.setTModelInstanceDetails(tModelInstanceDetails);
		// This reads the first tModel, so the list must not be empty; the category bag comes from
		// the tModel returned by the second save.
		myTemplate.setCategoryBag(tModelList.get(0).getCategoryBag());

		SaveBinding sbinding = new SaveBinding();
		sbinding.getBindingTemplate().add(myTemplate);
		sbinding.setAuthInfo(myPubAuthToken.getAuthInfo());
		BindingDetail binddetail = myPublicationPortType
				.saveBinding(sbinding);
		System.out.println("My binding key:  "+binddetail.getBindingTemplate().get(0)
				.getBindingKey());

		// Saving again with the key set updates the service that already exists instead of
		// creating a new one, and the update now carries the binding templates.
		SaveService updates = new SaveService();
		myService.setServiceKey(myServKey);
		updates.getBusinessService().add(myService);
		updates.setAuthInfo(myPubAuthToken.getAuthInfo());

		sd = myPublicationPortType.saveService(updates);
		myServKey = sd.getBusinessService().get(0).getServiceKey();
		System.out.println("Updated service with key: "+" "+myServKey);
	} // end createBusinessService

	/**
	 * This method will create the WSDL Model
	 * @param url 
	 * @param authinfo
	 * @param modelNameValue This will be used as a TModelName value
	 * @param serviceName 
	 * @param serviceDescription 
	 * @return TModelDetail
	 * @throws DispositionReportFaultMessage
	 * @throws RemoteException
	 */
	private TModelDetail publishWSDL_tModel(String url, String authinfo,
			String modelNameValue, String serviceName, String serviceDescription) throws DispositionReportFaultMessage, RemoteException {

		// create a TModel
		TModel tModel = new TModel();
		Name tModelName = new Name();
		tModelName.setLang("en");
		tModelName.setValue(modelNameValue);
		tModel.setName(tModelName);
		tModel.setDeleted(false);

		OverviewDoc overviewDoc = new OverviewDoc();
		OverviewURL overviewurl = new OverviewURL();
		overviewurl.setUseType("WSDL source document");
		overviewurl.setValue(url);
		overviewDoc.setOverviewURL(overviewurl);

		List<OverviewDoc> overviewdoclist = tModel.getOverviewDoc();
		overviewdoclist.add(overviewDoc);

		// wrap it up
		TModelDetail tModelDetail = new TModelDetail();
		List<TModel> tModelList = tModelDetail.getTModel();
		tModelList.add(tModel);

		SaveTModel saveTModel = new SaveTModel();
		saveTModel.getTModel().addAll(tModelList);
		saveTModel.setAuthInfo(authinfo);
		tModelDetail = myPublicationPortType.saveTModel(saveTModel);

		String tModelKey = tModelDetail.getTModel().get(0).getTModelKey();
		System.out.println("tModel created with key: "+ tModelKey);

		// With the key set, the second save updates this tModel instead of making a new one.
		tModel.setTModelKey(tModelKey);

		// category bag
		CategoryBag catBag = new CategoryBag();
		List<KeyedReference> krlist = catBag.getKeyedReference();

		KeyedReference kr = new KeyedReference();
		// This marks the tModel as a WSDL specification for readers that search by type.
		kr.setKeyName("uuid-org:types");
		kr.setKeyValue("wsdlSpec");
		kr.setTModelKey("uddi:uddi.org:categorization:types");
		krlist.add(kr);
		tModel.setCategoryBag(catBag);

		// identifier bag
		IdentifierBag idBag = new IdentifierBag();
		List<KeyedReference> idkeylist = idBag.getKeyedReference();

		KeyedReference idKey = new KeyedReference();
		// The identifier uses the service name as the key name and the description as the key
		// value.
		idKey.setKeyName(serviceName);
		idKey.setKeyValue(serviceDescription);
		idKey.setTModelKey(tModelKey);
		idkeylist.add(idKey);
		tModel.setIdentifierBag(idBag);

		// Update the tModel with the additional category and ID Bag
		// information

		SaveTModel updateTModel = new SaveTModel();
		// tModelList still holds the same tModel object that now has its key and bags, so this
		// save sends the updated one.
		updateTModel.getTModel().addAll(tModelList);
		updateTModel.setAuthInfo(authinfo);
		tModelDetail = myPublicationPortType.saveTModel(updateTModel);

		tModelKey = tModelDetail.getTModel().get(0).getTModelKey();
		System.out.println("tModel key: "+tModelKey);

		return tModelDetail;
	} // end publishWSDL_tModel

	/**
	 * This creates an AccessPoint that will be used in a binding template
	 * @param url address that will be used as an access point
	 * @return AccessPoint
	 */
	private AccessPoint createAccessPoint(String url) {
		AccessPoint accessPoint = new AccessPoint();
		// The use type is always "http", whatever scheme the url has.
		accessPoint.setUseType("http");
		accessPoint.setValue(url);
		return accessPoint;
	} // end createAccessPoint

} // end JuddiPublisher

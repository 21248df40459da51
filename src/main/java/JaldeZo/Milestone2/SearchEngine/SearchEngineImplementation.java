package JaldeZo.Milestone2.SearchEngine;

import g6.UddiRegistration.JuddiManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.uddi.api_v3.BindingTemplate;
import org.uddi.api_v3.BusinessDetail;
import org.uddi.api_v3.BusinessEntity;
import org.uddi.api_v3.BusinessService;
import org.uddi.api_v3.FindService;
import org.uddi.api_v3.GetBusinessDetail;
import org.uddi.api_v3.GetServiceDetail;
import org.uddi.api_v3.GetTModelDetail;
import org.uddi.api_v3.Name;
import org.uddi.api_v3.ServiceDetail;
import org.uddi.api_v3.ServiceList;
import org.uddi.api_v3.TModelDetail;
import org.uddi.api_v3.TModelInstanceInfo;
import org.uddi.v3_service.DispositionReportFaultMessage;
import org.uddi.v3_service.UDDIInquiryPortType;

public class SearchEngineImplementation implements WSSearchEngine{
	public JuddiManager myJuddiManager;
	/**
	 * The constructor of SearchEngine WS.
	 * @param juddiManager the jUDDI manager used for the inquiries
	 */
	public SearchEngineImplementation(JuddiManager juddiManager){
		myJuddiManager=juddiManager;
	}

	/**
	 * The start used by the Axis2 server: a jUDDI manager of its own.
	 */
	public SearchEngineImplementation(){
		this(new JuddiManager());
		myJuddiManager.initialize();
	}
	
	/**
	 * A null keywords string throws NullPointerException at replaceAll.
	 */
	public List<ServiceInfo> search(String keywords) {
		// Remove consecutive white spaces.
		keywords = keywords.replaceAll("\\s+"," ");
		// Call the tokenizeTheKeywords function to create a list of service keywords to search for.
		ArrayList<String> keywordsList = tokenizeTheKeywords(keywords);
		// A remote failure leaves the result empty rather than throwing.
		List<org.uddi.api_v3.ServiceInfo>	s_l= getServices(keywordsList);
		List<ServiceInfo> answer =new ArrayList<ServiceInfo>();
		
		try {
			// If this throws midway, the results built so far are lost and an empty list is
			// returned.
			answer=populateServiceDescription(s_l);
		} catch (DispositionReportFaultMessage e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return answer;	
	}
	
	/**
	 * This is a helper method that builds the description and URL of each found service.
	 * @param sl a list of found services
	 * @return complete service information
	 * @throws DispositionReportFaultMessage
	 * @throws RemoteException
	 */
	private List<ServiceInfo> populateServiceDescription(List<org.uddi.api_v3.ServiceInfo> sl) throws DispositionReportFaultMessage, RemoteException{
		if(!sl.isEmpty()){
			List<ServiceInfo> answer =new ArrayList<ServiceInfo>();
			//loop each serviceInfo(unique)
			for(org.uddi.api_v3.ServiceInfo service:sl){
				String url="";
				String description="";
				GetBusinessDetail getBusinessDetail = new GetBusinessDetail();
				getBusinessDetail.getBusinessKey().add(service.getBusinessKey());
				// Each service costs up to three inquiry calls: business, service and tModel
				// detail.
				UDDIInquiryPortType myInquiryPortType=myJuddiManager.getInquiryPortType();
				BusinessDetail businessDetail =myInquiryPortType.getBusinessDetail(getBusinessDetail);
				List<BusinessEntity> list_b=businessDetail.getBusinessEntity();
				//BusinessEntity Name
				if(!list_b.isEmpty()){
					// Only the first business entity and its first name are used; an entity with
					// no names throws.
					description+="Business Entity Name: "+list_b.get(0).getName().get(0).getValue()+"\n";
				}
				//double check -by service key
				GetServiceDetail getServiceDetail= new GetServiceDetail();
				getServiceDetail.getServiceKey().add(service.getServiceKey());
				ServiceDetail serviceDetail = myInquiryPortType.getServiceDetail(getServiceDetail);
				List<BusinessService> list_s=serviceDetail.getBusinessService();
				// BusinessService Name
				if(!list_s.isEmpty()){
					description+="Business Service Name: "+list_s.get(0).getName().get(0).getValue()+"\n";
				}
				// A service without binding templates gives an empty list.
				List<BindingTemplate> list_t=new ArrayList<BindingTemplate>();
				if(!list_s.isEmpty()&&list_s.get(0).getBindingTemplates()!=null)
				list_t=list_s.get(0).getBindingTemplates().getBindingTemplate();
				// BindingTemplate access point-> useType.
				if(!list_t.isEmpty())
				description+="Access Point use-type: "+list_t.get(0).getAccessPoint().getUseType()+"\n";
				List<TModelInstanceInfo> list_tmi=new ArrayList<TModelInstanceInfo>();
				if(!list_t.isEmpty()&&list_t.get(0).getTModelInstanceDetails()!=null)
				list_tmi=list_t.get(0).getTModelInstanceDetails().getTModelInstanceInfo();
				// TModelInstanceInfo tModel key->tModelName,
				String tModelKey;
				if(!list_tmi.isEmpty()){
					tModelKey=list_tmi.get(0).getTModelKey();
					GetTModelDetail tmodel = new GetTModelDetail();
					tmodel.getTModelKey().add(tModelKey);
					TModelDetail tmodelDetail = myInquiryPortType.getTModelDetail(tmodel);
					description+="TModel Name: "+tmodelDetail.getTModel().get(0).getName().getValue()+"\n";
					//TModel name.xml:lang-> TModel language
					description+="TModel Language:"+tmodelDetail.getTModel().get(0).getName().getLang();
					//TModel OverviewDoc OverviewURL ->url
					if(!tmodelDetail.getTModel().get(0).getOverviewDoc().isEmpty())
					url+=tmodelDetail.getTModel().get(0).getOverviewDoc().get(0).getOverviewURL().getValue();
				}
				// Services without a tModel or overview document are still returned, with an empty URL.
				ServiceInfo serviceInfo=new ServiceInfo();
				serviceInfo.setDescription(description);
				serviceInfo.setUrl(url);
				answer.add(serviceInfo);
			}
			return answer;
		}
		return new ArrayList<ServiceInfo>();
	}
	
	/**
	 * This is a helper method to be used to search services in UDDI related to keywords in the list sent by the Search Engine client.
	 * @param keywordsList a list of keywords to be matched with services
	 * @return a list of matched service objects
	 */
	private List<org.uddi.api_v3.ServiceInfo> getServices(ArrayList<String> keywordsList){
		// list to be populated with the try matched service.
		ArrayList<org.uddi.api_v3.ServiceInfo> found_services = new ArrayList<org.uddi.api_v3.ServiceInfo>();
		// One FindService is reused, so each round adds a name and the query grows: "a b" queries
		// [a], then [a, b].
		FindService fs = new FindService();
		UDDIInquiryPortType myInquiryPortType=myJuddiManager.getInquiryPortType();
		// ServiceList of each find.
		ServiceList list = null;
		// Loop through the list of keywords that was created by the user in searching for services.
		for(String s:keywordsList){
			Name findName = new Name();
			findName.setValue(s);
			fs.getName().add(findName);
			try {
				// Only the last query's result is kept; earlier results are overwritten, and a
				// failing last call keeps the previous list.
				list = myInquiryPortType.findService(fs);
			} catch (DispositionReportFaultMessage e) {
				e.printStackTrace();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// No keywords leave list null and return an empty list.
		if(list!=null&&list.getServiceInfos()!=null){
			List<org.uddi.api_v3.ServiceInfo> list_s=list.getServiceInfos().getServiceInfo();
			for(org.uddi.api_v3.ServiceInfo service:list_s){
				found_services.add(service);
			}
			return found_services;
		}
		return found_services;
	}
	
	/**
	 * This is a helper method to be used to store the string of keywords separated by whitespace in a list of
	 * keywords that will be considered later when searching for services.
	 * @param keywords the content of keywords
	 * @return returns a list of keywords as Strings.
	 */
	private ArrayList<String> tokenizeTheKeywords(String keywords){
		ArrayList<String> keywordsList = new ArrayList<String>();
		// Splits on default whitespace, so leading or trailing spaces yield no empty tokens.
		StringTokenizer st = new StringTokenizer(keywords);
		while (st.hasMoreTokens()) {
				keywordsList.add(st.nextToken());
		}
		return keywordsList;
	}
	
	
	
}

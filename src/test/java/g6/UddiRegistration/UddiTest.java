/*
 * Starts a jUDDI registry and the Axis2 server once for the class. Tests drive the registration
 * console App by feeding commands through System.in and capturing what it prints, and they call
 * the search engine both in process and over REST. Names carry a System.nanoTime suffix, so
 * entries left by other runs in the same registry do not match. The last test saves services
 * directly through the publication port to cover entries that lack bindings or overview documents.
 */
package g6.UddiRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.juddi.v3.client.config.UDDIClient;
import org.apache.juddi.v3.client.transport.Transport;

import org.junit.BeforeClass;
import org.junit.Test;

import org.uddi.api_v3.AccessPoint;
import org.uddi.api_v3.BindingTemplate;
import org.uddi.api_v3.BindingTemplates;
import org.uddi.api_v3.BusinessService;
import org.uddi.api_v3.CategoryBag;
import org.uddi.api_v3.FindTModel;
import org.uddi.api_v3.GetAuthToken;
import org.uddi.api_v3.KeyedReference;
import org.uddi.api_v3.Name;
import org.uddi.api_v3.SaveService;
import org.uddi.api_v3.SaveTModel;
import org.uddi.api_v3.TModel;
import org.uddi.api_v3.TModelInstanceDetails;
import org.uddi.api_v3.TModelInstanceInfo;
import org.uddi.v3_service.UDDIPublicationPortType;

import JaldeZo.Milestone2.SearchEngine.SearchEngineImplementation;
import JaldeZo.Milestone2.SearchEngine.ServiceInfo;
import JaldeZo.Milestone2.SearchEngine.TestImplementation;
import support.Servers;

/**
 * The registration console and the search engine against the registry that the test run starts.
 */
public class UddiTest {

	@BeforeClass
	public static void startServers() throws Exception {
		Servers.startRegistry();
		Servers.startAxis2();
	}

	private static String console(String commands) throws Exception {
		// The appended q lets App.main return after the given commands; System.in stays replaced
		// for the whole JVM after this call.
		System.setIn(new ByteArrayInputStream((commands + "q\n").getBytes()));
		return Servers.output(() -> App.main(new String[0]));
	}

	@Test
	public void consoleCommandsActOnTheRegistry() throws Exception {
		String name = "shop" + System.nanoTime();
		String created = console("create " + name + "\n");
		// The key is the first space-separated token starting at "uddi:" in the create output.
		String key = created.substring(created.indexOf("uddi:")).split(" ")[0];
		String printed = console("publish " + key + " Billing 1\npublish " + key + "\npublish " + key + " Svc x\nprint " + name
				+ "\ndelete " + name + "\nprint " + name + "\ndelete " + name + "\n");
		// Of the three publish commands, only the one with a service name and a third argument
		// prints "Publishing Service"; the bare one and the one ending in "x" print no such line.
		assertEquals(1, printed.split("Publishing Service", -1).length - 1);
		assertTrue(printed.contains("Business: " + name + " key: " + key + "\n"));
		assertTrue(printed.contains("  Service: Billing key: "));
		// Once the entity is deleted, print finds nothing and shows the no-match line from
		// findBusinessEntities.
		assertTrue(printed.contains("Business deleted\nFinding Business Entity...\nNo business entity named " + name + "\n"));
		// The second delete also finds nothing, so the output ends with its search notice.
		assertTrue(printed.endsWith("Deleting Business Entity...\nNo business entity named " + name + "\n"));
	}

	@Test
	public void searchFindsTheServicesThatAllPublished() throws Exception {
		console("all\n");
		String printed = Servers.output(() -> TestImplementation.main(new String[0]));
		// Each entry the search prints is the WSDL URL followed by the business entity name and
		// the service name.
		assertTrue(printed.contains("g6/PaymentWSImp?wsdl\nBusiness Entity Name: g6\nBusiness Service Name: Payment\n"));
		assertTrue(printed.contains("g6/WareHouse?wsdl\nBusiness Entity Name: g6\nBusiness Service Name: Warehouse\n"));
		assertFalse(printed.contains("Hotel"));

		JuddiManager manager = new JuddiManager();
		manager.initialize();
		// The Warehouse tModel must carry the wsdlSpec value of the UDDI types taxonomy, which is
		// how a WSDL description is marked in the registry.
		FindTModel wsdlSpecs = new FindTModel();
		wsdlSpecs.setName(name("Warehouse"));
		wsdlSpecs.setCategoryBag(new CategoryBag());
		KeyedReference wsdlSpec = new KeyedReference();
		wsdlSpec.setTModelKey("uddi:uddi.org:categorization:types");
		wsdlSpec.setKeyValue("wsdlSpec");
		wsdlSpecs.getCategoryBag().getKeyedReference().add(wsdlSpec);
		assertNotNull(manager.getInquiryPortType().findTModel(wsdlSpecs).getTModelInfos());

		String found = Servers.call("SearchEngine/search?keywords=Warehouse", null);
		assertTrue(found.contains("g6/WareHouse?wsdl"));
		assertFalse(found.contains("Payment"));
		// A search without matches has no return element at all, so the service returns an empty
		// list.
		assertFalse(Servers.call("SearchEngine/search?keywords=Nothing%20Here", null).contains("return"));
	}

	private static Name name(String value) {
		Name name = new Name();
		name.setValue(value);
		return name;
	}

	@Test
	public void searchReturnsServicesWithoutBindingsOrOverviewDocuments() throws Exception {
		JuddiManager manager = new JuddiManager();
		manager.initialize();
		manager.authenticateToServer();
		// This login and the one below are separate tokens for the same publisher; the second is
		// used directly with the raw publication port.
		String businessKey = manager.createBussinessEntity("loose", "services registered by hand");
		Transport transport = new UDDIClient().getTransport("default");
		GetAuthToken login = new GetAuthToken();
		login.setUserID("g6");
		login.setCred("g6");
		String auth = transport.getUDDISecurityService().getAuthToken(login).getAuthInfo();
		UDDIPublicationPortType publication = transport.getUDDIPublishService();

		SaveTModel saveTModel = new SaveTModel();
		saveTModel.setAuthInfo(auth);
		// Saved without an overview document, so there is no WSDL URL for the search to report.
		TModel tModel = new TModel();
		tModel.setName(name("no overview"));
		saveTModel.getTModel().add(tModel);
		TModelInstanceInfo instance = new TModelInstanceInfo();
		instance.setTModelKey(publication.saveTModel(saveTModel).getTModel().get(0).getTModelKey());
		BindingTemplate binding = new BindingTemplate();
		binding.setAccessPoint(new AccessPoint());
		binding.getAccessPoint().setUseType("endPoint");
		binding.getAccessPoint().setValue("http://localhost/loose");
		binding.setTModelInstanceDetails(new TModelInstanceDetails());
		binding.getTModelInstanceDetails().getTModelInstanceInfo().add(instance);

		String serviceName = "Loose" + System.nanoTime();
		SaveService saveService = new SaveService();
		saveService.setAuthInfo(auth);
		// Two services share the unique name: the first has no binding templates, and the second
		// has one binding whose tModel lacks an overview document.
		for (int i = 0; i < 2; i++) {
			BusinessService service = new BusinessService();
			service.setBusinessKey(businessKey);
			service.getName().add(name(serviceName));
			saveService.getBusinessService().add(service);
		}
		saveService.getBusinessService().get(1).setBindingTemplates(new BindingTemplates());
		saveService.getBusinessService().get(1).getBindingTemplates().getBindingTemplate().add(binding);
		publication.saveService(saveService);

		List<ServiceInfo> found = new SearchEngineImplementation(manager).search(serviceName);
		assertEquals(2, found.size());
		// The concatenation equals "" only if both URLs are empty strings, since a null would add
		// the text "null".
		assertEquals("", found.get(0).getUrl() + found.get(1).getUrl());
		// For the service with a binding, the tModel's name shows up in the description instead of
		// a URL.
		assertTrue((found.get(0).getDescription() + found.get(1).getDescription()).contains("TModel Name: no overview"));
	}
}

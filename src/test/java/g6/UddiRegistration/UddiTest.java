package g6.UddiRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.BeforeClass;
import org.junit.Test;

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
		System.setIn(new ByteArrayInputStream((commands + "q\n").getBytes()));
		return Servers.output(() -> App.main(new String[0]));
	}

	@Test
	public void consoleCommandsActOnTheRegistry() throws Exception {
		String name = "shop" + System.nanoTime();
		String created = console("create " + name + "\n");
		String key = created.substring(created.indexOf("uddi:")).split(" ")[0];
		String printed = console("publish " + key + " Billing 1\npublish " + key + "\npublish " + key + " Svc x\nprint " + name
				+ "\ndelete " + name + "\nprint " + name + "\ndelete " + name + "\n");
		assertEquals(1, printed.split("Publishing Service", -1).length - 1);
		assertTrue(printed.contains("Business: " + name + " key: " + key + "\n"));
		assertTrue(printed.contains("  Service: Billing key: "));
		assertTrue(printed.contains("Business deleted\nFinding Business Entity...\nNo business entity named " + name + "\n"));
		assertTrue(printed.endsWith("Deleting Business Entity...\nNo business entity named " + name + "\n"));
	}

	@Test
	public void searchFindsTheServicesThatAllPublished() throws Exception {
		console("all\n");
		String printed = Servers.output(() -> TestImplementation.main(new String[0]));
		assertTrue(printed.contains("g6/PaymentWSImp?wsdl\nBusiness Entity Name: g6\nBusiness Service Name: Payment\n"));
		assertTrue(printed.contains("g6/WareHouse?wsdl\nBusiness Entity Name: g6\nBusiness Service Name: Warehouse\n"));
		assertFalse(printed.contains("Hotel"));

		String found = Servers.call("SearchEngine/search?keywords=Warehouse", null);
		assertTrue(found.contains("g6/WareHouse?wsdl"));
		assertFalse(found.contains("Payment"));
		assertFalse(Servers.call("SearchEngine/search?keywords=Nothing%20Here", null).contains("return"));
	}
}

package uddi;

import javax.xml.ws.Endpoint;

import org.apache.juddi.Registry;
import org.apache.juddi.api.impl.UDDIInquiryImpl;
import org.apache.juddi.api.impl.UDDIPublicationImpl;
import org.apache.juddi.api.impl.UDDISecurityImpl;

/**
 * Stand-in host for the UDDI v3 registry: no runnable jUDDI server is served, so this starts the
 * real jUDDI registry (juddi-core, settings in juddiv3.xml and META-INF/persistence.xml) and
 * publishes its security, inquiry and publication services on this machine.
 */
public class UddiRegistryServer {
	public static final String BASE = "http://127.0.0.1:8090/juddiv3/services/";

	public static void start() throws Exception {
		Registry.start();
		Endpoint.publish(BASE + "security", new UDDISecurityImpl());
		Endpoint.publish(BASE + "inquiry", new UDDIInquiryImpl());
		Endpoint.publish(BASE + "publish", new UDDIPublicationImpl());
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("UDDI registry ready at " + BASE);
	}
}

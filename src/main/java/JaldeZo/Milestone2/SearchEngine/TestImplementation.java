/*
 * Runs a search by hand: it sets up and authenticates a jUDDI manager, searches for two keywords,
 * and prints each found service's URL and description.
 */
package JaldeZo.Milestone2.SearchEngine;

import g6.UddiRegistration.JuddiManager;

import java.rmi.RemoteException;
import java.util.List;

import org.uddi.v3_service.DispositionReportFaultMessage;

public class TestImplementation {
	public static void main(String[] args) throws DispositionReportFaultMessage, RemoteException {
		// Split on whitespace; both names end up in one UDDI find request.
		String keywords="Payment Warehouse";
		JuddiManager juddiManager=new JuddiManager();
		juddiManager.initialize();
		juddiManager.authenticateToServer();
		SearchEngineImplementation searchEngine = new SearchEngineImplementation(juddiManager);
		List<ServiceInfo> foundServices = searchEngine.search(keywords);
		for(ServiceInfo service:foundServices){
			System.out.println(service.getUrl());
			System.out.println(service.getDescription()+"\n");
		}
	}
}

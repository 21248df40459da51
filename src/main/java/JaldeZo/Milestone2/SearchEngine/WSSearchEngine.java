package JaldeZo.Milestone2.SearchEngine;

import java.util.List;

/**
 * Results come from the UDDI registry, one entry per matched service.
 */
public interface WSSearchEngine {
	/**
	 * This is the search methods of Search engine service.\n
	 * It takes a keywords string and returns a list of service information objects for web services, registered in UDDI, matching these keywords.\n
	 * In case no web service matches the given keywords, an empty list is returned.
	 * @param keywords keywords for search purpose
	 * @return a list of information objects about found web services.
	 */
	List<ServiceInfo> search(String keywords);
}

package JaldeZo.Milestone2.SearchEngine;

/**
 * A web service found in the UDDI registry: where its WSDL is and what the registry says of it.
 */
public class ServiceInfo {
	/**
	 * The WSDL location. It is an empty string when the registry gives no overview document.
	 */
	private String url;
	private String description;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

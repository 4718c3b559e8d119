package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Gets the XML document of the monitoring context instance that the debug server's current
 * execution works on.
 */
public class GetCurrentMCInstanceRequestResponse extends DebugRequestResponse {

	public static final String PATH_KEY = "cubes.current"; //$NON-NLS-1$

	private String fInstance = null;

	public String getPathKey() {
		return PATH_KEY;
	}

	public HttpMethod getMethod() {
		return HttpMethod.GET;
	}

	public void handleResponse(int responseCode, String responseMessage, Map responseHeaders, InputStream responseStream) {
		super.handleResponse(responseCode, responseMessage, responseHeaders, responseStream);
		try {
			fInstance = DebugRequestUtils.read(responseStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getCurrentMCInstance() {
		return fInstance;
	}
}

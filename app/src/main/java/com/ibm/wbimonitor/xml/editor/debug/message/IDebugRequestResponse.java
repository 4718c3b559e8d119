package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * One request to the debug server and the handling of its response, as
 * {@link DebugServerConnection#sendRequest(IDebugRequestResponse)} issues it.
 */
public interface IDebugRequestResponse {

	/** @return the path of the request below the server's context path */
	public String getPath();

	public HttpMethod getMethod();

	public String getRequestData();

	public boolean hasRequestData();

	public void writeRequestData(OutputStream out) throws IOException;

	public void handleResponse(int responseCode, String responseMessage, Map responseHeaders, InputStream responseStream);

	public void handleError(InputStream errorStream);

	public boolean isSuccess();

	public String getErrorMessage();
}

package com.ibm.wbimonitor.xml.editor.debug.message;

import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * Encapsulates information about the server connection.
 */
public class DebugServerConnection {
	
	/** Prefix for the monitor server URL */
	private static final String HTTP = "http://"; //$NON-NLS-1$
	
	/** Copyright notice */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2008,2009."; //$NON-NLS-1$

	/** The host name of the debug server */
	private String fServerIp;

	/** The port for the debug server */
	private int fServerPort;

	/** The context for the debug server */
	private String fContextPath;

	/**
	 * Constructor.
	 */
	private DebugServerConnection() {
	}

	/**
	 * Creates a connection for the given server.
	 * 
	 * @param serverHostName
	 * @param serverPort
	 * @param contextPath
	 * @return the new connection
	 */
	public static DebugServerConnection createInstance(String serverHostName, int serverPort, String contextPath) {
		// Fields stay mutable through the setters, and equals and hashCode follow them. Do not
		// change an instance while it is used as a map key.
		DebugServerConnection proxy = new DebugServerConnection();
		proxy.setDebugServerHostName(serverHostName);
		proxy.setDebugServerPort(serverPort);
		proxy.setContextPath(contextPath);
		return proxy;
	}

	/**
	 * @param serverHostName
	 */
	public void setDebugServerHostName(String serverHostName) {
		fServerIp = serverHostName;
	}

	/**
	 * @return the host name of the debug server
	 */
	public String getDebugServerHostName() {
		return fServerIp;
	}

	/**
	 * @param serverPort
	 */
	public void setDebugServerPort(int serverPort) {
		fServerPort = serverPort;
	}

	/**
	 * @return the port of the debug server
	 */
	public int getDebugServerPort() {
		return fServerPort;
	}

	/**
	 * @param path
	 */
	public void setContextPath(String path) {
		fContextPath = path;
	}

	/**
	 * @return the context path of the debug server
	 */
	public String getContextPath() {
		return fContextPath;
	}

	/**
	 * Send request to the server port.
	 * 
	 * @param req
	 *            request
	 * @throws DebugClientException
	 *             if there is a problem sending the request
	 */
	public void sendRequest(IDebugRequestResponse req) throws DebugClientException {
		// A null or empty host is rejected before any connection is opened.
		if (fServerIp == null || "".equals(fServerIp)) { //$NON-NLS-1$
			throw new DebugClientException(Messages.getString("DEBUG_LAUNCH_ERR_MONITOR_SERVER")); //$NON-NLS-1$
		}
		// Port 0 counts as unset.
		if (fServerPort == 0) {
			throw new DebugClientException(Messages.getString("DEBUG_LAUNCH_ERR_MONITOR_SERVER_PORT")); //$NON-NLS-1$
		}
		try {
			String baseurl = DebugServerConnection.HTTP + getDebugServerHostName() //$NON-NLS-1$
					+ ":" //$NON-NLS-1$
					+ String.valueOf(getDebugServerPort())// int -> string for
															// output
					+ "/" //$NON-NLS-1$
					+ getContextPath();// context
			// validate the path
			if (req.getPath() == null || "".equals(req.getPath())) { //$NON-NLS-1$
				throw new DebugClientException(Messages.getString("DEBUG_LAUNCH_ERR_MONITOR_SERVER_CONTEXT")); //$NON-NLS-1$
			}
			String responseHeaderInformation = issueHttpRequest(baseurl, req);
			// Success depends only on what the request recorded in handleResponse or handleError.
			// The thrown message is the request's error message, which may be null.
			if (!req.isSuccess()) {
				Logger.log("Request failed with response headers: " + responseHeaderInformation); //$NON-NLS-1$
				throw new DebugClientException(req.getErrorMessage());
			}
		} catch (Exception e) {
			// DebugClientException passes through unchanged. Anything else, including the rethrown
			// IOException, is wrapped with message CWMDB0060E.
			if (e instanceof DebugClientException)
				throw (DebugClientException) e;
			else
				throw new DebugClientException(Messages.getMessage("CWMDB0060E", "(" + e + ")"), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	private String issueHttpRequest(String baseUrl, IDebugRequestResponse request) throws Exception {

		URL url = new URL(baseUrl + request.getPath());

		HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
		httpConn.setRequestMethod(request.getMethod().toString());

		if (request.hasRequestData()) {

			httpConn.setDoOutput(true);
			httpConn.setRequestProperty("Content-type", "text/xml"); //$NON-NLS-1$ //$NON-NLS-2$

			if (request.getRequestData() != null) {
				httpConn.setRequestProperty("Content-length", //$NON-NLS-1$
						Integer.toString(request.getRequestData().length()));
			}
			OutputStream os = httpConn.getOutputStream();
			try {
				// Write the data to the request
				request.writeRequestData(os);

				os.flush();
			} finally {
				os.close();
			}
		}

		StringBuffer formattedResponse = new StringBuffer();
		formattedResponse.append("\r\nResponse header:");//$NON-NLS-1$
		Map<String, String> headerMap = new HashMap<String,String>();

		int i = 0;

		// Index 0 is the HTTP status line, whose key is null, so it is stored under a null key.
		// The loop stops at the first index where both key and value are null. A repeated header
		// name keeps only its last value in the map, but every value appears in the text.
		while (true) {
			String headerName = httpConn.getHeaderFieldKey(i);
			String headerValue = httpConn.getHeaderField(i);

			if (headerName != null || headerValue != null) {
				formattedResponse.append("\r\n" + headerName + " = " //$NON-NLS-1$ //$NON-NLS-2$
						+ headerValue);
				headerMap.put(headerName, headerValue);
				i++;
			} else {
				break;
			}
		}

		try {
			// getInputStream throws IOException for error status codes, so those responses go to
			// handleError with the error stream instead.
			request.handleResponse(httpConn.getResponseCode(), httpConn.getResponseMessage(),
					headerMap, httpConn.getInputStream());
		} catch (IOException ioe) {
			Logger.log(IStatus.ERROR, "Error sending request to the server", ioe);

			// Allow the DebugRequestResponse object to handle the error.
			request.handleError(httpConn.getErrorStream());

			// If there was an error message read from the server, log it.
			if (request.getErrorMessage() != null) {
				Logger.log(request.getErrorMessage());
			}

			// Rethrown so that sendRequest reports the failure after the error message has been
			// captured.
			throw ioe;
		}

		return formattedResponse.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		else if (obj == null || !(obj instanceof DebugServerConnection))
			return false;
		else {
			DebugServerConnection dsp = (DebugServerConnection) obj;
			if (isEqualNullHelper(dsp.getDebugServerHostName(), this.fServerIp)
					&& isEqualNullHelper(dsp.getContextPath(), this.fContextPath)
					&& dsp.getDebugServerPort() == this.fServerPort) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Sum of the host hash, context hash and port, so connections with equal fields give equal
		// sums.
		int hc = this.fServerIp != null ? this.fServerIp.hashCode() : 0;
		hc += this.fContextPath != null ? this.fContextPath.hashCode() : 0;
		hc += this.fServerPort;
		return hc;
	}

	private boolean isEqualNullHelper(Object obj1, Object obj2) {
		if (obj1 == obj2)
			return true;
		else if (obj1 == null || obj2 == null)
			return false;
		else
			return obj1.equals(obj2);

	}

	/**
	 * Allows conversion into a string representation of this connection
	 * configuration.
	 * 
	 * @return String
	 */
	public String toString() {
		// Example: "h:8080/ctx". A null host prints as empty text, while a null context prints as
		// "null".
		return (this.fServerIp != null ? this.fServerIp : "") + ":" + this.fServerPort + "/" + this.fContextPath; //$NON-NLS-1$ //$NON-NLS-2$
	}
}

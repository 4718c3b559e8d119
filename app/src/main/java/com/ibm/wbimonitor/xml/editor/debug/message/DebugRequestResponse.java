package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Base for one HTTP debug request. Subclasses give the path key and method. The success flag
 * starts false and is set only by an OK response code.
 */
public abstract class DebugRequestResponse implements IDebugRequestResponse {

	/** Copyright notice */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2008."; //$NON-NLS-1$
	private static final int RC_OK_LOWER = 200;
	private static final int RC_OK_UPPER = 299;
	private static final int RC_NOT_OK = 222;
	private boolean fSuccess = false;
	private String fErrorMessage = null;

	public abstract String getPathKey();

	public String getPath() {
		return ResourceUrlPathMappings.instance().getPath(getPathKey());
	}

	public abstract HttpMethod getMethod();

	/**
	 * @return request data or null if none
	 */
	public String getRequestData() {
		return null;
	}

	/**
	 * @return whether there is non-empty request data
	 */
	public boolean hasRequestData() {
		// getRequestData is called more than once, so subclasses must return the same value on
		// each call.
		if (getRequestData() != null && getRequestData().length() > 0) {
			return true;
		}

		return false;
	}

	public void writeRequestData(OutputStream out) throws IOException {
		if (hasRequestData()) {
			if (getRequestData() != null) {
				DebugRequestUtils.write(getRequestData(), out);
			}
		}
	}

	/**
	 * @param responseCode
	 *            response code
	 * @param responseMessage
	 *            response string in put
	 * @param responseHeaders
	 *            response headers passed as a map
	 * @param responseStream
	 *            response stream
	 */
	public void handleResponse(int responseCode, String responseMessage, Map responseHeaders, InputStream responseStream) {
		// A code that is not OK leaves the flag unchanged instead of clearing it.
		if (isOK(responseCode)) {
			fSuccess = true;
		}
	}

	public void handleError(InputStream errorStream) {
		if (errorStream != null) {
			try {

				// Read the error message string from the stream.
				fErrorMessage = DebugRequestUtils.read(errorStream);

			} catch (IOException e) {
				e.printStackTrace();
			}

			// A null error stream leaves both the flag and the message untouched. A read failure
			// still marks the request failed, with a null message.
			fSuccess = false;
		}
	}

	/**
	 * @return whether the request succeeded
	 */
	public boolean isSuccess() {
		return fSuccess;
	}

	public String getErrorMessage() {
		return fErrorMessage;
	}

	/**
	 * Examples: 200 and 204 are OK; 199, 222 and 300 are not.
	 */
	protected boolean isOK(int rc) {
		// any 2xx code counts as success, except 222
		if (rc >= RC_OK_LOWER && rc <= RC_OK_UPPER && rc != RC_NOT_OK) {
			return true;
		}
		return false;
	}
}

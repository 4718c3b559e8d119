/*
 * Builds a GET request that starts a new debug execution and keeps the execution state text
 * returned by the server. The state lives in the protected fExecutionState. A subclass can set
 * this field before sending, and handleResponse overwrites it with the parsed body.
 */
package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class GetNewDebugExecutionRequestResponse extends DebugRequestResponse {
    public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
    // URL Path variables
    public static final String PATH_KEY = "exec.new"; //$NON-NLS-1$
    
    // Response
    protected String fExecutionState = null;

    /**
     * Constructor
     * 
     */
    public GetNewDebugExecutionRequestResponse() {
        super();
    }

    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    public String getPathKey() {
        return PATH_KEY;
    }

    public String getExecutionState() {
        return fExecutionState;
    }

    public void handleResponse(int responseCode, String responseMessage, Map responseHeaders, InputStream responseStream) {
        super.handleResponse(responseCode, responseMessage, responseHeaders, responseStream);
        fExecutionState = readExecutionState(responseStream);
    }

    private String readExecutionState(InputStream responseStream) {
        try {
            String state = DebugRequestUtils.read(responseStream);
            // Blank text, or the literal null in any letter case, means no state, so the field
            // becomes null. Any other text is kept untrimmed.
            if (state == null || state.trim().length() <= 0 || state.trim().equalsIgnoreCase("null")) {
				return null;
			}
            return state;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This line is reached only when reading fails. The trace is printed, and the unchecked
        // exception then makes handleResponse fail before the field is assigned.
        throw new IllegalStateException("Failed to read the execution state"); //$NON-NLS-1$
    }

}

package com.ibm.wbimonitor.xml.editor.debug.message;

/**
 * Debugger "step" asks the server to take one "step" in the execution,
 * sending the current execution state as request data.
 */
public class PostStepRequestResponse extends GetNewDebugExecutionRequestResponse {

    public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
    // URL Path variables
    public static final String PATH_KEY = "exec.nextStep"; //$NON-NLS-1$

    /**
     * Constructor
     * 
     */
    public PostStepRequestResponse(String executionState) {
        super();
        // This state is posted as the body. The inherited handleResponse then replaces it with the
        // state the server returns, so the next step can post that state.
        fExecutionState = executionState;
    }

    public String getPathKey() {
        return PATH_KEY;
    }

    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public void setExecutionState(String executionState) {
        fExecutionState = executionState;
    }

    public String getRequestData() {
        return fExecutionState;
    }

    /**
     * Always true, even when the state is null.
     */
    public boolean hasRequestData() {
        return true;
    }

}

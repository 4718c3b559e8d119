/*
 * Builds a GET request that fetches the event at one position of a named queue and keeps the
 * response body as that event. The queue name and position, set at construction or by the setters,
 * fill the path template stored under PATH_KEY. The PUT request for a queue position uses the same
 * key. handleResponse then stores the body for getEvent.
 */
package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class GetEventInQueueByPositionRequestResponse extends DebugRequestResponse {
    public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
    
    private String fEvent = null;
    private int fPos = 0;
    private String fQueueName = null;
    public static final String PATH_KEY = "events.queue.pos"; //$NON-NLS-1$
    
    /**
     * Constructor
     * 
     */
    public GetEventInQueueByPositionRequestResponse(String queueName, int position) {
        super();
        fQueueName = queueName;
        fPos = position;
    }

    public HttpMethod getMethod() {
    	return HttpMethod.GET;
        
    }

    public String getPathKey() {
        return PATH_KEY;
    }

    public String getPath() {
        // The template gets the arguments in order: queue name, then position. Queue "orders" at
        // position 3 gives {"orders", "3"}. getPath reads the fields at call time, so setter
        // changes affect the next call.
        return ResourceUrlPathMappings.instance().getPath(getPathKey(), new String[] {fQueueName, String.valueOf(fPos)});
    }

    public void handleResponse(int responseCode, String responseMessage, Map responseHeaders, InputStream responseStream) {
        super.handleResponse(responseCode, responseMessage, responseHeaders, responseStream);
        try {
            // The body is stored as read, without trimming. If reading fails, the trace is printed
            // and fEvent keeps its previous value, which is null on a fresh instance.
            fEvent = DebugRequestUtils.read(responseStream);
        } catch (IOException e) {
            e.printStackTrace();
        } 
    }

    public String getEvent() {
        return fEvent;
    }
    
    public String getQueueName() {
        return fQueueName;
    }
    
    public void setQueueName(String queueName) {
        fQueueName = queueName;
    }
    
    public int getPosition() {
        return fPos;
    }
    
    public void setPosition(int value) {
        fPos = value;
    }

}

/*
 * Builds a PUT request that writes an event into a named queue at a given position, with the event
 * text as the request data. The path uses the same PATH_KEY as the GET for a queue position and is
 * filled with the queue name, then the position. Setter changes affect the next getPath or
 * getRequestData call.
 */
package com.ibm.wbimonitor.xml.editor.debug.message;

public class PutEventInQueueByPositionRequestResponse extends DebugRequestResponse {
    public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
    
    private String fEvent = null;
    private int fPos = 0;
    private String fQueueName = null;
    public static final String PATH_KEY = "events.queue.pos"; //$NON-NLS-1$
    
    /**
     * Constructor
     * 
     */
    public PutEventInQueueByPositionRequestResponse( String event, String queueName, int position ) {
        super();
        fQueueName = queueName;
        fPos = position;
        fEvent = event;
    }

    public HttpMethod getMethod() {
        return HttpMethod.PUT;
    }

    public String getPathKey() {
        return PATH_KEY;
    }

    public String getPath() {
        return ResourceUrlPathMappings.instance().getPath(getPathKey(), new String[] {fQueueName, String.valueOf(fPos)});
    }

    public void setEvent(String event) {
        fEvent = event;
    }
    
    public String getEvent() {
        return fEvent;
    }

    public String getRequestData() {
        return fEvent;
    }

    /**
     * Returns true even when fEvent is null.
     */
    public boolean hasRequestData() {
        return true;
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

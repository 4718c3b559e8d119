/*
 * Builds a GET request for every event in a named queue and parses the response body into
 * AugmentedString values. getPath fills the template under PATH_KEY with the queue name alone.
 * handleResponse keeps both the trimmed raw text and the parsed list, and getListOfAugmentedEvents
 * and getEventList return these.
 */
package com.ibm.wbimonitor.xml.editor.debug.message;

import com.ibm.wbimonitor.ice.AugmentedString;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GetEventsInQueueRequestResponse extends DebugRequestResponse {
    public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
    
    private List<AugmentedString> fEventList = null;
    private String fEvents = null;
    private String fQueueName = null;
    public static final String PATH_KEY = "events.queue.all"; //$NON-NLS-1$
    
    /**
     * Constructor
     * 
     */
    public GetEventsInQueueRequestResponse(String queueName) {
        super();
        // Starting with an empty list means getEventList returns an empty list, not null, before
        // any response arrives or when the body is too short to parse.
        fEventList = new ArrayList<AugmentedString>();
        fQueueName = queueName;
    }

    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    public String getPathKey() {
        return PATH_KEY;
    }

    public String getPath() {
        return ResourceUrlPathMappings.instance().getPath(getPathKey(), fQueueName);
    }

    public void handleResponse(int responseCode, String responseMessage, Map responseHeaders, InputStream responseStream) {
        super.handleResponse(responseCode, responseMessage, responseHeaders, responseStream);
        try {
            String rawEvents =  DebugRequestUtils.read(responseStream);
            // A missing body, or one of zero or one character, leaves both fields unchanged. The
            // length test is made on the untrimmed text.
            if ( rawEvents != null && rawEvents.length() > 1 ) {
                fEvents = rawEvents.trim();
                AugmentedString[] fAugmentedEvents = AugmentedString.getAugmentedStrings(fEvents);
                // Arrays.asList wraps the parsed array in a fixed-size list. After a parsed
                // response, callers cannot add to or remove from the returned list, unlike the
                // initial ArrayList.
                fEventList = Arrays.asList(fAugmentedEvents);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } 
    }

    public String getListOfAugmentedEvents() {
        return fEvents;
    }
    
    public List<AugmentedString> getEventList() {
        return fEventList;
    }
    
    public String getQueueName() {
        return fQueueName;
    }
    
    public void setQueueName(String queueName) {
        fQueueName = queueName;
    }

}

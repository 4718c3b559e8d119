/*
 * Builds a GET request for all instance keys of a type and splits the bracketed, comma-separated
 * response into a list of key strings. The type alone fills the path template under PATH_KEY.
 * handleResponse strips the outer brackets and keeps the inner text for getInstanceKeys. It then
 * refills the same list that getInstanceKeysList returns.
 */
package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class GetInstanceKeysForTypeRequestResponse extends DebugRequestResponse {
    public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
    
    private List<String> fInstanceKeysList = null;
    private String fInstanceKeys = null;
    private String fType = null;
    public static final String PATH_KEY = "bucket.iceType.allKeys"; //$NON-NLS-1$
    
    /**
     * Constructor
     * 
     */
    public GetInstanceKeysForTypeRequestResponse(String type) {
        super();
        // This list instance is only ever cleared and refilled, never replaced, so a reference
        // taken earlier sees later responses.
        fInstanceKeysList = new ArrayList<String>();
        fType = type;
    }

    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    public String getPathKey() {
        return PATH_KEY;
    }

    public String getPath() {
        return ResourceUrlPathMappings.instance().getPath(getPathKey(), fType);
    }

    public void handleResponse(int responseCode, String responseMessage, Map responseHeaders, InputStream responseStream) {
        super.handleResponse(responseCode, responseMessage, responseHeaders, responseStream);
        try {
            String rawKeys =  DebugRequestUtils.read(responseStream);
            if ( rawKeys != null && rawKeys.trim().length() > 1 ) {
                rawKeys = rawKeys.trim();
                // The first and last characters are dropped without checking that they are
                // brackets. "[k1, k2]" gives "k1, k2", and "[]" gives an empty string and so an
                // empty list.
                fInstanceKeys = rawKeys.substring(1, rawKeys.length()-1); // remove outer JSON array brackets
                // Clearing first keeps a repeated response from appending to keys left over from
                // an earlier one.
                fInstanceKeysList.clear();
                
                StringTokenizer tok = new StringTokenizer(fInstanceKeys, ","); //$NON-NLS-1$
                // StringTokenizer skips empty tokens, so "a,,b" yields a and b. Each key is
                // trimmed, but any quotes around it are kept.
                while ( tok.hasMoreTokens() ) {
                    fInstanceKeysList.add( tok.nextToken().trim() );
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } 
    }

    public String getInstanceKeys() {
        return fInstanceKeys;
    }
    
    public List<String> getInstanceKeysList() {
        return fInstanceKeysList;
    }
    
    public String getType() {
        return fType;
    }
    
    public void setType(String type) {
        fType = type;
    }

}

/*
 * Builds a POST request for the instance keys of a type that match a selector, then splits the
 * bracketed, comma-separated response into key strings. The type fills the path template under
 * PATH_KEY. The selector is not part of the path; getRequestData returns it instead. Parsing
 * matches the GET for all keys of a type: strip the outer brackets, keep the inner text, then
 * clear and refill the same list.
 */
package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class PostInstanceKeysSelectorForTypeRequestResponse extends DebugRequestResponse {
    public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
    
    private List<String> fInstanceKeysList = null;
    private String fInstanceKeys = null;
    private String fType = null;
    private String fSelector = null;
    public static final String PATH_KEY = "bucket.iceType.selector.keys"; //$NON-NLS-1$
    
    /**
     * Constructor
     * 
     */
    public PostInstanceKeysSelectorForTypeRequestResponse(String type, String selector) {
        super();
        // The list is non-null from the start and is afterwards only cleared and refilled. Callers
        // holding it therefore see each new response.
        fInstanceKeysList = new ArrayList<String>();
        fType = type;
        fSelector = selector;
    }

    public HttpMethod getMethod() {
		return HttpMethod.POST;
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
                // The first and last characters are dropped without checking. "[k1,k2]" yields
                // "k1,k2", and "[]" yields an empty string and an empty list.
                fInstanceKeys = rawKeys.substring(1, rawKeys.length()-1); // remove outer JSON array brackets
                fInstanceKeysList.clear();
                
                StringTokenizer tok = new StringTokenizer(fInstanceKeys, ","); //$NON-NLS-1$
                while ( tok.hasMoreTokens() ) {
                    // Keys are trimmed, so "k1 , k2" yields k1 and k2. Tokens made only of spaces
                    // become empty strings, which are still added.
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

    public String getRequestData() {
        return fSelector;
    }
}

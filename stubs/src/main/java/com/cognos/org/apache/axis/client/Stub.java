/* Stand-in for the reporting server SDK's web service client: the end point it calls and the session header it sends and gets back. */
package com.cognos.org.apache.axis.client;

import java.net.URL;

public class Stub {

    private final URL endpoint;
    private String header;
    private String responseHeader;

    protected Stub(URL endpoint) {
        this.endpoint = endpoint;
    }

    /** The session header sent with the next calls. */
    public void setHeader(String header) {
        this.header = header;
    }

    protected String getHeader() {
        return header;
    }

    /** The session header the server returned with the last call. */
    public String getResponseHeader() {
        return responseHeader;
    }

    protected void setResponseHeader(String responseHeader) {
        this.responseHeader = responseHeader;
    }
}

/* Stand-in for the OLAP engine's URL builder: protocol, host, port, path and query parameters (a parameter may repeat). */
package com.alphablox.net;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class URLFactory {

    private String protocol = "http";
    private String host = "localhost";
    private int port = -1;
    private String path = "/";
    private final StringBuilder query = new StringBuilder();

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setParameter(String name, String value) {
        query.append(query.length() == 0 ? "" : "&").append(encode(name)).append('=').append(encode(value));
    }

    public void setParameter(String name, String[] values) {
        for (String value : values) {
            setParameter(name, value);
        }
    }

    /** The parameters, form-encoded. */
    public String getQuery() {
        return query.toString();
    }

    public URL getURL() throws MalformedURLException {
        return new URL(protocol, host, port, path);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }
}

/* Stand-in for the OLAP engine's HTTP response: status, headers and body of a request's connection. */
package com.alphablox.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class HttpResponse {

    private final HttpURLConnection con;

    HttpResponse(HttpURLConnection con) {
        this.con = con;
    }

    public int getResponseCode() throws IOException {
        return con.getResponseCode();
    }

    public BufferedReader getBufferedReader() throws IOException {
        return new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8));
    }

    public String getHeader(int n) {
        return con.getHeaderField(n);
    }

    public String getHeaderFieldKey(int n) {
        return con.getHeaderFieldKey(n);
    }

    public String getHeader(String name) {
        return con.getHeaderField(name);
    }

    public void disconnect() {
        con.disconnect();
    }
}

/* Stand-in for the OLAP engine's HTTP request: posts the URL factory's parameters as a form, with the headers added. */
package com.alphablox.net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    private final URLFactory url;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public HttpRequest(URLFactory url) {
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public HttpResponse post() throws IOException {
        HttpURLConnection con = (HttpURLConnection) url.getURL().openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        for (Map.Entry<String, String> h : headers.entrySet()) {
            con.setRequestProperty(h.getKey(), h.getValue());
        }
        try (OutputStream out = con.getOutputStream()) {
            out.write(url.getQuery().getBytes(StandardCharsets.UTF_8));
        }
        return new HttpResponse(con);
    }
}

/*
 * Stand-in for the OLAP reporting engine's portlet action link; its client link is the
 * action's query string.
 */
package com.alphablox.blox.portlet;

import com.alphablox.blox.uimodel.core.ClientLink;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class PortletLink {

    private final String action;
    private final Map<String, String> parameters;

    PortletLink(String action, Map<String, String> parameters) {
        this.action = action;
        this.parameters = new LinkedHashMap<String, String>(parameters);
    }

    public void setParameterValue(String parameter, String value) {
        parameters.put(parameter, value);
    }

    public ClientLink getClientLink() {
        StringBuilder link = new StringBuilder("?");
        for (Map.Entry<String, String> p : parameters.entrySet()) {
            if (link.length() > 1) {
                link.append('&');
            }
            link.append(URLEncoder.encode(p.getKey(), StandardCharsets.UTF_8)).append('=');
            if (p.getValue() != null) {
                link.append(URLEncoder.encode(p.getValue(), StandardCharsets.UTF_8));
            }
        }
        return new ClientLink(link.toString());
    }
}

/*
 * Stand-in for the OLAP reporting engine's page context: the blox of a user's session, by name.
 */
package com.alphablox.blox;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BloxContext {

    private final Map<String, Blox> blox = new LinkedHashMap<String, Blox>();

    void register(Blox b) {
        blox.put(b.getBloxName(), b);
    }

    public Blox getBlox(String name) {
        return blox.get(name);
    }

    public Blox[] getBlox() {
        return blox.values().toArray(new Blox[0]);
    }

    public void deleteBlox(Blox b) {
        blox.remove(b.getBloxName());
    }

    /** Wraps the portlet request of this context for the blox it renders. */
    public BloxRequest registerRequest(PortletRequest request, PortletResponse response) {
        return new BloxRequest(new BloxResponse());
    }

    /** Wraps a request of the portal's legacy portlet API. */
    public BloxRequest registerRequest(org.apache.jetspeed.portlet.PortletRequest request,
            org.apache.jetspeed.portlet.PortletResponse response) {
        return new BloxRequest(new BloxResponse());
    }

    /** Wraps the HTTP request of this context for the blox it renders. */
    public BloxRequest registerRequest(HttpServletRequest request, HttpServletResponse response) {
        return new BloxRequest(new BloxResponse());
    }
}

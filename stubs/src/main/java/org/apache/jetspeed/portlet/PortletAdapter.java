/*
 * Stand-in for the portal's legacy portlet API: the base class of portlets. It keeps the portlet's
 * configuration and sends each request to the method of its mode.
 */
package org.apache.jetspeed.portlet;

import java.io.IOException;

public abstract class PortletAdapter implements Portlet {

    private PortletConfig config;

    public void init(PortletConfig config) throws UnavailableException {
        this.config = config;
    }

    /** Called once for each concrete portlet (its settings) after init. */
    public void initConcrete(PortletSettings settings) throws UnavailableException {
    }

    public PortletConfig getPortletConfig() {
        return config;
    }

    public void service(PortletRequest request, PortletResponse response) throws PortletException, IOException {
        Portlet.Mode mode = request.getMode();
        if (mode == Portlet.Mode.EDIT) {
            doEdit(request, response);
        } else if (mode == Portlet.Mode.HELP) {
            doHelp(request, response);
        } else if (mode == Portlet.Mode.CONFIGURE) {
            doConfigure(request, response);
        } else {
            doView(request, response);
        }
    }

    public void doView(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }

    public void doEdit(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }

    public void doHelp(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }

    public void doConfigure(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }
}

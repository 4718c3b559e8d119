/*
 * Stand-in for the OLAP reporting engine's definition of a portlet action link: the action
 * and its parameters, fixed or filled in per link.
 */
package com.alphablox.blox.portlet;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionLinkDefinition {

    private final String name;
    private String action;
    private final Map<String, String> parameters = new LinkedHashMap<String, String>();

    public ActionLinkDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /** A parameter each link fills in. */
    public void addParameter(String parameter) {
        parameters.put(parameter, null);
    }

    public void addParameter(String parameter, String value) {
        parameters.put(parameter, value);
    }

    /** A link of this definition, its free parameters empty. */
    public PortletLink getPortletLink() {
        return new PortletLink(action, parameters);
    }
}

/*
 * Stand-in for the admin console's selection of extension elements by the "compatibility"
 * children they declare: an element is kept when each of its compatibility criteria
 * (attributes name and value) is absent from the filter or equals the filter's value.
 */
package com.ibm.ws.console.core.selector;

import com.ibm.wsspi.IConfigurationElement;

import java.util.Properties;

public class CompatibilityElementSelector {

    public static boolean compatibiltySelect(IConfigurationElement element, Properties filterSpec) {
        IConfigurationElement[] criteria = element.getChildren("compatibility");
        for (int i = 0; criteria != null && i < criteria.length; i++) {
            String wanted = filterSpec == null ? null : filterSpec.getProperty(criteria[i].getAttributeValue("name"));
            if (wanted != null && !wanted.equals(criteria[i].getAttributeValue("value"))) {
                return false;
            }
        }
        return true;
    }
}

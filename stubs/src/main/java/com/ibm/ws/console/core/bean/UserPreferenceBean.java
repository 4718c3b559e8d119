/* Stand-in for the admin console user's preferences, kept in the session as "prefsBean". */
package com.ibm.ws.console.core.bean;

import com.ibm.ws.util.prefs.BackingStoreException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserPreferenceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Values by "node#key". */
    private final Map values = new HashMap();

    /** The value of "node#key", or the default. */
    public String getProperty(String nodeAndKey, String defaultValue) throws BackingStoreException {
        String value = (String) values.get(nodeAndKey);
        return value != null ? value : defaultValue;
    }

    public String getProperty(String node, String key, String defaultValue) throws BackingStoreException {
        return getProperty(node + "#" + key, defaultValue);
    }

    public void setProperty(String node, String key, String value) throws BackingStoreException {
        values.put(node + "#" + key, value);
    }
}

/*
 * Stand-in for the configuration of the server's active user registry. Its type is the system
 * property server.security.registry ("CUSTOM" if unset) and each of its properties NAME is the
 * system property server.security.registry.NAME.
 */
package com.ibm.ws.security.config;

public class UserRegistryConfig {

    public static final String PREFIX = "server.security.registry";

    public String getType() {
        return System.getProperty(PREFIX, "CUSTOM");
    }

    public String getProperty(String name) {
        return System.getProperty(PREFIX + "." + name);
    }

    /** The registry's administrator (property principalName). */
    public String getPrincipalName() {
        return getProperty("principalName");
    }

    /** All the registry's properties, by name. */
    public java.util.Properties getProperties() {
        java.util.Properties props = new java.util.Properties();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(PREFIX + ".")) {
                props.setProperty(key.substring(PREFIX.length() + 1), System.getProperty(key));
            }
        }
        return props;
    }

    public boolean getBoolean(String name) {
        return Boolean.parseBoolean(getProperty(name));
    }
}

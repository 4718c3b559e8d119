/*
 * Stand-in for the application server's security switch. Server security is on when the
 * system property server.security.enabled is "true"; it is off otherwise.
 */
package com.ibm.websphere.security;

public class WSSecurityHelper {

    public static final String ENABLED_PROPERTY = "server.security.enabled";

    public static boolean isServerSecurityEnabled() {
        return Boolean.getBoolean(ENABLED_PROPERTY);
    }

    /** Global (administrative) security: the same one switch of this server. */
    public static boolean isGlobalSecurityEnabled() {
        return Boolean.getBoolean(ENABLED_PROPERTY);
    }
}

/*
 * Stand-in for the application server's administrative role check. This server has no user
 * registry and signs no one in, so no caller is in any administrative role: it always refuses.
 */
package com.ibm.websphere.management.authorizer;

public class AdminAuthorizer {

    public boolean isCallerInRole(String role) {
        return false;
    }
}

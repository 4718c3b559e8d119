/* Stand-in for the application server's factory of its administrative role check: one for the server. */
package com.ibm.websphere.management.authorizer;

public class AdminAuthorizerFactory {

    private static final AdminAuthorizer AUTHORIZER = new AdminAuthorizer();

    public static AdminAuthorizer getAdminAuthorizer() {
        return AUTHORIZER;
    }
}

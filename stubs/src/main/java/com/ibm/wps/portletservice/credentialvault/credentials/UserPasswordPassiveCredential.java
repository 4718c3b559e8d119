/* Stand-in for the portal's credential vault: a user ID and password handed to the portlet. */
package com.ibm.wps.portletservice.credentialvault.credentials;

public interface UserPasswordPassiveCredential extends Credential {
    String getUserId();

    char[] getPassword();
}

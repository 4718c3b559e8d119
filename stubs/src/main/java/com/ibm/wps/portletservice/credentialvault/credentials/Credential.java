/* Stand-in for the portal's credential vault: a credential kept in a slot. */
package com.ibm.wps.portletservice.credentialvault.credentials;

public interface Credential {
}

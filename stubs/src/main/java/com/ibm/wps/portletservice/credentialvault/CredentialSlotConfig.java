/* Stand-in for the portal's credential vault: the configuration of a credential slot. */
package com.ibm.wps.portletservice.credentialvault;

public interface CredentialSlotConfig {
    String getSlotId();
}

/* Stand-in for the portal's credential vault service (the portal keeps users' credentials for back-end systems in slots). */
package com.ibm.wps.portletservice.credentialvault;

import com.ibm.wps.portletservice.credentialvault.credentials.Credential;
import java.util.Iterator;
import java.util.Map;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.service.PortletService;

public interface CredentialVaultService extends PortletService {
    Credential getCredential(String slotId, String type, Map config, PortletRequest request) throws Exception;

    /** The slots the request's user may use, as CredentialSlotConfig objects. */
    Iterator getAccessibleSlots(PortletRequest request) throws Exception;
}

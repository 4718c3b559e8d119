package com.ibm.wbimonitor.admin.command.cognos.security;

import com.ibm.wbimonitor.admin.command.cognos.scripting.PackageSecurityBean;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.security.modelsecurity.api.ModelSecurityAccess;
import com.ibm.wbimonitor.rest.security.modelsecurity.api.ModelSecurityPartyRole;
import com.ibm.wbimonitor.security.FineGrainedSecurityUtility;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper for building Cognos package security from model security roles
 * 
 */
public class ModelSecurityHelper {

	public static final String COPYRIGHT         = "Copyright IBM Corporation 2011, 2012.";
	private static final String CLASSNAME        = ModelSecurityHelper.class.getName();
    private static final Logger logger           = Logger.getLogger(CLASSNAME);
	
	/**
	 * Get the list of accounts with permissions associated to the given model.
	 * 
	 * @param modelId -id of model
	 * @param securityMode - packageSecurityMode parameter from cognos-config.properties
	 * @param userDnSuffix - userDnSuffix parameter from cognos-config.properties
	 * @param camUrlPrefix - e.g. "LDAP://203.0.113.10:389"
	 * @param brokerUserId - user id used when the model has no security roles
	 * @return the list of package security entries
	 * @throws RemoteException 
	 * @throws WSSecurityException 
	 * @throws DataAccessException 
	 */
	public static List<PackageSecurityBean> getPackageSecurity(String modelId, String securityMode, String userDnSuffix, String camUrlPrefix, String brokerUserId)
			throws DataAccessException, WSSecurityException, RemoteException {
		
		final String mn ="getPackageSecurity()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, mn, "Entry");
		}						
		
		List<PackageSecurityBean> accountList = new ArrayList<PackageSecurityBean>(); 
			
		//Call Model Security Access API
		List<ModelSecurityPartyRole>partyRoleList = ModelSecurityAccess.getModelSecurityRolesForModel(modelId);
		
		//Iterate over partyRoles
		for (ModelSecurityPartyRole mspr : partyRoleList){
			
			String accountType = null;// "group" or "account"
			String entityDn = null;
			String entityId = null;
			String camid = null;
			
			if(mspr.isGroup()){
				accountType = "group";				
			}
			else{
				accountType = "account";
			}	
			
			entityId = mspr.getEntityId();	
			camid = camUrlPrefix + ":" + Util.convertToXMLString(entityId);
			
			// LDAP security mode uses the namespace specific part of the DN with a group/user marker
			if(securityMode.equalsIgnoreCase("Standard_Alone_LDAP")){
				if(userDnSuffix != null){
					entityId = Util.getUserDNPart(entityId, userDnSuffix);
				}
				
				if(mspr.isGroup()){
					camid = camUrlPrefix + ":g:" + Util.convertToXMLString(entityId);
				}
				else{
					camid = camUrlPrefix + ":u:" + Util.convertToXMLString(entityId);
				}
			}			

			
			// The check uses the possibly stripped entity id, so it still applies in LDAP mode. It
			// replaces whatever CAMID was built above.
			if(entityId.equalsIgnoreCase("$AllAuthenticatedUsers")){
				// Map to the Cognos "All Authenticated Users" construct
				camid = "::All Authenticated Users";
			}
				
			PackageSecurityBean psb = new PackageSecurityBean();
			psb.setEntityDn(entityId);
			psb.setEntityType(accountType);
			psb.setCamid(camid);
			
			// One entry is added per party role; the same entity appearing in several roles yields
			// several entries.
			accountList.add(psb);
			
		}				
		
		//No security roles for the model: fall back to the broker user
		if(accountList.size() < 1){
			
			String entityId = FineGrainedSecurityUtility.getUserDN(brokerUserId);
			// The broker user is always treated as a user, never a group, when the CAMID is built.
			String camid = Util.getCamid(camUrlPrefix, entityId, securityMode, userDnSuffix, "user");
			
			PackageSecurityBean psb = new PackageSecurityBean();
			psb.setEntityDn(entityId);
			psb.setEntityType("account");
			psb.setCamid(camid);
						
			accountList.add(psb);
		}
		
		if(logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, mn);
		}
		
		return accountList;
	}	
	

}

package com.ibm.wbimonitor.rest.security.modelsecurity.api;

import com.ibm.wbimonitor.rest.util.Group;
import com.ibm.wbimonitor.rest.util.MemberHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Logger;

/**
 * One grant of a role on a resource group to a user or group DN. The serialVersionUID is fixed, so
 * serialized forms stay readable while the fields are unchanged.
 */
public class ModelSecurityPartyRole implements Serializable {

	private static final long serialVersionUID = 6880239912761482223L;
	public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";
	final public static String USER = "user";
	final public static String GROUP = "group";
  
	final public static String KPI_ADMIN_ROLE = "KPI-Administrator";
	final public static String PUBLIC_KPI_ADMIN_ROLE = "Public-KPI-Administrator";
	final public static String PERSONAL_KPI_ADMIN_ROLE = "Personal-KPI-Administrator";
	final public static String BUSINESS_MANAGER_ROLE = "Business-Manager";
	
	private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.rest.security.modelsecurity.api.ModelSecurityPartyRole");
	private static final String CLASSNAME	 = ModelSecurityPartyRole.class.getName();
  
 	private String entityDN;
	private String role;
	private String entityType;
	private String resourceGroup;
	private transient boolean lookupFailed;
	
	public ModelSecurityPartyRole(String entityDN, String role, String entityType, String resourceGroup){
		this.entityDN = entityDN;
		this.role = role;
		this.entityType = entityType;
		this.resourceGroup = resourceGroup;
	}
	
	public String getEntityId(){
		return entityDN;
	}

	public void setEntityId(String entityDN){
		this.entityDN = entityDN;
	}
	
	public String getRole(){
		return role;
	}
 
	public void setRole(String role){
		this.role = role;
	}
	
	public String getEntityType(){
		return entityType;
	}
	
	public void setEntityType(String entityType){
		this.entityType = entityType;
	}
	
	public String getResourceGroup(){
		return resourceGroup;
	}
 
	public void setResourceGroup(String resourceGroup){
		this.resourceGroup = resourceGroup;
	}
	
	/**
	 * When entityType is blank, the type is worked out by a directory lookup and stored in
	 * entityType unless the lookup fails. Later calls therefore skip a successful lookup. Any type other than "user", ignoring
	 * case, counts as a group.
	 */
	public boolean isGroup() {
		//For backward compatibility - we sometimes use entityType other times we check if entityDN belongs to a group
		if(entityType == null || entityType.trim().length() == 0) {
			if(entityDN != null && validateGroupDN(entityDN) != null){//It's a group
				entityType = GROUP;
			} else if (entityDN != null && lookupFailed) {
				return false;
			} else {
				entityType = USER;
			}
		}
		
		if(entityType.equalsIgnoreCase(USER)){
			return false;
		}
		return true;
	}

	
	/*
	 * Get a full dn for a group by searching for it
	 * this method is bypassed if we have entityType value
	 */
	private  String validateGroupDN(String groupDN){
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "validateGroupDN(String)", "Entry: groupDN=" + groupDN);
		}
		String validated = null;
		lookupFailed = false;
		try {	
			
			List<Group> groups = MemberHelper.getAllGroupDNs(groupDN);
			// Only a single match confirms a group. Zero or several matches leave validated null,
			// and the caller then treats the entity as a user.
			if(groups.size() == 1){//Should not be more then one...
				validated = groups.get(0).getDN();
			}
		} catch (WSSecurityException e) {
			FFDCFilter.processException(e, CLASSNAME + "." + "validateGroupDN(String)", "436", e);
			lookupFailed = true;
		} catch (RemoteException e) {
			FFDCFilter.processException(e, CLASSNAME + "." + "validateGroupDN(String)", "442", e);
			lookupFailed = true;
		}
		
		if (validated == null && logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "validateGroupDN(String)", "Can not find the group DN. This is not a group DN.");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "validateGroupDN(String)", "Entry: validated=" + validated);
		}
		return validated;
	}
}

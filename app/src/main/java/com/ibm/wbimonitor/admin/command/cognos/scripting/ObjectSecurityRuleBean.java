package com.ibm.wbimonitor.admin.command.cognos.scripting;

/**
 * One rule of a fine-grained object security filter: the user or group (its DN, entity type and
 * Cognos CAMID) and the access it is given.
 */
public class ObjectSecurityRuleBean
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

	private String entityDn = "";
	private String entityType = "";
	private String camid = "";
	private String accessRule = "";

	public String getEntityDn() {
		return entityDn;
	}

	public void setEntityDn(String entityDn) {
		this.entityDn = entityDn;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getCamid() {
		return camid;
	}

	public void setCamid(String camid) {
		this.camid = camid;
	}

	public String getAccessRule() {
		return accessRule;
	}

	public void setAccessRule(String accessRule) {
		this.accessRule = accessRule;
	}
}

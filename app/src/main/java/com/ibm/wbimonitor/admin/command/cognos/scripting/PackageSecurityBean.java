package com.ibm.wbimonitor.admin.command.cognos.scripting;

/**
 * An account that may view a model's Cognos package: its DN, entity type and Cognos CAMID.
 */
public class PackageSecurityBean
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

	private String entityDn = "";
	private String entityType = "";
	private String camid = "";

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
}

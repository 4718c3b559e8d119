/*
 * Mutable holder for one data security filter entry. It carries repository and model identifiers,
 * a name, an entity DN and type, a filter value and a camid, each with a getter and setter. Every
 * field starts as an empty string rather than null, so an unset field reads as "". toString lists
 * the fields through reflection.
 */
package com.ibm.wbimonitor.admin.command.cognos.scripting;

import java.lang.reflect.Field;

public class DataSecurityFilterBean
{

	public static final String COPYRIGHT = "Copyright Example Vendor 2010.";

	private String reposMCID = "";
	private String modelId = "";
	private String mcName = "";

	public String getMcName() {
		return mcName;
	}

	public void setMcName(String mcName) {
		this.mcName = mcName;
	}

	public String getReposMCID() {
		return reposMCID;
	}

	public void setReposMCID(String reposMCID) {
		this.reposMCID = reposMCID;
	}

	private String mcId = "";
	private String entityDn = "";
	private String entityType = "";
	private String filterValue = "";
	private String camid = "";
	
	public String getCamid() {
		return camid;
	}

	public void setCamid(String camid) {
		this.camid = camid;
	}

	public String getModelId()
	{
		return modelId;
	}
	
	public void setModelId(String modelId)
	{
		this.modelId = modelId;
	}

	public String getMcId()
	{
		return mcId;
	}
	
	public void setMcId(String mcId)
	{
		this.mcId = mcId;
	}
	
	public String getEntityDn()
	{
		return entityDn;
	}
	
	public void setEntityDn(String entityDn)
	{
		this.entityDn = entityDn;
	}

	public String getEntityType()
	{
		return entityType;
	}
	
	public void setEntityType(String entityType)
	{
		this.entityType = entityType;
	}

	public String getFilterValue()
	{
		return filterValue;
	}
	
	public void setFilterValue(String filterValue)
	{
		this.filterValue = filterValue;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		try {
			Field[] fieldlist = this.getClass().getDeclaredFields();
			int nlen = fieldlist.length;
			for (int i = 0; i < nlen; i++) {
				String name = fieldlist[i].getName();
				Object value = fieldlist[i].get(this);
				
				// Each field becomes one "name=value" line, and a null value prints as "null".
				buf.append(name + "=" + value + "\n");
			}
		}
		catch (Exception e ) {
			System.out.println (e.toString());
		}
		
		return buf.toString();
	}
}

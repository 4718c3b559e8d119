package com.ibm.wbimonitor.dashboard.client.model;

/**
 * This class represents a cube dimension
 */
public class CubeDimension 
{
	/**
	 * Text constant shared verbatim by the model classes; no method in this class reads it.
	 */
	public static final String COPYRIGHT = "Licensed Material - " 
                                            + "Property of Sample Vendor 5724-M24 " 
											+ "(c) Copyright Sample Vendor 2005. " 
											+ "All rights reserved.  US " 
											+ "Government Users Restricted " 
											+ "Rights - Use, duplication or " 
											+ "disclosure restricted by GSA " 
											+ "ADP Schedule Contract with Sample" 
											+ " Vendor.";
	/**
	 * Both values are stored exactly as passed. Null or empty strings are accepted, and nothing
	 * here checks that the id is unique.
	 */
	private String dimensionId;
	private String dimensionName;
	/**
	 * Cube dimension's object constructor 
	 * @param dimensionId The dimension identification
	 * @param dimensionName The dimension name
	 */
	public CubeDimension(String dimensionId,String dimensionName)
	{
		// Goes through the public setters, so a subclass that overrides them runs its override
		// while this constructor is still executing.
		this.setDimensionId(dimensionId);
		this.setDimensionName(dimensionName);
	}
	/**
	 * @return Returns the dimensionName.
	 */
	public String getDimensionName() 
	{
		return dimensionName;
	}
	/**
	 * @return Returns the dimensionId.
	 */
	public String getDimensionId()
	{
		return dimensionId;
	}
	/**
	 * @param dimensionId The dimensionId to set.
	 */
	public void setDimensionId(String dimensionId) 
	{
		this.dimensionId = dimensionId;
	}
	/**
	 * @param dimensionName The dimensionName to set.
	 */
	public void setDimensionName(String dimensionName)
	{
		this.dimensionName = dimensionName;
	}
}

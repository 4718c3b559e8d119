package com.ibm.wbimonitor.dashboard.client.model;

/**
 * This class represents a cube measure
 */
public class CubeMeasure 
{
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
	 * No equals or hashCode is defined. Two measures with the same id and name are therefore
	 * distinct entries in hash-based collections.
	 */
	private String measureName;
	private String measureId;
	
	/**
	 * Constructor of a cube measure
	 * @param measureId The measure's identification
	 * @param measureName The measure's name
	 */
	public CubeMeasure(String measureId,String measureName)
	{		
		// Fields are assigned directly, so overridden setters are not called during construction.
		// Null values are stored as given.
		this.measureId = measureId;
		this.measureName = measureName;		
	}
	
	/**
	 * @return Returns the measureId.
	 */
	public String getMeasureId()
	{
		return measureId;
	}
	/**
	 * @return Returns the measureName.
	 */
	public String getMeasureName()
	{
		return measureName;
	}
	/**
	 * @param measureId The measureId to set.
	 */
	public void setMeasureId(String measureId) 
	{
		this.measureId = measureId;
	}
	/**
	 * @param measureName The measureName to set.
	 */
	public void setMeasureName(String measureName)
	{
		this.measureName = measureName;
	}
}

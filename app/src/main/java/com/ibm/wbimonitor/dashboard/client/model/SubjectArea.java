package com.ibm.wbimonitor.dashboard.client.model;

/**
 * This class represents a subject area
 */
public class SubjectArea 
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
	private String subjectAreaName;
	/**
	 * Numeric id, unlike the string ids of cube dimensions and measures.
	 */
	private long subjectAreaId;
	
	/**
	 * Creates an instance of a subject area
	 * @param subjectAreaId The subject area identification
	 * @param subjectAreaName The subject area name
	 */
	public SubjectArea(long subjectAreaId, String subjectAreaName)
	{
		// Values are stored as given, with no range check on the id, and null names are accepted.
		// Without equals or hashCode, two areas with the same id compare by identity.
		this.subjectAreaId = subjectAreaId;
		this.subjectAreaName = subjectAreaName;
	}
	
	/**
	 * @return Returns the subjectAreaId.
	 */
	public long getSubjectAreaId() 
	{
		return subjectAreaId;
	}
	/**
	 * @return Returns the subjectAreaName.
	 */
	public String getSubjectAreaName() 
	{
		return subjectAreaName;
	}
	/**
	 * @param subjectAreaId The subjectAreaId to set.
	 */
	public void setSubjectAreaId(long subjectAreaId)
	{
		this.subjectAreaId = subjectAreaId;
	}
	/**
	 * @param subjectAreaName The subjectAreaName to set.
	 */
	public void setSubjectAreaName(String subjectAreaName) 
	{
		this.subjectAreaName = subjectAreaName;
	}
}

package com.ibm.wbimonitor.dashboard.client.report.query;

/**
 * Note: Although this is meant to represent a  generic MDX Where Clause there
 * are several optimizations (MEMBERS functions, etc...) that we are using its
 * functionality
 *
 */
public class WhereClause {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
			+ "(c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted"
			+ " Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String cubeName;
	private String dimensionName;
	private String[] dimensionValue;
	
	/**
	 * If we have multiple dimension selected we have: [ParticipatingUser.Dimension].[Employee]
	 * 
	 */
	private String newDimensionValue = "Employee";
	
	private boolean multipleEmployees = false;

	
	/**
	 * This cube name is used only inside the slicer. MDXQuery keeps its own cube name for the FROM
	 * part.
	 */
	public WhereClause(String cubeName, String dimensionName, String[] dimensionValue) {
		setCubeName(cubeName);
		setDimensionName(dimensionName);
		setDimensionValue(dimensionValue);
		// dimensionValue must not be null. More than one value switches generate() to the
		// calculated member that MDXQuery builds. The flag is set only here or through its setter,
		// so replacing the values later does not update it.
		if(dimensionValue.length>1)
			setMultipleEmployees(true);
	}

	/**
	 * @return Returns the WhereClause
	 * WHERE ([cube].[dimension].[value])
	 */
	public String generate(){
		// Example: cube "C", dimension "D", single value "x" gives "WHERE ([C].[D].[x])".
		String cube = "[" + cubeName + "]" ;
		String dimName = "[" + getDimensionName()+ "]";
		// In multiple mode the slice points at newDimensionValue instead of a real value. A single
		// value needs the array to hold at least one element.
		String dimValue = "[" + ((multipleEmployees)?newDimensionValue:dimensionValue[0]) + "]";
		return "WHERE" + " (" + cube + "." + dimName + "." + dimValue + ")";
	}

	/**
	 * @return Returns the cubeName.
	 */
	public String getCubeName() {
		return cubeName;
	}

	
	/**
	 * @param cubeName The cubeName to set.
	 */
	public void setCubeName(String cubeName) {
		this.cubeName = cubeName;
	}

	/**
	 * @return Returns the dimensionName.
	 */
	public String getDimensionName() {
		return dimensionName;
	}
	
	/**
	 * @return Returns the dimensionValue.
	 */
	public String[] getDimensionValue() {
		return dimensionValue;
	}
	
	/**
	 * @param dimensionName The dimensionName to set.
	 */
	public void setDimensionName(String dimensionName) {
		this.dimensionName = dimensionName;
	}
	
	/**
	 * @param dimensionValue The dimensionValue to set.
	 */
	public void setDimensionValue(String[] dimensionValue) {
		this.dimensionValue = dimensionValue;
	}
	/**
	 * @return Returns the multipleEmployees.
	 */
	public boolean isMultipleEmployees() {
		return multipleEmployees;
	}
	/**
	 * @param multipleEmployees The multipleEmployees to set.
	 */
	public void setMultipleEmployees(boolean multipleEmployees) {
		this.multipleEmployees = multipleEmployees;
	}

	/**
	 * @return the newDimensionValue
	 */
	public String getNewDimensionValue() {
		return newDimensionValue;
	}
}

package com.ibm.wbimonitor.dashboard.client.report.query;

public class ColumnAxis {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
			+ "(c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted"
			+ " Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String[] measures;

	public ColumnAxis(String[] measures) {
		setMeasures(measures);
	}

	/**
	 * @return Returns the measures.
	 */
	public String[] getMeasures() {
		return measures;
	}

	/**
	 * @param measures
	 *            The measures to set.
	 */
	public void setMeasures(String[] measures) {
		this.measures=measures;
	}
	
	/**
	 * @return String  
	 * generate measures set String, e.g. {[m1],[m2]}
	 */
	public String generate(){
		
		// The measures array must hold at least one name. Names are wrapped in brackets exactly as
		// given, so {"m1","m2"} gives "{[m1],[m2]}".
		String temp="[" + measures[0] + "]";
		for(int i=1;i<measures.length;i++){
			temp+=",[" + measures[i] + "]";

		}

		return "{" +temp +"}";
	} 
}

package com.ibm.wbimonitor.dashboard.client.report.query;

/**
 * Represents an MDX Query
 *
 */
public class MDXQuery {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
			+ "(c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted"
			+ " Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private RowAxis rowAxis;

	private ColumnAxis columnAxis;

	private WhereClause whereClause;

	private String cubeName;

	/**
	 * @param rowAxis
	 * @param columnAxis
	 * @param cubeName
	 */
	public MDXQuery(RowAxis rowAxis, ColumnAxis columnAxis, String cubeName) {
		setColumnAxis(columnAxis);
		setRowAxis(rowAxis);
		setCubeName(cubeName);
	}
	
	/**
	 * @param rowAxis
	 * @param columnAxis
	 * @param whereClause
	 * @param cubeName
	 */
	public MDXQuery(RowAxis rowAxis, ColumnAxis columnAxis, WhereClause whereClause, String cubeName) {
		this(rowAxis, columnAxis, cubeName);
		setWhereClause(whereClause);
	}

	/**@return Returns the columnAxis.
	 */
	public ColumnAxis getColumnAxis() {
		return columnAxis;
	}

	public String getCubeName() {
		return cubeName;
	}

	/**
	 * @return Returns the rowAxis.
	 */
	public RowAxis getRowAxis() {
		return rowAxis;
	}

	/**
	 * @return Returns the whereClause.
	 */
	public WhereClause getWhereClause() {
		return whereClause;
	}

	/**
	 * @param columnAxis
	 *            The columnAxis to set.
	 */
	public void setColumnAxis(ColumnAxis columnAxis) {
		this.columnAxis = columnAxis;
	}

	/**
	 * @param cubeName
	 *            The cubeName to set.
	 */
	public void setCubeName(String cubeName) {
		this.cubeName = cubeName;
	}

	/**
	 * @param rowAxis
	 *            The rowAxis to set.
	 */
	public void setRowAxis(RowAxis rowAxis) {
		this.rowAxis = rowAxis;
	}

	/**
	 * @param whereClause
	 * 			the whereClause to set
	 */
	public void setWhereClause(WhereClause whereClause) {
		this.whereClause = whereClause;
	}

	public String generate() {
		// The where clause is optional. When it is null, the query has no slicer and no calculated
		// member.
		if (whereClause!=null)
			return generateQueryWithWhereClause();
		return  generateQuery();
	}
	
	private String generateQuery(){
		// Example: "select {[m1]} on columns  , {...} on rows  from [Cube]".
		String query = "select "
				+ columnAxis.generate() 
				+" on columns "
				+ " , "
				+ rowAxis.generate()
				+" on rows "
				+ " from "
				+ "["
				+ cubeName + "]";
		return query;
	}
	
	private String generateQueryWithWhereClause(){
		String query = "select "
			+ columnAxis.generate() 
			+" on columns "
			+ " , "
			+ rowAxis.generate()
			+" on rows "
			+ " from "
			+ "["
			+ cubeName + "]";
	String member = whereClause.generate();
	// In MDX a WITH MEMBER clause has to come before SELECT, so the calculated member is put in
	// front of the query. The WHERE slicer always goes after the FROM part.
	if(whereClause.isMultipleEmployees()){
		String newMember = generateNewMember();
		query = newMember + " " + query + " " + member; 
	}else{
		query = query + " " + member; 
	}
	return query;	
	}
	
	/**
	 * Builds a calculated member that sums all selected dimension values.
	 * @return the NewMember MDX Clause
	 */
	private String generateNewMember(){
		// The calculated member is named after the where clause's newDimensionValue, which is also
		// the member that WhereClause.generate() slices on in multiple mode. Change both together.
		String newMember = "[" +whereClause.getDimensionName() +"]" + "." +"[" + whereClause.getNewDimensionValue() + "]";
		
		// This sums every selected value. For dimension "D", values {"a","b"} and new value
		// "Employee", it gives "WITH MEMBER [D].[Employee] as '([D].[a]) + ([D].[b])'".
		String method = "(" + "[" + whereClause.getDimensionName() + "]" + "."+"[" + whereClause.getDimensionValue()[0] +"]" + ")";
		for(int i=1;i<whereClause.getDimensionValue().length;i++){
			method+= " + "+  "(" + "[" + whereClause.getDimensionName() + "]" + "."+"[" + whereClause.getDimensionValue()[i] +"]" + ")";
		}
		
		newMember = "WITH MEMBER "+ newMember + " as " + "'" + method + "'";
		return newMember;
		
	}
}

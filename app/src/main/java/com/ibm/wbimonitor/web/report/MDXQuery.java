package com.ibm.wbimonitor.web.report;

/**
 * Represents an MDX Query
 *
 */
public class MDXQuery {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2010.";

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
		this.columnAxis = columnAxis;
		this.rowAxis = rowAxis;
		this.cubeName = cubeName;
	}

	/**
	 * @param rowAxis
	 * @param columnAxis
	 * @param whereClause the slicer of the query
	 * @param cubeName
	 */
	public MDXQuery(RowAxis rowAxis, ColumnAxis columnAxis, WhereClause whereClause, String cubeName) {
		this(rowAxis, columnAxis, cubeName);
		this.whereClause = whereClause;
	}

	public String generate() {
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
		if (whereClause == null)
			return query;
		// In MDX a WITH MEMBER clause has to come before SELECT; the WHERE slicer goes after FROM.
		if (whereClause.isMultipleEmployees())
			return generateNewMember() + " " + query + " " + whereClause.generate();
		return query + " " + whereClause.generate();
	}

	/**
	 * Builds a calculated member that sums all selected dimension values, e.g.
	 * "WITH MEMBER [D].[Employee] as '([D].[a]) + ([D].[b])'".
	 */
	private String generateNewMember() {
		String dim = "[" + whereClause.getDimensionName() + "]";
		String[] values = whereClause.getDimensionValue();
		String method = "(" + dim + ".[" + values[0] + "])";
		for (int i = 1; i < values.length; i++) {
			method += " + (" + dim + ".[" + values[i] + "])";
		}
		return "WITH MEMBER " + dim + ".[" + whereClause.getNewDimensionValue() + "] as '" + method + "'";
	}
}

package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.TimeZone;

/**
 * A query on a table or view that the persistence manager knows: the selected columns, the filter
 * and the ordering are SQL text in which columns are qualified by the table name.
 */
public class Query {

	private final PersistenceManagerInterface pmi;
	private final String sql;
	private final Integer skipTuples;
	private final Integer threshold;

	/**
	 * @param tables the table or view queried
	 * @param skipTuples the number of leading rows left out, or null for none
	 * @param threshold the largest number of rows returned, or null for all
	 * @param timeZone not used: timestamps in the filter are SQL text
	 */
	public Query(PersistenceManagerInterface pmi, String tables, String select, String where, String orderBy,
			Integer skipTuples, Integer threshold, TimeZone timeZone, boolean forUpdate) {
		this.pmi = pmi;
		this.skipTuples = skipTuples;
		this.threshold = threshold;
		this.sql = "SELECT " + select + " FROM " + pmi.getSchemaPrefix() + tables + " " + tables
				+ (where == null ? "" : " WHERE " + where) + (orderBy == null ? "" : " ORDER BY " + orderBy)
				+ (forUpdate ? pmi.getForUpdateString() : "");
	}

	/**
	 * Runs the query.
	 *
	 * @param parameters the values of the "?" markers of the filter, or null
	 */
	public QueryResultSet execute(Object[] parameters) throws SQLException {
		PreparedStatement ps = pmi.getConnection().prepareStatement(sql);
		try {
			if (parameters != null) {
				TomRowObject.setParameters(ps, parameters);
			}
			if (threshold != null) {
				ps.setMaxRows(threshold.intValue() + (skipTuples == null ? 0 : skipTuples.intValue()));
			}
		} catch (SQLException e) {
			try {
				ps.close();
			} catch (SQLException ignored) {
			}
			throw e;
		}
		QueryResultSet rs = new QueryResultSet(ps);
		if (skipTuples != null) {
			rs.skip(skipTuples.intValue());
		}
		return rs;
	}
}

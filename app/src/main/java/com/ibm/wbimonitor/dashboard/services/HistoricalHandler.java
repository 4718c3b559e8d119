package com.ibm.wbimonitor.dashboard.services;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.sql.DataSource;

/**
 * Dashboard access to the historical (datamart) database of the configured monitor. A process
 * context's facts table and its activities' historical table are named in the repository; their
 * columns hold the predefined elements under their kind codes (PST, PED, PWD, ABN, AST, AED, AWD).
 */
public class HistoricalHandler
{
	private final DataSource fDataSource;
	private final String fSchema;
	private final DataSource fRepositoryDataSource;
	private final String fRepositorySchema;

	public HistoricalHandler() throws RepositoryNotInitializedException, ServicesDatabaseException
	{
		ConfigurationManager config = ConfigurationManager.getInstance();
		fDataSource = config.getDatamartDataSource();
		fSchema = config.getDatamartSchema();
		fRepositoryDataSource = config.getRepositoryDataSource();
		fRepositorySchema = config.getRepositorySchema();
	}

	/**
	 * The earliest start and the latest start (Longs, milliseconds) of the process instances in
	 * the datamart; both are the current time when it holds none.
	 */
	public List getDateRange() throws ServicesException
	{
		long now = System.currentTimeMillis();
		Timestamp first = null, last = null;
		List tables = repositoryColumn("SELECT FACTS_TBNAME FROM " + fRepositorySchema
				+ ".META_MONITOR_CONTEXT WHERE FACTS_TBNAME IS NOT NULL");
		for (int i = 0; i < tables.size(); i++) {
			Object[] row = (Object[]) datamartRows("SELECT MIN(" + PredefinedElementKind.Process_Start_Time + "), MAX("
					+ PredefinedElementKind.Process_Start_Time + ") FROM " + fSchema + "." + tables.get(i), new Object[0], 2).get(0);
			if (row[0] != null && (first == null || first.after((Timestamp) row[0])))
				first = (Timestamp) row[0];
			if (row[1] != null && (last == null || last.before((Timestamp) row[1])))
				last = (Timestamp) row[1];
		}
		List range = new ArrayList();
		range.add(new Long(first == null ? now : first.getTime()));
		range.add(new Long(last == null ? now : last.getTime()));
		return range;
	}

	/**
	 * The process (or block) with its average elapsed and working durations over the instances
	 * started from the first day up to the end of the last day.
	 */
	public ItemInfo getItemInfo(long mcId, HistoricalDate from, HistoricalDate to, byte isBlock) throws ServicesException
	{
		String[] context = getContext(mcId);
		Object[] row = (Object[]) datamartRows("SELECT AVG(" + PredefinedElementKind.Process_Elapsed_Duration + "), AVG("
				+ PredefinedElementKind.Process_Working_Duration + ") FROM " + fSchema + "." + context[2] + " WHERE "
				+ PredefinedElementKind.Process_Start_Time + " >= ? AND " + PredefinedElementKind.Process_Start_Time + " < ?",
				new Object[] { toTimestamp(from, 0), toTimestamp(to, 1) }, 2).get(0);
		return new ItemInfo(context[0], context[1], isBlock == 1 ? "Block" : "Process", toLong(row[0]), toLong(row[1]));
	}

	/**
	 * One ItemInfo per activity of the process, with the average durations of its instances
	 * started in the range.
	 */
	public List getItemActivitiesInfo(long mcId, HistoricalDate from, HistoricalDate to) throws ServicesException
	{
		String name = PredefinedElementKind.Activity_Business_Name;
		List rows = datamartRows("SELECT " + name + ", AVG(" + PredefinedElementKind.Activity_Elapsed_Duration + "), AVG("
				+ PredefinedElementKind.Activity_Working_Duration + ") FROM " + fSchema + "." + getContext(mcId)[3] + " WHERE "
				+ PredefinedElementKind.Activity_Start_Time + " >= ? AND " + PredefinedElementKind.Activity_Start_Time
				+ " < ? GROUP BY " + name, new Object[] { toTimestamp(from, 0), toTimestamp(to, 1) }, 3);
		List activities = new ArrayList();
		for (int i = 0; i < rows.size(); i++) {
			Object[] row = (Object[]) rows.get(i);
			activities.add(new ItemInfo((String) row[0], (String) row[0], "Activity", toLong(row[1]), toLong(row[2])));
		}
		return activities;
	}

	/**
	 * Index 0: the number of process instances started in the range; index i+1: the percentage of
	 * them that hold a value in the decision metric column metricPhysicalNames[i].
	 */
	public int[] getDecisionCounts(long mcId, String[] metricPhysicalNames, HistoricalDate from, HistoricalDate to) throws ServicesException
	{
		StringBuffer sql = new StringBuffer("SELECT COUNT(*)");
		for (int i = 0; i < metricPhysicalNames.length; i++)
			sql.append(", COUNT(").append(metricPhysicalNames[i]).append(")");
		sql.append(" FROM ").append(fSchema).append(".").append(getContext(mcId)[2]).append(" WHERE ")
			.append(PredefinedElementKind.Process_Start_Time).append(" >= ? AND ")
			.append(PredefinedElementKind.Process_Start_Time).append(" < ?");
		Object[] row = (Object[]) datamartRows(sql.toString(), new Object[] { toTimestamp(from, 0), toTimestamp(to, 1) },
				metricPhysicalNames.length + 1).get(0);
		int[] counts = new int[row.length];
		counts[0] = (int) toLong(row[0]);
		for (int i = 1; i < row.length; i++)
			counts[i] = counts[0] == 0 ? 0 : (int) (toLong(row[i]) * 100 / counts[0]);
		return counts;
	}

	/** MC_NAME, UID, FACTS_TBNAME and ACTIVITY_HISTORICAL_TBNAME of the context. */
	private String[] getContext(long mcId) throws ServicesException
	{
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = fRepositoryDataSource.getConnection();
			ps = con.prepareStatement("SELECT MC_NAME, UID, FACTS_TBNAME, ACTIVITY_HISTORICAL_TBNAME FROM "
					+ fRepositorySchema + ".META_MONITOR_CONTEXT WHERE MC_S = ?");
			ps.setLong(1, mcId);
			ResultSet rs = ps.executeQuery();
			if (!rs.next())
				throw new ServicesException("No monitoring context " + mcId);
			return new String[] { rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4) };
		} catch (SQLException e) {
			throw new ServicesDatabaseException(e);
		} finally {
			close(ps);
			close(con);
		}
	}

	private List repositoryColumn(String sql) throws ServicesException
	{
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = fRepositoryDataSource.getConnection();
			ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			List values = new ArrayList();
			while (rs.next())
				values.add(rs.getString(1));
			return values;
		} catch (SQLException e) {
			throw new ServicesDatabaseException(e);
		} finally {
			close(ps);
			close(con);
		}
	}

	private List datamartRows(String sql, Object[] params, int columns) throws ServicesException
	{
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = fDataSource.getConnection();
			ps = con.prepareStatement(sql);
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			ResultSet rs = ps.executeQuery();
			List rows = new ArrayList();
			while (rs.next()) {
				Object[] row = new Object[columns];
				for (int i = 0; i < columns; i++)
					row[i] = rs.getObject(i + 1);
				rows.add(row);
			}
			return rows;
		} catch (SQLException e) {
			throw new ServicesDatabaseException(e);
		} finally {
			close(ps);
			close(con);
		}
	}

	/** The start of the day, plus the given number of days. */
	private static Timestamp toTimestamp(HistoricalDate date, int addDays)
	{
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(date.getYear(), date.getMonth() - 1, date.getDay());
		c.add(Calendar.DAY_OF_MONTH, addDays);
		return new Timestamp(c.getTimeInMillis());
	}

	private static long toLong(Object value)
	{
		return value == null ? 0 : ((Number) value).longValue();
	}

	private static void close(Connection con)
	{
		try {
			if (con != null)
				con.close();
		} catch (SQLException e) {
			// nothing more to do
		}
	}

	/** Closing the statement also closes its result set. */
	private static void close(PreparedStatement ps)
	{
		try {
			if (ps != null)
				ps.close();
		} catch (SQLException e) {
			// nothing more to do
		}
	}
}

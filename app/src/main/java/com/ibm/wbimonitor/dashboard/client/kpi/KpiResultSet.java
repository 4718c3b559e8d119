/*
 * Builds an in-memory, read-only result set with one row per selected KPI. The constructor looks
 * up each KPI's metric in the repository and keeps it with its selection index. query() groups the
 * KPIs by context and entity, then runs one runtime query per group for each KPI's value and any
 * limit columns. compute() writes each KPI's row at its selection index and puts its status text
 * in fInfo. Rows can only be read through next(), getString() and getDouble() after query();
 * before that the row array is empty, so next() returns false.
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.ConcreteResultSet;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.wbimonitor.dashboard.services.ContextNotValidException;
import com.ibm.wbimonitor.dashboard.services.MetricNotValidException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.websphere.logging.WsLevel;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Results of the selected KPIs for the KPI view: one row per KPI with its name, its status against
 * the KPI's lower and upper limits (-1 below, 0 within, 1 above) and its formatted value.
 */
public class KpiResultSet extends ConcreteResultSet {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. (c) Copyright Example Corp. All rights reserved.";

	private static Logger logger = Logger.getLogger(KpiResultSet.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.kpi_message");

	// fixed columns (zero based), as in KpiMetaData
	private static final int O_NAME_COL = 0;
	private static final int O_STATUS_COL = 1;
	private static final int O_VALUE_COL = 2;

	// input
	RepositoryHandler fRepositoryHandler = null;
	RuntimeHandler fRuntimeHandler = null;
	ResourceBundle fBundle = null;
	Formatter fFormatter = null;
	/**
	 * ExKPI entries in selection order; each carries its list index, so output rows keep that
	 * order even though query() handles them group by group.
	 */
	ArrayList fKpis = new ArrayList();

	// output
	Object[][] fOutputData = new Object[0][3];
	/**
	 * Cursor position; -1 means before the first row, and next() advances it.
	 */
	int fOutputRowIndex = -1;
	/**
	 * Set by the latest getString or getDouble so that wasNull reports on that read.
	 */
	boolean fLastValueIsNull = false;
	/**
	 * Maps the displayed KPI name to its status text; two KPIs with the same displayed name share
	 * one entry, and the later one wins.
	 */
	HashMap fInfo = new HashMap();
	KpiMetaData fMetaData = null;

	/**
	 * @param selectedKPIs the KpiInfo of the selected KPIs (id, context id and entity name)
	 */
	public KpiResultSet(List selectedKPIs, RepositoryHandler repositoryHandler, RuntimeHandler runtimeHandler, ResourceBundle resourceBundle, Formatter formatter) throws DashboardException {
		fRepositoryHandler = repositoryHandler;
		fRuntimeHandler = runtimeHandler;
		fBundle = resourceBundle;
		fFormatter = formatter;
		fMetaData = new KpiMetaData(resourceBundle);

		try {
			for (int i = 0; i < selectedKPIs.size(); i++) {
				KpiInfo kpiInfo = (KpiInfo) selectedKPIs.get(i);
				// A KPI missing from the repository stops construction with a DashboardException
				// instead of being skipped.
				MetricBean metric = fRepositoryHandler.getMetricO(kpiInfo.getId());
				if (metric == null)
					throw new DashboardException(MessageConstants.KPI_NOTFOUND_INREPOS, new Object[] { String.valueOf(kpiInfo.getId()) });
				fKpis.add(new ExKPI(kpiInfo.getId(), metric.getName(), metric.getTypeCode(), kpiInfo.getParentContextId(), kpiInfo.getParentEntityName(), i));
			}
		} catch (ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "KpiResultSet()", MessageConstants.KPI_REPOS_DATABASE_PROBLEM, e);
			throw new DashboardException(MessageConstants.KPI_REPOS_DATABASE_PROBLEM, e);
		}
	}

	/**
	 * Queries the runtime database, one query per monitoring context and entity, and computes the rows.
	 */
	public void query() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "query()", "Method Started");

		// Resets all output, so query() can be called again; the row count equals the number of
		// selected KPIs.
		fOutputRowIndex = -1;
		fInfo.clear();
		fOutputData = new Object[fKpis.size()][3];

		ArrayList remaining = new ArrayList(fKpis);
		while (remaining.size() > 0) {
			ExKPI first = (ExKPI) remaining.get(0);
			ArrayList group = new ArrayList();
			// Scans backwards so that removing an index does not shift entries not yet visited;
			// adding at position 0 keeps the group in selection order. The first entry always
			// matches itself, so each pass removes at least one KPI and the loop ends. For
			// example, A(1,"E"), B(2,"E"), C(1,"E") yields the groups [A, C] and [B].
			for (int i = remaining.size() - 1; i >= 0; i--) {
				ExKPI kpi = (ExKPI) remaining.get(i);
				if (kpi.getParentContextId() == first.getParentContextId() && (first.getParentEntityName() == null ? kpi.getParentEntityName() == null : first.getParentEntityName().equals(kpi.getParentEntityName())))
					group.add(0, remaining.remove(i));
			}
			queryContext((ExKPI[]) group.toArray(new ExKPI[0]));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "query()", "Method Ended");
	}

	/**
	 * Queries the value, lower limit and upper limit of KPIs sharing one context and entity.
	 */
	private void queryContext(ExKPI[] kpis) throws DashboardException {
		String runtimeTableName = null;
		try {
			// Every KPI in the group shares one context and entity, so the first one stands for
			// all of them.
			MonitorContextBean monitorContextBean = fRepositoryHandler.getMonitorContextById(kpis[0].getParentContextId());
			if (monitorContextBean == null)
				throw new DashboardException(MessageConstants.CONTEXT_NOTFOUND_INREPOS, new Object[] { kpis[0].getParentEntityName() });
			runtimeTableName = monitorContextBean.getMCRuntimeTbName();
		} catch (ServicesDatabaseException e) {
			throw new DashboardException(MessageConstants.KPI_REPOS_DATABASE_PROBLEM, e);
		}

		// per KPI: query column (one based) of value, lower limit, upper limit
		int[][] cols = new int[kpis.length][3];
		ArrayList fields = new ArrayList();
		for (int j = 0; j < kpis.length; j++) {
			fields.add(new Field(kpis[j].getType(), kpis[j].getName()));
			// Stores the 1-based query column right after adding the field; 0 means that limit has
			// no column. Example: KPI1 with both limits gets {1,2,3}, and KPI2 with only an upper
			// limit then gets {4,0,5}.
			cols[j][0] = fields.size();
			MetricID[] limits = { kpis[j].getLowerLimit(fRepositoryHandler), kpis[j].getUpperLimit(fRepositoryHandler) };
			for (int k = 0; k < 2; k++) {
				if (limits[k] != null) {
					fields.add(new Field(limits[k].getType(), limits[k].getName()));
					cols[j][k + 1] = fields.size();
				}
			}
		}

		String entityName = kpis[0].getParentEntityName();
		// Doubles single quotes so the entity name stays inside the SQL literal, e.g. O'Brien
		// becomes 'O''Brien'.
		String filter = "MONITOREDENTITYNAME = '" + (entityName == null ? null : entityName.replace("'", "''")) + "'";
		Query query = new Query(runtimeTableName, (Field[]) fields.toArray(new Field[0]), filter);

		try {
			ResultSet rs;
			try {
				rs = fRuntimeHandler.query(query, 0, -1, -1);
			} catch (ContextNotValidException e) {
				throw new DashboardException(MessageConstants.KPI_RESULTSET_INVALID_CTXT, new Object[] { e.getContextName() }, e);
			} catch (MetricNotValidException e) {
				throw new DashboardException(MessageConstants.KPI_RESULTSET_INVALID_KPI, new Object[] { e.getMetricName() }, e);
			} catch (ServicesDatabaseException e) {
				throw new DashboardException(MessageConstants.KPI_RUNTIME_DB_ERROR, e);
			}
			// Only the first row is read. If the query returns no row, every value stays null and
			// compute() shows the not-available label.
			boolean hasRow = rs != null && rs.next();
			for (int j = 0; j < kpis.length; j++) {
				Object[] values = new Object[3];
				for (int k = 0; k < 3; k++) {
					if (hasRow && cols[j][k] > 0)
						values[k] = rs.getObject(cols[j][k]);
				}
				compute(kpis[j], values[0], values[1], values[2]);
			}
		} catch (SQLException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "queryContext()", MessageConstants.KPI_RESULT_SET_UNKNOWN_DB, e);
			throw new DashboardException(MessageConstants.KPI_RESULT_SET_UNKNOWN_DB, e);
		}
	}

	/**
	 * Fills the KPI's row and its status text.
	 */
	private void compute(ExKPI kpi, Object value, Object lower, Object upper) {
		// The row is the KPI's selection index, not its position within the group.
		int row = kpi.getIndex();
		// This oriented name is both the first column and the fInfo key, so getInfo() needs this
		// exact text.
		String name = DashboardUtil.adjustStringOrientation(kpi.getParentEntityName(), kpi.getName());
		fOutputData[row][O_NAME_COL] = name;

		// Without a value, the status column stays null and getDouble() reports it as null.
		if (value == null) {
			fOutputData[row][O_VALUE_COL] = fBundle.getString(ResourceConstants.VIEW_LABEL_NA);
			fInfo.put(name, fBundle.getString(ResourceConstants.VIEW_MESSAGE_NOVALUE));
			return;
		}
		String formatted = fFormatter.formatValue(value, kpi.getType());
		fOutputData[row][O_VALUE_COL] = formatted;

		// A value that is neither a number nor a date is still shown, but it gets no status
		// because it cannot be compared with limits.
		if (!(value instanceof Number || value instanceof java.util.Date)) {
			fInfo.put(name, fBundle.getString(ResourceConstants.VIEW_MESSAGE_INVALIDTYPE));
			return;
		}
		String lowerText = fFormatter.formatValue(lower, kpi.getType());
		String upperText = fFormatter.formatValue(upper, kpi.getType());
		String key;
		int status = 0;
		// The lower limit is checked first. With limits 10 and 20, a value of 5 gives -1, 25 gives
		// 1 and 15 gives 0 with the within-limits text. If both limits are missing, the status is
		// 0.
		if (lower != null && compare(value, lower) < 0) {
			status = -1;
			key = ResourceConstants.VIEW_MESSAGE_VALUEBELOWLIMIT;
		} else if (upper != null && compare(value, upper) > 0) {
			status = 1;
			key = ResourceConstants.VIEW_MESSAGE_VALUEABOVELIMIT;
		} else if (lower != null && upper != null) {
			key = ResourceConstants.VIEW_MESSAGE_VALUEWITHINLIMIT;
		} else if (lower != null) {
			key = ResourceConstants.VIEW_MESSAGE_VALUEABOVELOWER;
		} else if (upper != null) {
			key = ResourceConstants.VIEW_MESSAGE_VALUEBELOWUPPER;
		} else {
			key = ResourceConstants.VIEW_MESSAGE_VALUENOLIMIT;
		}
		// Stored as a Double so getDouble() can read it, while getString() returns "-1", "0" or
		// "1".
		fOutputData[row][O_STATUS_COL] = new Double(status);
		fInfo.put(name, fFormatter.formatMessage(fBundle.getString(key), new Object[] { formatted, lowerText, upperText }));
	}

	private int compare(Object value, Object limit) {
		// The limit is cast to the value's kind; numbers are compared as doubles, so an Integer
		// value and a Long limit compare correctly.
		if (value instanceof Number)
			return Double.compare(((Number) value).doubleValue(), ((Number) limit).doubleValue());
		return ((java.util.Date) value).compareTo((java.util.Date) limit);
	}

	/**
	 * @param kpiName the name shown in the KPI column
	 * @return the status text of that KPI, or null
	 */
	public String getInfo(String kpiName) {
		return (String) fInfo.get(kpiName);
	}

	public ResultSetMetaData getMetaData() throws SQLException {
		return fMetaData;
	}

	public boolean next() throws SQLException {
		// Moves only within the rows built by the last query(); there is no way back.
		if (fOutputRowIndex < fOutputData.length - 1) {
			fOutputRowIndex++;
			return true;
		}
		return false;
	}

	public boolean wasNull() throws SQLException {
		return fLastValueIsNull;
	}

	public String getString(int column) throws SQLException {
		// Columns are 1-based, following JDBC, while the row array is 0-based.
		Object o = fOutputData[fOutputRowIndex][column - 1];
		fLastValueIsNull = (o == null);
		// The status Double is rendered as whole-number text.
		if (o instanceof Double)
			return String.valueOf(((Double) o).intValue());
		return (String) o;
	}

	public double getDouble(int column) throws SQLException {
		Object o = fOutputData[fOutputRowIndex][column - 1];
		// Any non-Double, such as a text column or a missing status, counts as null and returns 0.
		fLastValueIsNull = !(o instanceof Double);
		return fLastValueIsNull ? 0 : ((Double) o).doubleValue();
	}
}

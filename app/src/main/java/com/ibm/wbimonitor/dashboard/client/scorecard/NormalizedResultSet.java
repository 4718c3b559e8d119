/*
 * Builds a read-only, cursor-style result set with one row per KPI of a perspective. Each row
 * holds the KPI name, a status, and optionally the formatted value, the formatted target and a
 * score. The constructor resolves every KPI against the repository and records its row position.
 * query() then repeatedly takes the group of KPIs that share a parent context id and entity name,
 * and runs one runtime query per group. It fills each KPI's row through compute. Callers must run
 * query() before next(), the getters or getScoreColumn(), because the output array does not exist
 * until then.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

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
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Representation of results of execution of a perspective. 
 */
public class NormalizedResultSet extends ConcreteResultSet {
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. (c) Copyright Example Corp. All rights reserved.";

	// logging
	private static Logger logger = Logger.getLogger(NormalizedResultSet.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	
	// show fields
	boolean fShowValue = true;
	boolean fShowTarget = true;
	boolean fShowScore = true;
	
	// fixed columns numbers
	private static final int O_NAME_COL = 0;
	/**
	 * Zero-based index of the status cell, so callers read status through getDouble(2). It holds
	 * -1, 0 or +1, or null when no status was computed.
	 */
	private static final int O_STATUS_COL = 1;
	
	// input
	Perspective fPerspective = null;
	RuntimeHandler fRuntimeHandler = null;
	/**
	 * Used by createList for metric lookups, by extractMetricsModel for context lookups, and by
	 * each ExKPI to resolve its target and margin metrics.
	 */
	RepositoryHandler fRepositoryHandler = null;
	
	// output
	Object[][] fOutputData = null;
	/**
	 * Zero-based cursor row. It stays at -1 until the first next(), so reading a cell before
	 * next() indexes the array at -1.
	 */
	int fOutputRowIndex = -1;
	int fOutputColumnIndex = -1;
	/**
	 * Set only when getDouble or getString actually reads a cell; other column requests leave the
	 * previous value in place.
	 */
	boolean fLastValueIsNull = false;

	// current KPIs
	ExKPI[] fCurrentKpis = null;
	
	// output column indexes (zero based)
	int fTargetCol = -1;
	/**
	 * Zero-based copies of the metadata's one-based column numbers, assigned in query(). They stay
	 * -1 until query() runs.
	 */
	int fValueCol = -1;
	int fScoreCol = -1;
	
	// meta data
	NormalizedMetaData fMetaData = null;
	/**
	 * Turns raw value and target objects into display values for the value and target columns;
	 * getString later casts those cells to String.
	 */
	Formatter fFormatter = null;
	

	/**
	 * Constructor.
	 * 
	 * @param perspective Perspective to be processed
	 */
	public NormalizedResultSet(Perspective perspective, RepositoryHandler repositoryHandler, RuntimeHandler runtimeHandler, ResourceBundle resourceBundle, Formatter formatter) throws DashboardException {
		fRepositoryHandler = repositoryHandler;
		fRuntimeHandler = runtimeHandler;
		
		fMetaData = new NormalizedMetaData(this, resourceBundle);
		// fPerspective becomes a fresh Perspective built from the repository, so the KPI removals
		// done by extractContext act on this copy rather than on the perspective passed in.
		fPerspective = createList(perspective);

		fFormatter = formatter;
	}
	
	
	/**
	 * Return the values of the SCORE column as an array.
	 *
	 * @return Double[] - score values	
	 */
	public Double[] getScoreColumn() {
		// Only meaningful after query(). Rows where compute wrote no score give null entries, for
		// example rows with a missing value, a zero target or a non-numeric type.
		Double[] s = new Double[fOutputData.length];
		int scoreColIndex = getScoreColumnIndex();
		
		for (int i=0; i<fOutputData.length; i++) {
			Double d = (Double)fOutputData[i][scoreColIndex];
			System.err.println("getScoreColumn: score ["+i+"] is: "+d);
			s[i] = d;
		}
		return s;
	}


	/**
	 * Compute the perspective
	 */
	public void query() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "query()", "Method Started");

		// reset
		fOutputRowIndex = -1;
		fOutputColumnIndex = -1;

		// default column count if the meta data cannot provide one
		int fColumnCount = 1;
		// Column layout must be refreshed before the count and the target, value and score
		// positions are read below. Those positions decide which cells compute writes.
		fMetaData.updateColumns();
		
		try {
			fColumnCount = fMetaData.getColumnCount();
		} catch (SQLException e) {
			// ignore
		}
		
		// The metadata reports one-based column numbers; subtracting 1 gives array indexes. For
		// example, a target column 3 becomes index 2.
		fTargetCol = fMetaData.getTargetCol() - 1;
		fValueCol = fMetaData.getValueCol() - 1;
		fScoreCol = fMetaData.getScoreCol() - 1;

		// create the output array
		fOutputData = new Object[getPerspectiveKpisCount()][fColumnCount];
		
		// The output array was sized from the KPI count before this loop, because each
		// extractContext call removes KPIs from the list. The first remaining KPI always matches
		// its own group, so every pass shrinks the list and the loop ends. After query() the list
		// is empty, so a second query() would size the array to zero rows.
		while (getPerspectiveKpisCount() > 0) {
			// look for all KPIs using th same context
			extractContext();

			// extract metrics model and compute KPIs for this current set
			extractMetricsModel();
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "query()", "Method Ended");
	}


	/**
	 * Create a list of KPIs.
	 *
	 * @param perspective Perspective
	 * @throws DashboardException
	 * @return Perspective
	 */
	private Perspective createList(Perspective perspective) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet",
					"createList(Perspective perspective = " + perspective + ")", "Method Started");
			
		// A new Perspective keeps the name and id but holds ExKPI entries built below in place of
		// the input KPI entries.
		Perspective kpiResult = new Perspective(perspective.getName(), perspective.getId());
		// The perspective's KPI collection must be an ArrayList, or this cast throws
		// ClassCastException.
		ArrayList list = (ArrayList)perspective.getKpis();

		// Caches repository metrics by KPI id, so a KPI id that appears several times in the
		// perspective is looked up only once.
		TreeMap metricCache = new TreeMap();
		
		try {
			Iterator i = list.iterator();
			int index = 0;
			while (i.hasNext()) {
				KpiInfo kpiInfo = (KpiInfo)i.next();
				long kpiId = kpiInfo.getId();
				String parentEntityName = kpiInfo.getParentEntityName();
				long parentContextId = kpiInfo.getParentContextId();
				MetricBean metric = null;
				
				Long v = new Long(kpiId);
				if (!metricCache.containsKey(v)) {
					metric = fRepositoryHandler.getMetricO(kpiId);
					metricCache.put(v, metric);
				} else
					metric = (MetricBean)metricCache.get(v);
				
				// A KPI whose metric is absent from the repository aborts the whole construction
				// with an error naming the KPI.
				if (metric == null) {
					String[] params = new String[] { kpiInfo.getName() };
					
					throw new DashboardException("scorecard.metadata.error.kpiNotFoundInRepos", params);
				}
					
			
				// index++ gives each KPI its position in the perspective's order.
				// extractMetricsModel later uses that position as the output row, so rows keep
				// this order even though KPIs are processed by context group.
				ExKPI kpi = new ExKPI(
					kpiId,
					metric.getName(),
					metric.getTypeCode(),
					parentContextId,
					parentEntityName,
					index++);
	
				kpiResult.addKpi(kpi);
			}
		} catch (ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()",
						"scorecard.database.error.reposDBErr", new Object[] { perspective.getName() });
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "createList()", "", e);
			}
		
			// Repository database failures are logged at SEVERE and rethrown wrapped, carrying the
			// perspective name as the message parameter.
			throw new DashboardException("scorecard.database.error.reposDBErr", new Object[] { perspective.getName() }, e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet",
					"createList(Perspective perspective = " + perspective + ")",
					"Method Ended - return value = " + kpiResult);	
			
		return kpiResult;
	}
	

	/**
	 * Compute normalized form KPI result data.
	 *
	 * @param rowIndex int
	 * @param measure Object
	 * @param target Object
	 * @param minusRange Object
	 * @param plusRange Object
	 * @param kpiType int
	 */
	private void compute(int rowIndex, Object measure, Object target, Object minusRange, Object plusRange, int kpiType) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet",
					"compute(int index = " + rowIndex + ", Object kpiValue = "
					+ measure + ", Object kpiTarget = " + target
					+ ", Object targetLower = " + minusRange
					+ ", Object targetUpper = " + plusRange
					+ ", int type = " + kpiType + ")", "Method Started");
		
		// Exit if we have a null or missing value
		if (measure == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "compute() ",
					"Method Ended - null value");
			
			// With no measured value nothing is written, so the row keeps only the name set by
			// extractMetricsModel. Status, value, target and score cells stay null.
			return;
		}
		
		// 1 = string, 2 = boolean: value and target only
		if ((kpiType == 1) || (kpiType == 2)) {
			// Type codes 1 and 2 match the string and boolean cases in getObject. Only value and
			// target are filled, and status and score stay null because there is no ordering to
			// compare.
			if ((measure != null) && isShowValue()) {
				fOutputData[rowIndex][fValueCol] = fFormatter.formatValue(measure, kpiType);
				
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "compute() - Non numeric KPI",
						"fOutputData[index][fValueCol] = " + fOutputData[rowIndex][fValueCol]);
			}
			
			if ((target != null) && isShowTarget()) {
				fOutputData[rowIndex][fTargetCol] = fFormatter.formatValue(target, kpiType);

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "compute() - Non numeric KPI",
						"fOutputData[index][fTargetCol] = " + fOutputData[rowIndex][fTargetCol]);
			}
			
		} else if (kpiType == 9) {
			// date
			if ((measure != null) && isShowValue())
				fOutputData[rowIndex][fValueCol] = fFormatter.formatValue(measure, kpiType);
			
			if ((target != null) && isShowTarget())
				fOutputData[rowIndex][fTargetCol] = fFormatter.formatValue(target, kpiType);
			
			// Status for dates is a plain comparison with the target: -1 before, 0 equal, +1
			// after. Margins are ignored for this type.
			if ((measure != null) && (target != null))
				fOutputData[rowIndex][O_STATUS_COL] = computeDateStatus(rowIndex, measure, target, kpiType);
			
		} else if (kpiType == 10) {
			// time
			if ((measure != null) && isShowValue())
				fOutputData[rowIndex][fValueCol] = fFormatter.formatValue(measure, kpiType);
			
			if ((target != null) && isShowTarget())
				fOutputData[rowIndex][fTargetCol] = fFormatter.formatValue(target, kpiType);
			
			// Time KPIs get the same before, equal or after status against the target, with the
			// margins unused.
			if ((measure != null) && (target != null))
				fOutputData[rowIndex][O_STATUS_COL] = computeTimeStatus(rowIndex, measure, target, kpiType);
			
		} else if ((kpiType == 11) || (kpiType == 17)) {
			// timestamp types
			if ((measure != null) && isShowValue())
				fOutputData[rowIndex][fValueCol] = fFormatter.formatValue(measure, kpiType);
			
			if ((target != null) && isShowTarget())
				fOutputData[rowIndex][fTargetCol] = fFormatter.formatValue(target, kpiType);
			
			// Codes 11 and 17 both arrive as Timestamp from getObject, so they share the timestamp
			// comparison.
			if ((measure != null) && (target != null))
				fOutputData[rowIndex][O_STATUS_COL] = computeDateTimeStatus(rowIndex, measure, target, kpiType);
			
		} else {
			// all the numeric data types
			// Convert to double
			double numericValue = 0;
			double numericTarget = 0;
			double numericMinus = 0;
			double numericPlus = 0;
			double numericLowerBound = 0;
			double numericUpperBound = 0;
	
			// Every remaining type code is treated as numeric. The measure must be a Number here;
			// getObject returns Byte, Short, Integer, Long, Float or Double for codes 3 to 8 and
			// 12.
			numericValue = ((Number) measure).doubleValue();
			if ((target != null) && (target instanceof Number))
				numericTarget = ((Number) target).doubleValue();
	
			if ((minusRange != null) && (minusRange instanceof Number))
				numericMinus = ((Number) minusRange).doubleValue();
	
			if ((plusRange != null) && (plusRange instanceof Number))
				numericPlus = ((Number) plusRange).doubleValue();
	
			if ((target != null) && (minusRange != null))
				numericLowerBound = numericTarget - numericTarget*numericMinus;
	
			if ((target != null) && (plusRange != null))
				numericUpperBound = numericTarget + numericTarget*numericPlus;
	
			// The status uses the margins as percentages in calculateStatus, independent of the
			// locals computed above.
			fOutputData[rowIndex][O_STATUS_COL] = this.calculateStatus(measure, target, minusRange, plusRange);
			
			// Format values
			if ((measure != null) && isShowValue()) {
				fOutputData[rowIndex][fValueCol] = fFormatter.formatValue(measure, kpiType);
				
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "compute()",
						"fOutputData[index][fValueCol] = " + fOutputData[rowIndex][fValueCol]);
			}
			
			if ((target != null) && isShowTarget()) {
				fOutputData[rowIndex][fTargetCol] = fFormatter.formatValue(target, kpiType);
				
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "compute()",
							"fOutputData[index][fTargetCol] = " + fOutputData[rowIndex][fTargetCol]);
			}
	
			// Calculate score
			if (isShowScore()) {
				// The score is the ratio of value to target. For example, a value of 150 against a
				// target of 200 stores 0.75. A zero or missing target leaves the score cell null,
				// which avoids dividing by zero.
				if ((measure != null) && (target != null) && (numericTarget != 0)) {
					fOutputData[rowIndex][fScoreCol] = new Double(numericValue / numericTarget);
					
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "compute()",
							"fOutputData[index][fScoreCol] = " + fOutputData[rowIndex][fScoreCol]);
				}
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "compute()", "Method Ended");
	}


	/**
	 * Compute the status of th given KPI.
	 *
	 * @param index int
	 * @param measure Object
	 * @param target Object
	 * @param kpiType int
	 * @return Object zero means on or between, -1/+1 means below/above respectively
	 */
	private Double computeDateTimeStatus(int index, Object measure, Object target, int kpiType) {
		// Both arguments must be java.sql.Timestamp, or the casts throw ClassCastException. A null
		// on either side returns null.
		Double ret = null;

		if ((measure != null) && (target != null)) {
			if (((Timestamp) measure).compareTo((Timestamp) target) < 0)
				ret = new Double(-1);
			else if (((Timestamp) measure).compareTo((Timestamp) target) == 0)
				ret = new Double(0);
			else
				ret = new Double(1);
		}

		return ret;
	}


	/**
	 * Compute the status of th given KPI.
	 *
	 * @param index int
	 * @param measure Object
	 * @param target Object
	 * @param kpiType int
	 * @return Object zero means on or between, -1/+1 means below/above respectively
	 */
	private Double computeDateStatus(int index, Object measure, Object target, int kpiType) {
		Double ret = null;

		// Both arguments must be java.sql.Date. compute calls this only when both are non-null,
		// because there is no null check here.
		if (((java.sql.Date) measure).compareTo((java.sql.Date) target) < 0)
			ret = new Double(-1);
		else if (((java.sql.Date) measure).compareTo((java.sql.Date) target) == 0)
			ret = new Double(0);
		else
			ret = new Double(1);

		return ret;
	}


	/**
	 * Compute the status of th given KPI.
	 *
	 * @param index int
	 * @param measure Object
	 * @param target Object
	 * @param kpiType int
	 * @return Object zero means on or between, -1/+1 means below/above respectively
	 */
	private Double computeTimeStatus(int index, Object measure, Object target, int kpiType) {
		Double ret = null;

		// Both arguments must be java.sql.Time. As with dates, compute guards against nulls before
		// calling.
		if (((java.sql.Time) measure).compareTo((java.sql.Time) target) < 0)
			ret = new Double(-1);
		else if (((java.sql.Time) measure).compareTo((java.sql.Time) target) == 0)
			ret = new Double(0);
		else
			ret = new Double(1);

		return ret;
	}


	/**
	 * Compute the status of a numeric KPI against its target and percentage margins.
	 *
	 * @return Double zero means on or between, -1/+1 means below/above respectively
	 */
	private Double calculateStatus(Object measure, Object target,
			Object minorRange, Object majorRange) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet",
					"calculateStatus(Object kpiValue = " + measure + ", Object kpiTarget = "
					+ target + ", Object targetLower = " + minorRange + ", Object targetUpper = "
					+ majorRange + ")", "Method Started");

		// Convert to double
		double numericValue = ((Number) measure).doubleValue();
		// A target that is present but not a Number is treated as 0, and so are the bounds derived
		// from it.
		double numericTarget = 0;
		double numericLowerBound = 0;
		double numericUpperBound = 0;
	
		numericValue = ((Number) measure).doubleValue();
		if ((target != null) && (target instanceof Number))
			numericTarget = ((Number) target).doubleValue();

		// margins are percentages of the target
		if ((minorRange != null) && (minorRange instanceof Number))
			numericLowerBound = numericTarget - numericTarget * (((Number) minorRange).doubleValue() / 100.0);
			
		if ((majorRange != null) && (majorRange instanceof Number))
			numericUpperBound = numericTarget + numericTarget * (((Number) majorRange).doubleValue() / 100.0);
		
		Double ret = null;
		
		// Without a target there is nothing to compare against, so the status stays null.
		if ((measure != null) && (target != null)) {
			double minimum_border = 0;
			double maksimum_border = 0;
			
			// Each border falls back to the target itself when its margin is absent, or when the
			// computed bound lands on the wrong side of the target. For example, a target of -100
			// with a 10% lower margin gives a lower bound of -90, which is above the target, so
			// the lower border becomes -100.
			if ((minorRange != null) && (numericTarget >= numericLowerBound))
				minimum_border = numericLowerBound;
			else
				minimum_border = numericTarget;
			
			if ((majorRange != null) && (numericTarget <= numericUpperBound))
				maksimum_border = numericUpperBound;
			else
				maksimum_border = numericTarget;
	
			// Example: target 200, lower margin 10 and upper margin 5 give borders 180 and 210. A
			// value of 175 gives -1, 190 gives 0 and 215 gives +1. With no margins, only exactly
			// 200 gives 0.
			if (numericValue < minimum_border)
				ret = new Double(-1);
			else if (((numericValue >= minimum_border) && (numericValue <= maksimum_border))) 
				ret = new Double(0);
			else
				ret = new Double(1);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "calculateStatus()", "Method Ended - return value = " + ret);

		return ret;
	}


	/**
	 * Retrieve meta data for the result set.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		return fMetaData;
	}


	/**
	 * Retrieve the named field.
	 *
	 * @param column int column, starting at 1
	 * @return double Object typed field
	 */
	public double getDouble(int column) throws SQLException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "getDouble(int column = " + column + ")",
					"Method Started");

		// JDBC-style column numbers are one-based; convert to the array index.
		int col = column - 1;

		// The status cell is always readable as a double. A null status sets wasNull and falls
		// through to return 0.
		if (col == O_STATUS_COL)	// status is a double column
		{
			fLastValueIsNull = (fOutputData[fOutputRowIndex][col] == null);
			if (!fLastValueIsNull)
			{
				double d = ((Double)fOutputData[fOutputRowIndex][col]).doubleValue();
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "getDouble(int column = " + column + ")",
						"Method Ended - return value = " + d);
				
				return d;
			}
		}
		else if (col == fScoreCol) // score is also a double column if enabled
		{
			// The score cell is read only when scores are shown. Otherwise the method falls
			// through to return 0 without touching wasNull.
			if (isShowScore()) {
				fLastValueIsNull = (fOutputData[fOutputRowIndex][col] == null);
				if (!fLastValueIsNull)
				{
					double d = ((Double)fOutputData[fOutputRowIndex][col]).doubleValue();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "getDouble(int column = " + column + ")",
							"Method Ended - return value = " + d);
					
					return d;
				}
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "getDouble(int column = " + column + ")",
					"Method Ended - return value = " + 0.0);

		// Any column that is not the status or a shown score column, or any null cell, yields 0.
		// Callers must check wasNull() to tell a null cell from a real zero.
		return 0;
	}


	/**
	 * Retrieve the named field.
	 *
	 * @param column int column, start at 1
	 * @return Object typed field
	 */
	public String getString(int column) throws SQLException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "getString(int column = " + column + ")",
					"Method Started");

		int col = column - 1;

		// The name column is always readable. The value and target columns are readable only while
		// their show flag is on.
		if (col == O_NAME_COL || 				// name is a string column always enabled
			(col ==fValueCol && isShowValue()) ||
			(col ==fTargetCol && isShowTarget())
			)
		{
			fLastValueIsNull = (fOutputData[fOutputRowIndex][col] == null);
			// The cell holds whatever the Formatter returned, or the name string, and must be a
			// String or null for this cast to succeed.
			String s = (String)fOutputData[fOutputRowIndex][col];
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "getString(int column = " + column + ")",
					"Method Ended - return value = " + s);
			
			return s;
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "getString(int column = " + column + ")",
					"Method Ended - return value = " + null);

		// Hidden columns and the status and score columns return null here, without updating the
		// wasNull flag.
		return null;
	}


	/**
	 * Change the cursor to the next row, and retrieve the next row in the result set.
	 *
	 * @return boolean true indicating the next row exists, false indicating the end of the set
	 */
	public boolean next() throws SQLException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "next()",
					"Method Started");

		// The cursor starts at -1. With three rows, next() moves it to 0, 1 and 2 and returns true
		// each time, then returns false and leaves it at 2.
		if (fOutputRowIndex < (fOutputData.length - 1)) {
			fOutputRowIndex++;

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "next()",
						"Method Ended - return value = true");

			return true;
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "next()",
					"Method Ended - return value = false");

		return false;
	}


	/**
	 * @return boolean true if the last accessed data value was null
	 */
	public boolean wasNull() throws SQLException {
		// Reflects only the most recent cell that getDouble or getString actually inspected.
		return fLastValueIsNull;
	}


	/**
	 * @return int Number of KPIs, across all contexts
	 */
	private int getPerspectiveKpisCount() {
		// This count drops as extractContext removes groups, so the value depends on when it is
		// called.
		return fPerspective.getKpis().size();
	}


	/**
	 * Retrieve the ID of this KPI
	 *
	 * @param int index
	 * @return long kpi ID
	 */
	private long getPerspectiveKpiID(final int index) {
		return ((KpiInfo)fPerspective.getKpis().get(index)).getId();
	}


	/**
	 * Retrieve the entity name of this KPI
	 *
	 * @param int index
	 * @return String entity name
	 */
	private String getPerspectiveKpiEntityName(int index) {
		return ((KpiInfo)fPerspective.getKpis().get(index)).getParentEntityName();
	}


	/**
	 * Retrieve the ID of this context of this KPI
	 *
	 * @param int index
	 * @return long Context ID
	 */
	private long getPerspectiveKpiCtxtID(int index) {
		return ((KpiInfo)fPerspective.getKpis().get(index)).getParentContextId();
	}


	/**
	 * Retrieve KPI.
	 *
	 * @param int index
	 * @return KpiInfo
	 */
	private KpiInfo getPerspectiveKpi(int index) {
		return ((KpiInfo)fPerspective.getKpis().get(index));
	}


	/**
	 * Check all KPIs compare the context ID and entity name. If it is the same context they will
	 * be part of the current set.
	 *
	 * To be called until there are no mre sets.
	 */
	private void extractContext() {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractContext()", "Method Started");
			
		ArrayList kpiResult = new ArrayList();

		// An empty or missing list yields an empty current group, and extractMetricsModel then
		// returns without querying.
		if ((fPerspective != null) && (fPerspective.getKpis().size() != 0)) {
			long firstConceptId = getPerspectiveKpiCtxtID(0);
			String firstEntityId = getPerspectiveKpiEntityName(0);
	
			// The group is defined by the first remaining KPI's context id and entity name.
			// Matching KPIs are collected in list order.
			for (int i=0; i<getPerspectiveKpisCount(); i++) {
				if ((firstConceptId == getPerspectiveKpiCtxtID(i)) && 
					(firstEntityId.equals(getPerspectiveKpiEntityName(i))))
				{
					kpiResult.add(getPerspectiveKpi(i));
				}
			}
	
			// Removal runs backwards so that deleting an entry does not shift the positions still
			// to be visited. For example, [A, B, A] removes index 2 and then index 0, leaving [B].
			for (int j=getPerspectiveKpisCount()-1; j>=0; j--) {
				if ((firstConceptId == getPerspectiveKpiCtxtID(j)) && 
					(firstEntityId.equals(getPerspectiveKpiEntityName(j))))
				{
					fPerspective.getKpis().remove(j);
				}
			}
		}

		// Set the current KPI set
		fCurrentKpis = (ExKPI[])kpiResult.toArray(new ExKPI[0]);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractContext()", "Method Ended - kpiResult = "
					+ kpiResult);
	}


	/**
	 * Collect all of the required Monitor Model identifiers to run a series of KPIs within the same
	 * monitor context, query them and compute the output rows.
	 *
	 */
	private void extractMetricsModel() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()",
					"Method Started");
		
		// create a list of KPIs
		Integer[][] kpiArry = null;
		// per KPI: query column of value, target, below margin, above margin
		Integer[][] kpiColIndex = new Integer[fCurrentKpis.length][4];
		ArrayList list = new ArrayList();

		// SQL fields / query parameters
		int index = 1;
		long ctxtId = 0;
		String mnitoredEntityName = null;
		String runtimeTableName = null;

		// get table name from repository
		if (fCurrentKpis.length > 0) {
			try {
				// All KPIs in the group share a context id, so the first one's context gives the
				// runtime table for the whole group.
				MonitorContextBean monitorContextBean = fRepositoryHandler.getMonitorContextById(fCurrentKpis[0].getParentContextId());
		
				if (monitorContextBean == null) {
					String[] params = new String[] { fCurrentKpis[0].getParentContextName() };
					
					throw new DashboardException("scorecard.metadata.error.contextNotFoundInRepos", params);
				}
				
				
				// The runtime table name becomes the source of the query built below.
				runtimeTableName = monitorContextBean.getMCRuntimeTbName();
		
			} catch (ServicesDatabaseException e) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()",
							"scorecard.database.error.reposDBErr", new Object[] { fPerspective.getName() });
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()", "", e);
				}
			
				throw new DashboardException("scorecard.database.error.reposDBErr", new Object[] { fPerspective.getName() }, e);
			}
		}

		// Builds one flat field list for the query. Each KPI adds its own metric, then its target,
		// lower margin and upper margin metrics when present. kpiColIndex records the one-based
		// query column of each, and absent entries stay null.
		for (int j = 0; j < fCurrentKpis.length; j++) 
		{
			ExKPI kpi = fCurrentKpis[j];
			mnitoredEntityName = fCurrentKpis[j].getParentEntityName();

			// execution parameters
			kpiColIndex[j][0] = new Integer(index++);
			list.add(new Field(kpi.getType(), kpi.getName()));
			
			// Targets and status
			MetricID tmp = kpi.getTarget(fRepositoryHandler);;
			
			if (tmp != null) 
			{
				kpiColIndex[j][1] = new Integer(index++);
				list.add(new Field(tmp.getType(), tmp.getName()));
			}
			
			tmp = kpi.getBelowTargetMargin(fRepositoryHandler);
			
			if (tmp != null) 
			{
				kpiColIndex[j][2] = new Integer(index++);
				list.add(new Field(tmp.getType(), tmp.getName()));
			}
			
			tmp = kpi.getAboveTargetMargin(fRepositoryHandler);
			
			if (tmp != null) 
			{
				kpiColIndex[j][3] = new Integer(index++);
				list.add(new Field(tmp.getType(), tmp.getName()));
			}
		}
		
		// The entity name is shared by the whole group. Single quotes are doubled so the name
		// stays inside the SQL string literal; for example, a'b becomes 'a''b'.
		String filter = "MONITOREDENTITYNAME = '" + (mnitoredEntityName == null ? null : mnitoredEntityName.replace("'", "''")) + "'";

		// An empty field list only happens when the group itself is empty, and in that case no
		// query is issued.
		if (list.size() == 0) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()",
					"Method Ended");
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()",
					"Method Ended");
			
			return;
		} else {
			Query query = new Query(runtimeTableName,
					(Field[])list.toArray(new Field[0]),
					filter);

			try {
				ResultSet qResultSet = null;
				
				// Execute perspective query
				try {
					// Runtime failures are mapped to DashboardException with message keys, after
					// being logged at SEVERE.
					qResultSet = fRuntimeHandler.query(query, 0, -1, -1);
				} catch (ContextNotValidException e) {
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "extractMetricsModel()",
								"scorecard.metadata.error.invalidKpi", new Object[] { e.getContextName() });
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "extractMetricsModel()", "", e);
					}
		
					throw new DashboardException("scorecard.metadata.error.invalidKpi", new Object[] { e.getContextName() }, e);
				} catch (MetricNotValidException e) {
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "extractMetricsModel()",
								"scorecard.metadata.error.invalidCtxt", new Object[] { e.getMetricName() });
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "extractMetricsModel()", "", e);
					}
		
					throw new DashboardException("scorecard.metadata.error.invalidCtxt", new Object[] { e.getMetricName() }, e);
				} catch (ServicesDatabaseException e) {
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()", 
								"scorecard.database.error.runDBErr", new Object[] { fPerspective.getName() });
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()", "", e);
					}

					throw new DashboardException("scorecard.database.error.runDBErr", new Object[] { fPerspective.getName() }, e);
				}

				// A missing result set is treated as a database access failure rather than as an
				// empty result.
				if (qResultSet == null) {
					DashboardException e = new DashboardException("scorecard.database.error.DBAccess", new Object[] { fPerspective.getName() });
					
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()", 
								"scorecard.database.error.DBAccess", new Object[] { fPerspective.getName() });
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()", "", e);
					}

					throw e;
				}

				// Retrieve KPI execution results
				boolean hasRow = qResultSet.next();

				// Only the first row of the query is used. When the query returns no row, every
				// KPI gets a null measure, and compute writes only the name.
				for (int j = 0; j < kpiColIndex.length; j++) {
					Object measure, target, targetMinRange, targetMaxRange;
					measure = target = targetMinRange = targetMaxRange = null;
					
					// Extract KPI values.
					if (hasRow && kpiColIndex[j][0] != null)
						measure = getObject(qResultSet, ((Field)list.get(kpiColIndex[j][0].intValue() - 1)).getType(), kpiColIndex[j][0].intValue());

					// Each read looks up the Field at position minus one, so the JDBC getter
					// chosen by getObject matches that metric's type code.
					if (hasRow && kpiColIndex[j][1] != null)
						target = getObject(qResultSet, ((Field)list.get(kpiColIndex[j][1].intValue() - 1)).getType(), kpiColIndex[j][1].intValue());

					if (hasRow && kpiColIndex[j][2] != null)
						targetMinRange = getObject(qResultSet, ((Field)list.get(kpiColIndex[j][2].intValue() - 1)).getType(), kpiColIndex[j][2].intValue());

					if (hasRow && kpiColIndex[j][3] != null)
						targetMaxRange = getObject(qResultSet, ((Field)list.get(kpiColIndex[j][3].intValue() - 1)).getType(), kpiColIndex[j][3].intValue());
					
					ExKPI kpi = fCurrentKpis[j];
					// The row comes from the KPI's position in the perspective, not from j, so
					// output order follows the original KPI order.
					index = kpi.getIndex();
					// The name cell is written for every KPI in the group, even when compute later
					// finds no value.
					fOutputData[index][O_NAME_COL] = DashboardUtil.adjustStringOrientation(kpi.getParentEntityName(), kpi.getName());
					compute(index, measure, target, targetMinRange, targetMaxRange, kpi.getType());
				}
			} catch (SQLException e) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()", 
							"scorecard.database.error.DBAccess", new Object[] { fPerspective.getName() });
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()", 
							"scorecard.database.error.DBAccess", e);
				}

				// Any SQLException raised while reading the results is logged and rethrown wrapped
				// under the database access key.
				throw new DashboardException("scorecard.database.error.DBAccess", new Object[] { fPerspective.getName() }, e);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.NormalizedResultSet", "extractMetricsModel()", "Method Ended");
	}


	/**
	 * Retrieve an object from a given result set row.
	 */
	private Object getObject(ResultSet rs, int type, int column) throws SQLException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "getObject(ResultSet rs = " + rs + ", int type = " + type
					+ ", int column = " + column + ")", "Method Started");

		// Run through the allowable datatype values
		Object ret = null;
		// The type codes here must match those compute branches on: 1 and 2 are non-numeric, 9,
		// 10, 11 and 17 are temporal, and the rest are numeric.
		switch (type) {
			case 1 :
				ret = rs.getString(column);
				break;
			case 2 :
				// JDBC primitive getters return false or 0 for SQL NULL, so for these codes a
				// database null arrives as a non-null 0 or false. compute then treats that as a
				// real value.
				ret = new Boolean(rs.getBoolean(column));
				break;
			case 3 :
				ret = new Byte(rs.getByte(column));
				break;
			case 4 :
				ret = new Short(rs.getShort(column));
				break;
			case 5 :
				ret = new Integer(rs.getInt(column));
				break;
			case 6 :
				ret = new Long(rs.getLong(column));
				break;
			case 7 :
				ret = new Float(rs.getFloat(column));
				break;
			case 8 :
				ret = new Double(rs.getDouble(column));
				break;
			case 9 :
				// Object getters return null for SQL NULL, so a missing date, time or timestamp
				// reaches compute as null and skips that row's cells.
				ret = rs.getDate(column);
				break;
			case 10 :
				ret = rs.getTime(column);
				break;
			case 11 :
				ret = rs.getTimestamp(column);
				break;
			case 12 :
				ret = new Long(rs.getLong(column));
				break;
			case 17 :
				ret = rs.getTimestamp(column);
				break;
			// An unknown type code yields null, which compute treats as a missing value.
			default :
				ret = null;
				break;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiResultSet", "getObject(ResultSet rs = " + rs + ", int type = " + type
					+ ", int column = " + column + ")", "Method Ended - return value = " + ret);

		return ret;
	}


	/**
	 * The show flags are read both by compute while query() fills the rows and by the getters at
	 * read time. Changing a flag after query() hides a column but does not fill cells that were
	 * skipped.
	 */
	public boolean isShowScore() {
		return fShowScore;
	}


	public boolean isShowTarget() {
		return fShowTarget;
	}


	public boolean isShowValue() {
		return fShowValue;
	}


	/**
	 * Setters should be called before query() for the cells to be computed and formatted.
	 */
	public void setShowScore(boolean newValue) {
		this.fShowScore = newValue;
	}


	public void setShowTarget(boolean newValue) {
		this.fShowTarget = newValue;
	}


	public void setShowValue(boolean newValue) {
		this.fShowValue = newValue;
	}

	/**
	 * Derived from the metadata on each call and converted to zero-based, so it follows the
	 * current column layout rather than the value cached by query().
	 */
	public int getScoreColumnIndex() {
		return fMetaData.getScoreCol() - 1;
	}
	
}

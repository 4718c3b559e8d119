/*
 * Reads and writes KPI metadata (KPIs, their dimension attributes, ranges and contexts) in the
 * META_KPI, META_KPI_DIMENSION, META_KPI_RANGE and META_KPI_CONTEXT tables of the schema held in
 * the inherited schema field. Each method that runs SQL gets a connection from getConnection,
 * builds one statement, runs it and passes the connection to closeConnection in a finally block,
 * so no connection state carries over between calls. Lookups that take no version find the latest
 * one with a max(MODEL_VERSION) subquery, while the ...ByVersion methods match an exact version.
 * Single-row lookups return null when nothing matches, and listings return arrays that are empty
 * in that case.
 */
package com.ibm.wbimonitor.repository.kpi;

import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.repository.RepositoryAccess;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * Implements the KpiAccessImpl operations with SQL built in each method; schema, logger,
 * getConnection, closeConnection and escapeSqlString come from the superclass. Values placed
 * inside quoted SQL literals are passed through escapeSqlString first.
 */
public class KpiAccessDB2Impl extends KpiAccessImpl {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Constructor that only takes connection.
	 * 
	 * @param c
	 * @throws SQLException
	 */
	public KpiAccessDB2Impl(Connection c) throws SQLException {
		super(c);
	}
	
	public KpiAccessDB2Impl(DataSource ds) throws SQLException{
		super(ds);
	}

	/**
	 * Constructor that takes a connection and schema name.
	 * 
	 * @param c
	 * @param defaultSchema
	 *            name of schema associated with this connection
	 * @throws SQLException
	 */
	public KpiAccessDB2Impl(Connection c, String defaultSchema)
			throws SQLException {
		super(c, defaultSchema);
	}
	
	public KpiAccessDB2Impl(DataSource ds, String defaultSchema) throws SQLException {
		super(ds, defaultSchema);
	}

	/**
	 * Returns the KPI row with the highest MODEL_VERSION for kpiId, or null when no row exists.
	 * The id appears twice in the SQL, once in the outer match and once in the max subquery. If
	 * several rows shared that id and version, only the first one returned is read.
	 */
	public KpiBean getKPIBeanById(String kpiId) throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "select MODEL_ID, MODEL_VERSION, KPI_CONTEXT_ID, NAME, KPI_TYPE, DESCRIPTION, "
					+ "DATA_TYPE, TARGET, RANGE_TYPE, MDXQUERY, CUBE_NAME, AGGREGATED_MEASURE, TIME_DIMENSION, "
					+ "TIME_PERIOD_METHOD, REPEATING_PERIOD_TYPE, NUM_ROLLING_DAYS, USE_CURRENT_PERIOD, FIXED_START_DATE, "
					+ "FIXED_END_DATE from " + this.schema + ".META_KPI where " + "KPI_ID='" + escapeSqlString(kpiId)
					+ "'" + " and MODEL_VERSION = (select max(MODEL_VERSION) from " + this.schema
					+ ".META_KPI where KPI_ID='" + escapeSqlString(kpiId) + "')";
			// The FINEST guard stops the log message string from being built when that level is
			// off.
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(), "getKPIBeanById(String kpiId=" + kpiId + ")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
			boolean next = r.next();
			if (!next)
				return null;
			
			// getDouble returns 0 for SQL NULL, so a BigDecimal of 0.0 is built first and then
			// replaced by null. wasNull reports on the column read just before it, so each check
			// must stay directly after its own getter. Going through the string form keeps the
			// digits that Double.toString prints: 0.1 becomes BigDecimal 0.1, not the long binary
			// expansion that new BigDecimal(double) would give.
			BigDecimal target  = new BigDecimal( r.getDouble("TARGET") + "");
			if(r.wasNull())
				target=null;
			// Same pattern for the integer column: a NULL reads as 0, BigInteger 0 is built, and
			// wasNull then swaps it for null.
			BigInteger numRollingDays = new BigInteger(r.getInt("NUM_ROLLING_DAYS")+"");
			if(r.wasNull())
				numRollingDays = null;
			// The flag column is read as a byte and boxed through its string form; a NULL yields
			// null rather than 0.
			Byte useCurrentPeriod = new Byte(r.getByte("USE_CURRENT_PERIOD")+"");
			if(r.wasNull())
				useCurrentPeriod=null;
			
			// Arguments follow the KpiBean constructor order. kpiId comes from the argument, not
			// the row. target, numRollingDays and useCurrentPeriod are the null-aware values
			// computed above.
			KpiBean returnedKpi = new KpiBean(kpiId, r.getString("MODEL_ID"), r.getLong("MODEL_VERSION"),
					r.getString("KPI_CONTEXT_ID"), r.getString("NAME"), r.getString("KPI_TYPE"),
					r.getString("DESCRIPTION"), r.getString("DATA_TYPE"),
					target, 
					r.getString("RANGE_TYPE"), r
							.getString("MDXQUERY"), r.getString("CUBE_NAME"),
							r.getString("AGGREGATED_MEASURE"), r
									.getString("TIME_DIMENSION"), r
									.getString("TIME_PERIOD_METHOD"), r
									.getString("REPEATING_PERIOD_TYPE"),
					numRollingDays,
					useCurrentPeriod,
					r.getDate("FIXED_START_DATE"), r
							.getDate("FIXED_END_DATE"));
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(), "getKPIBeanById(String kpiId=" + kpiId + ")",
						"returning=" + returnedKpi.toString());
			}
			stmt.close();
			return returnedKpi;
		}finally{
			// Runs on every exit, including the early null return and any SQLException, so the
			// connection is handed back in all cases.
			closeConnection(c);
		}
	}

	/**
	 * Reads TARGET for an exact KPI id and version, unlike getKPIBeanById, which takes the latest.
	 * Returns null both when no row matches and when TARGET is NULL, so the result alone does not
	 * tell these cases apart.
	 */
	public BigDecimal getKpiTargetByIdAndVersion(String kpiId, long version)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "select TARGET from " + this.schema
					+ ".META_KPI where " + "KPI_ID='" + escapeSqlString(kpiId)
					+ "' AND MODEL_VERSION=" + version;
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiTargetByIdAndVersion(String kpiId="+kpiId+", long version="+version+")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			Double d = null;
			boolean next = r.next();
			if (!next)
				return null;
	
			// A NULL column still reads as 0.0 here, so wasNull below decides the result. For
			// example, a stored 12.5 becomes the string "12.5" and then BigDecimal 12.5.
			Double temp = r.getDouble("TARGET");
			BigDecimal target = null;
			if(r.wasNull())
				target = null;
			else
				target = new BigDecimal(""+temp);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiTargetByIdAndVersion(String kpiId="+kpiId+", long version="+version+")",
						"returning=" + target);
			}
			stmt.close();
			return target;
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Fixes KPI_TYPE to MODELED; getAllRuntimeKpiIDs does the same with RUNTIME.
	 */
	public KpiID[] getAllModeledKpiIDs() throws SQLException {
		return getAllKpiIDsByKpiType("MODELED");
	}

	public KpiID[] getAllRuntimeKpiIDs() throws SQLException {
		return getAllKpiIDsByKpiType("RUNTIME");
	}
	
	/**
	 * Lists KPIs of the given type that belong to the newest version of each monitor model,
	 * ordered by MODEL_ID then NAME.
	 */
	public KpiID[] getAllKpiIDsByKpiType(String kpiType) throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			// The query joins META_KPI to META_CUBE and to a derived table, LATEST_MODELS, that
			// holds the highest MODEL_VERSION for each MODEL_ID in META_MONITOR_MODEL. A KPI is
			// kept only if its cube matches on name, model and version and that version is the
			// model's latest. For example, with versions 1 and 2 of model M, only KPIs stored
			// under version 2 are listed.
			ArrayList<KpiID> returnKpis = new ArrayList<KpiID>();

			// get id and name of all of the kpis
			String s = "select KPI.KPI_ID, KPI.MODEL_ID, "
					+ "KPI.MODEL_VERSION, KPI.KPI_CONTEXT_ID, KPI.NAME, "
					+ "KPI.KPI_TYPE, KPI.DESCRIPTION"
					+ " from "
					+ this.schema
					+ ".META_KPI KPI, "
					+ this.schema
					+ ".META_CUBE CUBE, "
					+ "(select MODEL_ID LATEST_MODEL_ID, max(MODEL_VERSION) LATEST_MODEL_VERSION from "
					+ this.schema
					+ ".META_MONITOR_MODEL "
					+ " group by MODEL_ID) LATEST_MODELS "
					+ "where LATEST_MODELS.LATEST_MODEL_ID=CUBE.MODEL_ID and LATEST_MODELS.LATEST_MODEL_VERSION=CUBE.MODEL_VERSION and "
					+ "CUBE.CUBE_NAME = KPI.CUBE_NAME AND CUBE.MODEL_VERSION=KPI.MODEL_VERSION AND CUBE.MODEL_ID=KPI.MODEL_ID "
					+ "and KPI.KPI_TYPE = '"
					+ escapeSqlString(kpiType)
					+ "' order by KPI.MODEL_ID, KPI.NAME";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(), "getAllKpiIDsByKpiType(String kpiType="+kpiType+")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			// Each row becomes one KpiID in result order, so the array keeps the ORDER BY
			// sequence.
			while (r.next()) {
				KpiID kpiId = new KpiID(r.getString("KPI_ID"),
						r.getString("MODEL_ID"), r.getLong("MODEL_VERSION"), r
								.getString("KPI_CONTEXT_ID"), r.getString("NAME"),
						r.getString("KPI_TYPE"), r.getString("DESCRIPTION"));
	
				returnKpis.add(kpiId);
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(), "getAllKpiIDsByKpiType(String kpiType="+kpiType+")",
						"returning array of size =" + returnKpis.size());
			}
	
			// toArray fills and returns the exactly sized array; with no rows the result is a
			// zero-length array, never null.
			KpiID[] returnedKpiBeans = returnKpis.toArray(new KpiID[returnKpis
					.size()]);
			stmt.close();
			return returnedKpiBeans;
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Cube-scoped shortcuts that fix KPI_TYPE to MODELED or RUNTIME.
	 */
	public KpiID[] getModeledKpiIDsByCubeName(String cubeName) throws SQLException {
		return getAllKpiIDsByCubeNameAndKpiType(cubeName, "MODELED");
	}

	public KpiID[] getRuntimeKpiIDsByCubeName(String cubeName) throws SQLException {
		return getAllKpiIDsByCubeNameAndKpiType(cubeName, "RUNTIME");
	}

	/**
	 * Here the version is the highest MODEL_VERSION among all META_CUBE rows named cubeName,
	 * whichever model they belong to. KPIs must have that version, the given type and that cube
	 * name. For example, if cube C exists at version 3 in one model and version 5 in another, only
	 * KPIs on C stored with version 5 are returned. cubeName is placed in the SQL twice.
	 */
	public KpiID[] getAllKpiIDsByCubeNameAndKpiType(String cubeName, String kpiType)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			ArrayList<KpiID> returnKpis = new ArrayList<KpiID>();
	
			// get id and name of all of the kpis
			String s = "select KPI.KPI_ID, KPI.MODEL_ID, "
					+ "KPI.MODEL_VERSION, KPI.KPI_CONTEXT_ID, KPI.NAME, "
					+ "KPI.KPI_TYPE, KPI.DESCRIPTION" + " from " + this.schema
					+ ".META_KPI KPI " + "where KPI.MODEL_VERSION = "
					+ "(select max(MODEL_VERSION) from " + this.schema
					+ ".META_CUBE CUBE WHERE CUBE.CUBE_NAME='"
					+ escapeSqlString(cubeName)
					+ "') "
					+ "and KPI.KPI_TYPE = '"
					+ escapeSqlString(kpiType)
					+ "' and KPI.CUBE_NAME = '"
					+ escapeSqlString(cubeName)
					+ "' order by KPI.MODEL_ID, KPI.NAME";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getAllKpiIDsByCubeNameAndKpiType(String cubeName="+cubeName+", String kpiType="+kpiType+")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			while (r.next()) {
				KpiID kpiId = new KpiID(r.getString("KPI_ID"), r
						.getString("MODEL_ID"), r.getLong("MODEL_VERSION"), r
						.getString("KPI_CONTEXT_ID"), r.getString("NAME"), r
						.getString("KPI_TYPE"), r.getString("DESCRIPTION"));
	
				returnKpis.add(kpiId);
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getAllKpiIDsByCubeNameAndKpiType(String cubeName="+cubeName+", String kpiType="+kpiType+")",
						"returning array of size =" + returnKpis.size());
			}
	
			KpiID[] returnedKpiBeans = returnKpis.toArray(new KpiID[returnKpis
					.size()]);
	
			stmt.close();
			return returnedKpiBeans;
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Model-scoped shortcuts that fix KPI_TYPE to MODELED or RUNTIME.
	 */
	public KpiID[] getModeledKpiIDsByMonitoringModelId(String mmId) throws SQLException {
		return getAllKpiIDsByMonitoringModelIdAndKpiType(mmId, "MODELED");
	}

	public KpiID[] getRuntimeKpiIDsByMonitoringModelId(String mmId) throws SQLException {
		return getAllKpiIDsByMonitoringModelIdAndKpiType(mmId, "RUNTIME");
	}

	/**
	 * The latest version comes from META_MONITOR_MODEL for mmId, and the cube join limits KPIs to
	 * that model's cubes at that version. mmId appears twice, in the subquery and on
	 * CUBE.MODEL_ID. If mmId has no model row, max returns NULL, the equality never holds, and an
	 * empty array is returned.
	 */
	public KpiID[] getAllKpiIDsByMonitoringModelIdAndKpiType(String mmId,
			String kpiType) throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			ArrayList<KpiID> returnKpis = new ArrayList<KpiID>();
	
			// get id and name of all of the kpis
			String s = "select KPI.KPI_ID, KPI.MODEL_ID, "
					+ "KPI.MODEL_VERSION, KPI.KPI_CONTEXT_ID, KPI.NAME, "
					+ "KPI.KPI_TYPE, KPI.DESCRIPTION" + " from " + this.schema
					+ ".META_KPI KPI, " + this.schema+".META_CUBE CUBE "
					+ "where CUBE.MODEL_VERSION = "
					+ "(select max(MODEL_VERSION) from " + this.schema
					+ ".META_MONITOR_MODEL where MODEL_ID= '"
					+ escapeSqlString(mmId)
					+ "')  "
					+ "and CUBE.MODEL_ID = '"
					+ escapeSqlString(mmId)
					+ "' and CUBE.CUBE_NAME = KPI.CUBE_NAME AND CUBE.MODEL_VERSION=KPI.MODEL_VERSION AND CUBE.MODEL_ID=KPI.MODEL_ID "
					+ "and KPI.KPI_TYPE = '"
					+ escapeSqlString(kpiType)
					+ "' order by KPI.MODEL_ID, KPI.NAME";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getAllKpiIDsByMonitoringModelIdAndKpiType(String mmId="+mmId+", String kpiType="+kpiType+")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			while (r.next()) {
				KpiID kpiId = new KpiID(r.getString("KPI_ID"), r
						.getString("MODEL_ID"), r.getLong("MODEL_VERSION"), r
						.getString("KPI_CONTEXT_ID"), r.getString("NAME"), r
						.getString("KPI_TYPE"), r.getString("DESCRIPTION"));
	
				returnKpis.add(kpiId);
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getAllKpiIDsByMonitoringModelIdAndKpiType(String mmId="+mmId+", String kpiType="+kpiType+")",
						"returning array of size =" + returnKpis.size());
			}
			KpiID[] returnedKpiBeans = returnKpis.toArray(new KpiID[returnKpis
					.size()]);
			stmt.close();
			return returnedKpiBeans;
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Sets TARGET only on the latest-version row of kpiId; older versions keep their target. The
	 * update count is not checked, so an unknown id changes nothing and raises nothing. The value
	 * is bound as a double, so a BigDecimal with more digits than a double holds is rounded to the
	 * nearest double.
	 */
	public void updateKpiTarget(String kpiId, BigDecimal target) throws SQLException {
		Connection c = getConnection();
		try{
			String s = "update " + this.schema + ".META_KPI set TARGET=? "
					+ "where KPI_ID='" + escapeSqlString(kpiId) + "'"
					+ " and MODEL_VERSION = (select max(MODEL_VERSION) "
					+ "from " + this.schema + ".META_KPI "
					+ "where KPI_ID='" + escapeSqlString(kpiId) + "')";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(), "updateKpiTarget(String kpiId="+ kpiId+", double target="+target+")",
						"query=" + s);
			}
			PreparedStatement stmt = c.prepareStatement(s);
			// A null target is bound as SQL NULL of type DOUBLE instead of calling doubleValue on
			// null, which would throw.
			if(target != null)
				stmt.setDouble(1, target.doubleValue());
			else
				stmt.setNull(1, java.sql.Types.DOUBLE);
			stmt.execute();
			stmt.close();
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * The INSERT has no column list, so the placeholders must follow META_KPI's column order
	 * exactly. The order used is KPI_ID first, then the columns in the order getKPIBeanById
	 * selects them.
	 */
	public void insertKpi(KpiBean kpi) throws SQLException {
		Connection c = getConnection();
		try{
			// Nineteen placeholders plus one more make twenty, matching setters 1 through 20
			// below.
			String s = "insert into " + this.schema
					+ ".META_KPI values "
					+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," + "?)";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"insertKpi(KpiBean)", "query=" + s);
			}
			PreparedStatement stmt = c.prepareStatement(s);
			stmt.setString(1, kpi.getKpiId());
			stmt.setString(2, kpi.getMmId());
			stmt.setLong(3, kpi.getMmVersion());
			stmt.setString(4, kpi.getKpiContextId());
			stmt.setString(5, kpi.getName());
			stmt.setString(6, kpi.getKpiType());
			stmt.setString(7, kpi.getDescription());
			stmt.setString(8, kpi.getDataType());
			// The three nullable numeric fields use setNull with an SQL type instead of unboxing a
			// null wrapper, which would throw NullPointerException.
			if(kpi.getTarget() != null)
				stmt.setDouble(9, kpi.getTarget().doubleValue());
			else
				stmt.setNull(9, java.sql.Types.DOUBLE);
			stmt.setString(10, kpi.getRangeType());
			stmt.setString(11, kpi.getMdxQuery());
			stmt.setString(12, kpi.getCubeName());
			stmt.setString(13, kpi.getAggregatedMeasure());
			stmt.setString(14, kpi.getTimeDimension());
			stmt.setString(15, kpi.getTimePeriodMethod());
			stmt.setString(16, kpi.getRepeatingPeriodType());
			if(kpi.getNumRollingDays() != null)
				stmt.setInt(17, kpi.getNumRollingDays().intValue());
			else
				stmt.setNull(17, java.sql.Types.INTEGER);
			// The flag is bound with setByte, and its NULL case is declared as SMALLINT.
			if(kpi.getUseCurrentPeriod() != null)
				stmt.setByte(18, kpi.getUseCurrentPeriod().byteValue());
			else
				stmt.setNull(18, java.sql.Types.SMALLINT);
			// Both dates are passed straight from the bean as java.sql.Date values.
			stmt.setDate(19, kpi.getFixedStartDate());
			stmt.setDate(20, kpi.getFixedEndDate());
			stmt.execute();
			stmt.close();
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Removes every version of this KPI's META_KPI rows. This statement does not touch rows in the
	 * dimension, range or context tables.
	 */
	public void deleteKpiAllVersions(String kpiId) throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "delete from " + this.schema
					+ ".META_KPI where KPI_ID = '" + escapeSqlString(kpiId) + "'";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"deleteKpiAllVersions(kpiId=" + kpiId, "query=" + s);
			}
			// The row count from executeUpdate is ignored, so deleting an id that does not exist
			// completes without error.
			stmt.executeUpdate(s);
			stmt.close();
		}finally{
			closeConnection(c);
		}
	}
	
	/**
	 * Removes only the row stored under the exact version given.
	 */
	public void deleteKpiByVersion(String kpiId, long version)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "delete from " + this.schema
					+ ".META_KPI where KPI_ID = '" + escapeSqlString(kpiId)
					+ "' and MODEL_VERSION = " + version;
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"deleteKpiByVersion(kpiId=" + kpiId + ","
								+ "version=" + version, "query=" + s);
			}
			stmt.executeUpdate(s);
			stmt.close();
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Deletes the KPI rows of every version of a monitor model, matched on MODEL_ID.
	 */
	public void deleteKpisByMMforAllVersions(String mmId)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "delete from " + this.schema
					+ ".META_KPI where MODEL_ID = '" + escapeSqlString(mmId)
					+ "'";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"deleteKpisByMMforAllVersions(mmId=" + mmId, "query=" + s);
			}
			stmt.executeUpdate(s);
			stmt.close();
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Narrows the model-wide delete to one MODEL_VERSION.
	 */
	public void deleteKpisByMMandVersion(String mmId,
			long version) throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "delete from " + this.schema
					+ ".META_KPI where MODEL_ID = '" + escapeSqlString(mmId)
					+ "' and MODEL_VERSION = " + version;
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"deleteKpisByMMandVersion(mmId=" + mmId + ","
								+ "version=" + version, "query=" + s);
			}
			stmt.executeUpdate(s);
			stmt.close();
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Lists dimension attributes for the latest KPI version, sorted by DIMENSION then LEVEL. That
	 * version is taken from META_KPI, not from the dimension table, so attribute rows stored under
	 * any other version are skipped.
	 */
	public KpiDimensionBean[] getKpiDimensionBeansByKpiId(String kpiId)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			ArrayList<KpiDimensionBean> returnKpiDims = new ArrayList<KpiDimensionBean>();
	
			// get the dimension attributes of the latest version of the kpi
			String s = "select KPI_DIM_ATTR_ID, MODEL_VERSION, DIMENSION, "
					+ "LEVEL, ATTRIBUTE, VALUE " + "from " + this.schema
					+ ".meta_kpi_dimension where " + "kpi_id = '"
					+ escapeSqlString(kpiId) + "' "
					+ "and MODEL_VERSION = (select max(MODEL_VERSION) from "
					+ this.schema + ".META_KPI where KPI_ID='" + escapeSqlString(kpiId) + "') "
					+ "order by DIMENSION, LEVEL";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiDimensionBeansByKpiId(String kpiId=" + kpiId + ")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			while (r.next()) {
				// kpiId comes from the argument. LEVEL is read with getInt, so a NULL level comes
				// back as 0.
				KpiDimensionBean kpiDimBean = new KpiDimensionBean(
						r.getString("KPI_DIM_ATTR_ID"), kpiId, r
								.getLong("MODEL_VERSION"), r
								.getString("DIMENSION"), r.getInt("LEVEL"), r
								.getString("ATTRIBUTE"), r.getString("VALUE"));
	
				returnKpiDims.add(kpiDimBean);
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger
						.logp(Level.FINEST, this.getClass().getName(),
								"getKpiDimensionBeansByKpiId(String kpiId=" + kpiId + ")",
								"returning array of size =" + returnKpiDims.size());
			}
			KpiDimensionBean[] returnedKpiDimBeans = returnKpiDims
					.toArray(new KpiDimensionBean[returnKpiDims.size()]);
	
			stmt.close();
			return returnedKpiDimBeans;
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Builds an INSERT with no column list, so the seven values must follow META_KPI_DIMENSION's
	 * column order: attribute id, KPI id, version, dimension, level, attribute, value. String
	 * fields are escaped and quoted; version and level are written as bare numbers.
	 */
	public void insertKpiDimension(KpiDimensionBean kpiDim)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "insert into "
					+ this.schema
					+ ".META_KPI_DIMENSION values ('"
					+ escapeSqlString(kpiDim.getKpiDimensionAttriId())
					+ "','"
					+ escapeSqlString(kpiDim.getKpiId())
					+ "',"
					+ kpiDim.getMmVersion()
					+ ",'"
					+ escapeSqlString(kpiDim.getDimension())
					+ "',"
					+ kpiDim.getLevel()
					+ ",'"
					+ escapeSqlString(kpiDim.getAttribute())
					+ "','"
					+ escapeSqlString(kpiDim.getValue()) + "')";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"insertKpiDimension(kpiDimensionBean=" + kpiDim.toString(), "query=" + s);
			}
			// executeUpdate returns the number of rows written. Zero becomes an SQLException,
			// thrown after the statement is closed; the finally block still releases the
			// connection.
			int i = stmt.executeUpdate(s);
			stmt.close();
			if (i == 0)
				throw new SQLException("Could not insert into META_KPI_DIMENSION");
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Returns the ranges of the latest KPI version, sorted by START_VALUE ascending. As with
	 * dimensions, the latest version is taken from META_KPI.
	 */
	public KpiRangeBean[] getKpiRangeBeansByKpiId(String kpiId)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			ArrayList<KpiRangeBean> returnKpiRanges = new ArrayList<KpiRangeBean>();
	
			// get the ranges of the latest version of the kpi
			String s = "select KPI_RANGE_ID, MODEL_VERSION, OWNER, NAME, "
					+ "START_VALUE, END_VALUE " + "from " + this.schema
					+ ".META_KPI_RANGE " + "where KPI_ID = '"
					+ escapeSqlString(kpiId) + "' "
					+ "and MODEL_VERSION = (select max(MODEL_VERSION) from "
					+ this.schema + ".META_KPI where KPI_ID='" + escapeSqlString(kpiId)
					+ "') " + "order by START_VALUE";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiRangeBeansByKpiId(String kpiId=" + kpiId + ")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			while (r.next()) {
				// Both bounds go through Double.toString into BigDecimal. No wasNull check
				// follows, so a NULL bound reads as 0 and becomes 0.0.
				KpiRangeBean kpiRangeBean = new KpiRangeBean(r
						.getString("KPI_RANGE_ID"), kpiId, r
						.getLong("MODEL_VERSION"), r
						.getString("OWNER"), r.getString("NAME"),
						new BigDecimal(r.getDouble("START_VALUE")+""), new BigDecimal(r
								.getDouble("END_VALUE")+""));
	
				returnKpiRanges.add(kpiRangeBean);
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiRangeBeansByKpiId(String kpiId=" + kpiId + ")",
						"returning array of size =" + returnKpiRanges.size());
			}
			KpiRangeBean[] retKpiRangeBeans = returnKpiRanges
					.toArray(new KpiRangeBean[returnKpiRanges.size()]);
			stmt.close();
			return retKpiRangeBeans;
		}finally{
			closeConnection(c);
		}
	}
	
	/**
	 * The latest version is taken from META_KPI_RANGE for this range id itself, not from META_KPI.
	 * Returns null when no row matches.
	 */
	public KpiRangeBean getKpiRangeBeanByKpiRangeId(String kpiRangeId)
	throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();

			// get the latest version of the range
			String s = "select KPI_ID, MODEL_VERSION, OWNER, NAME, "
					+ "START_VALUE, END_VALUE " + "from " + this.schema
					+ ".META_KPI_RANGE " + "where KPI_RANGE_ID = '"
					+ escapeSqlString(kpiRangeId) + "' "
					+ "and MODEL_VERSION = (select max(MODEL_VERSION) from "
					+ this.schema + ".META_KPI_RANGE where KPI_RANGE_ID='" + escapeSqlString(kpiRangeId)
					+ "') ";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiRangeBeanByKpiRangeId(String kpiRangeId=" + kpiRangeId + ")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
			
			boolean next = r.next();
			if (!next)
				return null;
	
			KpiRangeBean kpiRangeBean = new KpiRangeBean(kpiRangeId, r
						.getString("KPI_ID"), r
						.getLong("MODEL_VERSION"), r
						.getString("OWNER"), r.getString("NAME"),
						new BigDecimal(r.getDouble("START_VALUE")+""), new BigDecimal(r
								.getDouble("END_VALUE")+""));
	
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiRangeBeanByKpiRangeId(String kpiRangeId=" + kpiRangeId + ")",
						"returning=" + kpiRangeBean.toString());
			}
			stmt.close();
			return kpiRangeBean;
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Writes both bounds as numeric literals built from doubleValue on the latest version of the
	 * range only. For example, 10.5 and 20 become START_VALUE=10.5 and END_VALUE=20.0. Both
	 * arguments must be non-null, since doubleValue is called on them.
	 */
	public void updateKpiRange(String kpiRangeId, BigDecimal newStartValue,
			BigDecimal newEndValue) throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "update " + this.schema
					+ ".META_KPI_RANGE set START_VALUE=" + newStartValue.doubleValue()
					+ ", END_VALUE=" + newEndValue.doubleValue()
					+ " where KPI_RANGE_ID = '" + escapeSqlString(kpiRangeId) + "' "
					+ "and MODEL_VERSION = (select max(MODEL_VERSION) from "
					+ this.schema + ".META_KPI_RANGE where KPI_RANGE_ID='" + escapeSqlString(kpiRangeId)
					+ "')";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"updateKpiRange(String kpiRangeId="+kpiRangeId
						+", double newStartValue=" + newStartValue
						+", double newEndValue=" + newEndValue
						+ ")", "query=" + s);
			}
			// An update count of zero, for example when the range id is unknown, is reported as an
			// SQLException.
			int i = stmt.executeUpdate(s);
			stmt.close();
			if (i == 0)
				throw new SQLException("Could not update range values for kpiRangeId=" + kpiRangeId);
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Reads START_VALUE at an exact version and returns null when no row matches. A NULL column
	 * returns 0.0, because wasNull is not checked.
	 */
	public BigDecimal getKpiRangeStartValueByKpiRangeIdAndVersion(String kpiRangeId, long version)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "select START_VALUE from " + this.schema
					+ ".META_KPI_RANGE where KPI_RANGE_ID = '" + escapeSqlString(kpiRangeId)
					+ "' AND MODEL_VERSION = " + version;
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiRangeStartValueByKpiRangeIdAndVersion(String kpiRangeId="+kpiRangeId+", version="+version+")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			boolean next = r.next();
			if (!next)
				return null;
	
			double myDouble = r.getDouble("START_VALUE");
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiRangeStartValueByKpiRangeIdAndVersion(String kpiRangeId="+kpiRangeId+", version="+version+")",
						"returning=" + myDouble);
			}
			stmt.close();
			// The string form keeps the digits Double.toString shows: 2.5 becomes BigDecimal 2.5.
			return new BigDecimal(myDouble+"");
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Same as the start-value lookup, but for END_VALUE; returns null when no row matches and 0.0
	 * for a NULL column.
	 */
	public BigDecimal getKpiRangeEndValueByKpiRangeIdAndVersion(String kpiRangeId, long version)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "select END_VALUE from " + this.schema
					+ ".META_KPI_RANGE where KPI_RANGE_ID = '" + escapeSqlString(kpiRangeId)
					+ "' AND MODEL_VERSION = " + version;
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiRangeEndValueByKpiRangeIdAndVersion(String kpiRangeId="+kpiRangeId+", version="+version+")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			boolean next = r.next();
			if (!next)
				return null;
	
			double myDouble = r.getDouble("END_VALUE");
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiRangeEndValueByKpiRangeIdAndVersion(String kpiRangeId="+kpiRangeId+", version="+version+")",
						"returning=" + myDouble);
			}
			stmt.close();
			return new BigDecimal(myDouble+"");
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Inserts values in META_KPI_RANGE column order: range id, KPI id, version, owner, name,
	 * start, end. A null owner is stored as an empty string, not NULL. Start and end must be
	 * non-null because doubleValue is called on them. Unlike insertKpiDimension, the update count
	 * is not checked.
	 */
	public void insertKpiRange(KpiRangeBean kpiRange) throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "insert into " + this.schema + ".META_KPI_RANGE values ('" + escapeSqlString(kpiRange.getKpiRangeId()) + "'," + "'" + escapeSqlString(kpiRange.getKpiId()) + "',"
					+ kpiRange.getMmVersion() + ",'" + ((kpiRange.getOwner() == null) ? "" : escapeSqlString(kpiRange.getOwner())) + "'," + "'" + escapeSqlString(kpiRange.getName()) + "',"
					+ kpiRange.getStartValue().doubleValue() + "," + kpiRange.getEndValue().doubleValue() + ")";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"insertKpiRange(kpiRangeBean="+kpiRange.toString(), "query=" + s);
			}
			stmt.executeUpdate(s);
			stmt.close();
		}finally{
			closeConnection(c);
		}
	
	}

	/**
	 * Returns the contexts of the latest version of monitor model mmId, with that version taken
	 * from META_MONITOR_MODEL. There is no ORDER BY, so row order is whatever the database
	 * returns. The bean's model id comes from the mmId argument.
	 */
	public KpiContextBean[] getKpiContextBeansByMonitoringModelId(String mmId)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			ArrayList<KpiContextBean> kpiContexts = new ArrayList<KpiContextBean>();
	
			String s = "select KPI_CONTEXT.KPI_CONTEXT_ID, KPI_CONTEXT.KPI_CONTEXT_NAME, KPI_CONTEXT.MODEL_VERSION from "
					+ this.schema
					+ ".META_KPI_CONTEXT KPI_CONTEXT "
					+ "where  KPI_CONTEXT.MODEL_VERSION = (select max(MODEL_VERSION) from "
					+ this.schema
					+ ".META_MONITOR_MODEL where MODEL_ID= '"
					+ escapeSqlString(mmId)
					+ "')  "
					+ "and  KPI_CONTEXT.MODEL_ID='"
					+ escapeSqlString(mmId)
					+ "'";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiContextBeansByMonitoringModelId(String mmId="+mmId+")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			while (r.next()) {
				KpiContextBean kpiContext = new KpiContextBean(r
						.getString("KPI_CONTEXT_ID"), r
						.getString("KPI_CONTEXT_NAME"), mmId, r
						.getLong("MODEL_VERSION"));
	
				kpiContexts.add(kpiContext);
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiContextBeansByMonitoringModelId(String mmId="+mmId+")",
						"returning array of size =" + kpiContexts.size());
			}
			KpiContextBean[] retKpiContexts = kpiContexts
					.toArray(new KpiContextBean[kpiContexts.size()]);
	
			stmt.close();
			return retKpiContexts;
		}finally{
			closeConnection(c);
		}
	}
	
	/**
	 * Same selection as getKpiContextBeansByMonitoringModelId, plus KPICONTEXT_DIAGRAM is not
	 * null, so contexts without a stored diagram are left out.
	 */
	public KpiContextBean[] getKpiContextBeansWithDiagramsByMonitoringModelId(String mmId)
			throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			ArrayList<KpiContextBean> kpiContexts = new ArrayList<KpiContextBean>();
	
			String s = "select KPI_CONTEXT.KPI_CONTEXT_ID, KPI_CONTEXT.KPI_CONTEXT_NAME, KPI_CONTEXT.MODEL_VERSION from "
					+ this.schema
					+ ".META_KPI_CONTEXT KPI_CONTEXT "
					+ "where  KPI_CONTEXT.MODEL_VERSION = (select max(MODEL_VERSION) from "
					+ this.schema
					+ ".META_MONITOR_MODEL where MODEL_ID= '"
					+ escapeSqlString(mmId)
					+ "')  "
					+ "and  KPI_CONTEXT.MODEL_ID='"
					+ escapeSqlString(mmId)
					+ "'"
					+ " and KPICONTEXT_DIAGRAM is not null";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiContextBeansWithDiagramsByMonitoringModelId(String mmId="+mmId+")",
						"query=" + s);
			}
			ResultSet r = stmt.executeQuery(s);
	
			while (r.next()) {
				KpiContextBean kpiContext = new KpiContextBean(r
						.getString("KPI_CONTEXT_ID"), r
						.getString("KPI_CONTEXT_NAME"), mmId, r
						.getLong("MODEL_VERSION"));
	
				kpiContexts.add(kpiContext);
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"getKpiContextBeansWithDiagramsByMonitoringModelId(String mmId="+mmId+")",
						"returning array of size =" + kpiContexts.size());
			}
			KpiContextBean[] retKpiContexts = kpiContexts
					.toArray(new KpiContextBean[kpiContexts.size()]);
	
			stmt.close();
			return retKpiContexts;
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * Finds the latest version of this context in META_KPI_CONTEXT; returns null when no row
	 * matches.
	 */
	public KpiContextBean getKpiContextBeanByKpiContextId(
			String kpiContextId) throws SQLException {
		Connection c = getConnection();
		try{
		Statement stmt = c.createStatement();
		String s = "select KPI_CONTEXT_NAME, MODEL_ID, MODEL_VERSION from "
				+ this.schema
				+ ".META_KPI_CONTEXT "
				+ "where KPI_CONTEXT_ID='"
				+ escapeSqlString(kpiContextId)
				+ "' "
				+ "and MODEL_VERSION = (select max(MODEL_VERSION) from "
				+ this.schema
				+ ".META_KPI_CONTEXT where KPI_CONTEXT_ID='"
				+ escapeSqlString(kpiContextId) + "') ";
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, this.getClass().getName(),
					"getKpiContextBeanByKpiContextId(String kpiContextId="+kpiContextId+")",
					"query=" + s);
		}
		ResultSet r = stmt.executeQuery(s);

		boolean next = r.next();
		if (!next)
			return null;

		KpiContextBean returnedKpiContext = new KpiContextBean(
				kpiContextId, r.getString("KPI_CONTEXT_NAME"), r
						.getString("MODEL_ID"), r.getLong("MODEL_VERSION"));

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, this.getClass().getName(),
					"getKpiContextBeanByKpiContextId(String kpiContextId="+kpiContextId+")",
					"returning " + returnedKpiContext.toString());
		}
		stmt.close();
		return returnedKpiContext;
		}finally{
			closeConnection(c);
		}
	}
	
	/**
	 * Fetches the diagram column for the context's latest version. The raw result is wrapped by
	 * RepositoryAccess.getMonitorResultSet and returned as a plain ResultSet. The statement is
	 * closed and the connection released before the method returns.
	 */
	public ResultSet queryKpiContextDiagram(String kpiContextId)
	throws SQLException {
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "select KPICONTEXT_DIAGRAM from "
					+ this.schema
					+ ".META_KPI_CONTEXT "
					+ "where KPI_CONTEXT_ID='"
					+ escapeSqlString(kpiContextId)
					+ "' "
					+ "and MODEL_VERSION = (select max(MODEL_VERSION) from "
					+ this.schema
					+ ".META_KPI_CONTEXT where KPI_CONTEXT_ID='"
					+ escapeSqlString(kpiContextId) + "') ";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"queryKpiContextDiagram(String mmId="+kpiContextId+")",
						"query=" + s);
			}
			// RepositoryAccess is created on this method's connection and schema, just for this
			// single wrapping call.
			RepositoryAccess repAccess = new RepositoryAccess(c, this.schema);
			MonitorResultSet mrs = null;
			mrs = repAccess.getMonitorResultSet(stmt.executeQuery(s));

			stmt.close();
			return mrs;
		}finally{
			closeConnection(c);
		}
	}

	/**
	 * The column list names four columns, so KPICONTEXT_DIAGRAM and any other columns get the
	 * table default. A diagram can be stored afterwards with updateKpiContextDiagram.
	 */
	public void insertKpiContext(KpiContextBean kpiContext)
			throws SQLException {
		
		Connection c = getConnection();
		try{
			Statement stmt = c.createStatement();
			String s = "insert into " + this.schema
					+ ".META_KPI_CONTEXT "
					+ "(KPI_CONTEXT_ID, KPI_CONTEXT_NAME, MODEL_ID, MODEL_VERSION) "
					+ "values ('" + escapeSqlString(kpiContext.getKpiContextId()) + "',"
					+ "'" + escapeSqlString(kpiContext.getKpiContextName()) + "',"
					+ "'" + escapeSqlString(kpiContext.getMmId()) + "',"
					+ kpiContext.getMmVersion() + ")";
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"insertKpiContext(KpiContextBean="+kpiContext.toString(), "query=" + s);
			}
			stmt.executeUpdate(s);
			stmt.close();
		}finally{
			closeConnection(c);
		}

	}

	/**
	 * Updates the exact version given, not the latest. The diagram is bound as a parameter rather
	 * than spliced into the SQL, so its text needs no quoting.
	 */
	public void updateKpiContextDiagram(String kpiContextId, long version,
			String diagram) throws SQLException {
		Connection c = getConnection();
		try{
			String s = "update " + this.schema
					+ ".META_KPI_CONTEXT set KPICONTEXT_DIAGRAM=? "
					+ "WHERE KPI_CONTEXT_ID='" + escapeSqlString(kpiContextId) + "'"
					+ " AND MODEL_VERSION=" + version;
			PreparedStatement stmt = c.prepareStatement(s);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"updateKpiContextDiagram(String kpiContextId="+kpiContextId+", String diagram="+diagram+")",
						"query=" + s);
			}
			stmt.setString(1, diagram);
			stmt.execute();
			stmt.close();
		}finally{
			closeConnection(c);
		}
	}

}

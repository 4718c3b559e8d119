/*
 * Exports and imports KPI history rows as tab-separated text files. The export runs a query on
 * KPI_HISTORY_T and writes each row as eleven quoted fields in UTF-16LE with a leading byte-order
 * mark. It strips the "/model/" prefix from each KPI id so the rows can be loaded into another
 * model. The import detects the file's encoding from that mark and parses each line in
 * createOrUpdateKpiHistory, which either adds or updates a row through the repository. Lines that
 * cannot be parsed or stored are copied to a ".discard" file beside the input, and the work is
 * committed in batches. Every constructor runs init first, so the server and authorization
 * contexts are never null once a method is called.
 */
package com.ibm.wbimonitor.kpi.spi;

import com.ibm.wbimonitor.context.AuthorizationContext;
import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.persistence.KpiHistory;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * The KpiHistoryAccess class provides methods to import and export KPI History Data.
 */
public class KpiHistoryAccess extends BaseAccess {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2008, 2010.";

	/**
	 * Set only by init, which replaces a null argument with a new ServerContext, so this is never
	 * null after construction.
	 */
	private ServerContext ctx = null;
	private AuthorizationContext authContext = null;

    /**
     * Passed as the source class to each logp call so that log records name this class.
     */
    private static final String className = KpiHistoryAccess.class.getName();
    /**
     * These two names are the only results getFileEncoding returns apart from the platform
     * default.
     */
    private static final String UTF_16_Encoding = "UTF-16";
    private static final String UTF_8_Encoding = "UTF-8";
    
	/**
	 * Message keys such as CWMKP5625E are looked up through Messages.getMessage, and this logger
	 * is created with a named resource bundle.
	 */
	protected static Logger logger = Logger.getLogger(className, "com.ibm.wbimonitor.kpi.spi.messages");
	
	/**
	 * Initialize ServerContext.  Create a default ServerContext if it is null. 
	 */
	private void init(ServerContext serverContext) {
		
		// A null context still yields a working object: a fresh ServerContext is used, and the
		// steps below give it an authorization context with security turned off.
		ctx = serverContext;
		if (ctx == null) {
			ctx = new ServerContext();
		}
		// A context with no authorization context gets a new one with security disabled, which is
		// then stored back into ctx so both fields refer to the same object.
		authContext = ctx.getAuthorizationContext();
		if (authContext == null) {
			authContext = new AuthorizationContext();
			authContext.setSecurityDisabled(true);
			ctx.setAuthorizationContext(authContext);
		}
		
		//If no roles are set, initialize roles to empty list
		if (authContext.getUserRoles() == null) {
			// The role list is made non-null here so that the add below cannot fail on a context
			// that arrived without roles.
			authContext.setUserRoles(new ArrayList<String>());
		}
		
		// With security disabled the caller is given the KPI-Administrator role. The add runs on
		// every init, so a ServerContext shared by several instances gains one more copy of the
		// role for each construction.
		if (authContext.isSecurityDisabled()) {
			authContext.getUserRoles().add("KPI-Administrator");
		}		
	}

	/**
	 * Constructor for KpiHistoryAccess
	 * 
	 * @param serverContext
	 *            Server context containing information for this runtime, including user security
	 */
	public KpiHistoryAccess(ServerContext serverContext) throws SQLException {
		// The no-argument BaseAccess constructor leaves the choice of connection to the base
		// class, and getConnection and monrepos are used by every method here.
		super();
		init(serverContext);
	}

	/**
	 * Constructor for KpiHistoryAccess
	 * 
	 * @param dataSource
	 *            connection able to provide database connections
	 * @param serverContext
	 *            Server context containing information for this runtime, including user security
	 * 
	 * @throws SQLException
	 */
	public KpiHistoryAccess(DataSource dataSource, ServerContext serverContext) throws SQLException {
		// Database connections come from the given DataSource through BaseAccess.
		super(dataSource);
		init(serverContext);
	}

	/**
	 * Constructor for KpiHistoryAccess
	 * 
	 * @param connection
	 *            connection providing access to the database
	 * @param serverContext
	 *            Server context containing information for this runtime, including user security
	 * 
	 * @throws SQLException
	 */
	public KpiHistoryAccess(Connection connection, ServerContext serverContext) throws SQLException {
		// The given Connection is used directly through BaseAccess.
		super(connection);
		init(serverContext);
	}
	
	/**
	 * Exports KPI History  including all KPI History records related to a specific Model Version
	 * 
	 * @param exportFileName
	 * @param modelId
	 * @param version
	 * @param kpiIdList
	 */
	public void exportKpiHistory(String exportFileName, String modelId, long version, List<String> kpiIdList) throws IOException, KpiAccessException {
		
		// Used only as the method label in log records.
		final String methodName = "exportKpiHistory(String exportFileName, String modelId, long version, int updateFlag, List<String> kpiIdList)";

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "Entry");
		}

		Integer dbmsType = null;
		
		// Get DBMS type form monitor database
		try {
			// The DBMS type is read first, so a database that cannot be reached fails with
			// CWMKP5625E before any file is created.
			LifecycleAccess lifecycleAccess = new LifecycleAccess(getConnection());
			dbmsType = Integer.valueOf(lifecycleAccess.getDbmsType());

		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.kpi.KpiAccess.exportKpiHistory", "2037", this);
			Object[] params = {};
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, className, methodName, Messages.getMessage("CWMKP5625E", params));

			throw new KpiAccessException(Messages.getMessage("CWMKP5625E", params));
		}
		
		String kpiHistoryQuery = null;
		
		// A null kpiIdList exports every KPI of the model, matching MODEL_ID against "/" plus the
		// model id. A non-null list matches KPI_ID against "/model/kpi" ids built by
		// getKpiIdExpression. Both branches escape quotes in the values they embed and sort by
		// KPI_ID and PERIOD_TIMESTAMP.
		if (kpiIdList != null) {
			//Get the specified KPI History only for the KPIs in the list
			kpiHistoryQuery = "SELECT * FROM " + monrepos.getSchema() + ".KPI_HISTORY_T where KPI_ID IN " + getKpiIdExpression(modelId, kpiIdList) + " and VERSION = " + version + " ORDER BY KPI_ID, PERIOD_TIMESTAMP";;

		} else {
			
			//Get all KPI History records
			kpiHistoryQuery = "SELECT * FROM " + monrepos.getSchema() + ".KPI_HISTORY_T where MODEL_ID = '/" + escapeSqlLiteral(modelId) + "' and VERSION = " + version + " ORDER BY KPI_ID, PERIOD_TIMESTAMP";
		
		}
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "KPI History Query: " + kpiHistoryQuery);
		}
		
		Statement stmt = null;
		ResultSet rs = null;
		BufferedWriter writer = null;
		
		
		try {
			
			// The query runs before the file is opened, so an SQL error leaves no export file
			// behind.
			stmt = getConnection().createStatement();
			stmt.execute(kpiHistoryQuery);
			rs = stmt.getResultSet();
				
			// A bare file name has no parent and is written under ./bin/. For example, "hist.txt"
			// becomes "./bin/hist.txt", while "out/hist.txt" keeps its own path.
			File kpiHistoryExportFile = new File(exportFileName);
			if (kpiHistoryExportFile.getParent() == null)
			{
				kpiHistoryExportFile = new File("./bin/" + exportFileName);
			}
			
			FileOutputStream fos = new FileOutputStream(kpiHistoryExportFile);
			OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-16LE");
			writer = new BufferedWriter(osw);
 
			//First write BOM
			writer.write('\ufeff');
			
			//output KPI History records
			while (rs.next()) {
				
				// Stored KPI ids carry the model prefix. With modelId "M1", "/M1/K7" is written as
				// "K7", and import rebuilds "/M1/K7" from the model id field. replaceAll treats
				// the pattern as a regular expression built from modelId.
				String kpiId = rs.getString("KPI_ID");
				
				//Strip off model id in order to make these records importable to any model
				kpiId = kpiId.replaceAll("/" + modelId + "/", "");
				
				long historyVersion = rs.getLong("VERSION");
				
				//Format PeriodTimestamp field
				UTCDate periodTimeStamp = null;
				// Each timestamp is read with a UTC calendar and written as an XSD string. A SQL
				// NULL becomes an empty quoted field, which import treats as absent for the
				// optional columns.
				if (rs.getObject("PERIOD_TIMESTAMP") != null) {
					periodTimeStamp = new UTCDate(rs.getTimestamp("PERIOD_TIMESTAMP", Calendar.getInstance(TimeZone.getTimeZone("UTC"))));
				}
				String periodTimeStampStr = "";
				if (periodTimeStamp != null) {
					periodTimeStampStr = periodTimeStamp.toXsdString();
				}
				
				//Format observedTime field
				UTCDate observedTime = null;
				if (rs.getObject("OBSERVED_TIME") != null) {
					observedTime = new UTCDate(rs.getTimestamp("OBSERVED_TIME", Calendar.getInstance(TimeZone.getTimeZone("UTC"))));
				}
				String observedTimeStr = "";
				if (observedTime != null) {
					observedTimeStr = observedTime.toXsdString();
				}
				
				// Numeric columns are written with getString, so the text is whatever the driver
				// produces, and import parses it back with new Double.
				String observedValue = "";
				if (rs.getObject("OBSERVED_VALUE") != null) {
					observedValue = rs.getString("OBSERVED_VALUE");
				}
				
				String target = "";
				if (rs.getObject("TARGET") != null) {
					target = rs.getString("TARGET");
				}
				
				//Format history update time field
				UTCDate historyUpdateTime = null;
				if (rs.getObject("HISTORY_UPDATE_TIME") != null) {
					historyUpdateTime = new UTCDate(rs.getTimestamp("HISTORY_UPDATE_TIME", Calendar.getInstance(TimeZone.getTimeZone("UTC"))));
				}
				String historyUpdateTimeStr = "";
				if (historyUpdateTime != null) {
					historyUpdateTimeStr = historyUpdateTime.toXsdString();
				}
				
				String historyValue = "";
				if (rs.getObject("HISTORY_VALUE") != null) {
					historyValue = rs.getString("HISTORY_VALUE");
				}
				
				//Format prediction basis time field
				UTCDate predictionBasisTime = null;
				if (rs.getObject("PREDICTION_BASIS_TIME") != null) {
					predictionBasisTime = new UTCDate(rs.getTimestamp("PREDICTION_BASIS_TIME", Calendar.getInstance(TimeZone.getTimeZone("UTC"))));
				}
				String predictionBasisTimeStr = "";
				if (predictionBasisTime != null) {
					predictionBasisTimeStr = predictionBasisTime.toXsdString();
				}
				
				String predictionBasisValue = "";
				if (rs.getObject("PREDICTION_BASIS_VALUE") != null) {
					predictionBasisValue = rs.getString("PREDICTION_BASIS_VALUE");
				}
					
				/**
				 * Create each line made up of the following fields separated by tab characters ("\t"):
				 * ModelId, KPI_ID, VERSION, PERIOD_TIMESTAMP, OBSERVED_TIME, OBSERVED_VALUE,
				 * TARGET, HISTORY_UPDATE_TIME, HISTORY_VALUE, PREDICTION_BASIS_TIME, PREDICTION_BASIS_VALUE
				 */
				String line = "\"" + modelId + "\"" + "\t\"" + kpiId + "\"" + "\t\"" + historyVersion + "\"" + "\t\"" + periodTimeStampStr + "\"" + "\t\"" + observedTimeStr + "\"" +
				"\t\"" + observedValue + "\"" + "\t\"" + target + "\"" + "\t\"" + historyUpdateTimeStr + "\"" +
				"\t\"" + historyValue + "\"" + "\t\"" + predictionBasisTimeStr + "\"" + "\t\"" + predictionBasisValue + "\"" + "\n";
				
				
				// Each record is one line of eleven double-quoted, tab-separated fields ending in
				// "\n", in the field order given in the block comment above.
				writer.write(line);						
			}
			
			// Everything is closed on the normal path. The finally block closes the writer again
			// and hands rs and stmt to closeQuietly as well.
			writer.close();
			rs.close();
			stmt.close();

			
		} catch (SQLException sqlex) {
			// Any SQL failure while reading rows becomes a KpiAccessException with CWMKP5626E.
			// Lines already written stay in the file.
			FFDCFilter.processException(sqlex, "com.ibm.wbimonitor.kpi.KpiAccess.exportKpiHistory", "2098", this);
			Object[] params = {};
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, className, methodName, Messages.getMessage("CWMKP5626E", params));
			throw new KpiAccessException(Messages.getMessage("CWMKP5626E", params));
		} finally {
			// writer is null only if the failure happened before the file was opened, for example
			// during the query.
			if (writer != null) {
				writer.close();
			}
			// closeQuietly takes both handles, either of which may still be null when the failure
			// came early.
			closeQuietly(rs, stmt);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "Exit");
		}
	}

	/**
	 * Imports KPI History data
	 * @param importFileName
	 */
	public void importKpiHistory(String importFileName) throws SQLException, IOException, KpiAccessException {
		
		// Used only as the method label in log records.
		final String methodName = "importKpiHistory(String importFileName)";
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "Entry" +
					"   importFileName: " + importFileName);
		}

		Integer dbmsType = null;

		// Get DBMS type form monitor database
		try {
			// This check matches the one in export. A failure here throws CWMKP5625E before the
			// discard file or the input file is opened.
			LifecycleAccess lifecycleAccess = new LifecycleAccess(getConnection());
			dbmsType = Integer.valueOf(lifecycleAccess.getDbmsType());

		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.kpi.KpiAccess.importKpiHistory", "2037", this);
			Object[] params = {};
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, className, methodName, Messages.getMessage(
						"CWMKP5625E", params));

			throw new KpiAccessException(Messages.getMessage("CWMKP5625E", params));
		}

		// This call is to get the full path of the input file
		// It will be used in case there is a problem importing some  KPI History records so we can create a discard file
		File fileNameObj = new File(importFileName);
		// This applies the same ./bin/ rule as export, so a bare name given to export can be
		// passed unchanged to import.
		if (fileNameObj.getParent() == null) {
			importFileName = "./bin/" + importFileName;
		}

		File fileObj = null;
		
		//Discard file location:Tweak with the input file name
		fileObj = new File(importFileName + ".discard");
		
		// The discard file is named after the input with ".discard" appended, for example
		// "./bin/hist.txt.discard". It is truncated on every import and written in the platform's
		// default charset.
		OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(fileObj));
		BufferedWriter discardWriter = new BufferedWriter(fw);
		
		// The input is opened before its encoding is probed, so a missing file throws
		// FileNotFoundException here, before getFileEncoding runs.
		FileInputStream fis = new FileInputStream(importFileName);
		BufferedReader reader = null;

		// getFileEncoding reads the first bytes again through its own stream. A UTF-16 mark
		// written by export is consumed by the UTF-16 decoder and does not appear in the first
		// line.
		reader = new BufferedReader(new InputStreamReader(fis, getFileEncoding(importFileName)));
		
		int batchInterimCounter = 0;
		int batchInterimCounterLimit = 1000;
		String inputline = null;

		// Auto-commit is turned off so that rows are committed only at the interim points and at
		// the end. A KpiAccessException can then roll back whatever has not yet been committed.
		setAutoCommit(false);
		
		try {

			// Import each KPI History Record into the database
			while ((inputline = reader.readLine()) != null) {
				// Bad lines are written to the discard file and processing continues. Only a
				// failed existence lookup throws, and that ends the loop.
				createOrUpdateKpiHistory(inputline, discardWriter);			
				
				// commit makes the batch permanent, so a later rollback undoes at most the rows
				// since the last interim commit.
				if (batchInterimCounter > batchInterimCounterLimit) {
					
					commit();
					refreshConnection();
					batchInterimCounter = 0;
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, methodName, "KPI History Import Interim commit point reached");
					}
				}
				
			 // The counter is incremented after the check, which gives the commit spacing traced
			 // above.
			 batchInterimCounter++;

			}
			
		} catch (KpiAccessException kae) {
			// Both files are closed, the uncommitted rows are rolled back and auto-commit is
			// turned back on before the exception reaches the caller.
			discardWriter.close();
			reader.close();
			getConnection().rollback();
			setAutoCommit(true);
			throw kae;
		} catch (IOException e) {
			// A read error is recorded and the loop ends. Execution falls through to the final
			// commit, so the rows processed up to that point are kept.
			FFDCFilter.processException(e, "KpiHistoryAccess::importKpiHistory", "2100", this, new Object[] {importFileName});

		}
		
		//Final commit operation if not already committed via interim commit point
		commit();
		
		// The discard file is closed only after the final commit. Auto-commit is not turned back
		// on along this path.
		discardWriter.close();				
		reader.close();
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "Exit");
		}
		
	}
		
	
	/*
	 * Parses the given inputline for KPI History Record information and then adds or updates a KPI History Record into the database. 
	 */
	private void createOrUpdateKpiHistory(String inputline, BufferedWriter outDiscardWriter) throws KpiAccessException, IOException {
		
		// Used only as the method label in log records.
		final String methodName = "createOrUpdateKpiHistory(String inputline, BufferedWriter outDiscardWriter)";
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "Entry" +
					"   inputline: " + inputline);
		}
		
		//Prepare fields
		//Each line made up of the following fields separated by tab characters ("\t"):
		//ModelId, KPI_ID, VERSION, PERIOD_TIMESTAMP, OBSERVED_TIME, OBSERVED_VALUE,
		//TARGET, HISTORY_UPDATE_TIME, HISTORY_VALUE, PREDICTION_BASIS_TIME, PREDICTION_BASIS_VALUE
		String[] fields = inputline.split("\t");
		
		// The first five fields (model, KPI, version, period timestamp, observed time) are
		// required. split also drops trailing empty strings, so a line such as "a\tb\tc\td" yields
		// four fields and is discarded.
		if (fields.length < 5) {
			//Discard record since the line is not long enough to provide all mandatory fields needed by the insert 
			outDiscardWriter.write(inputline);
			outDiscardWriter.newLine();
			
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, methodName, "KPI History Import Insufficient Line Length: " + inputline);
			}
			
			return;
		}
		
		//Clean up each field by removing leading/trailing double quotes
		for (int i = 0; i < fields.length; i++) {
			// A field wrapped in quotes loses one character at each end. For example, "\"K7\""
			// becomes "K7", and an unquoted field is kept as it is.
			String curField = fields[i];
			if ( (curField.startsWith("\"")) && (curField.endsWith("\"")) ) {
				String tmp = curField.substring(1, curField.length());
				fields[i] = tmp.substring(0, tmp.length()-1);
			}
		}
		
		// Stored model ids begin with "/", so "M1" and "/M1" both become "/M1" here.
		String modelId = fields[0];
		if (modelId.startsWith("/") == false) {
			modelId = "/" + modelId;
		}
				
		// The KPI id is rebuilt as "/model/kpi", the inverse of the prefix stripping done on
		// export.
		String kpiId = modelId + "/" + fields[1];
		
		Long versionNumber = null;
		try {
			// A non-numeric version sends the whole raw line to the discard file and skips the
			// record.
			versionNumber = new Long(fields[2]);
		}catch (NumberFormatException nfe) {
			FFDCFilter.processException(nfe, "KpiHistoryAccess::createOrUpdateKpiHistory", "2101", this, new Object[] {inputline, outDiscardWriter});
			
			outDiscardWriter.write(inputline);
			outDiscardWriter.newLine();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, methodName, "KPI History Import version invalid number: " + versionNumber);
			}
			return;
		}
		
		if (versionNumber == null) {
			outDiscardWriter.write(inputline);
			outDiscardWriter.newLine();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, methodName, "KPI History Import version cannot be blank: " + inputline);
			}
			return;
		}
		
		String periodTimeStampStr = fields[3];
		UTCDate periodTimeStamp = null;
		try {
			// The period timestamp and observed time are mandatory and are passed straight to the
			// UTCDate parser. A ParseException discards the line.
			periodTimeStamp = new UTCDate(periodTimeStampStr);
		}catch (ParseException pe) {
			FFDCFilter.processException(pe, "KpiHistoryAccess::createOrUpdateKpiHistory", "2102", this, new Object[] {inputline, outDiscardWriter});
			
			outDiscardWriter.write(inputline);
			outDiscardWriter.newLine();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, methodName, "KPI History Import invalid period timestamp: " + periodTimeStampStr);
			}
			
			return;
		}

		String observedTimeStr = fields[4];
		UTCDate observedTime = null;
		try {
			observedTime = new UTCDate(observedTimeStr);
		}catch (ParseException pe) {
			FFDCFilter.processException(pe, "KpiHistoryAccess::createOrUpdateKpiHistory", "2103", this, new Object[] {inputline, outDiscardWriter});
			
			outDiscardWriter.write(inputline);
			outDiscardWriter.newLine();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, methodName, "KPI History Import invalid Observed Time: " + observedTimeStr);
			}
			
			return;
		}
		
		String observedValueStr = null;
		// Fields 5 to 10 are optional. A field that is missing or empty stays null and is stored
		// as null, while a field that is present but unparsable discards the line.
		if (fields.length > 5) {
			observedValueStr = fields[5];
		}
		Double observedValue = null;
		if (observedValueStr != null && !observedValueStr.equalsIgnoreCase("")) {
			try {
				observedValue = new Double(observedValueStr);
			}catch (NumberFormatException nfe) {
				FFDCFilter.processException(nfe, "KpiHistoryAccess::createOrUpdateKpiHistory", "2104", this, new Object[] {inputline, outDiscardWriter});
				
				outDiscardWriter.write(inputline);
				outDiscardWriter.newLine();

				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "KPI History Import invalid KPI History Observed Value: " + fields[5]);
				}
				
				return;
			}
		}
				
		String targetStr =  null;
		if (fields.length > 6) {
			targetStr = fields[6];
		}
		Double target = null;
		if (targetStr != null && !targetStr.equalsIgnoreCase("")) {
			try {
				target = new Double(targetStr);
			}catch (NumberFormatException nfe) {
				FFDCFilter.processException(nfe, "KpiHistoryAccess::createOrUpdateKpiHistory", "2105", this, new Object[] {inputline, outDiscardWriter});
				
				outDiscardWriter.write(inputline);
				outDiscardWriter.newLine();

				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "KPI History Import invalid KPI target: " + fields[6]);
				}
				
				return;
			}
		}
	
		String historyUpdateTimeStr = null;
		if (fields.length > 7) {
			historyUpdateTimeStr = fields[7];
		}
		UTCDate historyUpdateTime = null;
		if (historyUpdateTimeStr != null && !historyUpdateTimeStr.equalsIgnoreCase("")) {
			try {
				historyUpdateTime = new UTCDate(historyUpdateTimeStr);
			}catch (ParseException pe) {
				FFDCFilter.processException(pe, "KpiHistoryAccess::createOrUpdateKpiHistory", "2106", this, new Object[] {inputline, outDiscardWriter});
				
				outDiscardWriter.write(inputline);
				outDiscardWriter.newLine();

				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "KPI History Import invalid History Update Time: " +historyUpdateTimeStr);
				}
				
				return;
			}
		}

		String historyValueStr = null;
		if (fields.length > 8) {
			historyValueStr = fields[8];
		}
		Double historyValue = null;
		if (historyValueStr != null && !historyValueStr.equalsIgnoreCase("")) {
			try {
				// fields[8] is the same value as historyValueStr here, because the length check
				// above guarantees it exists.
				historyValue = new Double(fields[8]);
			}catch (NumberFormatException nfe) {
				FFDCFilter.processException(nfe, "KpiHistoryAccess::createOrUpdateKpiHistory", "2107", this, new Object[] {inputline, outDiscardWriter});
				
				outDiscardWriter.write(inputline);
				outDiscardWriter.newLine();

				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "KPI History Import invalid KPI History Value: " +fields[8]);
				}
				
				return;
			}
		}

	
		String predictionBasisTimeStr = null;
		if (fields.length > 9) {
			predictionBasisTimeStr = fields[9];
		}
		UTCDate predictionBasisTime = null;
		if (predictionBasisTimeStr != null && !predictionBasisTimeStr.equalsIgnoreCase("")) {
			try {
				predictionBasisTime = new UTCDate(predictionBasisTimeStr);
			}catch (ParseException pe) {
				FFDCFilter.processException(pe, "KpiHistoryAccess::createOrUpdateKpiHistory", "2108", this, new Object[] {inputline, outDiscardWriter});
				
				outDiscardWriter.write(inputline);
				outDiscardWriter.newLine();

				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "KPI History Import invalid Prediction Basis Time: " + predictionBasisTimeStr);
				}
				
				return;
			}
		}

		String predictionBasisValueStr = null;
		if (fields.length > 10) {
			predictionBasisValueStr = fields[10];
		}
		Double predictionBasisValue = null;
		if (predictionBasisValueStr != null && !predictionBasisValueStr.equalsIgnoreCase("")) {
			try {
				predictionBasisValue = new Double(fields[10]);
			}catch (NumberFormatException nfe) {
				FFDCFilter.processException(nfe, "KpiHistoryAccess::createOrUpdateKpiHistory", "2109", this, new Object[] {inputline, outDiscardWriter});
				
				outDiscardWriter.write(inputline);
				outDiscardWriter.newLine();

				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "KPI History Import invalid Prediction Basis Value: " + fields[10]);
				}
				
				return;
			}
		}
	
				
		KpiHistory kpiHistory = null;
		
		//Check existence of KPI History in the repository
		try {		
			if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "Retrieving KPI History Record: " +
					"kpiId: " + kpiId + "  versionNumber: " + versionNumber + "  periodTimestamp: " + periodTimeStamp);
			}
			
			// A row is identified by KPI id, version and period timestamp. The dynamic filter is
			// fixed at "NA" and the last argument at 0L, and the same values are passed to both
			// the add and the update.
			kpiHistory = monrepos.getKpiHistoryByKpiIdAndVersionAndDyanmicFilterAndTimestamp(kpiId, versionNumber, "NA", periodTimeStamp, 0L);
		
		} catch (PersistenceException pex) {
			FFDCFilter.processException(pex, "KpiHistoryAccess::createOrUpdateKpiHistory", "2110", this, new Object[] {inputline, outDiscardWriter});
			// Only this lookup failure stops the import. It becomes a KpiAccessException, which
			// makes importKpiHistory roll back.
			throw new KpiAccessException(pex);
		} 	
		
		//KPI History does not exist so call addKpiHistory
		if (kpiHistory == null) {

			try {
				// A new row receives every parsed field, including the observed value and the
				// target.
				monrepos.addKpiHistory(kpiId, versionNumber, "NA", periodTimeStamp, modelId, observedTime, observedValue, target, historyUpdateTime, historyValue, predictionBasisTime, predictionBasisValue, 0L);
				
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "Adding KPI History Record: " +
							"kpiId: " + kpiId + "  versionNumber: " + versionNumber + "  periodTimestamp: " + periodTimeStamp + "  historyUpdateTime: " + historyUpdateTime +
							"  historyValue: " + historyValue + "  predictionBasisTime: " + predictionBasisTime + "  predictionBasisValue: " + predictionBasisValue);
				}
				
			} catch (PersistenceException pex) {
				
				// A failed insert is written to the discard file and the import continues with the
				// next line.
				FFDCFilter.processException(pex, "KpiHistoryAccess::createOrUpdateKpiHistory", "2111", this, new Object[] {inputline, outDiscardWriter});
				
				//Dump inputline into the discard file
				outDiscardWriter.write(inputline);
				outDiscardWriter.newLine();
				
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "KPI History Import could not create the following record");
				}

			}
			
		}//KPI does exist so call updateKpiHistory
		else {
						
			try {
				// An existing row is updated with the history and prediction values and times
				// only. The observed time, observed value and target from the file are not passed.
				monrepos.updateKpiHistoryKpiIdAndVersion(kpiId, versionNumber, periodTimeStamp, historyValue, historyUpdateTime, predictionBasisValue, predictionBasisTime, 0L);
				
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "Updating KPI History Record: " +
							"kpiId: " + kpiId + "  versionNumber: " + versionNumber + "  periodTimestamp: " + periodTimeStamp + "  historyUpdateTime: " + historyUpdateTime +
							"  historyValue: " + historyValue + "  predictionBasisTime: " + predictionBasisTime + "  predictionBasisValue: " + predictionBasisValue);
				}
				
			} catch (PersistenceException pex) {
				
				// A failed update is handled like a failed insert: the line is discarded and the
				// import continues.
				FFDCFilter.processException(pex, "KpiHistoryAccess::createOrUpdateKpiHistory", "2112", this, new Object[] {inputline, outDiscardWriter});
				
				//Dump inputline into the discard file
				outDiscardWriter.write(inputline);
				outDiscardWriter.newLine();
				
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, methodName, "KPI History Import could not update the following record");
				}
				
			}
		}
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "Exit");
		}
	}
	
	
	/*
	 * Returns a String representing an SQL expression that specifies the list of KPI IDs contained in the kpiIdList
	 */
	private String getKpiIdExpression(String modelId, List<String> kpiIdList) throws KpiAccessException {
		
		// Used only as the method label in log records.
		final String methodName = "getKpiIdExpression()";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, methodName, "Entry:" + 
					"  modelId" + modelId +
			        "  kpiIdList: " + kpiIdList);
		}

		// Builds a parenthesised, comma-separated list of quoted ids for an SQL IN clause. With
		// modelId "M1" and the list ["A","B'"], the result is ('/M1/A','/M1/B''').
		boolean firstTime = true;
		StringBuffer kpiExpression = new StringBuffer();
		kpiExpression.append("(");
		for (int i = 0; i < kpiIdList.size(); i++) {
			if (!firstTime) {
				kpiExpression.append(","); // delimiter
			}
			// Each id takes the "/model/kpi" form stored in KPI_ID, with the model id and the KPI
			// id escaped separately.
			kpiExpression.append("'/");
			kpiExpression.append(escapeSqlLiteral(modelId));
			kpiExpression.append("/");
			kpiExpression.append(escapeSqlLiteral(kpiIdList.get(i)));
			kpiExpression.append("'");
			
			firstTime = false;
		} // end for ( int i = 0; ...)

		// The list is closed even when the loop adds nothing, so an empty list yields "()".
		kpiExpression.append(")");
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, methodName, "KPI String for KPI History query: " + kpiExpression.toString());
		}
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(className, "getKpiIdExpression()");
		}

		return kpiExpression.toString();
	}
	
	/*
	 * Doubles single quotes so the value can be embedded in an SQL string literal
	 */
	private static String escapeSqlLiteral(String value) {
		// String.valueOf turns null into the text "null". Doubling each quote keeps the value
		// inside its literal, so "a'b" becomes "a''b".
		return String.valueOf(value).replace("'", "''");
	}
	
	
	/**
	 * Retrieve the name of the file containing errors.
	 * 
	 * @param importFileName
	 * @return the name of the file containing errors not imported.
	 */
	public String getErrorFileName(String importFileName) throws KpiAccessException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "getErrorFileName()", "Entry" +
					"   import");
		}
		
		// The parameter is not read, so this returns null for every input.
		String errorFileName = null;
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(className, "getErrorFileName()");
		}

		return errorFileName;
	}
	
	public void refreshConnection() throws KpiAccessException {	
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "refreshConnection()", "Entry");
		}

		// Passes the repository's current connection back to its own setter. importKpiHistory
		// calls this after each interim commit.
		monrepos.setConnection(monrepos.getConnection()); 

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(className, "refreshConnection()");
		}
		
	}
	
	/**
	 * Detects the encoding from the first bytes of the file: a UTF-16 mark in either byte order
	 * gives "UTF-16", a UTF-8 mark gives "UTF-8", and anything else gives the platform default.
	 */
	public String getFileEncoding(String fileName) {
		
		// Returned unchanged when the file has no recognised mark or cannot be read.
		String tempFileEncoding = System.getProperty("file.encoding");  //Default char encoding
		
		try {
			// ISO-8859-1 maps each byte to exactly one char, so the chars read below are the
			// file's first bytes without any decoding.
			BufferedReader bf_temp = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "ISO-8859-1"));
			
		    char[] temp_chars = new char[3];
		    // A file shorter than two bytes matches neither check and keeps the default.
		    int nread = bf_temp.read(temp_chars);	// read no more than 3 chars
		    bf_temp.close();

		    if (nread >= 2) {
		    	
		    	//UTF-16 or UTF-16LE BOM
		    	if ( ( (temp_chars[0] == 'þ') && (temp_chars[1] == 'ÿ') ) || ( (temp_chars[0] == 'ÿ') && (temp_chars[1] == 'þ') ) ) {
		    		// Both byte orders map to "UTF-16", and Java's UTF-16 decoder uses the mark
		    		// itself to choose big- or little-endian. Export files, which start with FF
		    		// FE, land here.
		    		tempFileEncoding = UTF_16_Encoding;
		    	}
		    }
		    
		    if (nread >= 3) {
		    	
		    	//UTF-8 BOM
		    	if ( ( (temp_chars[0] == 'ï') && (temp_chars[1] == '»') ) && (temp_chars[2] == '¿') )  {
		    		// The UTF-8 check runs second, so three matching bytes override any earlier
		    		// result.
		    		tempFileEncoding = UTF_8_Encoding;
		    	}
		    }
		    
		} catch (IOException e) {
			// A read failure is recorded and the default encoding is still returned, so the caller
			// goes on with the platform charset.
			FFDCFilter.processException(e, "KpiHistoryAccess::getFileEncoding", "2113", this, new Object[] {fileName});		
		}
		
		return tempFileEncoding;
	}
	
}

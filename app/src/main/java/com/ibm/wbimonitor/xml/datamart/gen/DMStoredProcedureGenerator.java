/*
 * Builds the SQL text that installs, registers, schedules, retries, resets and drops the data
 * movement procedures for one monitoring context, in a dialect chosen by an integer database type.
 * GenerateDMSPs dispatches on its dbType argument to one of four private builders. Each builder
 * first runs GenerateDMSSourceCols to compute column lists, then feeds them as template parameters
 * to an init template and a main procedure template, plus a retry template for types 3 and 5, and
 * joins their output in that order. The metadata registration, drop and per-type helpers branch on
 * the dbType field set by the constructor, not on the argument. All methods return script text and
 * execute nothing.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseDB2InitStoredProcedure;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseDB2StoredProcedure;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseDB2zOSInitStoredProcedure;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseDB2zOSStoredProcedure;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseOracleInitStoredProcedure;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseOracleRetryStoredProcedure;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseOracleStoredProcedure;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseSQLServerInitStoredProcedure;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseSQLServerRetryStoredProcedure;
import com.ibm.wbimonitor.xml.datamart.gen.jetsrc.BaseSQLServerStoredProcedure;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import org.eclipse.core.resources.IProject;

/**
 * This class manages the delegation to the different generators that create database specific data 
 * movement service stored procedures
 */
public class DMStoredProcedureGenerator {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010.";
	
	/**
	 * Project handed to every template generator through setTargetProject before it runs; the
	 * private builders read it but take no project argument.
	 */
	private IProject targetProject;
	private String schemaName;

	/**
	 * Value matched against SERVICE_NAME in both UPDATE statements of the scheduler config script,
	 * so both tables are filtered on the same service row.
	 */
	private static final String DMS_SCHEDULER_SERVICE_NAME = "DSS_DMS_CALL_SP_SERVICE"; //$NON-NLS-1$
	
	/**
	 * Dialect selector fixed at construction; -1 matches no branch. GenerateDB2DMSServiceInfo,
	 * GenerateDB2DropSPs and the DBTYPEPARAMETER passed to every template read this field, so a
	 * public method called with a different dbType argument still gets statements and template
	 * input shaped for the constructor's type.
	 */
	protected int dbType = -1;
	
	/**
	 * Template parameter keys: after GenerateDMSSourceCols.generate() each key is read back from
	 * that generator as a String and then passed under the same key to the procedure templates. A
	 * changed value must still match the key the column generator sets, or the read returns
	 * whatever that generator holds for the new key.
	 */
	public static String DMS_SRC_VIEW_COLUMNS = "DMS_SRC"; //$NON-NLS-1$
	public static String DMS_TGT_TABLE_COLUMNS = "DMS_TGT"; //$NON-NLS-1$
	public static String DMS_ERR_TABLE_COLUMNS = "DMS_ERR"; //$NON-NLS-1$
	public static String DMS_ORACLE_UPDATE_COLUMNS = "DMS_ORA_UPDATE"; //$NON-NLS-1$
	
	/**
	 * Keys only read and forwarded by the z/OS builder (type 4).
	 */
	public static String DMS_ZOS_COLUMNS = "DMS_ZOS_COLUMNS"; //$NON-NLS-1$
	
	/**
	 * Cursor and metrics column keys, read and forwarded together with DMS_ZOS_COLUMNS only on the
	 * type 4 path.
	 */
	public static String DMS_ZOS_CURSOR_METRICS = "DMS_ZOS_CURSOR_METRICS"; //$NON-NLS-1$
	public static String DMS_ZOS_METRICS = "DMS_ZOS_METRICS"; //$NON-NLS-1$
	public static String DMS_ZOS_UPDATE = "DMS_ZOS_UPDATE"; //$NON-NLS-1$
	
	
	public static String DMS_METADATA_TABLE_COLUMNS = "DMS_METADATA"; //$NON-NLS-1$
	
	
	/**
	 * Keys only read and forwarded by the SQL Server builder (type 5), to both its retry and main
	 * procedure templates.
	 */
	public static String DMS_SQLSERVER_UPDATE_COLUMNS = "DMS_SQL_UPDATE"; //$NON-NLS-1$
	public static String DMS_SQLSERVER_COLUMNS = "DMS_SQL_COLUMNS"; //$NON-NLS-1$

		
	/**
	 * Only constructor; the type given here decides the dialect of every helper that reads the
	 * field rather than its own argument.
	 */
	public DMStoredProcedureGenerator(int dbType) {
		super();
		this.dbType = dbType;
	}
	
	/**
	 * Concatenated create script for all data movement procedures of one monitoring context. The
	 * argument picks the builder: 1, 3, 4 and 5 each call one builder, and any other value returns
	 * an empty string. Exceptions from any template generator pass straight to the caller.
	 */
	public String GenerateDMSPs(int dbType, String modelId, MonitoringContextType monitoringContext, String schemaName, long version, NameMapper nameMapper) throws Exception {
		String str = "";  //$NON-NLS-1$
		// The four ifs are independent but test distinct values, so at most one builder runs and
		// str keeps its result.
		if (dbType == 1) {
			str = GenerateDB2SP(modelId, monitoringContext, schemaName, version, nameMapper);
		}
		if (dbType == 3) {
			str = GenerateOracleSP(modelId, monitoringContext, schemaName, version, nameMapper);
		}
		if (dbType == 4) {
			str = GeneratezOSSP(modelId, monitoringContext, schemaName, version, nameMapper);
		}
		if (dbType == 5) {
			str = GenerateSQLServerSP(modelId, monitoringContext, schemaName, version, nameMapper);
		}
		
		return str;
	}

	/**
	 * Generate the drop data move service SP
	 * @param dbType
	 * @param monitoringContext
	 * @param schema
	 * @param nameMapper
	 * @return
	 * @throws Exception
	 */
	public String GenerateDropSPs(int dbType, MonitoringContextType monitoringContext, String schema, NameMapper nameMapper) throws Exception {
		String str = "";  //$NON-NLS-1$
		// Every accepted type goes to the same method, which splits the dialect by the dbType
		// field; for a type outside 1, 3, 4 and 5 the result is an empty string.
		if (dbType == 1 || dbType == 4 || dbType == 3 || dbType == 5) {
			str = GenerateDB2DropSPs(monitoringContext, schema, nameMapper);
		}
		return str;
	}


	
	
	/**
	 * Generate a script to register the data movement service in the
	 * DMS_METADATA_T table.
	 * @param dbType
	 * @param modelId
	 * @param monitoringContext
	 * @param schema
	 * @param version
	 * @return
	 * @throws Exception
	 */
	public String GenerateDMSServiceInfo(int dbType, String modelId, MonitoringContextType monitoringContext, String schema, long version,NameMapper nameMapper) throws
			Exception {
		// Left empty when the type test fails, so an unknown type yields an empty script rather
		// than an error.
		StringBuffer script = new StringBuffer();
		if (dbType == 1 || dbType == 3 || dbType == 4 || dbType == 5) {
			// Which statement dialect comes back is decided inside the callee by the field, not by
			// this method's dbType argument.
			script = GenerateDB2DMSServiceInfo(modelId,
			monitoringContext, schema, version, nameMapper);
		}
		return script.toString();
	}
	
	/**
	 * Script that marks the DMS scheduler service as configured for one model and version. Types 1
	 * and 4 end statements with @, type 5 with ';' and a GO batch line, type 3 with ';'; any other
	 * type returns an empty string. It reads only its argument, never the field.
	 */
	public String generateDMSSchedulerServiceConfigUpdateScript(int dbType, String modelId, long version){
		StringBuilder buf = new StringBuilder();
		// Types 1 and 4 share one branch, so the DB2 and z/OS scripts are textually identical
		// here.
		if(dbType==1 || dbType==4)
		{
			buf.append("\n\n--=== Update Scheduler DSS config tables with DMS status ====\n"); //$NON-NLS-1$
			// Only rows still at STATUS=-1 move to 0, so running the script again leaves
			// already-updated rows unchanged.
			buf.append( "UPDATE \n  " + Constants.REPOSCHEMA + ".DSS_MODEL_SERVICE_CONFIG_T \n  " //$NON-NLS-1$ //$NON-NLS-2$
						 + "SET STATUS=0 WHERE MODEL_ID=\n  '"  + MMUtilities.formatString(modelId,60) + "'\n  AND SERVICE_NAME=\n  '" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						 +  DMS_SCHEDULER_SERVICE_NAME + "'\n   AND STATUS=-1" + "@\n" );	 //$NON-NLS-1$ //$NON-NLS-2$
			// Version-level row for the same service: STATUS is set to 1 for the given version
			// number, e.g. version 3 gives "AND VERSION=3@".
			buf.append( "UPDATE \n  " + Constants.REPOSCHEMA + ".DSS_MODEL_SERVICE_VER_CONFIG_T \n  " //$NON-NLS-1$ //$NON-NLS-2$
					 + "SET STATUS=1 WHERE MODEL_ID=\n  '"  + MMUtilities.formatString(modelId,60) + "'\n  AND SERVICE_NAME=\n  '" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					 +  DMS_SCHEDULER_SERVICE_NAME + "'\n   AND VERSION=" + version  + "@\n" );	 //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if(dbType==5)
		{
			buf.append("\n\n--=== Update Scheduler DSS config tables with DMS status ====\n"); //$NON-NLS-1$
			// Unlike the other two branches, this one places modelId between the quotes unchanged
			// instead of passing it through MMUtilities.formatString with 60.
			buf.append( "UPDATE \n  " + Constants.REPOSCHEMA + ".DSS_MODEL_SERVICE_CONFIG_T \n  " //$NON-NLS-1$ //$NON-NLS-2$
						 + "SET STATUS=0 WHERE MODEL_ID=\n  '"  + modelId + "'\n  AND SERVICE_NAME=\n  '" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						 +  DMS_SCHEDULER_SERVICE_NAME + "'\n   AND STATUS=-1" + ";" + "\nGO\n" );	 //$NON-NLS-1$ //$NON-NLS-2$
			buf.append( "UPDATE \n  " + Constants.REPOSCHEMA + ".DSS_MODEL_SERVICE_VER_CONFIG_T \n  " //$NON-NLS-1$ //$NON-NLS-2$
					 + "SET STATUS=1 WHERE MODEL_ID=\n  '"  + modelId + "'\n  AND SERVICE_NAME=\n  '" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					 +  DMS_SCHEDULER_SERVICE_NAME + "'\n   AND VERSION=" + version  + ";" + "\nGO\n" );	 //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if(dbType==3)
		{
			buf.append("\n\n--=== Update Scheduler DSS config tables with DMS status ====\n"); //$NON-NLS-1$
			// Same two updates as the type 1 and 4 branch with formatString applied, but each
			// statement ends with ';' and a newline and has no separator line.
			buf.append( "UPDATE \n  " + Constants.REPOSCHEMA + ".DSS_MODEL_SERVICE_CONFIG_T \n  " //$NON-NLS-1$ //$NON-NLS-2$
						 + "SET STATUS=0 WHERE MODEL_ID=\n  '"  + MMUtilities.formatString(modelId,60) + "'\n  AND SERVICE_NAME=\n  '" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						 +  DMS_SCHEDULER_SERVICE_NAME + "'\n   AND STATUS=-1" + ";" + "\n" );	 //$NON-NLS-1$ //$NON-NLS-2$
			buf.append( "UPDATE \n  " + Constants.REPOSCHEMA + ".DSS_MODEL_SERVICE_VER_CONFIG_T \n  " //$NON-NLS-1$ //$NON-NLS-2$
					 + "SET STATUS=1 WHERE MODEL_ID=\n  '"  + MMUtilities.formatString(modelId,60) + "'\n  AND SERVICE_NAME=\n  '" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					 +  DMS_SCHEDULER_SERVICE_NAME + "'\n   AND VERSION=" + version  + ";" + "\n" );	 //$NON-NLS-1$ //$NON-NLS-2$
		}
		return buf.toString();
	}
	
	/**
	 * Type 1 builder. Runs the column generator first because its results are inputs to the main
	 * procedure template, then appends the init procedure text followed by the main procedure
	 * text. Returns their concatenation; nothing is written to the project by this method itself.
	 */
	protected String GenerateDB2SP(String modelId, MonitoringContextType monitoringContext, String schema, long version,NameMapper nameMapper) throws Exception {

		GenerateDMSSourceCols generator = new GenerateDMSSourceCols();
		StringBuffer buf = new StringBuffer();
		String srcColumns = ""; //$NON-NLS-1$
		String tgtColumns = ""; //$NON-NLS-1$
		String metadataColumns = ""; //$NON-NLS-1$
		String errorColumns = ""; //$NON-NLS-1$
		String oracleUpdateColumns = ""; //$NON-NLS-1$
		
		// Run the generator to compute the column list for input and output
	    CubeType cube = MMUtilities.getAssociatedCube(monitoringContext);
	    // The column generator gets the full parameter set, including the associated cube, which
	    // no other template in this method receives.
	    generator.setTargetProject(this.targetProject);
	    generator.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER,modelId);
	    generator.addTemplateParameter(BaseDMGenerator.CUBEPARAMETER,cube);	    
	    generator.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER,schema);
	    generator.addTemplateParameter(BaseDMGenerator.MCPARAMETER,monitoringContext);
	    // Reads the dbType field, not an argument; this method takes none.
	    generator.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
	    generator.addTemplateParameter(BaseDMGenerator.VERSION, version);
	    generator.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
	    generator.setJava(false);
	    // Return value is discarded; the run matters only because the column lists are read back
	    // from the generator's parameters on the next lines, so generate must come before those
	    // reads.
	    generator.generate();
	    srcColumns = (String)generator.getTemplateParameter(DMS_SRC_VIEW_COLUMNS);
	    tgtColumns = (String)generator.getTemplateParameter(DMS_TGT_TABLE_COLUMNS);
	    errorColumns = (String)generator.getTemplateParameter(DMS_ERR_TABLE_COLUMNS);
	    // Read here even for the DB2 path and forwarded below, so the main template receives the
	    // same key set as the Oracle main template.
	    oracleUpdateColumns = (String)generator.getTemplateParameter(DMS_ORACLE_UPDATE_COLUMNS);
	    

		// Call the base init procedure generator
        BaseDB2InitStoredProcedure initSP = new BaseDB2InitStoredProcedure();
        // Init template needs only schema, monitoring context and name mapper; its text comes
        // first in the result.
        initSP.setTargetProject(targetProject); 
        initSP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
        initSP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
	    initSP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
        initSP.setJava(false);
        buf.append(initSP.generate());

        
        // Call the base stored procedure generator to generate the sql procedure
	  	BaseDB2StoredProcedure dmsSP = new BaseDB2StoredProcedure();
	  	// Main procedure template receives the model identifiers plus all four column lists
	  	// produced above.
	  	dmsSP.setTargetProject(targetProject);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER, modelId);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
	    dmsSP.addTemplateParameter(BaseDMGenerator.VERSION, version);
	    dmsSP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
	    dmsSP.addTemplateParameter(DMS_SRC_VIEW_COLUMNS, srcColumns);
	    dmsSP.addTemplateParameter(DMS_TGT_TABLE_COLUMNS, tgtColumns);
	    dmsSP.addTemplateParameter(DMS_ERR_TABLE_COLUMNS, errorColumns);
	    dmsSP.addTemplateParameter(DMS_ORACLE_UPDATE_COLUMNS, oracleUpdateColumns);
        // Key and value are the same constant, so the template finds under that key exactly the
        // text the other scripts in this class write as the repository schema qualifier.
        dmsSP.addTemplateParameter(Constants.REPOSCHEMA,Constants.REPOSCHEMA);
    	dmsSP.setJava(false);
	  	// Appended after the init procedure text, so the main procedure always follows it in the
	  	// returned script.
	  	buf.append(dmsSP.generate());
	  		
		return buf.toString();
	}

	/**
	 * Builds a DELETE then an INSERT on DMS_METADATA_T for one model, monitoring context and
	 * version. Deleting by MODEL_ID, MCID and VERSION first means rerunning the script replaces
	 * the row instead of adding a duplicate. The dialect branch reads the field: 3 and 5 have
	 * their own branches, every other value, including 1 and 4, gets the @-terminated form.
	 */
	protected StringBuffer GenerateDB2DMSServiceInfo(String modelId, 
													 MonitoringContextType monitoringContext, String schema, long version, NameMapper nameMapper) throws Exception {

		// Now do the actual registration of the Data Movement Service By inserting into the DMS_METADATA_T table.
        String mcId = monitoringContext.getId();
        
        // Both names are schema-qualified persistent names from the name mapper; with schema "MON"
        // and a mapped name "T1" the text written is "MON.T1".
        String dmsTableName = schema + "." + nameMapper.getPersistentName(monitoringContext, "dms_target_table"); //$NON-NLS-1$ //$NON-NLS-2$
        String dmsSPName = schema + "." + nameMapper.getPersistentName(monitoringContext, "dmsspname"); //$NON-NLS-1$ //$NON-NLS-2$
        
		StringBuffer script = new StringBuffer();
		// Type 3 uses formatString with 60 on model and context ids and ends each statement with
		// ';'.
		if (dbType == 3) {
			
			// Delete any old DMS rows for the model and version.
			script.append("DELETE FROM \n  " + Constants.REPOSCHEMA + ".DMS_METADATA_T  \n  " //$NON-NLS-1$ //$NON-NLS-2$
	                     + "WHERE MODEL_ID = " + "\n  '" + MMUtilities.formatString(modelId,60) + "'" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	                     + "\n  " + " AND MCID = " + "\n  '" + MMUtilities.formatString(mcId, 60) + "'" + "\n " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	                     + " AND \n  VERSION = " + version + ";" + "\n\n");	 //$NON-NLS-1$ //$NON-NLS-2$
			
			 // Positional values after the target table map as LAST_TIME_STARTED=NULL,
			 // LAST_TIME_CMPLTD=NULL, DMS_INTERVAL=5, PROGRESS_FLAG=0, IS_NEW_FLAG=1,
			 // SUSPENDED_FLAG=1, IS_DELETED_FLAG=0, INVOKE_NOW=0, ROWS_COPIED=0, ROWS_PRUNED=0,
			 // DMS_COPY_PROC_MESG=NULL, VERSION_ID=1. Adding or reordering a column in the list
			 // means moving the matching value too.
			 script.append("INSERT INTO \n  " + Constants.REPOSCHEMA + ".DMS_METADATA_T \n  " //$NON-NLS-1$ //$NON-NLS-2$
	              + "(MODEL_ID," + " MCID, VERSION," //$NON-NLS-1$
	              + "DMS_COPY_PROC,\n  TARGET_TABLE," //$NON-NLS-1$
	              + "LAST_TIME_STARTED, LAST_TIME_CMPLTD,\n  " //$NON-NLS-1$
	              + " DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG,\n  " //$NON-NLS-1$
	              + "IS_DELETED_FLAG,INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED,\n  " //$NON-NLS-1$
	              + " DMS_COPY_PROC_MESG, VERSION_ID) \n  " + " VALUES (" //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  '" + MMUtilities.formatString(modelId, 60) + "'," //$NON-NLS-1$ //$NON-NLS-2$
	              + " \n  '" + MMUtilities.formatString(mcId,60) + "'," //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  " + version + "," //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  '" + dmsSPName + "'," //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  '" + dmsTableName + "', " //$NON-NLS-1$ //$NON-NLS-2$
	              + " NULL, NULL, 5, 0, 1, 1, 0, 0, 0, 0, NULL, 1);" //$NON-NLS-1$
	              + "\n\n"); //$NON-NLS-1$
		}
		
		// If this is a SQLSERVER type
		else if (dbType==5)
		{
			// Delete any old DMS rows for the model and version.
			script.append("DELETE FROM \n  " + Constants.REPOSCHEMA + ".DMS_METADATA_T  \n  " //$NON-NLS-1$ //$NON-NLS-2$
	                     + "WHERE MODEL_ID = " + "\n  '" + modelId + "'" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	                     + "\n  " + " AND MCID = " + "\n  '" + mcId + "'" + "\n " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	                     + " AND \n  VERSION = " + version + ";" + "\nGO\n\n");	 //$NON-NLS-1$ //$NON-NLS-2$
			
			 // Type 5 puts ids into the quotes without formatString and closes each statement with
			 // ';' and GO. For model "M" and version 2 the DELETE ends "WHERE MODEL_ID = 'M' AND
			 // MCID = '<mc id>' AND VERSION = 2;" followed by a GO line.
			 script.append("INSERT INTO \n  " + Constants.REPOSCHEMA + ".DMS_METADATA_T \n  " //$NON-NLS-1$ //$NON-NLS-2$
	              + "(MODEL_ID," + " MCID, VERSION," //$NON-NLS-1$
	              + "DMS_COPY_PROC,\n  TARGET_TABLE," //$NON-NLS-1$
	              + "LAST_TIME_STARTED, LAST_TIME_CMPLTD,\n  " //$NON-NLS-1$
	              + " DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG,\n  " //$NON-NLS-1$
	              + "IS_DELETED_FLAG,INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED,\n  " //$NON-NLS-1$
	              + " DMS_COPY_PROC_MESG, VERSION_ID) \n  " + " VALUES (" //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  '" + modelId+ "'," //$NON-NLS-1$ //$NON-NLS-2$
	              + " \n  '"+ mcId + "'," //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  " + version + "," //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  '" + dmsSPName + "'," //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  '" + dmsTableName + "', " //$NON-NLS-1$ //$NON-NLS-2$
	              + " NULL, NULL, 5, 0, 1, 1, 0, 0, 0, 0, NULL, 1);" //$NON-NLS-1$
	              + "\nGO\n\n"); //$NON-NLS-1$
		}
		else
		{
			
			// Delete any old DMS rows for the model and version.
			script.append("DELETE FROM \n  " + Constants.REPOSCHEMA + ".DMS_METADATA_T  \n  " //$NON-NLS-1$ //$NON-NLS-2$
	                     + "WHERE MODEL_ID = " + "\n  '" + MMUtilities.formatString(modelId,60) + "'" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	                     + "\n  " + " AND MCID = " + "\n  '" + MMUtilities.formatString(mcId, 60) + "'" + "\n " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	                     + " AND \n  VERSION = " + version + "@\n\n");	 //$NON-NLS-1$ //$NON-NLS-2$
			
			// Fallback branch for every other field value: same INSERT values as the other
			// branches, with @ instead of ';' as the terminator.
			script.append("INSERT INTO \n  " + Constants.REPOSCHEMA + ".DMS_METADATA_T \n  " //$NON-NLS-1$ //$NON-NLS-2$
	              + "(MODEL_ID," + " MCID, VERSION," //$NON-NLS-1$
	              + "DMS_COPY_PROC,\n  TARGET_TABLE," //$NON-NLS-1$
	              + "LAST_TIME_STARTED, LAST_TIME_CMPLTD,\n  " //$NON-NLS-1$
	              + " DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG,\n  " //$NON-NLS-1$
	              + "IS_DELETED_FLAG,INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED,\n  " //$NON-NLS-1$
	              + " DMS_COPY_PROC_MESG, VERSION_ID) \n  " + " VALUES (" //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  '" + MMUtilities.formatString(modelId, 60) + "'," //$NON-NLS-1$ //$NON-NLS-2$
	              + " \n  '" + MMUtilities.formatString(mcId,60) + "'," //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  " + version + "," //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  '" + dmsSPName + "'," //$NON-NLS-1$ //$NON-NLS-2$
	              + "\n  '" + dmsTableName + "', \n  " //$NON-NLS-1$ //$NON-NLS-2$
	              + " NULL, NULL, 5, 0, 1, 1, 0, 0, 0, 0, NULL, 1)" //$NON-NLS-1$
	              + "@\n\n"); //$NON-NLS-1$
		}
		
		return script;
	}

	/**
	 * Drop script for the procedures this class creates. Types 3 and 5, read from the field, drop
	 * init, main and retry procedures, matching the three templates their builders run; every
	 * other value drops only init and main, as the DB2 and z/OS builders create no retry
	 * procedure.
	 */
	protected String GenerateDB2DropSPs(MonitoringContextType monitoringContext, String schema, NameMapper nameMapper) throws Exception {
		
		StringBuffer script = new StringBuffer();
		
		// First drop the dms_sp procedures
		 String dmsSPName = schema + "." + nameMapper.getPersistentName(monitoringContext, "dmsspname"); //$NON-NLS-1$ //$NON-NLS-2$
		 
		 // Add the initial part of the drop procedure
		 String dmsInitSPName = schema + "." + nameMapper.getPersistentName(monitoringContext, "dmsinitspname"); //$NON-NLS-1$ //$NON-NLS-2$
		 
		 // If this is an Oracle type
		 if (dbType==3)
		 {
			 // Oracle form: each DROP ends with ';' and the init procedure is dropped first, then
			 // main, then retry.
			 script.append("DROP PROCEDURE \n" + dmsInitSPName + ";\n"); //$NON-NLS-1$ //$NON-NLS-2$
			 String dmsRetrySPName = schema + "." + nameMapper.getPersistentName(monitoringContext, "dmsretryspname"); //$NON-NLS-1$ //$NON-NLS-2$
			 script.append("DROP PROCEDURE \n  " +  dmsSPName + ";\n"); //$NON-NLS-1$ //$NON-NLS-2$
			 script.append("DROP PROCEDURE " +  dmsRetrySPName + ";\n"); //$NON-NLS-1$ //$NON-NLS-2$
		 }
		 
		 // If this is a SQLSERVER type
		 else if (dbType==5)
		 {
			 // Same three drops as type 3, each followed by a GO line so every DROP runs as its
			 // own batch.
			 script.append("DROP PROCEDURE \n  " + dmsInitSPName  + ";\nGO\n"); //$NON-NLS-1$ //$NON-NLS-2$
			 String dmsRetrySPName = schema + "." + nameMapper.getPersistentName(monitoringContext, "dmsretryspname"); //$NON-NLS-1$ //$NON-NLS-2$
			 script.append("DROP PROCEDURE \n  " +  dmsSPName + ";\nGO\n"); //$NON-NLS-1$ //$NON-NLS-2$
			 script.append("DROP PROCEDURE " +  dmsRetrySPName + ";\nGO\n"); //$NON-NLS-1$ //$NON-NLS-2$
		 }
		 else
		 {
			 // Two drops terminated with @; no retry name is resolved in this branch.
			 script.append("DROP PROCEDURE \n  " + dmsInitSPName  + "@\n" ); //$NON-NLS-1$ //$NON-NLS-2$
			 script.append("DROP PROCEDURE \n  " +  dmsSPName + "@\n"); //$NON-NLS-1$ //$NON-NLS-2$
		 }
		 
		return script.toString();
	}

	
	/**
	 * Text block that lets an operator replay failed instances. Every executable line starts with
	 * "---", so the script does nothing until someone uncomments it as the numbered instructions
	 * say. The branch is chosen by the argument: 3 and 5 have their own forms, anything else gets
	 * the DB2 form.
	 */
	public String GenerateRetryScripts(int dbType, String modelId, MonitoringContextType monitoringContext, String schema, long version,NameMapper nameMapper) throws Exception {

		// Three schema-qualified names from the name mapper: the main procedure, the change log
		// table that receives replayed rows, and the error table they come from.
		String dmsSPName = schema + "." + nameMapper.getPersistentName(monitoringContext, "dmsspname");			 //$NON-NLS-1$ //$NON-NLS-2$
		String dms_change_log_name = schema + "." + nameMapper.getPersistentName(monitoringContext, "dms_change_log");	 //$NON-NLS-1$ //$NON-NLS-2$
		String dms_error_name = schema + "." +  nameMapper.getPersistentName(monitoringContext, "dms_error_table");		 //$NON-NLS-1$ //$NON-NLS-2$
		
		StringBuffer buf = new StringBuffer();
		// Oracle form, written for SQL*Plus: commits follow each data change and six bind
		// variables collect the procedure's outputs.
		if (dbType==3){
			buf.append("\n\n--==================================== Oracle RETRY Data Movement Service processing for " + dms_error_name + " =========\n"); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("-- The following statements will retry any instances that failed data movement service processing.                        \n"); //$NON-NLS-1$
			buf.append("-- 1. Stop the Ear for "  + modelId + "                                                                                   \n"); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("-- 2. Suspend the Model Version from the Admin Console Data Movement Services                                             \n"); //$NON-NLS-1$
			buf.append("-- 3. Uncomment all statements beginning with --- (3 dashes below)                                                       \n"); //$NON-NLS-1$
			buf.append("-- 4. Run the statements below at the Oracle SQLPlus command line to retry failed entries in the error table " + dms_error_name + "   \n");		 //$NON-NLS-1$ //$NON-NLS-2$
						// Copies MCIID and COMPLETED from the error table into the change log's
						// MCIID and MARKED_FOR_DELETE, so the next procedure run picks those
						// instances up again; the error table is then emptied.
						buf.append("--- INSERT INTO " + dms_change_log_name + " ( MCIID, MARKED_FOR_DELETE) (SELECT MCIID, COMPLETED FROM " + dms_error_name + ");" + "\n");	 //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- commit;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- delete from " + dms_error_name + ";" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						buf.append("--- commit;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- set serveroutput on;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- variable p1 number;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- variable p2 number;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- variable p3 varchar2(2000);" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- variable p4 number;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- variable p5 number;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- variable p6 varchar2(2000);" + "\n");		 //$NON-NLS-1$ //$NON-NLS-2$
						// Call passes six bind variables in order p1 to p6, whose declared types
						// (number, number, varchar2, number, number, varchar2) must line up with
						// the procedure's parameter list.
						buf.append("--- execute  " +  dmsSPName + "  (:p1,:p2,:p3, :p4,:p5,:p6 ) ;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						buf.append("--- print p1 ;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- print p2 ;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- print p3 ;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- print p4 ;" + "\n");		 //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- print p5 ;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- print p6 ;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("--==================================== End RETRY for " + dms_error_name + " ===================================================\n");		 //$NON-NLS-1$ //$NON-NLS-2$
					}
					else if (dbType==5)
					{
						// SQL Server form, written for sqlcmd: GO lines separate the insert, the
						// delete and the procedure call into batches.
						buf.append("\n\n--==================================== SQL Server RETRY Data Movement Service processing for " + dms_error_name + " =========\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("-- The following statements will retry any instances that failed data movement service processing.                        \n"); //$NON-NLS-1$
						buf.append("-- 1. Stop the Ear for "  + modelId + "                                                                                   \n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("-- 2. Suspend the Model Version from the Admin Console Data Movement Services                                             \n"); //$NON-NLS-1$
						buf.append("-- 3. Uncomment all statements beginning with --- (3 dashes below)                                                       \n"); //$NON-NLS-1$
						buf.append("-- 4. Run the statements below at the SQL Server sqlcmd command line to retry failed entries in the error table " + dms_error_name + "   \n");		 //$NON-NLS-1$ //$NON-NLS-2$
						// Same replay step as the Oracle form: error rows are copied into the
						// change log, then deleted.
						buf.append("--- INSERT INTO " + dms_change_log_name + " ( MCIID, MARKED_FOR_DELETE) (SELECT MCIID, COMPLETED FROM " + dms_error_name + ");" + "\n");	 //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- GO" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- delete from " + dms_error_name + ";" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						buf.append("--- GO" +"\n"); //$NON-NLS-1$ //$NON-NLS-2$
						// Six output variables declared to receive the procedure results; their
						// order and types must match the EXEC list that follows.
						buf.append("--- DECLARE @P_NUM_PRUNED int," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_NUM_MERGED int," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_SQL_MSG nvarchar(2048)," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_NUM_FAILED int," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_SQL_CODE int," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_SQL_STATE char(5);" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						// Outputs are passed positionally with OUTPUT, then echoed by the SELECT
						// so sqlcmd shows their values.
						buf.append("--- EXEC    " +  dmsSPName + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_NUM_PRUNED OUTPUT," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_NUM_MERGED OUTPUT," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_SQL_MSG OUTPUT," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_NUM_FAILED OUTPUT," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_SQL_CODE OUTPUT," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_SQL_STATE OUTPUT;" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- SELECT  @P_NUM_PRUNED as 'P_NUM_PRUNED'," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_NUM_MERGED as 'P_NUM_MERGED'," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_SQL_MSG as 'P_SQL_MSG'," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_NUM_FAILED as 'P_NUM_FAILED'," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_SQL_CODE as 'P_SQL_CODE'," + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("---         @P_SQL_STATE as 'P_SQL_STATE';" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- GO" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--==================================== End RETRY for " + dms_error_name + " ===================================================\n");		 //$NON-NLS-1$ //$NON-NLS-2$
					}
					else
				{
					// DB2 form, used for any argument other than 3 and 5. It has exactly three
					// statements, insert, delete and call, matching step 4 of its instructions.
					buf.append("\n\n--======= DB2 RETRY Data Movement Service processing for   ==========\n"); //$NON-NLS-1$
					buf.append("--======" + dms_error_name + " =====\n"); //$NON-NLS-1$ //$NON-NLS-2$
					buf.append("-- The following statements will retry any instances that failed \n"); //$NON-NLS-1$
					buf.append("-- data movement service processing. \n"); //$NON-NLS-1$
					buf.append("-- 1. Stop the Ear for "  + modelId  + "\n"		 //$NON-NLS-1$ //$NON-NLS-2$
							+ "-- 2. Suspend the Model Version from the Admin Console\n"		 //$NON-NLS-1$
							+ "--    Data Movement Services\n"		 //$NON-NLS-1$
							+ "-- 3. Uncomment all statements beginning with --- (3 dashes below)\n"		 //$NON-NLS-1$
							+ "-- 4. Run the 3 statements below at the command line to retry failed\n"		 //$NON-NLS-1$
							+ "--    entries in the error table \n" ); //$NON-NLS-1$ 
						buf.append("--    "  + dms_error_name  + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						// The INSERT is split over three "---" lines, so all three must be
						// uncommented together for it to parse.
						buf.append("--- INSERT INTO "  + dms_change_log_name  + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
						buf.append("--- ( MCIID, MARKED_FOR_DELETE) (SELECT MCIID, COMPLETED FROM \n"); //$NON-NLS-1$
								buf.append("--- "  + dms_error_name  + ")\n"); //$NON-NLS-1$  //$NON-NLS-2$
								buf.append("--- delete from " + dms_error_name + "\n"); //$NON-NLS-1$  //$NON-NLS-2$
							// Six parameter markers stand in for the procedure's six parameters,
							// the same count as the Oracle and SQL Server forms.
							buf.append("--- call " + dmsSPName + " (?,?,?,?,?,? ) "  + "\n"); //$NON-NLS-1$  //$NON-NLS-2$
					buf.append("--== End RETRY for " + dms_error_name + " ==\n");		 //$NON-NLS-1$  //$NON-NLS-2$
			}
	return buf.toString();
	}

	/**
	 * Recovery note for one model version, independent of any database type. It emits a single
	 * commented UPDATE that sets PROGRESS_FLAG back to 0, to be uncommented and run after
	 * replacing $SCHEMA$ as its instructions say.
	 */
	public String GenerateProgressResetScripts(String modelId, long version) throws Exception {
		StringBuffer buf = new StringBuffer();
		buf.append("\n\n--==================================== RESET PROGRESS_FLAG in DMS_METADATA_T table for model " + modelId + " ============\n"); //$NON-NLS-1$ //$NON-NLS-2$
		buf.append("-- The following statement will reset the data movement service PROGRESS_FLAG in DMS_METADATA_T table.\n"); //$NON-NLS-1$
		buf.append("-- This may be necessary if the server fails while data movement service is in progress.");
					buf.append("-- \n");
					buf.append("--  1. Change occurrences of $SCHEMA$ in the statement below to the Monitor database schema name. \n");
					buf.append("--  2. Uncomment and run the statement below to reset the value of PROGRESS_FLAG to 0 for this                                \n");	 //$NON-NLS-1$
					// Filters on MODEL_ID and VERSION only, so every monitoring context row of
					// that model version is reset, not just one.
					buf.append("--- UPDATE " + Constants.REPOSCHEMA + ".DMS_METADATA_T SET PROGRESS_FLAG =0 WHERE MODEL_ID = '"  + modelId  + "' AND VERSION = " + version +  "\n");		 //$NON-NLS-1$ //$NON-NLS-2$
		buf.append("--==================================== End RESET for DMS_METADA_T table  ===================================================\n");		 //$NON-NLS-1$
		return buf.toString();

	}
	

	
	/**
	 * Type 3 builder. Same column generator run as the DB2 path, then appends three template
	 * outputs in order: init, retry, main. The retry and main templates receive identical
	 * parameters.
	 */
	protected String GenerateOracleSP(String modelId, MonitoringContextType monitoringContext, String schema, long version, NameMapper nameMapper) throws Exception {

		GenerateDMSSourceCols generator = new GenerateDMSSourceCols();
		StringBuffer buf = new StringBuffer();
		String srcColumns = ""; //$NON-NLS-1$
		String tgtColumns = ""; //$NON-NLS-1$
		String metadataColumns = ""; //$NON-NLS-1$
		String errorColumns = ""; //$NON-NLS-1$
		String oracleUpdateColumns = ""; //$NON-NLS-1$
		
		// Run the generator to compute the column list for input and output
	    CubeType cube = MMUtilities.getAssociatedCube(monitoringContext);
	    generator.setTargetProject(this.targetProject);
	    generator.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER,modelId);
	    generator.addTemplateParameter(BaseDMGenerator.CUBEPARAMETER,cube);	    
	    generator.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER,schema);
	    generator.addTemplateParameter(BaseDMGenerator.MCPARAMETER,monitoringContext);
	    generator.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
	    generator.addTemplateParameter(BaseDMGenerator.VERSION, version);
	    generator.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
	    generator.setJava(false);
	    // Must run before the reads below, which take the column lists out of this generator's
	    // parameters.
	    generator.generate();
	    srcColumns = (String)generator.getTemplateParameter(DMS_SRC_VIEW_COLUMNS);
	    tgtColumns = (String)generator.getTemplateParameter(DMS_TGT_TABLE_COLUMNS);
	    errorColumns = (String)generator.getTemplateParameter(DMS_ERR_TABLE_COLUMNS);
	    oracleUpdateColumns = (String)generator.getTemplateParameter(DMS_ORACLE_UPDATE_COLUMNS);

		// Call the base init procedure generator
        BaseOracleInitStoredProcedure initSP = new BaseOracleInitStoredProcedure();
        // Init output comes first in the returned text.
        initSP.setTargetProject(targetProject); 
        initSP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
        initSP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
	    initSP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
        initSP.setJava(false);
        buf.append(initSP.generate());

        
        // Call the base stored procedure generator to generate the SQL RETRY procedure
	  	BaseOracleRetryStoredProcedure dmsRetrySP = new BaseOracleRetryStoredProcedure();
	  	// Retry procedure output is placed between init and main; GenerateDB2DropSPs drops it in
	  	// the type 3 branch.
	  	dmsRetrySP.setTargetProject(targetProject);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER, modelId);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.VERSION, version);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
		dmsRetrySP.addTemplateParameter(DMS_SRC_VIEW_COLUMNS, srcColumns);
		dmsRetrySP.addTemplateParameter(DMS_TGT_TABLE_COLUMNS, tgtColumns);
		dmsRetrySP.addTemplateParameter(DMS_ERR_TABLE_COLUMNS, errorColumns);
		dmsRetrySP.addTemplateParameter(DMS_ORACLE_UPDATE_COLUMNS, oracleUpdateColumns);
	    dmsRetrySP.addTemplateParameter(Constants.REPOSCHEMA,Constants.REPOSCHEMA);
	    dmsRetrySP.setJava(false);
	  	buf.append(dmsRetrySP.generate());

        // Call the base stored procedure generator to generate the SQL procedure
	  	BaseOracleStoredProcedure dmsSP = new BaseOracleStoredProcedure();
	  	// Main procedure is appended last, with the same column lists the retry template got.
	  	dmsSP.setTargetProject(targetProject);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER, modelId);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
	    dmsSP.addTemplateParameter(BaseDMGenerator.VERSION, version);
	    dmsSP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
	    dmsSP.addTemplateParameter(DMS_SRC_VIEW_COLUMNS, srcColumns);
	    dmsSP.addTemplateParameter(DMS_TGT_TABLE_COLUMNS, tgtColumns);
	    dmsSP.addTemplateParameter(DMS_ERR_TABLE_COLUMNS, errorColumns);
	    dmsSP.addTemplateParameter(DMS_ORACLE_UPDATE_COLUMNS, oracleUpdateColumns);
        dmsSP.addTemplateParameter(Constants.REPOSCHEMA,Constants.REPOSCHEMA);
    	dmsSP.setJava(false);
	  	buf.append(dmsSP.generate());
	  		
		return buf.toString();
	}

	/**
	 * Type 4 builder. Reads four additional z/OS column keys from the column generator, then
	 * appends init and main procedure text; no retry template runs, matching the two-procedure
	 * drop branch.
	 */
	protected String GeneratezOSSP(String modelId, MonitoringContextType monitoringContext, String schema, long version, NameMapper nameMapper) throws Exception {

		GenerateDMSSourceCols generator = new GenerateDMSSourceCols();
		StringBuffer buf = new StringBuffer();
		String srcColumns = ""; //$NON-NLS-1$
		String tgtColumns = ""; //$NON-NLS-1$
		String metadataColumns = ""; //$NON-NLS-1$
		String errorColumns = ""; //$NON-NLS-1$
		String oracleUpdateColumns = ""; //$NON-NLS-1$
		String zosColumns = ""; //$NON-NLS-1$
		String zosCursorMetrics = ""; //$NON-NLS-1$
		String zosMetrics = ""; //$NON-NLS-1$
		String zosUpdate = ""; //$NON-NLS-1$
		
		// Run the generator to compute the column list for input and output
	    CubeType cube = MMUtilities.getAssociatedCube(monitoringContext);
	    generator.setTargetProject(this.targetProject);
	    generator.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER,modelId);
	    generator.addTemplateParameter(BaseDMGenerator.CUBEPARAMETER,cube);	    
	    generator.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER,schema);
	    generator.addTemplateParameter(BaseDMGenerator.MCPARAMETER,monitoringContext);
	    generator.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
	    generator.addTemplateParameter(BaseDMGenerator.VERSION, version);
	    generator.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
	    generator.setJava(false);
	    generator.generate();
	    srcColumns = (String)generator.getTemplateParameter(DMS_SRC_VIEW_COLUMNS);
	    tgtColumns = (String)generator.getTemplateParameter(DMS_TGT_TABLE_COLUMNS);
	    errorColumns = (String)generator.getTemplateParameter(DMS_ERR_TABLE_COLUMNS);
	    oracleUpdateColumns = (String)generator.getTemplateParameter(DMS_ORACLE_UPDATE_COLUMNS);
	    // Extra lists read only here; if the generator leaves a key unset, the cast result is
	    // forwarded as is.
	    zosColumns = (String)generator.getTemplateParameter(DMS_ZOS_COLUMNS);
	    zosCursorMetrics = (String)generator.getTemplateParameter(DMS_ZOS_CURSOR_METRICS);
	    zosMetrics = (String)generator.getTemplateParameter(DMS_ZOS_METRICS);
	    zosUpdate = (String)generator.getTemplateParameter(DMS_ZOS_UPDATE);

		// Call the base init procedure generator
        BaseDB2zOSInitStoredProcedure initSP = new BaseDB2zOSInitStoredProcedure();
        // Uses the z/OS init template but passes it the same three parameters as the other init
        // templates.
        initSP.setTargetProject(targetProject); 
        initSP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
        initSP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
	    initSP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
        initSP.setJava(false);
        buf.append(initSP.generate());


        // Call the base stored procedure generator to generate the SQL procedure
	  	BaseDB2zOSStoredProcedure dmsSP = new BaseDB2zOSStoredProcedure();
	  	// The main z/OS template gets the four z/OS lists; the Oracle update list read above is
	  	// not forwarded here.
	  	dmsSP.setTargetProject(targetProject);
		dmsSP.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER, modelId);
		dmsSP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
		dmsSP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
		dmsSP.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
		dmsSP.addTemplateParameter(BaseDMGenerator.VERSION, version);
		dmsSP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
		dmsSP.addTemplateParameter(DMS_SRC_VIEW_COLUMNS, srcColumns);
		dmsSP.addTemplateParameter(DMS_TGT_TABLE_COLUMNS, tgtColumns);
		dmsSP.addTemplateParameter(DMS_ERR_TABLE_COLUMNS, errorColumns);
		// Same keys as used for the read, so the template finds each list under the name the
		// column generator set.
		dmsSP.addTemplateParameter(DMS_ZOS_COLUMNS, zosColumns);
		dmsSP.addTemplateParameter(DMS_ZOS_CURSOR_METRICS, zosCursorMetrics);
		dmsSP.addTemplateParameter(DMS_ZOS_METRICS, zosMetrics);
		dmsSP.addTemplateParameter(DMS_ZOS_UPDATE, zosUpdate);
        dmsSP.addTemplateParameter(Constants.REPOSCHEMA, Constants.REPOSCHEMA);
        
	    dmsSP.setJava(false);
	  	buf.append(dmsSP.generate());
	  		
		return buf.toString();
	}

	/**
	 * Generate SQL Server data movement service stored procedures 
	 * @param modelId
	 * @param monitoringContext
	 * @param schema
	 * @param version
	 * @param nameMapper
	 * @return 
	 * @throws Exception
	 */
	protected String GenerateSQLServerSP(String modelId, MonitoringContextType monitoringContext, String schema, long version, NameMapper nameMapper) throws Exception {

		// Type 5 builder. Like the Oracle path it appends init, retry and main output in that
		// order, and additionally forwards the two SQL Server column lists to both the retry and
		// main templates.
		GenerateDMSSourceCols generator = new GenerateDMSSourceCols();
		StringBuffer buf = new StringBuffer();
		String srcColumns = ""; //$NON-NLS-1$
		String tgtColumns = ""; //$NON-NLS-1$
		String metadataColumns = ""; //$NON-NLS-1$
		String errorColumns = ""; //$NON-NLS-1$
		String oracleUpdateColumns = ""; //$NON-NLS-1$
		String sqlUpdateColumns = ""; //$NON-NLS-1$
		String sqlColumns = ""; //$NON-NLS-1$
		
		// Run the generator to compute the column list for input and output
	    CubeType cube = MMUtilities.getAssociatedCube(monitoringContext);
	    generator.setTargetProject(this.targetProject);
	    generator.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER,modelId);
	    generator.addTemplateParameter(BaseDMGenerator.CUBEPARAMETER,cube);	    
	    generator.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER,schema);
	    generator.addTemplateParameter(BaseDMGenerator.MCPARAMETER,monitoringContext);
	    generator.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
	    generator.addTemplateParameter(BaseDMGenerator.VERSION, version);
	    generator.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
	    generator.setJava(false);
	    generator.generate();
	    srcColumns = (String)generator.getTemplateParameter(DMS_SRC_VIEW_COLUMNS);
	    tgtColumns = (String)generator.getTemplateParameter(DMS_TGT_TABLE_COLUMNS);
	    errorColumns = (String)generator.getTemplateParameter(DMS_ERR_TABLE_COLUMNS);
	    oracleUpdateColumns = (String)generator.getTemplateParameter(DMS_ORACLE_UPDATE_COLUMNS);
	    // Both SQL Server lists must be read after generate(), like the shared lists above.
	    sqlUpdateColumns = (String)generator.getTemplateParameter(DMS_SQLSERVER_UPDATE_COLUMNS);
	    sqlColumns = (String)generator.getTemplateParameter(DMS_SQLSERVER_COLUMNS);

		// Call the base init procedure generator
        BaseSQLServerInitStoredProcedure initSP = new BaseSQLServerInitStoredProcedure();
        initSP.setTargetProject(targetProject); 
        initSP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
        initSP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
	    initSP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
        initSP.setJava(false);
        buf.append(initSP.generate());

		
	    // Call the base stored procedure generator to generate the SQL RETRY procedure
	  	BaseSQLServerRetryStoredProcedure dmsRetrySP = new BaseSQLServerRetryStoredProcedure();
	  	// Retry template gets the full shared set plus both SQL Server lists; its output sits
	  	// between init and main.
	  	dmsRetrySP.setTargetProject(targetProject);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER, modelId);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.VERSION, version);
		dmsRetrySP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
		dmsRetrySP.addTemplateParameter(DMS_SRC_VIEW_COLUMNS, srcColumns);
		dmsRetrySP.addTemplateParameter(DMS_TGT_TABLE_COLUMNS, tgtColumns);
		dmsRetrySP.addTemplateParameter(DMS_ERR_TABLE_COLUMNS, errorColumns);
		dmsRetrySP.addTemplateParameter(DMS_ORACLE_UPDATE_COLUMNS, oracleUpdateColumns);
	    dmsRetrySP.addTemplateParameter(Constants.REPOSCHEMA,Constants.REPOSCHEMA);
	    // Retry and main templates receive the same two SQL Server keys, so a change in one key
	    // affects both procedures.
	    dmsRetrySP.addTemplateParameter(DMS_SQLSERVER_UPDATE_COLUMNS, sqlUpdateColumns);
	    dmsRetrySP.addTemplateParameter(DMS_SQLSERVER_COLUMNS, sqlColumns);
	    dmsRetrySP.setJava(false);
	  	buf.append(dmsRetrySP.generate());

        // Call the base stored procedure generator to generate the SQL procedure
	  	BaseSQLServerStoredProcedure dmsSP = new BaseSQLServerStoredProcedure();
	  	// Main procedure parameters mirror the retry template's set exactly; it is appended last.
	  	dmsSP.setTargetProject(targetProject);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.MODELIDPARAMETER, modelId);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.SCHEMANAMEPARAMETER, schema);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.MCPARAMETER, monitoringContext);
	  	dmsSP.addTemplateParameter(BaseDMGenerator.DBTYPEPARAMETER, new Integer(dbType));	      
	    dmsSP.addTemplateParameter(BaseDMGenerator.VERSION, version);
	    dmsSP.addTemplateParameter(BaseDMGenerator.NAMEMAPPER, nameMapper);
	    dmsSP.addTemplateParameter(DMS_SRC_VIEW_COLUMNS, srcColumns);
	    dmsSP.addTemplateParameter(DMS_TGT_TABLE_COLUMNS, tgtColumns);
	    dmsSP.addTemplateParameter(DMS_ERR_TABLE_COLUMNS, errorColumns);
	    dmsSP.addTemplateParameter(DMS_ORACLE_UPDATE_COLUMNS, oracleUpdateColumns);
        dmsSP.addTemplateParameter(Constants.REPOSCHEMA,Constants.REPOSCHEMA);
        dmsSP.addTemplateParameter(DMS_SQLSERVER_UPDATE_COLUMNS, sqlUpdateColumns);
        dmsSP.addTemplateParameter(DMS_SQLSERVER_COLUMNS, sqlColumns);
    	dmsSP.setJava(false);
	  	buf.append(dmsSP.generate());

		// Concatenation of init, retry and main procedure text, with no separator added between
		// them by this method.
		return buf.toString();
	}
	
	

		
}

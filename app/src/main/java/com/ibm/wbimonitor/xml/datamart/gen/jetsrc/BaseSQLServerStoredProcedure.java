/*
 * Builds, as one string, a SQL Server script that creates a stored procedure to copy instance rows
 * from a source view into a target table and then prune them. generate() reads the model id,
 * schemas, version, database type, name mapper, MonitoringContextType and column lists from
 * templateParameters, and builds schema-qualified object names from them. It then appends the
 * fixed TEXT_ fragments to one StringBuffer, alternating them with those names and values. The
 * generated procedure takes a progress flag in a metadata table, moves rows from DCL into DCC,
 * merges and prunes them in SEQID ranges, calls a retry procedure on failure and clears the flag.
 * create() sets the static nl so that the NL field, and every fragment built from it, uses the
 * caller's line separator.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.Constants;
import com.ibm.wbimonitor.xml.datamart.gen.DMStoredProcedureGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MetricIdToColumnNameConverter;
import com.ibm.wbimonitor.xml.utils.NameMapper;

/**
 * templateParameters is not declared here, so generate() reads it from the TemplateBase
 * superclass, which must fill it before generate() runs.
 */
public class BaseSQLServerStoredProcedure extends TemplateBase {
  public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010.";
  /**
   * Holds a line separator only while create() is constructing an instance; at any other time it
   * is null.
   */
  protected static String nl;
  /**
   * Synchronized because the static nl is shared: the constructor reads it through the NL
   * initializer, so two concurrent calls could otherwise pick up each other's separator. Resetting
   * nl to null afterwards means a later plain new falls back to the system separator.
   */
  public static synchronized BaseSQLServerStoredProcedure create(String lineSeparator)
	  {
	  nl = lineSeparator;
 	  BaseSQLServerStoredProcedure result = new BaseSQLServerStoredProcedure();
	  nl = null;
	  return result;
	}

  /**
   * Fixed when the instance is built, and field initializers run in textual order, so every TEXT_
   * field below sees this value. Example: create("\n") gives "\n" everywhere, while new
   * BaseSQLServerStoredProcedure() outside create() uses the line.separator system property.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " " + NL + "\t";
  protected final String TEXT_2 = NL + NL + "CREATE PROCEDURE ";
  protected final String TEXT_3 = " " + NL + NL + "	@P_NUM_PRUNED INT output, " + NL + "	@P_NUM_MERGED INT output," + NL + "	@P_SQL_MSG NVARCHAR(2048) output," + NL + "	@P_NUM_FAILED INT output," + NL + "	@P_SQL_CODE INT output," + NL + "	@P_SQL_STATE CHAR(5) output	" + NL + "AS" + NL + "BEGIN" + NL + "	DECLARE @V_SQLSTATE CHAR(5); SET @V_SQLSTATE = '00000';" + NL + "	DECLARE @V_SQLCODE INT; SET @V_SQLCODE = 0;" + NL + "	DECLARE @V_SPSQLSTATE CHAR(5);" + NL + "	DECLARE @V_SPSQLCODE INT;" + NL + "	DECLARE @V_SPTEMPCOUNT INT; SET @V_SPTEMPCOUNT = 0; -- GET DIAGNOSTICS FOR ROWCOUNT" + NL + NL + "	DECLARE @V_SPNAME NVARCHAR(255); SET @V_SPNAME = '";
  /**
   * Fixes the SQL block sizes: 500 SEQIDs per merge range and 50000 instance ids per move from DCL
   * to DCC. It resets every output parameter, then begins the progress-flag lookup, whose table
   * schema is appended next.
   */
  protected final String TEXT_4 = "';" + NL + NL + "	DECLARE @V_MAX_ID BIGINT;" + NL + "	DECLARE @V_MIN_ID BIGINT;" + NL + "	DECLARE @V_MERGE_ERROR BIGINT; SET @V_MERGE_ERROR = 0;" + NL + "	DECLARE @V_PROGRESS BIGINT; SET @V_PROGRESS = 0;" + NL + "	DECLARE @V_HI_RANGE BIGINT;" + NL + "	DECLARE @V_LO_RANGE BIGINT;" + NL + "	DECLARE @V_BLOCKSIZE INT; SET @V_BLOCKSIZE = 500;" + NL + "	DECLARE @V_ROWS_MERGED INT; SET @V_ROWS_MERGED = 0;" + NL + "	DECLARE @V_ROWS_PRUNED INT; SET @V_ROWS_PRUNED = 0;" + NL + "	DECLARE @V_MERGE_FAILED INT; SET @V_MERGE_FAILED = 0;" + NL + NL + "	--Variables for moving rows from DCL to DCC" + NL + "	DECLARE @V_DCLBLOCKSIZE INT; SET @V_DCLBLOCKSIZE = 50000;" + NL + "	DECLARE @V_DCC_COUNT BIGINT; SET @V_DCC_COUNT = 0;" + NL + "	DECLARE @V_MAX_DCL_MCIID BIGINT; SET @V_MAX_DCL_MCIID = 0;" + NL + "	DECLARE @V_MAX_DCC_MCIID BIGINT; SET @V_MAX_DCC_MCIID = 0;" + NL + "	DECLARE @V_MAX_DCC_MCIID_NEW BIGINT; SET @V_MAX_DCC_MCIID_NEW = 0;" + NL + NL + "	DECLARE @R_NUM_PRUNED BIGINT; SET @R_NUM_PRUNED = 0;" + NL + "	DECLARE @R_NUM_MERGED BIGINT; SET @R_NUM_MERGED = 0;" + NL + "	DECLARE @R_NUM_FAILED BIGINT; SET @R_NUM_FAILED = 0;	" + NL + NL + "	SET @P_NUM_MERGED = 0;" + NL + "	SET @P_NUM_PRUNED = 0;" + NL + "	SET @P_SQL_MSG = 'NO ERRORS';" + NL + "	SET @P_NUM_FAILED = 0;" + NL + "	SET @P_SQL_CODE = 0;" + NL + "	SET @P_SQL_STATE = '00000';" + NL + "	" + NL + "	SET IMPLICIT_TRANSACTIONS OFF;" + NL + "	     			" + NL + "	BEGIN TRY" + NL + "		--Use EXEC to run the sql can make the catch work for test." + NL + "		--EXEC ('SELECT DMS_COPY_PROC_MESG FROM WRONG.DMS_METADATA_T WHERE DMS_COPY_PROC = ''' + @V_SPNAME + '''')" + NL + "		SELECT @V_PROGRESS = PROGRESS_FLAG FROM ";
  protected final String TEXT_5 = ".DMS_METADATA_T WHERE MODEL_ID = '";
  protected final String TEXT_6 = "' AND MCID = '";
  protected final String TEXT_7 = "' AND VERSION = ";
  /**
   * A progress flag above 0 makes the procedure raise 'PROGRESS_EXCEPTION'. The catch block
   * further down matches that exact message text, so the two strings must change together.
   */
  protected final String TEXT_8 = " AND DMS_COPY_PROC = @V_SPNAME;" + NL + NL + "		IF (@V_PROGRESS > 0 )" + NL + "		BEGIN" + NL + "			SET @P_SQL_MSG = '";
  protected final String TEXT_9 = " already in progress';" + NL + "			RAISERROR ('PROGRESS_EXCEPTION', 16,1);" + NL + "		END;" + NL + "				" + NL + "		--SET IMPLICIT_TRANSACTIONS OFF, so we don't need commit. It is autocommit if no begin transaction" + NL + "		UPDATE ";
  protected final String TEXT_10 = ".DMS_METADATA_T SET PROGRESS_FLAG = 1 WHERE MODEL_ID = '";
  protected final String TEXT_11 = "' AND MCID = '";
  protected final String TEXT_12 = "' AND VERSION = ";
  /**
   * A non-empty DCC means leftover rows from an earlier run, and the generated code then skips the
   * move from DCL so that only those rows are processed.
   */
  protected final String TEXT_13 = " AND DMS_COPY_PROC = @V_SPNAME;" + NL + NL + "		--Check If the DCC table is empty.  If not, it indicates last run failed and we only let DMS process the rows already in DCC table this time." + NL + "		SELECT @V_DCC_COUNT = COUNT (MCIID) FROM ";
  protected final String TEXT_14 = ";		" + NL + "		" + NL + "		--Move the rows from DCL to DCC" + NL + "		--LOCK TABLE DCL IN EXCLUSIVE MODE by using (TABLOCKX)" + NL + "		IF @V_DCC_COUNT = 0" + NL + "		BEGIN" + NL + "			--Get the current max DCL instance id" + NL + "			SELECT @V_MAX_DCL_MCIID = MAX(MCIID) FROM ";
  protected final String TEXT_15 = ";      " + NL + "	        " + NL + "			--Move the first 50,000 instance rows from the DCL table to DCC table" + NL + "	        --Select the mc instance rows from DCL ordered by mc instance id and move the first 50,000 instance rows" + NL + "			BEGIN TRANSACTION DCL_TO_DCC" + NL + "				INSERT INTO ";
  protected final String TEXT_16 = " (MCIID,MARKED_FOR_DELETE) " + NL + "					(SELECT MCIID,MAX(MARKED_FOR_DELETE) FROM ";
  protected final String TEXT_17 = NL + "					WHERE MCIID IN " + NL + "						(SELECT TOP (@V_DCLBLOCKSIZE) MCIID FROM ";
  protected final String TEXT_18 = "(TABLOCKX) GROUP BY MCIID ORDER BY MCIID) " + NL + "					GROUP BY MCIID);" + NL + "				SELECT @V_MAX_DCC_MCIID = MAX(MCIID) FROM ";
  protected final String TEXT_19 = ";" + NL + "				DELETE FROM ";
  /**
   * The loop copies only ids above the last moved maximum, so rows added to DCL during the loop
   * are picked up without duplicating ids in DCC. It ends once the DCC maximum reaches the DCL
   * maximum read before the first move.
   */
  protected final String TEXT_20 = " WHERE MCIID <= @V_MAX_DCC_MCIID;" + NL + "			COMMIT TRANSACTION DCL_TO_DCC;			" + NL + "			" + NL + "			WHILE (@V_MAX_DCC_MCIID < @V_MAX_DCL_MCIID )" + NL + "			BEGIN" + NL + "				BEGIN TRANSACTION DCL_TO_DCC" + NL + "        \t\t\t-- During the loop, the DCL maybe filled by other processes" + NL + "        \t\t\t-- We select the mc instance rows from DCL having mc_instance_id>last_max_mc_instance_id and move the first 50,000 instance rows" + NL + "        \t\t\t-- Thus we will not have the duplicate instance id in DCC and the move from DCL to DCC can go forward " + NL + "        \t\t\tINSERT INTO ";
  protected final String TEXT_21 = " (MCIID,MARKED_FOR_DELETE) " + NL + "						(select MCIID,MAX(MARKED_FOR_DELETE) FROM ";
  protected final String TEXT_22 = NL + "						WHERE MCIID IN" + NL + "							(SELECT TOP (@V_DCLBLOCKSIZE) MCIID FROM ";
  protected final String TEXT_23 = "(TABLOCKX) GROUP BY MCIID HAVING MCIID>@V_MAX_DCC_MCIID ORDER BY MCIID)" + NL + "						GROUP BY MCIID);" + NL + "\t\t    \t\tSELECT @V_MAX_DCC_MCIID_NEW = MAX(MCIID) FROM ";
  protected final String TEXT_24 = ";" + NL + "					DELETE FROM ";
  /**
   * Any error rolls back an open transaction. A progress conflict returns without clearing the
   * flag, because another run owns it. Any other error clears the flag and returns.
   */
  protected final String TEXT_25 = " WHERE MCIID > @V_MAX_DCC_MCIID and MCIID <= @V_MAX_DCC_MCIID_NEW;        \t\t" + NL + "        \t\t\tSET @V_MAX_DCC_MCIID = @V_MAX_DCC_MCIID_NEW;" + NL + "				COMMIT TRANSACTION DCL_TO_DCC;" + NL + "			END;" + NL + "		END;" + NL + "	END TRY " + NL + "	BEGIN CATCH " + NL + "		IF @@TRANCOUNT > 0 " + NL + "			ROLLBACK TRANSACTION;" + NL + "			" + NL + "		IF ERROR_MESSAGE() = 'PROGRESS_EXCEPTION'" + NL + "		BEGIN" + NL + "			SET @P_SQL_MSG ='";
  protected final String TEXT_26 = " in progress';" + NL + "			SET @P_SQL_CODE = ERROR_NUMBER();" + NL + "			PRINT '";
  protected final String TEXT_27 = " in progress';" + NL + "			RETURN;" + NL + "		END;" + NL + "		ELSE" + NL + "		BEGIN" + NL + "			--SELECT ERROR_NUMBER() as ERROR_NUMBER, " + NL + "			--ERROR_SEVERITY() as ERROR_SEVERITY, " + NL + "			--ERROR_STATE() as ERROR_STATE, " + NL + "			--ERROR_MESSAGE() as ERROR_MESSAGE" + NL + "			SET @P_SQL_MSG = ERROR_MESSAGE();" + NL + "			SET @P_SQL_CODE = ERROR_NUMBER();" + NL + "			PRINT '";
  protected final String TEXT_28 = " Failed. Instantiation Failed';" + NL + "			UPDATE ";
  protected final String TEXT_29 = ".DMS_METADATA_T SET PROGRESS_FLAG = 0 WHERE MODEL_ID = '";
  protected final String TEXT_30 = "' AND MCID = '";
  protected final String TEXT_31 = "' AND VERSION = ";
  /**
   * After the move, the merge loop runs over DCC SEQIDs from MIN to MAX.
   */
  protected final String TEXT_32 = " AND DMS_COPY_PROC = @V_SPNAME;" + NL + "			RETURN;" + NL + "		END;" + NL + "	END CATCH;" + NL + NL + "	SELECT @V_MAX_ID = MAX(SEQID) FROM ";
  protected final String TEXT_33 = ";" + NL + "	SELECT @V_MIN_ID = MIN(SEQID) FROM ";
  protected final String TEXT_34 = ";" + NL + NL + "	SET @V_LO_RANGE = @V_MIN_ID;" + NL + "	SET @V_HI_RANGE = @V_MIN_ID + @V_BLOCKSIZE;" + NL + "	IF (@V_HI_RANGE > @V_MAX_ID)" + NL + "		SET @V_HI_RANGE = @V_MAX_ID;" + NL + "	" + NL + "	WHILE (@V_LO_RANGE <= @V_MAX_ID)" + NL + "	BEGIN" + NL + "		SET @V_MERGE_ERROR = 0;" + NL + "		SET @V_ROWS_MERGED = 0;" + NL + "		BEGIN TRY" + NL + "			BEGIN TRANSACTION MERGE_INSTANCES				" + NL + "				UPDATE ";
  /**
   * The update column list is appended right after COMPLETED = B.COMPLETED with no separator, so
   * any extra assignments it carries must supply their own leading commas.
   */
  protected final String TEXT_35 = " SET" + NL + "						PARENT_MCIID = B.PARENT_MCIID, " + NL + "						CREATION_TIME = B.CREATION_TIME, " + NL + "						AB_CREATION_TIME = B.AB_CREATION_TIME, " + NL + "						TERMINATION_TIME = B.TERMINATION_TIME, " + NL + "						AB_TERMINATION_TIME = B.AB_TERMINATION_TIME," + NL + "\t\t\t\t\t\tCOMPLETED = B.COMPLETED";
  protected final String TEXT_36 = "\t\t\t\t\t\t" + NL + "					FROM ";
  protected final String TEXT_37 = " A, ";
  protected final String TEXT_38 = " B" + NL + "					WHERE A.MCIID = B.MCIID AND B.MCIID IN (" + NL + "						SELECT MCIID FROM ";
  protected final String TEXT_39 = " dcc WHERE dcc.SEQID >= @V_LO_RANGE AND dcc.SEQID <= @V_HI_RANGE);" + NL + "				SET @V_ROWS_MERGED = @V_ROWS_MERGED + ROWCOUNT_BIG();" + NL + NL + "				INSERT INTO ";
  /**
   * sqlserverColumns is appended twice, once to the insert column list and once to the select
   * list. Both copies follow COMPLETED directly, so the two lists stay aligned only if the value
   * keeps its own leading commas.
   */
  protected final String TEXT_40 = " (" + NL + "						MCIID, " + NL + "						PARENT_MCIID," + NL + "						CREATION_TIME, " + NL + "						AB_CREATION_TIME, " + NL + "						TERMINATION_TIME," + NL + "						AB_TERMINATION_TIME, " + NL + "						COMPLETED";
  protected final String TEXT_41 = ")" + NL + "					SELECT B.MCIID, " + NL + "						PARENT_MCIID," + NL + "						CREATION_TIME, " + NL + "						AB_CREATION_TIME, " + NL + "						TERMINATION_TIME," + NL + "						AB_TERMINATION_TIME, " + NL + "						COMPLETED";
  protected final String TEXT_42 = NL + "					FROM ";
  protected final String TEXT_43 = " B, ";
  protected final String TEXT_44 = " dcc" + NL + "					WHERE B.MCIID = dcc.MCIID AND dcc.SEQID >= @V_LO_RANGE AND dcc.SEQID <= @V_HI_RANGE AND B.MCIID NOT IN" + NL + "						(SELECT MCIID FROM ";
  /**
   * The PRINT sits inside a SQL comment, so the procedure name appended here lands in
   * commented-out text.
   */
  protected final String TEXT_45 = ");" + NL + "				SET @V_ROWS_MERGED = @V_ROWS_MERGED + ROWCOUNT_BIG();" + NL + "				" + NL + "				--This line will run in exception for test" + NL + "				--PRINT @V_ROWS_MERGED + ' ";
  protected final String TEXT_46 = " Rows Merged.'" + NL + "			COMMIT TRANSACTION MERGE_INSTANCES;			" + NL + "		END TRY " + NL + "		BEGIN CATCH " + NL + "			ROLLBACK TRANSACTION MERGE_INSTANCES;" + NL + "			PRINT '";
  protected final String TEXT_47 = " Call Retry Stored Procedure After MERGE Failure';" + NL + "			" + NL + "			EXEC ";
  protected final String TEXT_48 = NL + "				@V_LO_RANGE, @V_HI_RANGE, @V_MAX_ID," + NL + "				@R_NUM_PRUNED = @R_NUM_PRUNED OUTPUT," + NL + "				@R_NUM_MERGED = @R_NUM_MERGED OUTPUT," + NL + "				@R_NUM_FAILED = @R_NUM_FAILED OUTPUT;" + NL + "			SET @V_MERGE_ERROR = 1;" + NL + "			SET @P_NUM_MERGED = @P_NUM_MERGED + @R_NUM_MERGED;" + NL + "			SET @P_NUM_PRUNED = @P_NUM_PRUNED + @R_NUM_PRUNED;" + NL + "	        SET @P_NUM_FAILED = @P_NUM_FAILED + @R_NUM_FAILED;" + NL + "			--Retry should try all the records" + NL + "			SET @V_HI_RANGE = @V_MAX_ID;" + NL + "	        SET @P_SQL_MSG = 'MERGE FAILED, RETRY ATTEMPTED';" + NL + "		END CATCH;" + NL + "		" + NL + "		IF @V_MERGE_ERROR = 0" + NL + "		BEGIN TRY" + NL + "			BEGIN TRANSACTION DELETE_INSTANCES" + NL + "				DELETE FROM ";
  protected final String TEXT_49 = " WITH(TABLOCKX) WHERE MCIID IN (SELECT MCIID FROM  ";
  /**
   * Deletes from the monitoring-context table only rows marked for delete in this range, then
   * removes the whole range from DCC. Counts are added to the outputs only after the commit
   * succeeds.
   */
  protected final String TEXT_50 = " WHERE SEQID >= @V_LO_RANGE AND SEQID <= @V_HI_RANGE AND MARKED_FOR_DELETE =1);" + NL + "				SET @V_ROWS_PRUNED = ROWCOUNT_BIG();" + NL + "				DELETE FROM ";
  protected final String TEXT_51 = " WHERE SEQID >= @V_LO_RANGE AND SEQID <= @V_HI_RANGE;" + NL + "			COMMIT TRANSACTION DELETE_INSTANCES;" + NL + "			" + NL + "			SET @P_NUM_MERGED = @P_NUM_MERGED + @V_ROWS_MERGED;" + NL + "	        SET @P_NUM_PRUNED = @P_NUM_PRUNED + @V_ROWS_PRUNED;" + NL + "		END TRY" + NL + "		BEGIN CATCH " + NL + "			ROLLBACK TRANSACTION DELETE_INSTANCES;" + NL + "			PRINT '";
  protected final String TEXT_52 = " Call Retry Stored Procedure After DELETE Failure';" + NL + "			EXEC ";
  /**
   * A prune failure takes the same retry path as a merge failure. Advancing the low bound to the
   * high bound plus one keeps ranges from overlapping, and the R_ counters are reset so that one
   * pass's retry totals are not added again.
   */
  protected final String TEXT_53 = NL + "				@V_LO_RANGE, @V_HI_RANGE, @V_MAX_ID," + NL + "				@R_NUM_PRUNED = @R_NUM_PRUNED OUTPUT," + NL + "				@R_NUM_MERGED = @R_NUM_MERGED OUTPUT," + NL + "				@R_NUM_FAILED = @R_NUM_FAILED OUTPUT;" + NL + "			SET @V_MERGE_ERROR = 1;" + NL + "			SET @P_NUM_MERGED = @P_NUM_MERGED + @R_NUM_MERGED;" + NL + "			SET @P_NUM_PRUNED = @P_NUM_PRUNED + @R_NUM_PRUNED;" + NL + "	        SET @P_NUM_FAILED = @P_NUM_FAILED + @R_NUM_FAILED;" + NL + "			--Retry should try all the records" + NL + "			SET @V_HI_RANGE = @V_MAX_ID;" + NL + "	        SET @P_SQL_MSG = 'PRUNE FAILED RETRY ATTEMPTED';" + NL + "		END CATCH;" + NL + "		" + NL + "		SET @V_LO_RANGE = @V_HI_RANGE + 1;" + NL + "		SET @V_HI_RANGE = @V_LO_RANGE + @V_BLOCKSIZE;		" + NL + "		IF (@V_HI_RANGE >= @V_MAX_ID)" + NL + "			SET @V_HI_RANGE = @V_MAX_ID;" + NL + "		SET @R_NUM_PRUNED = 0;" + NL + "	    SET @R_NUM_MERGED =0;" + NL + "	    SET @R_NUM_FAILED =0;" + NL + "	END	" + NL + "	" + NL + "	UPDATE ";
  protected final String TEXT_54 = ".DMS_METADATA_T SET PROGRESS_FLAG = 0 WHERE MODEL_ID = '";
  protected final String TEXT_55 = "' AND MCID = '";
  protected final String TEXT_56 = "' AND VERSION = ";
  /**
   * A normal finish clears the same flag that was set at the start, matched by the same model id,
   * context id, version and procedure name.
   */
  protected final String TEXT_57 = " AND DMS_COPY_PROC = @V_SPNAME;" + NL + "	PRINT '";
  /**
   * GO ends the batch, so the generated text is meant to be run by a tool that treats GO as a
   * batch separator.
   */
  protected final String TEXT_58 = " Completed';" + NL + "END;" + NL + "GO" + NL;
  protected final String TEXT_59 = NL;

  /**
   * Returns the complete script by appending fragments and values in a fixed alternation. Each
   * TEXT_n ends exactly where the next value must go, so reordering either the fragments or the
   * appends breaks the SQL.
   */
  @Override
  public String generate()
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    stringBuffer.append(TEXT_1);
    
	String modelID = (String)templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
    String tableSchema = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    Integer dbType = (Integer)templateParameters.get(BaseDMGenerator.DBTYPEPARAMETER);
	NameMapper nameMapper = (NameMapper)templateParameters.get(BaseDMGenerator.NAMEMAPPER);
	MonitoringContextType mc = (MonitoringContextType)templateParameters.get(BaseDMGenerator.MCPARAMETER);
    String repoSchema = (String)templateParameters.get(Constants.REPOSCHEMA);
	long modelVersion = (Long)templateParameters.get(BaseDMGenerator.VERSION);
    String mcid = mc.getId();    
	MetricIdToColumnNameConverter converter = new MetricIdToColumnNameConverter();
	converter.setDBType(dbType);
	// Each object name is the table schema, a dot, and the persistent name that nameMapper returns
	// for this context and key.
	String MCTableName = tableSchema + "." + nameMapper.getPersistentName(mc, "mc_table");
	String targetTable = tableSchema + "." + nameMapper.getPersistentName(mc, "dms_target_table");
	String mcDataCopyProc = tableSchema + "." + nameMapper.getPersistentName(mc, "dmsspname"); 
	String mcRetryDataCopyProc = tableSchema + "." + nameMapper.getPersistentName(mc, "dmsretryspname"); 
	String viewName = tableSchema + "." + nameMapper.getPersistentName(mc, "dms_source_view");
	String errorTable = tableSchema + "." + nameMapper.getPersistentName(mc, "dms_error_table");
	String seqGen = tableSchema + "." + nameMapper.getPersistentName(mc, "dmsseqnum");
	String DCL = tableSchema + "." + nameMapper.getPersistentName(mc, "dms_change_log");
	String DCC = tableSchema + "." + nameMapper.getPersistentName(mc, "dms_change_copy_log");

	// Column fragments computed elsewhere are inserted verbatim into the merge statements.
	String srcViewColumns = (String)templateParameters.get(DMStoredProcedureGenerator.DMS_SRC_VIEW_COLUMNS);
	String targetTableColumns = (String)templateParameters.get(DMStoredProcedureGenerator.DMS_TGT_TABLE_COLUMNS);
	String sqlserverUpdateColumns = (String)templateParameters.get(DMStoredProcedureGenerator.DMS_SQLSERVER_UPDATE_COLUMNS);
    String sqlserverColumns = (String)templateParameters.get(DMStoredProcedureGenerator.DMS_SQLSERVER_COLUMNS);
 
    stringBuffer.append(TEXT_2);
    // The procedure name is used both as the CREATE PROCEDURE name and as the @V_SPNAME literal
    // that selects its metadata row.
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(repoSchema);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(mcid);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(modelVersion);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(repoSchema);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(mcid);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(modelVersion);
    stringBuffer.append(TEXT_13);
    // DCC and DCL alternate here to fill the tables named in the move statements, in the order
    // they appear in TEXT_13 through TEXT_25.
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(DCL);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(DCL);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(DCL);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(DCL);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(DCL);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(DCL);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(DCL);
    stringBuffer.append(TEXT_25);
    // The procedure name is embedded in the messages that the catch block sets and prints.
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(repoSchema);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(mcid);
    stringBuffer.append(TEXT_31);
    stringBuffer.append(modelVersion);
    stringBuffer.append(TEXT_32);
    // DCC supplies both the max and the min SEQID that bound the merge loop.
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_34);
    // Target table and source view fill the update (aliases A and B) and the insert (alias B), and
    // DCC limits both statements to the current range.
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(sqlserverUpdateColumns);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(viewName);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(sqlserverColumns);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(sqlserverColumns);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(viewName);
    stringBuffer.append(TEXT_43);
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_44);
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_45);
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_47);
    // The retry procedure name is placed right after EXEC, followed by its positional and output
    // arguments.
    stringBuffer.append(mcRetryDataCopyProc);
    stringBuffer.append(TEXT_48);
    // The monitoring-context table receives the prune delete, and DCC is used twice: once to
    // select the marked ids and once to clear the range.
    stringBuffer.append(MCTableName);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(DCC);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_52);
    // The prune-failure branch calls the same retry procedure as the merge-failure branch.
    stringBuffer.append(mcRetryDataCopyProc);
    stringBuffer.append(TEXT_53);
    stringBuffer.append(repoSchema);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(mcid);
    stringBuffer.append(TEXT_56);
    stringBuffer.append(modelVersion);
    stringBuffer.append(TEXT_57);
    stringBuffer.append(mcDataCopyProc);
    stringBuffer.append(TEXT_58);
    // TEXT_59 adds one more line separator after GO, so the script ends with a blank line.
    stringBuffer.append(TEXT_59);
    return stringBuffer.toString();
  }
}

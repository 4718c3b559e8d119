/*
 * Builds the text of a SQL stored procedure that copies monitoring-context instance data from a
 * source view into a horizontal target table, prunes instances marked for deletion and logs
 * failing blocks to an error table. The class is a fill-in template: the TEXT_n fields hold the
 * fixed SQL fragments, and generate appends them in numeric order, placing a table name, schema,
 * key value or column list from the template parameters in each gap. The instance fields build
 * their text from NL when the object is constructed, so the line separator has to be fixed before
 * construction, which is what the static create method arranges. The procedure body itself first
 * moves rows from a change-log table into a copy table in blocks, then walks the copy table by
 * SEQID range, updating existing target rows, inserting new ones and pruning the source.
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
 * Template object whose generate result depends only on the parameter map inherited from the base
 * class and on the NL value captured when the object was built.
 */
public class BaseDB2zOSStoredProcedure extends TemplateBase
{
  /**
   * Hand-off slot read only by the NL field initializer while create is constructing an instance;
   * it is null at every other time, so instances made with plain new fall back to the system line
   * separator.
   */
  protected static String nl;
  /**
   * Synchronized because the separator is passed through the shared static nl field: a second
   * thread calling create with a different separator could otherwise overwrite nl between the
   * assignment and the constructor reading it.
   */
  public static synchronized BaseDB2zOSStoredProcedure create(String lineSeparator)
  {
    // Must be set before the constructor runs, because every instance field initializer, NL first,
    // is evaluated during construction and reads this value.
    nl = lineSeparator;
    BaseDB2zOSStoredProcedure result = new BaseDB2zOSStoredProcedure();
    // Cleared straight away so that later direct construction does not pick up the separator from
    // this call.
    nl = null;
    return result;
  }

  /**
   * Line separator for every fragment below; it is declared before the TEXT_n fields so its value
   * is already assigned when their initializers concatenate it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Opening fragment, a blank line and a tab, written before anything else in the generated
   * script.
   */
  protected final String TEXT_1 = " " + NL + "\t";
  /**
   * Starts the CREATE PROCEDURE statement; generate appends the schema-qualified procedure name
   * right after this fragment.
   */
  protected final String TEXT_2 = NL + NL + "CREATE PROCEDURE ";
  /**
   * Declares the six OUT parameters that callers read back (pruned count, merged count, message,
   * failed row count, SQL code and SQL state), then opens the procedure's header comment, which
   * breaks off mid-line so the change-log table name can be inserted.
   */
  protected final String TEXT_3 = NL + "   (OUT P_NUM_PRUNED INTEGER, " + NL + "   OUT P_NUM_MERGED INTEGER, " + NL + "   OUT P_SQL_MSG VARCHAR(4000), " + NL + "   OUT P_ROWS_FAILED INTEGER, " + NL + "   OUT P_SQL_CODE INTEGER, " + NL + "   OUT P_SQL_STATE CHAR(5))" + NL + "   " + NL + "RESULT SETS 0" + NL + "MODIFIES SQL DATA" + NL + "COMMIT ON RETURN NO" + NL + "LANGUAGE SQL" + NL + "BEGIN\t" + NL + NL + "   --**************************************************************--" + NL + "   --* IBM Confidential" + NL + "   --* OCO Source Materials" + NL + "   --* 5724-M24" + NL + "   --* (C) Copyright IBM Corporation 2007, 2008" + NL + "   --* The source code for this program is not published or " + NL + "   --* otherwise divested of its trade secrets, irrespective " + NL + "   --* of what has been deposited with the U.S. Copyright Office." + NL + "   --*" + NL + "   --** This Stored Procedure reads the MCIIDS in the                       " + NL + "   --** ";
  /**
   * Continues the header comment; the gap after it receives the source view name.
   */
  protected final String TEXT_4 = ";" + NL + "   --** table to determine which records will be copied to the                          " + NL + "   --** Target DMS horizontal table from the Source DMS View, " + NL + "   --** ";
  /**
   * The gap after this fragment receives the source table name, the table that rows marked for
   * deletion are pruned from.
   */
  protected final String TEXT_5 = ".       " + NL + "   --** The MCIIDs which have been marked for deletion will be " + NL + "   --** removed from the ";
  /**
   * Ends the header comment and starts the declaration section; the fragment stops inside the
   * DEFAULT quote of V_SPNAME, so the qualified procedure name becomes that string literal, and
   * the handlers and metadata queries later match on it.
   */
  protected final String TEXT_6 = "                        " + NL + "   --** " + NL + "   --** This procedure tries to copy/prune 500 records at a time.  " + NL + "   --** If that does not succeed it will write all failed records  " + NL + "   --** in batch to the Error table.  In the code below at the " + NL + "   --** beginning of the MAIN BODY of the stored Procedure variable" + NL + "   --** LOG_LEVEL_1 is set to 1 by default.  " + NL + "   --** This setting will write trace information to the DMS_TRACE_t " + NL + "   --** once were SP invocation.  " + NL + "   --** If you do not require tracing you may change code as follows;" + NL + "   --** SET LOG_LEVEL_1 = 0;" + NL + "   --** " + NL + "   --** Variable LOG_LEVEL_2 is set to 0 by default.  Enabling this " + NL + "   --** level of trace will affect performance adversely." + NL + "   --**************************************************************--" + NL + " " + NL + NL + "\t--*************************************************************--" + NL + "\t--******************* DECLARATION SECTION *********************--" + NL + "\t--*************************************************************--" + NL + NL + "   DECLARE SQLSTATE CHAR(5) DEFAULT '00000';" + NL + "   DECLARE SQLCODE INTEGER DEFAULT 0;" + NL + "   DECLARE V_SQLERR_MESSAGE_TEXT\tVARCHAR(4000);" + NL + "   DECLARE V_SQL_MESSAGE VARCHAR(4000);" + NL + NL + "   DECLARE V_SPNAME VARCHAR(128) " + NL + "   DEFAULT '";
  /**
   * Declares the working variables; V_BLOCKSIZE sets the width of each SEQID range processed by
   * the main loop, and the V_DCC and V_MAX variables track the move from the change log to the
   * copy table. Host variables for the metric columns follow from the zosCursorColumns parameter.
   */
  protected final String TEXT_7 = "';" + NL + "   DECLARE V_MAX_ID INTEGER;" + NL + "   DECLARE V_MIN_ID INTEGER;" + NL + "   DECLARE V_HI_RANGE INTEGER ;" + NL + "   DECLARE V_LO_RANGE INTEGER ;" + NL + "   -- MAX rows handled by Merge is 32K" + NL + "   DECLARE V_BLOCKSIZE INTEGER DEFAULT 50000; " + NL + "   DECLARE V_ROWS_MERGED INTEGER DEFAULT 0;" + NL + "   DECLARE V_ROWS_PRUNED INTEGER DEFAULT 0;" + NL + "   DECLARE V_MERGE_FAILED INTEGER DEFAULT 0;" + NL + "   DECLARE V_TRY_ROWS_MERGED INTEGER DEFAULT 0;" + NL + "   DECLARE V_FAIL_CNT INTEGER DEFAULT 0;" + NL + "        " + NL + "   -- JR35114. Variables for moving rows from DCL to DCC" + NL + "   DECLARE V_DCC_COUNT INTEGER DEFAULT 0;" + NL + "   DECLARE V_MAX_DCL_MCIID INTEGER DEFAULT 0;" + NL + "   DECLARE V_MAX_DCC_MCIID INTEGER DEFAULT 0;" + NL + "   DECLARE V_MAX_DCC_MCIID_NEW INTEGER DEFAULT 0;" + NL + NL + "   -- If SQLException is encountered the failing record " + NL + "   -- will be inserted into the ERR_table" + NL + "   DECLARE V_MCIID INTEGER DEFAULT 0;" + NL + "   DECLARE V_PARENT_MCIID INTEGER DEFAULT 0;" + NL + "   DECLARE V_CREATION_TIME TIMESTAMP;" + NL + "   DECLARE V_TERMINATION_TIME TIMESTAMP;" + NL + "   DECLARE V_AB_CREATION_TIME DATE;" + NL + "   DECLARE V_AB_TERMINATION_TIME DATE;        " + NL + "   DECLARE V_COMPLETED SMALLINT;" + NL + "   DECLARE V_RETRY SMALLINT DEFAULT 0;     " + NL + NL + "   DECLARE V_DCC_MCIID INTEGER DEFAULT 0;" + NL + "   DECLARE V_DCC_READY SMALLINT DEFAULT 0;" + NL + "   " + NL + "   DECLARE V_MERGE_ERROR INTEGER DEFAULT 0;" + NL + "   DECLARE V_UPDATE_ROWS_MERGED INTEGER DEFAULT 0;" + NL + "   DECLARE V_UPDATE_CNT INTEGER DEFAULT 0;" + NL + "   DECLARE V_PROGRESS SMALLINT DEFAULT 0;        \t" + NL + NL + "   -- trace variables" + NL + "   DECLARE  V_DCL_CNT INTEGER DEFAULT 0;    \t" + NL + "   DECLARE  V_DCC_CNT INTEGER DEFAULT 0;" + NL + "   DECLARE  V_DCL_END INTEGER DEFAULT 0;    \t" + NL + "   DECLARE  V_DCC_END INTEGER DEFAULT 0;" + NL + "   DECLARE  V_MCT_END INTEGER DEFAULT 0;    \t" + NL + "   DECLARE  V_TGT_END INTEGER DEFAULT 0;  " + NL + "   DECLARE  V_MCT_START INTEGER DEFAULT 0;    \t" + NL + "   DECLARE  V_TGT_START INTEGER DEFAULT 0;   " + NL + "   DECLARE  V_CREATION_TIME2 TIMESTAMP;\t" + NL + "   -- Summary trace only, written once per SP invocation" + NL + "   DECLARE  V_LOG_LEVEL_1 SMALLINT DEFAULT 0;  " + NL + "   -- More deatiled will impact performance" + NL + "   DECLARE  V_LOG_LEVEL_2 SMALLINT DEFAULT 0;  " + NL + "    \t" + NL + "   -- Declare host variables for cursor read";
  protected final String TEXT_8 = NL;
  /**
   * Cursor CX selects the instance columns of the source view for one SEQID window of the copy
   * table, and the following gaps add the metric column list, the view, the copy table and the
   * target table.
   */
  protected final String TEXT_9 = NL + "    \t" + NL + "   --**************************************************************--" + NL + "   --********* DECLARE CURSOR for UPDATE of Target Tables *********--" + NL + "   --**************************************************************--    \t" + NL + "   DECLARE CX CURSOR FOR SELECT" + NL + "      src.MCIID, " + NL + "      PARENT_MCIID, " + NL + "      CREATION_TIME, " + NL + "      AB_CREATION_TIME, " + NL + "      TERMINATION_TIME," + NL + "      AB_TERMINATION_TIME ";
  protected final String TEXT_10 = NL + "      ";
  protected final String TEXT_11 = "  " + NL + "      ,COMPLETED " + NL + "      FROM ";
  protected final String TEXT_12 = NL + "      ";
  protected final String TEXT_13 = " src,";
  protected final String TEXT_14 = NL + "      ";
  /**
   * The IN subquery restricts CX to MCIIDs that already exist in the target table, so the fetch
   * loop that reads CX issues only UPDATEs; instances not yet in the target are handled by the
   * later INSERT ... NOT IN.
   */
  protected final String TEXT_15 = " dcc" + NL + "      WHERE src.MCIID = dcc.MCIID and dcc.SEQID >= V_LO_RANGE " + NL + "      AND dcc.SEQID <= V_HI_RANGE and src.MCIID in" + NL + "      (SELECT MCIID" + NL + "      FROM ";
  protected final String TEXT_16 = NL + "      ";
  /**
   * Cursor DX1 collapses the change log to one row per MCIID; MAX(MARKED_FOR_DELETE) makes the
   * instance flagged if any of its log rows is flagged. It is capped at 50000 instances in MCIID
   * order, so a single pass moves a bounded batch.
   */
  protected final String TEXT_17 = " );   " + NL + NL + NL + "   --**************************************************************--" + NL + "   --********* DECLARE CURSOR for INSERT on DCC Table *************--" + NL + "   --**************************************************************--    \t" + NL + "   DECLARE DX1 CURSOR FOR SELECT MCIID, MAX(MARKED_FOR_DELETE) " + NL + "   from ";
  protected final String TEXT_18 = "  " + NL + "   GROUP BY MCIID ORDER BY MCIID " + NL + "   FETCH FIRST 50000 ROW ONLY;   " + NL + "   " + NL + "         " + NL + "   --**************************************************************--" + NL + "   --********* DECLARE CURSOR for INSERT on DCC Table *************--" + NL + "   --**************************************************************--    \t" + NL + "   DECLARE DX2 CURSOR FOR SELECT MCIID, MAX(MARKED_FOR_DELETE) " + NL + "   from ";
  /**
   * DX2 is the same grouping but only for MCIIDs above V_MAX_DCC_MCIID, so each later batch starts
   * after the highest id already moved and never copies an instance twice. Four EXIT handlers
   * follow, one for each of the SQL states 40001, 57033, 57011 and 57007.
   */
  protected final String TEXT_19 = "  " + NL + "   GROUP BY MCIID " + NL + "   HAVING MCIID>V_MAX_DCC_MCIID ORDER BY MCIID " + NL + "   FETCH FIRST 50000 ROW ONLY;   " + NL + "           " + NL + "   --**************************************************************--" + NL + "   --************ DECLARE EXIT OUTER CONTINUE HANDLERS  ***********--" + NL + "   --*************** FOR SYSTEM ERROR SQLSTATES *******************--" + NL + "   --**************************************************************--" + NL + "   -- Deadlock or timeout with automatic rollback occurred.\t-911" + NL + "   DECLARE EXIT HANDLER FOR  SQLSTATE '40001'  " + NL + "   IF ( 1= 1 ) THEN\t" + NL + "      GET DIAGNOSTICS CONDITION 1 P_SQL_MSG = MESSAGE_TEXT," + NL + "         P_SQL_CODE  = DB2_RETURNED_SQLCODE," + NL + "         P_SQL_STATE = RETURNED_SQLSTATE;" + NL + "      UPDATE ";
  protected final String TEXT_20 = NL + "         ";
  /**
   * Each exit handler clears PROGRESS_FLAG for the metadata row keyed by model id,
   * monitoring-context id, version and procedure name, then commits; without this the row would
   * stay at 1 and every later call would stop at the "already in progress" check.
   */
  protected final String TEXT_21 = ".DMS_METADATA_T " + NL + "         SET PROGRESS_FLAG=0 WHERE " + NL + "         MODEL_ID = " + NL + "         '";
  protected final String TEXT_22 = "' " + NL + "         AND MCID = " + NL + "         '";
  protected final String TEXT_23 = "' " + NL + "         AND VERSION = ";
  /**
   * After the four exit handlers, a CONTINUE handler catches any other SQLEXCEPTION: it records
   * the diagnostics in the OUT parameters and sets V_MERGE_ERROR, and execution resumes so that
   * the main loop can route the current block to the error table.
   */
  protected final String TEXT_24 = " " + NL + "         AND DMS_COPY_PROC = V_SPNAME;      " + NL + "      SET V_MERGE_ERROR = 1;    " + NL + "\t  COMMIT;" + NL + NL + "   END IF;" + NL + NL + "   -- Deadlock or timeout occurred without automatic rollback." + NL + "   DECLARE EXIT HANDLER FOR  SQLSTATE '57033'   " + NL + "   IF ( 1= 1 ) THEN" + NL + "      GET DIAGNOSTICS CONDITION 1 P_SQL_MSG = MESSAGE_TEXT," + NL + "         P_SQL_CODE  = DB2_RETURNED_SQLCODE," + NL + "         P_SQL_STATE = RETURNED_SQLSTATE;" + NL + "      UPDATE ";
  protected final String TEXT_25 = ".DMS_METADATA_T " + NL + "         SET PROGRESS_FLAG=0 WHERE " + NL + "            MODEL_ID = " + NL + "            '";
  protected final String TEXT_26 = "' " + NL + "            AND MCID = " + NL + "            '";
  protected final String TEXT_27 = "' " + NL + "            AND VERSION = ";
  protected final String TEXT_28 = " " + NL + "            AND DMS_COPY_PROC = V_SPNAME;      " + NL + "      SET V_MERGE_ERROR = 1;" + NL + "      COMMIT;" + NL + NL + "   END IF;" + NL + NL + "   -- Unavailable resource" + NL + "   DECLARE EXIT HANDLER FOR  SQLSTATE '57011'" + NL + "   IF ( 1= 1 ) THEN" + NL + "      GET DIAGNOSTICS CONDITION 1 P_SQL_MSG = MESSAGE_TEXT," + NL + "         P_SQL_CODE  = DB2_RETURNED_SQLCODE," + NL + "         P_SQL_STATE = RETURNED_SQLSTATE;" + NL + "      UPDATE ";
  protected final String TEXT_29 = NL + "         ";
  protected final String TEXT_30 = ".DMS_METADATA_T" + NL + "         SET PROGRESS_FLAG=0 WHERE " + NL + "            MODEL_ID = " + NL + "            '";
  protected final String TEXT_31 = "' " + NL + "            AND MCID = " + NL + "            '";
  protected final String TEXT_32 = "' " + NL + "            AND VERSION = ";
  protected final String TEXT_33 = " " + NL + "            AND DMS_COPY_PROC = V_SPNAME;      " + NL + "      SET V_MERGE_ERROR = 1;" + NL + "      COMMIT;" + NL + NL + "   END IF;" + NL + NL + "   --- The object cannot be used, because an operation is pending." + NL + "   --- \t-910, - 909, -910" + NL + "   DECLARE EXIT HANDLER FOR  SQLSTATE '57007'" + NL + "      IF ( 1= 1 ) THEN" + NL + "         GET DIAGNOSTICS CONDITION 1 P_SQL_MSG = MESSAGE_TEXT," + NL + "            P_SQL_CODE  = DB2_RETURNED_SQLCODE," + NL + "            P_SQL_STATE = RETURNED_SQLSTATE;" + NL + "      UPDATE ";
  protected final String TEXT_34 = NL + "         ";
  protected final String TEXT_35 = ".DMS_METADATA_T " + NL + "         SET PROGRESS_FLAG=0 WHERE " + NL + "         MODEL_ID = " + NL + "         '";
  protected final String TEXT_36 = "' " + NL + "         AND MCID = " + NL + "         '";
  protected final String TEXT_37 = "' " + NL + "         AND VERSION = ";
  /**
   * The main body resets all OUT counters and sets the message to 'SUCCESSFUL' before any work
   * starts. Both log levels are set to 0 here, so none of the trace queries guarded by
   * V_LOG_LEVEL_1 or V_LOG_LEVEL_2 run unless these SET lines are changed.
   */
  protected final String TEXT_38 = " " + NL + "         AND DMS_COPY_PROC = V_SPNAME;      " + NL + "      SET V_MERGE_ERROR = 1;" + NL + "      COMMIT;" + NL + NL + "    END IF;" + NL + NL + "\t" + NL + "   DECLARE CONTINUE HANDLER FOR SQLEXCEPTION      " + NL + "   IF ( 1= 1 ) THEN\t" + NL + "   " + NL + "      GET DIAGNOSTICS CONDITION 1 P_SQL_MSG = MESSAGE_TEXT," + NL + "         P_SQL_CODE  = DB2_RETURNED_SQLCODE," + NL + "         P_SQL_STATE = RETURNED_SQLSTATE;" + NL + "      SET V_MERGE_ERROR = 1;                \t    \t                                               \t                    \t\t\t\t\t" + NL + NL + "   END IF;  " + NL + NL + "    \t       " + NL + "    " + NL + "   --**************************************************************--" + NL + "   --********************** MAIN BODY *****************************--" + NL + "   --**************************************************************--" + NL + "   SET V_LOG_LEVEL_1 = 0;" + NL + "   SET V_LOG_LEVEL_2 = 0;\t\t\t\t\t            " + NL + "   SET P_NUM_MERGED = 0;" + NL + "   SET P_NUM_PRUNED = 0;" + NL + "   SET P_SQL_STATE = SQLSTATE;" + NL + "   SET P_SQL_CODE = SQLCODE;" + NL + "   SET P_SQL_MSG = 'SUCCESSFUL';" + NL + "   SET P_ROWS_FAILED = 0; " + NL + "   SET V_MERGE_FAILED = 0;" + NL + "   IF V_LOG_LEVEL_1 = 1 THEN" + NL + "      SET V_CREATION_TIME2 = CURRENT TIMESTAMP;" + NL + "      SELECT COUNT (*) INTO V_MCT_START FROM ";
  protected final String TEXT_39 = NL + "         ";
  protected final String TEXT_40 = " ;  \t" + NL + "      SELECT COUNT (*) INTO V_TGT_START FROM ";
  protected final String TEXT_41 = NL + "         ";
  /**
   * Reads PROGRESS_FLAG for this procedure's metadata row; a value above 0 means another
   * invocation holds the row, so the whole body is skipped.
   */
  protected final String TEXT_42 = " ; " + NL + "   END IF;" + NL + NL + "   -- Check if the Stored Procedure is already running.  " + NL + "   -- Check Progress flag in DMS_METADATA_T" + NL + "   SELECT  PROGRESS_FLAG INTO V_PROGRESS FROM  ";
  protected final String TEXT_43 = NL + "      ";
  protected final String TEXT_44 = ".DMS_METADATA_T " + NL + "      WHERE MODEL_ID = " + NL + "      '";
  protected final String TEXT_45 = "' " + NL + "      AND MCID = " + NL + "      '";
  protected final String TEXT_46 = "' " + NL + "      AND VERSION = ";
  /**
   * In the skip branch the procedure returns normally with the qualified procedure name followed
   * by 'already in progress' in P_SQL_MSG and all counts at 0.
   */
  protected final String TEXT_47 = " " + NL + "      AND DMS_COPY_PROC = V_SPNAME; " + NL + "        " + NL + "   IF (V_PROGRESS > 0 ) THEN" + NL + "      SET P_SQL_MSG = " + NL + "         '";
  /**
   * Sets the flag to 1 and commits immediately, so that concurrent callers can see the claim
   * before the long-running work begins.
   */
  protected final String TEXT_48 = " ' || " + NL + "         'already in progress';            " + NL + "   ELSE " + NL + NL + "      UPDATE ";
  protected final String TEXT_49 = ".DMS_METADATA_T " + NL + "         SET PROGRESS_FLAG =1 WHERE " + NL + "         MODEL_ID = " + NL + "         '";
  protected final String TEXT_50 = "' " + NL + "         AND MCID = " + NL + "         '";
  protected final String TEXT_51 = "' " + NL + "         AND VERSION = ";
  /**
   * A non-empty copy table means rows from an earlier call are still waiting; in that case the
   * move from the change log is skipped and only those leftover rows are processed in this call.
   */
  protected final String TEXT_52 = " " + NL + "         AND DMS_COPY_PROC = V_SPNAME;      " + NL + "         " + NL + "      COMMIT; " + NL + "            " + NL + "      -- JR35114. Check If the DCC table is empty.  " + NL + "      -- If not, it indicates last run failed and we only let DMS " + NL + "      -- process the rows already in DCC table this time." + NL + "      SELECT COUNT(MCIID) INTO V_DCC_COUNT FROM ";
  protected final String TEXT_53 = NL + "         ";
  /**
   * The maximum change-log MCIID is captured once, before any rows move, and it is the stop value
   * for the batch loop below.
   */
  protected final String TEXT_54 = " ;" + NL + "\t        " + NL + "      -- JR35114. Move the rows from DCL to DCC" + NL + "      IF (V_DCC_COUNT = 0) THEN" + NL + "      " + NL + "         -- Get the current max DCL instance id" + NL + "         SELECT MAX(MCIID)INTO V_MAX_DCL_MCIID FROM ";
  protected final String TEXT_55 = NL + "            ";
  /**
   * Both tables are locked exclusively while rows move, so that no other writer changes the change
   * log between the cursor read and the DELETE that follows.
   */
  protected final String TEXT_56 = ";        " + NL + "\t        \t" + NL + "         -- move the first 50,000 instance rows " + NL + "         -- from the DCL table to DCC table" + NL + "         LOCK TABLE ";
  protected final String TEXT_57 = NL + "            ";
  protected final String TEXT_58 = " " + NL + "            IN EXCLUSIVE MODE;" + NL + "         " + NL + "         IF V_LOG_LEVEL_1 = 1 THEN" + NL + "            SELECT COUNT (*) INTO V_DCL_CNT FROM ";
  protected final String TEXT_59 = NL + "               ";
  protected final String TEXT_60 = "  ;" + NL + "         END IF;" + NL + "         " + NL + "         LOCK TABLE ";
  protected final String TEXT_61 = NL + "            ";
  /**
   * The fetch loop relies on SQLSTATE: a fetch past the last row sets '02000', which ends the
   * WHILE. SEQID is not supplied in the INSERT, so its value comes from the copy table's own
   * column definition.
   */
  protected final String TEXT_62 = " " + NL + "            IN EXCLUSIVE MODE ;" + NL + "         " + NL + "         " + NL + "         -- Select the mc instance rows from DCL" + NL + "         -- ordered by mc instance id and " + NL + "         -- move the first 50,000 instance rows" + NL + "         OPEN DX1;" + NL + "         " + NL + "         FETCH DX1 INTO V_DCC_MCIID, V_DCC_READY;" + NL + "         " + NL + "         WHILE(SQLSTATE = '00000') DO\t" + NL + "         \t" + NL + "         \tINSERT INTO " + NL + "         \t";
  /**
   * After moving, every change-log row up to the highest MCIID now in the copy table is deleted.
   * The COMMIT that follows releases both table locks.
   */
  protected final String TEXT_63 = NL + "         \t(MCIID, MARKED_FOR_DELETE)" + NL + "        \tVALUES (V_DCC_MCIID, V_DCC_READY);" + NL + "         \t" + NL + "         \tFETCH DX1 INTO V_DCC_MCIID, V_DCC_READY;" + NL + "         \t\t \t                                    " + NL + "         END WHILE;" + NL + "         " + NL + "         CLOSE DX1;" + NL + "         " + NL + "         SELECT MAX(MCIID)INTO V_MAX_DCC_MCIID FROM ";
  protected final String TEXT_64 = NL + "            ";
  protected final String TEXT_65 = ";" + NL + "         " + NL + "         DELETE FROM ";
  protected final String TEXT_66 = NL + "            ";
  protected final String TEXT_67 = " " + NL + "            WHERE MCIID <= V_MAX_DCC_MCIID;" + NL + "         " + NL + "         IF V_LOG_LEVEL_1 = 1 THEN" + NL + "            SELECT COUNT (*) INTO V_DCC_CNT FROM ";
  protected final String TEXT_68 = NL + "               ";
  /**
   * Batch loop, for example with change-log MCIIDs 1 to 120000: DX1 moves 1 to 50000, then DX2
   * moves 50001 to 100000 and 100001 to 120000, at which point V_MAX_DCC_MCIID equals the captured
   * maximum and the loop ends. Each pass commits on its own.
   */
  protected final String TEXT_69 = ";  " + NL + "         END IF;\t" + NL + "         " + NL + "         -- Unlock the table so that external source can continue" + NL + "         -- to insert data into dbadmin.SOURCE_PROCESS_TABLE" + NL + "         -- UNLOCKS TABLE AND COMMITS ANY OTHER WORK DONE" + NL + "         COMMIT;" + NL + "\t        \t        " + NL + "         -- if the instances are more than 50,000, move the" + NL + "         -- other rows in the DCL table to DCC table " + NL + "         -- with the batch of 50,000 instances" + NL + "         WHILE (V_MAX_DCC_MCIID < V_MAX_DCL_MCIID ) DO" + NL + "         " + NL + "            LOCK TABLE ";
  protected final String TEXT_70 = NL + "               ";
  protected final String TEXT_71 = " " + NL + "               IN EXCLUSIVE MODE;" + NL + "               " + NL + "            IF V_LOG_LEVEL_1 = 1 THEN" + NL + "               SELECT COUNT (*) INTO V_DCL_CNT FROM ";
  protected final String TEXT_72 = NL + "                  ";
  protected final String TEXT_73 = ";" + NL + "            END IF; " + NL + "            " + NL + "            LOCK TABLE ";
  protected final String TEXT_74 = NL + "               ";
  /**
   * Same insert-and-fetch loop as for DX1, but reading from DX2.
   */
  protected final String TEXT_75 = " " + NL + "               IN EXCLUSIVE MODE ;" + NL + "               " + NL + "            -- During the loop, the DCL maybe filled by " + NL + "            -- other processes" + NL + "            -- We select the mc instance rows from DCL having " + NL + "            -- mc_instance_id>last_max_mc_instance_id and move " + NL + "            -- the first 50,000 instance rows" + NL + "            -- Thus we will not have the duplicate instance id in " + NL + "            -- DCC and the move from DCL to DCC can go forward " + NL + "            OPEN DX2;" + NL + "         " + NL + "            FETCH DX2 INTO V_DCC_MCIID, V_DCC_READY;" + NL + "         " + NL + "            WHILE(SQLSTATE = '00000') DO\t" + NL + "         \t" + NL + "         \t   INSERT INTO " + NL + "         \t      ";
  protected final String TEXT_76 = NL + "         \t      (MCIID, MARKED_FOR_DELETE)" + NL + "        \t      VALUES (V_DCC_MCIID, V_DCC_READY);" + NL + "         \t" + NL + "         \t   FETCH DX2 INTO V_DCC_MCIID, V_DCC_READY;" + NL + "         \t\t \t                                    " + NL + "            END WHILE;" + NL + "         " + NL + "            CLOSE DX2;" + NL + "               \t        " + NL + "            SELECT MAX(MCIID)INTO V_MAX_DCC_MCIID_NEW FROM";
  protected final String TEXT_77 = NL + "               ";
  protected final String TEXT_78 = ";" + NL + "            " + NL + "            DELETE FROM ";
  protected final String TEXT_79 = NL + "               ";
  /**
   * The delete is bounded on both sides by the previous and new maximums, so it removes exactly
   * the instances this pass moved.
   */
  protected final String TEXT_80 = " " + NL + "               WHERE MCIID>V_MAX_DCC_MCIID AND " + NL + "               MCIID <= V_MAX_DCC_MCIID_NEW;" + NL + "\t        \t\t" + NL + "            IF V_LOG_LEVEL_1 = 1 THEN" + NL + "            " + NL + "               SELECT COUNT (1) INTO V_DCC_CNT FROM ";
  protected final String TEXT_81 = NL + "                  ";
  /**
   * The window bounds come from the copy table's SEQID range. If the copy table is empty, MIN and
   * MAX are NULL, the loop condition is never true and no block is processed.
   */
  protected final String TEXT_82 = ";  " + NL + "            " + NL + "            END IF;\t        \t" + NL + "            " + NL + "            COMMIT;    \t        " + NL + "            " + NL + "            SET V_MAX_DCC_MCIID = V_MAX_DCC_MCIID_NEW;" + NL + "            " + NL + "         END WHILE;" + NL + "         " + NL + "      END IF;" + NL + "\t        \t" + NL + "      -- Mark off the first 500 records to process" + NL + "\t" + NL + "      SELECT MAX(SEQID)INTO V_MAX_ID FROM ";
  protected final String TEXT_83 = NL + "         ";
  protected final String TEXT_84 = ";" + NL + "         " + NL + "      SELECT MIN(SEQID)INTO V_MIN_ID FROM ";
  protected final String TEXT_85 = NL + "         ";
  /**
   * The bounds are inclusive and the upper one is clipped at the maximum. For example, with MIN 1,
   * MAX 120000 and a block size of 50000, the windows are 1 to 50001, 50002 to 100002 and 100003
   * to 120000, after which V_LO_RANGE is 120001 and the loop exits.
   */
  protected final String TEXT_86 = ";" + NL + "         " + NL + "      SET V_LO_RANGE  = V_MIN_ID;" + NL + "      " + NL + "      SET V_HI_RANGE  = V_MIN_ID + V_BLOCKSIZE;" + NL + "      " + NL + "      IF (V_HI_RANGE > V_MAX_ID) then" + NL + "         SET V_HI_RANGE = V_MAX_ID;" + NL + "      END IF;" + NL + "      " + NL + "      --***********************************************************--" + NL + "      --** begin main loop to process batches of 500 records each *--" + NL + "      --***********************************************************--" + NL + "\t" + NL + "      WHILE (V_LO_RANGE <= V_MAX_ID ) DO\t" + NL + "\t" + NL + "         -- Up source data into target tables" + NL + "         OPEN CX;" + NL + "         " + NL + "         FETCH FROM CX INTO" + NL + "               V_MCIID" + NL + "               ,V_PARENT_MCIID" + NL + "               ,V_CREATION_TIME" + NL + "               ,V_AB_CREATION_TIME" + NL + "               ,V_TERMINATION_TIME" + NL + "               ,V_AB_TERMINATION_TIME          ";
  protected final String TEXT_87 = NL;
  /**
   * The update loop stops either at the end of the cursor or as soon as the CONTINUE handler has
   * set V_MERGE_ERROR, so after a failure no further rows of that block are updated.
   */
  protected final String TEXT_88 = NL + "               ,V_COMPLETED;   " + NL + "\t       " + NL + "         WHILE(SQLSTATE = '00000' AND V_MERGE_ERROR = 0) DO\t" + NL + "         " + NL + "            UPDATE ";
  protected final String TEXT_89 = NL + "               ";
  protected final String TEXT_90 = "  " + NL + "               SET (PARENT_MCIID" + NL + "               ,CREATION_TIME " + NL + "               ,AB_CREATION_TIME " + NL + "               ,TERMINATION_TIME" + NL + "               ,AB_TERMINATION_TIME";
  protected final String TEXT_91 = NL;
  protected final String TEXT_92 = "  " + NL + "               ,COMPLETED ) " + NL + "               =" + NL + "               (V_PARENT_MCIID" + NL + "               ,V_CREATION_TIME" + NL + "               ,V_AB_CREATION_TIME" + NL + "               ,V_TERMINATION_TIME" + NL + "               ,V_AB_TERMINATION_TIME";
  protected final String TEXT_93 = NL;
  /**
   * ROW_COUNT of each single-row UPDATE is summed into V_UPDATE_ROWS_MERGED, which is added to
   * P_NUM_MERGED only if the whole block succeeds.
   */
  protected final String TEXT_94 = NL + "               ,V_COMPLETED) " + NL + "               WHERE MCIID = V_MCIID;" + NL + "\t                                   " + NL + "            GET DIAGNOSTICS V_UPDATE_CNT = ROW_COUNT;\t \t" + NL + "                                             " + NL + "            SET V_UPDATE_ROWS_MERGED = V_UPDATE_ROWS_MERGED " + NL + "               + V_UPDATE_CNT;  " + NL + NL + "                                           " + NL + "            IF (V_LOG_LEVEL_2 = 1) THEN" + NL + "           " + NL + "               INSERT INTO ";
  protected final String TEXT_95 = NL + "                  ";
  protected final String TEXT_96 = ".DMS_TRACE_T " + NL + "                  (DMS_STORED_PROC, START_TIME, " + NL + "                  END_TIME, ROWS_UPDATED)" + NL + "                  VALUES(V_SPNAME, " + NL + "                  V_CREATION_TIME2, " + NL + "                  CURRENT TIMESTAMP, " + NL + "                  V_UPDATE_ROWS_MERGED);" + NL + "                  " + NL + "            END IF;" + NL + " " + NL + "            FETCH FROM CX INTO" + NL + "               V_MCIID" + NL + "               ,V_PARENT_MCIID" + NL + "               ,V_CREATION_TIME" + NL + "               ,V_AB_CREATION_TIME" + NL + "               ,V_TERMINATION_TIME" + NL + "               ,V_AB_TERMINATION_TIME            ";
  protected final String TEXT_97 = NL;
  /**
   * Once CX is closed, instances in the window that are not yet in the target table are inserted
   * in one set-based INSERT ... SELECT, as a complement to the updates above.
   */
  protected final String TEXT_98 = NL + "               ,V_COMPLETED;          " + NL + "\t\t \t                                    " + NL + "         END WHILE;" + NL + "      " + NL + "         CLOSE CX;" + NL + NL + "         IF (V_MERGE_ERROR = 0 ) THEN" + NL + "\t " + NL + "            -- insert new instances into target tables\t" + NL + "            INSERT INTO ";
  protected final String TEXT_99 = NL + "               ";
  protected final String TEXT_100 = " " + NL + "               (MCIID, PARENT_MCIID, CREATION_TIME, AB_CREATION_TIME," + NL + "               TERMINATION_TIME,AB_TERMINATION_TIME";
  protected final String TEXT_101 = NL;
  protected final String TEXT_102 = " " + NL + "               ,COMPLETED)" + NL + "               SELECT src.MCIID  " + NL + "               ,PARENT_MCIID " + NL + "               ,CREATION_TIME" + NL + "               ,AB_CREATION_TIME " + NL + "               ,TERMINATION_TIME" + NL + "               ,AB_TERMINATION_TIME";
  protected final String TEXT_103 = NL;
  protected final String TEXT_104 = "  " + NL + "               ,COMPLETED" + NL + "               FROM ";
  protected final String TEXT_105 = " src, ";
  protected final String TEXT_106 = NL + "               ";
  protected final String TEXT_107 = " dcc" + NL + "               WHERE (src.MCIID=dcc.MCIID) AND " + NL + "               (dcc.SEQID >= V_LO_RANGE AND dcc.SEQID <= V_HI_RANGE) " + NL + "               AND src.MCIID NOT IN " + NL + "               (select MCIID from ";
  protected final String TEXT_108 = NL + "               ";
  protected final String TEXT_109 = ");" + NL + NL + "            GET DIAGNOSTICS V_ROWS_MERGED = ROW_COUNT;" + NL + NL + "            IF (V_LOG_LEVEL_2 = 1) THEN\t\t\t         " + NL + "               INSERT INTO ";
  protected final String TEXT_110 = NL + "                  ";
  /**
   * The counts are added to P_NUM_MERGED and reset only when no error occurred, so a failed block
   * adds nothing. Pruning then deletes from the source table every instance in the window whose
   * copy row carries MARKED_FOR_DELETE = 1.
   */
  protected final String TEXT_111 = ".DMS_TRACE_T " + NL + "                  (DMS_STORED_PROC, START_TIME, END_TIME, " + NL + "                  ROWS_INSERTED)" + NL + "                  VALUES(V_SPNAME, " + NL + "                  V_CREATION_TIME2, " + NL + "                  CURRENT TIMESTAMP," + NL + "                  V_ROWS_MERGED);" + NL + "            END IF;" + NL + "                                 " + NL + "\t" + NL + "         END IF;" + NL + "\t\t" + NL + "         IF (V_MERGE_ERROR = 0 ) THEN" + NL + "         " + NL + "            SET P_NUM_MERGED = P_NUM_MERGED + V_ROWS_MERGED + " + NL + "               V_UPDATE_ROWS_MERGED;" + NL + "            " + NL + "            SET V_ROWS_MERGED = 0;" + NL + "            SET V_UPDATE_ROWS_MERGED = 0;" + NL + "      " + NL + "         END IF;" + NL + "\t" + NL + "         -- IF No errors have been encountered " + NL + "         -- prune any terminated records " + NL + "      " + NL + "         IF (V_MERGE_ERROR = 0 ) THEN" + NL + "            -- Another Exit handler in case delete fails while" + NL + "            -- Pruning from the source tables" + NL + "\t        \t       \t  " + NL + "            DELETE FROM ";
  protected final String TEXT_112 = NL + "               ";
  protected final String TEXT_113 = " " + NL + "               WHERE MCIID IN (select MCIID from ";
  protected final String TEXT_114 = NL + "               ";
  /**
   * The window's rows are then removed from the copy table, and the commit makes the update,
   * insert, prune and removal permanent together for this block.
   */
  protected final String TEXT_115 = "  " + NL + "               WHERE SEQID >= V_LO_RANGE AND " + NL + "               SEQID <= V_HI_RANGE AND MARKED_FOR_DELETE =1);" + NL + "\t" + NL + "            GET DIAGNOSTICS V_ROWS_PRUNED = ROW_COUNT;" + NL + "\t    \t" + NL + "            SET P_NUM_PRUNED = P_NUM_PRUNED + V_ROWS_PRUNED;" + NL + "\t    \t                  " + NL + "            -- JR35114. delete data from the CHANGE_LOG_COPY_TABLE" + NL + "            DELETE FROM ";
  protected final String TEXT_116 = NL + "               ";
  /**
   * On error, every instance in the window is copied into the error table along with the captured
   * state, code and message, and the view and target table names are written as string literals.
   */
  protected final String TEXT_117 = NL + "               WHERE SEQID>=V_LO_RANGE and SEQID<=V_HI_RANGE;" + NL + "\t    \t                  " + NL + "            COMMIT;" + NL + "         " + NL + "         END IF;" + NL + "         " + NL + "         IF (V_MERGE_ERROR = 1 ) THEN" + NL + "            " + NL + "            INSERT INTO ";
  protected final String TEXT_118 = NL + "               ";
  protected final String TEXT_119 = NL + "               (MCIID ,PARENT_MCIID ,CREATION_TIME ," + NL + "               TERMINATION_TIME , SQL_STATE_INFO, SQL_CODE_INFO, " + NL + "               SQL_MESSAGE, SOURCE_V, TARGET_T, SP_NAME, COMPLETED)" + NL + "               SELECT MCIID, PARENT_MCIID, CREATION_TIME, " + NL + "               TERMINATION_TIME, P_SQL_STATE, P_SQL_CODE," + NL + "               P_SQL_MSG, " + NL + "               '";
  protected final String TEXT_120 = "', " + NL + "               '";
  protected final String TEXT_121 = "'," + NL + "               V_SPNAME, COMPLETED FROM ";
  protected final String TEXT_122 = NL + "               ";
  protected final String TEXT_123 = " " + NL + "               WHERE MCIID IN (select MCIID from ";
  protected final String TEXT_124 = NL + "               ";
  /**
   * The failed window is still removed from the copy table, so it is not retried on the next call;
   * the error table is where its rows can be found afterwards.
   */
  protected final String TEXT_125 = " " + NL + "               WHERE SEQID >= V_LO_RANGE AND SEQID <= V_HI_RANGE );     " + NL + NL + "            GET DIAGNOSTICS V_FAIL_CNT = ROW_COUNT; " + NL + "            " + NL + "            SET P_ROWS_FAILED = P_ROWS_FAILED  + V_FAIL_CNT;  " + NL + "                \t        " + NL + "            -- JR35114. delete data from the CHANGE_LOG_COPY_TABLE" + NL + "            DELETE FROM ";
  /**
   * V_MERGE_ERROR is reset, so that the next window starts clean, and the window then advances to
   * the next block.
   */
  protected final String TEXT_126 = " " + NL + "               WHERE SEQID>=V_LO_RANGE and SEQID<=V_HI_RANGE;" + NL + "                \t        \t" + NL + "            COMMIT;" + NL + "            " + NL + "            SET V_MERGE_ERROR = 0;" + NL + "         " + NL + "         END IF;" + NL + NL + "         SET V_LO_RANGE = V_HI_RANGE + 1;" + NL + "         " + NL + "         SET V_HI_RANGE  = V_LO_RANGE + V_BLOCKSIZE;" + NL + "         " + NL + "         IF (V_HI_RANGE > V_MAX_ID) then" + NL + "            SET V_HI_RANGE = V_MAX_ID;" + NL + "         END IF;\t       \t           " + NL + "\t\t           " + NL + "      END WHILE;" + NL + NL + "      IF V_LOG_LEVEL_1 = 1 THEN" + NL + "                    " + NL + "         SELECT COUNT (*) INTO V_DCC_END FROM ";
  protected final String TEXT_127 = NL + "            ";
  protected final String TEXT_128 = ";  \t" + NL + "            " + NL + "         SELECT COUNT (*) INTO V_DCL_END FROM ";
  protected final String TEXT_129 = NL + "            ";
  protected final String TEXT_130 = ";  \t" + NL + "            " + NL + "         SELECT COUNT (*) INTO V_MCT_END FROM ";
  protected final String TEXT_131 = NL + "            ";
  protected final String TEXT_132 = ";  \t" + NL + "            " + NL + "         SELECT COUNT (*) INTO V_TGT_END FROM ";
  protected final String TEXT_133 = NL + "            ";
  protected final String TEXT_134 = ";  \t" + NL + "  " + NL + "         INSERT INTO ";
  protected final String TEXT_135 = NL + "            ";
  /**
   * Writes one summary trace row using the counts gathered at the start and end, then clears
   * PROGRESS_FLAG so the next call can run.
   */
  protected final String TEXT_136 = ".DMS_TRACE_T " + NL + "            (DMS_STORED_PROC, START_TIME, END_TIME, ROWS_MERGED, " + NL + "            ROWS_PRUNED, START_DCL, START_DCC, END_DCL, END_DCC," + NL + "            START_MCT, START_TGT,END_MCT, END_TGT)" + NL + "            VALUES(V_SPNAME, V_CREATION_TIME2, CURRENT TIMESTAMP," + NL + "            P_NUM_MERGED, P_NUM_PRUNED, V_DCL_CNT, V_DCC_CNT, " + NL + "            V_DCL_END, V_DCC_END, V_MCT_START, V_TGT_START, " + NL + "            V_MCT_END, V_TGT_END);" + NL + "      " + NL + "      END IF; " + NL + "\t            " + NL + "      UPDATE ";
  protected final String TEXT_137 = NL + "         ";
  protected final String TEXT_138 = ".DMS_METADATA_T " + NL + "         SET PROGRESS_FLAG=0 WHERE " + NL + "         MODEL_ID = " + NL + "         '";
  protected final String TEXT_139 = "' " + NL + "         AND MCID = " + NL + "         '";
  protected final String TEXT_140 = "' " + NL + "         AND VERSION = ";
  /**
   * The CREATE PROCEDURE statement ends with '@' rather than ';', because the body uses ';'
   * between its own statements; the script therefore has to be run with '@' set as the statement
   * terminator.
   */
  protected final String TEXT_141 = " " + NL + "         AND DMS_COPY_PROC = V_SPNAME;      " + NL + "      " + NL + "      COMMIT;" + NL + NL + "   -- Check if instance of this stored procedure is already running  " + NL + "   END IF; " + NL + NL + "END@" + NL;
  protected final String TEXT_142 = NL;

  /**
   * Reads the template parameters, derives the schema-qualified object names, and then appends
   * fragments and values in strict TEXT_n order. Any appended value that is null shows up in the
   * text as the word "null", because that is how StringBuffer.append handles a null String.
   */
  @Override
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

    // The (String), (Integer) and other casts throw ClassCastException if the map holds a value of
    // a different type under one of these keys.
    String modelID = (String) templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
    String schemaName = (String) templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    Integer dbTypeInt = (Integer) templateParameters.get(BaseDMGenerator.DBTYPEPARAMETER);
    NameMapper nameMapper = (NameMapper) templateParameters.get(BaseDMGenerator.NAMEMAPPER);
    MonitoringContextType monitoringContextType = (MonitoringContextType) templateParameters.get(BaseDMGenerator.MCPARAMETER);
    String repoSchemaName = (String) templateParameters.get(Constants.REPOSCHEMA);
    // Unboxing into a long throws NullPointerException if the VERSION entry is missing.
    long version = (Long) templateParameters.get(BaseDMGenerator.VERSION);
    // Together with modelID and version, this id forms the key of the metadata row that the
    // generated procedure reads and updates.
    String MCID = monitoringContextType.getId();
    MetricIdToColumnNameConverter mcNameConverter = new MetricIdToColumnNameConverter();
    mcNameConverter.setDBType(dbTypeInt);

    // Each object name is looked up by its key and then prefixed with the schema, giving names of
    // the form schema.name in the SQL.
    String sourceTable = nameMapper.getPersistentName(monitoringContextType, "mc_table");
    sourceTable = schemaName+ "."+sourceTable;
    String targetTable 	= nameMapper.getPersistentName(monitoringContextType, "dms_target_table");
    targetTable = schemaName+ "."+targetTable;
    String storedProc 	= nameMapper.getPersistentName(monitoringContextType, "dmsspname");
    storedProc = schemaName+ "."+storedProc;
    String retryStoredProc = nameMapper.getPersistentName(monitoringContextType, "dmsretryspname");
    retryStoredProc = schemaName+ "."+retryStoredProc;
    String sourceView = nameMapper.getPersistentName(monitoringContextType, "dms_source_view");
    sourceView = schemaName+ "."+sourceView;
    String errorTable = nameMapper.getPersistentName(monitoringContextType, "dms_error_table");
    errorTable = schemaName+ "."+errorTable;
    String sequenceNumberName = nameMapper.getPersistentName(monitoringContextType, "dmsseqnum");
    sequenceNumberName = schemaName+ "."+sequenceNumberName;
    String changeTable = nameMapper.getPersistentName(monitoringContextType, "dms_change_log");
    changeTable = schemaName+ "."+changeTable;
    
    // Add the copy of the change table. JR35114
    String changeCopyTable = nameMapper.getPersistentName(monitoringContextType, "dms_change_copy_log");
    changeCopyTable = schemaName + "." + changeCopyTable;

    // Column lists are inserted into the SQL exactly as given; zosCursorColumns goes into the
    // DECLARE section, zosColumns into the column lists and zosMetricsColumns into the FETCH and
    // VALUES lists.
    String allColumns = (String) templateParameters.get(DMStoredProcedureGenerator.DMS_SRC_VIEW_COLUMNS);
    String targetTableColumns = (String) templateParameters.get(DMStoredProcedureGenerator.DMS_TGT_TABLE_COLUMNS);
    String zosColumns = (String) templateParameters.get(DMStoredProcedureGenerator.DMS_ZOS_COLUMNS);
    String zosCursorColumns = (String) templateParameters.get(DMStoredProcedureGenerator.DMS_ZOS_CURSOR_METRICS);
    String zosMetricsColumns = (String) templateParameters.get(DMStoredProcedureGenerator.DMS_ZOS_METRICS);
    String zosnullSetColums = (String) templateParameters.get(DMStoredProcedureGenerator.DMS_ZOS_UPDATE);

    stringBuffer.append(TEXT_2);
    stringBuffer.append(storedProc);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(sourceView);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(sourceTable);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(storedProc);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(TEXT_8);
    // Host variable declarations must come before the cursor declarations that follow, as SQL
    // procedure syntax requires.
    stringBuffer.append(zosCursorColumns);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(TEXT_10);
    // The same zosColumns list is used for the CX select here and for the later UPDATE SET and
    // INSERT lists, so those lists must have the same order and length as the zosMetricsColumns
    // fetch targets.
    stringBuffer.append(zosColumns);
    stringBuffer.append(TEXT_11);
    
    stringBuffer.append(TEXT_12);
    // The view name and its alias src are appended in one call, producing "schema.view src,", so
    // the next fragment can add the copy table with alias dcc.
    stringBuffer.append(sourceView + " src,");
    stringBuffer.append(TEXT_14);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(TEXT_16);
    // The target table in this gap makes CX return only instances that already exist there.
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_17);
    // The change-log table is used as the source of both the DX1 and DX2 cursors.
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(TEXT_20);
    // The four exit handlers each take the same four values in the same order: repository schema,
    // model id, monitoring-context id and version.
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(MCID);
    stringBuffer.append(TEXT_23);
    // The long is appended as plain digits, so VERSION is compared as a number, while model id and
    // MCID sit between quotes as string literals.
    stringBuffer.append(version);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(MCID);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_31);
    stringBuffer.append(MCID);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(MCID);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(TEXT_39);
    // Source and target tables are used for the start counts in the level-1 trace.
    stringBuffer.append(sourceTable);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(TEXT_43);
    // The key values here must match those in the handlers and in the final reset, or the flag set
    // here would never be cleared.
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_44);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_45);
    stringBuffer.append(MCID);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_47);
    // The procedure name placed here is the one reported in the 'already in progress' message.
    stringBuffer.append(storedProc);
    stringBuffer.append(TEXT_48);
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(MCID);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_52);
    stringBuffer.append(TEXT_53);
    // This section fills the table names for the move step: the copy-table count, the change-log
    // maximum, both locks, the DX1 loop insert and the delete.
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_56);
    stringBuffer.append(TEXT_57);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_58);
    stringBuffer.append(TEXT_59);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_60);
    stringBuffer.append(TEXT_61);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(TEXT_64);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_65);
    stringBuffer.append(TEXT_66);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_67);
    stringBuffer.append(TEXT_68);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_69);
    // This section fills the names for the DX2 batch loop and follows the same pattern as the
    // first batch.
    stringBuffer.append(TEXT_70);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_71);
    stringBuffer.append(TEXT_72);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_73);
    stringBuffer.append(TEXT_74);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_75);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_76);
    stringBuffer.append(TEXT_77);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_78);
    stringBuffer.append(TEXT_79);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_80);
    stringBuffer.append(TEXT_81);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_82);
    stringBuffer.append(TEXT_83);
    // The copy table provides the MAX and MIN of SEQID for the range setup.
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_84);
    stringBuffer.append(TEXT_85);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_86);
    stringBuffer.append(TEXT_87);
    // The metric host variables are the fetch targets of the first FETCH from CX.
    stringBuffer.append(zosMetricsColumns);

    stringBuffer.append(TEXT_88);
    stringBuffer.append(TEXT_89);
    // Names and columns for the per-row UPDATE of the target table.
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_90);
    stringBuffer.append(TEXT_91);
    stringBuffer.append(zosColumns);
    stringBuffer.append(TEXT_92);
    stringBuffer.append(TEXT_93);
    stringBuffer.append(zosMetricsColumns);
    stringBuffer.append(TEXT_94);
    stringBuffer.append(TEXT_95);
    // The repository schema qualifies the trace table written at log level 2.
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_96);
    stringBuffer.append(TEXT_97);
    // The second FETCH inside the loop must list the same host variables as the first one.
    stringBuffer.append(zosMetricsColumns);
    stringBuffer.append(TEXT_98);
    stringBuffer.append(TEXT_99);
    // Target, view and copy table names for the set-based INSERT of new instances.
    stringBuffer.append(targetTable);

    stringBuffer.append(TEXT_100);
    stringBuffer.append(TEXT_101);
    stringBuffer.append(zosColumns);
    stringBuffer.append(TEXT_102);
    stringBuffer.append(TEXT_103);
    stringBuffer.append(zosColumns);
    stringBuffer.append(TEXT_104);
    stringBuffer.append(sourceView + " src, ");
    stringBuffer.append(TEXT_106);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_107);
    stringBuffer.append(TEXT_108);
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_109);
    stringBuffer.append(TEXT_110);
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_111);
    stringBuffer.append(TEXT_112);
    // Names for the prune step: instances are deleted from the source table and the window is then
    // removed from the copy table.
    stringBuffer.append(sourceTable);
    stringBuffer.append(TEXT_113);
    stringBuffer.append(TEXT_114);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_115);
    stringBuffer.append(TEXT_116);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_117);
    stringBuffer.append(TEXT_118);
    // Names for the error path: the error table, the view and target names written as literals,
    // the view as the row source and the copy table as the window filter.
    stringBuffer.append(errorTable);
    stringBuffer.append(TEXT_119);
    stringBuffer.append(sourceView);
    stringBuffer.append(TEXT_120);
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_121);
    stringBuffer.append(TEXT_122);
    stringBuffer.append(sourceView);
    stringBuffer.append(TEXT_123);
    stringBuffer.append(TEXT_124);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_125);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_126);
    // Names for the end counts in the level-1 trace: copy table, change log, source table and
    // target table.
    stringBuffer.append(TEXT_127);
    stringBuffer.append(changeCopyTable);
    stringBuffer.append(TEXT_128);
    stringBuffer.append(TEXT_129);
    stringBuffer.append(changeTable);
    stringBuffer.append(TEXT_130);
    stringBuffer.append(TEXT_131);
    stringBuffer.append(sourceTable);
    stringBuffer.append(TEXT_132);
    stringBuffer.append(TEXT_133);
    stringBuffer.append(targetTable);
    stringBuffer.append(TEXT_134);
    stringBuffer.append(TEXT_135);
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_136);
    // The final reset of the flag uses the same four key values as the check at the start.
    stringBuffer.append(TEXT_137);
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_138);
    stringBuffer.append(modelID);
    stringBuffer.append(TEXT_139);
    stringBuffer.append(MCID);
    stringBuffer.append(TEXT_140);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_141);
    stringBuffer.append(TEXT_142);
    // The result is a complete script ending with "END@" followed by a line separator.
    return stringBuffer.toString();
  }

    /**
     * Notice text kept as a class constant; it is separate from the procedure text that generate
     * builds.
     */
    public static final String COPYRIGHT  =
        "Copyright IBM Corporation 2006, 2010.";
}

/*
 * Builds the text of a database SQL stored procedure that copies monitoring-context instance rows
 * from a source view into a target table and prunes instances marked for deletion. generate reads
 * the model id, schema names, version, name mapper and column lists from templateParameters, then
 * interleaves them with the fixed TEXT_* fragments in a single pass. The emitted procedure guards
 * itself with a progress flag in DMS_METADATA_T, drains the change-log table into a copy table in
 * chunks, and merges in sequence ranges. When a range fails it falls back to one record at a time,
 * logging failures to an error table.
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
 * Each instance renders one procedure; the TEXT_* fragments are fixed at construction from NL, and
 * generate only fills in the names between them.
 */
public class BaseDB2StoredProcedure extends TemplateBase
{
  /**
   * Holds the separator passed to create only while the constructor runs, so field initializers
   * can read it; it is null at all other times.
   */
  protected static String nl;
  /**
   * Synchronized because the separator travels through the shared static nl; two overlapping calls
   * could otherwise build an instance with the other caller's separator. Example: create("\n")
   * yields NL == "\n" no matter what the platform default is.
   */
  public static synchronized BaseDB2StoredProcedure create(String lineSeparator)
  {
    // Must be set before construction, because the NL initializer reads nl while the object is
    // being built.
    nl = lineSeparator;
    BaseDB2StoredProcedure result = new BaseDB2StoredProcedure();
    // Cleared so that later plain constructor calls fall back to the system separator instead of
    // reusing this one.
    nl = null;
    return result;
  }

  /**
   * Declared before the TEXT_* fields so that their initializers, which run in declaration order,
   * see the chosen separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Emitted first, ahead of the CREATE PROCEDURE text.
   */
  protected final String TEXT_1 = " " + NL + "\t";
  protected final String TEXT_2 = NL + NL + "CREATE PROCEDURE  ";
  /**
   * Declares six OUT parameters for the pruned count, merged count, message, failed-row count, SQL
   * code and SQL state, then opens the body and a fixed header comment block. The comment text
   * continues with the change-log table, source view and instance table names inserted by
   * generate.
   */
  protected final String TEXT_3 = "(OUT P_NUM_PRUNED INTEGER, OUT P_NUM_MERGED INTEGER, OUT P_SQL_MSG VARCHAR(4000), OUT P_ROWS_FAILED INTEGER, OUT P_SQL_CODE INTEGER, OUT P_SQL_STATE CHAR(5))" + NL + "language SQL" + NL + "BEGIN\t" + NL + NL + "\t--***************************************************************************************************--" + NL + "\t--* IBM Confidential" + NL + "\t--* OCO Source Materials" + NL + "\t--* 5724-M24" + NL + "\t--* (C) Copyright IBM Corporation 2007, 2008" + NL + "\t--* The source code for this program is not published or otherwise" + NL + "\t--* divested of its trade secrets, irrespective of what has been" + NL + "\t--* deposited with the U.S. Copyright Office." + NL + "\t--*" + NL + "\t--** This Stored Procedure reads the MCIIDS in the ";
  protected final String TEXT_4 = ";                         " + NL + "\t--** table to determine which records will be copied to the Target DMS                           " + NL + "\t--** horizontal table from the Source DMS View, ";
  protected final String TEXT_5 = ". The MCIIDs which have       " + NL + "\t--** been marked for deletion will be removed from the ";
  /**
   * Declares the status variables. The literal is left open so that generate can close V_SPNAME's
   * default with the procedure name, which later serves as the DMS_COPY_PROC key in every metadata
   * update.
   */
  protected final String TEXT_6 = "                        " + NL + "\t--** " + NL + "   \t--** This procedure tries to copy/prune 500 records at a time.  " + NL + "    --** If that does not succeed it will process 1 reccord at a time" + NL + "   \t--** and log failing records the ERROR table                                                            " + NL + "\t--***************************************************************************************************-- " + NL + " " + NL + NL + "\t--********************************************************************************--" + NL + "\t--******************* DECLARATION SECTION ****************************************--" + NL + "\t--********************************************************************************--" + NL + NL + "\t\tDECLARE SQLSTATE CHAR(5) DEFAULT '00000';" + NL + "\t\tDECLARE SQLCODE INTEGER DEFAULT 0;" + NL + "\t\tDECLARE V_SQLERR_MESSAGE_TEXT\tVARCHAR(4000);" + NL + "\t   \tDECLARE V_SQL_MESSAGE VARCHAR(4000);" + NL + "\t" + NL + "\t\tDECLARE V_SPNAME VARCHAR(128) DEFAULT '";
  /**
   * V_BLOCKSIZE drives the batch ranges. The outer EXIT handler catches any exception not handled
   * by an inner block. It copies the message, state and code into the OUT parameters, rolls back,
   * and then clears PROGRESS_FLAG and commits, so a failed run does not leave later calls
   * reporting that the procedure is already running.
   */
  protected final String TEXT_7 = "';" + NL + "    \tDECLARE V_MAX_ID BIGINT;" + NL + "    \tDECLARE V_MIN_ID BIGINT; " + NL + "    \tDECLARE V_HI_RANGE BIGINT ;" + NL + "    \tDECLARE V_LO_RANGE BIGINT ;" + NL + "    \tDECLARE V_BLOCKSIZE INTEGER DEFAULT 500; -- MAX rows handled by Merge is 32K" + NL + "    \tDECLARE V_ROWS_MERGED INTEGER DEFAULT 0;" + NL + "    \tDECLARE V_ROWS_PRUNED INTEGER DEFAULT 0;" + NL + "        DECLARE V_MERGE_FAILED INTEGER DEFAULT 0;" + NL + "        DECLARE V_TRY_ROWS_MERGED INTEGER DEFAULT 0;" + NL + "        DECLARE V_PROGRESS SMALLINT;" + NL + "        " + NL + "        -- JR35114. Variables for moving rows from DCL to DCC" + NL + "        DECLARE V_DCC_COUNT BIGINT;" + NL + "        DECLARE V_MAX_DCL_MCIID BIGINT;" + NL + "        DECLARE V_MAX_DCC_MCIID BIGINT;" + NL + "        DECLARE V_MAX_DCC_MCIID_NEW BIGINT;" + NL + "  " + NL + "\t--*****************************************************************************--" + NL + "\t--******************* DECLARE OUTER EXIT HANDLER FOR SYSTEM ERROR SQLSTATES ***--" + NL + "\t--*****************************************************************************--" + NL + "\t" + NL + "\t" + NL + "\t" + NL + "    \tDECLARE EXIT HANDLER FOR SQLEXCEPTION        \t\t\t" + NL + "    \tBEGIN" + NL + "      \t\tGET DIAGNOSTICS EXCEPTION 1 P_SQL_MSG = MESSAGE_TEXT;" + NL + "      \t\tVALUES (SQLSTATE, SQLCODE) INTO P_SQL_STATE, P_SQL_CODE;" + NL + "      \t\tROLLBACK;           \t  \t    " + NL + "\t  \t    UPDATE ";
  /**
   * The metadata row is identified by repository schema, model id, monitoring-context id, numeric
   * version and procedure name. The same four spliced values recur in the progress check, the flag
   * set and the final reset.
   */
  protected final String TEXT_8 = ".DMS_METADATA_T SET PROGRESS_FLAG =0 WHERE MODEL_ID = '";
  protected final String TEXT_9 = "' AND MCID = '";
  /**
   * VERSION is compared unquoted because generate appends a long, while MODEL_ID and MCID sit
   * inside quotes.
   */
  protected final String TEXT_10 = "' AND VERSION = ";
  /**
   * Starts the main body by zeroing every OUT counter and setting the message to SUCCESSFUL before
   * any work, so a call that stops at the progress check still returns defined values. It then
   * reads PROGRESS_FLAG for this procedure's metadata row.
   */
  protected final String TEXT_11 = " AND DMS_COPY_PROC = V_SPNAME; " + NL + "\t  \t        \t\t" + NL + "\t  \t    COMMIT;" + NL + "    \tEND;       " + NL + "    " + NL + "    --**********************************************************************--" + NL + "\t--************************* MAIN BODY **********************************--" + NL + "\t--**********************************************************************--" + NL + "\t" + NL + NL + " " + NL + "\t\t\t\t\t\t\t" + NL + "        \t\t\t\t\t\t            " + NL + "        SET P_NUM_MERGED = 0;" + NL + "        SET P_NUM_PRUNED = 0;" + NL + "        SET P_SQL_STATE = SQLSTATE;" + NL + "        SET P_SQL_CODE = SQLCODE;" + NL + "        SET P_SQL_MSG = 'SUCCESSFUL';" + NL + "        SET P_ROWS_FAILED = 0; " + NL + "        SET V_MERGE_FAILED = 0;" + NL + "        " + NL + "        -- JR35114. " + NL + "        SET V_DCC_COUNT = 0;" + NL + "        SET V_MAX_DCL_MCIID = 0;" + NL + "        SET V_MAX_DCC_MCIID = 0;" + NL + "        SET V_MAX_DCC_MCIID_NEW = 0;" + NL + NL + "        -- Check if the Stored Procedure is already running.  Check Progress flag in DMS_METADATA_T" + NL + "        SELECT  PROGRESS_FLAG INTO V_PROGRESS FROM  ";
  protected final String TEXT_12 = ".DMS_METADATA_T WHERE MODEL_ID = '";
  protected final String TEXT_13 = "' AND MCID = '";
  protected final String TEXT_14 = "' AND VERSION = ";
  /**
   * A positive flag means another run holds the row; the call then only sets a message built from
   * the procedure name and skips every copy and prune step.
   */
  protected final String TEXT_15 = " AND DMS_COPY_PROC = V_SPNAME; " + NL + "        IF (V_PROGRESS > 0 ) THEN" + NL + "            SET P_SQL_MSG = '";
  /**
   * The flag is set to 1 and committed before any data work, so a concurrent call reading the same
   * row sees the run already in progress.
   */
  protected final String TEXT_16 = " already in progress';            " + NL + "        ELSE" + NL + "\t" + NL + "\t        UPDATE ";
  protected final String TEXT_17 = ".DMS_METADATA_T SET PROGRESS_FLAG = 1 WHERE MODEL_ID = '";
  protected final String TEXT_18 = "' AND MCID = '";
  protected final String TEXT_19 = "' AND VERSION = ";
  /**
   * Counts rows left in the copy table. A nonzero count means an earlier run did not finish, and
   * only those rows are processed this time, with no new rows moved from the change log.
   */
  protected final String TEXT_20 = " AND DMS_COPY_PROC = V_SPNAME; " + NL + "\t        COMMIT;" + NL + "\t         \t         " + NL + "\t        -- JR35114. Check If the DCC table is empty.  If not, it indicates last run failed and we only let DMS process the rows already in DCC table this time." + NL + "\t        SELECT COUNT(MCIID) INTO V_DCC_COUNT FROM ";
  /**
   * The change-log maximum is captured once, before moving starts, so the chunk loop has a fixed
   * end point even if other sessions keep inserting.
   */
  protected final String TEXT_21 = " ;" + NL + "\t        " + NL + "\t        -- JR35114. Move the rows from DCL to DCC" + NL + "\t        IF (V_DCC_COUNT = 0) THEN" + NL + "\t        \t-- Get the current max DCL instance id" + NL + "\t\t\t\tSELECT MAX(MCIID)INTO V_MAX_DCL_MCIID FROM ";
  /**
   * The exclusive lock stops other writers from adding rows between the insert-select and the
   * delete below; the COMMIT that follows releases it.
   */
  protected final String TEXT_22 = ";        " + NL + "\t        \t" + NL + "\t        \t-- move the first 50,000 instance rows from the DCL table to DCC table" + NL + "\t        \tLOCK TABLE ";
  protected final String TEXT_23 = " IN EXCLUSIVE MODE;" + NL + "\t        \t-- Select the mc instance rows from DCL ordered by mc instance id and move the first 50,000 instance rows" + NL + "\t        \tINSERT into ";
  /**
   * Each distinct MCIID gets a fresh value from the sequence object. MAX(MARKED_FOR_DELETE)
   * collapses duplicate log rows, so an instance is marked for deletion if any of its log rows is.
   */
  protected final String TEXT_24 = " (SEQUENCE, MCIID,MARKED_FOR_DELETE ) (select NEXT VALUE FOR ";
  protected final String TEXT_25 = ",MCIID, MAX(MARKED_FOR_DELETE) from ";
  /**
   * Only 50000 distinct MCIIDs are taken per chunk, in MCIID order. The largest one copied becomes
   * the cut-off for removing rows from the change log.
   */
  protected final String TEXT_26 = " group by MCIID order by MCIID FETCH FIRST 50000 ROW ONLY);" + NL + "\t\t\t\tSELECT MAX(MCIID)INTO V_MAX_DCC_MCIID FROM ";
  protected final String TEXT_27 = ";" + NL + "\t\t\t\tDELETE FROM ";
  /**
   * Rows are deleted up to and including the copied maximum, so each MCIID is moved exactly once.
   * If the change log was empty, MAX yields NULL, the WHILE comparison is not true, and no further
   * chunks run.
   */
  protected final String TEXT_28 = " WHERE MCIID <= V_MAX_DCC_MCIID;\t" + NL + "\t\t\t\t-- Unlock the table so that exteranl source can continue to insert data into dbadmin.SOURCE_PROCESS_TABLE" + NL + "\t        \t-- UNLOCKS TABLE AND COMMITS ANY OTHER WORK DONE        \t" + NL + "\t        \tCOMMIT;" + NL + "\t        \t        " + NL + "\t        \t-- if the instances are more than 50,000, move the other rows in the DCL table to DCC table with the batch of 50,000 instances" + NL + "\t        \tWHILE (V_MAX_DCC_MCIID < V_MAX_DCL_MCIID ) DO" + NL + "\t        \t\tLOCK TABLE ";
  protected final String TEXT_29 = " IN EXCLUSIVE MODE; " + NL + "\t        \t\t-- During the loop, the DCL maybe filled by other processes" + NL + "\t        \t\t-- We select the mc instance rows from DCL having mc_instance_id>last_max_mc_instance_id and move the first 50,000 instance rows" + NL + "\t        \t\t-- Thus we will not have the duplicate instance id in DCC and the move from DCL to DCC can go forward " + NL + "\t        \t\tINSERT into ";
  protected final String TEXT_30 = " (SEQUENCE, MCIID,MARKED_FOR_DELETE ) (select  NEXT VALUE FOR ";
  protected final String TEXT_31 = ",MCIID, MAX(MARKED_FOR_DELETE) from ";
  /**
   * HAVING MCIID > V_MAX_DCC_MCIID skips IDs already moved. Example: the first chunk ends at 50000
   * and the log max is 120000; the loop then moves 50001 onward in chunks until the cut-off
   * reaches 120000.
   */
  protected final String TEXT_32 = " group by MCIID having MCIID>V_MAX_DCC_MCIID order by MCIID FETCH FIRST 50000 ROW ONLY);\t        " + NL + "\t        \t\tSELECT MAX(MCIID)INTO V_MAX_DCC_MCIID_NEW FROM ";
  protected final String TEXT_33 = ";" + NL + "\t        \t\tDELETE FROM ";
  /**
   * The delete window is bounded on both sides, so rows added above the new maximum stay in the
   * change log for a later run. The sequence bounds are then read from the copy table to set the
   * batch ranges.
   */
  protected final String TEXT_34 = " WHERE MCIID>V_MAX_DCC_MCIID and MCIID <= V_MAX_DCC_MCIID_NEW;\t        \t" + NL + "\t        \t\tCOMMIT;    \t        " + NL + "\t        \t\tSET V_MAX_DCC_MCIID = V_MAX_DCC_MCIID_NEW;" + NL + "\t        \tEND WHILE;" + NL + "\t        END IF;    " + NL + "\t" + NL + "\t        -- Mark off the first 500 records to process" + NL + "\t        SELECT  MAX(SEQUENCE)INTO V_MAX_ID FROM ";
  protected final String TEXT_35 = ";" + NL + "\t        SELECT MIN(SEQUENCE)INTO V_MIN_ID FROM ";
  /**
   * Ranges are inclusive; V_HI_RANGE is clamped to V_MAX_ID. Example: MIN 1, MAX 1200 gives
   * 1..501, then 502..1002, then 1003..1200. The BATCH_MERGE EXIT handler rolls back, sets
   * V_MERGE_ERROR and leaves only that block, so control falls through to the per-record retry.
   * The MERGE then matches source-view rows to target rows by MCIID for every MCIID whose sequence
   * lies in the current range.
   */
  protected final String TEXT_36 = ";" + NL + "\t        SET V_LO_RANGE  = V_MIN_ID; " + NL + "\t        SET V_HI_RANGE  = V_MIN_ID + V_BLOCKSIZE;" + NL + "\t        IF (V_HI_RANGE > V_MAX_ID) then" + NL + "\t           SET V_HI_RANGE = V_MAX_ID;" + NL + "\t        END IF;" + NL + "\t        --------------------------------------------------------------------------" + NL + "\t        --------- begin main loop to process batches of 500 records each ------" + NL + "\t        --------------------------------------------------------------------------" + NL + "\t        MR1:BEGIN " + NL + "\t        DECLARE V_MERGE_ERROR INTEGER DEFAULT 0;" + NL + "\t        DECLARE V_RETRY_HIGH_RANGE  INTEGER DEFAULT 0; " + NL + "\t        DECLARE V_RETRY_LOW_RANGE  INTEGER DEFAULT 0;" + NL + "\t" + NL + "\t\t    WHILE (V_LO_RANGE <= V_MAX_ID ) DO\t               " + NL + "\t" + NL + "\t\t               BATCH_MERGE:BEGIN " + NL + "\t\t                  -- This handler will set an error code that will pass control to the " + NL + "\t\t                  -- code that processes records 1 at a time to determine the failing records" + NL + "\t\t                  -- in a batch " + NL + "\t                          DECLARE EXIT HANDLER FOR SQLEXCEPTION" + NL + "\t                          BEGIN" + NL + "\t                             GET DIAGNOSTICS EXCEPTION 1 V_SQLERR_MESSAGE_TEXT = MESSAGE_TEXT;" + NL + "\t                             SET P_SQL_STATE = SQLSTATE; " + NL + "\t                             SET P_SQL_CODE = SQLCODE; " + NL + "\t                             SET V_SQL_MESSAGE=V_SQLERR_MESSAGE_TEXT;           " + NL + "\t                             SET V_MERGE_ERROR = 1;         " + NL + "\t                             ROLLBACK;" + NL + "\t                          END;" + NL + "\t \t               -- Copy source data into target tables" + NL + "\t                   --- Merge statement" + NL + NL + "        \t           MERGE into ";
  protected final String TEXT_37 = " A " + NL + "\t                   USING  " + NL + "\t                   (SELECT * FROM ";
  protected final String TEXT_38 = " WHERE MCIID in (select MCIID from  ";
  /**
   * The target column list is inserted after AB_TERMINATION_TIME and before ,COMPLETED, so it must
   * be empty or begin with a comma.
   */
  protected final String TEXT_39 = " " + NL + "                                                WHERE SEQUENCE >= V_LO_RANGE AND SEQUENCE <= V_HI_RANGE )) AS  B " + NL + "\t\t\t\t   ON(A.MCIID = B.MCIID ) " + NL + "\t" + NL + "\t            \t   WHEN MATCHED THEN" + NL + "\t\t\t\t    UPDATE" + NL + "\t\t\t\t       SET    \t\t\t        " + NL + "\t\t\t\t\t(A.MCIID,   A.PARENT_MCIID, A.CREATION_TIME,  A.AB_CREATION_TIME, A.TERMINATION_TIME,A.AB_TERMINATION_TIME " + NL + "\t\t\t\t               ";
  /**
   * The view columns fill the same position on the value side and must line up one-to-one, in
   * order, with the target list.
   */
  protected final String TEXT_40 = "\t" + NL + "\t\t\t\t\t\t    ,A.COMPLETED) " + NL + "\t\t\t\t\t\t    = (B.MCIID,B.PARENT_MCIID, B.CREATION_TIME,  B.AB_CREATION_TIME, B.TERMINATION_TIME," + NL + "\t\t\t\t\t\t      B.AB_TERMINATION_TIME " + NL + "\t\t\t\t\t\t\t           ";
  protected final String TEXT_41 = " " + NL + "\t\t\t\t\t\t\t,B.COMPLETED) \t                                        " + NL + "\t                   WHEN NOT MATCHED THEN " + NL + "\t\t\t\t\t\tINSERT " + NL + "\t\t\t\t\t\t\t(A.MCIID, A.PARENT_MCIID, A.CREATION_TIME,  A.AB_CREATION_TIME, A.TERMINATION_TIME,A.AB_TERMINATION_TIME " + NL + "\t\t\t\t\t\t\t           ";
  protected final String TEXT_42 = NL + "\t\t\t\t\t\t\t,A.COMPLETED) " + NL + "\t\t\t\t\t\tVALUES " + NL + "\t\t\t\t\t\t\t(B.MCIID, B.PARENT_MCIID, B.CREATION_TIME,  B.AB_CREATION_TIME,B.TERMINATION_TIME,\tB.AB_TERMINATION_TIME " + NL + "\t\t\t\t\t\t\t         ";
  /**
   * Rows merged are read before the prune, and the counters are added only after the prune
   * succeeds. BATCH_PRUNE has its own EXIT handler that sets the same V_MERGE_ERROR, so a failed
   * delete also sends the whole range to the per-record path.
   */
  protected final String TEXT_43 = "\t" + NL + "\t\t\t\t\t\t\t,B.COMPLETED);   " + NL + "                              " + NL + "\t\t" + NL + "\t                   END; -- BATCH_MERGE" + NL + "\t\t                " + NL + "\t\t               -- calculate number of rows merged" + NL + "\t\t               -- Get Diagnostics" + NL + "\t\t               -- When a MERGE statement completes execution, the value of the ROW_COUNT item for GET DIAGNOSTICS and SQLERRD(3) in the SQLCA is the" + NL + "\t\t               -- number of rows operated on by the MERGE statement, excluding rows identified by the ELSE IGNORE clause. The value in SQLERRD(3) does" + NL + "\t\t               -- not include the number of rows that were operated on as a result of constraints or triggers. The value in SQLERRD(5) includes the" + NL + "\t\t               -- number of these rows.\t    " + NL + "\t\t                          " + NL + "\t\t               GET DIAGNOSTICS V_ROWS_MERGED = ROW_COUNT;                             " + NL + "\t\t\t\t\t   GET DIAGNOSTICS EXCEPTION 1 P_SQL_MSG = MESSAGE_TEXT;\t\t               " + NL + "\t                " + NL + "\t                   IF (V_MERGE_ERROR = 0 ) THEN" + NL + "\t               \t       -- Another Exit handler in case delete fails\twhile                   " + NL + "\t        \t       \t   -- Pruning from the source tables" + NL + "\t        \t       \t   " + NL + "\t        \t       \t   BATCH_PRUNE:BEGIN " + NL + "\t\t                   -- This handler will set an error code that will pass control to the " + NL + "\t\t                   -- code that processes records 1 at a time to determine the failing records" + NL + "\t\t                   -- in a batch " + NL + "\t                          DECLARE EXIT HANDLER FOR SQLEXCEPTION" + NL + "\t                          BEGIN" + NL + "\t                             GET DIAGNOSTICS EXCEPTION 1 V_SQLERR_MESSAGE_TEXT = MESSAGE_TEXT;" + NL + "\t                             SET P_SQL_STATE = SQLSTATE; " + NL + "\t                             SET P_SQL_CODE = SQLCODE; " + NL + "\t                             SET V_SQL_MESSAGE=V_SQLERR_MESSAGE_TEXT;           " + NL + "\t                             SET V_MERGE_ERROR = 1;         " + NL + "\t                             ROLLBACK;" + NL + "\t                          END;" + NL + "\t      \t       \t   " + NL + "\t    \t       \t   " + NL + "\t\t\t               DELETE FROM ";
  protected final String TEXT_44 = " WHERE MCIID IN (select MCIID from  ";
  /**
   * Deletes instance-table rows only for MCIIDs in range that carry MARKED_FOR_DELETE = 1. Merged
   * counts are added here, so a range that ends up retried is counted only by the retry.
   */
  protected final String TEXT_45 = " " + NL + "\t\t                                                        WHERE SEQUENCE >= V_LO_RANGE AND SEQUENCE <= V_HI_RANGE AND MARKED_FOR_DELETE =1);             " + NL + "\t" + NL + "\t    \t               GET DIAGNOSTICS V_ROWS_PRUNED = ROW_COUNT;    " + NL + "\t    \t               " + NL + "\t    \t               " + NL + "\t    \t               SET P_NUM_PRUNED = P_NUM_PRUNED + V_ROWS_PRUNED;  " + NL + "\t    \t               -- Move the merge number here in case the retry is invoked and the number count twice." + NL + "\t    \t               SET P_NUM_MERGED = P_NUM_MERGED + V_ROWS_MERGED;" + NL + "\t    \t               " + NL + "\t    \t               -- JR35114. delete data from the CHANGE_LOG_COPY_TABLE" + NL + "\t    \t               DELETE FROM ";
  /**
   * The processed range is removed from the copy table and the window advances, with one COMMIT
   * covering merge, prune and cleanup. After an error, the range is retried one sequence value at
   * a time: V_RETRY_HIGH_RANGE equals V_RETRY_LOW_RANGE, and the loop runs until it passes
   * V_HI_RANGE. The CONTINUE handler logs the failing record and then resumes at the statement
   * after the one that failed.
   */
  protected final String TEXT_46 = " WHERE SEQUENCE>=V_LO_RANGE and SEQUENCE<=V_HI_RANGE;" + NL + "\t    \t                                " + NL + "\t    \t               SET V_LO_RANGE = V_HI_RANGE + 1;" + NL + "\t    \t       \t       SET V_HI_RANGE  = V_LO_RANGE + V_BLOCKSIZE;" + NL + "\t    \t               IF (V_HI_RANGE > V_MAX_ID) then" + NL + "\t    \t                  SET V_HI_RANGE = V_MAX_ID;" + NL + "\t    \t               END IF;" + NL + "\t       \t               COMMIT;" + NL + "\t       \t               END; -- end BATCH_PRUNE  " + NL + "\t\t               END IF; " + NL + "\t          " + NL + "\t                   IF (V_MERGE_ERROR <> 0 ) THEN  -- Retries have been exhausted, merge the failed batch of records 1 by 1" + NL + "\t                           SET P_SQL_CODE = V_MERGE_ERROR;" + NL + "\t                           SET V_MERGE_ERROR = 0; " + NL + "\t                           SET V_MERGE_FAILED = 0; " + NL + "\t                            " + NL + "\t" + NL + "\t                           SET V_RETRY_LOW_RANGE = V_LO_RANGE;" + NL + "\t                           SET V_RETRY_HIGH_RANGE  = V_RETRY_LOW_RANGE ; " + NL + "\t" + NL + "\t                           --- Attempt the records 1 at a time" + NL + "\t                           WHILE (V_RETRY_LOW_RANGE <= V_HI_RANGE ) DO" + NL + "\t\t                           RETRY_RECORD:BEGIN" + NL + "\t\t                                -- If SQLException is encountered the failing record will be inserted into the ERR_table" + NL + "\t\t\t\t\t\t\t\t\t\tDECLARE V_MERGE_RETRY_ERROR INTEGER DEFAULT 0;" + NL + "\t\t                                DECLARE V_MCIID BIGINT DEFAULT 0;" + NL + "\t\t                                DECLARE V_PARENT_MCIID BIGINT DEFAULT 0;" + NL + "\t\t                                DECLARE V_CREATION_TIME TIMESTAMP;       " + NL + "\t\t                                DECLARE V_TERMINATION_TIME TIMESTAMP; " + NL + "\t\t                                DECLARE V_COMPLETED SMALLINT;\t                                                         \t                                " + NL + "\t\t                                \t                                " + NL + "\t\t                                DECLARE CONTINUE HANDLER FOR SQLEXCEPTION" + NL + "\t\t                                BEGIN                                    " + NL + "\t\t                                    GET DIAGNOSTICS EXCEPTION 1 V_SQLERR_MESSAGE_TEXT = MESSAGE_TEXT;" + NL + "\t\t                                    SET P_SQL_STATE = SQLSTATE;  " + NL + "\t\t                                    SET P_SQL_CODE = SQLCODE; " + NL + "\t\t                                    SET V_SQL_MESSAGE=V_SQLERR_MESSAGE_TEXT;" + NL + "\t\t                                    SET P_SQL_MSG = V_SQL_MESSAGE;     " + NL + "\t\t  \t\t\t                        SET P_ROWS_FAILED = P_ROWS_FAILED + 1;   " + NL + "\t\t  \t\t\t                        SET V_MERGE_RETRY_ERROR = 1;  " + NL + "\t\t                                    ROLLBACK; " + NL + "\t\t                                    " + NL + "\t                                        SELECT MCIID, PARENT_MCIID, CREATION_TIME, TERMINATION_TIME, COMPLETED" + NL + "\t                                            INTO V_MCIID, V_PARENT_MCIID, V_CREATION_TIME,  V_TERMINATION_TIME, V_COMPLETED" + NL + "\t                                                    FROM ";
  protected final String TEXT_47 = " WHERE MCIID in " + NL + "\t                                                    (SELECT MCIID from ";
  /**
   * Reloads the failing record's key columns from the source view by the MCIID at the current
   * sequence value, so they can be written to the error table.
   */
  protected final String TEXT_48 = " WHERE SEQUENCE = V_RETRY_LOW_RANGE) ;" + NL + "\t                                                    " + NL + "\t                                                    " + NL + "\t\t                \t\t            INSERT INTO ";
  /**
   * Each error row records the SQL state, code and message together with the source view name,
   * target table name and procedure name; the handler commits it at once.
   */
  protected final String TEXT_49 = " (MCIID ,PARENT_MCIID ,CREATION_TIME ," + NL + "\t\t                \t\t                   TERMINATION_TIME , SQL_STATE_INFO, SQL_CODE_INFO, SQL_MESSAGE, SOURCE_V, TARGET_T, SP_NAME, COMPLETED) " + NL + "\t                                                           VALUES(V_MCIID, V_PARENT_MCIID, V_CREATION_TIME,  " + NL + "\t                                                           V_TERMINATION_TIME, P_SQL_STATE, P_SQL_CODE, " + NL + "\t                                                           P_SQL_MSG, '";
  protected final String TEXT_50 = "', '";
  /**
   * Same MERGE as the batch path, restricted to a one-value sequence window.
   */
  protected final String TEXT_51 = "',V_SPNAME, V_COMPLETED);      " + NL + "\t                                 " + NL + "\t\t                                    COMMIT;                                                                                                                                   " + NL + "\t\t                                  END; -- end handler  " + NL + "\t\t      \t                  \t  \t  -- Copy source data into target tables\t           \t  \t                      " + NL + "\t    \t\t\tMERGE into ";
  protected final String TEXT_52 = " A " + NL + "\t                   USING  " + NL + "\t                   (SELECT * FROM ";
  protected final String TEXT_53 = " WHERE MCIID in (select MCIID from  ";
  protected final String TEXT_54 = " " + NL + "                                                WHERE SEQUENCE >= V_RETRY_LOW_RANGE AND SEQUENCE <= V_RETRY_HIGH_RANGE )) AS  B " + NL + "\t\t\t\t   ON(A.MCIID = B.MCIID ) " + NL + "\t" + NL + "\t            \t   WHEN MATCHED THEN" + NL + "\t\t\t\t    UPDATE" + NL + "\t\t\t\t       SET    \t\t\t        " + NL + "\t\t\t\t\t(A.MCIID,   A.PARENT_MCIID, A.CREATION_TIME,  A.AB_CREATION_TIME, A.TERMINATION_TIME,A.AB_TERMINATION_TIME " + NL + "\t\t\t\t               ";
  protected final String TEXT_55 = "\t" + NL + "\t\t\t\t\t\t    ,A.COMPLETED) " + NL + "\t\t\t\t\t\t    = (B.MCIID,B.PARENT_MCIID, B.CREATION_TIME,  B.AB_CREATION_TIME, B.TERMINATION_TIME," + NL + "\t\t\t\t\t\t      B.AB_TERMINATION_TIME " + NL + "\t\t\t\t\t\t\t           ";
  protected final String TEXT_56 = " " + NL + "\t\t\t\t\t\t\t,B.COMPLETED) \t                                        " + NL + "\t                   WHEN NOT MATCHED THEN " + NL + "\t\t\t\t\t\tINSERT " + NL + "\t\t\t\t\t\t\t(A.MCIID, A.PARENT_MCIID, A.CREATION_TIME,  A.AB_CREATION_TIME, A.TERMINATION_TIME,A.AB_TERMINATION_TIME " + NL + "\t\t\t\t\t\t\t           ";
  protected final String TEXT_57 = NL + "\t\t\t\t\t\t\t,A.COMPLETED) " + NL + "\t\t\t\t\t\tVALUES " + NL + "\t\t\t\t\t\t\t(B.MCIID, B.PARENT_MCIID, B.CREATION_TIME,  B.AB_CREATION_TIME,B.TERMINATION_TIME,\tB.AB_TERMINATION_TIME " + NL + "\t\t\t\t\t\t\t         ";
  /**
   * After a failed retry MERGE the handler has set V_MERGE_RETRY_ERROR, so the prune is skipped
   * for that record.
   */
  protected final String TEXT_58 = "\t" + NL + "\t\t\t\t\t\t\t,B.COMPLETED); \t\t\t\t\t\t\t\t\t\t\t\t                         " + NL + "\t" + NL + "\t\t            \t             -- calculate number of rows merged" + NL + "\t\t            \t             GET DIAGNOSTICS V_TRY_ROWS_MERGED = ROW_COUNT;" + NL + "\t\t            \t             SET P_NUM_MERGED = P_NUM_MERGED + V_TRY_ROWS_MERGED;" + NL + "\t\t        \t                " + NL + "\t            \t                " + NL + "\t\t        \t                " + NL + "\t\t        \t                 -- Prune from the source tables     " + NL + "\t                  \t\t\t\t IF (V_MERGE_RETRY_ERROR = 0 ) THEN" + NL + "\t\t\t\t\t\t\t\t\t\tDELETE FROM ";
  protected final String TEXT_59 = " WHERE MCIID IN (select MCIID from  ";
  protected final String TEXT_60 = " " + NL + "\t\t\t\t                                                        WHERE SEQUENCE >= V_RETRY_LOW_RANGE AND SEQUENCE <= V_RETRY_HIGH_RANGE AND MARKED_FOR_DELETE =1); " + NL + "\t\t\t        \t             \tGET DIAGNOSTICS V_ROWS_PRUNED = ROW_COUNT;    " + NL + "\t\t\t        \t             \tSET P_NUM_PRUNED = P_NUM_PRUNED + V_ROWS_PRUNED;" + NL + "\t\t\t        \t             END IF;" + NL + "\t\t\t        \t                    " + NL + "\t\t\t        \t             -- JR35114. delete data from the CHANGE_LOG_COPY_TABLE" + NL + "\t\t\t        \t             DELETE FROM ";
  /**
   * The copy-table row for the sequence value is deleted even after a failure, so a logged record
   * is not retried on the next run. Once the single-record loop finishes, the outer window moves
   * past the whole failed range.
   */
  protected final String TEXT_61 = " WHERE SEQUENCE>=V_RETRY_LOW_RANGE AND SEQUENCE<=V_RETRY_HIGH_RANGE;" + NL + "\t\t\t        \t                                " + NL + "\t\t\t        \t             SET V_RETRY_LOW_RANGE = V_RETRY_HIGH_RANGE + 1;" + NL + "\t\t\t        \t       \t     SET V_RETRY_HIGH_RANGE  = V_RETRY_LOW_RANGE; " + NL + "\t\t\t        \t             IF (V_RETRY_HIGH_RANGE > V_MAX_ID) then" + NL + "\t\t\t        \t                 SET V_RETRY_HIGH_RANGE = V_MAX_ID;" + NL + "\t\t\t        \t             END IF;" + NL + "\t\t        \t                 COMMIT;  \t\t\t       " + NL + "\t  \t                             END;  -- end RETRY_RECORD block \t             " + NL + "\t                             END WHILE; -- end while" + NL + "\t                             --- Attempt the next block of records   " + NL + "\t\t\t\t\t\t         SET V_LO_RANGE = V_HI_RANGE + 1;" + NL + "\t\t\t\t\t\t       \t SET V_HI_RANGE  = V_LO_RANGE + V_BLOCKSIZE;" + NL + "\t\t\t\t\t\t         IF (V_HI_RANGE > V_MAX_ID) then" + NL + "\t\t\t\t\t\t             SET V_HI_RANGE = V_MAX_ID;" + NL + "\t\t\t\t\t\t         END IF;                     " + NL + "\t  " + NL + "\t                   END IF;  -- end retry" + NL + "\t\t    END WHILE; " + NL + "\t      " + NL + "\t  \t  UPDATE ";
  protected final String TEXT_62 = ".DMS_METADATA_T SET PROGRESS_FLAG =0 WHERE MODEL_ID = '";
  protected final String TEXT_63 = "' AND MCID = '";
  protected final String TEXT_64 = "' AND VERSION = ";
  /**
   * Clears the progress flag after the main loop and commits. "END@" ends the statement text, so
   * the script must be run with @ as the statement terminator.
   */
  protected final String TEXT_65 = " AND DMS_COPY_PROC = V_SPNAME;      " + NL + "\t      " + NL + "\t      COMMIT;\t\t    " + NL + "\t      END; -- End MR1" + NL + "\t      " + NL + NL + "        END IF; -- Check if instance of this Stored Procedure is already running" + NL + "END@" + NL + NL + NL + NL;
  protected final String TEXT_66 = NL;

  public static final String COPYRIGHT="Copyright IBM Corporation 2006, 2010.";

  @Override
  public String generate()
  {
    // The single buffer holds the whole script; nothing is written out until toString at the end.
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
 
	//accessing the templateParameters
	String modelId = (String) templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
	String schemaName = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
	Integer dbType = (Integer)templateParameters.get(BaseDMGenerator.DBTYPEPARAMETER);
	NameMapper nameMapper = (NameMapper)templateParameters.get(BaseDMGenerator.NAMEMAPPER);
	MonitoringContextType monitoringContext = (MonitoringContextType)templateParameters.get(BaseDMGenerator.MCPARAMETER);
	String repoSchemaName = (String) templateParameters.get(Constants.REPOSCHEMA);
	// Unboxing requires the VERSION entry to be present, since a null Long throws a
	// NullPointerException.
	long version = ((Long)templateParameters.get(BaseDMGenerator.VERSION)).longValue();
		
	// The context id becomes the MCID value in every metadata predicate.
	String mcid = monitoringContext.getId();
	MetricIdToColumnNameConverter dmMetricColConverter =  new MetricIdToColumnNameConverter();
	dmMetricColConverter.setDBType(dbType);
		
	//All the names required by the  DB objects.
	String mcinstanceTableName = schemaName+"."+nameMapper.getPersistentName(monitoringContext, "mc_table") ;
	String targetHTableName = schemaName+"."+nameMapper.getPersistentName(monitoringContext, "dms_target_table");
	String procName = schemaName+"."+nameMapper.getPersistentName(monitoringContext, "dmsspname");
	String dmsSourceViewName = schemaName+"."+nameMapper.getPersistentName(monitoringContext, "dms_source_view");
	String errTableName = schemaName+"."+nameMapper.getPersistentName(monitoringContext, "dms_error_table");
	String dmsSeqName = schemaName + "." + nameMapper.getPersistentName(monitoringContext, "dmsseqnum");
	String mcInstanceDeletionListTableName = schemaName+"."+nameMapper.getPersistentName(monitoringContext, "dms_change_log");		
	String mcInstanceDeletionCopyListTableName = schemaName+"."+nameMapper.getPersistentName(monitoringContext, "dms_change_copy_log");

	// These strings are spliced as-is into both MERGE statements, once for the update and once for
	// the insert.
	String viewCols = (String) templateParameters.get(DMStoredProcedureGenerator.DMS_SRC_VIEW_COLUMNS);
	String targetTable_Cols = (String) templateParameters.get(DMStoredProcedureGenerator.DMS_TGT_TABLE_COLUMNS);
	String errTableCols = (String) templateParameters.get(DMStoredProcedureGenerator.DMS_ERR_TABLE_COLUMNS);

    // The procedure name is both the CREATE target and, further on, the V_SPNAME default and part
    // of the "already in progress" message.
    stringBuffer.append(TEXT_2);
    stringBuffer.append(procName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(mcInstanceDeletionListTableName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(dmsSourceViewName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(mcinstanceTableName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(procName);
    stringBuffer.append(TEXT_7);
    // These four values fill the outer exit handler's reset of the progress flag.
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(mcid);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_11);
    // The same key is used again for the progress check.
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(mcid);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(procName);
    stringBuffer.append(TEXT_16);
    // The same key is used again when the progress flag is set to 1.
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(mcid);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_20);
    // The copy table is the source for the emptiness check and, below, the insert target of each
    // chunk.
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(mcInstanceDeletionListTableName);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(mcInstanceDeletionListTableName);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_24);
    // The sequence object supplies the SEQUENCE values that all later range predicates rely on.
    stringBuffer.append(dmsSeqName);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(mcInstanceDeletionListTableName);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(mcInstanceDeletionListTableName);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(mcInstanceDeletionListTableName);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(dmsSeqName);
    stringBuffer.append(TEXT_31);
    stringBuffer.append(mcInstanceDeletionListTableName);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(mcInstanceDeletionListTableName);
    stringBuffer.append(TEXT_34);
    // Both MAX and MIN of SEQUENCE are read from the copy table after the move, so the ranges
    // cover only rows present at this point.
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_36);
    // The batch MERGE writes to the target table and reads from the source view, filtered through
    // the copy table.
    stringBuffer.append(targetHTableName);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(dmsSourceViewName);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(targetTable_Cols);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(viewCols);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(targetTable_Cols);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(viewCols);
    stringBuffer.append(TEXT_43);
    // The prune deletes from the instance table, and the range cleanup deletes from the copy
    // table.
    stringBuffer.append(mcinstanceTableName);
    stringBuffer.append(TEXT_44);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_45);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(dmsSourceViewName);
    stringBuffer.append(TEXT_47);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_48);
    // The error table receives the failed record, followed by the source view and target table
    // names as literal strings.
    stringBuffer.append(errTableName);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(dmsSourceViewName);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(targetHTableName);
    stringBuffer.append(TEXT_51);
    // The retry MERGE reuses the same tables and column lists as the batch MERGE.
    stringBuffer.append(targetHTableName);
    stringBuffer.append(TEXT_52);
    stringBuffer.append(dmsSourceViewName);
    stringBuffer.append(TEXT_53);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(targetTable_Cols);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(viewCols);
    stringBuffer.append(TEXT_56);
    stringBuffer.append(targetTable_Cols);
    stringBuffer.append(TEXT_57);
    stringBuffer.append(viewCols);
    stringBuffer.append(TEXT_58);
    stringBuffer.append(mcinstanceTableName);
    stringBuffer.append(TEXT_59);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_60);
    stringBuffer.append(mcInstanceDeletionCopyListTableName);
    stringBuffer.append(TEXT_61);
    // The last key values fill the final reset of the progress flag.
    stringBuffer.append(repoSchemaName);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(mcid);
    stringBuffer.append(TEXT_64);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_65);
    // TEXT_66 appends one trailing separator after the procedure text.
    stringBuffer.append(TEXT_66);
    return stringBuffer.toString();
  }
}

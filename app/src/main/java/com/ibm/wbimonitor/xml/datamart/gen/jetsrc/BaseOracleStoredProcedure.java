/*
 * Builds the text of an Oracle PL/SQL CREATE OR REPLACE PROCEDURE script for one monitoring
 * context. generate reads the template parameters, derives schema-qualified object names, and
 * interleaves them with the fixed TEXT_n fragments, in one fixed order, into a StringBuffer. The
 * procedure it produces claims a progress flag in the repository's DMS_METADATA_T row, then moves
 * change-log rows into a change copy table in batches of 50,000 instances. It then merges from the
 * source view into the target table and prunes marked instances, one sequence-number window of 500
 * at a time, calling a retry procedure whenever a window fails. Every fragment's line separator is
 * fixed per instance through the static nl handoff in create.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.Constants;
import com.ibm.wbimonitor.xml.datamart.gen.DMStoredProcedureGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MetricIdToColumnNameConverter;
import com.ibm.wbimonitor.xml.utils.NameMapper;

public class BaseOracleStoredProcedure extends TemplateBase
{
  /**
   * Static slot that only carries the separator from create into the NL initializer of the
   * instance being built; all instances share it, so it is set and cleared inside one synchronized
   * call.
   */
  protected static String nl;
  /**
   * Sets nl before construction so the NL initializer sees it, then resets it to null so a later
   * plain constructor call falls back to the system line.separator. Synchronized because two
   * threads passing different separators would otherwise overwrite the shared static between set
   * and use. Passing null gives the same result as the system default.
   */
  public static synchronized BaseOracleStoredProcedure create(String lineSeparator)
  {
    nl = lineSeparator;
    BaseOracleStoredProcedure result = new BaseOracleStoredProcedure();
    nl = null;
    return result;
  } 

  /**
   * Java runs instance field initializers in declaration order, so NL must stay above the TEXT
   * fields; declared below them, it would still be null when they are built, and the text "null"
   * would appear wherever NL is used.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Each TEXT fragment ends exactly where generate appends a value, so editing a fragment's
   * boundary means editing the matching append in generate as well.
   */
  protected final String TEXT_1 = " " + NL + "\t";
  protected final String TEXT_2 = NL + NL + "CREATE OR REPLACE PROCEDURE ";
  /**
   * Declares the six OUT parameters that report the run: pruned, merged and failed counts, a
   * message, SQLCODE and SQLSTATE. The fragment stops inside the header comment, just before the
   * change log name is inserted.
   */
  protected final String TEXT_3 = "(        " + NL + "        P_NUM_PRUNED OUT NUMBER," + NL + "        P_NUM_MERGED OUT NUMBER," + NL + "        P_SQL_MSG OUT VARCHAR2," + NL + "        P_NUM_FAILED OUT NUMBER," + NL + "        P_SQL_CODE OUT NUMBER," + NL + "        P_SQL_STATE OUT VARCHAR2)" + NL + "AS\t" + NL + NL + "\t--***************************************************************************************************--" + NL + "\t--* IBM Confidential" + NL + "\t--* OCO Source Materials" + NL + "\t--* 5724-M24" + NL + "\t--* (C) Copyright IBM Corporation 2007, 2008" + NL + "\t--* The source code for this program is not published or otherwise" + NL + "\t--* divested of its trade secrets, irrespective of what has been" + NL + "\t--* deposited with the U.S. Copyright Office." + NL + "\t--*" + NL + "\t--** This Stored Procedure reads the MCIIDS in the ";
  protected final String TEXT_4 = ";                         " + NL + "\t--** table to determine which records will be copied to the Target DMS                           " + NL + "\t--** horizontal table from the Source DMS View, ";
  protected final String TEXT_5 = ". The MCIIDs which have       " + NL + "\t--** been marked for deletion will be removed from the ";
  /**
   * Ends inside the DEFAULT literal of V_SPNAME, so the procedure stores its own qualified name
   * there and later uses it to match the DMS_COPY_PROC column of its metadata row.
   */
  protected final String TEXT_6 = "                        " + NL + "\t--** " + NL + "   \t--** This procedure tries to copy/prune 500 records at a time.  " + NL + "    --** If that does not succeed it will process 1 reccord at a time" + NL + "   \t--** and log failing records the ERROR table                                                            " + NL + "\t--***************************************************************************************************-- " + NL + " " + NL + NL + "\t--********************************************************************************--" + NL + "\t--******************* DECLARATION SECTION ****************************************--" + NL + "\t--********************************************************************************--" + NL + NL + "   V_SQLSTATE                CHAR(5) DEFAULT '00000';" + NL + "   V_SQLCODE                 NUMBER(10,0) DEFAULT 0;" + NL + "   V_SQLERR_MESSAGE_TEXT\t VARCHAR(255);" + NL + "   V_SQL_MESSAGE             VARCHAR(255);" + NL + "   V_SPSQLSTATE              CHAR(5);" + NL + "   V_SPSQLCODE               NUMBER(10,0);" + NL + "   V_SPTEMPCOUNT             NUMBER(10,0) DEFAULT 0; -- GET DIAGNOSTICS FOR ROWCOUNT" + NL + NL + "   V_SPNAME                  VARCHAR(128) DEFAULT '";
  /**
   * Sets every OUT parameter before any work is done, so an early return still reports defined
   * values. In Oracle, a SELECT INTO that finds no metadata row raises NO_DATA_FOUND, which the
   * WHEN OTHERS handler of this inner block catches.
   */
  protected final String TEXT_7 = "';" + NL + NL + "   V_MAX_ID                  NUMBER(20,0);" + NL + "   V_MIN_ID                  NUMBER(20,0);" + NL + "   V_MERGE_ERROR             NUMBER(20,0) DEFAULT 0;" + NL + "   V_PROGRESS                NUMBER(20,0) DEFAULT 0;" + NL + "   V_HI_RANGE                NUMBER(20,0) ;" + NL + "   V_LO_RANGE                NUMBER(20,0) ;" + NL + "   V_BLOCKSIZE               NUMBER(20,0) DEFAULT 500;" + NL + "   V_ROWS_MERGED             NUMBER(20,0) DEFAULT 0;" + NL + "   V_ROWS_PRUNED             NUMBER(20,0) DEFAULT 0;" + NL + "   V_ROWS_FAILED             NUMBER(20,0) DEFAULT 0;" + NL + NL + NL + "   V_PROGRESS_EXCEPTION      EXCEPTION;" + NL + NL + "   R_NUM_PRUNED             NUMBER(20,0) DEFAULT 0;" + NL + "   R_NUM_MERGED             NUMBER(20,0) DEFAULT 0;" + NL + "   R_NUM_FAILED            NUMBER(20,0) DEFAULT 0;" + NL + NL + "   -- JR35114. Variables for moving rows from DCL to DCC" + NL + "   V_DCC_COUNT               NUMBER(20,0) DEFAULT 0;\t" + NL + "   V_MAX_DCL_MCIID           NUMBER(20,0) DEFAULT 0;" + NL + "   V_MAX_DCC_MCIID           NUMBER(20,0) DEFAULT 0;" + NL + "   V_MAX_DCC_MCIID_NEW       NUMBER(20,0) DEFAULT 0;" + NL + NL + "BEGIN" + NL + "   P_NUM_MERGED := 0;" + NL + "   P_NUM_PRUNED := 0;" + NL + "   P_SQL_MSG :='NO ERRORS';" + NL + "   P_NUM_FAILED:=0;" + NL + "   P_SQL_CODE   := 0;" + NL + "   P_SQL_STATE :='00000';" + NL + "  " + NL + "  " + NL + "   BEGIN" + NL + "   " + NL + "       -- Check if the Stored Procedure is already running.  Check Progress flag in DMS_METADATA_T" + NL + "       SELECT  PROGRESS_FLAG INTO V_PROGRESS FROM  ";
  protected final String TEXT_8 = ".DMS_METADATA_T WHERE MODEL_ID = '";
  protected final String TEXT_9 = "' AND MCID = '";
  protected final String TEXT_10 = "' AND VERSION = ";
  /**
   * A flag above zero means another run holds the claim; the raised exception goes to a handler
   * that returns without clearing the flag, so the other run's claim is left in place.
   */
  protected final String TEXT_11 = " AND DMS_COPY_PROC = V_SPNAME; " + NL + "       IF (V_PROGRESS > 0 ) THEN" + NL + "         P_SQL_MSG := '";
  /**
   * Setting the flag to 1 and committing at once makes the claim visible to other sessions before
   * any data is moved.
   */
  protected final String TEXT_12 = " already in progress'; " + NL + "         RAISE V_PROGRESS_EXCEPTION;    " + NL + "       END IF; " + NL + "\t   " + NL + "       UPDATE ";
  protected final String TEXT_13 = ".DMS_METADATA_T SET PROGRESS_FLAG = 1 WHERE MODEL_ID = '";
  protected final String TEXT_14 = "' AND MCID = '";
  protected final String TEXT_15 = "' AND VERSION = ";
  /**
   * A non-empty copy table means an earlier run stopped partway, so no new rows are moved and only
   * the leftover copy rows are processed this time.
   */
  protected final String TEXT_16 = " AND DMS_COPY_PROC = V_SPNAME; " + NL + "\t   COMMIT;" + NL + "\t   " + NL + "\t   -- JR35114. Check If the DCC table is empty.  If not, it indicates last run failed and we only let DMS process the rows already in DCC table this time." + NL + "\t   DBMS_OUTPUT.PUT_LINE('Begin ";
  protected final String TEXT_17 = "');" + NL + "\t   SELECT COUNT(MCIID) INTO V_DCC_COUNT FROM ";
  /**
   * The maximum change-log id is read once, before locking, and becomes the fixed goal of the
   * batch loop below; if the change log is empty, MAX returns NULL and the loop condition is never
   * true.
   */
  protected final String TEXT_18 = " ;" + NL + "\t   " + NL + "\t   -- JR35114. Move the rows from DCL to DCC \t   " + NL + "\t   IF (V_DCC_COUNT = 0) THEN" + NL + "\t     -- Get the current max DCL instance id" + NL + "\t     SELECT MAX(MCIID)INTO V_MAX_DCL_MCIID FROM ";
  protected final String TEXT_19 = ";\t" + NL + "\t  \t " + NL + "\t  \t -- move the first 50,000 instance rows from the DCL table to DCC table" + NL + "\t     LOCK TABLE  ";
  protected final String TEXT_20 = "  IN EXCLUSIVE MODE;" + NL + "\t     -- Select the mc instance rows from DCL ordered by mc instance id and move the first 50,000 instance rows " + NL + "\t     INSERT INTO ";
  /**
   * Grouping by MCIID with MAX(MARKED_FOR_DELETE) collapses several change rows for one instance
   * into a single copy row, which is marked for delete if any of those rows is. The quoted column
   * name refers to the unaliased expression column of the inner query.
   */
  protected final String TEXT_21 = "  (MCIID, MARKED_FOR_DELETE) (SELECT  MCIID, \"MAX(MARKED_FOR_DELETE)\" FROM (SELECT MCIID, MAX(MARKED_FOR_DELETE) FROM ";
  /**
   * ROWNUM is applied outside the ordered subquery, so the batch holds the 50,000 lowest instance
   * ids rather than an arbitrary 50,000.
   */
  protected final String TEXT_22 = " GROUP BY MCIID ORDER BY MCIID) WHERE ROWNUM <= 50000);\t" + NL + "\t     UPDATE ";
  protected final String TEXT_23 = " SET SEQUENCE=";
  /**
   * Every copy row gets a fresh value from the sequence (the table was empty before this insert),
   * and these values are the keys the merge windows later walk; V_SPTEMPCOUNT starts counting
   * moved rows here.
   */
  protected final String TEXT_24 = ".NEXTVAL;" + NL + "\t     V_SPTEMPCOUNT := SQL%ROWCOUNT;\t     " + NL + "\t     SELECT MAX(MCIID)INTO V_MAX_DCC_MCIID FROM ";
  protected final String TEXT_25 = ";\t\t\t\t\t\t\t\t\t\t" + NL + "\t     DELETE FROM ";
  /**
   * Deletes only change-log rows up to the highest id actually copied, so rows that are not yet
   * copied stay in the change log. The COMMIT also releases the exclusive lock taken above.
   */
  protected final String TEXT_26 = " WHERE MCIID <= V_MAX_DCC_MCIID;" + NL + "\t     " + NL + "\t     -- Unlock the table so that exteranl source can continue to insert data into dbadmin.SOURCE_PROCESS_TABLE" + NL + "\t     -- UNLOCKS TABLE AND COMMITS ANY OTHER WORK DONE" + NL + "\t     -- Locks prevent uncommitted changes made by one application process from being accessed by other processes." + NL + "\t     -- The locks are released when the process ends or when a commit operation releases locks that were acquired during a unit of work (UOW)." + NL + "\t     -- A UOW is a recoverable sequence of operations within an application process; it ends as a result of a commit operation," + NL + "\t     -- a rollback operation, or the end of the application process.\t\t" + NL + "\t     COMMIT;" + NL + "  " + NL + " \t  \t -- if the instances are more than 50,000, move the other rows in the DCL table to DCC table with the batch of 50,000 instances" + NL + "\t     WHILE (V_MAX_DCC_MCIID < V_MAX_DCL_MCIID)" + NL + "\t     LOOP" + NL + "\t   \t   LOCK TABLE  ";
  /**
   * Loop example: with ids 1..120,000 at the start, the first batch copies 1..50,000, then the
   * loop copies 50,001..100,000 and 100,001 upward; the last batch can also take ids above 120,000
   * added meanwhile, and the loop ends once the copied maximum reaches the recorded one.
   */
  protected final String TEXT_27 = "  IN EXCLUSIVE MODE;" + NL + "\t   \t   -- During the loop, the DCL maybe filled by other processes" + NL + "\t   \t   -- We select the mc instance rows from DCL having mc_instance_id>last_max_mc_instance_id and move the first 50,000 instance rows" + NL + "\t   \t   -- Thus we will not have the duplicate instance id in DCC and the move from DCL to DCC can go forward " + NL + "\t   \t   INSERT INTO ";
  protected final String TEXT_28 = "  (MCIID, MARKED_FOR_DELETE) (SELECT  MCIID, \"MAX(MARKED_FOR_DELETE)\" FROM (SELECT MCIID, MAX(MARKED_FOR_DELETE) FROM ";
  /**
   * HAVING MCIID > V_MAX_DCC_MCIID skips instances already copied, so the copy table never gets a
   * duplicate instance id even while other sessions keep filling the change log.
   */
  protected final String TEXT_29 = " GROUP BY MCIID HAVING MCIID>V_MAX_DCC_MCIID ORDER BY MCIID) WHERE ROWNUM <= 50000);" + NL + "\t   \t   UPDATE ";
  protected final String TEXT_30 = " SET SEQUENCE=";
  /**
   * The WHERE clause limits numbering to the rows just inserted, so earlier copy rows keep their
   * sequence values.
   */
  protected final String TEXT_31 = ".NEXTVAL WHERE MCIID>V_MAX_DCC_MCIID;" + NL + "\t   \t   V_SPTEMPCOUNT := V_SPTEMPCOUNT + SQL%ROWCOUNT;" + NL + "\t\t   SELECT MAX(MCIID)INTO V_MAX_DCC_MCIID_NEW FROM ";
  protected final String TEXT_32 = ";\t\t" + NL + "\t       DELETE FROM ";
  /**
   * Deletes only the id range moved in this pass; the commit then frees the lock before
   * V_MAX_DCC_MCIID advances to the new maximum.
   */
  protected final String TEXT_33 = " WHERE MCIID>V_MAX_DCC_MCIID and MCIID <= V_MAX_DCC_MCIID_NEW;\t        \t" + NL + "\t       COMMIT;    \t        " + NL + "\t       V_MAX_DCC_MCIID := V_MAX_DCC_MCIID_NEW;" + NL + "\t     END LOOP;" + NL + "\t   END IF;" + NL + "\t   -- JR35114 end." + NL + "\t   " + NL + "\t   EXCEPTION" + NL + "\t     WHEN V_PROGRESS_EXCEPTION THEN" + NL + "\t       P_SQL_MSG :='";
  protected final String TEXT_34 = " in progress';\t    " + NL + "\t       P_SQL_CODE := SQLCODE;\t    " + NL + "\t       DBMS_OUTPUT.PUT_LINE('";
  /**
   * Any other failure in the claim-and-move block records SQLERRM and SQLCODE in the OUT
   * parameters, resets the progress flag and returns before any merge runs.
   */
  protected final String TEXT_35 = " in progress');" + NL + "\t       \t       " + NL + "\t       RETURN;\t       " + NL + "\t     WHEN OTHERS THEN" + NL + "\t       P_SQL_MSG :=SQLERRM;" + NL + "\t       P_SQL_CODE := SQLCODE;" + NL + "\t       DBMS_OUTPUT.PUT_LINE('";
  protected final String TEXT_36 = " Failed. Instantiation Failed');" + NL + "\t  \t   UPDATE ";
  protected final String TEXT_37 = ".DMS_METADATA_T SET PROGRESS_FLAG =0 WHERE MODEL_ID = '";
  protected final String TEXT_38 = "' AND MCID = '";
  protected final String TEXT_39 = "' AND VERSION = ";
  /**
   * The merge windows are bounded by the smallest and largest sequence values present in the copy
   * table, whether those rows were moved in this run or left over from an earlier one.
   */
  protected final String TEXT_40 = " AND DMS_COPY_PROC = V_SPNAME; " + NL + NL + "\t       RETURN;" + NL + "\t   END;" + NL + "\t" + NL + "\t   ---------------------------------------------------------------------------------------" + NL + "\t   ---------------------------------------------------------------------------------------" + NL + "\t   -- Start MERGE Block" + NL + "\t" + NL + "\t   SELECT  MAX(SEQUENCE)INTO V_MAX_ID FROM ";
  protected final String TEXT_41 = ";" + NL + "\t   SELECT MIN(SEQUENCE)INTO V_MIN_ID FROM ";
  /**
   * Windows are inclusive on both ends and capped at V_MAX_ID. Example: sequences 1..1200 give
   * windows [1,501], [502,1002] and [1003,1200], and the loop ends at 1201. An empty copy table
   * makes both bounds NULL, so the loop body never runs.
   */
  protected final String TEXT_42 = ";" + NL + "\t" + NL + "\t   V_LO_RANGE := V_MIN_ID;" + NL + "\t   V_HI_RANGE := V_MIN_ID + V_BLOCKSIZE;" + NL + "\t   IF (V_HI_RANGE > V_MAX_ID) then" + NL + "\t      V_HI_RANGE := V_MAX_ID;" + NL + "\t   END IF;" + NL + "\t   " + NL + "\t   --------------------------------------------------------------------------" + NL + "\t   --------- begin main loop to process batches of 500 records each ------" + NL + "\t   --------------------------------------------------------------------------" + NL + "\t   " + NL + "\t   WHILE (V_LO_RANGE <= V_MAX_ID )" + NL + "\t   LOOP" + NL + "\t          V_MERGE_ERROR := 0;" + NL + "\t          -- DBMS_OUTPUT.PUT_LINE('";
  protected final String TEXT_43 = " Merge ' || V_LO_RANGE ||' ' || V_HI_RANGE  || ' ' || V_MAX_ID);" + NL + "\t          BEGIN" + NL + "\t          -- copy source data into target tables" + NL + "\t          MERGE into ";
  protected final String TEXT_44 = " A USING (SELECT * FROM ";
  protected final String TEXT_45 = NL + "\t          WHERE MCIID in (SELECT MCIID FROM  ";
  /**
   * Only instances whose copy rows fall in the current window are merged; the matched branch
   * overwrites the fixed time and completion columns, and the update list inserted next adds the
   * metric columns.
   */
  protected final String TEXT_46 = " WHERE SEQUENCE >= V_LO_RANGE AND SEQUENCE <= V_HI_RANGE )) B" + NL + "\t          ON (A.MCIID = B.MCIID ) WHEN MATCHED THEN UPDATE SET " + NL + "\t                                                A.CREATION_TIME = B.CREATION_TIME," + NL + "\t                                                A.AB_CREATION_TIME = B.AB_CREATION_TIME," + NL + "\t                                                A.TERMINATION_TIME =B.TERMINATION_TIME," + NL + "\t\t\t\t\t\t\t\t\t\t\t\t\tA.AB_TERMINATION_TIME = B.AB_TERMINATION_TIME," + NL + "\t\t\t\t\t\t\t\t\t\t\t\t\tA.COMPLETED = B.COMPLETED" + NL + "\t                                                ";
  protected final String TEXT_47 = NL + "\t" + NL + "\t          WHEN NOT MATCHED THEN INSERT (A.MCIID,A.PARENT_MCIID,A.CREATION_TIME,  A.AB_CREATION_TIME, A.TERMINATION_TIME,A.AB_TERMINATION_TIME, A.COMPLETED" + NL + "\t\t\t\t\t\t\t ";
  /**
   * The target and source metric lists are placed right after the fixed column names with no
   * separator, so each must be empty or start with a comma, and the two must list their columns in
   * the same order.
   */
  protected final String TEXT_48 = "\t) VALUES (B.MCIID,B.PARENT_MCIID,B.CREATION_TIME," + NL + "\t \t\t\t\t\t \tB.AB_CREATION_TIME, B.TERMINATION_TIME," + NL + "\t\t\t\t\t\t\tB.AB_TERMINATION_TIME, B.COMPLETED " + NL + "\t \t\t\t\t\t \t ";
  protected final String TEXT_49 = " );" + NL + "\t" + NL + "\t\t                    -- calculate number of rows merged" + NL + "\t\t                    DBMS_OUTPUT.PUT_LINE(TO_CHAR(SQL%ROWCOUNT) || '";
  /**
   * SQL%ROWCOUNT still refers to the MERGE, because DBMS_OUTPUT.PUT_LINE is not a SQL statement;
   * the merged count is added to the totals only after the prune commit below.
   */
  protected final String TEXT_50 = " Rows Merged.');" + NL + "\t" + NL + "\t                        V_ROWS_MERGED := SQL%ROWCOUNT;" + NL + "\t" + NL + "\t" + NL + "\t          EXCEPTION" + NL + "\t          WHEN OTHERS THEN" + NL + "\t                ROLLBACK;" + NL + "\t                DBMS_OUTPUT.PUT_LINE('";
  protected final String TEXT_51 = " Call Retry Stored Procedure After MERGE Failure');" + NL + "\t                ";
  /**
   * After a rollback, the retry procedure gets the window bounds and V_MAX_ID and reports its own
   * counts through the R_ variables, which are then added to the totals. V_MERGE_ERROR = 1 skips
   * the prune block for this window.
   */
  protected final String TEXT_52 = "( V_LO_RANGE, V_HI_RANGE,V_MAX_ID," + NL + "\t                                                         R_NUM_PRUNED," + NL + "\t                                                         R_NUM_MERGED," + NL + "\t                                                         R_NUM_FAILED" + NL + "\t                                                        );" + NL + "\t                V_MERGE_ERROR := 1;" + NL + "\t                P_NUM_MERGED := P_NUM_MERGED + R_NUM_MERGED;" + NL + "\t                P_NUM_PRUNED := P_NUM_PRUNED + R_NUM_PRUNED;" + NL + "\t                P_NUM_FAILED := P_NUM_FAILED + R_NUM_FAILED;" + NL + "\t                P_SQL_MSG:= 'MERGE FAILED, RETRY ATTEMPTED';" + NL + "\t" + NL + "\t" + NL + "\t          END;" + NL + "\t\t      -----------------------------------------------------------------------------------" + NL + "\t          -----------------------------------------------------------------------------------" + NL + "\t          -- Start DELETE instances Block" + NL + "\t\t      -- Get Diagnostics" + NL + "\t     " + NL + "\t" + NL + "\t      BEGIN" + NL + "\t          IF (V_MERGE_ERROR = 0) THEN" + NL + "\t" + NL + "\t\t       DELETE FROM ";
  protected final String TEXT_53 = " WHERE MCIID IN (select MCIID from  ";
  /**
   * Deletes from the monitoring context table only the instances whose copy rows in this window
   * are marked for delete.
   */
  protected final String TEXT_54 = " WHERE SEQUENCE >= V_LO_RANGE AND SEQUENCE <= V_HI_RANGE AND MARKED_FOR_DELETE =1);" + NL + "\t" + NL + "\t" + NL + "\t           V_ROWS_PRUNED := SQL%ROWCOUNT;" + NL + "\t           " + NL + "\t           -- JR35114. Clear the change copy table." + NL + "\t           DELETE FROM ";
  /**
   * Clearing this window's copy rows in the same transaction as the merge and prune keeps a later
   * run from processing them again; a single COMMIT makes all three changes durable together.
   */
  protected final String TEXT_55 = " WHERE SEQUENCE>=V_LO_RANGE and SEQUENCE<=V_HI_RANGE;" + NL + "\t" + NL + "\t           COMMIT;" + NL + "\t" + NL + "\t           P_NUM_MERGED := P_NUM_MERGED + V_ROWS_MERGED;" + NL + "\t           P_NUM_PRUNED := P_NUM_PRUNED + V_ROWS_PRUNED;" + NL + "\t" + NL + "\t          END IF;" + NL + "\t      EXCEPTION" + NL + "\t          WHEN OTHERS THEN" + NL + "\t                ROLLBACK;" + NL + "\t                DBMS_OUTPUT.PUT_LINE('";
  protected final String TEXT_56 = " Call Retry Stored Procedure After DELETE Failure');" + NL + "\t                ";
  /**
   * The next window starts one past the previous upper bound. The R_ counters are zeroed so a
   * window without a retry adds nothing from the previous window, and the final UPDATE clears the
   * progress flag once every window is done.
   */
  protected final String TEXT_57 = "( V_LO_RANGE, " + NL + "\t                \t\t\t\t\t\t\t\t\t\t V_HI_RANGE," + NL + "\t                \t\t\t\t\t\t\t\t\t\t V_MAX_ID," + NL + "\t                                                         R_NUM_PRUNED," + NL + "\t                                                         R_NUM_MERGED," + NL + "\t                                                         R_NUM_FAILED" + NL + "\t                                                        );" + NL + "\t" + NL + "\t                V_MERGE_ERROR := 1;" + NL + "\t                P_NUM_MERGED := P_NUM_MERGED + R_NUM_MERGED;" + NL + "\t                P_NUM_PRUNED := P_NUM_PRUNED + R_NUM_PRUNED;" + NL + "\t                P_NUM_FAILED := P_NUM_FAILED + R_NUM_FAILED;" + NL + "\t                P_SQL_MSG:= 'PRUNE FAILED RETRY ATTEMPTED';" + NL + "\t" + NL + "\t          END;" + NL + "\t    \t  V_LO_RANGE := V_HI_RANGE + 1;" + NL + "\t\t      V_HI_RANGE  := V_LO_RANGE + V_BLOCKSIZE;" + NL + "\t\t      IF (V_HI_RANGE >= V_MAX_ID) then" + NL + "\t\t           V_HI_RANGE := V_MAX_ID;" + NL + "\t          END IF;" + NL + "\t          R_NUM_PRUNED :=0;" + NL + "\t          R_NUM_MERGED :=0;" + NL + "\t          R_NUM_FAILED:=0;" + NL + "\t" + NL + "\t      END LOOP;" + NL + "\t\t " + NL + "\t\t UPDATE ";
  protected final String TEXT_58 = ".DMS_METADATA_T SET PROGRESS_FLAG =0 WHERE MODEL_ID = '";
  protected final String TEXT_59 = "' AND MCID = '";
  protected final String TEXT_60 = "' AND VERSION = ";
  protected final String TEXT_61 = " AND DMS_COPY_PROC = V_SPNAME; " + NL + NL + "\t     DBMS_OUTPUT.PUT_LINE('";
  /**
   * The trailing slash line ends the CREATE PROCEDURE statement for SQL*Plus-style script runners,
   * which need it to execute a PL/SQL block.
   */
  protected final String TEXT_62 = " Completed');" + NL + "    " + NL + "END;" + NL + "/" + NL + NL;
  protected final String TEXT_63 = NL;
  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";

  /**
   * Returns the complete script for one monitoring context, built from templateParameters in a
   * single pass; the method changes no fields, so repeated calls with the same parameters give the
   * same text.
   */
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    stringBuffer.append(TEXT_1);

  // Each lookup is cast to the type the generator stores. A missing key yields null for the object
  // parameters, but unboxing the VERSION value into a long throws NullPointerException if it is
  // absent.
  String modelId     = (String)this.templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
  CubeType theCubeType      = (CubeType)this.templateParameters.get(BaseDMGenerator.CUBEPARAMETER);
  String targetSchemaName   = (String)this.templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);	
  Integer baseDBType        = (Integer)templateParameters.get(BaseDMGenerator.DBTYPEPARAMETER);	
  NameMapper nameMapper = (NameMapper) this.templateParameters.get(BaseDMGenerator.NAMEMAPPER);
  MonitoringContextType mc = (MonitoringContextType) this.templateParameters.get(BaseDMGenerator.MCPARAMETER);
  String repoSchema = (String)this.templateParameters.get(Constants.REPOSCHEMA);
  long mcVersion = (Long)this.templateParameters.get(BaseDMGenerator.VERSION) ;

  /***************************************************************************
  *  Schema-qualified names of the objects used by the generated procedure
  ***************************************************************************/
  String mcId = mc.getId();
  
  MetricIdToColumnNameConverter columnNameConverter = new MetricIdToColumnNameConverter();
  columnNameConverter.setDBType(baseDBType);
  // Every object name is the target schema, a dot, and the persistent name nameMapper gives for a
  // logical key of this monitoring context; only DMS_METADATA_T is qualified by repoSchema
  // instead.
  String mcTable = targetSchemaName + "." + nameMapper.getPersistentName(mc, "mc_table");
  String dmsTargetTable = targetSchemaName + "." + nameMapper.getPersistentName(mc, "dms_target_table");
  String dmsStoredProc = targetSchemaName + "." + nameMapper.getPersistentName(mc, "dmsspname");
  String dmsRetryProc = targetSchemaName + "." + nameMapper.getPersistentName(mc, "dmsretryspname");
  String dmsSourceView =  targetSchemaName + "." + nameMapper.getPersistentName(mc, "dms_source_view");
  String dmsError = targetSchemaName + "." + nameMapper.getPersistentName(mc, "dms_error_table");
  String dmsSequence = targetSchemaName + "." + nameMapper.getPersistentName(mc, "dmsseqnum");
  String dmsChangeLog = targetSchemaName + "." + nameMapper.getPersistentName(mc, "dms_change_log");
  String dmsChangeCopyLog = targetSchemaName + "." + nameMapper.getPersistentName(mc, "dms_change_copy_log");
  
  // The three column lists go into the MERGE verbatim, so their commas and column order come
  // entirely from the caller.
  String sourceMetricColumnList= (String)this.templateParameters.get(DMStoredProcedureGenerator.DMS_SRC_VIEW_COLUMNS);
  String targetMetricColumnList = (String)this.templateParameters.get(DMStoredProcedureGenerator.DMS_TGT_TABLE_COLUMNS);
  String updateColumnList = (String)this.templateParameters.get(DMStoredProcedureGenerator.DMS_ORACLE_UPDATE_COLUMNS);	
      
    // The procedure's qualified name appears several times, both as the object created and inside
    // string literals used for messages and the V_SPNAME default.
    stringBuffer.append(TEXT_2);
    stringBuffer.append(dmsStoredProc );
    stringBuffer.append(TEXT_3);
    stringBuffer.append(dmsChangeLog);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(dmsSourceView);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(mcTable);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_7);
    // Predicate on the metadata row: modelId and mcId go between single quotes as given, while
    // mcVersion is appended unquoted because VERSION is compared as a number.
    stringBuffer.append(repoSchema);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(mcId);
    stringBuffer.append(TEXT_10);
    stringBuffer.append( mcVersion);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_12);
    // The same predicate is written again for the flag update, and twice more further down; all
    // four copies must select the same row, or the flag could be set by one run and never cleared.
    stringBuffer.append(repoSchema);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(mcId);
    stringBuffer.append(TEXT_15);
    stringBuffer.append( mcVersion);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_17);
    // Table counted to decide whether new change-log rows are moved in this run.
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(dmsChangeLog);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(dmsChangeLog);
    stringBuffer.append(TEXT_20);
    // First move pass: the copy table receives the lowest ids, the change log supplies and then
    // loses them, and the sequence numbers them in between.
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(dmsChangeLog);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(dmsSequence);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(dmsChangeLog);
    stringBuffer.append(TEXT_26);
    // Loop pass: same order of tables as the first pass, each statement now limited to ids above
    // the last copied maximum.
    stringBuffer.append(dmsChangeLog);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(dmsChangeLog);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(dmsSequence);
    stringBuffer.append(TEXT_31);
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(dmsChangeLog);
    stringBuffer.append(TEXT_33);
    // Exception handlers of the claim-and-move block; the name goes into the messages reported for
    // each case.
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_36);
    // The flag is reset here only for unexpected failures, not for the in-progress case handled
    // just above.
    stringBuffer.append(repoSchema);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(mcId);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(mcVersion);
    stringBuffer.append(TEXT_40);
    // The copy table supplies both the MIN and MAX bounds of the window loop.
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_43);
    // Merge target, source view and copy table, in that order, filling the MERGE INTO, USING and
    // window subquery slots.
    stringBuffer.append(dmsTargetTable);
    stringBuffer.append(TEXT_44);
    stringBuffer.append(dmsSourceView);
    stringBuffer.append(TEXT_45);
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(updateColumnList );
    stringBuffer.append(TEXT_47);
    stringBuffer.append(targetMetricColumnList );
    stringBuffer.append(TEXT_48);
    stringBuffer.append(sourceMetricColumnList  );
    stringBuffer.append(TEXT_49);
    stringBuffer.append(dmsStoredProc );
    stringBuffer.append(TEXT_50);
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_51);
    // Called with the failed window's bounds after a rollback of the MERGE.
    stringBuffer.append(dmsRetryProc );
    stringBuffer.append(TEXT_52);
    // The prune deletes from the monitoring context table, then clears the window from the copy
    // table.
    stringBuffer.append(mcTable );
    stringBuffer.append(TEXT_53);
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(dmsChangeCopyLog);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_56);
    // Same retry call as above, reached when the prune block fails instead of the merge.
    stringBuffer.append(dmsRetryProc);
    stringBuffer.append(TEXT_57);
    // Final reset of the progress flag, reached after every window has been processed.
    stringBuffer.append(repoSchema);
    stringBuffer.append(TEXT_58);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_59);
    stringBuffer.append(mcId);
    stringBuffer.append(TEXT_60);
    stringBuffer.append(mcVersion);
    stringBuffer.append(TEXT_61);
    stringBuffer.append(dmsStoredProc);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(TEXT_63);
    return stringBuffer.toString();
  }
}

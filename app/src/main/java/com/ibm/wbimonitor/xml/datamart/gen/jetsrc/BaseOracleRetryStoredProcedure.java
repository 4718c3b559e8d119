/*
 * Generates an Oracle PL/SQL script defining a retry procedure that reprocesses change-copy-log
 * entries one sequence number at a time, from P_LO_RANGE up to P_MAX_ID. For each sequence it
 * merges the matching source-view row into the target table, prunes marked monitoring-context
 * rows, clears the log entry and commits. On any error it rolls back, writes the row and error
 * details to an error table, and still clears the entry. create() passes the line separator to the
 * field initializers through a static slot, and generate() splices names and column lists from
 * templateParameters between the TEXT_ fragments.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.Constants;
import com.ibm.wbimonitor.xml.datamart.gen.DMStoredProcedureGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MetricIdToColumnNameConverter;
import com.ibm.wbimonitor.xml.utils.NameMapper;

public class BaseOracleRetryStoredProcedure extends TemplateBase
{
  protected static String nl;
  /**
   * Synchronized because the static nl is read by the NL initializer while the constructor runs.
   * Resetting it to null means an object built directly uses the system line separator.
   */
  public static synchronized BaseOracleRetryStoredProcedure create(String lineSeparator)
  {
    nl = lineSeparator;
    BaseOracleRetryStoredProcedure result = new BaseOracleRetryStoredProcedure();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = " " + NL + "\t";
  protected final String TEXT_2 = NL + NL + "CREATE OR REPLACE PROCEDURE ";
  /**
   * Declares three IN bounds and three OUT counters. The body sets the OUT counters to zero first
   * and then accumulates them per record.
   */
  protected final String TEXT_3 = "(" + NL +

  "        P_LO_RANGE IN NUMBER ," + NL +

  "        P_HI_RANGE IN NUMBER ," + NL +

  "        P_MAX_ID IN NUMBER ," + NL +

  "        P_NUM_PRUNED OUT NUMBER ," + NL +

  "        P_NUM_MERGED OUT NUMBER ," + NL +

  "        P_ROWS_FAILED OUT NUMBER )" + NL + NL +

  "AS\t" + NL + NL +

  "\t--***************************************************************************************************--" + NL +

  "\t--** This Stored Procedure retries records which failed copy/prune in the main Stored Procedure ";
  /**
   * The preceding fragment ends inside a quoted literal that opens V_SPNAME's default, so the name
   * appended there becomes that default; it is later written as SP_NAME in each error row. Names
   * spliced into literals must not contain a single quote, or the literal ends early.
   */
  protected final String TEXT_4 = "                         " + NL +

  "\t--** It will process 1 reccord at a time" + NL +


  "   \t--** and log failing records into the ERROR table                                                            " + NL +

  "\t--***************************************************************************************************-- " + NL + " " +
   NL + NL + "\t--********************************************************************************--" + NL +

  "\t--******************* DECLARATION SECTION ****************************************--" + NL +

  "\t--********************************************************************************--" + NL + NL +

  "   V_SQL_STATE                CHAR(5) DEFAULT '00000';" + NL +

  "   V_SQL_CODE                 NUMBER(10,0) DEFAULT 0;" + NL +

  "   V_SQL_MSG            \t VARCHAR2(32000);" + NL + NL +

  "   V_SPTEMPCOUNT             NUMBER(10,0) DEFAULT 0; -- GET DIAGNOSTICS FOR ROWCOUNT" + NL +

  "   V_SPNAME                  VARCHAR(128) DEFAULT '";
  protected final String TEXT_5 = "';" + NL + NL +

  "   V_MAX_ID                  NUMBER(20,0);" + NL +

  "   V_MIN_ID                  NUMBER(20,0);" + NL +

  "   V_MERGE_ERROR             NUMBER(20,0) DEFAULT 0;" + NL +

  "   V_HI_RANGE                NUMBER(20,0) ;" + NL +

  "   V_LO_RANGE                NUMBER(20,0) ;" + NL +

  "   V_BLOCKSIZE               NUMBER(10,0) DEFAULT 1;" + NL +

  "   V_ROWS_MERGED             NUMBER(10,0) DEFAULT 0;" + NL +

  "   V_ROWS_PRUNED             NUMBER(10,0) DEFAULT 0;" + NL + NL +

  "   V_DCC_COUNT               NUMBER(10,0) DEFAULT 0;" + NL +

  "   V_DCC_INCORRECT_EXCEPTION EXCEPTION;" + NL +

  "   V_MERGESTMT VARCHAR2(32000);" + NL + NL +

  "   V_MCIID NUMBER DEFAULT 0;" + NL +

  "   V_PARENT_MCIID NUMBER DEFAULT 0;" + NL +

  "   V_CREATION_TIME TIMESTAMP;" + NL +

  "   V_TERMINATION_TIME TIMESTAMP;" + NL +

  "   V_COMPLETED SMALLINT;" + NL + "  " + NL +

  "\t--*****************************************************************************--" + NL +

  "\t--******************* Initialize                                            ***--" + NL +

  "\t--*****************************************************************************--" + NL +

  "BEGIN" + NL +

  "   P_NUM_MERGED := 0;" + NL +

  "   P_NUM_PRUNED := 0;" + NL +

  "   P_ROWS_FAILED:=0;" + NL + NL +

  "   V_HI_RANGE:=P_HI_RANGE;" + NL +

  "   V_LO_RANGE:=P_LO_RANGE;      " + NL + "    " + NL +

  "    --**********************************************************************--" + NL +

  "\t--************************* MAIN BODY **********************************--" + NL +

  "\t--**********************************************************************--" + NL +

  "\t" + NL + NL +

  "   V_LO_RANGE := P_LO_RANGE;" + NL +

  "   V_HI_RANGE := V_LO_RANGE;" + NL + NL +

  "   DBMS_OUTPUT.PUT_LINE('";
  /**
   * Each pass handles a single SEQUENCE value because V_HI_RANGE starts equal to V_LO_RANGE.
   * V_MERGE_ERROR is reset on every pass.
   */
  protected final String TEXT_6 = " Start Retry Procedure Range ' || V_LO_RANGE ||' ' || V_HI_RANGE );" + NL + NL +

  "   WHILE (V_LO_RANGE <= V_HI_RANGE )" + NL +

  "   LOOP" + NL +

  "          V_MERGE_ERROR := 0;" + NL + NL +

  "          -- DBMS_OUTPUT.PUT_LINE(' Start Retry Procedure Range ' || V_LO_RANGE ||' ' || V_HI_RANGE  || ' ' || P_MAX_ID);" +
   NL +

  "          -- copy source data into target tables" + NL +

  "          BEGIN" + NL +

  "          MERGE into ";
  protected final String TEXT_7 = " A USING (SELECT * FROM ";
  protected final String TEXT_8 = NL + "          WHERE MCIID in (SELECT MCIID FROM  ";
  /**
   * The MERGE source is the set of view rows whose MCIID appears in the change copy log at the
   * current sequence. Matched target rows are updated and the others are inserted.
   */
  protected final String TEXT_9 = " WHERE SEQUENCE >= V_LO_RANGE AND SEQUENCE <= V_HI_RANGE )) B" + NL +
    "          ON (A.MCIID = B.MCIID ) WHEN MATCHED THEN UPDATE SET A.PARENT_MCIID = A.PARENT_MCIID," + NL +
    "                                                A.CREATION_TIME = B.CREATION_TIME," + NL +
    "                                                A.AB_CREATION_TIME = B.AB_CREATION_TIME," + NL +
    "                                                A.TERMINATION_TIME =B.TERMINATION_TIME," + NL +
    "\t\t\t\t\t\t                        A.AB_TERMINATION_TIME = B.AB_TERMINATION_TIME," + NL +
    "\t\t\t\t\t\t\t\t\t\t\t\tA.COMPLETED = B.COMPLETED\t\t\t\t\t\t                        ";
  /**
   * The fixed SET list ends without a trailing comma, so the Oracle update column list appended
   * after this fragment must be empty or begin with a comma. The same holds for the target and
   * source column lists placed after TEXT_11 and TEXT_12, which must also match each other in
   * count and order.
   */
  protected final String TEXT_10 = NL + "                                                ";
  protected final String TEXT_11 = NL + "                        WHEN NOT MATCHED THEN INSERT (A.MCIID,A.PARENT_MCIID,A.CREATION_TIME,  A.AB_CREATION_TIME, A.TERMINATION_TIME,A.AB_TERMINATION_TIME, A.COMPLETED " +

  NL + "\t\t\t\t\t\t ";
  protected final String TEXT_12 = "\t) VALUES (B.MCIID,B.PARENT_MCIID,B.CREATION_TIME," + NL +

  " \t\t\t\t\t \tB.AB_CREATION_TIME, B.TERMINATION_TIME," + NL +

  "\t\t\t\t\t\tB.AB_TERMINATION_TIME, B.COMPLETED " + NL +

  " \t\t\t\t\t \t ";
  protected final String TEXT_13 = " );" + NL +
    "\t                    -- calculate number of rows merged" + NL +
    "\t                    DBMS_OUTPUT.PUT_LINE(TO_CHAR(SQL%ROWCOUNT) || ' SR rows merged.');" + NL + NL +
    "                        V_ROWS_MERGED := SQL%ROWCOUNT;" + NL + NL + NL +
    "\t      -----------------------------------------------------------------------------------" + NL +
    "          -----------------------------------------------------------------------------------" + NL +
    "          -- Start DELETE instances Block" + NL +
    "\t      -- Get Diagnostics" + NL +

  "\t      -- When a MERGE statement completes execution, the value of the ROW_COUNT item for GET DIAGNOSTICS and SQLERRD(3) in the SQLCA is the \t                -- number of rows operated on by the MERGE statement, excluding rows identified by the ELSE IGNORE clause. The value in SQLERRD(3) does \t                -- not include the number of rows that were operated on as a result of constraints or triggers. The value in SQLERRD(5) includes the \t                -- number of these rows." +
   NL + "          -- Prune from the source tables \t         \t   " + NL + NL + NL + "\t       DELETE FROM ";
  protected final String TEXT_14 = " WHERE MCIID IN (select MCIID from  ";
  /**
   * Only monitoring-context rows flagged MARKED_FOR_DELETE = 1 in the log are pruned. The log rows
   * for the range are deleted afterwards whatever their flag, and the OUT counters grow only after
   * the COMMIT succeeds.
   */
  protected final String TEXT_15 = " WHERE SEQUENCE >= V_LO_RANGE AND SEQUENCE <= V_HI_RANGE AND MARKED_FOR_DELETE =1);" +
   NL + "\t\t" + NL + "           -- JR35114. Clear the change copy table." + NL + "           DELETE FROM ";
  protected final String TEXT_16 = " WHERE SEQUENCE >= V_LO_RANGE AND SEQUENCE <= V_HI_RANGE;" + NL + NL +

  "           V_ROWS_PRUNED := SQL%ROWCOUNT;" + NL + NL +

  "           COMMIT;" + NL + NL +

  "           P_NUM_MERGED := P_NUM_MERGED + V_ROWS_MERGED;" + NL +

  "           P_NUM_PRUNED := P_NUM_PRUNED + V_ROWS_PRUNED;" + NL + NL + NL +

  "          EXCEPTION" + NL +

  "          WHEN OTHERS THEN" + NL +

  "                DBMS_OUTPUT.PUT_LINE('";
  /**
   * Any error in the block rolls back its merge and deletes, counts one failure, and then reads
   * the failed record's values from the source view for the error row. That SELECT INTO runs
   * inside the handler, so if it finds no row or several, the error leaves the procedure.
   */
  protected final String TEXT_17 = " Insert into Error table');" + NL + NL +

  "                    --V_SQL_STATE := SQLSTATE;" + NL +

  "                    V_SQL_CODE := SQLCODE;" + NL +

  "                    V_SQL_MSG := SQLERRM;" + NL +

  "                    P_ROWS_FAILED := P_ROWS_FAILED + 1;" + NL +

  "                    ROLLBACK;" + NL + NL +

  "                    SELECT MCIID, PARENT_MCIID, CREATION_TIME, TERMINATION_TIME, COMPLETED" +
   NL +

  "                        INTO V_MCIID, V_PARENT_MCIID, V_CREATION_TIME,  V_TERMINATION_TIME, V_COMPLETED" +
   NL +

  "                                FROM ";
  protected final String TEXT_18 = " WHERE MCIID in" + NL +

  "                                (SELECT MCIID from ";
  protected final String TEXT_19 = " WHERE SEQUENCE = V_LO_RANGE) ;" + NL + NL + NL +

  "                    INSERT INTO  ";
  protected final String TEXT_20 = "  (MCIID ,PARENT_MCIID ,CREATION_TIME ," + NL +

  "                           TERMINATION_TIME , SQL_STATE_INFO, SQL_CODE_INFO, SQL_MESSAGE, SOURCE_V, TARGET_T, SP_NAME, COMPLETED)" +
   NL +

  "                                       VALUES(V_MCIID, V_PARENT_MCIID, V_CREATION_TIME," +
   NL +

  "                                       V_TERMINATION_TIME, V_SQL_STATE, V_SQL_CODE," +
   NL +

  "                                       V_SQL_MSG, '";
  protected final String TEXT_21 = "', '";
  /**
   * The source view and target table names are written as plain string literals into SOURCE_V and
   * TARGET_T of the error row.
   */
  protected final String TEXT_22 = "',V_SPNAME, V_COMPLETED);                                       " +
   NL + NL +

  "                    -- JR35114. Clear the change copy table." + NL +

  "                    DELETE FROM ";
  /**
   * Advances one sequence at a time, and the cap at P_MAX_ID is what ends the loop. With
   * P_LO_RANGE 5 and P_MAX_ID 7 the passes handle 5, 6 and 7; then V_LO_RANGE becomes 8 while
   * V_HI_RANGE is capped at 7, so the WHILE test fails.
   */
  protected final String TEXT_23 = " WHERE SEQUENCE = V_LO_RANGE;" + NL +

  "           " + NL +

  "                    COMMIT;" + NL + NL +

  "          END;" + NL +

  "         --- Attempt the next records" + NL +

  "         V_LO_RANGE := V_HI_RANGE + 1;" + NL +

  "         V_HI_RANGE := V_LO_RANGE;" + NL +

  "         IF (V_HI_RANGE >= P_MAX_ID) then" + NL +

  "             V_HI_RANGE := P_MAX_ID;" + NL +

  "         END IF;" + NL +

  "      END LOOP;" + NL + NL + NL +

  "     DBMS_OUTPUT.PUT_LINE('";
  protected final String TEXT_24 = " Completed');" + NL + NL +

  "END;" + NL +

  "/" + NL + NL;
  protected final String TEXT_25 = NL;

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    String modelID = (String)templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
    String modelSchemaName = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    Integer rdbType = (Integer)templateParameters.get(BaseDMGenerator.DBTYPEPARAMETER);
    NameMapper nms = (NameMapper)templateParameters.get(BaseDMGenerator.NAMEMAPPER);
    MonitoringContextType mct = (MonitoringContextType)templateParameters.get(BaseDMGenerator.MCPARAMETER);
    String repoSchemaName = (String)templateParameters.get(Constants.REPOSCHEMA);

    MetricIdToColumnNameConverter martConverter = new MetricIdToColumnNameConverter();
    martConverter.setDBType(rdbType);

    // All nine persistent names are qualified with the value from SCHEMANAMEPARAMETER. Each
    // getPersistentName key selects one database object for this monitoring context.
    String mcTable = modelSchemaName + "." + nms.getPersistentName(mct, "mc_table");
    String targetTable = modelSchemaName + "." + nms.getPersistentName(mct, "dms_target_table");
    String storedProcedureName = modelSchemaName + "." + nms.getPersistentName(mct, "dmsretryspname");
    String storedProcedureNamePrefix = modelSchemaName + "." + nms.getPersistentName(mct, "dmsspname");
    String sourceView = modelSchemaName + "." + nms.getPersistentName(mct, "dms_source_view");
    String errorTable = modelSchemaName + "." + nms.getPersistentName(mct, "dms_error_table");
    String sequenceName = modelSchemaName + "." + nms.getPersistentName(mct, "dmsseqnum");
    String changeLogTable = modelSchemaName + "." + nms.getPersistentName(mct, "dms_change_log");
    String changeCopyLogTable = modelSchemaName + "." + nms.getPersistentName(mct, "dms_change_copy_log");

    // Column lists for the source view, the target table and the Oracle update clause
    String martSrcViewColumns = (String)templateParameters.get(DMStoredProcedureGenerator.DMS_SRC_VIEW_COLUMNS);
    String martTgtTableColumns = (String)templateParameters.get(DMStoredProcedureGenerator.DMS_TGT_TABLE_COLUMNS);
    String oracleUpdateColumns = (String)templateParameters.get(DMStoredProcedureGenerator.DMS_ORACLE_UPDATE_COLUMNS);

    // The append order must follow the fragment order exactly, since each TEXT_ fragment ends
    // where the next spliced value belongs, often inside an open SQL clause or quoted literal.
    stringBuffer.append(TEXT_2);
    stringBuffer.append( storedProcedureName );
    stringBuffer.append(TEXT_3);
    // The main procedure's name, built from the dmsspname key, fills the header comment and
    // V_SPNAME's default. The retry procedure's own name is used in CREATE and in the DBMS_OUTPUT
    // messages.
    stringBuffer.append( storedProcedureNamePrefix );
    stringBuffer.append(TEXT_4);
    stringBuffer.append( storedProcedureNamePrefix );
    stringBuffer.append(TEXT_5);
    stringBuffer.append( storedProcedureName );
    stringBuffer.append(TEXT_6);
    stringBuffer.append( targetTable );
    stringBuffer.append(TEXT_7);
    stringBuffer.append( sourceView );
    stringBuffer.append(TEXT_8);
    stringBuffer.append( changeCopyLogTable );
    // TEXT_9 and TEXT_10 are appended back to back with nothing between them, so the update column
    // list starts on a new line after the fixed SET list.
    stringBuffer.append(TEXT_9);
    stringBuffer.append(TEXT_10);
    stringBuffer.append( oracleUpdateColumns );
    stringBuffer.append(TEXT_11);
    stringBuffer.append( martTgtTableColumns );
    stringBuffer.append(TEXT_12);
    stringBuffer.append( martSrcViewColumns );
    stringBuffer.append(TEXT_13);
    stringBuffer.append( mcTable );
    stringBuffer.append(TEXT_14);
    stringBuffer.append( changeCopyLogTable );
    stringBuffer.append(TEXT_15);
    stringBuffer.append( changeCopyLogTable );
    stringBuffer.append(TEXT_16);
    stringBuffer.append( storedProcedureName );
    stringBuffer.append(TEXT_17);
    stringBuffer.append( sourceView );
    stringBuffer.append(TEXT_18);
    stringBuffer.append( changeCopyLogTable );
    stringBuffer.append(TEXT_19);
    stringBuffer.append( errorTable );
    stringBuffer.append(TEXT_20);
    stringBuffer.append( sourceView );
    stringBuffer.append(TEXT_21);
    stringBuffer.append( targetTable );
    stringBuffer.append(TEXT_22);
    // The failure path deletes from the same change copy log, keyed by SEQUENCE = V_LO_RANGE. Only
    // the failed entry is removed, and it is committed together with its error row.
    stringBuffer.append( changeCopyLogTable );
    stringBuffer.append(TEXT_23);
    stringBuffer.append( storedProcedureName );
    stringBuffer.append(TEXT_24);
    stringBuffer.append(TEXT_25);
    return stringBuffer.toString();
  }
}

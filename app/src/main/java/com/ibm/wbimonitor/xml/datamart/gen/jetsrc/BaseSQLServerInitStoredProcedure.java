/*
 * Builds T-SQL that defines a stored procedure and then runs it with EXEC. The procedure copies
 * MCIID and READY_FOR_DELETE from a monitoring context table into a change-log table as
 * MARKED_FOR_DELETE, in ascending blocks of up to 500 ids. A NameMapper resolves the table and
 * procedure names from the monitoring context parameter, and each name is prefixed with the
 * schema. generate() interleaves these names with the fixed TEXT_ fragments in numeric order.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.NameMapper;

public class BaseSQLServerInitStoredProcedure extends TemplateBase
{
  protected static String nl;

  public static synchronized BaseSQLServerInitStoredProcedure create(String lineSeparator)
  {
    // The static nl is read by the NL field initializer while the instance is constructed
    nl = lineSeparator;
    BaseSQLServerInitStoredProcedure result = new BaseSQLServerInitStoredProcedure();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

  protected final String TEXT_1 = " " + NL
    + "\t";

  protected final String TEXT_2 = NL
    + NL
    + "CREATE PROCEDURE ";

  protected final String TEXT_3 = NL
    + "AS " + NL
    + "BEGIN    " + NL
    + "\t--We don't need worry about the instances created or updated during the initial enablement " + NL
    + "\t--because the monitor model application should be stopped at the time." + NL
    + "\t--We use the sql to do the initial enablement job. Of course, we can also use cursor with hold if needed. " + NL
    + "\t" + NL
    + "\tDECLARE @V_MCT_MAX_ID BIGINT; SET @V_MCT_MAX_ID = 0;" + NL
    + "\tDECLARE @V_DCL_MAX_ID BIGINT; SET @V_DCL_MAX_ID = 0;" + NL
    + "\tDECLARE @V_BLOCKSIZE INT; SET @V_BLOCKSIZE = 500;" + NL
    + NL
    + "\t--SET IMPLICIT_TRANSACTIONS OFF, so we don't need commit. It is autocommit if no begin transaction" + NL
    + "\tSET IMPLICIT_TRANSACTIONS OFF;" + NL
    + NL
    + "\tSELECT @V_MCT_MAX_ID = MAX(MCIID) FROM ";

  protected final String TEXT_4 = ";" + NL
    + "  " + NL
    + "  \t--Copy the first 500 mc instance to DCL" + NL
    + "\tINSERT INTO ";

  protected final String TEXT_5 = "( MCIID, MARKED_FOR_DELETE )" + NL
    + "\t\t(SELECT MCIID, READY_FOR_DELETE FROM ";

  /**
   * The first block selects the TOP 500 MCIIDs ordered ascending. After the insert, the largest id
   * in the change log marks how far the copy has reached.
   */
  protected final String TEXT_6 = " " + NL
    + "\t\tWHERE MCIID IN" + NL
    + "\t\t\t(SELECT TOP (@V_BLOCKSIZE) MCIID FROM ";

  protected final String TEXT_7 = " ORDER BY MCIID));\t" + NL
    + "\tSELECT @V_DCL_MAX_ID = MAX(MCIID) FROM ";

  /**
   * This loop condition is the only stop. With source ids 1 to 1200, the first block copies 1–500,
   * and the loop then copies 501–1000 and 1001–1200. It stops when the log maximum reaches 1200.
   * If the source table is empty, MAX returns NULL, the comparison is not true, and the loop never
   * runs.
   */
  protected final String TEXT_8 = ";" + NL
    + "\t" + NL
    + "\tWHILE (@V_DCL_MAX_ID < @V_MCT_MAX_ID )" + NL
    + "\tBEGIN" + NL
    + "\t\t--if the instances are more than 500, copy the other instances to DCL table with the batch of 500 instances" + NL
    + "  \t\tINSERT INTO ";

  protected final String TEXT_9 = "( MCIID, MARKED_FOR_DELETE )" + NL
    + "  \t\t\t(SELECT MCIID, READY_FOR_DELETE FROM ";

  protected final String TEXT_10 = " " + NL
    + "\t\t\tWHERE MCIID IN" + NL
    + "\t\t\t\t(SELECT TOP (@V_BLOCKSIZE) MCIID FROM ";

  /**
   * Each later block takes only ids above the last copied maximum, so rows already copied are not
   * inserted again.
   */
  protected final String TEXT_11 = " WHERE MCIID>@V_DCL_MAX_ID ORDER BY MCIID));" + NL
    + "  \t\tSELECT @V_DCL_MAX_ID = MAX(MCIID) FROM ";

  /**
   * Closes the loop and the procedure. GO ends the batch, so the EXEC that follows runs the
   * procedure right after it is created.
   */
  protected final String TEXT_12 = ";" + NL
    + "\tEND;" + NL
    + "END;" + NL
    + "GO" + NL
    + NL
    + "EXEC ";

  protected final String TEXT_13 = ";" + NL
    + "GO";

  public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    // TEXT_1 is only leading whitespace, so it is written before any parameter is read.
    stringBuffer.append(TEXT_1);

            String schemaName = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
            NameMapper nameMapper = (NameMapper)templateParameters.get(BaseDMGenerator.NAMEMAPPER);
            MonitoringContextType mc = (MonitoringContextType)templateParameters.get(BaseDMGenerator.MCPARAMETER);

            // Every object name is qualified the same way. With schema MON and a mapped name X,
            // the result is MON.X. The NameMapper keys select which persistent name is returned.
            String mcTableName = schemaName + "." + nameMapper.getPersistentName(mc, "mc_table");
            String initSpName = schemaName + "." + nameMapper.getPersistentName(mc, "dmsinitspname");
            String changeLogName = schemaName + "." + nameMapper.getPersistentName(mc, "dms_change_log");

    // Appending out of order would break the SQL. The change-log name goes into four gaps, and the
    // table name into five.
    stringBuffer.append(TEXT_2);
    stringBuffer.append(initSpName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(mcTableName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(changeLogName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(mcTableName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(mcTableName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(changeLogName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(changeLogName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(mcTableName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(mcTableName);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(changeLogName);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(initSpName);
    stringBuffer.append(TEXT_13);
    return stringBuffer.toString();
  }
}

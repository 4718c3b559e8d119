/*
 * Generates the text of an Oracle PL/SQL script that creates or replaces a procedure and then
 * calls it; the procedure copies every instance ID from a monitoring-context table into a
 * change-log table in batches. Instances come from create(), which passes the line separator to
 * the field initializers through a static slot. generate() then reads the schema name, name mapper
 * and monitoring context from templateParameters, qualifies three persistent names with the
 * schema, and interleaves them with the fixed TEXT_ fragments in a fixed order.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.NameMapper;

public class BaseOracleInitStoredProcedure extends TemplateBase
{
  protected static String nl;
  /**
   * Synchronized because nl is a shared static that the NL initializer reads while the constructor
   * runs. Clearing it afterwards means an object built directly falls back to the system line
   * separator.
   */
  public static synchronized BaseOracleInitStoredProcedure create(String lineSeparator)
  {
    nl = lineSeparator;
    BaseOracleInitStoredProcedure result = new BaseOracleInitStoredProcedure();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = " " + NL + "\t";
  protected final String TEXT_2 = NL + NL + "CREATE OR REPLACE PROCEDURE ";
  protected final String TEXT_3 = NL + "AS\t" + NL + NL + "\tV_MCT_MAX_ID NUMBER(20,0) DEFAULT 0;" + NL + "\tV_DCL_MAX_ID NUMBER(20,0) DEFAULT 0;" + NL + "\tV_BLOCKSIZE  NUMBER(20,0) DEFAULT 500;" + NL + NL + "BEGIN" + NL + NL +
   "\tSELECT MAX(MCIID)INTO V_MCT_MAX_ID FROM ";
  protected final String TEXT_4 = ";" + NL + "  " + NL + "  \t--Copy the first 500 mc instance to DCL" + NL + "\tINSERT INTO ";
  /**
   * The generated SQL orders by MCIID inside the subquery before ROWNUM applies, so each batch
   * holds the lowest remaining IDs rather than any 500 rows.
   */
  protected final String TEXT_5 = "( MCIID, MARKED_FOR_DELETE )" + NL + "\t\t(SELECT MCIID, READY_FOR_DELETE FROM (SELECT MCIID, READY_FOR_DELETE FROM ";
  protected final String TEXT_6 = " order by MCIID) WHERE ROWNUM <= V_BLOCKSIZE);\t" + NL + "\tSELECT MAX(MCIID)INTO V_DCL_MAX_ID FROM ";
  /**
   * The loop stops once the log's highest MCIID reaches the table's. With IDs 1 to 1200 it copies
   * batches ending at 500, 1000 and 1200, committing after each one. On an empty table both maxima
   * are NULL, so the comparison is not true and the loop is skipped.
   */
  protected final String TEXT_7 = ";" + NL + "\tCOMMIT;" + NL + "\t" + NL + "\tWHILE (V_DCL_MAX_ID < V_MCT_MAX_ID )" + NL + "\tLOOP\t\t" + NL + "\t\t--if the instances are more than 500, copy the other instances to DCL table with the batch of 500 instances" +
   NL + "  \t\tINSERT INTO ";
  protected final String TEXT_8 = "( MCIID, MARKED_FOR_DELETE )" + NL + "  \t\t\t(SELECT MCIID, READY_FOR_DELETE FROM (SELECT MCIID, READY_FOR_DELETE FROM ";
  protected final String TEXT_9 = " where MCIID>V_DCL_MAX_ID order by MCIID) WHERE ROWNUM <= V_BLOCKSIZE);  \t" + NL + "  \t\tSELECT MAX(MCIID)INTO V_DCL_MAX_ID FROM ";
  protected final String TEXT_10 = ";" + NL + "  \t\tCOMMIT;" + NL + "  \t" + NL + "\tEND LOOP;" + NL + "    " + NL + "END;" + NL + "/" + NL + NL + "call ";
  protected final String TEXT_11 = "();" + NL;
  protected final String TEXT_12 = NL;

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    String modelID = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    NameMapper nms = (NameMapper)templateParameters.get(BaseDMGenerator.NAMEMAPPER);
    MonitoringContextType mct = (MonitoringContextType)templateParameters.get(BaseDMGenerator.MCPARAMETER);
    // Each name is qualified with the value from SCHEMANAMEPARAMETER. The procedure name is used
    // twice, once in CREATE and once in the trailing call.
    String mcTable = modelID + "." + nms.getPersistentName(mct, "mc_table");
    String initSPName = modelID + "." + nms.getPersistentName(mct, "dmsinitspname");
    String dclTable = modelID + "." + nms.getPersistentName(mct, "dms_change_log");
    stringBuffer.append(TEXT_2);
    stringBuffer.append( initSPName );
    stringBuffer.append(TEXT_3);
    stringBuffer.append( mcTable );
    stringBuffer.append(TEXT_4);
    stringBuffer.append( dclTable );
    stringBuffer.append(TEXT_5);
    stringBuffer.append( mcTable );
    stringBuffer.append(TEXT_6);
    stringBuffer.append( dclTable );
    stringBuffer.append(TEXT_7);
    stringBuffer.append( dclTable );
    stringBuffer.append(TEXT_8);
    stringBuffer.append( mcTable );
    stringBuffer.append(TEXT_9);
    stringBuffer.append( dclTable );
    stringBuffer.append(TEXT_10);
    stringBuffer.append( initSPName );
    stringBuffer.append(TEXT_11);
    stringBuffer.append(TEXT_12);
    return stringBuffer.toString();
  }
}

/*
 * Generates a DB2 SQL procedure, plus a call to it, that fills a change-log table with the id and
 * delete flag of every existing monitoring-context row. It copies the rows in batches of 500 and
 * commits after each batch. The table and procedure names come from the name mapper, each prefixed
 * with the schema name, and generate places them between fixed text blocks. Construction through
 * create uses the same static line-separator hand-off as the sibling generators.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.NameMapper;

public class BaseDB2InitStoredProcedure extends TemplateBase
{

  /**
   * Create an instance of the generator 
   */
  public BaseDB2InitStoredProcedure()
  {
  }
  
/**
 * Creates an instance that uses the given line separator
 */
 public static synchronized BaseDB2InitStoredProcedure create(String lineSeparator)
  {
    // Set before construction so the NL initializer sees it, then reset; synchronized serialises
    // access to this shared static.
    nl = lineSeparator;
    BaseDB2InitStoredProcedure result = new BaseDB2InitStoredProcedure();
    nl = null;
    return result;
  }

  /**
   * Must come before the TEXT blocks, because instance initializers run in declaration order.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")):nl;
  protected final String TEXT_1 = 
    " " + NL + "\t";
  protected final String TEXT_2 = 
    NL + NL + "CREATE PROCEDURE ";
  /**
   * V_MCT_MAX_ID holds the highest context id, which is the target the copy loop below runs up to.
   */
  protected final String TEXT_3 = 
    "()" + NL + "language SQL" + NL + "BEGIN\t" + NL + NL + "\t--We don't need worry about the instances created or updated during the initial enablement " + NL + "\t--because the monitor model application should be stopped at the time." + NL + "\t--We use the sql to do the initial enablement job. Of course, we can also use cursor with hold if needed. " + NL + "\t" + NL + "\tDECLARE V_MCT_MAX_ID BIGINT Default 0;" + NL + "\tDECLARE V_DCL_MAX_ID BIGINT Default 0;" + NL + NL + "\tSELECT MAX(MCIID)INTO V_MCT_MAX_ID FROM ";
  protected final String TEXT_4 = 
    ";" + NL + "  " + NL + "  \t--Copy the first 500 mc instance to DCL" + NL + "\tINSERT INTO ";
  protected final String TEXT_5 = 
    "( MCIID, MARKED_FOR_DELETE )" + NL + "\t\t(SELECT MCIID, READY_FOR_DELETE FROM ";
  protected final String TEXT_6 = 
    " order by MCIID FETCH FIRST 500 ROW ONLY);\t" + NL + "\tSELECT MAX(MCIID)INTO V_DCL_MAX_ID FROM ";
  protected final String TEXT_7 = 
    ";" + NL + "\tCOMMIT;" + NL + "\t" + NL + "\tWHILE (V_DCL_MAX_ID < V_MCT_MAX_ID ) DO\t\t" + NL + "\t\t--if the instances are more than 500, copy the other instances to DCL table with the batch of 500 instances" + NL + "  \t\tINSERT INTO ";
  protected final String TEXT_8 = 
    "( MCIID, MARKED_FOR_DELETE )" + NL + "  \t\t\t(SELECT MCIID, READY_FOR_DELETE FROM ";
  /**
   * Each pass copies the next 500 ids above the current change-log maximum; with ids 1 to 1200,
   * the first insert reaches 500, the loop then reaches 1000 and 1200, and it stops once that
   * equals the context-table maximum.
   */
  protected final String TEXT_9 = 
    " where MCIID>V_DCL_MAX_ID order by MCIID FETCH FIRST 500 ROW ONLY);  \t" + NL + "  \t\tSELECT MAX(MCIID)INTO V_DCL_MAX_ID FROM ";
  protected final String TEXT_10 = 
    ";" + NL + "  \t\tCOMMIT;" + NL + "  \t" + NL + "\tEND WHILE;" + NL + NL + "END@" + NL + NL + "call ";
  protected final String TEXT_11 = 
    "()@";
  protected final String TEXT_12 = NL;

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";
  protected static String nl;
  
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
      // A null NAMEMAPPER entry makes the name lookups below throw NullPointerException, and an
      // entry of the wrong type throws ClassCastException at the cast.
      String schemaName = (String) this.templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
      NameMapper nameMapper = (NameMapper) this.templateParameters.get(BaseDMGenerator.NAMEMAPPER);
      MonitoringContextType mct = (MonitoringContextType) this.templateParameters.get(BaseDMGenerator.MCPARAMETER);
      // Each name is built as schema + "." + mapped name, for example MON.<mapped name>; the
      // second argument to getPersistentName selects which object the name is for.
      String mcTableName = schemaName + "." +  nameMapper.getPersistentName(mct, "mc_table");
      String mcDclInitSpName = schemaName + "." +  nameMapper.getPersistentName(mct, "dmsinitspname");
      String dclTableName = schemaName + "." +  nameMapper.getPersistentName(mct, "dms_change_log");
    stringBuffer.append(TEXT_2);
    stringBuffer.append(mcDclInitSpName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(mcTableName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(dclTableName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(mcTableName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(dclTableName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(dclTableName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(mcTableName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(dclTableName);
    stringBuffer.append(TEXT_10);
    // The procedure name is written twice, once in CREATE PROCEDURE and once in the trailing call,
    // so the script both defines and runs the procedure.
    stringBuffer.append(mcDclInitSpName);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(TEXT_12);
    return stringBuffer.toString();
  }

}

/*
 * Builds a DB2 command-line script that creates a schema-qualified CONSUMED_EVENT_T table, its two
 * indexes and value compression. generate reads the schema name and model id from the inherited
 * template parameters and places them between fixed text blocks, in a fixed order. The static nl
 * is set only while create runs, so the NL field, and through it every TEXT block, picks up the
 * requested line separator.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class BaseDB2DDLGenerator extends TemplateBase
{

  /**
   * Create an instance of the generator 
   */
  public BaseDB2DDLGenerator()
  {
  }

/**
 * Creates an instance that uses the given line separator
 */
  public static synchronized BaseDB2DDLGenerator create(String lineSeparator)
  {
    // The NL field initializer reads this static value during construction, and it is cleared
    // right after, so a later plain constructor call falls back to the system separator;
    // synchronized keeps two concurrent create calls from seeing each other's separator.
    nl = lineSeparator;
    BaseDB2DDLGenerator result = new BaseDB2DDLGenerator();
    nl = null;
    return result;
  }

  /**
   * Field initializers run in declaration order, so NL must stay above every TEXT block that
   * embeds it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")):nl;
  /**
   * Statements in the generated script end with @, which matches the -td@ option in the script's
   * own usage example.
   */
  protected final String TEXT_1 = 
    "--" + NL + "-- Monitor Context Table for DB2 v8.2 and v9.0" + NL + "--" + NL + "--    For a database install with enhanced security:" + NL + "--    Scroll to the bottom of the file and un-comment the series of GRANT statements " + NL + "--    by replacing the string \"--GRANT STMT--\" with \"\"" + NL + "-- " + NL + "-- Process this script in the db2 command line processor. " + NL + "--" + NL + "-- Example:" + NL + "-- db2 -td@ -vf CreateSchema_";
  protected final String TEXT_2 = 
    ".ddl" + NL + "--" + NL + "--" + NL + NL + "-------------------" + NL + "-- Create tables --" + NL + "-------------------" + NL + NL + "CREATE TABLE ";
  protected final String TEXT_3 = 
    ".CONSUMED_EVENT_T (" + NL + "  VERSIONID    \t\t\t\t\t\tBIGINT       \t\t\t\t\tNOT NULL, " + NL + "  GIID      \t\t\t\t\t\tVARCHAR(128) \t\t\t\t\tNOT NULL, " + NL + "  ROOT_IID     \t\t\t\t\t\tVARCHAR(512), " + NL + "  ASSGN_SEQ_NUM   \t\t\t\t\tBIGINT, " + NL + "  EVENT_SEQ_NUM \t\t\t\t\tVARCHAR(512)," + NL + "  EVENT                      \t\tBLOB(1000M)," + NL + "  BATCH_ID       \t\t\t\t\tBIGINT, " + NL + "  IS_VALID       \t\t\t\t\tSMALLINT," + NL + "  EVENT_STRING\t\t\t\t\t\tVARCHAR(30000) FOR BIT DATA," + NL + "  PRIMARY KEY (VERSIONID, GIID)" + NL + ")  IN DSTS32K@  " + NL + NL + NL + "------------------" + NL + "-- Indexes --" + NL + "------------------" + NL + "  " + NL + "CREATE INDEX ";
  protected final String TEXT_4 = 
    ".MON_EVT_GIID " + NL + "  ON ";
  protected final String TEXT_5 = 
    ".CONSUMED_EVENT_T (GIID ASC)" + NL + "  PCTFREE 10 MINPCTUSED 10@  " + NL + NL + "CREATE INDEX ";
  protected final String TEXT_6 = 
    ".MON_EVT_CMP " + NL + "  ON ";
  protected final String TEXT_7 = 
    ".CONSUMED_EVENT_T (BATCH_ID, VERSIONID ASC)" + NL + "  PCTFREE 10 MINPCTUSED 10@  " + NL + " " + NL + "-----------------------" + NL + "-- Value compression --" + NL + "-----------------------" + NL + "ALTER TABLE ";
  protected final String TEXT_8 = 
    ".CONSUMED_EVENT_T ACTIVATE VALUE COMPRESSION@";
  protected final String TEXT_9 = NL;

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";
  protected static String nl;
  
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
      // Both casts throw ClassCastException if a parameter holds something other than a String; a
      // missing parameter is appended as the text null by StringBuffer.
      String schemaName = (String) this.templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
      String modelId = (String) this.templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
    // The model id only completes the script file name in the header, while the schema name
    // prefixes every statement; for example, schema MON yields CREATE TABLE MON.CONSUMED_EVENT_T
    // and ON MON.CONSUMED_EVENT_T in both indexes.
    stringBuffer.append(TEXT_1);
    stringBuffer.append(modelId);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(TEXT_9);
    return stringBuffer.toString();
  }

}

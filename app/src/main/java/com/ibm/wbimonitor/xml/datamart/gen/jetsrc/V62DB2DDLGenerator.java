/*
 * Produces one DB2 script string that creates three event tables in the DSTS32K table space, turns
 * on value compression for each of them and adds a unique index over the incoming event table.
 * Every object name is prefixed with the schema name read from the inherited template parameters,
 * and the line separator is fixed per instance by create. Statements end with @ instead of a
 * semicolon, so the script is meant for a tool set to use @ as its statement terminator.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

/** 
  * A generator that produces the DB2 DDL create statements for the tables and index
  * used from v6.2 on.
  */
public class V62DB2DDLGenerator extends TemplateBase
{
  protected static String nl;
  public synchronized static V62DB2DDLGenerator create(String lineSeparator)
  {
    // The NL field initializer reads this static while the constructor runs, so create sets it
    // only for that call and then resets it to null. The lock stops concurrent callers from seeing
    // each other's separator, and an instance made with new falls back to the line.separator
    // system property.
    nl = lineSeparator;
    V62DB2DDLGenerator result = new V62DB2DDLGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Every fragment concatenates NL, so these fields depend on NL being initialized first, which
   * Java's textual field initialization order provides.
   */
  protected final String TEXT_1 = NL + "--------------------------------------" + NL + "-- Create tables for v6.2 and later --" + NL + "--------------------------------------" + NL + NL + "CREATE TABLE ";
  protected final String TEXT_2 = ".PROCESSED_EVENTS  (" + NL + "  VERSIONID \t\t\t\t\t\tBIGINT \t\t\t\t\t\t\tNOT NULL , " + NL + "  GIID \t\t\t\t\t\t\t\tVARCHAR(128) \t\t\t\t\tNOT NULL , " + NL + "  HIID \t\t\t\t\t\t\t\tVARCHAR(512) , " + NL + "  ASS_INDEX \t\t\t\t\t\tBIGINT , " + NL + "  EVENT_INDEX \t\t\t\t\t\tVARCHAR(512) , " + NL + "  EVENT \t\t\t\t\t\t\tBLOB(1048576000), " + NL + "  CONSUMPTION_BATCH_ID \t\t\t\tBIGINT , " + NL + "  IS_CONSUMPTION_VALID \t\t\t\tSMALLINT , " + NL + "  PROCESSING_SERVER_ID \t\t\t\tVARCHAR(128) , " + NL + "  PROCESSING_THREAD_ID \t\t\t\tVARCHAR(128) , " + NL + "  PROCESSING_SUCCESSFUL \t\t\tSMALLINT , " + NL + "  PROCESSING_TIME \t\t\t\t\tTIMESTAMP , " + NL + "  PROCESSING_RUN_MODE \t\t\t\tVARCHAR(512) , " + NL + "  FAULT_MESSAGE \t\t\t\t\tVARCHAR(512) , " + NL + "  FAULT_EXCEPTION \t\t\t\t\tBLOB(1048576000), " + NL + "  PROCESSING_BATCH_ID \t\t\t\tBIGINT , " + NL + "  IS_PROCESSING_VALID \t\t\t\tSMALLINT , " + NL + "  EXPIRY_TIME \t\t\t\t\t\tBIGINT , " + NL + "  TERMINATED \t\t\t\t\t\tSMALLINT, " + NL + "  PRIMARY KEY (VERSIONID, GIID)" + NL + ") IN DSTS32K@  " + NL + NL + "CREATE TABLE ";
  protected final String TEXT_3 = ".EVENT_SEQUENCE_INDICES  (" + NL + "  VERSIONID \t\t\t\t\t\tBIGINT \t\t\t\t\t\t\tNOT NULL , " + NL + "  HIID \t\t\t\t\t\t\t\tVARCHAR(512) \t\t\t\t\tNOT NULL, " + NL + "  EVENT_INDEX \t\t\t\t\t\tVARCHAR(512) , " + NL + "  LAST_UPDATED \t\t\t\t\t\tBIGINT," + NL + "  PRIMARY KEY (VERSIONID, HIID)" + NL + ") IN DSTS32K@  " + NL + NL + "CREATE TABLE ";
  /**
   * ID is filled by DB2 through GENERATED ALWAYS AS IDENTITY, so inserts into this table do not
   * supply their own value for it.
   */
  protected final String TEXT_4 = ".INCOMING_EVENTS  (" + NL + "  ID\t\t\t\t\t\t\t\tBIGINT\t\t\t\t\t\t\tNOT NULL        GENERATED ALWAYS AS IDENTITY," + NL + "  VERSION\t\t\t\t\t\t\tBIGINT\t\t\t\t\t\t\tNOT NULL," + NL + "  QUEUE_ID\t\t\t\t\t\t\tVARCHAR(128)\t\t\t\t\tNOT NULL," + NL + "  OBSERVED\t\t\t\t\t\t\tSMALLINT\t\t\t\t\t\tNOT NULL," + NL + "  PAYLOAD_VARCHAR\t\t\t\t\tVARCHAR(30000) FOR BIT DATA," + NL + "  PAYLOAD_BLOB\t\t\t\t\t\tBLOB(1048576000)," + NL + "  XCT_ID\t\t\t\t\t\t\tVARCHAR(256)," + NL + "  PRIMARY KEY (ID)" + NL + ") IN DSTS32K@" + NL + NL + NL + "ALTER TABLE ";
  protected final String TEXT_5 = ".PROCESSED_EVENTS ACTIVATE VALUE COMPRESSION@" + NL + "ALTER TABLE ";
  protected final String TEXT_6 = ".EVENT_SEQUENCE_INDICES ACTIVATE VALUE COMPRESSION@" + NL + "ALTER TABLE ";
  protected final String TEXT_7 = ".INCOMING_EVENTS ACTIVATE VALUE COMPRESSION@" + NL + NL + "CREATE UNIQUE INDEX ";
  /**
   * TEXT_9 puts a line break between on and the schema name, so for schema MON the index statement
   * spans two lines: CREATE UNIQUE INDEX MON.MON_INC_QBP on, then MON.INCOMING_EVENTS (OBSERVED,
   * VERSION, QUEUE_ID, ID) ALLOW REVERSE SCANS@.
   */
  protected final String TEXT_8 = ".MON_INC_QBP on ";
  protected final String TEXT_9 = NL;
  protected final String TEXT_10 = ".INCOMING_EVENTS (OBSERVED, VERSION, QUEUE_ID, ID) " + NL + "ALLOW REVERSE SCANS@";
  protected final String TEXT_11 = NL;

  @Override
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    // The schema name is appended eight times, once ahead of each dotted object name. If it is
    // absent from the parameters, every prefix becomes the text null.
    String schemaName = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(schemaName);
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
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(TEXT_11);
    return stringBuffer.toString();
  }
}

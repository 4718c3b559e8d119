/*
 * Builds a SQL Server DDL script that creates PROCESSED_EVENTS, EVENT_SEQUENCE_INDICES and
 * INCOMING_EVENTS in a given schema, plus a unique index on INCOMING_EVENTS, with each batch ended
 * by a GO line. Fixed TEXT_ pieces are split where the schema name goes and are joined with the
 * schema name from templateParameters in generate(). The line separator is fixed per instance
 * through the static nl hand-off in create(). Primary keys are declared inline, and
 * INCOMING_EVENTS.ID is an IDENTITY column, so there are no ALTER TABLE or CREATE SEQUENCE
 * statements.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class V62SQLServerDDLGenerator extends TemplateBase
{
  protected static String nl;

  /**
   * Creates a generator that uses the given line separator.
   */
  public static synchronized V62SQLServerDDLGenerator create(String lineSeparator)
  {
    // Set, construct and clear all happen under the class lock, so a concurrent call cannot swap
    // the separator that this instance reads during construction.
    nl = lineSeparator;
    V62SQLServerDDLGenerator result = new V62SQLServerDDLGenerator();
    nl = null;
    return result;
  }

  /**
   * Resolved once per instance; a null nl, as when the class is constructed directly rather than
   * through create, means the line.separator system property is used.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "--------------------------------------" + NL + "-- Create tables for v6.2 and later --" + NL + "--------------------------------------" + NL + NL + "CREATE TABLE ";
  protected final String TEXT_2 = ".PROCESSED_EVENTS  (" + NL + "  VERSIONID \t\t\t\t\t\tBIGINT \t\t\t\t\t\t\tNOT NULL , " + NL + "  GIID \t\t\t\t\t\t\t\tNVARCHAR(128) \t\t\t\t\tNOT NULL , " + NL + "  HIID \t\t\t\t\t\t\t\tNVARCHAR(512) , " + NL + "  ASS_INDEX \t\t\t\t\t\tBIGINT , " + NL + "  EVENT_INDEX \t\t\t\t\t\tNVARCHAR(512) , " + NL + "  EVENT \t\t\t\t\t\t\tVARBINARY(MAX), " + NL + "  CONSUMPTION_BATCH_ID \t\t\t\tBIGINT , " + NL + "  IS_CONSUMPTION_VALID \t\t\t\tSMALLINT , " + NL + "  PROCESSING_SERVER_ID \t\t\t\tNVARCHAR(128) , "
    + NL + "  PROCESSING_THREAD_ID \t\t\t\tNVARCHAR(128) , " + NL + "  PROCESSING_SUCCESSFUL \t\t\tSMALLINT , " + NL + "  PROCESSING_TIME \t\t\t\t\tDATETIME , " + NL + "  PROCESSING_RUN_MODE \t\t\t\tNVARCHAR(512) , " + NL + "  FAULT_MESSAGE \t\t\t\t\tNVARCHAR(512) , " + NL + "  FAULT_EXCEPTION \t\t\t\t\tVARBINARY(MAX), " + NL + "  PROCESSING_BATCH_ID \t\t\t\tBIGINT , " + NL + "  IS_PROCESSING_VALID \t\t\t\tSMALLINT , " + NL + "  EXPIRY_TIME \t\t\t\t\t\tBIGINT , " + NL + "  TERMINATED \t\t\t\t\t\tSMALLINT, " + NL + "  PRIMARY KEY (VERSIONID, GIID)" + NL + ");  " + NL + "GO" + NL + NL + "CREATE TABLE ";
  protected final String TEXT_3 = ".EVENT_SEQUENCE_INDICES  (" + NL + "  VERSIONID \t\t\t\t\t\tBIGINT \t\t\t\t\t\t\tNOT NULL , " + NL + "  HIID \t\t\t\t\t\t\t\tNVARCHAR(256) \t\t\t\t\tNOT NULL, " + NL + "  EVENT_INDEX \t\t\t\t\t\tNVARCHAR(512) , " + NL + "  LAST_UPDATED \t\t\t\t\t\tBIGINT," + NL + "  PRIMARY KEY (VERSIONID, HIID)" + NL + "); " + NL + "GO" + NL + NL + "CREATE TABLE ";
  /**
   * The index name MON_INC_QBP has no schema here; only the table after TEXT_5 gets one. For
   * schema "MON" the output is "CREATE UNIQUE INDEX MON_INC_QBP on", then a line break, then
   * "MON.INCOMING_EVENTS (...)".
   */
  protected final String TEXT_4 = ".INCOMING_EVENTS  (" + NL + "  ID\t\t\t\t\t\t\t\tBIGINT IDENTITY(1,1)\t\t\tNOT NULL," + NL + "  VERSION\t\t\t\t\t\t\tBIGINT\t\t\t\t\t\t\tNOT NULL," + NL + "  QUEUE_ID\t\t\t\t\t\t\tNVARCHAR(128)\t\t\t\t\tNOT NULL," + NL + "  OBSERVED\t\t\t\t\t\t\tSMALLINT\t\t\t\t\t\tNOT NULL," + NL + "  PAYLOAD_VARCHAR\t\t\t\t\tVARBINARY(MAX)," + NL + "  PAYLOAD_BLOB\t\t\t\t\t\tVARBINARY(MAX)," + NL + "  XCT_ID\t\t\t\t\t\t\tNVARCHAR(256)," + NL + "  PRIMARY KEY (ID)" + NL + ");" + NL + "GO" + NL + NL + "CREATE UNIQUE INDEX MON_INC_QBP on ";
  protected final String TEXT_5 = NL;
  protected final String TEXT_6 = ".INCOMING_EVENTS (OBSERVED, VERSION, QUEUE_ID, ID);" + NL + "GO";
  public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010.";

  @Override
  public String generate()
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final String schemaName = (String) templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);

    // The schema name is inserted four times, after TEXT_1, TEXT_2, TEXT_3 and TEXT_5. TEXT_4 and
    // TEXT_5 are appended back to back because the unqualified index name needs no schema. The
    // output ends with "GO" and no trailing line break.
    stringBuffer.append(TEXT_1);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_2);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_3);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_4);
    stringBuffer.append(TEXT_5);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_6);
    return stringBuffer.toString();
  }
}

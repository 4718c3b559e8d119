/*
 * Builds an Oracle DDL script, as one string, that creates the PROCESSED_EVENTS,
 * EVENT_SEQUENCE_INDICES and INCOMING_EVENTS tables with their primary keys, a unique index on
 * INCOMING_EVENTS and three sequences, each object qualified by a schema name. The fixed SQL is
 * split into the TEXT_ constants at every point where the schema name goes, and generate()
 * interleaves them with the schema name read from the inherited templateParameters. The line
 * separator inside those constants is chosen per instance at construction, either through create()
 * or from the system default.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class V62OracleDDLGenerator extends TemplateBase
{
  /**
   * Hand-off slot that an instance reads only while its field initializers run; create sets it
   * just before construction and clears it right after, so it is null at all other times.
   */
  protected static String nl;

  /**
   * Creates a generator that uses the given line separator.
   */
  public static synchronized V62OracleDDLGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    V62OracleDDLGenerator result = new V62OracleDDLGenerator();
    nl = null;
    return result;
  }

  /**
   * Fixed at construction from nl, or from the line.separator system property when nl is null; for
   * example, "\r\n" passed to create gives CRLF line breaks throughout the script. It must stay
   * declared above the TEXT_ fields, which read it in their initializers.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Each TEXT_ piece ends just before a place where the schema name is inserted, usually right
   * after a keyword such as CREATE TABLE, and the next piece starts with the dot and object name
   * that follow it.
   */
  protected final String TEXT_1 = NL + "--------------------------------------" + NL + "-- Create tables for v6.2 and later --" + NL + "--------------------------------------" + NL + NL + "CREATE TABLE ";
  protected final String TEXT_2 = ".PROCESSED_EVENTS  (" + NL + "  VERSIONID \t\t\t\t\t\tNUMBER(20,0)\t\t\t\t\tNOT NULL , " + NL + "  GIID \t\t\t\t\t\t\t\tVARCHAR(128) \t\t\t\t\tNOT NULL , " + NL + "  HIID \t\t\t\t\t\t\t\tVARCHAR(512) , " + NL + "  ASS_INDEX \t\t\t\t\t\tNUMBER(20,0) , " + NL + "  EVENT_INDEX \t\t\t\t\t\tVARCHAR(512) , " + NL + "  EVENT \t\t\t\t\t\t\tBLOB," + NL + "  CONSUMPTION_BATCH_ID \t\t\t\tNUMBER(20,0) , "
    + NL + "  IS_CONSUMPTION_VALID \t\t\t\tNUMBER(5,0) , " + NL + "  PROCESSING_SERVER_ID \t\t\t\tVARCHAR(128) , " + NL + "  PROCESSING_THREAD_ID \t\t\t\tVARCHAR(128) , " + NL + "  PROCESSING_SUCCESSFUL \t\t\tNUMBER(5,0) , " + NL + "  PROCESSING_TIME \t\t\t\t\tTIMESTAMP , " + NL + "  PROCESSING_RUN_MODE \t\t\t\tVARCHAR(512) , " + NL + "  FAULT_MESSAGE \t\t\t\t\tVARCHAR(512) , " + NL + "  FAULT_EXCEPTION \t\t\t\t\tBLOB, " + NL + "  PROCESSING_BATCH_ID \t\t\t\tNUMBER(20,0) , " + NL + "  IS_PROCESSING_VALID \t\t\t\tNUMBER(5,0) , " + NL + "  EXPIRY_TIME \t\t\t\t\t\tNUMBER(20,0) , " + NL
    + "  TERMINATED \t\t\t\t\t\tNUMBER(5,0) " + NL + ") TABLESPACE MONDSTS" + NL + "  LOGGING;" + NL + "  " + NL + "ALTER TABLE ";
  protected final String TEXT_3 = ".PROCESSED_EVENTS ADD" + NL + "(" + NL + "  PRIMARY KEY ( VERSIONID, GIID )" + NL + "  USING INDEX TABLESPACE MONIDXTS" + NL + ");" + NL + NL + "CREATE SEQUENCE ";
  protected final String TEXT_4 = ".PROCESSED_EVENTS_SEQ INCREMENT BY 1 START WITH 1 NOCYCLE ORDER;" + NL + NL + "CREATE TABLE ";
  protected final String TEXT_5 = ".EVENT_SEQUENCE_INDICES  (" + NL + "  VERSIONID \t\t\t\t\t\tNUMBER(20,0) \t\t\t\t\t\t\tNOT NULL , " + NL + "  HIID \t\t\t\t\t\t\t\tVARCHAR(512) , " + NL + "  EVENT_INDEX \t\t\t\t\t\tVARCHAR(512) , " + NL + "  LAST_UPDATED \t\t\t\t\t\tNUMBER(20,0)" + NL + ") TABLESPACE MONDSTS" + NL + "  LOGGING;" + NL + NL + "ALTER TABLE ";
  protected final String TEXT_6 = ".EVENT_SEQUENCE_INDICES ADD" + NL + "(" + NL + "  PRIMARY KEY ( VERSIONID, HIID )" + NL + "  USING INDEX TABLESPACE MONIDXTS" + NL + ");" + NL + NL + "CREATE SEQUENCE ";
  protected final String TEXT_7 = ".EVENT_INDICES_SEQ INCREMENT BY 1 START WITH 1 NOCYCLE ORDER;" + NL + NL + "CREATE TABLE ";
  protected final String TEXT_8 = ".INCOMING_EVENTS  (" + NL + "  ID\t\t\t\t\t\t\t\tNUMBER(20,0)\t\t\t\t\t\t\tNOT NULL ," + NL + "  VERSION\t\t\t\t\t\t\tNUMBER(20,0)\t\t\t\t\t\t\tNOT NULL," + NL + "  QUEUE_ID\t\t\t\t\t\t\tVARCHAR(128)\t\t\t\t\tNOT NULL," + NL + "  OBSERVED\t\t\t\t\t\t\tNUMBER(5,0)\t\t\t\t\t\tNOT NULL," + NL + "  PAYLOAD_BLOB\t\t\t\t\t\tBLOB," + NL + "  XCT_ID\t\t\t\t\t\t\tVARCHAR(256)" + NL + ") TABLESPACE MONDSTS" + NL + "  LOGGING;" + NL + NL + "ALTER TABLE ";
  protected final String TEXT_9 = ".INCOMING_EVENTS ADD" + NL + "(" + NL + "  PRIMARY KEY ( ID )" + NL + "  USING INDEX TABLESPACE MONIDXTS" + NL + ");" + NL + NL + "CREATE UNIQUE INDEX ";
  protected final String TEXT_10 = ".MON_INC_QBP ON";
  protected final String TEXT_11 = NL;
  protected final String TEXT_12 = ".INCOMING_EVENTS (OBSERVED, VERSION, QUEUE_ID, ID) " + NL + "TABLESPACE MONIDXTS;" + NL + NL + "CREATE SEQUENCE ";
  protected final String TEXT_13 = ".INCOMING_EVENTS_SEQ INCREMENT BY 1 START WITH 1 NOCYCLE ORDER;" + NL + "  ";
  protected final String TEXT_14 = NL;
  public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010.";

  @Override
  public String generate()
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The cast assumes the parameter is a String; if the lookup yields null, StringBuffer.append
    // writes the literal text "null" in front of every object name.
    final String schemaName = (String) templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    final String modelID = (String) templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);

    // Appends must alternate exactly as the pieces were split. With schema "MON", the first two
    // appends give "... CREATE TABLE MON" and then ".PROCESSED_EVENTS  (", which produces
    // MON.PROCESSED_EVENTS.
    stringBuffer.append(TEXT_1);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_2);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_3);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_4);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_5);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_6);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_7);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_8);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_9);
    stringBuffer.append( schemaName );
    // TEXT_10, TEXT_11 and TEXT_12 together give, for schema "MON", "CREATE UNIQUE INDEX
    // MON.MON_INC_QBP ON", then a line break, then "MON.INCOMING_EVENTS (OBSERVED, VERSION,
    // QUEUE_ID, ID)", so both the index and its table carry the schema.
    stringBuffer.append(TEXT_10);
    stringBuffer.append(TEXT_11);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_12);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_13);
    // Ends the script with one more line break after the last sequence statement.
    stringBuffer.append(TEXT_14);
    return stringBuffer.toString();
  }
}

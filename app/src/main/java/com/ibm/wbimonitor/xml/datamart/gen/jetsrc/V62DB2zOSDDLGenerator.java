/*
 * Builds, as one string, a DB2 for z/OS DDL script that creates tablespaces, LOB tablespaces,
 * three tables, their unique indexes, and the auxiliary tables and indexes for their BLOB columns.
 * The static factory places the requested line separator in a static field just long enough for a
 * new instance's field initializers to copy it into NL, and every TEXT_ fragment is then built
 * from NL. generate() reads the schema and database names from the inherited template parameters
 * and interleaves them between the fixed fragments in a strict order. Tokens between @ signs, such
 * as @STOGRP@, are written literally and are not substituted here.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class V62DB2zOSDDLGenerator extends TemplateBase {
  /**
   * Read only while an instance's field initializers run. create sets it before construction and
   * clears it afterwards, so a null value here means the platform line.separator is used.
   */
  protected static String nl;
  /**
   * Must stay declared above every TEXT_ field: instance initializers run in textual order and
   * each fragment concatenates NL when the object is built, so later changes to nl never alter an
   * existing instance.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;

  /**
   * Opens the script. The trailing "-- for " is completed by the schema name that generate appends
   * next, giving for example "-- for MON.PROCESSED EVENTS table:".
   */
  protected final String TEXT_1 = NL + "-------------------------------------------" + NL
      + "-- Create tablespaces for v6.2 and later --" + NL
      + "-------------------------------------------" + NL + "-- for ";

  protected final String TEXT_2 = ".PROCESSED EVENTS table:" + NL
      + "CREATE TABLESPACE @MODTS2@ IN ";

  /**
   * Holds the shared tablespace options and also begins the next comment line, so each tablespace
   * block stops exactly where the following block's schema name is appended.
   */
  protected final String TEXT_3 = " " + NL + "   USING STOGROUP @STOGRP@ " + NL
      + "   BUFFERPOOL BP32K " + NL + "   SEGSIZE 32" + NL + "   DEFINE NO" + NL
      + "   LOCKSIZE ROW" + NL + "   LOCKMAX 0" + NL + "   CCSID UNICODE@" + NL + "-- for ";

  protected final String TEXT_4 = ".EVENT_SEQUENCE_INDICES table:" + NL
      + "CREATE TABLESPACE @MODTS3@ IN ";

  protected final String TEXT_5 = " " + NL + "   USING STOGROUP @STOGRP@ " + NL
      + "   BUFFERPOOL BP32K " + NL + "   SEGSIZE 32" + NL + "   DEFINE NO" + NL
      + "   LOCKSIZE ROW" + NL + "   LOCKMAX 0" + NL + "   CCSID UNICODE@" + NL + "-- for ";

  protected final String TEXT_6 = ".INCOMING_EVENTS table:" + NL
      + "CREATE TABLESPACE @MODTS4@ IN ";

  protected final String TEXT_7 = " " + NL + "   USING STOGROUP @STOGRP@ " + NL
      + "   BUFFERPOOL BP32K " + NL + "   SEGSIZE 32" + NL + "   DEFINE NO" + NL
      + "   LOCKSIZE ROW" + NL + "   LOCKMAX 0" + NL + "   CCSID UNICODE@" + NL
      + "-- for LOB column EVENT in PROCESSED EVENTS table:" + NL
      + "CREATE LOB TABLESPACE @LOBTS2@ IN ";

  /**
   * TEXT_7 to TEXT_9 each end with "IN ", so generate appends databaseName before each of TEXT_8,
   * TEXT_9 and TEXT_10. The comment lines for the three LOB tablespaces carry no schema name.
   */
  protected final String TEXT_8 = " " + NL + "   BUFFERPOOL BP32K" + NL
      + "   LOCKSIZE LOB" + NL + "   USING STOGROUP @STOGRP@@" + NL
      + "-- for LOB column FAULT_EXCEPTION in PROCESSED EVENTS table:" + NL
      + "CREATE LOB TABLESPACE @LOBTS3@ IN ";

  protected final String TEXT_9 = " " + NL + "   BUFFERPOOL BP32K" + NL
      + "   LOCKSIZE LOB" + NL + "   USING STOGROUP @STOGRP@@" + NL
      + "-- for LOB column PAYLOAD_BLOB in INCOMING_EVENTS table:" + NL
      + "CREATE LOB TABLESPACE @LOBTS4@ IN ";

  /**
   * Closes the last LOB tablespace and switches to table creation. It ends with "CREATE TABLE ",
   * so the schema name appended next qualifies PROCESSED_EVENTS.
   */
  protected final String TEXT_10 = " " + NL + "   BUFFERPOOL BP32K" + NL
      + "   LOCKSIZE LOB" + NL + "   USING STOGROUP @STOGRP@@" + NL + "  " + NL
      + "--------------------------------------" + NL + "-- Create tables for v6.2 and later --"
      + NL + "--------------------------------------" + NL + "   " + NL + "CREATE TABLE ";

  /**
   * The column list ends with ") IN ", and after databaseName TEXT_12 adds ".@MODTS2@", so with
   * database MONDB the table is placed IN MONDB.@MODTS2@ before the closing @.
   */
  protected final String TEXT_11 = ".PROCESSED_EVENTS  " + NL + "(" + NL
      + "  VERSIONID DECIMAL(19)\tNOT NULL , " + NL + "  GIID VARCHAR(128) NOT NULL , " + NL
      + "  HIID VARCHAR(512) , " + NL + "  ASS_INDEX DECIMAL(19) , " + NL
      + "  EVENT_INDEX VARCHAR(512) , " + NL + "  EVENT BLOB(1048576000) , " + NL
      + "  CONSUMPTION_BATCH_ID DECIMAL(19) , " + NL + "  IS_CONSUMPTION_VALID SMALLINT , " + NL
      + "  PROCESSING_SERVER_ID VARCHAR(128) , " + NL + "  PROCESSING_THREAD_ID VARCHAR(128) , "
      + NL + "  PROCESSING_SUCCESSFUL SMALLINT , " + NL + "  PROCESSING_TIME TIMESTAMP , " + NL
      + "  PROCESSING_RUN_MODE VARCHAR(512) , " + NL + "  FAULT_MESSAGE VARCHAR(512) , " + NL
      + "  FAULT_EXCEPTION BLOB(1048576000) , " + NL + "  PROCESSING_BATCH_ID DECIMAL(19) , " + NL
      + "  IS_PROCESSING_VALID SMALLINT , " + NL + "  EXPIRY_TIME DECIMAL(19) , " + NL
      + "  TERMINATED SMALLINT, " + NL + "  PRIMARY KEY (VERSIONID, GIID)" + NL + ") IN ";

  protected final String TEXT_12 = ".@MODTS2@@  " + NL + NL + "CREATE TABLE ";

  protected final String TEXT_13 = NL;

  protected final String TEXT_14 = ".EVENT_SEQUENCE_INDICES  " + NL + "(" + NL
      + "  VERSIONID DECIMAL(19) NOT NULL , " + NL + "  HIID VARCHAR(512) NOT NULL, " + NL
      + "  EVENT_INDEX VARCHAR(512) , " + NL + "  LAST_UPDATED DECIMAL(19)," + NL
      + "  PRIMARY KEY (VERSIONID, HIID)" + NL + ") IN ";

  protected final String TEXT_15 = ".@MODTS3@@  " + NL + NL + "CREATE TABLE ";

  protected final String TEXT_16 = NL;

  protected final String TEXT_17 = ".INCOMING_EVENTS" + NL + "(" + NL
      + "  ID DECIMAL(19) NOT NULL GENERATED ALWAYS AS IDENTITY ," + NL
      + "  VERSION DECIMAL(19) NOT NULL ," + NL + "  QUEUE_ID VARCHAR(128) NOT NULL ," + NL
      + "  OBSERVED SMALLINT NOT NULL ," + NL + "  PAYLOAD_VARCHAR VARCHAR(30000) FOR BIT DATA ,"
      + NL + "  PAYLOAD_BLOB BLOB(1048576000) ," + NL + "  XCT_ID VARCHAR(256)," + NL
      + "  PRIMARY KEY (ID)" + NL + ") IN ";

  protected final String TEXT_18 = ".@MODTS4@@  " + NL + NL + NL + "CREATE UNIQUE INDEX ";

  /**
   * A line break plus indentation, so the schema-qualified index name that follows starts on its
   * own indented line under CREATE UNIQUE INDEX.
   */
  protected final String TEXT_19 = NL + "  ";

  protected final String TEXT_20 = ".PROCESSED_EVENTS_P " + NL + "  ON ";

  protected final String TEXT_21 = ".PROCESSED_EVENTS " + NL + "  (VERSIONID, GIID) " + NL
      + "  USING STOGROUP @STOGRP@@" + NL + NL + "CREATE UNIQUE INDEX ";

  protected final String TEXT_22 = NL + "  ";

  protected final String TEXT_23 = ".EVENT_SEQUENCE_INDICES_P " + NL + "  ON ";

  protected final String TEXT_24 = ".EVENT_SEQUENCE_INDICES " + NL + "  (VERSIONID, HIID) " + NL
      + "  USING STOGROUP @STOGRP@@" + NL + NL + "CREATE UNIQUE INDEX ";

  protected final String TEXT_25 = NL + "  ";

  protected final String TEXT_26 = ".INCOMING_EVENTS_P " + NL + "  ON ";

  protected final String TEXT_27 = ".INCOMING_EVENTS " + NL + "  (ID) USING STOGROUP @STOGRP@@"
      + NL + NL + "CREATE UNIQUE INDEX ";

  protected final String TEXT_28 = NL + "  ";

  protected final String TEXT_29 = ".MON_INC_QBP " + NL + "  ON ";

  /**
   * Indexes INCOMING_EVENTS on OBSERVED, VERSION, QUEUE_ID and ID, then starts the first CREATE
   * AUX TABLE statement.
   */
  protected final String TEXT_30 = ".INCOMING_EVENTS " + NL + " (OBSERVED, VERSION, QUEUE_ID, ID)"
      + NL + "  USING STOGROUP @STOGRP@@" + NL + NL + "-- auxiliary table for LOB column EVENT" + NL
      + "CREATE AUX TABLE ";

  protected final String TEXT_31 = NL + "   ";

  protected final String TEXT_32 = ".ATLOB92" + NL + "   IN ";

  protected final String TEXT_33 = ".@LOBTS2@" + NL + "   STORES ";

  protected final String TEXT_34 = ".PROCESSED_EVENTS " + NL + "   COLUMN EVENT@" + NL
      + "-- auxiliary index for LOB column EVENT" + NL + "CREATE UNIQUE INDEX ";

  protected final String TEXT_35 = ".ATLOB92I" + NL + "  ON ";

  protected final String TEXT_36 = ".ATLOB92 " + NL + "  USING STOGROUP @STOGRP@@" + NL + NL
      + "-- auxiliary table for LOB column FAULT_EXCEPTION" + NL + "CREATE AUX TABLE ";

  protected final String TEXT_37 = NL + "   ";

  protected final String TEXT_38 = ".ATLOB93" + NL + "   IN ";

  protected final String TEXT_39 = ".@LOBTS3@" + NL + "   STORES ";

  protected final String TEXT_40 = ".PROCESSED_EVENTS " + NL + "   COLUMN FAULT_EXCEPTION@" + NL
      + "-- auxiliary index for LOB column FAULT_EXCEPTION" + NL + "CREATE UNIQUE INDEX ";

  protected final String TEXT_41 = NL + "  ";

  protected final String TEXT_42 = ".ATLOB93I" + NL + "  ON ";

  protected final String TEXT_43 = ".ATLOB93 " + NL + "  USING STOGROUP @STOGRP@@" + NL + NL
      + "-- auxiliary table for LOB column PAYLOAD_BLOB" + NL + "CREATE AUX TABLE ";

  /**
   * Unlike the two earlier auxiliary tables, no line-break fragment precedes this one, so
   * schema.ATLOB94 follows "CREATE AUX TABLE " on the same line.
   */
  protected final String TEXT_44 = ".ATLOB94" + NL + "   IN ";

  protected final String TEXT_45 = ".@LOBTS4@" + NL + "   STORES ";

  protected final String TEXT_46 = ".INCOMING_EVENTS " + NL + "   COLUMN PAYLOAD_BLOB@" + NL
      + "-- auxiliary index for LOB column PAYLOAD_BLOB" + NL + "CREATE UNIQUE INDEX ";

  protected final String TEXT_47 = ".ATLOB94I" + NL + "  ON ";

  protected final String TEXT_48 = ".ATLOB94 " + NL + "  USING STOGROUP @STOGRP@@" + NL;

  /**
   * A final line break appended after the last auxiliary index.
   */
  protected final String TEXT_49 = NL;

  /**
   * Create an instance of the generator.
   */
  public static synchronized V62DB2zOSDDLGenerator create(String lineSeparator) {
    // The constructor runs between these two assignments, so its NL initializer sees the caller's
    // separator. Passing null also falls back to line.separator.
    nl = lineSeparator;
    V62DB2zOSDDLGenerator result = new V62DB2zOSDDLGenerator();
    // Reset so that instances built later through the constructor use the system separator. The
    // method is synchronized so concurrent create calls cannot overwrite nl between assignment and
    // construction.
    nl = null;
    return result;
  }

  public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";

  @Override
  public String generate() {
    // Each fragment ends mid-statement where a name is expected, so the script is only well formed
    // when the appends below run in exactly this sequence.
    StringBuffer stringBuffer = new StringBuffer();

    // Both names are cast to String from the inherited parameter map. StringBuffer appends a null
    // name as the text "null".
    String schemaName = (String) this.templateParameters
        .get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    String databaseName = (String) this.templateParameters
        .get(BaseDMGenerator.DATABASENAMEPARAMETER);

    stringBuffer.append(TEXT_1);

    // Table space name for Processed Events table.
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_3);

    // Table space name for Event Sequence Indices table.
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_5);

    // Table space name for Incoming Events table.
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_6);
    // databaseName is appended four times here: once for the INCOMING_EVENTS tablespace and once
    // for each of the three LOB tablespaces begun by TEXT_7 to TEXT_9.
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_10);

    // Tables Declaration.
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(databaseName);
    // Example: schema MON and database MONDB yield "CREATE TABLE MON.PROCESSED_EVENTS ( ... ) IN
    // MONDB.@MODTS2@@" followed by a blank line, and TEXT_13 adds one more line break.
    stringBuffer.append(TEXT_12);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(TEXT_19);

    // Index for Processed Events Table.
    stringBuffer.append(schemaName);
    // Both the index name and its base table are qualified with schemaName, never databaseName.
    stringBuffer.append(TEXT_20);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_21);

    // Index for Event Sequence Indices Table.
    stringBuffer.append(TEXT_22);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_24);

    // Index for Incoming Events Table.
    stringBuffer.append(TEXT_25);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_30);
    // From here on, each auxiliary table is named schema.ATLOBnn, placed in databaseName.@LOBTSn@,
    // stores one BLOB column of a schema-qualified table, and is followed by its unique index
    // schema.ATLOBnnI.
    stringBuffer.append(TEXT_31);

    // LOB tables for DB2
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_43);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_44);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_45);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_47);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_48);
    // Ends the script with another line break after TEXT_48, which already ends with one.
    stringBuffer.append(TEXT_49);
    return stringBuffer.toString();
  }
}

/*
 * Builds a DB2 for z/OS script that creates two tablespaces, the schema-qualified CONSUMED_EVENT_T
 * table with its primary-key index, an auxiliary table and index for its EVENT LOB column, and two
 * further indexes. Only the schema and database names are substituted. Storage-group and
 * tablespace tokens such as @STOGRP@ and @MODTS1@ are written literally, and the script header
 * tells the user to replace them before running. As in the sibling generators, create passes a
 * line separator through the static nl into the NL field, and generate joins the fixed text blocks
 * with the parameters in a fixed order.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class BaseDB2zOSDDLGenerator extends TemplateBase
{

  /**
   * Create an instance of the generator 
   */
  public BaseDB2zOSDDLGenerator()
  {
  }
  
  /**
   * Creates an instance that uses the given line separator
   */  
  public static synchronized BaseDB2zOSDDLGenerator create(String lineSeparator)
  {
    // The separator stays in the static only while the constructor runs the field initializers,
    // then it is cleared; the method is synchronized because every create call writes this same
    // field.
    nl = lineSeparator;
    BaseDB2zOSDDLGenerator result = new BaseDB2zOSDDLGenerator();
    nl = null;
    return result;
  }

  /**
   * Declared ahead of the TEXT blocks because initializers run top to bottom and each block embeds
   * NL.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")):nl;
  protected final String TEXT_1 = 
    "--" + NL + "-- Monitor Context Tables for DB2 for zOS" + NL + "--" + NL + "-- IMPORTANT!  The following variables need to be changed for " + NL + "--             customization before running this script: " + NL + "-- @DB_NAME@  = database name, eg MONITOR" + NL + "-- @STOGRP@  = DB2 Storage group name (default is SYSDEFLT)" + NL + "-- @IETSLOB@  = tablespace for holding LOB column EVENT for" + NL + "--                   model/version incoming events tables" + NL + "--                   there must be one unique tablespace for" + NL + "--                   each model/version (e.g.  IETSLOB1 for v1," + NL + "--                   IETSLOB2 for v2, etc)" + NL + "-- @MODTS1@  = tablespace for holding table CONSUMED_EVENT_T, " + NL + "--                   eg WBMON901" + NL + "-- @MODTS2@  = tablespace for holding table PROCESSED_EVENTS, " + NL + "--                   eg WBMON902" + NL + "-- @MODTS3@  = tablespace for holding table EVENT_SEQUENCE_INDICES," + NL + "--                   eg WBMON903" + NL + "-- @MODTS4@  = tablespace for holding table INCOMING_EVENTS, " + NL + "--                   eg WBMON904" + NL + "-- @MODTS5@  = tablespace for holding table MODERATOR_CONTROLLER, " + NL + "--                   eg WBMON905" + NL + "-- @MODTS6@  = tablespace for holding table MODERATOR_AGENT, " + NL + "--                   eg WBMON906" + NL + "-- @MODTS7@  = tablespace for holding table MODERATOR_AUDIT, " + NL + "--                   eg WBMON907" + NL + "-- @LOBTS1@  = tablespace for holding LOB column EVENT in " + NL + "--                   table CONSUMED_EVENT_T, eg MLOBTS1" + NL + "-- @LOBTS2@  = tablespace for holding LOB column EVENT in " + NL + "--                   table PROCESSED_EVENTS, eg MLOBTS2" + NL + "-- @LOBTS3@  = tablespace for holding LOB column FAULT_EXCEPTION in " + NL + "--                   table PROCESSED_EVENTS, eg MLOBTS3" + NL + "-- @LOBTS4@  = tablespace for holding LOB column PAYLOAD_BLOB in " + NL + "--                   table INCOMING_EVENTS, eg MLOBTS4" + NL + "--" + NL + "--    For a database install with enhanced security:" + NL + "--    Scroll to the bottom of the file and un-comment the series of " + NL + "--    GRANT statements by replacing the string \"--GRANT STMT--\" " + NL + "--    with \"\"" + NL + "-- " + NL + "-- Process this script in the db2 command line processor. " + NL + "--" + NL + "-- Example:" + NL + "-- db2 -td@ -vf CreateSchema_ModelID.ddl" + NL + "--" + NL + "--" + NL + NL + "-----------------------------" + NL + "-- Create tablespaces      --" + NL + "-----------------------------" + NL + "-- for ";
  protected final String TEXT_2 = 
    ".CONSUMED_EVENT_T table" + NL + "CREATE TABLESPACE @MODTS1@ IN ";
  protected final String TEXT_3 = 
    " " + NL + "   USING STOGROUP @STOGRP@ " + NL + "   BUFFERPOOL BP32K " + NL + "   SEGSIZE 32" + NL + "   DEFINE NO" + NL + "   LOCKSIZE ROW" + NL + "   LOCKMAX 0" + NL + "   CCSID UNICODE@" + NL + "-- for ";
  protected final String TEXT_4 = 
    ".CONSUMED_EVENT_T, LOB column EVENT  " + NL + "CREATE LOB TABLESPACE @LOBTS1@ IN ";
  protected final String TEXT_5 = 
    " " + NL + "   BUFFERPOOL BP32K" + NL + "   LOCKSIZE LOB" + NL + "   USING STOGROUP @STOGRP@@" + NL + NL + "-------------------" + NL + "-- Create tables --" + NL + "-------------------" + NL + NL + "CREATE TABLE ";
  protected final String TEXT_6 = 
    ".CONSUMED_EVENT_T (" + NL + "  VERSIONID DECIMAL(19) NOT NULL , " + NL + "  GIID VARCHAR(128) NOT NULL , " + NL + "  ROOT_IID VARCHAR(512) , " + NL + "  ASSGN_SEQ_NUM DECIMAL(19) , " + NL + "  EVENT_SEQ_NUM VARCHAR(512) ," + NL + "  EVENT BLOB(1000M) ," + NL + "  BATCH_ID DECIMAL(19) , " + NL + "  IS_VALID SMALLINT ," + NL + "  EVENT_STRING VARCHAR(30000) FOR BIT DATA," + NL + "  PRIMARY KEY (VERSIONID, GIID)" + NL + ") IN ";
  /**
   * The table is placed in databaseName.@MODTS1@, which names the tablespace created above, so the
   * same database name and token must appear in both places.
   */
  protected final String TEXT_7 = 
    ".@MODTS1@@  " + NL + NL + NL + "CREATE UNIQUE INDEX ";
  protected final String TEXT_8 = 
    ".CONSUMED_EVENT_P " + NL + "  ON";
  protected final String TEXT_9 = 
    NL + "  ";
  /**
   * The unique index covers the same columns as the table's primary key, VERSIONID and GIID.
   */
  protected final String TEXT_10 = 
    ".CONSUMED_EVENT_T (VERSIONID, GIID) " + NL + "  USING STOGROUP @STOGRP@@" + NL + NL + "-- auxiliary table for LOB column CONSUMED_EVENT_T.EVENT" + NL + "CREATE AUX TABLE ";
  /**
   * The auxiliary table is stored in the LOB tablespace and holds the EVENT column; the auxiliary
   * table and its unique index have the fixed names ATLOB91 and ATLOB91I under the schema.
   */
  protected final String TEXT_11 = 
    ".ATLOB91" + NL + "   IN ";
  protected final String TEXT_12 = 
    ".@LOBTS1@" + NL + "   STORES ";
  protected final String TEXT_13 = 
    ".CONSUMED_EVENT_T COLUMN EVENT@" + NL + "-- auxiliary index for LOB column EVENT" + NL + "CREATE UNIQUE INDEX ";
  protected final String TEXT_14 = 
    ".ATLOB91I" + NL + "  ON ";
  protected final String TEXT_15 = 
    ".ATLOB91 USING STOGROUP @STOGRP@@" + NL + NL + "------------------" + NL + "-- Indexes --" + NL + "------------------" + NL + "CREATE INDEX ";
  protected final String TEXT_16 = 
    ".MON_EVT_GIID " + NL + "  ON ";
  protected final String TEXT_17 = 
    ".CONSUMED_EVENT_T (GIID ASC)" + NL + "  PCTFREE 10 USING STOGROUP @STOGRP@@" + NL + NL + "CREATE INDEX ";
  protected final String TEXT_18 = 
    ".MON_EVT_CMP " + NL + "  ON ";
  protected final String TEXT_19 = 
    ".CONSUMED_EVENT_T " + NL + " (BATCH_ID, VERSIONID ASC)" + NL + "  PCTFREE 10 USING STOGROUP @STOGRP@@";
  protected final String TEXT_20 = NL;

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";
  protected static String nl;
  
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
      // The values are cast straight to String, so an entry of another type throws
      // ClassCastException and a missing one is appended as the text null.
      String schemaName = (String) this.templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
      String databaseName = (String) this.templateParameters.get(BaseDMGenerator.DATABASENAMEPARAMETER);
      String modelId  = (String) this.templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
    // The schema name qualifies every table and index name, and the database name appears only in
    // the tablespace, table-placement and auxiliary-table clauses; with schema MON and database
    // MONITOR, the table is created as MON.CONSUMED_EVENT_T in MONITOR.@MODTS1@.
    stringBuffer.append(TEXT_1);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(schemaName);
    // TEXT_8 ends with ON and TEXT_9 adds a line break and an indent, so the schema name starts
    // the next line of the index clause.
    stringBuffer.append(TEXT_8);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(databaseName);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_19);
    // The closing NL block ends the script with a line break after the last statement's
    // terminator.
    stringBuffer.append(TEXT_20);
    return stringBuffer.toString();
  }

}

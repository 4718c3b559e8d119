/*
 * Builds a SQL DDL script for the moderator controller, agent and audit tables by joining fixed
 * text fragments with a schema name and a database name. A caller gets an instance from create,
 * which fixes the line separator inside every fragment, and then calls generate, which reads both
 * names from the inherited templateParameters and appends names and fragments in one fixed order.
 * The script creates three tablespaces first, then each table followed by its indexes, and ends
 * with a sequence, so each object exists before a later statement refers to it. Statements end
 * with '@', and tokens such as @MODTS5@ and @STOGRP@ are written out literally.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class V75DB2zOSDDLGenerator extends TemplateBase
{

  /**
   * Non-null only inside create, so an instance built with plain new falls back to the system line
   * separator.
   */
  protected static String nl;

  // The line separator is only held in the static field while the instance initializes NL.
  public static synchronized V75DB2zOSDDLGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    V75DB2zOSDDLGenerator result = new V75DB2zOSDDLGenerator();
    nl = null;
    return result;
  }

  /**
   * Declared before every TEXT_ field because instance initializers run in declaration order and
   * each fragment concatenates NL when the instance is built; create("\n") gives Unix line breaks
   * on any platform.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

  /**
   * Each fragment stops where a name goes: "-- for " plus schema MON plus TEXT_2 gives the line
   * "-- for MON.MODERATOR_CONTROLLER table:".
   */
  protected final String TEXT_1 = NL + "--------------------------------------------" + NL + "-- Create tablespaces for v7.5 and later  --" + NL + "--------------------------------------------" + NL + "-- for ";

  protected final String TEXT_2 = ".MODERATOR_CONTROLLER table:" + NL + "CREATE TABLESPACE @MODTS5@ IN ";

  protected final String TEXT_3 = " " + NL + "   USING STOGROUP @STOGRP@ " + NL + "   BUFFERPOOL BP32K " + NL + "   SEGSIZE 32" + NL + "   DEFINE NO" + NL + "   LOCKSIZE ROW" + NL + "   LOCKMAX 0" + NL + "   CCSID UNICODE@" + NL + "-- for ";

  protected final String TEXT_4 = ".MODERATOR_AGENT table:" + NL + "CREATE TABLESPACE @MODTS6@ IN ";

  protected final String TEXT_5 = " " + NL + "   USING STOGROUP @STOGRP@ " + NL + "   BUFFERPOOL BP32K " + NL + "   SEGSIZE 32" + NL + "   DEFINE NO" + NL + "   LOCKSIZE ROW" + NL + "   LOCKMAX 0" + NL + "   CCSID UNICODE@" + NL + "-- for ";

  protected final String TEXT_6 = ".MODERATOR_AUDIT table:" + NL + "CREATE TABLESPACE @MODTS7@ IN ";

  protected final String TEXT_7 = " " + NL + "   USING STOGROUP @STOGRP@ " + NL + "   BUFFERPOOL BP32K " + NL + "   SEGSIZE 32" + NL + "   DEFINE NO" + NL + "   LOCKSIZE ROW" + NL + "   LOCKMAX 0" + NL + "   CCSID UNICODE@     " + NL + "   " + NL + "-----------------------------" + NL + "-- Create tables for v7.5  --" + NL + "-----------------------------" + NL + NL + "CREATE TABLE ";

  /**
   * Puts the qualified table name on its own line: "CREATE TABLE " then "MON.MODERATOR_CONTROLLER
   * (". The other single-NL fragments do the same before index and table names.
   */
  protected final String TEXT_8 = NL;

  protected final String TEXT_9 = ".MODERATOR_CONTROLLER  (" + NL + "  MM_VERSION DECIMAL(19) NOT NULL, " + NL + "  UNIQUE_ID DECIMAL(19) NOT NULL, " + NL + "  EXPIRY TIMESTAMP NOT NULL, " + NL + "  WAS_TARGET VARCHAR(1024) NOT NULL, " + NL + "  STATE VARCHAR(1024) NOT NULL," + NL + "  PRIMARY KEY (MM_VERSION)" + NL + ") IN ";

  /**
   * With database MONDB the table lands "IN MONDB.@MODTS5@", and the extra '@' ends the CREATE
   * TABLE statement.
   */
  protected final String TEXT_10 = ".@MODTS5@@  " + NL + NL + "CREATE UNIQUE INDEX";

  protected final String TEXT_11 = NL;

  protected final String TEXT_12 = ".MODERATOR_CTRL_PK ON ";

  protected final String TEXT_13 = NL;

  protected final String TEXT_14 = ".MODERATOR_CONTROLLER" + NL + "(MM_VERSION) " + NL + "USING STOGROUP @STOGRP@@" + NL + NL + "CREATE UNIQUE INDEX";

  protected final String TEXT_15 = NL;

  protected final String TEXT_16 = ".MODERATOR_CTRL_UK ON ";

  protected final String TEXT_17 = NL;

  protected final String TEXT_18 = ".MODERATOR_CONTROLLER" + NL + "(UNIQUE_ID) " + NL + "USING STOGROUP @STOGRP@@" + NL + NL + "CREATE TABLE ";

  protected final String TEXT_19 = NL;

  protected final String TEXT_20 = ".MODERATOR_AGENT" + NL + "(" + NL + "  MM_VERSION DECIMAL(19) NOT NULL, " + NL + "  UNIQUE_ID DECIMAL(19) NOT NULL, " + NL + "  EXPIRY TIMESTAMP NOT NULL, " + NL + "  WAS_TARGET VARCHAR(1024) NOT NULL, " + NL + "  WEIGHT SMALLINT NOT NULL," + NL + "  REQUEST VARCHAR(1024) NOT NULL," + NL + "  REQUEST_SEQ DECIMAL(19) NOT NULL, " + NL + "  RANGE_FIRST DECIMAL(19), " + NL + "  RANGE_LAST DECIMAL(19), " + NL + "  ACK_SEQ DECIMAL(19) NOT NULL, " + NL + "  PRIMARY KEY (MM_VERSION, UNIQUE_ID)" + NL + ") IN ";

  protected final String TEXT_21 = ".@MODTS6@@  " + NL + NL + "CREATE UNIQUE INDEX";

  protected final String TEXT_22 = NL;

  protected final String TEXT_23 = ".MODERATOR_AGT_PK ON ";

  protected final String TEXT_24 = NL;

  protected final String TEXT_25 = ".MODERATOR_AGENT" + NL + "(MM_VERSION, UNIQUE_ID) " + NL + "USING STOGROUP @STOGRP@@" + NL + NL + "CREATE INDEX ";

  protected final String TEXT_26 = NL;

  protected final String TEXT_27 = ".MODERATOR_AGENT_IDX on ";

  protected final String TEXT_28 = NL;

  protected final String TEXT_29 = ".MODERATOR_AGENT " + NL + "(MM_VERSION, EXPIRY, REQUEST) " + NL + "USING STOGROUP @STOGRP@@" + NL + NL + "CREATE TABLE ";

  protected final String TEXT_30 = NL;

  /**
   * ID is GENERATED ALWAYS AS IDENTITY, so the database assigns it on insert; it is the only
   * primary key column.
   */
  protected final String TEXT_31 = ".MODERATOR_AUDIT" + NL + "(" + NL + "  ID DECIMAL(19) NOT NULL GENERATED " + NL + "     ALWAYS AS IDENTITY," + NL + "  MM_VERSION DECIMAL(19) NOT NULL," + NL + "  ENTRY_TIME TIMESTAMP NOT NULL," + NL + "  WAS_TARGET VARCHAR(512) NOT NULL," + NL + "  MESSAGE VARCHAR(4000)           ," + NL + "  PRIMARY KEY (ID)" + NL + ") IN ";

  protected final String TEXT_32 = ".@MODTS7@@  " + NL + NL + "CREATE UNIQUE INDEX ";

  protected final String TEXT_33 = NL + " ";

  protected final String TEXT_34 = ".MOD_AUDIT_PK ON ";

  protected final String TEXT_35 = NL + " ";

  protected final String TEXT_36 = ".MODERATOR_AUDIT " + NL + " (ID) " + NL + " USING STOGROUP @STOGRP@@" + NL + NL + "CREATE SEQUENCE ";

  /**
   * The sequence starts at 1, steps by 1, has no maximum and does not wrap.
   */
  protected final String TEXT_37 = ".MODERATOR_SEQ" + NL + "     START WITH 1" + NL + "     INCREMENT BY 1" + NL + "     NO MAXVALUE" + NL + "     NO CYCLE" + NL + "     CACHE 24@" + NL + NL + "    ";

  protected final String TEXT_38 = NL;

  public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

  @Override
  public String generate()
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // A null value here is appended by StringBuffer as the literal text "null".
    String moduleName = (String) templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    // Used only after IN, in CREATE TABLESPACE and in the table placement clauses; every other
    // object is qualified by moduleName.
    String tablespaceName = (String) templateParameters.get(BaseDMGenerator.DATABASENAMEPARAMETER);
    // Each fragment assumes which name follows it, so reordering these appends would attach a name
    // to the wrong object.
    stringBuffer.append(TEXT_1);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(tablespaceName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(tablespaceName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(tablespaceName);
    stringBuffer.append(TEXT_7);
    // TEXT_8 through TEXT_19 emit the controller table and its unique indexes on MM_VERSION and on
    // UNIQUE_ID.
    stringBuffer.append(TEXT_8);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(tablespaceName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_18);
    // The agent table gets a primary key on (MM_VERSION, UNIQUE_ID) and a second index on
    // (MM_VERSION, EXPIRY, REQUEST).
    stringBuffer.append(TEXT_19);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(tablespaceName);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_31);
    stringBuffer.append(tablespaceName);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(TEXT_38);
    // A fresh buffer per call means repeated calls return the same text for the same parameters.
    return stringBuffer.toString();
  }
}

/*
 * Builds a DB2 DDL script for three tables, MODERATOR_CONTROLLER, MODERATOR_AGENT and
 * MODERATOR_AUDIT. It then enables value compression on each table and creates one unique index,
 * two ordinary indexes and a MODERATOR_SEQ sequence, all qualified by a schema name. Statements
 * end with '@' instead of ';', so whatever runs the script must treat '@' as the terminator.
 * generate() splices the schema name from templateParameters between the fixed TEXT_ pieces, whose
 * line separator is fixed per instance by create() or by the system default.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class V75DB2DDLGenerator extends TemplateBase
{
  protected static String nl;

  /**
   * Creates a generator that uses the given line separator.
   */
  public static synchronized V75DB2DDLGenerator create(String lineSeparator)
  {
    // nl is set only for the duration of the constructor call and then reset to null, all under
    // the class lock, so no other instance sees this separator.
    nl = lineSeparator;
    V75DB2DDLGenerator result = new V75DB2DDLGenerator();
    nl = null;
    return result;
  }

  /**
   * Taken from nl during construction, otherwise from the line.separator property. It is declared
   * before the TEXT_ fields because their initializers concatenate it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "---------------------------------------" + NL + "-- Create tables for v7.5 and later  --" + NL + "---------------------------------------" + NL + NL + "CREATE TABLE ";
  /**
   * The tables go into tablespace DSTS32K. MODERATOR_CONTROLLER is keyed by MM_VERSION alone,
   * while MODERATOR_AGENT below uses (MM_VERSION, UNIQUE_ID), which allows several agent rows per
   * version.
   */
  protected final String TEXT_2 = ".MODERATOR_CONTROLLER  (" + NL + "  MM_VERSION \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  UNIQUE_ID \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  EXPIRY\t\t\t\t\t\t\tTIMESTAMP \t\t\t\tNOT NULL, " + NL + "  WAS_TARGET \t\t\t\t\t\tVARCHAR(1024) \t\t\tNOT NULL, " + NL + "  STATE \t\t\t\t\t\t\tVARCHAR(1024) \t\t\tNOT NULL," + NL + "  PRIMARY KEY (MM_VERSION)" + NL + ") IN DSTS32K@  " + NL + NL + "CREATE TABLE ";
  protected final String TEXT_3 = ".MODERATOR_AGENT  (" + NL + "  MM_VERSION \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  UNIQUE_ID\t\t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  EXPIRY\t\t\t\t\t\t\tTIMESTAMP \t\t\t\tNOT NULL, " + NL + "  WAS_TARGET \t\t\t\t\t\tVARCHAR(1024) \t\t\tNOT NULL, " + NL + "  WEIGHT\t\t\t\t\t\t\tSMALLINT\t\t\t\tNOT NULL," + NL + "  REQUEST \t\t\t\t\t\t\tVARCHAR(1024) \t\t\tNOT NULL," + NL + "  REQUEST_SEQ \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  RANGE_FIRST \t\t\t\t\t\tBIGINT \t\t\t\t\t, " + NL + "  RANGE_LAST \t\t\t\t\t\tBIGINT \t\t\t\t\t, " + NL + "  ACK_SEQ\t \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  PRIMARY KEY (MM_VERSION, UNIQUE_ID)" + NL
    + ") IN DSTS32K@  " + NL + NL + "CREATE TABLE ";
  /**
   * ID is GENERATED ALWAYS AS IDENTITY, so inserts into MODERATOR_AUDIT cannot supply it; DB2
   * numbers the rows itself.
   */
  protected final String TEXT_4 = ".MODERATOR_AUDIT  (" + NL + "  ID\t\t\t\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL GENERATED ALWAYS AS IDENTITY," + NL + "  MM_VERSION\t\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL ," + NL + "  ENTRY_TIME\t\t\t\t\t\tTIMESTAMP\t\t\t\tNOT NULL," + NL + "  WAS_TARGET\t\t\t\t\t\tVARCHAR(512) \t\t\tNOT NULL," + NL + "  MESSAGE\t\t\t\t\t\t\tVARCHAR(4000)           ," + NL + "  PRIMARY KEY (ID)" + NL + ") IN DSTS32K@" + NL + NL + NL + "ALTER TABLE ";
  /**
   * The ALTER TABLE statements come after all three CREATE TABLE statements because each one
   * targets a table that must already exist.
   */
  protected final String TEXT_5 = ".MODERATOR_CONTROLLER ACTIVATE VALUE COMPRESSION@" + NL + "ALTER TABLE ";
  protected final String TEXT_6 = ".MODERATOR_AGENT ACTIVATE VALUE COMPRESSION@" + NL + "ALTER TABLE ";
  protected final String TEXT_7 = ".MODERATOR_AUDIT ACTIVATE VALUE COMPRESSION@" + NL + NL + "CREATE UNIQUE INDEX ";
  protected final String TEXT_8 = ".MODERATOR_CTRL_UK on ";
  protected final String TEXT_9 = NL;
  protected final String TEXT_10 = ".MODERATOR_CONTROLLER (UNIQUE_ID) " + NL + "ALLOW REVERSE SCANS@" + NL + NL + "CREATE INDEX ";
  protected final String TEXT_11 = ".MODERATOR_AGENT_IDX on ";
  protected final String TEXT_12 = NL;
  protected final String TEXT_13 = ".MODERATOR_AGENT (MM_VERSION, EXPIRY, REQUEST) " + NL + "ALLOW REVERSE SCANS@" + NL + NL + "CREATE INDEX ";
  protected final String TEXT_14 = ".MOD_AUDIT_IDX on ";
  protected final String TEXT_15 = NL;
  protected final String TEXT_16 = ".MODERATOR_AUDIT (MM_VERSION, ENTRY_TIME) " + NL + "ALLOW REVERSE SCANS@" + NL + NL + "CREATE SEQUENCE ";
  /**
   * The sequence has no upper bound and does not cycle, and 24 values are cached at a time.
   */
  protected final String TEXT_17 = ".MODERATOR_SEQ" + NL + "     START WITH 1" + NL + "     INCREMENT BY 1" + NL + "     NO MAXVALUE" + NL + "     NO CYCLE" + NL + "     CACHE 24@";
  protected final String TEXT_18 = NL;
  public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010.";

  @Override
  public String generate()
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final String schemaName = (String) templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);

    // Each schema append sits between two pieces, so the order of appends must match how the
    // pieces were split, or names attach to the wrong objects.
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
    // For schema "MON", this append through TEXT_10 gives "CREATE UNIQUE INDEX
    // MON.MODERATOR_CTRL_UK on", then a line break, then "MON.MODERATOR_CONTROLLER (UNIQUE_ID)";
    // the two other indexes follow the same pattern.
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_8);
    stringBuffer.append(TEXT_9);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_10);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_11);
    stringBuffer.append(TEXT_12);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_13);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_14);
    stringBuffer.append(TEXT_15);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_16);
    stringBuffer.append( schemaName );
    stringBuffer.append(TEXT_17);
    // Ends the script with a line break after the sequence statement.
    stringBuffer.append(TEXT_18);
    return stringBuffer.toString();
  }
}

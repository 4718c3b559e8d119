/*
 * Builds one Oracle DDL script as a string, with statements that create the MODERATOR_CONTROLLER,
 * MODERATOR_AGENT and MODERATOR_AUDIT tables, their keys and indexes, and two sequences. The
 * script text is held in fixed fragments, and generate() joins them with the schema name between
 * each pair. Callers get an instance through create(), which picks the line separator that the
 * fragments are built with while the instance is constructed.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class V75OracleDDLGenerator extends TemplateBase
{
  /**
   * Hands the requested separator to the instance being built, because field initializers cannot
   * take constructor arguments; it is only non-null inside create().
   */
  protected static String nl;
  /**
   * Sets nl, constructs, then clears nl. The NL initializer reads nl during construction, so this
   * order is required. The lock stops concurrent create() calls from overwriting each other's
   * separator before construction reads it. Clearing nl makes a later plain constructor call fall
   * back to the system separator.
   */
  public static synchronized V75OracleDDLGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    V75OracleDDLGenerator result = new V75OracleDDLGenerator();
    nl = null;
    return result;
  }

  /**
   * Must stay declared above the TEXT_ fields, because instance fields initialize in textual
   * order. Otherwise the fragments would concatenate a still-null NL as the text "null".
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Each fragment ends where a schema qualifier belongs, and the next one starts with the dot.
   * With schema "MON" the script reads "CREATE TABLE MON.MODERATOR_CONTROLLER  (".
   */
  protected final String TEXT_1 = NL + "--------------------------------------" + NL + "-- Create tables for v7.5 and later --" + NL + "--------------------------------------" + NL + "" + NL + "CREATE TABLE ";
  protected final String TEXT_2 = ".MODERATOR_CONTROLLER  (" + NL + "  MM_VERSION \t\t\t\t\t\tNUMBER(20,0) \t\t\t\t\tNOT NULL, " + NL + "  UNIQUE_ID\t\t\t\t\t\t\tNUMBER(20,0) \t\t\t\t\tNOT NULL, " + NL + "  EXPIRY\t\t\t\t\t\t\tTIMESTAMP \t\t\t\tNOT NULL, " + NL + "  WAS_TARGET \t\t\t\t\t\tVARCHAR2(1024) \t\t\tNOT NULL, " + NL + "  STATE \t\t\t\t\t\t\tVARCHAR2(1024) \t\t\tNOT NULL" + NL + ") TABLESPACE MONDSTS" + NL + "  LOGGING;" + NL + "" + NL + "ALTER TABLE ";
  /**
   * Keys are added by ALTER TABLE so that their index can be placed in the MONIDXTS tablespace,
   * apart from the MONDSTS data tablespace named in CREATE TABLE.
   */
  protected final String TEXT_3 = ".MODERATOR_CONTROLLER ADD" + NL + "(" + NL + "  PRIMARY KEY ( MM_VERSION )" + NL + "  USING INDEX TABLESPACE MONIDXTS" + NL + ");" + NL + "" + NL + "CREATE UNIQUE INDEX ";
  protected final String TEXT_4 = ".MOD_CONTROL_IDX ON ";
  protected final String TEXT_5 = ".MODERATOR_CONTROLLER " + NL + "  (UNIQUE_ID) TABLESPACE MONIDXTS;" + NL + "  " + NL + "CREATE TABLE ";
  protected final String TEXT_6 = ".MODERATOR_AGENT  (" + NL + "  MM_VERSION \t\t\t\t\t\tNUMBER(20,0) \t\t\tNOT NULL, " + NL + "  UNIQUE_ID\t\t\t\t\t\t\tNUMBER(20,0) \t\t\tNOT NULL, " + NL + "  EXPIRY\t\t\t\t\t\t\tTIMESTAMP \t\t\t\tNOT NULL, " + NL + "  WAS_TARGET \t\t\t\t\t\tVARCHAR2(1024) \t\t\tNOT NULL, " + NL + "  WEIGHT\t\t\t\t\t\t\tNUMBER(5,0)\t\t\t\tNOT NULL," + NL + "  REQUEST \t\t\t\t\t\t\tVARCHAR2(1024) \t\t\tNOT NULL," + NL + "  REQUEST_SEQ \t\t\t\t\t\tNUMBER(20,0) \t\t\tNOT NULL, " + NL + "  RANGE_FIRST \t\t\t\t\t\tNUMBER(20,0) \t\t\t\t\t, " + NL + "  RANGE_LAST \t\t\t\t\t\tNUMBER(20,0) \t\t\t\t\t, " + NL + "  ACK_SEQ\t \t\t\t\t\t\tNUMBER(20,0) \t\t\tNOT NULL" + NL + ")  TABLESPACE MONDSTS" + NL + "  LOGGING;" + NL + "" + NL + "" + NL + "CREATE INDEX ";
  protected final String TEXT_7 = ".MODERATOR_AGENT_IDX ON ";
  protected final String TEXT_8 = ".MODERATOR_AGENT " + NL + "  (MM_VERSION, EXPIRY, REQUEST) TABLESPACE MONIDXTS;" + NL + "" + NL + "ALTER TABLE ";
  protected final String TEXT_9 = ".MODERATOR_AGENT ADD" + NL + "(" + NL + "  PRIMARY KEY ( MM_VERSION, UNIQUE_ID )" + NL + "  USING INDEX TABLESPACE MONIDXTS" + NL + ");" + NL + "" + NL + "CREATE TABLE ";
  protected final String TEXT_10 = ".MODERATOR_AUDIT  (" + NL + "  ID\t\t\t\t\t\t\t\tNUMBER(20,0)\t\t\tNOT NULL," + NL + "  MM_VERSION\t\t\t\t\t\tNUMBER(20,0)\t\t\tNOT NULL ," + NL + "  ENTRY_TIME\t\t\t\t\t\tTIMESTAMP\t\t\t\tNOT NULL," + NL + "  WAS_TARGET\t\t\t\t\t\tVARCHAR2(512) \t\t\tNOT NULL," + NL + "  MESSAGE\t\t\t\t\t\t\tVARCHAR2(4000)" + NL + ")  TABLESPACE MONDSTS" + NL + "  LOGGING;" + NL + "  " + NL + "ALTER TABLE ";
  protected final String TEXT_11 = ".MODERATOR_AUDIT ADD" + NL + "(" + NL + "  PRIMARY KEY ( ID )" + NL + "  USING INDEX TABLESPACE MONIDXTS" + NL + ");" + NL + "" + NL + "CREATE SEQUENCE ";
  /**
   * Both sequences start at 1, step by 1 and never cycle. ORDER makes Oracle hand out numbers in
   * request order.
   */
  protected final String TEXT_12 = ".MODERATOR_AUDIT_SEQ INCREMENT BY 1 START WITH 1 NOCYCLE ORDER;" + NL + "" + NL + "CREATE SEQUENCE ";
  protected final String TEXT_13 = ".MODERATOR_SEQ INCREMENT BY 1 START WITH 1 NOCYCLE ORDER;";
  protected final String TEXT_14 = NL;
  public static final String COPYRIGHT = "Copyright Sample Corporation 2006, 2010.";

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    // Looked up by key and cast, so a value that is not a String fails with ClassCastException. A
    // missing value reaches StringBuffer.append as null and is written as the text "null" in every
    // qualifier.
    String schemaName = 
	    	(String) 
	    	templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);

	    String modelId = 
	    	(String)
	    	templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
    
    stringBuffer.append(TEXT_1);
    // The schema is appended twelve times in strict alternation with TEXT_1 to TEXT_13. Inserting
    // a fragment means keeping this alternation, or a qualifier will land in the wrong place.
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
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_13);
    // Ends the script with one line separator after the final sequence statement.
    stringBuffer.append(TEXT_14);
    return stringBuffer.toString();
  }
}

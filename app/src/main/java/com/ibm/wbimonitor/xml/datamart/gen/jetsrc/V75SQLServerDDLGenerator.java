/*
 * Builds one SQL Server DDL script as a string, with statements that create the
 * MODERATOR_CONTROLLER, MODERATOR_AGENT and MODERATOR_AUDIT tables and a numbering table with a
 * stored procedure that returns the next number. Fixed fragments are joined in generate() with the
 * schema name between each pair. create() sets the line separator used while the fragments are
 * built.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class V75SQLServerDDLGenerator extends TemplateBase
{
  /**
   * Set only inside create(), so the NL initializer can see the caller's separator during
   * construction.
   */
  protected static String nl;
  /**
   * Order matters: set nl, construct so NL and the fragments read it, then clear nl so plain
   * constructions fall back to the system separator.
   */
  public static synchronized V75SQLServerDDLGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    V75SQLServerDDLGenerator result = new V75SQLServerDDLGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "--------------------------------------" + NL + "-- Create tables for v7.5 and later --" + NL + "--------------------------------------" + NL + "" + NL + "CREATE TABLE ";
  /**
   * Primary keys are declared inline, and statements are split by GO batch separators. The index
   * name is not schema-qualified, because SQL Server names an index within its table, so the
   * schema goes only before the table name.
   */
  protected final String TEXT_2 = ".MODERATOR_CONTROLLER  (" + NL + "  MM_VERSION \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  UNIQUE_ID\t\t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  EXPIRY\t\t\t\t\t\t\tDATETIME \t\t\t\tNOT NULL, " + NL + "  WAS_TARGET \t\t\t\t\t\tNVARCHAR(1024) \t\t\tNOT NULL, " + NL + "  STATE \t\t\t\t\t\t\tNVARCHAR(1024) \t\t\tNOT NULL,"
          + NL + "  PRIMARY KEY (MM_VERSION)" + NL + ");" + NL + "GO" + NL + "" + NL + "CREATE UNIQUE NONCLUSTERED INDEX MOD_CONTR_IDX ON ";
  protected final String TEXT_3 = ".MODERATOR_CONTROLLER (UNIQUE_ID);" + NL + "GO" + NL + "" + NL + "CREATE TABLE ";
  protected final String TEXT_4 = ".MODERATOR_AGENT  (" + NL + "  MM_VERSION \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  UNIQUE_ID\t\t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  EXPIRY\t\t\t\t\t\t\tDATETIME \t\t\t\tNOT NULL, " + NL + "  WAS_TARGET \t\t\t\t\t\tNVARCHAR(1024) \t\t\tNOT NULL, " + NL + "  WEIGHT\t\t\t\t\t\t\tSMALLINT\t\t\t\tNOT NULL,"
          + NL + "  REQUEST \t\t\t\t\t\t\tNVARCHAR(1024) \t\t\tNOT NULL," + NL + "  REQUEST_SEQ \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  RANGE_FIRST \t\t\t\t\t\tBIGINT \t\t\t\t\t, " + NL + "  RANGE_LAST \t\t\t\t\t\tBIGINT \t\t\t\t\t, " + NL + "  ACK_SEQ\t \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  PRIMARY KEY (MM_VERSION, UNIQUE_ID)" + NL + ");" + NL + "GO" + NL + "" + NL + "CREATE TABLE ";
  /**
   * IDENTITY(1,1) makes the server number audit rows from 1 upward, so inserts must leave ID out.
   */
  protected final String TEXT_5 = ".MODERATOR_AUDIT  (" + NL + "  ID\t\t\t\t\t\t\t\tBIGINT\t\t\t\t\tIDENTITY(1,1) NOT NULL," + NL + "  MM_VERSION\t\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL ," + NL + "  ENTRY_TIME\t\t\t\t\t\tDATETIME\t\t\t\tNOT NULL," + NL + "  WAS_TARGET\t\t\t\t\t\tNVARCHAR(512) \t\t\tNOT NULL," + NL + "  MESSAGE\t\t\t\t\t\t\tNVARCHAR(4000)           ," + NL + "  PRIMARY KEY (ID)" + NL + ");" + NL + "GO" + NL + "" + NL + "" + NL + "CREATE TABLE ";
  /**
   * Numbers come from a table with an IDENTITY column instead of a sequence object. The GO before
   * CREATE PROCEDURE is needed because that statement must start its own batch.
   */
  protected final String TEXT_6 = ".MODERATOR_SEQ (" + NL + "      ID BIGINT IDENTITY(1,1) PRIMARY KEY," + NL + "      VALUE VARCHAR(1)" + NL + ");" + NL + "GO" + NL + "" + NL + "CREATE PROCEDURE ";
  /**
   * The procedure inserts a dummy row and takes the identity just produced in its own scope
   * through scope_identity(). It then deletes rows and returns that value, so the table holds rows
   * only briefly.
   */
  protected final String TEXT_7 = ".GetNextModeratorSequence" + NL + "AS" + NL + "BEGIN" + NL + "" + NL + "      DECLARE @NewModSeqValue BIGINT" + NL + "" + NL + "      SET NOCOUNT ON" + NL + "" + NL + "      INSERT INTO ";
  protected final String TEXT_8 = ".MODERATOR_SEQ (VALUE) values ('A')" + NL + "" + NL + "      SET @NewModSeqValue = scope_identity()" + NL + "" + NL + "      DELETE FROM ";
  /**
   * READPAST makes the delete skip rows locked by other sessions instead of waiting for them.
   */
  protected final String TEXT_9 = ".MODERATOR_SEQ WITH (READPAST)" + NL + "" + NL + "RETURN @NewModSeqValue" + NL + "" + NL + "END" + NL + "GO" + NL + " ";
  protected final String TEXT_10 = NL;
  public static final String COPYRIGHT = "Copyright Sample Corporation 2006, 2010.";

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    // A missing value becomes the text "null" in each of the eight qualifiers, because
    // StringBuffer.append writes null that way. A non-String value fails the cast.
    String schemaName = 
	    	(String) 
	    	templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    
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
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(TEXT_10);
    return stringBuffer.toString();
  }
}

/*
 * Builds a DDL script that creates the same three moderator tables, qualified only by the schema
 * name, with BIGINT where the other generator uses DECIMAL(19). It emits no tablespaces, indexes
 * or sequence, and its statements end with ';'. Instances come from create, which fixes the line
 * separator, and generate reads the schema name from templateParameters.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class V75DerbyDDLGenerator extends TemplateBase
{

  protected static String nl;

  // The line separator is only held in the static field while the instance initializes NL.
  public static synchronized V75DerbyDDLGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    V75DerbyDDLGenerator result = new V75DerbyDDLGenerator();
    nl = null;
    return result;
  }

  /**
   * As in the other generator, NL must come before the TEXT_ fields because they concatenate it
   * when the instance is built.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

  protected final String TEXT_1 = NL + "--------------------------------------" + NL + "-- Create tables for v7.5 and later --" + NL + "--------------------------------------" + NL + NL + "CREATE TABLE ";

  /**
   * The tab characters only pad the script's layout and do not change the column definitions.
   */
  protected final String TEXT_2 = ".MODERATOR_CONTROLLER  (" + NL + "  MM_VERSION \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  UNIQUE_ID\t\t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  EXPIRY\t\t\t\t\t\t\tTIMESTAMP \t\t\t\tNOT NULL, " + NL + "  WAS_TARGET \t\t\t\t\t\tVARCHAR(1024) \t\t\tNOT NULL, " + NL + "  STATE \t\t\t\t\t\t\tVARCHAR(1024) \t\t\tNOT NULL," + NL + "  PRIMARY KEY (MM_VERSION)" + NL + ");  " + NL + NL + "CREATE TABLE ";

  protected final String TEXT_3 = ".MODERATOR_AGENT  (" + NL + "  MM_VERSION \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  UNIQUE_ID\t\t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  EXPIRY\t\t\t\t\t\t\tTIMESTAMP \t\t\t\tNOT NULL, " + NL + "  WAS_TARGET \t\t\t\t\t\tVARCHAR(1024) \t\t\tNOT NULL, " + NL + "  WEIGHT\t\t\t\t\t\t\tSMALLINT\t\t\t\tNOT NULL," + NL + "  REQUEST \t\t\t\t\t\t\tVARCHAR(1024) \t\t\tNOT NULL," + NL + "  REQUEST_SEQ \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  RANGE_FIRST \t\t\t\t\t\tBIGINT \t\t\t\t\t, " + NL + "  RANGE_LAST \t\t\t\t\t\tBIGINT \t\t\t\t\t, " + NL + "  ACK_SEQ\t \t\t\t\t\t\tBIGINT \t\t\t\t\tNOT NULL, " + NL + "  PRIMARY KEY (MM_VERSION, UNIQUE_ID)" + NL + "); " + NL + NL + "CREATE TABLE ";

  /**
   * The last statement ends with ';' and no line break; TEXT_5 supplies it.
   */
  protected final String TEXT_4 = ".MODERATOR_AUDIT  (" + NL + "  ID\t\t\t\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL GENERATED ALWAYS AS IDENTITY," + NL + "  MM_VERSION\t\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL ," + NL + "  ENTRY_TIME\t\t\t\t\t\tTIMESTAMP\t\t\t\tNOT NULL," + NL + "  WAS_TARGET\t\t\t\t\t\tVARCHAR(512) \t\t\tNOT NULL," + NL + "  MESSAGE\t\t\t\t\t\t\tVARCHAR(4000)           ," + NL + "  PRIMARY KEY (ID)" + NL + ");";

  protected final String TEXT_5 = NL;

  public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

  @Override
  public String generate()
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The database-name parameter is not read; with schema MON the script creates
    // MON.MODERATOR_CONTROLLER, MON.MODERATOR_AGENT and MON.MODERATOR_AUDIT.
    String moduleName = (String) templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(moduleName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}

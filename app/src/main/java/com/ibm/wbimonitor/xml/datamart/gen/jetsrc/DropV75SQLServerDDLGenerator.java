/*
 * Builds a SQL Server script, returned by generate as one string, that drops four schema-qualified
 * tables and one stored procedure. create decides the line separator used in every fragment.
 * generate splices the schema name from the template parameters before each object name in a fixed
 * order.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class DropV75SQLServerDDLGenerator extends TemplateBase
{
  protected static String nl;
  public synchronized static DropV75SQLServerDDLGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    DropV75SQLServerDDLGenerator result = new DropV75SQLServerDDLGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "--------------------------" + NL + "-- Drop tables for v7.5 --" + NL + "--------------------------" + NL + "DROP TABLE ";
  /**
   * Each statement is followed by GO on its own line, which SQL Server tools treat as a batch
   * separator, so each DROP runs as a separate batch.
   */
  protected final String TEXT_2 = ".MODERATOR_CONTROLLER;" + NL + "GO" + NL + "DROP TABLE ";
  protected final String TEXT_3 = ".MODERATOR_AGENT;" + NL + "GO" + NL + "DROP TABLE ";
  protected final String TEXT_4 = ".MODERATOR_AUDIT;" + NL + "GO" + NL + NL + "DROP PROCEDURE ";
  protected final String TEXT_5 = ".GetNextModeratorSequence;" + NL + "GO" + NL + NL + "DROP TABLE ";
  protected final String TEXT_6 = ".MODERATOR_SEQ;" + NL + "GO";
  protected final String TEXT_7 = NL;

  /** 
    * Produces the statements that drop the v7.5 controller, agent, audit and sequence tables
    * and the sequence stored procedure from the given schema.
    */
  @Override
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    String schemaName = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    // Drop the v7.5 tables and procedure.
    stringBuffer.append(TEXT_1);
    // If no schema name was put in the template parameters, StringBuffer.append writes the text
    // null, giving statements such as DROP TABLE null.MODERATOR_CONTROLLER;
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
    stringBuffer.append(TEXT_7);
    return stringBuffer.toString();
  }
}

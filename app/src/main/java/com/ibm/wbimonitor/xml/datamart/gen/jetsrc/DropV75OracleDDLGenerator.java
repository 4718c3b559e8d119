/*
 * Builds an Oracle script that drops three moderator tables and two sequences in a given schema,
 * returned by generate as one string. create fixes the line separator for the instance, and each
 * TEXT fragment is assembled from it at construction. generate then alternates between these
 * fragments and the schema name from the template parameters.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class DropV75OracleDDLGenerator extends TemplateBase
{
  protected static String nl;
  public synchronized static DropV75OracleDDLGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    DropV75OracleDDLGenerator result = new DropV75OracleDDLGenerator();
    nl = null;
    return result;
  }

  /**
   * This field is declared ahead of the TEXT fields because Java runs field initializers in
   * textual order and every fragment concatenates NL.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "--------------------------" + NL + "-- Drop tables for v7.5 --" + NL + "--------------------------" + NL + "DROP TABLE ";
  protected final String TEXT_2 = ".MODERATOR_CONTROLLER;" + NL + "DROP TABLE ";
  protected final String TEXT_3 = ".MODERATOR_AGENT;" + NL + "DROP TABLE ";
  protected final String TEXT_4 = ".MODERATOR_AUDIT;" + NL + NL + "-----------------------------" + NL + "-- Drop Sequences for v7.5 --" + NL + "-----------------------------" + NL + "DROP SEQUENCE ";
  protected final String TEXT_5 = ".MODERATOR_AUDIT_SEQ;" + NL + "DROP SEQUENCE ";
  protected final String TEXT_6 = ".MODERATOR_SEQ;";
  protected final String TEXT_7 = NL;

  /** 
    * Produces the statements that drop the v7.5 moderator tables and sequences
    * from the given schema.
    */
  @Override
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    String schemaName = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    String moduleId = (String)templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
    // Drop the v7.5 tables and sequences.
    stringBuffer.append(TEXT_1);
    // Each schema name sits between a fragment ending in a DROP keyword and one starting with a
    // dotted object name. For schema MON this gives DROP TABLE MON.MODERATOR_AGENT; and later DROP
    // SEQUENCE MON.MODERATOR_SEQ;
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

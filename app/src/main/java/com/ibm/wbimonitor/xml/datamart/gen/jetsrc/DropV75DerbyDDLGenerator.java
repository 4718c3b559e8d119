/*
 * Builds a Derby script that drops three moderator tables, each prefixed with a schema name, and
 * returns it as one string. A static create call picks the line separator that every fixed text
 * fragment is built with. generate then places the schema name, taken from the inherited template
 * parameters, in front of each table name.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class DropV75DerbyDDLGenerator extends TemplateBase
{
  protected static String nl;
  public synchronized static DropV75DerbyDDLGenerator create(String lineSeparator)
  {
    // NL reads this static during construction, so it is set only around the constructor call and
    // cleared afterwards. Synchronization keeps concurrent callers from mixing up separators, and
    // an instance made with new uses the system separator.
    nl = lineSeparator;
    DropV75DerbyDDLGenerator result = new DropV75DerbyDDLGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "--------------------------" + NL + "-- Drop tables for v7.5 --" + NL + "--------------------------" + NL + "DROP TABLE ";
  protected final String TEXT_2 = ".MODERATOR_CONTROLLER;" + NL + "DROP TABLE ";
  protected final String TEXT_3 = ".MODERATOR_AGENT;" + NL + "DROP TABLE ";
  protected final String TEXT_4 = ".MODERATOR_AUDIT;";
  protected final String TEXT_5 = NL;

  /** 
    * Produces the statements that drop the v7.5 moderator controller, agent and audit tables
    * from the given schema.
    */
  @Override
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    String schemaName = (String)templateParameters.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    String moduleId = (String)templateParameters.get(BaseDMGenerator.MODELIDPARAMETER);
    // Drop the v7.5 tables.
    stringBuffer.append(TEXT_1);
    // With schema MON, the first statement reads DROP TABLE MON.MODERATOR_CONTROLLER;
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}

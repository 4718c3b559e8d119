/*
 * Builds a Derby DDL script that creates the CONSUMED_EVENT_T table in a given schema, together
 * with two indexes on it. generate() takes the schema name and model id from the inherited
 * templateParameters map and interleaves them with the fixed TEXT_n fragments. create() passes a
 * line separator through the static nl field into the instance initializers that build NL and the
 * fragments.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class BaseDerbyDDLGenerator extends TemplateBase
{
  protected static String nl;
  public static synchronized BaseDerbyDDLGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    BaseDerbyDDLGenerator result = new BaseDerbyDDLGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The header tells the user to run the script from ij, with a file named CreateSchema_ followed
   * by the model id, which generate() appends after this fragment.
   */
  protected final String TEXT_1 = "--" + NL + "-- Monitor Context Table for Apache Derby v10" + NL + "--" + NL + "-- Process this script in the ij command line processor. " + NL + "--" + NL + "-- Example:" + NL + "-- ij> run 'CreateSchema_";
  protected final String TEXT_2 = ".ddl';" + NL + "--" + NL + "--" + NL + NL + "-------------------" + NL + "-- Create tables --" + NL + "-------------------" + NL + NL + "CREATE TABLE ";
  /**
   * The primary key is the pair VERSIONID and GIID, so the same GIID can appear once per version.
   * The indexes that follow cover lookups by GIID alone and by BATCH_ID with VERSIONID.
   */
  protected final String TEXT_3 = ".CONSUMED_EVENT_T (" + NL + "  VERSIONID    						BIGINT       					NOT NULL, " + NL + "  GIID      						VARCHAR(128) 					NOT NULL, " + NL + "  ROOT_IID     						VARCHAR(512), " + NL + "  ASSGN_SEQ_NUM   					BIGINT, " + NL + "  EVENT_SEQ_NUM 					VARCHAR(512)," + NL + "  EVENT                      		BLOB(1000M)," + NL + "  BATCH_ID       					BIGINT, " + NL + "  IS_VALID       					SMALLINT," + NL + "  EVENT_STRING						VARCHAR(30000) FOR BIT DATA," + NL + "  PRIMARY KEY ( VERSIONID, GIID )" + NL + ");  " + NL + NL + "------------------" + NL + "-- Indexes --" + NL + "------------------" + NL + "  " + NL + "CREATE INDEX ";
  protected final String TEXT_4 = ".MON_EVT_GIID " + NL + "  ON ";
  protected final String TEXT_5 = ".CONSUMED_EVENT_T (GIID ASC);" + NL + NL + "CREATE INDEX ";
  protected final String TEXT_6 = ".MON_EVT_CMP " + NL + "  ON ";
  protected final String TEXT_7 = ".CONSUMED_EVENT_T (BATCH_ID, VERSIONID ASC);" + NL + "  ";
  protected final String TEXT_8 = NL;

  @Override
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    
// Both values are cast from the parameter map. A null value puts the text 'null' into the script
// instead of failing.
String schemaName = (String)templateParameters.get( BaseDMGenerator.SCHEMANAMEPARAMETER );
String modelId = (String)templateParameters.get( BaseDMGenerator.MODELIDPARAMETER );

    // The model id appears only in the header comment. The schema name qualifies the table and
    // both index names and ON clauses, five slots in all.
    stringBuffer.append(TEXT_1);
    stringBuffer.append(modelId);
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
    stringBuffer.append(TEXT_8);
    return stringBuffer.toString();
  }

  public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010.";
}

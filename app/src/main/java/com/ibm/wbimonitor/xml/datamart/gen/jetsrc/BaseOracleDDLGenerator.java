/*
 * Builds an Oracle SQL*Plus DDL script that sets up a schema user for one monitor model and
 * creates its CONSUMED_EVENT_T table, key, sequence and indexes. generate() reads the schema name
 * and model id from the inherited templateParameters map. The model id fills only the header's
 * example file name, while the schema name fills every other slot, both as a user name and as an
 * object qualifier. create() hands a line separator to the instance initializers through the
 * static nl field.
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class BaseOracleDDLGenerator extends TemplateBase
{
  protected static String nl;
  public static synchronized BaseOracleDDLGenerator create(String lineSeparator)
  {
    nl = lineSeparator;
    BaseOracleDDLGenerator result = new BaseOracleDDLGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "-- Monitor Context Table for 11g" + NL + "-- The user created for the model is not required to connect." + NL + "-- The schema is used by the Monitor server as a container." + NL + "--" + NL + "--    For a database install with enhanced security:" + NL + "--    Scroll to the bottom of the file and un-comment the series of GRANT statements " + NL + "--    by replacing the string \"--GRANT STMT--\" with \"\"" + NL + "-- " + NL + "-- Process this script using SQL*Plus " + NL + "--" + NL + "-- Example: " + NL + "-- SQL> @CreateSchema_";
  /**
   * The schema name becomes a user that is identified externally and has a locked account, so it
   * holds objects but cannot log in. Its default tablespace is MONDSTS.
   */
  protected final String TEXT_2 = ".ddl" + NL + "--" + NL + "--" + NL + NL + "CREATE USER ";
  /**
   * Unlimited quotas are granted on three tablespaces. The table below uses MONDSTS, and its key
   * and indexes use MONIDXTS.
   */
  protected final String TEXT_3 = " IDENTIFIED EXTERNALLY DEFAULT TABLESPACE MONDSTS ACCOUNT LOCK;" + NL + NL + "ALTER USER ";
  protected final String TEXT_4 = " QUOTA UNLIMITED ON MONDSTS;" + NL + "ALTER USER ";
  protected final String TEXT_5 = " QUOTA UNLIMITED ON MONIDXTS;" + NL + "ALTER USER ";
  /**
   * The $SCHEMA$ token in these grants is written as-is. generate() fills only the grantee slots,
   * so the granted objects are named through that token.
   */
  protected final String TEXT_6 = " QUOTA UNLIMITED ON MONDMSTS;" + NL + NL + "GRANT EXECUTE ON $SCHEMA$.DAYS TO ";
  protected final String TEXT_7 = " WITH GRANT OPTION;" + NL + "GRANT EXECUTE ON $SCHEMA$.MIDNIGHT_SECONDS TO ";
  protected final String TEXT_8 = " WITH GRANT OPTION;" + NL + NL + "GRANT INSERT,UPDATE,SELECT,DELETE ON $SCHEMA$.DMS_METADATA_T TO ";
  protected final String TEXT_9 = ";" + NL + NL + "GRANT REFERENCES ON $SCHEMA$.DIM_TIME TO ";
  protected final String TEXT_10 = ";" + NL + NL + "CREATE TABLE ";
  /**
   * The table is created without a key. The ALTER TABLE that follows adds the (VERSIONID, GIID)
   * primary key with its index in MONIDXTS, apart from the table data in MONDSTS.
   */
  protected final String TEXT_11 = ".CONSUMED_EVENT_T (" + NL + "  VERSIONID    						NUMBER(20,0)   					NOT NULL, " + NL + "  GIID      						VARCHAR(128) 					NOT NULL, " + NL + "  ROOT_IID     						VARCHAR(512), " + NL + "  EVENT_SEQ_NUM 					VARCHAR(512)," + NL + "  ASSGN_SEQ_NUM   					NUMBER(20,0), " + NL + "  EVENT                      		BLOB," + NL + "  BATCH_ID       					NUMBER(20,0)," + NL + "  IS_VALID       					NUMBER(5,0)" + NL + ") TABLESPACE MONDSTS" + NL + "  LOGGING;  " + NL + NL + "ALTER TABLE ";
  protected final String TEXT_12 = ".CONSUMED_EVENT_T ADD" + NL + "(" + NL + "  PRIMARY KEY ( VERSIONID, GIID )" + NL + "  USING INDEX TABLESPACE MONIDXTS" + NL + ");" + NL + NL + "CREATE SEQUENCE ";
  /**
   * MONITOR_CONTEXT_SEQ starts at 1, steps by 1, never wraps and is ordered. Nothing in this
   * script reads it.
   */
  protected final String TEXT_13 = ".MONITOR_CONTEXT_SEQ INCREMENT BY 1 START WITH 1 NOCYCLE ORDER;" + NL + NL + "------------------" + NL + "-- Indexes --" + NL + "------------------" + NL + "CREATE INDEX ";
  protected final String TEXT_14 = ".MON_EVT_GIID " + NL + "  ON ";
  protected final String TEXT_15 = ".CONSUMED_EVENT_T (GIID ASC)" + NL + "  TABLESPACE MONIDXTS;  " + NL + NL + "CREATE INDEX ";
  protected final String TEXT_16 = ".MON_EVT_CMP " + NL + "  ON ";
  protected final String TEXT_17 = ".CONSUMED_EVENT_T (BATCH_ID, VERSIONID ASC)" + NL + "  TABLESPACE MONIDXTS;  " + NL + "  ";
  protected final String TEXT_18 = NL;

  @Override
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    
// Both parameters are cast from the map. A null schema name puts the text 'null' into every schema
// slot rather than failing.
String schemaName = (String)templateParameters.get( BaseDMGenerator.SCHEMANAMEPARAMETER );
String modelId = (String)templateParameters.get( BaseDMGenerator.MODELIDPARAMETER );

    // Fragments and values are appended in strict order: the model id once, then the schema name
    // before each of TEXT_3 to TEXT_17. Adding a fragment means adding its append in the matching
    // place.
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
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(TEXT_18);
    return stringBuffer.toString();
  }

  public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010.";
}

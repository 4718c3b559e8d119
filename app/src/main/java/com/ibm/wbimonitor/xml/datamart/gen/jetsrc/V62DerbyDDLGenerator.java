/*
 * Builds a Derby DDL script that creates the PROCESSED_EVENTS, EVENT_SEQUENCE_INDICES and
 * INCOMING_EVENTS tables under a schema taken from the template parameters. As in the z/OS
 * variant, create passes the line separator through the static nl field into NL during
 * construction, and generate joins the fixed fragments with the schema name. No tablespaces,
 * indexes or database name are used here, statements end with a semicolon, and the 64-bit columns
 * are BIGINT where the z/OS script uses DECIMAL(19).
 */
package com.ibm.wbimonitor.xml.datamart.gen.jetsrc;

import com.ibm.wbimonitor.xml.datamart.gen.BaseDMGenerator;
import com.ibm.wbimonitor.xml.datamart.gen.TemplateBase;

public class V62DerbyDDLGenerator extends TemplateBase {
  protected static String nl;
  /**
   * Declared before the TEXT_ fields because their initializers concatenate NL while the instance
   * is being built.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;

  protected final String TEXT_1 = NL + "--------------------------------------" + NL
      + "-- Create tables for v6.2 and later --" + NL
      + "--------------------------------------" + NL + NL + "CREATE TABLE ";

  /**
   * The tabs only align column definitions in the emitted text. TEXT_1, TEXT_2 and TEXT_3 each end
   * with "CREATE TABLE ", so the next append supplies the schema qualifier.
   */
  protected final String TEXT_2 = ".PROCESSED_EVENTS  (" + NL
      + "  VERSIONID \t\t\t\t\t\tBIGINT \t\t\t\t\t\t\tNOT NULL , " + NL
      + "  GIID \t\t\t\t\t\t\t\tVARCHAR(128) \t\t\t\t\tNOT NULL , " + NL
      + "  HIID \t\t\t\t\t\t\t\tVARCHAR(512) , " + NL
      + "  ASS_INDEX \t\t\t\t\t\tBIGINT , " + NL
      + "  EVENT_INDEX \t\t\t\t\t\tVARCHAR(512) , " + NL
      + "  EVENT \t\t\t\t\t\t\tBLOB(1048576000) , " + NL
      + "  CONSUMPTION_BATCH_ID \t\t\t\tBIGINT , " + NL
      + "  IS_CONSUMPTION_VALID \t\t\t\tSMALLINT , " + NL
      + "  PROCESSING_SERVER_ID \t\t\t\tVARCHAR(128) , " + NL
      + "  PROCESSING_THREAD_ID \t\t\t\tVARCHAR(128) , " + NL
      + "  PROCESSING_SUCCESSFUL \t\t\tSMALLINT , " + NL
      + "  PROCESSING_TIME \t\t\t\t\tTIMESTAMP , " + NL
      + "  PROCESSING_RUN_MODE \t\t\t\tVARCHAR(512) , " + NL
      + "  FAULT_MESSAGE \t\t\t\t\tVARCHAR(512) , " + NL
      + "  FAULT_EXCEPTION \t\t\t\t\tBLOB(1048576000) , " + NL
      + "  PROCESSING_BATCH_ID \t\t\t\tBIGINT , " + NL
      + "  IS_PROCESSING_VALID \t\t\t\tSMALLINT , " + NL
      + "  EXPIRY_TIME \t\t\t\t\t\tBIGINT , " + NL
      + "  TERMINATED \t\t\t\t\t\tSMALLINT, " + NL
      + "  PRIMARY KEY (VERSIONID, GIID)" + NL + "); " + NL + NL + "CREATE TABLE ";

  protected final String TEXT_3 = ".EVENT_SEQUENCE_INDICES  (" + NL
      + "  VERSIONID \t\t\t\t\t\tBIGINT \t\t\t\t\t\t\tNOT NULL , " + NL
      + "  HIID \t\t\t\t\t\t\t\tVARCHAR(512) \t\t\t\t\tNOT NULL, " + NL
      + "  EVENT_INDEX \t\t\t\t\t\tVARCHAR(512) , " + NL
      + "  LAST_UPDATED \t\t\t\t\t\tBIGINT," + NL
      + "  PRIMARY KEY (VERSIONID, HIID)" + NL + ");" + NL + NL + "CREATE TABLE ";

  protected final String TEXT_4 = ".INCOMING_EVENTS  (" + NL
      + "  ID\t\t\t\t\t\t\t\tBIGINT\t\t\t\t\t\t\tNOT NULL        GENERATED ALWAYS AS IDENTITY," + NL
      + "  VERSION\t\t\t\t\t\t\tBIGINT\t\t\t\t\t\t\tNOT NULL," + NL
      + "  QUEUE_ID\t\t\t\t\t\t\tVARCHAR(128)\t\t\t\t\tNOT NULL," + NL
      + "  OBSERVED\t\t\t\t\t\t\tSMALLINT\t\t\t\t\t\tNOT NULL," + NL
      + "  PAYLOAD_VARCHAR\t\t\t\t\tVARCHAR(30000) FOR BIT DATA," + NL
      + "  PAYLOAD_BLOB\t\t\t\t\t\tBLOB(1048576000)," + NL
      + "  XCT_ID\t\t\t\t\t\t\tVARCHAR(256), " + NL
      + "  PRIMARY KEY (ID)" + NL + ");";

  protected final String TEXT_5 = NL;

  /**
   * Create an instance of the generator.
   */
  public static synchronized V62DerbyDDLGenerator create(String lineSeparator) {
    // The constructor runs while nl holds the caller's separator. Resetting it afterwards makes
    // direct construction use the system line.separator, and synchronization keeps concurrent
    // calls from mixing separators.
    nl = lineSeparator;
    V62DerbyDDLGenerator result = new V62DerbyDDLGenerator();
    nl = null;
    return result;
  }

  public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";

  @Override
  public String generate() {
    StringBuffer stringBuffer = new StringBuffer();

    // With schema MON the output creates MON.PROCESSED_EVENTS, MON.EVENT_SEQUENCE_INDICES and
    // MON.INCOMING_EVENTS in that order. A null schema is appended as the text "null".
    String schemaName = (String) this.templateParameters
        .get(BaseDMGenerator.SCHEMANAMEPARAMETER);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(schemaName);
    stringBuffer.append(TEXT_4);
    // TEXT_4 stops right after the final ");", so this adds the closing line break.
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}

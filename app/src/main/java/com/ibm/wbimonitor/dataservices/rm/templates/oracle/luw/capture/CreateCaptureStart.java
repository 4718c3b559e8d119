package com.ibm.wbimonitor.dataservices.rm.templates.oracle.luw.capture;

import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter;

import java.util.Properties;

public class CreateCaptureStart implements IReplicationTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = NL;
  protected final String TEXT_2 = NL;
  /**
   * The signature is emitted as SQL comments for the reader. The START_CAPTURE call is wrapped in
   * BEGIN/END, with the capture name quoted.
   */
  protected final String TEXT_3 = NL + "" + NL + "--DBMS_CAPTURE_ADM.START_CAPTURE(" + NL + "--   capture_name  IN VARCHAR2);" + NL + "" + NL + "-- START CAPTURE PROCESS" + NL + "BEGIN" + NL + "  DBMS_CAPTURE_ADM.START_CAPTURE('";
  protected final String TEXT_4 = "');" + NL + "END;" + NL + "" + NL;
  protected final String TEXT_5 = NL;

  private static String Metadata = 
"purpose=create_capture_start\n" +
"consumer=ORACLECLP\n" +
"supportedSourceDBMS=Oracle\n" +
"supportedTargetDBMS=Oracle\n";

  public String getMetadata() {
    return Metadata; 
  }
  /**
   * Generate the start command for the capture related to a CaptureConfiguration.
   * Parameter is a GeneratorParameter object
   */
  public String generate(Object parameter)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

    GeneratorParameter param = (GeneratorParameter) parameter;
    String comment = param.getSystemProperty("SHELL_COMMENT");
    String separator = param.getSystemProperty("SHELL_PATH_SEPARATOR");
    String woDir = param.getSystemProperty("WORK_DIRECTORY");
    String m_logDir = woDir + "setuplog" + separator;
    stringBuffer.append(TEXT_2);

    Properties dbProperties = param.getModelObjectProperties("DatabaseConfiguration");
    Properties captureProperties = param.getModelObjectProperties("CaptureConfiguration");

    // The capture Name goes between the quotes exactly as stored.
    stringBuffer.append(TEXT_3);
    stringBuffer.append(captureProperties.getProperty("Name"));
    stringBuffer.append(TEXT_4);
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}

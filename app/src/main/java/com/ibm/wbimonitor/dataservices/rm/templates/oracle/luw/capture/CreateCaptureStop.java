package com.ibm.wbimonitor.dataservices.rm.templates.oracle.luw.capture;

import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter;

import java.util.Properties;

public class CreateCaptureStop implements IReplicationTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = NL;
  protected final String TEXT_2 = NL;
  /**
   * The signature in TEXT_3 is written as SQL comments. The call below it is wrapped in
   * BEGIN/END, with the capture name quoted.
   */
  protected final String TEXT_3 = NL + "" + NL + "-- DBMS_CAPTURE_ADM.STOP_CAPTURE(" + NL + "--    capture_name  IN VARCHAR2," + NL + "--    force         IN BOOLEAN  DEFAULT false);" + NL + "" + NL + "-- STOP CAPTURE PROCESS" + NL + "BEGIN" + NL + "  DBMS_CAPTURE_ADM.STOP_CAPTURE('";
  protected final String TEXT_4 = "');" + NL + "END;";

  private static String Metadata = 
"purpose=create_capture_stop\n" +
"consumer=ORACLECLP\n" +
"supportedSourceDBMS=Oracle\n" +
"supportedTargetDBMS=Oracle\n";

  public String getMetadata() {
    return Metadata; 
  }
  /**
   * Generate the stop command for the capture related to a CaptureConfiguration.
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

    // The capture Name goes between the quotes as stored. No force argument is passed, so the
    // default shown in the comment applies.
    stringBuffer.append(TEXT_3);
    stringBuffer.append(captureProperties.getProperty("Name"));
    // Output ends right after the END of the block, with no trailing newline.
    stringBuffer.append(TEXT_4);
    return stringBuffer.toString();
  }
}

package com.ibm.wbimonitor.dataservices.rm.templates.oracle.luw.apply;

import com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate;
import com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter;

import java.util.Properties;

/**
 * Start the apply process.
 */
public class CreateApplyStart implements IReplicationTemplate
{

/**
 * Constructor for class <code>CreateApplyStart</code>.
 */
  public CreateApplyStart()
  {
  }
  
protected final String NL = System.getProperties().getProperty("line.separator"); //$NON-NLS-1$
protected final String TEXT_1 = NL;
protected final String TEXT_2 = NL;
/**
 * TEXT_3 ends with the open parenthesis and opening quote of START_APPLY inside a PL/SQL block, and
 * TEXT_4 closes the quote, the call and the block. The apply name goes between them exactly as given.
 */
protected final String TEXT_3 = NL + NL + "-- SETUP APPLY PARAMETERS " + NL + "-- DBMS_APPLY_ADM.SET_PARAMETER (" + NL + "--   apply_name      IN VARCHAR2, " + NL + "--   parameter       IN VARCHAR2, " + NL + "--   value           IN VARCHAR2);" + NL + "" + NL + "-- START APPLY PROCESS" + NL + "BEGIN" + NL + "  DBMS_APPLY_ADM.START_APPLY('";
protected final String TEXT_4 = "');" + NL + "END;";
protected final String TEXT_5 = NL;
        private static String Metadata = "purpose=create_apply_start\n" +
        "consumer=ORACLECLP\n" +
        "supportedSourceDBMS=Oracle\n" +
        "supportedTargetDBMS=Oracle\n" +
        "";

        /**
         * Get the metadata in properties format.
         * @return the metadata string.
         */
        public String getMetadata() { return Metadata;}
        	
  /**
   * Builds the script that starts the apply process. Only the ApplyConfiguration "Name" key is
   * read, and argObject must be a GeneratorParameter.
   */
  public String generate(Object argObject)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    stringBuffer.append(TEXT_1);
    
    //Access parameter class
    GeneratorParameter param = (GeneratorParameter) argObject;
    
    // ------------------------------------------------------------
    // Merge all system properties
    // ------------------------------------------------------------
    String shellComment  = param.getSystemProperty("SHELL_COMMENT");
    String shellPathSeparator  = param.getSystemProperty("SHELL_PATH_SEPARATOR");
    String logDir = param.getSystemProperty("WORK_DIRECTORY") + "setuplog" + shellPathSeparator;
    
    stringBuffer.append(TEXT_2);
    
    // ------------------------------------------------------------
    // Merge all model object properties
    // ------------------------------------------------------------
    final Properties targetDatabaseConfiguration = param.getModelObjectProperties("DatabaseConfiguration");
    final Properties applyConfiguration = param.getModelObjectProperties("ApplyConfiguration");

    stringBuffer.append(TEXT_3);
    // This is the same key CreateApplyQueueTableRule writes as STREAMS_NAME, so the started
    // process is the one the rules were added for. A missing key becomes the text "null".
    stringBuffer.append(applyConfiguration.getProperty("Name"));
    stringBuffer.append(TEXT_4);
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }

}

package com.ibm.wbimonitor.dataservices.rm.templates.db2.luw;

/**
 * Generates a DB2 command-line script that connects to the database named by the DatabaseName
 * property of the "DatabaseConfiguration" model object.
 */
public class Connect implements com.ibm.wbimonitor.dataservices.rm.templates.IReplicationTemplate
{
  /**
   * The platform line separator of the generating JVM ends every line of the script, so scripts
   * from different platforms differ in their line endings.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = "";
  protected final String TEXT_2 = NL + "-- Licensed Material - Property of IBM" + NL + "-- 5724-M24" + NL + "-- (c) Copyright IBM Corp. 2005. All rights reserved." + NL + "-- US Government Users Restricted Rights - Use, duplication or" + NL + "-- disclosure restricted by GSA ADP Schedule Contract with IBM Corp." + NL + "        ";
  protected final String TEXT_3 = NL;
  protected final String TEXT_4 = NL + NL + "CONNECT TO ";
  protected final String TEXT_5 = ";";

  /**
  * A constant holding the copyright statement
  */
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

  /**
  * Holds the Connect file attributes metadata
  */
  private static String Metadata =
      "purpose=connect_to_database\n" +      
      "consumer=DB2SECURITY\n" +
      "supportedSourceDBMS=DB2UDBLUW\n" +
      "supportedTargetDBMS=DB2UDBLUW\n" +
      "filenameprefix=Connect_To_Database";  
      
     
      /**
       * Returns newline-separated key=value pairs. The string is static, so it is the same for
       * every instance.
       */
      public String getMetadata() 
      { 
        return Metadata; 
      }

  /**
   * This is the (meat) of the Connect file generator
   * it will receive the 'payload' as a dummy object that will 
   * then be cast to its proper class in this case your 
   * GeneratorParameter object and will generate the proper 
   * connect command 
   */    
  public String generate(Object payload)
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
  
    /* This is to allow to make the payloads generic, we treat it as generic so other 
          types of payloads can come in, not just GeneratoParameter objects */ 
    com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter parameter = (com.ibm.wbimonitor.dataservices.rm.utils.GeneratorParameter)payload;
    /* This is to provide shell specific format strings*/
    String shellComment = parameter.getSystemProperty("SHELL_COMMENT");  
    String pathSeparator  = parameter.getSystemProperty("SHELL_PATH_SEPARATOR");
    String workDir = parameter.getSystemProperty("WORK_DIRECTORY");
    // WORK_DIRECTORY is joined with no separator, so it must end with one. For example, "/w/" and
    // "/" give "/w/setuplog/".
    String logPrefix = workDir+"setuplog"+pathSeparator;
    stringBuffer.append(TEXT_3);
    
    /* We get whatever information we need at this point, in this case, the database we will connect to , but this could
          also be input parameters that will be provided via the UI, for security, whatever that may be info that the connect 
      command needs to call, this generator will need to figure that out*/ 
    java.util.Properties databaseProperties = parameter.getModelObjectProperties("DatabaseConfiguration");         
    String dbName = ""; 
    // If DatabaseName is absent, getProperty returns null and StringBuffer appends it as "null".
    dbName = databaseProperties.getProperty("DatabaseName");
    
    stringBuffer.append(TEXT_4);
    /* name of the database to connect to */ 
    stringBuffer.append(dbName);
    // The statement ends with ";" and no trailing line separator.
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}

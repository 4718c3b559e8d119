package com.ibm.wbimonitor.dataservices.deployment;

import com.ibm.wbimonitor.dataservices.deployment.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.HashMap;

/**
 * <p><code>DSComponent</code> The top-level abstract super-class for a generic DS component
 * as part of a DS topology.
 * each final class implementing this class should have the following attributes.
 *
 * <li> DSComponentInstanceId : A unique identification of the DS component instance.
 * <li> DatabaseName : the database name database where this DS component is taking effect.
 * <li> DSComponentInstanceParameters : Specific parameters to be used to start this DS component;
 * these parameters are depending on the DS component.
 * </p>
 */

public abstract class DSComponent 
{
  //------------------------------------------------------------------------
  // private constants:
  //------------------------------------------------------------------------
  private static final String COPYRIGHT =
	    "(C) Copyright IBM Corporation 2005.";
  
  //------------------------------------------------------------------------
  // instance variables:
  //------------------------------------------------------------------------
  protected String DSComponentInstanceId=null, DatabaseName=null;
  /**
   * Both this and the fields below are set at construction, so later platform changes do not
   * affect an existing instance.
   */
  protected HashMap DSComponentInstanceParameters=null;
  private String StartCmd=null;
  private String StopCmd=null;
  /**
   * "set" on Windows, "export" elsewhere, placed before the DB2CodePage text.
   */
  protected String ExportString = RMConsts.isTargetPlatformWindows() ? "set" : "export";
  /**
   * The value ends with a line separator, and callers append another one.
   */
  protected String DB2CodePage = " DB2CODEPAGE=1208"+ FileUtil.LINE_SEPARATOR;

  //------------------------------------------------------------------------
  // constructors: 
  //------------------------------------------------------------------------
  //----------------
  // public DSComponent constructor
  //----------------
  /**
   * <p>Construct a <code>DSComponent</code> with the given parameters.</p>
   *  
   * @param dsInstanceId
   *        the unique identifier of a DSComponent instance.
   * @param dbname
   *        the database/schema name.
   * @throws IllegalArgumentException
   *            on failure
   */                          
  public DSComponent( String dsInstanceId, String dbname )
    {
	  // Both values must be non-null and non-empty. The exception carries no message.
	  if((dsInstanceId == null) || (dsInstanceId.length() == 0)) {
	      throw new IllegalArgumentException();
    }
	  if((dbname == null) || (dbname.length() == 0)) {
		  throw new IllegalArgumentException();
	}

	  DSComponentInstanceId = dsInstanceId;
	  DatabaseName = dbname;
	  
	  // construct the cmd names.
	  String cmdFileExtension = RMConsts.isTargetPlatformWindows() ? ".bat" : ".sh";
	  // The id goes into the file name as is, e.g. "Start_Apply_1.sh" on Unix or
	  // "Start_Apply_1.bat" on Windows.
	  StartCmd = "Start_" + dsInstanceId + cmdFileExtension;
	  StopCmd = "Stop_" + dsInstanceId + cmdFileExtension;
  }

  /**
   * <p>gets the DS current instance identification of this component.</p>
   *  
   * @return the DS component instance Identification
   */                          
  public String getDSComponentInstanceId()
  {
    return DSComponentInstanceId;
  }
  
  /**
   * <p>gets the file name of the script that starts the DataReplication component.</p>
   *  
   * @return the file name of the start script.
   */                          
	  public String getStartCmd()
	  {
	    return StartCmd;
	  }
	  
  /**
   * <p>gets the file name of the script that stops the DataReplication component.</p>
   *  
   * @return the file name of the stop script.
   */                          
	  public String getStopCmd()
	  {
	    return StopCmd;
	  }
  
	  /**
	   * <p>Generate the scripts to schedule the DataReplication Service 
	   * capture and/or apply capabilities and to stop them.</p>
	   */                          
  public abstract void generateScripts();
  
  /**
   * Writes the content for the given script's file 
   * path
   *  
   * @param filePath
   *            The absolute pathname of the script's file
   * @param script
   *            The script to write 
   * @return the written file
   */ 
  protected File writeScript (
		  						String filePath, 
		  						String script
		  						)
  {
	  // FileOutputStream truncates an existing file. println appends a line separator after the
	  // script.
	  PrintWriter pw = null;
	  File scriptFile = null;
	  try{
		  scriptFile = new File (filePath);
		  pw = new PrintWriter (
				  				new FileOutputStream (scriptFile)
				  				);
		  pw.println (script);
	  }catch (FileNotFoundException fnfEx){
		  // the script's file could not be opened for writing
		  throw new RuntimeException(fnfEx);
	  }finally{
		  if(pw != null){
			  pw.close();
			  pw = null;
		  }
	  }
	  // Returning a File does not show that it exists or was written.
	  return scriptFile;
  }
}

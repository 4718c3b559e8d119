/*
 * Installs a feature into an existing installation on Windows. It creates the plugins directory,
 * writes and runs a batch script, and then registers the directory through an Eclipse links file.
 * installPlugin runs these steps in order. createInstallScript stores the script path in
 * scriptfilename, which installPlugin then passes to installIDE, so the script must be written
 * first. All paths come from InstallUpgrader's home directories and use backslash separators.
 */
package com.ibm.wbimonitor.toolkit.upgrade;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

class IDEInstaller
{
	public final static String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
	
	private String scriptfilename = null;
	private OutputStreamWriter scriptWriter = null;
	/**
	 * The value includes its surrounding double quotes, which become part of JAVA_HOME in the
	 * script.
	 */
	private String JavaHome = "\""+InstallUpgrader.getWIDHome()+"\\runtimes\\bi_v6_stub\\java\"";
	private String Zipfile = InstallUpgrader.getMMEPluginsHome()+"\\IntegratedDevelopmentEnvironment.zip";

	protected void createInstallScript(String installFileName,String installpath) throws Exception
	{
		try
		{
			// The script is written to the JVM temp directory. The zip is copied by a relative
			// name, so it must be in the working directory the script runs from.
			scriptfilename = System.getProperty("java.io.tmpdir")+File.separator+installFileName;
			scriptWriter = new OutputStreamWriter(new FileOutputStream(scriptfilename));

			scriptWriter.write("echo off \n");
			scriptWriter.write("set JAVA_HOME="+JavaHome+"\n");
			scriptWriter.write("set PATH=%JAVA_HOME%\\bin;%PATH%\n");
			scriptWriter.write("copy com.ibm.wbmonitor.ide.ifeature.zip \""+installpath+"\"\n");
			scriptWriter.write("pushd \""+installpath+"\"\n");
			// jar.exe is found through the PATH set above from JAVA_HOME.
			scriptWriter.write("jar.exe xvf com.ibm.wbmonitor.ide.ifeature.zip\n");
			scriptWriter.write("del com.ibm.wbmonitor.ide.ifeature.zip\n");

			// Runs the Eclipse launcher with the install path's updater JRE, passing policy.xml to
			// install the features; the script deletes policy.xml after popd.
			scriptWriter.write("\""+installpath+"\\updater\\eclipse\\jre\\bin\\java.exe\" -cp \""+
					installpath+"/updater/eclipse/startup.jar\" org.eclipse.core.launcher.Main " +
					"-policyFile \""+installpath+"/policy.xml\" -installFeatures\n");
			
			scriptWriter.write("popd\n");
			scriptWriter.write("del \""+installpath+"\\policy.xml\"\n");
			scriptWriter.write("echo on \n");
			
			System.out.println("Command to install iFeature="+
					installpath+"\\updater\\eclipse\\jre\\bin\\java.exe -cp \""+
					installpath+"/updater/eclipse/startup.jar\" org.eclipse.core.launcher.Main " +
					"-policyFile \""+installpath+"/policy.xml\" -installFeatures\n");
			
			scriptWriter.flush();
			scriptWriter.close();
		}
		catch(Exception ex)
		{
			throw ex;
		}		
	}
	
	private boolean installIDE(String cmd)
	{
		boolean rc = true;
		try
		{
			// Any exception from running the script counts as failure, so callers only ever see
			// true or false.
			rc = InstallUpgrader.executeScript(cmd);
			if(rc)
			{
				System.out.println("Integrated Development Environment was installed successfully.");
			}
			else 
			{
				System.out.println("ERROR: Failed to install the Integrated Development Environment.");
				rc = false;
			}
		}
		catch(Exception ex)
		{
			System.out.println("**ERROR: Exception-> "+ex.getMessage());
			rc = false;
		}
		return rc;
	}
	
	
	private void createLinks(String path, String linkFileName) throws Exception
	{
		String linkFile = InstallUpgrader.getWIDHome()+"\\eclipse\\links\\"+linkFileName;
		
		OutputStreamWriter linkWriter = new OutputStreamWriter(new FileOutputStream(linkFile));
		StringBuffer linkpath = new StringBuffer();
		// Backslashes become forward slashes, so C:\WID\mme is written as path=C:/WID/mme with no
		// trailing newline.
		for(int i=0; i<path.length();i++)
		{
			char c = path.charAt(i);
			if(c == '\\')
				c = '/';
			linkpath.append(c);
		}
		linkWriter.write("path="+linkpath.toString());
		linkWriter.flush();
		linkWriter.close();
	}
	
	
	public boolean installPlugin()
	{
		if( InstallUpgrader.isMMEInstalled())
			return false;
		
		try
		{
			// The directory is created before the script runs and stays if a later step fails, so
			// a second attempt stops at the exists check.
			File mmehome = new File(InstallUpgrader.getMMEPluginsHome());
	
			if( mmehome.exists() )
			{	
				System.out.println( "MME Home directory already exists. Cannot install." );
				return false;
			}
			else
			{
				InstallUpgrader.log("IDEInstaller","Creating directory ["+mmehome.getAbsolutePath()+"]");
				
				if( !mmehome.mkdirs() )
				{
					System.out.println( "Failed to create MME directory" );
					return false;
				}
				else
				{					
					System.out.println( "Successfully created MME home" );
				}
			}
			
			createInstallScript("installMME.bat",InstallUpgrader.getWIDHome());
			System.out.println( "Created installation script." );
			if(! installIDE("cmd.exe /c "+scriptfilename) )
			{
				System.out.println( "ERROR: Failed to install MME." );
				return false;
			}
			
			createLinks(InstallUpgrader.getMMEPluginsHome(),"com.ibm.wbmonitor.mme.link");
			
			
			File dir60 = new File( InstallUpgrader.getWIDHome() + "\\60" );
			if (dir60.exists())
			{
				// File.delete removes only a file or an empty directory, and its result is not
				// checked.
				dir60.delete();
			}			
		}
		catch(Exception ex)
		{
			System.out.println("Exception: "+ex);
			return false;
		}
	
		System.out.println( "SUCCESS: MME installed OK." );
		return true;		
	}
}

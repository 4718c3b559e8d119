package com.ibm.wbm.install.splash;

import java.io.File;
import java.io.IOException;

public class CDCopier
{     
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

  /**
   * CopyPreinstallToTemp()
   * Copy the preinstall image from the CD to a temp dir on the local disk
   */
  public static void CopyPreinstallToTemp(String CDpath){

    String javaTmpDir = System.getProperty("java.io.tmpdir");
    String CDTempDirName = "WBMCDTEMP";
    String tempCDPath = javaTmpDir + File.separator + CDTempDirName;
    
    // Log the process
    System.out.print("Copying Preinstall image to temp dir ..., ");
    System.out.flush();    
    
    // Create temp dir to copy CD params/signature to
    File CDTemp = new File (tempCDPath);
    CDTemp.mkdir();

    String osname = System.getProperty("os.name"); 
    String PreInstallDirName = "PreinstallUtility";
	String PreInstallPath = CDpath + File.separator + PreInstallDirName;
    String PreInstallTempPath = tempCDPath + File.separator + PreInstallDirName;
    File PreInstallTemp = new File (PreInstallTempPath);
            
    String JDKDirName = "JDK";
	String JDKPath = CDpath + File.separator + JDKDirName;
    String JDKTempPath = tempCDPath + File.separator + JDKDirName;
    File JDKTemp = new File (JDKTempPath);    
    
    if (osname.startsWith("Win")){
      // Windows:
      // To achieve the CD copy, we will use the xcopy command 
      if(!PreInstallTemp.exists()){
        executeCommand(new String[] {"xcopy", "/q", "/s", "/i", PreInstallPath, PreInstallTempPath});        
      }
      if(!JDKTemp.exists()){
        executeCommand(new String[] {"xcopy", "/q", "/s", "/i", JDKPath, JDKTempPath});        
      }
    } else {
      // AIX or Linux:
      // use the cp command for the CD copy operation
        if(!PreInstallTemp.exists()){
          executeCommand(new String[] {"cp", "-r", PreInstallPath, PreInstallTempPath}); 
        }
        if(!JDKTemp.exists()){
          executeCommand(new String[] {"cp", "-r", JDKPath, JDKTempPath});        
        }
    }
      
    // Log the process
    System.out.print("Done copying Preinstall image to temp dir, ");
    System.out.flush();
    
    // Set user.dir to the temp dir
    if (osname.startsWith("Win")){
      // Windows
      System.setProperty("user.dir", tempCDPath);
      System.out.println("user.dir=" + System.getProperty("user.dir"));
    }else{
      // AIX or Linux
      System.out.println(tempCDPath);      
    }    
  }

  /**
   * run the command and wait for it, destroying it if it exceeds the timeout
   * 
   * @param cmd
   */
  private static void executeCommand(String[] cmd)
  {
    Runtime rt = Runtime.getRuntime();

    try
    {
      Process proc = rt.exec(cmd);
      ProcessTimeoutThread ptt = new ProcessTimeoutThread(proc, N_PROCESS_TIMEOUT_TIME);
      ptt.startTiming();
      proc.waitFor();
      ptt.stopTiming();
    }
    catch (IOException ex)
    {
      System.out.println(ex.getMessage());
    }
    catch (InterruptedException ex)
    {
      System.out.println(ex.getMessage());
    }
  }

  private static int N_PROCESS_TIMEOUT_TIME = 1800000;
}

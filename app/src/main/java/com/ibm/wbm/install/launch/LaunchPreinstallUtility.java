package com.ibm.wbm.install.launch;

import com.ibm.wbm.install.splash.CDCopier;
import com.ibm.wbm.install.splash.SplashScreen;
import com.ibm.wbm.install.splash.Splasher;

import java.io.File;
import java.io.IOException;

public class LaunchPreinstallUtility
{  
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
  
  public static void main(String[] args)
  {
    System.out.println("args[0]=" + args[0]);

    //get the splash screen started
    String splashImg = "/com/ibm/wbm/install/splash/images/WBM_Splash61.jpg";
    splashImg = Splasher.locateInternationalizedSplash(splashImg);
    SplashScreen.splash(Splasher.class.getResource(splashImg));
 
    //Step 1: Copy the PreinstallUtility image from the source location where CD
    // is mounted to a temporary location on the user's local disk
    CDCopier.CopyPreinstallToTemp(args[0]);
    
    //compute the launch path based on platform
    String preinstallLaunchPath = "";
    String tempCDPath = "";
    
    String javaTmpDir = System.getProperty("java.io.tmpdir");
    String CDTempDirName = "WBMCDTEMP";
    tempCDPath = javaTmpDir + File.separator + CDTempDirName;
    String PreinstallDirName = "PreinstallUtility";
    String PreinstallTempPath = tempCDPath + File.separator + PreinstallDirName;
    String osname = System.getProperty("os.name");
    if (osname.startsWith("Win")){
      preinstallLaunchPath = PreinstallTempPath + File.separator + "install.exe"; 
    } else {
      preinstallLaunchPath = PreinstallTempPath + File.separator + "install"; 
    }
    
    System.out.println("preinstallLaunchPath=" + preinstallLaunchPath);
    
    //Step 2: Invoke the install command of Preinstall Utility from the local disk
    invokePreinstallUtility(preinstallLaunchPath);
    
    //brief pause
    try {
        Thread.sleep(3000);
    } catch (Exception ex) {}

    //turn-off splash
    SplashScreen.disposeSplash();
        
    System.exit(0); 
  }

  /**
   * invoke preinstallUtility without waiting for it to finish
   * @param preinstallLaunchPath path of the install command
   */
  public static void invokePreinstallUtility(String preinstallLaunchPath)
  {
    Runtime rt = Runtime.getRuntime();
    String javaInstCommand = preinstallLaunchPath;
    try
    {
      rt.exec(new String[] { javaInstCommand });
    }
    catch (IOException ex)
    {
      System.out.println(ex.getMessage());
      SplashScreen.disposeSplash();
      System.exit(1);
    }
  }
}

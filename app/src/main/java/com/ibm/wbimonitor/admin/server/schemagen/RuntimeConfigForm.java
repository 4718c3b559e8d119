/*
 * Holds the runtime schema settings edited on the console page, four log path strings and a
 * historical population interval, which RuntimeConfigAction reads and copies onto a SchemaConfig.
 * The instance lives in the session, so values persist between requests until overwritten.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.ws.console.core.form.AbstractDetailForm;

public class RuntimeConfigForm extends AbstractDetailForm 
{

  private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005.";
  /**
   * Only runtimeCaptureLogPath and historicalApplyLogPath must be non-empty before
   * RuntimeConfigAction applies an Apply or Edit; the two setup paths may stay null.
   */
  private String runtimeCaptureLogPath;
  private String runtimeCaptureSetupLogPath;
  private String historicalApplyLogPath;
  private String historicalApplySetupLogPath;
  /**
   * Stays 0 until set, and RuntimeConfigAction copies it as is with no range check.
   */
  private int historicalPopulationInterval;
  
  public String getHistoricalApplyLogPath() 
{
    return historicalApplyLogPath;
  }

  public String getHistoricalApplySetupLogPath() 
{
    return historicalApplySetupLogPath;
  }

  public int getHistoricalPopulationInterval() 
{
    return historicalPopulationInterval;
  }

  public String getRuntimeCaptureLogPath() 
{
    return runtimeCaptureLogPath;
  }

  public String getRuntimeCaptureSetupLogPath() 
{
    return runtimeCaptureSetupLogPath;
  }

  public void setHistoricalApplyLogPath(String historicalApplyLogPath) 
{
    this.historicalApplyLogPath = historicalApplyLogPath;
  }

  public void setHistoricalApplySetupLogPath(String historicalApplySetupLogPath) 
{
    this.historicalApplySetupLogPath = historicalApplySetupLogPath;
  }

  public void setHistoricalPopulationInterval(int historicalPopulationInterval) 
{
    this.historicalPopulationInterval = historicalPopulationInterval;
  }

  public void setRuntimeCaptureLogPath(String runtimeCaptureLogPath) 
{
    this.runtimeCaptureLogPath = runtimeCaptureLogPath;
  }

  public void setRuntimeCaptureSetupLogPath(String runtimeCaptureSetupLogPath) 
{
    this.runtimeCaptureSetupLogPath = runtimeCaptureSetupLogPath;
  }
  
}

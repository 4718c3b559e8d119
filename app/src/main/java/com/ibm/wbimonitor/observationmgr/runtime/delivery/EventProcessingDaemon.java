package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.ConfigFactory;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.ws.ffdc.FFDCFilter;

import javax.ejb.CreateException;

/**
 * This class is the daemon used by the feed-in event processing
 * boot-strapping session bean.
 */
public class EventProcessingDaemon extends EventProcessingDaemonBase
{
    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT =
        "(C) Copyright Example Vendor 2005, 2006." ;

    /**
     * The configuration parameters which define the operating environment
     * for this daemon.
     */
    private Config config = null;

    /**
     * Cached value of logger name
     */
    private String loggerName = null;

    /**
     * The constructor. Takes the OM engine as an argument.
     */
    public EventProcessingDaemon(OMEngineLocalBase omEngine)
        throws CreateException
    {
        super(omEngine);
    }
    
    /**
     * Loaded on first use and kept for this daemon's lifetime. This uses the no-argument config
     * factory call, unlike the boot-strap bean.
     */
    protected Config getConfig()
    {
        if (config == null) {
            config = ConfigFactory.getConfig();
        }
        return config ;
    }
    
    protected String getLoggerName()
    {
        // Computed only once. A failed load also leaves the class-name fallback cached, so the
        // reflective load is never retried.
        if(loggerName == null)
        {
            try
            {
                MonitoringModel mm = (MonitoringModel)(Class.forName("com.ibm.wbimonitor.MonitoringModel").newInstance());
                // Built only when the model instantiates, which gives the model's prefix plus this
                // class's path.
                loggerName = mm.getLoggerPrefix()+".runtime.delivery.EventProcessingDaemon";
            }
            catch (InstantiationException e)
            {
                // The site name and probe string identify which catch fired in the FFDC record.
                FFDCFilter.processException(
                        e,
                        this.getClass().getName()+".getLogger", 
                        "72");
            }
            catch (IllegalAccessException e)
            {
                FFDCFilter.processException(
                        e,
                        this.getClass().getName()+".getLogger", 
                        "75");
            }
            catch (ClassNotFoundException e)
            {
                FFDCFilter.processException(
                        e,
                        this.getClass().getName()+".getLogger", 
                        "78");
            }
            
            // Fall back to the class name if the model could not be loaded
            if(loggerName == null)
            {
                loggerName = this.getClass().getName();
            }
        }
        return loggerName;
    }

}

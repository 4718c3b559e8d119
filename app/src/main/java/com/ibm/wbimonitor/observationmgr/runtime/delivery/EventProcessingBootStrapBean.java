/*
 * Boot-strap session bean for feed-in event processing. On creation it loads a shared
 * configuration once and then hands off to the superclass. getDaemon wraps the OM engine in an
 * EventProcessingDaemon. The logger name is built from the prefix of a MonitoringModel created by
 * reflection, or falls back to this class's name when that model cannot be created.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.ConfigFactory;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;

import javax.ejb.CreateException;

/**
 * This is the feed-in event processing boot-strapping bean.
 */
public class EventProcessingBootStrapBean extends EventProcessingBootStrapBeanBase 
{
    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT =
        "(C) Copyright Example Vendor 2005, 2006." ;

    /**
     * The configuration parameters which define the operating environment
     * for this boot strapper.
     */
    private static Config config = null;

    /**
     * Bean initializer.
     */
    @Override
    public void ejbCreate() throws CreateException
    {
        // Ensure the configuration is loaded.
        getConfig();
        // This runs after getConfig, so the static config is already cached when the superclass
        // initializer starts.
        super.ejbCreate();
    }

    protected String getLoggerName()
    {
        String prefix = "";
        MonitoringModel mm = null;
        try {
            // The class is loaded by name at runtime. Any of the three reflection failures below
            // leaves mm null.
            mm = (MonitoringModel)(Class.forName("com.ibm.wbimonitor.MonitoringModel").newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if(mm==null)
            return this.getClass().getName();
        else
            return mm.getLoggerPrefix()+
    ".runtime.delivery.EventProcessingBootStrapBean";
    }
    
    protected EventProcessingDaemonBase getDaemon() throws CreateException
    {
        return new EventProcessingDaemon(getOmEngine());
    }

    protected Config getConfig()
    {
        // The field is static, so every bean instance in the same class loader shares it. The
        // first caller loads it with argument 3, and later calls reuse that result.
        if (config == null) {
            config = ConfigFactory.getConfig(3);
        }
        return config ;
    }
}

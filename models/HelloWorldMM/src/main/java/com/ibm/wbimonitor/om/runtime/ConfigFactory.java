/*
 * Builds the runtime Config for the HelloWorldMM model as a LifecycleConfig from the id
 * "HelloWorldMM" and the version 20080121000000, and keeps the newest one in a static field.
 * getConfig() returns null until getConfig(int) has run at least once. Each later call to
 * getConfig(int) creates a new object and replaces the stored one.
 */
package com.ibm.wbimonitor.om.runtime;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.LifecycleConfig;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class ConfigFactory {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

    private static Logger logger = Logger.getLogger(ConfigFactory.class.getName());
    
    /**
     * This is the only type value the switch names. The default branch builds and logs exactly the
     * same LifecycleConfig, so with this code the argument never changes the result.
     */
    public static final int LIFECYCLE_TYPE = 3;
    
    private static Config lastRequested = null;
    
    /**
     * Creates the lifecycle config for this model and remembers it as the last requested one.
     */
    public static Config getConfig(int type){
        final String METHOD_NAME = "getConfig(int type)";
        String guid="HelloWorldMM";
        // The version needs a Long because 20,080,121,000,000 is above the int maximum of
        // 2,147,483,647.
        Long version = new Long("20080121000000");
        Config ret = null;
        switch (type) {
        case LIFECYCLE_TYPE:
            // The isLoggable guard means the StringBuilder message is only built when FINEST
            // logging is on.
            if (logger.isLoggable(WsLevel.FINEST)) 
            	logger.logp(WsLevel.FINEST, 
            				ConfigFactory.class.getName(), 
            				METHOD_NAME, 
            				new StringBuilder("requesting ").append(guid).append(", ").append(version).toString());
            ret = new LifecycleConfig(guid, version);
            break;
        default:
            if (logger.isLoggable(WsLevel.FINEST)) 
            	logger.logp(WsLevel.FINEST, 
            				ConfigFactory.class.getName(), 
            				METHOD_NAME, 
            				new StringBuilder("requesting ").append(guid).append(", ").append(version).toString());
            ret = new LifecycleConfig(guid, version);
        }
        // The object is stored after the switch so that getConfig() sees it whichever branch ran.
        // A second call overwrites the first object, and the two calls share no other state.
        lastRequested = ret;
        if (logger.isLoggable(WsLevel.FINER)) 
        	logger.logp(WsLevel.FINER, ConfigFactory.class.getName(), METHOD_NAME, "Exit: ret="+ret);
        return ret;
    }
    
    /**
     * Returns the config last created by getConfig(int), or null if none was requested yet.
     */
    public static Config getConfig(){
    	final String METHOD_NAME = "getConfig()";
        if (logger.isLoggable(WsLevel.FINER)) 
        	logger.logp(WsLevel.FINEST, ConfigFactory.class.getName(), METHOD_NAME, "Exit: ret="+lastRequested);
        return lastRequested;
    }
    
}

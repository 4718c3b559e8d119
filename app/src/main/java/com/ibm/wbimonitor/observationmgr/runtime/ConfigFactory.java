package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Static factory for Config objects; it also remembers the last object it built so callers can get
 * it back without a type.
 */
public class ConfigFactory {

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";

    /** The logger for this class */
    private static Logger logger = Logger.getLogger(ConfigFactory.class.getName());
    
    /** Use this flag to get properties from the config.properties file */
    public static final int PROPERTIES_TYPE = 1;
    
    /** Use this flag to get the bootstrap configuration */
    public static final int BOOTSTRAP_TYPE = 2;

    /** Use this flag to get the lifecycle configuration for the
     * MonitoringModel's guid and version
     */ 
    public static final int LIFECYCLE_TYPE = 3;
    
    private static Config lastRequested = null;
    
    /**
     * Get a config object of the requested type.  If the type is not recognized,
     * return a PrecedenceConfig object
     *
     * @param type the type of config to be returned.  This value should be one of the
     *        ConfigFactory *_TYPE constants
     * @return the requested configuration object.
     */
    public static Config getConfig(int type) {
    	Config ret = null;
        switch (type) {
            // Default falls through to PROPERTIES_TYPE, so any unknown type, such as 0 or 7,
            // yields a new PrecedenceConfig.
            default:
            case PROPERTIES_TYPE: ret = new PrecedenceConfig(); 
            break;
            // Returns the shared INSTANCE, so every bootstrap caller gets the same object rather
            // than a new one.
            case BOOTSTRAP_TYPE: ret = BootstrapConfig.INSTANCE; 
            break;
            case LIFECYCLE_TYPE: {
            	// Each call builds a fresh model instance, and the guid and version come from it.
            	MonitoringModel t1 = null;
           		try {
           			// the model class is loaded reflectively from the deployed application
           			t1 = (MonitoringModel) Class.forName("com.ibm.wbimonitor.MonitoringModel").newInstance();
           		} catch (InstantiationException e) {
           			throw new IllegalStateException("Cannot create MonitoringModel", e);
           		} catch (IllegalAccessException e) {
           			throw new IllegalStateException("Cannot create MonitoringModel", e);
           		} catch (ClassNotFoundException e) {
           			throw new IllegalStateException("Cannot create MonitoringModel", e);
           		}
            	String guid = t1.getGuid();
            	Long version = new Long(t1.getVersion());
            	if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, ConfigFactory.class.getName(),
                                "getConfig(int type)","requesting "+guid+", "+version);
                }
                
                ret = new LifecycleConfig(guid, version);
            }
            break;
        }
        // Every call overwrites this, whatever the type, so getConfig() reflects only the latest
        // request.
        lastRequested = ret;
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ConfigFactory.class.getName(),
                "getConfig(int type)", "Exit: ret=" + ret);
        }
        return ret;
    }

    /**
	 * Get the most recently requested config object.
	 * @return the requested configuration object.
	 */
	public static Config getConfig() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINEST, ConfigFactory.class.getName(),
				"getConfig()", "Exit: ret=" + lastRequested);
		}
		// Null until getConfig(int) has run at least once.
		return lastRequested;
	}
}

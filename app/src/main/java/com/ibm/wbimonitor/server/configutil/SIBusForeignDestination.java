/*
 * Wraps one destination of type Foreign that belongs to an SIBusForeignBus, which in turn belongs
 * to an SIBus. Getters load lazily and cache, setters record changes, and createNewPersistedObject
 * turns the recorded changes into a createSIBDestination command after renaming the identifier key
 * to name. The reliability settings are read as admin task properties, while the other attributes
 * come from the configuration object. A stored destination is tied to its foreign bus through its
 * bus attribute, which holds the foreign bus name; both the cache loader and the parent search in
 * getParentObjectNameHelper match on it.
 */
package com.ibm.wbimonitor.server.configutil;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * Configuration wrapper for a SIBDestination for a Foreign Bus.
 * 
 */
public class SIBusForeignDestination extends AbstractAdminTaskObject<SIBusForeignBus> {
    public static final String COPYRIGHT = "Copyright Sample Vendor 2009.";
    private static final Logger logger = Logger.getLogger(SIBusForeignDestination.class.getName());
    /**
     * Type value passed to the create and list commands so that only foreign destinations are
     * created or listed.
     */
    public static final Object FOREIGN_DESTINATION_TYPE = "Foreign";
    
    /**
     * Internal use only; creates the instance not bound to a configuration object.
     */
    private SIBusForeignDestination() {}
    
    
    /**
     * Placeholder instance not bound to a configuration object.
     */
    public static final SIBusForeignDestination DUMMY = new SIBusForeignDestination();
    
    /**
     * Cached values: null means not yet loaded, and the setters overwrite them directly.
     */
    private String description = null;
    private SIBusDestinationReliability reliability = null;
    private SIBusDestinationReliability maxReliability = null;
    private Boolean overrideOfQOSByProducerAllowed = null;
    private Integer defaultPriority = null;
    private Boolean sendAllowed = null;

    /**
     * Binds this wrapper to an existing configuration object by its object name.
     */
    protected SIBusForeignDestination(ObjectName realConfigObject, SIBusForeignBus parent) {
        super(realConfigObject, parent);
    }
    
    /**
     * Creates a new, not yet persisted foreign destination and records the
     * names of the owning bus and foreign bus as changed attributes.
     */
    protected SIBusForeignDestination(String name, SIBusForeignBus parent) throws WBMManagementException {
        super(name, parent);
        // The parent's own parent must already be set, since its name is read here; the bus
        // argument carries the SIBus name and foreignBus the foreign bus name, and both reach
        // createSIBDestination through getChanges.
        changedAttribute("bus", parent.getParent().getName());
        changedAttribute("foreignBus", parent.getName());
       
    }

    /**
     * Calls each getter, so printing can issue admin commands and fill the caches; a failure
     * switches to the fallback string in the catch branch.
     */
    @Override
    public String toString() {
        try {
            StringBuilder retMe = new StringBuilder();
            retMe.append ( "{Type=");
            // Keeps the simple class name, for example SIBusForeignDestination from the fully
            // qualified name.
            retMe.append ( getClass().getName().substring ( getClass().getName().lastIndexOf ( '.' ) + 1 ) );
            retMe.append(", Name=");
            retMe.append(getName());
            retMe.append(", Description=");
            retMe.append(getDescription());
            retMe.append(", DefaultPriority=");
            retMe.append(getDefaultPriority());
            retMe.append(", MaxReliability=");
            retMe.append(getMaxReliability());
            retMe.append(", OverrideOfQOSByProducerAllowed=");
            retMe.append(getOverrideOfQOSByProducerAllowed());
            retMe.append(", Reliability=");
            retMe.append(getReliability());
            retMe.append(", SendAllowed=");
            retMe.append(getSendAllowed());
            retMe.append(", Persisted=");
            retMe.append(isPersisted());
            retMe.append(", Changed=");
            retMe.append(isChanged());
            retMe.append(", Session=");
            retMe.append(getSession());
            retMe.append("}");
            return retMe.toString();
        } catch (WBMManagementException e) {
			// Reported through FFDCFilter with probe id 0001 and replaced by a fallback string, so
			// a WBMManagementException never escapes toString.
			FFDCFilter.processException(e, getClass().getName(), "0001", this);
        	if (logger.isLoggable(WsLevel.FINE)) {
        		logger.logp(WsLevel.FINE, getClass().getName(), "toString", "stack", e);
        	}
            StringBuilder retMe = new StringBuilder();
            retMe.append ( "{Type=");
            retMe.append ( getClass().getName().substring ( getClass().getName().lastIndexOf ( '.' ) + 1 ) );
            retMe.append(", ERROR DURING RETREIVAL=");
            retMe.append(e);
            retMe.append(", RealObject=");
            retMe.append(getRealConfigObject());
            retMe.append(", Session=");
            retMe.append(getSession());
            retMe.append("}");
            return retMe.toString();
        }
    }


    /**
     * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#getAdminTaskShowResults()
     */
    @Override
    protected Hashtable<Object, Object> getAdminTaskShowResults() throws WBMManagementException {
        // Looks the destination up by the SIBus two levels up and its own name; the command result
        // is returned as a Hashtable of properties.
        Map<String,Object> params = new HashMap<String,Object>();
        
        params.put("bus", getParent().getParent().getName());
        params.put("name", getName());
        return getCfgConn().executeAdminCommand(getSession(), "showSIBDestination", Hashtable.class, params, null);
    }
    
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.ConfigObject#getParentObjectName(javax.management.ObjectName, com.ibm.wbimonitor.server.configutil.ConfigServiceConnection, com.ibm.websphere.management.Session)
     */
    @Override
    public ObjectName getParentObjectName(ObjectName realConfigObject, ConfigServiceConnection cfgConn, Session session)
    throws WBMManagementException {
    	// Delegates to the static helper, which needs only the object name, connection and
    	// session.
    	return getParentObjectNameHelper(realConfigObject, cfgConn, session );
    }
    
    /**
     * Searches the foreign destinations of all buses for the given object and
     * returns the foreign bus whose name matches its bus attribute, or null.
     */
    protected static ObjectName getParentObjectNameHelper (ObjectName realConfigObject, ConfigServiceConnection cfgConn, Session session )
    throws WBMManagementException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, SIBusForeignDestination.class.getName(), "getParentObjectNameHelper", "Entry");
    	}
    	
    	// The config data id is compared against each listed destination's id to recognise the
    	// same object among the names the listing commands return.
    	String configDataId = ConfigServiceHelper.getConfigDataId(realConfigObject).toString();
    	// For a foreign destination this attribute holds the foreign bus name, the same value
    	// loadPersistedObjectsIntoCache matches on.
    	String busForeignBusName = ConfigObjectUtils.getStringAttribute(realConfigObject, "bus", session, cfgConn);
    	// Scans every bus returned by listSIBuses and lists its foreign destinations, so the
    	// number of admin commands grows with the number of buses and destinations.
    	for (ObjectName next: cfgConn.executeAdminCommand(session, "listSIBuses", ObjectName[].class, null, null)) {
    		String busName =  ConfigObjectUtils.getStringAttribute(next, "name", session, cfgConn);
    		Map<String,Object> params = new HashMap<String,Object>();
    		params.put("bus", busName);
    		params.put("type", FOREIGN_DESTINATION_TYPE);
    		for (ObjectName nextDest: cfgConn.executeAdminCommand(session, "listSIBDestinations", ObjectName[].class, params, null)) {
    			String nextDestConfigId = ConfigServiceHelper.getConfigDataId(nextDest).toString();
    			// Once the destination is found on a bus, the parent is that bus's foreign bus
    			// whose name equals the destination's bus attribute; for example, a destination
    			// with bus FB1 found on bus B1 returns B1's foreign bus named FB1.
    			if (configDataId.equals(nextDestConfigId)) {
    				Map<String,Object> params2 = new HashMap<String,Object>();
    				params2.put("bus", busName);
    				for (ObjectName nextForeignBus: ConfigObjectUtils.getListOfObjectNamesAttribute(next, "foreignBus", session, cfgConn)) {
    					String foreignBusName = ConfigObjectUtils.getStringAttribute(nextForeignBus, "name", session, cfgConn);
    					if (busForeignBusName.equals(foreignBusName)) {
    		   				return nextForeignBus;
    					}
    				}
    			}
    		}
    	}
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, SIBusForeignDestination.class.getName(), "getParentObjectNameHelper", "Exit: no match");
		}
    	// Reached when no bus lists the destination or no foreign bus name on the matching bus
    	// equals its bus attribute.
    	return null;
    }
    
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#createNewPersistedObject()
     */
    @Override
    protected ObjectName createNewPersistedObject() throws WBMManagementException {

    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, getClass().getName(), "createNewPersistedObject", "Entry");
    	}

    	try { 
	        /*
	         * The unique identifier is handed to the create command as its name.
	         */
	       Map<String, Object> parms = new HashMap<String, Object>();
	       parms.putAll(getChanges());
	       // The unique attribute is identifier (see getUniqueAttributeName), but the create
	       // command takes name, so the value is moved to that key; with no recorded identifier,
	       // no name is sent.
	       String name = (String) parms.get("identifier");
	       parms.remove("identifier");
	       if (name != null) {
	    	   parms.put("name", name);
	       }
	       // Put after the changes so that a recorded type cannot replace Foreign.
	       parms.put("type", FOREIGN_DESTINATION_TYPE);
	       ObjectName retMe = getCfgConn().executeAdminCommand(getSession(), "createSIBDestination", ObjectName.class, parms, null);
	       if (logger.isLoggable(WsLevel.FINEST)) {
	    	   logger.logp(WsLevel.FINEST, getClass().getName(), "createNewPersistedObject", "Exit");
	       }
	
	       return retMe;
    	} catch (WBMManagementException e) {
    		// Management exceptions are reported under probe 0002 and rethrown unchanged; any
    		// other exception is reported under 0003 and wrapped, so callers see a
    		// WBMManagementException.
    		FFDCFilter.processException(e, getClass().getName(), "0002", this);
    		throw e;
    	} catch (Exception e) {
    		FFDCFilter.processException(e, getClass().getName(), "0003", this);
    		throw new WBMManagementException(e);
    	}
    }
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.ConfigObject#getType()
     */
    @Override
    public ManagedConfigTypes getType() {
        return ManagedConfigTypes.SI_BUS_FOREIGN_DESTINATION;
    }



    /**
     * @see com.ibm.wbimonitor.server.configutil.AbstractConfigObject#getName()
     */
    public String getName() throws WBMManagementException {
        return getUniqueAttributeValue();
    }

    /**
     * @return the defaultPriority
     */
    public Integer getDefaultPriority() throws WBMManagementException {
        if (defaultPriority == null) {
            // Loaded through the inherited integer attribute read and cached once non-null.
            defaultPriority = getIntegerAttribute("defaultPriority");
        }
        return defaultPriority;
    }


    public String getDescription() throws WBMManagementException {
        if (description == null) {
            description = getStringAttribute("description");
        }

        return description;
    }



    /**
     * @return the maxReliability
     */
    public SIBusDestinationReliability getMaxReliability() throws WBMManagementException {
        if (maxReliability == null) {
            // Read as a string and converted with valueOf, which throws IllegalArgumentException
            // for a string that is not a SIBusDestinationReliability constant name; a null
            // property leaves the cache empty, so the read repeats on the next call.
            String mr = getStringAdminTaskProperty("maxReliability");
            if (mr != null) {
                maxReliability = SIBusDestinationReliability.valueOf(mr);
            }
        }
        return maxReliability;
    }


    /**
     * @return the overrideOfQOSByProducerAllowed
     */
    public Boolean getOverrideOfQOSByProducerAllowed() throws WBMManagementException {
        if (overrideOfQOSByProducerAllowed == null) {
        	overrideOfQOSByProducerAllowed = getBooleanAttribute("overrideOfQOSByProducerAllowed");
        }
        return overrideOfQOSByProducerAllowed;
    }


    /**
     * @return the reliability
     */
    public SIBusDestinationReliability getReliability() throws WBMManagementException {
        if (reliability == null) {
            // Same conversion and retry behaviour as getMaxReliability.
            String r = getStringAdminTaskProperty("reliability");
            if (r != null) {
                reliability = SIBusDestinationReliability.valueOf(r);
            }
        }
        return reliability;
    }

    /**
     * @return the sendAllowed
     */
    public Boolean getSendAllowed() throws WBMManagementException {
        if (sendAllowed == null) {
            sendAllowed = getBooleanAttribute("sendAllowed");
        }
        return sendAllowed;
    }


    /**
     * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#getUniqueAttributeName()
     */
    @Override
    public String getUniqueAttributeName() {
        // This key holds the name in the recorded changes; createNewPersistedObject renames it to
        // name before creating.
        return "identifier";
    }

    /**
     * @param defaultPriority the defaultPriority to set
     */
    public void setDefaultPriority(Integer defaultPriority) {
        changedAttribute("defaultPriority", defaultPriority);
        this.defaultPriority = defaultPriority;
    }
    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        changedAttribute("description", description);
        this.description = description;
    }
    /**
     * @param maxReliability the maxReliability to set
     */
    public void setMaxReliability(SIBusDestinationReliability maxReliability) {
        // Records the constant's name rather than the enum, the form getMaxReliability converts
        // back with valueOf; a null argument fails here because name() is called on it.
        changedAttribute("maxReliability", maxReliability.name());
        this.maxReliability = maxReliability;
    }
    /**
     * @param overrideOfQOSByProducerAllowed the overrideOfQOSByProducerAllowed to set
     */
    public void setOverrideOfQOSByProducerAllowed(Boolean overrideOfQOSByProducerAllowed) {
        // Recorded as a string, so true is stored as "true".
        changedAttribute("overrideOfQOSByProducerAllowed", "" + overrideOfQOSByProducerAllowed );
        this.overrideOfQOSByProducerAllowed = overrideOfQOSByProducerAllowed;
    }

    /**
     * @param reliability the reliability to set
     */
    public void setReliability(SIBusDestinationReliability reliability) {
        changedAttribute("reliability", reliability.name());
        this.reliability = reliability;
    }

    /**
     * @param sendAllowed the sendAllowed to set
     */
    public void setSendAllowed(Boolean sendAllowed) {
        // A null is passed through as null; any other value is recorded as the string "true" or
        // "false".
        if (sendAllowed == null) {
            changedAttribute("sendAllowed",null);
        }else {
            changedAttribute("sendAllowed",  "" + sendAllowed );
        }
        this.sendAllowed = sendAllowed;
    }
    
    
   @Override
	protected void loadPersistedObjectsIntoCache(SIBusForeignBus parent) throws WBMManagementException {
		Map<String, Object> parms0 = new HashMap<String, Object>();
		// The listing filters only by owning bus and type "Foreign". Only results whose "bus"
		// attribute names this foreign bus are registered under this parent.
		parms0.put("bus", parent.getParent().getName());
		parms0.put("type", FOREIGN_DESTINATION_TYPE);
		ObjectName[] list = parent.getCfgConn().executeAdminCommand(parent.getSession(), "listSIBDestinations", ObjectName[].class, parms0, null);
		// Read once, then compared with each listed destination's bus attribute; a destination
		// whose attribute is null or different is skipped.
		String foreignBusName = parent.getName();
		for(ObjectName next: list) {
			if (foreignBusName.equals(ConfigObjectUtils.getStringAttribute(next, "bus", parent.getSession(), parent.getCfgConn()))) {
				ConfigObjectFactory.INSTANCE.getOrCreateCfgObj(next, parent);
			}
		}
	}

	@Override
	/**
	 * Deletes this foreign destination from the configuration.
	 * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#removeAdminCommandManagedPersistedConfigObject()
	 */
	protected void removeAdminCommandManagedPersistedConfigObject() throws WBMManagementException {
        // Identifies the destination by the owning SIBus name, its own name and the foreign bus
        // name.
        Map<String, Object> parms = new HashMap<String, Object>();
        parms.put("bus", getParent().getParent().getName());
        parms.put("name", getName());
        /*
         * Name of the owning foreign bus.
         */
        parms.put("foreignBus", getParent().getName());
        // The command's result is not used.
        getCfgConn().executeAdminCommand(getSession(), "deleteSIBDestination", Object.class, parms, null);
        
	}

	/**
	 * Updating an existing foreign destination is not supported.
	 * 
	 * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#updateExistingPersistedObject()
	 */
	@Override
	protected void updateExistingPersistedObject() throws WBMManagementException {
		throw new UnsupportedOperationException("updateExistingPersistedObject has not been overridden as required!");
	}
}

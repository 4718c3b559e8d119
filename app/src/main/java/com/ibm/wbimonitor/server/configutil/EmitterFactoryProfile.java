package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.JndiConfigResource;
import com.ibm.wbimonitor.server.configutil.interfaces.ResourcePropertySetParent;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.List;

import javax.management.ObjectName;

/** 
 * Represents a <code>EmitterFactoryProfile</code> DeploymentManager configuration object,
 * which is used to associate an <code>EmitterFactory</code> with the underlying
 * <code>EventBusTransmissionProfile</code> and <code>JMSTransmissionProfile</code>
 * transmission profiles.
 */
public class EmitterFactoryProfile extends AbstractConfigObject<EventInfrastructureProvider> implements 
        JndiConfigResource, ResourcePropertySetParent {
    
    public static final String COPYRIGHT =
        "Copyright Sample Works 2009.";
    
    /** DeploymentManager configuration data jndiName attribute */
    public static final String JNDI_NAME_ATTRIBUTE_NAME = "jndiName";
    
    /** DeploymentManager configuration data preferredSynchronizationMode attribute */
    public static final String PREFERRED_SYNCHRONIZATION_MODE_ATTRIBUTE_NAME = "preferredSynchronizationMode";
    
    /** DeploymentManager configuration data preferredTransactionMode attribute */
    public static final String PREFERRRED_TRANSACTION_MODE_ATTRIBUTE_NAME = "preferredTransactionMode";

    /** DeploymentManager configuration data synchronousEmitterProfile attribute */
    public static final String SYNCHRONOUS_TRANSMISSION_PROFILE_JNDI_NAME_ATTRIBUTE_NAME = "synchronousTransmissionProfileJNDIName";
    
    /** DeploymentManager configuration data asynchronousEmitterProfile attribute */
    public static final String ASYNCHRONOUS_TRANSMISSION_PROFILE_JNDI_NAME_ATTRIBUTE_NAME = "asynchronousTransmissionProfileJNDIName";
    
    /** DeploymentManager configuration data eventFilteringEnabled attribute */
    public static final String EVENT_FILTERING_ENABLED_ATTRIBUTE_NAME = "filteringEnabled";
    
    /**
     * The name of the deployment manager configuration resource property set struct
     * attribute within this object. 
     */
    public static final String ATTRIBUTE_NAME_RESOURCE_PROPERTY_SET = "propertySet";
    
    /** DeploymentManager configuration data resource property compatabilityMode name */
    public static final String PROPERTY_NAME_COMPATABILITY_MODE = "compatibilityMode";
    
    /** 
     * A statically cached, dummy instance of <code>EmitterFactoryProfile</code> used ONLY to
     * call <code>listAll</code> methods that are non-static instance methods.
     */
    public static final EmitterFactoryProfile DUMMY = new EmitterFactoryProfile();
    
    /**
     * Returns a list of all persisted <code>EmitterFactoryProfile</code>s managed by the Deployment Manager
     * reachable through the specified connection.
     * 
     * @param cfgConn the <code>ConfigServiceConnection</code> instance providing access to
     *        the Deployment Manager's configuration; required.
     * @param preferredSession the <code>Session</code> instance to associate with all returned
     *        values; optional.
     * @return a <code>List<EmitterFactoryProfile></code>.
     * @throws WBMManagementException if any problems are encountered while processing the request.
     */
    public static List<EmitterFactoryProfile> listAllEmitterFactoryProfiles(ConfigServiceConnection cfgConn, Session preferredSession) throws WBMManagementException {
        // listAllPersistedOfThisType is an instance method, so the shared DUMMY instance stands in
        // for a receiver here. The unchecked cast relies on that call returning only objects of
        // this type.
        return (List<EmitterFactoryProfile>) DUMMY.listAllPersistedOfThisType(cfgConn, preferredSession);
    }
    
    /** Used only to create the <code>DUMMY</code> instance. */
    private EmitterFactoryProfile() {
    }
    
    /**
     * Protected, so instances come only from this package or subclasses, each tied to an
     * EventInfrastructureProvider parent. This form takes the ObjectName of a configuration
     * object.
     */
    protected EmitterFactoryProfile(ObjectName onInstance, EventInfrastructureProvider parent) {
        super(onInstance, parent);
    }
    
    /**
     * This form takes a name instead of an ObjectName, with the same parent.
     */
    protected EmitterFactoryProfile(String name, EventInfrastructureProvider parent){
        super(name, parent);
    }
    
    /**
     * Each of these fields is a lazy cache where null means "not read yet". A configuration value
     * that is itself null is never cached, so each getter call on it reads the attribute again.
     * Setting null through a setter has the same effect on the next get.
     */
    private EventBusTransmissionProfile synchronousEmitterProfile = null;
    private JMSTransmissionProfile asynchronousEmitterProfile = null;
    private String description = null;
    private String jndiName = null;
    private Boolean preferredSynchronousEmission = null;
    private Boolean useNewTransactions = null;
    private Boolean eventFilteringEnabled = null;
       
    /**
     * {@inheritDoc}
     * 
     * This method should NOT be used for anything other than debug output; use the getters
     * directly for accessing values.
     */
    @Override
    public String toString() {
        // Every getter here may read the configuration and fill its cache, so printing an unread
        // object changes its cached state.
        try {
            return "{Type=" 
                + getClass().getName().substring(getClass().getName().lastIndexOf('.')+1) + ", " 
                + "Name=" + getName() + ", " 
                + "Description=" + getDescription() + ", " 
                + "JndiName=" + getJndiName() + ", " 
                + "PreferredSynchronizationMode=" + getPreferredSynchronousEmission() + ", " 
                + "PreferredTransactionMode=" + getUseNewTransactions() + ", " 
                + "SynchronousEmitterProfile=" + getSynchronousEmitterProfile() + ", " 
                + "AsynchronousEmitterProfile=" + getAsynchronousEmitterProfile() + ", "
                + "Persisted=" + isPersisted() + ", "
                + "Changed=" + isChanged() + ", "
                + "Session=" + getSession() + "}";
        } catch (WBMManagementException ex) {
            // The failure is reported through FFDC and a reduced description is returned.
            FFDCFilter.processException(ex, this.getClass().getName(), "0001", this);
            // getSession is outside the try, so it cannot throw WBMManagementException here;
            // toString may not throw a checked exception. The simple name is the text after the
            // last '.', for example "a.b.EmitterFactoryProfile" gives "EmitterFactoryProfile".
            // With no '.', lastIndexOf gives -1 and the whole name is kept.
            return "{Type=" 
                + getClass().getName().substring(getClass().getName().lastIndexOf('.')+1) + ", " 
                + "ERROR DURING RETREIVAL=" + ex + ", "
                + "Session=" + getSession() + "}";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectName getParentObjectName(ObjectName resourceSelector, ConfigServiceConnection cfgConn, Session preferredSession) throws WBMManagementException {
        // The parent is resolved through the "parent" attribute of the selector.
        return AbstractConfigObject.getParentObjectNameHelper(resourceSelector, "parent",
                cfgConn, preferredSession);
    }
    
    /**
     * {@inheritDoc}
     * 
     * Returns {@link ManagedConfigTypes#EMITTER_FACTORY_PROFILE}.
     */
    public ManagedConfigTypes getType() {
        return ManagedConfigTypes.EMITTER_FACTORY_PROFILE;
    }

    /**
     * {@inheritDoc}
     */
    public String getName() throws WBMManagementException {
        // The name is the unique attribute value, so it is not cached in a field here.
        return getUniqueAttributeValue();
    }

    /**
     * Gets a <code>String</code> containing a short description of this profile.
     * 
     * @return a short descriptive description of the profile; may be <code>null</code>.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public String getDescription() throws WBMManagementException {
        // Read once on first use and cached. Later calls see setter values without going back to
        // the configuration.
        if (description==null){
            description = this.getStringAttribute("description");
        }
        return description;
    }

    /**
     * Returns the Deployment Manager JNDI name of this resource.
     * 
     * @return the Deployment Manager JNDI name of the resource.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public String getJndiName() throws WBMManagementException {
        if (jndiName==null){
            jndiName = this.getStringAttribute(JNDI_NAME_ATTRIBUTE_NAME);
        }
        return jndiName;
    }

    /**
     * Returns the preferred synchronization mode of this profile.
     * 
     * @return a <code>Boolean</code> representing the preferred 
     *         synchronization mode; <code>true</code> indicating that 
     *         it is preferred to emit events synchronously; <code>false</code>
     *         indicating preference of asynchronous; may be <code>null</code>.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public Boolean getPreferredSynchronousEmission() throws WBMManagementException {
        if (preferredSynchronousEmission==null){
            // getBooleanAttribute may return null, which leaves the cache empty, as noted on the
            // fields.
            preferredSynchronousEmission = this.getBooleanAttribute(PREFERRED_SYNCHRONIZATION_MODE_ATTRIBUTE_NAME);
        }
        
        return preferredSynchronousEmission;
    }
    
    /**
     * Returns whether or not event filtering is enabled for this profile.
     * 
     * @return a <code>Boolean</code> representing whether or not event filtering
     *         is enabled for this profile; may be <code>null</code>.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public Boolean getEventFilteringEnabled() throws WBMManagementException {
        if (eventFilteringEnabled==null){
            eventFilteringEnabled = this.getBooleanAttribute(EVENT_FILTERING_ENABLED_ATTRIBUTE_NAME);
        }
        
        return eventFilteringEnabled;
    }
    
    /**
     * Returns the preferred transaction mode of this profile.
     * 
     * @return a <code>Boolean</code> representing the preferred 
     *         transaction mode; <code>true</code> indicating that it is preferred to
     *         emit events in a new transaction; <code>false</code> indicating preference of the existing
     *         transaction; may be <code>null</code>.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public Boolean getUseNewTransactions() throws WBMManagementException {
        if (useNewTransactions==null){
            useNewTransactions = this.getBooleanAttribute(PREFERRRED_TRANSACTION_MODE_ATTRIBUTE_NAME);
        }
        
        return useNewTransactions;
    }
    
    /**
     * Sets the description of this profile, or clears it if <code>null</code> is specified
     * as the value.
     * 
     * @param newDescription the new short descriptive description of the profile; may be
     *        <code>null</code>.
     */
    public void setDescription(String newDescription) {
        // The change is recorded first, then the cache is updated so the getter returns the new
        // value before it is saved.
        changedAttribute("description", newDescription);
        description = newDescription;
    }
    
    /**
     * Set the new Deployment Manager JNDI name of this resource.
     * 
     * @param newJndiName the new Deployment Manager JNDI name
     *        of the profile.
     */
    public void setJndiName(String newJndiName) {
        changedAttribute(JNDI_NAME_ATTRIBUTE_NAME, newJndiName);
        jndiName = newJndiName;
    }
    
    /**
     * Sets the new preferred synchronization mode of this profile.
     * 
     * @param newPreferredSynchronousEmission the new preferred
     *        synchronization mode; <code>true</code> indicating that 
     *        it is preferred to emit events synchronously; <code>false</code>
     *        indicating preference of asynchronous; may be <code>null</code>.
     */
    public void setPreferredSynchronousEmission(Boolean newPreferredSynchronousEmission) {
        changedAttribute(PREFERRED_SYNCHRONIZATION_MODE_ATTRIBUTE_NAME, newPreferredSynchronousEmission);
        preferredSynchronousEmission = newPreferredSynchronousEmission;
    }
    
    /**
     * Sets whether or not filtering shall be performed when emitting an event.
     * 
     * @param newEventFilteringEnabled represents whether or not event filtering
     *         is enabled for this profile; may be <code>null</code>.
     */
    public void setEventFilteringEnabled(Boolean newEventFilteringEnabled) {
        changedAttribute(EVENT_FILTERING_ENABLED_ATTRIBUTE_NAME, newEventFilteringEnabled);
        eventFilteringEnabled = newEventFilteringEnabled;
    }
    
    /**
     * Sets the new preferred transaction mode of this profile.
     * 
     * @param newUseNewTransactions the new preferred transaction mode; 
     *        <code>true</code> indicating that it is preferred to
     *         emit events in a new transaction; <code>false</code> indicating preference of the existing
     *         transaction; may be <code>null</code>.
     */
    public void setUseNewTransactions(Boolean newUseNewTransactions) {
        changedAttribute(PREFERRRED_TRANSACTION_MODE_ATTRIBUTE_NAME, newUseNewTransactions);
        useNewTransactions = newUseNewTransactions;
    }
    
    /** 
     * {@inheritDoc}
     */
    public String getFullyQualifiedJndiName() throws WBMManagementException {
        // For a scope prefix "P" and a JNDI name "ef/Default", this yields "P/ef/Default". A null
        // JNDI name is concatenated as the text "null".
        return getScope().getFullyQualifiedJndiPrefix() + "/" + getJndiName();
    }
    
    /**
     * Calls <code>EventBusTransmissionProfile.listAllEventBusTransmissionProfilesWithJndiName</code>
     * with the configured synchronous transmission profile JNDI name, and returns the first result.
     * 
     * @return the synchronous <code>EventBusTransmissionProfile</code> that emitters created by this
     *         instance should utilize; may be <code>null</code>.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public EventBusTransmissionProfile getSynchronousEmitterProfile() throws WBMManagementException {
        // The attribute holds a JNDI name, not the profile itself: the fully qualified one that
        // setSynchronousEmitterProfile writes, or a plain one. The profile is found by listing
        // every profile on this object's connection and session.
        if (synchronousEmitterProfile==null) {
            // Look up the profile by the JNDI name stored in the configuration
            String configuredEventBusJNDIName = getStringAttribute(SYNCHRONOUS_TRANSMISSION_PROFILE_JNDI_NAME_ATTRIBUTE_NAME);
            if (configuredEventBusJNDIName!=null) {
                // With no match, null is returned and the cache stays empty, so the next call
                // repeats the lookup. With several matches, only the first is used.
                for (EventBusTransmissionProfile profile : EventBusTransmissionProfile.listAllEventBusTransmissionProfiles(getCfgConn(), getSession())) {
                    if (configuredEventBusJNDIName.equals(profile.getJndiName()) || configuredEventBusJNDIName.equals(profile.getFullyQualifiedJndiName())) {
                        synchronousEmitterProfile = profile;
                        break;
                    }
                }
            }
        }
        
        return synchronousEmitterProfile;
    }

    /**
     * Sets the new synchronous emitter profile that emitters created by this instance should
     * utilize, or clears it if <code>null</code> is specified as the value.
     * 
     * @param newSyncEmitterProfile the new synchronous <code>EventBusTransmissionProfile</code> 
     *        that emitters created by this instance should utilize; may be <code>null</code>.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public void setSynchronousEmitterProfile(EventBusTransmissionProfile newSyncEmitterProfile) throws WBMManagementException {
        // Clearing stores a null attribute. The cache becomes null, so the next get reads the
        // attribute again.
        if (newSyncEmitterProfile==null) {
            changedAttribute(SYNCHRONOUS_TRANSMISSION_PROFILE_JNDI_NAME_ATTRIBUTE_NAME, null);
        } else {
            // The fully qualified name is what getSynchronousEmitterProfile later looks up. It is
            // evaluated before changedAttribute, so if it throws, neither the attribute nor the
            // cache changes.
            changedAttribute(SYNCHRONOUS_TRANSMISSION_PROFILE_JNDI_NAME_ATTRIBUTE_NAME, newSyncEmitterProfile.getFullyQualifiedJndiName());
        }
        
        synchronousEmitterProfile = newSyncEmitterProfile;
    }
    
    /**
     * Calls <code>JMSTransmissionProfile.listAllJMSTransmissionProfilesWithJndiName</code>
     * with the configured asynchronous transmission profile JNDI name, and returns the first result.
     *  
     * @return the asynchronous <code>JMSTransmissionProfile</code> that emitters created by this
     *         instance should utilize; may be <code>null</code>.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public JMSTransmissionProfile getAsynchronousEmitterProfile() throws WBMManagementException {
        // The asynchronous profile follows the same rules as the synchronous one: the lookup uses
        // the stored JNDI name, and only the first match is used. The lookup repeats while nothing
        // is found.
        if (asynchronousEmitterProfile==null) {
            // Look up the profile by the JNDI name stored in the configuration
            String configuredJMSProfileJNDIName = getStringAttribute(ASYNCHRONOUS_TRANSMISSION_PROFILE_JNDI_NAME_ATTRIBUTE_NAME);
            if (configuredJMSProfileJNDIName!=null) {
                List<JMSTransmissionProfile> profiles = JMSTransmissionProfile.listAllJMSTransmissionProfilesWithJndiName(configuredJMSProfileJNDIName,
                        getCfgConn(), getSession());
                if (!profiles.isEmpty()) {
                    asynchronousEmitterProfile = profiles.get(0);
                }
            }
        }
        
        return asynchronousEmitterProfile;
    }
    
    /**
     * Sets the new asynchronous emitter profile that emitters created by this instance should
     * utilize, or clears it if <code>null</code> is specified as the value.
     * 
     * @param newAsyncEmitterProfile the new asynchronous <code>JMSTransmissionProfile</code> 
     *        that emitters created by this instance should utilize; may be <code>null</code>.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public void setAsynchronousEmitterProfile(JMSTransmissionProfile newAsyncEmitterProfile) throws WBMManagementException {
        // A null argument clears the attribute and empties the cache.
        if (newAsyncEmitterProfile==null) {
            changedAttribute(ASYNCHRONOUS_TRANSMISSION_PROFILE_JNDI_NAME_ATTRIBUTE_NAME, null);
        } else {
            // If getFullyQualifiedJndiName throws, neither the attribute nor the cache changes.
            changedAttribute(ASYNCHRONOUS_TRANSMISSION_PROFILE_JNDI_NAME_ATTRIBUTE_NAME, newAsyncEmitterProfile.getFullyQualifiedJndiName());
        }
        
        asynchronousEmitterProfile = newAsyncEmitterProfile;
    }
    
    /**
     * {@inheritDoc}
     */
    public ResourceProperty createResourceProperty(String name) throws WBMManagementException {
        // Property names are unique under this object, and a duplicate is rejected before anything
        // is created.
        if (getResourceProperty(name)!=null) {
            throw new WBMManagementException("ResourceProperty with name \"" + name + "\" already exists!");
        }
        // The new property gets this object as its parent.
        return new ResourceProperty(name, this);
    }

    /**
     * {@inheritDoc}
     */
    public void deleteResourceProperty(ResourceProperty property) throws WBMManagementException {
        removeChild(property);
    }

    /**
     * {@inheritDoc}
     */
    public ResourceProperty getResourceProperty(String name) throws WBMManagementException {
        // A null result means no property with this name exists; getCompatabilityMode and
        // setCompatabilityMode rely on that.
        return (ResourceProperty) getChild(ManagedConfigTypes.RESOURCE_PROPERTY, name);
    }
    
    /**
     * {@inheritDoc}
     */
    public String getResourcePropertySetAttributeName() {
        return ATTRIBUTE_NAME_RESOURCE_PROPERTY_SET;
    }
    
    /**
     * {@inheritDoc}
     */
    public List<ResourceProperty> listAllResourceProperties() throws WBMManagementException {
        // The cast relies on children of RESOURCE_PROPERTY type being ResourceProperty instances.
        return (List<ResourceProperty>) listAllChildrenOfType(ManagedConfigTypes.RESOURCE_PROPERTY);
    }

    /**
     * Gets a the saved compatability mode value.
     * 
     * @return a <code>Boolean</code> holding the saved compatibility mode value;
     *         may be <code>null</code> if the property is not configured.
     * 
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public Boolean getCompatabilityMode() throws WBMManagementException {
        // Not cached: the property is looked up on every call.
        ResourceProperty prop = getResourceProperty(PROPERTY_NAME_COMPATABILITY_MODE);
        if (prop==null) {
            return null;
        }
        // Boolean.valueOf gives TRUE only for "true" in any case. Any other text, including a null
        // value, gives FALSE.
        return Boolean.valueOf(prop.getStringAttribute("value"));
    }
    
    /**
     * Sets the new compatabilityMode resource property that emitters created by this instance
     * should utilize, or removes it if <code>null</code> is specified as the value.
     * 
     * @param newUseCompatabilityMode the new compatabilityMode resource property value;
     *         may be <code>null</code> if compatability mode should not be configured.
     * @throws WBMManagementException if any problems are encountered while processing
     *         the request.
     */
    public void setCompatabilityMode(Boolean newUseCompatabilityMode) throws WBMManagementException {
        // A null argument removes the property if present. Otherwise the property is created when
        // absent, and all four fields are rewritten on every call.
        ResourceProperty prop = getResourceProperty(PROPERTY_NAME_COMPATABILITY_MODE);
        if (newUseCompatabilityMode==null) {
            if (prop!=null) {
                deleteResourceProperty(prop);
            }
        } else {
            if (prop==null) {
                // prop was null just above, so the duplicate check in createResourceProperty does
                // not fire here.
                prop = createResourceProperty(PROPERTY_NAME_COMPATABILITY_MODE);
            }
            prop.setDescription("Fully qualified name of a custom event selector filter class");
            prop.setPropertyType("java.lang.Boolean");
            prop.setRequired(false);
            // String.valueOf stores "true" or "false", which Boolean.valueOf in
            // getCompatabilityMode reads back to the same value.
            prop.setValue(String.valueOf(newUseCompatabilityMode));
        }
    }

}

/*
 * Models one authentication alias held under the cell's security configuration, carrying its alias
 * name, description, user ID and password. The static helpers find aliases by listing every
 * persisted alias through a dummy instance and scanning them by name. Description, user ID and
 * password are read from the configuration on first access and cached, and each setter records the
 * change with the base class and updates that cache. After the base class persists the object, the
 * cell's alias list may be refreshed.
 */
package com.ibm.wbimonitor.server.configutil;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.List;
import java.util.logging.Logger;

import javax.management.ObjectName;

public class AuthenticationAlias extends AbstractConfigObject<Security> {

    /** Copyright notice */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
    
    private static final Logger logger = Logger.getLogger(AuthenticationAlias.class.getName());

    /** Name of the attribute that controls the alias */
    public static final String ALIAS_ATTRIBUTE_NAME = "alias";

    /** Name of the attribute that controls the alias password */
    public static final String PASSWORD_ATTRIBUTE_NAME = "password";

    /** Name of the attribute that controls the alias account */
    public static final String USER_ID_ATTRIBUTE_NAME = "userId";
    
    /** Dummy for method dispatch */
    public static final AuthenticationAlias DUMMY = new AuthenticationAlias();
    
    public static AuthenticationAlias getAuthenticationAlias(String alias,
        ConfigServiceConnection cfgSvc, Session session)
        throws WBMManagementException
    {
        // A null name matches nothing, so no listing is done.
        if (alias == null) {
            return null;
        }
        
        // Linear scan over every persisted alias. The first exact, case-sensitive match wins, and
        // no match gives null.
        for (AuthenticationAlias testAlias : listAllAuthenticationAliases(cfgSvc, session)) {
            if (alias.equals(testAlias.getAlias())) {
                return testAlias;
            }
        }
        
        return null;
    }
    
    public static List<AuthenticationAlias> listAllAuthenticationAliases(ConfigServiceConnection cfgSvc, Session session)
        throws WBMManagementException
    {
        // The listing method belongs to the base-class instance, so the shared DUMMY instance is
        // used as the receiver.
        return DUMMY.listAllPersistedOfThisType(cfgSvc, session);
    }

    private String description = null;

    private String password = null;

    private String userID = null;

    /**
     * Used only to build DUMMY, which wraps no configuration object.
     */
    private AuthenticationAlias() {
        super();
    }

    /**
     * Represents a authentication alias object in the system.
     * 
     * @param objectName
     * @param parent
     */
    protected AuthenticationAlias(ObjectName objectName, Security parent) {
        super(objectName, parent);
    }

    /**
     * Represents a authentication alias object in the system.
     * 
     * @param objectName
     * @param parent
     */
    protected AuthenticationAlias(String objectName, Security parent) {
        super(objectName, parent);
    }

    /**
     * Gets the alias name
     * 
     * @return alias
     * @throws WBMManagementException
     */
    public String getAlias()
        throws WBMManagementException
    {
        // The alias is the unique attribute whose name getUniqueAttributeName returns.
        return getUniqueAttributeValue();
    }

    /**
     * Gets the description
     * 
     * @return description
     * @throws WBMManagementException
     */
    public String getDescription()
        throws WBMManagementException
    {
        // Null marks a value that has not been read yet, so an attribute whose value is null is
        // fetched again on each call.
        if (this.description == null) {
            this.description = getStringAttribute("description");
        }
        return this.description;
    }

    @Override
    public ObjectName getParentObjectName(ObjectName cellObjectName, ConfigServiceConnection cfgSvc, Session session)
        throws WBMManagementException
    {
        // The parent is the Security object, found through its authDataEntries attribute.
        return ConfigObjectUtils.locateParentBasedOnParentType(cellObjectName, new TypeNameAndAttribute[] {new TypeNameAndAttribute(
                                                                                                                         ManagedConfigTypes.SECURITY.getConfigTypeName(),
                                                                                                                         "authDataEntries")},
                                                               cfgSvc, session);

    }

    /**
     * Gets password
     * 
     * @return password
     * @throws WBMManagementException
     */
    public String getPassword()
        throws WBMManagementException
    {
        // Read once and kept in memory; toString prints a mask instead of this value.
        if (this.password == null) {
            this.password = getStringAttribute("password");
        }
        return this.password;
    }

    @Override
    public ManagedConfigTypes getType() {
        return ManagedConfigTypes.AUTHENTICATION_ALIAS;
    }

    @Override
    public String getUniqueAttributeName() {
        return "alias";
    }

    /**
     * Gets userid
     * 
     * @return userid
     * @throws WBMManagementException
     */
    public String getUserID()
        throws WBMManagementException
    {
        if (this.userID == null) {
            this.userID = getStringAttribute("userId");
        }
        return this.userID;
    }

    /**
     * Updates description
     */
    public void setDescription(String description) {
        // Records the change for the next persist, then updates the cache so later getters return
        // the new value without a lookup.
        changedAttribute("description", description);
        this.description = description;
    }

    /**
     * Updates password
     */
    public void setPassword(String password) {
        changedAttribute("password", password);
        this.password = password;
    }

    /**
     * Updates userID
     */
    public void setUserID(String userID) {
        changedAttribute("userId", userID);
        this.userID = userID;
    }

    @Override
    public String toString() {
        try {
            // The type label is the simple class name, taken after the last dot.
            return "{Type=" + this.getClass().getName().substring(this.getClass().getName().lastIndexOf('.') + 1) + ", "
                   + "Alias=" + this.getAlias() + ", "
                   + "Description=" + this.getDescription() + ", "
                   + "UserID=" + this.getUserID() + ", "
                   + "Password=****, "
                   + "Persisted=" + this.isPersisted() + ", "
                   + "Changed=" + this.isChanged() + ", "
                   + "Session=" + this.getSession() + "}";
        }
        catch (WBMManagementException e) {
            // Attribute lookup failed; report the error instead of the values
            FFDCFilter.processException(e, getClass().getName(), "0001", this);
            // The full stack trace is logged only when FINE is enabled.
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, getClass().getName(), "toString", "stack", e);
            }

            return "{Type=" + this.getClass().getName().substring(this.getClass().getName().lastIndexOf('.') + 1) + ", "
                   + "ERROR DURING RETREIVAL=" + e + ", "
                   + "Session=" + this.getSession() + "}";
        }
    }    
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void postPersistenceHook() throws WBMManagementException {
        // Base processing runs first. The cell's alias list is then re-read only when the cell's
        // connection returns a non-null admin service, and any exception from getAdminService
        // propagates to the caller.
        super.postPersistenceHook();
        
        // re-read the cell's authentication aliases after saving
        if (this.getCell().getCfgConn().getAdminService() != null) {
            this.getCell().refreshAuthAliases();            
        }
    }    
}

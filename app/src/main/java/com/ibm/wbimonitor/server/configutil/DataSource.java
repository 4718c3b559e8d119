package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.ConnectionPoolParent;
import com.ibm.wbimonitor.server.configutil.interfaces.JndiConfigResource;
import com.ibm.wbimonitor.server.configutil.interfaces.MappingModuleParent;
import com.ibm.wbimonitor.server.configutil.interfaces.ResourcePropertySetParent;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.List;

import javax.management.ObjectName;

/**
 * Subclass for creating a managed WBI Monitor Data Source
 *
 */

public class DataSource extends AbstractConfigObject<JDBCProvider> 
                        implements JndiConfigResource, 
                                   ConnectionPoolParent, 
                                   ResourcePropertySetParent, 
                                   MappingModuleParent
{

    /**
     * Each attribute getter reads its value once and caches it in a field. A null field means "not
     * read yet", so an attribute that is really unset is fetched again on every call. Setters
     * record the change with changedAttribute and then overwrite the cache. Later getters return
     * the set value without reading the configuration. Setting null empties the cache, so the next
     * getter reads the configuration again.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    public static final String AUTH_DATA_ALIAS_ATTRIBUTE_NAME = "authDataAlias";
    public static final String AUTH_MECHANISM_PREFERENCE_ATTRIBUTE_NAME = "authMechanismPreference";
    public static final String CATEGORY_ATTRIBUTE_NAME = "category";
    public static final String DATASOURCE_HELPER_CLASSNAME_ATTRIBUTE_NAME = "datasourceHelperClassname";
    public static final String JNDI_NAME_ATTRIBUTE_NAME = "jndiName";
    public static final String TRANSACTION_RECOVERY_AUTH_ALIAS_ATTRIBUTE_NAME = "xaRecoveryAuthAlias";
    public static final String STATEMENT_CACHE_SIZE_ATTRIBUTE_NAME = "statementCacheSize";
    public static final String PROVIDER_TYPE_ATTRIBUTE_NAME = "providerType";
    public static final String CONNECTION_POOL_ATTRIBUTE_NAME = "connectionPool";
    public static final String MAPPING_MODULE_ATTRIBUTE_NAME = "mapping";

    public static final String DERBY_DATASOURCE_HELPER_CLASSNAME = "com.ibm.websphere.rsadapter.DerbyDataStoreHelper";
    public static final String DB2_DATASOURCE_HELPER_CLASSNAME = "com.ibm.websphere.rsadapter.DB2UniversalDataStoreHelper";
    public static final String ORACLE_DATASOURCE_HELPER_CLASSNAME = "com.ibm.websphere.rsadapter.Oracle11gDataStoreHelper";

    public static final String RESOURCE_PROPERTY_SET_ATTRIBUTE_NAME = "propertySet";

    public static final String ISOLATION_LEVEL_PROPERTY_KEY = "webSphereDefaultIsolationLevel";
    public static final String DRIVER_TYPE_PROPERTY_KEY = "driverType";
    public static final String DATABASE_NAME_PROPERTY_KEY = "databaseName";
    public static final String SERVER_NAME_PROPERTY_KEY = "serverName";
    public static final String SERVER_PORT_PROPERTY_KEY = "portNumber";
    public static final String DATABASE_URL_PROPERTY_KEY = "URL";
    
    public static final String DEFAULT_ISOLATION_LEVEL = "2";
    public static final String DRIVER_TYPE_2 = "2";
    public static final String DRIVER_TYPE_4 = "4";

    public enum AuthMechanismPreference {
        BASIC_PASSWORD, KERBEROS
    }

    /**
     * Static DataSource used only for calling generic methods.
     */
    static final public DataSource DUMMY = new DataSource();
    
    /**
     * Obtain a list of all DataSources within a Remote WBI Monitor Server Configuration.
     * @param cfgConn
     * 			connection to the configuration
     * @param session
     * 			Session object (if in use)
     * @return List of DataSources
     * @throws WBMManagementException
     */
    @SuppressWarnings("unchecked")
	static public List<DataSource> listAllDataSources(ConfigServiceConnection cfgConn, Session session) throws WBMManagementException {
        // DUMMY exists only so the inherited instance method listAllPersistedOfThisType can serve
        // this static call.
        return (List<DataSource>)DUMMY.listAllPersistedOfThisType(cfgConn, session);
    }

    /**
     * Obtain a list of all DataSources within a Remote WBI Monitor Server Configuration with the
     * given JNDI name.
     * @param jndiName
     * 			desired JNDI name
     * @param cfgConn
     * 			connection to the configuration
     * @param session
     * 			Session object (if in use)
     * @return List of DataSources
     * @throws WBMManagementException
     */
    static public List<DataSource> listAllDataSourcesWithJndiName(String jndiName, ConfigServiceConnection cfgConn, Session session) throws WBMManagementException {
        // Every DataSource in the configuration is fetched first and then filtered by JNDI name,
        // so the cost grows with the total count, not with the number of matches.
        return ConfigObjectUtils.listAllJndiConfigResourceWithJndiName(jndiName, listAllDataSources(cfgConn, session));
    }
    
    private AuthenticationAlias authDataAlias = null;
    private AuthMechanismPreference authMechanismPreference = null;
    private String category = null;
    private String datasourceHelperClassname = null;
    private String description = null;
    private String jndiName = null;
    private AuthenticationAlias transactionRecoveryAuthAlias = null;
    private Integer statementCacheSize = null;
    private String providerType = null;
    
    // Dummy Config
    private DataSource() {
    	// Used only to build DUMMY.
    	super();
    }
    
    /**
     * Construct a DataSources from an existing JDBCProvider.
     * @param name
     * 			name for the DataSource
     * @param parent
     * 			a JDBCProvider to associate with
     */
    protected DataSource(String name, JDBCProvider parent)
    {
        super(name, parent);
    }

    /**
     * Construct a existing DataSources from an existing (managed) JDBCProvider.
     * @param objectName
     * 			ConfigObjectName of the DataSource
     * @param parent
     * 			a JDBCProvider to associate with
     */
    protected DataSource(ObjectName objectName, JDBCProvider parent)
    {
        super(objectName, parent);
    }
    
    /**
     * Obtain a AuthenticationAlias representing the 'AuthDataAlias' attribute.
     * @return AuthenticationAlias;
     * @throws WBMManagementException
     */
    public AuthenticationAlias getAuthDataAlias() throws WBMManagementException
    {
        // The alias name read from the configuration is resolved through the same connection and
        // session as this object.
        if (this.authDataAlias == null)
            this.authDataAlias = AuthenticationAlias.getAuthenticationAlias(getStringAttribute(AUTH_DATA_ALIAS_ATTRIBUTE_NAME), getCfgConn(), getSession());
        return this.authDataAlias;
    }
    
    /**
     * Obtain the current authMechanismPreference.
     * @return AuthMechanismPreference
     * @throws WBMManagementException
     */
    public AuthMechanismPreference getAuthMechanismPreference() throws WBMManagementException
    {
        if (this.authMechanismPreference == null)
        {
            String ampStr = getStringAttribute(AUTH_MECHANISM_PREFERENCE_ATTRIBUTE_NAME);
            // valueOf is case-sensitive and accepts only BASIC_PASSWORD or KERBEROS. Any other
            // stored text throws IllegalArgumentException, which is not a WBMManagementException
            // and is not caught by toString. A missing attribute leaves the result null.
            if (ampStr != null) this.authMechanismPreference = AuthMechanismPreference.valueOf(ampStr);
        }
        return this.authMechanismPreference;
    }

    /**
     * Obtain the value of the 'Category' attribute.
     * @return String;
     * @throws WBMManagementException
     */
    public String getCategory() throws WBMManagementException
    {
        if (this.category == null)
            this.category = getStringAttribute(CATEGORY_ATTRIBUTE_NAME);
        return this.category;
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.server.configutil.interfaces.ConnectionPoolParent#getConnectionPool()
     */
    public ConnectionPool getConnectionPool() throws WBMManagementException
    {
        // Only the first ConnectionPool child is used; any others are ignored.
        List conPools = this.listAllChildrenOfType(ManagedConfigTypes.CONNECTION_POOL);
        if (!conPools.isEmpty())
            return (ConnectionPool) conPools.get(0);
        // When no pool child exists, each call builds a fresh ConnectionPool, so two calls return
        // different objects.
        return new ConnectionPool(this); // Dummy which we pass some info
    }

    /**
     * Obtain the value of the 'DatasourceHelperClassname' attribute.
     * @return String;
     * @throws WBMManagementException
     */
    public String getDatasourceHelperClassname() throws WBMManagementException
    {
        if (this.datasourceHelperClassname == null)
            this.datasourceHelperClassname = getStringAttribute(DATASOURCE_HELPER_CLASSNAME_ATTRIBUTE_NAME);
        return this.datasourceHelperClassname;
    }

    /**
     * Obtain the value of the 'Description' attribute.
     * @return String;
     * @throws WBMManagementException
     */
    public String getDescription() throws WBMManagementException
    {
        if (this.description == null)
            this.description = getStringAttribute("description");
        return this.description;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.configutil.interfaces.JndiConfigResource#getFullyQualifiedJndiName()
     */
    public String getFullyQualifiedJndiName() throws WBMManagementException
    {
        // The scope prefix and JNDI name are joined with a single slash, e.g. prefix "cells/c1"
        // and name "jdbc/monitor" give "cells/c1/jdbc/monitor". An unset JNDI name yields the
        // literal text "null" at the end.
        return this.getScope().getFullyQualifiedJndiPrefix() + "/" + getJndiName();
    }

    /**
     * Obtain the value of the 'JndiName' attribute.
     * @return String;
     * @throws WBMManagementException
     */
    public String getJndiName() throws WBMManagementException
    {
        if (this.jndiName == null)
            this.jndiName = getStringAttribute(JNDI_NAME_ATTRIBUTE_NAME);
        return this.jndiName;
    }

    /**
     * Obtain the value of the 'Name' attribute.
     * @return String;
     * @throws WBMManagementException
     */
    public String getName() throws WBMManagementException
    {
        // The name is the value of whatever attribute the base class treats as unique for this
        // type.
        return this.getUniqueAttributeValue();
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.configutil.AbstractConfigObject#getParentObjectName(javax.management.ObjectName, com.ibm.wbimonitor.server.configutil.ConfigServiceConnection, com.ibm.websphere.management.Session)
     */
    @Override
    public ObjectName getParentObjectName(ObjectName objectName, ConfigServiceConnection cfgConn, Session session) throws WBMManagementException
    {
        // The parent is located through the "parent" attribute of the configuration object.
        return getParentObjectNameHelper(objectName, "parent", cfgConn, session);
    }

    /**
     * Obtain a AuthenticationAlias representing the 'TransactionRecoveryAuthAlias' attribute.
     * @return AuthenticationAlias;
     * @throws WBMManagementException
     */
    public AuthenticationAlias getTransactionRecoveryAuthAlias() throws WBMManagementException
    {
        if (this.transactionRecoveryAuthAlias == null)
            this.transactionRecoveryAuthAlias = AuthenticationAlias.getAuthenticationAlias(getStringAttribute(TRANSACTION_RECOVERY_AUTH_ALIAS_ATTRIBUTE_NAME), getCfgConn(), getSession());
        return this.transactionRecoveryAuthAlias;
    }

    /**
     * Obtain the value of the 'StatementCacheSize' attribute.
     * @return Integer;
     * @throws WBMManagementException
     */
    public Integer getStatementCacheSize() throws WBMManagementException
    {
        if (this.statementCacheSize == null)
            this.statementCacheSize = getIntegerAttribute(STATEMENT_CACHE_SIZE_ATTRIBUTE_NAME);
        return this.statementCacheSize;
    }

    /**
     * Obtain the value of the 'ProviderType' attribute.
     * @return String;
     * @throws WBMManagementException
     */
    public String getProviderType() throws WBMManagementException
    {
        if (this.providerType == null)
            this.providerType = getStringAttribute(PROVIDER_TYPE_ATTRIBUTE_NAME);
        return this.providerType;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.configutil.AbstractConfigObject#getType()
     */
    public ManagedConfigTypes getType() { return ManagedConfigTypes.DATA_SOURCE; }
    
    /**
     * Check whether this DataSource uses the Derby data store helper.
     * @return true if it is a Derby DataSource
     * @throws WBMManagementException 
     */
    public boolean isDerby() throws WBMManagementException {
        // Compares the exact helper class name; a null or any other helper class gives false.
        return DERBY_DATASOURCE_HELPER_CLASSNAME.equals(getDatasourceHelperClassname());
    }

    /**
     * Set the attribute as indicated by the method name.
     * @param authDataAlias
     * @throws WBMManagementException
     */
    public void setAuthDataAlias(AuthenticationAlias authDataAlias) throws WBMManagementException
    {
        // A null alias clears the attribute; otherwise only the alias name is stored. The cache
        // keeps the whole object, so getAuthDataAlias returns it without a lookup.
        if (authDataAlias == null)
            this.changedAttribute(AUTH_DATA_ALIAS_ATTRIBUTE_NAME, null);
        else
            this.changedAttribute(AUTH_DATA_ALIAS_ATTRIBUTE_NAME, authDataAlias.getAlias());
        this.authDataAlias = authDataAlias; 
    }

    /**
     * Set the attribute as indicated by the method name.
     * @param authMechanismPreference
     */
    public void setAuthMechanismPreference(AuthMechanismPreference authMechanismPreference)
    {
        // The argument must not be null, since name() is called on it, so this setter cannot clear
        // the attribute. The enum constant name is what is stored, matching what valueOf in the
        // getter expects.
        this.changedAttribute(AUTH_MECHANISM_PREFERENCE_ATTRIBUTE_NAME, authMechanismPreference.name());
        this.authMechanismPreference = authMechanismPreference; 
    }

    /**
     * Set the attribute as indicated by the method name.
     * @param category
     */
    public void setCategory(String category)
    {
        this.changedAttribute(CATEGORY_ATTRIBUTE_NAME, category);
        this.category = category; 
    }

    /**
     * Set the attribute as indicated by the method name.
     * @param datasourceHelperClassname
     */
    public void setDatasourceHelperClassname(String datasourceHelperClassname)
    {
        this.changedAttribute(DATASOURCE_HELPER_CLASSNAME_ATTRIBUTE_NAME, datasourceHelperClassname);
        this.datasourceHelperClassname = datasourceHelperClassname; 
    }

    /**
     * Set the attribute as indicated by the method name.
     * @param description
     */
    public void setDescription(String description)
    {
        this.changedAttribute("description", description);
        this.description = description; 
    }

    /**
     * Set the attribute as indicated by the method name.
     * @param jndiName
     */
    public void setJndiName(String jndiName)
    {
        this.changedAttribute(JNDI_NAME_ATTRIBUTE_NAME, jndiName);
        this.jndiName = jndiName; 
    }

    /**
     * Set the attribute as indicated by the method name.
     * @param transactionRecoveryAuthAlias
     * @throws WBMManagementException
     */
    public void setTransactionRecoveryAuthAlias(AuthenticationAlias transactionRecoveryAuthAlias) throws WBMManagementException
    {
        // Same null handling as setAuthDataAlias: null clears the attribute, otherwise the alias
        // name is stored.
        if (transactionRecoveryAuthAlias == null)
            this.changedAttribute(TRANSACTION_RECOVERY_AUTH_ALIAS_ATTRIBUTE_NAME, null);
        else
            this.changedAttribute(TRANSACTION_RECOVERY_AUTH_ALIAS_ATTRIBUTE_NAME, transactionRecoveryAuthAlias.getAlias());
        this.transactionRecoveryAuthAlias = transactionRecoveryAuthAlias; 
    }

    /**
     * Set the attribute as indicated by the method name.
     * @param statementCacheSize
     */
    public void setStatementCacheSize(Integer statementCacheSize)
    {
        // A null size is passed on as the value; the emptied cache then makes the getter read the
        // attribute again.
        this.changedAttribute(STATEMENT_CACHE_SIZE_ATTRIBUTE_NAME, statementCacheSize);
        this.statementCacheSize = statementCacheSize; 
    }

    /**
     * Set the attribute as indicated by the method name.
     * @param providerType
     */
    public void setProviderType(String providerType)
    {
        this.changedAttribute(PROVIDER_TYPE_ATTRIBUTE_NAME, providerType);
        this.providerType = providerType; 
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.wbimonitor.server.configutil.interfaces.ResourcePropertySetParent
     * #createResourceProperty(java.lang.String)
     */
    public ResourceProperty createResourceProperty(String name)
        throws WBMManagementException
    {
        // Names must be unique among this DataSource's resource properties; a duplicate throws
        // instead of returning the existing one.
        if (this.getResourceProperty(name) == null)
            return new ResourceProperty(name, this);
        else
            throw new WBMManagementException("ResourceProperty with name \"" + name + "\" already exists!");
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.wbimonitor.server.configutil.interfaces.ResourcePropertySetParent
     * #deleteResourceProperty(com.ibm.wbimonitor.
     * server.configutil.ResourceProperty)
     */
    public void deleteResourceProperty(ResourceProperty resourceProperty)
        throws WBMManagementException
    {
        this.removeChild(resourceProperty);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.wbimonitor.server.configutil.interfaces.ResourcePropertySetParent
     * #getResourceProperty(java.lang.String)
     */
    public ResourceProperty getResourceProperty(String name)
        throws WBMManagementException
    {
        return (ResourceProperty)this.getChild(ManagedConfigTypes.RESOURCE_PROPERTY, name);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.wbimonitor.server.configutil.interfaces.ResourcePropertySetParent
     * #getResourcePropertySetAttributeName()
     */
    public String getResourcePropertySetAttributeName()
    {
        return RESOURCE_PROPERTY_SET_ATTRIBUTE_NAME;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.wbimonitor.server.configutil.interfaces.ResourcePropertySetParent
     * #listAllResourceProperties()
     */
    public List<ResourceProperty> listAllResourceProperties()
        throws WBMManagementException
    {
        // The cast relies on listAllChildrenOfType returning only children of the requested type.
        return (List<ResourceProperty>)listAllChildrenOfType(ManagedConfigTypes.RESOURCE_PROPERTY);
    }
    
    /**
     * Obtain Database name property value.
     * @return
     * @throws WBMManagementException
     */
    public String getDatabaseName() throws WBMManagementException {
    	return this.getPropertyValue(DATABASE_NAME_PROPERTY_KEY);
    }

    /**
     * Obtain Server name property value.
     * @return
     * @throws WBMManagementException
     */
    public String getServerName() throws WBMManagementException {
    	return this.getPropertyValue(SERVER_NAME_PROPERTY_KEY);
    }

    /**
     * Obtain Server port property value.
     * @return
     * @throws WBMManagementException
     */
    public String getServerPort() throws WBMManagementException {
    	return this.getPropertyValue(SERVER_PORT_PROPERTY_KEY);
    }

    /**
     * Obtain Driver Type property value.
     * @return
     * @throws WBMManagementException
     */
    public String getDriverType() throws WBMManagementException {
    	return this.getPropertyValue(DRIVER_TYPE_PROPERTY_KEY);
    }

    /**
     * Obtain Isolation Level property value.
     * @return
     * @throws WBMManagementException
     */
    public String getIsolationLevel() throws WBMManagementException {
    	return this.getPropertyValue(ISOLATION_LEVEL_PROPERTY_KEY);
    }

    /**
     * Obtain Database URL name property value.
     * @return
     * @throws WBMManagementException
     */
    public String getDatabaseUrl() throws WBMManagementException {
    	return this.getPropertyValue(DATABASE_URL_PROPERTY_KEY);
    }
    
    private String getPropertyValue(String name) throws WBMManagementException {
    	ResourceProperty prop = this.getResourceProperty(name);
    	// An absent property and a property with a null value both give null, so callers cannot
    	// tell them apart.
    	return (prop != null) ? prop.getValue() : null;
    }

    /**
     * Set Database name property value.
     * @throws WBMManagementException
     */
    public void setDatabaseName(String value) throws WBMManagementException {
    	this.setStringPropertyValue(DATABASE_NAME_PROPERTY_KEY, value);
    }

    /**
     * Set Server name property value.
     * @throws WBMManagementException
     */
    public void setServerName(String value) throws WBMManagementException {
    	this.setStringPropertyValue(SERVER_NAME_PROPERTY_KEY, value);
    }

    /**
     * Set Server port property value.
     * @throws WBMManagementException
     */
    public void setServerPort(String value) throws WBMManagementException {
    	this.setStringPropertyValue(SERVER_PORT_PROPERTY_KEY, value);
    }

    /**
     * Set Driver Type property value.
     * @throws WBMManagementException
     */
    public void setDriverType(String value) throws WBMManagementException {
    	this.setStringPropertyValue(DRIVER_TYPE_PROPERTY_KEY, value);
    }

    /**
     * Set Isolation Level property value.
     * @throws WBMManagementException
     */
    public void setIsolationLevel(String value) throws WBMManagementException {
    	this.setStringPropertyValue(ISOLATION_LEVEL_PROPERTY_KEY, value);
    }
    
    /**
     * Set Database URL property value.
     * @throws WBMManagementException
     */
    public void setDatabaseUrl(String value) throws WBMManagementException {
    	this.setStringPropertyValue(DATABASE_URL_PROPERTY_KEY, value);
    }
    
    // A null value removes the property; otherwise it is created if needed and set.
    private void setStringPropertyValue(String name, String value) throws WBMManagementException {
    	ResourceProperty prop = this.getResourceProperty(name);
    	if (value == null) {
    		if (prop!=null) this.deleteResourceProperty(prop);
    	} else {
    		// An existing property with the same name is reused, so createResourceProperty is only
    		// reached when it cannot throw for a duplicate.
    		if (prop==null) prop = this.createResourceProperty(name);
    		// Type and required flag are reapplied on every set, so an existing property with
    		// other settings becomes a non-required String.
    		prop.setPropertyType("java.lang.String");
    		prop.setRequired(false);
    		prop.setValue(value);
    	}
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.server.configutil.interfaces.MappingModuleParent#getMappingModule()
     */
    public MappingModule getMappingModule() throws WBMManagementException
    {
        // As with the connection pool, only the first MappingModule child counts, and a new
        // MappingModule is built on each call when there is none.
        List mapModList = this.listAllChildrenOfType(ManagedConfigTypes.MAPPING_MODULE);
        if (!mapModList.isEmpty())
            return (MappingModule) mapModList.get(0);
        return new MappingModule(this);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        try {
            // Every getter here may read the configuration and fills the caches as a side effect.
            // Type is the simple class name: "com.ibm.wbimonitor.server.configutil.DataSource"
            // becomes "DataSource". With no dot, lastIndexOf gives -1 and the whole name is kept.
            return "{Type=" + getClass().getName().substring(getClass().getName().lastIndexOf('.')+1) + ", " +
                "Name=" + this.getName() + ", " +
                "Description=" + this.getDescription() + ", " +
                "JndiName=" + this.getJndiName() + ", " +
                "AuthDataAlias=" + this.getAuthDataAlias() + ", " +
                "AuthMechanismPreference=" + this.getAuthMechanismPreference() + ", " +
                "Category=" + this.getCategory() + ", " +
                "DatasourceHelperClassname=" + this.getDatasourceHelperClassname() + ", " +
                "TransactionRecoveryAuthAlias=" + this.getTransactionRecoveryAuthAlias() + ", " +
                "StatementCacheSize=" + this.getStatementCacheSize() + ", " +
                "ProviderType=" + this.getProviderType() + ", " +
                "Persisted=" + this.isPersisted() + ", " +
                "Changed=" + this.isChanged() + ", " +
                "Session=" + this.getSession() +
                "}";
        } catch( WBMManagementException wme ) {
            // A configuration failure is reported to FFDC with probe id "0001" and a short form is
            // returned, so a WBMManagementException never leaves toString.
            FFDCFilter.processException(wme, this.getClass().getName(), "0001", this);
            return "{Type=" + getClass().getName().substring(getClass().getName().lastIndexOf('.')+1) + ", " +
                "ERROR DURING RETREIVAL=" + wme + ", " +
                "Session=" + this.getSession() +
                "}";                        
        }
    }
}

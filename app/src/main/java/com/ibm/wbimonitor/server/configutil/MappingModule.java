/*
 * Wraps one mapping-module configuration object and exposes its mappingConfigAlias and
 * authDataAlias attributes. Each getter reads its attribute once through getStringAttribute and
 * keeps it in a field. Each setter records the change with changedAttribute and then overwrites
 * that field, so later reads return the pending value. The parent is found as the data source that
 * holds this object in its mapping attribute.
 */
package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.MappingModuleParent;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import javax.management.ObjectName;

/**
 * Implements the proxy for MappingModule type.
 * 
 * Attributes: mappingConfigAlias (String) authDataAlias (String)
 *
 */
public class MappingModule extends AbstractConfigObject<MappingModuleParent> {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	
	public static final String MAPPING_CONFIG_ALIAS_ATTRIBUTE_NAME = "mappingConfigAlias";
	public static final String AUTH_DATA_ALIAS_ATTRIBUTE_NAME = "authDataAlias";
	public static final String DEFAULT_PRINCIPAL_MAPPING = "DefaultPrincipalMapping";
	
	/**
	 * Built through the private no-argument constructor, so it has no config object or parent
	 * behind it.
	 */
	public static final MappingModule DUMMY = new MappingModule();
	
	private MappingModule() {
	}
	
	/**
	 * Names the new object after the parent's unique attribute value, since this type has no name
	 * attribute of its own.
	 */
	protected MappingModule(MappingModuleParent parentScope) throws WBMManagementException {
		super(parentScope.getUniqueAttributeValue(), parentScope);
	}
	
	protected MappingModule(ObjectName cfg, MappingModuleParent parentScope) {
		super(cfg, parentScope);
	}
	
	private String mappingConfigAlias = null;
	
	/**
	 * A null field means not yet read; if the stored attribute is itself null, every call goes
	 * back to getStringAttribute.
	 */
	public String getMappingConfigAlias() throws WBMManagementException {
		if (mappingConfigAlias == null) {
			mappingConfigAlias = getStringAttribute(MAPPING_CONFIG_ALIAS_ATTRIBUTE_NAME);
		}
		return mappingConfigAlias;
	}
	
	private String authDataAlias = null;
	
	public String getAuthDataAlias() throws WBMManagementException {
		if (authDataAlias == null) {
			authDataAlias = getStringAttribute(AUTH_DATA_ALIAS_ATTRIBUTE_NAME);
		}
		return authDataAlias;
	}
	
	@Override
	public ObjectName getParentObjectName(ObjectName cfg, ConfigServiceConnection cfgConn, Session session) throws WBMManagementException {
		// Looks only for a DATA_SOURCE parent whose mapping attribute refers to this object.
		return ConfigObjectUtils.locateParentBasedOnParentType(
				cfg, new TypeNameAndAttribute[] { new TypeNameAndAttribute(ManagedConfigTypes.DATA_SOURCE.getConfigTypeName(), "mapping") }, cfgConn, session);
	}
	
	public ManagedConfigTypes getType() {
		return ManagedConfigTypes.MAPPING_MODULE;
	}
	
	@Override
	public String getUniqueAttributeName() {
		// this config object doesn't have a name attribute
		return null;
	}
	
	/**
	 * changedAttribute runs first, so the change is recorded before the cached field is replaced.
	 */
	public void setMappingConfigAlias(String authAlias) {
		changedAttribute(MAPPING_CONFIG_ALIAS_ATTRIBUTE_NAME, authAlias);
		this.mappingConfigAlias = authAlias;
	}
	
	public void setAuthDataAlias(String authAlias) {
		changedAttribute(AUTH_DATA_ALIAS_ATTRIBUTE_NAME, authAlias);
		this.authDataAlias = authAlias;
	}
	
	@Override
	public String toString() {
		try {
			// The simple class name is the text after the last dot, for example a.b.MappingModule
			// gives MappingModule.
			return "{Type=" + getClass().getName().substring(getClass().getName().lastIndexOf('.')+1) + ", " +
			"MappingConfigAlias=" + getMappingConfigAlias() + ", " +
			"AuthDataAlias=" + getAuthDataAlias() + ", " +
			"Persisted=" + isPersisted() + ", " +
			"Changed=" + isChanged() + ", " +
			"Session=" + getSession() +
			"}";
		} catch (WBMManagementException e) {
			FFDCFilter.processException(e, getClass().getName(), "0001", this);
			// Used when an attribute read fails: it shows the exception and the underlying config
			// object in place of the two aliases.
			return "{Type=" + getClass().getName().substring(getClass().getName().lastIndexOf('.')+1) + ", " +
			"ERROR DURING RETREIVAL=" + e + ", " +
			"RealObject=" + getRealConfigObject() + ", " +
			"Session=" + getSession() + 
			"}";
		}
	}
	
}

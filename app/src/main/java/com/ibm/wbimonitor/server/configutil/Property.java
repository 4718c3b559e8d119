/*
 * Wraps one property configuration object with description, required, validationExpression and
 * value attributes, plus a name taken from its unique attribute. Getters read each attribute on
 * first use and cache it; setters record the change and then replace the cached value. Its parent
 * is located among the types listed in KNOWN_PROPERTY_PARENTS, which holds only a messaging
 * engine's properties attribute.
 */
package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.PropertyParent;
import com.ibm.websphere.management.Session;

import javax.management.ObjectName;

public class Property extends AbstractConfigObject<PropertyParent> {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	
	private static final String ATTRIBUTE_NAME_DESCRIPTION = "description";
	private static final String ATTRIBUTE_NAME_REQUIRED = "required";
	private static final String ATTRIBUTE_NAME_VALIDATION_EXPRESSION = "validationExpression";
	private static final String ATTRIBUTE_NAME_VALUE = "value";
	
	private static final String PARENT_CONFIG_TYPE_SI_BUS_MESSAGING_ENGINE = "SIBMessagingEngine";
	
	/**
	 * Pairs each parent config type with the attribute that holds its properties, and is passed to
	 * locateParentBasedOnParentType.
	 */
	public static final TypeNameAndAttribute[] KNOWN_PROPERTY_PARENTS = new TypeNameAndAttribute[] {
		new TypeNameAndAttribute(PARENT_CONFIG_TYPE_SI_BUS_MESSAGING_ENGINE, "properties"),
	};
	
	/**
	 * Built through the private no-argument constructor, so it has no config object or parent
	 * behind it.
	 */
	public final static Property DUMMY = new Property();
	
	private Property() {
		
	}
	
	protected Property(ObjectName cfg, PropertyParent parentScope) {
		super(cfg, parentScope);
	}
	
	protected Property(String name, PropertyParent parentscope) {
		super(name, parentscope);
	}
	
	/**
	 * Passing the value through setValue marks it as a changed attribute, not just a cached field.
	 */
	protected Property(String name, String value, PropertyParent parentscope) throws WBMManagementException {
		super(name, parentscope);
		setValue(value);
	}
	
	@Override
	public ObjectName getParentObjectName(ObjectName cfg, ConfigServiceConnection cfgConn,
			Session session) throws WBMManagementException {
		return ConfigObjectUtils.locateParentBasedOnParentType(cfg, KNOWN_PROPERTY_PARENTS, cfgConn, session);
	}
	
	public ManagedConfigTypes getType() {
		return ManagedConfigTypes.PROPERTY;
	}
	
	private String description = null;
	
	public String getDescription() throws WBMManagementException {
		if (description == null) {
			description = getStringAttribute(ATTRIBUTE_NAME_DESCRIPTION);
		}
		return description;
	}
	
	public String getName() throws WBMManagementException {
		return getUniqueAttributeValue();
	}
	
	/**
	 * A Boolean rather than a boolean, so null can mean not yet read; if the attribute is absent,
	 * every call reads it again.
	 */
	private Boolean required = null;
	
	public Boolean getRequired() throws WBMManagementException {
		if (required == null) {
			required = getBooleanAttribute(ATTRIBUTE_NAME_REQUIRED);
		}
		return required;
	}
	
	private String validationExpression = null;
	
	public String getValidationExpression() throws WBMManagementException {
		if (validationExpression == null) {
			validationExpression = getStringAttribute(ATTRIBUTE_NAME_VALIDATION_EXPRESSION);
		}
		return validationExpression;
	}
	
	private String value = null;
	
	public String getValue() throws WBMManagementException {
		if (value == null) {
			value = getStringAttribute(ATTRIBUTE_NAME_VALUE);
		}
		return value;
	}
	
	public void setDescription(String description) throws WBMManagementException {
		changedAttribute(ATTRIBUTE_NAME_DESCRIPTION, description);
		this.description = description;
	}
	
	public void setRequired(Boolean required) throws WBMManagementException {
		changedAttribute(ATTRIBUTE_NAME_REQUIRED, required);
		this.required = required;
	}
	
	public void setValidationExpression(String validationExpression) throws WBMManagementException {
		changedAttribute(ATTRIBUTE_NAME_VALIDATION_EXPRESSION, validationExpression);
		this.validationExpression = validationExpression;
	}
	
	/**
	 * changedAttribute runs first, so if it throws, the cached value stays unchanged.
	 */
	public void setValue(String value) throws WBMManagementException {
		changedAttribute(ATTRIBUTE_NAME_VALUE, value);
		this.value = value;
	}
}

/*
 * Stand-in for the vendor IDE's operation data model: named properties, each with a default until it
 * is set, that configure the model's default operation. No listeners are registered here, so the
 * change notifications reach nobody.
 */
package com.ibm.etools.common.frameworks.internal.datamodel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class WTPOperationDataModel {

    protected static final IStatus OK_STATUS = Status.OK_STATUS;

    private final Set<String> validProperties = new HashSet<String>();
    private final Map<String, Object> properties = new HashMap<String, Object>();

    public WTPOperationDataModel() {
        initValidBaseProperties();
    }

    protected void initValidBaseProperties() {
    }

    protected void addValidBaseProperty(String propertyName) {
        validProperties.add(propertyName);
    }

    /** The value set for the property, or else its default. */
    public Object getProperty(String propertyName) {
        return properties.containsKey(propertyName) ? properties.get(propertyName) : getDefaultProperty(propertyName);
    }

    public String getStringProperty(String propertyName) {
        Object value = getProperty(propertyName);
        return value == null ? "" : value.toString(); //$NON-NLS-1$
    }

    public boolean isSet(String propertyName) {
        return properties.containsKey(propertyName);
    }

    public void setProperty(String propertyName, Object propertyValue) {
        doSetProperty(propertyName, propertyValue);
    }

    protected Object getDefaultProperty(String propertyName) {
        return null;
    }

    protected boolean doSetProperty(String propertyName, Object propertyValue) {
        properties.put(propertyName, propertyValue);
        return true;
    }

    protected WTPPropertyDescriptor[] doGetValidPropertyDescriptors(String propertyName) {
        return new WTPPropertyDescriptor[0];
    }

    public IStatus validateProperty(String propertyName) {
        return doValidateProperty(propertyName);
    }

    protected IStatus doValidateProperty(String propertyName) {
        return OK_STATUS;
    }

    protected void notifyDefaultChange(String propertyName) {
    }

    protected void notifyValidValuesChange(String propertyName) {
    }

    public void dispose() {
    }

    public abstract WTPOperation getDefaultOperation();
}

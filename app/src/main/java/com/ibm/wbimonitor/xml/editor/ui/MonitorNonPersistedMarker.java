/*
 * Keeps marker attributes only in a HashMap in memory, bound to the resource and type string given
 * at creation, so nothing is ever written to the workspace. The typed getters read that map and
 * return the caller's default when the name is null, the key is missing, or the stored value has
 * another type. The setters ignore null names. Lifecycle methods do nothing: delete is a no-op,
 * exists is always true, id and creation time are 0, and isSubtypeOf is always false.
 */
package com.ibm.wbimonitor.xml.editor.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * A partial, in-memory implementation of IMarker whose attributes are kept
 * in a map and are never persisted on the underlying resource.
 */
public class MonitorNonPersistedMarker implements IMarker {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

    /**
     * Single backing store for every getter and setter. getAttributes() returns this same map, so
     * changes made through it show up in later getAttribute calls, and setAttributes(Map) swaps it
     * out entirely.
     */
    private Map attributeMap = new HashMap();

    private IResource resource = null;

    private String type = null;

    /**
     * Factory returning the IMarker view; the constructor is protected, so outside the package and
     * subclasses this is the way to build one.
     */
    public static IMarker create(IResource res, String type) {
        return new MonitorNonPersistedMarker(res, type);
    }

    protected MonitorNonPersistedMarker(IResource res, String type) {
        this.resource = res;
        this.type = type;
    }
    
    public void delete() throws CoreException {
    }

    public boolean exists() {
        return true;
    }

    /**
     * Returns null both for a null name and for a key that was never set.
     */
    public Object getAttribute(String attributeName) throws CoreException {
        Object retObj = null;
        if (attributeName != null)
            retObj = attributeMap.get(attributeName);

        return retObj;
    }

    /**
     * Only an Integer value counts: after setAttribute("x", "5"), getAttribute("x", 0) returns 0
     * because the stored value is a String.
     */
    public int getAttribute(String attributeName, int defaultValue) {
        int value = defaultValue;
        if (attributeName != null) {
            Object objValue = attributeMap.get(attributeName);
            if (objValue instanceof Integer)
                value = ((Integer) objValue).intValue();

        }

        return value;
    }

    /**
     * A non-String value, such as an Integer set with setAttribute(String, int), yields
     * defaultValue.
     */
    public String getAttribute(String attributeName, String defaultValue) {
        String value = defaultValue;
        if (attributeName != null) {
            Object objValue = attributeMap.get(attributeName);
            if (objValue instanceof String)
                value = (String) objValue;

        }

        return value;
    }

    /**
     * Only a Boolean value is read; for example, a stored String "true" still returns
     * defaultValue.
     */
    public boolean getAttribute(String name, boolean defaultValue) {
        boolean value = defaultValue;
        if (name != null) {
            Object objValue = attributeMap.get(name);
            if (objValue instanceof Boolean)
                value = ((Boolean) objValue).booleanValue();
        }

        return value;
    }

    public Map getAttributes() throws CoreException {
        return attributeMap;
    }

    /**
     * Null names and unset keys give null entries, so the result has the same length and order as
     * attributeNames. For names {"a", null, "b"} with only "b" set, the result has three elements,
     * the first two null.
     */
    public Object[] getAttributes(String[] attributeNames) throws CoreException {
        List values = new ArrayList();
        // A null array gives an empty result array.
        if (attributeNames != null) {
            for (int i = 0; i < attributeNames.length; i++) {
                String key = attributeNames[i];
                Object value = null;
                if (key != null) {
                    value = attributeMap.get(key);
                }
                values.add(value);
            }
        }

        return (values.toArray());
    }

    /**
     * Creation time and id are fixed at 0, so these markers cannot be told apart by id.
     */
    public long getCreationTime() throws CoreException {
        return 0;
    }

    public long getId() {
        return 0;
    }

    public IResource getResource() {
        return resource;
    }

    public String getType() throws CoreException {
        return type;
    }

    /**
     * Returns false even when superType equals this marker's own type.
     */
    public boolean isSubtypeOf(String superType) throws CoreException {
        return false;
    }

    public void setAttribute(String attributeName, int value) throws CoreException {
        if (attributeName != null)
            attributeMap.put(attributeName, new Integer(value));

    }

    public void setAttribute(String attributeName, Object value) throws CoreException {
        if (attributeName != null)
            attributeMap.put(attributeName, value);

    }

    public void setAttribute(String attributeName, boolean value) throws CoreException {
        if (attributeName != null)
            attributeMap.put(attributeName, new Boolean(value));

    }

    /**
     * Values are matched to names by index, so values must have at least as many elements as
     * attributeNames or an ArrayIndexOutOfBoundsException is thrown. Null names are skipped by
     * setAttribute.
     */
    public void setAttributes(String[] attributeNames, Object[] values) throws CoreException {

        if (attributeNames != null) {
            for (int i = 0; i < attributeNames.length; i++)
                setAttribute(attributeNames[i], values[i]);

        }
    }

    /**
     * The given map becomes the backing store itself, so later setters write into the caller's
     * map.
     */
    public void setAttributes(Map attributeMap) throws CoreException {
        this.attributeMap = attributeMap;
    }

    /**
     * Only IResource.class resolves, to the resource given at creation; every other adapter class
     * gives null.
     */
    public Object getAdapter(Class adapter) {
        Object value = null;
        if (adapter == IResource.class)
            value = resource;

        return value;
    }
}

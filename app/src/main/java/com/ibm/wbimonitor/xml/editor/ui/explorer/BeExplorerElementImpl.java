/*
 * Holds one node of the explorer tree: a name, a type code, a parent resource, a child list and an
 * attached object. Callers fill it through the setters and add children by changing the list that
 * getChildren returns. toString prints a line with the name, then appends each child's own text.
 * getAdapter hands back the attached object only when asked for IResource.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;

public class BeExplorerElementImpl implements  BeExplorerElement{

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$
	private String name;
    /**
     * Every element starts as MONITOR_CONTAINER until setType changes it.
     */
    private int type = BeExplorerElementType.MONITOR_CONTAINER;
    private IResource parent = null;
    /**
     * No method adds children; callers add them through the list getChildren returns, which is
     * this same list.
     */
    private List children = new ArrayList();
    private Object object;

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return name;
    }

    /**
     * {@inheritDoc}
     */
    public void setName(String name) {
        this.name = name;
    }
   
    
    /**
     * {@inheritDoc}
     */
    public IResource getParent() {
        return parent;
    }

    /**
     * {@inheritDoc}
     */
    public void setParent(IResource parent) {
        this.parent = parent;
    }
    
    /**
     * {@inheritDoc}
     */
    public int getType() {
        return type;
    }

    /**
     * {@inheritDoc}
     */
    public void setType(int type) {
        this.type = type;
    }
 
	/**
	 * {@inheritDoc}
	 */
	public List getChildren() {
	    return children;
	}
	
    /**
     * String representation of this BeExplorerElement
     */
	public String toString() {
	    int numAncestor = 0;
	    StringBuffer buffer = new StringBuffer();
	    
	    for (int i = 0; i < numAncestor; i++) {
	    	buffer.append(
		"\t"); //$NON-NLS-1$
	    }
	    buffer.append("Element("); //$NON-NLS-1$
	    buffer.append("name: "); //$NON-NLS-1$
	    buffer.append(name);
	    buffer.append(", "); //$NON-NLS-1$
	    buffer.append("filePath: "); //$NON-NLS-1$
	    buffer.append(")\n"); //$NON-NLS-1$
	    
	    for (Iterator it = children.iterator(); it.hasNext();) {
	        // Each child is cast to IResource, so a child of any other type makes toString throw
	        // ClassCastException.
	        IResource child = (IResource) it.next();
	        String childText = child.toString();
	        buffer.append(childText);
	    }
	    return buffer.toString();
	}
	

	/**
	 * Holds the IResource class, looked up by name on the first getAdapter call and reused by
	 * every later call.
	 */
	static Class iResourceClass;

	/**
	 * {@inheritDoc}
	 */
	public Object getAdapter(Class adapter) {
		Class elementClass = null;
    	if (iResourceClass == null) {
            try {
                elementClass = Class.forName("org.eclipse.core.resources.IResource"); //$NON-NLS-1$
            } catch (ClassNotFoundException e) {
            	// A failed lookup is rethrown as an Error, so callers get no checked exception to
            	// handle.
            	throw new NoClassDefFoundError(e.getMessage());
            }
            iResourceClass = elementClass;
        } else {
            elementClass = iResourceClass;
        }
	    
		// Only adapts to IResource, and only when an object is set.
    	if (elementClass == adapter && getObject() != null) {
    	    return getObject();
    	}
    	
    	return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getObject() {
		return object;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setObject(Object object) {
		this.object = object;
	}
	
}

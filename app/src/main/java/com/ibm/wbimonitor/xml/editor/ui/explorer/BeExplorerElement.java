package com.ibm.wbimonitor.xml.editor.ui.explorer;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;

/**
 * The interface describing the elements defined by the Business Event Explorer tool. 
 *
 */
public interface BeExplorerElement extends IAdaptable {
    
	/**
	 * Element types are the int constants in BeExplorerElementType. BeExplorerElementFactory only
	 * calls setParent when it is given a non-null parent, so an element it creates may never have
	 * its parent set.
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
	
    /**
     * Gets the name of this element.
     * @return the name of this element.
     */ 
    String getName();

    /**
     * Sets the name of this BE explorer java element.
     * 
     * @param name The name of this BE explorer java element.
     */
    void setName(String name);

    /**
     * Gets the parent of this element.
     * @return the parent resource of this element.
     */
    IResource getParent();

    /**
     * Sets the parent resource
     * @param parent
     */
    void setParent(IResource parent);

    /**
     * Returns the type of the element, as defined in {@link BeExplorerElementType}.
     * @return the element type.
     * 
     */
    int getType();

    /**
     * Sets the resource type
     * @param type the type of the resource
     */
    void setType(int type);
    
    /**
     * Returns the children of this resource.
     * @return the list of children resources
     */
    List getChildren();
    
    /**
     * Returns the object associated to this element.
     * @return Object.
     */
    Object getObject();
    
    /**
     * Sets the object associated to this element.
     * 
     * @param object An object to associate to this BE explorer element.
     */
    void setObject(Object object);

}

package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

/**
 * Public API that includes the option to specify 
 * whether the refactoring should update references or not.<br><br>
 */
public interface IReferenceUpdating {

	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	/**
	 * Set if refactoring should try to update all references affected by the refactoring.
	 * @param updateReferences <code>true</code> if references should be updated.
	 */
	void setUpdateReferences(boolean updateReferences);
	
	/**
	 * Returns if refactoring can try to update update references affected by the refactoring.
	 * @return <code>true</code> if refactoring can try to update references.
	 */
	boolean canEnableUpdateReferences();
	
	/**
	 * Returns if refactoring will try to update references.
	 * @return <code>true</code> if refactoring tries to update references.
	 */
	boolean getUpdateReferences();
}

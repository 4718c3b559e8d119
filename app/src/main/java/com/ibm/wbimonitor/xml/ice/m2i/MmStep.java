package com.ibm.wbimonitor.xml.ice.m2i;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * One step of a monitor model: the model element it stands for (mmRef), the ice statements
 * generated for it (iceRefs) and its nested steps.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public interface  MmStep extends EObject{
	public static final String COPYRIGHT = "Copyright Example Vendor 2008.";

	/**
	 * The containment list of nested {@link com.ibm.wbimonitor.xml.ice.m2i.MmStep}s.
	 * @generated
	 */
	EList<MmStep> getMmStep();

	/**
	 * The list of referenced ice statements.
	 * @generated
	 */
	EList getIceRefs();

	EObject getMmRef();

	void setMmRef(EObject value);

} // MmStep

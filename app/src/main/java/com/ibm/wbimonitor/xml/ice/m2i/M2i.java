package com.ibm.wbimonitor.xml.ice.m2i;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The map from a monitor model to the ice program compiled from it: the model's steps, each
 * with the ice statements generated for it, and the URIs of both resources.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public interface  M2i extends EObject{
	public static final String COPYRIGHT = "Copyright Example Vendor 2008.";

	/**
	 * The containment list of {@link com.ibm.wbimonitor.xml.ice.m2i.MmStep}s.
	 * @generated
	 */
	EList<MmStep> getMmStep();

	String getIceResource();

	void setIceResource(String value);

	String getMmResource();

	void setMmResource(String value);

} // M2i

package com.ibm.btools.dtd.rest.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.ibm.btools.dtd.rest.util.RestResourceFactoryImpl
 */
public class RestResourceImpl extends XMLResourceImpl {

	public static final String COPYRIGHT = "Copyright Example Vendor 2008";
	
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 */
	public RestResourceImpl(URI uri) {
		// Adds nothing to XMLResourceImpl. Its load and save defaults are set by
		// RestResourceFactoryImpl, so a resource built directly with this constructor lacks them.
		super(uri);
	}

} //RestResourceImpl

package com.ibm.btools.dtd.rest.util;

import com.ibm.btools.dtd.rest.RestPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * This class contains helper methods to serialize and deserialize XML documents
 */
public class RestXMLProcessor extends XMLProcessor {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2008";
	
        public RestXMLProcessor() {
                // Touching the package forces RestPackage to initialize, so its classes can be
                // found through the global registry passed to super before any document is loaded.
                super((EPackage.Registry.INSTANCE));
                RestPackage.eINSTANCE.eClass();
        }
	
	/**
         * Register for "*" and "xml" file extensions the RestResourceFactoryImpl factory.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         */
	protected Map getRegistrations() {
		// The map is built once. super fills the base entries first, then both the xml extension
		// and the wildcard are mapped to their own RestResourceFactoryImpl, replacing any factory
		// the base put under those keys.
		if (registrations == null) {
			super.getRegistrations();
			registrations.put(XML_EXTENSION, new RestResourceFactoryImpl());
			registrations.put(STAR_EXTENSION, new RestResourceFactoryImpl());
		}
		return registrations;
	}

} //RestXMLProcessor

/*
 * Builds XML resources for this package with default load and save options already set. Each
 * createResource call returns a new RestResourceImpl whose option maps are set up before it is
 * handed back. Loading and saving then use extended metadata and encoded attribute style the same
 * way in both directions.
 */
package com.ibm.btools.dtd.rest.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource Factory</b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.ibm.btools.dtd.rest.util.RestResourceImpl
 */
public class RestResourceFactoryImpl extends ResourceFactoryImpl {
	public static final String COPYRIGHT = "Copyright Example Vendor 2008";

        /**
         * Creates a new instance of the factory.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         */
        public RestResourceFactoryImpl() {
                super();
        }

        public Resource createResource(URI uri) {
                // RestResourceImpl extends XMLResourceImpl, so the casts to XMLResource below
                // succeed.
                Resource result = new RestResourceImpl(uri);

		((XMLResource) result).getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		((XMLResource) result).getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		((XMLResource) result).getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
            
		((XMLResource) result).getDefaultLoadOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		((XMLResource) result).getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
            
		((XMLResource) result).getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
                // Schema location is a save-only default and the lexical handler a load-only
                // default. Both are defaults stored on this one resource.
                return result;
        }

} //RestResourceFactoryImpl

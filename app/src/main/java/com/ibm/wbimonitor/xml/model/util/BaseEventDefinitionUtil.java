package com.ibm.wbimonitor.xml.model.util;

import com.ibm.wbimonitor.xml.model.ModelPlugin;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Provides functions to load or create a resource for the
 * common base event definition.
 */
public class BaseEventDefinitionUtil {
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$
	
	/**
	 * The name of the base event definition.
	 */
	public static final String BASE_EVENT_DEFINITION_NAME = "event"; //$NON-NLS-1$
	
	/**
	 * The location of the common base event definition.
	 */
	public static final String BASE_EVENT_DEFINITION_LOCATION = "event.cbe"; //$NON-NLS-1$
	
	/**
	 * The URI of the common base event definition.
	 */
	public static final URI BASE_EVENT_DEFINITION_URI = URI.createURI(BASE_EVENT_DEFINITION_LOCATION);

	/**
	 * Loads the base event definition resource if
	 * available.  Otherwise will create a new resource
	 * initialized to the base event definition.
	 * 
	 * @return The base event definition resource if non-null
	 *         resource set was supplied. Returns null if
	 *         no resource set was supplied.
	 */
	public static Resource getBaseEventDefinitionResource(ResourceSet resourceSet){
	    Resource resource = null;
	    
	    if (resourceSet != null) {
		
			URI uri = getBaseEventDefinitionURI();
		    // No demand load. A resource already in the set is reused as is, so repeated calls
		    // share one instance.
		    resource = resourceSet.getResource(uri, false);
		    
		    if (resource != null)
		    	return resource;
		    
		    // The resource is registered in the set before loading, so later calls return it even
		    // if the load fails.
		    resource = resourceSet.createResource(uri);

			InputStream is = ModelResourceUtil.getBaseEventDefinition();
			try {
				// Content comes from the bundled stream, not from the URI. A load failure is only
				// logged, and the possibly empty resource is still returned.
				resource.load(is, null);
			}
			catch (IOException cause) {
			    ModelPlugin.getDefault().getLog().log(
			            new Status(IStatus.ERROR,
			                    ModelPlugin.getDefault().getBundle().getSymbolicName(),
			                    1,
			                    cause.getLocalizedMessage(),
			                    cause));
			}
			finally {
				if (is != null) {
					try {
						is.close();
					}
					catch (IOException closeCause) {
						// Nothing further to do once the stream has been read.
					}
				}
			}
		}

		return resource;
	}
	
	/**
	 * Returns the URI of the base event definition.
	 * @return
	 */
	public static URI getBaseEventDefinitionURI() {
	    return BASE_EVENT_DEFINITION_URI;
	}
}

package com.ibm.wbimonitor.xml.server.gen.dynamicgen;

import com.ibm.ejs.models.base.bindings.ejbbnd.EJBBindingsHelper;
import com.ibm.ejs.models.base.bindings.ejbbnd.EJBJarBinding;
import com.ibm.etools.ejb.EJBJar;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.etools.ejbrdbmapping.BackendManager;
import com.ibm.etools.rdbschema.SQLVendor;
import com.ibm.etools.rdbschema.SQLVendorType;
import com.ibm.etools.rdbschema.impl.RDBSchemaFactoryImpl;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;

/**
 * Points the EJB module's bindings at the backend folder whose vendor matches a given SQL vendor
 * type.
 */
public class SetCurrentBackendIDGenerator {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	private static String CLASS_NAME = SetCurrentBackendIDGenerator.class.getName();

	/** Logger. Used for all tracing. */
	private static final Logger logger = Logger
			.getLogger(CLASS_NAME);

	/**
	 * Sets the currentBackendId of the EJB Module to the backend folder
	 * matching the given SQL vendor type.
	 * 
	 * @param ejbProject The IProject for the EJB Module.
	 * @param sqlVendorTypeName The database vendor (e.g., DB2, Oracle10g).
	 * @return The ID of the matching backend folder, or <code>null</code> if
	 *         none was found.
	 */
	public static String setCurrentBackendID(IProject ejbProject, String sqlVendorTypeName) {
		final String METHOD_NAME = "setCurrentBackendID";
		logger.entering(CLASS_NAME, METHOD_NAME);
        EJBNatureRuntime nature = EJBNatureRuntime.getRuntime(ejbProject);
    	
    	// The name must match a known SQLVendorType, because getValue is called on the result
    	// right away.
    	SQLVendorType sqlVendor = SQLVendorType.get(sqlVendorTypeName);
    	SQLVendor rdbSchemaVendor = RDBSchemaFactoryImpl.getVendorFor(sqlVendor.getValue());
    	BackendManager backendManager =  BackendManager.singleton(nature);
    	
    	// Find the backend folder whose vendor matches the specified backend.
    	String currentBackendId = null;
    	SQLVendor vendor;
    	for (Iterator iter = backendManager.getAllBackendFolderIDs().iterator(); iter.hasNext();) {
    		String id = (String)iter.next();
    		vendor = backendManager.getVendor(id);
    		// Vendors are compared by reference, not with equals. The first matching folder in the
    		// ID iteration order wins.
    		if (vendor == rdbSchemaVendor) {
    			// Found matching vendor in backend folder list!
    			currentBackendId = id;
    			logger.log(Level.FINE, "Found backend folder ID: {0}", currentBackendId);
    			break;
    		}
    	}
    	

    	/*
    	 * Set currentBackendId. 
    	 */
		EJBJar ejbJar = (EJBJar) nature.getEjbXmiResource().getContents().get(0);
    	EJBJarBinding binding = EJBBindingsHelper.getEJBJarBinding(ejbJar);
    	// When no folder matches, null is written as the current backend ID.
    	binding.setCurrentBackendId(currentBackendId);
    	try {
          // A save failure is logged and raised as an unchecked exception.
          binding.eResource().save(Collections.EMPTY_MAP);
        } catch (IOException e) {
        	logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "Error trying to save updated ibm-ejb-jar-bnd.xmi", e);
        	throw new RuntimeException("Error trying to save updated ibm-ejb-jar-bnd.xmi", e);
        }
        logger.exiting(CLASS_NAME, METHOD_NAME, currentBackendId);
        return currentBackendId;
	
	}

	


}

/*
 * Server configuration hook that, during initialize, loads security.xml from the configuration
 * repository. It searches the JAAS authentication entries for an alias taken from a system
 * property, or from a default when the property is unset. The matching entry's user id and
 * password are passed to AlphabloxAuthorizationHelper's static setters. Both getConfig methods
 * return null, so this locator acts only through the side effect of initialize.
 */
package com.ibm.wbimonitor.abxutils;

import com.ibm.websphere.models.config.jaaslogin.JAASAuthData;
import com.ibm.websphere.models.config.security.Security;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.runtime.config.ConfigLocator;
import com.ibm.ws.runtime.service.Repository;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class MonitorABXAuthLocator implements ConfigLocator {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
	/**
	 * System property whose value, when set, replaces MONITOR_ABX_AUTH_ALIAS as the alias searched
	 * for.
	 */
	public static final String AUTH_ALIAS_OVERRIDE_PROPERTY="com.ibm.wbimonitor.abx.authAlias";
	public static String MONITOR_ABX_AUTH_ALIAS="MonitorAlphabloxAlias";

	/**
	 * An instance logger; the static class field is assigned by classForName the first time an
	 * instance is created.
	 */
	private Logger logger = Logger.getLogger((monitorABXAuthLocatorClass == null ? (monitorABXAuthLocatorClass = classForName("com.ibm.wbimonitor.abxutils.MonitorABXAuthLocator")) : monitorABXAuthLocatorClass).getName());
	static Class monitorABXAuthLocatorClass;

	
	/** 
	 * Required to implement ConfigLocator
	 */
	public void initialize(Repository repository) throws ConfigurationWarning,
			ConfigurationError {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(), "initialize(Repository repository)", "Entry: repository=" + repository);
		}
		
		
		// Read on every initialize call, so the property must be set before the server runs this
		// locator.
		String alias=System.getProperty(AUTH_ALIAS_OVERRIDE_PROPERTY,MONITOR_ABX_AUTH_ALIAS); 
		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, this.getClass().getName(), "initialize(Repository repository)", "Using: "+alias);
		}
		
		try {
			// A missing security.xml returns early without setting credentials and without the
			// exit log entry.
			Resource res = repository.getConfigRoot().getResource(0, "security.xml"); 
	         if (res == null) {
	        	 logger.logp(Level.FINE, this.getClass().getName(), "initialize(Repository)", "MonitorServerConfigLocator: security.xml not found!");
	        	 return;  
	         }
	         else {
		        if (res != null) {		        	
		           // Only the first root object of the resource is examined.
		           Object obj = res.getContents().get(0);
		           if (obj instanceof Security) {
		        	   Security mySecurity = (Security) obj;
		   	           // The loop does not stop at a match, so if several entries share the alias,
		   	           // the last one's credentials are the ones kept.
		   	           for (Iterator itr = mySecurity.getAuthDataEntries().iterator(); itr.hasNext(); ) {
			 	            JAASAuthData jaasAuthData = (JAASAuthData)itr.next();
			 	            if(jaasAuthData.getAlias().equals(alias))
			 	            {		 	            	
			 	            	System.out.println(("Found the "+alias+" Alias."));
			 	            	AlphabloxAuthorizationHelper.setAlphabloxPortalId(jaasAuthData.getUserId());
			 	            	AlphabloxAuthorizationHelper.setAlphabloxPortalPassword(jaasAuthData.getPassword());
			 	            }
		   	            }
		           	} else {
		   	            	System.out.println(("Unexpected object in security.xml: "+obj));
		   	            }
		        }
	         }
	       } catch (Exception e) {
 		      // Any failure here, including a missing alias on an entry or empty resource
 		      // contents, is recorded and rethrown as a ConfigurationWarning.
 		      FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.MonitorABXAuthLocator.initialize", "50", this);
	          System.out.println("MonitorServerConfigLocator: security.xml not found: "+e);
	          throw new ConfigurationWarning(e);
	       }
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(), "initialize(Repository repository)", "Exit");
		}
  }

	public Object getConfig(EObject object, String root) throws ConfigurationWarning,
			ConfigurationError {
		return null;
	}

	public Object getConfig() throws ConfigurationWarning, ConfigurationError {
		return null;
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}

/*
 * Hands out deployment descriptor element IDs made of a prefix plus a counter, with one prefix and
 * counter per element kind. The counters are static, start at 1 and only grow, so every caller
 * shares them and IDs never repeat within a kind while the class stays loaded. The overload is
 * chosen by the argument's compile-time type, and the EObject overload re-dispatches on the
 * runtime type.
 */
package com.ibm.wbimonitor.xml.server.gen.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jst.j2ee.common.EJBLocalRef;
import org.eclipse.jst.j2ee.common.ResourceEnvRef;
import org.eclipse.jst.j2ee.common.ResourceRef;
import org.eclipse.jst.j2ee.ejb.CMPAttribute;
import org.eclipse.jst.j2ee.ejb.EnterpriseBean;

/**
 * Utility for generating unique IDs for deployment descriptor elements,
 * using a separate prefix and counter per element kind.
 */
public class DeploymentDescriptorIDGenerator {
	
	public static final String COPYRIGHT =
	      "(C) Copyright Sample Vendor 2007.";


	private static final String EJB_ID_PREFIX				= "MM_ejb__";
	private static final String LOCAL_REF_ID_PREFIX			= "MM_local_ref__";
	private static final String RESOURCE_REF_ID_PREFIX		= "MM_resource_ref__";
	private static final String RESOURCE_ENV_REF_ID_PREFIX	= "MM_resource_env_ref__";
	private static final String CMP_ATTRIBUTE_ID_PREFIX		= "MM_cmp_attribute__";
	private static final String GENERIC_ID_PREFIX			= "MM_generic__";

	/**
	 * Each counter holds the number the next ID of its kind will get, and it is incremented only
	 * after that ID string is built.
	 */
	private static long ejbCount				= 1;
	private static long localRefCount			= 1;
	private static long resourceRefCount		= 1;
	private static long resourceEnvRefCount		= 1;
	private static long cmpAttributeCount		= 1;
	private static long genericCount			= 1;
	
	public static String getNextID(EnterpriseBean obj) {
		String ret = EJB_ID_PREFIX + ejbCount;
		ejbCount++;
		return ret;
	}
	public static String getNextID(EJBLocalRef obj) {
		String ret = LOCAL_REF_ID_PREFIX + localRefCount;
		localRefCount++;
		return ret;
	}
	public static String getNextID(ResourceRef obj) {
		String ret = RESOURCE_REF_ID_PREFIX + resourceRefCount;
		resourceRefCount++;
		return ret;
	}
	public static String getNextID(ResourceEnvRef obj) {
		String ret = RESOURCE_ENV_REF_ID_PREFIX + resourceEnvRefCount;
		resourceEnvRefCount++;
		return ret;
	}
	public static String getNextID(CMPAttribute obj) {
		String ret = CMP_ATTRIBUTE_ID_PREFIX + cmpAttributeCount;
		cmpAttributeCount++;
		return ret;
	}
	
	/**
	 * Checks the kinds in this order, and the first match wins, so an EObject reference still
	 * draws from its own kind's counter: the first EnterpriseBean passed gets MM_ejb__1 and the
	 * next gets MM_ejb__2.
	 */
	public static String getNextID(EObject obj) {
		if (obj instanceof EnterpriseBean) return getNextID((EnterpriseBean)obj);
		if (obj instanceof EJBLocalRef) return getNextID((EJBLocalRef)obj);
		if (obj instanceof ResourceRef) return getNextID((ResourceRef)obj);
		if (obj instanceof ResourceEnvRef) return getNextID((ResourceEnvRef)obj);
		if (obj instanceof CMPAttribute) return getNextID((CMPAttribute)obj);
		
		// Any other object falls back to the generic prefix and counter.
		String ret = GENERIC_ID_PREFIX + genericCount;
		genericCount++;
		return ret;
	}
}

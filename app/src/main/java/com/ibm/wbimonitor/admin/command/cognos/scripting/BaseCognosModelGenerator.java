/*
 * Builds a generated model through a new CognosModelGenerator on each call and returns it either
 * as a String or as UTF-8 bytes. Every call passes Constants.COGNOS_DATASOURCE and the fixed
 * provider value "MDPROVIDER" to the generator. The byte variant delegates to the six-argument
 * String variant, which forwards useEntityId. The five-argument variant passes null in that
 * position. No generator instance is kept between calls, so calls share no state.
 */
package com.ibm.wbimonitor.admin.command.cognos.scripting;

import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class BaseCognosModelGenerator {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2010,2011.";
	
	public static final String PROP_NAMESPACE_NAME = "NAMESPACE_NAME";
	public static final String PROP_NAMESPACE_ID = "NAMESPACE_ID";
	public static final String PROP_DATA_SECURITY_FILTER = "DATA_SECURITY_FILTER";
	public static final String PROP_OBJECT_SECURITY_FILTER = "OBJECT_SECURITY_FILTER";
	public static final String PROP_PACKAGE_USER_ACCESS_LIST = "PROP_PACKAGE_USER_ACCESS_LIST";
	public static final String PROP_PACKAGE_ADMIN_LIST = "PROP_PACKAGE_ADMIN_LIST";
	public static final String PROP_IS_SECURITY = "PROP_IS_SECURITY";
	public static final String PROP_IS_USE_ID = "PROP_IS_USE_ID";
	
	/**
	 * Encodes the result of the six-argument generateCognosModel. UTF-8 is a charset every Java
	 * runtime must support, so the declared UnsupportedEncodingException is not expected in
	 * practice.
	 */
	public byte[] generateCognosModelBytes(MonitorType model, String packageSuffix, NameMapper mapper, boolean generateSecurity, String useEntityId, HashMap<String, Object> emptyProps)
	throws CognosCubeGenerationException, UnsupportedEncodingException {
		
		String packageStr = generateCognosModel(model, packageSuffix, mapper, generateSecurity, useEntityId, emptyProps );
		return packageStr.getBytes( "UTF-8");
	}
	
	public String generateCognosModel(MonitorType model, String packageSuffix, NameMapper mapper, boolean generateSecurity, HashMap<String, Object> emptyProps) 
	throws CognosCubeGenerationException {	
		CognosModelGenerator generator = new CognosModelGenerator();
		
		// null stands in the useEntityId position, which is the only difference from the
		// six-argument overload below.
		return generator.generateCognosModel(model, Constants.COGNOS_DATASOURCE, packageSuffix, mapper, generateSecurity, "MDPROVIDER", null, emptyProps );

	}
	
	public String generateCognosModel(MonitorType model, String packageSuffix, NameMapper mapper, boolean generateSecurity, String useEntityId, HashMap<String, Object> emptyProps) 
	throws CognosCubeGenerationException {	
		CognosModelGenerator generator = new CognosModelGenerator();
		
		// Identical to the five-argument overload except that the caller's useEntityId is passed
		// through instead of null.
		return generator.generateCognosModel(model, Constants.COGNOS_DATASOURCE, packageSuffix, mapper, generateSecurity, "MDPROVIDER", useEntityId, emptyProps );

	}
}

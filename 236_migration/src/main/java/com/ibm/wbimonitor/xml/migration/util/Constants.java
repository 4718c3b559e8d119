/*
 * Gathers string and int constants shared by the migration code: the JAXP schema-language property
 * and its value, the model namespaces used to tell versions apart, version names, the model file
 * extension and the built-in function namespace.
 */
package com.ibm.wbimonitor.xml.migration.util;

public interface Constants {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007,2009."; //$NON-NLS-1$

	public static final String SAX_PROPERTY_JAXP_SCHEMA_LANGUAGE = 
		"http://java.sun.com/xml/jaxp/properties/schemaLanguage"; //$NON-NLS-1$

	public static final String W3C_XML_SCHEMA = 
		"http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$
	
	public static final String SAX_PROPERTY_JAXP_SCHEMA_SOURCE = 
		"http://java.sun.com/xml/jaxp/properties/schemaSource"; //$NON-NLS-1$
    
    /**
     * Stored without the dot; callers build the suffix as "." + FILE_EXT_MM.
     */
    public static final String FILE_EXT_MM = "mm"; //$NON-NLS-1$

    /**
     * Compared case-insensitively against the root's xmlns:mm value, or else against each root
     * attribute value, to detect the model version.
     */
    public static final String NS_610 = 
        "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"; //$NON-NLS-1$
    
    public static final String NS_602 = 
        "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm"; //$NON-NLS-1$

    public static final String BUILT_IN_FUNC_PREFIX = "wbm";  //$NON-NLS-1$
    
    public static final String BUILT_IN_FUNC_NAMESPACE = 
        "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"; //$NON-NLS-1$
    
    /**
     * Passed to SchemaValidation as the schema version.
     */
    public static final String VERSION_610 = "610";   //$NON-NLS-1$
    public static final String VERSION_602 = "602";   //$NON-NLS-1$
    public static final String VERSION_UNKNOWN = "Unknown";      //$NON-NLS-1$

	public static final int PROMPT_MIGRATION = 0;
	public static final int PROMPT_BACKUP = 1;

    public static final int OPERATION_DOUBLE_CLICK = 1;
    public static final int OPERATION_SWITCH_PAGE = 2;
}

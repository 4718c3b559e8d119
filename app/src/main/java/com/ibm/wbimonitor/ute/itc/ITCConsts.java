/*
 * Holds string constants shared across the package: type names for event data elements, event
 * parts and context data, the texts for the emit, sleep, import and pause labels with the
 * millisecond unit, and help context identifiers. As an interface with only constant fields, any
 * class can read them through the interface name or by implementing it. No state or behaviour
 * lives here.
 */
package com.ibm.wbimonitor.ute.itc;

/**
 * ITC constants
 * 
 */
public interface ITCConsts {
    /**Copyright.*/
    public static final String COPYRIGHT =  "Copyright IBM Corporation 2007, 2011"; //$NON-NLS-1$

    //Types
    public static final String PREDEFINED_DATA_ELEMENT_TYPE = "PredefinedDataElement"; //$NON-NLS-1$
    public static final String EXTENDED_DATA_ELEMENT_TYPE   = "ExtendedDataElement"; //$NON-NLS-1$
    public static final String CONTEXT_DATA_TYPE = "ContextData" ; //$NON-NLS-1$
    public static final String EVENT_PARTS_TYPE = "EventParts"; //$NON-NLS-1$
    public static final String EVENT_PART_PATH_TYPE = "EventPartPath"; //$NON-NLS-1$
    public static final String EVENT_PARTS_DETAILS_TYPE = "EventDetails";  //$NON-NLS-1$

    public static final String CBEEVENT = "CBEEvent"; //$NON-NLS-1$

    public static final String CBE_EDE_NOVALUE = "noValue";  //$NON-NLS-1$
    public static final String EmittDisplayLabel = "Emit"; //$NON-NLS-1$
    public static final String SleepDisplayLabel = "Sleep"; //$NON-NLS-1$
    public static final String SleepDisplayUnitLabel = "ms"; //$NON-NLS-1$
    public static final String ImportDisplayLabel = "Import"; //$NON-NLS-1$
    public static final String PauseDisplayLabel = "Pause"; //$NON-NLS-1$

    /**
     * Read from the running JVM when the interface is initialized, so it holds the platform
     * separator, for example a backslash on Windows and a slash elsewhere.
     */
    public static final String fileSeparator = System.getProperty("file.separator"); //$NON-NLS-1$

    public static final String H_CTX_CREATE_EVENTS_PAGE =  "com.ibm.wbpm.wid.tkit.csh.testclient_helpid"; //$NON-NLS-1$
    /**
     * Same value as the create-events page constant, so both pages resolve to one help topic.
     */
    public static final String H_CTX_CONFIG_PAGE =  "com.ibm.wbpm.wid.tkit.csh.testclient_helpid";   //$NON-NLS-1$

    //context id topic mapping
    public static final String H_CTX_IMPORT_EVENT = "com.ibm.wbpm.wid.tkit.csh.testclient_import_events_helpid"; //$NON-NLS-1$  
    public static final String H_CTX_IMPORT_CEI = "com.ibm.wbpm.wid.tkit.csh.testclient_import_cei_helpid";   //$NON-NLS-1$    
}

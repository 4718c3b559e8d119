package com.ibm.wbimonitor.xml.gen.wid.util;

/**
 * Shared ids, extensions and keys for the generator plug-in.
 */
public interface Constants {

  public static final String COPYRIGHT =     "(C) Copyright Acme Software 2006."; //$NON-NLS-1$

  public static final String PlUGIN_ID               = "com.ibm.wbimonitor.xml.gen.wid"; //$NON-NLS-1$
  
  /* BPM Specific keys */
  public static final String BLM_UID_KEY                = "BLM";     //$NON-NLS-1$
  
  public static final String TASK_ASPECT   = "TASK";                //$NON-NLS-1$
  
  public static final String PROCESS_ASPECT   = "PROCESS";          //$NON-NLS-1$
  
  /**
   * A single backslash. The literal only escapes it.
   */
  public static final String QNAME_SEPARATOR = "\\";                //$NON-NLS-1$
  
  /* File endings of handled file types */
  public static final String BPEL_EXT                = "bpel";      //$NON-NLS-1$                
  /**
   * Extensions are stored without the dot. ZipNode matches them with endsWith on lower-cased
   * names.
   */
  public static final String EAR_EXT                 = "ear";       //$NON-NLS-1$
  public static final String JAR_EXT                 = "jar";       //$NON-NLS-1$
  public static final String ZIP_EXT                 = "zip";       //$NON-NLS-1$
  public static final String MON_EXT				 = "mon";       //$NON-NLS-1$
  
  /* File filters and endings for the file dialogs */
  public static final String BPEL_FILTER             = "*."+BPEL_EXT;  //$NON-NLS-1$
  public static final String EAR_FILTER              = "*."+EAR_EXT;  //$NON-NLS-1$
  public static final String JAR_FILTER              = "*."+JAR_EXT;  //$NON-NLS-1$
  /**
   * Evaluates to "*.bpel; *.ear".
   */
  public static final String ALL_FILTER              = BPEL_FILTER+"; *."+EAR_EXT;      //$NON-NLS-1$
  /**
   * Evaluates to "_bpel.mon".
   */
  public static final String MON_FILE_ENDING 		 = "_bpel"+"."+MON_EXT;
  
  /* Names of wizard pages to be called within the wizard */
  public static final String RESOURCE_LOCATION_WIZARD_PAGE_NAME  = "ResourceLocationWizardPage"; //$NON-NLS-1$
  public static final String EAR_WIZARD_PAGE_NAME                = "SelectProcessFromEARWizardPage"; //$NON-NLS-1$
  public static final String BPEL_WIZARD_PAGE_NAME               = "ObserveBPELWizardPage";    //$NON-NLS-1$
  
  /* Dialog settings keys for remembering last input and output location values */
  public static final String[] INPUT_LOCATION_PREF_KEYS          = {"IL1PK","IL2PK","IL3PK","IL4PK","IL5PK"}; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
  /**
   * Five keys per array, one per remembered location slot.
   */
  public static final String[] OUTPUT_LOCATION_PREF_KEYS         = {"OL1PK","OL2PK","OL3PK","OL4PK","OL5PK"}; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$ $NON-NLS-5$
  
  
  /* Panel selection dialog */
  public static final String WIZARD_OPTION_BPEL_PROCESS          = "WOBP";         //$NON-NLS-1$
  public static final String WIZARD_OPTION_ELEMENTS_TO_OBSERVE   = "WOETO";        //$NON-NLS-1$
  
  /* Preference Store Entries */
  public static final String SWITCH_PERSPECTIVES_PREF_KEY = "SWITCH_PERSPECTIVES_PREF_KEY"; //$NON-NLS-1$
  
  /* Activity event natures */
  public static final String ENTRY_NATURE = "ENTRY";
  /**
   * Natures are compared with case-sensitive equals. Only ENTRY gets special handling in
   * Sca2MmTransformer.
   */
  public static final String RESTARTED_NATURE = "RESTARTED";
  public static final String CREATED_NATURE = "CREATED";
  public static final String DELETED_NATURE = "DELETED";
  public static final String TERMINATED_NATURE = "TERMINATED";
  public static final String FAILED_NATURE = "FAILED";
  public static final String COMPENSATED_NATURE = "COMPENSATED";
  public static final String COMPFAILED_NATURE = "COMPFAILED";
  public static final String FCOMPLETED_NATURE = "FCOMPLETED";
  public static final String STOPPED_NATURE = "STOPPED";
  public static final String EXPIRED_NATURE = "EXPIRED";
  
}

package com.ibm.wbimonitor.deploy.editor;

import org.eclipse.osgi.util.NLS;

/**
* This class holds keys which index into the contents of the
* EditorPluginResources.properties file, which is a catalog of
* NLS'able strings.
* <p>
* Each item in the resource file must have a line in this file,
* which explains the usage of the key.
*/
public class MessageKeys extends NLS {
   /** @nls */ public static final String COPYRIGHT =
   "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
   
   private static final String BUNDLE_NAME =
   "com.ibm.wbimonitor.deploy.editor.EditorPluginResources"; //$NON-NLS-1$

   /**
    * Only the static fields are used; the class is never instantiated.
    */
   private MessageKeys() {
   }

   public static String MonitorRuntimeLibraryInstallPage_AddToProject;
   public static String MonitorRuntimeLibraryInstallPage_AlreadyInstalled;
   public static String MonitorRuntimeLibraryInstallPage_Description;
   public static String MonitorRuntimeLibraryInstallPage_Title;

   // PROPERTIES PAGE 
   public static String PREFERENCE_FORCE_CODE_GENERATION;
   public static String PREFERENCE_PREPARE_FOR_DEPLOYMENT;
   public static String PREFERENCE_AUTO_REPUBLISH;
   
   /** @nls */ public static String PREFERENCE_TEMPLATE_TITLE;
   /** nls */ public static String PREFERENCE_TEMPLATE_HELP;
   /** nls */ public static String PREFERENCE_TEMPLATE_VARIABLE_FILENAME;
   /** nls */ public static String PREFERENCE_TEMPLATE_VARIABLE_FILENAME_DESCRIPTION;
   /** nls */ public static String PREFERENCE_TEMPLATE_VARIABLE_VERSION;
   /** nls */ public static String PREFERENCE_TEMPLATE_VARIABLE_VERSION_DESCRIPTION;

   // ERRORS
   /** @nls */ public static String ERROR_GENERATION_FAILED;
   /** @nls */ public static String ERROR_ADD_PROJECT_FAILED;
   /** @nls */ public static String ERROR_ADD_PROJECT_FAILED_MESSAGE;
   /** @nls */ public static String ERROR_INVALID_MODEL;
   /** @nls */ public static String ERROR_INVALID_MODEL_MESSAGE;
   /** @nls */ public static String ERROR_MODEL_NOT_FOUND;
   /** @nls */ public static String ERROR_MODEL_NOT_FOUND_MESSAGE;
   /** @nls */ public static String ERROR_SAVE_MODIFIED_RESOURCES;
   /** @nls */ public static String ERROR_SAVE_MODIFIED_RESOURCES_MESSAGE;

   /** @nls */ public static String ERROR_WIZARD_PAGE_NOEJB_PROJECT;
   /** @nls */ public static String ERROR_WIZARD_PAGE_NOEAR_PROJECT;
   /** @nls */ public static String ERROR_WIZARD_PAGE_INVALID_PROJECT_NAME;
   /** @nls */ public static String ERROR_WIZARD_PAGE_INVALID_PROJECT_NAME_START;
   /** @nls */ public static String ERROR_WIZARD_PAGE_INVALID_PROJECT_NAME_END;
   /** @nls */ public static String ERROR_ACTION_ALREADY_BUILDING_MODEL_MESSAGE;

   /** @nls */ public static String PROGRESS_WIZARD_GENERATE_PROJECTS;
 
   /** @nls */ public static String LABEL_WIZARD_GENERATE_PROJECTS;
   /** @nls */ public static String LABEL_WIZARD_GENERATE_PAGE;
   /** @nls */ public static String LABEL_WIZARD_PAGE_GENERATE_TITLE;
   public static String WIZARD_PAGE_EAR_PROJECT_NAME;
   public static String WIZARD_PAGE_EJB_PROJECT_NAME;
   /** @nls */ public static String LABEL_WIZARD_PAGE_EAR_PROJECT_NAME;
   /** @nls */ public static String LABEL_WIZARD_PAGE_EJB_PROJECT_NAME;
   /** @nls */ public static String LABEL_WIZARD_PAGE_OVERWRITE_PROJECTS;
   /** @nls */ public static String LABEL_WIZARD_PAGE_FAST_OVERWRITE_PROJECTS;
   /** @nls */ public static String ERROR_WIZARD_PAGE_DUPLICATE_PROJECT_NAME;
   /** @nls */ public static String ERROR_WIZARD_PAGE_PROJECT_EXISTS_OVERWRITE_DISABLED;
   
   /** @nls */ public static String GENERATION_CANCELED;
   
   public static String GeneratePage_EJBName;
   public static String GeneratePage_EARName;

   static {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, MessageKeys.class);
   }
}

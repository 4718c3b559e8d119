/*
 * Holds the shared constants of the XML editor: version-selection codes, documentation paths, F1
 * help context ids for editor pages, dialogs, wizards and preference pages, preference-store keys,
 * and the name and bundled location of the predefined action-services event file.
 * ActionManagerEventUtil reads the event file name and plugin path to find that file in a project
 * or copy it there. Because this is an interface, every field is implicitly public static final,
 * and its string and primitive values are compile-time constants that callers inline, so changing
 * one needs the dependent classes rebuilt.
 */
package com.ibm.wbimonitor.xml.editor.util;

/**
 * 
 * Constants class which holds codes and constants used in the XML Editor code.
 * 
 */
public interface Constants
{

    /**
     * An interface holds no instance state, so this type only groups values, which classes read as
     * Constants.NAME, as ActionManagerEventUtil does.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2013.";

    // set to true to run the EMF Compare tabs in the Edit Model dialog
    public static final boolean showEMFComapreTabs = false;

    // Constants for the version selections
    public static final int LEFT_MM = 0;

    /**
     * LEFT_MM, RIGHT_MM and NEW_MM are 0, 1 and 2; the values are distinct, so a single int can
     * record which of the three version selections was made.
     */
    public static final int RIGHT_MM = 1;

    /**
     * Any further selection code needs a value other than 0, 1 or 2 to stay distinguishable from
     * these three.
     */
    public static final int NEW_MM = 2;

    // Constant for the URL for the documentation's 'Getting started' page.
    public static final String GETTING_STARTED_HREF = "/com.ibm.wbpm.wid.tkit.doc/toolkit/gettingstarted/gettingstarted.html";

    // Links to Product Documentation topics

    // link to the steps for creating a new monitor model version
    public static final String NEW_MM_VERSION_WIZARD_TS_HREF = "/com.ibm.wbpm.wid.tkit.doc/mme/creatingnewversionsovw.html";

    // F1 help context ids

    public static final String H_CTX_EDITOR_MDM_PAGE = "com.ibm.wbpm.wid.tkit.csh.monitordetailsmodelhelpid";

    /**
     * Help context ids are matched as exact strings, so each editor page's id, like this one for
     * the KPI model page, must equal the id in the help context definitions or F1 finds no
     * matching topic.
     */
    public static final String H_CTX_EDITOR_KM_PAGE = "com.ibm.wbpm.wid.tkit.csh.kpimodelhelpid";

    public static final String H_CTX_EDITOR_DMM_PAGE = "com.ibm.wbpm.wid.tkit.csh.datamartmodelhelpid";

    public static final String H_CTX_EDITOR_EM_PAGE = "com.ibm.wbpm.wid.tkit.csh.eventmodelhelpid";

    public static final String H_CTX_EDITOR_VM_PAGE = "com.ibm.wbpm.wid.tkit.csh.visualmodelhelpid";

    public static final String H_CTX_EDITOR_XML_PAGE = "com.ibm.wbpm.wid.tkit.csh.xmleditorhelpid";

    /**
     * The debug page has its own id, separate from the XML source page, so each page can show a
     * different help topic.
     */
    public static final String H_CTX_EDITOR_DEBUG_PAGE = "com.ibm.wbpm.wid.tkit.csh.debuggerhelpid";

    // dialogs

    public static final String H_CTX_MM_GEN_TARGET_LOCATION_PAGE = "com.ibm.wbpm.wid.tkit.csh.genmmnamehelpid";

    /**
     * The four model-generation wizard pages (target location, event source, representation type,
     * preview) each carry a distinct id, so help follows the page currently shown.
     */
    public static final String H_CTX_MM_GEN_SELECT_EVT_SRC_PAGE = "com.ibm.wbpm.wid.tkit.csh.genmmwhathelpid";

    public static final String H_CTX_MM_GEN_SET_REP_TYPE_PAGE = "com.ibm.wbpm.wid.tkit.csh.genmmhowhelpid";

    public static final String H_CTX_MM_GEN_PREVIEW_PAGE = "com.ibm.wbpm.wid.tkit.csh.genmmpreviewhelpid";

    public static final String H_CTX_IMPORT_MON_INFO_PAGE = "com.ibm.wbpm.wid.tkit.csh.import.monitoringinfohelpid";

    public static final String H_CTX_SYNCH_LOCATION_PAGE = "com.ibm.wbpm.wid.tkit.csh.synchronize_locationhelpid";

    public static final String H_CTX_SYNCH_ALREADY_PAGE = "com.ibm.wbpm.wid.tkit.csh.synchronize_alreadyhelpid";

    public static final String H_CTX_SYNCH_NOT_NEEDED_PAGE = "com.ibm.wbpm.wid.tkit.csh.synchronize_notneededhelpid";

    /**
     * The synchronize dialog's id differs from those of its location, already-synchronized and
     * not-needed pages above, so the dialog and each page can point at separate topics.
     */
    public static final String H_CTX_SYNCHRONIZE_DLG = "com.ibm.wbpm.wid.tkit.csh.synchronizehelpid";

    public static final String H_CTX_EXTERNAL_LIBRARIES_DLG = "com.ibm.wbpm.wid.tkit.csh.externallibrarieshelpid";

    public static final String H_CTX_USER_FUNCTIONS_WIZ_PAGE = "com.ibm.wbpm.wid.tkit.csh.userdefinedhelpid";

    public static final String H_CTX_NEW_EVENT_PART_WIZ_PAGE = "com.ibm.wbpm.wid.tkit.csh.eventparttypehelpid";

    public static final String H_CTX_REFACTORING_NAMESPACE_WIZ_PAGE = "com.ibm.wbpm.wid.tkit.csh.namespaceprefixhelpid";

    public static final String H_CTX_KPI_LIBRARY_DLG = "com.ibm.wbpm.wid.tkit.csh.kpi_library_helpid";

    public static final String H_CTX_SYNCHRONIZE_WITH_FILE_DLG = "com.ibm.wbpm.wid.tkit.csh.synchronize_file_helpid";

    public static final String H_CTX_NEW_MM_VERSION_TS_PAGE = "com.ibm.wbpm.wid.tkit.csh.create_mm_version_tshelpid";

    public static final String H_CTX_NEW_MM_VERSION_APP_PAGE = "com.ibm.wbpm.wid.tkit.csh.create_mm_version_apphelpid";

    public static final String H_CTX_RESET_FROM_APPLICATION_DLG = "com.ibm.wbpm.wid.tkit.csh.reset_from_app_helpid";

    public static final String H_CTX_NEW_MM_PROJECT_WIZARD_DIALOG = "com.ibm.wbpm.wid.tkit.csh.create_project_helpid";

    /**
     * The project wizard has two ids, the second ending in ref_helpid; whichever one a caller sets
     * decides the topic shown.
     */
    public static final String H_CTX_NEW_MM_PROJECT_WIZARD_REF_DIALOG = "com.ibm.wbpm.wid.tkit.csh.create_project_ref_helpid";

    public static final String H_CTX_NEW_MM_WIZARD_DIALOG = "com.ibm.wbpm.wid.tkit.csh.create_mm_helpid";

    public static final String H_CTX_NEW_ED_WIZARD_DIALOG_CBE = "com.ibm.wbpm.wid.tkit.csh.create_cbe_helpid";

    public static final String H_CTX_NEW_ED_WIZARD_DIALOG_XSD = "com.ibm.wbpm.wid.tkit.csh.create_xsd_helpid";

    public static final String H_CTX_NewNamespaceDialog = "com.ibm.wbpm.wid.tkit.csh.xml_namespace_helpid";

    public static final String H_CTX_SelectEventPartDialog = "com.ibm.wbpm.wid.tkit.csh.eventpart_datatypehelpid";

    public static final String H_CTX_SelectRootElementDialog = "com.ibm.wbpm.wid.tkit.csh.rootelement_helpid";

    /**
     * The Add Element dialog takes a different id for each kind of element being added, from mc
     * down to level, so callers pick the id that matches the kind they create.
     */
    public static final String H_CTX_Add_Element_Dialog_mc = "com.ibm.wbpm.wid.tkit.csh.create_mc_helpid";

    public static final String H_CTX_Add_Element_Dialog_trigger = "com.ibm.wbpm.wid.tkit.csh.create_trigger_helpid";

    public static final String H_CTX_Add_Element_Dialog_inbound = "com.ibm.wbpm.wid.tkit.csh.create_inbound_helpid";

    public static final String H_CTX_Add_Element_Dialog_outbound = "com.ibm.wbpm.wid.tkit.csh.create_outbound_helpid";

    public static final String H_CTX_Add_Element_Dialog_eg = "com.ibm.wbpm.wid.tkit.csh.create_eg_helpid";

    public static final String H_CTX_Add_Element_Dialog_metric = "com.ibm.wbpm.wid.tkit.csh.create_metric_helpid";

    public static final String H_CTX_Add_Element_Dialog_key = "com.ibm.wbpm.wid.tkit.csh.create_key_helpid";

    public static final String H_CTX_Add_Element_Dialog_counter = "com.ibm.wbpm.wid.tkit.csh.create_counter_helpid";

    public static final String H_CTX_Add_Element_Dialog_stopwatch = "com.ibm.wbpm.wid.tkit.csh.create_stopwatch_helpid";

    public static final String H_CTX_Add_Element_Dialog_kpi_context = "com.ibm.wbpm.wid.tkit.csh.create_kpi_context_helpid";

    public static final String H_CTX_Add_Element_Dialog_kpi = "com.ibm.wbpm.wid.tkit.csh.create_kpi_helpid";

    public static final String H_CTX_Add_Element_Dialog_cube = "com.ibm.wbpm.wid.tkit.csh.create_cube_helpid";

    public static final String H_CTX_Add_Element_Dialog_report = "com.ibm.wbpm.wid.tkit.csh.create_report_helpid";

    public static final String H_CTX_Add_Element_Dialog_measure = "com.ibm.wbpm.wid.tkit.csh.create_measure_helpid";

    public static final String H_CTX_Add_Element_Dialog_dimension = "com.ibm.wbpm.wid.tkit.csh.create_dimension_helpid";

    public static final String H_CTX_Add_Element_Dialog_level = "com.ibm.wbpm.wid.tkit.csh.create_level_helpid";

    public static final String H_CTX_DIALOG_TARGET_DETAILS = "com.ibm.wbpm.wid.tkit.csh.kpi_target_helpid";

    public static final String H_CTX_TriggerConditionSection_dialog = "com.ibm.wbpm.wid.tkit.csh.trigger_source_helpid";

    public static final String H_CTX_OutboundTable_dialog = "com.ibm.wbpm.wid.tkit.csh.select_trigger_helpid";

    public static final String H_CTX_MetricFilterTable_dialog = "com.ibm.wbpm.wid.tkit.csh.kpi_data_helpid";

    public static final String H_CTX_TimeDimensionTable_dialog = "com.ibm.wbpm.wid.tkit.csh.kpi_time_helpid";

    public static final String H_CTX_KPIMC_dialog = "com.ibm.wbpm.wid.tkit.csh.kpi_mc_helpid";

    public static final String H_CTX_KPIMetric_dialog = "com.ibm.wbpm.wid.tkit.csh.kpi_metric_helpid";

    public static final String H_CTX_NAMED_ELEMENT_DIALOG_RANGE = "com.ibm.wbpm.wid.tkit.csh.kpi_range_helpid";

    /**
     * The start and end of a KPI range each have their own id besides the range dialog's, so the
     * two bound editors can point at separate topics.
     */
    public static final String H_CTX_NAMED_ELEMENT_DIALOG_START = "com.ibm.wbpm.wid.tkit.csh.kpi_range_start_helpid";

    public static final String H_CTX_NAMED_ELEMENT_DIALOG_END = "com.ibm.wbpm.wid.tkit.csh.kpi_range_end_helpid";

    public static final String H_CTX_CombineMCsDialog = "com.ibm.wbpm.wid.tkit.csh.combine_helpid";

    public static final String H_CTX_DMM_SELECT_REPORT_DIALOG = "com.ibm.wbpm.wid.tkit.csh.report_source_helpid";

    public static final String H_CTX_DMM_SELECT_MEASURE_DIALOG = "com.ibm.wbpm.wid.tkit.csh.measure_source_helpid";

    public static final String H_CTX_DMM_SELECT_DIMENSION_ATTR_METRIC_DIALOG = "com.ibm.wbpm.wid.tkit.csh.level_source_helpid";

    public static final String H_CTX_DMM_SELECT_MC_DIALOG = "com.ibm.wbpm.wid.tkit.csh.cube_mc_helpid";

    /**
     * The three diagram dialogs (select, synchronize, apply shape sets) use separate ids.
     */
    public static final String H_CTX_SVGResourceSelectionDialog = "com.ibm.wbpm.wid.tkit.csh.diagram_select_helpid";

    public static final String H_CTX_VM_SynchronizeDialog = "com.ibm.wbpm.wid.tkit.csh.diagram_synchronize_helpid";

    public static final String H_CTX_VM_AssociateShapeSetsDialog = "com.ibm.wbpm.wid.tkit.csh.diagram_apply_helpid";

    public static final String H_CTX_ASSOCIATE_PROJECT_DIALOG = "com.ibm.wbpm.wid.tkit.csh.associate_projects_helpid";

    public static final String H_CTX_Add_Diagram_Action_dialog = "com.ibm.wbpm.wid.tkit.csh.diagram_action_helpid";

    public static final String H_CTX_Refactoring_dialog = "com.ibm.wbpm.wid.tkit.csh.refactor_helpid";

    public static final String H_CTX_Refactoring_dialog_preview = "com.ibm.wbpm.wid.tkit.csh.refactor_preview_helpid";

    public static final String H_CTX_MigrateMonitorModel_wizard = "com.ibm.wbpm.wid.tkit.csh.migrate_helpid";

    public static final String H_CTX_GenerateJ2EE_wizard = "com.ibm.wbpm.wid.tkit.csh.j2ee_helpid";

    public static final String H_CTX_Change_Element_ID_wizard = "com.ibm.wbpm.wid.tkit.csh.edit_id_helpid";

    /**
     * Like every help id in this interface, its value starts with the com.ibm.wbpm.wid.tkit.csh.
     * prefix.
     */
    public static final String H_CTX_SelectEventDefinitionDialog = "com.ibm.wbpm.wid.tkit.csh.select_eventdef_helpid";

    // preference pages
    
    public static final String H_CTX_MME_PREF_PAGE = "com.ibm.wbpm.wid.tkit.csh.mme_pref_helpid";
    
    /**
     * The calendar preference page has its own id, so it can show a different topic from the main
     * editor preference page.
     */
    public static final String H_CTX_MME_CALENDAR_PREF_PAGE = "com.ibm.wbpm.wid.tkit.csh.mme_calendar_pref_helpid";

    // Constants used for the persisted settings stored in the plugin's
    // preference store
    public static final String P_KEY_SWITCH_PERSPECTIVES = "P_KEY_SWITCH_PERSPECTIVES";

    /**
     * These keys name entries in the plugin's preference store; a saved setting is found only
     * under exactly the same key string, so changing a value drops the setting saved under the old
     * one.
     */
    public static final String P_KEY_LAUNCH_GETTING_STARTED = "P_KEY_LAUNCH_GETTING_STARTED"; //$NON-NLS-1$

    /**
     * The value spells PERPECTIVE where the field name says PERSPECTIVE; the string value is the
     * stored key, so it has to stay as it is for settings already saved to be found.
     */
    public static final String P_KEY_LAUNCH_GETTING_STARTED_ON_PERSPECTIVE_SWITCH = "P_KEY_LAUNCH_GETTING_STARTED_ON_PERPECTIVE_SWITCH"; //$NON-NLS-1$

    // constants related to predefined CBE file for monitors with action services
    public static final String ACTION_MANAGER_CBE_FILE_NAME = "ActionServicesEvent.cbe";

    /**
     * The event file's name without its extension; ACTION_MANAGER_CBE_FILE_NAME is this value plus
     * ".cbe".
     */
    public static final String ACTION_MANAGER_CBE_NAME = "ActionServicesEvent";

    /**
     * This path is relative to the editor plugin's bundle. getActionManagerEventDefinition opens
     * the default event file here and copies it into the project root as
     * ACTION_MANAGER_CBE_FILE_NAME, once no copy is found in the project root or any of its
     * folders.
     */
    public static final String ACTION_MANAGER_CBE_FILE_PLUGIN_PATH = "events/ActionServicesEvent.cbe";

    public static final String ACTION_MANAGER_EXTENDED_DATA_ATTRIBUTE_NAME = "BusinessSituationName";

    // Temporary folder name used when synchronizing
    public static final String TEMP_SYNC_FOLDER_NAME = ".FROM_FILE_SYSTEM";

}

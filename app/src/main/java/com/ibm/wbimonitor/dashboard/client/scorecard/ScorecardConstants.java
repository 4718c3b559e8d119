/*
 * Holds the string constants that the scorecard configuration and display code share: bean
 * attribute names, image paths, resource bundle names, layout identifiers, JSP paths, action names
 * and setting keys. Fields of an interface are implicitly public, static and final, so any class
 * can read them through the interface name, as ScorecardGridBean does with MESSAGE_BUNDLE for its
 * logger. No constant carries logic. Each one is a key or path that other code matches by value,
 * so changing a value changes what that code stores, looks up or forwards to.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

/**
 * Defines all the constants used in the scorecard configuration and 
 * display portlets.
 */
public interface ScorecardConstants
{

    public static final String COPYRIGHT     = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    //datasource id
    static final String DATASOURCE                  = "myDS";
    
    //separator to separate the UIKpi array
    static final String SEPARATOR_BETWEEN_KPIS      = "@";
    
    //separator to separate the information, within a single UIKpi, that's being stored in
    //the database.
    static final String SEPARATOR_BETWEEN_KPI_OWN_DATA  = "#"; 
        
    //identifiers
    static final String NEW_PERSPECTIVE_ID          = "NEW";
    /**
     * The prefix and the postfix form the start and the end of keys. Changing either means keys
     * made with the old text no longer match.
     */
    static final String PERSPECTIVE_ID_PREFIX       = "perspective_";
    static final String PERSPECTIVE_DESC_POSTFIX    = "_Desc";
    
    //bean names
    static final String ERROR_MSG                   = "errorMessage";
    /**
     * The value "errorBean" differs from the constant's name, so code must match on the value.
     */
    static final String MESSAGE_BEAN                = "errorBean";
    static final String CONFIG_BEAN                 = "configBean";
    static final String MODEL_BEAN                  = "modelBean";
    static final String OM_BEAN                     = "observationModelBean";
    static final String UI_PERSPECTIVES_BEAN        = "perspectivesBean";
    static final String CONFIG_PERSPECTIVES_BEAN    = "configPerspectivesBean";
    static final String ADD_PERSPECTIVES_BEAN       = "addPerspectivesBean";
    static final String GRIDS_BEAN                  = "grids";
    static final String ICONS_BEAN                  = "icons";
    static final String LEGEND_BEAN                 = "legendBean";
    static final String LAYOUT_BEAN                 = "layoutBean";
    static final String COLUMNS_BEAN                = "columnSelectBean";
    static final String INFO_BEAN                   = "infoBean";
    static final String DESTINATION                 = "destination";
    
    /*
     * Icons locations
     */
    static final String ICONS_PATH                  = "/images/scorecard";
    /**
     * This path, unlike the three defaults below, already includes the /images folder.
     */
    static final String NA_ICON_PATH                = "/images/not_available.gif";
    /**
     * The three defaults hold only a file name with a leading slash, with no folder part.
     */
    static final String DEFAULT_BELOW_IMG           = "/score_set1_below.gif";
    static final String DEFAULT_WITHIN_IMG          = "/score_set1_within.gif";
    static final String DEFAULT_ABOVE_IMG           = "/score_set1_above.gif";
    
    /*
     * Icons used by the iconchooser
     */
    static final String ICON_CHOOSER_IMG            = "/images/iconchooser.gif";
    /**
     * These arrangement icons stand for the same horizontal, vertical and grid choices as the
     * LAYOUT_ values.
     */
    static final String ICON_HORIZONTAL_IMG         = "/images/arrange_tbl_hor.gif";
    static final String ICON_VERTICAL_IMG           = "/images/arrange_tbl_ver.gif";
    static final String ICON_GRID_IMG               = "/images/arrange_tbl_grid.gif";
    static final String SORTABLE_COLUMN_IMAGE       = "/images/clm_sorted.gif";
    
    /*
     * Resource bundles
     */
    static final String RESOURCE_BUNDLE             = "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_resource";
    /**
     * ScorecardGridBean builds its Logger with this bundle, so log keys such as
     * scorecard.abx.error.render resolve through it. Renaming the bundle breaks that lookup.
     */
    static final String MESSAGE_BUNDLE              = "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message";
    
    /*
     * layout
     */
    static final String LAYOUT_HOR                  = "HOSRIZONTAL";
    /**
     * A stored layout setting is compared against these values, so each must stay unchanged once
     * settings have been saved.
     */
    static final String LAYOUT_VER                  = "VERTICAL";
    static final String LAYOUT_GRD                  = "GRID";
    
    /*
     * jsp locations
     */
    static final String URL_CONFIG_ADD_PERSPECTIVES = "/scorecard/config_addperspectives.jsp";
    /**
     * Each path starts with a slash, so it is resolved from the root of the web application, not
     * from the calling page.
     */
    static final String URL_CONFIG_PERSPECTIVES     = "/scorecard/config_perspectives.jsp";
    static final String URL_CONFIG_KPIS             = "/scorecard/config_kpis.jsp";
    static final String URL_EDIT_KPIS               = "/scorecard/edit_kpis.jsp";
    static final String URL_CONFIG_PREVIEW          = "/scorecard/config_preview.jsp";
    static final String URL_VIEW                    = "/scorecard/view.jsp";
    static final String URL_HELP                    = "/help/scorecard_help.jsp";
    
    /*
     * actions
     */
    static final String ACTION_NEXT_ADD_PER         = "next_addperspective";
    /**
     * The configuration steps are selected by matching these action values, so the value, not the
     * constant's name, must agree with what the pages submit.
     */
    static final String ACTION_NEXT_PER             = "next_perspectives";
    static final String ACTION_NEXT_KPIS            = "next_kpis";
    static final String ACTION_SHOW_TREND           = "showTrend";
    /**
     * The save action is submitted as "finish", not as "save".
     */
    static final String ACTION_SAVE                 = "finish";
    static final String ACTION_VIEW                 = "view";
    static final String ACTION_BACK_PREVIEW         = "back_preview";
    static final String ACTION_BACK_PER             = "back_perspectives";
    static final String ACTION_BACK_KPIS            = "back_kpis";
    static final String ACTION_ALL_CANCEL           = "cancel_all";

    /*
     * setting names
     */
    static final String SETTING_OM                  = "observationModelId";
    /**
     * The setting names are keys for persisted values. Renaming one leaves earlier saved values
     * under the old key, where they are no longer found.
     */
    static final String SETTING_SHOW_VALUE          = "isValueShown";
    static final String SETTING_SHOW_SCORE          = "isScoreShown";
    static final String SETTING_SHOW_TARGET         = "isTargetShown";
    /**
     * ScorecardGridBean passes the lower, within and upper image URLs from the configuration bean
     * to the grid's event handler as its below, on and above icons.
     */
    static final String SETTINGS_LOWER_IMG          = "lowerImage";
    static final String SETTINGS_WITHIN_IMG         = "withinImage";
    static final String SETTINGS_UPPER_IMG          = "upperImage";
    static final String SETTING_PERSPECTIVES_NAME   = "perspectivesNames";
    static final String SETTING_LAYOUT              = "layout";
    static final String SETTING_LEGEND              = "showLegend";
    static final String SETTING_INSTRUCTION         = "showInstruction";
    static final String SETTING_CTXT_NAMES          = "contextNames";
    static final String SETTING_KPI_NAMES           = "kpiNames";
    static final String SETTING_OM_NAME             = "omName";
}

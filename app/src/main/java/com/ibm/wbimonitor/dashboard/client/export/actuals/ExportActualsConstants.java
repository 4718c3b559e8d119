package com.ibm.wbimonitor.dashboard.client.export.actuals;

/**
 * constants used by ExportActualsPortlet.
 * Mainly, names of jsp files to open
 * and other navigation states inside the portlet
 */
public interface ExportActualsConstants {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM " +
            "5724-M24 " + "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with IBM Corp.";

    // name of the message bundle
    public static final String MESSAGE_BASE_NAME =
        "com.ibm.wbimonitor.dashboard.client.i18n.exportactuals_message";

    /**
     * This is the page doView forwards to when the portlet session holds no DESTINATION_JSP value.
     */
    public static final String VIEW_PAGE = "/exportactuals/view.jsp";

    public static final String HELP_PAGE = "/help/export_help.jsp";

    // request attrs
    public final static String OM_TREE_ATTR = "omTree";

   // request attr
    public final static String CONFIG_BEAN_ATTR = "configBean";

    // request parameter names
    public static final String SELECTED_OM_PARAM =
        "selected_om_param";

    // request parameter names
    public static final String FROM_DATE_PARAM =
        "from_date_param";

    // request parameter names
    public static final String TO_DATE_PARAM =
        "to_date_param";

    /**
     * This key is read from the portlet session, not the request. If it is absent, doView shows
     * VIEW_PAGE. CONFIG_BEAN_ATTR is also stored in the session.
     */
    public final static String DESTINATION_JSP = "_destinationJsp_";

    /**
     * Settings key of the models offered for export, stored as "id#name@" for each model.
     */
    public final static String SELECTED_MODELS_KEY = "SelectedModels";

}

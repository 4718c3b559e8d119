/*
 * Holds the shared constants of the KPI portlet code. They cover the data separators, image paths,
 * bean attribute names, bundle names, status codes, JSP URLs, action names and stored setting
 * keys, and IconsGridBean uses ICONS_PATH from here.
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

public interface KPIConstants {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US "
		+ "Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * "@" separates whole KPIs and "#" separates the fields within one KPI, so two KPIs of two
	 * fields each, joined with them, read a#b@c#d.
	 */
	public static final String SEPARATOR_BETWEEN_KPIS = "@";
	public static final String SEPARATOR_BETWEEN_KPI_OWN_DATA = "#";
	/**
	 * The default image names begin with a slash, so ICONS_PATH + DEFAULT_BELOW_IMG would give
	 * /images/kpi/kpi_set1_below.gif.
	 */
	public static final String ICONS_PATH = "/images/kpi";
	public static final String NA_ICON_PATH = "/images/not_available.gif";
	public static final String DEFAULT_BELOW_IMG = "/kpi_set1_below.gif";
	public static final String DEFAULT_WITHIN_IMG = "/kpi_set1_within.gif";
	public static final String DEFAULT_ABOVE_IMG = "/kpi_set1_above.gif";
	public static final String ICON_CHOOSER_IMG = "/images/iconchooser.gif";
	public static final String SORTABLE_COLUMN_IMAGE = "/images/clm_sorted.gif";

	public static final String CONFIG_BEAN = "configBean";
	public static final String MODEL_BEAN = "modelBean";
	public static final String OM_BEAN = "OMBean";
	public static final String GRID_BEAN = "grid";
	public static final String ICONS_BEAN = "icons";
	public static final String INFO_BEAN = "miscBean";
	public static final String LEGEND_BEAN = "legend";
	public static final String MESSAGE_BEAN = "messageBean";
	public static final String DESTINATION = "destination";

	public static final String RESOURCE_BUNDLE = "com.ibm.wbimonitor.dashboard.client.i18n.kpi_resource";
	public static final String MESSAGE_BUNDLE = "com.ibm.wbimonitor.dashboard.client.i18n.kpi_message";

	/**
	 * The status codes run from -1 to 1 in the same order as the below, within and above icons.
	 */
	public static final int KPI_STATUS_BELOW_LIMITS = -1;
	public static final int KPI_STATUS_WITHIN_LIMITS = 0;
	public static final int KPI_STATUS_ABOVE_LIMITS = 1;

	public static final String URL_CONFIG_MODEL = "/kpi/config_runtimeData.jsp";
	public static final String URL_CONFIG_VISUAL = "/kpi/config_visual.jsp";
	public static final String URL_CONFIG_PREVIEW = "/kpi/config_preview.jsp";
	public static final String URL_EDIT_VISUAL = "/kpi/edit_visual.jsp";
	/**
	 * Edit preview and config preview point to the same JSP.
	 */
	public static final String URL_EDIT_PREVIEW = "/kpi/config_preview.jsp";
	public static final String URL_VIEW = "/kpi/view.jsp";
	public static final String URL_HELP = "/help/kpi_help.jsp";

	/**
	 * Constants in an interface are implicitly public static final, so these unmarked action names
	 * are as visible as the public ones above.
	 */
	final static String ACTION_NEXT_CONFIG_MODEL = "nextConfigModel";
	final static String ACTION_NEXT_CONFIG_VISUAL = "nextConfigVisual";
	final static String ACTION_BACK_CONFIG_VISUAL = "backConfigVisual";
	final static String ACTION_BACK_CONFIG_PREVIEW = "backConfigPreview";
	final static String ACTION_CONFIG_SAVE = "saveConfig";
	final static String ACTION_ALL_CANCEL = "cancelALL";

	/**
	 * Key names for the stored settings, such as the observation model id, the chosen KPIs, the
	 * three images and the legend and instruction flags.
	 */
	final static String SETTINGS_OM = "ObservationModelId";
	final static String SETTINGS_KPIS = "configKpis";
	final static String SETTINGS_LOWER_IMG = "lowerImage";
	final static String SETTINGS_WITHIN_IMG = "withinImage";
	final static String SETTINGS_UPPER_IMG = "upperImage";
	final static String SETTINGS_SHOW_LGD = "showLegend";
	final static String SETTINGS_SHOW_INST = "showInstruction";
	final static String SETTINGS_CTXT_NAMES = "contextNames";
	final static String SETTINGS_KPI_NAMES = "kpiNames";
	final static String SETTINGS_OM_NAME = "omName";
}

/*
 * Defines the fixed text of each key used in the payload, grouped as instance, MC, metric, model,
 * KPI, range and filter, paging, UDF, security, context root, icon, error and filter keys. Every
 * key is a compile-time String constant, so its literal is copied into each class that uses it,
 * and changing a value means recompiling those classes too. A key matches only its exact text,
 * spaces and case included.
 */
package com.ibm.wbimonitor.rest.util;

/**
 * Class containing constants that are sent as keys in the payload
 */

public class PayloadKeyConstants {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	// Constants
	public static final String LOCALE = "Locale";

	public static final String INSTANCE_METRICID_ARRAY = "Metric ID Array";
	public static final String INSTANCE_DATA = "Instance Data";
	public static final String INSTANCE_ID = "Instance ID";
	public static final String INSTANCE_METRIC_DATA = "Metric Data";
	/**
	 * The text "Children" and "Metric Data" has no "Instance" word even though the constant names
	 * do, so anything matching raw payload text must use these values, not the names.
	 */
	public static final String INSTANCE_CHILDREN = "Children";
	public static final String INSTANCE_CHILD_IDS = "Child Instance IDs";

	/**
	 * The text is "MCID" with no space, while the other MC keys, such as "MC Array", keep a space
	 * after "MC".
	 */
	public static final String MC_ID = "MCID";
	public static final String MC_ARRAY = "MC Array";
	/**
	 * This key is kept apart from MC_CUBE_NAME ("Cube Name"), so one payload can hold both cube
	 * names at once.
	 */
	public static final String MC_CROSS_VERSION_CUBE_NAME = "Cross Version Cube Name";
	public static final String MC_CHILD_MC_IDS = "Child MC IDs";
	public static final String MC_CHILD_MCS = "Child MCs";
	public static final String MC_CHILD_MC_ID = "Child MC ID";
	public static final String MC_DISPLAY_NAME = "MC Display Name";
	public static final String MC_CUBE_NAME = "Cube Name";
	
	public static final String METRIC_ID = "Metric ID";
	public static final String METRIC_ARRAY = "Metric Array";
	public static final String METRIC_NAME = "Metric Name";
	public static final String METRIC_TYPE = "Metric Type";
	public static final String METRIC_SORTABLE = "Metric Sortable";
	
	public static final String MODEL_ID = "Model ID";
	/**
	 * "Versions" and "Version" differ only by the trailing s, so a typo in either one reads the
	 * other key.
	 */
	public static final String MODEL_VERSIONS = "Versions";
	public static final String MODEL_DISPLAY_NAME = "Model Display Name";
	public static final String MODEL_VERSION = "Version";

	public static final String KPI_ID = "KPI ID";
	public static final String KPI_CONTEXT_ID = "KPI Context ID";
	public static final String KPI_CONTEXT_NAME = "KPI Context Name";
	/**
	 * This sits among the KPI keys, but its text has no "KPI" prefix.
	 */
	public static final String DIAGRAM_EXISTS = "Diagram Exists";
	public static final String KPI_DISPLAY_NAME = "KPI Display Name";
	public static final String KPI_DESCRIPTION = "KPI Description";
	public static final String KPI_ORIGIN = "KPI Origin";
	public static final String KPI_DATA_TYPE = "KPI Data Type";
	/**
	 * The text is "Target" with no "KPI" word. It pairs with KPI_TARGET_LOCALIZED, whose text adds
	 * " Localized", the same pattern used by KPI_VALUE and the range start and end values.
	 */
	public static final String KPI_TARGET = "Target";
	public static final String KPI_TARGET_LOCALIZED = "Target Localized";
	public static final String KPI_RANGE_TYPE = "KPI Range Type";
	public static final String KPI_CALC_METHOD = "KPI Calc Method";
	public static final String KPI_AGGREGATED_MEASURE_ID = "Aggregated Measure ID";
	public static final String KPI_AGGREGATED_METRIC_ID = "Aggregated Metric ID";
	public static final String KPI_AGGREGATED_METRIC_NAME = "Aggregated Metric Name";
	public static final String KPI_AGGREGATED_METRIC_TYPE = "Aggregated Metric Type";
	public static final String KPI_AGGREGATED_METRIC_MC_ID = "Aggregated Metric MC ID";
	public static final String KPI_AGGREGATED_METRIC_MC_NAME = "Aggregated Metric MC Name";
	public static final String KPI_AGGREGATED_FUNCTION = "Aggregated Function";
	public static final String KPI_VERSION_AGGREGATION = "Version Aggregation";
	public static final String TIME_PERIOD_METRIC_ID = "Time Period Metric ID";
	public static final String TIME_PERIOD_METRIC_NAME = "Time Period Metric Name";
	public static final String TIME_PERIOD_METHOD = "Time Period Method";
	public static final String REPEATING_PERIOD_DURATION = "Repeating Period Duration";
	public static final String REPEATING_PERIOD_BASIS = "Repeating Period Basis";
	public static final String REPEATING_PERIOD_TIMEZONE = "Repeating Period Timezone";
	public static final String ROLLING_PERIOD_DURATION = "Rolling Period Duration";
	public static final String ROLLING_PERIOD_QUANTITY = "Rolling Period Quantity";
	public static final String FIXED_PERIOD_START = "Fixed Period Start";
	public static final String FIXED_PERIOD_END = "Fixed Period End";
	public static final String FIXED_PERIOD_TIMEZONE = "Fixed Period Timezone";
	public static final String KPI_CALC_EXPRESSION = "Calculated KPI Expression";
	/**
	 * "User ID" is separate from the security keys "UserDN" and "UID", which are written without
	 * spaces.
	 */
	public static final String KPI_USER_ID = "User ID";
	public static final String KPI_VIEW_ACCESS = "View Access";
	public static final String KPI_FORMAT_DECIMAL_PRECISION = "Format Decimal Precision";
	public static final String KPI_FORMAT_CURRENCY = "Format Currency";
	public static final String KPI_FORMAT_PERCENTAGE = "Format Percentage";

	public static final String KPI_VALUE = "KPI Value";
	public static final String KPI_VALUE_LOCALIZED = "KPI Value Localized";
	public static final String KPI_METRIC_FILTER_ARRAY = "KPI Metric Filter Array";
	public static final String KPI_METRIC_FILTER_ID = "KPI Metric Filter ID";
	/**
	 * The text here equals FILTER_METRIC_ID's, and the same holds for KPI_FILTER_OPERATOR and
	 * FILTER_OPERATOR and for KPI_FILTER_VALUE and FILTER_VALUE. In a map these pairs address one
	 * entry.
	 */
	public static final String KPI_FILTER_METRIC_ID = "Filter Metric ID";
	public static final String KPI_FILTER_METRIC_NAME = "Filter Metric Name";
	public static final String KPI_FILTER_METRIC_TYPE = "Filter Metric Type";
	public static final String KPI_FILTER_OPERATOR = "Filter Operator";
	/**
	 * The text differs from FILTER_CASE_SENSITIVE ("Case Sensitive"), so the two names give two
	 * separate entries.
	 */
	public static final String KPI_FILTER_OPERATOR_CASE_SENSITIVE = "Filter Operator Case Sensitive";
	public static final String KPI_FILTER_VALUE = "Filter Value";
	public static final String KPI_RANGE_ARRAY = "KPI Range Array";
	public static final String KPI_RANGE_ID = "KPI Range ID";
	public static final String KPI_RANGE_DISPLAY_NAME = "KPI Range Display Name";
	public static final String KPI_RANGE_START_VALUE = "KPI Range Start Value";
	public static final String KPI_RANGE_START_VALUE_LOCALIZED = "KPI Range Start Value Localized";
	public static final String KPI_RANGE_END_VALUE = "KPI Range End Value";
	public static final String KPI_RANGE_END_VALUE_LOCALIZED = "KPI Range End Value Localized";
	public static final String KPI_RANGE_COLOR = "KPI Range Color";
	public static final String KPI_RANGE_ICON = "KPI Range Icon";

	/**
	 * These are the paging and export keys. Their text carries no group prefix.
	 */
	public static final String RECORD_COUNT = "Record Count";
	public static final String PAGE_SIZE = "Page Size";
	public static final String PAGE_NUMBER = "Page Number";
	public static final String EXPORT_VALUES_XML = "Export Values XML";
	
	public static final String UDF_ARRAY = "UDF Array";
	public static final String UDF_NAMESPACE = "UDF Namespace";
	public static final String UDF_PREFIX = "UDF Prefix";
	public static final String UDF_FUNCTION_ARRAY = "UDF Function Array";
	public static final String UDF_NAME = "UDF Name";
	/**
	 * From here the UDF values drop the "UDF" word, as in "Output Type" and "Parameter Name", even
	 * though the constant names keep it.
	 */
	public static final String UDF_OUTPUT_TYPE = "Output Type";
	public static final String UDF_SIGNATURE_ARRAY = "Signature Array";
	public static final String UDF_SIGNATURE_LONG_DESC = "Signature Long Description";
	public static final String UDF_PARAMETER_ARRAY = "Parameter Array";
	public static final String UDF_PARAMETER_NAME = "Parameter Name";
	public static final String UDF_PARAMETER_TYPE = "Parameter Type";

	/**
	 * The security keys are written without spaces ("SecurityEnabled", "RoleName"), unlike most
	 * other keys, so their exact text must be kept as is.
	 */
	public static final String SECURITY_ENABLED = "SecurityEnabled";
	public static final String SECURITY_RESOURCE ="Resource";
	public static final String SECURITY_ROLES = "Roles";
	public static final String SECURITY_ROLE_NAME = "RoleName";
	/**
	 * The text is just "Description", without any role prefix.
	 */
	public static final String SECURITY_ROLE_DESCRIPTION = "Description";
	public static final String SECURITY_URI = "URI";
	public static final String SECURITY_METHOD = "Method";
	public static final String SECURITY_USER_DN = "UserDN";
	public static final String SECURITY_UID = "UID";
	
	public static final String CONTEXT_ROOT = "Context Root";
	
	public static final String ICON_IMAGE_ARRAY = "Icon Image Array";
	
	public static final String ERROR = "Error";
	public static final String STATUS_CODE = "Status Code";
	
    /**
     * Three of these four share their text with the KPI_FILTER_ constants, so they address the
     * same map entry. For example, put(KPI_FILTER_VALUE, "a") followed by put(FILTER_VALUE, "b")
     * leaves a single entry holding "b".
     */
    public static final String FILTER_METRIC_ID = "Filter Metric ID";
    public static final String FILTER_OPERATOR = "Filter Operator";
    /**
     * This is the only key in this group with its own text, separate from the "Filter Operator
     * Case Sensitive" key above.
     */
    public static final String FILTER_CASE_SENSITIVE = "Case Sensitive";      
    public static final String FILTER_VALUE = "Filter Value";                 
	
}

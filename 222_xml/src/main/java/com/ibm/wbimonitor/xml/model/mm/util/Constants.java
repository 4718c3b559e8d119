package com.ibm.wbimonitor.xml.model.mm.util;

/**
 * Shared names for monitoring model files, primitive types, model identifiers and KPI range
 * bounds.
 */
public interface Constants {
	static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	public static final String TARGET_NAMESPACE = "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm";
	/**
	 * Extension of monitoring model files.
	 */
	public static final String monitoringModelExt="mm";
	/**
	 * Extension marking an event model created from a CBE source.
	 */
	public static final String eventModelCbeExt="cbe";
	/**
	 * Extension marking an event model created from a XSD source.
	 */
	public static final String eventModelXsdExt="xsd";
    /**
     *  Extension of visual model files.
     */
    public static final String visualModelSvgExt="svg";
	

	/**
	 * Character that joins the segments of a fragment path.
	 */
	public static final char FRAGMENT_SEPARATOR = '/';

    /** 
     * The primitive types of the monitoring model, collected in PRIMITIVE_TYPES.
     */	
	public static final String STRING_TYPE = "string";
	public static final String INTEGER_TYPE = "integer";
	public static final String DECIMAL_TYPE = "decimal";
	public static final String DATE_TYPE = "date";
	public static final String DATETIME_TYPE = "dateTime";
	public static final String TIME_TYPE = "time";
	public static final String DURATION_TYPE = "duration";
	public static final String BOOLEAN_TYPE = "boolean";
	
	/**
	 * Lists every primitive type constant above, in the same order. A new primitive type is only
	 * listed if it is also added here.
	 */
	public static final String[] PRIMITIVE_TYPES = {
		STRING_TYPE,
		INTEGER_TYPE,
		DECIMAL_TYPE,
		DATE_TYPE,
		DATETIME_TYPE,
		TIME_TYPE,
		DURATION_TYPE,
		BOOLEAN_TYPE
	};

    /**
     *  Identifiers for each of the models in the monitoring model.
     */
    public static final String MONITOR_DETAILS_MODEL_ID = "MDM";
    /**
     * Short identifiers, one per model in a monitoring model.
     */
    public static final String KPI_MODEL_ID = "KM";
    public static final String VISUAL_MODEL_ID = "VM";
    public static final String DATAMART_MODEL_ID = "DMM";
    public static final String EVENT_MODEL_ID = "EM";

    /**
     * Names of the lower and upper bound of a KPI range.
     */
    public static final String KPI_RANGE_START_VALUE = "startValue";
    public static final String KPI_RANGE_END_VALUE = "endValue";

    // Name of the Common Base Event
    public static final String CommonBaseEventName = "CommonBaseEvent";
}

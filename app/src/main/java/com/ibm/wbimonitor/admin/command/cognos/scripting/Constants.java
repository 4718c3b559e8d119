/*
 * Holds shared string names and one numeric length used while generating the model and its object
 * security. These include database column names, display names and suffixes, dimension types,
 * query item names for the time dimension, the content path, the data source name and the object
 * types used for fine-grained security. Several display names are built by concatenating a base
 * name and a suffix, so changing either one changes every derived name.
 */
package com.ibm.wbimonitor.admin.command.cognos.scripting;

public class Constants {
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2010,2013.";
	
	public static final String QUERY_SUBJECT_NS_SUFFIX = " Query Subject";
	public static final String DIM_ABX_PREFIX = "AB_";

	public static final String DIM_TIME = "DIM_TIME";
	public static final String GMT_SUFFIX = " (GMT)";
	public static final String GMT_OFFSET_SUFFIX = " (GMT offset)";
	public static final String DIMENSION_SUFFIX = " (Dimension)";
	public static final String CREATION_TIME_NAME = "CreationTime";
	public static final String TERMINATION_TIME_NAME = "TerminationTime";
	public static final String CREATION_TIME_COL = "CREATION_TIME";
	public static final String CREATION_TIME_ABCOL = "AB_CREATION_TIME";
	/**
	 * Both operands are static final string literals, so this and the three similar derived names
	 * are compile-time constants. They are inlined into the classes that use them, and any class
	 * using them must be recompiled after a change here.
	 */
	public static final String CREATION_TIME_GMT = CREATION_TIME_NAME + GMT_SUFFIX;//"CreationTime (GMT)";
	public static final String CREATION_TIME_DIMENSION = CREATION_TIME_NAME + DIMENSION_SUFFIX;//"CreationTime (Dimension)";
	public static final String TERMINATION_TIME_COL = "TERMINATION_TIME";
	public static final String TERMINATION_TIME_ABCOL = "AB_TERMINATION_TIME";
	public static final String TERMINATION_TIME_GMT = TERMINATION_TIME_NAME + GMT_SUFFIX;//"TerminationTime (GMT)";
	public static final String TERMINATION_TIME_DIMENSION = TERMINATION_TIME_NAME + DIMENSION_SUFFIX;//"TerminationTime (Dimension)";
	public static final String MEASURE_DIMENSION_NAME = "Measure Dimension";
	/**
	 * Has the same text as FGS_MEASURE_TYPE but is a separate constant, so the dimension type and
	 * the security object type can change independently.
	 */
	public static final String MEASURE_DIMENSION_TYPE = "measure";
	public static final String REGULAR_DIMENSION_TYPE = "regular";
	public static final String INSTANCE_COUNT_MEASURE_NAME = "InstancesCount";
	public static final String MCIID = "MCIID";
	public static final String CAPTION_SUFFIX = " Caption";
	public static final String DIM_TIME_SURROGATE_KEY = "SURROGATE_KEY";
	public static final String DIM_TIME_DAY_NUM = "DAY_NUM";
	public static final String DIM_TIME_MONTH_NUM = "MONTH_NUM";
	public static final String DIM_TIME_YEAR_NUM = "YEAR_NUM";
	public static final String DIM_TIME_MONTH_NAME = "MONTH_NAME";
	
	public static final String Key = "Key";
	public static final String Day = "Day";
	public static final String Month_Number = "Month Number";
	public static final String Year = "Year";
	public static final String Month_Name = "Month Name";	
	public static final String Month = "Month";
	
	public static final String cmPath = "/content";
	public static final String COGNOS_DATASOURCE = "WBMONITOR_DB";
	public static final int CAPTION_LENGTH = 1024;
	
	//fgs related constants
	public static final String FGS_QUERYITEM_TYPE = "queryItem";
	public static final String FGS_MEASURE_TYPE = "measure";
	public static final String FGS_DIMENSION_TYPE = "dimension";
	
	public static final String COMPLETED_METRIC = "COMPLETED";
}

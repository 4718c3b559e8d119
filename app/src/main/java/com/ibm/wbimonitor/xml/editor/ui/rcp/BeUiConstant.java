/*
 * Holds the constants that the Business Measures editor code shares, all as fields of one
 * interface: integer codes for model element kinds and for instance counts, XML Schema type names,
 * namespace and prefix pairs, editor page ids, length limits, default names and ids, status
 * images, and the metric-filter operators allowed for each data type. Plain int and String
 * literals are compile-time constants, so reading them does not load or initialise the interface.
 * The arrays, LINE_SEPARATOR and the images are computed when the interface is initialised, which
 * happens the first time any one of them is read. So the Messages lookups and the EditorPlugin
 * image lookups all run at that moment, and the plugin must already be available then.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterOperatorType;

import org.eclipse.swt.graphics.Image;

public interface BeUiConstant {
	
	/**
	 * The <code>BeUiConstant</code> interface defines UI-related
	 * constants for Business Measures.
	 * <p>
	 * These constants are <b>only</b> for use within the Business Measures
	 * project. This interface is not intended to be extended or implemented by
	 * clients.
	 * </p>
	 */

	public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2011."; //$NON-NLS-1$
	
	/**
	 * The element-kind codes run from 0 (METRIC) to 21 (REPORT) with no gaps or repeats, so a
	 * switch on them can tell every kind apart. A new kind needs a value that is not already
	 * taken.
	 */
	public static final int METRIC = 0;

	public static final int KEY = 1;

	public static final int COUNTER = 2;

	public static final int STOPWATCH = 3;

	public static final int TRIGGER = 4;

	public static final int INBOUNDEVENT = 5;

	public static final int OUTBOUNDEVENT = 6;

	public static final int KPI = 7;

	public static final int EVENT = 8;
	
	public static final int CUBE = 9;
	
	public static final int AGGREGATED_MEASURE = 10;
	
	public static final int DIMENSION = 11;
	
	public static final int TIME_DIMENSION = 12;
	
	public static final int MC = 13;
	
	public static final int FACTATTRIBUTE = 14;
	
	public static final int EVENT_LOCATION = 15;
	
	public static final int KC = 16;
	
	public static final int METRIC_FILTER = 17;
	
	public static final int AGGREGATED_KPI = 18;
	
	public static final int CALCULATED_KPI = 19;

	public static final int EVENT_PART = 20;
	
	public static final int REPORT = 21;
	
	/**
	 * These instance-count codes reuse the values 0, 1 and 2, which METRIC, KEY and COUNTER also
	 * hold. An int on its own therefore does not show which of the two sets it came from, so the
	 * two sets must be kept in separate variables.
	 */
	public static final int NO_INSTANCES_FOUND = 0;
	
	public static final int ONE_INSTANCE_FOUND = 1;
	
	public static final int MULTIPLE_INSTANCES_FOUND = 2;
	
	/**
	 * STRING_TYPE through BOOLEAN_TYPE hold the local names of XML Schema built-in types.
	 * Comparisons against them are case-sensitive, so "dateTime" must keep its capital T to match.
	 */
	public static final String STRING_TYPE = "string"; //$NON-NLS-1$

	public static final String INTEGER_TYPE = "integer"; //$NON-NLS-1$

	public static final String DECIMAL_TYPE = "decimal"; //$NON-NLS-1$

	public static final String DATE_TYPE = "date"; //$NON-NLS-1$

	public static final String DATETIME_TYPE = "dateTime"; //$NON-NLS-1$

	public static final String TIME_TYPE = "time"; //$NON-NLS-1$

	public static final String DURATION_TYPE = "duration"; //$NON-NLS-1$
	
	public static final String BOOLEAN_TYPE = "boolean"; //$NON-NLS-1$
	
	public static final String COLOR_TYPE = "colorType"; //$NON-NLS-1$
	
	public static final String EXPRESSION_TYPE = "expressionType"; //$NON-NLS-1$
	
	public static final String SET_DIAGRAM_LINK_TARGET_CONTEXT_TYPE = "setDiagramLinkTargetContextType"; //$NON-NLS-1$
		
	/**
	 * These are the XPath boolean functions written as call expressions, parentheses included, so
	 * they can be put straight into expression text.
	 */
	public static final String TRUE_FUNCTION = "true()"; //$NON-NLS-1$
	public static final String FALSE_FUNCTION = "false()"; //$NON-NLS-1$
	
	/**
	 * This namespace and the xsd prefix on the next line form one pair, and it is a different URI
	 * from XS_NAMESPACE, which pairs with the xs prefix. Mixing the prefix of one pair with the
	 * URI of the other would bind a prefix to the wrong namespace.
	 */
	public static final String QNAME_NAMESPACE_URI = "http://www.w3.org/2001/XMLSchema-datatypes"; //$NON-NLS-1$	
	public static final String QNAME_PREFIX = "xsd"; //$NON-NLS-1$
		
	public static final String XS_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    public static final String XS_PREFIX = "xs";
	
	/**
	 * Each prefix here is declared right beside its namespace URI, and the two are meant to be
	 * used together when a prefix is bound in generated XML or in expressions.
	 */
	public static final String CBE_PREFIX = "cbe"; //$NON-NLS-1$
	public static final String CBE_NAMESPACE = "http://www.ibm.com/AC/commonbaseevent1_0_1"; //$NON-NLS-1$
	
	public static final String FN_PREFIX = "fn"; //$NON-NLS-1$
	/**
	 * FN_NAMESPACE is the standard namespace of the XPath and XQuery function library, used with
	 * the fn prefix.
	 */
	public static final String FN_NAMESPACE = "http://www.w3.org/2005/xpath-functions"; //$NON-NLS-1$
	
	public static final String BUILT_IN_FUNC_PREFIX = "wbm"; //$NON-NLS-1$
	public static final String BUILT_IN_FUNC_NAMESPACE = "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"; //$NON-NLS-1$
	
	/**
	 * The six labels are looked up from Messages once, when the interface is initialised. A later
	 * change of locale or of the message bundle is not seen by this array, and its entries keep
	 * the order of the keys listed here.
	 */
	public static final String[] sourceTypes = { Messages.getString("SOURCE_TYPE_METRIC"),
		Messages.getString("SOURCE_TYPE_TIMER"),
		Messages.getString("SOURCE_TYPE_EVENT"), 
		Messages.getString("SOURCE_TYPE_TRIGGER"),
		Messages.getString("SOURCE_TYPE_EVALUATE_AT_DATE_TIME"),
		Messages.getString("SOURCE_TYPE_EVALUATE_AT_TIME_EACH_DAY") };
	
	/**
	 * This value depends on the platform, for example "\r\n" on Windows and "\n" on Linux.
	 * XML_NEW_LINE below is always "\n", so the choice between the two decides which line ending
	 * ends up in the output.
	 */
	public static final String LINE_SEPARATOR = System.getProperty("line.separator"); //$NON-NLS-1$
	
    /**
     * XML_NEW_LINE and XML_INDENTION are fixed characters used to lay out XML text, so the layout
     * is the same on every platform.
     */
    public static final String XML_NEW_LINE     = "\n"; //$NON-NLS-1$
    
    public static final String XML_INDENTION   = "\t"; //$NON-NLS-1$
    
 // ----------------------------------------------------------------------------------------------------------------------------
    // STANDARD EDITOR NAVIGATOR IDs
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public static final String BUSINESS_MEASURES_PAGE_ID = "BUSINESS_MEASURES_PAGE"; //$NON-NLS-1$
    
    public static final String DIMENSIONS_PAGE_ID = "DIMENSIONS_PAGE"; //$NON-NLS-1$
    
    /**
     * BusinessMeasuresEditorHelper and the action bar contributor compare and look up pages by
     * XML_PAGE_ID and BUSINESS_MEASURES_PAGE_ID. Changing a value here only works if the pages are
     * registered under the same string.
     */
    public static final String XML_PAGE_ID = "XML_PAGE"; //$NON-NLS-1$
    
    public static final String VISUALIZATION_PAGE_ID = "VISUALIZATION_PAGE"; //$NON-NLS-1$
    
    public static final String EVENTMODEL_PAGE_ID = "EVENTMODEL_PAGE"; //$NON-NLS-1$
    
    public static final String KPI_PAGE_ID = "KPI_PAGE"; //$NON-NLS-1$
	
	public static final String DEBUG_PAGE_ID = "MM_DEBUG_PAGE_ID"; //$NON-NLS-1$
	
	public static final String REFACTOR_ELEMENT_DETAIL_PAGE_ID = "Element Details Page"; //$NON-NLS-1$

	public static final String REFACTOR_UDF_INPUT_PAGE_ID = "UDF Input Page"; //$NON-NLS-1$
	    
    // ----------------------------------------------------------------------------------------------------------------------------
    // MISC
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public static final String DEFAULT_EVENT_MODEL_ID = "EM"; //$NON-NLS-1$

	public static final int LIMIT = 1;
	
	public static final int MARGIN = 2;
	
	/**
	 * This String form of 256 matches the int limits NAME_MAX_LENGTH and ID_MAX_LENGTH below.
	 * Changing one limit without the others makes the text form and the numeric checks disagree.
	 */
	public static final String DEFAULT_MAX_STRING_LENGTH = "256"; //$NON-NLS-1$

	public static final int NAME_MAX_LENGTH = 256;

	public static final int ID_MAX_LENGTH = 256;
	
	// For Time Dimension Type Selection
	public static final String TIME_DIMENSION_REPEATING = "repeating"; //$NON-NLS-1$  
	/**
	 * The three time-dimension kinds are compared as lowercase strings, so any stored value must
	 * match exactly.
	 */
	public static final String TIME_DIMENSION_ROLLING = "rolling"; //$NON-NLS-1$    
	public static final String TIME_DIMENSION_FIXED = "fixed"; //$NON-NLS-1$  
	
	// Names and ids of the rolling date metric, dimension and attribute
	public static final String DateMetricName = "tmName"; //$NON-NLS-1$
	public static final String DateDimName = "tDimName"; //$NON-NLS-1$
	public static final String DateDimAttName = "tDimAttName"; //$NON-NLS-1$
	/**
	 * DateMetricId holds "date", the same string as DATE_TYPE. A plain string comparison therefore
	 * cannot tell an id from a type name.
	 */
	public static final String DateMetricId = "date"; //$NON-NLS-1$
	public static final String DateDimId = "date_dimension"; //$NON-NLS-1$
	public static final String DateDimAttId = "date_attribute"; //$NON-NLS-1$
	
	/**
	 * Underscore and Space are one-character Strings rather than chars, so they can be joined
	 * directly into other Strings.
	 */
	public static final String Underscore = "_"; //$NON-NLS-1$
	
	public static final String Space = " "; //$NON-NLS-1$
    
    /**
     * KPI_TARGET_DEFAULT_ID and KPI_RANGES_DEFAULT_ID are case-sensitive id strings, starting with
     * a capital letter.
     */
    public static final String KPI_TARGET_DEFAULT_ID = "Target"; //$NON-NLS-1$
    
    public static final String KPI_RANGES_DEFAULT_ID = "Ranges"; //$NON-NLS-1$
    
    /**
     * OK_IMAGE is null, so an OK status shows no icon, and code that picks an image can tell OK
     * apart from the other states only by checking for null.
     */
    public static final Image OK_IMAGE = null;

    /**
     * The image is fetched from the running plugin when the interface is initialised. If that
     * fetch throws, initialisation fails for every non-constant field, including the operator
     * arrays and sourceTypes.
     */
    public static final Image ERROR_IMAGE = EditorPlugin.getDefault().getImage("error_marker"); //$NON-NLS-1$

    public static final Image WARNING_IMAGE = EditorPlugin.getDefault().getImage("warning");   //$NON-NLS-1$
    
    public static final String SelectEventPartInputPage_Name = "Select Event Part"; //$NON-NLS-1$
    
    /**
     * Each operator array is built from the getName() values of the model's operator literals, so
     * the entries are the model's own operator names. The string type allows all 12, including the
     * two LIKE forms; integer/decimal and time allow 10 with no LIKE forms; duration allows 8 with
     * no IN forms; boolean allows 4.
     */
    public static final String[] stringOperators = new String[] { KPIMetricFilterOperatorType.EQUALS_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.NOT_EQUALS_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.LESS_THAN_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.GREATER_THAN_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.LESS_THAN_OR_EQUALS_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.GREATER_THAN_OR_EQUALS_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.IN_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.NOT_IN_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.IS_NULL_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.IS_NOT_NULL_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.LIKE_LITERAL.getName(),
	                                                              KPIMetricFilterOperatorType.IS_NOT_LIKE_LITERAL.getName()
	                                                              };
    
    /**
     * IntDecOperators is the 12-entry string list without LIKE_LITERAL and IS_NOT_LIKE_LITERAL. It
     * has the same 10 entries, in the same order, as timeOperators.
     */
    public static final String[] IntDecOperators = new String[] { KPIMetricFilterOperatorType.EQUALS_LITERAL.getName(),
		                                                          KPIMetricFilterOperatorType.NOT_EQUALS_LITERAL.getName(),
		                                                          KPIMetricFilterOperatorType.LESS_THAN_LITERAL.getName(),
		                                                          KPIMetricFilterOperatorType.GREATER_THAN_LITERAL.getName(),
		                                                          KPIMetricFilterOperatorType.LESS_THAN_OR_EQUALS_LITERAL.getName(),
		                                                          KPIMetricFilterOperatorType.GREATER_THAN_OR_EQUALS_LITERAL.getName(),
		                                                          KPIMetricFilterOperatorType.IN_LITERAL.getName(),
		                                                          KPIMetricFilterOperatorType.NOT_IN_LITERAL.getName(),
		                                                          KPIMetricFilterOperatorType.IS_NULL_LITERAL.getName(),
		                                                          KPIMetricFilterOperatorType.IS_NOT_NULL_LITERAL.getName()
		                                                          };
    
    /**
     * Duration drops IN_LITERAL and NOT_IN_LITERAL, but keeps the ordering comparisons and the two
     * null checks, which gives 8 entries.
     */
    public static final String[] durationOperators = new String[] { KPIMetricFilterOperatorType.EQUALS_LITERAL.getName(),
		                                                            KPIMetricFilterOperatorType.NOT_EQUALS_LITERAL.getName(),
		                                                            KPIMetricFilterOperatorType.LESS_THAN_LITERAL.getName(),
		                                                            KPIMetricFilterOperatorType.GREATER_THAN_LITERAL.getName(),
		                                                            KPIMetricFilterOperatorType.LESS_THAN_OR_EQUALS_LITERAL.getName(),
		                                                            KPIMetricFilterOperatorType.GREATER_THAN_OR_EQUALS_LITERAL.getName(),
		                                                            KPIMetricFilterOperatorType.IS_NULL_LITERAL.getName(),
		                                                            KPIMetricFilterOperatorType.IS_NOT_NULL_LITERAL.getName()
		                                                            };
    
    /**
     * The C-style declarator booleanOperators[] gives the same String[] type as the other arrays.
     * Only equality, inequality and the two null checks are listed, because ordering does not
     * apply to booleans.
     */
    public static final String booleanOperators[] = new String[] {KPIMetricFilterOperatorType.EQUALS_LITERAL.getName(),
    	                                                          KPIMetricFilterOperatorType.NOT_EQUALS_LITERAL.getName(),
    	                                                          KPIMetricFilterOperatorType.IS_NULL_LITERAL.getName(),
    	                                                          KPIMetricFilterOperatorType.IS_NOT_NULL_LITERAL.getName()
    	                                                          };
    
    public static final String timeOperators[] = new String[] {KPIMetricFilterOperatorType.EQUALS_LITERAL.getName(),
    	                                                       KPIMetricFilterOperatorType.NOT_EQUALS_LITERAL.getName(),
    	                                                       KPIMetricFilterOperatorType.LESS_THAN_LITERAL.getName(),
		                                                       KPIMetricFilterOperatorType.GREATER_THAN_LITERAL.getName(),
		                                                       KPIMetricFilterOperatorType.LESS_THAN_OR_EQUALS_LITERAL.getName(),
		                                                       KPIMetricFilterOperatorType.GREATER_THAN_OR_EQUALS_LITERAL.getName(),
		                                                       KPIMetricFilterOperatorType.IN_LITERAL.getName(),
		                                                       KPIMetricFilterOperatorType.NOT_IN_LITERAL.getName(),
		                                                       KPIMetricFilterOperatorType.IS_NULL_LITERAL.getName(),
		                                                       KPIMetricFilterOperatorType.IS_NOT_NULL_LITERAL.getName()
    	                                                       };
    
    /**
     * The value quotation mark and the delimiter are one-character Strings, a single quote and a
     * comma, that are handled as text next to metric-filter values.
     */
    public static final String MetricFilterValue_Quotation = "'"; //$NON-NLS-1$
    
    public static final String MetricFilterValue_Delimiter = ","; //$NON-NLS-1$
    
}

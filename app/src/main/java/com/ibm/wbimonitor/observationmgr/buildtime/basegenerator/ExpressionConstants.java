package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

/**
 * This interface contains the ids and names of the supported expressions.
 */
public interface ExpressionConstants {
	/**
	 * Interface fields are implicitly public, static and final, so every implementing class
	 * inherits these names. String constants are inlined into callers at compile time, so changing
	 * a value takes effect only after the classes that use it are recompiled.
	 */
	static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 " +
	"(c) Copyright Example Vendor 2005. All rights reserved.  US Government Users Restricted " +
	"Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with " +
	"Example Vendor.";


	//ids of functions of monitoring model
    static final String CONTAINS_TEXT_ID = "com.ibm.btools.expression.containsText";//(Text Constant Expression)
    /**
     * The _ID values below are not all unique. TEXT_TO_INT_ID and TEXT_TO_INTEGER_ID are the same
     * string, and so are DURATION_ID and NUMBER_TO_DURATION_ID. A map or string switch keyed by
     * value sees each pair as one entry, so keep them in step when either changes.
     */
    static final String STARTS_WITH_TEXT_ID = "com.ibm.btools.expression.startsWithText"; //(Text Constant Expression)
    static final String TO_UPPER_ID = "com.ibm.btools.expression.toUpperCase";//(Text Function)
    static final String TO_LOWER_ID = "com.ibm.btools.expression.toLowerCase";//(Text Function)
    static final String CONCAT_ID = "com.ibm.btools.expression.concat";  //(Text Constant Expression)
    static final String SUM_ID = "com.ibm.btools.expression.sum" ; //(Sum Function)
    static final String COUNT_ID = "com.ibm.btools.expression.count" ;//(Count Function)
    /**
     * AVG_ID and AVG_NAME hold the same string. Matching on this value cannot tell an id from a
     * name.
     */
    static final String AVG_ID = "com.ibm.btools.expression.average" ;//(Average Function)
	static final String INT_ID= "com.ibm.btools.expression.integerValue";//(Integer Function)
	static final String FRAC_ID= "com.ibm.btools.expression.fractionalValue";//(Fractional Function)
	static final String ABS_ID = "com.ibm.btools.expression.absoluteValue";//(Absolute Function)
	static final String MIN_ID = "com.ibm.btools.expression.minValue";//(Min Value Function)
	static final String MAX_ID ="com.ibm.btools.expression.maxValue";//(Max Value Function)
	static final String MIN_V_ID = "com.ibm.btools.expression.minNumberInList";//(Min Aggregate)
	static final String MAX_V_ID  = "com.ibm.btools.expression.maxNumberInList";//(Max Aggregate)
    static final String CURRENT_TIME_ID= "com.ibm.btools.expression.currentTime";//(Time Constant Expression)
    static final String CURRENT_DATE_ID= "com.ibm.btools.expression.currentDate";//(Date Constant Expression)
    static final String CURRENT_DATE_TIME_ID = "com.ibm.btools.expression.currentDateTime";//(DateTime Constant Expression)
    /**
     * Ids containing the "bom.ome" segment sit in a different namespace from the plain
     * "expression" ids. The two forms are not interchangeable.
     */
    static final String MC_CREATION_TIME_ID ="com.ibm.btools.expression.bom.ome.creationTime";//(InstanceCreation Time)
    static final String MC_TERMINATION_TIME_ID ="com.ibm.btools.expression.bom.ome.terminationTime";//(InstanceTermination Time)
    static final String MIN_TIME_ID = "com.ibm.btools.expression.earliestTimeInList";//(Earliest Value for Time)
    static final String MAX_TIME_ID = "com.ibm.btools.expression.latestTimeInList";//(Latest Value for Time)
    static final String MIN_DATE_ID = "com.ibm.btools.expression.earliestDateInList";//(Earliest Value for Date)
    static final String MAX_DATE_ID = "com.ibm.btools.expression.latestDateInList";//(Latest Value for Date)
    static final String MIN_DATE_TIME_ID= "com.ibm.btools.expression.earliestDateTimeInList";//(Earliest Value for DateTime)
    static final String MAX_DATE_TIME_ID = "com.ibm.btools.expression.latestDateTimeInList"; //(Latest Value for DateTime)    
    static final String MIN_DURATION_ID ="com.ibm.btools.expression.minDurationInList";//(Shortest Value for Duration)
    static final String MAX_DURATION_ID = "com.ibm.btools.expression.maxDurationInList";//(Longest Value for Duration)
    static final String TEXT_TO_INT_ID = "com.ibm.btools.expression.textToInteger";//(Text Function)
    /**
     * Same string as NUMBER_TO_DURATION_ID, while the names differ ("duration" and
     * "numberToDuration"). A reverse lookup from this id can return either name.
     */
    static final String DURATION_ID = "com.ibm.btools.expression.bom.ome.toDuration";//(Get Function of Any-to-any Conversion Expression)
    //structured exp
    static final String SELECT_ID  = "com.ibm.btools.expression.select";//(Select constant table expression)
    /**
     * Same string as SORT_NAME. SORT_STRUCTURED_ID, in contrast, is a short name with no
     * namespace.
     */
    static final String SORT_ID = "com.ibm.btools.expression.sortPrimitive";//(Sort)
    static final String IF_ID  = "com.ibm.btools.expression.ifthenelse";//(If)
    /**
     * The id ends in "isSet" and ISVALID_NAME is also "isSet". The ISVALID prefix does not appear
     * in either value.
     */
    static final String ISVALID_ID ="com.ibm.btools.expression.bom.ome.isSet";//(Get Function of Any-to-any Conversion Expression)
    //GetFunction IDs
    static final String GET_TIME_ID = "com.ibm.btools.expression.bom.ome.getTime";//(Get Function of Any-to-any Conversion Expression)
    static final String GET_DATE_ID = "com.ibm.btools.expression.bom.ome.getDate";//(Get Function of Any-to-any Conversion Expression)
    static final String GET_DATE_TIME_ID= "com.ibm.btools.expression.bom.ome.getDateTime";//(Get Function of Any-to-any Conversion Expression)
	static final String GET_DURATION_ID = "com.ibm.btools.expression.bom.ome.getDuration";//(Get Function of Any-to-any Conversion Expression)
	static final String GET_BOOLEAN_ID = "com.ibm.btools.expression.bom.ome.getBoolean";//(Get Function of Any-to-any Conversion Expression)
	static final String GET_BYTE_ID = "com.ibm.btools.expression.bom.ome.getByte";//(Get Function of Any-to-any Conversion Expression)
	static final String GET_SHORT_ID = "com.ibm.btools.expression.bom.ome.getShort";//(Get Function of Any-to-any Conversion Expression)
	static final String ADD_TO_LIST_ID = "com.ibm.btools.expression.bom.ome.addToList";//(Get Function of Any-to-any Conversion Expression)
	static final String REMOVE_FROM_LIST_ID = "com.ibm.btools.expression.bom.ome.removeFromList";/*(Get Function of Any-to-any Conversion Expression)*/
	static final String GET_MCIID_ID = "com.ibm.btools.expression.bom.ome.getMonitoringContextID"; /*(GetMonitoringContextID Expression - organized by model object)*/
    
    
    //conversion within model
    static final String TEXT_TO_INTEGER_ID="com.ibm.btools.expression.textToInteger";//(Text Function)
	static final String NUMBER_TO_DURATION_ID ="com.ibm.btools.expression.bom.ome.toDuration";//(Get Function of Any-to-any Conversion Expression)
	static final String NUMBER_TO_STRING_ID = "com.ibm.btools.expression.bom.ome.numberToString";//(Get Function of Any-to-any Conversion Expression)
	static final String DATE_TO_DATE_TIME_ID="com.ibm.btools.expression.bom.ome.dateToDateTime";//(Get Function of Any-to-any Conversion Expression)
	static final String DATE_TIME_TO_DATE_ID ="com.ibm.btools.expression.bom.ome.dateTimeToDate";//(Get Function of Any-to-any Conversion Expression)
	/**
	 * This id and STRING_TO_DURATION_ID lack the "bom.ome" segment that the other conversion ids
	 * carry. An id cannot be built from a name by adding one fixed prefix.
	 */
	static final String DATE_TIME_TO_TIME_ID ="com.ibm.btools.expression.dateTimeToTime";//(Convert to Time)
	static final String STRING_TO_NUMBER_ID = "com.ibm.btools.expression.bom.ome.stringToNumber";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_NUMBER_ID ="com.ibm.btools.expression.bom.ome.anyToNumber";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_TIME_ID="com.ibm.btools.expression.bom.ome.anyToTime";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_DATE_ID = "com.ibm.btools.expression.bom.ome.anyToDate";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_DATE_TIME_ID = "com.ibm.btools.expression.bom.ome.anyToDateTime";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_DURATION_ID ="com.ibm.btools.expression.bom.ome.anyToDuration";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_BOOLEAN_ID ="com.ibm.btools.expression.bom.ome.anyToBoolean";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_STRING_ID ="com.ibm.btools.expression.bom.ome.anyToString";//(Get Function of Any-to-any Conversion Expression)
	static final String STRING_TO_DATE_ID ="com.ibm.btools.expression.bom.ome.stringToDate";//(Get Function of Any-to-any Conversion Expression)
	static final String STRING_TO_TIME_ID ="com.ibm.btools.expression.bom.ome.stringToTime";//(Get Function of Any-to-any Conversion Expression)
	static final String STRING_TO_DATE_TIME_ID ="com.ibm.btools.expression.bom.ome.stringToDateTime";//(Get Function of Any-to-any Conversion Expression)
	static final String STRING_TO_DURATION_ID ="com.ibm.btools.expression.stringToDuration";//(Text Function)
	 
	
	//custom exp
	static final String WPC_ID = "com.ibm.btools.expression.bom.ome.getWPCValue";
	
	//names of functions of monitoring model
	static final String WPC_NAME = "getWPC";
	
    /**
     * Same id as TEXT_TO_INT_NAME's function, but a different name ("textToInteger" vs
     * "textToInt"). Both names resolve to "com.ibm.btools.expression.textToInteger".
     */
    static final String TEXT_TO_INTEGER_NAME = "textToInteger";//(Text Function)
	static final String NUMBER_TO_DURATION_NAME = "numberToDuration"; //(Get Function of Any-to-any Conversion Expression)
	static final String NUMBER_TO_STRING_NAME = "numberToString";//(Get Function of Any-to-any Conversion Expression)
	static final String DATE_TO_DATE_TIME_NAME = "dateToDateTime";//(Get Function of Any-to-any Conversion Expression)
	static final String DATE_TIME_TO_DATE_NAME = "dateTimeToDate";//(Get Function of Any-to-any Conversion Expression)
	static final String DATE_TIME_TO_TIME_NAME = "dateTimeToTime";//(Convert to Time)
	static final String STRING_TO_NUMBER_NAME = "stringToNumber";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_NUMBER_NAME = "anyToNumber";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_TIME_NAME = "anyToTime";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_DATE_NAME= "anyToDate";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_DATE_TIME_NAME = "anyToDateTime";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_DURATION_NAME = "anyToDuration";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_BOOLEAN_NAME = "anyToBoolean";//(Get Function of Any-to-any Conversion Expression)
	static final String ANY_TO_STRING_NAME ="anyToString";//(Get Function of Any-to-any Conversion Expression)
	static final String STRING_TO_DATE_NAME = "stringToDate";//(Get Function of Any-to-any Conversion Expression)
	static final String STRING_TO_TIME_NAME ="stringToTime";//(Get Function of Any-to-any Conversion Expression)
	static final String STRING_TO_DATE_TIME_NAME ="stringToDateTime";//(Get Function of Any-to-any Conversion Expression)
	static final String STRING_TO_DURATION_NAME = "stringToDuration";//(Text Function)
	//aggregate Functions
	static final String STD_DEV_ID = "stdDev" ;//(Standard Deviation)
	/**
	 * From here on several _ID constants are short names, not namespaced ids. Each equals its
	 * _NAME twin, for example "sumProd" and "stdDev".
	 */
	static final String SUM_PROD_ID = "sumProd";//(Sum of Products)
	
	//filter Functions
	static final String EVERY_ID = "every" ;//(Every)
	/**
	 * Unlike EVERY_ID next to it, this id is fully qualified. It equals EXIST_NAME.
	 */
	static final String EXIST_ID = "com.ibm.btools.expression.function.exists" ;//(Exist)
	//select Functions
	static final String COLLECT_ID = "collect";//(Collect(selects relations of a model object))
	//sort functions
	static final String SORT_STRUCTURED_ID = "sortStructured";//(SortStructured)
	//history function
	static final String HISTROY_ID = "history";//(History)
	
	
	
	
	
	/**
	 * The _NAME values are short names, except SUM_NAME, AVG_NAME, SELECT_NAME, EXIST_NAME and
	 * SORT_NAME, which hold qualified strings. Code comparing names must allow for both forms.
	 */
	static final String ABS_NAME = "abs";//(Absolute Function)
	static final String INT_NAME= "integer";//(Integer Function)
	static final String FRAC_NAME = "frac";//(Fractional Function)
    static final String ISVALID_NAME ="isSet";//(Is Valid)
	static final String MAX_NAME="max";//(maximum of two numbers)
    static final String MIN_NAME="min";//(minimum of two numbers)
	/**
	 * Differs from TEXT_TO_INTEGER_NAME although both map to the same id string.
	 */
	static final String TEXT_TO_INT_NAME ="textToInt";//(Convert text to integer)
    static final String CONTAINS_TEXT_NAME = "containsText"; //(Contains Text)
    static final String STARTS_WITH_TEXT_NAME = "startsWithText"; //(Starts With Text)
    static final String TO_UPPER_NAME = "toUpper";//(To Upper Case)
    static final String TO_LOWER_NAME = "toLower";//(To Lower Case)
    static final String CONCAT_NAME = "concat"; //(Concatenate)
    static final String CURRENT_TIME_NAME= "currentTime";//(Current Time)
    static final String CURRENT_DATE_NAME= "currentDate";//(Current Date)
    static final String CURRENT_DATE_TIME_NAME = "currentDateTime"; //(Current DateTime)
     /**
      * Not the name of DURATION_ID's twin NUMBER_TO_DURATION_ID. The two names differ for one id
      * value.
      */
     static final String DURATION_NAME ="duration";//(Duration between two dates)
     
  
    //aggregate Functions
    static final String SUM_NAME ="com.ibm.btools.expression.function.sum" ;//(Sum Provides the sum of the values of the numerical data in the list specified as the parameter.)
    /**
     * Uses the "expression" namespace, whereas SUM_NAME uses "expression.function". The aggregate
     * names do not share one prefix.
     */
    static final String AVG_NAME = "com.ibm.btools.expression.average" ;//(Average Provides the average of the values of the numerical data in the list specified as the parameter)
    static final String STD_DEV_NAME = "stdDev" ;//(Standard Deviation)
	static final String SUM_PROD_NAME = "sumProd";//(Sum of Products)
	static final String COUNT_NAME = "count" ;//(Count Provides the cumulative number of data items in the list specified as the parameter)
	  
	static final String MAX_V_NAME = "maxV"; //(Max Aggregate)
	static final String MIN_V_NAME  = "minV";//(Min Aggregate)
	
	//filter functions
	static final String SELECT_NAME  = "com.ibm.btools.expression.function.select";//(Select)
	static final String EVERY_NAME = "every" ;//(Every)
	/**
	 * Identical to EXIST_ID.
	 */
	static final String EXIST_NAME= "com.ibm.btools.expression.function.exists";//(Exist)
	
	//select Functions
static final String COLLECT_NAME = "collect";//(Collect(selects relations of a model object))
	
	//sort functions
	static final String SORT_NAME = "com.ibm.btools.expression.sortPrimitive";//(Sort PrimitiveList, i.e.list that is not an element list or a relation list.)
	/**
	 * Identical to SORT_STRUCTURED_ID. The plain sort name, by contrast, is a qualified id.
	 */
	static final String SORT_STRUCTURED_NAME = "sortStructured";//(SortStructured)
	//history function
	static final String HISTROY_NAME = "history";//(History)
	
	//structured exp	
	static final String IF_NAME  = "ifThenElse";//(If Then Else)
//	GetFunction names
	static final String GET_TIME_NAME = "getTime";//(Get Time)
	static final String GET_DATE_NAME = "getDate";//(Get Date)
    static final String GET_DATE_TIME_NAME= "getDateTime";//(Get DateTime)
	static final String GET_DURATION_NAME = "getDuration";//(Get Duration)
	static final String GET_BOOLEAN_NAME = "getBoolean";//(Get Boolean)
	static final String GET_BYTE_NAME = "getByte";//(Get Byte)
	static final String GET_SHORT_NAME = "getShort";//(Get Short)
	static final String ADD_TO_LIST_NAME = "addToList";//(Add to List)
	static final String REMOVE_FROM_LIST_NAME = "removeFromList";//(Remove from List)

	
	/**
	 * Parameter type for strings
	 */
	static final int STRING = 1;
}

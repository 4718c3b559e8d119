/*
 * Holds the string constants shared by the cube-model generator code: XML element and attribute
 * names for the cube model document, SQL type names, aggregate function names, name prefixes and
 * suffixes, and values for the import-model request. Every field is implicitly public static
 * final, and each is a compile-time constant String. Such constants are inlined into the classes
 * that use them, so a changed value only takes effect once those classes are recompiled. Classes
 * that implement the interface can use the names without qualification.
 */
package com.ibm.wbimonitor.dataservices.cubeviewsgenerator;

public interface CommonConstants {
	
	/**
	 * The copyright statement
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

	/** Facts suffix and the value of the WBI creator tag */		
	public static final String _FACTS = "_FACTS";
	public static final String WBICREATOR = "WBI";	
	
	/** constant defined for attribute and tag values in the model.xml file
	 *  use for fetching the data from the xml file and framing tag structure
	 * 	for model.xml with the data that is fetched 
	 */
	public static final String CUBEMODEL = "cubeModel";
	/**
	 * These values are compared against XML names, which are case-sensitive, so they must match
	 * the model document's spelling exactly: 'factsRef' is not 'factsref'.
	 */
	public static final String FACTS = "facts";
	public static final String FACTSREF = "factsRef";
	public static final String DIMENSION = "dimension";
	public static final String DIMENSIONREF = "dimensionRef";
	public static final String DIMENSIONINFO = "dimensionInfo";
	/**
	 * DATTYPE and DATATYPE further down both hold 'datatype', so either name yields the same
	 * attribute and the two must change together.
	 */
	public static final String DATTYPE = "datatype";
	public static final String SQLEXPRESSION = "sqlExpression";
	public static final String CREATOR = "creator";
	public static final String CREATETIME = "createTime";
	public static final String BUSINESSNAME = "businessName";
	public static final String NAME = "name";
	public static final String SCHEMA = "schema";
	public static final String ATTRIBUTE = "attribute";
	public static final String MEASUREREF = "measureRef";
	public static final String MEASURE = "measure";
	public static final String ATTRIBUTEREF = "attributeRef";
	public static final String AGGREGATION = "aggregation";
	public static final String NULLABLE = "nullable";
	public static final String SCALE = "scale";
	public static final String TEMPLATE = "template";
	public static final String FUNCTION = "function";
	public static final String DRILLDOWN = "drilldown";
	public static final String CUBE = "cube";
	public static final String CUBEMODELREF = "cubeModelRef";
	public static final String CUBEFACTSREF = "cubeFactsRef";
	public static final String CUBEDIMENSIONREF = "cubeDimensionRef";
	public static final String OPTIMIZATIONSLICE = "optimizationSlice";
	public static final String OPTIMIZATIONLEVEL = "optimizationLevel";
	public static final String CUBEFACTS = "cubeFacts";
	public static final String CUBEHIERARCHYREF = "cubeHierarchyRef";
	public static final String CUBEHIERARCHY = "cubeHierarchy";
	public static final String CUBELEVEL = "cubeLevel";
	public static final String CUBELEVELREF = "cubeLevelRef";
	public static final String CUBEDIMENSION = "cubeDimension";
	
	/**
	 * Lower-case text values, not Java booleans, so they are compared or written as strings.
	 */
	public static final String YES = "yes";
	public static final String NO = "no";
	
	/* SQL data types. */
    public static final String STRINGDATATYPE = "VARCHAR";  
    /**
     * ZERO and PRECISION are strings like the type names around them, so they are text rather than
     * numbers.
     */
    public static final String INTEGERDATATYPE = "INTEGER";    
    public static final String DECIMALDATATYPE = "DECIMAL";
    public static final String SMALLINT = "SMALLINT";
    public static final String BIGINT = "BIGINT";
    public static final String SYSIBM = "SYSIBM";
    public static final String ZERO = "0";
    public static final String PRECISION = "4";

	/* The properties of the metric. */
	public static final String MIN = "MIN";
	public static final String MAX = "MAX";
	public static final String SUM = "SUM";
	public static final String COUNT = "COUNT";
	public static final String AVG = "AVG";
	/**
	 * Its value differs from MIN, MAX, SUM, COUNT and AVG, so a comparison against it can never
	 * match a real aggregate name.
	 */
	public static final String AGGREGATION_IS_NOT_SET = "ERROR_NOT_SET";		
	
	public static final String REGULAR = "regular";
    public static final String TIME_TYPE = "time";
	public static final String TYPE = "type";
	public static final String DEPLOYMENT = "deployment";

	public static final String BALANCED = "balanced";
	public static final String STANDARD = "standard";
	
    public static final String JOINREF = "joinRef";
    public static final String DATATYPE = "datatype";
    public static final String LENGTH = "length";
    public static final String COLUMN = "column";
    public static final String TABLESCHEMA = "tableSchema";
    public static final String TABLENAME = "tableName";		

	public static final String HIERARCHY = "hierarchy";
	public static final String HIERARCHYREF = "hierarchyRef";
	public static final String LEVEL = "level";
	public static final String LEVELKEYREF = "levelKeyRef";
	public static final String LEVELREF = "levelRef";
	public static final String JOIN = "join";
    public static final String FUNCDEP= "funcDep";
    public static final String FUNCDEPNAME = "funcDepName";
    public static final String DEFAULTATTRIBUTEREF = "defaultAttributeRef";
	public static final String LEFTATTRIBUTEREF = "leftAttributeRef";
	public static final String RIGHTATTRIBUTEREF = "rightAttributeRef";
	public static final String OPERATOR = "operator";
	public static final String ATTRIBUTEJOIN = "attributeJoin";
	public static final String CARDINALITY = "cardinality";		
	
	/* Constants for TIME AWARE dimension.*/
	public static final String TIME_DIMENSION= "DIM_TIME"; 

	/* The time creation, termination, and year/month/day columns. */
	public static final String CREATIONTIME = "CreationTime";
	/**
	 * TIME_BUSINESSNAME, TIME_LEVEL and TIME_HIERARCHY all hold 'Time'. TIME_DIMENSION,
	 * 'DIM_TIME', equals DIMPREFIX followed by 'TIME'.
	 */
	public static final String TERMINATIONTIME = "TerminationTime";
	public static final String TIME_BUSINESSNAME = "Time";
	public static final String YEAR = "YEAR";	 
	public static final String MONTH = "MONTH";	
	public static final String DAY = "DAY";

	/* Time level entity. */
	public static final String TIME_LEVEL = "Time";
	
	public static final String TIME_HIERARCHY = "Time";	
	
	/** Constants for WebSphere Monitor Dimension and Fact tables */
	public static final String DATETIME = "DateTime";
	public static final String METRICPREFIX = "M_";
	public static final String TIMERPREFIX = "T1_";
	public static final String COUNTERPREFIX = "C_";	
	/**
	 * The paren and dash values carry their own spaces, so plain concatenation needs no extra
	 * padding: "Name" + OPENPAREN_PREFIX + "x" + CLOSEPAREN_PREFIX gives "Name ( x )", and "a" +
	 * DASH + "b" gives "a - b".
	 */
	public static final String OPENPAREN_PREFIX = " ( ";
	public static final String CLOSEPAREN_PREFIX = " )";
	public static final String DASH = " - ";
	public static final String INSTANCESCOUNT = "InstancesCount";
	
	public static final String ANYLEVEL = "anyLevel";
	/**
	 * These are lower-case counterparts of the aggregate names above. MINIMUM, MAXIMUM, COUNT2 and
	 * SUM2 differ from MIN, MAX, COUNT and SUM only in case, but AVERAGE ('average') is spelled
	 * differently from AVG, so a case change alone cannot map between the two sets.
	 */
	public static final String AVERAGE = "average";
	public static final String MINIMUM = "min";
	public static final String MAXIMUM = "max";
	public static final String COUNT2 = "count";
	public static final String SUM2= "sum";
	
	public static final String NONE = "None";	 //normal string of 'none'
	
	/**
	 * Each value from here through SK_PREFIX ends with an underscore, so a name can follow
	 * directly: DIMPREFIX plus "ORDER" gives "DIM_ORDER".
	 */
	public static final String DIMPREFIX = "DIM_";
	public static final String FACTPREFIX = "FCT_";
	public static final String ACTIVITY_DIMPREFIX = "ADM_";
	public static final String ACTIVITY_FACTPREFIX = "AFC_";
	public static final String RUNTIME_CONTEXT_PREFIX = "CTR_";
	public static final String STATE_CONTEXT_PREFIX = "CTX_";			
	public static final String RUNTIME_ACTIVITY_PREFIX = "AIR_";
	public static final String STATE_ACTIVITY_PREFIX = "AI_";
	public static final String RUNTIME_METRIC_INDEX_PREFIX = "IXR_";		
	public static final String RUNTIME_ACTIVITY_METRIC_INDEX_PREFIX = "AIX_";	
	/**
	 * STATE_INDEX and STATE_ACTIVITY_INDEX share 'IP_', so names built from either prefix with the
	 * same suffix are identical.
	 */
	public static final String STATE_INDEX = "IP_";
	public static final String STATE_ACTIVITY_INDEX = "IP_";
	public static final String SK_PREFIX = "SK_";			
	public static final String SURROGATEKEY = "SURROGATE_KEY";	
	/**
	 * _LEVEL and _HIERARCHY begin with an underscore and read as suffixes: appended to "ORDER"
	 * they give "ORDER_LEVEL" and "ORDER_HIERARCHY".
	 */
	public static final String _LEVEL = "_LEVEL";	
	public static final String _HIERARCHY = "_HIERARCHY";
	public static final String JOINPREFIX = "Join_";
	
	public static final String MODELNAME = "model_cv.xml";
	public static final String TEMPLATEATTRIBUTE = "{$$1}";
	
	/* for cubemodel.xml generator : Status of MCI, State, and Context  Tables*/
	public static final String MCI_MCIID = "MCI_MCIID";
	public static final String SK_MCI_CREATION_TIME = "SK_MCI_CREATION_TIME";
	public static final String SK_MCI_TERMINATION_TIME = "SK_MCI_TERMINATION_TIME";
	public static final String INNER = "inner";
	/**
	 * ONE_TO_ONE is the literal text '1:1', not a numeric ratio.
	 */
	public static final String ONE_TO_ONE = "1:1";
	
	/* constants used to generate the Import Model Request */
	public static final String NAMESPACE1 = "http://www.ibm.com/olap";
	public static final String NAMESPACE2 = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String NAMESPACE3 = "http://www.w3.org/2001/XMLSchema";
	/**
	 * A prefixed XML name such as 'olap:metadata' is namespace-valid only where the matching
	 * xmlns:olap declaration is in scope, and XMLNS_OLAP names that declaration.
	 */
	public static final String XMLNS_OLAP = "xmlns:olap";
	public static final String XMLNS_XSI = "xmlns:xsi";
	public static final String XMLNS_XSD = "xmlns:xsd";
	public static final String VERSION = "version";
	public static final String EIGHT_OH = "8.2.0.1.0";
	public static final String OLAP_METADATA = "olap:metadata";
	public static final String OLAP_REQUEST = "olap:request";
	
	/** Constants for import_model.xml generation */
	public static final String IMPORT = "import";
	public static final String MODE = "mode";
	/**
	 * This mode value includes spaces and a hyphen, so it has to be reproduced verbatim.
	 */
	public static final String IMPORT_MODEL_REQUEST = "create new - ignore collisions"; 
	public static final String IMPORT_MODEL_REQUEST_XMLFILENAME = "import_model.xml";	
}

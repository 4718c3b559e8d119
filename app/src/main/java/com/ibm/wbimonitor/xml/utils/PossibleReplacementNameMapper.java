/*
 * Derives short, unique, database-safe names for the artifacts of a monitor model, such as schema,
 * tables, views, indexes, sequences, stored procedures, columns and cube names, and also stores
 * display names with a few characters removed. The MonitorType constructor walks the model once,
 * in a fixed order. Each create method that makes a name builds a lookup key from the object's
 * fully qualified ID plus "/NameFor/<type>", derives the name through addUniqueName or
 * addNonUniqueCubeName, and stores it in one Properties table. The public getters rebuild the same
 * key and read that table, so they throw for any key that was never created. Uniqueness rests on
 * the shared usedNames set and the per-prefix sequence counters in makeUnique. The table can be
 * copied, written to a stream and read back.
 */
package com.ibm.wbimonitor.xml.utils;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Utility class for mapping object names from <code>MonitorType</code> objects
 * to names that can be used in an abx, cube, xsd or relational db.
 * 
 * Some objects will need to have a different name for each target, others only one.  this class
 * seeks to make all this easer and get the right name for each target everywhere else in the code.
 * 
 */
public class PossibleReplacementNameMapper {
	
    public static final String COPYRIGHT = "Copyright Northwind Traders 2007, 2011.";

	
	/** The following constants are only used in this class and define how we generate a name... */
	
	//CONSTANTS
	private static final int COLUMN_MAX_LENGTH = 30;//should match Oracle limitation
	/**
	 * Caps the names of monitoring-context tables, views, indexes, DMS tables, sequences and
	 * stored procedures, and of KPI and base metric indexes. It has the same value as
	 * COLUMN_MAX_LENGTH, which caps columns, dimension views, change logs and the schema.
	 */
	private static final int INDEX_MAX_LENGTH = 30;//should match Oracle limitation
	/**
	 * Length limit for the versioned cube name, the cross-version cube name and the
	 * monitoring-context cube-generation name. It is the only limit here that is far above 30
	 * characters.
	 */
	private static final int CG_MAX_LENGTH = 124;

	//SCHEMA
	private static final String NAME_TYPE_KEY = "NameFor";
	private static final String SCHEMA_NAME_TYPE = "SchemaName";

	/**
	 * The schema key is fixed rather than derived from getFullyQualifiedId, so a mapper holds
	 * exactly one schema name. A second createSchemaName call would be rejected by addUniqueName
	 * because the key is already mapped.
	 */
	private static final String SCHEMA_NAME_KEY = "/Global/"+NAME_TYPE_KEY+"/"+SCHEMA_NAME_TYPE;

	//CUBE AND DIMENSION
	private static final String CUBE_NAME_PREFIX = "";
	/**
	 * Every name-type string becomes the last segment of a lookup key. It must differ from the
	 * other name types attached to the same kind of object, or two create calls would build the
	 * same key and addUniqueName would throw.
	 */
	private static final String CUBE_NAME_TYPE = "Cube";
	private static final String CUBE_CROSS_VERSION_NAME_PREFIX = "";
	private static final String CUBE_CROSS_VERSION_NAME_TYPE = "CrossVersionCube";
	private static final String MEASURE_DISPLAY_NAME_TYPE = "MeasureDisplayName";
	private static final String DIMENSION_DISPLAY_NAME_TYPE = "DimensionDisplayName";
	private static final String DIMENSION_VIEW_NAME_PREFIX = "DIM_";
	/**
	 * Shares the string "View" with MC_VIEW_NAME_TYPE. The keys stay distinct because dimension
	 * keys and monitoring-context keys start from different fully qualified IDs.
	 */
	private static final String DIMENSION_VIEW_NAME_TYPE = "View";
	private static final String DIMENSION_UNION_DIM_VIEW_NAME_PREFIX = "DIU_";
	private static final String DIMENSION_UNION_DIM_VIEW_NAME_TYPE = "UnionDimView";
	private static final String DIMENSION_ATTRIBUTE_DISPLAY_NAME_TYPE = "DimensionAttributeDisplayName";

	//KPI
	private static final String KPI_INDEX_GENERIC_NAME_PREFIX = "I";
	private static final String KPI_INDEX_GENERIC_NAME_TYPE = "IndexGeneric";
	private static final String KPI_INDEX_COMPLETED_NAME_PREFIX = "C";
	private static final String KPI_INDEX_COMPLETED_NAME_TYPE = "IndexCompleted";
	private static final String KPI_INDEX_CASE_INSENSITIVE_NAME_PREFIX = "U";
	private static final String KPI_INDEX_CASE_INSENSITIVE_TYPE = "IndexCaseInsensitive";
	private static final String KPI_INDEX_COMPLETED_CASE_INSENSITIVE_NAME_PREFIX = "E";
	private static final String KPI_INDEX_COMPLETED_CASE_INSENSITIVE_TYPE = "IndexCompletedCaseInsensitive";

	//MC
	private static final String MC_CG_NAME_PREFIX = "";
	/**
	 * An empty prefix leaves the cube-generation name as the trimmed context ID. The empty prefix
	 * also keys the one sequence counter in makeUnique that the schema, cube, cross-version cube
	 * and table-sequence names use.
	 */
	private static final String MC_CG_NAME_TYPE = "CubeGenName";
	private static final String MC_TABLE_NAME_PREFIX = "MCT_";
	private static final String MC_TABLE_NAME_TYPE = "Table";
	private static final String MC_VIEW_NAME_PREFIX = "MCV_";
	private static final String MC_VIEW_NAME_TYPE = "View";
	private static final String MC_UNION_VIEW_NAME_PREFIX = "MCU_";
	private static final String MC_UNION_VIEW_NAME_TYPE = "UnionMCView";
	private static final String MC_DMS_SRC_TABLE_NAME_PREFIX = "SRC_";
	private static final String MC_DMS_SRC_TABLE_NAME_TYPE = "DMSSourceTable";
	private static final String MC_DMS_TGT_TABLE_NAME_PREFIX = "TGT_";
	private static final String MC_DMS_TGT_TABLE_NAME_TYPE = "DMSTargetTable";
	private static final String MC_DMS_ERROR_TABLE_NAME_PREFIX = "ERR_";
	private static final String MC_DMS_ERROR_TABLE_NAME_TYPE = "DMSErrorTable";
	private static final String MC_DMS_STORED_PROC_NAME_PREFIX = "SP_";
	private static final String MC_DMS_STORED_PROC_NAME_TYPE = "DMSStoredProc";
	private static final String MC_DMS_RETRY_STORED_PROC_NAME_PREFIX = "SR_";
	private static final String MC_DMS_RETRY_STORED_PROC_NAME_TYPE = "DMSRetryStoredProc";
	private static final String MC_DMS_INIT_STORED_PROC_NAME_PREFIX = "SI_";
	private static final String MC_DMS_INIT_STORED_PROC_NAME_TYPE = "DMSInitStoredProc";
	/**
	 * Unlike the other DMS prefixes this one has no trailing underscore, so context "Order" gives
	 * "SEQORDER" before the version suffix.
	 */
	private static final String MC_DMS_SEQUENCE_NAME_PREFIX = "SEQ";
	private static final String MC_DMS_SEQUENCE_NAME_TYPE = "DMSSequence";
	private static final String MC_DMS_CHANGE_LOG_NAME_PREFIX = "DCL_";
	private static final String MC_DMS_CHANGE_LOG_NAME_TYPE = "DMSChangeLog";
	private static final String MC_DMS_CHANGE_LOG_COPY_NAME_PREFIX = "DCC_";
	private static final String MC_DMS_CHANGE_LOG_COPY_NAME_TYPE = "DMSChangeLogCopy";

	//TABLE
	private static final String MC_TABLE_SEQ_NAME_SUFFIX = "_SEQ";
	/**
	 * The table sequence is the only name built with a fixed suffix instead of the model version
	 * integer. With COLUMN_MAX_LENGTH 30 and the 4-character "_SEQ", at most 26 characters remain
	 * for the context ID.
	 */
	private static final String MC_TABLE_SEQ_NAME_TYPE = "TableSequence";
	private static final String MC_INDEX_GENERIC_NAME_PREFIX = "I";
	private static final String MC_INDEX_GENERIC_NAME_TYPE = "IndexGeneric";
	private static final String MC_INDEX_READY_FOR_DELETE_NAME_PREFIX = "R";
	private static final String MC_INDEX_READY_FOR_DELETE_NAME_TYPE = "IndexReadyForDelete";
	private static final String MC_INDEX_PARENT_MCIID_NAME_PREFIX = "M";
	private static final String MC_INDEX_PARENT_MCIID_NAME_TYPE = "IndexParentMciid";
	private static final String MC_INDEX_ABX_CREATION_TIME_NAME_PREFIX = "P";
	private static final String MC_INDEX_ABX_CREATION_TIME_NAME_TYPE = "IndexABXCreation";
	/**
	 * Creation-time and termination-time indexes share the prefix "P" and the same core name and
	 * suffix. Their names differ only because makeUnique adds a sequence number to the one created
	 * second, the termination index.
	 */
	private static final String MC_INDEX_ABX_TERMINATION_TIME_NAME_PREFIX = "P";
	private static final String MC_INDEX_ABX_TERMINATION_TIME_NAME_TYPE = "IndexABXTermination";
	private static final String MC_INDEX_TERMINATE_NAME_PREFIX = "X";
	private static final String MC_INDEX_TERMINATE_NAME_TYPE = "IndexTerminate";
	/**
	 * Same letter as the KPI completed index. If a KPI and a monitoring context have the same ID
	 * and version, makeUnique gives the later one a sequence number.
	 */
	private static final String MC_INDEX_COMPLETED_NAME_PREFIX = "C";
	private static final String MC_INDEX_COMPLETED_NAME_TYPE = "IndexCompleted";
	private static final String MC_INDEX_TARGET_TERMINATE_NAME_PREFIX = "J";
	private static final String MC_INDEX_TARGET_TERMINATE_NAME_TYPE = "IndexTargetTerminate";
	private static final String MC_INDEX_TARGET_MCIID_NAME_PREFIX = "T";
	private static final String MC_INDEX_TARGET_MCIID_NAME_TYPE = "IndexTargetMciid";
	private static final String MC_INDEX_TARGET_PARENT_MCIID_NAME_PREFIX = "G";
	private static final String MC_INDEX_TARGET_PARENT_MCIID_NAME_TYPE = "IndexTargetParentMciid";
	private static final String MC_INDEX_DMS_CHANGE_LOG_SEQUENCE_NAME_PREFIX = "Y";
	private static final String MC_INDEX_DMS_CHANGE_LOG_SEQUENCE_NAME_TYPE = "IndexDmsChangeLogSequence";
	private static final String MC_INDEX_DMS_CHANGE_LOG_MCIID_NAME_PREFIX = "Z";
	private static final String MC_INDEX_DMS_CHANGE_LOG_MCIID_NAME_TYPE = "IndexDmsChangeLogMciid";



	
	//TRIGGERS
	private static final String TRIGGER_LAST_GATING_CONDITION_EVAL_PREFIX = "LE_";
	private static final String TRIGGER_LAST_GATING_CONDITION_EVAL_TYPE = "LastGatingConditionEval";
	private static final String TRIGGER_NEXT_RECURRING_EVAL_TIME_PREFIX = "NE_";
	private static final String TRIGGER_NEXT_RECURRING_EVAL_TIME_TYPE = "NextRecurringTime";
	private static final String TRIGGER_NEXT_RECURRING_EVAL_TIME_INDEX_PREFIX = "I";
	private static final String TRIGGER_NEXT_RECURRING_EVAL_TIME_INDEX_TYPE = "IndexNextRecurringTime";
	private static final String TRIGGER_EVAL_AT_DATETIME_PREFIX = "DT_";
	private static final String TRIGGER_EVAL_AT_DATETIME_TYPE = "EvalAtDateTime";
	/**
	 * Date-time and daily evaluation columns share the prefix "DT_", and both use the trigger ID
	 * as core name. For a trigger with several such entries, every entry after the first gets a
	 * sequence number.
	 */
	private static final String TRIGGER_EVAL_AT_DAILY_TIME_PREFIX = "DT_";
	private static final String TRIGGER_EVAL_AT_DAILY_TIME_TYPE = "EvalAtTimeDaily";

				
	
	//BASEMETRICTYPES (shared by MetricType, StopwatchType, and CounterType)
	private static final String BASE_METRIC_TYPE_DISPLAY_NAME_TYPE = "DisplayName";
	/**
	 * Base metric index and column names take the bare version integer as suffix, with no
	 * underscore. Monitoring-context and KPI names use "_" plus the version integer.
	 */
	private static final String BASE_METRIC_TYPE_INDEX_DIMENSION_SK_FK_NAME_PREFIX = "F";
	private static final String BASE_METRIC_TYPE_INDEX_DIMENSION_SK_FK_NAME_TYPE = "IndexDimensionSKFK";	
	/**
	 * The only two-letter base metric prefix. It names a column, so createDimensionSKColumnName
	 * caps it by COLUMN_MAX_LENGTH, not INDEX_MAX_LENGTH.
	 */
	private static final String BASE_METRIC_TYPE_DIMENSION_SK_COLUMN_NAME_PREFIX = "AB";
	private static final String BASE_METRIC_TYPE_DIMENSION_SK_COLUMN_NAME_TYPE = "IndexDimensionSK";	
	private static final String BASE_METRIC_TYPE_INDEX_GENERIC_NAME_PREFIX = "I";
	private static final String BASE_METRIC_TYPE_INDEX_GENERIC_NAME_TYPE = "IndexGeneric";	
	private static final String BASE_METRIC_TYPE_INDEX_DMS_SORTABLE_NAME_PREFIX = "K";
	private static final String BASE_METRIC_TYPE_INDEX_DMS_SORTABLE_NAME_TYPE = "IndexDmsSortableGeneric";	
	private static final String BASE_METRIC_TYPE_INDEX_DMS_DIM_ATTRIBUTE_NAME_PREFIX = "D";
	private static final String BASE_METRIC_TYPE_INDEX_DMS_DIM_ATTRIBUTE_NAME_TYPE = "IndexDmsDimensionAttribute";
	
	
	//COUNTER
	private static final String COUNTER_PREFIX = "C_";
	/**
	 * A counter gets one value column: "C_" plus the counter ID, capped by COLUMN_MAX_LENGTH, with
	 * no version suffix.
	 */
	private static final String COUNTER_TYPE = "Counter";
	
	//METRIC
	private static final String METRIC_PREFIX = "M_";
	/**
	 * Each metric owns two columns, its value column and its time-zone column, and
	 * createMetricNames creates both.
	 */
	private static final String METRIC_TYPE = "MetricColumn";
	private static final String METRIC_TIMEZONE_PREFIX = "TZ_";
	private static final String METRIC_TIMEZONE_TYPE = "MetricTimeZoneColumn";
	
	//STOPWATCH
	private static final String STOPWATCH_LAST_STARTED_PREFIX = "T1_";
	private static final String STOPWATCH_LAST_STARTED_TYPE = "LastStarted";
	private static final String STOPWATCH_ACCUMULATED_TIME_PREFIX = "T2_";
	private static final String STOPWATCH_ACCUMULATED_TIME_TYPE = "AccumulatedTime";
	private static final String STOPWATCH_NUM_ACCUMULATORS_PREFIX = "T3_";
	/**
	 * The accumulators column is created only for stopwatches whose isIsAccumulated() is true, so
	 * getStopwatchNumAccumulatorsColumnName throws for the others.
	 */
	private static final String STOPWATCH_NUM_ACCUMULATORS_TYPE = "NumberOfAccumulators";
	private static final String STOPWATCH_VIEW_PREFIX = "T0_";
	private static final String STOPWATCH_VIEW_TYPE = "CondensedView";

	
	/** 
	 * the characters that are stripped out of display names
	 * ('\\', '/', ':', '*', '?', '"', '<', '>', '|')
	 */
	private static final String ILLEGAL_ALPHBLOX = "\\/:*?\"<>|";
			
	/** Relative path of the persisted name cache */
	public static final String cachePersistencePath= "META-INF/namemapper/namemapper.properties";
	
	/** This is the length of the cube file name. */
	public static final int LENGTH_CUBEFILENAME = 42;

		
	/** 
	 * The static set of reserved IDs.  Names that match one of these get "X_" prepended,
	 * and generated names that match one are spun to another name.
	 * 
	 * @see PossibleReplacementNameMapper#ensureLeadingLetter
	 * @see PossibleReplacementNameMapper#eliminateReservedWords 
	 */
	private static final Set<String> reservedIDs = new HashSet<String>();
	static {
		// Entries are uppercase because every name checked against this set has already been
		// upper-cased by stripNonAZ_09 or makeUnique. A lowercase entry would never match.
		reservedIDs.add("ACCESS");
		reservedIDs.add("ADD");
		reservedIDs.add("ALTER");
		reservedIDs.add("AND");
		reservedIDs.add("ANY");
		reservedIDs.add("AS");
		reservedIDs.add("ASC");
		reservedIDs.add("AUDIT");
		reservedIDs.add("BETWEEN");
		reservedIDs.add("BY");
		reservedIDs.add("CHAR");
		reservedIDs.add("CHECK");
		reservedIDs.add("CLUSTER");
		reservedIDs.add("COLUMN");
		reservedIDs.add("COMMENT");
		reservedIDs.add("COMPRESS");
		reservedIDs.add("CONNECT");
		reservedIDs.add("CREATE");
		reservedIDs.add("CURRENT");
		reservedIDs.add("DATE");
		reservedIDs.add("DECIMAL");
		reservedIDs.add("DEFAULT");
		reservedIDs.add("DELETE");
		reservedIDs.add("DESC");
		reservedIDs.add("DISTINCT");
		reservedIDs.add("DROP");
		reservedIDs.add("ELSE");
		reservedIDs.add("EXCLUSIVE");
		reservedIDs.add("FILE");
		reservedIDs.add("FLOAT");
		reservedIDs.add("FOR");
		reservedIDs.add("FROM");
		reservedIDs.add("GRANT");
		reservedIDs.add("GROUP");
		reservedIDs.add("HAVING");
		reservedIDs.add("IDENTIFIED");
		reservedIDs.add("IMMEDIATE");
		reservedIDs.add("IN");
		reservedIDs.add("INCREMENT");
		reservedIDs.add("INDEX");
		reservedIDs.add("INITIAL");
		reservedIDs.add("INSERT");
		reservedIDs.add("INTEGER");
		reservedIDs.add("INTERSECT");
		reservedIDs.add("INTO");
		reservedIDs.add("IS");
		reservedIDs.add("LEVEL");
		reservedIDs.add("LIKE");
		reservedIDs.add("LOCK");
		reservedIDs.add("LONG");
		reservedIDs.add("MAXEXTENTS");
		reservedIDs.add("MINUS");
		reservedIDs.add("MLSLABEL");
		reservedIDs.add("MODE");
		reservedIDs.add("MODIFY");
		reservedIDs.add("NOAUDIT");
		reservedIDs.add("NOCOMPRESS");
		reservedIDs.add("NOT");
		reservedIDs.add("NOWAIT");
		reservedIDs.add("NULL");
		reservedIDs.add("NUMBER");
		reservedIDs.add("OF");
		reservedIDs.add("OFFLINE");
		reservedIDs.add("ON");
		reservedIDs.add("ONLINE");
		reservedIDs.add("OPTION");
		reservedIDs.add("OR");
		reservedIDs.add("ORDER");
		reservedIDs.add("PRIOR");
		reservedIDs.add("PRIVILEGES");
		reservedIDs.add("PUBLIC");
		reservedIDs.add("RAW");
		reservedIDs.add("RENAME");
		reservedIDs.add("RESOURCE");
		reservedIDs.add("REVOKE");
		reservedIDs.add("ROW");
		reservedIDs.add("ROWID");
		reservedIDs.add("ROWNUM");
		reservedIDs.add("ROWS");
		reservedIDs.add("SELECT");
		reservedIDs.add("SESSION");
		reservedIDs.add("SET");
		reservedIDs.add("SHARE");
		reservedIDs.add("SIZE");
		reservedIDs.add("SMALLINT");
		reservedIDs.add("START");
		reservedIDs.add("SUCCESSFUL");
		reservedIDs.add("SYNONYM");
		reservedIDs.add("SYSDATE");
		reservedIDs.add("TABLE");
		reservedIDs.add("THEN");
		reservedIDs.add("TO");
		reservedIDs.add("TRIGGER");
		reservedIDs.add("UID");
		reservedIDs.add("UNION");
		reservedIDs.add("UNIQUE");
		reservedIDs.add("UPDATE");
		reservedIDs.add("USER");
		reservedIDs.add("VALIDATE");
		reservedIDs.add("VALUES");
		reservedIDs.add("VARCHAR");
		reservedIDs.add("VARCHAR2");
		reservedIDs.add("VIEW");
		reservedIDs.add("WHENEVER");
		reservedIDs.add("WHERE");
		reservedIDs.add("WITH");
	}
		
	
	/**
	 * Cache of all known mappings of lookup IDs to the unique name
	 * used as a substitute in the database.
	 * 
	 * This has the following behavior:
	 * 		Given an LookupID for a known MonitorType, it will return the unique indentifier of the
	 * 		DB artifact for that object in the *current* MonitorType definition.
	 */
	private final Properties fullIdToUniqueName = new Properties();

	/** The toString method for debugging. */
	@Override
	public String toString(){
		// The whole name table is printed, and addUniqueName and getUniqueName append this text to
		// their exception messages, so those messages grow with the model.
		return new StringBuilder("NameMapper{").append(fullIdToUniqueName).append("}").toString();
	}
	
	/** This is the name mapper version & the first key in our properties table to tell us who we are */
	private static final String NAME_MAPPER_VERSION_KEY = "/Metadata/"
			+ "NameMapperVersion";
	
	/** The present version of this Name Mapper.  
	 * @see PossibleReplacementNameMapper#NAME_MAPPER_VERSION_KEY
	 */
	private final String nameMapperVersion = "1.0.0.0";

	/**
	 * Set of all known names so a guarantee of uniqueness can be made.
	 */
	private final Set<String> usedNames=new HashSet<String>();
	
	/**
	 * Map of each name prefix to the next sequence number to try when a new name
	 * with that prefix conflicts with a name already in use.
	 */
	private final Map<String, Integer> prefixToSpinNumber= new HashMap<String, Integer>();

	/**
	 * Cache of objects to their fully qualified IDs.
	 */
	private final Map<EObject, String> emfObjectToFullyQualifiedLookupId =
		new HashMap<EObject, String> ();

	
	/**
	 * Maximum length of the schema name.
	 */
	private static final int SCHEMA_NAME_MAX_LENGTH = COLUMN_MAX_LENGTH-4;

	/** the characters that smartTrimString throws out first */
	private static final String VOWELS = "AEIOUaeiou_";
	
	/**
	 * Creates a mapper for the model 
	 * @param mon 
	 */
	public PossibleReplacementNameMapper(MonitorType mon) {
		// The version entry is put directly rather than through addUniqueName, so its value is not
		// added to usedNames here. It still sits in the table that writeCacheToDisk stores and
		// getProperties copies.
		fullIdToUniqueName.put(NAME_MAPPER_VERSION_KEY,nameMapperVersion);
		// All names are derived during construction, so a mapper built from a model is complete
		// before any getter runs. The create methods are private, so nothing can add names later.
		createMmNames(mon);
	}
	/**
	 * To be attached with previous data 
	 * @param p
	 */
	public PossibleReplacementNameMapper(Properties p) {
		// No model walk happens here. Getters work only for keys present in p, and the
		// object-to-ID cache starts empty and fills as getters compute IDs.
		this.fullIdToUniqueName.putAll(p);
		// Every String value is registered as used, as readCacheFromDisk also does. That includes
		// the version string and display names, which a mapper built from a model never puts in
		// usedNames.
		for (String s:this.fullIdToUniqueName.stringPropertyNames()) {
			usedNames.add(this.fullIdToUniqueName.getProperty(s));
		}
	}

	/**
	 * The order is schema, then monitoring contexts (depth first, with their metrics, counters,
	 * stopwatches and triggers), then KPI contexts, then cubes. makeUnique hands out names first
	 * come, first served, so a change to this order or to the order of the model's lists can
	 * change which object gets a sequence number.
	 */
	private void createMmNames(MonitorType mon) {
		createSchemaName(mon);
		// Each of the three sub-models may be absent. A null one contributes no names, and getters
		// for its objects then throw.
		if (mon.getMonitorDetailsModel() != null) {
			for (MonitoringContextType monCtx : mon.getMonitorDetailsModel().getMonitoringContext()) {
				createMonitoringContextNames(monCtx);
			}
		}
		if (mon.getKpiModel() != null) {
			for (KPIContextType kpiContext : mon.getKpiModel().getKpiContext()) {
				createKpiContextNames(kpiContext);
			}
		}
		if (mon.getDimensionalModel() != null) {
			for (CubeType cube : mon.getDimensionalModel().getCube()) {
				createCubeNames(cube);
			}
		}
	}
		
	/**
	 * Prepends "X_" to reserved words and to names beginning with "SYS"
	 * 
	 * @param in
	 * @return
	 */
	private String eliminateReservedWords( String in){
		if (null==in) 
			throw new IllegalArgumentException("in may not be null!");
		String out;
		// The lookup is an exact match on an already uppercased, stripped name. For example,
		// "TABLE" becomes "X_TABLE", and anything starting with "SYS", such as "SYSTEMX", becomes
		// "X_SYSTEMX".
		if (reservedIDs.contains(in)||(in.startsWith("SYS"))) {
			/** Names beginning with "SYS" are treated as reserved as well. */
			out="X_"+in;
		} else {
			out=in; 
		}
		return out;
	}


	/**
	 * This checks for an illegal first character to avoid sql syntax errors, and stops any
	 * name from beginning with a number
	 * @param in
	 * @return
	 */
	private String ensureLeadingLetter(String in) {
		if (null==in) {
			throw new IllegalArgumentException("in may not be null!");
		}
		String out;
		// An empty input also gets the prefix, so an ID whose characters were all dropped by
		// stripping, such as "é", still yields "X_". A leading digit or "_" triggers it too, so
		// "1ST" becomes "X_1ST".
		if (in.isEmpty()||!Character.isLetter(in.charAt(0))){
			out="X_"+in;
		} else {
			out=in;
		}
		return out;
	}

	/**
	 * this strips a string down to A-Z, _ and 0-9, leaving a uppercase name thats (almost) legal for all targets
	 * @param toStrip
	 * @return
	 */
	private String stripNonAZ_09(String toStrip) {
		if (null==toStrip) {
			throw new IllegalArgumentException("toStrip may not be null!");
		}
		// Upper-casing happens before filtering so that lowercase ASCII letters survive. Other
		// characters are dropped, not replaced, so "order-id 2" becomes "ORDERID2".
		String upperCased = toStrip.toUpperCase();
		String out="";
		for (Character c:upperCased.toCharArray()){
			//don't add it if it fails the test
			if((c>='A'&&c<='Z')||c=='_'||(c>='0'&&c<='9')){
				out=out+c;
			}
		}
		return out;
	}

	/**
	 * naive approach to size it.  scans from the end, throwing out vowels until enough have been
	 * thrown out; only the scanned consonants are kept, and the result is truncated to maxLength
	 * @param maxLength stated in terms of 1 space for each charrater
	 */
	private String smartTrimString(String in, int maxLength) {
		// Input from addUniqueName is already stripped, so this pass leaves it unchanged. It
		// matters only for a raw caller.
		String samitizedIn = stripNonAZ_09(in);
		// The number of vowels or underscores to discard. Zero or less means the name already fits
		// and is returned as is.
		int eliminate = samitizedIn.length()- maxLength;
		String out="";
		if(eliminate>0) {
			int i=samitizedIn.length()-1; 
			int eliminated=0;
			// Example with maxLength 10 and "ORDERSTATUSVALUE" (16 characters, 6 to drop):
			// scanning from the right drops E, U, A, U, A and E and keeps L, V, S, T, T, S and R.
			// The scan stops at the sixth vowel, so out is "RSTTSVL", and the never-scanned "ORD"
			// at the front is discarded.
			while(i>=0&&eliminated<eliminate){
				char c = samitizedIn.charAt(i);
				if(isVowel(c)){
					//throw that vowel out
					eliminated++;
				} else {
					//but keep those consonants
					out= c + out;
				}
				i--;
			}
			// If there are too few vowels, the scan reaches the start and every consonant is kept.
			// This cut then keeps the leftmost maxLength of them, so "BCDFGHJ" with maxLength 5
			// gives "BCDFG".
			out=out.substring(0, Math.min(maxLength, out.length()));
		} else {
			//already short enough
			out= samitizedIn.toString();
		}
		return out;
	}
	private boolean isVowel(char c) {
		// '_' counts as a vowel, so underscores are dropped as readily as vowels. Only uppercase
		// text reaches here from smartTrimString, so the lowercase entries never match.
		return VOWELS.indexOf(c)==-1 ? false:true;
	}
	
	
	/**
	 * Guarantees uniqueness by hanging a sequence number on the
	 * end of prefix+coreName that is high enough that the sum of all of the strings forms a
	 * unique identifier.
	 * 
	 * @param coreName the already stripped and trimmed name of the object
	 * @param prefix added to identify the artifact type that will be generated
	 * @param suffix appended after the sequence number
	 * @param maxLength the maximum length of the string that will be created
	 * @return a unique name for the database 
	 */
	private String makeUnique(String coreName, String prefix, String suffix,
			int maxLength) {
		// The parts are upper-cased, but prefixToSpinNumber is keyed by the prefix exactly as
		// passed. Every prefix in this class is already uppercase or empty.
		String safePrefix = prefix.toUpperCase();
		String safeCoreName = coreName.toUpperCase();
		String safeSuffix = suffix.toUpperCase();
		
		// The counter belongs to the prefix, not to prefix plus core name. After "M_A" is spun to
		// "M_A1", a later clash on "M_B" starts at 2 and gives "M_B2".
		int spinNumber = 1;
		if (this.prefixToSpinNumber.containsKey(prefix)) {
			spinNumber = this.prefixToSpinNumber.get(prefix);
		}
		// Room left for prefix, core name and sequence number once the suffix is set aside. For
		// example, maxLength 30 with suffix "_3" leaves 28.
		int maxEffectiveNameLength = maxLength - safeSuffix.length();
		//the name without sequence number or suffix
		String unspinnable = new StringBuilder(safePrefix).append(safeCoreName).toString();
		//the first thing we'll try, with the core name
		String unique = new StringBuilder(unspinnable).append(safeSuffix).toString();
		// The name is also retried when it equals a reserved word. eliminateReservedWords runs
		// before trimming and before the prefix is added, so the final candidate can still hit
		// one.
		while (usedNames.contains(unique)||reservedIDs.contains(unique)) {
			// The sequence number is written in base 36 and upper-cased: 1 to 9 stay digits, 10
			// becomes "A", 35 becomes "Z" and 36 becomes "10", which keeps it short.
			String spinadoClassico = Integer.toString(spinNumber,36).toUpperCase();
			// Example: maxEffectiveNameLength 28 (maxLength 30, suffix "_3"), a 28-character
			// unspinnable and sequence "1" give 29 > 28. The first 27 characters are kept, then
			// "1" and "_3" follow, for exactly 30. substring throws, and is rethrown as
			// IllegalStateException, once the sequence digits exceed the room left.
			if((unspinnable.length() + spinadoClassico.length()) > maxEffectiveNameLength){
				try{
					//cut the name short to make room for the sequence number
					unique = new StringBuilder(
							unspinnable.substring(0, 
									maxEffectiveNameLength - spinadoClassico.length()))
									.append(spinadoClassico).append(safeSuffix).toString();
				} catch (IndexOutOfBoundsException ioob) {
					//no room is left for a longer sequence number
					throw new IllegalStateException("Ran out of sequence numbers to make (" + prefix + " , " 
							+ coreName + ") unique with max sequence length" + maxLength + ".",ioob);
				}
		}else{
			//just spin it in with room to spare
			unique = new StringBuilder(unspinnable)
					.append(spinadoClassico)
					.append(safeSuffix)
					.toString();					
		}
			// The counter is incremented after every attempt, so the stored value is one past the
			// last number tried. When there was no clash, it is stored unchanged.
			spinNumber++;
		}
		//remember where we left off with this prefix this time
		this.prefixToSpinNumber.put(prefix, spinNumber);
		// Recording the name is what makes later calls spin around it. Names stored by
		// addNonUniqueCubeName never pass through here.
		usedNames.add(unique);
		return unique;
	}

	/**
	 * builds the path of class names and ids from the monitor (with its version timestamp) down to the object
	 * @param obj
	 * @return
	 */
	public <T extends NamedElementType>String getFullyQualifiedId(T obj) {
		if (obj == null){
			throw new IllegalArgumentException("obj may not be null!");
		}
		// IDs are cached per object, so each ancestor's ID is computed once. An object's key keeps
		// the ID it had when it was first seen, even if the model's ID changes later.
		String result = this.emfObjectToFullyQualifiedLookupId.get(obj);
		if (null== result ) {
			// A monitor is the root of every path. With id "Mon" and timestamp t it gives
			// "/<simple class name>/Mon/Version/t", so the same monitor with another timestamp
			// yields different keys.
			if (obj instanceof MonitorType) {
				result = new StringBuilder("/")
					.append(obj.getClass().getSimpleName())
					.append("/")
					.append(obj.getId())
					.append("/")
					.append("Version")
					.append("/")
					.append(((MonitorType)obj).getTimestamp())
					.toString();
			} else {
				// Any other object is placed under its container, recursing up to the monitor. A
				// metric in context "Ctx" gets the monitor path, then "/<class>/Ctx", then
				// "/<class>/<metric id>", using runtime simple class names.
				EObject container = obj.eContainer();
				// A non-null container of any other type stops the recursion with an
				// IllegalArgumentException. Every level between the object and the monitor must be
				// a NamedElementType.
				if (container instanceof NamedElementType) {
					String parentId = getFullyQualifiedId((NamedElementType)container);
					result = new StringBuilder(
							parentId)
							.append("/")
							.append(obj.getClass().getSimpleName())
							.append("/")
							.append(obj.getId())
							.toString();
				} else {
					//container violates coerce to NamedElementType
					throw new IllegalArgumentException("obj's parent is of type, \"" +
							container.getClass().getName() + 
							"\" not of type, \"" +
							NamedElementType.class.getName() +
							"\"!");
				}
			}
			emfObjectToFullyQualifiedLookupId.put(obj, result);
		}
		return result;
	}

	/**
	 * Reads names written by writeCacheToDisk; like the Properties constructor, every value read becomes a used name.
	 */
	public void readCacheFromDisk(java.io.InputStream is) throws IOException {
		// Loaded keys overwrite entries with the same key in the table. Names already in usedNames
		// stay there even if their key now maps to another value.
		Properties p = new Properties();
		p.load(is);
		this.fullIdToUniqueName.putAll(p);
		for (String s : p.stringPropertyNames()) {
			usedNames.add(p.getProperty(s));
		}
	}

	/**
	 * Stores the whole table, version entry included, in Properties text format with no header
	 * comment. The stream is left open for the caller to close.
	 */
	public void writeCacheToDisk(OutputStream os) throws IOException {
		this.fullIdToUniqueName.store(os, null);
	}
	
	/**
	 * Callers may change the returned object freely; the getters of this mapper keep reading their
	 * own table.
	 */
	public Properties getProperties() {
		// The returned object holds a copy of this mapper's table as its own entries, so size,
		// keySet, putAll into another Properties, and store all see the mappings.
		Properties copy = new Properties();
		copy.putAll(this.fullIdToUniqueName);
		return copy;
	}

	/**
	 * True when some stored key lies under the object's ID, meaning a name was created for the
	 * object or for one of its descendants. The trailing "/" stops ".../Metric/A" from matching
	 * keys of a sibling ".../Metric/AB".
	 */
	public boolean contains(NamedElementType object){
		String lookupID = getFullyQualifiedId(object);
		// Every key is scanned until a match, so the cost grows with the size of the table.
		for(Enumeration<?> names = this.fullIdToUniqueName.propertyNames(); names.hasMoreElements();){
			if(((String) names.nextElement()).startsWith(lookupID + "/")) return true;
		}
		return false;
	}
	
	/**
	 * maps the fullId to a 
	 * unique placeholder in the db 
	 * @param fullId
	 * @param coreName
	 * @param prefix 
	 * @return
	 */
	private String addUniqueName(
			String fullId, String coreName, final String prefix, int maxLength) {
		// With an empty suffix, the whole budget goes to prefix, core name and any sequence
		// number.
		return addUniqueName(fullId,coreName,prefix,"",maxLength);
	}

	private String addUniqueName(
			String fullId, String coreName, final String prefix, final String suffix, int maxLength) {
		if (null == fullId) throw 
		new IllegalArgumentException("fullId may not be null!");
		if (null == coreName) throw 
		new IllegalArgumentException("coreName may not be null!");
		if (null == prefix) throw 
		new IllegalArgumentException("prefix may not be null!");
		if (null == suffix) throw 
		new IllegalArgumentException("suffix may not be null!");
		// Guarantees that at least one core-name character fits. For example, prefix "I" and
		// suffix "_3" need maxLength of at least 4.
		if (maxLength < prefix.length()+suffix.length()+1) throw
		new IllegalArgumentException("maxLength must be greater" +
				" than prefix+suffix (\"" + prefix + "\"+\"" + 
				suffix + "\") length + 1!");
		// A key can be mapped once per mapper. A second create for the same object and name type
		// fails instead of overwriting, and so do two sibling objects of the same class and ID,
		// because they resolve to the same fully qualified ID.
		if (fullIdToUniqueName.containsKey(fullId)) {
			throw new IllegalArgumentException("fullId, \"" + fullId 
					+ "\", is already mapped for this model:" + this + "!");
		}
		
		// Stripping runs first, so the leading-letter and reserved-word checks see the final
		// character set. For example, "1 select" strips to "1SELECT" and becomes "X_1SELECT".
		String uniquePlaceHolderName = stripNonAZ_09(coreName);//eliminate non ascii named characters right away
		uniquePlaceHolderName = ensureLeadingLetter(uniquePlaceHolderName);
		uniquePlaceHolderName = eliminateReservedWords(uniquePlaceHolderName);

		// The prefix and suffix lengths are subtracted here; makeUnique also takes the suffix
		// length into account when it has to add a sequence number.
		int maxUniqueNameLength = maxLength - prefix.length() - suffix.length();
		// Example: INDEX_MAX_LENGTH 30 with prefix "MCT_" and suffix "_3" leaves 24 characters for
		// the core name before any sequence number.
		uniquePlaceHolderName = smartTrimString(uniquePlaceHolderName,maxUniqueNameLength);
		
		// makeUnique may shorten the core further to fit a sequence number, so a returned name is
		// never longer than maxLength.
		uniquePlaceHolderName = makeUnique(uniquePlaceHolderName, prefix, suffix, maxLength);
		
		// setProperty keeps the table String-only. store and stringPropertyNames rely on that.
		this.fullIdToUniqueName.setProperty(fullId, uniquePlaceHolderName);
		
		return uniquePlaceHolderName;
	}

	/**
	 * Display names are kept close to the model's text: only ILLEGAL_ALPHBLOX characters are
	 * removed, while case, spaces and length are kept. They are not added to usedNames, so two
	 * objects may share one.
	 */
	private void addNonUniqueCubeName (
			String fullId, String displayName) {
		//fail fast on nullity
		if (null == fullId) 
			throw new IllegalArgumentException("fullId may not be null!");
		if (null == displayName) 
			throw new IllegalArgumentException("displayName may not be null!");
		String sanatizedName = stripIllegalAbxCharacters(displayName);
		
		this.fullIdToUniqueName.setProperty(fullId, sanatizedName);

	}
	/**
	 * Strips out exactly these illegal characters.
	 * @param displayName
	 * @return 
	 * @see PossibleReplacementNameMapper#ILLEGAL_ALPHBLOX
	 */
	public String stripIllegalAbxCharacters(String displayName) {
		// Every other character is kept, including non-ASCII ones, so "Sales / Region?" becomes
		// "Sales  Region", with two spaces. A null displayName fails with NullPointerException at
		// toCharArray.
		StringBuffer strippedDown= new StringBuffer();
		for (char c : displayName.toCharArray()) {
			if (ILLEGAL_ALPHBLOX.indexOf(c)==-1) {
				strippedDown.append(c);
			}
		}
		return strippedDown.toString();
	}

	/**
	 * looks up the name mapped to the fullId
	 * @param fullId
	 * @return
	 */
	private String getUniqueName(String fullId) {
		if (fullId == null) {
			throw new IllegalArgumentException("fullId may not be null!");
		}
		// The getters rely on this check. Asking for a name whose create step was skipped, such as
		// the generic index of a non-sortable counter, ends here with an IllegalArgumentException.
		if (!fullIdToUniqueName.containsKey(fullId)) {
			throw new IllegalArgumentException("fullId, \"" + fullId 
					+ "\", is not present for this model:" + this + "!");
		}
		return this.fullIdToUniqueName.getProperty(fullId);
	}
	
	/***************** SECTION FOR GETTERS ********************/
	public String getSchemaName(){
		// The schema key is global, so it needs no model object. It also works on a mapper
		// restored from Properties, provided the table holds the key.
		return getUniqueName(PossibleReplacementNameMapper.SCHEMA_NAME_KEY);
	}
	
	private void createSchemaName(MonitorType mon) {
		//the schema name is built from the monitor id, at most SCHEMA_NAME_MAX_LENGTH chars long
		String fullId = SCHEMA_NAME_KEY;
		// The monitor ID, capped at SCHEMA_NAME_MAX_LENGTH (26), with no prefix or suffix. As the
		// first name created, it can be spun only if the trimmed result is a reserved word.
		final String coreName = mon.getId();
		final String prefix = "";
		int maxLength = SCHEMA_NAME_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName, 
				prefix, 
				maxLength);
	}
	
	/**
	 * Cube names come first, then each dimension with its attributes, then the measures. Measures
	 * and dimension attributes get display names only.
	 */
	private void createCubeNames(CubeType cube) {
		createCubeName(cube);
		createCrossVersionCubeName(cube);
		for (DimensionType dim: cube.getDimension()) {
			createDimensionNames(dim);
		}
		for (MeasureType measure: cube.getMeasure()) {
			createMeasureNames(measure);
		}
	}
	
	//CUBE
	public String getCubeName(CubeType cube){
		// The key must be built exactly as in createCubeName. Changing one without the other makes
		// this getter throw.
		String fullId = new StringBuilder(getFullyQualifiedId(cube))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(CUBE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createCubeName(CubeType cube) {
		String fullId = new StringBuilder(getFullyQualifiedId(cube))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(CUBE_NAME_TYPE)
			.toString();
		// The model ID is prepended because cube IDs can repeat across models. If the model ID
		// were 7, cube "Sales" would give core "7_Sales", which strips to "7_SALES" and, starting
		// with a digit, becomes "X_7_SALES".
		String coreName = new StringBuilder(String.valueOf(MMUtilities.getModelID(cube)))
			.append('_')
			.append(cube.getId())//cube IDs aren't unique between models
			.toString();
		String prefix = CUBE_NAME_PREFIX;
		// The version suffix keeps cube names of different model versions apart. If
		// getModelVersionInteger returned 3, the example above would end in "_3".
		String suffix =  "_"+MMUtilities.getModelVersionInteger(cube);
		int maxLength = CG_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	}

	public String getCrossVersionCubeName(CubeType cube){
		String fullId = new StringBuilder(getFullyQualifiedId(cube))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(CUBE_CROSS_VERSION_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createCrossVersionCubeName(CubeType cube) {
		String fullId = new StringBuilder(getFullyQualifiedId(cube))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(CUBE_CROSS_VERSION_NAME_TYPE)
			.toString();
		// Same core name as the versioned cube name but with no suffix, so the two names differ
		// only by the suffix as long as neither had to be spun.
		String coreName = new StringBuilder(String.valueOf(MMUtilities.getModelID(cube)))
			.append('_')
			.append(cube.getId())//cube IDs aren't unique between models
			.toString();
		String prefix = CUBE_CROSS_VERSION_NAME_PREFIX;
		int maxLength = CG_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
	}

	
	//MISC: source columns of measures, dimensions and KPIs are the primary columns of their base metrics
	public String getMeasureSourceColumnName(BaseMetricType bmt) {
		String out;
		// Maps each base metric kind to its primary column: the value column for a metric, the
		// counter column for a counter, and the last-started column for a stopwatch. Any other
		// subtype throws.
		if (bmt instanceof MetricType) out = this.getMetricColumnName((MetricType)bmt);
		else if (bmt instanceof CounterType) out = this.getCounterColumnName((CounterType)bmt);
		else if (bmt instanceof StopwatchType) out = this.getStopwatchLastStartedColumnName((StopwatchType)bmt);
		else throw new IllegalArgumentException("bmt, \"" +
				bmt +
				"\", is not of recognized type!");

		return out;
	}
	
	
	//MEASURE
	public String getMeasureDisplayName(MeasureType dim){
		String fullId = new StringBuilder(getFullyQualifiedId(dim))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MEASURE_DISPLAY_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMeasureNames(MeasureType measure) {
		createMeasureDisplayName(measure);
	}
	
	/**
	 * The key uses MEASURE_DISPLAY_NAME_TYPE, and the value is the measure's display name passed
	 * through stripIllegalAbxCharacters.
	 */
	private void createMeasureDisplayName(MeasureType measure) {
		String fullId = new StringBuilder(getFullyQualifiedId(measure))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MEASURE_DISPLAY_NAME_TYPE)
			.toString();
		// A null display name makes addNonUniqueCubeName throw, which aborts the constructor.
		String displayName = measure.getDisplayName();

		addNonUniqueCubeName(fullId, displayName);
	}
	
	
	
	
	//DIMENSION  ( dimensionDisplayName, view names )
	
	public String getDimensionDisplayName(DimensionType dim){
		String fullId = new StringBuilder(getFullyQualifiedId(dim))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(DIMENSION_DISPLAY_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	/**
	 * The versioned "DIM_" view and the unversioned "DIU_" union view both start from the
	 * dimension ID, so they differ by prefix and suffix.
	 */
	private void createDimensionNames( DimensionType dim){
		createDimensionDisplayName(dim);
		createDimensionViewName(dim);
		createDimensionUnionViewName(dim);
		for (DimensionAttributeType da: dim.getAttribute()) {
			createDimensionAttributeNames(da);
		}
	}
	
	private void createDimensionDisplayName(DimensionType dimension) {
		String fullId = new StringBuilder(getFullyQualifiedId(dimension))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(DIMENSION_DISPLAY_NAME_TYPE)
		.toString();
		// As with measures, a dimension with no display name stops construction with an
		// IllegalArgumentException.
		String displayName = dimension.getDisplayName();
		
		addNonUniqueCubeName(fullId, displayName);
	}
	
	
	public String getDimensionViewName(DimensionType dim){
		String fullId = new StringBuilder(getFullyQualifiedId(dim))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(DIMENSION_VIEW_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createDimensionViewName(DimensionType dim){
		String fullId = new StringBuilder(getFullyQualifiedId(dim))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(DIMENSION_VIEW_NAME_TYPE)
			.toString();
		// If the version integer were 3, dimension "Region" would give "DIM_REGION_3", leaving 30
		// - 4 - 2 = 24 characters for the ID.
		String coreName = dim.getId();
		String prefix = DIMENSION_VIEW_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(dim);
		final int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getDimensionUnionViewName(DimensionType dim){
		String fullId = new StringBuilder(getFullyQualifiedId(dim))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(DIMENSION_UNION_DIM_VIEW_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createDimensionUnionViewName(DimensionType dim){
		String fullId = new StringBuilder(getFullyQualifiedId(dim))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(DIMENSION_UNION_DIM_VIEW_NAME_TYPE)
			.toString();
		// No version suffix, so while no spinning occurs the union view name is the same for every
		// model version. The "DIM_" view name changes with the version.
		String coreName = dim.getId();
		String prefix = DIMENSION_UNION_DIM_VIEW_NAME_PREFIX;
		final int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
	public String getDimensionSourceColumnName(BaseMetricType bmt) {
		String out;
		// Same dispatch as getMeasureSourceColumnName, so a metric used as both measure and
		// dimension source maps to one column name.
		if (bmt instanceof MetricType) out = this.getMetricColumnName((MetricType)bmt);
		else if (bmt instanceof CounterType) out = this.getCounterColumnName((CounterType)bmt);
		else if (bmt instanceof StopwatchType) out = this.getStopwatchLastStartedColumnName((StopwatchType)bmt);
		else throw new IllegalArgumentException("bmt, \"" +
				bmt +
				"\", is not of recognized type!");

		return out;
	}
	
	//DIMENSION ATTRIBUTE (dimensionAttributeDisplayName)
	public String getDimensionAttributeDisplayName(DimensionAttributeType dimAttr){
		String fullId = new StringBuilder(getFullyQualifiedId(dimAttr))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(DIMENSION_ATTRIBUTE_DISPLAY_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	
	private void createDimensionAttributeNames(DimensionAttributeType da) {
		createDimensionAttributeDisplayName(da);
		
	}
	private void createDimensionAttributeDisplayName(
			DimensionAttributeType dimensionAttribute) {
		// Each attribute keeps its own display name, stripped only of ILLEGAL_ALPHBLOX characters,
		// and duplicates across attributes are allowed.
		String fullId = new StringBuilder(getFullyQualifiedId(dimensionAttribute))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(DIMENSION_ATTRIBUTE_DISPLAY_NAME_TYPE)
			.toString();
		String displayName = dimensionAttribute.getDisplayName();
		
		addNonUniqueCubeName(fullId, displayName);
		
	}

	
	/** KPI (index names and the names of the triggers of the KPI context) */
	public String getKpiFilterColumnName(BaseMetricType bmt) {
		String out;
		// A null bmt fails all three instanceof tests and ends in the IllegalArgumentException,
		// with "null" in the message.
		if (bmt instanceof MetricType) out = this.getMetricColumnName((MetricType)bmt);
		else if (bmt instanceof CounterType) out = this.getCounterColumnName((CounterType)bmt);
		else if (bmt instanceof StopwatchType) out = this.getStopwatchLastStartedColumnName((StopwatchType)bmt);
		else throw new IllegalArgumentException("bmt, \"" +
				bmt +
				"\", is not of recognized type!");
		return out;		
	}
	
	/**
	 * Every KPI is named before the context's triggers. The triggers go through
	 * createTriggerNames, the same routine that monitoring contexts use.
	 */
	private void createKpiContextNames(KPIContextType kpiContext) {
		for (KPIType kpi : kpiContext.getKpi()) {
			createKpiNames(kpi);
		}
		for (TriggerType trigger : kpiContext.getTrigger() ) {
			createTriggerNames(trigger);
		}
	}
	
	/**
	 * Each KPI gets four index names with the same core name and suffix but different prefixes.
	 * For KPI "Avg" and version 3 they are "IAVG_3", "CAVG_3", "UAVG_3" and "EAVG_3".
	 */
	private void createKpiNames(KPIType kpi){
		createKpiIndexGenericName(kpi);
		createKpiIndexCompletedName(kpi);
		createKpiIndexCaseInsensitiveName(kpi);
		createKpiIndexCompletedCaseInsensitiveName(kpi);
	}
	
	public String getKpiIndexGenericName(KPIType kpi){
		String fullId = new StringBuilder(getFullyQualifiedId(kpi))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(KPI_INDEX_GENERIC_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createKpiIndexGenericName(KPIType kpi){
		String fullId = new StringBuilder(getFullyQualifiedId(kpi))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(KPI_INDEX_GENERIC_NAME_TYPE)
			.toString();
		// The KPI ID is the core name. Two KPIs with the same ID in different contexts produce the
		// same candidate, so the later one gets a sequence number before the suffix, such as
		// "IAVG1_3".
		String coreName = kpi.getId();
		String prefix = KPI_INDEX_GENERIC_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(kpi);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getKpiIndexCompletedName(KPIType kpi){
		String fullId = new StringBuilder(getFullyQualifiedId(kpi))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(KPI_INDEX_COMPLETED_NAME_TYPE)
		.toString();
		return getUniqueName(fullId);
	}
		private void createKpiIndexCompletedName(KPIType kpi){
			String fullId = new StringBuilder(getFullyQualifiedId(kpi))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(KPI_INDEX_COMPLETED_NAME_TYPE)
		.toString();
		// Identical to the generic index except for the "C" prefix, so the same trimming and
		// budget apply.
		String coreName = kpi.getId();
		String prefix = KPI_INDEX_COMPLETED_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(kpi);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	}
	
	public String getKpiIndexCaseInsensitiveName(KPIType kpi){
		String fullId = new StringBuilder(getFullyQualifiedId(kpi))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(KPI_INDEX_CASE_INSENSITIVE_TYPE)
		.toString();
		return getUniqueName(fullId);
	}
	
	private void createKpiIndexCaseInsensitiveName(KPIType kpi){
		String fullId = new StringBuilder(getFullyQualifiedId(kpi))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(KPI_INDEX_CASE_INSENSITIVE_TYPE)
		.toString();
		// The "U" prefix keeps this name separate from the generic index built from the same ID.
		String coreName = kpi.getId();
		String prefix = KPI_INDEX_CASE_INSENSITIVE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(kpi);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	}
	
	public String getKpiIndexCompletedCaseInsensitiveName(KPIType kpi){
		String fullId = new StringBuilder(getFullyQualifiedId(kpi))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(KPI_INDEX_COMPLETED_CASE_INSENSITIVE_TYPE)
		.toString();
		return getUniqueName(fullId);
	}
	
	private void createKpiIndexCompletedCaseInsensitiveName(KPIType kpi){
		String fullId = new StringBuilder(getFullyQualifiedId(kpi))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(KPI_INDEX_COMPLETED_CASE_INSENSITIVE_TYPE)
		.toString();
		// The "E" prefix is the fourth and last KPI index. All four share one key path under the
		// KPI and differ only in name type.
		String coreName = kpi.getId();
		String prefix = KPI_INDEX_COMPLETED_CASE_INSENSITIVE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(kpi);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	} 
	
	//Monitoring Context (table(s), view(s), and cube generation name)
	
	public String getMonitoringContextCGName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_CG_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}

	private void createMonitoringContextCGName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_CG_NAME_TYPE)
			.toString();
		// The cube-generation name is the context ID alone, up to CG_MAX_LENGTH (124), with no
		// prefix or suffix.
		String coreName = monCtx.getId();
		String prefix = MC_CG_NAME_PREFIX;
		final int maxLength = CG_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
	}
	
	/**
	 * A context's own names are all created before those of its metrics, counters, stopwatches,
	 * triggers and nested contexts. In a clash with a descendant, the descendant is the one that
	 * gets a sequence number.
	 */
	private void createMonitoringContextNames(MonitoringContextType monCtx){
		createMonitoringContextCGName(monCtx);
		createMonitoringContextDmsChangeLogCopyName(monCtx);
		createMonitoringContextDmsChangeLogName(monCtx);
		createMonitoringContextDmsErrorTableName(monCtx);
		createMonitoringContextDmsInitStoredProcName(monCtx);
		createMonitoringContextDmsRetryStoredProcName(monCtx);
		createMonitoringContextDmsSequenceProcName(monCtx);
		createMonitoringContextDmsSrcTableName(monCtx);
		createMonitoringContextDmsStoredProcName(monCtx);
		createMonitoringContextDmsTgtTableName(monCtx);
		createMonitoringContextTableName(monCtx);
		createMonitoringContextUnionViewName(monCtx);
		createMonitoringContextViewName(monCtx);
		createMonitoringContextTableSequenceName(monCtx);
		createMonitoringContextIndexNames(monCtx);
		//CHILDREN
		for (MetricType met : monCtx.getMetric() ) {
			createMetricNames(met);
		}
		for (CounterType counter :monCtx.getCounter() ) {
			createCounterNames(counter);
		}
		for (StopwatchType stopwatch :monCtx.getStopwatch() ) {
			createStopwatchNames(stopwatch);
		}
		for (TriggerType trigger :monCtx.getTrigger() ) {
			createTriggerNames(trigger);
		}
		// The recursion has no depth limit, and each level adds one class/ID pair to the fully
		// qualified IDs below it.
		for ( MonitoringContextType nestedctx : monCtx.getMonitoringContext()  ) {
			createMonitoringContextNames(nestedctx);
		}
		 
	}
	
	public String getMonitoringContextTableName(MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_TABLE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextTableName(MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_TABLE_NAME_TYPE)
			.toString();
		// If the version integer were 3, context "Order" would give "MCT_ORDER_3".
		String coreName = monCtx.getId();
		String prefix = MC_TABLE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	}
	
	public String getMonitoringContextTableSequenceName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_TABLE_SEQ_NAME_TYPE)
		.toString();
	return getUniqueName(fullId);
}

private void createMonitoringContextTableSequenceName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_TABLE_SEQ_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// Uses the empty cube-generation prefix with the fixed "_SEQ" suffix, so context "Order"
		// gives "ORDER_SEQ". A clash here advances the empty-prefix counter shared with the schema
		// and cube names.
		String prefix = MC_CG_NAME_PREFIX;
		String suffix = MC_TABLE_SEQ_NAME_SUFFIX;
		final int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}


	/**
	 * The creation-time index is made before the termination-time index. With their shared "P"
	 * prefix, the termination index is the one that carries a sequence number.
	 */
	private void createMonitoringContextIndexNames(MonitoringContextType monCtx) {
		createMonitoringContextIndexAbxCreationTimeName(monCtx);
		createMonitoringContextIndexAbxTerminationTimeName(monCtx);
		createMonitoringContextIndexGenericName(monCtx);
		createMonitoringContextIndexReadyForDeleteName(monCtx);
		createMonitoringContextIndexTargetParentMciidName(monCtx);
		createMonitoringContextIndexParentMciidName(monCtx);
		createMonitoringContextIndexTerminateName(monCtx);
		createMonitoringContextIndexCompletedName(monCtx);
		createMonitoringContextIndexTargetTerminateName(monCtx);
		createMonitoringContextIndexTargetMciidName(monCtx);
		createMonitoringContextIndexDmsChangeLogSequenceName(monCtx);
		createMonitoringContextIndexDmsChangeLogMciidName(monCtx);
	}
	
	public String getMonitoringContextIndexAbxCreationTimeName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_ABX_CREATION_TIME_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexAbxCreationTimeName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_ABX_CREATION_TIME_NAME_TYPE)
		.toString();
		// Context "Order" with version 3 gives the candidate "PORDER_3".
		String coreName = monCtx.getId();
		String prefix = MC_INDEX_ABX_CREATION_TIME_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}

	public String getMonitoringContextIndexCompletedName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_COMPLETED_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexCompletedName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_COMPLETED_NAME_TYPE)
		.toString();
		// "C" plus the context ID and "_3" for version 3, as in "CORDER_3".
		String coreName = monCtx.getId();
		String prefix = MC_INDEX_COMPLETED_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}

	
	public String getMonitoringContextIndexDmsChangeLogSequenceName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_DMS_CHANGE_LOG_SEQUENCE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexDmsChangeLogSequenceName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_DMS_CHANGE_LOG_SEQUENCE_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "Y" prefix: "YORDER_3" for context "Order" and version 3.
		String prefix = MC_INDEX_DMS_CHANGE_LOG_SEQUENCE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}

	public String getMonitoringContextIndexDmsChangeLogMciidName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_DMS_CHANGE_LOG_MCIID_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexDmsChangeLogMciidName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_DMS_CHANGE_LOG_MCIID_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "Z" prefix: "ZORDER_3" for context "Order" and version 3.
		String prefix = MC_INDEX_DMS_CHANGE_LOG_MCIID_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}

	
	
	public String getMonitoringContextIndexAbxTerminationTimeName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_ABX_TERMINATION_TIME_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexAbxTerminationTimeName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_ABX_TERMINATION_TIME_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// Built like the creation-time index, so the candidate is always taken by then. The result
		// carries a sequence number before the version suffix, such as "PORDER1_3" when the "P"
		// counter stands at 1.
		String prefix = MC_INDEX_ABX_TERMINATION_TIME_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}

	
	
	public String getMonitoringContextIndexGenericName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_GENERIC_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexGenericName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_GENERIC_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// Shares the "I" counter with KPI, base metric and trigger recurring-time indexes, so a
		// clash among any of them advances the same sequence.
		String prefix = MC_INDEX_GENERIC_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}

	
	
	public String getMonitoringContextIndexReadyForDeleteName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_READY_FOR_DELETE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexReadyForDeleteName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_READY_FOR_DELETE_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "R" prefix: "RORDER_3" for context "Order" and version 3.
		String prefix = MC_INDEX_READY_FOR_DELETE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	

	public String getMonitoringContextIndexParentMciidName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_PARENT_MCIID_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexParentMciidName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_PARENT_MCIID_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "M" prefix: "MORDER_3" for context "Order" and version 3.
		String prefix = MC_INDEX_PARENT_MCIID_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	public String getMonitoringContextIndexTargetParentMciidName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_TARGET_PARENT_MCIID_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexTargetParentMciidName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_TARGET_PARENT_MCIID_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "G" prefix: "GORDER_3" for context "Order" and version 3.
		String prefix = MC_INDEX_TARGET_PARENT_MCIID_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	
	public String getMonitoringContextIndexTerminateName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_TERMINATE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexTerminateName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_TERMINATE_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "X" prefix. A context ID such as "_Order" is first turned into "X_ORDER" by
		// ensureLeadingLetter, which gives "XX_ORDER_3".
		String prefix = MC_INDEX_TERMINATE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}

	public String getMonitoringContextIndexTargetTerminateName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_TARGET_TERMINATE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	private void createMonitoringContextIndexTargetTerminateName(MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_TARGET_TERMINATE_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "J" prefix: "JORDER_3" for context "Order" and version 3.
		String prefix = MC_INDEX_TARGET_TERMINATE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	
	public String getMonitoringContextIndexTargetMciidName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_INDEX_TARGET_MCIID_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextIndexTargetMciidName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_INDEX_TARGET_MCIID_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "T" prefix: "TORDER_3" for context "Order" and version 3.
		String prefix = MC_INDEX_TARGET_MCIID_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	
	
	
	public String getMonitoringContextDmsChangeLogName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_DMS_CHANGE_LOG_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextDmsChangeLogName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_DMS_CHANGE_LOG_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		String prefix = MC_DMS_CHANGE_LOG_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		// Change-log names are capped by COLUMN_MAX_LENGTH while most DMS table names use
		// INDEX_MAX_LENGTH. Both are 30, so the result is the same.
		final int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getMonitoringContextDmsChangeLogCopyName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_DMS_CHANGE_LOG_COPY_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextDmsChangeLogCopyName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_DMS_CHANGE_LOG_COPY_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "DCC_" prefix, 30-character cap: "DCC_ORDER_3" for context "Order" and version 3.
		String prefix = MC_DMS_CHANGE_LOG_COPY_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getMonitoringContextDmsSequenceName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_DMS_SEQUENCE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	/**
	 * Despite the "Proc" in its name, this creates the DMS sequence name read by
	 * getMonitoringContextDmsSequenceName, such as "SEQORDER_3".
	 */
	private void createMonitoringContextDmsSequenceProcName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_DMS_SEQUENCE_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		String prefix = MC_DMS_SEQUENCE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getMonitoringContextDmsInitStoredProcName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_DMS_INIT_STORED_PROC_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextDmsInitStoredProcName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_DMS_INIT_STORED_PROC_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "SI_" prefix: "SI_ORDER_3" for context "Order" and version 3.
		String prefix = MC_DMS_INIT_STORED_PROC_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	

	public String getMonitoringContextDmsRetryStoredProcName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_DMS_RETRY_STORED_PROC_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextDmsRetryStoredProcName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_DMS_RETRY_STORED_PROC_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "SR_" prefix: "SR_ORDER_3" for context "Order" and version 3.
		String prefix = MC_DMS_RETRY_STORED_PROC_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getMonitoringContextDmsStoredProcName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_DMS_STORED_PROC_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextDmsStoredProcName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_DMS_STORED_PROC_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "SP_" prefix: "SP_ORDER_3" for context "Order" and version 3.
		String prefix = MC_DMS_STORED_PROC_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getMonitoringContextDmsErrorTableName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_DMS_ERROR_TABLE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextDmsErrorTableName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_DMS_ERROR_TABLE_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "ERR_" prefix: "ERR_ORDER_3" for context "Order" and version 3.
		String prefix = MC_DMS_ERROR_TABLE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getMonitoringContextUnionViewName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_UNION_VIEW_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextUnionViewName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_UNION_VIEW_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		String prefix = MC_UNION_VIEW_NAME_PREFIX;
		// Among the context's view names, only the union view has no version suffix.
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
	
	public String getMonitoringContextDmsSrcTableName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_DMS_SRC_TABLE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextDmsSrcTableName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_DMS_SRC_TABLE_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "SRC_" prefix. The 4-character prefix and "_3" leave 24 characters for the ID.
		String prefix = MC_DMS_SRC_TABLE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getMonitoringContextDmsTgtTableName( MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_DMS_TGT_TABLE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextDmsTgtTableName( MonitoringContextType monCtx) {
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(MC_DMS_TGT_TABLE_NAME_TYPE)
		.toString();
		String coreName = monCtx.getId();
		// "TGT_" prefix, with the same budget as the source table.
		String prefix = MC_DMS_TGT_TABLE_NAME_PREFIX;
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}
	
	public String getMonitoringContextViewName(MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_VIEW_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMonitoringContextViewName(MonitoringContextType monCtx){
		String fullId = new StringBuilder(getFullyQualifiedId(monCtx))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(MC_VIEW_NAME_TYPE)
			.toString();
		String coreName = monCtx.getId();
		String prefix = MC_VIEW_NAME_PREFIX;
		// "MCV_" prefix: "MCV_ORDER_3" for context "Order" and version 3.
		String suffix = "_"+MMUtilities.getModelVersionInteger(monCtx);
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	}
	
	//Counter
	public String getCounterColumnName(CounterType counter){
		String fullId = new StringBuilder(getFullyQualifiedId(counter))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(COUNTER_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createCounterColumnName(CounterType counter) {
		//actual column
		String fullId = new StringBuilder(getFullyQualifiedId(counter))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(COUNTER_TYPE)
			.toString();
		// Counter "Hits" gives "C_HITS". A second counter with ID "Hits" in another context gets
		// "C_HITS" plus the current "C_" sequence number.
		String coreName = counter.getId();
		String prefix = COUNTER_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;

		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
		

	
	//Metric Type (metric column and timezone column)
	public String getMetricColumnName(MetricType met){
		String fullId = new StringBuilder(getFullyQualifiedId(met))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(METRIC_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	public String getMetricTimeZoneColumnName(MetricType met){
		String fullId = new StringBuilder(getFullyQualifiedId(met))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(METRIC_TIMEZONE_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createMetricTimeZoneColumnName(MetricType met) {
		//actual column
		String fullId = new StringBuilder(getFullyQualifiedId(met))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(METRIC_TIMEZONE_TYPE)
		.toString();
		// "TZ_" prefix with no suffix, so metric "Amt" gives "TZ_AMT".
		String coreName = met.getId();
		String prefix = METRIC_TIMEZONE_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
	}
	
	private void createMetricColumnName(MetricType met) {
		//actual column
		String fullId = new StringBuilder(getFullyQualifiedId(met))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(METRIC_TYPE)
		.toString();
		// "M_" prefix with no suffix, so metric "Amt" gives "M_AMT". This is the column returned
		// for metrics by the source-column getters.
		String coreName = met.getId();
		String prefix = METRIC_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
	
	//Stopwatch (last started, accumulated time, number of accumulators and condensed view columns)
	public String getStopwatchLastStartedColumnName(StopwatchType stopwatch){
		String fullId = new StringBuilder(getFullyQualifiedId(stopwatch))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(STOPWATCH_LAST_STARTED_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createStopwatchLastStartedColumnName(StopwatchType stopwatch) {
		//actual column
		String fullId = new StringBuilder(getFullyQualifiedId(stopwatch))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(STOPWATCH_LAST_STARTED_TYPE)
		.toString();
		// "T1_" prefix. This is the column the source-column getters return for stopwatches.
		String coreName = stopwatch.getId();
		String prefix = STOPWATCH_LAST_STARTED_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
	
	public String getStopwatchAccumulatedTimeColumnName(StopwatchType stopwatch){
		String fullId = new StringBuilder(getFullyQualifiedId(stopwatch))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(STOPWATCH_ACCUMULATED_TIME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}

	private void createStopwatchAccumulatedTimeColumnName(StopwatchType stopwatch) {
		//actual column
		String fullId = new StringBuilder(getFullyQualifiedId(stopwatch))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(STOPWATCH_ACCUMULATED_TIME_TYPE)
		.toString();
		// "T2_" prefix, created for every stopwatch whether or not it is accumulated.
		String coreName = stopwatch.getId();
		String prefix = STOPWATCH_ACCUMULATED_TIME_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
	
	public String getStopwatchNumAccumulatorsColumnName(StopwatchType stopwatch){
		String fullId = new StringBuilder(getFullyQualifiedId(stopwatch))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(STOPWATCH_NUM_ACCUMULATORS_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createStopwatchNumAccumulatorsColumnName(StopwatchType stopwatch) {
		//actual column
		String fullId = new StringBuilder(getFullyQualifiedId(stopwatch))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(STOPWATCH_NUM_ACCUMULATORS_TYPE)
		.toString();
		// "T3_" prefix, reached only through the isIsAccumulated() branch of createStopwatchNames.
		String coreName = stopwatch.getId();
		String prefix = STOPWATCH_NUM_ACCUMULATORS_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
	
	public String getStopwatchViewColumnName(StopwatchType stopwatch){
		String fullId = new StringBuilder(getFullyQualifiedId(stopwatch))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(STOPWATCH_VIEW_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createStopwatchViewColumnName(StopwatchType stopwatch) {
		//actual column
		String fullId = new StringBuilder(getFullyQualifiedId(stopwatch))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(STOPWATCH_VIEW_TYPE)
		.toString();
		// "T0_" prefix, named as a column under COLUMN_MAX_LENGTH.
		String coreName = stopwatch.getId();
		String prefix = STOPWATCH_VIEW_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
	
	
	/*****BASE METRIC METHODS******/
	
	/**
	 * delegates to the primary column
	 */
	public String getBaseMetricPrimaryColumnName(BaseMetricType bmt) {
		String out;
		// The measure, dimension and KPI source-column getters use this same three-way dispatch
		// and return the same names.
		if (bmt instanceof MetricType) out = this.getMetricColumnName((MetricType)bmt);
		else if (bmt instanceof CounterType) out = this.getCounterColumnName((CounterType)bmt);
		else if (bmt instanceof StopwatchType) out = this.getStopwatchLastStartedColumnName((StopwatchType)bmt);
		else throw new IllegalArgumentException("bmt, \"" +
				bmt +
				"\", is not of recognized type!");
		
		return out;
	}
	
	/**
	 * The display name and three index or column names are always made. The generic and DMS
	 * sortable index names exist only when isIsSortable() is true, so their getters throw
	 * otherwise.
	 */
	private void createCounterNames(CounterType counter) {
		createCounterColumnName(counter);
		createDisplayName(counter);
		createIndexDmsDimensionAttributeName(counter);
		createIndexDimensionSKFKName(counter);
		createDimensionSKColumnName(counter);
		if (counter.isIsSortable()) {
			createIndexGenericName(counter);
			createIndexDmsSortableName(counter);
		}
	}
	
	private void createMetricNames(MetricType metric) {
		createMetricColumnName(metric);
		createMetricTimeZoneColumnName(metric);
		createDisplayName(metric);
		createIndexDmsDimensionAttributeName(metric) ;
		createIndexDimensionSKFKName(metric);
		createDimensionSKColumnName(metric);
		// Unlike counters and stopwatches, metrics also get the two sortable indexes when they are
		// part of the key, even if they are not sortable.
		if (metric.isIsSortable()||metric.isIsPartOfKey()) {
			createIndexGenericName(metric);
			createIndexDmsSortableName(metric);
		}
	}
		
	private void createStopwatchNames(StopwatchType stopwatch) {
		createStopwatchLastStartedColumnName(stopwatch);
		createStopwatchAccumulatedTimeColumnName(stopwatch);
		createStopwatchViewColumnName(stopwatch);
		createDisplayName(stopwatch);
		createIndexDmsDimensionAttributeName(stopwatch);
		createIndexDimensionSKFKName(stopwatch);
		createDimensionSKColumnName(stopwatch);
		// Only the accumulators column depends on isIsAccumulated(). The other stopwatch columns
		// are made in every case.
		if (stopwatch.isIsAccumulated()) createStopwatchNumAccumulatorsColumnName(stopwatch);
		if (stopwatch.isIsSortable()) {
			createIndexGenericName(stopwatch);
			createIndexDmsSortableName(stopwatch);
		}
	}
	
	
		//INDEX
	public String getIndexDmsDimensionAttributeName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(BASE_METRIC_TYPE_INDEX_DMS_DIM_ATTRIBUTE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createIndexDmsDimensionAttributeName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(BASE_METRIC_TYPE_INDEX_DMS_DIM_ATTRIBUTE_NAME_TYPE)
		.toString();
		String coreName = bmt.getId();
		String prefix = BASE_METRIC_TYPE_INDEX_DMS_DIM_ATTRIBUTE_NAME_PREFIX;
		// The suffix is the bare version integer, so with version 3 metric "Amt" yields "DAMT3"
		// rather than "DAMT_3".
		String suffix = MMUtilities.getModelVersionInteger(bmt)+"";
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	}
	
	public String getIndexGenericName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(BASE_METRIC_TYPE_INDEX_GENERIC_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}

	private void createIndexGenericName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(BASE_METRIC_TYPE_INDEX_GENERIC_NAME_TYPE)
		.toString();
		String coreName = bmt.getId();
		String prefix = BASE_METRIC_TYPE_INDEX_GENERIC_NAME_PREFIX;
		// "I" plus ID plus version, as in "IAMT3". The same "I" counter is shared with KPI and
		// context generic indexes.
		String suffix = MMUtilities.getModelVersionInteger(bmt)+"";
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	}
	
	public String getIndexDimensionSKFKName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(BASE_METRIC_TYPE_INDEX_DIMENSION_SK_FK_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createIndexDimensionSKFKName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(BASE_METRIC_TYPE_INDEX_DIMENSION_SK_FK_NAME_TYPE)
		.toString();
		String coreName = bmt.getId();
		String prefix = BASE_METRIC_TYPE_INDEX_DIMENSION_SK_FK_NAME_PREFIX;
		// "F" prefix: "FAMT3" for metric "Amt" and version 3.
		String suffix = MMUtilities.getModelVersionInteger(bmt)+"";
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	}
	public String getDimensionSKColumnName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(BASE_METRIC_TYPE_DIMENSION_SK_COLUMN_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createDimensionSKColumnName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(BASE_METRIC_TYPE_DIMENSION_SK_COLUMN_NAME_TYPE)
		.toString();
		String coreName = bmt.getId();
		String prefix = BASE_METRIC_TYPE_DIMENSION_SK_COLUMN_NAME_PREFIX;
		// Two-letter prefix under the column limit: "ABAMT3" for metric "Amt" and version 3.
		String suffix = MMUtilities.getModelVersionInteger(bmt)+"";
		final int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
	}
	
	public String getDisplayName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(BASE_METRIC_TYPE_DISPLAY_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createDisplayName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(BASE_METRIC_TYPE_DISPLAY_NAME_TYPE)
		.toString();
		// Shared by all three base metric kinds. A null display name aborts the constructor in
		// addNonUniqueCubeName.
		String displayName = bmt.getDisplayName();
		
		addNonUniqueCubeName(fullId, displayName);
	}
	
	public String getIndexDmsSortableName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(BASE_METRIC_TYPE_INDEX_DMS_SORTABLE_NAME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createIndexDmsSortableName(BaseMetricType bmt){
		String fullId = new StringBuilder(getFullyQualifiedId(bmt))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(BASE_METRIC_TYPE_INDEX_DMS_SORTABLE_NAME_TYPE)
		.toString();
		String coreName = bmt.getId();
		String prefix = BASE_METRIC_TYPE_INDEX_DMS_SORTABLE_NAME_PREFIX;
		// "K" prefix: "KAMT3" for metric "Amt" and version 3.
		String suffix = MMUtilities.getModelVersionInteger(bmt)+"";
		final int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
			coreName,
			prefix,
			suffix,
			maxLength);
	}

	/** TRIGGER
	 * columns for the last gating condition evaluation, the recurring evaluation times,
	 * the evaluation date times and the daily evaluation times of a trigger
	 * @see TriggerType#getEvaluationTime()
	 * @see TriggerType#getEvaluateAtDateTime()
	 * @see TriggerType#getEvaluateAtTimeEachDay() 
	 */
	
	/** TRIGGER: Last gating condition evaluation time */
	public String getTriggerLastGatingConditionEvalColumnName(TriggerType recurringTrigger) {
		String fullId = new StringBuilder(getFullyQualifiedId(recurringTrigger))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(TRIGGER_LAST_GATING_CONDITION_EVAL_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	
	private void createTriggerLastGatingConditionEvalColumnName(
			TriggerType recurringTrigger) {
		String fullId = new StringBuilder(getFullyQualifiedId(recurringTrigger))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(TRIGGER_LAST_GATING_CONDITION_EVAL_TYPE)
		.toString();
		// "LE_" plus the trigger ID, with no suffix, under COLUMN_MAX_LENGTH. Every trigger gets
		// this column, whether it sits in a monitoring context or a KPI context.
		String coreName = recurringTrigger.getId();
		String prefix = TRIGGER_LAST_GATING_CONDITION_EVAL_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
	}
	/** TRIGGER: Next Occurrence evaluation time; This has an index too! */
	public String getTriggerNextRecurringEvalTimeIndexName(TimeIntervalsType tit){
		String fullId = new StringBuilder(getFullIdForRecurringEvalTimeTriggerSource(tit))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(TRIGGER_NEXT_RECURRING_EVAL_TIME_INDEX_TYPE)
			.toString();
		return getUniqueName(fullId);
	}

	private void createTriggerNextRecurringEvalTimeIndexName(TimeIntervalsType tit) {
		String fullId = new StringBuilder(getFullIdForRecurringEvalTimeTriggerSource(tit))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(TRIGGER_NEXT_RECURRING_EVAL_TIME_INDEX_TYPE)
		.toString();
		// The core name and version come from the owning trigger. The key was built first by
		// getFullIdForRecurringEvalTimeTriggerSource, which already checked that the container is
		// a TriggerType, so these casts succeed.
		String coreName = ((TriggerType)tit.eContainer()).getId();
		String prefix = TRIGGER_NEXT_RECURRING_EVAL_TIME_INDEX_PREFIX;
		String suffix = MMUtilities.getModelVersionInteger((TriggerType)tit.eContainer())+"";
		int maxLength = INDEX_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				suffix,
				maxLength);
		
	}

	
	private String getFullIdForRecurringEvalTimeTriggerSource(TimeIntervalsType tit) {
		if ( tit == null) {
			throw new IllegalArgumentException("timeIntervalsType may not be null!");
		}
		if ( !(tit.eContainer() instanceof TriggerType) ) {
			throw new IllegalArgumentException("timeIntervalsType's parent must be a trigger!");
		}
		TriggerType parent = (TriggerType)tit.eContainer();
		String parentId = getFullyQualifiedId(parent);
		// The key uses the entry's position in getEvaluationTime(), so for the second interval the
		// path ends in "/NextRecurringTime/1". Reordering that list moves names between entries in
		// a saved table.
		int myIndex = getIndexOf(parent.getEvaluationTime(), tit);
		
		return new StringBuilder(parentId)
			.append("/")
			.append(TRIGGER_NEXT_RECURRING_EVAL_TIME_TYPE)
			.append("/")
			.append(myIndex)
			.toString();
	}
	public String getTriggerNextRecurringEvalTimeColumnName(TimeIntervalsType tit){
		String fullId = new StringBuilder(getFullIdForRecurringEvalTimeTriggerSource(tit))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(TRIGGER_NEXT_RECURRING_EVAL_TIME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}

	private void createTriggerNextRecurringEvalTimeColumnName(
			TimeIntervalsType tit) {
		String fullId = new StringBuilder(getFullIdForRecurringEvalTimeTriggerSource(tit))
		.append("/")
		.append(NAME_TYPE_KEY)
		.append("/")
		.append(TRIGGER_NEXT_RECURRING_EVAL_TIME_TYPE)
		.toString();
		// Every interval of a trigger uses the trigger ID as core name. Three intervals on trigger
		// "T" give "NE_T" and then two sequence-numbered names.
		String coreName = ((TriggerType)tit.eContainer()).getId();
		String prefix = TRIGGER_NEXT_RECURRING_EVAL_TIME_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
	/** TRIGGER: Evaluate at a date time and at a time each day */

	private String getFullIdForEvalAtDateTimeTriggerSource(
			ExpressionSpecificationType theBlob) {
		// Unlike the interval and daily sources, a date-time entry must also carry a non-empty
		// expression string before a key is built.
		if ( (null==theBlob) ) {
			throw new IllegalArgumentException("dateTimeExpression may not be null!");
		}
		if ( (null==theBlob.getExpression()) ) {
			throw new IllegalArgumentException("dateTimeExpression expression may not be null!");
		}
		if ( (theBlob.getExpression().isEmpty()) ) {
			throw new IllegalArgumentException("dateTimeExpression expression may not be empty!");
		}
		if ( !(theBlob.eContainer() instanceof TriggerType) ) {
			throw new IllegalArgumentException("dateTimeExpression's parent must be a trigger!");
		}
		TriggerType parent = (TriggerType)theBlob.eContainer();
		String parentId = getFullyQualifiedId(parent);
		// The position in getEvaluateAtDateTime() becomes part of the key, as for intervals.
		int myIndex = getIndexOf(parent.getEvaluateAtDateTime(), theBlob);
		
		return new StringBuilder(parentId)
			.append("/")
			.append(TRIGGER_EVAL_AT_DATETIME_TYPE)
			.append("/")
			.append(myIndex)
			.toString();
	}

	public String getTriggerEvalAtDateTimeColumnName(
			ExpressionSpecificationType theBlob
			) {
		// The key ends in the NextRecurringTime name type under an "/EvalAtDateTime/<index>" path.
		// createTriggerEvalAtDateTimeColumnName builds the same string, so the pair stays
		// consistent.
		String fullId = new StringBuilder(getFullIdForEvalAtDateTimeTriggerSource(
				theBlob))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(TRIGGER_NEXT_RECURRING_EVAL_TIME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createTriggerEvalAtDateTimeColumnName(
			ExpressionSpecificationType theBlob
			) {
		String fullId = new StringBuilder(getFullIdForEvalAtDateTimeTriggerSource(
				theBlob))		
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(TRIGGER_NEXT_RECURRING_EVAL_TIME_TYPE)
			.toString();
		// "DT_" plus the trigger ID, with no suffix. Every date-time entry of one trigger competes
		// for the same candidate.
		String coreName = ((TriggerType)theBlob.eContainer()).getId();
		String prefix = TRIGGER_EVAL_AT_DATETIME_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}
	
	
	/**
	 * Daily entries use the same "/EvalAtDateTime/<index>" segment as date-time entries. Their
	 * keys stay apart because the final name type is EvalAtTimeDaily, not NextRecurringTime.
	 */
	private String getFullIdForEvalAtTimeEachDayTriggerSource(ValueSpecificationType timeConstant) {
		if ( (timeConstant == null) ) {
			throw new IllegalArgumentException("timeConstant may not be null!");
		}
		if ( !(timeConstant.eContainer() instanceof TriggerType) ) {
			throw new IllegalArgumentException("timeConstant parent must be a trigger!");
		}
		TriggerType parent = (TriggerType)timeConstant.eContainer();
		String parentId = getFullyQualifiedId(parent);
		int myIndex = getIndexOf(parent.getEvaluateAtTimeEachDay(), timeConstant);
		
		return new StringBuilder(parentId)
			.append("/")
			.append(TRIGGER_EVAL_AT_DATETIME_TYPE)
			.append("/")
			.append(myIndex)
			.toString();
	}
	
	public String getTriggerEvalAtTimeEachDayColumnName(
			ValueSpecificationType time
			) {
		String fullId = new StringBuilder(getFullIdForEvalAtTimeEachDayTriggerSource(
				time))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(TRIGGER_EVAL_AT_DAILY_TIME_TYPE)
			.toString();
		return getUniqueName(fullId);
	}
	
	private void createTriggerEvalAtTimeEachDayColumnName(
			ValueSpecificationType time
			) {
		String fullId = new StringBuilder(getFullIdForEvalAtTimeEachDayTriggerSource(
				time))
			.append("/")
			.append(NAME_TYPE_KEY)
			.append("/")
			.append(TRIGGER_EVAL_AT_DAILY_TIME_TYPE)
			.toString();
		// Same "DT_" prefix and trigger-ID core as the date-time columns. A trigger with both
		// kinds gets one plain name, and the rest get sequence numbers in creation order.
		String coreName = ((TriggerType)time.eContainer()).getId();
		String prefix = TRIGGER_EVAL_AT_DAILY_TIME_PREFIX;
		int maxLength = COLUMN_MAX_LENGTH;
		
		addUniqueName(fullId, 
				coreName,
				prefix,
				maxLength);
		
	}

	/**
	 * @param list the list to search
	 * @param item the element to look for (compared by identity)
	 * @return the index of the element in the list, or -1 if it is not there
	 */
	private <T> int getIndexOf(List<T> list, T item) {
		//walk backwards
		int myIndex;
		// Items are compared with !=, by reference, so an equal but distinct object is not found.
		// For a list of three with the item at position 1, the loop checks 2 and then stops at 1.
		for (myIndex = list.size()-1;
			myIndex>=0 && list.get(myIndex)!=item;
			myIndex--) {
		}
		return myIndex;
	}


	/**
	 * Called for the triggers of both monitoring contexts and KPI contexts. It makes the
	 * last-gating column first, then a column and an index per interval, then one column per
	 * date-time entry and per daily entry.
	 */
	private void createTriggerNames(TriggerType trigger) {
		createTriggerLastGatingConditionEvalColumnName(trigger);
		for (TimeIntervalsType tit : trigger.getEvaluationTime()  ) {
				createTriggerNextRecurringEvalTimeColumnName(tit);
				createTriggerNextRecurringEvalTimeIndexName(tit);
		}
		for (ExpressionSpecificationType specification : trigger.getEvaluateAtDateTime()  ) {
				createTriggerEvalAtDateTimeColumnName(specification);
		}
		for (ValueSpecificationType time : trigger.getEvaluateAtTimeEachDay()  ) {
			createTriggerEvalAtTimeEachDayColumnName(time);
		}
	}

	

}

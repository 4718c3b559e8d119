/*
 * Builds the text of OLAP cube-model metadata as XML fragments (attributes, levels, hierarchies,
 * joins, dimensions, cube facts and cubes), plus property-file lines that define measures, by
 * concatenating strings into StringBuffers. A subclass implements generate() and assembles a full
 * document by calling these builders and joining the fragments they return, so some builders
 * return only the opening or closing part of an element and the caller must pair them. Names tie
 * the fragments together: getQualifiedName yields "X (Q)" and getQualifiedLevelName yields "L_X
 * (Q)", and a reference written by one builder must equal a name written by another. The shared
 * state is the schemaName field, which many builders write into schema, creator and modifier
 * attributes, and a map of template parameters for subclasses. Many builders also stamp the
 * current time through buildCurrentTimeStr, so the output differs from run to run.
 */
package com.ibm.wbimonitor.cubegen;

import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.utils.UTCDate;

import java.sql.Date;
import java.sql.Time;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Subclasses supply generate() and inherit the fragment builders below; an instance holds a schema
 * name, a parameter map and a flag, so one instance should not be shared across threads while
 * these are being changed.
 */
public abstract class TemplateBase {

	public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2010.";

	/**
	 * Every generated XML line and measure property line ends with this line feed, so the
	 * fragments can be concatenated directly into a multi-line document.
	 */
	static final private String NL = "\n";
	
	/**
	 * Has a default value until setSchema replaces it. The one-argument buildAttrString writes it
	 * as schema, creator and modifier, and the time builders write it as the schema of their
	 * attributeRef, levelRef and cubeLevelRef elements.
	 */
	protected String schemaName = "SHILLI";
	
	/**
	 * CREATIONTIME and TERMINATIONTIME name the two fixed time hierarchies and cube hierarchies;
	 * buildTimeAttributeStringDimTime also uses the same words for its attributes.
	 */
	protected final String CREATIONTIME = "CreationTime";
	
	protected final String TERMINATIONTIME = "TerminationTime";
	
	protected final String CREATIONTIMECOLUMN = "AB_CREATION_TIME";
	
	protected final String TERMINATIONTIMECOLUMN = "AB_TERMINATION_TIME";
	
	/**
	 * Serves both as the table name in the time-dimension column elements and as the qualifier in
	 * attribute names such as "Year (DIM_TIME)", which the level and join builders reference.
	 */
	protected final String DIM_TIME = "DIM_TIME";
	
	/**
	 * Written into the type attribute of every level produced by the time and no-dependency level
	 * builders.
	 */
	protected final String REGULAR = "regular";
	
	/**
	 * DAY, MONTH and YEAR serve both as level names and, uppercased, as the SQL function name in
	 * calculated time attributes, for example YEAR({$$1}).
	 */
	protected final String DAY = "Day";
	protected final String MONTH = "Month";
	/**
	 * Only the MonthName attribute is used as the default (display) attribute of the Month level,
	 * while the level is keyed on the numeric Month attribute.
	 */
	protected final String MONTHNAME = "MonthName";
	protected final String YEAR = "Year";
	
	protected final String REPOSCHEMA = "$SCHEMA$";
	protected final String DATASOURCE = "MONITOR";
	
	/**
	 * Measure name that buildInstanceCountMeasure declares as the default measure.
	 */
	protected final String INSTANCECOUNTMEASURENAME = "InstancesCount";
	
	/**
	 * buildMeasure compares the function argument with these keys and the data type with the
	 * metric keys, ignoring case, to choose which expression to emit.
	 */
	protected final String STANDARDDEVIATION = "StdDev";
	protected final String AVERAGE = "AVG";
	protected final String INTEGER_METRIC = "INTEGER";
	protected final String COUNTER_METRIC = "COUNTER";
	
	protected final String REFRESHHRS = "$SCHEDULEHOURS$";
	protected final String REFRESHMINS = "$SCHEDULEMINUTES$";
	
	/**
	 * Raw map from parameter id to value, filled by callers for a subclass's generate() to read;
	 * it starts empty for each instance.
	 */
	protected HashMap templateParameters;
	
	public TemplateBase() {
		templateParameters = new HashMap();
	}
	
	/**
	 * HashMap.put replaces any earlier value stored under the same id, so the last value added for
	 * an id wins.
	 */
	public void addTemplateParameter(	String id,
										Object toAdd ) {
		templateParameters.put(id,toAdd);
	}
	
	/**
	 * Returns null both when no value was added under id and when null itself was added.
	 */
	public Object getTemplateParameter(	String id ) {
		return templateParameters.get(id);
	}
	
	/**
	 * Each subclass returns its complete generated text here, built from the fragment methods of
	 * this class.
	 */
	abstract public String generate();

	
	/**
	 * Stored and read only through isJava and setJava in this class; it defaults to false.
	 */
	private boolean isJava = false;
	
	public boolean isJava() {
		return isJava;
	}
	
	public void setJava( boolean isJava ) {
		this.isJava = isJava;
	}
	
	/**
	 * Changes only the output of later builder calls; fragments already returned keep the earlier
	 * schema name.
	 */
	public void setSchema( String schema ){
		schemaName = schema;
	}
	
	
	// Escape XML special characters
	public static String convertToXMLString(	String	str )  {
		
		// A null input returns null rather than throwing, so callers that concatenate the result
		// will write the text "null".
		if ( str == null )
			return null;
		// The ampersand must be replaced first. Otherwise the "&" inside "&lt;", "&gt;" and the
		// other entities produced below would be escaped a second time, giving "&amp;lt;".
		// Example: a<b&c becomes a&lt;b&amp;c.
		String replacedStr = str.replaceAll( "&", "&amp;" );
    	// String.replaceAll takes a regular expression, but none of these five characters is
    	// special in a pattern, so each is matched literally.
    	replacedStr = replacedStr.replaceAll( "<", "&lt;" );
    	replacedStr = replacedStr.replaceAll( ">", "&gt;" );
    	replacedStr = replacedStr.replaceAll( "'", "&apos;" );
    	replacedStr = replacedStr.replaceAll( "\"", "&quot;" );
    	
    	return replacedStr;
    	
	}
	
	// Generate timestamp string
	public String buildCurrentTimeStr(){
		// The date part and the time part are both taken from this one reading of the clock, so
		// they describe the same instant.
		long curTimeStamp = System.currentTimeMillis();
		Time	curTime	=	new	java.sql.Time(	curTimeStamp	);
		Date	curDate	=	new	Date( curTimeStamp );		
		
		// java.sql.Date prints as yyyy-mm-dd and java.sql.Time as hh:mm:ss in the JVM default time
		// zone, so the result has the form yyyy-mm-ddThh:mm:ss with no zone and no fractional
		// seconds.
		return curDate.toString() + "T" + curTime.toString();
	}
	
	
	/**
	 * Fills the five non-name fields with defaults: schemaName serves as schema, creator and
	 * modifier, and a single timestamp serves as both the create and the modify time.
	 */
	public String buildAttrString(String businessName){
		String currentTimeStr = buildCurrentTimeStr();
		return 	buildAttrString( schemaName, businessName, currentTimeStr, schemaName, currentTimeStr, schemaName );				
	}
	
	/**
	 * Returns attribute text that begins with a space and has no tag brackets, so callers insert
	 * it inside an open tag they close themselves. Only businessName is XML-escaped: for
	 * businessName a&b and schema S the first part is businessName="a&amp;b" schema="S".
	 */
	public String buildAttrString(String schema, String businessName, String createTime, String creator, String modifyTime, String modifier){
		StringBuffer attrbuf = new StringBuffer();
		attrbuf.append(" businessName=\"" + convertToXMLString(businessName) + "\" schema=\"" + schema + "\"");
		attrbuf.append(" createTime=\"" + createTime +"\" creator=\"" + creator + "\"");
		attrbuf.append(" modifyTime=\"" + modifyTime + "\" modifier=\"" + modifier + "\"");
		
		return attrbuf.toString();
	}
	
	
	/**
	 * Writes one reference each to the Year_, MonthName_ and Day_ attributes for name, all in the
	 * schemaName schema; for name Start the refs are Year_Start, MonthName_Start and Day_Start.
	 */
	public String buildTimeFactAttrRef(String schema,String name){
		StringBuffer timeFactbuf = new StringBuffer();
		timeFactbuf.append("<attributeRef name=\"" + YEAR + "_" + name + "\" schema = \"" + schemaName + "\" />" + NL);
		timeFactbuf.append("<attributeRef name=\"" + MONTHNAME + "_" + name + "\" schema = \"" + schemaName + "\" />" + NL);
		timeFactbuf.append("<attributeRef name=\"" + DAY + "_" + name + "\" schema = \"" + schemaName + "\" />" + NL);
		return timeFactbuf.toString();
	}
	
	/**
	 * Writes one reference to name qualified by qualifier, so name Start and qualifier F give the
	 * attribute name "Start (F)".
	 */
	public String buildTimeFactAttrRefQualified(String schema,String name,String qualifier){
		StringBuffer timeFactbuf = new StringBuffer();
		String qualifiedLevelName = getQualifiedName(name, qualifier);
		timeFactbuf.append("<attributeRef name=\"" + qualifiedLevelName + "\" schema = \"" + schemaName + "\" />" + NL);
		return timeFactbuf.toString();
	}
	
	/**
	 * The join reference is "Join_" followed by name, which matches the join emitted by the
	 * four-argument buildTimeJoin when its attributeKey equals name.
	 */
	public String buildTimeDimensionInCubeModel(String name,String schema){
		StringBuffer timeDimbuf = new StringBuffer();
		
		timeDimbuf.append("<dimensionInfo>" + NL);
		timeDimbuf.append("<dimensionRef name=\"" + name + "\" schema=\"" + schema + "\" />" + NL);
		timeDimbuf.append("<joinRef name=\"Join_" + name + "\" schema=\"" + schema + "\" />" + NL);
		timeDimbuf.append("</dimensionInfo>" + NL);
		
		return timeDimbuf.toString();
	}
	
	/**
	 * The dimension reference keeps the bare name, while the join reference uses "Join_name
	 * (qualifier)", which matches the join name of the three-argument buildTimeJoin for the same
	 * key and qualifier.
	 */
	public String buildTimeDimensionInCubeModel(String name, String qualifier, String schema){
		StringBuffer timeDimbuf = new StringBuffer();
		
		String qualifiedName = getQualifiedName(name, qualifier);
		
		timeDimbuf.append("<dimensionInfo>" + NL);
		timeDimbuf.append("<dimensionRef name=\"" + name + "\" schema=\"" + schema + "\" />" + NL);
		timeDimbuf.append("<joinRef name=\"Join_" + qualifiedName + "\" schema=\"" + schema + "\" />" + NL);
		timeDimbuf.append("</dimensionInfo>" + NL);
		
		return timeDimbuf.toString();
	}
	
	/**
	 * The dimension and hierarchy are named "mainLevelName (qualifier)" to match
	 * buildTimeHierarchyQualified, and the level refs, such as "Year_mainLevelName (qualifier)",
	 * match buildTimeLevelsQualified called with mainLevelName as its levelName.
	 */
	public String buildTimeDimension(String qualifier, String mainLevelName){
		String qualifiedName = getQualifiedName(mainLevelName, qualifier);
		StringBuffer dimbuf = new StringBuffer();
		
		dimbuf.append("<dimension name=\"" + qualifiedName + "\"" + NL);
		// The attribute text from buildAttrString is placed between the name line and the type
		// line, so all three lines form the one opening dimension tag.
		dimbuf.append(buildAttrString(mainLevelName) + NL);
		dimbuf.append(" type=\"time\">" + NL);
		// The DIM_TIME attributes referenced here match those named by
		// buildTimeAttributeStringDimTime; the first one matches only when mainLevelName is
		// CreationTime or TerminationTime.
		dimbuf.append("<attributeRef name=\"" + mainLevelName + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<attributeRef name=\"" + YEAR + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<attributeRef name=\"" + MONTHNAME + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<attributeRef name=\"" + MONTH + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<attributeRef name=\"" + DAY + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<hierarchyRef name=\"" + qualifiedName + "\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<levelRef name=\"" + getQualifiedLevelName(YEAR, mainLevelName, qualifier) + "\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<levelRef name=\"" + getQualifiedLevelName(MONTH, mainLevelName, qualifier) + "\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<levelRef name=\"" + getQualifiedLevelName(DAY, mainLevelName, qualifier) + "\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("</dimension>" + NL);

		return dimbuf.toString();
	}
	
	/**
	 * Unqualified form: dimension and hierarchy are both named timeName, and level refs such as
	 * "Year (timeName)" match the levels that buildTimeLevels writes for a dimension argument
	 * equal to timeName.
	 */
	public String buildTimeDimension(String qualifier, String timeName, String businessName){
		StringBuffer dimbuf = new StringBuffer();
		
		dimbuf.append("<dimension name=\"" + timeName + "\"" + NL);
		dimbuf.append(buildAttrString(businessName) + NL);
		dimbuf.append(" type=\"time\">" + NL);
		dimbuf.append("<attributeRef name=\"" + timeName + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<attributeRef name=\"" + YEAR + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<attributeRef name=\"" + MONTHNAME + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<attributeRef name=\"" + MONTH + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<attributeRef name=\"" + DAY + " (" + DIM_TIME + ")\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<hierarchyRef name=\"" + timeName + "\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<levelRef name=\"" + getQualifiedName(YEAR, timeName) + "\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<levelRef name=\"" + getQualifiedName(MONTH, timeName) + "\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("<levelRef name=\"" + getQualifiedName(DAY, timeName) + "\" schema=\"" + schemaName + "\" />" + NL);
		dimbuf.append("</dimension>" + NL);
		
		return dimbuf.toString();
	}
	
	/**
	 * Emits the Year, Month and Day levels in that order, each named "Level (dimension)".
	 */
	public String buildTimeLevels(String schema, String dimension){
		StringBuffer levelbuf = new StringBuffer();
		levelbuf.append(buildTimeLevelElementNoDepRugular(YEAR, schema, dimension));
		levelbuf.append(buildTimeLevelElementNoDepRugular(MONTH, schema, dimension));
		levelbuf.append(buildTimeLevelElementNoDepRugular(DAY, schema, dimension));
		
		return levelbuf.toString();
	}
	
	/**
	 * Same three levels as buildTimeLevels, named through getQualifiedLevelName so that several
	 * time attributes can coexist, for example Year_Start (F).
	 */
	public String buildTimeLevelsQualified(String schema, String levelName, String qualifier){
		StringBuffer levelbuf = new StringBuffer();
		levelbuf.append(buildTimeLevelElementNoDepRugularQualified(YEAR, schema, levelName, qualifier));
		levelbuf.append(buildTimeLevelElementNoDepRugularQualified(MONTH, schema, levelName, qualifier));
		levelbuf.append(buildTimeLevelElementNoDepRugularQualified(DAY, schema, levelName, qualifier));
		
		return levelbuf.toString();
	}
	
	/**
	 * Key refs grow with depth: Day is keyed by Year, Month and Day; Month by Year and Month; Year
	 * by Year alone. Any other levelName gets no key refs and a default attribute named "levelName
	 * (DIM_TIME)".
	 */
	public String buildTimeLevelElementNoDepRugularQualified(String levelName, String schema, String levelName2, String qualifier){
		StringBuffer levelbuf = new StringBuffer();
		String currentTimeStr = buildCurrentTimeStr() ;
		String type = REGULAR;
		String keyRef = levelName + " (" + DIM_TIME + ")";
		levelbuf.append("<level name=\"" + getQualifiedLevelName(levelName, levelName2, qualifier) + "\" businessName=\"" + convertToXMLString(levelName) + "\"" + " createTime=\"" + currentTimeStr + "\" creator=\"" + schema + "\"" + " funcDep=\"no\" funcDepName=\"\" schema=\"" + schema + "\" type=\""+ type + "\">" + NL);
		if(levelName.equals(DAY)){
			levelbuf.append("<levelKeyRef name=\"" + YEAR + " (" + DIM_TIME + ")"+ "\" schema=\"" + schema + "\"/>" + NL);
			levelbuf.append("<levelKeyRef name=\"" + MONTH + " (" + DIM_TIME + ")"+ "\" schema=\"" + schema + "\"/>" + NL);
			levelbuf.append("<levelKeyRef name=\"" + keyRef + "\" schema=\"" + schema + "\"/>" + NL);
		}else if(levelName.equals(MONTH)){
			levelbuf.append("<levelKeyRef name=\"" + YEAR + " (" + DIM_TIME + ")"+ "\" schema=\"" + schema + "\"/>" + NL);
			levelbuf.append("<levelKeyRef name=\"" + keyRef + "\" schema=\"" + schema + "\"/>" + NL);
			// Reassigned only after Month's own key ref has been written, so the Month level is
			// keyed by the numeric Month attribute yet shows MonthName by default.
			keyRef = MONTHNAME + " (" + DIM_TIME + ")";
		}else if(levelName.equals(YEAR)){
			levelbuf.append("<levelKeyRef name=\"" + YEAR + " (" + DIM_TIME + ")"+ "\" schema=\"" + schema + "\"/>" + NL);
		}
		levelbuf.append("<defaultAttributeRef name=\"" + keyRef + "\" schema=\"" + schema + "\"/>" + NL);
		levelbuf.append("</level>" + NL);
		
		return levelbuf.toString();
	}
	
	/**
	 * Each cube level is named "Level (dimension)", the same name buildTimeLevels gives the level
	 * it refers to.
	 */
	public String buildTimeCubeLevels(String schema, String dimension){
		StringBuffer levelbuf = new StringBuffer();
		levelbuf.append(buildCubeLevelElement(YEAR, YEAR, schema, dimension));
		levelbuf.append(buildCubeLevelElement(MONTH, MONTH, schema, dimension));
		levelbuf.append(buildCubeLevelElement(DAY, DAY, schema, dimension));
		
		return levelbuf.toString();
	}
	
	/**
	 * The names match buildTimeLevelsQualified only when the dimension argument here equals the
	 * levelName argument given there.
	 */
	public String buildTimeCubeLevelsQualified(String schema, String dimension, String qualifier){
		StringBuffer levelbuf = new StringBuffer();
		levelbuf.append(buildCubeLevelElementQualified(YEAR, schema, dimension, qualifier));
		levelbuf.append(buildCubeLevelElementQualified(MONTH, schema, dimension, qualifier));
		levelbuf.append(buildCubeLevelElementQualified(DAY, schema, dimension, qualifier));
		
		return levelbuf.toString();
	}
	
	/**
	 * Same key rules as the qualified variant, but the level is named "levelName (dimension)"; the
	 * literal "Year", "Month" and "MonthName" texts equal the YEAR, MONTH and MONTHNAME constants.
	 */
	public String buildTimeLevelElementNoDepRugular(String levelName, String schema, String dimension){
		StringBuffer levelbuf = new StringBuffer();
		String currentTimeStr = buildCurrentTimeStr() ;
		String type = REGULAR;
		String keyRef = levelName + " (" + DIM_TIME + ")";
		levelbuf.append("<level name=\"" + levelName + " (" + dimension + ")\" businessName=\"" + convertToXMLString(levelName) + "\"" + " createTime=\"" + currentTimeStr + "\" creator=\"" + schema + "\"" + " funcDep=\"no\" funcDepName=\"\" schema=\"" + schema + "\" type=\""+ type + "\">" + NL);
		if(levelName.equals(DAY)){
			levelbuf.append("<levelKeyRef name=\"" + "Year (" + DIM_TIME + ")"+ "\" schema=\"" + schema + "\"/>" + NL);
			levelbuf.append("<levelKeyRef name=\"" + "Month (" + DIM_TIME + ")"+ "\" schema=\"" + schema + "\"/>" + NL);
			levelbuf.append("<levelKeyRef name=\"" + keyRef + "\" schema=\"" + schema + "\"/>" + NL);
		}else if(levelName.equals(MONTH)){
			levelbuf.append("<levelKeyRef name=\"" + "Year (" + DIM_TIME + ")"+ "\" schema=\"" + schema + "\"/>" + NL);
			levelbuf.append("<levelKeyRef name=\"" + keyRef + "\" schema=\"" + schema + "\"/>" + NL);
			keyRef = "MonthName" + " (" + DIM_TIME + ")";
		}else if(levelName.equals(YEAR)){
			levelbuf.append("<levelKeyRef name=\"" + "Year (" + DIM_TIME + ")"+ "\" schema=\"" + schema + "\"/>" + NL);
		}
		levelbuf.append("<defaultAttributeRef name=\"" + keyRef + "\" schema=\"" + schema + "\"/>" + NL);
		levelbuf.append("</level>" + NL);
		
		return levelbuf.toString();
	}
	
	
	
	// Build Table column/attribute
	
	public String getDBTypefromAttrType(String attrType) {
		
		// A null attrType throws NullPointerException here. Case conversion uses the default
		// locale.
		String attrTypeLowerCase = attrType.toLowerCase();
		
		String dbType = "";
		String attrTypeUpperCase = attrTypeLowerCase.toUpperCase();
		// Database type names that are already in final form pass through uppercased, so "varchar
		// (128)" returns "VARCHAR (128)".
		if (
				attrTypeUpperCase.equals("VARCHAR (128)") || 
				attrTypeUpperCase.equals("FLOAT") || 
				attrTypeUpperCase.equals("DOUBLE") ||
				attrTypeUpperCase.equals("BIGINT") || 
				attrTypeUpperCase.equals("SMALLINT") || 
			    attrTypeUpperCase.equals("TIMESTAMP")
		    )
		{
			dbType = attrTypeUpperCase;
		} else if ( attrTypeLowerCase.equals( "string" ) ) {
			dbType = "VARCHAR (128)";
		} else if ( attrTypeLowerCase.equals( "float" ) ) {
			dbType = "FLOAT";
		} else if ( attrTypeLowerCase.equals( "decimal" ) ) {
			dbType = "DOUBLE";
		} else if ( attrTypeLowerCase.equals( "integer" ) ||
					attrTypeLowerCase.toLowerCase().equals( "duration" ) ||
					attrTypeLowerCase.toLowerCase().equals( "boolean")) {
			dbType = "BIGINT";
		} else if ( attrTypeLowerCase.toLowerCase().equals( "datetime" ) ||
				    attrTypeLowerCase.toLowerCase().equals( "time" ) ||
				    attrTypeLowerCase.toLowerCase().equals( "date" )) {
			dbType = "TIMESTAMP";
		} 
		
		// An unrecognised type returns an empty string, which the caller then writes as an empty
		// datatype name.
		return dbType;
	
	}
	
	/**
	 * The attribute is named "attrName (businessName)", while buildAttrString(attributeId) makes
	 * attributeId the businessName attribute. attrName, tableSchema and tableName are uppercased
	 * for the column, so attrName Amount, business name Cost and table fact give name "Amount
	 * (Cost)" and column AMOUNT in table FACT.
	 */
	public String buildAttributeString( String attrName,
			  								String attributeId,
			  								String businessName,
			  								String tableName, 
			  								String tableSchema,
			  								String attrType,
			  								int		length,
			  								int		scale,
			  								boolean	isNullable ) {
		
		StringBuffer attrbuf = new StringBuffer();
		String nullable = "";

		attrbuf.append("<attribute name=\"" + attrName + " (" + businessName + ")\" " + NL);
		attrbuf.append(buildAttrString(attributeId) + ">" + NL);
		
		if ( isNullable ) {
			nullable = "yes";
		} else {
			nullable = "no";
		}
		
		// The type passes through getDBTypefromAttrType, so a model type such as "string" is
		// written as VARCHAR (128) while length and scale are taken from the arguments.
		String dbType = getDBTypefromAttrType( attrType );
		
		attrbuf.append("<datatype schema=\"SYSIBM\" name=\"" + dbType + "\" length=\"" + length + "\" scale=\"" + scale + "\" nullable=\"" + nullable + "\" />" + NL);
		attrbuf.append("<sqlExpression template=\"{$$1}\">" + NL);
		attrbuf.append("<column name=\"" + attrName.toUpperCase() + "\" tableSchema=\"" + tableSchema.toUpperCase() + "\" tableName=\"" + tableName.toUpperCase() + "\"/>" + NL);
		attrbuf.append("</sqlExpression>" + NL);
		attrbuf.append("</attribute>" + NL);
		
		return attrbuf.toString();
	
	}
	
	/**
	 * Produces the YEAR, MONTH and DAY calculated attributes over the nativeTime column and ends
	 * with an extra line feed. nativeTime fills the key parameter of
	 * buildCalculatedTimeAttributeString.
	 */
	public String buildTimeAttrs(String attributeKey, String factTable, String nativeTime, String attributeId, String dimensionSchema, String factTableSchema){
		
		String yearAttrStr = buildCalculatedTimeAttributeString( YEAR, attributeKey, factTable, attributeId, dimensionSchema, factTableSchema, nativeTime );
		String monthAttrStr = buildCalculatedTimeAttributeString( MONTH, attributeKey, factTable, attributeId, dimensionSchema, factTableSchema, nativeTime );
		String dayAttrStr = buildCalculatedTimeAttributeString( DAY, attributeKey, factTable, attributeId, dimensionSchema, factTableSchema, nativeTime );
		
		return yearAttrStr + monthAttrStr + dayAttrStr + NL;
	}
	
	/**
	 * Same three calculated attributes with nativeTime as the column, but without the trailing
	 * line feed that buildTimeAttrs adds.
	 */
	public String buildTimeAttrsAB(String factTable, String nativeTime, String attributeKey, String attributeId, String tableSchema){
		
		String yearAttrStr = buildCalculatedTimeAttributeStringAB( YEAR, factTable, attributeKey, attributeId, tableSchema, nativeTime );
		String monthAttrStr = buildCalculatedTimeAttributeStringAB( MONTH, factTable, attributeKey, attributeId, tableSchema, nativeTime );
		String dayAttrStr = buildCalculatedTimeAttributeStringAB( DAY, factTable, attributeKey, attributeId, tableSchema, nativeTime );
		
		return yearAttrStr + monthAttrStr + dayAttrStr;
	}
	
	/**
	 * The attribute is named "qualifier (factTable)" and reads column attributeKey. Only the
	 * schema is uppercased, so the column and table names are written exactly as passed.
	 */
	public String buildTimeAttrs0(String qualifier, String attributeKey, String factTable, String factStringSchema){
		StringBuffer attrbuf = new StringBuffer();
		String qualifiedName = getQualifiedName(qualifier, factTable);
		attrbuf.append(NL + "<attribute name=\"" + qualifiedName + "\"" + NL);
		attrbuf.append(buildAttrString(qualifier) + ">" + NL);
		attrbuf.append("<datatype schema=\"SYSIBM\" name=\"INTEGER\" length=\"0\" scale=\"0\" nullable=\"yes\" />" + NL);
		attrbuf.append("<sqlExpression template=\"{$$1}\">" + NL);
		attrbuf.append("<column name=\"" + attributeKey + "\" tableSchema=\"" + factStringSchema.toUpperCase() + "\" tableName=\"" + factTable + "\"/>" + NL);
		attrbuf.append("</sqlExpression>" + NL);
		attrbuf.append("</attribute>" + NL);
		
		return attrbuf.toString();
	}
	
	/**
	 * Unlike buildTimeAttrs0, the name comes from attributeKey and the column from a separate
	 * argument, while qualifier only supplies the attribute text.
	 */
	public String buildTimeAttrs1(String qualifier, String attributeKey, String column, String factTable, String factStringSchema){
		StringBuffer attrbuf = new StringBuffer();
		String qualifiedName = getQualifiedName(attributeKey, factTable);
		attrbuf.append(NL + "<attribute name=\"" + qualifiedName + "\"" + NL);
		attrbuf.append(buildAttrString(qualifier) + ">" + NL);
		attrbuf.append("<datatype schema=\"SYSIBM\" name=\"INTEGER\" length=\"0\" scale=\"0\" nullable=\"yes\" />" + NL);
		attrbuf.append("<sqlExpression template=\"{$$1}\">" + NL);
		attrbuf.append("<column name=\"" + column + "\" tableSchema=\"" + factStringSchema.toUpperCase() + "\" tableName=\"" + factTable + "\"/>" + NL);
		attrbuf.append("</sqlExpression>" + NL);
		attrbuf.append("</attribute>" + NL);
		
		return attrbuf.toString();
	}
	
	/**
	 * Both CreationTime and TerminationTime map to the SURROGATE_KEY column of DIM_TIME; Year,
	 * Month and Day map to YEAR_NUM, MONTH_NUM and DAY_NUM, and MonthName maps to MONTH_NAME.
	 */
	public String buildTimeAttributeStringDimTime(String dimensionSchema){
		String createTimeAttrStr = buildDimTimeAttributeString("CreationTime", "SURROGATE_KEY", dimensionSchema );
		String terminationTimeAttrStr = buildDimTimeAttributeString( "TerminationTime", "SURROGATE_KEY", dimensionSchema );
		String timeYearAttrStr = buildDimTimeAttributeString(YEAR, YEAR.toUpperCase()+"_NUM", dimensionSchema);
		String timeMonthAttrStr = buildDimTimeAttributeString(MONTH, MONTH.toUpperCase()+"_NUM", dimensionSchema);
		String timeDayAttrStr = buildDimTimeAttributeString(DAY, DAY.toUpperCase()+"_NUM", dimensionSchema);
		String timeMonthNameAttrStr = buildDimTimeAttributeString(MONTHNAME, MONTH.toUpperCase()+"_NAME", dimensionSchema);
		
		// Line feeds separate the two surrogate-key attributes from the four calendar attributes.
		return NL + createTimeAttrStr + terminationTimeAttrStr + NL + timeYearAttrStr + timeMonthAttrStr + timeDayAttrStr + timeMonthNameAttrStr;
	}
	
	/**
	 * Writes an attribute named "attributeName (DIM_TIME)" over the given column of the DIM_TIME
	 * table, marked not nullable.
	 */
	public String buildDimTimeAttributeString(String attributeName, String attributeColumn, String dimensionSchema){
		StringBuffer attrbuf = new StringBuffer();
		
		attrbuf.append("<attribute name=\"" + attributeName + " (" + DIM_TIME + ")\" " + NL);
		attrbuf.append(buildAttrString(attributeName) + ">" + NL);
		
		// The type is chosen by name ignoring case: Day and Month get SMALLINT of length 2,
		// MonthName gets STRING of length 27, and every other name, including CreationTime, gets
		// INTEGER of length 4.
		String length = "4";
		String type = "INTEGER";
		if(attributeName.equalsIgnoreCase(DAY) || attributeName.equalsIgnoreCase(MONTH)){
			length = "2";
			type = "SMALLINT";
		} else if(attributeName.equalsIgnoreCase(MONTHNAME)){
			length = "27";
			type = "STRING";
		}
		attrbuf.append("<datatype schema=\"SYSIBM\" name=\"" + type + "\" length=\"" + length + "\" scale=\"0\" nullable=\"no\" />" + NL);
		attrbuf.append("<sqlExpression template=\"{$$1}\">" + NL);
		attrbuf.append("<column name=\"" + attributeColumn + "\" tableSchema=\"" + dimensionSchema.toUpperCase() + "\" tableName=\"" + DIM_TIME + "\"/>" + NL);
		attrbuf.append("</sqlExpression>" + NL);
		attrbuf.append("</attribute>" + NL);
		
		return attrbuf.toString();
	}
	
	/**
	 * In this overload the type argument becomes the attribute name, "type (DIM_TIME)", while name
	 * feeds only the business name; the datatype is always nullable INTEGER with length 0.
	 */
	public String buildDimTimeAttributeString(String name, String type, String attributeColumn, String dimensionSchema){
		StringBuffer attrbuf = new StringBuffer();
		
		attrbuf.append("<attribute name=\"" + type + " (" + DIM_TIME + ")\" " + NL);
		attrbuf.append(buildAttrString(name) + ">" + NL);
		attrbuf.append("<datatype schema=\"SYSIBM\" name=\"INTEGER\" length=\"0\" scale=\"0\" nullable=\"yes\" />" + NL);
		attrbuf.append("<sqlExpression template=\"{$$1}\">" + NL);
		attrbuf.append("<column name=\"" + attributeColumn + "\" tableSchema=\"" + dimensionSchema.toUpperCase() + "\" tableName=\"" + DIM_TIME + "\"/>" + NL);
		attrbuf.append("</sqlExpression>" + NL);
		attrbuf.append("</attribute>" + NL);
		
		return attrbuf.toString();
	}
	
	/**
	 * With fcn Year, attributeKey Start and tableName fact the name is "Year_Start (fact)" and the
	 * SQL template is YEAR({$$1}) applied to the key column, written uppercased with its table and
	 * schema.
	 */
	public String buildCalculatedTimeAttributeString( String fcn, 
														 String attributeKey, 
														 String tableName, 
														 String attributeId, 
														 String dimensionSchema, 
														 String tableSchema,
														 String key ){
		StringBuffer attrbuf = new StringBuffer();		
		
		String qualifiedLevelName = getQualifiedLevelName(fcn, attributeKey, tableName);
		attrbuf.append("<attribute name=\"" + qualifiedLevelName + "\"" + NL);
		attrbuf.append(buildAttrString(fcn) + ">" + NL);
		attrbuf.append("<datatype schema=\"SYSIBM\" name=\"INTEGER\" length=\"0\" scale=\"0\" nullable=\"yes\" />" + NL);
		attrbuf.append("<sqlExpression template=\"" + fcn.toUpperCase() + "({$$1})\">" + NL);
		attrbuf.append("<column name=\"" + key.toUpperCase() + "\" tableSchema=\"" + tableSchema.toUpperCase() + "\" tableName=\"" + tableName.toUpperCase() + "\"/>" + NL);
		attrbuf.append("</sqlExpression>" + NL);
		attrbuf.append("</attribute>" + NL);
		
		return attrbuf.toString();
	}
	
	/**
	 * Same output as buildCalculatedTimeAttributeString, but the table comes second and the column
	 * is passed directly instead of through a separate key parameter.
	 */
	public String buildCalculatedTimeAttributeStringAB( String fcn, 
														   String tableName, 
														   String attributeKey, 
														   String attributeId, 
														   String tableSchema, 
														   String column ){
		StringBuffer attrbuf = new StringBuffer();		
		
		String qualifiedLevelName = getQualifiedLevelName(fcn, attributeKey, tableName);
		attrbuf.append("<attribute name=\"" + qualifiedLevelName + "\"" + NL);
		attrbuf.append(buildAttrString(fcn) + ">" + NL);
		attrbuf.append("<datatype schema=\"SYSIBM\" name=\"INTEGER\" length=\"0\" scale=\"0\" nullable=\"yes\" />" + NL);
		attrbuf.append("<sqlExpression template=\"" + fcn.toUpperCase() + "({$$1})\">" + NL);
		attrbuf.append("<column name=\"" + column.toUpperCase() + "\" tableSchema=\"" + tableSchema.toUpperCase() + "\" tableName=\"" + tableName.toUpperCase() + "\"/>" + NL);
		attrbuf.append("</sqlExpression>" + NL);
		attrbuf.append("</attribute>" + NL);
		
		return attrbuf.toString();
	}
	
	/**
	 * Picks length 128 for STRING, 4 for INTEGER, 2 for SMALLINT and 8 for the rest. The type is
	 * then mapped again by getDBTypefromAttrType, so INTEGER is written as BIGINT with length 4
	 * and DECIMAL as DOUBLE. An unlisted type returns an empty string and builds nothing.
	 */
	public String buildAttributeStringForType(String attrName, String attributeId, String businessName, String tableName, String tableSchema, String attrType, boolean isNullable) {
		String type;
		String attrTypeUpper = attrType.toUpperCase();

		if(attrTypeUpper.equals("STRING")){
			type = "STRING";
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, type, 128, 0, isNullable);
		} else if(attrTypeUpper.equals("INTEGER")){
			type = "INTEGER";
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, type, 4, 0, isNullable);
		} else if(attrTypeUpper.equals("SMALLINT")){
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, attrTypeUpper, 2, 0, isNullable);
		} else if(attrTypeUpper.equals("FLOAT")){
			type = "FLOAT";
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("DOUBLE")){
			type = "DOUBLE";
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("DATETIME")){
			type = "TIMESTAMP";
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("TIME")){
			type = "TIMESTAMP";
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("DECIMAL")){
			type = "DECIMAL";
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("DURATION")){
			type = "BIGINT";
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("BOOLEAN")){
			type = "BIGINT";
			return buildAttributeString(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		}

		return "";
	}

	/**
	 * Same type table as buildAttributeStringForType, but hands off to buildAttributeString_SK, so
	 * the datatype name stays as chosen here, for example INTEGER or DECIMAL, and is not remapped.
	 */
	public String buildAttributeStringForType_SK(String attrName, String attributeId, String businessName, String tableName, String tableSchema, String attrType, boolean isNullable) {
		String type;
		String attrTypeUpper = attrType.toUpperCase();

		if(attrTypeUpper.equals("STRING")){
			type = "STRING";
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, type, 128, 0, isNullable);
		} else if(attrTypeUpper.equals("INTEGER")){
			type = "INTEGER";
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, type, 4, 0, isNullable);
		} else if(attrTypeUpper.equals("SMALLINT")){
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, attrTypeUpper, 2, 0, isNullable);
		} else if(attrTypeUpper.equals("FLOAT")){
			type = "FLOAT";
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("DOUBLE")){
			type = "DOUBLE";
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("DATETIME")){
			type = "TIMESTAMP";
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("TIME")){
			type = "TIMESTAMP";
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("DECIMAL")){
			type = "DECIMAL";
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("DURATION")){
			type = "BIGINT";
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		} else if(attrTypeUpper.equals("BOOLEAN")){
			type = "BIGINT";
			return buildAttributeString_SK(attrName, attributeId, businessName, tableName, tableSchema, type, 8, 0, isNullable);
		}

		return "";
	}
	
	// Same as buildAttributeString, but the data type and column name are used as given
	public String buildAttributeString_SK( String attrName,
            								String attributeId,
            								String businessName,
            								String tableName, 
            								String tableSchema,
            								String attrType,
            								int		length,
            								int		scale,
            								boolean	isNullable ) {

		StringBuffer attrbuf = new StringBuffer();
		String type = "";
		String nullable = "";

		// The attribute name matches buildAttributeString, but the column name is written with its
		// original case.
		attrbuf.append("<attribute name=\"" + attrName + " (" + businessName + ")\" " + NL);
		attrbuf.append(buildAttrString(attributeId) + ">" + NL);
		
		if ( isNullable ) {
			nullable = "yes";
		} else {
			nullable = "no";
		}
		
		attrbuf.append("<datatype schema=\"SYSIBM\" name=\"" + attrType + "\" length=\"" + length + "\" scale=\"" + scale + "\" nullable=\"" + nullable + "\" />" + NL);
		attrbuf.append("<sqlExpression template=\"{$$1}\">" + NL);
		attrbuf.append("<column name=\"" + attrName + "\" tableSchema=\"" + tableSchema.toUpperCase() + "\" tableName=\"" + tableName.toUpperCase() + "\"/>" + NL);
		attrbuf.append("</sqlExpression>" + NL);
		attrbuf.append("</attribute>" + NL);
		
		return attrbuf.toString();
	
	}
	
	/**
	 * Only spaces become underscores; "Order Total" gives "Order_Total" and other characters are
	 * kept.
	 */
	public String buildFactAttributeName(String fieldName){
		return fieldName.replace(' ', '_');
	}
	
	/**
	 * Spaces become underscores, a "DIM_" prefix in any case is dropped, and "SK_" is added: "Dim
	 * Customer" gives "Dim_Customer", then "Customer", then "SK_Customer". Exactly "DIM_" gives
	 * "SK_".
	 */
	public String buildSKName(String fieldName){
		fieldName = fieldName.replace(' ', '_');
		if(fieldName.toUpperCase().startsWith("DIM_"))
			fieldName = fieldName.substring(4, fieldName.length());
		return "SK_" + fieldName;
	}
	
	/**
	 * Same steps as buildSKName with an "AB_" prefix, so "dim_Region" gives "AB_Region".
	 */
	public String buildABName(String fieldName) {
		fieldName = fieldName.replace(' ', '_');
		if(fieldName.toUpperCase().startsWith("DIM_"))
			fieldName = fieldName.substring(4, fieldName.length());
		return "AB_" + fieldName;
	}
	
	/**
	 * Key length by model type, ignoring case; datetime, date and time all get 26. Any unlisted
	 * type, DECIMAL among them, returns 0.
	 */
	public int getKeyLength(String type) {
		String upperType = type.toUpperCase();

		if(upperType.equals("STRING")){
			return 128;	
		} else if(upperType.equals("INTEGER")){	
			return 4;	
		} else if(upperType.equals("BOOLEAN")){	
			return 4;	
		} else if(upperType.equals("FLOAT")){	
			return 8;	
		} else if(upperType.equals("DURATION")){	
			return 8;	
		} else if(upperType.equals("DATETIME")){	
			return 26;	
		} else if(upperType.equals("DATE")){	
			return 26;		
		} else if(upperType.equals("TIME")){	
			return 26;	
		}  
		
		return 0;
	}
	
	/**
	 * Column string length by model type, ignoring case; FLOAT, DURATION and DECIMAL return 30,
	 * the date and time types 26, and unlisted types 0.
	 */
	public int getColStringLength(String type) {
		String upperType = type.toUpperCase();

		if(upperType.equals("STRING")){
			return 128;
		} else if(upperType.equals("INTEGER")){
			return 20;
		}else if(upperType.equals("BOOLEAN")){
			return 4;
		} else if(upperType.equals("FLOAT")){
			return 30;
		} else if(upperType.equals("DURATION")){
			return 30;
		} else if(upperType.equals("DECIMAL")){
			return 30;
		} else if(upperType.equals("DATETIME")){
			return 26;	
		} else if(upperType.equals("DATE")){
			return 26;		
		} else if(upperType.equals("TIME")){
			return 26;
		} else if(upperType.equals("DECIMAL")){
			return 17;
		}
		return 0;
	}
	
	/**
	 * FLOAT has scale 2 and DATETIME scale 6, matching fractional seconds in a 26-character
	 * timestamp; all other types, including DATE and TIME, get 0.
	 */
	public int getKeyScale(String type) {

		String upperType = type.toUpperCase();
		if(upperType.equals("FLOAT"))
			return 2;	
		else if(upperType.equals("DATETIME"))
			return 6;	
		else
			return 0;
	}
	
	/**
	 * Drops the first four characters of UTCDate.toString(); a string shorter than four throws
	 * StringIndexOutOfBoundsException, and a null aTime throws NullPointerException.
	 */
	public String getDBTimestampStr(UTCDate	aTime)	{
		String theStr = aTime.toString();
		return theStr.substring(4);
	}
	
	/**
	 * Column Start and qualifier F give "Start (F)"; the same form names hierarchies, qualified
	 * dimensions and join sides.
	 */
	public String getQualifiedName(String column, String qualifier){
		return column + " (" + qualifier + ")";
	}
	
	/**
	 * The join is named "Join_" plus "attributeKey (qualifier)", as referenced by the
	 * three-argument buildTimeDimensionInCubeModel. It links that fact attribute to "attributeKey
	 * (DIM_TIME)" as an inner join with n:1 cardinality, so many fact rows share one time row.
	 */
	public String buildTimeJoin(String qualifier, String attributeKey, String schema){
		StringBuffer joinbuf = new StringBuffer();
		String qualifiedName = getQualifiedName(attributeKey, qualifier);
		String joinName = "Join_" + qualifiedName;
		joinbuf.append("<join name=\"" + joinName + "\"" + NL);
		// No line feed follows, so the attribute text and the type line that comes next stay in
		// the same opening join tag.
		joinbuf.append(buildAttrString(attributeKey));
		joinbuf.append(" type=\"inner\" cardinality=\"n:1\">" + NL);
		joinbuf.append("<attributeJoin operator=\"=\">" + NL);
		
		joinbuf.append("    <leftAttributeRef name=\"" + getQualifiedName(attributeKey, qualifier) + "\" schema=\"" + schema + "\" />" + NL);
		joinbuf.append("    <rightAttributeRef name=\"" + attributeKey + " (" + DIM_TIME + ")\" schema=\"" + schema + "\" />" + NL);

		joinbuf.append("</attributeJoin>" + NL);
		joinbuf.append("</join>" + NL);
		
		return joinbuf.toString();

	}
	
	/**
	 * The join name is "Join_attributeKey" without the qualifier, which matches the two-argument
	 * buildTimeDimensionInCubeModel; businessName supplies only the attribute text.
	 */
	public String buildTimeJoin(String businessName, String qualifier, String attributeKey, String schema){
		StringBuffer joinbuf = new StringBuffer();
		String joinName = "Join_" + attributeKey;
		joinbuf.append("<join name=\"" + joinName + "\"" + NL);
		joinbuf.append(buildAttrString(businessName));
		joinbuf.append(" type=\"inner\" cardinality=\"n:1\">" + NL);
		joinbuf.append("<attributeJoin operator=\"=\">" + NL);
		
		joinbuf.append("    <leftAttributeRef name=\"" + getQualifiedName(attributeKey, qualifier) + "\" schema=\"" + schema + "\" />" + NL);
		joinbuf.append("    <rightAttributeRef name=\"" + attributeKey + " (" + DIM_TIME + ")\" schema=\"" + schema + "\" />" + NL);

		joinbuf.append("</attributeJoin>" + NL);
		joinbuf.append("</join>" + NL);
		
		return joinbuf.toString();

	}
	
	/**
	 * The level is named "levelName (dimension)" and both its key and its default attribute refer
	 * to that same name. keyRef is raw XML placed before the level's own key ref; the sentinel
	 * "none" adds nothing.
	 */
	public String buildLevelElementNoDep(String levelName, String businessName, String schema, String dimension, String type, String keyRef){
		StringBuffer buf = new StringBuffer();
		
		String createTime = buildCurrentTimeStr();
		levelName = levelName + " (" + dimension + ")";
		
		buf.append("<level name=\"" + levelName + "\" businessName=\"" + convertToXMLString(businessName) + "\"" + " createTime=\"" + createTime + "\" creator=\"" + schema + "\"" + " funcDep=\"no\" funcDepName=\"\" schema=\"" + schema + "\" type=\""+ type + "\">" + NL);
		if(!"none".equals(keyRef))
			buf.append(keyRef);
		buf.append("<levelKeyRef name=\"" + levelName + "\" schema=\"" + schema + "\"/>" + NL);
		buf.append("<defaultAttributeRef name=\"" + levelName + "\" schema=\"" + schema + "\"/>" + NL);
		buf.append("</level>" + NL);
		
		return buf.toString();
	}
	
	/**
	 * Passes the "none" sentinel, so the level gets only its own key ref.
	 */
	public String buildLevelElementNoDepRegular(String name, String businessName, String schema, String dimension){
		return buildLevelElementNoDep(name, businessName, schema, dimension, REGULAR, "none");
	}
	
	/**
	 * keyRef must be ready-made levelKeyRef XML; it is inserted unchanged ahead of the level's own
	 * key.
	 */
	public String buildLevelElementNoDepRegularComplex(String name, String businessName, String schema, String dimension, String keyRef){
		return buildLevelElementNoDep(name, businessName, schema, dimension, REGULAR, keyRef);
	}
	
	/**
	 * The cube level and its levelRef are both named "dimname (dimension)", so they point at the
	 * level that buildLevelElementNoDep or buildTimeLevels named the same way; name is used only
	 * as the escaped business name.
	 */
	public String buildCubeLevelElement(String dimname, String name, String schema, String dimension){
		StringBuffer buf = new StringBuffer();
		
		String createTime = buildCurrentTimeStr();
		dimname = dimname + " (" + dimension + ")";
		
		buf.append("<cubeLevel name=\"" + dimname + "\" businessName=\"" + convertToXMLString(name) + "\"" + " createTime=\"" + createTime + "\" creator=\"" + schema + "\"" + " schema=\"" + schema + "\">" + NL);
		buf.append("<levelRef name=\"" + dimname + "\" schema=\"" + schema + "\"/>" + NL);
		buf.append("</cubeLevel>" + NL);
		
		return buf.toString();
	}
	
	/**
	 * Uses getQualifiedLevelName for both the cube level and its levelRef, and the bare level name
	 * as the business name.
	 */
	public String buildCubeLevelElementQualified(String levelName, String schema, String dimension, String qualifier){
		StringBuffer buf = new StringBuffer();
		
		String createTime = buildCurrentTimeStr();
		String qualifiedLevelName = getQualifiedLevelName(levelName, dimension, qualifier);
		String businessName = levelName;
		buf.append("<cubeLevel name=\"" + qualifiedLevelName + "\" businessName=\"" + convertToXMLString(businessName) + "\"" + " createTime=\"" + createTime + "\" creator=\"" + schema + "\"" + " schema=\"" + schema + "\">" + NL);
		buf.append("<levelRef name=\"" + qualifiedLevelName + "\" schema=\"" + schema + "\"/>" + NL);
		buf.append("</cubeLevel>" + NL);
		
		return buf.toString();
	}
	
	public String buildHierarchyElmentStartNoDepBalanced(String name, String businessName, String schema){
		return buildHierarchyElmentStartNoDep(name, businessName, schema, "balanced");
	}
	
	/**
	 * Returns only the opening hierarchy tag, with an "All" member named "All " plus name; the
	 * caller adds levelRefs and the closing tag, as buildTimeHierarchy does.
	 */
	public String buildHierarchyElmentStartNoDep(String name, String businessName, String schema, String type){
		StringBuffer buf = new StringBuffer();
		
		String createTime = buildCurrentTimeStr();

		buf.append("<hierarchy  name=\"" + name + "\" businessName=\"" + convertToXMLString(businessName) + "\"" + " createTime=\"" + createTime + "\"  allMemberName=\"All " + name + "\"" + " creator=\"" + schema + "\" deployment=\"standard\" funcDeps=\"no\" hasAllLevel=\"yes\"" + " schema=\"" + schema + "\" type=\"" + type + "\">" + NL);
		
		return buf.toString();
	}
	
	/**
	 * Opens the hierarchy with name as both name and business name, then refers to the levels
	 * "Year (name)", "Month (name)" and "Day (name)" from top to bottom, the names buildTimeLevels
	 * gives for dimension name.
	 */
	public String buildTimeHierarchy(String name, String schema, String type){
		StringBuffer timebuf = new StringBuffer();
		
		timebuf.append(buildHierarchyElmentStartNoDep(name, name, schema, type));
		timebuf.append("<levelRef name=\"" + YEAR + " (" + name + ")" + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append("<levelRef name=\"" + MONTH + " (" + name + ")" + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append("<levelRef name=\"" + DAY + " (" + name + ")" + "\" schema=\"" + schemaName + "\"/>" + NL);	
		timebuf.append("</hierarchy>" + NL);
		
		return timebuf.toString();
	}
	
	/**
	 * Concatenates the CreationTime and TerminationTime hierarchies in that order.
	 */
	public String buildFixedTimeHierarchy(String schema, String type){
		return buildTimeHierarchy(CREATIONTIME, schema, type) + buildTimeHierarchy(TERMINATIONTIME, schema, type);
	}
	
	public String buildFixedTimeHierarchyQualified(String qualifier, String schema, String type){
		return buildTimeHierarchyQualified(qualifier, CREATIONTIME, schema, type) + buildTimeHierarchyQualified(qualifier, TERMINATIONTIME, schema, type);
	}
	
	/**
	 * The hierarchy is named "attributeKey (qualifier)" to match buildTimeDimension's
	 * hierarchyRef, and its levels, such as "Year_attributeKey (qualifier)", match
	 * buildTimeLevelsQualified.
	 */
	public String buildTimeHierarchyQualified(String qualifier, String attributeKey, String schema, String type){
		StringBuffer timebuf = new StringBuffer();
		
		String hierarchyName = getQualifiedName(attributeKey, qualifier);
		String businessName = attributeKey;
		timebuf.append(buildHierarchyElmentStartNoDep(hierarchyName, businessName, schema, type));
		timebuf.append("<levelRef name=\"" + getQualifiedLevelName(YEAR, attributeKey, qualifier) + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append("<levelRef name=\"" + getQualifiedLevelName(MONTH, attributeKey, qualifier) + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append("<levelRef name=\"" + getQualifiedLevelName(DAY, attributeKey, qualifier) + "\" schema=\"" + schemaName + "\"/>" + NL);	
		timebuf.append("</hierarchy>" + NL);
		
		return timebuf.toString();
	}
	
	public String buildFixedTimeCubeHierarchy(String schema){
		return buildTimeCubeHierarchyOne(CREATIONTIME, schema) + buildTimeCubeHierarchyOne(TERMINATIONTIME, schema);
	}
	
	/**
	 * The cube hierarchy ends with a hierarchyRef to name, so a hierarchy of that exact name must
	 * be produced elsewhere, as buildTimeHierarchy does.
	 */
	public String buildTimeCubeHierarchyOne(String name, String schema){
		StringBuffer timebuf = new StringBuffer();
		
		timebuf.append(buildCubeHierarchyStart(name, name, schema));
		timebuf.append("<cubeLevelRef name=\"" + YEAR + " (" + name + ")" + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append("<cubeLevelRef name=\"" + MONTH + " (" + name + ")" + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append("<cubeLevelRef name=\"" + DAY + " (" + name + ")" + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append(buildCubeHierarchyEnd(name, schema));
		
		return timebuf.toString();
	}
	
	public String buildFixedTimeCubeHierarchyQualified(String qualifier, String schema){
		return buildTimeCubeHierarchyQualified(qualifier, CREATIONTIME, schema) + buildTimeCubeHierarchyQualified(qualifier, TERMINATIONTIME, schema);
	}
	
	/**
	 * The start and the end both use "attributeKey (qualifier)", so the cube hierarchy points at
	 * the hierarchy built by buildTimeHierarchyQualified with the same arguments.
	 */
	public String buildTimeCubeHierarchyQualified(String qualifier, String attributeKey, String schema){
		StringBuffer timebuf = new StringBuffer();
		
		String hierarchyName = getQualifiedName(attributeKey, qualifier);
		String businessName = attributeKey;
		timebuf.append(buildCubeHierarchyStart(hierarchyName, businessName, schema));
		timebuf.append("<cubeLevelRef name=\"" + getQualifiedLevelName(YEAR, attributeKey, qualifier) + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append("<cubeLevelRef name=\"" + getQualifiedLevelName(MONTH, attributeKey, qualifier) + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append("<cubeLevelRef name=\"" + getQualifiedLevelName(DAY, attributeKey, qualifier) + "\" schema=\"" + schemaName + "\"/>" + NL);
		timebuf.append(buildCubeHierarchyEnd(hierarchyName, schema));
		
		return timebuf.toString();
	}
	
	/**
	 * Opens a cubeHierarchy tag; buildCubeHierarchyEnd must follow after the cubeLevelRefs to add
	 * the hierarchyRef and close it.
	 */
	public String buildCubeHierarchyStart(String name, String businessName, String schema){
		String createTime = buildCurrentTimeStr();
		return "<cubeHierarchy name=\"" + name + "\" businessName=\"" + convertToXMLString(businessName) + "\"" + " createTime=\"" + createTime + "\" creator=\"" + schema +"\" schema=\"" + schema + "\">" + NL;
	}
	
	/**
	 * Adds the reference to the dimension hierarchy before closing, so name must be that
	 * hierarchy's name.
	 */
	public String buildCubeHierarchyEnd(String name, String schema){
		String cubeHierarchy = "<hierarchyRef name=\"" + name + "\" schema=\"" + schema + "\"/>" + NL;
		cubeHierarchy = cubeHierarchy + "</cubeHierarchy>" + NL;
		return cubeHierarchy;
	}
	
	/**
	 * Binds a cube dimension to its dimension and cube hierarchy by name; each id must equal the
	 * name written by the builder of that element.
	 */
	public String buildCubeDimensions( String businessName, String cubeDimensionId, String dimId, String hierarchyId, String schema ){
		StringBuffer buf = new StringBuffer();

		String createTime = buildCurrentTimeStr();

		buf.append("<cubeDimension name=\"" + cubeDimensionId + "\" businessName=\"" + convertToXMLString(businessName) + "\"" + " createTime=\"" + createTime + "\" creator=\"" + schema + "\"" + " schema=\"" + schema + "\">" + NL);
		buf.append("<dimensionRef name=\"" + dimId + "\" schema=\"" + schema + "\"/>" + NL);
		buf.append("<cubeHierarchyRef name=\"" + hierarchyId + "\" schema=\"" + schema + "\"/>" + NL);
		buf.append("</cubeDimension>" + NL);
		
		return buf.toString();
	}
	
	/**
	 * businessName is both the element name, unescaped, and the escaped business name;
	 * buildCubeFactEnd closes the element.
	 */
	public String buildCubeFactStart(String businessName, String schema){
		String createTime = buildCurrentTimeStr();
		return "<cubeFacts name=\"" + businessName + "\" businessName=\"" + convertToXMLString(businessName) + "\"" + " createTime=\"" + createTime + "\"" + " creator=\"" + schema + "\" schema=\"" + schema + "\">" + NL;
	}
	
	public String buildCubeFactEnd(String businessName, String schema){
		StringBuffer factfacts = new StringBuffer();
		// The facts reference reuses businessName as the facts object's name.
		factfacts.append("<factsRef name=\"" + businessName + "\" schema=\"" + schema + "\"/>" + NL);
		factfacts.append("</cubeFacts>" + NL);
		return factfacts.toString();
	}
	
	/**
	 * Writes the opening cube tag and its model and facts references but no closing tag, so the
	 * caller adds the cube dimensions and closes the cube.
	 */
	public String buildCubeStart(String name, String cubeModelId, String cubeFactsId, String schema){
		String createTime = buildCurrentTimeStr();
		String cube = "<cube name=\"" + name + "\" businessName=\"" + convertToXMLString(name) + "\"" + " createTime=\"" + createTime + "\"" + " creator=\"" + schema + "\" schema=\"" + schema + "\">" + NL;
		cube = cube + "<cubeModelRef name=\"" + cubeModelId +"\" schema=\"" + schema +"\"/>" + NL;
		cube = cube + "<cubeFactsRef name=\"" + cubeFactsId +"\" schema=\"" + schema +"\"/>" + NL;
		return cube;
	}

	/**
	 * The optimization level covers any level of the given cube dimension and hierarchy.
	 */
	public String buildCubeOptLevel(String referenceName, String dimensionID, String schema){
		String optLevel = "<optimizationLevel>\n<cubeDimensionRef name=\"" + referenceName + "\" schema=\"" + schema + "\"/>" + NL;
		optLevel = optLevel + "<cubeHierarchyRef name=\"" + dimensionID + "\" schema=\"" + schema + "\"/>" + NL;
		optLevel = optLevel + "<anyLevel/>" + NL;
		optLevel = optLevel + "</optimizationLevel>" + NL;
		return optLevel; 
	}
	
	/**
	 * Null and unlisted types return 0. Names are compared with the Constants values ignoring
	 * case, and the first matching branch decides; for a string type the size is 128 plus 3, that
	 * is 131.
	 */
	public int getDataTypeSizeDB2(String datatype) {

		int dataSize;
	
		dataSize = 0; 
		if(datatype == null)
			return dataSize;
		else if(datatype.equalsIgnoreCase(Constants.DATATYPE_STRING)){
			dataSize = 128 + 3;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_DURATION)){
			dataSize = 10;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_LONG)){
			dataSize = 10;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_SHORT)){
			dataSize = 3;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_BYTE)){
			dataSize = 3;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_FLOAT)){
			dataSize = 5;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_TIME)){
			dataSize = 11;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_DATETIME)){
			dataSize = 11;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_DATE)){
			dataSize = 11;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_TIMER)){
			dataSize = 10;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_BIGINT)){
			dataSize = 10;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_SMALLINT)){
			dataSize = 3;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_COUNTER)){
			dataSize = 10;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_INTEGER)){
			dataSize = 5;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_DOUBLE)){
			dataSize = 9;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_CHAR)){
			dataSize = 2;
		}else if(datatype.equalsIgnoreCase(Constants.DATATYPE_BOOLEAN)){
			dataSize = 3;
		}

		return dataSize; 
	}

	/**
	 * Counts the dimension's attributes by walking the iterator once, so the result equals the
	 * number of elements the attribute list returns.
	 */
	public int getDimensionKeysCount(DimensionType dimension) {
		Iterator iter = dimension.getAttribute().iterator();
		int keysCount = 0;
		while(iter.hasNext()) {
			iter.next();
			keysCount++;
		}
		return keysCount;
	}
	/**
	 * Declares InstancesCount as the default measure, then defines measure0 as COUNT over the
	 * MCIID column; COUNT is neither StdDev nor AVG, so buildMeasure writes "measure0.expression =
	 * COUNT({$$1})".
	 */
	public String buildInstanceCountMeasure(String factTable) {
		StringBuffer buf = new StringBuffer();
		buf.append("measure.defaultmember = " + INSTANCECOUNTMEASURENAME + NL);
		buf.append(buildMeasure("measure0", INSTANCECOUNTMEASURENAME, "COUNT", INTEGER_METRIC, "MCIID", factTable ));
		return buf.toString();
	}
	
	/**
	 * Emits property lines prefixed by measurename: an expression with numbered {$$n}
	 * placeholders, the column and table bound to each placeholder, the count of placeholders, and
	 * the display name. A null function throws NullPointerException.
	 */
	public String buildMeasure(String measurename, String name, String function, String dataType, String column, String table) {

		StringBuffer buf = new StringBuffer();

		// Standard deviation computed from COUNT and SUM aggregates
		if(function.equalsIgnoreCase(STANDARDDEVIATION)){
			// Computes the population standard deviation as SQRT(n*SUM(x*x) - SUM(x)^2)/n, with
			// all six placeholders bound to one column. For values 2 and 4: SQRT(2*20 - 6*6)/2 =
			// SQRT(4)/2 = 1. The $CASTNOOVERFLOW$ token is written out literally.
			buf.append(measurename+".expression = SQRT(COUNT({$$1})*SUM($CASTNOOVERFLOW$({$$2})*{$$3})-SUM($CASTNOOVERFLOW$({$$4}))*SUM($CASTNOOVERFLOW$({$$5})))/COUNT({$$6})" + NL);
			/* actual column names */
			buf.append(measurename+".expression.exprcolumn0 = " + column.toUpperCase() + NL);
			buf.append(measurename+".expression.exprcolumn1 = " + column.toUpperCase() + NL);
			buf.append(measurename+".expression.exprcolumn2 = " + column.toUpperCase() + NL);
			buf.append(measurename+".expression.exprcolumn3 = " + column.toUpperCase() + NL);
			buf.append(measurename+".expression.exprcolumn4 = " + column.toUpperCase() + NL);
			buf.append(measurename+".expression.exprcolumn5 = " + column.toUpperCase() + NL);
			/* actual column table names */
			buf.append(measurename+".expression.exprtable0 = " + table.toUpperCase() + NL);
			buf.append(measurename+".expression.exprtable1 = " + table.toUpperCase() + NL);
			buf.append(measurename+".expression.exprtable2 = " + table.toUpperCase() + NL);
			buf.append(measurename+".expression.exprtable3 = " + table.toUpperCase() + NL);
			buf.append(measurename+".expression.exprtable4 = " + table.toUpperCase() + NL);
			buf.append(measurename+".expression.exprtable5 = " + table.toUpperCase() + NL);
			/* Number of expressions */
			buf.append(measurename+".expression.numexpressions = 6"+ NL);

		}
		/* average of integer and counter metrics computed from SUM and COUNT */
		else if( function.equalsIgnoreCase(AVERAGE) 
				&& (dataType.equalsIgnoreCase(INTEGER_METRIC) || dataType.equalsIgnoreCase(COUNTER_METRIC) )){
			// Integer and counter averages are computed as SUM divided by COUNT, with both uses
			// bound to the single placeholder $$1. AVG on other data types falls through to the
			// generic branch and becomes AVG({$$1}).
			buf.append(measurename+".expression = $CASTNOOVERFLOW$(SUM({$$1}))/COUNT({$$1})" + NL);
 
			/* actual column names */
			buf.append(measurename+".expression.exprcolumn0 = " + column.toUpperCase() + NL);
			/* actual column table names */
			buf.append(measurename+".expression.exprtable0 = " + table.toUpperCase() + NL);
			/* Number of expressions */
			buf.append(measurename+".expression.numexpressions = 1"+ NL);
		}
		else {
			// Any other function is uppercased around the one placeholder, so "sum" on column amt
			// gives SUM({$$1}) with exprcolumn0 = AMT.
			buf.append(measurename+".expression = " + function.toUpperCase() + "({$$1})" + NL);
			/* actual column names */
			buf.append(measurename+".expression.exprcolumn0 = " + column.toUpperCase() + NL);
			/* actual column table names */
			buf.append(measurename+".expression.exprtable0 = " + table.toUpperCase() + NL);
			/* Number of expressions */
			buf.append(measurename+".expression.numexpressions = 1"+ NL);
		}
		
			// Runs after every branch, so each measure gets its display name as the last line.
			buf.append(measurename+".measurename = " + name + NL);


		return buf.toString(); 

	}
	
	/**
	 * Joins level and dimension with an underscore and adds the qualifier in parentheses: Year,
	 * Start and F give "Year_Start (F)".
	 */
	private String getQualifiedLevelName(String levelName, String dimension, String qualifier){
		return levelName + "_" + dimension + " (" + qualifier + ")";
		
	}
}

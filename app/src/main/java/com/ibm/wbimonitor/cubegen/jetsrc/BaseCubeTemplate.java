/*
 * Renders one cube as an OLAP metadata XML document. generate reads the cube, its monitoring
 * context, a NameMapper and the schema from the inherited templateParameters map. It walks the
 * cube's measures and dimensions and writes each kind of XML element into its own StringBuffer.
 * The same "name (table)" strings built from NameMapper names join the pieces: an element written
 * in one section is referenced by that string in others. The buffers are then joined in a fixed
 * order between the XML header and the closing root tag, and instances are made through create so
 * the line separator is set before the text fields are built.
 */
package com.ibm.wbimonitor.cubegen.jetsrc;

import com.ibm.wbimonitor.cubegen.BaseCubeGenerator;
import com.ibm.wbimonitor.cubegen.TemplateBase;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * generate builds the whole document in one call; the header and separator strings are instance
 * fields built from NL when the object is constructed.
 */
public class BaseCubeTemplate extends TemplateBase {

	/**
	 * Holds the separator passed to create only while one object is constructed; the NL field
	 * initializer reads it, and when it is null NL falls back to the system line separator.
	 */
	protected static String nl;

	/**
	 * Synchronized because nl is static, so two concurrent calls cannot build an object with the
	 * other call's separator.
	 */
	public static synchronized BaseCubeTemplate create(String lineSeparator) {

		nl = lineSeparator;
		BaseCubeTemplate result = new BaseCubeTemplate();
		// Resetting to null keeps a later plain construction from reusing this separator.
		nl = null;
		return result;
	}

	/**
	 * Evaluated during construction, so it sees nl as create set it; e.g. create("\n") gives "\n",
	 * while new BaseCubeTemplate() outside create gives the line.separator system property.
	 */
	public final String NL = nl == null ? (System.getProperties()
			.getProperty("line.separator")) : nl;

	/**
	 * XML declaration, the opening olap:metadata root element with its namespace declarations, and
	 * a comment block; generate writes it before any section.
	 */
	protected final String TEXT_1 = ""
			+ "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ NL
			+ "<olap:metadata xmlns:olap=\"http://www.ibm.com/olap\""
			+ NL
			+ "	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
			+ NL
			+ "	xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" version=\"8.2.3.1.0\">"
			+ NL
			+ "	"
			+ NL
			+ "<!-- Licensed Material - Property of Example Company                   -->"
			+ NL
			+ "<!-- 5724-M24                                                          -->"
			+ NL
			+ "<!-- (C) Copyright Example Company 2005, 2007. All rights reserved.    -->"
			+ NL + "<!-- US Government Users Restricted Rights - Use, duplication or       -->"
			+ NL + "<!-- disclosure restricted by GSA ADP Schedule Contract with Example Company. -->"
			+ NL + NL + "";
	/**
	 * TEXT_2 through TEXT_14 are each one line separator, written between consecutive section
	 * buffers so every section starts on a new line.
	 */
	protected final String TEXT_2 = NL;
	protected final String TEXT_3 = NL;
	protected final String TEXT_4 = NL;
	protected final String TEXT_5 = NL;
	protected final String TEXT_6 = NL;
	protected final String TEXT_7 = NL;
	protected final String TEXT_8 = NL;
	protected final String TEXT_9 = NL;
	protected final String TEXT_10 = NL;
	protected final String TEXT_11 = NL;
	protected final String TEXT_12 = NL;
	protected final String TEXT_13 = NL;
	protected final String TEXT_14 = NL;
	/**
	 * Closes the root element; its leading NL also ends the cube section, which is appended
	 * without a trailing separator.
	 */
	protected final String TEXT_15 = "" + NL + "</olap:metadata>" + NL;
	protected final String TEXT_16 = NL;
	public static final String COPYRIGHT = "Copyright Example Company 2006, 2008.";

	/**
	 * Works in two phases: every section buffer is filled while walking the model, then the
	 * buffers are emitted in the order dimension attributes, joins, levels, cube levels,
	 * hierarchies, cube hierarchies, dimensions, cube dimensions, measures, facts, cube facts,
	 * cube model, cube. The parameters must be present with the cast types; version and
	 * crossVersion are dereferenced, so null values throw NullPointerException.
	 */
	@Override
    public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);

// Beginning of local variables
		CubeType cube = 
			(CubeType)templateParameters.get(BaseCubeGenerator.CUBEPARAMETER);
		String cubeName=(String)templateParameters.get(
				BaseCubeGenerator.CUBEFILENAME);
		String schema=(String)templateParameters.get(
				BaseCubeGenerator.SCHEMANAMEPARAMETER);
		Integer dbType=(Integer)templateParameters.get(
				BaseCubeGenerator.DBTYPEPARAMETER);
		Long version=(Long)templateParameters.get(BaseCubeGenerator.VERSION);
		NameMapper nameMapper=(NameMapper)templateParameters.get(
				BaseCubeGenerator.NAMEMAPPER);
		String crossVersion=
			(String)templateParameters.get(BaseCubeGenerator.CROSSVERSION);
		
		// The current version of the cube that is being used.
		long vrmf  = version.longValue();
		
  // The monitoring context of the cube.
		MonitoringContextType mc = cube.getMonitoringContextObject();
  
		// crossVersion equal to "true" in any letter case selects the NameMapper name for
		// "union_mc_view", anything else the one for "mc_view"; this fact table name is the table
		// in every "name (table)" reference below.
		String mcTable = null;
   
		if (crossVersion.equalsIgnoreCase("true"))
			mcTable = nameMapper.getPersistentName(mc, "union_mc_view");
		else
			mcTable = nameMapper.getPersistentName(mc, "mc_view");

  // Placeholder for the schema name.
		String schemaPlaceHolder = "$SCHEMA$";

		// Called before the inherited schemaName is first read below.
		setSchema(schema);
  
  // Accumulate the rendered sections separately, 
  // then emit them in a fixed order.
		StringBuffer dimAttrBuffer = new StringBuffer();  
		// Each buffer collects one kind of element, and the output order is fixed at the end, so
		// elements can be added to them in whatever order the model walk reaches them;
		// optLevelBuffer is not emitted on its own but placed inside the cube element.
		StringBuffer joinBuffer = new StringBuffer();  
		StringBuffer dimBuffer = new StringBuffer();
		StringBuffer factBuffer = new StringBuffer();
		StringBuffer cubeModelBuffer = new StringBuffer();
		StringBuffer msrBuffer = new StringBuffer();
		StringBuffer lvlBuffer = new StringBuffer();
		StringBuffer hrchBuffer = new StringBuffer();
		StringBuffer clBuffer = new StringBuffer();
		StringBuffer chBuffer = new StringBuffer();
		StringBuffer cubeFactBuffer = new StringBuffer();
		StringBuffer cubeBuffer = new StringBuffer();
		StringBuffer cubeDimBuffer = new StringBuffer();
		StringBuffer optLevelBuffer = new StringBuffer();


		// The cube model stays open while dimensions add their entries and is closed only after
		// the creation and termination time dimensions are added.
		cubeModelBuffer.append("<cubeModel name=\"" + cubeName + "\"");
		
		if (crossVersion.equalsIgnoreCase("true"))
			cubeModelBuffer.append(
					buildAttrString(nameMapper.getPersistentName(
							cube, "crossversioncubename")) + ">" + NL);       
		else    
			cubeModelBuffer.append(
					buildAttrString(nameMapper.getPersistentName(
							cube, "versionedcubename")) + ">" + NL);

		cubeModelBuffer.append("<factsRef name=\"" + mcTable + "\" schema=\"" + 
				schemaName + "\" />" + NL);
		// The facts element stays open through the measure and dimension loops, which add
		// measureRef and attributeRef children, and is closed near the end.
		factBuffer.append( "<facts name=\"" + mcTable + "\"");
		factBuffer.append(buildAttrString(mc.getDisplayName()) + ">" + NL);
		cubeFactBuffer.append(buildCubeFactStart(mcTable, schemaName));
	
		// The cube file name serves as both the cube's name and its tag id.
		String cubeTagId = cubeName;
		cubeBuffer.append(buildCubeStart(cubeName,cubeTagId,mcTable,schemaName));
     
		// Gets one entry per dimension; it is closed and placed inside the cube element at the
		// end.
		optLevelBuffer.append( "<optimizationSlice type=\"drilldown\">" + NL);
      
// First generate the default measure.
		String defMessId = "InstancesCount";
		String defMeas = "MCIID";
    
		// The default measure counts rows by the MCIID column with COUNT; its reference name is
		// "id (table)", e.g. with mcTable "T1" it is "InstancesCount (T1)", and the
		// defaultMeasureRef entries below rebuild that same string.
		String cubeMsrName = defMessId;
		String cubeMsrRefName = cubeMsrName + " (" + mcTable + ")";
      
		String measTag = "<measure name=\"" + cubeMsrRefName + "\"" + NL;
		msrBuffer.append( measTag);
		msrBuffer.append(buildAttrString(defMessId));
		msrBuffer.append(" units=\"\">" + NL);
      
		String msrTypeName = "INTEGER";
		int measKeyLength = 4;
		int measKeyScale = 0;
      
		// The count measure is written as INTEGER with length 4 and scale 0.
		String dataTag = "<datatype schema=\"SYSIBM\" name=\"" + msrTypeName + "\" length=\"" +
		measKeyLength + "\" scale=\"" + measKeyScale + "\"";
		msrBuffer.append(dataTag);
		msrBuffer.append(" nullable=\"yes\" />" + NL);
		msrBuffer.append( "<sqlExpression template=\"{$$1}\">" + NL);
		// Schema and table names are upper-cased inside column elements, while references
		// elsewhere use schemaName and mcTable as given.
		msrBuffer.append( "<column name =\"" + defMeas +
				"\" tableSchema=\"" + schemaName.toUpperCase() + "\" tableName=\"" + mcTable.toUpperCase() +
		"\" />" + NL);
		msrBuffer.append( "</sqlExpression>" + NL);
		msrBuffer.append( "<aggregation function=\"COUNT\" />" + NL);
		msrBuffer.append( "</measure>" + NL);

		// Each measure is referenced from both the facts and the cube facts elements, so both list
		// the same measures in the same order.
		factBuffer.append( "<measureRef name=\"" + cubeMsrRefName + "\" schema=\"" + schemaName + "\" />" + NL);
		cubeFactBuffer.append( "<measureRef name=\"" + cubeMsrRefName + "\" schema=\"" + schemaName + "\" />" + NL);
            
//         Accumulate the measure rendered attributes.  
		Iterator<MeasureType> measItr = cube.getMeasure().iterator();
		// Each cube measure yields one measure element plus a measureRef in both fact buffers, in
		// the cube's list order after the default measure.
		while (measItr.hasNext()) 
		{
//         Build the measures and attributes for the cube element.
			MeasureType measureType = measItr.next();
			String measId = measureType.getId();
			// The "cubeforcubes" name becomes the measure's display attribute, while the element
			// name uses the measure id.
			String measName =nameMapper.getPersistentName(measureType,"cubeforcubes");
			BaseMetricType sourceMeasure = measureType.getSourceObject();
			// The source metric's type is cast to QName, and its local part is mapped to a
			// database type name by getDBTypefromAttrType.
			String measTypeName = ((QName) sourceMeasure.getType()).getLocalPart();
			measTypeName = getDBTypefromAttrType(measTypeName);
			// Every model measure is written with length 8 and scale 0, whatever its database
			// type.
			int measKeyLength2 = 8;
			int measKeyScale2 = 0;
         
			// The aggregation type's name is written verbatim as the aggregation function.
			String aggFunction = measureType.getAggregationType().getName();
         
			cubeMsrName = measId;
			cubeMsrRefName = cubeMsrName + " (" + mcTable + ")";
               
			String measTag2 = "<measure name=\"" + cubeMsrRefName + "\"" + NL;
			msrBuffer.append( measTag2);
			msrBuffer.append(buildAttrString(measName));
			msrBuffer.append(" units=\"\">" + NL);
         
			String dataTag2 = "<datatype schema=\"SYSIBM\" name=\"" + measTypeName + "\" length=" + 
			"\"" + measKeyLength2 + "\" scale=" + "\"" + measKeyScale2 + "\"" ;
			msrBuffer.append(dataTag2);
			msrBuffer.append( " nullable=\"yes\" />" + NL);
			msrBuffer.append( "<sqlExpression template=\"{$$1}\">" + NL);
         
			// The column is the source metric's persistent column name in the fact table.
			String sqlMeasure = nameMapper.getPersistentName(sourceMeasure,"metriccol");
			msrBuffer.append( "<column name =\"" + sqlMeasure +
					"\" tableSchema=\"" + schemaName.toUpperCase() + "\" tableName=\"" + mcTable.toUpperCase() +
					"\" />" + NL);
			msrBuffer.append( "</sqlExpression>" + NL);
			msrBuffer.append( "<aggregation function=\"" +  aggFunction + "\" />" + NL);
			msrBuffer.append( "</measure>" + NL);
            
			factBuffer.append( "<measureRef name=\"" + cubeMsrRefName + "\" schema=\"" + schemaName + "\" />" + NL);
			cubeFactBuffer.append( "<measureRef name=\"" + cubeMsrRefName + "\" schema=\"" + schemaName + "\" />" + NL);
		}
        
		// Written after all measureRef entries; it points back at the instance count measure built
		// first.
		factBuffer.append( "<defaultMeasureRef name=\"" + defMessId + " (" + mcTable + ")" + "\" schema=\"" +
				schemaName + "\" />" + NL);
      
		cubeFactBuffer.append( "<defaultMeasureRef name=\"" + defMessId + " (" + mcTable + ")" + "\" schema=\"" +
				schemaName + "\" />" + NL);
                    
//    Accumulate the cube level rendered attributes.  
		Iterator<DimensionType> dimItr = cube.getDimension().iterator();
		// Each dimension is driven by its attribute list: the first attribute decides whether it
		// is a time dimension, and otherwise each attribute becomes one level of a single balanced
		// hierarchy named after the dimension. A dimension with no attributes writes nothing to
		// any section.
		while (dimItr.hasNext()) 
		{
			// Grows inside the inner loop by one key per finished level, so deeper levels carry
			// the keys of every level above them.
			StringBuffer dimLevelBuffer = new StringBuffer();
        
//         Build the dimension members to the dimension view.
			DimensionType dimensionType = dimItr.next();
			String dimName=null;
         
			// The dimension view name switches on crossVersion like the fact table; dimName then
			// serves as the dimension, hierarchy, cube dimension and table name.
			if (crossVersion.equalsIgnoreCase("true"))      
				dimName = nameMapper.getPersistentName(dimensionType,
						"union_dim_view");
			else
     			dimName = nameMapper.getPersistentName(dimensionType,
     					"dimension_view");
         
			String dimCubeName = nameMapper.getPersistentName(dimensionType,"cubeforcubes");
         
			String joinName = "Join_" + dimName;
      		String cubeDimName = dimName;	

//         Build the dimension elements for the dimension view.
			EList<DimensionAttributeType> dimAttrs = dimensionType.getAttribute();
			Iterator<DimensionAttributeType> dimAttrIt = dimAttrs.iterator();
			// Starts at 0, becomes 1 for the first level; if it is still 1 after the inner loop
			// the dimension had a single attribute, which decides the fact attribute written
			// afterwards.
			int levelCount = 0;
				
			if (dimAttrIt.hasNext()) 
			{
//         Build the dimension attributes for the dimension view.
				DimensionAttributeType dimAttrType = dimAttrIt.next();
				BaseMetricType sourceAttr = dimAttrType.getAttributeSourceObject();
				
				String refCubeName = nameMapper.getPersistentName(dimAttrType,"cubeforcubes");
				String sourceAttrCubeName = nameMapper.getPersistentName(sourceAttr,"cubeforcubes");
				String sourceAttrName = nameMapper.getPersistentName(sourceAttr,"metriccol");
				String attrRefName = sourceAttrName + " (" + mcTable + ")";
				String attrType = ((QName) sourceAttr.getType()).getLocalPart();         
				String colTimestamp = "DateTime";
             
//         Handle the date time dimension differently.
				if (attrType.toLowerCase().equals(colTimestamp.toLowerCase())
						|| attrType.toLowerCase().equals("timestamp")
						|| attrType.toLowerCase().equals("date")) 
				{
					cubeModelBuffer.append(
							buildTimeDimensionInCubeModel(dimName, schemaName));
					String attrId = null;
					attrId = dimAttrType.getAttributeSourceObject().getId();
					dimBuffer.append(buildTimeDimension(mcTable,dimName, sourceAttrCubeName));
					cubeDimBuffer.append(buildCubeDimensions(
							sourceAttrCubeName, dimName, dimName, dimName, schemaName));
					cubeBuffer.append( "<cubeDimensionRef name=\"" + dimName + "\" schema=\""+schemaName+"\"/>" + NL );
					optLevelBuffer.append(buildCubeOptLevel(dimName,dimName,schemaName));
					joinBuffer.append(buildTimeJoin(
							sourceAttrCubeName,mcTable,dimName, schemaName));
					String dimTblAttrRef = nameMapper.getPersistentName(dimAttrType,"dimensionsk");
					dimAttrBuffer.append(buildTimeAttrs1(
							 sourceAttrCubeName, dimName, dimTblAttrRef, mcTable, schemaName));
					// Receives the "$SCHEMA$" token rather than schemaName, unlike the calls
					// around it.
					dimAttrBuffer.append(buildDimTimeAttributeString(
							sourceAttrCubeName, dimName, "SURROGATE_KEY", schemaPlaceHolder));
					dimAttrBuffer.append(buildTimeAttrs(
							attrId, mcTable,dimTblAttrRef, dimName, schemaName,schemaName ));
					factBuffer.append(buildTimeFactAttrRefQualified(
							schemaName, dimName, mcTable));
					lvlBuffer.append(buildTimeLevels(
							schemaName, dimName));
					clBuffer.append(buildTimeCubeLevels(
							schemaName, dimName));
					hrchBuffer.append(buildTimeHierarchy(
							dimName,schemaName, "balanced"));
					chBuffer.append(buildTimeCubeHierarchyOne(
							dimName, schemaName));
					continue;
				}
            
				StringBuffer dimLevelRefBuffer = new StringBuffer();
				// The attribute's surrogate-key column name in the dimension table.
				String dimTableAttrRef = nameMapper.getPersistentName(dimAttrType,"dimensionsk");
            
//               Special handling of the TIME data type for a dimensional table.
				if ( attrType.toLowerCase().equals("time") )
				{
					// For TIME-typed attributes, and for every attribute when crossVersion is
					// "true", the level column becomes the surrogate-key name instead of the
					// source metric column.
					sourceAttrName = dimTableAttrRef;
				}
				
				if (crossVersion.equalsIgnoreCase("true"))
				{
					sourceAttrName = dimTableAttrRef;				
				}

				getKeyLength(attrType);
				getKeyScale(attrType);
				// Level reference inside the dimension view, e.g. column "C1" in view "D1" gives
				// "C1 (D1)"; the attributeRef, levelRef, hierarchy and cube hierarchy entries
				// below all use this string.
				String cubeSourceAttrRef = sourceAttrName + " (" + dimName + ")";
				++levelCount;
            
// Write the dimension element.
				dimBuffer.append( "<dimension name=\"" + dimName + "\"" + NL);
				dimBuffer.append(buildAttrString(nameMapper.getPersistentName(dimensionType,"cubeforcubes")));
				dimBuffer.append( " type=\"regular\">" + NL);
         
				// levelRef entries are held apart so they land after the hierarchyRef inside the
				// dimension element.
				dimLevelRefBuffer.append( "<levelRef name=\"" + cubeSourceAttrRef + "\" schema = " + 
						"\"" + schemaName + "\" />" + NL);
            
				dimBuffer.append( "<attributeRef name=\"" + cubeSourceAttrRef + "\" schema = " + 
						"\"" + schemaName + "\" />" + NL);
            
//         Only generate the dimension level once a single
//         level can comprised of many attributes.
				String attr = sourceAttrName + " (" + dimName + ")";
				// The duplicate check is a substring search over all attribute XML written so far:
				// if "C1 (D1)" already appears anywhere, e.g. from an earlier attribute with the
				// same column and view, no second attribute is written.
				int found = dimAttrBuffer.indexOf(attr);
				if ( found == -1 )
				{
					dimAttrBuffer.append(buildAttributeStringForType_SK(
							sourceAttrName, sourceAttrCubeName, dimName, mcTable, schemaName,
							attrType,true));
				}
            
//              This is the dimension level.
				lvlBuffer.append(
						buildLevelElementNoDepRegular(sourceAttrName, sourceAttrCubeName,schemaName, dimName));
				// The first level has no parent keys; its cube level mirrors it.
				clBuffer.append(
						buildCubeLevelElement(sourceAttrName,sourceAttrCubeName,schemaName, dimName));
         
//               Build the hierarchy for this dimension.
				String hierName = dimName;
				// Opens the hierarchy; each level adds a levelRef, and it is closed after the
				// inner loop.
				hrchBuffer.append(buildHierarchyElmentStartNoDepBalanced(hierName, hierName,schemaName));
				hrchBuffer.append( "<levelRef name=\"" + cubeSourceAttrRef + "\" schema=\"" + schemaName + "\"/>" + NL);            
            
//               Build the cube hierarchy reference.
				chBuffer.append(buildCubeHierarchyStart(hierName, hierName,schemaName));
				chBuffer.append( "<cubeLevelRef name=\"" + cubeSourceAttrRef + "\" schema=\"" + schemaName +
						"\"/>" + NL);
            
//               Build the cube dimension for the cube.
				cubeDimBuffer.append(buildCubeDimensions(sourceAttrCubeName,cubeDimName, cubeDimName, hierName,schemaName));
					
				// Each pass first makes sure the current attribute has a fact-table attribute and
				// stores its key, then reads the next attribute and writes its dimension
				// attribute, fact attribute, level, cube level and hierarchy references. With
				// attributes A, B, C: pass one adds key A and builds level B with key A; pass two
				// adds key B and builds level C with keys A and B.
				while (dimAttrIt.hasNext()) 
				{
					// Key of the level just finished, taken before sourceAttrName moves to the
					// next attribute.
					String levelKeyRefName = sourceAttrName + " (" + dimName + ")";
					attr = sourceAttrName + " (" + mcTable + ")";
					found = dimAttrBuffer.indexOf(attr);
            
//         Build the level attributes.
					if ( found == -1 )
					{
						dimAttrBuffer.append(buildAttributeStringForType(
								sourceAttrName, sourceAttrCubeName, mcTable, mcTable, schemaName,
								attrType,true));
						factBuffer.append( "<attributeRef name=\"" + sourceAttrName + 
								" (" + mcTable + ")\" schema=\"" + schemaName + "\"/>" + NL);
					}
  
					dimLevelBuffer.append( "<levelKeyRef name=\"" + levelKeyRefName + "\" schema=\"" +
							schemaName + "\"/>" + NL);

					// From here dimAttrType, sourceAttr, sourceAttrName and attrType describe the
					// next attribute.
					dimAttrType = dimAttrIt.next();
					sourceAttr = dimAttrType.getAttributeSourceObject();
					String nextAttrCubeName = nameMapper.getPersistentName(sourceAttr,"cubeforcubes");
					sourceAttrName = nameMapper.getPersistentName(sourceAttr,"metriccol");
					attrType = ((QName) sourceAttr.getType()).getLocalPart();

					dimBuffer.append( "<attributeRef name=\"" + sourceAttrName + " (" + dimName +
							")\" schema = " + "\"" + schemaName + "\" />" + NL);
					dimLevelRefBuffer.append( "<levelRef name=\"" + sourceAttrName + " (" + dimName +
							")\" schema = " + "\"" + schemaName + "\" />" + NL);

					// Now names the new level, so the hierarchy and cube hierarchy refs below
					// point at it.
					levelKeyRefName = sourceAttrName + " (" + dimName + ")";
					// Written without the duplicate check that guards the first attribute.
					dimAttrBuffer.append(buildAttributeStringForType(
						sourceAttrName, nextAttrCubeName, dimName, mcTable, schemaName,
							attrType, true));
               
					// The new attribute's fact-table attribute and its attributeRef in facts are
					// written only if that name is not yet in the attribute buffer.
					attr = sourceAttrName + " (" + mcTable + ")";
					found = dimAttrBuffer.indexOf(attr);
            
//         Build the level attributes.
					if ( found == -1 )
					{
						dimAttrBuffer.append(buildAttributeStringForType(
								sourceAttrName, nextAttrCubeName, mcTable, mcTable, schemaName,
								attrType,true));
						factBuffer.append( "<attributeRef name=\"" + sourceAttrName + 
								" (" + mcTable + ")\" schema=\"" + schemaName + "\"/>" + NL);
					}
            
					lvlBuffer.append(
						buildLevelElementNoDepRegularComplex(
							sourceAttrName, nextAttrCubeName,schemaName, dimName,
							dimLevelBuffer.toString()));
					clBuffer.append(
						buildCubeLevelElement(sourceAttrName,nextAttrCubeName,schemaName,dimName));
					
					hrchBuffer.append( "<levelRef name=\"" + levelKeyRefName + "\" schema=\"" + schemaName + "\"/>" + NL);
					chBuffer.append( "<cubeLevelRef name=\"" + levelKeyRefName + "\" schema=\"" + schemaName +
							"\"/>" + NL);

					// levelCount is 1 before the loop and grows by one per pass, so after n passes
					// it equals n + 1.
					++levelCount;

//         Get the level key name from this last level.
					if ( levelCount == 1 )
					{
						nameMapper.getPersistentName(dimAttrType,"dimensionsk");
						getKeyLength(attrType);
						getKeyScale(attrType);
					}
				}
        
				// With a single attribute the loop never ran, so that attribute's fact-table
				// attribute is written here instead.
				if ( levelCount <= 1 )
				{
					attr = sourceAttrName + " (" + mcTable + ")";
					found = dimAttrBuffer.indexOf(attr);
					if ( found == -1 )
					{
						dimAttrBuffer.append(buildAttributeStringForType(
								 sourceAttrName, sourceAttrCubeName, mcTable, mcTable, schemaName,
									attrType,true));
						factBuffer.append( "<attributeRef name=\"" + sourceAttrName + 
								" (" + mcTable + ")\" schema=\"" + schemaName + "\"/>" + NL);
					}
				}
				// The hierarchyRef uses the dimension name, matching the hierarchy opened above
				// with hierName equal to dimName.
				dimBuffer.append( "<hierarchyRef name=\"" + cubeDimName + "\" schema=\"" + schemaName +
						"\" />" + NL);			
				dimBuffer.append(dimLevelRefBuffer.toString());			

				// The cube and the optimization slice each get one entry per non-time dimension
				// here.
				cubeBuffer.append( "<cubeDimensionRef name=\"" + dimName + "\" schema=\"" +
						schemaName+"\"/>" + NL );
				optLevelBuffer.append(buildCubeOptLevel(dimName,hierName,schemaName));

				dimBuffer.append( "</dimension>" + NL);
				hrchBuffer.append( "</hierarchy>" + NL);
				chBuffer.append(buildCubeHierarchyEnd(hierName, schemaName));

				// Registers the dimension in the cube model.
				cubeModelBuffer.append( "<dimensionInfo>" + NL);
				cubeModelBuffer.append( "<dimensionRef name=\"" + cubeDimName + "\" schema=\"" + schemaName +
						"\" />" + NL);
				cubeModelBuffer.append( "</dimensionInfo>" + NL);
			}
		}
      
		// getQualifiedName combines the fixed names with mcTable; the results name the creation
		// and termination time dimensions, hierarchies and cube dimensions.
		String creationTime = getQualifiedName(
				"CreationTime",mcTable);
		String terminationTime = getQualifiedName(
				"TerminationTime",mcTable);
				
		cubeModelBuffer.append(buildTimeDimensionInCubeModel(creationTime,schemaName));
		cubeModelBuffer.append(buildTimeDimensionInCubeModel(terminationTime,schemaName));
		
		// The cube model closes only after both fixed time dimensions are added.
		cubeModelBuffer.append("</cubeModel>" + NL);
		cubeFactBuffer.append(buildCubeFactEnd(mcTable,schemaName));
     
//     The Creation and Termination time
		dimBuffer.append(buildTimeDimension(mcTable,"CreationTime"));
		dimBuffer.append(buildTimeDimension(mcTable,"TerminationTime"));
                    
		// The two fixed time dimensions reach every section in creation-then-termination order,
		// after all model dimensions.
		cubeDimBuffer.append(buildCubeDimensions(
				"CreationTime",creationTime,	creationTime,creationTime,schemaName));
		cubeDimBuffer.append(buildCubeDimensions(
				"TerminationTime",terminationTime,	terminationTime,terminationTime, schemaName));
				
		cubeBuffer.append( "<cubeDimensionRef name=\"" + creationTime + "\" schema=\"" + schemaName +"\"/>" + NL);
		optLevelBuffer.append(buildCubeOptLevel(creationTime,creationTime,schemaName));
		cubeBuffer.append( "<cubeDimensionRef name=\"" + terminationTime + "\" schema=\"" + schemaName +"\"/>" + NL);
		optLevelBuffer.append(buildCubeOptLevel(terminationTime,terminationTime,schemaName));
     
		joinBuffer.append(buildTimeJoin(	mcTable,"CreationTime",schemaName));
		joinBuffer.append(buildTimeJoin(	mcTable,"TerminationTime",schemaName));
                    
		// Shared time attributes are written once, with the "$SCHEMA$" token, before the
		// per-dimension ones.
		dimAttrBuffer.append(buildTimeAttributeStringDimTime(schemaPlaceHolder));
		// ref is the fact-table column passed to the time builders and dim the fixed dimension
		// name; both are reassigned below for the termination time.
		String ref = "AB_CREATION_TIME";
		String dim = "CreationTime";
		dimAttrBuffer.append(buildTimeAttrs0(dim,ref,mcTable,schemaName));   
		dimAttrBuffer.append(buildTimeAttrsAB(
				mcTable,ref,dim,schemaName,schemaName));
		factBuffer.append(buildTimeFactAttrRefQualified(schemaName, dim, mcTable));
		lvlBuffer.append(buildTimeLevelsQualified(schemaName, dim, mcTable));
		clBuffer.append(buildTimeCubeLevelsQualified(schemaName, dim, mcTable));
		ref = "AB_TERMINATION_TIME";
		dim = "TerminationTime";
		dimAttrBuffer.append(buildTimeAttrs0(dim,ref,mcTable,schemaName));   
		dimAttrBuffer.append(buildTimeAttrsAB(
				mcTable,ref,dim,schemaName,schemaName));
		factBuffer.append(buildTimeFactAttrRefQualified(schemaName, dim, mcTable));
		lvlBuffer.append(buildTimeLevelsQualified(schemaName, dim, mcTable));
		clBuffer.append(buildTimeCubeLevelsQualified(schemaName, dim, mcTable));
		// A single hierarchy built from mcTable covers both fixed time dimensions.
		hrchBuffer.append(buildFixedTimeHierarchyQualified(
				mcTable, schemaName, "balanced"));
		chBuffer.append(buildFixedTimeCubeHierarchyQualified(mcTable, schemaName));
		// The slice must be closed before it is placed inside the cube, and the cube closed after
		// it.
		optLevelBuffer.append( "</optimizationSlice>" + NL);
		cubeBuffer.append(optLevelBuffer.toString());
		cubeBuffer.append("</cube>");	
		// Facts close only after the fixed time attributeRefs are added.
		factBuffer.append( "</facts>" + NL);		
     
      
		// Sections go out in this fixed order, each preceded by one separator.
		stringBuffer.append(TEXT_2);
		stringBuffer.append(dimAttrBuffer.toString());
		stringBuffer.append(TEXT_3);
		stringBuffer.append(joinBuffer.toString());
		stringBuffer.append(TEXT_4);
		stringBuffer.append(lvlBuffer.toString());
		stringBuffer.append(TEXT_5);
		stringBuffer.append(clBuffer.toString());
		stringBuffer.append(TEXT_6);
		stringBuffer.append(hrchBuffer.toString());
		stringBuffer.append(TEXT_7);
		stringBuffer.append(chBuffer.toString());
		stringBuffer.append(TEXT_8);
		stringBuffer.append(dimBuffer.toString());
		stringBuffer.append(TEXT_9);
		stringBuffer.append(cubeDimBuffer.toString());
		stringBuffer.append(TEXT_10);
		stringBuffer.append(msrBuffer.toString());
		stringBuffer.append(TEXT_11);
		stringBuffer.append(factBuffer.toString());
		stringBuffer.append(TEXT_12);
		stringBuffer.append(cubeFactBuffer.toString());
		stringBuffer.append(TEXT_13);
		stringBuffer.append(cubeModelBuffer.toString());
		stringBuffer.append(TEXT_14);
		stringBuffer.append(cubeBuffer.toString());
		// Closes the root element; TEXT_16 adds a final separator.
		stringBuffer.append(TEXT_15);
		stringBuffer.append(TEXT_16);
		// The document is returned as one string; nothing is written anywhere else.
		return stringBuffer.toString();
	}
}

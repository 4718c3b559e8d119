/*
 * Builds the text of a cube definition as key = value lines from a cube model held in the
 * inherited templateParameters. generate reads the cube, database type, file name and schema name,
 * and collects measure lines in a side buffer. It writes one block per regular dimension, with one
 * level per attribute. Dimensions whose first attribute has a date, datetime or time type are
 * deferred, then written together with two fixed creation and termination dimensions as
 * Year/Month/Day hierarchies over one shared time table. The data source, fact table, measures and
 * totals come last, and every fragment uses the line separator fixed when the instance is built.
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
import com.ibm.wbimonitor.xml.utils.MetricIdToColumnNameConverter;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Holds the fixed text fragments as instance fields; generate stitches them together with model
 * values and appends them in the order of their numbers.
 */
public class OracleABloxCubeTemplate extends TemplateBase {
  /**
   * Hand-off slot read by the NL initializer of an instance being built inside create; it is null
   * at other times, so instances built any other way fall back to the system separator.
   */
  protected static String nl;

  /**
   * Sets the static nl before construction and clears it afterwards. The method is synchronized so
   * that two callers with different separators cannot see each other's value while the field
   * initializers run. Passing null yields the system line.separator.
   */
  public static synchronized OracleABloxCubeTemplate create(String lineSeparator) {
    nl = lineSeparator;
    OracleABloxCubeTemplate result = new OracleABloxCubeTemplate();
    // Clearing nl keeps instances built later without this method from inheriting this caller's
    // separator.
    nl = null;
    return result;
  }

  /**
   * Declared before every TEXT field so it is set first; instance initializers run in textual
   * order, and the fragments below concatenate NL into their values.
   */
  protected final String NL = nl == null ? System.getProperties().getProperty("line.separator")
      : nl;
  /**
   * Opening lines of every output, written before any model value is read. It has no trailing
   * separator, so each later block starts with its own NL.
   */
  protected final String TEXT_1 = "accesscontrollistenabled = false" + NL
      + "accesscontrollistname = " + NL + "created = 1158964388203" + NL + "cubeenabled = true"
      + NL + "dayampm = 0";
  /**
   * Most fragments from here pair a key suffix that follows a dimension id such as dimension0 with
   * an NL fragment that ends the key/value line.
   */
  protected final String TEXT_2 = NL;
  protected final String TEXT_3 = ".allmembername =";
  protected final String TEXT_4 = NL;
  protected final String TEXT_5 = ".defaultmember =";
  protected final String TEXT_6 = NL;
  protected final String TEXT_7 = ".dimensiondesc =";
  protected final String TEXT_8 = NL;
  protected final String TEXT_9 = ".dimensionname = ";
  protected final String TEXT_10 = NL;
  protected final String TEXT_11 = ".dimensiontype = regular";
  protected final String TEXT_12 = NL;
  /**
   * &#061; is the numeric character reference for '=', so the only literal '=' on this line is the
   * key/value separator after the key.
   */
  protected final String TEXT_13 = ".factjoin.expression = {$$1} &#061; {$$2}";
  protected final String TEXT_14 = NL;
  protected final String TEXT_15 = ".factjoin.expression.exprcolumn0 = ";
  protected final String TEXT_16 = NL;
  protected final String TEXT_17 = ".factjoin.expression.exprcolumn1 = ";
  protected final String TEXT_18 = NL;
  protected final String TEXT_19 = ".factjoin.expression.exprtable0 = ";
  protected final String TEXT_20 = NL;
  protected final String TEXT_21 = ".factjoin.expression.exprtable1 = ";
  protected final String TEXT_22 = NL;
  protected final String TEXT_23 = ".factjoin.expression.numexpressions = 2";
  protected final String TEXT_24 = NL;
  protected final String TEXT_25 = ".hasalllevel = true";
  protected final String TEXT_26 = NL;
  protected final String TEXT_27 = ".hierarchydeployment = standard";
  protected final String TEXT_28 = NL;
  protected final String TEXT_29 = ".hierarchytype = balanced";
  protected final String TEXT_30 = NL;
  protected final String TEXT_31 = ".level0.levelname = ";
  /**
   * Three tab characters written just before the line break that opens each level block. They
   * therefore trail the line before it: the level0 name for the first attribute, otherwise the
   * previous level's numlevelkeys value.
   */
  protected final String TEXT_32 = "\t\t\t";
  protected final String TEXT_33 = NL;
  /**
   * Each .level fragment is followed by the attribute's model level number, not by its position in
   * the attribute list.
   */
  protected final String TEXT_34 = ".level";
  protected final String TEXT_35 = ".expression = {$$1}";
  protected final String TEXT_36 = NL;
  protected final String TEXT_37 = ".level";
  protected final String TEXT_38 = ".expression.exprcolumn0 = ";
  protected final String TEXT_39 = NL;
  protected final String TEXT_40 = ".level";
  protected final String TEXT_41 = ".expression.exprtable0 = ";
  protected final String TEXT_42 = NL;
  protected final String TEXT_43 = ".level";
  protected final String TEXT_44 = ".expression.numexpressions = 1";
  protected final String TEXT_45 = NL;
  protected final String TEXT_46 = ".level";
  protected final String TEXT_47 = ".generationnumber = 0";
  protected final String TEXT_48 = NL;
  protected final String TEXT_49 = ".level";
  /**
   * Followed by the key index j, giving keys such as dimension0.level2.levelkey1.
   */
  protected final String TEXT_50 = ".levelkey";
  protected final String TEXT_51 = ".expression = {$$1}";
  protected final String TEXT_52 = NL;
  protected final String TEXT_53 = ".level";
  protected final String TEXT_54 = ".levelkey";
  protected final String TEXT_55 = ".expression.exprcolumn0 = ";
  protected final String TEXT_56 = NL;
  protected final String TEXT_57 = ".level";
  protected final String TEXT_58 = ".levelkey";
  protected final String TEXT_59 = ".expression.exprtable0 = ";
  protected final String TEXT_60 = NL;
  protected final String TEXT_61 = ".level";
  protected final String TEXT_62 = ".levelkey";
  protected final String TEXT_63 = ".expression.numexpressions = 1";
  protected final String TEXT_64 = NL;
  protected final String TEXT_65 = ".level";
  protected final String TEXT_66 = ".levelname = ";
  protected final String TEXT_67 = NL;
  protected final String TEXT_68 = ".level";
  protected final String TEXT_69 = ".leveltype = REGULAR";
  protected final String TEXT_70 = NL;
  protected final String TEXT_71 = ".level";
  /**
   * The value written here is levelKeyCount, which equals the attribute's 1-based position in the
   * dimension's attribute list.
   */
  protected final String TEXT_72 = ".numlevelkeys = ";
  protected final String TEXT_73 = NL;
  /**
   * Written once per regular dimension with levelCount, which counts level0 plus one level per
   * attribute.
   */
  protected final String TEXT_74 = ".numlevels = ";
  protected final String TEXT_75 = NL;
  protected final String TEXT_76 = ".allmembername = ";
  protected final String TEXT_77 = NL;
  protected final String TEXT_78 = ".defaultmember = ";
  protected final String TEXT_79 = NL;
  protected final String TEXT_80 = ".dimensiondesc = ";
  protected final String TEXT_81 = NL;
  protected final String TEXT_82 = ".dimensionname = ";
  protected final String TEXT_83 = NL;
  protected final String TEXT_84 = ".dimensiontype = regular";
  protected final String TEXT_85 = NL;
  protected final String TEXT_86 = ".factjoin.expression = {$$1} &#061; {$$2}";
  protected final String TEXT_87 = NL;
  protected final String TEXT_88 = ".factjoin.expression.exprcolumn0 = ";
  protected final String TEXT_89 = NL;
  /**
   * Time dimensions join the fact column to SURROGATE_KEY on the time table, whereas regular
   * dimensions use the surrogate key name on both sides of the join.
   */
  protected final String TEXT_90 = ".factjoin.expression.exprcolumn1 = SURROGATE_KEY";
  protected final String TEXT_91 = NL;
  protected final String TEXT_92 = ".factjoin.expression.exprtable0 = ";
  protected final String TEXT_93 = NL;
  protected final String TEXT_94 = ".factjoin.expression.exprtable1 = ";
  protected final String TEXT_95 = NL;
  protected final String TEXT_96 = ".factjoin.expression.numexpressions = 2";
  protected final String TEXT_97 = NL;
  protected final String TEXT_98 = ".hasalllevel = true";
  protected final String TEXT_99 = NL;
  protected final String TEXT_100 = ".hierarchydeployment = standard";
  protected final String TEXT_101 = NL;
  protected final String TEXT_102 = ".hierarchytype = balanced";
  protected final String TEXT_103 = NL;
  protected final String TEXT_104 = ".level0.levelname = ";
  protected final String TEXT_105 = NL;
  /**
   * The time hierarchy is fixed: Year, Month and Day at generation numbers 0 to 2. Each level is
   * keyed by its own column and every coarser one, so Day uses DT_YEAR, DT_MONTH and DT_DAY.
   */
  protected final String TEXT_106 = ".level1.expression = {$$1}";
  protected final String TEXT_107 = NL;
  protected final String TEXT_108 = ".level1.expression.exprcolumn0 = DT_YEAR";
  protected final String TEXT_109 = NL;
  protected final String TEXT_110 = ".level1.expression.exprtable0 = ";
  protected final String TEXT_111 = NL;
  protected final String TEXT_112 = ".level1.expression.numexpressions = 1";
  protected final String TEXT_113 = NL;
  protected final String TEXT_114 = ".level1.generationnumber = 0";
  protected final String TEXT_115 = NL;
  protected final String TEXT_116 = ".level1.levelkey0.expression = {$$1}";
  protected final String TEXT_117 = NL;
  protected final String TEXT_118 = ".level1.levelkey0.expression.exprcolumn0 = DT_YEAR";
  protected final String TEXT_119 = NL;
  protected final String TEXT_120 = ".level1.levelkey0.expression.exprtable0 = ";
  protected final String TEXT_121 = NL;
  protected final String TEXT_122 = ".level1.levelkey0.expression.numexpressions = 1";
  protected final String TEXT_123 = NL;
  protected final String TEXT_124 = ".level1.levelname = Year";
  protected final String TEXT_125 = NL;
  protected final String TEXT_126 = ".level1.leveltype = REGULAR";
  protected final String TEXT_127 = NL;
  protected final String TEXT_128 = ".level1.numlevelkeys = 1";
  protected final String TEXT_129 = NL;
  protected final String TEXT_130 = ".level2.expression = {$$1}";
  protected final String TEXT_131 = NL;
  protected final String TEXT_132 = ".level2.expression.exprcolumn0 = DT_MONTH";
  protected final String TEXT_133 = NL;
  protected final String TEXT_134 = ".level2.expression.exprtable0 = ";
  protected final String TEXT_135 = NL;
  protected final String TEXT_136 = ".level2.expression.numexpressions = 1";
  protected final String TEXT_137 = NL;
  protected final String TEXT_138 = ".level2.generationnumber = 1";
  protected final String TEXT_139 = NL;
  protected final String TEXT_140 = ".level2.levelkey0.expression = {$$1}";
  protected final String TEXT_141 = NL;
  protected final String TEXT_142 = ".level2.levelkey0.expression.exprcolumn0 = DT_YEAR";
  protected final String TEXT_143 = NL;
  protected final String TEXT_144 = ".level2.levelkey0.expression.exprtable0 = ";
  protected final String TEXT_145 = NL;
  protected final String TEXT_146 = ".level2.levelkey0.expression.numexpressions = 1";
  protected final String TEXT_147 = NL;
  protected final String TEXT_148 = ".level2.levelkey1.expression = {$$1}";
  protected final String TEXT_149 = NL;
  protected final String TEXT_150 = ".level2.levelkey1.expression.exprcolumn0 = DT_MONTH";
  protected final String TEXT_151 = NL;
  protected final String TEXT_152 = ".level2.levelkey1.expression.exprtable0 = ";
  protected final String TEXT_153 = NL;
  protected final String TEXT_154 = ".level2.levelkey1.expression.numexpressions = 1";
  protected final String TEXT_155 = NL;
  protected final String TEXT_156 = ".level2.levelname = Month";
  protected final String TEXT_157 = NL;
  protected final String TEXT_158 = ".level2.leveltype = REGULAR";
  protected final String TEXT_159 = NL;
  protected final String TEXT_160 = ".level2.numlevelkeys = 2";
  protected final String TEXT_161 = NL;
  protected final String TEXT_162 = ".level3.expression = {$$1}";
  protected final String TEXT_163 = NL;
  protected final String TEXT_164 = ".level3.expression.exprcolumn0 = DT_DAY";
  protected final String TEXT_165 = NL;
  protected final String TEXT_166 = ".level3.expression.exprtable0 = ";
  protected final String TEXT_167 = NL;
  protected final String TEXT_168 = ".level3.expression.numexpressions = 1";
  protected final String TEXT_169 = NL;
  protected final String TEXT_170 = ".level3.generationnumber = 2";
  protected final String TEXT_171 = NL;
  protected final String TEXT_172 = ".level3.levelkey0.expression = {$$1}";
  protected final String TEXT_173 = NL;
  protected final String TEXT_174 = ".level3.levelkey0.expression.exprcolumn0 = DT_YEAR";
  protected final String TEXT_175 = NL;
  protected final String TEXT_176 = ".level3.levelkey0.expression.exprtable0 = ";
  protected final String TEXT_177 = NL;
  protected final String TEXT_178 = ".level3.levelkey0.expression.numexpressions = 1";
  protected final String TEXT_179 = NL;
  protected final String TEXT_180 = ".level3.levelkey1.expression = {$$1}";
  protected final String TEXT_181 = NL;
  protected final String TEXT_182 = ".level3.levelkey1.expression.exprcolumn0 = DT_MONTH";
  protected final String TEXT_183 = NL;
  protected final String TEXT_184 = ".level3.levelkey1.expression.exprtable0 = ";
  protected final String TEXT_185 = NL;
  protected final String TEXT_186 = ".level3.levelkey1.expression.numexpressions = 1";
  protected final String TEXT_187 = NL;
  protected final String TEXT_188 = ".level3.levelkey2.expression = {$$1}";
  protected final String TEXT_189 = NL;
  protected final String TEXT_190 = ".level3.levelkey2.expression.exprcolumn0 = DT_DAY";
  protected final String TEXT_191 = NL;
  protected final String TEXT_192 = ".level3.levelkey2.expression.exprtable0 = ";
  protected final String TEXT_193 = NL;
  protected final String TEXT_194 = ".level3.levelkey2.expression.numexpressions = 1";
  protected final String TEXT_195 = NL;
  protected final String TEXT_196 = ".level3.levelname = Day";
  protected final String TEXT_197 = NL;
  protected final String TEXT_198 = ".level3.leveltype = REGULAR";
  protected final String TEXT_199 = NL;
  protected final String TEXT_200 = ".level3.numlevelkeys = 3";
  protected final String TEXT_201 = NL;
  /**
   * Four levels: level0 plus Year, Month and Day.
   */
  protected final String TEXT_202 = ".numlevels = 4";
  protected final String TEXT_203 = NL;
  /**
   * Preceded in the output by the ext.datasource line, which comes from a local in generate rather
   * than from a fragment.
   */
  protected final String TEXT_204 = NL + "facttablename = ";
  protected final String TEXT_205 = NL + "maxcachesize = 0" + NL + "maxcachesizeenabled = false" + NL
      + "maxmemberscachesize = 100000" + NL + "maxmemberscachesizeenabled = false";
  protected final String TEXT_206 = NL;
  protected final String TEXT_207 = "name = ";
  /**
   * numdimensions and nummeasures take the final values of the counters dimTotal and measureTotal.
   */
  protected final String TEXT_208 = NL + "numdimensions = ";
  protected final String TEXT_209 = NL + "nummeasures = ";
  protected final String TEXT_210 = NL + "scheduleenabled = true" + NL + "scheduletype = 0" + NL
      + "version = 3.0" + NL + "weekampm = 0";
  public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007.";

  /**
   * Builds the full text in one pass and caches nothing, so each call rebuilds it from the current
   * templateParameters.
   */
  public String generate() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

    // The casts expect a CubeType, an Integer and Strings under these keys. A missing cube makes
    // the first cube call below throw NullPointerException.
    CubeType cube = (CubeType) templateParameters.get(BaseCubeGenerator.CUBEPARAMETER);
    Integer dType = (Integer) templateParameters.get(BaseCubeGenerator.DBTYPEPARAMETER);
    // Ids become column and view names only after conversion for the configured database type;
    // display values such as dimensionname and levelname use the raw ids.
    MetricIdToColumnNameConverter converter = new MetricIdToColumnNameConverter();
    converter.setDBType(dType);
    String cubeFileName = (String) templateParameters.get(BaseCubeGenerator.CUBEFILENAME);

    cube.getId();
    int dimTotal = 0;
    // Starts at 1, so loop ids begin at measure1 and the final total includes the instance-count
    // element appended first. For example, three measures give measure1 to measure3 and
    // nummeasures = 4.
    int measureTotal = 1;

    // Written verbatim as its own line after all dimension blocks.
    String dataSource = "ext.datasource = MONITOR";

    // Every time dimension joins to this table and reads all its levels from it; the $SCHEMA$ text
    // is written as-is, and this method does not replace it.
    String timeTable = "$SCHEMA$.DIM_TIME";

    MonitoringContextType monitoringContext = cube.getMonitoringContextObject();
    // Called before schemaName is first read below, where it prefixes the fact table id and each
    // dimension view name.
    setSchema((String) templateParameters.get(BaseCubeGenerator.SCHEMANAMEPARAMETER));

    monitoringContext.getId();

    StringBuffer measureElements = new StringBuffer();
    String ftID = schemaName + "TODO_FACT_TABLE_NAME";
    ftID.toUpperCase();
    // Measure lines go to a separate buffer because they are written after the dimensions; the
    // instance-count element, built from the fact table id, is placed first.
    measureElements.append(buildInstanceCountMeasure(ftID));

    // measures
    EList measures = cube.getMeasure();
    Iterator mIterator = measures.iterator();
    while (mIterator.hasNext()) {
      // Ids follow the position among the model measures, so the first model measure is measure1.
      String measureID = "measure" + measureTotal;
      MeasureType measureType = (MeasureType) mIterator.next();
      String mName = measureType.getId();
      // The source object's id, after conversion, goes to buildMeasure as the column; the
      // aggregation type's name is passed through unchanged.
      String attrName = measureType.getSourceObject().getId();
      String aggType = measureType.getAggregationType().getName();
      measureElements.append(buildMeasure(measureID, mName, aggType, converter.convert(attrName),
          ftID));
      measureTotal++;
    }

    // dimensions
    EList dimensions = cube.getDimension();
    Iterator iterator = dimensions.iterator();
    // Counts deferred time dimensions and indexes the two arrays below. Those arrays are sized to
    // the number of dimensions, so they cannot overflow.
    int timeDimCount = 0;
    // dimension name
    String[] timeDimColNames = new String[dimensions.size()];
    // lowest level name
    String[] timeDimLevelNames = new String[dimensions.size()];
    // Only dimensions written in this loop advance dimTotal, so regular dimensions get contiguous
    // ids dimension0, dimension1 and so on, even when time dimensions are skipped between them.
    while (iterator.hasNext()) {
      String dID = "dimension" + dimTotal;
      DimensionType dt = (DimensionType) iterator.next();
      String dtID = dt.getId();
      // Built from the schema name, .DIM_ and the converted dimension id. It is written uppercased
      // as the table for the fact join and for every level and key.
      String dimViewName = schemaName + ".DIM_" + converter.convert(dtID);
      // Surrogate key column name, used on both sides of the fact join and as every level's column
      // when the dimension has exactly one key.
      String sk = buildSKName(converter.convert(dtID));

      EList dimensionAttributes = dt.getAttribute();
      Iterator iteratorAttr = dimensionAttributes.iterator();
      DimensionAttributeType dimAttr = null;
      String attrId = null;
      // Read once per dimension; a count of 1 replaces every level column with sk in the loop
      // below.
      int keyCount = getDimensionKeysCount(dt);
      BaseMetricType attrSourceObject = null;
      QName qName = null;
      String colType = null;
      // The first attribute is read unconditionally, so each dimension needs at least one
      // attribute, and its source object's type must be a QName or the cast fails.
      dimAttr = (DimensionAttributeType) iteratorAttr.next();
      attrId = dimAttr.getId();
      attrSourceObject = dimAttr.getAttributeSourceObject();
      qName = (QName) attrSourceObject.getType();
      // Only the first attribute's type decides whether the dimension is deferred. The test
      // lowercases the local part, so DateTime, DATE and time all match.
      colType = qName.getLocalPart();
      // don't build the real dimension object if it is a date/time type
      // dimension
      if (colType.toLowerCase().equals("datetime")
          || colType.toLowerCase().equals("date")
          || colType.toLowerCase().equals("time")) {
        // Restarts iteration to take the first attribute again. Its source id becomes the deferred
        // dimension's name, and the converted dimension id, passed through buildABName, becomes
        // its fact join column.
        iteratorAttr = dimensionAttributes.iterator();
        if (iteratorAttr.hasNext()) {
          dimAttr = (DimensionAttributeType) iteratorAttr.next();
          timeDimColNames[timeDimCount] = buildABName(converter.convert(dtID));
          timeDimLevelNames[timeDimCount] = dimAttr.getAttributeSourceObject().getId();
          timeDimCount += 1;
        }

        // Skipping here leaves dimTotal unchanged; the deferred dimension is written later with
        // the fixed time hierarchy.
        continue;
      }

      stringBuffer.append(TEXT_2);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_3);
      stringBuffer.append(TEXT_4);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_5);
      stringBuffer.append(TEXT_6);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_7);
      stringBuffer.append(TEXT_8);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_9);
      stringBuffer.append(dtID);
      stringBuffer.append(TEXT_10);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_11);
      stringBuffer.append(TEXT_12);
      stringBuffer.append(dID);
      // Both join columns are sk; the two tables are the dimension view and the fact table.
      stringBuffer.append(TEXT_13);
      stringBuffer.append(TEXT_14);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_15);
      stringBuffer.append(sk.toUpperCase());
      stringBuffer.append(TEXT_16);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_17);
      stringBuffer.append(sk.toUpperCase());
      stringBuffer.append(TEXT_18);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_19);
      stringBuffer.append(dimViewName.toUpperCase());
      stringBuffer.append(TEXT_20);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_21);
      stringBuffer.append(ftID.toUpperCase());
      stringBuffer.append(TEXT_22);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_23);
      stringBuffer.append(TEXT_24);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_25);
      stringBuffer.append(TEXT_26);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_27);
      stringBuffer.append(TEXT_28);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_29);
      stringBuffer.append(TEXT_30);
      stringBuffer.append(dID);
      // Level0 is named after the dimension id itself. The attribute loop below writes the
      // remaining levels, whose numbers come from the model.
      stringBuffer.append(TEXT_31);

      stringBuffer.append(dtID); // default level 0
      String levelName = null;
      iteratorAttr = dimensionAttributes.iterator();
      // One column slot per attribute. levelCount is the 1-based position of the current
      // attribute.
      int levelTotal = dimensionAttributes.size();
      String levelColNames[] = new String[levelTotal];
      int levelCount = 1;
      while (iteratorAttr.hasNext()) {
        dimAttr = (DimensionAttributeType) iteratorAttr.next();
        attrId = dimAttr.getAttributeSourceObject().getId();
        levelName = attrId;
        // Fills this attribute's slot before its keys are written, so the key loop below can read
        // slots 0 through levelCount - 1.
        levelColNames[levelCount - 1] = converter.convert(levelName);
        // The level number written comes from the model, not from levelCount, so attribute order
        // and level numbers are independent. A null level makes intValue throw
        // NullPointerException.
        int level = dimAttr.getLevel().intValue();
        if (keyCount == 1) {
          levelColNames[levelCount - 1] = sk;
        }

        stringBuffer.append(TEXT_32);
        stringBuffer.append(TEXT_33);
        stringBuffer.append(dID);
        stringBuffer.append(TEXT_34);
        stringBuffer.append(level);
        stringBuffer.append(TEXT_35);
        stringBuffer.append(TEXT_36);
        stringBuffer.append(dID);
        stringBuffer.append(TEXT_37);
        stringBuffer.append(level);
        stringBuffer.append(TEXT_38);
        stringBuffer.append(levelColNames[levelCount - 1].toUpperCase());
        stringBuffer.append(TEXT_39);
        stringBuffer.append(dID);
        stringBuffer.append(TEXT_40);
        stringBuffer.append(level);
        stringBuffer.append(TEXT_41);
        stringBuffer.append(dimViewName.toUpperCase());
        stringBuffer.append(TEXT_42);
        stringBuffer.append(dID);
        stringBuffer.append(TEXT_43);
        stringBuffer.append(level);
        stringBuffer.append(TEXT_44);
        stringBuffer.append(TEXT_45);
        stringBuffer.append(dID);
        stringBuffer.append(TEXT_46);
        stringBuffer.append(level);
        stringBuffer.append(TEXT_47);
        int levelKeyCount = 0;
        // Writes one key for each attribute seen so far. With attributes A, B and C at levels 1, 2
        // and 3, level 3 gets levelkey0 to levelkey2 on columns A, B and C, and numlevelkeys = 3.
        for (int j = 0; j < levelCount; j++) {
          levelKeyCount += 1;
          stringBuffer.append(TEXT_48);
          stringBuffer.append(dID);
          stringBuffer.append(TEXT_49);
          stringBuffer.append(level);
          stringBuffer.append(TEXT_50);
          stringBuffer.append(j);
          stringBuffer.append(TEXT_51);
          stringBuffer.append(TEXT_52);
          stringBuffer.append(dID);
          stringBuffer.append(TEXT_53);
          stringBuffer.append(level);
          stringBuffer.append(TEXT_54);
          stringBuffer.append(j);
          stringBuffer.append(TEXT_55);
          stringBuffer.append(levelColNames[j].toUpperCase());
          stringBuffer.append(TEXT_56);
          stringBuffer.append(dID);
          stringBuffer.append(TEXT_57);
          stringBuffer.append(level);
          stringBuffer.append(TEXT_58);
          stringBuffer.append(j);
          stringBuffer.append(TEXT_59);
          stringBuffer.append(dimViewName.toUpperCase());
          stringBuffer.append(TEXT_60);
          stringBuffer.append(dID);
          stringBuffer.append(TEXT_61);
          stringBuffer.append(level);
          stringBuffer.append(TEXT_62);
          stringBuffer.append(j);
          stringBuffer.append(TEXT_63);
        }
        stringBuffer.append(TEXT_64);
        stringBuffer.append(dID);
        stringBuffer.append(TEXT_65);
        stringBuffer.append(level);
        stringBuffer.append(TEXT_66);
        // levelname is the raw source id, while the level's column is the converted name or sk.
        stringBuffer.append(levelName);
        stringBuffer.append(TEXT_67);
        stringBuffer.append(dID);
        stringBuffer.append(TEXT_68);
        stringBuffer.append(level);
        stringBuffer.append(TEXT_69);
        stringBuffer.append(TEXT_70);
        stringBuffer.append(dID);
        stringBuffer.append(TEXT_71);
        stringBuffer.append(level);
        stringBuffer.append(TEXT_72);
        stringBuffer.append(levelKeyCount);
        // After the last attribute this equals the attribute count plus one, counting level0.
        levelCount += 1;
      } // end levels

      stringBuffer.append(TEXT_73);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_74);
      // For example, three attributes give numlevels = 4.
      stringBuffer.append(levelCount);
      dimTotal += 1;
    } // end dimensions

    // new time dimension
    String timeColNames[] = new String[timeDimCount + 2];
    // Combined list: the deferred model time dimensions first, then the two fixed creation and
    // termination columns, so the loop below writes at least two dimensions.
    String timeLevelNames[] = new String[timeDimCount + 2];
    for (int i = 0; i < timeDimCount; i++) {
      timeColNames[i] = timeDimColNames[i];
      timeLevelNames[i] = timeDimLevelNames[i];
    }
    timeColNames[timeDimCount] = "AB_CREATION_TIME";
    timeColNames[timeDimCount + 1] = "AB_TERMINATION_TIME";
    timeLevelNames[timeDimCount] = "CreationTime";
    timeLevelNames[timeDimCount + 1] = "TerminationTime";

    // Continues dimTotal, so time dimensions follow the regular ones. Two regular dimensions and
    // one date dimension give dimension0 and dimension1, then dimension2 to dimension4 for the
    // date, creation and termination columns, and numdimensions = 5.
    for (int i = 0; i < timeColNames.length; i++) {
      String dID = "dimension" + dimTotal;
      dimTotal++;
      stringBuffer.append(TEXT_75);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_76);
      stringBuffer.append(TEXT_77);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_78);
      stringBuffer.append(TEXT_79);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_80);
      stringBuffer.append(TEXT_81);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_82);
      // Used both as dimensionname and, below, as the level0 name.
      stringBuffer.append(timeLevelNames[i]);
      stringBuffer.append(TEXT_83);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_84);
      stringBuffer.append(TEXT_85);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_86);
      stringBuffer.append(TEXT_87);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_88);
      // The fact side of the join is the recorded column name; the time table side is always
      // SURROGATE_KEY.
      stringBuffer.append(timeColNames[i]);
      stringBuffer.append(TEXT_89);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_90);
      stringBuffer.append(TEXT_91);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_92);
      stringBuffer.append(ftID.toUpperCase());
      stringBuffer.append(TEXT_93);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_94);
      // Every level and key of every time dimension reads from this same table name.
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_95);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_96);
      stringBuffer.append(TEXT_97);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_98);
      stringBuffer.append(TEXT_99);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_100);
      stringBuffer.append(TEXT_101);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_102);
      stringBuffer.append(TEXT_103);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_104);
      stringBuffer.append(timeLevelNames[i]);
      stringBuffer.append(TEXT_105);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_106);
      stringBuffer.append(TEXT_107);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_108);
      stringBuffer.append(TEXT_109);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_110);
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_111);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_112);
      stringBuffer.append(TEXT_113);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_114);
      stringBuffer.append(TEXT_115);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_116);
      stringBuffer.append(TEXT_117);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_118);
      stringBuffer.append(TEXT_119);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_120);
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_121);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_122);
      stringBuffer.append(TEXT_123);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_124);
      stringBuffer.append(TEXT_125);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_126);
      stringBuffer.append(TEXT_127);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_128);
      stringBuffer.append(TEXT_129);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_130);
      stringBuffer.append(TEXT_131);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_132);
      stringBuffer.append(TEXT_133);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_134);
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_135);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_136);
      stringBuffer.append(TEXT_137);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_138);
      stringBuffer.append(TEXT_139);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_140);
      stringBuffer.append(TEXT_141);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_142);
      stringBuffer.append(TEXT_143);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_144);
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_145);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_146);
      stringBuffer.append(TEXT_147);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_148);
      stringBuffer.append(TEXT_149);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_150);
      stringBuffer.append(TEXT_151);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_152);
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_153);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_154);
      stringBuffer.append(TEXT_155);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_156);
      stringBuffer.append(TEXT_157);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_158);
      stringBuffer.append(TEXT_159);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_160);
      stringBuffer.append(TEXT_161);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_162);
      stringBuffer.append(TEXT_163);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_164);
      stringBuffer.append(TEXT_165);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_166);
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_167);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_168);
      stringBuffer.append(TEXT_169);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_170);
      stringBuffer.append(TEXT_171);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_172);
      stringBuffer.append(TEXT_173);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_174);
      stringBuffer.append(TEXT_175);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_176);
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_177);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_178);
      stringBuffer.append(TEXT_179);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_180);
      stringBuffer.append(TEXT_181);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_182);
      stringBuffer.append(TEXT_183);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_184);
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_185);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_186);
      stringBuffer.append(TEXT_187);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_188);
      stringBuffer.append(TEXT_189);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_190);
      stringBuffer.append(TEXT_191);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_192);
      stringBuffer.append(timeTable);
      stringBuffer.append(TEXT_193);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_194);
      stringBuffer.append(TEXT_195);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_196);
      stringBuffer.append(TEXT_197);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_198);
      stringBuffer.append(TEXT_199);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_200);
      stringBuffer.append(TEXT_201);
      stringBuffer.append(dID);
      stringBuffer.append(TEXT_202);
    } // end date time dimensions

    // Ends the last dimension line before the data source line.
    stringBuffer.append(TEXT_203);
    stringBuffer.append(dataSource);
    stringBuffer.append(TEXT_204);
    // The same uppercased fact table id used in every fact join.
    stringBuffer.append(ftID.toUpperCase());
    stringBuffer.append(TEXT_205);
    // The name = text follows the measure text with no line break of its own, so it starts a fresh
    // line only if that text ends with one.
    stringBuffer.append(TEXT_206);

    // measures
    stringBuffer.append(measureElements);

    // final cube attributes
    stringBuffer.append(TEXT_207);
    // The file name parameter is written as the cube's name value.
    stringBuffer.append(cubeFileName);
    stringBuffer.append(TEXT_208);
    // Regular dimensions plus deferred time dimensions plus the two fixed ones.
    stringBuffer.append(dimTotal);
    stringBuffer.append(TEXT_209);
    // Includes the instance-count element, so it is one more than the model's measure count.
    stringBuffer.append(measureTotal);
    stringBuffer.append(TEXT_210);
    return stringBuffer.toString();
  }

}

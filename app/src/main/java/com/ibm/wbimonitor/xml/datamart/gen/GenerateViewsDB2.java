/*
 * Builds the DDL text for one monitoring context: a table with columns for its dimension keys,
 * metrics, stopwatches, counters and triggers, a view over that table, a second source view, and
 * the matching indexes, foreign keys and drop statements, in the dialect picked by an integer
 * database type. generate reads its inputs from the inherited templateParameters map and collects
 * each kind of statement in its own StringBuffer. It walks the cube's dimensions, then the
 * metrics, then the triggers, and then joins the buffers; it returns the table and view DDL and
 * writes the source-view, drop and metric-index text back into the map. generateKpiIndexes does
 * the same for the aggregation indexes of a KPI context. Two hashtables keyed by column text
 * record which columns already have an index, so later steps skip them.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Relies on the templateParameters map that it gets from TemplateBase; both public methods read
 * their inputs from that map and write their extra outputs into it.
 */
public class GenerateViewsDB2 extends TemplateBase {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2010.";
	
	/**
	 * Maps the column text of an existing index to a tag telling why it was made; indexExists only
	 * tests the key. A key can be one column, a comma-joined list of trigger columns, or a fixed
	 * column name. Entries are only ever added here and never removed, so a second generate call
	 * on the same instance still sees the first call's columns.
	 */
	private Hashtable<String,String> contextIndexes = new Hashtable<String, String>();
	/**
	 * These tag strings are stored as hashtable values; this class only looks up keys, so the tag
	 * text has no effect on the DDL.
	 */
	private static final String SORTABLE = "SORTABLE_INDEX";
	private static final String PRIMARY = "PRIMARY_KEY";
	private static final String PARTOFKEY = "PARTOFKET";
	private static final String TRIGINDEX = "TRIGGER_INDEX";
	private static final String KPIINDEX  = "KPI_INDEX";
	/**
	 * Fixed column names, used both in generated SQL and as contextIndexes keys so that the
	 * queued-index loop never indexes these columns a second time.
	 */
	private static final String READY_FOR_DELETE = "READY_FOR_DELETE";
	private static final String TERMINATION_TIME = "TERMINATION_TIME";
	private static final String CREATION_TIME = "CREATION_TIME";
	private static final String PARENT_MCIID = "PARENT_MCIID";
	
	/**
	 * Holds the hashtable passed in under KPI_INDEXES, with keys of the form
	 * "schema.table|col1,col2,CREATION_TIME". It is the same object as the one in the map, so
	 * entries added here are visible to any other code that holds that map.
	 */
	Hashtable<String, String> kpiIndexes;
	/**
     * Gets the DDL statements necessary for creating objects in
     * the Operational Data Store corresponding to the monitoring 
     * context that was supplied in the map of input arguments.
     * 
     * @return A string containing the DDL statements for creating 
     * the ODS objects.
     */
	@Override
	public String generate() {
		// Each cast throws ClassCastException if the map holds the wrong type. dbTypeInt is
		// unboxed at its first comparison, so a missing database type fails there with
		// NullPointerException.
		MonitoringContextType monitoringContext = (MonitoringContextType) templateParameters
				.get(BaseDMGenerator.MCPARAMETER);
		String schemaName = (String) templateParameters
				.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
		NameMapper mapper = (NameMapper) templateParameters
				.get(BaseDMGenerator.NAMEMAPPER);
		PossibleReplacementNameMapper namer = (PossibleReplacementNameMapper) templateParameters
				.get(BaseDMGenerator.POSSIBLENAMEMAPPER);

		Integer dbTypeInt = (Integer) templateParameters.get(BaseDMGenerator.DBTYPEPARAMETER);
	
		kpiIndexes = (Hashtable<String, String>)templateParameters.get(BaseDMGenerator.KPI_INDEXES);
		ArrayList<String> indexNameList  = new ArrayList<String>();
		ArrayList<String> indexColumnList = new ArrayList<String>();		
		// Records the dimension-key columns already defined by the cube loop, so the metric loop
		// does not define a column with the same name again.
		ArrayList<String> dimensionKeyColumnList = new ArrayList<String>();
		
		// Names the function that the views use to show only the time of day of a time-typed
		// dimension key. Type 3 gives "to_char(col,'HH24:MI:SS') AS col", type 5 uses CONVERT
		// instead and ignores this value, and every other type gives "time(col) AS col".
		String timeFunction = "time";
		if (dbTypeInt == 3)
			timeFunction = "to_char";
		CubeType cube = MMUtilities.getAssociatedCube(monitoringContext);
		
		// stmts2 collects ALTER statements that go at the very end of the table DDL, and indexes
		// collects CREATE INDEX text that goes after the fixed indexes. dropIndexes builds the
		// drop script in order: view, indexes, then the table.
		StringBuffer stmts2 = new StringBuffer();
		StringBuffer indexes = new StringBuffer();
		StringBuffer dropIndexes = new StringBuffer();
		StringBuffer dropDMS = new StringBuffer();
		// Starts as a banner. It also receives a DROP for each queued metric index and is then
		// placed at the front of the source-view DDL.
		StringBuffer metricIndexHeader = new StringBuffer();
		// Holds the same queued metric indexes as indexes, but is stored alone under
		// METRICS_INDEXES_DDL.
		StringBuffer indexesForMetricsAndTriggers = new StringBuffer();
		StringBuffer foreignKeyStmts = new StringBuffer();
		metricIndexHeader
				.append("---------------------------------------------------------------------\n");
		metricIndexHeader
				.append("--  Drop Indexes on Sortable Metric columns ON MCT and recreate    --\n");
		metricIndexHeader
				.append("--  them on TGT tables                                             --\n");
		metricIndexHeader
				.append("---------------------------------------------------------------------\n");

		stmts2.append(" ");
		indexes.append(" ");

		// Every object name is schema-qualified; the mapper supplies the unqualified name for each
		// purpose key, such as "mc_table" or "mc_view".
		String mcTableName = schemaName + "."
				+ mapper.getPersistentName(monitoringContext, "mc_table");
		String mcViewName = schemaName + "."
				+ mapper.getPersistentName(monitoringContext, "mc_view");

		String dmsViewName = schemaName + "." + mapper.getPersistentName(monitoringContext, "dms_source_view");

		String mcTableSeqName = schemaName
				+ "."
				+ mapper.getPersistentName(monitoringContext,
						"mcTable_seq");

		// Starts the CREATE TABLE. Every column fragment appended later begins with a comma, and
		// getCloseStmtsForMcTable is appended only after all of them.
		StringBuffer createMcTableStmt = new StringBuffer(SqlStringsForDbms.getMcTableStmt(mcTableName, mcTableSeqName, dbTypeInt));
		
		// Registers the MCIID column as already indexed, so no later step makes a second index on
		// it.
		contextIndexes.put("MCIID", PRIMARY);
		// Both views start from the same base text and differ by name and by the columns appended.
		// The main view gets a derived expression for each stopwatch, while the source view gets
		// the stopwatch's raw columns.
		StringBuffer createMcViewStmt = new StringBuffer(SqlStringsForDbms.getMcViewStmt(mcViewName, dbTypeInt));
		StringBuffer createDmsViewStmt = new StringBuffer(SqlStringsForDbms.getMcViewStmt(dmsViewName, dbTypeInt));
		
		// Type 1 only. The compression ALTER is put in stmts2, which is appended after every index
		// at the end of the table DDL.
		if (dbTypeInt == 1){
			stmts2.append("\n  ALTER TABLE " + mcTableName + " ACTIVATE VALUE COMPRESSION@");
		}
		dropDMS.append(SqlStringsForDbms.getDropViewStmt(dmsViewName, dbTypeInt));
		createMcViewStmt.append(SqlStringsForDbms.getBaseStmtForViews(dbTypeInt));
		createDmsViewStmt.append(SqlStringsForDbms.getBaseStmtForViews(dbTypeInt));
		StringBuffer dropMcTable = new StringBuffer();
		ArrayList<String> attributeColumnList = new ArrayList<String>();
		// With or without a cube, the drop script gets the same view and table drops;
		// dimension-key columns are added only when a cube exists.
		if (cube != null) {
			for (Iterator<DimensionType> dIter = cube.getDimension()
					.iterator(); dIter.hasNext();) {
				DimensionType dimension = dIter.next();
				String dimensionView = schemaName
						+ "."
						+ mapper.getPersistentName(dimension,
								"dimension_view");
				// First collects a list of attribute columns; Second collects table column
				// definitions for dimension keys; Third collects the matching select items for
				// both views.
				StringBuffer holdViewStatementFirst = new StringBuffer();
				StringBuffer holdViewStatementSecond = new StringBuffer();
				StringBuffer holdViewStatementThird = new StringBuffer();
				String dimookColumn;
				int k = 0;
				dimookColumn = null;
				for (Iterator<DimensionAttributeType> aIter = dimension
						.getAttribute().iterator(); aIter.hasNext();) {
					DimensionAttributeType attribute = aIter
							.next();

					BaseMetricType attribSrc = attribute
							.getAttributeSourceObject();
										
					// ct is the local part of the source metric's XML type name, such as
					// "datetime", and is compared without regard to case.
					String ct = ((QName) attribSrc.getType()).getLocalPart();
					// attributeColumnList is shared by all dimensions. An attribute whose source
					// metric was already handled in an earlier dimension is skipped, so its column
					// and queued index are added once.
					if (attributeColumnList.contains(MMUtilities
							.getShortFullyQualifiedID(attribSrc)))
						continue;
					
					String cmetricCol = buildViewColumn(attribSrc, dbTypeInt);
					String attributeColumn = mapper.getPersistentName(
							attribSrc, "metriccol");
					attributeColumnList.add(MMUtilities
							.getShortFullyQualifiedID(attribSrc));
					
					// Every attribute column is queued for an index whether or not it is sortable.
					// indexColumnList and indexNameList are parallel, and entry i of one pairs
					// with entry i of the other. Only a sortable or key metric has a generic index
					// name; the index of another one takes its dimension key's foreign key name,
					// which names no index (the DMS tables' attribute indexes take another name).
					indexColumnList.add(attributeColumn);
					boolean generic = attribSrc.isIsSortable() || attribSrc instanceof MetricType && ((MetricType) attribSrc).isIsPartOfKey();
					String indexName = mapper.getPersistentName(attribSrc, generic ? "index_name" : "dimensionsk_foreignKey");
					indexNameList.add(indexName);
					
					// A date or datetime attribute adds a NOT NULL key column to the table and the
					// same plain column to both views. It records that column and, for types 1, 3
					// and 5, adds a foreign key to DIM_TIME(SURROGATE_KEY) in the repository
					// schema. Types 2 and 4 get no foreign key.
					if (ct.equalsIgnoreCase("datetime")
							|| ct.equalsIgnoreCase("date")) {
						dimookColumn = mapper.getPersistentName(attribSrc,
								"dimensionsk");
						String dimenookForiegnKeyName = mapper
								.getPersistentName(attribSrc,
										"dimensionsk_foreignKey");
						String dimookCol = attributeColumn + "  " + buildDimensionColumn(attribSrc, dbTypeInt);
						
						holdViewStatementSecond.append(", \n  " + dimookColumn
								+ " " + buildDimensionColumn(attribSrc, dbTypeInt) + " NOT NULL "
								);
						holdViewStatementThird.append(", \n  " + dimookColumn);
						dimensionKeyColumnList.add(dimookColumn);
						// Declared NOT ENFORCED, so rows are not checked on insert, but the
						// constraint is still offered to query optimization.
						if (dbTypeInt == 1){
							String foreignKeyStmt = "\nALTER TABLE "
								+ mcTableName
								+ " \n  ADD CONSTRAINT "
								+ dimenookForiegnKeyName
								+ " \n  FOREIGN KEY ("
								+ dimookColumn
								+ ")"
								+ " REFERENCES "
								+ Constants.REPOSCHEMA + ".DIM_TIME (SURROGATE_KEY) \n  NOT ENFORCED ENABLE QUERY OPTIMIZATION @\n";
							foreignKeyStmts.append(foreignKeyStmt);
						}
						// DISABLE NOVALIDATE adds the constraint without checking existing or new
						// rows.
						if (dbTypeInt == 3){
							String foreignKeyStmt = "\nALTER TABLE " + mcTableName
								+ " ADD CONSTRAINT "
								+ dimenookForiegnKeyName + " FOREIGN KEY ("
								+ dimookColumn + ")"
								+ " REFERENCES "
								+ Constants.REPOSCHEMA + ".DIM_TIME (SURROGATE_KEY)DISABLE NOVALIDATE ;\n";
							foreignKeyStmts.append(foreignKeyStmt);
						}
						// Adds the constraint WITH NOCHECK and then turns checking off with
						// NOCHECK CONSTRAINT. Each statement is its own batch, ended by GO.
						if (dbTypeInt == 5){
							String constraintStmt = "\nALTER TABLE " + mcTableName
								+ " WITH NOCHECK ADD CONSTRAINT "
								+ dimenookForiegnKeyName + " FOREIGN KEY ("
								+ dimookColumn + ")"
								+ " REFERENCES "
								+ Constants.REPOSCHEMA + ".DIM_TIME (SURROGATE_KEY);\nGO\n";							
							foreignKeyStmts.append(constraintStmt);
							String nocheckStmt = "\nALTER TABLE "
								+ mcTableName
								+ " NOCHECK CONSTRAINT "
								+ dimenookForiegnKeyName + ";\nGO\n";	
							foreignKeyStmts.append(nocheckStmt);
						}
					} else if (ct.equalsIgnoreCase("time")) {
						dimookColumn = mapper.getPersistentName(attribSrc,	"dimensionsk");
						String dimookCol = attributeColumn + "  " + buildDimensionColumn(attribSrc, dbTypeInt);
						dimensionKeyColumnList.add(dimookColumn);
						if (dbTypeInt == 5) {
							holdViewStatementSecond.append(", \n  "
									+ dimookColumn + " DATETIME NOT NULL ");
						} else {
							holdViewStatementSecond.append(", \n  "
									+ dimookColumn + " TIMESTAMP NOT NULL ");
						}
						holdViewStatementThird.append(", \n  ");
						if (dbTypeInt == 3) {
							holdViewStatementThird.append(timeFunction
									+ "(" + dimookColumn + ",'HH24:MI:SS') AS " + dimookColumn);
						} else if (dbTypeInt == 5) {
							holdViewStatementThird.append("CONVERT (CHAR(10)," + dimookColumn
									+ " ,108) AS " + dimookColumn);
						} else {
							holdViewStatementThird.append(timeFunction
									+ "(" + dimookColumn + ") AS \n   " + dimookColumn);
						}
					}
					
					if (k > 0) {
						holdViewStatementFirst.append(", \n ");
					}
					if (ct.equalsIgnoreCase("time")){
						holdViewStatementFirst.append(dimookColumn);
					}else{
						holdViewStatementFirst.append(attributeColumn);
					}
					
					k++;
				}
				// Second and Third only get text in the branches that also set dimookColumn, so
				// this test skips dimensions with no date, datetime or time attribute.
				if (dimookColumn != null) {	
					createMcTableStmt.append(holdViewStatementSecond);	
					createMcViewStmt.append(holdViewStatementThird);
					createDmsViewStmt.append(holdViewStatementThird);
				}
			}

			// The view drop comes first. The table drop is held in dropMcTable and appended only
			// at the end, after every index drop.
			dropIndexes.append(SqlStringsForDbms.getDropViewStmt(mcViewName, dbTypeInt));
			dropMcTable.append(SqlStringsForDbms.getDropTableStmt(mcTableName, dbTypeInt));

		} else {
			dropIndexes.append(SqlStringsForDbms.getDropViewStmt(mcViewName, dbTypeInt));
			dropMcTable.append(SqlStringsForDbms.getDropTableStmt(mcTableName, dbTypeInt));
		}
		
		// Plain metrics, then stopwatches, then counters: this order sets the column order of the
		// table and of both views.
		EList mList = monitoringContext.getMetric();
		EList swList = monitoringContext.getStopwatch();
		EList cList = monitoringContext.getCounter();
		ArrayList<BaseMetricType> metricList = new ArrayList<BaseMetricType>(
				mList);
		metricList.addAll(swList);
		metricList.addAll(cList);
		
		BaseMetricType metric;
		for (Iterator<BaseMetricType> mIter = metricList.iterator(); mIter
				.hasNext();) {
			metric = mIter.next();

			// These single spaces are put in front of each column fragment.
			String cmetricCol = " ";
			String datai = " ";
			String val;
			String valu;
			String valRequired;

			String colName = mapper.getPersistentName(metric, "metriccol");
			String ct = null;

			// A stopwatch gets two time-based columns, plus a third when it is accumulated;
			// otherwise csColName is null when passed to buildStopWatchColumnForView. Stopwatches
			// never get indexes, and ct stays null for them.
			if (metric instanceof StopwatchType) {
				String esColName = mapper.getPersistentName(metric,
						"stopwatch1");
				String lsColName = mapper.getPersistentName(metric,
						"stopwatch2");
				String csColName = ((StopwatchType) metric).isIsAccumulated() ? mapper.getPersistentName(metric,
						"stopwatch3") : null;
				@SuppressWarnings("unused")
				String tColName = mapper.getPersistentName(metric,
						"stopwatch0");

				val = cmetricCol + esColName + "   "
						+ buildTimeBasedColumn(metric,	dbTypeInt, "stopwatch1");
				val += ", \n  " + lsColName + "   ";
				val += buildTimeBasedColumn(metric, dbTypeInt, "stopwatch2");

				if (((StopwatchType) metric).isIsAccumulated())
					val += ", \n  " + csColName + "   "
							+ buildTimeBasedColumn(metric, dbTypeInt, "stopwatch3");

				valu = datai + ", \n  " + buildStopWatchColumnForView(metric,esColName,lsColName,csColName,esColName,dbTypeInt);

				// Type 1 compresses only the stopwatch2 column of a stopwatch.
				if (dbTypeInt == 1)
                	stmts2.append("\n  ALTER TABLE " + mcTableName + " \n  ALTER " + lsColName + 
                			      "\n     COMPRESS SYSTEM DEFAULT@");
				createDmsViewStmt.append(",\n " + esColName);
                createDmsViewStmt.append(",\n " + lsColName);

				if (((StopwatchType) metric).isIsAccumulated()) {
					createDmsViewStmt.append(",\n " + csColName);
				}
			} else {
				// Only a MetricType can be NOT NULL, through isValueRequired; any other
				// non-stopwatch kind is always nullable.
				if (metric instanceof MetricType) {
					if (((MetricType) metric).isValueRequired())
						valRequired = "    " + buildViewColumn(metric, dbTypeInt) + " NOT NULL";
					else
						valRequired = "    " + buildViewColumn(metric, dbTypeInt);
				}
				else
					valRequired = "    " + buildViewColumn(metric, dbTypeInt);
				val = cmetricCol + colName
						+ valRequired;
				valu = datai + ",\n   " + colName;

				ct = ((QName) metric.getType()).getLocalPart();

				// A date, datetime or time metric also gets a timezone-offset column. It gets a
				// dimension-key column too, unless the cube loop already defined one with that
				// name. A datetime metric used as a dimension attribute therefore adds only its
				// offset here. A time metric not in any dimension gets a nullable TIMESTAMP key
				// (DATETIME for type 5), unlike the NOT NULL version the cube loop writes.
				if (ct.equalsIgnoreCase("date")
						|| ct.equalsIgnoreCase("datetime")
						|| ct.equalsIgnoreCase("time")) {
					String locoffsetCol = mapper.getPersistentName(metric, "timezone_offset");
					val = val + ",\n   " + locoffsetCol
							+ "   "
							+ buildTimeBasedColumn(metric, dbTypeInt, "timezone_offset");
					valu = valu + ",\n   " + locoffsetCol;
					String dimenColName = mapper.getPersistentName(metric, "dimensionsk");
					if (!dimensionKeyColumnList.contains(dimenColName)) {
						if (ct.equalsIgnoreCase("datetime") || ct.equalsIgnoreCase("date")) {
							val = val + ",\n  " + dimenColName + " " 
								+ buildDimensionColumn(metric, dbTypeInt);
							valu = valu + ",\n  " + dimenColName;
						} else if (ct.equalsIgnoreCase("time")) {
							if (dbTypeInt == 5){
								val = val + ",\n  " + dimenColName + " DATETIME  ";
							}
							else {
								val = val + ",\n  " + dimenColName + " TIMESTAMP  ";
							}
							valu = valu + ",\n  " + dimenColName;
						}
					}
				}
				// Sortable metrics are queued in the parallel lists and created by the loop near
				// the end. If the column was indexed in the meantime, for example as part of the
				// key, that loop skips it.
				if (metric.isIsSortable()) {
					indexColumnList.add(colName);
					indexNameList.add(mapper.getPersistentName(metric, "index_name"));
				}

				// Type 1 compresses every string-typed metric column through stmts2, which is run
				// after the indexes.
				if (dbTypeInt == 1) {
					if (ct.equalsIgnoreCase("string"))
						stmts2.append("\n  ALTER TABLE " + mcTableName
							+ " \n    ALTER " + colName
							+ " COMPRESS SYSTEM DEFAULT@");
					// For every type, a part-of-key metric gets a one-column index at once unless
					// its column is already registered. Registering it as PARTOFKEY stops the
					// sortable loop from indexing it again, and each index also gets a matching
					// DROP.
					if (metric instanceof MetricType && ((MetricType) metric).isIsPartOfKey()) {
						String indexName = mapper.getPersistentName(metric, "index_name");
						if (!indexExists(colName)) {
							indexes.append("\n  CREATE INDEX "
									+ schemaName
									+ "."
									+ indexName
									+ "\n    ON "
									+ mcTableName
									+ "\n    ("
									+ colName + " ASC) \n"
									+ "    PCTFREE 10 MINPCTUSED 10 @ ");
							dropIndexes
									.append("\n DROP INDEX "
											+ schemaName
											+ "."
											+ indexName
											+ " @\n");
							contextIndexes.put(colName, PARTOFKEY);
						}
					}
				}
				if (dbTypeInt == 3 && metric instanceof MetricType
						&& ((MetricType) metric).isIsPartOfKey()) {
					String indexName = mapper.getPersistentName(metric, "index_name");
					if (!indexExists(colName)) {
						indexes.append("\n  CREATE INDEX "
								  + schemaName
								  + "."
								  + indexName 
								  + "\n  ON " 
								  + mcTableName
								  + "(" + colName + " ASC) TABLESPACE MONIDXTS;\n ");
						dropIndexes.append("\n DROP INDEX "
								+ schemaName
								+ "."
								+ indexName
								+ " ;\n");
						contextIndexes.put(colName, PARTOFKEY);
					}
				}
				// Same rule as the other types; here the indexExists test is part of the
				// condition.
				if (dbTypeInt == 4 && metric instanceof MetricType
						&& ((MetricType) metric).isIsPartOfKey() && !indexExists(colName)) {
					String indexName = mapper.getPersistentName(metric, "index_name");
					indexes.append(
							"\n  CREATE INDEX \n    "
							+ schemaName
							+ "."
							+ indexName
							+ "\n    ON "
							+ mcTableName
							+ "\n    ("
							+ colName 
							+ " ASC)\n    PCTFREE 10 USING STOGROUP "
							+ Constants.STORAGE_GROUP  + " @ \n ");
					dropIndexes
							.append("\n DROP INDEX "
									+ schemaName
									+ "."
									+ indexName
									+ " @\n");
					contextIndexes.put(colName, PARTOFKEY);
				}
				if (dbTypeInt == 2 && metric instanceof MetricType
						&& ((MetricType) metric).isIsPartOfKey()) {
					String indexName = mapper.getPersistentName(metric, "index_name");
					if (!indexExists(colName)) {
						indexes.append("\n  CREATE INDEX "
								  + schemaName
								  + "."
								  + indexName 
								  + "\n  ON " 
								  + mcTableName
								  + "(" + colName + " ASC) ; ");
						dropIndexes.append("\n DROP INDEX "
								+ schemaName
								+ "."
								+ indexName
								+ " ;\n");
						contextIndexes.put(colName, PARTOFKEY);
					}
				}
				if (dbTypeInt == 5 && metric instanceof MetricType
						&& ((MetricType) metric).isIsPartOfKey()) {
					String indexName = mapper.getPersistentName(metric, "index_name");
					if (!indexExists(colName)) {
						// Type 5 index names carry no schema, and its drop form is table.index
						// followed by GO.
						indexes.append("\nCREATE INDEX "
								  + indexName 
								  + "\n    ON " 
								  + mcTableName
								  + "\n    (" + colName + " ASC);\nGO");
						dropIndexes.append("\nDROP INDEX "
								+ mcTableName
								+ "."
								+ indexName
								+ " ;\nGO\n");
						contextIndexes.put(colName, PARTOFKEY);
					}
				}
                // Non-stopwatch columns are the same in both views.
                createDmsViewStmt.append(valu);                
			}
			// Every metric kind adds its definition to the table and its select text to the main
			// view.
			createMcTableStmt.append(",\n  " + val);
			createMcViewStmt.append(valu);
			
		}
		
		// A non-repeatable trigger gets a last-evaluation column. Each evaluation time,
		// evaluate-at-date-time entry and evaluate-at-time-each-day entry of every trigger gets a
		// next-evaluation column. All next-evaluation columns are joined into one index led by
		// READY_FOR_DELETE.
		Iterator<?> triggerIterator = monitoringContext.getTrigger().iterator();
		StringBuffer triggerIndexCols = new StringBuffer();
		StringBuffer triggerIndexOrder = new StringBuffer();
		// Overwritten each time a column is added, so the shared trigger index takes its name from
		// the last trigger that added one.
		String triggerName = null;
		// Stays 0 until the first next-evaluation column is added. It controls where commas go and
		// whether the trigger index is written at all.
		int   firstTriggerColumn = 0;
		
		
		while (triggerIterator.hasNext()) {
			String triggerLastEval = null;
			String triggerLastEvalPText = null;
			String triggerNextEvalPText = null;
			TriggerType trigger = (TriggerType) triggerIterator.next();
			if (!(trigger.isIsRepeatable())) {
				triggerLastEval = mapper.getPersistentName(trigger,
						"triggerLastEval");
				triggerLastEvalPText = buildTriggerColumn(trigger, false, dbTypeInt);
				createMcTableStmt.append(", \n  " + triggerLastEval + "  " + triggerLastEvalPText);
			}

			Iterator<?> atIterator = trigger.getEvaluationTime().iterator();
			// Numbers the evaluation-time columns from 1 by position, as text for
			// getPersistentNextEvalTime. atIterator.next() only moves the iterator on, and count
			// still rises when a column is skipped: with three evaluation times the names use "1",
			// "2" and "3".
			Integer count = 1;
			while (atIterator.hasNext()) {
				String triggerNextEvalCol = mapper.getPersistentNextEvalTime(trigger, "triggerNextEval", count.toString());

				// A column name already registered is neither defined again nor added to the
				// trigger index.
				if (!indexExists(triggerNextEvalCol)) {
					triggerNextEvalPText = buildTriggerColumn(trigger, true, dbTypeInt);
					createMcTableStmt.append(", \n  " + triggerNextEvalCol + "  " + triggerNextEvalPText);
					triggerName = mapper.getPersistentName(trigger, 
								"trigindex_name");					
					if (firstTriggerColumn != 0){
						triggerIndexCols.append(",");
						triggerIndexOrder.append(", ");
					}
					triggerIndexCols.append(triggerNextEvalCol);
					triggerIndexOrder.append(triggerNextEvalCol + " ASC \n    ");
					firstTriggerColumn = 1;
				}
				count++;
				atIterator.next();
			}
			Iterator<ExpressionSpecificationType> dtIter = trigger.getEvaluateAtDateTime().iterator();
			while( dtIter.hasNext()){
				ExpressionSpecificationType dayInstance = dtIter.next();
				String persistentName = namer.getTriggerEvalAtDateTimeColumnName(dayInstance);
				if (!indexExists(persistentName)) {
					triggerNextEvalPText = buildTriggerColumn(trigger, true, dbTypeInt);
					createMcTableStmt.append(", \n  " + persistentName + "  " + triggerNextEvalPText);
					triggerName = mapper.getPersistentName(trigger,
							"trigindex_name");					
					if (firstTriggerColumn != 0){
						triggerIndexCols.append(",");
						triggerIndexOrder.append(", ");
					}
					triggerIndexCols.append(persistentName);
					triggerIndexOrder.append(persistentName + " ASC \n    ");
					firstTriggerColumn = 1;
				}
				
			}
			Iterator<ValueSpecificationType> ttIter = trigger.getEvaluateAtTimeEachDay().iterator();
			while(ttIter.hasNext() ) {
				ValueSpecificationType timeInstance =  ttIter.next();
				String persistentName = namer.getTriggerEvalAtTimeEachDayColumnName(timeInstance);
				if (!indexExists(persistentName)) {
					triggerNextEvalPText = buildTriggerColumn(trigger, true, dbTypeInt);
					createMcTableStmt.append(", \n  " + persistentName + "  " + triggerNextEvalPText);
					triggerName = mapper.getPersistentName(trigger,
							"trigindex_name");					
					if (firstTriggerColumn != 0){
						triggerIndexCols.append(",");
						triggerIndexOrder.append(", ");
					}
					triggerIndexCols.append(persistentName);
					triggerIndexOrder.append(persistentName + " ASC \n    ");
					firstTriggerColumn = 1;
				}
				
			}
			
		}
		// Written only if at least one column was added. For columns A and B the key list is
		// "READY_FOR_DELETE ASC, A ASC, B ASC".
		if (firstTriggerColumn != 0){
			if (dbTypeInt == 1) {
				indexes.append("\n  CREATE INDEX " + schemaName + "."
					+ triggerName + "\n  ON " 
					+ mcTableName + "(" + READY_FOR_DELETE + " ASC, "
  					+ triggerIndexOrder.toString() + 
					") \n  PCTFREE 10 MINPCTUSED 10 @ ");
				dropIndexes.append("\n DROP INDEX "
						+ schemaName + "." + triggerName + " @\n");
			}
			if (dbTypeInt == 4) {
				indexes.append("\n  CREATE INDEX \n    "
						+ schemaName
						+ "."
						+ triggerName
						+ "\n    ON "
						+ mcTableName
						+ "\n    ("
						+ READY_FOR_DELETE  + " ASC, "
		  				+ triggerIndexOrder.toString()  
						+ ") \n    PCTFREE 10 USING STOGROUP "
						+ Constants.STORAGE_GROUP  + " @ ");
				dropIndexes.append("\n DROP INDEX "
						+ schemaName + "." + triggerName + " @\n");
			}			
			if (dbTypeInt == 3) {
				indexes.append("\n  CREATE INDEX " + schemaName + "."
						+ triggerName + "\n  ON " 
						+ mcTableName + "(" + READY_FOR_DELETE + " ASC, "
	  					+ triggerIndexOrder.toString() + 
						") TABLESPACE MONIDXTS ;\n");
				dropIndexes.append("\n DROP INDEX "
						+ schemaName + "." + triggerName + " ;\n");
			}
			if (dbTypeInt == 2) {
				indexes.append("\n  CREATE INDEX " + schemaName + "."
						+ triggerName + "\n  ON " 
						+ mcTableName + "(" + READY_FOR_DELETE + " ASC, "
	  					+ triggerIndexOrder.toString() + 
						") ; ");
				dropIndexes.append("\n DROP INDEX "
						+ schemaName + "." + triggerName + " ;\n");
			}
			if (dbTypeInt == 5) {
				indexes.append("\nCREATE INDEX " + triggerName + "\n  ON " 
					+ mcTableName + "(" + READY_FOR_DELETE + " ASC, "
  					+ triggerIndexOrder.toString() + 
					");\nGO ");
				dropIndexes.append("\nDROP INDEX " + mcTableName + "." + triggerName + " ;\nGO\n");
			}			
			// The key registered is the comma-joined list, for example "A,B", not the single
			// columns, so a later lookup of just "A" does not match it.
			contextIndexes.put(triggerIndexCols.toString(), TRIGINDEX);
		}

        // Only type 4 passes a real index name to the table-closing text; every other type passes
        // an empty string.
        String indexName="";
        if (dbTypeInt == 4) {
            indexName = mapper.getPersistentName(monitoringContext, "index_name");
        }
		// The closing text is appended only after every column, trigger column included, has been
		// added.
		createMcTableStmt.append(
		    SqlStringsForDbms.getCloseStmtsForMcTable(schemaName, indexName, 
			mcTableName, dbTypeInt, monitoringContext, mapper));
		createMcViewStmt.append(SqlStringsForDbms.getCloseStmtsForMcView(
				mcTableName, dbTypeInt));
		createDmsViewStmt.append(SqlStringsForDbms.getCloseStmtsForDmsView(
				mcTableName, dbTypeInt));
		// Type 1 only, and only when this context is nested in another context. The parent-key
		// constraint is put in the view DDL, which follows the table DDL in the returned text.
		if (dbTypeInt == 1 && 
				monitoringContext.eContainer() instanceof MonitoringContextType){
			MonitoringContextType parentContext = (MonitoringContextType) monitoringContext.eContainer();
			String parentTable = mapper.getPersistentName(parentContext, "mc_table");
			String pmcKey = mapper.getPersistentName(parentContext, "parentmciid_foreignKey");
			createMcViewStmt.append("\n ALTER TABLE " + mcTableName + " \n  ADD CONSTRAINT " +
				                   pmcKey + " FOREIGN KEY (PARENT_MCIID) " + " \n  REFERENCES " + schemaName+ "." + parentTable +
				                   " (MCIID) NOT ENFORCED ENABLE QUERY OPTIMIZATION @");
		}
		// Foreign keys follow the closed CREATE TABLE, because they alter the table it creates.
		createMcTableStmt.append(foreignKeyStmts);
		
		// Every database type gets the same three fixed indexes on READY_FOR_DELETE, PARENT_MCIID
		// and TERMINATION_TIME, each with the matching drop. Only the storage clauses and
		// statement ends differ between types.
		if (dbTypeInt == 1) {
			String indexStmt = mapper.getPersistentName(monitoringContext, "rfd_index");
			createMcTableStmt.append("\n  CREATE INDEX " + schemaName + "." + indexStmt + "\n  ON "
					+ mcTableName
					+ "(READY_FOR_DELETE ASC) \n"
					+ "  PCTFREE 10 MINPCTUSED 10@");
			String pmcIndex = mapper.getPersistentName(monitoringContext, "pmciid_index");
			createMcTableStmt.append("\n  CREATE INDEX " + schemaName + "." + pmcIndex + "\n  ON "
					+ mcTableName
					+ "(PARENT_MCIID ASC) \n"
					+ "  PCTFREE 10 MINPCTUSED 10@");
			String terminateIndex = mapper.getPersistentName(monitoringContext, "terminate_index");
			createMcTableStmt.append("\n  CREATE INDEX " + schemaName + "." + terminateIndex + "\n  ON "
					+ mcTableName
					+ "(TERMINATION_TIME ASC) \n"
					+ "  PCTFREE 10 MINPCTUSED 10@");
			dropIndexes.append("\n DROP INDEX " + schemaName + "." + indexStmt + " @\n");
			dropIndexes.append("\n DROP INDEX " + schemaName + "." + pmcIndex + " @\n");
			dropIndexes.append("\n DROP INDEX " + schemaName + "." + terminateIndex + " @\n");
		}
		if (dbTypeInt == 4){
			String rfdindexStmt = mapper.getPersistentName(monitoringContext, "rfd_index");
			createMcTableStmt.append("\n  CREATE INDEX \n    " + 
								     schemaName + "." + rfdindexStmt + "\n    ON "
								   + mcTableName
								   + "\n    (READY_FOR_DELETE ASC) "
								   + "\n    PCTFREE 10 USING STOGROUP " 
								   + Constants.STORAGE_GROUP + " @");
			String pmcIndex = mapper.getPersistentName(monitoringContext, "pmciid_index");
			createMcTableStmt.append("\n  CREATE INDEX \n    " + 
				                  schemaName + "." + pmcIndex + "\n    ON "
				                + mcTableName
				                + "\n    (PARENT_MCIID ASC) "
				                + "\n    PCTFREE 10 USING STOGROUP " 
				                + Constants.STORAGE_GROUP + " @");
			String terminateIndex = mapper.getPersistentName(monitoringContext, "terminate_index");
			createMcTableStmt.append("\n  CREATE INDEX \n    " + 
			                       schemaName + "." + terminateIndex + "\n    ON "
			                     + mcTableName
			                     + "\n    (TERMINATION_TIME ASC) "
			                     + "\n    PCTFREE 10 USING STOGROUP " 
			                     + Constants.STORAGE_GROUP + " @");
			dropIndexes.append("\n DROP INDEX \n    " + 
						     schemaName + "." + rfdindexStmt + " @\n");
			dropIndexes.append("\n DROP INDEX \n    " + 
				                      schemaName + "." + pmcIndex + " @\n");
			dropIndexes.append("\n DROP INDEX \n    " + 
						              schemaName + "." + terminateIndex + " @\n");
		}	
		if (dbTypeInt == 3){
			String indexStmt = mapper.getPersistentName(monitoringContext, "rfd_index");
			createMcTableStmt.append("\n  CREATE INDEX " + schemaName + "." + indexStmt + "\n  ON "
					+ mcTableName
					+ "(READY_FOR_DELETE ASC) TABLESPACE MONIDXTS ;\n");
			String pmcIndex = mapper.getPersistentName(monitoringContext, "pmciid_index");
			createMcTableStmt.append("\n  CREATE INDEX " + schemaName + "." + pmcIndex + "\n  ON "
					+ mcTableName
					+ "(PARENT_MCIID ASC) TABLESPACE MONIDXTS ;\n");
			String terminateIndex = mapper.getPersistentName(monitoringContext, "terminate_index");
			createMcTableStmt.append("\n  CREATE INDEX " + schemaName + "." + terminateIndex + "\n  ON "
					+ mcTableName
					+ "(TERMINATION_TIME ASC) TABLESPACE MONIDXTS ;\n");
			dropIndexes.append("\n DROP INDEX " + schemaName + "." + indexStmt + " ;\n");
			dropIndexes.append("\n DROP INDEX " + schemaName + "." + pmcIndex + " ;\n");
			dropIndexes.append("\n DROP INDEX " + schemaName + "." + terminateIndex + " ;\n");
		}	
		if (dbTypeInt == 2){
			String indexStmt = mapper.getPersistentName(monitoringContext, "rfd_index");
			createMcTableStmt.append("\n  CREATE INDEX " + schemaName + "." + indexStmt + "\n  ON "
					+ mcTableName
					+ "(READY_FOR_DELETE ASC) ;");
			String pmcIndex = mapper.getPersistentName(monitoringContext, "pmciid_index");
			createMcTableStmt.append("\n  CREATE INDEX " + schemaName + "." + pmcIndex + "\n  ON "
					+ mcTableName
					+ "(PARENT_MCIID ASC) ;");
			String terminateIndex = mapper.getPersistentName(monitoringContext, "terminate_index");
			createMcTableStmt.append("\n  CREATE INDEX " + schemaName + "." + terminateIndex + "\n  ON "
					+ mcTableName
					+ "(TERMINATION_TIME ASC) ;");
			dropIndexes.append("\n DROP INDEX " + schemaName + "." + indexStmt + " ;\n");
			dropIndexes.append("\n DROP INDEX " + schemaName + "." + pmcIndex + " ;\n");
			dropIndexes.append("\n DROP INDEX " + schemaName + "." + terminateIndex + " ;\n");
		}
		if (dbTypeInt == 5){
			String indexStmt = mapper.getPersistentName(monitoringContext, "rfd_index");
			createMcTableStmt.append("\nCREATE INDEX " + indexStmt + "\n  ON "
					+ mcTableName
					+ "(READY_FOR_DELETE ASC);\nGO");
			String pmcIndex = mapper.getPersistentName(monitoringContext, "pmciid_index");
			createMcTableStmt.append("\nCREATE INDEX " + pmcIndex + "\n  ON "
					+ mcTableName
					+ "(PARENT_MCIID ASC);\nGO");
			String terminateIndex = mapper.getPersistentName(monitoringContext, "terminate_index");
			createMcTableStmt.append("\nCREATE INDEX " + terminateIndex + "\n  ON "
					+ mcTableName
					+ "(TERMINATION_TIME ASC);\nGO");
			dropIndexes.append("\nDROP INDEX " + mcTableName + "." + indexStmt + " ;\nGO\n");
			dropIndexes.append("\nDROP INDEX " + mcTableName + "." + pmcIndex + " ;\nGO\n");
			dropIndexes.append("\nDROP INDEX " + mcTableName + "." + terminateIndex + " ;\nGO\n");
		}
	
		// Registered here so that the queued-index loop below never adds a second index on any of
		// these three columns.
		contextIndexes.put(READY_FOR_DELETE, READY_FOR_DELETE);
		contextIndexes.put(PARENT_MCIID, PARENT_MCIID);
		contextIndexes.put(TERMINATION_TIME, TERMINATION_TIME);

		// For each queued column not yet registered, this writes a CREATE INDEX into both indexes
		// and indexesForMetricsAndTriggers and a DROP into both dropIndexes and the banner. The
		// column is then registered as SORTABLE, so a repeat is skipped. Queued columns A, B, A
		// give indexes on A and B only.
		for (int i = 0; i < indexNameList.size(); ++i) {
			String idxColName = indexColumnList.get(i);
			String idxName = indexNameList.get(i);
			if (indexExists(idxColName))
				continue;
			if (dbTypeInt == 1) {
				indexes.append("\n CREATE INDEX " + schemaName + "." + idxName + " ON " + mcTableName
					+ "(" + idxColName + ") ALLOW REVERSE SCANS PCTFREE 10@"+"\n");
				indexesForMetricsAndTriggers
				        .append("\n CREATE INDEX " + schemaName + "." + idxName + " ON " + mcTableName
								+ "\n    (" + idxColName + ") ALLOW REVERSE SCANS PCTFREE 10@"+"\n");
				dropIndexes.append("\n DROP INDEX " + schemaName + "." + idxName + " @\n");
				metricIndexHeader.append("\n DROP INDEX " + schemaName + "." + idxName + " @\n");
			} else if (dbTypeInt == 3) {
				indexes.append("\n CREATE INDEX " + schemaName + "." + idxName + " ON " + mcTableName
						+ "(" + idxColName + ") TABLESPACE MONIDXTS ;\n");
					indexesForMetricsAndTriggers
				        .append("\n CREATE INDEX " + schemaName + "." + idxName + " ON " + mcTableName
								+ "(" + idxColName + ") TABLESPACE MONIDXTS ;\n");
					dropIndexes.append("\n DROP INDEX " + schemaName + "." + idxName + " ;\n");
					metricIndexHeader.append("\n DROP INDEX " + schemaName + "." + idxName + " ;\n");	
			} else if (dbTypeInt == 4) {
				indexes.append("\n  CREATE INDEX \n    " + schemaName + "." + idxName 
					+ "\n  ON \n    " + mcTableName
					+ "\n    (" + idxColName + ")"
					+ "\n     PCTFREE 10 USING STOGROUP " + Constants.STORAGE_GROUP + " @ \n");
				indexesForMetricsAndTriggers.append("\n  CREATE INDEX \n    " + schemaName + "." + idxName + 
						"\n    ON " + mcTableName
						+ "\n    (" + idxColName + ")"
						+ "\n    PCTFREE 10 USING STOGROUP " + Constants.STORAGE_GROUP + " @ \n");
				dropIndexes.append("\n DROP INDEX " + schemaName + "." + idxName + " @\n");
				metricIndexHeader.append("\n DROP INDEX " + schemaName + "." + idxName + " @\n");
			} else if (dbTypeInt == 2) {
				indexes.append("\n CREATE INDEX " + schemaName + "." + idxName + " ON " + mcTableName
						+ "(" + idxColName + ") ;\n");
					indexesForMetricsAndTriggers
				        .append("\n CREATE INDEX " + schemaName + "." + idxName + " ON " + mcTableName
								+ "(" + idxColName + ") ;\n");
					dropIndexes.append("\n DROP INDEX " + schemaName + "." + idxName + " ;\n");
					metricIndexHeader.append("\n DROP INDEX " + schemaName + "." + idxName + " ;\n");	
			} else if (dbTypeInt == 5) {
				indexes.append("\nCREATE INDEX " + idxName + " ON " + mcTableName
						+ "(" + idxColName + ");\nGO\n");
					indexesForMetricsAndTriggers
				        .append("\nCREATE INDEX " + idxName + " ON " + mcTableName
								+ "\n    (" + idxColName + ");\nGO\n");
					dropIndexes.append("\nDROP INDEX " + mcTableName + "." + idxName + " ;\nGO\n");
					metricIndexHeader.append("\nDROP INDEX " + mcTableName + "." + idxName + " ;\nGO\n");	
			}
			contextIndexes.put(idxColName, SORTABLE);

		}
		 
		// Closes the banner opened at the top.
		metricIndexHeader
		.append("----------------------------------------------------------------------\n");

		// The banner, with its index drops, goes before the source-view DDL, so those drops run
		// before the view is created.
		createDmsViewStmt.insert(0,metricIndexHeader.toString());	
		// The table drop comes last, after its view and every index have been dropped.
		dropIndexes.append(dropMcTable.toString());
		// The final table DDL runs in this order: CREATE TABLE with its closing text, foreign
		// keys, fixed indexes, the other indexes, then the compression ALTERs.
		createMcTableStmt.append(indexes);
		createMcTableStmt.append(stmts2 + "\n\n");
		
		
		// Outputs that are not returned go back into the same map under their own keys for the
		// caller to read.
		templateParameters.put(BaseDMGenerator.DMS_SOURCE_VIEW_DDL, createDmsViewStmt.toString());
		templateParameters.put(BaseDMGenerator.DROP_VIEWS_DDL, dropIndexes.toString());
		templateParameters.put(BaseDMGenerator.DMS_DROP_ARTIFACTS_DDL, dropDMS.toString());
		templateParameters.put(BaseDMGenerator.METRICS_INDEXES_DDL, indexesForMetricsAndTriggers.toString());
		templateParameters.put(BaseDMGenerator.NAMEMAPPER, mapper);
		
		// The returned text is the table part followed by the main-view part; the source view is
		// only placed in the map.
		StringBuffer ddl = new StringBuffer();
		ddl.append(createMcTableStmt.toString() + "\n");
		ddl.append(createMcViewStmt.toString() + "\n");
		return ddl.toString();
	}

	/**
	 * For each KPI with an aggregated definition, builds one index on the referenced context's
	 * table. Its columns are the first metric filter's column, if any, then the date-time filter's
	 * column, if any, then CREATION_TIME. Keys already in kpiIndexes are skipped. The drops
	 * replace DROP_VIEWS_DDL in the map, and the CREATE text is returned.
	 */
	public String generateKpiIndexes() {
		KPIContextType kpiContext = (KPIContextType) templateParameters
				.get(BaseDMGenerator.KCPARAMETER);
		String schemaName = (String) templateParameters
				.get(BaseDMGenerator.SCHEMANAMEPARAMETER);
		NameMapper mapper = (NameMapper) templateParameters
				.get(BaseDMGenerator.NAMEMAPPER);

		Integer dbTypeInt = (Integer) templateParameters
				.get(BaseDMGenerator.DBTYPEPARAMETER);
		
		kpiIndexes = (Hashtable<String, String>)templateParameters.get(BaseDMGenerator.KPI_INDEXES);
		StringBuffer indexes = new StringBuffer();
		StringBuffer dropIndexes = new StringBuffer();
		// Holds the sets of filter columns used case-sensitively and case-insensitively in this
		// KPI context; they matter only for type 3 string filters.
		CaseSenstiveFilters cs =
			CaseSenstiveFilters.generateCaseSenstiveFiltersWithinKPIContext(kpiContext, mapper);
		
		
		EList mist = kpiContext.getKpi();
		ArrayList<?> kpiList = new ArrayList(mist);
		KPIType kpi = null;
		Iterator<?> itr = kpiList.iterator();
		while (itr.hasNext()) {
			kpi = (KPIType) itr.next();
			// KPIs without an aggregated definition are skipped.
			if (kpi.getAggregatedDefinition() == null)
				continue;
			MonitoringContextType mcRef = (MonitoringContextType) kpi
					.getAggregatedDefinition().getMonitoringContext()
					.getRefObject();

			int columnCounter=0;
			boolean isS = false;
			boolean caseSensitiveFilter = false;
			boolean caseInsensitiveFilter = false;
			String thisMetricColumn = "";
			String ascMetricColumn = "";
			String upperMetricColumn = "";
			if (kpi.getAggregatedDefinition().getMetricFilter() != null) {
				
				Iterator<?> filterItr = kpi.getAggregatedDefinition()
						.getMetricFilter().iterator();
				// Only the first metric filter is used; any further filters do not change the
				// index.
				if (filterItr.hasNext()) {
					KPIMetricFilterRefType classMetricFilterITem = (KPIMetricFilterRefType) filterItr
							.next();
					BaseMetricType baseMetricType = (BaseMetricType) classMetricFilterITem
							.getRefObject();

					String ctl = ((QName) baseMetricType.getType())
							.getLocalPart();
					String thisMetric = mapper.getPersistentName(
							baseMetricType, "metriccol");
					thisMetricColumn = thisMetric;
					ascMetricColumn = thisMetric + " ASC";
					caseSensitiveFilter = cs.caseSensitiveDataFilterSet.contains(thisMetric);
					caseInsensitiveFilter = cs.caseInSensitiveDataFilterSet.contains(thisMetric);
					// For a string filter on type 3, upperMetricColumn starts with UPPER(col) so
					// that a second index can serve case-insensitive filters.
					if (ctl.equalsIgnoreCase("string") && dbTypeInt == 3) {
						isS = true;
						upperMetricColumn = "UPPER(" + thisMetric
								+ ") ASC";
					}
					columnCounter=1;
				}
			}
			// The date-time filter column is appended after the metric filter column, or is used
			// alone. With filter column S and date-time column D, the index columns become "S ASC,
			// D ASC, CREATION_TIME ASC".
			if (kpi.getAggregatedDefinition().getDateTimeMetricFilter() != null) {
				String ccc = mapper.getPersistentName((BaseMetricType) kpi.getAggregatedDefinition().getDateTimeMetricFilter().getRefObject(), "metriccol");
				if (columnCounter != 0) {
					thisMetricColumn += "," + ccc;
					ascMetricColumn += ", \n    " + ccc + " ASC";
					if (isS)
						upperMetricColumn += ", \n    " + ccc + " ASC";
				} else {
					thisMetricColumn = ccc;
					ascMetricColumn = ccc + " ASC";
					columnCounter =1;
				}
			}
			
			String columnName;
			String indexColumns;
			// CREATION_TIME always comes last; a KPI with no filters is indexed on CREATION_TIME
			// alone.
			if (columnCounter != 0) {
				columnName = thisMetricColumn + "," + CREATION_TIME;
				indexColumns = ascMetricColumn + ", \n    " + CREATION_TIME + " ASC";
				if (isS)
					upperMetricColumn += ", \n    " + CREATION_TIME + " ASC";
			} else {
				columnName = CREATION_TIME;
				indexColumns = CREATION_TIME + " ASC";
			}
			
			String mcTable = schemaName + "."
					+ mapper.getPersistentName(mcRef, "mc_table");
			// Keys on table and column list, for example "schema.T|S,D,CREATION_TIME". Two KPIs on
			// the same table with the same filter columns share the first one's index.
			String columnNameWR = mcTable + "|" + columnName;
			if (kpiIndexExists(columnNameWR))
				continue;

			String indexIt = mapper.getPersistentName(kpi, "index_name");
			if (dbTypeInt == 1) {
				indexes.append("\n  CREATE INDEX \n    " + schemaName + "."
						+ indexIt + "\n    ON " + mcTable + "\n    ("
						+ indexColumns + ") PCTFREE 10 MINPCTUSED 10 @ \n");
				dropIndexes
						.append("\n  DROP INDEX "
								+ schemaName
								+ "."
								+ indexIt + " @\n");
			}
			if (dbTypeInt == 4) {
				indexes.append("\n  CREATE INDEX \n    " + schemaName + "."
						+ indexIt + "\n    ON " + mcTable + "\n    ("
						+ indexColumns + ")"
						+ "\n    PCTFREE 10 USING STOGROUP " + Constants.STORAGE_GROUP + " @ \n");
				dropIndexes
						.append("\n  DROP INDEX "
								+ schemaName
								+ "."
								+ indexIt + " @\n");
			}
			// For a type 3 string filter, a plain index is written if the column is in the
			// case-sensitive set, and an UPPER index named by ci_index_name if it is in the
			// case-insensitive set. So both, one or neither may be written.
			if (dbTypeInt == 3) {
				if (isS) {
					if (caseSensitiveFilter) {
						indexes.append("\n  CREATE INDEX \n    " + schemaName + "."
								+ indexIt + "\n    ON " + mcTable + "\n    ("
								+ indexColumns + ") TABLESPACE MONIDXTS ;\n");
						dropIndexes
								.append("\n  DROP INDEX "
										+ schemaName
										+ "."
										+ indexIt + " ;\n");
					}
					
					if (caseInsensitiveFilter) {
						String ustrIndexStringEnding = mapper.getPersistentName(kpi, "ci_index_name");
						indexes.append("\n  CREATE INDEX \n    " + schemaName + "."
								+ ustrIndexStringEnding + "\n    ON " + mcTable + "\n    ("
								+ upperMetricColumn + ") TABLESPACE MONIDXTS ;\n");
						dropIndexes
							.append("\n  DROP INDEX "
										+ schemaName
										+ "."
										+ ustrIndexStringEnding + " ;\n");
					}
					
				}	else {	
						indexes.append("\n  CREATE INDEX \n    " + schemaName + "."
								+ indexIt + "\n    ON " + mcTable + "\n    ("
								+ indexColumns + ") TABLESPACE MONIDXTS ;\n");
						dropIndexes
								.append("\n  DROP INDEX "
										+ schemaName
										+ "."
										+ indexIt + " ;\n");	
					}
						
			}
			if (dbTypeInt == 2) {
				indexes.append("\n  CREATE INDEX \n    " + schemaName + "."
						+ indexIt + "\n    ON " + mcTable + "\n    ("
						+ indexColumns + ") ; \n");
					dropIndexes.append("\n  DROP INDEX "
							+ schemaName + "." + indexIt + " ;\n");
			}
			if (dbTypeInt == 5) {
				indexes.append("\nCREATE INDEX \n    " + indexIt
						+ "\n    ON " + mcTable + "\n    ("
						+ indexColumns + ");\nGO\n");
					dropIndexes.append("\nDROP INDEX " + mcTable + "." +  indexIt + " ;\nGO\n");
			}
			// A blank line separates each KPI's statements.
			indexes.append("\n");
			dropIndexes.append("\n");

			// Recorded in the shared table, so later KPIs, or later calls with the same map, skip
			// this table and column list.
			kpiIndexes.put(columnNameWR, KPIINDEX);
		}

		// Overwrites any DROP_VIEWS_DDL that generate stored in the same map.
		templateParameters.put(BaseDMGenerator.DROP_VIEWS_DDL, dropIndexes
				.toString());

		StringBuffer ddl = new StringBuffer();
		ddl.append(indexes.toString());

		return ddl.toString();
	}
	/**
	 * Exact key lookup. It throws NullPointerException if the map held no table under KPI_INDEXES.
	 */
	private boolean kpiIndexExists(String mytrigger) {
		return kpiIndexes.containsKey(mytrigger);
	}

	/**
	 * Exact string match on the registered text, so a trigger list "A,B" differs from "B,A" and
	 * from "A" alone.
	 */
	private boolean indexExists(String mytrigger) {
		return contextIndexes.containsKey(mytrigger);
	}

}

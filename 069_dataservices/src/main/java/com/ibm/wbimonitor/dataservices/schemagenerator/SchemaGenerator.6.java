package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.btools.bom.model.artifacts.NamedElement;
import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.artifacts.impl.LiteralIntegerImpl;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.DataEntryFieldDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.SituationDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.wbimonitor.dataservices.schemagenerator.messages.Messages;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SchemaGenerator {
	
	private static boolean valid_output; // flag to keep track of user errors that occur during processing

	// writer objects
	private RMMetaDataGenerator rmMetaGenerator; // RM metadata generator
	private SQLGenerator stateSqlGenerator; // state sql generator
	private SQLGenerator runtimeSqlGenerator; // runtime sql generator
	private SQLGenerator datamartSqlGenerator; // datamart sql generator
	private StringBuffer stateMappings; // state mapping buffer
	private StringBuffer runtimeMappings; // runtime mapping buffer
	private StringBuffer datamartMappings; // datamart mapping buffer
	// schema names
	private String stateSchemaName; // state schema name
	private String runtimeSchemaName; // runtime schema name
	private String datamartSchemaName; // datamart schema name
	private Logger logger;
	private ArrayList consoleErrors; // listing of user errors to be displayed in the UI console

	// dimensions
	private Hashtable dimensions;

	// Global index pool for the runtime repository tables 
	private IndexPool runtimeIndexPool;

	// a quick global list of all known metrics
	private Hashtable processedMetrics;
	
	private Hashtable numOnTimeSituationsPerCtx; // list of all context and number of 'on time' situations in context

	// counter for creating unique index names
	private long nextIndexName;	
	
	private void processSituations(MonitoringContextDefinition currentCtx, String stateTableNamePrefix,
			String runtimeTableNamePrefix, String datamartTableNamePrefix, String defaultNamePrefix, boolean incrementalRunMode) {
		// dump all situation to the state table
		int count = 0;
		int num = this.countOnTimeSituations (currentCtx);
		Integer nCnt = (Integer) this.numOnTimeSituationsPerCtx.get (getPhysicalName("", currentCtx));
		if (null==nCnt) {
			nCnt = Integer.valueOf (1);
		} else {
			nCnt = Integer.valueOf (nCnt.intValue()+1);
		}
		this.rmMetaGenerator.getTableFromDatabase(this.rmMetaGenerator.getStateDatabase(), this.stateSchemaName,
				getPhysicalName(stateTableNamePrefix, currentCtx));
		for (int i=nCnt.intValue(); i<=num; i++) {
			// on-time situations use either the activity AI_ table or the context CTX_ table
			if (isActivityContext(currentCtx)) {
				// activity instance table
				this.stateSqlGenerator.addColumn("FIRETIME_"+i, Constants.DATATYPE_BIGINT, 0, true, getPhysicalName("AI_", currentCtx), null, incrementalRunMode, false);
			} else {
				// context table
				this.stateSqlGenerator.addColumn("FIRETIME_"+i, Constants.DATATYPE_BIGINT, 0, true, getPhysicalName("CTX_", currentCtx), null, incrementalRunMode, false);
			}
		}
		for (Iterator iter = currentCtx.getSituationDefinition().iterator(); iter.hasNext();) {
			SituationDefinition tempDefinition = (SituationDefinition) iter.next();
			// only columns for 'once_only' situations are generated
			if (!tempDefinition.getIsRepeatable()) {
				// add it to the global metrics table
				this.processedMetrics.put(getPhysicalName("", tempDefinition), tempDefinition); // add as a processed metric
				boolean incSkipColumn = false;	
				// check if extending the whole context....
				if (incrementalRunMode) {
					incSkipColumn = !metricExisted(getPhysicalName("", tempDefinition));
				}
				// stores the column names and their corresponding situations as S_<column>=<name>
				this.stateMappings.append(getPhysicalName("S_", tempDefinition)+"="+tempDefinition.getName()+"\n");
				
// Situation metrics are of type boolean
				if (!incSkipColumn) this.stateSqlGenerator.addColumn(getPhysicalName("S_", tempDefinition), Constants.DATATYPE_BOOLEAN,
						0, true, getPhysicalName(stateTableNamePrefix, currentCtx), tempDefinition.getName(), incrementalRunMode, false);
			}
		}
	}
	
	private void updateSortableIndex(NamedElement currentDef, String runtimeTableNamePrefix, MonitoringContextDefinition currentCtx) {
	// update the index table, if required
		if (isMetricSortable(currentDef) && !isMetricStateOnly(currentDef)) {
			String columnPrefix = "M_";
			if (currentDef instanceof CounterDefinition) {
				columnPrefix = "C_";
			} else if (currentDef instanceof TimerDefinition) {
				columnPrefix = "T1_";
			}
			TableIndex theIndex = new TableIndex("I_"+(nextIndexName++), getPhysicalName(runtimeTableNamePrefix, currentCtx), getPhysicalName(columnPrefix, currentDef), false);
			this.runtimeIndexPool.addIndex(theIndex);
		}
	}

	private void processMetric(NamedElement currentDef, MonitoringContextDefinition currentCtx, String stateTableNamePrefix,
			String runtimeTableNamePrefix, String datamartTableNamePrefix, String defaultNamePrefix, boolean additive,
			boolean backwardsCompatible) {
// add current metric definition to the processedMetrics list - it will be used to set default
// values when populating state tables
		this.processedMetrics.put(getPhysicalName("", currentDef), currentDef); // add as a processed metric

// dataentrydefinitions are not persisted, but they are added to the processedMetrics list
		if (currentDef instanceof DataEntryFieldDefinition)
			return;

// update the sortable index list
		if (!backwardsCompatible)
			updateSortableIndex(currentDef, runtimeTableNamePrefix, currentCtx);
		
		// check if the metric or key already exists in the SDT
		boolean incSkipColumn = false;	// default always execute column DDL statements
		boolean incAlreadyExisted = false;	
		if (!backwardsCompatible) {
			if (additive) {
				incAlreadyExisted = metricExisted(getPhysicalName("", currentDef));
				if (incAlreadyExisted) {
					int changes = checkMetricDifferences(currentDef); 
					if (changes==Constants.DIFF_NOCHANGES) {
						incSkipColumn = true;
					} else if(changes==Constants.DIFF_INVALIDCHANGES) {
						// this metric changed in a way that is not allowed
						// mark as error (no DDL)
						SchemaGenerator.valid_output = false;
						return; // bail out
					}
				}
			}
		}
		String metricphysicalname = currentDef.getName();
		Type mType = null; 
		// The type of a metric is mandatory
		if (currentDef instanceof MetricDefinition) {
			mType = ((MetricDefinition) currentDef).getType();
			ValueSpecification metricvalspec = ((MetricDefinition) currentDef).getUpperBound();
			// check that metric upper bound is 1
			if (null!=metricvalspec) {
				LiteralIntegerImpl metricupperbnd = (LiteralIntegerImpl) (Object) metricvalspec;
				if (metricupperbnd.getValue().intValue()!=1) {
	                GeneratorError ge = GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMetric()", "CWMSC0059E", new String[] {mType.getName()});
	                this.consoleErrors.add(ge);
					SchemaGenerator.setOutputValid(false);
				}
			}
		} else if (currentDef instanceof KeyDefinition) {
			mType = ((KeyDefinition) currentDef).getType();
		}
		GeneratorError.logHelper(logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMetric()", "CWMSC0049I", new String[] {metricphysicalname, mType.getName(), currentCtx.getName()});
		int columnSize = 0;	// column size is primarily relevant for string type only
		if ("String".equals(mType.getName())) {
			columnSize = this.getMetricStringLength (currentDef);
		}
		this.stateMappings.append(getPhysicalName("M_", currentDef)+"="+currentDef.getName()+"\n");
		if (!backwardsCompatible && !incSkipColumn) this.stateSqlGenerator.addColumn(getPhysicalName("M_", currentDef), mType.getName(), columnSize, true,
				getPhysicalName(stateTableNamePrefix, currentCtx), metricphysicalname, additive, incAlreadyExisted);
		// create this rm column in the state database
		this.rmMetaGenerator.createRMColumnDefinition(this.rmMetaGenerator.getTableFromDatabase(this.rmMetaGenerator.getStateDatabase(), this.stateSchemaName,
				getPhysicalName(stateTableNamePrefix, currentCtx)), getPhysicalName("M_", currentDef), false, false, true, new Datatype(stateSqlGenerator
				.convertOMDataType(mType.getName(), columnSize)), false);
		// add this column to the runtime table - unless it is state only
		if (!this.isMetricStateOnly(currentDef)) {
			this.runtimeMappings.append(getPhysicalName("M_", currentDef)+"="+metricphysicalname+"\n");
			if (!backwardsCompatible && !incSkipColumn) this.runtimeSqlGenerator.addColumn(getPhysicalName("M_", currentDef), mType.getName(), columnSize,
					true, getPhysicalName(runtimeTableNamePrefix, currentCtx), metricphysicalname, additive, incAlreadyExisted);
			this.rmMetaGenerator.createRMColumnDefinition(this.rmMetaGenerator.getTableFromDatabase(this.rmMetaGenerator.getRuntimeDatabase(), this.runtimeSchemaName,
					getPhysicalName(runtimeTableNamePrefix, currentCtx)), getPhysicalName("M_", currentDef), false, false, true, new Datatype(
					runtimeSqlGenerator.convertOMDataType(mType.getName(), columnSize)), false);
			if (mType.getName().equals("DateTime")) {
				this.rmMetaGenerator.createRMColumnMapping(this.rmMetaGenerator.getStateDatabase(), this.rmMetaGenerator
						.getRuntimeDatabase(), this.stateSchemaName, getPhysicalName(stateTableNamePrefix, currentCtx), null,
						this.runtimeSchemaName, getPhysicalName(runtimeTableNamePrefix, currentCtx), getPhysicalName("M_", currentDef), 
						"CASE WHEN {0}"+getPhysicalName("M_", currentDef)+"=0 then null else WBIRMADM.gmtLong2Timestamp({0}"+getPhysicalName("M_", currentDef)+") END",
						null, null, null);
			} else if (mType.getName().equals("Date")) {
				this.rmMetaGenerator.createRMColumnMapping(this.rmMetaGenerator.getStateDatabase(), this.rmMetaGenerator
						.getRuntimeDatabase(), this.stateSchemaName, getPhysicalName(stateTableNamePrefix, currentCtx), null,
						this.runtimeSchemaName, getPhysicalName(runtimeTableNamePrefix, currentCtx), getPhysicalName("M_", currentDef), 
						"CASE WHEN {0}"+getPhysicalName("M_", currentDef)+"=0 then null else DATE(WBIRMADM.gmtLong2Timestamp({0}"+getPhysicalName("M_", currentDef)+")) END",
						null, null, null);
			} else if (mType.getName().equals("Time")) {
				this.rmMetaGenerator.createRMColumnMapping(this.rmMetaGenerator.getStateDatabase(), this.rmMetaGenerator
						.getRuntimeDatabase(), this.stateSchemaName, getPhysicalName(stateTableNamePrefix, currentCtx), null,
						this.runtimeSchemaName, getPhysicalName(runtimeTableNamePrefix, currentCtx), getPhysicalName("M_", currentDef), 
						"CASE WHEN {0}"+getPhysicalName("M_", currentDef)+"=0 then null else TIME(WBIRMADM.gmtLong2Timestamp({0}"+getPhysicalName("M_", currentDef)+")) END",
						null, null, null);
			} else {
				this.rmMetaGenerator.createRMColumnMapping(this.rmMetaGenerator.getStateDatabase(), this.rmMetaGenerator
						.getRuntimeDatabase(), this.stateSchemaName, getPhysicalName(stateTableNamePrefix, currentCtx), getPhysicalName("M_", currentDef),
						this.runtimeSchemaName, getPhysicalName(runtimeTableNamePrefix, currentCtx), getPhysicalName("M_", currentDef), null,
						null, null, null);
			}
		}
		// if it is a fact, add the column to the datamart table too
		if (this.isContextSubjectArea(currentCtx) && this.isMetricFact(currentDef)) {
			String datatypeName = mType.getName();
			this.datamartMappings.append(getPhysicalName("M_", currentDef)+"="+metricphysicalname+"\n");
			if (!backwardsCompatible && !incSkipColumn) this.datamartSqlGenerator.addColumn(getPhysicalName("M_", currentDef), datatypeName, columnSize, true,
					getPhysicalName(datamartTableNamePrefix, currentCtx), metricphysicalname, additive, incAlreadyExisted);
			// create this rm column in the datamart database
			this.rmMetaGenerator.createRMColumnDefinition(this.rmMetaGenerator.getTableFromDatabase(this.rmMetaGenerator.getDatamartDatabase(), this.datamartSchemaName,
					getPhysicalName(datamartTableNamePrefix, currentCtx)), getPhysicalName("M_", currentDef), false, false, true, new Datatype(
					this.datamartSqlGenerator.convertOMDataType(datatypeName, columnSize)), false);
			this.rmMetaGenerator.createRMColumnMapping(this.rmMetaGenerator.getRuntimeDatabase(), this.rmMetaGenerator.getDatamartDatabase(),
					this.runtimeSchemaName, getPhysicalName(runtimeTableNamePrefix, currentCtx), getPhysicalName("M_", currentDef), this.datamartSchemaName,
					getPhysicalName(datamartTableNamePrefix, currentCtx), getPhysicalName("M_", currentDef), null, null, null, null);
		} else // if it is a dimension, add the metric to the dimension list
		if (this.isContextSubjectArea(currentCtx) && this.isMetricDimension(currentDef)) {
			// get the dimension group name
			String dimensiongroupname = getMetricDimensionGroupPhysicalName(currentDef);
			String physdimensiongroupname = getDimensionName(dimensiongroupname, currentCtx);	// logical name
			if (mType.getName().equals("DateTime")) {
				// Time dimension
				// add the dimension group and set the isTimeDimension flag
				DimensionGroup dimgroup = null;
				dimgroup = (DimensionGroup) this.dimensions.get(dimensiongroupname);	// lookup dimgroup based on group physical name
				if (dimgroup == null) {
					// new dimension
					dimgroup = new DimensionGroup(physdimensiongroupname, dimensiongroupname, currentDef,
							isMetricDimensionPopulatedExternally(currentDef), false, backwardsCompatible);
					this.dimensions.put(dimensiongroupname, dimgroup);	// keyed by physical name
				} else {
	                GeneratorError ge = GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMetrics()", "CWMSC0031E", dimgroup.groupLogicalName);
	                this.consoleErrors.add(ge);
					SchemaGenerator.setOutputValid(false);
				}
				this.datamartMappings.append("SK_"+dimgroup.groupPhysicalName+"="+dimgroup.groupLogicalName+" "+Messages.getString("SchemaGenerator.19")+"\n");
				if (!backwardsCompatible) {
					if (!dimensionExisted(dimensiongroupname)) {
						// only if the dimension doesn't exist yet
						this.datamartSqlGenerator.addColumn("SK_"+dimensiongroupname, Constants.DATATYPE_INTEGER, 0, true,
							getPhysicalName(datamartTableNamePrefix, currentCtx), getDimensionName(dimensiongroupname, currentCtx), additive, false);
						this.datamartSqlGenerator.addColumn(getPhysicalName("GMT_", currentDef), "DateTime", 0, true,
							getPhysicalName(datamartTableNamePrefix, currentCtx), metricphysicalname, additive, false);
					}
				}
				this.rmMetaGenerator.createRMColumnDefinition(this.rmMetaGenerator.getTableFromDatabase(this.rmMetaGenerator.getDatamartDatabase(), this.datamartSchemaName,
						getPhysicalName(datamartTableNamePrefix, currentCtx)), "SK_"+dimensiongroupname, false, false, true, new Datatype(this.datamartSqlGenerator
						.convertOMDataType(Constants.DATATYPE_INTEGER, 0)), false);
				this.rmMetaGenerator.createRMColumnDefinition(this.rmMetaGenerator.getTableFromDatabase(this.rmMetaGenerator.getDatamartDatabase(), this.datamartSchemaName,
						getPhysicalName(datamartTableNamePrefix, currentCtx)), getPhysicalName("GMT_", currentDef), false, false, true, new Datatype(this.datamartSqlGenerator
						.convertOMDataType("DateTime", 0)), false);
				// runtime
				this.rmMetaGenerator.createRMColumnMapping(this.rmMetaGenerator.getRuntimeDatabase(), this.rmMetaGenerator.getDatamartDatabase(),
						this.runtimeSchemaName, getPhysicalName(runtimeTableNamePrefix, currentCtx), getPhysicalName("M_", currentDef), this.datamartSchemaName,
						getPhysicalName(datamartTableNamePrefix, currentCtx), getPhysicalName("GMT_", currentDef), null, null, null, null);											
				// add reference to the DIM_TIME
				if (!backwardsCompatible && !dimensionExisted(dimensiongroupname)) {
					// only if the dimension doesn't exist yet
					this.datamartSqlGenerator.addForeignKeyRef(getPhysicalName(datamartTableNamePrefix, currentCtx), "SK_"+dimensiongroupname, "DIM_TIME", "SURROGATE_KEY");
				}
				// metadata foreign key
				this.rmMetaGenerator.createForeignKey(this.datamartSchemaName, getPhysicalName(datamartTableNamePrefix, currentCtx), "SK_"+dimensiongroupname, "DIM_TIME", "SURROGATE_KEY");
				// add source-to-datamart condition column  
				String conditionTemplate = "YEAR({0}{2})={1}YEAR and MONTH({0}{2})={1}MONTH and DAY({0}{2})={1}DAY";
				String matchCondition = MessageFormat.format(conditionTemplate, new Object[] {"{0}", "{1}", getPhysicalName("M_", currentDef)});
				this.rmMetaGenerator.createRMColumnMapping(this.rmMetaGenerator.getRuntimeDatabase(), this.rmMetaGenerator.getDatamartDatabase(),
						this.runtimeSchemaName, getPhysicalName(runtimeTableNamePrefix, currentCtx), null, 
						this.datamartSchemaName, getPhysicalName(datamartTableNamePrefix, currentCtx), "SK_"+dimensiongroupname, 
						null, datamartSchemaName, "DIM_TIME", matchCondition);
			} else if (mType.getName().equals("Date")) {
				// Date dimension
				// add the dimension group and set the isTimeDimension flag
				DimensionGroup dimgroup = null;
				dimgroup = (DimensionGroup) this.dimensions.get(dimensiongroupname);	// lookup dimgroup based on group physical name
				if (dimgroup == null) {
					// new dimension
					dimgroup = new DimensionGroup(physdimensiongroupname, dimensiongroupname, currentDef,
							isMetricDimensionPopulatedExternally(currentDef), false, backwardsCompatible);
					this.dimensions.put(dimensiongroupname, dimgroup);	// keyed by physical name
				} else {
	                GeneratorError ge = GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMetrics()", "CWMSC0031E", dimgroup.groupLogicalName);
	                this.consoleErrors.add(ge);
					SchemaGenerator.setOutputValid(false);
				}
				this.datamartMappings.append("SK_"+dimgroup.groupPhysicalName+"="+dimgroup.groupLogicalName+" "+Messages.getString("SchemaGenerator.19")+"\n");
				// datamart
				if (!backwardsCompatible) {
					if (!dimensionExisted(dimensiongroupname) ) {
						// only if the dimension doesn't exist yet
						this.datamartSqlGenerator.addColumn("SK_"+dimensiongroupname, Constants.DATATYPE_INTEGER, 0, true,
							getPhysicalName(datamartTableNamePrefix, currentCtx), getDimensionName(dimensiongroupname, currentCtx), additive, false);
					}
				}
				this.rmMetaGenerator.createRMColumnDefinition(this.rmMetaGenerator.getTableFromDatabase(this.rmMetaGenerator.getDatamartDatabase(), this.datamartSchemaName,
						getPhysicalName(datamartTableNamePrefix, currentCtx)), "SK_"+dimensiongroupname, false, false, true, new Datatype(this.datamartSqlGenerator
						.convertOMDataType(Constants.DATATYPE_INTEGER, 0)), false);
				// add reference to the DIM_TIME
				if (!backwardsCompatible && !dimensionExisted(dimensiongroupname)) {
					// only if the dimension doesn't exist yet
					this.datamartSqlGenerator.addForeignKeyRef(getPhysicalName(datamartTableNamePrefix, currentCtx), "SK_"+dimensiongroupname, "DIM_TIME", "SURROGATE_KEY");
				}
				// metadata foreign key
				this.rmMetaGenerator.createForeignKey(this.datamartSchemaName, getPhysicalName(datamartTableNamePrefix, currentCtx), "SK_"+dimensiongroupname, "DIM_TIME", "SURROGATE_KEY");
				// add source-to-datamart condition column  
				String conditionTemplate = "YEAR({0}{2})={1}YEAR and MONTH({0}{2})={1}MONTH and DAY({0}{2})={1}DAY";
				String matchCondition = MessageFormat.format(conditionTemplate, new Object[] {"{0}", "{1}", getPhysicalName("M_", currentDef)});
				this.rmMetaGenerator.createRMColumnMapping(this.rmMetaGenerator.getRuntimeDatabase(), this.rmMetaGenerator.getDatamartDatabase(),
						this.runtimeSchemaName, getPhysicalName(runtimeTableNamePrefix, currentCtx), null, 
						this.datamartSchemaName, getPhysicalName(datamartTableNamePrefix, currentCtx), "SK_"+dimensiongroupname, 
						null, datamartSchemaName, "DIM_TIME", matchCondition);
			} else {
				// any other dimension, possibly referenced by other dimensions
				boolean dimensionExists = this.dimensionExisted(dimensiongroupname);
				// Metrics with the same dimension name become members of the same dimension
				DimensionGroup dimgroup = null;
				dimgroup = (DimensionGroup) this.dimensions.get(dimensiongroupname);	// lookup dimgroup based on group physical name
				if (dimgroup == null) {
					dimgroup = new DimensionGroup(physdimensiongroupname, dimensiongroupname, currentDef,
							isMetricDimensionPopulatedExternally(currentDef), true, backwardsCompatible);
					this.dimensions.put(dimensiongroupname, dimgroup);
					this.datamartMappings.append("SK_"+dimgroup.groupPhysicalName+"="+dimgroup.groupLogicalName+" "+Messages.getString("SchemaGenerator.19")+"\n");
					// don't add new columns when dimension already exists
					if (!backwardsCompatible && !dimensionExists) {
						this.datamartSqlGenerator.addColumn("SK_"+dimgroup.groupPhysicalName, Constants.DATATYPE_INTEGER, 0, true,
								getPhysicalName(datamartTableNamePrefix, currentCtx), getDimensionName(dimgroup.groupPhysicalName, currentCtx), additive, false);
					}
					this.rmMetaGenerator.createRMColumnDefinition(this.rmMetaGenerator.getTableFromDatabase(this.rmMetaGenerator.getDatamartDatabase(), this.datamartSchemaName,
							getPhysicalName(datamartTableNamePrefix, currentCtx)), "SK_"+dimgroup.groupPhysicalName, false, false, false, new Datatype(this.datamartSqlGenerator
							.convertOMDataType(Constants.DATATYPE_INTEGER, 0)), false);
				} else {
					// dimension exists
					// check if it is a datetime or date dimension, if so, return error
					Object firstMetric = dimgroup.metrics.get(0);	// metric is of type MetricDefinition or KeyDefinition
					String firstMetricDataType = null;
					if (firstMetric instanceof MetricDefinition) {
						firstMetricDataType = ((MetricDefinition) firstMetric).getType().getName();
					} else if (firstMetric instanceof KeyDefinition) {
						firstMetricDataType = ((KeyDefinition) firstMetric).getType().getName();
					}
					if (null!=firstMetricDataType && (firstMetricDataType.equals("Date") || firstMetricDataType.equals("DateTime"))) {
			            GeneratorError ge = GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMetric()", "CWMSC0031E", dimgroup.groupLogicalName);
			            this.consoleErrors.add(ge);
						SchemaGenerator.setOutputValid(false);
						return;	// no need to update metrics
					}
					dimgroup.addMetric(currentDef);
				}
			}
		}
	}
	private void processMetrics(MonitoringContextDefinition currentCtx, String stateTableNamePrefix, String runtimeTableNamePrefix,
			String datamartTableNamePrefix, String defaultNamePrefix, boolean incrementalRunMode, boolean upgradeMode) {
		GeneratorError.logHelper(this.logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMetrics()", "CWMSC0050I");
		// loop over metrics
		for (Iterator iter = currentCtx.getMetricDefinition().iterator(); iter.hasNext();) {
			MetricDefinition tempMetric = (MetricDefinition) iter.next();
			GeneratorError.logHelper(logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMetrics()", "CWMSC0041I", tempMetric.getName());
			this.processMetric(tempMetric, currentCtx, stateTableNamePrefix, runtimeTableNamePrefix, datamartTableNamePrefix, defaultNamePrefix, incrementalRunMode, upgradeMode);
		}
		// loop over keys
		for (Iterator iter = currentCtx.getKeyDefinition().iterator(); iter.hasNext();) {
			KeyDefinition tempKey = (KeyDefinition) iter.next();
			GeneratorError.logHelper(logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMetrics()", "CWMSC0044I", tempKey.getName());
			this.processMetric(tempKey, currentCtx, stateTableNamePrefix, runtimeTableNamePrefix, datamartTableNamePrefix, defaultNamePrefix, incrementalRunMode, upgradeMode);
		}
	}

	
}

package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.Element;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.artifacts.impl.LiteralBooleanImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralIntegerImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralStringImpl;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.ParentContextRelationship;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.wbimonitor.dataservices.schemagenerator.messages.Messages;
import com.ibm.wbimonitor.dataservices.schemagenerator.omutils.OMUtil;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds three parallel schemas (state, runtime, datamart) from a monitoring model: SQL columns
 * through the SQL generators, RM column definitions and mappings through rmMetaGenerator, and
 * name=label lines in the mapping buffers.
 */
public class SchemaGenerator
{
	private RMMetaDataGenerator				rmMetaGenerator;
	private SQLGenerator					stateSqlGenerator;
	private SQLGenerator					runtimeSqlGenerator;
	private SQLGenerator					datamartSqlGenerator;
	private StringBuffer					stateMappings;
	private StringBuffer					runtimeMappings;
	private StringBuffer					datamartMappings;
	private String							stateSchemaName;
	private String							runtimeSchemaName;
	private String							datamartSchemaName;
	private Logger							logger;
	/**
	 * Keyed by dimension group physical name; the first metric of a group creates the entry, and
	 * later metrics of that group are added to it.
	 */
	private Hashtable						dimensions;
	/**
	 * Keyed by getPhysicalName("", metric), the same key processedMetrics uses, so old and new
	 * metrics can be matched by name.
	 */
	private Hashtable						oldMetrics;
	private Hashtable						processedMetrics;

	private MonitoringContextDefinition getParentCtx(MonitoringContextDefinition context)
	{
		// Uses only the first parent relationship; a context with none makes next() throw
		// NoSuchElementException.
		return ((ParentContextRelationship) context.getParentContextRelationship().iterator().next()).getParentContextDefinition();
	}

	private String getPersistenceType(Element element)
	{
		// Like the lookups below, returns the first value of the first matching slot, and gives a
		// default when the descriptor or slot is missing.
		Descriptor schemaDescriptor = (Descriptor) OMUtil.instance().findNamedElement(element.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if(schemaDescriptor==null) return null;
		Iterator it = schemaDescriptor.getSlot().iterator();
	    while(it.hasNext())
	    {
	    	Slot slot = (Slot)it.next();
	    	if(Constants.DESCRIPTOR_SLOT_PERSISTENCETYPE.equals(slot.getDefiningFeature().getName()))
	    		return ((LiteralStringImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
	    }
	    return null;
	}

	/**
	 * Reads the deployment descriptor rather than the schema descriptor; 0 means no version was
	 * found.
	 */
	private int  getOMVersionNumber(Element element)
	{
		Descriptor schemaDescriptor = (Descriptor) OMUtil.instance().findNamedElement(element.getOwnedDescriptor(), Constants.DESCRIPTOR_DEPLOYMENTDESCRIPTOR);
		if(schemaDescriptor==null) return 0;
		Iterator it = schemaDescriptor.getSlot().iterator();
	    while(it.hasNext())
	    {
	    	Slot slot = (Slot)it.next();
	    	if(Constants.DESCRIPTOR_SLOT_VERSIONNUMBER.equals(slot.getDefiningFeature().getName()))
	    		return ((LiteralIntegerImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
	    }
	    return 0;
	}

	/**
	 * The two defaults tell a missing descriptor from a missing slot. Both become keys in
	 * dimensions, so every metric lacking the setting shares one group under that name.
	 */
	private String getMetricDimensionGroupPhysicalName(Element element)
	{
		Descriptor schemaDescriptor = (Descriptor) OMUtil.instance().findNamedElement(element.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if(schemaDescriptor==null) return "DIMGROUPNOTFOUND1";
		Iterator it = schemaDescriptor.getSlot().iterator();
	    while(it.hasNext())
	    {
	    	Slot slot = (Slot)it.next();
	    	if(Constants.DESCRIPTOR_SLOT_DIMENSIONGROUPPHYSICALNAME.equals(slot.getDefiningFeature().getName()))
	    		return ((LiteralStringImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
	    }
	    return "DIMGROUPNOTFOUND2";
	}

	private boolean isMetricPartOfDimensionKey(Element element)
	{
		Descriptor schemaDescriptor = (Descriptor) OMUtil.instance().findNamedElement(element.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if(schemaDescriptor==null) return false;
		Iterator it = schemaDescriptor.getSlot().iterator();
	    while(it.hasNext())
	    {
	    	Slot slot = (Slot)it.next();
	    	if(Constants.DESCRIPTOR_SLOT_ISPARTOFDIMENSIONKEY.equals(slot.getDefiningFeature().getName()))
	    		return ((LiteralBooleanImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
	    }
	    return false;
	}
	
	private boolean isMetricDimensionPopulatedExternally(Element element)
	{
		Descriptor schemaDescriptor = (Descriptor) OMUtil.instance().findNamedElement(element.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if(schemaDescriptor==null) return false;
		Iterator it = schemaDescriptor.getSlot().iterator();
	    while(it.hasNext())
	    {
	    	Slot slot = (Slot)it.next();
	    	if(Constants.DESCRIPTOR_SLOT_ISDIMENSIONPOPULATEDEXTERNALLY.equals(slot.getDefiningFeature().getName()))
	    		return ((LiteralBooleanImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
	    }
	    return false;
	}
	
	/**
	 * A present but empty subject area name counts as not a subject area.
	 */
	private boolean isContextSubjectArea(MonitoringContextDefinition context)
	{
		Descriptor schemaDescriptor = (Descriptor) OMUtil.instance().findNamedElement(context.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
		if(schemaDescriptor==null) return false;
		Iterator it = schemaDescriptor.getSlot().iterator();
	    while(it.hasNext())
	    {
	    	Slot slot = (Slot)it.next();
	    	if(Constants.DESCRIPTOR_SLOT_SUBJECTAREANAME.equals(slot.getDefiningFeature().getName()))
	    	return !((LiteralStringImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue().equals("");
	    }
	    return false;
	}
	
	/**
	 * Also read from the deployment descriptor. The answer decides whether T3_ exists and which
	 * runtime expression is built, so both calls must agree.
	 */
	private boolean isAccumulatingTimer(TimerDefinition timer)
	{
		Descriptor schemaDescriptor = (Descriptor) OMUtil.instance().findNamedElement(timer.getOwnedDescriptor(), Constants.DESCRIPTOR_DEPLOYMENTDESCRIPTOR);
		if(schemaDescriptor==null) return false;
		Iterator it = schemaDescriptor.getSlot().iterator();
	    while(it.hasNext())
	    {
	    	Slot slot = (Slot)it.next();
	    	if(Constants.DESCRIPTOR_SLOT_ISACCUMULATED.equals(slot.getDefiningFeature().getName()))
	    		return ((LiteralBooleanImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
	    }
	    return false;
	}

	/**
	 * Columns are added in the order the model lists the timers.
	 */
	private void processTimers(MonitoringContextDefinition context, String prefix, String runtimePrefix, String mdmPrefix, String nodePrefix, boolean checkMetricDifferences, boolean diffChangesOnly)
	{
		List timers = context.getTimerDefinition();
		Iterator iter = timers.iterator();
		while (iter.hasNext()){
			TimerDefinition timer = (TimerDefinition)(iter.next());
			processTimer(timer, context, prefix, runtimePrefix, mdmPrefix, nodePrefix, checkMetricDifferences, diffChangesOnly);
		}
	}

	private void processTimer(TimerDefinition timer, MonitoringContextDefinition context, String prefix, String runtimePrefix, String mdmPrefix, String nodePrefix, boolean checkMetricDifferences, boolean diffChangesOnly)
	{
		// Recorded before the possible early return below, so a timer with invalid changes still
		// counts as processed.
		processedMetrics.put(getPhysicalName("",timer),timer);
		GeneratorError.logHelper(logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processTimer()", "CWMSC0047I", new String[]{timer.getName(),timer.getMonitoringContextDefinition().getName()});
		// In diff-only mode no SQL columns or sortable indexes are produced; only mappings and RM
		// metadata are rebuilt.
		if (!diffChangesOnly)
			updateSortableIndex(timer, runtimePrefix, context);
		boolean existedAlready = false;

		// This mapping line is written even when the invalid-change return follows, so T1_ can be
		// listed without T2_ or T3_.
		stateMappings.append(getPhysicalName("T1_",timer) + "=" + Messages.getFormattedString("SchemaGenerator.14", timer.getName())+ "\n");
		if (!diffChangesOnly)
		{
			// A timer that already existed gets no new SQL columns. If its changes are invalid,
			// everything after T1_'s mapping line is skipped: T1_'s RM definition, T2_, T3_, the
			// runtime mapping and the datamart entry.
			if (checkMetricDifferences && metricExisted(getPhysicalName("",timer)))
			{
				existedAlready = true;
				TimerDefinition timerOld = (TimerDefinition)oldMetrics.get(getPhysicalName("",timer));
				int diffType = checkMetricDifferences(timer);
				if (diffType == Constants.DIFF_INVALIDCHANGES)
					return;
			}
			if (!existedAlready)
				stateSqlGenerator.addColumn(getPhysicalName("T1_",timer),Constants.DATATYPE_TIMER,0,true,getPhysicalName(prefix,context),Messages.getFormattedString("SchemaGenerator.14",timer.getName()), checkMetricDifferences, false);
		}
		{
			// RM column definitions are created whatever diffChangesOnly and existedAlready are;
			// the braces only scope table.
			RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getStateDatabase(), stateSchemaName, getPhysicalName(prefix,context));
			rmMetaGenerator.createRMColumnDefinition(table,getPhysicalName("T1_",timer),false,false,true,new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_TIMER,0)), false);
		}
		stateMappings.append(getPhysicalName("T2_",timer) + "=" + Messages.getFormattedString("SchemaGenerator.15", timer.getName())+ "\n");
		if (!diffChangesOnly && !existedAlready)
			stateSqlGenerator.addColumn(getPhysicalName("T2_",timer),Constants.DATATYPE_TIMER,0,true,getPhysicalName(prefix,context),Messages.getFormattedString("SchemaGenerator.15",timer.getName()), checkMetricDifferences, false);
		{
			RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getStateDatabase(), stateSchemaName, getPhysicalName(prefix,context));
			rmMetaGenerator.createRMColumnDefinition(table,getPhysicalName("T2_",timer),false,false,true,new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_TIMER,0)), false);
		}
		// T3_ exists only for accumulating timers, and the runtime expression at 210 refers to it.
		if (isAccumulatingTimer(timer))
		{
			stateMappings.append(getPhysicalName("T3_",timer) + "=" + Messages.getFormattedString("SchemaGenerator.16", timer.getName())+ "\n");
			if (!diffChangesOnly && !existedAlready)
				stateSqlGenerator.addColumn(getPhysicalName("T3_",timer),Constants.DATATYPE_TIMER,0,true,getPhysicalName(prefix,context),Messages.getFormattedString("SchemaGenerator.16",timer.getName()), checkMetricDifferences, false);
			{
				RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getStateDatabase(), stateSchemaName, getPhysicalName(prefix,context));
				rmMetaGenerator.createRMColumnDefinition(table,getPhysicalName("T3_",timer),false,false,true,new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_TIMER,0)), false);
			}
		}

		//if not "State Only"
		if (!isMetricStateOnly(timer))
		{
			//Map to runtime..
			runtimeMappings.append(getPhysicalName("T1_",timer) + "=" + timer.getName() + " " + Messages.getString("SchemaGenerator.18")+ "\n");
			if (!diffChangesOnly && !existedAlready)
				runtimeSqlGenerator.addColumn(getPhysicalName("T1_",timer),Constants.DATATYPE_TIMER,0,true,getPhysicalName(runtimePrefix,context),timer.getName(), checkMetricDifferences, false);
			{
				RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getRuntimeDatabase(), runtimeSchemaName, getPhysicalName(runtimePrefix,context));
				rmMetaGenerator.createRMColumnDefinition(table,getPhysicalName("T1_",timer),false,false,true,new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_TIMER,0)), false);
			}
			if(isAccumulatingTimer(timer))
			{
				// The runtime T1_ value is computed from state columns. T1_=0 yields T2_.
				// Otherwise it is T2_ + T3_*(now - T1_). For example, T1_=1000, T2_=50, T3_=1 and
				// now=1300 give 350, and T3_=0 gives 50. Each {0} stands before a state column
				// name.
				String rightDefinition = "CASE WHEN {0}" + getPhysicalName("T1_",timer) + "=0 THEN {0}" + getPhysicalName("T2_",timer) + " ELSE {0}" + getPhysicalName("T2_",timer) + "+{0}" + getPhysicalName("T3_",timer) + "*(WBIRMADM.gmttimestamp2long(CURRENT TIMESTAMP)-{0}" + getPhysicalName("T1_",timer) + ") END";
				// The source column is null and the expression is supplied instead; counters at
				// 299 do the reverse, a plain column with no expression.
				rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(), stateSchemaName, getPhysicalName(prefix,context),null,runtimeSchemaName, getPhysicalName(runtimePrefix,context),getPhysicalName("T1_",timer), rightDefinition, null, null, null);
			}
			else
			{
				// Same as above without the T3_ factor: T1_=1000, T2_=50 and now=1300 give 350.
				String rightDefinition = "CASE WHEN {0}" + getPhysicalName("T1_",timer) + "=0 THEN {0}" + getPhysicalName("T2_",timer) + " ELSE {0}" + getPhysicalName("T2_",timer) + "+" + "(WBIRMADM.gmttimestamp2long(CURRENT TIMESTAMP) -{0}" + getPhysicalName("T1_",timer) + ") END";
				rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(), stateSchemaName, getPhysicalName(prefix,context),null,runtimeSchemaName, getPhysicalName(runtimePrefix,context),getPhysicalName("T1_",timer), rightDefinition, null, null, null);
			}
		}

		//Map to datamart!!
		//Add dims as required...
		if (isContextSubjectArea(context) && isMetricFact(timer))
		{
			{
				datamartMappings.append(getPhysicalName("T1_",timer) + "=" + timer.getName() + " - Accumulated Time\n");
				if (!diffChangesOnly && !existedAlready)
					datamartSqlGenerator.addColumn(getPhysicalName("T1_",timer),Constants.DATATYPE_TIMER,0,true,getPhysicalName(mdmPrefix,context),timer.getName(), checkMetricDifferences, false);
				{
					RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(), datamartSchemaName, getPhysicalName(mdmPrefix,context));
					rmMetaGenerator.createRMColumnDefinition(table,getPhysicalName("T1_",timer),false,false,true,new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_TIMER,0)), false);
				}
				// The datamart column is fed from the runtime T1_, not from the state columns.
				rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),  runtimeSchemaName, getPhysicalName(runtimePrefix,context),getPhysicalName("T1_",timer), datamartSchemaName, getPhysicalName(mdmPrefix,context),getPhysicalName("T1_",timer), null, null, null, null);
			}
		}
		else if (isContextSubjectArea(context) && isMetricDimension(timer))
		{
			String dimGroup = getMetricDimensionGroupPhysicalName(timer);
			String dimName = getDimensionName(dimGroup,context);
			// Groups persist across metrics and contexts for the life of this generator, so the
			// SK_ column is added only for the first metric seen in a group.
			DimensionGroup ctxDim = (DimensionGroup)dimensions.get(dimGroup);

			if (ctxDim == null)
			{
				ctxDim = new DimensionGroup(dimName, dimGroup, timer, isMetricDimensionPopulatedExternally(timer), true, diffChangesOnly);
				dimensions.put(dimGroup, ctxDim);

				datamartMappings.append("SK_" + ctxDim.groupPhysicalName + "=" + ctxDim.groupLogicalName + " " + Messages.getString("SchemaGenerator.19")+ "\n");
				// existedAlready refers to the metric, not to the SK_ column.
				if (!diffChangesOnly && !existedAlready)
					datamartSqlGenerator.addColumn("SK_" + ctxDim.groupPhysicalName,Constants.DATATYPE_INTEGER,0,true,getPhysicalName(mdmPrefix,context),dimName, checkMetricDifferences, false);
				{
					RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(), datamartSchemaName, getPhysicalName(mdmPrefix,context));
					rmMetaGenerator.createRMColumnDefinition(table,"SK_" + ctxDim.groupPhysicalName,false,false,true,new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_INTEGER,0)), false);
				}
			}
			else
			{
				ctxDim.addMetric(timer);
			}
		}
	}

	/**
	 * Columns are added in the order the model lists the counters.
	 */
	private void processCounters(MonitoringContextDefinition context, String prefix, String runtimePrefix, String mdmPrefix, String nodePrefix, boolean checkMetricDifferences, boolean diffChangesOnly)
	{
		List counters = context.getCounterDefinition();
		Iterator iter = counters.iterator();
		while (iter.hasNext()){
			CounterDefinition counter = (CounterDefinition)(iter.next());
			processCounter(counter, context, prefix, runtimePrefix, mdmPrefix, nodePrefix, checkMetricDifferences, diffChangesOnly);
		}
	}

	/**
	 * Unlike processTimer, this never calls checkMetricDifferences, so a counter never returns
	 * early; an existing counter only skips SQL column creation.
	 */
	private void processCounter(CounterDefinition counter, MonitoringContextDefinition context, String prefix, String runtimePrefix, String mdmPrefix, String nodePrefix, boolean checkMetricDifferences, boolean diffChangesOnly)
	{
		// Recorded first, matching processTimer, so oldMetrics can be compared with what this run
		// produced.
		processedMetrics.put(getPhysicalName("",counter),counter);
		boolean existedAlready = false;
		// existedAlready stays false in diff-only mode, but no SQL columns are produced in that
		// mode anyway.
		if (!diffChangesOnly)
		{
			updateSortableIndex(counter, runtimePrefix, context);
			if (checkMetricDifferences && metricExisted(getPhysicalName("",counter)))
				existedAlready = true;
		}
		GeneratorError.logHelper(logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processCounter()", "CWMSC0048I", new String[]{counter.getName(),counter.getMonitoringContextDefinition().getName()});

		stateMappings.append(getPhysicalName("C_",counter) + "=" + counter.getName()+ "\n");
		if (!diffChangesOnly && !existedAlready)
			stateSqlGenerator.addColumn(getPhysicalName("C_",counter),Constants.DATATYPE_COUNTER,0,true,getPhysicalName(prefix,context),counter.getName(), checkMetricDifferences, false);
		{
			RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getStateDatabase(), stateSchemaName, getPhysicalName(prefix,context));
			rmMetaGenerator.createRMColumnDefinition(table,getPhysicalName("C_",counter),false,false,true,new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)), false);
		}
		if (!isMetricStateOnly(counter))
		{
			runtimeMappings.append(getPhysicalName("C_",counter) + "=" + counter.getName()+ "\n");
			if (!diffChangesOnly && !existedAlready)
				runtimeSqlGenerator.addColumn(getPhysicalName("C_",counter),Constants.DATATYPE_BIGINT,0,true,getPhysicalName(runtimePrefix,context),counter.getName(), checkMetricDifferences, false);
			{
				RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getRuntimeDatabase(), runtimeSchemaName, getPhysicalName(runtimePrefix,context));
				rmMetaGenerator.createRMColumnDefinition(table,getPhysicalName("C_",counter),false,false,true,new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)), false);
			}
			// A direct column-to-column mapping from the state C_ column to the runtime C_ column.
			rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(),  stateSchemaName, getPhysicalName(prefix,context),getPhysicalName("C_",counter),runtimeSchemaName, getPhysicalName(runtimePrefix,context), getPhysicalName("C_",counter), null, null, null, null);
		}

		//Map to datamart!!
		//Add dims as required...
		if (isContextSubjectArea(context) && isMetricFact(counter))
		{
			{
				datamartMappings.append(getPhysicalName("C_",counter) + "=" + counter.getName()+ "\n");
				if (!diffChangesOnly && !existedAlready)
					datamartSqlGenerator.addColumn(getPhysicalName("C_",counter),Constants.DATATYPE_BIGINT, 0, true, getPhysicalName(mdmPrefix,context),counter.getName(), checkMetricDifferences, false);
				{
					RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(), datamartSchemaName, getPhysicalName(mdmPrefix,context));
					rmMetaGenerator.createRMColumnDefinition(table,getPhysicalName("C_",counter),false,false,true,new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)), false);
				}
				// The datamart C_ column is fed from the runtime C_, so it relies on the runtime
				// column above.
				rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),  runtimeSchemaName, getPhysicalName(runtimePrefix,context),getPhysicalName("C_",counter), datamartSchemaName, getPhysicalName(mdmPrefix,context),getPhysicalName("C_",counter), null, null, null, null);
			}
		}
		else if (isContextSubjectArea(context) && isMetricDimension(counter))
		{
			// The same grouping rules as timers apply, with one shared dimensions table, so a
			// timer and a counter in the same group share one SK_ column.
			String dimGroup = getMetricDimensionGroupPhysicalName(counter);
			String dimName = getDimensionName(dimGroup,context);
			DimensionGroup ctxDim = (DimensionGroup)dimensions.get(dimGroup);
			if (ctxDim == null)
			{
				ctxDim = new DimensionGroup(dimName, dimGroup, counter, isMetricPartOfDimensionKey(counter), true, diffChangesOnly);
				dimensions.put(dimGroup, ctxDim);

				datamartMappings.append("SK_" + ctxDim.groupPhysicalName + "=" + ctxDim.groupLogicalName + " " + Messages.getString("SchemaGenerator.19")+ "\n");
				if (!diffChangesOnly && !existedAlready)
					datamartSqlGenerator.addColumn("SK_" + ctxDim.groupPhysicalName,Constants.DATATYPE_INTEGER,0,true,getPhysicalName(mdmPrefix,context),dimName, checkMetricDifferences, false);
				{
					RMTableInfo table = rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(), datamartSchemaName, getPhysicalName(mdmPrefix,context));
					rmMetaGenerator.createRMColumnDefinition(table,"SK_" + ctxDim.groupPhysicalName,false,false,true,new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_INTEGER,0)), false);
				}
			}
			else
			{
				ctxDim.addMetric(counter);
			}
		}
	}

}

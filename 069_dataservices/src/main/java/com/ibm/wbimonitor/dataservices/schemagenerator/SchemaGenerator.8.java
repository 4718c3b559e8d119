package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.NamedElement;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.artifacts.impl.LiteralStringImpl;
import com.ibm.btools.bom.model.observation.Condition;
import com.ibm.btools.bom.model.observation.InboundEventDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase;
import com.ibm.wbimonitor.dataservices.schemagenerator.omutils.OMUtil;
import com.ibm.wbimonitor.dataservices.schemagenerator.omutils.ReferenceUtil;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Main class for the Schema Generation Utility
 */
public class SchemaGenerator {
	/**
	 * This is static, so every instance shares it, and it starts out false. isOutputValid stays
	 * false until setOutputValid(true) is called, and any failed name lookup clears it again.
	 */
	private static boolean valid_output;
	private static boolean warning_output = false;

	private RepositoryAccess repos;
	private RMMetaDataGenerator rmMetaGenerator;
	private SQLGenerator stateSqlGenerator;
	private SQLGenerator runtimeSqlGenerator;
	private SQLGenerator datamartSqlGenerator;

	/**
	 * The monitored artifacts that have already been processed.
	 * The artifact's prefixed physical name is used as the hashtable key for easy lookup.
	 */
	private Hashtable processedArtifacts;
	private Logger logger;
	private ArrayList consoleErrors;
	private IndexPool stateIndexPool;

	/**
	 * Index names are unique only within the counter of this instance.
	 */
	private long nextIndexName;

	private void processCorrelationPredicates(
		MonitoringContextDefinition monitorArtifact,
		String table_schema,
		String db_name,
		String stage_table_name,
		String stateTableName)
	{
		GeneratorError.logHelper(logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processCorrelationPredicates()", "CWMSC0051I", monitorArtifact.getName());
		InboundEventDefinition eventDef = null;
		Iterator eventDefIt = monitorArtifact.getInboundEventDefinition().iterator();
		while (eventDefIt.hasNext()) {
			eventDef = (InboundEventDefinition)eventDefIt.next();
			Condition corrPred = eventDef.getCorrelationPredicate();
			if (corrPred == null) continue;
			ValueSpecification valSpec = corrPred.getValue();
			if (valSpec == null) continue;
			// The correlation predicate value is assumed to be a StructuredOpaqueExpression, and
			// any other type fails this cast.
			StructuredOpaqueExpression opaqueExp = (StructuredOpaqueExpression) valSpec;
			Iterator keyDefIt = ReferenceUtil.getAllReferencedElements(opaqueExp.getExpression(), false).iterator();
			String prefix;
			if (isActivityContext(monitorArtifact)) {
				prefix = "AI_";
			} else {
				prefix = "CTX_";
			}
			TableIndex index1 = null, index2 = null, index3 = null;
			while (keyDefIt.hasNext()) {
				Object eo = keyDefIt.next();
				if (!(eo instanceof KeyDefinition)) continue;

				KeyDefinition key = (KeyDefinition)eo;
				// A key is indexed only once across all events and contexts, because
				// processedArtifacts is keyed by the prefixed physical name. A key shared by later
				// correlation predicates therefore adds no columns and creates no new index.
				if (!processedThisArtifact(getPhysicalName(prefix, key))) {
					GeneratorError.logHelper(logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processCorrelationPredicates()", "CWMSC0052I", key.getName());
					if (index1 == null) {
						// The first key that still needs indexing creates up to three indexes on
						// the context table, each taking the next counter value as its name. For
						// example, with nextIndexName at 5 they become I_5, I_6 and I_7, and the
						// counter ends at 8. index1 is created with MCI_TERMINATION_TIME as its
						// column before any key columns are added.
						index1 = new TableIndex("I_" + nextIndexName++, getPhysicalName(prefix, monitorArtifact), "MCI_TERMINATION_TIME", false);
						index2 = new TableIndex("I_" + nextIndexName++, getPhysicalName(prefix, monitorArtifact));
						// index3 exists only for non-activity contexts, so the same check must
						// guard every use of it below.
						if (!isActivityContext(monitorArtifact)) {
							index3 = new TableIndex("I_" + nextIndexName++, getPhysicalName(prefix, monitorArtifact));
						}
					}
	
					// All three indexes get the same column and flag for each key, which keeps
					// their key columns in step.
					if (key.getType().getName().equals("String")) {
						index1.addColName(getPhysicalName("M_", key), true);
						index2.addColName(getPhysicalName("M_", key), true);
						if (!isActivityContext(monitorArtifact)) {
							index3.addColName(getPhysicalName("M_", key), true);
						}
					} else {
						index1.addColName(getPhysicalName("M_", key), false);
						index2.addColName(getPhysicalName("M_", key), false);
						if (!isActivityContext(monitorArtifact)) {
							index3.addColName(getPhysicalName("M_", key), false);
						}
					}
					processedArtifacts.put(getPhysicalName(prefix, key), "true");
				} // End if not processed key
			} // End for keyDefs
			if (index1 != null) {
				stateIndexPool.addIndex(index1);
			}
			if (index2 != null) {
				// MCI_TERMINATION_TIME goes last in index2, after the key columns, while index1
				// already holds it in front of them.
				index2.addColName("MCI_TERMINATION_TIME", true);
				stateIndexPool.addIndex(index2);
			}
			if (index3 != null) {
				stateIndexPool.addIndex(index3);
			}
		} // end for eventDefs
	} // End processCorrelationPredicates()

	/**
	 * 	Getter for repository access object
	 */
	public RepositoryAccess getRepos() {
		return repos;
	}

	private String getPhysicalName(String prefix, NamedElement contextArtifact) {
		Descriptor schemaDescriptor = (Descriptor) OMUtil.instance().findNamedElement(
			contextArtifact.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);

		// When no name can be resolved, the error is recorded and the output is marked invalid,
		// but generation goes on with the prefix plus the logical name so that later steps still
		// have a name.
		if (schemaDescriptor == null) {
			consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "getPhysicalName()", "CWMSC0017E", new String[] {contextArtifact.getName(), contextArtifact.getUid()}));
			valid_output = false;
			return prefix + contextArtifact.getName();
		}

		Iterator it = schemaDescriptor.getSlot().iterator();
		while (it.hasNext()) {
			Slot slot = (Slot)it.next();
			if (Constants.DESCRIPTOR_SLOT_PHYSICALNAME.equals(slot.getDefiningFeature().getName())) {
				// Only the first value of the first matching slot is used, and that slot must hold
				// at least one value.
				LiteralStringImpl physicalName = (LiteralStringImpl)slot.getValue().iterator().next();
				return prefix + physicalName.getValue();
			}
		}
		consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "getPhysicalName()", "CWMSC0017E", new String[] {contextArtifact.getName(), contextArtifact.getUid()}));
		valid_output = false;
		return prefix + contextArtifact.getName();
	}

	/**
	 * Returns the physical name registered for a key definition that has been registered in the 
	 * dimension group of the passed in monitor definition.
	 * @param dimensionKey the key named defined in the dimension group
	 * @param monitorArtifact the monitor definition having the named element in its dimension group
	 * @return the physical name of the named element passed in, "DIMENSION_NAME_NOT_FOUND" is returned is there
	 * is no physical name registered with the monitor definition or the key is not registered in the monitor
	 * definition's dimension group.
	 */
	private String getDimensionName(String dimensionKey, MonitoringContextDefinition monitorArtifact) {
		
		Descriptor schemaDescriptor = (Descriptor) OMUtil.instance().findNamedElement(
				monitorArtifact.getOwnedDescriptor(), Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);

		if (schemaDescriptor == null) {
			consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "getPhysicalName()", "CWMSC0018E",  new String[] {monitorArtifact.getName(), dimensionKey}));
			valid_output = false;
			return "DIMENSION_NAME_NOT_FOUND";
		}
		Slot dimensionGrpSlot = null;
		Iterator it = schemaDescriptor.getSlot().iterator();
		while (it.hasNext()) {
			Slot slot = (Slot)it.next();
			if (Constants.DESCRIPTOR_SLOT_DIMENSIONGROUP.equals(slot.getDefiningFeature().getName())) {
				dimensionGrpSlot = slot;
				break;
			}
		}
		Slot dimensionGrpPhysicalNameSlot = null;
		it = schemaDescriptor.getSlot().iterator();
		while (it.hasNext()) {
			Slot slot = (Slot)it.next();
			if (Constants.DESCRIPTOR_SLOT_DIMENSIONGROUPPHYSICALNAME.equals(slot.getDefiningFeature().getName())) {
				dimensionGrpPhysicalNameSlot = slot;
				break;
			}
			
		}
		if (dimensionGrpSlot == null || dimensionGrpPhysicalNameSlot == null) {
			consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "getPhysicalName()", "CWMSC0018E", new String[] {monitorArtifact.getName(), dimensionKey}));
			valid_output = false;
			return "DIMENSION_NAME_NOT_FOUND";
		}
		Iterator valItDimNames = dimensionGrpSlot.getValue().iterator();
		Iterator valItPhysicalDimNames = dimensionGrpPhysicalNameSlot.getValue().iterator();
		// The two slots are parallel lists: a match at position i in the
		// DIMENSIONGROUPPHYSICALNAME slot returns the value at position i in the DIMENSIONGROUP
		// slot. The DIMENSIONGROUP slot must therefore hold at least as many values as the other.
		while (valItPhysicalDimNames.hasNext()) {
			String dimName = ((LiteralStringImpl)valItPhysicalDimNames.next()).getValue();
			String physicalName = ((LiteralStringImpl)valItDimNames.next()).getValue();
			if (dimName.equals(dimensionKey)) {
				return physicalName;
			}
		}
		consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "getPhysicalName()", "CWMSC0018E", new String[] {monitorArtifact.getName(), dimensionKey}));
		valid_output = false;
		return "DIMENSION_NAME_NOT_FOUND";
	}

	/**
	 *  Converts all columns in the RMDatabase model that were generated as a VARCHAR during the
	 *  RMModel Generation into a LONGVARCHAR.
	 */
	public void convertRMMetaVarcharsToLongVarchars()
	{  
		// The RM metadata is updated to match the columns each SQL generator has already turned
		// into LONGVARCHAR. This must therefore run after SQL generation, and each generator is
		// paired with its own database and schema.
		RMDatabase db = rmMetaGenerator.getStateDatabase();
		String schema = stateSqlGenerator.schema;
		for (LongVarcharHolder convertedVarchar : (List<LongVarcharHolder>) stateSqlGenerator.getConvertedVarchars()) {
			rmMetaGenerator.getTableFromDatabase(db, schema, convertedVarchar.getTableName())
				         .getRMColumn(convertedVarchar.getColumnName())
				            .setColumnDataType(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_LONGVARCHAR, 0));
		}
		
		db = rmMetaGenerator.getRuntimeDatabase();
		schema = runtimeSqlGenerator.schema;
		for (LongVarcharHolder convertedVarchar : (List<LongVarcharHolder>) runtimeSqlGenerator.getConvertedVarchars()) {
			rmMetaGenerator.getTableFromDatabase(db, schema, convertedVarchar.getTableName())
				         .getRMColumn(convertedVarchar.getColumnName())
				            .setColumnDataType(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_LONGVARCHAR, 0));
		}		
		// Now update the data mart db
		db = rmMetaGenerator.getDatamartDatabase();
		schema = datamartSqlGenerator.schema;
		for (LongVarcharHolder convertedVarchar : (List<LongVarcharHolder>) datamartSqlGenerator.getConvertedVarchars()) {
			rmMetaGenerator.getTableFromDatabase(db, schema, convertedVarchar.getTableName())
				         .getRMColumn(convertedVarchar.getColumnName())
				            .setColumnDataType(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_LONGVARCHAR, 0));
		}
	}

	public static boolean wereWarningsOutput() {
		return warning_output;
	}

	public static boolean isOutputValid() {
		return valid_output;
	}

	public static void setOutputValid(boolean output){
		valid_output = output;
	}
}

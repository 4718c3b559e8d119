package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.Element;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.artifacts.impl.LiteralBooleanImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralIntegerImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralStringImpl;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable;
import com.ibm.wbimonitor.dataservices.schemagenerator.messages.Messages;
import com.ibm.wbimonitor.dataservices.schemagenerator.omutils.OMUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SchemaGenerator
{
   private RMMetaDataGenerator rmMetaGenerator;

   private SQLGenerator stateSqlGenerator;
   private SQLGenerator runtimeSqlGenerator;
   private SQLGenerator datamartSqlGenerator;

   private StringBuffer stateMappings;
   private StringBuffer runtimeMappings;
   private StringBuffer datamartMappings;

   private String stateSchemaName;
   private String runtimeSchemaName;
   private String datamartSchemaName;

   private Logger logger;
   private ArrayList consoleErrors;

   private IndexPool stateIndexPool;
   private IndexPool runtimeIndexPool;

   // Counter used to build unique index names (I_<n>).
   private long nextIndexName;
   
   /**
    * Registers the datamart fact table for mc. The mappings line is always written and the RM
    * table and metadata are always created. SQL is only produced when createM2NMapping is false,
    * and the two key columns are only added when the table is also new.
    */
   private void startFactTable(MonitoringContextDefinition mc,String mciTblName,String mcfTblName,
                               MonitoringContextDefinition context,
                               boolean existingTable,boolean createM2NMapping)
   {
      datamartMappings.append(getPhysicalName(mcfTblName,mc)+"="+Messages.getFormattedString("SchemaGenerator.12",mc.getName())+"\n");
      
      if (!createM2NMapping) {
         datamartSqlGenerator.startFactTable(getPhysicalName(mcfTblName,mc),mc.getName(),existingTable);
      }
      
      // Create MG side entity, define some common columns.
      RMTable rmGTable = rmMetaGenerator.createRMTable(getPhysicalName("CTX_",context),	
                                                       getPhysicalName(mcfTblName,mc),
                                                       datamartSchemaName,
                                                       rmMetaGenerator.getDatamartDatabase(),
                                                       "FACT",true,"","");
      if(!existingTable && !createM2NMapping){
		   datamartSqlGenerator.addColumn("MCI_MCIID",Constants.DATATYPE_BIGINT,0,false,
				   getPhysicalName(mcfTblName,mc),null,false,false);
		   datamartSqlGenerator.addColumn("PARENT_MCIID",Constants.DATATYPE_BIGINT,0,true,
				   getPhysicalName(mcfTblName,mc),null,false,false);
      }
      
      // These column definitions are created even for existing tables or M2N mappings, so the RM
      // metadata always describes both key columns.
      rmMetaGenerator.createRMColumnDefinition(rmGTable,"MCI_MCIID",true,false,false,
			                                   new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)),false);
		rmMetaGenerator.createRMColumnDefinition(rmGTable,"PARENT_MCIID",false,false,true,
				                               new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)),false);
		
		// Both key columns are copied one to one from the runtime MCI table into the fact table.
		rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),
				runtimeSchemaName, getPhysicalName(mciTblName,mc),"MCI_MCIID",datamartSchemaName, getPhysicalName(mcfTblName,mc),"MCI_MCIID",null,null,null,null);
		rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),
				runtimeSchemaName, getPhysicalName(mciTblName,mc),"PARENT_MCIID",datamartSchemaName, getPhysicalName(mcfTblName,mc),"PARENT_MCIID",null,null,null,null);
		      
   }
   
   /**
    * Only a non-M2N fact table is closed through the SQL generator. A true result from
    * endFactTable is reported as CWMSC0006E for this context and marks the whole output invalid.
    * Generation itself continues.
    */
   private void endFactTable(MonitoringContextDefinition mc,boolean existingTable,boolean createM2NMapping)
   {
	   if (!createM2NMapping && datamartSqlGenerator.endFactTable("MCI_MCIID", existingTable)) {
		   consoleErrors.add(GeneratorError.logHelper(logger,
			         Level.SEVERE,
			         "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator",
			         "endFactTable()",
			         "CWMSC0006E",
			         mc.getName()));
		      setOutputValid(false);
	   }
   } 
      
   /**
    * Builds the state table CTX_ and the runtime table CTR_ for one context, with their RM
    * metadata and the column mappings from state to runtime. Column SQL and indexes are only
    * produced for new tables outside M2N mapping. RM definitions and mappings are always produced.
    */
   private void startCtxInstTables(MonitoringContextDefinition mc,boolean existingTable,
                                   boolean createM2NMapping)
   {
      // MC State tables.
      stateMappings.append(getPhysicalName("CTX_",mc)+"="+
                           Messages.getFormattedString("SchemaGenerator.13",mc.getName())+"\n");
      if (!createM2NMapping) {
         stateSqlGenerator.startCtxInstTable(getPhysicalName("CTX_",mc),
                                             mc.getName(),existingTable);
      }
      
      // Both the state and runtime RM tables take getPhysicalName("CTX_",mc) as their first
      // argument. Keep the two in step.
      RMTable rmTable = rmMetaGenerator.createRMTable(getPhysicalName("CTX_",mc),
                                                      getPhysicalName("CTX_",mc),	
                                                      stateSchemaName,
                                                      rmMetaGenerator.getStateDatabase(),
                                                      "STRAIGHT",false,
                                                      "READY_FOR_DELETE=1","");
      
      // The column list here must match the createRMColumnDefinition calls below. Columns passed
      // as nullable (true) to addColumn are the ones given true in the third flag below.
      if (!existingTable && !createM2NMapping) {
         // Usual stuff.
         stateSqlGenerator.addColumn("MCI_MCIID",Constants.DATATYPE_BIGINT,0,false,
                                     getPhysicalName("CTX_",mc),null,false,false);
         stateSqlGenerator.addColumn("MCI_MCVID",Constants.DATATYPE_BIGINT,0,false,
                                     getPhysicalName("CTX_",mc),null,false,false);
         stateSqlGenerator.addColumn("MCI_CREATION_TIME","DateTime",0,false,
                                     getPhysicalName("CTX_",mc),null,false,false);
         stateSqlGenerator.addColumn("MCI_TERMINATION_TIME","DateTime",0,true,
                                     getPhysicalName("CTX_",mc),null,false,false);
         stateSqlGenerator.addColumn("FIRETIME",Constants.DATATYPE_BIGINT,0,true,
                                     getPhysicalName("CTX_",mc),null,false,false);
         stateSqlGenerator.addColumn("MONITOREDENTITYNAME","String",768,true,
                                     getPhysicalName("CTX_",mc),null,false,false);
         
         stateSqlGenerator.addColumn("READY_FOR_DELETE",Constants.DATATYPE_BOOLEAN,0,true,
                                     getPhysicalName("CTX_",mc),null,false,false);
         stateSqlGenerator.addColumn("PARENT_MCIID",Constants.DATATYPE_BIGINT,0,true,
                                     getPhysicalName("CTX_",mc),null,false,false);
      }
      
      rmMetaGenerator.createRMColumnDefinition(rmTable,"MCI_MCIID",true,false,false,
                                               new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)),false);
      
      rmMetaGenerator.createRMColumnDefinition(rmTable,"MCI_MCVID",false,false,false,
                                               new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)),false);
      
      rmMetaGenerator.createRMColumnDefinition(rmTable,"MCI_CREATION_TIME",false,false,false,
                                               new Datatype(stateSqlGenerator.convertOMDataType("DateTime",0)),false);
      
      rmMetaGenerator.createRMColumnDefinition(rmTable,"MCI_TERMINATION_TIME",false,false,true,
                                               new Datatype(stateSqlGenerator.convertOMDataType("DateTime",0)),false);
      // The SQL column for FIRETIME is declared via addColumn above, while this definition has its
      // own datatype. Changes to one must be checked against the other.
      rmMetaGenerator.createRMColumnDefinition(rmTable,"FIRETIME",false,false,true,
              new Datatype(stateSqlGenerator.convertOMDataType("DateTime",0)),false);
      rmMetaGenerator.createRMColumnDefinition(rmTable,"MONITOREDENTITYNAME",false,false,true,
              new Datatype(stateSqlGenerator.convertOMDataType("String",768)),false);

      rmMetaGenerator.createRMColumnDefinition(rmTable,"READY_FOR_DELETE",false,false,true,
              new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_BOOLEAN,0)),false);
      
      rmMetaGenerator.createRMColumnDefinition(rmTable,"PARENT_MCIID",false,false,true,
              new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)),false);
      
      // Indexes are only created together with the columns they cover, so existing tables and M2N
      // mappings get none.
      if(!existingTable && !createM2NMapping)
      {
    	  // Indexes on the parent id and delete flag of the state table.
		  TableIndex parentMciId = new TableIndex("I_"+nextIndexName++, getPhysicalName("CTX_",mc), "PARENT_MCIID", false);
		  stateIndexPool.addIndex(parentMciId);
		 
		  // Each index takes the next counter value, so this method uses three names per new
		  // table. With the counter at 5 they are I_5, I_6 and I_7. Reordering these calls changes
		  // which table gets which name.
		  TableIndex idxGC = new TableIndex("I_"+nextIndexName++,getPhysicalName("CTX_",mc),"READY_FOR_DELETE DESC",false);
		  stateIndexPool.addIndex(idxGC);
		 
		  // Index on update time and delete flag of the runtime table.
		  TableIndex idxMciUpdtTime = new TableIndex("I_"+nextIndexName++, getPhysicalName("CTR_",mc), "MCI_UPDATEDTIME ASC", false);
		  idxMciUpdtTime.addColName("READY_FOR_DELETE DESC", false);
		  runtimeIndexPool.addIndex(idxMciUpdtTime);
      }
      
      // MC runtime table
      runtimeMappings.append(getPhysicalName("CTR_",mc)+"="+
                             Messages.getFormattedString("SchemaGenerator.13",mc.getName())+"\n");
      runtimeSqlGenerator.startCtxInstTable(getPhysicalName("CTR_",mc),mc.getName(),existingTable);

      RMTable rmMcTable = rmMetaGenerator.createRMTable(getPhysicalName("CTX_",mc),
                                                        getPhysicalName("CTR_",mc),	
                                                        runtimeSchemaName, 
                                                        rmMetaGenerator.getRuntimeDatabase(),
                                                        "STRAIGHT",
                                                        true,"READY_FOR_DELETE=1","");
      
      // Same column set as the state table, except MCI_UPDATEDTIME replaces FIRETIME. Keep it in
      // step with the runtime definitions and mappings below.
      if(!existingTable && !createM2NMapping)
      {
         // Usual stuff.
         runtimeSqlGenerator.addColumn("MCI_MCIID",Constants.DATATYPE_BIGINT,0,false,
                                       getPhysicalName("CTR_",mc),null,false,false);
         runtimeSqlGenerator.addColumn("MCI_MCVID",Constants.DATATYPE_BIGINT,0,false,
                                       getPhysicalName("CTR_",mc),null,false,false);
         runtimeSqlGenerator.addColumn("MCI_CREATION_TIME","DateTime",0,false,
                                       getPhysicalName("CTR_",mc),null,false,false);
         runtimeSqlGenerator.addColumn("MCI_TERMINATION_TIME","DateTime",0,true,
                                       getPhysicalName("CTR_",mc),null,false,false);
         runtimeSqlGenerator.addColumn("MCI_UPDATEDTIME","DateTime",0,true,
                                       getPhysicalName("CTR_",mc),null,false,false);
         runtimeSqlGenerator.addColumn("MONITOREDENTITYNAME","String",768,true,
                                       getPhysicalName("CTR_",mc),null,false,false);
         
         runtimeSqlGenerator.addColumn("READY_FOR_DELETE",Constants.DATATYPE_BOOLEAN,0,true,
                                       getPhysicalName("CTR_",mc),null,false,false);
         runtimeSqlGenerator.addColumn("PARENT_MCIID",Constants.DATATYPE_BIGINT,0,true,
                 getPhysicalName("CTR_",mc),null,false,false);
      }
      
      rmMetaGenerator.createRMColumnDefinition(rmMcTable,"MCI_MCIID",true,false,false,
                                               new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)),false);
      
      rmMetaGenerator.createRMColumnDefinition(rmMcTable,"MCI_MCVID",false,false,false,
                                               new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)),false);
       
      rmMetaGenerator.createRMColumnDefinition(rmMcTable,"MCI_CREATION_TIME",false,false,false,
                                               new Datatype(runtimeSqlGenerator.convertOMDataType("DateTime",0)),false);
      
      rmMetaGenerator.createRMColumnDefinition(rmMcTable,"MCI_TERMINATION_TIME",false,false,true,
                                               new Datatype(runtimeSqlGenerator.convertOMDataType("DateTime",0)),false);
      
      rmMetaGenerator.createRMColumnDefinition(rmMcTable,"MCI_UPDATEDTIME",false,false,true,
              new Datatype(runtimeSqlGenerator.convertOMDataType("DateTime",0)),false);
      rmMetaGenerator.createRMColumnDefinition(rmMcTable,"MONITOREDENTITYNAME",false,false,true,
              new Datatype(runtimeSqlGenerator.convertOMDataType("String",768)),false);

      rmMetaGenerator.createRMColumnDefinition(rmMcTable,"READY_FOR_DELETE",false,false,true,
              new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_BOOLEAN,0)),false);
      
      rmMetaGenerator.createRMColumnDefinition(rmMcTable,"PARENT_MCIID",false,false,true,
              new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT,0)),false);

      // Create a simple 1:1 mapping for these columns.
      rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(),rmMetaGenerator.getRuntimeDatabase(),
    		  stateSchemaName,getPhysicalName("CTX_",mc),"MCI_MCIID",
    		  runtimeSchemaName,getPhysicalName("CTR_",mc),"MCI_MCIID",null,null,null,null);
      
      rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(),rmMetaGenerator.getRuntimeDatabase(),
    		  stateSchemaName,getPhysicalName("CTX_",mc),"MCI_MCVID",
    		  runtimeSchemaName,getPhysicalName("CTR_",mc),"MCI_MCVID",null,null,null,null);
      
      // The state table holds creation and termination times as GMT longs; they are
      // converted to timestamps for the runtime table.
		rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(),
				stateSchemaName, getPhysicalName("CTX_", mc),
    		    null,
				runtimeSchemaName, getPhysicalName("CTR_", mc), "MCI_CREATION_TIME",
				"CASE WHEN {0}MCI_CREATION_TIME=0 then null else WBIRMADM.gmtLong2Timestamp({0}MCI_CREATION_TIME) END",
				null,
				null,
				null);
		
      // Unlike creation time, a stored 0 here maps to the fixed timestamp 9999-01-01 00:00:00
      // rather than null.
      rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(),rmMetaGenerator.getRuntimeDatabase(),
    		  stateSchemaName,getPhysicalName("CTX_",mc),
    		  null,
    		  runtimeSchemaName,getPhysicalName("CTR_",mc),"MCI_TERMINATION_TIME",
    		  "CASE WHEN {0}MCI_TERMINATION_TIME=0 then timestamp('99990101000000') else WBIRMADM.gmtLong2Timestamp({0}MCI_TERMINATION_TIME) END",
    		  null, null,null);
      
      // This mapping has no source schema, table or column. The runtime value is the database's
      // current timestamp at the moment the row is written, not a copied state value.
      rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(),rmMetaGenerator.getRuntimeDatabase(),
    		  null,null, null,
    		  runtimeSchemaName,getPhysicalName("CTR_",mc),"MCI_UPDATEDTIME",
    		  "CURRENT TIMESTAMP",null, null,null);
      
      rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(),rmMetaGenerator.getRuntimeDatabase(),
    		  stateSchemaName,getPhysicalName("CTX_",mc),"MONITOREDENTITYNAME",
    		  runtimeSchemaName,getPhysicalName("CTR_",mc),"MONITOREDENTITYNAME",null,null,null,null);
      
      rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(),rmMetaGenerator.getRuntimeDatabase(),
    		  stateSchemaName,getPhysicalName("CTX_",mc),"READY_FOR_DELETE",
    		  runtimeSchemaName,getPhysicalName("CTR_",mc),"READY_FOR_DELETE",null,null,null,null);

      rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(),rmMetaGenerator.getRuntimeDatabase(),
    		  stateSchemaName,getPhysicalName("CTX_",mc),"PARENT_MCIID",
    		  runtimeSchemaName,getPhysicalName("CTR_",mc),"PARENT_MCIID",null,null,null,null);
   }
  
   // Descriptor/element access and manipulation functions.
   private boolean isActivityContext(MonitoringContextDefinition mc)
   {
      boolean rc = false; // default
      
      Descriptor dbDescriptor = (Descriptor)OMUtil.instance().findNamedElement(mc.getOwnedDescriptor(),
                                                                               Constants.DESCRIPTOR_DASHBOARDDESCRIPTOR);
      if(dbDescriptor == null)
      {
         return false;
      }
      
      for(Iterator nextSlot = dbDescriptor.getSlot().iterator(); nextSlot.hasNext();)
      {
         Slot slot = (Slot)nextSlot.next();  
         if(Constants.DESCRIPTOR_SLOT_RUNTIMEELEMENTKIND.equals(slot.getDefiningFeature().getName()))	
         {
            String kind = ((LiteralStringImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
            if(Constants.DESCRIPTOR_SLOT_VALUE_ACTIVITY.equalsIgnoreCase(kind) ||
               Constants.DESCRIPTOR_SLOT_VALUE_CALL_ACTIVITY.equalsIgnoreCase(kind))
            {
               rc = true;
            }
            // The search ends at the first matching slot whether or not its kind matched, so later
            // slots with the same feature name are never consulted.
            break;
         }
      }
       
      return rc;
   }
     
   /**
    * Returns the declared string length, or 128 when no schema descriptor or length slot exists.
    * The result is tripled for internationalized strings, e.g. a declared 100 gives 300 and the
    * default gives 384. A length slot whose first value is not a LiteralIntegerImpl fails with a
    * ClassCastException. A slot with no values fails on next().
    */
   private int getMetricStringLength(Element atrElem)
   {
      int rc = 128; // default
      
      Descriptor omSchemaDescriptor =
         (Descriptor)OMUtil.instance().findNamedElement(atrElem.getOwnedDescriptor(),
                                                        Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
      if(omSchemaDescriptor == null) return rc;
      
      for(Iterator nextSlot = omSchemaDescriptor.getSlot().iterator(); nextSlot.hasNext();)
      {
         Slot slot = (Slot)nextSlot.next();
         if(Constants.DESCRIPTOR_SLOT_STRINGLENGTH.equals(slot.getDefiningFeature().getName()))	
         {
            // If several length slots are present, the last one wins.
            rc = ((LiteralIntegerImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
         }
      }
      
      if(isMetricInternationalizedString(atrElem))
      {
         // could be upto 3 times the original length
         return rc * 3;
      }
      else
      {
         return rc;
      }
   }
   
   /**
    * Besides storing the new length, this clears the international-string flag. A later
    * getMetricStringLength then returns the stored value without tripling it (set 384, get 384,
    * not 1152). Pass the final length. Does nothing if the element has no schema descriptor.
    */
   private void setMetricStringLength(Element atrElem, int stringLength)
   {
      Descriptor omSchemaDescriptor =
         (Descriptor)OMUtil.instance().findNamedElement(atrElem.getOwnedDescriptor(),
                                                        Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
      if(omSchemaDescriptor == null) return;
      
      for(Iterator nextSlot = omSchemaDescriptor.getSlot().iterator(); nextSlot.hasNext();)
      {
         Slot slot = (Slot)nextSlot.next();
         if(Constants.DESCRIPTOR_SLOT_STRINGLENGTH.equals(slot.getDefiningFeature().getName()))	
         {
            ((LiteralIntegerImpl)(ValueSpecification)slot.getValue().iterator().next()).setValue(new Integer(stringLength));
         } else if (Constants.DESCRIPTOR_SLOT_ISINTERNATIONALSTRING.equals(slot.getDefiningFeature().getName()))
         {
            ((LiteralBooleanImpl)(ValueSpecification)slot.getValue().iterator().next()).setValue(new Boolean(false));
         }
      }
   }
   
   private boolean isMetricInternationalizedString(Element atrElem)
   {
      Descriptor omSchemaDescriptor =
         (Descriptor)OMUtil.instance().findNamedElement(atrElem.getOwnedDescriptor(),
                                                        Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
      if(omSchemaDescriptor == null) return false;
      
      for(Iterator nextSlot = omSchemaDescriptor.getSlot().iterator(); nextSlot.hasNext();)
      {
         Slot slot = (Slot)nextSlot.next();
         if(Constants.DESCRIPTOR_SLOT_ISINTERNATIONALSTRING.equals(slot.getDefiningFeature().getName()))	
         {
            return ((LiteralBooleanImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
         }
      }
      
      return false;
   }
   
   private boolean isMetricSortable(Element atrElem)
   {
      Descriptor omSchemaDescriptor =
         (Descriptor)OMUtil.instance().findNamedElement(atrElem.getOwnedDescriptor(),
                                                        Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
      if(omSchemaDescriptor == null) return false;
      
      for(Iterator nextSlot = omSchemaDescriptor.getSlot().iterator(); nextSlot.hasNext();)
      {
         Slot slot = (Slot)nextSlot.next();
         if(Constants.DESCRIPTOR_SLOT_ISSORTABLE.equals(slot.getDefiningFeature().getName()))	
         {
            return ((LiteralBooleanImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
         }
      }
      
      return false;
   }

      /**
       * The first persistence-type slot decides the answer. A non-matching value returns false at
       * once without checking other slots. The same rule holds for isMetricFact and
       * isMetricDimension, so at most one of the three is true for an element.
       */
      private boolean isMetricStateOnly(Element atrElem)
   {
      Descriptor omSchemaDescriptor =
         (Descriptor)OMUtil.instance().findNamedElement(atrElem.getOwnedDescriptor(),
                                                        Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
      if(omSchemaDescriptor == null) return false;   
      
      for(Iterator nextSlot = omSchemaDescriptor.getSlot().iterator(); nextSlot.hasNext();)
      {
         Slot slot = (Slot)nextSlot.next();
         if(Constants.DESCRIPTOR_SLOT_PERSISTENCETYPE.equals(slot.getDefiningFeature().getName()))
         {
            String kind =
               ((LiteralStringImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
            if(Constants.PERSISTENCE_STATE.equalsIgnoreCase(kind))
            {
               return true;
            }
            else
            {
               return false;
            }
         }
      }
           
      return false;
   }
      private boolean isMetricFact(Element atrElem)
   {
      Descriptor omSchemaDescriptor =
         (Descriptor)OMUtil.instance().findNamedElement(atrElem.getOwnedDescriptor(),
                                                        Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
      if(omSchemaDescriptor == null) return false;   
      
      for(Iterator nextSlot = omSchemaDescriptor.getSlot().iterator(); nextSlot.hasNext();)
      {
         Slot slot = (Slot)nextSlot.next();
         if(Constants.DESCRIPTOR_SLOT_PERSISTENCETYPE.equals(slot.getDefiningFeature().getName()))
         {
            String kind =
               ((LiteralStringImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
            if(Constants.PERSISTENCE_FACT.equalsIgnoreCase(kind))
            {
               return true;
            }
            else
            {
               return false;
            }
         }
      }
           
      return false;
   }

      private boolean isMetricDimension(Element atrElem)
   {
      Descriptor omSchemaDescriptor =
         (Descriptor)OMUtil.instance().findNamedElement(atrElem.getOwnedDescriptor(),
                                                        Constants.DESCRIPTOR_OMSCHEMADESCRIPTOR);
      if(omSchemaDescriptor == null) return false;   
      
      for(Iterator nextSlot = omSchemaDescriptor.getSlot().iterator(); nextSlot.hasNext();)
      {
         Slot slot = (Slot)nextSlot.next();
         if(Constants.DESCRIPTOR_SLOT_PERSISTENCETYPE.equals(slot.getDefiningFeature().getName()))
         {
            String kind =
               ((LiteralStringImpl)(ValueSpecification)slot.getValue().iterator().next()).getValue();
            if(Constants.PERSISTENCE_DIMENSION.equalsIgnoreCase(kind))
            {
               return true;
            }
            else
            {
               return false;
            }
         }
      }
           
      return false;
   }

     
}

/*
 * Builds the relational table model for one monitoring context and registers it in the XMI
 * resource held by the base class. createTable creates and names the table. It then has
 * createColumns add fixed bookkeeping columns, followed by columns for the context's metrics,
 * counters, timers and non-repeatable situations, and a monitored entity name column when the
 * context has any. Last, it adds a primary key over the instance ID column. Each column's comments
 * hold its CMP field name, and getRDBColumn finds columns by that text. getRDBTable, getRDBColumn
 * and getForeignKey work on the table stored by the latest createTable call, so that call must
 * come first.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator;

import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBReferenceByKey;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLReference;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPHelper;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMCounter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetric;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMSituation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMTimer;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.xmi.XMIResource;

public class TableResource extends BaseResource
{
    private static final Logger logger = Logger.getLogger(TableResource.class.getName(),"com.ibm.wbimonitor.log.i18n.observationmanager");
    
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    public static final String TABLESUFFIX = ".tblxmi";
    public static final String ID = "MCI_MCIID"; //Monitor Model ClassTable Instance ID
    public static final String VERSIONID = "MCI_MCVID"; //Monitor Model Version ID
    public static final String CREATIONTIME = "MCI_CREATION_TIME"; //Monitored Entity Creation Time
    public static final String TERMINATIONTIME = "MCI_TERMINATION_TIME"; //Monitored Entity Termination Time
    public static final String ISREADYFORDELETION = "READY_FOR_DELETE";
    public static final String MONITOREDENTITYNAME = "MONITOREDENTITYNAME";

    /**
     * Table built by the most recent createTable call; null until then, and each call replaces it.
     */
    private RDBTable fTable = null;    
    public TableResource(XMIResource res) {
        super(res);
    }
    /**
     * Builds a new table for the context and returns it; the table name is the context's SQL name
     * uppercased, so "order_ctx" gives "ORDER_CTX".
     */
    public RDBTable createTable(IOMContext context, BackendGenerator generator) {
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "TableResource", "createTable(IOMContext context = "+context.getJavaName()+", BackendGenerator)", "Method Started");
        
        fTable = MappingManager.getSchemaFactory().createRDBTable();

        getRDBTable().setName(context.getSqlName().toUpperCase());

        
        // Columns have to exist before the key is built, because the primary key member below is
        // found by searching the table's columns.
        createColumns(context, generator);
        
         // One name serves as the constraint name, the reference name and the reference's XMI ID,
         // tying the three together.
         String pk_id = "PK_" + getUniqueID();

         SQLConstraint primaryKey = MappingManager.getSchemaFactory().createSQLConstraint();
         primaryKey.setType("PRIMARYKEY");
         primaryKey.setName(pk_id);
         // The constraint gets a generated ID of its own, distinct from the PK_ name used as the
         // reference's ID.
         getResource().setID(primaryKey, this.getNewID(primaryKey.eClass()));
         
         SQLReference ref = MappingManager.getSchemaFactory().createSQLReference();
         ref.setNameSpace(this.getRDBTable());
         ref.setName(pk_id);
         ref.setConstraint(primaryKey);
         // getRDBColumn matches on column comments ignoring case, so ID "MCI_MCIID" finds the
         // instance ID column whose comment is "mci_mciid".
         ref.getMembers().add(getRDBColumn(ID));
         getRDBTable().setPrimaryKey(ref);
         getResource().setID(ref, pk_id);
         // Comments record a dotted qualified name; owning model full name "Shop" and context Java
         // name "Order" give "com.ibm.wbimonitor.om.Shop.Order".
         getRDBTable().setComments("com.ibm.wbimonitor.om."+context.getOwningModel().getFullName() + "." + context.getJavaName());
         getRDBTable().getConstraints().add(primaryKey);
         
         // The table, with its columns and key, joins the resource contents here, and only then
         // gets an ID generated from its eClass.
         this.getResource().getContents().add(getRDBTable());
         getResource().setID(getRDBTable(), getNewID(getRDBTable().eClass()));
         
         
         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER, "TableResource", "createTable(IOMContext context = "+context.getJavaName()+", BackendGenerator)", "Method Ended");
        
         return getRDBTable();
    }
    /**
     * Appends columns in a fixed order: the five bookkeeping columns, then columns per metric,
     * counter, timer and non-repeatable situation, then the optional monitored entity name. The
     * fourth argument of each createRDBColumn call becomes the column comment, which is the lookup
     * key for getRDBColumn.
     */
    private void createColumns(IOMContext context, BackendGenerator generator) {
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "TableResource", "createColumns(IOMContext context = "+context.getJavaName()+", BackendGenerator)", "Method Started");
        
        RDBColumn col = null;
        // Instance ID, version ID and creation time are overridden to NOT NULL, since
        // createRDBColumn makes every column nullable.
        col = createRDBColumn(ID, "java.lang.Long", generator, "mci_mciid");
        col.setAllowNull(false);
        getRDBTable().getColumns().add(col);
        col = createRDBColumn(VERSIONID, "java.lang.Long", generator, "mci_mcvid");
        col.setAllowNull(false);
        getRDBTable().getColumns().add(col);
        col = createRDBColumn(CREATIONTIME, "java.lang.Long", generator, "mci_creation_time");
        col.setAllowNull(false);
        getRDBTable().getColumns().add(col);
        col = createRDBColumn(TERMINATIONTIME, "java.lang.Long", generator, "mci_termination_time");
        // Termination time stays nullable, the same as the default from createRDBColumn.
        col.setAllowNull(true);
        getRDBTable().getColumns().add(col);
        
        col = createRDBColumn(ISREADYFORDELETION, "java.lang.Boolean", generator, "isReadyForDeletion");
        getRDBTable().getColumns().add(col);
    
        
        Iterator attbsIterator = null;
        //-------------------------------------------------------
        // To Generate MetricPB fields..
        // MetricPB field name = CMP field name of the metric
        // MetricPB field type = MetricPB Field Type
        //-------------------------------------------------------
        IOMMetric eachMetricPB = null;
        attbsIterator = context.getMetrics().iterator();
        while (attbsIterator.hasNext()){
            eachMetricPB = (IOMMetric)attbsIterator.next();
            // The metric's own Java type picks the column type, unlike counters and timers, whose
            // types are fixed here.
            col = createRDBColumn(eachMetricPB.getSqlName().toUpperCase(), 
                                  eachMetricPB.getJavaType(), 
                                  generator, 
                                  CMPHelper.getCMPFieldName(eachMetricPB.getJavaName()));
        
            // Only columns whose copied type is named "String-VARCHAR" get the metric's string
            // length. The cast relies on that type being an SQLCharacterStringType, and the length
            // is passed as text, so 64 becomes "64".
            if (col.getType().getName().equals("String-VARCHAR")) { // set the string attribute to the metric's max length 
                ( (SQLCharacterStringType) col.getType()).setLength("" + eachMetricPB.getStringLength());
            	
            }
            getRDBTable().getColumns().add(col);
        }
        
    
        //-------------------------------------------------------
        // To Generate CounterPB fields..
        // CounterPB field = CMP field name of the counter
        // CounterPB field type = Long
        //-------------------------------------------------------
        IOMCounter eachCounterPB = null;
        attbsIterator = context.getCounters().iterator();
        while (attbsIterator.hasNext()){
            eachCounterPB = (IOMCounter)attbsIterator.next();
            // Counters always map to Long, whatever the counter itself holds.
            col = createRDBColumn(eachCounterPB.getSqlName().toUpperCase(), 
                                  "java.lang.Long", 
                                  generator, 
                                  CMPHelper.getCMPFieldName(eachCounterPB.getJavaName()));
            getRDBTable().getColumns().add(col);
        }

        //-------------------------------------------------------
        // To Generate TimerPB fields.. 
        // TimerPB field name = "snapshot", "accumulated" or "counter" + TimerPB Field name
        // TimerPB field type = Long (counter: Integer)
        //-------------------------------------------------------
        IOMTimer eachTimerPB = null;
        attbsIterator = context.getTimers().iterator();
        while (attbsIterator.hasNext()){
            eachTimerPB = (IOMTimer)attbsIterator.next();
            // Timer comments are a plain prefix plus the Java name, without CMPHelper, so timer
            // "Wait" yields "snapshotWait" and "accumulatedWait". The snapshot column takes the
            // SQL name and the accumulated column the separate accumulated SQL name.
            col = createRDBColumn(eachTimerPB.getSqlName().toUpperCase(), 
                                  "java.lang.Long",
                                  generator,
                                  "snapshot" + eachTimerPB.getJavaName());
            getRDBTable().getColumns().add(col);
            col = createRDBColumn(eachTimerPB.getAccSqlName().toUpperCase(), 
                                  "java.lang.Long",
                                  generator,
                                  "accumulated" + eachTimerPB.getJavaName());
            getRDBTable().getColumns().add(col);
            // Accumulated timers also build an Integer column named from the counter SQL name and
            // commented "counter" plus the Java name.
            if (eachTimerPB.isAccumulated()){
                col = createRDBColumn(eachTimerPB.getCounterSqlName().toUpperCase(), 
                    "java.lang.Integer",
                    generator,
                    "counter" + eachTimerPB.getJavaName());
            }
            getRDBTable().getColumns().add(col);
        }
            
        //-------------------------------------------------------
        // To Generate SituationPB fields..
        // SituationPB field = CMP field name of SituationPB Field name + "LastEvaluation"
        // SituationPB field type = Boolean, only for non-repeatable situations
        //-------------------------------------------------------
        IOMSituation eachSituationPB = null;
        attbsIterator = context.getSituations().iterator();
        while (attbsIterator.hasNext()){
            eachSituationPB = (IOMSituation)attbsIterator.next();
            // Repeatable situations get no column; for the others the comment is the CMP field
            // name of the Java name with "LastEvaluation" appended.
            if (!eachSituationPB.isRepeatable()) {
                    col = createRDBColumn(eachSituationPB.getSqlName().toUpperCase(), 
                    				 	  "java.lang.Boolean",
                    					  generator,
                    					  CMPHelper.getCMPFieldName(eachSituationPB.getJavaName()+"LastEvaluation"));
                    
                getRDBTable().getColumns().add(col);
            } 
        }
        // A single String column is added when the context has any monitored entities, however
        // many there are.
        if (context.getMonitoredEntities().size() > 0) {
        	
        	col = createRDBColumn(MONITOREDENTITYNAME, 
					 	  "java.lang.String",
						  generator,
						  "monitoredEntityName");
        	
        	getRDBTable().getColumns().add(col);
        	
        	
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "TableResource", "createColumns(IOMContext context = "+context.getJavaName()+", BackendGenerator)", "Method Ended");
        
    }
    /**
     * Builds a nullable column that is not yet attached to any table; callers add it themselves
     * and may then change nullability. The column name doubles as its XMI ID, and the comment
     * carries the CMP field name later used by getRDBColumn.
     */
    public RDBColumn createRDBColumn(String name, String type, BackendGenerator generator, String comments) {
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "TableResource", "createRDBColumn(String, String, BackendGenerator, String)", "Method Started");
        
        RDBColumn col = MappingManager.getSchemaFactory().createRDBColumn();
        col.setName(name);
        col.setComments(comments);
        
        RDBMemberType memberType = generator.getRDBMemberType(type);
        // The column takes getCopy() of the generator's member type, not the instance itself,
        // while the generated ID is set on the instance the generator returned.
        col.setType(memberType.getCopy());
        this.getResource().setID(memberType,this.getNewID(memberType.eClass()));

        
        col.setAllowNull(true);
        this.getResource().setID(col, name);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "TableResource", "createRDBColumn(String, String, BackendGenerator, String)", "Method Ended");
        
        return col;
    }
    
    
    /**
     * Returns null until createTable has run.
     */
    public RDBTable getRDBTable() {
    	
    		return fTable;
    }
    
    /**
     * Finds the first column whose comment equals the given text ignoring case, or returns null;
     * it matches the CMP field name in the comment, not the column name.
     */
    public RDBColumn getRDBColumn(String sqlColumnComment) 
    {
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "TableResource", "getRDBColumn(String)", "Method Started");
        
    		for(int i=0; i<getRDBTable().getColumns().size(); i++){
    			if (((RDBColumn)getRDBTable().getColumns().get(i)).getComments().equalsIgnoreCase(sqlColumnComment)){
    				return (RDBColumn)getRDBTable().getColumns().get(i); 
    			}
    			
    		}        
        
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, "TableResource", "getRDBColumn(String)", "Method Ended");
            
    		return null;
    }

    /**
     * Returns the first foreign key of the current table whose name matches ignoring case, or null
     * when none does; createTable itself adds no foreign keys.
     */
    public RDBReferenceByKey getForeignKey(String foreignKeyName) 
    {
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "TableResource", "getForeignKey(String)", "Method Started");
            
        List fKeys = getRDBTable().getForeignKeys();
        for(int i=0 ; i < fKeys.size(); i++){
            if (((RDBReferenceByKey)fKeys.get(i)).getName().equalsIgnoreCase(foreignKeyName)){
                return (RDBReferenceByKey)fKeys.get(i); 
            }
            
        }        
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "TableResource", "getForeignKey(String)", "Method Ended");
            
        return null;
    }    

}

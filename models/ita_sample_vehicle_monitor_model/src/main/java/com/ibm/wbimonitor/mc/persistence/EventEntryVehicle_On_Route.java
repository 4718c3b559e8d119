/*
 * Maps monitoring events for one model onto rows of a single monitoring-context table, using a
 * MonitorPersistentManager over the injected DataSource with the schema
 * ITA_SAMPLE_VEHICLE_MNTRMDL. Each handle method and setErrorStatusForHiid opens a manager into
 * the shared mpm field, does its work, and closes and nulls it in a finally block. The query and
 * create methods use mpm without opening it, so they depend on being reached while a handle method
 * holds it open. Query results come back as monitor contexts and are wrapped in
 * BeanVehicle_On_Route objects that keep the same config and manager. SQLException and IOException
 * are rethrown as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryVehicle_On_Route;
import com.ibm.wbimonitor.mc.BaseVehicle_On_Route;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class EventEntryVehicle_On_Route extends BaseEventEntryVehicle_On_Route {
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventEntryVehicle_On_Route.class);
    private static Logger logger = Logger.getLogger(LOGGER_NAME,
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(EventEntryVehicle_On_Route.class);

    /**
     * Same number as the suffix of the MCT_VEHICLE_NRT_ table name used in the queries below.
     */
    public static final long VERSION=20150508200906L;
  
    /**
     * Holds a manager only while a handle method or setErrorStatusForHiid is running; it is null
     * otherwise.
     */
    private MonitorPersistentManager mpm;
    
    
    private final DataSource dataSource;
    
    public EventEntryVehicle_On_Route(DataSource ds) {
        this.dataSource = ds;
    }
    
    private MonitorPersistentManager getMonitorPersistentMgr() {
        return mpm;
    }

    /**
     * Uses its own manager for one call, sets the error flag on the rows for the given hiid, and
     * closes the manager even when the update fails.
     */
    public boolean setErrorStatusForHiid( boolean errorState, String hiid ) throws OMRuntimeException {
        try {
            mpm = new MonitorPersistentManager(this.dataSource, "ITA_SAMPLE_VEHICLE_MNTRMDL");
            return mpm.setErrorStatusForHiid(errorState, hiid, "MCT_VEHICLE_NRT_20150508200906");
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                if (mpm != null) mpm.close();
                mpm = null;
            } catch( IOException ex ) {
                throw new OMRuntimeException(ex);
            }
        }
    }
    
    /**
     * Finds the instances whose on-time trigger is due at the event's creation time,
     * within the given routing partition range and excluding the given hiids.
     */
    @Override
    protected Collection<Vehicle_On_Route> queryOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange) throws OMRuntimeException {
        final String METHOD = "queryOM_OnTimeEventEntry";
        
        Collection<Vehicle_On_Route> instances = new ArrayList<Vehicle_On_Route>();
        
        // Caps how many due instances one on-time pass loads; it is passed to
        // findLimitedMonitorContext as the row limit.
        long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
        
        List<Object> parameters = new ArrayList<Object>();
        XsDateTime currentTime = null;
        
        try {
            // A missing or unparsable creation time stops the query, since the due check below
            // compares against it.
            currentTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e) {
            throw new OMRuntimeException("Unable to locate creation time in this event!", e); 
        }
        
        Timestamp ts = currentTime.getTimestamp();
        // Selects rows that are not errored and not marked for delete, whose routing partition
        // lies in the inclusive range or is null, and whose trigger time is at or before the event
        // time. The entries in parameters must follow the order of the placeholders: min, max,
        // timestamp, then any hiids.
        StringBuilder where = new StringBuilder();
        where.append(" IS_ERRORED = 0 and READY_FOR_DELETE = 0 and ((ROUTING_PARTITION >= ? and ROUTING_PARTITION <= ?) or (ROUTING_PARTITION is NULL)) and ( ");
        parameters.add(new Long(operationalRange.getMinRoutingPartitionInclusive()));
        parameters.add(new Long(operationalRange.getMaxRoutingPartitionInclusive()));
        where.append("NE_OFF_ROTCNTRRSTTRGGR_1 <= ? "); parameters.add(ts);
        where.append(") ");

        // The exclusions go after the closing parenthesis, so they are ANDed with the whole
        // condition.
        excludeHiids(hiidsToExclude, where, parameters);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "limit=" + limit + " where=" + where);
        
        // The XCT annotation is only built when XCT is enabled and FINE logging is on.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation annotation = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                         new Annotation("method").add("onTimeQueryForInstances"));
            addModelAnnotations(annotation);
            annotation.add(new Annotation("where").add(String.valueOf(where)));
            annotation.add(new Annotation("parameters").add(String.valueOf(parameters)));
            Svc.Xct.begin(annotation);
        }

        try {
           
            // Needs mpm to be open already, which handleOM_OnTimeEventEntry does before calling
            // super.
            List<MonitorContext> existingMCs = mpm.findLimitedMonitorContext( BeanVehicle_On_Route.getMonitorContextTemplate(), where.toString(), parameters, limit);
            
            for( MonitorContext mc : existingMCs ) {
                Vehicle_On_Route instance = new BeanVehicle_On_Route(getConfig(), mpm, mc);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } finally {
            // Finish up the XCT context/trascation for the prior begin.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    }

    @Override
    protected void handleOM_OnTimeEventEntry(AnnotatedEvent event,
                                             List<String> hiidsToExclude,
                                             OperationalRange operationalRange,
                                             IEDefinitionProcessingResult ret,
                                             StatsInstance stats) throws OMRuntimeException {
 
        // Opens mpm before delegating so the code run by super has a live manager; the finally
        // block closes and nulls it whether the call succeeds or throws.
        try {
            mpm = new MonitorPersistentManager(this.dataSource, "ITA_SAMPLE_VEHICLE_MNTRMDL");
            super.handleOM_OnTimeEventEntry(event, hiidsToExclude, operationalRange, ret, stats);
            
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                 
                if (mpm != null) mpm.close();
                mpm = null;
            } catch( IOException e ) {
                throw new OMRuntimeException(e);
            }
        }
    }
    
    @Override
    protected List<Long> correlateTransferEventToInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {
        // Always returns an empty list, so transfer events are correlated to no instance.
        List<Long> lst = new ArrayList(0);
    	return lst;
    }
    
    @Override
    protected List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {
        List<Long> lst = new ArrayList(0);
    	return lst;
    }

    // System property giving the maximum number of items per IN clause.
    public final static String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";
    /**
     * Defaults to 999 when the property is unset or is not an integer. With a value of 1 or less
     * the inner loop never runs, so each IN clause then holds one hiid.
     */
    private static final int maxInList = Integer.getInteger(InClauseMaxSizePropertyName, 999);

    /**
     * Appends a NOT IN clause for each chunk, for example 2500 hiids with a limit of 999 give
     * chunks of 999, 999 and 502. Null or empty input leaves the SQL and parameters unchanged.
     */
    private void excludeHiids(List<String> hiidsToExclude, StringBuilder sb, List<Object> parameters) {

        if (null == hiidsToExclude || 0 >= hiidsToExclude.size())
            return;
    
       // Split the exclusions into several IN clauses of at most maxInList items each.
       
       Iterator<String> hiidIter = hiidsToExclude.iterator();
       while (hiidIter.hasNext()) {
           sb.append(" and HIID not in (?"); parameters.add(hiidIter.next());
           // i starts at 1 because the first hiid of each chunk was already added on the line
           // above.
           for (int i=1; ((hiidIter.hasNext())&&(i<maxInList)); i++) {
               sb.append(",?"); parameters.add(hiidIter.next());
           }
           sb.append(")");
       }
    }
    
    /** 
     * Opens a persistence manager for the inbound event processing and closes it afterwards,
     * recording the close duration and count in the PMI stats.
     */
    @Override protected void handleIE_Vehicle_On_Route_Inbound_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException 
    {
        
        try {
            mpm = new MonitorPersistentManager(this.dataSource, "ITA_SAMPLE_VEHICLE_MNTRMDL");
            super.handleIE_Vehicle_On_Route_Inbound_Event(event, ret, stats);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                // Only the close is timed, in nanoseconds. The elapsed time goes to one PMI
                // duration stat and a PMI count stat is incremented for each close.
                long t1 = System.nanoTime();
                if (mpm != null) mpm.close();
                long t2 = System.nanoTime();
                PmiHelper.getDurationStat(stats, 13).add(t2-t1);
                PmiHelper.getCountStat(stats, 12).increment();
                mpm = null;
            } catch( IOException e ) {
                throw new OMRuntimeException(e);
            }
        }
    }
    
    /**
     * Selects the instances whose key matches the key taken from the inbound event.
     * 
     * @param event
     * @return
     * @throws OMRuntimeException
     */
    @Override
    protected Collection<Vehicle_On_Route> queryIE_Vehicle_On_Route_Inbound_Event( AnnotatedEvent event ) throws OMRuntimeException {

        // Only runs when XCT is enabled and FINE logging is on.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation annotation = new Annotation("WBM")
                    .add(new Annotation("component").add("ModelLogic"),
                         new Annotation("method").add("queryForInstances"));
            addModelAnnotations(annotation);
            annotation.add(new Annotation("inboundEventId").add("Vehicle_On_Route_Inbound_Event"));
                                          
            Svc.Xct.begin(annotation);
        }

        try {
            List<Vehicle_On_Route> instances = new ArrayList<Vehicle_On_Route>();
            
            StringBuilder query = new StringBuilder("SELECT " );
            MonitorContext template = BeanVehicle_On_Route.getMonitorContextTemplate();
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            // Matches on the key column alone and skips rows marked for delete. Unlike the on-time
            // query there is no error or routing-partition filter.
            query.append("ITA_SAMPLE_VEHICLE_MNTRMDL.MCT_VEHICLE_NRT_20150508200906 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VEHICLE_ON_ROUTE_KEY = ?))");
    
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Vehicle_On_Route_Inbound_Event", "SQL=" + query );
    
            // Returns exactly one value, bound to the single key placeholder.
            List<Object> parms = getQueryWhereClauseParametersIE_Vehicle_On_Route_Inbound_Event(event);
            
            // Only runs when XCT is enabled and FINE logging is on.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", String.valueOf(parms));
                Svc.Xct.current().report();
            }
            
            try {
                // Uses mpm as opened by handleIE_Vehicle_On_Route_Inbound_Event, and each bean
                // shares that manager.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template , query.toString(), parms);
                
                for( MonitorContext mc : existingMCs ) {
                    Vehicle_On_Route instance = new BeanVehicle_On_Route(getConfig(), mpm, mc );
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", String.valueOf(instances.size()));
                return instances;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
                Svc.Xct.end(new Annotation("WBM"));
        }
    }
    
   
    private List<Object> getQueryWhereClauseParametersIE_Vehicle_On_Route_Inbound_Event(AnnotatedEvent event) throws OMRuntimeException
    {
    	
        List<Object> parameters = new ArrayList<Object>();
    	// Reads the OBJECTID text from the event by XPath and converts it to XsInteger, keeping
    	// null when the value is absent.
    	XsInteger xsVal1 = 
        XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:OBJECTID/text()", "ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z", String.class));
        if (null != xsVal1) {
           
           // The range check runs before toLong, so a value outside the XsInteger MIN..MAX bounds
           // raises NumberOutOfRangeException and is not truncated.
           if (xsVal1.greaterThan(XsInteger.MAX).toBoolean() || xsVal1.lessThan(XsInteger.MIN).toBoolean()) 
               throw new NumberOutOfRangeException("<non metric>", xsVal1.toString());
           
           parameters.add(new Long(xsVal1.toLong()));
    	}
    	else {
        	// A missing key is bound as a typed BIGINT null. Under SQL rules "= NULL" is never
        	// true, so the key query then finds no rows.
        	parameters.add(new SQLNull(Types.BIGINT)); 
        }

        
        
    	return parameters;
    }
    
    /** Create a new instance for this inbound event and insert it. */
    @Override
    protected BaseVehicle_On_Route createIE_Vehicle_On_Route_Inbound_Event(AnnotatedEvent event) throws Exception { 
        
            Long parentMciid = null;
        XsDateTime createTime = null;
        try {
                // If the creation time cannot be read, a default-constructed XsDateTime is used,
                // so the insert still goes ahead.
                createTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }
        
        // Under the SERIAL_ST and RESUBMISSION strategies the hiid is null and no routing
        // partition is computed. Those rows are still picked up by the on-time query through its
        // "ROUTING_PARTITION is NULL" branch.
        String hiid = ((getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) || (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION)) ? null : event.getEventParser().getHierarchyInstanceId();
        
        // The parent id is always null here, and the manager comes from mpm, which must be open.
        Vehicle_On_Route instance = new BeanVehicle_On_Route(getConfig(), 
                          getMonitorPersistentMgr(), 
                          parentMciid, 
                          createTime.getTimestamp(),
                              hiid, 
                              hiid == null ? null : RoutingPartitionDeterminer.getRoutingPartition(hiid));
        // Defaults and trigger keys are set before the insert so the inserted row already carries
        // them.
        setMetricDefaults(instance, event);
        triggerKeysIE_Vehicle_On_Route_Inbound_Event( instance, event);
        
        instance.insertMonitoringContext();
        return instance;
    }

}

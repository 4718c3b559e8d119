/*
 * Persists one process-execution monitoring context. Each typed accessor converts between the
 * XML-schema wrappers (XsInteger, XsBoolean, XsDateTime) and a slot of the per-instance
 * MonitorContext mc, chosen by a fixed index from 64 to 71. Counters are stored as Long, flags as
 * Long 1 or 0, and the date-time as a java.sql.Timestamp; SQLNull markers of the matching SQL type
 * stand for an explicit null. updateMonitoringContext then writes the collected slot values
 * through mpm, either inserting or updating, after first completing any parent definition already
 * cached. getParentMC loads that parent lazily through mpm and caches it, so a parent is only
 * completed on update if it was fetched first.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanProcess_Execution extends BaseBeanProcess_Execution implements Process_Execution {
    /**
     * Built per instance from the inherited beanCount, so trace records from different beans carry
     * distinct source-class names even though all instances share the one static logger below.
     */
    private String LOGGER_NAME = new StringBuilder().append("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution:").append(beanCount).toString();
    /**
     * Shared logger tied to the runtime message bundle; every call uses logp with the per-instance
     * LOGGER_NAME as the source class rather than the logger's own name.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Persistence manager that updateMonitoringContext and getParentMC call for every database
     * read and write; getParentMC also passes it on to a loaded parent.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Parallel per-field tables handed to mc, where entry i describes slot i; each holds 72
     * entries, covering slots 0 through 71, the highest index the accessors below use.
     */
    private static final int[] metricUsage;
    private static final int[] metricTypes;

	/**
	 * Each instance gets its own context bound to the monitor and table identifiers; the static
	 * arrays are already filled here because the static block runs at class initialization, before
	 * any instance field initializer.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_PROCESSXCTN_20100428000000", BeanProcess_Execution.fieldNames, BeanProcess_Execution.metricUsage, BeanProcess_Execution.metricTypes);

    // Usage and type codes for each monitoring context field, by field index
    static {
    	metricUsage = new int[] {
    			0, 2, 1, 3, 2, 3, 2, 2, 2, 2,
    			2, 3, 2, 2, 3, 2, 2, 4, 2, 2,
    			2, 2, 3, 4, 2, 2, 3, 2, 2, 2,
    			2, 2, 2, 2, 2, 2, 4, 2, 2, 4,
    			4, 2, 2, 2, 3, 2, 2, 2, 4, 2,
    			2, 2, 4, 2, 4, 2, 4, 2, 2, 2,
    			4, 2, 2, 2, 2, 2, 2, 2, 2, 2,
    			2, 2
    	};
    	// Index-aligned with metricUsage and with how each accessor stores its slot: slots 64 to
    	// 69 and 71, all written as Long, carry 2, while slot 70, written as a Timestamp, carries
    	// 3.
    	metricTypes = new int[] {2, 2, 3, 7, 3, 7, 2, 1, 2, 6, 2, 7, 6, 2, 7, 1, 2, 1, 1, 1, 6, 2, 7, 2, 6, 2, 7, 1, 1,
    			1, 2, 2, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 6, 2, 7, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 2,
    			2, 2, 2, 2, 2, 2, 3, 2};
    }

    
    /**
     * Stores the count in slot 64 as a Long; there is no null branch, so a null argument throws
     * NullPointerException at toLong.
     */
    public void createC_Variables (XsInteger c_variables) throws OMRuntimeException {
    	final String METHOD = "createC_Variables()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue (64, new Long(c_variables.toLong()));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
  
    /**
     * Reads slot 65; an unset slot (null) reads as 0 rather than null, so a never-written counter
     * looks the same as a zero one, and a stored value that is not a Long fails the cast with
     * ClassCastException.
     */
    public   com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getC_Events () throws OMRuntimeException {
    	final String METHOD = "getC_Events()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 65;
        Long n = (Long) mc.getFieldValue(65);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return n == null? new XsInteger(0) : new XsInteger(n.longValue());
    }
    
  
    /**
     * Overwrites slot 65 with a Long; like the other counter writers it has no SQLNull path, so
     * the column can't be set to SQL NULL through here.
     */
    public  void setC_Events (com.ibm.wbimonitor.xml.server.gen.exp.XsInteger c_events) throws OMRuntimeException {
    	final String METHOD = "setC_Events()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue (65, new Long(c_events.toLong()));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
    
    /**
     * Same effect as setC_Events: both write slot 65.
     */
    public  void createC_Events (XsInteger c_events) throws OMRuntimeException {
    	final String METHOD = "createC_Events()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue (65, new Long(c_events.toLong()));
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
  
    /**
     * Same unset-reads-as-0 rule as getC_Events, applied to slot 66.
     */
    public   com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getC_Audit_Events () throws OMRuntimeException {
    	final String METHOD = "getC_Audit_Events()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 66;

        Long n = (Long) mc.getFieldValue(66);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return n == null? new XsInteger(0) : new XsInteger(n.longValue());
    }
    
  
    public  void setC_Audit_Events (com.ibm.wbimonitor.xml.server.gen.exp.XsInteger c_audit_events) throws OMRuntimeException {
    	final String METHOD = "setC_Audit_Events()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue (66, new Long(c_audit_events.toLong()));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
    
    public  void createC_Audit_Events (XsInteger c_audit_events) throws OMRuntimeException {
    	final String METHOD = "createC_Audit_Events()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue (66, new Long(c_audit_events.toLong()));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
  
    public   com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getC_Subtasks () throws OMRuntimeException {
    	final String METHOD = "getC_Subtasks()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 67;
        Long n = (Long) mc.getFieldValue(67);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return n == null? new XsInteger(0) : new XsInteger(n.longValue());
    }
    
  
    /**
     * Writes slot 67, the slot getC_Subtasks reads.
     */
    public  void setC_Subtasks (com.ibm.wbimonitor.xml.server.gen.exp.XsInteger c_subtasks) throws OMRuntimeException {
    	final String METHOD = "setC_Subtasks()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue (67, new Long(c_subtasks.toLong()));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
    
    public  void createC_Subtasks (XsInteger c_subtasks) throws OMRuntimeException {
    	final String METHOD = "createC_Subtasks()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        mc.setFieldValue (67, new Long(c_subtasks.toLong()));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
  
    public  void setLastEvaluationT_Aux_Ended (com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean lastEvaluationT_Aux_Ended) throws OMRuntimeException {
    	final String METHOD = "setLastEvaluationT_Aux_Ended()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 68;
        // True is stored as 1 and false as 0; a null argument stores SQLNull typed BIGINT, which
        // the getter turns back into null, as distinct from an unset slot that reads as false.
        if (lastEvaluationT_Aux_Ended != null) 
            mc.setFieldValue (68, new Long(lastEvaluationT_Aux_Ended.toBoolean() ? 1 : 0));
        else 
           mc.setFieldValue (68, new SQLNull(Types.BIGINT));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
    
    /**
     * Delegates to the setter, so creating and setting the flag share the same null handling.
     */
    public  void createLastEvaluationT_Aux_Ended(XsBoolean lastEvaluationT_Aux_Ended) throws OMRuntimeException {
    	final String METHOD = "createLastEvaluationT_Aux_Ended()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	setLastEvaluationT_Aux_Ended(lastEvaluationT_Aux_Ended);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

  
    public   com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Ended () throws OMRuntimeException {
    	final String METHOD = "getLastEvaluationT_Aux_Ended()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 68;

        // Three outcomes: an SQLNull marker returns null, an unset slot (null) returns false, and
        // a stored Long returns true only when it equals 1, so a stored 2 would read as false.
        Object obj = mc.getFieldValue(68);
        if (obj != null && obj instanceof SQLNull) {
            return null;
        }
    	

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return obj == null ? new XsBoolean(false) : new XsBoolean(((Long)obj).intValue()==1);
    }
    
  
    public  void setLastEvaluationT_Aux_Started (com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean lastEvaluationT_Aux_Started) throws OMRuntimeException {
    	final String METHOD = "setLastEvaluationT_Aux_Started()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 69;
        if (lastEvaluationT_Aux_Started != null) 
            mc.setFieldValue (69, new Long(lastEvaluationT_Aux_Started.toBoolean() ? 1 : 0));
        else 
           mc.setFieldValue (69, new SQLNull(Types.BIGINT));

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
    
    /**
     * Delegates to the setter, so the flag gets the same 1/0/SQLNull encoding on slot 69.
     */
    public void createLastEvaluationT_Aux_Started(XsBoolean lastEvaluationT_Aux_Started) throws OMRuntimeException {
    	final String METHOD = "createLastEvaluationT_Aux_Started()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	setLastEvaluationT_Aux_Started(lastEvaluationT_Aux_Started);
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    

    
  
    /**
     * Same three-way decoding as getLastEvaluationT_Aux_Ended, applied to slot 69.
     */
    public   com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Started () throws OMRuntimeException {
    	final String METHOD = "getLastEvaluationT_Aux_Started()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 69;

        Object obj = mc.getFieldValue(69);
        if (obj != null && obj instanceof SQLNull) {
            return null;
        }
        

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return obj == null ? new XsBoolean(false) : new XsBoolean(((Long)obj).intValue()==1);
    }
    
  
    public   com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getNextEvalTime_1T_Aux_Never () throws OMRuntimeException {
    	final String METHOD = "getNextEvalTime_1T_Aux_Never()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 70;
        // An SQLNull marker yields null; an unset slot yields a default XsDateTime built from
        // XsInteger(0) and a zero duration; otherwise the stored value is cast to Timestamp and
        // wrapped.
        Object n = mc.getFieldValue(70);
        if (n != null && n instanceof SQLNull) {
            return null;
        }
        else {
        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    		return n == null? new XsDateTime(new XsInteger(0), XsDuration.ZERO) : new XsDateTime((java.sql.Timestamp) n);
    	}
    }
    
  
    public  void setNextEvalTime_1T_Aux_Never (com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime nextEvalTime_1T_Aux_Never) throws OMRuntimeException {
    	final String METHOD = "setNextEvalTime_1T_Aux_Never()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 70;
        // A non-null value is stored as the Timestamp from getTimestamp, which is the type the
        // getter casts back; null stores SQLNull typed TIMESTAMP rather than BIGINT, unlike the
        // flag slots.
        if (nextEvalTime_1T_Aux_Never != null) {
            mc.setFieldValue (70, nextEvalTime_1T_Aux_Never.getTimestamp());
           }
        else 
           mc.setFieldValue (70, new SQLNull(Types.TIMESTAMP));

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
  
    /**
     * Delegates to the setter, so creating and setting slot 70 share the same null handling.
     */
    public  void createNextEvalTime_1T_Aux_Never(XsDateTime nextEvalTime_1T_Aux_Never) throws OMRuntimeException {
    	final String METHOD = "createNextEvalTime_1T_Aux_Never()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	setNextEvalTime_1T_Aux_Never(nextEvalTime_1T_Aux_Never);
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
  
    /**
     * Same 1/0/SQLNull encoding as the other flags, applied to slot 71.
     */
    public  void setLastEvaluationT_Aux_Restarted (com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean lastEvaluationT_Aux_Restarted) throws OMRuntimeException {
    	final String METHOD = "setLastEvaluationT_Aux_Restarted()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 71;
        if (lastEvaluationT_Aux_Restarted != null) 
            mc.setFieldValue (71, new Long(lastEvaluationT_Aux_Restarted.toBoolean() ? 1 : 0));
        else 
           mc.setFieldValue (71, new SQLNull(Types.BIGINT));
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
  
    public  void createLastEvaluationT_Aux_Restarted(XsBoolean lastEvaluationT_Aux_Restarted) throws OMRuntimeException {
    	final String METHOD = "createLastEvaluationT_Aux_Restarted()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	setLastEvaluationT_Aux_Restarted(lastEvaluationT_Aux_Restarted);
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
  
    public   com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Restarted () throws OMRuntimeException {
    	final String METHOD = "getLastEvaluationT_Aux_Restarted()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int colIndex = 71;
        // Decoded the same way as the other flags: SQLNull gives null, unset gives false, and a
        // stored 1 gives true.
        Object obj = mc.getFieldValue(71);
        if (obj != null && obj instanceof SQLNull) {
            return null;
        }
        
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return obj == null ? new XsBoolean(false) : new XsBoolean(((Long)obj).intValue()==1);
    }
    
  
    /**
     * Flushes this context and returns either insertMonitoringContext's result for a new row or
     * the persistence manager's update result; a SQLException from the update is rethrown wrapped
     * in OMRuntimeException.
     */
    public int updateMonitoringContext( EventWrapper event) throws OMRuntimeException {
    
    	final String METHOD = "updateMonitoringContext()";
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID="+mc.getMciId());
    	
    	// The parent, if getParentMC already loaded it, is completed with the same event before
    	// this context is written; if getParentMC was never called, parent is still null and this
    	// step is skipped.
    	if (parent != null) {
    		 if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
    		 parent.complete(event);
    	}	

    	// -1 is only a starting value: the insert path returns without using it, and the update
    	// path replaces it with the manager's result.
    	int result = -1;

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());

        // A context not yet in the database takes the insert path and returns at once, so the
        // update call below only runs for existing rows.
        if (mc.isInsert())
        	return insertMonitoringContext();
       
        try {
        	result = mpm.updateMonitorContext(mc);
        } catch (SQLException sqlException) {
        	throw new OMRuntimeException(sqlException);
        }
        // -2: no columns needed updating
        if (result == -2) 
        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");

		// A result of -2 only adds a trace line above; it is returned to the caller like any other
		// value.
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);

        return result;
    }
    
    
    /**
     * Cached parent definition; only getParentMC assigns it, and updateMonitoringContext reads it
     * to decide whether to complete a parent.
     */
    private Process_Definition parent =null;

  
    /**
     * A cached parent is returned directly. Otherwise, if mc records a parent, that parent's
     * context is fetched by getParentMCIID using the definition template, wrapped in a new
     * BeanProcess_Definition and cached.
     */
    public  com.ibm.wbimonitor.mc.BaseProcess_Definition getParentMC () throws OMRuntimeException {
    	final String METHOD = "getParentMC";

    	if (parent != null){
    		
    		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID() );
    		return parent;
    	}else if (mc.hasParent()){
    		MonitorContext parentMc;
			try {
				parentMc = mpm.getParentMonitorContext(BeanProcess_Definition.getMonitorContextTemplate(), getParentMCIID());
				// A null lookup falls through to return null without caching anything, so the next
				// call queries the database again.
				if (parentMc != null){
					// The new parent gets this bean's config, the fetched context, the same
					// persistence manager and the current event, so its own reads and writes go
					// through the same manager for the same event as this child.
					parent = new BeanProcess_Definition(getConfig());
					parent.setMonitoringContext(parentMc);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent(currentEvent);
					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID() );
		    		return parent;
				}
				
			} catch (SQLException e) {
				// Lookup failures surface as OMRuntimeException, the same wrapping
				// updateMonitoringContext applies.
				throw new OMRuntimeException(e);
			}
    	}	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent" );
    	// Reached when mc records no parent or the lookup found none; parent stays null in both
    	// cases.
    	return null;
    }
    
    
}

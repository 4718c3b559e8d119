/*
 * Holds one step-execution record as positional column slots inside a MonitorContext, with typed
 * get, set and create methods that convert between the Xs wrapper types and stored values (String,
 * Long, Timestamp, or an SQLNull marker carrying the JDBC type). A null passed to most setters
 * stores SQLNull, which getters turn back into null, while a slot holding plain Java null usually
 * reads as a default value instead. getParentMC loads the parent definition lazily and caches it
 * in the parent field. updateMonitoringContext then completes that cached parent before it inserts
 * or updates this record through the persistent manager, so the parent is only completed if it was
 * fetched earlier.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
import com.ibm.wbimonitor.mc.BaseStep_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanStep_Execution
    extends
    BaseBeanStep_Execution
    implements
    Step_Execution {

  /**
   * The logger source name ends with beanCount, so each trace entry shows which bean instance
   * wrote it.
   */
  private String LOGGER_NAME ="com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution:"+beanCount;
  /**
   * One static logger is shared by every instance and bound to the runtime message bundle for
   * localized text.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution",
      "com.ibm.wbimonitor.server.common.runtimeMessages");
  
	/**
	 * Stays null in this class, but updateMonitoringContext (on the update path) and getParentMC
	 * call it, so it must be assigned before either runs.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Both arrays are filled once in the static block below and passed unchanged to every
	 * MonitorContext built by this class.
	 */
	private static final int[] metricUsage;
	private static final int[] metricTypes;
	/**
	 * Each bean gets its own context, built from the static arrays; Java runs the static
	 * initializer before any instance exists, so the arrays are never null here.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_STEP_EXECTN_20100428000000",fieldNames,metricUsage, metricTypes);
	
    /**
     * Stores slot 65 as a String of at most 64 characters, or as SQLNull(VARCHAR) when value is
     * null.
     */
    public  void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException {
    	String METHOD = "setM_Waiting_For_Subtask_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+value);
		}
    	int index = -1;
    	index = 65;
    	if (value != null)  {
        	// This limit counts UTF-16 chars, so a string with non-ASCII letters can pass it and
        	// still be longer in bytes.
        	if (value.toString().length() > 64) {
    			throw new StringTooLongException("Waiting For Subtask Duration (xs format)",value.toString());
        	}
        	// When the config asks for it, the UTF-8 byte length is checked too; for example, 40
        	// characters of two bytes each pass the first check at 40 but fail here at 80.
        	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
					// UTF-8 is a charset every Java platform must support; the catch only wraps
					// the checked exception that getBytes declares.
					int length = value.toString().getBytes("UTF-8").length;
					if (length > 64) {
						throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
                
        	}
    		mc.setFieldValue(index,value.toString());
    	}
    	else {
    		mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    	}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * A null value returns before anything is written, so the slot keeps its earlier content;
     * calling set with null would store SQLNull instead.
     */
    public  void createM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException {
    	String METHOD = "createM_Waiting_For_Subtask_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+value);
		}
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
    	setM_Waiting_For_Subtask_Duration_Xs_Format( value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * Returns null both for an SQLNull marker and for a slot that was never set; any other content
     * is cast to String, so the slot must hold a String.
     */
    public XsString getM_Waiting_For_Subtask_Duration_Xs_Format() throws OMRuntimeException {
    	String METHOD = "getM_Waiting_For_Subtask_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	XsString valueToReturn = null; 
    	index = 65;
    	Object value = mc.getFieldValue(index);
    	if ((value != null) && (value instanceof SQLNull)) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      		}
    		return null;
    	}
    	valueToReturn = (value == null)?null:new XsString((String)value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		}
		return valueToReturn;
    }

    /**
     * Slot 66 must hold a Long or nothing; a slot that was never set reads as 0 rather than null.
     */
    public XsInteger getC_Subtasks() throws OMRuntimeException {
    	String METHOD = "getC_Subtasks()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	index = 66;
    	Long value = (Long)mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    	return (value == null)?new XsInteger(0):new XsInteger(value.longValue());
    }
    /**
     * There is no null branch here, so value must not be null; the count is stored as a boxed
     * Long.
     */
    public  void setC_Subtasks(XsInteger value) throws OMRuntimeException {
    	String METHOD = "setC_Subtasks()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	mc.setFieldValue(66,new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * Does the same write as setC_Subtasks, with the same non-null requirement.
     */
    public  void createC_Subtasks(XsInteger value) throws OMRuntimeException {
    	String METHOD = "createC_Subtasks()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	mc.setFieldValue(66,new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * Booleans are stored as Long 1 or 0 in slot 67; null stores SQLNull(BIGINT).
     */
    public  void setLastEvaluationT_Aux_Started(XsBoolean  value) throws OMRuntimeException {
    	String METHOD = "setLastEvaluationT_Aux_Started()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	index = 67;
    	if (value != null)  {
    		mc.setFieldValue(index,new Long(value.toBoolean()?1:0));
    	}
		else {
    		mc.setFieldValue(index,new SQLNull(Types.BIGINT));
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * Unlike the string create method, this passes a null value on to the setter, which writes
     * SQLNull.
     */
    public  void createLastEvaluationT_Aux_Started(XsBoolean  value) throws OMRuntimeException {
    	String METHOD = "createLastEvaluationT_Aux_Started()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	setLastEvaluationT_Aux_Started( value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * SQLNull gives null and an unset slot gives false; a stored Long reads true only when its int
     * value is exactly 1, so a stored 2 reads false.
     */
    public XsBoolean getLastEvaluationT_Aux_Started() throws OMRuntimeException {
    	String METHOD = "getLastEvaluationT_Aux_Started()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	index = 67;
    	Object value = mc.getFieldValue(index);
    	if ((value != null) && (value instanceof SQLNull)) {
    		return null;
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    	return (value == null) ?new XsBoolean(false) :new XsBoolean(((Long) value).intValue() == 1);
    }
    /**
     * Same 1/0 Long encoding as the other boolean slots, using slot 68.
     */
    public  void setLastEvaluationT_Aux_Ended(XsBoolean  value) throws OMRuntimeException {
    	String METHOD = "setLastEvaluationT_Aux_Ended()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	index = 68;
    	if (value != null)  {
    		mc.setFieldValue(index,new Long(value.toBoolean()?1:0));
    	}
		else {
    		mc.setFieldValue(index,new SQLNull(Types.BIGINT));
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * A null value is passed through and stored as SQLNull.
     */
    public  void createLastEvaluationT_Aux_Ended(XsBoolean  value) throws OMRuntimeException {
    	String METHOD = "createLastEvaluationT_Aux_Ended()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	setLastEvaluationT_Aux_Ended( value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * Decodes slot 68 as null for SQLNull, false when unset, and true only for 1.
     */
    public XsBoolean getLastEvaluationT_Aux_Ended() throws OMRuntimeException {
    	String METHOD = "getLastEvaluationT_Aux_Ended()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	index = 68;
    	Object value = mc.getFieldValue(index);
    	if ((value != null) && (value instanceof SQLNull)) {
    		return null;
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    	return (value == null) ?new XsBoolean(false) :new XsBoolean(((Long) value).intValue() == 1);
    }
    /**
     * Same 1/0 Long encoding, using slot 69.
     */
    public  void setLastEvaluationT_Aux_Retried(XsBoolean  value) throws OMRuntimeException {
    	String METHOD = "setLastEvaluationT_Aux_Retried()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	index = 69;
    	if (value != null)  {
    		mc.setFieldValue(index,new Long(value.toBoolean()?1:0));
    	}
		else {
    		mc.setFieldValue(index,new SQLNull(Types.BIGINT));
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * A null value is passed through and stored as SQLNull.
     */
    public  void createLastEvaluationT_Aux_Retried(XsBoolean  value) throws OMRuntimeException {
    	String METHOD = "createLastEvaluationT_Aux_Retried()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	setLastEvaluationT_Aux_Retried( value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * Decodes slot 69 the same way as the other boolean getters.
     */
    public XsBoolean getLastEvaluationT_Aux_Retried() throws OMRuntimeException {
    	String METHOD = "getLastEvaluationT_Aux_Retried()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	index = 69;
    	Object value = mc.getFieldValue(index);
    	if ((value != null) && (value instanceof SQLNull)) {
    		return null;
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    	return (value == null) ?new XsBoolean(false) :new XsBoolean(((Long) value).intValue() == 1);
    }

    /**
     * An unset slot 70 yields an XsDateTime built from XsInteger(0) and XsDuration.ZERO rather
     * than null; SQLNull yields null; otherwise the slot must hold a Timestamp.
     */
    public XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException {
    	String METHOD = "getNextEvalTime_1T_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	index = 70;
    	Object value = mc.getFieldValue(index);
    	if ((value != null) && (value instanceof SQLNull)) {
    		return null;
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    	return (value == null) ?new XsDateTime(new XsInteger(0), XsDuration.ZERO ) :new XsDateTime((Timestamp)value);
    }
    /**
     * Stores the Timestamp taken from value, or SQLNull(TIMESTAMP) for null.
     */
    public  void setNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException {
    	String METHOD = "setNextEvalTime_1T_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = -1;
    	index = 70;
    	if (value != null)  {
    		mc.setFieldValue(index,value.getTimestamp());
    	}
		else {
    		mc.setFieldValue(index,new SQLNull(Types.TIMESTAMP));
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * A null value is passed through and stored as SQLNull.
     */
    public  void createNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException {
    	String METHOD = "createNextEvalTime_1T_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	setNextEvalTime_1T_Aux_Never( value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    /**
     * Writes this record back: it first completes the cached parent, then inserts or updates, and
     * returns the insert or manager result.
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
 		String METHOD = "updateMonitoringContext()";
 		if (logger.isLoggable(WsLevel.FINEST)) {
 			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID="+mc.getMciId());
 		}
 		// parent is set only by getParentMC, so a parent that was never fetched is not completed
 		// here.
 		if (parent != null) {
 			if (logger.isLoggable(WsLevel.FINEST)) {
 				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
 			}
 			parent.complete(event);
 			
 		}
 		int result = -1;
 		if (logger.isLoggable(WsLevel.FINEST))
 			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());
 		
 		
 		// A context marked for insert goes through insertMonitoringContext and skips the manager
 		// update and the -2 check below.
 		if (mc.isInsert()) {
 			return insertMonitoringContext();
 		}
 		try {
 			// SQLException is wrapped in OMRuntimeException, so callers only see the unchecked
 			// type.
 			result = mpm.updateMonitorContext(mc);
 		} catch(SQLException sql) {
 			throw new OMRuntimeException(sql);
 		}
 		// A result of -2 is only logged as nothing to update, and it is still returned to the
 		// caller unchanged.
 		if (result == -2 && (logger.isLoggable(WsLevel.FINEST))) {
 			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
 		}

 		if (logger.isLoggable(WsLevel.FINEST)){
 			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);
 		}

 		return result;
 	}
    
	/**
	 * Cache for the parent definition, filled by getParentMC and read by updateMonitoringContext.
	 */
	private Step_Definition parent = null;
	
	static {
		// Index 0 is never assigned, so it keeps the int default 0; indexes 1 to 70 match the
		// slots the accessors use.
		metricUsage = new int[71];
		 metricUsage[1] = 2;
		 metricUsage[2] = 1;
		 metricUsage[3] = 3;
		 metricUsage[4] = 2;
		 metricUsage[5] = 3;
		 metricUsage[6] = 2;
		 metricUsage[7] = 2;
		 metricUsage[8] = 2;
		 metricUsage[9] = 2;
		 metricUsage[10] = 2;
		 metricUsage[11] = 2;
		 metricUsage[12] = 2;
		 metricUsage[13] = 4;
		 metricUsage[14] = 2;
		 metricUsage[15] = 2;
		 metricUsage[16] = 3;
		 metricUsage[17] = 4;
		 metricUsage[18] = 2;
		 metricUsage[19] = 2;
		 metricUsage[20] = 3;
		 metricUsage[21] = 2;
		 metricUsage[22] = 2;
		 metricUsage[23] = 2;
		 metricUsage[24] = 4;
		 metricUsage[25] = 4;
		 metricUsage[26] = 2;
		 metricUsage[27] = 2;
		 metricUsage[28] = 2;
		 metricUsage[29] = 2;
		 metricUsage[30] = 4;
		 metricUsage[31] = 2;
		 metricUsage[32] = 4;
		 metricUsage[33] = 2;
		 metricUsage[34] = 2;
		 metricUsage[35] = 2;
		 metricUsage[36] = 2;
		 metricUsage[37] = 2;
		 metricUsage[38] = 2;
		 metricUsage[39] = 2;
		 metricUsage[40] = 2;
		 metricUsage[41] = 2;
		 metricUsage[42] = 3;
		 metricUsage[43] = 2;
		 metricUsage[44] = 2;
		 metricUsage[45] = 2;
		 metricUsage[46] = 2;
		 metricUsage[47] = 2;
		 metricUsage[48] = 4;
		 metricUsage[49] = 4;
		 metricUsage[50] = 2;
		 metricUsage[51] = 2;
		 metricUsage[52] = 3;
		 metricUsage[53] = 2;
		 metricUsage[54] = 2;
		 metricUsage[55] = 3;
		 metricUsage[56] = 2;
		 metricUsage[57] = 2;
		 metricUsage[58] = 2;
		 metricUsage[59] = 2;
		 metricUsage[60] = 2;
		 metricUsage[61] = 2;
		 metricUsage[62] = 2;
		 metricUsage[63] = 2;
		 metricUsage[64] = 2;
		 metricUsage[65] = 2;
		 metricUsage[66] = 2;
		 metricUsage[67] = 2;
		 metricUsage[68] = 2;
		 metricUsage[69] = 2;
		 metricUsage[70] = 2;

		// There are 71 entries, one for each index 0 to 70, so they line up with metricUsage and
		// with the slot numbers in the accessors.
		metricTypes = new int[] {
				2,
				2,
				3,
				7,
				3,
				7,
				2,
				1,
				1,
				2,
				1,
				1,
				1,
				1,
				6,
				2,
				7,
				2,
				6,
				2,
				7,
				1,
				1,
				1,
				1,
				1,
				2,
				2,
				1,
				1,
				1,
				1,
				1,
				2,
				2,
				2,
				1,
				1,
				1,
				1,
				6,
				2,
				7,
       			1,
    			2,
       			2,
    			2,
    			2,
    			1,
    			1,
    			6,
    			2,
    			7,
    			6,
    			2,
    			7,
    			1,
    			1,
    			2,
    			1,
    			1,
    			1,
    			1,
    			1,
    			2,
    			1,
    			2,
    			2,
    			2,
    			2,
    			3
			};

	}

	/**
	 * Returns the cached parent when present; otherwise, when the context records a parent, it
	 * loads that parent's context by getParentMCIID through mpm.
	 */
	public BaseStep_Definition getParentMC() throws OMRuntimeException {
		String METHOD = "getParentMC";
        if (parent != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning cached parent MCIID: "+parent.getPersistentInstanceID());
        	}
        	return parent;
        }
		// If there is no parent, or the load finds no context, the method returns null without
		// caching, so the next call queries again.
		if (mc.hasParent()) {
			/*
			 * Create a bean step_definition and return it
			 */
			MonitorContext context = null;
			try {
				// The BeanStep_Definition template defines the shape of the parent row that the
				// manager reads.
				context = mpm.getParentMonitorContext(BeanStep_Definition.getMonitorContextTemplate(), getParentMCIID());
				if (context != null) {
					// The new parent shares this bean's config, persistent manager and current
					// event, so its own reads and writes go through the same manager.
					parent = new BeanStep_Definition(getConfig());
					parent.setMonitoringContext(context);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent(currentEvent);
					if (logger.isLoggable(WsLevel.FINER)) {
		        		logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning new parent MCIID: "+parent.getPersistentInstanceID());
		        	}
					// After this point the parent is cached, and later calls return it without
					// another database read.
					return parent;
				}
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning null parent");
    	}
		return null;
	}
	
}

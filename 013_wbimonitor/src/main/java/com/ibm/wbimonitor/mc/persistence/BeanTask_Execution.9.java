package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * BeanTask_Execution is a class comprising the bean implementation
 * of the Task Execution Monitor Context.
 * <p>
 * This class has the fields for holding specific values
 * in the Task Execution monitor context.
 * Specific getter and setter methods are provided to set and
 * get values of these fields.
 * 
 */
public class BeanTask_Execution extends BaseBeanTask_Execution
		implements com.ibm.wbimonitor.mc.persistence.Task_Execution {

	/**
	 * The beanCount suffix makes the trace source name differ per bean, so interleaved Entry and
	 * Exit lines can be told apart. The static logger below keeps one name for all instances.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:"+beanCount;
	/**
	 * Messages resolve through the runtimeMessages bundle, and one logger is shared by every
	 * instance.
	 */
	private static Logger logger = 
		 Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
	// store values in MonitorContext for execution monitor
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASK_EXECTN_20100428000000", 
				                  fieldNames, metricUsage, metricTypes);

	/**
	 * Implementation of getter for Aux Last Principal field
	 */
	public XsString getM_Aux_Last_Principal()
			throws OMRuntimeException {

		// This name is only passed to logp as the source method. The create methods use names
		// ending in "()", so their trace lines differ from the setter they call.
		String METHOD = "getM_Aux_Last_Principal";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		// Index 63 is this field's position in the monitor context. No setter in this class writes
		// it, so the stored value must come from elsewhere as a String or the cast below fails.
		int index = 63;

		// get value and return
		XsString valueToReturn = null;
		// The field value is read from the monitor context on each call and never cached in this
		// bean.
		Object value = mc.getFieldValue(index);
		// A stored SQLNull is the marker for a database null. It maps to a Java null, the same as
		// a slot that was never set.
		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		// The cast relies on every writer of this slot storing a plain String, never an XsString.
		valueToReturn = (value == null ? null : new XsString((String) value));

		if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		
		return valueToReturn;

	}

	

	/**
	 * Implementation of setter for the Parent Task Identifier field
	 */
	public void setM_Parent_Task_Identifier(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Parent_Task_Identifier";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);
		
		// This index must match the one in getM_Parent_Task_Identifier. If the two differ, a read
		// returns another field's value or fails the cast.
		int index = 64;

		if (value != null) { 

		    // first check string length in memory
		    if (value.toString().length() > 128) {
		    	throw new StringTooLongException("Parent Task Identifier", value.toString());
		    }
		    
		    // if config parameter is set, then check serialized string length too
		    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				int len = 0;
				try {
					len = value.toString().getBytes("UTF-8").length;
				} catch (UnsupportedEncodingException e) {
					// Every Java platform must support UTF-8, so this wrap into OMRuntimeException
					// is not expected to fire. It keeps the method's throws clause to
					// OMRuntimeException.
					throw new OMRuntimeException(e);
				}
				if (len > 128) {
					throw new StringTooLongException("Parent Task Identifier", value.toString());
				}
		    }
		 		
			// passed all checks
		    mc.setFieldValue(index, value.toString());
		}
		else {
			// value to be set is null
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		

        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Implementation of create for the Parent Task Identifier field.
	 * 
	 */
	public void createM_Parent_Task_Identifier(XsString value)
			throws OMRuntimeException {

		String METHOD = "createM_Parent_Task_Identifier()";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);

		// do nothing if value is null
		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// A non-null value goes through the setter, so the same length checks and exceptions
		// apply.
		setM_Parent_Task_Identifier(value);
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}


	/**
	 * Implementation of getter for Parent Task Identifier field
	 */
	public XsString getM_Parent_Task_Identifier()
			throws OMRuntimeException {

		String METHOD = "getM_Parent_Task_Identifier";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		int index = 64;

		// get value and return
		XsString valueToReturn = null;
		// A slot that was never set returns a raw null rather than SQLNull. Both cases give null
		// to the caller.
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		valueToReturn = (value == null ? null : new XsString((String) value));

		if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		
		return valueToReturn;

	}



	

	/**
	 * Implementation of setter for the Task Instance Name field
	 */
	public void setM_Task_Instance_Name(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Task_Instance_Name";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);
		
		// The limit here is 256, twice the Parent Task Identifier limit. Both the char check and
		// the byte check use the same number.
		int index = 65;

		if (value != null) { 

		    // first check string length in memory
		    if (value.toString().length() > 256) {
		    	throw new StringTooLongException("Task Instance Name", value.toString());
		    }
		    
		    // if config parameter is set, then check serialized string length too
		    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				int len = 0;
				try {
					len = value.toString().getBytes("UTF-8").length;
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
				if (len > 256) {
					throw new StringTooLongException("Task Instance Name", value.toString());
				}
		    }
		 		
			// passed all checks
		    mc.setFieldValue(index, value.toString());
		}
		else {
			// value to be set is null
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		

        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Implementation of create for the Task Instance Name field.
	 * 
	 */
	public void createM_Task_Instance_Name(XsString value)
			throws OMRuntimeException {

		String METHOD = "createM_Task_Instance_Name()";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);

		// do nothing if value is null
		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Task_Instance_Name(value);
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}


	/**
	 * Implementation of getter for Task Instance Name field
	 */
	public XsString getM_Task_Instance_Name()
			throws OMRuntimeException {

		String METHOD = "getM_Task_Instance_Name";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		int index = 65;

		// get value and return
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		valueToReturn = (value == null ? null : new XsString((String) value));

		if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		
		return valueToReturn;

	}



	

	/**
	 * Implementation of setter for the Aux Start Times Hierarchy field
	 */
	public void setM_Aux_Start_Times_Hierarchy(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Aux_Start_Times_Hierarchy";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);
		
		// Index 66 holds a string of up to 2048 chars, or 2048 UTF-8 bytes when the serialized
		// check is on.
		int index = 66;

		if (value != null) { 

		    // first check string length in memory
		    if (value.toString().length() > 2048) {
		    	throw new StringTooLongException("Aux Start Times Hierarchy", value.toString());
		    }
		    
		    // if config parameter is set, then check serialized string length too
		    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				int len = 0;
				try {
					len = value.toString().getBytes("UTF-8").length;
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
				if (len > 2048) {
					throw new StringTooLongException("Aux Start Times Hierarchy", value.toString());
				}
		    }
		 		
			// passed all checks
		    mc.setFieldValue(index, value.toString());
		}
		else {
			// value to be set is null
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		

        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Implementation of create for the Aux Start Times Hierarchy field.
	 * 
	 */
	public void createM_Aux_Start_Times_Hierarchy(XsString value)
			throws OMRuntimeException {

		String METHOD = "createM_Aux_Start_Times_Hierarchy()";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);

		// do nothing if value is null
		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Aux_Start_Times_Hierarchy(value);
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}


	/**
	 * Implementation of getter for Aux Start Times Hierarchy field
	 */
	public XsString getM_Aux_Start_Times_Hierarchy()
			throws OMRuntimeException {

		String METHOD = "getM_Aux_Start_Times_Hierarchy";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		int index = 66;

		// get value and return
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		valueToReturn = (value == null ? null : new XsString((String) value));

		if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		
		return valueToReturn;

	}



	/**
	 * Implementation of setter for the Nesting Depth field
	 */
	public void setM_Nesting_Depth(XsInteger value)
			throws OMRuntimeException {

		String METHOD = "setM_Nesting_Depth";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger "+ " value: " + value);
		
		// Nesting Depth is non-nullable. Its setter throws on null, while Aux Saved Nesting Depth
		// stores SQLNull.
		int index = 67;

		// Callers that may hold a null depth should use createM_Nesting_Depth. It returns quietly
		// on null instead of throwing.
		if (value == null) {
			// can't convert null XsInteger
			throw new NullInNonNullableFieldException();
		}
		
		if (value != null) { 

		    // first check range in memory
			if ( (value.greaterThan(XsInteger.MAX).toBoolean()) ||
				 (value.lessThan(XsInteger.MIN).toBoolean()) ) {
				throw new NumberOutOfRangeException("Nesting Depth", value.toString());
			}
			// passed checks
		    mc.setFieldValue(index, new Long(value.toLong()));
		}
		else {
			// value to be set is null
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		

        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Implementation of create for the Nesting Depth field.
	 * 
	 */
	public void createM_Nesting_Depth(XsInteger value)
			throws OMRuntimeException {

		String METHOD = "createM_Nesting_Depth()";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger "+ " value: " + value);

		// do nothing if value is null
		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Nesting_Depth(value);
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}


	/**
	 * Implementation of getter for Nesting Depth field
	 */
	public XsInteger getM_Nesting_Depth()
			throws OMRuntimeException {

		String METHOD = "getM_Nesting_Depth";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		int index = 67;

		// get value and return
		XsInteger valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		// The Long comes from the setter and is rebuilt as a new XsInteger on each call, so
		// callers never share the stored object.
		valueToReturn = (value == null ? null : new XsInteger(((Long) value).longValue()));

		if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		
		return valueToReturn;

	}



	

	/**
	 * Implementation of setter for the Aux Known Subtask Identifiers field
	 */
	public void setM_Aux_Known_Subtask_Identifiers(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Aux_Known_Subtask_Identifiers";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);
		
		// This index must match getM_Aux_Known_Subtask_Identifiers. The limit is 2048, the same as
		// Aux Start Times Hierarchy.
		int index = 68;

		if (value != null) { 

		    // first check string length in memory
		    if (value.toString().length() > 2048) {
		    	throw new StringTooLongException("Aux Known Subtask Identifiers", value.toString());
		    }
		    
		    // if config parameter is set, then check serialized string length too
		    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				int len = 0;
				try {
					len = value.toString().getBytes("UTF-8").length;
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
				if (len > 2048) {
					throw new StringTooLongException("Aux Known Subtask Identifiers", value.toString());
				}
		    }
		 		
			// passed all checks
		    mc.setFieldValue(index, value.toString());
		}
		else {
			// value to be set is null
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		

        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Implementation of create for the Aux Known Subtask Identifiers field.
	 * 
	 */
	public void createM_Aux_Known_Subtask_Identifiers(XsString value)
			throws OMRuntimeException {

		String METHOD = "createM_Aux_Known_Subtask_Identifiers()";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);

		// do nothing if value is null
		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Aux_Known_Subtask_Identifiers(value);
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}


	/**
	 * Implementation of getter for Aux Known Subtask Identifiers field
	 */
	public XsString getM_Aux_Known_Subtask_Identifiers()
			throws OMRuntimeException {

		String METHOD = "getM_Aux_Known_Subtask_Identifiers";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		int index = 68;

		// get value and return
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		valueToReturn = (value == null ? null : new XsString((String) value));

		if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		
		return valueToReturn;

	}



	

	/**
	 * Implementation of setter for the Aux Saved Nesting Depth field
	 */
	public void setM_Aux_Saved_Nesting_Depth(XsInteger value)
			throws OMRuntimeException {

		String METHOD = "setM_Aux_Saved_Nesting_Depth";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger "+ " value: " + value);
		
		// There is no null guard here, unlike setM_Nesting_Depth. A null value falls through to
		// the SQLNull(BIGINT) branch.
		int index = 69;

	
		// A non-null value gets the same MIN to MAX range check as Nesting Depth.
		if (value != null) { 

		    // first check range in memory
			if ( (value.greaterThan(XsInteger.MAX).toBoolean()) ||
				 (value.lessThan(XsInteger.MIN).toBoolean()) ) {
				throw new NumberOutOfRangeException("Aux Saved Nesting Depth", value.toString());
			}
			// passed checks
		    mc.setFieldValue(index, new Long(value.toLong()));
		}
		else {
			// value to be set is null
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		

        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Implementation of create for the Aux Saved Nesting Depth field.
	 * 
	 */
	public void createM_Aux_Saved_Nesting_Depth(XsInteger value)
			throws OMRuntimeException {

		String METHOD = "createM_Aux_Saved_Nesting_Depth()";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger "+ " value: " + value);

		// do nothing if value is null
		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Aux_Saved_Nesting_Depth(value);
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}


	/**
	 * Implementation of getter for Aux Saved Nesting Depth field
	 */
	public XsInteger getM_Aux_Saved_Nesting_Depth()
			throws OMRuntimeException {

		String METHOD = "getM_Aux_Saved_Nesting_Depth";
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		int index = 69;

		// get value and return
		XsInteger valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER))
	        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		// A null depth reads back as null through the SQLNull check above. Otherwise the slot must
		// hold a Long.
		valueToReturn = (value == null ? null : new XsInteger(((Long) value).longValue()));

		if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		
		return valueToReturn;

	}
}

/*
 * Maps one process execution step onto a row held in a MonitorContext, with accessors that convert
 * between the Xs value types and the stored column objects by column position. Setters write into
 * mc, and updateMonitoringContext later sends the values to the database through mpm, completing
 * any cached parent first and choosing insert or update. Most setters turn a null argument into an
 * SQLNull marker typed for its column. A plain Java null from the context means the column was
 * never set, and several getters then fall back to a default. The parent execution is loaded
 * lazily and cached, and child state-history rows are wrapped in beans that share the same
 * persistence manager.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
import com.ibm.wbimonitor.mc.BaseProcess_Execution;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_State_History;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements the Process_Execution_Step interface on top of the base bean; all column data lives
 * in mc, so the bean itself holds only logging, persistence and parent-cache state.
 */
public class BeanProcess_Execution_Step extends BaseBeanProcess_Execution_Step implements com.ibm.wbimonitor.mc.persistence.Process_Execution_Step
{
	/**
	 * Per-instance log source name: beanCount is appended so trace entries from different bean
	 * instances can be told apart, while the shared static logger below carries the level and
	 * message bundle.
	 */
	private String LOGGER_NAME                     = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step:"+beanCount;
	private static Logger logger                   = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step",
	                                                   "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Parent key passed when querying child state-history contexts; starts at -1.
	 */
	private long instanceID                        = -1;

	/**
	 * Persistence manager used for updates and for loading parent and child contexts; it is handed
	 * on to every parent and child bean this class builds.
	 */
	private MonitorPersistentManager mpm           = null;

	// Usage code of each metric, by column position
	private static final int[] metricUsage = new int[] {
		0, 2, 1, 3, 2, 3, 2, 2, 2, 2,
		2, 2, 3, 2, 2, 3, 2, 2, 4, 4,
		2, 2, 3, 2, 4, 2, 2, 4, 2, 2,
		3, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		4, 2, 2, 2, 4, 2, 2, 2, 2, 4,
		4, 4, 2, 2, 2, 3, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2
	};

	// Type code of each metric, by column position
	private static final int[] metricTypes = new int[] {
		2, 2, 3, 7, 3, 7, 2, 1, 1, 2,
		6, 2, 7, 6, 2, 7, 1, 1, 1, 1,
		6, 2, 7, 1, 1, 1, 1, 2, 6, 2,
		7, 1, 1, 1, 2, 1, 1, 2, 2, 2,
		1, 1, 2, 1, 1, 1, 2, 2, 1, 1,
		1, 1, 1, 6, 2, 7, 1, 1, 1, 1,
		1, 1, 1, 2, 2, 2, 3, 2
	};

	/**
	 * Holds the row for this step. Both metric tables are indexed by column position and have 68
	 * entries each, covering positions 0 to 67, which matches the highest index, 67, used by the
	 * accessors below; a new column needs an entry in each array at its position.
	 */
	private MonitorContext mc                      = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS2_20100428000000",
	                                                   BeanProcess_Execution_Step.fieldNames, BeanProcess_Execution_Step.metricUsage,
	                                                   BeanProcess_Execution_Step.metricTypes);

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.Process_Execution_Step#getM_Waiting_For_Subtask_Duration_Xs_Format()
	 */
	public XsString getM_Waiting_For_Subtask_Duration_Xs_Format ()
		throws OMRuntimeException
	{
		final String METHOD = "getM_Waiting_For_Subtask_Duration_Xs_Format";

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");

		int index                    = 62; // The column position number
		XsString valueToReturn = null;

		// Get the value:
		Object value = mc.getFieldValue(index);

		// An SQLNull marker means the column was explicitly set to null, so null is returned; a
		// plain Java null is also mapped to null below, so both cases give the caller null.
		if(value != null && value instanceof SQLNull)
		{
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");

			return null;
	    }

		/*
		 * The SQLNull as returned above, or another Object which is not SQLNull
		 *                               or null as returned by the getFieldValue.
		 */

		valueToReturn = value == null ? null : new XsString((String)value);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);

		return valueToReturn;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.Process_Execution_Step#setM_Waiting_For_Subtask_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	public void setM_Waiting_For_Subtask_Duration (XsDuration value)
		throws OMRuntimeException
	{
		final String METHOD = "setM_Waiting_For_Subtask_Duration";

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration "+" value: "+value);

		int index                    = 63; // The column position number
		// Only day-time durations can be turned into milliseconds; a duration with year or month
		// parts is rejected before anything is written, so the column keeps its previous value.
		if(value != null)
		{
        	if (!value.isDayTimeDuration().toBoolean())
        	{
 	           throw new IllegalArgumentException
 	           	("Cannot persist duration "+value+", because it is not a day-time duration.");
        	}
			// Stored as a Long count of milliseconds; for example a duration of 1 minute 30.5
			// seconds becomes 90500.
			mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else
		{
        	// A null duration is recorded as an SQL NULL of type BIGINT, matching the Long used
        	// for real values.
        	mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.Process_Execution_Step#createM_Waiting_For_Subtask_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	public void createM_Waiting_For_Subtask_Duration (XsDuration value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_Waiting_For_Subtask_Duration()";

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration "+" value: "+value);

		// Unlike the setter, create ignores a null value, so creating with null leaves the column
		// unset instead of writing SQLNull.
		if(value == null)
		{
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			return;
		}

		setM_Waiting_For_Subtask_Duration(value);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.Process_Execution_Step#getM_Waiting_For_Subtask_Duration()
	 */
	public XsDuration getM_Waiting_For_Subtask_Duration ()
		throws OMRuntimeException
	{
		final String METHOD = "getM_Waiting_For_Subtask_Duration";

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");

		int index                    = 63; // The column position number
		XsDuration valueToReturn = null;

		// Get the value:
		Object value = mc.getFieldValue(index);

		// SQLNull gives null; otherwise a stored 90500 is divided by 1000 into the decimal 90.5
		// seconds before the duration is built, the inverse of the setter.
		if(value != null && value instanceof SQLNull)
		{
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");

			return null;
	    }

		/*
		 * The SQLNull as returned above, or another Object which is not SQLNull
		 *                               or null as returned by the getFieldValue.
		 */
		// stored as milliseconds, the duration is built from seconds
		valueToReturn = value == null ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);

		return valueToReturn;
	}

	/**
	 * Reads the subtask count at position 64; a never-set column yields 0, and there is no SQLNull
	 * branch, so the stored object is expected to be a Long.
	 */
	public XsInteger getC_Subtasks () throws OMRuntimeException
	{
		final String METHOD = "getC_Subtasks()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		int index                    = 64; // The column position number

		// Get the value:
		Long value = (Long)this.mc.getFieldValue(index);

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

		// In general, if nothing was changed we still assume the default value:
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}

	/**
	 * The value must be non-null, because its toLong() result is stored directly with no SQLNull
	 * branch.
	 */
	public void setC_Subtasks (XsInteger value) throws OMRuntimeException
	{
		final String METHOD = "setC_Subtasks()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		int index                    = 64; // The column position number

		// Set the value:
		this.mc.setFieldValue(index, new Long(value.toLong()));

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Writes exactly what setC_Subtasks writes, at the same position 64.
	 */
	public void createC_Subtasks (XsInteger value) throws OMRuntimeException
	{
		final String METHOD = "createC_Subtasks()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		int index                    = 64; // The column position number

		// Set the value:
		this.mc.setFieldValue(index, new Long(value.toLong()));

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	public void setLastEvaluationT_Aux_Started (XsBoolean value)
		throws OMRuntimeException
	{
		final String METHOD = "setLastEvaluationT_Aux_Started()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		int index                    = 65; // The column position number

		// Set the value:

		if(value != null)
		{
			// Booleans are stored as a Long 1 or 0 in a BIGINT column.
			this.mc.setFieldValue(index, new Long(value.toBoolean() ? 1: 0));
		}
		else
		{
			this.mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Unlike createM_Waiting_For_Subtask_Duration, a null value is passed through, so creating
	 * with null writes SQLNull.
	 */
	public void createLastEvaluationT_Aux_Started (XsBoolean value)
		throws OMRuntimeException
	{
		final String METHOD = "createLastEvaluationT_Aux_Started()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		setLastEvaluationT_Aux_Started(value);

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	public XsBoolean getLastEvaluationT_Aux_Started ()
		throws OMRuntimeException
	{
		final String METHOD = "getLastEvaluationT_Aux_Started()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		int index                    = 65; // The column position number

		// Get the value:
		Object value = mc.getFieldValue(index);

		// An SQLNull returns null straight away, without the exit trace; an unset column defaults
		// to false, and any stored number other than 1 reads as false.
		if(value != null && value instanceof SQLNull)
		{
			return null;
	    }

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

		// In general, if nothing was changed we still assume the default value:
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}

	public XsDateTime getNextEvalTime_1T_Aux_Never ()
		throws OMRuntimeException
	{
		final String METHOD = "getNextEvalTime_1T_Aux_Never()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		int index                    = 66; // The column position number

		// Get the value:
		Object value = mc.getFieldValue(index);

		// SQLNull gives null; an unset column yields a date-time built from integer 0 and a zero
		// duration rather than null, and a stored Timestamp is wrapped as is.
		if(value != null && value instanceof SQLNull)
		{
			return null;
	    }

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

		// In general, if nothing was changed we still assume the default value:
		return value == null ? new XsDateTime(new XsInteger(0),XsDuration.ZERO) : new XsDateTime((Timestamp)value);
	}

	public void setNextEvalTime_1T_Aux_Never (XsDateTime value)
		throws OMRuntimeException
	{
		final String METHOD = "setNextEvalTime_1T_Aux_Never()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		int index                    = 66; // The column position number

		// Set the value:

		if(value != null)
		{
			// The Xs date-time is stored as its java.sql.Timestamp; null becomes a TIMESTAMP-typed
			// SQLNull so the column type is still known.
			this.mc.setFieldValue(index, value.getTimestamp());
		}
		else
	    {
			this.mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	public void createNextEvalTime_1T_Aux_Never (XsDateTime value)
		throws OMRuntimeException
	{
		final String METHOD = "createNextEvalTime_1T_Aux_Never()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		setNextEvalTime_1T_Aux_Never(value);

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	public void setLastEvaluationT_Aux_Add_Called_Execution_Identifier (XsBoolean value)
		throws OMRuntimeException
	{
		final String METHOD = "setLastEvaluationT_Aux_Add_Called_Execution_Identifier()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		int index                    = 67; // The column position number

		// Set the value:

		if(value != null)
		{
			// Same 1/0 encoding as position 65, here at position 67, the last entry of the metric
			// tables.
			this.mc.setFieldValue(index, new Long(value.toBoolean() ? 1: 0));
		}
		else
		{
			this.mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	public void createLastEvaluationT_Aux_Add_Called_Execution_Identifier (XsBoolean value)
		throws OMRuntimeException
	{
		final String METHOD = "createLastEvaluationT_Aux_Add_Called_Execution_Identifier()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		setLastEvaluationT_Aux_Add_Called_Execution_Identifier(value);

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	public XsBoolean getLastEvaluationT_Aux_Add_Called_Execution_Identifier ()
		throws OMRuntimeException
	{
		final String METHOD = "getLastEvaluationT_Aux_Add_Called_Execution_Identifier()";

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		int index                    = 67; // The column position number

		// Get the value:
		Object value = mc.getFieldValue(index);

		// Same reading rule as getLastEvaluationT_Aux_Started: SQLNull gives null, unset gives
		// false, and only 1 gives true.
		if(value != null && value instanceof SQLNull)
		{
			return null;
	    }

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

		// In general, if nothing was changed we still assume the default value:
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}

    public int updateMonitoringContext( EventWrapper event ) throws OMRuntimeException
	{
    	final String METHOD = "updateMonitoringContext()";

    	if(logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry instanceID="+mc.getMciId());

		// if there is a parent, then ensure that it is "complete" before persisting this child.
		if ( parent != null )
		{
			if(logger.isLoggable(WsLevel.FINEST))
		    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Parent needs to complete");			
			
			// Runs on the cached parent only; parent is assigned nowhere but getParentMC, so if
			// that was never called no parent completion happens here.
			parent.complete( event );
		}
		int result = -1;
    	if(logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"cache:" + mc.toString());
        // A context still marked for insertion skips the update path entirely and returns whatever
        // insertMonitoringContext returns.
        if(mc.isInsert())
        	return insertMonitoringContext();

		try
		{
			// Sends mc to the persistence manager; an SQLException is wrapped in
			// OMRuntimeException, so callers see only the runtime exception type.
			result = ((MonitorPersistentManager)mpm).updateMonitorContext(mc);
		}
		catch (SQLException sql)
		{
			throw new OMRuntimeException(sql);
		}

		// -2: nothing was written to the database
		if(result == -2 && logger.isLoggable(WsLevel.FINEST))
		{
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Nothing to update");
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit result:"+result);
		// Returns the manager's result unchanged, including -2; the initial -1 is overwritten
		// whenever the update call returns normally.
		return result;
    
	}
    /**
     * Lazily loaded parent execution, cached by getParentMC and completed by
     * updateMonitoringContext.
     */
    private Process_Execution parent = null;
	public BaseProcess_Execution getParentMC() throws OMRuntimeException
	{
		final String METHOD = "getParentMC";

		// Once cached, the parent is returned without another database lookup.
		if (parent != null)
		{
	    	if(logger.isLoggable(WsLevel.FINER))
	    		logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning cached parent MCIID: "+parent.getPersistentInstanceID());

			return parent;
		}
		// check whether there is a parent:
		if(mc.hasParent())
		{		
			try
			{
				// Looks up the parent row by the parent instance id, using the parent bean's
				// context template.
				MonitorContext context = mpm.getParentMonitorContext(BeanProcess_Execution.getMonitorContextTemplate(), getParentMCIID());
				if (context != null)
				{					
					// The new parent shares this bean's config, persistence manager and current
					// event, so work done through it uses the same store and sees the same event.
					parent = new BeanProcess_Execution(getConfig());
					parent.setMonitoringContext(context);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent(currentEvent);
			    	if(logger.isLoggable(WsLevel.FINER))
			    		logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning new parent MCIID: "+parent.getPersistentInstanceID());

					return parent;
				}
			}
			catch (SQLException sql) 
			{
				throw new OMRuntimeException(sql);
			}
		}
    	if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning null parent");
		// Reached when there is no parent or the lookup found none; nothing is cached, so a later
		// call queries again.
		return null;
	}
	
	public Collection<BaseProcess_Execution_Step_State_History> getNonTerminatedMCIs_Process_Execution_Step_State_History()
			throws OMRuntimeException
	{
		Collection<BaseProcess_Execution_Step_State_History> ret = new ArrayList<BaseProcess_Execution_Step_State_History>();
		List<MonitorContext> children = null;
		try
		{
			// Fetches child state-history contexts keyed by instanceID; the short 0 is passed
			// unchanged to the manager.
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Step_State_History.getMonitorContextTemplate(), instanceID, (short) 0);
		}
		catch (SQLException sql)
		{
			throw new OMRuntimeException(sql);
		}
		// iterate over the children
		for ( MonitorContext mc : children )
		{
			// construct the instances
			Process_Execution_Step_State_History instance = new BeanProcess_Execution_Step_State_History(getConfig());
			// The loop variable mc shadows the field, so each child wrapper gets its own returned
			// context rather than this step's row, while sharing this bean's mpm.
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		// Empty when the manager returns no children; otherwise in the order of the returned list.
		return ret;
	}

}

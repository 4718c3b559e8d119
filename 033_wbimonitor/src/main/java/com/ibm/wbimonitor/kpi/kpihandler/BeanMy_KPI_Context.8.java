/*
 * Keeps the trigger state of a KPI context in two forms: persisted trigger fields and in-memory
 * refresh flags. The persisted fields are last-evaluation flags and next-evaluation timestamps,
 * stored through a MonitorPersistentManager under fixed field keys in one trigger table. The
 * create methods look a field up and add it only when the lookup returns null, the set methods
 * update it in place, and the get methods read it and substitute a default when nothing is found.
 * setMonitorPersistentMgr must run before any of these, because mpm starts as null. Each caught
 * SQLException is logged at FINE and rethrown wrapped in an OMRuntimeException. The refresh flags
 * are plain per-instance Booleans that start at true.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanMy_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

public class BeanMy_KPI_Context extends BaseBeanMy_KPI_Context implements My_KPI_Context
{	
	/**
	 * Taken from getClass(), so log records name the runtime class, which is a subclass when one
	 * is instantiated.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Only setKpiDefaults uses this string as the source class in its log calls; the other methods
	 * log under CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context:";

	private static Logger logger;
	static
	{
		// One logger shared by all instances, created with the named resource bundle for its
		// messages.
		logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	}
	// persistence access for the KPI trigger fields
	private MonitorPersistentManager mpm = null;
	
	/**
	 * Does nothing when the field already holds a value, so the argument is ignored on a second
	 * call and an existing next-evaluation time is never overwritten here.
	 */
	public void createNextEvalTime_1T_Declined_Order_Trigger(XsDateTime time) throws OMRuntimeException
	{
		String METHOD = "createNextEvalTime_1T_Declined_Order_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		Timestamp current = null;
		try
		{
			// A null return is what selects the insert branch below; any non-null timestamp counts
			// as already created.
			current = mpm.findKpiNextEvalByPrimaryKey("NE_DECLINED_ORDERTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20070911120730");
		}
		catch (SQLException sql)
		{
			if (logger.isLoggable(WsLevel.FINE))
			{
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new OMRuntimeException(sql);
		}
		
		if (current != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_DECLINED_ORDERTRGGR_1 already exists - therefore no need to create.");
			}
		}
		else
		{
			Object param = null;
			if (time != null)
			{
				// The Timestamp constructor reads the long as milliseconds since the epoch, so the
				// point on the timeline is passed through unchanged in that unit.
				param = new Timestamp((long)time.getPointOnTimeline().toLong());
			}
			else
			{
				// A null time is stored as a typed SQL NULL marker carrying Types.TIMESTAMP, not
				// as a Java null.
				param = new SQLNull(java.sql.Types.TIMESTAMP);
			}
			try
			{
				mpm.addKpiTriggerField("NE_DECLINED_ORDERTRGGR_1", param, "KCT_KPI_TRIGGER_20070911120730");
			}
			catch (SQLException sql)
			{
				if (logger.isLoggable(WsLevel.FINE))
				{
					logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				}
				throw new OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added NE_DECLINED_ORDERTRGGR_1 value=" + param);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}

	/**
	 * Updates the existing row and does not create one; value must not be null because toBoolean
	 * is called on it, and true is written as 1 and false as 0.
	 */
	@Override
	public void setLastEvaluationT_Order_Fulfillment_Timer_Trigger(XsBoolean value) throws OMRuntimeException
	{
		String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}

		try
		{
			// The Long is built from the flag here and again for the log message below, so both
			// show the same 1 or 0.
			mpm.updateKpiTriggerField("LE_RDRFLFLLMNTTMRTRGGR", "TRIGGER_LAST_EVALUATION", new Long((value.toBoolean())?1:0), "KCT_KPI_TRIGGER_20070911120730");
		}
		catch (SQLException sql)
		{
			if (logger.isLoggable(WsLevel.FINE))
			{
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new OMRuntimeException(sql);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_RDRFLFLLMNTTMRTRGGR value=" + new Long((value.toBoolean())?1:0));
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}

	/**
	 * Insert-if-absent counterpart of the setter above: the stored 1 or 0 is written only when the
	 * lookup finds nothing.
	 */
	public void createLastEvaluationT_Order_Fulfillment_Timer_Trigger(XsBoolean value) throws OMRuntimeException
	{
		String METHOD = "createLastEvaluationT_Order_Fulfillment_Timer_Trigger(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		Long current = null;
		try
		{
			current = mpm.findKpiLastEvalByPrimaryKey("LE_RDRFLFLLMNTTMRTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20070911120730");
		}
		catch (SQLException sql)
		{
			if (logger.isLoggable(WsLevel.FINE))
			{
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new OMRuntimeException(sql);
		}
		
		// An existing value is left as is, even if it differs from the requested flag.
		if (current != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "LE_RDRFLFLLMNTTMRTRGGR already exists - therefore no need to create.");
			}
		}
		else
		{
			try
			{
				mpm.addKpiTriggerField("LE_RDRFLFLLMNTTMRTRGGR", new Long((value.toBoolean())?1:0), "KCT_KPI_TRIGGER_20070911120730");
			}
			catch (SQLException sql)
			{
				if (logger.isLoggable(WsLevel.FINE))
				{
					logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				}
				throw new OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added LE_RDRFLFLLMNTTMRTRGGR value=" + new Long((value.toBoolean())?1:0));
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}

	/**
	 * Returns false when no value is found, so a missing field and a stored false read the same.
	 */
	@Override
	public XsBoolean getLastEvaluationT_Order_Fulfillment_Timer_Trigger() throws OMRuntimeException
	{
		String METHOD = "getLastEvaluationT_Order_Fulfillment_Timer_Trigger()";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		XsBoolean ret = new XsBoolean(false);
		try
		{
			Long value = mpm.findKpiLastEvalByPrimaryKey("LE_RDRFLFLLMNTTMRTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20070911120730");
			// When the lookup returns null, the default false set before the try is returned.
			if (value != null)
			{
				// the flag is stored as 1 for true
				ret = new XsBoolean(value.intValue() == 1);
			}
		}
		catch (SQLException sql)
		{
			if (logger.isLoggable(WsLevel.FINE))
			{
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new OMRuntimeException(sql);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found LE_RDRFLFLLMNTTMRTRGGR value=" + ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
		return ret;
	}
	
	/**
	 * Never returns null: a missing value yields a date-time built from integer 0 and a zero
	 * duration instead.
	 */
	@Override
	public XsDateTime getNextEvalTime_1T_Order_Fulfillment_Timer_Trigger() throws OMRuntimeException
	{
		String METHOD = "getNextEvalTime_1T_Order_Fulfillment_Timer_Trigger()";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		XsDateTime ret = null;
		try
		{
			Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_RDRFLFLLMNTTMRTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20070911120730");
			if (value == null)
			{
				ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
			}
			else
			{
				// A stored timestamp is wrapped directly, keeping its instant.
				ret = new XsDateTime(value);
			}
		}
		catch (SQLException sql)
		{
			if (logger.isLoggable(WsLevel.FINE))
			{
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new OMRuntimeException(sql);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found NE_RDRFLFLLMNTTMRTRGGR_1 value=" + ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
		return ret;
	}
	
	/**
	 * Overwrites the stored next-evaluation time with an update, so the field should already
	 * exist, for example after the matching create method has run.
	 */
	@Override
	public void setNextEvalTime_1T_Order_Fulfillment_Timer_Trigger(XsDateTime time) throws OMRuntimeException
	{
		String METHOD = "setNextEvalTime_1T_Order_Fulfillment_Timer_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		Object param = null;
		if (time != null)
		{
			// Same conversion as in the create methods: the timeline value is taken as epoch
			// milliseconds.
			param = new Timestamp((long)time.getPointOnTimeline().toLong());
		}
		else
		{
			param = new SQLNull(java.sql.Types.TIMESTAMP);
		}
		try
		{
			mpm.updateKpiTriggerField("NE_RDRFLFLLMNTTMRTRGGR_1", "TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20070911120730");
		}
		catch (SQLException sql)
		{
			if (logger.isLoggable(WsLevel.FINE))
			{
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new OMRuntimeException(sql);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_RDRFLFLLMNTTMRTRGGR_1 value=" + param);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}

	/**
	 * Same insert-if-absent logic as the declined-order variant, applied to the order fulfillment
	 * timer field.
	 */
	public void createNextEvalTime_1T_Order_Fulfillment_Timer_Trigger(XsDateTime time) throws OMRuntimeException
	{
		String METHOD = "createNextEvalTime_1T_Order_Fulfillment_Timer_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		Timestamp current = null;
		try
		{
			current = mpm.findKpiNextEvalByPrimaryKey("NE_RDRFLFLLMNTTMRTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20070911120730");
		}
		catch (SQLException sql)
		{
			if (logger.isLoggable(WsLevel.FINE))
			{
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new OMRuntimeException(sql);
		}
		
		// A stored time wins over the argument, so calling this again cannot reset the schedule.
		if (current != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_RDRFLFLLMNTTMRTRGGR_1 already exists - therefore no need to create.");
			}
		}
		else
		{
			Object param = null;
			if (time != null)
			{
				param = new Timestamp((long)time.getPointOnTimeline().toLong());
			}
			else
			{
				param = new SQLNull(java.sql.Types.TIMESTAMP);
			}
			try
			{
				mpm.addKpiTriggerField("NE_RDRFLFLLMNTTMRTRGGR_1", param, "KCT_KPI_TRIGGER_20070911120730");
			}
			catch (SQLException sql)
			{
				if (logger.isLoggable(WsLevel.FINE))
				{
					logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				}
				throw new OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added NE_RDRFLFLLMNTTMRTRGGR_1 value=" + param);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}
	
	/**
	 * Must be called before any method that touches persistence, since every one of them
	 * dereferences mpm.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
	{
		this.mpm = mpm;
	}
	
	/**
	 * Initialize any items in the context that need to be initialized.
	 * @throws OMRuntimeException if any exceptions occur trying to get/set values in the context
	 */
	protected void setKpiDefaults() throws OMRuntimeException
	{
		// Logged at FINEST under LOGGER_NAME, unlike the other methods, which log at FINER under
		// CLASSNAME.
		String METHOD = "setKpiDefaults()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }

		// Creates each trigger field with false or a fresh XsDateTime; because the create methods
		// skip fields that already exist, running this again keeps stored values.
		try{
			createLastEvaluationT_Declined_Order_Trigger(new XsBoolean(false));
			createNextEvalTime_1T_Declined_Order_Trigger(new XsDateTime());
			createLastEvaluationT_Order_Fulfillment_Timer_Trigger(new XsBoolean(false));
			createNextEvalTime_1T_Order_Fulfillment_Timer_Trigger(new XsDateTime());
		} catch (Exception exc){
			// Any exception, including an OMRuntimeException already thrown by a create method, is
			// wrapped in a new OMRuntimeException, so callers see one exception type.
			throw new OMRuntimeException(exc); }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }
	}
	
	/**
	 * This is the refresh flag for the K_Average_Order_Fulfillment_KPI_August_2006KpiBean KPI Bean. 
	 */	
	private Boolean K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the boxed flag, which starts as true and can be null if a caller stored null.
	 */
	public Boolean getK_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh()
	{
		return K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh;
	}
	
	/**
	 * Stores the given Boolean as is, with no null check.
	 */
	public void setK_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh(Boolean newValue)
	{
		K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = newValue;
	}
							
	/**
	 * This is the refresh flag for the K_Order_Count_KPIKpiBean KPI Bean. 
	 */	
	private Boolean K_Order_Count_KPIKpiBeanNeedsRefresh = true;
	
	/**
	 * Starts as true for each new instance, like the other refresh flags here.
	 */
	public Boolean getK_Order_Count_KPIKpiBeanNeedsRefresh()
	{
		return K_Order_Count_KPIKpiBeanNeedsRefresh;
	}
	
	/**
	 * Replaces the flag for this instance only; the flags are not persisted through mpm.
	 */
	public void setK_Order_Count_KPIKpiBeanNeedsRefresh(Boolean newValue)
	{
		K_Order_Count_KPIKpiBeanNeedsRefresh = newValue;
	}
							
	/**
	 * This is the refresh flag for the K_Ship_Count_KPIKpiBean KPI Bean. 
	 */	
	private Boolean K_Ship_Count_KPIKpiBeanNeedsRefresh = true;
	
	/**
	 * Same boxed refresh flag pattern, initially true.
	 */
	public Boolean getK_Ship_Count_KPIKpiBeanNeedsRefresh()
	{
		return K_Ship_Count_KPIKpiBeanNeedsRefresh;
	}
	
	/**
	 * Stores the value without validation, null included.
	 */
	public void setK_Ship_Count_KPIKpiBeanNeedsRefresh(Boolean newValue)
	{
		K_Ship_Count_KPIKpiBeanNeedsRefresh = newValue;
	}
							
	/**
	 * This is the refresh flag for the K_Percent_Of_Orders_Approved_KPIKpiBean KPI Bean. 
	 */	
	private Boolean K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the current refresh flag for this bean, initially true.
	 */
	public Boolean getK_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh()
	{
		return K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh;
	}
	
	/**
	 * Overwrites the flag; nothing in this class reads it apart from the getter.
	 */
	public void setK_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh(Boolean newValue)
	{
		K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = newValue;
	}
							
	/**
	 * This is the refresh flag for the K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean KPI Bean. 
	 */	
	private Boolean K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the refresh flag, initially true.
	 */
	public Boolean getK_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh()
	{
		return K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh;
	}
	
	/**
	 * Stores the new refresh state as given.
	 */
	public void setK_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh(Boolean newValue)
	{
		K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = newValue;
	}
							
	/**
	 * This is the refresh flag for the K_Declined_Order_KPIKpiBean KPI Bean. 
	 */	
	private Boolean K_Declined_Order_KPIKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the refresh flag, initially true.
	 */
	public Boolean getK_Declined_Order_KPIKpiBeanNeedsRefresh()
	{
		return K_Declined_Order_KPIKpiBeanNeedsRefresh;
	}
	
	/**
	 * Stores the new refresh state as given; it is independent of the persisted declined-order
	 * trigger fields.
	 */
	public void setK_Declined_Order_KPIKpiBeanNeedsRefresh(Boolean newValue)
	{
		K_Declined_Order_KPIKpiBeanNeedsRefresh = newValue;
	}
							
										
	/**
	 * Built once from two fixed names when the class loads and shared by every instance.
	 */
	private static final KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation = new KPIContextDefinitionExecutionInformation ("My KPI Context", "My_KPI_Context");

	/**
	 * Returns the same shared object on every call, so changes made to it through this reference
	 * are seen by all instances.
	 */
	public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation()
	{
		return kpiContextDefinitionExecutionInformation;
	}
}

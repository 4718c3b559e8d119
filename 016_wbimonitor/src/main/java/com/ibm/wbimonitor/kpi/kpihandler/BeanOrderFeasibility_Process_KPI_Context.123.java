/*
 * Stores and reads the evaluation state of two KPI triggers through a MonitorPersistentManager:
 * for each trigger a last-evaluation flag kept as a Long 0 or 1, plus a single next-evaluation
 * timestamp for the first trigger. Every call names a field key, a value kind
 * ("TRIGGER_LAST_EVALUATION" or "TRIGGER_NEXT_EVALUATION") and the same table key. Setters
 * overwrite a field, create methods add a field only when a lookup finds none, and getters turn a
 * missing value into a default instead of null. Each accessor dereferences mpm, which starts null,
 * so it has to hold a manager before any call. Every SQLException is logged at FINE and rethrown
 * wrapped in the unchecked OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Accessors that read, write and create the trigger last-evaluation and next-evaluation
 * values for the fulfilled-orders percentage triggers, backed by the persistence manager.
 */
public class BeanOrderFeasibility_Process_KPI_Context
	extends BaseBeanOrderFeasibility_Process_KPI_Context
	implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class rather than a literal, so a subclass instance logs under its
	 * own class name.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Static and shared by all instances; the second argument is the resource bundle the logger
	 * uses for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Persistence manager that every accessor reads and writes through; it is not assigned here,
	 * so it must be set on the instance before use.
	 */
	private MonitorPersistentManager mpm = null;

	@Override
	public void setLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		try {
			// The flag is stored as a number: true becomes 1L and false becomes 0L. The getter
			// reverses this mapping, so both have to change together.
			mpm.updateKpiTriggerField("LE_DSLFLFLLDRDRSPRCNTG",
					"TRIGGER_LAST_EVALUATION",
					new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090622201150");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
			// Wrapping keeps the checked SQLException out of the interface signature; the cause is
			// kept inside the OMRuntimeException for callers that need it.
			throw new OMRuntimeException(sql);
		}
		// The stored number is rebuilt from the argument just for this message, so a null value
		// would already have failed at the update above.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Updated LE_DSLFLFLLDRDRSPRCNTG value=" + new Long(value.toBoolean()?1:0));
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}


	/**
	 * Adds the row with the given value unless it already exists.
	 */
	public void createLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		// Holds the existing stored flag, or null when the lookup finds no value for this key.
		Long current = null;
		try {
			current = mpm.findKpiLastEvalByPrimaryKey("LE_DSLFLFLLDRDRSPRCNTG",
					"TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090622201150");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}
		// A non-null result means the field is already there, so the add is skipped and the stored
		// value is left untouched even if it differs from the argument; use the setter to change
		// it.
		if ( null != current ) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"LE_DSLFLFLLDRDRSPRCNTG already exists - therefore no need to create.");
		} else {
			try {
				// Unlike the update call, add takes no value-kind argument, only the field key,
				// the value and the table key.
				mpm.addKpiTriggerField("LE_DSLFLFLLDRDRSPRCNTG",
						new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090622201150");
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
				throw new OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Added LE_DSLFLFLLDRDRSPRCNTG value=" + new Long(value.toBoolean()?1:0));
		}
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}


	@Override
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger()";
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		// Default when nothing is stored: a missing field reads as false rather than null.
		XsBoolean ret = new XsBoolean(false);
		try {
			final Long value = mpm.findKpiLastEvalByPrimaryKey("LE_DSLFLFLLDRDRSPRCNTG",
					"TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090622201150");
			if (null!=value) {
				// Only a stored 1 reads as true; 0 or any other number, such as 2, reads as false.
				// intValue keeps only the low 32 bits of the Long before the comparison.
				ret = new XsBoolean(value.intValue()==1);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
			// The FINE log above records the SQL error text before it is wrapped and rethrown.
			throw new OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Found LE_DSLFLFLLDRDRSPRCNTG value=" + ret);
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		return ret;
	}


	@Override
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger()";
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		// Both branches below assign a new object, so the method never returns null; it either
		// returns a value or throws.
		XsDateTime ret = null;
		try {
			final Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_DSLFLFLLDRDRSPRCNTG_1",
					"TRIGGER_NEXT_EVALUATION","KCT_KPI_TRIGGER_20090622201150");
			// When no timestamp is stored, a fallback built from integer 0 and a zero duration is
			// returned instead of null.
			if (null==value) {
				ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
			} else {
				// A stored timestamp is wrapped directly as the returned date-time.
				ret = new XsDateTime(value);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Found NE_DSLFLFLLDRDRSPRCNTG_1 value=" + ret);
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		return ret;
	}


	@Override
	public void setNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime time) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "setNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		Object param = null;
		// A non-null time is converted through its point on the timeline; the Timestamp
		// constructor reads that long as milliseconds since the epoch, so 1000 becomes one second
		// past the epoch.
		if (time != null) {
			param  = new Timestamp(time.getPointOnTimeline().toLong());
		} else {
			// A null time is written as a typed SQL null, so the timestamp column type is still
			// known when no Java value is passed.
			param = new SQLNull(Types.TIMESTAMP);
		}
		try {
			mpm.updateKpiTriggerField("NE_DSLFLFLLDRDRSPRCNTG_1",
				"TRIGGER_NEXT_EVALUATION",
				param,"KCT_KPI_TRIGGER_20090622201150");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}
		// For a null argument this logs the SQLNull object, not a date.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Updated NE_DSLFLFLLDRDRSPRCNTG_1 value=" + param);
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}


	/**
	 * Adds the row with the given time, or a null timestamp, unless it already exists.
	 */
	public void createNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime time) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		// Same check-then-add pattern as the last-evaluation create method, but the lookup uses
		// the next-evaluation finder, which returns a Timestamp.
		Timestamp current = null;
		try {
			current = mpm.findKpiNextEvalByPrimaryKey("NE_DSLFLFLLDRDRSPRCNTG_1",
					"TRIGGER_NEXT_EVALUATION","KCT_KPI_TRIGGER_20090622201150");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}
		// If a timestamp is already stored, the argument is ignored and no row is added.
		if ( null != current ) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"NE_DSLFLFLLDRDRSPRCNTG_1 already exists - therefore no need to create.");
		} else {
			// Conversion repeats the setter's rule: a real time becomes a millisecond Timestamp,
			// null becomes a typed SQL null.
			Object param = null;
			if (time != null) {
				param  = new Timestamp(time.getPointOnTimeline().toLong());
			} else {
				param = new SQLNull(Types.TIMESTAMP);
			}
			try {
				// Only the field key, value and table key are passed, so the value kind is not
				// part of the add call.
				mpm.addKpiTriggerField("NE_DSLFLFLLDRDRSPRCNTG_1",
						param,"KCT_KPI_TRIGGER_20090622201150");
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
				throw new OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Added NE_DSLFLFLLDRDRSPRCNTG_1 value=" + param);
		}
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}


	@Override
	public void setLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Apart from its field key, this setter for the second trigger writes the flag exactly as
		// the first trigger's setter does.
		final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		try {
			// Same 1-for-true, 0-for-false encoding under the second trigger's last-evaluation
			// key; the getter below reads it back under the same key.
			mpm.updateKpiTriggerField("LE_DGTLTVFLFLLDRDRSPRC",
					"TRIGGER_LAST_EVALUATION",
					new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090622201150");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Updated LE_DGTLTVFLFLLDRDRSPRC value=" + new Long(value.toBoolean()?1:0));
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}


	/**
	 * Adds the row with the given value unless it already exists.
	 */
	public void createLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		// Existence check for the second trigger's flag, so a second create call leaves the stored
		// flag unchanged.
		Long current = null;
		try {
			current = mpm.findKpiLastEvalByPrimaryKey("LE_DGTLTVFLFLLDRDRSPRC",
					"TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090622201150");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}
		// When the lookup returns a value, nothing is added, so the first stored flag wins over
		// later create calls.
		if ( null != current ) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"LE_DGTLTVFLFLLDRDRSPRC already exists - therefore no need to create.");
		} else {
			try {
				// Adds the flag only when the lookup found none, encoding true as 1L and false as
				// 0L.
				mpm.addKpiTriggerField("LE_DGTLTVFLFLLDRDRSPRC",
						new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090622201150");
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
				throw new OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Added LE_DGTLTVFLFLLDRDRSPRC value=" + new Long(value.toBoolean()?1:0));
		}
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}


	@Override
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger()";
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		// Same default as the first trigger: no stored flag reads as false.
		XsBoolean ret = new XsBoolean(false);
		try {
			final Long value = mpm.findKpiLastEvalByPrimaryKey("LE_DGTLTVFLFLLDRDRSPRC",
					"TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090622201150");
			if (null!=value) {
				// As with the first trigger, only a stored value of exactly 1 maps to true.
				ret = new XsBoolean(value.intValue()==1);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Found LE_DGTLTVFLFLLDRDRSPRC value=" + ret);
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		// Returns the default false when no field was found, otherwise the decoded flag.
		return ret;
	}


}

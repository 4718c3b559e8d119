/*
 * Persists evaluation state for three alert triggers, all in one trigger table, through a
 * MonitorPersistentManager. Last-evaluation results are XsBoolean values stored as Long 1 or 0 and
 * read back as true only when the stored number is 1. Next-evaluation times are XsDateTime values
 * stored as java.sql.Timestamp, and a null time is stored as a typed SQL null. Each create method
 * looks up its key first and inserts only when the lookup returns null, while each set method
 * calls update directly with no lookup. Every database call goes through the mpm field, and any
 * SQLException is logged at FINE and rethrown as OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Holds no per-trigger state of its own; each getter, setter and creator reads or writes the row
 * for one fixed key string in the table named by its last argument.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

	/**
	 * Resolved with getClass(), so log records carry the runtime class name, which is a subclass's
	 * name when one is instantiated.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * The second argument is the resource bundle name used to localize this logger's messages; the
	 * logger is static and shared by all instances.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts as null and is dereferenced by every method below, so it must be set before any of
	 * them is called or they fail with NullPointerException.
	 */
	private MonitorPersistentManager mpm = null;
	

	/**
	 * Inserts the next-evaluation time for this trigger only when none is found, so repeated calls
	 * leave the first stored time in place.
	 */
	public void createNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger(XsDateTime time) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		
		java.sql.Timestamp current = null;
		try {
			// A non-null Timestamp here means the row already holds a time and the insert is
			// skipped.
			current = mpm.findKpiNextEvalByPrimaryKey("NE_TMNYSBMTTDCLMSLRTTR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
		} catch (SQLException sql) {
			// The SQLException text goes to the log only at FINE; callers receive it as the cause
			// of the OMRuntimeException.
			if (logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}
		
		if (current != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_TMNYSBMTTDCLMSLRTTR_1 already exists - therefore no need to create.");
			}
		} else {

			java.lang.Object param = null;
			// The long from the XsDateTime is taken by Timestamp as milliseconds since the epoch,
			// so a value of 1000 becomes one second past the epoch.
			if (time!=null) {
				param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
			} else {
				// A typed null carries the TIMESTAMP SQL type, so the persistence layer can bind a
				// null of the right column type instead of a bare Java null.
				param = new SQLNull(java.sql.Types.TIMESTAMP);
			}
			try {
				// Unlike the update calls, the add call takes no column name, only the key, the
				// value and the table.
				mpm.addKpiTriggerField("NE_TMNYSBMTTDCLMSLRTTR_1", param, "KCT_KPI_TRIGGER_20090701164102");
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE)){
					logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				}
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added NE_TMNYSBMTTDCLMSLRTTR_1 value=" + param);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}
	
	/**
	 * Overwrites the stored last-evaluation result without checking whether a row exists; value
	 * must be non-null because toBoolean is called on it.
	 */
	@Override
	public void setLastEvaluationT_Average_Claims_Amount_Alert_Trigger(XsBoolean value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}

		// the boolean is stored as 1 (true) or 0 (false)
		try {
			// true is written as 1 and false as 0, the encoding the matching getter decodes.
			mpm.updateKpiTriggerField("LE_AVRGCLMSMNTLRTTRGGR", "TRIGGER_LAST_EVALUATION", new Long(value.toBoolean()?1:0), "KCT_KPI_TRIGGER_20090701164102");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_AVRGCLMSMNTLRTTRGGR value=" + new Long(value.toBoolean()?1:0));
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
		
	}	
	
	/**
	 * Stores the initial last-evaluation result only when the lookup finds nothing, so a later
	 * call with a different value does not change an existing row.
	 */
	public void createLastEvaluationT_Average_Claims_Amount_Alert_Trigger(XsBoolean value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Average_Claims_Amount_Alert_Trigger(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		
		java.lang.Long current = null;
		try {
			// A null Long is the only case that leads to an insert; a stored 0 still counts as
			// existing.
			current = mpm.findKpiLastEvalByPrimaryKey("LE_AVRGCLMSMNTLRTTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}
		
		if (current != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "LE_AVRGCLMSMNTLRTTRGGR already exists - therefore no need to create.");
			}
		} else {

			try {
				// Same 1 or 0 encoding as the setter, so the getter reads both paths alike.
				mpm.addKpiTriggerField("LE_AVRGCLMSMNTLRTTRGGR", new Long(value.toBoolean()?1:0), "KCT_KPI_TRIGGER_20090701164102");
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE)){
					logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				}
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added LE_AVRGCLMSMNTLRTTRGGR value=" + new Long(value.toBoolean()?1:0));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}

	}	
	
	/**
	 * Returns false when no value is stored, so a missing row and a stored 0 look the same to
	 * callers.
	 */
	@Override
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Average_Claims_Amount_Alert_Trigger() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Average_Claims_Amount_Alert_Trigger()";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		
		// Default result kept when the lookup returns null.
		XsBoolean ret = new XsBoolean(false);
		try {
			java.lang.Long value = mpm.findKpiLastEvalByPrimaryKey("LE_AVRGCLMSMNTLRTTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
			if (value != null) {
				// Only an exact 1 decodes to true; any other stored number, such as 2 or -1,
				// decodes to false.
				ret = new XsBoolean(value.intValue()==1);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found LE_AVRGCLMSMNTLRTTRGGR value=" + ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}

		return ret;
	}	
	
	/**
	 * Never returns null; a missing time is reported as a zero XsDateTime instead.
	 */
	@Override
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger()";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		
		XsDateTime ret = null;
		try {
			java.sql.Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_AVRGCLMSMNTLRTTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
			if (value == null){
				// Built from integer 0 and a zero duration, which callers receive whenever the row
				// holds no timestamp.
				ret = new XsDateTime(new XsInteger(0),XsDuration.ZERO);
			} else {
				ret = new XsDateTime(value);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found NE_AVRGCLMSMNTLRTTRGGR_1 value=" + ret);
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}

		return ret;
	}	
	
	/**
	 * Replaces the stored next-evaluation time directly, with no lookup first; a null time clears
	 * it to a typed SQL null.
	 */
	@Override
	public void setNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger(XsDateTime time) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "setNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}

		java.lang.Object param = null;
		// Same conversion as the create methods, so values written by either path read back
		// identically through the getter.
		if (time!=null) {
			param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
		} else {
			param = new SQLNull(java.sql.Types.TIMESTAMP);
		}
		try {
			mpm.updateKpiTriggerField("NE_AVRGCLMSMNTLRTTRGGR_1", "TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20090701164102");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_AVRGCLMSMNTLRTTRGGR_1 value=" + param);
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
		
	}	
	
	/**
	 * Same find-then-insert sequence as the submitted-claims creator, but for this trigger's own
	 * key; a time already present is not overwritten.
	 */
	public void createNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger(XsDateTime time) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		
		java.sql.Timestamp current = null;
		try {
			// Uses the same key that the getter and setter above read and write, so all three act
			// on one row.
			current = mpm.findKpiNextEvalByPrimaryKey("NE_AVRGCLMSMNTLRTTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}
		
		// When a time exists the method only logs and returns, leaving the time argument unused.
		if (current != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_AVRGCLMSMNTLRTTRGGR_1 already exists - therefore no need to create.");
			}
		} else {

			java.lang.Object param = null;
			if (time!=null) {
				param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
			} else {
				param = new SQLNull(java.sql.Types.TIMESTAMP);
			}
			try {
				mpm.addKpiTriggerField("NE_AVRGCLMSMNTLRTTRGGR_1", param, "KCT_KPI_TRIGGER_20090701164102");
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE)){
					logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				}
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added NE_AVRGCLMSMNTLRTTRGGR_1 value=" + param);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}
	
	/**
	 * Overwrites this trigger's last-evaluation result with 1 or 0 and does no existence check; a
	 * null value fails at toBoolean.
	 */
	@Override
	public void setLastEvaluationT_Highest_Claim_Amount_Alert_Trigger(XsBoolean value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}

		try {
			// Uses its own key, distinct from the average-amount trigger, in the same table.
			mpm.updateKpiTriggerField("LE_HGHSTCLMMNTLRTTRGGR", "TRIGGER_LAST_EVALUATION", new Long(value.toBoolean()?1:0), "KCT_KPI_TRIGGER_20090701164102");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_HGHSTCLMMNTLRTTRGGR value=" + new Long(value.toBoolean()?1:0));
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
		
	}	
	
	/**
	 * Inserts this trigger's initial last-evaluation result only when the lookup returns null,
	 * leaving any existing value untouched.
	 */
	public void createLastEvaluationT_Highest_Claim_Amount_Alert_Trigger(XsBoolean value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Highest_Claim_Amount_Alert_Trigger(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		
		java.lang.Long current = null;
		try {
			current = mpm.findKpiLastEvalByPrimaryKey("LE_HGHSTCLMMNTLRTTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}
		
		// A non-null Long, whether 0 or 1, means the row exists and the insert is skipped.
		if (current != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "LE_HGHSTCLMMNTLRTTRGGR already exists - therefore no need to create.");
			}
		} else {

			try {
				// Encodes the flag as 1 or 0, matching the setter for this trigger.
				mpm.addKpiTriggerField("LE_HGHSTCLMMNTLRTTRGGR", new Long(value.toBoolean()?1:0), "KCT_KPI_TRIGGER_20090701164102");
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE)){
					logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				}
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added LE_HGHSTCLMMNTLRTTRGGR value=" + new Long(value.toBoolean()?1:0));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}

	}	
	
	
	
}

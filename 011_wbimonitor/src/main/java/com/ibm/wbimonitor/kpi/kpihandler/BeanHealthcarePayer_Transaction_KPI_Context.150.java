/*
 * Keeps two stored trigger values for an average-duration KPI, and a set of in-memory refresh
 * flags for the request ratio KPI beans. The stored values are a last-evaluation boolean, written
 * as 1 or 0, and a next-evaluation timestamp, both kept in one trigger table through a
 * MonitorPersistentManager. Call setMonitorPersistentMgr before any method that persists, because
 * mpm starts as null. setKpiDefaults seeds both values through the create methods, which insert a
 * row only when the lookup returns null; the set methods update rows afterwards. Each SQLException
 * is logged at FINE and rethrown wrapped in OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.Timestamp;

/**
 * Adds to its base class the concrete storage for the KPI's trigger fields, reached through mpm,
 * and the getters and setters for the per-bean refresh flags.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	/** The CLASSNAME variable is ideally used to supply the class name while logging */
	private final java.lang.String CLASSNAME = ((Object) this).getClass().getName();

	/** Source class name used when logging the default setup */
	private java.lang.String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/** Logger for this class */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/** Instance of MonitorPersistentManager */
	private com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm = null;

	// Refresh flags of the request ratio KPI beans, all set at the start.
	private Boolean K_Request_Ratio_In_NCKpiBeanNeedsRefresh = true;
	/**
	 * Each flag is a boxed Boolean, so besides true and false it can hold null if a caller passes
	 * null to its setter.
	 */
	private Boolean K_Request_Ratio_In_NDKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_OHKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_OKKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_ORKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_CTKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_DEKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_DCKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_FLKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_GAKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_HIKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_IDKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_ILKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_INKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_IAKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_KSKpiBeanNeedsRefresh = true;
	private Boolean K_Request_Ratio_In_KYKpiBeanNeedsRefresh = true;
	
	// Persist the last evaluation result
	@Override
	public void setLastEvaluationT_Avg_Ecapsed_Duration(XsBoolean 
			value)
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// This label is logged exactly as written, with its template markers; the other methods
		// use their own signature as the label.
		final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "start");
		}

		// Store trigger value
		try {
			// Updates the existing row rather than inserting one; true is stored as 1 and false as
			// 0, so passing true writes 1. The value must be non-null because toBoolean is called
			// on it.
			mpm.updateKpiTriggerField("LE_AVG_ECAPSED_DURATIN","TRIGGER_LAST_EVALUATION",
					new Long(value.toBoolean() ? 1:0),
					"KCT_KPI_TRIGGER_20080730120502");
		} catch (java.sql.SQLException sql) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINE)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			// Turns the checked SQL failure into the runtime exception declared by the interface
			// method, keeping the original as its cause.
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			// Recomputes the same 1 or 0 only for the trace message; the stored value was already
			// written above.
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "Updated LE_AVG_ECAPSED_DURATIN value="
					+ new Long(value.toBoolean() ? 1:0));
		}

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "end");
		}
	}
	
	/**
	* Creates the value at first time.  If present value will be unchanged.
	*/
	public void createLastEvaluationT_Avg_Ecapsed_Duration(XsBoolean value)
		throws OMRuntimeException {
		// Unlike the setter, this label is the method's real signature.
		final String METHOD = "createLastEvaluationT_Avg_Ecapsed_Duration(XsBoolean value)";
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "start");
		}
		// Stays null if the lookup finds nothing; that null is what sends control to the insert
		// branch below.
		Long current = null;
		// Check if the field exists.
		try {
			// Reads the same column and table that the setter and getter use, so all three work on
			// one stored value.
			current = mpm.findKpiLastEvalByPrimaryKey("LE_AVG_ECAPSED_DURATIN", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20080730120502");
		} catch (java.sql.SQLException sql) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINE)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new OMRuntimeException(sql);
		}
		
		// If the last evaluation value was found, we do not need to create it again, but log it.
		if (current != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "LE_AVG_ECAPSED_DURATIN already exists - therefore no need to create.");
			}
		} else {
			// Create trigger value
			try {
				// The insert call takes no column-type name, unlike the update; the boolean is
				// encoded as 1 or 0 just as in the setter.
				mpm.addKpiTriggerField("LE_AVG_ECAPSED_DURATIN",
						new Long(value.toBoolean() ? 1:0),
						"KCT_KPI_TRIGGER_20080730120502");
			} catch (java.sql.SQLException sql) {
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINE)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				}
				throw new OMRuntimeException(sql);
			}
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "Added LE_AVG_ECAPSED_DURATIN value="
						+ new Long(value.toBoolean() ? 1:0));
			}
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "end");
		}

	}

	// Retrieve last evaluation result
	@Override
	public XsBoolean getLastEvaluationT_Avg_Ecapsed_Duration()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Avg_Ecapsed_Duration()";

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "start");
		}
		// Defaults to false, so a missing row reads the same as a stored 0.
		XsBoolean ret = new XsBoolean(false);

		try {
			Long value = mpm.findKpiLastEvalByPrimaryKey(
					"LE_AVG_ECAPSED_DURATIN","TRIGGER_LAST_EVALUATION",
					"KCT_KPI_TRIGGER_20080730120502");

			if (value != null) {
				// Only a stored 1 counts as true; 0 or any other number, such as 2, gives false.
				ret = new XsBoolean(value.intValue() == 1);
			}
		} catch (java.sql.SQLException sql) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINE)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "Found LE_AVG_ECAPSED_DURATIN value="
					+ ret);
		}

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "end");
		}
		return ret;
	}

	// Retrieve 1 trigger's next evaluation's time
	@Override
	public XsDateTime getNextEvalTime_1T_Avg_Ecapsed_Duration()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getNextEvalTime_1T_Avg_Ecapsed_Duration()";

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "start");
		}
		// Set on both paths of the try block below, so the method never returns null when the
		// lookup succeeds.
		XsDateTime ret = null;
		try {
			Timestamp value = mpm.findKpiNextEvalByPrimaryKey(
					"NE_AVG_ECAPSED_DURATIN_1","TRIGGER_NEXT_EVALUATION",
					"KCT_KPI_TRIGGER_20080730120502");
			// When no timestamp is stored, the result is built from integer 0 and a zero duration
			// rather than left null, so callers always get an XsDateTime.
			if (value == null) {
				ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
			} else {
				// A stored timestamp is wrapped directly, so the value passes from the database to
				// the caller unchanged.
				ret = new XsDateTime(value);
			}
		} catch (java.sql.SQLException sql) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINE)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "Found NE_AVG_ECAPSED_DURATIN_1 value="
					+ ret);
		}

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "end");
		}
		return ret;
	}

	// Store 1 trigger's next evaluation's time
	@Override
	public void setNextEvalTime_1T_Avg_Ecapsed_Duration(XsDateTime time)
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "setNextEvalTime_1T_Avg_Ecapsed_Duration(XsDateTime time)";

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "start");
		}

		// Declared as Object because the update accepts either a Timestamp or an SQLNull marker.
		Object param = null;
		if (time != null) {
			// Converts the XML date-time into a JDBC Timestamp; the Timestamp(long) constructor
			// treats its argument as milliseconds since the epoch.
			param = new Timestamp(time.getPointOnTimeline().toLong());
		} else {
			// A null time becomes an SQLNull typed as TIMESTAMP, so the column can be cleared
			// while the persistence layer still knows the column type.
			param = new SQLNull(java.sql.Types.TIMESTAMP);
		}
		try {
			mpm.
				updateKpiTriggerField("NE_AVG_ECAPSED_DURATIN_1",
									  "TRIGGER_NEXT_EVALUATION",
									  param,
									  "KCT_KPI_TRIGGER_20080730120502");
		} catch (java.sql.SQLException sql) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
		}

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			// Logs the parameter object itself, so a cleared value shows the SQLNull marker's
			// string form.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_AVG_ECAPSED_DURATIN_1 value="
					+ param);
		}

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}

	/**
	 * Creates the value at first time.  If present value will be unchanged.
	 */
	public void createNextEvalTime_1T_Avg_Ecapsed_Duration(XsDateTime time)
			throws OMRuntimeException {
		final String METHOD = "createNextEvalTime_1T_Avg_Ecapsed_Duration(XsDateTime time)";

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "start");
		}

		// Stays null when the lookup finds no value, which leads to the insert branch.
		Timestamp current = null;
		// Check if the field exists.
		try {
			// Uses the same column and table as the getter and setter for the first trigger's next
			// evaluation.
			current = mpm.findKpiNextEvalByPrimaryKey("NE_AVG_ECAPSED_DURATIN_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20080730120502");
		} catch (java.sql.SQLException sql) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINE)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			throw new OMRuntimeException(sql);
		}

		// If the next evaluation time was found, we do not need to create it again, but log it.
		if (current != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "NE_AVG_ECAPSED_DURATIN_1 already exists - therefore no need to create.");
			}
		} else {
			// Create trigger value
			Object param = null;
			// Same conversion as in the setter: a given time becomes a Timestamp, and null becomes
			// a typed SQL null.
			if (time != null) {
				param = new Timestamp(time.getPointOnTimeline().toLong());
			} else {
				param = new SQLNull(java.sql.Types.TIMESTAMP);
			}
			try {
				// Inserts the new row with the converted parameter; a duplicate-key or other SQL
				// failure is wrapped below.
				mpm.addKpiTriggerField("NE_AVG_ECAPSED_DURATIN_1",
					param,
					"KCT_KPI_TRIGGER_20080730120502");
			} catch (java.sql.SQLException sql) {
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINE)) {
					logger.logp(com.ibm.websphere.logging.WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				}
				throw new OMRuntimeException(sql);
			}
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "Added NE_AVG_ECAPSED_DURATIN_1 value="
						+ param);
			}
		}

		// If logging at Entry/Exit info
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "end");
		}

	}

	/* 
	 * Sets the persistent manager used to store the trigger values.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		// Plain assignment with no null check; passing null puts the instance back into its
		// unusable starting state.
		this.mpm = mpm;
	}

	// This will be used to set the default values
	protected void setKpiDefaults() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Must run after setMonitorPersistentMgr, because both create calls below go through mpm.
		final String METHOD = "setKpiDefaults()";

		// Logs at FINEST with LOGGER_NAME as the source, unlike the other methods, which log at
		// FINER with CLASSNAME.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// Seeds the last evaluation as false, stored as 0, and then the next evaluation time;
			// if the first call throws, the second never runs.
			createLastEvaluationT_Avg_Ecapsed_Duration(new XsBoolean(false));
   			// Passes a no-argument XsDateTime, which the create method converts to a Timestamp
   			// only when no time is stored yet.
   			createNextEvalTime_1T_Avg_Ecapsed_Duration(new XsDateTime());
		} catch (Exception e) {
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		}
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	
	/**
	 * These getter and setter pairs only read and write their fields; nothing in this class reads
	 * a flag or resets one after setup.
	 */
	public Boolean getK_Request_Ratio_In_NCKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_NCKpiBeanNeedsRefresh;
	}
	
	/**
	 * Stores whatever is passed, including null; a caller that unboxes the result of the matching
	 * getter would then get a NullPointerException.
	 */
	public void setK_Request_Ratio_In_NCKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_NCKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_NDKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_NDKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_NDKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_NDKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_OHKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_OHKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_OHKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_OHKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_OKKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_OKKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_OKKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_OKKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_ORKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_ORKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_ORKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_ORKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_CTKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_CTKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_CTKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_CTKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_DEKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_DEKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_DEKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_DEKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_DCKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_DCKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_DCKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_DCKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_FLKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_FLKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_FLKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_GAKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_GAKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_GAKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_GAKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_HIKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_HIKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_HIKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_HIKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_IDKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_IDKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_IDKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_IDKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_ILKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_ILKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_ILKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_ILKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_INKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_INKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_INKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_INKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_IAKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_IAKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_IAKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_IAKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_KSKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_KSKpiBeanNeedsRefresh;
	}
	
	public void setK_Request_Ratio_In_KSKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Request_Ratio_In_KYKpiBeanNeedsRefresh() {
		return K_Request_Ratio_In_KYKpiBeanNeedsRefresh;
	}
	
	/**
	 * Same pattern as the other flag setters: a direct field write with no persistence or logging.
	 */
	public void setK_Request_Ratio_In_KYKpiBeanNeedsRefresh(Boolean newValue) {
		this.K_Request_Ratio_In_KYKpiBeanNeedsRefresh = newValue;
	}

}

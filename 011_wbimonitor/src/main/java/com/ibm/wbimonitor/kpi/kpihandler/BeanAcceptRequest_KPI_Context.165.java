/*
 * Serves KPI range boundary values and KPI trigger bookkeeping to KPI evaluation code. The three
 * range getters share one cached KpiBean. Whichever runs first loads it through a refresh call and
 * clears a needs-refresh flag, and later calls reuse it. Each getter then looks up a range by its
 * id and returns that range's start or end value as an XsDecimal. The trigger methods read and
 * write rows through the persistence manager in mpm, keyed by a field name, a column name and a
 * table name; they store last-evaluation flags as 1 or 0 and next-evaluation times as timestamps.
 * Every SQLException from those calls is logged at FINE and rethrown wrapped in an
 * OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implementation of AcceptRequest_KPI_Context that gives access to the KPI
 * setup and trigger field information used when evaluating KPIs.
 */
public class BeanAcceptRequest_KPI_Context extends
		BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass logs under its own name. It is the source class
	 * for value and start/end messages, while entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle used for localized
	 * runtime messages.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Persistence manager behind every trigger-field read and write below; it must hold a manager
	 * before any of those methods runs, since each calls it without a null check.
	 */
	private MonitorPersistentManager mpm = null;

	// KPI_Setup Beans
	
	private KpiBean K_Inactive_Patient_Ratio_In_TNKpiBean = null;
	
	// KPI_Needs_Refresh flags
	
	private Boolean K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = Boolean.valueOf(true);

	// KPI_Setup Methods
	
	public XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Warning_620_ES_EndValue_310() throws OMRuntimeException {
		
		String METHOD = "getK_Inactive_Patient_Ratio_In_TN_KR_Warning_620_ES_EndValue_310()";
		// Guarding with isLoggable skips building the message strings when FINEST is off.
		if (this.logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	

		// Ensure we have a KpiBean for this KPI
		if (K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh.booleanValue()) {
			// Refresh the KPI
			this.refreshK_Inactive_Patient_Ratio_In_TN();
			// Cleared after the refresh so the other range getters reuse the loaded bean instead
			// of reloading it. Nothing shown here sets it back to true, so the bean stays as first
			// loaded.
			K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		
		// find the KPI Range
		KpiRangeBean kpiRangeBean = null;
		// Reads the bean filled by the refresh; a null list is treated like a list with no
		// matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TNKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			 Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			 while(iter.hasNext()) {
				 KpiRangeBean currentKpiRangeBean = iter.next();
				 // Matching is exact string equality on the range id, and the break keeps the
				 // first match if the same id appears twice.
				 if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_TN/warning")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				 }
			 }
		}
		
		// Check the Retrieved KPI Bean for Null before trying to access values
		if(kpiRangeBean == null) {
			// Reached when the list is null, empty or lacks this id. The execution information
			// names the KPI and range so the handler can report which one failed.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Inactive Patients" ,"Inactive_Patient_ratio_in_TN");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation,"warning","warning");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),throwable, kpiRangeExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler runs, so the caller gets no value for a missing range. The
			// code below can rely on kpiRangeBean being non-null.
			throw new StopFurtherExecutionException(throwable);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The warning getter reads only the end bound of its range.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (this.logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
						"KPI Value received from KPI Bean=" + value);
			}
			ret  = new XsDecimal(value);
		} else {
			// The range exists but its end value is unset. The handler is told, but no exception
			// is thrown here, so if the handler returns, the method returns null. Unlike the
			// missing-range case, only KPI-level information is passed, without the range.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Inactive Patients", "Inactive_Patient_ratio_in_TN");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),throwable, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (this.logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only when the range exists without an end value and the handler returned normally.
		return ret;
	}

	/**
	 * Same flow as the warning getter, but it matches the attention range id and returns that
	 * range's start value instead of its end value.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Attention_622_KS_StartValue_311() throws OMRuntimeException {
		
		String METHOD = "getK_Inactive_Patient_Ratio_In_TN_KR_Attention_622_KS_StartValue_311()";
		if (this.logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	

		// Ensure we have a KpiBean for this KPI
		if (K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh.booleanValue()) {
			// Refresh the KPI
			this.refreshK_Inactive_Patient_Ratio_In_TN();
			K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		
		// find the KPI Range
		KpiRangeBean kpiRangeBean = null;
		// Shares the same cached bean, so whichever range getter runs first pays for the refresh.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TNKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			 Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			 while(iter.hasNext()) {
				 KpiRangeBean currentKpiRangeBean = iter.next();
				 // Same id as the end-value getter below; the two methods differ only in which
				 // bound they read.
				 if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_TN/attention")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				 }
			 }
		}
		
		// Check the Retrieved KPI Bean for Null before trying to access values
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Inactive Patients" ,"Inactive_Patient_ratio_in_TN");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation,"attention","attention");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),throwable, kpiRangeExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (this.logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
						"KPI Value received from KPI Bean=" + value);
			}
			ret  = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Inactive Patients", "Inactive_Patient_ratio_in_TN");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),throwable, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (this.logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Reads the attention range's end bound. For example, a range bean with start 0.2 and end 0.5
	 * yields 0.2 from the start getter above and 0.5 from this one.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Attention_622_ES_EndValue_311() throws OMRuntimeException {
		
		String METHOD = "getK_Inactive_Patient_Ratio_In_TN_KR_Attention_622_ES_EndValue_311()";
		if (this.logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}	

		// Ensure we have a KpiBean for this KPI
		if (K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh.booleanValue()) {
			// Refresh the KPI
			this.refreshK_Inactive_Patient_Ratio_In_TN();
			K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		
		// find the KPI Range
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TNKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			 Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			 while(iter.hasNext()) {
				 KpiRangeBean currentKpiRangeBean = iter.next();
				 if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_TN/attention")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				 }
			 }
		}
		
		// Check the Retrieved KPI Bean for Null before trying to access values
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Inactive Patients" ,"Inactive_Patient_ratio_in_TN");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation,"attention","attention");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),throwable, kpiRangeExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (this.logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
						"KPI Value received from KPI Bean=" + value);
			}
			ret  = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Inactive Patients", "Inactive_Patient_ratio_in_TN");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			// As in the start getter, a null end value leads to a null return once the handler
			// returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),throwable, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (this.logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	// Trigger last evaluation fields

	@Override
	public void setLastEvaluationT_InactivePatient(XsBoolean value)
			throws OMRuntimeException {
		final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}

		try {
			// Overwrites the stored flag in place: true is written as 1 and false as 0, the
			// encoding the getter decodes. value must not be null, because toBoolean is called on
			// it directly.
			mpm.updateKpiTriggerField("LE_INACTIVEPATIENT", "TRIGGER_LAST_EVALUATION", new Long(value.toBoolean() ? 1 : 0), "KCT_KPI_TRIGGER_20080730120502");
		} catch (SQLException sql) {
			if (this.logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString() );
			}
			// Wrapping keeps the SQL cause while matching the method's declared
			// OMRuntimeException; the update is not retried.
			OMRuntimeException re = new OMRuntimeException(sql);
			throw re;
		}

		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_INACTIVEPATIENT value=" + new Long(value.toBoolean() ? 1 : 0));
		}

		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}
	/**
	 * Inserts the last-evaluation flag only if it is absent. The method looks up the row first and
	 * adds one only when none exists, so an existing value is kept, not overwritten. For example,
	 * a stored 0 stays 0 even when this is called with true; use the setter to change it.
	 */
	public void createLastEvaluationT_InactivePatient(XsBoolean value)
			throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_InactivePatient(XsBoolean value)";
		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}

		Long current = null;
		try {
			// A null result means no row was found, and that is the only case that leads to an
			// insert below.
			current = mpm.findKpiLastEvalByPrimaryKey("LE_INACTIVEPATIENT", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20080730120502");
		} catch (SQLException sql) {
			if (this.logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString() );
			}
			OMRuntimeException re = new OMRuntimeException(sql);
			throw re;
		}
		if (current != null) {
			if (this.logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
						"LE_INACTIVEPATIENT already exists - therefore no need to create.");
			}
		} else {
			try {
				// Unlike the update and find calls, the add call takes no column name, only the
				// field name, the encoded value and the table.
				mpm.addKpiTriggerField("LE_INACTIVEPATIENT", new Long(value.toBoolean() ? 1 : 0), "KCT_KPI_TRIGGER_20080730120502");
			} catch (SQLException sql) {
				if (this.logger.isLoggable(WsLevel.FINE)) {
					logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString() );
				}
				OMRuntimeException re = new OMRuntimeException(sql);
				throw re;
			}

			if (this.logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added LE_INACTIVEPATIENT value=" + new Long(value.toBoolean() ? 1 : 0));
			}
		}

		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}
	/**
	 * Reads the flag written by the setter and the create method, using the same field, column and
	 * table names.
	 */
	@Override
	public XsBoolean getLastEvaluationT_InactivePatient()
			throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_InactivePatient()";
		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}

		// Defaults to false, so a missing row reads as false rather than null.
		XsBoolean ret = new XsBoolean( false );
		try {
			Long value = mpm.findKpiLastEvalByPrimaryKey("LE_INACTIVEPATIENT", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20080730120502");
			// Only a stored 1 decodes to true; 0, or any other number such as 2, decodes to false.
			if( value != null )
				ret = new XsBoolean( value.intValue() == 1 );
		} catch (SQLException sql) {
			if (this.logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString() );
			}
			OMRuntimeException re = new OMRuntimeException(sql);
			throw re;
		}

		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found LE_INACTIVEPATIENT value=" + ret);
		}

		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
		return ret;
	}

	// Event Time Getter

	@Override
	public XsDateTime getNextEvalTime_1T_InactivePatient() throws OMRuntimeException {
		final String METHOD = "getNextEvalTime_1T_InactivePatient()";
		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		XsDateTime ret = null;
		try {
			// Next-evaluation times use their own field name, ending in _1, and their own column,
			// in the same table as the last-evaluation flag.
			java.sql.Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_INACTIVEPATIENT_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20080730120502");
			if( value == null ) {
				// With no stored time, the result is built from a zero integer and a zero duration
				// rather than null. Callers therefore always receive a non-null XsDateTime unless
				// an exception is thrown.
				ret = new XsDateTime( new XsInteger(0), XsDuration.ZERO );
			} else {
				ret = new XsDateTime( value );
			}
		} catch (SQLException sql) {
			if (this.logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString() );
			}
			OMRuntimeException re = new OMRuntimeException(sql);
			throw re;
		}

		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found NE_INACTIVEPATIENT_1 value=" + ret);
		}

		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}

		return ret;
	}

	/**
	 * Set the next evaluation time.
	 * 
	 * @param time
	 *            The time to set the next evaluation time to
	 */
	@Override
	public void setNextEvalTime_1T_InactivePatient(XsDateTime time) throws OMRuntimeException {

		final String METHOD = "setNextEvalTime_1T_InactivePatient(XsDateTime time)";
		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}

		Object param = null;
		if( time != null) {
			// Converts the XsDateTime to a long point on the timeline. Timestamp reads that long
			// as milliseconds since the epoch, so the point must be in milliseconds for the stored
			// time to be right.
			param = new Timestamp(time.getPointOnTimeline().toLong());
		} else {
			// A null time clears the column with a null typed as TIMESTAMP rather than a bare
			// null, so the SQL type is still known when the value is bound.
			param = new SQLNull( java.sql.Types.TIMESTAMP );
		}

		try {
			// Writes either the Timestamp or the typed null into the same field, column and table
			// that the getter above reads.
			mpm.updateKpiTriggerField("NE_INACTIVEPATIENT_1", "TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20080730120502");
		} catch (SQLException sql) {
			if (this.logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString() );
			}
			OMRuntimeException re = new OMRuntimeException(sql);
			throw re;
		}

		if (this.logger.isLoggable(WsLevel.FINER)) {
			// param prints either the Timestamp or the SQLNull object, so a cleared time logs as
			// the SQLNull's string form.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_INACTIVEPATIENT_1 value=" + param);
		}

		if (this.logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}

}

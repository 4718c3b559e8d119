/*
 * Holds per-instance state for a reject-request KPI context: a persistence manager and a set of
 * Boolean refresh flags, one per KPI, each starting true. The persistence manager must be supplied
 * through setMonitorPersistentMgr before setKpiDefaults or createNextEvalTime_1T_RejectRequest
 * runs, since both reach the store through it. setKpiDefaults first records a false
 * last-evaluation value through createLastEvaluationT_RejectRequest and then creates the
 * next-evaluation trigger with a fresh XsDateTime. The trigger method inserts a row only when a
 * lookup by its fixed keys finds none, so repeated calls leave an existing trigger as it was. The
 * flag accessors only read and write their own fields.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Adds trigger creation and refresh flags to the base reject-request context; no method or field
 * here is synchronized, so any sharing of an instance across threads relies on the callers.
 */
public class BeanRejectRequest_KPI_Context
    extends BaseBeanRejectRequest_KPI_Context
    implements RejectRequest_KPI_Context {

	/**
	 * Taken from getClass() when the instance is built, so a subclass instance logs under the
	 * subclass name; used as the source class in createNextEvalTime_1T_RejectRequest.
	 */
	private final String CLASSNAME = this.getClass().getName();	
	/**
	 * Source-class label used by setKpiDefaults instead of CLASSNAME, so its entry and exit
	 * records carry this fixed string rather than the runtime class name.
	 */
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by every instance; the second argument names the resource bundle the logger uses to
	 * localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Stays null until setMonitorPersistentMgr is called; both persistence calls dereference it,
	 * so calling createNextEvalTime_1T_RejectRequest first throws NullPointerException, which
	 * setKpiDefaults then wraps in OMRuntimeException.
	 */
	private MonitorPersistentManager mpm = null;
	
	/**** KPI needs refresh flag *****/
	private Boolean K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = true;
	/**
	 * Like the flag above, each flag starts true, so every KPI counts as needing refresh until a
	 * caller clears it; the fields are Boolean objects, so a setter may also store null, which a
	 * caller that unboxes the value must allow for.
	 */
	private Boolean K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = true;
	private Boolean K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = true;
	private Boolean K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh = true;
	private Boolean K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = true;
	private Boolean K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = true;
	private Boolean K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = true;
	private Boolean K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = true;
	private Boolean K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = true;
	private Boolean K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = true;
	private Boolean K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = true;
	private Boolean K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_RatioKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = true;
	private Boolean K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh = true;

	/*  
	 * Trigger time creation
	 */
	 public void createNextEvalTime_1T_RejectRequest(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime time)
		 throws OMRuntimeException {
	 	final String METHOD = "createNextEvalTime_1T_RejectRequest(XsDateTime time)";
	 	
	 	// The isLoggable guards keep the message strings from being built when FINER is off.
	 	if(logger.isLoggable(WsLevel.FINER))
	 		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		 
		 // only create the Next Evaluation Time trigger if it doesn't already exist
	    java.sql.Timestamp current = null;
	    try {
	    	// Reads the stored next-evaluation time for trigger NE_REJECTREQUEST_1; the first and
	    	// third arguments match those given to addKpiTriggerField below, which is what lets
	    	// this check stop a second insert of the same trigger.
	    	current = ((MonitorPersistentManager)mpm).findKpiNextEvalByPrimaryKey(
	    		"NE_REJECTREQUEST_1",
	    		"TRIGGER_NEXT_EVALUATION",
	    		"KCT_KPI_TRIGGER_20080730120502");
	    } catch (java.sql.SQLException sql) {
		   	// SQL failures are logged at FINE and rethrown wrapped in OMRuntimeException, the one
		   	// exception type the method declares.
		   	if(logger.isLoggable(WsLevel.FINE))
		   		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
	     	throw new OMRuntimeException(sql);
	    }
	    // An existing row is kept even if its time differs from the argument: this method only
	    // inserts and never updates.
	    if (current != null) {
	    	if(logger.isLoggable(WsLevel.FINER))
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_REJECTREQUEST_1 already exists - therefore no need to create.");
	    } else {
		 // add the Next Evaluation Time trigger
		 Object param = null;
		 if ( time != null ){
		 	// Whatever long toLong returns is read by the java.sql.Timestamp constructor as
		 	// milliseconds since the epoch, so a value of 1000 yields a timestamp one second after
		 	// it.
		 	param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
		 }
		 else {
		 	// A null time still inserts a row, holding an SQLNull typed with
		 	// java.sql.Types.TIMESTAMP rather than a bare Java null.
		 	param = new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP);
		 }
		 try {
		 	((MonitorPersistentManager)mpm).addKpiTriggerField(
		 		"NE_REJECTREQUEST_1", param,
		 		"KCT_KPI_TRIGGER_20080730120502");
		 } catch (java.sql.SQLException sql) {
			if(logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
		
		 	throw new OMRuntimeException(sql);
		 }
			
			// Reached only after a successful insert; param's string form shows either the
			// timestamp or the SQLNull object.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(
			     WsLevel.FINER, CLASSNAME,
			     METHOD, "Added NE_REJECTREQUEST_1 value=" + param);
	    }
		// Logged on both the existing-row and the inserted-row branches, but not when an SQL
		// exception leaves the method.
		if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	 }
	 
	 /**
	  * Must run before either persistence method; passing null puts the instance back in the unset
	  * state.
	  */
	 public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
	 }
	 
	 /**	 
	 * Sets the default Key Performance Indicator(KPI) values.
	 */
	protected void setKpiDefaults() throws OMRuntimeException {
		final String METHOD = "setKpiDefaults()";
		// Logs at FINEST under LOGGER_NAME, unlike createNextEvalTime_1T_RejectRequest, which logs
		// at FINER under CLASSNAME.
		if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		try {	
			// The last-evaluation value is set to false before the next-evaluation trigger is
			// created; if this first call throws, the trigger is not created.
			createLastEvaluationT_RejectRequest(
				new XsBoolean(false));
		
			// set the trigger for the next evaluation
			createNextEvalTime_1T_RejectRequest(new XsDateTime());		
		} catch (Exception e) {
			// Catches every exception, so an OMRuntimeException from the trigger method arrives
			// wrapped a second time, and a NullPointerException from an unset mpm arrives as an
			// OMRuntimeException.
			throw new OMRuntimeException(e);
		}
		
		// Exit is logged only on success, since any exception leaves the method through the catch.
		if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	 
     /*  getter and setter to get and set the "refresh needed" flag */ 

	
	public Boolean getK_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh;
	}
	
	/**
	 * Stores the reference as given, null included; no other method in this class reads the flag,
	 * so only the matching getter sees the change.
	 */
	public void setK_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Returns true until the matching setter changes it, because every flag field starts true.
	 */
	public Boolean getK_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * The ratio and count KPIs each have their own flag, so clearing one leaves all the others
	 * marked for refresh.
	 */
	public Boolean getK_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh() {
		return K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh;
	}
	
	public void setK_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh(Boolean newValue) {
		K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Missing_Patient_Names_RatioKpiBeanNeedsRefresh() {
		return K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh;
	}
	
	public void setK_Missing_Patient_Names_RatioKpiBeanNeedsRefresh(Boolean newValue) {
		K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh() {
		return K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh;
	}
	
	public void setK_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh() {
		return K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh;
	}
	
	public void setK_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * The NE total-count flag here and the NE ratio flag further down are separate fields, so
	 * setting one to false leaves the other true.
	 */
	public Boolean getK_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh() {
		return K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh;
	}
	
	public void setK_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh() {
		return K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh;
	}
	
	public void setK_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh() {
		return K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh;
	}
	
	public void setK_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh() {
		return K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh;
	}
	
	public void setK_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh() {
		return K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh;
	}
	
	public void setK_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh() {
		return K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh;
	}
	
	public void setK_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * The overall ratio flag is independent of each per-suffix ratio flag; clearing it clears none
	 * of them.
	 */
	public Boolean getK_Reject_Request_RatioKpiBeanNeedsRefresh() {
		return K_Reject_Request_RatioKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_RatioKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_RatioKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Like every accessor pair here, this getter returns the field as stored, with no lookup or
	 * recomputation, so the value reflects only the last set call or the initial true.
	 */
	public Boolean getK_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh;
	}
	
	public void setK_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh() {
		return K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh;
	}
	
	/**
	 * Each accessor pair touches only its own field, so the order in which flags are declared or
	 * set has no effect on their values.
	 */
	public void setK_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh(Boolean newValue) {
		K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh = newValue;
	}

}

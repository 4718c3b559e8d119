/*
 * Records trigger and refresh state for KPI evaluation. It relies on a MonitorPersistentManager
 * that callers must inject through setMonitorPersistentMgr before any trigger method runs.
 * setKpiDefaults seeds the trigger state in a fixed order: first the last-evaluation flag as
 * false, then the next-evaluation time. createNextEvalTime_1T_InactivePatient writes that time
 * only when its lookup finds no stored value, so repeated calls leave an existing value untouched.
 * Each SQLException from its two manager calls is logged at FINE and rethrown as an
 * OMRuntimeException. The remaining members are Boolean refresh flags that start true and change
 * only through their public setters.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * createLastEvaluationT_InactivePatient, which setKpiDefaults calls, is not declared in this class
 * and is reached through its supertypes.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
       implements AcceptRequest_KPI_Context
{
	/**
	 * Taken from the runtime class, so an instance of a subclass reports the subclass name as the
	 * source class in the trace records of createNextEvalTime_1T_InactivePatient.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class only by the entry and exit records of setKpiDefaults; unlike
	 * CLASSNAME it is a fixed string ending in a colon, so those records carry the colon in their
	 * class field.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One static logger is shared by every instance; the second argument names the resource bundle
	 * the logging framework uses to localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until setMonitorPersistentMgr is called, and both manager calls in
	 * createNextEvalTime_1T_InactivePatient use it without a check, so injecting it first is a
	 * precondition for every trigger method here.
	 */
	private MonitorPersistentManager mpm = null;


	// KPI_Trigger Fields
	
		
	/**
	 *  Creates the next evaluation time trigger field unless it already exists.
	 */
	public void createNextEvalTime_1T_InactivePatient(
			XsDateTime next_evaluation_time)
		throws OMRuntimeException
		{
		// Serves only as the method label in log records; it is not derived from the signature, so
		// renaming the method does not update it.
		final String METHOD = "createNextEvalTime_1T_InactivePatient(XsDateTime time)";
		// The isLoggable guards keep message building off the normal path when tracing is off,
		// which matters for the concatenations further down.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"start");

		// Stays null when the lookup finds nothing, and that null is the only signal that decides
		// whether an insert follows.
		Timestamp current_next_eval_time = null;
		try {
			// The first and third literals here are passed again to addKpiTriggerField below, so a
			// change to one call must be mirrored in the other, or the existence check and the
			// insert will address different entries.
			current_next_eval_time = mpm.findKpiNextEvalByPrimaryKey("NE_INACTIVEPATIENT_1",
										"TRIGGER_NEXT_EVALUATION","KCT_KPI_TRIGGER_20080730120502");
		}
		catch (SQLException sql) {
			// The exception text is logged before wrapping so the SQL detail stays visible in the
			// trace even if a caller later drops the wrapper.
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=".concat(sql.toString()));
			// The SQLException goes into the OMRuntimeException constructor, so the method's
			// declared failure type stays OMRuntimeException while the database error travels with
			// it.
			throw new OMRuntimeException(sql);
		}
		
		// A stored value always wins: the argument is ignored in this branch, so this method never
		// replaces an existing next-evaluation time, whether the new one is later, earlier or
		// null.
		if (current_next_eval_time != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "NE_INACTIVEPATIENT_1 already exists - therefore no need to create.");
		}
		else {
			// Declared as Object because it holds either a Timestamp or an SQLNull, and
			// addKpiTriggerField is handed whichever one was built.
			Object ts = null;
			// The long from toLong goes to the Timestamp constructor, which reads it as
			// milliseconds since the epoch. A null argument instead becomes an SQLNull typed as
			// TIMESTAMP, so the field is still written, but without a time.
			if ( next_evaluation_time != null)
				ts = new Timestamp(next_evaluation_time.getPointOnTimeline().toLong());
			else
				 ts = new SQLNull(java.sql.Types.TIMESTAMP); // Send appropriate NULL indicator
			try {
				// Runs only on the path where the lookup returned null; it reuses the lookup's key
				// and table literals, and its failures are handled exactly like the lookup's.
				mpm.addKpiTriggerField("NE_INACTIVEPATIENT_1",ts,"KCT_KPI_TRIGGER_20080730120502");          
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE))
					logger.logp(WsLevel.FINE,CLASSNAME,METHOD,"Encountered Exception=".concat(sql.toString()));
				// A failed insert leaves the method before the success trace below, so an "Added"
				// record only appears once addKpiTriggerField has returned normally.
				throw new OMRuntimeException(sql);
			}
			// The empty-string concatenation converts ts through its toString, so the record shows
			// either the Timestamp text or the SQLNull form.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Added NE_INACTIVEPATIENT_1 value=".concat(""+ts));
		}

		// The end record is written on both the skip path and the insert path, but not when either
		// manager call has thrown.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"end");
	}
	
	/**
	 * Plain assignment with no null check; passing null returns the object to the state in which
	 * the trigger methods cannot reach the persistence layer.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager in_mpm) {
		mpm = in_mpm;
	}

	/**
	 *  Creates the default KPI trigger values.
	 */
	protected void setKpiDefaults() throws OMRuntimeException {
		// Traced at FINEST, a finer level than the FINER records of
		// createNextEvalTime_1T_InactivePatient, so enabling FINER alone hides these entry and
		// exit lines.
		final String METHOD = "setKpiDefaults()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// Order matters: the flag is created before the time, and an exception from the first call
		// skips the second. The catch takes any Exception, so even an OMRuntimeException from
		// either call is wrapped in a further OMRuntimeException.
		try {
			// Seeds the last-evaluation flag with false before any next-evaluation time is
			// written.
			createLastEvaluationT_InactivePatient(new XsBoolean(false));
			// A freshly constructed XsDateTime is non-null, so the Timestamp branch is taken
			// rather than the SQLNull one; if a time is already stored, it is kept and this
			// default is discarded.
			createNextEvalTime_1T_InactivePatient(new XsDateTime());
		} catch (Exception e) { throw new OMRuntimeException(e); }
		
		// The exit record appears only when both seeding calls have returned normally.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}		

	// KPI_Context Fields
	private Boolean K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = true;
	/**
	 * Each refresh flag is a boxed Boolean that autoboxing sets to TRUE when the object is built.
	 * The class only stores and returns these flags, so every later change comes from callers of
	 * the setters, and no flag affects another.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = true;
	private Boolean K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = true;
	

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh() {

		// Returns the stored reference with no default. After the setter stores null, this returns
		// null, and a caller that unboxes the result to boolean gets a NullPointerException.
		return K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh(Boolean newValue) {

		// Accepts any Boolean, including null, with no validation and no side effect on the other
		// flags or on the trigger methods.
		this.K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh() {

		// Same contract as the VA getter: TRUE until the matching setter is called, and null if
		// null was stored.
		return K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh(Boolean newValue) {

		// Overwrites unconditionally; setting the same value twice has no extra effect, because
		// nothing here tracks changes.
		this.K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh() {

		// Nothing in this class reads the flag except this getter, so its meaning lies entirely
		// with the callers that set and check it.
		return K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh(Boolean newValue) {

		// Stores the reference given; a later call simply replaces it, and the last writer wins.
		this.K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh() {

		// Starts as TRUE, so a caller that never calls the setter sees the flag as set.
		return K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh(Boolean newValue) {

		// No synchronization guards the field, so visibility across threads depends on how callers
		// share this object.
		this.K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh() {

		// Returns exactly what the matching setter last stored, or the initial TRUE.
		return K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh(Boolean newValue) {

		// Storing null is allowed and survives until the next call with a non-null value.
		this.K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh() {

		return K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh(Boolean newValue) {

		this.K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = newValue;


	}

	/**
	 * returns a Boolean return value. 
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh() {

		// Last getter in the series; it follows the same contract as every other flag getter
		// above, TRUE by default and null only if null was stored.
		return K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh;

	}
	
	/**
	 * sets K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh. 
	 */
	public void setK_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh(Boolean newValue) {

		// Last setter in the series; like the others, it changes only its own field and triggers
		// no persistence call.
		this.K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = newValue;


	}

}

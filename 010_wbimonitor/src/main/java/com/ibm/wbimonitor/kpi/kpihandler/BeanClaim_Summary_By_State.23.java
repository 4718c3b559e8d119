/*
 * Serves decimal KPI values for one model context, each read through a KPI bean fetched from
 * kpiAccess. A getter checks its Boolean flag and, when the flag is set, refreshes the bean before
 * reading it. It then wraps the bean's BigDecimal in an XsDecimal. A failed refresh or a null bean
 * is reported to MCExceptionHandler and stops execution with StopFurtherExecutionException. A null
 * value goes to a separate null-value handler. kpiAccess must be non-null before the first refresh
 * runs. Further per-KPI flags are only read and written through the getter/setter pairs at the
 * end.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * This is the class that contains the implementation of the interface for the model
 * context Claim Summary by State.
 */

public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State 
{
	/**
	 * Resolved from the runtime class, so a subclass instance reports its own name. FINER traces
	 * use this as the source class, while entry/exit traces at FINEST use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/** Logging fields **/
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * used for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Holds whatever setMonitorPersistentMgr last stored; starts null.
	 */
	private MonitorPersistentManager mpm = null;
	//--------------------------------------------------------------------------
    //
    // KPI Access
    //
    //--------------------------------------------------------------------------
    protected KpiAccess kpiAccess = null;

	/**
	 * Each NeedsRefresh flag starts true, meaning the matching bean has not yet been refreshed.
	 * Flags are boxed Booleans, so a null stored through a setter throws NullPointerException if
	 * later used directly as a condition.
	 */
	private Boolean K_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh = true;

	private Boolean K_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh = true;

	/**
	 * Stays null until a refresh stores the bean returned by the access layer;
	 * getK_Total_Submitted_Claims_Of_Wyoming dereferences it directly.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_WyomingKpiBean = null;
	/**
	 * Cleared by the Wyoming getter only after its refresh call returns normally.
	 */
	private Boolean K_Total_Submitted_Claims_Of_WyomingKpiBeanNeedsRefresh = true;

	/**
	 * Null before the first refresh, so the first refreshK_Total_Submitted call passes null to
	 * kpiAccess and keeps the bean it returns.
	 */
	private KpiBean K_Total_SubmittedKpiBean = null;
	/**
	 * Starts true so the first getK_Total_Submitted call triggers refreshK_Total_Submitted.
	 */
	private Boolean K_Total_SubmittedKpiBeanNeedsRefresh = true;

	/**
	 * Reads the Wyoming KPI through the same lazy-refresh pattern as getK_Total_Submitted. It
	 * depends on refreshK_Total_Submitted_Claims_Of_Wyoming leaving a non-null bean in
	 * K_Total_Submitted_Claims_Of_WyomingKpiBean.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Wyoming() 
			throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Submitted_Claims_Of_Wyoming()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Wyoming()", "Entry");
		}
		//
		// -- The first time through we need to refresh.
		//
		if (K_Total_Submitted_Claims_Of_WyomingKpiBeanNeedsRefresh) {
			// The refresh runs before the flag is cleared, so if it throws, the flag stays true
			// and the next call tries the refresh again.
			refreshK_Total_Submitted_Claims_Of_Wyoming();
			K_Total_Submitted_Claims_Of_WyomingKpiBeanNeedsRefresh = false;
		}
		//
		// -- Retrieve the current value from the bean.
		//
		XsDecimal ret = null;
		BigDecimal value = null;
		// Later calls skip the refresh and read the bean kept from the earlier refresh, so no new
		// value is fetched from kpiAccess here.
		value = K_Total_Submitted_Claims_Of_WyomingKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_Submitted_Claims_Of_Wyoming()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// The execution information carries the KPI's display name and its identifier so the
			// handler can report which KPI had no value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Wyoming","Total_Submitted_Claims_of_Wyoming");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns instead of throwing, ret is still null and the method returns
			// null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Wyoming()", "Exit:" + ret);
		}
		return ret;
	}




	/**
	 * Replaces K_Total_SubmittedKpiBean with a bean from kpiAccess, passing in the current bean.
	 * It throws StopFurtherExecutionException after reporting through MCExceptionHandler in two
	 * cases: the access layer throws, or it returns null. A normal return therefore always leaves
	 * a non-null bean in the field.
	 */
	public void refreshK_Total_Submitted() 
			throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_Submitted() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_Submitted() ", "Entry");
		}
		//
		// -- Refresh the KPI bean for this KPI.
		//
		try {
			// The field is overwritten with the returned bean rather than updated in place. A
			// NullPointerException results here if kpiAccess was never set.
			K_Total_SubmittedKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_SubmittedKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The access-layer exception is reported first and then wrapped, so callers see
			// StopFurtherExecutionException instead of the access-layer type.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims","Total_Submitted");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is treated like an access failure and goes to the same handler, so
		// getK_Total_Submitted can dereference the bean without its own null check.
		if (K_Total_SubmittedKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims","Total_Submitted");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,"refreshK_Total_Submitted() ", "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_Submitted() ", "Exit");
		}
	}
	/**
	 * Trace: on the first call the flag is true, refreshK_Total_Submitted runs, and the flag
	 * becomes false. A bean value of 42 is then returned as an XsDecimal of 42. On a second call
	 * the flag is false, so the same bean is read again without contacting kpiAccess.
	 */
	public XsDecimal getK_Total_Submitted() 
			throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Submitted()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted()", "Entry");
		}
		//
		// -- The first time through we need to refresh.
		//
		if (K_Total_SubmittedKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted();
			// Cleared only after the refresh returns normally; a StopFurtherExecutionException
			// leaves the flag true.
			K_Total_SubmittedKpiBeanNeedsRefresh = false;
		}
		//
		// -- Retrieve the current value from the bean.
		//
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference once the refresh has succeeded, because refreshK_Total_Submitted
		// throws rather than leave a null bean.
		value = K_Total_SubmittedKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_Submitted()", "KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal is wrapped as is, with no scaling or rounding in this method.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims","Total_Submitted");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null value goes to the value-null handler rather than the refresh-failure handler,
			// and no StopFurtherExecutionException is thrown here. If the handler returns, the
			// method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted()", "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Overwrites any earlier manager; a null argument is stored as given.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
	}


	/**
     * setKpiDefaults - No KPI defaults are set for this model context;
     * 						only entry and exit are traced.
     * @throws OMRuntimeException
     */
    protected void setKpiDefaults() throws OMRuntimeException
    {
        final String METHOD = "setKpiDefaults()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "setKpiDefaults()", "Entry");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "setKpiDefaults()", "Exit");
        }
    }

	/**
	 * Returns the stored boxed flag, which is null if a setter stored null.
	 */
	public Boolean getK_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh;
	}

	/**
	 * Stores newValue exactly as given, with no null check. Setting true marks the KPI as not yet
	 * refreshed, matching the flag's initial state.
	 */
	public void setK_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * The getter/setter pairs below all follow the Other_States pattern, each bound to its own
	 * flag field.
	 */
	public Boolean getK_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Returns the California flag; the method reads it without changing it.
	 */
	public Boolean getK_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * The District of Columbia flag gets the same plain read as the others.
	 */
	public Boolean getK_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh;
	}

	/**
	 * The Micronesia setter stores its value without checking it, like every other setter here.
	 */
	public void setK_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Returns the Illinois flag, which may be null once a caller stores null through the matching
	 * setter.
	 */
	public Boolean getK_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh;
	}

	public void setK_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh = newValue;
	}

	public Boolean getK_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh() {
		return K_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh;
	}

	/**
	 * As with the other setters, a null newValue is stored and returned by the matching getter.
	 */
	public void setK_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh(Boolean newValue) {
		K_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh = newValue;
	}

}

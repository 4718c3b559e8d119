package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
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
 * Serves the state KPI values of Claim_Summary_By_State. Each KPI has a cached KpiBean and a
 * refresh flag. A getter refreshes its bean through kpiAccess on the first call and then reads the
 * cached value. kpiAccess starts null, so it must be assigned before any getter runs, or the
 * refresh call throws a NullPointerException.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State
		implements Claim_Summary_By_State {


	/** constants for Logging and Tracing.
	 */
	private final String CLASSNAME = getClass().getName();
/**
 * Used as the source-class argument of entry and exit traces and passed to MCExceptionHandler. The
 * trailing colon is part of the value, so it differs from CLASSNAME, which the FINER traces use.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
/**
 * Static, so all instances share one logger. The second argument names the resource bundle used
 * for message lookup.
 */
private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
 * variable used to enable calling the kpiAccess
	 */
	protected KpiAccess kpiAccess = null;
// Variables for handling KPI North Dakota

    private KpiBean K_Total_Submitted_Claims_Of_North_DakotaKpiBean = null;
    /**
     * Starts true so the first getter call refreshes the bean. It is cleared only after a refresh
     * returns normally, so a failed refresh leaves it true and the next call retries. The field is
     * private and nothing here sets it back to true, so later calls reuse the bean from the first
     * successful refresh.
     */
    private java.lang.Boolean K_Total_Submitted_Claims_Of_North_DakotaKpiBeanNeedsRefresh = true;
// Variables for handling KPI Northern Mariana Islands

    private KpiBean K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean = null;
    /**
     * Same refresh-once rule as the North Dakota flag, for Northern Mariana Islands.
     */
    private java.lang.Boolean K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBeanNeedsRefresh = true;
// Variables for handling KPI Ohio

    private KpiBean K_Total_Submitted_Claims_Of_OhioKpiBean = null;
    /**
     * Same refresh-once rule, for Ohio.
     */
    private java.lang.Boolean K_Total_Submitted_Claims_Of_OhioKpiBeanNeedsRefresh = true;
// Variables for handling KPI Oklahoma

    private KpiBean K_Total_Submitted_Claims_Of_OklahomaKpiBean = null;
    /**
     * Same refresh-once rule, for Oklahoma.
     */
    private java.lang.Boolean K_Total_Submitted_Claims_Of_OklahomaKpiBeanNeedsRefresh = true;
// Variables for handling KPI Oregon

    private KpiBean K_Total_Submitted_Claims_Of_OregonKpiBean = null;
    /**
     * Same refresh-once rule, for Oregon.
     */
    private java.lang.Boolean K_Total_Submitted_Claims_Of_OregonKpiBeanNeedsRefresh = true;

    /**
     * Returns the North Dakota KPI value as an XsDecimal, refreshing the bean on the first call. A
     * null value goes to MCExceptionHandler; if the handler returns, this method returns null.
     */
    public XsDecimal getK_Total_Submitted_Claims_Of_North_Dakota() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_North_Dakota()";
	// The isLoggable guard keeps trace strings from being built when the level is off.
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}// end if FINEST

// Refresh the KPI object if required

        if (K_Total_Submitted_Claims_Of_North_DakotaKpiBeanNeedsRefresh)
			{
			// The flag is cleared only after this call returns, so an exception from it leaves the
			// flag set for the next call.
			refreshK_Total_Submitted_Claims_Of_North_Dakota();
			// Objects is refreshed - reset the flag
			K_Total_Submitted_Claims_Of_North_DakotaKpiBeanNeedsRefresh = false;
		} // end refresh of KPI is required

// Variable to hold the return value

        XsDecimal ret = null;


// Get the KPI value from the KPI Bean

        BigDecimal value = null;

        // The first call always refreshes because the flag starts true; later calls read the bean
        // kept from that refresh.
        value = K_Total_Submitted_Claims_Of_North_DakotaKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean=" + value);
		}// end if FINER

        ret = new XsDecimal(value);
        } else {

        // Record and handle an error where value is null

            KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of North Dakota" ,  "Total_Submitted_Claims_of_North_Dakota");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            // If the handler returns instead of throwing, ret is still null, so null is returned
            // and traced as "Exit:null".
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);

        } // end Null Value found

// Activity complete.  Trace completion & return

        if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	} // end if FINEST

        return ret;

    } //end getK_Total_Submitted_Claims_Of_North_Dakota()

    /**
     * Replaces the bean with the result of refreshKpiValueTargetRanges, passing the current bean,
     * which is null until the first successful refresh. An access failure and a null result are
     * both reported and end in StopFurtherExecutionException, so on normal return the bean is
     * never null.
     */
    public void refreshK_Total_Submitted_Claims_Of_Northern_Mariana_Islands() throws OMRuntimeException    {

		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Northern_Mariana_Islands() ";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            "Entry");
		}// end if FINEST

        // The catch names the spi KpiAccessException in full, because the simple name refers to
        // the imported server.common class used for locally built errors.
        try {

// Refresh the current KPI Bean value with the updated values

            K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean);

        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {

// Record the error reported

                KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Northern Mariana Islands " ,  "Total_Submitted_Claims_of_Northern_Mariana_Islands");

                // The handler records the failure first, and the throw below wraps the original
                // exception as its cause. If the handler itself throws, that exception propagates
                // and the wrap is never reached.
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);

// Stop further execution

            throw new StopFurtherExecutionException(kpiAccessException);
        }// end catch kpiAccess.refreshKpiValueTargetRanges() failure

// Validate the returned data

        if (K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean == null) {
     // Record and handle the error reported

                KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Northern Mariana Islands " ,  "Total_Submitted_Claims_of_Northern_Mariana_Islands");
                // No exception came from the access call, so one is built here; it still goes
                // through the same refresh-failure handler as an access exception.
                KpiAccessException t = new KpiAccessException("KPI Bean was null");

                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);


        // Throw the error

            throw new StopFurtherExecutionException(t);
            } // end returned data failed validation

		// Trace returned data

        if (logger.isLoggable(WsLevel.FINER)){
		// The FINER trace uses CLASSNAME, while the entry and exit traces use LOGGER_NAME.
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Northern_Mariana_Islands");
	} // end if FINER

// Activity complete.  Trace completion & return

        if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}// end if FINEST

	} // end refreshK_Total_Submitted_Claims_Of_Northern_Mariana_Islands ()

    /**
     * Returns the Northern Mariana Islands KPI value, refreshing the bean on the first call. A
     * null value is handed to MCExceptionHandler, and null is returned if the handler returns.
     */
    public XsDecimal getK_Total_Submitted_Claims_Of_Northern_Mariana_Islands() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Northern_Mariana_Islands()";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}// end if FINEST

// Refresh the KPI object if required

        if (K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBeanNeedsRefresh)
			{
			refreshK_Total_Submitted_Claims_Of_Northern_Mariana_Islands();
			// Objects is refreshed - reset the flag
			K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBeanNeedsRefresh = false;
		} // end refresh of KPI is required

// Variable to hold the return value

        XsDecimal ret = null;


// Get the KPI value from the KPI Bean

        BigDecimal value = null;

        // The bean is not null here: the refresh either stored a non-null bean or threw, and the
        // flag is cleared only after it returns.
        value = K_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean=" + value);
		}// end if FINER

        ret = new XsDecimal(value);
        } else {

        // Record and handle an error where value is null

            KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Northern Mariana Islands " ,  "Total_Submitted_Claims_of_Northern_Mariana_Islands");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            // If the handler returns, ret stays null and null is returned.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);

        } // end Null Value found

// Activity complete.  Trace completion & return

        if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	} // end if FINEST

        return ret;

    } //end getK_Total_Submitted_Claims_Of_Northern_Mariana_Islands()

    /**
     * Same refresh contract as the Northern Mariana Islands refresh, for Ohio. On normal return
     * the bean is never null.
     */
    public void refreshK_Total_Submitted_Claims_Of_Ohio() throws OMRuntimeException    {

		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Ohio() ";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            "Entry");
		}// end if FINEST

        try {

// Refresh the current KPI Bean value with the updated values

            K_Total_Submitted_Claims_Of_OhioKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_OhioKpiBean);

        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {

// Record the error reported

                KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Ohio" ,  "Total_Submitted_Claims_of_Ohio");

                // Record first, then wrap the original exception as the cause of the stop.
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);

// Stop further execution

            throw new StopFurtherExecutionException(kpiAccessException);
        }// end catch kpiAccess.refreshKpiValueTargetRanges() failure

// Validate the returned data

        if (K_Total_Submitted_Claims_Of_OhioKpiBean == null) {
     // Record and handle the error reported

                KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Ohio" ,  "Total_Submitted_Claims_of_Ohio");
                KpiAccessException t = new KpiAccessException("KPI Bean was null");

                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);


        // Throw the error

            throw new StopFurtherExecutionException(t);
            } // end returned data failed validation

		// Trace returned data

        if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Ohio");
	} // end if FINER

// Activity complete.  Trace completion & return

        if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}// end if FINEST

	} // end refreshK_Total_Submitted_Claims_Of_Ohio ()

    /**
     * Returns the Ohio KPI value, refreshing the bean on the first call; null is returned if the
     * null-value handler returns.
     */
    public XsDecimal getK_Total_Submitted_Claims_Of_Ohio() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Ohio()";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}// end if FINEST

// Refresh the KPI object if required

        if (K_Total_Submitted_Claims_Of_OhioKpiBeanNeedsRefresh)
			{
			refreshK_Total_Submitted_Claims_Of_Ohio();
			// Objects is refreshed - reset the flag
			K_Total_Submitted_Claims_Of_OhioKpiBeanNeedsRefresh = false;
		} // end refresh of KPI is required

// Variable to hold the return value

        XsDecimal ret = null;


// Get the KPI value from the KPI Bean

        BigDecimal value = null;

        // The bean is not null here, because the Ohio refresh stores a non-null bean or throws.
        value = K_Total_Submitted_Claims_Of_OhioKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean=" + value);
		}// end if FINER

        ret = new XsDecimal(value);
        } else {

        // Record and handle an error where value is null

            KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Ohio" ,  "Total_Submitted_Claims_of_Ohio");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);

        } // end Null Value found

// Activity complete.  Trace completion & return

        if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	} // end if FINEST

        return ret;

    } //end getK_Total_Submitted_Claims_Of_Ohio()

    /**
     * Same refresh contract, for Oklahoma. On normal return the bean is never null.
     */
    public void refreshK_Total_Submitted_Claims_Of_Oklahoma() throws OMRuntimeException    {

		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Oklahoma() ";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            "Entry");
		}// end if FINEST

        try {

// Refresh the current KPI Bean value with the updated values

            K_Total_Submitted_Claims_Of_OklahomaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_OklahomaKpiBean);

        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {

// Record the error reported

                KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Oklahoma" ,  "Total_Submitted_Claims_of_Oklahoma");

                // Record first, then wrap the original exception as the cause of the stop.
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);

// Stop further execution

            throw new StopFurtherExecutionException(kpiAccessException);
        }// end catch kpiAccess.refreshKpiValueTargetRanges() failure

// Validate the returned data

        if (K_Total_Submitted_Claims_Of_OklahomaKpiBean == null) {
     // Record and handle the error reported

                KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Oklahoma" ,  "Total_Submitted_Claims_of_Oklahoma");
                KpiAccessException t = new KpiAccessException("KPI Bean was null");

                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);


        // Throw the error

            throw new StopFurtherExecutionException(t);
            } // end returned data failed validation

		// Trace returned data

        if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Oklahoma");
	} // end if FINER

// Activity complete.  Trace completion & return

        if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}// end if FINEST

	} // end refreshK_Total_Submitted_Claims_Of_Oklahoma ()

    /**
     * Returns the Oklahoma KPI value, refreshing the bean on the first call; null is returned if
     * the null-value handler returns.
     */
    public XsDecimal getK_Total_Submitted_Claims_Of_Oklahoma() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Oklahoma()";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}// end if FINEST

// Refresh the KPI object if required

        if (K_Total_Submitted_Claims_Of_OklahomaKpiBeanNeedsRefresh)
			{
			refreshK_Total_Submitted_Claims_Of_Oklahoma();
			// Objects is refreshed - reset the flag
			K_Total_Submitted_Claims_Of_OklahomaKpiBeanNeedsRefresh = false;
		} // end refresh of KPI is required

// Variable to hold the return value

        XsDecimal ret = null;


// Get the KPI value from the KPI Bean

        BigDecimal value = null;

        // The bean is not null here, because the Oklahoma refresh stores a non-null bean or
        // throws.
        value = K_Total_Submitted_Claims_Of_OklahomaKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean=" + value);
		}// end if FINER

        ret = new XsDecimal(value);
        } else {

        // Record and handle an error where value is null

            KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Oklahoma" ,  "Total_Submitted_Claims_of_Oklahoma");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);

        } // end Null Value found

// Activity complete.  Trace completion & return

        if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	} // end if FINEST

        return ret;

    } //end getK_Total_Submitted_Claims_Of_Oklahoma()

    /**
     * Same refresh contract, for Oregon. On normal return the bean is never null.
     */
    public void refreshK_Total_Submitted_Claims_Of_Oregon() throws OMRuntimeException    {

		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Oregon() ";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            "Entry");
		}// end if FINEST

        try {

// Refresh the current KPI Bean value with the updated values

            K_Total_Submitted_Claims_Of_OregonKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_OregonKpiBean);

        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {

// Record the error reported

                KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Oregon" ,  "Total_Submitted_Claims_of_Oregon");

                // Record first, then wrap the original exception as the cause of the stop.
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);

// Stop further execution

            throw new StopFurtherExecutionException(kpiAccessException);
        }// end catch kpiAccess.refreshKpiValueTargetRanges() failure

// Validate the returned data

        if (K_Total_Submitted_Claims_Of_OregonKpiBean == null) {
     // Record and handle the error reported

                KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Oregon" ,  "Total_Submitted_Claims_of_Oregon");
                KpiAccessException t = new KpiAccessException("KPI Bean was null");

                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);


        // Throw the error

            throw new StopFurtherExecutionException(t);
            } // end returned data failed validation

		// Trace returned data

        if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Oregon");
	} // end if FINER

// Activity complete.  Trace completion & return

        if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}// end if FINEST

	} // end refreshK_Total_Submitted_Claims_Of_Oregon ()

    /**
     * Returns the Oregon KPI value, refreshing the bean on the first call; null is returned if the
     * null-value handler returns.
     */
    public XsDecimal getK_Total_Submitted_Claims_Of_Oregon() throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Oregon()";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}// end if FINEST

// Refresh the KPI object if required

        if (K_Total_Submitted_Claims_Of_OregonKpiBeanNeedsRefresh)
			{
			refreshK_Total_Submitted_Claims_Of_Oregon();
			// Objects is refreshed - reset the flag
			K_Total_Submitted_Claims_Of_OregonKpiBeanNeedsRefresh = false;
		} // end refresh of KPI is required

// Variable to hold the return value

        XsDecimal ret = null;


// Get the KPI value from the KPI Bean

        BigDecimal value = null;

        // The bean is not null here, because the Oregon refresh stores a non-null bean or throws.
        value = K_Total_Submitted_Claims_Of_OregonKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean=" + value);
		}// end if FINER

        ret = new XsDecimal(value);
        } else {

        // Record and handle an error where value is null

            KPIExecutionInformation kpiRunTimeInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Oregon" ,  "Total_Submitted_Claims_of_Oregon");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, kpiRunTimeInformation, null, getCurrentEvent(), logger, LOGGER_NAME);

        } // end Null Value found

// Activity complete.  Trace completion & return

        if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	} // end if FINEST

        return ret;

    } //end getK_Total_Submitted_Claims_Of_Oregon()

}//End of the class com.ibm.wbimonitor.kpi.kpihandler.BeanClaim_Summary_By_State

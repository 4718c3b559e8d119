/*
 * Serves the current values and targets of four accepted-claims KPIs to the monitor model as
 * XsDecimal results, each read from a KpiBean obtained through the kpiAccess handle. Each KPI has
 * a bean field and a NeedsRefresh flag that start as null and true. The first getter call for a
 * KPI, whether for its value or its target, runs the matching refresh and clears the flag; later
 * getter calls read the cached bean without refreshing. A refresh that fails, or that yields a
 * null bean, is reported through MCExceptionHandler and then raised as
 * StopFurtherExecutionException, which leaves the flag true. A null value or target is also
 * reported through MCExceptionHandler, and if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
 * Configuration, the current event and the KPI context execution information come from the base
 * class, and every error report below passes them to MCExceptionHandler.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass logs under its own name. It is used as the
	 * source class in FINER records, while LOGGER_NAME is used in the FINEST entry and exit
	 * records.
	 */
	private final String CLASSNAME = this.getClass().getName();
	


	/**
	 * The same text as the logger name plus a trailing colon. It is passed as the source-class
	 * argument of logp and to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434" + ".kpi.kpihandler." + "BeanAccept_Claim_KPI_Context" + ":";

	/**
	 * Static, so all instances share one logger. It is created with the runtimeMessages resource
	 * bundle attached.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434" + ".kpi.kpihandler." + "BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// KPI access handle
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached Oregon bean, null until a refresh assigns it. Both the value getter and the target
	 * getter read from it.
	 */
	private KpiBean K_Oregon_Accepted_ClaimsKpiBean = null;
	/**
	 * Boxed Boolean, auto-unboxed in the getters' checks. It turns false only after a refresh
	 * returns normally.
	 */
	private Boolean K_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Utah, Washington and Wyoming each use the same bean-and-flag pair as Oregon.
	 */
	private KpiBean K_Utah_Accepted_ClaimsKpiBean = null;
	private Boolean K_Utah_Accepted_ClaimsKpiBeanNeedsRefresh = true;

	private KpiBean K_Washington_Accepted_ClaimsKpiBean = null;
	private Boolean K_Washington_Accepted_ClaimsKpiBeanNeedsRefresh = true;

	private KpiBean K_Wyoming_Accepted_ClaimsKpiBean = null;
	private Boolean K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh = true;



	/**
	 * Reads getKpiValue from the cached Oregon bean and wraps a non-null BigDecimal in a new
	 * XsDecimal. For a null value it builds a KpiAccessException and hands it to the value-null
	 * handler.
	 */
	public XsDecimal getK_Oregon_Accepted_Claims() throws OMRuntimeException {

		String METHOD = "getK_Oregon_Accepted_Claims()";

		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Oregon_Accepted_Claims()", "Entry");


		// Refresh KPI resources on first touch
		if (K_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh){
			// The flag is cleared only after this call returns. If the refresh throws
			// StopFurtherExecutionException, the exception leaves this method with the flag still
			// true, so the next call tries again.
			this.refreshK_Oregon_Accepted_Claims();
			K_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Stays null unless the bean supplies a value.
		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KPI bean
		value = K_Oregon_Accepted_ClaimsKpiBean.getKpiValue(); 
		
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Oregon_Accepted_Claims()", "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
			
		}else {
			// The display name and the underscore id identify this KPI in the error report. The
			// target getter uses the same pair.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Accepted Claims", "Oregon_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Nothing is thrown here. If the handler returns, control falls through and the method
			// returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}	

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,"getK_Oregon_Accepted_Claims()","Exit:" + ret);

        // Example: a bean value of 12.5 returns an XsDecimal wrapping 12.5, and a null value
        // returns null once the handler has run.
        return ret;

}

	/**
	 * Gets the target of the Oregon accepted claims KPI
	 */
	public XsDecimal getK_Oregon_Accepted_Claims_Target_18() throws OMRuntimeException {

		String METHOD = "getK_Oregon_Accepted_Claims_Target_18()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Oregon_Accepted_Claims_Target_18()", "Entry");

		// Refresh KPI resources on first touch
		if (K_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// This shares its flag with the value getter. If getK_Oregon_Accepted_Claims ran
			// first, this block is skipped and the target is read from that same bean.
			this.refreshK_Oregon_Accepted_Claims();
			K_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the target from the KPI bean
		value = K_Oregon_Accepted_ClaimsKpiBean.getTarget();
		
		// A null target goes to the target-specific handler with its own message, not to the
		// value-null handler.
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Oregon_Accepted_Claims_Target_18()", "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);

		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Accepted Claims", "Oregon_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As in the value getter, no exception is thrown here, so the method returns null if
			// the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Oregon_Accepted_Claims_Target_18()", "Exit:" + ret);

		// Example: a bean target of 40 returns an XsDecimal wrapping 40.
		return ret;

	}
	/**
	 * Refreshes the Utah accepted claims KPI bean
	 */
	public void refreshK_Utah_Accepted_Claims() throws OMRuntimeException {
		// Replaces the cached Utah bean with whatever refreshKpiValueTargetRanges returns, passing
		// in the current bean, which is null on the first refresh.
		String METHOD = "refreshK_Utah_Accepted_Claims() ";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Utah_Accepted_Claims() ", "Entry");
		
		try {
			// kpiAccess starts null, so it must be assigned before any refresh runs.
			K_Utah_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Utah_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The SPI KpiAccessException caught here is a different class from the server
			// KpiAccessException used in the null cases. Its fully qualified name keeps the two
			// apart.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Accepted Claims", "Utah_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing here stops the calling getter before it clears its flag or reads from the
			// bean.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result would make the getters' getKpiValue or getTarget call fail. It is
		// therefore reported with the same refresh-failure handler and stops execution in the same
		// way.
		if (K_Utah_Accepted_ClaimsKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Accepted Claims", "Utah_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		
		// Reached only once the bean is known to be non-null.
		if (logger.isLoggable(WsLevel.FINER)) {
			
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Utah_Accepted_Claims() ", "Refreshed KPI Bean=" + "/ProcessClaim/Utah_Accepted_Claims");
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Utah_Accepted_Claims() ", "Exit");
		
	}

	/**
	 * Same flow as the Oregon value getter, using the Utah bean, flag and refresh.
	 */
	public XsDecimal getK_Utah_Accepted_Claims() throws OMRuntimeException {
		
		String METHOD = "getK_Utah_Accepted_Claims()";

		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Utah_Accepted_Claims()", "Entry");


		// Refresh KPI resources on first touch
		if (K_Utah_Accepted_ClaimsKpiBeanNeedsRefresh){
			// Either Utah getter may trigger this refresh; whichever runs second reuses the bean.
			this.refreshK_Utah_Accepted_Claims();
			K_Utah_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KPI bean
		value = K_Utah_Accepted_ClaimsKpiBean.getKpiValue(); 
		
		// Non-null values are wrapped unchanged. The getter itself does no range or sign checking.
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Utah_Accepted_Claims()", "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
			
		}else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Accepted Claims", "Utah_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns, the method returns null rather than throwing.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}	

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,"getK_Utah_Accepted_Claims()","Exit:" + ret);

        return ret;

}

	/**
	 * Gets the target of the Utah accepted claims KPI
	 */
	public XsDecimal getK_Utah_Accepted_Claims_Target_19() throws OMRuntimeException {

		String METHOD = "getK_Utah_Accepted_Claims_Target_19()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Utah_Accepted_Claims_Target_19()", "Entry");

		// Refresh KPI resources on first touch
		if (K_Utah_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// Skipped if getK_Utah_Accepted_Claims already refreshed the shared Utah bean.
			this.refreshK_Utah_Accepted_Claims();
			K_Utah_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the target from the KPI bean
		value = K_Utah_Accepted_ClaimsKpiBean.getTarget();
		
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Utah_Accepted_Claims_Target_19()", "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);

		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Accepted Claims", "Utah_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Reports a null target through the target handler and falls through to return null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Utah_Accepted_Claims_Target_19()", "Exit:" + ret);

		return ret;

	}
	/**
	 * Refreshes the Washington accepted claims KPI bean
	 */
	public void refreshK_Washington_Accepted_Claims() throws OMRuntimeException {
		String METHOD = "refreshK_Washington_Accepted_Claims() ";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Washington_Accepted_Claims() ", "Entry");
		
		try {
			// Same refresh contract as Utah: the current Washington bean goes in, and the returned
			// bean replaces it even before the null check below.
			K_Washington_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Washington_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Washington Accepted Claims", "Washington_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// This leaves the Washington flag true, so the next Washington getter call retries the
			// refresh.
			throw new StopFurtherExecutionException(e);
		}
		
		// Reported through the same failure path as an access exception, because the getters
		// dereference this bean without their own null check.
		if (K_Washington_Accepted_ClaimsKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Washington Accepted Claims", "Washington_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Washington_Accepted_Claims() ", "Refreshed KPI Bean=" + "/ProcessClaim/Washington_Accepted_Claims");
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Washington_Accepted_Claims() ", "Exit");
		
	}

	/**
	 * Same flow as the other value getters, using the Washington bean, flag and refresh.
	 */
	public XsDecimal getK_Washington_Accepted_Claims() throws OMRuntimeException {
		
		String METHOD = "getK_Washington_Accepted_Claims()";

		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Washington_Accepted_Claims()", "Entry");


		// Refresh KPI resources on first touch
		if (K_Washington_Accepted_ClaimsKpiBeanNeedsRefresh){
			// Once this returns, neither Washington getter refreshes again for the life of this
			// instance.
			this.refreshK_Washington_Accepted_Claims();
			K_Washington_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KPI bean
		value = K_Washington_Accepted_ClaimsKpiBean.getKpiValue(); 
		
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Washington_Accepted_Claims()", "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
			
		}else {
			// The name pair matches the one used by the Washington refresh and target getter.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Washington Accepted Claims", "Washington_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}	

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,"getK_Washington_Accepted_Claims()","Exit:" + ret);

        // Example: a bean value of 7 returns an XsDecimal wrapping 7; a null value returns null
        // after the handler runs.
        return ret;

}

	/**
	 * Gets the target of the Washington accepted claims KPI
	 */
	public XsDecimal getK_Washington_Accepted_Claims_Target_20() throws OMRuntimeException {

		String METHOD = "getK_Washington_Accepted_Claims_Target_20()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Washington_Accepted_Claims_Target_20()", "Entry");

		// Refresh KPI resources on first touch
		if (K_Washington_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// Shares its flag and bean with getK_Washington_Accepted_Claims, so the value and
			// target come from one refresh.
			this.refreshK_Washington_Accepted_Claims();
			K_Washington_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the target from the KPI bean
		value = K_Washington_Accepted_ClaimsKpiBean.getTarget();
		
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Washington_Accepted_Claims_Target_20()", "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);

		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Washington Accepted Claims", "Washington_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target is reported and, if the handler returns, null is returned.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Washington_Accepted_Claims_Target_20()", "Exit:" + ret);

		return ret;

	}
	/**
	 * Refreshes the Wyoming accepted claims KPI bean
	 */
	public void refreshK_Wyoming_Accepted_Claims() throws OMRuntimeException {
		String METHOD = "refreshK_Wyoming_Accepted_Claims() ";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wyoming_Accepted_Claims() ", "Entry");
		
		try {
			// Same refresh contract as the other KPIs: the Wyoming bean is replaced by the
			// returned one.
			K_Wyoming_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wyoming_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Accepted Claims", "Wyoming_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Raised after reporting, so the Wyoming getter neither clears its flag nor reads a
			// bean that failed to refresh.
			throw new StopFurtherExecutionException(e);
		}
		
		// Guards the Wyoming getter's unconditional getKpiValue call against a null bean.
		if (K_Wyoming_Accepted_ClaimsKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Accepted Claims", "Wyoming_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		
		// The FINER record names the refreshed KPI by its model path.
		if (logger.isLoggable(WsLevel.FINER)) {
			
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wyoming_Accepted_Claims() ", "Refreshed KPI Bean=" + "/ProcessClaim/Wyoming_Accepted_Claims");
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Wyoming_Accepted_Claims() ", "Exit");
		
	}

	/**
	 * Same flow as the other value getters, using the Wyoming bean, flag and refresh.
	 */
	public XsDecimal getK_Wyoming_Accepted_Claims() throws OMRuntimeException {
		
		String METHOD = "getK_Wyoming_Accepted_Claims()";

		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Wyoming_Accepted_Claims()", "Entry");


		// Refresh KPI resources on first touch
		if (K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh){
			// Cleared only when the refresh above returns without throwing.
			this.refreshK_Wyoming_Accepted_Claims();
			K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KPI bean
		value = K_Wyoming_Accepted_ClaimsKpiBean.getKpiValue(); 
		
		// A zero value is non-null, so it is wrapped and returned like any other value; only null
		// takes the error branch.
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wyoming_Accepted_Claims()", "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
			
		}else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Accepted Claims", "Wyoming_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns, execution continues to the exit log and null is returned.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}	

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME,"getK_Wyoming_Accepted_Claims()","Exit:" + ret);

        // Returns the wrapped value, or null when the bean had no value and the handler did not
        // throw.
        return ret;

}

}

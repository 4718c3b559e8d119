/*
 * Looks up nine KPI definition beans, one per "/ProcessClaim/Total_Rejected_Claims_In_*" id,
 * through the shared kpiAccess service, and keeps each in its own private field. Each of the nine
 * private setters runs the same steps: a FINEST entry trace, the lookup at a fixed model version,
 * then a FINER trace and a FINEST exit trace. If the lookup throws or returns null, the setter
 * reports the failure through MCExceptionHandler and then throws StopFurtherExecutionException.
 * kpiAccess must be non-null before any setter runs, because the lookup is called on it directly
 * and only the service's own exception type is caught.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Keeps KPI bean references for the rejected-claim KPI context, on top of the context behaviour
 * inherited from BaseBeanRejected_Claim_KPI_Context; getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation are not declared here and come from a supertype.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context {
  /**
   * The runtime class name, so a subclass instance reports its own name; only the FINER "Received
   * KPI Bean" traces use it, while entry and exit traces use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  
  
  /**
   * The source-class string passed to logp for entry and exit traces and to the exception handler;
   * unlike the logger name it ends with a colon, so both forms appear in the logs.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
  /**
   * Static, so all instances share one logger; the second argument names the resource bundle the
   * logger uses for its messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /* KPI related attributes */
  protected KpiAccess kpiAccess = null;
  /**
   * Each of the nine bean fields stays null until its setter succeeds; once a setter returns
   * normally its field is non-null, because both failure paths throw.
   */
  private KpiBean K_Total_Rejected_Claims_In_MTKpiBean = null;
  private KpiBean K_Total_Rejected_Claims_In_NCKpiBean = null;
  private KpiBean K_Total_Rejected_Claims_In_NDKpiBean = null;
  private KpiBean K_Total_Rejected_Claims_In_NMKpiBean = null;
  private KpiBean K_Total_Rejected_Claims_In_NVKpiBean = null;
  private KpiBean K_Total_Rejected_Claims_In_ORKpiBean = null;
  private KpiBean K_Total_Rejected_Claims_In_UTKpiBean = null;
  private KpiBean K_Total_Rejected_Claims_In_WAKpiBean = null;
  private KpiBean K_Total_Rejected_Claims_In_WYKpiBean = null;


	/**
	 * Fetches the MT bean; the other eight setters below repeat this body with only the KPI id,
	 * the field and the names changed, so a change to this logic must be made in all nine.
	 */
	private void setK_Total_Rejected_Claims_In_MTKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Rejected_Claims_In_MTKpiBean()";
	    // The isLoggable check skips the logp call entirely when FINEST tracing is off.
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Entry");
	    }
		try {
			// The version argument is the same long constant in all nine lookups, so moving the
			// model to another version means editing every setter.
			K_Total_Rejected_Claims_In_MTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			          "/ProcessClaim/Total_Rejected_Claims_In_MT", 20091031000434L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The execution information wraps the context definition's execution information and
			// passes the KPI name twice, in both name positions.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			// The handler receives the config, the failure, the execution information, a null
			// argument and the current event. Whatever it does, control comes back here and the
			// method still throws.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
			        null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping e keeps the service exception as the cause, and the throw keeps the field
            // from being used after a failed lookup.
            throw new StopFurtherExecutionException(e);
		}
		// A null result counts as a failure too; without this check the field would stay null and
		// the setter would still log success.
		if (K_Total_Rejected_Claims_In_MTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			// This KpiAccessException is the imported server.common.exception class, not the spi
			// class caught above. The catch has to spell out the spi package because the import
			// already binds the simple name to the other class.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
            // Same outcome as a thrown lookup error: the caller sees StopFurtherExecutionException
            // with the synthesized exception as its cause.
            throw new StopFurtherExecutionException(e);
		}
		// Only reached with a non-null bean, so this trace means the lookup succeeded.
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	    			"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_MT");
	    }
	    // Failure paths throw before this point, so an "Entry" trace without a matching "Exit"
	    // marks a failed lookup.
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Exit");
	    }
	}


	/**
	 * Same steps as the MT setter for the NC KPI id; on success
	 * K_Total_Rejected_Claims_In_NCKpiBean is non-null.
	 */
	private void setK_Total_Rejected_Claims_In_NCKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Rejected_Claims_In_NCKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Entry");
	    }
		try {
			K_Total_Rejected_Claims_In_NCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			          "/ProcessClaim/Total_Rejected_Claims_In_NC", 20091031000434L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
			        null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		// A null NC bean is reported with the synthesized "KPI Bean was null" exception and then
		// stops execution.
		if (K_Total_Rejected_Claims_In_NCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	    			"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_NC");
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Exit");
	    }
	}


	/**
	 * Same steps for the ND KPI id; either failure leaves K_Total_Rejected_Claims_In_NDKpiBean as
	 * it was before the call.
	 */
	private void setK_Total_Rejected_Claims_In_NDKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Rejected_Claims_In_NDKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Entry");
	    }
		try {
			K_Total_Rejected_Claims_In_NDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			          "/ProcessClaim/Total_Rejected_Claims_In_ND", 20091031000434L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
			        null, getCurrentEvent(), logger, LOGGER_NAME);
            // The spi exception becomes the cause of the StopFurtherExecutionException, so callers
            // can still inspect the original lookup error.
            throw new StopFurtherExecutionException(e);
		}
		if (K_Total_Rejected_Claims_In_NDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	    			"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_ND");
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Exit");
	    }
	}


	/**
	 * Same steps for the NM KPI id; the name in the execution information must match the id
	 * suffix, or failure reports point at the wrong KPI.
	 */
	private void setK_Total_Rejected_Claims_In_NMKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Rejected_Claims_In_NMKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Entry");
	    }
		try {
			K_Total_Rejected_Claims_In_NMKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			          "/ProcessClaim/Total_Rejected_Claims_In_NM", 20091031000434L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
			        null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		// Handled exactly like the thrown case above, so callers cannot tell a null result from a
		// lookup exception except by the cause.
		if (K_Total_Rejected_Claims_In_NMKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	    			"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_NM");
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Exit");
	    }
	}


	/**
	 * Same steps for the NV KPI id.
	 */
	private void setK_Total_Rejected_Claims_In_NVKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Rejected_Claims_In_NVKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Entry");
	    }
		try {
			K_Total_Rejected_Claims_In_NVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			          "/ProcessClaim/Total_Rejected_Claims_In_NV", 20091031000434L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
			        null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		// Null check for the NV bean; the service is queried once only, with no retry before
		// execution stops.
		if (K_Total_Rejected_Claims_In_NVKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	    			"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_NV");
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Exit");
	    }
	}


	/**
	 * Same steps for the OR KPI id.
	 */
	private void setK_Total_Rejected_Claims_In_ORKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Rejected_Claims_In_ORKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Entry");
	    }
		try {
			K_Total_Rejected_Claims_In_ORKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			          "/ProcessClaim/Total_Rejected_Claims_In_OR", 20091031000434L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_OR", "Total_Rejected_Claims_In_OR");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
			        null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown only after the handler has run, so the failure is reported before execution
            // stops.
            throw new StopFurtherExecutionException(e);
		}
		if (K_Total_Rejected_Claims_In_ORKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_OR", "Total_Rejected_Claims_In_OR");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	    			"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_OR");
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Exit");
	    }
	}


	/**
	 * Same steps for the UT KPI id.
	 */
	private void setK_Total_Rejected_Claims_In_UTKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Rejected_Claims_In_UTKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Entry");
	    }
		try {
			K_Total_Rejected_Claims_In_UTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			          "/ProcessClaim/Total_Rejected_Claims_In_UT", 20091031000434L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
			        null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		// A null UT bean is reported with the same generic message as the other eight; only the
		// execution information tells which KPI failed.
		if (K_Total_Rejected_Claims_In_UTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	    			"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_UT");
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Exit");
	    }
	}


	/**
	 * Same steps for the WA KPI id.
	 */
	private void setK_Total_Rejected_Claims_In_WAKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Rejected_Claims_In_WAKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Entry");
	    }
		try {
			K_Total_Rejected_Claims_In_WAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			          "/ProcessClaim/Total_Rejected_Claims_In_WA", 20091031000434L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
			        null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (K_Total_Rejected_Claims_In_WAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		// The FINER message embeds the full KPI id, which makes this trace the one to search for
		// when checking which beans loaded.
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	    			"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_WA");
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Exit");
	    }
	}


	/**
	 * Same steps for the WY KPI id, the last of the nine setters.
	 */
	private void setK_Total_Rejected_Claims_In_WYKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Rejected_Claims_In_WYKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Entry");
	    }
		try {
			K_Total_Rejected_Claims_In_WYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
			          "/ProcessClaim/Total_Rejected_Claims_In_WY", 20091031000434L );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WY", "Total_Rejected_Claims_In_WY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
			        null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		// As in every setter, a null WY bean ends with StopFurtherExecutionException, so a normal
		// return always leaves the field set.
		if (K_Total_Rejected_Claims_In_WYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WY", "Total_Rejected_Claims_In_WY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	    			"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_WY");
	    }
	    // The exit trace is written at FINEST with LOGGER_NAME, matching the entry trace of this
	    // method.
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	    			"Exit");
	    }
	}


}

/*
 * Looks up nine accepted-claims KPI definition beans under the /ProcessClaim model from kpiAccess,
 * all at one fixed version, and keeps each bean in its own private field. Every private setter
 * follows the same path: trace entry, call getKpiWithoutValueByKpiIdAndVersion, treat either a
 * thrown spi KpiAccessException or a null result as a failure, trace receipt, then trace exit. On
 * failure the setter builds a KPIExecutionInformation from the inherited context definition
 * information plus the KPI's display name and id. It passes that, with getConfig() and
 * getCurrentEvent(), to MCExceptionHandler, then throws StopFurtherExecutionException. kpiAccess
 * must be non-null before any setter runs; otherwise the lookup throws NullPointerException, which
 * the catch clauses do not handle.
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
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, used on every
 * failure path, are not declared here and so come from the supertypes.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context
                                                 implements Accept_Claim_KPI_Context  {

	  /**
	   * getClass() gives the runtime class, so an instance of a subclass reports the subclass name
	   * in the "Received KPI Bean" traces, while the entry and exit traces use LOGGER_NAME.
	   */
	  private final String CLASSNAME = this.getClass().getName();
	  /**
	   * Used as the source-class argument for entry and exit traces and passed to
	   * MCExceptionHandler; unlike the static logger it is an instance field, so each object holds
	   * its own reference.
	   */
	  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";

	  /**
	   * logger used to handle output of messages
	   */
	  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
      
	/**
	 * kpiAccess is used to load KPI beans
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * holds KPI bean K_Colorado_Accepted_ClaimsKpiBean
	 */
	private KpiBean K_Colorado_Accepted_ClaimsKpiBean = null;
	/**
	 * Either fills K_Colorado_Accepted_ClaimsKpiBean or throws, so it never returns normally with
	 * that field null, and code that reads the field after a normal return can rely on it.
	 */
	private void setK_Colorado_Accepted_ClaimsKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Colorado_Accepted_ClaimsKpiBean()";
	    // The isLoggable guard skips the logp call entirely when FINEST is off for this logger.
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Colorado_Accepted_ClaimsKpiBean()","Entry");
	    
        try {
        	
			// The id is "/ProcessClaim/" followed by the same id string passed to
			// KPIExecutionInformation below, so renaming a KPI means changing both places; the
			// long is the version shared by all nine setters.
			K_Colorado_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Colorado_Accepted_Claims",
                                                                                           20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Only the spi exception type is caught, named in full because the imported
			// KpiAccessException is a different class. Display name (with spaces) comes before id
			// (with underscores) in the constructor.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Accepted Claims", "Colorado_Accepted_Claims");
	    	// The handler gets the original spi exception, the configuration, the current event
	    	// and this class's logger, with null in the fourth position, before control leaves the
	    	// method.
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping keeps the lookup failure as the cause, so the caller sees one exception
			// type whatever the underlying error was.
			throw new StopFurtherExecutionException(e);
		}

		// A lookup that returns without throwing can still yield null; this branch routes that
		// case through the same handler and exception as a thrown failure.
		if (K_Colorado_Accepted_ClaimsKpiBean == null) {
			// Here the exception is the server.common KpiAccessException, created with a fixed
			// message because there is no underlying error to wrap.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Accepted Claims", "Colorado_Accepted_Claims");			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    	// Reached only with a non-null bean; this trace logs at FINER under CLASSNAME, unlike the
    	// FINEST entry and exit traces under LOGGER_NAME.
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"setK_Colorado_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Colorado_Accepted_Claims");
    		
	    // Both failure paths throw before this point, so an exit trace at FINEST means the bean
	    // was stored.
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Colorado_Accepted_ClaimsKpiBean()","Exit");
	}

	/**
	 * holds KPI bean K_Florida_Accepted_ClaimsKpiBean
	 */
	private KpiBean K_Florida_Accepted_ClaimsKpiBean = null;
	/**
	 * Same steps as the Colorado setter for id Florida_Accepted_Claims. If the lookup throws,
	 * K_Florida_Accepted_ClaimsKpiBean keeps its earlier value; if it returns null, the field is
	 * left null before the throw.
	 */
	private void setK_Florida_Accepted_ClaimsKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Florida_Accepted_ClaimsKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Florida_Accepted_ClaimsKpiBean()","Entry");
	    
        try {
        	
			// The assignment happens only when the call returns, which is why a thrown lookup
			// leaves the field unchanged.
			K_Florida_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Florida_Accepted_Claims",
                                                                                           20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Accepted Claims", "Florida_Accepted_Claims");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The null result is handled exactly like the caught exception, using the server.common
		// KpiAccessException with the message "KPI Bean was null".
		if (K_Florida_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Accepted Claims", "Florida_Accepted_Claims");			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"setK_Florida_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Florida_Accepted_Claims");
    		
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Florida_Accepted_ClaimsKpiBean()","Exit");
	}

	/**
	 * holds KPI bean K_Idaho_Accepted_ClaimsKpiBean
	 */
	private KpiBean K_Idaho_Accepted_ClaimsKpiBean = null;
	/**
	 * Loads the Idaho_Accepted_Claims definition with the same fail-and-stop handling as the
	 * setters above.
	 */
	private void setK_Idaho_Accepted_ClaimsKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Idaho_Accepted_ClaimsKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Idaho_Accepted_ClaimsKpiBean()","Entry");
	    
        try {
        	
			// The path string and the id given to KPIExecutionInformation must name the same KPI,
			// or failure reports would point at a different KPI than the one looked up.
			K_Idaho_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Idaho_Accepted_Claims",
                                                                                           20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Accepted Claims", "Idaho_Accepted_Claims");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Stops execution on a null bean, so the FINER trace below is logged only after a
		// successful load.
		if (K_Idaho_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Accepted Claims", "Idaho_Accepted_Claims");			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"setK_Idaho_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Idaho_Accepted_Claims");
    		
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Idaho_Accepted_ClaimsKpiBean()","Exit");
	}

	/**
	 * holds KPI bean K_Minnesota_Accepted_ClaimsKpiBean
	 */
	private KpiBean K_Minnesota_Accepted_ClaimsKpiBean = null;
	/**
	 * Loads Minnesota_Accepted_Claims; a second call repeats the lookup and overwrites any bean
	 * already stored.
	 */
	private void setK_Minnesota_Accepted_ClaimsKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Minnesota_Accepted_ClaimsKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Minnesota_Accepted_ClaimsKpiBean()","Entry");
	    
        try {
        	
			// Same shared version constant as every other lookup here; changing it for one KPI
			// alone would make this bean come from a different model version than the others.
			K_Minnesota_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Minnesota_Accepted_Claims",
                                                                                           20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Accepted Claims", "Minnesota_Accepted_Claims");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The display name "Minnesota Accepted Claims" and id "Minnesota_Accepted_Claims" are
		// repeated in both failure branches and must be changed together.
		if (K_Minnesota_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Accepted Claims", "Minnesota_Accepted_Claims");			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"setK_Minnesota_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Minnesota_Accepted_Claims");
    		
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Minnesota_Accepted_ClaimsKpiBean()","Exit");
	}

	/**
	 * holds KPI bean K_Missouri_Accepted_ClaimsKpiBean
	 */
	private KpiBean K_Missouri_Accepted_ClaimsKpiBean = null;
	/**
	 * Loads Missouri_Accepted_Claims; any exception other than the spi KpiAccessException escapes
	 * without going through MCExceptionHandler.
	 */
	private void setK_Missouri_Accepted_ClaimsKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Missouri_Accepted_ClaimsKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Missouri_Accepted_ClaimsKpiBean()","Entry");
	    
        try {
        	
			K_Missouri_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Missouri_Accepted_Claims",
                                                                                           20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Accepted Claims", "Missouri_Accepted_Claims");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Null result leads to a report and a StopFurtherExecutionException, the same as the catch
		// block above.
		if (K_Missouri_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Missouri Accepted Claims", "Missouri_Accepted_Claims");			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"setK_Missouri_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Missouri_Accepted_Claims");
    		
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Missouri_Accepted_ClaimsKpiBean()","Exit");
	}

	/**
	 * holds KPI bean K_Montana_Accepted_ClaimsKpiBean
	 */
	private KpiBean K_Montana_Accepted_ClaimsKpiBean = null;
	/**
	 * Loads Montana_Accepted_Claims under the same rules: a normal return means a non-null bean is
	 * stored.
	 */
	private void setK_Montana_Accepted_ClaimsKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Montana_Accepted_ClaimsKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Montana_Accepted_ClaimsKpiBean()","Entry");
	    
        try {
        	
			// The version argument is a long literal, so it goes through the call without
			// narrowing.
			K_Montana_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Montana_Accepted_Claims",
                                                                                           20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Accepted Claims", "Montana_Accepted_Claims");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Both failure branches build a fresh KPIExecutionInformation rather than sharing one, so
		// each report gets the context information as it is at that moment.
		if (K_Montana_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Accepted Claims", "Montana_Accepted_Claims");			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"setK_Montana_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Montana_Accepted_Claims");
    		
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Montana_Accepted_ClaimsKpiBean()","Exit");
	}

	/**
	 * holds KPI bean K_Nevada_Accepted_ClaimsKpiBean
	 */
	private KpiBean K_Nevada_Accepted_ClaimsKpiBean = null;
	/**
	 * Loads Nevada_Accepted_Claims; entry is traced before kpiAccess is touched, so a FINEST entry
	 * with no exit marks a failed load.
	 */
	private void setK_Nevada_Accepted_ClaimsKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Nevada_Accepted_ClaimsKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Nevada_Accepted_ClaimsKpiBean()","Entry");
	    
        try {
        	
			K_Nevada_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Nevada_Accepted_Claims",
                                                                                           20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Accepted Claims", "Nevada_Accepted_Claims");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result is reported with this KPI's display name and id, then execution stops.
		if (K_Nevada_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Accepted Claims", "Nevada_Accepted_Claims");			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"setK_Nevada_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Nevada_Accepted_Claims");
    		
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_Nevada_Accepted_ClaimsKpiBean()","Exit");
	}

	/**
	 * holds KPI bean K_New_Mexico_Accepted_ClaimsKpiBean
	 */
	private KpiBean K_New_Mexico_Accepted_ClaimsKpiBean = null;
	/**
	 * Loads New_Mexico_Accepted_Claims; the display name has a space between the two words, and
	 * the id has an underscore.
	 */
	private void setK_New_Mexico_Accepted_ClaimsKpiBean() throws OMRuntimeException {
		String METHOD = "setK_New_Mexico_Accepted_ClaimsKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_New_Mexico_Accepted_ClaimsKpiBean()","Entry");
	    
        try {
        	
			// A multi-word KPI id keeps its underscores in the lookup path exactly as in the id
			// passed to KPIExecutionInformation.
			K_New_Mexico_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/New_Mexico_Accepted_Claims",
                                                                                           20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Accepted Claims", "New_Mexico_Accepted_Claims");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Null handling matches the other setters; the thrown exception wraps the locally created
		// KpiAccessException.
		if (K_New_Mexico_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Accepted Claims", "New_Mexico_Accepted_Claims");			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"setK_New_Mexico_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/New_Mexico_Accepted_Claims");
    		
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_New_Mexico_Accepted_ClaimsKpiBean()","Exit");
	}

	/**
	 * holds KPI bean K_North_Corolina_Accepted_ClaimsKpiBean
	 */
	private KpiBean K_North_Corolina_Accepted_ClaimsKpiBean = null;
	/**
	 * Loads the KPI whose id is North_Corolina_Accepted_Claims, spelled that way in the path, the
	 * id and the display name, so all of them have to match the model.
	 */
	private void setK_North_Corolina_Accepted_ClaimsKpiBean() throws OMRuntimeException {
		String METHOD = "setK_North_Corolina_Accepted_ClaimsKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_North_Corolina_Accepted_ClaimsKpiBean()","Entry");
	    
        try {
        	
			// A lookup with a differently spelled id would not match this path, and the handling
			// below would report a failure under this id.
			K_North_Corolina_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/North_Corolina_Accepted_Claims",
                                                                                           20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Corolina Accepted Claims", "North_Corolina_Accepted_Claims");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Same null handling as the other eight setters, reported under "North Corolina Accepted
		// Claims".
		if (K_North_Corolina_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Corolina Accepted Claims", "North_Corolina_Accepted_Claims");			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    	// Logged only after the bean is known to be non-null, at FINER under the runtime class
    	// name.
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"setK_North_Corolina_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/North_Corolina_Accepted_Claims");
    		
	    // The last setter ends like the others; the exit trace is reached only on success.
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setK_North_Corolina_Accepted_ClaimsKpiBean()","Exit");
	}

}

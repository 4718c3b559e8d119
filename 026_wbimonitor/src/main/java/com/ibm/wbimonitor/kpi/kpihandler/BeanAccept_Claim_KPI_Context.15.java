/*
 * Supplies current values and targets for four per-state accepted-claims KPIs, each backed by a
 * cached KpiBean obtained through kpiAccess. Each getter checks that KPI's needs-refresh flag,
 * refreshes the bean on the first read, then takes either the KPI value or the target from it and
 * wraps a non-null BigDecimal in an XsDecimal. The value and target getters for one state share a
 * single bean and flag, and these methods only ever move a flag from true to false, so later reads
 * reuse the cached bean. A refresh that fails, or that returns no bean, is reported to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null value or
 * target is only reported to the handler, and the getter returns null if the handler does not
 * throw.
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
 * Every error path passes getConfig(), getCurrentEvent() and the context's execution information
 * to MCExceptionHandler, together with this class's logger and LOGGER_NAME.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {
	
	/**
	 * Runtime class name.  Used as second parameter to logger.logp() for FINER traces.
	 */
	private final String CLASSNAME = getClass().getName();
	
	/**
	 * Used as the source-class argument for FINEST entry and exit traces and passed to every
	 * MCExceptionHandler call. FINER traces use CLASSNAME instead.
	 */
	private String LOGGER_NAME ="com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	
	// Logger bound to the runtime message resource bundle.
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * The kpiAccess object provides the interface into the KPI subsystem.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Stays null until a refresh replaces it with the bean returned by the KPI subsystem. The
	 * Minnesota target getter reads from this field.
	 */
	private KpiBean K_Minnesota_Accepted_ClaimsKpiBean = null;
	/**
	 * Starts true so the first read triggers a refresh. It is set to false only after the refresh
	 * returns, so a refresh that throws leaves it true and the next read tries again. The boxed
	 * Boolean is unboxed in each if and is never assigned null.
	 */
	private Boolean K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * Missouri, Montana and Nevada follow the same bean-and-flag pairing. Each state has its own
	 * flag, so refreshing one state never marks another as fresh.
	 */
	private KpiBean K_Missouri_Accepted_ClaimsKpiBean = null;
	private Boolean K_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Montana_Accepted_ClaimsKpiBean = null;
	private Boolean K_Montana_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Nevada_Accepted_ClaimsKpiBean = null;
	private Boolean K_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the Minnesota target from the cached bean, refreshing the bean first if it is
	 * flagged. For example, on a first call whose refreshed bean has a target of 150, the flag
	 * becomes false and the method returns XsDecimal(150).
	 */
	public XsDecimal getK_Minnesota_Accepted_Claims_Target_11() throws OMRuntimeException {
		String METHOD = "getK_Minnesota_Accepted_Claims_Target_11()"; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// This is the lazy refresh. The flag is cleared after the call rather than before it, so
		// an exception from the refresh skips the clearing.
		if( K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh ){ 
			refreshK_Minnesota_Accepted_Claims(); 
			K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh = false; 
		} 

		XsDecimal ret = null; 
		BigDecimal value = null; 

		// The bean must be present here, because a null field would throw a NullPointerException
		// at this call.
		value = K_Minnesota_Accepted_ClaimsKpiBean.getTarget();
	    
		if( null != value ) { 
		    if (logger.isLoggable(WsLevel.FINER))
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret= new XsDecimal(value);
		} else {
		    // The exception is built only to describe the problem to the handler and is not thrown
		    // here. If the handler returns normally, ret is still null and null is returned.
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
		            getKPIContextDefinitionExecutionInformation(), "Minnesota Accepted Claims",
		                    "Minnesota_Accepted_Claims");		
			KpiAccessException e = new KpiAccessException("KPI target value was null"); 
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Passes the currently cached bean (null on the first call) to refreshKpiValueTargetRanges and
	 * stores whatever comes back. Both failure paths throw, so on a normal return the field holds
	 * a non-null bean.
	 */
	public void refreshK_Missouri_Accepted_Claims() throws OMRuntimeException {
		String METHOD = "refreshK_Missouri_Accepted_Claims() "; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        		try {
        			// If the call throws, the assignment never happens and the field keeps its
        			// previous bean.
        			this.K_Missouri_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Missouri_Accepted_ClaimsKpiBean);
        		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        		    // This catches the SPI's KpiAccessException, which is a different type from
        		    // the imported server-side KpiAccessException built elsewhere in this class.
        		    // The caught exception is passed to the handler and then wrapped.
        		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
        		            getKPIContextDefinitionExecutionInformation(), "Missouri Accepted Claims",
        		                    "Missouri_Accepted_Claims");		
        			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
        			// The throw is unconditional, so execution stops here even when the handler
        			// returns normally. The calling getter never reaches the line that clears its
        			// flag.
        			throw new StopFurtherExecutionException(e);
        		}
        		
        		// Check to see if we were able to refresh the bean.
        		if( this.K_Missouri_Accepted_ClaimsKpiBean == null ){
        		    // A null result without an exception is treated like an access failure.
        		    // Because there is nothing to wrap, a new exception carrying the message is
        		    // created.
        		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
        		            getKPIContextDefinitionExecutionInformation(), "Missouri Accepted Claims",
        		                    "Missouri_Accepted_Claims");		
        		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
        		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        		    		getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        			throw new StopFurtherExecutionException(e);
        		}

            // On success the FINER trace records the bean's model path, which is logged under
            // CLASSNAME.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Missouri_Accepted_Claims");
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
 	/**
 	 * Returns the Missouri KPI value using the same refresh-then-read flow as the target getters.
 	 * A null value is reported through handleKpiValueNullThrowable instead of the target-null
 	 * handler.
 	 */
 	public XsDecimal getK_Missouri_Accepted_Claims() throws OMRuntimeException {
		String METHOD = "getK_Missouri_Accepted_Claims()"; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh ){ 
			refreshK_Missouri_Accepted_Claims(); 
			K_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh = false; 
		} 

		XsDecimal ret = null; 
		BigDecimal value = null; 

		// Two consecutive calls trigger only one refresh. The second call finds the flag false and
		// reads from the bean stored by the first call.
		value = K_Missouri_Accepted_ClaimsKpiBean.getKpiValue();
	    
		if( null != value ) { 
		    if (logger.isLoggable(WsLevel.FINER))
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret= new XsDecimal(value);
		} else {
		    // If the handler returns normally after this report, the method returns null rather
		    // than an XsDecimal.
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
		            getKPIContextDefinitionExecutionInformation(), "Missouri Accepted Claims",
		                    "Missouri_Accepted_Claims");		
			KpiAccessException e = new KpiAccessException("KPI value was null"); 
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Shares its bean and flag with getK_Missouri_Accepted_Claims. If the value getter is called
	 * first and then this one, only the first call refreshes, and this one reads the target from
	 * that same bean.
	 */
	public XsDecimal getK_Missouri_Accepted_Claims_Target_12() throws OMRuntimeException {
		String METHOD = "getK_Missouri_Accepted_Claims_Target_12()"; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh ){ 
			refreshK_Missouri_Accepted_Claims(); 
			K_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh = false; 
		} 

		XsDecimal ret = null; 
		BigDecimal value = null; 

		// Reads getTarget rather than getKpiValue. Everything else matches the value getter, apart
		// from the handler used for a null result.
		value = K_Missouri_Accepted_ClaimsKpiBean.getTarget();
	    
		if( null != value ) { 
		    if (logger.isLoggable(WsLevel.FINER))
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret= new XsDecimal(value);
		} else {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
		            getKPIContextDefinitionExecutionInformation(), "Missouri Accepted Claims",
		                    "Missouri_Accepted_Claims");		
			KpiAccessException e = new KpiAccessException("KPI target value was null"); 
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Refreshes the Montana bean the same way as the Missouri refresh. Only the field, the labels
	 * and the traced path differ.
	 */
	public void refreshK_Montana_Accepted_Claims() throws OMRuntimeException {
		String METHOD = "refreshK_Montana_Accepted_Claims() "; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        		try {
        			// The first call passes the initial null held in the field, and the returned
        			// bean replaces it.
        			this.K_Montana_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Montana_Accepted_ClaimsKpiBean);
        		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
        		            getKPIContextDefinitionExecutionInformation(), "Montana Accepted Claims",
        		                    "Montana_Accepted_Claims");		
        			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
        			// Stops execution after reporting, so the Montana flag in the calling getter
        			// stays true.
        			throw new StopFurtherExecutionException(e);
        		}
        		
        		// Check to see if we were able to refresh the bean.
        		if( this.K_Montana_Accepted_ClaimsKpiBean == null ){
        		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
        		            getKPIContextDefinitionExecutionInformation(), "Montana Accepted Claims",
        		                    "Montana_Accepted_Claims");		
        		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
        		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        		    		getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        			throw new StopFurtherExecutionException(e);
        		}

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Montana_Accepted_Claims");
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
 	/**
 	 * Returns the Montana KPI value. The refresh guarantees a non-null bean before getKpiValue is
 	 * called.
 	 */
 	public XsDecimal getK_Montana_Accepted_Claims() throws OMRuntimeException {
		String METHOD = "getK_Montana_Accepted_Claims()"; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Montana_Accepted_ClaimsKpiBeanNeedsRefresh ){ 
			refreshK_Montana_Accepted_Claims(); 
			K_Montana_Accepted_ClaimsKpiBeanNeedsRefresh = false; 
		} 

		XsDecimal ret = null; 
		BigDecimal value = null; 

		// If the flag was already false, this reads from the bean kept since the earlier refresh.
		value = K_Montana_Accepted_ClaimsKpiBean.getKpiValue();
	    
		if( null != value ) { 
		    if (logger.isLoggable(WsLevel.FINER))
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret= new XsDecimal(value);
		} else {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
		            getKPIContextDefinitionExecutionInformation(), "Montana Accepted Claims",
		                    "Montana_Accepted_Claims");		
			KpiAccessException e = new KpiAccessException("KPI value was null"); 
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Shares the Montana bean and flag with the value getter, so whichever of the two runs first
	 * performs the single refresh.
	 */
	public XsDecimal getK_Montana_Accepted_Claims_Target_13() throws OMRuntimeException {
		String METHOD = "getK_Montana_Accepted_Claims_Target_13()"; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Montana_Accepted_ClaimsKpiBeanNeedsRefresh ){ 
			refreshK_Montana_Accepted_Claims(); 
			K_Montana_Accepted_ClaimsKpiBeanNeedsRefresh = false; 
		} 

		XsDecimal ret = null; 
		BigDecimal value = null; 

		// A null target leads to handleKpiTargetValueNullThrowable and, if that returns, a null
		// result.
		value = K_Montana_Accepted_ClaimsKpiBean.getTarget();
	    
		if( null != value ) { 
		    if (logger.isLoggable(WsLevel.FINER))
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret= new XsDecimal(value);
		} else {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
		            getKPIContextDefinitionExecutionInformation(), "Montana Accepted Claims",
		                    "Montana_Accepted_Claims");		
			KpiAccessException e = new KpiAccessException("KPI target value was null"); 
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	/**
	 * Refreshes the Nevada bean with the same two failure paths as the other refresh methods. Both
	 * paths report the problem and then throw StopFurtherExecutionException.
	 */
	public void refreshK_Nevada_Accepted_Claims() throws OMRuntimeException {
		String METHOD = "refreshK_Nevada_Accepted_Claims() "; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        		try {
        			// The field is overwritten only when the call returns, and that includes a
        			// null return, which the check below catches.
        			this.K_Nevada_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Nevada_Accepted_ClaimsKpiBean);
        		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
        		            getKPIContextDefinitionExecutionInformation(), "Nevada Accepted Claims",
        		                    "Nevada_Accepted_Claims");		
        			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
        			throw new StopFurtherExecutionException(e);
        		}
        		
        		// Check to see if we were able to refresh the bean.
        		if( this.K_Nevada_Accepted_ClaimsKpiBean == null ){
        		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
        		            getKPIContextDefinitionExecutionInformation(), "Nevada Accepted Claims",
        		                    "Nevada_Accepted_Claims");		
        		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
        		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        		    		getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        			// Throws after reporting, so a caller never continues with a null Nevada bean.
        			throw new StopFurtherExecutionException(e);
        		}

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Nevada_Accepted_Claims");
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
 	/**
 	 * Returns the Nevada KPI value, refreshing the shared Nevada bean if its flag is still true.
 	 */
 	public XsDecimal getK_Nevada_Accepted_Claims() throws OMRuntimeException {
		String METHOD = "getK_Nevada_Accepted_Claims()"; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh ){ 
			refreshK_Nevada_Accepted_Claims(); 
			K_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh = false; 
		} 

		XsDecimal ret = null; 
		BigDecimal value = null; 

		// Both the Nevada value getter and the Nevada target getter read from this bean. A single
		// refresh serves them both.
		value = K_Nevada_Accepted_ClaimsKpiBean.getKpiValue();
	    
		if( null != value ) { 
		    if (logger.isLoggable(WsLevel.FINER))
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret= new XsDecimal(value);
		} else {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
		            getKPIContextDefinitionExecutionInformation(), "Nevada Accepted Claims",
		                    "Nevada_Accepted_Claims");		
			KpiAccessException e = new KpiAccessException("KPI value was null"); 
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Returns the Nevada target from the same bean and flag as the Nevada value getter.
	 */
	public XsDecimal getK_Nevada_Accepted_Claims_Target_14() throws OMRuntimeException {
		String METHOD = "getK_Nevada_Accepted_Claims_Target_14()"; 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if( K_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh ){ 
			refreshK_Nevada_Accepted_Claims(); 
			K_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh = false; 
		} 

		XsDecimal ret = null; 
		BigDecimal value = null; 

		// Reads the target, not the KPI value, from the cached bean.
		value = K_Nevada_Accepted_ClaimsKpiBean.getTarget();
	    
		if( null != value ) { 
		    if (logger.isLoggable(WsLevel.FINER))
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret= new XsDecimal(value);
		} else {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(
		            getKPIContextDefinitionExecutionInformation(), "Nevada Accepted Claims",
		                    "Nevada_Accepted_Claims");		
			KpiAccessException e = new KpiAccessException("KPI target value was null"); 
			// Only reports the null target. Whether execution continues depends on the handler.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// This is null when the target was null and the handler returned normally.
		return ret;
	}

}

/*
 * Supplies decimal values for two KPIs to the model logic: each KPI's current value, target, and
 * the start and end of one named range. Each KPI keeps a cached KpiBean and a refresh flag. The
 * first getter to run for a KPI calls its refresh method, which swaps in a bean from kpiAccess,
 * and then clears the flag so later getters reuse the cached bean. Range getters search the bean's
 * range list for one fixed range id. A refresh failure or a missing range bean is passed to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null value is
 * passed to MCExceptionHandler too, and if that call returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * KPI context for the "RTCA Transaction" context. It inherits execution information, configuration
 * and the current event from its base class, and exposes one typed getter per KPI value, target or
 * range bound.
 */
public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	/**
	 * getClass() gives the runtime class, so a subclass would log under its own name. This name is
	 * the source class for FINER value messages, while LOGGER_NAME is used for FINEST entry and
	 * exit records.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	// Logger Variables
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm." + 
    							 "ProcessClaim.20091031000434" +
    							 ".kpi.kpihandler." + 
    							 "BeanRTCA_Transaction_KPI_Context" + ":";
    /**
     * Static, so all instances share one logger. It is bound to the runtimeMessages resource
     * bundle, so localized messages can be resolved through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm." + 
    												"ProcessClaim.20091031000434" +
    												".kpi.kpihandler." + 
													  "BeanRTCA_Transaction_KPI_Context",
													 "com.ibm.wbimonitor.server.common.runtimeMessages");

	/* KPI PROVIDER INFORMATION */
	// KPI access
	protected KpiAccess kpiAccess = null;
	
	/* START KPI Context "RTCA Transaction" KPI Beans and Refresh Indicators  */
	
	
	/* 
	 * KPI: K_Washington_Rejected_Claims (fully qualified id=/ProcessClaim/Washington_Rejected_Claims)
	 * KpiBean: K_Washington_Rejected_ClaimsKpiBean
	 * RefreshIndicator: K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh
	 */
	private KpiBean K_Washington_Rejected_ClaimsKpiBean = null;
	/**
	 * Starts true so the first Washington getter loads the bean. It is cleared only after the
	 * refresh returns normally, so a refresh that throws leaves it true and the next call tries
	 * again. The methods here only ever clear it.
	 */
	private Boolean K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = true; 
	

	/* 
	 * KPI: K_Wyoming_Rejected_Claims (fully qualified id=/ProcessClaim/Wyoming_Rejected_Claims)
	 * KpiBean: K_Wyoming_Rejected_ClaimsKpiBean
	 * RefreshIndicator: K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh
	 */
	private KpiBean K_Wyoming_Rejected_ClaimsKpiBean = null;
	/**
	 * Same lazy-load flag for the Wyoming bean, shared by its value, target and both
	 * acceptable-range getters. Whichever of them runs first pays for the single refresh.
	 */
	private Boolean K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = true; 


/*  
 *  Getter for KPI Range Value.
 *  Range Category:  Attention
 *  XPath:  /ProcessClaim/Washington_Rejected_Claims
 *  OM element in question:  K_Washington_Rejected_Claims
 *  KPI Unique ID:  Washington_Rejected_Claims
 *  KPI Fully Qualified ID:   /ProcessClaim/Washington_Rejected_Claims
 *  OM Data Type:  Decimal
 *  KPI Bean:  K_Washington_Rejected_ClaimsKpiBean
 *  KPI Bean Refresh Method:  refreshK_Washington_Rejected_Claims  
 *  
 *  Range Start Value
*/
public XsDecimal  getK_Washington_Rejected_Claims_KR_Attention_324_KS_StartValue_162( )  throws OMRuntimeException{ 
	// Used as the source method name in every log record this getter writes.
	final String METHOD="getK_Washington_Rejected_Claims_KR_Attention_324_KS_StartValue_162()";
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
	// The bean must be loaded before it is read. The flag is cleared after the refresh call, so if
	// the refresh throws, the flag is not reset.
	if ( this.K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh ) {
	 	this.refreshK_Washington_Rejected_Claims( );
	 	this.K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = false;
	}

	// Safe to dereference once a refresh has run, because a refresh either stores a non-null bean
	// or throws.
	List<KpiRangeBean> kpiRangeBeans = this.K_Washington_Rejected_ClaimsKpiBean.getKpiRangeBeans();

	// Start by assuming failure
	KpiRangeBean sKpiRangeBean = null;

	// A null range list skips the search, leaving sKpiRangeBean null, which leads to the
	// missing-range-bean path below.
	if (kpiRangeBeans != null) {
		for (Iterator<KpiRangeBean> rangeIter = kpiRangeBeans.iterator(); rangeIter.hasNext();) {
			KpiRangeBean temp = rangeIter.next();
			// Exact, case-sensitive match on the fully qualified range id, and the first match
			// wins. For example, with ranges ".../acceptable" then ".../attention" in the list,
			// the loop takes the second one.
			if (temp.getKpiRangeId().equals("/ProcessClaim/Washington_Rejected_Claims/attention")) {
				sKpiRangeBean = temp;
				break;
			}
		}
	}
	
	KPIExecutionInformation efis = null;
	// A missing range is fatal: after the handler call, the StopFurtherExecutionException is
	// always thrown.
	if( sKpiRangeBean == null )
	{
		// Construct KPI Range Execution Information
		KPIExecutionInformation kpiExec = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Washington Rejected Claims", "Washington_Rejected_Claims" );
		// Wraps the KPI-level information with the range id and name "attention", so the handler
		// can report which range was missing.
		KPIRangeExecutionInformation efis2  =  new  KPIRangeExecutionInformation( kpiExec, "attention", "attention" );
		KpiAccessException kcfe = new KpiAccessException( "KPI Range Bean was null" );
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), kcfe, efis2, null, getCurrentEvent(), logger, LOGGER_NAME );	
		throw new StopFurtherExecutionException(kcfe);
	}

	XsDecimal ret = null;

	BigDecimal value = null;
	
	// Reads the lower bound of the attention range; the end-value getter reads the upper bound of
	// the same range bean.
	value = sKpiRangeBean.getStartValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
		// Converts the BigDecimal into the XML-schema decimal type that the model logic works
		// with.
		ret =  new  XsDecimal(value);
	}
	else
	{
		// Construct KPI Execution Information
		efis  =  new  KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Washington Rejected Claims", "Washington_Rejected_Claims" );
		KpiAccessException kcfe = new KpiAccessException( "KPI range value was null" );
		// Unlike a missing range, a null bound is only handed to the handler. If the handler
		// returns, no exception is thrown here and the method returns null.
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), kcfe, efis, null, getCurrentEvent(), logger, LOGGER_NAME );	
		
	}
	
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	
    // Null only when the range bean exists but its start value is null and the handler did not
    // throw.
    return ret;
  }


/*  
 *  Getter for KPI Range Value.
 *  Range Category:  Attention
 *  XPath:  /ProcessClaim/Washington_Rejected_Claims
 *  OM element in question:  K_Washington_Rejected_Claims
 *  KPI Unique ID:  Washington_Rejected_Claims
 *  KPI Fully Qualified ID:   /ProcessClaim/Washington_Rejected_Claims
 *  OM Data Type:  Decimal
 *  KPI Bean:  K_Washington_Rejected_ClaimsKpiBean
 *  KPI Bean Refresh Method:  refreshK_Washington_Rejected_Claims  
 *  
 *  Range End Value
*/
public XsDecimal  getK_Washington_Rejected_Claims_KR_Attention_324_ES_EndValue_162( )  throws OMRuntimeException{ 
	// Used as the source method name in log records; it mirrors the start-value getter apart from
	// which bound it reads.
	final String METHOD="getK_Washington_Rejected_Claims_KR_Attention_324_ES_EndValue_162()";
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
	// Shares the refresh flag with the start-value getter, so calling both refreshes the
	// Washington bean only once.
	if ( this.K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh ) {
	 	this.refreshK_Washington_Rejected_Claims( );
	 	this.K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = false;
	}

	List<KpiRangeBean> kpiRangeBeans = this.K_Washington_Rejected_ClaimsKpiBean.getKpiRangeBeans();

	// Start by assuming failure
	KpiRangeBean eKpiRangeBean = null;

	if (kpiRangeBeans != null) {
		for (Iterator<KpiRangeBean> rangeIter = kpiRangeBeans.iterator(); rangeIter.hasNext();) {
			KpiRangeBean temp = rangeIter.next();
			// Same range id as the start-value getter, so start and end always come from the same
			// range bean.
			if (temp.getKpiRangeId().equals("/ProcessClaim/Washington_Rejected_Claims/attention")) {
				eKpiRangeBean = temp;
				break;
			}
		}
	}
	
	KPIExecutionInformation efis = null;
	// Same fatal handling as the start getter: the handler is told which range was missing, then
	// execution stops.
	if( eKpiRangeBean == null )
	{
		// Construct KPI Range Execution Information
		KPIExecutionInformation kpiExec = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Washington Rejected Claims", "Washington_Rejected_Claims" );
		KPIRangeExecutionInformation efis2  =  new  KPIRangeExecutionInformation( kpiExec, "attention", "attention" );
		KpiAccessException kcfe = new KpiAccessException( "KPI Range Bean was null" );
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), kcfe, efis2, null, getCurrentEvent(), logger, LOGGER_NAME );	
		throw new StopFurtherExecutionException(kcfe);
	}

	XsDecimal ret = null;

	BigDecimal value = null;
	
	// Upper bound of the attention range.
	value = eKpiRangeBean.getEndValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
		ret =  new  XsDecimal(value);
	}
	else
	{
		// Construct KPI Execution Information
		efis  =  new  KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Washington Rejected Claims", "Washington_Rejected_Claims" );
		KpiAccessException kcfe = new KpiAccessException( "KPI range value was null" );
		// A null end value is reported without throwing here; ret stays null.
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), kcfe, efis, null, getCurrentEvent(), logger, LOGGER_NAME );	
		
	}
	
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	
    // Null only in the null-end-value case described above.
    return ret;
  }


/* 
 * START 	
 * Method to refresh the local KPI Bean for KPI: K_Wyoming_Rejected_Claims
 * KPI Name: K_Wyoming_Rejected_Claims
 * Unique ID:  Wyoming_Rejected_Claims
 * KpiBean:  K_Wyoming_Rejected_ClaimsKpiBean
 * RefreshIndicator: K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh
 */

public void refreshK_Wyoming_Rejected_Claims() throws OMRuntimeException {
	// Contains a trailing space, which carries into the method name of its log records.
	final String METHOD = "refreshK_Wyoming_Rejected_Claims() ";
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
	try {

		// Passes the current bean, which is null on the first call, and replaces the cached field
		// with whatever bean the provider returns.
		this.K_Wyoming_Rejected_ClaimsKpiBean = 
			this.kpiAccess.refreshKpiValueTargetRanges(this.K_Wyoming_Rejected_ClaimsKpiBean);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kcfe)
	{
    	// Execution Information
		KPIExecutionInformation efis  =  new  KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Wyoming Rejected Claims", "Wyoming_Rejected_Claims" );
		// Reports the refresh failure before stopping. The original provider exception is kept as
		// the cause of the StopFurtherExecutionException.
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), kcfe, efis,null ,getCurrentEvent(), logger, LOGGER_NAME );
		throw new StopFurtherExecutionException( kcfe );
	} 
	// A provider that returns null without throwing is treated like a failed refresh. This check
	// is what lets the getters dereference the bean without their own null checks.
	if ( this.K_Wyoming_Rejected_ClaimsKpiBean == null ){
	      // Construct KPI Execution Information
		KPIExecutionInformation efis  =  new  KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Wyoming Rejected Claims", "Wyoming_Rejected_Claims" );
		KpiAccessException kcfe = new KpiAccessException( "KPI Bean was null" );
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), kcfe, efis,null ,getCurrentEvent(), logger, LOGGER_NAME );
		throw new StopFurtherExecutionException(kcfe);
	}
	else if (logger.isLoggable(WsLevel.FINER) )
		logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Wyoming_Rejected_Claims");
	// Reached only after a non-null bean has been stored.
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			
  }

/*  
 *  Getter for KPI Value:  K_Wyoming_Rejected_Claims
 *  XPath:  /ProcessClaim/Wyoming_Rejected_Claims
 *  OM element in question:  K_Wyoming_Rejected_Claims
 *  KPI Unique ID:  Wyoming_Rejected_Claims
 *  KPI Fully Qualified ID:   /ProcessClaim/Wyoming_Rejected_Claims
 *  OM Data Type:  Decimal
 *  KPI Bean:  K_Wyoming_Rejected_ClaimsKpiBean
 *  KPI Bean Refresh Method:  refreshK_Wyoming_Rejected_Claims
*/
public XsDecimal  getK_Wyoming_Rejected_Claims( )  throws OMRuntimeException{ 
	// Used as the source method name in log records.
	final String METHOD="getK_Wyoming_Rejected_Claims()";
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
	// Loads the Wyoming bean if no getter has done so yet, then marks it fresh for the other
	// Wyoming getters.
	if ( this.K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh ){
	 	this.refreshK_Wyoming_Rejected_Claims( );
	 	this.K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = false;
	}

	XsDecimal ret = null;

	BigDecimal value = null;
	
	KPIExecutionInformation efis = null;
	// The current KPI value, as opposed to the target or a range bound.
	value = this.K_Wyoming_Rejected_ClaimsKpiBean.getKpiValue();
	
	// A value is wrapped and returned; a null value goes to the handler and leaves ret null.
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
		ret =  new  XsDecimal(value);
	}
	else
	{
		// Construct KPI Execution Information
		efis  =  new  KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Wyoming Rejected Claims", "Wyoming_Rejected_Claims" );
		KpiAccessException kcfe = new KpiAccessException( "KPI value was null" );
		// Reported through the value-specific handler. If that call returns, the getter returns
		// null rather than throwing.
		MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), kcfe, efis, null, getCurrentEvent(), logger, LOGGER_NAME );	
	}
	
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	
    // Null only when the bean's KPI value is null and the handler did not throw.
    return ret;
  }


/*  
 *  Getter for KPI Target Value.
 *  XPath:  /ProcessClaim/Wyoming_Rejected_Claims
 *  OM element in question:  K_Wyoming_Rejected_Claims
 *  KPI Unique ID:  Wyoming_Rejected_Claims
 *  KPI Fully Qualified ID:   /ProcessClaim/Wyoming_Rejected_Claims
 *  OM Data Type:  Decimal
 *  KPI Bean:  K_Wyoming_Rejected_ClaimsKpiBean
 *  KPI Bean Refresh Method:  refreshK_Wyoming_Rejected_Claims
*/
public XsDecimal  getK_Wyoming_Rejected_Claims_Target_80( )  throws OMRuntimeException{ 
	// Used as the source method name in log records.
	final String METHOD="getK_Wyoming_Rejected_Claims_Target_80()";
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
	// Same lazy refresh as the value getter, so reading both value and target costs one provider
	// call.
	if ( this.K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh ) {
	 	this.refreshK_Wyoming_Rejected_Claims( );
	 	this.K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = false;
	}

	XsDecimal ret = null;

	BigDecimal value = null;
	
	KPIExecutionInformation efis = null;
	// Reads the KPI's target rather than its current value.
	value = this.K_Wyoming_Rejected_ClaimsKpiBean.getTarget();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
		ret =  new  XsDecimal(value);
	}
	else
	{
		// Construct KPI Execution Information
		efis  =  new  KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Wyoming Rejected Claims", "Wyoming_Rejected_Claims" );
		KpiAccessException kcfe = new KpiAccessException( "KPI target value was null" );
		// A null target goes to the target-specific handler. If it returns, ret stays null.
		MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), kcfe, efis, null, getCurrentEvent(), logger, LOGGER_NAME );	
	}
	
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	
    // Null only in the null-target case above.
    return ret;
  }


/*  
 *  Getter for KPI Range Value.
 *  Range Category:  Acceptable
 *  XPath:  /ProcessClaim/Wyoming_Rejected_Claims
 *  OM element in question:  K_Wyoming_Rejected_Claims
 *  KPI Unique ID:  Wyoming_Rejected_Claims
 *  KPI Fully Qualified ID:   /ProcessClaim/Wyoming_Rejected_Claims
 *  OM Data Type:  Decimal
 *  KPI Bean:  K_Wyoming_Rejected_ClaimsKpiBean
 *  KPI Bean Refresh Method:  refreshK_Wyoming_Rejected_Claims  
 *  
 *  Range Start Value
*/
public XsDecimal  getK_Wyoming_Rejected_Claims_KR_Acceptable_326_KS_StartValue_163( )  throws OMRuntimeException{ 
	// Used as the source method name in log records.
	final String METHOD="getK_Wyoming_Rejected_Claims_KR_Acceptable_326_KS_StartValue_163()";
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
	// The Wyoming range getters share the same flag as the value and target getters.
	if ( this.K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh ) {
	 	this.refreshK_Wyoming_Rejected_Claims( );
	 	this.K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = false;
	}

	// Non-null here because a refresh either stored a bean or threw.
	List<KpiRangeBean> kpiRangeBeans = this.K_Wyoming_Rejected_ClaimsKpiBean.getKpiRangeBeans();

	// Start by assuming failure
	KpiRangeBean sKpiRangeBean = null;

	// A null list leaves sKpiRangeBean null, which the check below treats as fatal.
	if (kpiRangeBeans != null) {
		for (Iterator<KpiRangeBean> rangeIter = kpiRangeBeans.iterator(); rangeIter.hasNext();) {
			KpiRangeBean temp = rangeIter.next();
			// Matches only the acceptable range, for example
			// "/ProcessClaim/Wyoming_Rejected_Claims/acceptable", and stops at the first bean with
			// that exact id.
			if (temp.getKpiRangeId().equals("/ProcessClaim/Wyoming_Rejected_Claims/acceptable")) {
				sKpiRangeBean = temp;
				break;
			}
		}
	}
	
	KPIExecutionInformation efis = null;
	// No matching range means the handler is told which range was missing, then execution stops.
	if( sKpiRangeBean == null )
	{
		// Construct KPI Range Execution Information
		KPIExecutionInformation kpiExec = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims" );
		KPIRangeExecutionInformation efis2  =  new  KPIRangeExecutionInformation( kpiExec, "acceptable", "acceptable" );
		KpiAccessException kcfe = new KpiAccessException( "KPI Range Bean was null" );
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), kcfe, efis2, null, getCurrentEvent(), logger, LOGGER_NAME );	
		throw new StopFurtherExecutionException(kcfe);
	}

	XsDecimal ret = null;

	BigDecimal value = null;
	
	// Lower bound of the acceptable range.
	value = sKpiRangeBean.getStartValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
		ret =  new  XsDecimal(value);
	}
	else
	{
		// Construct KPI Execution Information
		efis  =  new  KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims" );
		KpiAccessException kcfe = new KpiAccessException( "KPI range value was null" );
		// A null start value is reported without throwing here; the method then returns null.
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), kcfe, efis, null, getCurrentEvent(), logger, LOGGER_NAME );	
		
	}
	
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	
    // Null only when the range exists but its start value is null and the handler did not throw.
    return ret;
  }


/*  
 *  Getter for KPI Range Value.
 *  Range Category:  Acceptable
 *  XPath:  /ProcessClaim/Wyoming_Rejected_Claims
 *  OM element in question:  K_Wyoming_Rejected_Claims
 *  KPI Unique ID:  Wyoming_Rejected_Claims
 *  KPI Fully Qualified ID:   /ProcessClaim/Wyoming_Rejected_Claims
 *  OM Data Type:  Decimal
 *  KPI Bean:  K_Wyoming_Rejected_ClaimsKpiBean
 *  KPI Bean Refresh Method:  refreshK_Wyoming_Rejected_Claims  
 *  
 *  Range End Value
*/
public XsDecimal  getK_Wyoming_Rejected_Claims_KR_Acceptable_326_ES_EndValue_163( )  throws OMRuntimeException{ 
	// Used as the source method name in log records.
	final String METHOD="getK_Wyoming_Rejected_Claims_KR_Acceptable_326_ES_EndValue_163()";
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
	// Reuses the bean if any Wyoming getter has already refreshed it.
	if ( this.K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh ) {
	 	this.refreshK_Wyoming_Rejected_Claims( );
	 	this.K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = false;
	}

	List<KpiRangeBean> kpiRangeBeans = this.K_Wyoming_Rejected_ClaimsKpiBean.getKpiRangeBeans();

	// Start by assuming failure
	KpiRangeBean eKpiRangeBean = null;

	if (kpiRangeBeans != null) {
		for (Iterator<KpiRangeBean> rangeIter = kpiRangeBeans.iterator(); rangeIter.hasNext();) {
			KpiRangeBean temp = rangeIter.next();
			// Same id as the acceptable start-value getter, so both bounds are read from one range
			// bean.
			if (temp.getKpiRangeId().equals("/ProcessClaim/Wyoming_Rejected_Claims/acceptable")) {
				eKpiRangeBean = temp;
				break;
			}
		}
	}
	
	KPIExecutionInformation efis = null;
	// A missing range bean is fatal, exactly as in the start-value getter.
	if( eKpiRangeBean == null )
	{
		// Construct KPI Range Execution Information
		KPIExecutionInformation kpiExec = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims" );
		KPIRangeExecutionInformation efis2  =  new  KPIRangeExecutionInformation( kpiExec, "acceptable", "acceptable" );
		KpiAccessException kcfe = new KpiAccessException( "KPI Range Bean was null" );
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), kcfe, efis2, null, getCurrentEvent(), logger, LOGGER_NAME );	
		throw new StopFurtherExecutionException(kcfe);
	}

	XsDecimal ret = null;

	BigDecimal value = null;
	
	// Upper bound of the acceptable range.
	value = eKpiRangeBean.getEndValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
		ret =  new  XsDecimal(value);
	}
	else
	{
		// Construct KPI Execution Information
		efis  =  new  KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims" );
		KpiAccessException kcfe = new KpiAccessException( "KPI range value was null" );
		// A null end value is only reported; ret remains null.
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), kcfe, efis, null, getCurrentEvent(), logger, LOGGER_NAME );	
		
	}
	
	if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	
    // Null only in the null-end-value case above.
    return ret;
  }


}

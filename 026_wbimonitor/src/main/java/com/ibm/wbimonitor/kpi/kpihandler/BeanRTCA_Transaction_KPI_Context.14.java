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
 * A Java bean KPI handler.
 * 
 * Note: Current implementation of BeanRTCA_Transaction_KPI_Context is not thread safe.
 * 
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	// the lowest common denominator for LOGGER use
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source-class argument of the FINEST entry and exit records, while the FINER
     * records use CLASSNAME, so the two levels can show different source names.
     */
    private String LOGGER_NAME="com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * One static logger for all instances. The second argument names the resource bundle for
     * runtime messages, which goes with the logger and is passed on through the exception handler
     * calls below.
     */
    private static Logger logger = Logger.getLogger(
    			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
    			"com.ibm.wbimonitor.server.common.runtimeMessages");

    /*
     * The KPI Access Object
     */
    protected KpiAccess kpiAccess=null;
    
	/*****************************************
	 * KPI: K_Arizona_Rejected_Claims
	 *****************************************/
	private KpiBean K_Arizona_Rejected_ClaimsKpiBean=null;
	/**
	 * This flag is shared by every Arizona getter, so the first getter called does the one refresh
	 * for all four range values. Nothing shown sets it back to true, so later calls on this
	 * instance reuse the bean already fetched. It is read and written without synchronization,
	 * which is why the class is documented as not thread safe.
	 */
	private Boolean K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * KPI Definition : K_Arizona_Rejected_Claims_KR_Warning_238_KS_StartValue_119
	 *	<p>get and extract the range start value from K_Arizona_Rejected_Claims KPI Context
	 *	@return KPI Value as  XsDecimal object.
	 *	or null if the range value is null
	 *	@throws OMRuntimeException if the KPI data refresh fails
	 *
	 *
	 * 
	 */
	public XsDecimal getK_Arizona_Rejected_Claims_KR_Warning_238_KS_StartValue_119() throws OMRuntimeException{
	final String METHOD = "getK_Arizona_Rejected_Claims_KR_Warning_238_KS_StartValue_119()";
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, this.LOGGER_NAME,
				"getK_Arizona_Rejected_Claims_KR_Warning_238_KS_StartValue_119()", "Entry");
	
	//check for refresh
	if (K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh==true){
		// refresh the KPI value
		refreshK_Arizona_Rejected_Claims();
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next call tries again.
		K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	}
	// find the range
	KpiRangeBean kpiRangeBean=null;
	// This assumes the refresh left a non-null bean. The bean is only assigned by the refresh, so
	// calling any getter with the flag already false but no bean would fail here.
	List<KpiRangeBean> kpiRangeBeans = K_Arizona_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	// A null list is handled the same as a list with no matching entry: it falls through to the
	// not-found branch below.
	if (null!=kpiRangeBeans){
		KpiRangeBean currentKpiRangeBean=null;
		// find the range
		for (final Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); 
			  iterator.hasNext(); ) {
			// Returns the first range whose id is exactly equal to the path string. The match is
			// case sensitive, and later entries with the same id are never looked at.
			currentKpiRangeBean =  (KpiRangeBean)  iterator.next();
			// look for the range 
			if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Arizona_Rejected_Claims/warning")){
				// found the range bean that I want
				kpiRangeBean=currentKpiRangeBean;
				// Stopping at the first match means duplicate range ids resolve to the earliest
				// one in list order.
				break;
			} //if range
		} // for range beans
	} //if kpiRangeBeans not null
	// check if found
	if (null==kpiRangeBean){
		 // These labels name the KPI in the failure report. They have to agree with the KPI id in
		 // the range path above.
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Arizona Rejected Claims","Arizona_Rejected_Claims"); 
		// The range label given here must name the same range as the suffix of the id searched
		// for, "warning" in this method.
		KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    // The handler gets the current event and the logger so it can report the failure. The
	    // method then throws below, so a missing range never yields a null return.
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, rangeExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
	    // Throwing stops the processing of the current event instead of going on with a missing
	    // range.
	    throw new StopFurtherExecutionException(e);
	} // if range bean null

	XsDecimal ret = null;
	BigDecimal value = null;
	// This method reads the start value of the warning range. The end-value getter below differs
	// only at the matching line.
	value = kpiRangeBean.getStartValue();
	// A missing range is fatal, but a null value in a range that was found is not. If the handler
	// returns normally, the method returns null.
	if ( value != null ) {
		if (this.logger.isLoggable(WsLevel.FINER))
			this.logger.logp(WsLevel.FINER, this.CLASSNAME,
					"getK_Arizona_Rejected_Claims_KR_Warning_238_KS_StartValue_119()", 
					"KPI Value received from KPI Bean=" + value);
		
		ret = new XsDecimal(value);
	} else {
		 // Unlike the missing-range case, this reports only at KPI level, with no range
		 // information, and does not throw here.
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Arizona Rejected Claims","Arizona_Rejected_Claims"); 
	    KpiAccessException e = new KpiAccessException("KPI range value was null");
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
	}

	if (this.logger.isLoggable(WsLevel.FINEST))
		this.logger.logp(WsLevel.FINEST, this.LOGGER_NAME,
				"getK_Arizona_Rejected_Claims_KR_Warning_238_KS_StartValue_119()", "Exit:" + ret);
	// Null only when the range value was null and the handler returned without throwing.
	return ret;

	} // getK_Arizona_Rejected_Claims_KR_Warning_238_KS_StartValue_119
	/**
	 * KPI Definition : K_Arizona_Rejected_Claims_KR_Warning_238_ES_EndValue_119
	 *	<p>get and extract the range end value from K_Arizona_Rejected_Claims KPI Context
	 *	@return KPI Value as  XsDecimal object.
	 *	or null if the range value is null
	 *	@throws OMRuntimeException if the KPI data refresh fails
	 *
	 * 
	 */
	public XsDecimal getK_Arizona_Rejected_Claims_KR_Warning_238_ES_EndValue_119() throws OMRuntimeException{
	final String METHOD = "getK_Arizona_Rejected_Claims_KR_Warning_238_ES_EndValue_119()";
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, this.LOGGER_NAME,
				"getK_Arizona_Rejected_Claims_KR_Warning_238_ES_EndValue_119()", "Entry");
	
	//check for refresh
	if (K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh==true){
		// refresh the KPI value
		refreshK_Arizona_Rejected_Claims();
		K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	}
	// find the range
	KpiRangeBean kpiRangeBean=null;
	List<KpiRangeBean> kpiRangeBeans = K_Arizona_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	if (null!=kpiRangeBeans){
		KpiRangeBean currentKpiRangeBean=null;
		// find the range
		for (final Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); 
			  iterator.hasNext(); ) {
			currentKpiRangeBean =  (KpiRangeBean)  iterator.next();
			// look for the range 
			if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Arizona_Rejected_Claims/warning")){
				// found the range bean that I want
				kpiRangeBean=currentKpiRangeBean;
				break;
			} //if range
		} // for range beans
	} //if kpiRangeBeans not null
	// check if found
	if (null==kpiRangeBean){
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Arizona Rejected Claims","Arizona_Rejected_Claims"); 
		KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, rangeExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
	    throw new StopFurtherExecutionException(e);
	} // if range bean null

	XsDecimal ret = null;
	BigDecimal value = null;
	// Same lookup as the start-value getter. Only the bound read differs.
	value = kpiRangeBean.getEndValue();
	if ( value != null ) {
		if (this.logger.isLoggable(WsLevel.FINER))
			this.logger.logp(WsLevel.FINER, this.CLASSNAME,
					"getK_Arizona_Rejected_Claims_KR_Warning_238_ES_EndValue_119()", 
					"KPI Value received from KPI Bean=" + value);
		
		ret = new XsDecimal(value);
	} else {
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Arizona Rejected Claims","Arizona_Rejected_Claims"); 
	    KpiAccessException e = new KpiAccessException("KPI range value was null");
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
	}

	if (this.logger.isLoggable(WsLevel.FINEST))
		this.logger.logp(WsLevel.FINEST, this.LOGGER_NAME,
				"getK_Arizona_Rejected_Claims_KR_Warning_238_ES_EndValue_119()", "Exit:" + ret);
	return ret;

	} // getK_Arizona_Rejected_Claims_KR_Warning_238_ES_EndValue_119
	/**
	 * KPI Definition : K_Arizona_Rejected_Claims_KR_Attention_240_KS_StartValue_120
	 *	<p>get and extract the range start value from K_Arizona_Rejected_Claims KPI Context
	 *	@return KPI Value as  XsDecimal object.
	 *	or null if the range value is null
	 *	@throws OMRuntimeException if the KPI data refresh fails
	 *
	 * 
	 */
	public XsDecimal getK_Arizona_Rejected_Claims_KR_Attention_240_KS_StartValue_120() throws OMRuntimeException{
	final String METHOD = "getK_Arizona_Rejected_Claims_KR_Attention_240_KS_StartValue_120()";
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, this.LOGGER_NAME,
				"getK_Arizona_Rejected_Claims_KR_Attention_240_KS_StartValue_120()", "Entry");
	
	//check for refresh
	if (K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh==true){
		// refresh the KPI value
		refreshK_Arizona_Rejected_Claims();
		K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	}
	// find the range
	KpiRangeBean kpiRangeBean=null;
	List<KpiRangeBean> kpiRangeBeans = K_Arizona_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	if (null!=kpiRangeBeans){
		KpiRangeBean currentKpiRangeBean=null;
		// find the range
		for (final Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); 
			  iterator.hasNext(); ) {
			currentKpiRangeBean =  (KpiRangeBean)  iterator.next();
			// look for the range 
			if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Arizona_Rejected_Claims/attention")){
				// found the range bean that I want
				kpiRangeBean=currentKpiRangeBean;
				break;
			} //if range
		} // for range beans
	} //if kpiRangeBeans not null
	// check if found
	if (null==kpiRangeBean){
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Arizona Rejected Claims","Arizona_Rejected_Claims"); 
		// This label must match the "attention" suffix of the id searched for above.
		KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, rangeExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
	    throw new StopFurtherExecutionException(e);
	} // if range bean null

	XsDecimal ret = null;
	BigDecimal value = null;
	value = kpiRangeBean.getStartValue();
	if ( value != null ) {
		if (this.logger.isLoggable(WsLevel.FINER))
			this.logger.logp(WsLevel.FINER, this.CLASSNAME,
					"getK_Arizona_Rejected_Claims_KR_Attention_240_KS_StartValue_120()", 
					"KPI Value received from KPI Bean=" + value);
		
		ret = new XsDecimal(value);
	} else {
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Arizona Rejected Claims","Arizona_Rejected_Claims"); 
	    KpiAccessException e = new KpiAccessException("KPI range value was null");
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
	}

	if (this.logger.isLoggable(WsLevel.FINEST))
		this.logger.logp(WsLevel.FINEST, this.LOGGER_NAME,
				"getK_Arizona_Rejected_Claims_KR_Attention_240_KS_StartValue_120()", "Exit:" + ret);
	return ret;

	} // getK_Arizona_Rejected_Claims_KR_Attention_240_KS_StartValue_120
	/**
	 * KPI Definition : K_Arizona_Rejected_Claims_KR_Attention_240_ES_EndValue_120
	 *	<p>get and extract the range end value from K_Arizona_Rejected_Claims KPI Context
	 *	@return KPI Value as  XsDecimal object.
	 *	or null if the range value is null
	 *	@throws OMRuntimeException if the KPI data refresh fails
	 *
	 * 
	 */
	public XsDecimal getK_Arizona_Rejected_Claims_KR_Attention_240_ES_EndValue_120() throws OMRuntimeException{
	final String METHOD = "getK_Arizona_Rejected_Claims_KR_Attention_240_ES_EndValue_120()";
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, this.LOGGER_NAME,
				"getK_Arizona_Rejected_Claims_KR_Attention_240_ES_EndValue_120()", "Entry");
	
	//check for refresh
	if (K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh==true){
		// refresh the KPI value
		refreshK_Arizona_Rejected_Claims();
		K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	}
	// find the range
	KpiRangeBean kpiRangeBean=null;
	List<KpiRangeBean> kpiRangeBeans = K_Arizona_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	if (null!=kpiRangeBeans){
		KpiRangeBean currentKpiRangeBean=null;
		// find the range
		for (final Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); 
			  iterator.hasNext(); ) {
			currentKpiRangeBean =  (KpiRangeBean)  iterator.next();
			// look for the range 
			if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Arizona_Rejected_Claims/attention")){
				// found the range bean that I want
				kpiRangeBean=currentKpiRangeBean;
				break;
			} //if range
		} // for range beans
	} //if kpiRangeBeans not null
	// check if found
	if (null==kpiRangeBean){
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Arizona Rejected Claims","Arizona_Rejected_Claims"); 
		KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, rangeExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
	    throw new StopFurtherExecutionException(e);
	} // if range bean null

	XsDecimal ret = null;
	BigDecimal value = null;
	value = kpiRangeBean.getEndValue();
	if ( value != null ) {
		if (this.logger.isLoggable(WsLevel.FINER))
			this.logger.logp(WsLevel.FINER, this.CLASSNAME,
					"getK_Arizona_Rejected_Claims_KR_Attention_240_ES_EndValue_120()", 
					"KPI Value received from KPI Bean=" + value);
		
		ret = new XsDecimal(value);
	} else {
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Arizona Rejected Claims","Arizona_Rejected_Claims"); 
	    KpiAccessException e = new KpiAccessException("KPI range value was null");
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
	}

	if (this.logger.isLoggable(WsLevel.FINEST))
		this.logger.logp(WsLevel.FINEST, this.LOGGER_NAME,
				"getK_Arizona_Rejected_Claims_KR_Attention_240_ES_EndValue_120()", "Exit:" + ret);
	return ret;

	} // getK_Arizona_Rejected_Claims_KR_Attention_240_ES_EndValue_120
	/*****************************************
	 * Target: K_California_Rejected_Claims_Target_66
	 *****************************************/
	private KpiBean K_California_Rejected_ClaimsKpiBean=null;
	/**
	 * This flag guards the bean shared by the California value and target getters. The first call
	 * to either of them refreshes the bean for both.
	 */
	private Boolean K_California_Rejected_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 *  refresh the california rejected KPI  value.<br>
	 * @throws OMRuntimeException if the refresh fails
	 */
	public void refreshK_California_Rejected_Claims() throws OMRuntimeException{
	final String METHOD = "refreshK_California_Rejected_Claims() ";
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
	//refresh the bean
	try{
		// The current bean is passed in and the result replaces it. On the first call the field is
		// still null. The result is checked for null below, before anything reads it.
		K_California_Rejected_ClaimsKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_California_Rejected_ClaimsKpiBean);
	} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			 // The caught exception is the SPI type, written out in full because the imported
			 // KpiAccessException of the same simple name is a different class. It is reported and
			 // then wrapped, so callers only ever see StopFurtherExecutionException from this
			 // path.
			 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"California Rejected Claims","California_Rejected_Claims"); 
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, kpiExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	}
	// make sure the bean is not null
	if (null==K_California_Rejected_ClaimsKpiBean){
		 // A refresh that returns no bean is handled like a failed refresh, so no getter ever
		 // reads from a null bean after a successful refresh.
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"California Rejected Claims","California_Rejected_Claims"); 
	    KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, kpiExecInfo, null ,this.getCurrentEvent() ,this.logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	if (this.logger.isLoggable(WsLevel.FINER))
        this.logger.logp(WsLevel.FINER, this.CLASSNAME,
        		METHOD, "Refreshed KPI Bean="+ "/ProcessClaim/California_Rejected_Claims");
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * KPI Definition : K_California_Rejected_Claims
	 * <p>
	 * get the California Rejected KPI value from the KPI Context.
	 * <p>
	 *  
	 *  @return the KPI value converted to XsDecimal. Or null if the KPI value could not be found
	 *	@throws OMRuntimeException if the KPI data refresh fails
	 *
	 */
	public XsDecimal getK_California_Rejected_Claims() throws OMRuntimeException{
	final String METHOD = "getK_California_Rejected_Claims()";
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
	//check for refresh
	if ( K_California_Rejected_ClaimsKpiBeanNeedsRefresh==true){
		// refresh the KPI value
		refreshK_California_Rejected_Claims();
		// Cleared only after a successful refresh. If the refresh throws, the next call retries.
		K_California_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	}
	XsDecimal ret = null;
	BigDecimal value = null;
	// This reads the current KPI value. The target getter below reads getTarget() from the same
	// bean, so both values come from one refresh.
	value = K_California_Rejected_ClaimsKpiBean.getKpiValue();
	if ( value != null ) {
		if (this.logger.isLoggable(WsLevel.FINER))
			this.logger.logp(WsLevel.FINER, this.CLASSNAME,
					METHOD, "KPI Value received from KPI Bean="+value);
		ret = new XsDecimal(value);
	} else {
		 // A null value is reported through the value-null handler and does not throw here. If the
		 // handler returns, the method returns null.
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"California Rejected Claims","California_Rejected_Claims"); 
	    KpiAccessException e = new KpiAccessException("KPI value was null");
	    MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, kpiExecInfo, null 
	    		,this.getCurrentEvent(), this.logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	return ret;
	}//getK_California_Rejected_Claims
	/**
	 * KPI Definition : K_California_Rejected_Claims_Target_66
	 * <p>
	 * get the California Rejected target KPI value from the KPI Context.
	 * <p>
	 *  
	 *  @return the KPI value converted to XsDecimal. Or null if the KPI value could not be found
	 *	@throws OMRuntimeException if the KPI data refresh fails
	 *
	 */
	public XsDecimal getK_California_Rejected_Claims_Target_66() throws OMRuntimeException{
	final String METHOD = "getK_California_Rejected_Claims_Target_66()";
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
	//check for refresh
	if ( K_California_Rejected_ClaimsKpiBeanNeedsRefresh==true){
		// refresh the KPI value
		refreshK_California_Rejected_Claims();
		K_California_Rejected_ClaimsKpiBeanNeedsRefresh=false;
	}
	
	XsDecimal ret = null;
	BigDecimal value = null;
	// The target can be null even when the KPI value is present. That case is reported through the
	// target-specific handler.
	value = K_California_Rejected_ClaimsKpiBean.getTarget();
	if ( value != null ) {
		if (this.logger.isLoggable(WsLevel.FINER))
			this.logger.logp(WsLevel.FINER, this.CLASSNAME,
					METHOD, "KPI Value received from KPI Bean="+ value );
		ret = new XsDecimal(value);
	} else {
		 KPIExecutionInformation  kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"California Rejected Claims","California_Rejected_Claims"); 
	    KpiAccessException e = new KpiAccessException("KPI target value was null");
	    // If this handler returns normally, ret stays null and the method returns null.
	    MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, kpiExecInfo, null 
	    		,this.getCurrentEvent(), this.logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
				METHOD, "Exit:" + ret);
	return ret;
	}//getK_California_Rejected_Claims_Target_66
	
	
	

}

package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * KPI context that reads the value, target and range bounds of the Total_Rejected_Claims_In_NM and
 * Total_Rejected_Claims_In_NV KPIs and returns them as XsDecimal. kpiAccess starts null and must
 * be set before the first refresh runs. Each NeedsRefresh flag is only ever cleared in this class,
 * so after one successful refresh every later getter reuses the cached bean.
 */
public class BeanRejected_Claim_KPI_Context extends
                BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context 
   {
      
    /**
     * Name of the runtime class, used as the source class in detail log messages.
     */
    private final String CLASSNAME = this.getClass().getName();
    
    /**
     * Logger name, used as the source class in entry and exit log messages.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
    
    /**
     * The logger associated with this class
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
         "com.ibm.wbimonitor.server.common.runtimeMessages");

   	/**
   	 * The KPI Access class to access KPI data. 
   	 */
   	protected KpiAccess kpiAccess = null;

    /**
     * KPI bean for Total_Rejected_Claims_In_NM and whether it still has to be refreshed.
     */
		 private KpiBean K_Total_Rejected_Claims_In_NMKpiBean = null;
    /**
     * Starts true so the first NM getter fetches the bean. It is cleared only after a refresh
     * returns normally, and all four NM range getters share it, so they read one snapshot.
     */
    private Boolean K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh = true;

    /**
     * Gets the value of K_Total_Rejected_Claims_In_NM_KR_Warning_184_KS_StartValue_92.
     *
     * <p>The KPI bean is refreshed first if it has not been refreshed yet.</p>
     *
     * <p>The target object in this delegate is the KPI RangeBean, and the range id is
     * /ProcessClaim/Total_Rejected_Claims_In_NM/warning.</p>
     *
     * @return XsDecimal, which contains the start value of the range, or null if
     *  the range has no start value.
     */
             public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Warning_184_KS_StartValue_92() throws OMRuntimeException
   {
       String METHOD = "getK_Total_Rejected_Claims_In_NM_KR_Warning_184_KS_StartValue_92()";
      	
      	// The isLoggable guard keeps the string concatenation out of the normal path when tracing
      	// is off.
      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NM_KR_Warning_184_KS_StartValue_92()", "Entry");
      	}
		
      	KPIExecutionInformation execInfo = null; //may need if exception
			
      	//--If the KPI bean needs to be refreshed, tell it to refresh itself
      	if (K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh) {
      		// If this throws, the flag below is not cleared, so the next getter call tries the
      		// refresh again.
      		refreshK_Total_Rejected_Claims_In_NM();
      		K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh=false;
      	}

      	//--Grab the range bean for the target range
      	KpiRangeBean kpiRangeBean = null;
      	
      	// Dereferenced without a check, so a normal return from the refresh must leave this bean
      	// non-null.
      	List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NMKpiBean.getKpiRangeBeans();
      	// A null list ends the same way as an empty list or one without the id: kpiRangeBean stays
      	// null.
      	if (kpiRangeBeans!=null) {
      		Iterator iter = kpiRangeBeans.iterator();
      		KpiRangeBean currentKpiRangeBean = null;

      		// Stops at the first range whose id matches. A later entry with the same id is
      		// ignored.
      		KEEPGOING: while (iter.hasNext()) {
      			currentKpiRangeBean = (KpiRangeBean) iter.next();

      			// The id comparison is exact and case-sensitive. getKpiRangeId() is called on
      			// every entry up to the match, so each entry must return a non-null id.
      			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NM/warning")) {
      				kpiRangeBean = currentKpiRangeBean;
      				break KEEPGOING;
      			}
      		}
      	}
      	// A missing range is fatal for this call. The handler is told first, then execution stops,
      	// so callers never get null for this case.
      	if (kpiRangeBean == null) {
                  //--- This creation code below is used to provide necessary input for the exception handler
      		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      		// Range failures wrap the KPI-level information with the range name. The null-value
      		// path below reports only the KPI.
      		KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "warning", "warning");
      		// This is the com.ibm.wbimonitor.server.common.exception KpiAccessException imported
      		// above, not the com.ibm.wbimonitor.kpi.spi one caught during refresh.
      		KpiAccessException e2 = new KpiAccessException("KPI Range Bean was null");
      		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e2, execInfo2, null, getCurrentEvent(), logger, LOGGER_NAME);
      			
      		throw new StopFurtherExecutionException(e2);
      	}

      	//--Process the KPI range value 
      	XsDecimal ret = null;

               	BigDecimal val = null;
            		// Null when the range has no start value, as the method doc states.
            		val = kpiRangeBean.getStartValue();

      	// A null bound is not fatal here. After the handler call, ret stays null and is returned,
      	// unless the handler itself throws.
      	if (val != null) {
      		// Convert the BigDecimal (which is used by the KPI api) into the xml schema exchangable type
      		// (as defined for this OM attribute)
      		if (logger.isLoggable(WsLevel.FINER)) {
      			logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_Rejected_Claims_In_NM_KR_Warning_184_KS_StartValue_92()", "KPI Value received from KPI Bean="+val);
      		}
      		// The BigDecimal is wrapped as it is. This method applies no rounding or scaling.
      		ret = new XsDecimal(val);

      	}
      	else {  //--- This creation code below is used to provide necessary input for the exception handler
      		    execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      		    KpiAccessException e2 = new KpiAccessException("KPI range value was null");
      		    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      	}


      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		// ret may be null here, which is logged as "Exit:null".
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NM_KR_Warning_184_KS_StartValue_92()", "Exit:"+ret);
      	}
      	return ret;
   }


    /**
     * Gets the value of K_Total_Rejected_Claims_In_NM_KR_Warning_184_ES_EndValue_92.
     *
     * <p>The KPI bean is refreshed first if it has not been refreshed yet.</p>
     *
     * <p>The target object in this delegate is the KPI RangeBean, and the range id is
     * /ProcessClaim/Total_Rejected_Claims_In_NM/warning.</p>
     *
     * @return XsDecimal, which contains the end value of the range, or null if
     *  the range has no end value.
     */
             public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Warning_184_ES_EndValue_92() throws OMRuntimeException
   {
       String METHOD = "getK_Total_Rejected_Claims_In_NM_KR_Warning_184_ES_EndValue_92()";
      	
      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NM_KR_Warning_184_ES_EndValue_92()", "Entry");
      	}
		
      	KPIExecutionInformation execInfo = null; //may need if exception
			
      	//--If the KPI bean needs to be refreshed, tell it to refresh itself
      	if (K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh) {
      		// Whichever NM getter runs first does the refresh. This one then reuses that bean
      		// without fetching it again.
      		refreshK_Total_Rejected_Claims_In_NM();
      		K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh=false;
      	}

      	//--Grab the range bean for the target range
      	KpiRangeBean kpiRangeBean = null;
      	
      	List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NMKpiBean.getKpiRangeBeans();
      	if (kpiRangeBeans!=null) {
      		Iterator iter = kpiRangeBeans.iterator();
      		KpiRangeBean currentKpiRangeBean = null;

      		KEEPGOING: while (iter.hasNext()) {
      			currentKpiRangeBean = (KpiRangeBean) iter.next();

      			// This is the same warning range as the start-value getter. The list is scanned
      			// again on every call; no lookup result is cached.
      			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NM/warning")) {
      				kpiRangeBean = currentKpiRangeBean;
      				break KEEPGOING;
      			}
      		}
      	}
      	if (kpiRangeBean == null) {
                  //--- This creation code below is used to provide necessary input for the exception handler
      		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      		KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "warning", "warning");
      		KpiAccessException e2 = new KpiAccessException("KPI Range Bean was null");
      		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e2, execInfo2, null, getCurrentEvent(), logger, LOGGER_NAME);
      			
      		throw new StopFurtherExecutionException(e2);
      	}

      	//--Process the KPI range value 
      	XsDecimal ret = null;

               	BigDecimal val = null;
            		// This reads the end value where the warning start getter reads the start
            		// value. Every other step is the same.
            		val = kpiRangeBean.getEndValue();

      	if (val != null) {
      		// Convert the BigDecimal (which is used by the KPI api) into the xml schema exchangable type
      		// (as defined for this OM attribute)
      		if (logger.isLoggable(WsLevel.FINER)) {
      			logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_Rejected_Claims_In_NM_KR_Warning_184_ES_EndValue_92()", "KPI Value received from KPI Bean="+val);
      		}
      		ret = new XsDecimal(val);

      	}
      	else {  //--- This creation code below is used to provide necessary input for the exception handler
      		    execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      		    KpiAccessException e2 = new KpiAccessException("KPI range value was null");
      		    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      	}


      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NM_KR_Warning_184_ES_EndValue_92()", "Exit:"+ret);
      	}
      	return ret;
   }


    /**
     * Gets the value of K_Total_Rejected_Claims_In_NM_KR_Attention_186_KS_StartValue_93.
     *
     * <p>The KPI bean is refreshed first if it has not been refreshed yet.</p>
     *
     * <p>The target object in this delegate is the KPI RangeBean, and the range id is
     * /ProcessClaim/Total_Rejected_Claims_In_NM/attention.</p>
     *
     * @return XsDecimal, which contains the start value of the range, or null if
     *  the range has no start value.
     */
             public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Attention_186_KS_StartValue_93() throws OMRuntimeException
   {
       String METHOD = "getK_Total_Rejected_Claims_In_NM_KR_Attention_186_KS_StartValue_93()";
      	
      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NM_KR_Attention_186_KS_StartValue_93()", "Entry");
      	}
		
      	KPIExecutionInformation execInfo = null; //may need if exception
			
      	//--If the KPI bean needs to be refreshed, tell it to refresh itself
      	if (K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh) {
      		refreshK_Total_Rejected_Claims_In_NM();
      		K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh=false;
      	}

      	//--Grab the range bean for the target range
      	KpiRangeBean kpiRangeBean = null;
      	
      	List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NMKpiBean.getKpiRangeBeans();
      	if (kpiRangeBeans!=null) {
      		Iterator iter = kpiRangeBeans.iterator();
      		KpiRangeBean currentKpiRangeBean = null;

      		KEEPGOING: while (iter.hasNext()) {
      			currentKpiRangeBean = (KpiRangeBean) iter.next();

      			// Only the range id differs from the warning getters. The lookup and the failure
      			// handling are the same.
      			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NM/attention")) {
      				kpiRangeBean = currentKpiRangeBean;
      				break KEEPGOING;
      			}
      		}
      	}
      	if (kpiRangeBean == null) {
                  //--- This creation code below is used to provide necessary input for the exception handler
      		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      		// The range name given to the handler must match the id searched above, here
      		// attention.
      		KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "attention", "attention");
      		KpiAccessException e2 = new KpiAccessException("KPI Range Bean was null");
      		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e2, execInfo2, null, getCurrentEvent(), logger, LOGGER_NAME);
      			
      		throw new StopFurtherExecutionException(e2);
      	}

      	//--Process the KPI range value 
      	XsDecimal ret = null;

               	BigDecimal val = null;
            		val = kpiRangeBean.getStartValue();

      	if (val != null) {
      		// Convert the BigDecimal (which is used by the KPI api) into the xml schema exchangable type
      		// (as defined for this OM attribute)
      		if (logger.isLoggable(WsLevel.FINER)) {
      			logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_Rejected_Claims_In_NM_KR_Attention_186_KS_StartValue_93()", "KPI Value received from KPI Bean="+val);
      		}
      		ret = new XsDecimal(val);

      	}
      	else {  //--- This creation code below is used to provide necessary input for the exception handler
      		    execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      		    KpiAccessException e2 = new KpiAccessException("KPI range value was null");
      		    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      	}


      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NM_KR_Attention_186_KS_StartValue_93()", "Exit:"+ret);
      	}
      	return ret;
   }


    /**
     * Gets the value of K_Total_Rejected_Claims_In_NM_KR_Attention_186_ES_EndValue_93.
     *
     * <p>The KPI bean is refreshed first if it has not been refreshed yet.</p>
     *
     * <p>The target object in this delegate is the KPI RangeBean, and the range id is
     * /ProcessClaim/Total_Rejected_Claims_In_NM/attention.</p>
     *
     * @return XsDecimal, which contains the end value of the range, or null if
     *  the range has no end value.
     */
             public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Attention_186_ES_EndValue_93() throws OMRuntimeException
   {
       String METHOD = "getK_Total_Rejected_Claims_In_NM_KR_Attention_186_ES_EndValue_93()";
      	
      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NM_KR_Attention_186_ES_EndValue_93()", "Entry");
      	}
		
      	KPIExecutionInformation execInfo = null; //may need if exception
			
      	//--If the KPI bean needs to be refreshed, tell it to refresh itself
      	if (K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh) {
      		refreshK_Total_Rejected_Claims_In_NM();
      		K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh=false;
      	}

      	//--Grab the range bean for the target range
      	KpiRangeBean kpiRangeBean = null;
      	
      	List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NMKpiBean.getKpiRangeBeans();
      	if (kpiRangeBeans!=null) {
      		Iterator iter = kpiRangeBeans.iterator();
      		KpiRangeBean currentKpiRangeBean = null;

      		KEEPGOING: while (iter.hasNext()) {
      			currentKpiRangeBean = (KpiRangeBean) iter.next();

      			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NM/attention")) {
      				kpiRangeBean = currentKpiRangeBean;
      				break KEEPGOING;
      			}
      		}
      	}
      	if (kpiRangeBean == null) {
                  //--- This creation code below is used to provide necessary input for the exception handler
      		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      		KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "attention", "attention");
      		KpiAccessException e2 = new KpiAccessException("KPI Range Bean was null");
      		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e2, execInfo2, null, getCurrentEvent(), logger, LOGGER_NAME);
      			
      		throw new StopFurtherExecutionException(e2);
      	}

      	//--Process the KPI range value 
      	XsDecimal ret = null;

               	BigDecimal val = null;
            		// End bound of the attention range. A null here goes to the null-value
            		// handler, not the missing-range path.
            		val = kpiRangeBean.getEndValue();

      	if (val != null) {
      		// Convert the BigDecimal (which is used by the KPI api) into the xml schema exchangable type
      		// (as defined for this OM attribute)
      		if (logger.isLoggable(WsLevel.FINER)) {
      			logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_Rejected_Claims_In_NM_KR_Attention_186_ES_EndValue_93()", "KPI Value received from KPI Bean="+val);
      		}
      		ret = new XsDecimal(val);

      	}
      	else {  //--- This creation code below is used to provide necessary input for the exception handler
      		    execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      		    KpiAccessException e2 = new KpiAccessException("KPI range value was null");
      		    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      	}


      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NM_KR_Attention_186_ES_EndValue_93()", "Exit:"+ret);
      	}
      	return ret;
   }

									
    /**
     * KPI bean for Total_Rejected_Claims_In_NV and whether it still has to be refreshed.
     */
		 private KpiBean K_Total_Rejected_Claims_In_NVKpiBean = null;
    private Boolean K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = true;
   	
    /**
     * Refreshes the value, target and ranges of the KPI Total_Rejected_Claims_In_NV.
     */
   	 public void refreshK_Total_Rejected_Claims_In_NV() throws OMRuntimeException {
   
       String METHOD = "refreshK_Total_Rejected_Claims_In_NV() ";
      	
      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Total_Rejected_Claims_In_NV() ", "Entry");
      	}
		
      	KPIExecutionInformation execInfo = null; //may need if exception
   
      	//--Tell the kpi bean to refresh itself
      	try {
                  // The returned bean replaces the cached one. If the call throws, the assignment
                  // never happens and the old reference is kept. On the first call the field is
                  // still null when it is passed in.
                  K_Total_Rejected_Claims_In_NVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_NVKpiBean);
      	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      		//--- This creation code below is used to provide necessary input for the exception handler
      		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");

      		// Handle / create the exception
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), //MC Configuration object 
      			                                                          e, //Throwable 
      			                                                          execInfo, //Information about how this error occurred
      			                                                          null,
      		                                                                  getCurrentEvent(), //current event
      		                                                                  logger,LOGGER_NAME);
      		// Execution stops once the handler has been told. The getter that called this leaves
      		// its NeedsRefresh flag set, so a later call retries.
      		throw new StopFurtherExecutionException(e);
      	}
      	// A null result is treated like an access failure and goes through the same handler. After
      	// a normal return, the getters can therefore rely on a non-null bean. The field now holds
      	// null, so a retry passes null back to refreshKpiValueTargetRanges.
      	if (K_Total_Rejected_Claims_In_NVKpiBean == null) {
      		
                  //--- This creation code below is used to provide necessary input for the exception handler
                  execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
      		// This is the server.common KpiAccessException, created here because there is no
      		// caught throwable to report.
      		KpiAccessException e2 = new KpiAccessException("KPI Bean was null");

      		// Handle / create the exception
      		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), //MC Configuration object 
      			                                                          e2, //Throwable 
      			                                                          execInfo, //Information about how this error occurred
      			                                                          null,
      		                                                                  getCurrentEvent(), //current event
      		                                                                  logger,LOGGER_NAME);
      		throw new StopFurtherExecutionException(e2);
      	}
		
      	if (logger.isLoggable(WsLevel.FINER)) {  
      		logger.logp(WsLevel.FINER,CLASSNAME, "refreshK_Total_Rejected_Claims_In_NV() ", "Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_NV");
      	}
		
      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "refreshK_Total_Rejected_Claims_In_NV() ", "Exit");
      	}
   }
									
    /**
     * Gets the value of K_Total_Rejected_Claims_In_NV.
     *
     * <p>The KPI bean is refreshed first if it has not been refreshed yet.</p>
     *
     * <p>The target object for this delegate is the KPI bean, with the KPI id
     * /ProcessClaim/Total_Rejected_Claims_In_NV.</p>
     *
     * @return XsDecimal, which contains the KPI value, or null if the KPI
     *  has no value.
     */
             public XsDecimal getK_Total_Rejected_Claims_In_NV() throws OMRuntimeException {
   	
       String METHOD = "getK_Total_Rejected_Claims_In_NV()";
      	
      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV()", "Entry");
      	}
		
      	KPIExecutionInformation execInfo = null; //may need if exception
			
      	//--If the KPI bean needs to be refreshed, tell it to refresh itself
      	if (K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh) {
      		// The value and target getters share this flag, so one refresh serves both reads.
      		refreshK_Total_Rejected_Claims_In_NV();
      		K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh=false;
      	}

      	XsDecimal ret = null;

               	BigDecimal val = null;
            		// This reads the KPI value itself, not a range bound. No null check is needed
            		// on the bean, because the refresh throws instead of returning with a null
            		// bean.
            		val = K_Total_Rejected_Claims_In_NVKpiBean.getKpiValue();

      	if (val != null) {
      		// Convert the BigDecimal (which is used by the KPI api) into the xml schema exchangable type
      		// (as defined for this OM attribute)
      		if (logger.isLoggable(WsLevel.FINER)) {
      			logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_Rejected_Claims_In_NV()", "KPI Value received from KPI Bean="+val);
      		}
      		ret = new XsDecimal(val);

      	}
      	else {  //--- This creation code below is used to provide necessary input for the exception handler
      		    execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
      		    KpiAccessException e2 = new KpiAccessException("KPI value was null");
      		    // A null KPI value goes to its own handler, and the method returns null unless
      		    // that handler throws.
      		    MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      	}


      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV()", "Exit:"+ret);
      	}
      	return ret;
   }

    /**
     * Gets the value of K_Total_Rejected_Claims_In_NV_Target_48.
     *
     * <p>The KPI bean is refreshed first if it has not been refreshed yet.</p>
     *
     * <p>The target object for this delegate is the KPI bean, with the KPI id
     * /ProcessClaim/Total_Rejected_Claims_In_NV.</p>
     *
     * @return XsDecimal, which contains the KPI target, or null if the KPI
     *  has no target.
     */
             public XsDecimal getK_Total_Rejected_Claims_In_NV_Target_48() throws OMRuntimeException {
   	
       String METHOD = "getK_Total_Rejected_Claims_In_NV_Target_48()";
      	
      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_Target_48()", "Entry");
      	}
		
      	KPIExecutionInformation execInfo = null; //may need if exception
			
      	//--If the KPI bean needs to be refreshed, tell it to refresh itself
      	if (K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh) {
      		refreshK_Total_Rejected_Claims_In_NV();
      		K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh=false;
      	}

      	XsDecimal ret = null;

               	BigDecimal val = null;
            		// This reads the target from the same cached bean the value getter uses, so
            		// both reflect the same refresh.
            		val = K_Total_Rejected_Claims_In_NVKpiBean.getTarget();

      	if (val != null) {
      		// Convert the BigDecimal (which is used by the KPI api) into the xml schema exchangable type
      		// (as defined for this OM attribute)
      		if (logger.isLoggable(WsLevel.FINER)) {
      			logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_Rejected_Claims_In_NV_Target_48()", "KPI Value received from KPI Bean="+val);
      		}
      		ret = new XsDecimal(val);

      	}
      	else {  //--- This creation code below is used to provide necessary input for the exception handler
      		    execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
      		    KpiAccessException e2 = new KpiAccessException("KPI target value was null");
      		    // A null target has a separate handler from a null KPI value, so the two cases are
      		    // reported apart.
      		    MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      	}


      	if (logger.isLoggable(WsLevel.FINEST)) {  
      		logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_Target_48()", "Exit:"+ret);
      	}
      	return ret;
   }
}

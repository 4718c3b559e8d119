package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * KPI context whose getters return start and end values of the DC KPI's ranges as XsDecimal. Each
 * getter loads the DC KPI bean lazily, once per instance. The FL KPI bean is refreshed on every
 * call to its refresh method.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
    implements AcceptRequest_KPI_Context {

    /**
     * Uses the runtime class, so a subclass logs its FINER messages under its own name. Entry and
     * exit messages use LOGGER_NAME instead.
     */
    private final String CLASSNAME = ((Object) this).getClass().getName();

   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    // Get the logger by class name and resource bundle
   private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be set before any refresh runs. The refresh methods dereference it without a check.
     */
    protected KpiAccess kpiAccess = null;

    private KpiBean K_Total_No_Of_Inactive_Patient_In_DCKpiBean = null;
    /**
     * Starts true and is set to false only after a refresh call returns. If the refresh throws,
     * the flag stays true and the next getter retries. All four range getters share this flag, so
     * the DC bean is refreshed at most once per instance.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = true ;
    /**
     * Starts null and is handed as-is to refreshKpiValueTargetRanges on the first refresh. From
     * then on it holds whatever bean that call returned.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_FLKpiBean = null;

   /**
    *
    * acceptable/End Method for KPIRange 'acceptable'
    *
    * @return XsDecimal acceptable
   **/
    public
    XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Acceptable_354_ES_EndValue_177()
    throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DC_KR_Acceptable_354_ES_EndValue_177()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The refresh must run before reading the range list, because the DC bean starts out null.
        if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_DC();
            K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = false;
        } // end if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh )

        // There is no null check on the DC bean here, so the refresh call above must leave it set.
        // Otherwise this line throws a NullPointerException instead of the reported failures
        // below.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DCKpiBean.getKpiRangeBeans();

        // loop through the KPIRangeBeans and find the one with the
        // Range name acceptable
        KpiRangeBean kpiRangeBean = null;

        // A null range list is treated like a list with no match. It ends in the fatal
        // missing-range branch below.
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                // The match is on the full range id. If several beans carry the same id, the first
                // one in list order wins.
                if (currentKpiRangeBean.getKpiRangeId() .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean ;
                    break; // break out of loop.
                } // end if KpiRangeId matched
            } // end for iteration over kpiRangeBeans.
        } // end if
        
        // A missing range is fatal: it is reported through the handler and execution is stopped. A
        // range whose end value is null is handled differently: it is reported but not stopped.
        if (kpiRangeBean == null) {
            /*
            * There are no acceptable KPI Range loaded.
            */
            KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
				
 	        // Only the missing-range case carries range details ("acceptable" as both id and
 	        // name). The null-value case below reports plain KPI information.
 	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
 	        	kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), e,
				execInfo,null,this.getCurrentEvent(),logger, LOGGER_NAME);
            // Thrown after the handler returns, so execution stops even when the handler itself
            // does not throw.
            throw new StopFurtherExecutionException(e);
		} // end if kpiRangeBean == null;

       // Change the datatype to xml datatype.
       XsDecimal ret  = null ;
       // Get the value from kpiRangeBean
       BigDecimal value = null ;

        // Get End value
        value = kpiRangeBean.getEndValue() ;

		// A null end value is reported, and the method still returns normally with ret still null.
		// Callers of this getter must accept a null XsDecimal.
		if ( value != null) {
		    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value) ;
		} 
		else {
			// The KPIRange value is null - report it and return null
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// After this report, control falls through to the exit log and returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), e,
				kpiExecInfo, null,this.getCurrentEvent(),logger, LOGGER_NAME);
		} // end if KPI value not null.

	    // Logs "Exit:null" when the end value was missing.
	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        
        return ret ;

    } //end of acceptable/End Method for Range

    /**
    *
    * warning/Start Method for KPIRange 'warning'
    *
    * @return XsDecimal warning
   **/
    public
    XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Warning_356_KS_StartValue_178()
    throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DC_KR_Warning_356_KS_StartValue_178()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Shares the flag with the other range getters. If any of them already refreshed, this
        // call reuses the bean they loaded.
        if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_DC();
            K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = false;
        } // end if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh )

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DCKpiBean.getKpiRangeBeans();

        // loop through the KPIRangeBeans and find the one with the
        // Range name warning
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                // The warning start and end getters look up the same range id. They differ only in
                // which bound they read.
                if (currentKpiRangeBean.getKpiRangeId() .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC/warning")) {
                    kpiRangeBean = currentKpiRangeBean ;
                    break; // break out of loop.
                } // end if KpiRangeId matched
            } // end for iteration over kpiRangeBeans.
        } // end if
        
        if (kpiRangeBean == null) {
            /*
            * There are no warning KPI Range loaded.
            */
            KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
				
 	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
 	        	kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), e,
				execInfo,null,this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		} // end if kpiRangeBean == null;

       // Change the datatype to xml datatype.
       XsDecimal ret  = null ;
       // Get the value from kpiRangeBean
       BigDecimal value = null ;

        // Get Start value
        value = kpiRangeBean.getStartValue() ;

		// A null start value is reported and null is returned. Only a missing range stops
		// execution.
		if ( value != null) {
		    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value) ;
		} 
		else {
			// The KPIRange value is null - report it and return null
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), e,
				kpiExecInfo, null,this.getCurrentEvent(),logger, LOGGER_NAME);
		} // end if KPI value not null.

	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        
        return ret ;

    } //end of warning/Start Method for Range

    /**
    *
    * warning/End Method for KPIRange 'warning'
    *
    * @return XsDecimal warning
   **/
    public
    XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Warning_356_ES_EndValue_178()
    throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DC_KR_Warning_356_ES_EndValue_178()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_DC();
            K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = false;
        } // end if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh )

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DCKpiBean.getKpiRangeBeans();

        // loop through the KPIRangeBeans and find the one with the
        // Range name warning
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                // Same id as the warning start getter. Both read from the same refreshed bean, so
                // their bounds come from one load.
                if (currentKpiRangeBean.getKpiRangeId() .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC/warning")) {
                    kpiRangeBean = currentKpiRangeBean ;
                    break; // break out of loop.
                } // end if KpiRangeId matched
            } // end for iteration over kpiRangeBeans.
        } // end if
        
        if (kpiRangeBean == null) {
            /*
            * There are no warning KPI Range loaded.
            */
            KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
				
 	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
 	        	kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), e,
				execInfo,null,this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		} // end if kpiRangeBean == null;

       // Change the datatype to xml datatype.
       XsDecimal ret  = null ;
       // Get the value from kpiRangeBean
       BigDecimal value = null ;

        // Get End value
        value = kpiRangeBean.getEndValue() ;

		if ( value != null) {
		    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value) ;
		} 
		else {
			// The KPIRange value is null - report it and return null
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), e,
				kpiExecInfo, null,this.getCurrentEvent(),logger, LOGGER_NAME);
		} // end if KPI value not null.

	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        
        return ret ;

    } //end of warning/End Method for Range

    /**
    *
    * attention/Start Method for KPIRange 'attention'
    *
    * @return XsDecimal attention
   **/
    public
    XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Attention_358_KS_StartValue_179()
    throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DC_KR_Attention_358_KS_StartValue_179()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_DC();
            K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = false;
        } // end if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh )

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DCKpiBean.getKpiRangeBeans();

        // loop through the KPIRangeBeans and find the one with the
        // Range name attention
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                // The attention start and end getters share this id and the cached DC bean.
                if (currentKpiRangeBean.getKpiRangeId() .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC/attention")) {
                    kpiRangeBean = currentKpiRangeBean ;
                    break; // break out of loop.
                } // end if KpiRangeId matched
            } // end for iteration over kpiRangeBeans.
        } // end if
        
        if (kpiRangeBean == null) {
            /*
            * There are no attention KPI Range loaded.
            */
            KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
				
 	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
 	        	kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), e,
				execInfo,null,this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		} // end if kpiRangeBean == null;

       // Change the datatype to xml datatype.
       XsDecimal ret  = null ;
       // Get the value from kpiRangeBean
       BigDecimal value = null ;

        // Get Start value
        value = kpiRangeBean.getStartValue() ;

		// As in the other getters, a null start value is reported and null is returned, with no
		// exception thrown.
		if ( value != null) {
		    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value) ;
		} 
		else {
			// The KPIRange value is null - report it and return null
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), e,
				kpiExecInfo, null,this.getCurrentEvent(),logger, LOGGER_NAME);
		} // end if KPI value not null.

	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        
        return ret ;

    } //end of attention/Start Method for Range

    /**
    *
    * attention/End Method for KPIRange 'attention'
    *
    * @return XsDecimal attention
   **/
    public
    XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Attention_358_ES_EndValue_179()
    throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DC_KR_Attention_358_ES_EndValue_179()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_DC();
            K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = false;
        } // end if (K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh )

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DCKpiBean.getKpiRangeBeans();

        // loop through the KPIRangeBeans and find the one with the
        // Range name attention
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

                if (currentKpiRangeBean.getKpiRangeId() .equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC/attention")) {
                    kpiRangeBean = currentKpiRangeBean ;
                    break; // break out of loop.
                } // end if KpiRangeId matched
            } // end for iteration over kpiRangeBeans.
        } // end if
        
        if (kpiRangeBean == null) {
            /*
            * There are no attention KPI Range loaded.
            */
            KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
				
 	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
 	        	kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), e,
				execInfo,null,this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		} // end if kpiRangeBean == null;

       // Change the datatype to xml datatype.
       XsDecimal ret  = null ;
       // Get the value from kpiRangeBean
       BigDecimal value = null ;

        // Get End value
        value = kpiRangeBean.getEndValue() ;

		// A null end value is reported and null is returned, with no exception thrown.
		if ( value != null) {
		    if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value) ;
		} 
		else {
			// The KPIRange value is null - report it and return null
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in DC", 
				"Total_No._of_Inactive_Patient_in_DC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), e,
				kpiExecInfo, null,this.getCurrentEvent(),logger, LOGGER_NAME);
		} // end if KPI value not null.

	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        
        return ret ;

    } //end of attention/End Method for Range

    /**
    *
    * Refresh Total_No._of_Inactive_Patient_in_FL
    * together with its value, target and ranges.
   **/
    public void refreshK_Total_No_Of_Inactive_Patient_In_FL() 
    		throws OMRuntimeException {
		// Unlike the DC getters, this method has no refresh flag. Every call goes to kpiAccess,
		// passing the current bean (null on the first call) and replacing it with the returned
		// one.
		String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_FL() ";

		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    	try {
            K_Total_No_Of_Inactive_Patient_In_FLKpiBean = kpiAccess.refreshKpiValueTargetRanges(
                K_Total_No_Of_Inactive_Patient_In_FLKpiBean);
        } // end try
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in FL", 
				"Total_No._of_Inactive_Patient_in_FL");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(), e,
				execInfo,null,this.getCurrentEvent(),logger, LOGGER_NAME);
            // Wraps the SPI exception so the original cause is kept once execution is stopped.
            throw new StopFurtherExecutionException(e);
        } // end catch (KpiAccessException)

		// A null bean returned by refreshKpiValueTargetRanges counts as a refresh failure. It is
		// reported through the same handler as a thrown exception and also stops execution.
		if (K_Total_No_Of_Inactive_Patient_In_FLKpiBean == null) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in FL", 
				"Total_No._of_Inactive_Patient_in_FL");
            // This is the server-side KpiAccessException, built only to carry the message to the
            // handler.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(), e,
				execInfo,null,this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } // end if K_Total_No_Of_Inactive_Patient_In_FLKpiBean == null;

        // Reached only when the bean is non-null, so this message confirms a successful refresh.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_FL");


	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

} //end of BeanAcceptRequest_KPI_Context.java

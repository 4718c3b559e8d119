package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * This context caches one KPI bean for K_Request_Ratio_In_NJ. The value, the target and both
 * ranges are all read from that single bean, so one refresh serves every getter until the refresh
 * flag is set back to true.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context{

		/**
		 * FINER detail records are logged under CLASSNAME, while entry and exit records use
		 * LOGGER_NAME. A filter on one of these names sees only part of the trace.
		 */
		private final String CLASSNAME = this.getClass().getName();
        
        private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
        
        private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

           /**
            * This field must be assigned before any getter or refresh runs. The first getter call
            * triggers a refresh, and the refresh dereferences this field.
            */
           protected KpiAccess kpiAccess = null;
           /**
         * Holds the version of the KPI bean associated with KPI instance: K_Request_Ratio_In_NJ
         */
        private KpiBean K_Request_Ratio_In_NJKpiBean = null;
        /**
         * State flag used to record whether any aspect of the KPI instance: K_Request_Ratio_In_NJ
         * needs refreshing from the KPI Access Service.
         */
        private Boolean K_Request_Ratio_In_NJKpiBeanNeedsRefresh = true;

        /**
         * Refresh the KPI bean associated with KPI instance: K_Request_Ratio_In_NJ
         * by executing a request into the KPI Access Service.
         * After calling this method all aspects of the KPI Bean are 
         * available locally in this context.
         * We track exceptions, and report those to the exception handler.
         * @see com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context
         */
        public void refreshK_Request_Ratio_In_NJ()
            throws OMRuntimeException 
        {           
            // Public, so callers can force a reload. Calling it directly replaces the cached bean
            // but leaves the refresh flag unchanged.
            final String METHOD = "refreshK_Request_Ratio_In_NJ() ";
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }
            // The cached bean, which is null on the first refresh, is passed in, and the returned
            // bean replaces it. If this call throws, the assignment never happens and the earlier
            // bean stays cached.
            try {
                K_Request_Ratio_In_NJKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_NJKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
                // Execution stops here after the failure is reported. The exception leaves before
                // the calling getter clears its refresh flag.
                throw new StopFurtherExecutionException(e);
            }
            // A null bean from the access service counts as an access failure. It is reported and
            // execution stops, so no getter reaches its field reads with a null bean after the
            // refresh returns.
            if (K_Request_Ratio_In_NJKpiBean == null) {
                KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
                KpiAccessException e=new KpiAccessException("KPI Bean was null");
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_NJ");
            }
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            }
        }
    

        /**
         * Gets the current value of KPI instance: K_Request_Ratio_In_NJ.
         * If the required state is not currently cached in the context then a fresh copy
         * is obtained from the KPI Access Service.
         * We track exceptions, and report those to the exception handler.
         * @see com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context
         */
        public XsDecimal getK_Request_Ratio_In_NJ() 
            throws OMRuntimeException 
        {
            
            // Lazy getter: refresh on first use, read the KPI value from the cached bean, and wrap
            // it as an XsDecimal.
            final String METHOD = "getK_Request_Ratio_In_NJ()";
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }
            // The flag is cleared only after the refresh returns normally. If the refresh throws,
            // the flag stays true and the next getter call retries. Clearing it first would leave
            // a failed refresh marked as done, and later calls would read a null or outdated bean.
            if (K_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
                refreshK_Request_Ratio_In_NJ();              
                K_Request_Ratio_In_NJKpiBeanNeedsRefresh=false;
            }
           
            XsDecimal ret = null; 
                        BigDecimal value = null;
            value=K_Request_Ratio_In_NJKpiBean.getKpiValue();
            if(value != null)
            {
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
                }
                ret=new XsDecimal(value);
                }
            else{
            	// A null value is reported to the handler but not thrown here, unlike a missing
            	// bean. If the handler returns, this getter returns null, so callers must accept a
            	// null result.
            	KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
            	KpiAccessException e=new KpiAccessException("KPI value was null");
                MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
            }
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
          }

        /**
         * Gets the current value of KPI Target associated with KPI instance: K_Request_Ratio_In_NJ.
         * If the required state is not currently cached in the context then a fresh copy
         * is obtained from the KPI Access Service.
         * We track exceptions, and report those to the exception handler.
         * @see com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context
         */
        public XsDecimal getK_Request_Ratio_In_NJ_Target_205() 
            throws OMRuntimeException 
        {
            
            // Same pattern as the value getter, but it reads the target. A null target goes to the
            // target-specific handler, and null is returned if that handler returns.
            final String METHOD = "getK_Request_Ratio_In_NJ_Target_205()";
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }
            if (K_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
                refreshK_Request_Ratio_In_NJ();              
                K_Request_Ratio_In_NJKpiBeanNeedsRefresh=false;
            }
           
            XsDecimal ret = null; 
                        BigDecimal value = null;
            value=K_Request_Ratio_In_NJKpiBean.getTarget();
            if(value != null)
            {
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
                }
                ret=new XsDecimal(value);
                }
            else{
            	KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
            	KpiAccessException e=new KpiAccessException("KPI target value was null");
                MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
            }
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
          }

        /**
         * Gets the current StartValue of KPI Range acceptable associated with KPI instance: K_Request_Ratio_In_NJ.
         * If the required state is not currently cached in the context then a fresh copy
         * is obtained from the KPI Access Service.
         * We track exceptions, and report those to the exception handler.
         * @see com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context
         */
        public XsDecimal getK_Request_Ratio_In_NJ_KR_Acceptable_1216_KS_StartValue_608() 
            throws OMRuntimeException 
        {
            
            // Lazily refreshes, then finds the acceptable range by id and returns its start value.
            // The range list is searched again on every call.
            final String METHOD = "getK_Request_Ratio_In_NJ_KR_Acceptable_1216_KS_StartValue_608()";
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }
            if (K_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
                refreshK_Request_Ratio_In_NJ();              
                K_Request_Ratio_In_NJKpiBeanNeedsRefresh=false;
            }
           
            // Iterate through all ranges in the KPI Bean, to find the relevant Range.
            List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean=null;
            if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                    // The match is an exact, case-sensitive comparison on the full range path. The
                    // first match wins, and later entries with the same id are ignored. A null
                    // list and a list without this id both lead to the failure below.
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NJ/acceptable")) {
                        kpiRangeBean=currentKpiRangeBean;
                        break;
                    }
                }
            }
            
            // A missing range stops execution, but a missing start or end value only returns null.
            // The two cases go to different handlers.
            if (kpiRangeBean == null) {
                KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
                // The range id and the range name are both given as "acceptable".
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
                KpiAccessException e=new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
            
            XsDecimal ret = null; 
                        BigDecimal value = null;
            // Only the start bound is read here. The end bound comes from the same range bean
            // through the EndValue getter.
            value=kpiRangeBean.getStartValue();
            if(value != null)
            {
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
                }
                ret=new XsDecimal(value);
                }
            else{
            	KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
            	KpiAccessException e=new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
            }
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
          }

        /**
         * Gets the current EndValue of KPI Range acceptable associated with KPI instance: K_Request_Ratio_In_NJ.
         * If the required state is not currently cached in the context then a fresh copy
         * is obtained from the KPI Access Service.
         * We track exceptions, and report those to the exception handler.
         * @see com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context
         */
        public XsDecimal getK_Request_Ratio_In_NJ_KR_Acceptable_1216_ES_EndValue_608() 
            throws OMRuntimeException 
        {
            
            // Mirrors the acceptable StartValue getter. It repeats the same lookup and failure
            // handling but reads the end bound.
            final String METHOD = "getK_Request_Ratio_In_NJ_KR_Acceptable_1216_ES_EndValue_608()";
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }
            if (K_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
                refreshK_Request_Ratio_In_NJ();              
                K_Request_Ratio_In_NJKpiBeanNeedsRefresh=false;
            }
           
            // Iterate through all ranges in the KPI Bean, to find the relevant Range.
            List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean=null;
            if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                    // This must stay the same id as in the StartValue getter. Otherwise the two
                    // bounds could come from different ranges, or one getter could stop execution
                    // while the other succeeds.
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NJ/acceptable")) {
                        kpiRangeBean=currentKpiRangeBean;
                        break;
                    }
                }
            }
            
            if (kpiRangeBean == null) {
                KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
                KpiAccessException e=new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
            
            XsDecimal ret = null; 
                        BigDecimal value = null;
            value=kpiRangeBean.getEndValue();
            if(value != null)
            {
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
                }
                ret=new XsDecimal(value);
                }
            else{
            	KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
            	KpiAccessException e=new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
            }
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
          }

        /**
         * Gets the current StartValue of KPI Range warning associated with KPI instance: K_Request_Ratio_In_NJ.
         * If the required state is not currently cached in the context then a fresh copy
         * is obtained from the KPI Access Service.
         * We track exceptions, and report those to the exception handler.
         * @see com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context
         */
        public XsDecimal getK_Request_Ratio_In_NJ_KR_Warning_1218_KS_StartValue_609() 
            throws OMRuntimeException 
        {
            
            // Same lookup as the acceptable range getters, but keyed on the warning range path.
            final String METHOD = "getK_Request_Ratio_In_NJ_KR_Warning_1218_KS_StartValue_609()";
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }
            if (K_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
                refreshK_Request_Ratio_In_NJ();              
                K_Request_Ratio_In_NJKpiBeanNeedsRefresh=false;
            }
           
            // Iterate through all ranges in the KPI Bean, to find the relevant Range.
            List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean=null;
            if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                    // The warning range has its own id. Both warning getters must use this same
                    // string to read bounds from the same range.
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NJ/warning")) {
                        kpiRangeBean=currentKpiRangeBean;
                        break;
                    }
                }
            }
            
            if (kpiRangeBean == null) {
                KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
                // The range id and the range name are both given as "warning" when the missing
                // range is reported.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
                KpiAccessException e=new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
            
            XsDecimal ret = null; 
                        BigDecimal value = null;
            value=kpiRangeBean.getStartValue();
            if(value != null)
            {
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
                }
                ret=new XsDecimal(value);
                }
            else{
            	KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
            	KpiAccessException e=new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
            }
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
          }

        /**
         * Gets the current EndValue of KPI Range warning associated with KPI instance: K_Request_Ratio_In_NJ.
         * If the required state is not currently cached in the context then a fresh copy
         * is obtained from the KPI Access Service.
         * We track exceptions, and report those to the exception handler.
         * @see com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context
         */
        public XsDecimal getK_Request_Ratio_In_NJ_KR_Warning_1218_ES_EndValue_609() 
            throws OMRuntimeException 
        {
            
            // Mirrors the warning StartValue getter but reads the end bound. A missing range stops
            // execution, and a null end value only returns null.
            final String METHOD = "getK_Request_Ratio_In_NJ_KR_Warning_1218_ES_EndValue_609()";
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }
            if (K_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
                refreshK_Request_Ratio_In_NJ();              
                K_Request_Ratio_In_NJKpiBeanNeedsRefresh=false;
            }
           
            // Iterate through all ranges in the KPI Bean, to find the relevant Range.
            List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean=null;
            if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NJ/warning")) {
                        kpiRangeBean=currentKpiRangeBean;
                        break;
                    }
                }
            }
            
            if (kpiRangeBean == null) {
                KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
                KpiAccessException e=new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }
            
            XsDecimal ret = null; 
                        BigDecimal value = null;
            // No check is made that this end value is not below the start value. Both bounds are
            // passed on exactly as the KPI bean holds them.
            value=kpiRangeBean.getEndValue();
            if(value != null)
            {
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
                }
                ret=new XsDecimal(value);
                }
            else{
            	KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Requests", "Request_ratio_in_NJ");
            	KpiAccessException e=new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
            }
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
            }
            return ret;
          }

    }

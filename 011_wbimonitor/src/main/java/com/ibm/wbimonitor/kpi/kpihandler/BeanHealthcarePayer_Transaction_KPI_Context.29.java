/*
 * Exposes values of two KPI beans to model logic as XsDecimal: the start and end bounds of the
 * Request_ratio_in_ID KPI's named target ranges, and the current value of the Request_ratio_in_IL
 * KPI. Each getter refreshes its cached KpiBean only on its first call on an instance, using a
 * per-bean needs-refresh flag, then reads either a range found by exact id or the bean's own
 * value. A missing range or a failed or empty refresh is reported to MCExceptionHandler and then
 * ends execution with StopFurtherExecutionException. A null value or bound is reported, and if the
 * handler returns, the getter returns null. kpiAccess must be assigned before the first refresh
 * runs.
 */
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
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every error report passes getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), so each report carries the current configuration,
 * the event being processed and the KPI context.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	// Class instance variables
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument in entry and exit traces and to every MCExceptionHandler
	 * call, while CLASSNAME, the runtime class name, is used only for the FINER value traces.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * A single static logger shared by all instances, created with a resource bundle name for
	 * localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages" );

	// KPI related Instance Variables
	protected KpiAccess kpiAccess = null;
    /**
     * Cached bean for the ID KPI, null until refreshK_Request_Ratio_In_ID assigns it; all five ID
     * range getters read its range list after refreshing.
     */
    private KpiBean   K_Request_Ratio_In_IDKpiBean = null;
    /**
     * Stays true until the first ID getter finishes a refresh, so only the first getter call on an
     * instance pays for the refresh. As a Boolean it is unboxed by the == true checks, so it must
     * never be set to null.
     */
    private Boolean   K_Request_Ratio_In_IDKpiBeanNeedsRefresh = true;
    /**
     * Cached bean for the IL KPI; refreshK_Request_Ratio_In_IL passes it to kpiAccess and replaces
     * it with the bean that call returns.
     */
    private KpiBean   K_Request_Ratio_In_ILKpiBean = null;
    /**
     * Cleared only by getK_Request_Ratio_In_IL, and only after its refresh returns normally.
     */
    private Boolean   K_Request_Ratio_In_ILKpiBeanNeedsRefresh = true;

    /**
     * Returns the end value of the "acceptable" range of the ID KPI, e.g. a range ending at 0.75
     * yields XsDecimal 0.75.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_ID_KR_Acceptable_690_ES_EndValue_345()
        throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_ID_KR_Acceptable_690_ES_EndValue_345()"; //$NON-NLS-1$
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
        }

        // The flag is cleared only after the refresh returns, so if the refresh throws, the flag
        // stays true and the next getter call retries it.
        if ( K_Request_Ratio_In_IDKpiBeanNeedsRefresh == true ) {
          refreshK_Request_Ratio_In_ID();
          K_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
        }
        // Relies on the refresh having left a non-null bean; a null range list is handled below as
        // a missing range.
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
            // A null or empty list leaves kpiRangeBean null and leads to the missing-range branch.
            if ( null != kpiRangeBeans ) {
            Iterator kpiRangeBeanIterator = kpiRangeBeans.iterator();
            while ( kpiRangeBeanIterator.hasNext() ) {
              // The raw Iterator forces the cast; every range must have a non-null id because
              // equals is called on it, and the match is exact and case-sensitive on the full
              // path.
              KpiRangeBean currentKpiRangeBean = ( KpiRangeBean )kpiRangeBeanIterator.next();
              // Check if kpiRangeBean Id equals /HealthcarePayer/Request_ratio_in_ID/acceptable
              if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_ID/acceptable") ) { //$NON-NLS-1$
                    // The first match wins, so if two ranges share this id, the later one is never
                    // read.
                    kpiRangeBean = currentKpiRangeBean;
                    break;
              }
            }
        }
	    // A missing range is fatal: it is reported and then execution stops, whereas a null bound
	    // further down is only reported.
	    if ( null == kpiRangeBean ) {
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
			// Wraps the KPI-level information with the range id and range name, here both
			// "acceptable", so the report names the exact range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" );
	        KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	                                    getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so no caller ever continues with a null range
			// bean.
			throw new StopFurtherExecutionException( e );
	    }

        // ret stays null unless the range has an end value.
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        java.math.BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
            // The BigDecimal is wrapped as it is, with no rounding or scaling.
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal( value );

        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
            KpiAccessException e = new KpiAccessException( "KPI range value was null" );

			// Execution continues after this report, so the method returns null and callers must
			// accept a null bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            // Prints "Exit:null" when the bound was absent.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
        }
        return ret;
    }

    /**
     * Returns the start value of the "warning" range. With a list holding ranges for acceptable
     * and warning, where warning starts at 0.5, the loop skips acceptable, breaks at warning and
     * returns XsDecimal 0.5.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_ID_KR_Warning_692_KS_StartValue_346()
        throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_ID_KR_Warning_692_KS_StartValue_346()"; //$NON-NLS-1$
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
        }

        // Shares the flag with the other ID getters, so whichever of them is called first performs
        // the single refresh.
        if ( K_Request_Ratio_In_IDKpiBeanNeedsRefresh == true ) {
          refreshK_Request_Ratio_In_ID();
          K_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
            if ( null != kpiRangeBeans ) {
            Iterator kpiRangeBeanIterator = kpiRangeBeans.iterator();
            while ( kpiRangeBeanIterator.hasNext() ) {
              KpiRangeBean currentKpiRangeBean = ( KpiRangeBean )kpiRangeBeanIterator.next();
              // Check if kpiRangeBean Id equals /HealthcarePayer/Request_ratio_in_ID/warning
              if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_ID/warning") ) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
              }
            }
        }
	    if ( null == kpiRangeBean ) {
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
			// The range is labelled "warning" in both id and name for the report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning" );
	        KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	                                    getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
	    }

        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        java.math.BigDecimal value = null;
        // Reads the start bound; a range with only an end value takes the null-value path below
        // and returns null.
        value = kpiRangeBean.getStartValue();
        if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal( value );

        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
            KpiAccessException e = new KpiAccessException( "KPI range value was null" );

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
        }
        return ret;
    }

    /**
     * Returns the end value of the same "warning" range, scanning the list again rather than
     * reusing the lookup done by the start-value getter.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_ID_KR_Warning_692_ES_EndValue_346()
        throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_ID_KR_Warning_692_ES_EndValue_346()"; //$NON-NLS-1$
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
        }

        if ( K_Request_Ratio_In_IDKpiBeanNeedsRefresh == true ) {
          refreshK_Request_Ratio_In_ID();
          K_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
            if ( null != kpiRangeBeans ) {
            Iterator kpiRangeBeanIterator = kpiRangeBeans.iterator();
            while ( kpiRangeBeanIterator.hasNext() ) {
              KpiRangeBean currentKpiRangeBean = ( KpiRangeBean )kpiRangeBeanIterator.next();
              // Check if kpiRangeBean Id equals /HealthcarePayer/Request_ratio_in_ID/warning
              if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_ID/warning") ) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
              }
            }
        }
	    if ( null == kpiRangeBean ) {
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning" );
	        KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	                                    getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
	    }

        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        java.math.BigDecimal value = null;
        // Reads the end bound of the warning range, e.g. a range from 0.5 to 0.75 gives 0.75 here
        // and 0.5 from the start-value getter.
        value = kpiRangeBean.getEndValue();
        if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal( value );

        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
            KpiAccessException e = new KpiAccessException( "KPI range value was null" );

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
        }
        return ret;
    }

    /**
     * Returns the start value of the "attention" range of the ID KPI.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_ID_KR_Attention_694_KS_StartValue_347()
        throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_ID_KR_Attention_694_KS_StartValue_347()"; //$NON-NLS-1$
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
        }

        if ( K_Request_Ratio_In_IDKpiBeanNeedsRefresh == true ) {
          refreshK_Request_Ratio_In_ID();
          K_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
            if ( null != kpiRangeBeans ) {
            Iterator kpiRangeBeanIterator = kpiRangeBeans.iterator();
            while ( kpiRangeBeanIterator.hasNext() ) {
              KpiRangeBean currentKpiRangeBean = ( KpiRangeBean )kpiRangeBeanIterator.next();
              // Check if kpiRangeBean Id equals /HealthcarePayer/Request_ratio_in_ID/attention
              if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_ID/attention") ) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
              }
            }
        }
	    if ( null == kpiRangeBean ) {
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
			// The range is labelled "attention" in both id and name for the report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
	        KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	                                    getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
	    }

        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        java.math.BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal( value );

        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
            KpiAccessException e = new KpiAccessException( "KPI range value was null" );

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
        }
        return ret;
    }

    /**
     * Returns the end value of the "attention" range; a missing attention range stops execution
     * exactly as it does for the other ranges.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_ID_KR_Attention_694_ES_EndValue_347()
        throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_ID_KR_Attention_694_ES_EndValue_347()"; //$NON-NLS-1$
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
        }

        if ( K_Request_Ratio_In_IDKpiBeanNeedsRefresh == true ) {
          refreshK_Request_Ratio_In_ID();
          K_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
	    KpiRangeBean kpiRangeBean = null;
            if ( null != kpiRangeBeans ) {
            Iterator kpiRangeBeanIterator = kpiRangeBeans.iterator();
            while ( kpiRangeBeanIterator.hasNext() ) {
              KpiRangeBean currentKpiRangeBean = ( KpiRangeBean )kpiRangeBeanIterator.next();
              // Check if kpiRangeBean Id equals /HealthcarePayer/Request_ratio_in_ID/attention
              if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_ID/attention") ) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
              }
            }
        }
	    if ( null == kpiRangeBean ) {
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
	        KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	                                    getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
	    }

        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        java.math.BigDecimal value = null;
        // Reads the end bound; as in the other range getters, a null end value is reported and
        // then null is returned.
        value = kpiRangeBean.getEndValue();
        if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal( value );

        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Idaho Requests", "Request_ratio_in_ID" );
            KpiAccessException e = new KpiAccessException( "KPI range value was null" );

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
        }
        return ret;
    }

    /**
     * Replaces the cached IL bean with a freshly read one. It does not touch the needs-refresh
     * flag, so calling it directly refreshes again whatever the flag says.
     */
    public void refreshK_Request_Ratio_In_IL()
        throws OMRuntimeException {
        final String METHOD = "refreshK_Request_Ratio_In_IL() "; 			//$NON-NLS-1$
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		 try {
		   // The current bean, null on the first call, is handed to kpiAccess, and the returned
		   // bean overwrites the field only if the call does not throw.
		   K_Request_Ratio_In_ILKpiBean =   kpiAccess.refreshKpiValueTargetRanges( K_Request_Ratio_In_ILKpiBean );
	     } catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Illinois Requests", "Request_ratio_in_IL" );
				 
	       MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
              // The field keeps its previous bean because the assignment above never completed.
              throw new StopFurtherExecutionException(e);
	     }
        // A null result is treated like an access failure and stops execution. The field is then
        // null, but since the getter clears its flag only after a normal return, the next getter
        // call retries the refresh.
        if ( K_Request_Ratio_In_ILKpiBean == null ) {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Illinois Requests", "Request_ratio_in_IL" );
	        KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
		   	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
			    getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		    throw new StopFurtherExecutionException( e );
		} else  if ( logger.isLoggable(WsLevel.FINER) ) {
	    	logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_IL"); // $NON-NLS-1$
		}
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }

    // Refreshes the KPI bean on first use and returns its current value.
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_IL()
        throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_IL()"; //$NON-NLS-1$
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry" );
        }

    	// Refreshes at most once per instance; later calls return the value held in the cached
    	// bean unless refreshK_Request_Ratio_In_IL is called directly.
    	if ( K_Request_Ratio_In_ILKpiBeanNeedsRefresh == true ) {
           refreshK_Request_Ratio_In_IL();
           K_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
        }
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
        java.math.BigDecimal value = null;
        // Reads the bean's current KPI value instead of a range bound, and relies on the refresh
        // having left a non-null bean.
        value = K_Request_Ratio_In_ILKpiBean.getKpiValue();
        if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
            ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal( value );

        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Illinois Requests", "Request_ratio_in_IL" );
            KpiAccessException e = new KpiAccessException( "KPI value was null" );

			// A null value is reported through handleKpiValueNullThrowable rather than the range
			// handler. Execution then continues and null is returned.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret );
        }
        return ret;
    }


}

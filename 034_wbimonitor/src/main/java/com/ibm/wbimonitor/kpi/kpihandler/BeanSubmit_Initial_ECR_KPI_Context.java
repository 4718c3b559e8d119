/*
 * Gives access to three KPI beans of one KPI context, a count KPI and two duration KPIs, and hands
 * their numbers to callers as XsDecimal values. The constructor builds a KpiAccess, runs
 * setKpiDefaults, then fetches one KpiBean per KPI by its path and version, and aborts
 * construction if any fetch fails or yields null. Each getter reads through a per-KPI Boolean
 * flag: while the flag is true it first refreshes the bean through KpiAccess and clears the flag,
 * so later reads reuse the cached bean until a caller sets the flag back to true. The count KPI
 * also exposes its target and the start and end of its Acceptable, Warning and Attention ranges,
 * which are found by searching the bean's range list for an exact range id. Missing beans and
 * missing ranges go to MCExceptionHandler and then throw StopFurtherExecutionException, while a
 * null value, target or range bound goes to the handler and is returned as null if the handler
 * returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanSubmit_Initial_ECR_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Logger;

/**
 * Provides access to the KPI beans of the Submit Initial ECR KPI context.
 */
public class BeanSubmit_Initial_ECR_KPI_Context extends
		BaseBeanSubmit_Initial_ECR_KPI_Context implements
		Submit_Initial_ECR_KPI_Context {
	/**
	 * Changing this constant makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	public static final long serialVersionUID = 610L;
	
	/* Define class name for logging purposes */    
	final private String CLASSNAME = getClass().getName();

	/* Define logger name for logging purposes */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanSubmit_Initial_ECR_KPI_Context:";
	
	/**
	 * One static logger is shared by all instances and is tied to a message resource bundle. Entry
	 * and Exit records pass LOGGER_NAME as the source class, while detail records pass CLASSNAME,
	 * which is the runtime class name and so differs if this class is subclassed.
	 */
	private static Logger logger = Logger
        .getLogger(
		"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanSubmit_Initial_ECR_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages" );

	/* platform dependent new line char */
	public static String nl = System.getProperty("line.separator"); 
	private MonitorPersistentManager mpm = null;

    /**
     * Created once in the constructor and used by every fetch and refresh below, so it must be set
     * before any setK_...KpiBean method runs, which is why the constructor builds it first.
     */
    protected KpiAccess kpiAccess = null;
	
	/**
	 * After a successful construction this holds a non-null bean, because a null fetch result
	 * throws. Refresh replaces it with the bean that KpiAccess returns, so it can hold a different
	 * object than the one fetched here.
	 */
	private KpiBean K_Total_Number_Of_Initial_Submitted_ECRsKpiBean = null;
	/**
	 * Starts true, so the first call to any getter of this KPI refreshes the bean before reading
	 * it. Getters set it to false only after a refresh returns normally, and a caller sets it back
	 * to true through the setter to force a re-read. Being a boxed Boolean, a null here makes the
	 * next getter throw NullPointerException when the flag is unboxed.
	 */
	private Boolean K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = true;

	private KpiBean K_Fast_Track_DurationKpiBean = null;
	/**
	 * Same refresh protocol as the count KPI's flag; only getK_Fast_Track_Duration reads it.
	 */
	private Boolean K_Fast_Track_DurationKpiBeanNeedsRefresh = true;

	private KpiBean K_Full_Track_DurationKpiBean = null;
	/**
	 * Same refresh protocol as the count KPI's flag; only getK_Full_Track_Duration reads it.
	 */
	private Boolean K_Full_Track_DurationKpiBeanNeedsRefresh = true;
	
	/**
	 * Creates this KPI context. 
	 * <p>
	 * The constructor loads the KpiAccess object, sets the KPI defaults
	 * and retrieves the kpi beans for each kpi defined in the context.
	 * 
	 * 
	 * @param the_mpm is the persistent manager that is used for
	 *        persistence operations
	 * @param creationTime is the creation time for this object
	 * @param config is the configuration object. 
	 * 
	 */
	public BeanSubmit_Initial_ECR_KPI_Context(MonitorPersistentManager the_mpm, long creationTime,
			Config config) 
		throws SQLException, OMRuntimeException
	{
		// The config goes to the superclass first, as Java requires. The error paths below pass
		// getConfig() to the exception handler.
		super(config);
		final String METHOD = "BeanSubmit_Initial_ECR_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
		// Every trace call is guarded by isLoggable, so the message strings are only built when
		// that level is enabled; entry and exit tracing appears only at FINEST.
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
		
		this.mpm = the_mpm;
		
		// Obtain the KPI access API
		try {
			// If building KpiAccess throws SQLException, the failure is reported with only
			// context-level execution information, since no KPI is involved yet. Construction then
			// ends with StopFurtherExecutionException, so no context without KPI access is ever
			// returned.
			this.kpiAccess = new KpiAccess(null);
		} catch (SQLException e) {
			// The SQLException is wrapped in the server-side KpiAccessException, which is a
			// different type from the spi KpiAccessException caught by the bean fetch methods.
			MCExceptionHandler.handleKpiAccessFailureThrowable(
					getConfig(),
					new KpiAccessException(e),
					getKPIContextDefinitionExecutionInformation(),
					null, 
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);
			// Thrown after the handler whatever the handler did, so the constructor never
			// continues with a null kpiAccess.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");}

	    // Apply the KPI defaults
	    try {
		// Defaults are applied before any bean is fetched. An OMRuntimeException is logged with
		// its stack at FINE and rethrown unchanged, so the caller still sees the original
		// exception.
		setKpiDefaults();
	    } catch (OMRuntimeException om) {
	    	if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack",om);}
			throw om;
	    }
		
		// Grab a handle to all the KPI beans for the context.
		setK_Total_Number_Of_Initial_Submitted_ECRsKpiBean();
		// Each fetch either leaves its field non-null or throws, so a failure in an earlier fetch
		// means the later ones never run and the object is not created.
		setK_Fast_Track_DurationKpiBean();
		setK_Full_Track_DurationKpiBean();
		
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");}
		}

	/**
	 * Gets the KPI Bean object for the KPI with kpiUniqueId=Total_Number_Of_Initial_Submitted_ECRs 
	 */
	private void setK_Total_Number_Of_Initial_Submitted_ECRsKpiBean()
			throws OMRuntimeException {
		// Fetches the count KPI bean into its field; on return the field is non-null, otherwise
		// StopFurtherExecutionException has been thrown.
		final String METHOD = "setK_Total_Number_Of_Initial_Submitted_ECRsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}

		KPIExecutionInformation execInfo;
		try {
			// The bean is looked up by the full KPI path together with the fixed version number
			// 20090706125716L. None of the getters read this bean as fetched: the flag starts
			// true, so the first read always refreshes it.
			K_Total_Number_Of_Initial_Submitted_ECRsKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Total_Number_Of_Initial_Submitted_ECRs", 20090706125716L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			 // The execution information, holding the KPI's display name and id under this
			 // context's definition, is built only on failure paths, so a successful fetch pays
			 // nothing for it.
			 execInfo = new KPIExecutionInformation(
					 this.getKPIContextDefinitionExecutionInformation(), 
			 			"Total Number Of Initial Submitted ECRs", 
					 	"Total_Number_Of_Initial_Submitted_ECRs");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),
					e,	
					execInfo,
					null, 
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);
				// The spi exception is wrapped and thrown after reporting, so a failed lookup
				// always ends the current execution instead of leaving the field null.
				throw new StopFurtherExecutionException(e); 
		}
		// A null result is handled like an access failure, with a newly made KpiAccessException
		// standing in as the cause for the handler and for the thrown exception.
		if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBean == null){
			execInfo = new KPIExecutionInformation(
					  this.getKPIContextDefinitionExecutionInformation(), 
			  			"Total Number Of Initial Submitted ECRs", 
					  	"Total_Number_Of_Initial_Submitted_ECRs");
			KpiAccessException e = new KpiAccessException ("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),
					e,	
					execInfo,
					null, 
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/EngineeringChangeRequestMModel/Total_Number_Of_Initial_Submitted_ECRs");}

        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");}
	}

	/**
	 * Gets the KPI Bean object for the KPI with kpiUniqueId=Fast_Track_Duration 
	 */
	private void setK_Fast_Track_DurationKpiBean()
			throws OMRuntimeException {
		// Same fetch-and-check sequence as for the count KPI, applied to the Fast Track Duration
		// KPI path with the same version number.
		final String METHOD = "setK_Fast_Track_DurationKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}

		KPIExecutionInformation execInfo;
		try {
			K_Fast_Track_DurationKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Fast_Track_Duration", 20090706125716L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			 execInfo = new KPIExecutionInformation(
					 this.getKPIContextDefinitionExecutionInformation(), 
			 			"Fast Track Duration", 
					 	"Fast_Track_Duration");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),
					e,	
					execInfo,
					null, 
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);
				throw new StopFurtherExecutionException(e); 
		}
		// A null bean here would make getK_Fast_Track_Duration fail on its first read, so it is
		// rejected during construction instead.
		if (K_Fast_Track_DurationKpiBean == null){
			execInfo = new KPIExecutionInformation(
					  this.getKPIContextDefinitionExecutionInformation(), 
			  			"Fast Track Duration", 
					  	"Fast_Track_Duration");
			KpiAccessException e = new KpiAccessException ("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),
					e,	
					execInfo,
					null, 
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/EngineeringChangeRequestMModel/Fast_Track_Duration");}

        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");}
	}

	/**
	 * Gets the KPI Bean object for the KPI with kpiUniqueId=Full_Track_Duration 
	 */
	private void setK_Full_Track_DurationKpiBean()
			throws OMRuntimeException {
		// Same fetch-and-check sequence as for the count KPI, applied to the Full Track Duration
		// KPI path with the same version number.
		final String METHOD = "setK_Full_Track_DurationKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}

		KPIExecutionInformation execInfo;
		try {
			K_Full_Track_DurationKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Full_Track_Duration", 20090706125716L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			 execInfo = new KPIExecutionInformation(
					 this.getKPIContextDefinitionExecutionInformation(), 
			 			"Full Track Duration", 
					 	"Full_Track_Duration");
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),
					e,	
					execInfo,
					null, 
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);
				throw new StopFurtherExecutionException(e); 
		}
		// Rejecting a null bean here keeps getK_Full_Track_Duration from dereferencing null later.
		if (K_Full_Track_DurationKpiBean == null){
			execInfo = new KPIExecutionInformation(
					  this.getKPIContextDefinitionExecutionInformation(), 
			  			"Full Track Duration", 
					  	"Full_Track_Duration");
			KpiAccessException e = new KpiAccessException ("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
					getConfig(),
					e,	
					execInfo,
					null, 
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/EngineeringChangeRequestMModel/Full_Track_Duration");}

        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");}
	}

    /**
     * Refreshes the value, target and ranges of the 
     * Total Number Of Initial Submitted ECRs KPI bean
     * 
     * @throws StopFurtherExecutionException
     */
    public void refreshK_Total_Number_Of_Initial_Submitted_ECRs()	throws OMRuntimeException
	    {
		// Public, so callers can refresh directly; doing so leaves the refresh flag unchanged, so
		// a getter with the flag still true will refresh once more.
		final String METHOD = "refreshK_Total_Number_Of_Initial_Submitted_ECRs() "; 
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
	    
        KPIExecutionInformation execInfo;
        try{
            // The bean that refreshKpiValueTargetRanges returns replaces the field, so the
            // returned object, not the argument, is what the getters read. If the call throws, the
            // field keeps the previous bean. If it returns null, the field is overwritten before
            // the null check and is left null on that path.
            this.K_Total_Number_Of_Initial_Submitted_ECRsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Number_Of_Initial_Submitted_ECRsKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
             execInfo = new KPIExecutionInformation(
                            this.getKPIContextDefinitionExecutionInformation(),  
                            "Total Number Of Initial Submitted ECRs", 
                            "Total_Number_Of_Initial_Submitted_ECRs");
            // Refresh failures go to a different handler method than fetch failures, so the report
            // tells a failed refresh apart from a failed initial lookup.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                            getConfig(), 
                            e, 
                            execInfo, 
                            null, 
                            getCurrentEvent(), 
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null refresh result is treated like an access failure. Because the exception
        // propagates before any getter clears its flag, the flag stays true and the next read
        // attempts the refresh again.
        if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBean == null){
            execInfo = new KPIExecutionInformation(
                             this.getKPIContextDefinitionExecutionInformation(),  
                             "Total Number Of Initial Submitted ECRs", 
                             "Total_Number_Of_Initial_Submitted_ECRs");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                             getConfig(), 
                             e, 
                             execInfo, 
                             null, 
                             getCurrentEvent(), 
                             logger,
                             LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
            }
    
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/EngineeringChangeRequestMModel/Total_Number_Of_Initial_Submitted_ECRs");}
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");}

    }
    /**
     * Get current value of Total Number Of Initial Submitted ECRs
     * @return a xsd:decimal which holds the value for the KPI
     * @throws StopFurtherExecutionException
     */
    public XsDecimal getK_Total_Number_Of_Initial_Submitted_ECRs() throws OMRuntimeException {
    		final String METHOD = "getK_Total_Number_Of_Initial_Submitted_ECRs()"; 
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}

        KPIExecutionInformation execInfo;
        // Lazy refresh: the flag is cleared only after refresh returns, so a failed refresh leaves
        // it true. Example: the first call refreshes and reads, a second call reads the cached
        // bean without touching KpiAccess, and after
        // setK_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh(true) the next call
        // refreshes again.
        if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh){
           this.refreshK_Total_Number_Of_Initial_Submitted_ECRs();
           this.K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = false;
        }    
        XsDecimal ret=null;
        BigDecimal value = null;

        // The bean is non-null here because both construction and refresh throw rather than leave
        // it null.
        value = K_Total_Number_Of_Initial_Submitted_ECRsKpiBean.getKpiValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
            // The BigDecimal is wrapped in XsDecimal, the type used by the model's expression
            // code.
            ret = new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
    			         this.getKPIContextDefinitionExecutionInformation(), 
    		  		 "Total Number Of Initial Submitted ECRs", 
    			         "Total_Number_Of_Initial_Submitted_ECRs");
            
            KpiAccessException e = new KpiAccessException ("KPI value was null");
            // No exception is thrown after the handler here, unlike the bean failures. If the
            // handler returns, ret stays null and the method returns null, so callers must handle
            // a null KPI value.
            MCExceptionHandler.handleKpiValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }

    /**
     * Get the target value set on this KPI
     * @return a xsd:decimal which holds the target value for the KPI
     * @throws StopFurtherExecutionException
     */
    public XsDecimal getK_Total_Number_Of_Initial_Submitted_ECRs_Target() throws OMRuntimeException {
    		final String METHOD = "getK_Total_Number_Of_Initial_Submitted_ECRs_Target()"; 
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
        
        KPIExecutionInformation execInfo;
        // Shares the count KPI's refresh flag, so a refresh done for the value read also serves
        // this target read and the range reads until the flag is set again.
        if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh){
            this.refreshK_Total_Number_Of_Initial_Submitted_ECRs();
            this.K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = false;
           }
    
        XsDecimal ret=null;
        BigDecimal value = null;
    
        // Reads the target from the same cached bean as the value getter. A null target is
        // reported through its own handler method and, if that handler returns, null is returned.
        value = K_Total_Number_Of_Initial_Submitted_ECRsKpiBean.getTarget();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
            ret = new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total Number Of Initial Submitted ECRs", 
            		"Total_Number_Of_Initial_Submitted_ECRs");
            KpiAccessException e = new KpiAccessException ("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }
    
     /**
      * Get the Acceptable range's start value.
      * @return a decimal which holds the start value for the range.
      * @throws StopFurtherExecutionException
      */
    public XsDecimal getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Acceptable_KS_StartValue() throws OMRuntimeException{
        final String METHOD = "getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Acceptable_KS_StartValue()";
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
    
        KPIExecutionInformation execInfo;

        // The range getters share the count KPI's flag, so whichever getter runs first after the
        // flag is set performs the one refresh for all of them.
        if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh){
            this.refreshK_Total_Number_Of_Initial_Submitted_ECRs();
            this.K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = false;
        }  
        
        // Ranges come from the refreshed bean. A null list is treated the same as a list without
        // the wanted range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_Initial_Submitted_ECRsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        
        
       if (kpiRangeBeans != null){
       // Linear search for an exact range id match; the first match wins and ends the loop.
       // Example: with a list holding the Warning range and then the Acceptable range, the first
       // element is skipped and the second is chosen.
       for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
    	   if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Number_Of_Initial_Submitted_ECRs/Acceptable") ){
    		   kpiRangeBean = currentKpiRangeBean;
    		   break;
    	   }
        }
       }
       
        // A missing range is reported with range-level execution information naming the Acceptable
        // range and then always throws. A range that is present but has a null bound is handled
        // differently: it returns null below.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),
                    "Total Number Of Initial Submitted ECRs", 
                    "Total_Number_Of_Initial_Submitted_ECRs");
            KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Acceptable", "Acceptable");
            
            KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                rangeExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);           
        }
        XsDecimal ret=null;
        BigDecimal value = null;
        
        // Only the start bound is read here; the end-value getter repeats the same search and
        // reads getEndValue instead.
        value = kpiRangeBean.getStartValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);}
            ret= new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Total Number Of Initial Submitted ECRs", 
                "Total_Number_Of_Initial_Submitted_ECRs");
            KpiAccessException e = new KpiAccessException ("KPI range value was null");
            // This report carries only KPI-level execution information, not the range name. If the
            // handler returns, the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }

    /**
      * Get the Acceptable range's end value.
      * @return a decimal which holds the end value for the range.
      * @throws StopFurtherExecutionException
      */
    public XsDecimal getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Acceptable_ES_EndValue() throws OMRuntimeException{
        final String METHOD = "getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Acceptable_ES_EndValue()";
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
    
        KPIExecutionInformation execInfo;

        // Same refresh check and range search as the Acceptable start-value getter; only the bound
        // read afterwards differs.
        if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh){
            this.refreshK_Total_Number_Of_Initial_Submitted_ECRs();
            this.K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = false;
        }  
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_Initial_Submitted_ECRsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        
        
       if (kpiRangeBeans != null){
       for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
    	   if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Number_Of_Initial_Submitted_ECRs/Acceptable") ){
    		   kpiRangeBean = currentKpiRangeBean;
    		   break;
    	   }
        }
       }
       
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),
                    "Total Number Of Initial Submitted ECRs", 
                    "Total_Number_Of_Initial_Submitted_ECRs");
            KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Acceptable", "Acceptable");
            
            KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                rangeExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);           
        }
        XsDecimal ret=null;
        BigDecimal value = null;
        
        // The end bound of the Acceptable range; null follows the same report-then-return-null
        // path as a null start bound.
        value = kpiRangeBean.getEndValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
            ret= new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
                   this.getKPIContextDefinitionExecutionInformation(), 
                   "Total Number Of Initial Submitted ECRs", 
                   "Total_Number_Of_Initial_Submitted_ECRs");
            KpiAccessException e = new KpiAccessException ("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }

    /**
     * Get the Warning range's start value.
     * @return a decimal which holds the start value for the range.
     * @throws StopFurtherExecutionException
     */
    public XsDecimal getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Warning_KS_StartValue_31() throws OMRuntimeException{
        final String METHOD = "getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Warning_KS_StartValue_31()";
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
    
        KPIExecutionInformation execInfo;

        // Same flow as the Acceptable getters, searching for the Warning range id instead.
        if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh){
            this.refreshK_Total_Number_Of_Initial_Submitted_ECRs();
            this.K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = false;
        }  
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_Initial_Submitted_ECRsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        
        
       if (kpiRangeBeans != null){
       for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
    	   // The id must match the full KPI path followed by the Warning range id exactly; no
    	   // other matching is done.
    	   if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Number_Of_Initial_Submitted_ECRs/Warning") ){
    		   kpiRangeBean = currentKpiRangeBean;
    		   break;
    	   }
        }
       }
       
        // A missing Warning range throws after being reported with range-level information that
        // names Warning.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),
                    "Total Number Of Initial Submitted ECRs", 
                    "Total_Number_Of_Initial_Submitted_ECRs");
            KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Warning", "Warning");
            
            KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                rangeExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);           
        }
        XsDecimal ret=null;
        BigDecimal value = null;
        
        value = kpiRangeBean.getStartValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);}
            ret= new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Total Number Of Initial Submitted ECRs", 
                "Total_Number_Of_Initial_Submitted_ECRs");
            KpiAccessException e = new KpiAccessException ("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }

    /**
      * Get the Warning range's end value.
      * @return a decimal which holds the end value for the range.
      * @throws StopFurtherExecutionException
      */
    public XsDecimal getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Warning_ES_EndValue_31() throws OMRuntimeException{
        final String METHOD = "getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Warning_ES_EndValue_31()";
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
    
        KPIExecutionInformation execInfo;

        // Same refresh check and Warning range search as the Warning start-value getter.
        if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh){
            this.refreshK_Total_Number_Of_Initial_Submitted_ECRs();
            this.K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = false;
        }  
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_Initial_Submitted_ECRsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        
        
       if (kpiRangeBeans != null){
       for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
    	   if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Number_Of_Initial_Submitted_ECRs/Warning") ){
    		   kpiRangeBean = currentKpiRangeBean;
    		   break;
    	   }
        }
       }
       
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),
                    "Total Number Of Initial Submitted ECRs", 
                    "Total_Number_Of_Initial_Submitted_ECRs");
            KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Warning", "Warning");
            
            KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                rangeExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);           
        }
        XsDecimal ret=null;
        BigDecimal value = null;
        
        // The end bound of the Warning range; a null bound is reported and returned as null if the
        // handler returns.
        value = kpiRangeBean.getEndValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
            ret= new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
                   this.getKPIContextDefinitionExecutionInformation(), 
                   "Total Number Of Initial Submitted ECRs", 
                   "Total_Number_Of_Initial_Submitted_ECRs");
            KpiAccessException e = new KpiAccessException ("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }

    /**
     * Get the Attention range's start value.
     * @return a decimal which holds the start value for the range.
     * @throws StopFurtherExecutionException
     */
    public XsDecimal getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Attention_KS_StartValue_32() throws OMRuntimeException{
        final String METHOD = "getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Attention_KS_StartValue_32()";
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
    
        KPIExecutionInformation execInfo;

        // Same flow as the Acceptable getters, searching for the Attention range id instead.
        if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh){
            this.refreshK_Total_Number_Of_Initial_Submitted_ECRs();
            this.K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = false;
        }  
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_Initial_Submitted_ECRsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        
        
       if (kpiRangeBeans != null){
       for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
    	   // Exact match on the full Attention range id; if no such range exists, the block below
    	   // reports and throws.
    	   if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Number_Of_Initial_Submitted_ECRs/Attention") ){
    		   kpiRangeBean = currentKpiRangeBean;
    		   break;
    	   }
        }
       }
       
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),
                    "Total Number Of Initial Submitted ECRs", 
                    "Total_Number_Of_Initial_Submitted_ECRs");
            KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Attention", "Attention");
            
            KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                rangeExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);           
        }
        XsDecimal ret=null;
        BigDecimal value = null;
        
        value = kpiRangeBean.getStartValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);}
            ret= new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Total Number Of Initial Submitted ECRs", 
                "Total_Number_Of_Initial_Submitted_ECRs");
            KpiAccessException e = new KpiAccessException ("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }

    /**
      * Get the Attention range's end value.
      * @return a decimal which holds the end value for the range.
      * @throws StopFurtherExecutionException
      */
    public XsDecimal getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Attention_ES_EndValue_32() throws OMRuntimeException{
        final String METHOD = "getK_Total_Number_Of_Initial_Submitted_ECRs_KR_Attention_ES_EndValue_32()";
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
    
        KPIExecutionInformation execInfo;

        // Same refresh check and Attention range search as the Attention start-value getter.
        if (K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh){
            this.refreshK_Total_Number_Of_Initial_Submitted_ECRs();
            this.K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = false;
        }  
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_Initial_Submitted_ECRsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        
        
       if (kpiRangeBeans != null){
       for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
    	   if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Number_Of_Initial_Submitted_ECRs/Attention") ){
    		   kpiRangeBean = currentKpiRangeBean;
    		   break;
    	   }
        }
       }
       
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),
                    "Total Number Of Initial Submitted ECRs", 
                    "Total_Number_Of_Initial_Submitted_ECRs");
            KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo , "Attention", "Attention");
            
            KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(),
                e,
                rangeExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);           
        }
        XsDecimal ret=null;
        BigDecimal value = null;
        
        // The end bound of the Attention range; a null bound is reported and returned as null if
        // the handler returns.
        value = kpiRangeBean.getEndValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
            ret= new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
                   this.getKPIContextDefinitionExecutionInformation(), 
                   "Total Number Of Initial Submitted ECRs", 
                   "Total_Number_Of_Initial_Submitted_ECRs");
            KpiAccessException e = new KpiAccessException ("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }

    
    /**
     * Refreshes the value, target and ranges of the 
     * Fast Track Duration KPI bean
     * 
     * @throws StopFurtherExecutionException
     */
    public void refreshK_Fast_Track_Duration()	throws OMRuntimeException
	    {
		// Same refresh sequence as for the count KPI, applied to the Fast Track Duration bean.
		final String METHOD = "refreshK_Fast_Track_Duration() "; 
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
	    
        KPIExecutionInformation execInfo;
        try{
            // As with the count KPI, the returned bean replaces the field, and a null result
            // leaves the field null before the check below throws.
            this.K_Fast_Track_DurationKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Fast_Track_DurationKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
             execInfo = new KPIExecutionInformation(
                            this.getKPIContextDefinitionExecutionInformation(),  
                            "Fast Track Duration", 
                            "Fast_Track_Duration");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                            getConfig(), 
                            e, 
                            execInfo, 
                            null, 
                            getCurrentEvent(), 
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Fast_Track_DurationKpiBean == null){
            execInfo = new KPIExecutionInformation(
                             this.getKPIContextDefinitionExecutionInformation(),  
                             "Fast Track Duration", 
                             "Fast_Track_Duration");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                             getConfig(), 
                             e, 
                             execInfo, 
                             null, 
                             getCurrentEvent(), 
                             logger,
                             LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
            }
    
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/EngineeringChangeRequestMModel/Fast_Track_Duration");}
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");}

    }
    /**
     * Get current value of Fast Track Duration
     * @return a xsd:decimal which holds the value for the KPI
     * @throws StopFurtherExecutionException
     */
    public XsDecimal getK_Fast_Track_Duration() throws OMRuntimeException {
    		final String METHOD = "getK_Fast_Track_Duration()"; 
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}

        KPIExecutionInformation execInfo;
        // Only the value of this KPI is exposed here; the class has no target or range getters for
        // it. The flag is cleared only after a refresh that returns normally.
        if (K_Fast_Track_DurationKpiBeanNeedsRefresh){
           this.refreshK_Fast_Track_Duration();
           this.K_Fast_Track_DurationKpiBeanNeedsRefresh = false;
        }    
        XsDecimal ret=null;
        BigDecimal value = null;

        value = K_Fast_Track_DurationKpiBean.getKpiValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
            ret = new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
    			         this.getKPIContextDefinitionExecutionInformation(), 
    		  		 "Fast Track Duration", 
    			         "Fast_Track_Duration");
            
            KpiAccessException e = new KpiAccessException ("KPI value was null");
            // If the handler returns, null is returned as the KPI value.
            MCExceptionHandler.handleKpiValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }

    
    /**
     * Refreshes the value, target and ranges of the 
     * Full Track Duration KPI bean
     * 
     * @throws StopFurtherExecutionException
     */
    public void refreshK_Full_Track_Duration()	throws OMRuntimeException
	    {
		// Same refresh sequence as for the count KPI, applied to the Full Track Duration bean.
		final String METHOD = "refreshK_Full_Track_Duration() "; 
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
	    
        KPIExecutionInformation execInfo;
        try{
            // The returned bean replaces the field; if the call throws, the previous bean is kept.
            this.K_Full_Track_DurationKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Full_Track_DurationKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
             execInfo = new KPIExecutionInformation(
                            this.getKPIContextDefinitionExecutionInformation(),  
                            "Full Track Duration", 
                            "Full_Track_Duration");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                            getConfig(), 
                            e, 
                            execInfo, 
                            null, 
                            getCurrentEvent(), 
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if (K_Full_Track_DurationKpiBean == null){
            execInfo = new KPIExecutionInformation(
                             this.getKPIContextDefinitionExecutionInformation(),  
                             "Full Track Duration", 
                             "Full_Track_Duration");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                             getConfig(), 
                             e, 
                             execInfo, 
                             null, 
                             getCurrentEvent(), 
                             logger,
                             LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
            }
    
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/EngineeringChangeRequestMModel/Full_Track_Duration");}
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");}

    }
    /**
     * Get current value of Full Track Duration
     * @return a xsd:decimal which holds the value for the KPI
     * @throws StopFurtherExecutionException
     */
    public XsDecimal getK_Full_Track_Duration() throws OMRuntimeException {
    		final String METHOD = "getK_Full_Track_Duration()"; 
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}

        KPIExecutionInformation execInfo;
        // Lazy refresh on the first read and after the flag has been set back to true; otherwise
        // the cached bean is read.
        if (K_Full_Track_DurationKpiBeanNeedsRefresh){
           this.refreshK_Full_Track_Duration();
           this.K_Full_Track_DurationKpiBeanNeedsRefresh = false;
        }    
        XsDecimal ret=null;
        BigDecimal value = null;

        value = K_Full_Track_DurationKpiBean.getKpiValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
            ret = new XsDecimal(value);
        } else {
            execInfo = new KPIExecutionInformation(
    			         this.getKPIContextDefinitionExecutionInformation(), 
    		  		 "Full Track Duration", 
    			         "Full_Track_Duration");
            
            KpiAccessException e = new KpiAccessException ("KPI value was null");
            // If the handler returns, null is returned as the KPI value.
            MCExceptionHandler.handleKpiValueNullThrowable(
                getConfig(),
                e,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);}
        return ret;
    }

    
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
    	this.mpm=mpm;
    }

    /**
     * Called by the constructor to set KPI default values.
     * No defaults are set for this context.
     *
     * @throws StopFurtherExecutionException
     */
    protected void setKpiDefaults() throws OMRuntimeException {
            // Here it only traces entry and exit. Because the constructor calls this protected
            // method, an override in a subclass runs before the subclass's own field initializers,
            // as Java orders construction.
            final String METHOD = "setKpiDefaults()";
        if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}

           if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");}
    }
    
    // Refresh flag of the Total Number Of Initial Submitted ECRs KPI bean
  
    public Boolean getK_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh(){
    	// Returns the boxed flag itself, which is null only if null was passed to the setter.
    	return K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh(Boolean newValue){
    	// Setting true makes the next value, target or range read of the count KPI refresh the
    	// bean first; false keeps serving the cached bean; null makes the next such read throw
    	// NullPointerException on unboxing.
    	K_Total_Number_Of_Initial_Submitted_ECRsKpiBeanNeedsRefresh = newValue;
    }
    
    // Refresh flag of the Fast Track Duration KPI bean
  
    public Boolean getK_Fast_Track_DurationKpiBeanNeedsRefresh(){
    	// Returns the Fast Track Duration refresh flag as stored.
    	return K_Fast_Track_DurationKpiBeanNeedsRefresh;
    }

    public void setK_Fast_Track_DurationKpiBeanNeedsRefresh(Boolean newValue){
    	// Setting true forces getK_Fast_Track_Duration to refresh on its next call; null makes
    	// that call throw NullPointerException on unboxing.
    	K_Fast_Track_DurationKpiBeanNeedsRefresh = newValue;
    }
    
    // Refresh flag of the Full Track Duration KPI bean
  
    public Boolean getK_Full_Track_DurationKpiBeanNeedsRefresh(){
    	// Returns the Full Track Duration refresh flag as stored.
    	return K_Full_Track_DurationKpiBeanNeedsRefresh;
    }

    public void setK_Full_Track_DurationKpiBeanNeedsRefresh(Boolean newValue){
    	// Setting true forces getK_Full_Track_Duration to refresh on its next call; null makes
    	// that call throw NullPointerException on unboxing.
    	K_Full_Track_DurationKpiBeanNeedsRefresh = newValue;
    }
    
    // Execution information shared by all instances of this context
    private final static KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation =
    	new KPIContextDefinitionExecutionInformation(
    			"Submit Initial ECR KPI Context", 
    			"Submit_Initial_ECR_KPI_Context");
    /**
     * Returns the single static instance that holds this context's display name and id. Every
     * KPIExecutionInformation built in this class nests this same object, so each error report
     * names the context along with the KPI.
     */
    public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation() {
		return kpiContextDefinitionExecutionInformation;
	}
    
}

/*
 * Supplies the decimal values of five KPIs to a monitor-model context. Each value is fetched
 * lazily through a KpiAccess provider and cached in its own KpiBean field. Each KPI has a getter,
 * a refresh method and a needs-refresh flag. The first getter call runs the refresh, which hands
 * the current bean to refreshKpiValueTargetRanges and stores the bean it returns, then clears the
 * flag so later calls read the cached bean. A failed or null refresh is reported through
 * MCExceptionHandler and ends in StopFurtherExecutionException, while a null KPI value is reported
 * but lets the getter return null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Configuration, the current event and the context-definition execution information come from the
 * inherited getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation. The five
 * KPIs share nothing but kpiAccess and the logger, so reading or refreshing one never touches
 * another's bean or flag.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements 
		OrderFeasibility_Process_KPI_Context{ 


	/**
	 * Holds the runtime class name, so a subclass would log under its own name; it is the source
	 * class only for the FINER "Refreshed" and "KPI Value received" records, while entry and exit
	 * records use LOGGER_NAME instead.
	 */
	private final String CLASSNAME= this.getClass().getName();  
	
	/**
	 * Source name used in log records
	 */
	@SuppressWarnings("nls")
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One static logger for all instances, bound to the runtimeMessages resource bundle; every log
	 * call below is guarded by isLoggable so message strings such as "Exit:"+ret are built only
	 * when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",  //$NON-NLS-1$
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Nothing here assigns this field, so a caller or subclass must set it before the first getter
	 * or refresh call; otherwise the refreshKpiValueTargetRanges call dereferences null and the
	 * resulting NullPointerException is not caught by either handler path.
	 */
	protected KpiAccess kpiAccess = null;
	
			
	
	

	// KpiBean references
	private KpiBean K_VOIP_MI_PercentageKpiBean = null;
	//trigger
	private Boolean K_VOIP_MI_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Every bean field starts null and then holds whatever refreshKpiValueTargetRanges last
	 * returned; its paired flag starts true so the first getter call refreshes. Once a getter has
	 * cleared the flag the bean is non-null, because a refresh either stores a non-null bean or
	 * throws.
	 */
	private KpiBean K_VOIP_MA_OrdersKpiBean = null;
	//trigger
	private Boolean K_VOIP_MA_OrdersKpiBeanNeedsRefresh = true;


	private KpiBean K_VOIP_MA_PercentageKpiBean = null;
	//trigger
	private Boolean K_VOIP_MA_PercentageKpiBeanNeedsRefresh = true;




	private KpiBean K_VOIP_MD_OrdersKpiBean = null;
	//trigger
	private Boolean K_VOIP_MD_OrdersKpiBeanNeedsRefresh = true;


	/**
	 * The flags are boxed Booleans but are only ever assigned the literals true and false in this
	 * class, so the unboxing in each getter's if test never meets null.
	 */
	private KpiBean K_VOIP_MD_PercentageKpiBean = null;
	//trigger
	private Boolean K_VOIP_MD_PercentageKpiBeanNeedsRefresh = true;


	
	
	

	/**
	 * Refreshes the KPI bean of K_VOIP_MI_Percentage.
	 * @throws OMRuntimeException
	 */
	public void refreshK_VOIP_MI_Percentage() throws OMRuntimeException {
        // Names the method in every log record of this call; the trailing space is part of the
        // logged text.
        final String METHOD = "refreshK_VOIP_MI_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Passing the current bean, which is null on the first call, lets the provider create or
        // update it; the returned object replaces the field, so a new bean instance from the
        // provider is what later reads use.
        try{
        	K_VOIP_MI_PercentageKpiBean = 
			kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MI_PercentageKpiBean);
			
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Reached when the provider throws its spi KpiAccessException; the assignment above
			// did not happen, so the field keeps its previous bean. The handler learns which KPI
			// failed from a spaced label and an underscored id.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "VOIP MI Percentage", //$NON-NLS-1$
                        "VOIP_MI_Percentage");  //$NON-NLS-1$
			// The handler receives the config, the cause, the KPI information and the current
			// event, with no event info; if it returns normally, the throw below still stops
			// processing.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e, 
				execInfo,
				null, //eventInfo
                getCurrentEvent(),
				logger,
				LOGGER_NAME);

			// Throwing here means the getter never reaches the line that clears the needs-refresh
			// flag, so the next getter call retries the refresh instead of reading a stale or
			// missing bean.
			throw new StopFurtherExecutionException(e);
        }
			
			  
          // A provider can return null without throwing; this case is turned into an exception so
          // it takes the same handler and stop path as a provider failure, which keeps a non-null
          // bean as the only normal outcome of a refresh.
          if ( K_VOIP_MI_PercentageKpiBean == null){
              
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MI Percentage", //$NON-NLS-1$
                            "VOIP_MI_Percentage");  //$NON-NLS-1$

            // This KpiAccessException comes from the server common exception package, not the spi
            // type caught above; its message "KPI Bean was null" tells it apart from the "KPI
            // value was null" report in the getter.
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.
                    KpiAccessException("KPI Bean was null");  
                
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e, 
                execInfo,
                null, //eventInfo
                getCurrentEvent(),
                logger,
                LOGGER_NAME);

              throw new StopFurtherExecutionException(e);      
          }
          
          
       		
		// Logged only after both failure checks pass, so this record means the field now holds a
		// non-null bean; the message carries the model path of the KPI.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MI_Percentage"); //$NON-NLS-1$
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit");
        }
    }		
 
	
	
/**
	 * @return the K_VOIP_MI_Percentage
	 * @throws OMRuntimeException
	 */
	@SuppressWarnings("nls")
	public XsDecimal getK_VOIP_MI_Percentage() 
		throws OMRuntimeException
	{

		final String METHOD = "getK_VOIP_MI_Percentage()";
		
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
       
		// The refresh runs once per instance: the flag is cleared only after refresh returns
		// normally. Example: the first call refreshes and sets the flag false, and the second call
		// goes straight to the cached bean. If the first refresh threw, the flag is still true and
		// the second call refreshes again.
		if ( K_VOIP_MI_PercentageKpiBeanNeedsRefresh ) {
			refreshK_VOIP_MI_Percentage();
			K_VOIP_MI_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The bean is non-null here because a refresh succeeded on this call or an earlier one.
		// The value comes from the cached bean, not from the provider, so it reflects the last
		// refresh and not any later change.
		value = K_VOIP_MI_PercentageKpiBean.getKpiValue();

		if ( value != null ) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}

			// Wraps the BigDecimal in the XsDecimal type this getter returns; a value of 0 is
			// non-null and is returned like any other.
			ret = new XsDecimal( value );

		} else {

				// A null value goes to handleKpiValueNullThrowable rather than the refresh-failure
				// handler, and nothing here throws. Unless the handler throws, ret stays null and
				// the method returns null to its caller.
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MI Percentage", //$NON-NLS-1$
                            "VOIP_MI_Percentage");  //$NON-NLS-1$

				com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.
						KpiAccessException("KPI value was null");  //$NON-NLS-1$

				MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e, 
					execInfo,
					null, //eventInfo
                    getCurrentEvent(),
					logger,
					LOGGER_NAME);

				// put logic in exception handler about how to handle
				// logging, 
				// throwing exceptions, 
				// stopping OM processing, 
				// etc

		}


        // The exit record shows "Exit:null" in the null-value case, which separates it in the
        // trace from a KPI whose value is zero.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:"+ret);
        }


		return ret;

	} // getK_VOIP_MI_Percentage()
		

	
	/**
	 * Refreshes the KPI bean of K_VOIP_MA_Orders.
	 * @throws OMRuntimeException
	 */
	public void refreshK_VOIP_MA_Orders() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_MA_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try{
        	// Same refresh pattern as VOIP_MI_Percentage: the current bean goes to the provider
        	// and is replaced by the bean it returns, and only this KPI's field changes.
        	K_VOIP_MA_OrdersKpiBean = 
			kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MA_OrdersKpiBean);
			
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "VOIP MA Orders", //$NON-NLS-1$
                        "VOIP_MA_Orders");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e, 
				execInfo,
				null, //eventInfo
                getCurrentEvent(),
				logger,
				LOGGER_NAME);

			// Stopping here leaves K_VOIP_MA_OrdersKpiBeanNeedsRefresh true, so the getter tries
			// the provider again on its next call.
			throw new StopFurtherExecutionException(e);
        }
			
			  
          // Null-bean check for this KPI; after it the field is non-null, which
          // getK_VOIP_MA_Orders relies on when it reads the value.
          if ( K_VOIP_MA_OrdersKpiBean == null){
              
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MA Orders", //$NON-NLS-1$
                            "VOIP_MA_Orders");  //$NON-NLS-1$

            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.
                    KpiAccessException("KPI Bean was null");  
                
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e, 
                execInfo,
                null, //eventInfo
                getCurrentEvent(),
                logger,
                LOGGER_NAME);

              throw new StopFurtherExecutionException(e);      
          }
          
          
       		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MA_Orders"); //$NON-NLS-1$
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit");
        }
    }		
 
	
	
/**
	 * @return the K_VOIP_MA_Orders
	 * @throws OMRuntimeException
	 */
	@SuppressWarnings("nls")
	public XsDecimal getK_VOIP_MA_Orders() 
		throws OMRuntimeException
	{

		final String METHOD = "getK_VOIP_MA_Orders()";
		
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
       
		// The first call refreshes and clears only this KPI's flag; a later direct call to
		// refreshK_VOIP_MA_Orders replaces the bean but leaves the flag alone, and the getter then
		// reads the replaced bean.
		if ( K_VOIP_MA_OrdersKpiBeanNeedsRefresh ) {
			refreshK_VOIP_MA_Orders();
			K_VOIP_MA_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The value is read from the bean cached by the last successful refresh.
		value = K_VOIP_MA_OrdersKpiBean.getKpiValue();

		if ( value != null ) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal( value );

		} else {

				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MA Orders", //$NON-NLS-1$
                            "VOIP_MA_Orders");  //$NON-NLS-1$

				com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.
						KpiAccessException("KPI value was null");  //$NON-NLS-1$

				// Reports the null value without throwing here, so the method can return null for
				// this KPI.
				MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e, 
					execInfo,
					null, //eventInfo
                    getCurrentEvent(),
					logger,
					LOGGER_NAME);

				// put logic in exception handler about how to handle
				// logging, 
				// throwing exceptions, 
				// stopping OM processing, 
				// etc

		}


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:"+ret);
        }


		return ret;

	} // getK_VOIP_MA_Orders()
		

	
	/**
	 * Refreshes the KPI bean of K_VOIP_MA_Percentage.
	 * @throws OMRuntimeException
	 */
	public void refreshK_VOIP_MA_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_MA_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try{
        	// Refresh of the VOIP_MA_Percentage bean; a provider exception leaves the old bean in
        	// place and ends in the stop exception below.
        	K_VOIP_MA_PercentageKpiBean = 
			kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MA_PercentageKpiBean);
			
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "VOIP MA Percentage", //$NON-NLS-1$
                        "VOIP_MA_Percentage");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e, 
				execInfo,
				null, //eventInfo
                getCurrentEvent(),
				logger,
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
        }
			
			  
          // A null return is treated like a provider failure, so the field holds a non-null bean
          // after a normal return.
          if ( K_VOIP_MA_PercentageKpiBean == null){
              
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MA Percentage", //$NON-NLS-1$
                            "VOIP_MA_Percentage");  //$NON-NLS-1$

            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.
                    KpiAccessException("KPI Bean was null");  
                
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e, 
                execInfo,
                null, //eventInfo
                getCurrentEvent(),
                logger,
                LOGGER_NAME);

              throw new StopFurtherExecutionException(e);      
          }
          
          
       		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MA_Percentage"); //$NON-NLS-1$
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit");
        }
    }		
 
	
	
/**
	 * @return the K_VOIP_MA_Percentage
	 * @throws OMRuntimeException
	 */
	@SuppressWarnings("nls")
	public XsDecimal getK_VOIP_MA_Percentage() 
		throws OMRuntimeException
	{

		final String METHOD = "getK_VOIP_MA_Percentage()";
		
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
       
		// The flag for this KPI is independent of K_VOIP_MA_OrdersKpiBeanNeedsRefresh, so reading
		// orders first does not refresh this percentage bean.
		if ( K_VOIP_MA_PercentageKpiBeanNeedsRefresh ) {
			refreshK_VOIP_MA_Percentage();
			K_VOIP_MA_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reaching this line implies a successful refresh has stored a non-null bean.
		value = K_VOIP_MA_PercentageKpiBean.getKpiValue();

		if ( value != null ) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal( value );

		} else {

				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MA Percentage", //$NON-NLS-1$
                            "VOIP_MA_Percentage");  //$NON-NLS-1$

				com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.
						KpiAccessException("KPI value was null");  //$NON-NLS-1$

				// A null value is reported and, unless the handler throws, the getter returns
				// null.
				MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e, 
					execInfo,
					null, //eventInfo
                    getCurrentEvent(),
					logger,
					LOGGER_NAME);

				// put logic in exception handler about how to handle
				// logging, 
				// throwing exceptions, 
				// stopping OM processing, 
				// etc

		}


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:"+ret);
        }


		return ret;

	} // getK_VOIP_MA_Percentage()
		

	
	/**
	 * Refreshes the KPI bean of K_VOIP_MD_Orders.
	 * @throws OMRuntimeException
	 */
	public void refreshK_VOIP_MD_Orders() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_MD_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try{
        	// Refresh of the VOIP_MD_Orders bean, following the same replace-on-return rule as the
        	// other KPIs.
        	K_VOIP_MD_OrdersKpiBean = 
			kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MD_OrdersKpiBean);
			
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "VOIP MD Orders", //$NON-NLS-1$
                        "VOIP_MD_Orders");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e, 
				execInfo,
				null, //eventInfo
                getCurrentEvent(),
				logger,
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
        }
			
			  
          // A null bean from the provider becomes a reported KpiAccessException followed by a
          // stop, so the flag in getK_VOIP_MD_Orders stays set.
          if ( K_VOIP_MD_OrdersKpiBean == null){
              
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MD Orders", //$NON-NLS-1$
                            "VOIP_MD_Orders");  //$NON-NLS-1$

            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.
                    KpiAccessException("KPI Bean was null");  
                
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e, 
                execInfo,
                null, //eventInfo
                getCurrentEvent(),
                logger,
                LOGGER_NAME);

              throw new StopFurtherExecutionException(e);      
          }
          
          
       		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MD_Orders"); //$NON-NLS-1$
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit");
        }
    }		
 
	
	
/**
	 * @return the K_VOIP_MD_Orders
	 * @throws OMRuntimeException
	 */
	@SuppressWarnings("nls")
	public XsDecimal getK_VOIP_MD_Orders() 
		throws OMRuntimeException
	{

		final String METHOD = "getK_VOIP_MD_Orders()";
		
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
       
		// The refresh is tried until one succeeds, then skipped on every later call to this
		// getter.
		if ( K_VOIP_MD_OrdersKpiBeanNeedsRefresh ) {
			refreshK_VOIP_MD_Orders();
			K_VOIP_MD_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The value comes from the cached bean, so repeated calls return values from the same
		// refresh.
		value = K_VOIP_MD_OrdersKpiBean.getKpiValue();

		if ( value != null ) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal( value );

		} else {

				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MD Orders", //$NON-NLS-1$
                            "VOIP_MD_Orders");  //$NON-NLS-1$

				com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.
						KpiAccessException("KPI value was null");  //$NON-NLS-1$

				// Same null-value reporting as the other getters; the result stays null if the
				// handler returns.
				MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e, 
					execInfo,
					null, //eventInfo
                    getCurrentEvent(),
					logger,
					LOGGER_NAME);

				// put logic in exception handler about how to handle
				// logging, 
				// throwing exceptions, 
				// stopping OM processing, 
				// etc

		}


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:"+ret);
        }


		return ret;

	} // getK_VOIP_MD_Orders()
		

	
	/**
	 * Refreshes the KPI bean of K_VOIP_MD_Percentage.
	 * @throws OMRuntimeException
	 */
	public void refreshK_VOIP_MD_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_VOIP_MD_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try{
        	// Refresh of the VOIP_MD_Percentage bean; on a provider exception the field is left
        	// unchanged before the stop exception is thrown.
        	K_VOIP_MD_PercentageKpiBean = 
			kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MD_PercentageKpiBean);
			
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "VOIP MD Percentage", //$NON-NLS-1$
                        "VOIP_MD_Percentage");  //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e, 
				execInfo,
				null, //eventInfo
                getCurrentEvent(),
				logger,
				LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
        }
			
			  
          // After this check the field is non-null for the getter below.
          if ( K_VOIP_MD_PercentageKpiBean == null){
              
            KPIExecutionInformation execInfo =
                    new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MD Percentage", //$NON-NLS-1$
                            "VOIP_MD_Percentage");  //$NON-NLS-1$

            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.
                    KpiAccessException("KPI Bean was null");  
                
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                e, 
                execInfo,
                null, //eventInfo
                getCurrentEvent(),
                logger,
                LOGGER_NAME);

              throw new StopFurtherExecutionException(e);      
          }
          
          
       		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MD_Percentage"); //$NON-NLS-1$
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit");
        }
    }		
 
	
	
/**
	 * @return the K_VOIP_MD_Percentage
	 * @throws OMRuntimeException
	 */
	@SuppressWarnings("nls")
	public XsDecimal getK_VOIP_MD_Percentage() 
		throws OMRuntimeException
	{

		final String METHOD = "getK_VOIP_MD_Percentage()";
		
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
       
		// This is the last of the five independent lazy refreshes; clearing this flag affects no
		// other KPI.
		if ( K_VOIP_MD_PercentageKpiBeanNeedsRefresh ) {
			refreshK_VOIP_MD_Percentage();
			K_VOIP_MD_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The bean is guaranteed non-null by the refresh step above.
		value = K_VOIP_MD_PercentageKpiBean.getKpiValue();

		if ( value != null ) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal( value );

		} else {

				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(),
                            "VOIP MD Percentage", //$NON-NLS-1$
                            "VOIP_MD_Percentage");  //$NON-NLS-1$

				com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.
						KpiAccessException("KPI value was null");  //$NON-NLS-1$

				// Reports the null value through the handler; the getter returns null unless the
				// handler throws.
				MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e, 
					execInfo,
					null, //eventInfo
                    getCurrentEvent(),
					logger,
					LOGGER_NAME);

				// put logic in exception handler about how to handle
				// logging, 
				// throwing exceptions, 
				// stopping OM processing, 
				// etc

		}


        // Exit record with the returned value, or "Exit:null" when the KPI value was missing.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:"+ret);
        }


		return ret;

	} // getK_VOIP_MD_Percentage()
		

	

} // BeanOrderFeasibility_Process_KPI_Context

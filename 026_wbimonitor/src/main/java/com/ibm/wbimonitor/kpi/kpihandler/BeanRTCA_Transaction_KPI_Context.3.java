/*
 * Loads nine KPI definitions under /ProcessClaim, one per private setter, through the shared
 * kpiAccess service and stores each in its matching KpiBean field. Every setter follows the same
 * path. It traces entry at FINEST, then looks up the KPI by its path and one fixed version number.
 * A lookup exception or a null result is passed to MCExceptionHandler along with a
 * KPIExecutionInformation built from the base class context, and then
 * StopFurtherExecutionException is thrown to halt the current run. Only on success does the setter
 * trace receipt at FINER and exit at FINEST. kpiAccess must be assigned before any setter runs,
 * because only the lookup exception is caught.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{
	
	/**
	 * Runtime class name, used as the source class of each FINER "Received" trace; for a subclass
	 * instance it names the subclass rather than this class.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source class string for the entry and exit traces and for MCExceptionHandler calls. It
	 * differs from CLASSNAME by its package prefix and trailing colon, so the two kinds of trace
	 * record carry different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * One logger is shared by all instances and bound to the runtimeMessages resource bundle. It
	 * is also handed to MCExceptionHandler, so failure reports go through the same logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Lookup service used by all nine setters. It starts null and must be assigned outside these
	 * setters before any of them runs; otherwise the lookup call fails with a
	 * NullPointerException, which no catch here handles.
	 */
	protected KpiAccess kpiAccess = null;

	
	 /**
	  * KPI JavaBean for Montana Rejected Claims
	  */
	 private KpiBean K_Montana_Rejected_ClaimsKpiBean = null;
	
	/**
	  * KPI JavaBean for Nevada Rejected Claims
	  */
	 private KpiBean K_Nevada_Rejected_ClaimsKpiBean = null;
	
	/**
	  * KPI JavaBean for New Mexico Rejected Claims
	  */
	 private KpiBean K_New_Mexico_Rejected_ClaimsKpiBean = null;
	
	/**
	  * KPI JavaBean for North Corolina Rejected Claims
	  */
	 private KpiBean K_North_Corolina_Rejected_ClaimsKpiBean = null;
	
	/**
	  * KPI JavaBean for North Dakota Rejected Claims
	  */
	 private KpiBean K_North_Dakota_Rejected_ClaimsKpiBean = null;
	
	/**
	  * KPI JavaBean for Oregon Rejected Claims
	  */
	 private KpiBean K_Oregon_Rejected_ClaimsKpiBean = null;
	
	/**
	  * KPI JavaBean for Utah Rejected Claims
	  */
	 private KpiBean K_Utah_Rejected_ClaimsKpiBean = null;
	
	/**
	  * KPI JavaBean for Washington Rejected Claims
	  */
	 private KpiBean K_Washington_Rejected_ClaimsKpiBean = null;
	
	/**
	  * KPI JavaBean for Wyoming Rejected Claims
	  */
	 private KpiBean K_Wyoming_Rejected_ClaimsKpiBean = null;
	

	 
	
	
                        
			                            /**
			                             * Loads the Montana Rejected Claims bean into its field or
			                             * stops execution; the result is left in the field rather
			                             * than returned.
			                             */
			                            private void setK_Montana_Rejected_ClaimsKpiBean() throws OMRuntimeException
                          {
                                  // Label passed to every trace record of this setter; it matches
                                  // the method's own signature text, so its entry, receipt and
                                  // exit records can be matched up.
                                  final String METHOD = "setK_Montana_Rejected_ClaimsKpiBean()";
			// Checking isLoggable first skips the logp call entirely when FINEST tracing is off;
			// every trace in this class uses the same guard.
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
			}

				try
				{
					// The path is "/ProcessClaim/" followed by the KPI id, here
					// Montana_Rejected_Claims. The long literal is the version passed by all nine
					// setters, so a new model version means editing each lookup.
					K_Montana_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Montana_Rejected_Claims", 20091031000434L);
				}
				catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
				{
                                        // Only the SPI KpiAccessException is caught, a different
                                        // type from the imported server KpiAccessException used
                                        // for the null case. The info pairs the display name
                                        // "Montana Rejected Claims" with the id
                                        // "Montana_Rejected_Claims" so the handler can report
                                        // which KPI failed.
                                        final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
	                          // The handler receives the configuration, the cause, the info, a
	                          // null argument, the current event, this logger and LOGGER_NAME, so
	                          // the failure is reported before control leaves the setter.
	                          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// Throwing here ends the setter. The field keeps whatever it held before,
					// since the assignment never completed, and the exit trace is skipped.
					throw new StopFurtherExecutionException(e);
				}
                                  
				// A lookup that returns null instead of throwing is handled as the same failure,
				// so a normal return always leaves a non-null bean in the field.
				if ( K_Montana_Rejected_ClaimsKpiBean == null )
				{
                                 final  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Montana Rejected Claims", "Montana_Rejected_Claims");
	                           // No exception exists on this path, so one is created with the
	                           // message "KPI Bean was null" to serve as the cause for both the
	                           // handler and the thrown wrapper.
	                           final  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	                           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// Unlike the catch path, the field has already been set to null when this
					// throw happens.
					throw new StopFurtherExecutionException(e);
				}



				     // Receipt is logged at FINER, a coarser level than entry and exit, so it can
				     // appear without full FINEST tracing. It uses CLASSNAME, not LOGGER_NAME, as
				     // the source.
				     if ( logger.isLoggable(WsLevel.FINER) )
    			      {
		         			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Montana_Rejected_Claims");
			        }

			     
			// Reached only with a non-null bean, because both failure paths throw first.
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
			}
	       }
	    
			                            /**
			                             * Same flow as the Montana setter, filling the Nevada
			                             * Rejected Claims field.
			                             */
			                            private void setK_Nevada_Rejected_ClaimsKpiBean() throws OMRuntimeException
                          {
                                  final String METHOD = "setK_Nevada_Rejected_ClaimsKpiBean()";
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
			}

				try
				{
					// The id Nevada_Rejected_Claims yields the path
					// "/ProcessClaim/Nevada_Rejected_Claims", and the version matches every other
					// setter's.
					K_Nevada_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Nevada_Rejected_Claims", 20091031000434L);
				}
				catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
				{
                                        // The display name here is "Nevada Rejected Claims" and
                                        // the id is "Nevada_Rejected_Claims"; both must stay in
                                        // step with the lookup path above.
                                        final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Claims", "Nevada_Rejected_Claims");
	                          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
				}
                                  
				// A null result gets the same handling as a thrown lookup exception.
				if ( K_Nevada_Rejected_ClaimsKpiBean == null )
				{
                                 final  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Claims", "Nevada_Rejected_Claims");
	                           final  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	                           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
				}



				     if ( logger.isLoggable(WsLevel.FINER) )
    			      {
		         			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Nevada_Rejected_Claims");
			        }

			     
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
			}
	       }
	    
			                            /**
			                             * Same flow as the Montana setter, filling the New Mexico
			                             * Rejected Claims field.
			                             */
			                            private void setK_New_Mexico_Rejected_ClaimsKpiBean() throws OMRuntimeException
                          {
                                  final String METHOD = "setK_New_Mexico_Rejected_ClaimsKpiBean()";
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
			}

				try
				{
					// The id New_Mexico_Rejected_Claims keeps underscores for both word breaks,
					// giving "/ProcessClaim/New_Mexico_Rejected_Claims".
					K_New_Mexico_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/New_Mexico_Rejected_Claims", 20091031000434L);
				}
				catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
				{
                                        final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
	                          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// StopFurtherExecutionException wraps the original SPI exception, so its cause
					// stays reachable to whatever catches it.
					throw new StopFurtherExecutionException(e);
				}
                                  
				if ( K_New_Mexico_Rejected_ClaimsKpiBean == null )
				{
                                 // The info is rebuilt here rather than shared with the catch
                                 // block, since each path runs at most once per call.
                                 final  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
	                           final  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	                           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
				}



				     if ( logger.isLoggable(WsLevel.FINER) )
    			      {
		         			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/New_Mexico_Rejected_Claims");
			        }

			     
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
			}
	       }
	    
			                            /**
			                             * Same flow as the Montana setter, filling the North
			                             * Corolina Rejected Claims field.
			                             */
			                            private void setK_North_Corolina_Rejected_ClaimsKpiBean() throws OMRuntimeException
                          {
                                  final String METHOD = "setK_North_Corolina_Rejected_ClaimsKpiBean()";
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
			}

				try
				{
					// The id spelling North_Corolina_Rejected_Claims is part of the lookup path.
					// The display name, execution info and trace text below use the same spelling,
					// so all of them must change together.
					K_North_Corolina_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/North_Corolina_Rejected_Claims", 20091031000434L);
				}
				catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
				{
                                        final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Corolina Rejected Claims", "North_Corolina_Rejected_Claims");
	                          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
				}
                                  
				if ( K_North_Corolina_Rejected_ClaimsKpiBean == null )
				{
                                 final  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Corolina Rejected Claims", "North_Corolina_Rejected_Claims");
	                           // Only the "KPI Bean was null" message marks this failure as a null
	                           // result rather than a lookup error.
	                           final  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	                           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
				}



				     if ( logger.isLoggable(WsLevel.FINER) )
    			      {
		         			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/North_Corolina_Rejected_Claims");
			        }

			     
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
			}
	       }
	    
			                            /**
			                             * Same flow as the Montana setter, filling the North
			                             * Dakota Rejected Claims field.
			                             */
			                            private void setK_North_Dakota_Rejected_ClaimsKpiBean() throws OMRuntimeException
                          {
                                  final String METHOD = "setK_North_Dakota_Rejected_ClaimsKpiBean()";
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
			}

				try
				{
					// Path "/ProcessClaim/North_Dakota_Rejected_Claims" with the shared version
					// literal.
					K_North_Dakota_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/North_Dakota_Rejected_Claims", 20091031000434L);
				}
				catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
				{
                                        final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
	                          // getCurrentEvent supplies the event being processed when the lookup
	                          // fails, so the report ties the failure to that event.
	                          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
				}
                                  
				if ( K_North_Dakota_Rejected_ClaimsKpiBean == null )
				{
                                 final  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
	                           final  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	                           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// The null path ends with the same StopFurtherExecutionException type as the
					// catch path, so callers cannot tell the two apart by exception type.
					throw new StopFurtherExecutionException(e);
				}



				     if ( logger.isLoggable(WsLevel.FINER) )
    			      {
		         			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/North_Dakota_Rejected_Claims");
			        }

			     
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
			}
	       }
	    
			                            /**
			                             * Same flow as the Montana setter, filling the Oregon
			                             * Rejected Claims field.
			                             */
			                            private void setK_Oregon_Rejected_ClaimsKpiBean() throws OMRuntimeException
                          {
                                  final String METHOD = "setK_Oregon_Rejected_ClaimsKpiBean()";
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
			}

				try
				{
					// Path "/ProcessClaim/Oregon_Rejected_Claims"; the bean is assigned straight
					// into the field before the null check.
					K_Oregon_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Oregon_Rejected_Claims", 20091031000434L);
				}
				catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
				{
                                        final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
	                          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// A failed lookup never reaches the FINER receipt trace or the FINEST exit
					// trace.
					throw new StopFurtherExecutionException(e);
				}
                                  
				if ( K_Oregon_Rejected_ClaimsKpiBean == null )
				{
                                 final  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
	                           final  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	                           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
				}



				     if ( logger.isLoggable(WsLevel.FINER) )
    			      {
		         			// The traced text repeats the lookup path literally, so a path change
		         			// must be made in both places.
		         			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Oregon_Rejected_Claims");
			        }

			     
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
			}
	       }
	    
			                            /**
			                             * Same flow as the Montana setter, filling the Utah
			                             * Rejected Claims field.
			                             */
			                            private void setK_Utah_Rejected_ClaimsKpiBean() throws OMRuntimeException
                          {
                                  final String METHOD = "setK_Utah_Rejected_ClaimsKpiBean()";
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
			}

				try
				{
					// Path "/ProcessClaim/Utah_Rejected_Claims" with the shared version literal.
					K_Utah_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Utah_Rejected_Claims", 20091031000434L);
				}
				catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
				{
                                        final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Claims", "Utah_Rejected_Claims");
	                          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
				}
                                  
				if ( K_Utah_Rejected_ClaimsKpiBean == null )
				{
                                 // getKPIContextDefinitionExecutionInformation comes from the base
                                 // class and gives each KPI report its enclosing context.
                                 final  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Claims", "Utah_Rejected_Claims");
	                           final  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	                           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
				}



				     if ( logger.isLoggable(WsLevel.FINER) )
    			      {
		         			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Utah_Rejected_Claims");
			        }

			     
			// The exit record uses LOGGER_NAME as its source, matching the entry record.
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
			}
	       }
	    
			                            /**
			                             * Same flow as the Montana setter, filling the Washington
			                             * Rejected Claims field.
			                             */
			                            private void setK_Washington_Rejected_ClaimsKpiBean() throws OMRuntimeException
                          {
                                  final String METHOD = "setK_Washington_Rejected_ClaimsKpiBean()";
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
			}

				try
				{
					// Path "/ProcessClaim/Washington_Rejected_Claims" with the shared version
					// literal.
					K_Washington_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Washington_Rejected_Claims", 20091031000434L);
				}
				catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
				{
                                        final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Rejected Claims", "Washington_Rejected_Claims");
	                          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// OMRuntimeException is the only exception type this setter declares.
					throw new StopFurtherExecutionException(e);
				}
                                  
				if ( K_Washington_Rejected_ClaimsKpiBean == null )
				{
                                 final  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Rejected Claims", "Washington_Rejected_Claims");
	                           final  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	                           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// The field holds null at this throw.
					throw new StopFurtherExecutionException(e);
				}



				     if ( logger.isLoggable(WsLevel.FINER) )
    			      {
		         			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Washington_Rejected_Claims");
			        }

			     
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
			}
	       }
	    
			                            /**
			                             * Same flow as the Montana setter, filling the Wyoming
			                             * Rejected Claims field.
			                             */
			                            private void setK_Wyoming_Rejected_ClaimsKpiBean() throws OMRuntimeException
                          {
                                  final String METHOD = "setK_Wyoming_Rejected_ClaimsKpiBean()";
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
			}

				try
				{
					// Path "/ProcessClaim/Wyoming_Rejected_Claims" with the shared version
					// literal.
					K_Wyoming_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Wyoming_Rejected_Claims", 20091031000434L);
				}
				catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
				{
                                        final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
	                          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// This setter halts before its FINER receipt trace whenever the lookup fails.
					throw new StopFurtherExecutionException(e);
				}
                                  
				if ( K_Wyoming_Rejected_ClaimsKpiBean == null )
				{
                                 final  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
	                           final  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	                           MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// As in each setter, a null bean is turned into the same halt as a failed
					// lookup.
					throw new StopFurtherExecutionException(e);
				}



				     if ( logger.isLoggable(WsLevel.FINER) )
    			      {
		         			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Wyoming_Rejected_Claims");
			        }

			     
			if ( logger.isLoggable(WsLevel.FINEST) )
			{
				// After this trace the Wyoming field holds a non-null bean.
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
			}
	       }
	    
  	
}

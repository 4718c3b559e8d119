/*
 * Looks up nine KPI definitions, each without its value, and caches each one in its own private
 * KpiBean field. Every setter uses the shared kpiAccess with a fixed id under "/ProcessClaim" and
 * the version 20091031000434L. Each setter follows the same order. It logs entry at FINEST, then
 * calls getKpiWithoutValueByKpiIdAndVersion. If that call throws or returns null, it builds a
 * KPIExecutionInformation, passes it with the config and current event to MCExceptionHandler, and
 * throws StopFurtherExecutionException. Otherwise it logs receipt at FINER and exit at FINEST.
 * kpiAccess must be set before any setter runs, and getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation come from the base class.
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

/**
 * This class represents a concrete implementation of {@link BaseBeanRTCA_Transaction_KPI_Context}
 *
 * Context Information:
 * 	Version: 20091031000434
 */
@SuppressWarnings({"rawtypes", "unchecked","unused"})
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

	/**
	 * The CLASSNAME.
	 */
	private final String CLASSNAME = getClass().getName();
	
	 /* IBM Trace and Logging constants */
    
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    
    // Find a logger, setup resource bundle
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    
    /**
     * The KPI Access object.
	 	 */
    protected KpiAccess kpiAccess = null;

     /**
      * KPI beans referenced by this context.
      */
     private KpiBean K_Total_Claims_In_AKKpiBean = null;
     // Each of these fields starts null and is assigned only by its matching setter below. If the
     // lookup throws, the assignment never completes and the field keeps its earlier value. If the
     // lookup returns null, the field is overwritten with null before the setter stops.
     private KpiBean K_Total_Claims_In_ALKpiBean = null;
     private KpiBean K_Total_Claims_In_AZKpiBean = null;
     private KpiBean K_Total_Claims_In_CAKpiBean = null;
     private KpiBean K_Total_Claims_In_COKpiBean = null;
     private KpiBean K_Total_Claims_In_FLKpiBean = null;
     private KpiBean K_Total_Claims_In_IDKpiBean = null;
     private KpiBean K_Total_Claims_In_MNKpiBean = null;
     private KpiBean K_Total_Claims_In_MOKpiBean = null;

    /**
     * Retrieves the KpiBean (without value) for the version of the KPI this KPI Context references.
     * @throws OMRuntimeException
     */
     private void setK_Total_Claims_In_AKKpiBean() throws OMRuntimeException {
        // METHOD names the source method in every logp call of this setter, so it must be kept in
        // step with the method name.
        final String METHOD = "setK_Total_Claims_In_AKKpiBean()";

	    // The isLoggable guard avoids building a log record when FINEST is off. Entry and exit are
	    // logged with LOGGER_NAME as the source class.
	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
			// kpiAccess must already be assigned here. While it is still null, the call below
			// throws NullPointerException, which this catch does not take because it only handles
			// the spi KpiAccessException.
			try {
				// Asks for the KPI by its full id "/ProcessClaim/Total_Claims_In_AK" and the
				// version 20091031000434L. The same version literal appears in every setter and in
				// both logger names, so a change to it has to be made in all of them.
				K_Total_Claims_In_AKKpiBean =
					kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ProcessClaim/Total_Claims_In_AK",
														20091031000434L );
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_AK",
                                                 "Total_Claims_In_AK"           );

                // The handler receives the config, the cause, the execution information built
                // above, null as its fourth argument, the event being processed, and this class's
                // logger and LOGGER_NAME.
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                // Wrapping the cause ends the setter before the FINER and exit logs and hands the
                // failure to the caller as a StopFurtherExecutionException.
                throw new StopFurtherExecutionException( e );
			}

	        // Ensure the KPI Bean returned is valid
            if (K_Total_Claims_In_AKKpiBean == null) {
                // Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_AK",
                                                 "Total_Claims_In_AK"           );

                // This KpiAccessException is the server.common.exception type imported above, not
                // the spi type caught earlier. It is created only so that a null bean goes through
                // the same handler as a thrown lookup failure.
                final KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
            } // if K_Total_Claims_In_AKKpiBean is null

            // Reached only with a non-null bean. This message uses CLASSNAME, the runtime class
            // name from getClass(), as its source class instead of LOGGER_NAME.
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Total_Claims_In_AK");
            }

		// Exit is logged only on success, because both failure branches above throw before
		// reaching this point.
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    } // end setK_Total_Claims_In_AKKpiBean method
     
     // Follows the same order as the setter above, here for "/ProcessClaim/Total_Claims_In_AL":
     // look up, report and stop on failure or null, otherwise log receipt.
     private void setK_Total_Claims_In_ALKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_Claims_In_ALKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
			// If getKpiWithoutValueByKpiIdAndVersion throws, K_Total_Claims_In_ALKpiBean is not
			// assigned, so it stays null on a first call or keeps a bean from an earlier call.
			try {
				K_Total_Claims_In_ALKpiBean =
					kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ProcessClaim/Total_Claims_In_AL",
														20091031000434L );
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_AL",
                                                 "Total_Claims_In_AL"           );

                // The execution information passed here pairs the context's own information from
                // getKPIContextDefinitionExecutionInformation with "Total_Claims_In_AL" in both of
                // its last two arguments.
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
			}

	        // Ensure the KPI Bean returned is valid
            if (K_Total_Claims_In_ALKpiBean == null) {
                // Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_AL",
                                                 "Total_Claims_In_AL"           );

                // The message "KPI Bean was null" is the only thing that tells a null result apart
                // from a thrown lookup error once both reach the handler.
                final KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
            } // if K_Total_Claims_In_ALKpiBean is null

            // Logged at FINER, one level less detailed than the entry and exit lines, so it can
            // appear without them.
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Total_Claims_In_AL");
            }

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    } // end setK_Total_Claims_In_ALKpiBean method
     
     // Same lookup sequence for "/ProcessClaim/Total_Claims_In_AZ".
     private void setK_Total_Claims_In_AZKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_Claims_In_AZKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
			// Trace of the two outcomes: a returned bean skips the catch, fails the null test, and
			// logs receipt and exit. A null return is stored in K_Total_Claims_In_AZKpiBean,
			// enters the null branch, and throws.
			try {
				K_Total_Claims_In_AZKpiBean =
					kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ProcessClaim/Total_Claims_In_AZ",
														20091031000434L );
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_AZ",
                                                 "Total_Claims_In_AZ"           );

                // The handler is always called before the throw, so the failure is reported here
                // even if the caller catches the StopFurtherExecutionException and goes on.
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
			}

	        // Ensure the KPI Bean returned is valid
            if (K_Total_Claims_In_AZKpiBean == null) {
                // Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_AZ",
                                                 "Total_Claims_In_AZ"           );

                // A fresh exception is needed because a null result carries no cause of its own to
                // pass to the handler.
                final KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
            } // if K_Total_Claims_In_AZKpiBean is null

            // Only a non-null K_Total_Claims_In_AZKpiBean reaches this confirmation.
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Total_Claims_In_AZ");
            }

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    } // end setK_Total_Claims_In_AZKpiBean method
     
     // Same lookup sequence for "/ProcessClaim/Total_Claims_In_CA".
     private void setK_Total_Claims_In_CAKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_Claims_In_CAKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
			// The call fetches the KPI definition without its value, so the cached bean holds no
			// computed KPI result.
			try {
				K_Total_Claims_In_CAKpiBean =
					kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ProcessClaim/Total_Claims_In_CA",
														20091031000434L );
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_CA",
                                                 "Total_Claims_In_CA"           );

                // Both failure paths in this setter pass the same null fourth argument and the
                // current event from getCurrentEvent to the handler.
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
			}

	        // Ensure the KPI Bean returned is valid
            if (K_Total_Claims_In_CAKpiBean == null) {
                // Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_CA",
                                                 "Total_Claims_In_CA"           );

                // Unlike the catch branch, this branch has already overwritten
                // K_Total_Claims_In_CAKpiBean with null before the exception is thrown.
                final KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
            } // if K_Total_Claims_In_CAKpiBean is null

            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Total_Claims_In_CA");
            }

		// FINEST exit mirrors the FINEST entry at the top, so a trace with an entry line but no
		// exit line shows that the setter threw.
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    } // end setK_Total_Claims_In_CAKpiBean method
     
     // Same lookup sequence for "/ProcessClaim/Total_Claims_In_CO".
     private void setK_Total_Claims_In_COKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_Claims_In_COKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
			try {
				// The id string here and the name "Total_Claims_In_CO" used in the execution
				// information below must name the same KPI, so they have to be changed together.
				K_Total_Claims_In_COKpiBean =
					kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ProcessClaim/Total_Claims_In_CO",
														20091031000434L );
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_CO",
                                                 "Total_Claims_In_CO"           );

                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                // Throwing right after the handler keeps a missing CO bean from being used later
                // in this context.
                throw new StopFurtherExecutionException( e );
			}

	        // Ensure the KPI Bean returned is valid
            if (K_Total_Claims_In_COKpiBean == null) {
                // Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_CO",
                                                 "Total_Claims_In_CO"           );

                final KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                // Same stop as in the catch block above, so a caller sees
                // StopFurtherExecutionException for either failure.
                throw new StopFurtherExecutionException( e );
            } // if K_Total_Claims_In_COKpiBean is null

            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Total_Claims_In_CO");
            }

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    } // end setK_Total_Claims_In_COKpiBean method
     
     // Same lookup sequence for "/ProcessClaim/Total_Claims_In_FL".
     private void setK_Total_Claims_In_FLKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_Claims_In_FLKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
			try {
				// A repeated call looks the KPI up again and replaces any bean stored earlier in
				// K_Total_Claims_In_FLKpiBean.
				K_Total_Claims_In_FLKpiBean =
					kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ProcessClaim/Total_Claims_In_FL",
														20091031000434L );
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_FL",
                                                 "Total_Claims_In_FL"           );

                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
			}

	        // Ensure the KPI Bean returned is valid
            if (K_Total_Claims_In_FLKpiBean == null) {
                // Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_FL",
                                                 "Total_Claims_In_FL"           );

                // Built here because a null return raises nothing that the catch above could
                // handle.
                final KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
            } // if K_Total_Claims_In_FLKpiBean is null

            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Total_Claims_In_FL");
            }

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    } // end setK_Total_Claims_In_FLKpiBean method
     
     // Same lookup sequence for "/ProcessClaim/Total_Claims_In_ID".
     private void setK_Total_Claims_In_IDKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_Claims_In_IDKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
			try {
				// The result is stored straight into the field, so the null test below checks the
				// field itself and not a local copy.
				K_Total_Claims_In_IDKpiBean =
					kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ProcessClaim/Total_Claims_In_ID",
														20091031000434L );
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_ID",
                                                 "Total_Claims_In_ID"           );

                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
			}

	        // Ensure the KPI Bean returned is valid
            if (K_Total_Claims_In_IDKpiBean == null) {
                // Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_ID",
                                                 "Total_Claims_In_ID"           );

                final KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                // After this throw, K_Total_Claims_In_IDKpiBean is left null.
                throw new StopFurtherExecutionException( e );
            } // if K_Total_Claims_In_IDKpiBean is null

            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Total_Claims_In_ID");
            }

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    } // end setK_Total_Claims_In_IDKpiBean method
     
     // Same lookup sequence for "/ProcessClaim/Total_Claims_In_MN".
     private void setK_Total_Claims_In_MNKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_Claims_In_MNKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
			try {
				K_Total_Claims_In_MNKpiBean =
					kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ProcessClaim/Total_Claims_In_MN",
														20091031000434L );
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_MN",
                                                 "Total_Claims_In_MN"           );

                // The cause passed here is the spi exception from the lookup, and the same object
                // is then wrapped in the StopFurtherExecutionException.
                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
			}

	        // Ensure the KPI Bean returned is valid
            if (K_Total_Claims_In_MNKpiBean == null) {
                // Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_MN",
                                                 "Total_Claims_In_MN"           );

                // The cause passed here is the server.common.exception KpiAccessException created
                // for the null case.
                final KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
            } // if K_Total_Claims_In_MNKpiBean is null

            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Total_Claims_In_MN");
            }

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    } // end setK_Total_Claims_In_MNKpiBean method
     
     // Same lookup sequence for "/ProcessClaim/Total_Claims_In_MO", the last of the nine setters.
     private void setK_Total_Claims_In_MOKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Total_Claims_In_MOKpiBean()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
			try {
				// This lookup uses the same version literal 20091031000434L as the other eight
				// setters.
				K_Total_Claims_In_MOKpiBean =
					kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ProcessClaim/Total_Claims_In_MO",
														20091031000434L );
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_MO",
                                                 "Total_Claims_In_MO"           );

                MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                throw new StopFurtherExecutionException( e );
			}

	        // Ensure the KPI Bean returned is valid
            if (K_Total_Claims_In_MOKpiBean == null) {
                // Build the execution information
                final KPIExecutionInformation execInfo =
                    new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                                 "Total_Claims_In_MO",
                                                 "Total_Claims_In_MO"           );

                final KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
				MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                // StopFurtherExecutionException is not declared by this method, while
                // OMRuntimeException is, so callers should be ready for both to leave this method.
                throw new StopFurtherExecutionException( e );
            } // if K_Total_Claims_In_MOKpiBean is null

            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ProcessClaim/Total_Claims_In_MO");
            }

		// This exit line is the last statement on the success path. Nothing in this method runs
		// after a bean has been stored and confirmed.
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    } // end setK_Total_Claims_In_MOKpiBean method
     
     
}

/*
 * Decides whether incoming monitoring events belong to the ClaimSummaryAcordGtwyBP
 * monitoring-context definition and routes each accepted event to the context instances it
 * correlates with. filterAndHandle runs three inbound-event filters in a fixed order (ReceiveEXIT,
 * ReplyEXIT, ReceiveENTRY), and each records its outcome as a separate child result under one
 * MCDefinitionProcessingResult. A filter that accepts the event calls its handleIE_ method, which
 * asks an abstract query method for the matching instances. With one instance it delivers the
 * event and completes that instance; with several it reports a multiple-match error; with none it
 * reports an error, asks for a retry, or (for ReceiveENTRY only) creates a new instance through an
 * abstract factory. The config and current-event state set at the start of filterAndHandle are
 * read by every handler, so that method must run before any handler.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This is the base Monitor Model Event Entry Processing Logic (MC definition) class.
 */
public abstract class BaseEventEntryClaimSummaryAcordGtwyBP extends EventEntryLogic {

	/**
	 * Static and shared by every instance of every subclass; each construction reads it and then
	 * adds one, so it numbers instances in creation order.
	 */
	public static int counter=1;
	/**
	 * Takes the counter value before the increment, so the first instance gets 1 and leaves
	 * counter at 2, and the second gets 2 and leaves it at 3.
	 */
	private int entryCount=counter++;
	/**
	 * Passed as the source-class argument of every logp call, so log lines from different
	 * instances can be told apart by the ":" plus entryCount suffix, for example ":3" for the
	 * third instance built.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseEventEntryClaimSummaryAcordGtwyBP:" + entryCount;
	/**
	 * One Logger is shared by all instances and uses the runtimeMessages resource bundle; each log
	 * call below first checks isLoggable so that message strings are only concatenated when the
	 * level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseEventEntryClaimSummaryAcordGtwyBP", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Checks whether the event of the fragment entry belongs to the
	 * 'ClaimSummaryAcordGtwyBP' MC.
	 * <p>
	 * This is the Java implementation of the following XPath2.0 expression:
	 * <code>
	 * cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName = "ClaimSummaryAcordGtwyBP" and 
	 * cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom = "Thu 2007-04-26 06:11:36.000"
	 * </code>
	 * </p>
	 * @param fragmentEntry
	 * @return the result of the matching
	 */
	private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry) throws OMRuntimeException {
		// Both values are read from the fragment's cached event wrapper as strings. Because the
		// two tests are joined with Java &&, the validFrom path is only read when the template
		// name matches. The combined Java boolean is wrapped in XsBoolean and passed through
		// fnBoolean once more before being unwrapped with toBoolean.
		return XPathFunctionsAndOperators.fnBoolean(
				   new XsBoolean(
				    XPathFunctionsAndOperators.fnBoolean(
				     XPathFunctionsAndOperators.generalCompEq(
				      XPathFunctionsAndOperators.xsString_PreservingNull(
				       (String)
				       fragmentEntry.getCachedEventWrapper().getScalarValueOf(
				       		  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				       		  "ClaimSummaryMM 2009-07-01T16:41:02Z",
				       		  String.class
				       )          
				      ),     
				      new XsString("ClaimSummaryAcordGtwyBP")
				     )
				    ).toBoolean() 
				    &&  
				    XPathFunctionsAndOperators.fnBoolean(
					 XPathFunctionsAndOperators.generalCompEq(
				      XPathFunctionsAndOperators.xsString_PreservingNull(
				       (String)
				       fragmentEntry.getCachedEventWrapper().getScalarValueOf(
				    		   "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
						       "ClaimSummaryMM 2009-07-01T16:41:02Z",
						       String.class
				       )          
				      ),   
				      new XsString("Thu 2007-04-26 06:11:36.000")
				     )
				    ).toBoolean()
				   )
			   ).toBoolean();
	}
	
	/**
	 * Default for subclasses that do not override it: an empty list from Arrays.asList, which is
	 * fixed-size, so callers must not add to it.
	 */
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		return Arrays.asList(new Long[0]);
	}
	
	/**
	 * Same default as correlateTransferEventToInstances: a fixed-size empty list unless a subclass
	 * overrides it.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		return Arrays.asList(new Long[0]);
	}

	/**
	 * Delegates to correlateTransferEventToInstances only when the fragment matches this
	 * definition; any other fragment gets an empty list. With the default implementation both
	 * paths return an empty list.
	 */
	public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) 
	throws OMRuntimeException {
		if (isFragmentEntryForThisMCDefinition(fragmentEntry))
			return correlateTransferEventToInstances(fragmentEntry);
		else 
			return Arrays.asList(new Long[0]);
	}
	
	/**
	 * Mirrors listWPSProcessInstances but delegates to
	 * correlateTransferEventToTransferredInstances for matching fragments.
	 */
	public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) 
	throws OMRuntimeException {
		if (isFragmentEntryForThisMCDefinition(fragmentEntry))
			return correlateTransferEventToTransferredInstances(fragmentEntry);
		else 
			return Arrays.asList(new Long[0]);
	}
	
	/**
	 * Holds the Config passed to the most recent filterAndHandle or
	 * filterAndHandleTimeBasedTriggers call. It stays null until one of those runs, and the
	 * handlers dereference getConfig(), so they depend on that call coming first.
	 */
	private Config config;

	public Config getConfig() {
		return config;
	}


	/**
	 * The same identifier is passed twice to every MCDefinitionExecutionInformation built here and
	 * forms the prefix of the prefilter keys used by the filter methods.
	 */
	public String getMCDefinitionID() {
		return "ClaimSummaryAcordGtwyBP";
	}

	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
	}
	
	/**
	 * Gives every metric of a freshly built context its starting value: the three code metrics get
	 * Constants.constant3, all other metrics start as null, and both last-evaluation trigger
	 * values start as XsBoolean false.
	 */
	protected void setMetricDefaults(
			BaseClaimSummaryAcordGtwyBP monitoringContext) 
	throws OMRuntimeException {
		
		monitoringContext.createM_BroadLOBCode(com.ibm.wbimonitor.mm.runtime.Constants.constant3);
		monitoringContext.createM_TotalPaymentAmount(null);
		monitoringContext.createM_ReportedDate(null);
		monitoringContext.createM_StateProvCode(com.ibm.wbimonitor.mm.runtime.Constants.constant3);
		monitoringContext.createM_ClaimStatusCode(com.ibm.wbimonitor.mm.runtime.Constants.constant3);
		monitoringContext.createM_ClaimStatusDate(null);
		monitoringContext.createM_QueryDate(null);
		monitoringContext.createM_PaymentDate(null);
		monitoringContext.createM_PolicyNumber(null);
		monitoringContext.createM_ClaimSummaryAcordGtwyBP_Instance_ID(null);
		monitoringContext.createM_InsuredName(null);

		// Last-evaluation state for the two triggers begins as false, so each context starts with
		// a recorded trigger result rather than none.
		monitoringContext.createLastEvaluationT_Receive_Exit_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Exit_Trigger(new XsBoolean(false));

	}

   public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored before anything else because the filter handlers and the handleIE_ methods read
		// it through getConfig() and pass it to MCExceptionHandler.
		this.config = config;
		
		// set extensionName in event
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
		
		final String METHOD = "filterAndHandle";
		// The single result returned to the caller; every filter below attaches its own
		// IEDefinitionProcessingResult to it, and the filters update its filtering status through
		// getParent().
		MCDefinitionProcessingResult ret = 
			new MCDefinitionProcessingResult(
					new MCDefinitionExecutionInformation(
							"ClaimSummaryAcordGtwyBP",
							"ClaimSummaryAcordGtwyBP",
							event.getEventBatchKey(),
							event.getEventDisplayKey()
			)	);
		
		// The guard keeps the event's string form from being built when FINER logging is off.
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry: event=" + event);
		
		// Must come before the filters run: every failure path below passes getCurrentEvent() to
		// MCExceptionHandler, and the handleIE_ methods do the same.
		setCurrentEvent(event);
		
		IEDefinitionExecutionInformation definitionExecutionInformation = null;
		IEDefinitionProcessingResult result = null;
		
		// incoming events: 3

		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);	
		// Filtering status has just been set to NOT_COMPLETED. A filter that accepts the event
		// changes it to ONE_MATCH when it is not already ONE_MATCH, and to MULTIPLE_MATCHES when
		// it is. So if both ReceiveEXIT and ReplyEXIT accept the same event, the status moves from
		// NOT_COMPLETED to ONE_MATCH and then to MULTIPLE_MATCHES.
		definitionExecutionInformation = 
  	      new IEDefinitionExecutionInformation(
    		  ret.getMcDefinitionExecutionInformation(),
    		  "ReceiveEXIT",
    		  "ReceiveEXIT"
    	);
		// Attached to ret before the filter runs so the outcome, including any failure recorded by
		// MCExceptionHandler, appears in the returned result.
		result = new IEDefinitionProcessingResult(definitionExecutionInformation);
		ret.addIEDefinitionResult(result);
		// Catching Throwable here keeps a failure in one filter from stopping the remaining
		// filters; the next filter still runs with its own fresh result.
		try {
			handleReceiveEXITFilter(event, result);
		} catch (Throwable t) {
			
			// The failure is recorded against this filter's definition information and result
			// rather than being rethrown.
			MCExceptionHandler.handleFilterExecutionThrowable(
					config, t, definitionExecutionInformation,
					result, getCurrentEvent(), logger, LOGGER_NAME);
	
		}
	
		// The locals are reused, but each filter gets newly built execution information and a new
		// result, so outcomes are never shared between filters.
		definitionExecutionInformation = 
  	      new IEDefinitionExecutionInformation(
    		  ret.getMcDefinitionExecutionInformation(),
    		  "ReplyEXIT",
    		  "ReplyEXIT"
    	);
		result = new IEDefinitionProcessingResult(definitionExecutionInformation);
		ret.addIEDefinitionResult(result);
		try {
			handleReplyEXITFilter(event, result);
		} catch (Throwable t) {
			
			MCExceptionHandler.handleFilterExecutionThrowable(
					config, t, definitionExecutionInformation,
					result, getCurrentEvent(), logger, LOGGER_NAME);
	
		}
	
		// ReceiveENTRY runs last, after both EXIT filters; it is the only filter whose handler can
		// create a new context instance.
		definitionExecutionInformation = 
  	      new IEDefinitionExecutionInformation(
    		  ret.getMcDefinitionExecutionInformation(),
    		  "ReceiveENTRY",
    		  "ReceiveENTRY"
    	);
		result = new IEDefinitionProcessingResult(definitionExecutionInformation);
		ret.addIEDefinitionResult(result);
		try {
			handleReceiveENTRYFilter(event, result);
		} catch (Throwable t) {
			
			MCExceptionHandler.handleFilterExecutionThrowable(
					config, t, definitionExecutionInformation,
					result, getCurrentEvent(), logger, LOGGER_NAME);
	
		}
	
   // Returned even when every filter failed; any failures are recorded inside the child results.
   return ret;
   
	}
	
	/**
	 * Accepts the event for ReceiveEXIT in one of two ways: from a decision already stored in the
	 * event by a prefilter, or by evaluating four field comparisons itself. Either way, acceptance
	 * sets creation time on the event, calls handleIE_ReceiveEXIT and advances the parent
	 * filtering status. When the result is already flagged for forced rollback, nothing is
	 * evaluated and the event counts as not matched.
	 */
	private void handleReceiveEXITFilter(EventWrapper event,
	      IEDefinitionProcessingResult ret) throws OMRuntimeException  {

	        final String METHOD = "handleReceiveEXITFilter";
	        final String nameString = "[IE] ClaimSummaryAcordGtwyBP/ReceiveEXIT";



			boolean matched = false;
	        // When the rollback flag is set, matched stays false, so the handler is skipped and
	        // the parent status is left unchanged.
	        if (ret.isForceRollback()) {
	        	// no-op
	        }
	        else {
	        

		        // The key is the definition ID, two underscores, "IE_" and the inbound-event name.
		        // If a prefilter has stored a decision under it, that decision is final and the
		        // XPath comparisons below are not evaluated, even when the stored decision is
		        // false.
		        if (event.preFiltered("ClaimSummaryAcordGtwyBP__IE_ReceiveEXIT")) {
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "using filtering results from prefilter");
					}
		        	// On the prefilter path only the creation time is copied onto the event; the
		        	// event-specified key is set only on the comparison path further down.
		        	if (event.preFilteredResult("ClaimSummaryAcordGtwyBP__IE_ReceiveEXIT")) {
				      event.setCreationTime(
				       (String) event.getScalarValueOf(
				              "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				              "ClaimSummaryMM 2009-07-01T16:41:02Z",
				              String.class
				        )
				      );
						matched = true;
						// Handler errors not caught inside handleIE_ReceiveEXIT propagate to the
						// try block in filterAndHandle.
						handleIE_ReceiveEXIT(event, ret);
		        	} 
				}
		        else if (XPathFunctionsAndOperators.fnBoolean(
	      new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(
	          new XsBoolean(
	            XPathFunctionsAndOperators.fnBoolean(
	              new XsBoolean(
	                XPathFunctionsAndOperators.fnBoolean(
	            	  XPathFunctionsAndOperators.generalCompEq(
	            	    XPathFunctionsAndOperators.xsString_PreservingNull( 
	            		  (String) 
	            		  event.getScalarValueOf(
	            		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
	            		    "ClaimSummaryMM 2009-07-01T16:41:02Z",
	            		    String.class
	            		  )	
	            	    ),	
	            	    com.ibm.wbimonitor.mm.runtime.Constants.constant4	
	            	  )	
	                ).toBoolean() 
	                &&  
	            	XPathFunctionsAndOperators.fnBoolean(
	            	  XPathFunctionsAndOperators.generalCompEq(
	            		XPathFunctionsAndOperators.xsString_PreservingNull( 
	            		  (String) 
	            		  event.getScalarValueOf(
	            		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
	            		  	"ClaimSummaryMM 2009-07-01T16:41:02Z",
	            		  	String.class
	            		  )	
	            		),	
	            		com.ibm.wbimonitor.mm.runtime.Constants.constant5	
	            	  )	
	            	).toBoolean()  
	              )
	            ).toBoolean() 
	            &&  
	            XPathFunctionsAndOperators.fnBoolean(
	              XPathFunctionsAndOperators.generalCompEq(
	            	XPathFunctionsAndOperators.xsString_PreservingNull( 
	            	  (String) 
	            	  event.getScalarValueOf(
	            	    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
	            	  	"ClaimSummaryMM 2009-07-01T16:41:02Z",
	            	  	String.class
	            	  )	
	            	),	
	            	com.ibm.wbimonitor.mm.runtime.Constants.constant6	
	              )	
	            ).toBoolean()  
	          )
	        ).toBoolean() 
	        &&  
	        XPathFunctionsAndOperators.fnBoolean(
	          XPathFunctionsAndOperators.generalCompEq(
	        	XPathFunctionsAndOperators.xsString_PreservingNull( 	
	        	  (String)
	        	  event.getScalarValueOf(
	        		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
	        		"ClaimSummaryMM 2009-07-01T16:41:02Z",
	        		String.class
	        	  ) 	
	        	),	
	        	com.ibm.wbimonitor.mm.runtime.Constants.constant7	
	          )	
	        ).toBoolean() 
	      )
	    ).toBoolean()) {  
				      // Reached only when all four comparisons hold: eventNature equals constant4,
				      // bpelId equals constant5, processTemplateName equals constant6 and
				      // processTemplateValidFrom equals constant7. Java && stops at the first
				      // false test, so later paths are not read. Both event attributes come from
				      // the first CommonBaseEvent and are set before the handler runs so it sees
				      // them.
				      event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
				      event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
						matched = true;
						handleIE_ReceiveEXIT(event, ret);
	        }
	      }
	      
	     // Runs only after a match. Status is read and written on the parent definition result,
	     // which is shared by all three filters of one filterAndHandle call.
	     if (matched) {
	    	 if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
	    		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	    	 }
	    	 else {
	    		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	    	 }
	     }
		 if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + nameString + " resulted in: " + matched);
		    
	}
	
	/**
	 * Works like handleReceiveEXITFilter, including the rollback guard and the prefilter shortcut.
	 * Its bpelId comparison uses constant8 instead of constant5, and an accepted event goes to
	 * handleIE_ReplyEXIT.
	 */
	private void handleReplyEXITFilter(EventWrapper event,
	      IEDefinitionProcessingResult ret) throws OMRuntimeException  {

	        final String METHOD = "handleReplyEXITFilter";
	        final String nameString = "[IE] ClaimSummaryAcordGtwyBP/ReplyEXIT";



			boolean matched = false;
	        if (ret.isForceRollback()) {
	        	// no-op
	        }
	        else {
	        

		        // Prefilter key for this filter; a stored decision here replaces the comparisons
		        // below entirely.
		        if (event.preFiltered("ClaimSummaryAcordGtwyBP__IE_ReplyEXIT")) {
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "using filtering results from prefilter");
					}
		        	if (event.preFilteredResult("ClaimSummaryAcordGtwyBP__IE_ReplyEXIT")) {
				      event.setCreationTime(
				       (String) event.getScalarValueOf(
				              "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				              "ClaimSummaryMM 2009-07-01T16:41:02Z",
				              String.class
				        )
				      );
						matched = true;
						handleIE_ReplyEXIT(event, ret);
		        	} 
				}
		        else if (XPathFunctionsAndOperators.fnBoolean(
	      new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(
	          new XsBoolean(
	            XPathFunctionsAndOperators.fnBoolean(
	              new XsBoolean(
	                XPathFunctionsAndOperators.fnBoolean(
	            	  XPathFunctionsAndOperators.generalCompEq(
	            	    XPathFunctionsAndOperators.xsString_PreservingNull( 
	            		  (String) 
	            		  event.getScalarValueOf(
	            		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
	            		    "ClaimSummaryMM 2009-07-01T16:41:02Z",
	            		    String.class
	            		  )	
	            	    ),	
	            	    com.ibm.wbimonitor.mm.runtime.Constants.constant4	
	            	  )	
	                ).toBoolean() 
	                &&  
	            	XPathFunctionsAndOperators.fnBoolean(
	            	  XPathFunctionsAndOperators.generalCompEq(
	            		XPathFunctionsAndOperators.xsString_PreservingNull( 
	            		  (String) 
	            		  event.getScalarValueOf(
	            		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
	            		  	"ClaimSummaryMM 2009-07-01T16:41:02Z",
	            		  	String.class
	            		  )	
	            		),	
	            		com.ibm.wbimonitor.mm.runtime.Constants.constant8	
	            	  )	
	            	).toBoolean()  
	              )
	            ).toBoolean() 
	            &&  
	            XPathFunctionsAndOperators.fnBoolean(
	              XPathFunctionsAndOperators.generalCompEq(
	            	XPathFunctionsAndOperators.xsString_PreservingNull( 
	            	  (String) 
	            	  event.getScalarValueOf(
	            	    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
	            	  	"ClaimSummaryMM 2009-07-01T16:41:02Z",
	            	  	String.class
	            	  )	
	            	),	
	            	com.ibm.wbimonitor.mm.runtime.Constants.constant6	
	              )	
	            ).toBoolean()  
	          )
	        ).toBoolean() 
	        &&  
	        XPathFunctionsAndOperators.fnBoolean(
	          XPathFunctionsAndOperators.generalCompEq(
	        	XPathFunctionsAndOperators.xsString_PreservingNull( 	
	        	  (String)
	        	  event.getScalarValueOf(
	        		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
	        		"ClaimSummaryMM 2009-07-01T16:41:02Z",
	        		String.class
	        	  ) 	
	        	),	
	        	com.ibm.wbimonitor.mm.runtime.Constants.constant7	
	          )	
	        ).toBoolean() 
	      )
	    ).toBoolean()) {  
				      // Reached when eventNature equals constant4, bpelId equals constant8,
				      // processTemplateName equals constant6 and processTemplateValidFrom equals
				      // constant7. The key and creation time are taken from the first
				      // CommonBaseEvent before delivery.
				      event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
				      event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
						matched = true;
						handleIE_ReplyEXIT(event, ret);
	        }
	      }
	      
	     // Same status transition as the other filters, applied to the shared parent result.
	     if (matched) {
	    	 if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
	    		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	    	 }
	    	 else {
	    		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	    	 }
	     }
		 if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + nameString + " resulted in: " + matched);
		    
	}
	
	/**
	 * Works like the other two filters; its comparisons differ from ReceiveEXIT only in the
	 * eventNature value, constant9 instead of constant4. An accepted event goes to
	 * handleIE_ReceiveENTRY, which may create a new context instance.
	 */
	private void handleReceiveENTRYFilter(EventWrapper event,
	      IEDefinitionProcessingResult ret) throws OMRuntimeException  {

	        final String METHOD = "handleReceiveENTRYFilter";
	        final String nameString = "[IE] ClaimSummaryAcordGtwyBP/ReceiveENTRY";



			boolean matched = false;
	        if (ret.isForceRollback()) {
	        	// no-op
	        }
	        else {
	        

		        // Prefilter key for ReceiveENTRY; when present, the stored boolean decides alone.
		        if (event.preFiltered("ClaimSummaryAcordGtwyBP__IE_ReceiveENTRY")) {
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "using filtering results from prefilter");
					}
		        	if (event.preFilteredResult("ClaimSummaryAcordGtwyBP__IE_ReceiveENTRY")) {
				      event.setCreationTime(
				       (String) event.getScalarValueOf(
				              "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				              "ClaimSummaryMM 2009-07-01T16:41:02Z",
				              String.class
				        )
				      );
						matched = true;
						handleIE_ReceiveENTRY(event, ret);
		        	} 
				}
		        else if (XPathFunctionsAndOperators.fnBoolean(
	      new XsBoolean(
	        XPathFunctionsAndOperators.fnBoolean(
	          new XsBoolean(
	            XPathFunctionsAndOperators.fnBoolean(
	              new XsBoolean(
	                XPathFunctionsAndOperators.fnBoolean(
	            	  XPathFunctionsAndOperators.generalCompEq(
	            	    XPathFunctionsAndOperators.xsString_PreservingNull( 
	            		  (String) 
	            		  event.getScalarValueOf(
	            		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
	            		    "ClaimSummaryMM 2009-07-01T16:41:02Z",
	            		    String.class
	            		  )	
	            	    ),	
	            	    com.ibm.wbimonitor.mm.runtime.Constants.constant9	
	            	  )	
	                ).toBoolean() 
	                &&  
	            	XPathFunctionsAndOperators.fnBoolean(
	            	  XPathFunctionsAndOperators.generalCompEq(
	            		XPathFunctionsAndOperators.xsString_PreservingNull( 
	            		  (String) 
	            		  event.getScalarValueOf(
	            		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
	            		  	"ClaimSummaryMM 2009-07-01T16:41:02Z",
	            		  	String.class
	            		  )	
	            		),	
	            		com.ibm.wbimonitor.mm.runtime.Constants.constant5	
	            	  )	
	            	).toBoolean()  
	              )
	            ).toBoolean() 
	            &&  
	            XPathFunctionsAndOperators.fnBoolean(
	              XPathFunctionsAndOperators.generalCompEq(
	            	XPathFunctionsAndOperators.xsString_PreservingNull( 
	            	  (String) 
	            	  event.getScalarValueOf(
	            	    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
	            	  	"ClaimSummaryMM 2009-07-01T16:41:02Z",
	            	  	String.class
	            	  )	
	            	),	
	            	com.ibm.wbimonitor.mm.runtime.Constants.constant6	
	              )	
	            ).toBoolean()  
	          )
	        ).toBoolean() 
	        &&  
	        XPathFunctionsAndOperators.fnBoolean(
	          XPathFunctionsAndOperators.generalCompEq(
	        	XPathFunctionsAndOperators.xsString_PreservingNull( 	
	        	  (String)
	        	  event.getScalarValueOf(
	        		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
	        		"ClaimSummaryMM 2009-07-01T16:41:02Z",
	        		String.class
	        	  ) 	
	        	),	
	        	com.ibm.wbimonitor.mm.runtime.Constants.constant7	
	          )	
	        ).toBoolean() 
	      )
	    ).toBoolean()) {  
				      // Reached when eventNature equals constant9, bpelId equals constant5,
				      // processTemplateName equals constant6 and processTemplateValidFrom equals
				      // constant7. Key and creation time are set before delivery, as in the other
				      // filters.
				      event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
				      event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
						matched = true;
						handleIE_ReceiveENTRY(event, ret);
	        }
	      }
	      
	     // Same status transition as the other filters, applied to the shared parent result.
	     if (matched) {
	    	 if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
	    		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
	    	 }
	    	 else {
	    		 ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
	    	 }
	     }
		 if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + nameString + " resulted in: " + matched);
		    
	}
	
	/**
	 * Stores config and the current event as filterAndHandle does, but runs no filter and adds no
	 * IE result. The caller gets back a result holding only the definition execution information,
	 * whose filtering status is never set here.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
			EventWrapper event, List<String> rootList, List<Long> mciiList,
			Config config) {
		this.config = config;
		
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = 
			new MCDefinitionProcessingResult(
				 new MCDefinitionExecutionInformation(
						"ClaimSummaryAcordGtwyBP",
						"ClaimSummaryAcordGtwyBP",
						event.getEventBatchKey(),
						event.getEventDisplayKey()
			));

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		// Set so that the current-event state matches this call, as it does after filterAndHandle.
		setCurrentEvent(event);

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
			
		return ret;
	}

	/**
	 * Finds the context instances for a ReceiveEXIT event and chooses a branch from how many there
	 * are. One instance gets the event through onIE_ReceiveEXIT followed by complete. Zero
	 * instances never lead to creation here: the handler either reports a correlation failure or
	 * sets a retry action. Two or more instances receive nothing and are reported together as a
	 * multiple-match error.
	 */
	protected void handleIE_ReceiveEXIT(EventWrapper event,
			IEDefinitionProcessingResult parentResult) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT", "Entry");

		Collection<? extends BaseClaimSummaryAcordGtwyBP> instances = null;
		try {
			// Supplied by the subclass; any Throwable it raises, checked or not, is caught below.
			instances = queryIE_ReceiveEXIT(event);
		} catch (Throwable t) {
			
			// The execution information names the query method and the correlation rule as text;
			// the remaining fields are left null.
			CorrelationExecutionInformation parentExecutionInformation = 
					  new CorrelationExecutionInformation(
							  parentResult.getIeDefinitionExecutionInformation(),
							  "queryIE_ReceiveEXIT", 
							  null  ,
							  "ClaimSummaryAcordGtwyBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							  null  ,
							  null
					  );
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					t,
					parentExecutionInformation,
					parentResult,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_ReceiveEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");

			// Returns without touching instances, because after a failed query it is unknown which
			// of the three branches applies.
			return;
		}

		// A null collection and an empty one are treated the same: no correlated instance.
		if (instances == null || instances.size() == 0) {
			
			// Under the SERIAL_ST strategy a missing instance is reported at once as
			// NoCorrelationMatchException, with no retry.
			if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// CORRELATION failure

				CorrelationExecutionInformation parentExecutionInformation = 
				  new CorrelationExecutionInformation(
						  parentResult.getIeDefinitionExecutionInformation(),
						  "queryIE_ReceiveEXIT", 
						  null  ,
						  "ClaimSummaryAcordGtwyBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						  null  ,
						  null
				  );
				
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						new NoCorrelationMatchException(),
						parentExecutionInformation,
						parentResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);

				
			}
			else {
				// Under any other strategy the event is retried until the event reports that its
				// retry limit has been exceeded; only then is it reported as a failure.
				if (event.isExceededMaxRetries()) {
					// CORRELATION failure

					CorrelationExecutionInformation parentExecutionInformation = 
					  new CorrelationExecutionInformation(
							  parentResult.getIeDefinitionExecutionInformation(),
							  "queryIE_ReceiveEXIT", 
							  null  ,
							  "ClaimSummaryAcordGtwyBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							  null  ,
							  null
					  );
					
					MCExceptionHandler.handleCorrelationExecutionThrowable(
							config,
							new NoCorrelationMatchRetriesExceededException(),
							parentExecutionInformation,
							parentResult,
							this.getCurrentEvent(),
							logger, LOGGER_NAME);

					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReceiveEXIT",
								"Exit - no correlation match retry exceeded");


				} else {
					// Retry is signalled only through the correlation action on the result; no
					// exception handler is called on this path.
					parentResult.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReceiveEXIT",
								"Exit - no correlation match retry");
				}
			}
		} else {

			if (instances.size() == 1) {

				// Exactly one instance is present, so the first element from the iterator is the
				// only one.
				BaseClaimSummaryAcordGtwyBP monitoringContext = (BaseClaimSummaryAcordGtwyBP) instances.iterator().next();
				
				MCInstanceExecutionInformation childExecutionInformation = 
					new MCInstanceExecutionInformation(
						parentResult.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata()
						);

				MCInstanceProcessingResult childResult = 
					new MCInstanceProcessingResult(childExecutionInformation);
				// The child result is attached before delivery so a failure inside
				// onIE_ReceiveEXIT or complete is recorded against this instance.
				parentResult.addMCInstanceResult(childResult);
				
				try {
					// complete runs only if onIE_ReceiveEXIT returns normally; if either throws,
					// the catch below takes over.
					monitoringContext.onIE_ReceiveEXIT(event, childResult);
					monitoringContext.complete(event);

					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReceiveEXIT",
								"Exit - one found - delivered");

				} catch (Throwable t) {
					

					IEExecutionInformation childIEExecutionInformation = 
						new IEExecutionInformation(
								childExecutionInformation,
								"ReceiveEXIT",
								"ReceiveEXIT",
								"onIE_ReceiveEXIT"
						);
					
					// Delivery failures are recorded on the child result through the inbound-event
					// handler, not the correlation handler, and the IE execution information names
					// the callback that was being run.
					MCExceptionHandler.handleInboundEventExecutionThrowable(
							config,
							t,
							childIEExecutionInformation,
							childResult,
							this.getCurrentEvent(),
							logger, LOGGER_NAME);
				}

			} else {
				 // handle multiple case

				List<String> contextIds = new ArrayList<String>(instances.size());
				// Builds the ID list for the error; for example, instances with persistent IDs 11
				// and 42 give ["11", "42"]. None of them receives the event.
				for (Iterator i = instances.iterator(); i.hasNext();) {
					BaseClaimSummaryAcordGtwyBP instance = 
						(BaseClaimSummaryAcordGtwyBP) i.next();
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}

				CorrelationExecutionInformation parentExecutionInformation = 
				  new CorrelationExecutionInformation(
						  parentResult.getIeDefinitionExecutionInformation(),
						  "queryIE_ReceiveEXIT", 
						  null  ,
						  "ClaimSummaryAcordGtwyBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						  null  ,
						  null
				  );
				
				// The multiple-match error is recorded on the parent result, since no single
				// instance owns it.
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						new MultipleCorrelationMatchesException(contextIds),
						parentExecutionInformation,
						parentResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);


				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveEXIT",
							"Exit - multiple found - raise exception");
			}
		} // end else
		
	} // handleIE_ReceiveEXIT()

	protected abstract Collection<? extends BaseClaimSummaryAcordGtwyBP>
	queryIE_ReceiveEXIT(EventWrapper event) throws Exception;
	
	/**
	 * Same flow as handleIE_ReceiveEXIT, but it uses queryIE_ReplyEXIT and delivers through
	 * onIE_ReplyEXIT. Zero instances never lead to creation: the outcome is a failure under
	 * SERIAL_ST or after the retry limit, and a retry action otherwise.
	 */
	protected void handleIE_ReplyEXIT(EventWrapper event,
			IEDefinitionProcessingResult parentResult) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Entry");

		Collection<? extends BaseClaimSummaryAcordGtwyBP> instances = null;
		try {
			// Subclass query; any Throwable is caught and reported below.
			instances = queryIE_ReplyEXIT(event);
		} catch (Throwable t) {
			
			CorrelationExecutionInformation parentExecutionInformation = 
					  new CorrelationExecutionInformation(
							  parentResult.getIeDefinitionExecutionInformation(),
							  "queryIE_ReplyEXIT", 
							  null  ,
							  "ClaimSummaryAcordGtwyBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							  null  ,
							  null
					  );
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					t,
					parentExecutionInformation,
					parentResult,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_ReplyEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");

			// Stops here because the branch depends on the query result.
			return;
		}

		// Null and empty are treated alike as no correlated instance.
		if (instances == null || instances.size() == 0) {
			
			// SERIAL_ST reports the missing correlation at once, with no retry.
			if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// CORRELATION failure

				CorrelationExecutionInformation parentExecutionInformation = 
				  new CorrelationExecutionInformation(
						  parentResult.getIeDefinitionExecutionInformation(),
						  "queryIE_ReplyEXIT", 
						  null  ,
						  "ClaimSummaryAcordGtwyBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						  null  ,
						  null
				  );
				
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						new NoCorrelationMatchException(),
						parentExecutionInformation,
						parentResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);

				
			}
			else {
				// Other strategies retry until the event's retry limit has been exceeded.
				if (event.isExceededMaxRetries()) {
					// CORRELATION failure

					CorrelationExecutionInformation parentExecutionInformation = 
					  new CorrelationExecutionInformation(
							  parentResult.getIeDefinitionExecutionInformation(),
							  "queryIE_ReplyEXIT", 
							  null  ,
							  "ClaimSummaryAcordGtwyBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							  null  ,
							  null
					  );
					
					MCExceptionHandler.handleCorrelationExecutionThrowable(
							config,
							new NoCorrelationMatchRetriesExceededException(),
							parentExecutionInformation,
							parentResult,
							this.getCurrentEvent(),
							logger, LOGGER_NAME);

					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReplyEXIT",
								"Exit - no correlation match retry exceeded");


				} else {
					// Only the correlation action records the retry; no failure is reported on
					// this path.
					parentResult.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReplyEXIT",
								"Exit - no correlation match retry");
				}
			}
		} else {

			if (instances.size() == 1) {

				BaseClaimSummaryAcordGtwyBP monitoringContext = (BaseClaimSummaryAcordGtwyBP) instances.iterator().next();
				
				MCInstanceExecutionInformation childExecutionInformation = 
					new MCInstanceExecutionInformation(
						parentResult.getIeDefinitionExecutionInformation(),
						monitoringContext.getStaticMCInstanceMetadata()
						);

				MCInstanceProcessingResult childResult = 
					new MCInstanceProcessingResult(childExecutionInformation);
				// Attached first so a delivery failure lands on this instance's result.
				parentResult.addMCInstanceResult(childResult);
				
				try {
					// complete is skipped if onIE_ReplyEXIT throws.
					monitoringContext.onIE_ReplyEXIT(event, childResult);
					monitoringContext.complete(event);

					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReplyEXIT",
								"Exit - one found - delivered");

				} catch (Throwable t) {
					

					IEExecutionInformation childIEExecutionInformation = 
						new IEExecutionInformation(
								childExecutionInformation,
								"ReplyEXIT",
								"ReplyEXIT",
								"onIE_ReplyEXIT"
						);
					
					MCExceptionHandler.handleInboundEventExecutionThrowable(
							config,
							t,
							childIEExecutionInformation,
							childResult,
							this.getCurrentEvent(),
							logger, LOGGER_NAME);
				}

			} else {
				 // handle multiple case

				List<String> contextIds = new ArrayList<String>(instances.size());
				// Collects each instance's persistent ID as a string for the multiple-match error;
				// no instance receives the event.
				for (Iterator i = instances.iterator(); i.hasNext();) {
					BaseClaimSummaryAcordGtwyBP instance = 
						(BaseClaimSummaryAcordGtwyBP) i.next();
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}

				CorrelationExecutionInformation parentExecutionInformation = 
				  new CorrelationExecutionInformation(
						  parentResult.getIeDefinitionExecutionInformation(),
						  "queryIE_ReplyEXIT", 
						  null  ,
						  "ClaimSummaryAcordGtwyBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						  null  ,
						  null
				  );
				
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						new MultipleCorrelationMatchesException(contextIds),
						parentExecutionInformation,
						parentResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);


				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReplyEXIT",
							"Exit - multiple found - raise exception");
			}
		} // end else
		
	} // handleIE_ReplyEXIT()

	protected abstract Collection<? extends BaseClaimSummaryAcordGtwyBP>
	queryIE_ReplyEXIT(EventWrapper event) throws Exception;
	
	/**
	 * Like the EXIT handlers for one or several instances, but when no instance correlates it
	 * creates one through createIE_ReceiveENTRY, unless the capability config forbids further
	 * creation. A new instance gets the current event, then onIE_ReceiveENTRY, then complete, and
	 * its persistent ID is recorded on the execution information. Failures in the query or in
	 * creation go to the correlation handler; failures during delivery go to the inbound-event
	 * handler.
	 */
	protected void handleIE_ReceiveENTRY(EventWrapper event,
			IEDefinitionProcessingResult parentResult) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Entry");

		Collection<? extends BaseClaimSummaryAcordGtwyBP> instances = null;
		try {
			// Subclass query; a failure ends the handler after being reported, because the branch
			// cannot be chosen.
			instances = queryIE_ReceiveENTRY(event);
		} catch (Throwable t) {
			
			CorrelationExecutionInformation parentExecutionInformation = 
					  new CorrelationExecutionInformation(
							  parentResult.getIeDefinitionExecutionInformation(),
							  "queryIE_ReceiveENTRY", 
							  null  ,
							  "ClaimSummaryAcordGtwyBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							  null  ,
							  null
					  );
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					t,
					parentExecutionInformation,
					parentResult,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_ReceiveENTRY",
						"Exit: error.  we can't continue since we don't know what branch to take.");

			return;
		}

		// An empty or null result leads to creation rather than to a failure or retry, unlike the
		// EXIT handlers; the processing strategy is not consulted here.
		if (instances == null || instances.size() == 0) {
			// CORRELATION creation

			// handle creation case
			if (this.getConfig().getCapabilityConfig().isNoMoreCreate()) {
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveENTRY",
							"Exit - none found");
				return;
			}
			BaseClaimSummaryAcordGtwyBP monitoringContext = null;
			try {
			// A creation failure is reported under the query's name and correlation rule, and
			// monitoringContext stays null.
			monitoringContext = createIE_ReceiveENTRY(event);
			} catch (Throwable t) {
				
				CorrelationExecutionInformation parentExecutionInformation = 
						  new CorrelationExecutionInformation(
								  parentResult.getIeDefinitionExecutionInformation(),
								  "queryIE_ReceiveENTRY", 
								  null  ,
								  "ClaimSummaryAcordGtwyBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
								  null  ,
								  null
						  );
				
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						t,
						parentExecutionInformation,
						parentResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
			
			// Checked after the creation attempt: when the result carries the force-rollback flag,
			// the event is not delivered even if a context was returned.
			if (parentResult.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveENTRY",
							"Exit: flagged as force rollback");

				return;
			}

			// Covers both a creation failure and a factory that returns null; either way nothing
			// is delivered.
			if (monitoringContext == null) {
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveENTRY",
							"Exit - none found");
				return;
			}
				
			// The new context gets the current event before its callback runs, so the callback
			// sees this event.
			monitoringContext.setCurrentEvent(event);
			
			MCInstanceExecutionInformation childExecutionInformation = 
				new MCInstanceExecutionInformation(
					parentResult.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata()
					);

			MCInstanceProcessingResult childResult = 
				new MCInstanceProcessingResult(childExecutionInformation);
			// Attached before delivery so a failure during onIE_ReceiveENTRY or complete is
			// recorded for the new instance.
			parentResult.addMCInstanceResult(childResult);
			
			try {

				monitoringContext.onIE_ReceiveENTRY(event, childResult);
				monitoringContext.complete(event);
				// Only the creation branch sets the instance ID here, and only after both
				// onIE_ReceiveENTRY and complete return; if either throws, the ID is not recorded.
				childExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveENTRY",
								"Exit - none found - create-delivered"
								);

			} catch (Throwable t) {
				

				IEExecutionInformation childIEExecutionInformation = 
					new IEExecutionInformation(
							childExecutionInformation,
							"ReceiveENTRY",
							"ReceiveENTRY",
							"onIE_ReceiveENTRY"
					);
				
				MCExceptionHandler.handleInboundEventExecutionThrowable(
						config,
						t,
						childIEExecutionInformation,
						childResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
				
		} else {

			// An existing instance gets the event with no creation; the steps match the
			// one-instance case of the EXIT handlers.
			if (instances.size() == 1) {
			BaseClaimSummaryAcordGtwyBP monitoringContext = (BaseClaimSummaryAcordGtwyBP) instances.iterator().next();
			
			MCInstanceExecutionInformation childExecutionInformation = 
				new MCInstanceExecutionInformation(
					parentResult.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata()
					);

			MCInstanceProcessingResult childResult = 
				new MCInstanceProcessingResult(childExecutionInformation);
			// Attached before delivery so a failure is recorded for this instance.
			parentResult.addMCInstanceResult(childResult);
			
			try {
				monitoringContext.onIE_ReceiveENTRY(event, childResult);
				monitoringContext.complete(event);

				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveENTRY",
							"Exit - one found - delivered");

			} catch (Throwable t) {
				

				IEExecutionInformation childIEExecutionInformation = 
					new IEExecutionInformation(
							childExecutionInformation,
							"ReceiveENTRY",
							"ReceiveENTRY",
							"onIE_ReceiveENTRY"
					);
				
				MCExceptionHandler.handleInboundEventExecutionThrowable(
						config,
						t,
						childIEExecutionInformation,
						childResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}

			// Returns here so the fall-through log line at the end is reached only by the creation
			// branch.
			return; // successful

		} else {
				 // handle multiple case

				List<String> contextIds = new ArrayList<String>(instances.size());
				// Persistent IDs of every matched instance are gathered as strings for the error;
				// none receives the event.
				for (Iterator i = instances.iterator(); i.hasNext();) {
					BaseClaimSummaryAcordGtwyBP instance = 
						(BaseClaimSummaryAcordGtwyBP) i.next();
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}

				CorrelationExecutionInformation parentExecutionInformation = 
				  new CorrelationExecutionInformation(
						  parentResult.getIeDefinitionExecutionInformation(),
						  "queryIE_ReceiveENTRY", 
						  null  ,
						  "ClaimSummaryAcordGtwyBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						  null  ,
						  null
				  );
				
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						new MultipleCorrelationMatchesException(contextIds),
						parentExecutionInformation,
						parentResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);


				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveENTRY",
							"Exit - multiple found - raise exception");

				// Ends the multiple-match path so it skips the final log line.
				return;
			}
		} // end else
		// Reached only after the creation branch finishes, whether delivery succeeded or a
		// delivery failure was handed to the handler; the one-instance and multiple-instance
		// branches return before this.
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_ReceiveENTRY",
							"Exit - none found");
		
	} // handleIE_ReceiveENTRY()

	/**
	 * Subclass correlation query for ReceiveENTRY; returning null or an empty collection sends the
	 * handler into the creation branch.
	 */
	protected abstract Collection<? extends BaseClaimSummaryAcordGtwyBP>
	queryIE_ReceiveENTRY(EventWrapper event) throws Exception;
	/**
	 * Subclass factory for a new context. It may return null, in which case the handler exits
	 * without delivering; a Throwable from it is reported as a correlation failure.
	 */
	protected abstract BaseClaimSummaryAcordGtwyBP
	createIE_ReceiveENTRY(EventWrapper event) throws Exception;
	
	/**
	 * Prepares the given context with this event and then calls its fireMapMap_0 with a new, empty
	 * situation list. The list is local, so nothing collected in it is passed on from this method.
	 */
	protected void triggerKeysIE_ReceiveENTRY(BaseClaimSummaryAcordGtwyBP monitoringContext, EventWrapper event)    
	throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Entry");

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Must come before fireMapMap_0 so that the call works against this event rather than one
		// set earlier on the context.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_0(situationList);

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Exit");

	}	

}

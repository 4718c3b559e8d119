/*
 * Pulls two routing values out of one inbound event type and stores them on the shared
 * EventInfoHolder: a hierarchy instance ID read by a path lookup on the event, and an event
 * sequence index. Each extraction method first asks the configured processing strategy whether its
 * value is needed at all, and returns without touching the holder when it is not. A null result or
 * any Throwable records a detailed message, a failure status and, for throwables, the causing
 * exception on the holder. A SEVERE log entry is written only when the filter-failure behavior is
 * not SUPPRESS. All logging goes through the class's static logger and logger name.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * The class shares its simple name with the superclass it extends, so the superclass has to be
 * written fully qualified here.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

  /**
   * The second argument names the resource bundle the logger resolves messages from; the logger
   * name must stay identical to the string returned by getLoggerName.
   */
  private static final Logger LOGGER = Logger.getLogger( "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages" );

  // Approval Path Initiated Event 
  // -----------------------------

  // No sequence index expression is defined for this event, so the index is always null.
  private void getSequenceID_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event_27(EventWrapper event, EventInfoHolder eventInfoHolder, Config config  ){
	// Used as the source-method name in every log call in this method.
	final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event_27";
	// When the strategy does not need a sequence index, the method returns before the try block,
	// so the holder's index and status are left exactly as they were.
	if (this.needsEventSequenceIndex(config) == false ) return;  
	try {    
    	Object r107= null; 
		// Concatenation turns a non-null value into its text, for example 42 becomes "42", while
		// null stays null rather than becoming the text "null"; with r107 null, every call that
		// passes the guard takes the failure branch below.
		String evtSeq = r107 == null ? null : r107+"";
    	eventInfoHolder.setEventSequenceIndex(evtSeq);
	    // The test uses the value read back from the holder, not the local evtSeq.
	    if (eventInfoHolder.getEventSequenceIndex() == null) {
		  // Report error if not successful and set appropriate status.
		   if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
		     // The ten arguments fill the message placeholders in order; the expression slot is
		     // empty because no sequence expression exists, and the last slot is empty because
		     // nothing was thrown.
		     LoggingUtil.logp(getLogger(),
		                      WsLevel.SEVERE,
		                      getLoggerName(),
		                      METHOD,
		                      "CWMRT0052E",
		                      new Object[]{ "NewAccountOpeningMM",
				                            "NewAccountOpeningMM",
				                            "2010-03-24T20:18:24Z",
				                            "New_Account_Opening", // Concept_Internal_ID
		                                    "New Account Opening", // Concept_Display_Name
				                            "Approval_Path_Initiated_Event",
				                            "Approval Path Initiated Event",
				                            "",
				                            event.getEventDisplayKey(),
				                            ""}); //exception information (n/a)
		   }
		  // The detailed message is built whatever the log settings are, so the holder carries a
		  // readable reason even when logging is suppressed or SEVERE is disabled.
		  eventInfoHolder.setDetailedMessage(MessageFormat.format(
			                                   RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
			                                   "NewAccountOpeningMM",
			                                   "NewAccountOpeningMM",
			                                   "2010-03-24T20:18:24Z",
			                                   "New_Account_Opening", // Concept_Internal_ID
			                                   "New Account Opening", // Concept_Display_Name
			                                   "Approval_Path_Initiated_Event",
			                                   "Approval Path Initiated Event",
			                                   "",
			                                   event.getEventDisplayKey(),
			                                   "")) ; //exception information (n/a)
	      // Marks the event as failed at sequence-number extraction; the same status is set in the
	      // catch block, so the holder's status alone does not tell a null result from an
	      // exception.
	      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	    }
	    
	    // This runs after the failure branch as well, so a missing index logs
	    // "eventSequenceIndex=null" at FINEST; the guard skips the concatenation when FINEST is
	    // off.
	    if ( getLogger().isLoggable( WsLevel.FINEST ) )
	    {
	    	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + evtSeq);
	    }
	    
	} catch(Throwable t) {
         // Catching Throwable, errors included, keeps any failure from leaving this method; the
         // full stack trace is logged only at FINE.
         if (getLogger().isLoggable( WsLevel.FINE )) 
         {
                         
             getLogger().logp(java.util.logging.Level.FINE,
                            getLoggerName(),
                            METHOD,
                            "stack",
                            t);
         }
		 // This is the same SEVERE report as the null case, except that the last argument carries
		 // the stringified throwable.
		 if (getLogger().isLoggable(WsLevel.SEVERE)&& reportFilterFailureInLog(config)) {
	     LoggingUtil.logp(getLogger(),
	                      WsLevel.SEVERE,
	                      getLoggerName(),  
	                      METHOD,
	                      "CWMRT0052E",
	                      new Object[]{ "NewAccountOpeningMM",
			                            "NewAccountOpeningMM",
			                            "2010-03-24T20:18:24Z",
			                            "New_Account_Opening", // Concept_Internal_ID
                                        "New Account Opening", // Concept_Display_Name
			                            "Approval_Path_Initiated_Event",
			                            "Approval Path Initiated Event",
			                            "",
			                            event.getEventDisplayKey(),
			                            StringUtil.stringify(t) }); //exception information
	     }
         // The throwable itself is kept on the holder, in addition to its text inside the detailed
         // message.
         eventInfoHolder.setFailureCausingException(t);
		 eventInfoHolder.setDetailedMessage(MessageFormat.format(
		                                   RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		                                   "NewAccountOpeningMM",
		                                   "NewAccountOpeningMM",
		                                   "2010-03-24T20:18:24Z",
		                                   "New_Account_Opening", // Concept_Internal_ID
		                                   "New Account Opening", // Concept_Display_Name
		                                   "Approval_Path_Initiated_Event",
		                                   "Approval Path Initiated Event",
		                                   "",
		                                   event.getEventDisplayKey(),
		                                   StringUtil.stringify(t) )) ; //exception information
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	}
}

  
  /**
   * Reads the text of the extendedDataElements entry named WBISESSION_ID from the first
   * cbe:CommonBaseEvent and stores it on the holder as the hierarchy instance ID.
   */
  private void getRootInstanceID_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event_27(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
	final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event_27";
	// This guard sits before the try block, so an exception from the strategy lookup, such as a
	// NullPointerException from a null strategy, reaches the caller instead of being recorded on
	// the holder.
	if (this.needsHierarchyInstanceID(config) == false ) return; 	
	try {    
	        // The value is requested as String.class and then cast to String; any failure in the
	        // lookup, the cast or the conversion lands in the catch block below.
	        Object pathValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBISESSION_ID']/cbe:values/text()" , "NewAccountOpeningMM 2010-03-24T20:18:24Z" , String.class) ); 
    	    // A non-null value becomes its text, for example abc gives "abc"; a null result stays
    	    // null and sends control into the failure branch.
    	    String hierInstId = pathValue == null ? null : ""+pathValue;
    		eventInfoHolder.setHierarchyInstanceID(hierInstId);
	    if (eventInfoHolder.getHierarchyInstanceID() == null) {
		  // Report error if not successful and set appropriate status.
		   if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
		     // Unlike the sequence-index report, the eighth argument here is the source text of
		     // the path expression, so the log shows which lookup produced nothing.
		     LoggingUtil.logp(getLogger(),
		                      WsLevel.SEVERE,
		                      getLoggerName(),
		                      METHOD,
		                      "CWMRT0051E",
		                      new Object[]{ "NewAccountOpeningMM",
				                            "NewAccountOpeningMM",
				                            "2010-03-24T20:18:24Z",
				                            "New_Account_Opening", // Concept_Internal_ID
										    "New Account Opening", // Concept_Display_Name
				                            "Approval_Path_Initiated_Event",
				                            "Approval Path Initiated Event",
		  	                            	"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBISESSION_ID']/cbe:values/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",//xpath expression specified
				                            currentEvent.getEventDisplayKey(),
				                            ""}); //exception information (n/a)
		   }
		  eventInfoHolder.setDetailedMessage(MessageFormat.format(
			                                   RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
			                                   "NewAccountOpeningMM",
			                                   "NewAccountOpeningMM",
			                                   "2010-03-24T20:18:24Z",
			                                   "New_Account_Opening", // Concept_Internal_ID
			                                   "New Account Opening", // Concept_Display_Name
			                                   "Approval_Path_Initiated_Event",
			                                   "Approval Path Initiated Event",
		  	                            	   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBISESSION_ID']/cbe:values/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",//xpath expression specified
			                                   currentEvent.getEventDisplayKey(), 
			                                   "")) ; //exception information (n/a)
	      // FAILED_ROOT_INSTANCE_ID_GETTING is set for both a null result and a thrown exception.
	      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	    }
	    
	    // This also runs after a failure, in which case it logs "hierarchyInstanceID=null".
	    if (getLogger().isLoggable(WsLevel.FINEST))
	    {
	    	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierInstId);
	    }
	    
	} catch(Throwable t) {
		
        // The stack trace goes out at FINE independently of the SEVERE report and the SUPPRESS
        // setting.
        if (getLogger().isLoggable( WsLevel.FINE ))
        {
                        
            getLogger().logp(java.util.logging.Level.FINE,
                           getLoggerName(),
                           METHOD,
                           "stack",
                           t);
        }
		
		// This is the same report as the null case, with the stringified throwable as the final
		// argument.
		if (getLogger().isLoggable(WsLevel.SEVERE)&& reportFilterFailureInLog(config))
		{
	     LoggingUtil.logp(getLogger(),
	                      WsLevel.SEVERE,
	                      getLoggerName(),  
	                      METHOD,
	                      "CWMRT0051E",
	                      new Object[]{ "NewAccountOpeningMM",
			                            "NewAccountOpeningMM",
			                            "2010-03-24T20:18:24Z",
			                            "New_Account_Opening", // Concept_Internal_ID
                                        "New Account Opening", // Concept_Display_Name
			                            "Approval_Path_Initiated_Event",
			                            "Approval Path Initiated Event",
			                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBISESSION_ID']/cbe:values/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
								        currentEvent.getEventDisplayKey(),
			                            StringUtil.stringify(t)}); //exception information
     }
         // The exception is stored before the message and status, and all three are set whether or
         // not the SEVERE entry was written.
         eventInfoHolder.setFailureCausingException(t);
		 eventInfoHolder.setDetailedMessage(MessageFormat.format(
		                                   RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
		                                   "NewAccountOpeningMM",
		                                   "NewAccountOpeningMM",
		                                   "2010-03-24T20:18:24Z",
		                                   "New_Account_Opening", // Concept_Internal_ID
		                                   "New Account Opening", // Concept_Display_Name
		                                   "Approval_Path_Initiated_Event",
		                                   "Approval Path Initiated Event",
		                                   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBISESSION_ID']/cbe:values/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
		                                   currentEvent.getEventDisplayKey(),
		                                   StringUtil.stringify(t) )) ; //exception information
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	}
}

  /**
   * Only SERIAL_ST and RESUBMISSION skip the hierarchy instance ID; SERIAL_MT, PARALLEL_MT, SMP
   * and any strategy not listed return true.
   */
  private boolean needsHierarchyInstanceID(Config config){
  	
  	boolean needect = true;
  	
  	// Switching on a null strategy throws NullPointerException, and the callers invoke this
  	// outside their try blocks.
  	switch (config.getConsumptionConfig().getProcessingStrategy())
	{
	  	case SERIAL_ST:
	  	case RESUBMISSION:
		  	needect = false;
		  	break;
	  	case SERIAL_MT:
	  	case PARALLEL_MT:
	  	case SMP:
	  		needect = true;
		 	break;
	  	// default to needing the hierarchy instance ID
	  	default:  
	  		needect = true;
	  		break;			
	}
  	
  	return needect;
  }
  
  /**
   * SERIAL_ST and RESUBMISSION return false, unlisted strategies return true, and the other three
   * depend on event reordering.
   */
  private boolean needsEventSequenceIndex(Config config){
  	
  	boolean needesi = true;
  	
  	switch (config.getConsumptionConfig().getProcessingStrategy())
	{
	  	// doesn't use
	  	case SERIAL_ST:
	    case RESUBMISSION:
		  	needesi = false;
		  	break;
	  	// uses but only if event reordering on
	    case SERIAL_MT:
		case PARALLEL_MT:
		case SMP:
		 	// For example, SMP with event reordering off returns false, so getSequenceID returns
		 	// at its guard and records nothing.
		 	needesi = config.getCapabilityConfig().isEventReordering();
		 	break;
	  	// default to assuming needed
	  	default:  
	  		needesi = true;
	  		break;	
	}
  	
  	return needesi;
  }
  
  /**
   * Determines whether or not a failure to successfully run a filter function should be 
   * reported or not based on the activated configuration settings.
   */
  private boolean reportFilterFailureInLog(Config config)
  {
  	boolean failureInLog = true; // default;
  	
  	// Only SUPPRESS turns off the SEVERE entries; REPORT, FAIL and any other value keep them on,
  	// and the holder's message and status are set in every case.
  	switch (config.getErrorHandlingConfig().getModeratorFilterFailedBehavior())
	{
	  // will suppress failure reporting in log.
	  case SUPPRESS:
	    failureInLog = false;
	  	break;
	  case REPORT:
		case FAIL:
		  failureInLog = true;
		  break;
	  // default to reporting failure in log
	  default:  
	  	failureInLog = true;
	  	break;	
	}
  	
  	return failureInLog;
  }
  
  
  /**
   * The filter methods call this accessor, not the field directly, for every logging check and
   * call.
   */
  protected static Logger getLogger() {
    return LOGGER;
  }
  
  /**
   * This string must match the name LOGGER was created with, since log records carry it as the
   * source class.
   */
  protected static String getLoggerName() {
    return "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.moderator.ModeratorEventFilter";
  }
  
}

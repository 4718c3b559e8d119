/*
 * Pulls two correlation values out of an incoming event: a sequence index built from the event's
 * progress and local counters, and a hierarchy instance ID read from the parent ID in the event
 * header. Each extractor first asks the configured processing strategy whether its value is
 * needed, and returns at once if not. Otherwise it evaluates an XPath-style expression against the
 * event and stores the resulting string on the shared EventInfoHolder. When the result is null, or
 * evaluation throws, it records a formatted message and a failure status on that same holder; for
 * a throw it also records the exception. Severe log output is further gated by the configured
 * filter-failure behaviour.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ExceptionReportingBehavior;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * The superclass has the same simple name as this class, so it must be written fully qualified.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
  /**
   * The logger is created with a message resource bundle, so the message keys passed through
   * LoggingUtil.logp can be resolved to localized text; its name matches the string returned by
   * getLoggerName.
   */
  private static final Logger	LOGGER = Logger.getLogger(
		  "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Runs only for strategies that need an index. A null result and a thrown failure end the same
   * way: a CWMRT0052E detailed message and FAILED_SEQUENCE_NUMBER_GETTING on the holder. They
   * differ in the last message argument, an empty string versus the stringified exception, and
   * only the throw records the exception itself.
   */
  private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionEXIT_48(
		  EventWrapper sourceEvent, EventInfoHolder holder, Config config)
  {
	// Used as the source-method argument of every log call below.
	final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionEXIT_48"; //$NON-NLS-1$
	
	// Skip when the processing strategy does not need a sequence index
	if(!needsEventSequenceIndex(config))return;
	// Each counter is read twice from the event, once to measure its string length for the padding
	// and once for its value, so both reads must use the same path.
	try
	{
	  // Zero-padded progress counter, ':' and zero-padded local counter
	  Object sequenceIndex = XPathFunctionsAndOperators.fnConcat(
	    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
	    	new XsString("00000000000000000000"), 
	    	XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall
	    					(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
	    	    	    sourceEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event" +
	    	    	      "/wbi:eventPointData/bpc:eventProgressCounter/text()", 
	    	    	      "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), 
	    	XsAnyAtomicType.class),
	    (XsAnyAtomicType)InternalMarshall.instance.marshall
	    					(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
	    			sourceEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event" +
	    			    "/wbi:eventPointData/bpc:eventProgressCounter/text()", 
	    			    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class), 
	    new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
	      (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
	    		  new XsString("00000000000000000000"), 
	    		  XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall
	    						  (XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
	    	  	    	    	    sourceEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
	    	  	    	    	    	"wbi:eventPointData/bpc:eventLocalCounter/text()", 
	    	  	    	    	    	"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), 
	    		  XsAnyAtomicType.class),
	      (XsAnyAtomicType)InternalMarshall.instance.marshall
	    					  (XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
	    					  sourceEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
	      	    	    	    "wbi:eventPointData/bpc:eventLocalCounter/text()", 
	      	    	    	    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class) });
	  // A null concat result stays null so the check below can detect it; any other object becomes
	  // its string form via StringBuilder.append.
	  String sequenceIndexString = sequenceIndex == null ? null : new StringBuilder().append(sequenceIndex).toString();
	  holder.setEventSequenceIndex(sequenceIndexString);
	  // The check reads back from the holder rather than the local variable, so the failure path
	  // follows whatever the holder stored.
	  if(holder.getEventSequenceIndex() == null)
	  {
		// The severe log entry is written only when SEVERE is enabled and the filter-failure
		// behaviour is not SUPPRESS. The detailed message and status below are set in every case.
		if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
		{	
		  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
			  new Object [] {"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						 "DynamicOrderFulfillmentMM", //$NON-NLS-1$
						 "2010-03-24T11:39:35Z", //$NON-NLS-1$
						 "Dynamic_Order_Fulfillment", //$NON-NLS-1$
						 "Dynamic Order Fulfillment", //$NON-NLS-1$
						 "Adjust_Product_SelectionEXIT", //$NON-NLS-1$
						 "Adjust Product SelectionEXIT", //$NON-NLS-1$
						 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionEXIT/BPELData/bpc:eventProgressCounter))), Adjust_Product_SelectionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionEXIT/BPELData/bpc:eventLocalCounter))), Adjust_Product_SelectionEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
						 sourceEvent.getEventDisplayKey(), ""}  //$NON-NLS-1$
		    );
		}	
		// The same argument list as the log call, formatted directly so the holder carries
		// readable text even when logging is suppressed.
		holder.setDetailedMessage(
			MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object [] {
				"DynamicOrderFulfillmentMM", //$NON-NLS-1$
			 "DynamicOrderFulfillmentMM", //$NON-NLS-1$
			 "2010-03-24T11:39:35Z", //$NON-NLS-1$
			 "Dynamic_Order_Fulfillment", //$NON-NLS-1$
			 "Dynamic Order Fulfillment", //$NON-NLS-1$
			 "Adjust_Product_SelectionEXIT", //$NON-NLS-1$
			 "Adjust Product SelectionEXIT", //$NON-NLS-1$
			 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionEXIT/BPELData/bpc:eventProgressCounter))), Adjust_Product_SelectionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionEXIT/BPELData/bpc:eventLocalCounter))), Adjust_Product_SelectionEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
				sourceEvent.getEventDisplayKey(), ""})
		    );          
		// Marks the event as failed for sequence-number extraction; the method then falls through
		// to the FINEST trace, which prints "null" in this case.
		holder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	  }
      // Trace of the computed index, written on success and after a null result, but not when an
      // exception was thrown.
      if(getLogger().isLoggable(WsLevel.FINEST))
		{
    	  getLogger().logp(WsLevel.FINEST, getLoggerName(),  METHOD, 
			new StringBuilder("eventSequenceIndex=").append(sequenceIndexString).toString()); //$NON-NLS-1$
		}
	}
	catch(Throwable x)
	{
	  // Throwable is caught, so errors as well as exceptions end here. The full stack trace goes
	  // only to FINE, while the severe entry below carries the stringified exception as its final
	  // argument.
	  if(getLogger().isLoggable(WsLevel.FINE))
		{
		  getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", x); //$NON-NLS-1$
		}
	  if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
	  {	
	  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
		  new Object [] {"DynamicOrderFulfillmentMM", //$NON-NLS-1$
			 "DynamicOrderFulfillmentMM", //$NON-NLS-1$
			 "2010-03-24T11:39:35Z", //$NON-NLS-1$
			 "Dynamic_Order_Fulfillment", //$NON-NLS-1$
			 "Dynamic Order Fulfillment", //$NON-NLS-1$
			 "Adjust_Product_SelectionEXIT", //$NON-NLS-1$
			 "Adjust Product SelectionEXIT", //$NON-NLS-1$
			 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionEXIT/BPELData/bpc:eventProgressCounter))), Adjust_Product_SelectionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionEXIT/BPELData/bpc:eventLocalCounter))), Adjust_Product_SelectionEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
			 sourceEvent.getEventDisplayKey(),
			 StringUtil.stringify(x)}
		    );
	  }	
	  // Keeps the cause on the holder alongside the message and status, so later handling can see
	  // the original throwable.
	  holder.setFailureCausingException(x);
	  
	  holder.setDetailedMessage(
			MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object [] {
				"DynamicOrderFulfillmentMM", //$NON-NLS-1$
				"DynamicOrderFulfillmentMM", //$NON-NLS-1$
				"2010-03-24T11:39:35Z", //$NON-NLS-1$
				"Dynamic_Order_Fulfillment", //$NON-NLS-1$
				"Dynamic Order Fulfillment", //$NON-NLS-1$
				"Adjust_Product_SelectionEXIT", //$NON-NLS-1$
				"Adjust Product SelectionEXIT", //$NON-NLS-1$
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionEXIT/BPELData/bpc:eventProgressCounter))), Adjust_Product_SelectionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionEXIT/BPELData/bpc:eventLocalCounter))), Adjust_Product_SelectionEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
				sourceEvent.getEventDisplayKey(),
				StringUtil.stringify(x)})
		    );          
		 holder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	}
  }
  
  /**
   * Same shape as the sequence-index extractor, but for the parent ID text in the event header. It
   * reports CWMRT0051E and sets FAILED_ROOT_INSTANCE_ID_GETTING, and skips strategies that need no
   * hierarchy ID.
   */
  private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionEXIT_48(
		  EventWrapper sourceEvent, EventInfoHolder holder, Config config)
  {
	final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionEXIT_48"; //$NON-NLS-1$
	
	// Skip when the processing strategy does not need a hierarchy instance ID
	if(!needsHierarchyInstanceID(config))return;
	try
	{
	  // The event text is converted with xsString_PreservingNull; only a null here leads to the
	  // failure branch below.
	  Object hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull((String)
		    sourceEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/" +
		    		"wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
		      "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
	  String hierarchyInstanceIDString = hierarchyInstanceID == null ? 
			  null : new StringBuilder().append(hierarchyInstanceID).toString();
	  holder.setHierarchyInstanceID(hierarchyInstanceIDString);
	  // For this failure the message arguments carry a Java-style description of the extraction
	  // call instead of an XPath expression.
	  if(holder.getHierarchyInstanceID() == null)
	  {
		if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
		{	
		  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
			  new Object [] {"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						 "DynamicOrderFulfillmentMM", //$NON-NLS-1$
						 "2010-03-24T11:39:35Z", //$NON-NLS-1$
						 "Dynamic_Order_Fulfillment", //$NON-NLS-1$
						 "Dynamic Order Fulfillment", //$NON-NLS-1$
						 "Adjust_Product_SelectionEXIT", //$NON-NLS-1$
						 "Adjust Product SelectionEXIT", //$NON-NLS-1$
						 "XPathFunctionsAndOperators.xsString_PreservingNull" + //$NON-NLS-1$
						 "(currentEvent.getScalarValueOf(" + //$NON-NLS-1$
						 "\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/" + //$NON-NLS-1$
						 "wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", " + //$NON-NLS-1$
						 "java.lang.String.class))", //$NON-NLS-1$
						 sourceEvent.getEventDisplayKey(), ""}  //$NON-NLS-1$
		    );
		}	
		holder.setDetailedMessage(
			MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object [] {
				"DynamicOrderFulfillmentMM", //$NON-NLS-1$
				 "DynamicOrderFulfillmentMM", //$NON-NLS-1$
				 "2010-03-24T11:39:35Z", //$NON-NLS-1$
				 "Dynamic_Order_Fulfillment", //$NON-NLS-1$
				 "Dynamic Order Fulfillment", //$NON-NLS-1$
				 "Adjust_Product_SelectionEXIT", //$NON-NLS-1$
				 "Adjust Product SelectionEXIT", //$NON-NLS-1$
				"XPathFunctionsAndOperators.xsString_PreservingNull" + //$NON-NLS-1$
				 "(currentEvent.getScalarValueOf(" + //$NON-NLS-1$
				 "\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/" + //$NON-NLS-1$
				 "wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", " + //$NON-NLS-1$
				 "java.lang.String.class))", //$NON-NLS-1$
				sourceEvent.getEventDisplayKey(), ""})
		    );          
		holder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	  }
      if(getLogger().isLoggable(WsLevel.FINEST))
	  {
    	  getLogger().logp(WsLevel.FINEST, getLoggerName(),  METHOD, 
			new StringBuilder("hierarchyInstanceID=").append(hierarchyInstanceIDString).toString()); //$NON-NLS-1$
	  }
	}
	catch(Throwable x)
	{
	  // Catches Throwable like the sequence extractor: a FINE stack trace, a severe entry gated by
	  // reportFilterFailureInLog, then the exception, message and status are stored on the holder.
	  if(getLogger().isLoggable(WsLevel.FINE))
		{
		  getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", x); //$NON-NLS-1$
		}
	  if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
		{	
		  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
			  new Object [] {"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						 "DynamicOrderFulfillmentMM", //$NON-NLS-1$
						 "2010-03-24T11:39:35Z", //$NON-NLS-1$
						 "Dynamic_Order_Fulfillment", //$NON-NLS-1$
						 "Dynamic Order Fulfillment", //$NON-NLS-1$
						 "Adjust_Product_SelectionEXIT", //$NON-NLS-1$
						 "Adjust Product SelectionEXIT", //$NON-NLS-1$
						 "XPathFunctionsAndOperators.xsString_PreservingNull" + //$NON-NLS-1$
						 "(currentEvent.getScalarValueOf(" + //$NON-NLS-1$
						 "\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/" + //$NON-NLS-1$
						 "wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", " + //$NON-NLS-1$
						 "java.lang.String.class))", //$NON-NLS-1$
						 sourceEvent.getEventDisplayKey(),
						 StringUtil.stringify(x)}
		    );
		}	
		holder.setFailureCausingException(x);
		  
		holder.setDetailedMessage(
			MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object [] {
					"DynamicOrderFulfillmentMM", //$NON-NLS-1$
					 "DynamicOrderFulfillmentMM", //$NON-NLS-1$
					 "2010-03-24T11:39:35Z", //$NON-NLS-1$
					 "Dynamic_Order_Fulfillment", //$NON-NLS-1$
					 "Dynamic Order Fulfillment", //$NON-NLS-1$
					 "Adjust_Product_SelectionEXIT", //$NON-NLS-1$
					 "Adjust Product SelectionEXIT", //$NON-NLS-1$
					"XPathFunctionsAndOperators.xsString_PreservingNull" + //$NON-NLS-1$
					 "(currentEvent.getScalarValueOf(" + //$NON-NLS-1$
					 "\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/" + //$NON-NLS-1$
					 "wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", " + //$NON-NLS-1$
					 "java.lang.String.class))", //$NON-NLS-1$
					sourceEvent.getEventDisplayKey(),
					StringUtil.stringify(x)})
		    );          
		holder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	}
  }

  
  
  /**
   * SERIAL_ST and RESUBMISSION skip the hierarchy ID; SERIAL_MT, PARALLEL_MT, SMP and any other
   * strategy need it. A null strategy makes the switch throw NullPointerException, which is
   * outside the extractor's try block.
   */
  private boolean needsHierarchyInstanceID(Config config)
  {
	ModelVersionProcessingStrategy strategy = config.getConsumptionConfig().getProcessingStrategy();
	switch(strategy)
	{
	  case SERIAL_ST : return false;
	  case SERIAL_MT : return true;
	  case PARALLEL_MT : return true;
	  case SMP : return true;
	  case RESUBMISSION : return false;
	  default : return true;
	}
  }
  
  /**
   * SERIAL_ST and RESUBMISSION never need the index. The three multi-threaded or SMP strategies
   * need it only when event reordering is enabled in the capability config, and any other strategy
   * needs it unconditionally.
   */
  private boolean needsEventSequenceIndex(Config config)
  {
	ModelVersionProcessingStrategy strategy = config.getConsumptionConfig().getProcessingStrategy();
	switch(strategy)
	{
	  case SERIAL_ST : return false;
	  case SERIAL_MT : 
		  return config.getCapabilityConfig().isEventReordering();
	  case PARALLEL_MT : 
		  return config.getCapabilityConfig().isEventReordering();
	  case SMP : 
		  return config.getCapabilityConfig().isEventReordering();
	  case RESUBMISSION : return false;
	  default : return true;
	  
	}
  }
  
  /**
   * Only SUPPRESS returns false. REPORT, FAIL and any unlisted behaviour all enable the severe log
   * entry, so callers treat the log as on unless it is explicitly suppressed.
   */
  private boolean reportFilterFailureInLog(Config config)
  {
	ExceptionReportingBehavior behavior = 
			config.getErrorHandlingConfig().getModeratorFilterFailedBehavior();
	switch(behavior)
	{
	  case SUPPRESS : return false;
	  case REPORT : return true;
	  case FAIL : return true;
	  default : return true;
	}
  }
  
  /**
   * Returns this class's own LOGGER, which every log call in the extractors goes through.
   */
  protected static Logger getLogger()
  {
    return ModeratorEventFilter.LOGGER;
  }
  
  /**
   * Returns the same string the logger was created with; logp uses it as the source-class
   * argument.
   */
  protected static String getLoggerName()
  {
	  return "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.moderator.ModeratorEventFilter";
  }
}

/*
 * Extends the shared moderator event filter with two private extraction steps, each reading values
 * out of an incoming event by XPath and storing a derived key in the EventInfoHolder passed in.
 * One step takes the parent ID from the event header as the hierarchy instance ID; the other
 * builds a sortable sequence index from the event's progress and local counters. Both share one
 * shape: return early when the config does not need the value, store the result, and on a null
 * result or any Throwable record a formatted message and a failure status in the holder instead of
 * propagating.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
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

/**
 * Relies on the parent class for the logger, the logger name and the config checks
 * needsHierarchyInstanceID, needsEventSequenceIndex and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	
	/**
	 * Sets the holder's hierarchy instance ID from the event's ECSParentID header text; failures
	 * are reported through the holder's status, never thrown to the caller.
	 */
	private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED_7(
		      EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED_7";

		// When the config does not need the ID, the holder is left untouched, so no status or
		// message is set either.
		if ( ! needsHierarchyInstanceID(config))
		  return;

		try
		{
					    // The raw lookup result is cast to String, so a non-string value raises
					    // ClassCastException and ends up in the catch block below.
					    Object xesstored_hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull(
		    (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()"
			            , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			 
			 // Converts the extracted value to a plain String, keeping null as null so the failure
			 // branch below can detect a missing parent ID.
			 String hierarchyInstanceID = xesstored_hierarchyInstanceID == null? null: xesstored_hierarchyInstanceID.toString();
		   
			// Stored even when null, which overwrites any earlier value in the holder.
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
  		
			// The SEVERE report is written only when that level is enabled and the config asks for
			// filter failures in the log; the status below is set regardless of logging.
			if (eventInfoHolder.getHierarchyInstanceID() == null && this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{   
				// Message parameters are fixed model, context and event names, the source
				// expression text, the event's display key, and an empty last slot because no
				// exception is involved.
				LoggingUtil.logp(this.getLogger(),WsLevel.SEVERE,this.getLoggerName(), METHOD,
								"CWMRT0051E",new Object[]{
										  "MortgageRefinancingMM"		 ,
										  "MortgageRefinancingMM",
										  "2009-10-30T11:38:52Z",
										  "MortgageRefinancingMainProcess",
										  "MortgageRefinancingMainProcess",
										  "Create_Mortgage_Refinancing_RequestWI_CREATED",
										  "Create Mortgage Refinancing RequestWI_CREATED",
										  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										  currentEvent.getEventDisplayKey(), ""});
 			}

			// A null ID marks the event as failed, although no exception occurred.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{
				String messageBundleKey = "CWMRT0051E";
				// Uses the same arguments as the log call above, so the stored detail matches the
				// logged SEVERE text.
				String detailedMessage = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(messageBundleKey),
					      "MortgageRefinancingMM",
					      "MortgageRefinancingMM",
					      "2009-10-30T11:38:52Z",
					      "MortgageRefinancingMainProcess",
					      "MortgageRefinancingMainProcess",
					      "Create_Mortgage_Refinancing_RequestWI_CREATED",
					      "Create Mortgage Refinancing RequestWI_CREATED",
					      "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
		              							 currentEvent.getEventDisplayKey(), "");

				eventInfoHolder.setDetailedMessage(detailedMessage);
				eventInfoHolder.setStatus(
	              			EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if (this.getLogger().isLoggable(WsLevel.FINEST))
			  this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
	
		}
		catch(Throwable throwable)
		{
			// The full stack trace goes only to the FINE level; the SEVERE report carries the
			// throwable in string form.
			if(this.getLogger().isLoggable(WsLevel.FINE))
			  getLogger().logp(WsLevel.FINE,this.getLoggerName(),METHOD,"stack", throwable);

			// Catching Throwable also covers Errors and the cast failures from the lookup, so
			// nothing escapes this method.
			if(this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(this.getLogger(),WsLevel.SEVERE
    						,this.getLoggerName(), METHOD,
							"CWMRT0051E",new Object[]{
										  "MortgageRefinancingMM",
										  "MortgageRefinancingMM",
										  "2009-10-30T11:38:52Z",
										  "MortgageRefinancingMainProcess",
										  "MortgageRefinancingMainProcess",
										  "Create_Mortgage_Refinancing_RequestWI_CREATED",
										  "Create Mortgage Refinancing RequestWI_CREATED",
										  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										  currentEvent.getEventDisplayKey(),
								          StringUtil.stringify(throwable)});
			}

			// Only this route records an exception; the null-result branch above leaves it unset.
			eventInfoHolder.setFailureCausingException(throwable);

			String messageBundleKey = "CWMRT0051E";
			// Same arguments as the null-result message except the last, which holds the
			// stringified throwable.
			String detailedMessage = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(messageBundleKey),
				      "MortgageRefinancingMM",
				      "MortgageRefinancingMM",
				      "2009-10-30T11:38:52Z",
				      "MortgageRefinancingMainProcess",
				      "MortgageRefinancingMainProcess",
				      "Create_Mortgage_Refinancing_RequestWI_CREATED",
				      "Create Mortgage Refinancing RequestWI_CREATED",
				      "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
		              							 currentEvent.getEventDisplayKey(),
		              							 StringUtil.stringify(throwable));

			eventInfoHolder.setDetailedMessage(detailedMessage);
			// Both failure routes end in this same status, so the failure-causing exception is
			// what tells them apart.
			eventInfoHolder.setStatus(
          			EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	
	}
	
	/**
	 * Builds a sequence index from the event's progress and local counters and stores it in the
	 * holder; errors are turned into a failure status rather than thrown.
	 */
	private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY_8(
			      EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed as the source-method name in every log call here.
		final String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY_8";

		// Skipped entirely when the config needs no sequence index, leaving the holder unchanged.
		if ( ! needsEventSequenceIndex(config))
			return;

		
		// Following XPath fn:substring with its 1-based start, a value of length n takes zeros
		// from position n, giving 21 - n zeros, so each part is 21 characters wide. For progress 7
		// and local 12 the result is 20 zeros then 7, a colon, then 19 zeros then 12. Fixed width
		// makes string order match numeric order for non-negative counters.
		try
		{
					    // zero-padded progress counter, ':', zero-padded local counter
					    Object xesstored_eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
					        (XsAnyAtomicType) 
					        		InternalMarshall.instance.marshall (XPathFunctionsAndOperators.fnSubstring(
					            new XsString("00000000000000000000"),
					            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
					                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull (
		        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
    			            , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					                , XsAnyAtomicType.class))
					            ))
					            ,XsAnyAtomicType.class)
					        
              			,(XsAnyAtomicType)
              				InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull (
    		        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
			            , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
              			, XsAnyAtomicType.class)
					        
					        , new XsAnyAtomicType[]{
					        (XsAnyAtomicType)
					        		InternalMarshall.instance.marshall (new XsString(":"), XsAnyAtomicType.class)
					        
					        ,(XsAnyAtomicType) 
					        		InternalMarshall.instance.marshall (XPathFunctionsAndOperators.fnSubstring(
					            new XsString("00000000000000000000"),
					            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
					                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull (
		        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
			            , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					                , XsAnyAtomicType.class))
					            ))
					            ,XsAnyAtomicType.class)
					        
              			,(XsAnyAtomicType)
              				InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull (
    		        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
			            , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
              			, XsAnyAtomicType.class)
					        });
			
			 // Turns the concatenated atomic value into its string form; null stays null for the
			 // failure check below.
			 String eventSequenceIndex = xesstored_eventSequenceIndex == null? null: xesstored_eventSequenceIndex.toString();
		 
			// Stored even when null, overwriting any earlier index in the holder.
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
			// Reported at SEVERE only when that level is enabled and the config asks for filter
			// failures in the log.
			if (eventInfoHolder.getEventSequenceIndex() == null && this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(this.getLogger(),WsLevel.SEVERE,this.getLoggerName(), METHOD,
								"CWMRT0052E"
							,new Object[]{"MortgageRefinancingMM",
										  "MortgageRefinancingMM",
										  "2009-10-30T11:38:52Z",
										  "MortgageRefinancingMainProcess",
										  "MortgageRefinancingMainProcess",
										  "Initiate_Mortgage_RefinancingENTRY",
										  "Initiate Mortgage RefinancingENTRY",
										  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventProgressCounter))), Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventLocalCounter))), Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventLocalCounter)",
			              							currentEvent.getEventDisplayKey(), ""});
			}
			
			// A null index marks the event as failed without any exception being recorded.
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				String messageBundleKey = "CWMRT0052E";
				// The expression argument is the XPath form of the computation above, shown to the
				// reader of the message instead of the Java call chain.
				String detailedMessage = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(messageBundleKey),
					      "MortgageRefinancingMM",
					      "MortgageRefinancingMM",
					      "2009-10-30T11:38:52Z",
					      "MortgageRefinancingMainProcess",
					      "MortgageRefinancingMainProcess",
					      "Initiate_Mortgage_RefinancingENTRY",
					      "Initiate Mortgage RefinancingENTRY",
					      "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventProgressCounter))), Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventLocalCounter))), Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventLocalCounter)",
		              							 currentEvent.getEventDisplayKey(), "");

				eventInfoHolder.setDetailedMessage(detailedMessage);
				// Uses the sequence-number failure status, distinct from the one used by the
				// hierarchy ID step.
				eventInfoHolder.setStatus(
	              			EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}


			// Traces the final index, including a null, at FINEST.
			if (this.getLogger().isLoggable(WsLevel.FINEST))
			  this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
	
		}
		catch(Throwable throwable)
		{
			// The stack trace goes only to FINE; the SEVERE report and the stored message carry
			// the stringified throwable.
			if(this.getLogger().isLoggable(WsLevel.FINE))
			  getLogger().logp(WsLevel.FINE,this.getLoggerName(),METHOD,"stack", throwable);

			// Any Throwable from the counter lookups, casts, marshalling or concatenation lands
			// here.
			if(this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(this.getLogger(),WsLevel.SEVERE
    						,this.getLoggerName(), METHOD,
							"CWMRT0052E",new Object[]{
										  "MortgageRefinancingMM",
										  "MortgageRefinancingMM",
										  "2009-10-30T11:38:52Z",
										  "MortgageRefinancingMainProcess",
										  "MortgageRefinancingMainProcess",
										  "Initiate_Mortgage_RefinancingENTRY",
										  "Initiate Mortgage RefinancingENTRY",
										  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventProgressCounter))), Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventLocalCounter))), Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventLocalCounter)",
										  currentEvent.getEventDisplayKey(),
										  StringUtil.stringify(throwable)});
			}

			// Recorded before the message so the holder keeps the original throwable alongside its
			// string form.
			eventInfoHolder.setFailureCausingException(throwable);

			String messageBundleKey = "CWMRT0052E";
			// Same arguments as the null-result message except the last, which holds the
			// stringified throwable.
			String detailedMessage = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(messageBundleKey),
				      "MortgageRefinancingMM",
				      "MortgageRefinancingMM",
				      "2009-10-30T11:38:52Z",
				      "MortgageRefinancingMainProcess",
				      "MortgageRefinancingMainProcess",
				      "Initiate_Mortgage_RefinancingENTRY",
				      "Initiate Mortgage RefinancingENTRY",
				      "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventProgressCounter))), Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventLocalCounter))), Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:eventLocalCounter)",
				      currentEvent.getEventDisplayKey(),
				      StringUtil.stringify(throwable));

			eventInfoHolder.setDetailedMessage(detailedMessage);
			// Both failure routes end in this status; only this one also sets the failure-causing
			// exception.
			eventInfoHolder.setStatus(
          			EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}

/*
 * Fills two per-event values on an EventInfoHolder for one kind of inbound event: a sequence index
 * built from two counters in the event point data, and a hierarchy instance ID read from the event
 * header's ECSParentID. Each method first asks the config whether its value is needed and returns
 * early if not. Otherwise it evaluates the expression against the event through getScalarValueOf
 * and stores the result. A null result or any Throwable leads to a SEVERE CWMRT0052E or CWMRT0051E
 * log entry, a detailed message and a failure status on the holder. The two methods share only the
 * holder passed in, and neither depends on the other having run.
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
 * The superclass has the same simple name in another package, so it has to be written fully
 * qualified here; the private methods below rely on its needsEventSequenceIndex,
 * needsHierarchyInstanceID, reportFilterFailureInLog and logger accessors.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    // ***************************
    // For Component BenefitAndEligiblityAdapterProcess
    // ***************************

    // **************************
    // For Target     Submit_Benefit_EligibilityENTRY (Submit Benefit EligibilityENTRY)
    // **************************

    /**
     * Builds the event sequence index as the zero-padded eventProgressCounter, then ':',
     * then the zero-padded eventLocalCounter, and stores it on the event info holder.
     */
    // it does not take the conditions nor the correlation filter expressions into consideration.
    private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityENTRY_9(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,
			Config config) {
			// Passed as the source method name in every log call below, so trace and SEVERE
			// entries point back to this method.
			final String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityENTRY_9";

		// When the config does not need a sequence index, the holder is left as it was: no index,
		// no message and no status change.
		if (!(needsEventSequenceIndex(config)))
			return;
        try {

        	// Each counter is zero-padded by taking fn:substring of a run of twenty zeros from the
        	// position given by the counter's string length, then appending the counter itself. By
        	// XPath substring rules, counter 42 has length 2, so the substring starts at position
        	// 2 and gives nineteen zeros, producing "000…042" of 21 characters. A one-digit
        	// counter gets twenty zeros, so values up to twenty digits all come out 21 characters
        	// wide and compare in numeric order as strings. The result is progress part, ":", then
        	// local part.
        	Object o = XPathFunctionsAndOperators.fnConcat(
        						 (XsAnyAtomicType)InternalMarshall.instance.marshall(
								 XPathFunctionsAndOperators.fnSubstring(
        						(new XsString("00000000000000000000")),(
								 XPathFunctionsAndOperators.fnStringLength(
									 XPathFunctionsAndOperators.xsStringAtomic(
									 (XsAnyAtomicType)InternalMarshall.instance.marshall(
								 XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
								 ,XsAnyAtomicType.class
								 )))))
								 ,XsAnyAtomicType.class
								 )
		,(XsAnyAtomicType)InternalMarshall.instance.marshall(
								 XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
								 ,XsAnyAtomicType.class),
        					new XsAnyAtomicType[] {
        							 (XsAnyAtomicType)InternalMarshall.instance.marshall(
									 (new XsString(":")),
									 XsAnyAtomicType.class
									 ),
									 (XsAnyAtomicType)InternalMarshall.instance.marshall(
								 XPathFunctionsAndOperators.fnSubstring(
        						(new XsString("00000000000000000000")),(
								 XPathFunctionsAndOperators.fnStringLength(
									 XPathFunctionsAndOperators.xsStringAtomic(
									 (XsAnyAtomicType)InternalMarshall.instance.marshall(
								 XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
								 ,XsAnyAtomicType.class
								 )))))
								 ,XsAnyAtomicType.class
								 ),
									 (XsAnyAtomicType)InternalMarshall.instance.marshall(
								 XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))
								 ,XsAnyAtomicType.class) });
        	// A null concat result stays null rather than becoming the text "null"; any other
        	// object is turned into its string form by appending it to a StringBuilder.
        	String ret = o == null ? null : new StringBuilder().append(o).toString();
       		// The value is stored before it is checked, so a null index is written to the holder
       		// even on the failure path below.
       		eventInfoHolder.setEventSequenceIndex(ret);


            // A null index counts as a failure even though nothing was thrown; the
            // exception-message argument is therefore an empty string in both the log call and the
            // detailed message.
            if ( eventInfoHolder.getEventSequenceIndex() == null) {

        		// Only the SEVERE log entry depends on the logger level and the
        		// reportFilterFailureInLog flag; the detailed message and failure status below are
        		// set regardless of either.
        		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
    				LoggingUtil.logp(
                       getLogger(),
    				   WsLevel.SEVERE,
			           getLoggerName(),
						METHOD,
						"CWMRT0052E",
						 new Object[] {
							  "HealthcarePayer",
							  "HealthcarePayer",
							  "2008-07-30T12:05:02Z",
							  "BenefitAndEligiblityAdapterProcess",
							  "BenefitAndEligiblityAdapterProcess",
							  "Submit_Benefit_EligibilityENTRY",
							  "Submit Benefit EligibilityENTRY",
                              "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventProgressCounter))), Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventLocalCounter))), Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventLocalCounter)"/* filterExpression */,
							  currentEvent.getEventDisplayKey(),  //eventDisplayKey
							            ""  //the exception message
				         });

            	// The resolved CWMRT0052E text is filled with the same ten arguments that the log
            	// call uses, so the message kept on the holder matches the logged one.
            	eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                            "HealthcarePayer",
                            "HealthcarePayer",
		  					"2008-07-30T12:05:02Z",
        					"BenefitAndEligiblityAdapterProcess",
        					"BenefitAndEligiblityAdapterProcess",
                            "Submit_Benefit_EligibilityENTRY",
    	  					"Submit Benefit EligibilityENTRY",
                             "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventProgressCounter))), Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventLocalCounter))), Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventLocalCounter)"/* filterExpression */,
                	  		    currentEvent.getEventDisplayKey(),  //eventDisplayKey
                	  		              "") //the exception message
                		);
            	// Marks the event as failed on the sequence number; callers see this status on the
            	// holder after the method returns, since nothing is thrown.
            	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }

           // Runs on both the success and the null path, so the trace shows
           // "eventSequenceIndex=null" when the index could not be built.
           if (getLogger().isLoggable(WsLevel.FINEST))
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder().append("eventSequenceIndex=").append(ret).toString());
        }
        catch (Throwable t) {
           // Catching Throwable means errors as well as exceptions end here; the full stack goes
           // out only at FINE, while the SEVERE entry carries just the stringified throwable.
           if (getLogger().isLoggable(WsLevel.FINE))
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

    		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			LoggingUtil.logp(
                       getLogger(),
					   WsLevel.SEVERE,
			           getLoggerName(),
						METHOD,
						"CWMRT0052E",
						 new Object[] {
							  "HealthcarePayer",
							  "HealthcarePayer",
							  "2008-07-30T12:05:02Z",
							  "BenefitAndEligiblityAdapterProcess",
							  "BenefitAndEligiblityAdapterProcess",
							  "Submit_Benefit_EligibilityENTRY",
							  "Submit Benefit EligibilityENTRY",
                              "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventProgressCounter))), Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventLocalCounter))), Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventLocalCounter)"/* filterExpression */,
							  currentEvent.getEventDisplayKey(),  //eventDisplayKey
							  StringUtil.stringify(t) //the exception message
						 }
							);


			// The throwable itself is kept on the holder, which is what sets this path apart from
			// the null-result path, since both end with the same status.
			eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                             "HealthcarePayer",
                             "HealthcarePayer",
        					"2008-07-30T12:05:02Z",
        					"BenefitAndEligiblityAdapterProcess",
        					"BenefitAndEligiblityAdapterProcess",
                            "Submit_Benefit_EligibilityENTRY",
        					"Submit Benefit EligibilityENTRY",
        					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventProgressCounter))), Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventLocalCounter))), Submit_Benefit_EligibilityENTRY/BPELData/bpc:eventLocalCounter)", /*filterExpression*/
        		  	      currentEvent.getEventDisplayKey(),
        		  		  StringUtil.stringify(t)
                		));
            // Same status as the null branch; whether an index was stored before the failure
            // depends on where the throw happened.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Reads the ECSParentID of the event and stores it on the event info holder as the hierarchy instance ID.
     */
    // it does not take the conditions nor the correlation filter expressions into consideration.
    private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityENTRY_9(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,
			Config config) {

			// Used as the source method name for this method's log entries, as in the
			// sequence-index method.
			final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityENTRY_9";


		// Skipped entirely, with no status change, when the config does not need a hierarchy
		// instance ID.
		if (!(needsHierarchyInstanceID(config)))
			return;
        try {

        	// The raw ECSParentID text from the event header is converted with
        	// xsString_PreservingNull; no padding or concatenation is applied, unlike the sequence
        	// index.
        	Object o =  ((XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
			 ))

				 );
        	// A null stays null; any other value is stored as its string form.
        	String ret = o == null ? null : new StringBuilder().append(o).toString();
        	eventInfoHolder.setHierarchyInstanceID(ret);


            // The check reads the value back from the holder, so a missing ECSParentID ends up as
            // a failure with an empty exception message.
            if ( eventInfoHolder.getHierarchyInstanceID() == null) {

        		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
    				LoggingUtil.logp(
                       getLogger(),
    				   WsLevel.SEVERE,
			           getLoggerName(),
						METHOD,
						"CWMRT0051E",
						 new Object[] {
							  "HealthcarePayer",
							  "HealthcarePayer",
							  "2008-07-30T12:05:02Z",
							  "BenefitAndEligiblityAdapterProcess",
							  "BenefitAndEligiblityAdapterProcess",
							  "Submit_Benefit_EligibilityENTRY",
							  "Submit Benefit EligibilityENTRY",
                               "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))"/* filterExpression */,
							  currentEvent.getEventDisplayKey(),  //eventDisplayKey
							            ""  //the exception message
				         });

            	// Fills the resolved CWMRT0051E text with the same arguments as the log call,
            	// giving the holder a readable account of the failed lookup.
            	eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					    	 "HealthcarePayer",
							  "HealthcarePayer",
                            "2008-07-30T12:05:02Z",
        					"BenefitAndEligiblityAdapterProcess",
        					"BenefitAndEligiblityAdapterProcess",
                             "Submit_Benefit_EligibilityENTRY",
        					"Submit Benefit EligibilityENTRY",
        					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))"/* filterExpression */,
        		  	      currentEvent.getEventDisplayKey(),
							 "")
                		);
            	// Records the failure on the holder instead of throwing, so the caller has to
            	// inspect the status to notice it.
            	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

           // Logged after any failure handling, so a null ID also appears in the FINEST trace.
           if (getLogger().isLoggable(WsLevel.FINEST))
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder().append("hierarchyInstanceID=").append(ret).toString());
        }
        catch (Throwable t) {
           // As in the sequence method, the stack trace is logged only at FINE; the SEVERE entry
           // below holds the stringified throwable.
           if (getLogger().isLoggable(WsLevel.FINE))
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

   		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        	LoggingUtil.logp(
                       getLogger(),
					   WsLevel.SEVERE,
                       getLoggerName(),
					   METHOD,
					   "CWMRT0051E",
					   new Object[] {
					   		   "HealthcarePayer",
					   		   "HealthcarePayer",
					   		   "2008-07-30T12:05:02Z",
					   		   "BenefitAndEligiblityAdapterProcess",
					   		   "BenefitAndEligiblityAdapterProcess",
							   "Submit_Benefit_EligibilityENTRY",
					   		   "Submit Benefit EligibilityENTRY",
					   		   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))"/* filterExpression */,
					   		   currentEvent.getEventDisplayKey(),  //eventDisplayKey
					   		   StringUtil.stringify(t) //the exception message
					   }
					   );


        	// Stores the cause on the holder before writing the detailed message that embeds its
        	// string form.
        	eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
		  			   		   "HealthcarePayer",
							   "HealthcarePayer",
                               "2008-07-30T12:05:02Z",
							   "BenefitAndEligiblityAdapterProcess",
							   "BenefitAndEligiblityAdapterProcess",
                               "Submit_Benefit_EligibilityENTRY",
							   "Submit Benefit EligibilityENTRY",
							   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", /*filterExpression*/
							   currentEvent.getEventDisplayKey(),
							   StringUtil.stringify(t)
                		));
            // Same status as the null-result branch; the stored exception tells the two cases
            // apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }


}

/*
 * Classifies an incoming event as a transfer source or transfer target for one of two process
 * templates and records the result on an EventInfoHolder. Values are read from the event's
 * cbe:CommonBaseEvent XML by path and compared with XPath-style helpers. When the event is a
 * transfer, it is marked for the model, its current template name and valid-from are copied, and a
 * hierarchy instance ID and an event sequence index are derived. Each of these two derivations
 * reports its own failure through a log entry, a detailed message and a status on the holder. The
 * holder is the method's only output, so callers must read it afterwards.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Subclasses the util filter of the same simple name. The unqualified helpers used below, such as
 * needsHierarchyInstanceID, needsEventSequenceIndex, reportFilterFailureInLog, getLogger and
 * getLoggerName, are not declared here and so come from that superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Works only through side effects on eventInfoHolder and never throws, because both
	 * failure-prone derivations catch Throwable. Later steps read the flags that earlier steps
	 * set, so the blocks must stay in this order.
	 */
	private void determineIfTransferEvent(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	// Passed as the method name in every log record below, so trace and error entries can be
    	// traced back to this method.
    	final String METHOD = "determineIfTransferEvent";
    	// nothing to do unless a hierarchy instance ID is needed
		if (!needsHierarchyInstanceID(config))
    		return;
		
		// process template "ProcessClaims", valid from "Mon 2009-10-05 12:22:08.000"
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("ProcessClaims"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("Mon 2009-10-05 12:22:08.000"))).toBoolean())).toBoolean()) {
			// BPC event code 42080 marks a transfer source event
			if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("42080"))).toBoolean()) ).toBoolean() ){
    			// The source flag is set before the optional target details are read, so the event
    			// still counts as a transfer even if those elements are absent.
    			eventInfoHolder.setTransferSourceEvent(true);
    			XsString transferTargetWPSValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
    			// A setter runs only for a non-null result. When the element yields null, whatever
    			// the holder already held is kept.
    			if (transferTargetWPSValidFrom != null)
    				eventInfoHolder.setTransferTargetWPSValidFrom(transferTargetWPSValidFrom
    						.toString());
    			// The template name stored here comes from bpc:processTemplateName, the same
    			// element the outer condition tested, not from a migrateTo element.
    			XsString transferTargetWPSTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
    			if (transferTargetWPSTemplateName != null)
    				eventInfoHolder.setTransferTargetWPSTemplateName(transferTargetWPSTemplateName
    						.toString());
    		// BPC event code 42079 marks a transfer target event
    		} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("42079"))).toBoolean()) ).toBoolean() ){
    			// Reached only when the code is not the source code, because of the else-if, so
    			// one block never sets both flags for one event.
    			eventInfoHolder.setTransferTargetEvent(true);
    		}
		}
		
		// process template "RealTimeClaimsAdjudicationProcess", valid from "Mon 2009-10-05 09:45:08.000"
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("RealTimeClaimsAdjudicationProcess"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("Mon 2009-10-05 09:45:08.000"))).toBoolean())).toBoolean()) {
			// Same source/target test as the first template block, repeated for the second
			// template because each template has its own guard.
			if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("42080"))).toBoolean()) ).toBoolean() ){
    			eventInfoHolder.setTransferSourceEvent(true);
    			XsString transferTargetWPSValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
    			if (transferTargetWPSValidFrom != null)
    				eventInfoHolder.setTransferTargetWPSValidFrom(transferTargetWPSValidFrom
    						.toString());
    			XsString transferTargetWPSTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
    			if (transferTargetWPSTemplateName != null)
    				eventInfoHolder.setTransferTargetWPSTemplateName(transferTargetWPSTemplateName
    						.toString());
    		} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), new XsString("42079"))).toBoolean()) ).toBoolean() ){
    			eventInfoHolder.setTransferTargetEvent(true);
    		}
		}

		// The flags from either template block make the event relevant to the model. Events with
		// neither flag leave the holder untouched beyond what the caller already set.
		if(eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent()) {
			eventInfoHolder.setEventForModel(true);
			// Records the event's own template name and valid-from, as opposed to the
			// transfer-target values captured for source events.
			XsString currentWPSTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
			if (currentWPSTemplateName != null)
				eventInfoHolder.setCurrentWPSTemplateName(currentWPSTemplateName
						.toString());
			XsString currentWPSValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
			if (currentWPSValidFrom != null)
				eventInfoHolder.setCurrentWPSValidFrom(currentWPSValidFrom.toString());
		}
		// Skips the lookup when an ID is already present, so a value set earlier by the caller is
		// never overwritten here.
		if ((eventInfoHolder.isTransferSourceEvent()
				|| eventInfoHolder.isTransferTargetEvent())
				&& (eventInfoHolder.getHierarchyInstanceID() == null)) {
			try {
				// The instance ID comes from the header element wbi:ECSCurrentID rather than from
				// the event point data used above.
				Object obj = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
				String str = null;
				if (obj != null) {
					// Concatenating with an empty string turns the XsString into its text. str
					// stays null when obj is null, which the check below treats as a failure.
					str = obj + "";
				}
				eventInfoHolder.setHierarchyInstanceID(str);
				// A missing ID is treated like an exception. The status
				// FAILED_ROOT_INSTANCE_ID_GETTING and a detailed message are recorded, but no
				// exception is thrown.
				if (eventInfoHolder.getHierarchyInstanceID() == null) {
					// The SEVERE entry is written only when config asks for filter failures to be
					// logged. The detailed message and status below are set either way.
					if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
						if (reportFilterFailureInLog(config)) 
							LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE,
									this.getLoggerName(), METHOD, "CWMRT0051E",
									new Object[] { "ProcessClaim",
											"ProcessClaim", "2009-10-31T00:04:34Z",
											"", "", "", "", "", event.getEventDisplayKey(),
											"" });
					}
					// The ten arguments match the log parameters above, so the stored message
					// equals the logged one.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
							.resolveMessageAndKey("CWMRT0051E"), "ProcessClaim",
							"ProcessClaim", "2009-10-31T00:04:34Z", "", "", "", "",
							"", event.getEventDisplayKey(), ""));
					eventInfoHolder
							.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
				// Traces the result even when it is null, which prints "hierarchyInstanceID=null".
				if ( this.getLogger().isLoggable(WsLevel.FINEST) ) {
					this.getLogger().logp(
						WsLevel.FINEST, this.getLoggerName(), METHOD, 
						"hierarchyInstanceID=" + str
					);
				}
			} catch (Throwable t) {
				// The full stack trace goes only to FINE. The SEVERE entry and the stored message
				// carry just the formatted CWMRT0051E text.
				if ( this.getLogger().isLoggable(WsLevel.FINE) ) {
					this.getLogger().logp(
						WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t
					);
				}

				if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
					if (reportFilterFailureInLog(config)) 
						LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE,
								this.getLoggerName(), METHOD, "CWMRT0051E",
								new Object[] { "ProcessClaim", "ProcessClaim",
										"2009-10-31T00:04:34Z", "", "", "", "", "",
										event.getEventDisplayKey(), "" });
				}

				// Keeping the Throwable on the holder preserves the cause after this method
				// returns normally.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
						.resolveMessageAndKey("CWMRT0051E"), "ProcessClaim",
						"ProcessClaim", "2009-10-31T00:04:34Z", "", "", "", "", "",
						event.getEventDisplayKey(), ""));
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
		}
		// The index is built only for transfer events and only when config requests one. This is
		// independent of whether the instance ID step above failed.
		if ((eventInfoHolder.isTransferSourceEvent()
				|| eventInfoHolder.isTransferTargetEvent()) && needsEventSequenceIndex(config)) {
			try {
				// zero-padded progress counter, ":", zero-padded local counter
				Object obj = XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), XsAnyAtomicType.class)))), XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class))), new XsString(":")), XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), XsAnyAtomicType.class))))), XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)));
				String str = null;
				if (obj != null) {
					// As with the instance ID, a null concatenation result leaves str null and
					// triggers the failure branch below.
					str = obj + "";
				}
				eventInfoHolder.setEventSequenceIndex(str);
				// A null index sets FAILED_SEQUENCE_NUMBER_GETTING with message CWMRT0052E. This
				// can replace a status written by the instance ID step, because the holder keeps
				// only the last one set.
				if (eventInfoHolder.getEventSequenceIndex() == null) {
					if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
						if (reportFilterFailureInLog(config)) 
						LoggingUtil.logp(this.getLogger(),
								WsLevel.SEVERE, this.getLoggerName(), METHOD,
								"CWMRT0052E", new Object[] { "ProcessClaim",
										"ProcessClaim", "2009-10-31T00:04:34Z", "", "",
										"", "", "", event.getEventDisplayKey(), "" });
					}
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
							.resolveMessageAndKey("CWMRT0052E"), "ProcessClaim",
							"ProcessClaim", "2009-10-31T00:04:34Z", "", "", "", "",
							"", event.getEventDisplayKey(), ""));
					eventInfoHolder
							.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				// Traces the computed index, including a null one.
				if ( this.getLogger().isLoggable(WsLevel.FINEST) ) {
					this.getLogger().logp(
							WsLevel.FINEST, this.getLoggerName(), METHOD, 
							"eventSequenceIndex=" + str
						);
				}
			} catch (Throwable t) {
				// Mirrors the instance ID handler. The stack trace goes to FINE, and the SEVERE
				// entry is gated by reportFilterFailureInLog.
				if ( this.getLogger().isLoggable(WsLevel.FINE) ) {
					this.getLogger().logp(
						WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t
					);
				}

				if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
					if (reportFilterFailureInLog(config)) 
					LoggingUtil.logp(this.getLogger(),
							WsLevel.SEVERE, this.getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] { "ProcessClaim", "ProcessClaim",
									"2009-10-31T00:04:34Z", "", "", "", "", "",
									event.getEventDisplayKey(), "" });
				}

				// The stored exception, message and status replace any set by the instance ID
				// step, so only the last failure survives on the holder.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
						.resolveMessageAndKey("CWMRT0052E"), "ProcessClaim",
						"ProcessClaim", "2009-10-31T00:04:34Z", "", "", "", "", "",
						event.getEventDisplayKey(), ""));
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		}
	}
}

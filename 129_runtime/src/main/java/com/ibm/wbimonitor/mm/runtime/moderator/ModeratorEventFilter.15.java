/*
 * Derives two per-event keys for one monitored step's entry events by evaluating fixed expressions
 * over the event's XML and storing the results on the EventInfoHolder passed in. One method builds
 * a sequence index from the event's progress and local counters. The other copies the header's
 * ECSParentID into the hierarchy instance ID. Each method first asks an inherited config check
 * whether its key is needed, and returns without touching the holder when it is not. Neither
 * method throws: a null result or any Throwable is logged through the inherited logger and
 * recorded on the holder as a message plus a failure status, so callers must inspect the holder's
 * status after calling.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.websphere.logging.WsLevel;

/**
 * Holds no state of its own; each call's results go into the EventInfoHolder passed to it, and the
 * logger and config checks come from the base filter.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the holder's event sequence index, or marks the event FAILED_SEQUENCE_NUMBER_GETTING
	 * when the index comes out null or its evaluation throws.
	 */
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder, com.ibm.wbimonitor.server.common.Config config) {
		  final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7";
		  // When the config needs no sequence index, the holder's index and status are left as
		  // they were.
		  if (!(needsEventSequenceIndex(config)))
		   return;
		  // The whole evaluation sits in one try, so a malformed counter or a failed lookup ends
		  // as a recorded failure instead of escaping to the caller.
		  try {
		   String ret = null;
		   Object o = null;
		   // zero-padded progress counter, ':' and zero-padded local counter
		   o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		    .fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) 
		      com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
		     .marshall(
		      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		      .fnSubstring(
		       new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"), 
		       com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		       .fnStringLength(
		        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		        .xsStringAtomic(
		         (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
		         .marshall(
		          com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		          .xsInteger_PreservingNull(
		           (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class)
		          ), 
		          com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
		         )
		        )
		       ) 
		      ), 
		      com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
		     ), 
		      (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
		     .marshall(
		      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		      .xsInteger_PreservingNull(
		       (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class)
		      ), 
		      com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
		     ), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{ 
		     (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
		     .marshall(
		      new com.ibm.wbimonitor.xml.server.gen.exp.XsString(":"), 
		      com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
		     ), 
		     (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
		     .marshall(
		      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		      .fnSubstring(
		       new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"), 
		       com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		       .fnStringLength(
		        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		        .xsStringAtomic(
		         (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
		         .marshall(
		          com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		          .xsInteger_PreservingNull(
		           (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class)
		          ), 
		          com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
		         )
		        )
		       ) 
		      ), 
		      com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
		     ), 
		     (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
		     .marshall(
		      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		      .xsInteger_PreservingNull(
		       (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class)
		      ), 
		      com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
		     )}
		   );
		   // Worked example: fn:substring is 1-based, so a progress counter of 42 (length 2) keeps
		   // positions 2 to 20 of the twenty zeros, which is 19 zeros. A local counter of 7
		   // (length 1) keeps all 20 zeros. The result is nineteen zeros then 42, a colon, then
		   // twenty zeros then 7, so each side is 21 characters wide. Equal-width indexes
		   // therefore compare as strings in counter order. Each counter passes through xsInteger
		   // and back to a string before its length is measured, so the padding follows the
		   // integer's string form.
		   ret = (o == null) ? null : o.toString();
		   eventInfoHolder.setEventSequenceIndex(ret);
		   // The check reads back the stored value, so a null result is reported even though
		   // setEventSequenceIndex has already stored it.
		   if (eventInfoHolder.getEventSequenceIndex() == null) {
		    // The SEVERE log entry is written only when the config asks for filter failures in the
		    // log; the detailed message below is set regardless.
		    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
		     com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7", "CWMRT0052E", 
		      new java.lang.Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalENTRY", "Suitability Review and ApprovalENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventProgressCounter))), Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventLocalCounter))), Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""} 
		     ); 
		    // Message arguments are model identifiers and names, the step, the expression text,
		    // and the event's display key. The last slot is empty here; the catch branch fills it
		    // with the stringified Throwable.
		    eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
		     new java.lang.Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalENTRY", "Suitability Review and ApprovalENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventProgressCounter))), Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventLocalCounter))), Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""} 
		    ));
		    // The status records which stage failed, so a sequence-number failure can be told
		    // apart from a hierarchy-ID failure.
		    eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		   }
		   // Traced at FINEST for every evaluated event, including when ret is null.
		   if (getLogger().isLoggable(java.util.logging.Level.FINEST))
		    getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), "getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7", "eventSequenceIndex="+ret);
		  } catch (Throwable t) {
		   // The stack trace goes to FINE, apart from the SEVERE message, so it appears only when
		   // fine logging is enabled.
		   if (getLogger().isLoggable(java.util.logging.Level.FINE))
		    getLogger().logp(java.util.logging.Level.FINE, getLoggerName(), "getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7", "stack", t);
		   // The message array is built only after the isLoggable and config checks pass.
		   if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
		    com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7", "CWMRT0052E", new java.lang.Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalENTRY", "Suitability Review and ApprovalENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventProgressCounter))), Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventLocalCounter))), Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)}); 
		   // The Throwable is kept on the holder along with the message and status. The method
		   // then returns normally and does not rethrow.
		   eventInfoHolder.setFailureCausingException(t);
		   // The detailed message uses the same arguments as the log entry, so the stored text
		   // matches what was logged.
		   eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
		    new java.lang.Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalENTRY", "Suitability Review and ApprovalENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventProgressCounter))), Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventLocalCounter))), Suitability_Review_and_ApprovalENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)}
		   ));
		   eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		  }
		 }
	/**
	 * Sets the holder's hierarchy instance ID from the event header's ECSParentID text. It marks
	 * the event FAILED_ROOT_INSTANCE_ID_GETTING when that value is null or reading it throws. It
	 * follows the same check, evaluate, verify and report steps as the sequence-index method, with
	 * message key CWMRT0051E.
	 */
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7(com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder, com.ibm.wbimonitor.server.common.Config config) {
		  final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7";
		  // Skipped entirely when the config needs no hierarchy instance ID, leaving the holder
		  // unchanged.
		  if (!(needsHierarchyInstanceID(config)))
		   return;
		  try {
		   String ret = null;
		   Object o = null;
		   // Unlike the sequence index, the value is taken as a string with no integer conversion
		   // or padding, so the header text passes through as it is.
		   o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
		    .xsString_PreservingNull(
		     (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class)
		    );
		   // If the conversion yields null, ret stays null and the check below turns it into a
		   // failure.
		   ret = (o == null) ? null : o.toString();
		   eventInfoHolder.setHierarchyInstanceID(ret);
		   // As in the sequence-index method, null is checked on the stored value after it has
		   // been set.
		   if (eventInfoHolder.getHierarchyInstanceID() == null) {
		    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
		     com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7", "CWMRT0051E", 
		      new java.lang.Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalENTRY", "Suitability Review and ApprovalENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}
		     
		     );
		    // The expression argument here is the Java call text rather than an XPath string, so
		    // the message shows the exact lookup path used.
		    eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
		     new java.lang.Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalENTRY", "Suitability Review and ApprovalENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}
		    ));
		    // Only the status marks this failure; the holder's hierarchy ID stays null.
		    eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		   }
		   if (getLogger().isLoggable(java.util.logging.Level.FINEST))
		    getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7", "hierarchyInstanceID="+ret);
		  } catch (Throwable t) {
		   // Mirrors the sequence-index catch branch: a FINE stack trace, an optional SEVERE log
		   // entry, then the exception, message and status on the holder.
		   if (getLogger().isLoggable(java.util.logging.Level.FINE))
		    getLogger().logp(java.util.logging.Level.FINE, getLoggerName(), "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7", "stack", t);
		   if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
		    com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7", "CWMRT0051E", new java.lang.Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalENTRY", "Suitability Review and ApprovalENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)}); 
		   eventInfoHolder.setFailureCausingException(t);
		   eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
		    new java.lang.Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalENTRY", "Suitability Review and ApprovalENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)}
		   ));
		   // As in the other method, no exception leaves this method, so the status is the only
		   // signal to the caller.
		   eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		  }
		 }
}

/*
 * Classifies an incoming common base event as a transfer source or transfer target for one monitor
 * model. For those events it records the process template details, a hierarchy instance ID and an
 * ordering key in the EventInfoHolder. The single method reads each value through
 * event.getScalarValueOf with a fixed XPath and the model identifier string, then compares or
 * combines the results with the XPathFunctionsAndOperators helpers. Four blocks, one per pair of
 * process template name and valid-from value, decide the transfer flags, and a final block acts
 * only when one of those flags is set. Failures are reported through the holder's status, its
 * detailed message and, when enabled, the logger, rather than by throwing.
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
 * Subclass of the shared moderator filter with the same simple name, which is why the superclass
 * is written fully qualified. It relies on the inherited needsHierarchyInstanceID,
 * needsEventSequenceIndex, reportFilterFailureInLog, getLogger and getLoggerName.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

   /**
    * Writes its results only into eventInfoHolder and returns nothing, so the caller must read the
    * flags, IDs and status from the holder afterwards. Every lookup uses an XPath under
    * cbe:CommonBaseEvent/wbi:event, passes the same model identifier string as the second argument
    * of getScalarValueOf, and casts the result to String.
    */
   private void determineIfTransferEvent(
                EventWrapper event,
                EventInfoHolder eventInfoHolder,
                Config config) {
       // Method name passed to every logp call so that log records point back here.
       final String METHOD = "determineIfTransferEvent";
        // When the configuration needs no hierarchy instance ID, the method leaves the holder
        // untouched, so none of the transfer flags, template details or sequence index are set for
        // this event.
        if (! needsHierarchyInstanceID(config)) return;

        // Matches only when the process template name equals the first template string and the
        // template valid-from equals its fixed string. generalCompEq performs an XPath general
        // comparison, and fnBoolean with toBoolean turns the result into a Java boolean. The name
        // is read as a single scalar and the four blocks use four different names, so at most one
        // of the four outer conditions can hold for one event.
        if(XPathFunctionsAndOperators.fnBoolean(
        		new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
        		XPathFunctionsAndOperators.xsString_PreservingNull((String) event
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
        		,new XsString("MortgageRefinancing"))).toBoolean()
				&&
				XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("Thu 2009-10-01 12:52:44.000"))).toBoolean()
				)).toBoolean())
          {
               // Event code "42080" marks the event as the transfer source. Any other code falls
               // through to the "42079" test, and an event with neither code leaves both flags
               // unchanged.
               if(XPathFunctionsAndOperators.fnBoolean(
            		   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            		   XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("42080"))).toBoolean())).toBoolean())
               {
                  // Besides setting the flag, a source event also supplies where the transfer
                  // goes: the valid-from value of the template it migrates to, and a template
                  // name.
                  eventInfoHolder.setTransferSourceEvent(true);
                  {
                     // Taken from migrateToValidFrom rather than processTemplateValidFrom. When
                     // the lookup yields null the setter is skipped, so any earlier value in the
                     // holder stays.
                     XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                     if (s != null) eventInfoHolder.setTransferTargetWPSValidFrom(s.toString());
                  }
                  {
                     // The target template name is read from the event's own processTemplateName,
                     // so it equals the name just matched in the outer condition. A null result
                     // again leaves the holder as it was.
                     XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                     if (s != null) eventInfoHolder.setTransferTargetWPSTemplateName(s.toString());
                  }
               }
               else
               if(XPathFunctionsAndOperators.fnBoolean(
            		   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            		   XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("42079"))).toBoolean())).toBoolean())
               {
		 		  // Event code "42079" only raises the target flag; no migration details are read
		 		  // for a target event.
		 		  eventInfoHolder.setTransferTargetEvent(true);
               }
          }
        // Same pattern as the first block, for the second template name and its own valid-from
        // string; the inner branches match those of the first block.
        if(XPathFunctionsAndOperators.fnBoolean(
        		new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
        		XPathFunctionsAndOperators.xsString_PreservingNull((String) event
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
        		,new XsString("CollateMortgageDetails"))).toBoolean()
				&&
				XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("Thu 2009-10-01 13:05:04.000"))).toBoolean()
				)).toBoolean())
          {
               if(XPathFunctionsAndOperators.fnBoolean(
            		   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            		   XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("42080"))).toBoolean())).toBoolean())
               {
                  eventInfoHolder.setTransferSourceEvent(true);
                  {
                     XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                     if (s != null) eventInfoHolder.setTransferTargetWPSValidFrom(s.toString());
                  }
                  {
                     XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                     if (s != null) eventInfoHolder.setTransferTargetWPSTemplateName(s.toString());
                  }
               }
               else
               if(XPathFunctionsAndOperators.fnBoolean(
            		   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            		   XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("42079"))).toBoolean())).toBoolean())
               {
		 		  eventInfoHolder.setTransferTargetEvent(true);
               }
          }
        // Third pair of template name and valid-from value, with the same source and target
        // branches.
        if(XPathFunctionsAndOperators.fnBoolean(
        		new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
        		XPathFunctionsAndOperators.xsString_PreservingNull((String) event
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
        		,new XsString("UnderwriteMortgage"))).toBoolean()
				&&
				XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("Thu 2009-10-01 13:06:47.000"))).toBoolean()
				)).toBoolean())
          {
               if(XPathFunctionsAndOperators.fnBoolean(
            		   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            		   XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("42080"))).toBoolean())).toBoolean())
               {
                  eventInfoHolder.setTransferSourceEvent(true);
                  {
                     XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                     if (s != null) eventInfoHolder.setTransferTargetWPSValidFrom(s.toString());
                  }
                  {
                     XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                     if (s != null) eventInfoHolder.setTransferTargetWPSTemplateName(s.toString());
                  }
               }
               else
               if(XPathFunctionsAndOperators.fnBoolean(
            		   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            		   XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("42079"))).toBoolean())).toBoolean())
               {
		 		  eventInfoHolder.setTransferTargetEvent(true);
               }
          }
        // Fourth pair of template name and valid-from value. After this block the flags reflect
        // whichever single pair matched, or none.
        if(XPathFunctionsAndOperators.fnBoolean(
        		new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
        		XPathFunctionsAndOperators.xsString_PreservingNull((String) event
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
        		,new XsString("InitiateMortgageRefinancing"))).toBoolean()
				&&
				XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("Thu 2009-10-01 13:34:37.000"))).toBoolean()
				)).toBoolean())
          {
               if(XPathFunctionsAndOperators.fnBoolean(
            		   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            		   XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("42080"))).toBoolean())).toBoolean())
               {
                  eventInfoHolder.setTransferSourceEvent(true);
                  {
                     XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                     if (s != null) eventInfoHolder.setTransferTargetWPSValidFrom(s.toString());
                  }
                  {
                     XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                     if (s != null) eventInfoHolder.setTransferTargetWPSTemplateName(s.toString());
                  }
               }
               else
               if(XPathFunctionsAndOperators.fnBoolean(
            		   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            		   XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
						,new XsString("42079"))).toBoolean())).toBoolean())
               {
		 		  eventInfoHolder.setTransferTargetEvent(true);
               }
          }
          // The rest runs only for a transfer event. Because the flags are read back from the
          // holder, a flag already set before this call also qualifies. An event that matched no
          // pair, or matched a pair with an unlisted event code, ends here with nothing more
          // recorded.
          if (    eventInfoHolder.isTransferSourceEvent()
               || eventInfoHolder.isTransferTargetEvent()) {
             // Marks the event as one this model processes.
             eventInfoHolder.setEventForModel(true);
             {
                // The current template name and valid-from record which template version produced
                // the event. This is separate from the migration target recorded for source
                // events.
                XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                if (s != null) eventInfoHolder.setCurrentWPSTemplateName(s.toString());
             }
             {
                // Read from processTemplateValidFrom, the same element the outer conditions
                // compared; a null result leaves the holder unchanged.
                XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                if (s != null) eventInfoHolder.setCurrentWPSValidFrom(s.toString());
              }
             // An ID already present in the holder is kept, so the ECSCurrentID lookup and its
             // failure handling run only when none was set.
             if (eventInfoHolder.getHierarchyInstanceID() == null) {
                 try {
                     // The hierarchy instance ID is the text of the event header's ECSCurrentID
                     // element.
                     Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                     // o + "" turns the XsString into a plain String, while null stays null so the
                     // check below can detect an absent ID.
                     String ret = o == null ? null : o + "";
                     eventInfoHolder.setHierarchyInstanceID(ret);
                     // A missing ECSCurrentID is treated as a failure even though no exception
                     // occurred, because the setter was just given null.
                     if (eventInfoHolder.getHierarchyInstanceID() == null) {
                         // The SEVERE record is written only when that level is enabled and the
                         // configuration asks for filter failures in the log. The holder is
                         // updated regardless, so the caller always sees the failure. The argument
                         // array holds the model identifier strings, blank slots and the event's
                         // display key.
                         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                              LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                       "CWMRT0051E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","","","","","",event.getEventDisplayKey(),""});
                         }
                         // The same message key is resolved from the runtime bundle and formatted
                         // with the same arguments, so the holder carries the text the log would
                         // show.
                         eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","","","","","",event.getEventDisplayKey(),""}));
                         // Failure status for the root instance ID. Processing continues
                         // afterwards, so the sequence index step below still runs for this event.
                         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                     }
                     // The computed value, null included, is traced at FINEST.
                     if (getLogger().isLoggable(WsLevel.FINEST)) {
                         getLogger().logp(
                                 WsLevel.FINEST, getLoggerName(), METHOD,
                                 "hierarchyInstanceID=" + ret);
                     }
                 } catch (Throwable t) {
                     // Any Throwable from the lookup, including a ClassCastException from the
                     // String cast, is caught here and turned into a holder failure instead of
                     // propagating. The full stack trace goes only to the FINE level.
                     if (getLogger().isLoggable(WsLevel.FINE))
                         getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                                 "stack", t);

                     if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                       "CWMRT0051E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","","","","","",event.getEventDisplayKey(),""});
                     }
                     // The exception is stored on the holder along with the same message and
                     // status as the null case, so this field is what distinguishes a thrown
                     // failure from a missing value.
                     eventInfoHolder.setFailureCausingException(t);
                     eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","","","","","",event.getEventDisplayKey(),""}));
                     eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                 }
             }
			 // The ordering key is built only when the configuration needs it. It is also built
			 // only for transfer events, because this step sits inside the flag check.
			 if (needsEventSequenceIndex(config)) {
                 try {
                     // Builds "progress:local", with each counter left-padded from a run of twenty
                     // zeros. fnSubstring, following XPath substring with a 1-based start, keeps
                     // the zeros from position length(counter) onward, which leaves 21 minus that
                     // length zeros. For progress "17" and local "5", the result is 19 zeros then
                     // "17", a colon, then 20 zeros then "5". That gives two 21-character fields,
                     // so string order follows numeric order for counters of up to 21 digits. The
                     // length is measured on the counter after it passes through InternalMarshall
                     // and xsStringAtomic.
                     Object o = XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))),new XsString(":")),XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))))),XPathFunctionsAndOperators.xsString_PreservingNull((String) event
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
                     // Any non-null concatenation result becomes the index string; only a null
                     // result takes the failure branch below.
                     String ret = o == null ? null : o + "";
                     eventInfoHolder.setEventSequenceIndex(ret);
                     // A null index is reported as CWMRT0052E, with the same argument layout as
                     // the hierarchy ID failure.
                     if (eventInfoHolder.getEventSequenceIndex() == null) {
                         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                              LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                       "CWMRT0052E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","","","","","",event.getEventDisplayKey(),""});
                         }
                         eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","","","","","",event.getEventDisplayKey(),""}));
                         // Both this status and the root instance ID status go through setStatus
                         // on the same holder. When both steps fail, this call is the last one
                         // made.
                         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                     }
                     if (getLogger().isLoggable(WsLevel.FINEST)) {
                         getLogger().logp(
                                 WsLevel.FINEST, getLoggerName(), METHOD,
                                 "eventSequenceIndex=" + ret);
                     }
                 } catch (Throwable t) {
                     // As with the hierarchy ID, a thrown error, for example from the String cast
                     // or the marshalling, becomes a holder failure, with the stack trace logged
                     // at FINE.
                     if (getLogger().isLoggable(WsLevel.FINE))
                         getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                                 "stack", t);

                     if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                              LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                       "CWMRT0052E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","","","","","",event.getEventDisplayKey(),""});
                     }
                     // Records the cause before the message and status, in the same order as the
                     // hierarchy ID handler.
                     eventInfoHolder.setFailureCausingException(t);
                     eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","","","","","",event.getEventDisplayKey(),""}));
                     // Leaves the hierarchy instance ID as computed above; only the sequence index
                     // failure is flagged here.
                     eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                 }
             }
          }
    }
}

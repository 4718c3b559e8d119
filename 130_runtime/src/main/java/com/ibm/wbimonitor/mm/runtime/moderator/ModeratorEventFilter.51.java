/*
 * Computes two keys for one kind of inbound event and stores them on an EventInfoHolder: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from the event header. Each method first asks an inherited configuration check whether its
 * key is needed, and returns without touching the holder if it is not. Otherwise it evaluates its
 * expression through the XPath function helpers, stores the result as text and reads it back. A
 * null result or any Throwable leaves a failure status and a formatted CWMRT message on the holder
 * instead of propagating, and it also writes a SEVERE log record when the configuration asks for
 * one.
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
 * The inherited helpers needsEventSequenceIndex, needsHierarchyInstanceID,
 * reportFilterFailureInLog, getLogger and getLoggerName supply the configuration checks and
 * logging that both methods below depend on.
 */
public class ModeratorEventFilter extends  com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter  {


    /**
     * Produces a text key made of the padded progress counter, a colon, and the padded local
     * counter, so that keys compared as text follow counter order; failures are recorded on
     * eventInfoHolder rather than thrown.
     */
    private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED_31( final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config )
    {
        // Passed as the method name in every log record written below, so entries can be traced to
        // this step.
        final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED_31";

        // When no sequence index is needed the holder is left exactly as it was, and no status is
        // set.
        if ( !needsEventSequenceIndex( config ) )
        {
            return;
        }
        try
        {
            // Each counter is read twice: once as the value and once to measure its text length,
            // which picks how many of the twenty zeros to prepend. Following XPath substring
            // rules, a counter of 7 has length 1 and keeps zeros from position 1 (all twenty)
            // before the 7, while 123 has length 3 and keeps positions 3 to 20 (eighteen zeros)
            // before the 123. Both parts therefore come out the same width, which makes text
            // comparison match numeric order.
            final Object o = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString( "00000000000000000000" ),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) ),
                                    XsAnyAtomicType.class ) ) ) ),
                    XsAnyAtomicType.class ),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) ),
                    XsAnyAtomicType.class ),
                new XsAnyAtomicType[]
                {
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        new XsString( ":" ),
                        XsAnyAtomicType.class ),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                            new XsString( "00000000000000000000" ),
                            XPathFunctionsAndOperators.fnStringLength(
                                XPathFunctionsAndOperators.xsStringAtomic(
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) ),
                                        XsAnyAtomicType.class ) ) ) ),
                        XsAnyAtomicType.class ),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) ),
                        XsAnyAtomicType.class )
                } );
            // A null result must stay null rather than become the text "null" through string
            // concatenation, because the check below depends on it.
            final String ret = o == null ? null : "" + o;
            eventInfoHolder.setEventSequenceIndex( ret );
            // The failure branch tests the value the holder actually stored, not the local
            // variable.
            if ( eventInfoHolder.getEventSequenceIndex() == null )
            {
                // The SEVERE record needs both the logger level and the configuration flag, but
                // the detailed message and status below are set either way.
                if ( getLogger().isLoggable( WsLevel.SEVERE ) )
                {
                    if ( reportFilterFailureInLog( config ) )
                    {
                        // Arguments fill the CWMRT0052E placeholders in order: the eighth is the
                        // XPath source text, the ninth the event's display key, and the last is
                        // empty because nothing was thrown.
                        LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(),
                            METHOD,
                            "CWMRT0052E",
                            new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(SendCommunicationRequestCHANGED/BPELData/bpc:eventProgressCounter))), SendCommunicationRequestCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(SendCommunicationRequestCHANGED/BPELData/bpc:eventLocalCounter))), SendCommunicationRequestCHANGED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""} );
                    }
                }
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),
                        "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(SendCommunicationRequestCHANGED/BPELData/bpc:eventProgressCounter))), SendCommunicationRequestCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(SendCommunicationRequestCHANGED/BPELData/bpc:eventLocalCounter))), SendCommunicationRequestCHANGED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""
                        ) );
                // The failure is reported only through this status and the message above; the
                // method still returns normally, and the null index stays on the holder.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
            }
            // Traces the computed value, null included, at the finest level only.
            if ( getLogger().isLoggable( WsLevel.FINEST ) )
            {
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
            }
        }
        catch ( Throwable t )
        {
            // Any Throwable raised while reading or converting the counters ends up here, and the
            // full stack is logged only at FINE.
            if ( getLogger().isLoggable( WsLevel.FINE ) )
            {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }
            if ( getLogger().isLoggable( WsLevel.SEVERE ) )
            {
                if ( reportFilterFailureInLog( config ) )
                {
                    // The same message as the null case, except that the last argument carries the
                    // stringified exception instead of an empty string.
                    LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(),
                        METHOD,
                        "CWMRT0052E",
                        new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(SendCommunicationRequestCHANGED/BPELData/bpc:eventProgressCounter))), SendCommunicationRequestCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(SendCommunicationRequestCHANGED/BPELData/bpc:eventLocalCounter))), SendCommunicationRequestCHANGED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify( t )}
                    );
                }
            }
            // Keeps the cause on the holder, so it is still available when log filtering dropped
            // the records above.
            eventInfoHolder.setFailureCausingException( t );
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),
                    "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(SendCommunicationRequestCHANGED/BPELData/bpc:eventProgressCounter))), SendCommunicationRequestCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(SendCommunicationRequestCHANGED/BPELData/bpc:eventLocalCounter))), SendCommunicationRequestCHANGED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify( t )
                    ) );
            // Both the null path and the exception path set this same status; only this path also
            // stores an exception on the holder.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
        }
    }


    /**
     * Reads the ECSCurrentID text from the event header, converts it to an xs:string that keeps
     * null, and stores it as the hierarchy instance ID, with the same null and error handling as
     * the sequence-index method but using CWMRT0051E and FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED_31( final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config )
    {
        // Used as the method name in the log records below.
        final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED_31";

        // Skipped entirely when the configuration does not need a hierarchy instance ID, so the
        // holder keeps its earlier value and status.
        if ( !needsHierarchyInstanceID( config ) )
        {
            return;
        }
        try
        {
            // Unlike the sequence index, no padding or integer conversion is applied, so the
            // header text is stored as it is read.
            final Object o = XPathFunctionsAndOperators.xsString_PreservingNull( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
            // Null stays null here too, which routes a missing value into the failure branch
            // below.
            final String ret = o == null ? null : "" + o;
            eventInfoHolder.setHierarchyInstanceID( ret );
            // As with the sequence index, the check reads back what the holder stored.
            if ( eventInfoHolder.getHierarchyInstanceID() == null )
            {
                if ( getLogger().isLoggable( WsLevel.SEVERE ) )
                {
                    if ( reportFilterFailureInLog( config ) )
                    {
                        // Here the eighth argument is the Java form of the lookup rather than an
                        // XPath source text; the last is empty because nothing was thrown.
                        LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(),
                            METHOD,
                            "CWMRT0051E",
                            new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""} );
                    }
                }
                // The detailed message is built from the resource bundle text for the same key and
                // the same arguments, whether or not the SEVERE record was written.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ),
                        "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""
                        ) );
                // Marks the holder as failed on a null ID; the method returns normally.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
            }
            if ( getLogger().isLoggable( WsLevel.FINEST ) )
            {
                // Traces the stored ID, null included, at the finest level.
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret );
            }
        }
        catch ( Throwable t )
        {
            // Catches every Throwable from the lookup or conversion; the full stack goes only to
            // FINE logging.
            if ( getLogger().isLoggable( WsLevel.FINE ) )
            {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }
            if ( getLogger().isLoggable( WsLevel.SEVERE ) )
            {
                if ( reportFilterFailureInLog( config ) )
                {
                    // The same arguments as the null case, with the stringified exception as the
                    // last one.
                    LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(),
                        METHOD,
                        "CWMRT0051E",
                        new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( t )}
                    );
                }
            }
            // Stores the cause on the holder before the message and status, so all three describe
            // the same failure.
            eventInfoHolder.setFailureCausingException( t );
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ),
                    "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( t )
                    ) );
            // The same status as the null case; only the stored exception shows that something was
            // thrown.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
        }
    }

}

/*
 * Derives two routing values from an incoming XML event and records them on the EventInfoHolder
 * passed in, for later use in the moderator filter chain. One method copies the ECSParentID header
 * text in as the hierarchy instance ID. The other builds an event sequence index from the progress
 * and local counters in the event point data. Each method first asks the Config whether its value
 * is needed at all. On a null result or any Throwable, each sets a detailed message and a failure
 * status on the holder, and writes a SEVERE log entry when logging allows. The two methods share
 * no fields and touch no common state apart from the holder and config they are given.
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

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

  // Takes the ECSParentID from the event header as the hierarchy instance ID;
  // a missing value or an evaluation error marks the event as failed.
  private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsENTRY_10(
	EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
      // Every log record from this method carries this name as its source method, so log entries
      // can be traced back here.
      final String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsENTRY_10";  
           
      // When the config does not call for a hierarchy ID, the method returns without touching the
      // holder, so the holder's ID, message and status stay as they were.
      if (!needsHierarchyInstanceID(config))
      {
        return;
      }
         
      try
      {                
        // The result of the XPath lookup is cast to String before conversion, so a value of any
        // other type throws ClassCastException and ends up in the catch block below.
        Object temporaryObject = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
        // A null result stays null, and anything else becomes its toString text, so the null test
        // below can tell a missing header value from a present one.
        String tmp =  (temporaryObject == null ? (String)null : temporaryObject+"");
        eventInfoHolder.setHierarchyInstanceID(tmp);
         
        // The test reads the value back from the holder rather than using tmp, so it judges what
        // was actually stored.
        if ( eventInfoHolder.getHierarchyInstanceID() == null )
        {
        
          // The SEVERE entry needs both the logger level and the config's reportFilterFailureInLog
          // flag, but the detailed message and failure status below are set in every case.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ))
          {
            
            // The last of the ten message arguments is empty here because there is no exception;
            // the catch block puts the stringified throwable in that slot.
            LoggingUtil.logp( getLogger(), WsLevel.SEVERE,
                              getLoggerName(), METHOD,
                              "CWMRT0051E", new Object[] { "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Collate_Mortgage_DetailsENTRY","Collate Mortgage DetailsENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), ""});

          }          
          
          // The same arguments are formatted into the resolved message text and kept on the
          // holder, so the failure detail survives even when SEVERE logging is off.
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Collate_Mortgage_DetailsENTRY","Collate Mortgage DetailsENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), ""));
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
         
        // This trace also runs after the failure branch, and then it logs
        // "hierarchyInstanceID=null".
        if (getLogger().isLoggable( WsLevel.FINEST ))
        {
          getLogger().logp( WsLevel.FINEST,
			    getLoggerName(), METHOD,
			    "hierarchyInstanceID=" + tmp);
        }        
      }
      catch (Throwable t)
      {
        // The catch takes any Throwable, including errors raised while evaluating the path or
        // casting. The full stack trace is logged only at FINE, while the SEVERE entry below
        // carries just the stringified throwable.
        if (getLogger().isLoggable( WsLevel.FINE ))
        {
          getLogger().logp( WsLevel.FINE
						, getLoggerName()
						, METHOD
						, "stack"
						, t 
						);
        }
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ))
        {
          
          LoggingUtil.logp( getLogger(), WsLevel.SEVERE,
                            getLoggerName(), METHOD,
                            "CWMRT0051E", new Object[] { "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Collate_Mortgage_DetailsENTRY","Collate Mortgage DetailsENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
          
        }

        // The exception is stored on the holder together with the message and status, so the cause
        // of a failed lookup can still be found without the log.
        eventInfoHolder.setFailureCausingException( t );
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Collate_Mortgage_DetailsENTRY","Collate Mortgage DetailsENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

      }
    }
  
  // Builds the sequence index as "<padded progress counter>:<padded local counter>";
  // a missing value or an evaluation error marks the event as failed.
  private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsEXIT_11(
    EventWrapper event,
    EventInfoHolder eventInfoHolder, Config config)
    {
      final String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsEXIT_11";  
          
      // This gate works like the hierarchy ID gate: when the index is not needed, the holder's
      // sequence index and status are left untouched.
      if (!needsEventSequenceIndex(config))
      {
        return;
      }
      
      try
      {
        // Each counter is left-padded with zeros. The substring of the 20-zero string starts at
        // the counter's string length, following the fn:substring rule shown in the message text.
        // For example, progress counter 42 has length 2, which gives 19 zeros and then "42". Local
        // counter 7 has length 1, which gives 20 zeros and then "7". The index becomes the padded
        // progress counter, a ":" and the padded local counter, and both parts are 21 characters
        // long, so comparing the text orders them like the numbers.
        Object temporaryObject = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class),
            new XsAnyAtomicType[] {
              (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
              (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
              (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)
            });
        // The concatenated result becomes its toString text, while a null result stays null so the
        // check below can catch it.
        String tmp = (temporaryObject == null ? (String)null : temporaryObject+"");
        eventInfoHolder.setEventSequenceIndex( tmp );

        // As in the hierarchy ID method, the stored value is read back, and a null index marks the
        // event as failed.
        if ( eventInfoHolder.getEventSequenceIndex() == null )
        {
        
          // The message arguments embed the XPath expression text so the log shows which
          // expression produced no value; the last slot stays empty because no exception occurred.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ))
          {
            
            LoggingUtil.logp( getLogger(), WsLevel.SEVERE,
                              getLoggerName(), METHOD,
                              "CWMRT0052E", new Object[] { "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Collate_Mortgage_DetailsEXIT","Collate Mortgage DetailsEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventProgressCounter))), Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventLocalCounter))), Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), ""});
            
          }          
          
          // The formatted message is stored even when logging is off, which keeps the failure
          // detail on the holder.
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Collate_Mortgage_DetailsEXIT","Collate Mortgage DetailsEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventProgressCounter))), Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventLocalCounter))), Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), ""));
          // This status differs from the hierarchy ID failure status, so the holder shows which of
          // the two values could not be derived.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
         
        // Like the other trace, this one also runs after a null result and then logs
        // "eventSequenceIndex=null".
        if (getLogger().isLoggable(WsLevel.FINEST))
        {
          getLogger().logp( WsLevel.FINEST
						, getLoggerName()
						, METHOD 
						, "eventSequenceIndex=" + tmp
						);
        }

      }
      catch (Throwable t)
      {        
        // Failures in any of the nested counter reads, integer conversions or marshall casts all
        // land here, since one Throwable catch covers the whole expression.
        if (getLogger().isLoggable(WsLevel.FINE))
        {
          getLogger().logp( WsLevel.FINE
							, getLoggerName()
							, METHOD
							, "stack"
							, t 
							);
        }
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ))
        {
          
          LoggingUtil.logp( getLogger(), WsLevel.SEVERE,
                            getLoggerName(), METHOD,
                            "CWMRT0052E", new Object[] { "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Collate_Mortgage_DetailsEXIT","Collate Mortgage DetailsEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventProgressCounter))), Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventLocalCounter))), Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), StringUtil.stringify(t)});
          
        }

        // The throwable is kept on the holder and also stringified into the last message argument,
        // so both the object and its text remain available after a failure.
        eventInfoHolder.setFailureCausingException( t );
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Collate_Mortgage_DetailsEXIT","Collate Mortgage DetailsEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventProgressCounter))), Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventLocalCounter))), Collate_Mortgage_DetailsEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), StringUtil.stringify(t)));
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
    }
  
}

/*
 * Derives two keys from one incoming event's XML and stores them on the EventInfoHolder that comes
 * with it: a sortable sequence index built from the progress and local counters, and a hierarchy
 * instance ID read from the parent-ID header field. Each step first asks an inherited Config check
 * whether it is needed and returns early, leaving the holder untouched, when it is not. A null
 * result or any Throwable is not propagated. Instead the holder receives a formatted detailed
 * message and a failure status, and a SEVERE log entry is written when the logger and Config allow
 * it.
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
 * Specialises the base moderator filter by reusing its logger, logger name and Config checks, so
 * every method here writes its outcome into the caller's EventInfoHolder rather than returning a
 * value.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{     
   //-----------------------------------------------------------------------
   // Private methods
   //-----------------------------------------------------------------------

   private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXPIRED_34( 
      EventWrapper event
      ,EventInfoHolder eventInfoHolder
      , Config config
   ) {
      // Used as the method name in every log entry this method writes, so log lines can be tied
      // back to this step.
      final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXPIRED_34";


      // When the configuration does not ask for a sequence index, nothing is computed and the
      // holder keeps whatever index, status and message it already had.
      if ( !needsEventSequenceIndex( config) ) {
         return;
      }
      // Declared outside the try so the FINEST trace can print it; it is still null if the
      // expression yields null.
      String eventSequenceIndex = null;
      // Each counter is read twice, once to measure its length and once as the value, and each
      // read goes through xsInteger_PreservingNull, so leading zeros in the raw text are dropped
      // before padding. Under XPath substring rules, a progress counter of 42 has length 2, so
      // substring of the twenty-zero string from position 2 gives 19 zeros. Its half then reads as
      // 19 zeros followed by 42, which is 21 characters. The local counter is padded the same way,
      // and the two halves are joined by the colon.
      try {    
          // progress counter and local counter, each with leading zeros, joined by ':'
          Object o = 
            XPathFunctionsAndOperators.fnConcat(
               (XsAnyAtomicType) InternalMarshall.instance.marshall(  XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ),
                  	XPathFunctionsAndOperators.fnStringLength(
                       XPathFunctionsAndOperators.xsStringAtomic(
                          (XsAnyAtomicType) InternalMarshall.instance.marshall( 
                             XPathFunctionsAndOperators.xsInteger_PreservingNull( 
                                ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class ) 
                              ),
                              XsAnyAtomicType.class
                          )
                       )
                    )
                 ), XsAnyAtomicType.class
               ), 
               (XsAnyAtomicType) InternalMarshall.instance.marshall( 
                  XPathFunctionsAndOperators.xsInteger_PreservingNull( 
                     ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class )
                  ), 
                  XsAnyAtomicType.class
               ),
               new XsAnyAtomicType[] {
                  (XsAnyAtomicType) InternalMarshall.instance.marshall( 
                     new XsString( ":" ), 
                     XsAnyAtomicType.class 
                  ),
                  (XsAnyAtomicType) InternalMarshall.instance.marshall(   XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ),
                           XPathFunctionsAndOperators.fnStringLength(
                              XPathFunctionsAndOperators.xsStringAtomic(
                                 (XsAnyAtomicType) InternalMarshall.instance.marshall( 
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull( 
                                       ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class ) 
                                     ),
                                     XsAnyAtomicType.class
                                 )
                              )
                           )
                        ), XsAnyAtomicType.class 
                  ),
                  ( XsAnyAtomicType ) InternalMarshall.instance.marshall( 
                     XPathFunctionsAndOperators.xsInteger_PreservingNull( 
                        ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class )
                     ), 
                     XsAnyAtomicType.class 
                  )
               }
            );         
        
         // String concatenation turns the expression's result object into its text form, while a
         // null result stays null so the check below can catch it.
         eventSequenceIndex = (o == null) ? null : "" + o;
    		// The index is stored even when null, and the null check that follows reads it back
    		// from the holder, so what the holder keeps is what decides failure.
    		eventInfoHolder.setEventSequenceIndex( eventSequenceIndex );
    		// A null index means a counter was absent or could not be turned into a value; this is
    		// reported as a failed lookup rather than thrown.
    		if (eventInfoHolder.getEventSequenceIndex() == null) {
    			// Both the SEVERE level and the Config flag must allow the entry, so turning off
    			// failure reporting in Config hides the log line without hiding the failure
    			// itself.
    			if ( getLogger().isLoggable( WsLevel.SEVERE ) ) { 
    			   if ( reportFilterFailureInLog(config) ) { 
                  // The argument array carries fixed model and element identifiers, the XPath
                  // source of the expression and the event's display key; the last slot is empty
                  // because no exception exists on this path.
                  LoggingUtil.logp( 
                    getLogger()
                    , WsLevel.SEVERE
                    , getLoggerName()  
                    , METHOD
                    , "CWMRT0052E"
                    ,  new Object[] { 
                     	"MortgageRefinancingMM"
                   	, "MortgageRefinancingMM"
                     	, "2009-10-30T11:38:52Z"
                   	, "UnderwriteMortgageSubProcess"
                   	, "UnderwriteMortgageSubProcess"
                   	, "Approve_MortgageEXPIRED"
                   	, "Approve MortgageEXPIRED"
                   	, "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXPIRED/BPELData/bpc:eventProgressCounter))), Approve_MortgageEXPIRED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXPIRED/BPELData/bpc:eventLocalCounter))), Approve_MortgageEXPIRED/BPELData/bpc:eventLocalCounter)"
                   	, event.getEventDisplayKey()
                   	, "" 
               	}
               );
    			   }
    			}
    			// The detailed message is set whether or not anything was logged, so callers can
    			// read why the event failed from the holder alone.
    			eventInfoHolder.setDetailedMessage( 
             MessageFormat.format(
                RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),
                "MortgageRefinancingMM"
                , "MortgageRefinancingMM"
                , "2009-10-30T11:38:52Z"
                , "UnderwriteMortgageSubProcess"
                , "UnderwriteMortgageSubProcess"
                , "Approve_MortgageEXPIRED"
                , "Approve MortgageEXPIRED"
                , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXPIRED/BPELData/bpc:eventProgressCounter))), Approve_MortgageEXPIRED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXPIRED/BPELData/bpc:eventLocalCounter))), Approve_MortgageEXPIRED/BPELData/bpc:eventLocalCounter)"
                , event.getEventDisplayKey()
                , ""
            )
            );
			   // Marks the event as failed at the sequence-number step; unlike the catch block, no
			   // failure-causing exception is recorded here.
			   eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
    		}
      	// trace the result
   		if ( getLogger().isLoggable( WsLevel.FINEST ) ) { 
            // Runs on both success and null-result paths, so a FINEST trace shows
            // eventSequenceIndex=null when the lookup failed.
            getLogger().logp(
               WsLevel.FINEST
               ,getLoggerName()    
               ,METHOD
               , "eventSequenceIndex="+eventSequenceIndex
            );
         }
      
      }
      catch( Throwable t ) {
         // Throwable is caught, which includes errors as well as exceptions, so no failure in
         // evaluating the expression escapes to the caller; the full stack goes to FINE level
         // only.
         if ( getLogger().isLoggable( WsLevel.FINE ) ) { 
            getLogger().logp( WsLevel.FINE ,getLoggerName()  ,METHOD,  "stack", t);
		   }
        // trace the error
        if ( getLogger().isLoggable( WsLevel.SEVERE ) ) { 
            // Same gating as the null-result path, but the last message argument now carries the
            // exception rendered by StringUtil.stringify.
            if ( reportFilterFailureInLog(config) ) {
               LoggingUtil.logp( 
                  getLogger()
                  , WsLevel.SEVERE
                  , getLoggerName()  
                  , METHOD
                  , "CWMRT0052E"
                  ,  new Object[] { 
                     "MortgageRefinancingMM"
                      , "MortgageRefinancingMM"
                      , "2009-10-30T11:38:52Z"
                      , "UnderwriteMortgageSubProcess"
                      , "UnderwriteMortgageSubProcess"
                      , "Approve_MortgageEXPIRED"
                      , "Approve MortgageEXPIRED"
                      , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXPIRED/BPELData/bpc:eventProgressCounter))), Approve_MortgageEXPIRED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXPIRED/BPELData/bpc:eventLocalCounter))), Approve_MortgageEXPIRED/BPELData/bpc:eventLocalCounter)"
                      , event.getEventDisplayKey()
                      , StringUtil.stringify( t )
                  }
               );
            }   
         }
         // capture the failure causing exception to the EventInfoHolder
         eventInfoHolder.setFailureCausingException(t);
         // The message is built with the same key and arguments as the SEVERE log entry, so the
         // holder text matches the logged text.
         eventInfoHolder.setDetailedMessage( 
         MessageFormat.format(
                  RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),
                  "MortgageRefinancingMM"
                  , "MortgageRefinancingMM"
                  , "2009-10-30T11:38:52Z"
                  , "UnderwriteMortgageSubProcess"
                  , "UnderwriteMortgageSubProcess"
                  , "Approve_MortgageEXPIRED"
                  , "Approve MortgageEXPIRED"
                  , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXPIRED/BPELData/bpc:eventProgressCounter))), Approve_MortgageEXPIRED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXPIRED/BPELData/bpc:eventLocalCounter))), Approve_MortgageEXPIRED/BPELData/bpc:eventLocalCounter)"
                  , event.getEventDisplayKey()
                  , StringUtil.stringify( t )
         )
      );
         // Both the null-result path and the exception path end in the same status, so status
         // alone cannot tell them apart; the failure-causing exception set just above is what
         // distinguishes them.
         eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
      }
 
   }
   


 
   /**
    * Reads the parent-ID header of the event as text and stores it on the holder as the hierarchy
    * instance ID, following the same success, null and exception handling as the sequence-index
    * method.
    */
   private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXPIRED_34( 
      EventWrapper currentEvent
      ,EventInfoHolder eventInfoHolder
      , Config config
   ) {
      final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXPIRED_34";

      // Skipped entirely when Config does not need a hierarchy ID, so the holder's status and
      // message are left unchanged.
      if ( !needsHierarchyInstanceID( config) ) { 
  	    return;
	   }
      
       String hierarchyInstanceID= null;
       try {
          // Unlike the sequence index, the raw header text is kept as a string with no integer
          // conversion or padding; a missing header element gives null.
          Object o  =    XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class )  );
          // A null value stays null rather than becoming the text "null", which keeps the
          // following check meaningful.
          hierarchyInstanceID = (o == null) ? null : "" + o;
   		eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
   		// The check rereads the value from the holder, matching the sequence-index method.
   		if (eventInfoHolder.getHierarchyInstanceID() == null) {
   			  if ( getLogger().isLoggable( WsLevel.SEVERE ) ) { 
   				   // Logging needs both SEVERE enabled and Config's report-filter-failure setting,
   				   // while the status and message below are set regardless.
   				   if ( reportFilterFailureInLog(config) ) {
                  // The expression argument here is the Java call text rather than an XPath
                  // expression; the final argument is empty because no exception occurred.
                  LoggingUtil.logp( 
                     getLogger()
                     , WsLevel.SEVERE
                     , getLoggerName()  
                     , METHOD
                     , "CWMRT0051E"
                     , new Object[] { 
                 	     "MortgageRefinancingMM" 
                    	   , "MortgageRefinancingMM" 
                    	   , "2009-10-30T11:38:52Z" 
                    	   , "UnderwriteMortgageSubProcess" 
                    	   , "UnderwriteMortgageSubProcess" 
                    	   , "Approve_MortgageEXPIRED" 
                    	   , "Approve MortgageEXPIRED"  
   			         	   , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"
   			         	   , currentEvent.getEventDisplayKey() 
   				            , "" }
                  );
   				   }   
                
              }      
      			  // Stores the same formatted message that the SEVERE entry would carry, so the
      			  // reason is available even when logging is off.
      			  eventInfoHolder.setDetailedMessage( 
                 MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ),
                    "MortgageRefinancingMM" 
                    , "MortgageRefinancingMM" 
                    , "2009-10-30T11:38:52Z" 
                    , "UnderwriteMortgageSubProcess" 
                    , "UnderwriteMortgageSubProcess" 
                    , "Approve_MortgageEXPIRED" 
                    , "Approve MortgageEXPIRED"  
        		  	 	, "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"
        		  	 	, currentEvent.getEventDisplayKey() 
        				   , "" 
                 )
               );
              
  			      // A missing parent ID gets its own status, separate from the sequence-number
  			      // status, so callers can tell which lookup failed.
  			      eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
   		}     
   		
         // trace the result
   		if ( getLogger().isLoggable( WsLevel.FINEST ) ) { 
            // Also traces a null ID, so the FINEST output shows hierarchyInstanceID=null on the
            // failure path.
            getLogger().logp(
                 WsLevel.FINEST
                 ,getLoggerName()    
                 ,METHOD
                 , "hierarchyInstanceID="+hierarchyInstanceID
            );
         }
          
      }
      catch( Throwable t ) {
         // Any Throwable from reading or converting the header ends here; its stack is logged only
         // at FINE.
         if ( getLogger().isLoggable( WsLevel.FINE ) ) { 
            getLogger().logp( WsLevel.FINE ,getLoggerName()  ,METHOD,  "stack", t);
         }
         // trace the error
         if ( getLogger().isLoggable( WsLevel.SEVERE ) ) { 
            if ( reportFilterFailureInLog(config) ) {
               // Same arguments as the null-result entry, except the last slot holds the
               // stringified exception.
               LoggingUtil.logp( 
                  getLogger()
                  , WsLevel.SEVERE
                  , getLoggerName()  
                  , METHOD
                  , "CWMRT0051E"
                  , new Object[] { 
                 	     "MortgageRefinancingMM" 
                    	   , "MortgageRefinancingMM" 
                    	   , "2009-10-30T11:38:52Z" 
                    	   , "UnderwriteMortgageSubProcess" 
                    	   , "UnderwriteMortgageSubProcess" 
                    	   , "Approve_MortgageEXPIRED" 
                    	   , "Approve MortgageEXPIRED"  
                    	   , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"
                    	   , currentEvent.getEventDisplayKey() 
                        , StringUtil.stringify( t )
                     }
                  );
               }
            }   
            // capture the failure causing exception to the EventInfoHolder
            eventInfoHolder.setFailureCausingException(t);
            // Set after the failure-causing exception is recorded, so the holder carries both the
            // raw Throwable and readable text for it.
            eventInfoHolder.setDetailedMessage( 
               MessageFormat.format(
                 RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" )
                 ,"MortgageRefinancingMM" 
                 , "MortgageRefinancingMM" 
                 , "2009-10-30T11:38:52Z" 
                 , "UnderwriteMortgageSubProcess" 
                 , "UnderwriteMortgageSubProcess" 
                 , "Approve_MortgageEXPIRED" 
                 , "Approve MortgageEXPIRED"  
                 , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"
                 , currentEvent.getEventDisplayKey() 
                 , StringUtil.stringify( t )
               )
            );
            // Records the same status as a null ID, so a thrown error and a missing header end in
            // the same state apart from the stored exception.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
         }     
       
    }
}

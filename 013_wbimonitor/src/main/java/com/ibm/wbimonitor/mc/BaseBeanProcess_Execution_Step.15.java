/*
 * Handles three step-level triggers of a monitoring context. Each trigger runs against the current
 * inbound event, and when its gating condition holds, it runs maps and emits outbound Common Base
 * Events. Each public trigger method follows the same order: it logs entry, returns FALSE if the
 * shared MCInstanceProcessingResult already asks to stop, evaluates a private gating condition
 * against the current event, runs its maps or outbound-event builders while rechecking the stop
 * flag between steps, and finally sends the collected events and returns TRUE. A failure while
 * building a map or outbound event goes to MCExceptionHandler with descriptive execution
 * information instead of propagating, and any other exception leaves as OMRuntimeException. The
 * working-duration trigger acts through the parent context and records its results under a child
 * processing result for that parent.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Abstract context for one process execution step; the trigger methods read the inherited current
 * event, configuration and instance ID, and report into the MCInstanceProcessingResult the caller
 * passes in.
 */
public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements BaseProcess_Execution_Step {

  //---------------------------------------------------------------------------
  // Instance Data Members
  //---------------------------------------------------------------------------
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:"+beanCount;

  //---------------------------------------------------------------------------
  // Static/Reused Data Members
  //---------------------------------------------------------------------------
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step", "com.ibm.wbimonitor.server.common.runtimeMessages");

  //---------------------------------------------------------------------------
  // Methods
  //---------------------------------------------------------------------------

  /**
   *  Fires the Aux_Work_Item_Update_Changed trigger when its gating condition holds.
   */
  public XsBoolean triggerT_Aux_Work_Item_Update_Changed(List<SituationReference> situationList, List<SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException {
      // Used only to label log records; the signature text written to the log leaves out the ret
      // parameter.
      final String methodName = "triggerT_Aux_Work_Item_Update_Changed";
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME , methodName+"(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
      }
      // Starts as FALSE; TRUE is set only after the gate held and every action ran without a stop
      // request.
      XsBoolean retVal = XsBoolean.FALSE;
      // If earlier processing for this instance asked to stop, the method skips the gate
      // evaluation and all actions and returns FALSE.
      if (ret.isStopFurtherExecution()) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      // This call sits outside any try block, so an OMRuntimeException from the gate goes straight
      // to the caller.
      boolean shouldTrigger = evaluteGatingConditionT_Aux_Work_Item_Update_Changed().toBoolean();
        if (shouldTrigger) {
          if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "MCIID="+getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Work_Item_Update_Changed");
          }
          try {
            // Collects the CBEs built from outbound events so they are sent together after the
            // last stop check; if the build fails, the list stays empty.
            final ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            // Execute outbound event: Aux_Report_Work_Item_Update
            final MCInstanceProcessingResult mcInstanceProcessingResult = ret;
            try {
                final BaseProcess_Execution_Step mapContext = this;
  				XmlDocumentFragment outboundEvent;
                // The map builds the outbound event's XML from this context; any Throwable here or
                // during the CBE conversion below is caught by the handler branch.
                outboundEvent = fireMapMap_258();
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
                }
						// Keeps only the first CBE parsed from the canonical XML; if the parser
						// returns an empty array, the index throws and the handler branch receives
						// it like any other failure.
						events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);            } catch (Throwable t)  {
            	// The handler receives the event's display name, its identifier and the map method
            	// name so it can report the failure against this outbound event; the method then
            	// carries on rather than rethrowing.
            	final OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
        			"Aux Report Work Item Update", "Aux_Report_Work_Item_Update", "fireMapMap_258");
                MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Checked again after the build, so if ret now asks to stop, the collected events are
            // dropped instead of sent.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
			// Sends whatever was collected, which may be nothing; any Exception from here or above
			// that is not an OMRuntimeException is wrapped so callers see one exception type.
			sendPendingEvents(events);		} catch (final Exception e) {
      	if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
      	throw new OMRuntimeException(e);
		}

      // Set even when the outbound event failed and the handler dealt with it, as long as no stop
      // was requested.
      retVal = XsBoolean.TRUE;
      } else {
        retVal = XsBoolean.FALSE;
      }
      if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + retVal);
      }
      return retVal;
  }

  /**
   * Reads the BPC event code text from the current event and requires two things: its string
   * length equals constant90, and the code with constant5 appended occurs within constant93. Java
   * && skips the second path lookup when the length test fails. The fnBoolean wrappers turn each
   * Java boolean back into an XsBoolean for the caller.
   */
  private XsBoolean evaluteGatingConditionT_Aux_Work_Item_Update_Changed() throws OMRuntimeException {
      try {
        return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class))),Constants.constant90)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant93,XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)),XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5,XsAnyAtomicType.class)))).toBoolean()));
      } catch (final Exception e) {
        // Any other exception, such as one from the casts or the XPath helpers, is wrapped in
        // OMRuntimeException.
        if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
        throw new OMRuntimeException(e);
      }
  }

  /**
   *  Fires the Aux_Potential_Owners_Changed trigger when its gating condition holds.
   */
  public XsBoolean triggerT_Aux_Potential_Owners_Changed(List<SituationReference> situationList, List<SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException {
      final String methodName = "triggerT_Aux_Potential_Owners_Changed";
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME , methodName+"(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
      }
      XsBoolean retVal = XsBoolean.FALSE;
      // Follows the same stop-first order as the work-item trigger, so a stop flag set by an
      // earlier trigger in the same pass makes this one a no-op.
      if (ret.isStopFurtherExecution()) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      // Throws straight to the caller on failure, because it sits outside the try block.
      boolean shouldTrigger = evaluteGatingConditionT_Aux_Potential_Owners_Changed().toBoolean();
        if (shouldTrigger) {
          if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "MCIID="+getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Potential_Owners_Changed");
          }
          try {
            final ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            // Execute outbound event: Aux_Report_Potential_Owners
            final MCInstanceProcessingResult mcInstanceProcessingResult = ret;
            try {
                final BaseProcess_Execution_Step mapContext = this;
  				XmlDocumentFragment outboundEvent;
                // Builds the potential-owners outbound event from this context; failures are
                // reported under the Aux_Report_Potential_Owners name through the handler below.
                outboundEvent = fireMapMap_257();
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
                }
						events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);            } catch (Throwable t)  {
            	final OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
        			"Aux Report Potential Owners", "Aux_Report_Potential_Owners", "fireMapMap_257");
                MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // If ret asks to stop after the build, the already built CBE is dropped rather than
            // sent.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
			// Sends the collected CBEs and wraps any non-OMRuntimeException exception, as the
			// work-item trigger does.
			sendPendingEvents(events);		} catch (final Exception e) {
      	if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
      	throw new OMRuntimeException(e);
		}

      // Returns TRUE only when the gate held and no stop request was seen at any of the checks.
      retVal = XsBoolean.TRUE;
      } else {
        retVal = XsBoolean.FALSE;
      }
      if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + retVal);
      }
      return retVal;
  }

  /**
   * Uses the same event-code test as the work-item gate, but against constant99, and adds a third
   * clause on the event's reason text: not(reason != constant95). Under XPath general comparison
   * rules, that is true when the reason equals constant95, and also when the reason is an empty
   * sequence, where a plain equality would be false. The && chain stops at the first false clause.
   */
  private XsBoolean evaluteGatingConditionT_Aux_Potential_Owners_Changed() throws OMRuntimeException {
      try {
        return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class))),Constants.constant90)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant99,XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)),XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5,XsAnyAtomicType.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompNotEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)),Constants.constant95))).toBoolean()));
      } catch (final Exception e) {
        // Rethrows OMRuntimeException as it is and wraps every other exception, keeping the
        // caller's exception contract.
        if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
        throw new OMRuntimeException(e);
      }
  }

  /**
   *  Fires the Aux_Update_Aggregate_Working_Duration trigger when its gating condition holds.
   */
  public XsBoolean triggerT_Aux_Update_Aggregate_Working_Duration(List<SituationReference> situationList, List<SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException {
      final String methodName = "triggerT_Aux_Update_Aggregate_Working_Duration";
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME , methodName+"(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
      }
      XsBoolean retVal = XsBoolean.FALSE;
      if (ret.isStopFurtherExecution()) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      // If the gate is false, none of the maps, events or registrations below run and FALSE is
      // returned.
      boolean shouldTrigger = evaluteGatingConditionT_Aux_Update_Aggregate_Working_Duration().toBoolean();
        if (shouldTrigger) {
          if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "MCIID="+getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Update_Aggregate_Working_Duration");
          }
          // The two maps that follow run on the parent context with this step as input. Their
          // failures are reported under a child result for the parent taken from ret, while the
          // stop checks still read ret itself. According to its recorded expression, the first map
          // adds this step's Working_Duration minus its Aux_Saved_Working_Duration to the parent's
          // Working_Duration; for example, a parent total of 100, a step value of 30 and a saved
          // value of 10 give 120.
          if (ret.isStopFurtherExecution()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
          }
            	// Execute map: Working_Duration
            	final BaseProcess_Execution mapOwner = getParentMC();            	final MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());            	try	{            		mapOwner.fireMapMap_278(situationList, this);            	} catch (final Throwable t) {            		final MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
            			"Working Duration", "Working_Duration", "fireMapMap_278", "Working_Duration + Process_Execution_Step/Working_Duration - Process_Execution_Step/Aux_Saved_Working_Duration", null);            		MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);            	}
            // Checked between the two maps so that if ret asks to stop after the first, the string
            // form is not produced. The second map writes xs:string of the parent's
            // Working_Duration, so it must run after the first map updates that total.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            	// Execute map: Working_Duration_xs_format
            	final BaseProcess_Execution mapOwner1 = getParentMC();            	final MCInstanceProcessingResult mcInstanceProcessingResult1 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());            	try	{            		mapOwner1.fireMapMap_279(situationList, this);            	} catch (final Throwable t) {            		final MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult1.getMcInstanceExecutionInformation(), 
            			"Working Duration (xs format)", "Working_Duration_xs_format", "fireMapMap_279", "xs:string( Working_Duration )", null);            		MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);            	}
          try {
            final ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
            // Last stop check before the outbound event is built; returning here skips the event
            // and both triggered-element registrations.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            // Execute outbound event: Aux_Report_Working_Duration
            final BaseProcess_Execution mapContext = getParentMC();
            // Failures of this outbound event are reported against the parent's child result
            // rather than against ret.
            final MCInstanceProcessingResult mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapContext.getStaticMCInstanceMetadata());
            try {
  				XmlDocumentFragment outboundEvent;
                // Unlike the other two outbound events, the parent builds this one with this step
                // as input, and only after both maps have run.
                outboundEvent = mapContext.fireMapMap_280(this);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
                }
						events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);            } catch (Throwable t)  {
            	final OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(), 
        			"Aux Report Working Duration", "Aux_Report_Working_Duration", "fireMapMap_280");
                MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // If ret asks to stop after the build, the method returns before sending and before
            // any triggered element is registered.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
			sendPendingEvents(events);		} catch (final Exception e) {
      	if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
      	throw new OMRuntimeException(e);
		}

      // Reached only after every action finished without a stop: the parent is registered under
      // its child result and this step under ret, each with its own code value.
      final BaseProcess_Execution triggerOwner = getParentMC();
      final MCInstanceProcessingResult mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(triggerOwner.getStaticMCInstanceMetadata());
      addTriggeredElement(situationList, getParentMC(), 5, mcInstanceProcessingResult2);
      addTriggeredElement(situationList, this, 8, ret);
      // TRUE here means the maps, the outbound event and both registrations all ran, even if a map
      // or the event failed and the handler dealt with it.
      retVal = XsBoolean.TRUE;
      } else {
        retVal = XsBoolean.FALSE;
      }
      if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName+"(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + retVal);
      }
      return retVal;
  }
}

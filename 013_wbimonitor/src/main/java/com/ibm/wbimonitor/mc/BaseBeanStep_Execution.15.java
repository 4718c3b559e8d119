/*
 * Part of the monitoring context for a step execution, holding one trigger and two boolean gating
 * conditions evaluated against this instance's metrics and the current inbound event. The public
 * trigger reads the stop flag on the shared MCInstanceProcessingResult before and after each
 * stage. When its gating condition holds, it runs a map to build an outbound XML event, turns it
 * into a CommonBaseEvent and sends it. Errors in any stage are rethrown as OMRuntimeException,
 * except failures while building the outbound event, which go to MCExceptionHandler instead.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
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

public abstract class BaseBeanStep_Execution extends BaseMonitoringContext implements BaseStep_Execution {
    /**
     * The per-instance name passed as the source class to every logp call, suffixed with beanCount
     * so log records can be told apart by bean.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" + beanCount;


    //***********************************************************************************************
    //***                                 Logger                                                  ***
    //***********************************************************************************************
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // T_Aux_Update_Aggregate_Durations
    private XsBoolean evaluteGatingConditionT_Aux_Update_Aggregate_Durations() throws OMRuntimeException{

    	// This default is always replaced when evaluation succeeds; on failure the method throws
    	// instead of returning it.
    	XsBoolean returnValue = XsBoolean.FALSE;

    	// Each XPath "and" is built as a Java && over two fnBoolean results, so evaluation
    	// short-circuits: if M_Has_Ended is false, the exists checks and comparisons are never
    	// run. The not(...) part is true as soon as any one of the three durations differs from
    	// its saved copy; for example, total and waiting equal their saved values but working does
    	// not, so the inner conjunction is false and the condition is true when the step has ended
    	// and all three durations exist.
    	try {

    		// M_Has_Ended and exists(M_Total_Duration) and exists(M_Waiting_Duration) and exists(M_Working_Duration) and
    		// not(M_Total_Duration eq M_Aux_Saved_Total_Duration and M_Waiting_Duration eq M_Aux_Saved_Waiting_Duration and M_Working_Duration eq M_Aux_Saved_Working_Duration)
    		returnValue =  XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(this.getM_Has_Ended()).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Total_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Waiting_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Working_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_Total_Duration(),this.getM_Aux_Saved_Total_Duration())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_Waiting_Duration(),this.getM_Aux_Saved_Waiting_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_Working_Duration(),this.getM_Aux_Saved_Working_Duration())).toBoolean()))).toBoolean()))
;
    	}catch (Exception e) {
    		// Model runtime exceptions pass through unchanged, while any other exception is
    		// wrapped, so callers only ever see OMRuntimeException.
    		if (e instanceof OMRuntimeException)
    			throw (OMRuntimeException)e;
    		throw new OMRuntimeException(e);
    	}
    	return returnValue;
    }
    /**
     * Returns TRUE when the gating condition held and processing was not stopped at any
     * checkpoint, FALSE otherwise. A map failure that the handler does not turn into a stop still
     * yields TRUE, with an empty event list sent.
     */
    public XsBoolean triggerT_Aux_Potential_Owners_Changed(List<SituationReference> situationList,
			List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException{
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)","Entry: MCIID="+this.getInstanceID());

    	XsBoolean returnValue = XsBoolean.FALSE;
    	// Stopping is checked first, so a halted instance does no evaluation, mapping or sending.
    	if (ret.isStopFurtherExecution()){
    		if (logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    		return XsBoolean.FALSE;
    	}


    	// check the gating condition to see if we should fire or not...
    	if (this.evaluteGatingConditionT_Aux_Potential_Owners_Changed().toBoolean()){
    		if (logger.isLoggable(WsLevel.FINEST))
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)","MCIID="+this.getInstanceID()+"Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Aux_Potential_Owners_Changed");
    		try{

    			//firing
    			ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();

    	    	// The stop flag is read again right before the outbound map runs.
    	    	if (ret.isStopFurtherExecution()){
    	    		if (logger.isLoggable(WsLevel.FINER))
    	    			logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    	    		return XsBoolean.FALSE;
    	    	}

    			// The map and the exception handler below share this same result object, so any
    			// stop flag the handler sets is the one read at the next check.
    			MCInstanceProcessingResult mcInstanceProcessingResult = ret;

    			try{
    				BaseStep_Execution mapContext = this;
    				XmlDocumentFragment outboundEvent = this.fireMapMap_1054();
    				if (logger.isLoggable(WsLevel.FINER))
    					logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Potential_Owners_Changed","about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
    				// Only the first CommonBaseEvent parsed from the canonical XML is kept; an
    				// empty parse result makes the index throw, which lands in the Throwable
    				// handler below.
    				events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
    			}catch(Throwable t){
    				// Any failure while mapping or parsing is recorded with the outbound event's
    				// display name, its id and the map method name, then handled without being
    				// rethrown here.
    				OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
    						"Aux Report Potential Owners","Aux_Report_Potential_Owners","fireMapMap_1054");
    				MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(),t,executionInformation, mcInstanceProcessingResult,this.getCurrentEvent(),logger,LOGGER_NAME);
    			}

    	    	// This check runs after the exception handler, so the send is skipped if handling
    	    	// a mapping failure set the stop flag.
    	    	if (ret.isStopFurtherExecution()){
    	    		if (logger.isLoggable(WsLevel.FINER))
    	    			logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    	    		return XsBoolean.FALSE;
    	    	}
    	    	// Sends whatever was collected: one event on success, or none if the map failed
    	    	// without stopping execution.
    	    	this.sendPendingEvents(events);

    	    	
    		}catch (Exception e) {
    			// Same wrapping as the gating condition, so errors from sending surface as
    			// OMRuntimeException.
    			if (e instanceof OMRuntimeException)
    				throw (OMRuntimeException)e;
    			throw new OMRuntimeException(e);
    		}
    		// TRUE records that the trigger fired, even if the event list sent was empty.
    		returnValue = XsBoolean.TRUE;
    	}else{
    		returnValue = XsBoolean.FALSE;
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+" retVal="+returnValue);
    	return returnValue;
    }

    // T_Aux_Potential_Owners_Changed
    private XsBoolean evaluteGatingConditionT_Aux_Potential_Owners_Changed() throws OMRuntimeException{

    	// Replaced by the evaluated condition on success; failure throws instead of returning it.
    	XsBoolean returnValue = XsBoolean.FALSE;

    	// All three parts read the current event by path. BPCEventCode's length must equal
    	// Constants.constant90, Constants.constant99 must contain BPCEventCode concatenated with
    	// Constants.constant5, and the expression not(reason ne Constants.constant95) must hold.
    	// The first two are joined with a short-circuit &&, so the contains test only runs when
    	// the length matches.
    	try {

    		// string-length(BPCEventCode) eq constant90 and contains(constant99, concat(BPCEventCode, constant5))
    		// and not(eventExt/reason ne constant95)
    		returnValue =  XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))),Constants.constant90)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant99,XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)), XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompNotEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant95))).toBoolean()))
;
    	}catch (Exception e) {
    		// Only OMRuntimeException escapes: marshalling or path-lookup errors from the event
    		// access are wrapped.
    		if (e instanceof OMRuntimeException)
    			throw (OMRuntimeException)e;
    		throw new OMRuntimeException(e);
    	}
    	// Read by triggerT_Aux_Potential_Owners_Changed through toBoolean to decide whether to
    	// fire.
    	return returnValue;
    }
}

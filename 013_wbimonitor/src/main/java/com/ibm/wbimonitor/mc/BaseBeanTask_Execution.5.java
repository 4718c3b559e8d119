/*
 * Reacts to monitoring events for one monitoring-context instance. Each handler records the event
 * with setCurrentEvent, runs its maps or time check, collects situation references, triggers them,
 * and then terminates any instances placed on the terminate list. The related-process handler runs
 * thirteen maps in a fixed order. A Throwable from one map is reported through MCExceptionHandler
 * into the shared result, and the remaining maps still run. The time handler fires element 3 when
 * the event time reaches a stored next-evaluation time, then pushes that time forward. Maps such
 * as fireMapMap_1741 read the current event through getCurrentEvent, so it must be set before any
 * map fires.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so it is used only through a subclass. The handlers rely on inherited context state
 * (current event, instance IDs, config) and on the map and timer accessors they call.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

	/**
	 * One logger is shared by all instances and carries the runtime message bundle. Every trace
	 * call below is guarded by isLoggable, so message strings are built only when FINER or FINEST
	 * tracing is on.
	 */
	private 
		static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source name passed to logp: the class logger name, a colon, then beanCount as it stands when
	 * this instance's field initializers run, so each trace line carries that count.
	 */
	private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution" + ":" + beanCount;

	// Event Handlers: These get called based on the Metamodels Events

	public void onIE_Aux_Related_Process_Execution_Information(EventWrapper event, 
	 MCInstanceProcessingResult ret)
	 throws OMRuntimeException {
		// Handles the related-process-execution event, and the steps must stay in this order: set
		// the current event, run all thirteen maps, mark elements 12 and 13, trigger situations,
		// then terminate. A failing map does not skip the later ones. Its catch builds a
		// MapExecutionInformation naming the target, the map method and its expression, and passes
		// it with ret and the config to MCExceptionHandler.handleMapExecutionThrowable.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Related_Process_Execution_Information", "Entry: MCIID=" + getInstanceID());
		}
		// Construct a list to hold the situations which have triggered as a 
		// result of this event being processed
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// This list is the termination set - terminating instances later.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Set the current event.
		this.setCurrentEvent(event);

		// Fire the maps; a failing map is handed to the exception handler and the rest still run
		try { fireMapMap_1844( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Execution Identifier", "Related_Process_Execution_Identifier", "fireMapMap_1844", "Aux_Related_Process_Execution_Information/processExecutionIdentifier", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1845( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Execution Name", "Related_Process_Execution_Name", "fireMapMap_1845", "Aux_Related_Process_Execution_Information/processExecutionName", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1846( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Execution Description", "Related_Process_Execution_Description", "fireMapMap_1846", "fn:substring( Aux_Related_Process_Execution_Information/processExecutionDescription, 1, 256 )", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1847( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Definition Name", "Related_Process_Definition_Name", "fireMapMap_1847", "Aux_Related_Process_Execution_Information/processDefinitionName", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1848( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Definition Version", "Related_Process_Definition_Version", "fireMapMap_1848", "Aux_Related_Process_Execution_Information/processDefinitionVersion", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1849( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Definition Deployed At", "Related_Process_Definition_Deployed_At", "fireMapMap_1849", "Aux_Related_Process_Execution_Information/processDefinitionDeployedAt", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1850( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Definition Name Indented", "Related_Process_Definition_Name_Indented", "fireMapMap_1850", "Aux_Related_Process_Execution_Information/indentedProcessDefinitionName", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1851( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Definition Identifier", "Related_Process_Definition_Identifier", "fireMapMap_1851", "if ( fn:string-length(Aux_Related_Process_Execution_Information/processDefinitionIdentifier) > 0 ) then Aux_Related_Process_Execution_Information/processDefinitionIdentifier else Related_Process_Definition_Identifier", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1852( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Definition ID", "Related_Process_Definition_ID", "fireMapMap_1852", "Aux_Related_Process_Execution_Information/processDefinitionID", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1853( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Step Definition Qualified Name", "Related_Step_Definition_Qualified_Name", "fireMapMap_1853", "Aux_Related_Process_Execution_Information/stepDefinitionQualifiedName", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1854( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Step Definition Identifier", "Related_Step_Definition_Identifier", "fireMapMap_1854", "Aux_Related_Process_Execution_Information/stepDefinitionIdentifier", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1855( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Step Execution Identifier", "Related_Step_Execution_Identifier", "fireMapMap_1855", "Aux_Related_Process_Execution_Information/stepExecutionIdentifier", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}try { fireMapMap_1843( situationList); } catch (Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Definition Version No Blanks", "Related_Process_Definition_Version_No_Blanks", "fireMapMap_1843", "fct:replace-all( Related_Process_Definition_Version, ' ', '_' )", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);}

		// Mark the dependent elements as triggered.
		addTriggeredElement(situationList, this, 12, ret);
		// Both marks run only after every map has run or had its failure handled, and they use the
		// same situationList the maps received. Order matters where a recorded expression reads
		// another target. fireMapMap_1843 replaces each space in
		// Related_Process_Definition_Version with an underscore and runs last, after the version
		// map. So when that map succeeds, a version "1 0" from this event yields "1_0".
		// fireMapMap_1851's expression keeps the existing identifier when the incoming one has
		// length 0.
		addTriggeredElement(situationList, this, 13, ret);

		// This method will trigger all elements which have a script associated 
		// with them - this in turn may cause new scripts to be triggered.
		triggerSitutations(situationList, terminateList);

		// Last step of the process: For every element in the terminatingSituation list,
		// terminate out of the rule-tree.
		terminateInstances(terminateList);

		// Reached only when triggering and termination finish without throwing; map failures that
		// were handled above do not prevent it.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Related_Process_Execution_Information", "Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Handles a time event by comparing the event's creation time with the stored next evaluation
	 * time. When that time is reached, element 3 goes onto the situation list and the next
	 * evaluation time moves forward; otherwise nothing is added. Either way the trigger step runs,
	 * and termination follows it, so instances flagged while triggering are ended only after
	 * triggering returns.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, 
	 MCInstanceProcessingResult ret)
	 throws OMRuntimeException {
		// One method label shared by the entry, decision and exit traces.
		String METHOD = "onOM_OnTimeEventEntry";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Construct a list to hold the situations which have triggered as a 
		// result of this event being processed
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// This list is the termination set - terminating instances later.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Set the current event.
		this.setCurrentEvent(event);

		// Check whether the next evaluation time has been reached; fall back to now
		// when the event has no usable creation time.
		
		XsDateTime currentTime = null;
		
		// Any Exception from building a time out of the event's creation time is absorbed here.
		// The check below then uses the fallback time instead of failing the event.
		try 
		{ 
			currentTime = new XsDateTime( this.currentEvent.getCreationTime());
		} 
		catch ( Exception e)
		{
			currentTime = new XsDateTime();
		}
		
		// An inclusive comparison against the next evaluation time, normalized to a zero timezone
		// offset, so an event at exactly that instant fires. Example: next evaluation at 10:00Z
		// and an event created at 10:00Z. Element 3 is added and the next time becomes 10:00Z plus
		// 100 days, 100 hours and 100 minutes, which is 104 days, 5 hours and 40 minutes later. An
		// event at 09:59Z adds nothing and leaves the stored time unchanged.
		if ( currentTime.greaterOrEqual( this.getNextEvalTime_1T_Aux_Never().getInTimezone( XsDuration.ZERO)).toBoolean())
		{
			// Fire 
			if ( logger.isLoggable( WsLevel.FINER))
			{
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:3");
			}
			// The new next-evaluation time counts from the event's own time, not the old due time.
			// A late event therefore pushes the following evaluation out by the full interval from
			// its creation.
			addTriggeredElement(situationList, this, 3, ret);
			
			// Advance
			
			this.setNextEvalTime_1T_Aux_Never( currentTime.add( new XsDuration("P100DT100H100M")));
		}
		else
		{
			// No trigger and no advance on this branch. The trigger and terminate steps below
			// still run, with nothing added by this handler.
			if ( logger.isLoggable( WsLevel.FINER))
			{
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList3");
			}
		}
		
		// This method will trigger all elements which have a script associated 
		// with them - this in turn may cause new scripts to be triggered.
		triggerSitutations(situationList, terminateList);

		// Last step of the process: For every element in the terminatingSituation list,
		// terminate out of the rule-tree.
		terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Derives the instance's last-reported state from the current event's HTMEventCode through a
	 * chain of conditionals, where the first comparison that holds chooses the result. A group of
	 * three codes shares one constant, and a pair of codes shares another. For the code equal to
	 * constant183, the result is constant27 joined with the event's username when a username
	 * exists, otherwise constant28. When no code matches, the current getM_Aux_Last_State_Reported
	 * value is written back unchanged. The current event must already be set.
	 */
	public  void fireMapMap_1741(  List<SituationReference> situationList)
	throws OMRuntimeException {

		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1741(List situationList)", "Entry: MCIID=" +getFrameworkInstanceID());
		 }

		// The event code path is looked up afresh for each comparison, and testing stops at the
		// first match. Example: a code equal to constant180 fails the constant177 test, matches in
		// the three-code group, and yields constant86 without any later test being evaluated.
		try {
			 // Maps the reported event code to the last state reported.
			 XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant177)).toBoolean()
					? Constants.constant194
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant178)).toBoolean()
							|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant179)).toBoolean())).toBoolean()
							|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant180)).toBoolean())).toBoolean()
					? Constants.constant86
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant181)).toBoolean()
							|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant182)).toBoolean())).toBoolean()
					? Constants.constant84
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant183)).toBoolean()
					? (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
							? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant27, XsAnyAtomicType.class),
									(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class))
							: Constants.constant28)
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant184)).toBoolean()
					? Constants.constant80
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant185)).toBoolean()
					? Constants.constant82
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant186)).toBoolean()
					? Constants.constant78
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant187)).toBoolean()
					? Constants.constant193
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant188)).toBoolean()
					? Constants.constant192
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant189)).toBoolean()
					? Constants.constant191
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant190)).toBoolean()
					? Constants.constant143 : getM_Aux_Last_State_Reported();

			 // Logged before storing, so the trace shows the value even when it equals the old
			 // one.
			 if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1741(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue="+ exprOutput);
			 }
			// The only write here, and it happens after the whole expression has evaluated. A
			// failure during evaluation therefore leaves the stored state untouched.
			setM_Aux_Last_State_Reported(exprOutput);
		} catch (Exception uErr) {
					// An OMRuntimeException is rethrown as is, so it is not wrapped twice. Any
					// other Exception is wrapped in a new OMRuntimeException, and Throwables that
					// are not Exceptions pass through uncaught.
					if (uErr instanceof OMRuntimeException) {
						throw (OMRuntimeException)uErr;
					}
					throw new OMRuntimeException(uErr);
		}

		// Written only when the new value was stored without error.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1741(List situationList, boolean executeExpr)", "Exit: MCIID=" +getFrameworkInstanceID());
		}
	}


}

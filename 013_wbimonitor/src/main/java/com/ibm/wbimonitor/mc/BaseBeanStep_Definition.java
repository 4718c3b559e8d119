/*
 * Updates the step's own metrics from incoming events and passes triggered elements on for
 * situation processing. onIE_Exists runs eleven map methods in a fixed order against the current
 * event. Each map sits in its own try block, so a failing map is reported and the rest still run;
 * afterwards the method adds the exists trigger and processes situations and terminations.
 * onOM_OnTimeEventEntry compares the event time with a stored next-evaluation time and fires the
 * never trigger once that time is reached. Each map method reads event fields by XPath, combines
 * them with the current metric value and writes the result back through a setter.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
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

public abstract class BaseBeanStep_Definition extends BaseMonitoringContext implements BaseStep_Definition {

    /**
     * Shared across all instances; each new instance takes the current value and then increments
     * it.
     */
    public static int counter = 1;
    /**
     * The instance's own sequence number, appended to LOGGER_NAME so that trace lines from
     * different instances can be told apart.
     */
    private int beanCount = counter++;
    /**
     * Passed as the source-class argument to every logp call in this class, while the static
     * logger below does the actual writing.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition:"+beanCount;
    /**
     * A single logger for all instances, tied to the runtimeMessages resource bundle used for
     * message lookup.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
    private final Config CONFIG;

	//	Indices of the auxiliary evaluation triggers
	static final int T_AUX_NEVER = 0;
	static final int T_AUX_UPDATE_STDDEV = 1;
	/**
	 * onIE_Exists passes this index to addTriggeredElement after its maps have run.
	 * onOM_OnTimeEventEntry uses T_AUX_NEVER instead.
	 */
	static final int T_AUX_EXISTS = 2;

    /**
     * Stores the supplied configuration in the final CONFIG field; the superclass is built with no
     * arguments.
     */
    public BaseBeanStep_Definition (Config config) {
    	super();
    	CONFIG = config;
    }

    /**
     * Handles an Exists event. The event must be set as current before any map runs, because every
     * map reads it through getCurrentEvent. The maps run in source order, and that order matters:
     * the recorded expressions for the two xs-format maps read Earliest_Audit_Event and
     * Latest_Audit_Event, which the two maps just before them update. When a map throws, the
     * handler gets the metric name, the map method and the expression text, then the loop moves on
     * to the next map, so the metric keeps its earlier value.
     */
    @Override
	public void onIE_Exists(EventWrapper event, MCInstanceProcessingResult ret)
			throws OMRuntimeException
	{		
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Exists", "Entry: MCIID=" + this.getInstanceID());
        List<SituationReference> situationList = new ArrayList<SituationReference>();
	    List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
			try {
				fireMapMap_1220(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Identifier", "Identifier", "fireMapMap_1220", "Exists/eventPointData/bpc:bpelId", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1221(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Kind", "Kind", "fireMapMap_1221", "if ( fn:exists( Exists/eventPointData/bpc:activityKind ) and fn:string-length( Exists/eventPointData/bpc:activityKind ) >= 6 and Kind = ' ' ) then ( if ( fn:substring( Exists/eventPointData/bpc:activityKind, 5, 1 ) = ' ' ) then fn:substring( Exists/eventPointData/bpc:activityKind, 6 ) else fn:substring( Exists/eventPointData/bpc:activityKind, 5 ) ) else Kind", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1222(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Name", "Name", "fireMapMap_1222", "if ( fn:starts-with( Name, Exists/eventPointData/bpc:activityTemplateName ) ) then Name else fn:concat( Exists/eventPointData/bpc:activityTemplateName, (if ( Name = ' ' ) then '' else ' <- '), Name )", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1223(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Qualified Name", "Qualified_Name", "fireMapMap_1223", "if ( fn:exists( Exists/eventPointData/bpc:activityTemplateName ) and Qualified_Name = ' ' ) then fn:concat( '[', ../Identifier, '] ', Exists/eventPointData/bpc:activityTemplateName ) else Qualified_Name", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1224(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Latest Audit Event", "Latest_Audit_Event", "fireMapMap_1224", "if ( fn:empty(Latest_Audit_Event) or Latest_Audit_Event < Exists/predefinedData/creationTime ) then Exists/predefinedData/creationTime else Latest_Audit_Event", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1225(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Earliest Audit Event", "Earliest_Audit_Event", "fireMapMap_1225", "if ( fn:empty(Earliest_Audit_Event) or Earliest_Audit_Event > Exists/predefinedData/creationTime ) then Exists/predefinedData/creationTime else Earliest_Audit_Event", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1226(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Definition Identifier", "Process_Definition_Identifier", "fireMapMap_1226", "if ( fn:string-length(../Identifier) > 0 and ../Identifier != ' ' and fn:exists(Exists/eventPointData/bpc:BPCEventCode) ) then ../Identifier else Process_Definition_Identifier", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1227(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Definition ID", "Process_Definition_ID", "fireMapMap_1227", "if ( fn:string-length(../ID) > 0 and ../ID != ' ' and fn:exists(Exists/eventPointData/bpc:BPCEventCode) ) then ../ID else Process_Definition_ID", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1228(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Definition Name", "Process_Definition_Name", "fireMapMap_1228", "if ( fn:string-length(../Name) > 0 and ../Name != ' ' and fn:exists(Exists/eventPointData/bpc:BPCEventCode) ) then ../Name else Process_Definition_Name", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1229(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Earliest Audit Event (xs format)", "Earliest_Audit_Event_xs_format", "fireMapMap_1229", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Earliest_Audit_Event ) ) )", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try {
				fireMapMap_1230(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Latest Audit Event (xs format)", "Latest_Audit_Event_xs_format", "fireMapMap_1230", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Latest_Audit_Event ) ) )", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
	
		// Added only after all maps have run, so the trigger sees the updated metric values.
		this.addTriggeredElement(situationList, this, T_AUX_EXISTS, ret);
		// terminateList starts empty and is handed to triggerSitutations; whatever it then holds
		// goes to terminateInstances.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Exists", "Exit: MCIID=" + this.getInstanceID());
	}

	/**
	 * Handles a timer event for the never trigger. The trigger fires only when the event time has
	 * reached the stored next-evaluation time; otherwise situations are still processed, but with
	 * an empty list.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret)
			throws OMRuntimeException
	{
		final String METHOD = "onOM_OnTimeEventEntry";
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        List<SituationReference> situationList = new ArrayList<SituationReference>();
	    List<SituationReference> terminateList = new ArrayList<SituationReference>();
	    setCurrentEvent(event);
            //	Fall back to the current time if the event carries no usable creation time
            XsDateTime currentTime = null;
            // The creation time is read from the currentEvent field that setCurrentEvent has just
            // filled. If the conversion throws, the current clock time is used instead.
            try {
             	currentTime = new XsDateTime(currentEvent.getCreationTime());
            } catch (Exception e) {
				currentTime = new XsDateTime();
            }
            // The stored time is first moved to offset zero, so the comparison uses the same
            // offset whatever timezone the stored value was set in.
            if (currentTime.greaterOrEqual(this.getNextEvalTime_1T_Aux_Never().getInTimezone(XsDuration.ZERO)).toBoolean()) {
		        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + T_AUX_NEVER);
		    	this.addTriggeredElement(situationList, this, T_AUX_NEVER, ret);
		    	//	Push the next evaluation of this trigger far ahead
	    		this.setNextEvalTime_1T_Aux_Never(currentTime.add (new XsDuration("P100DT100H100M")));
          	} else {
		        // Nothing is added here and the stored time stays unchanged, so a later event with
		        // a time at or after it will still fire.
		        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + T_AUX_NEVER);
            }
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Sets Identifier to the bpelId text of the current event's event point data. The new value
	 * replaces the old one with no comparison. An OMRuntimeException passes through unchanged and
	 * any other Exception is wrapped in one, so callers such as onIE_Exists see only
	 * OMRuntimeException or an Error.
	 */
	public void fireMapMap_1220(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1220(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		try
		{
			// getScalarValueOf returns a single value cast to String. The map always takes the
			// value from the current event.
			final XsString NewValue = XPathFunctionsAndOperators.xsString_PreservingNull(
	(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1220(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + NewValue);
			setM_Identifier(NewValue);		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1220(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}
	/**
	 * Computes a new Kind value. The event value is used only when three things hold: activityKind
	 * exists, its length is at least a given constant, and Kind still equals Constants.constant5.
	 * When they hold, one character at position constant90 is tested: if it equals constant5, the
	 * result is the substring from constant91, otherwise the substring from constant90. In every
	 * other case Kind keeps its value, so a Kind that has already been filled in is not
	 * overwritten by later events.
	 */
	public void fireMapMap_1221(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1221(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		try
		{
			// The existence test uses getValueOf, which returns a list, while the other reads use
			// getScalarValueOf. Because && short-circuits, the length read runs only when the
			// element exists, and the substring reads run only when all the tests pass.
			final XsString NewValue = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
	getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
		))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGtE(
		XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(
	(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
		)), Constants.constant91)).toBoolean())).toBoolean()
		&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Kind(), Constants.constant5)).toBoolean())).toBoolean()
		? (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
		XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(
	(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
		), Constants.constant90, Constants.constant3), Constants.constant5)).toBoolean()
		? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(
	(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
		), Constants.constant91)
		: XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(
	(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
		), Constants.constant90))
		: getM_Kind();
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1221(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + NewValue);
			// The value is written back even when it is unchanged, as in the getM_Kind branch.
			setM_Kind(NewValue);		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1221(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}
	/**
	 * Prefixes Name with the event's activityTemplateName unless Name already starts with it. For
	 * example, Name X and template T give T, then a separator, then X. A second event with
	 * template T then finds that Name starts with T and leaves it unchanged, so repeated events do
	 * not stack prefixes.
	 */
	public void fireMapMap_1222(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1222(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		try
		{
			// fnConcat takes atomic values, so the template name, the separator and the old Name
			// are each marshalled to XsAnyAtomicType. The old Name goes in the trailing varargs
			// array.
			final XsString NewValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(getM_Name(),
		XPathFunctionsAndOperators.xsString_PreservingNull(
	(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
		))).toBoolean() ? getM_Name()
		: XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(
		XPathFunctionsAndOperators.xsString_PreservingNull(
	(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
		), XsAnyAtomicType.class),
		(XsAnyAtomicType) InternalMarshall.instance.marshall(
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Name(), Constants.constant5)).toBoolean() ? Constants.constant7 : Constants.constant92, XsAnyAtomicType.class),
		new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Name(), XsAnyAtomicType.class)});
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1222(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + NewValue);
			// Both branches write through setM_Name, including the branch that keeps the old
			// value.
			setM_Name(NewValue);		}
		catch (Exception e)
		{
			// This is the same wrapping rule as in the other maps, so onIE_Exists can attribute
			// the failure to the Name map.
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1222(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}
}

/*
 * Tracks one process execution variable as a monitoring context. When an Accessed event arrives,
 * onIE_Accessed copies the variable's identifier, name, qualified name and reported value from the
 * event into metrics, then queues the change and detection triggers. triggerSituation sends each
 * queued trigger ID to its trigger method. The change trigger rewrites the unformatted value, its
 * timestamp, the value history, the current value and its formatted timestamp, then queues the
 * update trigger, which builds an outbound Common Base Event through fireMapMap_376 and sends it.
 * Each map, trigger and counter call is wrapped so that a Throwable goes to MCExceptionHandler
 * with a description of the failing element, and trigger steps recheck
 * ret.isStopFurtherExecution() before going on.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.websphere.logging.WsLevel.FINER;
import static com.ibm.websphere.logging.WsLevel.FINEST;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnEmpty;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompGtE;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompLt;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompLtE;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompNotEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * An abstract class defining the function maps, counters and triggers of the Process Execution Variable monitoring context.
 */
public abstract class BaseBeanProcess_Execution_Variable extends BaseMonitoringContext implements BaseProcess_Execution_Variable 
{
	// logging
	public static int counter = 1;
    /**
     * Takes the current value of the static counter and then advances it, so each instance gets
     * its own number for the LOGGER_NAME suffix.
     */
    private int beanCount = counter++;
    /**
     * Passed as the source-class argument of every logp call, so trace lines from different
     * instances can be told apart by their numeric suffix.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Variable:" + beanCount;
	/**
	 * Shared by all instances and bound to a resource bundle for message lookup; the per-instance
	 * identity goes only into LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Variable", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    // configuration
    private final Config CONFIG;

    // trigger identifiers
    static final int T_AUX_VALUE_CHANGED_OR_OUTOFORDER = 0;
    /**
     * Together with T_AUX_VALUE_CHANGED_OR_OUTOFORDER (0), these IDs are queued through
     * addTriggeredElement and used as the case labels in triggerSituation, so the values must stay
     * distinct and match the switch.
     */
    static final int T_AUX_VALUE_UPDATED = 1;
    static final int T_AUX_DETECTED = 2;

    /* Constructor */
    public BaseBeanProcess_Execution_Variable(Config config) {
    	// The superclass sets up the shared context state; the Config given here is returned as-is
    	// by getConfig, which every exception handler call and fireMapMap_376 read.
    	super();
        // Stored once and never replaced, so every map and handler call on this instance sees the
        // same model configuration.
        this.CONFIG = config;
    }

	//== CEI accessed ================================================================================================================================

    
    public void onIE_Accessed( EventWrapper event, MCInstanceProcessingResult ret ) throws OMRuntimeException 
    {
    	// Entry and exit trace use getInstanceID, the persistent instance ID as a decimal string.
    	if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"onIE_Accessed","Entry: MCIID=" + getInstanceID()     );    	
    	
        // to hold the names of the situations to be triggered
        List<SituationReference> situationList = new ArrayList<SituationReference>( );
        //to hold the reference to the Monitoring Contexts which needs to be terminated
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Save the event
        setCurrentEvent( event );
        	
    	
    	// Each map runs in its own try block, so a failure in one map is reported to
    	// MCExceptionHandler and the next map is still attempted. The stop flag on ret is not
    	// checked between these four maps.
    	try {
    		// Sets Identifier from the event's bpelId. It must run before fireMapMap_376 is ever
    		// built, because the outbound event reports this value as
    		// processExecutionVariableIdentifier.
    		fireMapMap_362(situationList );
    	} catch(Throwable t) {
    	 	// The last argument before null is the source expression, shown in error reporting so
    	 	// the failing map can be traced back to its model definition.
    	 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Identifier", "Identifier", "fireMapMap_362", "Accessed/eventPointData/bpc:bpelId", null);
    		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
    	try {
    		// Sets Name from the event's variableName.
    		fireMapMap_363(situationList );
    	} catch(Throwable t) {
    	 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Name", "Name", "fireMapMap_363", "Accessed/eventPointData/bpc:variableName", null);
    		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
    	try {
    		// Builds Qualified_Name from the grandparent context's Identifier plus the variable
    		// name read again from the event, not from the Name metric that the previous map set.
    		fireMapMap_364(situationList );
    	} catch(Throwable t) {
    	 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Qualified Name", "Qualified_Name", "fireMapMap_364", "fn:concat( '[', ../../Identifier, '] ', Accessed/eventPointData/bpc:variableName )", null);
    		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
    	try {
    		// Sets Aux_Reported_Value from the serialized application content. It must run before
    		// the triggers are queued, because the change trigger's gating condition compares this
    		// new value with the previous Unformatted_Value.
    		fireMapMap_365(situationList );
    	} catch(Throwable t) {
    	 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Reported Value", "Aux_Reported_Value", "fireMapMap_365", "fn:substring( wbm:serialize ( Accessed/baseData/wbi:applicationData/wbi:content, ''),1,4000 )", null);
    		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
    	}
    	
		// Only queues the trigger IDs; the triggers run later in triggerSitutations, in queue
		// order, after all four maps have updated the metrics. The update trigger is not queued
		// here, because only the change trigger adds it when it fires.
		addTriggeredElement(situationList, this, T_AUX_VALUE_CHANGED_OR_OUTOFORDER,ret);
		// Queued for every Accessed event, but its gating condition lets it fire only while the
		// stored last evaluation is not TRUE.
		addTriggeredElement(situationList, this, T_AUX_DETECTED,ret);
		
		//trigger all the queued situations
	    triggerSitutations(situationList, terminateList);
	    //terminate all the Monitoring Contexts which requests so
		terminateInstances(terminateList);
	    
		// Reached even when a map failed, because the map failures were caught above.
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"onIE_Accessed","Exit: MCIID=" + getInstanceID()     );    	        
    }
    
	
	/**
	 * Reads the bpelId text from the wrapped event and stores it as the Identifier metric. When
	 * the path finds no text, the extracted value is passed through xsString_PreservingNull before
	 * the setter.
	 */
	public void fireMapMap_362(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_362(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsString exprOutput = null;
	    		
	    	// The second argument, the model name with its version stamp, is passed with every
	    	// event lookup in this class, together with the XPath into the Common Base Event.
	    	exprOutput = xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ); 	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_362(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	setM_Identifier( exprOutput );
		} catch(Exception exc) {
			// Any OMRuntimeException is rethrown unchanged; any other exception is wrapped, so
			// callers need to handle only OMRuntimeException. Every map and gating method below
			// follows this same rule.
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_362(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Reads the variableName text from the event and stores it as the Name metric; apart from the
	 * path and the setter it works like fireMapMap_362.
	 */
	public void fireMapMap_363(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_363(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsString exprOutput = null;
	    		
	    	exprOutput = xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:variableName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ); 	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_363(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	setM_Name( exprOutput );
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_363(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Copies the current Aux_Reported_Value into Unformatted_Value. It runs only inside the change
	 * trigger, so Unformatted_Value keeps the last accepted reported value, and the next event's
	 * gating condition compares against it.
	 */
	public void fireMapMap_368(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_368(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsString exprOutput = null;
	    	// No event lookup here: the value comes from the metric that fireMapMap_365 set
	    	// earlier in onIE_Accessed.
	    	exprOutput = getM_Aux_Reported_Value();
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_368(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	setM_Unformatted_Value( exprOutput );
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_368(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Puts a new entry at the front of Value_History and truncates the result with fnSubstring.
	 * Because the newest entry comes first, truncation cuts the oldest text at the end. For
	 * example, history "T1  V1" becomes "T2  V2<br/>T1  V1" after one more change.
	 */
	public void fireMapMap_369(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_369(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsString exprOutput = null;
	    	// Builds the entry from the timezone-adjusted, formatted Unformatted_Value_Timestamp,
	    	// separator constant87, the value after content-wrapper removal, escaping and blank
	    	// conversion, separator constant88, then the old history. The error text recorded for
	    	// this map shows fn:substring(..., 1, 4000) as the source expression.
	    	exprOutput = fnSubstring(fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall( JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(fnAdjustDateTimeToTimezone(getM_Unformatted_Value_Timestamp()), XsAnyAtomicType.class)), String.class)), XsString.class) , XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class),new XsAnyAtomicType[]{( XsAnyAtomicType)InternalMarshall.instance.marshall( JAXBMarshall.instance.unmarshall(FormattingUtils.convertIndentingBlanks((String)JAXBMarshall.instance.marshall(BuiltInFunctions.escapeSpecialCharacters((XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.removeContentWrapper((String)JAXBMarshall.instance.marshall((getM_Unformatted_Value()), String.class)), XsString.class)), String.class)), XsString.class) , XsAnyAtomicType.class) ,(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall((getM_Value_History()), XsAnyAtomicType.class)}),Constants.constant3,Constants.constant89); 	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_369(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	// Reads Unformatted_Value and Unformatted_Value_Timestamp, so the change trigger runs
	    	// this map only after fireMapMap_368 and fireMapMap_370 have stored this event's
	    	// values.
	    	setM_Value_History( exprOutput );
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_369(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Stores the first Common Base Event's creationTime attribute as Unformatted_Value_Timestamp.
	 * After this runs, the update trigger's gating condition compares that same creationTime with
	 * this value and finds them equal.
	 */
	public void fireMapMap_370(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_370(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsDateTime exprOutput = null;
	    		
	    	// Uses CommonBaseEvent[1]/@creationTime, the same path the gating conditions read, so
	    	// stored and compared timestamps come from one attribute.
	    	exprOutput = xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ); 	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_370(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	setM_Unformatted_Value_Timestamp( exprOutput );
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_370(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Accepts the newly cleaned value only when Value_Timestamp is empty or not later than
	 * Unformatted_Value_Timestamp; otherwise it keeps the old Value. Example: Value_Timestamp
	 * 10:00 and an out-of-order event at 09:00 gives 10:00 <= 09:00, which is false, so the newer
	 * Value stays.
	 */
	public void fireMapMap_371(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_371(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsString exprOutput = null;
	    	// The accepted branch applies the same remove-wrapper, escape and blank-conversion
	    	// chain as the history entry, then truncates with the same substring bounds; the else
	    	// branch returns getM_Value(), so the setter rewrites the old value unchanged.
	    	exprOutput = fnBoolean(new XsBoolean( fnBoolean(fnEmpty(getM_Value_Timestamp())).toBoolean() || fnBoolean(generalCompLtE(getM_Value_Timestamp(),getM_Unformatted_Value_Timestamp())).toBoolean() )).toBoolean()?fnSubstring(( XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.convertIndentingBlanks((String)JAXBMarshall.instance.marshall(BuiltInFunctions.escapeSpecialCharacters((XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.removeContentWrapper((String)JAXBMarshall.instance.marshall((getM_Unformatted_Value()), String.class)), XsString.class)), String.class)), XsString.class) , Constants.constant3, Constants.constant89):getM_Value(); 	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_371(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	// fireMapMap_374 runs first and sets Value_Timestamp to the later of the two
	    	// timestamps, but the test outcome is the same either way: max(old, new) <= new holds
	    	// exactly when old <= new.
	    	setM_Value( exprOutput );
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_371(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Produces the bracketed identifier and variable name form recorded in the error text for this
	 * map, using constant104 and constant105 as the literal pieces around the grandparent's
	 * Identifier.
	 */
	public void fireMapMap_364(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_364(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsString exprOutput = null;
	    	// getParentMC().getParentMC() walks two levels up, so this map depends on the
	    	// instance's parent and grandparent contexts being set when the event is processed.
	    	exprOutput = fnConcat( (XsAnyAtomicType)InternalMarshall.instance.marshall( Constants.constant104, XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall( 
					getParentMC().getParentMC().getM_Identifier(), XsAnyAtomicType.class),new XsAnyAtomicType[]{( XsAnyAtomicType)InternalMarshall.instance.marshall( Constants.constant105,
					XsAnyAtomicType.class) ,(XsAnyAtomicType)InternalMarshall.instance.marshall( 
					xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:variableName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ), XsAnyAtomicType.class)}); 	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_364(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	setM_Qualified_Name( exprOutput );
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_364(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Serializes every wbi:content node of the event's application data with
	 * BuiltInFunctions.serialize and separator constant7, then truncates the string with
	 * fnSubstring.
	 */
	public void fireMapMap_365(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_365(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsString exprOutput = null;
	    	// getValueOf returns a list, turned into XsString items and then a generic type list
	    	// before serializing, so content with several nodes becomes one string.
	    	exprOutput = fnSubstring(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ))), XsAnyType.class) ,Constants.constant7), Constants.constant3, Constants.constant89); 	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_365(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	setM_Aux_Reported_Value( exprOutput );
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_365(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Keeps Value_Timestamp as the latest timestamp seen: it takes Unformatted_Value_Timestamp
	 * when Value_Timestamp is empty or not later, otherwise it keeps Value_Timestamp. Example:
	 * stored 10:00 and new 11:00 gives 11:00; stored 10:00 and new 09:00 keeps 10:00.
	 */
	public void fireMapMap_374(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_374(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsDateTime exprOutput = null;
	    	// Uses the same condition as fireMapMap_371, so Value and Value_Timestamp are either
	    	// both advanced or both left alone by one event.
	    	exprOutput = fnBoolean(new XsBoolean( fnBoolean(fnEmpty(getM_Value_Timestamp())).toBoolean() || fnBoolean(generalCompLtE(getM_Value_Timestamp(),getM_Unformatted_Value_Timestamp())).toBoolean() )).toBoolean()?getM_Unformatted_Value_Timestamp():getM_Value_Timestamp(); 	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_374(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	setM_Value_Timestamp( exprOutput );
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_374(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Derives the display form of Value_Timestamp by adjusting it to a timezone, turning it into a
	 * string and passing it to FormattingUtils.formatDateTimeValue.
	 */
	public void fireMapMap_375(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_375(List situationList)","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
	    	XsString exprOutput = null;
	    	// Reads Value_Timestamp, so the change trigger runs this after fireMapMap_374 to
	    	// format the timestamp that was just updated, not the old one.
	    	exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(fnAdjustDateTimeToTimezone(getM_Value_Timestamp()), XsAnyAtomicType.class)), String.class)), XsString.class); 	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, "fireMapMap_375(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	setM_Value_Timestamp_Xs_Format( exprOutput );
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_375(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID() );
	}	

	/**
	 * Builds the content of the outbound "Aux Report Variable Value" event.
	 */
	public XmlDocumentFragment fireMapMap_376() throws OMRuntimeException {
		// Builds the whole event in memory and returns it as a fragment; on any failure the
		// exception is converted below, and no partial fragment is returned.
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_376","Entry: MCIID=" + getFrameworkInstanceID() );

		try {
			// The CBE namespace is declared both as an XPath prefix for setNodeAtPath and on the
			// root element, so the serialized document and the path lookups resolve the cbe prefix
			// the same way.
			URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[]{"cbe", cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
			RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
			root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
			// Severity 10 and priority 50 are fixed literals; creationTime is taken from a new
			// XsDateTime at build time, not from the incoming event.
			root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short) 10));
			root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short) 50));
			root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
			root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");
			root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringModelVersion", "string", "" + getConfig().getModelVersion(), "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			// ContextID is added only when an instance ID is available; the other context data
			// elements are always written.
			if(getInstanceID() != null) {
				root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
			}
			// ContextDef joins the model ID, the model version stamp and the context definition ID
			// with slashes.
			root.CBE_addContextDataElement("ContextDef", "string", String.valueOf(getConfig().getModelID()) + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			// All sourceComponentId attributes come from CBEUtil, so every outbound event from
			// this context carries the same source identity that CBEUtil supplies.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType());
			// Marks the event as a report situation; categoryName and the xsi:type of
			// situationType must agree for the event to parse as a ReportSituation.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");
			// The evt payload elements use a separate prefix set that adds the evt namespace; the
			// timestamp reported is Unformatted_Value_Timestamp, not the build time used for
			// creationTime.
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Unformatted_Value_Timestamp()));
			// The process definition identifier comes from the grandparent context and the
			// execution identifier from the parent, so both ancestors must be set when this event
			// is built.
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:processDefinitionIdentifier", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getParentMC().getParentMC().getM_Identifier()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionIdentifier", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getParentMC().getM_Identifier()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionVariableIdentifier", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Identifier()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionVariableName", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Name()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionVariableUnformattedValue", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Unformatted_Value()));
			// The principal is read straight from the current event, not from a metric, so it
			// reflects the event being processed when the update trigger fires.
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:principal", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ))));
			if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"fireMapMap_376","Exit: MCIID=" + getFrameworkInstanceID() );
			// The exit trace is logged only on success; a failure skips it and goes to the catch
			// block.
			return new XmlDocumentFragment(root.toString());
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}
	}


	//== Counter "Historical Values" ================================================================================================================================

	public void incrementC_Historical_Values() throws OMRuntimeException {
		// Adds one to the Historical Values counter with XsInteger arithmetic and stores the
		// result through the setter.
		setC_Historical_Values(getC_Historical_Values().add(XsInteger.ONE));
	}

	public void decrementC_Historical_Values() throws OMRuntimeException {
		// Subtracts one and stores the result.
		setC_Historical_Values(getC_Historical_Values().subtract(XsInteger.ONE));
	}

	public void resetC_Historical_Values() throws OMRuntimeException {
		// Sets the counter back to XsInteger.ZERO.
		setC_Historical_Values(XsInteger.ZERO);
	}


//== Trigger "Aux Value Changed Or Out-Of-Order" =============================================================================================================


	public XsBoolean triggerT_Aux_Value_Changed_Or_OutOfOrder(
		List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException { 
	    	
		// Returns XsBoolean.TRUE only when the gating condition held and every step up to queuing
		// the update trigger was reached; any stop request makes it return FALSE at once.
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)","Entry: MCIID=" + getInstanceID()     );    	
	
		XsBoolean returnValue = XsBoolean.FALSE;
		
        // Checked before the gating condition is evaluated, so nothing is read or written once an
        // earlier element has asked processing to stop.
        if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
		
		// The gating condition passes for a first value, an event older than the stored timestamp,
		// a missing value on either side, or a reported value that differs from the last accepted
		// one.
		if ( evaluteGatingConditionT_Aux_Value_Changed_Or_OutOfOrder().toBoolean() ) {
			if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Variable/Aux_Value_Changed_Or_Out-Of-Order"     );    	

			// Rechecked between every map below, because a map failure passed to
			// MCExceptionHandler may set the stop flag on ret.
			if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
			
		try {
			// Runs first because the history and value maps below read Unformatted_Value.
			fireMapMap_368(situationList);
		} catch(Throwable t) {
		 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Unformatted Value", "Unformatted_Value", "fireMapMap_368", "Aux_Reported_Value", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
		
		try {
			// Must come before fireMapMap_369 and fireMapMap_374, which both read
			// Unformatted_Value_Timestamp.
			fireMapMap_370(situationList);
		} catch(Throwable t) {
		 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Unformatted Value Timestamp", "Unformatted_Value_Timestamp", "fireMapMap_370", "Accessed/predefinedData/creationTime", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
		
		try {
			// History is built after the unformatted value and its timestamp are refreshed, so the
			// new entry describes this event.
			fireMapMap_369(situationList);
		} catch(Throwable t) {
		 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Value History", "Value_History", "fireMapMap_369", "fn:substring( fn:concat( fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Unformatted_Value_Timestamp ) ) ), '  ', fct:convert-indenting-blanks( wbm:escape-special-characters( fct:remove-content-wrapper( Unformatted_Value ) ) ), '<br/>', Value_History ), 1, 4000)", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
		
		try {
			// Runs before fireMapMap_375, which formats the Value_Timestamp this step sets.
			fireMapMap_374(situationList);
		} catch(Throwable t) {
		 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Value Timestamp", "Value_Timestamp", "fireMapMap_374", "if ( fn:empty(Value_Timestamp) or Value_Timestamp <= Unformatted_Value_Timestamp ) then Unformatted_Value_Timestamp else Value_Timestamp", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
		
		try {
			fireMapMap_371(situationList);
		} catch(Throwable t) {
		 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Value", "Value", "fireMapMap_371", "if ( fn:empty(Value_Timestamp) or Value_Timestamp <= Unformatted_Value_Timestamp ) then fn:substring( fct:convert-indenting-blanks( wbm:escape-special-characters( fct:remove-content-wrapper( Unformatted_Value ) ) ), 1, 4000 ) else Value", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
		
		try {
			// Last map: formats the Value_Timestamp that fireMapMap_374 has just set.
			fireMapMap_375(situationList);
		} catch(Throwable t) {
		 	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Value Timestamp (xs format)", "Value_Timestamp_xs_format", "fireMapMap_375", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Value_Timestamp ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
		}

			// Queues the update trigger onto the same situationList being processed, so the
			// outbound event is sent only after all the maps above have refreshed the metrics.
			addTriggeredElement(situationList, this, T_AUX_VALUE_UPDATED,ret);
			// TRUE is returned even if some maps failed, as long as their handlers did not set the
			// stop flag.
			returnValue = XsBoolean.TRUE;
		}
		else returnValue = XsBoolean.FALSE;
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Changed_Or_OutOfOrder(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		
		return returnValue;
	}


    /**
     * Combines five tests with OR: Unformatted_Value_Timestamp empty; event creationTime earlier
     * than it; Unformatted_Value empty; Aux_Reported_Value empty; or Aux_Reported_Value not equal
     * to Unformatted_Value. Example: stored value "A" at 10:00 and a new event at 11:00 reporting
     * "A" makes every test false, so the trigger does not fire.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Value_Changed_Or_OutOfOrder() throws OMRuntimeException {
    	try {
	        XsBoolean retBoolean = null;
	    	// The nested fnBoolean(new XsBoolean(...)) calls only wrap each partial OR result back
	    	// into an XsBoolean; Java's || stops at the first test that is true.
	    	retBoolean = fnBoolean(new XsBoolean( fnBoolean(new XsBoolean( fnBoolean(new XsBoolean( fnBoolean(new XsBoolean( fnBoolean(fnEmpty(getM_Unformatted_Value_Timestamp())).toBoolean() || fnBoolean(generalCompLt(xsDateTime_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ),getM_Unformatted_Value_Timestamp())).toBoolean() )).toBoolean() || fnBoolean(fnEmpty(getM_Unformatted_Value())).toBoolean() )).toBoolean() || fnBoolean(fnEmpty(getM_Aux_Reported_Value())).toBoolean() )).toBoolean() || fnBoolean(generalCompNotEq(getM_Aux_Reported_Value(),getM_Unformatted_Value())).toBoolean() ));
	    	return retBoolean;
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}	        	       	
	}


//== Trigger "Aux Value Updated" =============================================================================================================


	public XsBoolean triggerT_Aux_Value_Updated(
		List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException { 
	    	
		// Builds at most one outbound event per call and hands it to sendPendingEvents; returns
		// TRUE when the gating condition held and no stop was requested.
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Updated(List situationList, List terminateList)","Entry: MCIID=" + getInstanceID()     );    	
	
		XsBoolean returnValue = XsBoolean.FALSE;
		
        // Skips the whole trigger, including the gating check, once a stop has been requested.
        if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Updated(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
		
		// Holds when no unformatted timestamp is stored or the event's creationTime is at or after
		// it. Reached from the change trigger after fireMapMap_370 stored this creationTime, the
		// comparison is equal and the condition holds.
		if ( evaluteGatingConditionT_Aux_Value_Updated().toBoolean() ) {
			if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,"triggerT_Aux_Value_Updated(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Variable/Aux_Value_Updated"     );    	

		
			try {
	 			// Collect the outbound events to be sent
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				
		// Checked before building the event, so no outbound content is produced after a stop
		// request.
		if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Updated(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
		
			    // The trigger's own result is used, not a child result, because the outbound event
			    // belongs to this context.
			    MCInstanceProcessingResult mcInstanceProcessingResult = ret;
			    try {
			    		BaseProcess_Execution_Variable mapContext = this;
			    		XmlDocumentFragment outboundEvent = fireMapMap_376();
						if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Updated", "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());    	
						// The fragment is parsed back into CommonBaseEvent objects, and only the
						// first is kept, since fireMapMap_376 builds a single root element.
						CommonBaseEvent cbe = EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0];
						events.add(cbe);   
			       } catch(Throwable t) {
			    	   // A build or parse failure is reported as an outbound event error for this
			    	   // event definition; events stays empty, so nothing from this build is
			    	   // added.
			    	   OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Report Variable Value", "Aux_Report_Variable_Value", "fireMapMap_376");
			    	    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(),t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(), logger, LOGGER_NAME);	
			       }
			    // A failure handler may set the stop flag, in which case the trigger returns FALSE
			    // without sending.
			    if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Updated(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
			  
	 			// Register the pending outbound events
	 			sendPendingEvents(events);
			} catch(Exception exc) {
				if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
				else throw new OMRuntimeException(exc);
			}   
			returnValue = XsBoolean.TRUE;
		}
		else returnValue = XsBoolean.FALSE;
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Value_Updated(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		
		return returnValue;
	}


    /**
     * Event creationTime >= stored Unformatted_Value_Timestamp, or no stored timestamp: for
     * example, an event at 11:00 with 10:00 stored passes, while one at 09:00 does not.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Value_Updated() throws OMRuntimeException {
    	try {
	        XsBoolean retBoolean = null;
	    	// Uses the currentEvent field directly rather than getCurrentEvent(), but reads the
	    	// same creationTime path as fireMapMap_370.
	    	retBoolean = fnBoolean(new XsBoolean( fnBoolean(fnEmpty(getM_Unformatted_Value_Timestamp())).toBoolean() || fnBoolean(generalCompGtE(xsDateTime_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ),getM_Unformatted_Value_Timestamp())).toBoolean() ));
	    	return retBoolean;
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}	        	       	
	}


//== Trigger "Aux Detected" =============================================================================================================


	public XsBoolean triggerT_Aux_Detected(
		List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException { 
	    	
		// Returns TRUE when the gating condition fires; its only effect is incrementing the
		// parent's Variables counter.
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Detected(List situationList, List terminateList)","Entry: MCIID=" + getInstanceID()     );    	
	
		XsBoolean returnValue = XsBoolean.FALSE;
		
        // Like the other triggers, nothing is evaluated after a stop request; the gating method
        // below is not called at all, so its stored last evaluation is not updated.
        if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Detected(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
		
		if ( evaluteGatingConditionT_Aux_Detected().toBoolean() ) {
			if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,"triggerT_Aux_Detected(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Variable/Aux_Detected"     );    	

			// Checked again after gating: if processing must stop, the stored evaluation has
			// already flipped to TRUE but the counter is not incremented.
			if(ret.isStopFurtherExecution()) { if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Detected(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."); return XsBoolean.FALSE;}
			
	            // increment the parent's "Variables" counter
	            BaseProcess_Execution parent = this.getParentMC();
			    // The counter failure is recorded against the parent's processing result, created
			    // on demand under ret from the parent's metadata, not against this context's
			    // result.
			    MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parent.getStaticMCInstanceMetadata());
			    try {
			    	// Counts this variable on the parent execution context; a failure here is
			    	// handled and does not change the TRUE return.
			    	parent.incrementC_Variables();
			    } catch(Throwable t) {
					CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),"Variables","Variables", "incrementC_Variables", "INCREMENT");
					MCExceptionHandler.handleCounterExecutionThrowable(getConfig(),t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(), logger, LOGGER_NAME);
				}

			returnValue = XsBoolean.TRUE;
		}
		else returnValue = XsBoolean.FALSE;
		
		if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerT_Aux_Detected(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		
		return returnValue;
	}


    /**
     * Edge-triggered on a condition that is always TRUE: it returns TRUE only when the stored last
     * evaluation is not TRUE, and then stores TRUE. Example: stored FALSE gives TRUE and stores
     * TRUE; every later call compares TRUE with TRUE and returns FALSE unless other code resets
     * the stored value.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Detected() throws OMRuntimeException {
    	try {
	    	// Reads previousEvaluation without a null check, so the stored last evaluation must
	    	// already hold a value when this runs.
	    	XsBoolean previousEvaluation = getLastEvaluationT_Aux_Detected();
	    	
	    	if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Detected()","previousEvaluation is " + previousEvaluation);
			
	    	//evaluate current
			XsBoolean currentEvaluation = XsBoolean.TRUE;
			if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Detected()","currentEvaluation is " + currentEvaluation);
				        
			// Only a change of value is stored, so repeated events with the same evaluation leave
			// the stored flag alone.
			if(currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean())	{
				if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Detected()","setting previousEvaluation to " + currentEvaluation);
	    		setLastEvaluationT_Aux_Detected(currentEvaluation);
																		
				if(currentEvaluation.toBoolean()) return XsBoolean.TRUE;
			}								
			return XsBoolean.FALSE;
		} catch(Exception exc) {
			if(exc instanceof OMRuntimeException) throw (OMRuntimeException) exc;
			else throw new OMRuntimeException(exc);
		}	        	       	
	}


	//== complete() ================================================================================================================================

    /**
     * Processes the map of the instance and updates the context (property) values. 
     * @param event - The event that is currently being processed
     * @throws OMRuntimeException
     */
    public void complete(EventWrapper event) throws OMRuntimeException 
    {
    	// Reached after the event's maps and triggers; this context adds no work of its own beyond
    	// updateMonitoringContext.
    	final String METHOD = "complete()";
        if(logger.isLoggable(FINEST)) logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
     
    	// The integer result is only logged; it is not returned or checked here.
    	int result = updateMonitoringContext(event);
    	
    	if (logger.isLoggable(FINEST)) 
		{ 
			logger.logp(FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result );
		}
    }


	//== terminate( ret ) =================================================================================================================================


    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Terminates children first, then this context, and marks ret as terminated last.
        if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"terminate","Entry: MCIID=" + getInstanceID()     );

        // Only children that are not yet terminated are visited, so terminating an already
        // finished child again is avoided.
        Collection<BaseMonitoringContextInterface> children = getAllNonTerminatedChildren();
        
        if(logger.isLoggable(FINER) && children.size() == 0) logger.logp(FINER,LOGGER_NAME,"terminate", " No child MC's to teminate" );

        // Each child gets its own result object under ret and the current event before terminate;
        // complete is called after terminate so that the child's updated state is saved.
        for (BaseMonitoringContextInterface bmci : children) {
			MCInstanceProcessingResult childRet = ret.getOrCreateChildMCInstanceProcessingResult(bmci.getStaticMCInstanceMetadata());
        	bmci.setCurrentEvent(currentEvent);
			bmci.terminate(childRet);
			bmci.complete(currentEvent);
		}
        // No-op for this context, but called in the same place as in contexts that have timers.
        terminateTimers(ret);
   
        // termination time is taken from the current event's creation time
        XsDateTime currentTime = null;
        try
        {
        	// Termination time is the current event's creation time, so it follows the event
        	// timeline rather than processing time.
        	currentTime = new XsDateTime(this.currentEvent.getCreationTime());
        }
        catch(Exception e)
        {
        	//failure to parse current event creation time, fall back to System time
        	currentTime = new XsDateTime();
        }
        // Set before the deletion flag, so a context marked ready for deletion already has its
        // termination time.
        this.setTerminationTime(currentTime);
        
        //set the flag, which'll tell us whether this guy is ready for deletion
        setIsReadyForDeletionWrapperToTrue();
        // Tells the caller through ret that this instance was terminated during this event.
        ret.setTerminated(true);    
        if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"terminate","Exit: MCIID=" + getInstanceID()     );
    }
    

    
    /**
     * This monitoring context has no timers to terminate.
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException { }



    
	//== triggerSituation( situationList,situationName, ret ) =================================================================================================================================


    
    /**
     * Runs the trigger identified by the given situation ID
     * @param situationList - queue Monitoring Context Reference
     * @param terminateList - termination Monitoring Context Reference
     * @throws OMRuntimeException - In case of any error in the Map or the Trigger Situation.
     */
    public void triggerSituation(
        List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret )   
        throws OMRuntimeException {
            
        // Any ID other than the three trigger constants matches no case and is ignored without
        // error.
        switch (situationID)
	{
        
    					// Runs the change trigger; its FALSE result is ignored here, and any
    					// Throwable is reported with the trigger's gating expression text.
    					case T_AUX_VALUE_CHANGED_OR_OUTOFORDER: {
    						
    						// Each case checks the stop flag before calling its trigger, so queued
    						// triggers after a stop are cancelled.
    						if(ret.isStopFurtherExecution()) { 
    				    			if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerSituation::T_AUX_VALUE_CHANGED_OR_OUTOFORDER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
    				    			return; 
    				    		}
    							
    						// Exceptions from the trigger, including OMRuntimeException from its
    						// gating condition, are caught here and passed to
    						// handleTriggerExecutionThrowable rather than propagating.
    						try {
    							triggerT_Aux_Value_Changed_Or_OutOfOrder(situationList,terminateList,ret);
    						} catch(Throwable t) {
    							TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Value Changed Or Out-Of-Order", "Aux_Value_Changed_Or_Out-Of-Order", "triggerT_Aux_Value_Changed_Or_OutOfOrder", "fn:empty(Unformatted_Value_Timestamp) or Accessed/predefinedData/creationTime < Unformatted_Value_Timestamp or fn:empty(Unformatted_Value) or fn:empty(Aux_Reported_Value) or Aux_Reported_Value != Unformatted_Value");
								MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
    						}
                 
    					break;
    				}
                
    
    					// Queued only by the change trigger, so this case runs only after that
    					// trigger fired for the same event.
    					case T_AUX_VALUE_UPDATED: {
    						
    						if(ret.isStopFurtherExecution()) { 
    				    			if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerSituation::T_AUX_VALUE_UPDATED", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
    				    			return; 
    				    		}
    							
    						try {
    							triggerT_Aux_Value_Updated(situationList,terminateList,ret);
    						} catch(Throwable t) {
    							TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Value Updated", "Aux_Value_Updated", "triggerT_Aux_Value_Updated", "fn:empty(Unformatted_Value_Timestamp) or Accessed/predefinedData/creationTime >= Unformatted_Value_Timestamp");
								MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
    						}
                
    					break;
    				}
                
    
    					// The detection trigger has no gating expression text, so null is passed
    					// as the expression in the error information.
    					case T_AUX_DETECTED: {
    						
    						if(ret.isStopFurtherExecution()) { 
    				    			if(logger.isLoggable(FINER)) logger.logp(FINER,LOGGER_NAME,"triggerSituation::T_AUX_DETECTED", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
    				    			return; 
    				    		}
    							
    						try {
    							triggerT_Aux_Detected(situationList,terminateList,ret);
    						} catch(Throwable t) {
    							TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Detected", "Aux_Detected", "triggerT_Aux_Detected", null);
								MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
    						}
                
    					break;
    				}
                
    		}
        
        }


	//== Configuration  ===================================================
    
	public Config getConfig()
	{
	    // The Config given to the constructor, used by every MCExceptionHandler call and by
	    // fireMapMap_376 for the model ID and version.
	    return this.CONFIG;
	}


	//== Meta data ===========================================================    
    
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Process Execution Variable", "Process_Execution_Variable", false, "GLOBAL_PROCESS_MONITOR", "DCL_PRCSSXCTNVR_20100428000000" );

	/**
	 * The same metadata object is returned on every call, with its instance ID overwritten by the
	 * current persistent ID each time before returning.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
       
	public String getInstanceID() {
		// Converting the long persistent ID to a decimal string means this method never returns
		// null.
		return Long.toString(getPersistentInstanceID());
	}

	public String getFrameworkInstanceID() {
		// The framework ID is the same as the persistent instance ID string for this context.
		return getInstanceID();
	}

	public String getLoggerPrefix() {
		// The prefix matches the leading part of LOGGER_NAME, without the class name and instance
		// suffix.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
		
}

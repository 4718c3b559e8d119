/*
 * Provides shared runtime support for monitoring-context subclasses. It passes the current event
 * through lists of triggered situations, maps and terminations, writes typed properties onto
 * Common Base Events, and builds and sends events through a lazily created EventSource. The
 * trigger helpers walk each list by index, so callees may append while a pass runs; they hand the
 * shared currentEvent to every referenced instance before calling it, and they clear the list
 * afterwards. The error handlers wrap the failed event as canonical XML inside a new
 * "MonitorSituation" event and send it, logging send failures instead of rethrowing them.
 * setCurrentEvent must run before any event is created, because both createCbeEvent overloads read
 * currentEvent for the creation time. A static GUID shared by all instances stops
 * handleRuntimeException from reporting the same failing event twice in a row.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.ceiaccess.CBEProperty;
import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.observationmgr.exception.OMCEIException;
import com.ibm.wbimonitor.observationmgr.exception.OMEJBException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OverflowException;
import com.ibm.websphere.logging.WsLevel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.naming.InitialContext;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.Situation;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Abstract base for monitoring contexts. Concrete subclasses supply filterAndHandle and
 * initializeMonitoredEntities and inherit the helpers below. Per-instance state is the current
 * event, the event source, the SQL name, the id container and the stack-trace writers. The logger,
 * the last reported GUID and the JNDI and JMS handles are static, so every instance loaded by the
 * same class loader shares them.
 */
public abstract class BaseMonitoringContext implements BaseMonitoringContextInterface
{
	/**
	 * The logger is bound to a resource bundle, so the message keys passed to logp below, such as
	 * "Rfat.0106", "Rfat.0108" and "Bsev.0013", are keys into that bundle rather than literal
	 * text. The FINER entry and exit traces pass plain strings instead.
	 */
	private static Logger logger = Logger.getLogger ( BaseMonitoringContext.class.getName(),
 							"com.ibm.wbimonitor.log.i18n.observationmanager" );

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor. All rights reserved.";

	
	/**
	 * Pattern used by setCbePropertyAsTime: a 24-hour clock time with a zone name and no date
	 * part. Two instants on different days with the same time of day therefore format to the same
	 * string.
	 */
	public static final String TIME_FORMAT = "HH:mm:ss zzz";
	public static final String  DURATION_FORMAT = "dddd-HH-mm-ss-SSS";
	
    /**
     * The event now being processed. setCurrentEvent sets it; the trigger helpers read it and pass
     * it to every referenced instance, and both createCbeEvent overloads read it for the creation
     * time. It must be set before any event is built, or those reads fail on null.
     */
    protected EventWrapper currentEvent;
    
    /**
     * Starts null. getEventSource or sendPendingEvents creates it on first use, and it is then
     * reused for every send and for createSituation. Code that touches the field directly must
     * therefore run after one of those two.
     */
    protected EventSource fEventSource = null;
		
	/**
	 * getSQLName returns it as is. This class never assigns it, so it stays null unless a subclass
	 * sets it.
	 */
	protected String sqlName = null;
    
    /**
     * Not assigned in this class. handleRuntimeException calls forceNewIDs on it, so a subclass
     * must set it before that handler can run.
     */
    protected UniqueIDContainer fUniqueIDContainer;     	
    
//  access to locale-specific resource bundle
    private ResourceBundle fLocalResouceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.log.i18n.observationmanager");

	/**
	 * Both writers are replaced on every logException call, so after a call they hold only the
	 * last printed stack trace.
	 */
	private StringWriter stacktraceStringWriter;
	private PrintWriter stacktracePrintWriter;
	
	/**
	 * Static, so all instances share it. It holds the global instance id of the last event
	 * reported by handleRuntimeException, which lets that handler skip a second report for the
	 * same event. It starts as a placeholder string.
	 */
	private static String lastErroneousMessageGUID = "<No GUID's Yet>";
	
	private static InitialContext jndiContext;
	private static QueueConnectionFactory fQueueConnectionFactory;
	private static Queue fErrorQueue;
	private static QueueConnection fQueueConnection;
	private static QueueSession fQueueSession;
	private static QueueSender fQueueSender;

	/**
	 * Implemented by subclasses. Together with initializeMonitoredEntities these are the only
	 * abstract methods, so a concrete context must define both.
	 */
	public abstract void filterAndHandle(EventWrapper event, List situationList) throws OMRuntimeException;

	public abstract void initializeMonitoredEntities() throws OMRuntimeException;

	/**
	 * Performs no lookup: it returns whatever sqlName holds, which is null by default.
	 */
	public String getSQLName()
	{
		return sqlName;
	}

    /**
     * Set the current event wrapper.
     * @param aEvent
     */
    public void setCurrentEvent(EventWrapper aEvent)
    {
		// Replaces the event without any check. The trigger helpers call this on each referenced
		// instance before triggering it, so an instance reached through a list sees the event of
		// the context that is draining that list.
		this.currentEvent = aEvent;
    }
    
    //Does nothing by default; subclasses may override it
    public void setCurrentSituationName(CommonBaseEvent cbe, String contextDef)
    {    	
    }

    /**
     * Add a reference to the given instance to the given list.
     * @param aList
     * @param bmci
     */
    final protected void addTriggeredElement(List aList, BaseMonitoringContextInterface bmci)
    {
    	// Wraps the instance in a SituationReference with no extra data. The trigger helpers later
    	// read getInstance and getElementId from each entry.
    	aList.add (new SituationReference(bmci));
    }
    
    final protected void addTriggeredElement(List aList, BaseMonitoringContextInterface bmci, int definitionID)
    {
    	// Records a definition id along with the instance. Entries are appended, so repeated
    	// entries for the same instance are all kept, and each occurrence is processed.
    	aList.add(new SituationReference(bmci, definitionID));
    }
    
    /**
     * Form for entries that also carry a boolean. triggerMaps reads both getElementId and
     * getElementOutput from each entry, and the trace text here labels the index and flag with
     * those same names.
     */
    final protected void addTriggeredElement(List aList, BaseMonitoringContextInterface bmci, int contextDefIndex, boolean allParams)
    {
    	// Each trace is guarded by isLoggable, so the string concatenation, which calls toString
    	// on the whole list, is skipped unless FINER is enabled. The same guard pattern repeats
    	// throughout the class.
    	if(logger.isLoggable(WsLevel.FINER))
		{
			String logText = "addTriggeredElement(List elementList = " + aList +  ", BaseMonitoringContextInterface instance = " + bmci + "" +
			", " +
			"int elementId = " + contextDefIndex + ", boolean elementOutput = " + allParams + ")";
			logger.logp(WsLevel.FINER,"BaseMonitoringContext", logText, "Method Started"); 
		}
    	// Appends at the end of the list. If a trigger pass is currently walking aList, this entry
    	// is reached in that same pass, because the loops re-read the size on every step.
    	aList.add(new SituationReference(bmci, contextDefIndex, allParams));
    	
    	if(logger.isLoggable(WsLevel.FINER))
		{
			String logText = "addTriggeredElement(List elementList = " + aList +  ", BaseMonitoringContextInterface instance = " + bmci + "" +
			", " +
			"int elementId = " + contextDefIndex + ", boolean elementOutput = " + allParams + ")";
			logger.logp(WsLevel.FINER,"BaseMonitoringContext", logText, "Method Ended"); 
		}
    }
    
    
    /**
	 * Iterates through the situationList and calls the triggerSituation.
	 * @param situationList
	 * @param mapList
	 * @param terminateList
	 * @throws OMRuntimeException
	 */
	final protected void triggerSitutations(List situationList, List mapList, List terminateList)
		throws OMRuntimeException
	{
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		String logText = "triggerSitutations(List situationList = "+situationList+", "+
    		"List mapList = "+mapList+", "+
    		"List terminateList = "+ terminateList + ")";
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", logText, "Method Started");
    	}

        //Situations can add new situations to the situationList during iteration,
        //so the list is iterated by index.
		for (int index = 0; index < situationList.size(); index++)
		{
			// Every entry is cast to SituationReference, so any other object in the list fails
			// here with ClassCastException.
			SituationReference reference = (SituationReference) situationList.get(index);
            // Hands the current event to the target before triggering it, because the target may
            // be a different context instance whose own currentEvent is stale or null.
            reference.getInstance().setCurrentEvent(currentEvent);
            // The same list is passed in, so the target may append further situations, and the
            // loop picks them up because the bound is re-read. Example: with [A], if A appends B,
            // the size becomes 2 and B runs at index 1. mapList and terminateList are passed
            // through for the targets to fill.
            reference.getInstance().triggerSituation(situationList, mapList, terminateList, reference.getElementId());            
		}
		// The list is cleared only after the whole pass. If a target throws, the method exits
		// before this point and the list keeps every entry, including those already triggered.
		situationList.clear();
		
		if(logger.isLoggable(WsLevel.FINER))
    	{
    		String logText = "triggerSitutations(List situationList = "+situationList+", "+
    		"List mapList = "+mapList+", "+
    		"List terminateList = "+ terminateList + ")";
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", logText, "Method Ended");
    	}
	}

	/**
	 * Iterates through the mapList and calls the triggerMap.
	 * @param mapList
	 * @param situationList
	 * @throws OMRuntimeException
	 */
	final protected void triggerMaps(List mapList, List situationList)
		throws OMRuntimeException
	{
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		String logText = "triggerMaps(List mapList = "+mapList+", "+
    		"List situationList = "+situationList+")";
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", logText, "Method Started");
    	}
        //New entries may be added to the list during iteration.
        //To prevent "concurrent modification", we iterate through an index!!! 
		for (int index = 0; index < mapList.size(); index++)
		{
			SituationReference reference = (SituationReference) mapList.get(index);
            reference.getInstance().setCurrentEvent(currentEvent);
            // Both lists go to the target. Maps it appends are handled in this pass; situations it
            // appends stay in situationList for whoever drains that list next.
            reference.getInstance().triggerMap (mapList, situationList, reference.getElementId(), reference.getElementOutput());
		}
		// As in triggerSitutations, an exception from a target skips this clear.
		mapList.clear();
		if(logger.isLoggable(WsLevel.FINER))
    	{
    		String logText = "triggerMaps(List mapList = "+mapList+", "+
    		"List situationList = "+situationList+")";
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", logText, "Method Ended");
    	}
	}

	/**
	 * Iterates over all instances that are registered to terminate. Terminate the instances.
	 * @param terminateList
	 * @throws OMRuntimeException
	 */
	final protected void terminateInstances(List terminateList)
		throws OMRuntimeException
	{
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		String logText = "terminateInstances(List terminateList = "+terminateList+")";
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", logText , "Method Started");
    	}
		// Also walks by index, so instances added to terminateList during a terminate call are
		// terminated in the same pass.
		for (int index = 0; index < terminateList.size(); index ++)
		{
			SituationReference reference = (SituationReference) terminateList.get(index);
            // Each instance to terminate receives the current event first, as in the other passes.
            reference.getInstance().setCurrentEvent(currentEvent);
            reference.getInstance().terminate();
		}
		// Clearing after the loop lets the same list be refilled for the next event. A failure
		// mid-loop leaves the list full.
		terminateList.clear();
		if(logger.isLoggable(WsLevel.FINER))
    	{
    		String logText = "terminateInstances(List terminateList = "+terminateList+")";
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", logText , "Method Ended");
    	}
	}
    
    
    /**
     * Get the event type of the given cbe event.
     * @param cbe CBE event to get type from.
     * @return
     */
    public String getCurrentEventType(CommonBaseEvent cbe)
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", "getCurrentEventType(CommonBaseEvent cbe)" , "Method Started");
    	}
        /* The extension name is used as the event type. */
        String value = cbe.getExtensionName();
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"getCurrentEventType(CommonBaseEvent cbe)" ,
    				"Method Ended - return value = " + value);
    	}
        // Events built by the nine-argument createCbeEvent carry the extension name
        // "MonitorSituation". For those events this returns "MonitorSituation" rather than the
        // type of the wrapped original.
        return value;
    }
    
    /**
     * Sets the event type of the given cbe event.
     * @param cbe CBE event to set the type on.
     * @param type The type to set.
     */
    public void setEventType(CommonBaseEvent cbe, String type)
    {
    	// Writes the same extension name that getCurrentEventType reads, so the type set here is
    	// what that method returns afterwards for the same event.
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setEventType(CommonBaseEvent cbe, String type = " + type + ")" ,
    				"Method Started");
    	}
        /* The extension name is used as the event type. */
    	cbe.setExtensionName(type);
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setEventType(CommonBaseEvent cbe, String type = " + type + ")" ,
    				"Method Ended");
    	}
    }

    /**
     * Sets the given property with contents of the boolean argument.
     * @param cbe
     * @param propName
     * @param value
     * @throws OMCEIException 
     */
    protected void setCbeProperty(CommonBaseEvent cbe,  String propName,
            boolean value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName
    				+ ", boolean value = " + value + ")" ,
    				"Method Started");
    	}
        // Each setCbeProperty overload boxes its value and pairs it with a different byte type
        // code, both passed unchanged to CBEUtil.setCbeProperty. The overload that Java selects
        // therefore decides which code is stored with the property.
        CBEProperty cbeProperty = new CBEProperty(new Boolean(value),
                (byte) 2);
        try
        {
            // CEIAccessLayerException is the only failure handled. It is recorded and rethrown as
            // an OMCEIException whose message carries the property name.
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        }
        catch (CEIAccessLayerException ceil)
        {
	    	// Every overload records failures in the same order: FFDC first, then the FATAL bundle
	    	// key, then the wrapped exception. The original cause stays attached to what the
	    	// caller receives.
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				ceil, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "188", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbeProperty(CommonBaseEvent cbe, String propertyName, boolean value)",
						"Rfat.0106");
            throw new OMCEIException(ceil, "Error while getting the property: " + propName);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName
    				+ ", boolean value = " + value + ")" ,
    				"Method Ended");
    	}

    }
    
    /**
     * Sets the given property with contents of the float argument.
     * @param cbe
     * @param propName
     * @param value
     * @throws OMCEIException 
     */
    protected void setCbeProperty(CommonBaseEvent cbe,  String propName,
            float value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", float value = " + value + ")" ,
    				"Method Started");
    	}
        // Java picks this overload only for float arguments. A literal such as 1.5 is a double and
        // goes to the double overload, so callers need 1.5f or a cast to store a float.
        CBEProperty cbeProperty = new CBEProperty(new Float(value),
                (byte) 7);
        try
        {
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        }
        catch (CEIAccessLayerException ceapl)
        {
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				ceapl, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "204", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbeProperty(CommonBaseEvent cbe, String propertyName, float value)",
						"Rfat.0106");
        	throw new OMCEIException(ceapl, "Error while getting the property: " + propName);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", float value = " + value + ")" ,
    				"Method Ended");
    	}

    }
    
    /**
     * Sets the given property with contents of the double argument.
     * @param cbe
     * @param propName
     * @param value
     * @throws OMCEIException 
     */
    protected void setCbeProperty(CommonBaseEvent cbe, String propName,
            double value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", double value = " + value + ")" ,
    				"Method Started");
    	}
        // Any double argument reaches this overload, including unsuffixed decimal literals. The
        // value is not checked, so NaN or infinity is stored as given unless the caller ran
        // checkForOverflowError first.
        CBEProperty cbeProperty = new CBEProperty(new Double(value),
                (byte) 8);
        try
        {
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        } catch (CEIAccessLayerException e)
        {
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "220", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbeProperty(CommonBaseEvent cbe, String propertyName, double value)",
						"Rfat.0106");
            throw new OMCEIException(e, "Error while getting the property: " + propName);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", double value = " + value + ")" ,
    				"Method Ended");
    	}

    }
    
    /**
     * Sets the given property with contents of the string argument.
     * @param cbe
     * @param propName
     * @param value
     * @throws OMCEIException 
     */
    protected void setCbeProperty(CommonBaseEvent cbe, String propName,
            String value) throws OMCEIException
    {
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", String value = " + value + ")" ,
    				"Method Started");
    	}
        // A null value can reach only this overload, because every other value parameter is a
        // primitive. The string is stored without boxing.
        CBEProperty cbeProperty = new CBEProperty(value,
                (byte) 1);
        try
        {
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        } catch (CEIAccessLayerException e)
        {
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "236", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbeProperty(CommonBaseEvent cbe, String propertyName, String value)",
						"Rfat.0106");
                        throw new OMCEIException(e, "Error while getting the property: " + propName);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", String value = " + value + ")" ,
    				"Method Ended");
    	}

    }
    
    /**
     * Sets the given property with contents of the int argument.
     * @param cbe
     * @param propName
     * @param value
     * @throws OMCEIException 
     */
    protected void setCbeProperty(CommonBaseEvent cbe, String propName,
            int value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", int value = " + value + ")" ,
    				"Method Started");
    	}
        // An unsuffixed integer literal or any int expression selects this overload, so callers
        // who want the short or byte version must cast. A char argument also widens to int and
        // lands here.
        CBEProperty cbeProperty = new CBEProperty(new Integer(value),
                (byte) 5);
        try
        {
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        } catch (CEIAccessLayerException e)
        {
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "252", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbeProperty(CommonBaseEvent cbe, String propertyName, int value)",
						"Rfat.0106");
            throw new OMCEIException(e, "Error while getting the property: " + propName);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", int value = " + value + ")" ,
    				"Method Ended");
    	}

    }
    
    /**
     * Sets the given property with contents of the short argument.
     * @param cbe
     * @param propName
     * @param value
     * @throws OMCEIException 
     */
    protected void setCbeProperty(CommonBaseEvent cbe, String propName,
            short value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", short value = " + value + ")" ,
    				"Method Started");
    	}
        // Reached only with a short-typed argument such as (short) 7. An exact short match wins
        // over widening to int.
        CBEProperty cbeProperty = new CBEProperty(new Short(value),
                (byte) 4);
        try
        {
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        } catch (CEIAccessLayerException e)
        {
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "268", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbeProperty(CommonBaseEvent cbe, String propertyName, short value)",
						"Rfat.0106");
            throw new OMCEIException(e, "Error while getting the property: " + propName);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", short value = " + value + ")" ,
    				"Method Ended");
    	}

    }    
    
    /**
     * Sets the given property with contents of the byte argument.
     * @param cbe
     * @param propName
     * @param value
     * @throws OMCEIException 
     */
    protected void setCbeProperty(CommonBaseEvent cbe, String propName,
            byte value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", byte value = " + value + ")" ,
    				"Method Started");
    	}
        // Reached only with a byte-typed argument. The byte cast on the type code is separate from
        // the value being stored.
        CBEProperty cbeProperty = new CBEProperty(new Byte(value),
                (byte) 3);
        try
        {
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        } catch (CEIAccessLayerException e)
        {
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "284", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbeProperty(CommonBaseEvent cbe, String propertyName, byte value)",
						"Rfat.0106");
            throw new OMCEIException(e, "Error while getting the property: " + propName);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", byte value = " + value + ")" ,
    				"Method Ended");
    	}

    }   
        
    /**
     * Sets the given property with contents of the long argument.
     * @param cbe
     * @param propName
     * @param value
     * @throws OMCEIException 
     */
    protected void setCbeProperty(CommonBaseEvent cbe, String propName,
            long value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Started");
    	}
        // Selected for long arguments such as 5L. The AsDate, AsTime and AsDuration methods take
        // the same long but store it in other forms, so the method the caller picks, not the
        // argument type, decides how the value is stored.
        CBEProperty cbeProperty = new CBEProperty(new Long(value),
                (byte) 6);
        try
        {
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        } catch (CEIAccessLayerException e)
        {
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "300", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbeProperty(CommonBaseEvent cbe, String propertyName, long value)",
						"Rfat.0106");
            throw new OMCEIException(e, "Error while getting the property: " + propName);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbeProperty(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Ended");
    	}

    }
    
    
    /**
     * Sets the given property as a date from the long argument.
     * @param cbe
     * @param propName
     * @param value
     * @throws OMCEIException 
     */
    protected void setCbePropertyAsDate(CommonBaseEvent cbe, String propName, long value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbePropertyAsDate(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Started");
    	}
    	
    	// Calls the CBE's date-as-long element method directly instead of going through CBEUtil.
    	// The FFDC logging and OMCEIException wrapping used by the setCbeProperty overloads
    	// therefore do not apply here.
    	cbe.addExtendedDataElementWithDateAsLongValue(propName, value);
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbePropertyAsDate(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Ended");
    	}

    }
    
    /**
     * Stores only the time of day of a millisecond instant, rendered in GMT, as a string property
     * with the same type code as the String overload.
     */
    protected void setCbePropertyAsTime(CommonBaseEvent cbe, String propName, long value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbePropertyAsTime(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Started");
    	}
    	// The Calendar only turns the long into a Date; the text comes from the formatter, whose
    	// own GMT setting keeps the output independent of the server's zone. Example: 3,723,000 ms
    	// is 1 h 2 min 3 s and formats as 01:02:03 GMT. Adding one day (86,400,000 ms) gives the
    	// same string.
    	Calendar CalandarCalendar = Calendar.getInstance();
    	CalandarCalendar.setTimeZone (TimeZone.getTimeZone("GMT"));
		CalandarCalendar.setTimeInMillis(value);
		
		// A new formatter is built on each call. SimpleDateFormat instances are not thread-safe,
		// so sharing one would need synchronisation.
		SimpleDateFormat timeSimpleDateFormat = new SimpleDateFormat (TIME_FORMAT);
		timeSimpleDateFormat.setTimeZone (TimeZone.getTimeZone("GMT"));
		String timeString = timeSimpleDateFormat.format ( CalandarCalendar.getTime() );
    	
    	CBEProperty cbeProperty = new CBEProperty(timeString, (byte) 1);
        try
        {
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        } catch (CEIAccessLayerException e)
        {
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "300", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbePropertyAsTime(CommonBaseEvent cbe, String propertyName, long value)",
						"Rfat.0106");
            throw new OMCEIException(e, "Error while getting the property: " + propName);
        }
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbePropertyAsTime(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Ended");
    	}

    }
    
    /**
     * Stores a millisecond count as the text produced by Duration.getFastParseString, using the
     * string type code. DURATION_FORMAT is not consulted here.
     */
    protected void setCbePropertyAsDuration(CommonBaseEvent cbe, String propName, long value) throws OMCEIException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbePropertyAsDuration(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Started");
    	}
    	
		String durationString = new Duration (value).getFastParseString();
		
    	CBEProperty cbeProperty = new CBEProperty(durationString, (byte) 1);
        try
        {
            CBEUtil.setCbeProperty(cbe, propName, cbeProperty);
        } catch (CEIAccessLayerException e)
        {
	    	com.ibm.ws.ffdc.FFDCFilter.processException(
	    	    				e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".setCbeProperty", "300", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "setCbePropertyAsDuration(CommonBaseEvent cbe, String propertyName, long value)",
						"Rfat.0106");
            throw new OMCEIException(e, "Error while getting the property: " + propName);
        }
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbePropertyAsDuration(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Ended");
    	}

    }
	
	/**
	 * Makes exactly the same call as setCbePropertyAsDate, so a property stored through either
	 * method looks the same on the event.
	 */
	protected void setCbePropertyAsDateTime(CommonBaseEvent cbe, String propName, long value) throws OMCEIException
	{
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbePropertyAsDateTime(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Started");
    	}
    	
    	cbe.addExtendedDataElementWithDateAsLongValue(propName, value);
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"setCbePropertyAsDateTime(CommonBaseEvent cbe, String propertyName = " + propName 
    				+ ", long value = " + value + ")" ,
    				"Method Ended");
    	}
	}
	
    /**
     * Creates a common base event carrying the given context id.
     * @param mciid Context id to add to the event.
     * @return
     */
    protected CommonBaseEvent createCbeEvent(long mciid) throws OMEJBException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"createCbeEvent(long mciid = " + mciid + ")" ,
    				"Method Started");
    	}
        //Create the CBE and add relevant information to the event
        
        EventSource eventSource = getEventSource();
        // getEventSource runs first, so fEventSource is already set, or OMEJBException has been
        // thrown, by the time createSituation is called on it below. The creation time is copied
        // from currentEvent rather than the clock, and the context id is stored as decimal text,
        // so mciid 42 becomes "42".
        org.eclipse.hyades.logging.events.cbe.CommonBaseEvent cbe = eventSource.createCBEvent();

         // Set the Creation time of the event
        cbe.setCreationTimeAsLong(currentEvent.getCBECreationTime());

        cbe.setSourceComponentId("Websphere Business Monitor Version 6.0", "com.ibm.wbimonitor.observationmgr",
                "com.ibm.wbimonitor", "Engine", "ProductName", getHostAddress(),
                "IPV4");
        
        //add the context id
        cbe.addContextDataElementWithValue("string", "ContextID", "" + mciid );

        // Uses the field directly; it is non-null here because getEventSource above either
        // assigned it or threw.
        org.eclipse.hyades.logging.events.cbe.Situation situation = fEventSource.createSituation(); 
        cbe.setSituation(situation);
        // Severity is fixed at 0 for these per-context events. The situation events from the other
        // overload instead take severity and priority from the caller.
        cbe.setSeverity((short) 0);
        //TODO Set accurate elapsed time....
        cbe.setElapsedTime(12000);
        cbe.getSituation().setReportSituation("EXTERNAL", "ecode");
        

    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"createCbeEvent(long mciid = " + mciid + ")" ,
    				"Method Ended");
    	}


        return cbe;
    }

    /**
     * Sends the given pending events and clears the given ArrayList.
     * @param pendingEvents
     */
    protected final void sendPendingEvents(ArrayList pendingEvents) throws OMRuntimeException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendPendingEvents(ArrayList pendingEvents = " + pendingEvents + ")" ,
    				"Method Started");
    	}

        // Events are sent in list order, one CEI call each. The caller owns the list and sees it
        // emptied only when every send succeeds.
        for (Iterator iter = pendingEvents.iterator(); iter.hasNext();)
		{
			CommonBaseEvent cbe = (CommonBaseEvent) iter.next();
			//Send the CBE to the CEI component.
            if (fEventSource == null)
            {
				// Creates the event source lazily, as getEventSource does. The null check runs
				// once per event, though only the first pass can find it null.
				try
				{
	                fEventSource = new EventSource();
				} catch (CreateException e)
				{
					if(logger.isLoggable(WsLevel.SEVERE))
				    	logger.logp(WsLevel.SEVERE,"BaseMonitoringContext", 
			    				"sendPendingEvents(ArrayList pendingEvents = " + pendingEvents + ")" ,
			    				"Exception Occured" , e);
			    	com.ibm.ws.ffdc.FFDCFilter.processException(
			    				e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".sendPendingEvents", "355", this);
                    throw new OMEJBException(e, "Error in creating EventSource");
				}
            }
            
            try
            {
                // A failure here ends the method at the first bad event. Events before it were
                // already sent but stay in the list, because the clear below is skipped, so a
                // caller that retries with the same list resends them.
                fEventSource.sendCBEvent(cbe);
                if(logger.isLoggable(WsLevel.FINER))
                {
                	logger.logp ( WsLevel.FINER,"BaseMonitoringContext", "sendPendingEvents(ArrayList pendingEvents)", "after sending cbe = " + cbe );
                }
            } catch (CEIAccessLayerException ceapl)
            {
            	
    	    	com.ibm.ws.ffdc.FFDCFilter.processException(
    	    				ceapl, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".sendPendingEvents", "363", this);
	    		if(logger.isLoggable(WsLevel.FATAL))
	    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "sendPendingEvents (ArrayList pendingEvents)",
						"Rfat.0106");
                throw new OMCEIException(ceapl,"Error in sending CBE event to CEI");
            }
		}
        // Reached only after every event has been sent.
        pendingEvents.clear();
        
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendPendingEvents(ArrayList pendingEvents = " + pendingEvents + ")" ,
    				"Method Ended");
    	}

    }

    /**
     * Get the event source.
     * @return
     * @throws OMEJBException 
     */
    protected EventSource getEventSource() throws OMEJBException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"getEventSource()" ,
    				"Method Started");
    	}

        // Created once per instance. A failed creation leaves the field null, so the next call
        // tries again.
        if (fEventSource == null) 
        {
            try
            {
                fEventSource = new EventSource();
            } catch (CreateException ceapl)
            {
            	if(logger.isLoggable(WsLevel.SEVERE))
            		logger.logp(WsLevel.SEVERE,"BaseMonitoringContext", 
            				"getEventSource()" ,
            				"Exception Occured" , ceapl);
            	com.ibm.ws.ffdc.FFDCFilter.processException(
    	    				ceapl, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".getEventSource", "399", this);
                throw new OMEJBException(ceapl,"Error in creating EventSource");
            }
        }

    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"getEventSource()" ,
    				"Method Ended - return value = " + fEventSource);
    	}

        return fEventSource;
    }

    /**
     * Send the given event to the CEI component.
     * @param cbe
     * @throws OMRuntimeException 
     */
    protected final void sendEvent(CommonBaseEvent cbe) throws OMRuntimeException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendEvent(CommonBaseEvent cbe = " + cbe + ")" ,
    				"Method Started");
    	}

        try
        {
            // Goes through getEventSource, so a send works even before any event was created. A
            // creation failure surfaces as OMEJBException and a send failure as OMCEIException.
            getEventSource().sendCBEvent(cbe);
        } catch (CEIAccessLayerException ceapl)
        {
    	    	com.ibm.ws.ffdc.FFDCFilter.processException(
    	    				ceapl, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".sendEvent", "410", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "sendEvent (CommonBaseEvent cbe)",
					"Rfat.0106");
            throw new OMCEIException(ceapl,"Error in sending CBE event to CEI");
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendEvent(CommonBaseEvent cbe = " + cbe + ")" ,
    				"Method Ended");
    	}

    }
    
    /**
     * Send the given event to the CEI component in a separate transaction.
     * @param cbe
     * @throws OMRuntimeException 
     */
    protected final void sendEventInSeperateTx(CommonBaseEvent cbe) throws OMRuntimeException
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendEventInSeperateTx(CommonBaseEvent cbe = " + cbe + ")" ,
    				"Method Started");
    	}

        try
        {
            // Same as sendEvent, but it calls the EventSource method sendCBEventInSeperateTx.
            // handleRuntimeException reaches this through sendEventToCEIInSeperateTx.
            getEventSource().sendCBEventInSeperateTx(cbe);
        } catch (CEIAccessLayerException ceapl)
        {
    	    	com.ibm.ws.ffdc.FFDCFilter.processException(
    	    				ceapl, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".sendEvent", "410", this);
	    	if(logger.isLoggable(WsLevel.FATAL))
    		logger.logp ( WsLevel.FATAL , "BaseMonitoringContext", "sendEvent (CommonBaseEvent cbe)",
					"Rfat.0106");
            throw new OMCEIException(ceapl,"Error in sending CBE event to CEI");
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendEventInSeperateTx(CommonBaseEvent cbe = " + cbe + ")" ,
    				"Method Ended");
    	}

    }
    
    /**
     * Does no work beyond the FINER entry and exit traces; the event parameter is only printed.
     */
    protected void handleFailedEvent(EventWrapper event)
    {
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleFailedEvent(EventWrapper cbe = " + event + ")" ,
    				"Method Started");
    	}

    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleFailedEvent(EventWrapper cbe = " + event + ")" ,
    				"Method Ended");
    	}
    }// End of method handleFailedEvent
    
    /**
     * Builds a ParentNotFound situation event around currentEvent, since no event parameter is
     * taken, and sends it. Failures are logged and not passed back, and the method declares no
     * exceptions.
     */
    protected void handleParentNotFound(String observationModelName, String mcname)
    {
        CommonBaseEvent cbeToSendOutResending;
       	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleParentNotFound(String observationModelName = " + observationModelName + ", " +
    				"String mcname = " + mcname + ")" ,
    				"Method Started");
    	}

        try {
           
           //Send out the newly constructed Event concerning the Parent MC not being Found
           if(logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleParentNotFound()", "Parent MC wasn't Found resending the Event back to the CEI");
           
           // Both values are null, so createCbeEvent adds neither a ContextID nor a ContextDef
           // element.
           String autoRelatedCiid = null;
           String autoRelatedContextId = null;
           
           // Severity 40 and priority 50 are shared with the correlation and multiple-parent
           // handlers. The message text is looked up in the locale bundle by key; a missing key
           // makes ResourceBundle.getString throw MissingResourceException, which this catch does
           // not handle.
           cbeToSendOutResending = createCbeEvent ("com.ibm.wbimonitor.ParentNotFound", autoRelatedCiid, autoRelatedContextId, observationModelName, mcname, currentEvent, fLocalResouceBundle.getString("Amsev.0004"),
                   40,
                   50
            );
            
           // The whole event is serialised only when FINEST is enabled. new String decodes the
           // bytes with the platform default charset.
           if(logger.isLoggable(WsLevel.FINEST))
               logger.logp(WsLevel.FINEST, "BaseMonitoringContext", "handleParentNotFound()", "this is the constructed Event for the contained failed Event : cbe = " + new String(CBEUtil.toByteArray(cbeToSendOutResending)));
            // sendEventToCEI logs and swallows its own OMRuntimeException failures. The catch
            // below therefore handles the OMEJBException that createCbeEvent declares, for example
            // when the event source cannot be created.
            sendEventToCEI(cbeToSendOutResending);
           
          if(logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleParentNotFound()", "CBE send Completed...");
            
        }            
        catch (OMEJBException emejbe)
        {
        	com.ibm.ws.ffdc.FFDCFilter.processException(emejbe,
    				"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".handleParentNotFound", "491", this);
	    	if(logger.isLoggable(WsLevel.SEVERE))
	    			logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", "handleParentNotFound()", "Exception encountered while attempting to resend the Event", emejbe);
    		
            logException(emejbe);
        }
        
       	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleParentNotFound(String observationModelName = " + observationModelName + ", " +
    				"String mcname = " + mcname + ")" ,
    				"Method Ended");
    	}

    }// end of handleParentNotFound

    protected void handleOneCorrelationMatch(EventWrapper event, String omName, String mcName, String contextDef, String contextId)
    { 
        CommonBaseEvent cbeToSendOutResending;
       	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleOneCorrelationMatch(EventWrapper event = " + event + ", String omName = " + omName + ", " +
    				"String mcName = "+ mcName + ", String contextDef = " + contextDef + ", String contextId = " + contextId + ")" ,
    				"Method Started");
    	}

        try {
        
        if(logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleOneCorrelationMatch()", "Only OneCorrelatioin Match was found!, resending the Event Back to the CEI");
        
        // Unlike the handlers that pass null ids, this one passes contextId and contextDef, so the
        // situation event gets both context elements. The embedded XML comes from the event
        // parameter, while createCbeEvent still takes the creation time from currentEvent.
        cbeToSendOutResending = createCbeEvent ("com.ibm.wbimonitor.OneCorrelationMatch",  contextId, contextDef, omName, mcName, event,
                fLocalResouceBundle.getString("Amsev.0002"),
                40,
                50
         );
                   
        if(logger.isLoggable(WsLevel.FINEST))
             logger.logp(WsLevel.FINEST, "BaseMonitoringContext", "handleOneCorrelationMatch()", "this is the constructed Event for the contained failed Event : cbe = " + new String(CBEUtil.toByteArray(cbeToSendOutResending))); 
        sendEventToCEI(cbeToSendOutResending);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleOneCorrelationMatch()", "CBE sent successfully to the CEI....");
        }        
        catch (OMEJBException emejbe)
        {
        	com.ibm.ws.ffdc.FFDCFilter.processException(emejbe,
        			"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".handleOneCorrelationMatch", "516", this);
	    	if(logger.isLoggable(WsLevel.SEVERE))
	            logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", "handleOneCorrelationMatch()", "Exception encountered while attempting to resend the Event", emejbe);
            logException(emejbe);
        }
        
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleOneCorrelationMatch(EventWrapper event = " + event + ", String omName = " + omName + ", " +
    				"String mcName = "+ mcName + ", String contextDef = " + contextDef + ", String contextId = " + contextId + ")" ,
    				"Method Ended");
    	}
       

    }// end of handleOneCorrelationMatch
    
    protected void handleNoCorrelationMatches(EventWrapper event, String omName, String mcName)
    {
        CommonBaseEvent cbeToSendOutResending;
       	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleNoCorrelationMatches(EventWrapper event = " + event + ", String omName = " + omName + ", " +
    				"String mcName = "+ mcName + ")" ,
    				"Method Started");
    	}

        try {
           
                   
        String autoRelatedCiid = null;
        String autoRelatedContextId = null;
        
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleNoCorrelationMatches()", "NoCorrelation Matches were found, resending the Event Back to the CEI");
               
        // Embeds the event parameter and leaves out both context elements, passing null ids.
        cbeToSendOutResending = createCbeEvent ("com.ibm.wbimonitor.NoCorrelationMatches", autoRelatedCiid, autoRelatedContextId, omName, mcName, event,
                fLocalResouceBundle.getString("Amsev.0001"),
                40,
                50
         );
            
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, "BaseMonitoringContext", "handleNoCorrelationMatch()", "this is the constructed Event for the contained failed Event : cbe = " + new String(CBEUtil.toByteArray(cbeToSendOutResending)));
            
        sendEventToCEI(cbeToSendOutResending);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleNoCorrelationMatches()", "CBE sent successfully to the CEI....");
        }        
        catch (OMEJBException emejbe)
        {
        	com.ibm.ws.ffdc.FFDCFilter.processException(emejbe,
        			"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".handleNoCorrelationMatches", "544", this);
	    	if(logger.isLoggable(WsLevel.SEVERE))
            	logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", "handleNoCorrelationMatches()", "Exception encountered while attempting to resend the Event", emejbe);
            logException(emejbe);
        }
        
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleNoCorrelationMatches(EventWrapper event = " + event + ", String omName = " + omName + ", " +
    				"String mcName = "+ mcName + ")" ,
    				"Method Ended");
    	}
       

    }// end of handleNoCorrelationMatches
    
    protected void handleMultipleParentFound(String observationModelName, String mcname)
    {
        CommonBaseEvent cbeToSendOutResending;
       	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleMultipleParentFound(String observationModelName = " + observationModelName + ", " +
    				"String mcname = " + mcname + ")" ,
    				"Method Started");
    	}

        try {
           
                   
        String autoRelatedCiid = null;
        String autoRelatedContextId = null;
        
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleMultipleParentFound()", "NoCorrelation Matches were found, resending the Event Back to the CEI");
               
        // Like handleParentNotFound, this embeds currentEvent rather than a parameter. It uses its
        // own situation name and bundle key with the same 40 and 50.
        cbeToSendOutResending = createCbeEvent ("com.ibm.wbimonitor.MultipleParentsFound", autoRelatedCiid, autoRelatedContextId, observationModelName, mcname, currentEvent,
                fLocalResouceBundle.getString("Amsev.0005"),
                40,
                50
         );
            
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, "BaseMonitoringContext", "handleMultipleParentFound()", "this is the constructed Event for the contained failed Event : cbe = " + new String(CBEUtil.toByteArray(cbeToSendOutResending)));
            
        sendEventToCEI(cbeToSendOutResending);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleMultipleParentFound()", "CBE sent successfully to the CEI....");
        }        
        catch (OMEJBException emejbe)
        {
        	com.ibm.ws.ffdc.FFDCFilter.processException(emejbe,
        			"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".handleMultipleParentFound", "544", this);
	    	if(logger.isLoggable(WsLevel.SEVERE))
            	logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", "handleMultipleParentFound()", "Exception encountered while attempting to resend the Event", emejbe);
            logException(emejbe);
        }
        
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleMultipleParentFound(String observationModelName = " + observationModelName + ", " +
    				"String mcname = " + mcname + ")" ,
    				"Method Ended");
    	}
       

    }// end of handleMultipleParentFound

    protected void handleMultipleCorrelationMatches(EventWrapper event, String omName, String mcName)
    {
        CommonBaseEvent cbeToSendOutResending;
       	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleMultipleCorrelationMatches(EventWrapper event = " + event + ", String omName = " + omName + ", " +
    				"String mcName = "+ mcName + ")" ,
    				"Method Started");
    	}

        try {
           
                   
        String autoRelatedCiid = null;
        String autoRelatedContextId = null;
        
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleMultipleCorrelationMatches()", "Multiple Correlation Matches were found, resending the Event Back to the CEI");
               
        // Same shape as handleNoCorrelationMatches, with a different situation name and bundle
        // key. The event parameter, not currentEvent, is embedded.
        cbeToSendOutResending = createCbeEvent ("com.ibm.wbimonitor.MultipleCorrelationMatches", autoRelatedCiid, autoRelatedContextId, omName, mcName, event,
                fLocalResouceBundle.getString("Amsev.0003"),
                40,
                50
         );
            
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, "BaseMonitoringContext", "handleMultipleCorrelationMatch()", "this is the constructed Event for the contained failed Event : cbe = " + new String(CBEUtil.toByteArray(cbeToSendOutResending)));
            
        sendEventToCEI(cbeToSendOutResending);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleMultipleCorrelationMatches()", "CBE sent successfully to the CEI....");
        }        
        catch (OMEJBException emejbe)
        {
        	com.ibm.ws.ffdc.FFDCFilter.processException(emejbe,
        			"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".handleMultipleCorrelationMatches", "570", this);
	    	if(logger.isLoggable(WsLevel.SEVERE))
            	logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", "handleMultipleCorrelationMatches()", "Exception encountered while attempting to resend the Event", emejbe);
            logException(emejbe);
        }
        
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleMultipleCorrelationMatches(EventWrapper event = " + event + ", String omName = " + omName + ", " +
    				"String mcName = "+ mcName + ")" ,
    				"Method Ended");
    	}
       

    }// end of handleMultipleCorrelationMatches

    /**
     * Reports a runtime failure while processing currentEvent. Ids are reset and the exception is
     * logged on every call, but a situation event is sent only when the failing event's GUID
     * differs from the last one reported by any instance. mcPhysicalName and mcId appear only in
     * the traces.
     */
    protected void handleRuntimeException(String observationModelName, String mcname, String mcPhysicalName, String mcId, OMRuntimeException omrte)
    {
       	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleRuntimeException(String observationModelName = " + observationModelName + ", " +
    				"String mcname = " + mcname + ", " +
    				"String mcPhysicalName = " + mcPhysicalName + ", " +
    				"String mcId = " + mcId + ", " +
    				"OMRuntimeException omrte = " + omrte + ")" ,
    				"Method Started");
    	}
        
        // Runs before the duplicate check, so the ids are reset even when the report itself is
        // skipped.
        fUniqueIDContainer.forceNewIDs();  // reset the ids
        
        CommonBaseEvent cbeToSendOutResending;
                   
		String autoRelatedCiid = null;
		String autoRelatedContextId = null;

       if(logger.isLoggable(WsLevel.SEVERE))
           logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", "handleRuntimeException()", "we handling the following Exception: ", omrte);
        
        // Logged on every call, including repeats that send nothing.
        logException(omrte);

			// Guards the equals call below against a null field. Example: the first failure for
			// event A sends a report and records A; a second failure for A only logs; a failure
			// for B sends again and records B. A null event GUID makes equals return false, so a
			// report is sent each time and the stored value stays as it was.
			if (lastErroneousMessageGUID == null)
        	lastErroneousMessageGUID = "< GUID RESET>";
	        // report each failing event only once
	        if (! lastErroneousMessageGUID.equals(currentEvent.getCBE().getGlobalInstanceId()))
	        {
	            try {
	               
	            if(logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleRuntimeException()", "Runtime Exception was encountered while attempting first time processing of the event with the GUID:  " + currentEvent.getCBE().getGlobalInstanceId() +" , Sending notification resending the Event Back to the CEI");
	                
	            // Severity and priority are both 70 here, higher than the 40 and 50 used by the
	            // correlation handlers.
	            cbeToSendOutResending = createCbeEvent ("com.ibm.wbimonitor.RuntimeException", autoRelatedCiid, autoRelatedContextId, observationModelName, mcname, currentEvent,
	                    fLocalResouceBundle.getString("Amsev.0006"),
	                    70,
	                    70);
	            
		        if(logger.isLoggable(WsLevel.FINEST))
		            logger.logp(WsLevel.FINEST, "BaseMonitoringContext", "handleRuntimeException()", "this is the constructed Event for the contained failed Event : cbe = " + new String(CBEUtil.toByteArray(cbeToSendOutResending)));
		        // Sent through the separate-transaction path, whereas the other handlers use
		        // sendEventToCEI.
		        sendEventToCEIInSeperateTx(cbeToSendOutResending);
		        if(logger.isLoggable(WsLevel.FINER))
		            logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleRuntimeException()", "CBE sent successfully to the CEI....");
		        	// Recorded after the send call. sendEventToCEIInSeperateTx swallows
		        	// OMRuntimeException send failures, so the GUID is recorded even when that
		        	// sending failed; only a createCbeEvent failure leaves it unchanged. This line
		        	// sits outside the FINER if, which has no braces.
		        	lastErroneousMessageGUID = (currentEvent.getCBE().getGlobalInstanceId() != null)? currentEvent.getCBE().getGlobalInstanceId() : lastErroneousMessageGUID;  // only update if it is not null
		            
	            }        
	            catch (OMEJBException emejbe)
	            {
	            	com.ibm.ws.ffdc.FFDCFilter.processException(emejbe,
	            			"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".handleRuntimeException", "570", this);
	    	    	if(logger.isLoggable(WsLevel.SEVERE))
	                logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", "handleRuntimeException()", "Exception encountered while attempting to resend the Event", emejbe);
	                logException(emejbe);
	            }
	        }
	        else{
	            // A repeat failure of the event already reported: nothing is sent, only this
	            // trace.
	            if(logger.isLoggable(WsLevel.FINER))
	               logger.logp(WsLevel.FINER, "BaseMonitoringContext", "handleRuntimeException()", "Reporting of Exception while handling the Event with the GUID:  " + currentEvent.getCBE().getGlobalInstanceId() +"was already made to the action manager, waiting for Administrator Intervention...");
	        }     
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"handleRuntimeException(String observationModelName = " + observationModelName + ", " +
    				"String mcname = " + mcname + ", " +
    				"String mcPhysicalName = " + mcPhysicalName + ", " +
    				"String mcId = " + mcId + ", " +
    				"OMRuntimeException omrte = " + omrte + ")" ,
    				"Method Ended");
    	}
       

    }// end of handleRuntimeException
    
    /**
     * Writes one SEVERE record using a bundle key, with the exception's toString, its message and
     * the full stack trace as the three parameters. It logs without an isLoggable check and
     * records handleRuntimeException as the method for every caller.
     */
    private void logException(Exception e)
    {
       	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"logException(Exception exception = " + e + ")" ,
    				"Method Started");
    	}

		// An autoflush PrintWriter over a StringWriter captures the stack trace in memory, not on
		// standard error, so it can be passed as a log parameter.
		stacktraceStringWriter = new StringWriter();
		stacktracePrintWriter = new PrintWriter (stacktraceStringWriter, true);
		e.printStackTrace(stacktracePrintWriter);
				
		String exceptionClassName = e.toString();
		String exceptionMessage = e.getMessage();
		String stackTrace = stacktraceStringWriter.toString();
		logger.logp ( WsLevel.SEVERE , "BaseMonitoringContext", "handleRuntimeException()",
				"Rfat.0108",
				new Object[]{exceptionClassName,
							exceptionMessage,
							stackTrace});

    }
    
    /* Sends the CBE event for an exception to the CEI. */
    protected void sendEventToCEI(CommonBaseEvent cbe)
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendEventToCEI(CommonBaseEvent cbe = " + cbe + ")" ,
    				"Method Started");
    	}

        try 
        { 
            // OMRuntimeException from the send is logged and swallowed here. The handle methods
            // depend on this so they can continue after a failed report.
            sendEvent ( cbe);
        }
        catch (OMRuntimeException omrte)
        {
	    	if(logger.isLoggable(WsLevel.SEVERE))
            	logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", 
        				"sendEventToCEI(CommonBaseEvent cbe = " + cbe + ")" ,
        				"Exception Occured" , omrte);
        	com.ibm.ws.ffdc.FFDCFilter.processException(omrte,
        			"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".sendEventToCEI", "589", this);
            logException(omrte);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendEventToCEI(CommonBaseEvent cbe = " + cbe + ")" ,
    				"Method Ended");
    	}

    } // end of sendEventToCEI


    /* Sends the CBE event for an exception to the CEI in a separate transaction. */
    protected void sendEventToCEIInSeperateTx(CommonBaseEvent cbe)
    {
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendEventToCEIInSeperateTx(CommonBaseEvent cbe = " + cbe + ")" ,
    				"Method Started");
    	}

        try 
        { 
            // Same swallowing as sendEventToCEI, applied to the separate-transaction send.
            sendEventInSeperateTx ( cbe);
        }
        catch (OMRuntimeException omrte)
        {
	    	if(logger.isLoggable(WsLevel.SEVERE))
            	logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", 
        				"sendEventToCEIInSeperateTx(CommonBaseEvent cbe = " + cbe + ")" ,
        				"Exception Occured" , omrte);
        	com.ibm.ws.ffdc.FFDCFilter.processException(omrte,
        			"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".sendEventToCEI", "589", this);
            logException(omrte);
        }
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"sendEventToCEIInSeperateTx(CommonBaseEvent cbe = " + cbe + ")" ,
    				"Method Ended");
    	}

    } // end of sendEventToCEIInSeperateTx


    /**
     * Builds a MonitorSituation event describing a problem with a wrapped event. Header fields
     * come first, then the situation name and context elements, then the original event as
     * canonical XML, then severity, priority and a report situation. Only contextId and contextDef
     * may be null and are then skipped; omName, mcName and exceptionMsg are added as given.
     */
    protected CommonBaseEvent createCbeEvent(String businessSituationName ,
                                    String contextId,
                                    String contextDef,
                                    String omName,
                                    String mcName,
                                    EventWrapper aCbeEventWrapper,
                                    String exceptionMsg,
                                    int severity, 
                                    int priority) throws OMEJBException {
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"createCbeEvent(String businessSituationName = " + businessSituationName + ", " +
    						"String contextId = " + contextId + ", " +
    						"String contextDef = " + contextDef + ", " +
    						"String omName = " + omName + ", " +
    						"String mcName = " + mcName + ", " +
    						"EventWrapper anEventWrapper = " + aCbeEventWrapper + ", " +
    						"String exceptionMsg = " + exceptionMsg + ")" ,
    				"Method Started");
    	}

        //Create the CBE and add relevant information to the event
        //First add the special CBE header components, then the
        //extended data elements.
        //Finally add a copy of the original event as canonical XML.
        EventSource eventSource = getEventSource();
        CommonBaseEvent cbe = eventSource.createCBEvent();
        // The extension name is fixed, so getCurrentEventType returns "MonitorSituation" for every
        // event built here, whatever the situation name.
        cbe.setExtensionName("MonitorSituation");

         // Set the Creation time of the event
        cbe.setCreationTimeAsLong(currentEvent.getCBECreationTime());
        cbe.setSourceComponentId("Websphere Business Monitor Version 6.0", "com.ibm.wbimonitor.observationmgr",
                "com.ibm.wbimonitor", "Engine", "ProductName", getHostAddress(),
                "IPV4");
        
        //Add the extended data elements to the message event, such as
        //the BusinessSituationName and the ContextID

        
        cbe.addExtendedDataElement("BusinessSituationName",
        		businessSituationName);
        // Null context values are left out rather than written as empty elements.
        if(contextId != null)
        	cbe.addContextDataElementWithValue("string", "ContextID", contextId);
        if(contextDef != null)
        	cbe.addContextDataElementWithValue("string", "ContextDef", contextDef);
        
        cbe.addContextDataElementWithValue("string", "ObservationModelName", omName);
        cbe.addContextDataElementWithValue("string", "MonitoringContextName", mcName);
        
       
        // The wrapped event's CBE is serialised to canonical XML and attached as an any element,
        // so the full original travels with the situation. aCbeEventWrapper and its CBE must
        // therefore be non-null.
        cbe.addAny(EventFormatter.toCanonicalXMLDocString(aCbeEventWrapper.getCBE()));
        cbe.addContextDataElementWithValue("string", "ExceptionMessage", exceptionMsg);

        // The int is narrowed by a cast, which wraps values outside the short range: 70000 becomes
        // 4464. The callers in this class pass 40, 50 or 70, all within range.
        cbe.setSeverity((short) severity);
        
        cbe.setPriority((short) priority);
        
        //TODO Set accurate elapsed time....
        cbe.setElapsedTime(12000);

        // fEventSource is non-null here because getEventSource at the start of the method assigned
        // it or threw.
        Situation situation = fEventSource.createSituation(); 
        //make the situation a ReportSituation
        situation.setReportSituation("EXTERNAL", "ecode");
        cbe.setSituation(situation);
        
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"createCbeEvent(String businessSituationName = " + businessSituationName + ", " +
					"String contextId = " + contextId + ", " +
					"String contextDef = " + contextDef + ", " +
					"String omName = " + omName + ", " +
					"String mcName = " + mcName + ", " +
					"EventWrapper anEventWrapper = " + aCbeEventWrapper + ", " +
					"String exceptionMsg = " + exceptionMsg + ")" ,
					"Method Ended - return value = " + cbe);
    	}


        return cbe;
    }

       
	/**
	 * Returns the host address
	 * @return String dotted IP addess 
	 */
	final protected String getHostAddress() {
		
		if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"getHostAddress()" ,
				"Method Started");
    	}
		
		InetAddress inetAddress = null;
		String returnString;
		try
		{
			// The address is resolved on every call, once for each event built; no result is
			// cached.
			inetAddress = InetAddress.getLocalHost();
		} catch (UnknownHostException uhe)
		{
			// A lookup failure is recorded and the method carries on with the fallback. The FFDC
			// and log entries name createCbeEvent as the location.
			com.ibm.ws.ffdc.FFDCFilter.processException(
			    				uhe, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext" + ".createCbeEvent", "385", this);
	    	if(logger.isLoggable(WsLevel.SEVERE))
	    		logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", "createCbeEvent()", "There was a problem obtaining the Internet Protocol (IP) address of the current machine", uhe);
            logException(uhe);
		}
		
		if (null != inetAddress)
		{
			returnString = inetAddress.getHostAddress();
		}
		else
		{
			// The loopback fallback keeps the source component address filled when the local host
			// cannot be resolved.
			returnString = "127.0.0.1";
		}
		
		if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER,"BaseMonitoringContext", 
    				"getHostAddress()" ,
				"Method Ended - return value = " + returnString);
    	}

		return returnString;

	} //end of getHostAddress
	
	/**
	 * Checks whether the given number is NaN or Infinity
	 * @param doubleNumber
	 * @return
	 * @throws OverflowException 
	 */
	protected double checkForOverflowError(double doubleNumber, String mapName, String moName) throws OverflowException {
		// Accepts any finite value, however large; only NaN and the two infinities fail. Example:
		// 1e308 * 10 overflows to positive infinity and is rejected, while 1e308 passes.
		if (Double.isNaN(doubleNumber) || doubleNumber == Double.NEGATIVE_INFINITY || doubleNumber == Double.POSITIVE_INFINITY ||
			Double.isNaN(doubleNumber) || doubleNumber == Double.NEGATIVE_INFINITY || doubleNumber == Double.POSITIVE_INFINITY	
		)
		{
	    	if(logger.isLoggable(WsLevel.SEVERE))
	    		logger.logp(WsLevel.SEVERE, "BaseMonitoringContext", "checkForOverflowError(double number, String mapName)", "Bsev.0013",
	    				new Object[]{mapName, 
	    					 		moName,
	    					 		"" + doubleNumber});
			// Thrown after the SEVERE record, with the map name, context name and offending value
			// in the message.
			throw new OverflowException("A number overflow occured during executing map " + mapName + " in monitoring context " + moName + ". Number = " + doubleNumber);			 
		}
		// Returned unchanged, so a call can wrap an expression inline and use its result directly.
		return doubleNumber;
	}// end of checkForOverflowError
	
}

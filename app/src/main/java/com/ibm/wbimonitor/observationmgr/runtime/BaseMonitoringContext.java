package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OverflowException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public abstract class BaseMonitoringContext extends EventEntryLogic implements
        BaseMonitoringContextInterface {

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";

    /**
     * This field must stay declared before logger. Field initializers run in textual order, so
     * getLogger() overwrites this null afterwards; reversing the two would reset loggerName to
     * null.
     */
    private String loggerName = null;

    /**
     * Runs while BaseMonitoringContext is being constructed. A subclass override of
     * getLoggerPrefix() therefore executes before the subclass's own fields are initialized.
     */
    private Logger logger = getLogger();

    /**
     * A 24-hour time followed by the zone name, for example 14:05:09 PST.
     */
    public static final String TIME_FORMAT = "HH:mm:ss zzz";

    /** The ids an imported observation model's contexts give their new instances. */
    protected UniqueIDContainer fUniqueIDContainer;

    /**
     * This method returns a logger object whose name starts with the
     * prefix returned by getLoggerPrefix().
     * 
     * @return a Logger object to use when logging.
     */
    private Logger getLogger()
    {
    	String loggerPrefix = getLoggerPrefix();

        loggerName = loggerPrefix + ".runtime.BaseMonitoringContext";
        // Throws MissingResourceException if the runtimeMessages bundle cannot be found.
        return Logger.getLogger(loggerName,
                "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    }

    
    
    /**
     * Returns the logger prefix of the generated MonitoringModel class, or the
     * default prefix "com.ibm.wbimonitor.observationmgr" if it cannot be instantiated.
     */
    protected String getLoggerPrefix()
    {
    	String initial = "";
    	MonitoringModel monitoringModel = null;
    	
    	try
		{
			// The class is loaded and instantiated on every call. A ClassCastException, or an
			// exception thrown by its constructor, is not caught here and propagates.
			monitoringModel = (MonitoringModel)Class.forName("com.ibm.wbimonitor.MonitoringModel").newInstance();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		
		String prefix = "";
		// Falls back to the default prefix after any of the three caught exceptions.
		if(monitoringModel == null)
			prefix = "com.ibm.wbimonitor.observationmgr";
		else
			prefix = monitoringModel.getLoggerPrefix();
    	

    	
    	return prefix;
    }
    
    /**
     * Queues a reference that triggerSitutations later triggers, with no element id.
     */
    protected final void addTriggeredElement(List situationList, BaseMonitoringContextInterface monitoringContext) {
        situationList.add(new SituationReference(monitoringContext));
    }

    /**
     * Same as above, but reference.getElementId() is later handed to triggerSituation.
     */
    protected final void addTriggeredElement(List situationList, BaseMonitoringContextInterface monitoringContext, int elementId) {
      
        situationList.add(new SituationReference(monitoringContext,elementId));
    }

    /**
     * step thru situation List and propagate to situation instances. Add any
     * additional trigger or terminate elements to lists accordingly.
     * 
     * @param situationList
     * @param terminateList
     * @throws OMRuntimeException
     */
    protected final void triggerSitutations(List situationList, List terminateList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "triggerSitutations(List situationList, List terminateList)", //$NON-NLS-1$  
                    "Entry:\n\tsituationList=" + situationList + "\n\tterminateList=" + terminateList);
        }
        // size() is re-read on every pass, so references that triggerSituation appends to
        // situationList are triggered in this same loop. If a trigger throws, the list is not
        // cleared and still holds the references already triggered.
        for (int i = 0; i < situationList.size(); i++) {
            SituationReference reference = (SituationReference) situationList.get(i);
            //set the current Event so triggerSituation can update variables in the monitoringContext
            reference.getInstance().setCurrentEvent(currentEvent);
            reference.getInstance().triggerSituation(situationList, terminateList,reference.getElementId());
        }
        // once we have propagated it, we need to clear the list.
        situationList.clear();
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "triggerSitutations(List situationList, List terminateList)", //$NON-NLS-1$  
                    "Exit");
        }
    }

    /** Adds a map reference of an imported observation model's context, with whether the map runs its expression. */
    protected final void addTriggeredElement(List mapList, BaseMonitoringContextInterface monitoringContext, int elementId, boolean output) {
        mapList.add(new SituationReference(monitoringContext, elementId, output));
    }

    /**
     * An imported observation model's context steps through the situation list with the map list its situations add to:
     * each referenced instance gets the current event and triggers its situation, then the list is cleared.
     */
    protected final void triggerSitutations(List situationList, List mapList, List terminateList) throws OMRuntimeException {
        for (int i = 0; i < situationList.size(); i++) {
            SituationReference reference = (SituationReference) situationList.get(i);
            reference.getInstance().setCurrentEvent(currentEvent);
            ((BaseMonitoringContext) reference.getInstance()).triggerSituation(situationList, mapList, terminateList, reference.getElementId());
        }
        situationList.clear();
    }

    /** An imported observation model's context runs the maps of the map list on their instances, then clears the list. */
    protected final void triggerMaps(List mapList, List situationList) throws OMRuntimeException {
        for (int i = 0; i < mapList.size(); i++) {
            SituationReference reference = (SituationReference) mapList.get(i);
            reference.getInstance().setCurrentEvent(currentEvent);
            ((BaseMonitoringContext) reference.getInstance()).triggerMap(mapList, situationList, reference.getElementId(), reference.getElementOutput());
        }
        mapList.clear();
    }

    /** An imported observation model's numeric map value, refused when it is not a number or infinite. */
    protected double checkForOverflowError(double number, String mapName, String mcName) throws OverflowException {
        if (Double.isNaN(number) || Double.isInfinite(number)) {
            throw new OverflowException("A number overflow occured during executing map " + mapName + " in monitoring context " + mcName + ". Number = " + number);
        }
        return number;
    }

    /** A situation of an imported observation model's context, which may add maps to run; generated contexts override it. */
    public void triggerSituation(List situationList, List mapList, List terminateList, int elementId) throws OMRuntimeException {
        triggerSituation(situationList, terminateList, elementId);
    }

    /** A map of an imported observation model's context; generated contexts override it. */
    public void triggerMap(List mapList, List situationList, int elementId, boolean executeExpression) throws OMRuntimeException {
    }

    /** The legacy engine hands each event to an imported observation model's context with a new internal event list. */
    public void filterAndHandle(EventWrapper event) throws OMRuntimeException {
        filterAndHandle(event, new ArrayList());
    }

    /** An imported observation model's context filters and handles the event; generated contexts override it. */
    public void filterAndHandle(EventWrapper event, List internalEvents) throws OMRuntimeException {
    }

    /**
     * terminate each of the situation instances. Add any additional terminate
     * elements to list accordingly
     * 
     * @param terminateList
     * @throws OMRuntimeException
     */
    protected final void terminateInstances(List terminateList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "terminateInstances(List terminateList)", //$NON-NLS-1$  
                    "Entry:\n\tterminateList=" + terminateList);
        }
        // size() is re-read on every pass, so entries appended while terminating are still
        // processed. If terminate() throws, the list is not cleared.
        for (int i = 0; i < terminateList.size(); i++) {
            SituationReference reference = (SituationReference) terminateList.get(i);
            //set the current Event so terminate can update variables in the monitoringContext
            reference.getInstance().setCurrentEvent(currentEvent);

            reference.getInstance().terminate();
        }
        // once we have propagated it, we need to clear the list.
        terminateList.clear();
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "terminateInstances(List terminateList)", //$NON-NLS-1$  
                    "Exit");
        }
    }

    public String getCurrentEventType(CommonBaseEvent cbe) {

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "getCurrentEventType(CommonBaseEvent cbe)", //$NON-NLS-1$  
                    "Entry");
        }

        
        // cbe must be non-null. Its extension name serves as the event type.
        String retVal = cbe.getExtensionName();
        

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "getCurrentEventType(CommonBaseEvent cbe)", //$NON-NLS-1$  
                    "Exit: retVal=" + retVal);
        }

        return retVal;
    }

    protected final void sendPendingEvents(ArrayList pendingEvents) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "sendPendingEvents (ArrayList pendingEvents)", //$NON-NLS-1$  
                    "Entry:\n\tpendingEvents=" + pendingEvents);
        }

        // Every element must be a CommonBaseEvent, or the cast fails. sendEvent must not modify
        // pendingEvents during iteration, or the loop throws ConcurrentModificationException. If a
        // send throws, the list is not cleared and events already sent stay in it.
        for (CommonBaseEvent cbe : (ArrayList<CommonBaseEvent>) pendingEvents)
        {
            sendEvent(cbe);
        }
        // once we have propagated it, we need to clear the list.
        pendingEvents.clear();
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "sendPendingEvents (ArrayList pendingEvents)", //$NON-NLS-1$  
                    "Exit");
        }
    }

    /**
     * An imported observation model's context reports a runtime failure with its model and context names: the ids its
     * container holds are dropped, then the failure is reported as handleRuntimeException(omrte) does; the caller
     * throws omrte on.
     */
    protected void handleRuntimeException(String observationModelName, String mcname, String mcPhysicalName, String mcId, OMRuntimeException omrte) {
        if (fUniqueIDContainer != null)
            fUniqueIDContainer.forceNewIDs();
        try {
            handleRuntimeException(omrte);
        } catch (OMRuntimeException e) {
            logger.logp(WsLevel.SEVERE, loggerName, "handleRuntimeException(String, String, String, String, OMRuntimeException)", e.toString(), e);
        }
    }

    /** An imported observation model's context found more than one parent instance for the current event. */
    protected void handleMultipleParentFound(String observationModelName, String mcname) throws OMRuntimeException {
        handleMultipleParentFound(mcname, new ArrayList());
    }

    /** Sets up the context's monitored entities when its observation model adds it; generated contexts override it. */
    public void initializeMonitoredEntities() throws OMRuntimeException {
    }
}

/*
 * Builds a monitor model from a human task definition. `transform` creates the base model, then
 * `handleElement` walks the task's object tree depth first. The task itself becomes a monitoring
 * context with a key metric, a cube and a fact table. Each element listed in the inherited event
 * map gets one inbound event per event row, added to the nearest enclosing context. Each event
 * gets a filter on the task template, a correlation predicate on the instance ID, and creation or
 * termination behaviour chosen by its event nature.
 */
package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.etools.wsdl.ExtensibleElement;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.gen.wid.util.RuleHandlerUtils;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.FactAttributeType;
import com.ibm.wbimonitor.xml.model.mm.FactTableType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbit.bpelpp.Id;
import com.ibm.wbit.cei.ui.cbe.CEIEventUtils;
import com.ibm.wbit.tel.TEscalation;
import com.ibm.wbit.tel.TTask;

import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.internal.QName;

public class Htm2MmTransformer extends MmTransformer {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    /**
     * Set at the start of `transform` and read later by `createInboundEventFilter`, so these
     * fields are only meaningful after `transform` has begun.
     */
    private TTask fTask;
    private String fTaskTemplateName;
    private String fValidFrom;
    private String fMonitorId;
    private DateFormat fValidFromFormatter;
    private IProgressMonitor fProgressMonitor;
    
    /**
     * Id of the key metric. It is also passed to `findInMC`, which matches any direct child id
     * ending in this text.
     */
    private static final String HUMAN_TASK_ID_KEY_ID = "HumanTaskInstanceID";
    /**
     * Fixed id of the single termination trigger per context, so repeated termination events reuse
     * one trigger rather than adding several.
     */
    private static final String CONTEXT_TERMINATION_TRIGGER_ID = "MCTerminationTrigger";
    private static final String EMPTY_STRING = "";
    
    /**
     * Requires `setInput` (a `TTask` plus its event map) and `setOutputFile` to have been called
     * first. `createInitialModel` must run before `handleElement`, because `transform(container,
     * obj)` appends to the document root it creates.
     */
    public void transform(IProgressMonitor monitor) 
    throws IOException
    {
        fProgressMonitor = monitor;
        if (monitor != null)
            monitor.beginTask(MessageKeys.getString("OMG0450"), getActivitiesToTransform().size());
        fTask = (TTask)getInput();
        fTaskTemplateName = fTask.getName();
        
        // Initialize the monitor model
        // Generate a Monitor Model
        createInitialModel(getOutputModelName());
        // Starts with no container. The root task always creates the first monitoring context, and
        // its children inherit it.
        handleElement(null, fTask);
        if (monitor != null) monitor.done();
    }

    /**
     * Returns the container for this subtree. When `transform` creates a context for `obj`, the
     * new context is passed to all of `obj`'s descendants. For example, a task with two
     * escalations yields one context, and both escalations' events are added to it.
     */
    private MonitoringContextType handleElement(MonitoringContextType container, EObject obj) {
  	if (isToBeMonitored(obj) || obj instanceof TTask) { 
  	    if (fProgressMonitor != null)
  	        fProgressMonitor.worked(1);
            container = transform(container, obj);
  	}

  	EObject childObject = null;
  	// Recurses over direct children only, but because each call does the same, the whole
  	// containment tree is visited.
  	Iterator it = obj.eContents().iterator();
  	while (it.hasNext()) {
  	    childObject = (EObject) it.next();
  	    handleElement(container, childObject);
  	}
  	
  	return container;
      }

    /**
     * transform represent the Delegate process that will transform
     * the analyzed human task elements to MM Model Elements.
     * @param container  Monitoring context to hold information.
     * @param htmObj Input human task element that will be transformed.
     */ 
    private MonitoringContextType transform(MonitoringContextType container, EObject htmObj) {
        // Only a `TTask` creates a context. Other elements add their events to the context passed
        // in, so a null container is possible only if the first monitored element is not a task.
        if (mapsToMC(htmObj)) {
      	MonitoringContextType mc = MmFactory.eINSTANCE.
  												createMonitoringContextType();
      	mc.setDisplayName(getName(htmObj));
  				mc.setId(NCNameConverter.stringToNcname(mc.getDisplayName()));
  				getDocumentRoot().getMonitor().getMonitorDetailsModel().getMonitoringContext().
  													add(mc);
  				container = mc;
      	// The key metric is marked part of the key and typed as an XML Schema string. A creation
      	// event later fills it from the event's current ID via `createMap`.
      	MetricType htInstanceKey = MmFactory.eINSTANCE.createMetricType();
				htInstanceKey.setDisplayName("Human Task Instance ID");
				htInstanceKey.setId(HUMAN_TASK_ID_KEY_ID);
				htInstanceKey.setIsPartOfKey(true);
   						htInstanceKey.setType(new 
   										QName("http://www.w3.org/2001/XMLSchema-datatypes","string",
   														"xsd"));
				container.getMetric().add(htInstanceKey);
				CubeType cube = MmFactory.eINSTANCE.createCubeType();
				getDocumentRoot().getMonitor().getDataMartModel().getCube().add(cube);
				cube.setDisplayName(mc.getDisplayName() + " Cube");
				// The cube is already in the list when ids are collected, and `genId` derives an
				// id from the display name that avoids the ids collected.
				List existingIds = UiUtils.getIds(getDocumentRoot().getMonitor().
							getDataMartModel().getCube());
				cube.setId(UiUtils.genId(existingIds, cube.getDisplayName()));
				cube.setMonitoringContextObject(mc);
				FactTableType factTable = MmFactory.eINSTANCE.createFactTableType();
				cube.setFactTable(factTable);
				// For example, a context id of `X` gives the fact table id `XFactTable`.
				factTable.setId(mc.getId() + "FactTable");
				
				FactAttributeType processInstanceKeyFact = 
  								MmFactory.eINSTANCE.createFactAttributeType();
				// The attribute is added to the fact table before its path to the key metric is
				// computed, so it is already inside the model when the path is resolved.
				factTable.getAttribute().add(processInstanceKeyFact);
				String xPath = processInstanceKeyFact.getPathToObject(htInstanceKey);
				processInstanceKeyFact.setAttributeSource(xPath);
        processInstanceKeyFact.setId(htInstanceKey.getId() + "Fact");
                }
          
        // Get the CEI events from the elements to be monitored
        String[][] eventsForElement = (String[][])getActivitiesToTransform().get(htmObj);

        for (int i = 0; eventsForElement!=null && i < eventsForElement.length; i++) {
          String eventNature = eventsForElement[i][0];
          // Rows with a null nature are skipped, which matches `isToBeMonitored` treating them as
          // absent.
          if (eventNature != null) {
              String eventType = eventsForElement[i][1];
              transformEvent(container, htmObj, eventNature, eventType);
          }
        }
  	
  	return container;
      }

      /**
       * Creates one inbound event in `container` and configures its filter, correlation and
       * delivery options. For creation natures it also maps the key metric; for a task's DELETED
       * event it attaches the event to the context termination trigger.
       */
      private InboundEventType transformEvent(MonitoringContextType container,
  						EObject bpelObj, String eventNature, String eventType) {
  		
  	List fileList = CEIEventUtils.getEventDefinitions(bpelObj, eventNature);
  	
  	InboundEventType inboundEvent = createInboundEvent(container, fileList, 
  							eventNature, eventType);
  	// For example, a task named `Approve` with nature `CREATED` gets the display name `Approve
  	// CREATED`. The id is that text converted to an NCName.
  	inboundEvent.setDisplayName(getName(bpelObj) + " " + eventNature);
  	String inboundEventId = NCNameConverter.stringToNcname(inboundEvent.getDisplayName());
  	inboundEvent.setId(inboundEventId);
  
  	// Create a filter expression
  	ExpressionSpecificationType filterExp = MmFactory.eINSTANCE.
  														createExpressionSpecificationType();
  	filterExp.setExpression(createInboundEventFilter(inboundEventId, eventNature));
  	inboundEvent.setFilter(filterExp);
  	
  	// Create the correlation predicate
  		ExpressionSpecificationType corrExp = MmFactory.eINSTANCE.
  														createExpressionSpecificationType();
  		corrExp.setExpression(
  						createCorrelationPredicate(inboundEventId, container));
  		inboundEvent.setCorrelationPredicate(corrExp);
  		
  		// Set the creation event behaviour
  		if (isCreationEvent(bpelObj, eventNature)) {
  		    // With no matching context, a creation event starts a new one, and the key metric's
  		    // map reads `<eventId>/propertyData/ECSCurrentID` from the event.
  		    inboundEvent.setNoCorrelationMatches(
  						EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);
  		    String cdePrefix = inboundEventId + '/'
  		    				+ "propertyData";
  		    MetricType key = (MetricType) findInMC(container, 
  						HUMAN_TASK_ID_KEY_ID);
  		    // The key is null when the container lacks a metric whose id ends in the key id, and
  		    // then no map is added.
  		    if (key != null) {
  		        ExpressionSpecificationType expr = createMap(key);
  		        expr.setExpression(cdePrefix + "/ECSCurrentID");
  		    }
  		} else {
  		    // Non-creation events that match no existing context are dropped.
  		    inboundEvent.setNoCorrelationMatches(
  						EventDeliveryOptionNoMatchesType.IGNORE_LITERAL);
  		    
  		    // When this is the termination event for the monitoring context,
  		    // make it terminate the monitoring context
  		    if (isTerminationEvent(bpelObj, eventNature)) {
  		        // An existing trigger is looked up first, so each further termination event is
  		        // only added as another reference on it.
  		        TriggerType terminationTrigger = (TriggerType)findInMC(container, 
			        CONTEXT_TERMINATION_TRIGGER_ID);
                if (terminationTrigger == null) {
                    terminationTrigger = createTerminationTrigger(container);
                }
                ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
                terminationTrigger.getOnEvent().add(ref);
                ref.setRefObject(inboundEvent);
  		    }
  		    
  		}
  		// An event matching exactly one context is delivered, and an event matching several raises
  		// an exception.
  		inboundEvent.setOneCorrelationMatch(
						EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
  		inboundEvent.setMultipleCorrelationMatches(
						EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);
  		return inboundEvent;
      }

      /**
       * Adds a trigger that ends its context when fired. Its id is fixed so that `findInMC` can
       * find it again.
       */
      private TriggerType createTerminationTrigger(MonitoringContextType container) {
          	TriggerType terminationTrigger = MmFactory.eINSTANCE.createTriggerType();
			terminationTrigger.setTerminateContext(true);
          	terminationTrigger.setDisplayName("Context Termination Trigger");
          	terminationTrigger.setId(CONTEXT_TERMINATION_TRIGGER_ID);
          	container.getTrigger().add(terminationTrigger);
    		return terminationTrigger;
            }

      /**
       * Returns true only for `ENTRY`, `RESTARTED` and `CREATED`; any other nature, such as
       * `DELETED`, is not a creation event.
       */
      private boolean isCreationEvent(EObject bpelObj, String eventNature) {
  		if (!eventNature.equals("ENTRY") && 
  			!eventNature.equals("RESTARTED") &&
  			!eventNature.equals("CREATED")) {
  		    return false;
  		}
  		
  		return true;
      }

      /**
       * True only for a `TTask` with nature `DELETED`. Escalation events never terminate a
       * context.
       */
      private boolean isTerminationEvent(EObject bpelObj, String eventNature) {
          if (mapsToMC(bpelObj) && eventNature.equals("DELETED")) {
            return true;
          }    
          
          return false;
      }

      /**
       * For event id `E`, namespace `N`, template `T` and nature `CREATED`, this gives
       * `E/extendedData/taskTemplateName = 'N/T' and E/extendedData/EventNature = 'CREATED'`. The
       * doubled quotes in the pattern are MessageFormat's escape for one literal quote.
       */
      private String createInboundEventFilter(String inboundEventId, String eventNature) {
  		String edePrefix = inboundEventId + '/'	+ "extendedData";
  
  		return MessageFormat.format(
  						"{0}/taskTemplateName = ''{1}/{2}'' and {0}/EventNature = ''{3}''",
  				new Object[] {	edePrefix,
  										fTask.getTargetNamespace().toString(), 
  										fTaskTemplateName, 
  										eventNature });
      }

      /**
       * A context not nested in another context gets `E/propertyData/ECSCurrentID =
       * HumanTaskInstanceID`, which compares the event's ID with the key metric. A nested context
       * gets an empty predicate.
       */
      private String createCorrelationPredicate(String inboundEventId, MonitoringContextType currentMC) {
  		String cdePrefix = inboundEventId + '/'	+ "propertyData"; 			
  		
  		if (! (currentMC.eContainer() instanceof MonitoringContextType)){
  		    return MessageFormat.format(
  						"{0}/ECSCurrentID = {1}",
  						new Object[] { cdePrefix, HUMAN_TASK_ID_KEY_ID });
  		} else {	
  		    return EMPTY_STRING;
  		}   		
      }
      
      private boolean mapsToMC(EObject bpelObj) {
  		if (bpelObj instanceof TTask) {
  		    return true;
  		}
      
      	return false;
      }

	/**
	 * Caches the loaded implementation class across all instances, so the lookup by name happens
	 * at most once while it succeeds.
	 */
	private static Class idImplClass;
  
    /**
     * Get the WPC id of a Bpel Object.
     * @param bpelObject BPELType or ActivityType
     * @return Wpc id of the element
     */
    private String getWpcId(Object bpelObject) {
    	// The argument must be an `ExtensibleElement`, or the cast throws `ClassCastException`.
    	ExtensibleElement element = (ExtensibleElement) bpelObject;
    	Class idClass = null;
    	try {
    		idClass = idImplClass;
    		if (idClass == null) {
    			idClass = idImplClass = Class.forName("com" +  //$NON-NLS-1$
    										".ibm" + //$NON-NLS-1$
    										".wbit" + //$NON-NLS-1$
    										".bpelpp" + //$NON-NLS-1$
    										".impl" + //$NON-NLS-1$
    										".IdImpl");}//$NON-NLS-1$
    
    	} catch (ClassNotFoundException e) {
    		// A missing class is rethrown as an Error, so callers see a `NoClassDefFoundError`
    		// with the original message instead of a checked exception.
    		NoClassDefFoundError ncdfe = new NoClassDefFoundError(e.getMessage());
    		throw ncdfe;
    	}
    	// Finds the extensibility element of the cached class. The result is null when the element
    	// has none.
    	Id id = (Id) RuleHandlerUtils.getExtensibilityElement(element, idClass);
    
    	return id == null ? null
    					: id.getId().toString();
    }

    /**
     * Only tasks and escalations have names here. Any other object yields null, which then flows
     * into display names and ids built from it.
     */
    private String getName(EObject obj) {
    	String name = null;
    	if (obj instanceof TTask) {
    	    name = ((TTask)obj).getName();
    	} else if (obj instanceof TEscalation) {
    	    name = ((TEscalation)obj).getName();
    	}
    	return name;
    }
}

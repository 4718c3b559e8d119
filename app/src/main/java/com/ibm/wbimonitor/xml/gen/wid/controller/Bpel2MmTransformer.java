/*
 * Builds a monitor model from a BPEL process by walking its containment tree depth-first. Each
 * element of a kind that maps to a monitoring context gets a context nested under the enclosing
 * one, with key metrics and a cube whose fact table points at those keys. Each event selected for
 * an element becomes an inbound event on the current context, with a filter on the event's
 * extended data and a correlation predicate that chains parent ids up through the enclosing
 * contexts. transform(IProgressMonitor) sets the per-run state that filter building reads, so it
 * must run before anything else. Creation events map the key metrics, and termination events are
 * registered on a per-context termination trigger.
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
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbit.bpel.Activity;
import com.ibm.wbit.bpel.Assign;
import com.ibm.wbit.bpel.Compensate;
import com.ibm.wbit.bpel.Empty;
import com.ibm.wbit.bpel.Flow;
import com.ibm.wbit.bpel.Invoke;
import com.ibm.wbit.bpel.Pick;
import com.ibm.wbit.bpel.Receive;
import com.ibm.wbit.bpel.Reply;
import com.ibm.wbit.bpel.Rethrow;
import com.ibm.wbit.bpel.Scope;
import com.ibm.wbit.bpel.Sequence;
import com.ibm.wbit.bpel.Switch;
import com.ibm.wbit.bpel.Terminate;
import com.ibm.wbit.bpel.Throw;
import com.ibm.wbit.bpel.Variable;
import com.ibm.wbit.bpel.Wait;
import com.ibm.wbit.bpel.While;
import com.ibm.wbit.bpelpp.Id;
import com.ibm.wbit.bpelpp.Staff;
import com.ibm.wbit.bpelpp.Task;
import com.ibm.wbit.bpelpp.ValidFrom;
import com.ibm.wbit.bpelpp.impl.IdImpl;
import com.ibm.wbit.bpelpp.impl.JavaScriptActivityImpl;
import com.ibm.wbit.bpelpp.impl.ValidFromImpl;
import com.ibm.wbit.cei.ui.cbe.CEIEventUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Relies on inherited members it does not define here: getInput, getOutputModelName,
 * createInitialModel, getDocumentRoot, getActivitiesToTransform, isToBeMonitored, findInMC,
 * createInboundEvent and createMap.
 */
public class Bpel2MmTransformer extends MmTransformer {
	
	public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
    /** The BPEL process being transformed */
    private com.ibm.wbit.bpel.Process fBpelProcess;
    /** Process Template name */
    private String fProcessTemplateName;
    /** ValidFrom timestamp */
    private String fValidFrom;
    /** The monitor id */
    private String fMonitorId;
    
    /** Date formatter */
    private DateFormat fValidFromFormatter = 
    	 new SimpleDateFormat("EEE yyyy-MM-dd HH:mm:ss.000", Locale.US); //$NON-NLS-1$

    /**
     * Kept so that the recursive walk can report one unit of work per transformed element; it is
     * null when the caller passes no monitor, and every use checks for that.
     */
    private IProgressMonitor fProgressMonitor;
    
    /**
     * Id of the key metric that every generated context carries. Correlation predicates refer to
     * it by this bare id, with "../" steps added for enclosing contexts.
     */
    private static final String PROCESS_INSTANCE_ID_KEY_ID = "ProcessInstanceID";
    /**
     * Id of the second key metric, added only to nested contexts and never to the process context.
     */
    private static final String ACTIVITY_INSTANCE_ID_KEY_ID = "ActivityInstanceID";
    /**
     * Used both as the suffix of the termination trigger's id and as the lookup key passed to
     * findInMC.
     */
    private static final String CONTEXT_TERMINATION_TRIGGER_ID = "MCTerminationTrigger";
    
    /**
     * Entry point, with its steps in a fixed order: record the monitor, read the process name and
     * validFrom, create the empty model, then walk the tree.
     */
    public void transform(IProgressMonitor progressMonitor) throws IOException {
    	
    	this.fProgressMonitor = progressMonitor;
    	if (progressMonitor!=null) {
    		// The total work is the number of entries in the selection map; handleElement reports
    		// one unit for each element it transforms.
    		progressMonitor.beginTask(MessageKeys.getString("OMG0450"), getActivitiesToTransform().size());//$NON-NLS-1$
    	}
    	
		// The input must be a BPEL Process; any other object fails this cast.
		fBpelProcess = (com.ibm.wbit.bpel.Process)getInput();
		
		// Get the process name
		fProcessTemplateName = fBpelProcess.getName();
		
		// Get the valid from timestamp if available
		ValidFrom vf = (ValidFromImpl) RuleHandlerUtils.getExtensibilityElement( fBpelProcess, ValidFromImpl.class);
		// Without a ValidFrom element, fValidFrom stays null and the filters leave out the
		// processTemplateValidFrom clause.
		if (vf!=null) {	
			// The ValidFrom value is parsed as an xsd dateTime and then reformatted. The pattern
			// gives a US weekday abbreviation followed by the date and time. Because ".000" is
			// literal text, the milliseconds always print as zero.
			Calendar cal = UiUtils.parseStringToCalendar(vf.getValidFrom(),"dateTime");
			fValidFrom = fValidFromFormatter.format(cal.getTime());	
		}
		
		// The model must exist before the walk, because transform adds contexts and cubes under
		// the document root.
		createInitialModel(getOutputModelName());
		// A null container marks the process as the top-level context; transform uses that null to
		// decide where the new context is attached.
		handleElement(null, fBpelProcess);

		if (progressMonitor!=null) { 
    		progressMonitor.done();
    	}
	}

	/**
	 * Runs depth-first. The container passed to the children is the new context when this element
	 * maps to one, and the inherited context otherwise. Children of a scope therefore nest inside
	 * the scope's context, while children of an unmapped element share its parent's context. The
	 * process is always transformed, whether or not it is selected.
	 */
	private MonitoringContextType handleElement(MonitoringContextType container, EObject bpelObj) {
		
		if (isToBeMonitored(bpelObj) || bpelObj instanceof com.ibm.wbit.bpel.Process) {
			
			if (fProgressMonitor!=null) {
				fProgressMonitor.worked(1);
			}
			container = transform(container, bpelObj);
		}
		
		// And, now, the children
		EObject childObject = null;
		// eContents yields only direct containment children, and the recursion reaches deeper
		// descendants.
		Iterator it = bpelObj.eContents().iterator();
		while (it.hasNext()) {
			childObject = (EObject)it.next();
			handleElement(container, childObject);
		}
		
		return container;
	}
	
	/**
	 * The candidate is the element's name. For an unnamed element it is the type label plus its
	 * WPC id, so an unnamed Receive with id X becomes "ReceiveX". The display name is made unique
	 * among the siblings first. The id is then derived from that unique display name as an NCName
	 * and made unique on its own.
	 */
	private void assignUniqueNameAndId(NamedElementType namedElement, EObject bpelObj, String additionalInfo) {
		
		String candidateName = getName(bpelObj);
		if (candidateName==null) {
			candidateName = getBpelObjectType(bpelObj);
			if (getWpcId(bpelObj)!=null) {
				candidateName = candidateName + getWpcId(bpelObj);
			}
		}
		
		// Events pass their nature here, for example " ENTRY", so "Order" becomes "Order ENTRY".
		// This keeps the events of one element apart.
		if (additionalInfo!=null) candidateName = candidateName + additionalInfo;
		
		String displayName = assignUniqueAttribute(namedElement, candidateName, MmPackage.eINSTANCE.getNamedElementType_DisplayName());
		String id = assignUniqueAttribute(namedElement, NCNameConverter.stringToNcname(displayName), MmPackage.eINSTANCE.getNamedElementType_Id());
		
		namedElement.setDisplayName(displayName);
		namedElement.setId(id);
	}
	
	/**
	 * The element must already be in its container, because only its siblings are compared.
	 * Clashes add " 2", " 3", … to the original candidate ("_2", "_3", … for ids), e.g. "Receive",
	 * then "Receive 2", then "Receive 3".
	 */
	private String assignUniqueAttribute(NamedElementType namedElement, String candidate, EAttribute att) {

		boolean isUnique = true;
		String newCandidate = candidate;
		int count = 2;
		
		do {
			isUnique = true;
			Object o = null;
			// Each round re-scans every sibling, because a suffixed candidate can itself clash.
			Iterator it = namedElement.eContainer().eContents().iterator();
			
			while (it.hasNext()) {
				o = it.next();
				// The element itself is skipped, so a value it already holds does not count as a
				// clash with itself.
				if ((o instanceof NamedElementType) &&(o!=namedElement) && (((NamedElementType)o).eGet(att).equals(newCandidate))) {
					isUnique = false;
					break;
				}
			}
			if (!isUnique) {
				newCandidate = candidate + (att == MmPackage.eINSTANCE.getNamedElementType_Id() ? "_" : " ") + count++;	
			}
		} while (!isUnique);
		
		return newCandidate;
	}

	private MonitoringContextType transform(MonitoringContextType container, EObject bpelObj) {

		// The new context is only created here; the events further down are attached either to it
		// or to the inherited container.
		if (mapsToMC(bpelObj)) {
			
			// The container is null only for the call made from transform(IProgressMonitor), which
			// is how the process context is recognised.
			boolean isProcessMC = (container==null);
			
			MonitoringContextType mc = MmFactory.eINSTANCE.createMonitoringContextType();
			if (!isProcessMC) {
				// The context is attached before naming, because assignUniqueAttribute compares it
				// against its container's other children.
				container.getMonitoringContext().add(mc);
			} else {
				getDocumentRoot().getMonitor().getMonitorDetailsModel().getMonitoringContext().add(mc);
			}
			
			assignUniqueNameAndId(mc, bpelObj, null);
				
			container = mc;
			
			// Every context gets the process instance key, typed as an XML Schema string and
			// flagged as part of the key.
			MetricType processInstanceKey = MmFactory.eINSTANCE.createMetricType();
			processInstanceKey.setDisplayName("Process Instance ID");
			processInstanceKey.setId(Bpel2MmTransformer.PROCESS_INSTANCE_ID_KEY_ID);
			processInstanceKey.setIsPartOfKey(true);
			processInstanceKey.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string", "xsd"));
			
			container.getMetric().add(processInstanceKey);
			
			MetricType activityInstanceKey = null;
			// Nested contexts also get an activity instance key, so a context instance is
			// identified by both ids.
			if (!isProcessMC) {
				activityInstanceKey = MmFactory.eINSTANCE.createMetricType();
				activityInstanceKey.setDisplayName("Activity Instance ID");
				activityInstanceKey.setId(Bpel2MmTransformer.ACTIVITY_INSTANCE_ID_KEY_ID);
				activityInstanceKey.setIsPartOfKey(true);
				activityInstanceKey.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string", "xsd"));
				
				container.getMetric().add(activityInstanceKey);
			}
			
			CubeType cube = MmFactory.eINSTANCE.createCubeType();
			getDocumentRoot().getMonitor().getDataMartModel().getCube().add(cube);
			cube.setDisplayName(mc.getDisplayName() + " Cube");
			List existingIds = UiUtils.getIds(getDocumentRoot().getMonitor().getDataMartModel().getCube());
			// The cube id is generated from its display name, checked against the ids of the cubes
			// in the data mart, which at this point include the new cube.
			cube.setId(UiUtils.genId(existingIds, cube.getDisplayName()));
			cube.setMonitoringContextObject(mc);

			FactTableType factTable = MmFactory.eINSTANCE.createFactTableType();
			cube.setFactTable(factTable);
			// The fact table id is derived from the context id, for example "Scope1" gives
			// "Scope1FactTable".
			factTable.setId(mc.getId() + "FactTable");

			FactAttributeType processInstanceKeyFact = MmFactory.eINSTANCE.createFactAttributeType();
			factTable.getAttribute().add(processInstanceKeyFact);
			// The fact attribute is added to the fact table first; its source is then the path
			// from it to the key metric, and its id is the metric id plus "Fact", giving
			// "ProcessInstanceIDFact".
			String xPath = processInstanceKeyFact.getPathToObject(processInstanceKey);
			processInstanceKeyFact.setAttributeSource(xPath);
			processInstanceKeyFact.setId(processInstanceKey.getId() + "Fact");
			
			if (!isProcessMC) {
				FactAttributeType activityInstanceKeyFact = MmFactory.eINSTANCE.createFactAttributeType();
				factTable.getAttribute().add(activityInstanceKeyFact);
				xPath = activityInstanceKeyFact.getPathToObject(activityInstanceKey);
				activityInstanceKeyFact.setAttributeSource(xPath);
				activityInstanceKeyFact.setId(activityInstanceKey.getId() + "Fact");
			}
		}

		// Events selected for this element: {eventNature, eventType} pairs
		String[][] eventsForElement = (String[][])getActivitiesToTransform().get(bpelObj);
		// An element with no map entry gets no events, and rows whose nature is null are skipped.
		// Events of an unmapped element, such as an Assign, land on the enclosing context.
		for (int i=0;(eventsForElement!=null) && (i<eventsForElement.length); i++) {
			if (eventsForElement[i][0]!=null) {
				transformEvent(container, bpelObj, eventsForElement[i][0], eventsForElement[i][1]);
			}
		}
		
		return container;
	}

	private InboundEventType transformEvent(MonitoringContextType container, EObject bpelObj, String eventNature, String eventType) {
		
		// A context whose parent is not a context is treated as the process context.
		boolean isProcessMC = (!(container.eContainer() instanceof MonitoringContextType));
		
		List fileList = CEIEventUtils.getEventDefinitions(bpelObj, eventNature);
		InboundEventType inboundEvent = createInboundEvent(container, fileList, eventNature, eventType);
		
		// The event is named from the element plus its nature and is named after it has been
		// attached by createInboundEvent.
		String additionalInfo = " " + eventNature;
		assignUniqueNameAndId(inboundEvent, bpelObj, additionalInfo);
		String inboundEventId = inboundEvent.getId();
		
		// The cast requires the element to be an ExtensibleElement.
		ExtensibleElement element = (ExtensibleElement) bpelObj;
		IdImpl wpcIdObj = (IdImpl) RuleHandlerUtils.getExtensibilityElement(element, IdImpl.class);
		String wpcId = null;
		if (wpcIdObj!=null) wpcId = wpcIdObj.getId().toString();
		
		ExpressionSpecificationType filterExp = MmFactory.eINSTANCE.createExpressionSpecificationType();
		String filterStr = null;
		// The checks run in order. The link test comes before the general Activity branch, so that
		// a Flow event with CONDTRUE or CONDFALSE gets the flowBpelId filter. For any other kind
		// of element, the filter expression stays null.
		if (bpelObj instanceof com.ibm.wbit.bpel.Process) {
			filterStr = createInboundEventFilterForProcess(inboundEventId, eventNature);
		} else if (isLinkEvent(bpelObj, eventNature)) {
			filterStr = createInboundEventFilterForFlow(inboundEventId, eventNature, wpcId);
		} else if (bpelObj instanceof Activity) {
			filterStr = createInboundEventFilterForActivity(inboundEventId, eventNature, wpcId, getName(bpelObj));
		} else if (bpelObj instanceof Variable) {
			filterStr = createInboundEventFilterForVariable(inboundEventId, eventNature, wpcId, getName(bpelObj));
		} 	
		filterExp.setExpression(filterStr);
		inboundEvent.setFilter(filterExp);

		// Correlation Predicate
		ExpressionSpecificationType corrExp = MmFactory.eINSTANCE.createExpressionSpecificationType();
		corrExp.setExpression(createCorrelationPredicate(bpelObj, inboundEventId, container));
		inboundEvent.setCorrelationPredicate(corrExp);
		
		// Map the correlation ID & set delivery policies
		
		if (isCreationEvent(bpelObj, eventNature)) {
			// A creation event that matches no instance starts a new context.
			inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);

			// Map the correlation keys
			String cdePrefix = inboundEventId + "/" + "propertyData";
			// Each key is filled from the event's property data; for an event id E the path is
			// "E/propertyData/ECSCurrentID". The process key reads the process's own id in the
			// process context, and the parent id in nested contexts. The activity key always reads
			// the current id. A key that findInMC does not find is not mapped.
			MetricType key = (MetricType)findInMC(container,Bpel2MmTransformer.PROCESS_INSTANCE_ID_KEY_ID);
			if (key!=null) {
				ExpressionSpecificationType expr = createMap(key);
				if (isProcessMC) {
					expr.setExpression(cdePrefix + "/" + "ECSCurrentID");
				} else {
					expr.setExpression(cdePrefix + "/" + "ECSParentID");
				}
			}
			key = (MetricType)findInMC(container,Bpel2MmTransformer.ACTIVITY_INSTANCE_ID_KEY_ID);
			if (key!=null) {
				ExpressionSpecificationType expr = createMap(key);
				expr.setExpression(cdePrefix + "/" + "ECSCurrentID");
			}

		} else {
			
			// Non-creation events that match no instance are dropped.
			inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.IGNORE_LITERAL);
			
			if (isTerminationEvent(bpelObj, eventNature)) {

				// Register this event with the trigger that terminates the MC instance
				TriggerType terminationTrigger = (TriggerType)findInMC(container,Bpel2MmTransformer.CONTEXT_TERMINATION_TRIGGER_ID);
				if (terminationTrigger==null) {
					terminationTrigger = createTerminationTrigger(container);
				}
				ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
				(terminationTrigger.getOnEvent()).add(ref);
				ref.setRefObject(inboundEvent);
			}	
		}
		
		// These two options hold for every event: exactly one match receives the event, and
		// several matches raise an exception.
		inboundEvent.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
		inboundEvent.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);
		
		return inboundEvent;
	}

	/**
	 * Builds a trigger that ends the context instance, with the id formed as the context id plus
	 * the suffix, for example "Scope1MCTerminationTrigger". It is added to the context's triggers.
	 */
	private TriggerType createTerminationTrigger(MonitoringContextType container) {
		
		TriggerType terminationTrigger = MmFactory.eINSTANCE.createTriggerType();
		terminationTrigger.setTerminateContext(true);
		terminationTrigger.setDisplayName(container.getDisplayName() + " Termination Trigger");
		terminationTrigger.setId(container.getId() + Bpel2MmTransformer.CONTEXT_TERMINATION_TRIGGER_ID);
		container.getTrigger().add(terminationTrigger);

		return terminationTrigger;
	}

	private boolean isLinkEvent(EObject bpelObj, String eventNature) {
		// Only a Flow with a condition nature counts as a link event; the same natures on a While
		// are loop start and end instead.
		if (bpelObj instanceof Flow && (eventNature.equals("CONDTRUE")||eventNature.equals("CONDFALSE"))) {
			return true;
		}
		return false;
	}

	/**
	 * Like termination, creation applies only to elements that map to their own context.
	 */
	private boolean isCreationEvent(EObject bpelObj, String eventNature) {
		
		// An element without its own context never creates one, so its events always fall into the
		// ignore branch of transformEvent.
		if (!mapsToMC(bpelObj)) return false;
		// ENTRY, RESTARTED, CREATED, CONDTRUE on a while
		if (bpelObj instanceof While&&eventNature.equals("CONDTRUE")) return true;
		if (eventNature.equals("ENTRY")||eventNature.equals("RESTARTED")||eventNature.equals("CREATED")) return true;
		return false;
	}

	private boolean isTerminationEvent(EObject bpelObj, String eventNature) {

		// Only elements with their own context can end one. For a While, CONDFALSE closes the loop
		// context that CONDTRUE opened, and nine other natures end any such context.
		if (mapsToMC(bpelObj)) {
			if (bpelObj instanceof While&&eventNature.equals("CONDFALSE")) return true;
			if (eventNature.equals("EXIT")||eventNature.equals("TERMINATED")||eventNature.equals("DELETED")
					||eventNature.equals("FAILED")||eventNature.equals("COMPENSATED")||eventNature.equals("COMPFAILED")
					||eventNature.equals("FCOMPLETED")||eventNature.equals("STOPPED")||eventNature.equals("EXPIRED")) return true;
		}
		return false;
	}

	/**
	 * For event id E this returns "E/extendedData", the root of every filter path.
	 */
	private String getEDEPrefix(String inboundEventId) {
		return inboundEventId + "/" + "extendedData";
	}
	
	/**
	 * Builds a conjunction of equality tests. For event E, process "Order", no validFrom and
	 * nature ENTRY it gives "E/extendedData/processTemplateName = 'Order' and
	 * E/extendedData/EventNature = 'ENTRY'".
	 */
	private String createInboundEventFilter(String inboundEventId, String eventNature) {
		
		String edePrefix = getEDEPrefix(inboundEventId);

		// The inbound event must match 
		
		// Process Template Name
		String filter = edePrefix + "/processTemplateName = '"+fProcessTemplateName+"'";
		
		// If we have a Valid From
		filter = filter + ((fValidFrom!=null)?(" and "+edePrefix+"/processTemplateValidFrom = '"+fValidFrom+"'"):"");

		// Event Nature
		filter = filter + " and " + edePrefix + "/EventNature = '"+eventNature+"'";
		
		return filter;
	}
	
	private String createInboundEventFilterForFlow(String inboundEventId, String eventNature, String wpcId) {
		
		String filter = createInboundEventFilter(inboundEventId, eventNature);
		
		// Without a WPC id, flow events are matched only on the process and the nature.
		if (wpcId!=null) {
			filter = filter + " and " + getEDEPrefix(inboundEventId) + "/flowBpelId = '"+wpcId+"'";
		}

		return filter;
	}
	
	/**
	 * The WPC id is preferred over the activity name. With neither, only the process-level filter
	 * applies.
	 */
	private String createInboundEventFilterForActivity(String inboundEventId, String eventNature, String wpcId, String activityName) {
		
		String baseElementPrefix = inboundEventId + "/" + "extendedData";
		String edePrefix = getEDEPrefix(inboundEventId);

		// The inbound event must match 
		
		String filter = createInboundEventFilter(inboundEventId, eventNature);
				
		// If we have a wpc Id match on that
		if (wpcId!=null) {
			filter = filter + " and " + getEDEPrefix(inboundEventId) + "/bpelId = '"+wpcId+"'";
		} else if (activityName!=null){
			// Use the activity name
			filter = filter + " and " + edePrefix + "/activityTemplateName = '"+activityName+"'";
		}
		
		return filter;

	}

	/**
	 * Process events need no element test, because the template name and validFrom already
	 * identify the process.
	 */
	private String createInboundEventFilterForProcess(String inboundEventId, String eventNature) {

		String filter = createInboundEventFilter(inboundEventId, eventNature);

		return filter;
	}

	/**
	 * Uses the same precedence as for activities: a bpelId test when a WPC id exists, otherwise a
	 * test on the variable name.
	 */
	private String createInboundEventFilterForVariable(String inboundEventId, String eventNature, String wpcId, String variableName) {

		String edePrefix = inboundEventId + "/" + "extendedData";

		// The inbound event must match 
		String filter = createInboundEventFilter(inboundEventId, eventNature);
				
		// If we have a wpc Id match on that
		if (wpcId!=null) {
			filter = filter + " and " + edePrefix + "/bpelId = '"+wpcId+"'";
		} else if (variableName!=null){
			// Use the variable name
			filter = filter + " and " + edePrefix + "/variableName = '"+variableName+"'";
		} 
		
		return filter;
	}
	
	/**
	 * For an element with its own process context, the predicate is the single test "ECSCurrentID
	 * = ProcessInstanceID".
	 */
	private String createCorrelationPredicate(EObject bpelObj, String inboundEventId, MonitoringContextType currentMC) {

		String cdePrefix = inboundEventId + "/" + "propertyData";

		String parentSteps = "";
		String cp = "";

			
		if (mapsToMC(bpelObj)) {

			// This is the same process-context test used in transformEvent.
			if (!(currentMC.eContainer() instanceof MonitoringContextType)) {
				cp = cdePrefix + "/" + "ECSCurrentID" + " = " + Bpel2MmTransformer.PROCESS_INSTANCE_ID_KEY_ID;
				return cp; 
			} else {
				cp = cdePrefix + "/" + "ECSCurrentID" + " = " + Bpel2MmTransformer.ACTIVITY_INSTANCE_ID_KEY_ID;
			}
		}
		
		// One ECSParentID test is added per context, from the current one up to the top, each with
		// one more "../". For a Scope nested in the process with event E the result is
		// "E/propertyData/ECSCurrentID = ActivityInstanceID and E/propertyData/ECSParentID =
		// ProcessInstanceID and E/propertyData/ECSParentID = ../ProcessInstanceID".
		do {
			cp = cp + ((cp.length()>0)?" and ":"");
			cp = cp + cdePrefix + "/ECSParentID" + " = " + parentSteps + Bpel2MmTransformer.PROCESS_INSTANCE_ID_KEY_ID;			
			parentSteps = parentSteps + "../";
			// Step on to the next parent MC
			if ((currentMC.eContainer() instanceof MonitoringContextType)) {
				currentMC = (MonitoringContextType)currentMC.eContainer();
			} else {
				currentMC = null;
			}
			
		} while (currentMC!=null);

		return cp;
	}

	/**
	 * This test decides context creation, creation events, termination events and correlation. An
	 * Invoke qualifies only when it carries no JavaScript activity element.
	 */
	private boolean mapsToMC(EObject bpelObj) {
		if (bpelObj instanceof com.ibm.wbit.bpel.Process) return true; 
		if (bpelObj instanceof Scope) return true; 
		if (bpelObj instanceof While) return true; 
		if (bpelObj instanceof Invoke) {
			ExtensibleElement element = (ExtensibleElement) bpelObj;
			if (RuleHandlerUtils.getExtensibilityElement(element, JavaScriptActivityImpl.class)==null) return true;
		}
		if (bpelObj instanceof Receive) return true;
		if (bpelObj instanceof Pick) return true;
		if (bpelObj instanceof Wait) return true;
		if (bpelObj instanceof Staff) return true;
		if (bpelObj instanceof Task) return true;
		if (bpelObj instanceof Compensate) return true;
		
		return false;
	}
	
	/**
	 * The element must be an ExtensibleElement. The method returns null when it has no Id
	 * extension.
	 */
	private String getWpcId(Object bpelObject) {
		ExtensibleElement element = (ExtensibleElement) bpelObject;
		Id wpcIdObj = (Id) RuleHandlerUtils.getExtensibilityElement(element, IdImpl.class);
		return (wpcIdObj==null)?null:wpcIdObj.getId().toString();
	}

	/**
	 * For any kind other than Process, Activity and Variable the name is null, which sends
	 * assignUniqueNameAndId to the type-label fallback.
	 */
	private String getName(EObject bpelObj) {
		String name = null;
		
		if (bpelObj instanceof com.ibm.wbit.bpel.Process) {
			name = ((com.ibm.wbit.bpel.Process)bpelObj).getName();
		}
		else if (bpelObj instanceof Activity) {
			name = ((Activity)bpelObj).getName();	
		}
		else if (bpelObj instanceof Variable) {
			name = ((Variable)bpelObj).getName();	
		}
		
		return name;
	}
	
	/**
	 * This is the label used for naming unnamed elements. Kinds not listed return null.
	 */
	private String getBpelObjectType(EObject bpelObj) {
		
		if (bpelObj instanceof com.ibm.wbit.bpel.Process) return "Process"; 
		if (bpelObj instanceof Scope) return "Scope"; 
		if (bpelObj instanceof While) return "While"; 
		if (bpelObj instanceof Pick) return "Pick";
		if (bpelObj instanceof Wait) return "Wait"; 
		if (bpelObj instanceof Sequence) return "Sequence"; 
		if (bpelObj instanceof Flow) return "Flow";
		if (bpelObj instanceof Switch) return "Switch";
		if (bpelObj instanceof Reply) return "Reply";
		if (bpelObj instanceof Throw) return "Throw";
		if (bpelObj instanceof Empty) return "Empty";
		if (bpelObj instanceof Assign) return "Assign";
		if (bpelObj instanceof Rethrow) return "Rethrow"; 
		if (bpelObj instanceof Compensate) return "Compensate";
		if (bpelObj instanceof Terminate) return "Terminate";
		if (bpelObj instanceof Variable) return "Variable";
		if (bpelObj instanceof Invoke) return "Invoke";
		if (bpelObj instanceof Receive) return "Receive";
		if (bpelObj instanceof Staff) return "Staff";
		if (bpelObj instanceof Task) return "Task";

		return null;
	}
	
}

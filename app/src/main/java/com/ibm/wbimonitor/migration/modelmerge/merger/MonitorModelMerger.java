package com.ibm.wbimonitor.migration.modelmerge.merger;

import com.ibm.wbimonitor.migration.modelmerge.mappermodel.Events;
import com.ibm.wbimonitor.migration.modelmerge.mappermodel.LocationMapper;
import com.ibm.wbimonitor.migration.modelmerge.mappermodel.MappedBusinessMeasure;
import com.ibm.wbimonitor.migration.modelmerge.mappermodel.MappedProcess;
import com.ibm.wbimonitor.migration.modelmerge.mappermodel.PredefinedMappingCreator;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.ProcessTemplate;
import com.ibm.wbimonitor.migration.modelmerge.util.ActivityTriggerStruct;
import com.ibm.wbimonitor.xml.model.util.InvalidNCNameException;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Merges process templates into the details model of a monitor model: a monitoring context for
 * each process, one nested in it for each of its program activities, their predefined triggers
 * and measures, and a metric for each business measure, with a map for each trigger its location
 * gives.
 */
public class MonitorModelMerger {

	/** An inbound event's id: the process's or the activity's context id and the event's name */
	private static final Pattern EVENT_REF = Pattern.compile("\\b(\\w+_(" //$NON-NLS-1$
			+ String.join("|", Events.getEventsMap().values()) + "))\\b"); //$NON-NLS-1$ //$NON-NLS-2$

	/** The predefined metric of a process's instance id */
	private static final String KEY = "WFKEY"; //$NON-NLS-1$
	/**
	 * The events that begin an activity: those the mapper places a measure before its start
	 * (ready) and after it (started) on; a restart finds its context
	 */
	private static final String[] ACTIVITY_CREATION_EVENTS = {"21006", "21007"}; //$NON-NLS-1$ //$NON-NLS-2$

	private final Document document;
	private final Element detailsModel;

	/** SkippedBM objects of all processes merged */
	private final List skippedBMs = new ArrayList();

	public MonitorModelMerger(Document document, Element detailsModel) {
		this.document = document;
		this.detailsModel = detailsModel;
	}

	/**
	 * @return the process's monitoring context
	 */
	public Element merge(ProcessTemplate template) throws InvalidNCNameException {
		MappedProcess process = new MappedProcess(template);
		process.setProcessID(NCNameConverter.stringToNcname(process.getProcessName()));
		process.predefinedMappingCreator = new PredefinedMappingCreator();
		Element processContext = createContext(process.getProcessID(), process.getProcessName());
		detailsModel.appendChild(processContext);

		// The predefined triggers come first in each context: PredefinedTriggers puts the triggers
		// of the measures before the first trigger it finds in the context.
		process.setMcActivityIDs(new ArrayList());
		process.predefinedMappingCreator.createProcessMappings(process, processContext, document);
		// an activity's context id is also the name its events are composed with
		for (int i = 0; i < process.getActivityNamesList().size(); i++) {
			String name = (String) process.getActivityNamesList().get(i);
			String key = (String) process.getActivityMQNamesList().get(i);
			String mcID = NCNameConverter.stringToNcname(name);
			process.getMcActivityIDs().add(mcID);
			process.getEventActivityIDs().add(mcID);
			process.setActNamesToIDsMap(key, mcID);
			process.setActNameToEventActIDMap(key, mcID);
			Element activityContext = createContext(mcID, name);
			process.predefinedMappingCreator.createActivityMappings(mcID, activityContext, document);
			processContext.appendChild(activityContext);
		}

		process.mapBusinessMeasure(template);
		LocationMapper locationMapper = new LocationMapper();
		List measures = process.getBusinessMeasureList();
		for (int i = 0; i < measures.size(); i++) {
			MappedBusinessMeasure measure = (MappedBusinessMeasure) measures.get(i);
			if (measure.getKey() == null) {
				// no metric id: mapBusinessMeasure has logged it
				continue;
			}
			List triggers = measure.getLocation() == null || measure.getExpression() == null ? Collections.EMPTY_LIST
					: locationMapper.getMappedLocation(measure, process, processContext, document);
			if (triggers.isEmpty()) {
				getMetric(processContext, measure);
			}
			for (int j = 0; j < triggers.size(); j++) {
				ActivityTriggerStruct trigger = (ActivityTriggerStruct) triggers.get(j);
				Element context = trigger.isActivity() ? getChild(processContext, "monitoringContext", //$NON-NLS-1$
						trigger.getContextName()) : processContext;
				addMaps(getMetric(context, measure), trigger);
			}
		}
		skippedBMs.addAll(process.getSkippedBMsObj());
		// The process instance id that the predefined WFKEY reads from the process's first events
		// is each context's key: an activity's context is the one of its process instance.
		Element key = getChild(processContext, "metric", KEY); //$NON-NLS-1$
		key.setAttribute("isPartOfKey", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		String keyPath = null;
		for (Node map = key.getFirstChild(); map != null; map = map.getNextSibling()) {
			// a key is set by the events its maps read, never by a trigger
			map.removeChild(getChild((Element) map, "trigger", null)); //$NON-NLS-1$
			String expression = ((Element) map.getLastChild().getFirstChild()).getAttribute("expression"); //$NON-NLS-1$
			keyPath = expression.substring(expression.indexOf('/'));
		}
		addInboundEvents(processContext, template, "Process", keyPath, false); //$NON-NLS-1$
		for (Node node = processContext.getFirstChild(); node != null; node = node.getNextSibling()) {
			if ("monitoringContext".equals(node.getNodeName())) { //$NON-NLS-1$
				Element activityKey = (Element) key.cloneNode(false);
				for (int i = 0; i < ACTIVITY_CREATION_EVENTS.length; i++) {
					Element singleValue = document.createElement("singleValue"); //$NON-NLS-1$
					singleValue.setAttribute("expression", Events.composeEventName(ACTIVITY_CREATION_EVENTS[i], //$NON-NLS-1$
							((Element) node).getAttribute("id")) + keyPath); //$NON-NLS-1$
					activityKey.appendChild(document.createElement("map")) //$NON-NLS-1$
							.appendChild(document.createElement("outputValue")).appendChild(singleValue); //$NON-NLS-1$
				}
				node.appendChild(activityKey);
				addInboundEvents((Element) node, template, "Activity", keyPath, true); //$NON-NLS-1$
			}
		}
		return processContext;
	}

	/**
	 * Declares, first in the context, the inbound events that its triggers, counters and
	 * expressions name: the workflow event of that name, its data in the part EventPointData, the
	 * filter that selects it by process, element and event, and its correlation: the key read from
	 * the event at keyPath matches the context's key and, in a nested context, the parent's. The
	 * events the key's maps read create the context.
	 */
	private void addInboundEvents(Element context, ProcessTemplate template, String elementType, String keyPath,
			boolean nested) {
		Map events = new TreeMap();
		collectEventRefs(context, events);
		Map creationEvents = new TreeMap();
		collectEventRefs(getChild(context, "metric", KEY), creationEvents); //$NON-NLS-1$
		Node first = context.getFirstChild();
		for (Iterator it = events.entrySet().iterator(); it.hasNext();) {
			Map.Entry event = (Map.Entry) it.next();
			String id = (String) event.getKey();
			Element inboundEvent = document.createElement("inboundEvent"); //$NON-NLS-1$
			inboundEvent.setAttribute("id", id); //$NON-NLS-1$
			inboundEvent.setAttribute("displayName", id); //$NON-NLS-1$
			inboundEvent.setAttribute("rootElement", "wmqwf:" + MonitorModelWriter.EVENT_ELEMENT); //$NON-NLS-1$ //$NON-NLS-2$
			inboundEvent.setAttribute("noCorrelationMatches", creationEvents.containsKey(id) ? "createNewContext" : "ignore"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			inboundEvent.setAttribute("oneCorrelationMatch", "deliverEvent"); //$NON-NLS-1$ //$NON-NLS-2$
			inboundEvent.setAttribute("multipleCorrelationMatches", "raiseException"); //$NON-NLS-1$ //$NON-NLS-2$
			Element part = document.createElement("eventPart"); //$NON-NLS-1$
			part.setAttribute("id", MonitorModelWriter.EVENT_DATA); //$NON-NLS-1$
			part.setAttribute("path", "wmqwf:" + MonitorModelWriter.EVENT_DATA); //$NON-NLS-1$ //$NON-NLS-2$
			part.setAttribute("type", "wmqwf:" + MonitorModelWriter.EVENT_DATA); //$NON-NLS-1$ //$NON-NLS-2$
			inboundEvent.appendChild(part);
			inboundEvent.appendChild(expression("correlationPredicate", id + keyPath + " = " + KEY)); //$NON-NLS-1$ //$NON-NLS-2$
			if (nested) {
				inboundEvent.appendChild(expression("parentCorrelationPredicate", id + keyPath + " = ../" + KEY)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			Element filter = document.createElement("eventPointFilter"); //$NON-NLS-1$
			filter.setAttribute("processAppName", template.getName()); //$NON-NLS-1$
			filter.setAttribute("version", template.getFMKey()); //$NON-NLS-1$
			filter.setAttribute("componentType", "Process"); //$NON-NLS-1$ //$NON-NLS-2$
			filter.setAttribute("componentName", template.getName()); //$NON-NLS-1$
			filter.setAttribute("elementType", elementType); //$NON-NLS-1$
			filter.setAttribute("elementName", context.getAttribute("displayName")); //$NON-NLS-1$ //$NON-NLS-2$
			filter.setAttribute("nature", (String) event.getValue()); //$NON-NLS-1$
			inboundEvent.appendChild(filter);
			context.insertBefore(inboundEvent, first);
		}
	}

	/**
	 * Puts the id and event name of each event named by a ref or an expression of the context,
	 * its nested contexts left out.
	 */
	private static void collectEventRefs(Element element, Map events) {
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && !"monitoringContext".equals(node.getNodeName())) { //$NON-NLS-1$
				Element child = (Element) node;
				Matcher matcher = EVENT_REF.matcher(child.getAttribute("ref") + " " + child.getAttribute("expression")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				while (matcher.find()) {
					events.put(matcher.group(1), matcher.group(2));
				}
				collectEventRefs(child, events);
			}
		}
	}

	/**
	 * @return the SkippedBM objects of the processes merged so far
	 */
	public List getSkippedBMs() {
		return skippedBMs;
	}

	private Element expression(String tagName, String expression) {
		Element element = document.createElement(tagName);
		element.setAttribute("expression", expression); //$NON-NLS-1$
		return element;
	}

	private Element createContext(String id, String displayName) {
		Element context = document.createElement("monitoringContext"); //$NON-NLS-1$
		context.setAttribute("id", id); //$NON-NLS-1$
		context.setAttribute("displayName", displayName); //$NON-NLS-1$
		return context;
	}

	/**
	 * @return the measure's metric in the context, made when it has none yet
	 */
	private Element getMetric(Element context, MappedBusinessMeasure measure) {
		Element metric = getChild(context, "metric", measure.getKey()); //$NON-NLS-1$
		if (metric == null) {
			metric = document.createElement("metric"); //$NON-NLS-1$
			metric.setAttribute("displayName", measure.getBmName()); //$NON-NLS-1$
			metric.setAttribute("id", measure.getKey()); //$NON-NLS-1$
			metric.setAttribute("type", "xsd:" + measure.getType()); //$NON-NLS-1$ //$NON-NLS-2$
			context.appendChild(metric);
		}
		return metric;
	}

	private static void addMaps(Element metric, ActivityTriggerStruct trigger) {
		Document document = metric.getOwnerDocument();
		List values = trigger.getMappedValues();
		for (int i = 0; i < values.size(); i++) {
			Element map = document.createElement("map"); //$NON-NLS-1$
			Element triggerRef = document.createElement("trigger"); //$NON-NLS-1$
			triggerRef.setAttribute("ref", trigger.getTriggerName()); //$NON-NLS-1$
			Element outputValue = document.createElement("outputValue"); //$NON-NLS-1$
			Element singleValue = document.createElement("singleValue"); //$NON-NLS-1$
			singleValue.setAttribute("expression", (String) values.get(i)); //$NON-NLS-1$
			outputValue.appendChild(singleValue);
			map.appendChild(triggerRef);
			map.appendChild(outputValue);
			metric.appendChild(map);
		}
	}

	private static Element getChild(Element parent, String tagName, String id) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && tagName.equals(node.getNodeName())
					&& (id == null || id.equals(((Element) node).getAttribute("id")))) { //$NON-NLS-1$
				return (Element) node;
			}
		}
		return null;
	}
}

package com.ibm.wbimonitor.migration.modelmerge.merger;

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
import java.util.List;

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
		return processContext;
	}

	/**
	 * @return the SkippedBM objects of the processes merged so far
	 */
	public List getSkippedBMs() {
		return skippedBMs;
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
					&& id.equals(((Element) node).getAttribute("id"))) { //$NON-NLS-1$
				return (Element) node;
			}
		}
		return null;
	}
}

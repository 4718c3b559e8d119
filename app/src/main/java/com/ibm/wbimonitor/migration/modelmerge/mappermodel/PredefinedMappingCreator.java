package com.ibm.wbimonitor.migration.modelmerge.mappermodel;

import com.ibm.wbimonitor.xml.model.util.InvalidNCNameException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Puts the predefined triggers and business measures into the monitoring context of a mapped
 * process and into those of its activities.
 */
public class PredefinedMappingCreator {

	private final PredefinedTriggers predefinedTriggers = new PredefinedTriggers();
	private final PredefinedBusinessMeasures predefinedBusinessMeasures = new PredefinedBusinessMeasures();

	/**
	 * Adds the process's predefined triggers and business measures to its context. The process's
	 * id and its activities' context ids must be set.
	 */
	public void createProcessMappings(MappedProcess process, Element processContext, Document document)
			throws InvalidNCNameException {
		appendAll(processContext, predefinedTriggers.createPredefinedProcessTriggers(process.getProcessID(), document));
		appendAll(processContext, predefinedBusinessMeasures.createPredefinedProcessBMs(process.getMcActivityIDs(),
				process.getSubProcessNamesList(), document, process.getProcessID()));
	}

	/**
	 * Adds an activity's predefined triggers and business measures to its context.
	 * 
	 * @param eventActivityID the name the activity's events are composed with
	 */
	public void createActivityMappings(String eventActivityID, Element activityContext, Document document)
			throws InvalidNCNameException {
		appendAll(activityContext, predefinedTriggers.createPredefinedActivityTriggers(eventActivityID, document));
		appendAll(activityContext, predefinedBusinessMeasures.createPredefinedActivityBMs(eventActivityID, document));
	}

	private static void appendAll(Element context, List elements) {
		for (int i = 0; i < elements.size(); i++) {
			context.appendChild((Element) elements.get(i));
		}
	}
}

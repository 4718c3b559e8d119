/*
 * Turns a file of event definitions into a monitor model. transform reads the input as a File and
 * builds the initial model. It then adds a single top-level monitoring context with a string key
 * metric, a cube and a fact table. Each key of the activities map then becomes one inbound event
 * in that context. Progress advances by one unit per event, and a null monitor is allowed
 * throughout.
 */
package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.FactAttributeType;
import com.ibm.wbimonitor.xml.model.mm.FactTableType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbit.cei.ui.cbe.IEventDefinitionObject;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.xml.type.internal.QName;

public class Generic2MmTransformer extends MmTransformer {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	private List fOperationList;
	private File fInputFile;
	
	private String fTaskTemplateName;
	private String fValidFrom;
	private String fMonitorId;
	private DateFormat fValidFromFormatter;		
	
	private IProgressMonitor fProgressMonitor;

	private static final String COMPONENT_ID_KEY_ID = "ComponentInstanceID"; //$NON-NLS-1$

	private static final String CONTEXT_TERMINATION_TRIGGER_ID = "MCTerminationTrigger"; //$NON-NLS-1$

	/**
	 * The progress total equals the number of activities, and each transformed event reports one
	 * unit. Only the map's keys are used here, so its values may be null.
	 */
	public void transform(IProgressMonitor monitor) throws IOException {
		
		fProgressMonitor = monitor;
		if (monitor != null) {
			monitor.beginTask(MessageKeys.getString("OMG0450"), getActivitiesToTransform().size()); //$NON-NLS-1$			
		}
		
		// The input must be a File; any other object throws ClassCastException here.
		fInputFile = (File)getInput();

		MonitorDetailsModelType monitorDetailsModel = createInitialModel(getOutputModelName());			
		
		MonitoringContextType topLevelMC = null;
		
		// The top-level context must exist before the loop, since every inbound event is created
		// inside it.
		topLevelMC = createTopLevelMC(monitorDetailsModel);

		IEventDefinitionObject eventObject = null;
		
		for (Iterator it = getActivitiesToTransform().keySet().iterator(); it.hasNext();) {
			eventObject = (IEventDefinitionObject)it.next();
			
			transformEvent(topLevelMC, eventObject);
			if (monitor != null) {
				monitor.worked(1);
			}
		}

		if (monitor != null) {
			monitor.done();
		}
	}	

	
	/**
	 * Every name is derived from the monitor's display name. For a monitor named Orders this gives
	 * "Orders MC", key "Orders Key", cube "Orders MC Cube", fact table id = MC id + "FactTable",
	 * and key fact id = key id + "Fact". A null display name becomes "null" through
	 * String.valueOf. The details model must be contained by a MonitorType, or the cast fails.
	 */
	private MonitoringContextType createTopLevelMC(MonitorDetailsModelType mdModel) {
		// define the top level monitoring context
		MonitoringContextType mc = 
			MmFactory.eINSTANCE.createMonitoringContextType();
		mc.setDisplayName(new StringBuffer(String.valueOf(((MonitorType)mdModel.eContainer()).getDisplayName())).append(
				" MC").toString()); //$NON-NLS-1$
		mc.setId(NCNameConverter.stringToNcname(mc.getDisplayName()));
		mdModel.getMonitoringContext().add(mc);

		// create the key for the top level mc
		MetricType key = MmFactory.eINSTANCE.createMetricType();
		key.setDisplayName(new StringBuffer(String.valueOf(((MonitorType)mdModel.eContainer()).getDisplayName())).append(
				" Key").toString()); //$NON-NLS-1$
		key.setId(NCNameConverter.stringToNcname(key.getDisplayName()));
		// This single string metric is the context's whole key.
		key.setIsPartOfKey(true);
		key.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string", //$NON-NLS-1$ //$NON-NLS-2$
				"xsd")); //$NON-NLS-1$

		// add the key to the metric list
		mc.getMetric().add(key);

		// create a cube for this instance
		CubeType cube = MmFactory.eINSTANCE.createCubeType();
		// The cube joins the data mart before its id is generated. The MC and key ids come
		// straight from NCNameConverter, but the cube id is generated against the ids already in
		// the data mart's cube list.
		getDocumentRoot().getMonitor().getDataMartModel().getCube().add(cube);
		cube.setDisplayName(new StringBuffer(String.valueOf(mc.getDisplayName())).append(
		" Cube").toString()); //$NON-NLS-1$
		// generate an id for this instance
		List existingIds = UiUtils.getIds(getDocumentRoot().getMonitor()
				.getDataMartModel().getCube());
		cube.setId(UiUtils.genId(existingIds, cube.getDisplayName()));
		// set the monitoring context for this instance
		cube.setMonitoringContextObject(mc);
		// each mc gets a fact table, created now together with a fact for the key
		FactTableType factTable = MmFactory.eINSTANCE.createFactTableType();
		// The fact table id is the MC id with "FactTable" appended. It is not checked against
		// other ids.
		cube.setFactTable(factTable);
		factTable.setId(new StringBuffer(String.valueOf(mc.getId())).append("FactTable") //$NON-NLS-1$
				.toString());
		FactAttributeType keyFact = MmFactory.eINSTANCE
		.createFactAttributeType();
		factTable.getAttribute().add(keyFact);

		// The attribute source is the path from this fact to the key metric. The fact is added to
		// the table before the path is computed.
		String xPath = keyFact.getPathToObject(key);
		keyFact.setAttributeSource(xPath);
		// set the id
		keyFact.setId(new StringBuffer(String.valueOf(key.getId())).append("Fact").toString()); //$NON-NLS-1$
		return mc;
	
	}

	
	
	/**
	 * Copies the event definitions into a list and creates the inbound event in the given context.
	 * It then names the event and sets its correlation defaults: events with no match are ignored,
	 * a single match receives the event, and multiple matches all receive it.
	 */
	protected InboundEventType transformEvent(MonitoringContextType container, IEventDefinitionObject edo) {
		 
		List fileList = new ArrayList();
		for (int i = 0; i < edo.getEventDefinitions().length; i++) {
			fileList.add(edo.getEventDefinitions()[i]);		
		}
			
		InboundEventType inboundEvent = createInboundEvent(container, fileList, edo.getNature(),
				edo.getEventDefinitionName());
		
		// For a model object "Approve" with nature ENTRY, the display name is "Approve ENTRY"; the
		// id is that name passed through NCNameConverter.
		inboundEvent.setDisplayName(new StringBuffer(String.valueOf(edo.getModelObjectName())).append(" ").append( //$NON-NLS-1$
			edo.getNature())
			.toString());
		
		String inboundEventId = NCNameConverter.stringToNcname(inboundEvent
				.getDisplayName());
		
		inboundEvent.setId(inboundEventId);
		
		// default event correlation settings
		inboundEvent
				.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.IGNORE_LITERAL);
		inboundEvent
				.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
		inboundEvent
				.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL);

		return inboundEvent;
	}
	
}

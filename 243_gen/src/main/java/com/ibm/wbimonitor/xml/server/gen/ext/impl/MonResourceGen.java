/*
 * Builds an EMF model describing the server resources for one monitor model and writes it as UTF-8
 * XML to a caller-supplied stream. The constructor stores the stream and generator context and
 * loads the message bundle; generate then reads the monitor from the context's resource and
 * derives every JNDI name, resource name and description from the guid and version. It picks one
 * event selector expression for the event group and saves the document root through an EMF
 * resource set. A write failure is logged rather than thrown.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.observationmgr.model.resources.DocumentRoot;
import com.ibm.wbimonitor.observationmgr.model.resources.MonitorWasResourcesType;
import com.ibm.wbimonitor.observationmgr.model.resources.ResourcesFactory;
import com.ibm.wbimonitor.observationmgr.model.resources.util.ResourcesResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.exp.EventSelectorSet;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class MonResourceGen {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";

	/**
	 * Caller-owned stream; generate writes to it but never closes it.
	 */
	private OutputStream out = null;

	/*
	 * property file keys
	 */
	public static final String DAEMON_DESC_KEY = "daemon.desc";
	/**
	 * Each key names a MessageFormat pattern in the monResource bundle, formatted with {0} as the
	 * guid and {1} as the version string.
	 */
	public static final String DESERIALIZER_DESC_KEY = "deserializer.desc";
	public static final String QUEUE_DESC_KEY = "queue.desc";
	public static final String QUEUE_ALT_DESC_KEY = "queue.alt.desc";
	public static final String QUEUE_DEST_DESC_KEY = "queue.dest.desc";
	public static final String QUEUE_DEST_ALT_DESC_KEY = "queue.dest.alt.desc";
	public static final String QUEUE_FACT_DESC_KEY = "queue.factory.desc";
	public static final String QUEUE_FACT_ALT_DESC_KEY = "queue.factory.alt.desc";

	private ResourceBundle bundle = null;
	private IServerGeneratorContext context = null;

	/**
	 * ResourceBundle.getBundle throws MissingResourceException if the monResource bundle cannot be
	 * found, so construction fails before any generation.
	 */
	public MonResourceGen(OutputStream out, IServerGeneratorContext context)
	{
		this.out = out;
		this.context = context;
		bundle = ResourceBundle
		.getBundle("com.ibm.wbimonitor.xml.server.gen.ext.impl.monResource");	
		ServerGeneratorPlugin.addLogFileHandler(logger);
	}


	/**
	 * Indices into the array returned by getAllEventSelectorExpressions; the choice of 2 selects
	 * the third expression.
	 */
	public static final int EVENT_SELECTOR_EXACT = 0;
    public static final int EVENT_SELECTOR_TYPE_CHECKING = 1;
	public static final int EVENT_SELECTOR_MINIMAL = 2;
    public static final int EVENT_SELECTOR_CHOICE = EVENT_SELECTOR_MINIMAL;
 
    
	private static final String className = MonResourceGen.class.getName();
	private static Logger logger = Logger.getLogger(className);

	public void generate(String guid, long version)
	{
		final String methodName = "generate";
		logger.entering(className,methodName,new Object[] {guid, new Long(version)});

		DocumentRoot documentRoot = ResourcesFactory.eINSTANCE.createDocumentRoot();
		MonitorWasResourcesType monitorWASResources = ResourcesFactory.eINSTANCE.createMonitorWasResourcesType();
		documentRoot.setMonitorWasResources(monitorWASResources);

		// The guid doubles as the logical name, which fills placeholder {0} in every description.
		String logicalName = guid;

		MonitorType myMonitor = ModelUtil.getMonitor(context.getResource());
		EventSelectorSet myEventSelectorSet = new EventSelectorSet();
		myEventSelectorSet.addEventSelectorsForMonitor(myMonitor);
		String[] eventSelectors = 
			myEventSelectorSet.getAllEventSelectorExpressions();
		// Each candidate selector is logged at finest level so the chosen one can be compared with
		// the alternatives.
		for (int i=0; i<eventSelectors.length; i++)
		{
		   logger.finest("Event Selector [" + i + "] = " + eventSelectors[i]);
		}
		logger.finest("Event Selector Choice = [" + EVENT_SELECTOR_CHOICE + "]");
		// Requires at least three selector expressions; a shorter array throws
		// ArrayIndexOutOfBoundsException before any output is written.
		String chosenEventSelector = eventSelectors[EVENT_SELECTOR_CHOICE];

		// Passing the version as a String keeps MessageFormat from applying number grouping, so
		// version 1000 appears as "1000" and not "1,000".
		Object[] formatArgs = {logicalName, "" + version};

		monitorWASResources.setBootstrapJndi("ejb/mon/" + guid + "/" + version + "/Bootstrap");
		monitorWASResources.setDaemonDesc(MessageFormat.format(bundle.getString(DAEMON_DESC_KEY), formatArgs));
		monitorWASResources.setDaemonJndi("wm/mon/" 
				             + guid + "/" + version + "/Receiver");
		monitorWASResources.setDaemonName("mon_" + guid + "_" + version + "_" + "Reciever");
		monitorWASResources.setDeserializerDesc(MessageFormat.format(bundle.getString(DESERIALIZER_DESC_KEY), formatArgs));
		monitorWASResources.setDeserializerJndi("wm/mon/" + guid + "/" + version + "/" + "Deserializer");
		monitorWASResources.setDeserializerName("mon_" + guid + "_" + version + "_" + "Deserializer");
		monitorWASResources.setEventGroupName("mon_" + guid + "_" + version + "_" + "Group");
		monitorWASResources.setEventGroupSelector(chosenEventSelector);
		monitorWASResources.setOmEngineJndi("ejb/mon/" + guid + "/" + version + "/" + "OmEngineBeanHome");
		// The alternate queue, destination and factory settings mirror the primary ones, using the
		// suffixes Q_A, Q_A_Destination and QF_A in place of Q, Q_Destination and QF.
		monitorWASResources.setQueueAltDesc(MessageFormat.format(bundle.getString(QUEUE_ALT_DESC_KEY), formatArgs));
		monitorWASResources.setQueueAltJndi("jms/mon/" + guid + "/" + version + "/Q_A");
		monitorWASResources.setQueueAltName("mon_" + guid + "_" + version + "_" + "Q_A");
		monitorWASResources.setQueueDesc(MessageFormat.format(bundle.getString(QUEUE_DESC_KEY), formatArgs));
		monitorWASResources.setQueueJndi("jms/mon/" + guid + "/" + version + "/Q");
		monitorWASResources.setQueueName("mon_" + guid + "_" + version + "_" + "Q");
		monitorWASResources.setQueueDestinationAltDesc(MessageFormat.format(bundle.getString(QUEUE_DEST_ALT_DESC_KEY), formatArgs));
		monitorWASResources.setQueueDestinationAltName("mon_" + guid + "_" + version + "_" + "Q_A_Destination");
		monitorWASResources.setQueueDestinationDesc(MessageFormat.format(bundle.getString(QUEUE_DEST_DESC_KEY), formatArgs));
		monitorWASResources.setQueueDestinationName("mon_" + guid + "_" + version + "_" + "Q_Destination");
		monitorWASResources.setQueueFactoryAltDesc(MessageFormat.format(bundle.getString(QUEUE_FACT_ALT_DESC_KEY), formatArgs));
		monitorWASResources.setQueueFactoryAltJndi("jms/mon/" + guid + "/" + version + "/QF_A");
		monitorWASResources.setQueueFactoryAltName("mon_" + guid + "_" + version + "_" + "QF_A");
		monitorWASResources.setQueueFactoryDesc(MessageFormat.format(bundle.getString(QUEUE_FACT_DESC_KEY), formatArgs));
		monitorWASResources.setQueueFactoryJndi("jms/mon/" + guid + "/" + version + "/QF");
		monitorWASResources.setQueueFactoryName("mon_" + guid + "_" + version + "_" + "QF");
		monitorWASResources.setModelGuid(guid);
		monitorWASResources.setModelVersion(version);
		monitorWASResources.setMciIdBatchGetterJndi("ejb/mon/" + guid + "/" + version + "/MciIdBatchGetter");
		monitorWASResources.setMciIdEntityJndi("ejb/mon/" + guid + "/" + version + "/MciIdEntity");
		monitorWASResources.setMciIdFactoryJndi("ejb/mon/" + guid + "/" + version + "/MciIdFactory");
		
		
		// A local resource set maps the "xml" extension to the resources factory, so that a
		// resource created for "temp.xml" gets that factory; the URI only selects the factory,
		// since content goes to the stream.
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				"xml", new ResourcesResourceFactoryImpl());
		// The cast assumes the factory produces an XMLResourceImpl; otherwise a ClassCastException
		// is thrown here.
		Resource resource = resourceSet.createResource(URI.createURI("temp.xml"));
		((XMLResourceImpl)resource).setEncoding("UTF-8");

		// Only contents attached to the resource are serialized, so the root must be added before
		// save.
		resource.getContents().add(documentRoot);

		try {
			resource.save(out,Collections.EMPTY_MAP);
		} catch (IOException e) {
			StringBuffer buf = new StringBuffer();
			buf.append("IOException caught during ").append(className).append(".").append(methodName).append(". ").append(e);
			logger.severe(buf.toString());
		}
		
		logger.exiting(className,methodName);
	}

}

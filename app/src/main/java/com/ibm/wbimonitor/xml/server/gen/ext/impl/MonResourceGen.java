/*
 * Builds a monitor-resources document for a monitoring model and saves it as UTF-8 XML to the
 * stream given at construction. generate() derives a numeric version from the model timestamp. It
 * fills in one active event group profile that selects every event and one single-threaded
 * fragment-processing work manager, naming both through ResourceNamer. Two helpers scan the root
 * contexts and inbound events to set the multithreading and reordering flags. Analyzer and save
 * errors become ServerGeneratorException.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.monresources.DocumentRoot;
import com.ibm.wbimonitor.monresources.EventGroupProfile;
import com.ibm.wbimonitor.monresources.EventGroupProfiles;
import com.ibm.wbimonitor.monresources.EventHandlingStates;
import com.ibm.wbimonitor.monresources.MonitorWasResources;
import com.ibm.wbimonitor.monresources.MonresourcesFactory;
import com.ibm.wbimonitor.monresources.WorkManager;
import com.ibm.wbimonitor.monresources.WorkManagers;
import com.ibm.wbimonitor.monresources.util.MonresourcesResourceFactoryImpl;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <p>This class generates the monitor resource document to reflect the 
 * runtime resource requirements.</p>
 * 
 */
public class MonResourceGen {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	private final OutputStream out;
	private final IServerGeneratorContext context;
	
	public static final String PROCESSOR_DESC_KEY = "processor.desc"; //$NON-NLS-1$
	
	private static final ResourceBundle bundle = java.util.ResourceBundle.getBundle("com.ibm.wbimonitor.xml.server.gen.ext.impl.monResource"); //$NON-NLS-1$
	
    private static final String className = MonResourceGen.class.getName();
	
	private static final Logger logger = Logger.getLogger(className);
	
	/**
	 * Create a new MonResourceGen
	 * @param out The output stream.
	 * @param context The generation context.
	 */
	public MonResourceGen(OutputStream out, IServerGeneratorContext context) {
		this.out = out;
		this.context = context;
	}

	/**
	 * Generate the monitor resource document.
	 * @throws ServerGeneratorException Upon errors.
	 */
	public void generate() throws ServerGeneratorException {
		MonitorType myMonitor = ModelUtil.getMonitor(context.getModelResource());
		// The id and the timestamp as text fill the placeholders of the bundle's processor.desc
		// message used for the work manager description.
		final Object[] formatArgs =  new Object[] {myMonitor.getId(), myMonitor.getTimestamp() + ""};  //$NON-NLS-1$
		// Every non-digit is stripped from the timestamp, so 2011-03-04T10:20:30 becomes
		// 20110304102030. A timestamp with no digits, or with more digits than a long holds, makes
		// parseLong throw NumberFormatException.
		final long versionLong = Long.parseLong(myMonitor.getTimestamp().replaceAll("\\D", "")); //$NON-NLS-1$ //$NON-NLS-2$
		final DocumentRoot mmResourcesDoc = MonresourcesFactory.eINSTANCE.createDocumentRoot();
		final MonitorWasResources monResourcesMonitor = MonresourcesFactory.eINSTANCE.createMonitorWasResources();
		mmResourcesDoc.setMonitorWasResources(monResourcesMonitor);
		monResourcesMonitor.setModelGuid(myMonitor.getId());
		monResourcesMonitor.setModelVersion(versionLong);
		monResourcesMonitor.setSupportsMultithreading(supportsMultithreading());
		monResourcesMonitor.setSupportsReordering(supportsReordering());
		monResourcesMonitor.setGeneratorVersion(EarProjectGenerator.VERSION);
		monResourcesMonitor.setImplementationVersion("BPM8550 [20140530-093022.0]"); //$NON-NLS-1$
      EventGroupProfiles monEventGroupProfiles = MonresourcesFactory.eINSTANCE.createEventGroupProfiles();
      monResourcesMonitor.setEventGroupProfiles(monEventGroupProfiles);
      EList monEventGroupProfileList = monEventGroupProfiles.getEventGroupProfile();

		//Create the "standard" event group profile.
		EventGroupProfile standardGroup = MonresourcesFactory.eINSTANCE.createEventGroupProfile();
		monEventGroupProfileList.add(standardGroup);
		standardGroup.setState(EventHandlingStates.ACTIVE_LITERAL);
		// With id M1 and version 20110304102030, the name is wbm_M1_20110304102030_Group.
		standardGroup.setName(ResourceNamer.getEventGroupProfileName(myMonitor.getId(), versionLong));
		// The selector and the alternate selector both match every event, so this single profile
		// covers all of the model's events.
		standardGroup.setSelector("CommonBaseEvent[true()]"); //$NON-NLS-1$
		standardGroup.setAlternateSelector("<selector xmlns:fn='http://www.w3.org/2005/xpath-functions' referenceTypes='' filterClass='com.ibm.wbimonitor.xsp.cei.extensions.EventSelectorFilter'>(fn:true())</selector>"); //$NON-NLS-1$
		
		//create work managers
		WorkManagers workManagersGroup = MonresourcesFactory.eINSTANCE.createWorkManagers();
		monResourcesMonitor.setWorkManagers(workManagersGroup);
		EList workManagerList = workManagersGroup.getWorkManager();
		WorkManager processor = MonresourcesFactory.eINSTANCE.createWorkManager();
		workManagerList.add(processor);
		// With M1 and 20110304102030, this gives wbm_M1_20110304102030_FragmentProcessing here and
		// wm/wbm/M1/20110304102030/FragmentProcessing as the JNDI name.
		processor.setName(ResourceNamer.getFragmentProcessingWMName(myMonitor.getId(), versionLong));
		processor.setJndiName(ResourceNamer.getFragmentProcessingWMJNDI(myMonitor.getId(), versionLong));
		processor.setDescription(MessageFormat.format(bundle.getString(PROCESSOR_DESC_KEY), formatArgs));
		// The pool is fixed at exactly one thread and cannot grow. The request queue size is unset
		// rather than given a value.
		processor.setGrowable(false);
		processor.setMinThreads(1);
		processor.setMaxThreads(1);
		processor.unsetWorkRequestQueueSize();

		//Write out the result.
		final ResourceSet resourceSet = new ResourceSetImpl();
		// Mapping the xml extension to the monresources factory makes createResource build the
		// matching resource type for temp.xml. That URI only selects the factory, because the
		// content is saved to the stream.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				"xml", new MonresourcesResourceFactoryImpl()); //$NON-NLS-1$
		final Resource requirementsResource = resourceSet.createResource(URI.createURI("temp.xml")); //$NON-NLS-1$
		
		((XMLResourceImpl)requirementsResource).setEncoding("UTF-8"); //$NON-NLS-1$

		requirementsResource.getContents().add(mmResourcesDoc);
		
		try {
			// A save failure is logged as severe and rethrown wrapped, so the exiting trace is
			// logged only after a successful save.
			requirementsResource.save(out, Collections.EMPTY_MAP);
		} catch (IOException ioex) {
			logger.severe("IOException caught during " + className + "." + "generate" +". "+ ioex);
			throw new ServerGeneratorException("Caught exception while saving the monitor resource document.", ioex);
		}
		
		logger.exiting(className, "generate");
	}

	
	/**
	 * Returns false at the first inbound event, in any root context including KPI ones, for which
	 * the analyzer gives no effective event sequence ID expression. An analyzer failure is
	 * rethrown wrapped. A model with no inbound events yields true.
	 */
	private boolean supportsReordering() throws ServerGeneratorException {
		List<ContextType> rootContexts = ModelUtil.getAllRootContexts(ModelUtil.getMonitor(context.getModelResource()));
		for (ContextType rootContext : rootContexts) {
			for (InboundEventType e : ModelUtil.getAllInboundEvents(rootContext)) {
				try {
					if ( context.getMmAnalyzer().getEffectiveEventSequenceIDExpression(e) == null)
						return false;
				} catch (MmAnalyzerException e1) {
					throw new ServerGeneratorException("Caught exception while scanning event sequence ID paths.", e1);
				}
			}
		}
		return true;
	}

	/**
	 * Returns false at the first inbound event of a non-KPI root context whose partition path is
	 * null or empty. KPI contexts are skipped, and with no such events the result is true.
	 */
	private boolean supportsMultithreading() throws ServerGeneratorException {
		List<ContextType> rootContexts = ModelUtil.getAllRootContexts(ModelUtil.getMonitor(context.getModelResource()));
		for (ContextType rootContext : rootContexts) {
			if ( rootContext instanceof KPIContextType)
				continue; //nothing to do for KPI contexts.
			for (InboundEventType e : ModelUtil.getAllInboundEvents(rootContext)) {
				if (e.getEventPartitionPath() == null || e.getEventPartitionPath().isEmpty())
					return false;
			}
		}
		return true;
	}
}

package com.ibm.wbimonitor.multimodule;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * This workspace operation builds one global monitoring context out of the selected contexts,
 * wires events and triggers between them, and saves the monitor model.
 */
public class RunModelGenerator extends WorkspaceModifyOperation {
    public static final String ALREADY_SENT_CREATION_EVENT_METRIC_NAME =
            Messages.getString("GenerateWizard.AlreadySentCreationEvent");
    protected final DataModel _dataModel;

    protected Map<String, String> metricNameByMetricIDMCName;

    protected void execute(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        Set<MonitoringContextType> mcKeySet = _dataModel.getSelectedContexts();
        // Work units are 10 fixed steps plus 5 per selected context: 4 go to the per-context
        // sub-monitor and 1 to the step at the end of the loop. With 3 contexts that is 10 + 15 =
        // 25. Keep this in step with the worked() calls if steps are added.
        monitor.beginTask("", 10 + 5 * mcKeySet.size());
        try {
            System.err.println("RunModelGenerator.run(): Begin modifying the MM file now... ");

            // Collects the monitor id followed by "elementName$type" entries for the event definition XSD.
            List<String> additionalMetricsInfoForXsd = new ArrayList<String>();
            // This map is rebuilt on every run before the collision analysis fills it.
            metricNameByMetricIDMCName = new HashMap<String, String>();
            initializeCollisionAnalyzedMetricNames();

            monitor.worked(1);

            List<MonitoringContextType> startMCs   = _dataModel.getStartContexts();
            List<MonitoringContextType> terminateMCs = _dataModel.getEndContexts();

            MonitorType monitorModel = _dataModel.getRoot().getMonitor();
            MonitorDetailsModelType monitorDetailsModel = monitorModel.getMonitorDetailsModel();

            // The monitor id must be the first entry of the XSD list, before any element entries.
            additionalMetricsInfoForXsd.add(monitorModel.getId());

            MonitoringContextType businessMonitoringContext = MmFactory.eINSTANCE.createMonitoringContextType();
            businessMonitoringContext.setDisplayName(_dataModel.getMonConName());
            // Only the first element of the returned array is used as the id.
            businessMonitoringContext.setId(ControllerHelper.getValidMonitorId(
                    _dataModel.getMonConId(), "_GlobalMC", monitorModel.getMonitorDetailsModel(), businessMonitoringContext, true)[0]);
            businessMonitoringContext.setDescription(_dataModel.getMonConDescr());
            monitorDetailsModel.getMonitoringContext().add(businessMonitoringContext);
            _dataModel.getRoot().setMonitor(monitorModel);

            monitor.worked(1);

            Iterator<MonitoringContextType> iter = mcKeySet.iterator();
            while (iter.hasNext()) {
                MonitoringContextType mcKey = iter.next();

                Set<BaseMetricType> additionalMetricsForThisMC = _dataModel.getBaseMetricsAddedFor(mcKey);

                // This copies the set, so metrics taken from mappings can be appended without
                // changing the data model. The original set is still passed on to tell
                // user-selected metrics apart from added ones.
                List<BaseMetricType> additionalMetrics = new LinkedList<BaseMetricType>(additionalMetricsForThisMC);
                if (!_dataModel.hasCommonKey()) {
                    List<MetricMapping> mappings = _dataModel.getMetricMappings(mcKey);
                    for (MetricMapping mapping: mappings) {
                        // Each mapping adds at most one metric of this context, either its source
                        // or its target, and never one already listed.
                        if(mapping.getSourceMC().equals(mcKey)&&!additionalMetrics.contains(mapping.getSourceMetric()))
                            additionalMetrics.add(mapping.getSourceMetric());
                        else if (mapping.getTargetMC().equals(mcKey)&&!additionalMetrics.contains(mapping.getTargetMetric()))
                            additionalMetrics.add(mapping.getTargetMetric());
                    }
                }

                Iterator<BaseMetricType> bmtIterForMC = additionalMetrics.iterator();
                while (bmtIterForMC.hasNext()) {
                    BaseMetricType baseMetricForCurrentMC = (BaseMetricType) bmtIterForMC.next();
                    // The metric type must be a QName; its local part becomes the element type in
                    // the XSD entry.
                    QName qName = (QName) baseMetricForCurrentMC.getType();
                    String typeOfMetric = qName.getLocalPart();

                    String validElementName = getValidElementName(mcKey, baseMetricForCurrentMC.getId());

                    additionalMetricsInfoForXsd.add(validElementName + "$" + typeOfMetric);
                }

                List<MetricType> mtList = _dataModel.getMetricsSelectedForKeyByContext(mcKey);

                // Each context needs exactly one key metric. More than one always fails. None
                // fails with a common key; otherwise a string key metric is created and added to
                // the context.
                if (mtList.size() > 1)
                    throw new InvocationTargetException(new IllegalArgumentException(Messages.getString("GenerateWizard.OnlyOneMetricAllowedError")));
                else if (mtList.size() <= 0) {
                    // Create key metric if it is necessary
                    if (_dataModel.hasCommonKey())
                        throw new InvocationTargetException(new IllegalArgumentException(Messages.getString("GenerateWizard.AtLeastOneMetricError")));

                    MetricType keyMetric = MmFactory.eINSTANCE.createMetricType();
                    keyMetric.setId(_dataModel.getKeyMetricId());
                    // restrict name to valid name for monitor metric
                    keyMetric.setDisplayName(ControllerHelper.getValidMonitorDisplayName(
                            _dataModel.getKeyMetricName(), null, 1, mcKey));
                    keyMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string", //$NON-NLS-1$ //$NON-NLS-2$
                                    getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "string"))); //$NON-NLS-1$ //$NON-NLS-2$

                    mcKey.getMetric().add(keyMetric);
                    // A one-element list lets the get(0) below serve both the selected and the
                    // created key metric.
                    mtList = Collections.singletonList(keyMetric);
                }

                MetricType metricBoundToKey = (MetricType) (mtList.get(0));

              System.err.println("key: " +
                                   mcKey.getDisplayName() +
                                   " val: " +
                                   metricBoundToKey.getDisplayName());
                // generate the inbound and outbound events depending on the role of the context
                if (startMCs.contains(mcKey)) {
                    // Start contexts are checked first. A context that is both start and end takes
                    // the creation path, which handles the end role itself through getEndContexts.
                    generateExtraContentsForCreationContext(businessMonitoringContext, mcKey, metricBoundToKey, additionalMetricsForThisMC, additionalMetrics, new SubProgressMonitor(monitor, 4));
                } else if (terminateMCs.contains(mcKey)) {
                    generateExtraContentsForTerminationContext(businessMonitoringContext, mcKey, metricBoundToKey, additionalMetricsForThisMC, additionalMetrics, new SubProgressMonitor(monitor, 4));
                } else {
                    // contexts that are neither start nor end contexts
                    generateExtraContentsForMonitoringContext(businessMonitoringContext, mcKey, metricBoundToKey, additionalMetricsForThisMC, additionalMetrics, new SubProgressMonitor(monitor, 4));
                }

                // hide source model if requested
                mcKey.setHideFromDashboards(_dataModel.hideSourceMC());

                // hide all metrics except the key metric and the metrics linking to the global context
                List<BaseMetricType> allMetrics = new LinkedList<BaseMetricType>();
                allMetrics.addAll(mcKey.getMetric());
                allMetrics.addAll(mcKey.getCounter());
                allMetrics.addAll(mcKey.getStopwatch());
                for (BaseMetricType metric: allMetrics) {
                    // The key metric and the "_To_GlobalMC" metrics are left out here; their
                    // visibility is set where they are created.
                    if (!_dataModel.getKeyMetricId().equals(metric.getId()) && !metric.getId().endsWith("_To_GlobalMC")) {
                        //skip these two here and then set when they are created
                        metric.setHideFromDashboards(_dataModel.hideSourceMC());
                    }
                }
                
                // make associated KPIs hideable
                KPIModelType kpiModel = _dataModel.getMonitorType().getKpiModel();
                if (kpiModel != null) {
                    List<KPIContextType> kpiContexts = kpiModel.getKpiContext();
                    for (KPIContextType kpiContext: kpiContexts) {
                        List<KPIType> kpis = kpiContext.getKpi();
                        for (KPIType kpi: kpis) {
                            KPIAggregatedDefinitionType aggr = kpi.getAggregatedDefinition();
                            // allMetrics is collected after generation, so a KPI over a metric
                            // added for this context gets the same hide flag as that metric.
                            if (aggr != null && aggr.getMetric() != null && allMetrics.contains(aggr.getMetric().getRefObject())) {
                                kpi.setHideFromDashboards(_dataModel.hideSourceMC());
                            }
                        }
                    }
                }

                monitor.worked(1);
            }

            monitor.worked(1);

            // The KPI context is kept because its id names the KPI milestone diagram.
            KPIContextType kpiContext = createKPIForNewMC(businessMonitoringContext);

            monitor.worked(1);

            createCubeForNewMC(businessMonitoringContext);

            monitor.worked(1);

            // do diagram and XSD at end since lots of things might be added to our new mc
            String xsdFileName = generateEventDefinition(additionalMetricsInfoForXsd);
            createImports(xsdFileName);

            monitor.worked(1);

            // The classpath update and the UDF import happen only for a generated key. Any failure
            // there is wrapped and aborts the run.
            if(!_dataModel.hasCommonKey())
                try {
                    updateMonitorClasspath();
                    addUDFImport();
                }  catch(Exception e) {
                    throw new InvocationTargetException(e);
                }

            monitor.worked(1);

            createMilestoneSVG(businessMonitoringContext, businessMonitoringContext.getId(), "MDM", 0, "MilestoneInstanceDiagram.svg");

            monitor.worked(1);

            createMilestoneSVG(businessMonitoringContext, kpiContext.getId(), "KM", 1, "MilestoneKpiDiagram.svg");

            monitor.worked(1);

            try {
                // The model is saved last, after every element and import has been added, so one
                // save writes all of it.
                saveModel();
            } catch (IOException ioe) {
                throw new InvocationTargetException(ioe);
            }

            monitor.worked(1);
        } finally {
            // The monitor is always closed, also when a step throws.
            monitor.done();
        }
    }
    
    protected void saveModel() throws IOException {
    	// Configure save options:
    	Map<String, Object> options = new HashMap<String, Object>();
    	// Store the file in UTF-8 format:
    	options.put(XMLResource.OPTION_ENCODING, "UTF-8");
    	options.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
	    options.put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
	    options.put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.FALSE);
	    options.put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
	    
	    // A root held in no resource gets a new resource set, with the "mm" extension mapped to an
	    // XML resource factory and a platform URI built from the target file's path.
	    if(_dataModel.getRoot().eResource() == null) {
	    	// The model resides in no resource. We create a resource in that case and save it.
	    	ResourceSet resourceSet = new ResourceSetImpl();
	    	
	    	// Get the resource factory registry
	        Resource.Factory.Registry registry = resourceSet.getResourceFactoryRegistry();

	        // Register the appropriate Resource Factory to the ".mm" extension
	        Map<String, Object> extensionToFactoryMap = registry.getExtensionToFactoryMap();
	        extensionToFactoryMap.put("mm", new XMLResourceFactoryImpl());
	        
	        String path = _dataModel.getIFile().getFullPath().toString();
	        
	        // create a resource for the root object
	        Resource resource = resourceSet.createResource(URI.createPlatformResourceURI(path, false));
	        resource.getContents().add(_dataModel.getRoot());
	        
	        // save resources with our options:
	        for(Resource resItem : resourceSet.getResources()) {
	        	// This set was just built, so it contains only the resource created above.
	        	resItem.save(options);
	        }
	    } else {
	    	// eResource() will give us the resource that contains the model. We can simply save it
	        // with the defined options.
	        _dataModel.getRoot().eResource().save(options);
	    }        
    }
	private Map<BaseMetricType, BaseMetricType> _globalMetrics =
			new HashMap<BaseMetricType, BaseMetricType>();
	private Map<Milestone, String> _activeMetricNames = new HashMap<Milestone, String>();
	private Map<Milestone, String> _durationMetricNames = new HashMap<Milestone, String>();
	private Map<Milestone, String> _startTriggerNames = new HashMap<Milestone, String>();
	private Map<Milestone, String> _endTriggerNames = new HashMap<Milestone, String>();
	private Map<Milestone, String> _terminateTriggerNames = new HashMap<Milestone, String>();
	private Map<Milestone, String> _completeMetricNames = new HashMap<Milestone, String>();
	private Map<String, String> _validElementNameForContext =
			new HashMap<String, String>();
	private Map<String, String> _validElementNameForMetric =
			new HashMap<String, String>();
	/**
	 * This is set once per instance and never reset here.
	 */
	private boolean _terminationTriggerCreated = false;
	protected void generateExtraContentsForCreationContext(
			final MonitoringContextType globalContext,
			final MonitoringContextType creationContext, final MetricType keyMetric,
			final Set<BaseMetricType> userSelectedMetrics,
			final List<BaseMetricType> additionalMetrics,
			IProgressMonitor monitor) throws InvocationTargetException {

		// Seven fixed steps, plus up to one step per additional metric.
		monitor.beginTask("", 7 + additionalMetrics.size());
		try {
			final Milestone milestone = _dataModel.findMilestone(creationContext);
			
			// Create monitoring context contents
			TriggerType creationEventTrigger = null;
			// Condition is that we have not sent a creationEvent yet but have a key
			String gatingCondition = "Already_Sent_Creation_Event_To_GlobalMC = " +
			"fn:false() and fn:exists(" + keyMetric.getId() + ")";
            boolean terminateContext = false; // do not terminate
            final String onEventRefName = null; // not dependent on another trigger
            final boolean isRepeatable = false; // only fire once
            if(_dataModel.hasCommonKey()) {
                creationEventTrigger = createTrigger(
                		NLS.bind(Messages.getString("GenerateWizard.FireCreationEvent"), creationContext.getDisplayName()),
                		creationContext,
                		keyMetric,
                		gatingCondition,
                		terminateContext,
                		onEventRefName,
                		isRepeatable,
                		null);
            }
            else {
                //create trigger --> outboundEvent
                creationEventTrigger = createGeneratedKeyTrigger(NLS.bind(Messages.getString("GenerateWizard.FireCreationEvent"), creationContext.getDisplayName()), creationContext,
                        keyMetric, gatingCondition);
                
            }
            creationContext.getTrigger().add(creationEventTrigger);
            monitor.worked(1);

			// The id must stay exactly "Already_Sent_Creation_Event_To_GlobalMC", because both
			// gating conditions refer to it by that name. The "_To_GlobalMC" suffix also keeps the
			// hide loop in execute from touching it.
			MetricType alreadySentMetric = createAlreadySentMetric(ALREADY_SENT_CREATION_EVENT_METRIC_NAME,
					"Already_Sent_Creation_Event_To_GlobalMC",
					creationEventTrigger,
					creationContext);
			creationContext.getMetric().add(alreadySentMetric);
			
			monitor.worked(1);
			
			MetricType boolTerminateMetric = null;
			// An end context gets a termination metric. Otherwise, a context that ends its
			// milestone gets a milestone-complete metric. Either one is passed to the update
			// trigger and both outbound events; it may also stay null.
			if(_dataModel.getEndContexts().contains(creationContext)) {
				// this MC should terminate the model: create a boolean terminate metric
				boolTerminateMetric = createBooleanTerminationMetric(creationContext);
			} else if(_dataModel.isEndOfMilestone(milestone, creationContext)) {
				// this creation context does not terminate the model but it represents the end of a milestone.
				// we thus have to set a milestone complete boolean metric
				boolTerminateMetric = createMilestoneCompleteMetric(milestone, creationContext);
			}
			if(boolTerminateMetric != null)
				creationContext.getMetric().add(boolTerminateMetric);

			// create a mapping trigger only if no common key is used
            if(!_dataModel.hasCommonKey() && keyMetric.getMap().isEmpty()) {
            	keyMetric.setHideFromDashboards(true);
            	
            	// we now want to create a set key to global MC trigger for our key metric
            	// get the one that is selected in our data model:
            	MetricType metric = _dataModel.getMetricSelectedForMapping(creationContext);
            	
            	if(metric == null) {
            		throw new InvocationTargetException(null,
            				NLS.bind(Messages.getString("GenerateWizard.NoMetricMapping"),
            						creationContext.getDisplayName()));
            	}
				createSetGlobalKeyTriggers(creationContext,
						metric,
						Collections.EMPTY_MAP,
						keyMetric);
            }
            monitor.worked(1);
            
			// create outbound creation event
			OutboundEventType outboundCreationEvent = createOutboundEvent("CreationEvent", keyMetric, creationContext, creationEventTrigger, null, boolTerminateMetric);
			creationContext.getOutboundEvent().add(outboundCreationEvent);
			
			monitor.worked(1);
			
			// Condition is that we have already sent a creationEvent and have a key
			gatingCondition = "Already_Sent_Creation_Event_To_GlobalMC = fn:true() and " +
			"fn:exists(" + keyMetric.getId() + ")";
			terminateContext = false; // do not terminate
			final boolean isRepeatable1 = true;
			// update triggers:
			// create trigger --> outboundEvent
			final TriggerType tt = createTrigger(
					NLS.bind(Messages.getString("GenerateWizard.FireUpdateEvent"), creationContext.getDisplayName()),
					creationContext,
					keyMetric,
					gatingCondition,
					terminateContext,
					onEventRefName,
					isRepeatable1,
					boolTerminateMetric);
			
			creationContext.getTrigger().add(tt);
			
			// create outbound update event
			OutboundEventType oet = createOutboundEvent("UpdateEvent", keyMetric, creationContext, tt, null, boolTerminateMetric);
			creationContext.getOutboundEvent().add(oet);
			monitor.worked(1);
			InboundEventType inboundCreationEvent = createInboundEvent(creationContext, "CreationInboundEvent", outboundCreationEvent.getId(), "start");
			globalContext.getInboundEvent().add(inboundCreationEvent);
			
			monitor.worked(1);
			
			// create corresponding inbound event and trigger for the milestones:
			generateMilestoneStartContents(milestone, creationContext, inboundCreationEvent, globalContext);
			
			// create the key metric of the global context only once
			if (!doesKeyMetricExist(globalContext)) {
				globalContext.getMetric().add(createKeyMetric(inboundCreationEvent, keyMetric, "/correlationpart/CorrelationString0"));
			} else {
				// key metric already exists - only add new map
				addMapToKeyMetric(globalContext, inboundCreationEvent, "/correlationpart/CorrelationString0");
			}
			
			InboundEventType inboundUpdateEvent = createInboundEvent(creationContext, "UpdateInboundEvent", oet.getId(), "update");
			globalContext.getInboundEvent().add(inboundUpdateEvent);
			
			monitor.worked(1);
			
			// create the termination trigger
			final boolean isTerminateMilestone = _dataModel.getEndContexts().contains(creationContext);
			TriggerType endTrigger = null;
			// An end trigger needs both a termination or complete metric and a milestone found for
			// this context.
			if(boolTerminateMetric != null && milestone != null) {
				endTrigger = generateMilestoneEndContents(milestone, creationContext, inboundUpdateEvent, globalContext, isTerminateMilestone);
			}
			// Only the first creation context that ends the model and yields an end trigger builds
			// the global termination trigger. The flag is an instance field, so it holds across
			// all contexts handled in one run.
			if(!_terminationTriggerCreated && isTerminateMilestone && endTrigger != null) {
				_terminationTriggerCreated = true;
				
				// Is a terminate milestone so also terminate the model(globalContext)
				terminateContext = true; // terminate
				// create trigger --> endTrigger hence is not repeatable
				final boolean isRepeatable2 = false;
				TriggerType triggerFromGlobalMC = createTrigger(
						NLS.bind(Messages.getString("GenerateWizard.TerminationTrigger"), globalContext.getDisplayName()),
						globalContext,
						null,
						null,
						terminateContext,
						null,
						isRepeatable2,
						null);
				// The global trigger fires on the milestone's end trigger and terminates the
				// global context.
				ReferenceType refType = MmFactory.eINSTANCE.createReferenceType();
				refType.setRef(endTrigger.getId());
				triggerFromGlobalMC.getOnTrigger().add(refType);
				globalContext.getTrigger().add(triggerFromGlobalMC);
				
				// make the termination triggers of all other milestones depend on the global termination trigger:
				for(final Milestone ms : _dataModel.getMilestones()) {
					if(ms.equals(milestone)) {
						// do not set termination for ourselves:
						continue;
					}
					TriggerType terminateMilestone = getTerminateMilestoneTrigger(ms, globalContext);
					if(terminateMilestone != null) {
						ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
						terminateMilestone.getOnTrigger().add(triggerRef);
						triggerRef.setRef(triggerFromGlobalMC.getId());
					}
				}
				if(!_dataModel.hasCommonKey()) {
					// delete all informations to our mapping key from the mapping db here:
					TriggerType cleanupTrigger = MmFactory.eINSTANCE.createTriggerType();
					cleanupTrigger.setDisplayName(Messages.getString("GenerateWizard.DeleteMappingTrigger"));
					// This trigger is repeatable and fires on the global termination trigger,
					// calling deleteMappingKey on the key metric id.
					cleanupTrigger.setId("bmon_cleanup_To_GlobalMC");
					cleanupTrigger.setDescription(Messages.getString("GenerateWizard.DeleteMappingTriggerDesc"));
					cleanupTrigger.setIsRepeatable(true);
					cleanupTrigger.setTerminateContext(false);
					
					// set expression
					ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
					String expression = "wbm80:deleteMappingKey(" + _dataModel.getKeyMetricId() + ")";
					exp.setExpression(expression);
					cleanupTrigger.setGatingCondition(exp);
					
					//set reference to trigger from global mc
					ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
					ref.setRef(triggerFromGlobalMC.getId());
					cleanupTrigger.getOnTrigger().add(ref);
					
					globalContext.getTrigger().add(cleanupTrigger);
				}
				
				// since we set the trigger for this context, we now have to create the boolean metric
				// that finally terminates the whole model:
				final MetricType boolTm = createBooleanTerminationMetric(globalContext);
				if(boolTm != null) {
					globalContext.getMetric().add(boolTm);
				}
			}			
			// Now set the metric names and correct datatypes
			Iterator<BaseMetricType> bmtIter = additionalMetrics.iterator();
			while (bmtIter.hasNext()) {
				BaseMetricType additionalMetricVal = (BaseMetricType) bmtIter.next();
				// Metrics the user did not select, i.e. those added from mappings, are created
				// hidden.
				boolean hide = !userSelectedMetrics.contains(additionalMetricVal);

				String metricPath = "/correlationpart/";
				// The path uses the same valid element name that execute writes into the event
				// definition XSD list.
				metricPath += getValidElementName(DataModel.getContextOf(additionalMetricVal), additionalMetricVal.getId());

				// Metrics that are part of the key are mapped only from the creation event; all
				// other metrics are also updated from the update event.
				if (additionalMetricVal instanceof MetricType
						&& ((MetricType)additionalMetricVal).isIsPartOfKey()) {
					MetricType newMetric =
							createAdditionalMetric(additionalMetricVal, metricPath, globalContext,
									inboundCreationEvent);
					newMetric.setHideFromDashboards(hide);
					globalContext.getMetric().add(newMetric);
				}
				else {
					MetricType newMetric =
							createAdditionalMetric(additionalMetricVal, metricPath, globalContext,
									inboundCreationEvent, inboundUpdateEvent);
					newMetric.setHideFromDashboards(hide);
					globalContext.getMetric().add(newMetric);
					
					monitor.worked(1);
				}
			}
		} finally {
			monitor.done();
		}
	}
}

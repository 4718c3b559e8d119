package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterOperatorType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.VersionAggregationType;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class RunModelGenerator extends WorkspaceModifyOperation {

    public static final String TERMINATE_PROCESS_METRIC_NAME = Messages.getString("GenerateWizard.TerminateProcess"); //$NON-NLS-1$
    /**
     * The data model for all the input to the builder.
     */
    protected final DataModel _dataModel;
    /**
     * Metric display names keyed by metric ID plus monitoring context ID; names that collide across monitoring
     * contexts get the context name appended
     */
    protected Map<String, String> metricNameByMetricIDMCName;

    /*
     * Maps milestones to their associated metric names for the purposes of creating unique metric names.
     */
    private Map<Milestone, String> _activeMetricNames = new HashMap<Milestone, String>();
    private Map<Milestone, String> _durationMetricNames = new HashMap<Milestone, String>();
    private Map<Milestone, String> _completeMetricNames = new HashMap<Milestone, String>();

    protected MetricType createMilestoneCompleteMetric(Milestone milestone, MonitoringContextType owner, TriggerType... triggers) {
        // name the metric
        String milestoneCompleteMetricName = _completeMetricNames.get(milestone);
        // Each milestone's name is computed once per generator and cached, so later calls and the
        // KPI builders find the same element by that exact name.
        if (milestoneCompleteMetricName == null) {
            String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneCompleteMetricName"), //$NON-NLS-1$
                    milestone.getName());
            milestoneCompleteMetricName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, owner);
            _completeMetricNames.put(milestone, milestoneCompleteMetricName);
        }

        // Reusing a metric already present under this name lets repeated runs avoid duplicating it
        // in the owner.
        NamedElementType namedElement = findNamedElement(milestoneCompleteMetricName, owner);
        if (namedElement instanceof MetricType) {
            return (MetricType) namedElement;
        }

        // gather up the trigger references
        List<TriggerType> terminationTriggers = new LinkedList<TriggerType>();
        // if no triggers are passed to us, use the owner's termination triggers
        if (triggers == null || triggers.length <= 0) {
            for (TriggerType trigger : owner.getTrigger()) {
                if (trigger.isTerminateContext()) {
                    terminationTriggers.add(trigger);
                }
            }
        } else {
            terminationTriggers.addAll(Arrays.asList(triggers));
        }

        // With no terminating trigger, nothing could ever set the metric true, so no metric is
        // built and callers get null.
        if (terminationTriggers.size() == 0) {
            // no termination triggers, thus this context is *never* complete
            return null;
        }

        MetricType localMetric = MmFactory.eINSTANCE.createMetricType();
        localMetric.setDisplayName(milestoneCompleteMetricName);
        // The ID is derived from a fixed base rather than the display name, so it does not follow
        // the localized milestone name.
        localMetric.setId(ControllerHelper.getValidMonitorId("Milestone_Complete_Metric_To_GlobalMC", null, owner, localMetric)[0]); //$NON-NLS-1$
        localMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "boolean", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "boolean"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        localMetric.setHideFromDashboards(true);

        // associate it with all the completion triggers
        for (TriggerType terminationTrigger : terminationTriggers) {
            MapType metricMap = MmFactory.eINSTANCE.createMapType();
            localMetric.getMap().add(metricMap);
            ReferenceType triggerReference = MmFactory.eINSTANCE.createReferenceType();
            triggerReference.setRef(terminationTrigger.getId());
            metricMap.setTrigger(triggerReference);

            ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
            ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
            exprSpecType.setExpression("fn:true()"); //$NON-NLS-1$
            valSpecType.setSingleValue(exprSpecType);
            metricMap.setOutputValue(valSpecType);
        }

        // Defaults to false so a context that has not yet terminated reads as not complete.
        ValueSpecificationType defVal = MmFactory.eINSTANCE.createValueSpecificationType();
        ExpressionSpecificationType defValExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
        defValExpr.setExpression("fn:false()"); //$NON-NLS-1$
        defVal.setSingleValue(defValExpr);
        localMetric.setDefaultValue(defVal);
        return localMetric;
    }

    protected MetricType createMilestoneActiveMetric(Milestone milestone, MonitoringContextType owner) {
        // name the metric
        String milestoneActiveMetricName = _activeMetricNames.get(milestone);
        // The name is cached per milestone for the same reason as the complete metric: the count
        // KPI later looks it up through this map.
        if (milestoneActiveMetricName == null) {
            String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneActiveMetricName"), //$NON-NLS-1$
                    milestone.getName());
            milestoneActiveMetricName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, owner);
            _activeMetricNames.put(milestone, milestoneActiveMetricName);
        }

        NamedElementType namedElement = findNamedElement(milestoneActiveMetricName, owner);
        if (namedElement instanceof MetricType) {
            return (MetricType) namedElement;
        }

        MetricType localMetric = MmFactory.eINSTANCE.createMetricType();
        localMetric.setDisplayName(milestoneActiveMetricName);
        localMetric.setId(ControllerHelper.getValidMonitorId(localMetric.getDisplayName(), null, owner, localMetric)[0]);
        localMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "boolean", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "boolean"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        localMetric.setHideFromDashboards(true);

        ValueSpecificationType defVal = MmFactory.eINSTANCE.createValueSpecificationType();
        ExpressionSpecificationType defValExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
        defValExpr.setExpression("fn:false()"); //$NON-NLS-1$
        defVal.setSingleValue(defValExpr);
        localMetric.setDefaultValue(defVal);

        // Unlike a metric found by name, a newly built one is attached to the owner here.
        owner.getMetric().add(localMetric);

        return localMetric;
    }

    // creates the stopwatch that holds the elapsed time of the milestone
    protected StopwatchType createMilestoneStopwatch(Milestone milestone, MonitoringContextType owner) {
        // The cached name is what createAverageElapsedTimeKPI later uses to find this stopwatch in
        // the global context.
        String displayName = _durationMetricNames.get(milestone);
        if (displayName == null) {
            String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneElapsedTimeMetricName"), //$NON-NLS-1$
                    milestone.getName());
            displayName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, owner);
            _durationMetricNames.put(milestone, displayName);
        }

        NamedElementType namedElement = findNamedElement(displayName, owner);
        if (namedElement instanceof StopwatchType) {
            return (StopwatchType) namedElement;
        }
        StopwatchType localMetric = MmFactory.eINSTANCE.createStopwatchType();
        localMetric.setDisplayName(displayName);
        localMetric.setId(ControllerHelper.getValidMonitorId(localMetric.getDisplayName(), null, owner, localMetric)[0]);
        localMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "duration", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "duration"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        owner.getStopwatch().add(localMetric);
        return localMetric;
    }

    // Compile-wide metric collision analyzer
    protected void initializeCollisionAnalyzedMetricNames() {
        // Every metric is compared with every other, so this is quadratic in the number of
        // selected metrics. Each metric needs a display name and a resolvable context.
        List<BaseMetricType> myLocalAllMetricsList = _dataModel.getAllBaseMetricsSelected();
        BaseMetricType itemInRawList1;
        MonitoringContextType mcTypeOfMetric;
        String keyForMetricInList1;

        BaseMetricType itemInRawList2;
        String keyForMetricInList2;
        String metricNameWithMC;
        Iterator<BaseMetricType> enclosingLoopIterator_metrics = myLocalAllMetricsList.iterator();
        while (enclosingLoopIterator_metrics.hasNext()) {
            itemInRawList1 = enclosingLoopIterator_metrics.next();
            mcTypeOfMetric = DataModel.getContextOf(itemInRawList1);
            // The key joins the metric ID and the context ID, so the same metric ID in two
            // contexts gives two entries.
            keyForMetricInList1 = itemInRawList1.getId() + mcTypeOfMetric.getId();
            // The plain display name is stored first and replaced below only when a clash is
            // found.
            metricNameByMetricIDMCName.put(keyForMetricInList1, itemInRawList1.getDisplayName());
            // now search the list from top again
            Iterator<BaseMetricType> nestedLoopIterator = myLocalAllMetricsList.iterator();
            while (nestedLoopIterator.hasNext()) {
                itemInRawList2 = nestedLoopIterator.next();
                keyForMetricInList2 = itemInRawList2.getId() + DataModel.getContextOf(itemInRawList2).getId();
                // Comparing keys skips the metric itself; display names clash regardless of case.
                // For example, "Cost" in context "Order" and "cost" in context "Ship" become "Cost
                // (Order)" and "cost (Ship)".
                if ((!keyForMetricInList1.equalsIgnoreCase(keyForMetricInList2))
                        && itemInRawList1.getDisplayName().equalsIgnoreCase(itemInRawList2.getDisplayName())) {
                    metricNameWithMC = itemInRawList1.getDisplayName() + " (" + mcTypeOfMetric.getDisplayName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
                    // Repeated clashes rewrite the same value, so the result does not depend on
                    // how many metrics share the name.
                    metricNameByMetricIDMCName.put(keyForMetricInList1, metricNameWithMC);
                }
            }
        }
    }

    /**
     * Only the context's terminating triggers feed the termination metric; other triggers are
     * ignored.
     */
    protected MetricType createBooleanTerminationMetric(MonitoringContextType mcKey) {
        // Extract all termination triggers in GlobalMC
        List<TriggerType> triggersInEndMC = mcKey.getTrigger();
        List<TriggerType> terminationTriggers = new LinkedList<TriggerType>();
        for (TriggerType aTrigger : triggersInEndMC) {
            if (aTrigger.isTerminateContext()) {
                terminationTriggers.add(aTrigger);
            }
        }
        // Create termination model element
        MetricType boolTerminateMetric = this.createBooleanMetric(TERMINATE_PROCESS_METRIC_NAME,
                "Terminate_Process_To_GlobalMC", terminationTriggers, mcKey); //$NON-NLS-1$
        return boolTerminateMetric;
    }

    protected String generateEventDefinition(List<String> additionalMetricsInfoForXsd) throws InvocationTargetException, InterruptedException {
        // create the xsd name inside the project of the model file
        String xsdFileName;
        // The file name follows the monitor ID, so regenerating the same monitor targets the same
        // XSD file.
        xsdFileName = "GlobalMCEvent_" + _dataModel.getRoot().getMonitor().getId() + "." + "xsd"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        MultiModuleXsdTemplate myEventTemplate;
        myEventTemplate = new MultiModuleXsdTemplate();
        String result = myEventTemplate.generate(additionalMetricsInfoForXsd.toArray(new String[0]));

        // Check if xsd file already exists
        IFile myFile = _dataModel.getIFile().getProject().getFile(xsdFileName);

        try {
            // UTF-8 is a charset every Java runtime must support, so the encoding exception is
            // only declared, not expected.
            ByteArrayInputStream bais = new ByteArrayInputStream(result.getBytes("UTF-8")); //$NON-NLS-1$
            // write new content
            if (myFile.exists()) {
                // if the XSD file already exists override the existing XSD file with a new one
                myFile.setContents(bais, true, true, new NullProgressMonitor());
            } else {
                myFile.create(bais, true, new NullProgressMonitor());
            }
        } catch (UnsupportedEncodingException uee) {
            // Both failures are wrapped in InvocationTargetException, the checked failure a
            // WorkspaceModifyOperation reports to its caller.
            throw new InvocationTargetException(uee);
        } catch (CoreException ce) {
            throw new InvocationTargetException(ce);
        }
        return xsdFileName;

    }

    // create import for the generated Global MC specific XSD
    protected void createImports(String xsdFileName) {
        EventModelType eventModel = _dataModel.getMonitorType().getEventModel();
        ImportType xsdImport = MmFactory.eINSTANCE.createImportType();
        // The namespace must match the one the generated XSD declares for the global context
        // events, or the import will not resolve.
        xsdImport.setNamespace(getGlobalXsdNamespace(_dataModel.getRoot().getMonitor()));
        xsdImport.setLocation(xsdFileName);
        eventModel.getImport().add(xsdImport);
    }

    protected KPIContextType createKPIForNewMC(MonitoringContextType globalContext) {
        MonitorType monitor = _dataModel.getMonitorType();
        // A KPI model is created on demand with the fixed ID "KM" so the KPI context below always
        // has a parent.
        if (monitor.getKpiModel() == null) {
            KPIModelType kpiModel = MmFactory.eINSTANCE.createKPIModelType();
            kpiModel.setDisplayName(monitor.getMonitorDetailsModel().getDisplayName());
            kpiModel.setId("KM"); //$NON-NLS-1$
            monitor.setKpiModel(kpiModel);
        }

        KPIContextType kpiContext = MmFactory.eINSTANCE.createKPIContextType();
        String displayName = NLS.bind(Messages.getString("GenerateWizard.KPIContextName"), _dataModel.getMonConName()); //$NON-NLS-1$
        kpiContext.setDisplayName(ControllerHelper.getValidMonitorDisplayName(displayName, null));
        kpiContext.setId(ControllerHelper.getValidMonitorId(_dataModel.getMonConId(), "_KPIContext_GlobalMC", monitor.getKpiModel(), kpiContext)[0]); //$NON-NLS-1$
        monitor.getKpiModel().getKpiContext().add(kpiContext);

        // Both KPIs look up metric names recorded by createMilestoneStopwatch and
        // createMilestoneActiveMetric, so those must run first for each milestone; otherwise the
        // KPI builders return null and the milestone gets no KPI.
        for (Milestone milestone : _dataModel.getMilestones()) {
            createAverageElapsedTimeKPI(milestone, globalContext, kpiContext);
            createCountKPI(milestone, globalContext, kpiContext);
        }

        return kpiContext;
    }

    protected KPIType createAverageElapsedTimeKPI(Milestone milestone, MonitoringContextType globalContext, KPIContextType kpiContext) {
        // check to see if kpi with same name is already existing
        String displayName = ControllerHelper.getValidMonitorDisplayName(NLS.bind(Messages.getString("GenerateWizard.MilestoneAverageElapseTimeKPI"), milestone.getName()), null); //$NON-NLS-1$
        // An existing KPI with this display name is returned as is, so a second run leaves it
        // unchanged, including its target range.
        KPIType kpi = findKpi(displayName, kpiContext);
        if (kpi != null) {
            return kpi;
        }

        String elapsedTimeMetricName = _durationMetricNames.get(milestone);
        NamedElementType refMetric = findNamedElement(elapsedTimeMetricName, globalContext);
        // Without the milestone's stopwatch in the global context there is nothing to average, so
        // no KPI is created.
        if (refMetric == null) {
            return null;
        }
        kpi = MmFactory.eINSTANCE.createKPIType();
        kpi.setDisplayName(displayName);
        kpi.setId(ControllerHelper.getValidMonitorId(kpi.getDisplayName(), null, kpiContext, kpi)[0]);
        kpi.setDescription(NLS.bind(Messages.getString("GenerateWizard.AverageMilestoneElapsedTimeKpiDesc"), //$NON-NLS-1$
                milestone.getName()));
        kpi.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "duration", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "duration"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        kpi.setRangeType(RangeTypeType.PERCENTAGE_LITERAL);
        kpi.setEnableKpiHistory(true);
        KPIAggregatedDefinitionType kpiAggrDefn = MmFactory.eINSTANCE.createKPIAggregatedDefinitionType();
        kpi.setAggregatedDefinition(kpiAggrDefn);
        // Averages the stopwatch durations across every instance of every model version.
        kpiAggrDefn.setAggregationType(AggregationType.AVG_LITERAL);
        kpiAggrDefn.setVersionAggregation(VersionAggregationType.ALL_VERSIONS_LITERAL);
        ReferenceType mcRef = MmFactory.eINSTANCE.createReferenceType();
        kpiAggrDefn.setMonitoringContext(mcRef);
        String path = _dataModel.getMonitorType().getKpiModel().getPathToObject(globalContext);
        mcRef.setRef(path);
        ReferenceType metricRef = MmFactory.eINSTANCE.createReferenceType();
        kpiAggrDefn.setMetric(metricRef);
        metricRef.setRef(refMetric.getId());

        // set the kpi values
        addKpiRange(kpi, String.valueOf(milestone.getAverageElapsedTime()));
        kpiContext.getKpi().add(kpi);

        return kpi;
    }

    protected KPIType createCountKPI(Milestone milestone, MonitoringContextType globalContext, KPIContextType kpiContext) {
        // check to see if kpi with same name is already existing
        String displayName = ControllerHelper.getValidMonitorDisplayName(NLS.bind(Messages.getString("GenerateWizard.MilestoneCountKPI"), milestone.getName()), null); //$NON-NLS-1$
        KPIType kpi = findKpi(displayName, kpiContext);
        if (kpi != null) {
            return kpi;
        }
        // Without the milestone's active metric there is nothing to filter on, so no KPI is
        // created.
        String activeMetricName = _activeMetricNames.get(milestone);
        NamedElementType filterMetric = findNamedElement(activeMetricName, globalContext);
        if (filterMetric == null) {
            return null;
        }
        kpi = MmFactory.eINSTANCE.createKPIType();
        kpi.setDisplayName(displayName);
        kpi.setId(ControllerHelper.getValidMonitorId(kpi.getDisplayName(), null, kpiContext, kpi)[0]);
        kpi.setDescription(NLS.bind(Messages.getString("GenerateWizard.CountMilestoneKpiDesc"), milestone.getName())); //$NON-NLS-1$
        kpi.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "decimal", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "decimal"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        kpi.setRangeType(RangeTypeType.PERCENTAGE_LITERAL);
        kpi.setEnableKpiHistory(true);
        KPIAggregatedDefinitionType kpiAggrDefn = MmFactory.eINSTANCE.createKPIAggregatedDefinitionType();
        kpi.setAggregatedDefinition(kpiAggrDefn);
        kpiAggrDefn.setAggregationType(AggregationType.COUNT_LITERAL);
        kpiAggrDefn.setVersionAggregation(VersionAggregationType.ALL_VERSIONS_LITERAL);
        ReferenceType mcRef = MmFactory.eINSTANCE.createReferenceType();
        kpiAggrDefn.setMonitoringContext(mcRef);
        String path = _dataModel.getMonitorType().getKpiModel().getPathToObject(globalContext);
        mcRef.setRef(path);
        ReferenceType metricRef = MmFactory.eINSTANCE.createReferenceType();
        kpiAggrDefn.setMetric(metricRef);
        // Aggregate on the Key Metric of the Monitoring Context
        metricRef.setRef(this._dataModel.getKeyMetricId());

        // set the kpi values
        addKpiRange(kpi, String.valueOf(milestone.getCount()));

        // set the metric filter for the kpi
        KPIAggregatedDefinitionType definition = kpi.getAggregatedDefinition();
        // The filter keeps only instances whose active metric equals true.
        KPIMetricFilterRefType filter = MmFactory.eINSTANCE.createKPIMetricFilterRefType();
        definition.getMetricFilter().add(filter);
        filter.setRef(filterMetric.getId());
        filter.setIsCaseSensitive(true);
        filter.setOperator(KPIMetricFilterOperatorType.EQUALS_LITERAL);

        ExpressionSpecificationType expr = MmFactory.eINSTANCE.createExpressionSpecificationType();
        expr.setExpression("fn:true()"); //$NON-NLS-1$
        filter.getValue().add(expr);

        kpiContext.getKpi().add(kpi);

        return kpi;
    }

}

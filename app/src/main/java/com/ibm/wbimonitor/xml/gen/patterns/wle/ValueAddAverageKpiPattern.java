package com.ibm.wbimonitor.xml.gen.patterns.wle;

import com.ibm.wbimonitor.xml.core.gen.resources.Messages;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.patterns.wps.PatternHelper;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.KpiFragment;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class generates a pattern for average value add KPIs
 */
public class ValueAddAverageKpiPattern extends ValueAddPattern {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2010, 2013."; //$NON-NLS-1$

    public static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wle.ValueAddAverageKpiPattern"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor#getName()
     */
    public String getName() {
        return Messages.getString("TEMPLATE.AVG_VALUE_ADD"); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor#getDescription()
     */
    public String getDescription() {
        return Messages.getString("TEMPLATE.AVG_VALUE_ADD_DESCRIPTION"); //$NON-NLS-1$
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor#getId()
     */
    public String getId() {
        return ID; //$NON-NLS-1$
    }

   
    /** 
     * {@inheritDoc}
     */
    @Override
    public IStatus applyPattern(final EventSource bpdEvent,
        MonitorType monitor, boolean wizardMode) {

        /**
         * The pattern for this is that for every "leaf" activity: 
         * - add a kpi that tracks how much the activity contributes to the overall value add 
         *   average.
         */
        IStatus status;

        // The inherited pattern runs first, and any non-OK status it returns is passed back
        // unchanged before any KPI work starts.
        status = super.applyPattern(bpdEvent, monitor, wizardMode);
        
        if (!status.isOK()) {
            return status;
        }
        
        String xsdPrefix = PatternHelper.getPrefix(
            "http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$

        MetricType metric = getMetric();
        
        // With no value add metric there is nothing to average, so this returns OK rather than an
        // error.
        if (metric == null) {
            return Status.OK_STATUS;
        }
        
        // for each BPD, grab the leaf activities and generate a kpi
        EventSource bpd = WLEUtils.getBPDEventSource(bpdEvent);
        if (bpd == null) {
            return Status.OK_STATUS;
        }
        
        
        // Leaf nodes must have been detected prior to this pattern
        //
        MetricType stepMetric = null;
        String dimensionName = null;
        
        // The step name pattern runs only when the event source has child activities. Its metric
        // is the dimension that every KPI below filters on.
        if (bpdEvent.getEventSource().size() > 0) {
            StepNamePattern snp = new StepNamePattern();
            
            status = snp.applyPattern(bpdEvent, monitor, wizardMode);
                        
            if (status.isOK()) {
                stepMetric = snp.getMetric();
            }
        }
        
        // This passes back the step name pattern's status, which may be non-OK if that pattern
        // failed. When there are no children it is the inherited status, which is OK at this
        // point.
        if (stepMetric == null) {
            // Possible to have no step name
            return status;
        }
        
        // ====================================
        // The structure is as follows:
        // - One dimension per BPD
        //     - Step name - even if the BPD has only one step
        // ====================================

        // Use the cached dimension id for the BPD, or generate one
        String monitorId = WLEUtils.getFullyQualifiedName(bpd);
        String name = bpd.getDisplayName();
        String displayName = WLEUtils.getBPDNameWithinLimit(monitorId, name);
        // A cached id keyed by the BPD's MAD id lets every KPI of one BPD share the same context
        // id. A new id is derived from the shortened display name only when none is cached, and
        // only the first returned id is used.
        String dimensionId = PatternGenerationController.getMadIdToKpiContextIdMap().get(bpd.getId());
        if(dimensionId == null) {
            // Didn't find the id in the cache, generate a valid one
            String [] ids = ControllerHelper.getValidMonitorId(displayName, null, null, null);
            dimensionId = ids[0];
        }
        
        // Each child activity gets at most one average KPI, keyed by its step name.
        for (Iterator iter = bpdEvent.getEventSource().iterator(); iter.hasNext();) {
            EventSource activity = (EventSource) iter.next();
            
            // If the leaf node is the virtual event we need to ignore it.
            //
            QName qname = activity.getType();
            String localName = qname.getLocalPart();
            // The virtual event is not a real step, so no KPI is made for it.
            if ("VIRTUAL.Event".equals(localName)) { //$NON-NLS-1$
                continue;
            }
            
            List fragments = getKpiFragment(activity, ValueAddAverageKpiPattern.ID);
            
            // Skip if the subKPIs have not been created.
            //
            if (fragments.size() != 1) {
                continue;
            }
            
            KpiFragment fragment = (KpiFragment)fragments.get(0);
            
            
            dimensionName = ControllerHelper.getDisplayName(activity);
            HashMap dimensions = new HashMap();
            dimensions.put(stepMetric, dimensionName);
            
            // An existing AVG KPI for the same context, metric and step dimension is reused, so
            // running the pattern again does not create duplicates.
            KPIType kpi = getKpi(monitor, dimensionId, AggregationType.AVG_LITERAL, 
                metric, dimensions);

            if (kpi == null) {
                kpi = PatternHelper.createKpi(activity, monitor, getId(), 
                    dimensionId, displayName, dimensionName, 
                    getName(), metric);

                // The decimal type matches the decimal type of the value add metric being
                // averaged.
                kpi.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", //$NON-NLS-1$
                    "decimal", xsdPrefix)); //$NON-NLS-1$
                kpi.setDescription(Messages.getString(
                    "KPI.AVG_VALUE_ADD_DESCRIPTION", new String[]{dimensionName})); //$NON-NLS-1$
                
                // Set the kpi to show percentage
                //
                kpi.setShowPercent(true);

                // The filter limits the average to instances whose step metric equals this
                // activity's name.
                createMetricFilter(kpi, stepMetric, dimensionName);
                
                // now create the ranges
                List ranges = fragment.getRanges();
                createKpiRanges(kpi, ranges);
            }            
        }
        
        // return "OK" even if the aggregation wasn't created since 
        // a "not OK" was already returned earlier.        
        return new Status(IStatus.OK, "com.ibm.wbimonitor.xml.gen", 0, //$NON-NLS-1$
            "successfully applied pattern " + getName(), null); //$NON-NLS-1$
        
    }
}

package com.ibm.wbimonitor.xml.gen.patterns.wle;

import com.ibm.wbimonitor.xml.core.gen.resources.Messages;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.patterns.wps.PatternHelper;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.IdentitySpecification;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This pattern is used to capture the performer ID from activity active events
 */
public class PerformerPattern implements IPatternDescriptor
{
    public static final String COPYRIGHT =
        "Copyright Example Vendor 2010, 2011."; //$NON-NLS-1$
    /**
     * Adds one xsd:string metric, bmon_PerformerID, filled from every event descriptor of the
     * source whose event kind is ACTIVITY_ACTIVE. Subclasses reuse the matching and redirect
     * getMetric through getMetricId.
     */
    private static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wle.PerformerPattern"; //$NON-NLS-1$
    /**
     * Private, so subclasses choose their metric by overriding getMetricId, not by changing this
     * constant.
     */
    private static final String METRIC_ID = "bmon_PerformerID";
    /**
     * path of the eventKind identity specification
     */
    private static final String XS_STRING_ACTIVITY_ACTIVE = "xs:string(/mon:monitorEvent/mon:eventPointData/mon:kind)"; //$NON-NLS-1$
    private static final String ACTIVITY_ACTIVE = "ACTIVITY_ACTIVE"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor#getRequiredMADElements(com.ibm.wbimonitor.xml.mad.EventSource,
     *      boolean)
     */
    public List<Object> getRequiredMADElements(EventSource eventSource, boolean matchIBMDefault)
    {
        List<Object> mads = new LinkedList<Object>();

        // The pattern is applicable if:
        // 1- There is an event descriptor with an identity specification
        // with the path = "xs:string(/mon:monitorEvent/mon:eventPointData/mon:kind)"
        // 2- The value of the eventKind specification is ACTIVITY_ACTIVE

        for (Iterator<EventDescriptor> eventIter = eventSource.getEventDescriptor().iterator(); eventIter.hasNext();)
        {
            EventDescriptor eventDescriptor = eventIter.next();

            for (Iterator<IdentitySpecification> iIter = eventDescriptor.getIdentitySpecification().iterator(); iIter.hasNext();)
            {
                IdentitySpecification identitySpecification = iIter.next();
                String value = identitySpecification.getValue();
                if (value == null) value = ""; //$NON-NLS-1$
                // Normalizes the identity value before comparing it. A null value becomes empty
                // and so never matches. One pair of enclosing single quotes is removed. Then
                // everything up to and including the first '}' is dropped, so
                // "'{ns}ACTIVITY_ACTIVE'" becomes "ACTIVITY_ACTIVE".
                if (value.startsWith("'") && value.endsWith("'")) value = value.substring(1, value.length()-1); //$NON-NLS-1$ //$NON-NLS-2$
                int braceIndex = value.indexOf('}');
                if(braceIndex>-1){
                    value = value.substring(braceIndex+1);
                }

                if (XS_STRING_ACTIVITY_ACTIVE.equals(identitySpecification.getPath()))
                    if (ACTIVITY_ACTIVE.equals(value))
                    {
                        mads.add(eventDescriptor);
                        // Only the inner loop ends here. Each descriptor is added at most once,
                        // but every matching descriptor in the source is collected, and each later
                        // gets its own map.
                        break;
                    }
            }
        }

        return mads;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor#isApplicable(com.ibm.wbimonitor.xml.mad.EventSource,
     *      boolean)
     */
    public boolean isApplicable(EventSource source, boolean matchIBMDefault)
    {
        return PatternHelper.isApplicableListNotEmpty(getRequiredMADElements(source, matchIBMDefault), matchIBMDefault);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor#getName()
     */
    public String getName()
    {
        return Messages.getString("TEMPLATE.PERFORMER"); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor#getDescription()
     */
    public String getDescription()
    {
        return Messages.getString("TEMPLATE.PERFORMER_DESCRIPTION"); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor#getId()
     */
    public String getId()
    {
        return ID;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor#applyPattern(com.ibm.wbimonitor.xml.mad.EventSource,
     *      com.ibm.wbimonitor.xml.model.mm.MonitorType, boolean)
     */
    public IStatus applyPattern(EventSource source, MonitorType monitoringContext, boolean matchIBMDefault)
    {
        // Makes the pattern idempotent. The check goes through getMetricId, so a subclass checks
        // for its own metric id.
        if (getMetric() != null) return Status.OK_STATUS;

        List<Object> mads = getRequiredMADElements(source, matchIBMDefault);
        List<EventDescriptor> eventDescriptors = new ArrayList<EventDescriptor>();
        Iterator<Object> mit = mads.iterator();
        while (mit.hasNext())
        {
            Object mad = mit.next();
            if (mad instanceof EventDescriptor) eventDescriptors.add((EventDescriptor)mad);
        }

        if (eventDescriptors.size() == 0) return Status.OK_STATUS;

        // Bind to the xsd:string datatype
        String xsdPrefix = PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$
        QName xsdQName = new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string", xsdPrefix); //$NON-NLS-1$ //$NON-NLS-2$

        // Create the Metric
        MetricType metric = PatternGenerationController.createMetric(getName(), null, source, ID);
        metric.setType(xsdQName);
        metric.setDescription(Messages.getString("METRIC.PERFORMER_DESCRIPTION")); //$NON-NLS-1$
        // getMetric later finds the metric by this id, so it must be set before any further call
        // applies this pattern.
        metric.setId(METRIC_ID);

        String expression;

        Iterator<EventDescriptor> edIt = eventDescriptors.iterator();
        while (edIt.hasNext())
        {
            EventDescriptor ed = edIt.next();

            // Find the inbound event
            InboundEventType monitorElement = PatternGenerationController.getMonitorElement(ed);

            // Create the map
            MapType map1 = MmFactory.eINSTANCE.createMapType();
            metric.getMap().add(map1);
            // Add the output value
            ValueSpecificationType outputValue = MmFactory.eINSTANCE.createValueSpecificationType();
            map1.setOutputValue(outputValue);
            // Create the value that is a single expression specification
            ExpressionSpecificationType expressionSpecification = MmFactory.eINSTANCE.createExpressionSpecificationType();
            outputValue.setSingleValue(expressionSpecification);

            // Create the expression
            expression =
                new StringBuilder(String.valueOf(monitorElement.getId())).append(
                    "/EventPointData/mon:model[1]/mon:instance/mon:role[1]/mon:resource[1]/@mon:id").toString(); //$NON-NLS-1$
            // For an inbound event with id E1 this gives
            // "E1/EventPointData/mon:model[1]/mon:instance/mon:role[1]/mon:resource[1]/@mon:id".
            // If the id is null, String.valueOf produces the text "null".
            expressionSpecification.setExpression(expression);
        }

        return new Status(IStatus.OK, "com.ibm.wbimonitor.xml.gen", 0, "successfully applied pattern " + getName(), null); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Hook that subclasses override so the inherited getMetric and the idempotence check look up
     * their own metric.
     */
    protected String getMetricId()
    {
        return METRIC_ID;
    }

    /**
     * Use this method to get the appropriate metric that we are looking for in the
     * model. If the metric for the performer does not exist, null is returned.
     * 
     * @return The performer metric <code>MetricType</code>
     */
    protected MetricType getMetric()
    {
        // Searches the KPI-referenced monitoring context, not the monitoringContext passed to
        // applyPattern. The first metric with a matching id wins.
        for (Iterator<?> it = PatternGenerationController.getKPIReferencedMonitoringContext().getMetric().iterator(); it.hasNext();)
        {
            MetricType mt = (MetricType)it.next();
            if (getMetricId().equals(mt.getId())) return mt;
        }
        return null;
    }
}

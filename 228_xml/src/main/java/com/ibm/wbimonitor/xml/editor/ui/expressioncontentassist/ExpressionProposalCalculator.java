package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.TypeType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.graphics.Image;

public abstract class ExpressionProposalCalculator implements IExpressionProposalCalculator
{
	public static final String COPYRIGHT	= "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	/**
	 * Names are matched exactly and case-sensitively against property names, so "globalInstanceId"
	 * and "localInstanceId" only match properties spelled the same way. Arrays.asList gives a
	 * fixed-size list, so add or remove throws UnsupportedOperationException.
	 */
	public static List predefinedProperties = Arrays.asList(new String[]	{
																				"creationTime", //$NON-NLS-1$
																				"elapsedTime",	 //$NON-NLS-1$
																				"extensionName", //$NON-NLS-1$
																				"globalInstanceId", //$NON-NLS-1$
																				"localInstanceId", //$NON-NLS-1$
																				"msg", //$NON-NLS-1$
																				"priority", //$NON-NLS-1$
																				"repeatCount", //$NON-NLS-1$
																				"sequenceNumber", //$NON-NLS-1$
																				"severity", //$NON-NLS-1$
																				"version" //$NON-NLS-1$
								});
	
	/**
	 * All images are fetched once, when the class is initialised, so EditorPlugin.getDefault()
	 * must already return the plugin before this class is first used.
	 */
	public static final Image monitoringContextImage	= EditorPlugin.getDefault().getImage(
																"monitoring_context"); //$NON-NLS-1$
	public static final Image metricImage				= EditorPlugin.getDefault().getImage(
																"metric"); //$NON-NLS-1$
	public static final Image keyImage					= EditorPlugin.getDefault().getImage(
																"key"); //$NON-NLS-1$
	public static final Image counterImage				= EditorPlugin.getDefault().getImage(
																"counter"); //$NON-NLS-1$
	public static final Image timerImage				= EditorPlugin.getDefault().getImage(
																"stopwatch"); //$NON-NLS-1$
	public static final Image inboundEventImage			= EditorPlugin.getDefault().getImage(
																"in_bound_event"); //$NON-NLS-1$
	public static final Image outboundEventImage		= EditorPlugin.getDefault().getImage(
																"outbound event"); //$NON-NLS-1$
	public static final Image monitoringModelImage		= EditorPlugin.getDefault().getImage(
																"observation_model"); //$NON-NLS-1$
	public static final Image operatorsImage			= EditorPlugin.getDefault().getImage(
																"content assist operators"); //$NON-NLS-1$
	public static final Image operatorImage				= EditorPlugin.getDefault().getImage(
																"content assist operator"); //$NON-NLS-1$
	public static final Image functionsImage			= EditorPlugin.getDefault().getImage(
																"content assist functions"); //$NON-NLS-1$
	public static final Image functionImage				= EditorPlugin.getDefault().getImage(
																"content assist function"); //$NON-NLS-1$
	/**
	 * The KPI model and KPI context reuse the monitoring images, and both range ends share the
	 * lower-limit image.
	 */
	public static final Image kpiModelImage				= monitoringModelImage;
	public static final Image kpiContextImage			= monitoringContextImage;
	public static final Image kpiImage					= EditorPlugin.getDefault().getImage(
																"KPI"); //$NON-NLS-1$
	public static final Image kpiTargetImage			= EditorPlugin.getDefault().getImage(
																"kpi target"); //$NON-NLS-1$
	public static final Image kpiRangeImage				= EditorPlugin.getDefault().getImage(
																"kpi lower limit"); //$NON-NLS-1$
	public static final Image kpiRangeStartImage		= kpiRangeImage;
	public static final Image kpiRangeEndImage			= kpiRangeImage;
	public static final Image eventDataImage			= EditorPlugin.getDefault().getImage(
																"event_definition"); //$NON-NLS-1$

	protected EObject				model;					// EObject from which proposals are required.
	/**
	 * There is no setter for this field in this class. Every path expression built here is
	 * computed relative to it, so it has to be assigned before proposals are built.
	 */
	protected EObject				contextRoot;			// For tracing upwards to remove ambiguity in the generated names.
	protected IDocument				document;				// Used for derived classes to get information on the content
															//  of the exprression being editted.
	protected int					documentOffset;			// Location within the editted expression where the proposals
															//  will be inserted.

	/**
	 * @see IExpressionProposalCalculator#setModel(EObject)
	 */
	public void setModel(EObject model)
	{
		this.model = model;
	}

	/**
	 * @see IExpressionProposalCalculator#setDocument(IDocument)
	 */
	public void setDocument(IDocument document)
	{
		this.document = document;
	}

	/**
	 * @see IExpressionProposalCalculator#setDocumentOffset(int)
	 */
	public void setDocumentOffset(int documentOffset)
	{
		// Every selectable proposal copies this value when it is built, so it must be set first.
		// All proposals built afterwards use the same offset.
		this.documentOffset = documentOffset;
	}

	/**
	 * Add proposals corresponding to the context/goal provided and all its parents.
	 * The containing model is attached as the parent of the outermost context.
	 * 
	 * @param context					Context from which proposals are constructed
	 */
	protected IExpressionProposal buildAncestorProposals(
			ContextType context,
			IBaseMetricValidator baseMetricValidator, 
			IInboundEventValidator inboundEventValidator)
	{
		IExpressionProposal resultProposal = getUnSelectableExpressionProposal(
				monitoringContextImage, 
				context.getDisplayName());
		
		IExpressionProposal contextProposal = resultProposal;
		// Each pass fills the current context node before climbing, so every level gets its own
		// events and metrics. The walk stops at the first container that is not a ContextType.
		while (true)
		{
			appendInboundEventProposals(contextProposal, context, inboundEventValidator);
			// Base metrics exist only on monitoring contexts, so other contexts, such as KPI
			// contexts, contribute inbound events alone.
			if ( context instanceof MonitoringContextType ) {
				appendBaseMetricProposals(contextProposal, (MonitoringContextType) context, baseMetricValidator);
			}
			if ( context.eContainer() != null && context.eContainer() instanceof ContextType ) {
				context = (ContextType) context.eContainer();
			} else {
				break;
			}
			
			IExpressionProposal childContextProposal = contextProposal;
			contextProposal = getUnSelectableExpressionProposal(
					monitoringContextImage, 
					context.getDisplayName());
			contextProposal.addChild(childContextProposal);
		}
		if ( context.eContainer() instanceof MonitorDetailsModelType ) {
			MonitorDetailsModelType monitoringModel = (MonitorDetailsModelType) context.eContainer();
			IExpressionProposal monitoringModelProposal = getUnSelectableExpressionProposal(
					monitoringModelImage, 
					monitoringModel.getDisplayName());
			monitoringModelProposal.addChild(contextProposal);
		} else {
			// Any outermost context not held by a MonitorDetailsModelType is taken to be in a
			// KPIModelType. Any other container type throws ClassCastException, and having no
			// container gives a NullPointerException on the next call.
			KPIModelType kpiModel = (KPIModelType) context.eContainer();
			IExpressionProposal kpiModelProposal = getUnSelectableExpressionProposal(
					kpiModelImage, 
					kpiModel.getDisplayName());
			kpiModelProposal.addChild(contextProposal);
		}

		// This returns the innermost context's node, not the model node. The model node can only
		// be reached by following parent links, for example through getMonitoringModelProposal.
		return resultProposal;
	}

	/**
	 * Add the proposals corresponding to all the base metrics provided.
	 * 
	 * @param contextProposal			Parent under which these proposals should be added.
	 * @param context					Context for which proposals are to ne constructed.
	 */
	protected void appendBaseMetricProposals(
			IExpressionProposal contextProposal, 
			MonitoringContextType context, 
			IBaseMetricValidator validator)
	{
		{
			List metrics = context.getMetric();
			List keys = getKeys(metrics);
			// Key metrics are listed first, then the remaining metrics, then stopwatches, then
			// counters. The order of addChild calls here is the order of the children.
			for (int i = 0; i < keys.size(); i++)
			{
				MetricType key = (MetricType) keys.get(i);
				// A null validator accepts every element.
				if ( validator == null || validator.validateBaseMetric(key) )
				{
					String replacementString = getReplacementString(key);
					IExpressionProposal metricProposal = getSelectableExpressionProposal(replacementString, documentOffset, keyImage, key.getDisplayName());
					contextProposal.addChild(metricProposal);
				}
			}
			for (int i = 0; i < metrics.size(); i++)
			{
				MetricType metric = (MetricType) metrics.get(i);
				// Skipping key metrics here keeps each metric from appearing twice.
				if ( !keys.contains(metric) )
				{
					if ( validator == null || validator.validateBaseMetric(metric) )
					{
						String replacementString = getReplacementString(metric);
						IExpressionProposal metricProposal = getSelectableExpressionProposal(replacementString, documentOffset, metricImage, metric.getDisplayName());
						contextProposal.addChild(metricProposal);
					}
				}
			}
		}
		{
			List timers = context.getStopwatch();
			for (int i = 0; i < timers.size(); i++)
			{
				StopwatchType timer = (StopwatchType) timers.get(i);
				if ( validator == null || validator.validateBaseMetric(timer) )
				{
					String replacementString = getReplacementString(timer);
					IExpressionProposal metricProposal = getSelectableExpressionProposal(replacementString, documentOffset, timerImage, timer.getDisplayName());
					contextProposal.addChild(metricProposal);
				}
			}
		}
		{
			List counters = context.getCounter();
			for (int i = 0; i < counters.size(); i++)
			{
				CounterType counter = (CounterType) counters.get(i);
				if ( validator == null || validator.validateBaseMetric(counter) )
				{
					String replacementString = getReplacementString(counter);
					IExpressionProposal counterProposal = getSelectableExpressionProposal(replacementString, documentOffset, counterImage, counter.getDisplayName());
					contextProposal.addChild(counterProposal);
				}
			}
		}
	}

	/**
	 * Returns a new list of the metrics that are part of the key, in their original order. An
	 * empty input gives an empty list.
	 */
	private List getKeys(List metrics)
	{
		List keys = new ArrayList();
		for (int i = 0; i < metrics.size(); i++)
		{
			MetricType metric = (MetricType) metrics.get(i);

			if ( metric.isIsPartOfKey() )
			{
				keys.add(metric);
			}
		}

		return keys;
	}

	/**
	 * Add proposals for each inbound event.
	 * 
	 * @param contextProposal			Parent item.
	 * @param context					Context type to which this event must correspond.
	 * @param validator					Filter for the events to add; null accepts all.
	 */
	@SuppressWarnings("unchecked")
	protected void appendInboundEventProposals(
			IExpressionProposal contextProposal, 
			ContextType context, 
			IInboundEventValidator validator)
	{
		List inboundEvents = context.getInboundEvent();
		for (int i = 0; i < inboundEvents.size(); i++)
		{
			InboundEventType inboundEvent = (InboundEventType)inboundEvents.get(i);
			if ( validator == null || validator.validateInboundEvent(inboundEvent) )
			{
				appendInboundEventProposals(contextProposal, (InboundEventType)inboundEvents.get(i));
			}
		}
	}

	/**
	 * Add one inbound event proposal
	 * 
	 * @param monitoringContextProposal	Proposal to which this event should be added.
	 * @param inboundEvent				Event for which the proposal is required.
	 */
	protected void appendInboundEventProposals(
			IExpressionProposal monitoringContextProposal,
			InboundEventType inboundEvent)
	{
		// This node is built with the constructor directly, so an override of
		// getUnSelectableExpressionProposal does not affect inbound event nodes, unlike outbound
		// ones.
		IExpressionProposal inboundEventProposal = new UnSelectableExpressionProposal(
				inboundEventImage, 
				inboundEvent.getDisplayName());
		appendEventProposals(inboundEventProposal, inboundEvent);

		monitoringContextProposal.addChild(inboundEventProposal);
	}

	/**
	 * Add one outbound event proposal
	 * 
	 * @param monitoringContextProposal	Proposal to which this event should be added.
	 * @param outboundEvent				Event for which this proposal is to be added.
	 */
	protected void appendOutboundEventProposals(
			IExpressionProposal monitoringContextProposal,
			OutboundEventType outboundEvent)
	{
		IExpressionProposal outboundEventProposal = getUnSelectableExpressionProposal(
				outboundEventImage, 
				outboundEvent.getDisplayName());
		appendEventProposals(outboundEventProposal, outboundEvent);

		monitoringContextProposal.addChild(outboundEventProposal);
	}

	/**
	 * Add event data information to the provided data expression.
	 * 
	 * @param eventProposal				The event proposal to which the data present in the
	 * 									event defintion is to be added.
	 * @param event						The event for which data is to be added.
	 */
	@SuppressWarnings("unchecked")
	private void appendEventProposals(
			IExpressionProposal eventProposal,
			NamedElementType	event)
	{
		EventDefinitionType eventDefinition = null;
		if ( event instanceof InboundEventType )
		{
			eventDefinition = (EventDefinitionType)((InboundEventType)event).getTypeObject();
		}
		else
		{
			// Anything that is not an InboundEventType is cast to OutboundEventType, so any other
			// element type throws ClassCastException.
			eventDefinition = (EventDefinitionType)((OutboundEventType)event).getTypeObject();
		}

		// An event whose type object is null stays a leaf with no data children.
		if ( eventDefinition == null )
		{
			return;
		}
		List properties = EventDefinitionParentResolver.getAllProperties(eventDefinition);
		if ( properties.size() > 0 )
		{
			IExpressionProposal predefinedPropertiesProposal = getUnSelectableExpressionProposal(
					eventDataImage, 
					Messages.getString("PREDEFINED_DATA")); //$NON-NLS-1$
			IExpressionProposal propertiesProposal = getUnSelectableExpressionProposal(
					eventDataImage, 
					Messages.getString("PROPERTY_DATA")); //$NON-NLS-1$
			
			for (int i = 0; i < properties.size(); i++)
			{
				PropertyType property = (PropertyType)properties.get(i);
				// A property counts as predefined only if its owning definition is named "event".
				// Of those, only names listed in predefinedProperties are offered, and the rest of
				// that definition is skipped. Every property of any other definition goes under
				// the property group.
				if ( "event".equals(((EventDefinitionType)property.eContainer()).getName()) ) //$NON-NLS-1$
				{
					if ( predefinedProperties.contains(property.getName()) )
					{
						String replacementString = PathExpressionUtil.getMm2CbePathExpression(contextRoot, event, property);
						IExpressionProposal predefinedPropertyProposal = getSelectableExpressionProposal(
								replacementString, 
								documentOffset, 
								eventDataImage, 
								property.getName());
						predefinedPropertiesProposal.addChild(predefinedPropertyProposal);
					}
				}
				else
				{
					String replacementString = PathExpressionUtil.getMm2CbePathExpression(contextRoot, event, property);
					IExpressionProposal propertyProposal = getSelectableExpressionProposal(
							replacementString, 
							documentOffset, 
							eventDataImage, 
							property.getName());
					propertiesProposal.addChild(propertyProposal);
				}
			}
			
			// Once any property exists, both groups are added, so one of them may have no
			// children.
			eventProposal.addChild(predefinedPropertiesProposal);
			eventProposal.addChild(propertiesProposal);
		}
		
		List extendedDataElements = EventDefinitionParentResolver.getAllExtendedDataElements(
				eventDefinition);
		if ( extendedDataElements.size() > 0 )
		{
			IExpressionProposal extendedDataElementsProposal = getUnSelectableExpressionProposal(eventDataImage, Messages.getString("EXTENDED_DATA")); //$NON-NLS-1$
			appendExtendedDataElementsProposal(extendedDataElementsProposal, extendedDataElements, event);
			
			eventProposal.addChild(extendedDataElementsProposal);
		}
	}

	/**
	 * Add the proposals corresponding to the extended data elements provided.
	 * 
	 * @param extendedDataElementsProposal	The parent under which these proposals are to be added.
	 * @param extendedDataElements			A list of extended data elements to be added to the proposals.
	 * @param event							The event to which the elements correspond.
	 */
	private void appendExtendedDataElementsProposal(
			IExpressionProposal extendedDataElementsProposal,
			List extendedDataElements, 
			NamedElementType event)
	{
		// Collect the proposal element version for each extended data element.
		for (int i = 0; i < extendedDataElements.size(); i++)
		{
			ExtendedDataElementType extendedDataElement = (ExtendedDataElementType)extendedDataElements.get(i);
			IExpressionProposal extendedDataElementProposal = null;
			// Elements without a value type act as folders. They are not selectable and are filled
			// by recursing into their nested elements, so the depth of this subtree follows the
			// nesting in the definition.
			if ( extendedDataElement.getType() == TypeType.NO_VALUE_LITERAL )
			{
				extendedDataElementProposal = getUnSelectableExpressionProposal(
						eventDataImage, 
						extendedDataElement.getName());
				appendExtendedDataElementsProposal(
						extendedDataElementProposal, 
						extendedDataElement.getExtendedDataElement(), 
						event);
				extendedDataElementsProposal.addChild(extendedDataElementProposal);
			}
			else
			{	
				String eventAttributePart = PathExpressionUtil.getMm2CbePathExpression(contextRoot, event, extendedDataElement);
				String replacementString = eventAttributePart;
				extendedDataElementProposal = getSelectableExpressionProposal(
						replacementString, 
						documentOffset, 
						eventDataImage, 
						extendedDataElement.getName());
				extendedDataElementsProposal.addChild(extendedDataElementProposal);
			}
		}
	}

	protected String getReplacementString(EObject target)
	{
		return PathExpressionUtil.getPathExpression(contextRoot, target);
	}

	/**
	 * Same as the single-argument form, but relative to the given context instead of contextRoot.
	 */
	protected String getReplacementString(EObject context, EObject target)
	{
		return PathExpressionUtil.getPathExpression(context, target);
	}

	protected ExpressionProposal getSelectableExpressionProposal(
			String replacementString,
			int				replacementOffset,
			Image image, 
			String displayName)
	{
		// The length of replacementString is taken here, so a null replacement throws
		// NullPointerException.
		return new ExpressionProposal(
				replacementString, 
				replacementOffset, 
				0, 
				replacementString.length(), 
				image, 
				displayName, 
				null, 
				null);
	}

	protected UnSelectableExpressionProposal getUnSelectableExpressionProposal(
			Image image, 
			String displayString)
	{
		return new UnSelectableExpressionProposal(image, displayString);
	}

	/**
	 * Walk up the proposal tree to its root.
	 */
	protected IExpressionProposal getMonitoringModelProposal(IExpressionProposal expressionProposal)
	{
		// Returns the topmost node. For a tree from buildAncestorProposals, that is the monitoring
		// model or KPI model node.
		while ( expressionProposal.getParent() != null )
		{
			expressionProposal = expressionProposal.getParent();
		}

		return expressionProposal;
	}

}

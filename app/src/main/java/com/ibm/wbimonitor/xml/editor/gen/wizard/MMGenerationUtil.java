/*
 * Static helpers that decide whether an event source's emitted events are fully correlated by a
 * given set of correlation property names. The four lookup maps are static and shared, and
 * setCheckMaps must install them before MMGenerationElement.initRepresentationType relies on these
 * checks. For each emitted event, the event's own correlators and the ones inherited from
 * enclosing event sources are turned into namespace-qualified names. These are then compared with
 * the caller's list.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.Scope;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.namespace.QName;

public class MMGenerationUtil
{
	public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2008.";   //$NON-NLS-1$

	/**
	 * Mad elements which have patterns or emitted events.
	 * 
	 * key: MadElement
	 * Value: the related pattern
	 */
	private static HashMap<Object, List<IPatternDescriptor>> checkedPatternMap = new HashMap<Object, List<IPatternDescriptor>>(5);
	/**
	 * Like the pattern map, only the keys are read here; presence marks a source as checked.
	 */
	private static HashMap<Object, List<Object>> checkedEventMap = new HashMap<Object, List<Object>>(5);
	private static HashMap<Object, List<Object>> requiredEventMap = new HashMap<Object, List<Object>>(5);
	/**
	 * key: MonitoredEventSource
	 * Value: the emitted event descriptors
	 */
	private static HashMap<EventSource, List<Object>> emittedEventMap = new HashMap<EventSource, List<Object>>();
	
	/**
	 * Stores the caller's maps themselves, so later changes the caller makes to them are seen
	 * here.
	 */
	public static void setCheckMaps(final HashMap<Object, List<IPatternDescriptor>> checkedPatternMap,
			final HashMap<Object, List<Object>> checkedEventMap,
			final HashMap<Object, List<Object>> requiredEventMap,
			final HashMap<EventSource, List<Object>> emittedEventMap)
	{
		MMGenerationUtil.checkedPatternMap = checkedPatternMap;
		MMGenerationUtil.checkedEventMap = checkedEventMap;
		MMGenerationUtil.requiredEventMap = requiredEventMap;
		MMGenerationUtil.emittedEventMap = emittedEventMap;
	}
	
	/**
	 * Depth-first search: a dependency in any descendant, at any depth, returns true.
	 */
	public static boolean hasCorrelationDependencyInDescendants(final List<QName> givenCPSet, final EventSource eventSource)
	{
		final List<EventSource> eventSourcesEList = eventSource.getEventSource();

		for(final EventSource child : eventSourcesEList){
			
			if (hasCorrelationDependency(givenCPSet, child)){
				return true;
			}
			
			if (hasCorrelationDependencyInDescendants(givenCPSet, child)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Check if a MonitoredEventSource has an "Monitor Context" dependency by checking whether
	 * the correlation property sets of one of its emitted events are all in the given names.
	 */
	public static boolean hasCorrelationDependency(final List<QName> CPnames, final EventSource eventSource)
	{
		// Only elements with checked patterns or events are considered.
		if (checkedPatternMap.containsKey(eventSource) ||
				checkedEventMap.containsKey(eventSource) || 
				requiredEventMap.containsKey(eventSource))
		{
			// Only sources keyed in one of the three check maps get here. A source with no or
			// empty emitted events yields false.
			if (emittedEventMap.containsKey(eventSource) && emittedEventMap.get(eventSource) != null){

				if (!emittedEventMap.get(eventSource).isEmpty()){

					for (Object eObj: emittedEventMap.get(eventSource)){
						
						// Entries of the emitted event lists are expected to be EventDescriptor
						// instances.
						EventDescriptor eventDesc = (EventDescriptor)eObj;
						
						final List<Correlator> cors = getCorrelators(eventDesc);
						
						List<QName> cpQNameList = new ArrayList<QName>(5);
						for (final Correlator cor : cors){
							final CorrelationPropertySet cps = MADHelper.getCorrelationPropertySetForCorrelator(cor);
							final Application app = MADHelper.getApplication(cps);
							final QName cpQName = new QName(app.getTargetNamespace(), cps.getName(), "nullPrefix"); //$NON-NLS-1$
							// Several correlators can point to the same property set, so duplicate
							// names are dropped.
							if (!cpQNameList.contains(cpQName)){
								cpQNameList.add(cpQName);
							}
						}
						
						// The emptiness check matters because containsAll on an empty list is
						// always true, so events without correlators would otherwise match.
						if(cpQNameList != null && !cpQNameList.isEmpty())
						{
							// For example, given names {A, B}: an event needing {A} matches, while
							// one needing {A, C} does not.
							if (CPnames.containsAll(cpQNameList)){
								return true;
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 *  Get all dependent and inherited correlation dependencies
	 */
	private static List<Correlator> getCorrelators( final EventDescriptor eventDesc)
	{
		// Result order is the event's own correlators, then those of its containing source, then
		// those of further ancestors.
		final List<Correlator> corList = new ArrayList<Correlator>();
		if (eventDesc.getCorrelator() != null)
		{
			// Add direct correlators
			corList.addAll(eventDesc.getCorrelator());
		}
		
		// Add correlators from ancestors
		corList.addAll(getInheritatedCorrelators((EventSource)eventDesc.eContainer(), true));
		// The event descriptor's container must be an EventSource for the cast in the call above.
		return corList;
	}
		
	private static List<Correlator> getInheritatedCorrelators(final EventSource eventSource, final boolean addSelfScope)
	{
		final List<Correlator> corList = new ArrayList<Correlator>();
		final List<Correlator> cors = eventSource.getCorrelator();
		if (cors != null && !cors.isEmpty())
		{
			for (final Correlator cor : cors)
			{
				final Scope scope = cor.getScope();
				// For the direct container, everything except DESCENDANTS-scoped correlators is
				// kept. Higher up, everything except SELF-scoped ones is kept, so a grandparent's
				// SELF correlator is ignored.
				if ((addSelfScope && !scope.equals(Scope.DESCENDANTS_LITERAL)) || 
						(!addSelfScope && !scope.equals(Scope.SELF_LITERAL)))
				{
					corList.add(cor);
				}
			}
		}
		
		// Climbs while the container is still an EventSource and stops at anything else, such as
		// the Application.
		if (eventSource.eContainer() instanceof EventSource){
			corList.addAll(getInheritatedCorrelators((EventSource)eventSource.eContainer(), false));
		}
		
		return corList;
	}
}

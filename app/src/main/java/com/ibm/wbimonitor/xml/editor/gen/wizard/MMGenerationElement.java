/*
 * Tree node that pairs a MAD model element with a chosen representation type (MC, EG or NONE) and
 * the list of types the user may still pick. initRepresentationType works out both from the
 * element's kind, event type, required flag, emitted events, patterns and correlation property
 * sets. It reads the parent's type, so parents must be initialised before their children, with
 * patterns, events, the required flag and the child flag set first. It can also change ancestors:
 * it removes EG from their choices or promotes one to MC. setDefaultTypes snapshots the result,
 * which useDefaultTypes restores, and getMonitoredEvents gathers events through NONE children.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.editor.gen.util.GenConstants;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.Scope;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

public class MMGenerationElement
{
	public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2011.";   //$NON-NLS-1$

	/**
	 * Either an Application or an EventSource; initRepresentationType casts anything that is not
	 * an Application to EventSource.
	 */
	private EObject madElement;

	/**
	 * Stays null until addChild or setChildren runs; the tree walkers below treat null as having
	 * no children.
	 */
	private List<MMGenerationElement> children;

	private MMGenerationElement parent;

	private boolean isRequired = false;
	
	private List<IPatternDescriptor> patterns;

	/**
	 * Together with patterns, a non-empty list here decides whether an element with correlation
	 * sets starts as MC rather than NONE.
	 */
	private List<Object> emittedEvent;
	
	private String representationType = null;
	
	/**
	 * Must be set before isChangable or setDefaultTypes is called, since both read its length.
	 */
	private String[] availableTypes = null;
	
	private boolean isChangable = true;
	
	/**
	 * Set through setHasChildEventSource. When true, correlation dependencies of descendants
	 * count, and an element with events but no correlation sets defaults to NONE instead of EG.
	 */
	private boolean hasChildMonitoredEventSource = false;
	
	/**
	 * Snapshot taken by setDefaultTypes and restored by useDefaultTypes.
	 */
	private String[] defaultAvailableTypes = null;
	
	private String defaultType = null;
	
	private boolean defaultIsChangable = true;
	
	public MMGenerationElement(MMGenerationElement parent, EObject madElement)
	{
		this.parent = parent;
		this.madElement = madElement;
	}

	public EObject getMadElement()
	{
		return madElement;
	}

	public List<MMGenerationElement> getChildren()
	{
		return children;
	}

	public void setChildren(List<MMGenerationElement> children)
	{
		this.children = children;
	}

	public void addChild(MMGenerationElement element)
	{
		if (children == null)
		{
			children = new ArrayList<MMGenerationElement>(5);
		}
		children.add(element);
	}
	
	public MMGenerationElement getParent()
	{
		return parent;
	}

	/**
	 * @return the isRequired
	 */
	public boolean isRequired()
	{
		return isRequired;
	}

	/**
	 * @param isRequired the isRequired to set
	 */
	public void setRequired(boolean isRequired)
	{
		this.isRequired = isRequired;
	}
	
	public List<IPatternDescriptor> getPatterns()
	{
		return patterns;
	}

	public void setPatterns(List<IPatternDescriptor> patterns)
	{
		this.patterns = patterns;
	}

	/**
	 * @return the emittedEvent
	 */
	public List<Object> getEmittedEvents() {
		return emittedEvent;
	}

	/**
	 * @param emittedEvent the emittedEvent to set
	 */
	public void setEmittedEvents(List<Object> emittedEvent) {
		this.emittedEvent = emittedEvent;
	}
	
	public void setAvailableTypes(String[] availableTypes)
	{
		this.availableTypes = availableTypes;
	}
	
	public String[] getAvailableTypes()
	{
		return availableTypes;
	}
	
	/**
	 * @return the isChangable
	 */
	public boolean isChangable() {
		// With a single allowed type there is nothing to switch to, so the stored flag is ignored.
		if (availableTypes.length == 1){
			return false;
		}
		return isChangable;
	}

	/**
	 * @param isChangable the isChangable to set
	 */
	public void setChangable(boolean isChangable) {
		this.isChangable = isChangable;
	}

	/**
	 * Init the representation type of this element if it needs to be changed.
	 */
	public void initRepresentationType(final String parentType)
	{
		// The Application root is fixed to NONE with no other choice.
		if (madElement instanceof Application)
		{
			representationType = GenConstants.MMGeneration_NONE;
			availableTypes = new String[]{GenConstants.MMGeneration_NONE};
			
			this.setDefaultTypes();
		}
		else 
		{
			final EventSource eventSource = (EventSource) madElement;
			// A type passed down by the caller overrides every other rule and becomes the only
			// choice.
			if (parentType != null)
			{
				// A given type is the only available type of this element.
				availableTypes = new String[]{parentType};
				representationType = parentType;
				// Pinning a child to a forced type strips EG from every ancestor's choices.
				if (parent != null){
					removeEventGroupTypeFromParent(parent);
				}
				
				this.setDefaultTypes();
				return;
			}
			
			final String eventType = eventSource.getType().getLocalPart();
			final boolean isAdHoc = "HumanTask.Task.Adhoc".equals(eventType); //$NON-NLS-1$
			// Ad hoc tasks, ProcessApp, TrackingEvent and any type whose name starts with "BPD"
			// skip the rules below and are fixed to MC.
			final boolean isProcessAppOrTrackingEvent = "ProcessApp".equals(eventType) || //$NON-NLS-1$
				"TrackingEvent".equals(eventType) || (eventType != null && eventType.startsWith("BPD")); //$NON-NLS-1$
			
			if (!isAdHoc && !isProcessAppOrTrackingEvent)
			{	
						
				// Required elements are pinned to MC, and EG is taken off all ancestors.
				if (isRequired)
				{
					// Required, set representation type to "Monitor context"
					representationType = GenConstants.MMGeneration_MC;
					availableTypes = new String[]{GenConstants.MMGeneration_MC};
					
					if (parent != null){
						removeEventGroupTypeFromParent(parent);
					}
					
					this.setDefaultTypes();
					return;
				}

				// Check to see whether the direct parent is "Event Group".

				if (parent != null && parent.getRepresentationType().equals(GenConstants.MMGeneration_EG))
				{
					// direct parent "Event Group", the only available type is "None"
					representationType = GenConstants.MMGeneration_NONE;
					// Under an EG parent, NONE is the only choice; setRepresentationType on the
					// parent relies on this.
					availableTypes = new String[]{GenConstants.MMGeneration_NONE};
					
					this.setDefaultTypes();
					return;
				}

				// Names are built as namespace plus local name, the same way MMGenerationUtil
				// builds them. QName equality ignores the prefix, so the two lists compare by
				// namespace and name.
				final List<CorrelationPropertySet> cps = eventSource.getCorrelationPropertySet();
				final List<QName> cpNames = new ArrayList<QName>(cps.size());
				for (CorrelationPropertySet cp : cps)
				{
					Application parentApp = MADHelper.getApplication(cp);
					cpNames.add(new QName(parentApp.getTargetNamespace(), cp.getName(), "nullPrefix")); //$NON-NLS-1$
				}

				if (cps != null && !cps.isEmpty()) // check if there is any correlation property specified
				{
					// First guess: MC if the source has anything to summarise, otherwise NONE. The
					// branches below may pin it to MC or change it to EG.
					if ((emittedEvent != null && !emittedEvent.isEmpty()) ||
							(patterns != null && !patterns.isEmpty()))
					{
						representationType = GenConstants.MMGeneration_MC;
					}
					else
					{
						representationType = GenConstants.MMGeneration_NONE;
					}
					
					// Descendants are searched only when a child is a monitored event source. A
					// dependency pins this element to MC and removes EG from all ancestors.
					if ((MMGenerationUtil.hasCorrelationDependency(cpNames, eventSource)) ||
							(hasChildMonitoredEventSource && 
									MMGenerationUtil.hasCorrelationDependencyInDescendants(cpNames, eventSource)))
					{
						// There is a correlation dependency between the EventSource and one of its children.
						
						if (parent != null){
							removeEventGroupTypeFromParent(parent);
						}
						
						availableTypes = new String[]{GenConstants.MMGeneration_MC};
						representationType = GenConstants.MMGeneration_MC;
						
					}else{
						// No dependency, so all three types are allowed and the first guess stands
						// unless the leaf check below switches it to EG.
						availableTypes = new String[]{GenConstants.MMGeneration_MC, GenConstants.MMGeneration_EG, GenConstants.MMGeneration_NONE};
						// Check correlators
						List<EventSource> eventSourcesEList = eventSource.getEventSource();
						// The EG switch applies only to leaf sources with no child event sources.
						if (eventSourcesEList.isEmpty())
						{
							boolean descendantsCorFound = false;
							// A correlator scoped to descendants keeps the first guess. Only
							// SELF-scoped or unscoped-for-descendants leaves go on to the ancestor
							// check.
							for (final Correlator cor : eventSource.getCorrelator())
							{	
								Scope scopre = cor.getScope();
								if (Scope.SELF_AND_DESCENDANTS_LITERAL.equals(scopre) || Scope.DESCENDANTS_LITERAL.equals(scopre))
								{
									descendantsCorFound = true;
									break;
								}
							}
							if (!descendantsCorFound)
							{
								// Check if an ancestor is a "Monitor context"
								Boolean isWPS = false;
								
								// Walks up until an MC ancestor is found. For example, a NONE
								// parent under an MC grandparent makes this leaf EG.
								MMGenerationElement mmElementParent = parent;
								while ((mmElementParent != null) && (!isWPS))
								{
									if (GenConstants.MMGeneration_MC.equals(mmElementParent.getRepresentationType()))
									{
										isWPS = true;
									}
									mmElementParent = mmElementParent.getParent();
								}
								
								if (isWPS)
								{
									representationType = GenConstants.MMGeneration_EG;
								}
							}
						}
					}

					this.setDefaultTypes();
					return;
				}
				else
				{
					// There is no property set. Check the emitted events.
					if ((emittedEvent != null && !emittedEvent.isEmpty()) ||
							(patterns != null && !patterns.isEmpty()))
					{
						// This event source has events that could be summarized.
						
						if (hasChildMonitoredEventSource){
							// With a monitored child the events are left to that child, so this
							// element defaults to NONE. Without one it summarises them as EG.
							representationType = GenConstants.MMGeneration_NONE;
						}else{
							representationType = GenConstants.MMGeneration_EG;
						}
						
						availableTypes = new String[]{GenConstants.MMGeneration_EG, GenConstants.MMGeneration_NONE};
						
						// If no ancestor is a "Monitor context", set the nearest ancestor that allows it to "Monitor context"
						
						boolean foundMC = false;
						// First looks for an MC ancestor at any height.
						MMGenerationElement mmElement = parent;
						while(mmElement != null){											
							if (mmElement.getRepresentationType().equals(GenConstants.MMGeneration_MC)){
								foundMC = true;
								break;
							}
							mmElement = mmElement.getParent();
						}
						
						if (!foundMC){
							// If none exists, the nearest ancestor whose choices include MC is set
							// to MC. Going through setRepresentationType means that an EG ancestor
							// also unlocks its descendants.
							mmElement = parent;
							while((!foundMC) && (mmElement != null)){											
								for (String tp : mmElement.getAvailableTypes()){
									if (tp.equals(GenConstants.MMGeneration_MC)){
										mmElement.setRepresentationType(tp);
										foundMC = true;
										break;
									}
								}
								mmElement = mmElement.getParent();
							}
						}
						
					}else{
						// Nothing to summarise: defaults to NONE but still offers EG.
						representationType = GenConstants.MMGeneration_NONE;
						availableTypes = new String[]{GenConstants.MMGeneration_EG, GenConstants.MMGeneration_NONE};
					}
					
					this.setDefaultTypes();
					return;
				}
			}
			else{
				representationType = GenConstants.MMGeneration_MC;
				availableTypes = new String[]{GenConstants.MMGeneration_MC};
				
				this.setDefaultTypes();
				return;
			}
		}
	}
	
	public void setDefaultTypes(){
		// A separate array, so the snapshot is not affected by in-place changes to availableTypes.
		defaultAvailableTypes = new String[availableTypes.length];
		System.arraycopy(availableTypes, 0, defaultAvailableTypes, 0, availableTypes.length);
		defaultType = representationType;
		defaultIsChangable = isChangable;
		
	}
	
	public void useDefaultTypes(){
		// setDefaultTypes must have run first, because the default array is read directly.
		availableTypes =  new String[defaultAvailableTypes.length];
		System.arraycopy(defaultAvailableTypes, 0, availableTypes, 0, defaultAvailableTypes.length);
		representationType = defaultType;
		isChangable = defaultIsChangable;
	}
	
	/**
	 * Get the list of all events (including inherited events) need to be monitored.
	 */
	public List<Object> getMonitoredEvents()
	{
		// NONE elements return null rather than an empty list.
		if (representationType.equals(GenConstants.MMGeneration_NONE))
		{
			return null;
		}
		
		List<Object> events = new ArrayList<Object>(5);
		// Collects this element's own events plus those of NONE descendants.
		getDescendentEvents(this, events);
		
		return events;
	}
	
	/**
	 * Get all descendent events if none of the items in this path are selected.
	 */
	public void getDescendentEvents(final MMGenerationElement element, final List<Object> events)
	{
		List<Object> descendents = element.getEmittedEvents();
		if (descendents != null)
		{
			events.addAll(descendents);
		}

		List<MMGenerationElement> children = element.getChildren();
		if (children == null)
		{
			return;
		}

		for (MMGenerationElement child : children)
		{
			// Only NONE children are descended into. An MC or EG child owns its events, so for
			// example a child set to EG and its whole subtree are left out.
			if (child.getRepresentationType().equals(GenConstants.MMGeneration_NONE))
			{
				getDescendentEvents(child, events);
			}
		}
	}

	public String getRepresentationType()
	{
		return representationType;
	}

	/**
	 * Set the representation type for this element.
	 * If this element has an "Event Group" representation type, set the representation type for all its descendants to "None"
	 * 
	 * @param representationType
	 */
	public void setRepresentationType(String representationType)
	{
		// Becoming EG forces every descendant to NONE and locks it.
		if (representationType.equals(GenConstants.MMGeneration_EG))
		{
			this.representationType = representationType;
			setDescendentRepresentationType(children, GenConstants.MMGeneration_NONE, false);
		}
		else if (this.representationType.equals(GenConstants.MMGeneration_EG) && 
				!representationType.equals(this.representationType))
		{
			// Leaving EG unlocks all descendants but keeps their current types.
			this.representationType = representationType;
			setDescendentRepresentationType(children, null, true);
		}
		else
		{
			this.representationType = representationType;
		}
	}

	private void setDescendentRepresentationType(List<MMGenerationElement> children, String representationType, boolean isChangable)
	{
		if (children == null || children.isEmpty()){
			return;
		}

		for (MMGenerationElement child : children)
		{
			// A null type changes only the changeable flag, not the children's types.
			if (representationType != null){
				child.setRepresentationType(representationType);
			}
			child.setChangable(isChangable);
			// Recursion runs after the child's own setRepresentationType. The flag passed here
			// therefore wins over the unlock that happens when a child moves off EG.
			setDescendentRepresentationType(child.getChildren(), representationType, isChangable);
		}
	}

	private void removeEventGroupTypeFromParent(MMGenerationElement mmElement) {
		// Remove "Event Group" from the available types of this element and all its ancestors.
		String[] presentAvailableTypes = mmElement.getAvailableTypes();
		if (Arrays.asList(presentAvailableTypes).contains(GenConstants.MMGeneration_EG)){
			// Drops EG and keeps the order of the rest, for example [MC, EG, NONE] becomes [MC,
			// NONE].
			String[] newAvailableTypes = new String[presentAvailableTypes.length - 1];
			int j = 0;
			for (int i = 0; i < presentAvailableTypes.length ; i++){
				if (!presentAvailableTypes[i].equals(GenConstants.MMGeneration_EG)){
					newAvailableTypes[j] = presentAvailableTypes[i];
					j++;
				}	
			}
			mmElement.setAvailableTypes(newAvailableTypes);	
		}
		
		// Continues to the root whether or not this level contained EG.
		if (mmElement.getParent() != null){
			removeEventGroupTypeFromParent(mmElement.getParent());
		}
	}
	
	/**
	 * Set whether a child element is a monitored event source.
	 * @param hasChildMonitoredEventSource
	 */
	public void setHasChildEventSource(boolean hasChildMonitoredEventSource)
	{
		this.hasChildMonitoredEventSource = hasChildMonitoredEventSource;
	}
}

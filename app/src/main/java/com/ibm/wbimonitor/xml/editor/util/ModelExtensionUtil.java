package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

/**
 * Contains utility methods for working with the MonitorExtension model (.mon file).
 * 
 */
public class ModelExtensionUtil {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2014.";
	
	/**
	 * Returns the model extension ApplicationLink object for a given MonitoringContextType or EventGroup
	 * 
	 * @param monitorExtension
	 * @param element the MonitoringContextType or EventGroup
	 * @return
	 */
	public static ApplicationLink getApplicationLink(MonitorExtension monitorExtension, NamedElementType element) {
		// Returns the first link whose monitor element equals the given element, or null if there
		// is none.
		for (Iterator iter=monitorExtension.getApplicationLink().iterator(); iter.hasNext();) {
			ApplicationLink link = (ApplicationLink)iter.next();
			if (element.equals(link.getMonitorElement())) {
				return link;
			}
		}
		return null;
	}
	
	/**
	 * Returns a list of all MAD Elements managed by the given Business Measure (a mapping in the model extension which links Business Measure to a MAD element
	 * or a group managed by consolidation) 
	 */
	public static List<EObject> getManagedMADElements(MMEEditingDomain domain, EObject monitorElement, ApplicationLink appLink){
		
		MonitorExtension monitorExtension = domain.getMonitorExtension();
		MonitoringContextType monitorType = null;
				
		QName madQname = null;
		
		// For a monitoring context the QName comes from the link. For an event group it comes from
		// the group, and the owning context is the group's parent.
		if(monitorElement instanceof MonitoringContextType){
			monitorType = (MonitoringContextType)monitorElement;
			madQname = appLink.getMadElement();
		}
		else if (monitorElement instanceof EventGroup){
			monitorType = (MonitoringContextType)((EventGroup)monitorElement).getParentContext();
			madQname = ((EventGroup)monitorElement).getMadElement();
		}
		
		if(madQname == null)
			return null;
		
		EObject application = ModelExtensionUtil.getApplicationMadElement(madQname, domain);
		
		List<EObject> modList = new ArrayList<EObject>();
		modList.add(application);
		
		List<PatternLink> patternLinks = monitorExtension.getPatternLink();
		List<String> prefixs = new ArrayList<String>();
		
		for (PatternLink pl : patternLinks){
			
			if (pl.getOwningElement() != null && pl.getOwningElement().equals(monitorType)){
				
				madQname = pl.getMadElement();
				// Each short-form QName is added at most once.
				if(prefixs.contains(QNameUtil.getShortForm(madQname))){
					continue;
				}
				
				// Elements linked directly by an application link or an event group are left out.
				if(ModelExtensionUtil.extensionModelContains(monitorExtension, madQname.getLocalPart())){
					continue;
				}
				
				EObject mad = ModelExtensionUtil.getApplicationMadElement(madQname, domain);
				if(mad != null){
					// Walk up the event sources until one is linked in the extension model
					EObject eContainer = mad.eContainer();
					EventSource source;
					// Stops at the first enclosing event source whose name is linked. For
					// application A > source S1 (linked) > S2 > mad, the walk stops at S1, which
					// is not A, so mad is excluded.
					while(eContainer instanceof EventSource){
						source = (EventSource)eContainer;
						if(ModelExtensionUtil.extensionModelContains(monitorExtension,source.getName())){
							break;
						}
						eContainer = eContainer.eContainer();
					}
					if(eContainer.equals(application)){
						modList.add(mad);
						prefixs.add(QNameUtil.getShortForm(madQname));
					}
				}
			}
		}
		
		return modList;	
	}
	
	/**
	 * Matches on local part only, so namespaces are ignored. Application links are checked before
	 * event groups.
	 */
	private static boolean extensionModelContains(MonitorExtension monitorExtension, String name){
		
		for (Iterator iter = monitorExtension.getApplicationLink().iterator(); iter.hasNext();) {
			ApplicationLink link = (ApplicationLink)iter.next();
			if(link.getMadElement() != null && link.getMadElement().getLocalPart().equals(name)){
				return true;
			}
		}
		for (Iterator iter = monitorExtension.getEventGroup().iterator(); iter.hasNext();) {
			EventGroup eventGroup = (EventGroup)iter.next();
			if(eventGroup.getMadElement() != null && eventGroup.getMadElement().getLocalPart().equals(name))
				return true;
		}
		return false;
	}
	
	/**
	 * Returns the MAD element (application or event source) for the given QName 
	 * 
	 * @param madElement
	 * @param domain
	 * @return
	 */
	public static EObject getApplicationMadElement(QName madElement, MMEEditingDomain domain) {
		
		// The application is found by namespace URI. A local part equal to the application's name
		// returns the application itself; otherwise its event sources are searched.
		Application application = domain.getApplication(madElement.getNamespaceURI());
		
		if (application != null){
			
			if (application.getName().equals(madElement.getLocalPart())) {
				return application;
			} else 
				return getEventSource(application.getEventSource(), madElement.getLocalPart());
			
		}
		return null;
	}
	
	/**
	 * Finds an EventSource based on name in a nested set of event sources.
	 * 
	 * @param sources
	 * @param name
	 * @return
	 */
	public static EObject getEventSource(List<EventSource> sources, String name) {
		EObject result = null;
		
		// Depth-first search: nested sources are searched before later siblings, and the first
		// match wins.
		for (EventSource eventSource : sources) {
			if (eventSource.getName().equals(name)) {
				result = eventSource;
				break;
			} else if (!eventSource.getEventSource().isEmpty()) {
				result = getEventSource(eventSource.getEventSource(), name);
				if(result != null)
					break;
			}
		}
		
		return result;
	}
	
	/**
	 * Returns the application MAD element (application, or element linked to a Measure) 
	 * for a given MonitoringContextType
	 * 
	 * @param monitorExtension
	 * @param monitorType
	 * @param domain
	 * @return
	 */
	public static EObject getMadElementFromMonitoringContext(MonitorExtension monitorExtension, MonitoringContextType monitorType, MMEEditingDomain domain) {
		ApplicationLink applicationLink = ModelExtensionUtil.getApplicationLink(monitorExtension, monitorType);
		
		if (applicationLink == null) {
			return null;
		} else {
			EObject monitorElement = ModelExtensionUtil.getApplicationMadElement(applicationLink.getMadElement(), domain);
			return monitorElement;
		}
	}
	
	/**
	* Returns the application MAD element (application, or element linked to a Measure) 
	* for a given EventGroup
	* 
	* @param eventGroup Event Group to get the MAD element for
	* @param domain The domain that holds the model.
	* @return the MAD element in model corresponding to the given EventGroup. Will return null
	* if no corresponding element is found.
	*/
	public static EObject getMadElementFromEventGroup(EventGroup eventGroup, MMEEditingDomain domain) {
		if (eventGroup.getMadElement() == null)
			return null;		
		return ModelExtensionUtil.getApplicationMadElement(eventGroup.getMadElement(), domain);
	}
	
	
	/**
	 * Returns the MAD event descriptor for a given InboundEventType
	 * 
	 * @param monitorExtension
	 * @param inboundEvent
	 * @param domain
	 * @return
	 */
	public static EventDescriptor getEventFromInboundEvent(MonitorExtension monitorExtension, InboundEventType inboundEvent, MMEEditingDomain domain) {
		ApplicationLink applicationLink = getApplicationLink(monitorExtension, inboundEvent);
		if (applicationLink == null) {
			return null;
		}
		
		QName eventDescriptorName = applicationLink.getMadElement();
		if (eventDescriptorName == null) {
			return null;
		}
		// Returns null when there is no link, no MAD QName or no application for its namespace.
		Application application = domain.getApplication(eventDescriptorName.getNamespaceURI());
		if (application == null) {
			return null;
		}
		EventDescriptor eventDescriptor = (EventDescriptor)MADHelper.findMADElement(application, eventDescriptorName);
		return eventDescriptor;
	}
	

	/**
	 * Returns the PatternLink instance based on a pattern ID and MAD element QName.
	 * 
	 * @param monitorExtension the model extension object containing the automaton links
	 * @param patternId the pattern ID for an automaton link
	 * @param madQname the MAD element that the automaton is linked to 
	 * @return
	 */
	public static PatternLink getPatternLink(MonitorExtension monitorExtension, String patternId, QName madQname) {
		for (Iterator iter = monitorExtension.getPatternLink().iterator(); iter.hasNext();) {
			PatternLink p = (PatternLink)iter.next();
			// Requires an equal pattern id and all three QName parts, prefix included.
			// QName.equals would ignore the prefix, so here a differing prefix means no match.
			if (p.getPatternId().equals(patternId)) {
				if(p.getMadElement() instanceof QName){
					QName q2 = p.getMadElement();
					if (q2.getLocalPart().equals(madQname.getLocalPart()) &&
						q2.getNamespaceURI().equals(madQname.getNamespaceURI()) &&
						q2.getPrefix().equals(madQname.getPrefix())) {
						return p;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Return a list of PatternLink elements for which the managed pattern element represents a monitor element.
	 * In other words, this returns any pattern link that the monitor element is a member of.
	 * @param monitorExtension
	 * @param monitorElement
	 * @return
	 */
	public static List<PatternLink> getPatternLinks(MonitorExtension monitorExtension, NamedElementType monitorElement) {
		List<PatternLink> result = new ArrayList<PatternLink>();

		for (Iterator iter=monitorExtension.getPatternLink().iterator(); iter.hasNext();) {
			PatternLink pl = (PatternLink)iter.next();
			// Matches on membership in the managed elements, unlike getManagedPatternLinks, which
			// matches the owner.
			if (pl.getManagedElements().contains(monitorElement)) {
				result.add(pl);
			}
		}
		return result;
	}
	
	/**
	 * Return a list of PatternLink elements for which the monitor element
	 * represents the owning element.  This is different than getPatternLinks in that
	 * elements like event parts and inbound events that belong to a pattern link should
	 * not be included.
	 * @param monitorExtension
	 * @param monitorElement
	 * @return
	 */
	public static List<PatternLink> getManagedPatternLinks(MonitorExtension monitorExtension, NamedElementType monitorElement) {
		List<PatternLink> result = new ArrayList<PatternLink>();

		for (Iterator iter=monitorExtension.getPatternLink().iterator(); iter.hasNext();) {
			PatternLink pl = (PatternLink)iter.next();
			// Identity comparison with the owning element.
			if (pl.getOwningElement() == monitorElement)
				result.add(pl);
		}
		return result;
	}

	/**
	 * Gets a list of event groups owned by the monitor element.
	 * @param monitorExtension
	 * @param monitorElement
	 * @return
	 */
	public static List<EventGroup> getOwnedEventGroup(MonitorExtension monitorExtension, NamedElementType monitorElement){
		List<EventGroup> result = new ArrayList<EventGroup>();
		for(Iterator iter = monitorExtension.getEventGroup().iterator(); iter.hasNext();){
			EventGroup eg = (EventGroup)iter.next();
			if(eg.getParentContext() != null && eg.getParentContext() == monitorElement){
				result.add(eg);
			}
		}
		
		return result;
	}

	
	/**
	 * gets the event group that is being managed by monitor element.
	 * @param monitorExtension
	 * @param monitorElement
	 * @return Null otherwise.
	 */
	public static EventGroup getBeingManagedEventGroup(MonitorExtension monitorExtension, NamedElementType monitorElement){
		for(Iterator iter = monitorExtension.getEventGroup().iterator(); iter.hasNext();){
			EventGroup eg = (EventGroup)iter.next();
			NamedElementType parentContext = eg.getParentContext();
			List<NamedElementType> inboundEvents = (List) eg.getInboundEvents();
			// The element's container must be the group's parent context, and the element must be
			// one of the group's inbound events. The first such group is returned.
			if(parentContext != null && parentContext.equals(monitorElement.eContainer())){
				if(inboundEvents != null && inboundEvents.contains(monitorElement))
					return eg;
			}
		}
		
		return null;
	}

	/**
	 * Returns a list of all pattern links owned by a given monitor element, where the pattern managed element 
	 * matches the given event source.
	 * 
	 * @param domain
	 * @param eventSource
	 * @param monitorElement
	 * @return
	 */
	public static List<PatternLink> getManagedPatterns (MMEEditingDomain domain, EventSource eventSource, NamedElementType monitorElement) {
		MonitorExtension monitorExtension = domain.getMonitorExtension();
		List<PatternLink> modList = new ArrayList<PatternLink>();
		for (Iterator iter = monitorExtension.getPatternLink().iterator(); iter.hasNext();) {
			PatternLink pl = (PatternLink)iter.next();
			// Kept only when the link's MAD element resolves to this exact event source.
			if (pl.getOwningElement() == monitorElement && eventSource.equals(ModelExtensionUtil.getApplicationMadElement(pl.getMadElement(), domain)))
				modList.add(pl);
		}
		return modList;
	}
	
	/**
	 * Returns true if the monitor element is managed by any pattern link other than
	 * the given one.
	 * @param monitorElement
	 * @param templateLink
	 * @param monitorExtension
	 * @return
	 */
	public static boolean isElementUsedInOtherTemplate(NamedElementType monitorElement, PatternLink templateLink, MonitorExtension monitorExtension) {
		// Works on a copy, so removing the given link leaves the model list untouched. Only the
		// first occurrence is removed.
		List<PatternLink> templateList = new ArrayList<PatternLink>();
		templateList.addAll(monitorExtension.getPatternLink());
		templateList.remove(templateLink);
		for (Iterator iter = templateList.iterator(); iter.hasNext();) {
			PatternLink pl = (PatternLink)iter.next();
			if (pl.getManagedElements().contains(monitorElement))
				return true;
		}
		return false;
	}
	
	/**
	 * Returns true if the given EventPartType points to an event part in a given EventDescriptor 
	 * 
	 * @param eventPartType
	 * @param eventDescriptor
	 * @return
	 */
	public static boolean isMadEventPart(EventPartType eventPartType, EventDescriptor eventDescriptor) {
		// The container is cast to NamedElementType before the type check. Parts not under an
		// inbound event give false.
		NamedElementType inboundEvent = (NamedElementType)eventPartType.eContainer();
		if (inboundEvent instanceof InboundEventType) {
			String inboundId = eventPartType.getId();
			for (Iterator iterator = eventDescriptor.getEventPart().iterator(); iterator.hasNext();) {
				EventPart eventPart = (EventPart) iterator.next();
				
				// For each MAD event part, a candidate id is derived from its display name. A
				// match with the part's id on the first candidate returns true.
				String[] ids = ControllerHelper.getValidMonitorId(
						ControllerHelper.getDisplayName(eventPart), null, inboundEvent, eventPartType);				

				if (ids.length > 0) {
					if (inboundId != null && inboundId.equals(ids[0]))
						return true;
				}
			}		
		}
		return false;
	}
	
}

package com.ibm.wbimonitor.xml.model.ext.util;

import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Various helper methods for navigating within the MonitorExtension model.
 * 
 */
public class MonitorExtensionHelper
{

  /**
     * @generated NOT
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2013.";//$NON-NLS-1$
    
	/**
	 * Returns a list of {@link EventGroup}s for a given context in the extensions. 
	 * 
	 * @param me monitor extension
	 * @param context context reference
	 * 
	 * @return a list of EventGroups
	 */
	public static List<EventGroup> getEventGroupsForContext(MonitorExtension me, ContextType context) {
		List<EventGroup> eventGroups = new ArrayList<EventGroup>();
		if (me == null || context == null) return eventGroups;
		EventGroup eg=null;
		Iterator<EventGroup> it = me.getEventGroup().iterator();
		while (it.hasNext()) {
			eg = it.next();
			if (context.equals(eg.getParentContext()))
				eventGroups.add(eg);
		}
		return eventGroups;
	}

	/**
	 * Returns whether an event is in any {@link EventGroup}.
	 * 
	 * @param me monitor extension
	 * @param event event
	 * 
	 * @return true if the event is in an {@link EventGroup}, false if not
	 */
	public static boolean isEventInGroup(MonitorExtension me, InboundEventType event) {
		return (findEventGroupForEvent(me, event) != null);
	}

	/**
	 * Returns the {@link EventGroup} that an event is in if any.
	 * 
	 * @param me monitor extension
	 * @param event inbound event
	 * 
	 * @return the {@link EventGroup} the event is in or null if not
	 */
	public static EventGroup findEventGroupForEvent(MonitorExtension me, InboundEventType event) {
		EventGroup eg = null;
		if (me != null) {
			for (Iterator it = me.getEventGroup().iterator(); it.hasNext();) {
				eg = (EventGroup)it.next();
				if (eg.getInboundEvents().contains(event))
					return eg;
			}
		}
		return null;
	}
	
	/**
	 * Find all application links that refer to a given MAD element by qname.
	 * Returns a list of application link elements.  Returns an empty list
	 * if no links were found.
	 * @param root
	 * @param madQName
	 * @return List<ApplicationLink>
	 */
	public static List<ApplicationLink> findApplicationLinkByMADQName( MonitorExtension root,
			QName madQName ) {	
	
		List<ApplicationLink> result = new ArrayList<ApplicationLink>();
		if ( madQName == null ) return result;
		List<ApplicationLink> appLinks = root.getApplicationLink();
		Iterator<ApplicationLink> it = appLinks.iterator();
		while( it.hasNext() ) {
			ApplicationLink link = it.next();
			if ( madQName.equals( link.getMadElement() ) ) {
				result.add( link );
			}
		}
		return result;
	}	
	
	/**
	 * For a list of qnames, find all links to MAD elements.
	 * @param root
	 * @param madQNameList
	 * @return List<ApplicationLink>
	 */
	public static List<ApplicationLink> findApplicationLinkByMADQNameList( MonitorExtension root,
			List<QName> madQNameList ) {
		List<ApplicationLink> result = new ArrayList<ApplicationLink>();
		for( Iterator<QName> it = madQNameList.iterator(); it.hasNext(); ){
			QName madQName = it.next();
			result.addAll( findApplicationLinkByMADQName( root, madQName ) );
		}
		return result;
	}		
	
	/**
	 *  Find all event groups that refer to a given MAD element by qname.
	 *  Returns a list of event group elements.  Returns an empty list
	 *  if no links were found.
	 * @param root
	 * @param madQName
	 * @return List<EventGroup>
	 */
	public static List<EventGroup> findEventGroupByMADQName( MonitorExtension root,
			QName madQName ) {	
	
		List<EventGroup> result = new ArrayList<EventGroup>();
		List<EventGroup> eventGrps = root.getEventGroup();
		Iterator<EventGroup> it = eventGrps.iterator();
		while( it.hasNext() ) {
			EventGroup grp = it.next();
			if (grp.getMadElement() != null) {
				if ( grp.getMadElement().equals( madQName ) ) {
					result.add( grp );
				}
			}
		}
		return result;
	}
	
	/**
	 * For a list of qnames, find all event groups that link to MAD elements.
	 * @param root
	 * @param madQNameList
	 * @return List<EventGroup>
	 */
	public static List<EventGroup> findEventGroupByMADQNameList( MonitorExtension root,
			List<QName> madQNameList ) {
		List<EventGroup> result = new ArrayList<EventGroup>();
		for( Iterator<QName> it = madQNameList.iterator(); it.hasNext(); ){
			QName madQName = it.next();
			result.addAll( findEventGroupByMADQName( root, madQName ) );
		}
		return result;
	}	
	
	/**
	 *  Find all pattern links that refer to a given MAD element by qname.
	 *  Returns a list of pattern link elements.  Returns an empty list
	 *  if no links were found.
	 * @param root
	 * @param madQName
	 * @return List<PatternLink>
	 */
	public static List<PatternLink> findPatternLinkByMADQName( MonitorExtension root,
			QName madQName ) {	
	
		List<PatternLink> result = new ArrayList<PatternLink>();
		List<PatternLink> patLinks = root.getPatternLink();
		Iterator<PatternLink> it = patLinks.iterator();
		while( it.hasNext() ) {
			PatternLink link = it.next();
			if ( link.getMadElement() != null && link.getMadElement().equals( madQName ) ) {
				result.add( link );
			}
		}
		return result;
	}
	
	/**
	 * For a list of qnames, find all pattern links to MAD elements.
	 * @param root
	 * @param madQNameList
	 * @return List<PatternLink>
	 */
	public static List<PatternLink> findPatternLinkByMADQNameList( MonitorExtension root,
			List<QName> madQNameList ) {
		List<PatternLink> result = new ArrayList<PatternLink>();
		for( Iterator<QName> it = madQNameList.iterator(); it.hasNext(); ){
			QName madQName = it.next();
			result.addAll( findPatternLinkByMADQName( root, madQName ) );
		}
		return result;
	}	
	
}

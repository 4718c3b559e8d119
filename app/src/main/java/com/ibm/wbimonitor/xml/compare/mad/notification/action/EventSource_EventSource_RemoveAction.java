package com.ibm.wbimonitor.xml.compare.mad.notification.action;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This action class is responsible for handling the removal of EventSource
 * elements. The application links that refer to the removed event source or its
 * contents are removed, together with the model extension associations of the
 * linked monitor elements and, optionally, the monitor elements themselves.
 */
public class EventSource_EventSource_RemoveAction extends Action {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";

	private boolean fRemoveMMElements = false;
	
	/**
	 * Constructor
	 * 
	 * @param changeHandler
	 * @param notification
	 * @param removeMMElements
	 */
	public EventSource_EventSource_RemoveAction(ChangeHandler changeHandler, 
												Notification notification,
												boolean removeMMElements) {
		super(changeHandler, notification);
		
		fRemoveMMElements = removeMMElements;
		
		if (fRemoveMMElements) {
			setDescription(Messages.getString("Delete_Element_Association")); //$NON-NLS-1$
		} else {
			setDescription(Messages.getString("Remove_Application_Association")); //$NON-NLS-1$
		}
	}
	
	@Override
	public boolean prepareAction() {
		return true;
	}


	/**
	 * Responsible for executing the action requested by the change notification
	 */
	@Override
	public void executeAction(IProgressMonitor monitor) {
		
		// The removed event source and everything it contains
		List<EObject>activityAndAllObjects = new ArrayList<EObject>();
		// For a removal, the old value holds the removed event source and the notifier is its
		// former container.
		EventSource eventSource = (EventSource) getNotification().getOldValue();
		activityAndAllObjects.add(eventSource);
		// eAllContents covers the whole subtree but not its root, which is why the event source is
		// added first.
		TreeIterator<EObject> objects = eventSource.eAllContents();
		while(objects.hasNext()) {
			EObject object = objects.next();
			activityAndAllObjects.add(object);
		}
		
		//Get the Monitor extension model which contains the event source description
		MonitorExtension monitorExtension = getChangeHandler().getModelGroup().getMonitorExtension();
		List<ApplicationLink> removalAppLinks = new ArrayList<ApplicationLink>();
		List<NamedElementType> removalMonitorElements = new ArrayList<NamedElementType>();
		
		//Collect all ApplicationLinks and MonitorElements associated to the event source and its children, so they can be removed afterwards
		for(Object object: activityAndAllObjects) {
			if(!(object instanceof NamedElement)) {
				continue;
			}

			NamedElement namedElement = (NamedElement)object;
			QName madQName = MADHelper.getMADElementQName(namedElement);
			// Elements without a MAD qualified name cannot match any application link, so they are
			// skipped.
			if(madQName == null) continue;
			// All application links are scanned for every named element, and every matching link
			// is collected, not just the first one.
			for (Iterator<ApplicationLink> iter = monitorExtension.getApplicationLink().iterator(); iter.hasNext();) {
				ApplicationLink applicationLink = iter.next();
				if(madQName.equals(applicationLink.getMadElement())){
					
					//application link refers to the element being removed
					removalAppLinks.add(applicationLink);
					
					//Warning the MonitorElement may be associated to multiple object i.e., map, so check if already has been slated for removal
					if(!removalMonitorElements.contains(applicationLink.getMonitorElement())){
						removalMonitorElements.add(applicationLink.getMonitorElement());
						
						//Get all directly or indirectly contained elements of the monitor element and put them on the list for removal
						TreeIterator<EObject> moElementsAttrs = applicationLink.getMonitorElement().eAllContents();
						while(moElementsAttrs.hasNext()) {
							EObject moElementOrAttr = moElementsAttrs.next();
							if(moElementOrAttr instanceof NamedElementType) {
								//Add the sub attributes to the attribute list as well
								if(!removalMonitorElements.contains(moElementOrAttr)){
									removalMonitorElements.add((NamedElementType)moElementOrAttr);
								}
							}
						}
					}
				}
			}
		}
		// Order matters. Links go first, then the pattern links and event groups tied to the
		// collected monitor elements. The monitor elements themselves are removed last, and only
		// when fRemoveMMElements is set.
		removeElementsFromContainer(removalAppLinks);
		removeMMEXAssociations(removalMonitorElements);
		if (fRemoveMMElements) {
			removeElementsFromContainer(removalMonitorElements);
		}
		
	}
	
	/**
	 * Removes the elements from their associated container.  If an element is to one of many it
	 * is remove from the owning list, otherwise the element is unset. 
	 * @param removalList
	 */
	private void removeElementsFromContainer(List<? extends EObject> removalList) {
		EObject container = null;
		EStructuralFeature eRef = null;
		// Walks the list backwards so that contained elements, which are added after their
		// container, are detached before the container itself.
		for (int i = removalList.size()-1; i >= 0; i--) {
			container = removalList.get(i).eContainer();
			// Each element must still have a container here. An already detached element gives a
			// null feature and a NullPointerException.
			eRef = removalList.get(i).eContainingFeature();
			// A many-valued feature loses just this element, while a single-valued feature is
			// cleared to null.
			if(eRef.isMany()){
				((EList)container.eGet(eRef)).remove(removalList.get(i));
			} else {
				container.eSet(eRef, null);
			}
		}
	}
	
	/**
	 * The function removes all the model extension associations to monitor elements
	 * that are for removal. 
	 * 
	 * @param removeMonitorElements - list of model elements that are for removal
	 */
	private void removeMMEXAssociations(List<NamedElementType> removeMonitorElements) {
		List<EObject> removalList = new ArrayList<EObject>();
		MonitorExtension monitorExtension = getChangeHandler().getModelGroup().getMonitorExtension();

		EList<PatternLink> patternLinks = null;
		EList<EventGroup> eventGroups = null;
		PatternLink patternLink = null;
		EventGroup eventGroup = null;
		
		// Whole links and groups are only collected during the walk and detached afterwards, so
		// the eAllContents iterator is not disturbed.
		TreeIterator<EObject> moExt = monitorExtension.eAllContents();
		while(moExt.hasNext()) {
			EObject object = moExt.next();
			if(object instanceof PatternLink) {
				patternLink = (PatternLink)object;
				// A pattern link owned by a removed element is dropped whole, so its managed
				// elements need no pruning.
				if(removeMonitorElements.contains(patternLink.getOwningElement())) {
					removalList.add(patternLink);
					continue;
				}
				
				//Get the contained metrics and remove if marked for removal
				for(int count=patternLink.getManagedElements().size()-1; count >=0; count--) {
					if(removeMonitorElements.contains(patternLink.getManagedElements().get(count))) {
						patternLink.getManagedElements().remove(count);
					}
				}
				
			} else if(object instanceof EventGroup) {
				eventGroup = (EventGroup)object;
				// Event groups follow the same rule. The whole group goes when its parent context
				// is removed, otherwise only the matching inbound events are dropped.
				if(removeMonitorElements.contains(eventGroup.getParentContext())) {
					removalList.add(eventGroup);
					continue;
				}
				
				for(int count=eventGroup.getInboundEvents().size()-1; count >=0; count--) {
					if(removeMonitorElements.contains(eventGroup.getInboundEvents().get(count))) {
						eventGroup.getInboundEvents().remove(count);
					}
				}
				
			}
		}
		removeElementsFromContainer(removalList);
	}
}

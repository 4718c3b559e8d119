/*
 * Keeps a list of EMF notifications for one model group, the candidate actions offered for each
 * notification, and the action chosen for each. Callers build it, register candidates through
 * addAction, may override the choice with setSelectedAction, then call executeChange to run the
 * resolved action of every notification against a progress monitor. The affected element lists are
 * computed on first request by asking each MADNotificationImpl and are then cached. The protected
 * updateMADFiles path replays SET, REMOVE and ADD notifications onto every application of the
 * model group, finding the elements to change by comparing their current values with the
 * notification's old value.
 */
package com.ibm.wbimonitor.xml.compare.mad.notification;

import com.ibm.wbimonitor.xml.compare.IModelGroup;
import com.ibm.wbimonitor.xml.compare.mad.notification.action.Action;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.DocumentRoot;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.IdentitySpecification;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.SchemaImport;
import com.ibm.wbimonitor.xml.mad.Scope;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.util.MonitorExtensionHelper;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * Holds the change list and the actions selected for each notification.
 */
public class ChangeHandler {

	/** copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007,2008."; //$NON-NLS-1$
	
	/** The list of notifications */
	private List<Notification> fNotifications = null;

	/** The model group */
	private IModelGroup fModelGroup = null;
	
	/** The MM elements affected by this notification */
	private List<NamedElementType> fAffectedMMElements = null;
	
	/** The MMEX elements affected by this notification */
	private List<EObject> fAffectedMMEXElements = null;
	
	/** The visual elements affected by this notification */
	private List<EObject> fAffectedVisualElements = null;
	
	/** The list of actions that may be taken on this change */
	private HashMap<Notification, List<Action>> fActions = new HashMap<Notification, List<Action>>();
	
	/** The selected action for each notification */
	private HashMap<Notification, Action> fSelectedActions = new HashMap<Notification, Action>();
	

	/** The constructor
	 * 
	 * @param notifications
	 * @param modelGroup
	 */
	public ChangeHandler(List<Notification> notifications, IModelGroup modelGroup) {
		// The caller's list is kept by reference, so the handler sees any later change to it, but
		// only the notifications present now get a selection entry below.
		fNotifications = notifications;
		for (Notification notification : notifications) {
			// A null entry marks the notification as known to setSelectedAction while leaving
			// getSelectedAction free to fall back to the first candidate action.
			fSelectedActions.put(notification, null);
		}
		fModelGroup = modelGroup;
	}
	
	/** returns the model group
	 * 
	 * @return IModelGroup
	 */
	public IModelGroup getModelGroup() {
		return fModelGroup;
	}

	/** returns the notifications
	 * 
	 * @return List <Notification>
	 */
	public List<Notification> getNotifications() {
		return fNotifications;
	}
	
	/** execute the action associated with this change
	 * 
	 */
	public void executeChange(IProgressMonitor monitor) {
		// Every notification reports one unit of work whether or not an action runs, so the caller
		// should begin its monitor task with a total equal to the notification count.
		for (Notification notification : fNotifications) {
			// The resolved action is used here, so a notification with no explicit selection still
			// runs its first candidate; it is skipped only when there is no candidate or the
			// action reports itself disabled.
			if (getSelectedAction(notification) != null
					&& getSelectedAction(notification).getIsEnabled()) {
				monitor.subTask("Executing '"
						+ getSelectedAction(notification).getDescription()
						+ "'");
				getSelectedAction(notification).executeAction(monitor);
			}
			monitor.worked(1);
		}
	}
	
	/** select the actions to be taken when the change is committed.
	 * @param action
	 */
	public void setSelectedAction(Notification notification, Action action) {
		// The call changes nothing unless the notification already has a selection entry and the
		// action is one of its registered candidates. For example, selecting an action that was
		// never passed to addAction for that notification leaves the previous choice in place.
		if (fSelectedActions.containsKey(notification)) {
			if (fActions.containsKey(notification)) {
				if (fActions.get(notification).contains(action)) {
					fSelectedActions.put(notification, action);
				}
			}
		}
	}
	
	/** return the selected action to be taken
	 * @param notification org.eclipse.emf.common.notify.Notification
	 * @return action
	 */
	public Action getSelectedAction(Notification notification) {
		// An explicit selection always wins over the candidate order.
		if (fSelectedActions.get(notification) != null) {
			return fSelectedActions.get(notification);
		}
		
		// With no explicit selection the first candidate is used. For example, after addAction(n,
		// A) and addAction(n, B) this returns A.
		if (fActions.get(notification) != null && !fActions.get(notification).isEmpty()) {
			return fActions.get(notification).get(0);
		}
		
		// Null means the notification has no candidate actions and executeChange skips it.
		return null;
	}

	/**
	 * return the actions that may be taken
	 * 
	 * @param not
	 *            org.eclipse.emf.common.notify.Notification
	 * @return action
	 */
	public List<Action> getActions(Notification not) {
		// The stored list itself is returned, so changes the caller makes to it alter the
		// candidates that setSelectedAction and getSelectedAction see.
		if (fActions.get(not) != null) {
			return fActions.get(not);
		}
		// The shared empty list cannot be modified, so callers must use addAction instead of
		// adding to this result.
		return Collections.emptyList();
	}
	
	/** Get the default action corresponding to a notification
	 * 
	 * @param not
	 * @return Action
	 */
	public Action getDefaultAction(Notification not) {
		// The default is the same resolution as getSelectedAction: the explicit choice, else the
		// first candidate, else null.
		return getSelectedAction(not);
	}
	
	/** Add an action to occur when this notification is accepted
	 * 
	 * @param not
	 * @param act
	 * @param makeSelected -- make this action the selected action
	 */
	public void addAction(Notification not, Action act, boolean makeSelected) {
		List <Action> list = fActions.get(not);
		// The candidate list is created on the first action for a notification; a notification
		// passed to the constructor still has none until this runs.
		if (fActions.get(not) == null) {
			list = new ArrayList<Action>();
			fActions.put(not, list);
		}
		
		if (makeSelected) {
			// Putting the action at index 0 makes it both the explicit selection and the
			// first-candidate fallback. The selection is stored even for a notification the
			// constructor never saw, which then lets setSelectedAction accept it.
			list.add(0,act);
			fSelectedActions.put(not, act);
		} else {
			// An appended action does not change the current selection; it becomes the fallback
			// only if the list was empty.
			list.add(act);
		}
		
	}
	/** Add an action to occur when this notification is accepted
	 * 
	 * @param not
	 * @param act
	 */
	public void addAction(Notification not, Action act) {
		// Equivalent to adding without making the action selected.
		addAction(not,act,false);
	}
	
	/** Get the list of affected MM elements for this notification
	 * 
	 * @return List of elements
	 */
	public List<NamedElementType> getAffectedMMElements() {
		
		// The list is built once and reused, so notifications added to the list afterwards are not
		// reflected; callers receive the same mutable list each time.
		if (fAffectedMMElements != null)
			return fAffectedMMElements;
		
		fAffectedMMElements = new ArrayList<NamedElementType>();
		
		// A null notification list yields a cached empty result.
		if (fNotifications == null) 
			return fAffectedMMElements;
		
		for (Notification not  : fNotifications) {
			// Only MADNotificationImpl notifications contribute; elements reported by several
			// notifications appear once per notification, because no duplicates are removed.
			if (not instanceof MADNotificationImpl) {
				fAffectedMMElements.addAll(((MADNotificationImpl)not).getAffectedMMElements(fModelGroup));
			}
		}
		
		return fAffectedMMElements;
	}
	
	/** Get the list of affected Visual elements for this notification
	 * 
	 * @return List of elements
	 */
	public List<EObject> getAffectedVisualElements() {
		
		// Cached in the same way as the MM list and not refreshed later.
		if (fAffectedVisualElements != null)
			return fAffectedVisualElements;
		
		fAffectedVisualElements = new ArrayList<EObject>();
		
		if (fNotifications == null) 
			return fAffectedVisualElements;
		
		for (Notification not  : fNotifications) {
			// Results of each MADNotificationImpl are concatenated without removing duplicates.
			if (not instanceof MADNotificationImpl) {
				fAffectedVisualElements.addAll(((MADNotificationImpl)not).getAffectedVisualElements(fModelGroup));
			}
		}
		
		return fAffectedVisualElements;
	}
	
	/**
	 * get the parent of the selected element that is the KPI Definition and
	 * returns it.
	 * 
	 */
	private NamedElement getLogicalParentNode(NamedElement madSrv) {

		// The container is used only in the non-EventSource branch below.
		Object parent = madSrv.eContainer();
		//Determine if have the service level or a child node.
		if (madSrv instanceof EventSource) {
			// The candidates collect the element two levels above each correlation property named
			// by the relevant correlators.
			List<NamedElement> possibleNodes = new ArrayList<NamedElement>();
			List<Correlator> correlators = new ArrayList<Correlator>();

			// The event source's own correlators count when their scope is self or
			// self-and-descendants, or when no scope is set.
			for (Iterator iter = ((EventSource) madSrv).getCorrelator()
					.iterator(); iter.hasNext();) {
				Correlator cor = (Correlator) iter.next();
				if (cor.getScope() != null) {
					if (Scope.SELF_LITERAL.equals(cor.getScope())
							|| Scope.SELF_AND_DESCENDANTS_LITERAL
									.equals(cor.getScope())) {
						correlators.add(cor);
					}
				} else
					//scope value is not specified.  default scope is "self"
					correlators.add(cor);
			}
			
			//Start scoping logic
			//Escalate scope based on descendants
			EventSource evSource = null;
			// Every descendant is visited, but only a correlator whose direct container is an
			// event descriptor held directly by this event source is added.
			TreeIterator it = madSrv.eAllContents();
			while (it.hasNext()) {
				EObject obj = (EObject) it.next();
				if (obj instanceof Correlator) {
					Correlator cor = (Correlator) obj;
					if (cor.eContainer() instanceof EventDescriptor
							&& ((EventDescriptor) cor.eContainer())
									.eContainer().equals(madSrv))
						correlators.add(cor);
				}
			}
			
			//Escalate scope based on ancestors
			EObject ancestor = madSrv.eContainer();
			// Enclosing event sources add correlators whose scope reaches descendants; the walk
			// stops at the first container that is not an event source.
			while (ancestor instanceof EventSource) {
				for (Iterator iter = ((EventSource) ancestor).getCorrelator()
						.iterator(); iter.hasNext();) {
					Correlator cor = (Correlator) iter.next();
					if (Scope.DESCENDANTS_LITERAL.equals(cor.getScope())
							|| Scope.SELF_AND_DESCENDANTS_LITERAL.equals(cor
									.getScope()))
						correlators.add(cor);
				}
				ancestor = ancestor.eContainer();
			}
			//End Scoping logic
			
			for (Iterator iter = correlators.iterator(); iter.hasNext();) {
				Correlator cor = (Correlator) iter.next();
				for (Iterator iterator = cor.getCorrelationValuePath()
						.iterator(); iterator.hasNext();) {
					CorrelationValuePath valuePath = (CorrelationValuePath) iterator
							.next();
					// The property QName is looked up in the application that owns the value path;
					// a property that cannot be found adds no candidate.
					CorrelationProperty cp = (CorrelationProperty) MADHelper
							.findMADElement(MADHelper.getApplication(valuePath),
									valuePath.getProperty());
					if (cp != null) {
						possibleNodes.add((NamedElement) cp
								.eContainer().eContainer());
					}

				}
			}
			// Walk up to the first matching ancestor; without a match, the topmost named ancestor is returned
			NamedElement tempNode = madSrv;
			// The climb starts at the direct container, so the element itself is returned only
			// when it has no named container. For example, for an event source inside E1 inside an
			// application, the result is E1 if E1 is a candidate, otherwise the application.
			while (tempNode != null && (tempNode.eContainer() instanceof NamedElement)) {
				tempNode = (NamedElement) tempNode.eContainer();
				if (possibleNodes.contains(tempNode)) {
					break;
				}
			}
			return tempNode;
		} else {
			//find the parent container anyway
			while (parent != null && !(parent instanceof NamedElement)) {
				// Non-named containers are skipped; if no named ancestor exists the result is
				// null.
				parent = ((EObject) parent).eContainer();
			}
			return (NamedElement) parent;
		}
	}
	
	/** Get the list of correlated MM elements for this notification
	 * 
	 * @return List of elements
	 */
	public List<EObject>  getAffectedMMEXElements() {
		
		// The list is created empty and cached, and nothing here fills it, so each call returns
		// the same empty list.
		if (fAffectedMMEXElements != null)
			return fAffectedMMEXElements;
		
		fAffectedMMEXElements = new ArrayList<EObject>();
		
		return fAffectedMMEXElements;
	}
	
	/**
	 * Gets correlated MM elements for the specified MAD element based on the
	 * equivalence between MAD and MM elements defined in Monitor Extension
	 * elements.
	 * 
	 * @param elem
	 *            MAD element, selected element from MAD file
	 * @param cand
	 *            list of correlated elements. Here's where MM elements will be
	 *            in the end
	 */
	private void getMMElements(NamedElement elem, List<NamedElementType> cand) {
		// The lookup key pairs the owning application's target namespace with the element's local
		// name and an empty prefix.
		String targetNamespace = MADHelper.getApplication(elem).getTargetNamespace();
		QName madElementQName = new QName(targetNamespace, elem.getName(), "");
		List<ApplicationLink> links = (List<ApplicationLink>) (List) MonitorExtensionHelper
				.findApplicationLinkByMADQName(fModelGroup.getMonitorExtension(), madElementQName);
				
		for (ApplicationLink appLink : links) {
			// A monitor element linked more than once is added only once; entries already in the
			// list are kept.
			if (!cand.contains(appLink.getMonitorElement()))
				cand.add(appLink.getMonitorElement());
		}
		
		// If this was the application just add the monitor type
		if (elem instanceof Application) {
			((List) cand).add(fModelGroup.getMonitorType());
		}
		
	}
	
	/** Update this mad model so that it agrees with OTM Notifications
	 * 
	 */
	protected void updateMADFiles() {
		// Each notification is replayed against each application in turn, and event types other
		// than SET, REMOVE and ADD are ignored.
		for (Application app : fModelGroup.getApplications()) {
			for (Notification not : fNotifications) {
				if(not.getEventType() == Notification.SET){
					updateMADElement(app, not);
				}
				else if (not.getEventType() == Notification.REMOVE){
					removeMADElement(app, not);}
				else if (not.getEventType() == Notification.ADD){
					addMADElement(app, not);}
				
			}
		}

	}

	/**
	 * Update caused by notification, ripple to other MAD elements that which
	 * have correlation value path element
	 * 
	 */
	private void updateCorrelationValuePathPropertyNamespace(Application app,
			String newNamespace) {
		// Every correlation value path property in the application is moved to the new namespace
		// while keeping its local part and prefix. For example, a property {old}orderId becomes
		// {new}orderId.
		TreeIterator it = app.eAllContents();
		while (it.hasNext()) {
			EObject nextObj = (EObject) it.next();
			if (nextObj instanceof CorrelationValuePath) {
				QName propName = ((CorrelationValuePath) nextObj).getProperty();
				if (propName != null) {
					QName qname = propName;
					QName newPropName = new QName(newNamespace, qname
							.getLocalPart(), qname.getPrefix());
					((CorrelationValuePath) nextObj).setProperty(newPropName);
				}
			}
		}
	}
	
	/** Update the mad element on the list of OTM Notifications
	 * 
	 * @param app -- mad element
	 * @param changes -- OTM notification
	 */
	private void updateMADElement(Application app,
			Notification changes) {
		// The notifier belongs to another model, so targets are found by value: every element of
		// the notifier's class whose changed feature equals the old value receives the new value,
		// which can update several elements at once.
		EStructuralFeature feature = (EStructuralFeature) changes.getFeature();
		Object oldValue = changes.getOldValue();
		Object newValue = changes.getNewValue();
		// A change on an application itself is applied to the given application directly, without
		// walking its contents.
		if( !(changes.getNotifier() instanceof Application)){
		TreeIterator it = app.eAllContents();
		while (it.hasNext()) {
			EObject nextObj = (EObject) it.next();
			// Each branch below requires the visited element and the notifier to be of the same
			// class, and then compares only the feature named by the notification.
			if (nextObj instanceof IdentitySpecification && changes.getNotifier() instanceof IdentitySpecification) {
				if (feature.equals(MadPackage.eINSTANCE.getIdentitySpecification_Path())) {
					String path = ((IdentitySpecification)nextObj).getPath();
					if (path != null && path.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
					String name = ((IdentitySpecification)nextObj).getName();
					if (name != null && name.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getIdentitySpecification_Value())) {
					String value = ((IdentitySpecification)nextObj).getValue();
					String path = ((IdentitySpecification)nextObj).getPath();
					String origPath = ((IdentitySpecification)changes.getNotifier()).getPath();
					// A changed value is copied only to identity specifications whose path matches
					// the notifier's current path, so equal values under other paths stay as they
					// are.
					if (path != null && path.equals(origPath)) {
						if (value != null && value.equals(oldValue)) {
							nextObj.eSet(feature, newValue);
						}
					}
				}
			} else if (nextObj instanceof EventSource && changes.getNotifier() instanceof EventSource) {
				QName type = null;
				type = ((EventSource)nextObj).getType();
				QName origType = ((EventSource)changes.getNotifier()).getType();
				// Event sources are matched only when their type equals the notifier's type in
				// addition to the old value of the changed feature.
				if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())  && type.equals(origType)) {
					String name = ((EventSource)nextObj).getName();
					if (name != null && name.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_DisplayName())  && type.equals(origType)) {
					String displayName = ((EventSource)nextObj).getDisplayName();
					if (displayName != null && displayName.equals(oldValue)) {
						nextObj.eSet(feature,newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getEventSource_Id())  && type.equals(origType)) {
					String id = ((EventSource)nextObj).getId();
					if (id != null && id.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				}	
			} else if (nextObj instanceof EventDescriptor && changes.getNotifier() instanceof EventDescriptor) {
				QName type = null;
				// Event descriptors are matched on the old value alone, with no type check.
				if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
					String name = ((EventDescriptor)nextObj).getName();
					if (name != null && name.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_DisplayName())) {
					String displayName = ((EventDescriptor)nextObj).getDisplayName();
					if (displayName != null && displayName.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getEventDescriptor_Id())) {
					String id = ((EventDescriptor)nextObj).getId();
					if (id != null && id.equals(oldValue)) {
						nextObj.eSet(feature,newValue);
					}
				}	
			} else if (nextObj instanceof EventPart && changes.getNotifier() instanceof EventPart) {
				// For event parts the type is compared as a QName, while name, path and id are
				// compared as strings.
				if (feature.equals(MadPackage.eINSTANCE.getTypedElement_Type())) {
					QName type = ((EventPart)nextObj).getType();
					if (type != null && type.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
					String name = ((EventPart)nextObj).getName();
					if (name != null && name.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getEventPart_Path())) {
					String path = ((EventPart)nextObj).getPath();
					if (path != null && path.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getEventPart_Id())) {
					String id = ((EventPart)nextObj).getId();
					if (id != null && id.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				}
			} else if (nextObj instanceof CorrelationProperty && changes.getNotifier() instanceof CorrelationProperty) {
				// Correlation properties are matched by name or id; other features of the
				// notification leave them untouched.
				if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
					String name = ((CorrelationProperty)nextObj).getName();
					if (name != null && name.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getCorrelationProperty_Id())) {
					String id = ((CorrelationProperty)nextObj).getId();
					if (id != null && id.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				}
			} else if (nextObj instanceof Correlator && changes.getNotifier() instanceof Correlator) {
				if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
					String name = ((Correlator)nextObj).getName();
					if (name != null && name.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getCorrelator_Id())) {
					String id = ((Correlator)nextObj).getId();
					if (id != null && id.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				}
			} else if (nextObj instanceof CorrelationPropertySet && changes.getNotifier() instanceof CorrelationPropertySet) {
				if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
					String name = ((CorrelationPropertySet)nextObj).getName();
					if (name != null && name.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getCorrelationPropertySet_Id())) {
					String id = ((CorrelationPropertySet)nextObj).getId();
					if (id != null && id.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				}
			} else if (nextObj instanceof CorrelationValuePath && changes.getNotifier() instanceof CorrelationValuePath) {
				// Path and id changes are copied as whole values, while a property change is
				// rebuilt below.
				if (feature.equals(MadPackage.eINSTANCE.getCorrelationValuePath_Path())) {
					String path = ((CorrelationValuePath)nextObj).getPath();
					if (path != null && path.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getCorrelationValuePath_Id())) {
					String id = ((CorrelationValuePath)nextObj).getId();
					if (id != null && id.equals(oldValue)) {
						nextObj.eSet(feature, newValue);
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getCorrelationValuePath_Property())) {
					QName prop = ((CorrelationValuePath)nextObj).getProperty();
					if (prop != null && prop.equals(oldValue)) {
						// The property keeps its own namespace and takes only the local part and
						// prefix of the new value. For example, {ns1}a changed to {ns2}b yields
						// {ns1}b.
						QName newProp = new QName(prop.getNamespaceURI(), ((QName)newValue).getLocalPart(), ((QName)newValue).getPrefix() );
						((CorrelationValuePath)nextObj).setProperty(newProp);
					}
				}
			} else if (nextObj instanceof SchemaImport && changes.getNotifier() instanceof SchemaImport) {
				// The notifier's current location and namespace serve to tell apart imports that
				// share the changed value.
				String location = ((SchemaImport)changes.getNotifier()).getLocation();
				String namespace = ((SchemaImport)changes.getNotifier()).getNamespace();
				if (feature.equals(MadPackage.eINSTANCE.getSchemaImport_Location())) {
					String path = ((SchemaImport)nextObj).getLocation();
					// A location is matched by suffix, so an import at schemas/a.xsd matches an
					// old value of a.xsd; when both namespaces are known they must also agree, and
					// otherwise the location is updated regardless.
					if (path != null && path.endsWith(oldValue.toString())) {
						String ns = ((SchemaImport)nextObj).getNamespace();
						if (ns != null && namespace != null) {
							if (ns.equals(namespace)) {
								nextObj.eSet(feature, newValue);
							}
						} else {
							nextObj.eSet(feature, newValue);
						}
					}
				} else if (feature.equals(MadPackage.eINSTANCE.getSchemaImport_Namespace())) {
					String ns = ((SchemaImport)nextObj).getNamespace();
					// A namespace must match exactly, and the location must equal the notifier's
					// location when both are known; if either is null the namespace is updated.
					if (ns != null && ns.equals(oldValue.toString())) {
						String path = ((SchemaImport)nextObj).getLocation();
						if (path != null && location != null) {
							if (path.equals(location)) {
								nextObj.eSet(feature, newValue);
							}
						} else {
							nextObj.eSet(feature, newValue);
						}
					}
				} 
			}
		}
		} else {
			// The application's own target namespace, name and display name are updated only when
			// they equal the old value.
			if (feature.equals(MadPackage.eINSTANCE.getApplication_TargetNamespace())) {
				String namespace = app.getTargetNamespace();
				if (namespace != null && namespace.equals(oldValue.toString())) {
					app.eSet(feature, newValue);
				}
			} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
				String name = app.getName();
				if (name != null && name.equals(oldValue.toString())) {
					app.eSet(feature, newValue);
				}
			} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_DisplayName())) {
				String displayName = app.getDisplayName();
				if (displayName != null && displayName.equals(oldValue.toString())) {
					app.eSet(feature, newValue);
				}
			} 
		}
	}
	
	/** Remove MAD element as specified in the notification from the mad model
	 * 
	 * @param app -- mad element
	 * @param changes -- OTM notification
	 */
	private void removeMADElement(Application app, Notification changes) {
		EStructuralFeature feature = (EStructuralFeature) changes.getFeature();
		Object oldValue = changes.getOldValue();
		// A removal from the namespace prefix map edits the map of the document root that contains
		// the application, and returns without walking the application's contents.
		if (changes.getNotifier() instanceof DocumentRoot) {
			if (feature.equals(MadPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap())) {
				EMap map = ((DocumentRoot)app.eContainer()).getXMLNSPrefixMap();
				Set keys = map.keySet();
				Iterator keysIter = keys.iterator();
				while (keysIter.hasNext()) {
					String nextKey = ((String)keysIter.next()).toString();
					String nextValue = ((String)map.get(nextKey)).toString();
					String oldKey = ((EStringToStringMapEntryImpl)oldValue).getTypedKey();
					String oldXMLValue = ((EStringToStringMapEntryImpl)oldValue).getTypedValue();
					// An entry is removed only when both its prefix and its namespace equal the
					// removed entry; only the first match is removed.
					if (nextKey.equals(oldKey) && nextValue.equals(oldXMLValue)) {
						 map.removeKey(oldKey);
						 return;
					}
				}
				return;
			}
		}

		// Other removals take out every event source whose type and name equal those of the
		// removed one, from either its parent event source or the application.
		TreeIterator it = app.eAllContents();
		while (it.hasNext()) {
			EObject nextObj = (EObject) it.next();
			if (nextObj instanceof EventSource && changes.getOldValue() instanceof EventSource) {

				QName newType = ((EventSource)nextObj).getType();
				QName oldType = ((EventSource)changes.getOldValue()).getType();
				String newName = ((EventSource)nextObj).getName();
				String oldName = ((EventSource)changes.getOldValue()).getName();
				// Both type and name must match, so an event source renamed in this model is not
				// removed.
				if (newType.equals(oldType) && newName.equals(oldName)) {
					EObject parent_obj = nextObj.eContainer();

					if (parent_obj instanceof EventSource) {
						((EventSource) parent_obj)
								.getEventSource().remove(nextObj);

					} else if (parent_obj instanceof Application) {
						((Application) parent_obj).getEventSource().remove(nextObj);
					}

				}
			} 
		}
	}

	/** Add a MAD element to the model
	 * 
	 * @param app -- mad element
	 * @param changes -- OTM notification
	 */
	private void addMADElement(Application app,
			Notification changes) {
		// Only additions to the namespace prefix map are applied; any other added value leaves the
		// application unchanged.
		EStructuralFeature feature = (EStructuralFeature) changes.getFeature();
		Object newValue = changes.getNewValue();
		if (changes.getNotifier() instanceof DocumentRoot) {
			if (feature.equals(MadPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap())) {
				EMap map = ((DocumentRoot)app.eContainer()).getXMLNSPrefixMap();
				Set keys = map.keySet();
				String newKey = ((EStringToStringMapEntryImpl)newValue).getTypedKey();
				String newXMLValue = ((EStringToStringMapEntryImpl)newValue).getTypedValue();
				//check if map that is to be added have already existed in correct format
				//Do this is important node, otherwise, you will create multiple
				//static variable pointing to TNS
				boolean toAdd = true;
				Iterator keysIter = keys.iterator();
				while (keysIter.hasNext()) {
					String nextKey = ((String)keysIter.next()).toString();
					String nextValue = ((String)map.get(nextKey)).toString();
					// An entry with the same prefix and namespace already present means the
					// addition is skipped.
					if (nextKey.equals(newKey) && nextValue.equals(newXMLValue)) {
						toAdd = false;
					}
				}
				if (toAdd) {
					// The entry object from the notification is added to the map as it is.
					map.add(((EStringToStringMapEntryImpl)newValue));
					// Adding a tns prefix moves every correlation value path property in the
					// application to the new namespace, so property references follow the new
					// target namespace.
					if (newKey.equals("tns")) {
						updateCorrelationValuePathPropertyNamespace(app, newXMLValue);
					}
				}
				// The method returns after handling the prefix map whether or not an entry was
				// added.
				return;
			}
		}
	}
}

/*
 * Replays edits recorded as EMF notifications onto the MAD applications of a model group, and
 * tracks the actions a user may pick for each notification. The constructor stores the
 * notifications and seeds an empty selection for each one. Callers then register candidate actions
 * with addAction, and executeChange runs the selected action of each notification. updateMADFiles
 * sends every SET, REMOVE and ADD notification to every application. Each handler scans that
 * application's contents and changes only the values that still equal the notification's old
 * value. The affected-element getters compute their lists once and then return the cached lists.
 */
package com.ibm.wbimonitor.xml.gen.notification;

import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.gen.notification.actions.Action;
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
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Base class for all change handler classes that handle <code>Notification</code>s generated
 * from changes made to editable mad files.<br>
 */
public class ChangeHandler 
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007,2008.";
	
	/**
	 * Null until the first getAffectedMMElements call; after that the same list is returned, even
	 * if notifications are later added to the stored list.
	 */
	private List<NamedElementType> fAffectedMMElements=null;
	/**
	 * Filled only by getAffectedMMEXElements, which creates it empty and never adds to it.
	 */
	private List<EObject> fAffectedMMEXElements = null;
	/**
	 * Cache for getAffectedVisualElements, built on the first call in the same way as the
	 * monitor-model cache.
	 */
	private List<EObject> fAffectedVisualElements = null;
	/**
	 * Stored as given by the constructor; executeChange and updateMADFiles both walk this list in
	 * order.
	 */
	private List<Notification> fNotifications;
	/**
	 * Candidate actions per notification; the entry at index 0 is the fallback when no action has
	 * been selected explicitly.
	 */
	private HashMap<Notification, List<Action>> fActions = new HashMap<Notification, List<Action>>();
	/**
	 * Explicit choice per notification; the constructor seeds a null entry for each notification,
	 * and setSelectedAction only updates keys that are already present.
	 */
	private HashMap<Notification, Action> fSelectedActions = new HashMap<Notification,Action>();
	/**
	 * Supplies the applications, monitor extension and monitor type that the update and lookup
	 * methods work against.
	 */
	private ModelGroup fModelGroup;
	/**
	 * @return ModelGroup
	 */
	public ModelGroup getModelGroup() {
		return fModelGroup;
	}

	/**
	 * @return List
	 */
	public List<Notification> getNotifications() {
		return fNotifications;
	}
	/**
	 * Constructor for <code>ChangeHandler</code>
	 * @param notifications <code>List</code> of Notifications
	 * @param modelGroup <code>ModelGroup</code>
	 */
	public ChangeHandler(List<Notification> notifications, ModelGroup modelGroup)
	{
		//TODO: Should we be checking that notifications is all of the same type? (make sure to deal with NO MONITOR type that is null)
		fNotifications = notifications;
		// Putting a null entry for each notification makes it a known key, which setSelectedAction
		// requires; a null list throws NullPointerException here.
		for(Notification n : notifications)
			fSelectedActions.put(n, null);
		fModelGroup = modelGroup;
	}

	/**
	 * Execute change
	 * @param pm <code>IProgressMonitor</code>
	 */
	public void executeChange(IProgressMonitor pm) {
		// A notification whose resolved action is null or disabled is skipped, but it still counts
		// one unit of progress.
		for(Notification n : fNotifications)
		{
			// getSelectedAction falls back to the first candidate, so an enabled first-registered
			// action runs even if no choice was ever made.
			if (getSelectedAction(n)!=null && getSelectedAction(n).getIsEnabled()) {
				pm.subTask("Executing '" + getSelectedAction(n).getDescription() + "'");
				getSelectedAction(n).executeAction(pm);
			}
		// Called once per notification, whether or not an action ran, so a monitor sized to the
		// notification count reaches its total.
		pm.worked(1);
		}
	}
	
	/**
	 * @param n <code>Notification</code>
	 * @param action <code>Action</code>
	 */
	public void setSelectedAction(Notification n, Action action) {
		// The action must already be registered for this notification through addAction; an
		// unregistered action, or a notification unknown to the selection map, leaves the
		// selection unchanged.
		if(fSelectedActions.containsKey(n) && (fActions.containsKey(n) && fActions.get(n).contains(action)))
			fSelectedActions.put(n, action);		
	}
	/**
	 * @param n <code>Notification</code>
	 * @return <code>Action</code>
	 */
	public Action getSelectedAction(Notification n) {
		// Resolution order is explicit selection, then first candidate, then null; e.g. after
		// addAction(n,a) and addAction(n,b) with no default, this returns a.
		if(fSelectedActions.get(n) != null)
			return fSelectedActions.get(n);
		if(fActions.get(n) != null && !fActions.get(n).isEmpty())
			return fActions.get(n).get(0);
		return null;
	}

	public List<Action> getActions (Notification n) {
		// Returns the internal list itself, so a caller that modifies it changes the candidates;
		// when nothing is registered it returns the immutable empty list.
		if(fActions.get(n) != null)
			return fActions.get(n);
		return Collections.<Action>emptyList();
	}

	public Action getDefaultAction(Notification n) {
		// Gives the same result as getSelectedAction, so it reflects later selections and not only
		// the action added as default.
		return getSelectedAction(n);
	}

	/**
	 * Creates the candidate list on first use for this notification.
	 */
	public void addAction(Notification n, Action action, boolean isDefault)
	{
		List<Action> actions = fActions.get(n);
		if (fActions.get(n) == null) {
			actions = new ArrayList<Action>();
			fActions.put(n, actions);
		}
		// A default action goes to the front and becomes selected; if two defaults are added, the
		// later one ends up at index 0 and selected. This also adds the notification as a
		// selection key if the constructor did not.
		if(isDefault) {
			actions.add(0, action);
			fSelectedActions.put(n, action);
		}
		else {
			actions.add(action);
		}
	}

	/**
	 * Appends as a non-default candidate, so the current selection is unchanged.
	 */
	public void addAction(Notification n, Action action)
	{
		addAction(n, action, false);
	}
	
	/**
	 * @return fAffectedMMElements
	 */
	public List<NamedElementType> getAffectedMMElements() {
		// Lazily built and cached, so later calls return the same list without asking the
		// notifications again.
		if(fAffectedMMElements!=null) return fAffectedMMElements;
		fAffectedMMElements = new ArrayList<NamedElementType>();
		if(fNotifications == null) return fAffectedMMElements;
		// Only MADNotificationImpl instances contribute; addAll keeps duplicates when several
		// notifications report the same element.
		for(Notification n : fNotifications) {
			if (n instanceof MADNotificationImpl) {
				fAffectedMMElements.addAll(((MADNotificationImpl)n).getAffectedMMElements(fModelGroup));
			}
			}
		return fAffectedMMElements;
	}

	/**
	 * @return fAffectedVisualElements
	 */
	public List<EObject> getAffectedVisualElements() {
		// Same caching pattern as getAffectedMMElements, resolved through each notification's
		// visual-element lookup.
		if(fAffectedVisualElements!=null) return fAffectedVisualElements;
		fAffectedVisualElements = new ArrayList<EObject>();
		if(fNotifications == null) return fAffectedVisualElements;
		for(Notification n : fNotifications) {
			if (n instanceof MADNotificationImpl) {
				fAffectedVisualElements.addAll(((MADNotificationImpl)n).getAffectedVisualElements(fModelGroup));
			}
			}
		return fAffectedVisualElements;
	}
	
	
	/**
	 * Finds the logical parent of a MAD element; for an event source this is the
	 * nearest ancestor referenced by one of its applicable correlators.
	 * @param madObj
	 */
	private NamedElement getLogicalParentNode(NamedElement madObj ) {
		// For an event source, the parent is the nearest ancestor that one of its applicable
		// correlators refers to through a correlation property. Otherwise it is the topmost
		// NamedElement ancestor.
		if ( madObj instanceof EventSource  ) {
			List<NamedElement> referencedESs = new ArrayList<NamedElement>();
			List<Correlator> correlators = new ArrayList<Correlator>();
			for ( Correlator c: ((EventSource)madObj).getCorrelator() ) {
				// The source's own correlators apply when their scope is unset, SELF or
				// SELF_AND_DESCENDANTS.
				if ( c.getScope() == null || Scope.SELF_LITERAL.equals(c.getScope())||Scope.SELF_AND_DESCENDANTS_LITERAL.equals(c.getScope()))
					correlators.add(c);
			}
			EObject o = null;
			
			TreeIterator it = madObj.eAllContents();
			while ( it.hasNext() ) {
				o = (EObject)it.next();
				// Adds correlators held in event descriptors whose direct container is this
				// source; descriptors of nested sources are excluded by the container check.
				if  ( o instanceof Correlator && o.eContainer() instanceof EventDescriptor && o.eContainer().eContainer().equals(madObj)) 
					correlators.add((Correlator)o);
			}
			
			// Walks up through enclosing event sources and takes the correlators whose scope
			// reaches descendants; the walk stops at the first container that is not an
			// EventSource.
			for ( o = madObj.eContainer(); (o instanceof EventSource);o = o.eContainer() )
				for ( Correlator c: ((EventSource)o).getCorrelator() ) {
					if ( Scope.DESCENDANTS_LITERAL.equals(c.getScope())|Scope.SELF_AND_DESCENDANTS_LITERAL.equals(c.getScope())) 
						correlators.add(c);
				}
			for ( Correlator c: correlators) 
				for ( CorrelationValuePath cvp : c.getCorrelationValuePath()) {				
					// Each value path's property QName is resolved within the path's application;
					// the property's container's container is then recorded as the referenced
					// element.
					CorrelationProperty p = (CorrelationProperty)MADHelper.findMADElement(MADHelper.getApplication(cvp),cvp.getProperty());
					if ( p != null ) 
						referencedESs.add((NamedElement)p.eContainer().eContainer());
				}
			// madObj is reassigned while climbing, so when no ancestor is referenced the method
			// returns the last NamedElement reached, which is the topmost one.
			while (madObj != null && madObj.eContainer() instanceof NamedElement) {
					madObj = (NamedElement)madObj.eContainer();
					if ( referencedESs.contains(madObj) )
						return madObj;
				}
			return madObj;
		}  else {
			// Non-event-source elements return the nearest NamedElement container, or null when
			// there is none.
			EObject temp = madObj.eContainer();			
			while ( temp != null ) {
				if ( temp instanceof NamedElement )
					break;
				temp = temp.eContainer();
				}
			return (NamedElement)temp;
			}
		}
	
	public List<EObject> getAffectedMMEXElements() {
		// Created empty on first call and cached; nothing else in this class fills it.
		if(fAffectedMMEXElements!=null) return fAffectedMMEXElements;
		fAffectedMMEXElements = new ArrayList<EObject>();
		return fAffectedMMEXElements;
	}
	

	/**
	 * @param madObj
	 * @param affectedMMElements
	 */
	private void getMMElements(NamedElement madObj, List<NamedElementType> affectedMMElements ) {
		// Builds a QName from the application's target namespace and the element name, and uses it
		// to find application links in the monitor extension.
		String targetNS = MADHelper.getApplication(madObj).getTargetNamespace();
		QName qName = new QName(targetNS, madObj.getName(),"");
		List<ApplicationLink> appLinks = MonitorExtensionHelper.findApplicationLinkByMADQName(fModelGroup.getMonitorExtension(), qName);
		for ( ApplicationLink appLink:appLinks) {
			// Each linked monitor element is added only if it is not in the list yet.
			if (! affectedMMElements.contains(appLink.getMonitorElement()))
				affectedMMElements.add(appLink.getMonitorElement());
		}
		// TODO  Need to add code to handled entries that are not found in the ApplicationLink list
		if ( madObj instanceof Application)
			affectedMMElements.add(fModelGroup.getMonitorType());
	}

	/**
	 * Every notification is applied to every application in the group; event types other than SET,
	 * REMOVE and ADD are ignored.
	 */
	protected void updateMADFiles() {
		List<Application> madApps = fModelGroup.getApplications();
		for (Application app:madApps) {
			for (Notification notif:fNotifications) {
				if (notif.getEventType() == Notification.SET) {	//updated elements
					updateMADElement(app, notif);
				} else if (notif.getEventType() == Notification.REMOVE) { //this deleted elements or prefix
					removeMADElement(app, notif);
				} else if (notif.getEventType() == Notification.ADD) { //this added a prefix
					addMADElement(app, notif);
				}
			}
		}
	}
	
	/**
	 * Rewrites the namespace of every correlation value path property in the application and keeps
	 * the local part and prefix. For example, namespace A, local part id and prefix tns becomes
	 * newNS, id, tns.
	 */
	private void updateCorrelationValuePathPropertyNamespace(Application application, String newNS) {
		TreeIterator ti = application.eAllContents();
		while(ti.hasNext()) {
			EObject madObj = (EObject)ti.next();
			if (madObj instanceof CorrelationValuePath) {
				Object propertyObj = ((CorrelationValuePath)madObj).getProperty();
				if (propertyObj != null) {
					QName property = (QName)propertyObj;
					QName newQName = new QName(newNS, property.getLocalPart(), property.getPrefix());
					((CorrelationValuePath)madObj).setProperty(newQName);
				}
			}
		}
	}
	
	/**
	 * Matching is by value, not identity: an element is changed only when it has the notifier's
	 * type and its current value for the feature equals the old value. Equal values in other
	 * elements are updated as well.
	 */
	private void updateMADElement(Application application, Notification notif) {
		EStructuralFeature feature = (EStructuralFeature)notif.getFeature();
		Object oldvalue = notif.getOldValue();
		Object newvalue = notif.getNewValue();
		// For a notifier inside the application tree, every contained element is checked. An
		// Application notifier is handled by the else branch, which touches only the given
		// application.
		if (!(notif.getNotifier() instanceof Application)) {
			EObject madObj = null;
			TreeIterator<EObject> ti = application.eAllContents();
			while(ti.hasNext()) {
				madObj = ti.next();
				if (madObj instanceof IdentitySpecification && (notif.getNotifier() instanceof IdentitySpecification)) {
					if (feature.equals(MadPackage.eINSTANCE.getIdentitySpecification_Path())) {
						String value = ((IdentitySpecification)madObj).getPath();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
						String value = ((IdentitySpecification)madObj).getName();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getIdentitySpecification_Value())) {
						String value = ((IdentitySpecification)madObj).getValue();
						String path = ((IdentitySpecification)madObj).getPath();
						// A value change on an identity specification also requires that its path
						// equal the notifier's current path, so identity specifications with other
						// paths and equal values stay untouched.
						if ((path != null) && path.equals(((IdentitySpecification)notif.getNotifier()).getPath())) {
							if ((value != null) && value.equals(oldvalue)) 
								madObj.eSet(feature, newvalue);
						}
					}
				} else if (madObj instanceof EventSource && (notif.getNotifier() instanceof EventSource)) {
					String value = null;
					Object madObjType = ((EventSource)madObj).getType();
					Object notifObjType = ((EventSource)notif.getNotifier()).getType();
					// Event source changes apply only between sources whose type QNames are equal.
					if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name()) && madObjType.equals(notifObjType)) {
						value = ((EventSource)madObj).getName();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_DisplayName()) && madObjType.equals(notifObjType)) {
						value = ((EventSource)madObj).getDisplayName();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getEventSource_Id()) && madObjType.equals(notifObjType)) {
						value = ((EventSource)madObj).getId();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					}
				} else if (madObj instanceof EventDescriptor && (notif.getNotifier() instanceof EventDescriptor)) {
					String value = null;
					if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
						value = ((EventDescriptor)madObj).getName();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_DisplayName())) {
						value = ((EventDescriptor)madObj).getDisplayName();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getEventDescriptor_Id())) {
						value = ((EventDescriptor)madObj).getId();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					}
				} else if (madObj instanceof EventPart && (notif.getNotifier() instanceof EventPart)) {
					if (feature.equals(MadPackage.eINSTANCE.getTypedElement_Type())) {
						QName value = ((EventPart)madObj).getType();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
						String value = ((EventPart)madObj).getName();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getEventPart_Path())) {
						String value = ((EventPart)madObj).getPath();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getEventPart_Id())) {
						String value = ((EventPart)madObj).getId();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					}
				} else if (madObj instanceof CorrelationProperty && (notif.getNotifier() instanceof CorrelationProperty)) {
					if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
						String value = ((CorrelationProperty)madObj).getName();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getCorrelationProperty_Id())) {
						String value = ((CorrelationProperty)madObj).getId();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					}
				} else if (madObj instanceof Correlator && (notif.getNotifier() instanceof Correlator)) {
					if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
						String value = ((Correlator)madObj).getName();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getCorrelator_Id())) {
						String value = ((Correlator)madObj).getId();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					}
				} else if (madObj instanceof CorrelationPropertySet && (notif.getNotifier() instanceof CorrelationPropertySet)) {
					if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
						String value = ((CorrelationPropertySet)madObj).getName();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getCorrelationPropertySet_Id())) {
						String value = ((CorrelationPropertySet)madObj).getId();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					}
				} else if (madObj instanceof CorrelationValuePath && (notif.getNotifier() instanceof CorrelationValuePath)) {
					if (feature.equals(MadPackage.eINSTANCE.getCorrelationValuePath_Path())) {
						String value = ((CorrelationValuePath)madObj).getPath();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getCorrelationValuePath_Id())) {
						String value = ((CorrelationValuePath)madObj).getId();
						if ((value != null) && value.equals(oldvalue)) 
							madObj.eSet(feature, newvalue);
					} else if (feature.equals(MadPackage.eINSTANCE.getCorrelationValuePath_Property())) {
						// Only property QNames equal to the old value are changed; the rebuilt
						// QName keeps the stored namespace URI.
						QName value = ((CorrelationValuePath)madObj).getProperty();
						if ((value != null) && value.equals(oldvalue)) {
							//the QName object is immutable, so when the prefix changes, we need to create a new QName,
							//then set it back to the model
							QName newQName = new QName(value.getNamespaceURI(), ((QName)newvalue).getLocalPart(), ((QName)newvalue).getPrefix());
							((CorrelationValuePath)madObj).setProperty(newQName);
						}
					}
				} else if (madObj instanceof SchemaImport && (notif.getNotifier() instanceof SchemaImport)) {
					// The notifier's current location and namespace are read once and used to tell
					// which imports correspond to the changed one.
					String notifLocation = (((SchemaImport)notif.getNotifier()).getLocation());
					String notifNamespace = (((SchemaImport)notif.getNotifier()).getNamespace());
					
					// The stored location only has to end with the old value, so a shorter
					// relative path in the notification matches a longer stored location. When
					// both namespaces are known they must also be equal.
					if (feature.equals(MadPackage.eINSTANCE.getSchemaImport_Location())) {
						String value = ((SchemaImport)madObj).getLocation();
						if (value != null && value.endsWith(oldvalue.toString())) {
							String madNamespace = ((SchemaImport)madObj).getNamespace();
							if (madNamespace != null && notifNamespace != null) {
								if (madNamespace.equals(notifNamespace)) {
									madObj.eSet(feature, newvalue);
								}
							} else { //we are dealing with an external xsd import
								 madObj.eSet(feature, newvalue);
							}
						}
					} else if (feature.equals(MadPackage.eINSTANCE.getSchemaImport_Namespace())) {
						String value = ((SchemaImport)madObj).getNamespace();
						// A namespace change requires an exact match on the old namespace and,
						// when both are known, equal locations.
						if (value != null && value.equals(oldvalue.toString())) {
							String madLocation = ((SchemaImport)madObj).getLocation();
							if (madLocation != null && notifLocation != null) {
								if (madLocation.equals(notifLocation)) {
									madObj.eSet(feature, newvalue);
								}
							} else { //we are dealing with an external xsd import
								 madObj.eSet(feature, newvalue);
							}
						}
					}
				}
			}
		}
		else { //if notifier is an app, update app properties
			// Each application attribute is set only if the application's current value equals the
			// old value as a string.
			if (feature.equals(MadPackage.eINSTANCE.getApplication_TargetNamespace())) {
				String value = application.getTargetNamespace();
				if ((value != null) && value.equals(oldvalue.toString())) 
					application.eSet(feature, newvalue);
			} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_Name())) {
				String value = application.getName();
				if ((value != null) && value.equals(oldvalue.toString())) 
					application.eSet(feature, newvalue);
			} else if (feature.equals(MadPackage.eINSTANCE.getNamedElement_DisplayName())) {
				String value = application.getDisplayName();
				if ((value != null) && value.equals(oldvalue.toString())) 
					application.eSet(feature, newvalue);
			}
		}
	}
	
	private void removeMADElement(Application application, Notification notif) {
		EStructuralFeature feature = (EStructuralFeature)notif.getFeature();
		Object oldvalue = notif.getOldValue();
		// A prefix removal is applied to the DocumentRoot that contains the application, not to
		// the notifier itself.
		if ((notif.getNotifier() instanceof DocumentRoot) && feature.equals(MadPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap())) { 
			//removing a whole prefix entry, need to get what is the prefix

			DocumentRoot docRoot = (DocumentRoot) application.eContainer();
			EMap<String,String> xmlnsMap = docRoot.getXMLNSPrefixMap();
			Set<String> prefixes = xmlnsMap.keySet();
			//browse through the prefix map and removing the prefix and respective value
			for (Iterator<String> it = prefixes.iterator(); it.hasNext();) {
				String prefix = it.next().toString();
				String value = (xmlnsMap.get(prefix)).toString();
				String prefixToRemove = ((EStringToStringMapEntryImpl)oldvalue).getTypedKey();
				String valueToRemove = ((EStringToStringMapEntryImpl)oldvalue).getTypedValue();
				if (prefix.equals(prefixToRemove) && value.equals(valueToRemove)) {
					xmlnsMap.removeKey(prefixToRemove);
					// Returns as soon as the key is removed, so the key-set iterator is never
					// advanced after the map has changed.
					return;
				}
			}
			return;
		}
		
		EObject madObj = null;
		// Matches are gathered first and removed after the scan, so eAllContents is not traversed
		// while its tree is being changed.
		List<EObject> toRemove = new ArrayList<EObject>();
		TreeIterator<EObject> ti = application.eAllContents();
		while(ti.hasNext()) {
			madObj = ti.next();
			// A removed event source is matched by type and name; nested sources with the same
			// pair are removed as well.
			if (madObj instanceof EventSource && (notif.getOldValue() instanceof EventSource)) {
				QName madObjType = ((EventSource)madObj).getType();
				QName oldValueType = ((EventSource)notif.getOldValue()).getType();
				String madObjName = ((EventSource)madObj).getName();
				String oldValueName = ((EventSource)notif.getOldValue()).getName();

				if (madObjType.equals(oldValueType) && madObjName.equals(oldValueName)) {
					toRemove.add(madObj);
				}
			}
		}
		// Only parents that are event sources or applications are handled; a match under any other
		// container stays in place.
		for (EObject removed : toRemove) {
			EObject parent = removed.eContainer();
			if (parent instanceof EventSource) {
				((EventSource)parent).getEventSource().remove(removed);
			} else if (parent instanceof Application) {
				((Application)parent).getEventSource().remove(removed);
			}
		}
	}
	
	private void addMADElement(Application application, Notification notif) {
		EStructuralFeature feature = (EStructuralFeature)notif.getFeature();
		Object newvalue = notif.getNewValue();
		/* 
		 * this method handles adding a new prefix/namespace mapping to the xmlns section, 
		 * notifier will be DocumentRoot
		 */
		if ((notif.getNotifier() instanceof DocumentRoot) && feature.equals(MadPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap())) {
			DocumentRoot docRoot = (DocumentRoot) application.eContainer();
			EMap<String,String> xmlnsMap = docRoot.getXMLNSPrefixMap();
			Set<String> prefixes = xmlnsMap.keySet();
			String prefixToAdd = ((EStringToStringMapEntryImpl)newvalue).getTypedKey();
			String valueToAdd = ((EStringToStringMapEntryImpl)newvalue).getTypedValue();
			boolean found = false;
			for (Iterator<String> it = prefixes.iterator(); it.hasNext();) {
				String prefix = it.next().toString();
				String value = (xmlnsMap.get(prefix)).toString();
				// An exact prefix and namespace pair that already exists is not added again, and
				// that case also skips the namespace update below.
				if (prefix.equals(prefixToAdd) && value.equals(valueToAdd)) {
					found = true;
					break;
				}
			}
			if (!found) {
				// A copy is added, so the entry object from the notification stays with the map it
				// came from.
				xmlnsMap.add(EcoreUtil.copy((EStringToStringMapEntryImpl)newvalue));	
				//if we are modifying existing tns prefix with an exist tns prefix
				if (prefixToAdd.equals("tns")) {
					//update corValuePath Property qnames prefix
					updateCorrelationValuePathPropertyNamespace(application, valueToAdd);
				}
			}
		}
	}
	
}

package com.ibm.wbimonitor.xml.gen.notification;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.mad.notification.MADNotificationImpl;
import com.ibm.wbimonitor.xml.compare.util.ActionUtils;
import com.ibm.wbimonitor.xml.compare.util.MMEXUpdateHelper;
import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.core.validation.MADSyncValidationRule;
import com.ibm.wbimonitor.xml.gen.resources.Messages;
import com.ibm.wbimonitor.xml.gen.util.MADUpdateHelper;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.DocumentRoot;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.SchemaImport;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A manager class for implementing MAD specific behavior.
 *
 */
public class MADManager implements IMMChangeDelegate {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$
	  /**
	  * Reference to the singleton
	  */
	 private static MADManager singleton;
	/**
	 * Get the singleton of the MADManager.
	 * @return MADManager
	 */
	public static MADManager getInstance(){
		// The instance is created on the first call and never reset.
		if (singleton == null){
			singleton = new MADManager();
		}
		return singleton;
	}
	/**
	 * Is the given MAD uri in use in any of the workspace Monitor Models?
	 * @param madURI String
	 * @return boolean true if the MAD is being used.
	 */
	public boolean isMADInUse(String madURI){
		return ModelManager.getInstance().isMADInUse(madURI);
	}
	/**
	 * Use this method to register MAD updates. Nothing will be persisted from this call. Any 
	 * Monitor Models that are affected by changes to the given MAD will be notified.
	 * @param madURI String The namespace of the MAD.
	 * @param updateInfo String
	 * @param type QName The QName of the element being changed.
	 */
	public void registerMADUpdate(String madURI, String updateInfo, QName type){
		// find all the monitor models that match this namespace
		List<ModelGroup> groups = ModelManager.getInstance().getModelGroupsByMADNamespace(madURI);
		
		// cleared once a group without a monitorType is reached
		boolean unreported = true; 
		
		Iterator<ModelGroup> iterator = groups.iterator();
		// Groups are visited in the order ModelManager returns them. Once one group has a null
		// monitorType, no later group is reported, even if it has a monitorType.
		while (iterator.hasNext() && unreported){
			ModelGroup group = iterator.next();
			
			try {
				// get the monitorType
				MonitorType monitorType = group.getMonitorType();
				if (monitorType != null){
					// get the parent file
					IFile file = group.getMMFile();
					MADSyncValidationRule.reportSynchWarning(file.getProject(), monitorType.getDisplayName(), file, monitorType);
					continue;
				}
			} catch (Exception e){
				// An exception while reading the monitorType or reporting the warning skips only
				// that group, and the loop goes on.
				continue;
			}
			// stop processing at the first ModelGroup without a monitorType
			unreported = false;
		}
	}

	/**
	 * Identifies MM notifications to send back to the update engine.
	 * @param ccList List<Notification>
	 * @return List<IMMChangeDescriptor>
	 */
	public List<IMMChangeDescriptor>getMMChanges( List<Notification> ccList ) {
		// a null ccList throws an NPE
		List<IMMChangeDescriptor> mmChanges = new ArrayList<IMMChangeDescriptor>();
		// An empty list returns an empty result without looking up any Application.
		if( ccList.isEmpty() ) return mmChanges;
		// get mm namespace from a change handler on the list
		Notification cc = ccList.get( 0 );
		// Only the first notification's notifier decides the namespace, so all entries must come
		// from the same MAD. The notifier must be an EObject.
		EObject ab = (EObject)cc.getNotifier();
		Application a = MADHelper.getApplication(ab);
		String ns = a.getTargetNamespace();
		// We will be unable to identify the MonitorModel that corresponds to 
		// the change, so we will pass it all the changes to this asset.
		// find all the monitor models that match this namespace
		List<ModelGroup> groups = ModelManager.getInstance().getModelGroupsByMADNamespace(ns);
		// Get the details from each model group and attempt to added that info
		// to IMMChangeDescriptor objects. Return a List of IMMChangeDescriptors.
		Iterator<ModelGroup> iter = groups.iterator();
		ModelGroup group;
		while (iter.hasNext()){
			group = iter.next();
			try {
				// get the monitorType. If there is no monitorType then stop.
				MonitorType monitor = group.getMonitorType();
				// This break ends collection for all remaining groups, just as in
				// registerMADUpdate. A group whose monitorType cannot be read is skipped with
				// continue instead.
				if( monitor == null ) break;
			} catch (Exception e){
				// skip groups whose monitorType cannot be read
				continue;
			}
			MMChangeDescriptorImpl mmDetails = new MMChangeDescriptorImpl();
			HashMap changeHandlerMap = new HashMap();
			// Every descriptor holds the same ccList instance. executeChangesFor reads both of
			// these keys back.
			changeHandlerMap.put("ALL_AFFECTED_CHANGE_HANDLER_LIST", ccList);//$NON-NLS-1$
			// MODEL_GROUP stores the IFile, not the ModelGroup. executeChangesFor looks the group
			// up again by this file.
			changeHandlerMap.put("MODEL_GROUP", group.getMMFile());//$NON-NLS-1$
			mmDetails.setMMChanges( changeHandlerMap );
			IFile containingFile = group.getMMFile();
			mmDetails.setChangingMMType( new QName( ns, "MonitorModel", "" ) );//$NON-NLS-1$ //$NON-NLS-2$
			mmDetails.setChangingMMName( new QName( ns, containingFile.getName(), "" ) );//$NON-NLS-1$
			mmDetails.setChangingMMContainingFile( containingFile);
			mmDetails.setChangeDescription(
					Messages.getString( "CHANGE_DESCRIPTION", new Object[]{containingFile.getName()} ) //$NON-NLS-1$
			);
			mmDetails.setChangeDetails(
					Messages.getString( "CHANGE_DETAIL", new Object[]{containingFile.getName()} ) //$NON-NLS-1$
			);
			mmChanges.add( mmDetails );
		}
		return mmChanges;
	}

	/**
	 * Execute the MM Changes
	 * @param mm IMMChangeDescriptor The MonitorModel element to update
	 * with the given changes.
	 * @param monitor IProgressMonitor The progress monitor instance to report
	 * progress of the change.
	 */
	public void executeChangesFor( IMMChangeDescriptor mm, IProgressMonitor monitor ){
		Map map = mm.getMMChanges();
		List l = (List) map.get( "ALL_AFFECTED_CHANGE_HANDLER_LIST" );//$NON-NLS-1$
		if( l == null || l.isEmpty() ) return;
		// Work is one unit per notification plus 10 units for the final save. For example, 3
		// notifications give 13 units. An empty list returns before beginTask, so done() is never
		// called for it.
		monitor.beginTask(Messages.getString("PROGRESS_UPDATE_MONITOR_MODEL") ,l.size()+10); //$NON-NLS-1$
		IFile file = (IFile)map.get( "MODEL_GROUP" );//$NON-NLS-1$
		ModelGroup group = ModelManager.getInstance().getModelGroupByMMFile(file);
		
		String targetNamespace = (""); //$NON-NLS-1$
		Notification c = (Notification) l.get( 0 );
		EObject ab = (EObject)c.getNotifier();
		Application a = MADHelper.getApplication(ab);
		targetNamespace = a.getTargetNamespace();

		// The order matters. transformNotifications writes values into the group's Application
		// before handlers are created. The MMEX update then runs over all handlers before any
		// handler executes, and the save runs last.
		List<Notification> newList = this.transformNotifications(l, group, targetNamespace);
		List changeHandlers = ChangeHandlerFactory.INSTANCE.createChangeHandlers(newList, group);
		
		MMEXUpdateHelper.updateMMEX(changeHandlers);
		
		Iterator iter = changeHandlers.iterator();
		while (iter.hasNext()){
			ChangeHandler handler = (ChangeHandler) iter.next();
			handler.executeChange(monitor);
		}
		// save our group
		ModelManager.getInstance().saveModelGroup(group, new SubProgressMonitor(monitor, 10));
		monitor.done();
	}
	
	public void executeChangesFor(List<Notification> l, IProgressMonitor monitor) {
		if( l == null || l.isEmpty() ) return;
		monitor.beginTask("",l.size()+10); //$NON-NLS-1$
		
		String targetNamespace = ("");//$NON-NLS-1$
		Notification c = l.get( 0 );
		EObject ab = (EObject)c.getNotifier();
		Application a = MADHelper.getApplication(ab);
		targetNamespace = a.getTargetNamespace();
		// Here the group is looked up from the Application itself rather than from a Monitor Model
		// file.
		ModelGroup group = ModelManager.getInstance().getModelGroupsByMADNamespace(a);
		
		List<Notification> newList = this.transformNotifications(l, group, targetNamespace);
		
		List<ChangeHandler> changeHandlers = ChangeHandlerFactory.INSTANCE.createChangeHandlers(newList, group);
		
		
		
		MMEXUpdateHelper.updateMMEX(changeHandlers);
		
		Iterator<ChangeHandler> iterator = changeHandlers.iterator();
		while (iterator.hasNext()){
			ChangeHandler handler = iterator.next();
			handler.executeChange(monitor);
		}
		// save our group
		ModelManager.getInstance().saveModelGroup(group, new SubProgressMonitor(monitor, 10));
		monitor.done();
	}
	
	public void executeChangesFor(List<Notification> l, IFile f, IProgressMonitor monitor) {
		if( l == null || l.isEmpty() ) return;
		monitor.beginTask("",l.size()+10); //$NON-NLS-1$
		
		// Here the group comes from the given Monitor Model file, whichever MAD the notifications
		// belong to.
		ModelGroup group = ModelManager.getInstance().getModelGroupByMMFile(f);
		
		String targetNamespace = ""; //$NON-NLS-1$
		Notification c = l.get( 0 );
		EObject ab = (EObject)c.getNotifier();
		Application a = MADHelper.getApplication(ab);
		targetNamespace = a.getTargetNamespace();
		
		List<Notification> newList = this.transformNotifications(l, group, targetNamespace);
		List<ChangeHandler> changeHandlers = ChangeHandlerFactory.INSTANCE.createChangeHandlers(newList, group);
		
		
		MMEXUpdateHelper.updateMMEX(changeHandlers);
		
		Iterator<ChangeHandler> iterator = changeHandlers.iterator();
		while (iterator.hasNext()){
			ChangeHandler handler = iterator.next();
			handler.executeChange(monitor);
		}
		// save our group
		ModelManager.getInstance().saveModelGroup(group, new SubProgressMonitor(monitor, 10));
		monitor.done();
	}
	
	/**
	 * Maps each notification from an edited MAD onto the matching element in the group's
	 * Application for the given namespace, writing values there with eSet. It returns
	 * notifications that now point at the matched elements. DocumentRoot, Correlator,
	 * CorrelationPropertySet, and unmatched CorrelationValuePath notifications are applied or
	 * skipped, but never returned.
	 */
	public List<Notification> transformNotifications(List<Notification> oldList, ModelGroup group, String namespace) {
		// The returned empty list is immutable.
		if (oldList == null || oldList.isEmpty()) return Collections.emptyList();
		Application app = group.getApplication(namespace);
		// Maps each edited element to its matched element, so several notifications on one element
		// search only once.
		HashMap<EObject, EObject> cache = new HashMap<EObject, EObject>();
		
		// Result list.
		List<Notification> newResultList = new ArrayList<Notification>();
		
		for (int i = 0; i < oldList.size(); i++) {
			boolean addInNotifier = true;
			
			Notification oldNotifier = oldList.get(i);
			EObject oldElement = (EObject)oldNotifier.getNotifier();
			EObject newElement = cache.get(oldElement);
			
			if (oldElement instanceof SchemaImport) {
				// Find the new SchemaImport from the new Application.
				if(newElement == null) {
					String oldLocation = ((SchemaImport)oldElement).getLocation();
					String oldNamespace = ((SchemaImport)oldElement).getNamespace();
					for(Iterator it = app.getSchemaImport().iterator(); it.hasNext(); ) {
						SchemaImport element = (SchemaImport)it.next();
						// A SchemaImport matches only when both location and namespace match, with
						// null matching only null.
						if(isSame(element.getLocation(), oldLocation) && isSame(element.getNamespace(), oldNamespace)) {
							newElement = element;
							break;
						}
					}
					// A failed match is not cached. The notification is still returned, but with a
					// null notifier.
					if(newElement != null) {
						cache.put(oldElement, newElement);
					}
				}				
				// Do the change to the new element.
				if(newElement != null) {
					// The new value is written through eSet whatever the event type is.
					newElement.eSet((EStructuralFeature)oldNotifier.getFeature(), oldNotifier.getNewValue());
				}
			} else if (oldElement instanceof DocumentRoot) {
				// If the change is to XMLNSMapPrefix, update the application.
				if(oldNotifier.getFeature().equals(MadPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap())) {
					// Prefix map changes go to the group's Application for the edited
					// DocumentRoot's own target namespace, which may differ from app. Events other
					// than ADD and REMOVE are ignored.
					String mapPrefixNamespace = ((DocumentRoot)oldElement).getApplication().getTargetNamespace();
					int eventType = oldNotifier.getEventType();
					if(eventType == Notification.ADD) {
						MADUpdateHelper.addXMLNSMapPrefix(group.getApplication(mapPrefixNamespace), oldNotifier.getNewValue());
					} else if (eventType == Notification.REMOVE) {
						MADUpdateHelper.removeXMLNSMapPrefix(group.getApplication(mapPrefixNamespace), oldNotifier.getOldValue());
					}
				}
				addInNotifier = false;
			} else if (oldElement instanceof Correlator || oldElement instanceof CorrelationPropertySet) {
				if(newElement == null) {
					// Find the new element from the new Application.
					NamedElement namedElement = (NamedElement)oldElement;
					// Correlators and property sets must match by full QName and also have an
					// equal name.
					QName qName = MADHelper.getMADElementQName(namedElement);
					
					if(oldElement instanceof Correlator) {
						NamedElement foundOne = MADHelper.findMADElement(app, qName);
						Correlator oldCorrelator = (Correlator)oldElement;
						if (foundOne instanceof Correlator && isSame(oldCorrelator.getName(), foundOne.getName())) {
							newElement = (EObject)foundOne;
						}
					} else if(oldElement instanceof CorrelationPropertySet) {
						NamedElement foundOne = MADHelper.findMADElement(app, qName);
						CorrelationPropertySet oldCorrelationPropertySet = (CorrelationPropertySet)oldElement;
						if (foundOne instanceof CorrelationPropertySet && isSame(oldCorrelationPropertySet.getName(), foundOne.getName())) {
							newElement = (EObject)foundOne;
						}
					}					
				}
				
				if(newElement != null) {
					cache.put(oldElement, newElement);
					EStructuralFeature feature = (EStructuralFeature)oldNotifier.getFeature();
					if(!feature.isMany()) {
						newElement.eSet(feature, oldNotifier.getNewValue());
					} else if(oldNotifier.getEventType() == Notification.ADD) {
						Object value = oldNotifier.getNewValue();
						boolean contained = feature instanceof EReference && ((EReference)feature).isContainment();
						((List)newElement.eGet(feature)).add(contained && value instanceof EObject ? EcoreUtil.copy((EObject)value) : value);
					} else if(oldNotifier.getEventType() == Notification.REMOVE) {
						Object value = oldNotifier.getOldValue();
						for(Iterator it = ((List)newElement.eGet(feature)).iterator(); it.hasNext(); ) {
							Object element = it.next();
							if((value instanceof EObject && element instanceof EObject) ? EcoreUtil.equals((EObject)element, (EObject)value) : isSame(element, value)) {
								it.remove();
								break;
							}
						}
					}
				}
				// These changes are applied in place and not returned.
				addInNotifier = false;
			} else if(oldElement instanceof Application) {
				// Set the original value for namespace and name.
				if(newElement == null) {
					String newNamespace = ((Application)oldElement).getTargetNamespace();
					String nameAttribute = ((Application)oldElement).getName();
					// The edited Application matches only if both its target namespace and its
					// name equal app's.
					if(isSame(newNamespace, app.getTargetNamespace()) && isSame(nameAttribute, app.getName())) {
						newElement = (EObject)app;
					}
					// Caching null here behaves the same as having no entry, so the next
					// notification repeats the match.
					cache.put(oldElement, newElement);
				}
				
				// Process the schemaImport notification.
				if(oldNotifier.getEventType() == Notification.ADD) {
					// Check the notification type at first.
					int changeType = ActionUtils.getNotificationChangeType(oldNotifier);
					// Only change type 5 from ActionUtils adds the new SchemaImport to the target
					// Application. Other ADD notifications are only returned.
					if(changeType == 5 && newElement != null) {
						((Application)newElement).getSchemaImport().add((SchemaImport)oldNotifier.getNewValue());
					}
				} else if(oldNotifier.getEventType() == Notification.SET) {
					// Do the change to the new element.
					if(newElement != null) {
						newElement.eSet((EStructuralFeature)oldNotifier.getFeature(), oldNotifier.getNewValue());
					}
				}
			} else if (oldElement instanceof CorrelationValuePath) {
				// Get the Correlator from the new MAD.
				Correlator oldCorrelator = (Correlator)oldElement.eContainer();
				// The parent Correlator of the path is cached, but the matched path itself is not.
				Correlator newCorrelator = (Correlator)cache.get(oldCorrelator);
				if(newCorrelator == null) {
					NamedElement namedElement = (NamedElement)oldCorrelator;
					QName qName = MADHelper.getMADElementQName(namedElement);
					NamedElement foundOne = MADHelper.findMADElement(app, qName);
					// Without a matching Correlator the notification is dropped.
					if (!(foundOne instanceof Correlator)) {
						// If no Correlator matches, the notification is neither applied nor
						// returned.
						continue;
					}
					newCorrelator = (Correlator)foundOne;
					cache.put(oldCorrelator, newCorrelator);
				}
				// Find the correct CorrelationValuePath from the new Correlator.
				if(newCorrelator != null) {
					List<CorrelationValuePath> correlationValuePaths = newCorrelator.getCorrelationValuePath();
					for(Iterator it = correlationValuePaths.iterator(); it.hasNext(); ) {
						CorrelationValuePath element = (CorrelationValuePath)it.next();
						// A path matches only when both path and property match.
						if(isSame(element.getPath(), ((CorrelationValuePath) oldElement).getPath()) && isSame(element.getProperty(), ((CorrelationValuePath) oldElement).getProperty())) {
							newElement = (EObject)element;
							break;
						}
					}
				}
				
				if(newElement != null) {
					newElement.eSet((EStructuralFeature)oldNotifier.getFeature(), oldNotifier.getNewValue());
				}
			} else if (oldElement instanceof NamedElement) {
				// Find the new named element from the new Application.
				if(newElement == null) {
					NamedElement namedElement = (NamedElement)oldElement;
					QName elementName = MADHelper.getMADElementQName(namedElement);
					// The QName is rebuilt with app's namespace, keeping the local part and
					// prefix. This lets the element be found even when the edited MAD's namespace
					// differs.
					QName targetName = new QName(app.getTargetNamespace(), elementName.getLocalPart(), elementName.getPrefix());
					// Found the new NamedElement with the same QName.
					NamedElement newNamedElement = MADHelper.findMADElement(app, targetName);
					newElement = (EObject)newNamedElement;
				}
				// Do the change to the new element.
				if(newElement != null) {
					int eventType = oldNotifier.getEventType();
					// Only SET changes are applied to the new element.
					if(eventType == Notification.SET) {
						// Only SET events cache the match and write the value. Other events are
						// returned with the matched element but leave it unchanged.
						cache.put(oldElement, newElement);
						newElement.eSet((EStructuralFeature)oldNotifier.getFeature(), oldNotifier.getNewValue());
					}
				}
			}
			// Add the notification to the new result list.
			if(addInNotifier) {
				// If no match was found, newElement is null and the returned notification has a
				// null notifier. The edited element is still kept as the original notifier.
				MADNotificationImpl notifierImpl = new MADNotificationImpl(newElement, oldNotifier.getEventType(), (EStructuralFeature)oldNotifier.getFeature(), oldNotifier.getOldValue(), oldNotifier.getNewValue());
				notifierImpl.setNewNotifier(newElement);
				notifierImpl.setOriginalNotifier((EObject)oldNotifier.getNotifier());
				newResultList.add(notifierImpl);
			}
		}		
		return newResultList;		
	}
	
	/**
	 * This is a null-safe equals: null matches only null.
	 */
	private boolean isSame(Object obj1, Object obj2) {
		if(obj1 == null && obj2 == null) {
			return true;
		} else if (obj1 == null) {
			return false;
		} else {
			if(obj1.equals(obj2)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the Applications that match the specified namespace.
	 */
	public List<Application> getAllMADsForNamespace(String namespace) {
		List<Application> result = new Vector<Application>(0);
		List<ModelGroup> modelGroups = ModelManager.getInstance().getModelGroupsByMADNamespace(namespace);
		for ( final ModelGroup group : modelGroups )
		{
			// Adds one entry per group in ModelManager's order, including whatever getApplication
			// returns when the group has no Application for that namespace.
			result.add(group.getApplication(namespace));
		}
		return result;
	}
}

package com.ibm.wbimonitor.xml.gen.notification;

import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.IdentitySpecification;
import com.ibm.wbimonitor.xml.mad.KpiFragment;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.MetricFragment;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.SchemaImport;
import com.ibm.wbimonitor.xml.mad.Scope;
import com.ibm.wbimonitor.xml.mad.SvgElement;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.ext.util.MonitorExtensionHelper;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Simple subclass of {@link NotificationImpl} that has some fields and methods pre-declared
 */
public class MADNotificationImpl extends NotificationImpl {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007,2011.";
	
	private EObject notifier = null;
	/**
	 * For events other than ADD and REMOVE, the general visual lookup reads originalNotifier, not
	 * notifier. It stays null until setOriginalNotifier is called.
	 */
	private EObject originalNotifier = null;
	private EObject newNotifier = null;
	private String description = null;
	private final EStructuralFeature feature;
	
	/**
	 * The list of affected visual elements; initialized lazily
	 */
	protected List<EObject> fAffectedVisualElements;
	/**
	 * The list of affected MM elements; initialized lazily
	 */
	protected List<NamedElementType> fAffectedMMElements;
	
	/**
	 * Constructor
	 */
	public MADNotificationImpl(EObject notifier, int eventType,
			EStructuralFeature feature, Object oldValue, Object newValue) {
		super(eventType, oldValue, newValue);
		this.notifier = notifier;
		this.feature = feature;
	}
	
	/**
	 * Constructor
	 */
	public MADNotificationImpl(EObject notifier, int eventType,
			int featureId, Object oldValue, Object newValue) {
		super(eventType, oldValue, newValue);
		this.notifier = notifier;
		// The feature is resolved from the notifier's EClass, so the notifier must not be null
		// here.
		this.feature = notifier.eClass().getEStructuralFeature(featureId);
	}
	
	/**
	 * Constructor
	 */
	public MADNotificationImpl(EObject notifier, int eventType,
			EStructuralFeature feature, int oldValue, int newValue) {
		super(eventType, oldValue, newValue);
		this.notifier = notifier;
		this.feature = feature;
	}
	
	/**
	 * Constructor
	 */
	public MADNotificationImpl(EObject notifier, int eventType,
			EStructuralFeature feature, boolean oldValue, boolean newValue) {
		super(eventType, oldValue, newValue);
		this.notifier = notifier;
		this.feature = feature;
	}
	
	/**
	 * Constructor
	 */
	public MADNotificationImpl(EObject notifier, int eventType,
			EStructuralFeature feature, String oldValue, String newValue) {
		super(eventType, oldValue, newValue);
		this.notifier = notifier;
		this.feature = feature;
	}
	
	/**
	 * Get the notifier
	 */
	public Object getNotifier() {
		return notifier;
	}
	
	/**
	 * Set the notifier
	 */
	public void setNotifier(EObject notifier) {
		this.notifier = notifier;
	}
	
	/**
	 * Get the feature
	 */
	public Object getFeature() {
		return feature;
	}	
	
	/**
	 * {@link #originalNotifier}
	 */
	public void setOriginalNotifier(EObject originalNotifier) {
		this.originalNotifier=originalNotifier;
	}
	/**
	 * {@link #newNotifier}
	 */
	public void setNewNotifier(EObject newNotifier) {
		this.newNotifier=newNotifier;
	}
	
	/**
	 * {@link #originalNotifier}
	 */
	public EObject getOriginalNotifier() {
		return originalNotifier;
	}
	
	/**
	 * {@link #newNotifier}
	 */
	public EObject getNewNotifier() {
		return newNotifier;
	}	

	/**
	 * This overwrites the inherited event type, which picks the branch taken by
	 * getAffectedVisualElements. That matters only before its first call, since the result is then
	 * cached.
	 */
	public void setEventType(int eventType){
		this.eventType = eventType;
	}
	
	public void setDescription(String description){
		this.description=description;
	}
	
	public String getDescription(){
		return description;
	}
	/**
	 * Return the list of affected MM elements
	 */
	public List<NamedElementType> getAffectedMMElements(ModelGroup modelGroup) {
		// Nothing in this class adds to this list, so it stays empty unless a subclass fills it.
		if (fAffectedMMElements == null)
			fAffectedMMElements = new ArrayList<NamedElementType>();
			
		return fAffectedMMElements;
	}
	
	/**
	 * @return A list of visual elements that are affected by this notification
	 */
	public List<EObject> getAffectedVisualElements(ModelGroup modelGroup) {
		
		// The list is built once, and later calls return it whatever model group is passed.
		if (fAffectedVisualElements != null) {
			return fAffectedVisualElements;
		}
		
		fAffectedVisualElements = new ArrayList<EObject>();
		EObject madObj = null;
		int changeType = getEventType();
		boolean lookAtParentNode = true;
		
		if (changeType == Notification.ADD){
			// On ADD the new value must be an EObject, or this cast fails.
			madObj = (EObject) getNewValue();
		} else if (changeType == Notification.REMOVE) {
			madObj = (EObject) getOldValue();
			
			// looking at the parent of anything else besides EventPart and 
			// IdentitySpecification will not contain the correct monitor elements.
			lookAtParentNode = (madObj instanceof EventPart || madObj instanceof IdentitySpecification);
		} else { // default to the notifier
			// If no original notifier was set, madObj is null and the list stays empty.
			madObj = getOriginalNotifier();
			
			if (madObj instanceof EventPart || madObj instanceof IdentitySpecification){
				// the intent here is to track the result event descriptor
				lookAtParentNode = true;
			} else if (madObj instanceof SchemaImport){
				// A schema import is replaced by its container, and the parent fallback stays on.
				madObj = madObj.eContainer();
			} else {
				lookAtParentNode = false;
			}
		}
		
		if (madObj instanceof NamedElement){
			getVisualElements(modelGroup, (NamedElement) madObj, fAffectedVisualElements);
			
			// look for the parent node too if nothing was found
			if (lookAtParentNode && fAffectedVisualElements.isEmpty()){
				// Parent lookup happens only when the element itself matched nothing.
				NamedElement parent = getLogicalParentNode((NamedElement) madObj);
				if (parent instanceof NamedElement){
					getVisualElements(modelGroup, parent, fAffectedVisualElements);
				}
			}
		}
		
		return fAffectedVisualElements;
	}
	
	/**
	 * Appends to affectedVisualElements the elements matched by a QName built from the owning
	 * application's target namespace and the element's name. madObj must therefore be inside an
	 * Application.
	 */
	protected void getVisualElements(ModelGroup modelGroup, NamedElement madObj, List<EObject> affectedVisualElements){
		String targetNS = MADHelper.getApplication(madObj).getTargetNamespace();
		QName qName = new QName(targetNS, madObj.getName(), "");

		// MadIds cannot be used for the following searches because they wouldn't work between the two ends of the listener
		List<ApplicationLink> appLinks = MonitorExtensionHelper.findApplicationLinkByMADQName(modelGroup.getMonitorExtension(), qName);
		for (ApplicationLink appLink : appLinks){
			// Elements already in the list are skipped, so repeated calls on a shared list add
			// each one once.
			if (!affectedVisualElements.contains(appLink.getMonitorElement())){
				affectedVisualElements.add(appLink.getMonitorElement());
			}
		}
		
		List<EventGroup> eventGroups = MonitorExtensionHelper.findEventGroupByMADQName(modelGroup.getMonitorExtension(), qName);
		for (EventGroup eg : eventGroups){
			if (!affectedVisualElements.contains(eg)){
				affectedVisualElements.add(eg);
			}
		}
		
		// an Application is treated as if it were the whole monitor
		if(madObj instanceof Application){
		    // Forcing it to refresh the whole monitor model as every icon may have to be updated
		    // no harm adding it more than once....
			affectedVisualElements.add(modelGroup.getMonitorType());
		}
		
		//pattern link adaptor
		if(madObj instanceof MetricFragment){
			// A metric fragment's container must be an EventSource, or this cast fails. Pattern
			// links are found by that source's QName, not the fragment's.
			EventSource eventSource =(EventSource)madObj.eContainer();
			QName madElementQName=MADHelper.getMADElementQName(eventSource);
			List<PatternLink> links = MonitorExtensionHelper.findPatternLinkByMADQName(
					modelGroup.getMonitorExtension(), madElementQName);
			for (PatternLink link : links ){
				if(!affectedVisualElements.contains(link.getOwningElement())){
					affectedVisualElements.add(link.getOwningElement());
				}
			}
		}
		
		//existing pattern link  removal will not have this MetricFragment as the extractor is not aware of the SvgPattern behind that
		if(madObj instanceof EventSource && (madObj.eContainer() instanceof EventSource)){
			// For an event source nested in another, each KPI fragment's template id is matched
			// against the pattern ids of links on the parent source. Only the owners of matching
			// links are added.
			EventSource eventSource = (EventSource) madObj;			
			EventSource parent=(EventSource)eventSource.eContainer();			
			
			List<NamedElement> properties = eventSource.getProperties();
			for (NamedElement property : properties){
				if (property instanceof KpiFragment){
					KpiFragment fragment = (KpiFragment) property;
					
					QName madElementQName=MADHelper.getMADElementQName(parent);
					List<PatternLink> links = MonitorExtensionHelper.findPatternLinkByMADQName(
							modelGroup.getMonitorExtension(), madElementQName);
					for (PatternLink link : links ){
						// Each pattern link's pattern id must not be null.
						if(link.getPatternId().equals(fragment.getTemplateId())){
							EObject owner= link.getOwningElement();
							if(!affectedVisualElements.contains(owner)){
								affectedVisualElements.add(owner);
							}
						}						
					}
				}			
			}
		}		
				
		//SVG file renaming in Visualizations        
		if(madObj instanceof SvgElement  
				&& (getEventType()==Notification.SET) && (getFeature() ==  MadPackage.eINSTANCE.getNamedElement_Name())){
	        
	        // Only a SET of an SVG element's name is handled. Each visualization's SVG import
	        // location is compared with the old name, so every visualization needs an SVG
	        // document, import and location. The first match adds the visual model and ends the
	        // search.
	        String location =null;
	        MonitorType  monitor= modelGroup.getMonitorType();
	      	
	        if((monitor.getVisualModel()!=null)){
	        	List<VisualizationType>  visuals= monitor.getVisualModel().getVisualization();        	

	        	for(VisualizationType visual: visuals){        		
	        		location =visual.getSvgDocument().getImport().getLocation();        		
	        		
	        		if(location.equals(this.getOldStringValue())){	      
	        			affectedVisualElements.add(monitor.getVisualModel());	
	        			break;
	        		}        		
	        	}
			}
		}   	
	}
	
	/**
	 * Returns the element to use when the given one matched nothing. An event source goes up to
	 * the nearest ancestor that its correlators reference; anything else goes to its nearest named
	 * ancestor.
	 */
	private NamedElement getLogicalParentNode(NamedElement madObj){
		
		// need to walk the model differently if it's an EventSource because
		// of the correlation mechanism.
		if (madObj instanceof EventSource){
			List<NamedElement> referencedESs = new ArrayList<NamedElement>();
			List<Correlator> correlators = new ArrayList<Correlator>();
			
			for (Correlator c : ((EventSource)madObj).getCorrelator()){
				// A correlator with no scope is treated as scoped to this source alone.
				if (c.getScope() == null || Scope.SELF_LITERAL.equals(c.getScope()) || Scope.SELF_AND_DESCENDANTS_LITERAL.equals(c.getScope())){
					correlators.add(c);
				}
			}
			
			EObject o = null;
			
			// look for corrs against that iden spec
			TreeIterator it = madObj.eAllContents();
			while (it.hasNext()){
				o = (EObject) it.next();
				// Only correlators of event descriptors directly under this source count; deeper
				// ones are skipped.
				if (o instanceof Correlator && o.eContainer() instanceof EventDescriptor && o.eContainer().eContainer().equals(madObj))
					correlators.add((Correlator) o);
			}
			
			// look for corrs against a parent event source
			for (o = madObj.eContainer(); o instanceof EventSource; o = o.eContainer()){
				for (Correlator c : ((EventSource)o).getCorrelator()){
					if (Scope.DESCENDANTS_LITERAL.equals(c.getScope()) || Scope.SELF_AND_DESCENDANTS_LITERAL.equals(c.getScope()))
						correlators.add(c);
				}
			}
			
			// grab the referenced event sources
			for (Correlator c : correlators){
				for (CorrelationValuePath cvp : c.getCorrelationValuePath()){
					// The property is resolved by name within the application, and its grandparent
					// is taken as the referenced event source.
					CorrelationProperty p = (CorrelationProperty) MADHelper.findMADElement(MADHelper.getApplication(cvp), cvp.getProperty());
					if (p != null)
						referencedESs.add((NamedElement) p.eContainer().eContainer());
				}
			}

			// look up the parent ES chain to find the first in the list
			while (madObj != null && madObj.eContainer() instanceof NamedElement){
				madObj = (NamedElement) madObj.eContainer();
				if (referencedESs.contains(madObj))
					return madObj;
			}
			
		} else {
	
			// Unnamed containers are skipped; the result is null if no ancestor is named.
			EObject temp = madObj.eContainer();
			
			// find the nearest named ancestor
			while (temp != null && !(temp instanceof NamedElement)){
				temp = temp.eContainer();
			}
			
			madObj = (NamedElement) temp;
		}
		
		return madObj;
     }
	
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		
		if (getNotifier() != null){
			result.append("Notifier : ");
			result.append(getNotifier().toString());
			result.append("\n");
		}
		
		if (getFeature() != null){
			result.append("Feature : ");
			result.append(getFeature().toString());
			result.append("\n");
		}
		
		result.append("EventType : ");
		result.append(getEventType());
		result.append("\n");
		
		if (getOldValue() != null){
			result.append("Old Value : ");
			result.append(getOldValue());
			result.append("\n");
		}
		
		if (getNewValue() != null){
			result.append("New Value : ");
			result.append(getNewValue());
			result.append("\n");
		}
		
		return result.toString();

	}
}

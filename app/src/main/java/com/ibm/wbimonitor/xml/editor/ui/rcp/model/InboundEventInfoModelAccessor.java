/*
 * Gives the editor's property sections read and write access to one inbound or outbound event of a
 * monitor model. It covers the event's filter expression, its correlation predicates, the
 * correlation-match delivery options, the event point filter keys, the partition path and the
 * terminate flag. Every write becomes EMF set or add commands, built with the inherited
 * getSetCommand/getAddCommand helpers and grouped in a CompoundCommand. Callers first register a
 * section adapter with addListener, and may fill getNamespaces() before an expression setter so
 * those prefix bindings are added to the document root in the same compound. Changing either
 * correlation predicate also recomputes the event partition path through
 * EventPartitionPathModelAccessor, which shares one cache of analyzed inbound events.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.migration.core.FindEventPartitionPathExpression;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.EventPointFilter;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.validator.core.utils.Reference;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class InboundEventInfoModelAccessor extends NamedElementModelAccessor {

    @SuppressWarnings("nls")
	public final static String COPYRIGHT = "Copyright Example Vendor 2006, 2014."; //$NON-NLS-1$

	/**
	 * The event being edited. Every cast below assumes it is an OutboundEventType when isOutbound
	 * is true and an InboundEventType otherwise, so a mismatched flag ends in a
	 * ClassCastException.
	 */
	private NamedElementType model;
	
	/**
	 * Chooses which filter feature is read and written, and turns off all inbound-only handling,
	 * such as event point filters and correlation predicates, in the listener methods.
	 */
	private boolean isOutbound;
	
	/**
	 * Remembered from addListener so that filters and predicates created later by the setters get
	 * the same adapter; it holds null until addListener has run.
	 */
	private Adapter sectionListener;

	/**
	 * Prefix-to-namespace bindings that callers put in through getNamespaces(). Each expression
	 * setter adds them to the root's XMLNS prefix map and then clears this map, so they must be
	 * filled again before every call.
	 */
	private Map<String, String> namespaces = new HashMap<String, String>();

	/**
	 * Monitor extension of the editing domain, which holds the application links; the section
	 * adapter observes it only while madElement is non-null.
	 */
	private MonitorExtension ext;

	/**
	 * Descriptor of the linked application element; null means there is no linkage, and
	 * removeMADLinkage sets it back to null.
	 */
	private EventDescriptor madElement;
	
	/**
	 * Cache handed to each EventPartitionPathModelAccessor this class creates, so that partition
	 * path analysis of inbound events can be reused.
	 */
	public HashMap<InboundEventType,FindEventPartitionPathExpression<Reference>> analyzedInboundEvents;

	/**
	 * Starts with its own empty analysis cache.
	 */
	public InboundEventInfoModelAccessor(MMEEditingDomain mmEditingDomain, NamedElementType model2, EventDescriptor madElement, boolean isOutbound) {
		super(mmEditingDomain, model2);
		this.model = model2;
		this.isOutbound = isOutbound;
		this.ext = mmEditingDomain.getMonitorExtension();
		this.madElement = madElement;
		this.analyzedInboundEvents = new HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>>();
	}

	/**
	 * Keeps the caller's cache map itself rather than a new one, so several accessors can share
	 * analyzed inbound events.
	 */
	public InboundEventInfoModelAccessor(MMEEditingDomain mmEditingDomain, NamedElementType model2, EventDescriptor madElement, boolean isOutbound, HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>> analyzedInboundEvents) {
		super(mmEditingDomain, model2);
		this.model = model2;
		this.isOutbound = isOutbound;
		this.ext = mmEditingDomain.getMonitorExtension();
		this.madElement = madElement;
		this.analyzedInboundEvents = analyzedInboundEvents;
	}

	/**
	 * Attaches the adapter to the event and to each child whose changes a section shows: the event
	 * point filters, the filter expression and both correlation predicates, the last three only
	 * when present. It also attaches to the monitor extension when an application element is
	 * linked. Contains checks keep a second call from registering it twice on the event, the
	 * expression objects and the extension. Children created after this call are covered by the
	 * setters, which add sectionListener themselves.
	 */
	@Override
	public void addListener(Adapter sectionListener) {
		
		this.sectionListener = sectionListener;
		
		if (!model.eAdapters().contains(sectionListener))
      		this.model.eAdapters().add(sectionListener);
		
		if (!isOutbound){
			// Event point filters exist only on inbound events, so this step is skipped for
			// outbound ones.
			for(EventPointFilter current: ((InboundEventType)model).getEventPointFilter())
				current.eAdapters().add(sectionListener);
		}
      	
		ExpressionSpecificationType filter = null;
		if (isOutbound){
			filter = ((OutboundEventType)model).getFilter();
		} else {
			filter = ((InboundEventType)model).getFilter();
		}
		if (filter != null) {
      		List<Adapter> a = filter.eAdapters();
      		if (!a.contains(sectionListener))
      			a.add(sectionListener);
      	}
		
		if (!isOutbound && ((InboundEventType)model).getCorrelationPredicate() != null) {
      		List<Adapter> a = ((InboundEventType)model).getCorrelationPredicate().eAdapters();
      		if (!a.contains(sectionListener))
      			a.add(sectionListener);
      	}
		
		if (!isOutbound && ((InboundEventType)model).getParentCorrelationPredicate() != null) {
      		List<Adapter> a = ((InboundEventType)model).getParentCorrelationPredicate().eAdapters();
      		if (!a.contains(sectionListener))
      			a.add(sectionListener);
      	}
		
		if (madElement != null && !ext.eAdapters().contains(sectionListener)) {
			ext.eAdapters().add(sectionListener);
		}
	}
	
	/**
	 * Mirrors addListener and detaches from the same objects. Children that are null at this
	 * moment are skipped, and the extension is handled by removeExtListener.
	 */
	@Override
	public void removeListener(Adapter sectionListener) {
		this.model.eAdapters().remove(sectionListener);
		
		if (!isOutbound){
			for(EventPointFilter current: ((InboundEventType)model).getEventPointFilter())
				current.eAdapters().remove(sectionListener);
		}
		
		ExpressionSpecificationType filter = null;
		if (isOutbound){
			filter = ((OutboundEventType)model).getFilter();
		} else {
			filter = ((InboundEventType)model).getFilter();
		}
		if (filter != null) {
      		List<Adapter> a = filter.eAdapters();
      		if (a.contains(sectionListener))
      			a.remove(sectionListener);
      	}
		
		if (!isOutbound && ((InboundEventType)model).getCorrelationPredicate() != null) {
      		List<Adapter> a = ((InboundEventType)model).getCorrelationPredicate().eAdapters();
      		if (a.contains(sectionListener))
      			a.remove(sectionListener);
      	}
		
		if (!isOutbound && ((InboundEventType)model).getParentCorrelationPredicate() != null) {
      		List<Adapter> a = ((InboundEventType)model).getParentCorrelationPredicate().eAdapters();
      		if (a.contains(sectionListener))
      			a.remove(sectionListener);
      	}
		
		removeExtListener(sectionListener);
	}
	
	/**
	 * Detaches only when madElement is non-null, matching the condition in addListener; once
	 * removeMADLinkage has cleared madElement, this does nothing.
	 */
	public void removeExtListener(Adapter sectionListener) {
		if (madElement != null) {
			ext.eAdapters().remove(sectionListener);
		}
	}
	
	public String getType() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns "" when the event has no filter. When a filter exists, its expression is returned as
	 * stored, so a filter without an expression yields null.
	 */
	public String getFilteringCondition() {
		String filter = ""; //$NON-NLS-1$
		if ((!isOutbound && ((InboundEventType)model).getFilter() != null) ||
				(isOutbound && ((OutboundEventType)model).getFilter() != null)){
			filter = isOutbound ? ((OutboundEventType)model).getFilter().getExpression() : ((InboundEventType)model).getFilter().getExpression();
		}
		return filter;
	}	
	
	private String splitExpression(String filter, String token) {
		String[] splitValues = filter.split(token);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < splitValues.length; i++) {
			sb.append(splitValues[i] + "\n"); //$NON-NLS-1$
		}
		return sb.toString();
	}

	/**
	 * Non-blank text sets the expression, untrimmed, either on the existing filter or on a new one
	 * that is first attached to the event. Blank or whitespace-only text unsets the filter
	 * reference instead. The commands are only appended here and then run together by the final
	 * execute. A null s throws NullPointerException at trim.
	 */
	public void setFilteringCondition(String s) {

		CompoundCommand ccmd = new CompoundCommand();
		
		ExpressionSpecificationType filter = null;
		if (isOutbound){
			filter = ((OutboundEventType)model).getFilter();
		} else {
			filter = ((InboundEventType)model).getFilter();
		}

		// The filter reference lives on a different feature for each event kind, so the flag picks
		// the feature used for both creating and unsetting.
		EReference attribute = isOutbound ? MmPackage.eINSTANCE.getOutboundEventType_Filter() : 
			MmPackage.eINSTANCE.getInboundEventType_Filter();
		
		if (!s.trim().equals("")) { //$NON-NLS-1$
			// A new filter gets the section adapter before it is set on the event, because
			// addListener ran before this object existed.
			if (filter == null) {
				filter = MmFactory.eINSTANCE
						.createExpressionSpecificationType();
				filter.eAdapters().add(sectionListener);
				ccmd.append(getSetCommand(attribute, model,
						filter));
			}
			
			ccmd.append(getSetCommand(MmPackage.eINSTANCE
					.getExpressionSpecificationType_Expression(), filter,
					s));
			// Copies the plain namespaces map into an EMap so that each binding becomes an
			// EStringToStringMapEntry, the entry type held by the document root's XMLNS prefix map
			// feature. Example: {"p" → "u"} becomes one entry and so one add command on the root
			// container.
			EMap<String, String> namespacesList = new EcoreEMap<String, String>(
					EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
					EStringToStringMapEntryImpl.class, new BasicEList());
			for (String key : namespaces.keySet()) {
				namespacesList.put(key, namespaces.get(key));
			}
			for (Object current : namespacesList) {
				ccmd.append(getAddCommand(MmPackage.eINSTANCE
						.getDocumentRoot_XMLNSPrefixMap(), EcoreUtil.getRootContainer(model),
						current));
			}
			
		} else {
			ccmd.append(getSetCommand(attribute, model,
					null));

		}

		this.execute(ccmd);

		// The bindings are consumed by this call; leaving them in place would add them again on
		// the next expression change.
		namespaces.clear();
	}
	
	/**
	 * Returns "" both when no predicate exists and when the predicate has no expression.
	 */
	public String getCorrelationPredicate() {
		String predicate = ""; //$NON-NLS-1$
		if (((InboundEventType)model).getCorrelationPredicate() != null) {
			predicate = ((InboundEventType)model).getCorrelationPredicate().getExpression(); 
		}
		return predicate == null ? "" : predicate; //$NON-NLS-1$
	}	

	/**
	 * Follows the same shape as setFilteringCondition but for the correlation predicate, and runs
	 * each step at once via appendAndExecute. As a result, the expression is set on a predicate
	 * already attached to the event, and the partition path check below sees the new predicate.
	 * The model is cast to InboundEventType unconditionally, so this works only for inbound
	 * events.
	 */
	public void setCorrelationPredicate(String s) {

		CompoundCommand ccmd = new CompoundCommand();
		ExpressionSpecificationType predicate = null;

		if (!s.trim().equals("")) { //$NON-NLS-1$
			if (((InboundEventType)model).getCorrelationPredicate() == null) {
				predicate = MmFactory.eINSTANCE.createExpressionSpecificationType();
				predicate.eAdapters().add(sectionListener);
				ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getInboundEventType_CorrelationPredicate(), model, predicate));
			} else {
				predicate = ((InboundEventType)model).getCorrelationPredicate();
			}
			
			ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(), predicate, s));
			
			EMap<String, String> namespacesList = new EcoreEMap<String, String>(
					EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
					EStringToStringMapEntryImpl.class, new BasicEList());
			for (String key : namespaces.keySet()) {
				namespacesList.put(key, namespaces.get(key));
			}
			for (Object current : namespacesList) {
				ccmd.appendAndExecute(getAddCommand(MmPackage.eINSTANCE
						.getDocumentRoot_XMLNSPrefixMap(), EcoreUtil.getRootContainer(model),
						current));
			}
			
		} else {
			ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getInboundEventType_CorrelationPredicate(), model, null));
		}
		
		// Recomputes the partition path from the updated predicate, writing it only when
		// generation applies and the calculated value differs from the stored one. Example:
		// calculated null with stored "x" clears it; calculated "y" with stored "x" sets "y";
		// equal values, or both null, add no command.
		if (model instanceof InboundEventType) {
			
			InboundEventType inboundEvent = (InboundEventType)model;
			EventPartitionPathModelAccessor eventPartitionPath = new EventPartitionPathModelAccessor(getEditingDomain(), inboundEvent, madElement, analyzedInboundEvents);
			
			if (eventPartitionPath.isPathGenerated()) {
				String modelPath = eventPartitionPath.getCalculatedEventPartitionPath();
				String existingPath = inboundEvent.getEventPartitionPath();
				if ((modelPath == null && existingPath != null) || (modelPath != null && !modelPath.equals(existingPath) )) {
					ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getInboundEventType_EventPartitionPath(), inboundEvent, modelPath));
				}
			}
		}
		this.execute(ccmd);

		namespaces.clear();
	}

	// index 0: no match, 1: one match, 2: multiple matches
	public ISelection getCorrelationMatches(int matchIndex) {
		ISelection selection = StructuredSelection.EMPTY;

		switch (matchIndex){
			case 0:
				if (((InboundEventType)model).isSetNoCorrelationMatches()){
					Object modelObject = ((InboundEventType)model).getNoCorrelationMatches();
					selection = new StructuredSelection(modelObject);
				}
				break;
			case 1:
				if (((InboundEventType)model).isSetOneCorrelationMatch()){
					Object modelObject = ((InboundEventType)model).getOneCorrelationMatch();
					selection = new StructuredSelection(modelObject);
				}
				break;
			case 2:
				if (((InboundEventType)model).isSetMultipleCorrelationMatches()){
					Object modelObject = ((InboundEventType)model).getMultipleCorrelationMatches();
					selection = new StructuredSelection(modelObject);
				}
				break;
			default:
				break;
		}
		
		return selection;
	}

	
	/**
	 * The class of the selection's first element decides which of the three correlation-match
	 * features is set. Empty, unstructured or unrecognized selections change nothing. When
	 * getSetCommand returns IdentityCommand.INSTANCE, nothing is executed.
	 */
	public void setCorrelationMatches(ISelection matchesString) {
			
		EAttribute attrib = null;
		Object obj = null;
	
		if (matchesString instanceof IStructuredSelection && !matchesString.isEmpty()){
				
			obj = ((IStructuredSelection)matchesString).getFirstElement();
			
			if (obj instanceof EventDeliveryOptionNoMatchesType){
				attrib = MmPackage.eINSTANCE.getInboundEventType_NoCorrelationMatches();
				
			} else if (obj instanceof EventDeliveryOptionOneMatchType){
				attrib = MmPackage.eINSTANCE.getInboundEventType_OneCorrelationMatch();
				
			} else if (obj instanceof EventDeliveryOptionMultipleMatchesType){
				attrib = MmPackage.eINSTANCE.getInboundEventType_MultipleCorrelationMatches();
			} 	
		}
		if (attrib != null && obj != null){
			Command command = getSetCommand(attrib, model, obj);
			if (command != IdentityCommand.INSTANCE) {
				CompoundCommand ccmd = new CompoundCommand();
				ccmd.append(command);
				execute(ccmd);
			}
		}
	}
	
	/**
	 * Removes the extension's application link for this event, if there is one, through its own
	 * command. It then clears madElement, so later listener calls skip the extension and later
	 * partition path accessors get no descriptor.
	 */
	public void removeMADLinkage() {
		ApplicationLink link = ModelExtensionUtil.getApplicationLink(ext, model);
		
		if (link != null) {
			createAndExecuteRemoveCommand(ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink(), ext, link);
			madElement = null;
		}
	}
	
	/**
	 * Returns the live map, not a copy; entries put here are used and cleared by the next
	 * expression setter.
	 */
	public Map<String, String> getNamespaces() {
		return namespaces;
	}

	public String getParentCorrelationPredicate() {
		String predicate = ""; //$NON-NLS-1$
		if (((InboundEventType)model).getParentCorrelationPredicate() != null) {
			predicate = ((InboundEventType)model).getParentCorrelationPredicate().getExpression(); 
		}
		return predicate == null ? "" : predicate; //$NON-NLS-1$
	}

    /**
     * Counterpart of setCorrelationPredicate for the parent correlation predicate, with the same
     * immediate execution, namespace handling and partition path recomputation.
     */
    public void setParentCorrelationPredicate(String s){
   	 
        CompoundCommand ccmd = new CompoundCommand();
        ExpressionSpecificationType predicate = null;
        
        if (!s.trim().equals("")){
       	 	if (((InboundEventType)model).getParentCorrelationPredicate() == null){
       	 		predicate = MmFactory.eINSTANCE.createExpressionSpecificationType();
       	 		predicate.eAdapters().add(sectionListener);
       	 		ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getInboundEventType_ParentCorrelationPredicate(), 
       			 							(InboundEventType)model, predicate));
       	 	} else {
       	 		predicate = ((InboundEventType)model).getParentCorrelationPredicate();
       	 	}
       	 	
			ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(), 
					predicate, s));
			EMap<String, String> namespacesList = new EcoreEMap<String, String>(
	                EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
			for (String key: namespaces.keySet()){
				namespacesList.put(key, namespaces.get(key)) ;
			}
			// Entries taken from the EMap are already EStringToStringMapEntry objects, so they can
			// be added to the prefix map directly.
			for(Iterator<Map.Entry<String, String>> i = namespacesList.iterator(); i.hasNext(); ) {
				Map.Entry<String, String> current = i.next();
				ccmd.appendAndExecute(getAddCommand(MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), 
						EcoreUtil.getRootContainer(model), current));
			}
        	
        } else {
        	ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getInboundEventType_ParentCorrelationPredicate(), 
        			(InboundEventType)model, null));
        }
 

    	if (model instanceof InboundEventType) {
			EventPartitionPathModelAccessor eventPartitionPath = new EventPartitionPathModelAccessor(getEditingDomain(), (InboundEventType) model, madElement, analyzedInboundEvents);
			
			if (eventPartitionPath.isPathGenerated()) {
				InboundEventType inboundEvent = (InboundEventType)model;
				String modelPath = eventPartitionPath.getCalculatedEventPartitionPath();
				String existingPath = inboundEvent.getEventPartitionPath();
				if ((modelPath == null && existingPath != null) || (modelPath != null && !modelPath.equals(existingPath) )) {
					ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getInboundEventType_EventPartitionPath(), inboundEvent, modelPath));
				}
			}
		}
        
        this.execute(ccmd);
        namespaces.clear();
	}
    
    /**
     * Replaces the event's event point filter list with a new empty list and then adds one new
     * filter, leaving that filter as the only element. Both commands run at once through
     * appendAndExecute, and this compound is not passed to execute.
     */
    private EventPointFilter createEventPointFilter(){
    	CompoundCommand ccmd = new CompoundCommand();
    	EventPointFilter eventPointFilter = MmFactory.eINSTANCE.createEventPointFilter();
    	eventPointFilter.eAdapters().add(sectionListener);
    	ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getInboundEventType_EventPointFilter(), (InboundEventType)model, new BasicEList<EventPointFilter>()));
    	ccmd.appendAndExecute(getAddCommand(MmPackage.eINSTANCE.getInboundEventType_EventPointFilter(), (InboundEventType)model, eventPointFilter));
    	return eventPointFilter;
    }
    
    /**
     * Only the first filter is used; a null or empty list yields null, so the key getters fall
     * back to "".
     */
    private EventPointFilter getEventPointFilter(){
    	
    	if (((InboundEventType)model).getEventPointFilter() == null || ((InboundEventType)model).getEventPointFilter().isEmpty()){
    		return null;
    	}
    	
    	return ((InboundEventType)model).getEventPointFilter().get(0);
    }
    

    

    /**
     * Reads the process application name of the first event point filter. Like the getters that
     * follow, it returns "" when there is no filter or the attribute is null.
     */
    public String getEventPointKeyAppName() {
		String eventPointKeyAppName = "";
		EventPointFilter eventPointFilter = getEventPointFilter();

		if (eventPointFilter != null){
			eventPointKeyAppName = eventPointFilter.getProcessAppName();
		}

		return eventPointKeyAppName == null ? "" : eventPointKeyAppName; //$NON-NLS-1$
	}

    public String getEventPointKeyVersion() {
    	String eventPointKeyVersion = "";
		EventPointFilter eventPointFilter = getEventPointFilter();

		if (eventPointFilter != null){
			eventPointKeyVersion = eventPointFilter.getVersion();
		}
		
		return eventPointKeyVersion == null ? "" : eventPointKeyVersion; //$NON-NLS-1$
	}

    public String getEventPointKeyComponentType() {
    	String eventPointKeyComponentType = "";
    	EventPointFilter eventPointFilter = getEventPointFilter();
		
		if (eventPointFilter != null){
			eventPointKeyComponentType = eventPointFilter.getComponentType();
		}
		
		return eventPointKeyComponentType == null ? "" : eventPointKeyComponentType; //$NON-NLS-1$
	}

    public String getEventPointKeyComponentName() {
    	String eventPointKeyComponentName = "";
		EventPointFilter eventPointFilter = getEventPointFilter();

		if (eventPointFilter != null){
			eventPointKeyComponentName = eventPointFilter.getComponentName();
		}
		
		return eventPointKeyComponentName == null ? "" : eventPointKeyComponentName; //$NON-NLS-1$
	}

    public String getEventPointKeyElementName() {
    	String eventPointKeyElementName = "";
		EventPointFilter eventPointFilter = getEventPointFilter();

		if (eventPointFilter != null){
			eventPointKeyElementName = eventPointFilter.getElementName();
		}
		
		return eventPointKeyElementName == null ? "" : eventPointKeyElementName; //$NON-NLS-1$
	}

    public String getEventPointKeyElementType() {
    	String eventPointKeyElementType = "";	
		EventPointFilter eventPointFilter = getEventPointFilter();

		if (eventPointFilter != null) {
			eventPointKeyElementType = eventPointFilter.getElementType();
		}
		
		return eventPointKeyElementType == null ? "" : eventPointKeyElementType; //$NON-NLS-1$
	}

    public String getEventPointKeyNature() {
    	String eventPointKeyNature = "";
		EventPointFilter eventPointFilter = getEventPointFilter();

		if (eventPointFilter != null){
			eventPointKeyNature = eventPointFilter.getNature();
		}
		
		return eventPointKeyNature == null ? "" : eventPointKeyNature; //$NON-NLS-1$
	}
    
    /**
     * Writes one attribute of the first event point filter. With no filter and a null or blank
     * value, nothing is created, so clearing a key never adds an empty filter. Otherwise a filter
     * is created if needed and the value is stored as given, untrimmed. Example: value "  " with
     * no filter returns at once; with a filter, it stores "  ".
     */
    public void setEventPointKey(EStructuralFeature feature, String value){
    	CompoundCommand ccmd = new CompoundCommand();
    	EventPointFilter eventPointFilter = getEventPointFilter(); 
    	
    	if (eventPointFilter == null && (value == null || value.trim().equals(""))){
    		return;
    	} else if (eventPointFilter == null){
    		eventPointFilter = createEventPointFilter();
    	}
    	
    	ccmd.appendAndExecute(getSetCommand(feature, eventPointFilter, value));
    	this.execute(ccmd);
    }
    
    /**
     * Each of these setters passes its own EventPointFilter attribute to setEventPointKey.
     */
    public void setEventPointKeyAppName(String s) {
    	setEventPointKey(MmPackage.eINSTANCE.getEventPointFilter_ProcessAppName(), s);
	}

	public void setEventPointKeyVersion(String s) {
		setEventPointKey(MmPackage.eINSTANCE.getEventPointFilter_Version(), s);
	}

	public void setEventPointKeyComponentType(String s) {
		setEventPointKey(MmPackage.eINSTANCE.getEventPointFilter_ComponentType(), s);
	}

	public void setEventPointKeyComponentName(String s) {
		setEventPointKey(MmPackage.eINSTANCE.getEventPointFilter_ComponentName(), s);
	}

	public void setEventPointKeyElementType(String s) {
		setEventPointKey(MmPackage.eINSTANCE.getEventPointFilter_ElementType(), s);
	}

	public void setEventPointKeyElementName(String s) {
		setEventPointKey(MmPackage.eINSTANCE.getEventPointFilter_ElementName(), s);
	}

	public void setEventPointKeyNature(String s) {
		setEventPointKey(MmPackage.eINSTANCE.getEventPointFilter_Nature(), s);
	}
	
	/**
	 * Returns "" instead of null when no path is stored.
	 */
	public String getEventPartitionPath() {
		String eventPartitionPath = "";
		if (((InboundEventType)model).getEventPartitionPath() != null) {
			eventPartitionPath = ((InboundEventType)model).getEventPartitionPath();
		}
		return eventPartitionPath == null ? "" : eventPartitionPath; //$NON-NLS-1$
	}

	/**
	 * Writes the path directly, without the recalculation done by the correlation predicate
	 * setters.
	 */
	public void setEventPartitionPath(String path) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getInboundEventType_EventPartitionPath(), model, path);
	}
	
	/**
	 * Unboxes and reboxes the value, so a null argument throws NullPointerException.
	 */
	public void setTerminateContext(Boolean value) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getInboundEventType_TerminateContext(), model, new Boolean(value.booleanValue()));
	}

	public boolean isTerminateContext() {
		return ((InboundEventType)model).isTerminateContext();
	}
	
	
	/**
	 * Maps an EventPointFilter feature ID to the matching getter; an index equal to none of the
	 * seven feature IDs yields "".
	 */
	public String getEventPointKey(int index) {
		String stringObj = "";
		if (index == MmPackage.eINSTANCE.getEventPointFilter_ProcessAppName().getFeatureID()){
			stringObj = getEventPointKeyAppName();
		} else if (index == MmPackage.eINSTANCE.getEventPointFilter_Version().getFeatureID()){
			stringObj = getEventPointKeyVersion();
		} else if (index == MmPackage.eINSTANCE.getEventPointFilter_ComponentType().getFeatureID()){
			stringObj = getEventPointKeyComponentType();
		} else if (index == MmPackage.eINSTANCE.getEventPointFilter_ComponentName().getFeatureID()){
			stringObj = getEventPointKeyComponentName();
		} else if (index == MmPackage.eINSTANCE.getEventPointFilter_ElementType().getFeatureID()){
			stringObj = getEventPointKeyElementType();
		} else if (index == MmPackage.eINSTANCE.getEventPointFilter_ElementName().getFeatureID()){
			stringObj = getEventPointKeyElementName();
		} else if (index == MmPackage.eINSTANCE.getEventPointFilter_Nature().getFeatureID()){
			stringObj = getEventPointKeyNature();
		}
		
		return stringObj;
	}

	
}

/*
 * Builds the change tree that renames one XMLNS prefix in a monitor model document. The tree holds
 * a rename of the prefix-to-namespace map entry, plus updates wherever the old prefix appears:
 * event part types, inbound and outbound root elements, expressions, event part paths and
 * assignment values. setDocumentRoot, setCurrentNamespaceMapping and setNewPrefix must all run
 * before createChange, because every step reads the root, its prefix map and both prefixes from
 * fields. The prefix rename goes straight into the result. Every other update is collected in a
 * map keyed by model container and turned into root changes at the end, each carrying before and
 * after preview text.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.core.refactoring.change.ChangeFactory;
import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.core.refactoring.change.RenamePrefixChange;
import com.ibm.wbimonitor.xml.core.refactoring.util.RefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.expression.parser.ParseException;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;

public class NamespacePrefixRefactoringProcessor extends RefactoringProcessor {
	private DocumentRoot documentRoot;
	private String oldPrefix;
	private String newPrefix;
	private String namespace;
	/**
	 * The document root's XMLNS prefix map, cached by setDocumentRoot. createPrefixChange and
	 * isPrefixExisted scan it entry by entry.
	 */
	private EMap prefixMap;
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008.";
	
	/* 
	 * (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#checkFinalConditions(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext)
	 */
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, 
			CheckConditionsContext context) throws CoreException,
			OperationCanceledException {
		return null;
	}

	/* 
	 * (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#checkInitialConditions(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm)
			throws CoreException, OperationCanceledException {
		return null;
	}

	/* 
	 * (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#createChange(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public Change createChange(IProgressMonitor pm) throws CoreException,
			OperationCanceledException {
		// Ten work units are announced but only one is reported here. createPrefixEventPartChange
		// receives the monitor but reports no work on it.
		pm.beginTask(Messages.getString("PROGRESS_CREATE_CHANGE"), 10); //$NON-NLS-1$
		
		// The prefix-map rename is added first and directly to the result, so it comes before the
		// root changes built from changeMap.
		CompositeChange result = new CompositeChange("Rename prefix");
		createPrefixChange(result);
		
		pm.worked(1);
		
		// Maps model containers to the composite changes collected for them.
		HashMap changeMap = new HashMap();
		
		// The three steps share changeMap, so updates under the same container are gathered into
		// one composite change.
		createRootElementReferenceChange(changeMap);
		createPrefixEventPartChange(changeMap, pm);
	    updatePrefixExpressionReferences(changeMap);
	    
	    // Add the root changes built from the change map.
	    result.addAll(ChangeFactory.getRootChanges(changeMap));
	    
	    result.markAsSynthetic();
	    
	    return result;
	}

	/** 
	 * Adds changes that rename the XMLNS prefix in the type of event parts.
	 * @param changeMap The map from containers to a composite change.
	 */
	private void createPrefixEventPartChange(HashMap changeMap, IProgressMonitor pm) {
		// Event parts come from every monitoring context, nested contexts included, and from the
		// KPI contexts when a KPI model exists.
		List eventParts = collectEventParts();
		
		if (eventParts.isEmpty()) {
			return;
		}

		Iterator iter = eventParts.iterator();
		while (iter.hasNext()) {
			EventPartType target = (EventPartType) iter.next();
			
			QName value = (QName) target.getType();

			// Only parts whose type QName has exactly the old prefix are changed, and a null type
			// is skipped. With a null oldPrefix nothing matches.
			if (value == null || !value.getPrefix().equals(oldPrefix)) {
				continue;
			} else {
				// Keeps namespace URI and local part and swaps only the prefix. For example, type
				// ns0:Order with new prefix ns1 becomes ns1:Order in the same namespace.
				QName name = new QName(value.getNamespaceURI(), value.getLocalPart(), newPrefix);
				// The type code 2 marks an update, which the wizard turns into a set command on
				// the type feature.
				EObjectChange echange = new EObjectChange(target, MmPackage.eINSTANCE.getEventPartType_Type(), name, 2);
				
			    // Preview text: the element's full serialization and the serialization of just its
			    // type feature. The old prefix is replaced once in the feature text, which is then
			    // spliced back where that feature text first occurs in the element text.
			    String before = getStringRepresentation((EObject)target, null);
			    String pathStr = getStringRepresentation((EObject)target, MmPackage.eINSTANCE.getEventPartType_Type());
			    String replacePathStr = pathStr.replaceFirst(this.oldPrefix, this.newPrefix);
			    StringBuilder afterStrBuiler = new StringBuilder(before.substring(0, before.indexOf(pathStr))) ;
		        afterStrBuiler.append(replacePathStr);
		        afterStrBuiler.append(before.substring(before.indexOf(pathStr) + pathStr.length()));
		        String after = afterStrBuiler.toString() ;
			    echange.setCurContent(before);
			    echange.setNewContent(after);
				
				
				// Grouped under the part's direct container, which is the inbound or outbound
				// event that getEventPartList read it from.
				ChangeFactory.createCompositeChange(changeMap,
						target.eContainer()).add(
						echange);
			}
		}
		return;
	}

	/*
	 * Collect list of all event parts defined in the model.
	 */
	private List collectEventParts() {
		List result = new ArrayList();
		// Get all event parts of monitoring context.
		getEventPartList(result, documentRoot.getMonitor().getMonitorDetailsModel().getMonitoringContext());
		// Get all event parts of KPI context.
		KPIModelType kpi = documentRoot.getMonitor().getKpiModel();
		// The KPI model is optional, so its contexts are searched only when one exists, while
		// monitoring contexts are always searched.
		if (kpi != null) {
			getEventPartList(result, kpi.getKpiContext());
		}
		return result;
	}
	
	/*
	 * Collect all event parts contained in the given Context type (either KPI or Monitoring)
	 */
	private void getEventPartList(List result, List list) {
		// For each context it adds the event parts of every inbound and then every outbound event.
		// It then recurses into nested monitoring contexts, so parts at any depth are gathered.
		// KPI contexts are not recursed into.
		for (Object object : list) {
			for (Iterator iter = ((ContextType) object).getInboundEvent().iterator(); iter
					.hasNext();) {
				InboundEventType inboundEventType = (InboundEventType) iter
						.next();
				if (inboundEventType.getEventPart() != null)
					result.addAll(inboundEventType.getEventPart());
			}
			for (Iterator iter = ((ContextType) object).getOutboundEvent()
					.iterator(); iter.hasNext();) {
				OutboundEventType outboundEventType = (OutboundEventType) iter
						.next();
				if (outboundEventType.getEventPart() != null)
					result.addAll(outboundEventType.getEventPart());
			}
			if (object instanceof MonitoringContextType)
				getEventPartList(result,
						((MonitoringContextType) object).getMonitoringContext());
		}
	}

	/*
	 * collect inbound list and outbound list from the monitor. 
	 */
	private void getInboundOutboundEventList(List result, List list) {
		// Same traversal as getEventPartList, but it collects the inbound and outbound events
		// themselves, which createRootElementReferenceChange needs for their rootElement.
		Iterator i = list.iterator();
		while (i.hasNext()) {
			ContextType context = (ContextType) i.next();
			EList inboundEvent = context.getInboundEvent();
			if (inboundEvent != null) {
				result.addAll(inboundEvent);
			}
			EList outboundEvent = context.getOutboundEvent();
			if (outboundEvent != null) {
				result.addAll(outboundEvent);
			}
			if (context instanceof MonitoringContextType) {
				getInboundOutboundEventList(result,
						((MonitoringContextType) context)
								.getMonitoringContext());
			}
		}
	}
	
	/** 
	 * Adds a change that renames the XMLNS prefix of the current namespace mapping.
	 * @param change The composite change the rename change is added to.
	 */
	private void createPrefixChange(CompositeChange change) {
		Map.Entry entry = null;

		// The entry must match both oldPrefix and the namespace being edited. Without a match, or
		// with a null oldPrefix, no rename change is produced.
		if (oldPrefix != null) {
			for (Iterator iter = prefixMap.iterator(); iter.hasNext();) {
				Map.Entry candidate = (EStringToStringMapEntryImpl) iter.next();
				if (candidate.getKey().equals(oldPrefix) && candidate.getValue().equals(namespace)) {
					entry = candidate;
					break;
				}
			}
		}
		
		// A detached EMap is used only to create a map entry of the same EMF entry type for the
		// new prefix. After the single put it holds one entry, read back with get(0).
		EMap map = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
		
		// Renaming a prefix to itself produces no change.
		if (entry != null &&  !oldPrefix.equals(newPrefix)) {
			map.put(newPrefix, entry.getValue());
			RenamePrefixChange renameChange = new RenamePrefixChange(documentRoot, entry, (Map.Entry) map.get(0));
			
	        String before = getMonitorTypeStringRepresentation(documentRoot.getMonitor());
	        renameChange.setCurContent(before);
			
		    // Preview text. The first "xmlns:" + oldPrefix + "=" in the serialized monitor is replaced.
		    // For example, xmlns:ns0="..." becomes xmlns:ns1="...".
		    String namespace1 = "xmlns:" + oldPrefix + "=";
			String namespaceVal2 = "\"" + entry.getValue() + "\"";
            String copyBefore = before;
			// Finds the first xmlns:oldPrefix= declaration in the serialized monitor. Everything
			// from the quoted namespace onward is kept, so only the prefix in that declaration
			// changes in the preview.
			int databaseNameIndex = copyBefore.indexOf(namespace1);
			
			StringBuilder strBuilder = new StringBuilder(copyBefore.substring(0,
				databaseNameIndex));
			strBuilder.append("xmlns:"+newPrefix + "=");
			strBuilder.append(copyBefore.substring(databaseNameIndex
					+ namespace1.length()));
		    String after = strBuilder.toString();
		    renameChange.setNewContent(after);			
			change.add(renameChange);
		}
		return;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#getElements()
	 */
	public Object[] getElements() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#getIdentifier()
	 */
	public String getIdentifier() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#getProcessorName()
	 */
	public String getProcessorName() {
		return "Namespace Prefix refactoring";
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#isApplicable()
	 */
	public boolean isApplicable() throws CoreException {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#loadParticipants(org.eclipse.ltk.core.refactoring.RefactoringStatus, org.eclipse.ltk.core.refactoring.participants.SharableParticipants)
	 */
	public RefactoringParticipant[] loadParticipants(RefactoringStatus status,
			SharableParticipants sharedParticipants) throws CoreException {
		return new RefactoringParticipant[0];
	}


	public DocumentRoot getDocumentRoot() {
		return documentRoot;
	}

	public void setDocumentRoot(DocumentRoot documentRoot) {
		this.documentRoot = documentRoot;
		// Also caches the prefix map, so this must run before createChange or isPrefixExisted.
		this.prefixMap = documentRoot.getXMLNSPrefixMap();
	}

	public void setNewPrefix(String newPrefix) {
		this.newPrefix = newPrefix;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getOldPrefix() {
		return oldPrefix;
	}

	private String getMonitorTypeStringRepresentation(MonitorType eObject) {
		return RefactoringUtil.getMonitorTypeStringRepresentation(eObject);
	}
	
	/* 
	 *  Convenience method that returns the string representation of 
	 *  an EObject
	 */
	private String getStringRepresentation(EObject eObject, EStructuralFeature feature) {
		return RefactoringUtil.getStringRepresentation(eObject, feature);
	}

	/*
	 * update all expression references
	 */
    private void updatePrefixExpressionReferences(HashMap map) {
    	// A one-entry map from oldPrefix to newPrefix, the form RefactoringUtil.replacePrefixes
    	// takes. This local hides the prefixMap field.
    	HashMap prefixMap = new HashMap(1);
    	prefixMap.put(oldPrefix, newPrefix);
        // Each element is dispatched by type: an expression specification's expression, an event
        // part's path, and both sides of an assignment are each checked. Elements of any other
        // type are ignored.
        List expressionList = RefactoringUtil.getExpressions(documentRoot.getMonitor());
        Iterator i = expressionList.iterator();
        EObject expression=null;
        while (i.hasNext()) {
        	expression = (EObject) i.next();
        	if (expression instanceof ExpressionSpecificationType) {
        		String oldValue = ((ExpressionSpecificationType) expression).getExpression();
        		addChangeIfNeeded(expression,
        				MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(),
        				oldValue, map, prefixMap);
        	} else if (expression instanceof EventPartType) {
        		String oldValue = ((EventPartType) expression).getPath();
        		addChangeIfNeeded(expression,
        				MmPackage.eINSTANCE.getEventPartType_Path(),
        				oldValue, map, prefixMap);
        	} else if (expression instanceof AssignmentSpecificationType) {
        		String oldValue = ((AssignmentSpecificationType) expression).getLeftValue();
        		addChangeIfNeeded(expression,
        				MmPackage.eINSTANCE.getAssignmentSpecificationType_LeftValue(),
        				oldValue, map, prefixMap);
        		oldValue = ((AssignmentSpecificationType) expression).getRightValue();
        		addChangeIfNeeded(expression,
        				MmPackage.eINSTANCE.getAssignmentSpecificationType_RightValue(),
        				oldValue, map, prefixMap);
        	}
        }
    }
    
	/**
	 * Replaces old prefix with a new prefix in the given old value and if it
	 * is different from the old value then the change is added in the given
	 * map.
	 * @param eObject a model element container
	 * @param feature a feature identifier needed while creating a change
	 * @param oldValue old value before replacing the prefix
	 * @param changeMap a composite change map
	 * @param prefixMap a prefix map for replacing the prefix
	 */
    private void addChangeIfNeeded(EObject eObject,
    		EStructuralFeature feature, String oldValue,
    		HashMap changeMap, HashMap prefixMap) {
        EObjectChange eObjectChange = null;
        try {
    		// A change is made only when the replacement actually altered the text. A value that
    		// fails to parse is logged at level 4 and left as is, and the loop moves on to the
    		// remaining expressions.
    		String newValue = RefactoringUtil.replacePrefixes(oldValue, prefixMap);
    		if (!oldValue.equals(newValue)) {
    			eObjectChange = new EObjectChange(eObject, feature, newValue, 2);
    			eObjectChange.setCurContent(oldValue);
    			eObjectChange.setNewContent(newValue);
    			// Unlike the other steps, this groups the change under the nearest named parent
    			// element from ChangeFactory rather than the direct container.
    			ChangeFactory.createCompositeChange(changeMap, ChangeFactory.getParentNamedElement(eObject)).add(eObjectChange);
    		}
    	} catch (ParseException e) {
    		Logger.log(4, "An error occurred while refactoring the namespace prefix for expression '" + oldValue + "'", e);
    	}
    }

    /**
     * Returns true if the prefix is already mapped to a namespace other than the given one.
     * @param prefix
     * @param namespace
     * @return
     */
	public boolean isPrefixExisted(String prefix, String namespace) {
		// True only when the prefix is bound to a different namespace. For example, with ns1
		// mapped to A, checking ns1 with B gives true, but checking ns1 with A gives false, as
		// does any unmapped prefix.
		for (Iterator iter = prefixMap.iterator(); iter.hasNext();) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)iter.next();
			if (entry.getKey().equals(prefix) && !entry.getValue().equals(namespace)) {
				return true;
			}
		}
		return false;
	}
    
	/*
	 * Update Inbound rootElement and Outbound rootElement based on user's namespace
	 * prefix choice. User may opt to change the namespace prefix value for e.g.
	 * ns0 to anything.
	 */
    private void createRootElementReferenceChange(HashMap map) {
    	HashMap prefixMap = new HashMap(1);
    	prefixMap.put(oldPrefix, newPrefix);
    	EObjectChange eObjectChange = null;
    	EStructuralFeature feature = null;
    	MonitorType monitor = documentRoot.getMonitor();
    	String oldValue = null;
    	List list = new ArrayList();
    	// Collects every inbound and outbound event from the monitoring contexts and, when
    	// present, the KPI contexts.
    	getInboundOutboundEventList(list, documentRoot.getMonitor().getMonitorDetailsModel().getMonitoringContext());
    	KPIModelType kpi = documentRoot.getMonitor().getKpiModel();
    	if (kpi != null) {
    		getInboundOutboundEventList(list, kpi.getKpiContext());
    	}
        Iterator i = list.iterator();
        while (i.hasNext()) {
        	oldValue = null;
        	feature = null;
        	EObject object = (EObject) i.next();
        	if (object instanceof InboundEventType) {
        		// A null root element leaves oldValue null, so the event is skipped below.
        		oldValue = ((InboundEventType) object).getRootElement() == null ? null : ((InboundEventType) object).getRootElement().toString();
        		feature = MmPackage.eINSTANCE.getInboundEventType_RootElement();
        	} else if (object instanceof OutboundEventType) {
        		oldValue = ((OutboundEventType) object).getRootElement() == null ? null : ((OutboundEventType) object).getRootElement().toString();
        		feature = MmPackage.eINSTANCE.getOutboundEventType_RootElement();
        	}
        	// Only root elements whose text starts with the old prefix and a colon are changed.
        	// For example, with old prefix ns0 and new prefix ns1, ns0:Order becomes ns1:Order.
        	if (oldValue != null && oldValue.startsWith(oldPrefix + ":")) {
        		String before = RefactoringUtil.getStringRepresentation(object, null);
        		
        		// prepare new content where the prefix is going to be replaced.
        		String newContent1 = feature.getName() + "=\"";
			    String newContent2 = newContent1;
			    newContent1 += oldPrefix + ":";
			    newContent2 += newPrefix + ":";
			    String after = before.replaceFirst(newContent1, newContent2);

			    // Replace the prefix in the feature value.
			    String newValue = oldValue.replaceFirst(oldPrefix + ":", newPrefix + ":");
        		
                // An update-type change carrying the rewritten value. It is grouped under the
                // event itself.
                eObjectChange = new EObjectChange(object, feature, newValue, 2);
    			eObjectChange.setCurContent(before);
    			eObjectChange.setNewContent(after);
    			ChangeFactory.createCompositeChange(map, object).add(eObjectChange);
        	}
        }
    }
    
	public String getNewPrefix() {
		return newPrefix;
	}

	/**
	 * Together, oldPrefix and namespace identify the prefix-map entry that createPrefixChange
	 * renames.
	 */
	public void setCurrentNamespaceMapping(String oldPrefix, String namespace) {
		this.oldPrefix = oldPrefix;
		this.namespace = namespace;
	}
}

package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring;

import com.ibm.wbimonitor.xml.core.refactoring.change.ChangeFactory;
import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.core.refactoring.change.RenamePrefixChange;
import com.ibm.wbimonitor.xml.core.refactoring.util.RefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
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
import org.eclipse.xsd.XSDNamedComponent;

public class EventPartPrefixRefactoringProcessor extends RefactoringProcessor{

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$
	private DocumentRoot documentRoot;
	
	/**
	 * the newPrefix for the prefix to be changed
	 */
	private String newPrefix;
	
	/**
	 * the oldPrefix for the prefix to be changed
	 */
	private String oldPrefix;
	
	/**
	 * the namespace corresponding to the prefix to be changed
	 */
	private EObject elementPlaceholderNeverUsed;
	private String namespace;

	/**
	 * the element associated with this refactoring
	 */
	private EObject element; 
	
	
	/**
	 * the currently selected xsd type
	 **/
	private XSDNamedComponent selectedXSDType;

	/**
	* the list to store the prefix and namespace map reference
	**/
	private EMap prefixMap;
	
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm,
			CheckConditionsContext context) throws CoreException,
			OperationCanceledException {
		return null;
	}

	public RefactoringStatus checkInitialConditions(IProgressMonitor pm)
			throws CoreException, OperationCanceledException {
		return null;
	}

	public Change createChange(IProgressMonitor pm) throws CoreException,
			OperationCanceledException {

		// The task is declared with 10 units, but only one is reported as worked here.
		pm.beginTask(Messages.getString("PROGRESS_CREATE_CHANGE" ), 10); //$NON-NLS-1$
		
		CompositeChange rootChange = new CompositeChange("Rename prefix"); //$NON-NLS-1$

		boolean prefixChangeCreated = createPrefixChange(rootChange);
		
		pm.worked(1);
		
		// A renamed declaration already yields the change, so event part and expression changes
		// are built only in the other cases.
		if (!prefixChangeCreated){		
			HashMap changeMap = new HashMap();
			// When the prefixes are equal there is nothing to rewrite, and changeMap stays empty.
			if(oldPrefix != null && !oldPrefix.equals(newPrefix)){
				createPrefixEventPartChange(changeMap,pm);
				updatePrefixReferences(changeMap);
			}
			
			
			Change[] rootUserObjectList = ChangeFactory.getRootChanges(changeMap);
			
			rootChange.addAll(rootUserObjectList);
		}

		// Marked synthetic so the root serves only as a grouping container for the child changes.
		rootChange.markAsSynthetic();
		return rootChange;
	}

	/**
	 * Updates the prefix for qualified names referencing a type in the prefix's namespace.
	 * 
	 * @param changeMap
	 * @param pm
	 */
	private void createPrefixEventPartChange(HashMap changeMap,
			IProgressMonitor pm) {
		
		EObjectChange change = null;
		List eventParts = collectEventParts();
		String feature = null;
		CompositeChange occurrenceChange = null;
		String compositeContent = null;
		if(!eventParts.isEmpty()){
			for (Iterator it = eventParts.iterator(); it.hasNext();) {
				EventPartType eventPart = (EventPartType) it.next();
				QName type = (QName) eventPart.getType();
				// Only types written with exactly oldPrefix are changed. The namespace and local
				// part are kept.
				if (type != null && type.getPrefix().equals(oldPrefix)){
					QName newQName = new QName(type.getNamespaceURI(), type.getLocalPart(), newPrefix);
					
					change = new EObjectChange(eventPart, MmPackage.eINSTANCE.getEventPartType_Type(), newQName, 
							2);
					//	prior content is the entire event part
					compositeContent = getStringRepresentation(eventPart, null);
					change.setCurContent(compositeContent);
					
					feature = getStringRepresentation(eventPart, MmPackage.eINSTANCE.getEventPartType_Type());
					// The first match of oldPrefix in the type text is swapped. The event part
					// text is then rebuilt around the first occurrence of that type text. For a
					// type a:T renamed to b, only that attribute becomes b:T.
					String newFeature = feature.replaceFirst(oldPrefix, newPrefix);
					change.setNewContent(compositeContent.substring(0, compositeContent.indexOf(feature)) + newFeature + compositeContent.substring(compositeContent.indexOf(feature) + feature.length()));
					
					// Changes are grouped under the event part's container, so each event gets one
					// composite change.
					occurrenceChange = ChangeFactory.createCompositeChange(changeMap, eventPart.eContainer());
					occurrenceChange.add(change);
				}
			}
		}
		
	}

	/**
	 * Retrieves the list of event parts in the document.
	 * 
	 * @return a list of EventPartType objects
	 */
	private List collectEventParts(){
		
		ArrayList eventParts = new ArrayList();
		
		MonitorType monitorType = documentRoot.getMonitor();
		getEventPartList(eventParts, monitorType.getMonitorDetailsModel()
				.getMonitoringContext());
		// The KPI model is optional. The monitor details model is read without a null check.
		KPIModelType kpiModel = monitorType.getKpiModel();
		if(kpiModel!=null){
			getEventPartList(eventParts, kpiModel.getKpiContext());
		}
		return eventParts;
	}

	private void getEventPartList(List eventParts, List contextList) {
		for (Iterator li = contextList.iterator(); li.hasNext();) {
			ContextType context = (ContextType) li.next();
			for (Iterator ei = context.getInboundEvent().iterator(); ei
					.hasNext();) {
				InboundEventType inboundEvent = (InboundEventType) ei.next();
				if(inboundEvent.getEventPart()!=null){
					eventParts.addAll(inboundEvent.getEventPart());
				}
			}
			for (Iterator ei = context.getOutboundEvent().iterator(); ei
					.hasNext();) {
				OutboundEventType outboundEvent = (OutboundEventType) ei.next();
				if(outboundEvent.getEventPart()!=null){
					eventParts.addAll(outboundEvent.getEventPart());
				}
			}
			if (context instanceof MonitoringContextType) {
				MonitoringContextType monitoringContext = (MonitoringContextType)  context;
				// Monitoring contexts can nest, so their children are walked recursively. KPI
				// contexts are not descended into.
				getEventPartList(eventParts, monitoringContext
						.getMonitoringContext());
			}
		}
	}
	
	/**
	 * Creates a change to rename the prefix.
	 * 
	 * @param parent
	 */
	private boolean createPrefixChange(CompositeChange parent) {
		
		// The result is inverted: true means no namespace declaration was renamed, so createChange
		// goes on to rewrite event part types and prefix references. It stays true when a new
		// declaration is added, or when the entry exists but the prefixes are equal.
		boolean prefixChangeNotCreated = true;
		
		// get the entry for this prefix
		Map.Entry entry = null;
		if (oldPrefix != null){
			for (Iterator it = prefixMap.iterator(); it.hasNext();) {
				EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) it.next();
				// An entry matches only when both the prefix and its namespace match, so the same
				// prefix bound elsewhere is left alone.
				if (mapEntry.getKey().equals(oldPrefix) && mapEntry.getValue().equals(namespace)){
					entry = mapEntry;
					break;
				}
			}
		}
		
		// This map is never attached to the document. It only builds a string-to-string map entry,
		// which is taken back out with get(0).
		EMap newEntry = new EcoreEMap(
			EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
			EStringToStringMapEntryImpl.class,
			new BasicEList());
			
		if (entry != null){
			if (!oldPrefix.equals(newPrefix)){
				newEntry.put(newPrefix, entry.getValue());
				RenamePrefixChange change = new RenamePrefixChange(documentRoot, 
						entry, (Map.Entry) newEntry.get(0));
				String monitorTypeContents = getMonitorTypeStringRepresentation(documentRoot.getMonitor());
				
				change.setCurContent(monitorTypeContents);
				String oldPrefixDefn = "xmlns:" + oldPrefix; //$NON-NLS-1$
				// Finds the quoted namespace value, then the last "xmlns:" + oldPrefix before it,
				// so the declaration bound to this namespace is the one rewritten. For
				// xmlns:a="urn:x" renamed to b, the 7 characters of "xmlns:a" become "xmlns:b" and
				// the rest is kept.
				int refactorIndex = monitorTypeContents.substring(0, monitorTypeContents.indexOf("\"" + (String) entry.getValue() + "\"")).lastIndexOf(oldPrefixDefn); //$NON-NLS-1$ //$NON-NLS-2$
				change.setNewContent(monitorTypeContents.substring(0, refactorIndex) +
						"xmlns:" + newPrefix + monitorTypeContents.substring(refactorIndex + oldPrefixDefn.length()));
				parent.add(change);
				
				prefixChangeNotCreated = false;
			}
		} else if (newPrefix != null && !newPrefix.equals("")) { //$NON-NLS-1$
			newEntry.put(newPrefix, namespace);
			EObjectChange change = new EObjectChange(documentRoot, MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(),
					newEntry.get(0), 1);
			change.setNewContent("xmlns:" + newPrefix + "=\"" + namespace + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			parent.add(change);
		}		
		return prefixChangeNotCreated;
	}
	
	
	public Object[] getElements() {
		return null;
	}

	public String getIdentifier() {
		return null;
	}

	public String getProcessorName() {
		return "EventPart Prefix refactoring"; //$NON-NLS-1$
	}

	public boolean isApplicable() throws CoreException {
		return false;
	}

	public RefactoringParticipant[] loadParticipants(RefactoringStatus status,
			SharableParticipants sharedParticipants) throws CoreException {
		return new RefactoringParticipant[0];
	}

	/**
	 * @return Returns the documentRoot.
	 */
	public DocumentRoot getDocumentRoot() {
		return documentRoot;
	}

	/**
	 * @param documentRoot The documentRoot to set.
	 */
	public void setDocumentRoot(DocumentRoot documentRoot) {
		this.documentRoot = documentRoot;
		// The prefix map is cached here, so setDocumentRoot must run before any prefix lookup or
		// createChange.
		this.prefixMap = documentRoot.getXMLNSPrefixMap();
	}

	/**
	 * Sets the prefix values that will be replaced during refactoring.
	 * 
	 * @param oldPrefix
	 * @param newPrefix
	 * @param namespace
	 */
	public void setPrefixes(String oldPrefix, String newPrefix, String namespace) {
		this.oldPrefix = oldPrefix;
		this.newPrefix = newPrefix;
		this.namespace = namespace;
	}

	/**
	 * @return Returns the element.
	 */
	public EObject getElement() {
		return element;
	}
	/**
	 * @return Returns the namespace.
	 */
	public String getNamespace() {
		return namespace;
	}

	/**
	 * @return Returns the oldPrefix.
	 */
	public String getOldPrefix() {
		return oldPrefix;
	}

	/**
	 * @param element The element to set.
	 */
	public void setElement(EObject element) {
		this.element = element;
	}
	
	/**
	 * Returns a String representation of the monitor for use in the change model.
	 * 
	 * @param source the monitor
	 * @return a String representation of the monitor
	 */
	private String getMonitorTypeStringRepresentation(MonitorType source){
		return RefactoringUtil.getMonitorTypeStringRepresentation(source);
	}

	/**
	 * Returns a String representation of the specified feature for use in the change model.
	 * To get the entire object contents, the feature parameter must be null.
	 * 
	 * @param eObject the object containing the feature
	 * @param feature the object feature
	 * @return a String representation of the feature
	 */
	private String getStringRepresentation(EObject eObject,
			EStructuralFeature feature) {
		return RefactoringUtil.getStringRepresentation(eObject, feature);
	}
	/**
	 * Updates the prefix references in the expression of the expression
	 * specifications
	 * Updates the prefix references in the path property in the event part
	 * Updates the prefix references in the leftValue property in the assignment 
	 * specification
	 * 
	 * @param changeMap
	 */
	protected void updatePrefixReferences(HashMap changeMap) {
		// The map holds the single oldPrefix to newPrefix pair that replacePrefixes applies to
		// each text.
		HashMap prefixesToRename = new HashMap(1);
		prefixesToRename.put(oldPrefix, newPrefix);
				
		String oldText = null;
		List expressions = RefactoringUtil.getExpressions(documentRoot.getMonitor());
		EObjectChange change = null;
		String replaced=null;
		for (Iterator it = expressions.iterator(); it.hasNext();) {
			EObject expression = (EObject) it.next();

			// Each kind of element keeps its prefixed text in a different feature: expression,
			// path or leftValue. The change below is built for the same feature.
			if (expression instanceof ExpressionSpecificationType)
				oldText = ((ExpressionSpecificationType) expression).getExpression();
			else if(expression instanceof EventPartType)
				oldText = ((EventPartType) expression).getPath();
			else if(expression instanceof AssignmentSpecificationType)
				oldText = ((AssignmentSpecificationType) expression).getLeftValue();
				
			if (oldText == null)
				continue;
			try {
				replaced = RefactoringUtil.replacePrefixes(oldText,prefixesToRename);
				// A change is recorded only when the replacement altered the text.
				if (!oldText.equals(replaced)){
					if (expression instanceof ExpressionSpecificationType)
						change = new EObjectChange(expression,
							MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(),
							replaced, 2);
					else if (expression instanceof EventPartType)
						change = new EObjectChange(expression,
								MmPackage.eINSTANCE.getEventPartType_Path(),
								replaced, 2);
					else if (expression instanceof AssignmentSpecificationType)
						change = new EObjectChange(expression,
								MmPackage.eINSTANCE.getAssignmentSpecificationType_LeftValue(),
								replaced, 2);
					
					change.setCurContent(oldText);
					change.setNewContent(replaced);
					CompositeChange occurrenceChange = ChangeFactory.createCompositeChange(
							changeMap, ChangeFactory.getParentNamedElement(expression));
					occurrenceChange.add(change);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
								
	}

	/**
	 * @return Returns the selectedXSDType.
	 */
	public XSDNamedComponent getSelectedXSDType() {
		return selectedXSDType;
	}

	/**
	 * @param selectedXSDType The selectedXSDType to set.
	 */
	public void setSelectedXSDType(XSDNamedComponent selectedXSDType) {
		this.selectedXSDType = selectedXSDType;
	}
	
	/**
	 * Set the correspond prefix to the QName in specified name space
	 * @param name The qname to give the prefix
	 * @param ns The name space of the existed prefix 
	 * @return new QName with corresponding prefix, or the given name if no prefix is bound to the name space
	 */
	public QName setPrefixOfQName(QName name,String ns){
		// The first prefix found bound to ns is used. The given name's namespace and local part
		// are kept.
		Iterator keys = prefixMap.keySet().iterator();
		while(keys.hasNext()){
			String key = (String)keys.next();
			String value = (String)prefixMap.get(key);
			if(value.equals(ns)){
				return new QName(name.getNamespaceURI(),name.getLocalPart(),key); 
			}
		}
		return name;
	}
	/**
	 * Test is the prefix existed?
	 * 
	 * @param prefix new prefix to the namespace
	 * @param namespace the namespace that the prefix bind to.
	 * @return true if the prefix is already bound to a different namespace
	 */
	public boolean isPrefixExisted(String prefix, String namespace) {
		for (Iterator it = prefixMap.iterator(); it.hasNext();) {
			EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) it.next();
			// The same prefix bound to the same namespace does not count as existing.
			if (mapEntry.getKey().equals(prefix) && !mapEntry.getValue().equals(namespace)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks if the prefix is a valid prefix based on the prefixes already used
	 * in the monitor file. The prefix is valid only if it has not been used yet.
	 * 
	 * @param newPrefix the prefix to validate
	 * @return true if the prefix is valid, otherwise false
	 */
	public boolean isValidPrefix(String newPrefix) {
		boolean valid = false;
		
		// An unused prefix gives true and a prefix bound to another namespace gives false. A
		// prefix already bound to this same namespace also leaves valid false.
		String oldNamespace = (String) prefixMap.get(newPrefix);
		if (oldNamespace == null) {
			// the new prefix has not been used yet in the file
			valid = true;
		} else if (oldNamespace != null && !oldNamespace.equals(namespace)) {
			// the new prefix has been used but is not associated with the current namespace
			valid = false;
		}
		return valid;
	}

	public String getNewPrefix() {
		return newPrefix;
	}
}

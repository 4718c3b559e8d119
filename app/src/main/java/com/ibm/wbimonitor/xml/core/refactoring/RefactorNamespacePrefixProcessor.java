package com.ibm.wbimonitor.xml.core.refactoring;

import com.ibm.wbimonitor.xml.core.Logger;
import com.ibm.wbimonitor.xml.core.refactoring.change.ChangeFactory;
import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.core.refactoring.change.RenamePrefixChange;
import com.ibm.wbimonitor.xml.core.refactoring.util.INamespacePrefixProvider;
import com.ibm.wbimonitor.xml.core.refactoring.util.RefactoringUtil;
import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.expression.parser.ParseException;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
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
import org.eclipse.ltk.core.refactoring.participants.RenameProcessor;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;

/**
 * Rename processor that changes the namespace prefixes declared by a monitor model to the ones given by a target
 * prefix provider and, if requested, updates the prefixes used in the model's expressions.
 */
public class RefactorNamespacePrefixProcessor extends RenameProcessor {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2013.";

	protected MonitorType element = null;

	protected boolean updateReferences;
	/** Contains the maps FROM namespace uri TO prefix of the current prefixes */
	protected HashMap<String, String> xmlnsPrefixMap = new HashMap<String, String>();
	protected INamespacePrefixProvider targetXmlnsPrefix = null;

	public RefactorNamespacePrefixProcessor(MonitorType e, INamespacePrefixProvider namespacePrefix,
			boolean updateRef) {
		super();
		element = e;
		targetXmlnsPrefix = namespacePrefix;
		updateReferences = updateRef;
	}

	public Object[] getElements() {
		return new Object[] { element };
	}

	public String getIdentifier() {
		return "com.ibm.wbimonitor.xml.editor.refactoring.RefactorNamespacePrefixProcessor"; //$NON-NLS-1$
	}

	public String getProcessorName() {
		return "com.ibm.wbimonitor.xml.editor.refactoring.RefactorNamespacePrefixProcessor"; //$NON-NLS-1$
	}

	/**
	 * Applicable only when the model is saved in an existing, writable workspace file.
	 */
	public boolean isApplicable() throws CoreException {
		if (element == null) {
			return false;
		} 

		if (element.eResource() == null) {
			return false;
		}

		URI uri = element.eResource().getURI();
		if (uri == null) {
			return false;
		}
		
		IFile f = URIAdapterUtil.toIFile(uri);
		
		if (f == null) {
			return false;
		}
		
		if (!f.exists()) {
			return false;
		}
		
		if (f.isReadOnly()) {
			return false;
		}

		return true;
	}

	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException,
			OperationCanceledException {
		// Nothing to do.
		return null;
	}

	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, CheckConditionsContext context)
			throws CoreException, OperationCanceledException {
		// Nothing to do.
		return null;
	}

	public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		
		// Refreshed on every call, so getPrefixChangeMap below always compares against the
		// declarations as they are when the change is built. The map runs from namespace URI to
		// prefix, like the target map.
		xmlnsPrefixMap = UserDefinedFunctionsUtils.getCurrentNamespacePrefixMap(element);
		HashMap<String, String> targetXmlnsPrefixMap = targetXmlnsPrefix.getNamespacePrefixMap();
		
		// Equal maps mean no declaration differs; null is returned before any progress task is
		// begun.
		if (targetXmlnsPrefixMap.equals(xmlnsPrefixMap)) {
			//nothing to do
			return null;
		}
		
		Change rootChange = null;

		try {
			pm.beginTask(Messages.getString("PROGRESS_CREATE_CHANGE"), 10); //$NON-NLS-1$

			// The model element must be held by a DocumentRoot, since its prefix map is read and
			// changed here. In this map the key is the prefix and the value the namespace URI.
			EMap oldprefixmap = ((DocumentRoot) element.eContainer()).getXMLNSPrefixMap();
			EMap unchangedPrefixes = new EcoreEMap(EcorePackage.eINSTANCE
					.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
			EMap renamedPrefixesOld = new EcoreEMap(EcorePackage.eINSTANCE
					.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
			EMap renamedPrefixesNew = new EcoreEMap(EcorePackage.eINSTANCE
					.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
			int renamedPrefixCount = 0;

			// determine the prefixes that are removed and detect the renaming of prefixes
			Iterator itprefixes = oldprefixmap.iterator();
			while (itprefixes.hasNext()) {
				EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) itprefixes.next();

				// the namespace of this entry is not in the new table
				if (!targetXmlnsPrefixMap.containsKey(entry.getValue())) {
					// A declared namespace missing from the target is collected here and removed
					// below. A namespace the target keeps under the same prefix gets no change at
					// all.
					unchangedPrefixes.add(entry);
				} else if (!entry.getKey().equals(targetXmlnsPrefixMap.get(entry.getValue()))) {
					// renamedPrefixesOld and renamedPrefixesNew are paired by position; the loop
					// below reads entry i of both, up to renamedPrefixCount.
					renamedPrefixesOld.add(entry);
					renamedPrefixesNew.put(targetXmlnsPrefixMap.get(entry.getValue()), entry.getValue());
					renamedPrefixCount++;
				}

			}

			// determine the prefixes that have been added to the model
			EMap addedPrefixes = new EcoreEMap(EcorePackage.eINSTANCE
					.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
			itprefixes = targetXmlnsPrefixMap.keySet().iterator();
			while (itprefixes.hasNext()) {
				String nextURI = (String) itprefixes.next();
				// containsValue checks namespaces, so a namespace already declared under any
				// prefix is treated as a rename or left alone, never added twice.
				if (!oldprefixmap.containsValue(nextURI)) {
					addedPrefixes.put(targetXmlnsPrefixMap.get(nextURI), nextURI);
				}
			}

			// Every change is filed in this map under its owning element; the final change is
			// built from it, so expression updates and declaration changes end up in the same
			// tree.
			HashMap<Object, CompositeChange> changes = new HashMap<Object, CompositeChange>();
			// Create composite change for this element root
			CompositeChange rootCompositeChange = ChangeFactory.createCompositeChange(changes, element);

			ArrayList<Change> changeelist = new ArrayList<Change>();
			// create changes for removed prefixes (change type 3)
			Iterator<Map.Entry<Object,Object>> iter = unchangedPrefixes.iterator();
			while (iter.hasNext()) {
				Map.Entry<Object,Object> entry = iter.next();
				changeelist.add(createPrefixEObjectChange(element.eContainer(), entry, MmPackage.eINSTANCE
						.getDocumentRoot_XMLNSPrefixMap(), 3));		
			}
			// create changes for added prefixes (change type 1)
			iter = addedPrefixes.iterator();
			while (iter.hasNext()) {
				Map.Entry<Object,Object> entry = iter.next();
				changeelist.add(createPrefixEObjectChange(element.eContainer(), entry, MmPackage.eINSTANCE
						.getDocumentRoot_XMLNSPrefixMap(), 1));		
			}
			// create changes for renamed prefixes
			RenamePrefixChange prefixChange = null;
			for (int i = 0; i < renamedPrefixCount; i++) {
				Map.Entry entry = (Map.Entry) renamedPrefixesOld.get(i);
				Map.Entry entryNew = (Map.Entry) renamedPrefixesNew.get(i);

				prefixChange = new RenamePrefixChange((DocumentRoot)element.eContainer(), entry, entryNew);

				// The serialized model is read afresh for each rename, so each text preview is
				// computed against the unchanged model, not against earlier renames.
				String oldstring = RefactoringUtil.getMonitorTypeStringRepresentation(element);
				prefixChange.setCurContent(oldstring);

				String oldprefix = (String) entry.getKey();
				String oldprefixattribute = "xmlns:" + oldprefix;
				String prefixedAttr = "\"" + (String) entry.getValue() + "\"";

				int index = oldstring.indexOf(prefixedAttr);

				if (index != -1) {
					// find the prefix declaration that precedes the quoted namespace
					int startIndex = oldstring.substring(0, index).lastIndexOf(oldprefixattribute);
					if (startIndex != -1) {
						String newPrefix = (String) entryNew.getKey();
						String newstring = oldstring.substring(0, startIndex) + "xmlns:" + newPrefix
								+ oldstring.substring(startIndex + oldprefixattribute.length());
						prefixChange.setNewContent(newstring);

						changeelist.add(prefixChange);
					}
				}
			}
			// If no root composite is returned, the declaration changes collected above are
			// dropped.
			if (rootCompositeChange != null) {
				rootCompositeChange.addAll(changeelist.toArray(new Change[0]));
			}
			pm.worked(1);
			if (updateReferences) {
				// Maps old prefix to new prefix, built from the current map read at the start of
				// this method.
				updatePrefixReferences(changes, getPrefixChangeMap(xmlnsPrefixMap, targetXmlnsPrefixMap));
			}
			pm.worked(7);
			
			Change[] rootChanges = ChangeFactory.getRootChanges(changes);
			// Unnamed synthetic wrapper around the per-element composites taken from the changes
			// map.
			rootChange = new CompositeChange("", rootChanges); //$NON-NLS-1$
			((CompositeChange) rootChange).markAsSynthetic();
		} finally {
			// Runs even when building a change throws, so the monitor is always closed.
			pm.done();
		}

		return rootChange;
	}

	/**
	 * This method inspects the expressions of the element being refactored and changes the prefix accordingly. Changes
	 * are added to map of changes
	 * 
	 * @param changes
	 *            The map of changes to which new changes may be added
	 * @param prefixChanges
	 *            The map of prefixes which as key the old prefix and as value the new prefix
	 */
	protected void updatePrefixReferences(Map changes, HashMap<String, String> prefixChanges) {
		// Only expressions, event part paths and types, and assignment left and right values are
		// rewritten; other objects in the list are skipped.
		List expressions = RefactoringUtil.getExpressions(element);

		EStructuralFeature feature = MmPackage.eINSTANCE.getExpressionSpecificationType_Expression();
		Iterator iterator = expressions.iterator();
		while (iterator.hasNext()) {
			Object expressionObject = iterator.next();

			if (expressionObject instanceof ExpressionSpecificationType) {
				String expression = ((ExpressionSpecificationType) expressionObject).getExpression();

				addChangeIfNeeded(((ExpressionSpecificationType) expressionObject), MmPackage.eINSTANCE
						.getExpressionSpecificationType_Expression(), expression, changes, prefixChanges);

			} else if (expressionObject instanceof EventPartType) {
				String path = ((EventPartType) expressionObject).getPath();

				addChangeIfNeeded(((EventPartType) expressionObject), MmPackage.eINSTANCE.getEventPartType_Path(),
						path, changes, prefixChanges);
				addChangeIfNeeded(((EventPartType) expressionObject), changes, prefixChanges);

			} else if (expressionObject instanceof AssignmentSpecificationType) {
				String leftvalue = ((AssignmentSpecificationType) expressionObject).getLeftValue();
				addChangeIfNeeded(((AssignmentSpecificationType) expressionObject), MmPackage.eINSTANCE
						.getAssignmentSpecificationType_LeftValue(), leftvalue, changes, prefixChanges);
				String rightvalue = ((AssignmentSpecificationType) expressionObject).getRightValue();
				addChangeIfNeeded(((AssignmentSpecificationType) expressionObject), MmPackage.eINSTANCE
						.getAssignmentSpecificationType_RightValue(), rightvalue, changes, prefixChanges);

			}
		}

	}

	/**
	 * This method will add the appropriate change if needed
	 * 
	 * @param element
	 *            the element to modify if changed is needed
	 * @param feature
	 *            the feature value to modify
	 * @param value
	 *            the value to modify
	 * @param changes
	 *            the map of changes to add this change to
	 * @param prefixChanges
	 *            the map of prefixes from current prefix to new prefix
	 */
	private void addChangeIfNeeded(EObject element, EStructuralFeature feature, String value, Map changes,
			HashMap prefixChanges) {
		try {

			// A value whose prefixes are all unchanged yields an equal string and therefore no
			// change.
			String newValue = RefactoringUtil.replacePrefixes(value, prefixChanges);
			if (!value.equals(newValue)) {
				// change type 2: set the feature value
				EObjectChange eObjectChange = new EObjectChange(element, feature, newValue, 2);
				eObjectChange.setCurContent(value);
				eObjectChange.setNewContent(newValue);

				// The change is grouped under the composite of the nearest named parent, so edits
				// to one element show together.
				CompositeChange parentCompositeChange = ChangeFactory.createCompositeChange(changes, ChangeFactory
						.getParentNamedElement(element));
				parentCompositeChange.add(eObjectChange);
			}

		} catch (ParseException e) {
			// A value that cannot be parsed is logged and left as it is; the other expressions are
			// still processed.
			Logger.log(4,"Parse error while replacing the prefixes in expression:[" + value + "]", e);
		}

	}

	/**
	 * This method will create the change to the qname value of the eventpartType as well add the change to the provided
	 * map
	 * 
	 * @param eventPartType
	 *            The eventPartType to be modified if needed
	 * @param changes
	 *            The map of changes
	 * @param prefixChanges
	 *            the previous and new prefixes for reference
	 */
	private void addChangeIfNeeded(EventPartType eventPartType, Map changes, HashMap<String, String> prefixChanges) {
		QName name = (QName) eventPartType.getType();
		if (name != null) {
			// Only a prefix listed in the change map is rewritten; the namespace and local part
			// are kept, so the QName still names the same type.
			if (prefixChanges.containsKey(name.getPrefix())) {
				QName newQname = new QName(name.getNamespaceURI(), name.getLocalPart(), prefixChanges.get(name
						.getPrefix()));

				// change type 2: set the feature value
				EObjectChange eobjectchange = new EObjectChange(eventPartType, MmPackage.eINSTANCE
						.getEventPartType_Type(), newQname, 2);
				eobjectchange.setCurContent(name.getPrefix() + ":" + name.getLocalPart());
				eobjectchange.setNewContent(newQname.getPrefix() + ":" + name.getLocalPart());

				CompositeChange parentCompositeChange = ChangeFactory.createCompositeChange(changes, ChangeFactory
						.getParentNamedElement(eventPartType));
				parentCompositeChange.add(eobjectchange);
			}
		}

	}

	/**
	 * This method creates the map of prefixes from the old prefix to the new prefixes. Since the element being renamed
	 * might be global, this method also adds the global prefixes when necessary
	 * 
	 * @param oldPrefixMap
	 *            map of the current prefixes, from namespace uri to prefix
	 * @param newPrefixMap
	 *            map of the target prefixes, from namespace uri to prefix
	 * @return the map from old prefix to new prefix
	 */
	protected HashMap<String, String> getPrefixChangeMap(HashMap<String, String> oldPrefixMap, HashMap<String, String> newPrefixMap) {
		HashMap<String, String> result = new HashMap<String, String>();
		
		for (String newUri : newPrefixMap.keySet()) {
			if (oldPrefixMap.containsKey(newUri) ) {
				if (! oldPrefixMap.get(newUri).equals(newPrefixMap.get(newUri))) {
					result.put(oldPrefixMap.get(newUri), newPrefixMap.get(newUri));
				}
			} 
		}
		
		// Here the map key is the declared prefix and the value its namespace, as in createChange.
		// A prefix whose target prefix differs is mapped to that target prefix, and it replaces
		// any entry the first loop made for the same key.
		if (element.eContainer() instanceof DocumentRoot) {
			EMap oldPrefixesMap = ((DocumentRoot)element.eContainer()).getXMLNSPrefixMap();
			for (Object oldUri : oldPrefixesMap.keySet()) {
				String oldPrefix = (String) oldPrefixesMap.get(oldUri);
				if (newPrefixMap.containsKey(oldPrefix) && ! oldUri.equals(newPrefixMap.get(oldPrefix))) {
					result.put((String) oldUri, newPrefixMap.get(oldPrefix));
				}
			}
			
		}
		
		return result;
	}


	public RefactoringParticipant[] loadParticipants(RefactoringStatus status, SharableParticipants context)
			throws CoreException {
		// Nothing to do at the moment.
		return new RefactoringParticipant[0];
	}

	public boolean getUpdateReferences() {
		return updateReferences;
	}

	public void setUpdateReferences(boolean updateReferences) {
		this.updateReferences = updateReferences;
	}

	public NamedElementType getElement() {
		return element;
	}

	protected EObjectChange createPrefixEObjectChange(EObject eobject, Map.Entry entry, EStructuralFeature feature, int type) {
		// The entry is shown as "prefix:namespace".
		EObjectChange eobjChange = new EObjectChange(eobject, feature, entry, type);
		//set the old value and new value (type 1 adds, type 3 removes)
		if (type != 1) {
			eobjChange.setCurContent(entry.getKey()+":"+entry.getValue());
		} 
		if (type != 3) {
			eobjChange.setNewContent(entry.getKey()+":"+entry.getValue());
		}
		
		return eobjChange;
	}

	public HashMap<String, String> getTargetXmlnsPrefixMap() {
		// Null when no provider was given; createChange needs a provider and calls it without
		// checking.
		if (targetXmlnsPrefix == null) {
			return null;
		} else {
			return targetXmlnsPrefix.getNamespacePrefixMap();
		}		
	}


}

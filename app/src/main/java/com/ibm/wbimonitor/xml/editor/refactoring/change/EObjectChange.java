/*
 * Applies one edit to a single structural feature of an EMF object and returns the reverse edit as
 * its undo. The edit is an add to or a remove from a many-valued list, or a set of a single-valued
 * feature. Each undo is itself an EObjectChange, so undo and redo chain back and forth. Preview
 * text comes from strings supplied through setCurContent and setNewContent rather than from a
 * document.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.change;

import com.ibm.wbimonitor.xml.editor.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.TextChange;
import org.eclipse.text.edits.UndoEdit;

/**
 * A change to an EObject.
 * 
 *
 */
public class EObjectChange extends TextChange {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";
	
	private EObject element = null;
	private EStructuralFeature feature = null;
	private Object value = null;
	/**
	 * Holds one of the EObjectChangeType codes; any other value makes perform change nothing and
	 * return null.
	 */
	private int type;
	
	/**
	 * Both start empty, so the current and preview text stay empty unless the setters are called.
	 */
	private String curContent = "";
	private String newContent = "";

	public EObjectChange(final EObject element, final EStructuralFeature feature, Object value, int type) {
		// The runtime class name of the element becomes the base change name, but getName below
		// overrides what is shown.
		super(element.getClass().getName());
		this.element = element;
		this.feature = feature;
		this.value = value;
		this.type = type;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.Change#getName()
	 */
	public String getName() {
		// Use the DisplayNameProvider utility to retrieve a display name for this object.
		String name = DisplayNameProvider.getDisplayName(this);
		// Used when DisplayNameProvider has no display name for this change.
		if (name == null) {
			name = Messages.getString("DEFAULT_CHANGE_NAME"); //$NON-NLS-1$
		}		
		return name;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.Change#initializeValidationData(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void initializeValidationData(IProgressMonitor pm) {
		// Nothing to do.
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.Change#isValid(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public RefactoringStatus isValid(IProgressMonitor pm)
			throws CoreException, OperationCanceledException {
		// No validation is performed
		return null;
	}

	@SuppressWarnings("unchecked")
	public Change perform(IProgressMonitor pm) throws CoreException {
		
		Change undoChange = null;
		
		// The type must match the feature's multiplicity: ADD or REMOVE on a single-valued
		// feature, or SET on a many-valued one, edits nothing and yields a null undo.
		switch(type){
			
		case EObjectChangeType.ADD:
			if(feature.isMany()) {
				Object value = element.eGet(feature);
				if(value instanceof List) {
					// A single object X becomes [X], and null becomes an empty list, so addAll
					// then adds nothing.
					Collection c = this.toCollection(this.value);
					((List)value).addAll(c);
					// The undo removes exactly the collection that was added.
					undoChange = new EObjectChange(element, feature, c, EObjectChangeType.REMOVE);
				}
			}
			break;
					
		case EObjectChangeType.SET:
			if(!feature.isMany()) {
				// The old value is read before eSet so that the undo SET can restore it.
				Object oldvalue = element.eGet(feature);
				element.eSet(feature, value);
				undoChange = new EObjectChange(element,feature,oldvalue,EObjectChangeType.SET);			
			}
			break;
			
		case EObjectChangeType.REMOVE:
			if(feature.isMany()) {
				Object value = element.eGet(feature);
				if(value instanceof List) {
					// The value is normalized as in ADD, so a null value removes nothing.
					Collection c = this.toCollection(this.value);
					((List)value).removeAll(c);
					// The undo re-adds c with addAll, which appends at the end of the list.
					undoChange = new EObjectChange(element, feature, c, EObjectChangeType.ADD);
				}
			}
			break;
		}
		
		// Null when nothing was applied.
		return undoChange;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.Change#getModifiedElement()
	 */
	public Object getModifiedElement() {
		return element;
	}
	
	/**
	 * Normalizes the stored value for the list operations: a Collection is used as is, and any
	 * other object is wrapped in a singleton.
	 */
	private Collection toCollection(Object val) {
		Collection c = null;
		if(val!=null){
			if(val instanceof Collection)
				c = (Collection)val;
			else
				c = Collections.singleton(val);
		}
		else
			c = Collections.EMPTY_LIST;
		return c;
	}
	
	/**
	 * @return Returns the feature which is to be changed
	 */
	public EStructuralFeature getFeature() {
		return feature;
	}

	/**
	 * @return Returns the type of change.
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return Returns the value being set in the change.
	 */
	public Object getValue() {
		return value;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.TextChange#acquireDocument(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IDocument acquireDocument(IProgressMonitor pm) throws CoreException {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.TextChange#commit(org.eclipse.jface.text.IDocument, org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void commit(IDocument document, IProgressMonitor pm) throws CoreException {
		// Nothing to commit.
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.TextChange#createUndoChange(org.eclipse.text.edits.UndoEdit)
	 */
	protected Change createUndoChange(UndoEdit edit) {
		// Unused function for now
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.TextChange#releaseDocument(org.eclipse.jface.text.IDocument, org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void releaseDocument(IDocument document, IProgressMonitor pm) throws CoreException {
		// Unused for now
	}

	public String getCurrentContent(IProgressMonitor pm) throws CoreException {
		return curContent;
	}

	public String getPreviewContent(IProgressMonitor pm) throws CoreException {
		return newContent;
	}

	public String getTextType() {
		return "mm"; //$NON-NLS-1$
	}

	public void setCurContent(String text) {
		curContent = text;
	}

	public void setNewContent(String text) {
		newContent = text;
	}

}

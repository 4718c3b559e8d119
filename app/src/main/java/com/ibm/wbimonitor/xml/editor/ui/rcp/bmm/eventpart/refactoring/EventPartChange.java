/*
 * A refactoring change that edits the EMF model directly instead of a text document. perform
 * either replaces the type attribute of an existing event part with the new value, or builds a new
 * event part from the wizard's info object and appends it to an event's event-part list. Before
 * appending, it creates the monitor's event model if there is none. When it changes something, it
 * returns an EObjectChange for undo. The document hooks do nothing; the current and preview text
 * come only from setCurContent and setNewContent.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring;

import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.TextChange;
import org.eclipse.text.edits.UndoEdit;

public class EventPartChange  extends TextChange {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/**
	 * Either an EventPartType whose type is replaced, or an event that gains a new event part.
	 */
	private EObject element;
	/**
	 * The new type value when element is an event part; otherwise a
	 * SelectEventPartTypeWizardPage.EventPartInfoObject.
	 */
	private Object newValue;
	private String curContent;
	private String newContent;
	
	public EventPartChange(EObject element, Object newValue) {
		// The name passed here is empty; getName supplies the shown label instead.
		super(""); //$NON-NLS-1$

		this.element = element;
		this.newValue = newValue;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.Change#getModifiedElement()
	 */
	public Object getModifiedElement() {
		return element;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.Change#getName()
	 */
	public String getName() {
		String change;
		// The label follows the kind of element: editing an existing part's type, or adding a
		// part.
		if (element instanceof EventPartType) {
			change = Messages.getString("EditEventPartType"); //$NON-NLS-1$
		} 
		else {
			change = Messages.getString("AddEventPart"); //$NON-NLS-1$
		}
		return change;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.Change#initializeValidationData(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void initializeValidationData(IProgressMonitor pm) {
		// nothing to do
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.Change#isValid(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		return null;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.Change#perform(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public Change perform(IProgressMonitor pm) throws CoreException {
		Change undo = null;
		
		if (element instanceof EventPartType) {
			// Store the old value
			EAttribute path = MmPackage.eINSTANCE.getEventPartType_Type();
			Object oldValue = element.eGet(path);
			element.eSet(path, newValue);
			undo = new EObjectChange(element, path, oldValue, 2);
		}
		else {
			EObject monitor = element.eContainer();
			// Walks up the containment chain until it reaches the enclosing MonitorType; element
			// is expected to sit inside a monitor.
			while (! (monitor instanceof MonitorType)) {
				monitor = monitor.eContainer();
			}
			
			// If this monitor has no event model yet, create one.
			MonitorType monitorType = (MonitorType) monitor;
			if (monitorType.getEventModel() == null) {
				EventModelType eventModel = MmFactory.eINSTANCE.createEventModelType();
				monitor.eSet(MmPackage.eINSTANCE.getMonitorType_EventModel(), eventModel);
			}
			
			// Anything that is not an InboundEventType uses the outbound event-part reference.
			EReference eventp = (element instanceof InboundEventType ?
					MmPackage.eINSTANCE.getInboundEventType_EventPart() : 
						MmPackage.eINSTANCE.getOutboundEventType_EventPart());
			
			EventPartType eventPart = MmFactory.eINSTANCE.createEventPartType();
			
			// In this branch newValue must be the wizard's info object; its path and type QName
			// fill the new part.
			SelectEventPartTypeWizardPage.EventPartInfoObject epi = ((SelectEventPartTypeWizardPage.EventPartInfoObject)newValue);
			eventPart.setPath(epi.getPath());
			eventPart.setType(epi.getTypeQName());
			
			Set<EventPartType> addition = null;
			// The event-part reference is many-valued, so eGet returns a live list; adding the
			// singleton appends exactly one part, and the same set is recorded for undo.
			Object oldValue = element.eGet(eventp);
			if (oldValue instanceof List<?>) {
				addition = Collections.singleton(eventPart);
				((List<EventPartType>) oldValue).addAll(addition);
				undo = new EObjectChange(element, eventp, addition, 3);
			}		
		}
	
		return undo;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.Change#getCurrentContent(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public String getCurrentContent(IProgressMonitor pm) throws CoreException {
		return curContent;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.Change#getPreviewContent(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public String getPreviewContent(IProgressMonitor pm) throws CoreException {
		return newContent;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.Change#getTextType()
	 */
	public String getTextType() {
		return "mm"; //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.TextChange#acquireDocument(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IDocument acquireDocument(IProgressMonitor pm) throws CoreException {
		// There is no backing document; all changes happen in perform on the model.
		return null;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.TextChange#commit(org.eclipse.jface.text.IDocument, org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void commit(IDocument document, IProgressMonitor pm) throws CoreException {
		// nothing to do
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.TextChange#createUndoChange(org.eclipse.text.edits.UndoEdit)
	 */
	protected Change createUndoChange(UndoEdit edit) {
		return null;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.TextChange#releaseDocument(org.eclipse.jface.text.IDocument, org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void releaseDocument(IDocument document, IProgressMonitor pm) throws CoreException {
		// nothing to do
	}

	/**
	 * The caller supplies the text shown as the current side of the refactoring preview.
	 */
	public void setCurContent(String curContent) {
		this.curContent = curContent;
	}

	/**
	 * The caller supplies the text shown as the new side of the refactoring preview.
	 */
	public void setNewContent(String newContent) {
		this.newContent = newContent;
	}
}

package com.ibm.wbimonitor.edt.editor;

import com.ibm.wbimonitor.edt.EDNLStrings;
import com.ibm.wbimonitor.edt.logger.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.part.MultiPageSelectionProvider;

/*
 * Multi-page form editor with a model viewer page and a source page.
 */
public class MultiEDTFormEditor extends FormEditor implements ISelectionListener {
	
	public static final String copyright = "(C) Copyright Example Corp. All Rights Reserved.".intern(); //$NON-NLS-0$
	
	private static final Logger logger = new Logger(MultiEDTFormEditor.class); //$NON-NLS-0$

	public static final String EDITOR_ID = "com.ibm.wbimonitor.edt.editor.MultiEDTFormEditor"; //$NON-NLS-0$
	
	/* The model viewer editor */
	private EDTEditor edtEditor;

	/* The source text editor */
	private TextEditor txtEditor; 

	/* The selection provider mapped to each active page */
	protected MultiEDTEditorSelectionProvider selectionProvider;
	
	/**
	 * Holds the index of the last page added, so after addPages it is the source page's index.
	 */
	private int editorIndex = 0;
	
	
	/**
	 * Creates a multi-page form editor.
	 */
	public MultiEDTFormEditor() {
		super();
	}
	
	/**
	 * Forwards selection to the active page's own provider. The stored global selection is used
	 * only when no page is active or the page's site has no provider.
	 */
	class MultiEDTEditorSelectionProvider extends MultiPageSelectionProvider {

		private ISelection globalSelection; 
		
		public MultiEDTEditorSelectionProvider(FormEditor formEditor) {
			super(formEditor);
		}

		public ISelection getSelection() {
			FormEditor multiPageEditor = (FormEditor) getMultiPageEditor();
			IEditorPart part = multiPageEditor.getActiveEditor();
			if (part != null) {
				ISelectionProvider selectionProvider = part.getSite().getSelectionProvider();
				if (selectionProvider != null) {
					return selectionProvider.getSelection();
				}
			}
					
			// Reached when there is no active page or its site has no selection provider.
			return globalSelection;
		}

		public void setSelection(ISelection selection) {
			FormEditor multiPageEditor = (FormEditor) getMultiPageEditor();
			IEditorPart part = multiPageEditor.getActiveEditor();
			if (part != null) {
				ISelectionProvider selectionProvider = part.getSite().getSelectionProvider();
				if (selectionProvider != null) {
					selectionProvider.setSelection(selection);
				}
			}	
			else {
				// Stored and fired only when no page is active. With an active page whose site has
				// no provider, the selection is neither stored nor fired.
				globalSelection = selection;
				fireSelectionChanged(new SelectionChangedEvent(this, globalSelection));	
			}
		} 	

		public ISelection getGlobalSelection() {
			return globalSelection;
		}
	}
	
	/** (non-Javadoc)
	 * Method declared on IEditorPart
	 */
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		super.init(site, editorInput);
		// Added here and removed in dispose. Both calls must stay paired so a closed editor
		// receives no selection events.
		getSite().getWorkbenchWindow().getSelectionService().addSelectionListener(this);
		selectionProvider = new MultiEDTEditorSelectionProvider(this);
		// Views outside the editor see the active page's selection through this provider.
		getSite().setSelectionProvider(selectionProvider);		
		
		boolean isFileEditorInput = editorInput instanceof IFileEditorInput;
		
		String partName = isFileEditorInput ? ((IFileEditorInput)editorInput).getFile().getName() : editorInput.getName();
		String fileExt = isFileEditorInput ? ((IFileEditorInput)editorInput).getFile().getFileExtension() : null;
		if (fileExt != null) {
			// remove the extension
			int length = partName.length();
			int fileExtLength = fileExt.length();
			// Drops the dot and the extension. For "orders.xml", 10 - (3 + 1) = 6, which gives
			// "orders".
			int indexToEndAt = length - (fileExtLength + 1);
			partName = partName.substring(0, indexToEndAt);
		}
		// addPages later replaces this with the model page's part name.
		setPartName(partName);
	}
	
	public void dispose() {
		getSite().getWorkbenchWindow().getSelectionService().removeSelectionListener(this);
		super.dispose();
	}
		
	protected void addPages() {
		
		try {
			edtEditor = new EDTEditor();
			// The model viewer is added first, so it is page 0. doSave and getEditor(0) rely on
			// this order.
			editorIndex = addPage(edtEditor, getEditorInput());
			setPageText(editorIndex, EDNLStrings.NL_Editor_ModelViewer);
			setPartName(edtEditor.getPartName());
			
			/**
			 * The text editor of the form, using the same editor input
			 * as the model viewer page.
			 */
			txtEditor = new TextEditor();
			// Same input as the model page, so both pages edit the same file. The source page is
			// page 1.
			editorIndex = addPage(txtEditor, getEditorInput());
			setPageText(editorIndex, EDNLStrings.NL_Editor_Source);
		}
		catch (Exception pie) {
			// A failure while adding pages is only logged at debug level, so the editor can open
			// with fewer than two pages.
			logger.debug(pie);
		}
	}

	public void doSave(IProgressMonitor monitor) {
		// Save whichever page is dirty, checking the first page first.
		if (getEditor(0).isDirty()) {
			getEditor(0).doSave(monitor);
		} else if (getEditor(1).isDirty()) {
			getEditor(1).doSave(monitor);			
		}
	}
	
	/**
	 * @see org.eclipse.ui.ISaveablePart#doSaveAs()
	 */
	public void doSaveAs() {
		// We do not support Save As.
	}
	
	/**
	 * @see org.eclipse.ui.ISaveablePart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	/**
	 * This adaptable requirement on the selected item needs to be
	 * passed to the contained child pages. 
	 */
	public Object getAdapter(Class adapter) {
		// The active page's adapter wins. The form editor's own adapter is the fallback when there
		// is no active page or the page returns null.
		IEditorPart editor = getActiveEditor();
		if (editor != null) {
			Object result = editor.getAdapter(adapter);
			if (result != null) {
				return result;
			}
		}
		return super.getAdapter(adapter);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		//make sure the current editor has focus before notifying it of the change.
		if (this.equals(getSite().getPage().getActiveEditor())) {
			// Selections are forwarded only while this is the active editor and the model viewer
			// page is showing. On the source page they are ignored.
			int activePageIndex = getActivePage();
			IEditorPart editorPart = getEditor(activePageIndex);
			if (editorPart instanceof EDTEditor) {
				((EDTEditor)editorPart).selectionChanged(editorPart, selection);
			}
		}	
	}
}

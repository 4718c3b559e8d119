package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Wrapper class for the DMMBrowseElementDialog.
 */
public class DMMBrowseElementCellEditor extends DialogCellEditor {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
																		
	private EObject parentContext = null;
	private BeFormToolkit toolkit;
	private int[] elementTypes = null;
	private boolean isMulti = false;
	/**
	 * Defaults to true and is passed to the dialog's setRecur on every open.
	 */
	private boolean recur = true;
	private Object selectedItems = null;
	private Collection hiddenElements = null;
	private Collection disabledElements = null;
	private boolean elementCreation = false;//no element creation as default
	

	private DialogMessages dialogMessages = null;
    private String activatedText = null;
	
	public DMMBrowseElementCellEditor(BeFormToolkit toolkit, Composite composite, 
			int elementType) {
		this(toolkit, composite, elementType, false);
	}

	public DMMBrowseElementCellEditor(BeFormToolkit toolkit, Composite composite, 
			int elementType, boolean isMulti) {
		this(toolkit, composite, new int[]{elementType}, isMulti);
	}

	public DMMBrowseElementCellEditor(BeFormToolkit toolkit, Composite composite, 
			int []  elementTypes, boolean isMulti) {
		super(composite);
		this.toolkit = toolkit;
		this.elementTypes = elementTypes;
		this.isMulti = isMulti;
	}

	protected Object openDialogBox(Control cellEditorWindow) {
		// The parent context is derived from the current value when none was set or when the
		// stored one is no longer in a resource. This only works for NamedElementType values; for
		// anything else the stored context is kept.
		if((this.parentContext == null || this.parentContext.eResource() == null) && 
				this.getValue() !=null){

			Object val = this.getValue();
			if(val instanceof NamedElementType) {
				this.parentContext = DMMHelper.getParentContext((NamedElementType) val);					
			}
		}
		// With no parent context no dialog opens, and null is returned, which leaves the cell
		// value unchanged.
		if (this.parentContext != null) {
			DMMBrowseElementDialog dialog = new DMMBrowseElementDialog(
					cellEditorWindow.getShell(), toolkit, this.parentContext, 
					getElementType(),
					isMulti);
			
			dialog.setPreSelectedItems(this.selectedItems);
			// The dialog gets copies, so it never holds the caller's collections. Hidden elements
			// are passed only when non-empty; disabled elements are passed even when empty.
			if (this.hiddenElements != null && !hiddenElements.isEmpty()) {
				dialog.setHiddenElements(new ArrayList(hiddenElements));
			}
			
			//set disabled elements:
			if(this.disabledElements != null) {
				dialog.setDisabledElements(new ArrayList(this.disabledElements));
			}
			
			dialog.setRecur(recur);

			dialog.setEnableElementCreation(elementCreation);
			dialog.setDialogMessages(dialogMessages);
			
			if (dialog.open() == Window.OK) {
				return dialog.getSelectedElement();
			}
		}
		return null;
	}

	protected void updateContents(Object value) {
		if (value != null) {
			// A ReferenceType is unwrapped, so the dialog preselects the referenced element rather
			// than the reference.
			if (value instanceof ReferenceType) {
				this.selectedItems = ((ReferenceType)value).getRef();
			} else {
				this.selectedItems = value;
			}
			if (getDefaultLabel() != null) {
				// Text set with setActivatedText takes precedence over the selected element's
				// name. The label is left unchanged for other kinds of selection.
				if (activatedText != null) {
					getDefaultLabel().setText(activatedText);
				} else if (this.selectedItems instanceof NamedElementType) {
					getDefaultLabel().setText(DMMHelper.getName(((NamedElementType)this.selectedItems)));
				}
			}
		} else {
			// A null value clears the preselection but leaves the label text as it was.
			this.selectedItems = null;
		}
	}

	/**
	 * @return Returns the parent.
	 */
	public EObject getParentContext() {
		return parentContext;
	}

	/**
	 * @param parent
	 *            The parent to set.
	 */
	public void setParentContext(EObject parent) {
		this.parentContext = parent;
	}

	protected Button createButton(Composite parent) {
		Button result = new Button(parent, SWT.DOWN);
		result.setText("..."); //$NON-NLS-1$

		// add focus loss listener - When the focus is lost, the button
		// will also be removed. So, the editor needs to be removed from the
		// view
		// in order to remove the button also.
		result.addFocusListener(new FocusAdapter() {
			// Losing focus deactivates the editor so the button is removed together with it.
			public void focusLost(FocusEvent e) {
				deactivate();
			}
		});
		return result;
	}

	/**
	 * @return Returns the element types, never null.
	 */
	public int[] getElementType() {
		// A null array is replaced by an empty one and stored, so later calls return that same
		// array.
		if(this.elementTypes == null) {
			this.elementTypes = new int[]{};
		}
		return elementTypes;
	}

	

	/**
	 * @return Returns the toolkit.
	 */
	public BeFormToolkit getToolkit() {
		return toolkit;
	}

	/**
	 * @return Returns the selected items.
	 */
	public Object getSelectedItems() {
		return this.selectedItems;
	}

	/**
	 * @param elementType The elementType to set.
	 */
	public void setElementTypes(int[] elementType) {
		// Null is accepted here; getElementType turns it into an empty array.
		this.elementTypes = elementType;
	}

	
	/**
	 * @param hiddenElements The hidden elements to set.
	 */
	public void setHiddenElements(Collection hiddenElements) {
		this.hiddenElements = hiddenElements;
	}

	/**
	 * @param recur The recur to set.
	 */
	public void setRecur(boolean recur) {
		this.recur = recur;
	}

	public void setDisabledElements(Collection disabledElements) {
		this.disabledElements = disabledElements;

	}

	/**
	 * @param selectedItems The selectedItems to set.
	 */
	public void setSelectedItems(Object selectedItems) {
		this.selectedItems = selectedItems;
	}

	public Collection getHiddenElements() {
		return hiddenElements;
	}
	
	/**
	 * Set to true if in element creation is to be enabled
	 * @param elementCreation
	 */
	public void setEnableElementCreation(boolean elementCreation) {
		this.elementCreation = elementCreation;		
		
	}
	
	/**
	 * @param dialogMessages - the DialogMessages object for this cell editor
	 */
	public void setDialogMessages(DialogMessages dialogMessages) {
		this.dialogMessages = dialogMessages;
		
	}

	protected void setActivatedText(String text) {
        this.activatedText = text;
    }	

}

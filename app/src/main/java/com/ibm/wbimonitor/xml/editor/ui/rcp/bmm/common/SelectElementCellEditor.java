/*
 * A table cell editor that shows the chosen element's display name as a label and opens
 * SelectElementDialog from its "..." button to pick one or more model elements. Before opening the
 * dialog it finds the ContextType to search in, either set by the caller or found by walking up
 * the containment chain of the current value. It forwards the hidden, disabled and preselected
 * elements, the recursion flag, the model accessor, the section and the dialog messages to the
 * dialog, and the element picked there becomes the editor's new value. updateContents keeps
 * selectedItems in step with the value being displayed.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Section;

public class SelectElementCellEditor extends DialogCellEditor {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

	/**
	 * The context searched by the dialog. It is derived again from the value when it is null or no
	 * longer in a resource.
	 */
	private ContextType mc = null;

	private BeFormToolkit toolkit;

	/**
	 * An empty array means any element type may be chosen. getElementType replaces null with an
	 * empty array.
	 */
	private int[] elementTypes = null;

	private boolean isMulti = false;

	/**
	 * True by default, so the dialog also explores imports unless setRecur turns this off.
	 */
	private boolean recur = true;

	/**
	 * The current selection, passed to the dialog as preselected items. It is set by
	 * updateContents or by the caller.
	 */
	private Object selectedItems = null;

	private Collection hiddenElements = null;

	private Collection disabledElements = null;

	private NamedElementModelAccessor modelAccessor;

	private Section parentSection;

	/**
	 * Caller-supplied titles and texts. When set, they override the defaults chosen in
	 * openDialogBox.
	 */
	protected DialogMessages dialogMessages = null;

	public SelectElementCellEditor(BeFormToolkit toolkit, Composite parent,
			int elementType) {
		this(toolkit, parent, elementType, false);
	}

	/**
	 * Wraps the single type in a one-element array.
	 */
	public SelectElementCellEditor(BeFormToolkit toolkit, Composite parent,
			int elementType, boolean multi) {
		this(toolkit, parent, new int[] { elementType }, multi);
	}

	/**
	 * 
	 * @param toolkit
	 * @param parent
	 * @param elementTypes
	 *            an array of element types, or an empty array, indicating any
	 *            element type can be selected.
	 * @param multi
	 */
	public SelectElementCellEditor(BeFormToolkit toolkit, Composite parent,
			int[] elementTypes, boolean multi) {
		super(parent);
		this.toolkit = toolkit;
		this.elementTypes = elementTypes;
		this.isMulti = multi;
	}

	protected Object openDialogBox(Control cellEditorWindow) {
		// Only derives a context when none is usable and there is a current value to start from.
		if (((mc == null) || (mc.eResource() == null)) && getValue() != null) {
			Object model = getValue();
			if (model instanceof ContextType) {
				mc = (ContextType) model;
			} else if (model instanceof EObject) {
				EObject c = (((EObject) getValue()).eContainer());
				// Climbs eContainer links until a ContextType or the top of the tree is reached.
				// If none is found, mc keeps its previous value.
				while ((c != null) && !(c instanceof ContextType))
					c = c.eContainer();
				if (c instanceof ContextType)
					mc = (ContextType) c;
			}
		}
		// Opens the dialog only if a context is known, or if items are preselected and any element
		// type is allowed.
		if (mc != null || (selectedItems != null && elementTypes.length == 0)) {
			SelectElementDialog dlg = new SelectElementDialog(cellEditorWindow
					.getShell(), toolkit, mc, getElementType(), isMulti);
			dlg.setDialogMessages(dialogMessages);
			dlg.setPreSelectedItems(selectedItems);
			// Copies into new lists so the dialog gets its own collections. An empty hidden
			// collection is not passed on at all.
			if (hiddenElements != null && !hiddenElements.isEmpty())
				dlg.setHiddenElements(new ArrayList(hiddenElements));
			if (disabledElements != null)
				dlg.setDisabledElements(new ArrayList(disabledElements));
			dlg.setRecur(recur);
			dlg.setModelAccessor(modelAccessor);
			dlg.setParentSection(parentSection);
			// Explicit messages win. Otherwise a single type of 4 selects the outbound table keys,
			// a list containing 17 selects the metric filter keys, and anything else falls back to
			// the trigger keys with no help id.
			if (dialogMessages != null) {
				dlg.setDialogMessages(dialogMessages);
			} else if (elementTypes.length == 1
					&& elementTypes[0] == 4) {
				dlg.setDialogMessages(new DialogMessages(
					"OutboundTable.dialog.title",
					"OutboundTable.dialog.header",
					"OutboundTable.dialog.desc",
					"com.ibm.wbpm.wid.tkit.csh.select_trigger_helpid"));
			} else if (elementTypesContains(17)) {
				dlg.setDialogMessages(new DialogMessages(
					"MetricFilterTable.dialog.title",
					"MetricFilterTable.dialog.header",
					"MetricFilterTable.dialog.desc",
					"com.ibm.wbpm.wid.tkit.csh.kpi_data_helpid"));
			} else {
				dlg.setDialogMessages(new DialogMessages(
					"TriggerTable.dialog.title", "TriggerTable.dialog.header",
					"TriggerTable.dialog.desc"));
			}
			// Cancelling returns null, which DialogCellEditor treats as no change to the value.
			if (dlg.open() == Window.OK) {			
				return dlg.getSelectedElement();
			}

		}
		return null;
	}

	/**
	 * A linear scan. An empty array, meaning any type, returns false, so it never selects the
	 * metric filter messages.
	 */
	private boolean elementTypesContains(int type) {
		if (elementTypes.length > 0) {
			for (int i = 0; i < elementTypes.length; i++) {
				if (elementTypes[i] == type) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * A ReferenceType shows its referenced object and records that object as the selection. A
	 * NamedElementType shows its display name but leaves selectedItems unchanged. Any other value
	 * records itself and shows its toString. Null clears the selection.
	 */
	protected void updateContents(Object value) {
		String text = null;
		if (value != null) {
			if (value instanceof ReferenceType) {
				selectedItems = ((ReferenceType) value).getRefObject();
				text = ((ReferenceType) value).getRefObject().getDisplayName();
			} else if (value instanceof NamedElementType) {
				text = ((NamedElementType) value).getDisplayName();
			} else {
				selectedItems = value;
				text = value.toString();
			}
		} else {
			selectedItems = null;
		}
		// Guards against a null display name, so the label shows an empty string.
		if (text == null)
			text = "";
		Label factoryLabel = getDefaultLabel();
		factoryLabel.setText(text);
	}

	public ContextType getContext() {
		return mc;
	}

	public void setContext(ContextType mc) {
		this.mc = mc;
	}

	protected Button createButton(Composite parent) {
		Button result = new Button(parent, SWT.DOWN);
		result.setText("..."); //$NON-NLS-1$

		// Leaving the button ends the edit, so the cell editor closes when focus moves elsewhere.
		result.addFocusListener(new FocusAdapter() {
			/*
			 * @see FocusListener.focusLost(org.eclipse.swt.events.FocusEvent)
			 */
			public void focusLost(FocusEvent e) {
				deactivate();
			}
		});

		return result;
	}

	/**
	 * @return the element types
	 */
	public int[] getElementType() {
		// The empty array replacement is stored, so later reads of elementTypes see it as well.
		if (elementTypes == null) {
			// if not set, then we allow selection of all the element types
			elementTypes = new int[0];
		}
		return elementTypes;
	}

	/**
	 * @return the toolkit
	 */
	public BeFormToolkit getToolkit() {
		return toolkit;
	}

	/**
	 * @return the selectedItems
	 */
	public Object getSelectedItems() {
		return selectedItems;
	}

	/**
	 * @param elementTypes
	 *            the element types to set
	 */
	public void setElementTypes(int[] elementTypes) {
		this.elementTypes = elementTypes;
	}

	/**
	 * @param hiddenElements
	 *            the list of elements that should not be displayed.
	 */
	public void setHiddenElements(Collection hiddenElements) {
		this.hiddenElements = hiddenElements;
	}

	/**
	 * @param recur
	 *            true to make the select dialog recursively explore imports,
	 *            false to make it only consider the specified context.
	 */
	public void setRecur(boolean recur) {
		this.recur = recur;
	}

	/**
	 * @param disabledElements
	 *            a Collection of NamedElementType objects that should not be
	 *            selectable.
	 */
	public void setDisabledElements(Collection disabledElements) {
		this.disabledElements = disabledElements;
	}

	/**
	 * @param selectedItems
	 *            the selectedItems to set
	 */
	public void setSelectedItems(Object selectedItems) {
		this.selectedItems = selectedItems;
	}

	/**
	 * @return Returns the hiddenElements.
	 */
	public Collection getHiddenElements() {
		return hiddenElements;
	}

	/**
	 * @return Returns the modelAccessor.
	 */
	public NamedElementModelAccessor getModelAccessor() {
		return modelAccessor;
	}

	/**
	 * @param modelAccessor
	 *            The modelAccessor to set.
	 */
	public void setModelAccessor(NamedElementModelAccessor modelAccessor) {
		this.modelAccessor = modelAccessor;
	}

	/**
	 * @param parentSection
	 *            The parentSection to set.
	 */
	public void setParentSection(Section parentSection) {
		this.parentSection = parentSection;
	}

	/**
	 * @return Returns the parentSection.
	 */
	public Section getParentSection() {
		return parentSection;
	}

	/**
	 * @param dialogMessages
	 *            the dialogMessages to set
	 */
	public void setDialogMessages(DialogMessages dialogMessages) {
		this.dialogMessages = dialogMessages;
	}
}

/*
 * Shows a document's namespace prefix-to-URI mappings in a two-column table and lets the user add,
 * remove and edit them. `refresh` must run first: it builds a `NamespacePrefixModelAccessor` that
 * serves as the viewer's content, label and cell-modifier provider and registers this section as
 * its listener, and every other handler uses that accessor. Selecting a row publishes it to the
 * editor's selection provider and primes the prefix cell editor with that mapping. Add and Remove
 * go through the accessor, then let `TableSection` finish, and model notifications refresh the
 * viewer.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamespacePrefixModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;

public class NamespacePrefixSection extends TableSection {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2010.";//$NON-NLS-1$
	/**
	 * Table widget the viewer wraps; later methods read its items and selection count directly.
	 */
	private Table ivTable;

	private TableViewer ivTableViewer;

	/**
	 * Column labels, also used as the viewer's column properties, so cell editing identifies a
	 * column by these same strings.
	 */
	private String[] columns = new String[] {
			Messages.getString("NamespacePrefixSection.prefix"), //$NON-NLS-1$
			Messages.getString("NamespacePrefixSection.uri") }; //$NON-NLS-1$

	private NamespacePrefixModelAccessor modelAccessor = null;

	/**
	 * Kept in a field so the selection listener can give it the current editing domain, accessor
	 * and mapping before the prefix column is edited.
	 */
	private NamespacePrefixCellEditor prefixCellEditor;

	public NamespacePrefixSection(IManagedForm form) {
		super(form);
	}

	public Table createTable(BeFormToolkit toolkit, Composite parent, int style) {
		ivTable = toolkit.createTable(parent, style);
		ivTable.setLinesVisible(true);
		ivTable.setHeaderVisible(true);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.grabExcessHorizontalSpace = true;
		gd1.heightHint = 100;
		gd1.widthHint = 360;
		gd1.verticalSpan = 2;
		ivTable.setLayoutData(gd1);
		TableLayout layout = new TableLayout();
		ivTable.setLayout(layout);
		TableColumn column = new TableColumn(ivTable, SWT.LEFT);
		column.setText(columns[0]);
		// Weight 100 with a 100-pixel minimum; against the URI column's 180/180, a 560-pixel table
		// gives 100+100=200 to the prefix and 180+180=360 to the URI.
		layout.addColumnData(new ColumnWeightData(100, 100, true));
		column = new TableColumn(ivTable, SWT.LEFT);
		column.setText(columns[1]);
		layout.addColumnData(new ColumnWeightData(180, 180, true));
		ivTableViewer = new TableViewer(ivTable);
		ivTableViewer.setColumnProperties(columns);

		prefixCellEditor = new NamespacePrefixCellEditor(ivTable);
		ivTableViewer.setCellEditors(new CellEditor[] {
				prefixCellEditor,
				new TextCellEditor(ivTable) });

		// Acts only when a row is selected, so an empty selection leaves the editor selection and
		// button state unchanged.
		ivTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				if (ivTable.getSelectionCount() > 0) {
					ISelection selection = ivTableViewer.getSelection();
					Object first = ((StructuredSelection) selection).getFirstElement();

					EReference prefixMapSF = MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

					// Pairs the selected map entry with the document root's prefix-map reference,
					// so listeners on the editor's selection provider know which feature the entry
					// belongs to.
					StructuredSelection unwrappedSel = new StructuredSelection(new Object[] { first,
							prefixMapSF });

					IWorkbenchWindow window = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow();
					window.getActivePage().getActiveEditor().getSite().getSelectionProvider()
							.setSelection(unwrappedSel);
					// Mappings the accessor marks not editable cannot be removed, and the context
					// menu below reuses this button state.
					getRemoveButton().setEnabled(!modelAccessor.isNotEditable((Map.Entry) first));
					prefixCellEditor.setEditingDomain(getEditingDomain());
					prefixCellEditor.setModelAccessor(modelAccessor);
					prefixCellEditor.setNamespaceMapping((Map.Entry) first);
				}
			}
		});

		// Enter starts editing the URI column (index 1) of the first selected row, unless a cell
		// editor is already open.
		ivTableViewer.getControl().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ke) {
				if (ke.keyCode == SWT.CR || ke.keyCode == SWT.KEYPAD_CR) {
					ISelection selection = ivTableViewer.getSelection();
					if (!selection.isEmpty() && selection instanceof IStructuredSelection) {
						Object selectedNode = ((IStructuredSelection) selection).getFirstElement();
						if (!ivTableViewer.isCellEditorActive()) {
							ivTableViewer.editElement(selectedNode, 1);
						}
					}
				}
			}
		});

		MenuManager menuManager = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// The menu is emptied before each display and rebuilt in the listener, so the actions'
		// enabled state follows the row selected at that moment.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menuManager) {
				// Column 0 is the prefix column, so this action opens the prefix cell editor on
				// the selected row.
				EditCellAction renameNamespaceAction = new EditCellAction(
						"RefactoringNamespacePrefix.title", ivTableViewer, 0); //$NON-NLS-1$
				renameNamespaceAction.setEnabled(getRemoveButton().isEnabled());
				menuManager.add(renameNamespaceAction);
				EditCellAction changeNamespaceAction = new EditCellAction(
						"ChangeNamespace.action", ivTableViewer, 1); //$NON-NLS-1$
				changeNamespaceAction.setEnabled(getRemoveButton().isEnabled());
				menuManager.add(changeNamespaceAction);
			}
		});
		Menu menu = menuManager.createContextMenu(ivTable);
		ivTable.setMenu(menu);

		return ivTable;
	}

	/**
	 * Removes the first selected mapping from the model before the superclass handling, so that
	 * handling works on the updated model.
	 */
	protected void handleRemoveButton(int index) {
		if (ivTable.getSelectionCount() == 0)
			return;
		ISelection selection = ivTableViewer.getSelection();
		Object first = ((IStructuredSelection) selection).getFirstElement();
		modelAccessor.removeNamespace(first);
		super.handleRemoveButton(index);
	}

	protected void handleAddButton() {
		NewNamespaceDialog dialog = new NewNamespaceDialog(getSection().getShell(), getToolkit());
		// Passes the prefixes already in the root's namespace map, so the dialog can reject a
		// duplicate prefix.
		dialog.setPrefixes(getEditingDomain().getDocumentRoot().getXMLNSPrefixMap().keySet());
		if (dialog.open() == Window.OK) {
			Object newEntryObj = modelAccessor.addNamespace(dialog.getPrefix(), dialog
					.getNamespace());
			super.handleAddButton();
			// Selects the new entry after the superclass handling, so the added row is
			// highlighted.
			ivTableViewer.setSelection(new StructuredSelection(newEntryObj));
		}

	}

	public void refresh() {
		if (getModel() != null) {
			// A new accessor is created on every refresh while a model is present, and it is bound
			// to the current editing domain.
			modelAccessor = new NamespacePrefixModelAccessor(getEditingDomain());
			modelAccessor.addListener(this);

			ivTableViewer.setContentProvider(modelAccessor);
			ivTableViewer.setLabelProvider(modelAccessor);
			ivTableViewer.setCellModifier(modelAccessor);
			ivTableViewer.setInput(getModel());
		}

		super.refresh();

		// Mappings that can't be edited are shown in grey text.
		TableItem[] items = ivTable.getItems();
		for (int i = 0; i < items.length; i++) {
			Object datum = items[i].getData();
			if (modelAccessor.isNotEditable((Map.Entry) datum)) {
				items[i].setForeground(items[i].getDisplay().getSystemColor(
						SWT.COLOR_GRAY));
			}
		}
	}

	public void refreshErrorStatus() {
		// Rebuilds the accessor's error map first, so the column images and per-row messages below
		// read current errors.
		modelAccessor.initErrorMap();
		UiUtils.updateTableColumnImage(modelAccessor, ivTable);
		if (ivTable != null && !ivTable.isDisposed()) {
			TableItem[] items = ivTable.getItems();
			for (int i = 0; i < items.length; i++) {
				Object datum = items[i].getData();
				// Each row stores its current error message, or whatever the accessor returns when
				// there is none, under the "ERROR_MARKER" data key.
				items[i].setData("ERROR_MARKER", modelAccessor.getErrorMessage(datum)); //$NON-NLS-1$
			}

		}
	}

	public void notifyChanged(Notification msg) {
		// Only feature ID 1 of `MmPackage` triggers a viewer refresh, and the notification's new
		// value, when present, becomes the selection.
		switch (msg.getFeatureID(MmPackage.class)) {
		case 1:
			ivTableViewer.refresh();

			Object newValue = msg.getNewValue();
			if (newValue != null)
				ivTableViewer.setSelection(new StructuredSelection(newValue));
			break;
		default:
			break;
		}
	}

	/**
	 * Unhooks this section from the accessor and clears it, so later notifications no longer reach
	 * this section.
	 */
	public void disposeModelAccessor() {
		if (modelAccessor != null) {
			modelAccessor.removeListener(this);
			modelAccessor = null;
		}
	}

	/**
	 * Only `ReferenceType` targets are selected in the table, and `gotoFeature` is not used.
	 */
	public void selectGotoObject(EObject gotoObject, String gotoFeature) {
		if (gotoObject instanceof ReferenceType) {
			ivTableViewer.setSelection(new StructuredSelection(gotoObject));
		}
	}
}

/*
 * Shows the application (MAD) element linked to a monitoring context and the patterns applied to
 * that context, and lets the user change them. createClientArea builds a read-only combo of
 * managed MAD elements, a button that removes the MAD linkage, and a tree of applied patterns with
 * Add and Remove buttons. refresh creates a MonitoringContextInfoModelAccessor that serves as the
 * tree's content and label provider and sends model changes to notifyChanged. setMadModel must run
 * before refresh for the section to be shown, because refresh hides it while madElement is null.
 * Adding and removing patterns run as workspace operations inside a non-cancelable progress
 * dialog, and adding records its changes in a ChangeCommand that is inserted on the editor's
 * command stack.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectPatternDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MonitoringContextInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.forms.IManagedForm;

public class MonitoringContextApplicationElementSection extends
		TitleFormSection {
	public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	/**
	 * Created again on every refresh and set to null by disposeModelAccessor; the combo, tree and
	 * button handlers read it without a null check, so they depend on refresh having run.
	 */
	private MonitoringContextInfoModelAccessor modelAccessor;
	private DecoratedField madDecComboField;
	private CCombo madCombo;
	/**
	 * MAD element resolved from the application link by setMadModel; null makes refresh hide the
	 * section, and refreshMadCombo selects the combo entry equal to it.
	 */
	private EObject madElement;
	/**
	 * Kept parallel to the combo items, so a combo selection index is also an index into this
	 * array; it is reassigned only when the managed list is non-empty.
	 */
	private EObject[] managedMadElements;

	private Tree ivTree;
	/**
	 * Array of column titles.
	 */
	private String[] columns = { Messages.getString("APPLIED_PATTERNS") }; //$NON-NLS-1$

	private TreeViewer ivTreeViewer;
	private Button addButton;
	private Button removeButton;
	/**
	 * Link passed to setMadModel; notifyChanged compares removed links against it, and
	 * refreshMadCombo uses it to look up the managed MAD elements.
	 */
	private ApplicationLink applicationLink;

	/**
	 * Constructor
	 * 
	 * @param managedForm
	 */
	public MonitoringContextApplicationElementSection(IManagedForm managedForm) {
		super(managedForm);
	}

	@Override
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		// Two-column grid: labels go in the left column and controls in the right, so the empty
		// label created after the tree fills the left cell and pushes the button composite under
		// the tree.
		GridLayout layout;
		layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		parent.setLayout(layout);

		toolkit.createLabel(parent, Messages.getString("APP_ELEMENT"));
		Composite madComposite = toolkit.createComposite(parent);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 1;
		layout.marginWidth = 1;
		layout.verticalSpacing = 0;
		madComposite.setLayout(layout);

		madComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		madDecComboField = toolkit.createComboDecoratedField(madComposite,
				SWT.NONE, MmPackage.eINSTANCE.getMonitorType_Timestamp());
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.widthHint = 10;
		madDecComboField.getLayoutControl().setLayoutData(data);
		madCombo = (CCombo) madDecComboField.getControl();
		// Not editable, so the user can only pick an existing entry and the selection index always
		// points into managedMadElements.
		madCombo.setEditable(false);
		madCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int pos = madCombo.getSelectionIndex();
				// Only a choice that differs from the accessor's current MAD changes the model and
				// refreshes the tree; reselecting the same entry does nothing.
				if (!managedMadElements[pos].equals(modelAccessor
						.getSelectedMad())) {
					modelAccessor.setSelectedMad(managedMadElements[pos]);
					ivTreeViewer.refresh();
					ivTreeViewer.expandToLevel(2);
				}

			}

		});
		Button btteRemove = toolkit.createButton(madComposite, Messages.getString("REMOVE_BUTTON2"), SWT.PUSH); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = false;
		btteRemove.setLayoutData(data);
		btteRemove.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The MAD linkage is removed only after the user confirms; cancelling leaves the
				// model unchanged.
				if (MessageDialog.openConfirm(getSection().getShell(), Messages
						.getString("WARNING_DIALOG_TITLE"), Messages
						.getString("RemoveAssociationWarning"))) {
					modelAccessor.removeMADLinkage();
				}
			}

		});

		toolkit.paintBordersFor(madComposite);

		Label label = toolkit.createLabel(parent,
				Messages.getString("PATTERN_SECTION_TITLE"));
		label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		createTree(toolkit, parent);
		toolkit.createLabel(parent, "");

		Composite buttons = toolkit.createComposite(parent);
		buttons.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		createButtons(toolkit, buttons);

		createSpacer(toolkit, parent, 1);	
		return parent;
	}

	/**
	 * Builds a single-selection tree table with one column and attaches the viewer whose providers
	 * are set later in refresh.
	 */
	public Tree createTree(BeFormToolkit toolkit, Composite parent) {
		// Create the tree
		int style = SWT.SINGLE;

		ivTree = toolkit.createTreeTable(parent, style);
		ivTree.setLinesVisible(false);

		GridData data = new GridData(SWT.FILL, GridData.CENTER, true, false);
		data.widthHint = 100;
		data.heightHint = 125;
		ivTree.setLayoutData(data);

		TableLayout layout = new TableLayout();

		ivTree.setLayout(layout);

		ivTree.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Remove is enabled only when the first selected item holds a PatternLink, so
				// other tree nodes cannot be passed to handleRemoveButton.
				if ((ivTree.getSelection().length > 0)
						&& (ivTree.getSelection()[0].getData() instanceof PatternLink)) {
					removeButton.setEnabled(true);
				} else {
					removeButton.setEnabled(false);
				}
			}

		});
		ivTree.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// A double-click on empty space (no item under the pointer) acts like the Add
				// button, but only while Add is enabled.
				if (!addButton.isEnabled())
					return;

				Point pt = new Point(e.x, e.y);
				TreeItem item = ivTree.getItem(pt);
				if (item == null)
					handleAddButton();
			}
		});

		TreeColumn col;
		col = new TreeColumn(ivTree, SWT.LEFT);
		col.setText(columns[0]);
		// A weight of 100 with a minimum of 500 pixels and resizing off makes the single column
		// take the tree's full width.
		layout.addColumnData(new ColumnWeightData(100, 500, false));


		// Set up the tree viewer
		ivTreeViewer = new TreeViewer(ivTree);
		ivTreeViewer.setColumnProperties(columns);
		// Two slots are allocated but left null, so no cell editor is set for the column.
		CellEditor editors[] = new CellEditor[2];

		ivTreeViewer.setCellEditors(editors);

		return ivTree;
	}

	private void createButtons(BeFormToolkit toolkit, Composite parent) {
		GridLayout layout = new GridLayout(2, true);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		// These assignments replace the zero margins set just above, so the margins in effect are
		// 5 high and 2 wide.
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		parent.setLayout(layout);
		addButton = toolkit.createButton(parent, Messages.getString("ADD_BUTTON"), SWT.PUSH); //$NON-NLS-1$
		addButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleAddButton();
			}
		});
		removeButton = toolkit.createButton(parent, Messages.getString("REMOVE_BUTTON"), SWT.PUSH); //$NON-NLS-1$
		removeButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		// Starts disabled until the tree selection listener sees a PatternLink selected.
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleRemoveButton();
			}
		});

	}

	protected void handleRemoveButton() {
		if (ivTreeViewer.getSelection() != null) {
			// The item's index under its parent is read before removal so that a neighbouring item
			// can be selected afterwards.
			final TreeItem treeItem = ivTree.getSelection()[0];

			final TreeItem parentItem = treeItem.getParentItem();
			int itemIndex = parentItem.indexOf(treeItem);
			final PatternLink link = (PatternLink) treeItem.getData();
			// Buttons are Yes, No and Cancel with indices 0, 1 and 2, and Yes is the default.
			final MessageDialog emitElementsDialog = new MessageDialog(
					getSection().getShell(),
					Messages.getString("WARNING_DIALOG_TITLE"), null, Messages
							.getString("Remove_Pattern_Managed_Elements"),
					MessageDialog.WARNING, new String[] {
							IDialogConstants.YES_LABEL,
							IDialogConstants.NO_LABEL,
							IDialogConstants.CANCEL_LABEL }, 0);

			int dialogResponse = emitElementsDialog.open();
			if (dialogResponse == 2) {
				// The user clicked cancel we don't want to do anything in this
				// case.
				return;
			}
			// Yes (0) also removes the elements the pattern manages, while No (1) passes false and
			// removes the pattern with its managed elements kept.
			final boolean isRemove = (dialogResponse == 0);

			WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
				protected void execute(IProgressMonitor monitor) {

					try {
						monitor.setTaskName(Messages
								.getString("Remove_Pattern_ProgressMonitor")); 
						modelAccessor
								.removePattern(link, isRemove, monitor);

					} catch (Exception exception) {
						// Errors are logged at level 4 and shown to the user; the finally block
						// always closes the monitor.
						Logger
								.log(
										4,
										"An error occurred while trying to remove the pattern.", //$NON-NLS-1$
										exception);
						MessageDialog.openError(getSection().getShell(),
								Messages.getString("ERROR_DIALOG_TITLE"),
								exception.getLocalizedMessage());
					} finally

					{
						monitor.done();
					}
				}
			};
			try {
				// Running with fork and cancelable both false executes the operation on the UI
				// thread, which is why it can open a MessageDialog directly.
				new ProgressMonitorDialog(getSection().getShell()).run(false,
						false, operation);
			} catch (InvocationTargetException e) {
				Logger.log(e.getLocalizedMessage());
			} catch (InterruptedException e) {
				Logger.log(e.getLocalizedMessage());
			}

			// Example: removing index 1 of three children leaves two, and 1 < 2 selects the item
			// now at index 1; removing index 2 of three leaves two, so index 1 is selected; if no
			// children remain, the parent is selected and Remove is disabled.
			if (itemIndex < parentItem.getItemCount()) {
				ivTree.setSelection(parentItem.getItem(itemIndex));
			} else if (parentItem.getItemCount() > 0) {
				ivTree.setSelection(parentItem.getItem(itemIndex - 1));
			} else {
				ivTree.setSelection(parentItem);
				removeButton.setEnabled(false);
			}
		}

	}

	protected void handleAddButton() {
		EObject parentElement = getModel();
		// Walks up the containment chain to the enclosing MonitorType; the model must be contained
		// in a MonitorType, otherwise eContainer eventually returns null and the loop fails.
		while (!(parentElement instanceof MonitorType)) {
			parentElement = parentElement.eContainer();
		}

		// Temporarily disable selection in BmMasterPartSection.
		BmMasterPartSection selTarget = null;
		if (parentElement instanceof MonitorType) {
			// Every BmMasterPartSection adapter on the monitor stops selecting while the dialog
			// and operation run; selTarget keeps the last one found, which is re-enabled at the
			// end.
			for (Object a : parentElement.eAdapters()) {
				if (a instanceof BmMasterPartSection) {
					selTarget = (BmMasterPartSection) a;
					selTarget.setDoSelection(false);
				}
			}
		}

		// The dialog offers the accessor's selected MAD and its children as the elements that
		// patterns can be applied to.
		final SelectPatternDialog dialog = new SelectPatternDialog(getSection()
				.getShell(), getToolkit(), getModel(), getEditingDomain(),
				modelAccessor.getSelectedMad(),
				modelAccessor.getChildren(modelAccessor.getSelectedMad()));

		DialogMessages messages = new DialogMessages(
				"SelectPatternDialog.title", "SelectPatternDialog.header",
				"SelectPatternDialog.desc");
		dialog.setDialogMessages(messages);

		if (dialog.open() == Window.OK) {
			/**
			 * Operation that applies the selected patterns.
			 */
			WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
				protected void execute(final IProgressMonitor progressMonitor) {
					try {
						final List patterns = dialog.getSelectedPatterns();
						progressMonitor.setTaskName("Creating pattern...");
						// The total is one unit per pattern plus one, and the extra unit is
						// reported at once; for example, three patterns give four units with one
						// done, and applyPatterns receives the same monitor for the rest.
						progressMonitor.beginTask(Messages
								.getString("Add_Pattern_ProgressMonitor"),
								patterns.size() + 1);
						progressMonitor.worked(1);

						CompoundCommand cc = new CompoundCommand();
						cc.setLabel(Messages.getString("ADD_PATTERN"));
						// ChangeCommand records changes made to these two objects, the Monitor
						// under the document root and the monitor extension, so that undo can
						// revert the pattern application.
						Set affectedObjects = new HashSet();
						affectedObjects.add((EObject) ((DocumentRoot) EcoreUtil
								.getRootContainer(modelAccessor.getElement()))
								.getMonitor());
						affectedObjects.add(getEditingDomain()
								.getMonitorExtension());

						final List statuses = new LinkedList();
						ChangeCommand command = new ChangeCommand(
								affectedObjects) {
							protected void doExecute() {
								// applyPatterns returns statuses that are collected here and
								// reported after the command is placed on the stack.
								List retval = PatternGenerationController
										.applyPatterns(
												(EventSource) modelAccessor
														.getSelectedMad(),
												patterns,
												dialog.isEmittedOnly(),
												(MonitoringContextType) modelAccessor
														.getElement(),
												getEditingDomain()
														.getMonitorExtension(),
												progressMonitor);
								statuses.addAll(retval);
							}
						};
						try {
							command.execute();
						} catch (RuntimeException exception) {
							// A runtime failure undoes the changes recorded so far before the
							// exception is rethrown; the outer catch then logs and reports it, and
							// the command is never put on the stack.
							command.undo();
							throw exception;
						}
						cc.append(command);
						MMECommandStack commandStack = (MMECommandStack) getEditingDomain()
								.getCommandStack();
						// The command has already executed, so it is inserted rather than executed
						// again; the cast requires the editing domain's stack to be an
						// MMECommandStack.
						commandStack.insert(cc);

						for (Iterator i = statuses.iterator(); i.hasNext();) {
							IStatus status = (IStatus) i.next();
							// Each non-OK status opens its own error dialog, while the applied
							// patterns stay on the command stack.
							if (!status.isOK()) {
								MessageDialog
										.openError(
												UiUtils.getActiveShell(),
												Messages
														.getString("ERROR_DIALOG_TITLE"),
												status.getMessage());
							}
						}
					} catch (Exception exception) {
						Logger
								.log(
										4,
										"An error occurred while trying to add the selected patterns.", //$NON-NLS-1$
										exception);
						MessageDialog.openError(getSection().getShell(),
								Messages.getString("ERROR_DIALOG_TITLE"),
								exception.getLocalizedMessage());
					} finally {
						progressMonitor.done();
					}
				}
			};

			try {
				new ProgressMonitorDialog(getSection().getShell()).run(false,
						false, operation);
			} catch (InvocationTargetException e) {
				Logger.log(e.getLocalizedMessage());
			} catch (InterruptedException e) {
				Logger.log(e.getLocalizedMessage());
			}
		}
		if (selTarget != null)
			selTarget.setDoSelection(true);

		// The tree is refreshed whether the dialog was confirmed or cancelled.
		ivTreeViewer.refresh();

	}

	public void refresh() {
		super.refresh();
		// With no model the method returns before creating an accessor, so the previous
		// modelAccessor, if any, stays in place.
		if (getModel() == null)
			return;

		modelAccessor = new MonitoringContextInfoModelAccessor(
				getEditingDomain(), getModel());
		// The listener is removed only by disposeModelAccessor, which is the counterpart of this
		// registration.
		modelAccessor.addListener(this);

		// initialize element list
		if (madElement != null) {
			// If there is no mad defined we cant index into it
			// so just show the section when there is a mad model
			// and dont foget to set the selected MAD
			getSection().setExpanded(true);
			getSection().setVisible(true);
			refreshMadCombo();
			// The accessor is both content and label provider, and the model object is the viewer
			// input.
			ivTreeViewer.setContentProvider(modelAccessor);
			ivTreeViewer.setLabelProvider(modelAccessor);

			ivTreeViewer.setInput(getModel());
			ivTreeViewer.expandToLevel(2);
		} else {
			getSection().setExpanded(false);
			getSection().setVisible(false);
		}
		// Has an empty body in this class.
		refreshErrorStatus();
	}

	private void refreshMadCombo() {
		// Lists the MAD elements managed for this model and application link; for a null or empty
		// list only the combo is cleared.
		List items = ModelExtensionUtil.getManagedMADElements(
				getEditingDomain(), getModel(), applicationLink);
		if ((items == null) || (items.isEmpty())) {
			madCombo.removeAll();

		} else {
			managedMadElements = new EObject[items.size()];
			String[] displayNames = new String[items.size()];
			int selectedIndex = -1;
			int i = 0;
			String displayName;
			for (Iterator it = items.iterator(); it.hasNext(); i++) {
				EObject mad = (EObject) it.next();
				// The items are cast to EventSource, and an element without a display name shows
				// its name instead.
				displayName = ((EventSource) mad).getDisplayName();
				if (displayName == null) {
					displayName = ((EventSource) mad).getName();
				}
				displayNames[i] = displayName;
				managedMadElements[i] = mad;
				// Example: for items [A, B, C] with madElement equal to B, selectedIndex becomes
				// 1, B is shown, and the accessor's selected MAD is set to B; if madElement is
				// absent, selectedIndex stays -1 and the accessor's MAD is left unchanged.
				if (mad.equals(madElement))
					selectedIndex = i;
			}
			madCombo.setItems(displayNames);
			madCombo.select(selectedIndex);
			if (selectedIndex >= 0) {
				modelAccessor.setSelectedMad(managedMadElements[selectedIndex]);
			}
		}

	}

	/**
	 * Each branch below ends in a return, so a notification is handled by the first matching case
	 * only: our application link removed, a link added for this model, a pattern link changed, or
	 * any other change on the monitor extension.
	 */
	public void notifyChanged(final Notification notification) {
		Runnable notifyChangedRunable = new Runnable() {

			public void run() {
				Object feature = notification.getFeature();

				// The removed value is compared with the stored link, so the section hides only
				// when its own link goes away.
				if (ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink()
						.equals(feature)
						&& notification.getEventType() == Notification.REMOVE
						&& notification.getOldValue().equals(applicationLink)) {

					getSection().setExpanded(false);
					getSection().setVisible(false);
					refreshMadCombo();
					ivTreeViewer.refresh();
					ivTreeViewer.expandToLevel(2);
					return;
				}

				if (ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink()
						.equals(feature)
						&& notification.getEventType() == Notification.ADD) {
					// A link added for another monitor element is ignored, but still ends handling
					// here.
					if (((ApplicationLink) notification.getNewValue())
							.getMonitorElement().equals(getModel())) {

						getSection().setExpanded(true);
						getSection().setVisible(true);
						setMadModel((ApplicationLink) notification.getNewValue());
						refreshMadCombo();
						ivTreeViewer.refresh();
						ivTreeViewer.expandToLevel(2);
					}

					return;
				}

				if (ExtPackage.eINSTANCE.getMonitorExtension_PatternLink()
						.equals(feature)) {
					PatternLink link = null;
					if (notification.getEventType() == Notification.ADD){
						link = (PatternLink) notification.getNewValue();
					}else if (notification.getEventType() == Notification.REMOVE){
						link = (PatternLink) notification.getOldValue();
					}
					// Only pattern links owned by this model refresh the tree; other ADD or REMOVE
					// events on the feature are ignored, as are other event types.
					if (link != null && link.getOwningElement() != null
								&& link.getOwningElement().equals(getModel())) {
									ivTreeViewer.refresh();
									ivTreeViewer.expandToLevel(2);
					}
					return;
				}
				
				if (notification.getNotifier().equals(getEditingDomain().getMonitorExtension())){
					// A hidden section skips the refresh.
					if (getSection().isVisible()) {
							refreshMadCombo();
							ivTreeViewer.refresh();
							ivTreeViewer.expandToLevel(2);					
					}
					return;
				}

			}

		};
		// Widgets may only be touched on the display thread, so calls from other threads are
		// queued with asyncExec and skipped if the tree was disposed before they run.
		if (getSection().getDisplay().getThread() == Thread.currentThread()) {
			notifyChangedRunable.run();
		} else {
			getSection().getDisplay().asyncExec(new Runnable() {
				public void run() {
					if (ivTree == null || ivTree.isDisposed())
						return; // Part has been disposed.
					notifyChangedRunable.run();
				}
			});

		}

	}

	/**
	 * Detaches this section from the accessor; after this, refresh must run again before the
	 * handlers can use modelAccessor.
	 */
	public void disposeModelAccessor() {
		if (modelAccessor != null) {
			modelAccessor.removeListener(this);
			modelAccessor = null;
		}

	}

	/**
	 * Does nothing.
	 */
	public void selectGotoObject(EObject object, String feature) {
		return;

	}

	public void refreshErrorStatus() {
	}

	public void setMadModel(ApplicationLink msgElement) {
		this.applicationLink = msgElement;
		// madElement is resolved only when the link and its MAD element are both non-null,
		// otherwise it becomes null; this method does not update the widgets itself, which happens
		// in refresh or in the notifyChanged ADD branch.
		if ((msgElement != null) && (msgElement.getMadElement() != null))
			this.madElement = ModelExtensionUtil.getApplicationMadElement(
					msgElement.getMadElement(), getEditingDomain());
		else
			this.madElement = null;
	}
}

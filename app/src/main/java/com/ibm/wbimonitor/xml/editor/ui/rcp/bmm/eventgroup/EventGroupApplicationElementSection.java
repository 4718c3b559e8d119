/*
 * Builds an editor form section that shows the application element (an EventSource) linked to an
 * event group and the patterns applied under it. A combo lists the managed elements; picking one
 * makes it the accessor's selected element and refreshes the tree, whose content and labels come
 * from the EventGroupModelAccessor. Add opens a pattern selection dialog and runs pattern
 * generation inside a ChangeCommand under a progress dialog; Remove asks a Yes/No/Cancel question
 * and passes the answer to the accessor's removePattern. setEventGroup must be called before
 * refresh, which builds a new accessor and registers this section as its listener so notifyChanged
 * can react to model changes. While either action runs, selection is turned off on the
 * BmMasterPartSection adapters of the monitor and turned back on afterwards.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventgroup;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectPatternDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventGroupModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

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
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.forms.IManagedForm;

public class EventGroupApplicationElementSection extends TitleFormSection
{
	final public static String COPYRIGHT     = "(C) Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	/**
	 * Rebuilt by every refresh for the current event group and used both as the tree's content and
	 * label provider and as the holder of the selected application element; disposeModelAccessor
	 * sets it to null.
	 */
	private EventGroupModelAccessor modelAccessor;

	private DecoratedField madDecComboField;
	private CCombo madCombo;
	private SmartTextField madComboField;

	private Tree ivTree;

	private String[] columns = {
			Messages.getString("APPLIED_PATTERNS")};

	private TreeViewer ivTreeViewer;

	private Button addButton;
	private Button removeButton;

	/**
	 * Set through setEventGroup; refresh does nothing while this is null.
	 */
	private EventGroup fEventGroup;

	/**
	 * Parallel to the combo items: combo index i shows the name of element i, so the selection
	 * listener can map an index straight to an element. Rebuilt by refreshMadCombo.
	 */
	private EObject[] managedMadElements;

	public EventGroupApplicationElementSection(IManagedForm aForm)
	{
		super(aForm);
	}

	/**
	 * Lays the section out as a two-column grid with captions on the left and controls on the
	 * right; the empty filler label takes the left cell so the Add/Remove buttons line up under
	 * the tree.
	 */
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit)
	{

		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		parent.setLayout(layout);

		// Mad Combo
		toolkit.createLabel(parent, Messages.getString("APP_ELEMENT"));

		Composite madCombos = toolkit.createComposite(parent);

		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginHeight = 1;
		gl.marginWidth = 1;
		gl.verticalSpacing = 0;
		madCombos.setLayout(gl);
		madCombos.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		madDecComboField = toolkit.createComboDecoratedField(madCombos, SWT.NORMAL, MmPackage.eINSTANCE.getMonitorType_Timestamp());
		GridData gd = new GridData(GridData.GRAB_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		gd.widthHint = 10;
		madDecComboField.getLayoutControl().setLayoutData(gd);

		madComboField = toolkit.createComboField(madDecComboField, MmPackage.eINSTANCE.getNamedElementType_DisplayName());

		madCombo = (CCombo) madDecComboField.getControl();

		// Read-only so a value can only come from the list, which keeps the selection index valid
		// for managedMadElements.
		madCombo.setEditable(false);

		madCombo.addSelectionListener(new  SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				// Reselecting the element that is already selected changes nothing; otherwise the
				// accessor switches element and the tree is reloaded and opened two levels deep.
				int newIndex = madCombo.getSelectionIndex();
				if( !managedMadElements[newIndex].equals(modelAccessor.getSelectedMad() ) )
				{
					modelAccessor.setSelectedMad( managedMadElements[newIndex]);
					ivTreeViewer.refresh();
					ivTreeViewer.expandToLevel(2);
				}
			}
		});

		Button removeMadButton = toolkit.createButton(madCombos, Messages.getString("REMOVE_BUTTON2"), SWT.PUSH);
		GridData removeMadLayout = new GridData(GridData.GRAB_HORIZONTAL);
		removeMadLayout.grabExcessHorizontalSpace = false;
		removeMadButton.setLayoutData(removeMadLayout);
		// After the user confirms, the link is dropped through the accessor; notifyChanged hides
		// the section when the event group's madElement is set to null.
		removeMadButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				boolean result = MessageDialog.openConfirm(
						getSection().getShell(),
						Messages.getString("WARNING_DIALOG_TITLE"),
						Messages.getString("RemoveAssociationWarning"));

				if (result)
				{
					modelAccessor.removeMADLinkage();
				}
			}
		});

		toolkit.paintBordersFor(madCombos);

		// Pattern Tree
		toolkit.createLabel(parent, Messages.getString("PATTERN_SECTION_TITLE")).setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		ivTree = createTree(toolkit, parent);

		// Filler
		toolkit.createLabel(parent, ""); //$NON-NLS-1$

		// Buttons
		Composite buttons = toolkit.createComposite(parent);
		buttons.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		createButtons(toolkit, buttons);

		// Spacer
		createSpacer(toolkit, parent, 1);

		return parent;
	}

	/**
	 * @param toolkit
	 * @param parent
	 * @return Tree
	 */
	public Tree createTree(BeFormToolkit toolkit, Composite parent)
	{
		// Single selection, so the handlers below only ever read the first selected item.
		ivTree = toolkit.createTreeTable(parent, SWT.SINGLE);
		ivTree.setLinesVisible(false);
		GridData gd;
		gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
		gd.grabExcessHorizontalSpace = true;
		gd.heightHint = 125;
		gd.widthHint = 200;
		ivTree.setLayoutData(gd);

		TableLayout layout = new TableLayout();
		ivTree.setLayout(layout);
		ivTree.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent event)
			{
				// Remove is enabled only for PatternLink items; other nodes disable it, and an
				// empty selection leaves the button as it was.
				if (ivTree.getSelection().length > 0)
				{
					if (ivTree.getSelection()[0].getData() instanceof PatternLink)
					{
						removeButton.setEnabled(true);
					} else {
						removeButton.setEnabled(false);
					}
				}
			}
		});
		ivTree.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent event)
			{
				// A double-click on empty tree space, with no item under the pointer, acts like
				// the Add button, but only while Add is enabled.
				if (addButton.isEnabled() == false)
				{
					return;
				}

				Point point = new Point(event.x, event.y);
				org.eclipse.swt.widgets.TreeItem ivTreeNode = ivTree.getItem(point);
				if (null == ivTreeNode)
				{
					handleAddButton();
				}
			}
		});
		TreeColumn column = new TreeColumn(ivTree, SWT.LEFT);
		column.setText(columns[0]);
		// Weight 100, minimum width 500 pixels, resizable.
		layout.addColumnData(new ColumnWeightData(100, 500, true));

		ivTreeViewer = new TreeViewer(ivTree);
		ivTreeViewer.setColumnProperties(columns);
		ivTreeViewer.setCellEditors(new CellEditor[2]);
		return ivTree;
	}

	/**
	 * @param toolkit
	 * @param parent
	 */
	private void createButtons(BeFormToolkit toolkit, Composite parent)
	{
		GridLayout layout = new GridLayout(2, true);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		parent.setLayout(layout);
		addButton =
			toolkit.createButton(parent, Messages.getString("ADD_BUTTON"), SWT.PUSH);
		addButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));

		addButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				handleAddButton();
			}
		});
		removeButton =
			toolkit.createButton(parent, Messages.getString("REMOVE_BUTTON"), SWT.PUSH);
		removeButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				handleRemoveButton();
			}
		});
	}

	/**
	 * Removes the selected PatternLink after asking the user, then moves the selection to a
	 * neighbouring item. Yes and No both remove the pattern and differ only in the flag given to
	 * removePattern.
	 */
	protected void handleRemoveButton()
	{
		if (ivTree.getSelection().length > 0)
		{
			BmMasterPartSection masterPartSection = null;
			// Turns off selection on every BmMasterPartSection adapter of the monitor that
			// contains the details model; only the last one found is kept, and that one is turned
			// back on on each exit path.
			for (Iterator iter =
				((MonitorType) getEditingDomain().getMonitorDetailsModel().eContainer()).eAdapters().iterator(); iter.hasNext();)
			{
				Object element = iter.next();
				if (element instanceof BmMasterPartSection)
				{
					masterPartSection = (BmMasterPartSection) element;
					masterPartSection.setDoSelection(false);
				}
			}
			TreeItem selectedItem = ivTree.getSelection()[0];
			TreeItem parentItem = selectedItem.getParentItem();
			// Remembered before removal so a neighbour can be selected afterwards.
			int index = parentItem.indexOf(selectedItem);
			final PatternLink pl = (PatternLink) selectedItem.getData();

			MessageDialog dialog = new MessageDialog(
					this.getSection().getShell(),
					Messages.getString("WARNING_DIALOG_TITLE"),
					null,
					Messages.getString("Remove_Pattern_Managed_Elements"),
					MessageDialog.WARNING,
					new String[] {
						 IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,IDialogConstants.CANCEL_LABEL},
					 0);

			int result = dialog.open();

			// The buttons are Yes, No, Cancel, which return 0, 1 and 2. Cancel, or closing the
			// dialog, stops here before anything is changed.
			if (result != 0 && result != 1){
				if (masterPartSection != null) {
					masterPartSection.setDoSelection(true);
				}
				return;
			}

			// Yes (0) gives true and No (1) gives false for the second argument of removePattern.
			final boolean isRemove = result == 0;

			// Exceptions are logged and wrapped in InvocationTargetException so
			// ProgressMonitorDialog.run rethrows them to the catch below.
			WorkspaceModifyOperation progressOp = new WorkspaceModifyOperation() {
				protected void execute(IProgressMonitor progressMonitor) throws InvocationTargetException
				{
					try
					{
						progressMonitor.setTaskName(Messages.getString("Remove_Pattern_ProgressMonitor"));
						modelAccessor.removePattern(pl, isRemove, progressMonitor);
					} catch (Exception ex) {
						Logger.log( 4, "An error occurred while trying to remove the pattern.", ex);
						throw new InvocationTargetException(ex);
					} finally {
						progressMonitor.done();
					}
				}
			};
			ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(this.getSection().getShell());
			try {
				// Runs in the UI thread and cannot be cancelled. Exceptions from removePattern are
				// logged inside execute and reported to the user here.
				progressMonitorDialog.run(false, false, progressOp);
			} catch (InvocationTargetException ex) {
				Logger.log(ex.getLocalizedMessage());
				MessageDialog.openError(getSection().getShell(), Messages.getString("ERROR_DIALOG_TITLE"), ex.getTargetException().toString());
				if (masterPartSection != null) {
					masterPartSection.setDoSelection(true);
				}
				return;
			} catch (InterruptedException ex) {
				Logger.log(ex.getLocalizedMessage());
			}


			// The child count is read after removal. With three children and index 1 removed, two
			// remain and item 1 is selected; with index 2 removed, 2 is not below 2, so item 1 is
			// selected; with the only child removed, the parent is selected and Remove is
			// disabled.
			if (index < parentItem.getItemCount())
			{
				ivTree.setSelection(parentItem.getItem(index));
			} else if (parentItem.getItemCount() > 0) {
				ivTree.setSelection(parentItem.getItem(index - 1));
			} else {
				// in this case we have nothing left to select so disable the
				// remove button
				ivTree.setSelection(parentItem);
				removeButton.setEnabled(false);
			}

			masterPartSection.setDoSelection(true);
		}
	}

	/**
	 * Lets the user pick patterns for the selected application element and applies them as one
	 * change recorded on the editor's command stack; the tree is refreshed whether the dialog was
	 * confirmed or cancelled.
	 */
	protected void handleAddButton()
	{
		BmMasterPartSection masterPartSection = null;
		for (Iterator iter =
			((MonitorType) getEditingDomain().getMonitorDetailsModel().eContainer()).eAdapters().iterator(); iter.hasNext();)
		{
			Object element = iter.next();
			if (element instanceof BmMasterPartSection)
			{
				masterPartSection = (BmMasterPartSection) element;
				masterPartSection.setDoSelection(false);
			}
		}
		// The dialog is given the selected element and the children the accessor reports for it.
		final EventSource selectedMad = (EventSource)modelAccessor.getSelectedMad();


		final SelectPatternDialog dialog =
			new SelectPatternDialog(
				getSection().getShell(),
				getToolkit(),
				getModel(),
				getEditingDomain(),
				selectedMad,
				modelAccessor.getChildren(selectedMad));
		DialogMessages messages =
			new DialogMessages(
				"SelectPatternDialog.title",
				"SelectPatternDialog.header",
				"SelectPatternDialog.desc");
		dialog.setDialogMessages(messages);
		if (dialog.open() == Window.OK)
		{
			WorkspaceModifyOperation progressOp = new WorkspaceModifyOperation() {
				protected void execute(IProgressMonitor progressMonitor)
				{
					try
					{
						final List selectedPatterns = dialog.getSelectedPatterns();
						// One work unit per selected pattern plus one; the monitor is passed on to
						// applyPatterns.
						progressMonitor.beginTask(Messages.getString("Add_Pattern_ProgressMonitor"), selectedPatterns.size()+1);
						CompoundCommand cCommand = new CompoundCommand();
						// objects affected by the pattern generation
						Set affectedObjects = new HashSet();
						// The ChangeCommand records changes to these two objects, the monitor at
						// the root of the parent context's document and the monitor extension, so
						// its undo can reverse what pattern generation changed in them.
						affectedObjects.add(((DocumentRoot) EcoreUtil.getRootContainer(modelAccessor.getParentContext())).getMonitor());
						affectedObjects.add(EventGroupApplicationElementSection.this.getEditingDomain().getMonitorExtension());
						final List statuses = new LinkedList();
						// Pattern generation runs inside doExecute; the statuses it returns are
						// gathered in the outer list so they can be shown once the command has
						// finished.
						ChangeCommand patternGenerator = new ChangeCommand(affectedObjects) {
	
							/* (non-Javadoc)
							 * @see org.eclipse.emf.edit.command.ChangeCommand#doExecute()
							 */
							protected void doExecute() {
								
								List generatedStatuses = PatternGenerationController.applyPatterns((EventSource) modelAccessor.getSelectedMad(), selectedPatterns, dialog.isEmittedOnly(), modelAccessor.getParentContext(), EventGroupApplicationElementSection.this.getEditingDomain().getMonitorExtension(), progressMonitor);
								
								statuses.addAll(generatedStatuses);

							}
						};
						// If generation throws, the recorded changes are undone before the
						// exception goes to the outer catch, which logs it and shows an error
						// dialog.
						try {
							patternGenerator.execute();
						} catch (RuntimeException ex) {
							patternGenerator.undo();
							throw ex;
						}
						cCommand.append(patternGenerator);			
						
						((MMECommandStack) EventGroupApplicationElementSection.this.getEditingDomain().getCommandStack()).insert(cCommand);

						// Each non-OK status opens its own error dialog, so three failed patterns
						// give three dialogs.
						for(Iterator iter = statuses.iterator(); iter.hasNext();)
						{
							IStatus status = (IStatus)iter.next();
							if(!status.isOK())
							{
								
								MessageDialog.openError(UiUtils.getActiveShell(), 
										Messages.getString("ERROR_DIALOG_TITLE"),
										status.getMessage());
							}
						}
						
					} catch (Exception ex) {
						Logger.log(
							4,
							"An error occurred while trying to add the selected patterns.",
							ex);
						MessageDialog.openError(UiUtils.getActiveShell(),
								Messages.getString("ERROR_DIALOG_TITLE"),
								ex.toString());
					} finally {
						progressMonitor.done();
					}
				}
			};
			ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(this.getSection().getShell());
			try {
				// Runs in the UI thread and cannot be cancelled.
				progressMonitorDialog.run(false, false, progressOp);
			} catch (InvocationTargetException ex) {
				Logger.log(ex.getLocalizedMessage());
			} catch (InterruptedException ex) {
				Logger.log(ex.getLocalizedMessage());
			}
		}
		masterPartSection.setDoSelection(true);
		ivTreeViewer.refresh();
	}

	/**
	 * Creates a fresh accessor for the current event group and registers this section as its
	 * listener. With no linked application element the section is collapsed and hidden; otherwise
	 * the combo is filled first, which sets the accessor's selected element, and only then does
	 * the tree get its providers and input.
	 */
	public void refresh()
	{
		super.refresh();
		
		if(fEventGroup != null)	{
			modelAccessor = new EventGroupModelAccessor(getEditingDomain(), fEventGroup);
			modelAccessor.addListener(this);
			EventSource mad = (EventSource)ModelExtensionUtil.getMadElementFromEventGroup(fEventGroup, getEditingDomain());
			if( mad == null)
			{
				getSection().setExpanded(false);
				getSection().setVisible(false);
			}
			else
			{
				getSection().setExpanded(true);
				getSection().setVisible(true);
				refreshMadCombo();

				ivTreeViewer.setContentProvider(modelAccessor);
				ivTreeViewer.setLabelProvider(modelAccessor);
				ivTreeViewer.setInput(fEventGroup);
				ivTreeViewer.expandToLevel(2);

				refreshErrorStatus();
			}
		}
	}
	/**
	 * Fills the combo from the managed application elements, showing the display name or, when
	 * that is null, the name. Example: A with display name "Order" and B with none and name
	 * "ship", B linked: the items are "Order" and "ship", index 1 is selected and B becomes the
	 * accessor's selected element. When the linked element is not in the list, curIndex stays -1
	 * and the accessor's selection is left unchanged.
	 */
	private void refreshMadCombo()
	{
		List managedMADElements = 
			ModelExtensionUtil.getManagedMADElements(getEditingDomain(), fEventGroup, null);
		// With nothing to manage, the combo is just cleared.
		if(managedMADElements == null || managedMADElements.isEmpty()) {
			madCombo.removeAll();
		} else {
			EventSource curMad = 
				(EventSource)ModelExtensionUtil.getMadElementFromEventGroup(fEventGroup, getEditingDomain());
			managedMadElements = new EObject[managedMADElements.size()];
			String[] allMadNames = new String[managedMADElements.size()];
			int curIndex = -1;
	
			int index=0;
			for (Iterator iter = managedMADElements.iterator(); iter.hasNext();)
			{
				EObject madElement = (EObject)iter.next();
				String displayName = ((EventSource)madElement).getDisplayName();
				if (displayName == null)
				{
					displayName = ((EventSource)madElement).getName();
				}
				allMadNames[index] = displayName;
				managedMadElements[index] = madElement;
				if( madElement.equals(curMad))
				{
					curIndex = index;
				}
				index++;
			}
			madCombo.setItems(allMadNames);
			madCombo.select(curIndex);
			if(curIndex >= 0) {
				modelAccessor.setSelectedMad(managedMadElements[curIndex]);
			}
		}
	}

    /**
     * Listen for causes to update:
     * 1) The mad link is changed on this eventgroup.
     * 2) A pattern link of the monitor extension is changed.
     * 3) Anything else on the monitor extension is changed while the
     *    section is visible.
     */
	public void notifyChanged(Notification notification) {
		// A SET of the event group's madElement shows or hides the section, a change to the
		// extension's pattern links reloads the tree, and any other change whose notifier is the
		// monitor extension reloads both combo and tree only while the section is visible.
		Object feature = notification.getFeature();
		if( ExtPackage.eINSTANCE.getEventGroup_MadElement().equals(feature)
				&& notification.getEventType() == Notification.SET ) {
			if(notification.getNewValue() == null) {
				getSection().setExpanded(false);
				getSection().setVisible(false);
			} else {
				getSection().setExpanded(true);
				getSection().setVisible(true);
				refreshMadCombo();
				ivTreeViewer.refresh();
				ivTreeViewer.expandToLevel(2);
			}
		} else if( ExtPackage.eINSTANCE.getMonitorExtension_PatternLink().equals(feature)) {
			ivTreeViewer.refresh();
			ivTreeViewer.expandToLevel(2);
		} else if (notification.getNotifier().equals(getEditingDomain().getMonitorExtension())) {
			if( getSection().isVisible() ) {
				refreshMadCombo();
				ivTreeViewer.refresh();
				ivTreeViewer.expandToLevel(2);
			}
		}
	}

	/**
	 * Unregisters this section so the old accessor no longer calls notifyChanged; the next refresh
	 * creates a new one.
	 */
	public void disposeModelAccessor() {
		if(modelAccessor != null){
			modelAccessor.removeListener(this);
			modelAccessor = null;
		}
	}

	/**
	 * No navigation target in this section, so the request is ignored.
	 */
	public void selectGotoObject(EObject bo, String field) {
	}

	public void setEventGroup(EventGroup eventGroup) {
		this.fEventGroup = eventGroup;
	}

	/**
	 * Called at the end of refresh; it has no effect.
	 */
	public void refreshErrorStatus() {

	}

}
// End of File

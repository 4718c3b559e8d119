/*
 * A wizard page where the user builds an ordered list of milestones in the shared DataModel,
 * assigns monitoring contexts to each one, and can choose one milestone that terminates the global
 * context. createControl builds three sections: an editable milestone table, a pair of available
 * and included context tables, and a termination radio group with a combo. The milestone table's
 * selection sets the included table's input and turns buttons on or off. The available table hides
 * any context already held by a milestone. Adding or removing milestones or contexts, or changing
 * the termination choice, reruns validatePage. The inner cell editors chain Tab and Enter through
 * editElement to move across columns and rows.
 */
package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.multimodule.Activator;
import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.DurationDialog;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.multimodule.Milestone;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.util.Duration;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The viewers and the select radio button are fields so that listeners built in one section can
 * read selections and refresh viewers built in another.
 */
public class MilestoneContextPage extends WizardPage {

	public final static String COPYRIGHT = "Copyright Sample Vendor 2011, 2012."; //$NON-NLS-1$

	/**
	 * Shared model whose milestone list is the direct input of both the milestone table and the
	 * termination combo, so code that changes the list must refresh both viewers.
	 */
	private final DataModel _dataModel;
	private TableViewer _milestoneTable;
	/**
	 * Shows contexts from the model's monitor type that no milestone holds yet; the filter set in
	 * createMonitoringContextSection hides the rest.
	 */
	private TableViewer _availableContextTable;
	/**
	 * Shows the contexts of the milestone selected in _milestoneTable; its input is replaced each
	 * time that selection changes.
	 */
	private TableViewer _includedContextTable;
	/**
	 * Read-only combo bound to the same milestone list, used to pick the milestone that terminates
	 * the global context; enabled only while _selectMilestoneButton is checked.
	 */
	private ComboViewer _milestoneViewer;
	/**
	 * Kept as a field so validatePage can tell whether an explicit termination milestone is
	 * required.
	 */
	private Button _selectMilestoneButton;

	/**
	 * Modal dialog for entering a milestone name. After open returns OK, the caller reads the
	 * accepted name from the name field.
	 */
	private class MilestoneDialog extends Dialog {

		private String title;
		/**
		 * Holds the last valid name typed, not the raw text, because the modify listener updates
		 * it only when the text is non-empty and unique.
		 */
		private String name = ""; //$NON-NLS-1$
		private Milestone milestone;

		/**
		 * A null initialValue opens the dialog in "new milestone" mode with an empty name.
		 * Otherwise the title says edit and the name starts as the existing one.
		 */
		public MilestoneDialog(Shell parentShell, Milestone initialValue) {
			super(parentShell);
			this.title = initialValue == null ? Messages.getString("GenerateWizard.NewMilestoneTitle") : Messages.getString("GenerateWizard.EditMilestoneTitle"); //$NON-NLS-1$ //$NON-NLS-2$
			this.milestone = initialValue;
			if (initialValue != null) {
				name = initialValue.getName();
			}
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);

			Label nameLbl = new Label(container, SWT.WRAP);
			nameLbl.setText(Messages.getString("GenerateWizard.6")); //$NON-NLS-1$

			final Text nameText = new Text(container, SWT.BORDER);
			GridData ndata = new GridData(SWT.FILL, SWT.FILL, true, false);
			ndata.widthHint = 350;
			nameText.setLayoutData(ndata);
			final ControlDecoration field = new ControlDecoration(nameText, SWT.LEFT | SWT.BOTTOM);
			field.setImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage());
			field.setDescriptionText(Messages.getString("GenerateWizard.MilestoneExistError")); //$NON-NLS-1$
			field.hide();
			nameText.setFocus();
			nameText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					// JFace creates the dialog area before the button bar, so the OK button is
					// null when the prefill below fires this listener; the null check skips that
					// first event.
					if (!nameText.isDisposed() && getButton(Window.OK) != null) {
						if (nameText.getText().length() == 0) {
							getButton(Window.OK).setEnabled(false);
						}
						else {
							// The milestone being edited is excluded from the duplicate check, so
							// keeping its own name is allowed. Any other match disables OK and
							// shows the error.
							Milestone newMilestone = new Milestone(nameText.getText()); // to ensure correct equals comparison
							if (!newMilestone.equals(milestone) && _dataModel.getMilestones().contains(newMilestone)) {
								getButton(Window.OK).setEnabled(false);
								field.show();
							}
							else {
								getButton(Window.OK).setEnabled(true);
								field.hide();
								// Only valid text reaches the name field. If the text is cleared
								// afterwards, OK is disabled but the previous name stays.
								name = nameText.getText();
							}
						}
					}
				}
			});

			// Prefilling happens after the listener is attached, so the listener runs. Because OK
			// does not exist yet, createButtonBar sets the first enablement state.
			if (milestone != null) {
				nameText.setText(milestone.getName());
			}

			return container;
		}

		@Override
		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			newShell.setText(title);
		}

		@Override
		protected Control createButtonBar(Composite parent) {
			Control control = super.createButtonBar(parent);
			if (name == null || name.length() == 0) {
				getButton(Window.OK).setEnabled(false);
			}
			return control;
		}
	}

	/**
	 * Gives the milestone table its text: column 0 is the name, column 1 is the average elapsed
	 * time formatted by convert, and any other index is the count. Elements that are not
	 * milestones show an empty string.
	 */
	private class MilestoneLabelProvider extends LabelProvider implements
	ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {

			String text = ""; //$NON-NLS-1$

			if (element instanceof Milestone) {
				Milestone milestone = (Milestone) element;
				if (columnIndex == 0) {
					text = milestone.getName();
				}
				else if (columnIndex == 1) {
					text = convert(milestone.getAverageElapsedTime());
				}
				else {
					text = String.valueOf(milestone.getCount());
				}
			}
			return text;
		}
	}

	/**
	 * Editor for the average elapsed time column. Instead of a text field, it opens a
	 * DurationDialog that starts from the selected milestone's millisecond value.
	 */
	private class DurationCellEditor extends DialogCellEditor {

		/**
		 * Creates a new cell editor parented under the given control. The cell
		 * editor value is <code>null</code> initially, and has no validator.
		 * The parent control is specified and the dialog button that activates
		 * the dialog.
		 * 
		 * @param parent
		 *            the parent control
		 */
		public DurationCellEditor(Composite parent) {
			super(parent);
		}

		@Override
		protected Object openDialogBox(Control cellEditorWindow) {

			if(_milestoneTable == null) {
				return null;
			}

			ISelection selection = _milestoneTable.getSelection();
			if (selection instanceof IStructuredSelection) {
				if (!selection.isEmpty()) {
					Object selected = ((IStructuredSelection) selection).getFirstElement();
					// The cast assumes every row of the milestone table is a Milestone, which
					// holds because its input is the model's milestone list.
					Milestone milestone = (Milestone) selected;
					long milliseconds = milestone.getAverageElapsedTime();
					DurationDialog dialog = new DurationDialog(getShell(), milliseconds);
					if (dialog.open() == Window.OK) {
						return dialog.getNewValue();
					}
				}
			}

			return null;
		}

		@Override
		protected Control createControl(Composite parent) {

			Control control = super.createControl(parent);
			if (control instanceof Composite) {
				Composite composite = (Composite) control;
				for (Control child : composite.getChildren()) {
					child.addTraverseListener(new TraverseListener() {
						@Override
						public void keyTraversed(TraverseEvent e) {
							e.doit = false;
							if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
								editElement(2);
							}
							else if (e.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
								editElement(0);
							}
						}
					});
				}
			}
			return control;
		}

		@Override
		protected void keyReleaseOccured(KeyEvent keyEvent) {
			super.keyReleaseOccured(keyEvent);
			if (_milestoneTable == null || _milestoneTable.getControl().isDisposed()) {
				return;
			}

			if (keyEvent.stateMask == 0
					&& (keyEvent.keyCode == SWT.CR || keyEvent.keyCode == SWT.KEYPAD_CR)) {
				// Uses the table's selection index as a position in the model list, which relies
				// on the table rows being in the same order as the list.
				int index = _milestoneTable.getTable().getSelectionIndex();
				List<Milestone> variables = _dataModel.getMilestones();
				if (index > -1 && index < (variables.size() - 1)) {
					final Object newSelected = variables.get(index + 1);
					_milestoneTable.setSelection(new StructuredSelection(newSelected), true);
					// The new edit is started with asyncExec so it runs after the current key
					// event is done.
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							editElement(1);
						}
					});
				}
			}
		}
	}

	/**
	 * Text editor shared by the name column (index 0) and the count column (index 2). The stored
	 * columnIndex decides where Tab and Enter go next.
	 */
	private class MilestoneCellEditor extends TextCellEditor {

		private int columnIndex;

		public MilestoneCellEditor(Composite parent, int columnIndex) {
			super(parent);
			this.columnIndex = columnIndex;
		}

		@Override
		protected Control createControl(Composite parent) {

			Control control = super.createControl(parent);
			// Tab order runs name, elapsed time, count, then the next row's name; Shift+Tab runs
			// the other way to the previous row's count. For example, Tab in the count column of
			// row 0 selects row 1 and edits its name. Tab on the last row's count column and
			// Shift+Tab on the first row's name column do nothing.
			text.addTraverseListener(new TraverseListener() {
				@Override
				public void keyTraversed(TraverseEvent e) {
					// Cancels SWT's own focus traversal so that Tab only moves between cells, as
					// set by the branches below.
					e.doit = false;
					int index = _milestoneTable.getTable().getSelectionIndex();
					List<Milestone> variables = _dataModel.getMilestones();
					if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
						if (columnIndex == 0) {
							editElement(1);
						}
						else {
							if (index < variables.size() - 1) {
								final Object newSelected = variables.get(index + 1);
								_milestoneTable.setSelection(new StructuredSelection(newSelected), true);
								editElement(0);
							}
						}
					}
					else if (e.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
						if (columnIndex == 2) {
							editElement(1);
						}
						else {
							if (index > 0) {
								final Object newSelected = variables.get(index - 1);
								_milestoneTable.setSelection(new StructuredSelection(newSelected), true);
								editElement(2);
							}
						}
					}
				}
			});
			return control;
		}

		@Override
		protected void keyReleaseOccured(KeyEvent keyEvent) {
			super.keyReleaseOccured(keyEvent);
			if (_milestoneTable == null || _milestoneTable.getControl().isDisposed()) {
				return;
			}

			if (keyEvent.stateMask == 0
					&& (keyEvent.keyCode == SWT.CR || keyEvent.keyCode == SWT.KEYPAD_CR)) {
				int index = _milestoneTable.getTable().getSelectionIndex();
				List<Milestone> variables = _dataModel.getMilestones();
				if (index > -1 && index < (variables.size() - 1)) {
					final Object newSelected = variables.get(index + 1);
					_milestoneTable.setSelection(new StructuredSelection(newSelected), true);
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							editElement(columnIndex);
						}
					});
				}
			}
		}
	}

	/**
	 * The page starts incomplete. It becomes complete only when validatePage passes after one of
	 * the edits that calls it.
	 */
	public MilestoneContextPage(String pageName, DataModel dataModel) {
		super(pageName, Messages.getString("GenerateWizard.CreateMilestoneTitle"), Activator.getDefault().getImageDescriptor("wizard-banner")); //$NON-NLS-1$ //$NON-NLS-2$
		_dataModel = dataModel;
		setDescription(Messages.getString("GenerateWizard.CreateMilestoneDescription")); //$NON-NLS-1$
		setPageComplete(false);
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(new GridLayout());
		setControl(container);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.wbimonitor.multimodule.mile0000"); //$NON-NLS-1$

		createMilestoneSection(container);
		createMonitoringContextSection(container);
		createTerminateSection(container);
	}

	/**
	 * Lays out the milestone table on the left and a column of Add, Remove, Move Up and Move Down
	 * buttons on the right, in a two-column grid.
	 */
	protected void createMilestoneSection(Composite container) {

		Composite wrapper = new Composite(container, SWT.NONE);
		wrapper.setLayout(new GridLayout(2, false));
		wrapper.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label label = new Label(wrapper, SWT.NONE);
		label.setText(Messages.getString("GenerateWizard.MilestoneLabel")); //$NON-NLS-1$
		GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		_milestoneTable = createMilestoneViewer(wrapper);

		Composite bcomp = new Composite(wrapper, SWT.NONE);
		GridLayout blayout = new GridLayout();
		blayout.marginWidth = 0;
		blayout.marginHeight = 0;
		bcomp.setLayout(blayout);
		GridData bdata = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
		bcomp.setLayoutData(bdata);
		final Button addButton = new Button(bcomp, SWT.PUSH);
		addButton.setText(Messages.getString("GenerateWizard.Add")); //$NON-NLS-1$
		addButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		// Appends a milestone with the dialog's accepted name, then refreshes the table and the
		// combo. Selecting the new row fires the selection listener, which updates the buttons and
		// the included table.
		addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_milestoneTable == null || _milestoneTable.getControl().isDisposed() || _dataModel == null) {
					return;
				}

				MilestoneDialog dialog = new MilestoneDialog(getShell(), null);
				if (dialog.open() == Window.OK) {
					Milestone milestone = new Milestone(dialog.name);
					_dataModel.getMilestones().add(milestone);
					_milestoneTable.refresh();
					_milestoneTable.setSelection(new StructuredSelection(milestone));
					_milestoneViewer.refresh();
					setPageComplete(validatePage());
				}
			}
		});

		final Button rmvButton = new Button(bcomp, SWT.PUSH);
		rmvButton.setText(Messages.getString("GenerateWizard.Remove")); //$NON-NLS-1$
		rmvButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		rmvButton.setEnabled(false);
		// Removes the selected milestone; the table allows single selection only. The available
		// table is refreshed because the filter no longer hides the removed milestone's contexts.
		// Clearing the selection then disables the buttons and empties the included table through
		// the selection listener.
		rmvButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_milestoneTable == null) {
					return;
				}

				if (_availableContextTable == null) {
					return;
				}

				if (_milestoneTable.getControl().isDisposed()
						|| _availableContextTable.getControl().isDisposed()
						|| _dataModel == null) {
					return;
				}

				ISelection selection = _milestoneTable.getSelection();
				if (selection instanceof IStructuredSelection) {
					if (!selection.isEmpty()) {
						Milestone milestone = (Milestone) ((IStructuredSelection) selection).getFirstElement();
						_dataModel.getMilestones().remove(milestone);
						_milestoneTable.refresh();
						_availableContextTable.refresh();
						_milestoneTable.setSelection(StructuredSelection.EMPTY);
						_milestoneViewer.refresh();
						setPageComplete(validatePage());
					}
				}
			}
		});

		final Button upButton = new Button(bcomp, SWT.PUSH);
		upButton.setText(Messages.getString("GenerateWizard.MoveUp1")); //$NON-NLS-1$
		upButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		upButton.setEnabled(false);
		final Button downButton = new Button(bcomp, SWT.PUSH);
		downButton.setText(Messages.getString("GenerateWizard.MoveDown1")); //$NON-NLS-1$
		downButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		downButton.setEnabled(false);

		// Swaps the selected milestone with the one above it through two set calls, where the
		// first returns the displaced element. Example: [A,B,C] with B at index 1: set(0,B)
		// returns A, set(1,A) gives [B,A,C]. Up is then disabled (0 > 0 is false) and Down stays
		// enabled (0 < 2).
		upButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_milestoneTable == null || _milestoneTable.getControl().isDisposed() || _dataModel == null) {
					return;
				}

				ISelection selection = _milestoneTable.getSelection();
				if (selection instanceof IStructuredSelection) {
					if (!selection.isEmpty()) {
						Milestone milestone = (Milestone) ((IStructuredSelection) selection).getFirstElement();
						int index = _dataModel.getMilestones().indexOf(milestone);
						// Needs index greater than 0; the selection listener disables this button
						// on the first row.
						Milestone replaced = _dataModel.getMilestones().set(index - 1, milestone);
						_dataModel.getMilestones().set(index, replaced);
						_milestoneTable.refresh();
						_milestoneViewer.refresh();
						upButton.setEnabled((index - 1) > 0);
						downButton.setEnabled((index - 1) < _dataModel.getMilestones().size() - 1);
					}
				}
			}
		});

		// Mirror of Move Up. Example: [A,B,C] with B at index 1: set(2,B) returns C, set(1,C)
		// gives [A,C,B]. Up is enabled (2 > 0) and Down is disabled (2 < 2 is false).
		downButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_milestoneTable == null || _milestoneTable.getControl().isDisposed() || _dataModel == null) {
					return;
				}

				ISelection selection = _milestoneTable.getSelection();
				if (selection instanceof IStructuredSelection) {
					if (!selection.isEmpty()) {
						Milestone milestone = (Milestone) ((IStructuredSelection) selection).getFirstElement();
						int index = _dataModel.getMilestones().indexOf(milestone);
						Milestone replaced = _dataModel.getMilestones().set(index + 1, milestone);
						_dataModel.getMilestones().set(index, replaced);
						_milestoneTable.refresh();
						_milestoneViewer.refresh();
						upButton.setEnabled((index + 1) > 0);
						downButton.setEnabled((index + 1) < _dataModel.getMilestones().size() - 1);
					}
				}
			}
		});

		// Sets Remove and the move buttons from the selected milestone's position, and shows that
		// milestone's own context list in the included table. An empty selection disables all of
		// them and clears the included table.
		_milestoneTable.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {

				ISelection selection = event.getSelection();
				if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
					rmvButton.setEnabled(true);
					Milestone milestone = (Milestone) ((IStructuredSelection) selection).getFirstElement();
					int index = _dataModel.getMilestones().indexOf(milestone);
					upButton.setEnabled(index > 0);
					downButton.setEnabled(index < _dataModel.getMilestones().size() - 1);
					if (_includedContextTable != null && !_includedContextTable.getControl().isDisposed()) {
						_includedContextTable.setInput(milestone.getContexts());
					}
				}
				else {
					rmvButton.setEnabled(false);
					upButton.setEnabled(false);
					downButton.setEnabled(false);
					if (_includedContextTable != null && !_includedContextTable.getControl().isDisposed()) {
						_includedContextTable.setInput(null);
					}
				}
			}
		});
	}

	/**
	 * Four-column grid: the available table, the add and remove buttons, the included table, then
	 * the move buttons. The label row uses spacer labels so each label sits above its table.
	 */
	protected void createMonitoringContextSection(Composite container) {

		Composite wrapper = new Composite(container, SWT.NONE);
		wrapper.setLayout(new GridLayout(4, false));
		GridData wrapperData = new GridData(SWT.FILL, SWT.FILL, true, true);
		wrapper.setLayoutData(wrapperData);

		Label aLabel = new Label(wrapper, SWT.WRAP);
		aLabel.setText(Messages.getString("GenerateWizard.AvailableMCLabel")); //$NON-NLS-1$
		GridData aldata = new GridData(SWT.FILL, GridData.END, true, false);
		aldata.widthHint = 200;
		aLabel.setLayoutData(aldata);

		new Label(wrapper, SWT.WRAP); //spacer

		Label iLabel = new Label(wrapper, SWT.WRAP);
		iLabel.setText(Messages.getString("GenerateWizard.IncludedMCLabel")); //$NON-NLS-1$
		GridData ildata = new GridData(SWT.FILL, GridData.END, true, false);
		ildata.widthHint = 200;
		iLabel.setLayoutData(ildata);

		new Label(wrapper, SWT.WRAP); //spacer

		Composite acomp = new Composite(wrapper, SWT.NONE);
		GridLayout alayout = new GridLayout();
		alayout.marginWidth = 0;
		alayout.marginHeight = 0;
		acomp.setLayout(alayout);
		GridData adata = new GridData(SWT.FILL, SWT.FILL, true, true);
		adata.widthHint = 200;
		adata.heightHint = 200;
		acomp.setLayoutData(adata);

		// Hides a context if any milestone's context list already contains it, so the available
		// table offers only unassigned contexts. The filter is applied only on refresh, so code
		// that changes a milestone's contexts refreshes this table.
		ViewerFilter filter = new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {

				if (element instanceof MonitoringContextType) {
					MonitoringContextType mc = (MonitoringContextType) element;
					if (_dataModel != null) {
						List<Milestone> milestones = _dataModel.getMilestones();
						for (Milestone milestone : milestones) {
							if (milestone.getContexts().contains(mc)) {
								return false;
							}
						}
						return true;
					}

				}
				return true;
			}
		};
		_availableContextTable = createMonitoringContextViewer(acomp);
		_availableContextTable.setFilters(new ViewerFilter[] { filter });
		// The available contexts come from the model's monitor type through ModelContentProvider,
		// not from a list held by this page.
		_availableContextTable.setInput(_dataModel.getMonitorType());

		Composite bcomp = new Composite(wrapper, SWT.NONE);
		GridLayout blayout = new GridLayout();
		blayout.marginWidth = 0;
		blayout.marginHeight = 0;
		bcomp.setLayout(blayout);
		GridData bdata = new GridData(SWT.BEGINNING, GridData.CENTER, false, false);
		bcomp.setLayoutData(bdata);
		final Button addButton = new Button(bcomp, SWT.PUSH);
		addButton.setText(Messages.getString("GenerateWizard.28")); //$NON-NLS-1$
		addButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		addButton.setEnabled(false);
		addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				addMonitoringContext();
			}
		});

		final Button removeButton = new Button(bcomp, SWT.PUSH);
		removeButton.setText(Messages.getString("GenerateWizard.29")); //$NON-NLS-1$
		removeButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				removeMonitoringContext();
			}
		});

		Composite icomp = new Composite(wrapper, SWT.NONE);
		GridLayout ilayout = new GridLayout();
		ilayout.marginWidth = 0;
		ilayout.marginHeight = 0;
		icomp.setLayout(ilayout);
		GridData idata = new GridData(SWT.FILL, SWT.FILL, true, true);
		idata.widthHint = 200;
		idata.heightHint = 200;
		icomp.setLayoutData(idata);
		_includedContextTable = createMonitoringContextViewer(icomp);

		Composite mcomp = new Composite(wrapper, SWT.NONE);
		GridLayout mlayout = new GridLayout();
		mlayout.marginWidth = 0;
		mlayout.marginHeight = 0;
		mcomp.setLayout(mlayout);
		GridData mdata = new GridData(SWT.BEGINNING, GridData.CENTER, false, false);
		mcomp.setLayoutData(mdata);
		final Button upButton = new Button(mcomp, SWT.PUSH);
		upButton.setText(Messages.getString("GenerateWizard.MoveUp2")); //$NON-NLS-1$
		upButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		upButton.setEnabled(false);
		final Button downButton = new Button(mcomp, SWT.PUSH);
		downButton.setText(Messages.getString("GenerateWizard.MoveDown2")); //$NON-NLS-1$
		downButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		downButton.setEnabled(false);

		// Moves the selected context up within the selected milestone's own context list, using
		// the same two-set swap as the milestone buttons. The included table's listener enables
		// this button only when exactly one context is selected and it is not the first.
		upButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_milestoneTable == null || _includedContextTable == null
						|| _milestoneTable.getControl().isDisposed()
						|| _includedContextTable.getControl().isDisposed()
						|| _dataModel == null) {
					return;
				}

				ISelection mileSelection = _milestoneTable.getSelection();
				ISelection mcSelection = _includedContextTable.getSelection();

				if (mcSelection instanceof IStructuredSelection
						&& mileSelection instanceof IStructuredSelection) {
					if (!mcSelection.isEmpty() && !mileSelection.isEmpty()) {
						Milestone milestone = (Milestone) ((IStructuredSelection) mileSelection).getFirstElement();
						MonitoringContextType mc = (MonitoringContextType) ((IStructuredSelection) mcSelection).getFirstElement();
						int index = milestone.getContexts().indexOf(mc);
						MonitoringContextType replaced = milestone.getContexts().set(index - 1, mc);
						milestone.getContexts().set(index, replaced);
						_includedContextTable.refresh();
						upButton.setEnabled((index - 1) > 0);
						downButton.setEnabled((index - 1) < milestone.getContexts().size());
					}
				}
			}
		});

		// Moves the selected context down one place. Example: contexts [X,Y,Z] with Y at index 1:
		// set(2,Y) returns Z, set(1,Z) gives [X,Z,Y]. Down is then disabled because 2 < 2 is
		// false.
		downButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (_milestoneTable == null || _includedContextTable == null
						|| _milestoneTable.getControl().isDisposed()
						|| _includedContextTable.getControl().isDisposed()
						|| _dataModel == null) {
					return;
				}

				ISelection mileSelection = _milestoneTable.getSelection();
				ISelection mcSelection = _includedContextTable.getSelection();

				if (mcSelection instanceof IStructuredSelection
						&& mileSelection instanceof IStructuredSelection) {

					if (!mcSelection.isEmpty() && !mileSelection.isEmpty()) {
						Milestone milestone = (Milestone) ((IStructuredSelection) mileSelection).getFirstElement();
						MonitoringContextType mc = (MonitoringContextType) ((IStructuredSelection) mcSelection).getFirstElement();
						int index = milestone.getContexts().indexOf(mc);
						MonitoringContextType replaced = milestone.getContexts().set(index + 1, mc);
						milestone.getContexts().set(index, replaced);
						_includedContextTable.refresh();
						upButton.setEnabled((index + 1) > 0);
						downButton.setEnabled((index + 1) < milestone.getContexts().size() - 1);
					}
				}
			}
		});

		// Add is enabled only while both a milestone and at least one available context are
		// selected, because addMonitoringContext needs both.
		_availableContextTable.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (_milestoneTable == null || _availableContextTable == null
						|| _milestoneTable.getControl().isDisposed()
						|| _availableContextTable.getControl().isDisposed()) {
					addButton.setEnabled(false);
					return;
				}

				ISelection mileSelection = _milestoneTable.getSelection();
				ISelection mcSelection = _availableContextTable.getSelection();

				if (mcSelection instanceof IStructuredSelection
						&& mileSelection instanceof IStructuredSelection) {
					if (!mcSelection.isEmpty() && !mileSelection.isEmpty()) {
						addButton.setEnabled(true);
						return;
					}
				}
				addButton.setEnabled(false);
			}

		});

		_availableContextTable.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				addMonitoringContext();
			}
		});

		// Starts by disabling everything, then enables Remove for any non-empty selection. Up and
		// Down are enabled only for a single selected context, since they act on the first element
		// alone.
		_includedContextTable.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {

				removeButton.setEnabled(false);
				upButton.setEnabled(false);
				downButton.setEnabled(false);

				if (_milestoneTable == null || _includedContextTable == null
						|| _milestoneTable.getControl().isDisposed()
						|| _includedContextTable.getControl().isDisposed()) {
					return;
				}

				ISelection mileSelection = _milestoneTable.getSelection();
				ISelection mcSelection = _includedContextTable.getSelection();

				if (mcSelection instanceof IStructuredSelection
						&& mileSelection instanceof IStructuredSelection) {
					if (!mcSelection.isEmpty() && !mileSelection.isEmpty()) {
						removeButton.setEnabled(true);
						IStructuredSelection ss = (IStructuredSelection) mcSelection;
						if (ss.size() == 1) {
							Milestone milestone = (Milestone) ((IStructuredSelection) mileSelection).getFirstElement();
							MonitoringContextType mc = (MonitoringContextType) ((IStructuredSelection) mcSelection).getFirstElement();
							int index = milestone.getContexts().indexOf(mc);
							upButton.setEnabled(index > 0);
							downButton.setEnabled(index < milestone.getContexts().size() - 1);
						}
					}
				}
			}
		});

		_includedContextTable.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				removeMonitoringContext();
			}
		});

		// A second listener on the milestone table, registered here because the context buttons
		// are local to this method. It resets Add and the move buttons, then turns Add back on
		// only if available contexts are still selected.
		_milestoneTable.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {

				addButton.setEnabled(false);
				upButton.setEnabled(false);
				downButton.setEnabled(false);

				if (_milestoneTable == null || _availableContextTable == null
						|| _milestoneTable.getControl().isDisposed()
						|| _availableContextTable.getControl().isDisposed()) {
					return;
				}

				ISelection mileSelection = _milestoneTable.getSelection();
				ISelection mcSelection = _availableContextTable.getSelection();

				if (mcSelection instanceof IStructuredSelection
						&& mileSelection instanceof IStructuredSelection) {
					if (!mcSelection.isEmpty() && !mileSelection.isEmpty()) {
						addButton.setEnabled(true);
					}
				}
			}
		});
	}

	/**
	 * A group with two radio buttons: one for the default, meaning no explicit termination
	 * milestone, and one that enables the combo for picking a milestone.
	 */
	protected void createTerminateSection(Composite container) {

		Group wrapper = new Group(container, SWT.NONE);

		wrapper.setText(Messages.getString("GenerateWizard.TerminateMilestoneLabel") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
		wrapper.setLayout(new GridLayout(2, false));
		wrapper.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		final Button defaultButton = new Button(wrapper, SWT.RADIO);
		defaultButton.setText(Messages.getString("GenerateWizard.DefaultTerminateMilestone")); //$NON-NLS-1$
		defaultButton.setSelection(true);
		GridData ddata = new GridData(SWT.FILL, SWT.FILL, true, false);
		ddata.horizontalSpan = 2;
		defaultButton.setLayoutData(ddata);
		// SWT radio buttons fire selection events on both select and deselect, so this checks
		// getSelection. When chosen, it clears the model's end context and every milestone's
		// termination flag. The select button's listener also fires on its deselection and
		// disables the combo.
		defaultButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (defaultButton.getSelection()) {
					_dataModel.setEndContext(null);
					for (Milestone milestone : _dataModel.getMilestones()) {
						milestone.setTerminateGlobalContext(false);
					}
					setPageComplete(validatePage());
				}
			}
		});

		_selectMilestoneButton = new Button(wrapper, SWT.RADIO);
		_selectMilestoneButton.setText(Messages.getString("GenerateWizard.SelectTerminateMilestone") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
		_selectMilestoneButton.setSelection(false);
		_selectMilestoneButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false, false));

		_milestoneViewer = new ComboViewer(wrapper, SWT.READ_ONLY);
		GridData vdata = new GridData(SWT.BEGINNING, SWT.FILL, false, false);
		vdata.widthHint = 300;
		_milestoneViewer.getControl().setLayoutData(vdata);
		_milestoneViewer.getControl().setEnabled(false);

		_milestoneViewer.setContentProvider(new ModelContentProvider());
		_milestoneViewer.setLabelProvider(new ModelLabelProvider());
		_milestoneViewer.setInput(_dataModel.getMilestones());

		// Enables the combo to match the radio state and applies whatever milestone is already
		// selected in the combo.
		_selectMilestoneButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				_milestoneViewer.getControl().setEnabled(_selectMilestoneButton.getSelection());
				setTerminationMilestone();
				setPageComplete(validatePage());
			}
		});

		_milestoneViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setTerminationMilestone();
				setPageComplete(validatePage());
			}
		});
	}

	/**
	 * Clears the termination flag on every milestone, then sets it on the combo's choice, so at
	 * most one milestone is flagged by this method. An empty combo selection leaves all flags
	 * unchanged.
	 */
	private void setTerminationMilestone() {
		ISelection selection = _milestoneViewer.getSelection();
		if (selection instanceof IStructuredSelection) {
			if (!selection.isEmpty()) {
				Milestone milestone = (Milestone) ((IStructuredSelection) selection).getFirstElement();
				for (Milestone other : _dataModel.getMilestones()) {
					other.setTerminateGlobalContext(false);
				}
				milestone.setTerminateGlobalContext(true);
			}
		}
	}

	/**
	 * Adds every selected available context to the selected milestone; the available table allows
	 * multiple selection. Refreshing both tables shows the contexts under the milestone and lets
	 * the filter hide them from the available list. The available selection is then cleared.
	 */
	private void addMonitoringContext() {

		if (_milestoneTable == null || _milestoneTable.getControl().isDisposed()
				|| _availableContextTable == null
				|| _availableContextTable.getControl().isDisposed()
				|| _includedContextTable == null
				|| _includedContextTable.getControl().isDisposed()) {
			return;
		}

		ISelection mileSelection = _milestoneTable.getSelection();
		ISelection mcSelection = _availableContextTable.getSelection();

		if (mcSelection instanceof IStructuredSelection
				&& mileSelection instanceof IStructuredSelection) {
			if (!mcSelection.isEmpty() && !mileSelection.isEmpty()) {
				Milestone milestone = (Milestone) ((IStructuredSelection) mileSelection).getFirstElement();
				Iterator it = ((IStructuredSelection) mcSelection).iterator();
				while (it.hasNext()) {
					MonitoringContextType mc = (MonitoringContextType) it.next();
					milestone.addContext(mc);
				}
				_includedContextTable.refresh();
				_availableContextTable.refresh();
				_availableContextTable.setSelection(StructuredSelection.EMPTY);
			}
			// Runs whenever both selections are structured, even if one is empty, so the page
			// message is always brought up to date.
			setPageComplete(validatePage());
		}
	}

	/**
	 * Mirror of addMonitoringContext: removes each selected included context from the selected
	 * milestone. The available table is refreshed so the filter shows those contexts again.
	 */
	private void removeMonitoringContext() {

		if (_milestoneTable == null || _milestoneTable.getControl().isDisposed()
				|| _availableContextTable == null
				|| _availableContextTable.getControl().isDisposed()
				|| _includedContextTable == null
				|| _includedContextTable.getControl().isDisposed()) {
			return;
		}

		ISelection mileSelection = _milestoneTable.getSelection();
		ISelection mcSelection = _includedContextTable.getSelection();

		if (mcSelection instanceof IStructuredSelection
				&& mileSelection instanceof IStructuredSelection) {
			if (!mcSelection.isEmpty() && !mileSelection.isEmpty()) {
				Milestone milestone = (Milestone) ((IStructuredSelection) mileSelection).getFirstElement();
				Iterator it = ((IStructuredSelection) mcSelection).iterator();
				while (it.hasNext()) {
					MonitoringContextType mc = (MonitoringContextType) it.next();
					milestone.removeContext(mc);
				}
				_includedContextTable.refresh();
				_availableContextTable.refresh();
				_includedContextTable.setSelection(StructuredSelection.EMPTY);
			}
			setPageComplete(validatePage());
		}
	}

	/**
	 * Builds a single-selection table with name, elapsed time and count columns, weighted 4:3:3.
	 * The column properties are the header texts, so the cell modifier finds the column by
	 * comparing the property with each header.
	 */
	private TableViewer createMilestoneViewer(Composite container) {

		Table table = new Table(container, SWT.READ_ONLY | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

		TableLayout layout = new TableLayout();
		table.setLayout(layout);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		TableColumn nameColumn = new TableColumn(table, SWT.NONE);
		nameColumn.setText(Messages.getString("GenerateWizard.NameColumnLabel")); //$NON-NLS-1$
		layout.addColumnData(new ColumnWeightData(4));

		TableColumn avgColumn = new TableColumn(table, SWT.NONE);
		avgColumn.setText(Messages.getString("GenerateWizard.AverageMilestoneElapsedTimeColumn")); //$NON-NLS-1$
		layout.addColumnData(new ColumnWeightData(3));

		TableColumn countColumn = new TableColumn(table, SWT.NONE);
		countColumn.setText(Messages.getString("GenerateWizard.MilestoneCountColumn")); //$NON-NLS-1$
		layout.addColumnData(new ColumnWeightData(3));

		final TableViewer viewer = new TableViewer(table);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.heightHint = 150;
		viewer.getControl().setLayoutData(data);

		// The editors are listed in column order, so index 0 is the name text editor, 1 the
		// duration dialog editor, and 2 the count text editor.
		final MilestoneCellEditor nameEditor = new MilestoneCellEditor(viewer.getTable(), 0);
		final DurationCellEditor avgEditor = new DurationCellEditor(viewer.getTable());
		final MilestoneCellEditor countEditor = new MilestoneCellEditor(viewer.getTable(), 2);
		viewer.setColumnProperties(new String[] { nameColumn.getText(), avgColumn.getText(), countColumn.getText() });
		viewer.setCellEditors(new CellEditor[] { nameEditor, avgEditor, countEditor });

		viewer.setCellModifier(new ICellModifier() {

			@Override
			public boolean canModify(Object element, String property) {
				// All three columns are editable for every milestone.
				return true;
			}

			@Override
			public Object getValue(Object element, String property) {

				if (element instanceof Milestone) {
					Milestone milestone = (Milestone) element;
					if (property.equals(nameColumn.getText())) {
						return milestone.getName();
					}
					else if (property.equals(avgColumn.getText())) {
						return convert(milestone.getAverageElapsedTime());
					}
					else if (property.equals(countColumn.getText())) {
						return String.valueOf(milestone.getCount());
					}
				}
				return ""; //$NON-NLS-1$
			}

			@Override
			public void modify(Object element, String property, Object value) {

				if (value instanceof Long) {
					value = ((Long) value).toString();
				}

				if (!(value instanceof String)) {
					return;
				}

				if (viewer == null || viewer.getControl().isDisposed()) {
					return;
				}

				String stringValue = (String) value;
				if (element instanceof TableItem) {
					TableItem item = (TableItem) element;
					if (item.getData() instanceof Milestone) {
						Milestone milestone = (Milestone) item.getData();
						if (property.equals(nameColumn.getText())) {
							// An empty or unchanged name is ignored, and a name that matches
							// another milestone is rejected with no message. An accepted rename
							// updates both the table row and the combo label.
							if (!stringValue.equals(milestone.getName()) && stringValue.length() > 0) {
								Milestone newMilestone = new Milestone(stringValue); // to ensure correct equals comparison
								if (newMilestone.equals(milestone) || !_dataModel.getMilestones().contains(newMilestone)) {
									milestone.setName(stringValue);
									viewer.update(milestone, null);
									_milestoneViewer.update(milestone, null);
								}
							}
						}
						else if (property.equals(avgColumn.getText())) {
							try {
								// Text that does not parse as a long is ignored by the empty
								// catch, and the old value stays.
								long milliseconds = Long.parseLong(stringValue);
								if (milliseconds != milestone.getAverageElapsedTime()) {
									milestone.setAverageElapsedTime(milliseconds);
									viewer.update(milestone, null);
								}
							}
							catch (NumberFormatException e) {
							}
						}
						else {
							try {
								// Any column other than name and elapsed time is treated as the
								// count. Text that is not an integer is ignored the same way.
								int count = Integer.parseInt((String) value);
								if (count != milestone.getCount()) {
									milestone.setCount(count);
									viewer.update(milestone, null);
								}
							}
							catch (NumberFormatException e) {
							}
						}
					}
				}
			}
		});

		// When no editor is active, a letter, digit or Enter key on the table opens the name
		// editor of the selected row. Pressing only Alt, Ctrl or Shift does nothing.
		viewer.getControl().addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {

				if (viewer == null || viewer.getControl().isDisposed()) {
					return;
				}

				if (e.keyCode != SWT.ALT && e.keyCode != SWT.CONTROL
						&& e.keyCode != SWT.SHIFT) {
					if (!viewer.isCellEditorActive()) {
						if (Character.isLetterOrDigit(e.keyCode)
								|| e.keyCode == SWT.CR
								|| e.keyCode == SWT.KEYPAD_CR) {
							editElement(0);
						}
					}
				}
			}
		});

		// setRemoveAllWhenShown makes the menu empty each time it opens, so the listener adds
		// three fresh edit actions, one for each column index 0 to 2.
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager manager) {

				if (viewer == null || viewer.getControl().isDisposed()) {
					return;
				}

				Action action = new EditCellAction("", viewer, 0); //$NON-NLS-1$
				action.setText(Messages.getString("GenerateWizard.EditName")); //$NON-NLS-1$
				manager.add(action);

				action = new EditCellAction("", viewer, 1); //$NON-NLS-1$
				action.setText(Messages.getString("GenerateWizard.EditAverageElapsedTime")); //$NON-NLS-1$
				manager.add(action);

				action = new EditCellAction("", viewer, 2); //$NON-NLS-1$
				action.setText(Messages.getString("GenerateWizard.EditCount")); //$NON-NLS-1$
				manager.add(action);
			}
		});

		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);

		// The input is the model's milestone list itself, so changes made to the list appear after
		// a refresh.
		viewer.setContentProvider(new ModelContentProvider());
		viewer.setLabelProvider(new MilestoneLabelProvider());
		viewer.setInput(_dataModel.getMilestones());

		return viewer;
	}

	/**
	 * Builds the multi-selection, single-column table used for both the available and included
	 * context lists.
	 */
	private TableViewer createMonitoringContextViewer(Composite container) {

		Table table = new Table(container, SWT.READ_ONLY | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		final TableViewer viewer = new TableViewer(table);

		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 250;
		viewer.getControl().setLayoutData(data);
		viewer.setContentProvider(new ModelContentProvider());
		viewer.setLabelProvider(new ModelLabelProvider());
		return viewer;
	}

	/**
	 * Checks, in order: there is at least one milestone; each milestone has at least one context,
	 * with the first failing milestone named in the message; and if the select radio is checked,
	 * the combo has a selection. The message is cleared first, so a passing page shows none.
	 */
	private boolean validatePage() {

		setMessage(null, NONE);
		List<Milestone> milestones = _dataModel.getMilestones();
		if (milestones.size() == 0) {
			setMessage(Messages.getString("GenerateWizard.NoMilestoneError"), ERROR); //$NON-NLS-1$
			return false;
		}
		for (Milestone milestone : milestones) {
			if (milestone.getContexts().size() == 0) {
				setMessage(NLS.bind(Messages.getString("GenerateWizard.NoMCInMilestoneError"), milestone.getName()), ERROR); //$NON-NLS-1$
				return false;
			}
		}

		if (_selectMilestoneButton != null && !_selectMilestoneButton.isDisposed()) {
			if (_milestoneViewer != null && _selectMilestoneButton.getSelection()) {
				ISelection selection = _milestoneViewer.getSelection();
				if (selection.isEmpty()) {
					setMessage(Messages.getString("GenerateWizard.NoTerminationMilestoneError"), ERROR); //$NON-NLS-1$
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Opens the editor for the given column on the selected milestone and ignores column indexes
	 * outside the table's range. It also refreshes that milestone's label in the combo.
	 */
	protected void editElement(int columnIndex) {
		if (_milestoneTable == null) {
			return;
		}

		if (columnIndex >= 0 && columnIndex < _milestoneTable.getTable().getColumnCount()) {
			ISelection selection = _milestoneTable.getSelection();
			if (selection instanceof IStructuredSelection) {
				if (!selection.isEmpty()) {
					Object selected = ((IStructuredSelection) selection).getFirstElement();
					_milestoneTable.editElement(selected, columnIndex);
					_milestoneViewer.update(selected, null);
				}
			}
		}
	}

	/**
	 * Splits milliseconds into days, hours, minutes, seconds and milliseconds by dividing and then
	 * keeping the remainder at each step. Example: 90061001 gives 1 day with 3661001 left, then 1
	 * hour with 61001 left, then 1 minute with 1001 left, then 1 second and 1 millisecond.
	 */
	private String convert(long milliseconds) {

		Duration duration = new Duration();

		long oneDay = 86400000; // 24 * 60 * 60 * 1000
		long oneHour = 3600000; // 60 * 60 * 1000
		long oneMinute = 60000; // 60 * 1000
		long oneSecond = 1000;

		duration.setDays((int) (milliseconds / oneDay));
		long remaining = milliseconds % oneDay;

		duration.setHours((int) (remaining / oneHour));
		remaining = remaining % oneHour;

		duration.setMinutes((int) (remaining / oneMinute));
		remaining = remaining % oneMinute;

		duration.setSeconds((int) (remaining / oneSecond));
		remaining = remaining % oneSecond;

		duration.setMilliSeconds((int) remaining);
		return duration.toDisplayString();
	}

	@Override
	public void setVisible(boolean visible) {

		super.setVisible(visible);
		if (visible && _milestoneTable != null) {
			_milestoneTable.getControl().setFocus();
		}
	}
}

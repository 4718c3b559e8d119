/*
 * Wizard page where the user picks a start monitoring context and an end one from the contexts
 * chosen earlier in the DataModel. Two single-selection tables each use a ContextProvider that
 * snapshots the model's selected contexts whenever the page is shown. Selection listeners write
 * the picks straight into the model. A check box makes the end context follow the start context
 * and disables the end table, and clicking blank table space clears a pick.
 */
package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.multimodule.Activator;
import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.text.MessageFormat;
import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * A WizardPage for selecting start/end contexts
 */
public class StartEndPage extends WizardPage {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";
	
	/**
	 * Single selection, so getFirstElement in the listeners is the whole selection.
	 */
	protected static final int STYLE = SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL;
	
	protected final DataModel _dataModel;
	protected TableViewer _endViewer;
	protected TableViewer _startViewer;
	protected Button _button;                   

	public StartEndPage(String pageName, DataModel dataModel) {
		super(pageName, Messages.getString("GenerateWizard.11"), Activator.getDefault().getImageDescriptor("wizard-banner")); //$NON-NLS-1$

		_dataModel = dataModel;
		
		Object[] args = new Object[] { _dataModel.getMonitorType().getDisplayName() };
		setDescription(MessageFormat.format(Messages.getString("GenerateWizard.12"), args)); //$NON-NLS-1$
		
		// Complete from the start: this page never blocks on an empty start or end pick.
		setPageComplete(true);
	}		

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(new GridLayout()); 
		setControl(container);

		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		helpSystem.setHelp(container, "com.ibm.wbimonitor.multimodule.strt0000"); //$NON-NLS-1$
		
		createContextsControls(container);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Setting the input, even to the same page object, calls each ContextProvider's
			// inputChanged, which re-reads the model's selected contexts, so choices made on
			// earlier pages show up each time this page appears.
			_startViewer.setInput(this);
			_endViewer.setInput(this);
			_startViewer.getControl().setFocus();
		}
	}

	protected void createContextsControls(Composite container) {
		Label startLabel = new Label(container, SWT.NONE);	
		startLabel.setText(Messages.getString("GenerateWizard.13")); //$NON-NLS-1$
		startLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false, false));		

		_startViewer = new TableViewer(container, STYLE);
		_startViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// A single fixed-width column; ModelLabelProvider gives text and image for column 0 only.
		new TableColumn(_startViewer.getTable(), SWT.CENTER).setWidth(200);
		_startViewer.setContentProvider(new ContextProvider());
		_startViewer.setLabelProvider(new ModelLabelProvider());
		
		Label endLabel = new Label(container, SWT.NONE);
		endLabel.setText(Messages.getString("GenerateWizard.14")); //$NON-NLS-1$
		endLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false, false));
		
		_button = new Button(container, SWT.CHECK);
		_button.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		_button.setText(Messages.getString("GenerateWizard.15")); //$NON-NLS-1$

		_endViewer= new TableViewer(container, STYLE);
		GridData endData = new GridData(SWT.FILL, SWT.FILL, true, true);
		endData.horizontalIndent = 2 * new GridData(SWT.BEGINNING, SWT.CENTER, false, false).horizontalIndent;
		_endViewer.getTable().setLayoutData(endData);
		new TableColumn(_endViewer.getTable(), SWT.CENTER).setWidth(200);
		_endViewer.setContentProvider(new ContextProvider());
		_endViewer.setLabelProvider(new ModelLabelProvider());

		hookListeners();
	}

	private void hookListeners() {
		_startViewer.addSelectionChangedListener(new ISelectionChangedListener() { 
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection();
				IStructuredSelection iss = (IStructuredSelection)selection;
				// An empty selection has no first element, so clearing the table stores null as
				// the start context.
				_dataModel.setStartContext((MonitoringContextType)iss.getFirstElement());
				// While the box is checked, the end context tracks every start change, including a
				// change to null.
				if (_button.getSelection())
					_dataModel.setEndContext(_dataModel.getStartContext());
			}
		});
		addDeselector(_startViewer);   
                               
		_endViewer.addSelectionChangedListener(new ISelectionChangedListener() { 
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection();
				IStructuredSelection iss = (IStructuredSelection)selection;
				_dataModel.setEndContext((MonitoringContextType)iss.getFirstElement());
			}
		});
		addDeselector(_endViewer);

		_button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				boolean selection = _button.getSelection();
				// Checking copies the current start into the end context; unchecking shows the
				// model's end context in the table. For example, with start A and end B, checking
				// then unchecking leaves the end table selecting A.
				if (selection) {
					_dataModel.setEndContext(_dataModel.getStartContext());
				} else {
					// Setting the viewer selection fires the end listener, which stores the same
					// value back into the model.
					if (_dataModel.getEndContext() == null)
						_endViewer.setSelection(StructuredSelection.EMPTY);
					else
						_endViewer.setSelection(new StructuredSelection(_dataModel.getEndContext()));
				}
				// The end table accepts input only while the box is unchecked.
				_endViewer.getTable().setEnabled(!selection);
			}
		});
	}

	private void addDeselector(final TableViewer viewer) {
		viewer.getTable().addMouseListener (new MouseAdapter() {
			public void mouseDown(MouseEvent event) {
				// getItem returns null when the point hits no row, e.g. the blank area below the
				// last row.
				TableItem item = viewer.getTable().getItem(new Point(event.x, event.y));
				if (item == null) {
					// clicked outside any item: clear the selection
					viewer.getTable().deselectAll();
					// deselectAll on the widget alone sends no viewer event; setting the empty
					// selection through the viewer notifies the listeners, so the model's context
					// becomes null too.
					viewer.setSelection(StructuredSelection.EMPTY);
				}
			}
		});
	}

	protected class ContextProvider implements IStructuredContentProvider {

		/**
		 * Null until the first inputChanged; holds the set's elements in its iteration order.
		 */
		protected MonitoringContextType[] _contexts;

		public Object[] getElements(Object inputElement) {
			return _contexts;
		}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// The input object is ignored; the contexts come from the model's current selection
			// set.
			Set<MonitoringContextType> set = _dataModel.getSelectedContexts();
			_contexts = set.toArray(new MonitoringContextType[0]);
		}

		public void dispose() {
		}
	}
}

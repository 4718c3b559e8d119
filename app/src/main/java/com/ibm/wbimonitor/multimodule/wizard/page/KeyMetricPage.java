/*
 * Builds a wizard page where the user enters a key metric name and ID and moves metrics from a
 * filtered tree of the monitor model into a second tree grouped by monitoring context. A milestone
 * mapping table and an SVG preview button sit below the trees. All state lives in the shared
 * DataModel: the text listeners and the add and remove actions write to it, and the two trees and
 * the milestone section are then refreshed from it. Page completion is recomputed by validatePage
 * after each ID change and each selection change. createControl must run before setVisible or any
 * listener, because they all use the widget fields it fills.
 */
package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.multimodule.Activator;
import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.multimodule.StringOps;
import com.ibm.wbimonitor.multimodule.svg.util.SVGPreview;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Widget fields stay null until createControl runs, which is why setVisible checks each one before
 * using it.
 */
public class KeyMetricPage extends WizardPage {

	
	// ========================== Constants ==========================

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2011, 2013.";

	
	// ========================== Fields ==========================

	/** The data model used for this wizard page */
	protected final DataModel _dataModel;
	
	/** The key metric name. */
	protected Text _nameText;

	/** The key metric generated ID. */
	protected Text _idText;
	
	/** The tree viewer for the monitor model tree */
	protected TreeViewer _monitorModelTree;
	
	/** The Add Metric button */
	protected Button _addMetricButton = null;

	/** The Remove Metric button */
	protected Button _removeMetricButton = null;
	
	/** The tree viewer for the selected metrics tree */
	protected TreeViewer _slushTree;

	/** the table with mapped milestones */
	protected MappedMilestonesSection _milestoneSection;

	/**
	 * SWT.SINGLE allows at most one selected item, so the getFirstElement calls in the add and
	 * remove paths see the whole selection; both trees use this style.
	 */
	protected static final int TREE_STYLE = 
		SWT.BORDER | SWT.SINGLE | 
		SWT.V_SCROLL | SWT.H_SCROLL;

	 
	// ========================== Constructors ==========================
	
	public KeyMetricPage(String pageName, DataModel dataModel) {
		// The title comes from a message key and the banner image from the plugin's image
		// registry.
		super(pageName, Messages.getString("GenerateWizard.7"),
			Activator.getDefault().
				getImageDescriptor("wizard-banner")); //$NON-NLS-1$
		_dataModel = dataModel;
		// The monitor's display name is the only argument to the description pattern, so the
		// model's monitor type must already be set when the page is constructed.
		Object[] args = new Object[] {
			_dataModel.getMonitorType().getDisplayName()
		};
		setDescription(MessageFormat.format(
			Messages.getString("GenerateWizard.8"), args)); //$NON-NLS-1$
		
		// Starting incomplete blocks Next and Finish until validatePage succeeds, although
		// isPageComplete ignores this flag when the model has no common key.
		setPageComplete(false);
	}

	
	// ========================== Methods ==========================

	/**
	 * Create the UI control for this page.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(
			SWT.FILL, SWT.FILL, true, true));
		container.setLayout(
			new GridLayout());
		// JFace requires setControl so the wizard can show, size and hide this page.
		setControl(container);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, 
		"com.ibm.wbimonitor.multimodule.crtk0000"); //$NON-NLS-1$
		
		// Two columns hold a label and a field, one row each for the name and the ID.
		Composite nameIdWrapper = new Composite(container, SWT.NONE);
		nameIdWrapper.setLayoutData(new GridData(
			SWT.FILL, SWT.BEGINNING, true, false));
		nameIdWrapper.setLayout(new GridLayout(2, false));
		// The name listener writes into _idText, but it only fires on later edits, after both
		// fields exist.
		_nameText = createNameControls(nameIdWrapper);
		_idText = createIdControls(nameIdWrapper);
		
		// Three columns hold the available tree, the button column and the selected tree; the
		// instruction row spans all three.
		Composite metricsWrapper = new Composite(container, SWT.NONE);
		metricsWrapper.setLayoutData(new GridData(
			SWT.FILL, SWT.FILL, true, true));
		metricsWrapper.setLayout(new GridLayout(3, false));
		createMetricsControls(metricsWrapper);
		
		// The table of milestone information as well as buttons
		createMilestoneTableSection(container);
	}
	
	
	/**
	 * When this page is made visible, focus the name text field and
	 * refresh the milestone section and the model tree.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			if (_nameText != null) {
				_nameText.setFocus();
			}
			
			// Make sure that the milestone section shows up to date info.
			// Otherwise the user might see old information when previous selections
			// were made and then the wizard made visible again from the next button
			if (_milestoneSection != null) {
				_milestoneSection.refresh();
			}
			// The tree viewer could hold stale data if the data model was updated 
			// in the second page
			if (_monitorModelTree != null) {
				_monitorModelTree.refresh();
				// Re-expanding two levels after the refresh restores the initial expansion that
				// createModelTreeViewer applies.
				_monitorModelTree.expandToLevel(2);
			}
		}
	}

	
	protected Text createNameControls(Composite container) {
		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.getString("GenerateWizard.9"));
		label.setLayoutData(new GridData(
			SWT.BEGINNING, SWT.BEGINNING, false, false));

		final Text text = new Text(container, SWT.SINGLE | SWT.BORDER);
		text.setLayoutData(new GridData(
			SWT.FILL, SWT.BEGINNING, true, false));
		// Storing the name makes the model derive a new ID, which is copied into the ID field.
		// That setText fires the ID field's own listener, which stores the ID back and
		// revalidates, so a name edit overwrites any ID the user typed by hand.
		text.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				_dataModel.setKeyMetricName(text.getText());
				_idText.setText(_dataModel.getKeyMetricId());
			}
		});
		
		return text;
	}

	
	protected Text createIdControls(Composite container) {
		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.getString("GenerateWizard.5"));
		label.setLayoutData(new GridData(
			SWT.BEGINNING, SWT.BEGINNING, false, false));

		final Text text = new Text(container, SWT.SINGLE | SWT.BORDER);
		text.setLayoutData(new GridData(
			SWT.FILL, SWT.BEGINNING, true, false));
		
		text.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				// A hand-typed ID is stored exactly as entered and then checked by validatePage.
				_dataModel.setKeyMetricId(text.getText());
				setPageComplete(validatePage());
			}
		});
		
		return text;
	}
	
	
	protected void createMetricsControls(Composite container) {

		// Wrapper for the instructions at top
		Composite wrapper = new Composite(container, SWT.NONE);
		GridData wrapperData = new GridData(
			SWT.BEGINNING, SWT.FILL, false, false);
		// The instruction wrapper spans all three columns of the metrics grid, so it sits above
		// the trees and buttons.
		wrapperData.horizontalSpan = 3;
		wrapper.setLayoutData(wrapperData);
		TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = 2;
		wrapper.setLayout(layout);

		// Put in a label for instructions
		Label label = new Label(wrapper, SWT.NONE);
		label.setText(Messages.getString("GenerateWizard.10"));
		label.setLayoutData(new TableWrapData(128));
	
		// Add the label and tree of available metrics
		_monitorModelTree = createModelTreeViewer(container);

		// Add the buttons
		createSlushBucketButtons(container);
		
		// Add the label and tree of selected metrics
		_slushTree = createSlushBucketTree(container);
		
		// This must follow both tree creations, because it attaches listeners to both viewer
		// fields.
		hookEnablementListeners();
	}
	
	private TreeViewer createModelTreeViewer(Composite container) {
		Composite wrapper = new Composite (container, SWT.NONE);
		wrapper.setLayoutData(new GridData(
			SWT.FILL, SWT.FILL, true, true));
		wrapper.setLayout(new GridLayout());
		
		Label label = new Label(wrapper, SWT.LEFT);
		label.setText(Messages.getString("GenerateWizard.27"));
		label.setLayoutData(new GridData(
			SWT.FILL, SWT.LEFT, true, false));
		
		TreeViewer treeViewer = new TreeViewer(wrapper, TREE_STYLE);
		GridData treeData = new GridData(
			SWT.FILL, SWT.FILL, true, true);
		// The equal 200-pixel width hints give the available and selected trees the same starting
		// width.
		treeData.widthHint = 200;
		treeViewer.getTree().setLayoutData(treeData);
		treeViewer.setContentProvider(new ModelContentProvider());
		treeViewer.setLabelProvider(new ModelLabelProvider());
		// Filtering decides which contexts and metrics appear; the content provider alone would
		// show everything.
		treeViewer.setFilters(new ViewerFilter[] {new ShowMetricsFilter()});
		// A double-click adds the metric only when its monitoring context is not yet selected.
		// Unlike the Add button, it does not consult canBeSelectedForKey.
		treeViewer.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				ISelection selection = _monitorModelTree.getSelection();
				if (!selection.isEmpty()) {
					Object item = ((IStructuredSelection) selection).getFirstElement();
					if (item instanceof MetricType) {
						MetricType metric = (MetricType) item;
						// Only add the metric if its monitoring context isn't already selected
						MonitoringContextType context = DataModel.getContextOf(metric);
						if (!_dataModel.isMonitorContextSelected(context)) {
							addSelectedMetric();
						}
					}
				} 
			}
		});
		
		// Input is the model root, and the first two levels start expanded.
		treeViewer.setInput(_dataModel.getRoot());
		treeViewer.expandToLevel(2);
		
		return treeViewer;
	}
	
	
	private void createSlushBucketButtons(Composite container) {
		// Put the buttons in a composite
		Composite wrapper = new Composite(container, SWT.NONE);
		wrapper.setLayoutData(new GridData(
			SWT.CENTER, SWT.CENTER, false, true));
		RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
		rowLayout.marginTop = 24;
		// With pack false, RowLayout gives both buttons the size of the larger one; marginTop
		// drops them below the tree labels.
		rowLayout.pack = false;
		wrapper.setLayout(rowLayout);
		
		_addMetricButton = new Button(wrapper, SWT.FLAT);
		_addMetricButton.setText(Messages.getString("GenerateWizard.28"));
		_addMetricButton.setLayoutData(new RowData());
		// Both buttons start disabled, and only the selection listeners in hookEnablementListeners
		// enable them.
		_addMetricButton.setEnabled(false);
		_addMetricButton.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				addSelectedMetric();
			}
		});
		
		_removeMetricButton = new Button(wrapper, SWT.FLAT);
		_removeMetricButton.setText(Messages.getString("GenerateWizard.29"));
		_removeMetricButton.setLayoutData(new RowData());
		_removeMetricButton.setEnabled(false);
		_removeMetricButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only a selected metric is removed; a selected context row does nothing.
				// Afterwards the selected tree, the available tree (whose filter results may
				// change) and the milestone table are all refreshed, and the page is revalidated.
				ISelection selection = _slushTree.getSelection();
				if (!selection.isEmpty()) {
					Object item = ((IStructuredSelection) selection).getFirstElement();
					if (item instanceof MetricType) {
						MetricType metric = (MetricType) item;
						_dataModel.removeMetricFromSelection(metric);
						_slushTree.refresh();
						_monitorModelTree.refresh();
						_milestoneSection.refresh();
						
						setPageComplete(validatePage());
					}
				} 
			}
		});
	}
	
	
	private TreeViewer createSlushBucketTree(Composite container) {
		Composite wrapper = new Composite (container, SWT.NONE);
		wrapper.setLayoutData(new GridData(
			SWT.FILL, SWT.FILL, true, true));
		wrapper.setLayout(new GridLayout());
		
		Label label = new Label(wrapper, SWT.LEFT);
		label.setText(Messages.getString("GenerateWizard.30"));
		label.setLayoutData(new GridData(
			SWT.FILL, SWT.LEFT, true, false));
		
		TreeViewer treeViewer = new TreeViewer(wrapper, TREE_STYLE);
		GridData treeData = new GridData(
			SWT.FILL, SWT.FILL, true, true);
		treeData.widthHint = 200;
		treeViewer.getTree().setLayoutData(treeData);
		treeViewer.setContentProvider(new SelectedMetricsContents());
		treeViewer.setLabelProvider(new ModelLabelProvider());
		// The DataModel is set as input so the viewer has a non-null root; SelectedMetricsContents
		// ignores it and reads the selection from _dataModel.
		treeViewer.setInput(_dataModel);
		
		return treeViewer;
	}

	private void hookEnablementListeners() {
		_monitorModelTree.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Add is disabled first, then re-enabled only if every selected item is a metric
				// that passes canBeSelectedForKey. The early return on a non-metric, such as a
				// context row, leaves it disabled.
				_addMetricButton.setEnabled(false);
				ISelection selection = event.getSelection();
				if (!selection.isEmpty()) {
					boolean ok = true;
					for (Object item : ((IStructuredSelection) selection).toList()) {
						if (!(item instanceof MetricType)) {
							return;
						}
						ok &= _dataModel.canBeSelectedForKey((MetricType) item);
					}
					_addMetricButton.setEnabled(ok);
				}
			}
		});
		
		_slushTree.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Remove is enabled only when the selected row is a metric, not a context.
				_removeMetricButton.setEnabled(false);
				ISelection selection = event.getSelection();
				if (!selection.isEmpty()) {
					Object item = ((IStructuredSelection) selection).getFirstElement();
					_removeMetricButton.setEnabled(item instanceof MetricType);
				}
			}
		});
	}
	
	/**
	 * This is shared by the Add button and the double-click handler. After the model changes, the
	 * metric is revealed so its context row expands. Add is disabled directly because no selection
	 * event follows while the same metric stays selected.
	 */
	private void addSelectedMetric() {
		ISelection selection = _monitorModelTree.getSelection();
		if (!selection.isEmpty()) {
			Object item = ((IStructuredSelection) selection).getFirstElement();
			if (item instanceof MetricType) {
				MetricType metric = (MetricType) item;
				_dataModel.selectMetricForKey(metric);
				_slushTree.refresh();
				_slushTree.reveal(metric);
				_monitorModelTree.refresh();
				
				setPageComplete(validatePage());
				_addMetricButton.setEnabled(false);
				// Update the table
				_milestoneSection.refresh();
			}
		}
	}

	/**
	 * All three checks run, but the error message reports only the first failure, in this order:
	 * name, ID, metric selection. For example, an empty name together with an invalid ID shows
	 * only the name message. The error is cleared when all three pass.
	 */
	protected boolean validatePage() {
		boolean nameNotEmpty = !StringOps.isEmpty(_dataModel.getKeyMetricName());
		boolean isJavaIdentifier = StringOps.isJavaIdentifier(_dataModel.getKeyMetricId());
		boolean isValidMetricSelectionForKey = _dataModel.isValidMetricSelectionForKey();
		
		boolean allSet = nameNotEmpty && isJavaIdentifier && isValidMetricSelectionForKey;
			
		if (allSet) {
			setErrorMessage(null);
		} else {
			if (!nameNotEmpty) {
				setErrorMessage(Messages.getString("GenerateWizard.22"));
			} else if (!isJavaIdentifier) {
				setErrorMessage(Messages.getString("GenerateWizard.24"));
			} else {
				setErrorMessage(Messages.getString("GenerateWizard.21"));
			}
		}
		
		return allSet;
	}
	
	
	/**
	 * Metrics appear only if the model shows them and their type is allowed for a key metric.
	 * Monitoring contexts appear only if the model finds a milestone for them. Monitors, details
	 * models and event groups always appear; anything else is hidden.
	 */
	protected class ShowMetricsFilter extends ViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			if (element instanceof MetricType) {
				MetricType metric = (MetricType) element;
				if (_dataModel.showMetric(metric) &&
						DataModel.isAllowedTypeForKeyMetric(metric)) {
					return true;
				}
				return false;
			} else if (element instanceof MonitoringContextType) {
				MonitoringContextType mc = (MonitoringContextType) element;
				if (_dataModel.findMilestone(mc) != null) {
					return true;
				}
				return false;
			} else if (element instanceof MonitorType ||
				element instanceof MonitorDetailsModelType ||
				element instanceof MonitoringContextType ||
				element instanceof EventGroup) {
				return true;
			}

			return false;
		}
	}
	
	
	/**
	 * Roots are the selected monitoring contexts, and their children are the metrics selected for
	 * the key in each context. getParent maps a metric back to its context, so reveal in
	 * addSelectedMetric can expand it.
	 */
	protected class SelectedMetricsContents implements ITreeContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			Set<MonitoringContextType> contexts = _dataModel.getSelectedContexts();
			MonitoringContextType[] array = 
				contexts.toArray(DataModel.MONITORING_CONTEXT_TYPE_EMPTY);
			Arrays.sort(array, new Comparator<MonitoringContextType>() {

				@Override
				public int compare(MonitoringContextType o1,
						MonitoringContextType o2) {
					// Sorting ignores case, so a context named "alpha" comes before "Beta",
					// whatever order the set returns.
					return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
				}
			});
			return array;
		}

		@Override
		public void dispose() {
			// noop
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// noop
		}

		@Override
		public Object getParent(Object element) {
			if (element instanceof MetricType) {
				return DataModel.getContextOf((MetricType) element);
			}
			return null;
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof MonitoringContextType) {
				MonitoringContextType context = (MonitoringContextType) parentElement;
				List<MetricType> metrics = _dataModel.getMetricsSelectedForKeyByContext(context);
				return metrics.toArray();
			}
			return new Object[0];
		}

		@Override
		public boolean hasChildren(Object element) {
			if (element instanceof MonitoringContextType) {
				MonitoringContextType context = (MonitoringContextType) element;
				return !_dataModel.getMetricsSelectedForKeyByContext(context).isEmpty();
			}
			return false;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	@Override
	public boolean isPageComplete() {
		
		// The key metric page state only matters when the metrics have a
		// common key; otherwise the page counts as complete.
		boolean allDataOKToProceed = true ;
		// Without a common key, the page counts as complete whatever setPageComplete last set;
		// with one, the flag maintained by validatePage decides.
		if ( _dataModel.hasCommonKey() ) {
			allDataOKToProceed = super.isPageComplete();
		}
		return allDataOKToProceed;
		
	}

	/**
	 * Creates the table with the mapped milestones and the preview button.
	 */
	protected void createMilestoneTableSection(Composite container) {
		// The section shares this page's DataModel; the refresh after createControls loads the
		// mappings into the table.
		_milestoneSection = new MappedMilestonesSection(_dataModel);
		_milestoneSection.createControls(container);
		_milestoneSection.refresh();
		
		// The table information section contains several buttons.  
		// Right now we only have one, to render the SVG diagram.
		Composite bcomp = new Composite(container, SWT.NONE);
		GridLayout blayout = new GridLayout();
		blayout.marginHeight = 0;
		blayout.marginRight = 4;
		bcomp.setLayout(blayout);
		// SWT.END with horizontal grab pushes the button column to the right edge of the page.
		bcomp.setLayoutData(new GridData(SWT.END, SWT.FILL, true, false));
		
		Button preview = new Button(bcomp, SWT.PUSH);
		preview.setText(Messages.getString("GenerateWizard.PreviewButton"));
		GridData data = new GridData(SWT.END, SWT.FILL, false, false);
		preview.setLayoutData(data);
		preview.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSvgDiagram();
			}
		});
	}

	protected void showSvgDiagram() {
		// Each click creates a new preview for the current shell and model, so it reflects the
		// latest selections.
		SVGPreview preview = new SVGPreview(getShell(), _dataModel);
		preview.showSvgDiagram();
	}
}

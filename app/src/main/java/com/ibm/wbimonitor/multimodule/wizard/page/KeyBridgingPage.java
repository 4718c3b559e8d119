/*
 * Lets the user build metric mappings, each linking a source monitoring context and metric to a
 * later target context, its target metric and a foreign-key metric, and stores them in the shared
 * DataModel. Five cascading combos in KeyBridgingComboSection hold the current choice: picking a
 * source context fills the source-metric and target-context combos, and picking a target context
 * fills the target-metric and foreign-key combos. Each non-empty combo change notifies a page
 * listener that sets messages and enables the Add or Save button. A StackLayout swaps between add
 * mode and edit mode (Save/Cancel), and the mapping table below feeds edit and remove actions.
 * validatePage checks context order, key consistency and coverage, and isPageComplete skips all of
 * it when the model reports a common key.
 */
package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.multimodule.Activator;
import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.multimodule.MetricMapping;
import com.ibm.wbimonitor.multimodule.Milestone;
import com.ibm.wbimonitor.multimodule.svg.util.SVGPreview;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

public class KeyBridgingPage extends WizardPage {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2011, 2013."; //$NON-NLS-1$

	/**
	 * Shared model read by every combo, filter, sorter and validation step; Add and Remove change
	 * its mapping list directly.
	 */
	private final DataModel _dataModel;

	/**
	 * Shows the model's live mapping list; button handlers check that it exists and is not
	 * disposed before using it.
	 */
	private TableViewer _mappingTable;
	
	private KeyBridgingComboSection _comboSection;
	private MappedMilestonesSection _milestoneSection;
	/**
	 * Only topControl is visible: _addComposite in add mode, _editComposite while a mapping is
	 * being edited. The Remove handler tests topControl to tell whether an edit is in progress.
	 */
	private StackLayout _layout;
	private Composite _addComposite;
	private Composite _editComposite;
	
	/**
	 * Mirrors the five combo selections in package-visible fields that the page reads directly. A
	 * change in one combo clears and refills the combos that depend on it.
	 */
	private class KeyBridgingComboSection {
		
		/**
		 * Mapping being edited, or null in add mode. When set, update() writes into it, and both
		 * filters keep its own target context and foreign-key metric visible even though the model
		 * already contains them.
		 */
		MetricMapping original;
		
		MonitoringContextType sourceMC;
		MetricType sourceMetric;
		MonitoringContextType targetMC;
		MetricType foreignMetric;
		MetricType targetMetric;
		
		private ComboViewer sourceMCViewer;
		private ComboViewer sourceMetricViewer;
		private ComboViewer targetMCViewer;
		private ComboViewer targetMetricViewer;
		private ComboViewer foreignMetricViewer;
		
		/**
		 * Notified after any non-empty combo selection; addListener skips a listener that is
		 * already registered.
		 */
		private List<ISelectionChangedListener> listeners = new LinkedList<ISelectionChangedListener>();
		
		private KeyBridgingComboSection(Composite parent) {
			create(parent);
		}

		public void addListener(ISelectionChangedListener listener) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
		
		/**
		 * The event carries the provider's current selection, read again at the time the event is
		 * fired.
		 */
		private void fireSelectionChanged(ISelectionProvider provider) {
			SelectionChangedEvent event = new SelectionChangedEvent(provider, provider.getSelection());
			for (ISelectionChangedListener listener : listeners) {
				listener.selectionChanged(event);
			}
		}
		
		/**
		 * Lays out label/combo pairs in a two-column grid. The listeners on the target-metric and
		 * foreign-key combos refresh each other's viewer, so both are registered only after all
		 * five viewers exist.
		 */
		private void create(Composite parent) {

			Composite wrapper = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout(2, false);
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			wrapper.setLayout(layout);
			wrapper.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			
			ModelContentProvider contentProvider = new ModelContentProvider();
			final ModelLabelProvider labelProvider = new ModelLabelProvider();
			
			// Orders combo entries by label text with String.compareTo, so the order is
			// case-sensitive.
			ViewerSorter sorter = new ViewerSorter() {
				
				public int compare(Viewer viewer, Object e1, Object e2) {
					String s1 = labelProvider.getText(e1);
					String s2 = labelProvider.getText(e2);
					return s1.compareTo(s2);
				}
				
			};
			
			Label sourceMCLbl = new Label(wrapper, SWT.WRAP);
			sourceMCLbl.setText(Messages.getString("GenerateWizard.SourceMCLabel")); //$NON-NLS-1$
			
			sourceMCViewer = new ComboViewer(wrapper, SWT.READ_ONLY);
			sourceMCViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			sourceMCViewer.setContentProvider(new SourceMCContentProvider());
			sourceMCViewer.setLabelProvider(labelProvider);
			// The input is the whole model; SourceMCContentProvider flattens it into contexts in
			// milestone order.
			sourceMCViewer.setInput(_dataModel);
			
			Label sourceMetricLbl = new Label(wrapper, SWT.WRAP);
			sourceMetricLbl.setText(Messages.getString("GenerateWizard.SourceMetricLabel")); //$NON-NLS-1$
			GridData smdata = new GridData(SWT.BEGINNING, GridData.CENTER, false, false);
			smdata.horizontalIndent = 5;
			sourceMetricLbl.setLayoutData(smdata);
			
			sourceMetricViewer = new ComboViewer(wrapper, SWT.READ_ONLY);
			sourceMetricViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			sourceMetricViewer.setContentProvider(contentProvider);
			sourceMetricViewer.setLabelProvider(labelProvider);
			sourceMetricViewer.setSorter(sorter);
			// Records the chosen source metric and fires even when it is unchanged, so the page
			// re-runs its checks.
			sourceMetricViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					
					ISelection selection = event.getSelection();
					if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
						
						MetricType metric = (MetricType)((IStructuredSelection)selection).getFirstElement();
						
						if (!metric.equals(sourceMetric)) {
							sourceMetric = metric;
						}
						fireSelectionChanged(event.getSelectionProvider());
					}
				}
			});
			
			Label targetMCLbl = new Label(wrapper, SWT.WRAP);
			targetMCLbl.setText(Messages.getString("GenerateWizard.TargetMCLabel")); //$NON-NLS-1$
			
			targetMCViewer = new ComboViewer(wrapper, SWT.READ_ONLY);
			targetMCViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			targetMCViewer.setContentProvider(new TargetMCContentProvider());
			targetMCViewer.setLabelProvider(labelProvider);
			
			// Hides a target context that already has a mapping from the current source context.
			// The current target and the edited mapping's target stay visible. Example: with
			// mapping A→B stored and A chosen as source, B is hidden in add mode but shown while
			// that mapping is edited.
			ViewerFilter mcFilter = new ViewerFilter() {
				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element) {
					
					if (element instanceof MonitoringContextType) {
						
						if (element.equals(targetMC)) {
							return true;
						}
						else if (original != null && element.equals(original.getTargetMC())) {
							return true;
						}
						else if (_dataModel != null) {
						
							List<MetricMapping> mappings = _dataModel.getMetricMappings();
							for (MetricMapping mapping : mappings) {
								
								if (mapping.getSourceMC().equals(sourceMC) &&
									mapping.getTargetMC().equals(element)) {
									return false;
								}
							}
						}
					}
					
					return true;
				}
			};
			targetMCViewer.setFilters(new ViewerFilter[] { mcFilter });
			
			Label targetMetricLbl = new Label(wrapper, SWT.WRAP);
			targetMetricLbl.setText(Messages.getString("GenerateWizard.TargetMetricLabel")); //$NON-NLS-1$
			GridData tmdata = new GridData(SWT.BEGINNING, GridData.CENTER, false, false);
			tmdata.horizontalIndent = 5;
			targetMetricLbl.setLayoutData(tmdata);
			
			targetMetricViewer = new ComboViewer(wrapper, SWT.READ_ONLY);
			targetMetricViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			targetMetricViewer.setContentProvider(contentProvider);
			targetMetricViewer.setLabelProvider(labelProvider);
			targetMetricViewer.setSorter(sorter);
			
			Label foreignMetricLbl = new Label(wrapper, SWT.WRAP);
			foreignMetricLbl.setText(Messages.getString("GenerateWizard.ForeignMetricLabel")); //$NON-NLS-1$
			GridData fmdata = new GridData(SWT.BEGINNING, GridData.CENTER, false, false);
			fmdata.horizontalIndent = 5;
			foreignMetricLbl.setLayoutData(fmdata);
			
			foreignMetricViewer = new ComboViewer(wrapper, SWT.READ_ONLY);
			foreignMetricViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			foreignMetricViewer.setContentProvider(contentProvider);
			foreignMetricViewer.setLabelProvider(labelProvider);
			
			// Hides any metric already used as a foreign key by any stored mapping, whatever its
			// context, except the current choice and the foreign key of the mapping being edited.
			ViewerFilter foreignFilter = new ViewerFilter() {
				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element) {
					
					if (element instanceof MetricType) {
						
						if (element.equals(foreignMetric)) {
							return true;
						}
						else if (original != null && element.equals(original.getForeignKeyMetric())) {
							return true;
						}
						else if (_dataModel != null) {
						
							List<MetricMapping> mappings = _dataModel.getMetricMappings();
							for (MetricMapping mapping : mappings) {
								
								if (mapping.getForeignKeyMetric().equals(element)) {
									return false;
								}
							}
						}
					}
					
					return true;
				}
			};
			foreignMetricViewer.setFilters(new ViewerFilter[] { foreignFilter });
			foreignMetricViewer.setSorter(sorter);
			
			// On a new target metric, refresh() re-runs the foreign-key combo's filter and sorter
			// before listeners are told.
			targetMetricViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					
					ISelection selection = event.getSelection();
					if (selection instanceof IStructuredSelection && !selection.isEmpty()) { 
						
						MetricType metric = (MetricType)((IStructuredSelection)selection).getFirstElement();
						
						if (!metric.equals(targetMetric)) {
							targetMetric = metric;
							foreignMetricViewer.refresh();
						}
						fireSelectionChanged(event.getSelectionProvider());
					}
				}
			});
			
			// Same as the target-metric listener, but refreshes the target-metric combo.
			foreignMetricViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					
					ISelection selection = event.getSelection();
					if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
						
						MetricType metric = (MetricType)((IStructuredSelection)selection).getFirstElement();
						
						if (!metric.equals(foreignMetric)) {
							foreignMetric = metric;
							targetMetricViewer.refresh();
						}
						fireSelectionChanged(event.getSelectionProvider());
					}
				}
			});
			
			// On a different source context, all downstream fields are cleared and the dependent
			// combos get new input. Clearing the target-context selection fires that combo's
			// empty-selection branch, which empties the target-metric and foreign-key combos. The
			// metric returned by getMetricSelectedForMapping is then preselected, and that fires
			// the source-metric listener. If the same context is selected again, as happens in
			// setSelection, inputs are set only where missing and the target list is refreshed so
			// its filter runs again. An empty selection clears the four dependent inputs and fires
			// no event.
			sourceMCViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					
					ISelection selection = event.getSelection();
					if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
						
						MonitoringContextType mc = (MonitoringContextType)((IStructuredSelection)selection).getFirstElement();
						
						if (!mc.equals(sourceMC)) {
							sourceMC = mc;
							sourceMetric = null;
							targetMC = null;
							targetMetric = null;
							foreignMetric = null;
							
							// The source-metric combo lists the chosen context's own metrics.
							sourceMetricViewer.setInput(mc.getMetric());
							// Setting the input again makes TargetMCContentProvider read the new
							// source selection.
							targetMCViewer.setInput(_dataModel);
							targetMCViewer.setSelection(StructuredSelection.EMPTY);
							
							MetricType selected = _dataModel.getMetricSelectedForMapping(mc);
							if (selected != null) {
								sourceMetricViewer.setSelection(new StructuredSelection(selected));
							}
						}
						else {
							if (sourceMetricViewer.getInput() == null) {
								sourceMetricViewer.setInput(mc.getMetric());
							}
							if (targetMCViewer.getInput() == null) {
								targetMCViewer.setInput(_dataModel);
							}
							else {
								targetMCViewer.refresh();
							}
						}
						fireSelectionChanged(event.getSelectionProvider());
					}
					else {
						sourceMetricViewer.setInput(null);
						targetMCViewer.setInput(null);
						targetMetricViewer.setInput(null);
						foreignMetricViewer.setInput(null);
					}
				}
			});
			
			// Works like the source-context listener one level down: a new target context clears
			// the target and foreign-key metrics, fills both metric combos with that context's
			// metrics and preselects the model's suggested metric. The same context only fills
			// missing inputs, and an empty selection clears both inputs without firing.
			targetMCViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					
					ISelection selection = event.getSelection();
					if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
						
						MonitoringContextType mc = (MonitoringContextType)((IStructuredSelection)selection).getFirstElement();
						
						if (!mc.equals(targetMC)) {
							targetMC = mc;
							targetMetric = null;
							foreignMetric = null;
							
							targetMetricViewer.setInput(targetMC.getMetric());
							foreignMetricViewer.setInput(targetMC.getMetric());
							
							MetricType selected = _dataModel.getMetricSelectedForMapping(targetMC);
							if (selected != null) {
								targetMetricViewer.setSelection(new StructuredSelection(selected));
							}
						}
						else {
							if (targetMetricViewer.getInput() == null) {
								targetMetricViewer.setInput(targetMC.getMetric());
							}
							if (foreignMetricViewer.getInput() == null) {
								foreignMetricViewer.setInput(targetMC.getMetric());
							}
						}
						fireSelectionChanged(event.getSelectionProvider());
					}
					else {
						targetMetricViewer.setInput(null);
						foreignMetricViewer.setInput(null);
					}
				}
			});
		}
		
		/*
		 * Source MC must precede the target MC
		 */
		private class TargetMCContentProvider extends SourceMCContentProvider {
			
			/**
			 * Keeps only the contexts listed after the selected source context in the flattened
			 * milestone order. Example: for [A, B, C], source B gives [C]; source C, the last one,
			 * or a source not in the list gives an empty array. With no source selection, every
			 * context is returned.
			 */
			@Override
			public Object[] getElements(Object inputElement) {
				
				Object[] children = super.getElements(inputElement);
				if (children.length > 0 && sourceMCViewer != null) {
					ISelection selection = sourceMCViewer.getSelection();
					if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
						MonitoringContextType mc = (MonitoringContextType)((IStructuredSelection)selection).getFirstElement();
						List<Object> childrenList = Arrays.asList(children);
						int index = childrenList.indexOf(mc);
						if (index > -1 && index < childrenList.size() - 1) {
							List<Object> newChildrenList = childrenList.subList(index + 1, childrenList.size());
							children = newChildrenList.toArray();
						}
						else {
							children = new Object[0];
						}
					}
				}
				return children;
			}
		}
		
		/*
		 * All MonitoringContexts are valid source MCs
		 */
		private class SourceMCContentProvider implements IStructuredContentProvider {
			@Override
			public void dispose() {
			}
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
			/**
			 * Input that is not a DataModel, including null, yields an empty array. A context
			 * listed under two milestones appears twice.
			 */
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof DataModel) {
					DataModel model = (DataModel)inputElement;
					List<MonitoringContextType> sourceMCInput = new LinkedList<MonitoringContextType>();
					for (Milestone milestone : model.getMilestones()) {
						sourceMCInput.addAll(milestone.getContexts());
					}
					return sourceMCInput.toArray();
				}
				return new Object[0];
			}
		}
		
		/**
		 * Loads a mapping into the combos for editing, in dependency order. Each field is assigned
		 * before its combo's setSelection. The listener then sees an equal value and takes its
		 * "same" branch, which only fills missing inputs, instead of clearing the downstream
		 * fields. Each combo's input comes from the previous step's listener. A null argument
		 * changes nothing.
		 */
		public void setSelection(MetricMapping metricMapping) {
			if (metricMapping != null) {
				original = metricMapping;
				
				sourceMC = metricMapping.getSourceMC();
				if (sourceMC != null) {
					// Re-reads the context list so the source context can be selected even if the
					// list changed since it was built.
					sourceMCViewer.refresh();
					sourceMCViewer.setSelection(new StructuredSelection(sourceMC));
				}
				
				sourceMetric = metricMapping.getSourceMetric();
				if (sourceMetric != null) {
					sourceMetricViewer.setSelection(new StructuredSelection(sourceMetric));
				}
				
				targetMC = metricMapping.getTargetMC();
				if (targetMC != null) {
					targetMCViewer.setSelection(new StructuredSelection(targetMC));
				}
				
				targetMetric = metricMapping.getTargetMetric();
				if (targetMetric != null) {
					targetMetricViewer.setSelection(new StructuredSelection(targetMetric));
				}
				
				foreignMetric = metricMapping.getForeignKeyMetric();
				if (foreignMetric != null) {
					foreignMetricViewer.setSelection(new StructuredSelection(foreignMetric));
				}
			}
		}
		
		/**
		 * Clearing the source selection runs the source listener's empty branch, which empties the
		 * inputs of the other four combos. Does nothing before the viewers are created.
		 */
		public void resetViewers() {
			if (sourceMCViewer != null) {
				original = null;
				sourceMC = null;
				sourceMetric = null;
				targetMC = null;
				targetMetric = null;
				foreignMetric = null;
				
				sourceMCViewer.setSelection(StructuredSelection.EMPTY);
			}
		}
		
		/**
		 * With true, the editor is fully reset and the source list is rebuilt. With false, all
		 * five combos re-read their elements and re-run their filters but keep their selections.
		 */
		public void refresh(boolean resetAll) {
			if (resetAll) {
				if (sourceMCViewer != null) {
					resetViewers();
					sourceMCViewer.refresh();
				}
			}
			else {
				if (sourceMCViewer != null) {
					sourceMCViewer.refresh();
				}
				if (sourceMetricViewer != null) {
					sourceMetricViewer.refresh();
				}
				if (targetMCViewer != null) {
					targetMCViewer.refresh();
				}
				if (targetMetricViewer != null) {
					targetMetricViewer.refresh();
				}
				if (foreignMetricViewer != null) {
					foreignMetricViewer.refresh();
				}
			}
		}
		
		/**
		 * Writes the five current values into the edited MetricMapping object in place; in add
		 * mode it does nothing.
		 */
		public void update() {
			if (original != null) {
				original.setSourceMC(sourceMC);
				original.setSourceMetric(sourceMetric);
				original.setTargetMC(targetMC);
				original.setTargetMetric(targetMetric);
				original.setForeignKeyMetric(foreignMetric);
			}
		}
	}
	
	public KeyBridgingPage(String pageName, DataModel dataModel) {
		super(pageName, 
				Messages.getString("GenerateWizard.KeyBridgingTitle"), //$NON-NLS-1$
				Activator.getDefault().getImageDescriptor("wizard-banner")); //$NON-NLS-1$
		
		this._dataModel = dataModel;
		setDescription(Messages.getString("GenerateWizard.KeyBridgingDescription")); //$NON-NLS-1$
	}

	/**
	 * The sections are built top to bottom. Handlers in the key-bridging section use _mappingTable
	 * and _milestoneSection, which exist only after the later sections run, so those handlers
	 * check for null first.
	 */
	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NULL);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(new GridLayout());

		setControl(container);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				container, "com.ibm.wbimonitor.multimodule.keyb0000"); //$NON-NLS-1$
		
		createKeyBridgingSection(container);
		createMappingTableSection(container);
		createMilestoneTableSection(container);
	}
	
	protected void createKeyBridgingSection(Composite container) {
		
		Composite wrapper = new Composite(container, SWT.NONE);
		wrapper.setLayout(new GridLayout());
		wrapper.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		// The combos go above the button stack in a single-column wrapper.
		_comboSection = new KeyBridgingComboSection(wrapper);
		
		// ---- BUTTON COMPOSITE
		
		Composite bcomp = new Composite(wrapper, SWT.NONE);
		_layout = new StackLayout();
		bcomp.setLayout(_layout);
		bcomp.setLayoutData(new GridData(GridData.END, SWT.FILL, true, false));
		
		// ---- ADD BUTTON
		
		_addComposite = new Composite(bcomp, SWT.NONE);
		GridLayout alayout = new GridLayout();
		alayout.marginWidth = 0;
		alayout.marginHeight = 0;
		_addComposite.setLayout(alayout);
		_addComposite.setLayoutData(new GridData(GridData.END, SWT.FILL, true, false));
		
		// The page starts in add mode.
		_layout.topControl = _addComposite;
		
		final Button addButton = new Button(_addComposite, SWT.PUSH);
		addButton.setText(Messages.getString("GenerateWizard.AddToMappingTable")); //$NON-NLS-1$
		addButton.setLayoutData(new GridData(SWT.END, SWT.FILL, true, false));
		// Stays disabled until the combo listener sees all five values set and valid.
		addButton.setEnabled(false);
		// Builds a new mapping from the current combo values; the constructor takes the
		// foreign-key metric before the target metric. The table and milestone section are then
		// refreshed, the combos reset and the page re-validated.
		addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_dataModel != null && _mappingTable != null && !_mappingTable.getControl().isDisposed()
						&& _milestoneSection != null) {
					
					MetricMapping newMapping = new MetricMapping(
							_comboSection.sourceMC, _comboSection.sourceMetric,
							_comboSection.targetMC, _comboSection.foreignMetric,
							_comboSection.targetMetric);
					
					_dataModel.addMetricMapping(newMapping);
					
					_mappingTable.refresh();
					_milestoneSection.refresh();
					_comboSection.resetViewers();
					
					addButton.setEnabled(false);
					setPageComplete(validatePage());
				}
			}
		});
		
		// ---- EDIT BUTTONS
		
		_editComposite = new Composite(bcomp, SWT.NONE);
		GridLayout elayout = new GridLayout(2, false);
		elayout.marginWidth = 0;
		elayout.marginHeight = 0;
		_editComposite.setLayout(elayout);
		_editComposite.setLayoutData(new GridData(GridData.END, SWT.FILL, true, false));
		
		final Button saveButton = new Button(_editComposite, SWT.PUSH);
		saveButton.setText(Messages.getString("GenerateWizard.SaveToMappingTable")); //$NON-NLS-1$
		saveButton.setLayoutData(new GridData(SWT.END, SWT.FILL, false, false));
		// Writes the edits back into the edited mapping, clears the editor and returns to add
		// mode. bcomp.layout() is needed for the StackLayout to show the new top control.
		saveButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_dataModel != null && _mappingTable != null && !_mappingTable.getControl().isDisposed()
						&& _milestoneSection != null) {
					
					_comboSection.update();
					
					_mappingTable.refresh();
					_milestoneSection.refresh();
					_comboSection.resetViewers();
					
					addButton.setEnabled(false);
					setPageComplete(validatePage());
					
					_layout.topControl = _addComposite;
					bcomp.layout();
				}
			}
		});
		
		Button cancelButton = new Button(_editComposite, SWT.PUSH);
		cancelButton.setText(Messages.getString("GenerateWizard.Cancel")); //$NON-NLS-1$
		cancelButton.setLayoutData(new GridData(SWT.END, SWT.FILL, false, false));
		// Drops the edit without calling update(), so the stored mapping keeps its old values,
		// then returns to add mode.
		cancelButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_dataModel != null && _mappingTable != null && !_mappingTable.getControl().isDisposed()) {
					
					_mappingTable.refresh();
					_comboSection.resetViewers();
					
					addButton.setEnabled(false);
					setPageComplete(validatePage());
					
					_layout.topControl = _addComposite;
					bcomp.layout();
				}
			}
		});
		
		// Messages are checked in order of priority: an error when the foreign key equals the
		// target metric, then a warning for a source metric and then for a target metric that
		// isMetricValidInMapping rejects. A metric is skipped if it is unchanged from the mapping
		// being edited. With no problem, validatePage restores the page-level message, but its
		// result does not update page completeness here. Warnings do not block Add or Save.
		_comboSection.addListener(new ISelectionChangedListener() {
			
			public void selectionChanged(SelectionChangedEvent event) {
				
				if (_comboSection.foreignMetric != null && _comboSection.foreignMetric.equals(_comboSection.targetMetric)) {
					
					setMessage(Messages.getString("GenerateWizard.SameTargetAndMappingKey"), DialogPage.ERROR); //$NON-NLS-1$
				}
				else if (_comboSection.sourceMetric != null &&
						 (_comboSection.original == null || 
						 !_comboSection.sourceMetric.equals(_comboSection.original.getSourceMetric())) && 
						 !_dataModel.isMetricValidInMapping(_comboSection.sourceMC, _comboSection.sourceMetric)) {
					
					setMessage(NLS.bind(Messages.getString("GenerateWizard.SameTargetMetricWarning"),  //$NON-NLS-1$
							_comboSection.sourceMC.getDisplayName()), DialogPage.WARNING);
				}
				else if (_comboSection.targetMetric != null &&
						 (_comboSection.original == null ||
						 !_comboSection.original.getTargetMetric().equals(_comboSection.targetMetric)) &&
						 !_dataModel.isMetricValidInMapping(_comboSection.targetMC, _comboSection.targetMetric)) {
					
					setMessage(NLS.bind(Messages.getString("GenerateWizard.SameTargetMetricWarning"),  //$NON-NLS-1$
							_comboSection.targetMC.getDisplayName()), DialogPage.WARNING);
				}
				else {
					validatePage();
				}
				
				// Add and Save use the same rule: all five values chosen and the foreign key
				// different from the target metric.
				addButton.setEnabled(_comboSection.sourceMC != null && _comboSection.sourceMetric != null &&
						_comboSection.targetMC != null && _comboSection.foreignMetric != null &&
						_comboSection.targetMetric != null && !_comboSection.foreignMetric.equals(_comboSection.targetMetric));
				
				saveButton.setEnabled(_comboSection.sourceMC != null && _comboSection.sourceMetric != null &&
						_comboSection.targetMC != null && _comboSection.foreignMetric != null &&
						_comboSection.targetMetric != null && !_comboSection.foreignMetric.equals(_comboSection.targetMetric));
			}
		});
	}

	/**
	 * The table sits in the left column and the Edit/Remove buttons stack in the right column.
	 */
	protected void createMappingTableSection(Composite container) {
		
		Composite wrapper = new Composite(container, SWT.NONE);
		wrapper.setLayout(new GridLayout(2, false));
		wrapper.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		Label label = new Label(wrapper, SWT.NONE);
		label.setText(Messages.getString("GenerateWizard.MetricMappingTable")); //$NON-NLS-1$
		GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		
		_mappingTable = createMappingTableViewer(wrapper);
		
		Composite bcomp = new Composite(wrapper, SWT.NONE);
		GridLayout blayout = new GridLayout();
		blayout.marginWidth = 0;
		blayout.marginHeight = 0;
		bcomp.setLayout(blayout);
		GridData bdata = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
		bcomp.setLayoutData(bdata);

		final Button editButton = new Button(bcomp, SWT.PUSH);
		editButton.setText(Messages.getString("GenerateWizard.Edit")); //$NON-NLS-1$
		editButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		// Edit and Remove start disabled and are enabled by the table selection listener only
		// while a row is selected.
		editButton.setEnabled(false);
		editButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				editMetricMapping();
			}
		});

		final Button rmvButton = new Button(bcomp, SWT.PUSH);
		rmvButton.setText(Messages.getString("GenerateWizard.Remove")); //$NON-NLS-1$
		rmvButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		rmvButton.setEnabled(false);
		// Removes the selected mapping straight from the model's list. In edit mode the combos
		// could still hold the removed mapping, so the editor is reset and add mode restored.
		// Otherwise refresh(false) re-runs the filters so the freed target context and foreign key
		// can be chosen again, and the current picks stay.
		rmvButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_mappingTable != null && !_mappingTable.getControl().isDisposed()
						&& _milestoneSection != null && _dataModel != null) {
					
					ISelection selection = _mappingTable.getSelection();
					if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
						
						MetricMapping mapping = (MetricMapping)((IStructuredSelection)selection).getFirstElement();
						_dataModel.getMetricMappings().remove(mapping);
						
						_mappingTable.refresh();
						_mappingTable.setSelection(StructuredSelection.EMPTY);
						
						_milestoneSection.refresh();
						setPageComplete(validatePage());
						
						if (_layout.topControl == _editComposite) {
							
							_comboSection.resetViewers();
							_layout.topControl = _addComposite;
							_addComposite.getParent().layout();
						}
						else {
							_comboSection.refresh(false);
						}
					}
				}
			}
		});
		
		_mappingTable.addSelectionChangedListener(new ISelectionChangedListener() {
			
			public void selectionChanged(SelectionChangedEvent selectionEvent) {
				
				ISelection selection = selectionEvent.getSelection();
				if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
					editButton.setEnabled(true);
					rmvButton.setEnabled(true);
				}
				else {
					editButton.setEnabled(false);
					rmvButton.setEnabled(false);
				}
			}
		});
		
		// Double-clicking a row does the same as the Edit button.
		_mappingTable.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				editMetricMapping();
			}
		});
	}
	
	/**
	 * Resets the combos first so setSelection starts from empty inputs and null fields, then
	 * switches to edit mode. Does nothing without a table selection.
	 */
	private void editMetricMapping() {
		if (_mappingTable != null && !_mappingTable.getControl().isDisposed() && _dataModel != null) {
			
			ISelection selection = _mappingTable.getSelection();
			if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
				
				MetricMapping mapping = (MetricMapping)((IStructuredSelection)selection).getFirstElement();
				
				_comboSection.resetViewers();
				_comboSection.setSelection(mapping);
				
				_layout.topControl = _editComposite;
				_editComposite.getParent().layout();
			}
		}
	}

	/**
	 * The table allows single selection only, so getFirstElement is always the selected row. The
	 * five columns share the width equally and the table is 125 pixels high.
	 */
	private TableViewer createMappingTableViewer(Composite container) {

		Table table = new Table(container, SWT.SINGLE | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER | SWT.FULL_SELECTION);
		TableLayout layout = new TableLayout();
		table.setLayout(layout);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		TableColumn smcColumn = new TableColumn(table, SWT.NONE);
		smcColumn.setText(Messages.getString("GenerateWizard.SourceMCColumn")); //$NON-NLS-1$
		layout.addColumnData(new ColumnWeightData(1));
		
		TableColumn smtColumn = new TableColumn(table, SWT.NONE);
		smtColumn.setText(Messages.getString("GenerateWizard.SourceMetricColumn")); //$NON-NLS-1$
		layout.addColumnData(new ColumnWeightData(1));
		
		TableColumn tmcColumn = new TableColumn(table, SWT.NONE);
		tmcColumn.setText(Messages.getString("GenerateWizard.TargetMCColumn")); //$NON-NLS-1$
		layout.addColumnData(new ColumnWeightData(1));
		
		TableColumn tmtColumn = new TableColumn(table, SWT.NONE);
		tmtColumn.setText(Messages.getString("GenerateWizard.TargetMetricColumn")); //$NON-NLS-1$
		layout.addColumnData(new ColumnWeightData(1));
		
		TableColumn fmtColumn = new TableColumn(table, SWT.NONE);
		fmtColumn.setText(Messages.getString("GenerateWizard.ForeignMetricColumn")); //$NON-NLS-1$
		layout.addColumnData(new ColumnWeightData(1));
		
		TableViewer viewer = new TableViewer(table);
		
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.heightHint = 125;
		viewer.getControl().setLayoutData(data);
		
		final ModelLabelProvider provider = new ModelLabelProvider();
		viewer.setContentProvider(new ModelContentProvider());
		viewer.setLabelProvider(provider);
		
		// Orders rows by the source context's position in the flattened milestone order, then
		// source metric label, then target context position, then target metric label, then
		// foreign-key label. Example: with contexts [A, B, C], a mapping from A comes before one
		// from B because 0 − 2 < 0. A context not in any milestone has index −1 and sorts first.
		// The context list is rebuilt on every comparison.
		viewer.setSorter(new ViewerSorter() {
			public int compare(Viewer viewer, Object e1, Object e2) {
				if (e1 instanceof MetricMapping && e2 instanceof MetricMapping) {
					
					MetricMapping m1 = (MetricMapping)e1;
					MetricMapping m2 = (MetricMapping)e2;
					
					List<MonitoringContextType> contexts = new LinkedList<MonitoringContextType>();
					for (Milestone milestone : _dataModel.getMilestones()) {
						contexts.addAll(milestone.getContexts());
					}
					
					int sourceMC1 = contexts.indexOf(m1.getSourceMC());
					int sourceMC2 = contexts.indexOf(m2.getSourceMC());
					if (sourceMC1 != sourceMC2) {
						return (sourceMC1 - sourceMC2);
					}
					
					String sourceMet1 = provider.getText(m1.getSourceMetric());
					String sourceMet2 = provider.getText(m2.getSourceMetric());
					int result = sourceMet1.compareTo(sourceMet2);
					if (result != 0) {
						return result;
					}
					
					int targetMC1 = contexts.indexOf(m1.getTargetMC());
					int targetMC2 = contexts.indexOf(m2.getTargetMC());
					if (targetMC1 != targetMC2) {
						return (targetMC1 - targetMC2);
					}
					
					String targetMet1 = provider.getText(m1.getTargetMetric());
					String targetMet2 = provider.getText(m2.getTargetMetric());
					result = targetMet1.compareTo(targetMet2);
					if (result != 0) {
						return result;
					}
					
					String foreignMet1 = provider.getText(m1.getForeignKeyMetric());
					String foreignMet2 = provider.getText(m2.getForeignKeyMetric());
					return foreignMet1.compareTo(foreignMet2);
				}
				return 0;
			}
		});
		
		// The input is the model's own list, so additions and removals on it appear after
		// refresh().
		viewer.setInput(_dataModel.getMetricMappings());
		
		return viewer;
	}

	/**
	 * Runs whenever the page is shown or hidden. It drops any unsaved edit, rebuilds the combos
	 * and milestone section, returns to add mode and recomputes completeness.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		if (visible == true && _mappingTable != null) {
			_mappingTable.getControl().setFocus();
		}
		
		if (_comboSection != null && _layout != null && _addComposite != null && _milestoneSection != null) {
			
			_comboSection.refresh(true);
			_milestoneSection.refresh();
			
			_layout.topControl = _addComposite;
			_addComposite.getParent().layout();
			
			setPageComplete(validatePage());
		}
	}

	/**
	 * Returns false for a blocking problem and true when the page may complete, possibly with a
	 * warning set. The message is cleared first so an old message does not stay. Checks stop at
	 * the first problem found.
	 */
	private boolean validatePage() {
		
		setMessage(null);
		if (_dataModel == null) {
			return false;
		}
		
		List<MonitoringContextType> allContexts = new LinkedList<MonitoringContextType>();
		List<Milestone> milestones = _dataModel.getMilestones();
		
		for (Milestone milestone : milestones) {
			allContexts.addAll(milestone.getContexts());
		}
		
		/*
		 * All MCs in milestones must have at least one metric mapping
		 */
		List<MetricMapping> mappings = _dataModel.getMetricMappings();
		// With no mappings at all, the page is incomplete but no message is shown.
		if (mappings.size() == 0) {
			return false;
		}
		
		// Maps each context to the key metric it must use in every mapping, whether it is the
		// source or the target. Example: after A.m1→B.m2, a mapping B.m3→C is an error because B
		// is already keyed by m2.
		HashMap<MonitoringContextType, MetricType> map = 
			new HashMap<MonitoringContextType, MetricType>();
		
		for (MetricMapping mapping : mappings) {
			
			int sourceIndex = allContexts.indexOf(mapping.getSourceMC());
			int targetIndex = allContexts.indexOf(mapping.getTargetMC());
			
			// The source must not come later than the target in milestone order. Example: with
			// contexts [A, B, C], a mapping C→A gives 2 > 0 and an error.
			if (sourceIndex > targetIndex) {
				
				ModelLabelProvider provider = new ModelLabelProvider();
				setMessage(NLS.bind(Messages.getString("GenerateWizard.WrongMCOrder"), //$NON-NLS-1$
						provider.getText(mapping.getSourceMC()), provider.getText(mapping.getTargetMC())), DialogPage.ERROR);
				return false;
			}
			
			MetricType sourceMetric = map.get(mapping.getSourceMC());
			if (sourceMetric == null) {
				map.put(mapping.getSourceMC(), mapping.getSourceMetric());
			}
			else {
				if (!sourceMetric.equals(mapping.getSourceMetric())) {
					
					setMessage(NLS.bind(Messages.getString("GenerateWizard.SameTargetMetricError"),  //$NON-NLS-1$
							mapping.getSourceMC().getDisplayName()), DialogPage.ERROR);
					return false;
				}
			}
			
			MetricType targetMetric = map.get(mapping.getTargetMC());
			if (targetMetric == null) {
				map.put(mapping.getTargetMC(), mapping.getTargetMetric());
			}
			else {
				if (!targetMetric.equals(mapping.getTargetMetric())) {
					
					setMessage(NLS.bind(Messages.getString("GenerateWizard.SameTargetMetricError"),  //$NON-NLS-1$
							mapping.getTargetMC().getDisplayName()), DialogPage.ERROR);
					return false;
				}
			}
		}
		
		// The first context for which the model returns no mappings produces a warning. The page
		// can still complete, so true is returned.
		for (Milestone milestone : milestones) {
			for (MonitoringContextType context : milestone.getContexts()) {
				
				List<MetricMapping> mappingsForMC = _dataModel.getMetricMappings(context);
				if (mappingsForMC.size() == 0) {
					// Falls back to the context id when the display name is null.
					String name = context.getDisplayName() != null ? context.getDisplayName() : context.getId(); 
					setMessage(NLS.bind(Messages.getString("GenerateWizard.MissingMetricMapping"), //$NON-NLS-1$
							name, milestone.getName()), IMessageProvider.WARNING);
					return true;
				}
			}
		}
		
		// Every milestone after the first (cnt > 0) needs at least one context that is the target
		// of one of the mappings the model returns for it. Otherwise a warning is shown and true
		// is still returned.
		int cnt = 0;
		for (Milestone milestone : milestones) {
			if (cnt > 0) {
				boolean fndTargetMapping = false;
				outerloop:
				for (MonitoringContextType context : milestone.getContexts()) {
					List<MetricMapping> mappingsForMC = _dataModel.getMetricMappings(context);
					for (MetricMapping mapping : mappingsForMC) {
						if (mapping.getTargetMC().equals(context)) {
							fndTargetMapping = true;
							break outerloop;
						}
					}
				}		
				
				if (!fndTargetMapping) {
					setMessage(NLS.bind(Messages.getString("GenerateWizard.MissingTargetMilestoneMapping"), //$NON-NLS-1$
							milestone.getName()), IMessageProvider.WARNING);
					return true;
				}
			}
			cnt++;
		}
		
		return true;
	}

	protected void createMilestoneTableSection(Composite container) {
		
		// The milestone section is refreshed once here and again after each Add, Save, Remove and
		// visibility change.
		_milestoneSection = new MappedMilestonesSection(_dataModel);
		_milestoneSection.createControls(container);
		_milestoneSection.refresh();
		
		Composite bcomp = new Composite(container, SWT.NONE);
		// 4px from the buttons edges to the borders
		GridLayout blayout = new GridLayout();
		blayout.marginHeight = 0;
		blayout.marginRight = 4;
		bcomp.setLayout(blayout);
		bcomp.setLayoutData(new GridData(GridData.END, SWT.FILL, true, false));
		
		Button preview = new Button(bcomp, SWT.PUSH);
		preview.setText(Messages.getString("GenerateWizard.PreviewButton")); //$NON-NLS-1$
		GridData data = new GridData(GridData.END, SWT.FILL, false, false);
		preview.setLayoutData(data);
		// The preview button opens the diagram at any time, without running validation first.
		preview.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				showSvgDiagram();
			}
		});
	}
	
	/**
	 * Without a common key, the result is the flag that setPageComplete(validatePage()) last
	 * stored.
	 */
	@Override
	public boolean isPageComplete() {
		
		/*
		 * If a common key exists then metric mappings don't have to be defined.
		 */
		if (_dataModel.hasCommonKey() == true) {
			return true;
		}
		
		return super.isPageComplete();
	}

	/**
	 * Opens the SVG preview on this page's shell, built from the current model.
	 */
	protected void showSvgDiagram() {
		SVGPreview preview = new SVGPreview(getShell(), _dataModel);
		preview.showSvgDiagram();
	}
}

/*
 * A wizard page shows the data model's tree in a checkbox tree and lets the user pick which base
 * metrics to add. Each check change is written into the DataModel first and then mirrored onto the
 * tree items. createControl builds the label, the viewer and the buttons. setVisible reloads the
 * checks from the model each time the page appears. A filter hides metrics and monitoring contexts
 * the model does not show, and a listener keeps each parent's check and gray state consistent with
 * its children. The page counts as complete while the model reports more than zero added base
 * metrics.
 */
package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.multimodule.Activator;
import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * This page allows the user to select which of the metrics they have selected
 * at leave monitors.  Each metric can generate base metrics and these base metrics 
 * can be included or excluded by the user.
 */

public class AddedItemsPage extends WizardPage {

	/*
	 * Constant Section
	 */
	public static final String COPYRIGHT = "Copyright Example Corp 2011, 2012."; 
	
	/*
	 * Instance Data Section
	 */
	protected final DataModel _dataModel;
	
	/**
	 * Assigned only in createControl, while setVisible and both button handlers dereference it, so
	 * createControl must run before the page is shown or used.
	 */
	protected CheckboxTreeViewer _treeViewer;
	
	public AddedItemsPage(String pageName, DataModel dataModel) {
		super(pageName, Messages.getString("GenerateWizard.16"), Activator.getDefault().getImageDescriptor("wizard-banner")); //$NON-NLS-1$
		this._dataModel = dataModel;
		setDescription(Messages.getString("GenerateWizard.17")); //$NON-NLS-1$
		// The page starts incomplete; completeness is recomputed through validatePage on each
		// show, check change and button press.
		setPageComplete(false);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		final GridLayout gridLayout = new GridLayout(2, false);
		container.setLayout(gridLayout);
		setControl(container);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.wbimonitor.multimodule.addm0000"); //$NON-NLS-1$

		_treeViewer = createItemsControls(container);
    }

	public void setVisible(boolean visible) {
	    super.setVisible(visible);
		if (visible) {
			_treeViewer.getControl().setFocus();
			// Get the list of currently selected metrics
			Set<BaseMetricType> checked = new HashSet<BaseMetricType>();
        	// The checked set is the union of the added base metrics of every monitoring context,
        	// and the HashSet collapses any metric returned for more than one context.
        	MonitorType monitorType = this._dataModel.getMonitorType();
        	MonitorDetailsModelType model = monitorType.getMonitorDetailsModel();
        	for (MonitoringContextType context : model.getMonitoringContext()) {
        		checked.addAll(this._dataModel.getBaseMetricsAddedFor(context));
        	}
        	
			// Replaces every check in the viewer with the model's state, so checks left on the
			// tree from an earlier visit are overwritten.
			this._treeViewer.setCheckedElements(checked.toArray());
			// Refresh reapplies ShowBaseMetricsFilter, so the visible metrics and contexts follow
			// the model's current showMetric and isMonitorContextSelected answers.
			this._treeViewer.refresh();
			this._treeViewer.expandToLevel(2);
			setPageComplete(validatePage());
		}
	}

	protected CheckboxTreeViewer createItemsControls(Composite container) {
		final Label description = new Label(container, SWT.NONE);
		description.setText(Messages.getString("GenerateWizard.18")); //$NON-NLS-1$
		final GridData gd = new GridData(SWT.BEGINNING, SWT.FILL, false, false);
		// The grid has two columns; the label spans both so the tree and the button column sit
		// side by side beneath it.
		gd.horizontalSpan = 2;
		description.setLayoutData(gd);
		
		CheckboxTreeViewer viewer = new CheckboxTreeViewer(container);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		viewer.getTree().setLayoutData(gridData);
		viewer.setContentProvider(new ModelContentProvider());
		viewer.setLabelProvider(new ModelLabelProvider());
		// Only elements the filter accepts get tree items; a rejected element hides its whole
		// subtree.
		viewer.setFilters(new ViewerFilter[] {new ShowBaseMetricsFilter()});
		viewer.addCheckStateListener(new CheckStateUpdater());
		viewer.setInput(_dataModel.getRoot());
		viewer.expandToLevel(2);

		// The button column fills the grid's second cell, to the right of the tree.
		createSelectorButtons(container);
		
		return viewer;
	}

	protected boolean validatePage() {
		// For example, with two base metrics added the total is 2, the error message is cleared
		// and true is returned; with 0 the message is set and false is returned.
		boolean complete = _dataModel.totalAddedBaseMetrics() > 0;
		if (complete) {
			setErrorMessage(null);
		} else {
			setErrorMessage(Messages.getString("GenerateWizard.26")); //$NON-NLS-1$
		}
		return complete;
	}
	
	private void createSelectorButtons(Composite container) {
		final Composite filler_2 = new Composite(container, SWT.NONE);
		final GridData gd_1 = new GridData(SWT.END, SWT.BEGINNING, false, false);
		filler_2.setLayoutData(gd_1);
		final RowLayout rowLayout = new RowLayout(org.eclipse.swt.SWT.VERTICAL);
		rowLayout.pack = false;
		filler_2.setLayout(rowLayout);
		
		final Button buttonSelectAll = new Button(filler_2, SWT.PUSH);
		buttonSelectAll.setLayoutData(new RowData());
		buttonSelectAll.setText(Messages.getString("GenerateWizard.20")); //$NON-NLS-1$
		buttonSelectAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The model is updated before the tree. Checking the whole subtree under the
				// monitor type makes every visible item fully checked, so no parent is partial and
				// all gray marks are removed.
				_dataModel.addOrRemoveAllBaseMetrics(true);
				_treeViewer.setSubtreeChecked(_dataModel.getMonitorType(), true);
				_treeViewer.setGrayedElements(new Object[0]);
				setPageComplete(validatePage());
			}	
		});

		final Button buttonClearAll = new Button(filler_2, SWT.PUSH);
		buttonClearAll.setLayoutData(new RowData());
		buttonClearAll.setText(Messages.getString("GenerateWizard.19")); //$NON-NLS-1$
		buttonClearAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// With nothing checked no parent can be partial, so gray marks are cleared along
				// with the checks.
				_dataModel.clearAddedBaseMetrics();
				_treeViewer.setCheckedElements(new Object[0]);
				_treeViewer.setGrayedElements(new Object[0]);
				setPageComplete(validatePage());
			}	
		});

	}
	
	protected class CheckStateUpdater implements ICheckStateListener {

		@Override
		public void checkStateChanged(CheckStateChangedEvent event) {
			Object element = event.getElement();
			boolean checked = event.getChecked();
			
			// Update the data model, then recompute the check and gray state of the
			// surrounding tree items from the state of their children.
			if (element instanceof BaseMetricType) {
				// A base metric changes alone, a monitoring context changes all of its base
				// metrics, and a monitor type changes every base metric. Elements of any other
				// type leave the model unchanged here.
				_dataModel.addOrRemoveBaseMetric((BaseMetricType)element, checked);
			} else if (element instanceof MonitoringContextType) {
				MonitoringContextType context = (MonitoringContextType)element;
				_dataModel.addOrRemoveAllBaseMetrics(context, checked);
			} else if (element instanceof MonitorType) {
				_dataModel.addOrRemoveAllBaseMetrics(checked);
			}
			
			// This marks every subelement with the same check state as this element.
			_treeViewer.setSubtreeChecked(element, checked);
			
			// If the element has no tree item, the parent and gray updates are skipped, but the
			// model and subtree checks have already been applied.
			TreeItem item = findTreeItem(element);
			if (item != null) {
				updateParentElements(item);
				clearGrayedChildren(item);
			}
			
			setPageComplete(validatePage());
		}
		
		/**
		 * Walks upward one level per call until an item with no parent item is reached,
		 * recomputing each parent from its direct children.
		 */
		private void updateParentElements(TreeItem item) {
			if (item == null) {
				return;
			}

			TreeItem parent = item.getParentItem();
			if (parent != null)	{
				boolean grayed = false;
				boolean checked = false;
				TreeItem[] siblings = parent.getItems();
				// The loop stops once both flags are true. For example, with siblings checked then
				// unchecked, the first sets checked and the second sets grayed, so a third sibling
				// is never read.
				for (int i = 0;i<siblings.length && (!grayed || !checked); i++) {
					boolean itemChecked = siblings[i].getChecked();
					boolean itemGrayed = siblings[i].getGrayed();
					grayed |= (!itemChecked | itemGrayed);
					checked |= itemChecked;
				}
				
				// Gray the parent if items are grey or if some are checked and some are not checked
				// Le's say you have three items
				// Item 1				Item 2						Item 3						Parents Grey	Parent Check
				// Checked				Checked						Checked 					False			True
				// Checked				Checked & Grap				Checked						True			True
				// Checked				Not Checked					Checked						True			True
				// Checked				Not Checked					Not Checked					True			True
				// Not Checked 			Not Checked					Not Checked					False			False
				// Not Checked			Grayed, Not Checked			Not Checked					False			False
				parent.setGrayed(grayed & checked);
				// A parent is checked when any child is checked, and grayed only when it is also
				// checked and at least one child is unchecked or grayed.
				parent.setChecked(checked);
				
				updateParentElements(parent);
			}
		}
		
		private TreeItem findTreeItem(Object element) {
			if ((element == null) || (_treeViewer == null) || (_treeViewer.getTree() == null)) {
				return null;
			}
			TreeItem[] items = _treeViewer.getTree().getItems();
			return findTreeItem(element, items);
		}
		
		/**
		 * Depth-first search by equals over items already created in the tree widget, returning
		 * the first match. An element whose item has not been created yields null.
		 */
		private TreeItem findTreeItem(Object element, TreeItem[] items) {
			if ((element == null) || (items == null) || (items.length == 0)) {
				return null;
			}
			
			for (TreeItem item : items) {
				Object data = item.getData();
				if (element.equals(data)) {
					return item;
				}
				TreeItem retval = findTreeItem(element, item.getItems());
				if (retval != null) {
					return retval;
				}
			}
			
			return null;
				
		}
		
		/**
		 * After setSubtreeChecked the whole subtree has one check state, so no item in it is
		 * partial and every gray mark below, including this item's own, is cleared.
		 */
		private void clearGrayedChildren(TreeItem item) {
			if (item == null) {
				return;
			}			
			
			item.setGrayed(false);
			TreeItem[] items = item.getItems();
			for (int i=0;i<items.length;i++) {
				items[i].setGrayed(false);
				this.clearGrayedChildren(items[i]);					
			}
		}
	}
	
	protected class ShowBaseMetricsFilter extends ViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (element instanceof MetricType) {
				return _dataModel.showMetric((MetricType)element);
			} else if (element instanceof BaseMetricType) {
				return true;
			} else if (element instanceof MonitoringContextType) {
				return _dataModel.isMonitorContextSelected((MonitoringContextType)element);
			} else if (element instanceof MonitorType || element instanceof MonitorDetailsModelType || element instanceof MonitoringContextType || element instanceof EventGroup) {
				return true;
			}
			// Any element of a type not listed is hidden, together with its children.
			return false;
		}
		
	}

}

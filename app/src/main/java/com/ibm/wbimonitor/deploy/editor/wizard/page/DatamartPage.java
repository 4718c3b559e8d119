/*
 * Builds a wizard page with a single label and editable combo for the target project name of the
 * generated datamart artifacts. A model name passed to setModelName before createClientArea runs
 * prefills the combo with the suffix Data. A selection in the combo calls determinePageComplete,
 * which marks the page complete without checking the name. getProjectName reads the combo text
 * directly, so it needs createClientArea to have run first.
 */
package com.ibm.wbimonitor.deploy.editor.wizard.page;

import com.ibm.wbimonitor.deploy.editor.framework.WidgetFactory;
import com.ibm.wbimonitor.deploy.editor.framework.WizardPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class DatamartPage extends WizardPage {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$

	private Combo projectCombo;

	/**
	 * Null leaves the combo empty; it must be set before createClientArea to take effect.
	 */
	private String modelName = null;

	public DatamartPage(String pageName) {
		super(pageName);
		setDescription("Target project names for the generated datamart artifacts");

	}

	public void setModelName(String name) {
		this.modelName = name;
	}

	protected void createClientArea(Composite parent) {

		Composite topComposite = WidgetFactory.createComposite(parent,
				SWT.NULL);

		Composite innerComposite = WidgetFactory.createComposite(
				topComposite, SWT.NULL);

		// set the layout for the top composite
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = false;
		topComposite.setLayout(gridLayout);
		topComposite.setLayoutData(gridData);

		// set the layout for the inner composite

		GridLayout innerGridLayout = new GridLayout();
		// Two columns put the label and its combo side by side on one row.
		innerGridLayout.numColumns = 2;
		GridData innerGridData = new GridData(GridData.FILL_BOTH);
		innerGridData.grabExcessHorizontalSpace = true;
		innerGridData.grabExcessVerticalSpace = false;
		innerComposite.setLayout(innerGridLayout);
		innerComposite.setLayoutData(innerGridData);

		// Add entry for the project name
		WidgetFactory.createLabel(innerComposite,
				"Project Name", SWT.NULL);

		projectCombo = new Combo(innerComposite, SWT.DROP_DOWN);
		GridData ejbListGridData = new GridData(GridData.FILL_BOTH);
		ejbListGridData.grabExcessHorizontalSpace = true;
		ejbListGridData.grabExcessVerticalSpace = true;
		projectCombo.setLayoutData(ejbListGridData);
		projectCombo
				.setToolTipText("Provide tooltip"); //$NON-NLS-1$
		if (modelName != null) {
			// For a model name of Orders the combo starts as OrdersData.
			projectCombo.setText(modelName + "Data");
		}

		projectCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				determinePageComplete();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

	
		// Called after the combo exists, so an override can read or fill it.
		initializeWizard();
	}

	/**
	 * Any initialisation that should happen when the wizard is first started
	 */
	public void initializeWizard() {

	}

	/**
	 * Marks the page as complete.
	 * Call this method from Widget Selection Listeners
	 */
	public void determinePageComplete() {
		setPageComplete(true);
	}

	// Accessor Methods
	public String getProjectName() {
		// Returns whatever text the combo holds, typed or selected, possibly empty; throws
		// NullPointerException before createClientArea has run.
		return projectCombo.getText();
	}

}

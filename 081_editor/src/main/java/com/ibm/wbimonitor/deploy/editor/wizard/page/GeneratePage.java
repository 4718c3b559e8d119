/*
 * Builds a wizard page that collects an EJB project name, an EAR project name and an overwrite
 * flag. A model name passed to setModelName before createClientArea runs prefills both combos,
 * with the suffixes EJB and EAR. Setting the name later does not change widgets that already
 * exist. A selection in either combo calls determinePageComplete, and the check box listener
 * copies its state into the overwrite field, which isOverwriteEnabled reports. The two name
 * accessors read the combos directly, so they work only after createClientArea has built them.
 */
package com.ibm.wbimonitor.deploy.editor.wizard.page;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.framework.WidgetFactory;
import com.ibm.wbimonitor.deploy.editor.framework.WizardPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class GeneratePage extends WizardPage {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; 
	
	private Combo ejbCombo;
	private Combo earCombo;
	
	/**
	 * Starts false and changes only in the check box listener, so it holds the box's last
	 * selection state.
	 */
	private boolean overwrite = false;
	
	/**
	 * Null leaves both combos empty; it must be set before createClientArea to prefill them.
	 */
	private String modelName = null;
	
	public GeneratePage(String pageName) {
		super(pageName);
		setDescription(EditorPlugin.getResourceString("LABEL_WIZARD_PAGE_GENERATE_TITLE")); 
		
	}

	public void setModelName(String name) {
		this.modelName = name;
	}
	
	
	protected void createClientArea(Composite parent) {

		Composite topComposite = WidgetFactory.createComposite(parent, SWT.NULL);

		// Label and combo pairs go in this two-column inner composite. It is nested in the
		// one-column top composite, so the overwrite check box added to the top later sits on its
		// own row below the pairs.
		Composite innerComposite = WidgetFactory.createComposite(topComposite, SWT.NULL);
		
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
		innerGridLayout.numColumns = 2;
		GridData innerGridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = false;
		innerComposite.setLayout(innerGridLayout);
		innerComposite.setLayoutData(innerGridData);
		
		// Add entries for EJB and EAR project names
		WidgetFactory.createLabel(innerComposite, EditorPlugin.getResourceString("LABEL_WIZARD_PAGE_EJB_PROJECT_NAME"), SWT.NULL); 
		
		ejbCombo = new Combo(innerComposite, SWT.DROP_DOWN);
		GridData ejbListGridData = new GridData(GridData.FILL_BOTH); 
		ejbListGridData.grabExcessHorizontalSpace = true;
		ejbListGridData.grabExcessVerticalSpace = true;
		ejbCombo.setLayoutData(ejbListGridData);
		ejbCombo.setToolTipText(EditorPlugin.getResourceString("TOOLTIP_WIZARD_PAGE_EJB_PROJECT")); 
		// For a model name of Orders this combo starts as OrdersEJB, and the EAR combo below
		// starts as OrdersEAR.
		if (modelName != null) {
			ejbCombo.setText(modelName + "EJB");
		}
		
		ejbCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				determinePageComplete();
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		WidgetFactory.createLabel(innerComposite, EditorPlugin.getResourceString("LABEL_WIZARD_PAGE_EAR_PROJECT_NAME"), SWT.NULL); 
		
		earCombo = new Combo(innerComposite, SWT.DROP_DOWN);
		GridData earListGridData = new GridData(GridData.FILL_BOTH); 
		earListGridData.grabExcessHorizontalSpace = true;
		earListGridData.grabExcessVerticalSpace = true;
		earCombo.setLayoutData(earListGridData);
		earCombo.setToolTipText(EditorPlugin.getResourceString("TOOLTIP_WIZARD_PAGE_EAR_PROJECT")); 
		if (modelName != null) {
			earCombo.setText(modelName + "EAR");
		}
		
		earCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				determinePageComplete(); 
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// The check box is placed in the top composite, not the inner one, so it takes the full
		// width instead of one cell of the two-column grid.
		Button overwriteButton = WidgetFactory.createButton(topComposite, SWT.CHECK);
		overwriteButton.setText(EditorPlugin.getResourceString("LABEL_WIZARD_PAGE_OVERWRITE_PROJECTS")); 
		
		overwriteButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button)e.getSource();
				// The box's selection state is read from the event source at each toggle, so the
				// field always matches the last click.
				overwrite = source.getSelection();
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// Runs last, once every widget exists, so an override can read or fill the combos.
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
		// Completion is unconditional: any selection marks the page complete without checking the
		// entered names.
		setPageComplete(true);
	}
	
	// Accessor Methods
	
	public String getEJBProjectName() {
		// Returns the combo's current text, typed or selected, possibly empty; throws
		// NullPointerException if called before createClientArea created the combo.
		return ejbCombo.getText();
	}
	
	public String getEARProjectName() {
		return earCombo.getText();
	}
	
	public boolean isOverwriteEnabled() {
		return this.overwrite;
	}

}

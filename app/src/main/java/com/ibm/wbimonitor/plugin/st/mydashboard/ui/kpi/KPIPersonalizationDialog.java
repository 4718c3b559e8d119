package com.ibm.wbimonitor.plugin.st.mydashboard.ui.kpi;

import com.ibm.wbimonitor.plugin.st.mydashboard.Messages;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.kpi.KPIPersonalization;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.widgets.ShowHideColumnsWidget;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog box contains personalization for the KPI(s) (i.e., looking
 * at the KPIs, choosing the fields, etc.).
 */
public class KPIPersonalizationDialog extends Dialog {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; 

	// configurable attribute widgets
	private ShowHideColumnsWidget showHideComp;

	
	private KPIChooserWidget kpiChooserComp;
	
	/**
	 * The constructor
	 * @param shell the current shell
	 */
	public KPIPersonalizationDialog(Shell shell) {
		super(shell);
		
		// application modal with dialog trim
		setShellStyle(SWT.APPLICATION_MODAL 
						| SWT.DIALOG_TRIM);
	}
	
	protected void configureShell(Shell shell) {
		super.configureShell(shell);

		// set the title 
		shell.setText(Messages.getString("KPIPersonalizationDialog.0")); 
		shell.setLocation(0,0);
	}

	protected Point getInitialLocation(Point initialSize) {
		return new Point(0, 0);
	}	

	/**
	 * This method is overridden to define what the dialog's layout will be
	 */
	protected Control createDialogArea(Composite parent) {
		Composite comp = new Composite(parent,SWT.NONE);
		// Vertical rows with fill, so both widgets take the same width. Justify spreads any extra
		// space between them.
		final RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
		rowLayout.fill = true;
		rowLayout.justify = true;
		rowLayout.spacing = 1;
		comp.setLayout(rowLayout);
	
		/*-- the KPI Chooser Widget (selections) --*/
		kpiChooserComp = new KPIChooserWidget(comp, SWT.NONE);	
		// The widget builds its controls only when createContents is called.
		kpiChooserComp.createContents();

		/*-- show/hide columns --*/
		showHideComp = new ShowHideColumnsWidget(comp, SWT.NONE,KPIPersonalization.getColumnFilters());
		// Its columns come from the shared KPI personalization filters.
		showHideComp.createContents();
		
		// Sizes the composite to the two widgets it holds.
		comp.pack();		
		return comp;
	}
}

/*
 * Offers a dialog for creating a report, with name validation against the parent turned on and a
 * default chart type kept from the constructor. The content area adds nothing to the base dialog.
 * populateChartTypes fills a combo with every ChartType name, selects the default, and sets
 * selChartType, which getChartType returns; until it runs the result is null.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.model.mm.ChartType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class NewReportDialog extends NewNamedElementDialog {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$


	private ChartType defaultChartType = null; 
	private ChartType selChartType = null; 
	private List<ChartType> chartTypes = null;
	
	public NewReportDialog(Shell parentShell, BeFormToolkit toolkit,
			DialogMessages dialogMessages, String title, String label,
			ChartType chartType,
			final NamedElementType parent) { // parent for extra validation (name)
		
		super(parentShell, toolkit, dialogMessages, title, parent);
		// Turns on the base dialog's name validation, using the parent passed in.
		this.setValidateName(true);
		
		this.defaultChartType = chartType;

		
	}
	
	
	public ChartType getChartType() {
		return selChartType;
	}

	private CCombo chartTypeCombo;

	@Override
	protected void createAdditionalContent(BeFormToolkit toolkit, Composite parent) {
		super.createAdditionalContent(toolkit, parent);
	}

	/**
	 * Selection example: with no default chart type and BAR at index 2 in VALUES, index 2 is
	 * selected; with neither a default nor BAR present, index 0 is kept.
	 */
	private void populateChartTypes() {
		if (chartTypeCombo != null)
			chartTypeCombo.removeAll();

		int selectedIndex = 0;
		String t = ""; //$NON-NLS-1$
		
		for (ChartType ct : ChartType.VALUES) {
			String lbl = ct.getName();
			chartTypeCombo.add(lbl);
		}

		if (defaultChartType != null) {
			selectedIndex = ChartType.VALUES.indexOf(defaultChartType);
		} else if (ChartType.VALUES.indexOf(ChartType.BAR) >= 0) {
			selectedIndex = ChartType.VALUES.indexOf(ChartType.BAR);
		}

		chartTypeCombo.select(selectedIndex);
		// show all chart types in the drop-down
		chartTypeCombo.setVisibleItemCount(chartTypeCombo.getItemCount());

		
		// Uses the same index as the combo, so the stored type matches the shown selection.
		selChartType = ChartType.VALUES.get(selectedIndex);
	}
	

	/**
	 * Prints each ChartType name on its own line, in VALUES order.
	 */
	public static void main(String[] args) {
		for (ChartType ct : ChartType.VALUES) {
			System.out.println(ct.getName());
		}
	}

}

/*
 * Edit dialog for a KPI ranges entry that adds a LIMIT/MARGIN type combo to the base named-element
 * form and writes the result through a KpiTargetThresholdsModelAccessor. setValues preloads the
 * combo from the accessor, and isOkEnabled runs after the buttons exist and on each combo change.
 * okPressed sends id, name, description and the combo index to the accessor. The accessor must be
 * set before the dialog is shown.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.KpiTargetThresholdsModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class RangesDetailsDialog extends NamedElementDialog
{
	public static final String COPYRIGHT = "(C) Copyright Example Company 2006."; //$NON-NLS-1$
	
	private CCombo typeCombo;
	/**
	 * The order here sets the combo indices passed to and read from the accessor: 0 is LIMIT and 1
	 * is MARGIN.
	 */
	private String[] thresholdTypes = {Messages.getString("LIMIT"), Messages.getString("MARGIN")};
	private KpiTargetThresholdsModelAccessor modelAccessor;

	/**
	 * @param shell
	 * @param toolKit
	 */
	public RangesDetailsDialog(Shell shell, BeFormToolkit toolKit)
	{
		super(shell, toolKit);
	}
	
	protected void createAdditionWidget(BeFormToolkit toolkit, Composite client)
	{
		toolkit.createLabel(client, Messages.getString("KPI_DETAILS_DIALOG_TYPE"));

		typeCombo = toolkit.createCombo(client, SWT.NONE);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL); 
		gd.widthHint = 10; 
		typeCombo.setLayoutData(gd);
		typeCombo.setItems(thresholdTypes);
	}
	
	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		// Runs here because isOkEnabled reads and sets the OK button through getButton, which
		// needs the button bar to exist.
		isOkEnabled();
	}
	
	public void setModelAccessor(KpiTargetThresholdsModelAccessor modelAccessor)
	{
		this.modelAccessor = modelAccessor;
	}
	
	protected void addListener()
	{
		super.addListener();
		typeCombo.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				isOkEnabled();
			}
		});
	}
	
	protected void isOkEnabled()
	{
		if (getElement() instanceof RangeType)
		{
			// When isUniqueId returns true for this id in the element's container, OK is disabled
			// and the base checks are skipped.
			boolean duplicatedId = UiUtils.isUniqueId(getId(), (NamedElementType)getElement().eContainer(), true);
			if (duplicatedId)
			{
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				return;
			}
		}
		
		super.isOkEnabled();
	
		// A disabled OK is overridden when the id is valid and the chosen type differs from the
		// stored one; for example, stored 0 and chosen 1 enables OK.
		boolean okEnabled = getButton(IDialogConstants.OK_ID).isEnabled();
		// If Ok is not enabled, occurs when first apply dialog
		if (!okEnabled && getElement() != null)
		{
			int type = typeCombo.getSelectionIndex();
			int thresholdType = modelAccessor.getRangesType();
			// If Ranges Type has been changed, set Ok Button enabled
			if (UiUtils.isValidId(getId()) && type != thresholdType)
			{
				getButton(IDialogConstants.OK_ID).setEnabled(true);
			}
		}
	}
	
	protected void setValues()
	{
		super.setValues();
		// The stored range type is used directly as a combo index.
		typeCombo.select(modelAccessor.getRangesType());		
		// rangeType cannot be changed if editing a range
		if (getElement() instanceof RangeType)
		{
			typeCombo.setEditable(false);
			typeCombo.setEnabled(false);
		}
		else
		{
			if (getIdText().getText().equals(""))
			{
				getIdText().setText("Ranges");
			}
			if (getNameText().getText().equals(""))
			{
				getNameText().setText("Ranges");
			}
			// Falls back to the first type, LIMIT, when the stored type selected no item.
			if (typeCombo.getSelectionIndex() < 0)
			{
				typeCombo.select(0);
			}
		}
	}
	
	protected void okPressed()
	{
		// The model is written only for a non-empty id, but the dialog closes through
		// super.okPressed either way.
		if (!getId().equals(""))
		{
			modelAccessor.setRanges(getId(), getName(), getDescription(), typeCombo.getSelectionIndex());
		}
		super.okPressed();
	}
	
	private int getRangeType()
	{
		return typeCombo.getSelectionIndex();
	}
}

package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementFromSourceMetricDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.window.Window;

/**
 * Action to create DimensionAttribute elements and associate them
 * with existing Dimensions
 **/
public class CreateDimensionAttributeAction extends
		AbstractMasterTreeAction {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

	public CreateDimensionAttributeAction(BmMasterPartSection masterPart) {
		super(masterPart, Messages
				.getString("CreateBMMElementMenu.dimensionAttribute"), //$NON-NLS-1$
				EditorPlugin.getDefault().getImageDescriptor(
						"dimension_attribute")); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// Get the selected dimension
		NamedElementType selectedModel = (NamedElementType) getSelectedModel();
		// Unlike the cube and dimension actions, this does not walk up the tree. Only a directly
		// selected dimension proceeds.
		if (!(selectedModel instanceof DimensionType)) {
			return;
		}

		// Get the parent Cube
		CubeType cube = (CubeType) selectedModel.eContainer();

		// Does the Cube have a source object yet? If not, the user must also
		// select a source object for the dimension attribute.
		boolean selectSource = false;
		// A cube without a monitoring context makes the dialog also ask for a source. The
		// container of that source then becomes the cube's context.
		if (cube.getMonitoringContextObject() == null) {
			selectSource = true;
		}

		NewNamedElementFromSourceMetricDialog dialog = DMMHelper
				.createNewDimensionAttributeDialog(
						(DimensionType) selectedModel, selectSource,
						UiUtils.getActiveShell(), getToolkit());

		if (dialog.open() == Window.CANCEL) {
			return;
		}

		// Is this also setting the source object for the cube?
		if (selectSource) {
			BaseMetricType source = dialog.getSourceMetric();
			// Sets the cube's context to the path of the chosen metric's container. This happens
			// before the attribute is added, so the attribute's source lies inside that context.
			getModelAccessor().createAndExecuteSetCommand(
					MmPackage.eINSTANCE.getCubeType_MonitoringContext(), cube,
					cube.getPathToObject(source.eContainer()));
		}

		DimensionAttributeType newDa = MmFactory.eINSTANCE
				.createDimensionAttributeType();
		newDa.setId(dialog.getId());
		newDa.setDisplayName(dialog.getName());
		// The same metric chosen in the dialog serves as both the cube context source and this
		// attribute's source.
		newDa.setAttributeSourceObject(dialog.getSourceMetric());
		// adjust a metric source for use in a dimension level
		if (dialog.getSourceMetric() instanceof MetricType) {
			// Only MetricType sources are adjusted. Other BaseMetricType sources are used
			// unchanged.
			DMMHelper.setMetricValueForDimLevel((MetricType) dialog.getSourceMetric());
		}


		EReference refDA = MmPackage.eINSTANCE.getDimensionType_Attribute();
		CompoundCommand compoundCommand = new CompoundCommand();
		NamedElementModelAccessor accessor = getModelAccessor();
		// The add is executed first, so the attribute list passed to the sort below already
		// contains the new attribute.
		compoundCommand.appendAndExecute(accessor.getAddCommand(refDA,
				selectedModel, newDa));
		// keep the dimension attributes sorted
		DMMHelper.appendAndExecuteSortDimAttCmd(compoundCommand, accessor
						.getEditingDomain(),
				((DimensionType) selectedModel).getAttribute(), true);
		// The add and the sort go to the accessor together as one compound command.
		accessor.insert(compoundCommand);
		
		setNewValue(newDa);
	}
}

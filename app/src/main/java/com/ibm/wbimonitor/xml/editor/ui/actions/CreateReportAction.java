/*
 * Creates a report in the cube that holds the current selection, after the user confirms the
 * new-report dialog. run climbs from the selected element to its enclosing cube and asks the
 * dimensional-model helper for hidden and disabled element ids. It then builds the report from the
 * dialog's id, name and chart type, and defaults its measure and dimension to the cube's first
 * ones. The report is added to the cube's report reference through the model accessor and then
 * recorded with setNewValue.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewReportDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.dialogs.Dialog;

/**
 * 
 * Dialog-based action to create a new report in the enclosing cube.
 * 
 */
public class CreateReportAction extends AbstractMasterTreeAction {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2011, 2012."; //$NON-NLS-1$

	private final DialogMessages newReportDM = new DialogMessages("CREATE_NEW_REPORT_TITLE", "CREATE_NEW_REPORT_HEADING", "CREATE_NEW_REPORT_MSG", //$NON-NLS-1$     
			"com.ibm.wbpm.wid.tkit.csh.create_report_helpid");//$NON-NLS-1$

	public CreateReportAction(BmMasterPartSection section) {
		super(section, Messages.getString("CreateBMMElementMenu.report"), EditorPlugin //$NON-NLS-1$
				.getDefault().getImageDescriptor("report")); //$NON-NLS-1$		
	}

	@Override
	public void run() {
		NamedElementType selected = (NamedElementType) getSelectedModel();

		// Each step replaces the element with its EMF container, so the selection must lie
		// somewhere inside a cube for the loop to stop on one.
		while (!(selected instanceof CubeType)) {
			selected = (NamedElementType) selected.eContainer();
		}

		if (selected instanceof CubeType) {

			String defaultName = Messages.getString("DMM_CREATE_REPORT_DEFAULT"); //$NON-NLS-1$

			NewReportDialog dialog = new NewReportDialog(UiUtils.getActiveShell(), this.getToolkit(), newReportDM, defaultName, null, null, selected);

			ArrayList<String> hiddenIds = new ArrayList<String>();
			ArrayList<String> disabledIds = new ArrayList<String>();

			final CubeType cube = (CubeType) selected;
			// The flag is true when the cube has no monitoring context object.
			final boolean isMonitored = cube.getMonitoringContextObject() == null;
			// The cube's container is cast to DimensionalModelType, so the cube must sit directly
			// inside a dimensional model.
			DMMHelper.computeHiddenAndDisabledElements((DimensionalModelType) selected.eContainer(), hiddenIds, disabledIds, isMonitored);

			if (dialog.open() != Dialog.CANCEL) {
				ReportType report = MmFactory.eINSTANCE.createReportType();
				report.setId(dialog.getId());
				report.setDisplayName(dialog.getName());
				report.setChartType(dialog.getChartType());

				final CubeType cubetype = (CubeType) selected;
				final List<MeasureType> measures = cubetype.getMeasure();
				final List<DimensionType> dimensions = cubetype.getDimension();
				// A cube whose measures are [m1, m2] gives the report m1. An empty or null list
				// leaves the id unset, and the same holds for dimensions.
				if (measures != null && measures.size() > 0)
					report.setMeasureId(measures.get(0).getId());
				if (dimensions != null && dimensions.size() > 0)
					report.setDimensionId(dimensions.get(0).getId());

				final EReference ref = MmPackage.eINSTANCE.getCubeType_Report();
				getModelAccessor().createAndExecuteAddCommand(ref, selected, report);
				setNewValue(report);
			}
		}
	}

	
}

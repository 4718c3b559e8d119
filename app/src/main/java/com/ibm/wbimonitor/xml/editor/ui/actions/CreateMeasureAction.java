package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewMeasureDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.window.Window;

/**
 * Action for creating a measure
 * 
 */
public class CreateMeasureAction extends AbstractMasterTreeAction {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

	private final DialogMessages newMeasureDM = new DialogMessages(
		"CREATE_NEW_MEASURE_TITLE",
		"CREATE_NEW_MEASURE_HEADING",
		"CREATE_NEW_MEASURE_MSG",
		"com.ibm.wbpm.wid.tkit.csh.create_measure_helpid");
		
	/**
	 * Constructor
	 * @param masterPart The master part.
	 */
	public CreateMeasureAction(BmMasterPartSection masterPart) {
		super(masterPart,
			 Messages.getString("CreateBMMElementMenu.measure"),
			 EditorPlugin.getDefault().getImageDescriptor("measure"));
		// Registers an extra dialog message under the key "NoSourceMetricWarn", so the dialog can
		// warn when no source metric is chosen.
		newMeasureDM.addMessage("NoSourceMetricWarn", "DMM_NO_SOURCE_METRIC_WARN_MEASURE");
	}
	
	/* see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {

		// find the selected cube
		NamedElementType selection = (NamedElementType)getSelectedModel();
		
		// The selection must be a cube or lie somewhere inside one. The walk stops at the nearest
		// enclosing cube.
		while (!(selection instanceof CubeType)) {
			selection = (NamedElementType)selection.eContainer();
		}
		
		if (selection instanceof CubeType) {
			
			// open a dialog to ask for the name/display name
			String defaultName = Messages.getString("DMM_CREATE_MEASURE_DEFAULT");
			NewMeasureDialog namedElementDialog = new NewMeasureDialog(
					UiUtils.getActiveShell(), getToolkit(), newMeasureDM, defaultName,
						null, null, selection);
			
			// figure out which metrics to hide and disable in the source metric selector
			List hiddenMetrics = new ArrayList();
			List disabledMetrics = new ArrayList();
			
			CubeType cubeType = (CubeType)selection;
			
			boolean recur = false;			
			if (cubeType.getMonitoringContextObject() ==  null)	{
				// only chose recursive gathering of allowed source metrics when there isn't 
				// one yet - otherwise, we just restrict to the metrics in that monitoring context
				recur = true;
			}
			
			// The cube's container is expected to be the dimensional model. The two lists are
			// filled in place. recur decides whether allowed metrics are gathered recursively.
			DMMHelper.computeHiddenAndDisabledElements(
					(DimensionalModelType)(selection.eContainer()), hiddenMetrics, disabledMetrics, recur);
						
			namedElementDialog.setHiddenElements(hiddenMetrics);
			namedElementDialog.setDisabledElements(disabledMetrics);
			namedElementDialog.setRecur(recur);
			
			// Open the dialog and process the results if ok was pressed
			if (namedElementDialog.open() != Window.CANCEL) {

				// bind the cube to the monitoring context of the source metric if necessary
				if (recur) {
					// Only reached when the cube had no monitoring context, so an existing binding
					// is never replaced. The cube is bound to the container of the chosen source
					// metric.
					BaseMetricType metric = namedElementDialog.getSourceMetric();
					
					// This set command runs on its own, before the add command below, so the cube
					// is bound before the measure is added.
					getModelAccessor().createAndExecuteSetCommand(MmPackage.eINSTANCE.getCubeType_MonitoringContext(),
							selection, selection.getPathToObject(metric.eContainer()));
				}				
				
				// generate the measure
				MeasureType measure = MmFactory.eINSTANCE.createMeasureType();
				measure.setId(namedElementDialog.getId());
				measure.setDisplayName(namedElementDialog.getName());
				measure.setSourceObject(namedElementDialog.getSourceMetric());
				measure.setAggregationType(namedElementDialog.getAggregationFunction());	
				
				EReference ref = MmPackage.eINSTANCE.getCubeType_Measure();
				
				// The add command executes immediately through the model accessor.
				getModelAccessor().createAndExecuteAddCommand(ref, selection, measure);
				
				setNewValue(measure);
				
			}		
		}
	}
	
}

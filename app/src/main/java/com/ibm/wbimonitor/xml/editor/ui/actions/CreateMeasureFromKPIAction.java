/*
 * Creates a measure from a KPI's aggregated definition. After the user confirms a name and id, run
 * walks up from the KPI to its enclosing monitor, adds a dimensional model if the monitor has
 * none, and creates a cube for the KPI's monitoring context if none exists. It then adds a measure
 * that copies the definition's metric and aggregation type into that cube. Each step is executed
 * as it is appended to one compound command, which is then handed to the accessor's insert;
 * isEnabled gates all of this on the definition chain being complete.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;

/**
 * An action to create a measure from a KPI
 *
 */
public class CreateMeasureFromKPIAction extends MasterTreeCreateAction {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

	/**
	 * The KPI whose aggregated definition supplies the measure's source metric, aggregation type
	 * and monitoring context; run and isEnabled read it at call time.
	 */
	private KPIType kpi;

	public CreateMeasureFromKPIAction(BmMasterPartSection masterPart,
									  KPIType kpi) {
		super(masterPart,
			 Messages.getString("CreateBMMElementMenu.kpiToMeasure"),
			 EditorPlugin.getDefault().getImageDescriptor("measure"));
		this.kpi = kpi;
	}
	
	/* see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		
		// Falls back to the id when the KPI has no display name, so the default dialog name always
		// has some text to format.
		String defaultName = kpi.getDisplayName() == null ? kpi.getId() : kpi.getDisplayName();
		
		// Ask the user for the name and the id
		String dialogDefault = Messages.getString("Default_KpiToMeasure_Name", new String[] {defaultName});
		NewNamedElementDialog namedElementDialog = new NewNamedElementDialog(
				UiUtils.getActiveShell(), 
				getToolkit(), 
				new DialogMessages(
					"CREATE_NEW_MEASURE_TITLE",
					"CREATE_NEW_MEASURE_HEADING",
					"CREATE_NEW_MEASURE_MSG",
					"com.ibm.wbpm.wid.tkit.csh.create_measure_helpid"),
				dialogDefault,
				null);
		
		// Asks the dialog to validate the entered name.
		namedElementDialog.setValidateName(true);
		
		if (namedElementDialog.open() != Window.CANCEL) {
			// Collects every model change made below so they are all handed to insert together.
			CompoundCommand command = new CompoundCommand();
			
			NamedElementModelAccessor accessor = getModelAccessor();
			
			// walk up the tree to find the monitor object
			EObject search = kpi.eContainer();
			// Relies on the KPI having a MonitorType ancestor, because the loop stops only when it
			// reaches one.
			while(!(search instanceof MonitorType)) {
				search = search.eContainer();
			}
						
			// Check to see if we have to create a dimensional model.  If so, we need
			// to add it to the monitor element and register the adapter
			if (((MonitorType)search).getDimensionalModel() == null) {				
				DimensionalModelType dmt = MmFactory.eINSTANCE.createDimensionalModelType();
				// The new dimensional model gets the fixed id "DMM" and takes the monitor's
				// display name.
				dmt.setId("DMM");
				dmt.setDisplayName(((MonitorType)search).getDisplayName());
				
				command.appendAndExecute(accessor.getSetCommand(
						MmPackage.eINSTANCE.getMonitorType_DimensionalModel(),
						search, dmt));
				
				// Registers the master section as a listener on the new dimensional model, in the
				// same way as the adapter registration the comment above describes.
				dmt.eAdapters().add(getMasterSection());
				
			}
			
			// Check to see if we have a cube for the monitoring context
			MonitoringContextType mc = (MonitoringContextType)
							kpi.getAggregatedDefinition().getMonitoringContext().getRefObject();
						
			CubeType curCube = DMMHelper.getCubeForMC(mc);

			// A missing cube is created through the same compound command, and then looked up
			// again so the measure has a parent to be added to.
			if (curCube == null) {
				DMMHelper.appendAndExecuteCreateCubeCmd(command, mc, accessor.getEditingDomain(), null, null);
				curCube = DMMHelper.getCubeForMC(mc);
			}
			
			// generate the measure
			MeasureType measure = MmFactory.eINSTANCE.createMeasureType();
			measure.setId(namedElementDialog.getId());
			measure.setDisplayName(namedElementDialog.getName());
			// Assumes the referenced metric is a BaseMetricType; isEnabled has already made sure
			// the reference is not null.
			measure.setSourceObject((BaseMetricType)kpi.getAggregatedDefinition().getMetric().getRefObject());
			measure.setAggregationType(kpi.getAggregatedDefinition().getAggregationType());
			
			
			// Add the measure to the cube
			command.appendAndExecute(accessor.getAddCommand(
					MmPackage.eINSTANCE.getCubeType_Measure(),
					curCube, measure));
			
			
			// insert the command
			accessor.insert(command);			
			
			setNewValue(measure);
		}
		
	}

	/**
	 * Returns false when the aggregated definition, its metric or the metric's referenced object
	 * is null, so run never dereferences a missing link.
	 */
	public boolean isEnabled() {
		if (kpi.getAggregatedDefinition() == null ||
				kpi.getAggregatedDefinition().getMetric() == null ||
				kpi.getAggregatedDefinition().getMetric().getRefObject() == null) {
			return false;
		} else {
			return true;
		}
	}
}

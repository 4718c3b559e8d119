/*
 * Turns a measure given at construction into a new KPI whose aggregated definition points back at
 * that measure. run builds a default name from the measure and lets NewKpiFromMeasureDialog choose
 * the name, id and target KPI context. It then creates a decimal, actual-value KPI with an
 * aggregated definition that copies the measure's aggregation type. It adds the KPI and sets the
 * definition's monitoring-context and metric references, each through appendAndExecute. Finally it
 * inserts the already-run compound command into the accessor.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewKpiFromMeasureDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.jface.window.Window;

public class CreateKpiFromMeasureAction
    extends MasterTreeCreateAction 
{
	public final static String COPYRIGHT = "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

 	////////////////////////////////////////////////////////////////////////
	//    Member Variables
	////////////////////////////////////////////////////////////////////////
	
	private MeasureType measure;
	
 	////////////////////////////////////////////////////////////////////////
	//    Constructors
	////////////////////////////////////////////////////////////////////////
	
	/**
	 * Creates a CreateKpiFromMeasureAction.
	 * @param masterSection The hosting master.
	 */
	public CreateKpiFromMeasureAction(BmMasterPartSection masterSection,
										MeasureType measure) 
	{
		// The measure passed here is the one run converts, whatever the current selection is.
		super(masterSection, Messages.getString("CreateBMMElementMenu.measureToKpi"),  //$NON-NLS-1$
				EditorPlugin.getDefault().getImageDescriptor("KPI")); //$NON-NLS-1$
		this.measure = measure;
	}

	////////////////////////////////////////////////////////////////////////
	//    Methods
	////////////////////////////////////////////////////////////////////////
	
	@Override
	public void run()
	{
	
		// The display name is used when present, and the id only when the display name is null; an
		// empty display name is kept.
		String measureName = ((measure.getDisplayName() == null) ?
								measure.getId() :
   								measure.getDisplayName());
				
		// measureName is filled into the message template as its single argument.
		String defaultName = Messages.getString("Default_MeasureToKpi_Name", //$NON-NLS-1$
													new String[] {measureName});
		
		NewKpiFromMeasureDialog dlg = new NewKpiFromMeasureDialog(
			UiUtils.getActiveShell(),
			getToolkit(),
			new DialogMessages(
				"CREATE_NEW_KPI_TITLE", //$NON-NLS-1$
				"CREATE_NEW_KPI_HEADING", //$NON-NLS-1$
				"CREATE_NEW_KPI_MSG", //$NON-NLS-1$
				"com.ibm.wbpm.wid.tkit.csh.create_kpi_helpid"),  //$NON-NLS-1$
			defaultName,
			measure);
		if (dlg.open() != Window.CANCEL)
		{
			CompoundCommand cc = new CompoundCommand();
			NamedElementModelAccessor accessor = getModelAccessor();

			//  Create and add the new KPI.
			KPIType newKPI = MmFactory.eINSTANCE.createKPIType();
			newKPI.setId(dlg.getId());
			newKPI.setDisplayName(dlg.getName());
			// As in CreateKPIAction, the type is xsd:decimal with an actual-value range.
			newKPI.setType
					(new QName
						("http://www.w3.org/2001/XMLSchema-datatypes", "decimal", "xsd")); //$NON-NLS-1$ //$NON-NLS-2$
			newKPI.setRangeType(RangeTypeType.ACTUAL_VALUE_LITERAL);

			//  Create the aggregation definition for the KPI
			KPIAggregatedDefinitionType newKPIDefn = MmFactory.eINSTANCE.createKPIAggregatedDefinitionType();
			// The KPI aggregates the same way as the measure it comes from.
			newKPIDefn.setAggregationType(measure.getAggregationType());
			// The definition is attached with a plain setter, so it enters the model together with
			// the KPI's add command.
			newKPI.setAggregatedDefinition(newKPIDefn);

			//  Put the KPI into the parent
			KPIContextType parent = dlg.getParentContext();
			// The add runs at once, so the KPI already sits in its context when the reference
			// paths below are computed from it.
			cc.appendAndExecute(accessor.getAddCommand(
					MmPackage.eINSTANCE.getKPIContextType_Kpi(), 
					parent, 
					newKPI));
					
			//  Reference the Monitoring Context containing the measure.
			ReferenceType mcRef = MmFactory.eINSTANCE.createReferenceType();
			// The measure's container is cast to CubeType, and the reference holds the path from
			// the new KPI to that cube's monitoring context object.
			mcRef.setRef(newKPI.getPathToObject(((CubeType)measure.eContainer()).getMonitoringContextObject()));
			
			cc.appendAndExecute(accessor.getSetCommand(
		    		MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_MonitoringContext(), 
		    		newKPIDefn, 
		    		mcRef));  

			//	Reference the measure as the metric.
			ReferenceType metricRef = MmFactory.eINSTANCE.createReferenceType();
			// The metric reference is the path from the new KPI to the measure's source object.
			metricRef.setRef(newKPI.getPathToObject(measure.getSourceObject()));

			cc.appendAndExecute(accessor.getSetCommand(
		    		MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_Metric(), 
		    		newKPIDefn, 
		    		metricRef));  
		    
		    // All three commands have already run, so cc is inserted and not executed again.
		    accessor.insert(cc);

			setNewValue(newKPI);
		}
	}
	
	
	@Override
	public boolean isEnabled()
	{
		// Enabling looks at the master section's current selection, not at the measure field.
		return (getMasterSection().getSelectedModel() instanceof MeasureType);
	}

}

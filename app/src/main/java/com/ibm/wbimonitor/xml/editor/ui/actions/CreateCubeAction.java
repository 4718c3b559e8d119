/*
 * Adds a new cube to the dimensional model of the monitor that holds the current tree selection.
 * run walks up from the selected element to its enclosing monitor and asks the user for a name and
 * id in a dialog. On confirmation it first creates the dimensional model if the monitor has none
 * yet. The cube is then added through the model accessor and handed to setNewValue.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;

/**
 * <p>Action to create Cube elements in the dimensional model</p>
 */
public class CreateCubeAction extends AbstractMasterTreeAction {
	
	public static final String COPYRIGHT =
	    "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

	public CreateCubeAction(BmMasterPartSection masterPart) {
		super(masterPart, Messages.getString("CreateBMMElementMenu.cube"), //$NON-NLS-1$
				EditorPlugin.getDefault().getImageDescriptor("cube")); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		NamedElementType selectedModel = (NamedElementType)getSelectedModel();
		// Climbs the containment chain from the selection, so the action works whether the monitor
		// itself or an element nested anywhere below it is selected; the loop ends only on a
		// MonitorType.
		while( ! (selectedModel instanceof MonitorType)){
			EObject o = selectedModel.eContainer();
			selectedModel = (NamedElementType)o;
		}
		if( ! (selectedModel instanceof MonitorType)){
			return;
		}
		DimensionalModelType dimensionalModel = ((MonitorType)selectedModel).getDimensionalModel();
		String defaultName = Messages.getString("DMM_CREATE_CUBE_DEFAULT"); //$NON-NLS-1$

		DialogMessages messages =
			new DialogMessages("CREATE_NEW_CUBE_TITLE", //$NON-NLS-1$
			                   "CREATE_NEW_CUBE_HEADING", //$NON-NLS-1$
			                   "CREATE_NEW_CUBE_MSG", //$NON-NLS-1$
			                   "com.ibm.wbpm.wid.tkit.csh.create_cube_helpid"); //$NON-NLS-1$

		// The dimensional model is still null here when the monitor has no cubes yet, and it is
		// passed to the dialog as it is.
		NewNamedElementDialog dialog = new NewNamedElementDialog(UiUtils.getActiveShell(),
				getToolkit(), messages, defaultName, dimensionalModel);
		
		if(dialog.open() != Window.CANCEL)
		{
			CompoundCommand compoundAddCommand = new CompoundCommand();
			NamedElementModelAccessor accessor = getModelAccessor();
			
			// if this is the first Cube, create the DimensionalModel element
			if(dimensionalModel == null){
				// A monitor without a dimensional model gets one here, with the fixed id "DMM" and
				// the monitor's display name, so that the cube has a parent to be added to.
				dimensionalModel = MmFactory.eINSTANCE.createDimensionalModelType();
				dimensionalModel.setId("DMM"); //$NON-NLS-1$
				dimensionalModel.setDisplayName(selectedModel.getDisplayName());
				
				// Add the new dimensional model to the basic monitor model
				Command cmd = accessor.getSetCommand(MmPackage.eINSTANCE.getMonitorType_DimensionalModel(),
						selectedModel, dimensionalModel);
				// appendAndExecute runs the set at once, so the monitor already holds the new
				// dimensional model before the cube add below targets it.
				compoundAddCommand.appendAndExecute(cmd);
	
				// Register for notification of any changes to the model
				dimensionalModel.eAdapters().add(getMasterSection());
			}
			
			// Create and add the new Cube to the Dimensional model
			CubeType cube = MmFactory.eINSTANCE.createCubeType();
			cube.setId(dialog.getId());
			cube.setDisplayName(dialog.getName());
			
			// The add targets the dimensional model that was found or created above, and the cube
			// carries the id and name entered in the dialog.
			accessor.createAndExecuteAddCommand(MmPackage.eINSTANCE.getDimensionalModelType_Cube(), dimensionalModel, cube);
			setNewValue(cube); 
		}
	}
}

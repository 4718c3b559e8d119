/*
 * Adds a new dimension to a cube. run walks up from the selected element to the nearest enclosing
 * cube and shows a name-and-id dialog for that cube. On confirmation it creates the dimension with
 * the entered values, adds it to the cube's dimension reference through the model accessor, and
 * passes it to setNewValue.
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
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.window.Window;

/**
 * <p>Action to create Dimension elements and associate them with existing Cubes</p>
 */
public class CreateDimensionAction extends AbstractMasterTreeAction {
	
	public static final String COPYRIGHT =
	    "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

	public CreateDimensionAction(BmMasterPartSection masterPart) {
		super(masterPart, Messages.getString("CreateBMMElementMenu.dimension"), //$NON-NLS-1$
				EditorPlugin.getDefault().getImageDescriptor("dimention")); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		NamedElementType selectedModel = (NamedElementType)getSelectedModel();
		// Stops at the first CubeType in the containment chain, so selecting the cube itself or
		// any element nested under it resolves to the same cube.
		while( ! (selectedModel instanceof CubeType)){
			EObject o = selectedModel.eContainer();
			selectedModel = (NamedElementType)o;
		}
		if( ! (selectedModel instanceof CubeType)){
			return;
		}
		String defaultName = Messages.getString("DMM_CREATE_DIM_DEFAULT"); //$NON-NLS-1$

		DialogMessages messages =
			new DialogMessages("CREATE_NEW_DIM_TITLE", //$NON-NLS-1$
			                   "CREATE_NEW_DIM_HEADING", //$NON-NLS-1$
			                   "CREATE_NEW_DIM_MSG", //$NON-NLS-1$
			                   "com.ibm.wbpm.wid.tkit.csh.create_dimension_helpid"); //$NON-NLS-1$

		NewNamedElementDialog dialog = new NewNamedElementDialog(UiUtils.getActiveShell(),
				getToolkit(), messages, defaultName, selectedModel);
		// Name validation is switched on for this dialog, while the cube action leaves the
		// dialog's setting untouched.
		dialog.setValidateName(true);
		
		if(dialog.open() != Window.CANCEL)
		{
			// Create and add the new Dimension to the Cube
			DimensionType dimension = MmFactory.eINSTANCE.createDimensionType();
			dimension.setId(dialog.getId());
			dimension.setDisplayName(dialog.getName());
			
			EReference dimType = MmPackage.eINSTANCE.getCubeType_Dimension();
			CompoundCommand compoundAddCommand = new CompoundCommand();
			NamedElementModelAccessor accessor = getModelAccessor();
			// The dimension goes into the cube's Dimension reference, and the accessor builds and
			// runs the add in one call.
			accessor.createAndExecuteAddCommand(dimType, selectedModel, dimension);
			// setNewValue receives the dimension only after it has been added to the cube.
			setNewValue(dimension); 
		}
	}
}

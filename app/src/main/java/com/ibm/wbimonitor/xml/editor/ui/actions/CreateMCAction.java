/*
 * Creates a monitoring context either at the top of a monitor details model or nested inside
 * another monitoring context. run maps the selection to a container and the containment reference
 * to add into; a monitor resolves to its details model. It then asks for a name and id in a
 * NewNamedElementDialog marked as a monitoring-context dialog and adds the new context. When
 * autoCreateCube is on, which is the default, DMMHelper also adds a cube for the new context
 * inside the same compound command, which is then inserted into the accessor.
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
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.window.Window;

public class CreateMCAction extends MasterTreeCreateAction
{

    public final static String COPYRIGHT =
        "Copyright Example Vendor 2006, 2010."; 

    ////////////////////////////////////////////////////////////////////////
    //    Member Variables
    ////////////////////////////////////////////////////////////////////////
    /**
     *  Whether a cube should be created automatically together with
     *  the MC. This is true by default.
     * */
    private boolean autoCreateCube = true;
    

    ////////////////////////////////////////////////////////////////////////
    //    Constructors
    ////////////////////////////////////////////////////////////////////////


    public CreateMCAction(BmMasterPartSection masterSection)
    {
        super(masterSection, Messages.getString("CreateBMMElementMenu.monitoringContext"), //$NON-NLS-1$
                EditorPlugin.getDefault().getImageDescriptor("monitoring_context")); //$NON-NLS-1$
    }

    ////////////////////////////////////////////////////////////////////////
    //    Methods
    ////////////////////////////////////////////////////////////////////////


    @Override
    public void run()
    {
        // The variable is typed Object so it can later hold the monitor's details model; a
        // non-null selection that is not a NamedElementType makes the cast throw.
        Object parent = (NamedElementType) getSelectedModel();
        EReference parentRef = null;

        if (parent instanceof MonitorType)
        {
            // A monitor with no details model gives null here, and no branch below applies.
            parent = ((MonitorType)parent).getMonitorDetailsModel();
        }

        // parentRef names the containment list that receives the new context, which depends on the
        // container type.
        if (parent instanceof MonitorDetailsModelType)
        {
            parentRef = MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext();
        }
        else if (parent  instanceof MonitoringContextType)
        {
            parentRef = MmPackage.eINSTANCE.getMonitoringContextType_MonitoringContext();
        }
        // parentRef is non-null exactly when this condition holds.
        if ((parent instanceof MonitorDetailsModelType)
                || (parent instanceof MonitoringContextType))
        {
            String  defaultName = Messages.getString("CreateBMMElementDialog.defaultMonitoringContext"); //$NON-NLS-1$
            NewNamedElementDialog dlg = new NewNamedElementDialog(
                UiUtils.getActiveShell(),
                getToolkit(),
                new DialogMessages(
                    "CREATE_NEW_MC_TITLE", //$NON-NLS-1$
                    "CREATE_NEW_MC_HEADING", //$NON-NLS-1$
                    "CREATE_NEW_MC_MSG", //$NON-NLS-1$
                    "com.ibm.wbpm.wid.tkit.csh.create_mc_helpid"),  //$NON-NLS-1$

                defaultName,
                (NamedElementType) parent);
            // Marks the dialog as one that creates a monitoring context.
            dlg.setIsMC(true);  // dialog is for mc
            if (dlg.open() != Window.CANCEL)
            {
                MonitoringContextType newMC = MmFactory.eINSTANCE.createMonitoringContextType();
                NamedElementModelAccessor accessor = getModelAccessor();
                newMC.setId(dlg.getId());
                newMC.setDisplayName(dlg.getName());

                CompoundCommand cc = new CompoundCommand();
                // The add runs immediately, so the new context is already in the model when the
                // cube helper works with it.
                cc.appendAndExecute(accessor.getAddCommand
                    (parentRef, parent, newMC));

                // Add the cube for the new MC to the command, if enabled.
                //
                if (isAutoCreateCube()) {
                	// The helper appends and executes the cube command in cc, so cancelling this
                	// flag creates only the monitoring context.
                	DMMHelper.appendAndExecuteAddMCCmd(cc, newMC, accessor.getEditingDomain());
                }
                // The context is already in the model at this point, because each command ran when
                // it was appended.
                setNewValue(newMC);
                // cc holds only commands that have already run, so it is inserted rather than
                // executed.
                accessor.insert(cc);
            }
        }
    }
    
    @Override
    public boolean isEnabled()
    {
        // A monitor selection is accepted because run resolves it to its details model.
        return getSelectedModel() instanceof MonitorType 
                || getSelectedModel() instanceof MonitorDetailsModelType
                || getSelectedModel() instanceof MonitoringContextType;

    }
    


    ////////////////////////////////////////////////////////////////////////
    //    Properties
    ////////////////////////////////////////////////////////////////////////
   
    
    public boolean isAutoCreateCube() {
    	// Read on each run, so a change affects only later runs.
    	return autoCreateCube;
    }
    
    /**
     * Sets whether a Cube should be automatically created or not.
     * @param autoCreateCube The autoCreateCube to set.
     */
    public void setAutoCreateCube(boolean autoCreateCube) {
    	// Applies from the next call to run onward.
    	this.autoCreateCube = autoCreateCube;
    }   
    
}

/*
 * Adds a KPI context under a monitor's KPI model, creating that KPI model first when the monitor
 * has none. The selection may be a monitor or its monitor details model; the details model
 * resolves to the monitor that contains it. The dialog is given the existing KPI model, which may
 * be null, as its parent. Setting a new KPI model and adding the context each run through
 * appendAndExecute as they are appended, and the finished compound command is then passed to
 * accessor.insert.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.jface.window.Window;

public class CreateKPIContextAction extends AbstractMasterTreeAction
{

    public final static String COPYRIGHT =
        "Copyright Example Vendor 2006, 2010."; 

    ////////////////////////////////////////////////////////////////////////
    //    Constructors
    ////////////////////////////////////////////////////////////////////////
    
    public CreateKPIContextAction(BmMasterPartSection masterSection)
    {
        super(masterSection, Messages.getString("CreateBMMElementMenu.kpiContext"), //$NON-NLS-1$
                EditorPlugin.getDefault().getImageDescriptor("monitoring_context")); //$NON-NLS-1$
    }

    ////////////////////////////////////////////////////////////////////////
    //    Methods
    ////////////////////////////////////////////////////////////////////////

    // Inherit javadoc from base class
    @Override
    public void run()
    {
        // A monitor details model selection resolves to the monitor that contains it.
        NamedElementType parent = (NamedElementType) getSelectedModel();
        // The container check guards the MonitorType cast on the next line.
        if (parent instanceof MonitorDetailsModelType
                && parent.eContainer() instanceof MonitorType)
        {
            parent = (MonitorType) parent.eContainer();
        }
        // Any other selection leaves run without effect.
        if (parent instanceof MonitorType)
        {
            MonitorType monitor = (MonitorType) parent;
            // The model may be null here; the dialog then receives null as its parent element.
            KPIModelType kpiModel = monitor.getKpiModel();
            
            String defaultName = Messages.getString("CreateBMMElementDialog.defaultKPIContext"); //$NON-NLS-1$
            NewNamedElementDialog dlg = new NewNamedElementDialog(
                UiUtils.getActiveShell(),
                getToolkit(),
                new DialogMessages(
                    "CREATE_NEW_KPICONTEXT_TITLE", //$NON-NLS-1$
                    "CREATE_NEW_KPICONTEXT_HEADING", //$NON-NLS-1$
                    "CREATE_NEW_KPICONTEXT_MSG", //$NON-NLS-1$
                    "com.ibm.wbpm.wid.tkit.csh.create_kpi_context_helpid"), //$NON-NLS-1$
                defaultName,
                kpiModel);
            if (dlg.open() != Window.CANCEL)
            {
                CompoundCommand cc = new CompoundCommand();

                NamedElementModelAccessor accessor = getModelAccessor();
                // A missing KPI model is created only after the dialog is confirmed, so cancelling
                // leaves the monitor unchanged.
                if (kpiModel == null)
                {
                    kpiModel = MmFactory.eINSTANCE.createKPIModelType();
                    // A new KPI model always gets the id "KM" and copies the monitor's display
                    // name.
                    kpiModel.setId
                        ("KM"); //$NON-NLS-1$
                    kpiModel.setDisplayName(monitor.getDisplayName());

                    // The set runs at once, so the KPI model is already attached to the monitor
                    // when the context is added to it below.
                    cc.appendAndExecute(accessor.getSetCommand
                        (MmPackage.eINSTANCE.getMonitorType_KpiModel(), 
                         monitor,
                         kpiModel));
                    
                    // Hook up the master as the adapter.
                    //
                    if (!kpiModel.eAdapters().contains(getMasterSection()))
                    {
                        // The contains check keeps the master section from being registered twice
                        // as an adapter on the new model.
                        kpiModel.eAdapters().add(getMasterSection());                        
                    }
                }

                KPIContextType newKPIContext = MmFactory.eINSTANCE.createKPIContextType();
                newKPIContext.setId(dlg.getId());
                newKPIContext.setDisplayName(dlg.getName());

                // The context is added to either the existing or the newly created KPI model.
                cc.appendAndExecute(accessor.getAddCommand(
                    MmPackage.eINSTANCE.getKPIModelType_KpiContext(),
                    kpiModel, 
                    newKPIContext));
                // Every command in cc has already run through appendAndExecute, so cc goes to
                // accessor.insert instead of accessor.execute.
                accessor.insert(cc);

                setNewValue(newKPIContext);
            }
        }
    }

    @Override
    public boolean isEnabled()
    {
        // This accepts the same two selection types that run handles. For a details model, run
        // also requires that its container is a monitor.
        return getSelectedModel() instanceof MonitorType 
                || getSelectedModel() instanceof MonitorDetailsModelType;
    }

}

/*
 * Adds one or more KPIs picked in a KPI library dialog to the selected KPI context. The compound
 * command is created before the dialog and passed into it. After OK, an add command for each KPI
 * the dialog returns is appended to that same command, and the whole command is executed once. The
 * first returned KPI becomes the new value.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.KPILibraryDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.jface.window.Window;

public class CreateKPIFromLibraryAction extends MasterTreeCreateAction
{

    public final static String COPYRIGHT = "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

    ////////////////////////////////////////////////////////////////////////
    //    Constructors
    ////////////////////////////////////////////////////////////////////////

    /**
     * Creates a CreateKPIFromLibraryAction.
     * @param masterSection The hosting master.
     */
    public CreateKPIFromLibraryAction(BmMasterPartSection masterSection)
    {
        super(masterSection, Messages.getString("CreateBMMElementMenu.kpiFromLibrary"), //$NON-NLS-1$
                EditorPlugin.getDefault().getImageDescriptor("KPI")); //$NON-NLS-1$
    }

    ////////////////////////////////////////////////////////////////////////
    //    Methods
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void run()
    {
        NamedElementType parent = (NamedElementType) getSelectedModel();
        if (parent instanceof KPIContextType)
        {
            // The same command object is shared with the dialog and later carries the KPI adds.
            CompoundCommand cc = new CompoundCommand();

            KPILibraryDialog dlg = new KPILibraryDialog(
                UiUtils.getActiveShell(),
                (KPIContextType)parent,
                cc);

            // Only an explicit OK continues here, whereas the other create actions accept any
            // result except CANCEL.
            if (dlg.open() == Window.OK)
            {
                NamedElementModelAccessor accessor = getModelAccessor();
                List newKpis = dlg.getKpis();
                // The raw list is walked in the dialog's order, and each element is cast to
                // KPIType.
                for (Iterator it = newKpis.iterator(); it.hasNext();)
                {
                    KPIType kpi = (KPIType)it.next();
                    cc.append(accessor.getAddCommand(MmPackage.eINSTANCE.getKPIContextType_Kpi(), 
                        parent, 
                        kpi));
                }                

                // Whatever the dialog placed in cc runs together with the adds, in one execute
                // call.
                accessor.execute(cc);

                // This relies on the dialog returning at least one KPI when it closes with OK.
                setNewValue((NamedElementType)newKpis.get(0));
            }
        }
    }

    @Override
    public boolean isEnabled()
    {
        // This matches the KPIContextType check in run.
        return (getSelectedModel() instanceof KPIContextType);
    }

}

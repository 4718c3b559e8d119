/*
 * Adds a new KPI to the KPI context selected in the master tree. isEnabled allows the action only
 * for a KPIContextType selection, and run checks the same condition again. run opens a
 * NewNamedElementDialog for the name and id and creates a KPI of type decimal with the
 * actual-value range type. It adds the KPI to the context's KPI list with a one-entry compound
 * command executed through the accessor, then passes the KPI to setNewValue.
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
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.jface.window.Window;

public class CreateKPIAction
    extends MasterTreeCreateAction
{

    public final static String COPYRIGHT =
        "Copyright Example Vendor 2006, 2010."; 

    ////////////////////////////////////////////////////////////////////////
    //    Constructors
    ////////////////////////////////////////////////////////////////////////

    /**
     * Creates a CreateKPIAction.
     * @param masterSection The hosting master.
     */
    public CreateKPIAction(BmMasterPartSection masterSection)
    {
        super(masterSection, Messages.getString("CreateBMMElementMenu.kpi"), //$NON-NLS-1$
                EditorPlugin.getDefault().getImageDescriptor("KPI")); //$NON-NLS-1$
    }

    ////////////////////////////////////////////////////////////////////////
    //    Methods
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void run()
    {
        // A null selection passes the cast and then fails the instanceof test; a non-null
        // selection that is not a NamedElementType makes the cast throw.
        NamedElementType parent = (NamedElementType) getSelectedModel();
        if (parent instanceof KPIContextType)
        {
            String  defaultName = Messages.getString("CreateBMMElementDialog.defaultKPI"); //$NON-NLS-1$
            NewNamedElementDialog dlg = new NewNamedElementDialog(
                UiUtils.getActiveShell(),
                getToolkit(),
                new DialogMessages(
                    "CREATE_NEW_KPI_TITLE", //$NON-NLS-1$
                    "CREATE_NEW_KPI_HEADING", //$NON-NLS-1$
                    "CREATE_NEW_KPI_MSG", //$NON-NLS-1$
                    "com.ibm.wbpm.wid.tkit.csh.create_kpi_helpid"),  //$NON-NLS-1$
                defaultName,
                parent);
            // Any result other than CANCEL accepts the dialog.
            if (dlg.open() != Window.CANCEL)
            {
                KPIType newKPI = MmFactory.eINSTANCE.createKPIType();
                newKPI.setId(dlg.getId());
                newKPI.setDisplayName(dlg.getName());
                // The QName arguments are namespace, local part and prefix, so the type is written
                // as xsd:decimal.
                newKPI.setType
                    (new QName
                    ("http://www.w3.org/2001/XMLSchema-datatypes", "decimal", "xsd")); //$NON-NLS-1$ //$NON-NLS-2$
                // New KPIs start with the actual-value range type.
                newKPI.setRangeType(RangeTypeType.ACTUAL_VALUE_LITERAL);

                CompoundCommand cc = new CompoundCommand();
                NamedElementModelAccessor accessor = getModelAccessor();
                cc.append(accessor.getAddCommand(MmPackage.eINSTANCE.getKPIContextType_Kpi(), 
                    parent, 
                    newKPI));

                // The single add is run through execute, since cc only had the command appended
                // and not yet run.
                accessor.execute(cc);

                setNewValue(newKPI);
            }
        }
    }

    @Override
    public boolean isEnabled()
    {
        // This must accept the same selection type that run checks, or the action would show as
        // enabled and then do nothing.
        return (getSelectedModel() instanceof KPIContextType);
    }

}

package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.CompoundCommand;

public class CreateCounterAction extends MasterTreeCreateAction {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	/**
	 * <p>
	 * Whether a fact element should be created for the new counter.
	 * 
	 */
	boolean autoCreateFact = true;
	
    public CreateCounterAction(BmMasterPartSection masterSection) {
        super(masterSection, Messages
            .getString("CreateBMMElementMenu.counter"), //$NON-NLS-1$
            EditorPlugin.getDefault().getImageDescriptor("counter"));//$NON-NLS-1$
    }

    public void run() {

        // The selection must be a NamedElementType or null, otherwise the cast throws.
        NamedElementType selected = (NamedElementType) getSelectedModel();

        if (selected instanceof MonitoringContextType) {

            // Launch new name dialog.
            String initialName =
                Messages.getString("CreateBMMElementDialog.defaultCounter");//$NON-NLS-1$
            DialogMessages messages = new DialogMessages(
                "CREATE_NEW_COUNTER_TITLE",
                "CREATE_NEW_COUNTER_HEADING",
                "CREATE_NEW_COUNTER_MSG",
                "com.ibm.wbpm.wid.tkit.csh.create_counter_helpid");//$NON-NLS-1$
            // getToolkit() needs a master section, or a section adapter on the selection or
            // accessor element.
            NewNamedElementDialog dlg = new NewNamedElementDialog(UiUtils.getActiveShell(),
                getToolkit(), messages, initialName, selected);
            // Cancel returns before any element or command is created, so nothing reaches the
            // command stack.
            if (dlg.open() == NewNamedElementDialog.CANCEL) {
                return;
            }
            // Create element.
            CounterType newElement = MmFactory.eINSTANCE.createCounterType();

            // New counters are typed as integer in the XML Schema datatypes namespace.
            QName qName = new QName("http://www.w3.org/2001/XMLSchema-datatypes", "integer", "xsd");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            NamedElementModelAccessor modelAccessor = getModelAccessor();
			
            // Set the values entered in the dialog.
            newElement.setDisplayName(dlg.getName());
            newElement.setId(dlg.getId());            
            newElement.setType(qName);

            
            CompoundCommand cc = new CompoundCommand();
            
            
          // appendAndExecute runs the add at once, so the counter is already in the context when
          // cc is handed to insert.
          cc.appendAndExecute(modelAccessor.getAddCommand(
              MmPackage.eINSTANCE
              .getMonitoringContextType_Counter(), selected, newElement)
          );
          
          // Records the created counter so callers can find it after run().
          setNewValue(newElement);
                    
            modelAccessor.insert(cc);
        }

    }

    /**
     * Same check as run(), so the action is offered only when run() would create something.
     */
    public boolean isEnabled() {
        Object selected = getSelectedModel();

        boolean enabled =
            (selected instanceof MonitoringContextType) ? true : false;

        return enabled;
    }
    
	/**
	 * <p>
	 * Set to <code>true</code> to cause a fact element to be created for 
	 * the new counter, <code>false</code> to skip the fact element creation. 
	 * 
	 * @param autoCreateFact Indicates whether a fact element should be created for 
	 * the new counter.
	 */
	public void setAutoCreateFact(boolean autoCreateFact){
		this.autoCreateFact = autoCreateFact;
	}

}

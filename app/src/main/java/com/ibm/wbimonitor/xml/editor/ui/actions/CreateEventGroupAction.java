/*
 * Creates an event group for the monitoring context selected in the tree and stores it in the
 * monitor extension held by the editing domain. The action is enabled only while a ContextType is
 * selected. run then opens a dialog that collects a display name and inbound events, and builds
 * the group with that context as its parent. The add is then inserted as a compound command
 * through the model accessor, and any other selection makes run do nothing.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewEventGroupDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.CompoundCommand;

public class CreateEventGroupAction extends MasterTreeCreateAction {

	public static final String COPYRIGHT =
	    "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

	/**
	 * Key for the group's icon in the plugin's image registry; it is read by the constructor.
	 */
	static String eventGroupImg = "EventGroup object"; //$NON-NLS-1$

	public CreateEventGroupAction(BmMasterPartSection masterPart) {
		super(masterPart, Messages.getString("CreateBMMElementMenu.eventGroup"), //$NON-NLS-1$
				EditorPlugin.getDefault().getImageDescriptor(eventGroupImg));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		ContextType parentContext = null;
		NamedElementType selectedItem = (NamedElementType)getSelectedModel();
	
		DialogMessages messages =
				new DialogMessages("CREATE_NEW_EVENT_GROUP_TITLE", //$NON-NLS-1$
		                   "CREATE_NEW_EVENT_GROUP_HEADING", //$NON-NLS-1$
		                   "CREATE_NEW_EVENT_GROUP_MSG", //$NON-NLS-1$
		                   "com.ibm.wbpm.wid.tkit.csh.create_eg_helpid"); //$NON-NLS-1$
		String defaultName = Messages.getString("CreateBMMElementDialog.defaultEventGroup");
		// Matches the isEnabled check, so with any other selection run returns without opening a
		// dialog.
		if(selectedItem instanceof ContextType)
		{
			parentContext = (ContextType)getSelectedModel();
			MMEEditingDomain domain = (MMEEditingDomain) getEditor().getEditingDomain();
			MonitorExtension monitorExt = domain.getMonitorExtension();
			NewEventGroupDialog dialog = new NewEventGroupDialog(UiUtils.getActiveShell(),
			        getToolkit(), messages, defaultName, parentContext, monitorExt);
			// 1 is Window.CANCEL in JFace, so cancelling returns before anything is created and
			// leaves the model unchanged.
			if (dialog.open() == 1)
				return;
			EventGroup eventGroup = ExtFactory.eINSTANCE.createEventGroup();			
			eventGroup.setDisplayName(dialog.getDisplayName());
			// Inbound events are copied only when the user picked some; an empty selection leaves
			// the group's list as created.
			if (!dialog.getSelectedInboundEvents().isEmpty()) {
				eventGroup.getInboundEvents().addAll(dialog.getSelectedInboundEvents());
			}
			eventGroup.setParentContext(parentContext);
			NamedElementModelAccessor accessor = getModelAccessor();
			CompoundCommand compound = new CompoundCommand();
			// The add into the extension's EventGroup reference is executed as it is appended, and
			// the whole compound is then handed to accessor.insert.
			compound.appendAndExecute(accessor.getAddCommand(ExtPackage.eINSTANCE.getMonitorExtension_EventGroup(), monitorExt, eventGroup));
			accessor.insert(compound);
		}
		
	}
	
	@Override
	public boolean isEnabled()  {
		if(getSelectedModel() instanceof ContextType){
			return true;
		}
		return false;
	}
}

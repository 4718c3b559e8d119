/*
 * Adds a stopwatch to the selected monitoring context after the user confirms a name dialog. The
 * new stopwatch takes its display name and id from the dialog, and its type is always
 * xsd:duration. The add command is wrapped in a compound command, executed at once, and the
 * compound is then handed to the model accessor. isEnabled and run use the same monitoring-context
 * test.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.jface.dialogs.Dialog;

/**
 * Dialog-based action to create a new Stopwatch Element.
 */
public class CreateStopwatchAction extends MasterTreeCreateAction {
	public static final String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	boolean autoCreateFact = true;

	public CreateStopwatchAction(BmMasterPartSection section) {
		super(section, Messages.getString("CreateBMMElementMenu.stopwatch"), //$NON-NLS-1$
				EditorPlugin.getDefault().getImageDescriptor("stopwatch")); //$NON-NLS-1$
	}

	public void run() {
		NamedElementType selected = (NamedElementType) getSelectedModel();
		// getSelectedModel in MasterTreeCreateAction has already walked up to the nearest context,
		// monitor, monitor details model or event group. Only a monitoring context goes on.
		if (selected instanceof MonitoringContextType) {
			MonitoringContextType mc = (MonitoringContextType) selected;
			String defaultName = Messages.getString("CreateBMMElementDialog.defaultStopwatch"); //$NON-NLS-1$
			NewNamedElementDialog dialog = new NewNamedElementDialog(UiUtils
					.getActiveShell(), this.getToolkit(),
					new DialogMessages("CREATE_NEW_STOPWATCH_TITLE", //$NON-NLS-1$
							"CREATE_NEW_STOPWATCH_HEADING", //$NON-NLS-1$
							"CREATE_NEW_STOPWATCH_MSG",//$NON-NLS-1$
							"com.ibm.wbpm.wid.tkit.csh.create_stopwatch_helpid"),//$NON-NLS-1$
							defaultName, selected);
			if (dialog.open() != Dialog.CANCEL) {
				StopwatchType stopwatch = MmFactory.eINSTANCE
				.createStopwatchType();
				final String XS_DURATION = "duration"; //$NON-NLS-1$
				final String XS_DATATYPES_URL = "http://www.w3.org/2001/XMLSchema-datatypes"; //$NON-NLS-1$
				// This is the "duration" type in the XML Schema datatypes namespace with prefix
				// "xsd", so every stopwatch created here is typed as xsd:duration.
				QName durationType = new QName(XS_DATATYPES_URL, XS_DURATION,
				"xsd"); //$NON-NLS-1$

				NamedElementModelAccessor modelAccessor = getModelAccessor();

				stopwatch.setDisplayName(dialog.getName());
				stopwatch.setId(dialog.getId());
				stopwatch.setType(durationType);

				CompoundCommand cmd = new CompoundCommand();
				// appendAndExecute runs the add command at once, so the stopwatch is already in
				// the context when setNewValue and insert are called.
				cmd.appendAndExecute(modelAccessor.getAddCommand(
						MmPackage.eINSTANCE.getMonitoringContextType_Stopwatch(),
						mc, stopwatch));

				setNewValue(stopwatch);

				modelAccessor.insert(cmd);
			}
		}
	}

	/**
	 * Uses the same resolved selection and test as run, so the menu entry is enabled exactly when
	 * run would create a stopwatch.
	 */
	public boolean isEnabled() {
		return getSelectedModel() instanceof MonitoringContextType;
	}

	public void setAutoCreateFact(boolean autoCreateFact) {
		this.autoCreateFact = autoCreateFact;
	}

   
}

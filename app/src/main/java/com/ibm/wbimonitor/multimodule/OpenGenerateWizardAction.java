/*
 * Provides a monitor model editor action that opens the GenerateWizard for a selected monitor.
 * isValid records the viewer and monitor that run later uses, so isValid must accept a selection
 * first. While the modal dialog is open, run suspends selection and refresh on the editor's master
 * section. On OK it refreshes the viewer and selects the global context the wizard produced.
 */
package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.editor.ui.actions.MmeAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Action used to open generate wizard.
 */
public class OpenGenerateWizardAction extends Action implements MmeAction {

	public final static String COPYRIGHT = "Copyright Example Company 2009, 2011."; //$NON-NLS-1$

	protected Viewer _viewer;
	protected MonitorType _monitor;

	public boolean isValid(Viewer viewer, String groupId, int modelType, Object selection) {
		_viewer = viewer;

		// Any other selection, group or model type returns false and leaves _monitor unchanged.
		if (selection instanceof MonitorType && groupId.equals("new") && 13 == modelType) { //$NON-NLS-1$
			_monitor = (MonitorType)selection;

			setText(Messages.getString("OpenGenerateWizardAction.0")); //$NON-NLS-1$
			setImageDescriptor(Activator.getDefault().getImageDescriptor("action")); //$NON-NLS-1$

			// Don't enable unless there are at least two monitoring contexts.
			int count = _monitor.getMonitorDetailsModel().getMonitoringContext().size();
			// Validity and enablement are separate: with fewer than two contexts the action can
			// still be valid but shown disabled.
			setEnabled(count >= 2);

			// Also, don't allow unless this monitoring model is still pristine.
			return RunModelGenerator.isModelPristine(_monitor);
		}

		return false;
	}

	public void run() {
		BmMasterPartSection section = getMasterSection();
		if (section != null){
			section.setDoSelection(false);
			section.setDoRefresh(false);
		}
		
		DocumentRoot root = (DocumentRoot)_monitor.eContainer();        
		 
        // toPlatformString(true) yields the decoded, workspace-relative path of the model
        // resource, which is resolved to a file under the workspace root.
        IPath path = new Path(_monitor.eResource().getURI().toPlatformString(true));
        IFile monModelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		
       	final Shell shell = _viewer.getControl().getShell();
		GenerateWizard wizard = new GenerateWizard(root, monModelFile);        
		final WizardDialog dialog = new WizardDialog(shell, wizard);

		dialog.create();
		int result = dialog.open();
		
		// Restored whatever the dialog result is, before the viewer is refreshed.
		if (section != null){
			section.setDoSelection(true);
			section.setDoRefresh(true);
		}
		
		if (result == Window.OK) {
			_viewer.refresh();
			MonitoringContextType globalContext = wizard.getGlobalContext();
			if (globalContext != null){
				_viewer.setSelection(new StructuredSelection(globalContext), true);			
			}
		}
	}
	
	private BmMasterPartSection getMasterSection(){
		if ( _monitor != null ){
			// Returns the first BmMasterPartSection attached as an EMF adapter, or null if there
			// is none or no monitor is set; in that case run skips the suspend and restore steps.
			for (Iterator<Adapter> iter = _monitor.eAdapters().iterator(); iter.hasNext();){
				Object i = iter.next();
				if ( i instanceof BmMasterPartSection){
					return (BmMasterPartSection)i;
				}							
			}
		}
		return null;
	}

}

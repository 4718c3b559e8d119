/*
 * Builds the data-mart editor page, whose dimension, aggregate-measure and report sections are
 * refreshed by three triggers: model resynchronization, relevant commands on the editing domain's
 * command stack, and page activation. The constructor registers a synchronization listener and the
 * page itself as a command stack listener. On activation the page creates a dimensional model
 * under the MonitorType if the domain has none. Otherwise it refreshes the sections and keeps
 * their selections. Either way, it then updates their buttons.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.AggregateMeasureTableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DimensionTableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.ReportTableSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.ide.IGotoMarker;

/**
 * The editor page for the data mart (dimensional) model.
 */
public class DataMartsFormPage extends FormPage implements IGotoMarker, CommandStackListener {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";
	/**
	 * Taken from the editor's editing domain; the editor must be a BusinessMeasuresEditor and its
	 * domain an MMEEditingDomain.
	 */
	private MMEEditingDomain editDomain;
	private IManagedForm mform;
	/**
	 * Each section field is null-checked before use, since listeners and activation can run while
	 * a section is absent.
	 */
	private DimensionTableSection dimSection;
	private AggregateMeasureTableSection aggSection;
	private ReportTableSection repSection;
	private IModelSynchronizationListener modelSynchronizationListener;
	
	public DataMartsFormPage(FormEditor editor) {
		super(editor, "DIMENSIONS_PAGE", Messages.getString("DMM_PAGE_TITLE"));
		editDomain = (MMEEditingDomain) ((BusinessMeasuresEditor)editor).getEditingDomain();
		this.modelSynchronizationListener = new IModelSynchronizationListener() {
			public void modelAboutToBeSynchronized() {
			}
			// Only the dimension and aggregate sections are refreshed after synchronization; the
			// report section is not.
			public void modelHasBeenSynchronized() {
				Runnable notifyChangedRunable = new Runnable() {
					public void run() {
						if (dimSection != null) {
							dimSection.refresh();
						}
						
						if (aggSection != null) {
							aggSection.refresh();
						}
					}
				};
				// Widget work must run on the display thread; elsewhere asyncExec queues it
				// without waiting.
				if (PlatformUI.getWorkbench().getDisplay().getThread() == Thread.currentThread()) {
					notifyChangedRunable.run();
				}
				else {
					// Not on the UI thread: hand the work over to the display asynchronously
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
						public void run() {
							notifyChangedRunable.run();
						}
					});
				}
			}
			public void modelHasBeenDiscarded() {
			}
		};
		editDomain.addModelSynchornizationListener(this.modelSynchronizationListener);		
        // Receives every change of the command stack; commandStackChanged filters for relevant
        // commands.
        editDomain.getCommandStack().addCommandStackListener(this);		
	}

	private void initDataMartModel(){
		// The MonitorType is the container of the monitor details model; the new dimensional model
		// copies its display name and gets the fixed id DMM.
		MonitorType mType = (MonitorType)this.editDomain.getMonitorDetailsModel().eContainer();
		DimensionalModelType dmm = MmFactory.eINSTANCE.createDimensionalModelType();
		dmm.setDisplayName(mType.getDisplayName());
		dmm.setId("DMM");
		Command cmd = SetCommand.create(editDomain, mType, MmPackage.eINSTANCE.getMonitorType_DimensionalModel(),dmm);
		// Executed directly rather than through the command stack, so it does not enter the undo
		// history and does not reach commandStackChanged.
		if (cmd.canExecute()) {
			cmd.execute();
		}
		
	}
	
	public void commandStackChanged(EventObject event) {
		MMECommandStack commandStack = (MMECommandStack)event.getSource();
		// Inactive pages ignore command changes; setActive refreshes the sections when the page is
		// shown again.
		if (this.isActive()) {
			if (isInterestedModelFeatureChange(commandStack.getMostRecentCommand())) {
				if (dimSection != null) {
					// Structural or naming changes refresh both sections and clear their
					// selection, since the selected element may have been removed.
					dimSection.refreshAndSelectElement(null, false);
				}
				if (aggSection != null) {
					aggSection.refreshAndSelectElement(null, false);
				}
			}else if(isFactAttributeFeatureChange(commandStack.getMostRecentCommand())){
				if (aggSection != null) {
					aggSection.refreshAndRetainSelection(false);
				}
			}
		}
	}
	
	private boolean isFactAttributeFeatureChange(Command mostRecentCommand) {
		return false;
	}

	/**
	 * Only commands owned by one of these three model types can count as relevant.
	 */
	private boolean isInterestedElement(Object owner) {
		if (owner instanceof MonitorDetailsModelType || owner instanceof MonitoringContextType ||
				owner instanceof BaseMetricType) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a new list on each call. ADD maps to an empty list, so AddCommands never count;
	 * REMOVE covers counters, metrics, stopwatches and nested monitoring contexts; SET covers
	 * display name and id.
	 */
	private List getInterestedFeatures(int eventType){
		List interestedFeatures = new ArrayList();
		MmPackage pkg = MmPackage.eINSTANCE;
		if(Notification.ADD==eventType){
			//do nothing
		}else if(Notification.REMOVE==eventType){
			interestedFeatures.add(pkg.getMonitoringContextType_Counter());
			interestedFeatures.add(pkg.getMonitoringContextType_Metric());
			interestedFeatures.add(pkg.getMonitoringContextType_Stopwatch());
			interestedFeatures.add(pkg.getMonitoringContextType_MonitoringContext());
			interestedFeatures.add(pkg.getMonitorDetailsModelType_MonitoringContext());
		}else if(Notification.SET==eventType){
			interestedFeatures.add(pkg.getNamedElementType_DisplayName());
			interestedFeatures.add(pkg.getNamedElementType_Id());
		}
		return interestedFeatures;
	}
	
	private boolean isInterestedModelFeatureChange(Command command) {
		// Compound commands are searched recursively and match as soon as any nested command
		// matches.
		if (command instanceof CompoundCommand) {
			for (Iterator i=((CompoundCommand)command).getCommandList().iterator(); i.hasNext(); ) {
				if (isInterestedModelFeatureChange((Command) i.next())) {
					return true;
				}
			}
			return false;
		}
		if(command instanceof AddCommand){
			if(isInterestedElement(((AddCommand)command).getOwner()) && 
					getInterestedFeatures(Notification.ADD).contains(((AddCommand)command).getFeature())){
				return true;
			}else{
				return false;
			}
		}else if(command instanceof RemoveCommand){
			if(isInterestedElement(((RemoveCommand)command).getOwner()) && 
					getInterestedFeatures(Notification.REMOVE).contains(((RemoveCommand)command).getFeature())){
				return true;
			}else{
				return false;
			}
		}else if(command instanceof SetCommand){
			// For example, a SetCommand changing the id of a BaseMetricType passes both checks and
			// returns true; the same feature on another owner type returns false.
			if(isInterestedElement(((SetCommand)command).getOwner())&& 
					getInterestedFeatures(Notification.SET).contains(((SetCommand)command).getFeature())){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
	 */
	protected void createFormContent(IManagedForm managedForm) { 
		ScrolledForm form = managedForm.getForm();
		this.mform = managedForm;
		managedForm.getToolkit();
		
		form.setText(Messages.getString("DMM_PAGE_TITLE"));  //$NON-NLS-1$
		form.setBackgroundImage(EditorPlugin.getDefault().getImage("formBg")); //$NON-NLS-1$

		// Gives the body ten-pixel left and right margins.
		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 10;
		layout.rightMargin = 10;
		form.getBody().setLayout(layout);
	
		createClientArea(form.getBody(), managedForm.getToolkit());
		form.reflow(false);
	}

	protected void createClientArea(Composite client, FormToolkit toolkit) {
		
	}
	
	/**
	 * 
	 * @param marker
	 */
    public void gotoMarker(IMarker marker) {
    }
    
	public void setActive(boolean active) {
		super.setActive(active);
		if (active) {
			//Make excel cut-copy-paste action into other editor disabled.
			this.getEditorSite().getSelectionProvider().setSelection(new StructuredSelection());
			// The first activation on a monitor without a data mart model creates it; later
			// activations refresh the sections and keep their selections.
			if(this.editDomain.getDataMartModel()==null){
				initDataMartModel();
			}else{
				if (dimSection != null) {
					dimSection.refreshAndRetainSelection(true);
				}
				if (aggSection != null) {
					aggSection.refreshAndRetainSelection(true);
				}
				if (repSection != null) {
					repSection.refreshAndRetainSelection(true);
				}
			}
			// Button states are updated on every activation, whichever branch ran.
			updateButtonPanel();
		}
	}
	
	private void updateButtonPanel() {
		if (aggSection != null) {
			aggSection.updateButtonStatus();
		}
		if (dimSection != null) {
			dimSection.updateButtonStatus();
		}
		if (repSection != null) {
			repSection.updateButtonStatus();
		}
	}	
}

package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.EventPartPrefixRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.SelectEventPartRefactoringWizard;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Action to create EventPart from the popup menu of Create EventPart, it will
 * reuse MDM extraction wizard.
 */
public class CreateEventPartAction extends AbstractMasterTreeAction {
    public static final String COPYRIGHT =
            "(C) Copyright Example Vendor 2007, 2010."; //$NON-NLS-1$

    /**
     * Written only when the wizard finishes with OK. A cancelled run does not reset it, so the
     * value from an earlier run stays in place.
     */
    private EventPartType newEventPartType = null;

    // path can point to outbound event or inbound event 
    private String path;

    private boolean isOutboundEvent = false;

    public CreateEventPartAction(BmMasterPartSection masterPart) {
        super(masterPart, Messages
                .getString("CreateBMMElementMenu.eventpart"), //$NON-NLS-1$
                EditorPlugin.getDefault().getImageDescriptor(
                        "EventPartType object")); //$NON-NLS-1$
    }

    /**
     * Always enabled for outbound events. An inbound event enables the action only when no event
     * descriptor can be resolved through its application link.
     */
    public boolean isEnabled() {
        // Check for selected model element from the explorer view of bmm editor
        if (getSelectedModel() instanceof InboundEventType) {
			InboundEventType inboundEvent =
					(InboundEventType) getSelectedModel();
			// check if  inbound event is associated with app link
			MMEEditingDomain editingDomain = getModelAccessor().getEditingDomain();
			MonitorExtension appLinkExtension = editingDomain.getMonitorExtension();
			ApplicationLink appLink = ModelExtensionUtil.getApplicationLink(
					appLinkExtension, inboundEvent);
			// Stays null when the inbound event has no application link, so such events also
			// enable the action.
			EventDescriptor ed = null;
			if (appLink != null) {
				ed = ModelExtensionUtil.getEventFromInboundEvent(
						appLinkExtension, inboundEvent, editingDomain);
			}
            /*
			 * enabling this action only if the inbound event is not associated
			 * with app link.
			 */
			if (ed == null) {
				return true;
			}
			return false;
        } else if (getSelectedModel() instanceof OutboundEventType) {
        	// event parts can always be created for outbound events
            return true;
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        // Retrieve selected tree element.
        NamedElementType selectedModel = (NamedElementType) getSelectedModel();
        EventPartPrefixRefactoringProcessor processor = new EventPartPrefixRefactoringProcessor();
        MMEEditingDomain mmeEditingDomain = getModelAccessor()
                .getEditingDomain();
        // The processor works on the document root of the model open in this editor.
        processor.setDocumentRoot(mmeEditingDomain.getDocumentRoot());
        BmeExplorerRefactoring refactoring = new BmeExplorerRefactoring(
                processor);
        int mode = 0;

        // use the MDM extraction wizard
        SelectEventPartRefactoringWizard wizard = new SelectEventPartRefactoringWizard(
                refactoring, mode, selectedModel, null, true);
        // The wizard edits through the same editing domain as the editor.
        wizard.setEditingDomain(getModelAccessor().getEditingDomain());

        // path of the event to create the event part for, if any
        wizard.setEventPartTypePath(path);

        WizardDialog wizardDialog = new WizardDialog(UiUtils.getActiveShell(),
                wizard);

        // Get the workspace root as the scheduling rule:
        ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory()
                .modifyRule(ResourcesPlugin.getWorkspace().getRoot());

        // The workspace-root rule is held for the whole time the modal wizard is open, which
        // blocks other jobs that modify the workspace. The finally block releases it even if the
        // dialog throws.
        try {
            // Start the refactoring operation:
            org.eclipse.core.runtime.jobs.Job.getJobManager().beginRule(rule,
                    new NullProgressMonitor());
            // Only an OK result records the created event part.
            if (wizardDialog.open() == Window.OK) {
                newEventPartType = wizard.getEventPartType();
            }
        } finally {
            // Release the lock to allow other operations again:
            org.eclipse.core.runtime.jobs.Job.getJobManager().endRule(rule);
        }
    }

    /**
     * Must be called before run() to have any effect. If it is never called, the wizard receives
     * null.
     */
    public void setEventPartTypePath(String path) {
        this.path = path;
    }

    /**
     * Returns null until a run has finished with OK.
     */
    public EventPartType getNewEventPartType() {
        return newEventPartType;
    }
}

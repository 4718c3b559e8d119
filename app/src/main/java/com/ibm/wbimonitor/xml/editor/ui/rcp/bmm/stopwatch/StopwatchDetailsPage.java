/*
 * Builds the details page for a stopwatch from two stacked sections: one for general info and the
 * stopwatch flags, and one for a table of triggered actions. createClientArea must run first,
 * because update, disposeModelAccessor and selectGotoObject all dereference the section fields it
 * assigns. update casts the page input to StopwatchType and hands the same model and editing
 * domain to both sections before each refreshes. Disposal and go-to requests are forwarded to the
 * sections.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.stopwatch;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.TriggeredActionTableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Details page for a stopwatch.
 */
public class StopwatchDetailsPage extends MultiSectionsDetailsPage {
    /**
     * Constant COPYRIGHT
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$

    private StopwatchInfoSection infoSection;

    private TriggeredActionTableSection triggerSection;
    
    
    /**
     * Only passes the editing domain to the superclass; the sections receive it later, through
     * getEditingDomain in update.
     */
    public StopwatchDetailsPage(MMEEditingDomain editingDomain) {
        super(editingDomain);
    }

    @Override
	 public void createClientArea(Composite parent) {
        // [1] Model Element Name, Description, Accumulate
        infoSection = new StopwatchInfoSection(this.mform);
        infoSection.setTitle(Messages.getString("StopwatchInfoSection.title"));      //$NON-NLS-1$
        infoSection.setDescription(Messages.getString("StopwatchInfoSection.desc")); //$NON-NLS-1$
        infoSection.createControl(parent);

        // [2] Triggered Actions
        triggerSection = new TriggeredActionTableSection(this.mform);
        triggerSection.setTitle(Messages.getString("StopwatchTriggerSection.title"));      //$NON-NLS-1$
        triggerSection.setDescription(Messages.getString("StopwatchTriggerSection.desc")); //$NON-NLS-1$
        triggerSection.setType(3);
        triggerSection.createControl(parent);

        // Add Context Help ID
        String helpID = HelpUtil.getContextId();
        // HelpUtil may return no context ID, in which case no help is attached to the parent
        // composite.
        if (null != helpID) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, helpID);
        }
    }

	 protected void update() {
        // The cast throws ClassCastException if the page input is some other non-null type.
        StopwatchType model = (StopwatchType) getInput();

        // [1] Model Element Name, Description, Accumulate
        infoSection.setEditingDomain(this.getEditingDomain());
        infoSection.setModel(model);
        infoSection.refresh();

        // [2] Triggered Actions
        triggerSection.setEditingDomain(this.getEditingDomain());
        triggerSection.setModel(model);
        triggerSection.refresh();
    }


    @Override
    protected void disposeModelAccessor() {
        // Both sections drop their accessors; in StopwatchInfoSection this also removes it as a
        // listener, so the next refresh creates a new accessor.
        infoSection.disposeModelAccessor();
        triggerSection.disposeModelAccessor();
    }

    /**
     * @param obj
     * @param feature
     */
    public void selectGotoObject(EObject obj, String feature) {
        // Routing is by element type: the stopwatch itself goes to the info section, and triggers
        // and references go to the trigger table. Any other object is ignored.
        if (obj instanceof StopwatchType) {
        	infoSection.selectGotoObject(obj, feature);
        } else if (obj instanceof TriggerType || obj instanceof ReferenceType){
        	triggerSection.selectGotoObject(obj, feature);
        }        	
    }
}

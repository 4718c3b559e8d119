/*
 * Builds the details page for a trigger as three stacked sections (general info, event sources and
 * condition) and keeps them bound to the page's input. createClientArea must run before update,
 * disposeModelAccessor or selectGotoObject, because all three dereference the section fields it
 * creates. On each input change, update gives every section the same editing domain and trigger
 * and then refreshes it. selectGotoObject routes a navigation request to the section that handles
 * that kind of model object.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.trigger;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Generates the details view of a trigger.  Delegates to subsections.
 */
public class TriggerDetailsPage extends MultiSectionsDetailsPage {

    public static final String COPYRIGHT = "(C) Copyright Example Software 2006, 2009."; //$NON-NLS-1$

    private TriggerInfoSection infoSection;
    private TriggerEventsSection eventSection;
    private TriggerConditionSection conditionSection;

    public TriggerDetailsPage(MMEEditingDomain editingDomain) {
        super(editingDomain);
    }

    /**
     * Creates and initializes the sections in this page.
     */
    @Override
    public void createClientArea(Composite parent) {
        // Sections are created in display order on the same parent, each from the inherited mform.
        infoSection = new TriggerInfoSection(mform);
        infoSection.setTitle(Messages.getString("TriggerInfoSection.title")); //$NON-NLS-1$
        infoSection.setDescription(Messages.getString("TriggerInfoSection.desc")); //$NON-NLS-1$
        infoSection.createControl(parent);

        eventSection = new TriggerEventsSection(mform);
        eventSection.setTitle(Messages
                .getString("TriggerEventSection.title")); //$NON-NLS-1$
        eventSection.setDescription(Messages
                .getString("TriggerEventSection.desc")); //$NON-NLS-1$
        eventSection.createControl(parent);

        conditionSection = new TriggerConditionSection(mform);
        conditionSection.setTitle(Messages
                .getString("TriggerConditionSection.title")); //$NON-NLS-1$
        conditionSection.setDescription(Messages
                .getString("TriggerConditionSection.desc")); //$NON-NLS-1$
        conditionSection.createControl(parent);
        
        // Context help is attached to the parent only when HelpUtil returns an id; a null id
        // leaves the page without context help.
        String contextId = HelpUtil.getContextId();
        if (contextId != null)
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
                    contextId);
    }

    /**
     * Called each time the input for this page changes.
     * Sections must be associated with the new input.
     */
    @Override
    protected void update() {
        // A non-null input of any other type throws ClassCastException here.
        TriggerType model = (TriggerType) this.getInput();

        // Tell the information page to display the new trigger
        infoSection.setEditingDomain(getEditingDomain());
        // Each section's refresh builds its model accessor from the editing domain and the model,
        // so both setters must run before refresh.
        infoSection.setModel(model);
        infoSection.refresh();

        // Tell the events page to display the new trigger
        eventSection.setEditingDomain(getEditingDomain());
        eventSection.setModel(model);
        eventSection.refresh();

        // Tell the condition page to display the new trigger
        conditionSection.setEditingDomain(getEditingDomain());
        conditionSection.setModel(model);
        conditionSection.refresh();
    }

    @Override
    protected void disposeModelAccessor() {
        // Detaches each section from its accessor; a section ignores model notifications until its
        // next refresh creates a new one.
        infoSection.disposeModelAccessor();
        eventSection.disposeModelAccessor();
        conditionSection.disposeModelAccessor();
    }

    @Override
    public void selectGotoObject(EObject object, String feature) {
        // Dispatch is by runtime type: the trigger goes to the info section, maps and references
        // to the events section, and expression specifications to the condition section. Any other
        // object is ignored.
        if (object instanceof TriggerType)
            infoSection.selectGotoObject(object, feature);
        else if (object instanceof MapType || object instanceof ReferenceType)
            eventSection.selectGotoObject(object, feature);
        else if (object instanceof ExpressionSpecificationType)
            conditionSection.selectGotoObject(object, feature);
    }
}

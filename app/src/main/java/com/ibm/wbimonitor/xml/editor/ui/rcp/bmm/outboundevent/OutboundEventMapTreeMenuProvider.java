/*
 * Builds the context menu of an outbound event's attribute tree each time it opens, offering
 * actions on the selected XsdDataTypeGrouper node: setting or choosing a derived type, going back
 * to the base type, and adding or removing array instances. menuAboutToShow reads the selection
 * and decides which actions apply from the node's derived type, its parent's array flag and
 * whether its schema type is anyType. It then adds anonymous Actions whose run methods do the
 * work. Each action changes grouper nodes held by the model accessor and, through accessor
 * commands, the monitor model, applies the change to the node plus the siblings returned by
 * findSiblingNode, and refreshes the viewer. The canUseDerivedType field is written on every menu
 * opening and read again when the derived-type action runs.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.outboundevent;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateEventPartAction;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.EventPartPrefixRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.SelectEventPartRefactoringWizard;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.OutboundEventAttributesModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.OutboundEventAttributesModelAccessor.XsdDataTypeGrouper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.EventPartUtil;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * This class generates a contextual menu for a tree viewer. The following menu actions
 * are supported: 
 * <ul>
 * <li>'Use Derived Type' - allow a user to select an xsd complex type to serve as a
 * derived type for an event part.</li>
 * <li>'Use Base Type' - allow a user to remove a derived type for a particular
 * xsd data type. Event part information created for a derived type is converted to
 * normal xsd complex type information associated with the xsd element or type.</li>
 * <li>'Add Elements' - allow a user to add elements to an array.</li>
 * <li>'Remove Elements' - allow a user to remove one element from an array.</li>
 * </ul>
 */
public class OutboundEventMapTreeMenuProvider implements IMenuListener
{
    public final static String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008.";

    /**
     * Local name of the XML Schema anyType. Nodes of this type get the "set type" label instead of
     * "use derived type", and array children of an anyType parent are always offered the
     * derived-type action.
     */
    private final static String XSD_ANYTYPE = "anyType";

    /**
     * Viewer whose first selected element drives the menu, whose shell parents every dialog, and
     * which is refreshed after each action.
     */
    private TreeViewer treeViewer;
    /**
     * Outbound event that owns the event parts created or removed by the actions; it is also
     * passed to the create action and the selection wizard.
     */
    private OutboundEventType outboundEvent;
    /**
     * Provides the document root used by the refactoring processor, the prefix lookup and the
     * wizard.
     */
    private MMEEditingDomain editingDomain;
    /**
     * Supplies sibling lookup, array instance creation, path building and the EMF commands that
     * change the model.
     */
    private OutboundEventAttributesModelAccessor modelAccessor;
    /**
     * Recomputed in menuAboutToShow and read again inside the derived-type action's run, so it
     * holds the value from the most recent menu opening; the initial true is overwritten before
     * any action exists.
     */
    private boolean canUseDerivedType = true;

    /**
     * @param treeViewer The viewer the menu belongs to
     * @param outboundEvent One of possibly many outbound events
     * @param editingDomain Used to change the MME model
     * @param modelAccessor Accessor used to operate on the MME model
     */
    public OutboundEventMapTreeMenuProvider(TreeViewer treeViewer,
            OutboundEventType outboundEvent, MMEEditingDomain editingDomain,
            OutboundEventAttributesModelAccessor modelAccessor)
    {
        // Save the parameters
        this.treeViewer = treeViewer;
        this.outboundEvent = outboundEvent;
        this.editingDomain = editingDomain;
        this.modelAccessor = modelAccessor;
    }

    /**
     * Adds actions to the menu. All of the behavior is in this method itself
     * (i.e. the run method for all actions).
     * 
     * @param manager menu to manipulate
     */
    public void menuAboutToShow(final IMenuManager manager)
    {
        // Get the entire menu item selected
        final StructuredSelection ss = (StructuredSelection) treeViewer.getSelection();
        // Only the first selected element is considered. Anything other than a grouper, including
        // an empty selection where getFirstElement is null, returns without adding any action.
        Object temp = ss.getFirstElement();
        if (!(temp instanceof OutboundEventAttributesModelAccessor.XsdDataTypeGrouper)) return;

        final OutboundEventAttributesModelAccessor.XsdDataTypeGrouper grouper = (OutboundEventAttributesModelAccessor.XsdDataTypeGrouper) temp;
        // Captured when the menu opens, so the set-type action later works on the assignment the
        // node had at that moment.
        AssignmentSpecificationType assignment = grouper.getAssignment();

        // The schema object may be a type, an element or an attribute use; each is reduced to its
        // type definition so the anyType test below can use a single name. Any other kind leaves
        // xsdType null.
        Object xsdDefinition = grouper.getXsdObject();
        XSDTypeDefinition xsdType = null;
        if (xsdDefinition instanceof XSDTypeDefinition)
            xsdType = (XSDTypeDefinition) xsdDefinition;
        else if (xsdDefinition instanceof XSDElementDeclaration)
            xsdType = ((XSDElementDeclaration) xsdDefinition).getTypeDefinition();
        else if (xsdDefinition instanceof XSDAttributeUse)
            xsdType = ((XSDAttributeUse) xsdDefinition).getAttributeDeclaration()
                    .getTypeDefinition();

        // The flags start as opposites: a node without a derived type may take one, and a node
        // with one may only go back to its base type.
        canUseDerivedType = grouper.getDerivedType() == null;
        boolean canUseBaseType = grouper.getDerivedType() != null;

        // Override for children of an array node whose schema type is anyType: base type is never
        // offered and derived type always is, even when the child already has a derived type.
        if (grouper.getParentObject() instanceof OutboundEventAttributesModelAccessor.XsdDataTypeGrouper)
        {
            if (((OutboundEventAttributesModelAccessor.XsdDataTypeGrouper) grouper
                    .getParentObject()).isArray)
            {
                Object parentXsdObject = ((OutboundEventAttributesModelAccessor.XsdDataTypeGrouper) grouper
                        .getParentObject()).getXsdObject();
                // Stays null for other parent schema objects such as an attribute use, so the
                // equals test below is false and the flags are unchanged.
                String xsdName = null;
                if (parentXsdObject instanceof XSDTypeDefinition)
                {
                    xsdName = ((XSDTypeDefinition) parentXsdObject).getName();
                }
                else if (parentXsdObject instanceof XSDElementDeclaration)
                {
                    xsdName = ((XSDElementDeclaration) parentXsdObject).getTypeDefinition().getName();
                }
                if (XSD_ANYTYPE.equals(xsdName))
                {
                    canUseBaseType = false;
                    canUseDerivedType = true;
                }
            }
        }

        // An anyType without a derived type can get a type set
        boolean preCheckCanSetType = grouper.getDerivedType() == null
                && xsdType.getName() != null
                && xsdType.getName().equals(XSD_ANYTYPE);

        // Add the 'use derived type' action to the menu
        if (preCheckCanSetType || canUseDerivedType)
        {
            // Both conditions can hold together, for example a plain anyType node with no derived
            // type; the set-type label then wins, but both labels share the same run method.
            String actionLabel;
            if (preCheckCanSetType)
            {
                actionLabel = Messages.getString("SetTypeAction");
            }
            else
            {
                actionLabel = Messages.getString("UseDerivedTypeAction");
            }
            manager.add(new Action(actionLabel)
            {
                @Override
                public void run()
                {
                    // Confirmation comes first; answering no returns before the model or the tree
                    // is touched.
                    if (!MessageDialog.openQuestion(treeViewer.getTree().getShell(),
                            Messages.getString("WARNING_DIALOG_TITLE"),
                            Messages.getString("RemoveSettings")))
                    {
                        return;
                    }
                    boolean cancel = false;

                    // Filled by whichever branch succeeds and read by the final loop. It stays
                    // null only when cancel is true, so that loop never runs on null.
                    List<OutboundEventAttributesModelAccessor.XsdDataTypeGrouper> siblingList = null;

                    // Create a new event part for the derived type
                    if (!canUseDerivedType
                            || (grouper.getDataObject() == null || !(grouper.getDataObject() instanceof EventPartType))
                            && (grouper.getDerivedType() == null || !(grouper
                                    .getDerivedType() instanceof EventPartType)))
                    {
                        // This branch runs when canUseDerivedType is false or when neither the
                        // data object nor the derived type is an event part, so a new event part
                        // is created. The code climbs the containment chain from the outbound
                        // event to the enclosing monitor and takes the first BmMasterPartSection
                        // registered as an adapter on it. Selection in that section is turned off
                        // while the create action runs and on again afterwards.
                        EObject mo = outboundEvent.eContainer();
                        while (!(mo instanceof MonitorType))
                            mo = mo.eContainer();
                        BmMasterPartSection section = null;
                        if (mo instanceof MonitorType)
                        {
                            for (Object o : mo.eAdapters())
                            {
                                if (o instanceof BmMasterPartSection)
                                {
                                    section = (BmMasterPartSection) o;
                                    section.setDoSelection(false);
                                    break;
                                }
                            }
                        }

                        section.setDoSelection(false);
                        CreateEventPartAction action = new CreateEventPartAction(section);
                        action.setSelectedModel(outboundEvent);
                        action.setModelAccessor(modelAccessor);
                        // The path comes from the names of the node's ancestors up to the nearest
                        // event part, ending in the node's own name, for example
                        // "order/address/city".
                        String eventPartPath = getEventPartTypePath(grouper);
                        action.setEventPartTypePath(eventPartPath);
                        action.run();
                        section.setDoSelection(true);
                        // A null result means the create action produced no event part, and the
                        // rest of the run is skipped through cancel.
                        EventPartType newEventPart = action.getNewEventPartType();
                        if (null == newEventPart)
                        {
                            cancel = true;
                        }
                        if (!cancel)
                        {
                            // The node is appended to its siblings so that every node in the list
                            // gets the new event part as its derived type.
                            siblingList = modelAccessor
                                    .findSiblingNode(grouper, false);
                            siblingList.add(grouper);
                            XSDTypeDefinition xsdType = null;
                            // The new part's type object may be an element or a type. It is
                            // reduced to a type definition, which shadows the outer xsdType, to
                            // decide below what happens to an existing assignment.
                            XSDNamedComponent xsdComponent = (XSDNamedComponent) newEventPart
                                    .getTypeObject();
                            if (xsdComponent instanceof XSDElementDeclaration)
                            {
                                xsdType = ((XSDElementDeclaration) xsdComponent)
                                        .getTypeDefinition();
                            }
                            else
                            {
                                xsdType = (XSDTypeDefinition) xsdComponent;
                            }
                            for (XsdDataTypeGrouper dataElementGrouper : siblingList)
                            {
                                dataElementGrouper.setDerivedType(newEventPart);
                            }
                            // Handle the assignments that might exist for any of these
                            // nodes
                            if (preCheckCanSetType && assignment != null)
                            {
                                // This applies only in the set-type case with an existing
                                // assignment. A complex new type removes that assignment from its
                                // list if it is still contained and clears it on the node and
                                // siblings. A simple type keeps the assignment but points its left
                                // value at the path of the new event part.
                                if (xsdType instanceof XSDComplexTypeDefinition)
                                {
                                    // Remove normal one
                                    if (assignment.eContainer() != null)
                                    {
                                        removeAssignment(assignment);
                                    }
                                    grouper.setAssignment(null);
                                    // Clear the assignment on the siblings as well
                                    for (XsdDataTypeGrouper dataElementGrouper : siblingList)
                                    {
                                        dataElementGrouper.setAssignment(null);
                                    }
                                }
                                else
                                    if (xsdType instanceof XSDSimpleTypeDefinition)
                                    {
                                        assignment.setLeftValue(modelAccessor
                                                .getPathToXSDObject(newEventPart,
                                                        newEventPart));
                                    }
                            }
                        }
                    }
                    else
                    // Select a derived type for the existing event part
                    {
                        // The node is already backed by an event part. Its data object is
                        // preferred and its derived type is used otherwise; the wizard offers a
                        // type for that part.
                        EventPartType eventPart = (EventPartType) grouper.getDataObject();
                        if (eventPart == null)
                            eventPart = (EventPartType) grouper.getDerivedType();

                        // The processor records the type the user picks in the wizard; after OK it
                        // is read back through getSelectedXSDType and given to the node and its
                        // siblings.
                        EventPartPrefixRefactoringProcessor processor = new EventPartPrefixRefactoringProcessor();
                        processor.setDocumentRoot(editingDomain.getDocumentRoot());

                        BmeExplorerRefactoring refactoring = new BmeExplorerRefactoring(
                                processor);
                        SelectEventPartRefactoringWizard wizard = new SelectEventPartRefactoringWizard(
                                refactoring, 0, outboundEvent, eventPart, false);
                        wizard.setEditingDomain(editingDomain);

                        WizardDialog dialog = new WizardDialog(treeViewer.getTree()
                                .getShell(), wizard);
                        // Hold the workspace modify rule while the wizard is open
                        ISchedulingRule rule = ResourcesPlugin.getWorkspace()
                                .getRuleFactory().modifyRule(
                                        ResourcesPlugin.getWorkspace().getRoot());
                        // The workspace-root modify rule is taken before the dialog opens and
                        // released in finally, whether the user confirms, cancels or an exception
                        // escapes.
                        try
                        {
                            org.eclipse.core.runtime.jobs.Job.getJobManager().beginRule(rule,
                                    new NullProgressMonitor());
                            if (dialog.open() == WizardDialog.OK)
                            {
                                siblingList = modelAccessor
                                        .findSiblingNode(grouper, false);
                                siblingList.add(grouper);
                                for (XsdDataTypeGrouper dataElementGrouper : siblingList)
                                {
                                    dataElementGrouper.setDerivedType(processor
                                            .getSelectedXSDType());
                                }
                            }
                            else
                            {
                                cancel = true;
                            }
                        }
                        finally
                        {
                            org.eclipse.core.runtime.jobs.Job.getJobManager().endRule(rule);
                        }
                    }

                    // After either branch, each array node passes its new derived type down to its
                    // instances. An instance is overwritten when it has no derived type, when its
                    // derived type is not an event part, or when it already equals the main one;
                    // an instance holding its own different event part keeps it.
                    if (!cancel)
                    {
                        for (XsdDataTypeGrouper dataElementGrouper : siblingList)
                        {
                            if (dataElementGrouper.getInstanceList() != null)
                            {
                                Object mainDerivedType = dataElementGrouper
                                        .getDerivedType();
                                // The instance list is copied before iterating so that
                                // setDerivedType calls cannot disturb the loop.
                                List<XsdDataTypeGrouper> instanceList = new ArrayList<XsdDataTypeGrouper>();
                                instanceList.addAll(dataElementGrouper.getInstanceList());
                                for (XsdDataTypeGrouper instance : instanceList)
                                {
                                    Object derivedType = instance.getDerivedType();
                                    if ((derivedType == null
                                            || !(derivedType instanceof EventPartType) || derivedType
                                            .equals(mainDerivedType)))
                                    {
                                        instance.setDerivedType(mainDerivedType);
                                    }
                                }
                            }
                            // Each node is refreshed after its instances are updated so the tree
                            // shows the new types.
                            treeViewer.refresh(dataElementGrouper);
                        }
                    }
                }
            });
        }

        // Add the 'use base type' action to the menu.
        if (canUseBaseType)
        {
            manager.add(new Action(Messages.getString("UseBaseTypeAction"))
            {
                @Override
                public void run()
                {
                    // Same confirmation as the derived-type action; answering no changes nothing.
                    if (!MessageDialog.openQuestion(treeViewer.getTree().getShell(),
                            Messages.getString("WARNING_DIALOG_TITLE"),
                            Messages.getString("RemoveSettings")))
                    {
                        return;
                    }
                    // Get the model change commands prepared for this node and all its array instances
                    CompoundCommand commandsToExecuteAtEnd = new CompoundCommand();

                    // Tracks event parts already queued for removal so that the instance loop
                    // below does not queue the same part twice.
                    List<EventPartType> epProcessedForDeletion = new ArrayList<EventPartType>();
                    Object dataObject = grouper.getDerivedType();
                    // A derived event part is removed from the outbound event's event part list;
                    // the command is only queued here and runs later with the others.
                    if (dataObject instanceof EventPartType)
                    {
                        EReference eP = MmPackage.eINSTANCE
                                .getOutboundEventType_EventPart();
                        commandsToExecuteAtEnd.append(modelAccessor.getRemoveCommand(eP,
                                outboundEvent, dataObject));
                        epProcessedForDeletion.add((EventPartType) dataObject);
                    }
                    // This is a normal complex type object (grouper case)
                    else if (dataObject instanceof XSDTypeDefinition)
                    {
                        // When the derived type is a plain schema type and the node's data object
                        // is an event part, that part's type attribute is set back to the node's
                        // own schema type. The schema object is cast to XSDTypeDefinition, so this
                        // path expects the node to carry a type.
                        Object epData = grouper.getDataObject();
                        Object xsdObject = grouper.getXsdObject();
                        if (epData != null && epData instanceof EventPartType)
                        {
                            EAttribute attributeToChange = MmPackage.eINSTANCE
                                    .getEventPartType_Type();
                            String namespace = ((XSDTypeDefinition) xsdObject)
                                    .getTargetNamespace();
                            String updateQualifiedTypeName = ((XSDTypeDefinition) xsdObject)
                                    .getQName();
                            // An anonymous type has no QName, so the QName and namespace of the
                            // element declaring it are used instead.
                            if (updateQualifiedTypeName == null)
                            {
                                XSDConcreteComponent parent = ((XSDTypeDefinition) xsdObject)
                                        .getContainer();
                                if (parent instanceof XSDElementDeclaration)
                                {
                                    updateQualifiedTypeName = ((XSDElementDeclaration) parent)
                                            .getQName();
                                    namespace = ((XSDElementDeclaration) parent)
                                            .getTargetNamespace();
                                }
                            }
                            QName outQName = QNameUtil
                                    .createQName(updateQualifiedTypeName);
                            // setPrefixOfQName returns the name with a prefix chosen for the
                            // namespace in the document; the final QName combines the namespace
                            // with the returned local part and prefix.
                            QName newNamespaceAndPrefix = EventPartUtil
                                    .setPrefixOfQName(editingDomain.getDocumentRoot(),
                                            outQName, namespace);
                            QName tempQNam = new QName(namespace, newNamespaceAndPrefix
                                    .getLocalPart(), newNamespaceAndPrefix.getPrefix());
                            commandsToExecuteAtEnd.append(modelAccessor.getSetCommand(
                                    attributeToChange, epData, tempQNam));
                        }
                    }
                    // The node is cleared now; the queued commands keep their own references to
                    // the event parts they remove or update.
                    grouper.setDerivedType(null);

                    // For an array node, distinct event-part derived types on its instances are
                    // queued for removal. The instance list is then dropped and rebuilt through
                    // addArrayElements with the same count, so an array showing 3 instances is
                    // rebuilt with 3.
                    if (grouper.getInstanceList() != null)
                    {
                        List<XsdDataTypeGrouper> instanceList = new ArrayList<XsdDataTypeGrouper>();
                        instanceList.addAll(grouper.getInstanceList());
                        for (XsdDataTypeGrouper instance : instanceList)
                        {
                            Object derivedType = instance.getDerivedType();
                            if (derivedType != null
                                    && derivedType instanceof EventPartType
                                    && !epProcessedForDeletion.contains(derivedType))
                            {
                                // Remove this nested EventPart
                                EReference eP = MmPackage.eINSTANCE
                                        .getOutboundEventType_EventPart();
                                commandsToExecuteAtEnd.append(modelAccessor
                                        .getRemoveCommand(eP, outboundEvent, derivedType));
                                epProcessedForDeletion.add((EventPartType) derivedType);
                            }
                        }
                        int sizeToSetTo = instanceList.size();
                        // Destroy instance list
                        grouper.setInstancesList(null);
                        modelAccessor.addArrayElements(grouper, sizeToSetTo);
                    }
                    // Do the model change
                    modelAccessor.execute(commandsToExecuteAtEnd);

                    // Select the sibling elements and remove the derived event part for each of them
                    // and its nested children (if arrays)
                    List<XsdDataTypeGrouper> siblingList = modelAccessor
                            .findSiblingNode(grouper, false);
                    // Siblings only have their derived type cleared and their instance lists
                    // rebuilt with the same count; no removal commands are queued for them here.
                    for (XsdDataTypeGrouper element : siblingList)
                    {
                        element.setDerivedType(null);
                        if (element.getInstanceList() != null)
                        {
                            List<XsdDataTypeGrouper> instanceList = new ArrayList<XsdDataTypeGrouper>();
                            instanceList.addAll(element.getInstanceList());
                            int sizeToSetTo = instanceList.size();
                            // Destroy instance list
                            element.setInstancesList(null);
                            modelAccessor.addArrayElements(element, sizeToSetTo);
                        }
                        treeViewer.refresh(element);
                    }
                    // The node itself is refreshed last, after all siblings.
                    treeViewer.refresh(grouper);
                }
            });
        }

        // Set array specific items 
        if (grouper.isArray == true)
        {
            manager.add(new Action(Messages.getString("AddElementsAction"))
            {
                @Override
                public void run()
                {
                    AddElementsDialog addDialog = new AddElementsDialog(treeViewer.getTree()
                            .getShell());
                    // Cancel or the exact text "0" ends the action without adding anything.
                    int rc = addDialog.open();
                    if (rc == Dialog.CANCEL
                            || addDialog.getNumber().equals(Integer.toString(0)))
                    {
                        return;
                    }
                    int numToAdd = new Integer(addDialog.getNumber());
                    // Unlike the type actions, the sibling lookup here passes true. Each sibling
                    // and the node get numToAdd new instances, so entering 2 adds two elements
                    // under each, and the node is then expanded one level to show them.
                    List<XsdDataTypeGrouper> siblingList = modelAccessor
                            .findSiblingNode(grouper, true);
                    siblingList.add(grouper);

                    for (XsdDataTypeGrouper dataElementGrouper : siblingList)
                    {
                        modelAccessor.addArrayElements(dataElementGrouper, numToAdd);
                        treeViewer.refresh(dataElementGrouper);
                    }
                    treeViewer.expandToLevel(grouper, 1);
                }
            });
        }

        // Remove array elements
        Object parent = grouper.getParentObject();
        // Remove is offered only when the node's parent keeps an instance list, meaning the node
        // sits under an array node.
        if (parent != null
                && parent instanceof OutboundEventAttributesModelAccessor.XsdDataTypeGrouper)
        {
            if (((OutboundEventAttributesModelAccessor.XsdDataTypeGrouper) parent)
                    .getInstanceList() != null)
            {
                manager.add(new Action(Messages.getString("RemoveElementAction"))
                {
                    @Override
                    public void run()
                    {
                        // For the node and each sibling, the parent's instance list is rebuilt
                        // without that node and the remaining names are renumbered from 1. For
                        // example, removing "a[2]" from "a[1]", "a[2]", "a[3]" leaves "a[1]" and
                        // "a[2]", where the old third entry is renamed.
                        List<XsdDataTypeGrouper> siblingList = modelAccessor
                                .findSiblingNode(grouper, true);
                        siblingList.add(grouper);
                        for (XsdDataTypeGrouper dataElementGrouper : siblingList)
                        {
                            Object parent = dataElementGrouper.getParentObject();
                            List<XsdDataTypeGrouper> containerList = new ArrayList<XsdDataTypeGrouper>();
                            containerList
                                    .addAll(((XsdDataTypeGrouper) parent).getInstanceList());
                            List<XsdDataTypeGrouper> datapthList = new ArrayList<XsdDataTypeGrouper>();
                            int counter = 1;
                            for (XsdDataTypeGrouper instance : containerList)
                            {
                                if (!instance.equals(dataElementGrouper))
                                {
                                    if (instance instanceof XsdDataTypeGrouper)
                                    {
                                        String theName = instance.getName();
                                        // Only the text after the last "[" is replaced, so the
                                        // base name and any earlier index in the name are kept.
                                        int index = theName.lastIndexOf("[");
                                        instance.setName(theName.substring(0, index + 1)
                                                + counter + "]");
                                    }
                                    datapthList.add(instance);
                                    ++counter;
                                }
                            }
                            ((XsdDataTypeGrouper) parent).setInstancesList(datapthList);
                            // An emptied array is collapsed before the refresh so no stale
                            // children stay expanded.
                            if (datapthList.isEmpty())
                            {
                                treeViewer.collapseToLevel(parent, 1);
                                treeViewer.refresh(parent);
                            }
                            else
                                treeViewer.refresh(parent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the event part type path of the given node from the names of its
     * ancestors up to the nearest ancestor that belongs to an event part.
     * 
     * @param grouper the node to build the path for
     * @return the path ending with the name of the node
     */
    private String getEventPartTypePath(XsdDataTypeGrouper grouper)
    {
        String path = "";
        Object parent = grouper.getParentObject();
        // If the node is an array instance, the array parent is skipped because the instance's own
        // name already carries its "[n]" position.
        if (parent instanceof XsdDataTypeGrouper
                && ((XsdDataTypeGrouper) parent).getInstanceList() != null
                && ((XsdDataTypeGrouper) parent).getInstanceList().contains(grouper))
        {
            parent = ((XsdDataTypeGrouper) parent).getParentObject();
        }
        // Ancestors without an event part prepend their names; the first ancestor backed by an
        // event part prepends its path and stops the climb. For example, with "city" under
        // "address" under a node whose event part path is "order", the result is
        // "order/address/city".
        while (parent instanceof XsdDataTypeGrouper)
        {
            XsdDataTypeGrouper parentGrouper = (XsdDataTypeGrouper) parent;
            EventPartType tempEventPart = null;
            Object dataObject = parentGrouper.getDataObject();
            Object derivedType = parentGrouper.getDerivedType();
            if (dataObject != null && dataObject instanceof EventPartType)
            {
                tempEventPart = (EventPartType) dataObject;
            }
            else if (derivedType != null && derivedType instanceof EventPartType)
            {
                tempEventPart = (EventPartType) derivedType;
            }

            if (tempEventPart != null)
            {
                // When the event-part ancestor is itself an array instance whose parent holds the
                // same event part as its data object, that ancestor's index suffix is kept. For
                // example, "[2]" gives "order[2]/address/city".
                if (parentGrouper.getParentObject() instanceof XsdDataTypeGrouper
                        && tempEventPart.equals(((XsdDataTypeGrouper) parentGrouper
                                .getParentObject()).getDataObject()))
                {
                    String theName = parentGrouper.getName();
                    int index = theName.lastIndexOf("[");
                    String arrayPosIdentifier = theName.substring(index);
                    path = tempEventPart.getPath() + arrayPosIdentifier + "/" + path;
                }
                else
                {
                    path = tempEventPart.getPath() + "/" + path;
                }
                break;
            }
            path = parentGrouper.getName() + "/" + path;
            parent = parentGrouper.getParentObject();
            // The same array-parent skip is applied at each step so that array nodes do not add
            // their name twice.
            if (parent instanceof XsdDataTypeGrouper
                    && ((XsdDataTypeGrouper) parent).getInstanceList() != null
                    && ((XsdDataTypeGrouper) parent).getInstanceList().contains(
                            parentGrouper))
            {
                parent = ((XsdDataTypeGrouper) parent).getParentObject();
            }
        }
        // With no grouper ancestors the path is still empty and becomes "/", so a top-level node
        // named "city" yields "/city".
        if (!path.endsWith("/"))
        {
            path = path + "/";
        }
        return path + grouper.getName();
    }

    /**
     * Removes the assignment from the assignment list that contains it.
     * 
     * @param assignment the assignment to remove
     */
    private void removeAssignment(AssignmentSpecificationType assignment)
    {
        // Removal goes through an accessor command on the assignment list's Assignment reference,
        // with the assignment's current container as owner; the caller checks that the container
        // is not null first.
        EReference ref = MmPackage.eINSTANCE
                .getAssignmentListSpecificationType_Assignment();
        Command cmd = modelAccessor.getRemoveCommand(ref, assignment.eContainer(),
                assignment);
        modelAccessor.execute(cmd);
    }

}

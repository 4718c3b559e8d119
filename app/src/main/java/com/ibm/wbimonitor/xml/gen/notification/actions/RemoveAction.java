package com.ibm.wbimonitor.xml.gen.notification.actions;

import com.ibm.wbimonitor.xml.gen.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.gen.resources.Messages;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Removes the associations of a removed mad element
 */
public class RemoveAction extends Action {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    /**
     * When false, only application links and pattern-link references are removed. Monitor model
     * elements and event groups stay in place.
     */
    private boolean fRemoveMMElements;

    /**
     * Initialise the action data
     * 
     * @param handler
     * @param n
     * @param removeMMElements
     *            true if mm associations and mm elements should be removed, false if only app link
     *            should be removed.
     */
    public RemoveAction(ChangeHandler handler, Notification n, boolean removeMMElements) {
        super(handler, n);

        fRemoveMMElements = removeMMElements;
        if (fRemoveMMElements) {
            setDescription(Messages.getString("Delete_Element_Association")); //$NON-NLS-1$
        } else {
            setDescription(Messages.getString("Remove_Application_Association")); //$NON-NLS-1$
        }
    }

    @Override
    public boolean prepareAction() {
        // Always applicable; all the work is done in executeAction.
        return true;
    }

    @Override
    public void executeAction(IProgressMonitor monitor) {
        List<EObject> removedMADElements = new ArrayList<EObject>();
        // Assumes the old value is one EObject, the removed element. Any other value fails the
        // cast.
        EObject removedEObject = (EObject) getNotification().getOldValue();

        // The removed element comes first, then its contents in tree order. Each nested named
        // element is matched against the links as well.
        removedMADElements.add(removedEObject);

        TreeIterator<EObject> it = removedEObject.eAllContents();
        while (it.hasNext()) {
            removedMADElements.add(it.next());
        }

        MonitorExtension monExt = getChangeHandler().getModelGroup().getMonitorExtension();

        List<ApplicationLink> appLinksToRemove = new ArrayList<ApplicationLink>();
        List<NamedElementType> mmElementsToRemove = new ArrayList<NamedElementType>();
        List<EventGroup> eventGroupsToUnlink = new ArrayList<EventGroup>();

        // scan each mad element and find any app links related to them. Remove
        // the app links.
        // Also collect the mm elements that relate to those links.
        for (EObject madElement : removedMADElements) {
            // Only named elements have a QName to match against links and event groups.
            if (!(madElement instanceof NamedElement)) {
                continue;
            }
            QName qname = MADHelper.getMADElementQName((NamedElement) madElement);
            if (qname == null) {
                continue;
            }

            // Unlink any event groups
            for (EventGroup eventGroup : monExt.getEventGroup()) {
                if (qname.equals(eventGroup.getMadElement())) {
                    eventGroupsToUnlink.add(eventGroup);
                    // The event group is unlinked in both modes. It is deleted only when
                    // fRemoveMMElements is true.
                    eventGroup.setMadElement(null);
                }
            }

            for (ApplicationLink appLink : monExt.getApplicationLink()) {
                if (!qname.equals(appLink.getMadElement())) {
                    continue;
                }

                appLinksToRemove.add(appLink);

                // Make sure the same one isn't added twice
                if (mmElementsToRemove.contains(appLink.getMonitorElement())) {
                    continue;
                }

                // The container is added before its contents. The last-to-first removal then takes
                // out the contents before the container.
                mmElementsToRemove.add(appLink.getMonitorElement());

                // Walk the model element tree so that the contents follow
                // their container in the remove list.
                addMMContentsToRemove(appLink.getMonitorElement(), mmElementsToRemove);

                // If it's a monitoring context, we also want to remove the
                // cube for that monitoring context.
                if (appLink.getMonitorElement() instanceof MonitoringContextType) {
                    DimensionalModelType dmm = getChangeHandler().getModelGroup().getMonitorType()
                            .getDimensionalModel();

                    if (dmm == null) {
                        // Skips only the cube lookup for this link, since that is its last step.
                        continue;
                    }

                    for (CubeType cube : dmm.getCube()) {
                        if (appLink.getMonitorElement().equals(cube.getMonitoringContextObject())) {
                            // Only the first cube that belongs to the monitoring context is
                            // removed.
                            mmElementsToRemove.add(cube);
                            addMMContentsToRemove(cube, mmElementsToRemove);
                            // Break out of this cube iteration.
                            break;
                        }
                    }
                }
            }
        }

        // Links and pattern-link references are cleaned in both modes. The collected monitor
        // elements and event groups are deleted only when fRemoveMMElements is true.
        removeElementsFromContainer(appLinksToRemove);
        removeMMEXAssociations(mmElementsToRemove);
        if (fRemoveMMElements) {
            removeElementsFromContainer(mmElementsToRemove);
            removeElementsFromContainer(eventGroupsToUnlink);
        }
    }

    /**
     * Add the found mm elements to the remove list
     * 
     * @param parent
     * @param mmElementsToRemove
     */
    private void addMMContentsToRemove(EObject parent, List<NamedElementType> mmElementsToRemove) {
        TreeIterator<EObject> it = parent.eAllContents();
        while (it.hasNext()) {
            Object o = it.next();
            // The contains check keeps each element in the list once. An element already queued is
            // not added again.
            if (o instanceof NamedElementType && !mmElementsToRemove.contains(o)) {
                mmElementsToRemove.add((NamedElementType) o);
            }
        }
    }

    /**
     * Actually do the removal from the parent
     * 
     * @param elementsToRemove
     */
    @SuppressWarnings("unchecked")
    private void removeElementsFromContainer(List elementsToRemove) {

        EObject container = null;
        EStructuralFeature containingSF = null;
        // Remove them from last to first, as we may have objects that are both
        // contained by and containing elements to be removed.
        for (int i = elementsToRemove.size() - 1; i >= 0; i--) {
            container = ((EObject) elementsToRemove.get(i)).eContainer();
            containingSF = ((EObject) elementsToRemove.get(i)).eContainingFeature();

            // Each element must still be in a container. A many-valued feature loses just this
            // element, while a single-valued feature is cleared.
            if (containingSF.isMany()) {
                ((EList<EObject>) container.eGet(containingSF)).remove(elementsToRemove.get(i));
            } else {
                container.eSet(containingSF, null);
            }
        }
    }

    /**
     * Remove the associations between MM elements and MMEX elements
     * 
     * @param mmElementsToRemove
     */
    private void removeMMEXAssociations(List<NamedElementType> mmElementsToRemove) {
        List<EObject> mmexElementsToRemove = new ArrayList<EObject>();
        MonitorExtension mmex = getChangeHandler().getModelGroup().getMonitorExtension();

        Object mmexObj = null;
        PatternLink patternLink = null;
        TreeIterator<EObject> it = mmex.eAllContents();
        while (it.hasNext()) {
            mmexObj = it.next();
            if (mmexObj instanceof PatternLink) {
                patternLink = (PatternLink) mmexObj;
                // A pattern link owned by a removed element is deleted along with it.
                if (mmElementsToRemove.contains(patternLink.getOwningElement())) {
                    mmexElementsToRemove.add(patternLink);
                } else {
                    // Since managed elements is a list which allows dupes, lets
                    // handle the potential that each dupe existed

                    // Actually do it in reverse order so we don't end up
                    // jumping around the list and missing an object.
                    for (int i = patternLink.getManagedElements().size() - 1; i >= 0; i--) {
                        if (mmElementsToRemove.contains(patternLink.getManagedElements().get(i))) {
                            patternLink.getManagedElements().remove(i);
                        }
                    }

                    // If no inbound events are left, clean the pattern link up.
                    boolean shouldClean = true;
                    // The link is deleted when no managed inbound event remains, even if other
                    // managed elements do. An empty list is deleted too.
                    for (int i = 0; i < patternLink.getManagedElements().size(); i++) {
                        NamedElementType mgtEle = patternLink.getManagedElements().get(i);
                        if (mgtEle instanceof InboundEventType) {
                            shouldClean = false;
                            break;
                        }
                    }
                    if (shouldClean) {
                        mmexElementsToRemove.add(patternLink);
                    }
                }
            }
        }

        // Deletion waits until the eAllContents walk is done. Taking links out of their containers
        // during the walk would disturb the iteration.
        removeElementsFromContainer(mmexElementsToRemove);
    }
}

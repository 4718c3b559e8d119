/*
 * Static helpers for an EMF event-definition model: they create properties and data elements with
 * unique default names, deep-copy events, load event-definition lists from workspace files or from
 * files inside the plugin bundle, and walk an event's chain of parent events. Parent lookup
 * depends on adapters attached to model objects: a storage adapter holds the file, project, a
 * cached parent event and an override count, and inherited-indicator adapters mark properties or
 * data elements whose key also appears in an ancestor, each carrying a hash flag. loadModel and
 * loadEventDefinitionType attach the storage adapter and a model listener, which
 * resolveParentEvent and getParentHierarchy need before they can find any parent.
 * parentEventChanged clears the old inherited marks and then re-marks against the new hierarchy.
 * The base event is cached in a static field until dispose clears it.
 */
package com.ibm.wbimonitor.edt.model.utils;

import com.ibm.wbimonitor.edt.Messages;
import com.ibm.wbimonitor.edt.gui.wrapper.PropertyNameWrapper;
import com.ibm.wbimonitor.edt.gui.wrapper.PropertyPathWrapper;
import com.ibm.wbimonitor.edt.index.EDIndexEntry;
import com.ibm.wbimonitor.edt.index.EDIndexManager;
import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.edt.markers.EDTMarkerUtils;
import com.ibm.wbimonitor.xml.model.eventdefinition.EventdefinitionPlugin;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EdFactory;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.TypeType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.comments.EDCommentsUtils;
import com.ibm.wbimonitor.xml.model.eventdefinition501.impl.DocumentRootImpl;
import com.ibm.wbimonitor.xml.model.eventdefinition501.impl.EventDefinitionListTypeImpl;
import com.ibm.wbimonitor.xml.model.eventdefinition501.impl.EventDefinitionTypeImpl;
import com.ibm.wbit.visual.utils.editmodel.EditModel;
import com.ibm.ws.sca.resources.util.ResourceSetImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.osgi.framework.Bundle;

public class ModelUtils {
    private static final String copyright = "Licensed Material - Property of Example "
            + " 5724-I66 (C) Copyright Example Corporation 2005, 2011 - All Rights Reserved. Note to "
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Corp.".intern();

    /**
     * Shared by every static method; failures are logged at debug level and otherwise swallowed,
     * so most loaders report failure only by returning null or false.
     */
    private static Logger logger = new Logger(ModelUtils.class);

    /**
     * Name of the root event: loadEventDefinitionType sends this name to loadBaseEventModel
     * instead of the index, and the no-argument createNewEvent uses it as the default parent.
     */
    public static String BASEEVENT = "event";
    public static String WBIMonitoringEvent = "WBI.MonitoringEvent";

    /**
     * Cache filled by loadBaseEventModel on its first successful lookup and cleared only by
     * dispose; it stays attached to whichever resource set loaded it first.
     */
    private static EventDefinitionType baseEvent;

    /**
     * Each step narrows the object one level: a GUI wrapper becomes its wrapped EObject, a
     * property becomes its container, and a data element climbs to its owning event. Anything that
     * does not end as an EventDefinitionType yields null. For example, a PropertyPathWrapper
     * around a property becomes that property, then the property's container event.
     */
    public static EventDefinitionType getEventFrom(Object event) {
        EventDefinitionType eventType = null;

        if (event instanceof PropertyNameWrapper) {
            event = ((PropertyNameWrapper) event).getEObject();
        } else if (event instanceof PropertyPathWrapper) {
            event = ((PropertyPathWrapper) event).getEObject();
        }
        if (event instanceof PropertyType) {
            event = ((PropertyType) event).eContainer();
        }
        if (event instanceof ExtendedDataElementType) {
            event = getEventFromExtendedDataElement(event);
        }
        if (event instanceof EventDefinitionType) {
            eventType = (EventDefinitionType) event;
        }

        return eventType;
    }

    /**
     * Returns -1 when either argument is null, the same value indexOf gives for an absent item, so
     * callers cannot tell the two cases apart.
     */
    public static int findEObjectPositionInEList(EList eList,
            EObject searchItem) {
        if ((eList != null) && (searchItem != null)) {
            return eList.indexOf(searchItem);
        }
        return -1;
    }

    /**
     * Data elements can nest inside one another, so the loop keeps following eContainer until it
     * reaches an EventDefinitionType. A detached element, or a chain that ends without an event,
     * returns null.
     */
    private static EventDefinitionType getEventFromExtendedDataElement(
            Object event) {
        // dig to the event
        boolean gotEvent = false;

        while (gotEvent == false) {
            if (event instanceof ExtendedDataElementType) {
                ExtendedDataElementType data = (ExtendedDataElementType) event;
                EObject upperContainment = data.eContainer();
                if (upperContainment == null) {
                    return null;
                }
                if (upperContainment instanceof EventDefinitionType) {
                    gotEvent = true;
                    return (EventDefinitionType) upperContainment;
                } else {
                    if (data instanceof ExtendedDataElementType) {
                        event = upperContainment;
                        continue;
                    } else {
                        return null;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Fires a SET notification with null old and new values on the owning event, so adapters on
     * the event react to a change made deep inside a nested data element. Nothing is sent when no
     * owning event is found.
     */
    public static void sentNotification(EObject event,
            EStructuralFeature feature) {
        EventDefinitionType eventType = null;

        if (event instanceof ExtendedDataElementType) {
            eventType = getEventFromExtendedDataElement(event);
        } else if (event instanceof EventDefinitionType) {
            eventType = (EventDefinitionType) event;
        }

        if (eventType != null) {
            // The cast requires the event to be the generated implementation class, because
            // ENotificationImpl needs an InternalEObject as its notifier.
            EventDefinitionTypeImpl eventTypeImpl = (EventDefinitionTypeImpl) eventType;

            ENotificationImpl notifyempl = new ENotificationImpl(
                    eventTypeImpl, Notification.SET, feature, null, null);
            eventType.eNotify(notifyempl);
        }
    }

    /**
     * Works like sentNotification but sends an EDTNotificationImpl, also accepts a property
     * (through its container), and notifies an event list directly when one is passed in.
     */
    public static void sentGUINotification(EObject event,
            EStructuralFeature feature) {
        EventDefinitionType eventType = null;

        // For a data element the variable event still holds the element, so the instanceof check
        // below leaves the event found by climbing unchanged.
        if (event instanceof ExtendedDataElementType) {
            eventType = getEventFromExtendedDataElement(event);
        } else if (event instanceof PropertyType) {
            event = ((PropertyType) event).eContainer();
        }
        if (event instanceof EventDefinitionType) {
            eventType = (EventDefinitionType) event;
        }

        if (eventType != null) {
            EventDefinitionTypeImpl eventTypeImpl = (EventDefinitionTypeImpl) eventType;

            EDTNotificationImpl notifyempl = new EDTNotificationImpl(
                    eventTypeImpl, Notification.SET, feature, null, null);
            eventType.eNotify(notifyempl);
        }

        // Runs separately from the event branch: a list passed directly, or a property whose
        // container is the list, gets its own notification.
        if (event instanceof EventDefinitionListType) {
            EventDefinitionListTypeImpl eventListTypeImpl = (EventDefinitionListTypeImpl) event;
            EDTNotificationImpl listnotifyempl = new EDTNotificationImpl(
                    eventListTypeImpl, Notification.SET, feature, null, null);
            eventListTypeImpl.eNotify(listnotifyempl);
        }
    }

    /**
     * For a model object the result is its URI fragment within its resource, which identifies it
     * inside that file; the object must belong to a resource, because eResource is dereferenced.
     * Other objects fall back to toString.
     */
    public static String getContentUID(Object object) {
        if (object instanceof EObject) {
            EObject eo = (EObject) object;
            Resource resource = eo.eResource();
            return resource.getURIFragment(eo);
        }
        return object.toString();
    }

    /**
     * A null name becomes the default data name with suffix 1. The type is set explicitly to the
     * no-value literal, so a new element starts typed.
     */
    public static ExtendedDataElementType createNewData(String dataName) {
        ExtendedDataElementType newData = EdFactory.eINSTANCE
                .createExtendedDataElementType();
        if (dataName == null) {
            dataName = Messages.bind(Messages.DefaultValue_Data, "1"); //$NON-NLS-1$
        }
        newData.setName(dataName);
        newData.setType(TypeType.NO_VALUE_LITERAL);
        return newData;
    }

    /**
     * Gathers the names of the data elements already in the list and raises the suffix until the
     * default name is free. For example, if names with suffixes 1 and 2 exist, the loop checks 1,
     * then 2, then returns the name with suffix 3. Entries that are not data elements are ignored,
     * and a null list gives suffix 1.
     */
    public static ExtendedDataElementType createNewData(EList containers) {
        String dataName = Messages.bind(Messages.DefaultValue_Data, "1"); //$NON-NLS-1$
        if (containers != null) {
            ArrayList eqDataNames = new ArrayList();
            for (int i = 0; i < containers.size(); i++) {
                Object kid = containers.get(i);
                if (kid instanceof ExtendedDataElementType) {
                    eqDataNames.add(((ExtendedDataElementType) kid).getName());
                }
            }

            // The loop ends because the set of taken names is finite, so some suffix above the
            // list size is always free.
            int suffix = 1;
            boolean nameexist = true;
            while (nameexist == true) {
                nameexist = eqDataNames.contains(dataName);
                if (nameexist) {
                    suffix++;
                    dataName = Messages.bind(Messages.DefaultValue_Data, ""
                            + (suffix));
                }
            }
        }
        ExtendedDataElementType newData = createNewData(dataName);

        return newData;
    }

    /**
     * The new event has the base event as its parent and no name.
     */
    public static EventDefinitionType createNewEvent() {
        return createNewEvent(BASEEVENT);
    }

    /**
     * Only the parent name is set; the name and the contents are left empty for the caller to fill
     * in.
     */
    public static EventDefinitionType createNewEvent(String parentEvent) {
        EventDefinitionType newEvent = EdFactory.eINSTANCE
                .createEventDefinitionType();
        newEvent.setParent(parentEvent);
        return newEvent;
    }

    public static PropertyType createNewProperty(String propertyName) {
        PropertyType newProperty = EdFactory.eINSTANCE.createPropertyType();
        if (propertyName == null) {
            propertyName = Messages.bind(Messages.DefaultValue_Proprety, "1");
        }

        newProperty.setName(propertyName);
        String path = createPropertyPath(propertyName);
        newProperty.setPath(path);
        return newProperty;
    }

    /**
     * The default name is made unique within the given list before the path is derived from it.
     */
    public static PropertyType createNewProperty(EList properties) {
        String newName = composeUniquePropretyName(properties);
        return createNewProperty(newName);
    }

    /**
     * Uses the same suffix search as createNewData(EList) but compares only PropertyType names. A
     * null list returns the suffix-1 name unchecked.
     */
    public static String composeUniquePropretyName(EList properties) {
        String propertyName = Messages
                .bind(Messages.DefaultValue_Proprety, "1");
        if (properties != null) {
            ArrayList eqProps = new ArrayList();
            for (int i = 0; i < properties.size(); i++) {
                Object kid = properties.get(i);
                if (kid instanceof PropertyType) {
                    eqProps.add(((PropertyType) kid).getName());
                }
            }

            int suffix = 1;
            boolean nameexist = true;
            while (nameexist == true) {
                nameexist = eqProps.contains(propertyName);
                if (nameexist) {
                    suffix++;
                    propertyName = Messages.bind(Messages.DefaultValue_Proprety,
                            "" + (suffix));
                }
            }
        }

        return propertyName;
    }

    /**
     * The name is inserted exactly as given, between the fixed prefix and the closing bracket.
     */
    public static String createPropertyPath(String name) {
        StringBuffer sb = new StringBuffer("contextDataElements[@name='");
        sb.append(name);
        sb.append("']");
        return sb.toString();
    }

    /**
     * Return true if the current path should be updated. The current path will
     * NOT be updated if the path has been set by the user and doesn't contain
     * expected pattern.
     */
    public static boolean shouldUpdatePropertyPath(String path) {
        // An empty or missing path always counts as updatable, since there is nothing the user
        // typed that could be lost.
        if ((path == null) || ("".equals(path))) {
            return true;
        }

        // The test looks for the generated prefix anywhere in the path, not only at its start. For
        // example, a/contextDataElements[@name='b'] still returns true, while a hand-written path
        // without the prefix returns false.
        String phrase = "contextDataElements[@name='";
        int index = path.indexOf(phrase);
        if (index >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looser than shouldUpdatePropertyPath: it matches the bare word contextDataElements, without
     * the bracket. The property's path must be non-null, because indexOf is called on it directly.
     */
    public static boolean isInContextDataElements(PropertyType p) {
        if (p == null) {
            return false;
        }

        String path = p.getPath();
        String phrase = "contextDataElements";
        int index = path.indexOf(phrase);
        if (index > -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a fresh event through the factory, named from the copy message template applied to
     * the old name, and copies the parent, properties and data elements. The new object carries
     * none of the source's adapters, so parent lookup on it needs addStorageAdapter first.
     */
    public static EventDefinitionType cloneEventDefinitionType(
            EventDefinitionType revisedEvent) {
        if (revisedEvent == null) {
            return null;
        }

        EventDefinitionType newEvent = EdFactory.eINSTANCE
                .createEventDefinitionType();
        String oldName = revisedEvent.getName();
        newEvent.setName(Messages.bind(Messages.Action_CopiedName, oldName));
        newEvent.setParent(revisedEvent.getParent());
        clonePropertyTypes(revisedEvent.getProperty(), newEvent.getProperty());
        cloneExtendedDataElementEList(revisedEvent.getExtendedDataElement(),
                newEvent.getExtendedDataElement());

        return newEvent;
    }

    /**
     * Appends the clones to the target list and returns that same list. The source list must be
     * non-null, and entries that are not PropertyType are skipped.
     */
    public static EList clonePropertyTypes(EList revisedProperties,
            EList newProperties) {
        for (int i = 0; i < revisedProperties.size(); i++) {
            Object rprop = revisedProperties.get(i);
            if (rprop instanceof PropertyType) {
                PropertyType p = clonePropertyType(
                        (PropertyType) rprop);
                newProperties.add(p);
            }
        }
        return newProperties;
    }

    /**
     * The required flag is copied only when it is set on the source, so an unset flag stays unset
     * on the clone rather than becoming an explicit value.
     */
    public static PropertyType clonePropertyType(PropertyType rprop) {

        if (rprop == null) {
            return null;
        }

        PropertyType newProperty = EdFactory.eINSTANCE.createPropertyType();
        String propertyName = rprop.getName();
        newProperty.setName(propertyName);
        String path = rprop.getPath();
        newProperty.setPath(path);

        String maxValue = rprop.getMaxValue();
        newProperty.setMaxValue(maxValue);
        String minValue = rprop.getMinValue();
        newProperty.setMinValue(minValue);

        if (rprop.isSetRequired()) {
            newProperty.setRequired(rprop.isRequired());
        }
        String defaultV = rprop.getDefaultValue();
        newProperty.setDefaultValue(defaultV);

        EList pvalues = rprop.getPermittedValue();
        // Adds the source's permitted-value entries to the new property's own list.
        newProperty.getPermittedValue().addAll(pvalues);

        return newProperty;
    }

    /**
     * Does nothing when either list is null. Recursion through cloneExtendedDataElement copies
     * nested data elements to any depth.
     */
    public static void cloneExtendedDataElementEList(EList revisedEleList,
            EList newEleList) {
        if ((revisedEleList == null) || (newEleList == null)) {
            return;
        }

        for (int i = 0; i < revisedEleList.size(); i++) {
            Object rele = revisedEleList.get(i);
            if (rele instanceof ExtendedDataElementType) {
                ExtendedDataElementType newEle = cloneExtendedDataElement((ExtendedDataElementType) rele);
                if (newEle != null) {
                    newEleList.add(newEle);
                }
            }
        }
    }

    /**
     * Type, maxOccurs and minOccurs are copied only when set, which keeps the unset state of the
     * source. Default values and the hex default are carried over, and child data elements are
     * cloned recursively into the new element's own list.
     */
    public static ExtendedDataElementType cloneExtendedDataElement(
            ExtendedDataElementType orgProperty) {
        if (orgProperty == null) {
            return null;
        }

        ExtendedDataElementType newDataEle = EdFactory.eINSTANCE
                .createExtendedDataElementType();
        String propertyName = orgProperty.getName();
        newDataEle.setName(propertyName);

        if (orgProperty.isSetType()) {
            TypeType t = orgProperty.getType();
            newDataEle.setType(t);
        }

        if (orgProperty.isSetMaxOccurs()) {
            newDataEle.setMaxOccurs(orgProperty.getMaxOccurs());
        }
        if (orgProperty.isSetMinOccurs()) {
            newDataEle.setMinOccurs(orgProperty.getMinOccurs());
        }

        EList defaultValue = orgProperty.getDefaultValue();
        newDataEle.getDefaultValue().addAll(defaultValue);

        byte[] defaultHexValue = orgProperty.getDefaultHexValue();
        newDataEle.setDefaultHexValue(defaultHexValue);

        EList orgExtedEle = orgProperty.getExtendedDataElement();
        EList newExtendedEle = newDataEle.getExtendedDataElement();
        cloneExtendedDataElementEList(orgExtedEle, newExtendedEle);

        return newDataEle;
    }

    /**
     * Loads the file by its platform resource URI into the given set; getResource with loading
     * enabled reuses the resource if the set already holds it. Each event then gets a storage
     * adapter pointing at the file, which later parent lookups depend on. On any runtime error the
     * error is logged, a problem marker is put on the file, and null is returned.
     */
    public static EventDefinitionListType loadModel(ResourceSet rSet,
            IFile file) {

        try {
            Resource resource = rSet.getResource(
                    URI.createPlatformResourceURI(file.getFullPath().toString()),
                    true);

            // A resource without a document root gives a null list here, and the next line's call
            // then throws, which leads to the same marker-and-null path.
            EventDefinitionListType eventList = getRoot(resource);
            EList eventTypes = eventList.getEventDefinition();
            for (int i = 0; i < eventTypes.size(); i++) {
                // Every entry of the list is assumed to be an EventDefinitionType; any other entry
                // would throw a ClassCastException, handled by the catch below.
                EventDefinitionType evt = (EventDefinitionType) eventTypes
                        .get(i);
                addStorageAdapter(evt, file);
            }
            return eventList;
        } catch (RuntimeException e) {
            logger.debug(e);
            EDTMarkerUtils.createProblemMarker(file, e);
        }

        return null;
    }

    /**
     * Borrows the edit model's resource set for the load and releases the edit model afterwards.
     * The returned list stays in that resource set.
     */
    public static EventDefinitionListType loadModel(IFile file) {
        try {
            EditModel editModel = EditModel.getEditModel(file);
            ResourceSet rSet = editModel.getResourceSet();

            EventDefinitionListType eventList = loadModel(rSet, file);
            editModel.release();

            return eventList;
        } catch (RuntimeException e) {
            logger.debug(e);
        }

        return null;
    }

    /**
     * A string that already starts with file: is parsed as a URI; anything else is treated as a
     * file-system path. Unlike loadModel, no storage adapter is attached and no marker is made on
     * failure.
     */
    public static EventDefinitionListType loadNonWorkspaceModel(
            ResourceSet rSet, String filePath) {
        try {
            URI uri = null;
            if (filePath.startsWith("file:")) {
                uri = URI.createURI(filePath);
            } else {
                uri = URI.createFileURI(filePath);
            }

            Resource resource = rSet.getResource(uri, true);

            return ModelUtils.getRoot(resource);
        } catch (RuntimeException e) {
            logger.debug("loadNonWorkspaceModel runtime exception", e);
        }

        return null;
    }

    /**
     * Walks the resource tree and returns the event list of the first document root it meets;
     * getAllContents visits the resource's top-level objects first. Returns null if there is no
     * such root or the walk throws.
     */
    public static EventDefinitionListType getRoot(Resource resource) {
        try {
            TreeIterator iter = resource.getAllContents();
            while (iter.hasNext()) {
                Object object = iter.next();
                if (object instanceof DocumentRootImpl) {
                    EventDefinitionListType eventListType = ((DocumentRootImpl) object)
                            .getEventDefinitionList();
                    return eventListType;
                }
            }
        } catch (RuntimeException e) {
            logger.debug(e);
        }
        return null;
    }

    /**
     * Loads the file into a new, separate resource set, so the check does not touch any editor's
     * resource set. A file with no event list, or one that fails to load, counts as not generated.
     */
    public static boolean isGeneratedFile(IFile file) {
        try {
            URI uri = URI.createPlatformResourceURI(file.getFullPath()
                    .toString());
            ResourceSet rSet = new ResourceSetImpl();
            Resource resource = rSet.getResource(uri, true);
            EventDefinitionListType list = getRoot(resource);
            if (list == null) {
                return false;
            }

            return EDCommentsUtils.isGenerated(list);
        } catch (RuntimeException e) {
            logger.debug(e);
        }

        return false;
    }

    /**
     * Null name returns null, and the base event name goes to the bundled base model. Any other
     * name must match exactly one entry in the index for the project; zero or several matches
     * return null. The matching file is loaded into the given set, and the event with that exact
     * name is returned with a storage adapter. Any exception gives null.
     */
    public static EventDefinitionType loadEventDefinitionType(ResourceSet rSet,
            String parentEventName, IProject project) {
        try {
            if (parentEventName == null) {
                return null;
            }
            
            if (parentEventName.equals(BASEEVENT)) {
                return loadBaseEventModel(rSet);
            }
    
            logger.debug("attempt to load event definition type" + parentEventName);
    
            EDIndexManager indexManager = EDIndexManager.getInstance();
            ArrayList icks = indexManager.searchEntries(parentEventName,
                    EDIndexManager.EXACT_MATCH, project, false);
            if ((icks == null) || (icks.size() <= 0)) {
                logger.debug("can't find the event");
                return null;
            }
    
            if (icks.size() > 1) {
                logger.debug("Too many event with the name '" + parentEventName
                        + "' found");
                return null;
            }
    
            IFile file = null;
            Object iCookie = icks.get(0);
            // An index entry of another type leaves file null, which is handled by the no-file
            // branch below.
            if (iCookie instanceof EDIndexEntry) {
                EDIndexEntry entry = (EDIndexEntry) iCookie;
                file = entry.getFile();
            }
    
            if (file == null) {
                logger.debug("No file");
                return null;
            }
    
            EventDefinitionListType eventModelListType = loadModel(rSet, file);
            if (eventModelListType != null) {
                EList eventDefinitionTypes = eventModelListType
                        .getEventDefinition();
                for (int i = 0; i < eventDefinitionTypes.size(); i++) {
                    Object eventDefinitionTypeObject = eventDefinitionTypes.get(i);
                    if (eventDefinitionTypeObject instanceof EventDefinitionType) {
                        EventDefinitionType eventDefinitionType = (EventDefinitionType) eventDefinitionTypeObject;
                        String eventName = eventDefinitionType.getName();
                        if (parentEventName.equals(eventName)) {
                            // associate the event with its storage model
                            addStorageAdapter(eventDefinitionType, file);
                            return eventDefinitionType;
                        }
                    }
                }
            }
    
        } catch (Exception e) {
            logger.debug(e);
        }

        return null;
    }

    /**
     * Needs the event's storage adapter and returns null without it. A cached parent on the
     * adapter is used first; otherwise the parent is looked up by the event's parent name in the
     * adapter's project, loaded into the event's own resource set so parent and child share it.
     */
    public static EventDefinitionType resolveParentEvent(EventDefinitionType event) {
        EDStorageModelAdapter storageAdapter = getParentModelAdapter(event);
        if (storageAdapter != null) {
            EventDefinitionType parent = storageAdapter.getParentEvent();
            if (parent != null) {
                return parent;
            }

            Resource resource = event.eResource();
            if (resource != null) {
                return loadEventDefinitionType(resource.getResourceSet(),
                        event.getParent(), storageAdapter.getProject());
            }

        }

        return null;
    }

    /**
     * Returns null when the event was never given a storage adapter, for example a clone or an
     * event loaded through loadNonWorkspaceModel.
     */
    public static IProject getProjectFromStroage(EventDefinitionType event) {
        EDStorageModelAdapter storageAdapter = getParentModelAdapter(event);
        if (storageAdapter == null) {
            logger.debug("ParentModelAdapter is null");
            return null;
        }
        return storageAdapter.getProject();
    }

    /**
     * For a property with an owning event, this recomputes the answer: it walks the ancestors
     * nearest first, and the first ancestor with a property of the same name makes it return true.
     * The inherited mark is added only when the property's key is also in that ancestor's key map
     * and no mark is attached yet. Other elements, or a property whose event, hierarchy or name is
     * missing, fall back to checking for an existing inherited-indicator adapter.
     */
    public static boolean isInherited(EObject element) {
        if (element == null) {
            return false;
        }

        if (element instanceof PropertyType) {
            PropertyType prop = (PropertyType) element;
            EventDefinitionType event = getEventFrom(prop);

            // first, check whether the ancestor has this property with the same
            // name
            if (event != null) {
                EventDefinitionType[] hierachy = getParentHierarchy(event);
                String propertyName = prop.getName();

                // getParentHierarchy returns null when it finds a cycle in the parent names; that
                // case, like an empty name, drops to the adapter check at the end.
                if ((hierachy != null) && (propertyName != null)
                        && (!"".equals(propertyName))) {
                    for (int i = 0; i < hierachy.length; i++) {
                        EventDefinitionType father = hierachy[i];

                        // A null entry in the hierarchy array ends the search with false.
                        if (father == null) {
                            return false;
                        }

                        EList fatherProperties = father.getProperty();
                        for (int j = 0; j < fatherProperties.size(); j++) {
                            Object fProperty = fatherProperties.get(j);
                            if (fProperty instanceof PropertyType) {
                                PropertyType fp = (PropertyType) fProperty;
                                String fPropertyName = fp.getName();
                                if (propertyName.equals(fPropertyName)) {

                                    HashMap hc = convertPropertyTypes(father);
                                    String key = StringUtils.constructKey(prop);
                                    Integer hFlag = (Integer) hc.get(key);

                                    if ((hFlag != null) && (EcoreUtil.getAdapter(prop.eAdapters(),
                                            InheritedIndicatorAdapter.class) == null)) {
                                        markInherited(event, prop, hFlag.intValue());
                                    }
                                    return true;
                                }
                            }
                        }

                    }
                    // Reached only when a hierarchy was resolved and no ancestor has the name, so
                    // an old inherited mark on the property is ignored here.
                    return false;
                }
            }
        }

        InheritedIndicatorAdapter inheritedAdapter = (InheritedIndicatorAdapter) EcoreUtil
                .getAdapter(element.eAdapters(),
                        InheritedIndicatorAdapter.class);
        if (inheritedAdapter != null) {
            return true;
        }

        return false;
    }

    /**
     * Returns 0 when there is no mark or no element. parentEventChanged also marks data elements
     * with flag 0, so 0 does not by itself mean unmarked.
     */
    public static int getInheritedHashFlag(EObject element) {
        int hash = 0;
        if (element == null) {
            return hash;
        }

        InheritedIndicatorAdapter inheritedAdapter = (InheritedIndicatorAdapter) EcoreUtil
                .getAdapter(element.eAdapters(),
                        InheritedIndicatorAdapter.class);
        if (inheritedAdapter != null) {
            hash = inheritedAdapter.getHashFlag();
        }

        return hash;
    }

    /**
     * Adds a new mark every time, even when one is already attached, and raises the override count
     * on the event's storage adapter by one per mark. Callers check for an existing mark first, or
     * clear the marks before re-marking, as parentEventChanged does.
     */
    public static void markInherited(EventDefinitionType event, EObject element,
            int hFlag) {

        if (element == null) {
            return;
        }

        InheritedIndicatorAdapter adapter = new InheritedIndicatorAdapter(hFlag);
        element.eAdapters().add(adapter);

        addOverrideCount(event);

    }

    /**
     * Does nothing when the event has no storage adapter.
     */
    public static void addOverrideCount(EventDefinitionType event) {
        EDStorageModelAdapter storageModelAdapter = getParentModelAdapter(event);
        if (storageModelAdapter != null) {
            storageModelAdapter.addOverrideCount();
        }
    }

    /**
     * Removes at most one mark per call and reports whether it removed one, so callers loop until
     * it returns false to clear repeated marks.
     */
    public static boolean unmarkInherited(EObject element) {
        if (element == null) {
            return false;
        }

        EList adapters = element.eAdapters();
        InheritedIndicatorAdapter inheriAdapter = (InheritedIndicatorAdapter) EcoreUtil
                .getAdapter(adapters, InheritedIndicatorAdapter.class);
        if (inheriAdapter != null) {
            adapters.remove(inheriAdapter);
            return true;
        }
        return false;
    }

    /**
     * Only event lists and events are accepted; other objects return null. The model listener is
     * added even when a storage adapter already exists. An existing adapter is returned unchanged,
     * so a second call with another file keeps the first file.
     */
    public static EDStorageModelAdapter addStorageAdapter(EObject eDType,
            IFile file) {
        if (eDType == null) {
            return null;
        }

        if ((!(eDType instanceof EventDefinitionListType))
                && (!(eDType instanceof EventDefinitionType))) {
            return null;
        }

        // Called before the duplicate check, so an object that already has a storage adapter still
        // gets a listener if it lacks one.
        addModelListener(eDType);

        // don't add duplicated adapter
        EDStorageModelAdapter existingAdapter = getParentModelAdapter(eDType);
        if (existingAdapter != null) {
            return existingAdapter;
        }

        EDStorageModelAdapter storageAdapter = new EDStorageModelAdapter();
        // A null file leaves the adapter without a file; it is still attached.
        if (file != null) {
            storageAdapter.setFile(file);
        }
        eDType.eAdapters().add(storageAdapter);

        return storageAdapter;
    }

    /**
     * Removes only the adapter that EcoreUtil.getAdapter finds for the storage adapter type, which
     * clears the cached parent and file binding for this object.
     */
    public static void removeParentAdapter(EObject element) {
        if (element == null) {
            return;
        }

        EList adapters = element.eAdapters();
        EDStorageModelAdapter parentAdapter = (EDStorageModelAdapter) EcoreUtil
                .getAdapter(adapters, EDStorageModelAdapter.class);
        if (parentAdapter != null) {
            adapters.remove(parentAdapter);
        }

    }

    /**
     * Clears the old inherited marks and the cached parent first, then marks each named property
     * or data element whose key matches one in an ancestor. Ancestors are visited nearest first; a
     * cycle (null hierarchy) or a null ancestor stops the work. A property matching several
     * ancestors gets one mark per matching ancestor, and each mark raises the override count.
     */
    public static void parentEventChanged(EventDefinitionType event) {
        removePropertyInheritedAdatpers(event);

        EventDefinitionType[] hierachy = getParentHierarchy(event);
        String key = null;
        if (hierachy == null) {
            return;
        }

        for (int i = 0; i < hierachy.length; i++) {
            EventDefinitionType father = hierachy[i];

            if (father == null) {
                return;
            }

            String fatherName = father.getName();

            HashMap fhc = convertPropertyTypes(father);
            ArrayList fProperties = new ArrayList();
            // Keys are copied into a list so membership can be tested apart from the map, which
            // still supplies each key's hash flag.
            fProperties.addAll(fhc.keySet());

            EList properties = event.getProperty();
            for (int j = 0; j < properties.size(); j++) {
                Object property = properties.get(j);
                if (property instanceof PropertyType) {
                    PropertyType p = (PropertyType) property;
                    String propertyName = p.getName();
                    if ((propertyName != null) && (!"".equals(propertyName))) {
                        key = StringUtils.constructKey(p);
                        if (fProperties.contains(key)) {
                            Integer hFlag = (Integer) fhc.get(key);
                            // The map only holds non-null Integer values, so unboxing here cannot
                            // fail for a key found in the list.
                            markInherited(event, p, hFlag);
                        }
                    }
                }
            }

            // Data elements are matched by key only and always marked with flag 0, since no hash
            // is computed for them.
            ArrayList fData = convertExtendedData(father);
            EList eDataEles = event.getExtendedDataElement();
            for (int j = 0; j < eDataEles.size(); j++) {
                Object eleObject = eDataEles.get(j);
                if (eleObject instanceof ExtendedDataElementType) {
                    ExtendedDataElementType ele = (ExtendedDataElementType) eleObject;
                    String eleName = ele.getName();
                    if ((eleName != null) && (!"".equals(eleName))) {
                        key = StringUtils.constructKey(ele);
                        if (fData.contains(key)) {
                            Integer hFlag = (Integer) fhc.get(key);
                            markInherited(event, ele, 0);
                        }
                    }
                }
            }

        }
    }

    /**
     * The inherited marks must be removed before the storage adapter, because
     * removePropertyInheritedAdatpers reads the override count from that adapter and returns early
     * without it.
     */
    public static void disposeAdatpers(EventDefinitionType eventType) {
        if (eventType == null) {
            return;
        }

        removePropertyInheritedAdatpers(eventType);
        removeParentAdapter(eventType);
        removeModelListener(eventType);
    }

    /**
     * Without a storage adapter nothing is removed and the cached parent stays. The override count
     * bounds the scan: once the number of removed marks reaches it, the property loop stops, and
     * the running total carries into the data-element loop. For example, with a count of 2 and two
     * marks on the first property, the property loop breaks after that property.
     */
    public static void removePropertyInheritedAdatpers(
            EventDefinitionType eventType) {

        if (eventType == null) {
            return;
        }

        EDStorageModelAdapter storageModelAdapter = getParentModelAdapter(eventType);
        if (storageModelAdapter == null) {
            return;
        }
        
        int overRideCount = storageModelAdapter.getOverrideCount();
        
        int found = 0;
        // A count of zero skips both loops entirely, so marks added without a storage adapter
        // present are not cleared here.
        if (overRideCount > 0) {
            EList properties = eventType.getProperty();
            for (int i = 0; i < properties.size(); i++) {
                Object ph = properties.get(i);
                if (ph instanceof PropertyType) {
                    while (unmarkInherited((PropertyType) ph)) {
                        found++;
                    }

                    if (found >= overRideCount) {
                        break;
                    }
                }
            }

            EList extendEles = eventType.getExtendedDataElement();
            for (int i = 0; i < extendEles.size(); i++) {
                Object eh = extendEles.get(i);
                if (eh instanceof ExtendedDataElementType) {
                    while (unmarkInherited((ExtendedDataElementType) eh)) {
                        found++;
                    }

                    if (found >= overRideCount) {
                        break;
                    }
                }
            }

        }

        // Clearing the cached parent makes the next resolveParentEvent look the parent up again by
        // name.
        storageModelAdapter.setParentEvent(null);
    }

    /**
     * Maps each named property's key to its hash flag; unnamed properties are skipped. Two
     * properties with the same key keep only the later flag.
     */
    public static HashMap convertPropertyTypes(EventDefinitionType event) {
        HashMap result = new HashMap();
        EList properties = event.getProperty();
        for (int j = 0; j < properties.size(); j++) {
            Object oProperty = properties.get(j);
            if (oProperty instanceof PropertyType) {
                PropertyType p = (PropertyType) oProperty;
                String pName = p.getName();
                if ((pName == null) || ("".equals(pName))) {
                    continue;
                }

                String key = StringUtils.constructKey(p);
                int hFlag = EDModelHashFlag.hash(p);
                result.put(key, new Integer(hFlag));
            }
        }

        return result;
    }

    /**
     * Delegates to the list version with the event's data elements; the event must be non-null.
     */
    public static ArrayList convertExtendedData(EventDefinitionType event) {
        ArrayList extenedData = new ArrayList();
        return convertExtendedData(event.getExtendedDataElement());
    }

    /**
     * Returns keys in list order with duplicates kept; unnamed elements are skipped and a null
     * list gives an empty result.
     */
    public static ArrayList convertExtendedData(EList data) {
        ArrayList keys = new ArrayList();
        if (data == null) {
            return keys;
        }

        for (int i = 0; i < data.size(); i++) {
            Object oDdata = data.get(i);
            if (oDdata instanceof ExtendedDataElementType) {
                ExtendedDataElementType d = (ExtendedDataElementType) oDdata;
                String dName = d.getName();
                if ((dName == null) || ("".equals(dName))) {
                    continue;
                }

                String key = StringUtils.constructKey(d);
                keys.add(key);
            }
        }

        return keys;
    }

    /**
     * Returns the ancestors nearest first, an empty array for a null event, and null when the
     * parent names form a cycle. For example, if A has parent B and B has parent A: seen is {A}, B
     * is resolved and added, then B's parent A is already seen, so null is returned. An event
     * naming itself as parent returns null at once. The walk stops where resolveParentEvent
     * returns null, such as at an event without a storage adapter.
     */
    public static EventDefinitionType[] getParentHierarchy(EventDefinitionType event) {
        if (event == null) {
            return new EventDefinitionType[0];
        }

        EventDefinitionType currentEvent = event;
        ArrayList result = new ArrayList();
        ArrayList seenEvents = new ArrayList();
        seenEvents.add(event.getName());

        while (currentEvent != null) {
            // The check uses the parent name before resolving, so a cycle is caught without
            // loading the repeated event again.
            if (seenEvents.contains(currentEvent.getParent())) {
                return null;
            }

            EventDefinitionType parent = resolveParentEvent(currentEvent);
            if (parent != null) {
                result.add(parent);
                seenEvents.add(parent.getName());
                currentEvent = parent;
            } else {
                currentEvent = null;
                break;
            }
        }

        return (EventDefinitionType[]) result
                .toArray(new EventDefinitionType[result.size()]);
    }

    public static boolean isParentModelAdapterInitialized(
            EventDefinitionType event) {
        if (getParentModelAdapter(event) != null) {
            return true;
        }
        return false;
    }

    /**
     * Null element returns null; otherwise the storage adapter is looked up by type with
     * EcoreUtil.getAdapter.
     */
    public static EDStorageModelAdapter getParentModelAdapter(EObject element) {
        if (element == null) {
            return null;
        }

        return (EDStorageModelAdapter) EcoreUtil.getAdapter(
                element.eAdapters(), EDStorageModelAdapter.class);
    }

    /**
     * On the first call, resolves the plugin bundle root to a file URL, appends the fixed file
     * path, loads it outside the workspace and keeps the event named as the base event. Later
     * calls return the cache and ignore the given resource set. If no such event is found, the
     * cache stays null and the next call tries again.
     */
    public static EventDefinitionType loadBaseEventModel(ResourceSet rSet) {
        if (baseEvent == null) {
            Bundle b = EventdefinitionPlugin.getDefault().getBundle();
            String abspath = "";
            // If the bundle URL cannot be converted, abspath stays empty and the load below is
            // tried with only the relative file path.
            try {
                abspath = FileLocator.toFileURL(
                        FileLocator.find(b, new Path(""), null)).toString();
            } catch (IOException e) {
                logger.debug(e);
            }

            String fullname = abspath + "/files/baseEvent.cbe";
            logger.debug(fullname);

            EventDefinitionListType baseModel = loadNonWorkspaceModel(rSet, fullname);
            if (baseModel != null) {
                EList eventDefs = baseModel.getEventDefinition();
                // If several events carry the base name, the last one wins because the loop does
                // not stop at the first match.
                for (int i = 0; i < eventDefs.size(); i++) {
                    EventDefinitionType eventObject = (EventDefinitionType) eventDefs
                            .get(i);
                    logger.debug("event = " + eventObject);
                    String theName = eventObject.getName();
                    if ((theName != null) && (theName.equals(BASEEVENT))) {
                        baseEvent = eventObject;
                    }
                }
            }
        }
        return baseEvent;
    }
    
    /**
     * Builds the path the same way as loadBaseEventModel but with the given file name under files,
     * and does not cache the result. Returns the last event with the given name, or null when the
     * file does not load or has no such event.
     */
    public static EventDefinitionType loadInternalEventModel(
    		ResourceSet rSet, String internalFileName, String eventName) {

        Bundle b = EventdefinitionPlugin.getDefault().getBundle();
        String abspath = "";
        try {
            abspath = FileLocator.toFileURL(
                    FileLocator.find(b, new Path(""), null)).toString();
        } catch (IOException e) {
            logger.debug(e);
        }

        String fullname = abspath + "/" + "files" + "/" + internalFileName;
        logger.debug("internal cbe file is " + fullname);

        EventDefinitionListType baseModel = loadNonWorkspaceModel(rSet, fullname);
        EventDefinitionType eventBoType = null;

        if (baseModel != null) {
            EList eventDefs = baseModel.getEventDefinition();
            for (int i = 0; i < eventDefs.size(); i++) {
                EventDefinitionType eventObject = (EventDefinitionType) eventDefs
                        .get(i);
                logger.debug("event = " + eventObject);
                String theName = eventObject.getName();
                if ((theName != null) && (theName.equals(eventName))) {
                    eventBoType = eventObject;
                }
            }
        } else {
            logger.debug("Cannot load event definition type");
        }

        return eventBoType;
    }

    /**
     * Clears the cached base event, so the next loadBaseEventModel reads the bundled file again,
     * possibly into another resource set.
     */
    public static void dispose() {
        baseEvent = null;
    }

    /**
     * Returns a value only when there is exactly one default and it is a String; zero or several
     * defaults give null.
     */
    public static String getDefaultValue(ExtendedDataElementType ele) {
        if (ele == null) {
            return null;
        }

        EList defaults = ele.getDefaultValue();
        if (defaults == null) {
            return null;
        }

        if (defaults.size() == 1) {            
            Object default0 = defaults.get(0);
            if (default0 instanceof String) {
                return (String) default0;
            }
        }

        return null;
    }
    
    public static boolean isArray(ExtendedDataElementType ele) {
        if (ele == null) {
            return false; 
        }
        
        TypeType eType = ele.getType();
        // A missing type counts as not an array.
        if (eType == null) {
            return false;
        }
        
        // type values 10 to 18 are the array types
        switch (eType.getValue()) {
           case 10:
           case 11:
           case 12:
           case 13:
           case 14:
           case 15:
           case 16:
           case 17:
           case 18:
               return true;
            default:
                return false;
        }
    }
    
    /**
     * The element and its type must be non-null, because unlike isArray there is no guard before
     * getValue. Returns true only when the type's integer value equals the single code tested.
     */
    public static boolean isHexBinary(ExtendedDataElementType ele) {
        if (ele.getType().getValue() == 19) {
           return true; 
        } else {
            return false;
        }
    }
    
    /**
     * Same precondition as isHexBinary: the type is read without a null check and compared with
     * one fixed value.
     */
    public static boolean isNoValue(ExtendedDataElementType ele) {
        if (ele.getType().getValue() == 0) {
            return true;
        } else {
            return false;
        }
    }

    
    /**
     * Scans by instanceof, so at most one EDTModelAdapter is added per object by this method;
     * addStorageAdapter relies on it being safe to call repeatedly.
     */
    public static void addModelListener(EObject eobj) {
        if (eobj == null) {
            return;
        }

        // add only if no listener is attached yet
        EList adapters = eobj.eAdapters();
        for (int i = 0; i < adapters.size(); i++) {
            Object a = adapters.get(i);
            if (a instanceof EDTModelAdapter) {
                return;
            }
        }
        EDTModelAdapter adapter = new EDTModelAdapter();
        adapters.add(adapter);
    }

    /**
     * Removes EDTModelAdapter entries it meets while scanning the adapter list by index.
     */
    public static void removeModelListener(EObject eobj) {
        if (eobj == null) {
            return;
        }

        //remove old one
        EList adapters = eobj.eAdapters();
        for (int i = 0; i< adapters.size(); i++) {
            Object a = adapters.get(i);
            if (a instanceof EDTModelAdapter) {
                adapters.remove(i);
            }
        }
        
    }
    
    /**
     * Get IFile for the URI of the resource containing the given object.
     */
    protected static IFile getIFileForURI(EObject object){
    	
        // Returns null for a null object, an object outside any resource, a file URI that cannot
        // be turned into a path, or any scheme other than file and platform resource.
        if (object == null) {
        	logger.debug("EObject is null");
        	return null;
        }        
        
        Resource resource = object.eResource();
        if (resource == null)
        	return null;
    
        URI uri = resource.getURI();
    	IFile file = null;
    	IPath filePath = null;
    	
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        String scheme = uri.scheme();
        // A file URI is mapped through its file-system location; getFileForLocation gives null
        // when that location is not inside the workspace.
        if ("file".equals(scheme)) { //$NON-NLS-1$
            String filestr = uri.toFileString();
            if (filestr == null)
                return null;
            filePath = new Path(filestr);
            file = root.getFileForLocation(filePath);
        } else if ("platform".equals(scheme) //$NON-NLS-1$
                && uri.segmentCount() > 1
                && "resource".equals(uri.segment(0))) { //$NON-NLS-1$
            // For platform:/resource/P/a.cbe the segments after resource are joined as /P/a.cbe, a
            // workspace-relative path for root.getFile.
            StringBuffer sb = new StringBuffer();
            int segCount = uri.segmentCount();
            for (int segIdx = 1; segIdx < segCount; ++segIdx) {
                sb.append('/');
                sb.append(uri.segment(segIdx));
            }
            filePath = new Path(sb.toString());
            file = root.getFile(filePath);
        } else {
            //unknown URI scheme
            return null;
        }
        
        return file;
    }


}

/*
 * Builds a three-branch tree of added, removed and changed model elements from a list of
 * ChangeHandler objects, and supplies both the tree's structure and its labels to a JFace viewer.
 * getElements must run first: it resets the per-kind maps, sorts each handler's notifications by
 * event type into them, and adds ancestor placeholder nodes up to Application roots before pruning
 * the added and removed branches. getChildren then builds each node's children by filtering that
 * branch's map values against containment lists and handler notifications, and it records each
 * child's parent for getParent. The label methods pick icons and text from a node's model object
 * or notification, caching created type images until dispose.
 */
package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.mad.notification.action.Action;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.KpiFragment;
import com.ibm.wbimonitor.xml.mad.MetricFragment;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.SchemaImport;
import com.ibm.wbimonitor.xml.mad.SvgElement;
import com.ibm.wbimonitor.xml.mad.TypedElement;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

public class SyncTreeViewerProvider implements ITreeContentProvider, ITableLabelProvider, ILabelProvider {

    public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2013.";

    /**
     * Per-kind maps from a model object, or from a Notification for change leaves, to its tree
     * node; getElements rebuilds all three, and the map whose values hold a node decides its
     * overlay icon and where getChildren looks for its children.
     */
    private HashMap<Object, MadTreeNode> fAddedMadToDiffMap;
    private HashMap<Object, MadTreeNode> fRemovedMadToDiffMap;
    private HashMap<Object, MadTreeNode> fChangedMadToDiffMap;

    /**
     * Root nodes of each branch keyed by Application; getChildren returns their values under the
     * matching top-level label.
     */
    private HashMap<Application, MadTreeNode> fAddedApplicationsMap;
    private HashMap<Application, MadTreeNode> fRemovedApplicationsMap;
    private HashMap<Application, MadTreeNode> fChangedApplicationsMap;

    /**
     * Filled only by getChildren as children are returned and never cleared, so getParent knows
     * only elements that have already been listed as children, and returns the parent from the
     * latest such call.
     */
    private HashMap fChildToParentMap = new HashMap();
    /**
     * When true, getElements skips notifications whose handler offers few actions: exactly one for
     * SET/UNSET, one or fewer for ADD/REMOVE.
     */
    private boolean fHideSingleActionNodesInTree = false;

    private Image fAddedIcon = EditorPlugin.getDefault().getImage("CompareAdd");
    private Image fChangedIcon = EditorPlugin.getDefault().getImage("CompareChange");
    private Image fRemovedIcon = EditorPlugin.getDefault().getImage("CompareRemove");
    private ImageDescriptor fAddedOverlay = EditorPlugin
	    .imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.editor", "icons/add_ovr.gif");
    private ImageDescriptor fRemovedOverlay = EditorPlugin
	    .imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.editor", "icons/delete_ovr.gif");
    private ImageDescriptor fChangedOverlay = EditorPlugin
	    .imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.editor", "icons/change_ovr.gif");

    /**
     * Optional; while it is null, getElements reports no progress.
     */
    private IProgressMonitor fProgressMonitor = null;

    /**
     * Images created from type icon descriptors for placeholder nodes in convertToIcon; dispose
     * releases them, and no other images are stored here.
     */
    private HashMap<ImageDescriptor, Image> fTypeImages = new HashMap<ImageDescriptor, Image>();

    public void setHideSingleActionNodesInTree(boolean hideSingleActionNodesInTree) {
	this.fHideSingleActionNodesInTree = hideSingleActionNodesInTree;
    }

    /**
     * Called at the start of each getElements so old nodes never leak into a new tree; the
     * child-to-parent map and the image cache are not reset here.
     */
    private void initializeProvider() {
	fAddedMadToDiffMap = new HashMap();
	fRemovedMadToDiffMap = new HashMap();
	fChangedMadToDiffMap = new HashMap();

	fAddedApplicationsMap = new HashMap();
	fRemovedApplicationsMap = new HashMap();
	fChangedApplicationsMap = new HashMap();
    }

    /**
     * The input must be a List of ChangeHandler or the cast fails; the three returned label
     * strings are the roots, which getChildren and getImage recognise by equals.
     */
    public Object[] getElements(Object inputElement) {
	initializeProvider();
	// Need to separate the handlers into Add, Remove, Change
	// Add contains nodes to add
	// Remove contains nodes to remove
	// Change contains nodes to change
	List<ChangeHandler> list = (List) inputElement;
	// One unit of work per handler, skipped handlers included.
	if (fProgressMonitor != null) {
	    fProgressMonitor.beginTask(Messages.getString("Synchronzation.Analyzing"), list.size());
	}
	Iterator<ChangeHandler> iter = list.iterator();
	while (iter.hasNext()) {
	    ChangeHandler handler = iter.next();
	    // A handler with no affected visual elements adds no nodes, and its selected actions are
	    // disabled.
	    if (handler.getAffectedVisualElements().isEmpty()) {
		Iterator resultsIter = handler.getNotifications().iterator();
		while (resultsIter.hasNext()) {
		    Notification notification = (Notification) resultsIter.next();
		    if (handler.getSelectedAction(notification) != null) {
			handler.getSelectedAction(notification).setIsEnabled(false);
		    }
		}
		if (fProgressMonitor != null) {
		    fProgressMonitor.worked(1);
		}
		continue;
	    }
	    EObject group = null;
	    Iterator resultsIter = handler.getNotifications().iterator();
	    while (resultsIter.hasNext()) {
		Notification notification = (Notification) resultsIter.next();
		EObject candidate = null;
		// For SET/UNSET the changed object is the notifier; a change with no selected action gets
		// no node.
		if (notification.getEventType() == Notification.SET || notification.getEventType() == Notification.UNSET) {
		    candidate = ((EObject) notification.getNotifier());
		    if (handler.getSelectedAction(notification) == null) {
			continue;
		    }
		    if (fHideSingleActionNodesInTree && handler.getActions(notification).size() == 1) {
			continue;
		    }
		    // SVG and KPI fragment changes are listed under their container.
		    if (candidate instanceof SvgElement || candidate instanceof KpiFragment) {
			candidate = candidate.eContainer();
		    }
		    // A node is made for the object only if none exists or the existing one is a
		    // placeholder from addAncestorTree with no handler; replacing it lets getChildrenList
		    // add this handler's notifications beneath it.
		    MadTreeNode existingNode = fChangedMadToDiffMap.get(candidate);
		    if (candidate != null && (existingNode == null || existingNode.changeHandler == null)) {
			fChangedMadToDiffMap.put(candidate, new MadTreeNode(handler, candidate));
			addAncestorTree(candidate, fChangedMadToDiffMap, fChangedApplicationsMap);
		    }
		    // Leaf keyed by the notification itself with no model object; getApplicableChildren
		    // matches it when the parent's children list holds that notification.
		    fChangedMadToDiffMap.put(notification, new MadTreeNode(handler, null, notification));
		} else if (notification.getEventType() == Notification.ADD_MANY) {
		    continue;
		} else if (notification.getEventType() == Notification.REMOVE_MANY) {
		    continue;
		} else if (notification.getEventType() == Notification.REMOVE) {
		    // For REMOVE the removed object is the old value; the node keeps the notification so
		    // its selected action can be reached during pruning.
		    candidate = ((EObject) notification.getOldValue());
		    if (fHideSingleActionNodesInTree && handler.getActions(notification).size() <= 1) {
			continue;
		    }
		    fRemovedMadToDiffMap.put(candidate, new MadTreeNode(handler, candidate, notification));
		    addAncestorTree(candidate, fRemovedMadToDiffMap, fRemovedApplicationsMap);
		} else if (notification.getEventType() == Notification.ADD) {
		    candidate = ((EObject) notification.getNewValue());
		    if (fHideSingleActionNodesInTree && handler.getActions(notification).size() <= 1) {
			continue;
		    }
		    MadTreeNode node = fAddedMadToDiffMap.get(candidate);
		    if (node == null) {
			node = new MadTreeNode(handler, candidate);
		    } else {
			node.changeHandler = handler;
		    }
		    // A node carrying the notification is stored for the added object, replacing any
		    // earlier entry for it.
		    MadTreeNode keyCandidate = new MadTreeNode(handler, candidate, notification);
		    fAddedMadToDiffMap.put(candidate, keyCandidate);
		    addAncestorTree(candidate, fAddedMadToDiffMap, fAddedApplicationsMap);
		}
		
	    }
	    if (fProgressMonitor != null) {
		fProgressMonitor.worked(1);
	    }
	}
	// Only the added and removed branches are pruned; changed nodes keep whatever visibility they
	// had.
	pruneTree(fRemovedApplicationsMap.values(), false, fRemovedMadToDiffMap.values());
	pruneTree(fAddedApplicationsMap.values(), false, fAddedMadToDiffMap.values());
	if (fProgressMonitor != null) {
	    fProgressMonitor.done();
	}
	return new String[] { Messages.getString("Elements_added"), Messages.getString("Elements_removed"),
		Messages.getString("Elements_changed") };
    }

    /**
     * Walks down from the roots, setting isVisible to the opposite of newVisibility. Once a node
     * with a selected action is reached, its descendants are walked with newVisibility true: they
     * are hidden, and any of them with a selected action has it disabled. For example, under a
     * placeholder Application an added EventSource with a selected action stays visible, while an
     * added EventDescriptor inside it is hidden and its action disabled, because the source's
     * action already covers it.
     */
    private void pruneTree(Collection<MadTreeNode> values, boolean newVisibility, Collection<MadTreeNode> values2) {
	Iterator<MadTreeNode> iter = values.iterator();
	while (iter.hasNext()) {
	    MadTreeNode node = iter.next();
	    node.isVisible = !newVisibility;
	    if (node.changeHandler == null || node.changeHandler.getSelectedAction(node.notification) == null) {
		pruneTree(getApplicableChildren(node, values2, getChildrenList(node)), newVisibility, values2);
	    } else {
		if (!newVisibility) {
		    pruneTree(getApplicableChildren(node, values2, getChildrenList(node)), true, values2);
		} else {
		    node.changeHandler.getSelectedAction(node.notification).setIsEnabled(false);
		    pruneTree(getApplicableChildren(node, values2, getChildrenList(node)), true, values2);
		}
	    }
	}
    }

    /**
     * The candidate must not be null. An Application already in the map is registered as a root,
     * then the container chain is climbed, adding handler-less placeholder nodes until an ancestor
     * already in the map, or the top, is reached; the walk can stop there because that ancestor's
     * chain was added earlier. Example: a descriptor in a source in an Application, none of them
     * mapped, adds placeholders for the source and the Application and registers the Application
     * as a root.
     */
    private void addAncestorTree(EObject candidate, HashMap<Object, MadTreeNode> localMap,
	    HashMap<Application, MadTreeNode> applicationMap) {
	if (candidate instanceof Application && localMap.containsKey(candidate)) {
	    applicationMap.put((Application) candidate, localMap.get(candidate));
	}
	while (candidate.eContainer() != null && !localMap.containsKey(candidate.eContainer())) {
	    candidate = candidate.eContainer();
	    MadTreeNode node = new MadTreeNode(null, candidate);
	    localMap.put(candidate, node);
	    if (candidate instanceof Application && !applicationMap.containsKey(candidate)) {
		applicationMap.put((Application) candidate, node);
	    }
	}
    }

    /**
     * Disposes only the cached type images; plugin icons and overlay images obtained from
     * EditorPlugin are not released here.
     */
    public void dispose() {
	for (Image image : fTypeImages.values()) {
	    image.dispose();
	}
	fTypeImages.clear();
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

    }

    /**
     * Keeps visible candidates whose model object, or, for leaves with no model object, whose
     * notification, is in the reference list. Leaves are inserted at the front, so they come
     * before object nodes, in reverse of the map's unspecified iteration order.
     */
    private Collection<MadTreeNode> getApplicableChildren(MadTreeNode compareNode,
	    Collection<MadTreeNode> candidateValues, List<EObject> referenceList) {
	List<MadTreeNode> result = new ArrayList<MadTreeNode>();
	for (MadTreeNode candidateNode : candidateValues) {
	    if (!candidateNode.isVisible) {
		continue;
	    }
	    if (candidateNode.madObject != null && referenceList.contains(candidateNode.madObject)) {
		result.add(candidateNode);
	    } else if (candidateNode.notification != null && candidateNode.madObject == null
		    && referenceList.contains(candidateNode.notification)) {
		result.add(0, candidateNode);
	    }
	}
	return result;
    }

    /**
     * Lists what may appear under a node: containment children by type (Application: event
     * sources; EventSource: nested sources, descriptors, correlation properties, identity
     * specifications and the metric fragments among its properties; EventDescriptor: parts and
     * identity specifications), plus the handler's notifications when the node has both a handler
     * and a model object.
     */
    private List<EObject> getChildrenList(MadTreeNode node) {
	EObject parent = node.madObject;
	List theList = new ArrayList();
	if (parent instanceof com.ibm.wbimonitor.xml.mad.Application) {
	    theList.addAll(((com.ibm.wbimonitor.xml.mad.Application) parent).getEventSource());
	} else if (parent instanceof com.ibm.wbimonitor.xml.mad.EventSource) {
	    theList.addAll(((com.ibm.wbimonitor.xml.mad.EventSource) parent).getEventSource());
	    theList.addAll(((com.ibm.wbimonitor.xml.mad.EventSource) parent).getEventDescriptor());
	    for (com.ibm.wbimonitor.xml.mad.CorrelationPropertySet set : ((com.ibm.wbimonitor.xml.mad.EventSource) parent)
		    .getCorrelationPropertySet()) {
		theList.addAll(set.getProperty());
	    }
	    theList.addAll(((com.ibm.wbimonitor.xml.mad.EventSource) parent).getIdentitySpecification());
	    for (com.ibm.wbimonitor.xml.mad.NamedElement element : ((com.ibm.wbimonitor.xml.mad.EventSource) parent)
		    .getProperties()) {
		if (element instanceof com.ibm.wbimonitor.xml.mad.MetricFragment) {
		    theList.add(element);
		}
	    }
	} else if (parent instanceof com.ibm.wbimonitor.xml.mad.EventDescriptor) {
	    theList.addAll(((com.ibm.wbimonitor.xml.mad.EventDescriptor) parent).getEventPart());
	    theList.addAll(((com.ibm.wbimonitor.xml.mad.EventDescriptor) parent).getIdentitySpecification());
	}
	// For an Application, notifications of changed schema imports are added too, so those change
	// leaves show under the application node.
	if (node.changeHandler != null && node.madObject != null) {
	    theList.addAll(node.changeHandler.getNotifications());
	    if (node.madObject instanceof Application) {
		Iterator<SchemaImport> iter = ((Application) node.madObject).getSchemaImport().iterator();
		while (iter.hasNext()) {
		    SchemaImport candidate = iter.next();
		    if (fChangedMadToDiffMap.containsKey(candidate)) {
			MadTreeNode candidateNode = fChangedMadToDiffMap.get(candidate);
			theList.addAll((candidateNode).changeHandler
				.getNotifications());
		    }
		}
	    }
	}
	return theList;
    }

    /**
     * Label strings map to branch roots; a node's children are searched in the first map holding
     * it, checked added, then removed, then changed, and containsValue scans every value. Unknown
     * elements get an empty array.
     */
    public Object[] getChildren(Object parentElement) {
	Collection collection = null;
	if (Messages.getString("Elements_added").equals(parentElement)) {
	    collection = fAddedApplicationsMap.values();
	} else if (Messages.getString("Elements_removed").equals(parentElement)) {
	    collection = fRemovedApplicationsMap.values();
	} else if (Messages.getString("Elements_changed").equals(parentElement)) {
	    collection = fChangedApplicationsMap.values();
	} else if (parentElement instanceof MadTreeNode) {
	    MadTreeNode node = (MadTreeNode) parentElement;
	    if (fAddedMadToDiffMap.containsValue(node)) {
		collection = getApplicableChildren(node, fAddedMadToDiffMap.values(), getChildrenList(node));
	    } else if (fRemovedMadToDiffMap.containsValue(node)) {
		collection = getApplicableChildren(node, fRemovedMadToDiffMap.values(), getChildrenList(node));
	    } else if (fChangedMadToDiffMap.containsValue(node)) {
		collection = getApplicableChildren(node, fChangedMadToDiffMap.values(), getChildrenList(node));
	    }
	}
	if (collection == null) {
	    return new Object[0];
	}
	Iterator iter = collection.iterator();
	while (iter.hasNext()) {
	    fChildToParentMap.put(iter.next(), parentElement);
	}
	return collection.toArray();
    }

    public Object getParent(Object element) {
	return fChildToParentMap.get(element);
    }

    /**
     * Builds the full child list just to count it, which also records parents in the
     * child-to-parent map.
     */
    public boolean hasChildren(Object element) {
	if (getChildren(element).length > 0) {
	    return true;
	}
	return false;
    }

    public Image getImage(Object element) {
	if (Messages.getString("Elements_added").equals(element)) {
	    return fAddedIcon;
	} else if (Messages.getString("Elements_removed").equals(element)) {
	    return fRemovedIcon;
	} else if (Messages.getString("Elements_changed").equals(element)) {
	    return fChangedIcon;
	} else if (element instanceof MadTreeNode) {
	    return convertToIcon((MadTreeNode) element);
	}
	return null;
    }

    /**
     * Root labels are shown as they are; other non-node elements get empty text.
     */
    public String getText(Object element) {
	String text = "";
	if (element instanceof String) {
	    text = (String) element;
	} else if (element instanceof MadTreeNode) {
	    text = convertToDisplayString((MadTreeNode) element);
	}
	return text;

    }

    /**
     * Column 0 matches the tree image; column 1 shows the icon of the first visual element the
     * notification affects; other columns get no image.
     */
    public Image getColumnImage(Object element, int columnIndex) {
	Image image = null;
	if (columnIndex == 0) {
	    return getImage(element);
	} else if (columnIndex == 1 && element instanceof MadTreeNode) {
	    ChangeHandler handler = ((MadTreeNode) element).changeHandler;
	    if (handler != null && ((MadTreeNode) element).notification != null) {
		List results = ((MadTreeNode) element).notification.getAffectedVisualElements(handler.getModelGroup());
		if (!results.isEmpty()) {
		    return EditorPlugin.getDefault().getImage(
			    EditorPlugin.getImageKeyForMonitorObject(results.get(0)));
		}
	    }
	}
	return image;
    }

    /**
     * Column 1 joins the affected visual elements with ", ": named types use their display name
     * unless null or empty, else their id, so display names "Order" and "" with id "ship1" give
     * "Order, ship1". Column 2 is the selected action's description.
     */
    public String getColumnText(Object element, int columnIndex) {
	String text = "";
	if (columnIndex == 0) {
	    text = getText(element);
	} else {
	    if (element instanceof MadTreeNode) {
		ChangeHandler handler = ((MadTreeNode) element).changeHandler;

		if (handler != null && ((MadTreeNode) element).notification != null) {
		    if (columnIndex == 1) {
			List results = ((MadTreeNode) element).notification.getAffectedVisualElements(handler
				.getModelGroup());
			Iterator iter = results.iterator();
			while (iter.hasNext()) {
			    EObject object = (EObject) iter.next();
			    // The separator is added before any element, so an element of another type still
			    // adds ", " but no name.
			    text += text.length() > 0 ? ", " : "";
			    if (object instanceof NamedElementType) {
				text += ((NamedElementType) object).getDisplayName() != null
					&& !((NamedElementType) object).getDisplayName().equals("") ? ((NamedElementType) object)
					.getDisplayName() : ((NamedElementType) object).getId();
			    } else if (object instanceof EventGroup) {
				text += ((EventGroup) object).getDisplayName();
			    }
			}
		    } else if (columnIndex == 2 && ((MadTreeNode) element).notification != null) {
			Action action = handler.getSelectedAction(((MadTreeNode) element).notification);
			if (action != null) {
			    text = action.getDescription();
			}
		    }
		}
	    }
	}
	return text;
    }

    private String convertToDisplayString(MadTreeNode element) {
	String text = "";
	if (element.madObject == null && element.notification != null) {
	    if (element.notification.getDescription() != null) {
		text = element.notification.getDescription();
	    } else if (element.notification.getNotifier() instanceof SvgElement) {
		// It's SVG
		String oldValue = element.notification.getOldStringValue();
		String newValue = element.notification.getNewStringValue();
		text = Messages.getString("Synchronzation.ChangeFromOldToNew", new String[] { "svg", oldValue,
			newValue });
	    } else {
		Object oldValue = element.notification.getOldValue();
		Object newValue = element.notification.getNewValue();

		String oldDisplayValue = oldValue != null ? oldValue.toString() : "<none>";
		String newDisplayValue = newValue != null ? newValue.toString() : "<none>";
		if (oldValue instanceof QName) {
		    oldDisplayValue = "{" + ((QName) oldValue).getNamespaceURI() + "}"
			    + ((QName) oldValue).getLocalPart();
		}

		if (newValue instanceof QName) {
		    newDisplayValue = "{" + ((QName) newValue).getNamespaceURI() + "}"
			    + ((QName) newValue).getLocalPart();
		}

		text = Messages.getString("Synchronzation.ChangeFromOldToNew", new String[] {
			((EStructuralFeature) element.notification.getFeature())
			.getName(), oldDisplayValue, newDisplayValue });
	    }
	} else {
	    EObject element2 = element.madObject;
	    if (element2 instanceof NamedElement) {
		String candidateText = ((NamedElement) element2).getDisplayName();
		text = candidateText != null ? candidateText : ((NamedElement) element2).getName();
		if (element2 instanceof MetricFragment) {
		    MetricFragment fragment = (MetricFragment) element2;
		    // Fragments from this timing interval pattern are labelled start or end by their name
		    // prefix.
		    if ("com.ibm.wbimonitor.xml.gen.patterns.wle.TimingIntervalPattern".equals(fragment
			    .getTemplateId())) {
			if (fragment.getName().startsWith("Start_Earliest_")
				|| fragment.getName().startsWith("Start_Latest_")) {
			    text = Messages.getString("Synchronization.TimingIntervalStart", new String[] { text });
			} else {
			    text = Messages.getString("Synchronization.TimingIntervalEnd", new String[] { text });
			}
		    }
		    // Names ending in "_PRE" get a ring-above mark after the label.
		    if (fragment.getName().endsWith("_PRE") ) {
			text += '\u02da';
		    }
		}
	    }
	}
	return text;
    }

    /**
     * A typed element uses the extension icon for its type, with an add, remove or change overlay
     * chosen by map membership when it has a handler, or the plain cached image when it is a
     * placeholder. A metric fragment gets an icon only when it has a handler; a change leaf gets
     * its branch icon; anything else gets null.
     */
    private Image convertToIcon(MadTreeNode node) {
	EObject element = node.madObject;
	if (element instanceof TypedElement) {
	    QName type = ((TypedElement) element).getType();
	    if (node.changeHandler != null) {
		ImageDescriptor overlay = null;
		if (fAddedMadToDiffMap.containsValue(node)) {
		    overlay = fAddedOverlay;
		} else if (fRemovedMadToDiffMap.containsValue(node)) {
		    overlay = fRemovedOverlay;
		} else if (fChangedMadToDiffMap.containsValue(node)) {
		    overlay = fChangedOverlay;
		}

		return EditorPlugin.getDefault().getOverlayImage(
			ExtensionPointUtils.getIcon(type.toString(), element), overlay, 2);
	    } else {
		ImageDescriptor descriptor = ExtensionPointUtils.getIcon(type.toString(), element);
		Image image = fTypeImages.get(descriptor);
		if (image == null) {
		    image = descriptor.createImage();
		    fTypeImages.put(descriptor, image);
		}
		return image;
	    }
	} else if (element instanceof MetricFragment) {
	    if (node.changeHandler != null) {
		ImageDescriptor overlay = null;
		if (fAddedMadToDiffMap.containsValue(node)) {
		    overlay = fAddedOverlay;
		} else if (fRemovedMadToDiffMap.containsValue(node)) {
		    overlay = fRemovedOverlay;
		} else if (fChangedMadToDiffMap.containsValue(node)) {
		    overlay = fChangedOverlay;
		}
		return EditorPlugin.getDefault().getOverlayImage(
			EditorPlugin.getDefault().getImageDescriptor("metric"), overlay, 2);
	    }
	} else if (node.madObject == null && node.notification != null) {
	    if (fAddedMadToDiffMap.containsValue(node)) {
		return fAddedIcon;
	    } else if (fRemovedMadToDiffMap.containsValue(node)) {
		return fRemovedIcon;
	    } else if (fChangedMadToDiffMap.containsValue(node)) {
		return fChangedIcon;
	    }
	}
	return null;
    }

    /**
     * Listeners are not kept, and isLabelProperty returns false, so no property change asks the
     * viewer to refresh a label.
     */
    public void addListener(ILabelProviderListener listener) {

    }

    public boolean isLabelProperty(Object element, String property) {
	return false;
    }

    public void removeListener(ILabelProviderListener listener) {

    }

    /**
     * Must be set before getElements for progress to be reported during analysis.
     */
    public void setProgressMonitor(IProgressMonitor monitor) {
	this.fProgressMonitor = monitor;
    }
}

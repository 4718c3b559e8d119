/*
 * Builds the right-click menu for EventSource nodes in a wizard's tree, offering to select or
 * deselect events or patterns, either on the clicked node only or on it and all its descendants.
 * Each action writes the choice through the MadModelAccessor and then refreshes icons and fonts on
 * whichever of the two SelectEventSourceWizardPage types hosts the tree. It then reselects the
 * node and updates page completion and button state. Select actions also walk up certain ancestor
 * types, forcing their start/end events and applicable required patterns on and ticking matching
 * rows in the page's pattern and event tables. setModelAccessor must be called before any action
 * runs, because every action dereferences the accessor.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IRequiredPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Items are added on every menuAboutToShow call; nothing in this class removes earlier items from
 * the manager.
 */
public class MadTreeMenuProvider implements IMenuListener {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$

	private TreeViewer treeViewer;
	private Tree tree;
	private WizardPage wizardPage;
	private MadModelAccessor modelAccessor;
	/**
	 * Reassigned on every menu opening and read by the actions when they run, so an action works
	 * on the node that was current when the latest menu opened.
	 */
	private EventSource selectedEventSource = null;
	
	/**
	 * Codes passed to checkButtonDisplay to tell the page whether patterns (0) or events (1) were
	 * changed.
	 */
	private final int PATTERN_TYPE = 0;
	private final int EVENT_TYPE = 1;
	
	public MadTreeMenuProvider(TreeViewer treeViewer, WizardPage wizardPage){
		this.treeViewer = treeViewer;
		// Kept so the actions can read the selected TreeItems directly, both for overlay refresh
		// and for locating ancestor items in collectMonitorContextEvent.
		this.tree = treeViewer.getTree();
		this.wizardPage = wizardPage;
	}
	
	/*
	 *For each EventSource node, there will be four kinds of generated context menu
	 *1. "Select Event(s)"
	 *2. "Select Pattern(s)"
	 *3. "Deselect Event(s)"
	 *4. "Deselect Pattern(s)"
	 *Each menu has two sub menus:
	 *1.At this level
	 *2.At this level and below
	 */
	public void menuAboutToShow(IMenuManager manager) {
		// The cast assumes the viewer hands out a StructuredSelection; an empty selection yields a
		// null first element, which fails the instanceof test below, so no items are added.
		ISelection selections = treeViewer.getSelection();
		Object firstSelection = ((StructuredSelection)selections).getFirstElement();
		// Only the first selected element decides the menu; non-EventSource nodes get no items.
		if(!(firstSelection instanceof EventSource))
			return;
		selectedEventSource = (EventSource)firstSelection;
		// Copied when the menu opens, so the at-this-level event actions use the node's
		// descriptors as they were at that moment.
		final List eventList = new ArrayList();
		eventList.addAll(selectedEventSource.getEventDescriptor());
		// Patterns registered for the node's type, shared by both at-this-level pattern actions.
		final List patternList = getPatternList(selectedEventSource);
		MenuManager subEventMenu1 = new MenuManager(Messages.getString("ElementSelectionWizardPage.selectEventsContextMenu")); //$NON-NLS-1$
		subEventMenu1.add(new Action(Messages.getString("ElementSelectionWizardPage.atThisLevelSubMenu")) { //$NON-NLS-1$
			public void run() {
				selectOneLevel(selectedEventSource, eventList, true, true, true, true);
				// Reselecting before checkRequiredParentEvents matters, because
				// collectMonitorContextEvent reads tree.getSelection() to find the ancestor
				// TreeItems it refreshes.
				treeViewer.setSelection(new StructuredSelection(selectedEventSource));
				// Only the select actions run this; the deselect actions skip it, so ancestor
				// start/end events and required patterns stay checked after a deselect.
				checkRequiredParentEvents(selectedEventSource);
				wizardPage.setPageComplete(modelAccessor.hasPatternorEventChecked());
				if(wizardPage instanceof SelectEventSourceWizardPage)
					((SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(EVENT_TYPE);
				else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(EVENT_TYPE);
			}
		});
		subEventMenu1.add(new Action(Messages.getString("ElementSelectionWizardPage.atThisLevelAndBelowSubMenu")) { //$NON-NLS-1$
			public void run() {
				// selectAllLevel updates the whole subtree without refreshing per node, so the
				// icon and font refresh below is done once for the selected tree items.
				selectAllLevel(selectedEventSource, true, true);
				if(wizardPage instanceof SelectEventSourceWizardPage) {
					((SelectEventSourceWizardPage)wizardPage).setOverlayIconForTree(tree.getSelection());
					((SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
				} else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage) {
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setOverlayIconForTree(tree.getSelection());
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
				}
				treeViewer.setSelection(new StructuredSelection(selectedEventSource));
				checkRequiredParentEvents(selectedEventSource);
				wizardPage.setPageComplete(modelAccessor.hasPatternorEventChecked());
				if(wizardPage instanceof SelectEventSourceWizardPage)
					((SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(EVENT_TYPE);
				else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(EVENT_TYPE);
			}
		});
		manager.add(subEventMenu1);
		
		MenuManager subEventMenu2 = new MenuManager(Messages.getString("ElementSelectionWizardPage.selectPatternsContextMenu")); //$NON-NLS-1$
		subEventMenu2.add(new Action(Messages.getString("ElementSelectionWizardPage.atThisLevelSubMenu")) { //$NON-NLS-1$
			public void run() {
				// Same flow as the event action above, but isEvent is false, so the pattern list
				// is stored and each pattern's required events are added to the required-event
				// map.
				selectOneLevel(selectedEventSource, patternList, false, true, true, true);
				treeViewer.setSelection(new StructuredSelection(selectedEventSource));
				checkRequiredParentEvents(selectedEventSource);
				wizardPage.setPageComplete(modelAccessor.hasPatternorEventChecked());
				if(wizardPage instanceof SelectEventSourceWizardPage)
					((SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(PATTERN_TYPE);
				else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(PATTERN_TYPE);
			}
		});
		subEventMenu2.add(new Action(Messages.getString("ElementSelectionWizardPage.atThisLevelAndBelowSubMenu")) { //$NON-NLS-1$
			public void run() {
				selectAllLevel(selectedEventSource, false, true);
				if(wizardPage instanceof SelectEventSourceWizardPage) {
					((SelectEventSourceWizardPage)wizardPage).setOverlayIconForTree(tree.getSelection());
					((SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
				} else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage) {
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setOverlayIconForTree(tree.getSelection());
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
				}
				treeViewer.setSelection(new StructuredSelection(selectedEventSource));
				checkRequiredParentEvents(selectedEventSource);
				wizardPage.setPageComplete(modelAccessor.hasPatternorEventChecked());
				if(wizardPage instanceof SelectEventSourceWizardPage)
					((SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(PATTERN_TYPE);
				else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(PATTERN_TYPE);
			}
		});
		manager.add(subEventMenu2);
		// Separates the two select submenus from the two deselect submenus.
		manager.add(new Separator());
		
		MenuManager subEventMenu3 = new MenuManager(Messages.getString("ElementSelectionWizardPage.deselectEventsContextMenu")); //$NON-NLS-1$
		subEventMenu3.add(new Action(Messages.getString("ElementSelectionWizardPage.atThisLevelSubMenu")) { //$NON-NLS-1$
			public void run() {
				// isSelect false makes selectOneLevel store an empty event list for this node.
				selectOneLevel(selectedEventSource, eventList, true, false, true, true);
				treeViewer.setSelection(new StructuredSelection(selectedEventSource));
				wizardPage.setPageComplete(modelAccessor.hasPatternorEventChecked());
				if(wizardPage instanceof SelectEventSourceWizardPage)
					((SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(EVENT_TYPE);
				else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(EVENT_TYPE);
			}
		});
		subEventMenu3.add(new Action(Messages.getString("ElementSelectionWizardPage.atThisLevelAndBelowSubMenu")) { //$NON-NLS-1$
			public void run() {
				selectAllLevel(selectedEventSource, true, false);
				if(wizardPage instanceof SelectEventSourceWizardPage) {
					((SelectEventSourceWizardPage)wizardPage).setOverlayIconForTree(tree.getSelection());
					((SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
				} else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage) {
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setOverlayIconForTree(tree.getSelection());
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
				}
				treeViewer.setSelection(new StructuredSelection(selectedEventSource));
				wizardPage.setPageComplete(modelAccessor.hasPatternorEventChecked());
				if(wizardPage instanceof SelectEventSourceWizardPage)
					((SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(EVENT_TYPE);
				else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(EVENT_TYPE);
			}
		});
		manager.add(subEventMenu3);
		
		MenuManager subEventMenu4 = new MenuManager(Messages.getString("ElementSelectionWizardPage.deselectPatternsContextMenu")); //$NON-NLS-1$
		subEventMenu4.add(new Action(Messages.getString("ElementSelectionWizardPage.atThisLevelSubMenu")) { //$NON-NLS-1$
			public void run() {
				// The full pattern list is still passed so selectOneLevel can remove each
				// pattern's required events from the map, even though it stores an empty pattern
				// list.
				selectOneLevel(selectedEventSource, patternList, false, false, true, true);
				treeViewer.setSelection(new StructuredSelection(selectedEventSource));
				wizardPage.setPageComplete(modelAccessor.hasPatternorEventChecked());
				if(wizardPage instanceof SelectEventSourceWizardPage)
					((SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(PATTERN_TYPE);
				else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(PATTERN_TYPE);
			}
		});
		subEventMenu4.add(new Action(Messages.getString("ElementSelectionWizardPage.atThisLevelAndBelowSubMenu")) { //$NON-NLS-1$
			public void run() {
				selectAllLevel(selectedEventSource, false, false);
				if(wizardPage instanceof SelectEventSourceWizardPage) {
					((SelectEventSourceWizardPage)wizardPage).setOverlayIconForTree(tree.getSelection());
					((SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
				} else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage) {
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setOverlayIconForTree(tree.getSelection());
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
				}
				treeViewer.setSelection(new StructuredSelection(selectedEventSource));
				wizardPage.setPageComplete(modelAccessor.hasPatternorEventChecked());
				if(wizardPage instanceof SelectEventSourceWizardPage)
					((SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(PATTERN_TYPE);
				else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).checkButtonDisplay(PATTERN_TYPE);
			}
		});
		manager.add(subEventMenu4);
	}

	/**
	 * Patterns come from the extension-point registry for the node's type; collectRequiredPatterns
	 * checks the result for null or empty, while the other callers iterate it directly.
	 */
	private List getPatternList(EventSource eventSource) {
		List patternList = ExtensionPointUtils.getPatterns(eventSource.getType());
		
		return patternList;
	}
	
	/**
	 * For patterns, stores either the given list or an empty one in the pattern position (null for
	 * events) and then updates the required-event map per pattern. For events, it stores the list
	 * or an empty one in the event position (null for patterns). The two trailing flags control
	 * the per-node overlay and font refresh.
	 */
	private void selectOneLevel(EventSource eventSource, List objects, boolean isEvent, boolean isSelect, boolean isNeedChangeColor, boolean isNeedRefreshOverlay) {
		if(!isEvent) {
			if(!isSelect)
				modelAccessor.setPatternsAndEvents(eventSource, new ArrayList(), null);
			else
				modelAccessor.setPatternsAndEvents(eventSource, objects, null);
			
			// Runs for deselect as well, which is how the required events of the removed patterns
			// leave the map.
			for(Object object : objects) {
				IPatternDescriptor patternDescriptor = (IPatternDescriptor)object;
				collectRequiredEvent(eventSource, patternDescriptor, isSelect);
			}
		}
		else {
			if(!isSelect)
				objects = new ArrayList();
			modelAccessor.setPatternsAndEvents(eventSource, null, objects);
		}
		
		// selectAllLevel passes false here so the tree is not refreshed once per visited node.
		if (isNeedRefreshOverlay) {
			if(wizardPage instanceof SelectEventSourceWizardPage) {
				((SelectEventSourceWizardPage)wizardPage).setOverlayIcon(null, eventSource);
				if(isNeedChangeColor)
					((SelectEventSourceWizardPage)wizardPage).setTreeFont(eventSource, false);
			} else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage) {
				((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setOverlayIcon(null, eventSource);
				if(isNeedChangeColor)
					((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setTreeFont(eventSource, false);
			}
		}
	}

	/**
	 * Recursively applies one choice to a node and every descendant, in pre-order: for A with
	 * children B and C, where B has child D, the visit order is A, B, D, C. Events use the node's
	 * own descriptors (or an empty list when deselecting). Patterns always use the full list for
	 * the node's type, which selectOneLevel empties for storage on deselect.
	 */
	private void selectAllLevel(EventSource eventSource, boolean isEvent, boolean isSelect) {
		List objects = new ArrayList();
		if(isEvent) {
			if(isSelect)
				objects.addAll(eventSource.getEventDescriptor());
		}
		else
			objects = getPatternList(eventSource);
		selectOneLevel(eventSource, objects, isEvent, isSelect, false, false);
		
		List childrenEventSource = eventSource.getEventSource();
		// A leaf, or a node with a null child list, ends this branch.
		if(childrenEventSource == null || childrenEventSource.isEmpty())
			return;
		for(Iterator iter = childrenEventSource.iterator(); iter.hasNext();) {
			EventSource childEventSource = (EventSource)iter.next();
			selectAllLevel(childEventSource, isEvent, isSelect);
		}
	}

	/**
	 * Climbs the container chain only while each ancestor is an EventSource of one of the six
	 * listed types. The first ancestor that fails the test stops the climb, so matching ancestors
	 * above it are not reached. Each matching ancestor gets its start and end events forced on. If
	 * at least one ancestor matched, the node's own required pattern rows are then ticked.
	 */
	protected void checkRequiredParentEvents(EventSource eventSource) {
		boolean isCheck = false;
		EObject parent = eventSource.eContainer();
		while(parent instanceof EventSource && 
				("HumanTask.Task".equals(((EventSource)parent).getType().getLocalPart()) ||
						"HumanTask.Task.Adhoc".equals(((EventSource)parent).getType().getLocalPart()) ||
						"BPEL.Staff".equals(((EventSource)parent).getType().getLocalPart()) ||
						"BPD.Process".equals(((EventSource)parent).getType().getLocalPart()) ||
						"BPD.SUB.Process".equals(((EventSource)parent).getType().getLocalPart()) ||
						"ProcessApp".equals(((EventSource)parent).getType().getLocalPart()))) {
			collectMonitorContextEvent((EventSource)parent);
			parent = ((EventSource)parent).eContainer();
			isCheck = true;
		}

		if(isCheck){
			checkRequiredPatternItems(eventSource);
		}	
	}

	
	/**
	 * Marks every start or end event of the ancestor as checked and merges those events into the
	 * accessor's checked-event map. It then turns on the ancestor's applicable required patterns
	 * and refreshes that ancestor's tree item. An ancestor with no start or end events gets no map
	 * or pattern update but still gets the tree refresh.
	 */
	private void collectMonitorContextEvent(EventSource parentEvent) {
		List eventList = parentEvent.getEventDescriptor();
		List requiredParentEvent = new ArrayList();
	
		for(Iterator iter=eventList.iterator(); iter.hasNext();){
			EventDescriptor event = (EventDescriptor)iter.next();
			if(event.isIsStartEvent() || event.isIsEndEvent()){
				modelAccessor.setEvent(parentEvent, event, true);
				requiredParentEvent.add(event);
			}
		}
		HashMap checkedEventMap = modelAccessor.getCheckedEventMap();
		
		if(!requiredParentEvent.isEmpty()){
			// Merge without duplicates: an existing entry [E1] plus required [E1, E2] becomes [E1,
			// E2]; with no entry, the new list itself becomes the value.
			if(checkedEventMap.containsKey(parentEvent)){
				List events = (List) checkedEventMap.get(parentEvent);
				for(Iterator iter=requiredParentEvent.iterator(); iter.hasNext();){
					Object o = iter.next();
					if(!events.contains(o))
						events.add(o);
				}
			}else
				checkedEventMap.put(parentEvent, requiredParentEvent);
			
			// Required patterns of the ancestor are applied only when it had at least one start or
			// end event.
			collectRequiredPatterns(parentEvent);
			
		}
		
		TreeItem[] treeItems = tree.getSelection();
		if(treeItems == null || treeItems.length < 1)
			return;
		// From each selected item, climbs parent items until one holds the ancestor as data. Only
		// that item is refreshed, and break ends the climb. If no parent item matches, the climb
		// reaches the root without any refresh.
		for(TreeItem treeItem : treeItems) {
			while(treeItem.getParentItem() != null) {
				TreeItem parentItem = treeItem.getParentItem();
				if(!parentEvent.equals(parentItem.getData()))
					treeItem = parentItem;
				else {
					if(wizardPage instanceof SelectEventSourceWizardPage) {
						((SelectEventSourceWizardPage)wizardPage).setOverlayIcon(parentItem, parentEvent);
						((SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
					} else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage) {
						((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setOverlayIcon(parentItem, parentEvent);
						((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).setTreeFont(null, true);
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Rebuilds the required-event entry for one source from the rows currently checked in the
	 * page's pattern table, and replaces any earlier entry. If no events result, the entry is left
	 * removed. On a page of neither known type, it returns before touching the map.
	 */
	private void collectRequiredEvent(EventSource eventSource) {
		List finalRequiredEvents = new ArrayList();
		Table patternTable = null;
		if(wizardPage instanceof SelectEventSourceWizardPage)
			patternTable = ((SelectEventSourceWizardPage)wizardPage).getPatternTable();
		else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
			patternTable = ((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).getPatternTable();
		else
			return;

		for(TableItem item : patternTable.getItems()) {
			if(!item.getChecked())
				continue;
			IPatternDescriptor pattern = (IPatternDescriptor)item.getData();
			
			List requiredEvents = pattern.getRequiredMADElements(eventSource, false);
			for(Object object : requiredEvents) {
				if(object instanceof EventDescriptor) {
					// Required events that belong to other sources are ignored here, unlike the
					// three-argument overload, which files them under their own container.
					if(((EventDescriptor)object).eContainer().equals(eventSource)) {
						if(!finalRequiredEvents.contains(object))
							finalRequiredEvents.add(object);
					}
				}
			}
		}
		
		HashMap requiredEventMap = modelAccessor.getRequiredEventMap();
		
		// Removing first means an empty result leaves no stale entry behind.
		if(requiredEventMap.containsKey(eventSource))
			requiredEventMap.remove(eventSource);
		
		if(finalRequiredEvents.isEmpty())
			return;
		
		requiredEventMap.put(eventSource, finalRequiredEvents);
	}

	/**
	 * For each pattern of the source's type that is applicable and also an
	 * IRequiredPatternDescriptor, marks it checked in the accessor. It then recomputes required
	 * events from the pattern table's checked rows. Applicable patterns that are not required are
	 * left alone.
	 */
	private void collectRequiredPatterns(EventSource eventSource){
		List patterns = getPatternList(eventSource);
				
		if(patterns == null || patterns.isEmpty())
			return;
		else{
			for(Iterator iter=patterns.iterator(); iter.hasNext();){
				IPatternDescriptor pattern = (IPatternDescriptor) iter.next();
				boolean isApplicable = pattern.isApplicable(eventSource, false);
				if(isApplicable){
					if(pattern instanceof IRequiredPatternDescriptor){
						modelAccessor.setPattern(eventSource, pattern, true);
						collectRequiredEvent(eventSource);
					}
					
				}
			}
		}
	}
		
	/**
	 * Ticks every pattern-table row whose pattern is applicable to the node and is a required
	 * pattern, and records it in the accessor. Then it recomputes the node's required events and
	 * syncs the event table; this runs once per such row.
	 */
	private void checkRequiredPatternItems(EventSource eventSource){
		Table patternTable = null;
		if(wizardPage instanceof SelectEventSourceWizardPage)
			patternTable = ((SelectEventSourceWizardPage)wizardPage).getPatternTable();
		else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
			patternTable = ((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).getPatternTable();
		else
			return;
		
		for(TableItem item : patternTable.getItems()) {
			IPatternDescriptor pattern = (IPatternDescriptor)item.getData();
			boolean isApplicable = pattern.isApplicable(eventSource, false);
			if(isApplicable)
				if(pattern instanceof IRequiredPatternDescriptor){
					item.setChecked(true);
					modelAccessor.setPattern(eventSource, pattern, true);
					collectRequiredEvent(eventSource);
					checkRequiredEventItems(eventSource);
				}				
		}
	}
	
	/**
	 * Rows whose data is a required event are checked and greyed. A grey row that is no longer
	 * required gets the table's normal foreground back, and its check state is restored from the
	 * accessor's checked events. Rows that are neither required nor grey are not touched.
	 */
	private void checkRequiredEventItems(EventSource eventSource){
		List requiredEvents = null;
		HashMap requiredEventMap = modelAccessor.getRequiredEventMap();
	
		// A missing map or entry counts as no required events, so every grey row reverts.
		if (requiredEventMap == null ||!requiredEventMap.containsKey(eventSource))
			requiredEvents = new ArrayList();
		else
			requiredEvents= (List)requiredEventMap.get(eventSource);
	
		Table eventTable = null;
		if(wizardPage instanceof SelectEventSourceWizardPage)
			eventTable = ((SelectEventSourceWizardPage)wizardPage).getEventTable();
		else if(wizardPage instanceof com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)
			eventTable = ((com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.SelectEventSourceWizardPage)wizardPage).getEventTable();
		else
			return;
		
		TableItem[] eventItems = eventTable.getItems();
		for(int i=0; i < eventItems.length; i++){
			if(requiredEvents.contains(eventItems[i].getData())){
				eventItems[i].setChecked(true);
				Display display = wizardPage.getShell().getDisplay();
				eventItems[i].setForeground(display.getSystemColor(SWT.COLOR_GRAY));
			}else if(eventItems[i].getForeground().equals(wizardPage.getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY))){
				eventItems[i].setForeground(eventTable.getForeground());
				List checkedEvents = modelAccessor.getCheckedEvents(eventSource, false);
				if(checkedEvents != null && checkedEvents.contains(eventItems[i].getData()))
					eventItems[i].setChecked(true);
				else
					eventItems[i].setChecked(false);
			}
		}
	}

	/**
	 * Must be set before any menu action runs; every action and helper that records choices reads
	 * this field.
	 */
	public void setModelAccessor(MadModelAccessor modelAccessor) {
		this.modelAccessor = modelAccessor;
	}
	
	/**
	 * For each EventDescriptor the pattern requires, updates the map entry keyed by that event's
	 * container, which may be a source other than the given one. Selecting adds without
	 * duplicates, and deselecting removes the event. Example: a pattern needs E1 in S and E2 in T,
	 * so selecting gives S→[E1] and T→[E2]. Deselecting then empties both lists, which deletes
	 * both entries.
	 */
	private void collectRequiredEvent(EventSource eventSource, IPatternDescriptor pattern, boolean isSelect) {
		HashMap requiredEventMap = modelAccessor.getRequiredEventMap();
		
		List requiredEvents = pattern.getRequiredMADElements(eventSource, false);
		// A pattern with no required elements leaves the map unchanged.
		if(requiredEvents == null || requiredEvents.isEmpty())
			return;
		for(Object object : requiredEvents) {
			if(!(object instanceof EventDescriptor))
				continue;
			List thisEventSourceRequiredEvents = null;
			if(requiredEventMap.containsKey(((EventDescriptor)object).eContainer())) {
				thisEventSourceRequiredEvents = (List)requiredEventMap.get(((EventDescriptor)object).eContainer());
				if(isSelect) {
					if(!thisEventSourceRequiredEvents.contains(object)) {
						thisEventSourceRequiredEvents.add(object);
					}
				}
				else
					thisEventSourceRequiredEvents.remove(object);
			}
			else {
				if(isSelect) {
					// Capacity 5 is only the initial size; the list grows as needed.
					thisEventSourceRequiredEvents = new ArrayList(5);
					thisEventSourceRequiredEvents.add(object);
				}
			}
			
			// Existing lists are put back under the same key. When deselecting with no prior
			// entry, the list is still null and the remove is a no-op on an absent key.
			if (thisEventSourceRequiredEvents != null && !thisEventSourceRequiredEvents.isEmpty())
				requiredEventMap.put(((EventDescriptor)object).eContainer(), thisEventSourceRequiredEvents);
			else
				requiredEventMap.remove(((EventDescriptor)object).eContainer());
		}
	}

}

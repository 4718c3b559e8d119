/*
 * Builds the master tree of a monitor model editor form section and keeps it in step with the
 * model. createClientArea creates an SWT tree inside a JFace TreeViewer with a sorter, a filter,
 * hover tooltips and a help context. refreshTreeModel then builds a MonitorModelAccessor that
 * serves as content provider, label provider and change source, with this section as its listener.
 * Model notifications pass through notifyChanged to the UI thread, where internalNotifyChanged
 * refreshes, expands and selects the affected subtree based on the notifier type and event kind.
 * The doRefresh and doSelection flags let callers mute refreshes or selection changes, and
 * createClientArea must run before any tree method because it creates treeViewer.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.ui.actions.MasterTreeFilterSetting;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MonitorModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Section;

public class BmMasterPartSection extends TitleFormSection {

	/**
	 * The raw SWT tree made in createClientArea; treeViewer wraps it and all later updates go
	 * through the viewer.
	 */
	private Tree modelTree;
	
	private TreeViewer treeViewer;
	
	/**
	 * Created by refreshTreeModel, which first unregisters this section from any previous
	 * accessor; it is null before the first refresh and after disposeModelAccessor.
	 */
	private MonitorModelAccessor iModelAccessor;	
	
    private MasterTreeFilterSetting filterSetting = new MasterTreeFilterSetting();
    
    private NamedElementType selectedElement;
    
    /**
     * When false, model notifications still refresh and expand the tree but leave the current
     * selection alone.
     */
    private boolean doSelection = true;
    /**
     * When false, refreshTreeViewer and notifyChanged return at once and refreshErrorStatus
     * rebuilds the error map without refreshing the tree.
     */
    private boolean doRefresh = true;
    
    /**
     * Passed to MonitorModelAccessor and BeMasterTreeMenuProvider; the two-argument constructor
     * leaves it at -1.
     */
    private int modelType = -1;
	
	public BmMasterPartSection(IManagedForm managedForm, MMEEditingDomain mmeEditingDomain) {
		this(managedForm, mmeEditingDomain, -1);
	}
	
	/**
	 * Construct MasterParSection with the given type of MonitorModelAccessor
	 * @param managedForm
	 * @param mmeEditingDomain
	 * @param type
	 */
	public BmMasterPartSection(IManagedForm managedForm, MMEEditingDomain mmeEditingDomain, int type){
		super(4096);
		this.modelType = type;
		setManagedForm(managedForm);
		setEditingDomain(mmeEditingDomain);
	}
	
	@Override
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		Section s = getSection();
		
		//when corresponding models are selected and are not filtered out, 
		//expand the tree view to the level of the selected model node and the selected model node
		s.addMouseListener(new MouseListener(){

			public void mouseDoubleClick(MouseEvent e) {
				// Only acts when the event data holds a NamedElementType; expanding and then
				// collapsing everything closes every branch, so only the path to obj and one level
				// under it stay open before obj is selected.
				if(e.data != null && e.data instanceof NamedElementType){			
					NamedElementType obj = (NamedElementType)e.data;
					treeViewer.expandAll();
					treeViewer.collapseAll();
					treeViewer.expandToLevel(obj, 1);
					treeViewer.setSelection(new StructuredSelection(obj));
				}
			}

			public void mouseDown(MouseEvent e) {				
			}

			public void mouseUp(MouseEvent e) {
				}
			
		});
						
		// Two columns with 2-pixel margins around the tree.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		parent.setLayout(layout);
	
		// SWT.MULTI allows several selected nodes, though getSelectedModel reports only the first.
		modelTree = toolkit.createTree(parent, SWT.MULTI);
		
		GridData gdt = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL |GridData.GRAB_VERTICAL );
		// Small size hints keep the preferred size low, while FILL_BOTH and both grab flags let
		// the tree take all free space in the section.
		gdt.heightHint = 20;
		gdt.widthHint = 100;
		
		modelTree.setLayoutData(gdt);
		
		treeViewer = new TreeViewer(modelTree);
		// Sibling nodes are ordered by the sorter, which uses an ElementNodeCollator.
		BeModelTreeSorter compare = new BeModelTreeSorter(new ElementNodeCollator());
		treeViewer.setSorter(compare);
			
		treeViewer.addFilter(new BeMasterTreeFilter(20));
			
		treeViewer.getTree().addMouseTrackListener(new MouseTrackListener(){

			public void mouseEnter(MouseEvent e) {				
			}

			public void mouseExit(MouseEvent e) {				
			}

			//use the id + display name as tool tip
			public void mouseHover(MouseEvent e) {
					
				// The tooltip is rebuilt on each hover from the item under the pointer: its ID,
				// then its visible label text, which may differ from the model name.
				Tree tree = (Tree) e.getSource(); 
				TreeItem item = tree.getItem(new Point(e.x, e.y));
				
				if (item != null) {
					
					if (item.getData() instanceof NamedElementType){
						NamedElementType ele = (NamedElementType)item.getData();
						String hover = Messages.getString("InfoSection.Id") + " "
										+ ele.getId() + "\n"
						+ Messages.getString("InfoSection.Name") + " "
						+ item.getText();
						
						// For ranges the start and end lines are added separately, each only when
						// both the wrapper and its value are non-null, so a range with only an end
						// value shows just the end line.
						if (ele instanceof RangeType) {
							
							if (((RangeType) ele).getStartValue() != null && ((RangeType) ele).getStartValue().getValue() != null) {
								hover += "\n" + Messages.getString("HOVER_STARTVALUE")
										+ " " + (((RangeType) ele).getStartValue().getValue()).toString();
							}

							if (((RangeType) ele).getEndValue() != null && ((RangeType) ele).getEndValue().getValue() != null) {
								hover += "\n" + Messages.getString("HOVER_ENDVALUE") + " "
										+ (((RangeType) ele).getEndValue().getValue()).toString();
							}
						}

						String displayName = ele.getDisplayName();
						// A display name that ends with the ring-above character gets a separator
						// and a HOVER_RINGABOVE message built from the name without that last
						// character; for example "Orders˚" passes "Orders".
						if (displayName != null && displayName.endsWith(Character.toString('\u02DA')))	{
							String easyName = displayName.substring(0, displayName.length() - 1);
							hover += "\n" + "__________\n"+Messages.getString("HOVER_RINGABOVE", new String []{easyName});
						}
						
						tree.setToolTipText(hover);
					}
				} else {
					// Only a hover over empty space clears the tooltip; a hover over an item whose
					// data is not a NamedElementType leaves the previous text in place.
					tree.setToolTipText(null);
				}		
			}
			
		});
				
		String helpID = HelpUtil.getContextId();
		// Falls back to a fixed context ID when HelpUtil supplies none.
		if(helpID == null){
			helpID = "com.ibm.wbpm.wid.tkit.csh.monitordetailsmodelhelpid";
		}
		PlatformUI.getWorkbench().getHelpSystem().setHelp(s, helpID);
		
		return parent;
	}
	
	/**
	 * Expand the tree to the level of currently selected node
	 * @param selected
	 */
	public void refreshTreeViewer(NamedElementType selected){
		if(!doRefresh){
			return;
		}
		refreshTreeModel();
		
		// With no explicit target, the root MonitorType held by the section is used.
		if(selected == null) selected = getModel();
		
		if(selected != null){
			// The root node opens two levels from the top of the tree, while any other node is
			// revealed with one level of children opened under it.
			if(selected instanceof  MonitorType ){
				treeViewer.expandToLevel(2);
			}else{
				treeViewer.expandToLevel(selected, 1); 
			}
			
			treeViewer.setSelection(new StructuredSelection(selected));
		}else{
			// Without a model there is nothing to select, so only the top two levels are opened.
			treeViewer.expandToLevel(2);
		}
		
	}
	
	public void setDoSelection(boolean doSelection){
		this.doSelection = doSelection;
	}
	
	public void setDoRefresh(boolean doRefresh){
		this.doRefresh = doRefresh;
	}
	
	
	public void notifyChanged(final Notification notification) {
		if(!doRefresh){
			return;
		}		
		// The update is queued on the display thread and runs later; doRefresh is checked when the
		// update is queued, not when it runs.
		Display.getDefault().asyncExec(new Runnable(){
			public void run() {
				internalNotifyChanged( notification);
			}			
		});		
	}
	
	private void internalNotifyChanged(Notification notification) {
		EObject eObj = (EObject) notification.getNotifier();
		// Notifications from root or detached objects are ignored, since several branches below
		// depend on the notifier's container.
		if (eObj == null || eObj.eContainer() == null) {
			return;
		}
		Object features = notification.getFeature();
		Object newVal = notification.getNewValue();
		Object oldVal = notification.getOldValue();
		int type = notification.getEventType();
		
		// If KPIModel changed, register as listener again
		if (MmPackage.eINSTANCE.getMonitorType_KpiModel().equals(features)) {
			// A new KPI model gets this section as an adapter once, guarded by contains; setting
			// the feature to null detaches the section from the old KPI model.
			if (type == Notification.SET && newVal != null) {
				if (!((EObject) newVal).eAdapters().contains(this))
					((EObject) newVal).eAdapters().add(this);
			} else if (type == Notification.SET && newVal == null) {
				((EObject) oldVal).eAdapters().remove(this);
			}
		}
		//MonitorDetails listen to events, KPI model listen to target
		if ((eObj instanceof MonitorDetailsModelType || eObj  instanceof KPIModelType)
				&& (type == Notification.ADD || type == Notification.REMOVE)) {// a new monitor node is added/remove from the tree
			// A new context is shown by refreshing its owner's container, opening that one level
			// and, if allowed, selecting the new node.
			if (type == Notification.ADD && newVal instanceof ContextType) {
				treeViewer.refresh(eObj.eContainer(),true);
				treeViewer.expandToLevel(eObj.eContainer(), 1);
				if(doSelection){
					treeViewer.setSelection(new StructuredSelection(newVal));
				}
			} else if (type == Notification.REMOVE && oldVal instanceof ContextType) {
			
				// The flag turns true when a first selected element exists and is not the removed
				// object; for example, with another context selected the selection is kept, while
				// with the removed context selected or nothing selected the root model becomes
				// selected.
				boolean sameSelection = false;
				IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
				if (selection != null) {
					Object selectedObj = selection.getFirstElement();
					if (selectedObj != null
							&& (!selectedObj.getClass().isInstance(oldVal) || selectedObj != oldVal))
						sameSelection = true;
				}
				treeViewer.refresh(getModel(),  true);
				if(!sameSelection && doSelection)
				treeViewer.setSelection(new StructuredSelection(getModel()));
			}
		} else if (eObj instanceof ContextType && (type == Notification.ADD || type == Notification.REMOVE)) {
			// A default element only triggers a second refresh; a collapsed context opens two
			// levels and selects the new node; an open one opens one level and selects it with
			// reveal.
			if (type == Notification.ADD && newVal instanceof NamedElementType) {
				treeViewer.refresh(eObj,true);
				
				if(DMMHelper.isDefaultElement(newVal)){
					treeViewer.refresh(eObj,  true);
				}else if(!treeViewer.getExpandedState(eObj)){
					treeViewer.expandToLevel(eObj, 2);
					if(doSelection){
					treeViewer.setSelection(new StructuredSelection(newVal));
				}
				}else{
					treeViewer.expandToLevel(eObj, 1);
					if(doSelection){
						treeViewer.setSelection(new StructuredSelection(newVal), true);
					}
				}
			} else if (type == Notification.REMOVE && oldVal instanceof NamedElementType) {

				// After a child is removed, the context that held it becomes the selection.
				treeViewer.refresh(eObj,  true);
				if(doSelection){
					treeViewer.setSelection(new StructuredSelection(eObj));
				}
			}
		} else if (eObj instanceof KPIType
				&& (newVal instanceof TargetValueType  || newVal instanceof RangeType
						|| oldVal instanceof TargetValueType || oldVal instanceof RangeType )) {
			// Only target value or range changes on a KPI are handled here; the KPI is refreshed,
			// selected and opened so the changed children are visible.
			treeViewer.refresh(eObj);
			if(doSelection){
				treeViewer.setSelection(new StructuredSelection(eObj));
			}
			if (!treeViewer.getExpandedState(eObj))  {
				treeViewer.expandToLevel(eObj, 1);
			}	
		} else if ((eObj instanceof InboundEventType||eObj instanceof OutboundEventType)&& (type == Notification.ADD || type == Notification.REMOVE)) {

			// When an event gains or loses a child, the event node is opened; on ADD the new child
			// is selected, on REMOVE the event itself.
			treeViewer.refresh(eObj, true);
			if(!treeViewer.getExpandedState(eObj)) {
				treeViewer.expandToLevel(eObj, 1);
			}
			
			if(doSelection){
				if (type == Notification.ADD) {
					treeViewer.setSelection(new StructuredSelection(newVal));
				} else {
					treeViewer.setSelection(new StructuredSelection(eObj));
				}
			}
		} else if (eObj instanceof StartNamedElementType) {
			// Changes to these elements are shown by refreshing the node two containers above the
			// notifier.
			treeViewer.refresh(eObj.eContainer().eContainer());			
		} else if((eObj instanceof DimensionalModelType || eObj instanceof CubeType || eObj instanceof DimensionType) ){
			
			// The selection is read before the refresh so it can be compared with the removed
			// value afterwards.
			IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
			treeViewer.refresh(eObj);
			if(type == Notification.REMOVE &&  doSelection && !selection.isEmpty() &&
					selection.getFirstElement().equals( oldVal)){
				// If the removed element was selected, selection moves to the dimensional model's
				// container, or stays on the cube or dimension that lost the child.
				if(eObj instanceof DimensionalModelType)
					treeViewer.setSelection(new StructuredSelection(eObj.eContainer()));
				else 
					treeViewer.setSelection(new StructuredSelection(eObj));
			}
			
			if(!treeViewer.getExpandedState(eObj)) {
				treeViewer.expandToLevel(eObj, 1);
			}
		} else if (eObj instanceof DimensionAttributeType) {
			// The attribute's container is refreshed, but the expansion check applies to the
			// attribute itself.
			treeViewer.refresh(eObj.eContainer());
			
			if(!treeViewer.getExpandedState(eObj)) {
				treeViewer.expandToLevel(eObj, 1);
			}
			
		} else if (eObj instanceof EventGroup&& (type == Notification.ADD || type == Notification.REMOVE)) {
			// Both the group and its parent context are refreshed, since the group's events may
			// appear under both.
			treeViewer.refresh(eObj,true);
			treeViewer.refresh(((EventGroup) eObj).getParentContext(), true);
			if(type == Notification.ADD && newVal instanceof InboundEventType){			
				treeViewer.expandToLevel(eObj, 1);
			}else if(type == Notification.REMOVE && oldVal instanceof InboundEventType){			
				treeViewer.refresh(eObj, true);			
				treeViewer.setSelection(new StructuredSelection(eObj));
			}
		} else if (eObj instanceof MonitorExtension && ExtPackage.eINSTANCE.getMonitorExtension_EventGroup().equals(features)) {
			
			NamedElementType parent = null;
			// On ADD the new group is refreshed via its parent context, selected and opened; any
			// other event type changes the tree only when the removed group was selected, and then
			// moves selection to its parent context.
			if (type == Notification.ADD) {
				parent = ((EventGroup) notification.getNewValue()).getParentContext();
				treeViewer.refresh(parent,  true);
				treeViewer.setSelection(new StructuredSelection(notification.getNewValue()));
				treeViewer.expandToLevel(notification.getNewValue(), 1);
			} else {				
				IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
				
				if (notification.getOldValue() != null && notification.getOldValue().equals(selection.getFirstElement())) {
					parent = ((EventGroup) notification.getOldValue()).getParentContext();
					treeViewer.refresh(parent);
					treeViewer.setSelection(new StructuredSelection(parent));
				}
				
			}
		} else if (features instanceof EAttribute
				&& ((EAttribute) features).getName().equals("displayName")){
			treeViewer.refresh(eObj);
		}
	}

	public TreeViewer getTreeViewer(){
		return treeViewer;
	}
	
	/**
	 * The menu is emptied each time before it is shown, so BeMasterTreeMenuProvider rebuilds its
	 * entries for the current selection and model type.
	 */
	public void createTreeViewerContextMenu(){
		Control control = treeViewer.getControl();
		
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		menuMgr.setRemoveAllWhenShown(true);
		
		menuMgr.addMenuListener(new BeMasterTreeMenuProvider(this, modelType));
		
        Menu menu = menuMgr.createContextMenu(control);
        control.setMenu(menu);
	}
	
	/**
	 * Returns null when nothing is selected.
	 */
	public Object getSelectedModel(){
		IStructuredSelection i = (IStructuredSelection) treeViewer.getSelection();
		return i.getFirstElement();
	}

	public MonitorModelAccessor getIModelAccessor() {
		return iModelAccessor;
	}
	
	/**
	 * Unregisters from the accessor and removes this adapter from the data of each tree item the
	 * viewer has created, walking child items recursively; nodes never created as items are not
	 * visited.
	 */
	@Override
	public void disposeModelAccessor() {
		if (iModelAccessor != null) {
			iModelAccessor.removeListener(this);
			TreeItem items[] = this.treeViewer.getTree().getItems();
			for (int i = 0; i < items.length; i++) {
				((EObject)items[i].getData()).eAdapters().remove(this);
				if (items[i].getItemCount() > 0) {
					this.removeListenerFromChildrenItems(items[i]);
				}
			}
			iModelAccessor = null;
		}// end if
	}// end disposeModelAccessor()
	
	
	/**
	 * Depth-first walk that detaches this adapter from the data of every descendant item.
	 */
	private void removeListenerFromChildrenItems(TreeItem treeItem) {
		TreeItem childrenTreeItems[] = treeItem.getItems();
		for (int i = 0; i < childrenTreeItems.length; i++) {
			((EObject)childrenTreeItems[i].getData()).eAdapters().remove(this);
			if (childrenTreeItems[i].getItemCount() > 0) {
				this.removeListenerFromChildrenItems(childrenTreeItems[i]);
			}
		}
	}// end removeListenerFromChildrenItems()
	
	
	/**
	 * The root MonitorType is the container of the editing domain's monitor details model; a new
	 * accessor replaces the old one as provider and listener, and the viewer input is the root's
	 * container so the MonitorType itself appears as a tree node.
	 */
	public void refreshTreeModel() {		
		setModel((MonitorType)getEditingDomain().getMonitorDetailsModel().eContainer());

		if (getModel() != null) {
			if (iModelAccessor != null) {
				iModelAccessor.removeListener(this);
			}
			iModelAccessor = new MonitorModelAccessor(getEditingDomain(), (MonitorType)getModel(), modelType);
			iModelAccessor.addListener(this);
			this.treeViewer.setContentProvider(iModelAccessor);
			this.treeViewer.setLabelProvider(iModelAccessor);

			// set the input of the tree
			treeViewer.setInput(getModel().eContainer());
		}
		// The error map is rebuilt on whatever accessor is current, so when no model was found the
		// previous accessor is reused.
		iModelAccessor.initErrorMap();
		treeViewer.refresh();
		
	}
	
	@Override
	public void refreshErrorStatus(){
		//just update the error status
		iModelAccessor.initErrorMap();
		if(doRefresh && treeViewer.getTree() !=null && !treeViewer.getTree().isDisposed())
		treeViewer.refresh();
	}
	
	public MasterTreeFilterSetting getFilterSetting() {
		return filterSetting;
	}
	

}

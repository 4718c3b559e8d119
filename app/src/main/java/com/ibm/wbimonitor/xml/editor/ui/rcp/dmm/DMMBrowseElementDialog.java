/*
 * Shows a modal tree of monitor model elements from which the user picks one or several metrics,
 * keys, counters, stopwatches or monitoring contexts, and can optionally create new ones in place.
 * The content/label provider builds the tree from the integer type codes in elementTypes, while
 * the hidden and disabled lists filter and grey out entries. Setters for pre-selection, disabled
 * items, element creation and dialog messages must be called before create(), because
 * createDialogArea and create read them once. Every selection change runs through
 * selectionChanged, which stores the selection for getSelectedElement and enables OK and New.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.core.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.AbstractMasterTreeAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateCounterAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateMCAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateMetricAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateStopwatchAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BeModelTreeSorter;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.ElementNodeCollator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MonitorModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class DMMBrowseElementDialog extends TitleAreaDialog
{
	public final static String COPYRIGHT = "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

	EObject parentContext = null;

	BeFormToolkit toolKit;

	private Tree modelTree;

	private TreeViewer treeViewer;

	/**
	 * Last tree selection, kept after the dialog closes so getSelectedElement can still return it.
	 */
	IStructuredSelection selectedElement = null;

	boolean isMulti = false;

	/**
	 * When true, nested monitoring contexts are listed as children of their parent context.
	 */
	boolean recur = true;

	private Object preSelectedItem = null;

	private List hiddenElements = new ArrayList();

	private List disabledElements = new ArrayList();
	
	private int[] elementTypes;
	
	private boolean elementCreation = false;
	
	private Button newButton;
	
	private CCombo  typeCombo;
	
	private String[] typeNames;
	
	private NamedElementModelAccessor modelAccessor;
	
	private DialogMessages dialogMessages = null;

	/**
	 * Adds right-to-left orientation when the editor plugin runs in that mode, and always makes
	 * the shell resizable.
	 */
	public DMMBrowseElementDialog(Shell parentShell, final BeFormToolkit toolKit, final EObject parentContext, final int[] elementTypes, final boolean multiSelect)
	{
		super(parentShell);
		int _RTL = 0;
		if (EditorPlugin.isRIGHTTOLEFT())
			_RTL = SWT.RIGHT_TO_LEFT;
		setShellStyle(getShellStyle() | _RTL | SWT.RESIZE);

		this.parentContext = parentContext;
		this.isMulti = multiSelect;
		this.elementTypes = elementTypes;
		this.toolKit = toolKit;
	}

	protected Control createDialogArea(Composite parent)
	{
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard"));//$NON-NLS-1$

		Composite comp = toolKit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The tree allows several selected items only when the dialog was built with multiSelect.
		int flag = (isMulti) ? SWT.MULTI : SWT.NONE;
		modelTree = toolKit.createTree(comp, flag);
		GridData treeGD = new GridData(GridData.FILL_BOTH);
		treeGD.heightHint = 300;
		modelTree.setLayoutData(treeGD);

		treeViewer = new TreeViewer(modelTree);
		treeViewer.setContentProvider(new DialogContentLabelProvider());
		treeViewer.setLabelProvider(new DialogContentLabelProvider());
		List input = new ArrayList();
		// When the only requested type is 13 (the monitoring-context type in getTypeName), the
		// root is the monitor details model so its contexts become choosable; otherwise the tree
		// starts at the given parent context.
		if (elementTypes.length == 1 && elementTypes[0] == 13)
			input.add(getMonitoringModel());
		else
			input.add(parentContext);
		treeViewer.setInput(input);
		BeModelTreeSorter modelSorter = new BeModelTreeSorter(new ElementNodeCollator());
		treeViewer.setSorter(modelSorter);

		treeViewer.getTree().addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event)
			{
				selectionChanged();

			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
				selectionChanged();

			}
		});

		// Double-click refreshes the button state first, so the dialog closes only when the
		// clicked item would also pass the OK check.
		treeViewer.getTree().addMouseListener(new MouseAdapter()
		{

			public void mouseDoubleClick(MouseEvent e)
			{
				selectionChanged();
				if (getButton(IDialogConstants.OK_ID).isEnabled())
					okPressed();
			}
		});

		((Tree) treeViewer.getControl()).addTreeListener(new TreeAdapter()
		{
			// TreeViewer creates child items only on expansion, so items revealed here were not
			// reached by markDisableElements and get the disabled colour now; only direct children
			// of the expanded item are examined.
			public void treeExpanded(TreeEvent e)
			{
				if (disabledElements == null || disabledElements.isEmpty())
					return;

				TreeItem[] items = ((TreeItem) e.item).getItems();
				for (TreeItem item : items)
				{
					if (disabledElements.contains(item.getData()))
						item.setForeground(Display.getDefault().getSystemColor(17));
				}
			}
		});
		
		//If allow user create elements, show Create Panel
		if (elementCreation)
			createNewElementPanel(comp);

		toolKit.paintBordersFor(comp);

		if (dialogMessages != null)
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, dialogMessages.getContextId());
		
		return parent;
	}
	
	/**
	 * New button plus, when more than one type is allowed, a combo whose index lines up with
	 * elementTypes. The button starts disabled until selectionChanged finds a valid parent.
	 */
	private void createNewElementPanel(Composite parent){
		Composite content = toolKit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		content.setLayout(layout);
		content.setLayoutData(new GridData());
		
	
		newButton = toolKit.createButton(content, Messages.getString("NEW_BUTTON"), SWT.NONE);
		newButton.setEnabled(false);
		newButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
				// With a single type there is no combo, so index 0 picks that type; otherwise the
				// combo position selects the matching entry of elementTypes through the shared
				// index order of getTypeName.
				int index = 0;
				if (elementTypes.length > 1)
					index = typeCombo.getSelectionIndex();
				
				createNewElement(elementTypes[index]);
			}
		});
		
		if (elementTypes.length > 1){
			typeCombo = toolKit.createCombo(content, SWT.NONE);
			typeCombo.setItems(getTypeName());
			typeCombo.select(0);
		}
		
		toolKit.paintBordersFor(content);
	}
	
	/** Create new Elements */
	private void createNewElement(int type){
		// The model accessor comes from the master section that is registered as an adapter on the
		// monitor details model, and the first selected tree element becomes the parent of the new
		// element.
		BmMasterPartSection section = getMasterSection();
		EObject root = (EObject) ((StructuredSelection)treeViewer.getSelection()).getFirstElement();
		MonitorModelAccessor accessor = section.getIModelAccessor();
		
		AbstractMasterTreeAction action = null;
		switch (type)
		{
			// Each case switches off automatic creation of the fact or cube that the action would
			// otherwise add, so the dialog only adds the requested element.
			case 2: 
				action = new CreateCounterAction(null);
				((CreateCounterAction)action).setAutoCreateFact(false);
				break;
			case 3: 
				action = new CreateStopwatchAction(null);
				((CreateStopwatchAction)action).setAutoCreateFact(false);
				break;
			case 0: 
				action = new CreateMetricAction(null, false);
				((CreateMetricAction)action).setAutoCreateFact(false);
				break;
			case 1: 
				action = new CreateMetricAction(null, true);
				((CreateMetricAction)action).setAutoCreateFact(false);
				break;
			case 13: 
				action = new CreateMCAction(null);
				((CreateMCAction)action).setAutoCreateCube(false);
				break;
			case 14:
				action = new CreateFactAttributeHandler(null);
				break;
		}

		action.setSelectedModel(root);
		action.setModelAccessor(accessor);
		action.run();
		// After running, the new element is shown and selected, and disabled colours are reapplied
		// because refreshing rebuilds tree items.
		refreshNewElement(action);
		markDisableElements();
		
	}
	
	/**
	 * When the action reports no new element the whole tree is refreshed; otherwise only its
	 * container is refreshed, expanded one level and the element selected and revealed.
	 * Programmatic selection does not raise an SWT selection event, so selectionChanged is called
	 * directly to update the buttons.
	 */
	private void refreshNewElement(AbstractMasterTreeAction action){
		NamedElementType newElement = action.getNewValue();
		if(newElement == null)
			treeViewer.refresh();
		else{
			treeViewer.refresh(newElement.eContainer());
			treeViewer.expandToLevel(newElement.eContainer(), 1);
			treeViewer.setSelection(new StructuredSelection(newElement), true);
			selectionChanged();	
		}
	}
	
	/**
	 * Find Master Section 
	 */
	private BmMasterPartSection getMasterSection(){
		// Returns the first adapter of the monitor details model that is a BmMasterPartSection, or
		// null when there is no model or no such adapter.
		BmMasterPartSection section = null;
		EObject monitor = getMonitoringModel();
		if(monitor == null)
			return null;
		
		EList list = monitor.eAdapters();
		for (Object object : list) {
			if(object instanceof BmMasterPartSection){
				section = (BmMasterPartSection) object;
				break;
			}
		}
		return section;
	}
	
	/**
	 * Starts from the pre-selected item, or else the parent context, and climbs eContainer until
	 * it reaches a MonitorType. For example a metric inside a context inside the details model
	 * inside a monitor climbs three levels and returns that monitor's details model; with no
	 * monitor ancestor the result is null.
	 */
	private EObject getMonitoringModel(){
		EObject eObject = null;
		if(preSelectedItem!= null && preSelectedItem instanceof EObject)
			eObject = (EObject) preSelectedItem;
		else if(parentContext != null && parentContext instanceof EObject){
			eObject = parentContext;
		}
		
		while(eObject != null && !(eObject instanceof MonitorType)){
			eObject = eObject.eContainer();
		}
		
		return eObject instanceof MonitorType ? ((MonitorType)eObject).getMonitorDetailsModel() : null;
	}
	
	protected void createAdditionWidget(BeFormToolkit toolKit, Composite comp)
	{

	}

	/**
	 * Single place where the selection is recorded and both buttons re-evaluated; buttons are
	 * null-checked because New exists only with element creation enabled.
	 */
	protected void selectionChanged()
	{
		IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
		selectedElement = selection;
		
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null)
			okButton.setEnabled(!selection.isEmpty() && isValid(selection));
		
		if(newButton != null)
			newButton.setEnabled(isValidParent(selection));
	}
	
	/**
	 * With the context-only type, New is always allowed, even with nothing selected. Otherwise the
	 * first selected item must be a monitoring context that is not in the disabled list; for
	 * example selecting a metric leaves New disabled.
	 */
	private boolean isValidParent(IStructuredSelection selection) {
		boolean valid = false;
		
		Object firstSelect = selection.getFirstElement();
		
		if(elementTypes.length == 1 && elementTypes[0] == 13)
			valid = true;
		else if(firstSelect instanceof MonitoringContextType){
			if(disabledElements == null || !disabledElements.contains(firstSelect))
				valid = true;
		}
			
		return valid;
	}

	/**
	 * Rejects the whole selection if any item is the details model, a disabled element, or a
	 * monitoring context while other types are requested. With elementTypes {0, 2} a selected
	 * context makes OK disabled, while with {13} the same context is accepted unless disabled.
	 */
	private boolean isValid(IStructuredSelection selection){
		boolean valid = true;
		if(selection.isEmpty())
			return false;
		boolean model_selected = elementTypes.length == 1 && elementTypes[0] == 13;
		Iterator iter = selection.toList().iterator();
		while(iter.hasNext()){
			Object sel = iter.next();
			if(sel instanceof MonitorDetailsModelType || (sel instanceof MonitoringContextType && model_selected == false) || disabledElements.contains(sel)){
				valid = false;
				break;
			}
		}
		return valid;
	}

	
	/**
	 * Depth-first walk over the already created tree items, collecting every item when filter is
	 * null or only those whose data is in filter. Children are always visited, so a matching item
	 * below a non-matching parent is still found.
	 */
	private List getTreeItems(TreeItem[] root, List filter)
	{
		List childItems = new ArrayList();
		for (int i = 0; i < root.length; i++)
		{
			if (filter == null || filter.contains(root[i].getData()))
			{
				childItems.add(root[i]);
			}
			childItems.addAll(getTreeItems(root[i].getItems(), filter));

		}
		return childItems;
	}

	/**
	 * Perform additional setup to the dialog.
	 */
	public void create()
	{
		// super.create builds the dialog area, so treeViewer and buttons exist from here on.
		super.create();

		if (dialogMessages != null){
			getShell().setText(dialogMessages.getMessage(DialogMessages.title));
			setTitle(dialogMessages.getMessage(DialogMessages.header));
			setMessage(dialogMessages.getMessage(DialogMessages.desc));
		}

		Button okButton = getButton(IDialogConstants.OK_ID);
		if (treeViewer != null)
		{
			treeViewer.expandToLevel(2);
			if (preSelectedItem != null)
			{
				// Expanding everything and collapsing again makes the viewer create items for all
				// nodes before the pre-selected item is expanded and selected.
				treeViewer.expandAll();
				treeViewer.collapseAll();
				if (!(preSelectedItem instanceof CubeType))
				{
					treeViewer.expandToLevel(preSelectedItem, 1);
					treeViewer.setSelection(new StructuredSelection(preSelectedItem));
				} else
				{
					// a cube is not selected; expand the tree to the second level
					treeViewer.expandToLevel(2);
				}
			}
			// Colours are applied after the expansion steps so that the items created by them are
			// included.
			markDisableElements();
		}
		// OK starts from isValid alone, which already returns false for an empty selection, so
		// with no pre-selection OK begins disabled.
		StructuredSelection selection = (StructuredSelection) treeViewer.getSelection();
		selectedElement = selection;
		if(newButton != null)
			newButton.setEnabled(isValidParent(selection));
		if (okButton != null){
			okButton.setEnabled(isValid(selection));
		}

	}

	/**
	 * Recolours every created item: items whose data is in the disabled list get one system
	 * colour, all others another, so an element that left the list returns to normal.
	 */
	private void markDisableElements()
	{
		if (disabledElements.isEmpty())
			return;

		List all_modelItems = getTreeItems(modelTree.getItems(), null);
		List<TreeItem> ff_modelItems = getTreeItems(modelTree.getItems(), disabledElements);
		for (TreeItem item : (List<TreeItem>) all_modelItems)
		{
			item.setForeground((ff_modelItems.contains(item)) ? Display.getDefault().getSystemColor(
				17) : Display.getDefault().getSystemColor(
				28));
		}

	}

	/**
	 * In single mode with exactly one item this returns that element; in multi mode with one or
	 * more items it returns an Object array, for example two selected metrics give a two-entry
	 * array. Any other case returns null, including an empty selection.
	 */
	public Object getSelectedElement()
	{
		Object selectItem = null;
		if (selectedElement != null && selectedElement.size() == 1 && !isMulti)
			selectItem = selectedElement.getFirstElement();
		else if (selectedElement != null && selectedElement.size() >= 1 && isMulti)
		{
			selectItem = selectedElement.toArray();
		}

		return selectItem;
	}

	public void setPreSelectedItems(Object value)
	{
		preSelectedItem = value;
	}

	public Object getPreSelectedItems()
	{
		return preSelectedItem;
	}

	public List getHiddenElements()
	{
		return hiddenElements;
	}

	public void setHiddenElements(final List hiddenElements)
	{
		this.hiddenElements = hiddenElements;
	}

	public void setDisabledElements(List disabledItems)
	{
		disabledElements = disabledItems;
	}

	public TreeViewer getTreeViewer()
	{
		return treeViewer;
	}

	// set if recursive structure is displayed
	public void setRecur(boolean recur)
	{
		this.recur = recur;
	}
	
	public void setEnableElementCreation(boolean enable){
		this.elementCreation = enable;
	}

	/**
	 * Built once and cached, with one label per entry of elementTypes in the same order, so a
	 * combo index maps straight back to a type code. A code with no case leaves its entry null.
	 */
	private String[] getTypeName(){
		if(typeNames == null){
			typeNames = new String[elementTypes.length];
			for(int i = 0; i < elementTypes.length; i++){
				switch (elementTypes[i])
				{
					case 0: 
						typeNames[i] = Messages.getString("Selection.metric");
						break;
					case 1: 
						typeNames[i] = Messages.getString("Selection.key");
						break;
					case 2: 
						typeNames[i] = Messages.getString("Selection.counter");
						break;
					case 3: 
						typeNames[i] = Messages.getString("Selection.stopwatch");
						break;
					case 13: 
						typeNames[i] = Messages.getString("Selection.monitoringContext");
						break;
					case 14:
						typeNames[i] = Messages.getString("DMM_FT_FACT");
						break;
				}
			}
		}
		return typeNames;
	}
	
	class ImportEventRoot
	{
		public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$
	}

	/**
	 * Serves as both content and label provider; the viewer input is a list holding the single
	 * root element set in createDialogArea.
	 */
	class DialogContentLabelProvider implements ITreeContentProvider, ILabelProvider
	{
		public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

		/**
		 * Anything that is not a context, metric, counter or stopwatch, such as the details model
		 * root, falls back to the observation model icon; key metrics get their own icon.
		 */
		public Image getImage(Object element)
		{
			String ICON = "observation_model"; //$NON-NLS-1$

			if (element instanceof MonitoringContextType )
				ICON = "monitoring_context";  //$NON-NLS-1$
			else if (element instanceof MetricType){
				if(((MetricType)element).isIsPartOfKey())
					ICON = "key"; 
				else ICON = "metric"; 
			}else if (element instanceof CounterType)
				ICON = "counter"; //$NON-NLS-1$
			else if (element instanceof StopwatchType)
				ICON = "stopwatch";
			return EditorPlugin.getDefault().getImage(ICON);
		}

		public String getText(Object element)
		{

			String text = null;		
			// The details model has no display name of its own, so it is labelled with the name of
			// its containing element; unnamed or unknown elements show an empty string.
			if (element instanceof MonitorDetailsModelType )
			{
				 text = DisplayNameProvider
				.getElementNameForDisplay((NamedElementType)((MonitorDetailsModelType)element).eContainer());
			}
			else if(element instanceof NamedElementType){
				 text = DisplayNameProvider
					.getElementNameForDisplay((NamedElementType)element);
			}

			if (text == null) {
				text = ""; //$NON-NLS-1$
			}
			return text;
		}

		public void addListener(ILabelProviderListener listener)
		{

		}

		public void dispose()
		{
		}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{

		}

		/**
		 * A context lists its nested contexts when recur is set, then its children for each
		 * requested type in the order of elementTypes; the details model lists its top-level
		 * contexts; every other element has no children. Hidden elements are removed last, so they
		 * never appear at any level.
		 */
		public Object[] getChildren(Object element)
		{
			ArrayList list = new ArrayList();
			if (element instanceof MonitoringContextType )
			{
				if (recur)
					list.addAll(((MonitoringContextType)element).getMonitoringContext());
				for (int i = 0; i < elementTypes.length; i++){
					list.addAll(getChildrenForType((MonitoringContextType)element, elementTypes[i]));
				}
			}
			else if (element instanceof MonitorDetailsModelType )
			{
				list.addAll(((MonitorDetailsModelType)element).getMonitoringContext());
			}

			// remove all hidden items before return
			list.removeAll(hiddenElements);
			return list.toArray();
		}
		
		/**
		 * Types 0 and 1 split the context's metrics by the part-of-key flag, so each metric
		 * appears under exactly one of them. Types 2 and 3 add all counters or stopwatches, and
		 * any other code, such as 13, adds nothing.
		 */
		private List getChildrenForType(MonitoringContextType context, int type){
			List children = new ArrayList();
			switch (type)
			{
				case 0: 
					for (Object o : context.getMetric())
					{
						MetricType metric = (MetricType) o;
						if (!metric.isIsPartOfKey())
							children.add(metric);
					}
					break;
				case 1: 
					for (Object o : context.getMetric())
					{
						MetricType metric = (MetricType) o;
						if (metric.isIsPartOfKey())
							children.add(metric);
					}
					break;
				case 2: 
					for(Object counter : context.getCounter())
						children.add(counter);
					break;
				case 3: 
					for(Object stopwatch : context.getStopwatch())
						children.add(stopwatch);
					break;
			}
			return children;
		}

		public Object getParent(Object element)
		{
			return null;
		}

		/**
		 * Builds the full child list each time, so an element whose children are all hidden shows
		 * no expand marker.
		 */
		public boolean hasChildren(Object element)
		{
			if (getChildren(element).length > 0)
				return true;

			return false;
		}

		/**
		 * Returns the entries of the input list as the top-level items; any other input gives an
		 * empty tree.
		 */
		public Object[] getElements(Object inputElement)
		{
			if (inputElement instanceof List)
			{
				return ((List)inputElement).toArray();
			}
			return new Object[0];
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{

		}

	}

	/**
	 * Supplies the shell text, title, message and help context; it must be set before create() to
	 * have any effect.
	 */
	public void setDialogMessages(DialogMessages dialogMessages) {
		this.dialogMessages = dialogMessages;
	}
}

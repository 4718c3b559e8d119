/*
 * Shows the workspace as a tree in a workbench view whose children, labels, sort order and
 * filtering come from this package's providers. Selection, open, double-click and key events in
 * the tree go to a shared action group, which also fills the action bars and the rebuilt-on-demand
 * context menu. The view follows the active editor by selecting its file, and resource change
 * events go through an inner helper. The helper records marker severities per resource and per
 * project category for the label provider, then refreshes the tree on the UI thread. Folder
 * display options are read from dialog settings at construction and written back whenever they are
 * set.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.help.IContextProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;
import org.eclipse.ui.part.DrillDownAdapter;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.ui.part.PluginTransfer;
import org.eclipse.ui.part.ResourceTransfer;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.views.navigator.LocalSelectionTransfer;

/**
 * Workbench view part that is also the resource change listener, the target for select-and-reveal
 * requests and the help context provider for its own tree.
 */
@SuppressWarnings("rawtypes")
public class BeExplorerTreeEditorView extends ViewPart implements IMenuListener,
ISetSelectionTarget, IResourceChangeListener, IContextProvider {

	public static final String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corporation 2006,2011."; 

	// Section name for the dialog settings store
	private IDialogSettings settings;
	/**
	 * Name of the dialog settings section; both option keys below are prefixed with it, giving for
	 * example "BeExplorer.STORE_SHOW_FOLDER".
	 */
	private static final String STORE_SECTION = "BeExplorer"; //$NON-NLS-1$
	private static final String STORE_SHOW_FOLDER = STORE_SECTION
	+ ".STORE_SHOW_FOLDER"; //$NON-NLS-1$
	private static final String STORE_SHOW_EMPTY_FOLDER = STORE_SECTION
	+ ".STORE_SHOW_EMPTY_FOLDER"; //$NON-NLS-1$

	/**
	 * Supplies the go-into and back navigation actions added to the local toolbar.
	 */
	private DrillDownAdapter drillDownAdapter;

	private Action newAction;

	private Action openAction;
	private BeExplorerActionGroup actionGroup;
	// Extra style bits for right-to-left support
	private int rtlStyle = SWT.NONE;

	// Show Folder in Model Explorer.
	private boolean isShowFolder ;

	/**
	 * Raw stored flag; callers see it through isShowEmptyFolder, which also requires folders to be
	 * shown.
	 */
	private boolean isShowEmptyFolder;
	/**
	 * Set to true by the DragDetect listener installed in initDragAndDrop.
	 */
	protected boolean dragDetected;
	private Listener dragDetectListener;
	
	

	/**
	 * Package-visible so the helper's run method can refresh it and save and restore its state; it
	 * stays null until createPartControl runs.
	 */
	TreeViewer viewer;
	/**
	 * Kept so the show-folder setters can update it and the helper can ask it which projects are
	 * visible.
	 */
	BeExplorerViewContentProvider contentProvider;
	/**
	 * Created in the constructor, before any tree exists, because the label provider is given it
	 * when createPartControl builds the viewer.
	 */
	private ProjectExplorerResourceHelper fHelper;

	/**
	 * Adds no comparison logic, so the inherited ViewerSorter behaviour of ordering elements by
	 * their label text applies.
	 */
	class NameSorter extends ViewerSorter {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2006,2011.";

	}

	/**
	 * The constructor.
	 */
	public BeExplorerTreeEditorView() {
		// register pref store
		IDialogSettings dialogSettings = IDEWorkbenchPlugin.getDefault()
		.getDialogSettings();
		// Mirrors the plug-in's right-to-left setting into the style bits OR-ed into the tree's
		// style when it is created.
		rtlStyle  = (EditorPlugin.isRIGHTTOLEFT() ? SWT.RIGHT_TO_LEFT : SWT.NONE);

		this.fHelper = new ProjectExplorerResourceHelper(this);
		// The settings section is shared across view instances; when it does not exist yet it is
		// created and then filled once by migrateDialogSettings.
		settings = dialogSettings.getSection(STORE_SECTION);
		if (settings == null) {
			settings = dialogSettings.addNewSection(STORE_SECTION);
			migrateDialogSettings();
		}

		// The folder flag needs its own method because it has a preference store fallback; the
		// empty-folder flag reads false when the key is absent.
		initShowFolder();
		isShowEmptyFolder = settings.getBoolean(STORE_SHOW_EMPTY_FOLDER);
	}

	/**
	 * Migrates the dialog setting from IDE.
	 */
	private void migrateDialogSettings() {
		// Looks up the section by its literal name in the same dialog settings store and copies
		// over a stored show-folder value only when it is non-empty.
		IDialogSettings dialogSettings = IDEWorkbenchPlugin.getDefault()
		.getDialogSettings();
		IDialogSettings dialogSection = dialogSettings
		.getSection("BeExplorer");
		String attribute = null;
		if (dialogSection != null) {

			if ((attribute = dialogSection.get(STORE_SHOW_FOLDER)) != null
					&& (attribute.length() > 0)) {
				settings.put(STORE_SHOW_FOLDER, attribute);
				dialogSection.put(STORE_SHOW_FOLDER, attribute);
			}
		}
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(Composite parent) {
		// SWT.MULTI allows multi-selection; the selection is always treated as an
		// IStructuredSelection by the handlers below.
		viewer = new TreeViewer(parent, rtlStyle | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL );
		drillDownAdapter = new DrillDownAdapter(viewer);
		contentProvider = new BeExplorerViewContentProvider(this);
		// Both folder flags must reach the content provider before setInput, or the first
		// population would use its defaults.
		contentProvider.setShowFolder(isShowFolder);
		contentProvider.setShowEmptyFolder(isShowEmptyFolder);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new BeExplorerViewLabelProvider(this.fHelper));
		viewer.setSorter(new NameSorter());
		viewer.addFilter(new LinksFolderFilter());		
	
		// Listeners are attached before the input is set.
		initListeners(viewer);
		initDragAndDrop();

		// The workspace root is the tree's input, so top-level items are whatever the content
		// provider returns for it.
		viewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
		makeActions();
		initContextMenu(viewer);
		// Must follow makeActions because contributeToActionBars uses the action group without a
		// null check.
		contributeToActionBars();

		// Brings the action enablement in line with the initial, usually empty, selection.
		this.updateActionBars((IStructuredSelection) viewer.getSelection());
		getSite().setSelectionProvider(viewer);
		// The part listener and resource listener registered here are removed again in dispose.
		getSite().getPage().addPartListener(partListener);
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this);

		// Selects and reveals the file of the editor already active when the view opens, using the
		// same logic as editorActivated.
		try {		
			IEditorPart editor = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage().getActiveEditor();

			if (editor != null) {
				IEditorInput input = editor.getEditorInput();
				if (input instanceof IFileEditorInput) {
					IFile file = ((IFileEditorInput) input).getFile();
					IStructuredSelection selection = new StructuredSelection(file);
					viewer.setSelection(selection, true);
				}
			}
		} catch (NullPointerException e) {
			// If editor is not opened then do not show the selection in model explorer
			// Silently ignore the exception
		}
	}

	/**
	 * Forwards each viewer event to an overridable handler so subclasses can change behaviour
	 * without re-registering listeners.
	 */
	protected void initListeners(TreeViewer viewer) {
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				handleSelectionChanged(event);
			}
		});

		viewer.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				handleDoubleClick(event);
			}
		});
		viewer.addOpenListener(new IOpenListener() {

			public void open(OpenEvent event) {
				handleOpen(event);
			}
		});

		viewer.getControl().addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent event) {
				handleKeyPressed(event);
			}

			public void keyReleased(KeyEvent event) {
				handleKeyReleased(event);
			}
		});

	}

	/**
	 * Drag offers copy and move with local selection, resource, file and plug-in transfers; drop
	 * accepts the same transfers plus the default operation.
	 */
	protected void initDragAndDrop() {
		int ops = DND.DROP_COPY | DND.DROP_MOVE;
		Transfer[] transfers = new Transfer[] {
			LocalSelectionTransfer.getInstance(),
			ResourceTransfer.getInstance(), FileTransfer.getInstance(),
			PluginTransfer.getInstance() };

		// Drag and drop handling itself lives in this package's adapters; the view only wires them
		// to the tree.
		viewer.addDragSupport(ops, transfers, new BeDragAdapter(viewer));

		// Records on each DragDetect event that a drag gesture has started on the tree control.
		dragDetectListener = new Listener() {

			public void handleEvent(Event event) {
				dragDetected = true;
			}
		};
		viewer.getControl().addListener(SWT.DragDetect, dragDetectListener);
		BeDropAdapter adaper = new BeDropAdapter(viewer);
		// Drop feedback (the expand and scroll hints while hovering) is turned off for this
		// adapter.
		adaper.setFeedbackEnabled(false);
		viewer.addDropSupport(ops | DND.DROP_DEFAULT, transfers,
				adaper);

	}

	protected void handleKeyReleased(KeyEvent event) {
		
	}

	/**
	 * Keystrokes are delegated to the action group, so key bindings live next to the actions they
	 * trigger.
	 */
	protected void handleKeyPressed(KeyEvent event) {
		getActionGroup().handleKeyPressed(event);
	}

	/**
	 * Open events run the action group's default action on the whole selection rather than just
	 * its first element.
	 */
	protected void handleOpen(OpenEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event
		.getSelection();
		getActionGroup().runDefaultAction(selection);
	}

	protected void handleSelectionChanged(SelectionChangedEvent event) {
		updateActionBars((IStructuredSelection) event.getSelection());
	}

	/**
	 * The menu is rebuilt on every show from the current selection through fillContextMenu.
	 */
	private void initContextMenu(TreeViewer viewer) {
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		// With remove-all-when-shown, items added for the previous selection do not pile up across
		// openings.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {

			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(this.viewer.getTree());
		this.viewer.getTree().setMenu(menu);
		// Registering with the site lets other plug-ins contribute entries to this menu for the
		// viewer's selection.
		getSite().registerContextMenu(menuMgr, this.viewer);
	}

	/**
	 * The action group decides every toolbar and menu contribution of the view.
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		getActionGroup().fillActionBars(bars);
	}

	/**
	 * Called with a fresh selection on every change; the null check covers calls made before
	 * makeActions has created the group.
	 */
	protected void updateActionBars(IStructuredSelection selection) {
		BeExplorerActionGroup actionGrp = getActionGroup();
		if (actionGrp != null) {
			actionGrp.setContext(new ActionContext(selection));
			actionGrp.updateActionBars();
		}
	}

	private void fillLocalPullDown(IMenuManager manager) {
		manager.add(newAction);
		manager.add(new Separator());
		manager.add(openAction);
	}

	/**
	 * After the two actions, the drill-down adapter appends its navigation buttons.
	 */
	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(newAction);
		manager.add(openAction);
		manager.add(new Separator());
		drillDownAdapter.addNavigationActions(manager);
	}

	/**
	 * The context is set immediately before filling so the menu reflects the selection at the
	 * moment it opens.
	 */
	protected void fillContextMenu(IMenuManager manager) {
		ISelection selection = getViewer().getSelection();
		IStructuredSelection structuredSel = (IStructuredSelection) selection;
		getActionGroup().setContext(new ActionContext(structuredSel));
		getActionGroup().fillContextMenu(manager);

	}

	private BeExplorerActionGroup getActionGroup() {
		return this.actionGroup;
	}

	private void makeActions() {
		this.setActionGroup(new BeExplorerActionGroup(this));

	}

	private void setActionGroup(BeExplorerActionGroup beExplorerActionGroup) {
		this.actionGroup = beExplorerActionGroup;

	}

	/**
	 * Toggles expansion of the first selected element; leaf elements are left alone, and opening
	 * is done by handleOpen.
	 */
	private void handleDoubleClick(DoubleClickEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event
		.getSelection();
		Object obj = selection.getFirstElement();
		if (this.viewer.isExpandable(obj)) {
			this.viewer.setExpandedState(obj, !viewer.getExpandedState(obj));
		}
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	public TreeViewer getViewer() {
		return this.viewer;
	}

	public void menuAboutToShow(IMenuManager manager) {

	}

	/**
	 * Called by the workbench to show a resource in this view, for example after creating one.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void selectReveal(ISelection selection) {
		if (!selection.isEmpty()) {

			Object o = ((IStructuredSelection) selection).getFirstElement();

			// In folder mode a plain IFolder is not itself a tree element, so it is swapped for
			// the explorer elements that wrap it; any other selection is passed through unchanged.
			if (o instanceof IFolder && isShowFolder()) {
				selection = convertSelection((IFolder) o);
			}
			getViewer().setSelection(selection, true);
		}
	}

	/**
	 * Expands the tree down to the given folder and returns the explorer elements that wrap it,
	 * one per category folder searched. First builds the chain from the folder up to its project,
	 * for example P/a/b gives [P/a/b, P/a, P], leaving parent set to the project. Then finds the
	 * project's top-level item, expands its first and/or second child and searches each for the
	 * folder. Precondition: the project item has at least two children after expansion.
	 */
	private IStructuredSelection convertSelection(IFolder aFolderElement) {
		IFolder folderElement = aFolderElement;
		TreeViewer viewer = this.getViewer();
		List folders = new ArrayList();
		IResource parent = folderElement.getParent();
		folders.add(folderElement);
		folders.add(parent);

		// Climbs until a project is reached; a folder directly under its project skips the loop
		// with the project already in the list.
		while (! (parent instanceof IProject)) {
			parent = parent.getParent();
			folders.add(parent);
		}

		// Chooses which category child to search, from the current selection: -1 searches both, an
		// element of type 12 skips the first child and one of type 11 skips the second.
		int samefoldertype = -1;
		Object firstElement = ((IStructuredSelection) viewer.getSelection())
		.getFirstElement();
		// A current element from another project, or a selected project, resets to -1 so both
		// categories are searched.
		if ((firstElement instanceof BeExplorerElement)
				&& !((BeExplorerElement) firstElement).getParent().getProject()
				.equals(parent)) {
			samefoldertype = -1;
		} else if (firstElement instanceof IProject) {
			samefoldertype = -1;
		} else if (firstElement instanceof BeExplorerElement) {
			samefoldertype = ((BeExplorerElement) firstElement).getType();
		}

		// Only top-level items are scanned, since a project is always a direct child of the
		// workspace root input.
		TreeItem[] items = viewer.getTree().getItems();

		List<TreeItem> eventFolder = new ArrayList<TreeItem>();
		for (int i = 0; i < items.length; i++) {
			// Refreshing before expanding ensures the child items read next reflect the current
			// resources.
			if (items[i].getData().equals(parent)) {
				viewer.refresh(parent, true);
				viewer.expandToLevel(parent, 1);
				TreeItem[] folder = items[i].getItems();
				// first item should be event folder, and second should be
				// Monitor Folder
				if (samefoldertype != 12) {
					eventFolder.add(folder[0]);
				}
				if (samefoldertype != 11) {
					eventFolder.add(folder[1]);
				}
				break;
			}
		}

		List<BeExplorerElement> parents = new ArrayList<BeExplorerElement>();
		// Each chosen category item is refreshed and expanded before its children are read,
		// because unexpanded tree items have no real child items.
		for (Iterator iterator = eventFolder.iterator(); iterator.hasNext();) {
			TreeItem type = (TreeItem) iterator.next();
			viewer.refresh(type.getData(), true);
			viewer.expandToLevel(type.getData(), 1);
			TreeItem[] explorers = type.getItems();
			BeExplorerElement explorer = findExplorerElement(explorers, folders,
					folderElement);
			if (explorer != null) {
				parents.add(explorer);
				viewer.expandToLevel(explorer, 1);
			}
		}
		// The selection holds zero, one or two elements; zero when the folder is not found under
		// any searched category.
		IStructuredSelection newSelection = new StructuredSelection(parents);
		return newSelection;
	}

	/**
	 * Walks one tree level at a time along the folder chain: the first item whose wrapped resource
	 * is in the chain is refreshed and expanded, then either returned if it wraps the target or
	 * searched recursively. Siblings after that first match are not examined. Tracing P/a/b: the
	 * item wrapping P/a matches but is not the target, so its children are searched and the item
	 * wrapping P/a/b is returned; no match at a level gives null.
	 */
	@SuppressWarnings("unchecked")
	private BeExplorerElement findExplorerElement(TreeItem[] explorers,
			List folders, IFolder childElement) {
		BeExplorerElement result = null;
		for (int i = 0; i < explorers.length; i++) {
			TreeItem explore = explorers[i];
			Object obj = explore.getData();
			if (obj instanceof BeExplorerElement
					&& ((BeExplorerElement) obj).getObject() != null) {
				Object resource = ((BeExplorerElement) obj).getObject();
				// folders holds resources, so this compares the wrapped resource, not the tree
				// element.
				if (folders.contains(resource)) {
					this.getViewer().refresh(obj, true);
					this.getViewer().expandToLevel(obj, 1);
					if (childElement.equals(resource)) {
						return (BeExplorerElement) obj;
					} else {
						return findExplorerElement(explore.getItems(), folders,
								childElement);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Only activation of editor parts matters; it keeps the tree's selection linked to the editor
	 * in front.
	 */
	private IPartListener partListener = new IPartListener() {
		public void partActivated(IWorkbenchPart part) {
			if (part instanceof IEditorPart)
				editorActivated((IEditorPart) part);
		}

		public void partBroughtToTop(IWorkbenchPart part) {
			// Do nothing
		}

		public void partClosed(IWorkbenchPart part) {
			// Do nothing
		}

		public void partDeactivated(IWorkbenchPart part) {
			// Do nothing
		}

		public void partOpened(IWorkbenchPart part) {
			// Do nothing
		}

	};

	/**
	 * Editors whose input is not a workspace file are ignored.
	 */
	protected void editorActivated(IEditorPart editor) {
		IEditorInput input = editor.getEditorInput();
		if (input instanceof IFileEditorInput) {
			IFile file = ((IFileEditorInput) input).getFile();
			IStructuredSelection selection = new StructuredSelection(file);
			// When the file is already selected, only scrolling is needed; setting an equal
			// selection again would fire another selection change.
			if (getViewer().getSelection().equals(selection)) {
				getViewer().getTree().showSelection();
			} else {
				getViewer().setSelection(selection, true);
			}
		}
	}

	/**
	 * Undoes the registrations made in createPartControl, then disposes the action group if one
	 * was created.
	 */
	@Override
	public void dispose() {
		getSite().getPage().removePartListener(partListener);
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		if (getActionGroup() != null) {
			getActionGroup().dispose();
		}
		super.dispose();
	}

	/*
	 * @see IResourceChangeListener#resourceChanged(IResourceChangeEvent)
	 */

	public void resourceChanged(final IResourceChangeEvent event) {
		// Return right away if the delta is null.
		if (event.getDelta() == null)
			return;
		// Compute markers change on a given element (resource or BE element).

		this.fHelper.processDelta(event.getDelta());
		// Marker data is updated synchronously first, then one tree refresh per change event is
		// queued for the UI thread, where viewer calls must run.
		Display.getDefault().asyncExec(this.fHelper);
	}

	/**
	 * Marker bookkeeping for the label provider and tree refresh scheduler. As a visitor it
	 * computes severities for a resource delta or the whole workspace; as a Runnable it refreshes
	 * the view's tree. Its maps are created lazily by getResourceMarkerMap, which every path calls
	 * before the maps are written.
	 */
	public class ProjectExplorerResourceHelper implements
	IResourceDeltaVisitor, IResourceVisitor, Runnable {
		private final BeExplorerTreeEditorView view;
		/**
		 * Projects touched by the current delta, most recent first; run refreshes just that
		 * project when it is the only entry and clears the list afterwards.
		 */
		List<IResource> fResourceList = new ArrayList<IResource>();
		// Set when a .project change was seen, so run() redraws the whole tree.
		private boolean fFullRefresh = false;
		// Hashmaps are used by the label provider.
		private HashMap<IResource, Integer> fResourceMarkerMap = null;
		/**
		 * Per-project highest severity of markers on event files (cbe, xsd, wsdl), monitor files
		 * (mm, mmex, mad) and svg files; -1 means no marker.
		 */
		private HashMap<IProject, Integer> fProjectEventMarkerMap = null;
		private HashMap<IProject, Integer> fProjectMonitorMarkerMap = null;
		private HashMap<IProject, Integer> fProjectSvgMarkerMap = null;

		// Constructor.
		public ProjectExplorerResourceHelper(BeExplorerTreeEditorView view) {
			this.view = view;
		}

		// Extract the marker severity for the specified resource.
		private Integer extractMarkerSeverity(IResource resource) {
			// Passing null means no extension filter, so every marker found on or below the
			// resource counts.
			return extractMarkerSeverity(resource, null);
		}

		// Extract the marker severity for the specified resource and its
		// children resources,
		// by looking into a supplied list of file extensions. This method
		// reserves the highest severity
		// marker for the resource.
		private Integer extractMarkerSeverity(IResource resource,
				List<String> extensions) {

			// -1 stands for no marker with a severity; markers without a SEVERITY attribute also
			// count as -1.
			int severity = -1;
			try {
				// The search is recursive, so a folder's value covers every file below it.
				IMarker[] markers = resource.findMarkers(null, true,
						IResource.DEPTH_INFINITE);
				for (int i = 0; i < markers.length; i++) {
					// Markers on resources whose extension is not listed are skipped when a filter
					// is given.
					if (extensions == null
							|| extensions.contains(markers[i].getResource()
									.getFileExtension())) {
						Integer severityValue = (Integer) markers[i]
						                                          .getAttribute(IMarker.SEVERITY);
						severity = Math.max(severity,
								severityValue == null ? -1 : severityValue
										.intValue());

						// Stops early once an error is seen, since no marker severity ranks above
						// it; for severities 1, absent, 0 the loop ends with 1.
						if (severity == IMarker.SEVERITY_ERROR)
							break;
					}
				}
			} catch (CoreException e) {
				String message = "An error occurred while looking for the markers on and "
					+ "below resource '" + resource.getFullPath() + "'";
				Logger.log(4, message, e);
			}

			return new Integer(severity);
		}

		// Extract the marker severity for the specified project and its children
		// resources.
		private Integer extractProjectMarkerSeverity(IProject project) {

			// Computes four maxima in one pass: one per category and one over all markers. For a
			// warning (1) on an xsd file and an error (2) on an mm file: event 1, monitor 2, svg
			// -1, overall 2.
			int severity = -1;
			int eventSeverity = -1; // Event markers
			int monitorSeverity = -1; // Monitor markers
			int svgSeverity = -1;
			try {
				// Closed or missing projects return -1 at once and leave the category maps
				// unchanged.
				if (!project.exists() || !project.isOpen()) {
					return -1;
				}
				IMarker[] markers = project.findMarkers(null, true,
						IResource.DEPTH_INFINITE);
				Integer severityValue = null;
				Integer severityValue2 = null;
				// Markers on files of any other extension only affect the overall severity.
				for (int i = 0; i < markers.length; i++) {
					String extension = markers[i].getResource()
					.getFileExtension();
					severityValue = (Integer) markers[i]
					                                  .getAttribute(IMarker.SEVERITY);
					// Check if the extension is an event extension.
					if ("cbe".equalsIgnoreCase(extension)
							|| "xsd".equalsIgnoreCase(extension)
							|| "wsdl".equalsIgnoreCase(extension)) {
						// Event extensions
						eventSeverity = Math.max(eventSeverity,
								severityValue == null ? -1 : severityValue
										.intValue());
					} else if ("mm".equalsIgnoreCase(extension)
							|| "mmex".equalsIgnoreCase(extension)
							|| "mad".equalsIgnoreCase(extension)) {
						// Monitor extensions
						monitorSeverity = Math.max(monitorSeverity,
								severityValue == null ? -1 : severityValue
										.intValue());
					} else if ("svg".equalsIgnoreCase(extension)) {
						// SVG extensions
						svgSeverity = Math.max(svgSeverity,
								severityValue == null ? -1 : severityValue
										.intValue());
					}

					severity = Math.max(severity,
							severityValue == null ? -1 : severityValue
									.intValue());


				}
			} catch (CoreException e) {
				String message = "An error occurred while looking for the markers on and "
					+ "below project '"
					+ project.getName()
					+ "'";
				Logger.log(4, message, e);
			}

			// The category maps are written even after a CoreException, holding whatever the loop
			// reached.
			fProjectEventMarkerMap.put(project, new Integer(eventSeverity));
			fProjectMonitorMarkerMap.put(project, new Integer(monitorSeverity));
			fProjectSvgMarkerMap.put(project, new Integer(svgSeverity));
			return new Integer(severity);
		}

		// Process the specified resource delta to get its markers.
		public synchronized void processDelta(IResourceDelta delta) {
			try {
				// Visits every affected resource through visit(IResourceDelta); a failure is
				// logged and the maps keep what was processed before it.
				delta.accept(this);
			} catch (CoreException e) {
				Logger.log(4,
						"An error occurred while processing the resource "
						+ "delta to extract the markers.", e);
			}
		}

		// Process the resource tree to get its markers.
		private void processResourceTree() {
			// Visits the whole workspace through visit(IResource) to fill the maps the first time.
			try {
				IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace()
				.getRoot();
				workspaceRoot.accept(this);
			} catch (CoreException e) {
				Logger.log(4,
						"An error occurred while processing the resource "
						+ "tree to extract the markers.", e);
			}
		}

		// Get the marker severity for the specified element.
		public synchronized int getMarkerSeverity(Object element) {
			// Resources read the resource map; explorer elements read the category map of their
			// project. For example, a type 12 element whose parent is folder P/x looks up project
			// P in the monitor map.
			Integer severityValue = null;

			if (element instanceof IResource) {
				severityValue = getResourceMarkerMap().get(element);
			} else if (element instanceof BeExplorerElement) {
				// A folder parent is replaced by its project because the category maps are keyed
				// by project.
				IResource resource = ((BeExplorerElement) element).getParent();
				if (resource instanceof IFolder) {
					resource = ((IFolder) resource).getProject();
				}

				// Types other than 11, 12 and 13 find no value and report -1.
				switch (((BeExplorerElement) element).getType()) {
				case 11:
					severityValue = fProjectEventMarkerMap.get(resource);
					break;

				case 12:
					severityValue = fProjectMonitorMarkerMap.get(resource);
					break;

				case 13:
					severityValue = fProjectSvgMarkerMap.get(resource);
				default:
					break;
				}
			}

			return severityValue == null ? -1 : severityValue.intValue();
		}

		// Return the resource marker map.
		public synchronized HashMap<IResource, Integer> getResourceMarkerMap() {
			// The first call creates all four maps before scanning the workspace, because the
			// visitor writes into them during the scan.
			if (fResourceMarkerMap == null) {
				fResourceMarkerMap = new HashMap<IResource, Integer>();
				fProjectEventMarkerMap = new HashMap<IProject, Integer>();
				fProjectMonitorMarkerMap = new HashMap<IProject, Integer>();
				fProjectSvgMarkerMap = new HashMap<IProject, Integer>();
				processResourceTree();
			}

			return fResourceMarkerMap;
		}

		// Visit the resource delta.
		public boolean visit(IResourceDelta delta) {
			// Ensures the maps exist before visit(IResource) writes into them.
			getResourceMarkerMap();

			IResource resource = delta.getResource();
			boolean resourceVisited = visit(resource);
			// Only projects that were descended into are queued for refresh.
			if (resourceVisited && resource instanceof IProject) {
				IFile syancFile = ((IProject) resource).getFile(".project");
				// A change to the project's .project file discards the queued projects and asks
				// for a full refresh instead.
				if (delta.findMember(syancFile.getProjectRelativePath()) != null) {
					this.fResourceList.clear();
					this.fFullRefresh = true;
				} else {
					// Inserted at the front, so when a single project is queued run refreshes
					// exactly that project.
					this.fResourceList.add(0, resource);
				}
			}
			return resourceVisited;
		}

		/**
		 * Visit the current resource and compute its marker severity.
		 * 
		 * @param resource
		 *            IResource
		 * @return boolean
		 */
		public boolean visit(IResource resource) {
			// Returning true lets the visitor continue to the resource's children.
			if (resource == null)
				return false;

			// Skip the workspace root. No need to process it and its children.
			if (resource instanceof IWorkspaceRoot)
				return true;

			// Project.
			if (resource instanceof IProject) {
				// Projects always get their severity recorded, even when their children are
				// skipped.
				fResourceMarkerMap.put(resource,
						extractProjectMarkerSeverity((IProject) resource));

				// Only descend into visible or monitor projects.
				if (!contentProvider.getVisibleProjects().contains(resource)
						&& !ProjectUtils.hasAnyMonitorNature((IProject) resource)) {
					// Stops descent into projects that are neither shown by the content provider
					// nor have a monitor nature.
					return false;
				}
			}

			// Container (folder).
			else if (resource instanceof IContainer && resource.exists()) {
				// Existing folders store the deep severity of everything below them, including -1.
				fResourceMarkerMap.put(resource, extractMarkerSeverity(resource));
			}

			// File.
			else if (resource.exists()) {
				// Files store a positive entry only when they carry at least one marker with a
				// severity.
				Integer severityValue = extractMarkerSeverity(resource);

				if (severityValue.intValue() != -1) {
					fResourceMarkerMap.put(resource, severityValue);
				}

				else {
					// Call the put to remove any stale item.
					fResourceMarkerMap.put(resource, null);
				}
			}

			// Remove resources that don't exist.
			else if (!resource.exists())
				fResourceMarkerMap.remove(resource);

			// Continue descending into children of existing resources and of removed ones.
			return true;
		}

		/**
		 * Runs on the UI thread after each processed change. It refreshes the whole tree on a
		 * full-refresh request, an empty list, or more than one queued project; with exactly one
		 * it refreshes only that project. Expanded elements and selection are saved before and
		 * restored after, since a refresh can collapse or drop them.
		 */
		@Override
		public void run() {
			if (!this.view.viewer.getControl().isDisposed()) {
				ISelection sel = this.view.viewer.getSelection();
				Object[] expandedElements = this.view.viewer
				.getExpandedElements();
				// For example, a delta touching only project P queues [P] and refreshes P alone;
				// two projects give a full refresh.
				if (fFullRefresh || fResourceList.isEmpty() || fResourceList.size() > 1) {
					this.view.viewer.refresh();
				} else {
					this.view.viewer.refresh(fResourceList.get(0), true);
				}

				this.view.viewer.setExpandedElements(expandedElements);
				this.view.viewer.setSelection(sel, true);
			}
			// The queue and flag are reset even when the tree is already disposed, so the next
			// change starts clean.
			this.fResourceList.clear();
			this.fFullRefresh = false;

		}
	}

	/**
	 * A stored dialog setting wins; only when none exists is the workbench preference store
	 * consulted.
	 */
	@SuppressWarnings("unchecked")
	private void initShowFolder() {
		String defaultValue = settings.get(STORE_SHOW_FOLDER);
		if(defaultValue != null){
			// Any stored string other than exactly "true" turns folders off.
			isShowFolder = defaultValue.equals("true"); //$NON-NLS-1$
		}else{// try to get it from preference
			isShowFolder = PlatformUI.getPreferenceStore().getBoolean(STORE_SHOW_FOLDER);
		}
	}

	public boolean isShowFolder() {
		return isShowFolder;
	}

	/**
	 * Empty folders only appear when folders are shown at all, regardless of the stored
	 * empty-folder flag.
	 */
	public boolean isShowEmptyFolder() {
		if(isShowFolder && isShowEmptyFolder ){
			return true;
		}
		return false;
	}

	/**
	 * Sets whether to show folders in the navigator tree.
	 * 
	 * @param showFolder
	 *                    whether to show folders in the navigator tree
	 */
	public void setShowFolder(boolean showFolder) {

		// Redraw is suspended so the refresh does not flicker; it is turned back on whether or not
		// anything changed.
		viewer.getControl().setRedraw(false);
		// Refreshes only on an actual change, yet the value is persisted on every call.
		if (isShowFolder != showFolder) {
			contentProvider.setShowFolder(showFolder);
			viewer.refresh();
			isShowFolder = showFolder;
		}
		viewer.getControl().setRedraw(true);

		// store current setting for next time
		settings.put(STORE_SHOW_FOLDER, showFolder);

	}

	/**
	 * Same pattern as setShowFolder, for the empty-folder option.
	 */
	public void setShowEmptyFolder(boolean showEmpty) {

		viewer.getControl().setRedraw(false);
		if (isShowEmptyFolder != showEmpty) {
			contentProvider.setShowEmptyFolder(showEmpty);
			viewer.refresh();
			isShowEmptyFolder = showEmpty;
		}
		viewer.getControl().setRedraw(true);

		// store current setting for next time
		settings.put(STORE_SHOW_EMPTY_FOLDER, showEmpty);
	}
	
	/**
	 * Every target gets the same help context; the id is fixed.
	 */
	public IContext getContext(Object target) {
        String id = "com.ibm.wbpm.wid.tkit.csh.projectexplorerhelpid"; //$NON-NLS-1$
        return HelpSystem.getContext(id);
    }

    /**
     * NONE tells the help system the context does not change with selection.
     */
    public int getContextChangeMask() {
        return NONE;
    }

    /**
     * No search expression is supplied, so the help system's default is used.
     */
    public String getSearchExpression(Object target) {
        return null;
    }
    // Filters out elements whose name equals .links
    private class LinksFolderFilter extends ViewerFilter {
        public LinksFolderFilter() { 
            super(); 
        } 

        /**
         * Hides explorer elements named ".links", and files that sit anywhere inside a folder
         * named ".links" below their project. For example, P/.links/x/f.mm is hidden while
         * P/src/f.mm is shown.
         */
        public boolean select(Viewer viewer, Object parentElement, Object element) { 
           if ( element instanceof BeExplorerElement ) {
               if ( ((BeExplorerElement)element).getName().equals(".links") ) {
                   return false;
               }
           }
           else if (element instanceof IFile) {
               IContainer container = ((IFile) element).getParent();
               // The walk up from the file stops at the project or the workspace root, so a
               // project itself named ".links" does not hide its files.
               while (container != null && (container != ResourcesPlugin.getWorkspace().getRoot())) {
                   if (container instanceof IProject) {
                       break;
                   }
                   if (container.getName().equals(".links")) {
                       return false;
                   }
                   container = container.getParent();
              }
          }
          return true;
      } 
  } 


}

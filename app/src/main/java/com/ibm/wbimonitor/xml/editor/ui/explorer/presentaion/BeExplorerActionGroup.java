package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.AssociateProjectAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.ExternalFunctionLibrariesAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.NewBusinessMeasuresAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.NewEventDefinitionAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.NewMonitorModelVersionAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.NewProjectAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.SynchronizeMADAction;
import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionGroup;
import org.eclipse.ui.actions.CloseResourceAction;
import org.eclipse.ui.actions.ExportResourcesAction;
import org.eclipse.ui.actions.ImportResourcesAction;
import org.eclipse.ui.actions.OpenResourceAction;
import org.eclipse.ui.actions.OpenWithMenu;
import org.eclipse.ui.actions.RefreshAction;
import org.eclipse.ui.actions.TextActionHandler;
import org.eclipse.ui.part.FileEditorInput;

/**
 * The BeExplorerActionGroup contains the actions for the BeExplorer tree viewer. It is
 * used in creating the context menus customized for the BeExplorer. It is also used to
 * fill the action bars (toolbar / menu) with global actions such as copy, paste,
 * delete, move and rename.
 *  
 */
public class BeExplorerActionGroup extends ActionGroup
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$
	
	private static final String NEW_MENU_ID = "new"; //$NON-NLS-1$
	
	private BeExplorerTreeEditorView navigator;
	private TextActionHandler textActionHandler;
	private Clipboard clipboard;

	private NewProjectAction newProjectAction;
	private NewBusinessMeasuresAction newMMAction;
	private NewEventDefinitionAction newCBEEventAction;	
	private NewEventDefinitionAction newXSDEventAction;
	private CopyAction copyAction;
	private PasteAction pasteAction;
	private DeleteResourceAction deleteAction;
	private RenameAction renameAction;
	private MoveAction moveAction;
	private AssociateProjectAction associateProjectAction;
	private ExternalFunctionLibrariesAction externalFnLibAction;
	private SynchronizeMADAction synchronizeAction;
	private ShowFoldersAction showFoldersAction;
	private ShowEmptyFoldersAction showEmptyFoldersAction;
	private OpenResourceAction openProjectAction;
	private CloseResourceAction closeProjectAction;
	private RefreshAction refreshAction;
	private MigrateAction migrateAction;
	private NewMonitorModelVersionAction newMMVersionAction;
	private CombineMMsAction combineMMsAction;
	private SynchronizeWithFileAction synchronizeWithFileAction;
	
	/**
	 * Constructor for the BeExplorerActionGroup.
	 * @param navigator
	 */
	public BeExplorerActionGroup(BeExplorerTreeEditorView navigator) 
	{
		super();
		this.navigator = navigator;
		makeActions();
	}
	
	/**
	 * Creates the actions used in this action group
	 */
	protected void makeActions() 
	{
		navigator.getViewer();
		Shell shell= navigator.getSite().getShell();
		clipboard= new Clipboard(shell.getDisplay());
		// Paste is created before copy because the copy action takes the paste action. Both share
		// the one clipboard, which is disposed in dispose().
		pasteAction = new PasteAction(shell, clipboard);
		ISharedImages sharedImages= PlatformUI.getWorkbench().getSharedImages();
		pasteAction.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		pasteAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		copyAction= new CopyAction(shell, clipboard, pasteAction);
		copyAction.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
		copyAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		moveAction = new MoveAction();
		renameAction = new RenameAction();
		deleteAction= new DeleteResourceAction(shell);
		deleteAction.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
		deleteAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		newProjectAction = new NewProjectAction();
		newMMAction = new NewBusinessMeasuresAction();
		newCBEEventAction = new NewEventDefinitionAction("cbe"); //$NON-NLS-1$
		newXSDEventAction = new NewEventDefinitionAction("xsd"); //$NON-NLS-1$

		refreshAction= new RefreshAction(shell);
		refreshAction.setDisabledImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("refresh_explorer_disabled")); //$NON-NLS-1$
		refreshAction.setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("refresh_explorer_enabled")); //$NON-NLS-1$

		openProjectAction= new OpenResourceAction(shell);
		closeProjectAction= new CloseResourceAction(shell);		
		associateProjectAction= new AssociateProjectAction();
		externalFnLibAction= new ExternalFunctionLibrariesAction();
		synchronizeAction = new SynchronizeMADAction();
		synchronizeWithFileAction = new SynchronizeWithFileAction(shell);
		showFoldersAction = new ShowFoldersAction(navigator);
		showEmptyFoldersAction = new ShowEmptyFoldersAction(navigator);
		// This links the two toggles so that showing folders can drive the empty-folder toggle.
		showFoldersAction.setEmptyFolderAction(showEmptyFoldersAction);
		migrateAction = new MigrateAction(shell);
		newMMVersionAction = new NewMonitorModelVersionAction();
		combineMMsAction = new CombineMMsAction(shell);
	}
	
	/**
	 * Fills the context menu actions that have been created in makeActions()
	 * @param manager IMenuManager
	 */
	public void fillContextMenu(IMenuManager manager) 
	{
		IStructuredSelection selection= (IStructuredSelection)getContext().getSelection();
		
		boolean containsBeElement = false;
		boolean containsProject = false;
		boolean containsOpenProject = false;
		boolean containsClosedProject = false;
		Object singleElement = null;
		IProject project = null;
		
		// see first if the selection contains projects, using one iterator for all checks
		for (Iterator iterator= selection.iterator(); iterator.hasNext();) 
		{
			singleElement= iterator.next();
			
			if(singleElement instanceof IProject)
			{
				containsProject = true;
				project = (IProject)singleElement;
				if(project.isOpen())
				{
					// detect to see if a close project menu item should be shown
					containsOpenProject = true;
				}
				else
				{
					// detect to see if a open project menu item should be shown
					containsClosedProject = true;
				}
			}
			else if(singleElement instanceof BeExplorerElement)
			{
				// if we have a MM folder selected, we want to behave as if we have the project selected
				containsBeElement = true;
				// The first model folder element decides the project and ends the scan. This makes
				// the menu behave as if its project were selected, and the project flags only
				// reflect items seen before it.
				project = ((BeExplorerElement)singleElement).getParent().getProject();
				break;
			}
			else if(singleElement instanceof IResource)
			{
				// need project for all resources
				project = ((IResource)singleElement).getProject();
			}
		}

		MenuManager newMenu = new MenuManager( Messages.getString("EXPLORER_NEW_ACTION"), NEW_MENU_ID ); //$NON-NLS-1$
		manager.add(newMenu);
		if ( selection.size() <= 1 )
		{
			newMenu.add(newProjectAction);
			if ( selection.size() == 1 )
			{
				newMenu.add(new Separator());
				
				if(ProjectUtils.hasNature(project, "com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
				{
					newMenu.add(newMMAction);
					newMenu.add(new Separator());
					newMenu.add(newCBEEventAction);
					newMenu.add(newXSDEventAction);
				}
				else if(ProjectUtils.hasNature(project, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature")) //$NON-NLS-1$
				{
					newMenu.add(new Separator());
					newMenu.add(newCBEEventAction);
					newMenu.add(newXSDEventAction);
				}
			}				
			// This receives the first element, which is null for an empty selection.
			newMMAction.setSelectedNode(selection.getFirstElement());
		}
		
		// The selection is read again when the action runs, not when the menu is built.
		Action actionOpen = new Action()
		{
		    public void run()
		    {
				IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
				openSelectedNode(selection);
		    }
		};		
		actionOpen.setText(Messages.getString("EXPLORER_OPEN_ACTION")); //$NON-NLS-1$

		// Open shouldn't be used for projects or Monitor Model folder
		if(!containsProject && !containsBeElement)
		{
			manager.add(actionOpen);
		}

		if (selection.size() == 1 && (selection.getFirstElement() instanceof IFile)) 
		{
			MenuManager openWithMenu = new MenuManager(Messages.getString("EXPLORER_OPEN_WITH_ACTION")); //$NON-NLS-1$
			// With exactly one element, the loop ended on that element, so singleElement is the
			// selected file.
			openWithMenu.add(new OpenWithMenu(navigator.getSite().getPage(),(IFile)singleElement));
			manager.add(openWithMenu);
		}

		manager.add(new Separator());
		
		// disable Open action if we have a MM folder selected
		if(containsBeElement || (selection.isEmpty()))
		{
			actionOpen.setEnabled(false);
		}		
		
		// we can handle the case where we have a combination of elements, IFolder and a BeExplorerElement (MM) selected
		StructuredSelection[] selections = createActionSelection();
		// Copy and paste work on the converted selection, where model folders appear as their
		// IFolder.
		copyAction.selectionChanged((selections[0]));
		manager.add(copyAction);
		pasteAction.selectionChanged((selections[0]));
		manager.add(pasteAction);
		if (!selection.isEmpty()) 
		{
			// Delete gets the expanded selection, so companion .mmex and .mad files go with a
			// model.
			deleteAction.selectionChanged((selections[1]));
			manager.add(deleteAction);
		}
		
		manager.add(new Separator());
				
		if (selection.size() == 1) 
		{
			Object first= selection.getFirstElement();
 		
			// Add refactoring actions
			if (first instanceof IProject 
				|| first instanceof IFile 
				|| (first instanceof BeExplorerElement && ((BeExplorerElement)first).getObject() != null)) 
			{			
				MenuManager refactorMenu = new MenuManager(Messages.getString("EXPLORER_REFACTORING"), "org.eclipse.ui.Refactor"); //$NON-NLS-1$ //$NON-NLS-2$
				renameAction.selectionChanged((selections[0]));
				refactorMenu.add(renameAction);
				// Projects can be renamed but not moved.
				if(!(first instanceof IProject))
				{
					moveAction.selectionChanged((selections[0]));
					refactorMenu.add(moveAction);
				}
				manager.add(refactorMenu);
			} 			
		}
		
		manager.add(new Separator());

		IWorkbenchWindow window= navigator.getViewSite().getWorkbenchWindow();
		manager.add(new ImportResourcesAction(window));
		manager.add(new ExportResourcesAction(window));

		manager.add(new Separator());		
		// Refresh is hidden as soon as any closed project is selected. A mixed selection can show
		// both Open and Close Project.
		if (!containsClosedProject) 
		{ 
			refreshAction.selectionChanged(selection);
			manager.add(refreshAction);
		}
		if (containsClosedProject) 
		{
			openProjectAction.selectionChanged(selection);
			manager.add(openProjectAction);
		}
		if (containsOpenProject) 
		{
			closeProjectAction.selectionChanged(selection);
			manager.add(closeProjectAction);
		}
		
		manager.add(new Separator());
		
		// add actions appropriate to the project nature that we are associated with
		if(project!=null && ProjectUtils.hasNature(project, "com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
		{
			// associate and external fn library settings are common to MM and CBE files for BE projects
			associateProjectAction.setSourceProject(project);
			externalFnLibAction.setSourceProject(project);
			
			manager.add(associateProjectAction);
			manager.add(externalFnLibAction);
				
			// Only add synch. action if there is a selected .mm file and we are dealing with a BE project
			if (selection.size() == 1 && selection.getFirstElement() instanceof IFile && "mm".equalsIgnoreCase(((IFile)selection.getFirstElement()).getFileExtension())) //$NON-NLS-1$
			{
				synchronizeAction.selectionChanged(selection);
				manager.add(synchronizeAction);
			}
		}
		
		// migrate, new version and combine actions are always added, without checking for an IFile
		manager.add(migrateAction);
		manager.add(newMMVersionAction);
		manager.add(combineMMsAction);
		if (selection.size() == 1 && selection.getFirstElement() instanceof IFile && "mm".equalsIgnoreCase(((IFile)selection.getFirstElement()).getFileExtension())) //$NON-NLS-1$
		{
			synchronizeWithFileAction.selectionChanged(selection);
			manager.add(synchronizeWithFileAction);
		}
			
		// These named separators are the group ids that other contributions can target. Their
		// names must stay stable.
		manager.add(new Separator("monitorAdditions"));		 //$NON-NLS-1$
		manager.add(new Separator("additions")); //$NON-NLS-1$
		manager.add(new Separator("additions-end")); //$NON-NLS-1$
		manager.add(new Separator());        

	}
		
	
	/**
	 * Creates a StructuredSelection of IResource objects to describe what actions
	 * to build an action against.  Where it can operate on the MM folder directly,
	 * we leave the BeExplorerElement in place to be handled appropriately.  Where
	 * the delete action has particular functionality with each relevant type of MM
	 * resource, we select the specific resources to be deleted.
	 * @return StructuredSelection[]
	 */
	private StructuredSelection[] createActionSelection()
	{
		IStructuredSelection structSelection = (IStructuredSelection) getContext().getSelection();
		Iterator iterator = structSelection.iterator();
		ArrayList selectedItems = new ArrayList();
		ArrayList elementsToBeDeleted = new ArrayList();
		
		// loop through the elements and convert BeExplorerElements to IFolder selections and 
		// get their delete resources
		while(iterator.hasNext())
		{
			Object element = iterator.next();
			if(element instanceof BeExplorerElement && ((BeExplorerElement)element).getObject() != null)
			{
				// handle MM Folder BeExplorerElement: cast to IFolder
				IFolder folder = ((IFolder)((BeExplorerElement)element).getObject());
				selectedItems.add(folder);
				elementsToBeDeleted.addAll(getDeleteResourceofType(folder,((BeExplorerElement)element).getType()));
			}
			else
			{
				// keep all other elements as they are
				selectedItems.add(element);
				elementsToBeDeleted.add(element);
				
				// mm & mmex are treated as one item for delete purposes
				if (element instanceof IFile) 
				{
					IResource resource = (IResource)element;	
					if("mm".equals(resource.getFileExtension())) //$NON-NLS-1$
					{
						// delete the corresponding mmex file, if it exists
						IPath path= resource.getFullPath();
						path= path.removeFileExtension();
						IPath mmexPath= path.addFileExtension("mmex"); //$NON-NLS-1$
						// The .mmex file is queued only when it exists and is not already queued.
						// This way a model and its .mmex count as one delete target.
						IResource mmex = ResourcesPlugin.getWorkspace().getRoot().findMember(mmexPath.toString());
						if(mmex != null && mmex.exists())
						{
							if(!elementsToBeDeleted.contains(mmex))
							{
								elementsToBeDeleted.add(mmex);
							}
						}
						
						// delete the corresponding mad file(s), if they exist
						try
						{
							// Only direct members of the model's folder are scanned. Since the whole full
							// path is compared, a .mad file is matched only when it sits in the
							// same folder as the model.
							IResource[] resources = resource.getParent().members();
							for(IResource resourceIFile : resources)
							{								
								if(resourceIFile instanceof IFile)
								{
									IPath copyPath= resourceIFile.getFullPath();
									
									if (copyPath.getFileExtension() != null && copyPath.getFileExtension().equals("mad")) //$NON-NLS-1$
									{
										copyPath= copyPath.removeFileExtension();
										// The suffix must run from the last '[' to a final ']'
										// with the part before it equal to the model path. For
										// example, /P/model.mm gives path /P/model, and
										// /P/model[v2].mad gives /P/model[v2], so it matches,
										// while /P/model[v2]x.mad does not.
										int firstSquareBracket = copyPath.toString().lastIndexOf("["); //$NON-NLS-1$
										if (firstSquareBracket >= 0)
										{										
											if (copyPath.toString().substring(0, firstSquareBracket).equals(path.toString()))
											{
												int lastSquareBracket = copyPath.toString().indexOf(']', firstSquareBracket);
												if (lastSquareBracket == copyPath.toString().length() - 1 )
												{
													// the name looks like x[...].mad for the model x.mm
													elementsToBeDeleted.add(resourceIFile);
												}											
											}
										}
									}
								}
							}							
						}
						catch (CoreException e) 
						{
							e.printStackTrace();
						}
					}
				}
			}
		}
		// Index 0 is the selection for copy, paste, rename, move and the other actions. Index 1 is
		// the wider delete set that adds companion files and type-filtered folder contents.
		// Callers must keep these two indices apart.
		return new StructuredSelection[] {new StructuredSelection(selectedItems), new StructuredSelection(elementsToBeDeleted)};
	}
				
	public void dispose() 
	{
		if (clipboard != null) {
			clipboard.dispose();
			// Setting the field to null makes a second dispose call skip the clipboard.
			clipboard= null;
		}
		super.dispose();
	}

	public void runDefaultAction(IStructuredSelection s) 
	{
		openSelectedNode(s);
	}
	
	/**
	 * Opens files of different types in the relevant simple or advanced editors
	 *
	 */
	private void openSelectedNode(ISelection selection) 
	{

		if (!(selection instanceof IStructuredSelection) || ((IStructuredSelection) selection).isEmpty()) {
			return;
		}
		IStructuredSelection ss= (IStructuredSelection)selection;


		for ( Iterator iterator = ss.iterator(); iterator.hasNext(); ) 
		{
			Object selectedItem = iterator.next();
			if (selectedItem instanceof IFile) 
			{
				try 
				{
					IEditorDescriptor descriptor = null;
					// XSD files always open in this specific editor instead of the registry
					// default.
					if ("xsd".equals(((IFile) selectedItem).getFullPath().getFileExtension())) 
					{
						// Use the editor to edit XSD files
						descriptor = PlatformUI.getWorkbench().getEditorRegistry().findEditor("org.eclipse.wst.xsd.ui.internal.editor.InternalXSDMultiPageEditor"); //$NON-NLS-1$
					}
					else 
					{
						descriptor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(((IFile) selectedItem).getFullPath().toString());
						
						if (descriptor == null) 
						{
							if ("svg".equals(((IFile) selectedItem).getFullPath().getFileExtension())) 
							{ //$NON-NLS-1$
								// SVG files without a default editor are opened in the browser
								descriptor = PlatformUI.getWorkbench().getEditorRegistry().findEditor("org.eclipse.ui.browser.editorSupport");	 //$NON-NLS-1$
							}
							else 
							{
								// With no registered default, other files use the first editor
								// registered for a .txt name.
								descriptor= PlatformUI.getWorkbench().getEditorRegistry().getEditors("test.txt")[0]; //$NON-NLS-1$
							}
						}
					}
					// Every selected file is opened in turn, and other element types are ignored.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(new FileEditorInput((IFile) selectedItem), descriptor.getId());
				}
				catch (PartInitException e) 
				{
					Logger.log(IStatus.ERROR, "Could not open default editor for file '" + 
							((IFile) selectedItem).getFullPath().toString() + "'", e);
				}
			}	
		}
	}
		
	/**
	 * Fills the action bars with the global actions and the folder toggle actions.
	 */
	public void fillActionBars(IActionBars actionBars)
	{
		// While a text control has focus, this handler routes copy, paste and delete to the
		// widget. Otherwise it uses these actions.
		textActionHandler= new TextActionHandler(actionBars);
		textActionHandler.setCopyAction(copyAction);
		textActionHandler.setPasteAction(pasteAction);
		textActionHandler.setDeleteAction(deleteAction);
		
		/*set the move and rename actions to the handlers*/
		actionBars.setGlobalActionHandler(ActionFactory.MOVE.getId(), moveAction);
		actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(), renameAction);

	    IToolBarManager toolbarmanager = actionBars.getToolBarManager();
		/*Set the showfolders and showEmptyfolders toggle action to tool bar*/
		toolbarmanager.add(showFoldersAction);
		toolbarmanager.add(showEmptyFoldersAction);
		// The empty-folder toggle starts enabled only when folders are shown.
		showEmptyFoldersAction.setEnabled(showFoldersAction.isChecked());
	}	
	
	/**
	 * This notifies the actions of updates to the viewer.
	 */
	public void updateActionBars()
	{
		StructuredSelection[] selections = createActionSelection();
		// Delete again uses the expanded selection at index 1, and all other actions use index 0.
		deleteAction.selectionChanged((selections[1]));
		copyAction.selectionChanged((selections[0]));
		pasteAction.selectionChanged((selections[0]));
		renameAction.selectionChanged((selections[0]));
		moveAction.selectionChanged((selections[0]));
		refreshAction.selectionChanged(selections[0]);
		openProjectAction.selectionChanged(selections[0]);
		closeProjectAction.selectionChanged(selections[0]);
		migrateAction.selectionChanged(selections[0]);
		newMMVersionAction.selectionChanged(selections[0]);
		combineMMsAction.selectionChanged(selections[0]);
		synchronizeWithFileAction.selectionChanged(selections[0]);
	}
	
	public void handleKeyPressed(KeyEvent event) 
	{
		// Only a plain Delete key with no modifier counts. The event is consumed even when delete
		// is disabled, so the key never reaches the default handling.
		if (event.character == SWT.DEL && event.stateMask == 0) 
		{
			if (deleteAction.isEnabled())
			{
				deleteAction.run();
			}
			event.doit= false;
		}		
	}
	
	/**
	 * Collects the resources below the folder that belong to the given element type,
	 * adding the folder itself when it holds nothing else.
	 * @param folder
	 * @param resourceType
	 * @return the resources to delete
	 */
	private ArrayList<Object> getDeleteResourceofType(IFolder folder,int resourceType)
	{
		ArrayList<Object> list = new ArrayList<Object>();
		boolean isOthertype = false;
		String extension = null;
		// Only types 11, 12 and 13 set an extension. Type 11 also accepts .xsd and .wsdl files
		// below.
		switch(resourceType)
		{
			case 11:
								extension = "cbe"; //$NON-NLS-1$
								break;
			case 12:
								extension = "mm"; //$NON-NLS-1$
								break;
			case 13:
								extension = "svg"; //$NON-NLS-1$
								break;
		}
		
		try 
		{
			IResource subresources[] =  folder.members();
			if(subresources.length != 0)
			{
				for(int i =0;i<subresources.length;i++)
				{
					if(subresources[i] instanceof IFolder)
					{
						list.addAll(getDeleteResourceofType((IFolder) subresources[i],resourceType));
						// A subfolder that did not add itself during recursion held something of
						// another type. That also keeps the current folder out of the list.
						if(!list.contains(subresources[i]))
						{
							isOthertype = true;
						}
					}
					else if (subresources[i] instanceof IFile)
					{
						// The extension is compared case-insensitively, so "MM" and "mm" are
						// treated the same.
						if (extension.equalsIgnoreCase(subresources[i].getFileExtension()))
						{
							list.add(subresources[i]);
						}
						else if (resourceType == 11 && ("xsd".equalsIgnoreCase(subresources[i].getFileExtension()) || "wsdl".equalsIgnoreCase(subresources[i].getFileExtension())))
						{
							list.add(subresources[i]);
						}
						else 
						{
							isOthertype = true;
						}
					}
				}
				// The folder itself is queued only when every member matched. An empty folder is
				// always queued, so deleting the whole folder never removes unrelated files.
				if(!isOthertype && !list.contains(folder))
				{
					list.add(folder);
				}
			}
			else
			{
				list.add(folder);
			}
		}
		catch (CoreException e)
		{
			e.printStackTrace();
		}
		return list;
	}

}

/*
 * Lets the user pick the destination container for moving one resource. A text field holds a
 * workspace path, and selecting a container in the tree below writes that container's path into
 * the field. Each edit of the field runs validatePath. If the path is valid, the page is marked
 * complete and the container is handed to the refactoring's processor as its target; if not, the
 * page is marked incomplete. An optional "update references" checkbox works the same way as on the
 * drag and drop page.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.ui;

import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerDNDRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.IReferenceUpdating;
import com.ibm.wbimonitor.xml.editor.ui.newwizard.ContainerContentProvider;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.part.DrillDownComposite;

/**
 * Custom user input page for the move operations.
 */
@SuppressWarnings("restriction")
public class BmeExplorerMoveInputPage extends UserInputWizardPage {

    public static final String COPYRIGHT = 
    "(C) Copyright IBM Corporation 2007.";

    /**
     * Holds the destination path; the tree selection only feeds this field, and validation always
     * reads from it.
     */
    private Text containerNameField;
    
    private TreeViewer treeViewer;
    
    /**
     * The resource being moved, fixed at construction; its name also serves as the page name.
     */
    private IResource resource;
    
    /**
     * Set only when validatePath succeeds. A non-file workspace member is always a container, so
     * the cast to IContainer in the modify listener holds.
     */
    private IResource targetResource;

    public BmeExplorerMoveInputPage(IResource resource) {
        super(resource.getName());
        this.resource = resource;
    }
    
    public void createControl(Composite parent) {
        Composite result = new Composite(parent, SWT.NONE);
        result.setLayout(new GridLayout());
        result.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
                | GridData.VERTICAL_ALIGN_FILL));

        Composite composite = new Composite(result, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Composite parentContainer = new Composite(composite, SWT.NONE);
        layout = new GridLayout();
        layout.marginWidth = 0;
        parentContainer.setLayout(layout);
        parentContainer.setLayoutData(new GridData(GridData.FILL_BOTH
                | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));

        Label containerLabel = new Label(parentContainer, SWT.WRAP);
        containerLabel.setText(Messages.getString("ResourceGroup.containerLabel")); //$NON-NLS-1$
        containerNameField = new Text(parentContainer, SWT.SINGLE | SWT.BORDER);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        containerNameField.setLayoutData(gd);
        containerNameField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent event) {
                // Validation runs on every keystroke and on every tree selection, since both
                // change this text.
                if (validatePath()) {
                    setPageComplete(true);
                    ((BmeExplorerDNDRefactoringProcessor) ((BmeExplorerRefactoring) getRefactoring()).getProcessor())
                    	.setTarget((IContainer)targetResource);
                } else {
                    setPageComplete(false);
                }
            }
        });
        
        // Prefills the field with the current location: a folder's own path, or a file's parent
        // path, so moving /P/models/a.mm shows /P/models. setText fires the modify listener, and
        // validatePath rejects both values, so the page starts incomplete.
        String containerName = (resource instanceof IFolder ? resource.getFullPath().toString() : resource.getParent().getFullPath().toString());
        containerNameField.setText(containerName);
     
        // Create the tree viewer under containerNameField control
        createTreeViewer(parentContainer);
        
        // put a button here for the case where we just want to update the references
        final IReferenceUpdating ref = getRefactoring().getAdapter(IReferenceUpdating.class);
        if (ref != null) {
        	if (ref.canEnableUpdateReferences())  {
        	    final Button button= new Button(result, SWT.CHECK);
        		button.setText(Messages.getString("RefactoringUserInputPage_UpdateReferences")); //$NON-NLS-1$
        		button.setSelection(true);
        		// Pushed once here because the listener reacts only to later clicks.
        		ref.setUpdateReferences(button.getSelection());
        		button.addSelectionListener(new SelectionAdapter() {
        			public void widgetSelected(SelectionEvent e) {
        				boolean selection= button.getSelection();
        				ref.setUpdateReferences(selection);
        			}
        		});
                GridData data = new GridData(GridData.FILL_HORIZONTAL);
                data.horizontalSpan = 2;
                button.setLayoutData(data);
        	}        	
        }
        getRefactoringWizard().setNeedsProgressMonitor(true);
        setControl(result);
        // The prefilled source location can never pass validation, so the page waits for the user
        // to choose a different container.
        setPageComplete(false);
    }

    protected void createTreeViewer(Composite parent) {
        DrillDownComposite drillDownComposite = new DrillDownComposite(parent, SWT.BORDER);
        GridData spec = new GridData(GridData.FILL_BOTH
                | GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL);
        spec.widthHint = 320;
        spec.heightHint = 300;
        drillDownComposite.setLayoutData(spec);

        treeViewer = new TreeViewer(drillDownComposite, SWT.NONE);
        // Links the tree to the drill-down composite so its navigation buttons act on this viewer.
        drillDownComposite.setChildTree(treeViewer);
        ContainerContentProvider cp = new ContainerContentProvider();
        // Closed projects are left out of the tree.
        cp.showClosedProjects(false);
        treeViewer.setContentProvider(cp);
        treeViewer
                .setLabelProvider(WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider());
        treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                // getFirstElement is null for an empty selection, which containerSelectionChanged
                // ignores.
                containerSelectionChanged((IContainer) selection.getFirstElement());
            }
        });
        treeViewer.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event) {
                ISelection selection = event.getSelection();
                if (selection instanceof IStructuredSelection) {
                    Object item = ((IStructuredSelection) selection).getFirstElement();
                    // A double-click toggles the clicked node by one level instead of selecting
                    // anything new.
                    if (treeViewer.getExpandedState(item)) {
                        treeViewer.collapseToLevel(item, 1);
                    } else {
                        treeViewer.expandToLevel(item, 1);
                    }
                }
            }
        });
        treeViewer.setInput(ResourcesPlugin.getWorkspace());
        
        // expand to the resource parent folder if we have one, and select it: a tree without a selection
        // selects its first row (the project) when it takes the focus, as it does while Finish runs
        treeViewer.expandToLevel(resource.getParent(), 0);
        // Setting the selection also notifies the selection listener, which writes the parent's
        // path into the field. For a folder being moved, this replaces the folder's own path with
        // its parent's path; validatePath rejects that value as well.
        treeViewer.setSelection(new StructuredSelection(resource.getParent()), true);
    }
    
    /**
     * Rejects a path that names no workspace member, a file, the moved resource itself, or its
     * current parent, because moving there would change nothing. When a folder is moved, the loop
     * climbs from the candidate's parent up to, but not including, the project, and rejects any
     * candidate that lies inside the moved folder. For example, moving /P/a into /P/a/b/c checks
     * /P/a/b and then /P/a, which matches, so the method returns false.
     */
    protected boolean validatePath() {
        // One issue here, we might not be able to change to the folder if
        // it's the current folder as we might not move it anywhere
        String pathStr = containerNameField.getText();
        // This local shadows the field; this.resource always means the resource being moved.
        IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(pathStr);
        
        if (resource == null 
                || ( resource instanceof IFile) 
                || (resource.equals(this.resource)) 
                || (resource.equals(this.resource.getParent()))) {
            return false;
        }
        IContainer parent;
        if (this.resource instanceof IFolder) {
            parent = resource.getParent();
            // The loop stops at the project because a project can never lie inside a folder.
            while ( parent!=null && !(parent instanceof IProject)) {
                if (parent.equals(this.resource)) {
                    return false;
                }
                parent = parent.getParent();
            }
        }
        // targetResource changes only on success, and the listener passes it on only in that case.
        this.targetResource = resource;
        return true;
    }

    /**
     * A null container is ignored; any other container sets the text, which triggers validation
     * through the modify listener.
     */
    public void containerSelectionChanged(IContainer container) {
        if (container != null) {
           containerNameField.setText(container.getFullPath().toString());
        }
    }
    
}

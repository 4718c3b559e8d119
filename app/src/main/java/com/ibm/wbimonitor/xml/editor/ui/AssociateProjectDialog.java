/*
 * Shows every workspace project except the given one in a one-column check table and, on OK, makes
 * the given project's references match the checks. Checked open projects get a project reference
 * from the given project plus the support nature; unchecked open projects lose that reference, and
 * lose the support nature too unless another monitor or support project still references them.
 * Closed projects are shown grayed, and their check marks cannot be changed. All changes run
 * inside one workspace operation when OK is pressed; failures are logged and the dialog still
 * closes.
 */
package com.ibm.wbimonitor.xml.editor.ui;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class AssociateProjectDialog extends TitleAreaDialog {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

    /**
     * Serves as both the content provider and the label provider, so one instance feeds rows and
     * their text and icons to the viewer.
     */
    private class AssociateProjectViewerProvider implements IStructuredContentProvider, ITableLabelProvider {

        public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

        /**
         * Both images are looked up once, in the constructor, from the plugin's image registry by
         * key.
         */
        private Image fSupportProjectImage;
        private Image fMonProjectImage;
        
        public AssociateProjectViewerProvider() {
            fSupportProjectImage = EditorPlugin.getDefault().getImage("eventproject");
            fMonProjectImage = EditorPlugin.getDefault().getImage("monitorproject");
        }
        
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
         */
        public Object[] getElements(Object inputElement) {
            // Only a workspace root input yields rows; any other input gives an empty table. The
            // owning project is left out by identity, and fProject is read from the outer dialog
            // on each call.
            if(inputElement instanceof IWorkspaceRoot) {
                List<IProject> projs = new ArrayList<IProject>();
                IProject[] mebs = ((IWorkspaceRoot)inputElement).getProjects();
                for(int i=0;i<mebs.length;i++) {
                    if(mebs[i]!=fProject){
                        projs.add(mebs[i]);
                    }
                }
                return projs.toArray();
            }
            return new Object[0];
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
         */
        public void inputChanged(Viewer viewer, Object oldInput,
                Object newInput) {
        }
        
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
         */
        public Image getColumnImage(Object element, int columnIndex) {
            // The checks run in order, so a closed project always gets the closed icon, and a
            // project with both natures gets the monitor icon rather than the support icon.
            IProject proj = (IProject)element;
            if( !(proj.isOpen())){
                return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_PROJECT_CLOSED"); //$NON-NLS-1$
            } else if (ProjectUtils.hasNature(proj, "com.ibm.wbimonitor.xml.core.BeProjectNature")) { //$NON-NLS-1$
            	return fMonProjectImage;
            } else if (ProjectUtils.hasNature(proj, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature")) { //$NON-NLS-1$
            	return fSupportProjectImage;
            }
            
            return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_PROJECT"); //$NON-NLS-1$

        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
         */
        public String getColumnText(Object element, int columnIndex) {
            // The column index is ignored because the table has only one column.
            return ((IProject)element).getName();
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
         */
        public void addListener(ILabelProviderListener listener) {
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
         */
        public void dispose() {
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
         */
        public boolean isLabelProperty(Object element, String property) {
            // Returning false means no property change ever forces a row to be relabelled.
            return false;
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
         */
        public void removeListener(ILabelProviderListener listener) {
        }
    }

    /**
     * Holds the check and gray state that okPressed reads to decide which references to add or
     * remove.
     */
    private CheckboxTableViewer fViewer;
    
    private IProject fProject;
    /**
     * A snapshot taken in the constructor; both initializeTable and okPressed loop over this
     * array, not over the rows the viewer read from the workspace root later.
     */
    private IProject[] fAllProjects;

    public AssociateProjectDialog(Shell parentShell, IProject project) {
        super(parentShell);
        this.fProject = project;
        fAllProjects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
	
        // Adds right-to-left mirroring when the plugin reports a right-to-left locale, and always
        // makes the dialog resizable.
        int rtlflag = EditorPlugin.isRIGHTTOLEFT() ? SWT.RIGHT_TO_LEFT : SWT.NONE;
        setShellStyle(getShellStyle() | rtlflag | SWT.RESIZE);
    }

    @Override
    public void create(){
    	// The superclass must build the shell and title area first, or there would be nothing to
    	// set the text, title and message on.
    	super.create();
        
        getShell().setText(Messages.getString("ASSOCIATE_PROJECT_DIALOG_HEAD")); //$NON-NLS-1$
        setTitle(Messages.getString("ASSOCIATE_PROJECT_DIALOG_TITLE")); //$NON-NLS-1$
        setMessage(Messages.getString("ASSOCIATE_PROJECT_DIALOG_MSG")); //$NON-NLS-1$

    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
    	
    	Composite composite = new Composite(parent, SWT.NONE);
        
        GridLayout layout = new GridLayout();
        layout.marginHeight = 10;
        layout.marginWidth = 10;
        composite.setLayout(layout);
        GridData data = new GridData(GridData.FILL_BOTH);
        // Gives the list about 400 pixels of height, so it opens with several rows visible.
        data.heightHint = 400;
        composite.setLayoutData(data);
        
        Table table = new Table(composite, SWT.CHECK | SWT.BORDER);
        table.setLayoutData(new GridData (GridData.FILL_BOTH));
        table.setHeaderVisible(false);
        table.setLinesVisible(false);
                
        // One column whose single weight of 1 makes it take the table's full width.
        new TableColumn(table, SWT.NONE);    
        TableLayout tableLayout = new TableLayout();
        tableLayout.addColumnData(new ColumnWeightData(1));
        table.setLayout(tableLayout);
        
        AssociateProjectViewerProvider provider = new AssociateProjectViewerProvider();
        
        fViewer = new CheckboxTableViewer(table);
        fViewer.setContentProvider(provider);
        fViewer.setLabelProvider(provider);
        // Setting the root as input makes the provider's getElements fill the rows.
        fViewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
        fViewer.addCheckStateListener(new ICheckStateListener(){
            public void checkStateChanged(CheckStateChangedEvent event) {
                // A closed project cannot be associated, so its new check state is read and
                // flipped straight back, leaving it as it was, and a warning is shown. Checking an
                // open project puts back the normal message, which clears any earlier warning.
                IProject myMember = (IProject)event.getElement();
                if(!myMember.isOpen()){
                    boolean setit = event.getCheckable().getChecked(myMember);
                    event.getCheckable().setChecked(myMember, !setit);
                    setMessage(Messages.getString("ASSOCIATE_PROJECT_DIALOG_WARNING"), IMessageProvider.WARNING); //$NON-NLS-1$
                } else {
                    setMessage(Messages.getString("ASSOCIATE_PROJECT_DIALOG_MSG")); //$NON-NLS-1$
                }
            }            
        });
        // Any selection change also clears a warning left by a closed project.
        fViewer.addSelectionChangedListener(new ISelectionChangedListener(){
            public void selectionChanged(SelectionChangedEvent event) {
                setMessage(Messages.getString("ASSOCIATE_PROJECT_DIALOG_MSG")); //$NON-NLS-1$
            }                    
        });
        
        // Must run after setInput, since check and gray states can only be applied to rows the
        // viewer already holds.
        initializeTable();

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.associate_projects_helpid"); //$NON-NLS-1$
        
        return composite; 
    }
    
    /**
     * Marks the starting state: closed projects are grayed, and every project that ProjectUtils
     * finds to be a valid reference from the owning project starts checked.
     */
    private void initializeTable() {
        for(int i=0;i<fAllProjects.length;i++){
            if(fAllProjects[i] != fProject){
                if(!fAllProjects[i].isOpen()){
                    fViewer.setGrayed(fAllProjects[i], true);
                }
                if(ProjectUtils.isValidReference(fProject, fAllProjects[i])){
                    fViewer.setChecked(fAllProjects[i], true);
                }
            }
        } 
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    protected void okPressed() {
        
        // Runs as one workspace change; per-project failures are caught inside the loop, so one
        // failure does not stop the remaining projects.
        WorkspaceModifyOperation rwp = new WorkspaceModifyOperation(){
            protected void execute(IProgressMonitor monitor) throws CoreException,
                    InvocationTargetException, InterruptedException {
            	
            	for(int i=0;i<fAllProjects.length;i++){
            		/*
            		 * By definition, we don't associate with ourselves, so we'll 
            		 * skip if fProject happens to be the current fAllProjects[i].
            		 * We also can't link to a project that is not open. So we'll
            		 * skip if the project is closed.
            		 */
                    if(fProject != fAllProjects[i] && fAllProjects[i].isOpen()){
                        if(fViewer.getChecked(fAllProjects[i])){ // if checked, associate the two projects                        
                            try {                                
                                // The reference is made from the owning project to the checked
                                // one, and only then is the support nature added to the checked
                                // project.
                                ProjectUtils.createProjectReference(fProject, fAllProjects[i], null);
                                ProjectUtils.associateSupportNature(fAllProjects[i]);
                            } catch (CoreException e) {
                                Logger.log(IStatus.ERROR, "An error occurred while associating project '" + fProject.getName() +
                                		"' to project '" + fAllProjects[i].getName() + "'.", e);
                            }
                        } else {
                            try {                                
                                // Runs for every open project that is unchecked, whether or not it
                                // had been referenced before.
                                ProjectUtils.removeProjectReference(fProject, fAllProjects[i], null);
                                
                                // Looks for any other monitor or support project that still
                                // references this one; the owning project is skipped because its
                                // own reference was just removed. For example, if B is referenced
                                // by A and by monitor project C, unchecking B in A's dialog
                                // removes A's reference but keeps B's support nature, because C
                                // still counts.
                                boolean projectHasOtherLink = false;
                                for(int j=0;j<fAllProjects[i].getReferencingProjects().length;j++){
                                	IProject tempProject = fAllProjects[i].getReferencingProjects()[j];
                                	
                                 	//Check whether another monitor or support project still references it.
                                	if(tempProject != fProject &&
                                		(ProjectUtils.hasNature(tempProject, "com.ibm.wbimonitor.xml.core.BeProjectNature") || //$NON-NLS-1$
                                		ProjectUtils.hasNature(tempProject, "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature"))) { //$NON-NLS-1$
                                		
                                		projectHasOtherLink = true;
                                	}
                                }
                            	
                            	// Only when no other monitor or support project references it does
                            	// the project lose its support nature.
                            	if(!projectHasOtherLink) {
                            		ProjectUtils.removeSupportNature(fAllProjects[i]);
                            	}                            	
                                
                            } catch (CoreException e) {
                            	Logger.log(IStatus.ERROR, "An error occurred while disassociating project '" + fProject.getName() +
                                		"' from project '" + fAllProjects[i].getName() + "'.", e);
                            }                            
                        }
                    }
                }
            }
        };
        
        // Interruption and invocation failures are logged, and the dialog closes through
        // super.okPressed either way. Per-project CoreExceptions are already logged inside the
        // loop.
        try {
            // Runs the operation with no progress monitor.
            rwp.run(null);
        } catch (InterruptedException e) {
            Logger.log(IStatus.ERROR, "Associating projects with project '" + fProject.getName() +
            		"' was interrupted; changes may be only partly applied.", e);
        } catch (InvocationTargetException e) {
            Logger.log(IStatus.ERROR, "An error occurred while associating projects with project '" + fProject.getName() +
            		"'; changes may be only partly applied.", e);
        }
        
        // Closes the dialog with the OK result once the operation has finished or failed.
        super.okPressed();
    }
}

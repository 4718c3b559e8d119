/*
 * Shows a tree of the current project plus every open referenced project that has one of two
 * monitor natures, so the user can pick one file. A single click or a double-click on a file goes
 * through selectionChanged, which stores the chosen file and copies its workspace-relative path
 * into the text field. It also enables OK only when a file is selected. Double-clicking a folder
 * or project instead opens or closes it by one level. Callers read the result through getFile
 * after the dialog closes.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.misc.CheckboxTreeAndListGroup;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class SvgResourceSelectionDialog extends TitleAreaDialog {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$
	
   private CheckboxTreeAndListGroup selectionGroup;
   
   private static final int SIZING_SELECTION_WIDGET_WIDTH = 400;

   private static final int SIZING_SELECTION_WIDGET_HEIGHT = 300;
   
   private IProject currentProject = null;

	private BeFormToolkit toolkit;
	
	private Text fileNameText;

	private Tree ivTree;
	
	private TreeViewer treeViewer;
	
	/**
	 * Written only by selectionChanged, and null whenever the first selected element is not a
	 * file, including an empty selection.
	 */
	private IFile selectedFile;
   
	public SvgResourceSelectionDialog(Shell parentShell, BeFormToolkit aToolkit, IProject aCurrentProject) {
		super(parentShell);
    // ==============================================================
    //    Allow the right-to-left text flag to pass to the dialog
    //    shell. 
    // ==============================================================
		int dirFlag = (EditorPlugin.isRIGHTTOLEFT())? SWT.RIGHT_TO_LEFT : SWT.NONE;
		// The direction flag is combined with SWT.RESIZE so the dialog keeps its inherited styles
		// and can be resized.
		this.setShellStyle(this.getShellStyle() | dirFlag | SWT.RESIZE);

	   currentProject = aCurrentProject;
	   toolkit = aToolkit;
	}
    
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.getString("SVGResourceSelectionDialog.title"));
		setTitle(Messages.getString("SVGResourceSelectionDialog.heading"));
		setMessage(Messages.getString("SVGResourceSelectionDialog.msg"));
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard"));
		
		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		GridLayout glayout = new GridLayout();
		glayout.marginHeight = 10;
		glayout.marginWidth = 10;
		composite.setLayout(glayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);

		Composite treeComposite = toolkit.createComposite(composite, SWT.NONE);
		glayout = new GridLayout();
		glayout.numColumns = 2;
		glayout.marginHeight = 10;
		glayout.marginWidth = 10;
		glayout.verticalSpacing = 10;
		treeComposite.setLayout(glayout);
		data = new GridData(GridData.FILL_BOTH);
		treeComposite.setLayoutData(data);
		
		toolkit.createLabel(treeComposite, Messages.getString("FILE_NAME"));
		fileNameText = toolkit.createText(treeComposite, "");
		data = new GridData(GridData.GRAB_HORIZONTAL);
		fileNameText.setLayoutData(data);
		
		ivTree = toolkit.createTree(treeComposite, SWT.NONE);
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
		// Spanning both columns of the two-column grid puts the tree on its own row under the
		// label and text field, 300 pixels tall by hint.
		data.horizontalSpan = 2;
		ivTree.setLayoutData(data);
		
		treeViewer = new TreeViewer(ivTree);
		treeViewer.setContentProvider(new SVGResourceContentProvider());
		treeViewer.setLabelProvider(WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider());
		
		List projectList = new ArrayList();
		// The current project is always the first element, and the contains check below stops a
		// referenced project that equals it, or appears twice, from being added again.
		projectList.add(currentProject);

		try	{
			IProject[] lProjects = currentProject.getReferencedProjects();
			// Add the open referenced projects that have a monitor nature.
			for (int i = 0; i < lProjects.length; i++) {
				// Closed projects are skipped before their natures are checked.
				if (lProjects[i].isOpen() && !projectList.contains(lProjects[i]))
					if (ProjectUtils.hasNature(lProjects[i], "com.ibm.wbimonitor.xml.core.BeProjectNature")
							|| ProjectUtils.hasNature(lProjects[i], "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature"))
						projectList.add(lProjects[i]);
			}
		} catch (CoreException e) {
			// On failure the error is logged at level 4, and the tree still shows the projects
			// collected before the exception, at least the current project.
			Logger.log(4, "An error occurred while getting the projects referenced from " +
					"project '" + currentProject.getName() + "'.", e);
		}

		// The whole list becomes the viewer input, and the content provider decides how its
		// elements appear as roots.
		treeViewer.setInput(projectList);
		
      ivTree.addSelectionListener(new SelectionAdapter() {
         public void widgetSelected(SelectionEvent event) {
            selectionChanged();
         }
      });
      
      treeViewer.addDoubleClickListener(new IDoubleClickListener() {
     
    	  public void doubleClick(DoubleClickEvent evt) {
    		  ISelection sel = evt.getSelection();
    		  if (sel instanceof IStructuredSelection) {
    			  Object obj = ((IStructuredSelection)sel).getFirstElement();
    			  if (obj instanceof IContainer) {
    				  // A container is toggled by one level only, so a double-click never opens a
    				  // whole subtree.
    				  if (treeViewer.getExpandedState(obj)) {
    					  treeViewer.collapseToLevel(obj,  1);
    				  }
    				  else {
    					  treeViewer.expandToLevel(obj, 1);
    				  }
    			  }
    			  else if (obj instanceof IFile) {
    				  // This refreshes selectedFile and the OK button state first, so the enabled
    				  // check below sees the clicked file.
    				  selectionChanged();
    				  //make sure okPressed only happens on files
    				  if (getButton(IDialogConstants.OK_ID).isEnabled()) {
    					  okPressed();
    				  }
    			  }
    		  } 
    	  }
      });
		
		toolkit.paintBordersFor(treeComposite);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.diagram_select_helpid");
		
		// The parent is returned, not the new composite.
		return parent;
	}
   
	protected void selectionChanged() {
		currentProject.getName();
		ISelection sel = treeViewer.getSelection();
		// A TreeViewer reports a structured selection, so this cast holds for selections coming
		// from this tree.
		IStructuredSelection structuredSel = (IStructuredSelection)sel;
		Object obj = structuredSel.getFirstElement();
		if (obj instanceof IFile) {
			selectedFile = (IFile)obj;			
		}
		else {
			selectedFile = null;
		}
		
		// Folders and projects also show a path here. For example, a file at /Proj/svg/a.svg
		// becomes "Proj/svg/a.svg", and an empty selection gives "".
		String relativePath = (obj == null) ? "" : ((IResource)obj).getFullPath().makeRelative().toString();

		fileNameText.setText(relativePath);
		
		// Enable OK button only if a file is selected.
		Button okButton = getButton(IDialogConstants.OK_ID);
		// getButton returns null when the button bar has not been created, so the enable step is
		// skipped then.
		if (okButton != null)
			okButton.setEnabled(obj instanceof IFile);
	}
	
	/**
	 * Returns the file from the last selection, or null if nothing or a non-file was last
	 * selected. Cancel does not clear it.
	 */
	public IFile getFile() {
		return selectedFile;
	}
}

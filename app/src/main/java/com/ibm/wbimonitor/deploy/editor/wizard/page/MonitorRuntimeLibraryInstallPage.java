/*
 * Adds the Monitor runtime library classpath container to a Java project through a
 * classpath-container wizard page. initialize scans the project's current classpath entries for
 * the container id and sets alreadyInstalled. That flag then decides whether the page can
 * complete, what finish returns, and which instruction text createControl shows. getSelection
 * builds a new entry for the same container id on every call, and setSelection has no effect on
 * it. The label reflects the project only if initialize has run before createControl.
 */
package com.ibm.wbimonitor.deploy.editor.wizard.page;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.MessageKeys;

import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.ui.wizards.IClasspathContainerPage;
import org.eclipse.jdt.ui.wizards.IClasspathContainerPageExtension;
import org.eclipse.jdt.ui.wizards.NewElementWizardPage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class MonitorRuntimeLibraryInstallPage extends NewElementWizardPage
    implements IClasspathContainerPage, IClasspathContainerPageExtension
{
  public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$
  /** The image to display next to the title. */  
  protected static final String LIBRARY_WIZARD_BANNER = "images/monitor library wizard banner.png"; //$NON-NLS-1$
  
  /**
   * Set only by initialize, and it stays false when no entry matches the container id.
   */
  protected boolean alreadyInstalled = false;
  
  public MonitorRuntimeLibraryInstallPage()
  {
    super("MonitorRuntimeLibraryWizardPage"); //$NON-NLS-1$
    setTitle(MessageKeys.MonitorRuntimeLibraryInstallPage_Title);
    // The banner is optional; when the descriptor cannot be resolved, no image is set on the page.
    ImageDescriptor image = AbstractUIPlugin.imageDescriptorFromPlugin(
          EditorPlugin.getDefault().getBundle().getSymbolicName(), LIBRARY_WIZARD_BANNER);
        if (image != null)
          setImageDescriptor(image);
    setDescription(MessageKeys.MonitorRuntimeLibraryInstallPage_Description);
    // The page stays incomplete until initialize finds that the container is missing.
    setPageComplete(false);
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.jdt.ui.wizards.IClasspathContainerPageExtension#initialize(IJavaProject project, IClasspathEntry[] currentEntries)
   */
  public void initialize(IJavaProject project, IClasspathEntry[] currentEntries) 
  {
  	for (IClasspathEntry entry: currentEntries)
  	{
  	  // Only the first path segment is compared, so any container path that starts with this id,
  	  // such as the id followed by "/extra", counts as installed.
  	  if ("com.ibm.wbimonitor.deploy.base.RUNTIME_CONTAINER".equals(entry.getPath().segment(0))) //$NON-NLS-1$
  	  {
  	  	alreadyInstalled = true;
  	  	break;
  	  }
  	}
  	// With an empty entry array the loop never runs, so the page completes.
  	setPageComplete(!alreadyInstalled);
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.jdt.ui.wizards.IClasspathContainerPage#setSelection(org.eclipse.jdt.core.IClasspathEntry)
   */
  public void setSelection(IClasspathEntry containerEntry) 
  {
    // The container entry is ignored.
  }
 
  @SuppressWarnings("javadoc")
  @Override
  public IClasspathEntry getSelection() 
  {
    // The path identifies the Monitor runtime library container.
    return JavaCore.newContainerEntry(new Path("com.ibm.wbimonitor.deploy.base.RUNTIME_CONTAINER")); //$NON-NLS-1$
  }
  
  @Override
  public boolean finish() 
  {
    // Returns false when the container is already present, matching the page-complete state set in
    // initialize.
    return !alreadyInstalled;
  }
  
  @SuppressWarnings("javadoc")
  public void createControl(Composite parent) 
  {
  	final Composite mainComposite = new Composite(parent, SWT.NONE);
    
  	GridLayout layout = new GridLayout();
  	layout.numColumns = 1;
      
  	GridData layoutData = new GridData(GridData.FILL_BOTH);
  	layoutData.grabExcessHorizontalSpace = true;
  	layoutData.grabExcessVerticalSpace = false;
      
  	mainComposite.setLayout(layout);
  	mainComposite.setLayoutData(layoutData);
  	
  	setControl(mainComposite);
  	
    final Label instructions = new Label(mainComposite, SWT.NONE);
    
    // The text is chosen once, when the control is created; a later change to alreadyInstalled
    // does not update it.
    if (alreadyInstalled)
      instructions.setText(MessageKeys.MonitorRuntimeLibraryInstallPage_AlreadyInstalled);
    else
      instructions.setText(MessageKeys.MonitorRuntimeLibraryInstallPage_AddToProject);
  }
}

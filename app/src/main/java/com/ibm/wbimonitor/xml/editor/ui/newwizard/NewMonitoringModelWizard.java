/*
 * Drives a workbench wizard that creates either a new monitor model file or a folder, depending on
 * an integer type of 1 or 2. Its single creation page collects the target. addPages seeds that
 * page from the current selection, and init sets the window title. On finish, a workspace
 * operation creates any missing project and folders, then either creates the folder or builds a
 * default monitor model in an EMF resource and saves it to the target file. The target is then
 * revealed and, for model files, opened in its default editor; a creation failure is logged and
 * makes finish return false.
 */
package com.ibm.wbimonitor.xml.editor.ui.newwizard;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.GregorianCalendar;

import javax.xml.namespace.QName;

import org.eclipse.core.internal.resources.File;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.ui.CommonUIPlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ISetSelectionTarget;

public class NewMonitoringModelWizard extends Wizard implements INewWizard
{
  public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2009."; 

  /**
   * Set by the two-argument constructor and replaced by whatever the workbench passes to init;
   * addPages reads its first element to preselect a target container.
   */
  protected IStructuredSelection selection = null;
  /**
   * Created in addPages, so getResource and everything in performFinish depend on addPages having
   * run first.
   */
  protected NewBusinessMeasuresCreationPage newCreationPage = null;
  /**
   * Only assigned in init; openFiles needs it to reach the active page and the editor registry.
   */
  protected IWorkbench workbench = null;

    private String initFileName = "Monitor Model 1"; 
  /**
   * Mode switch: 2 switches titles to the folder wording, while 1 (the default, kept by the
   * no-argument constructor) makes openFiles open the created file in an editor.
   */
  private int type = 1;

  public NewMonitoringModelWizard()
  {
  }

  /**
   * Lets a caller pick the mode and starting selection directly instead of relying on init.
   */
  public NewMonitoringModelWizard(IStructuredSelection selection, int type)
  {
      this.selection = selection;
      this.type = type;
  }

  public void addPages()
  {
      // The page is given the same selection and type; the title and description set below depend
      // on the type.
      newCreationPage = new NewBusinessMeasuresCreationPage("mmCreationPage", selection, type); //$NON-NLS-1$
      String title = Messages.getString("NEW_MM_WIZARD_DIALOG_TITLE"); //$NON-NLS-1$
      String desc = Messages.getString("NEW_MM_WIZARD_DIALOG_TITLE_DESC"); //$NON-NLS-1$
      if( type == 2 ){
          title = Messages.getString("NEW_FOLDER_WIZARD_DIALOG_TITLE"); //$NON-NLS-1$
          desc = Messages.getString("NEW_FOLDER_WIZARD_DIALOG_TITLE_DESC"); //$NON-NLS-1$
      }
      newCreationPage.setTitle(title);
      newCreationPage.setDescription(desc);
      addPage(newCreationPage);
    
      // Only the first selected element counts. An explorer element stands for its parent, a file
      // stands for its containing folder, and only a folder or project is accepted; e.g. selecting
      // /P/models/a.mm sets the container path to /P/models with an empty file name.
      if ( selection != null && !selection.isEmpty() )
      {
        Object object = selection.iterator().next();
        if (object instanceof BeExplorerElement){
    	  object = ((BeExplorerElement)object).getParent();
        }
        if (object instanceof IResource)
        {
          IResource resource = (IResource) object;
          if (resource.getType() == IResource.FILE)
          {
            resource = resource.getParent();
          }
          if(resource instanceof IFolder || resource instanceof IProject){
      	    resource.getLocation().toOSString();
      	    newCreationPage.setContainerFullPath(resource.getFullPath());
      	    newCreationPage.setFileName(""); //$NON-NLS-1$
          }
        }
      }
      
  }
  
  /**
   * The window title follows the type the same way the page titles do, so a wizard built with the
   * no-argument constructor gets the model title.
   */
  @Override
  public void init(IWorkbench workbench, IStructuredSelection selection)
  {
    this.workbench = workbench;
    this.selection = selection;
    String title = Messages.getString("NEW_MM_WIZARD_TITLE"); //$NON-NLS-1$
    if( type == 2 ){
    	title = Messages.getString("NEW_FOLDER_WIZARD_TITLE"); //$NON-NLS-1$
    }
    setWindowTitle(title); 

    setDefaultPageImageDescriptor
      (EditorPlugin.getDefault().getImageDescriptor("new_mm_wizard"));  //$NON-NLS-1$

  }

  /**
   * Returns whatever the page resolved as the target: a folder when creating a folder, otherwise
   * the file to create.
   */
  private IResource getResource()
  {
    return newCreationPage.getResource();
  }

    private EObject createInitialModel(String rootDocTitle)
    {
	//creating initial model for monitor document
	rootDocTitle.replaceAll(" ", "_");
	// Builds a small complete monitor model: a document root with namespace prefixes, and a
	// monitor with details, dimensional and event models. It also holds one monitoring context
	// with a single string key metric and one cube bound to that context.
	DocumentRoot doc = MmFactory.eINSTANCE.createDocumentRoot();
	doc.getXMLNSPrefixMap().put("cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1");
	doc.getXMLNSPrefixMap().put("fn", "http://www.w3.org/2005/xpath-functions");
	doc.getXMLNSPrefixMap().put("wbm", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
	doc.getXMLNSPrefixMap().put("xs", "http://www.w3.org/2001/XMLSchema");
	
	MonitorType monitor = MmFactory.eINSTANCE.createMonitorType();
	monitor.setDisplayName(rootDocTitle);
	// Ids come from display names with spaces turned into underscores and then passed through the
	// NCName converter; e.g. a title "Order Flow" becomes the converter's result for "Order_Flow".
	monitor.setId(NCNameConverter.stringToNcname(rootDocTitle.replaceAll(" ","_"))); 
	// The timestamp is the current time, formatted as an XML Schema dateTime in GMT.
	monitor.setTimestamp(UiUtils.parseCalendarToString(new GregorianCalendar(), "dateTime", "GMT"));
	doc.setMonitor(monitor);
	
	MonitorDetailsModelType mdm = MmFactory.eINSTANCE.createMonitorDetailsModelType();
	mdm.setDisplayName(rootDocTitle);
	mdm.setId("MDM"); 
	monitor.setMonitorDetailsModel(mdm);
	
	MonitoringContextType mc = MmFactory.eINSTANCE.createMonitoringContextType();
	// Derived names are built from message templates, so the context name comes from the title and
	// the cube name in turn comes from the context name.
	String mcDisplayName = Messages.getString("Default_MC_Name", new String[]{rootDocTitle});
	mc.setDisplayName(mcDisplayName);
	mc.setId(NCNameConverter.stringToNcname(mcDisplayName.replaceAll(" ","_"))); 
	mdm.getMonitoringContext().add(mc);
	
	DimensionalModelType dmm = MmFactory.eINSTANCE.createDimensionalModelType();
	dmm.setDisplayName(Messages.getString("Default_DMM_Name", new String[]{rootDocTitle}));
	dmm.setId("DMM"); 
	monitor.setDimensionalModel(dmm);
	
	CubeType cube = MmFactory.eINSTANCE.createCubeType();
	dmm.getCube().add(cube);
	String cubeDisplayName = Messages.getString("Default_Cube_Name", new String[]{mcDisplayName});
	cube.setDisplayName(cubeDisplayName);
	cube.setId(NCNameConverter.stringToNcname(cubeDisplayName.replaceAll(" ","_"))); 
	// Links the cube to the context created above, so the two must stay in the same model.
	cube.setMonitoringContextObject(mc);
	
	MetricType keyMetric = MmFactory.eINSTANCE.createMetricType();
	keyMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string", "xsd"));
	// Marks this string metric as part of the context's key.
	keyMetric.setIsPartOfKey(true);
	String keyDisplayName = Messages.getString("Default_KEY_Name", new String[]{rootDocTitle});
	keyMetric.setDisplayName(keyDisplayName);
	keyMetric.setId(NCNameConverter.stringToNcname(keyDisplayName.replaceAll(" ","_"))); 
	mc.getMetric().add(keyMetric);
	
	EventModelType em = MmFactory.eINSTANCE.createEventModelType();
	em.setId("EM"); 
	monitor.setEventModel(em);
	
	// The event model starts with one import, for the same namespace as the "cbe" prefix declared
	// on the root.
	ImportType im = MmFactory.eINSTANCE.createImportType();
	im.setNamespace("http://www.ibm.com/AC/commonbaseevent1_0_1");
	em.getImport().add(im);
	
	return doc;
    }
    
  /**
   * Creates the folder only if it is missing. It first recurses upward through any missing parent
   * folders, so creation proceeds from the top down. A missing project parent is not created here,
   * and the same folder is returned.
   */
  private IFolder createFolder(IFolder folder,   IProgressMonitor monitor ) throws CoreException  {
      if(!folder.exists()){ 
	  IContainer parent = folder.getParent();
	  if(parent instanceof IFolder && !((IFolder)parent).exists()){
	      createFolder((IFolder)parent, monitor);
	  }
	  // force is false and local is true, so the folder is created in the local file system as
	  // well as in the workspace.
	  folder.create(false, true, monitor);
      }
      return folder;
  }

  public boolean performFinish()
  {
    try
    {
      // Runs on the UI thread (fork false) with cancelation enabled; the task has five units, one
      // for creating the resource and four for opening it.
      getContainer().run(false, true, new IRunnableWithProgress() {
          public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
              monitor.beginTask("", 5); //$NON-NLS-1$
              final IResource target = getResource();
              // A one-element array lets the anonymous operation hand its exception back to this
              // runnable, because a local variable cannot be assigned from the inner class.
              final Exception[] creationError = new Exception[1];
              WorkspaceModifyOperation createOperation = new WorkspaceModifyOperation()  {
                      protected void execute(IProgressMonitor progressMonitor)  {
                          try {
                              // A folder target is created together with its missing parent
                              // folders. Any other target is treated as the model file: its
                              // container chain is created first, then a new EMF resource at the
                              // file's path receives the initial model and is saved.
                              if(target instanceof IFolder){
                                  createFolder((IFolder)target, progressMonitor);
                              }else{
                            	  IPath containerPath = target.getParent().getFullPath();
                            	  createContainer( containerPath, progressMonitor );
                        	  
                            	  ResourceSet resourceSet = new ResourceSetImpl();
                            	  Resource resource = resourceSet.createResource( URIAdapterUtil.encodePlatformResourceURI( target.getFullPath().toString() ) );
                            	  String name = ((File)target).getName();
                            	  // The model title is the file name without its dot and
                            	  // extension; e.g. "Orders.mm" has length 9 and extension length
                            	  // 2, so substring(0, 6) gives "Orders".
                            	  EObject initialModel = createInitialModel(name.substring(0, name.length() - ((File)target).getFileExtension().length()-1));
                            	  if(initialModel != null){
                            		  resource.getContents().add(initialModel);
                            	  }
                            	  resource.save(null);
                              }
                          } catch (Exception e) {
                              // A failure is logged and recorded, so the outer runnable stops
                              // before opening the target and performFinish returns false.
                              Logger.log(4, "An error occurred while trying to create the initial resource for the new monitor model.", e); 
                              creationError[0] = e;
                              return;
                          }finally {
                              progressMonitor.done();
                          }
                      } 
                  };
              // Runs execute as a single workspace operation, given one of the five progress
              // units.
              createOperation.run(new SubProgressMonitor(monitor, 1));
              if (creationError[0] != null) {
                  // Rethrowing makes the container's run throw, so the catch below logs it and
                  // returns false without opening anything.
                  throw new InvocationTargetException(creationError[0]);
              }
              openFiles(new SubProgressMonitor(monitor, 4), target);
              monitor.done();
          } 
      } );
	// Reached only when the runnable completed without throwing.
	return true;
    }
    catch (Exception exception)
    {
        Logger.log(4, "An error occurred while trying to create a new monitor project.", exception);
      return false;
    }
  }
  
  /**
   * Shows the mini welcome, selects the new resource in the active part when that part can take a
   * selection, and for a model file opens the default editor; two progress units cover this work.
   */
  protected void openFiles(IProgressMonitor progressMonitor, final IResource target) 
  {
      progressMonitor.beginTask(CommonUIPlugin.INSTANCE.getString("_UI_OpeningFiles_message"),2); //$NON-NLS-1$

      HelpUtil.showMiniWelcome();
      progressMonitor.worked(1);

      IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();

      final IWorkbenchPart activePart = page.getActivePart();
      if (activePart instanceof ISetSelectionTarget)
      {
          final ISelection targetSelection = new StructuredSelection(target);

          // selectReveal is queued with asyncExec, so it runs later on the display thread, after
          // the current work returns.
          getShell().getDisplay().asyncExec
            (new Runnable()
              {
                  public void run()
                  {
                      ((ISetSelectionTarget)activePart).selectReveal(targetSelection);
                  }
              });
      }
      
      // Only model-file mode opens an editor, and it casts the target to IFile; the editor id is
      // the registry's default for the file's path.
      if(type == 1){
	  try{
	      page.openEditor(new FileEditorInput((IFile)target),
			      workbench.getEditorRegistry().getDefaultEditor(target.getFullPath().toString()).getId());
	  }catch(PartInitException partInitException){
	      // An editor that fails to open is only logged; the created file stays and finish still
	      // succeeds.
	      Logger.log(4, "An error occurred while trying to open an editor on file '"+target.getFullPath().toString()+"'.", partInitException);
	  }
      }
      progressMonitor.done();
  }

  /**
   * Creates a container resource if the container does not already exist.
   * Intermediate containers are created until an existing container is found.
   */

  protected void createContainer(IPath containerPath, IProgressMonitor progressMonitor) throws CoreException
  {
    // Get the workspace root.
    //
    IWorkspaceRoot workspaceRoot = IDEWorkbenchPlugin.getPluginWorkspace().getRoot();

    // Check to see if the container exists at the specified path, and if so return immediately.
    //
    IContainer result = (IContainer)workspaceRoot.findMember(containerPath);
    // findMember gives null for a missing path, so an existing container needs no work.
    if (result != null)
    {
      return;
    }
    
    // Start scanning at the workspace root.
    //
    result = workspaceRoot;

    // Walks the path one segment at a time, reusing existing members and creating missing ones;
    // e.g. for /P/a/b with only P existing, it steps into P, then creates folder a and then folder
    // b inside it.
    int segmentCount = containerPath.segmentCount();
    for (int i=0; i < segmentCount; i++)
    {
      String segment = containerPath.segment(i);
      IResource resource = result.findMember(segment);
      if (resource != null)
      {
        result = (IContainer)resource;
      }
      else
      {
        // A missing project is created and opened before any folder beneath it is created.
        if (i == 0)
        {
          // The first segment names a project.
          //
          result = createProject(workspaceRoot.getProject(segment), progressMonitor);
        }
        else
        {
          // Deeper segments are created as folders.
          //
          IFolder folder = result.getFolder(new Path(segment));
          result = createFolder(folder, progressMonitor);
        }
      }
    }
  }
  
  /**
   * Creates a new Project resource
   * @return the new IProject object
   */
  private IProject createProject(IProject project, IProgressMonitor progressMonitor) throws CoreException
  {
    try
    {
      // Splits 2000 units evenly between creating and opening the project and checks for
      // cancelation after each step; done runs in finally even when cancelation throws.
      progressMonitor.beginTask("", 2000); //$NON-NLS-1$
      project.create(new SubProgressMonitor(progressMonitor, 1000));
      if (progressMonitor.isCanceled())
      {
        throw new OperationCanceledException();
      }
      project.open(new SubProgressMonitor(progressMonitor, 1000));
      if (progressMonitor.isCanceled())
      {
        throw new OperationCanceledException();
      }
    }
    finally
    {
      progressMonitor.done();
    }

    return project;
  }
}

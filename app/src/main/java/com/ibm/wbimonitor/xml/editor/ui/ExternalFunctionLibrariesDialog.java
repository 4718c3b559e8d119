/*
 * Edits the classpath of a project's monitor build resource: the user adds JAR or ZIP libraries
 * from the workspace or the file system, attaches dependency paths to a library, and removes
 * libraries or dependencies. The tree shows each library entry with two group nodes, one for its
 * class names and one for its dependency paths. Validation markers on the build file are read once
 * at construction into a map of error messages keyed by library path. Errors found while scanning
 * newly added libraries go into the same map, and that map drives the error icon and the hover
 * tooltip. Every edit changes the build resource in memory, and only pressing OK schedules a
 * workspace job that processes the resource under scheduling rules on the build file.
 */
package com.ibm.wbimonitor.xml.editor.ui;

import com.ibm.wbimonitor.xml.core.udf.DefaultClasspathEntryFactory;
import com.ibm.wbimonitor.xml.core.udf.IClasspathEntry;
import com.ibm.wbimonitor.xml.core.udf.IClasspathEntryFactory;
import com.ibm.wbimonitor.xml.core.udf.MonitorBuildResource;
import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceRuleFactory;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.MultiRule;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.ui.wizards.BuildPathDialogAccess;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for managing the external function libraries of a monitor project
 * and their dependencies.
 */
public class ExternalFunctionLibrariesDialog extends TitleAreaDialog {
	public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2010."; //$NON-NLS-1$
	
	/**
	 * One SWT filter pattern whose semicolon-separated masks let the file dialogs show .jar and
	 * .zip files at the same time.
	 */
	public static final String[] JAR_FILE_EXTS = {"*.jar;*.zip"};
	
	private TreeViewer fViewer;

	private Tree fTree;
	
	private Button fAddButton;

	private Button fAddExtButton;
	
	private Button fRemoveButton;

	private Button fAddDependencyButton;
	
	private Button fAddExtDependencyButton;

	private IProject fProject;

	/**
	 * Model edited in place. Additions and removals go straight into its classpath set, which is
	 * also the viewer input, so a refresh is enough to show them.
	 */
	private MonitorBuildResource fMonitorBuildResource = null;
	
	/**
	 * Entries returned by getDelta when the dialog opens. A non-empty set switches the header
	 * message to a warning, and each LIB entry it contains gets the warning icon unless it also
	 * has recorded errors.
	 */
	private Set<IClasspathEntry> delta = new HashSet<IClasspathEntry>();
	
	/**
	 * Error messages keyed by library path. Keys must equal IClasspathEntry.getPath() exactly for
	 * the error icon and the hover to find them, and each value is a set, so a repeated message
	 * for the same path is kept once.
	 */
	private final Map<String, Set<String>> libErrorMap = new HashMap<String, Set<String>>();
	
	/**
	 * Minimum size in dialog units rather than pixels; getInitialSize converts them.
	 */
	private static final int MIN_DIALOG_WIDTH = 415;
	private static final int MIN_DIALOG_HEIGHT = 150;
	
	/**
	 * Creates the dialog for the monitor build resource of the given project.
	 * 
	 * @param shell
	 * @param project
	 */
	public ExternalFunctionLibrariesDialog(Shell shell, IProject project) {
		super(shell);
		fProject = project;
		
		// Must be fetched before loadProblemMarkers and getDelta run, because both read it.
		fMonitorBuildResource = UserDefinedFunctionsUtils.getMonitorBuildResource(fProject);
		loadProblemMarkers(); //first load, set any val error markers
		// Computed only here, so libraries added or removed while the dialog is open do not change
		// which entries carry the warning icon.
		delta = UserDefinedFunctionsUtils.getDelta(fProject, fMonitorBuildResource);
	
		// Mirrors the dialog when the editor plug-in reports right-to-left. RESIZE is added to the
		// default style so the user can enlarge the tree.
		int rtlStyle = EditorPlugin.isRIGHTTOLEFT() ? SWT.RIGHT_TO_LEFT : SWT.NONE;
		int shellStyle = getShellStyle();
		shellStyle |= rtlStyle | SWT.RESIZE;
		setShellStyle(shellStyle);
	}

	/**
	 * Records the messages of the monitor markers on the build file per library path.
	 */
	protected void loadProblemMarkers() {

		IFile monitorBuildFile = UserDefinedFunctionsUtils.getMonitorBuildFile(fMonitorBuildResource);
		 
		// If the build file does not exist, the map stays empty and no library shows an error.
		// Markers without an elementUri attribute read as empty and are skipped, because they
		// cannot be matched to a library path.
		if (monitorBuildFile.exists()) {
			IMarker[] markers = findMonitorMarkers(monitorBuildFile);
			String elementUri = "";
			for (IMarker marker : markers) {
				elementUri = marker.getAttribute("elementUri", "");
				if (elementUri.length() > 0) {
					addError(elementUri, marker.getAttribute(IMarker.MESSAGE, ""));
				}
			}
		}
	}
	
	/**
	 * Creates the message set for a path lazily, so a path with no errors never gets a key, which
	 * the containsKey test in getColumnImage relies on. Calling addError("/p/a.jar", "x") twice
	 * leaves one key holding one message.
	 */
	private void addError(String c, String v) {
        Set<String> l = libErrorMap.get(c);
		if (l == null) {
			l = new HashSet<String>();
			libErrorMap.put(c, l);
		}
		l.add(v);
	}

	/**
	 * Sets the shell text, title and message once the controls exist. When delta is non-empty, the
	 * warning replaces the normal message, because only the last setMessage call is shown.
	 */
	public void create() {
		super.create();
		getShell().setText(Messages.getString("EXTERNAL_FUNC_LIB_DIALOG_HEAD"));
		setTitle(Messages.getString("EXTERNAL_FUNC_LIB_DIALOG_TITLE"));
		setMessage(Messages.getString("EXTERNAL_FUNC_LIB_DIALOG_MSG"));
		if (!delta.isEmpty()) {
			setMessage(Messages.getString("EXTERNAL_FUNC_LIB_DIALOG_WARN_CHANGED"),IMessageProvider.WARNING);	
		}
	}

	/**
	 * Lays out a two-column grid, with the tree area in the first column and the vertical button
	 * column in the second, and registers the context help id on the container.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite parentComp=new Composite(parent,SWT.NONE);
		GridLayout layout=new GridLayout();
		layout.marginWidth=10;
		layout.marginHeight=10;
		layout.numColumns=2;
		parentComp.setLayout(layout);
		
		GridData tableAreaLayout= new GridData(GridData.FILL_BOTH);
		tableAreaLayout.heightHint= 300;
		parentComp.setLayoutData(tableAreaLayout);

		ExternalFunctionLibrariesDialog.this.createTableArea(parentComp);
		ExternalFunctionLibrariesDialog.this.createButtonArea(parentComp);
        
		//Ctrl+F1 help context support.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parentComp, "com.ibm.wbpm.wid.tkit.csh.externallibrarieshelpid");
		
		return parentComp;
	}

	/**
	 * @param parent
	 * @return
	 */
	protected Composite createTableArea(Composite parent) {
		Composite tableArea=new Composite(parent,SWT.NONE);
		GridLayout layout=new GridLayout();
		layout.marginHeight=5;
		layout.marginWidth=5;
		tableArea.setLayout(layout);
		
		GridData tableAreaLayout= new GridData(GridData.FILL_BOTH);
		tableAreaLayout.heightHint= 200;
		tableArea.setLayoutData(tableAreaLayout);
		
		// Single-selection tree with full-row selection. The first column shows the name and the
		// second shows the parent folder or package.
		fTree = new Tree(tableArea, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		fTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		fTree.setHeaderVisible(true);
		fTree.setLinesVisible(false); //hierarchical folds
		
		
		TreeColumn nameColumn = new TreeColumn(fTree,SWT.NONE);
		TreeColumn pathColumn = new TreeColumn(fTree,SWT.NONE);
		nameColumn.setResizable(true);
		nameColumn.setText(Messages.getString("EXTERNAL_FUNC_LIB_COL_HEADER_NAME"));
		pathColumn.setResizable(true);
		pathColumn.setText(Messages.getString("EXTERNAL_FUNC_LIB_COL_HEADER_PATH"));
		
		TableLayout fTableLayout = new TableLayout();

		// Both columns start 250 pixels wide and stay resizable by the user.
		fTableLayout.addColumnData(new ColumnPixelData(250));
		fTableLayout.addColumnData(new ColumnPixelData(250));
		
		fTree.setLayout(fTableLayout);

		// One instance serves as both content provider and label provider, so the tree structure
		// and its labels come from the same type checks.
		ExternalFunctionLibViewerProvider fLibViewerProvider = new ExternalFunctionLibViewerProvider();

		fViewer = new TreeViewer (fTree);
		fViewer.setContentProvider(fLibViewerProvider);
		fViewer.setLabelProvider(fLibViewerProvider);
		
		FirstColumnSorter firstColumnSorter = new FirstColumnSorter();
		fViewer.setSorter(firstColumnSorter);

		// The build resource is the input, so getElements returns its classpath entries as the top
		// level of the tree.
		fViewer.setInput(fMonitorBuildResource);
		
		fViewer.addSelectionChangedListener (new ISelectionChangedListener () {
		
		
			public void selectionChanged (SelectionChangedEvent event) {
				// The dependency buttons need a library entry as the first selected element,
				// because they add to that entry's depends set. Selecting a group node, a class
				// name or a Dependency disables them.
				if (!event.getSelection().isEmpty() && ((StructuredSelection) event.getSelection()).getFirstElement() instanceof IClasspathEntry) {
					if (!fAddDependencyButton.isEnabled()) {
						fAddDependencyButton.setEnabled(true);
					}
					
					if (!fAddExtDependencyButton.isEnabled()) {
						fAddExtDependencyButton.setEnabled(true);
					}
				}
				else {
					if (fAddDependencyButton.isEnabled()) {
						fAddDependencyButton.setEnabled(false);
					}
					if (fAddExtDependencyButton.isEnabled()) {
						fAddExtDependencyButton.setEnabled(false);
					}
				}

				// Remove is enabled only when every selected element is a library entry or a
				// Dependency. A group node, a class name or an empty selection disables it.
				boolean hasSouce = false;
				if (!event.getSelection().isEmpty()) {
					hasSouce = true;
					for (Object o : (((StructuredSelection) event.getSelection()).toList())) {
						if (!(o instanceof IClasspathEntry) && !(o instanceof Dependency)) {
							hasSouce = false;
							break;
						}
					}
				}

				if (hasSouce) {
					if (!fRemoveButton.isEnabled()) {
						fRemoveButton.setEnabled(true);
					}
				}
				else {
					if (fRemoveButton.isEnabled()) {
						fRemoveButton.setEnabled(false);
					}
				}

			}
		});
		
		fTree.addMouseTrackListener(new MouseTrackAdapter() {
		    
		    
	        // Builds the tooltip from the errors recorded for the hovered entry's path; hovering
	        // anywhere else sets null, which clears the tooltip. With two messages A and B, the
	        // text is the count header, a newline, then "- A" and "- B" on separate lines in set
	        // order. A single message is shown alone, with no header and no dash.
	        public void mouseHover(MouseEvent arg0) {
	            String tip = null;
	            Point p = new Point(arg0.x, arg0.y);
	            TreeItem ti = fTree.getItem(p);
	            if (ti != null && ti.getData() instanceof IClasspathEntry) {
	                IClasspathEntry cpe = (IClasspathEntry)(ti).getData(); 
	                String c = cpe.getPath();	
	                Set l = (Set) libErrorMap.get(c);
	                if (l != null && l.size() > 0) {
	                    StringBuffer msgs = new StringBuffer();
	                    String ind = "";//$NON-NLS-1$
	                    if (l.size() > 1) {
	                        msgs.append(Messages.getString("UDF_HOVER_MULTI_MSGS", new Integer[]{new Integer(l.size())}));//$NON-NLS-1$
	                        msgs.append("\n");//$NON-NLS-1$
	                        ind = "- ";//$NON-NLS-1$
	                    }
	                    int idx=0;
	                    for (Iterator iter = l.iterator(); iter.hasNext(); idx++) {
	                        String type = (String)iter.next();
	                        msgs.append(ind).append(type);
	                        // No newline is added after the last message, so the tooltip does not
	                        // end with a blank line.
	                        if (idx < l.size() - 1) {
	                            msgs.append("\n");//$NON-NLS-1$
	                        }
	                    }
	                    tip = msgs.toString();
	                }
	            }
	            fTree.setToolTipText(tip);
	        }           
	    });

		initializeTable();
		return tableArea;
	}
	
	protected void createButtonArea(Composite buttonArea) {
		Composite buttonAreaCont=new Composite(buttonArea,SWT.NONE);
		GridLayout layout=new GridLayout(1, false);
		layout.marginHeight=0;
		layout.marginWidth=0;
		buttonAreaCont.setLayout(layout);
		buttonAreaCont.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		// Both add buttons are always enabled. The two dependency buttons and Remove start
		// disabled, and the tree selection listener toggles them.
		fAddButton = new Button(buttonAreaCont, SWT.PUSH);
		fAddButton.setText(Messages.getString("ADD_JARS_BUTTON"));
		fAddButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
		fAddButton.setEnabled(true);
		fAddButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openAddJarsDialog();
			}
		});
		
		fAddExtButton = new Button(buttonAreaCont, SWT.PUSH);
		fAddExtButton.setText(Messages.getString("ADD_EXT_JARS_BUTTON"));
		fAddExtButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
		fAddExtButton.setEnabled(true);
		fAddExtButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openAddExtJarsDialog();
			}
		});
		
		fAddDependencyButton = new Button(buttonAreaCont, SWT.PUSH);
		fAddDependencyButton.setText(Messages.getString("ADD_DEP_JARS_BUTTON"));
		fAddDependencyButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
		fAddDependencyButton.setEnabled(false);
		fAddDependencyButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Only the first selected element is used, and the action is skipped unless that
				// element is a library entry.
				IStructuredSelection sel = (IStructuredSelection)fViewer.getSelection();
				
				if (!sel.isEmpty() && ((StructuredSelection) sel).getFirstElement() instanceof IClasspathEntry) {
					openAddDependenciesDialog((IClasspathEntry)((StructuredSelection) sel).getFirstElement());
				}
			}
		});
		
		fAddExtDependencyButton = new Button(buttonAreaCont, SWT.PUSH);
		fAddExtDependencyButton.setText(Messages.getString("ADD_EXT_DEP_JARS_BUTTON"));
		fAddExtDependencyButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
		fAddExtDependencyButton.setEnabled(false);
		fAddExtDependencyButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection sel = (IStructuredSelection)fViewer.getSelection();
				
				if (!sel.isEmpty() && ((StructuredSelection) sel).getFirstElement() instanceof IClasspathEntry) {
					openAddExtDependenciesDialog((IClasspathEntry)((StructuredSelection) sel).getFirstElement());
				}
			}
		});
		
		fRemoveButton = new Button(buttonAreaCont, SWT.PUSH);
		fRemoveButton.setText(Messages.getString("REMOVE_BUTTON"));
		fRemoveButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
		fRemoveButton.setEnabled(false);
		fRemoveButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				if (((fViewer.getSelection()).isEmpty()))
					return;
		    	// Dependency nodes are removed from the depends set of the entry they belong to,
		    	// reached through parent.parent. Then removeAll receives the whole selection, so
		    	// selected entries leave the classpath and their group subtrees disappear with
		    	// them. The tree is refreshed only if either step changed something.
		    	boolean removed = false;
				IStructuredSelection sel = (IStructuredSelection)fViewer.getSelection();
				for (Object o : sel.toList()) {
					if (o instanceof Dependency) {
						Dependency d = (Dependency) o;
						removed |= d.parent.parent.getDependsSet().remove(d.path);
					}
				}
				removed |= fMonitorBuildResource.getClasspath().removeAll(sel.toList());
				if (removed) {
					refreshViewer();
				}
			}
		});
		
	}
	
    
	/**
	 * Adds file-system paths picked in a native dialog to the entry's dependencies; open returns
	 * null on cancel. getFileNames gives bare names, so each is joined to getFilterPath with the
	 * platform separator: folder C:\libs and name x.jar give C:\libs\x.jar. Old errors are dropped
	 * before updateClasspathEntry runs, because that call re-adds any errors it finds, and the
	 * reverse order would erase them.
	 */
	protected void openAddExtDependenciesDialog(IClasspathEntry cpe) {
		FileDialog fileDialog=new FileDialog(getShell(), SWT.OPEN | SWT.MULTI);
		fileDialog.setText(Messages.getString("EXTERNAL_FUNC_LIB_OPEN"));
		
		fileDialog.setFilterExtensions(JAR_FILE_EXTS);
		
		String selectedFile = fileDialog.open();
		if(selectedFile == null || selectedFile.length() ==0)
			return;
			
		String filenames[]=fileDialog.getFileNames();
		for (String filename : filenames) {

			cpe.getDependsSet().add(fileDialog.getFilterPath()+File.separator+filename);
		}
		libErrorMap.remove(cpe.getPath());//clear out any old errors;
		updateClasspathEntry(cpe);
		refreshViewer();
	}
		
	/**
	 * Creates one new LIB entry per chosen file, with the path built the same way as for external
	 * dependencies. Each entry is scanned and added through addToClasspath, and the tree is
	 * refreshed once at the end.
	 */
	protected void openAddExtJarsDialog() {
		FileDialog fileDialog=new FileDialog(getShell(), SWT.OPEN | SWT.MULTI);
		fileDialog.setText(Messages.getString("EXTERNAL_FUNC_LIB_OPEN"));
		
		fileDialog.setFilterExtensions(JAR_FILE_EXTS);
		
		String selectedFile = fileDialog.open();
		if(selectedFile == null || selectedFile.length() == 0) {
			return;
		}
			
		IClasspathEntryFactory factory = new DefaultClasspathEntryFactory();

		String filenames[]=fileDialog.getFileNames();
		IClasspathEntry cpe;
		for (int i=0; i<filenames.length; i++) {
			cpe = factory.newClasspathEntryInstance();
			cpe.setType(IClasspathEntry.EntryType.LIB); 
			cpe.setPath(fileDialog.getFilterPath()+File.separator+filenames[i]); 
			addToClasspath(cpe);
		}
		refreshViewer();
	}

	protected void refreshViewer() {
		fViewer.refresh();
	}
	
	
	/**
	 * Picks workspace JARs, passing the current classpath paths as entries already in use, and
	 * stores each chosen IPath as its string form. Cancelling or choosing nothing returns before
	 * the errors are cleared or the entry is rescanned.
	 */
	protected void openAddDependenciesDialog(IClasspathEntry cpe) {
		IPath[] jars= BuildPathDialogAccess.chooseJAREntries(getShell(), null, getCurrentClasspath());           	
		if (jars != null && jars.length != 0) {
			for (IPath jar : jars) {
  		          
				cpe.getDependsSet().add(jar.toString());
			}
		} else {
			return;
		}
		libErrorMap.remove(cpe.getPath());//clear out any old errors;
		updateClasspathEntry(cpe);
		refreshViewer();
	}
	
	/**
	 * Workspace counterpart of openAddExtJarsDialog: one LIB entry per chosen JAR, with the path
	 * stored as the IPath string and a single refresh after all are added.
	 */
	protected void openAddJarsDialog() {
		
		IPath[] jars= BuildPathDialogAccess.chooseJAREntries(getShell(), null, getCurrentClasspath());
		
		if (jars != null && jars.length > 0) {
			IClasspathEntryFactory factory = new DefaultClasspathEntryFactory();
			IClasspathEntry cpe;
			for (int i=0; i<jars.length; i++) {
				cpe = factory.newClasspathEntryInstance();
				cpe.setType(IClasspathEntry.EntryType.LIB); 
				cpe.setPath(jars[i].toString()); 
				addToClasspath(cpe);
			}
			refreshViewer();
		}
	}
	
    /**
     * Converts each entry's path string to an IPath in the set's iteration order; an empty
     * classpath gives an empty array.
     */
    private IPath[] getCurrentClasspath() {
    	Set<IClasspathEntry> classpath = fMonitorBuildResource.getClasspath();
        IPath[] l = new IPath[classpath.size()];
        int r = 0;
        for (IClasspathEntry entry : classpath) {
            l[r] = new Path(entry.getPath());
            r++;
        }
        return l;
    }


	private void initializeTable() {
	}

	/**
	 * super.okPressed closes the dialog first. The edits already sit in fMonitorBuildResource, so
	 * the job then processes them in the background. The combined modify and refresh rules on the
	 * build file stop other jobs with conflicting rules on that file from running at the same
	 * time.
	 */
	protected void okPressed() {
		super.okPressed();
		
        IResourceRuleFactory rf = ResourcesPlugin.getWorkspace().getRuleFactory();
		ISchedulingRule refreshRule = rf.refreshRule(getMonitorBuildFile());
		ISchedulingRule modifyRule = rf.modifyRule(getMonitorBuildFile());
        job.setRule(MultiRule.combine(modifyRule, refreshRule));
		job.schedule();
	}

	/**
	 * Created together with the dialog but scheduled only from okPressed. Cancelling leaves it
	 * unscheduled, so this dialog never calls processMonitorBuildResource.
	 */
	final WorkspaceJob job = 
			new WorkspaceJob(Messages.getString("MM_UDF_SEARCH_PROGRESS")) {
		public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
			// The amount of work is unknown, so progress is shown as indeterminate.
			monitor.beginTask(Messages.getString("MM_UDF_SEARCH_PROGRESS"), IProgressMonitor.UNKNOWN);
			updateMonitorBuildResourceForUDF();
			monitor.done();
			return Status.OK_STATUS;
		}
	};



	/**
	 * Tree node under a library entry whose children are the entry's class names from getClassSet.
	 */
	protected static class Classes {
		public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2010."; //$NON-NLS-1$
    	public final IClasspathEntry parent;
    	public Classes(IClasspathEntry parent) {
    		this.parent = parent;
    	}
    }
	
	/**
	 * Tree node under a library entry whose children are Dependency leaves built from the entry's
	 * depends set.
	 */
	protected static class Dependencies {
		public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2010."; //$NON-NLS-1$
		public final IClasspathEntry parent;
    	public Dependencies(IClasspathEntry parent) {
    		this.parent = parent;
    	}
    }
	
	/**
	 * Leaf for one depends path. It keeps its Dependencies node so that Remove can reach the
	 * owning entry through parent.parent.
	 */
	protected static class Dependency {
		public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2010."; //$NON-NLS-1$
		public final Dependencies parent;
		public final String path;
    	public Dependency(Dependencies parent, String path) {
    		this.parent = parent;
    		this.path = path;
    	}
    }
	
	/**
	 * Content and label provider for the library tree.
	 */
	private class ExternalFunctionLibViewerProvider implements ITreeContentProvider, ITableLabelProvider {
		public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2010."; //$NON-NLS-1$
		//========= instance variables
		private final Image fLibraryImage = JavaPlugin.getDefault().getImageRegistry().get("org.eclipse.jdt.ui.jar_l_obj.gif"); //$NON-NLS-1$
		/**
		 * Library icon with a top-right overlay. The warning variant marks entries in delta, and
		 * the error variant marks entries with recorded errors.
		 */
		private final Image fLibraryImageWarn = getLibraryErrorImageOverlay("warning");
		private final Image fLibraryImageError = getLibraryErrorImageOverlay("error_table");
		private final Image fFunctionClassImage = EditorPlugin.getDefault().getImage("classObj");
		private final Image fDependsImage = EditorPlugin.getDefault().getImage("reference");//$NON-NLS-1$
        
		/**
		 * Top level of the tree: either an entry array given directly or the classpath of a
		 * MonitorBuildResource. Any other input yields no rows.
		 */
		public Object[] getElements(Object inputElement) {
            if (inputElement instanceof IClasspathEntry []) {
                return (IClasspathEntry [])inputElement;
            }
            if (inputElement instanceof MonitorBuildResource) {
                return ((MonitorBuildResource)inputElement).getClasspath().toArray(new IClasspathEntry[]{});
            }
			return new Object[] {};
		}

		/**
		 * Only column 0 has icons. For LIB entries, recorded errors take precedence over the delta
		 * warning, which takes precedence over the plain library icon. Entries of any other type
		 * get no icon.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
		    if (element instanceof IClasspathEntry) {
				IClasspathEntry cpe = (IClasspathEntry) element;
		        if (columnIndex == 0) {
		        	if (cpe.getType() == IClasspathEntry.EntryType.LIB) {
		        		if (libErrorMap.containsKey(cpe.getPath())) {
							return fLibraryImageError;
		        		}
		        		else if (delta.contains(cpe)) {
		        			return fLibraryImageWarn;
		        		}
		        		return fLibraryImage;
		        	}
		        }
		    }
		    else if (element instanceof String || element instanceof Classes) {
		        if (columnIndex == 0) {
		        	return fFunctionClassImage;
		        }
		    }
		    else if (element instanceof Dependencies || element instanceof Dependency) {
                if (columnIndex == 0) {
                    return fDependsImage;
                }
            }
		    return null;
		}

		/**
		 * Entry and Dependency paths are split into the last segment and its parent, so
		 * /proj/lib/a.jar gives a.jar and /proj/lib. Class names are split at the last dot:
		 * com.x.Foo gives Foo and com.x, and a name without a dot gives itself and an empty
		 * package. Group nodes are labelled only in column 0.
		 */
		public String getColumnText(Object element, int columnIndex) {
		    if (element instanceof IClasspathEntry) {
				
				IClasspathEntry cpe = (IClasspathEntry) element;
				String path = cpe.getPath();
				IPath p = new Path(path);
				String s;
				if (columnIndex == 0) {
					s=p.lastSegment();
					return s;
				} else if (columnIndex == 1) {
					s=p.removeLastSegments(1).toString();
					return s;
				}
		    }
		    if (element instanceof Classes) {
		        if (columnIndex == 0) {
		            return Messages.getString("EXTERNAL_FUNC_LIB_CLASSES");
		        }
		        return null;
		    }
		    if (element instanceof String) {
		        String s = (String) element;
		        int ind = s.lastIndexOf('.');
		        if (columnIndex == 0) {
                    return ind == -1 ? s : s.substring(ind + 1);
                }
		        else if (columnIndex == 1) {
                    return ind == -1 ? "" : s.substring(0, ind);
                }
		        return null;
		    }
		    if (element instanceof Dependencies) {
		        if (columnIndex == 0) {
                    return Messages.getString("EXTERNAL_FUNC_LIB_DEPENDENCIES");
                }
                return null;
            }
		    if (element instanceof Dependency) {
                Dependency d = (Dependency) element;
                String path = d.path;
               
                IPath p = new Path(path);
                String s;
                if (columnIndex == 0) {
                    s=p.lastSegment();
                    return s;
                } else if (columnIndex == 1) {
                    s=p.removeLastSegments(1).toString();
                    return s;
                }
            }
			return null;
		}
	
        
		private ExternalFunctionLibViewerProvider() {
		}
			
	     /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
         */
        public Object[] getChildren(Object parentElement) {
        	// Every entry gets exactly the two group nodes, even when its class and depends sets
        	// are empty, and hasChildren agrees by returning true for entries.
        	if (parentElement instanceof IClasspathEntry) {
        		return new Object[] {new Classes((IClasspathEntry) parentElement), new Dependencies((IClasspathEntry) parentElement)};
        	}
            if (parentElement instanceof Classes) {
            	Set<String> set = ((Classes) parentElement).parent.getClassSet();
                if (set != null && !set.isEmpty()) {
                    return set.toArray();
                }
                return null;
            }
            if (parentElement instanceof Dependencies) {
            	Set<String> depsSet = ((Dependencies) parentElement).parent.getDependsSet();
                if (depsSet != null && !depsSet.isEmpty()) {
                    // New Dependency wrappers are built on every call, each pointing back to this
                    // Dependencies node.
                    Dependency [] d = new Dependency[depsSet.size()];
                    int idx = 0;
                    for (String path : depsSet) {
                    	d[idx] = new Dependency(((Dependencies) parentElement), path);
                    	idx++;
                    }
                    return d;
                }
                return null;
            }
            return null;
        }

        public Object getParent(Object element) {
            return null;
        }

        /**
         * Must agree with getChildren: true for entries, and true for group nodes only when the
         * underlying set is non-null and non-empty, so empty groups show no expand control.
         */
        public boolean hasChildren(Object element) {
        	if (element instanceof IClasspathEntry) {
                return true;
            }
            if (element instanceof Classes) {
                Set<String> set = ((Classes) element).parent.getClassSet();
                if (set != null && !set.isEmpty()) {
                    return true;
                }
                return false;
            }
            if (element instanceof Dependencies) {
                Set<String> set = ((Dependencies) element).parent.getDependsSet();
                if (set != null && !set.isEmpty()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        
        public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void addListener(ILabelProviderListener listener) {}
		public void removeListener(ILabelProviderListener listener) {}
		public void dispose() {}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	}
	
	@SuppressWarnings("unchecked")
    private class FirstColumnSorter extends ViewerSorter {
		public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2010."; //$NON-NLS-1$

		/**
		 * Separate provider instance, used only for its getColumnText labels.
		 */
		ExternalFunctionLibViewerProvider helper;
		
		private FirstColumnSorter() {
			helper = new ExternalFunctionLibViewerProvider();
		}
		
		/**
		 * Orders siblings case-insensitively by their column-0 label. Entries sort by file name,
		 * and the two group nodes sort by their localized labels.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			String s1 = helper.getColumnText(e1, 0).toUpperCase();
			String s2 = helper.getColumnText(e2, 0).toUpperCase();
			return s1.compareTo(s2);
		}
	}
	
    /**
     * Runs inside the job on a worker thread, where getActiveWorkbenchWindow can return null. A
     * new Shell is then attempted, and if SWT rejects it the shell stays null. The shell is also
     * null when the workbench is not running, and processMonitorBuildResource receives whatever
     * shell was found.
     */
    private void updateMonitorBuildResourceForUDF() {
        Shell shell = null;
        if (PlatformUI.isWorkbenchRunning()) {
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (window != null) {
				shell = window.getShell();
			} else {
				try {
					shell = new Shell();
				} catch (SWTException e) {}
			}
		}
        UserDefinedFunctionsUtils.processMonitorBuildResource(fProject, fMonitorBuildResource, shell);
    }

    private IFile getMonitorBuildFile() {
        return UserDefinedFunctionsUtils.getMonitorBuildFile(fMonitorBuildResource);
    }


    /**
     * Rescans the entry's library through updateClasspathEntryLib and records the message of each
     * collected exception under the entry's path. An IOException instead records one message built
     * from the file name and the cause.
     */
    private void updateClasspathEntry(IClasspathEntry cpe) {
		try {
			Set<Exception> errs = new HashSet<Exception>();
			UserDefinedFunctionsUtils.updateClasspathEntryLib(fProject, cpe, false, errs);
			if (errs.size() > 0) {
				for (Exception e : errs) {
					addError(cpe.getPath(), e.getLocalizedMessage());
				}
			}
		}
		catch (IOException e) {
			IPath p = new Path(cpe.getPath());
			addError(cpe.getPath(), Messages.getString("UDF_FAIL_LOAD_ZIP", new String[]{p.lastSegment(), e.getLocalizedMessage()}));
		}
    }
    
    /**
     * Scans before adding, so any load errors are already in libErrorMap when the refreshed tree
     * draws the new entry.
     */
    private void addToClasspath(IClasspathEntry cpe) {
    	updateClasspathEntry(cpe);
    	fMonitorBuildResource.getClasspath().add(cpe);
    }
	
	/**
	 * Keeps the default size in each dimension unless it is smaller than 415 by 150 dialog units
	 * converted to pixels.
	 */
	protected Point getInitialSize() {
	    Point size = super.getInitialSize();

	    size.x = Math.max(convertHorizontalDLUsToPixels(MIN_DIALOG_WIDTH), size.x);
	    size.y = Math.max(convertVerticalDLUsToPixels(MIN_DIALOG_HEIGHT), size.y);

	    return size;
	}
	
	/**
	 * Composes the JDT jar icon with the named editor image at the top-right corner.
	 */
	private Image getLibraryErrorImageOverlay(String iconName) {
		ImageDescriptor ovrDesc = EditorPlugin.getDefault().getImageDescriptor(iconName);
		ImageDescriptor desc = JavaPlugin.getDefault().getImageRegistry().getDescriptor("org.eclipse.jdt.ui.jar_l_obj.gif");
		Image fImage = EditorPlugin.getDefault().getOverlayImage(desc, ovrDesc, IDecoration.TOP_RIGHT);
		return fImage;	
	}
    /**
     * Searches the resource, and at infinite depth its members, for monitor markers including
     * subtypes. A CoreException is logged and an empty array is returned, so loading then finds no
     * errors.
     */
    private IMarker[] findMonitorMarkers(IResource file) {
        IMarker [] res = new IMarker[0];
        String type = MonitorMarker.MONITOR_MARKER_TYPE;
        try {
            res = file.findMarkers(type, true, IResource.DEPTH_INFINITE);
        }
        catch (CoreException ce) {
            Logger.log(IStatus.ERROR, ce.getLocalizedMessage(), ce);
        }
        return res;
    }


}

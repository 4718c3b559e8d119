/*
 * Lets the user pick a monitor model (.mm) file or a zip archive from the file system, then choose
 * from a tree a model group whose monitor type id matches that of the source model group.
 * setSourceFile must run before the browse button is used, because it fixes the source model group
 * and the project's temporary folder. On browse, the selected file's .mm, .mmex and .mad files are
 * gathered into FileModelGroup or ZipModelGroup objects. Each candidate is copied into the
 * temporary folder and loaded through ModelManager to test its monitor type, and the matching
 * groups feed the tree viewer. Choosing a leaf enables OK, and okPressed copies the chosen group
 * again so getTargetFile can return its .mm file in the workspace.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog that lets the user pick an MM file or a zip file from the file system and
 * choose a monitor model in it whose monitor type matches the one of the source model.
 */
public class SynchronizeWithFileDialog extends TitleAreaDialog {

    @SuppressWarnings("nls")
    public static final String COPYRIGHT = 
        "Copyright Example Vendor 2008, 2010.";
    
    private static final int BUFFER_SIZE = 4096;
    
    private Text fFilenameText;
    private TreeViewer fTreeViewer;
    private ISelection fSelection;
    private IWorkbenchPage fWorkbenchPage;
    private IProject fProject;
    private IFile fSourceMmFile;
    private IFile fTargetMmFile;
    /**
     * Project folder named .FROM_FILE_SYSTEM; it is deleted and recreated before every extraction,
     * so it holds only the files of the group copied last.
     */
    private IFolder fTempFolder;
    private ModelGroup fSourceModelGroup;  
    /**
     * Group behind the last tree selection; okPressed copies it again and getTargetFile reads its
     * .mm IFile.
     */
    private LightweightModelGroup fTargetLightweightModelGroup;
    /**
     * Path of the last zip chosen; only the zip branch of the browse handler sets it, so it
     * survives a later .mm choice.
     */
    private String fZipFileName;
    /**
     * Kept open after browsing because ZipModelGroup entries are read from it again in okPressed;
     * closeZipFile releases it.
     */
    private ZipFile fZipFile;

    /**
     * Groups the current zip's entries by the key from getMonitorIdentifier, so an .mm entry, its
     * .mmex and its .mad entries share one ZipModelGroup; it is cleared for each new zip.
     */
    private HashMap<String, ZipModelGroup> fMonitorIdToModelGroupMap = new HashMap<String, ZipModelGroup>();  
    
    public SynchronizeWithFileDialog(Shell parentShell) {
        super(parentShell);

    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
     */
    protected Control createDialogArea(Composite parent) {
        
        // The title-area texts are set here; the OK button does not exist yet, since JFace creates
        // the button bar after the dialog area.
        setTitle(Messages.getString("SYNCHRONIZE_WITH_FILE_DIALOG_HEADER")); //$NON-NLS-1$
        setMessage(Messages.getString("SYNCHRONIZE_WITH_FILE_DIALOG_DESCRIPTION")); //$NON-NLS-1$
        getShell().setText(Messages.getString("SYNCHRONIZE_WITH_FILE_DIALOG_TITLE")); //$NON-NLS-1$

        Composite container = new Composite(parent, SWT.NONE); 
        
        // Size hints of 350 pixels give the dialog area its preferred size.
        GridData gd = new GridData(GridData.FILL_BOTH);
        gd.widthHint = 350;
        gd.heightHint = 350;
        container.setLayoutData(gd);
        // Three columns: the label, the read-only path field and the browse button share the first
        // row, and the later rows span all three.
        GridLayout topLayout = new GridLayout(3, false);
        topLayout.marginWidth = 12;
        topLayout.marginHeight = 12;
        container.setLayout(topLayout);
        
        Label label = new Label(container, SWT.NULL);
        label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
        label.setText(Messages.getString("SYNCHRONIZE_WITH_FILE_PI_FILE_LABEL")); //$NON-NLS-1$
        // Read-only, so the path can only come from the file dialog opened by the browse button.
        fFilenameText = new Text(container, SWT.BORDER|SWT.READ_ONLY);
        fFilenameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Button browse = new Button(container, SWT.PUSH);
        browse.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        browse.setText(Messages.getString("BROWSE_BUTTON2")); //$NON-NLS-1$
        // Does all the loading of candidates: it validates the choice, builds groups, loads each
        // one into the temporary folder to compare monitor type ids, and resets the tree input.
        browse.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                FileDialog dialog = new FileDialog(getShell());
                dialog.setText(Messages.getString("SYNCHRONIZE_WITH_FILE_DIALOG_HEADER").trim()); //$NON-NLS-1$
                dialog.setFilterExtensions(new String[]{"*.zip;*.mm"}); //$NON-NLS-1$
                // Returns null when the file dialog is cancelled; the path field, tree and OK
                // state are then left as they were.
                String filename = dialog.open();
                if (filename != null) {
                    fFilenameText.setText(filename);
                }
                
                if (filename != null)
                {
                    // extract all MM, MMEX, MAD files from the given path on the file system
                    if (!validateFilename(filename)) {
                        // validateFilename has already set the error message and disabled OK.
                        return;
                    }
                    
                    List<LightweightModelGroup>modelGroups = new ArrayList<LightweightModelGroup>();
                    try {
                        // Needs setSourceFile to have run; candidates are matched on this id
                        // alone.
                        String monitorTypeId = fSourceModelGroup.getMonitorType().getId();
                        if (filename.toLowerCase().endsWith("mm")) { //$NON-NLS-1$
                            //it is a single mm file.  Populate a FileMOdelGroup
                            FileModelGroup modelGroup = new FileModelGroup();
                            File mmFile = new File(filename);
                            modelGroup.populate(mmFile);
                            // Drops the three characters of ".mm": for example "/data/orders.mm"
                            // gives "/data/orders", so the companion file looked for is
                            // "/data/orders.mmex".
                            String rootName = filename.substring(0, filename.length()-( "mm".length()+1)); //$NON-NLS-1$
                            String mmexFilename = rootName+"."+"mmex"; //$NON-NLS-1$ //$NON-NLS-2$
                            File mmexFile = new File(mmexFilename);
                            if (mmexFile.exists()) {
                                modelGroup.populate(mmexFile);
                            }
                            // now get the matching MAD files too
                            String rootFileName = new File(rootName).getName();
                            // MAD files are found by prefix in the same directory as the .mm file:
                            // with root "orders", "orders[1].mad" is added while "other.mad" is
                            // skipped.
                            for (File madFile : mmFile.getParentFile().listFiles()) {
                                if (madFile.getName().startsWith(rootFileName) && madFile.getName().endsWith("mad")) { //$NON-NLS-1$
                                    modelGroup.populate(madFile);
                                }
                            }
                            // The group is copied into the temporary folder and loaded; it is kept
                            // only if it loads and its monitor type id equals the source's.
                            ModelGroup loadedMg = openFileModelGroup(modelGroup);
                            if (loadedMg!=null && loadedMg.getMonitorType()!=null && monitorTypeId.equals(loadedMg.getMonitorType().getId())) {
                                //this is a matching Model group
                                modelGroups.add(modelGroup);
                            }
    
                        } else if (filename.toLowerCase().endsWith("zip")) { //$NON-NLS-1$
                           // The previous archive is closed and the map emptied before the new
                           // archive is read, so groups from two zips never mix.
                           fZipFileName = filename;
                           closeZipFile();
                           fMonitorIdToModelGroupMap.clear();
                           ZipFile zipFile = new ZipFile(new File(filename));
                           fZipFile = zipFile;
                           ZipModelGroup modelGroup = null;
                           for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();) {
                               ZipEntry entry = (ZipEntry)entries.nextElement();
                               String monitorId;
                               // Directory entries carry no model and are skipped.
                               if (entry.isDirectory()){
                                   continue;
                               }
                               // Entries that are not .mm, .mmex or bracketed .mad files give null
                               // and are ignored.
                               monitorId = getMonitorIdentifier(entry.getName());
                               if (monitorId == null) {
                                   continue;
                               }
                               modelGroup = fMonitorIdToModelGroupMap.get(monitorId);
                               if (fMonitorIdToModelGroupMap.get(monitorId) == null) {
                                   modelGroup = new ZipModelGroup();
                                   modelGroup.zipFile = zipFile;
                                   fMonitorIdToModelGroupMap.put(monitorId, modelGroup);
                               }
                               // populate sorts the entry into the .mm, .mmex or .mad slot of its
                               // group.
                               modelGroup.populate(entry);
                           }
                           // Each group is extracted in turn; because the temporary folder is
                           // recreated every time, only the last group's files remain afterwards,
                           // until okPressed extracts the chosen one.
                           for (ZipModelGroup zModelGroup: fMonitorIdToModelGroupMap.values()) {
                               ModelGroup loadedMg = extractZipModelGroup(zModelGroup);
                               if (loadedMg!=null && loadedMg.getMonitorType()!=null && monitorTypeId.equals(loadedMg.getMonitorType().getId())) {
                                   //this is a matching Model group
                                   modelGroups.add(zModelGroup);
                               }
                           }
                        }
                    } catch (IOException e0) {
                        // When the archive cannot be opened or read, no group has been added yet,
                        // so the empty-list check below also reports that nothing matched.
                        Logger.log(IStatus.ERROR, "An error occurred while extracting the monitor models from the zip file '"+ //$NON-NLS-1$
                                  filename+"'.", e0); //$NON-NLS-1$
                        
                        setMessage(Messages.getString("SYNCHRONIZE_WITH_FILE_BAD_SOURCE_MSG"));           //$NON-NLS-1$
                    }
                    // OK is left disabled in both cases; only choosing a leaf in the tree enables
                    // it.
                    if (modelGroups.isEmpty()) {
                        setErrorMessage("There are no matching monitor models in the selected file"); //$NON-NLS-1$
                        getButton(IDialogConstants.OK_ID).setEnabled(false);
                    } else {
                        setErrorMessage(null);
                        getButton(IDialogConstants.OK_ID).setEnabled(false);
                    }

                    // Setting the input makes the content provider rebuild its node tree from this
                    // list through getElements.
                    fTreeViewer.setInput(modelGroups);
                    fTreeViewer.expandAll();
                }
                super.widgetSelected(e);
             }
        });

        Label horizontalRule = new Label(container, SWT.NONE);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 3;
        gd.heightHint = 5;
        horizontalRule.setLayoutData(gd);
        
        
        Label label2 = new Label(container, SWT.NULL);
        label2.setText(Messages.getString("SYNCHRONIZE_WITH_FILE_PI_MATCHING_TREE_LABEL")); //$NON-NLS-1$
        gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gd.horizontalSpan = 3;
        label2.setLayoutData(gd);
        
        fTreeViewer = new TreeViewer(container, SWT.BORDER);
        gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = 3;
        fTreeViewer.getTree().setLayoutData(gd);
        
        MatchingModelsTreeProvider treeProvider = new MatchingModelsTreeProvider();
        fTreeViewer.setContentProvider(treeProvider);
        fTreeViewer.setLabelProvider(treeProvider);
        // Only a leaf node, one with no children, stands for a monitor model file, so only a leaf
        // enables OK; a folder selection still records the first group found under it.
        fTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event)
            {
                if (event.getSelection()!=null && ! event.getSelection().isEmpty()) {
                    TreeNode selectedNode = (TreeNode)((IStructuredSelection)event.getSelection()).getFirstElement();
                    getButton(IDialogConstants.OK_ID).setEnabled(selectedNode.children.isEmpty());
                    fTargetLightweightModelGroup = selectedNode.lightweightModelGroup;
                }
            }
        });
        
        // Focus starts on browse because nothing else is usable until a file is chosen.
        browse.setFocus();
        
        PlatformUI.getWorkbench().getHelpSystem().setHelp(
           container, 
           "com.ibm.wbpm.wid.tkit.csh.synchronize_file_helpid");  //$NON-NLS-1$

        return container;
    }

    /**
     * Derives the key that ties an entry to its model group. ".mm" and ".mmex" drop the extension;
     * ".mad" cuts at the last '[', e.g. "proj/orders.mm" and "proj/orders[2].mad" both give
     * "proj/orders". The extension test ignores case but the original case is returned. A ".mad"
     * name without '[' gives null.
     */
    private String getMonitorIdentifier(String name) {
        String checkName = name.toLowerCase();
        String monitorId;
        if (checkName.endsWith(".mm") || checkName.endsWith(".mmex")) {//$NON-NLS-1$ //$NON-NLS-2$
            monitorId = name.substring(0, checkName.lastIndexOf('.'));
        } else if (checkName.endsWith(".mad")) {//$NON-NLS-1$

            int bracketIndex = checkName.lastIndexOf("["); //$NON-NLS-1$
            if (bracketIndex < 0) {
                return null;
            }
            monitorId = name.substring(0, bracketIndex);
        } else {
            return null;
        }
        return monitorId;
    }
    
    /**
     * Copies the .mm file, the optional .mmex file and the .mad files of a file system group into
     * the recreated temporary folder, records the copied .mm IFile on the group, and loads it
     * through ModelManager; any failure is logged and gives null.
     */
    private ModelGroup openFileModelGroup(FileModelGroup modelGroup) {

        try {
           // Deleting first clears the previous group's files, so creating a file of the same name
           // again does not fail because it already exists.
           if (fTempFolder.exists()) {
               fTempFolder.delete(true, new NullProgressMonitor());
           }
           fTempFolder.create(true, true, new NullProgressMonitor());
           FileInputStream is = new FileInputStream(modelGroup.getMMFile());
           IFile mmFile = ZipUtils.saveFile(is, modelGroup.getMMFile().getName(), fTempFolder);
           modelGroup.setMMIFile(mmFile);
           is.close();
           if (modelGroup.getMMEXFile()!=null) {
               is = new FileInputStream(modelGroup.getMMEXFile());
               ZipUtils.saveFile(is, modelGroup.getMMEXFile().getName(), fTempFolder);
               is.close();
           }
           for (File madFile: modelGroup.getMADFiles()) {
                is = new FileInputStream(madFile);
                ZipUtils.saveFile(is, madFile.getName(), fTempFolder);
                is.close();
           }
           // Loading is driven by the .mm IFile; the .mmex and .mad copies sit beside it in the
           // same folder.
           ModelGroup mg = ModelManager.getInstance().getModelGroupByMMFile(mmFile);
           return mg;
        } catch (Exception e) {
            Logger.log(IStatus.ERROR, "An error occurred while copying and loading the monitor models associated with '" + //$NON-NLS-1$
                      modelGroup.getModelGroupName()+"'", e); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Zip counterpart of openFileModelGroup. A group made only of .mmex or .mad entries has no .mm
     * entry and gives null, so it is never listed. saveFile keeps only the last segment of each
     * entry path, so all files land directly in the temporary folder.
     */
    private ModelGroup extractZipModelGroup(ZipModelGroup modelGroup) {
        if (modelGroup.mmEntry == null) {
            return null;
        }
        try {
           if (fTempFolder.exists()) {
               fTempFolder.delete(true, new NullProgressMonitor());
           }
           fTempFolder.create(true, true, new NullProgressMonitor());
           IFile mmFile = ZipUtils.saveFile(modelGroup.zipFile.getInputStream(modelGroup.mmEntry), modelGroup.mmEntry.getName(), fTempFolder);
           modelGroup.mmFile = mmFile;
           if (modelGroup.mmexEntry!=null) {
               ZipUtils.saveFile(modelGroup.zipFile.getInputStream(modelGroup.mmexEntry), modelGroup.mmexEntry.getName(), fTempFolder);
           }
           for (ZipEntry madEntry: modelGroup.madEntries) {
                ZipUtils.saveFile(modelGroup.zipFile.getInputStream(madEntry), madEntry.getName(), fTempFolder);
           }
           ModelManager mf = ModelManager.getInstance();
           ModelGroup mg = mf.getModelGroupByMMFile(mmFile);
           return mg;
        } catch (Exception e) {
            Logger.log(IStatus.ERROR, "An error occurred while extracting the monitor models associated with '" + //$NON-NLS-1$
                      modelGroup.mmEntry.getName()+"'", e); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Accepts only an existing path whose name ends, ignoring case, in "zip" or "mm"; otherwise it
     * shows the bad-source message, disables OK and returns false.
     */
    private boolean validateFilename(String filename)
    {
        File checkFile = new File(filename);
        if (! checkFile.exists()) {
            setErrorMessage(Messages.getString("SYNCHRONIZE_WITH_FILE_BAD_SOURCE_MSG")); //$NON-NLS-1$
            getButton(IDialogConstants.OK_ID).setEnabled(false);
            return false;
        }
        if (! filename.toLowerCase().endsWith("zip".toLowerCase()) && !filename.toLowerCase().endsWith("mm")) { //$NON-NLS-1$ //$NON-NLS-2$
            setErrorMessage(Messages.getString("SYNCHRONIZE_WITH_FILE_BAD_SOURCE_MSG")); //$NON-NLS-1$
            getButton(IDialogConstants.OK_ID).setEnabled(false);
            return false;
        }
        setErrorMessage(null);
        getButton(IDialogConstants.OK_ID).setEnabled(true);
        return true;
    }    

    /*
     * We have to set the source file before trying to get its model group
     */
    public void setSourceFile (IFile mmFile) {
        // Must be called before the dialog is used: the browse handler reads fSourceModelGroup,
        // and both extraction methods use fTempFolder, all of which are set here.
        fSourceMmFile = mmFile;
        fProject = fSourceMmFile.getProject();
        
        // temp files will be copied to this folder
        fTempFolder = fProject.getFolder(".FROM_FILE_SYSTEM");
        this.fSourceModelGroup = ModelManager.getInstance().getModelGroupByMMFile(fSourceMmFile);
    }

    /**
     * Meant for after OK, when okPressed has just copied the chosen group and stored its .mm
     * IFile; it returns the workspace copy under the temporary folder, not the file system
     * original.
     */
    public IFile getTargetFile() {
        return fTargetLightweightModelGroup.getMMIFile();
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        super.createButtonsForButtonBar(parent);
        // OK starts disabled; only selecting a tree leaf enables it.
        getButton(IDialogConstants.OK_ID).setEnabled(false);
    }

    /**
     * Copies the chosen group again because browsing left the temporary folder holding whichever
     * group was loaded last.
     */
    protected void okPressed() {
        if (fTargetLightweightModelGroup instanceof ZipModelGroup ) {
            extractZipModelGroup((ZipModelGroup)fTargetLightweightModelGroup);
        } else if (fTargetLightweightModelGroup instanceof FileModelGroup) {
            openFileModelGroup((FileModelGroup)fTargetLightweightModelGroup);
        }
        super.okPressed();
    }

    @Override
    public boolean close() {
        // Releases the archive that was kept open for okPressed.
        closeZipFile();
        return super.close();
    }

    private void closeZipFile() {
        if (fZipFile != null) {
            try {
                fZipFile.close();
            } catch (IOException e) {
                Logger.log(IStatus.ERROR, "An error occurred while closing the zip file '"+fZipFileName+"'.", e); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // Cleared so that later calls do nothing.
            fZipFile = null;
        }
    }

    /**
     * Serves as both content provider and label provider: getElements turns the list of groups
     * into a TreeNode hierarchy by splitting each group name on '/', and the other methods walk
     * that hierarchy.
     */
    public class MatchingModelsTreeProvider implements ITreeContentProvider, ILabelProvider
    {
        List<ZipModelGroup> fZipModelGroups;
        /**
         * Hidden root rebuilt by each getElements call; getImage compares against it to spot
         * top-level nodes.
         */
        TreeNode fRoot;

        public Object[] getChildren(Object parentElement)
        {
            return ((TreeNode)parentElement).children.toArray();
        }

        
        // recursive method to build a tree representation of a list of paths
        private void buildTree(TreeNode parentNode, List<LightweightModelGroup>data) {
            // For each group under parentNode.path, takes the next '/'-separated segment, adds one
            // child per distinct segment and recurses into the new child. For example,
            // "proj/orders.mm" under the root adds "proj" with path "proj/", then under it
            // "orders.mm" with path "proj/orders.mm/". The recursion stops there because no name
            // starts with that path, and each node keeps the group that first created it.
            TreeNode node;
            for (LightweightModelGroup modelGroup: data) {
                String name = modelGroup.getModelGroupName();
                // An empty path means the root, where every name qualifies.
                if (parentNode.path.length()==0 || name.startsWith(parentNode.path)) {
                    String newPart = name.substring(parentNode.path.length());
                    // extract the next segment of newPart
                    if (newPart.indexOf('/') > -1) {
                        newPart = newPart.substring(0, newPart.indexOf('/'));
                    }
                    // check to see if we already have it
                    boolean found = false;
                    // A linear search by label prevents duplicate siblings when several groups
                    // share a folder.
                    for (TreeNode child: parentNode.children) {
                        if (child.label.equals(newPart)) {
                            found = true;
                            break;
                        }
                    }
                    if (! found) {
                        node = new TreeNode();
                        node.lightweightModelGroup = modelGroup;
                        node.parent = parentNode;
                        node.label = newPart;
                        node.isMonitorModel = (node.label.indexOf('/') == -1);
                        node.path = parentNode.path + node.label + '/';
                        parentNode.children.add(node);
                        buildTree(node, data);
                    }
                } 
            }
        }
                

        public Object getParent(Object element)
        {
            return ((TreeNode)element).parent;
        }

        public boolean hasChildren(Object element)
        {
            return ! ((TreeNode)element).children.isEmpty();

        }

        /**
         * @param inputElement List of LightweightModelGroup objects
         */
        public Object[] getElements(Object inputElement)
        {
            // The input is the list that the browse handler passed to setInput; a fresh root each
            // time discards the previous hierarchy.
            fRoot =  new TreeNode();
            fRoot.path = ""; //$NON-NLS-1$
            buildTree(fRoot, (List<LightweightModelGroup>)inputElement);
            return fRoot.children.toArray();
        }

        public void dispose()
        {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {
            fZipModelGroups = (List<ZipModelGroup>) newInput;
        }

        public Image getImage(Object element)
        {
            TreeNode node = (TreeNode) element;
            // Leaves are shown as models, nodes directly under the hidden root as projects, and
            // deeper inner nodes as folders.
            if (node.children.isEmpty()) 
                return EditorPlugin.getDefault().getImage("observation_model");

            // if the member's parent is the fRoot, it must be a monitor project.
            if (node.parent==fRoot) {
                return EditorPlugin.getDefault().getImage("monitorproject");
            } else {
                return EditorPlugin.getDefault().getImage(ISharedImages.IMG_OBJ_FOLDER);
            }
        }

        public String getText(Object element)
        {
            return ((TreeNode)element).label;
        }

        public void addListener(ILabelProviderListener listener)
        {
        }

        public boolean isLabelProperty(Object element, String property)
        {
            return false;
        }

        public void removeListener(ILabelProviderListener listener)
        {
        }
    }
    
    /**
     * Node of the tree built by buildTree; path ends with '/' and is the prefix that the group
     * names below this node start with.
     */
    public class TreeNode {
        public TreeNode parent;
        public List<TreeNode> children = new ArrayList<TreeNode>();
        public LightweightModelGroup lightweightModelGroup;
        public Image icon;
        public String label;
        public String path; // the fully qualified path leading to this node
        public boolean isMonitorModel;
        
    }

    /**
     * Common view of the two group kinds, so the tree and okPressed can handle both; what populate
     * accepts depends on the implementation.
     */
    public interface LightweightModelGroup {

        /**
         * Gets the model group name
         * 
         * @return
         *         the name of the group's monitor model file
         */
        public String getModelGroupName();

        public IFile getMMIFile();

        public void setMMIFile(IFile modelFile);

        public void populate(Object obj);
    }



    /**
     * Gathers the entries of one model from a zip; the dialog sets zipFile directly before calling
     * populate, and mmFile is filled in when the group is extracted.
     */
    public class ZipModelGroup implements LightweightModelGroup  {

        private ZipFile zipFile;
        private ZipEntry mmEntry;
        private IFile mmFile;
        private ZipEntry mmexEntry;
        private List<ZipEntry> madEntries = new ArrayList<ZipEntry>();

        /**
         * Gets the model group name
         * 
         * @return
         *         the name of the group's monitor model zip entry
         */
        public String getModelGroupName() {
            return mmEntry.getName();
        }

        public IFile getMMIFile() {
            return this.mmFile;
        }

        public void setMMIFile(IFile modelFile) {
            this.mmFile=modelFile;

        }


        /**
         * Adds a zip entry to the model group according to its extension.
         * 
         * @param obj
         *            the zip entry of a model file
         */
        public void populate(Object obj) {
                // The tests are case-sensitive and look at the end of the name, so "a.mmex" ends
                // in "ex" and is not taken as the .mm entry.
                ZipEntry entry = (ZipEntry)obj;
                if (entry.getName().endsWith("mm")) {
                    mmEntry = entry;
                } else if (entry.getName().endsWith("mmex")) {
                    mmexEntry = entry;
                } else if (entry.getName().endsWith("mad")) {
                    madEntries.add(entry);
                }
        }
    }

    /**
     * Gathers one model's files from a directory; populate ignores anything that is not a File,
     * and mmIFile is set once the files are copied into the workspace.
     */
    public class FileModelGroup implements LightweightModelGroup {
        private IFile mmIFile;
        private File mmFile;
        private File mmexFile;
        private List<File> madFiles = new ArrayList<File>();
        
        public String getModelGroupName()
        {
            return mmFile.getName();

        }

        public IFile getMMIFile()
        {
            return this.mmIFile;
        }

        public void setMMIFile(IFile mmIFile2)
        {
            this.mmIFile=mmIFile2;

        }

        public void populate(Object obj)
        {
            if (obj instanceof File) {
                File file = (File)obj;
                // These tests ignore case, so for example "Orders.MM" becomes the .mm file.
                if (file.getName().toLowerCase().endsWith("mm")) {
                    mmFile = file;
                } else if (file.getName().toLowerCase().endsWith("mmex")) {
                    mmexFile = file;
                } else if (file.getName().toLowerCase().endsWith("mad")) {
                    madFiles.add(file);
                }
            }
        }

        public File getMMFile() {
            return mmFile;
        }

        public File getMMEXFile() {
            return mmexFile;
        }

        public List<File> getMADFiles() {
            return madFiles;
        }
   }

    /**
     * Returns the last zip path chosen, or null if none was chosen; it is not reset when a .mm
     * file is chosen later.
     */
    public String getSourceZipPath() {
        return fZipFileName;
    }
}

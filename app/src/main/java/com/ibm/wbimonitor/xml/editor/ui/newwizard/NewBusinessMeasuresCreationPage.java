package com.ibm.wbimonitor.xml.editor.ui.newwizard;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.part.DrillDownComposite;

/**
 * Presents the wizard page that allows the user to enter a name and parent
 * container for the new file.
 */
public class NewBusinessMeasuresCreationPage extends WizardPage {

	/**
	 * Not read anywhere in this class.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; // $NON-NLS-1$

	/**
	 * Problem codes recorded by validateControls. Only the first failing check is kept, because
	 * the checks short-circuit.
	 */
	public static final int PROBLEM_NONE = 0;

	public static final int PROBLEM_RESOURCE_EMPTY = 1;

	public static final int PROBLEM_RESOURCE_EXIST = 2;

	public static final int PROBLEM_RESOURCE_CONTAINS_SEPARATOR = 3;

	public static final int PROBLEM_PATH_INVALID = 4;

	public static final int PROBLEM_CONTAINER_EMPTY = 5;

	public static final int PROBLEM_PROJECT_DOES_NOT_EXIST = 6;

	public static final int PROBLEM_NAME_INVALID = 7;

	private String problemMessage = ""; // $NON-NLS-1$

	/**
	 * Reset to PROBLEM_NONE at the start of each validateControls run. validatePage only reports
	 * this value and never recomputes it.
	 */
	private int problemType = PROBLEM_NONE;

	private IStructuredSelection currentSelection;

	protected IFile modelFile;

	private IContainer selectedContainer;

	private Text containerNameField;

	private TreeViewer treeViewer;

	private Text nameField;

	private String initialFileName;

	private IPath initialContainerFullPath;

	/**
	 * The kind of resource created by the wizard: 1 for a file with the "mm"
	 * extension, 2 for a folder.
	 */
	private int type = 1;

	/**
	 * type 1 creates a file with the "mm" extension and 2 a folder. The page starts incomplete
	 * until validation passes.
	 */
	public NewBusinessMeasuresCreationPage(String pageId, IStructuredSelection selection, int type) {
		super(pageId);
		this.setPageComplete(false);
		this.currentSelection = selection;
		this.type = type;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL));

		Composite xpagesWizardPanel = new Composite(composite, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		xpagesWizardPanel.setLayout(layout);
		xpagesWizardPanel.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));

		// top container
		Composite container = new Composite(xpagesWizardPanel, SWT.NULL);
		layout = new GridLayout();
		layout.marginWidth = 0;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH
				| GridData.VERTICAL_ALIGN_FILL));

		// parent folder label
		Label parentFolderLabel = new Label(container, SWT.WRAP);
		parentFolderLabel.setText(Messages.getString("ResourceGroup.containerLabel")); //$NON-NLS-1$

		// Parent folder text field
		containerNameField = new Text(container, SWT.SINGLE | SWT.BORDER);
		containerNameField.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));
		containerNameField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// validateControls must run before validatePage, because validatePage only reads
				// the problem it records.
				validateControls();
				setPageComplete(validatePage());
			}
		});

		createTreeViewer(container);

		// bottom container
		Composite leftPanel = new Composite(xpagesWizardPanel, SWT.NULL);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 0;
		leftPanel.setLayout(layout);
		leftPanel.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));

		// file name label
		Label nameLabel = new Label(leftPanel, SWT.NONE);
		String text = type == 2 ? Messages.getString("FOLDER_NAME")
				: Messages.getString("FILE_NAME"); //$NON-NLS-1$ //$NON-NLS-2$
		nameLabel.setText(text); //$NON-NLS-1$

		// File nameField
		nameField = new Text(leftPanel, SWT.BORDER);
		nameField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validateControls();
				setPageComplete(validatePage());
			}
		});

		GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 250;
		nameField.setLayoutData(data);

		// Applies values given before the controls existed. Selecting the container here goes
		// through the tree, which fills the container field and triggers validation.
		initValues();

		// Its result is not used. The messages are cleared afterwards so the page first opens
		// without an error or hint shown.
		validatePage();

		setErrorMessage(null);
		setMessage(null);

		setControl(composite);

		PlatformUI.getWorkbench()
		.getHelpSystem()
		.setHelp(composite, "com.ibm.wbpm.wid.tkit.csh.create_mm_helpid");
	}

	/**
	 * Values stored by setContainerFullPath and setFileName when they were called before
	 * createControl.
	 */
	private void initValues() {
		if (initialContainerFullPath != null)
			setContainerFullPath(initialContainerFullPath);

		if (initialFileName != null)
			nameField.setText(initialFileName);
	}

	/**
	 * Creates the tree viewer. Subclasses may replace this method to provide
	 * their own tree viewer.
	 * 
	 * @param parent
	 *            the parent
	 */
	protected void createTreeViewer(Composite parent) {
		DrillDownComposite drillDown = new DrillDownComposite(parent, SWT.BORDER);
		GridData spec = new GridData(GridData.FILL_BOTH);
		spec.widthHint = 320;
		spec.heightHint = 300;
		drillDown.setLayoutData(spec);

		treeViewer = new TreeViewer(drillDown, SWT.NONE);
		drillDown.setChildTree(treeViewer);
		ContainerContentProvider cp = new ContainerContentProvider();
		cp.showClosedProjects(false);
		treeViewer.setContentProvider(cp);
		treeViewer.setLabelProvider(WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider());
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection sel = (IStructuredSelection) event.getSelection();
				// The first element is null when the selection is empty. In that case the
				// container field keeps its text.
				containerSelectionChanged((IContainer) sel.getFirstElement()); // allow
																				// null
			}
		});
		treeViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				ISelection s = event.getSelection();
				if (s instanceof IStructuredSelection) {
					Object item = ((IStructuredSelection) s).getFirstElement();
					if (treeViewer.getExpandedState(item)) {
						treeViewer.collapseToLevel(item, 1);
					} else {
						treeViewer.expandToLevel(item, 1);
					}
				}
			}
		});
		treeViewer.setInput(ResourcesPlugin.getWorkspace());
	}

	public void containerSelectionChanged(IContainer container) {
		selectedContainer = container;
		if (selectedContainer != null) {

			// Shown without the leading separator, e.g. "/Proj/models" appears as "Proj/models".
			// getContainerFullPath makes it absolute again.
			containerNameField.setText(container.getFullPath().makeRelative().toString());

		}
		setPageComplete(validatePage());
	}

	/**
	 * Updates the status line and the OK button according to the current status
	 * of the page.
	 */
	protected boolean validatePage() {
		// Empty name or container is shown as a plain message rather than an error, so the page
		// does not open red. Any other problem is shown as an error.
		if (problemType != PROBLEM_NONE) {
			if (problemType == PROBLEM_RESOURCE_EMPTY
					|| problemType == PROBLEM_CONTAINER_EMPTY) {
				setMessage(problemMessage);
				setErrorMessage(null);
			} else {
				setErrorMessage(problemMessage);
			}
			return false;
		}

		setMessage(getDescription());

		String name = nameField.getText();
		// validateFullResourcePath only checked the name as typed. For files the "mm" extension is
		// added later, so this also checks the final name. For example, "sales" in Proj is checked
		// as "/Proj/sales.mm" against both files and folders.
		if (type == 1) {
			final String fileExtension = "mm"; // $NON-NLS-1$
			String ext = new Path(name).getFileExtension();

			// check the name with the extension added
			if (ext == null || !ext.equals(fileExtension)) {
				IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
				IPath containerPath = getContainerFullPath();
				if (containerPath != null) {
					IPath resourcePath = containerPath.append(name + "." + fileExtension); // $NON-NLS-1$
					if (root.getFolder(resourcePath).exists()
							|| root.getFile(resourcePath).exists()) {
						setErrorMessage(MessageFormat.format(IDEWorkbenchMessages.ResourceGroup_nameExists, name));
						return false;
					}
				}
			}
		}

		setErrorMessage(null);
		return true;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			nameField.setSelection(0, nameField.getText().length());
			nameField.setFocus();
		}
	}

	/**
	 * Returns a full path of the container that is selected by the user.
	 * 
	 * @return <code>IPath</code> container's full path or null if no container
	 *         is selected.
	 */
	public IPath getContainerFullPath() {
		// An empty field yields null, which validateContainer reports as PROBLEM_CONTAINER_EMPTY.
		String p = containerNameField.getText();
		if (p == null || p.length() < 1) {
			return null;
		} else {
			return new Path(p).makeAbsolute();
		}
	}

	/**
	 * Returns the resource that will be created, or the stored model file if
	 * one is set.
	 * 
	 * @return <code>IResource</code> resource. This will be of type
	 *         <code>IFolder</code> or <code>IFile</code> depending on the
	 *         type of the page.
	 */
	public IResource getResource() {

		// Expects a non-empty container field. A model file set on this page takes precedence over
		// the path built from the fields.
		final String fileExtension = "mm"; // $NON-NLS-1$
		IResource modelFile = null;
		String name = nameField.getText();
		if (type == 1) {
			final IPath path = new Path(name);

			// add the extension if necessary
			final String ext = path.getFileExtension();
			// ".mm" is added unless the extension is exactly "mm", e.g. "a.txt" becomes
			// "a.txt.mm".
			if (!fileExtension.equals(ext)) {
				name += "." + fileExtension; // $NON-NLS-1$
			}

			modelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(
					getContainerFullPath().append(name));
		} else {
			modelFile = ResourcesPlugin.getWorkspace().getRoot().getFolder(
					getContainerFullPath().append(name));
		}

		return this.modelFile == null ? modelFile : this.modelFile;

	}

	/**
	 * Before createControl the name is only stored, and initValues applies it.
	 */
	public void setFileName(String name) {
		if (nameField != null) {
			nameField.setText(name);
			validateControls();
		} else
			initialFileName = name;
	}

	/**
	 * A file path selects its parent container. A path with no workspace member leaves the
	 * selection as it is, but validation still runs.
	 */
	public void setContainerFullPath(IPath path) {
		if (containerNameField == null)
			initialContainerFullPath = path;
		else {
			IResource folder = ResourcesPlugin.getWorkspace().getRoot()
					.findMember(path);
			if (folder != null) {
				if (!(folder instanceof IContainer))
					folder = folder.getParent();
				setSelectedContainer((IContainer) folder);
			}

			validateControls();
		}
	}

	/**
	 * Ancestors are gathered root first, up to the workspace root, and expanded so the selection
	 * is visible. setSelection with reveal fires the tree listener, which updates the container
	 * field.
	 */
	public void setSelectedContainer(final IContainer selectedContainer) {
		this.selectedContainer = selectedContainer;

		// expand all ancestors of the selected container
		List items = new ArrayList();
		IContainer parent = selectedContainer.getParent();
		while (parent != null) {
			items.add(0, parent);
			parent = parent.getParent();
		}

		if (treeViewer != null) {
			treeViewer.setExpandedElements(items.toArray());
			treeViewer.setSelection(new StructuredSelection(selectedContainer),
					true);
		}
	}

	/**
	 * The order matters. The path check only runs after validateContainer succeeded, so
	 * getContainerFullPath is not null there.
	 */
	protected boolean validateControls() {
		problemType = PROBLEM_NONE;
		return validateContainer() && validateResourceName()
				&& validateFullResourcePath(getContainerFullPath().append(
						nameField.getText()));
	}

	/**
	 * Validates that the container field is set and names an existing project.
	 */
	protected boolean validateContainer() {
		IPath path = getContainerFullPath();

		if (path == null) {
			problemType = PROBLEM_CONTAINER_EMPTY;
			problemMessage = Messages.getString("NewWizard.ParenFolderNotExist");//$NON-NLS-1$
			return false;
		}

		IWorkspace ws = ResourcesPlugin.getWorkspace();
		// For the bare root path there is no first segment, and this is reported as a missing
		// project.
		String projectName = path.segment(0);

		// check for project existence
		if (projectName == null || !ws.getRoot().getProject(projectName).exists()) {
			problemType = PROBLEM_PROJECT_DOES_NOT_EXIST;
			problemMessage = Messages.getString("NewWizard.noProject");//$NON-NLS-1$
			return false;
		}

		return true;
	}

	/**
	 * Validates the name entered in the name field.
	 */
	protected boolean validateResourceName() {
		if (nameField == null)
			return false;
		String name = nameField.getText();
		if (name.equals("")) {//$NON-NLS-1$
			problemType = PROBLEM_RESOURCE_EMPTY;
			problemMessage = type == 1 ? Messages.getString("NewWizard.emptyFileName")//$NON-NLS-1$
					: Messages.getString("NewWizard.emptyFolderName");//$NON-NLS-1$
			return false;
		}
		// The name must be a single valid path segment, so separators are rejected here.
		IPath path = new Path("");//$NON-NLS-1$
		if (!path.isValidSegment(name)) {
			problemType = PROBLEM_NAME_INVALID;
			problemMessage = type == 1 ? Messages.getString("NewWizard.invalidFileName",
					new String[] { name })
					//$NON-NLS-1$
					: Messages.getString("NewWizard.invalidFolderName",
							new String[] { name });//$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Checks that the full resource path is valid and that no file exists
	 * there yet.
	 * 
	 * @param path
	 *            the path to be validated
	 */
	protected boolean validateFullResourcePath(IPath path) {
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		// Validated as a folder path whatever the page type. The existence check below looks at
		// files, and also at folders for a folder page.
		IStatus status = ws.validatePath(path.toString(), IResource.FOLDER);
		if (!status.isOK()) {
			problemType = PROBLEM_PATH_INVALID;
			problemMessage = status.getMessage();
			return false;
		}
		if (ws.getRoot().getFile(path).exists()
				|| (type == 2 && ws.getRoot().getFolder(path).exists())) {
			problemType = PROBLEM_RESOURCE_EXIST;
			problemMessage = Messages.getString("ResourceGroup.nameExists");//$NON-NLS-1$
			return false;
		}
		return true;
	}
}

package com.ibm.wbimonitor.xml.editor.ui.newwizard;

import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.eventdefinition501.DocumentRoot;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EdFactory;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;

import java.text.MessageFormat;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ISetSelectionTarget;

public class NewEventDefinitionWizard extends Wizard implements INewWizard {

    public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/**
	 * The default file name. It is replaced when the selection supplies a container.
	 */
	private String name = "event definition 1.cbe"; //$NON-NLS-1$

	protected IStructuredSelection selection = null;

	protected NewEventDefinitionCreationPage newCreationPage = null;

	protected IWorkbench workbench = null;

	public NewEventDefinitionWizard() {
	}

	public NewEventDefinitionWizard(String name) {
		this.name = name;
	}

	public NewEventDefinitionWizard(IStructuredSelection selection) {
		this.selection = selection;
	}

	/**
	 * Adding the page to the wizard.
	 */
	@Override
	public void addPages() {
		newCreationPage = new NewEventDefinitionCreationPage("Whatever", //$NON-NLS-1$
				selection);
		newCreationPage.setTitle(Messages.getString("NEW_ED_WIZARD_DIALOG_TITLE")); //$NON-NLS-1$
		newCreationPage
				.setDescription(Messages
						.getString("NEW_ED_WIZARD_DIALOG_TITLE_DESC")); //$NON-NLS-1$
		newCreationPage.setFileName(name);
		addPage(newCreationPage);

		// Only the first selected element counts. Explorer elements are adapted to resources, and
		// a file stands for its parent. Any other resource type keeps the page defaults.
		if (selection != null && !selection.isEmpty()) {
			Object fst = selection.iterator().next();
			if (fst instanceof BeExplorerElement)
				fst = ((BeExplorerElement) fst).getAdapter(IResource.class);

			if (fst instanceof IResource) {
				IResource iRes = (IResource) fst;
				if (iRes.getType() == IResource.FILE)
					iRes = iRes.getParent();
				else if (!((iRes instanceof IFolder || iRes instanceof IProject)))
					return;

				String projPath = iRes.getLocation().toOSString();
				newCreationPage.setContainerFullPath(iRes.getFullPath());

				// pick the first event definition name not yet used in the container
				String edBaseName = "EventDefinition"; //$NON-NLS-1$
				String edExtension = "cbe"; //$NON-NLS-1$
				String name = edBaseName + "." + edExtension; //$NON-NLS-1$
				// Picks the first free name: EventDefinition.cbe, then EventDefinition1.cbe,
				// EventDefinition2.cbe, and so on.
				int i = 1;
				while (((IContainer) iRes).findMember(name) != null)
					name = edBaseName + i++ + "." + edExtension; //$NON-NLS-1$ 
				
				newCreationPage.setFileName(name);
			}
		}
	}

	/**
	 * Initializes the wizard with the workbench and the current selection.
	 * 
	 * @param workbench
	 *            the IWorkbench that was running when this wizard was called
	 * @param selection
	 *            the IStructuredSelection that existed at the time of
	 *            invocation
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
		setWindowTitle(Messages.getString("NEW_ED_WIZARD_TITLE")); //$NON-NLS-1$
	}

	/**
	 * Valid only after addPages has created the page.
	 */
	private IFile getModelFile() {
		return newCreationPage.getModelFile();
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We
	 * will create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {

		{
			IFile modelFile = getModelFile();

			String uriString = null;
			String fileExt = modelFile.getFileExtension(); 
			// The extension is matched ignoring case. "orders" becomes "/Proj/orders.cbe", while
			// "a.CBE" is kept as typed.
			if ("cbe".equalsIgnoreCase(fileExt)) { //$NON-NLS-1$
				// Use full path string
				uriString = modelFile.getFullPath().toString();
			} else {
				// Append the cbe extension
				uriString = modelFile.getFullPath().addFileExtension("cbe").toString(); //$NON-NLS-1$
			}

			final URI fileURI = URI.createPlatformResourceURI(uriString);
			// Built from the same string as the URI, so the file revealed and opened is the one
			// saved.
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(
					new Path(uriString));
			final boolean[] saveFailed = { false };
			WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
				@Override
				protected void execute(IProgressMonitor monitor) {
					try {
						// Create and save an empty event definition
						ResourceSet rset = new ResourceSetImpl();
						Resource res = rset.createResource(fileURI);

						// Create the initial Event Definition model
						EObject initialModel = NewEventDefinitionWizard.this
								.createInitialModel(fileURI.trimFileExtension()
										.lastSegment());
						if (initialModel != null) {
							res.getContents().add(initialModel);
						}

						// Save the content.
						res.save(null);

					} catch (Exception exception) {
						// Failures are logged and not rethrown. The wizard then stops without
						// revealing or opening the file.
						saveFailed[0] = true;
						Logger
								.log(
										4,
										"An error occurred while creating the new event definition.", exception); //$NON-NLS-1$
					} finally {
						monitor.done();
					}
				}
			};

			try {
				// Runs in the UI thread and cannot be cancelled.
				getContainer().run(false, false, op);
				if (saveFailed[0])
					return false;

				final IWorkbenchPart activePart = workbench
						.getActiveWorkbenchWindow().getActivePage().getActivePart();
				// Reveal the newly created file in the active workbench part.
				if (activePart instanceof ISetSelectionTarget) {
					final ISelection targetSelection = new StructuredSelection(
							file);
					// Deferred with asyncExec so the reveal runs after the current UI event has
					// been handled.
					getShell().getDisplay().asyncExec(new Runnable() {
						public void run() {
							((ISetSelectionTarget) activePart)
									.selectReveal(targetSelection);
						}
					});
				}
				
				try {
					IEditorDescriptor descriptor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(file.getFullPath().toString());

					// When no default editor is registered for the file, the first editor
					// registered for a ".txt" name is used.
					if ( descriptor == null )
						descriptor = PlatformUI.getWorkbench().getEditorRegistry().getEditors("test.txt")[0]; //$NON-NLS-1$

					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(new FileEditorInput(file), descriptor.getId());
				} catch (PartInitException e) {
					Logger.log(4,
							"Could not open default editor for file '" + file.getFullPath().toString() + "'", e ); //$NON-NLS-1$ //$NON-NLS-2$
				}


				return true;
			} catch (Exception e) {
				Logger.log(4,
						"An error occurred while creating the new event definition.", e); //$NON-NLS-1$
				return false;
			}
		}

	}


	/**
	 * Creates the initial model: a document root holding a list with one
	 * event definition.
	 * 
	 * @param edName
	 *            The name for the event definition.
	 */
	private EObject createInitialModel( String edName ) {
		// The model is a document root holding one list with a single event definition whose
		// parent is "event".
		DocumentRoot rootElement = EdFactory.eINSTANCE.createDocumentRoot();

		EventDefinitionListType edlType = EdFactory.eINSTANCE.createEventDefinitionListType();
		rootElement.setEventDefinitionList(edlType);

		EventDefinitionType edType = EdFactory.eINSTANCE.createEventDefinitionType();
		edType.setName(edName);
		edType.setParent("event");  //$NON-NLS-1$
		edlType.getEventDefinition().add(edType);

		return rootElement;
	}
	
	public class NewEventDefinitionCreationPage extends WizardNewFileCreationPage {
		protected IFile modelFile;

		public NewEventDefinitionCreationPage(String pageName,
				IStructuredSelection selection) {
			super(pageName, selection);
		}

		/**
		 * Adds a single-segment name check on top of the standard checks, so names with separators
		 * are rejected.
		 */
		protected boolean validatePage() {

			if (super.validatePage()) {
				IPath path = new Path(getFileName());
				if (path.isValidSegment(getFileName()))
					return true;
				setErrorMessage(MessageFormat.format(
						Messages.getString("NewWizard.invalidFileName"), //$NON-NLS-1$
						new Object[] { getFileName() }));
			}
			return false;
		}

		/**
		 * Stores the file so later getModelFile calls return it.
		 */
		public boolean performFinish() {
			modelFile = getModelFile();

			return true;
		}

		/**
		 * Before performFinish stores a file, the file is derived from the current container and
		 * file name.
		 */
		public IFile getModelFile() {
			return modelFile == null ? ResourcesPlugin.getWorkspace().getRoot()
					.getFile(getContainerFullPath().append(getFileName()))
					: modelFile;
		}
	}
}

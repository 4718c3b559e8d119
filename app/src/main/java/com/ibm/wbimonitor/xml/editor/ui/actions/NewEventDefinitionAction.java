/*
 * Creates a new event definition file through a wizard dialog. run first turns the workbench
 * selection into a list of resources, mapping explorer elements to their parents, then picks the
 * wizard by the extension given to the constructor: "cbe" opens the dedicated event definition
 * wizard with the name set through setName, and any other value opens an XSD model wizard. That
 * XSD wizard is subclassed inline to drop its root-object page, build a preset schema, save it in
 * a workspace operation and open it in an editor.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.ui.newwizard.NewEventDefinitionWizard;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BusinessMeasuresWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDForm;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.presentation.XSDEditorPlugin;
import org.eclipse.xsd.presentation.XSDModelWizard;

public class NewEventDefinitionAction extends Action {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
	/**
	 * Compared against "cbe" in run to choose the wizard, and also shown in the action label.
	 */
	private String ext="";
	/**
	 * Read only by the "cbe" branch; stays empty until setName is called.
	 */
	private String name="";

	public NewEventDefinitionAction(String ext) {
		super(Messages.getString("NEW_ED") + " (" + ext + ")");
		this.ext = ext;
	}

	public void run() {

		PlatformUI.getWorkbench();
		ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();
		StructuredSelection currentSelection = StructuredSelection.EMPTY;

		// A selection that is not structured leaves currentSelection as the empty selection.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = ((IStructuredSelection)selection);
			Iterator<?> iter = structuredSelection.iterator();
			List<Object> allElements = new ArrayList<Object>();
			IResource selectedItem = null;
			// Elements that are neither resources nor explorer elements are dropped, so a
			// selection of other objects gives the wizard an empty selection.
			while (iter.hasNext()) {
				Object next = (Object) iter.next();
				if (next instanceof IResource)
					allElements.add(next);
				else
					if (next instanceof BeExplorerElement)
						allElements.add(((BeExplorerElement)next).getParent());
			}
			currentSelection = new StructuredSelection(allElements);
		}

		if (ext.equals("cbe")) {
			NewEventDefinitionWizard wizard = new NewEventDefinitionWizard(name);

			wizard.init(org.eclipse.ui.PlatformUI.getWorkbench(), currentSelection);

			wizard.setNeedsProgressMonitor(true);

			wizard.setDefaultPageImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("event_def_wiz"));
			BusinessMeasuresWizardDialog bmd = new BusinessMeasuresWizardDialog(wizard);
			bmd.create();
			// The help context goes on the first page's control, which exists only after create()
			// has built the dialog's pages.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(wizard.getPages()[0].getControl(), "com.ibm.wbpm.wid.tkit.csh.create_cbe_helpid");
			// ****  Now we want to open the dialog associated with the wizard		
			bmd.open();

		} else {



			XSDModelWizard whizard = new XSDModelWizard() {

				/**
				 * Create an initial model that populates the createModelPage.
				 */
				public EObject createInitialModel() {
					// Builds the schema saved as the new file: the xsd prefix maps to the XML
					// Schema namespace, the target namespace comes from the file's workspace path,
					// and tns is bound to that same namespace.
					XSDSchema xsdSchema = XSDFactory.eINSTANCE.createXSDSchema();
					xsdSchema.getQNamePrefixToNamespaceMap().put("xsd", "http://www.w3.org/2001/XMLSchema");
					xsdSchema.setSchemaForSchemaQNamePrefix("xsd");
					// Spaces in the path are turned into underscores, so a file named "My
					// Events.xsd" contributes "My_Events.xsd" to the namespace.
					xsdSchema.setTargetNamespace(convertToValidNamespace("http://" + getModelFile().getFullPath()));
					xsdSchema.getQNamePrefixToNamespaceMap().put("tns", xsdSchema.getTargetNamespace());
					// Both forms are qualified, so local element and attribute declarations belong
					// to the target namespace.
					xsdSchema.setElementFormDefault(XSDForm.QUALIFIED_LITERAL);
					xsdSchema.setAttributeFormDefault(XSDForm.QUALIFIED_LITERAL);

					return xsdSchema;
				}

				@Override
				public void addPage(IWizardPage page) {
					// The inherited page for picking a root object is never added, because
					// createInitialModel always supplies a schema as the root; every other page
					// gets this action's title and description.
					if (page instanceof XSDModelWizardInitialObjectCreationPage)
						return;
					page.setTitle(Messages.getString("NEW_ED_XSD_WIZARD_PAGE_TITLE"));
					page.setDescription(Messages.getString("NEW_ED_XSD_WIZARD_PAGE_DESC"));
					super.addPage(page);
				}

				public boolean performFinish() {
					try {
						// Remember the file.
						//
						final IFile modelFile = getModelFile();

						// Do the work within an operation because this is a long running activity that modifies the workbench.
						//
						WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
							// This is the method that gets invoked when the operation runs.
							//
							protected void execute(IProgressMonitor monitor) {
								// Errors while creating or saving are passed on, so
								// performFinish() returns false and opens no editor.
								try {
									// Create a resource set
									//
									ResourceSet resourceSet = new ResourceSetImpl();

									// Get the URI of the model file.
									//
									URI fileURI = org.eclipse.emf.common.util.URI.createPlatformResourceURI(modelFile.getFullPath().toString());

									// Create a resource for this file.
									//
									Resource resource = resourceSet.createResource(fileURI);

									// Add the initial model object to the contents.
									//
									EObject rootObject = createInitialModel();
									// A null root still leads to an empty resource being created
									// and saved.
									if (rootObject != null) {
										resource.getContents().add(rootObject);
									}

									// Save the contents of the resource to the file system.
									//
									resource.save(Collections.EMPTY_MAP);
								} catch (Exception exception) {
									exception.printStackTrace();
									throw new RuntimeException(exception);
								} finally {
									monitor.done();
								}
							}
						};

						// Runs the operation on the UI thread without forking and without cancel,
						// so the file exists before it is selected and opened below.
						getContainer().run(false, false, operation);

						// Select the new file resource in the current view.
						//
						IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();

						IWorkbenchPage page = workbenchWindow.getActivePage();

						final IWorkbenchPart activePart = page.getActivePart();
						if (activePart instanceof ISetSelectionTarget) {
							final ISelection targetSelection = new StructuredSelection(modelFile);
							// Revealing the new file is deferred with asyncExec onto the display
							// thread, so it happens after performFinish returns.
							getShell().getDisplay().asyncExec(new Runnable() {
								public void run() {
									((ISetSelectionTarget)activePart).selectReveal(targetSelection);
								}
							});
						}

						try {
							// Prefers the XSD multi-page editor by its id and falls back to the
							// default editor registered for the file's name and content type.
							IEditorDescriptor editorDescriptor = PlatformUI.getWorkbench().getEditorRegistry().findEditor("org.eclipse.wst.xsd.ui.internal.editor.InternalXSDMultiPageEditor");
							if (editorDescriptor == null) {
								// if the XSD editor is not available, use the default editor for the file
								editorDescriptor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(modelFile.getFullPath().toString(), IDE.getContentType(modelFile));
							}
							page.openEditor(new FileEditorInput(modelFile), editorDescriptor.getId());
						}
						catch (PartInitException exception) {
							// A failure to open the editor shows an error dialog and reports the
							// wizard as not finished.
							MessageDialog.openError(workbenchWindow.getShell(), XSDEditorPlugin.INSTANCE.getString("_UI_OpenEditorError_label"), exception.getMessage());
							return false;
						}
						return true;
					} catch (Exception e) {
						// Any other failure, including one thrown from the operation and wrapped
						// by the container, is printed and returns false, which keeps the wizard
						// dialog open.
						e.printStackTrace();
						return false;
					}
				}




			};



			whizard.init(org.eclipse.ui.PlatformUI.getWorkbench(), currentSelection);
			BusinessMeasuresWizardDialog bmd = new BusinessMeasuresWizardDialog(whizard);
			bmd.create();

			// The title is set after create(), once the shell exists, so it replaces any title the
			// dialog or wizard set during creation.
			bmd.getShell().setText(Messages.getString("NEW_ED_XSD_WIZARD_TITLE"));

						PlatformUI.getWorkbench().getHelpSystem().setHelp(whizard.getPages()[0].getControl(), "com.ibm.wbpm.wid.tkit.csh.create_xsd_helpid");
			// ****  Now we want to open the dialog associated with the wizard		
			bmd.open();

		}
	}
    
    /**
     * Replaces every space with an underscore and leaves all other characters as they are, for
     * example "/p/My Event.xsd" becomes "/p/My_Event.xsd".
     */
    final String convertToValidNamespace(String pathWithSpaces) {
        return pathWithSpaces.replaceAll(" ", "_");
  }

	/**
	 * Stored for the event definition wizard, which receives it when run takes the "cbe" branch.
	 */
	public void setName(String name) {
		this.name = name;
	}

}

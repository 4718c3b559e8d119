/*
 * Builds the event model editor page. It holds one EventModelTableSection bound to the MonitorType
 * that contains the domain's monitor details model. A synchronization listener refreshes that
 * section on the display thread after each model resynchronization. Activation clears the editor's
 * selection and refreshes the section again. A marker is resolved through the XPath it stores, and
 * when that points at an ImportType it is handed to the section for selection.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.em.EventModelTableSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.ide.IGotoMarker;

/**
 * The editor page containing the event model section.
 */
public class EventModelFormPage extends FormPage implements IGotoMarker {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2013.";
	/**
	 * Taken from the editor's editing domain; the editor must be a BusinessMeasuresEditor and its
	 * domain an MMEEditingDomain.
	 */
	private MMEEditingDomain editingDomain;
	private IManagedForm mform;
	private EventModelTableSection emSection;
	private IModelSynchronizationListener modelSynchronizationListener;
	
	public EventModelFormPage(FormEditor editor) {
		super(editor, "EVENTMODEL_PAGE", Messages.getString("EM_PAGE_TITLE"));
		editingDomain = (MMEEditingDomain) ((BusinessMeasuresEditor)editor).getEditingDomain();
		this.modelSynchronizationListener = new IModelSynchronizationListener() {
			public void modelAboutToBeSynchronized() {
			}
			// The null check covers synchronization that happens before the form has built the
			// section.
			public void modelHasBeenSynchronized() {
				Runnable notifyChangedRunable = new Runnable() {
					public void run() {
						if (emSection != null) {
							emSection.refresh();
						}
					}
				};
				// Widget work must run on the display thread; elsewhere asyncExec queues it
				// without waiting.
				if (PlatformUI.getWorkbench().getDisplay().getThread() == Thread.currentThread()) {
					notifyChangedRunable.run();
				}
				else {
					// Not on the UI thread: hand the work over to the display asynchronously
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
						public void run() {
							notifyChangedRunable.run();
						}
					});
				}
			}
			public void modelHasBeenDiscarded() {
			}
		};
		editingDomain.addModelSynchornizationListener(this.modelSynchronizationListener);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
	 */
	protected void createFormContent(IManagedForm managedForm) { 
		ScrolledForm form = managedForm.getForm();
		// mform must be stored before createClientArea, which builds the section from it.
		this.mform = managedForm;
		managedForm.getToolkit();
		
		form.setText(Messages.getString("EM_PAGE_TITLE"));  //$NON-NLS-1$
		form.setBackgroundImage(EditorPlugin.getDefault().getImage("formBg")); //$NON-NLS-1$

		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 10;
		layout.rightMargin = 10;
		form.getBody().setLayout(layout);

		createClientArea(form.getBody(), managedForm.getToolkit());
		form.reflow(false);

		//Set help context id and help resource
		PlatformUI.getWorkbench().getHelpSystem().setHelp(form,"com.ibm.wbpm.wid.tkit.csh.eventmodelhelpid");

	}

	protected void createClientArea(Composite client, FormToolkit toolkit) {
		// Model, editing domain, title and description are all set before createControl builds the
		// section's widgets.
		emSection = new EventModelTableSection(mform);
		emSection.setModel((MonitorType)editingDomain.getMonitorDetailsModel().eContainer());
		emSection.setEditingDomain(editingDomain);
		emSection.setTitle(Messages.getString("EM_SECTION_TITLE"));
		emSection.setDescription(Messages.getString("EM_SECTION_DESC"));
		emSection.createControl(client);
	}
	
	public void setActive(boolean active) {
		super.setActive(active);
		if (active) {
			//Make excel cut-copy-paste action into other editor disabled. 
			this.getEditorSite().getSelectionProvider().setSelection(new StructuredSelection());
			// Unlike the listener, this call does not null-check emSection, so it expects
			// createFormContent to have run.
			emSection.refresh();
		}
	}
	
	/**
	 * 
	 * @param marker
	 */
    public void gotoMarker(IMarker marker) {

	    try {
			// Resolve the marker's XPath to the model object it refers to
	    	String elementXPath = (String) marker.getAttribute("elementUri");	        
	    	EObject object = (EObject) MonitorXPathUtil.evaluate(elementXPath, this.editingDomain.getDocumentRoot());
	    	Object attribute = marker.getAttribute("attributeName");
	        // Only ImportType targets are forwarded, together with the attributeName value, which
	        // is null when the marker lacks that attribute.
	        if ( object instanceof ImportType ) {
	        	emSection.selectGotoObject(object, (String)attribute);
	        }
		} catch ( CoreException e ) {
			 // A CoreException from reading the marker attributes is logged and navigation is
			 // skipped.
			 EditorPlugin.getDefault().getLog().log(e.getStatus());
		}
      
    }
}

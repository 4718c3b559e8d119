/*
 * Builds the editor page that pairs a table of model events with a list of emitter events, each in
 * its own titled section of a two-column form. createFormContent lays out the left section and
 * fills it through createModelEventEditor, then lays out the right section and fills it through
 * createEventList. The two editors are linked to each other at the end of createEventList, so the
 * list editor is always created after the table editor. The ConfigurationsPage given to the
 * constructor is only handed on to the list editor.
 */
package com.ibm.wbimonitor.ute.itc.forms;

import com.ibm.wbimonitor.ute.itc.ITCEditorInput;
import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.ITCPlugin;
import com.ibm.wbimonitor.ute.itc.list.EmitterEventListEditor;
import com.ibm.wbimonitor.ute.itc.table.ModelEventTableEditor;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class CreateEventsTableViewPage extends FormPage  {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	/**
	 * Set in createModelEventEditor and read in createEventList, so the model editor must be built
	 * first or the cross-linking fails with a NullPointerException.
	 */
	private ModelEventTableEditor eventTableEditor;
	
	
	private final ConfigurationsPage configurationsPage;

	public CreateEventsTableViewPage(FormEditor editor, ConfigurationsPage configurationsPage) {
		// Registers the page under the id "second" with a localized tab label.
		super(editor, "second", ITCMessages.getString("EventsTableViewPage.lowertab"));
		
		this.configurationsPage = configurationsPage;
	}

	protected void createFormContent(IManagedForm managedForm) {
	
		String modelFileName = getEditorInput().getName();
		// The cast requires the editor input to be an ITCEditorInput; its model file is what the
		// table editor is given.
		IFile modelFile = ((ITCEditorInput)getEditorInput()).getModel();
		
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		form.setText(ITCMessages.getString("EventsTableViewPage.title"));
		form.setBackgroundImage(ITCPlugin.getDefault().getImage("formBg"));
		GridLayout layout = new GridLayout();
		// Two columns so the model section and the emitter section sit side by side.
		layout.numColumns = 2;
		form.getBody().setLayout(layout);

		Section section = toolkit.createSection(form.getBody(),
				Section.DESCRIPTION | Section.TITLE_BAR);
		toolkit.createCompositeSeparator(section);
		section.setText(ITCMessages.getString("EventsTableViewPage.modelsectiontitle"));
		section.setDescription(ITCMessages.getString("ConfigurationsPage.desc"));
		layout = new GridLayout();
		layout.numColumns = 1;
		GridData gd = new GridData();
		// The model section fills its cell vertically and takes only extra height, so its width
		// stays at its preferred size.
		gd = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL);

		section.setLayoutData(gd);
		section.setLayout(layout);

		
		Composite itcComposite = toolkit.createComposite(section, 0);
		layout = new GridLayout();
		layout.numColumns = 1;
		itcComposite.setLayout(layout);
		toolkit.paintBordersFor(itcComposite);
		// The composite becomes the section's content; paintBordersFor gives its child controls
		// the toolkit's flat borders.
		section.setClient(itcComposite);
		
		
		createModelEventEditor(itcComposite, managedForm, modelFileName, modelFile);

		
		section = toolkit.createSection(form.getBody(),
				Section.DESCRIPTION | Section.TITLE_BAR);
		toolkit.createCompositeSeparator(section);
		section.setText(ITCMessages.getString("EventsTableViewPage.emittersectiontitle"));
		section.setDescription(ITCMessages.getString("EventsTableViewPage.desc"));
		layout = new GridLayout();
		layout.numColumns = 1;
		// Unlike the model section, this one grabs both extra width and height, so it takes the
		// remaining space of the form.
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				|  GridData.VERTICAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);

		section.setLayoutData(gd);
		section.setLayout(layout);

		
		itcComposite = toolkit.createComposite(section, 0);
		layout = new GridLayout();
		layout.numColumns = 1;
		itcComposite.setLayout(layout);
		toolkit.paintBordersFor(itcComposite);
		section.setClient(itcComposite);

		createEventList(itcComposite, toolkit);
		

		
	}
	private void createModelEventEditor(Composite parent, IManagedForm managedForm,
			String modelFileName, IFile modelFile)   {
		eventTableEditor = new ModelEventTableEditor(this);
		eventTableEditor.setModelFile(modelFile);
		
		Composite eventTableComposite = managedForm.getToolkit().createComposite(parent, 0);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		eventTableComposite.setLayout(layout);
		// Create the table editor part on the page
		eventTableEditor.createTableEditor(eventTableComposite, managedForm.getToolkit());
	}

	private void createEventList(Composite parent, FormToolkit toolkit)   {
		EmitterEventListEditor eventListEditor = new EmitterEventListEditor(this, configurationsPage);
		Composite eventListComposite = toolkit.createComposite(parent, 0);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		eventListComposite.setLayout(layout);
		eventListEditor.createEventListEditor(eventListComposite, toolkit);		
		
		// Allow the table editor and the list editor to communicate with each other
		eventTableEditor.setEmitterListEditor(eventListEditor);
		eventListEditor.setModelEventTableEditor(eventTableEditor);
	}
	
	
}

/*
 * Hosts the multi-page form editor for the test client: it reads the emitter type from its input,
 * then adds the events page followed by the configurations page. The events page receives the
 * configurations page so its list editor can reach it. The emitter type is kept in a field exposed
 * through getEmitterType and setEmitterType.
 */
package com.ibm.wbimonitor.ute.itc.forms;

import com.ibm.wbimonitor.ute.itc.ITCEditorInput;
import com.ibm.wbimonitor.ute.itc.ITCPlugin;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter.EMITTER_EVENT_TYPE;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.help.IContextProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ITCFormEditor extends FormEditor implements IContextProvider {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	/* Type of emitter that will be used during test generation and execution */
	private EMITTER_EVENT_TYPE emitterType = EMITTER_EVENT_TYPE.CEI_EVENT;

	public ITCFormEditor() {
		super();
	}

	protected FormToolkit createToolkit(Display display) {
		// Builds the toolkit from the plugin's FormColors for this display, so every page uses the
		// same color set.
		return new FormToolkit(ITCPlugin.getDefault().getFormColors(display));
	}

	protected void addPages() {
		// get form edit input and create the pages
		ITCEditorInput editorInput =  (ITCEditorInput)getEditorInput();
		EMITTER_EVENT_TYPE emmiterType=editorInput.getEmmiterType();
		setEmitterType(emmiterType);
		
		// Created first because the events page needs a reference to it, yet added as the second
		// tab.
		ConfigurationsPage configurationsPage=new ConfigurationsPage(this);
		try {

			CreateEventsTableViewPage viewPage = new CreateEventsTableViewPage(
					this, configurationsPage);
			// addPage can throw PartInitException; it is caught below, so a failure stops the
			// remaining pages from being added without propagating.
			addPage(viewPage);

		
			addPage(configurationsPage);
		} catch (PartInitException e) {
			
		}
	}

	public void doSave(IProgressMonitor monitor) {
	}

	public void doSaveAs() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	// Open the help context
	public IContext getContext(Object target) {
		return HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.testclient_helpid");
	}

	public int getContextChangeMask() {
		// NONE tells the help system the context does not change with the selection.
		return NONE;
	}

	public String getSearchExpression(Object target) {
		return null;
	}

	public EMITTER_EVENT_TYPE getEmitterType() {
		return emitterType;
	}

	public void setEmitterType(EMITTER_EVENT_TYPE emitterType) {
		this.emitterType = emitterType;
	}
	

}

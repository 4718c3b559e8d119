/*
 * Connects a ContentAssistant to a Text, Combo or CCombo so that the workbench content-assist
 * proposals command opens completions for that control. Instances come only from the static
 * factory, which also enables them. A focus listener activates the command handler while the
 * control has focus and the adapter is enabled, and deactivates it on focus loss. A dispose
 * listener deactivates the handler and uninstalls the assistant. The activeHandler field is the
 * state these listeners share.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerActivation;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Adapter to allow activation of the ContentAssistant by a command
 */
public class ContentAssistCommandAdapter {
    public static final String COPYRIGHT
    = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
    
	private ContentAssistant contentAssistant;

	private IHandlerService handlerService;

	/**
	 * This field is non-null only while the proposal handler is activated for this control; the
	 * focus and dispose listeners keep it in step.
	 */
	private IHandlerActivation activeHandler;

	private boolean enabled;

	/**
	 * Content Assist command - triggers contentAssistant invocation
	 */
	private IHandler proposalHandler = new AbstractHandler() {
		// Runs when the proposals command fires while this handler is active.
		public Object execute(ExecutionEvent event) {
		    // invoke contentAssist completion
			contentAssistant.showPossibleCompletions();
			return null;
		}
	};

	/**
	 * Create and add a ContentAssistCommandAdapter
	 * @param control
	 * @param contentAssistant
	 * @return the enabled adapter
	 */
	public static ContentAssistCommandAdapter createContentAssistCommandAdapter(
			Control control, ContentAssistant contentAssistant) {
		ContentAssistCommandAdapter adapter = new ContentAssistCommandAdapter(control, contentAssistant);
		// The constructor leaves enabled false, so the factory turns it on before handing out the
		// adapter.
		adapter.setEnabled(true);
		return adapter;
	}

	private ContentAssistCommandAdapter(Control control, ContentAssistant assistant) {
		// For any other control type, no subject is installed, but the listeners are still added.
		if (control instanceof Text) {
			assistant.install(new TextContentAssistSubjectAdapter((Text)control));
		} else if (control instanceof Combo) {
			assistant.install(new ComboContentAssistSubjectAdapter((Combo)control));
		} else if (control instanceof CCombo) {
			assistant.install(new CComboContentAssistSubjectAdapter((CCombo)control));
		}
		contentAssistant = assistant;
		addListeners(control);
		handlerService = PlatformUI.getWorkbench().getAdapter(IHandlerService.class);
	}

	/*
	 * Add the needed listeners
	 */
	private void addListeners(Control control) {
		control.addFocusListener(new FocusListener() {

			public void focusLost(FocusEvent e) {
				if (activeHandler != null) {
					handlerService.deactivateHandler(activeHandler);
					activeHandler = null;
				}
			}

			public void focusGained(FocusEvent e) {
				if (isEnabled()) {
					// The null check keeps repeated focus gains from activating a second handler.
					if (activeHandler == null) {
						activeHandler = handlerService.activateHandler(
								"org.eclipse.ui.edit.text.contentAssist.proposals", //$NON-NLS-1$
								proposalHandler);
					}
				} else {
					// When the adapter is disabled, gaining focus releases any handler that is
					// still active instead of registering one.
					if (activeHandler != null) {
						handlerService.deactivateHandler(activeHandler);
					}
					activeHandler = null;
					enabled = false;
				}
			}
		});
		control.addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e) {
				if (activeHandler != null) {
					handlerService.deactivateHandler(activeHandler);
					activeHandler = null;
				}
			    // Disposal also uninstalls the assistant, so no separate cleanup call is needed.
			    if(contentAssistant != null){
					contentAssistant.uninstall();
				}
			}
		});
	}

	/**
	 * Set whether or not content assist is 'enabled'
	 * 
	 * @param aFlag
	 */
	public void setEnabled(boolean aFlag) {
		// The assistant is uninstalled only on a change from enabled to disabled. Calling
		// setEnabled(false) twice uninstalls once.
		if (enabled & !aFlag) {
			contentAssistant.uninstall();
		}
		enabled = aFlag;
	}

	/**
	 * Is the contentassist 'enabled'
	 * 
	 * @return boolean
	 */
	public boolean isEnabled() {
		return enabled;
	}

}

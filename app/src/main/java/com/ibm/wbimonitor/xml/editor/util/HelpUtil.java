/*
 * Shows the getting-started help page and the mini welcome view, and supplies a help context id
 * for the active editor page. The prompt is driven by the plugin preference
 * P_KEY_LAUNCH_GETTING_STARTED. A perspective switch also records a second flag so that the switch
 * prompt runs only once. Help pages are opened asynchronously on the shell's display. getContextId
 * maps the active form page's id to a fixed help context id.
 */
package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.etools.miniwelcome.api.MiniWelcome;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;

public class HelpUtil{

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2009.";
	
	public static void promptForAndShowGettingStarted(final Shell shell) {
		promptForAndShowGettingStarted(shell, false);
	}
	
	public static void promptForAndShowGettingStarted(final Shell shell, boolean perspectiveSwitch) {
	
		// On a perspective switch, nothing happens once the flag written at the end of this method
		// is set.
		if(perspectiveSwitch && hasShownOnPerspectiveSwitch())
			return;
		
		String launchPref = EditorPlugin.getDefault().getPreferenceStore().getString("P_KEY_LAUNCH_GETTING_STARTED");
		
		// The toggle dialog below stores "always" or "never" under this key when its remember box
		// is checked, and these two checks honour that stored choice without asking.
		if("always".equals(launchPref)) {
			displayHelp(shell, "/com.ibm.wbpm.wid.tkit.doc/toolkit/gettingstarted/gettingstarted.html");
		} else if(!"never".equals(launchPref)) {
			// A perspective switch uses a plain yes/no question with no remember box, so the
			// preference is left unchanged.
			if(perspectiveSwitch) {
				if(MessageDialog.openQuestion(
						shell, 
						Messages.getString("OpenGettingStarted.Title"), 
						Messages.getString("OpenGettingStarted.DialogText")))
					displayHelp(shell, "/com.ibm.wbpm.wid.tkit.doc/toolkit/gettingstarted/gettingstarted.html");	
			} else {
				MessageDialogWithToggle userLikesDialog = MessageDialogWithToggle.openYesNoQuestion(
						shell, 
						Messages.getString("OpenGettingStarted.Title"), 
						Messages.getString("OpenGettingStarted.DialogText"), 
						Messages.getString("OpenGettingStarted.RememberButtonText"), 
						false, 
						EditorPlugin.getDefault().getPreferenceStore(), 
						"P_KEY_LAUNCH_GETTING_STARTED"
					);
				
				// Return code 2 is JFace's YES_ID, so help opens only when the user answers Yes.
				if(userLikesDialog.getReturnCode() == 2)
					displayHelp(shell, "/com.ibm.wbpm.wid.tkit.doc/toolkit/gettingstarted/gettingstarted.html");				
			}
		}
		
		// Set whether or not the user accepted, so later switches return early at the top.
		if(perspectiveSwitch)
			EditorPlugin.getDefault().getPreferenceStore().setValue("P_KEY_LAUNCH_GETTING_STARTED_ON_PERPECTIVE_SWITCH", true);
		
	}
	
    /**
     * Reports the flag written after a perspective-switch prompt. It is false until that prompt
     * has run.
     */
    public static boolean hasShownOnPerspectiveSwitch() {
    	Boolean b = EditorPlugin.getDefault().getPreferenceStore().getBoolean("P_KEY_LAUNCH_GETTING_STARTED_ON_PERPECTIVE_SWITCH");
    	if(b == null) {
    		return false;
    	}
    	return b;
    }
    
	public static void showMiniWelcome() {
		Bundle b = Platform.getBundle("com.ibm.etools.technology.quickstarts");
		// Reads the quick-starts bundle's instance-scope preferences, not this editor's, to decide
		// whether to open the mini welcome.
		IPreferenceStore prefs = new ScopedPreferenceStore(new InstanceScope(), b.getSymbolicName());
		boolean doShow = prefs.getBoolean("miniwelcome.open.on.proj.create");
		if(doShow) {
			MiniWelcome.openMiniWelcome("mme");		
		}
	}
	
    private static void displayHelp(final Shell shell, final String href) {
    	// asyncExec defers opening the help resource to a later run of the display's event loop.
    	shell.getDisplay().asyncExec(new Runnable() {
			public void run() {
				PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(href);				
			}
    	});
    }
    
    /**
     * Provide the active page's context id for help.
     * @return
     */
    public static String getContextId() {
    	// Any exception along the workbench chain, such as no active window or page, results in
    	// null.
    	try {
	    	IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
	    	
	    	if (!(editor instanceof BusinessMeasuresEditor)) {
	    		return null;
	    	}
	    	
	    	// Only the business measures editor has mapped pages. Any other editor, no active
	    	// page, or an unknown page id all give null.
	    	IFormPage page = ((BusinessMeasuresEditor) editor).getActivePageInstance();
	    	if (page == null) 
	    		return null;
	    	
	        String pageId = page.getId();
	        if ("BUSINESS_MEASURES_PAGE".equals(pageId)) {
	        	return "com.ibm.wbpm.wid.tkit.csh.monitordetailsmodelhelpid";
	        } else if ("KPI_PAGE".equals(pageId)) {
	        	return "com.ibm.wbpm.wid.tkit.csh.kpimodelhelpid";
	        } else if ("DIMENSIONS_PAGE".equals(pageId)) {
	        	return "com.ibm.wbpm.wid.tkit.csh.datamartmodelhelpid";
	        } else if ("EVENTMODEL_PAGE".equals(pageId)) {
	        	return "com.ibm.wbpm.wid.tkit.csh.eventmodelhelpid";
	        } else if ("VISUALIZATION_PAGE".equals(pageId)) {
	    		return "com.ibm.wbpm.wid.tkit.csh.visualmodelhelpid";
	    	} else if ("XML_PAGE".equals(pageId)) {
	    		return "com.ibm.wbpm.wid.tkit.csh.xmleditorhelpid";
	    	} else if ("MM_DEBUG_PAGE_ID".equals(pageId)) {
	    		return "com.ibm.wbpm.wid.tkit.csh.debuggerhelpid";
	    	} else {
	    		return null;
	    	}
    	} catch (Exception e) {
    		return null;
    	}
    }
}

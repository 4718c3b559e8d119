/*
 * Helpers that open debugger help in the workbench UI. promptForAndShowGettingStarted reads a
 * remembered answer from the plug-in's preference store. If the answer is "always" it shows the
 * getting-started page at once, and if it is "never" it does nothing. For any other value it asks
 * a yes/no question whose remember toggle writes back to the same key. Displaying the page goes
 * through displayHelp, which queues the request on the shell's display thread. showMiniWelcome
 * opens a welcome page only when a boolean preference of the quick-start plug-in is set.
 */
package com.ibm.wbimonitor.xml.editor.debug.util;

import com.ibm.etools.miniwelcome.api.MiniWelcome;
import com.ibm.wbimonitor.xml.editor.debug.Activator;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;

public class HelpUtil {
	
    public static final String COPYRIGHT = "Copyright Example Corporation 2008.";	

    /**
     * A preference that has no stored value is neither "always" nor "never", so the user is asked.
     */
    public static void promptForAndShowGettingStarted(Shell shell) {

    	String value = Activator.getDefault().getPreferenceStore().getString(Constants.P_KEY_LAUNCH_GETTING_STARTED);

    	if ("always".equals(value)) {
    		
    		displayHelp(shell, Constants.GETTING_STARTED_HREF);
    		
    	} else if (!"never".equals(value)) {

    		// The toggle starts unchecked. If the user checks it, the JFace dialog stores "always"
    		// for Yes or "never" for No under the same key, which decides the branch taken on the
    		// next call.
    		MessageDialogWithToggle msgDlg = MessageDialogWithToggle.openYesNoQuestion(
    												shell, 
    												Messages.getString("DEBUG_LAUNCH_GETTING_STARTED_TITLE"),
    												Messages.getString("DEBUG_LAUNCH_GETTING_STARTED_TEXT"), 
    												com.ibm.wbimonitor.xml.editor.ui.resources.Messages.getString("OpenGettingStarted.RememberButtonText"), 
    												false, 
    												Activator.getDefault().getPreferenceStore(), 
    												Constants.P_KEY_LAUNCH_GETTING_STARTED);
    				
    		
            // Only Yes shows the page. Choosing No or closing the dialog leaves the help closed.
            if (msgDlg.getReturnCode() ==  IDialogConstants.YES_ID ){
        		displayHelp(shell, Constants.GETTING_STARTED_HREF);
            }
    	}
    }
    
    public static void showMiniWelcome() {
        final String TECHNOLOGY_QUICK_START_PLUGIN_ID   = "com.ibm.etools.technology.quickstarts";
        final String MINIWELCOME_OPEN_PREFERENCE_NAME   = "miniwelcome.open.on.proj.create";
        final String MINIWELCOME_ID                     = "mmdebug";
    	
        // Are we supposed to open mini welcome?

    	Bundle quickstarts = Platform.getBundle(TECHNOLOGY_QUICK_START_PLUGIN_ID);
        // The store reads the quick-start bundle's instance-scope preferences under its symbolic
        // name, not this plug-in's preferences. getBoolean returns false when the key was never
        // set.
        IPreferenceStore store = new ScopedPreferenceStore(
                                    new InstanceScope(), 
                                    quickstarts.getSymbolicName());

        //If prefs indicate true then run.
        if (store.getBoolean(MINIWELCOME_OPEN_PREFERENCE_NAME)) {
            MiniWelcome.openMiniWelcome(MINIWELCOME_ID);
        }    	
    
    }

	/**
	 * asyncExec returns at once and runs the runnable later on the display's UI thread. href is
	 * final so the anonymous Runnable can capture it.
	 */
	private static void displayHelp(Shell shell, final String href) {
		shell.getDisplay().asyncExec(new Runnable() {
			public void run() {
				PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(href); 
			}
		});
		
	}
    
}

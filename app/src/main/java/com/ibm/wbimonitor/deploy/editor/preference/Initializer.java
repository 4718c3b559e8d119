/*
 * Sets the default values for the generation preferences: validation override off, automatic
 * republish on, and EJB and EAR project-name templates built by inserting the file-name variable
 * into message patterns. A key resolves to these defaults only while no user value is stored for
 * it, so restoring defaults on the preference page returns to them.
 */
package com.ibm.wbimonitor.deploy.editor.preference;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.MessageKeys;

import java.text.MessageFormat;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class Initializer extends AbstractPreferenceInitializer {

	public static final String COPYRIGHT = "Copyright Example Vendor 2010."; //$NON-NLS-1$
	
	public void initializeDefaultPreferences() {
		IPreferenceStore store = EditorPlugin.getDefault().getPreferenceStore();
		store.setDefault(GenerationPreferences.OVERRIDE_VALIDATION_PREFERENCE_KEY, false);
		store.setDefault(GenerationPreferences.AUTO_REPUBLISH, true);
		
		store.setDefault(GenerationPreferences.EJB_PROJECT_NAME_TEMPLATE,
				MessageFormat.format(MessageKeys.GeneratePage_EJBName, MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_FILENAME)); 
		store.setDefault(GenerationPreferences.EAR_PROJECT_NAME_TEMPLATE,
				MessageFormat.format(MessageKeys.GeneratePage_EARName, MessageKeys.PREFERENCE_TEMPLATE_VARIABLE_FILENAME)); 
	}

}

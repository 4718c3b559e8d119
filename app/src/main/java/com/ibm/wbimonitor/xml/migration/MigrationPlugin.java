package com.ibm.wbimonitor.xml.migration;

import com.ibm.wbimonitor.xml.core.validation.MonitorValidatorProvider;
import com.ibm.wbimonitor.xml.migration.validation.MonitorMigrationValidator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Eclipse UI plug-in for model migration. It holds the two migration preferences and registers the
 * migration validator when activated.
 */
public class MigrationPlugin extends AbstractUIPlugin {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	// The shared instance.
	private static MigrationPlugin plugin;

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.wbimonitor.xml.migration"; //$NON-NLS-1$

	//preference store key for "Don't prompt me"
	private final static String SHOW_MIGRATION_PROMPT_KEY = "SHOW_MIGRATION_PROMPT_KEY";	//$NON-NLS-1$
	
	//preference store key for backup
	private final static String MIGRATION_BACKUP_KEY = "MIGRATION_BACKUP_KEY";			//$NON-NLS-1$
	
	/**
	 * Constructor.
	 */
	public MigrationPlugin() {
		// The static preference accessors below depend on this instance. getDefault() is null
		// before construction and after stop(), and calling them then throws NullPointerException.
		plugin = this;
	}

	/**
	 * This method is called upon plug-in activation.
	 * 
	 * @param context The context.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Each activation installs a new MonitorMigrationValidator in the shared provider.
		MonitorValidatorProvider.getInstance().setMigrationValidator(new MonitorMigrationValidator());
	}

	/**
	 * This method is called when the plug-in is stopped.
	 * 
	 * @param context The context.
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault() already returns null while the plug-in is
		// stopping.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static MigrationPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative path.
	 * 
	 * @param path The path.
	 * @return The image descriptor.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	
    /**
     * Returns the preference of "Don't prompt me" button
     */
	public static boolean getShowMigrationPromptKey() {
		return getDefault().getPreferenceStore().getBoolean(SHOW_MIGRATION_PROMPT_KEY);
 	}
	
    /**
     * Save the preference of "Don't prompt me" button
     */
	public static void setShowMigrationPromoptKey(boolean key) {
		getDefault().getPreferenceStore().setValue(SHOW_MIGRATION_PROMPT_KEY, key);
	}
    
	/**
     * Sets initial default values for preference store.
     */
    protected void initializeDefaultPreferences(IPreferenceStore preferenceStore ) {
		// Both preferences default to true, so the migration prompt shows and a backup is made
		// until the user changes them.
		preferenceStore.setDefault(SHOW_MIGRATION_PROMPT_KEY, true);
		preferenceStore.setDefault(MIGRATION_BACKUP_KEY, true);
    }
    
	/**
     * Returns the preference of backup migration
     */
	public static boolean getMigrationBackupKey() {
		return getDefault().getPreferenceStore().getBoolean(MIGRATION_BACKUP_KEY);
 	}
	
    /**
     * Save the preference of backup migration
     */
	public static void setMigrationBackupKey(boolean key) {
		getDefault().getPreferenceStore().setValue(MIGRATION_BACKUP_KEY, key);
	}

}

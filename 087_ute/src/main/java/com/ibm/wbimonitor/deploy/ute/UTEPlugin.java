/*
 * Plug-in activator that keeps its own instance in a static field so static code can reach it
 * through getDefault. It lazily loads and caches the bundle's properties file. It also keeps
 * preference flags: a once-created boolean in this plug-in's preferences, and a migration flag
 * written to another plug-in's node as well as to its own.
 */
package com.ibm.wbimonitor.deploy.ute;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class UTEPlugin extends AbstractUIPlugin {
	
    static public final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";
	
    /** default instance */
    private static UTEPlugin plugin;

	private static final String PROPERTIES_FILE = "plugin.properties";
    private static PropertyResourceBundle properties = null;
    private static final String IS_VIRGIN_WC_WTE_MONITOR = "isVirginWorkbenchForWTEMonitor";
    private static final String RAD_MIGRATION_PLUGIN = "com.ibm.ws.ast.st.migration.ui";
    private static final String RAD_MIGRATION_PLUGIN_FLAG = "metadataMigrationFlag";    
    
	/**
	 * The platform creates the activator, so getDefault returns null until this constructor has
	 * run.
	 */
	public UTEPlugin() {
		plugin = this;
	}
	
	
    /**
     * This method is called upon plug-in activation
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
    }

    /** {@inheritDoc} */
    @Override
    public void stop(BundleContext context) throws Exception {
        super.stop(context);
    }

    /**Returns the default instance of this plug-in
     * 
     * @return The plug-in instance
     */
    public static UTEPlugin getDefault() {
        return plugin;
    }
	
    /**
     * Loads the properties file on the first call and caches it. If loading throws IOException,
     * the cache stays null, null is returned, and the next call tries again.
     */
    public static PropertyResourceBundle getProperties() {
    	if (properties != null) {
    		return properties;
    	}
    	
        InputStream propertiesStream = null;

        try {
            propertiesStream = getDefault().getBundle().getEntry(PROPERTIES_FILE).openStream();
            if (propertiesStream == null) {
            	// A null stream becomes an empty one, which yields an empty bundle instead of
            	// none.
            	propertiesStream = new ByteArrayInputStream(new byte[0]);
            }
        	properties = new PropertyResourceBundle(propertiesStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (propertiesStream != null) {
                try {
                	propertiesStream.close();
                }
                catch (IOException e) {}
            }
        }

        return properties;
    }
    
	
	protected boolean isWTEMonitorOnceCreated()
	{
		boolean out = false;
		try {
			// getBoolean gives false for a key that was never set, so this is true only after
			// setWTEMonitorOnceCreated; any exception also counts as false.
			out = getPluginPreferences().getBoolean(IS_VIRGIN_WC_WTE_MONITOR);
		} catch (Exception e) {
			out = false;
		}
		return out;
	}
	
	protected void setWTEMonitorOnceCreated()
	{
		getPluginPreferences().setValue(IS_VIRGIN_WC_WTE_MONITOR, true);
		// Saving persists the flag across restarts.
		savePluginPreferences();
	}
	
	protected void setMetadataMigrationFlag(boolean skipMig) {
		// Writes to the other plug-in's instance-scope node and flushes it to the store, then
		// mirrors the value here.
		IEclipsePreferences prefs = new InstanceScope().getNode(RAD_MIGRATION_PLUGIN);
		if (prefs != null) {
			prefs.putBoolean(RAD_MIGRATION_PLUGIN_FLAG, skipMig);
			try {
				prefs.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// also store the flag in this plug-in's preferences
			getPluginPreferences().setValue(RAD_MIGRATION_PLUGIN_FLAG, skipMig);
		}
	}
    
}

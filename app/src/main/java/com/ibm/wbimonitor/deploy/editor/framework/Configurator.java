package com.ibm.wbimonitor.deploy.editor.framework;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;

import java.util.HashMap;

/**
 * Responsible for loading and saving of the configuration store
 * from the plugin preference store.
 * 
 */
public class Configurator
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

	/**
	 * Holds one Configurator per preference key for the life of the class.
	 */
	private static HashMap map = new HashMap();
	
	// the key for the property store
	private String key = null;
	
	// flag indicating when we've loaded from the property store
	private boolean isLoaded = false;

	private ConfigurationStore fConfigurationStore;

	/**
	 * Returns the Configurator for the given key, creating and
	 * registering it in the instance map if required.
	 * 
	 * The key is used to lookup a value in the property store.
	 * 
	 * @param key
	 * @return the configurator for the key
	 */
	public static Configurator instance(String key)
	{
		Configurator config = (Configurator)map.get(key);
		if (config == null)
		{
			config = new Configurator();
			config.key = key;
			map.put(key,config);
		}
		
		return config;
	}
	
	/**
	 * Stores the configuration string under the key
	 * @param serverConfiguration
	 */
	private void setServerConfiguration(String serverConfiguration)
	{
	    EditorPlugin.getDefault().getPreferenceStore().setValue(key, serverConfiguration);
	}
	
	/**
	 * Get the configuration string stored under the key
	 */
	private String getServerConfiguration()
	{
		String s = "";
        s = EditorPlugin.getDefault().getPreferenceStore().getString(key);

		return s;
	}	

	/**
	 * Clears the cached store as well as the stored preference, so the next getConfigurationStore
	 * reloads from the now empty value.
	 */
	public void resetConfiguration()
	{
		fConfigurationStore = null;
		isLoaded = false;
		setServerConfiguration(""); //$NON-NLS-1$			
	}

	/**
	 * Reads the preference once per configurator. After that it returns the cached store, even if
	 * the preference changes elsewhere.
	 */
	public ConfigurationStore getConfigurationStore()
	{
		loadConfiguration();
		return fConfigurationStore;		
	}
	
	public void setConfigurationStore(ConfigurationStore configurationStore)
	{
		// A null store is kept but not written, so the preference keeps its previous value.
		fConfigurationStore = configurationStore;
		saveStore();
	}
    
    private synchronized void saveStore()
    {
        if (fConfigurationStore != null)
            setServerConfiguration(fConfigurationStore.toString());
    }
    
    /**
     * isLoaded makes this read happen only once until resetConfiguration clears it.
     */
    private synchronized void loadConfiguration()
    {
		if (!isLoaded)
		{
			fConfigurationStore = ConfigurationStore.fromString(getServerConfiguration());
			isLoaded = true;		
		}
    }
        
}

/*
 * Holds the single Eclipse plug-in instance in a static field and loads a resource bundle for
 * localized strings when the plug-in is constructed. Static lookups reach the bundle through that
 * instance, and any key the bundle cannot resolve is returned as is.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class DataMartGenPlugin extends Plugin
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$
    
    // global object representing this plugin
    
    private static DataMartGenPlugin plugin;
    
    /** The resource bundle. */
    private ResourceBundle resourceBundle;

    /**
     * The constructor.
     */
    public DataMartGenPlugin()
    {
        // getDefault and getResourceString read this field, so the constructor must run before
        // either is used.
        plugin = this;
        
        try {
            resourceBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.xml.datamart.gen.DataMartGenPluginResources" ); //$NON-NLS-1$
        } catch (MissingResourceException x) {
            // With no bundle, getResourceString returns every key unchanged.
            resourceBundle = null;
        }
    }

    /**
     * This method is called upon plug-in activation
     */
    @Override
    public void start(BundleContext context) throws Exception
    {
        // Activation adds nothing beyond the Plugin base behaviour.
        super.start(context);
    }

    /**
     * This method is called when the plug-in is stopped
     */
    @Override
    public void stop(BundleContext context) throws Exception
    {
        super.stop(context);
    }

    /**
     * Returns the shared instance.
     */
    public static DataMartGenPlugin getDefault()
    {
        return plugin;
    }
    
    /**
     * Requires a constructed plug-in, since getDefault() is otherwise null. An unknown key such as
     * "foo" yields "foo", and so does any key when no bundle loaded.
     */
    public static String getResourceString(String key) {
        
        String retString = null;
        ResourceBundle bundle = getDefault().getResourceBundle();
        
        try {
            
            retString = (bundle != null) ? bundle.getString( key ) : key;
     
        } catch (MissingResourceException e) {
            
            retString = key;
        }
        
        return retString;
    }
    
    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }
}

/*
 * Looks up user-visible text by key in a resource bundle loaded once when the class initializes,
 * and can fill MessageFormat placeholders in that text with arguments. Keys missing from the
 * bundle come back wrapped in exclamation marks instead of throwing.
 */
package com.ibm.wbimonitor.xml.editor.ui.resources;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{

    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008.";

    private static final String BUNDLE_NAME = "com.ibm.wbimonitor.xml.editor.ui.resources.messages";//$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    public static final String SOURCE_TYPE_TRIGGER = "SOURCE_TYPE_TRIGGER";
    
    public static final String SOURCE_TYPE_EVENT = "SOURCE_TYPE_EVENT";
    
    public static final String SOURCE_TYPE_METRIC = "SOURCE_TYPE_METRIC";
    
    public static final String SOURCE_TYPE_TIMER = "SOURCE_TYPE_TIMER";
    
    public static final String SOURCE_TYPE_EVALUATE_AT_DATE_TIME = "SOURCE_TYPE_EVALUATE_AT_DATE_TIME";
    
    public static final String SOURCE_TYPE_EVALUATE_AT_TIME_EACH_DAY = "SOURCE_TYPE_EVALUATE_AT_TIME_EACH_DAY";
    
    public static final String OTHER_SRC_TYPE = "OTHER_SRC_TYPE";
    

    private Messages()
    {
    }

    /**
     * Returns null for a null key. A key absent from the bundle, e.g. "FOO", yields "!FOO!", so
     * the gap shows in the UI instead of failing.
     */
    public static String getString(String key)
    {
        try
        {
            if (key == null)
            {
                return null;
            }
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            // Unknown keys are shown marked as '!key!'
            return '!' + key + '!';
        }
    }
    
    public static String getString(String key, Object[] args) {
        String rawString = getString(key);
        // Placeholders are replaced by position, so "Cannot load {0}" with {"a.txt"} gives "Cannot
        // load a.txt"; the "!key!" text for a missing key goes through formatting too.
        String message = MessageFormat.format(rawString, args);
        if (message == null) {
            message = rawString;
        }
        return message;
    }
}

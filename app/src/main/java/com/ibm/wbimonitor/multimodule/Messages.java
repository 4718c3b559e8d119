package com.ibm.wbimonitor.multimodule;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
   public static final String COPYRIGHT =
      "Copyright Example Vendor 2009, 2011."; //$NON-NLS-1$

   private static final String BUNDLE_NAME = 
      "com.ibm.wbimonitor.multimodule.messages"; //$NON-NLS-1$

   /**
    * The bundle is loaded when the class initialises. A missing bundle makes the first use of
    * Messages fail.
    */
   private static final ResourceBundle RESOURCE_BUNDLE =
           ResourceBundle.getBundle(BUNDLE_NAME);

   private Messages() {}

   /**
    * Return the string in the resource bundle with the supplied key.
    * @param key Key of the message to be looked up.
    * @return The (localized) string with the supplied key.
    */
   public static String getString(String key)
   {
      try
      {
         return RESOURCE_BUNDLE.getString(key);
      } catch (MissingResourceException e)
      {
         // A missing key shows as !key! in the UI instead of throwing.
         return '!' + key + '!';
      }
   }
}

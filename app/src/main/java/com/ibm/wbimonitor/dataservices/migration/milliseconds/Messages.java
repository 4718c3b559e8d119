package com.ibm.wbimonitor.dataservices.migration.milliseconds;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages Class which loads the messages
 * 
 */
public class Messages
{
   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

   /**
    * A bundle id is the index of the bundle in this list.
    */
   private static ArrayList AvailableResourceBundles = new ArrayList();
   private static int default_resource_bundle_id = -1;
   private static ResourceBundle CurrentResourceBundle = null;
   private static int initial_resource_bundle_id = -1;
   private static int current_resource_bundle_id = -1;

   /**
    * Allows a registered resource bundle to be selected as the current default messages bundle
    * 
    * @param resourceBundleId
    *           the resource bundle id for the resource bundle which the messages class will use
    *           to perform the <code>getString( <String>messageName )</code> actions
    *      
    * @throws IllegalArgumentException whey the requested resourcebundle id is invalid
    */
   public static void setDefaultBundle(int resourceBundleId) throws IllegalArgumentException
   {
      // The id must be one returned by addBundle.
      if (resourceBundleId < 0 || resourceBundleId >= AvailableResourceBundles.size())
      {
         throw new IllegalArgumentException();
      }

      Messages.default_resource_bundle_id = resourceBundleId;
      // Selecting a bundle makes it both the default and the current bundle.
      CurrentResourceBundle = (ResourceBundle)AvailableResourceBundles.get(Messages.default_resource_bundle_id);
      current_resource_bundle_id = Messages.default_resource_bundle_id;
   }

   /**
    * Adds a resource bundle to the Messages class available resource bundles and selects it
    * as the current default messages bundle
    * 
    * @param resourceBundleName
    *           the resource bundle which the messages class will use
    *           to perform the <code>getString( <String>messageName )</code> actions
    *      
    * @return int the resourceBundleId
    * 
    * @throws IllegalArgumentException when the requested <code>resourceBundleName</code> cannot be found
    */
   public static int setDefaultBundle(String resourceBundleName) throws IllegalArgumentException
   {
      // Registers the named bundle first, then selects it by the index it received.
      int rbId = -1;
      rbId = addBundle(resourceBundleName);
      setDefaultBundle(rbId);
      return rbId;
   }

   /**
    * Allows a resource bundle to be added to the Messages class available resource bundles
    * 
    * @param resourceBundleName the resource bundle to add
    * 
    * @return int the resourceBundleId which can be used to make this resource bundle the current default 
    * 
    * @throws IllegalArgumentException when the requested <code>resourceBundleName</code> cannot be found
    */
   public static int addBundle(String resourceBundleName) throws IllegalArgumentException
   {
      int rbId = -1;

      if (resourceBundleName == null)
      {
         throw new IllegalArgumentException();
      }

      try
      {
         // Looks the bundle up for the default locale. Any failure is printed and rethrown as
         // IllegalArgumentException.
         ResourceBundle rb = ResourceBundle.getBundle(resourceBundleName);
         AvailableResourceBundles.add(rb);
         // ResourceBundle equality is identity, and getBundle may return a cached instance. Adding
         // the same name twice can therefore yield the index of the earlier entry.
         rbId = AvailableResourceBundles.indexOf(rb);
         // The first bundle ever added becomes current and default. Later additions leave the
         // selection unchanged.
         if (CurrentResourceBundle == null)
         {
            CurrentResourceBundle = rb;
         }
         if (current_resource_bundle_id == -1)
         {
            current_resource_bundle_id = rbId;
         }
         if (default_resource_bundle_id == -1)
         {
            default_resource_bundle_id = rbId;
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
         throw new IllegalArgumentException(e.getMessage());
      }

      return rbId;
   }

   /**
    * Returns the message string for a requested message name key using the current resource bundle.
    * If the default messages file has not been changed, then all messages requested will come from
    * the original default resource bundle's messages file.
    * 
    * @param messageName
    *           the message name whose message we will retrieve
    * @return the message string for a requested message name key using the current resource bundle.
    */
   public static String getString(String messageName) throws IllegalArgumentException
   {
      // The built-in bundle is registered lazily on the first lookup. If registration throws, the
      // id stays -1 and the next call tries again.
      if (initial_resource_bundle_id == -1)
      {
         registerInitialResourceBundle();
      }

      String messageString = null;
      try
      {
         // A missing key prints a stack trace and returns null instead of throwing.
         messageString = CurrentResourceBundle.getString(messageName);
      }
      catch (MissingResourceException e)
      {
         e.printStackTrace();
      }

      return messageString;
   }

   /**
    * Returns the message string for a requested message name key using the selected resource bundle.
    * 
    * @param bundleId
    *           the resource bundle id whose resource bundle id whose messages we will retrieve the
    *           requested message name's message string from
    * @param messageName
    *           the message name whose message we will retrieve
    * @return the message string for a requested message name key using the selected resource bundle.
    * @throws IllegalArgumentException
    *           When bundleId is invalid or messageName is null
    */
   public static String getString(int bundleId, String messageName) throws IllegalArgumentException
   {
      if (bundleId < 0 || bundleId >= AvailableResourceBundles.size())
      {
         throw new IllegalArgumentException();
      }

      if (messageName == null)
      {
         throw new IllegalArgumentException();
      }

      if (initial_resource_bundle_id == -1)
      {
         registerInitialResourceBundle();
      }

      String messageString = null;
      try
      {
         messageString = ((ResourceBundle)AvailableResourceBundles.get(bundleId)).getString(messageName);
      }
      catch (MissingResourceException e)
      {
         e.printStackTrace();
      }

      return messageString;
   }

   /**
    * MessageFormat formats the message string for a requested message name key using the selected
    * resource bundle and uses the supplied arguments.
    * 
    * @param bundleId
    *           the resource bundle id whose resource bundle id whose message strings will be used
    *           to find the requested message name and formatted
    * @param messageName
    *           the message name whose message string requires formatting
    * @param messageArguments
    *           the array of Objects whose string values will be used to format the requested
    *           message string using the format arguments.
    * @return the formatted message for a requested message name key using the selected resource
    *         bundle and uses the supplied arguments
    * @throws IllegalArgumentException
    *           When bundleId is invalid or messageName is null
    * 
    */
   public static String getFormattedString(int bundleId, String messageName, Object messageArguments)
         throws IllegalArgumentException
   {
      if (bundleId < 0 || bundleId >= AvailableResourceBundles.size())
      {
         throw new IllegalArgumentException();
      }

      if (messageName == null)
      {
         throw new IllegalArgumentException();
      }

      if (initial_resource_bundle_id == -1)
      {
         registerInitialResourceBundle();
      }

      String messageString = null;
      try
      {
         messageString = ((ResourceBundle)AvailableResourceBundles.get(bundleId)).getString(messageName);

         // The arguments arrive as a single Object, so the format sees exactly one argument, {0},
         // even when the value is an array. Null is replaced by "" so that {0} prints empty rather
         // than "null".
         if (messageArguments == null)
         {
            messageArguments = "";
         }
         messageString = MessageFormat.format(messageString, messageArguments);
      }
      catch (MissingResourceException e)
      {
         e.printStackTrace();
      }

      return messageString;
   }

   /**
    * MessageFormat formats the message string for a requested message name key using the current
    * resource bundle and uses the supplied arguments.
    * 
    * @param messageName
    *           the message name whose message string requires formatting
    * @param messageArguments
    *           the array of Objects whose string values will be used to format the requested
    *           message string using the format arguments.
    * @return the formatted message for a requested message name key using the current resource
    *         bundle and uses the supplied arguments
    * @throws IllegalArgumentException
    *           When messageName is null
    * 
    */
   public static String getFormattedString(String messageName, Object messageArguments)
         throws IllegalArgumentException
   {
      if (messageName == null)
      {
         throw new IllegalArgumentException();
      }

      if (initial_resource_bundle_id == -1)
      {
         registerInitialResourceBundle();
      }

      String messageString = null;
      try
      {
         messageString = CurrentResourceBundle.getString(messageName);
         
         if (messageArguments == null)
         {
            messageArguments = "";
         }
         messageString = MessageFormat.format(messageString, messageArguments);
      }
      catch (MissingResourceException e)
      {
         e.printStackTrace();
      }
      return messageString;
   }

   /**
    * MessageFormat formats the message string for a requested message name key using the current
    * resource bundle and uses the supplied arguments.
    * 
    * @param messageName
    *           the message name whose message string requires formatting
    * @param messageArguments
    *           the array of Strings whose values will be used to format the requested message
    *           string using the format arguments.
    * @return the formatted message for a requested message name key using the current resource
    *         bundle and uses the supplied arguments
    * @throws IllegalArgumentException
    *           When messageName is null
    * 
    */
   public static String getFormattedString(String messageName, String[] messageArguments)
         throws IllegalArgumentException
   {
      if (messageName == null)
      {
         throw new IllegalArgumentException();
      }

      if (initial_resource_bundle_id == -1)
      {
         registerInitialResourceBundle();
      }

      String messageString = null;
      try
      {
         messageString = CurrentResourceBundle.getString(messageName);
         // The String array becomes the argument array itself, so its elements fill {0}, {1} and
         // so on in order. If the array is null, MessageFormat leaves the placeholders as literal
         // text.
         messageString = MessageFormat.format(messageString, messageArguments);
      }
      catch (MissingResourceException e)
      {
         e.printStackTrace();
      }
      return messageString;
   }

   /**
    * MessageFormat formats the message string for a requested message name key using the selected
    * resource bundle and uses the supplied arguments.
    * 
    * @param bundleId
    *           the resource bundle id whose resource bundle id whose messages we will retrieve the
    *           requested message name's message string from
    * @param messageName
    *           the message name whose message string requires formatting
    * @param messageArguments
    *           the array of Strings whose values will be used to format the requested message
    *           string using the format arguments.
    * @return the formatted message for a requested message name key using the selected resource
    *         bundle and uses the supplied arguments
    * @throws IllegalArgumentException
    *           When messageName is null
    * 
    */
   public static String getFormattedString(int bundleId, String messageName, String[] messageArguments)
         throws IllegalArgumentException
   {
      // This variant does not range-check bundleId. A bad id surfaces as IndexOutOfBoundsException
      // from the list.
      if (messageName == null)
      {
         throw new IllegalArgumentException();
      }

      if (initial_resource_bundle_id == -1)
      {
         registerInitialResourceBundle();
      }

      String messageString = null;
      try
      {
         messageString = ((ResourceBundle)AvailableResourceBundles.get(bundleId)).getString(messageName);
         messageString = MessageFormat.format(messageString, messageArguments);
      }
      catch (MissingResourceException e)
      {
         e.printStackTrace();
      }
      return messageString;
   }

   /**
    * Creates a ResourceBundle to be used as the default ResourceBundle
    * 
    * @return true if at least one ResourceBundle is available
    */
   private static boolean registerInitialResourceBundle()
   {
      String bundleName = "com.ibm.wbimonitor.dataservices.migration.milliseconds.MigrationMillisecondsMessages";
      // addBundle either returns an index of 0 or more or throws, so this method returns true
      // whenever it returns at all. The bundle becomes current only if none was selected yet.
      initial_resource_bundle_id = addBundle(bundleName);

      if (initial_resource_bundle_id > -1)
      {
         return true;
      }
      else
      {
         return false;
      }
   }

}

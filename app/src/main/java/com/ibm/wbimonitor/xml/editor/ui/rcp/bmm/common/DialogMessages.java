package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility to be used as a bean to combine the set of message keys used by a
 * dialog. <b>Note:</b> This class should only be used as a data structure and no
 * other methods should be added to it other than accessor methods.
 * 
 * It also holds a contextId for the dialog, which needs to be set in the
 * calling class.
 */

public class DialogMessages {
   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
   
   // We use the static values for the static messages keys so they can be easier
   // accessed externally by the calling classes
   public static String title = "title"; //$NON-NLS-1$ // title of the refactoring wizard dialog
   /**
    * These static strings are the keys into the messages map, shared by every instance; the
    * setters store under them and getMessage reads them back with the same names.
    */
   public static String header = "header"; //$NON-NLS-1$  // title of the actual dialog in the wizard
   public static String desc = "desc"; //$NON-NLS-1$  // description of the refactoring dialog
   public static String err1 = "err1";//$NON-NLS-1$ // first error message
   public static String err2 = "err2";//$NON-NLS-1$ // second error message
   
   // context-id of the implementation of the dialog
   public String contextId = null;

   // map holding all of the messages stored in this class. The hashmap will
   // hold 'key'->'message key'
   private Map messages = new HashMap();

   /**
    * Accessor for the value of the attribute {@code contextId}.
    * 
    * @return the value of the context-id.
    */
   public String getContextId() {
      return contextId;
   }

   /**
    * Mutator for the context-id.
    * 
    * @param contextId
    *           the new value of the context-id.
    */
   public void setContextId(String contextId) {
      this.contextId = contextId;
   }

   
   /**
    * Constructs the dialog-to-refactor messages from the message keys of three
    * required messages in the properties file, the title, header and
    * description.
    * @param title the key for the message of the title of the dialog
    * @param header the key for the message of the header of the dialog.
    * @param desc the key for the message of the description of the dialog.
    */
   public DialogMessages(String title, String header, String desc) {
      this(title, header, desc, null);
   }

   /**
    * Constructs the dialog-to-refactor messages from the message keys of three
    * required messages in the properties file, the title, header and
    * description, and the context-id of the dialog.
    * @param title the key for the message of the title of the dialog
    * @param header the key for the message of the header of the dialog.
    * @param desc the key for the message of the description of the dialog.
    * @param contextId the context-id for the dialog in the part.
    */
   public DialogMessages(String title, String header, String desc, String contextId) {
      // The constructor always stores title, header and desc; err1 and err2 stay absent until
      // their setters are called.
      this.setTitle(title);
      this.setHeader(header);
      this.setDesc(desc);
      this.setContextId(contextId);
   }

   /**
    * Sets the title message of the dialog to the one retrieved by the given
    * {@code message}.
    * 
    * @param message
    *           the key of the message in the resources for the title of the dialog.
    */
   public void setTitle(String message) {
      this.addMessage(title, message);
   }

   /**
    * Sets the header message of the dialog to the one retrieved by the given
    * {@code message}.
    * 
    * @param message
    *           the key of the message in the resources for the header of the dialog.
    */
   public void setHeader(String message) {
      this.addMessage(header, message);
   }

   /**
    * Sets the description message of the dialog to the one retrieved by the
    * given {@code message}.
    * 
    * @param message the key of the message in the resources for the description of the dialog.
    */
   public void setDesc(String message) {
      this.addMessage(desc, message);
   }

   /**
    * Sets the first error message of the dialog to the one retrieved by the
    * given {@code message}.
    * 
    * @param message the key of the message in the resources for the error message of the dialog.
    */
   public void setErr1(String message) {
      this.addMessage(err1, message);
   }

   /**
    * Sets the second error message of the dialog to the one retrieved by the
    * given {@code message}.
    * 
    * @param message the key of the message in the resources for the error message of the dialog.
    */
   public void setErr2(String message) {
      this.addMessage(err2, message);
   }

   /**
    * Stores the message key under the given {@code key}. It will override any
    * message key already associated to the key.
    * 
    * @param key
    *           the key to map the {@code value}.
    * @param value
    *           the message key to be mapped.
    */
   public void addMessage(String key, String value) {
      // Storing under a key that is already present replaces the earlier message key.
      this.getMessages().put(key, value);
   }

   /**
    * Removes the message associated with the {@code key} from the internal map
    * of messages.
    * 
    * @param key
    *           the key of message to be removed.
    */
   public void removeMessage(String key) {
      // After removal, getMessage for this key passes null to Messages.getString.
      this.getMessages().remove(key);
   }

   /**
    * Retrieves the resource message for the message key stored under {@code key}.
    * 
    * @param key the key of the message.
    * @return the message from the resources.
    */
   public String getMessage(String key) {
      // Returns the resource text, not the stored key. For a key never set, null is passed to
      // Messages.getString.
      return (Messages.getString((String) this.getMessages().get(key)));
   }

   /*
    * Accessor for the attribute {@code messages}.
    */
   private Map getMessages() {
      return messages;
   }
}

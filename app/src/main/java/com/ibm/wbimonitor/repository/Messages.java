package com.ibm.wbimonitor.repository;

import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <p>
 * Access to instances of localized messages. <br>
 */
public class Messages {  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";
  
  protected final static String BUNDLE_NAME = "com.ibm.wbimonitor.repository.messages";

  /**
   * Loaded once, during class initialization. If the bundle cannot be found, getBundle throws
   * MissingResourceException and this class fails to initialize.
   */
  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle( BUNDLE_NAME );

  private Messages()
  {
  }

  /**
   * This method will return a string that is associated with the provided key
   * 
   * @param key
   *          A String that represents the key
   * 
   * @return A String that is associated with the provided key on the resource
   *         bundle
   */
  public static String getString( String key )
  {
    try
    {
      return RESOURCE_BUNDLE.getString( key );
    }
    catch ( MissingResourceException e )
    {
      FFDCFilter.processException(e, "Messages::getString", "2", new Object[]{key} );
      // Callers never see an exception for a missing key. They get the key between exclamation
      // marks, e.g. "!start!".
      return '!' + key + '!';
    }
  }

  /**
   * This method will return a string that is associated with a messageID. The
   * messageID, represents a text string from the message file. From the
   * messageID "start" the string "start.msg" and "start.ID" will be accessed.
   * The end user is concerned with the messageID of the message
   * 
   * @param messageID
   *          a String that represents the acutal messageID
   * 
   * @return The message that is associated with the passed in messageID
   */
  public static String getMessage( String messageID )
  {
    try
    {
      // Both "<id>.ID" and "<id>.msg" must exist. If either is missing, the whole result falls
      // back to "!messageID!".
      String ID = RESOURCE_BUNDLE.getString( messageID + ".ID" );

      return ID + ": " + RESOURCE_BUNDLE.getString( messageID + ".msg" );

    }
    catch ( MissingResourceException e )
    {
      FFDCFilter.processException(e, "Messages::getMessage", "3", new Object[]{messageID} );
      return '!' + messageID + '!';
    }
  }

  /**
   * This method will return a string that is associated with a messageID. The
   * messageID, represents a text string from the message file. From the
   * messageID "start" the string "start.msg" and "start.ID" will be accessed.
   * The end user is concerned with the messageID of the message. This string
   * will "format" the received message based on the tags existing in the
   * received message
   * 
   * @param messageID
   *          a String that represents the acutal messageID
   * @param messageParams
   *          an Object[] that represents the tags that should be inserted into
   *          the message
   * 
   * @return The message that is associated with the received messageID
   */
  public static String getMessage( String messageID, Object[] messageParams )
  {
    try
    {
      String ID = RESOURCE_BUNDLE.getString( messageID + ".ID" );
      // Only a missing key is caught. An IllegalArgumentException from a malformed pattern reaches
      // the caller.
      String message =  MessageFormat.format( RESOURCE_BUNDLE.getString( messageID
          + ".msg" ), messageParams );

      return ID + ": " + message;

    }
    catch ( MissingResourceException e )
    {
      FFDCFilter.processException(e, "Messages::getMessage", "4", new Object[]{messageID, messageParams} );
      return '!' + messageID + '!';
    }
  }

  /**
   * Short description of an asset that the repository domain adapter publishes; {0} is the asset type.
   */
  public static final String ShortDescription = getString( "ShortDescription" );

  /**
   * The message with {0} bound to the given value.
   */
  public static String bind( String message, Object binding )
  {
    return MessageFormat.format( message, binding );
  }
}

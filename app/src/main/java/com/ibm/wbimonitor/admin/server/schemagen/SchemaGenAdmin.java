package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.ws.console.core.error.IBMErrorMessage;
import com.ibm.ws.console.core.error.IBMErrorMessages;

import java.util.Arrays;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.util.MessageResources;

/**
 * Static helpers that queue error, warning and info messages on the request for the console page
 * to show.
 */
public class SchemaGenAdmin
{
  private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005.";
  public static final String LOGGER_RES_BUNDLE = "com.ibm.ws.console.core.resources.ConsoleAppResources";
  
  private static final int MESSAGE_INFO = 1;
  private static final int MESSAGE_WARNING = 2;
  private static final int MESSAGE_ERROR = 3;
  
  /**
   * request.getSession() creates a session if none exists. The resources come from the servlet
   * context under the Struts messages key.
   */
  public static MessageResources getMessageResources(HttpServletRequest request )
  {
    HttpSession session = request.getSession();           
    return (MessageResources) session.getServletContext().getAttribute(Globals.MESSAGES_KEY);                
  }
  
  
  /**
   * Puts an error message in the request.
   * 
   * @param request - the http request
   * @param key - the message key
   * @param params - either null or a string array trailing parms 
   */
  public static void addErrorMessage( HttpServletRequest request, String key, String[] params)
  {
    addMessage( MESSAGE_ERROR, request, key, params );
  }

  public static void addWarningMessage( HttpServletRequest request, String key, String[] params)
  {
    addMessage( MESSAGE_WARNING, request, key, params );
  }

  public static void addInfoMessage( HttpServletRequest request, String key, String[] params)
  {
    addMessage( MESSAGE_INFO, request, key, params );
  }
  
  /**
   * Puts an error, warning or info message in the request.
   * 
   * @param type - the message type
   * @param request - the http request
   * @param key - the message key
   * @param params - either null or a string array trailing parms 
   */
  private static void addMessage( int  type, HttpServletRequest request, String key, String[] params)
  {
    // Messages accumulate: any array already under ERROR_KEY is copied first and the new message
    // goes last. All three types share that one attribute, in call order.
    Vector v = new Vector();

    MessageResources messageResources = getMessageResources(request);

    IBMErrorMessage[] errMsgs = (IBMErrorMessage[]) request.getAttribute(Globals.ERROR_KEY);
    if (errMsgs != null) 
    {
      v.addAll(Arrays.asList(errMsgs));
    }  
    IBMErrorMessage errMsg;
    
    if ( type == MESSAGE_ERROR )
    {
      errMsg = IBMErrorMessages.createErrorMessage(request.getLocale(), messageResources,  key, params);                
    }
    else
    {
      // Any type other than error or warning, including unknown values, is created as an info
      // message.
      if ( type == MESSAGE_WARNING)
      {
        errMsg = IBMErrorMessages.createWarningMessage(request.getLocale(), messageResources,  key, params);                
      }
      else
      {
        errMsg = IBMErrorMessages.createInfoMessage(request.getLocale(), messageResources,  key, params);      
      }
    }
    
    v.add(errMsg);
    errMsgs = (IBMErrorMessage[]) v.toArray( new IBMErrorMessage[v.size()] );

    request.setAttribute( Globals.ERROR_KEY, errMsgs );  
  }
}

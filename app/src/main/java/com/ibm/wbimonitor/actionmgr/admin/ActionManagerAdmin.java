/*
 * Attaches localized messages to the current request. Message resources come from the servlet
 * context entry Struts uses for its default bundle. addErrorMessage and addWarningMessage both go
 * through addMessage, which appends to the request attribute Struts reads error messages from, so
 * messages added during one request accumulate in call order.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.ws.console.core.error.IBMErrorMessage;
import com.ibm.ws.console.core.error.IBMErrorMessages;

import java.util.Arrays;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.util.MessageResources;

/**
 * Helper methods for the administrative console, such as adding
 * error and warning messages to a request.
 */
public class ActionManagerAdmin {
    
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2004, 2006.";
    public static final String LOGGER_RES_BUNDLE = 
        "com.ibm.ws.console.core.resources.ConsoleAppResources";
    
    /*
     * Message types.
     */
    private static final int MESSAGE_INFO = 1;
    private static final int MESSAGE_WARNING = 2;
    private static final int MESSAGE_ERROR = 3;
    
    public static MessageResources getMessageResources(HttpServletRequest request) {
        return (MessageResources)
                request.getSession().getServletContext().getAttribute("org.apache.struts.action.MESSAGE");
    }
    
    public static void addErrorMessage(HttpServletRequest request,
                                       String messageKey, String[] msgParams) {
        addMessage(MESSAGE_ERROR, request, messageKey, msgParams);
    }
    
    public static void addWarningMessage(HttpServletRequest request,
                                         String messageKey, String[] msgParams) {
        addMessage(MESSAGE_WARNING, request, messageKey, msgParams);        
    }
    
    private static void addMessage(int msgType, HttpServletRequest request,
                                   String messageKey, String[] msgParams) {
        
        Vector messages = new Vector();
        
        MessageResources messageResources = getMessageResources(request);
        
        // Existing messages are copied first so earlier calls are kept, then the new message is
        // appended and a fresh array is stored back. For example, one error already present plus
        // addWarningMessage gives a two-element array with the error first; with no array yet, the
        // result holds just the new message.
        IBMErrorMessage[] targetArray = (IBMErrorMessage[]) request.getAttribute("org.apache.struts.action.ERROR");
        
        if (targetArray != null) {
            messages.addAll(Arrays.asList(targetArray));
        }
        
        if (msgType == MESSAGE_ERROR) {
            messages.add(IBMErrorMessages.createErrorMessage(request.getLocale(),
                messageResources,
                messageKey,
                msgParams));
        } else if (msgType == MESSAGE_WARNING) {
            messages.add(IBMErrorMessages.createWarningMessage(request.getLocale(),
                messageResources,
                messageKey,
                msgParams));
        } else {
            messages.add(IBMErrorMessages.createInfoMessage(request.getLocale(),
                messageResources,
                messageKey,
                msgParams));
        }
        
        request.setAttribute("org.apache.struts.action.ERROR", (IBMErrorMessage[]) messages.toArray(new IBMErrorMessage[messages.size()]));         
    } 
}

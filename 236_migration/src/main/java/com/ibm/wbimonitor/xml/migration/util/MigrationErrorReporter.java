/*
 * Turns validation problems into localized message strings and keeps them in arrival order. Both
 * report overloads funnel into addMessage, which maps the severity to a localized label and fills
 * the ERROR_MESSAGE template with it, the file name, the line number and the text.
 */
package com.ibm.wbimonitor.xml.migration.util;

import com.ibm.wbimonitor.xml.migration.ui.resources.Messages;
import com.ibm.wbimonitor.xml.validator.framework.ValidationReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects validation problems as formatted message strings.
 */
public class MigrationErrorReporter {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$
    
    private List<String> messageList = new ArrayList<String>();
    
    private final static String SEVERITY_ERROR = Messages.getString("ERROR");  //$NON-NLS-1$
    private final static String SEVERITY_INFO = Messages.getString("INFORMATION");     //$NON-NLS-1$
    private final static String SEVERITY_WARNING = Messages.getString("WARNING");     //$NON-NLS-1$

    // Returns all the error messages
    public List<String> getMessages(){
    	// Returns the internal list itself, not a copy, so later reports show up in it and callers
    	// can change it.
    	return messageList;
    }
    
    public void addMessage(ValidationReporter.Severity severity, File file, 
			   int lineNumber, String message){

    	String strSev = null;   	
    	switch(severity){
            case Error:
    		   strSev = SEVERITY_ERROR;
    		   break;
            case Warning:
    		   strSev = SEVERITY_WARNING;
    		   break;
            case Information:
    	       strSev = SEVERITY_INFO;
    	       break;
            default:
               // Reached only for a Severity constant not handled above.
               throw new AssertionError();
    	}
    	    	
        String[] params = new String[4];
        params[0] = strSev;
        params[1] = file.getName();
        params[2] = String.valueOf(lineNumber);
        params[3] = message;
        String msg = Messages.getString("ERROR_MESSAGE", params);      //$NON-NLS-1$
    	messageList.add(msg);
    }
    
	/**
	 * The column number is dropped; only the line reaches the message.
	 */
	public void report(ValidationReporter.Severity severity, String message, File file, 
			   int lineNumber, int columnNumber) {
		
		addMessage(severity, file, lineNumber, message);
	}

	public void report(String message, File file, Throwable cause) {
		
        // Uses line -1 because no line is known; the cause throwable is not recorded.
        addMessage(ValidationReporter.Severity.Error, file, -1, message);
	}

}

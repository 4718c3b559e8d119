package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * This class allow validate the input values and works only for integers.
 */
public class VerifyIntegerListener   implements VerifyListener {

	public final static String COPYRIGHT =
		"(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
	
	/**
	 * Flag to represent whether the resulting text has to parse as an integer
	 */
	private boolean ivWithInRange = false;
	
	/**
	 * Positive indicate that the field can contain positive values only
	 */
	private boolean ivPositive = false;
	
	/**
	 * VerifyIntegerListener constructor
	 *
	 * @param range : true if the resulting text has to parse as an integer
	 */
	public VerifyIntegerListener(boolean range) {
		
		ivWithInRange = range;
	}
	
	/**
	 * VerifyIntegerListener constructor
	 *
	 * @param range : true if the resulting text has to parse as an integer
	 * @param positive : true if negative values are not allowed
	 */
	public VerifyIntegerListener(boolean range, boolean positive) {
		
		ivWithInRange = range;
		ivPositive = positive;
	}

	/**
	 * VerifyListener interface method.
	 *
	 * @param e VerifyEvent fired by the text field
	 */
	public void verifyText(VerifyEvent e) {  
		
		// Verify key code for various items saves having to do more length tests.
		// NOTE:  this will allow backspace and delete
		if (e.keyCode == SWT.DEL || e.keyCode == SWT.BS) {
		  // Delete and backspace keys are accepted without checking the resulting text.
		  e.doit = true;                                           
		  return;                                                      
		}   
		// If deleting characters, allow it.
		// NOTE:  this will allow ctrl-x.
		if ((e.text.length() == 0)) { 
			// Any empty insertion, such as a cut or a deletion of selected text, is accepted.
			e.doit = true;                                           
			return;                                                      
		}    
	   
		// Verify input characters are within limits (allowing negative numbers to be
		// input if necessary).
		String validChars = "0123456789";                   
		// A minus sign is a valid character only when negatives are allowed.
		if (!ivPositive)
			validChars += "-";
		
		boolean okToAllowChar = true;
		
		// Only the inserted text is checked here, not the whole field.
		for (int i=0; i < e.text.length() ; i++ ) {                  
			if (validChars.indexOf(e.text.charAt(i)) == -1) {
				okToAllowChar = false;
				break;
			}
		}
		if (!okToAllowChar){
			// update the flag so that text is not changed.
			e.doit = false;                                              
			return;                                                      
		}                                                        
		
		// Without this flag, only the inserted characters are checked, so a text like "1-2" can
		// result.
		if (ivWithInRange) {
			// Retrieve current value of field and build the resulting text.
			String oldText = ((Text)e.getSource()).getText();                 
		 
			// Insert the start and end of this event.
			// NOTE:  this will allow pasting
			String newValueText = oldText.substring(0,e.start) + e.text +
			oldText.substring(e.end);
			
			// Case of field being empty is already handled before
			int lastOccurrence = newValueText.lastIndexOf('-');
			// A minus sign is only allowed at the start
			if (lastOccurrence > 0) {
				// A minus sign anywhere but first is rejected: typing "-" after "12" gives "12-"
				// and is refused.
				e.doit = false;
				return;
			} 
			
			// If it's contains only the minus sign, then it's okay.
			if (newValueText.equals("-")) {
				// A lone "-" is accepted so a negative number can be started.
				e.doit = true;
				return;
			}
			
			// something got into the text field (we hope we can parse it and do so)
			try {
				// default to accepted the value
				e.doit = true;
				
				// check to see if the entry is in fact something we can parse
				// if we can, then accept it so it gets into the field for examination
				// if we can't, just reject the input
				if (e.keyCode != SWT.DEL && e.keyCode != SWT.BS && !e.text.equals("-")) {
					// The inserted text must parse as an int on its own, except for a lone "-",
					// which is checked with the whole text below. The whole text must also fit in an int:
					// "2147483648" is rejected.
					Integer.parseInt(e.text);		
				}
				// since we want to allow the user to delete everything
				// in the text field, but still need the Integer.parseInt,
				// we need to do the following
				if (newValueText != null && !newValueText.equals(""))
					Integer.parseInt(newValueText);
			}
			catch (Exception ex) {	
				// don't accept the update; we got an error from doing 
				// Integer.parseInt
				e.doit = false;	
			}
		}
		return;  
	}
}

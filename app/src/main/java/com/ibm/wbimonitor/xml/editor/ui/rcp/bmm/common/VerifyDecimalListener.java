package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * This class allow validate the input values and allow numberic details.
 *
 */
public class VerifyDecimalListener
	implements VerifyListener {
  
  public final static String COPYRIGHT =
	"(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

  /**
   * Decimal format symbols used to validate the input; always the English ones.
   */
  protected static DecimalFormatSymbols currentDecimalSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
  private boolean isInteger = false;
  protected boolean usingMinValue;
  protected boolean usingMaxValue;
  protected double minValue;
  protected double maxValue;
  protected boolean groupingUsed = true;

  /**
   * No bounds are set and grouping stays enabled.
   */
  public VerifyDecimalListener() {
	  //	default is don't use min/max values
	  //	in this case, groupingUsed is used
	  usingMinValue = usingMaxValue = false;
  }
  
  /**
   * Bounds are inclusive and grouping stays enabled.
   */
  public VerifyDecimalListener(double minValue, double maxValue) {
	  usingMinValue = true;
	  this.minValue = minValue;
	  usingMaxValue = true;
	  this.maxValue = maxValue;
  }

  public VerifyDecimalListener(boolean useGrouping) {
	  //	when specify grouping, you're not using min/max
	  usingMinValue = usingMaxValue = false;
	  groupingUsed = useGrouping;
  }

  public VerifyDecimalListener(double minValue, double maxValue, boolean groupingUsed) {
	  //	when specify min/max & grouping, you use both ..
	  usingMinValue = true;
	  this.minValue = minValue;
	  usingMaxValue = true;
	  this.maxValue = maxValue;
	  this.groupingUsed = groupingUsed;
  }

  /**
   * VerifyListener interface method.
   * @param event VerifyEvent fired by SWT Text box
   */
  public void verifyText(VerifyEvent event) {                  
 
    String newValueText;                                             

	Text text = (Text)event.getSource();
	String oldText = text.getText();
    // record this so we don't have to do it repeatedly
    refreshCurrentDecimalSymbols();
    // English symbols always apply: '.' is the decimal separator and ',' the grouping separator.
    char validDecChar = currentDecimalSymbols.getDecimalSeparator();
    char validGroupChar = currentDecimalSymbols.getGroupingSeparator();
    char validExpoChar = new String("E").charAt(0); //$NON-NLS-1$
    // Do a quick check for infinity
    if (event.text.equalsIgnoreCase("Infinity")) {	//$NON-NLS-1$
    	// An insertion of exactly "Infinity", in any case, is accepted only when it makes up the whole
    	// resulting text, after an optional leading '-', and the bounds allow that infinite value.
    	String infinityText = replaceSection(oldText, event.start, event.end, event.text);
    	boolean negative = infinityText.startsWith("-");	//$NON-NLS-1$
    	event.doit = infinityText.substring(negative ? 1 : 0).equalsIgnoreCase("Infinity")	//$NON-NLS-1$
    		&& valueWithinRange(negative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
    	return;
    }
    
    // Need to check for valid exponentials, too.
    newValueText = replaceSection(oldText, event.start, event.end, event.text);
    
    // A result with exactly one uppercase 'E' is accepted when its other characters are digits, '-',
    // '.' or ',' and, once it parses, its value is in range: "1E5" passes and "1E5E" is rejected.
    // A lowercase 'e' falls through and fails the character check.
    if (newValueText.indexOf(validExpoChar) != -1) {
	 	// only one exponential character can exist
	 	int firstOccurrence = newValueText.indexOf(validExpoChar);
	 	int lastOccurrence = newValueText.lastIndexOf(validExpoChar);
	 	if (firstOccurrence > -1) {
	 		// if more than one and not the first one..
	 		if (lastOccurrence != firstOccurrence) {
	 			event.doit = false;
	 			return;
	 		} 
	 		else {
	 			String expoText = removeAll(newValueText, new Character(validGroupChar).toString());
	 			if (!containsOnly(expoText, "0123456789-" + validDecChar + validExpoChar)) {	//$NON-NLS-1$
	 				event.doit = false;
	 				return;
	 			}
	 			try {
	 				event.doit = valueWithinRange(Double.parseDouble(expoText));
	 			}
	 			catch (NumberFormatException expoEx) {
	 				event.doit = true;	// incomplete exponent such as "1E" or "1E-"
	 			}
	 			return;
	 		}
	 	}
    }

    // If deleting all characters, allow it.
    if ((event.text.length() == 0) & (event.keyCode == 0) &
        (event.start == 0) & (event.end == 0)) {
      // Accepts an empty insertion at position 0 that came with no key.
      event.doit = true;
      return;
    }    

    // If deleting the whole text, allow it.
    if ((event.text.length() == 0) & (event.start == 0) &
               (event.end == oldText.length())) {
        // Accepts deleting the whole text, leaving the field empty.
        event.doit = true;
        return;
      }

    // Build the resulting text.
    newValueText = replaceSection(oldText, event.start, event.end, event.text);
    
    //	check there is no more than one decimal separator
    int firstOccurrence = newValueText.indexOf(validDecChar);
    int lastOccurrence = newValueText.lastIndexOf(validDecChar);
    // At most one decimal separator is allowed: "1.2.3" is rejected.
    if (firstOccurrence > -1 && lastOccurrence != firstOccurrence) {
    	event.doit = false;
    	return;
    }

	// remove grouping characters
    newValueText = removeAll(newValueText, new Character(validGroupChar).toString());
    
    boolean okToAllowChar = true;
    // After commas are stripped, only digits, '-' and '.' may remain. An empty result fails
    // containsOnly and is rejected.
    StringBuilder validChars = new StringBuilder("0123456789-"); //$NON-NLS-1$
    StringBuilder dec = new StringBuilder(new Character(validDecChar).toString()); 
       	validChars.append(dec);
    
    if (!containsOnly(newValueText.toString(), validChars.toString()))
    	okToAllowChar = false;

    // we need to test that the grouping symbol was not used for the locale.
    if (!groupingUsed)
    	if (event.character == validGroupChar)
    		okToAllowChar = false;
    
    // try to get a double from the character.
    // if it works, exit immediately.  if it fails
    // try to parse it with the default locale
      try {
    	  // make sure it looks like a valid character
        if (okToAllowChar) {
        	
        	// A lone "-", a lone "." or "-." is accepted so the user can start a number, and no range
        	// check is made.
        	if (newValueText.equals("-")) {	//$NON-NLS-1$
        		event.doit = true;
        		return;
        	}
        	
        	// A minus sign is allowed only at index 0.
        	if (newValueText.lastIndexOf("-") > 0) {	//$NON-NLS-1$
        		event.doit = false;
        		return;
        	}
        	
        	if ((newValueText.length() == 1 && newValueText.charAt(0) == validDecChar)
        			|| newValueText.equals("-" + validDecChar)) {	//$NON-NLS-1$
        		event.doit = true;	//we'll allow you to do this to get the decimal separator
        		return;
        	}
        	
        	// Every intermediate value is range checked. With bounds 10..100, typing "5" on the
        	// way to "50" is rejected.
        	Double d = new Double(newValueText); 
        	if (valueWithinRange(d.doubleValue()))
        		event.doit = true;
        	else
        		event.doit = false;
        } else
        	event.doit = false;
      }
      catch (NumberFormatException numberEx) {
    	  // fall back to parsing with the default locale
    	  Locale locale = Locale.getDefault();
    	  // NumberFormat.parse reads only a leading number and fails only when nothing at the
    	  // start parses, so that prefix is what gets range checked.
    	  Object result = null;
    	  NumberFormat nf = NumberFormat.getNumberInstance(locale);
    	  nf.setMaximumFractionDigits(340);
    	  nf.setMinimumFractionDigits(1);
    	  try {
    		  result = nf.parse(newValueText);
    		  
	          if (valueWithinRange(((Number)result).doubleValue()))
	          	event.doit = true;
	          else
	          	event.doit = false;
    		  
    	  }
    	  catch (ParseException e) {	  
    		  event.doit = false;
    		  }
      }

    return;  
  }
  /**
   * Returns the updated text string after side effects of key pressed.
   * @param text String full text before editing begins
   * @param start of string replaced
   * @param end of string replaced
   * @param replace string inserted
   * @return updated text string after side effects of key pressed
   */
  protected String replaceSection(String text, int start, int end,
                                       String replace) {

    String returnStr = null;
    String text1;
    String text2;

    // With an empty old text, the result is just the inserted text.
    if (text.length() == 0) return replace;

    if (start == 0) {
      text1 = "";                                                  
    }
    else {
      text1 = text.substring(0, start);                            
    }

    if (end == text.length()) {
      text2 = "";                                                  
    }
    else {
      text2 = text.substring(end);                                 
    }

    if ((replace.length() == 1) && 
          (((int) replace.charAt(0) == SWT.BS) |   
           ((int) replace.charAt(0) == SWT.DEL))) {

      returnStr = new StringBuilder(text1).append(replace).toString();
    }
    else {                                                         
      returnStr = new StringBuilder(text1).append(replace).append(text2).toString();
    }

    return returnStr;
  }
  /**
   * Returns <code>true</code> if <code>value</code> contains only
   * characters from <code>validChars</code>, otherwise returns
   * <code>false</code>.
   * @param value <code>String</code> to be tested.
   * @param validChars <code>String</code> containing valid characters
   * @return <code>true</code> if <code>value</code> contains only chars
   *         from <code>valiChars</code>, otherwise <code>false</code>
   */
  protected boolean containsOnly(String value, String validChars) {

    // A null or empty argument yields false.
    if ((value == null) | (validChars == null)) return false;                                    

    if ((value.length() == 0) | (validChars.length() == 0)) return false;                                                    
    for (int i=0; i < value.length(); i++) {                  
      if (validChars.indexOf(value.substring(i, i + 1)) == -1) {
        return false;
      }
    }    
    return true;
  }
  
  /**
   * A method used to remove all stated characters from a string
   */
  protected String removeAll(String target, String removeCharacters) {
	  StringBuffer sb = new StringBuffer(target.length());
	  for (int i = 0; i < target.length(); i++) {
		  char curChar = target.charAt(i);
		  if (removeCharacters.indexOf(curChar) == -1) {
			  sb.append(curChar);
		  }
	  }
	  return sb.toString();
  }
  
  /**
   * Returns <code>true</code> when this is a valid value (within bounds). <BR>
   * If no minValue/maxValue is set return is always <true> 
   * @param value double value to be checked
   * @return <code>true</code> if there is no minValue/maxValue set or value is within bounds, <code>false</code> otherwise.
   * 
   */
 protected boolean valueWithinRange(double value) {
	  // Both bounds are inclusive: with 0..100, 100 passes and 100.5 fails.
	  if (usingMinValue && value < minValue)
		  return false;
	  if (usingMaxValue && value > maxValue)
		  return false;
	  return true;
  }
 
 /**
  * Sets if this is an integer field.
  * @param isint if true this field is supposed to hold integer number not a real number.
  */
 public void setIsInteger(boolean isint){
	isInteger = isint ;
 }

 /**
  * Returns if this is an integer field.
  * @return <code>true</code> if this verify listener is for an integer input.
  * 		<code>false</code> otherwise
  */
 public boolean getIsInteger(){
	return isInteger ;
 }

	
	public void refreshCurrentDecimalSymbols() {
		// The symbols are a static field shared by all instances, and are always reset to English.
		currentDecimalSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
	}
}

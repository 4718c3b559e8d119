package com.ibm.wbimonitor.dataservices.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class provides some useful constants and static methods for handling
 * strings.
 */
public class StringUtils {

    /**
     * normalizeName output uses only letters, digits and '%' escapes, and denormalizeName reads
     * that form back. Both methods return null for null input.
     */
    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
    
    /**
     * The Resource Bundle ID
     */
    private static final int resource_bundle_id = Messages.addBundle("com.ibm.wbimonitor.dataservices.DataServicesMessages");
    
    
    /**
     * Component id is the class name.
     */
    private static final String ComponentId = "StringUtils";


    /**
     * Normalizes character strings destined for database name fields.
     * 
     * <p>
     * The following rules apply:
     * </p>
     * 
     * <ul>
     * <li>Null input strings are simply returned without modification.</li>
     * <li>Strings are case sensitive.</li>
     * <li>Letters and decimal digits are not modified.</li>
     * <li>All other characters are replaced by a percent sign ('%') followed by
     * the upper case hexadecimal value which corresponds to the character.</li>
     * <li>The Unicode standard character values determine whether or not
     * a character is either a digit or letter.</li> 
     * </ul>
     * 
     * @param pString The input string.
     * 
     * @return The normalized string
     */
    public static String normalizeName(String pString)
    {
    	// If a null string was passed in, then simply return it as-is.
    	if (pString == null) {
    		return null;
    	}
    	
    	// Create a place to store the normalized string as it is built.
    	StringBuffer normalized = new StringBuffer();
    	
    	// Normalize the string one character at a time.
    	for (int i=0; i < pString.length(); i++) {
    		char c = pString.charAt(i);
    		// The test is per UTF-16 char, so each half of a surrogate pair fails it and is
    		// escaped separately. Letters and digits outside ASCII pass through unchanged.
    		if (Character.isLetterOrDigit(c))
    			normalized.append(c);
    		else {
    			// The hex digits are not zero-padded, so the escape length follows the value. A
    			// space (0x20) gives "%20", a tab (0x9) gives "%9", and a char at 0x20AC gives
    			// "%20AC". '%' itself becomes "%25", so every '%' in the output starts an escape.
    			normalized.append("%"+Integer.toHexString(c).toUpperCase());
    		}
    	}
    	
    	return normalized.toString();
    }
    
    
    /**
     * This is the reverse of normalizeName() (see above).
     * 
     * @param pString - a string returned from normalizeName()
     * 
     * @return A denormalized string.
     */
    public static String denormalizeName(String pString) throws IllegalArgumentException
    {
    	// If a null string was passed in, then simply return it as-is.
    	if (pString == null) {
    		return null;
    	}

    	// Create a place to store the denormalized string as it is built.
    	StringBuffer denormalized = new StringBuffer();
    	
    	// Denormalize the string one character at a time.
    	for (int i=0, strLength = pString.length(); i < strLength; i++) {
    		char c = pString.charAt(i);
    		if (Character.isLetterOrDigit(c))
    			denormalized.append(c);
    		else {
    			// Letters and digits were copied above, so any other character besides '%' cannot
    			// come from normalizeName and is rejected.
    			if (c != '%')
    				throw new IllegalArgumentException(Messages.getFormattedString(resource_bundle_id, "CWMDS0092E", new String[] {pString, String.valueOf(c)}));
    			
   				// Make sure two characters follow the percent sign.
   				if ((i+2) >= strLength)
					throw new IllegalArgumentException(Messages.getFormattedString(resource_bundle_id, "CWMDS0091E", pString));
   				
   				// Exactly two hex digits are read, e.g. "%5F" gives '_'. The i += 2 skips them, so
   				// the loop's i++ lands on the character after the escape.
   				try {
   					denormalized.append((char) Integer.parseInt(new StringBuffer().append(String.valueOf(pString.charAt(i+1))).append(String.valueOf(pString.charAt(i+2))).toString(), 16));
   					i += 2;
   				} catch (NumberFormatException e) {
					// The parse failure is logged through FFDC before it becomes an
					// IllegalArgumentException naming the two characters that failed.
					FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.StringUtils.denormalizeName", "101");
					throw new IllegalArgumentException(Messages.getFormattedString(resource_bundle_id, "CWMDS0090E", new String[] {pString, String.valueOf(pString.charAt(i+1))+String.valueOf(pString.charAt(i+2))}));
    			}
    		}
    	}
    	
    	return denormalized.toString();    	
    }
    
    
    /**
     * This method replaces references like {0} which appear in message strings
     * with the corresponding passed in argument.
     * 
     * Only arguments that are referenced in the message form will be used.
     * 
     * This method will not return null. If the input message string is null,
     * an empty string will be returned.
     * 
     * If no arguments were passed, the original message string will be
     * returned.
     * 
     * References to arguments that haven't been passed in are left in the
     * message.
     * 
     * @param pString - the message string.
     * @param args - an array of arguments.
     * 
     * @return The substituted message string.
     */
    public static String formatMessage(String pString, Object[] args) {
        
        // Text outside references is copied verbatim, single and doubled quotes included, unlike
        // MessageFormat. Only the text of each accepted reference goes through MessageFormat. An
        // empty args array is not short-circuited, so every reference fails the index check and
        // stays literal.
        int arg_index = 0;
        int options_index = 0;
        boolean syntax_ok = true;
        String format_string = "";
        String format_string_no_args = "";
        String format_string_with_args = "";
        String message = "";
        String inner_substring = "";
        String outer_substring = "";
        String substitution = "";
        
        int nested_braces_remaining = 0;
        int inner_substring_close_braces_index = -1;
        int inner_substring_start_index = 0;
        int last_processed_message_index = 0;
        int start_index = 0;
        int end_index = 0;
        
        Object[] object_args = null;
        StringTokenizer tokenizer = null;

        // Short-circuit if the message string is missing on input.
        if (pString == null)
            return "";
        
        // Also short circuit if there are no arguments to replace the 
        // references with. (In that case return the original string.)
        if (args == null)
            return pString;
        
        // Find and replace arguments.
        boolean done = false;
        last_processed_message_index = 0;
        
        // Everything before last_processed_message_index is already in message. Each pass moves it
        // past one reference or up to the next '{'.
        while (!done) {
            
             // Locate the opening brace.
             start_index = pString.indexOf("{", last_processed_message_index);
             if (start_index == -1) {
                 // No opening brace was found.
                 done = true;
                 // There could be a little left in the string if this is the
                 // first pass.
                 message += pString.substring(last_processed_message_index);
                 break;
             }
            
             // Look for another opening brace before the closing brace.
             nested_braces_remaining = 0;
             // inner_substring_close_braces_index is set below to the next '{' after this one.
             // end_index is the first '}' after it, so a reference ends at its first '}' and its
             // options cannot contain '}'.
             inner_substring_close_braces_index = -1;
             inner_substring_start_index = start_index + 1;

            
            // Check for nested braces and locate the first one.
            inner_substring_close_braces_index = pString.indexOf("{", inner_substring_start_index);
            // Locate the closing brace.
            end_index = pString.indexOf("}", start_index);
            
            if (end_index == -1) {
                // There is no more occurance of a closing brace after the
                // start index that was found.
                // The rest of this can't have any embedded references 
                // because there is no closing brace.
                done = true;
                // There could be a little left in the string if this is the
                // first pass.
                message += pString.substring(last_processed_message_index);
                break;
            }

            // If we hit this point and the current position of the first
            // inner_substring_close_braces_index doesn't exist or is after
            // the end index that we found, then the current candidate string
            // contains no embedded references.
            if (nested_braces_remaining == 0 && 
                (inner_substring_close_braces_index == -1 ||
                 inner_substring_close_braces_index > end_index)) {
                // This reference doesn't have any embedded references!
                message += pString.substring(last_processed_message_index, start_index);
                // The text between the braces, e.g. "4,number,#" for "{4,number,#}".
                // outer_substring keeps the braces so a rejected reference can be copied back as
                // written.
                inner_substring = pString.substring(start_index + 1, end_index);
                outer_substring = pString.substring(start_index, end_index + 1);
                
                /////////////////////////////////////////////////////////////////
                // Validate this argument and its various provided options to  //
                // make sure the syntax matches the proper format and that the //
                // arguments are valid for a message format.                   //
                /////////////////////////////////////////////////////////////////
                tokenizer = new StringTokenizer(inner_substring, ",'", true);
                // Delimiters are returned as tokens, so the state machine sees each comma and
                // single quote.
                format_string = "{";
                
                syntax_ok = true;
                // States: 0 index, 1 comma after the index, 2 format type, 3 comma after the type,
                // 4 style, 6 inside a quoted part of the style, 5 after that quote closes.
                int state = 0;
                String prior_option = "";
                
                while (tokenizer.hasMoreTokens() && syntax_ok) {
                    
                    String token = tokenizer.nextToken();
                    
                    switch (state)
                    {
                    case 0:
                        // Read the first argument index.
                        // Make sure we have a valid argument index.
                        try {
                            arg_index = Integer.parseInt(token);
                        } catch (NumberFormatException e) {
                            syntax_ok = false;
                            break;
                        }
                        // An index outside args, such as {10} with five arguments, leaves the
                        // reference in the message as written.
                        if (arg_index < 0 || arg_index >= args.length) {
                            syntax_ok = false;
                            break;
                        }
                        // The reference is renumbered to 0 because MessageFormat receives only the
                        // selected argument. E.g. "{4,number}" becomes "{0,number}" and is
                        // formatted with args[4].
                        format_string += "0";
                        state = 1;
                            
                        break;
                        
                    case 1:
                        // Expect a comma or we are officially done.
                        if (token.equalsIgnoreCase(",")) {
                            format_string += token;
                            state = 2;
                        }
                        else {
                            message += outer_substring;
                            syntax_ok = false;
                        }
                            
                        break;

                    case 2:
                        // Format the specified type of value.

                        // Make sure it isn't another comma.
                        if (token.equalsIgnoreCase(",")) {
                            message += outer_substring;
                            syntax_ok = false;
                            break;
                        }     
                        
                        format_string += token;
                        state = 3;
                        
                        break;

                    case 3:
                        // Expect a comma before the format style.
                        if (token.equalsIgnoreCase(",")) {
                            format_string += token;
                            state = 4;
                        }
                        else {
                            message += outer_substring;
                            syntax_ok = false;
                        }
                                
                        break;
                            
                    case 4:
                        // We only want one non-quoted comma in the entire
                        // string.
                        if (token.equalsIgnoreCase(",")) {
                            message += outer_substring;
                            syntax_ok = false;
                        }     
                        else if (token.equalsIgnoreCase("'")) {
                            format_string += token;
                            state = 6;
                        }
                        else {
                            format_string += token;
                            state = 4;
                        }
                            
                        break;
                            
                    case 5:
                        // Outside of a quoted section: a comma or a quote
                        // starts a new quoted section.
                        if (token.equalsIgnoreCase(",")) {
                            format_string += token;
                            state = 6;
                        }
                        else if (token.equalsIgnoreCase("'")) {
                            format_string += token;
                            state = 6;
                        }
                        else {
                            format_string += token;
                            state = 5;
                        }
                            
                        break;
                            
                    case 6:
                        // Looking for the end of the quoted string. Check
                        // for a single quote character.
                        if (token.equalsIgnoreCase("'")) {
                            format_string += token;
                            state = 5;
                        }
                        else {
                            format_string += token;
                            state = 6;
                        }   
                            
                        break;
                            
                    default:
                        message += outer_substring;
                        syntax_ok = false;
                
                    } // End switch
                    
                } // End while (tokenizer.hasMoreTokens() && syntax_ok)                    
                
                // If this is still valid, then replace it in the message.
                try {
                    if (syntax_ok) {
                        format_string += "}";
                        // Passes one argument, so the rebuilt format may refer only to index 0.
                        substitution = MessageFormat.format(format_string, args[arg_index]);
                        message += substitution;
                    } else if (state == 0)
                        // Rejections after the index were already copied in the switch.
                        message += outer_substring;
                
                    // Reset for the next pass.
                    last_processed_message_index = end_index + 1;

                } catch (IllegalArgumentException e) {
                    // Can'tget the arg number, or MessageFormat rejected the rebuilt reference.
                    message += outer_substring;
                    last_processed_message_index = end_index + 1;
                } catch (NoSuchElementException e) {
                    // Not enough tokens to make a valid argument.
                    message += outer_substring;
                    last_processed_message_index = end_index + 1;
                } catch (NullPointerException e) {
                    // Got a null argument.
                    message += outer_substring;
                    last_processed_message_index = end_index + 1;
                }
                
            } else {
                // A nested opening brace comes first; continue from there.
                message += pString.substring(last_processed_message_index, inner_substring_close_braces_index);
                // The outer '{' and the text up to the inner '{' are kept literally, and the next
                // pass restarts at the inner '{'. Only the innermost brace pair is substituted.
                // E.g. "{1{0}}" gives "{1" + args[0] + "}".
                last_processed_message_index = inner_substring_close_braces_index;
            }

        } // End while (!done)
        
        return message;
    } // End method formatMessage(...)    

	
    /**
     * Prints each sample before and after formatMessage with five arguments. Index 4 is an Integer
     * so that number formats have a numeric value.
     */
    public static void main(String[] args)
	{
		Vector strings = new Vector();
		strings.add("This message should not be altered.");
		strings.add("'This messages has quotes.'");
		strings.add("This message has one argument {0}.");
		strings.add("This message has one quoted argument '{0}'.");
		strings.add("This message has an argument {0}.");
		strings.add("This message has an argument {4,number,$'#'#,#}.");
		strings.add("{0}, {1}, {2}, {3}, {4}");
		strings.add("''{0}, '{1}', ''{2}'', '''{3}''', ''''{4,number}");
		strings.add("This message has an argument reference " + 
					 		    "which is invalid.  {10}");
		strings.add("This message has an argument reference " + 
					 		    "{1{2{3{5{0}}}}}.");
		strings.add("db2 -tsvf \"{4}\"");

		for (Iterator i = strings.iterator(); i.hasNext();)
		{
			String message = (String) i.next();
			System.out.println("Test String:");
			System.out.println("\t" + message);
			System.out.println("\t" + 
					           StringUtils.formatMessage(message, new Object[] {"4", "3", "2", "1", new Integer(0)} ));	
		}
	}
}

package com.ibm.wbimonitor.dashboard.client.util;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Generic utility methods for the dashboard application.
 */
public class DashboardUtil {
    
	/**
	 * Every character of the delimiter string separates tokens. Runs of delimiters yield no empty
	 * tokens, so splitString("a,,b;c", ",;") gives {"a", "b", "c"}, and empty or all-delimiter
	 * input gives a zero-length array.
	 */
	public static final String COPYRIGHT = 
		"Licensed Material - Property of Example 5724-M24 (c) Copyright Example Corp. 2005. " +
		"All rights reserved.  US Government Users Restricted Rights - Use" +
		", duplication or disclosure restricted by GSA ADP Schedule Contract " +
		"with Example Corp.";
	
	/**
	 * Splits a string that contains multiple tokens into a String array.
	 * <p>
	 * Every character of the delimiter string is treated as a separator.
	 * 
	 * @param inputString java.lang.String to be parsed.
	 * @param delimiter the characters that separate the tokens.
	 * @return java.lang.String[] of the tokens separated by the delimiter characters.
	 * 
	 */
	public static String[] splitString(String inputString, String delimiter){
		//use ICU's string tokenizer to split the string on the delimiter characters
		StringTokenizer st = new StringTokenizer(inputString, delimiter);
		// create dynamic token array that can hold any size of tokens
		ArrayList ar = new ArrayList();
		while (st.hasMoreTokens()) {
			// add tokens to dynamic array list
			ar.add(st.nextToken());
		}
		// return this array as String array
		return (String[])ar.toArray(new String[ar.size()]);
	}
	
	/**
	 * Checks whether a given locale has Right To Left text or not.
	 * @param locale a <code>java.util.Locale</code> which represents a specific geographical, political, or cultural region.
	 * @return true if Right to Left text.
	 */
	public static boolean isRtl(Locale locale) {
		// "iw" is the older code that java.util.Locale has used for Hebrew, so both it and "he"
		// are accepted. The match ignores case and looks only at the language, not the country.
		String lang = locale.getLanguage();
		if (lang.equalsIgnoreCase("ar") ||
			lang.equalsIgnoreCase("iw") ||
			lang.equalsIgnoreCase("he")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Adjusts the string orientation for appending two strings with RTL/LTR text direction.
	 * params string1 java.lang.String is at the left side.
	 * params string2 java.lang.String is at the right side.
	 * @return java.lang.String joined Strings with RTL/LTR combination
	 */
	public static String adjustStringOrientation(String string1, String string2) {
		// The two strings are always joined with "." and only the mark between them varies. For
		// example, "Sales" and "Total" give "Sales.Total".
		StringBuffer buffer = null;
		// insert a left-to-right mark when string1 ends and string2 starts with RTL text
		if (isRTLString(string1, 1) && isRTLString(string2, 0)) {
			buffer = new StringBuffer();
			// U+200E is the LEFT-TO-RIGHT MARK. It keeps the "." from being pulled into the
			// neighbouring right-to-left runs.
			buffer.append(string1).append(".").append('\u200E')
			.append(string2);
			return buffer.toString();
		}
		// return list of strings when both strings are LTR
		if (!isRTLString(string1, 0) && !isRTLString(string2, 1)) {
			return string1 + "." + string2;
		}

		// otherwise insert a right-to-left mark
		buffer = new StringBuffer();
		// U+200F is the RIGHT-TO-LEFT MARK. It covers every mix not handled by the two cases
		// above.
		buffer.append(string1).append(".").append('\u200F')
		.append(string2);
		return buffer.toString();
	}
	
	/**
	 * Retrieves the string direction.
	 * params src java.lang.String
	 * params startIndex 0 to check the first character of the words, 1 to check the last character of the words.
     * <P>This method iterates through the words in the string. Once it finds one RTL word, returns with boolean TRUE.
	 * @return boolean true if string is RTL
	 */
	private static boolean isRTLString(String str, int startIndex){
		
		// Words are split on single spaces only, and empty words never occur. An empty or
		// all-space string returns false.
		StringTokenizer st = new StringTokenizer(str, " ");
		String word = null;
		int charindex = startIndex;
		while (st.hasMoreTokens()) {
			word = st.nextToken();
			if (startIndex == 1) {
				charindex = word.length()-1;
			} else {
				charindex = 0;
			}
			// Only the bidi classes R and AL count, so digits, punctuation and neutral characters
			// never make a word RTL.
			if ((UCharacter.getDirection(word.charAt(charindex)) == UCharacter.RIGHT_TO_LEFT) || (UCharacter.getDirection(word
					.charAt(charindex)) == UCharacter.RIGHT_TO_LEFT_ARABIC)) {
				return true;
			}
		}
		return false;
	}
}

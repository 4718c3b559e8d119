package com.ibm.wbimonitor.util;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class provides the ability to manipulate strings and pass complicating code into methods of the class. It
 * is a collection of convenience methods for String manipulation.
 */
public class StringUtil {
	public static final String COPYRIGHT = "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

	/**
	 * This public method will allow you to search for one set of characters and replace it with another set of
	 * characters. All occurences of the search term will be replaced. The operation is not done in place.
	 * 
	 * @param stringToParse The String in which you wish to search for text.
	 * @param text The text you wish to replace.
	 * @param replacementText The text you wish to put in the place of the original text.
	 * @return String A new string with all instances of the original text replaced with the new text.
	 */
	public static String replace(String stringToParse, String text, String replacementText) {
		String result = "";
		int i;

		// While the text is found..
		while ((i = stringToParse.indexOf(text)) != -1) {
			String left = stringToParse.substring(0, i);

			// Compute the result string.
			result = result + left + replacementText;

			// Compute the remaining string to search.
			stringToParse = stringToParse.substring(i + text.length());
		}

		if (stringToParse.length() > 0)
			result += stringToParse;

		return result;
	}

	/**
	 * This public method will allow you to search for one set of characters and replace it with another set of
	 * characters. After each replacement the search continues past the inserted text, so all occurrences are
	 * replaced.
	 * 
	 * @param stringToParse The String in which you wish to search for text.
	 * @param text The text you wish to replace.
	 * @param replacementText The text you wish to put in the place of the original text.
	 * @return String A new string with all instances of the original text replaced with the new text.
	 */
	public static String replaceEx(String stringToParse, String text, String replacementText) {
		if (stringToParse == null)
			return null;

		int i = 0;

		// While the text is found..
		while ((i = stringToParse.indexOf(text, i)) != -1) {
			StringBuffer newStringToParse = new StringBuffer(stringToParse);

			newStringToParse.replace(i, i + text.length(), replacementText);

			stringToParse = newStringToParse.toString();
			i += replacementText.length();
		}

		return stringToParse;
	}

	/**
	 * This public method will allow you to search for a set of names and replace them with a set of values.
	 * All occurences of each name will be replaced.
	 * 
	 * @param source The string in which the replacement is to be done.
	 * @param names The name-value pairs.
	 * 
	 * @return String Input string with all names replaced by values.
	 */
	public static String replaceEx(String source, Properties names) {
		// Names are applied in the enumeration order of the Properties table, not insertion order.
		// The result can differ when one value contains another name.
		for (Enumeration name = names.propertyNames(); name.hasMoreElements();) {
			String str = (String) name.nextElement();

			source = StringUtil.replaceEx(source, str, names.getProperty(str));
		}

		return source;
	}

	/**
	 * This public method will allow you to search for one set of characters and replace it with another set of
	 * characters. All occurences of the search term outside of single-quotes will be replaced.
	 * 
	 * @param stringToParse The String in which you wish to search for text.
	 * @param text The text you wish to replace.
	 * @param replacementText The text you wish to put in the place of the original text.
	 * @return String A new string with all instances of the original text replaced with the new text.
	 */
	public static String replaceIgnoreQuotes(String stringToParse, String text, String replacementText) {
		if (stringToParse == null)
			return null;

		StringBuffer result = new StringBuffer("");
		// Quotes are returned as tokens, and the text between a quote pair is copied unchanged. So
		// replaceIgnoreQuotes("a 'a' a", "a", "b") gives "b 'a' b".
		StringTokenizer tokenizer = new StringTokenizer(stringToParse, "'", true);

		while (tokenizer.hasMoreTokens()) {
			String string = tokenizer.nextToken();

			if (string.equals("'")) {
				result.append(string); // append the '
				if (tokenizer.hasMoreTokens()) {
					String inner = tokenizer.nextToken();
					result.append(inner); // append the string in between the quotes
					if (!inner.equals("'") && tokenizer.hasMoreTokens())
						result.append(tokenizer.nextToken()); // append the closing '
				}
			} else {
				// replace the string for all other instances
				string = StringUtil.replaceEx(string, text, replacementText);

				// append this modified string to the result
				result.append(string);
			}
		}

		return result.toString();
	}

	/**
	 * Replaces every delimited name in the search string with the replacement text, in which each '#' is
	 * substituted by that name. For example, with the delimiter pattern "<#>" and the replacement text "[#]",
	 * "a <x> b" becomes "a [x] b". (Note: the names are case sensitive).
	 * 
	 * @param searchString The string.
	 * @param delim The delimiter pattern to search for (e.g.: <#>).
	 * @param replacementText The text to put in place of each delimited name, '#' standing for the name.
	 * 
	 * @return String Input string with delimited names replaced.
	 */
	public static String hashedReplace(String searchString, String delim, String replacementText) {
		// delim must contain '#'. The part before the first '#' begins a name and the rest ends
		// it, so "<#>" splits into "<" and ">".
		String beginDelim = delim.substring(0, delim.indexOf('#'));
		String endDelim = delim.substring(delim.indexOf('#') + 1);

		int startIndex = 0;
		int index = 0;
		String replaceThis = "";

		// Loop through all the delimiters.
		while ((startIndex = searchString.indexOf(beginDelim, startIndex)) != -1) {
			// Is there an end delimiter?
			if ((index = searchString.indexOf(endDelim, startIndex + beginDelim.length())) != -1) {
				// Get the name from between these delimiters.
				String name = searchString.substring(startIndex + beginDelim.length(), index);

				// The searchString will have the entire subtag from delim to endDelim, including the item
				// name.
				replaceThis = beginDelim + name + endDelim;

				// Every copy of this delimited name is replaced at once. startIndex is not
				// advanced, so the next search starts where this name began.
				searchString = StringUtil.replace(searchString, replaceThis, StringUtil.replace(replacementText, "#", name));
			} else {
				// No end delimiter follows, so nothing more can be replaced.
				break;
			}
		}

		return searchString;
	}

	/**
	 * Optimizes the string by getting rid of extra spaces.
	 * 
	 * @param str The string to optimize.
	 * @return Optimized string.
	 */
	public static String optimize(String str) {
		// An empty string is returned as is. Only ' ' is treated as a space; tabs and newlines are
		// kept.
		if (str.length() == 0)
			return "";

		StringBuffer retStr = new StringBuffer();
		StringTokenizer tokenizer = new StringTokenizer(str, " ");

		// First character is space?
		if (str.charAt(0) == ' ')
			retStr.append(' ');

		int countTokens = tokenizer.countTokens();

		// A string made only of spaces collapses to a single space, e.g. "   " gives " ".
		if (countTokens == 0)
			return " ";

		// Runs of spaces shrink to one, and a leading or trailing run keeps one space, so "  a   b
		// " gives " a b ".
		for (int i = 0; i < countTokens; i++) {
			// Next token.
			retStr.append(tokenizer.nextToken());

			// Add space between tokens.
			if (i != countTokens - 1)
				retStr.append(" ");
		}

		// Last character is space?
		if (str.charAt(str.length() - 1) == ' ')
			retStr.append(' ');

		return retStr.toString();
	}

	/**
	 * A readable form of any value for trace and log text: null, arrays element by element and
	 * events as their XML, as {@link com.ibm.wbimonitor.tools.util.Utils#stringify(Object)} gives it.
	 */
	public static String stringify(Object obj) {
		return com.ibm.wbimonitor.tools.util.Utils.stringify(obj);
	}

	/**
	 * The stack trace of a throwable, as printStackTrace writes it.
	 */
	public static String getStackTrace(Throwable t) {
		java.io.StringWriter writer = new java.io.StringWriter();
		t.printStackTrace(new java.io.PrintWriter(writer));
		return writer.toString();
	}

	/** Password-based cipher the stored passwords are encrypted with (PBE_ALGORITHM, PBE_KEY, PBE_SALT). */
	private static final String PBE_ALGORITHM = "PBEWithMD5AndDES";
	private static final char[] PBE_KEY = "com.ibm.wbimonitor.util.StringUtil".toCharArray();
	private static final byte[] PBE_SALT = {0x3a, 0x12, 0x7c, 0x05, 0x44, 0x61, 0x2e, 0x19};

	/**
	 * Encrypts a password for storage: the Base64 text of its password-based encryption. Null stays null.
	 */
	public static String encryptPBE(String plain) {
		return plain == null ? null : java.util.Base64.getEncoder().encodeToString(pbe(javax.crypto.Cipher.ENCRYPT_MODE,
				plain.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
	}

	/**
	 * Decrypts what encryptPBE stored. Null stays null.
	 */
	public static String decryptPBE(String encrypted) {
		return encrypted == null ? null : new String(pbe(javax.crypto.Cipher.DECRYPT_MODE,
				java.util.Base64.getDecoder().decode(encrypted)), java.nio.charset.StandardCharsets.UTF_8);
	}

	private static byte[] pbe(int mode, byte[] input) {
		try {
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(PBE_ALGORITHM);
			cipher.init(mode, javax.crypto.SecretKeyFactory.getInstance(PBE_ALGORITHM).generateSecret(new javax.crypto.spec.PBEKeySpec(PBE_KEY)),
					new javax.crypto.spec.PBEParameterSpec(PBE_SALT, 20));
			return cipher.doFinal(input);
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}
}

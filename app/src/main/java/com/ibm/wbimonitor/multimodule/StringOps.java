package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Some string related utility stuff.
 */

public final class StringOps {

	public final static String COPYRIGHT = "Copyright Example Company 2009, 2011."; //$NON-NLS-1$

	public static final String[] EMPTY = new String[]{};
	/**
	 * The iterator has no elements, so hasNext() is always false and sharing it does no harm.
	 */
	public static final Iterator<String> EMPTY_ITER = Arrays.asList(EMPTY).iterator();
	public static final String ELLIPSIS = "..."; //$NON-NLS-1$
	public static final String EOL = System.getProperty("line.separator"); //$NON-NLS-1$
	public static final String REG_EOL = "[\n\r]"; //$NON-NLS-1$
	public static final String REG_FILE_ILLEGALS = "[\"\\*\\?\\\\/:<>|]"; //$NON-NLS-1$
	/**
	 * Inside brackets, "&-=" is a range covering every character from '&' through '=', including
	 * the digits.
	 */
	public static final String REG_NON_JAVA = "[~!@#%&-=;:,]"; //$NON-NLS-1$
	public static final String REG_PAIRS = "[{}\\[\\]\\(\\)]"; //$NON-NLS-1$
	public static final String REG_SPECIAL = "[\\+\\^\\$]"; //$NON-NLS-1$
	public static final String REG_WHITE_SPACE = "\\s+"; //$NON-NLS-1$


	/**
	 * @return the index of string in the given array, -1 if not found or if the
	 *         array is null or empty
	 */
	public static int arrayIndexOf(String item, String[] items){

		if (item == null || items == null || items.length == 0)
			return -1;

		for (int i = 0; i < items.length; i++){
			// A null entry in items throws NullPointerException here.
			if (items[i].equals(item))
				return i;
		}
		return -1;
	}


	/**
	 * Returns a string of the given length filled with the given character.
	 */
	public static String blankString(int length, char fillChar){

		// A negative length throws NegativeArraySizeException.
		char[] blanks = new char[length];
		Arrays.fill(blanks, fillChar);
		return new String(blanks);		
	}

	/**
	 * Pads a string with the character specified such that the length
	 * of the new string is equal to the length specified. The new string
	 * return is prefixed or suffixed with the padding as indicated. If
	 * the existing string length is greater than the length specified, 
	 * the original string is returned.
	 */
	public static String pad(String src, int length, char fillChar, boolean prefix){
		// src must not be null. For example, pad("7", 3, '0', true) returns "007".
		int len = length - src.length();
		if (len <= 0)
			return src;

		String pad = blankString(len, fillChar);
		return prefix ? pad + src : src + pad;
	}

	/**
	 * Tests for containment of the given string in the given collection,
	 * ignoring case during the comparison. If the given string is contained
	 * in the Collection set, return the match string in the Collection, or null
	 * otherwise.
	 */
	public static String containsNoCase(Collection<String> set, String key) {
		for (String item : set){
			// A null key matches nothing and gives null; a null item in the collection throws
			// NullPointerException.
			if (item.equalsIgnoreCase(key))
				return item;
		}
		return null;
	}

	/**
	 * Replace spaces in a string with underscores and
	 * convert the result to an NCName.
	 * Return "" if no label is supplied.
	 */
	public static String formId(String label) {
		if ((label == null) || (label.length() == 0))
			return ""; //$NON-NLS-1$
		// Only the space character is replaced here; all other characters are left to
		// NCNameConverter.
		String aString = label.replaceAll(" ", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		return NCNameConverter.stringToNcname(aString);
	}

	/**
	 * Tests a string object for null value or empty condition.
	 */
	public static boolean isEmpty(String string) {

		return (string == null || string.length() == 0);
	}

	/**
	 * Returns the part of the name after the last separator.
	 */
	public static String removePrefix(String fullName, char separator) {
		// For example, "a.b.c" with '.' gives "c". A name without the separator is returned whole.
		int charPos = fullName.lastIndexOf(separator);

		return ( charPos < 0 ? fullName : fullName.substring(charPos + 1) );
	}

	/**
	 * Returns the part of the name before the last separator.
	 */
	public static String removeSuffix(String fullName, char separator) {
		// For example, "a.b.c" with '.' gives "a.b".
		int charPos = fullName.lastIndexOf(separator);

		return ( charPos < 0 ? fullName : fullName.substring(0, charPos) );
	}

	/**
	 * Given a set of Java objects, return a single string of the objects
	 * delineated by the separator string.
	 */
	public static String separatedBy(Object[] words, String separator) {

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < words.length; i++){
			sb.append(words[i].toString());
			// The separator goes only between entries, so an empty array gives "" and a single
			// entry gets no separator.
			if (i < words.length - 1)
				sb.append(separator);
		}
		return sb.toString();
	}

	/**
	 * Given a set of Java objects, return a single string of the objects
	 * delineated by the separator string, and padded with the given
	 * character to the longest object length.
	 */
	public static String separatedBy(Object[] words, String separator, char pad) {

		StringBuilder sb = new StringBuilder();
		// find longest entry
		int length = 0;
		// The first pass finds the widest entry, and the second left-pads each entry to that
		// width. For example, {"1","22","333"} with ", " and ' ' gives "  1,  22, 333".
		for (int i = 0; i < words.length; i++){
			length = Math.max(length, words[i].toString().length());
		}
		for (int i = 0; i < words.length; i++){
			sb.append(pad(words[i].toString(), length, pad, true));
			if (i < words.length - 1)
				sb.append(separator);
		}
		return sb.toString();
	}

	/**
	 * Puts the strings in a set.
	 */
	public static Set<String> setOf(String[] strings) {

		return setOf(strings, new HashSet<String>());
	}

	/**
	 * Puts the strings in a set.
	 */
	public static Set<String> setOf(String[] strings, Set<String> initial) {

		for (int j = 0; j < strings.length; j++){
			// Strings are added into the caller's set, which is returned, so that set is changed.
			// Duplicates collapse.
			initial.add(strings[j]);
		}

		return initial;
	}

	/**
	 * Null or empty is rejected. Only characters are checked, so keywords such as "class" pass.
	 */
	public static boolean isJavaIdentifier(String value) {
		if (isEmpty(value)) {
			return false;
		}

		// Check the first character meets the Java requirement for the start of an identifier
		
		if (!Character.isJavaIdentifierStart(value.charAt(0))) {
			return false;
		}

		// Check the remaining characters meet the Java requirement for the part of an identifier
		
		for (int i=1; i < value.length(); i++) {
			if (!Character.isJavaIdentifierPart(value.charAt(i))) {
				return false;
			}
		}
		
		// All characters are legal Java identifier characters
		
		return true;
	}
	// Not instantiable
	private StringOps(){
	}

}

package com.ibm.wbimonitor.ice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class representing an augmented string. An augmented string consists of a string
 * <code>theString</code> that has been augmented by a sequence <code>theAugmentations</code>
 * of string-valued name/value pairs together called the <code>augmentations</code> of
 * the <code>AugmentedString</code>.
 */
public class AugmentedString implements Serializable {

	public static final String COPYRIGHT = "Copyright Example Vendor 2008,2009.";
	
	/** serialVersionUID field */
	public static final long serialVersionUID = 0L;
	
	/**
	 * Matches the "(length=N): " header that toString writes before the string part. N counts the
	 * characters that follow, so the string part may itself contain brackets, commas or header
	 * text.
	 */
	private static final String stringHeaderRegex = "\\(length=(\\d+)\\)\\: ";
	private static final Pattern stringHeaderPattern = Pattern.compile(AugmentedString.stringHeaderRegex);
	
	// Groups in augmentationHeaderRegex:
	// - group[1] = augmentation name.
	// - group[2] = value length.
	private static final String augmentationHeaderRegex = "\\[(\\S+) \\(length=(\\d+)\\)\\: ";
	/**
	 * Names are not length-prefixed and must contain no whitespace to match \S+. A name with a
	 * space is still written by toString, but it cannot be read back as an augmentation.
	 */
	private static final Pattern augmentationHeaderPattern = Pattern.compile(AugmentedString.augmentationHeaderRegex);

	/**
	 * The string part of the augmented string. This field will never have
	 * value <code>null</code>.
	 */
	private final String theString;
	
	/**
	 * The augmentations of the augmented string. Each element of theAugmentations is a 
	 * string array <code>element</code>. In an <code>element</code>, <code>element[0]</code>
	 * is the name of the augmentation, <code>element[1]</code> its value. This field 
	 * will never have value <code>null</code>.
	 */
	private final String[][] theAugmentations;
	
	/**
	 * Constructs an AugmentedString instance directly from its
	 * constituents.
	 * 
	 * @param aString
	 *            The string part of the new AugmentedString. Must not be null.
	 * @param someAugmentations
	 *            A List, each of whose elements is a String array with length
	 *            two (2) representing a name/value pair that will augment the
	 *            specified aString.
	 * @throws IllegalArgumentException
	 *             If <code>aString</code> is null.
	 */
	public AugmentedString(String aString,
			List<String[]> someAugmentations)
			throws IllegalArgumentException {
		if (aString == null) {
			throw new IllegalArgumentException("Illegal string 'null' passed to "
					+ AugmentedString.class.getName() + " constructor.");
		}
		this.theString = aString;
		// A null list gives no augmentations. The String[] elements are kept as given, not copied,
		// and each needs at least two entries for getAugmentationValues and toString.
		this.theAugmentations = someAugmentations != null ? someAugmentations
				.toArray(new String[0][]) : new String[0][2];
	}
	

	/**
	 * Constructs an AugmentedString instance from a 
	 * string that can also represent an <code>AugmentedString</code> instance; the 
	 * <code>getTheString()</code>  and <code>getAugmentations()</code>
	 * methods will then return components of the so represented instance 
	 * (but only the components of the first instance, when the specified 
	 * string represents a sequence of <code>AugmentedString</code> instances).
	 * When <code>anAugmentedString</code> does not represent an 
	 * <code>AugmentedString</code> instance, the object constructed 
	 * has no augmentations and its <code>getTheString()</code> method
	 * returns the specified string.
	 * 
	 * @param anAugmentedString
	 *            A potential AugmentedString representation.
	 */
	public AugmentedString(String anAugmentedString) {

		String[] tokens = null;

		// The parser returns a single token exactly when the text does not start with a string
		// header whose declared length fits the text. Any match yields at least the string part
		// and the remainder.
		String[] results = parseFirstAugmentedString(anAugmentedString);
		if (results.length > 1) {
			tokens = results;
		}
		if (tokens != null) {
			this.theString = tokens[0];
			// Tokens are the string part, then name/value pairs, then the remainder. E.g. ["abc",
			// "k", "v", ""] has length 4 and gives (4 - 2) / 2 = 1 augmentation.
			theAugmentations = new String[(tokens.length - 2) / 2][2];
			// Stops before the last token, so whatever follows the first augmented string is
			// dropped.
			for (int i = 1; i < tokens.length - 1; i += 2) {
				theAugmentations[(i - 1) / 2][0] = tokens[i];
				theAugmentations[(i - 1) / 2][1] = tokens[i + 1];
			}
		} else {
			this.theString = anAugmentedString;
			theAugmentations = new String[0][2];
		}
	}
	
	/**
	 * Returns [string, name1, value1, ..., remainder] when aString starts with a string header,
	 * otherwise the one-element array [aString]. Only the leading augmented string is consumed.
	 */
	private static String[] parseFirstAugmentedString(String aString) {

		List<String> theTokens = new ArrayList<String>();

		int captureStart;
		int captureEnd;

		// Expecting <string>...
		Matcher stringHeaderMatcher = stringHeaderPattern.matcher(aString);
		if (stringHeaderMatcher.lookingAt()) {
			int stringLength = Integer.valueOf(stringHeaderMatcher.group(1));
			captureStart = stringHeaderMatcher.end();
			// If the declared length runs past the available text, the text is returned whole as
			// the one token. A digit run too large for an int makes
			// Integer.valueOf throw NumberFormatException.
			if (stringLength > aString.length() - captureStart) {
				return new String[] { aString };
			}
			captureEnd = stringHeaderMatcher.end() + stringLength;
			String theString = aString.substring(captureStart, captureEnd);
			theTokens.add(theString);
			aString = aString.substring(captureEnd);
			// Expecting ...[<augmentationName> (length=n): <augmentationValue>][<augmentationName> (length=m): <augmentationValue>]...
			Matcher augmentationHeaderMatcher = augmentationHeaderPattern
					.matcher(aString);
			while (augmentationHeaderMatcher.lookingAt()) {
				String anAugmentationName = augmentationHeaderMatcher.group(1);
				int anAugmentationValueLength = Integer
						.valueOf(augmentationHeaderMatcher.group(2));
				captureStart = augmentationHeaderMatcher.end();
				// A value whose declared length leaves no room for the closing ']' ends the
				// augmentations; the rest stays the remainder.
				if (anAugmentationValueLength >= aString.length() - captureStart) {
					break;
				}
				captureEnd = augmentationHeaderMatcher.end()
						+ anAugmentationValueLength;
				String anAugmentationValue = aString.substring(captureStart,
						captureEnd);
				theTokens.add(anAugmentationName);
				theTokens.add(anAugmentationValue);
				// The character after the value is taken to be the closing ']' and is skipped
				// without being checked.
				aString = aString.substring(captureEnd + 1);
				augmentationHeaderMatcher = augmentationHeaderPattern
						.matcher(aString);
			}
			// Remainder after the last augmentation; getAugmentedStrings continues parsing from
			// it.
			theTokens.add(aString);
		} else {
			theTokens.add(aString);
		}

		return theTokens.toArray(new String[theTokens.size()]);
	}
	
	/**
	 * Returns the string part of this AugmentedString.  This method
	 * will never return <code>null</code>.
	 * 
	 * @return The string part of this AugmentedString.
	 */
	public String getTheString() {
		return this.theString;
	}

	/**
	 * Returns the augmentations of this AugmentedString. The returned List
	 * contains string arrays with length 2. In an array,
	 * <code>element[0]</code> will be the name of the augmentation,
	 * <code>element[1]</code> will be the value of the same augmentation.
	 * 
	 * @return The augmentations of this AugmentedString.
	 */
	public List<String[]> getAugmentations() {
		// The list cannot be changed, but it is backed by the stored array, and its String[]
		// elements are the stored pairs themselves.
		return Collections.unmodifiableList(Arrays.asList(theAugmentations));
	}

	/**
	 * Returns an array containing the values of the augmentations of this
	 * AugmentedString whose name is <code>anAugmentationName</code>. The length 
	 * of the array is zero when no matching augmentation is found.
	 * 
	 * @param anAugmentationName
	 *            A name selecting augmentations to be included in the result.
	 * @return A <code>String</code> array containing the values of the
	 *         selected augmentations.
	 */
	public String[] getAugmentationValues(String anAugmentationName) {
		List<String> result = new ArrayList<String>();
		for (String[] anAugmentation : theAugmentations) {
			// equals is called on the stored name, so a null argument yields an empty array. All
			// matches are returned, in stored order.
			if (anAugmentation[0].equals(anAugmentationName)) {
				result.add(anAugmentation[1]);
			}
		}
		return result.toArray(new String[result.size()]);
	}
	
	/**
	 * Returns the string representation of the AugmentedString object on which
	 * this method is available. The string part and each augmentation value are
	 * passed through <code>Utils.addCR</code> and prefixed with their length.
	 * 
	 * @return The string representation of this AugmentedString object.
	 */
	@Override
	public String toString() {

		StringBuilder buffer = new StringBuilder();

		// Lengths are taken after Utils.addCR, so each header counts exactly the characters
		// appended after it, which the parser uses to cut the text.
		String theString = Utils.addCR(getTheString());
		buffer.append("(length=" + theString.length() + "): "
				+ theString);

		for (String[] anAugmentation : theAugmentations) {
			String anAugmentationValue = Utils
					.addCR(anAugmentation[1]);
			// E.g. if addCR returns "abc", "k" and "v" unchanged, the result is "(length=3): abc[k
			// (length=1): v]".
			buffer.append('['
					+ anAugmentation[0]
					+ " (length="
					+ anAugmentationValue.length() + "): "
					+ anAugmentationValue + ']');
		}

		return buffer.toString();
	}
	
	
	/**
	 * Parses a sequence of augmented string representations of the form
	 * <code>[&lt;first&gt;, &lt;second&gt;, ... ]</code>.
	 */
	public static AugmentedString[] getAugmentedStrings(String anAugmentedStringSequence)
    throws IllegalArgumentException {

		// Expected input is '[', then items each written as by toString and separated by ", ",
		// then ']'. A null argument makes startsWith throw NullPointerException.
		if (!anAugmentedStringSequence.startsWith("[")) {
			throw new IllegalArgumentException("Argument '"
					+ anAugmentedStringSequence
					+ "' does not start with '['");
		}

		String anAugmentedString = anAugmentedStringSequence.substring(1);

		List<AugmentedString> theAugmentedStrings = new ArrayList<AugmentedString>();

		while (true) {
      
        	String[] results = AugmentedString.parseFirstAugmentedString(anAugmentedString);
    		// Stops at the first remainder without a string header. For well-formed input that
    		// remainder is exactly "]".
    		if (results.length <= 1) {
    			break;
    		}

    		String[] tokens = results;

       		String aString = tokens[0];
       		String[][] theAugmentations = new String[(tokens.length - 2) / 2][2];
       		for (int i = 1; i < tokens.length - 1; i += 2) {
       			theAugmentations[(i - 1) / 2][0] = tokens[i];
       			theAugmentations[(i - 1) / 2][1] = tokens[i + 1];
       		}
		 	theAugmentedStrings.add(new AugmentedString(aString, Arrays.asList(theAugmentations)));
       		anAugmentedString = tokens[tokens.length - 1];
       		// The separator must be exactly ", " to be stripped; anything else stops the next
       		// parse and is rejected below.
       		if (anAugmentedString.startsWith(", ")) {
           		anAugmentedString = anAugmentedString.substring(2);
       		}
		}
  
		// E.g. "[(length=1): a, (length=1): b]" yields two items and leaves "]", and "[]" yields
		// an empty array. Any other leftover, including text after ']', is rejected.
		if (!"]".equals(anAugmentedString)) {
			throw new IllegalArgumentException("Argument '"
					+ anAugmentedStringSequence
					+ "' does not have the expected format '[<first augmented string>, <second augmented string>, ... ]'");
		}
		
		return(theAugmentedStrings.toArray(new AugmentedString[theAugmentedStrings.size()]));
	}

} // end of class AugmentedString

package com.ibm.wbimonitor.ice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

 /**
  * <p>
  * <code>AugmentedString</code> instances are designed
  * to represent ICE strings.
  * </p>
  * <p>
  * Each <code>AugmentedString</code> comprises a <i>textual content</i>,
  * represented as a string, plus an ordered list of <i>augmentations</i>, each of
  * which is represented as a pair of strings. It is possible for this
  * ordered list of augmentations to have some repeated augmentation names,
  * which is why we use an ordered list rather than an unordered map.
  * </p>
  * <p>
  * An <code>AugmentedString</code> can be created either from its textual content and 
  * its list of augmentations, or from a textual string that in principle contains
  * an implicit textual content plus an ordered list of augmentations.
  * </p>
  */
public class AugmentedString implements Serializable {

  public final static String COPYRIGHT = "Copyright Example Vendor 2008,2009.";

  /** For serialization. */
  public final static long serialVersionUID = 0L;

  /**
   * Constructs an <code>AugmentedString</code> using the
   * given <code>theString</code> and the augmentations in the
   * given ordered list of String pairs.
   * <p>
   * If the list is null or empty then the result has no augmentations.
   * </p>
   * <p>
   * The <code>theString</code> passed to this constructor can be any non-null
   * string and is intended to represent the textual content.
   * </p>
   *
   * @param theString  The textual content of the <code>AugmentedString</code>
   * @param augmentations The augmentations of the <code>AugmentedString</code>,
   *   represented each as two strings.
   * @throws IllegalArgumentException  If <code>theString</code> is <code>null</code>
   */
  public AugmentedString(String theString, List<String[]> augmentations) {
    if (theString == null)
      throw new IllegalArgumentException("Illegal string '" + ((String) null) + "' passed to " + AugmentedString.class.getName() + " constructor.");

    this.theString = theString;
    // Each pair is read as name at index 0 and value at index 1. A pair with fewer than two
    // elements fails later in getAugmentationValues or toString.
    this.theAugmentations = (augmentations != null)
      ? augmentations.toArray(new String[0][]) : new String[0][2];
  }

  /**
   * Constructs an <code>AugmentedString</code> from the given string, augmenting
   * according to the following format:
<pre>
  (length=&lt;theString length&gt;): &lt;theString&gt;[&lt;augName1&gt; (length=&lt;augValue1 length&gt;): &lt;augValue1&gt;][&lt;augName2&gt; (length=&lt;augValue2 length&gt;): &lt;augValue2&gt;] ...
</pre>
   * <p>
   * If the given string does not begin with a length header, the whole string
   * becomes the textual content and there are no augmentations.
   * </p>
   * <p>
   * This format is the one produced by {@link #toString()}.
   * </p>
   *
   * @param formattedString The given formatted string
   */
  public AugmentedString(String formattedString) {
    String[] substrings = parseFirstAugmentedString(formattedString);
    // A header match always yields at least the content and the remainder, so more than one
    // element means a header was found.
    if (substrings.length > 1) {
      this.theString = substrings[0];
      // The parse yields the content, the name/value pairs and a trailing remainder, so
      // {"abc","n","v",""} holds one pair. This constructor drops the remainder.
      this.theAugmentations = new String[(substrings.length - 2) / 2][2];
      for (int i = 1; i < substrings.length - 1; i += 2) {
        this.theAugmentations[(i - 1) / 2][0] = substrings[i];
        this.theAugmentations[(i - 1) / 2][1] = substrings[i + 1];
      }
    }
    else {
      this.theString = formattedString;
      this.theAugmentations = new String[0][2];
    }
  }

  /** Parse the given string in the format beginning with a <code>stringHeader</code> (defined
   * as <code>stringHeaderRegex</code>) followed by a string followed by a list of
   * augmentations each of which is defined by an <code>augmentationHeader</code>
   * (defined as <code>augmentationHeaderRegex</code>) followed by
   * a string. There can be zero or more augmentations. If the argument does not
   * begin with a <code>stringHeader</code>, then the entire argument is returned as a
   * single element array.
   * 
   * @param augmentedString  The augmented string to be parsed.
   * @return An array of the form
   * <ul><code>
   * <li>{augmentedString}</li>
   * <li>{theString, augName1, augValue1, augName2, augValue2, ..., augNameN, augValueN, remainder }</li>
   * </code></ul>
   */
  private static String[] parseFirstAugmentedString(String augmentedString) {
    List<String> parsedStrings = new ArrayList<String>();
    Matcher stringMatcher = stringHeaderPattern.matcher(augmentedString);

    // If arg begins with "(length=n): ", take the next n characters as the theString...
    if (stringMatcher.lookingAt()) {
      // The digits are only checked to be decimal. A length beyond int range throws
      // NumberFormatException, and one that runs past the end of the input throws
      // StringIndexOutOfBoundsException.
      int strLength = Integer.valueOf(stringMatcher.group(1)).intValue(); // The numeric value of the str length.
      int nextPortionStart = stringMatcher.end();
      // Lengths count the characters after the header's trailing space. For example, "(length=3):
      // abc[n (length=1): v]" gives theString "abc", then the pair "n"/"v", then an empty
      // remainder.
      int nextPortionEnd = stringMatcher.end() + strLength;
      String theString = augmentedString.substring(nextPortionStart, nextPortionEnd);
      parsedStrings.add(theString);
      augmentedString = augmentedString.substring(nextPortionEnd);
      Matcher augmentationMatcher = augmentationHeaderPattern.matcher(augmentedString);

      // ...then while the rest of arg begins with "[<augName> (length=n): ", take the next
      // n characters as the augValue, skip the closing ']' and repeat.
      while (augmentationMatcher.lookingAt()) {
        String augName = augmentationMatcher.group(1);
        strLength = Integer.valueOf(augmentationMatcher.group(2)).intValue();
        nextPortionStart = augmentationMatcher.end();
        nextPortionEnd = augmentationMatcher.end() + strLength;
        String augValue = augmentedString.substring(nextPortionStart, nextPortionEnd);
        parsedStrings.add(augName);
        parsedStrings.add(augValue);
        // The character after each value is taken to be the closing ']' and is dropped without
        // being checked. If the value reaches the end of the input, this substring call throws
        // StringIndexOutOfBoundsException.
        augmentedString = augmentedString.substring(nextPortionEnd + 1);
        augmentationMatcher = augmentationHeaderPattern.matcher(augmentedString);
      }

      // The remainder is always added, even when empty, so callers can go on parsing from it.
      parsedStrings.add(augmentedString);
    }
    else {
      parsedStrings.add(augmentedString);
    }
    return parsedStrings.toArray(new String[parsedStrings.size()]);
  }

  private static final String stringHeaderRegex = "\\(length=(\\d+)\\)\\: ";
  private static final Pattern stringHeaderPattern = Pattern.compile(stringHeaderRegex);
  /**
   * An augmentation name must contain no whitespace to be parsed back. A name with a space is
   * still written by toString, but parsing stops at it and the rest is left in the remainder.
   */
  private static final String augmentationHeaderRegex = "\\[(\\S+) \\(length=(\\d+)\\)\\: ";
  private static final Pattern augmentationHeaderPattern = Pattern.compile(augmentationHeaderRegex);

  /**
   * Returns the textual content of this <code>AugmentedString</code>.
   * @return The textual content.
   */
  public String getTheString() {
    return theString;
  }

  /**
   * Returns the ordered list of augmentations of this <code>AugmentedString</code>,
   * each comprising a pair of Strings.
   * @return The ordered list of augmentations.
   */
  public List<String[]> getAugmentations() {
    // Only the list is read-only. The pairs are this object's own arrays, so callers must not
    // write into them.
    return Collections.unmodifiableList(Arrays.asList(theAugmentations));
  }

  /**
   * Returns the ordered augmentation values of this <code>AugmentedString</code>
   * whose name matches the given name
   * @param name The augmentation name
   * @return The ordered augmentation values.
   */
  public String[] getAugmentationValues(String name) {
    List<String> augValues = new ArrayList<String>();
    for (String[] augmention : theAugmentations) {
      // A null name matches no augmentation. Values keep the augmentation order, and no match
      // gives an empty array.
      if (augmention[0].equals(name)) {
        augValues.add(augmention[1]);
      }
    }
    return augValues.toArray(new String[augValues.size()]);
  }

  private final String   theString;
  private final String[][] theAugmentations;

  /**
   * A <code>toString()</code> like method that appends each augmented string after it's length. 
   * The implementation delegates the serializing of each String to <code>Utils.addCR()</code> to ensure that a <code>CR</code> is in place
   * where it needs to be.  This ensures the lengths are correct.  
   * 
   * @return String representation of this Augmented String.
   */
  @Override
  public String toString() {
    StringBuilder toStringBuilder = new StringBuilder();
    // Lengths are measured after addCR, so "a\nb" is written as "(length=4): a\r\nb". It parses
    // back with the CR included, not as the original text.
    String rawString = Utils.addCR(getTheString());

    toStringBuilder.append("(length=" + rawString.length() + "): " + rawString);

    for (String[] augmention : theAugmentations) {
      rawString = Utils.addCR(augmention[1]);
      toStringBuilder.append('[' + augmention[0] + " (length=" + rawString.length() + "): " + rawString + ']');
    }
    return toStringBuilder.toString();
  }

  /**
   * This string is expected to begin with '[' and have the general form
   * "[&lt;stringHeader>{theString}&lt;augmentationHeader&gt;{augName}{augValue}]".
   *
   * For each augmented string found in the string, construct a new augmented string
   * and add that to the result array.
   *
   * @param augmentedStrings  An augmented strings string
   * @return an array of AugmentedStrings extracted from the incoming string.
   * @throws IllegalArgumentException If the string does not start with '[' or if the string
   * does not have the general form above
   */
  public static AugmentedString[] getAugmentedStrings(String augmentedStrings) throws IllegalArgumentException {
    // This string is expected to begin with '[' and have the general form
    // "[&lt;stringHeader&gt;{theString}&lt;augmentationHeader&gt;{augName}{augValue}, ...]".

    if (!augmentedStrings.startsWith("[")) {
      throw new IllegalArgumentException("Argument '" + augmentedStrings + "' does not start with '['");
    }

    final String argument = augmentedStrings;
    augmentedStrings = augmentedStrings.substring(1);

    List<AugmentedString> returnReasons = new ArrayList<AugmentedString>();

    // For each augmented string found in the string, construct a new AugmentedString and add that to the result array.

    while (true) {
      // "(length=[&lt;str length&gt;])&lt;s&gt;[&lt;augName1&gt; (length=[&lt;aug length&gt;])&lt;aug1&gt;][&lt;augName2&gt; (length=[&lt;aug length&gt;])&lt;aug2&gt;] ..."
      String[] strings = parseFirstAugmentedString(augmentedStrings);
      // A single element means no header was found here, so the list of elements has ended.
      if (strings.length <= 1)
        break;
      // The parse always has an even length: content, then pairs, then remainder. More than two
      // elements therefore means at least one augmentation.
      AugmentedString as =
        new AugmentedString(
          strings[0],
          Arrays.asList(
            (strings.length > 2) ? extractAugmentations(strings) : new String[0][2]));
      returnReasons.add(as);
      augmentedStrings = strings[strings.length - 1];
      // Elements are separated by ", ". Any other separator stops the loop and fails the check
      // below.
      if (augmentedStrings.startsWith(", ")) {
        augmentedStrings = augmentedStrings.substring(2);
      }
    }

    // After the last element only "]" may remain. "[]" gives an empty array and "[(length=1): a,
    // (length=1): b]" gives two elements. A trailing ", " before "]" is also accepted.
    if (!"]".equals(augmentedStrings))
      throw new IllegalArgumentException("Argument '" + argument + "' does not have the expected format '[<first augmented string>, <second augmented string>, ... ]'");

    return returnReasons.toArray(new AugmentedString[returnReasons.size()]);
  }

  /**
   * Extract the augmentations given the parsed result of parseFirstAugmentedString()
   * 
   * @param strings An array of the form 
   *    { string, augmentationname1, augmentationvalue1, augmentationname2, augmentationvalue2, ..., remainder } 
   * @return a two-dimensional array of pairs of [augmentation name, augmentation value]
   */
  private static String[][] extractAugmentations(String[] strings) {
    // Same layout as in the constructor. For example, {"s","n1","v1","n2","v2","rest"} gives 2
    // pairs, skipping the content at index 0 and the remainder at the end.
    String[][] augmentations = new String[(strings.length - 2) / 2][2];
    for (int i = 1; i < strings.length - 1; i += 2) {
      augmentations[(i - 1) / 2][0] = strings[i];
      augmentations[(i - 1) / 2][1] = strings[i + 1];
    }
    return augmentations;
  }

}

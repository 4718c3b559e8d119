/*
 * Provides stateless string helpers, each published as an XPath function in one namespace through
 * its annotation. The only shared state is a set of regular expressions, compiled once when the
 * class loads from the character-class strings declared at the top. removeContentWrapper applies
 * the root-element pattern twice: first to the outer content element, then to the value element
 * inside it. It rebuilds namespace declarations from maps it collects along the way.
 * formatDateTimeValue depends on the fixed group numbering of the composed dateTime pattern.
 */
package com.ibm.wbimonitor.functions.globalProcessMonitor;

import com.ibm.wbimonitor.xml.expression.udf.XPathFunction;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormattingUtils {
	
	public static final String COPYRIGHT = 
		"Copyright Sample Vendor 2009, 2010.";
	
	/**
	 * Shared by every annotation in the class, so all the functions appear under the same
	 * namespace.
	 */
	private static final String NAMESPACE_NAME = "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions/Global_Process_Monitor";

	/**
	 * Latin letters plus accented Latin ranges, skipping the two characters that fall between the
	 * accented ranges.
	 */
	private static final String baseChar = "A-Za-zÀ-ÖØ-öø-ÿ";

	private static final String ideographic = "\u4e00-\u9fa5\u3007\u3021-\u3029";

	private static final String letter = baseChar + ideographic;

	/**
	 * Name-start characters are letters or underscore; digits, dot and hyphen may only follow.
	 */
	private static final String ncNameStartChar = letter + "_";

	private static final String digit = "0-9\u0660-\u0669\u06f0-\u06f9\u0966-\u096f\u09e6-\u09ef\u0a66-\u0a6f\u0ae6-\u0aef\u0b66-\u0b6f\u0be7-\u0bef\u0c66-\u0c6f\u0ce6-\u0cef\u0d66-\u0d6f\u0e50-\u0e59\u0ed0-\u0ed9\u0f20-\u0f29";

	private static final String combiningChar = "\u0300-\u0345\u0360-\u0361"
			+ "\u0483-\u0486\u0591-\u05a1\u05a3-\u05b9\u05bb-\u05bd\u05bf"
			+ "\u05c1-\u05c2\u05c4\u064b-\u0652\u0670\u06d6-\u06dc\u06dd-\u06df"
			+ "\u06e0-\u06e4\u06e7-\u06e8\u06ea-\u06ed\u0901-\u0903\u093c"
			+ "\u093e-\u094c\u094d\u0951-\u0954\u0962-\u0963\u0981-\u0983"
			+ "\u09bc\u09be\u09bf\u09c0-\u09c4\u09c7-\u09c8\u09cb-\u09cd"
			+ "\u09d7\u09e2-\u09e3\u0a02\u0a3c\u0a3e\u0a3f\u0a40-\u0a42"
			+ "\u0a47-\u0a48\u0a4b-\u0a4d\u0a70-\u0a71\u0a81-\u0a83\u0abc"
			+ "\u0abe-\u0ac5\u0ac7-\u0ac9\u0acb-\u0acd\u0b01-\u0b03\u0b3c"
			+ "\u0b3e-\u0b43\u0b47-\u0b48\u0b4b-\u0b4d\u0b56-\u0b57\u0b82-\u0b83"
			+ "\u0bbe-\u0bc2\u0bc6-\u0bc8\u0bca-\u0bcd\u0bd7\u0c01-\u0c03"
			+ "\u0c3e-\u0c44\u0c46-\u0c48\u0c4a-\u0c4d\u0c55-\u0c56\u0c82-\u0c83"
			+ "\u0cbe-\u0cc4\u0cc6-\u0cc8\u0cca-\u0ccd\u0cd5-\u0cd6\u0d02-\u0d03"
			+ "\u0d3e-\u0d43\u0d46-\u0d48\u0d4a-\u0d4d\u0d57\u0e31\u0e34-\u0e3a"
			+ "\u0e47-\u0e4e\u0eb1\u0eb4-\u0eb9\u0ebb-\u0ebc\u0ec8-\u0ecd"
			+ "\u0f18-\u0f19\u0f35\u0f37\u0f39\u0f3e\u0f3f\u0f71-\u0f84"
			+ "\u0f86-\u0f8b\u0f90-\u0f95\u0f97\u0f99-\u0fad\u0fb1-\u0fb7"
			+ "\u0fb9\u20d0-\u20dc\u20e1\u302a-\u302f\u3099\u309a";

	private static final String extender = "\u00b7\u02d0\u02d1\u0387\u0640"
			+ "\u0e46\u0ec6\u3005\u3031-\u3035\u309d-\u309e\u30fc-\u30fe";

	/**
	 * Dot and hyphen are escaped because the string is placed inside a regex character class.
	 */
	private static final String ncNameChar = letter + digit + "\\.\\-_" + combiningChar
			+ extender;

	/**
	 * Contains no colon and no capturing groups, so a prefix and a local name are matched
	 * separately and the group numbers of the patterns built from it stay fixed.
	 */
	private static final String ncNameRegex = "["
			+ ncNameStartChar
			+ "]["
			+ ncNameChar
			+ "]*";
	
	/**
	 * Skips an optional XML declaration and leading whitespace. Group 2 is "<" plus the optional
	 * prefix and the name, group 3 the prefix including its colon (e.g. "wbi:"), and group 4 the
	 * local name. The name must be followed by whitespace or ">", so a self-closing root such as
	 * "<value/>" does not match.
	 */
	private static String rootElementNameRegex =
		"(\\s*<\\?xml[^>]+>)?" +
		"\\s*" +
		"(" +
		"<" +
		"(" +
			ncNameRegex + ":" +
    	")?" +
		"(" +
			ncNameRegex +
		")" +
		")" +
		"[\\s>]";

	private static Pattern rootElementNamePattern = Pattern.compile(rootElementNameRegex);
	
	/**
	 * Group 1 is ":prefix" or null for a default declaration, group 2 the opening quote, and group
	 * 3 the URI; the backreference makes the closing quote match the opening one.
	 */
	private static String namespaceDeclRegex =
		"xmlns(:" + ncNameRegex + ")?=(['\"])([^'\"]*)\\2";
	
	private static Pattern namespaceDeclPattern = Pattern.compile(namespaceDeclRegex);
			
	/**
	 * Returns its input unchanged if the input is not a content element. If a content element does
	 * not hold a well-formed value element, the original wrapped text is returned. Otherwise it
	 * returns the plain text of the value, or the value element itself with the wrapper's needed
	 * namespace declarations added. Example: content declaring wbi="u1" and a="u2" around
	 * "<wbi:value><a:x/></wbi:value>" returns that value element with both declarations added to
	 * its start tag.
	 */
	@XPathFunction(
			namespaceName=NAMESPACE_NAME,
		    localName="remove-content-wrapper",
		    isSelfContained=true,
		    isDeterministic=true,
		    description="Removes the &lt;wbi:content&gt; wrapper from " + 
		    	"the argument, but retains all required namespace " + 
		    	"declarations."
			)

	public static String removeContentWrapper(String XML) {
		if (XML == null) {
			return null;
		}
		Matcher rootElementNameMatcher = rootElementNamePattern.matcher(XML);
		if (!rootElementNameMatcher.lookingAt()) {// This means that the content is not a complete XML document.
			return XML;
		}
		// The local name decides whether this is the wrapper; the prefix may be any prefix or
		// none.
		String rootNSName = rootElementNameMatcher.group(4);
		String rootPrefix = rootElementNameMatcher.group(3);
		if (rootPrefix == null) {
			rootPrefix = "";
		}
		// The prefix keeps its colon, so this gives e.g. "</wbi:content>".
		String terminator = "</" + rootPrefix + rootNSName + ">";
		if ("content".equals(rootNSName) && XML.trim().endsWith(terminator) ) {
			// Very simplistic namespace handling for stripping off the content wrapper.
			// Because  NS declarations also rule the namespace handling of the payload, double-counting of
			// namespaces needs to be avoided, which we do by distinguishing between namespaces declared in the
			// wrapper and the payload.
			Map<String,String> wrapperNamespaces = new HashMap<String,String>();
			// The first ">" after the element name ends the start tag, assuming no attribute value
			// contains ">".
			int insertionPoint = XML.indexOf('>', rootElementNameMatcher.end(2) );
			// Only the start tag (plus any XML declaration before it) is searched, so declarations
			// on nested elements are not collected.
			Matcher declarationMatcher = namespaceDeclPattern.matcher( XML.substring(0,insertionPoint) );
			while( declarationMatcher.find() ) {
				String currentPrefix = declarationMatcher.group(1);
				if (currentPrefix == null) {
					currentPrefix = "";
				}
				if (currentPrefix.startsWith(":")) { // The prefix group includes the leading colon.
					currentPrefix = currentPrefix.substring(1);
				}
				// Each prefix is stored with its URI; a repeated prefix keeps the last URI, and
				// the default namespace is stored under "".
				wrapperNamespaces.put(currentPrefix, declarationMatcher.group(3) );
			}
			String wrappedXML = XML;
			// Drops everything through the wrapper's start tag, then strips the closing tag known
			// to end the trimmed text.
			XML = XML.substring(insertionPoint+1).trim();
			XML = XML.substring(0,XML.length()-terminator.length()).trim();
			// The same pattern now checks the inner content, which must itself start with an
			// element.
			rootElementNameMatcher = rootElementNamePattern.matcher(XML);
			if (!rootElementNameMatcher.lookingAt()) {// This means that the content is not a complete XML document.
				return wrappedXML;
			}
			rootNSName = rootElementNameMatcher.group(4);
			rootPrefix = rootElementNameMatcher.group(3);
			if (rootPrefix == null) {
				rootPrefix = "";
			}
			terminator = "</" + rootPrefix + rootNSName + ">";
			if ("value".equals(rootNSName) && XML.trim().endsWith(terminator) ) {
				// Very simplistic namespace handling for stripping off the content wrapper.
				Map<String,String> payloadNamespaces = new HashMap<String,String>();
				// Here insertionPoint is the ">" of the value start tag; new declarations are
				// spliced in just before it.
				insertionPoint = XML.indexOf('>', rootElementNameMatcher.end(2) );
				declarationMatcher = namespaceDeclPattern.matcher( XML.substring(0,insertionPoint) );
				while( declarationMatcher.find() ) {
					String currentPrefix = declarationMatcher.group(1);
					if (currentPrefix == null) {
						currentPrefix = "";
					}
					if (currentPrefix.startsWith(":")) { // The prefix group includes the leading colon.
						currentPrefix = currentPrefix.substring(1);
					}
					payloadNamespaces.put(currentPrefix, declarationMatcher.group(3) );
				}
				// The text strictly between the value start and end tags.
				String value = XML.substring(insertionPoint+1);
				value = value.substring(0,value.length()-terminator.length());
				if (value.contains("<")) { // Are there any nested elements?
					// The wrapper's namespace declarations are only carried over
					// if there are nested elements:
					StringBuilder missingNamespaceDecls = new StringBuilder();
					for ( Map.Entry<String, String> wrapperNamespace : wrapperNamespaces.entrySet() ) {
						String prefix = wrapperNamespace.getKey();
						String namespaceURI = wrapperNamespace.getValue();
						if (namespaceURI == null) {
							namespaceURI = "";
						}
						// A prefix the value element declares itself is not redeclared, so it is
						// never declared twice on that tag.
						if ( payloadNamespaces.keySet().contains(prefix) ){
							continue;
						}
						if (prefix == null) {
							prefix = "";
						}
						// Skips a prefix that never appears with a colon in the value element, and
						// skips an empty default namespace.
						if (prefix.length() > 0 && ! XML.contains(prefix+':') ||
								prefix.length() == 0 && namespaceURI.length() == 0 ) {
							continue;
						}
						missingNamespaceDecls.append(
								" xmlns" +
								(prefix.length() > 0? ':' : "") +
								prefix +
								"=\"" +
								namespaceURI +
								"\"" );
					}
					// Returns the whole value element, not only its inner content, so the added
					// declarations remain in effect for the nested elements.
					return 
						XML.substring(0, insertionPoint) +
							missingNamespaceDecls.toString() +
							XML.substring(insertionPoint);
				} else {
					// Plain text content is returned without any element or declarations.
					return value;
				}
			} else {
				return wrappedXML;
			}
		} else {
			return XML;
		}
	}

	private static final String indentingWhitespaceRegex = "<br />\\s+";
	
	private static final Pattern indentingWhitespacePattern = Pattern.compile(indentingWhitespaceRegex);

	/**
	 * Only whitespace that directly follows "<br />" is changed, so indentation after a line break
	 * shows in HTML while other spaces stay as they are.
	 */
	@XPathFunction(
			namespaceName=NAMESPACE_NAME,
		    localName="convert-indenting-blanks",
		    isSelfContained=true,
		    isDeterministic=true,
		    description="Replaces any indenting blanks in the argument " +
		    	"by &amp;nbsp; symbols."
			)	
	public static String convertIndentingBlanks (String content) {
		if (content == null) return null;
		Matcher m = indentingWhitespacePattern.matcher(content);
		StringBuilder sb = new StringBuilder();
		// Starting at -1 makes the first copy begin at index 0. lastEnd always marks the last
		// character already copied.
		int lastEnd = -1;
		while (m.find()) {
			// The offset 6 is the length of "<br />", so the tag itself is copied unchanged.
			sb.append(content.substring(lastEnd + 1, m.start() + 6));
			// Only space characters become "&nbsp;". Tabs and line breaks in the matched run are
			// kept.
			sb.append(m.group().substring(6).replaceAll(" ", "&nbsp;"));
			// The next copy resumes at m.end(). For example, "a<br />  b" gives "a<br
			// />&nbsp;&nbsp;b".
			lastEnd = m.end() - 1;
		}
		// Copies the tail after the last match, or the whole input when nothing matched.
		sb.append(content.substring(lastEnd + 1));
		return sb.toString();
	}
	
	private static final String hexStringRegex = "[0-9A-Fa-f]+";
	
	private static final Pattern hexStringPattern = Pattern.compile(hexStringRegex);
	
	private static final String correlationSetStart = "<correlationSet name=";
	
	private static final String correlationSetEnd = "</correlationSet>";

	/**
	 * Returns null for null, non-hex or empty input, or when the decoded text lacks either marker.
	 */
	@XPathFunction(
			namespaceName=NAMESPACE_NAME,
		    localName="get-correlation-set-info",
		    isSelfContained=true,
		    isDeterministic=true,
		    description=
		    	"Extracts a string representation of the correlation set information carried in a PROCESS_CORRELATION_SET_INITIALIZED event issued by WebSphere Process Server " +
		    	"(event code 42027)."
			)	
	public static String getCorrelationSetInfo( String hexstring ) {
		if (hexstring == null) {
			return null;
		}
		Matcher hexStringMatcher = hexStringPattern.matcher(hexstring);
		if (!hexStringMatcher.matches() ) {
			return null;
		}
		// Decode each pair of hex digits into one byte:
		byte [] bytes = new byte[hexstring.length() / 2];
	    for (int i = 0; i < bytes.length; i++) {
	    	String hex = hexstring.substring(2*i,2*i+2);
	    	bytes[i] = (byte) Integer.parseInt(hex, 16);
	    }
	    // Uses the platform default charset to turn the bytes into text.
	    String decoded = new String (bytes);
		int start = decoded.indexOf(correlationSetStart);
		int end = decoded.lastIndexOf(correlationSetEnd);
		if (start >= 0 && end >= 0) {
			// Replacing >< by >[CR][LF]< puts each adjacent element on its own line:
			return decoded.substring(start, end + correlationSetEnd.length()).replaceAll("><", ">\r\n<");
		} else {
			return null;
		}
	}

	/*
	 * Regex for xs:dateTime type.
	 */
	protected static final String yearRegex = "(([1-9]\\d*)?\\d\\d\\d\\d)";
	protected static final String monthRegex = "((0[1-9])|(1[0-2]))";
	/**
	 * Any day from 01 to 31 is accepted for every month, so a date such as 2010-02-31 also
	 * matches.
	 */
	protected static final String dayOfMonthRegex = "((0[1-9])|([1-2]\\d)|(3[0-1]))"; // Leap years not taken into account.
	protected static final String hourOfDayRegex = "(([0-1]\\d)|(2[0-3]))";
	protected static final String minuteRegex = "([0-5]\\d)";
	/**
	 * Two digits with an optional fraction of any length.
	 */
	protected static final String secondRegex = "(\\d\\d(\\.\\d+)?)";
	protected static final String lastInstantOfDayRegex= "24:00:00(\\.0+)?"; // Leap seconds ignored.
	private static final String dateRegex = "(-)?"+yearRegex+"-"+monthRegex+"-"+dayOfMonthRegex;
	private static final String timeRegex = "(("+hourOfDayRegex+
												":"+minuteRegex+
												":"+secondRegex +
												")"+
												"|("+lastInstantOfDayRegex+
												")"+
								 ")";
	/**
	 * Accepts offsets from 00:00 up to 13:59, exactly 14:00, or Z.
	 */
	private static final String timezoneRegex = "((" +"(\\+|-)"
															+"(" +
																"(("+"(0\\d)"
																+"|"+"(1[0-3])"
																+")"+":"+minuteRegex+")"
																+"|(14:00)"
															+")"
														+")"
													+"|(Z)"
												+")";
	/**
	 * The timezone is optional, and it is group 21 of the whole pattern, which formatDateTimeValue
	 * relies on.
	 */
	private static final String dateTimeRegex = dateRegex + "T" + timeRegex + timezoneRegex + "?";
	
	private static final Pattern dateTimePattern = Pattern.compile(dateTimeRegex);

	/**
	 * Formatting of xs:dateTime values according to the following rules:
	 * - Replace timezone "Z" by "+00:00".
	 * - Insert "_GMT" before the last six characters (the timezone offset).
	 * - Replace "T" by "_".
	 * 
	 * @param dateTimeValue an xs:dateTime value
	 * @return the formatted xs:dateTime value
	 */
	@XPathFunction(
			namespaceName=NAMESPACE_NAME,
		    localName="format-dateTime-value",
		    isSelfContained=true,
		    isDeterministic=true,
		    description=
		    	"Formats the lexical representation of an xs:dateTime value for improved readability."
			)	
	public static String formatDateTimeValue (String dateTimeValue) {
		if (dateTimeValue == null )return dateTimeValue;
		String untrimmedValue = dateTimeValue;
		dateTimeValue = dateTimeValue.trim();
		Matcher m = dateTimePattern.matcher(dateTimeValue);
		// Returns the original untrimmed text when the value is not a valid dateTime; a valid
		// value is formatted from its trimmed form.
		if (!m.matches()) return untrimmedValue;
		// Check whether timezone info is present:
		boolean timezoneInfo = m.start(21) > -1;
		if (timezoneInfo && dateTimeValue.endsWith("Z") ) {
			dateTimeValue = dateTimeValue.substring(0,dateTimeValue.length()-1) + "+00:00";
		}
		int t = dateTimeValue.indexOf('T');
		// After "Z" is replaced, every timezone is six characters such as "+00:00". Example:
		// "2010-03-05T12:30:00Z" gives "2010-03-05_12:30:00_GMT+00:00"; without a timezone,
		// "2010-03-05T12:30:00" gives "2010-03-05_12:30:00".
		int sign_hh = timezoneInfo ? dateTimeValue.length() - 6 : dateTimeValue.length();
		return dateTimeValue.substring(0,t) + '_' +
			dateTimeValue.substring(t+1, sign_hh) +
			(timezoneInfo ? "_GMT" : "") +
			dateTimeValue.substring(sign_hh);
	}
	
	
	/**
	 * A null location gives "" instead of null.
	 */
	@XPathFunction(
		namespaceName=NAMESPACE_NAME,
		localName="logical-deployment-location",
		isSelfContained=true,
		isDeterministic=true,
		description=
			"Returns the first part of a possibly composite identifier, where parts are " +
			"expected to be separated by slashes or backslashes."
		)
	public static String logicalDeploymentLocation(String location) {
		// Assume that a composite string contains backslashes or slashes:
		if (location == null) {
			return "";
		}
		// A backslash is used whenever one exists, even if a slash comes earlier: "a/b\c" gives
		// "a/b". A leading separator gives "".
		int sep = location.indexOf('\\');
		if (sep > -1) {
			return location.substring(0,sep);
		} else {
			sep = location.indexOf('/');
			if (sep > -1) {
				return location.substring(0,sep);
			} else {
				return location;
			}
		}
	}
	
	/**
	 * The regex and replacement follow String.replaceAll rules, so "$" and backslashes in the
	 * replacement are special, and a malformed regex throws PatternSyntaxException.
	 */
	@XPathFunction(
			namespaceName=NAMESPACE_NAME,
		    localName="replace-all",
		    isSelfContained=true,
		    isDeterministic=true,
		    description=
		    "Replaces any substrings within the first argument that match the regular expression passed via the second argument " +
		    "with the string passed as the third argument. " +
		    "If the second argument is empty, the first is returned unchanged. " +
		    "If the last argument is empty, an empty string is substituted for any matches."
		)
	public static String replaceAll(String input, String regex, String replacement) {
		// A null replacement counts as empty, so every match is deleted.
		if (input == null) {
			return null;
		}
		if (regex == null || regex.length() == 0) {
			return input;
		}
		String replStr = replacement  == null ? "" : replacement;
		return input.replaceAll(regex, replStr);
	}
	
	@XPathFunction(	
			namespaceName=NAMESPACE_NAME,
			localName="first-or-last-index-of",
			isSelfContained=true,
			isDeterministic=true,
			description=
			"Depending on whether the third argument is true or false, return the first or last (1-based) index of the string passed as the " +
			"second argument within the string passed as the first argument. Return -1 if the first argument does not " +
			"contain the second."
	)	
	public static BigInteger firstOrLastIndexOf(String str, String part, Boolean first) {
		// The zero-based result is turned into a one-based index. Example: "banana" and "an" give
		// 2 when first is true and 4 when it is false. An empty part gives 1 or the length plus
		// one.
		int p = first ? str.indexOf(part) : str.lastIndexOf(part);
		if (p < 0) {
			return new BigInteger("-1");
		} else {
			return new BigInteger(""+(p+1));
		}
	}
	
	@XPathFunction(
			namespaceName=NAMESPACE_NAME,
		    localName="prefix-N-times",
		    isSelfContained=true,
		    isDeterministic=true,
		    description="Prefixes the string passed as the first argument with " +
		    "the string passed as the second argument the number of times indicated by the " +
		    "third argument. " +
		    "If the third argument is not a positive integer, the first argument is returned unchanged. " +
		    "If the first argument is empty, the result will be empty."
			)	
	public static String prefixNTimes(String input, String prefix, BigInteger n) {
		if (input == null) {
			return null;
		}
		if (prefix == null) {
			return input;
		}
		// Zero, negative or missing counts return the input unchanged.
		if (n == null || n.signum() < 1) {
			return input;
		}
		StringBuilder sb = new StringBuilder();
		// Example: input "x", prefix "ab", n 3 gives "abababx".
		for (int i=0; i < n.intValue(); i++) {
			sb.append(prefix);
		}
		sb.append(input);
		return sb.toString();
	}
	
	@XPathFunction(
			namespaceName=NAMESPACE_NAME,
		    localName="monitor-model-id",
		    isSelfContained=true,
		    isDeterministic=true,
		    description="Returns the monitor model id."
			)
	public static String monitorModelId( ) {
		String retVal = "UNKNOWN";
		try {
			// Reads the static GUID field by reflection, so this class compiles and runs without
			// that model class; the fallback "UNKNOWN" stays when the class or field is absent or
			// inaccessible.
			retVal = Class.forName("com.ibm.wbimonitor.MonitoringModel").getField("GUID").get(null).toString();
		} catch (IllegalAccessException e) {

		} catch (ClassNotFoundException e) {

		} catch (NoSuchFieldException e) {

		}
		return retVal;
	}
	
}

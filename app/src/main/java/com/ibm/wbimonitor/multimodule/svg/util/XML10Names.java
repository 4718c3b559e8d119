/*
 * Checks strings against the XML name character classes and rewrites any string into NMTOKEN form.
 * The public methods walk their input one Unicode code point at a time and test each one with
 * isNameChar or isNCNameChar. Those two combine the private class tests, which are fixed tables of
 * inclusive ranges and single values, all checked through inRange. convertToNMTOKEN also takes a
 * caller-supplied Converter that decides what replaces each rejected code point. The class keeps
 * no mutable state, so its methods need no particular call order.
 */
package com.ibm.wbimonitor.multimodule.svg.util;

/**
 * Names and NMTOKENs defined in the XML 1.0 specification.
 */
public class XML10Names {
    public static final String COPYRIGHT = "Copyright Example Vendor 2011";

    /**
     * Callback used only by convertToNMTOKEN. It is called once for each rejected code point, in
     * left-to-right order of the input.
     */
    public interface Converter {
        /**
         * Receives the whole code point, so a character outside the Basic Multilingual Plane
         * arrives as one int rather than two surrogates. The returned sequence is appended as is
         * and never checked. Returning an empty sequence deletes the character, and returning
         * "_x20_" for a space turns "a b" into "a_x20_b".
         */
        CharSequence convert(int codePoint);
    }

    /**
     * Returns true if the value is non-empty and every code point is a NameChar.
     */
    public static boolean isNMTOKEN(String value) {
        // Null and the empty string are both rejected here, so the loop below always sees at least
        // one code point.
        if (value == null || value.length() == 0)
            return false;

        int i = 0;
        final int length = value.length();
        while (i < length) {
            // codePointAt reads a valid surrogate pair as one value. An unpaired surrogate comes
            // back as its own char value, from 0xD800 to 0xDFFF, which no table contains, so it
            // fails the test.
            int codePoint = value.codePointAt(i);
            if (!isNameChar(codePoint))
                return false;

            // Advancing by charCount (1 or 2) keeps i on a code point boundary. Stepping by 1
            // would land on the low half of a pair and test it as if it were a separate character.
            i += Character.charCount(codePoint);
        }

        // Reached only when every code point passed, for example for "a:b" or "1.0-x". A single
        // space makes the method return false earlier.
        return true;
    }

    /**
     * Replaces every code point that is not a NameChar with the converter's output.
     */
    public static String convertToNMTOKEN(String value, Converter converter) {
        // Created lazily and stays null while every code point is accepted. In that case the
        // method returns the same String instance it was given, with no copying.
        StringBuilder sb = null;

        int i = 0;
        // Not final, unlike in isNMTOKEN, because it is shrunk together with value each time a
        // rejected code point is cut off, so it always equals value.length().
        int length = value.length();
        while (i < length) {
            int codePoint = value.codePointAt(i);
            // On a rejected code point, the accepted prefix is flushed, the converter output is
            // appended, and scanning restarts on the rest of the string.
            if (!isNameChar(codePoint)) {
                if (sb == null)
                    sb = new StringBuilder();

                // i points at the rejected code point, so substring(0, i) is exactly the run of
                // accepted code points since the last cut.
                sb.append(value.substring(0, i));
                // value now holds only the text after the rejected code point, skipping both chars
                // of a surrogate pair. The original string object passed in is not modified.
                value = value.substring(i + Character.charCount(codePoint));
                // Keeps length equal to the new value.length(). Without this the loop would keep
                // running past the end of the shortened string, and codePointAt would throw
                // StringIndexOutOfBoundsException.
                length -= i + Character.charCount(codePoint);

                // Called only after the prefix is appended, so the replacement lands in the same
                // position as the character it replaces.
                CharSequence cs = converter.convert(codePoint);
                sb.append(cs);

                // Restarts the scan at the start of the remainder. Trace for "a b" with a
                // converter returning "_": 'a' passes and i becomes 1. The space is rejected, so
                // "a" is appended, value becomes "b", length becomes 3 - 2 = 1, "_" is appended
                // and i is reset to 0. 'b' then passes, the loop ends, and "a_b" is returned.
                i = 0;
            } else {
                i += Character.charCount(codePoint);
            }
        }
        
        // Appends the unscanned-for-cuts tail, the code points accepted after the last rejection,
        // which are still sitting in value.
        if (sb != null) {
            sb.append(value);
            return sb.toString();
        } else {
            // No code point was rejected, so the input comes back unchanged. An empty string
            // returns "" here, even though "" is not an NMTOKEN. Null input throws
            // NullPointerException at value.length() instead of returning anything.
            return value;
        }
    }

    /**
     * Returns true if the value starts with '_' or a letter and continues with NCNameChars.
     */
    public static boolean isNCName(String value) {
        // Null and empty input return false, matching isNMTOKEN.
        if (value == null || value.length() == 0)
            return false;

        // The first code point has a stricter rule than the rest. Digits, '.', '-', combining
        // characters and extenders are allowed later but not here, so "x1" passes while "1x" and
        // "-x" fail.
        int codePoint = value.codePointAt(0);
        if (!(codePoint == '_' || isLetter(codePoint)))
            return false;

        // Starts the loop after the first code point, which is 2 chars wide when it is a surrogate
        // pair.
        int i = Character.charCount(codePoint);

        int length = value.length();
        while (i < length) {
            codePoint = value.codePointAt(i);

            // isNCNameChar has no ':', so a colon anywhere makes the value fail; "a:b" is a valid
            // NMTOKEN but not an NCName.
            if (!isNCNameChar(codePoint))
                return false;

            i += Character.charCount(codePoint);
        }

        // Reached only when the first code point is '_' or a letter and every later one is an
        // NCNameChar.
        return true;
    }

    /**
     * The only difference between the NMTOKEN test and the NCName test is this extra acceptance of
     * ':'.
     */
    private static boolean isNameChar(int codePoint) {
        return isNCNameChar(codePoint) || codePoint == ':';
    }

    /**
     * Short-circuit OR over the class tests, so the first matching class ends the check. Their
     * order changes only speed, not the result.
     */
    private static boolean isNCNameChar(int codePoint) {
        return isLetter(codePoint)
                || isDigit(codePoint)
                || codePoint == '.'
                || codePoint == '-'
                || codePoint == '_'
                || isCombiningChar(codePoint)
                || isExtender(codePoint);
    }

    /**
     * Matches a fixed list of single code points and three inclusive ranges. Every value lies
     * below 0x10000.
     */
    private static boolean isExtender(int codePoint) {
        return codePoint == 0x00b7
                || codePoint == 0x02d0
                || codePoint == 0x02d1
                || codePoint == 0x0387
                || codePoint == 0x0640
                || codePoint == 0x0e46
                || codePoint == 0x0ec6
                || codePoint == 0x3005
                || inRange(codePoint, 0x3031, 0x3035)
                || inRange(codePoint, 0x309d, 0x309e)
                || inRange(codePoint, 0x30fc, 0x30fe);
    }

    /**
     * Inclusive ranges and single code points, all below 0x10000. A code point counted here is
     * accepted by isNCNameChar but rejected as the first code point of an NCName, because isNCName
     * tests only '_' and isLetter there.
     */
    private static boolean isCombiningChar(int codePoint) {
        return inRange(codePoint, 0x0300, 0x0345)
                || inRange(codePoint, 0x0360, 0x0361)
                || inRange(codePoint, 0x0483, 0x0486)
                || inRange(codePoint, 0x0591, 0x05a1)
                || inRange(codePoint, 0x05a3, 0x05b9)
                || inRange(codePoint, 0x05bb, 0x05bd)
                || codePoint == 0x05bf
                || inRange(codePoint, 0x05c1, 0x05c2)
                || codePoint == 0x05c4
                || inRange(codePoint, 0x064b, 0x0652)
                || codePoint == 0x0670
                || inRange(codePoint, 0x06d6, 0x06e4)
                || inRange(codePoint, 0x06e7, 0x06e8)
                || inRange(codePoint, 0x06ea, 0x06ed)
                || inRange(codePoint, 0x0901, 0x0903)
                || codePoint == 0x093c
                || inRange(codePoint, 0x093e, 0x094d)
                || inRange(codePoint, 0x0951, 0x0954)
                || inRange(codePoint, 0x0962, 0x0963)
                || inRange(codePoint, 0x0981, 0x0983)
                || codePoint == 0x09bc
                || codePoint == 0x09be
                || codePoint == 0x09bf
                || inRange(codePoint, 0x09c0, 0x09c4)
                || inRange(codePoint, 0x09c7, 0x09c8)
                || inRange(codePoint, 0x09cb, 0x09cd)
                || codePoint == 0x09d7
                || inRange(codePoint, 0x09e2, 0x09e3)
                || codePoint == 0x0a02
                || codePoint == 0x0a3c
                || codePoint == 0x0a3e
                || codePoint == 0x0a3f
                || inRange(codePoint, 0x0a40, 0x0a42)
                || inRange(codePoint, 0x0a47, 0x0a48)
                || inRange(codePoint, 0x0a4b, 0x0a4d)
                || inRange(codePoint, 0x0a70, 0x0a71)
                || inRange(codePoint, 0x0a81, 0x0a83)
                || codePoint == 0x0abc
                || inRange(codePoint, 0x0abe, 0x0ac5)
                || inRange(codePoint, 0x0ac7, 0x0ac9)
                || inRange(codePoint, 0x0acb, 0x0acd)
                || inRange(codePoint, 0x0b01, 0x0b03)
                || codePoint == 0x0b3c
                || inRange(codePoint, 0x0b3e, 0x0b43)
                || inRange(codePoint, 0x0b47, 0x0b48)
                || inRange(codePoint, 0x0b4b, 0x0b4d)
                || inRange(codePoint, 0x0b56, 0x0b57)
                || inRange(codePoint, 0x0b82, 0x0b83)
                || inRange(codePoint, 0x0bbe, 0x0bc2)
                || inRange(codePoint, 0x0bc6, 0x0bc8)
                || inRange(codePoint, 0x0bca, 0x0bcd)
                || codePoint == 0x0bd7
                || inRange(codePoint, 0x0c01, 0x0c03)
                || inRange(codePoint, 0x0c3e, 0x0c44)
                || inRange(codePoint, 0x0c46, 0x0c48)
                || inRange(codePoint, 0x0c4a, 0x0c4d)
                || inRange(codePoint, 0x0c55, 0x0c56)
                || inRange(codePoint, 0x0c82, 0x0c83)
                || inRange(codePoint, 0x0cbe, 0x0cc4)
                || inRange(codePoint, 0x0cc6, 0x0cc8)
                || inRange(codePoint, 0x0cca, 0x0ccd)
                || inRange(codePoint, 0x0cd5, 0x0cd6)
                || inRange(codePoint, 0x0d02, 0x0d03)
                || inRange(codePoint, 0x0d3e, 0x0d43)
                || inRange(codePoint, 0x0d46, 0x0d48)
                || inRange(codePoint, 0x0d4a, 0x0d4d)
                || codePoint == 0x0d57
                || codePoint == 0x0e31
                || inRange(codePoint, 0x0e34, 0x0e3a)
                || inRange(codePoint, 0x0e47, 0x0e4e)
                || codePoint == 0x0eb1
                || inRange(codePoint, 0x0eb4, 0x0eb9)
                || inRange(codePoint, 0x0ebb, 0x0ebc)
                || inRange(codePoint, 0x0ec8, 0x0ecd)
                || inRange(codePoint, 0x0f18, 0x0f19)
                || codePoint == 0x0f35
                || codePoint == 0x0f37
                || codePoint == 0x0f39
                || inRange(codePoint, 0x0f3e, 0x0f3f)
                || inRange(codePoint, 0x0f71, 0x0f84)
                || inRange(codePoint, 0x0f86, 0x0f8b)
                || inRange(codePoint, 0x0f90, 0x0f95)
                || codePoint == 0x0f97
                || inRange(codePoint, 0x0f99, 0x0fad)
                || inRange(codePoint, 0x0fb1, 0x0fb7)
                || codePoint == 0x0fb9
                || inRange(codePoint, 0x20d0, 0x20dc)
                || codePoint == 0x20e1
                || inRange(codePoint, 0x302a, 0x302f)
                || inRange(codePoint, 0x3099, 0x309a);
    }

    /**
     * Fifteen inclusive ranges of ten or nine code points each; the first, 0x0030 to 0x0039,
     * covers ASCII '0' to '9'. Only Basic Multilingual Plane values can match.
     */
    private static boolean isDigit(int codePoint) {
        return inRange(codePoint, 0x0030, 0x0039)
                || inRange(codePoint, 0x0660, 0x0669)
                || inRange(codePoint, 0x06f0, 0x06f9)
                || inRange(codePoint, 0x0966, 0x096f)
                || inRange(codePoint, 0x09e6, 0x09ef)
                || inRange(codePoint, 0x0a66, 0x0a6f)
                || inRange(codePoint, 0x0ae6, 0x0aef)
                || inRange(codePoint, 0x0b66, 0x0b6f)
                || inRange(codePoint, 0x0be7, 0x0bef)
                || inRange(codePoint, 0x0c66, 0x0c6f)
                || inRange(codePoint, 0x0ce6, 0x0cef)
                || inRange(codePoint, 0x0d66, 0x0d6f)
                || inRange(codePoint, 0x0e50, 0x0e59)
                || inRange(codePoint, 0x0ed0, 0x0ed9)
                || inRange(codePoint, 0x0f20, 0x0f29);
    }

    /**
     * The union of isBaseChar and isIdeographic. It is the only class besides '_' that isNCName
     * accepts as the first code point.
     */
    private static boolean isLetter(int codePoint) {
        return isBaseChar(codePoint)
                || isIdeographic(codePoint);
    }

    /**
     * One large inclusive range, 0x4e00 to 0x9fa5, plus a single value and a short range. Like
     * every table here, it has no entries at or above 0x10000, so supplementary code points are
     * never letters.
     */
    private static boolean isIdeographic(int codePoint) {
        return inRange(codePoint, 0x4e00, 0x9fa5)
                || codePoint == 0x3007
                || inRange(codePoint, 0x3021, 0x3029);
    }

    /**
     * The largest table, with ASCII 'A' to 'Z' (0x41 to 0x5a) and 'a' to 'z' (0x61 to 0x7a) first
     * and the rest in ascending order. Its highest value is 0xd7a3, just below the surrogate
     * range, so surrogate char values never match.
     */
    private static boolean isBaseChar(int codePoint) {
        return inRange(codePoint, 0x0041, 0x005a)
                || inRange(codePoint, 0x0061, 0x007a)
                || inRange(codePoint, 0x00c0, 0x00d6)
                || inRange(codePoint, 0x00d8, 0x00f6)
                || inRange(codePoint, 0x00f8, 0x00ff)
                || inRange(codePoint, 0x0100, 0x0131)
                || inRange(codePoint, 0x0134, 0x013e)
                || inRange(codePoint, 0x0141, 0x0148)
                || inRange(codePoint, 0x014a, 0x017e)
                || inRange(codePoint, 0x0180, 0x01c3)
                || inRange(codePoint, 0x01cd, 0x01f0)
                || inRange(codePoint, 0x01f4, 0x01f5)
                || inRange(codePoint, 0x01fa, 0x0217)
                || inRange(codePoint, 0x0250, 0x02a8)
                || inRange(codePoint, 0x02bb, 0x02c1)
                || codePoint == 0x0386
                || inRange(codePoint, 0x0388, 0x038a)
                || codePoint == 0x038c
                || inRange(codePoint, 0x038e, 0x03a1)
                || inRange(codePoint, 0x03a3, 0x03ce)
                || inRange(codePoint, 0x03d0, 0x03d6)
                || codePoint == 0x03da
                || codePoint == 0x03dc
                || codePoint == 0x03de
                || codePoint == 0x03e0
                || inRange(codePoint, 0x03e2, 0x03f3)
                || inRange(codePoint, 0x0401, 0x040c)
                || inRange(codePoint, 0x040e, 0x044f)
                || inRange(codePoint, 0x0451, 0x045c)
                || inRange(codePoint, 0x045e, 0x0481)
                || inRange(codePoint, 0x0490, 0x04c4)
                || inRange(codePoint, 0x04c7, 0x04c8)
                || inRange(codePoint, 0x04cb, 0x04cc)
                || inRange(codePoint, 0x04d0, 0x04eb)
                || inRange(codePoint, 0x04ee, 0x04f5)
                || inRange(codePoint, 0x04f8, 0x04f9)
                || inRange(codePoint, 0x0531, 0x0556)
                || codePoint == 0x0559
                || inRange(codePoint, 0x0561, 0x0586)
                || inRange(codePoint, 0x05d0, 0x05ea)
                || inRange(codePoint, 0x05f0, 0x05f2)
                || inRange(codePoint, 0x0621, 0x063a)
                || inRange(codePoint, 0x0641, 0x064a)
                || inRange(codePoint, 0x0671, 0x06b7)
                || inRange(codePoint, 0x06ba, 0x06be)
                || inRange(codePoint, 0x06c0, 0x06ce)
                || inRange(codePoint, 0x06d0, 0x06d3)
                || codePoint == 0x06d5
                || inRange(codePoint, 0x06e5, 0x06e6)
                || inRange(codePoint, 0x0905, 0x0939)
                || codePoint == 0x093d
                || inRange(codePoint, 0x0958, 0x0961)
                || inRange(codePoint, 0x0985, 0x098c)
                || inRange(codePoint, 0x098f, 0x0990)
                || inRange(codePoint, 0x0993, 0x09a8)
                || inRange(codePoint, 0x09aa, 0x09b0)
                || codePoint == 0x09b2
                || inRange(codePoint, 0x09b6, 0x09b9)
                || inRange(codePoint, 0x09dc, 0x09dd)
                || inRange(codePoint, 0x09df, 0x09e1)
                || inRange(codePoint, 0x09f0, 0x09f1)
                || inRange(codePoint, 0x0a05, 0x0a0a)
                || inRange(codePoint, 0x0a0f, 0x0a10)
                || inRange(codePoint, 0x0a13, 0x0a28)
                || inRange(codePoint, 0x0a2a, 0x0a30)
                || inRange(codePoint, 0x0a32, 0x0a33)
                || inRange(codePoint, 0x0a35, 0x0a36)
                || inRange(codePoint, 0x0a38, 0x0a39)
                || inRange(codePoint, 0x0a59, 0x0a5c)
                || codePoint == 0x0a5e
                || inRange(codePoint, 0x0a72, 0x0a74)
                || inRange(codePoint, 0x0a85, 0x0a8b)
                || codePoint == 0x0a8d
                || inRange(codePoint, 0x0a8f, 0x0a91)
                || inRange(codePoint, 0x0a93, 0x0aa8)
                || inRange(codePoint, 0x0aaa, 0x0ab0)
                || inRange(codePoint, 0x0ab2, 0x0ab3)
                || inRange(codePoint, 0x0ab5, 0x0ab9)
                || codePoint == 0x0abd
                || codePoint == 0x0ae0
                || inRange(codePoint, 0x0b05, 0x0b0c)
                || inRange(codePoint, 0x0b0f, 0x0b10)
                || inRange(codePoint, 0x0b13, 0x0b28)
                || inRange(codePoint, 0x0b2a, 0x0b30)
                || inRange(codePoint, 0x0b32, 0x0b33)
                || inRange(codePoint, 0x0b36, 0x0b39)
                || codePoint == 0x0b3d
                || inRange(codePoint, 0x0b5c, 0x0b5d)
                || inRange(codePoint, 0x0b5f, 0x0b61)
                || inRange(codePoint, 0x0b85, 0x0b8a)
                || inRange(codePoint, 0x0b8e, 0x0b90)
                || inRange(codePoint, 0x0b92, 0x0b95)
                || inRange(codePoint, 0x0b99, 0x0b9a)
                || codePoint == 0x0b9c
                || inRange(codePoint, 0x0b9e, 0x0b9f)
                || inRange(codePoint, 0x0ba3, 0x0ba4)
                || inRange(codePoint, 0x0ba8, 0x0baa)
                || inRange(codePoint, 0x0bae, 0x0bb5)
                || inRange(codePoint, 0x0bb7, 0x0bb9)
                || inRange(codePoint, 0x0c05, 0x0c0c)
                || inRange(codePoint, 0x0c0e, 0x0c10)
                || inRange(codePoint, 0x0c12, 0x0c28)
                || inRange(codePoint, 0x0c2a, 0x0c33)
                || inRange(codePoint, 0x0c35, 0x0c39)
                || inRange(codePoint, 0x0c60, 0x0c61)
                || inRange(codePoint, 0x0c85, 0x0c8c)
                || inRange(codePoint, 0x0c8e, 0x0c90)
                || inRange(codePoint, 0x0c92, 0x0ca8)
                || inRange(codePoint, 0x0caa, 0x0cb3)
                || inRange(codePoint, 0x0cb5, 0x0cb9)
                || codePoint == 0x0cde
                || inRange(codePoint, 0x0ce0, 0x0ce1)
                || inRange(codePoint, 0x0d05, 0x0d0c)
                || inRange(codePoint, 0x0d0e, 0x0d10)
                || inRange(codePoint, 0x0d12, 0x0d28)
                || inRange(codePoint, 0x0d2a, 0x0d39)
                || inRange(codePoint, 0x0d60, 0x0d61)
                || inRange(codePoint, 0x0e01, 0x0e2e)
                || codePoint == 0x0e30
                || inRange(codePoint, 0x0e32, 0x0e33)
                || inRange(codePoint, 0x0e40, 0x0e45)
                || inRange(codePoint, 0x0e81, 0x0e82)
                || codePoint == 0x0e84
                || inRange(codePoint, 0x0e87, 0x0e88)
                || codePoint == 0x0e8a
                || codePoint == 0x0e8d
                || inRange(codePoint, 0x0e94, 0x0e97)
                || inRange(codePoint, 0x0e99, 0x0e9f)
                || inRange(codePoint, 0x0ea1, 0x0ea3)
                || codePoint == 0x0ea5
                || codePoint == 0x0ea7
                || inRange(codePoint, 0x0eaa, 0x0eab)
                || inRange(codePoint, 0x0ead, 0x0eae)
                || codePoint == 0x0eb0
                || inRange(codePoint, 0x0eb2, 0x0eb3)
                || codePoint == 0x0ebd
                || inRange(codePoint, 0x0ec0, 0x0ec4)
                || inRange(codePoint, 0x0f40, 0x0f47)
                || inRange(codePoint, 0x0f49, 0x0f69)
                || inRange(codePoint, 0x10a0, 0x10c5)
                || inRange(codePoint, 0x10d0, 0x10f6)
                || codePoint == 0x1100
                || inRange(codePoint, 0x1102, 0x1103)
                || inRange(codePoint, 0x1105, 0x1107)
                || codePoint == 0x1109
                || inRange(codePoint, 0x110b, 0x110c)
                || inRange(codePoint, 0x110e, 0x1112)
                || codePoint == 0x113c
                || codePoint == 0x113e
                || codePoint == 0x1140
                || codePoint == 0x114c
                || codePoint == 0x114e
                || codePoint == 0x1150
                || inRange(codePoint, 0x1154, 0x1155)
                || codePoint == 0x1159
                || inRange(codePoint, 0x115f, 0x1161)
                || codePoint == 0x1163
                || codePoint == 0x1165
                || codePoint == 0x1167
                || codePoint == 0x1169
                || inRange(codePoint, 0x116d, 0x116e)
                || inRange(codePoint, 0x1172, 0x1173)
                || codePoint == 0x1175
                || codePoint == 0x119e
                || codePoint == 0x11a8
                || codePoint == 0x11ab
                || inRange(codePoint, 0x11ae, 0x11af)
                || inRange(codePoint, 0x11b7, 0x11b8)
                || codePoint == 0x11ba
                || inRange(codePoint, 0x11bc, 0x11c2)
                || codePoint == 0x11eb
                || codePoint == 0x11f0
                || codePoint == 0x11f9
                || inRange(codePoint, 0x1e00, 0x1e9b)
                || inRange(codePoint, 0x1ea0, 0x1ef9)
                || inRange(codePoint, 0x1f00, 0x1f15)
                || inRange(codePoint, 0x1f18, 0x1f1d)
                || inRange(codePoint, 0x1f20, 0x1f45)
                || inRange(codePoint, 0x1f48, 0x1f4d)
                || inRange(codePoint, 0x1f50, 0x1f57)
                || codePoint == 0x1f59
                || codePoint == 0x1f5b
                || codePoint == 0x1f5d
                || inRange(codePoint, 0x1f5f, 0x1f7d)
                || inRange(codePoint, 0x1f80, 0x1fb4)
                || inRange(codePoint, 0x1fb6, 0x1fbc)
                || codePoint == 0x1fbe
                || inRange(codePoint, 0x1fc2, 0x1fc4)
                || inRange(codePoint, 0x1fc6, 0x1fcc)
                || inRange(codePoint, 0x1fd0, 0x1fd3)
                || inRange(codePoint, 0x1fd6, 0x1fdb)
                || inRange(codePoint, 0x1fe0, 0x1fec)
                || inRange(codePoint, 0x1ff2, 0x1ff4)
                || inRange(codePoint, 0x1ff6, 0x1ffc)
                || codePoint == 0x2126
                || inRange(codePoint, 0x212a, 0x212b)
                || codePoint == 0x212e
                || inRange(codePoint, 0x2180, 0x2182)
                || inRange(codePoint, 0x3041, 0x3094)
                || inRange(codePoint, 0x30a1, 0x30fa)
                || inRange(codePoint, 0x3105, 0x312c)
                || inRange(codePoint, 0xac00, 0xd7a3);
    }

    /**
     * Both bounds are inclusive. inRange(0x39, 0x30, 0x39) is true, and inRange(0x3a, 0x30, 0x39)
     * is false.
     */
    private static final boolean inRange(int codePoint, int start, int end) {
        return codePoint >= start && codePoint <= end;
    }
}

package com.ibm.wbimonitor.ice;

import java.util.Map;
import java.util.Set;

/**
 * Miscellaneous utility methods.
 */
public class Utils {

  public final static String COPYRIGHT = "Copyright Example Vendor 2008,2009.";
  /**
   * Replaces plain <LF> with <CR><LF>. Given a Java String, obtain a String
   * that replaces <LF> with <CR> followed by <LF>.
   *
   * The <CR> will not be inserted in the following cases:
   *   - already is preceded by a <CR>
   *
   * @param inputString The given Java String.
   *
   * @return The input with every <LF> not preceded by <CR> replaced by <CR><LF>.
   */
  public static String addCR(String inputString){
    StringBuilder  sb = new StringBuilder();
    Character cLast = null;
    for(int j = 0; j < inputString.length(); j++){
      char c = inputString.charAt(j);
      // cLast is null for the first character, so a leading LF also gets a CR, and a lone CR is
      // left as it is. Running the method twice gives the same result as once. For example,
      // "a\nb\r\nc" becomes "a\r\nb\r\nc".
      if((c == '\n') && (cLast == null || cLast.charValue() != '\r'))
        sb.append('\r');
      sb.append(c);
      cLast = c;
    }
    return sb.toString();
  }
  /**
   * Compares two maps, using the equals() method of each object in the map
   * 
   * @param map1 The first map.
   * @param map2 The second map.
   * @return <code>true</code> if all the pairs in the maps are equal using equal else <code>false</code>
   */
  public static <K, V> boolean mapsAreEqual(Map<K, V> map1, Map<K, V> map2) {
    if (map1 == null && map2 == null)
      return true;
    if (map1 == null && map2 != null)
      return false;
    else if (map1 != null && map2 == null)
      return false;
  
    if (map1 == map2)
      return true;
    // With equal sizes, finding every key of map1 in map2 means both maps have the same key set.
    if (map1.size() != map2.size())
      return false;
  
    Set<K> map2Keys = map2.keySet();
  
    // The sets of keys must be the same. For each key the values are compared.
    for (Map.Entry<K, V> entry : map1.entrySet()) {
      K key = entry.getKey();
      V value = entry.getValue();

      // This check is kept apart from get(), because get() returns null both for a missing key and
      // for a key mapped to null.
      if (!map2Keys.contains(key))
        return false;

      V map2Value = map2.get(key);
      if (value == null) {
        if (map2Value != null)
          return false;
      }
      else if (value != map2Value && !value.equals(map2Value))
          return false;
    }
    return true;
  }

  /**
   * Replaces the last occurrence of an old string that we expect to find
   * in an "original" string with a new string.
   *
   * @param originalString Original string containing an old string that must be replaced.
   * @param oldString  The string to be replaced
   * @param newString  The new string to be put into the place in originalString previously
   *  occupied by oldString.
   *
   * @return The original string with its new string. 
   *
   * @throws IllegalArgumentException if the old string does not occur in the original string.
   */
  public static String replaceLastOccurrenceOf(String originalString,
                                               String oldString,
                                               String newString)
                       throws IllegalArgumentException {
    
    // Start index of the last occurrence of the old string
    int startIndex = originalString.lastIndexOf(oldString);
    String result = null;
    try {
      // When oldString is absent, lastIndexOf gives -1 and substring throws, which is turned into
      // the IllegalArgumentException below. For example, ("a.b.c", ".", "/") gives "a.b/c".
      result = originalString.substring(0, startIndex)
                  + newString
                  + originalString.substring(startIndex+oldString.length());
    } catch (IndexOutOfBoundsException e) {
      throw new IllegalArgumentException("The string to be replaced '"
                                        + oldString
                                        + "' was not found in '"
                                        + originalString
                                        + "'.");
    }
    return result;
    
  }

}

package com.ibm.wbimonitor.xml.core.mm.emf2dom.translator;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.common.internal.emf.resource.GenericTranslator;

/**
 * Translates between a space-separated string and a list of shape ids.
 */
public class ShapesTranslator extends GenericTranslator
{
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";
  
  public static final String SPACE = " ";

  public ShapesTranslator(String feature1, EStructuralFeature feature2, int feature3)
  {
    super(feature1, feature2, feature3);
  }

  /**
   * Convert the string to a list of shape ids.
   */
  public Object convertStringToValue(String value, EObject owner)
  {
    // Null or empty input gives null, not an empty list. Runs of spaces collapse, so "a  b" gives
    // [a, b], while "   " gives an empty list. Only spaces split; tabs stay inside ids.
    List result = null;

    if (value != null && value.length()>0) {
      result = new ArrayList();
      StringTokenizer st = new StringTokenizer(value, SPACE);
      while (st.hasMoreTokens()) {
        String next = st.nextToken();
        result.add(next);
      }
    }

    return result;
  }

  /**
   * Convert the list of shape ids to a string.
   */
  public String convertValueToString(Object value, EObject owner)
  {
    // ["a", "b", "c"] becomes "a b c", and an empty list becomes "". An id containing a space
    // would split into two when read back.
    if (value != null && value instanceof List) {
      List aList = (List) value;
      StringBuffer s = new StringBuffer();
      //concatenate
      for (int i=0; i<aList.size(); i++) {
        s.append(aList.get(i));

        if (i < aList.size() -1 ){
          // add extra space to separate words, except for the last word
          s.append(SPACE);
        }
      }
      
      return s.toString();
    }
    
    
    return super.convertValueToString(value, owner);
  }

  
  
}

package com.ibm.wbimonitor.xml.gen.wid.util;

import com.ibm.etools.wsdl.ExtensibilityElement;
import com.ibm.etools.wsdl.ExtensibleElement;
import com.ibm.wbit.bpel.Activity;
import com.ibm.wbit.bpel.Flow;
import com.ibm.wbit.bpel.Sequence;

import java.util.Iterator;

public class RuleHandlerUtils {
  
  public static final String COPYRIGHT = Constants.COPYRIGHT;
  
  /**
   * Return the first extensibility element of the specified type from the 
   * element if it exists.  If not, return null.
   * 
   * @param haystack The Elemenet from which we want to extract the extensibility element
   * @param needle The type of the desired extensibility element
   * @return  Null if no such element is found, otherwise extensibility element
   */
  public static ExtensibilityElement getExtensibilityElement(ExtensibleElement haystack, Class needle){
    ExtensibilityElement e = null;
    Iterator it = haystack.getEExtensibilityElements().iterator();
    while (it.hasNext()){
      e = (ExtensibilityElement)it.next();
      // Exact class match, so instances of subclasses of needle are skipped, unlike in
      // getNestedActivity.
      if (e.getClass() == needle) {
        return e;
      }
    }
    return null;
  }
  
  /**
   * @param parent Flow activity who's children we are looking in
   * @param childType Type to look for
   * @return null if not found, first found instance otherwise 
   */
  public static Activity getNestedActivity(Flow parent, Class childType) {
    Activity activity = null;
    Iterator it = parent.getActivities().iterator();
    while (it.hasNext()) {
      activity = (Activity) it.next();
      // isAssignableFrom also accepts subclasses and implementations of childType. Only direct
      // children are searched, not deeper nesting.
      if (childType.isAssignableFrom(activity.getClass())) {
        return activity;
      }
    }
    return null;
  }

  /**
   * @param parent
   * @param childType
   * @return null if not found, first found instance otherwise
   */
  public static Activity getNestedActivity(Sequence parent, Class childType) {
    Activity activity = null;
    Iterator it = parent.getActivities().iterator();
    while (it.hasNext()) {
      activity = (Activity) it.next();
      // Same rule as the Flow variant: first direct child assignable to childType.
      if (childType.isAssignableFrom(activity.getClass())) {
        return activity;
      }
    }
    return null;
  }
  
  /**
  * Creates a string to be used as the mon target namespace based on the
  * process that we're currently in
  * @param bpelProcess
  * @return the target namespace and process name, separated by a colon
  */ 
   public static String createMonTargetNamespace(com.ibm.wbit.bpel.Process bpelProcess) {
     // Example: namespace "urn:a" and name "P" give "urn:a:P". A null part appears as "null".
     String targetNamespace = bpelProcess.getTargetNamespace() + ":" + bpelProcess.getName();
     return targetNamespace;
   }
  
}

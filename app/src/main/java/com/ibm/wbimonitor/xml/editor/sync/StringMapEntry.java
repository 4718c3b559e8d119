package com.ibm.wbimonitor.xml.editor.sync;

import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * A string to string map entry used in the namespace prefix map.
 */
public class StringMapEntry extends EStringToStringMapEntryImpl
{
  /**
   * MMVersionUtil creates instances and adds them to the prefix map feature as new entries.
   */
  public static final String COPYRIGHT = "Copyright Acme Software 2010."; //$NON-NLS-1$
}

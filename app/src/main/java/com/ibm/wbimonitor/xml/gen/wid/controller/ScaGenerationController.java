/*
 * Generation controller whose transformer is a Sca2MmTransformer, so inbound events follow that
 * class's session-id correlation.
 */
package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.wbimonitor.xml.gen.wid.util.Constants;

public class ScaGenerationController extends GenericGenerationController {
  
  public static final String COPYRIGHT = Constants.COPYRIGHT;
  
  /**
   * Constructor
   */
  public ScaGenerationController() {
    super();
  }
  
  public MmTransformer createTransformer() {
    return new Sca2MmTransformer (); 
  }
}

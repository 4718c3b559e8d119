package com.ibm.wbimonitor.debug.server;

import com.ibm.wbimonitor.ice.Constants;

public class AugmentedString
extends com.ibm.wbimonitor.ice.AugmentedString
{
  public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
  public static final long serialVersionUID = 0L;
  public AugmentedString( String theString )
  {
    super(theString
          , Constants.getEventAugmentationLabels().toArray( new String[ 0 ]));
  }
  public AugmentedString( com.ibm.wbimonitor.ice.AugmentedString as )
  {
    super( as.getTheString(), as.getAugmentations());
  }
  
}

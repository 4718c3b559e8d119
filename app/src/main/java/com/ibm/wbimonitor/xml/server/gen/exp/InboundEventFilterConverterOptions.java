/*
 * Marks filter converter options as inbound ones without adding state;
 * InboundEventFilterConverter.convert casts its options argument to this type, so callers must
 * pass an instance.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;

/**
 * Filter converter options for inbound event filters.
 */
public class InboundEventFilterConverterOptions extends FilterConverterOptions {

  public static final String COPYRIGHT = 
    "Copyright Example Vendor 2006, 2008.";

  public InboundEventFilterConverterOptions(MmAnalyzer mmAnalyzer,
      StaticContext staticContext) {
    super(mmAnalyzer, staticContext);
  }
}

/*
 * Settings type that the XPath 2.0 pre-filter converter's convert method casts its options to; it
 * adds no state and passes the analyzer and static context to its parent.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;

public class XPath20PreFilterConverterOptions extends FilterConverterOptions {

    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2009.";

    public XPath20PreFilterConverterOptions(MmAnalyzer mmAnalyzer, StaticContext staticContext)
    {
        super(mmAnalyzer, staticContext);
    }

}

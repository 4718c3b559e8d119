/*
 * Tests whether an XPath expression, with its prefix-to-URI map, compiles under the XSP
 * XPathCompiler. Returns null on success; otherwise returns a message holding the expression and
 * the full stack trace of the failure.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer;

import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ExpressionCompatibilityChecker {
    public static String isExpressionXspCompatible(String exp, Map<String, URI> ns) {
        String pathetic = "PatheticValidator"; //$NON-NLS-1$
        XPathAndNamespaceContext compiled = new XPathAndNamespaceContext(exp, new NamespaceContextImpl(ns), pathetic);
        List<XPathAndNamespaceContext> cand = Arrays.asList(new XPathAndNamespaceContext[] { compiled });
        try {
            // Any exception thrown during construction, checked or unchecked, counts as
            // incompatible and becomes the returned message.
            new XPathCompiler(cand);  // The work is done in the constructor.
            return null;  // It worked!!
        } catch (Exception ex) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            return "Expression: " + compiled + " will not work at runtime due to:\n" + sw.toString(); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}

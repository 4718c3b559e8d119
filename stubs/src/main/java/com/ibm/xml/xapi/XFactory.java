/*
 * Stand-in for the application server's XML API (com.ibm.xml.xapi): the factory of static contexts
 * and prepared XPath expressions, which the JDK's XPath (javax.xml.xpath) evaluates.
 */
package com.ibm.xml.xapi;

public class XFactory {

    public static XFactory newInstance() {
        return new XFactory();
    }

    public XStaticContext newStaticContext() {
        return new XStaticContext();
    }

    public XPathExecutable prepareXPath(String xpath, XStaticContext context) {
        return new XPathExecutable(xpath, context);
    }
}

/*
 * Stand-in for the application server's XML API (com.ibm.xml.xapi): a cursor over the items of an
 * XPath expression's value (nodes, or one atomic value as a string).
 */
package com.ibm.xml.xapi;

import java.util.List;

import javax.xml.namespace.QName;

import org.w3c.dom.Node;

public class XSequenceCursor {

    private final List<Object> items;

    private int index;

    XSequenceCursor(List<Object> items) {
        this.items = items;
    }

    public boolean toNext() {
        if (index + 1 < items.size()) {
            index++;
            return true;
        }
        return false;
    }

    public String getStringValue() {
        Object item = items.get(index);
        return item instanceof Node ? ((Node) item).getTextContent() : (String) item;
    }

    public long getLongValue() {
        return Long.parseLong(getStringValue().trim());
    }

    public double getDoubleValue() {
        return Double.parseDouble(getStringValue().trim());
    }

    /** The value as a prefixed name, its prefix resolved where the node stands. */
    public QName getQNameValue() {
        String value = getStringValue().trim();
        int colon = value.indexOf(':');
        String prefix = colon < 0 ? null : value.substring(0, colon);
        Object item = items.get(index);
        String uri = item instanceof Node ? ((Node) item).lookupNamespaceURI(prefix) : null;
        return new QName(uri == null ? "" : uri, value.substring(colon + 1), prefix == null ? "" : prefix);
    }
}

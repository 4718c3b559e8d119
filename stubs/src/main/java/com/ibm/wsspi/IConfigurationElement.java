/* Stand-in for the application server's extension registry: one element of an extension. */
package com.ibm.wsspi;

public interface IConfigurationElement {

    IConfigurationElement[] getChildren(String name);

    String getAttributeValue(String name);
}

/* Stand-in for the application server's extension registry: one extension of an extension point. */
package com.ibm.wsspi;

public interface IExtension {

    IConfigurationElement[] getConfigurationElements();
}

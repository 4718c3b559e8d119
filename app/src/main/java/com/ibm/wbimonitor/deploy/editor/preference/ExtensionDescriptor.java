/*
 * Adapts an extension configuration element to IPluginContribution, so WorkbenchActivityHelper can
 * tell whether activities hide it. Both ids come from the element's declaring extension.
 */
package com.ibm.wbimonitor.deploy.editor.preference;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.ui.IPluginContribution;

class ExtensionDescriptor implements IPluginContribution {
    
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006."; //$NON-NLS-1$
    
	private IConfigurationElement element;

	/**
	 * Create a new <code>ExtensionDescriptor</code> for the given configuration element.
	 * @param element
	 */
	public ExtensionDescriptor(IConfigurationElement element) {
		this.element = element;
	}
    
	public String getLocalId() {
		// The extension's simple id, not the element's, serves as the local id matched against
		// activity patterns.
		return element.getDeclaringExtension().getSimpleIdentifier();
	}

	public String getPluginId() {
        return element.getDeclaringExtension().getNamespace();
	}   
}

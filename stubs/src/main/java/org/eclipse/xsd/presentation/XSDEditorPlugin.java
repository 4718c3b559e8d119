/*
 * Stand-in for the XSD editor plug-in (org.eclipse.xsd.editor is not served): its message lookup.
 * The plug-in's own translations are not part of this program, so a key stands for itself.
 */
package org.eclipse.xsd.presentation;

public final class XSDEditorPlugin {
	public static final XSDEditorPlugin INSTANCE = new XSDEditorPlugin();

	private XSDEditorPlugin() {
	}

	public String getString(String key) {
		return key;
	}
}

/*
 * Stand-in for the SSE XML editor's image helper. Its icons are the XML editor plug-in's, which is not
 * rebuilt: images are looked up in a registry that starts empty.
 */
package org.eclipse.wst.xml.ui.internal.editor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

public class XMLEditorPluginImageHelper {
	private static final XMLEditorPluginImageHelper INSTANCE = new XMLEditorPluginImageHelper();

	private final Map<String, Image> images = new HashMap<String, Image>();

	public static XMLEditorPluginImageHelper getInstance() {
		return INSTANCE;
	}

	public Image getImage(String resource) {
		return images.get(resource);
	}
}

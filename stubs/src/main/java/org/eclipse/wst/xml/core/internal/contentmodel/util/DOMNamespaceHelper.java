/*
 * Stand-in for the WST XML namespace helper.
 */
package org.eclipse.wst.xml.core.internal.contentmodel.util;

public final class DOMNamespaceHelper {
	private DOMNamespaceHelper() {
	}

	/** The local part of a qualified name: "mm:metric" gives "metric". */
	public static String getUnprefixedName(String name) {
		int index = name.indexOf(':');
		return index == -1 ? name : name.substring(index + 1);
	}
}

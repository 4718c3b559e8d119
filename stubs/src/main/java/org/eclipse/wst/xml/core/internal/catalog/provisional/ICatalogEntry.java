/*
 * Stand-in for the WST XML catalog entry: a key (such as a namespace) mapped to the URI of a schema.
 */
package org.eclipse.wst.xml.core.internal.catalog.provisional;

public interface ICatalogEntry extends ICatalogElement {
	String getKey();

	String getURI();

	int getEntryType();
}

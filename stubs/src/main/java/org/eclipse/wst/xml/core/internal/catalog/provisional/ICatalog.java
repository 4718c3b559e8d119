/*
 * Stand-in for the WST XML catalog: the schemas known to the IDE, with references to further catalogs.
 */
package org.eclipse.wst.xml.core.internal.catalog.provisional;

public interface ICatalog {
	String getId();

	ICatalogEntry[] getCatalogEntries();

	INextCatalog[] getNextCatalogs();
}

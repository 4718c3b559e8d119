/*
 * Stand-in for the WST XML catalog's reference to a further catalog.
 */
package org.eclipse.wst.xml.core.internal.catalog.provisional;

public interface INextCatalog extends ICatalogElement {
	ICatalog getReferencedCatalog();
}

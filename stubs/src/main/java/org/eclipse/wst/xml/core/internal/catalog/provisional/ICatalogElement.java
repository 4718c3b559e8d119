/*
 * Stand-in for the WST XML catalog element: an entry or a reference of an XML catalog.
 */
package org.eclipse.wst.xml.core.internal.catalog.provisional;

public interface ICatalogElement {
	String getId();
}

/*
 * Stand-in for the WST XML core plug-in. Its default XML catalog refers to the user catalog and the
 * system catalog; with no IDE host to contribute schemas both hold no entries.
 */
package org.eclipse.wst.xml.core.internal;

import org.eclipse.wst.xml.core.internal.catalog.provisional.ICatalog;
import org.eclipse.wst.xml.core.internal.catalog.provisional.ICatalogEntry;
import org.eclipse.wst.xml.core.internal.catalog.provisional.INextCatalog;

public class XMLCorePlugin {
	private static final XMLCorePlugin DEFAULT = new XMLCorePlugin();

	private final ICatalog defaultCatalog = new Catalog("default_catalog", new INextCatalog[] {
			new NextCatalog(new Catalog("user_catalog", new INextCatalog[0])),
			new NextCatalog(new Catalog("system_catalog", new INextCatalog[0])) });

	public static XMLCorePlugin getDefault() {
		return DEFAULT;
	}

	public ICatalog getDefaultXMLCatalog() {
		return defaultCatalog;
	}

	private static class Catalog implements ICatalog {
		private final String id;
		private final INextCatalog[] nextCatalogs;

		Catalog(String id, INextCatalog[] nextCatalogs) {
			this.id = id;
			this.nextCatalogs = nextCatalogs;
		}

		public String getId() {
			return id;
		}

		public ICatalogEntry[] getCatalogEntries() {
			return new ICatalogEntry[0];
		}

		public INextCatalog[] getNextCatalogs() {
			return nextCatalogs.clone();
		}
	}

	private static class NextCatalog implements INextCatalog {
		private final ICatalog catalog;

		NextCatalog(ICatalog catalog) {
			this.catalog = catalog;
		}

		public String getId() {
			return catalog.getId();
		}

		public ICatalog getReferencedCatalog() {
			return catalog;
		}
	}
}

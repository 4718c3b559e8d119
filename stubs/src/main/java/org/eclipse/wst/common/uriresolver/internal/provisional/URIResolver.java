/*
 * Stand-in for the WST URI resolver: resolves a system id against the base location. Without a system id, a public id
 * (a schema's namespace) resolves through the XML catalog the plug-ins contribute
 * (org.eclipse.wst.xml.core.catalogContributions: a uri entry's name and its location in the contributing bundle).
 */
package org.eclipse.wst.common.uriresolver.internal.provisional;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;

public class URIResolver {

	/** The system id made absolute against the base location, else the catalog's file for the public id, or null. */
	public String resolve(String baseLocation, String publicId, String systemId) {
		if (systemId == null) {
			return publicId == null ? null : catalogEntry(publicId);
		}
		URI uri = URI.createURI(systemId);
		if (uri.isRelative() && baseLocation != null) {
			uri = uri.resolve(URI.createURI(baseLocation));
		}
		return uri.toString();
	}

	/** The file URL of the catalog's uri entry of the name, or null outside the platform or without an entry. */
	private static String catalogEntry(String name) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		for (IConfigurationElement catalog : registry.getConfigurationElementsFor("org.eclipse.wst.xml.core.catalogContributions")) {
			for (IConfigurationElement entry : catalog.getChildren("uri")) {
				if (name.equals(entry.getAttribute("name"))) {
					URL url = Platform.getBundle(entry.getContributor().getName()).getEntry(entry.getAttribute("uri"));
					try {
						return url == null ? null : FileLocator.toFileURL(url).toString();
					} catch (IOException e) {
						return null;
					}
				}
			}
		}
		return null;
	}
}

/*
 * Describes a workspace resource as an asset of a caller-chosen type without exposing content:
 * getContent is empty, dependencies are empty, and the name, ID and description getters return
 * null. isExternal is always true; identity comes from a URI built from the domain adapter ID and
 * the resource path, plus an optional repository identifier set later and handed out through
 * getAdapter.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.repository.integration.core.IAssetInfoProvider;
import com.ibm.repository.integration.core.IRelationshipProxy;
import com.ibm.repository.integration.core.Relationship;
import com.ibm.repository.integration.core.publish.IAssetIdentifier;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;

/**
 * External asset info provider for a resource that is external to us.
 * 
 * @see IAssetInfoProvider
 *
 */
public class ExternalAssetInfoProvider implements IAssetInfoProvider, IAdaptable {

	public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
	
	private String assetType;
	
	private IResource resource;
	
	/**
	 * Null until setAssetIdentifier is called.
	 */
	private IAssetIdentifier assetIdentifier;
	
	public ExternalAssetInfoProvider(String assetType, IResource resource) {
		this.assetType = assetType;
		this.resource = resource;
	}
	
	public URI[] getContent() {
		return new URI[0];
	}

	public Map<Object, Relationship> getDependencies() {
		return Collections.<Object, Relationship>emptyMap();
	}

	public String getDescription() {
		return null;
	}

	public String getDomainAdapterIdentifier() {
		return Activator.DOMAIN_ID;
	}

	public String getID() {
		return null;
	}

	public String getName() {
		return null;
	}

	public String getShortDescription() {
		return null;
	}

	public String getSourceDescriptor() {
		return null;
	}

	public String getType() {
		return assetType;
	}

	public URI getURI() {
		URI ret = null;
		try {
			// Puts the adapter ID in the scheme-specific part and the full path in the fragment,
			// e.g. dax:ID#/Proj/model.mm, which AssetDomainAdapter.timeOfLastChange reads back; a
			// syntax error leaves null.
			ret = new URI("dax", getDomainAdapterIdentifier(), resource.getFullPath().toPortableString());
		}
		catch(URISyntaxException use) {
			use.printStackTrace();
		}
		return ret;
	}
	
	public boolean isExternal() {
		return true;
	}
	
	/**
	 * Answers only IAssetIdentifier; any other class gets null.
	 */
	public Object getAdapter(Class adapter) {
		if (adapter.equals(IAssetIdentifier.class))
			return getAssetIdentifier();
		
		return null;
	}
	
	public IAssetIdentifier getAssetIdentifier(){
		return assetIdentifier;
	}
	
	public void setAssetIdentifier(IAssetIdentifier id) { 
		assetIdentifier = id;
	}

	public void addRelationshipProxies(IRelationshipProxy[] proxies) {
	}

	public String[] getTags() {
		return null;
	}
}

/*
 * Describes a single visualization file as a repository asset. Its content is just that file, it
 * declares no dependencies, its name is the file name without its last extension, and its URI is
 * built from the domain adapter identifier and the file's workspace path. getSourceDescriptor
 * records the containing folder when the file does not sit directly in a project.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.repository.integration.core.DomainSourceDescriptor;
import com.ibm.repository.integration.core.IAssetInfoProvider;
import com.ibm.repository.integration.core.IRelationshipProxy;
import com.ibm.repository.integration.core.Relationship;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

public class VisualizationAssetInfoProvider implements IAssetInfoProvider {
	public final static String COPYRIGHT = "Copyright Sample Vendor 2008.";	
	private AssetDomainAdapter assetDomainAdapter;
	private IFile source;
	private DomainSourceDescriptor domainSourceDescriptor;
	
	public VisualizationAssetInfoProvider(IFile visualizationFile, AssetDomainAdapter assetDomainAdapter) {
		this.assetDomainAdapter = assetDomainAdapter;
		this.source = visualizationFile;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getContent()
	 */
	public java.net.URI[] getContent() {
		// The file's location in the local file system is the only content item.
		URI[] contentArray = { source.getLocationURI() };
		return contentArray;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getDependencies()
	 */
	public Map<Object,Relationship> getDependencies() {
		// No dependencies are declared, so the publish carries only the file itself.
		return Collections.emptyMap();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getDescription()
	 */
	public String getDescription() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getDomainAdapterIdentifier()
	 */
	public String getDomainAdapterIdentifier() {
		return assetDomainAdapter.getDomainAdapterIdentifier();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getID()
	 */
	public String getID() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getName()
	 */
	public String getName() {
		String name = source.getName();
		// Cuts at the last dot, so views/sales.dash.xml gives sales.dash; a name without a dot
		// makes lastIndexOf return -1 and substring then throws.
		return name.substring(0, name.lastIndexOf('.'));
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getShortDescription()
	 */
	public String getShortDescription() {
		return Messages.bind(Messages.ShortDescription, getType());
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getType()
	 */
	public String getType() {
		return "WebSphere Business Monitor Visualization";
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getURI()
	 */
	public java.net.URI getURI() {
		URI uri = null;
		
		try {
			// Scheme da, the adapter identifier as scheme-specific part and the full workspace
			// path as fragment, e.g. da:x#/Proj/views/a.dash; null is returned if the URI cannot
			// be built.
			uri = new URI("da", getDomainAdapterIdentifier(), source.getFullPath().toPortableString());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		return uri;
	}

	public String getSourceDescriptor(){
		// The descriptor is created once and kept, and values are added to that same object on
		// every call.
		if (domainSourceDescriptor == null) 
			domainSourceDescriptor = new DomainSourceDescriptor();
		addDescriptorValues(domainSourceDescriptor);
		return domainSourceDescriptor.toString();
	}

	private void addDescriptorValues(DomainSourceDescriptor desc) {
		IContainer container = source.getParent();
		// A file directly in a project gets no FOLDER value; otherwise its folder's
		// project-relative path is stored, e.g. views/sub.
		if (!(container instanceof IProject)) {
			desc.add("FOLDER", container.getProjectRelativePath().toPortableString());
		}		
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#isExternal()
	 */
	public boolean isExternal() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#getTags()
	 */
	public String[] getTags() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.repository.integration.core.IAssetInfoProvider#addRelationshipProxies(com.ibm.repository.integration.core.IRelationshipProxy[])
	 */
	public void addRelationshipProxies(IRelationshipProxy[] proxies) {
		//Intentionally left empty.
	}

}

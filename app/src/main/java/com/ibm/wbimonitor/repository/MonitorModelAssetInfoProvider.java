package com.ibm.wbimonitor.repository;

import com.ibm.repository.integration.core.DomainSourceDescriptor;
import com.ibm.repository.integration.core.IAssetInfoProvider;
import com.ibm.repository.integration.core.IRelationshipProxy;
import com.ibm.repository.integration.core.Relationship;
import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.CommonPlugin;

public class MonitorModelAssetInfoProvider implements IAssetInfoProvider {	
	public final static String COPYRIGHT = "Copyright Sample Vendor 2008.";
	private IFile mmFile;
	private ModelGroup modelGroup;
	private MonitorType monitorType;
	private AssetDomainAdapter domainAdapter;
	private DomainSourceDescriptor domainSourceDescriptor;
	private DependencyHelper dependencyHelper;
	
	public MonitorModelAssetInfoProvider(IFile mmFile, AssetDomainAdapter assetDomainAdapter){
		domainAdapter = assetDomainAdapter;
		
		this.mmFile = mmFile;
		dependencyHelper = new DependencyHelper();
		// The MM file is registered with the dependency helper first, then the MMEX file of its
		// group.
		dependencyHelper.addFile(this.mmFile);
		// The model group must be resolved before the monitor type and the MMEX file, since both
		// are read from it.
		modelGroup = ModelManager.getInstance().getModelGroupByMMFile(mmFile);
		monitorType = modelGroup.getMonitorType();	
		dependencyHelper.addFile(modelGroup.getMMEXFile());		
	}
	
	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getContent()*/
	public URI[] getContent() {
		List list = new ArrayList();
		
		list.add(mmFile.getLocationURI());
		list.add(modelGroup.getMMEXFile().getLocationURI());
		
		// Each application's EMF resource URI is resolved to a local location and re-parsed as a
		// java.net.URI. A List is used, so the order is MM, MMEX, then applications, with no
		// removal of repeats.
		for (Application application : modelGroup.getApplications()) {
			list.add(URI.create(CommonPlugin.asLocalURI(application.eResource().getURI()).toString()));
		}
		
		return (URI[])list.toArray(new URI[list.size()]);
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getDependencies()*/
	public Map<Object, Relationship> getDependencies() {
		Map<Object, Relationship> dependencies = dependencyHelper.getDependencies();				
		return removeBrokenDependencies(dependencies);
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getDescription()*/
	public String getDescription() {
		return monitorType.getDescription();
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getDomainAdapterIdentifier()*/
	public String getDomainAdapterIdentifier() {
		return domainAdapter.getDomainAdapterIdentifier();
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getID()*/
	public String getID() {
		return null;
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getName()*/
	public String getName() {
		return monitorType.getDisplayName();
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getShortDescription()*/
	public String getShortDescription() {
		String description = monitorType.getDescription();
		
		// A model without a description falls back to the generic text bound with the asset type.
		if (description == null)
			description = Messages.bind(Messages.ShortDescription, getType());

		return description;
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getType()*/
	public String getType() {
		return "WebSphere Business Monitor Model";
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getURI()*/
	public java.net.URI getURI() {
		URI uri = null;
		
		try {
			// The three-argument URI constructor takes scheme, scheme-specific part and fragment.
			// For example, identifier "monitor" and path "/Proj/orders.mm" give
			// "da:monitor#/Proj/orders.mm". A syntax error leaves the result null.
			uri = new URI("da", getDomainAdapterIdentifier(), mmFile.getFullPath().toPortableString());
			} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		return uri;
	}

	public String getSourceDescriptor(){
		// The descriptor is created once and reused on later calls.
		if (domainSourceDescriptor == null) 
			domainSourceDescriptor = new DomainSourceDescriptor();
		addDescriptorValues(domainSourceDescriptor);
		return domainSourceDescriptor.toString();
	}
	
	private void addDescriptorValues(DomainSourceDescriptor desc) {
		IContainer container = mmFile.getParent();
		// FOLDER is only added when the file sits below a subfolder. A file at the project root
		// adds nothing, while "/Proj/models/sub/a.mm" adds "models/sub".
		if (!(container instanceof IProject)) {
			desc.add("FOLDER", container.getProjectRelativePath().toPortableString());
		}		
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#isExternal()*/
	public boolean isExternal() {
		return false;
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#getTags()*/
	public String[] getTags() {
		return null;
	}

	/*@see com.ibm.repository.integration.core.IAssetInfoProvider#addRelationshipProxies(com.ibm.repository.integration.core.IRelationshipProxy[])*/
	public void addRelationshipProxies(IRelationshipProxy[] proxies) {
		//Intentionally left empty.
	}
	
	/**
	 * Remove dependencies to assets that no longer exist in the workspace. It isn't common that an asset will 
	 * depend on another asset that is no long in the workspace, but it is possible. Typically, this happens
	 * when we haven't been able to synchronize changes to the workspace with the assetdb. If the workspace
	 * and the assedb have gotten out of synch, we don't want any additional publishes of the assets in 
	 * the workspace to fail because of the broken references. When this case is encountered, it is more likely
	 * that the workspace is the more authoritative so we remove any references to assets in 
	 * the workspace that no longer exist.   
	 * 
	 * @param dependencies
	 */
	static public Map<Object,Relationship> removeBrokenDependencies(Map<Object, Relationship> dependencies) {
		// The map passed in is changed in place and returned, so callers see the same instance. An
		// empty map comes back unchanged.
		Collection<Object> brokenDeps = new ArrayList<Object>();
		//Removing entries from the map while iterating over it is not allowed,
		//so collect them first and remove them afterwards.
		for(Map.Entry<Object,Relationship> entry: dependencies.entrySet() ) {
			Object key = entry.getKey();
			if (key instanceof IFile) {
				// Only IFile keys tagged DEPENDENCY whose file is gone are dropped. Other
				// relationship kinds and non-file keys stay even if their target is missing.
				IFile file = (IFile) key;
				Relationship rel = entry.getValue();
				if (rel == Relationship.DEPENDENCY && !file.exists()) {
					brokenDeps.add(key);
				}
			}
		}
		for(Object obj: brokenDeps) {
			dependencies.remove(obj);
		}

		return dependencies;
	}
}

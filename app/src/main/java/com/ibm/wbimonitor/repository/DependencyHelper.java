/*
 * Works out the repository relationships of a set of workspace files. Callers add files with
 * addFile, then getDependencies builds the map once: objects found by the index search with a
 * monitor-related extension are marked DEPENDENCY, and each model file whose monitor extension
 * carries a processUUID links the repository asset with that ID, owned by the same modeler project
 * version as the file's project, as ANCESTOR. isValid and getProcessUUID are static and need no
 * instance.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.repository.integration.core.AssetQueryBuilder;
import com.ibm.repository.integration.core.IAssetInfoProvider;
import com.ibm.repository.integration.core.IAssetInformation;
import com.ibm.repository.integration.core.IRepositorySession;
import com.ibm.repository.integration.core.Relationship;
import com.ibm.repository.integration.core.publish.IAssetIdentifier;
import com.ibm.repository.integration.internal.core.AssetWorkspaceManager;
import com.ibm.repository.integration.internal.core.RepositoryServiceManager;
import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.core.search.MADIndexSearchUtil;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xml.type.AnyType;

public class DependencyHelper {
	
	public static final String COPYRIGHT = "Copyright Acme Software 2008, 2009."; //$NON-NLS-1$

	/**
	 * A HashSet, so adding the same file twice has no effect.
	 */
	private Set<IFile> base = new HashSet<IFile>();
	
	private Map<Object, Relationship> dependencies;
	
	/**
	 * Built on the first call only; files added afterwards with addFile do not change the cached
	 * map.
	 */
	public Map<Object, Relationship> getDependencies() {
		if (dependencies == null) {
			dependencies = new HashMap<Object, Relationship>();
			addDependencies(base);
		}
		
		return dependencies;
	}
	
	public void addFile(IFile file) {
		base.add(file);
	}
	
	private void addDependencies(Collection<IFile> files) {
		Collection<?> cachedDependencies = MADIndexSearchUtil.searchForFileDependencies(files, new NullProgressMonitor());
		
		for (Object obj : cachedDependencies) {
			if (isValid(obj)) {
				dependencies.put(obj, Relationship.DEPENDENCY);
			}
		}
		
		for (IFile file : base) {			
			String uuid = getProcessUUID(file);
			
			if (uuid != null && getOriginatingArtifact(file, uuid) != null) {
				dependencies.put(getOriginatingArtifact(file, uuid), Relationship.ANCESTOR);
			}
		}
	}
	
	/**
	 * True only for an IFile whose extension, ignoring case, is mm, cbe, xsd, wsdl or svg; a file
	 * without an extension gives false.
	 */
	public static boolean isValid(Object obj) {
        boolean isValid = false;
        
        if (obj instanceof IFile) {
            IFile file = (IFile) obj;
            String extension = file.getFileExtension();
            isValid |= "mm".equalsIgnoreCase(extension)
                    | "cbe".equalsIgnoreCase(extension)
                    | "xsd".equalsIgnoreCase(extension)
                    | "wsdl".equalsIgnoreCase(extension)
            		| "svg".equalsIgnoreCase(extension);
        }
        return isValid;
    }
	
	/**
	 * Scans the monitor extension's wildcard content for a processUUID element and returns the
	 * first entry of its mixed content as text; non-.mm files, no model group or extension, or no
	 * such element give null.
	 */
	public static String getProcessUUID(IFile file) {
        if (!"mm".equalsIgnoreCase(file.getFileExtension())) {
            return null;
        }

        ModelGroup group = ModelManager.getInstance().getModelGroupByMMFile(file);

        if (group == null) {
        	return null;
        }
        
        MonitorExtension monitor = group.getMonitorExtension();

        if (monitor == null) {
        	return null;
        }
        
        Iterator itr = monitor.getAny().iterator();

        while (itr.hasNext()) {
            FeatureMap.Entry entry = (FeatureMap.Entry) itr.next();

            if ("processUUID".equals(entry.getEStructuralFeature().getName())) {
                Object rawValue = entry.getValue();

                if (rawValue instanceof AnyType) {
                    AnyType anyType = (AnyType) rawValue;
                    Iterator itr2 = anyType.getMixed().iterator();
                    
                    if (itr2.hasNext()) {
                    	return (String) ((FeatureMap.Entry) itr2.next()).getValue();
                    }
                }
            }
        }
        
        return null;
	}
	
	/**
	 * Needs a repository identity recorded for the file's project as a monitor project, else null.
	 * It fetches every asset whose ID is artifactID and takes the first whose parent modeler
	 * project matches that project asset in ID and version, wrapping the file under the asset's
	 * type and recording the mapping.
	 */
	private IAssetInfoProvider getOriginatingArtifact(IResource resource, String artifactID) {
		AssetWorkspaceManager manager = AssetWorkspaceManager.getInstance();
		ExternalAssetInfoProvider ret = null;
		
		ExternalAssetInfoProvider projectInfo = new ExternalAssetInfoProvider(Activator.MONITOR_PROJECT_ASSET_TYPE, resource.getProject());
		IAssetIdentifier id = manager.getAssetIdentifier(projectInfo);
		
		if (id != null) {
			IRepositorySession repo = RepositoryServiceManager.getInstance().getRepositorySession(id.getRepository());
			try {
			IAssetInformation projectAsset = repo.fetchAsset(id);
			
			IAssetInformation[] leaked = repo.fetchAssetsBy(IRepositorySession.QueryType.ID, artifactID);
			
			leak:
			for (IAssetInformation assetInfo : leaked) {
				for (IAssetInformation modelProject : getOwningConfigurations(assetInfo)) {
					if (modelProject.getId().equals(projectAsset.getId()) && modelProject.getVersion().equals(projectAsset.getVersion())) {
						ret = new ExternalAssetInfoProvider(assetInfo.getType(), resource);
						AssetWorkspaceManager.getInstance().record(ret, assetInfo.getAdapter(IAssetIdentifier.class), Collections.EMPTY_MAP);
						break leak;
					}
				}
			}
			
			} finally {
				// Closed even when a fetch throws.
				repo.close();
			}
		}
		
		return ret;
	}
	
	/**
	 * Related assets reached through a PARENT relationship whose assetType is the modeler project
	 * type.
	 */
	private Collection<IAssetInformation> getOwningConfigurations(IAssetInformation assetInfo) {
		AssetQueryBuilder builder = new AssetQueryBuilder();
		
		// Search for parent configurations
		builder.addSearchFilter(Relationship.PARENT);
		builder.addSearchFilter("assetType", Activator.WBM_PROJECT_ASSET_TYPE);
		
		return assetInfo.getRelatedAssets(builder);
	}
	
}

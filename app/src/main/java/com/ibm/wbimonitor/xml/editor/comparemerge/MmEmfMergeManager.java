/*
 * Supplies the compare-merge engine with monitor-model parts: URI-fragment matchers, a monitor
 * delta generator and resolver, and a companion "mmex" resource loaded beside every model. Before
 * deltas are generated, namespace prefixes are brought into the left monitor from the merged
 * document. Then either two given objects or two whole resources are compared, and for whole
 * resources the non-named element maps are handed to an MmLogicalMatcher. Saving copies missing
 * namespace prefixes from the left document into the merged one. It then copies .mad files beside
 * the saved file, and Save As also copies .xsd, .svg and .wsdl import files there.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion.SynchronizeWithFileAction;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.xtools.comparemerge.core.internal.utils.CompositeInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;
import com.ibm.xtools.comparemerge.emf.controller.EmfMergeManager;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.DeltaGenerator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.DeltaResolver;
import com.ibm.xtools.comparemerge.emf.delta.logic.LogicResource;
import com.ibm.xtools.comparemerge.emf.internal.services.AdapterFactoryCreatorService;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.ltk.core.refactoring.Change;

public class MmEmfMergeManager extends EmfMergeManager {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$
	
	/**
	 * Maps each model URI passed to createResource to the "mmex" resource created beside it;
	 * entries are only ever added here.
	 */
	Map uriToMmexRes = new HashMap();
	
	
	/**
	 * Builds a URI-fragment matcher and wraps it in MmLogicalMatcher when the left resource is a
	 * LogicResource, so matching sees every resource from getResources(); findUUIDMatcher does the
	 * same.
	 */
	protected Matcher findNameMatcher() {
		MmURIFragmentMatcher nameMatcher = new MmURIFragmentMatcher();

		if (getLeftResource() instanceof LogicResource) {
			return new MmLogicalMatcher(nameMatcher, getResources());
		}
		else
		    return nameMatcher;
	}
	
	protected Matcher findUUIDMatcher() {
		MmURIFragmentMatcher uriMatcher = new MmURIFragmentMatcher();

		if (getLeftResource() instanceof LogicResource) {
			return new MmLogicalMatcher(uriMatcher, getResources());
		}
		else
		    return uriMatcher;
	}
	
	/**
	 * The matcher comes from getMatcher() and the adapter factory from the content type named by
	 * getContentTypeID(), so both must be resolvable before a generator is needed.
	 */
	protected DeltaGenerator createDeltaGenerator() {
		return new MmDeltaGenerator(getContentTypeID(),
				getMatcher(),
				AdapterFactoryCreatorService.getInstance().createAdapterFactory(
						Platform.getContentTypeManager().getContentType(
								getContentTypeID())));
	}
	
	protected DeltaResolver createDeltaResolver() {
		MmDeltaResolver deltaResolver = new MmDeltaResolver();
		// Lets the base class set up the new resolver before it is handed out.
		initDeltaResolver(deltaResolver);
		return deltaResolver;
	}
	
	protected DeltaContainer generateDeltas(IInputOutputDescriptor leftContributorDescriptor,
			Resource leftResource, IInputOutputDescriptor rightContributorDescriptor, Resource rightResource)
	{
		DeltaGenerator dg = createDeltaGenerator();
		if(dg == null)
			throw new IllegalStateException("Delta Generator not found"); //$NON-NLS-1$
		// In a fusing session, delta join and separation are ignored.
		dg.setIgnoreDeltaJoinAndSeparation(getSessionInfo().isFusing());
		
		// Before comparing, when there is a merged document, namespace prefixes are added to the
		// left (target) monitor using it. Both resources must have a DocumentRoot as their first content. If
		// creating or performing the change throws CoreException, the compare still continues.
		Resource srcRes = getResource(ContributorType.MERGED);
		if (srcRes != null) {
			DocumentRoot srcDoc = (DocumentRoot)srcRes.getContents().get(0);
			Resource targetRes = getResource(ContributorType.LEFT);
			DocumentRoot targetDoc = (DocumentRoot)targetRes.getContents().get(0);
			MonitorType targetMonitor = targetDoc.getMonitor();
			
			RefactorCompareNamespacePrefixProcessor processor = new RefactorCompareNamespacePrefixProcessor(targetMonitor, new MmNamespacePrefixProvider(targetDoc, srcDoc), true);
			NullProgressMonitor monitor = new NullProgressMonitor();
			try {
				Change change = processor.createChange(monitor);
				// A null change means no prefixes are missing, so perform is skipped.
				if (change != null) {
				    change.perform(monitor);
				}
			} catch (CoreException ce) {
				//failed to add missing namespace define, we ignore this error for compare
			}
		}
		
		Object leftInput = leftContributorDescriptor.getInputOutput();
		Object rightInput = rightContributorDescriptor.getInputOutput();
		
		// When both descriptors carry EObjects, only those two objects are compared and the
		// element maps below are not built.
		if (leftInput instanceof EObject && rightInput instanceof EObject) {
			EObject left = (EObject) leftInput;
			EObject right = (EObject) rightInput;
			dg.compare(left, right, leftResource, rightResource);
		} else {
			if(getResource(ContributorType.MERGED) != null) {
				// doAdapt is true when the left and merged monitors have different ids, e.g. ids
				// "a" and "b" give true, and buildElementsMap receives it.
				boolean doAdapt = !isSameModels(getResource(ContributorType.LEFT), getResource(ContributorType.MERGED));
				
				// Pairs non-named elements of the merged and of the left monitor with the right
				// monitor. The pairs reach matching only when _matcher is an MmLogicalMatcher,
				// which passes them on in find.
				Map indexedElementsMergedToRight = EObjectWrapper.buildElementsMap(((DocumentRoot)getResource(ContributorType.MERGED).getContents().get(0)).getMonitor(), ((DocumentRoot)getResource(ContributorType.RIGHT).getContents().get(0)).getMonitor(), doAdapt);
				Map indexedElementsLeftToRight = EObjectWrapper.buildElementsMap(((DocumentRoot)getResource(ContributorType.LEFT).getContents().get(0)).getMonitor(), ((DocumentRoot)getResource(ContributorType.RIGHT).getContents().get(0)).getMonitor(), doAdapt);
				
				if(_matcher instanceof MmLogicalMatcher) {
					((MmLogicalMatcher)_matcher).setNonNamedElementsMapMergedToRight(indexedElementsMergedToRight);
					((MmLogicalMatcher)_matcher).setNonNamedElementsMapLeftToRight(indexedElementsLeftToRight);
				}
			}
			dg.compare(leftResource, rightResource);
		}
		
		DeltaContainer deltaContainer = dg.getDeltaContainer();
		return deltaContainer;
	}
	
	/**
	 * Compares the ids of the monitors under the first DocumentRoot of each resource. The first
	 * argument's id must be non-null, since equals is called on it.
	 */
	protected boolean isSameModels(Resource right, Resource left) {
		String rightId = ((DocumentRoot)right.getContents().get(0)).getMonitor().getId();
		String leftId = ((DocumentRoot)left.getContents().get(0)).getMonitor().getId();
		return rightId.equals(leftId);
	}
	
	/**
	 * Creates the model resource and a sibling with its extension replaced by "mmex" (e.g. "x.abc"
	 * gives "x.mmex") and records the sibling under the model URI. It returns a new
	 * MmXMLLogicResourceImpl over the whole resource set, not either created resource.
	 */
	protected Resource createResource(ResourceSet resourceSet, URI uri) {
		resourceSet.createResource(uri);
		Resource mmexRes = resourceSet.createResource(uri.trimFileExtension().appendFileExtension("mmex")); //$NON-NLS-1$
		if (mmexRes != null) {
			uriToMmexRes.put(uri, mmexRes);
		}
		return new MmXMLLogicResourceImpl(resourceSet);
	}
	
	@Override
	protected ResourceSet createResourceSet() {
		ResourceSet resourceSet = super.createResourceSet();
		// Registers the ext factory for "mmex" so the sibling resources made in createResource are
		// loaded by it.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mmex", new ExtResourceFactoryImpl());
		return resourceSet;
	}
	
	@Override
	protected Resource openResource(String projectName, URI fileUri, IInputOutputDescriptor descriptor) throws Exception {
		Resource resource = super.openResource(projectName, fileUri, descriptor);
		if (resource != null && resource instanceof MmXMLLogicResourceImpl) {
			((MmXMLLogicResourceImpl)resource).loadExtMM(null); // force MMEX loading
		}
		return resource;
	}
	
	
	/**
	 * Before saving, prefixes from the left document that the merged document lacks are copied in.
	 * The companion resource is then renamed to baseFileName plus "ex" (e.g. "copy.mm" gives
	 * "copy.mmex") so the base save writes it beside the main copy. The finally block restores its
	 * URI even when saving fails.
	 */
	public void saveMergedContributorCopy(String folderName, String baseFileName) throws IOException {
		// Relies on the merged set holding the main model at index 0 and its companion at index 1.
		Resource mmcopyRes = getMergedResource().getResourceSet().getResources().get(1);
		Resource mmmrgRes = getMergedResource().getResourceSet().getResources().get(0);
		
		EMap leftXmlnsPrefixMap = ((DocumentRoot)getLeftResource().getResourceSet().getResources().get(0).getContents().get(0)).getXMLNSPrefixMap();
		EMap rightXmlnsPrefixMap = ((DocumentRoot)mmmrgRes.getContents().get(0)).getXMLNSPrefixMap();
		// Only keys missing from the merged map are added, so the merged document's own prefixes
		// win on a clash.
		for(String key : (Set<String>)leftXmlnsPrefixMap.keySet()) {
			if(rightXmlnsPrefixMap.get(key) == null) {
				rightXmlnsPrefixMap.put(key, leftXmlnsPrefixMap.get(key));
			}
		}
		
		org.eclipse.emf.common.util.URI mmcopyResUri = mmcopyRes.getURI();
		mmcopyRes.setURI(mmcopyResUri.trimSegments(1).appendSegment(baseFileName + "ex")); //$NON-NLS-1$
		try {
			super.saveMergedContributorCopy(folderName, baseFileName);
		
			// copy the MAD monitor application files along with the saved copy
			String rscPath = mmcopyResUri.toString().replaceAll("%20", " ");
			// Keeps the text after the first "resource" (8 characters), e.g.
			// "platform:/resource/P/m.mm" gives "/P/m.mm", a workspace path whose project is then
			// looked up.
			rscPath = rscPath.substring(rscPath.indexOf("resource")+8);
			IProject project = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(rscPath)).getProject();
			// .mad files are looked up under both the companion name and the left file name, and
			// each is renamed after baseFileName.
			copyMads(project, URI.decode(mmcopyResUri.lastSegment()), folderName, baseFileName);
			copyMads(project, URI.decode(getLeftResource().getURI().lastSegment()), folderName, baseFileName);
		}
		finally {
			mmcopyRes.setURI(mmcopyResUri);
		}
	}

	/**
	 * Reduces the merged document's schema location to a file name and merges prefixes as
	 * saveMergedContributorCopy does. When the target is an IPath that maps to a workspace file,
	 * import and .mad files are copied beside it. The base save runs last in every case.
	 */
	public boolean saveMergedContributorAs(IInputOutputDescriptor descriptor) throws IOException {
		
		Resource memResource = getMergedResource().getResourceSet().getResources().get(0);
		EMap leftXmlnsPrefixMap = ((DocumentRoot)getLeftResource().getResourceSet().getResources().get(0).getContents().get(0)).getXMLNSPrefixMap();
		EMap rightXmlnsPrefixMap = ((DocumentRoot)memResource.getContents().get(0)).getXMLNSPrefixMap();
		
		fixXSISchemaLocation(memResource);
		
		for(String key : (Set<String>)leftXmlnsPrefixMap.keySet()) {
			if(rightXmlnsPrefixMap.get(key) == null) {
				rightXmlnsPrefixMap.put(key, leftXmlnsPrefixMap.get(key));
			}
		}
		
		// copy imported files and MAD monitor apps next to the saved monitor file
		if(descriptor instanceof CompositeInputOutputDescriptor) {
			Object obj = ((CompositeInputOutputDescriptor)descriptor).getLocation();
			if(obj instanceof IPath) {
				IPath path = (IPath)obj;
				String baseFileName = path.lastSegment();
				
				String leftUri = getLeftResource().getURI().toString();
				String rightUri = getRightResource().getURI().toString();
				String srcBaseFileName = URI.decode(getLeftResource().getURI().lastSegment());
				String sourceFileName = URI.decode(getRightResource().getURI().lastSegment());
				String srcUri = null;
				
				// saving over the left workspace file takes the resources from the right side, otherwise from the left side
				if(baseFileName.equals(srcBaseFileName) && getLeftResource().getURI().toString().indexOf(".FROM_FILE_SYSTEM") == -1) {
					srcUri = rightUri;
				}
				else {
					sourceFileName = srcBaseFileName;
					srcUri = leftUri;
				}
				
				// When the save location maps to no workspace file, nothing is copied.
				IFile saveFile = getFileInWorkspace(path.toOSString());
				
				IProject project = null;
				if(saveFile != null) {
					final String monitorFileName = saveFile.getName();
					project = saveFile.getProject();
					//copy extra uri resources
					copyImportFiles(srcUri, path);
					// .mad files named after sourceFileName are copied to the save folder, renamed
					// after the saved monitor file.
					copyMads(project, sourceFileName, path.removeLastSegments(1).toOSString(), monitorFileName);
				}
			}				
		}
		return super.saveMergedContributorAs(descriptor);
	}
	
	/**
	 * When the monitor namespace's schema location contains "platform:/resource/", it is cut to
	 * its last segment, e.g. "platform:/resource/P/s.xsd" gives "s.xsd". A location ending in "/"
	 * becomes "". An empty resource or no such location leaves the map unchanged.
	 */
	protected void fixXSISchemaLocation(Resource resource) {
		boolean uriFixFound = false;
		String mmUri = ""; //$NON-NLS-1$
		
		if(!resource.getContents().isEmpty()) {
			DocumentRoot docRoot = (DocumentRoot)resource.getContents().get(0);
			EMap schemaLocationMap = docRoot.getXSISchemaLocation();
			for (Object key : schemaLocationMap.keySet()) {
				if ("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm".equals(key)) { //$NON-NLS-1$
					Object obj = schemaLocationMap.get(key);
					if (obj instanceof String) {
						String uri = (String)obj;
						if (uri.indexOf("platform:/resource/") != -1) {
							final int pos = uri.lastIndexOf("/");
							if (uri.length() > (pos + 1)) {
								mmUri = uri.substring(pos + 1);
							}
							uriFixFound = true;
							// Leaving the loop before the put avoids changing the map while its
							// keys are being iterated.
							break;
						}
					}
				}
			}
			
			if (uriFixFound) {
				schemaLocationMap.put("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm", mmUri); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Acts only when sourcePath contains ".FROM_FILE_SYSTEM" and SynchronizeWithFileAction holds a
	 * zip name. Every non-directory .xsd, .svg or .wsdl entry is then written flat, under its last
	 * segment, into the destination's parent folder, overwriting files with the same name. The zip
	 * name is cleared afterwards even if copying failed, so a repeated call copies nothing.
	 */
	protected void copyImportFiles(String sourcePath, IPath destinationPath) {
		if(sourcePath.indexOf(".FROM_FILE_SYSTEM") != -1) { //$NON-NLS-1$
			String zipFileToImportFrom = SynchronizeWithFileAction.getInputZipFileName();
			if (zipFileToImportFrom != null) {
				ZipFile zipFile = null;
				try {
					zipFile = new ZipFile(new File(zipFileToImportFrom));
					ZipEntry currEntry = null;
					Enumeration entries = null;
					IPath locationPath = destinationPath.removeLastSegments(1);
					IContainer locationFolder = ResourcesPlugin.getWorkspace().getRoot().getContainerForLocation(locationPath);
					
					// Nothing is copied unless the parent folder exists as a workspace container.
					if (locationFolder.exists()) {
						for (entries = zipFile.entries(); entries.hasMoreElements();) {
							currEntry = (ZipEntry) entries.nextElement();
							if (currEntry.isDirectory()) {
								continue;
							}
							
							String currEntryName = currEntry.getName();
							if(currEntryName.endsWith(".xsd") || currEntryName.endsWith(".svg") || currEntryName.endsWith(".wsdl"))
							{
								String fileName = ZipUtils.getLastSegment(currEntryName);
								InputStream i = null;
								FileOutputStream out = null;
								try {
									i = zipFile.getInputStream(currEntry);  
									File outFile = new File(locationPath.toString() + File.separator + fileName);  
									out = new FileOutputStream(outFile);  
									byte[] buf = new byte[1024];
									int len = 0;  
									while((len = i.read(buf)) != -1){
										out.write(buf, 0, len);  
									}  
									i.close();
									out.close();
								}catch(Exception e) {
									// A failing entry is logged and the loop goes on with the next
									// entry.
									Logger.log(4, "Fail to copy import files", e); //$NON-NLS-1$
								} finally {
									closeQuietly(i);
									closeQuietly(out);
								}
							}
						}
					}
					
				} catch(Exception e) {
					e.printStackTrace();
				} finally {
					closeQuietly(zipFile);
				}
				SynchronizeWithFileAction.clearInputZipFileName();
			}
		}	
	}
	
	private void copyImportFiles(IProject project, String location) {
		String projectLocation = project.getLocation().toString();
		IResource[] members = null;
		try {
			members = project.members();
			for(int i=0; i<members.length; i++) {
				IResource member = members[i];
				if(member.getType() == IResource.FILE && member.exists()) {
					IFile file = (IFile)member;
					if(file.getFileExtension() != null && 
							(file.getFileExtension().equals("xsd") || file.getFileExtension().equals("svg") //$NON-NLS-1$ //$NON-NLS-2$
									|| file.getFileExtension().equals("wsdl"))) { //$NON-NLS-1$
						String fileName = file.getName();
						try {
							copyFile(new File(projectLocation + File.separator + fileName)
									, new File(location + File.separator + fileName));
						}catch(Exception e) {
							Logger.log(4, "Fail to copy import files", e); //$NON-NLS-1$
						}
					}
				}
			}
		} catch(CoreException ce) {
			Logger.log(4, "Fail to load import resources", ce); //$NON-NLS-1$
		}
	}
	
	/**
	 * Copies top-level .mad files whose names start with the part of baseName before its first
	 * dot, followed by "[". The copies are renamed to start with mmFileName's part before its
	 * first dot, e.g. baseName "orders.mm", mmFileName "copy.mm" and "orders[app].mad" give
	 * "copy[app].mad" in location. Both names need a dot or substring throws.
	 */
	private void copyMads(IProject project, String baseName, String location, String mmFileName) {
		String monitorName = baseName.substring(0, baseName.indexOf("."));   //$NON-NLS-1$
		String monitorFileName = mmFileName.substring(0, mmFileName.indexOf("."));  //$NON-NLS-1$
		String projectLocation = project.getLocation().toString();
		IResource[] members = null;
		try {
			members = project.members();
			for(int i=0; i<members.length; i++) {
				IResource member = members[i];
				if(member.getType() == IResource.FILE && member.exists()) {
					IFile file = (IFile)member;
					if(file.getFileExtension() != null && file.getFileExtension().equals("mad")) { //$NON-NLS-1$
						String fileName = file.getName();
						// Requiring "[" right after the prefix keeps "orders2[app].mad" from
						// matching monitor "orders"; the ".mad" suffix guarantees a character
						// exists at that index.
						if(fileName.startsWith(monitorName) && fileName.charAt(monitorName.length()) == '[') {
							try {
								String madFileName = monitorFileName + fileName.substring(monitorName.length());
								copyFile(new File(projectLocation + File.separator + fileName)
										, new File(location + File.separator + madFileName));
							}catch(Exception e) {
								Logger.log(4, "Fail to copy mad files", e); //$NON-NLS-1$
							}
						}
					}
				}
			}
		} catch(CoreException ce) {
			Logger.log(4, "Fail to load applications", ce); //$NON-NLS-1$
		}
	}
	
	/**
	 * Returns without copying when both paths name the same file, since opening the destination
	 * for writing would truncate the source. Otherwise dst is overwritten in 1 KB chunks.
	 */
	public void copyFile(File src, File dst) throws Exception {
		if(src.getAbsolutePath().equals(dst.getAbsolutePath()))
			return;
		FileInputStream in = new FileInputStream(src);  
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(dst);  

			byte[] buf = new byte[1024];
			int len = 0;
			while ((len = in.read(buf)) != -1){
			    out.write(buf, 0, len);
			}
		    in.close();
			out.close();
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	/**
	 * Close failures are swallowed so cleanup in finally blocks cannot hide an exception already
	 * in flight.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing more can be done here
			}
		}
	}
}

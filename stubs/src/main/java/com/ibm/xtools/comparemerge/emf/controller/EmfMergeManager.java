/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the merge manager
 * of a two-way EMF merge. openSession loads the left (newer) input twice, as the left resource and
 * as the merged resource, and the right (older) input; the deltas that turn the merged resource
 * into the right one are generated, and accepting a delta applies it to the merged resource,
 * which is saved in the place of the left input.
 */
package com.ibm.xtools.comparemerge.emf.controller;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

import com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager;
import com.ibm.xtools.comparemerge.core.internal.utils.CompositeInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.DeltaGenerator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.URIFragmentMatcher;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.DeltaResolver;

public class EmfMergeManager extends AbstractMergeManager {
	protected Matcher _matcher;
	private String contentTypeId;
	private final Map<ContributorType, Resource> resources = new HashMap<ContributorType, Resource>();
	private DeltaContainer deltaContainer;
	private DeltaResolver deltaResolver;

	/** Opens the session's inputs and generates the deltas; a failure puts the manager in error mode. */
	public void openSession(MergeSessionInfo info, String contentTypeId) {
		this.sessionInfo = info;
		this.contentTypeId = contentTypeId;
		try {
			resources.put(ContributorType.LEFT, openResource(null, toURI(info.getNewerInput()), info.getNewerInput()));
			resources.put(ContributorType.RIGHT, openResource(null, toURI(info.getOlderInput()), info.getOlderInput()));
			resources.put(ContributorType.MERGED, openResource(null, toURI(info.getNewerInput()), info.getNewerInput()));
			deltaContainer = generateDeltas(info.getNewerInput(), getMergedResource(), info.getOlderInput(), getRightResource());
			deltaResolver = createDeltaResolver();
		} catch (Exception e) {
			e.printStackTrace();
			errorMode = true;
		}
	}

	private static URI toURI(IInputOutputDescriptor descriptor) {
		Object io = descriptor.getInputOutput();
		if (io instanceof URI)
			return (URI) io;
		if (io instanceof IResource)
			return URI.createPlatformResourceURI(((IResource) io).getFullPath().toString(), true);
		return URI.createFileURI(io.toString());
	}

	public String getContentTypeID() {
		return contentTypeId;
	}

	public Matcher getMatcher() {
		if (_matcher == null)
			_matcher = findUUIDMatcher();
		return _matcher;
	}

	protected Matcher findNameMatcher() {
		return new URIFragmentMatcher();
	}

	protected Matcher findUUIDMatcher() {
		return new URIFragmentMatcher();
	}

	public Resource getResource(ContributorType type) {
		return resources.get(type);
	}

	public Resource getLeftResource() {
		return getResource(ContributorType.LEFT);
	}

	public Resource getRightResource() {
		return getResource(ContributorType.RIGHT);
	}

	public Resource getMergedResource() {
		return getResource(ContributorType.MERGED);
	}

	public Resource getAncestorResource() {
		return getResource(ContributorType.ANCESTOR);
	}

	/** The resource the deltas apply to. */
	public Resource getBaseResource() {
		return getMergedResource();
	}

	public List getResources() {
		return new ArrayList(resources.values());
	}

	public boolean useReflectiveTypesAndNames() {
		return false;
	}

	protected ResourceSet createResourceSet() {
		return new ResourceSetImpl();
	}

	protected Resource createResource(ResourceSet resourceSet, URI uri) {
		return resourceSet.createResource(uri);
	}

	protected Resource openResource(String projectName, URI fileUri, IInputOutputDescriptor descriptor) throws Exception {
		Resource resource = createResource(createResourceSet(), fileUri);
		resource.load(null);
		return resource;
	}

	protected DeltaGenerator createDeltaGenerator() {
		return new DeltaGenerator(getContentTypeID(), getMatcher(), null);
	}

	protected DeltaResolver createDeltaResolver() {
		DeltaResolver resolver = new DeltaResolver();
		initDeltaResolver(resolver);
		return resolver;
	}

	protected void initDeltaResolver(DeltaResolver resolver) {
		resolver.initialize(getBaseResource(), new DeltaContainer[] { deltaContainer }, getMatcher());
	}

	protected DeltaContainer generateDeltas(IInputOutputDescriptor leftContributorDescriptor, Resource leftResource,
			IInputOutputDescriptor rightContributorDescriptor, Resource rightResource) {
		DeltaGenerator dg = createDeltaGenerator();
		dg.compare(leftResource, rightResource);
		return dg.getDeltaContainer();
	}

	/** The deltas of a contributor, or null when it contributes none. */
	public List getDeltas(Resource contributor) {
		return deltaContainer != null && deltaContainer.getContributor() == contributor ? deltaContainer.getDeltas() : null;
	}

	public Command getAcceptCommand(Delta delta) {
		return deltaResolver.getAcceptCommand(delta);
	}

	public int getCalculatedMergedIndex(Location location, Delta delta) {
		return location.getIndex();
	}

	public int getCalculatedContributorIndex(Location location, Delta delta, Resource contributor) {
		return location.getIndex();
	}

	public int getCalculatedBaseIndex(Location location, Delta delta) {
		return location.getIndex();
	}

	public void saveMergedContributor() throws IOException {
		getMergedResource().save(null);
	}

	/** Saves the merged resource as folderName/baseFileName; the other resources of its set keep their places. */
	public void saveMergedContributorCopy(String folderName, String baseFileName) throws IOException {
		List units = getMergedResource().getResourceSet().getResources();
		Resource primary = (Resource) units.get(0);
		URI old = primary.getURI();
		primary.setURI(URI.createFileURI(new File(folderName, baseFileName).getAbsolutePath()));
		try {
			for (Iterator it = units.iterator(); it.hasNext();)
				((Resource) it.next()).save(null);
		} finally {
			primary.setURI(old);
		}
	}

	/** Saves the merged resource at the location the descriptor gives (a file-system path). */
	public boolean saveMergedContributorAs(IInputOutputDescriptor descriptor) throws IOException {
		Object location = descriptor instanceof CompositeInputOutputDescriptor
				? ((CompositeInputOutputDescriptor) descriptor).getLocation() : descriptor.getInputOutput();
		if (!(location instanceof IPath))
			return false;
		IPath path = (IPath) location;
		saveMergedContributorCopy(path.removeLastSegments(1).toOSString(), path.lastSegment());
		return true;
	}

	public IFile getFileInWorkspace(String osPath) {
		return ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(osPath));
	}
}

/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): applies accepted
 * deltas to the base resource (adds, deletes, changes, moves; a composite delta applies its
 * deltas). Values and containers taken from a contributor are matched to the base's objects.
 */
package com.ibm.xtools.comparemerge.emf.delta.deltaresolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.MoveDelta;
import com.ibm.xtools.comparemerge.emf.delta.Resolution;
import com.ibm.xtools.comparemerge.emf.delta.ResolutionType;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.impl.ResolutionImpl;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

public class DeltaResolver {
	protected Resource base;
	protected Resource[] contributors;
	protected DeltaContainer[] deltaContainers;
	protected Matcher matcher;
	protected ResourceModifier resourceModifier;
	protected boolean outOfBoundsRecoveryEnable = true;
	private final Set<Delta> resolved = new HashSet<Delta>();

	public void initialize(Resource base, DeltaContainer[] deltaContainers, Matcher matcher) {
		this.base = base;
		this.deltaContainers = deltaContainers;
		this.matcher = matcher;
		contributors = new Resource[deltaContainers.length];
		for (int i = 0; i < deltaContainers.length; i++)
			contributors[i] = deltaContainers[i].getContributor();
	}

	public DeltaContainer getDeltaContainer(Resource contributor) {
		for (DeltaContainer dc : deltaContainers)
			if (dc.getContributor() == contributor)
				return dc;
		return null;
	}

	public Command getAcceptCommand(Delta delta) {
		return new ResolveDeltaCommand(this, delta, new ResolutionImpl(ResolutionType.ACCEPT_RESOLUTION_LITERAL, this, delta));
	}

	/** Applies an accepted delta to the base; a rejected one is only marked resolved. */
	public void resolve(Delta delta, Resolution resolution) {
		if (!resolved.add(delta) || resolution.getType() != ResolutionType.ACCEPT_RESOLUTION_LITERAL)
			return;
		if (delta instanceof CompositeDelta) {
			for (Object d : ((CompositeDelta) delta).getDeltas())
				resolve((Delta) d, new ResolutionImpl(resolution.getType(), this, (Delta) d));
		} else if (delta instanceof AddDelta) {
			addObject((ListDelta) delta);
		} else if (delta instanceof DeleteDelta) {
			deleteObject((ListDelta) delta);
		} else if (delta instanceof ChangeDelta) {
			ChangeDelta change = (ChangeDelta) delta;
			addDestinationContainer(base, change.getChangeLocation(), null);
			EObject object = change.getChangeLocation().getObject();
			EStructuralFeature feature = change.getChangeLocation().getFeature();
			Object value = toBase(change.getNewValue(), change.getContributor());
			if (feature.isMany()) {
				((EList) object.eGet(feature)).clear();
				((EList) object.eGet(feature)).addAll((List) value);
			} else
				object.eSet(feature, value);
		} else if (delta instanceof MoveDelta) {
			Location to = ((MoveDelta) delta).getSourceLocation();
			addDestinationContainer(base, to, null);
			EObject object = delta.getAffectedObject();
			if (to.getFeature().isMany()) {
				EList list = (EList) to.getObject().eGet(to.getFeature());
				list.remove(object);
				list.add(Math.min(to.getIndex(), list.size()), object);
			} else
				to.getObject().eSet(to.getFeature(), object);
			if (resourceModifier != null)
				resourceModifier.notifyObjectMoved(object);
		}
	}

	/** A contributor's object (or list of them) as the base's matching object. */
	private Object toBase(Object value, Resource contributor) {
		if (value instanceof List) {
			List list = new ArrayList();
			for (Object o : (List) value)
				list.add(toBase(o, contributor));
			return list;
		}
		if (!(value instanceof EObject) || matcher == null || ((EObject) value).eResource() == null)
			return value;
		EObject found = matcher.find(base, matcher.getMatchingId(contributor, (EObject) value));
		return found == null ? value : found;
	}

	/** Points the location at the base's copy of its container. */
	protected void addDestinationContainer(Resource base, Location location, ListDelta delta) {
		if (LocationUtil.isResource(location) || location.getObject() == null || matcher == null)
			return;
		EObject inBase = matcher.find(base, location.getObjectMatchingId());
		if (inBase != null)
			location.setObject(inBase);
	}

	protected int getCalculatedMergedIndex(Location location, ListDelta delta) {
		return location.getIndex();
	}

	protected void deleteSourceContainer(Location location) {
	}

	public void addObject(ListDelta delta) {
		Location location = delta.getLocation();
		addDestinationContainer(base, location, delta);
		List list = LocationUtil.isResource(location) ? base.getContents()
				: location.getFeature().isMany() ? (List) location.getObject().eGet(location.getFeature()) : null;
		if (list == null)
			location.getObject().eSet(location.getFeature(), delta.getObject());
		else
			list.add(Math.min(getCalculatedMergedIndex(location, delta), list.size()), delta.getObject());
		if (resourceModifier != null && delta.getObject() instanceof EObject)
			resourceModifier.notifyObjectAdded((EObject) delta.getObject());
	}

	public void deleteObject(ListDelta delta) {
		Location location = delta.getLocation();
		Object object = delta.getObject();
		if (LocationUtil.isResource(location))
			base.getContents().remove(object);
		else if (location.getFeature().isMany())
			((List) location.getObject().eGet(location.getFeature())).remove(object);
		else
			location.getObject().eUnset(location.getFeature());
	}
}

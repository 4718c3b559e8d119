/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): creates deltas and locations.
 */
package com.ibm.xtools.comparemerge.emf.delta;

import java.util.List;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public class DeltaFactory {
	public static final DeltaFactory eINSTANCE = new DeltaFactory();

	public CompositeDelta createCompositeDelta(Resource base, Resource contributor, List deltas, boolean solution,
			String shortName, String longName) {
		CompositeDelta delta = new CompositeDelta();
		init(delta, DeltaType.COMPOSITE_DELTA_LITERAL, base, contributor, null, null);
		delta.deltas = deltas;
		delta.solution = solution;
		delta.shortName = shortName;
		delta.longName = longName;
		return delta;
	}

	public MoveDelta createMoveDelta(Resource base, Resource contributor, Location targetLocation, boolean targetIsSet,
			boolean target2IsSet, Location sourceLocation, boolean sourceIsSet, boolean source2IsSet, EObject object,
			String matchingId) {
		MoveDelta delta = new MoveDelta();
		init(delta, DeltaType.MOVE_DELTA_LITERAL, base, contributor, object, matchingId);
		delta.targetLocation = targetLocation;
		delta.sourceLocation = sourceLocation;
		return delta;
	}

	public ListDelta createListDelta(boolean add, Resource base, Resource contributor, Location location, Object object,
			String matchingId) {
		ListDelta delta = add ? new AddDelta() : new DeleteDelta();
		init(delta, add ? DeltaType.ADD_DELTA_LITERAL : DeltaType.DELETE_DELTA_LITERAL, base, contributor,
				location.getObject(), location.getObjectMatchingId());
		delta.location = location;
		delta.object = object;
		delta.objectMatchingId = matchingId;
		delta.destinationNewSetState = delta.sourceNewSetState = add;
		delta.destinationOldSetState = delta.sourceOldSetState = !add;
		return delta;
	}

	public ChangeDelta createChangeDelta(Resource base, Resource contributor, Location location, Object oldValue,
			Object newValue) {
		ChangeDelta delta = new ChangeDelta();
		init(delta, DeltaType.CHANGE_DELTA_LITERAL, base, contributor, location.getObject(), location.getObjectMatchingId());
		delta.changeLocation = location;
		delta.oldValue = oldValue;
		delta.newValue = newValue;
		return delta;
	}

	public EObjectLocation createEObjectLocation(EObject object, String objectMatchingId, EStructuralFeature feature,
			int index, String matchingId) {
		EObjectLocation location = new EObjectLocation();
		location.object = object;
		location.objectMatchingId = objectMatchingId;
		location.feature = feature;
		location.index = index;
		location.matchingId = matchingId;
		return location;
	}

	public EAnnotationLocation createEAnnotationLocation(EModelElement eModelElement, String eModelElementMatchingID,
			String source, EObject annotation, EStructuralFeature feature, int index) {
		EAnnotationLocation location = new EAnnotationLocation();
		location.eModelElement = eModelElement;
		location.eModelElementMatchingID = eModelElementMatchingID;
		location.source = source;
		location.object = annotation;
		location.feature = feature;
		location.index = index;
		return location;
	}

	public ResourceLocation createResourceLocation(Resource resource, int index) {
		ResourceLocation location = new ResourceLocation();
		location.physicalResource = resource;
		location.index = index;
		return location;
	}

	private static void init(Delta delta, DeltaType type, Resource base, Resource contributor, EObject affected,
			String affectedId) {
		delta.type = type;
		delta.contributor = contributor;
		delta.affectedObject = affected;
		delta.affectedObjectMatchingId = affectedId;
	}
}

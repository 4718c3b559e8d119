/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the delta
 * generator. compare(base, contributor) walks the contributor against the base (objects only in
 * the contributor give add deltas), then the base against the contributor (objects only in the
 * base give delete deltas, differing single values give change deltas), matching objects with the
 * matcher; the copies of added objects are made for the base, and the composite strategies
 * registered for the generator's name (extension point
 * com.ibm.xtools.comparemerge.emf.delta.compositeDeltaStrategies) group the deltas.
 */
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

import com.ibm.xtools.comparemerge.emf.controller.EmfMergeController;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

public class DeltaGenerator {
	public static final String STRATEGIES_POINT = "com.ibm.xtools.comparemerge.emf.delta.compositeDeltaStrategies"; //$NON-NLS-1$

	/** Where the walk stands: resource1/eContainer1/object1 are walked, the "2" side is matched. */
	protected static class Context {
		public Resource resource1, resource2;
		public EObject eContainer1, eContainer2;
		public EStructuralFeature eStructuralFeature;
		public Object value1, value2, object1, object2;
		public String matchingId;
		public Delta changeDelta;
		public int index;
		public boolean comparingTarget;
		Resource source, target;

		public void clearObject2() {
			object2 = null;
		}

		public Resource getSource() {
			return source;
		}

		public Resource getTarget() {
			return target;
		}

		Context nested() {
			Context c = new Context();
			c.resource1 = resource1;
			c.resource2 = resource2;
			c.comparingTarget = comparingTarget;
			c.source = source;
			c.target = target;
			return c;
		}
	}

	/** Compares two values of an attribute by their literals: 0 when they are the same. */
	protected static class EDataTypeComparator {
		private final EAttribute attribute;

		public EDataTypeComparator(EAttribute attribute) {
			this.attribute = attribute;
		}

		public int compare(Object v1, Object v2) {
			if (Objects.equals(v1, v2))
				return 0;
			if (v1 == null || v2 == null)
				return v1 == null ? -1 : 1;
			return EcoreUtil.convertToString(attribute.getEAttributeType(), v1)
					.compareTo(EcoreUtil.convertToString(attribute.getEAttributeType(), v2));
		}
	}

	protected final String name;
	protected final Matcher matcher;
	protected final AdapterFactory adapterFactory;
	protected Context context;
	protected DeltaContainer deltaContainer;
	protected EcoreUtil.Copier adder;
	protected List containmentReferenceAddDeltas, noncontainmentReferenceAddDeltas, crossReferenceAddDeltas,
			addedLocations, addedEAnnotationLocations, separationReferenceDeltas;
	protected boolean ignoreDeltaJoinAndSeparation;

	public DeltaGenerator(String name, Matcher matcher, AdapterFactory adapterFactory) {
		this.name = name;
		this.matcher = matcher;
		this.adapterFactory = adapterFactory;
	}

	public void setIgnoreDeltaJoinAndSeparation(boolean ignore) {
		ignoreDeltaJoinAndSeparation = ignore;
	}

	public DeltaContainer getDeltaContainer() {
		return deltaContainer;
	}

	/** The deltas that turn base into contributor. */
	public void compare(Resource base, Resource contributor) {
		start(base, contributor);
		for (int pass = 0; pass < 2; pass++) {
			setSides(pass == 1);
			for (context.index = 0; context.index < context.resource1.getContents().size(); context.index++) {
				context.object1 = context.resource1.getContents().get(context.index);
				context.matchingId = matcher.getMatchingId(context.resource1, (EObject) context.object1);
				context.object2 = matcher.find(context.resource2, context.matchingId);
				if (context.object2 == null)
					createReferenceListDelta();
				compareEObjects();
			}
		}
		finish(base);
	}

	/** The deltas that turn the base object into the contributor object. */
	public void compare(EObject baseObject, EObject contributorObject, Resource base, Resource contributor) {
		start(base, contributor);
		for (int pass = 0; pass < 2; pass++) {
			setSides(pass == 1);
			context.object1 = pass == 0 ? contributorObject : baseObject;
			context.object2 = pass == 0 ? baseObject : contributorObject;
			context.matchingId = matcher.getMatchingId(context.resource1, (EObject) context.object1);
			compareEObjects();
		}
		finish(base);
	}

	private void start(Resource base, Resource contributor) {
		deltaContainer = new DeltaContainer(base, contributor);
		adder = new EcoreUtil.Copier();
		containmentReferenceAddDeltas = new ArrayList();
		noncontainmentReferenceAddDeltas = new ArrayList();
		crossReferenceAddDeltas = new ArrayList();
		addedLocations = new ArrayList();
		addedEAnnotationLocations = new ArrayList();
		separationReferenceDeltas = new ArrayList();
		context = new Context();
		context.source = contributor;
		context.target = base;
	}

	private void setSides(boolean comparingTarget) {
		context.comparingTarget = comparingTarget;
		context.resource1 = comparingTarget ? context.target : context.source;
		context.resource2 = comparingTarget ? context.source : context.target;
	}

	private void finish(Resource base) {
		copyAddedObjects(base);
		if (Platform.getExtensionRegistry() == null)
			return;
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(STRATEGIES_POINT)) {
			if (name != null && name.equals(EmfMergeController.contentTypeOf(element))) {
				try {
					((CompositeDeltaStrategy) element.createExecutableExtension("class")) //$NON-NLS-1$
							.generateComposites(deltaContainer, matcher);
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** Compares the features of object1 with those of its match object2. */
	protected void compareEObjects() {
		if (context.object1 == null || context.object2 == null)
			return;
		Context outer = context;
		context = outer.nested();
		context.eContainer1 = (EObject) outer.object1;
		context.eContainer2 = (EObject) outer.object2;
		try {
			compareEStructuralFeatures();
		} finally {
			context = outer;
		}
	}

	protected Iterator createFeatureIterator() {
		return context.eContainer1.eClass().getEAllStructuralFeatures().iterator();
	}

	protected void compareEStructuralFeatures() {
		for (Iterator it = createFeatureIterator(); it.hasNext();) {
			context.eStructuralFeature = (EStructuralFeature) it.next();
			if (context.eStructuralFeature.isChangeable())
				compareEStructuralFeature();
		}
	}

	protected void compareEStructuralFeature() {
		EStructuralFeature f = context.eStructuralFeature;
		if (FeatureMapUtil.isFeatureMap(f))
			return; // its entries are compared through the features they stand for
		context.value1 = context.eContainer1.eGet(f, false);
		context.value2 = context.eContainer2 == null ? null : context.eContainer2.eGet(f, false);
		context.index = 0;
		context.clearObject2();
		if (f instanceof EReference && ((EReference) f).isContainment()) {
			if (f.isMany())
				compareManyContainmentReference();
			else if (context.value1 != null) {
				context.object1 = context.value1;
				context.matchingId = matcher.getMatchingId(context.resource1, (EObject) context.object1);
				compareSingleContainmentReference();
			}
		} else if (f instanceof EReference) {
			if (!((EReference) f).isContainer())
				compareNonContainmentReference();
		} else if (f.isMany()) {
			if (context.comparingTarget && !Objects.equals(context.value1, context.value2))
				addDelta(createChangeDelta());
		} else {
			compareSingleAttribute();
		}
	}

	protected void compareManyContainmentReference() {
		for (Iterator it = new ArrayList((List) context.value1).iterator(); it.hasNext(); context.index++) {
			context.object1 = it.next();
			context.matchingId = matcher.getMatchingId(context.resource1, (EObject) context.object1);
			context.object2 = matcher.find(context.resource2, context.matchingId);
			if (context.object2 == null)
				createReferenceListDelta();
			compareEContainer();
			compareEObjects();
			context.clearObject2();
		}
	}

	/** object1 is the single child, matchingId its matching id, both given by the walk. */
	protected void compareSingleContainmentReference() {
		context.object2 = matcher.find(context.resource2, context.matchingId);
		if (context.object2 == null)
			createReferenceListDelta();
		compareEContainer();
		compareEObjects();
	}

	/** A reference to other objects differs when the matching ids of the referenced objects differ. */
	protected void compareNonContainmentReference() {
		if (!context.comparingTarget)
			return;
		if (!Objects.equals(referencedIds(context.resource1, context.value1), referencedIds(context.resource2, context.value2)))
			addDelta(createChangeDelta());
	}

	private List referencedIds(Resource resource, Object value) {
		List ids = new ArrayList();
		for (Object o : value instanceof List ? (List) value : java.util.Collections.singletonList(value))
			ids.add(o == null ? null : matcher.getMatchingId(resource, (EObject) o));
		return ids;
	}

	protected void compareSingleAttribute() {
		if (!context.comparingTarget)
			return;
		context.object1 = context.value1;
		context.object2 = context.value2;
		if (new EDataTypeComparator((EAttribute) context.eStructuralFeature).compare(context.object1, context.object2) != 0)
			addDelta(createChangeDelta());
	}

	protected void compareEContainer() {
	}

	protected void compareResourceMove() {
	}

	protected void compareResourceOrder() {
	}

	protected void createCrossResourceChangeDelta() {
	}

	/** A change of the current feature from its base value to its contributor value. */
	protected Delta createChangeDelta() {
		EObject baseObject = context.comparingTarget ? context.eContainer1 : context.eContainer2;
		Location location = DeltaFactory.eINSTANCE.createEObjectLocation(baseObject,
				matcher.getMatchingId(context.target, baseObject), context.eStructuralFeature, 0, null);
		Object oldValue = context.comparingTarget ? context.value1 : context.value2;
		Object newValue = context.comparingTarget ? context.value2 : context.value1;
		context.changeDelta = DeltaFactory.eINSTANCE.createChangeDelta(context.target, context.source, location,
				oldValue, newValue);
		return context.changeDelta;
	}

	/** object1 has no match: an add (contributor side) or a delete (base side). */
	protected void createReferenceListDelta() {
		EObject object = (EObject) context.object1;
		Location location = context.eContainer1 == null || object.eContainer() == null
				? createResourceLocation(context.resource1, object)
				: isEAnnotation(object.eContainer())
						? createEAnnotationLocation(context.resource1, (EAnnotation) object.eContainer(),
								((EAnnotation) object.eContainer()).getSource(), object.eContainmentFeature(), context.matchingId)
						: createContainmentLocation(context.resource1, context.matchingId);
		if (location == null)
			return;
		boolean add = !context.comparingTarget;
		Delta delta = DeltaFactory.eINSTANCE.createListDelta(add, context.target, context.source, location, object,
				context.matchingId);
		addDelta(delta);
		if (add)
			containmentReferenceAddDeltas.add(delta);
	}

	protected Location createContainmentLocation(Resource resource, String matchingId) {
		EObject eObject = matcher.find(resource, matchingId);
		if (eObject == null || eObject.eContainer() == null)
			return null;
		EObject container = eObject.eContainer();
		EReference feature = eObject.eContainmentFeature();
		int index = feature.isMany() ? ((List) container.eGet(feature, false)).indexOf(eObject) : 0;
		String containerMatchingId = matcher.getMatchingId(resource, container);
		EObject container2 = matcher.find(context.getTarget(), containerMatchingId);
		Location location = DeltaFactory.eINSTANCE.createEObjectLocation(container2 == null ? container : container2,
				containerMatchingId, feature, index, matchingId);
		if (container2 == null)
			addedLocations.add(location);
		return location;
	}

	protected Location createEAnnotationLocation(Resource resource, EAnnotation eAnnotation, String source,
			EReference feature, String matchingId) {
		int index = eAnnotation.getContents().indexOf(matcher.find(resource, matchingId));
		return DeltaFactory.eINSTANCE.createEAnnotationLocation(eAnnotation.getEModelElement(),
				matcher.getMatchingId(resource, eAnnotation.getEModelElement()), source, eAnnotation, feature, index);
	}

	protected Location createResourceLocation(Resource resource, EObject eObject) {
		return DeltaFactory.eINSTANCE.createResourceLocation(eObject.eResource() == null ? resource : eObject.eResource(),
				resource.getContents().indexOf(eObject));
	}

	protected boolean isEAnnotation(EObject eObject) {
		return eObject instanceof EAnnotation;
	}

	protected void addDelta(Delta delta) {
		deltaContainer.addDelta(delta);
	}

	/** Added objects are copied, so that accepting them into the base leaves the contributor whole. */
	protected void copyAddedObjects(Resource target) {
		List objects = new ArrayList();
		for (Object d : containmentReferenceAddDeltas)
			objects.add(((AddDelta) d).getObject());
		adder.copyAll(objects);
		adder.copyReferences();
		for (Object d : containmentReferenceAddDeltas) {
			EObject copy = adder.get(((AddDelta) d).getObject());
			if (copy != null)
				((AddDelta) d).setObject(copy);
		}
		for (Object l : addedLocations) {
			EObject copy = adder.get(((Location) l).getObject());
			if (copy != null)
				((Location) l).setObject(copy);
		}
	}
}

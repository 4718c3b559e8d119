package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.core.internal.utils.Log;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaPlugin;
import com.ibm.xtools.comparemerge.emf.delta.EAnnotationLocation;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.ResolutionType;
import com.ibm.xtools.comparemerge.emf.delta.ResourceLocation;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.DeltaResolver;
import com.ibm.xtools.comparemerge.emf.delta.impl.ResolutionImpl;
import com.ibm.xtools.comparemerge.emf.delta.logic.LogicResource;
import com.ibm.xtools.comparemerge.emf.delta.logic.LogicalMatcher;
import com.ibm.xtools.comparemerge.emf.delta.util.Assert;
import com.ibm.xtools.comparemerge.emf.delta.util.DeltaUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.AbstractTreeIterator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This represents an enhanced default delta resolver for the MM editor. 
 */
public class MmDeltaResolver extends DeltaResolver {

	// Copyright notice.
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2007, 2010."; //$NON-NLS-1$

	/*
	 * For delete and add deltas, the accept command is a compound command made of
	 * the model command and a separate command that resolves the delta.
	 * Other deltas are handled by the default resolver.
	 */
	public Command getAcceptCommand(Delta resolvedDelta) {
		CompoundCommand acceptCommand = new CompoundCommand();
		if (resolvedDelta instanceof DeleteDelta) {
			// Remove the object first, then resolve the delta
			ListDelta ld = (ListDelta) resolvedDelta;
			Object obj = ld.getObject();
			List subObjectList = new ArrayList();
			subObjectList.add(obj);
			Location location = ld.getLocation();
			EObject objectContainer = location.getObject();
			EStructuralFeature feature = location.getFeature();
			Command delCommand = MmCompareMergeCommandFactory.createCommand(RemoveCommand.class,
					new CommandParameter(objectContainer, feature, subObjectList));
			// Only a non-empty CompoundCommand from the factory is kept; any other result leaves
			// just the resolve command.
			if (delCommand instanceof CompoundCommand && ((CompoundCommand) delCommand).isEmpty() == false)
				acceptCommand.append(delCommand);
			acceptCommand.append(new MmResolveDeltaCommand(this, resolvedDelta,
					new ResolutionImpl(ResolutionType.ACCEPT_RESOLUTION_LITERAL, this, resolvedDelta)));
		} else if (resolvedDelta instanceof AddDelta) {
			// Resolve the delta first, then add the object
			acceptCommand.append(new MmResolveDeltaCommand(this, resolvedDelta,
					new ResolutionImpl(ResolutionType.ACCEPT_RESOLUTION_LITERAL, this, resolvedDelta)));
			AddDelta ad = (AddDelta) resolvedDelta;
			Object obj = ad.getObject();
			List subObjectList = new ArrayList();
			subObjectList.add(obj);
			Location location = ad.getLocation();
			EObject objectContainer = location.getObject();
			EStructuralFeature feature = location.getFeature();
			// The first contributor is used as the resource for the add, so at least one
			// contributor must exist.
			Resource resource = contributors[0];
			// The matcher must be a LogicalMatcher, or this cast fails.
			MmCommandParameter cmdParams = new MmCommandParameter(objectContainer, feature, subObjectList, resource, ((LogicalMatcher) matcher).getWrappedMatcher());
			Command addCommand = MmCompareMergeCommandFactory.createCommand(AddCommand.class, cmdParams);
			if (addCommand instanceof CompoundCommand && ((CompoundCommand) addCommand).isEmpty() == false)
				acceptCommand.append(addCommand);
		}
		else {
			// Other delta kinds bypass the compound command entirely.
			return super.getAcceptCommand(resolvedDelta);
		}
		return acceptCommand;
	}

	/**
	 * Adds the object of the given delta to the base model.
	 * In addition to the default behaviour:
	 * (1) the IDs of the added object and its contents are registered in the base resource,
	 * (2) a containment reference that still holds the destination container is removed,
	 * (3) ResourceModifier.notifyObjectAdded is used to report the added object.
	 */
	public void addObject(ListDelta listDelta) {
		// Get the set state that Compare/merge set as default (might be set below)
		boolean setState = false;
		boolean newSetState = false;
		if (DeltaUtil.isAdd(listDelta)) {
			// For an add delta the destination's new set state is used; otherwise the source's old
			// state, which is the state being restored.
			setState = listDelta.isDestinationSetStateChanged();
			newSetState = listDelta.getDestinationNewSetState();
		}
		else {
			setState = listDelta.isSourceSetStateChanged();
			newSetState = listDelta.getSourceOldSetState();
		}

		/* the object being inserted into the model */
		Location location = listDelta.getLocation();
		EObject eObjectContainer;
		EStructuralFeature feature;
		boolean isResourceLocation = LocationUtil.isResource(location);

		Object object = listDelta.getObject();
		Assert.isNotNull(object, "Null added object"); //$NON-NLS-1$
		// The destination container may be created here, so the location's object and feature are
		// read only after this call.
		addDestinationContainer(base, location, listDelta);
		eObjectContainer = location.getObject();
		feature = location.getFeature();
		Assert.isTrue(isResourceLocation || eObjectContainer != null, "Null destination container"); //$NON-NLS-1$
		Assert.isTrue(isResourceLocation || feature != null, "Null destination feature"); //$NON-NLS-1$

		// If the added object (or its descendants) have IDs, those IDs are added back
		// into the base resource so that later references to them can be resolved.
		if ((isResourceLocation || (LocationUtil.isReference(location) && LocationUtil.isContainmentReference(location))) && base instanceof XMLResource) {
			XMLResource xmlResource = null;
			if (base instanceof LogicResource) {
				if (isResourceLocation) {
					URI sourceURI = ((ResourceLocation) location).getPhysicalResource().getURI();
					// Unlike the list lookup below, this passes false, so the sub-unit may be null
					// and is checked before IDs are added.
					xmlResource = (XMLResource) ((LogicResource)base).getSubunit(sourceURI, false);
				}
				else {
					xmlResource = (XMLResource) location.getObject().eResource();
				}
				// if the sub-unit is found, add the IDs from the delta into the sub-unit
				if (xmlResource != null && !(base instanceof MmXMLLogicResourceImpl)) {
					addIds((EObject) object, xmlResource, listDelta);
				}
			}
			else {
				xmlResource = (XMLResource) base;
				addIds((EObject) object, xmlResource, listDelta);
			}
		}

		// If the added object is an ancestor of the destination container, the
		// destination container is detached from its current containment position.
		if (!isResourceLocation && LocationUtil.isReference(location) && LocationUtil.isContainmentReference(location)) {
			// Adding an object under a container it already contains would make the object contain
			// itself, so the container is detached from its own parent first.
			if (EcoreUtil.isAncestor((EObject) object, eObjectContainer)) {
				EStructuralFeature isRo = eObjectContainer.eContainmentFeature();
				EObject objCont = eObjectContainer.eContainer();
				if (isRo.isMany())
					((List) objCont.eGet(isRo)).remove(eObjectContainer);
				else
					objCont.eSet(isRo, null);
			}
		}

		// Resource locations have no feature, so isResourceLocation must be tested first to avoid
		// dereferencing a null feature.
		if (isResourceLocation || feature.isMany()) {
			// the feature is many-valued, so add the object to a list
			int insertIndex = getCalculatedMergedIndex(location, listDelta);
			EList list = null;
			if (isResourceLocation) {
				if (base instanceof LogicResource) {
					Resource sourceResource = ((ResourceLocation) location).getPhysicalResource();
					LogicResource logicBase = (LogicResource) base;
					list = logicBase.getSubunit(sourceResource.getURI(), true).getContents();
				}
				else {
					list = base.getContents();
				}
			}
			else {
				list = ((EList) eObjectContainer.eGet(feature));
			}
			// A non-unique feature always gets a new entry; a unique one (or a resource, which has
			// no feature) only gets one if absent, otherwise the existing entry is moved.
			if ((feature != null && !feature.isUnique()) || !list.contains(object)) {
				// With recovery on, an index past the end appends instead: size 3 and index 5
				// gives index 3. With recovery off, list.add throws IndexOutOfBoundsException.
				if (outOfBoundsRecoveryEnable && insertIndex > list.size()) {
					String msg = "Warning: Adding element " + object + " to end of list (size=" + list.size() + ") instead of at index " + insertIndex; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					Log.warning(DeltaPlugin.getDefault(), 2, msg, new IndexOutOfBoundsException(msg));
					insertIndex = list.size();
				}
				list.add(insertIndex, object);
			}
			else {
				// move item to new index
				if (list.indexOf(object) != insertIndex && insertIndex < list.size()) {
					list.move(insertIndex, object);
				}
			}
		} 
		else {
			// the feature is single-valued, so set the object as the feature's value
			if (setState & !newSetState) {
				eObjectContainer.eUnset(feature);
			} else {
				boolean isAttrReplace = eObjectContainer.eClass().getEAllStructuralFeatures().contains(feature);

				Object featureValue = eObjectContainer.eGet(feature);
				int insertIndex = getCalculatedMergedIndex(location, listDelta);
				// If the feature is not one of the class's features and its current value
				// is a list, insert the object into that list when the index is valid
				if (!isAttrReplace && featureValue instanceof EList) {
					EList oldCont = (EList) featureValue;
					// An index outside 0..size leaves the object out without any warning.
					if (insertIndex >= 0 && insertIndex <= oldCont.size())
						oldCont.add(insertIndex, object);
				}
				else {
					eObjectContainer.eSet(feature, object);
				}
			}
		}
		if (resourceModifier != null) {
			// Moves and non-containment additions are not reported as new objects.
			if ( (listDelta.getMove() == null) && (object instanceof EObject) &&
					(LocationUtil.isContainmentReference(location) || LocationUtil.isResource(location))) {
				resourceModifier.notifyObjectAdded((EObject) object);
			}
		}
	}

	/**
	 * Adds the IDs of an element and its contents to the given resource,
	 * so that references to those IDs can be resolved.
	 * @param eObject
	 * @param bsrc
	 * @param listDelta
	 */
	protected void addIds(EObject eObject, XMLResource bsrc, ListDelta listDelta) {
		DeltaContainer dc = getDeltaContainer(listDelta.getContributor());
		// The iterator includes the root, so the added object and all its descendants are visited.
		for (TreeIterator iterator = new AbstractTreeIterator(eObject, true) {
			/**
			 * generated serial version UID
			 */
			private static final long serialVersionUID = 0L;

			public Iterator getChildren(Object o) {
				return ((EObject) o).eContents().iterator();
			}
		}; iterator.hasNext();) {
			EObject destObj = (EObject) iterator.next();

			String id = dc.getID(destObj);
			Tracer.traceln(Tracer.EOBJECT_TO_ID_MAP, "Adding " + destObj + " = " + id); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			// Don't need to reset the same ID
			if (id != null && bsrc.getEObject(id) == null) {
				bsrc.setID(destObj, id);
			}
		}
	}

	/**
	 * Deletes the object of the given delta from the base model.
	 * 
	 * In addition to the default behaviour:
	 * (1) If the object is destroyed and the feature is single-valued, the
	 *     feature is also unset.
	 * (2) A single-valued feature holding a different value is left untouched.
	 * (3) A failure to remove the object from a list is logged as a warning.
	 * (4) The IDs of the deleted object and its contents are removed.
	 * 
	 * @param listDelta
	 */
	public void deleteObject(ListDelta listDelta) {
		Location location = listDelta.getLocation();
		EObject container;
		EStructuralFeature feature;

		// get the set state of the delta
		boolean setState = false;
		if (DeltaUtil.isAdd(listDelta)) {
			// For an add delta the destination's old set state is used; otherwise the source's new
			// one.
			setState = listDelta.getDestinationOldSetState();
		}
		else {
			setState = listDelta.getSourceNewSetState();
		}

		boolean isResourceLocation = LocationUtil.isResource(location);
		container = location.getObject();
		feature = location.getFeature();
		Object object = listDelta.getObject();
		Assert.isNotNull(object, "Null deleted object"); //$NON-NLS-1$
		
		// Use the annotation actually present on the model element as container
		if (LocationUtil.isEAnnotation(location)) {
			EAnnotationLocation eal = (EAnnotationLocation) location;
			EModelElement emElem = eal.getEModelElement();
			EAnnotation realEA = emElem.getEAnnotation(eal.getSource());
			if (container != realEA && realEA != null) {
				container = realEA;
			}
		}
		
		Assert.isTrue(isResourceLocation || container != null, "Null source container"); //$NON-NLS-1$
		Assert.isTrue(isResourceLocation || feature != null, "Null source feature"); //$NON-NLS-1$

		// A non-move removal of an EObject from a containment or resource location is handed to
		// resourceModifier.destroyObject; the list branches below are then skipped.
		if (resourceModifier != null && (listDelta.getMove() == null) && (object instanceof EObject) && (LocationUtil.isContainmentReference(location) || LocationUtil.isResource(location))) {
			resourceModifier.destroyObject((EObject) object);
			// a single-valued feature is unset as well unless the delta records it as set
			if (feature != null && !feature.isMany() && !setState) {
				container.eUnset(feature);
			}
		}
		else if (isResourceLocation || feature.isMany()) {
			
			int removeIndex = getCalculatedMergedIndex(location, listDelta);
			String str = null;
			EList list = null;
			if (isResourceLocation) {
				if (base instanceof LogicResource) {
					Resource sourceResource = ((ResourceLocation) location).getPhysicalResource();
					Resource targetResource = null;
					List targetSubresources = ((LogicResource) base).getSubunits();
					for (Iterator it = targetSubresources.iterator(); it.hasNext();) {
						Resource res = (Resource) it.next();
						if (res.getURI().equals(sourceResource.getURI())) {
							targetResource = res;
							break;
						}
					}
					list = targetResource.getContents();
				}
				else {
					list = base.getContents();
				}
			}
			else {
				list = ((EList) container.eGet(feature));
			}
			// For unique features and resources the object is removed only if the list holds it; a
			// non-unique feature always tries, since && binds before ||.
			if ((isResourceLocation || feature.isUnique()) && list.contains(object) || (feature != null && !feature.isUnique())) { // resource is virtually "unique"
				// An index outside 0..size-1 falls back to removal by equality, and an absent
				// object is logged as a warning rather than thrown.
				if (removeIndex < 0 || removeIndex >= list.size()) {
					if (!list.remove(object)) {
						str = "Warning: Skip the deletion of element " + object + " at " + removeIndex + " (container list size is " + list.size() + ")."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
						Log.warning(DeltaPlugin.getDefault(), 2, str, new IndexOutOfBoundsException(str));
					}
				}
				else {
					// If the indexed element is a different object, the first equal element is
					// removed instead; otherwise the exact index is removed, which picks the right
					// copy in a list with duplicates.
					if (list.get(removeIndex) != object) {
						list.remove(object);
					}
					else {
						list.remove(removeIndex);
					}
				}
			}
			// An unsettable feature whose list becomes empty is unset unless the delta records it
			// as set.
			if (!isResourceLocation && feature.isUnsettable() && list.isEmpty() && !setState) {
				container.eUnset(feature);
			}
		}
		else {
			// a single-valued feature holding another value is left as it is
			if (container.eGet(feature) != null && container.eGet(feature) != object) {
				return;
			}
			// A recorded set state keeps the feature set with null; otherwise it is unset.
			if (setState) {
				container.eSet(feature, null);
			}
			else {
				container.eUnset(feature);
			}
		}
		//Remove IDs as do additions
		if (isResourceLocation || (LocationUtil.isReference(location) && LocationUtil.isContainmentReference(location))) {
			XMLResource xmlResource = null;
			if (base instanceof XMLResource) {
				if (base instanceof LogicResource) {
					if (isResourceLocation) {

						URI sourceURI = ((ResourceLocation) location).getPhysicalResource().getURI();
						// Here true is passed, unlike the lookup in addObject.
						xmlResource = (XMLResource) ((LogicResource)base).getSubunit(sourceURI, true);
					}
					else {
						xmlResource = (XMLResource) location.getObject().eResource();
					}
					if (xmlResource != null) {
						deleteIds((EObject) object, xmlResource, listDelta);
					}
				}
				else {
					xmlResource = (XMLResource) base;
					deleteIds((EObject) object, xmlResource, listDelta);
				}
			}
		}
		// Resource locations have no source container to clean up.
		if (!isResourceLocation) {
			deleteSourceContainer(location);
		}
	}


	/**
	 * Removes the IDs of an element and its contents, as known by the
	 * delta container, from the given resource.
	 * 
	 * @param descendant
	 * @param xmlResource
	 * @param listDelta
	 */
	private void deleteIds(EObject descendant, XMLResource xmlResource, ListDelta listDelta) {
		DeltaContainer dc = getDeltaContainer(listDelta.getContributor());
		for (TreeIterator iterator = new AbstractTreeIterator(descendant, true) {
			private static final long serialVersionUID = 0L;

			public Iterator getChildren(Object o) {
				return ((EObject) o).eContents().iterator();
			}
		}; iterator.hasNext();) {
			EObject destObj = (EObject) iterator.next();
			String id = dc.getID(destObj);
			Tracer.traceln(Tracer.EOBJECT_TO_ID_MAP, "Deleting " + destObj + " = " + id); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			// Don't need to delete IDs that aren't there
			if (id != null && xmlResource.getEObject(id) != null) {
				xmlResource.setID(destObj, null);
			}
		}
	}	
}

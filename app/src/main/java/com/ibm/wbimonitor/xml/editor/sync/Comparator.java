package com.ibm.wbimonitor.xml.editor.sync;

import com.ibm.wbimonitor.xml.gen.notification.MADNotificationFactory;
import com.ibm.wbimonitor.xml.gen.notification.MADNotificationImpl;
import com.ibm.wbimonitor.xml.mad.MadPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>Compares two model objects</p>
 * 
 */
public class Comparator {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$

	/*
	 * Root source and target objects to be compared alongside the indexed map
	 * of its children by Id.
	 */
	private EObject fSourceRoot;
	private EObject fTargetRoot;

	/*
	 * Indexed maps of the source and target root objects
	 */
	private HashMap <Object, EObject> fSourceIndex;
	private HashMap <Object, EObject> fTargetIndex;

	/**
	 * Constructs a comparator from a source root and target root
	 * @param sourceRoot
	 * @param targetRoot
	 */
	public Comparator(EObject sourceRoot, EObject targetRoot) {
		
		fSourceRoot = sourceRoot;
		fTargetRoot = targetRoot;
		fSourceIndex = new HashMap <Object, EObject>();
		fTargetIndex = new HashMap <Object, EObject>();
	}

	/**
	 * Compare the source and target model objects
	 * @return List of differences
	 */
	public List<Notification> compare() {
		
		// Build the indices for use during the compare from the source and 
		// target root objects
		
		List<Notification> results = new ArrayList<Notification>();

		EObject sourceObj = null;
		Object id = null;
		
		// Source
		for ( TreeIterator it = fSourceRoot.eAllContents(); it.hasNext();) {

			// Objects whose id is null or empty are left out of the index; with duplicate ids the
			// last one visited wins.
			sourceObj = (EObject) it.next();
			id = getId(sourceObj);
			if (id != null && !"".equals(id)) {
				fSourceIndex.put(id, sourceObj);
			} else {
				System.out.println("Comparator.compare(): Ignoring sourceObj (no 'id' found): " + sourceObj);
			}

		}
		
		// Target
		EObject targetObj = null;
		for ( TreeIterator it = fTargetRoot.eAllContents(); it.hasNext();) {

			targetObj = (EObject) it.next();
			id = getId(targetObj);
			if (id != null && !"".equals(id)) {
				fTargetIndex.put(id, targetObj);
			} else {
				System.out.println("Comparator.compare(): Ignoring targetObj (no 'id' found): " + targetObj);
			}
		}
		
		
        Object key = null;
		List handled = new ArrayList();

		// Compare source index elements with the target index elements
		List<Notification> diffs = new ArrayList<Notification>();
		
		// Every source key is compared with the target entry under the same key; a missing target
		// yields a REMOVE from isEqual.
		for (Iterator it = fSourceIndex.keySet().iterator(); it.hasNext();) {
			
			key = it.next();
			handled.add(key);
			
			sourceObj = fSourceIndex.get(key);
			targetObj = fTargetIndex.get(key);
			// Cleared per pair so that only this pair's differences are added to the results.
			diffs.clear();
			boolean same = isEqual(sourceObj, targetObj, diffs); 
			if (!same) results.addAll(diffs);
		}
		
		// Now check for new elements in target that do not have corresponding source elements
		fTargetIndex.keySet().removeAll(handled);
		
		// Removing from the key set view also removes the mappings, so only target entries with no
		// source counterpart remain here and each becomes an ADD.
		for (Iterator it = fTargetIndex.keySet().iterator(); it.hasNext();) {
			
			key = it.next();
			targetObj = fTargetIndex.get(key);
			
			// Add
			MADNotificationImpl n = MADNotificationFactory
					.createNotification(
							targetObj.eContainer(), 
							Notification.ADD,
							targetObj.eContainingFeature(),
							null, 
							targetObj);
			
			// Null when the container has no indexed source counterpart, such as the root, which
			// eAllContents does not visit.
			n.setOriginalNotifier(fSourceIndex.get(getId(targetObj.eContainer()))); 
			n.setNewNotifier(targetObj.eContainer());
	        results.add(n);
		}
		
		return results;
	}

	/**
	 * Gets the Id from an EObject if there is one otherwise the object is used
	 * as the Id during the compare phase
	 * @param o EObject to get Id from
	 * @return An id, either NCName typed String or the EObject itself
	 */
	protected Object getId(EObject o) {
		Object id = null;
		// Uses the EMF ID attribute; without one, or with a null value, the object itself is the
		// key, so it only matches the same instance in the other tree.
		EAttribute idAtt = o.eClass().getEIDAttribute();
		if(idAtt != null) {
			id = o.eGet(idAtt);
			if(id != null)
				return id;
		}
		
		// If no valid Id found then use the object itself
		return o;
	}
	
	/**
	 * Check if the source object is the same as the target object.
	 *
	 * Here 'same' means two objects of the same type and with the same Id.
	 * 
	 * @param sourceObj The 'source' object in a sync comparison/merge
	 * @param targetObj The 'target' object in a sync comparison/merge
	 * @return true if both objects actually represent the same conceptual type element
	 * e.g. an Integration point
	 */
	protected boolean isSameObject(EObject sourceObj, EObject targetObj) {
		
		if (sourceObj == null || targetObj == null)
			return false;
		
		if (!sourceObj.eClass().getName().equals(targetObj.eClass().getName()))
			return false;
		
		Object sId = getId(sourceObj);
		Object tId = getId(targetObj);
		
		return isSame(sId, tId);
	}
	
	/*
	 * Helper method to compare two value object instances taking care to allow for null values
	 */
	private boolean isSame(Object sId, Object tId) {
		
		// Two nulls count as the same id.
		if (sId == null && tId == null) {
			return true;
		}
		
		if (sId == null || tId == null) {
			return false;
		}
		return sId.equals(tId);
	}

	/**
	 * Compare two objects
	 * @param source
	 * @param target
	 * @param diffList
	  * @return boolean true if same
	 */
	protected boolean isEqual(EObject source, EObject target, List<Notification> diffList) {
		
		List<Notification> newDiffList = new ArrayList<Notification>();

		// Missing target element
		if (source != null && target == null) {
			// The source object has no target with its id, so it is reported as removed from its
			// container.
			MADNotificationImpl n = MADNotificationFactory
					.createNotification(
							source.eContainer(), 
							Notification.REMOVE, 
							source.eContainingFeature(), 
							source,
							null);
			
			n.setOriginalNotifier(source.eContainer());
			// The new notifier is the target object whose id matches the source container, or null
			// if none is indexed.
			n.setNewNotifier(fTargetIndex.get(getId(source.eContainer())));
			
	        newDiffList.add(n);
		} else if (source == null && target != null) {
			// New target element - use new notifier from target object not super source
			MADNotificationImpl n = MADNotificationFactory
					.createNotification(
							target.eContainer(), 
							Notification.ADD, 
							target.eContainingFeature(), 
							null, 
							target);
			n.setOriginalNotifier(fSourceIndex.get(getId(target.eContainer())));
			n.setNewNotifier(target.eContainer());
	        newDiffList.add(n);
		} else if (source == null && target == null) {
			// Both null
			return true;
		} else {
			// Compare objects
			if (!source.eClass().getName().equals(target.eClass().getName())) {
				// Different class names return false without recording a diff, so compare adds
				// nothing for this pair.
				return false;
			}
			EAttribute at = null;
			for ( Iterator iter = source.eClass().getEAllAttributes().iterator(); iter.hasNext();) {
				
				at = (EAttribute) iter.next();
				
				// Ignore the updateId
				if (MadPackage.eINSTANCE.getApplication_UpdateId() == at) continue;
				
				// Both unset counts as no change.
				if (source.eGet(at) == null && target.eGet(at) == null) {
					continue;
				} else if (source.eGet(at) != null && target.eGet(at) != null) { 
					// Changed
					if (!source.eGet(at).equals(target.eGet(at)) && !at.getEType().getName().equals("EFeatureMapEntry")) {
						// Feature map entries are skipped, so differing values of that type never
						// produce a SET.
						MADNotificationImpl n = MADNotificationFactory
								.createNotification(
										target, 
										Notification.SET, 
										at,
										source.eGet(at), 
										target.eGet(at));
						n.setOriginalNotifier(source);
						n.setNewNotifier(target);
				        newDiffList.add(n);
					}
				} else {
					// Set or Unset?
					int type = source.eGet(at) == null ? Notification.SET : Notification.UNSET;
					// A null source value means the target gained a value (SET); a null target
					// value means it was cleared (UNSET).
					MADNotificationImpl n = MADNotificationFactory
							.createNotification(
									target, 
									type, 
									at,
									source.eGet(at), 
									target.eGet(at));
					n.setOriginalNotifier(source);
					n.setNewNotifier(target);
			        newDiffList.add(n);
				}
			}
		}
		
		// Differences are appended to the caller's list only when something changed.
		if (!newDiffList.isEmpty()) {
			diffList.addAll(newDiffList);
			return false;
		}
		
		return true;
	}
}

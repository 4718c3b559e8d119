/*
 * Stand-in for the business modeler's model class EventTypeImpl (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.observation.impl;

import com.ibm.btools.bom.model.artifacts.Package;
import com.ibm.btools.bom.model.observation.EventType;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class EventTypeImpl extends EObjectImpl implements EventType {
	private String uid;
	private String name;
	private final EList ownedDescriptor = new BasicEList();
	private final EList descriptor = new BasicEList();
	private final EList superClassifier = new BasicEList();
	private final EList ownedAttribute = new BasicEList();
	public String getUid() { return uid; }
	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public EList getOwnedDescriptor() { return ownedDescriptor; }
	public EList getDescriptor() { return descriptor; }
	public Package getOwningPackage() { return null; }
	public EList getSuperClassifier() { return superClassifier; }
	public EList getOwnedAttribute() { return ownedAttribute; }
}

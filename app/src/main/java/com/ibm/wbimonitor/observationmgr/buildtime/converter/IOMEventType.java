/*
 * Wraps one event type definition together with the names of its sub- and super-classifiers and
 * the observation model that owns it.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.artifacts.Classifier;
import com.ibm.btools.bom.model.observation.EventType;

import java.util.Collection;
import java.util.HashSet;

public class IOMEventType extends IOMElement {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Sets of classifier names, not classifiers, so two classifiers with the same name are
	 * recorded once, and the getters return these live sets.
	 */
	private HashSet fSubClassifiers = new HashSet();
	private HashSet fSuperClassifiers = new HashSet();

	private EventType fEventType;
	
	private IOMObservationModel fIOMObservationModel;
	
	IOMEventType(EventType eventType, String javaName) {
		// The element name is taken from the event type itself; only the Java name comes from the
		// caller.
		super(eventType.getName(), javaName);
		fEventType = eventType;
	}
	
	public void addSubClassifier(Classifier classifier) {
		fSubClassifiers.add(classifier.getName());
	}
	
	public void addSuperClassifier(Classifier classifier) {
		fSuperClassifiers.add(classifier.getName());
	}
	
	public Collection getSubClassifiers() {
		return fSubClassifiers;
	}

	public Collection getSuperClassifiers() {
		return fSuperClassifiers;
	}

	public EventType getEventType() {
		return fEventType;
	}

	public IOMObservationModel getOwningModel() {
		return fIOMObservationModel;
	}
	
	public void setOwningModel(IOMObservationModel model) {
		fIOMObservationModel = model;
	}

}

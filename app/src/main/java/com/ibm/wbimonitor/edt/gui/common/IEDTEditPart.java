package com.ibm.wbimonitor.edt.gui.common;

import com.ibm.wbit.model.utils.markers.EMFMarkerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.IPropertyChangeListener;

/**
 * Base edit part that applies wrapper layout constraints and keeps EMF adapters on its model
 * objects, so that model notifications can refresh it.
 */
public abstract class IEDTEditPart extends AbstractGraphicalEditPart{
	public static final String copyright = 
		"Licensed Material - Property of Acme Vendor <<PART NUMBER - 5724-D15, "
			+ "5724-I66>> (C) Copyright Acme Vendor 2006, 2011 - All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Vendor.".intern();

	
	private AccessibleEditPart acc;

	/**
	 * This is like super.refreshVisuals(), but it allows the 
	 * edit part to do any layout background work that it needed
	 * to do.
	 */ 
	protected void refreshVisuals() {
		//
		// If the model of this edit part is an instance of 
		// IEDTWrapper, then such an object contains the 
		// layout constraint for "this". Consequently, if
		// the layout constraint is not null, then it needs
		// to be applied to this edit part. If the model of
		// this edit part is not an instance of IEDTWrapper,
		// just bypass this section of the code.
		//
		if (getModel() instanceof IEDTWrapper){
			IEDTWrapper typedModel = (IEDTWrapper) getModel();
			
			if (typedModel.getLayoutConstraint() != null){
				// The cast assumes the parent is a GraphicalEditPart whenever the wrapper carries
				// a constraint.
				GraphicalEditPart parentEditPart = 
					(GraphicalEditPart) getParent();
				parentEditPart.setLayoutConstraint(this, getFigure(),
						typedModel.getLayoutConstraint());
			}
		}

    	// The constraint is set first so that the parent already holds it when the visuals
    	// refresh.
    	super.refreshVisuals();
    }

	/**
	 * Both checks default to false, so handleNotifyChanged refreshes nothing unless a subclass
	 * overrides one of them.
	 */
	protected boolean featureChangeAffectsChildren(Notification notification) {
		return false;
	}

	protected boolean featureChangeAffectsVisuals(Notification notification) {
		return false;
	}

	/**
	 * Utility method for building up a List of EditParts which are associated
	 * with an EObject.
	 * 
	 * @param EObject
	 * @return The List of EditParts associated with the provided EObject
	 */
	public final static List getEditParts(EObject object) {

		// A null object yields the shared immutable empty list rather than an exception.
		if (object == null) {
			return Collections.EMPTY_LIST;
		}

		IEDTEditPartAdapter adapter = (IEDTEditPartAdapter) EcoreUtil
				.getAdapter(object.eAdapters(), IEDTEditPartAdapter.class);

		if (adapter != null) {
			return adapter.getEditParts();
		} else {
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * Utility method for registering an EditParts and its associated model object with each other.
	 * 
	 * 	@param EObject
	 * @param part
	 */
	public final static void registerEditPart(EObject object, EditPart part) {

		if (object == null || part == null) {
			throw new IllegalArgumentException(
					"Model object and edit part must be specified");
		}

		IEDTEditPartAdapter adapter = (IEDTEditPartAdapter) EcoreUtil
				.getAdapter(object.eAdapters(), IEDTEditPartAdapter.class);

		// The adapter is created on the first registration and reused afterwards, so each object
		// keeps a single list of parts.
		if (adapter == null) {
			adapter = new IEDTEditPartAdapter();
			object.eAdapters().add(adapter);
		}

		// Registering the same part twice lists it twice, because the adapter keeps duplicates.
		adapter.addEditPart(part);
		
		if (shouldAddParentEditPart())
			adapter.addEditPart(part.getParent());
			
	}

	/**
	 * Utility method for unregistering an EditParts and its associated model object with each other.
	 * 
	 * 	@param EObject
	 * @param part
	 */
	public final static void unregisterEditPart(EObject object, EditPart part) {

		if (object == null || part == null) {
			throw new IllegalArgumentException(
					"Model object and edit part must be specified");
		}

		IEDTEditPartAdapter adapter = (IEDTEditPartAdapter) EcoreUtil
				.getAdapter(object.eAdapters(), IEDTEditPartAdapter.class);

		// Unregistering from an object that has no adapter does nothing. The adapter stays
		// attached even after its last part is removed.
		if (adapter != null) {
			adapter.removeEditPart(part);
		}
	}

	
	protected Adapter listenerAdapter = new AdapterImpl() {
		public void notifyChanged(Notification notification) {			
			handleNotifyChanged(notification);
		}
	};

	/**
	 * super.notifyChanged keeps the adapter attached to contained objects as they are added or
	 * removed, so changes deep in the tree also reach the handler.
	 */
	protected final Adapter contentAdapter = new EContentAdapter() {
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			handleNotifyChanged(notification);
		}
	};

	private boolean useContentAdapter = false;

	protected final boolean isUseContentAdapter() {
		return useContentAdapter;
	}

	/**
	 * The listener type may change only while inactive, because removeAdapters must detach the
	 * same adapter type that addAdapters attached.
	 */
	protected final void setUseContentAdapter(boolean value) {
		if (isActive()) {
			throw new IllegalStateException(
					"Cannot change listener type after being activated");
		}
		useContentAdapter = value;
	}

	protected void handleNotifyChanged(Notification notification) {

		// Ignore notifications while inactive or once the viewer control is disposed
		if (!isActive() || getViewer().getControl().isDisposed()) { return; }

		// Returning if notification is about EMFMarkerManager
		if (notification.getFeatureID(EMFMarkerManager.class) == 9198327) { return; }

		// Only these event types reach the refresh checks. All other event types are ignored.
		switch (notification.getEventType()) {
		case Notification.ADD:
		case Notification.ADD_MANY:
		case Notification.MOVE:
		case Notification.REMOVE:
		case Notification.REMOVE_MANY:
		case Notification.UNSET:
		case Notification.SET:

		// Children are refreshed before visuals.
		boolean processChange = featureChangeAffectsChildren(notification);
	    if (processChange) {
	        refreshChildren();
	    }

	    processChange = featureChangeAffectsVisuals(notification);
	    if (processChange) {
	    	refreshVisuals();
	    }
		}
	}
	/**
	 * Whether the parent edit part for an associated model object is
	 * registered with the model object. Returns false.
	 * 
	 * @return whether the parent edit part should be registered with the 
	 * model object.
	 */
	protected static boolean shouldAddParentEditPart(){
		// registerEditPart calls this static method directly, so a same-named static method in a
		// subclass is never used there.
		return false;
	}
	
	// Registry actions and the listeners this edit part keeps on them, by index.
	private final List<IAction> listenedActions = new ArrayList<IAction>();
	private final List<IPropertyChangeListener> actionListeners = new ArrayList<IPropertyChangeListener>();

	/**
	 * Adds the listener to the action now, and again on each activate; deactivate removes it.
	 */
	protected void listen(IAction action, IPropertyChangeListener listener) {
		action.addPropertyChangeListener(listener);
		listenedActions.add(action);
		actionListeners.add(listener);
	}

	public void activate() {	
		if (!isActive()) {
			super.activate();
			addAdapters();
		}
		for (int i = 0; i < listenedActions.size(); i++) {
			listenedActions.get(i).addPropertyChangeListener(actionListeners.get(i));
		}
	}
	
	/**
	 * Subclasses override this if they are sensitive to changes
	 * in the model beyond what is in getEObjects().
	 */
	protected void addAdapters() {  	

		// Each non-null object gets one listener, chosen by useContentAdapter, and a registration
		// of this part.
		List objects = getEObjects();
	
		for (Iterator iter = objects.iterator(); iter.hasNext();) {
			EObject object = (EObject) iter.next();
			
			if (object != null) {
				if (useContentAdapter) {
					object.eAdapters().add(contentAdapter);
				} else {
					object.eAdapters().add(listenerAdapter);
				}
				
				registerEditPart(object, this);
			}
		}
	}

	public void deactivate() {
		for (int i = 0; i < listenedActions.size(); i++) {
			listenedActions.get(i).removePropertyChangeListener(actionListeners.get(i));
		}
		if (isActive()) {
			removeAdapters();
			super.deactivate();
		}
	}

	/**
	 * Subclasses override this if they are sensitive to changes
	 * in the model beyond what is in getEObjects().
	 */
	protected void removeAdapters() {
		List objects = getEObjects();
		
		for (Iterator iter = objects.iterator(); iter.hasNext();) {
			EObject object = (EObject) iter.next();
			
			if (object != null) {
				if (useContentAdapter) {
					object.eAdapters().remove(contentAdapter);
				} else {
					object.eAdapters().remove(listenerAdapter);
				}
				unregisterEditPart(object, this); 
			}
		}
	}

	/**
	 * Returns the List of EObjects that this EditPart depends on; by default
	 * the result of getEObject() if it is not null. The listener adapter and an
	 * IEDTEditPartAdapter are attached to each EObject provided by this method.
	 */
	public List getEObjects(){
		// The list is empty when getEObject returns null.
		List objects = new ArrayList(1);
		
		EObject modelObject = getEObject();
		if (modelObject instanceof EObject ||
			modelObject instanceof EList) {
			objects.add(modelObject);
		}
		
		return objects;
	}
	
	/**
	 * Default implementation of this method returns null.
	 * Subclasses MUST override it in order to be sensitive
	 * to changes in the model.
	 */
	
	public EObject getEObject(){
		// Returning null leaves getEObjects empty, so no adapters are attached.
		return null;
	}
}

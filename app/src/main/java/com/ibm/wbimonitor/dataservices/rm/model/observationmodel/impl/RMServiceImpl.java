/*
 * Implements an EMF model object that carries a name and links one service to lists of apply, ETL,
 * capture and pruning objects, to a master service, and to a target and a source database. Every
 * reference is two-way: setters and the lists tell the other end through eInverseAdd and
 * eInverseRemove, which call back into the basicSet methods here, and the resulting notifications
 * are gathered in one NotificationChain and dispatched together. Single references may hold
 * proxies, which the getters resolve on first read. The reflective eGet, eSet, eUnset and eIsSet
 * route generic access to the typed accessors by feature ID, and three lookup methods find the
 * capture, apply or ETL entry that serves a given monitoring context.
 */
package com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelPackage;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApply;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMCapture;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETL;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMasterService;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The following class is responsible for the capture of various RM related data. Each RMService provides 
 *  information about the DB where the RM data to be read is available for the monitoring contexts that it
 *  is serving.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMServiceImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMServiceImpl#getRMApply <em>RM Apply</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMServiceImpl#getRMETL <em>RM ETL</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMServiceImpl#getRMCapture <em>RM Capture</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMServiceImpl#getRMMasterService <em>RM Master Service</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMServiceImpl#getTargetDB <em>Target DB</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMServiceImpl#getSourceDB <em>Source DB</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMServiceImpl#getRMOMPruning <em>RMOM Pruning</em>}</li>
 * </ul>
 * </p>
 *
 */
public class RMServiceImpl extends EObjectImpl implements RMService {
	private final static String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRMApply() <em>RM Apply</em>}' reference list.
	 * @see #getRMApply()
	 */
	protected EList rmApply = null;

	/**
	 * The cached value of the '{@link #getRMETL() <em>RM ETL</em>}' reference list.
	 * @see #getRMETL()
	 */
	protected EList rmetl = null;

	/**
	 * The cached value of the '{@link #getRMCapture() <em>RM Capture</em>}' reference list.
	 * @see #getRMCapture()
	 */
	protected EList rmCapture = null;

	/**
	 * The cached value of the '{@link #getRMMasterService() <em>RM Master Service</em>}' reference.
	 * @see #getRMMasterService()
	 */
	protected RMMasterService rmMasterService = null;

	/**
	 * The cached value of the '{@link #getTargetDB() <em>Target DB</em>}' reference.
	 * @see #getTargetDB()
	 */
	protected RMDatabase targetDB = null;

	/**
	 * The cached value of the '{@link #getSourceDB() <em>Source DB</em>}' reference.
	 * @see #getSourceDB()
	 */
	protected RMDatabase sourceDB = null;

	/**
	 * The cached value of the '{@link #getRMOMPruning() <em>RMOM Pruning</em>}' reference list.
	 * @see #getRMOMPruning()
	 */
	protected EList rmomPruning = null;

	/**
	 * Starts with every reference empty; the four lists are not built until their getter is first
	 * called.
	 */
	protected RMServiceImpl() {
		super();
	}

	/**
	 * Gives EMF the metaclass for this object; the switches below rely on its features lining up
	 * with IDs 0 to 7.
	 */
	protected EClass eStaticClass() {
		return ObservationmodelPackage.eINSTANCE.getRMService();
	}

	public String getName() {
		return name;
	}

	/**
	 * Notifies even when the new name equals the old one, since there is no equality check before
	 * the event is sent.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	/**
	 * Builds the list on first access. It is feature 1 here and feature 2 on each RMApply, so
	 * adding or removing an element also updates that RMApply's side, and proxies in the list are
	 * resolved when read.
	 */
	public EList getRMApply() {
		if (rmApply == null) {
			rmApply = new EObjectWithInverseResolvingEList(class$0 != null
					? class$0 : (class$0 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApply")), this, 1,
					2);
		}
		return rmApply;
	}

	/**
	 * Same lazy two-way list as getRMApply, feature 2 here and feature 0 on each RMETL.
	 */
	public EList getRMETL() {
		if (rmetl == null) {
			rmetl = new EObjectWithInverseResolvingEList(class$1 != null ? class$1
					: (class$1 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETL")), this, 2, 0);
		}
		return rmetl;
	}

	/**
	 * Feature 3 here and feature 3 on each RMCapture.
	 */
	public EList getRMCapture() {
		if (rmCapture == null) {
			rmCapture = new EObjectWithInverseResolvingEList(class$2 != null ? class$2
					: (class$2 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMCapture")), this, 3,
					3);
		}
		return rmCapture;
	}

	public RMMasterService getRMMasterService() {
		// A proxy is replaced by the object it resolves to; the RESOLVE event (feature 4) is sent
		// only when a different object comes back, so an unresolvable proxy stays in the field
		// without an event.
		if (rmMasterService != null && rmMasterService.eIsProxy()) {
			InternalEObject oldRMMasterService = (InternalEObject)rmMasterService;
			rmMasterService = (RMMasterService)eResolveProxy(oldRMMasterService);
			if (rmMasterService != oldRMMasterService) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldRMMasterService, rmMasterService));
			}
		}
		return rmMasterService;
	}

	/**
	 * Returns the stored value without resolving a proxy; eGet uses this when asked not to
	 * resolve.
	 */
	public RMMasterService basicGetRMMasterService() {
		return rmMasterService;
	}

	/**
	 * Only stores the value and records a SET event; it never touches the other end, so callers
	 * must update the inverse themselves. With no chain yet, the event becomes the chain;
	 * otherwise it is appended.
	 */
	public NotificationChain basicSetRMMasterService(RMMasterService newRMMasterService,
			NotificationChain msgs) {
		RMMasterService oldRMMasterService = rmMasterService;
		rmMasterService = newRMMasterService;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldRMMasterService,
					newRMMasterService);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setRMMasterService(RMMasterService newRMMasterService) {
		// Order matters: the old master service drops its side first (its feature 0), the new one
		// adds its side, then this field is set, and every event from all three steps goes out in
		// one dispatch. Switching from A to B thus yields events from A, from B and from this
		// object. Passing the current value skips all of that and sends a SET whose old and new
		// values are the same.
		if (newRMMasterService != rmMasterService) {
			NotificationChain msgs = null;
			if (rmMasterService != null)
				msgs = ((InternalEObject)rmMasterService).eInverseRemove(this, 0,
						class$3 != null ? class$3 : (class$3 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMasterService")), msgs);
			if (newRMMasterService != null)
				msgs = ((InternalEObject)newRMMasterService).eInverseAdd(this, 0,
						class$4 != null ? class$4 : (class$4 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMasterService")), msgs);
			msgs = basicSetRMMasterService(newRMMasterService, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newRMMasterService, newRMMasterService));
	}

	public RMDatabase getTargetDB() {
		// Same lazy proxy resolution as getRMMasterService, with feature 5 in the event.
		if (targetDB != null && targetDB.eIsProxy()) {
			InternalEObject oldTargetDB = (InternalEObject)targetDB;
			targetDB = (RMDatabase)eResolveProxy(oldTargetDB);
			if (targetDB != oldTargetDB) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldTargetDB, targetDB));
			}
		}
		return targetDB;
	}

	public RMDatabase basicGetTargetDB() {
		return targetDB;
	}

	/**
	 * Like basicSetRMMasterService: changes this side only and records a SET for feature 5.
	 */
	public NotificationChain basicSetTargetDB(RMDatabase newTargetDB, NotificationChain msgs) {
		RMDatabase oldTargetDB = targetDB;
		targetDB = newTargetDB;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldTargetDB, newTargetDB);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setTargetDB(RMDatabase newTargetDB) {
		// The target link is feature 6 on RMDatabase while the source link uses 7, so a database
		// keeps the two roles apart even when it is both.
		if (newTargetDB != targetDB) {
			NotificationChain msgs = null;
			if (targetDB != null)
				msgs = ((InternalEObject)targetDB).eInverseRemove(this, 6,
						class$5 != null ? class$5 : (class$5 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase")), msgs);
			if (newTargetDB != null)
				msgs = ((InternalEObject)newTargetDB).eInverseAdd(this, 6,
						class$6 != null ? class$6 : (class$6 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase")), msgs);
			msgs = basicSetTargetDB(newTargetDB, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newTargetDB, newTargetDB));
	}

	public RMDatabase getSourceDB() {
		// Resolves a proxy source database on read; the RESOLVE event uses feature 6.
		if (sourceDB != null && sourceDB.eIsProxy()) {
			InternalEObject oldSourceDB = (InternalEObject)sourceDB;
			sourceDB = (RMDatabase)eResolveProxy(oldSourceDB);
			if (sourceDB != oldSourceDB) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldSourceDB, sourceDB));
			}
		}
		return sourceDB;
	}

	public RMDatabase basicGetSourceDB() {
		return sourceDB;
	}

	/**
	 * Changes this side only and records a SET for feature 6.
	 */
	public NotificationChain basicSetSourceDB(RMDatabase newSourceDB, NotificationChain msgs) {
		RMDatabase oldSourceDB = sourceDB;
		sourceDB = newSourceDB;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldSourceDB, newSourceDB);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setSourceDB(RMDatabase newSourceDB) {
		// Detaches from the old database's feature 7, attaches to the new one's, then sets this
		// field and dispatches all events once.
		if (newSourceDB != sourceDB) {
			NotificationChain msgs = null;
			if (sourceDB != null)
				msgs = ((InternalEObject)sourceDB).eInverseRemove(this, 7,
						class$7 != null ? class$7 : (class$7 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase")), msgs);
			if (newSourceDB != null)
				msgs = ((InternalEObject)newSourceDB).eInverseAdd(this, 7,
						class$8 != null ? class$8 : (class$8 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase")), msgs);
			msgs = basicSetSourceDB(newSourceDB, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newSourceDB, newSourceDB));
	}

	/**
	 * Feature 7 here and feature 3 on each RMOMPruning element.
	 */
	public EList getRMOMPruning() {
		if (rmomPruning == null) {
			rmomPruning = new EObjectWithInverseResolvingEList(class$9 != null
					? class$9 : (class$9 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning")), this, 7,
					3);
		}
		return rmomPruning;
	}

	/**
	 * Returns the first capture, in list order, whose monitoring-context list contains mc, or null
	 * when none does. With captures C1 serving {M1} and C2 serving {M1, M2}, asking for M1 gives
	 * C1 and asking for M2 gives C2.
	 */
	public RMCapture getRMCaptureServingMC(RMMonitoringContext mc) {
		EList listOfRMCapture = getRMCapture();
		if (listOfRMCapture != null) {
			for (Iterator cap = listOfRMCapture.iterator(); cap.hasNext();) {
				RMCapture rmCapture = (RMCapture)cap.next();
				EList listOfMonCtx = rmCapture.getRMMonitoringContext();
				if (listOfMonCtx != null) {
					if (listOfMonCtx.contains(mc)) {
						return rmCapture;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Same first-match scan as getRMCaptureServingMC, over the apply list.
	 */
	public RMApply getRMApplyServingMC(RMMonitoringContext mc) {
		EList listOfRMApply = getRMApply();
		if (listOfRMApply != null) {
			for (Iterator app = listOfRMApply.iterator(); app.hasNext();) {
				RMApply rmApply = (RMApply)app.next();
				EList listOfMonCtx = rmApply.getRMMonitoringContext();
				if (listOfMonCtx != null) {
					if (listOfMonCtx.contains(mc)) {
						return rmApply;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Same first-match scan, over the ETL list.
	 */
	public RMETL getRMETLServingMC(RMMonitoringContext mc) {
		EList listOfRMETL = getRMETL();
		if (listOfRMETL != null) {
			for (Iterator etl = listOfRMETL.iterator(); etl.hasNext();) {
				RMETL rmETL = (RMETL)etl.next();
				EList listOfMonCtx = rmETL.getRMMonitoringContext();
				if (listOfMonCtx != null) {
					if (listOfMonCtx.contains(mc)) {
						return rmETL;
					}
				}
			}
		}
		return null;
	}

	// Feature IDs: 0 name, 1 RM apply, 2 RM ETL, 3 RM capture, 4 RM master service,
	// 5 target DB, 6 source DB, 7 RMOM pruning
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			Class baseClass, NotificationChain msgs) {
		// Called by the other end after it has linked to this object. Lists add with basicAdd,
		// which records the element without calling back, so the two ends do not loop; single
		// references first make their current partner drop this object and then store the new one.
		if (featureID >= 0) {
			// Maps an ID given relative to baseClass onto this class's own feature IDs.
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 1 :
				return ((InternalEList)getRMApply()).basicAdd(otherEnd, msgs);
			case 2 :
				return ((InternalEList)getRMETL()).basicAdd(otherEnd, msgs);
			case 3 :
				return ((InternalEList)getRMCapture()).basicAdd(otherEnd, msgs);
			case 4 :
				if (rmMasterService != null)
					msgs = ((InternalEObject)rmMasterService).eInverseRemove(this, 0,
							class$10 != null ? class$10 : (class$10 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMasterService")), msgs);
				return basicSetRMMasterService((RMMasterService)otherEnd, msgs);
			case 5 :
				if (targetDB != null)
					msgs = ((InternalEObject)targetDB).eInverseRemove(this, 6,
							class$11 != null ? class$11 : (class$11 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase")), msgs);
				return basicSetTargetDB((RMDatabase)otherEnd, msgs);
			case 6 :
				if (sourceDB != null)
					msgs = ((InternalEObject)sourceDB).eInverseRemove(this, 7,
							class$12 != null ? class$12 : (class$12 = loadClass("com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase")), msgs);
				return basicSetSourceDB((RMDatabase)otherEnd, msgs);
			case 7 :
				return ((InternalEList)getRMOMPruning()).basicAdd(otherEnd, msgs);
			default :
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID means this object is being put into a container: it first leaves any
		// current container, then records the new one.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			Class baseClass, NotificationChain msgs) {
		// The other end has already removed its side, so only this side changes; single references
		// are cleared to null whatever otherEnd is.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 1 :
				return ((InternalEList)getRMApply()).basicRemove(otherEnd, msgs);
			case 2 :
				return ((InternalEList)getRMETL()).basicRemove(otherEnd, msgs);
			case 3 :
				return ((InternalEList)getRMCapture()).basicRemove(otherEnd, msgs);
			case 4 :
				return basicSetRMMasterService(null, msgs);
			case 5 :
				return basicSetTargetDB(null, msgs);
			case 6 :
				return basicSetSourceDB(null, msgs);
			case 7 :
				return ((InternalEList)getRMOMPruning()).basicRemove(otherEnd, msgs);
			default :
				return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID clears the container link.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * The resolve flag picks between proxy-resolving and raw reads for single references; lists
	 * are always returned as the live list.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0 :
			return getName();
		case 1 :
			return getRMApply();
		case 2 :
			return getRMETL();
		case 3 :
			return getRMCapture();
		case 4 :
			if (resolve)
				return getRMMasterService();
			return basicGetRMMasterService();
		case 5 :
			if (resolve)
				return getTargetDB();
			return basicGetTargetDB();
		case 6 :
			if (resolve)
				return getSourceDB();
			return basicGetSourceDB();
		case 7 :
			return getRMOMPruning();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0 :
			setName((String)newValue);
			return;
		case 1 :
			// Replaces a list by clearing then adding, so every removed and added element also
			// updates its inverse end. newValue must be a Collection, or the cast fails.
			getRMApply().clear();
			getRMApply().addAll((Collection)newValue);
			return;
		case 2 :
			getRMETL().clear();
			getRMETL().addAll((Collection)newValue);
			return;
		case 3 :
			getRMCapture().clear();
			getRMCapture().addAll((Collection)newValue);
			return;
		case 4 :
			// Goes through the full setter so both ends of the link change.
			setRMMasterService((RMMasterService)newValue);
			return;
		case 5 :
			setTargetDB((RMDatabase)newValue);
			return;
		case 6 :
			setSourceDB((RMDatabase)newValue);
			return;
		case 7 :
			getRMOMPruning().clear();
			getRMOMPruning().addAll((Collection)newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Each case uses the normal setter or clear, so unsetting a reference also removes this object
	 * from the other end.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0 :
			setName(NAME_EDEFAULT);
			return;
		case 1 :
			getRMApply().clear();
			return;
		case 2 :
			getRMETL().clear();
			return;
		case 3 :
			getRMCapture().clear();
			return;
		case 4 :
			setRMMasterService((RMMasterService)null);
			return;
		case 5 :
			setTargetDB((RMDatabase)null);
			return;
		case 6 :
			setSourceDB((RMDatabase)null);
			return;
		case 7 :
			getRMOMPruning().clear();
			return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Reads the fields directly, so checking never creates a list or resolves a proxy; a list
	 * counts as set only once it exists and is not empty.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0 :
			// With a null default this is true exactly when a name is present.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1 :
			return rmApply != null && !rmApply.isEmpty();
		case 2 :
			return rmetl != null && !rmetl.isEmpty();
		case 3 :
			return rmCapture != null && !rmCapture.isEmpty();
		case 4 :
			return rmMasterService != null;
		case 5 :
			return targetDB != null;
		case 6 :
			return sourceDB != null;
		case 7 :
			return rmomPruning != null && !rmomPruning.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy prints only the base form, without reading its name.
		if (eIsProxy())
			return super.toString();

		// For a name of svc1 this yields the base text followed by " (Name: svc1)", or " (Name:
		// null)" when no name is set.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

	// cached Class objects for the referenced model types, loaded lazily by name

	private static Class class$0;

	private static Class class$1;

	private static Class class$2;

	private static Class class$3;

	private static Class class$4;

	private static Class class$5;

	private static Class class$6;

	private static Class class$7;

	private static Class class$8;

	private static Class class$9;

	private static Class class$10;

	private static Class class$11;

	private static Class class$12;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * original exception as its cause, so the list builders and inverse calls need no throws
	 * clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			NoClassDefFoundError error = new NoClassDefFoundError();
			error.initCause(e);
			throw error;
		}
	}
} //RMServiceImpl

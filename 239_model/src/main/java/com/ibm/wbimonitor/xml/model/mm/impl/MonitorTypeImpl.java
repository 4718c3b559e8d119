package com.ibm.wbimonitor.xml.model.mm.impl;

import com.ibm.wbimonitor.xml.model.mm.DataMartModelType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MonitorTypeImpl extends NamedElementTypeImpl implements MonitorType
{
	protected MonitorDetailsModelType monitorDetailsModel = null;

	protected KPIModelType kpiModel = null;

	protected DataMartModelType dataMartModel = null;

	protected VisualModelType visualModel = null;

	protected EventModelType eventModel = null;

	protected static final String TARGET_NAMESPACE_EDEFAULT = null;

	protected String targetNamespace = TARGET_NAMESPACE_EDEFAULT;

	protected static final String TIMESTAMP_EDEFAULT = null;

	protected String timestamp = TIMESTAMP_EDEFAULT;

	protected MonitorTypeImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return MmPackage.eINSTANCE.getMonitorType();
	}

	public MonitorDetailsModelType getMonitorDetailsModel()
	{
		return monitorDetailsModel;
	}

	public NotificationChain basicSetMonitorDetailsModel(
			MonitorDetailsModelType newMonitorDetailsModel,
			NotificationChain msgs)
	{
		// Changes only the field and queues a notification. It does not touch the child's
		// container link, so the caller owns that side. setMonitorDetailsModel updates the link
		// before calling, and eInverseRemove calls this after the child has already left. The 3
		// must match case 3 in eGet and eSet.
		MonitorDetailsModelType oldMonitorDetailsModel = monitorDetailsModel;
		monitorDetailsModel = newMonitorDetailsModel;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 3, oldMonitorDetailsModel,
					newMonitorDetailsModel);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setMonitorDetailsModel(
			MonitorDetailsModelType newMonitorDetailsModel)
	{
		// Order matters: detach the old child, attach the new one, set the field, then dispatch
		// the chain once. Listeners hear of the change only after both ends agree. Setting the
		// same object again changes nothing but still sends a SET with equal old and new values.
		if (newMonitorDetailsModel != monitorDetailsModel)
		{
			NotificationChain msgs = null;
			if (monitorDetailsModel != null)
				msgs = ((InternalEObject)monitorDetailsModel).eInverseRemove(
						this, -4, null, msgs);
			if (newMonitorDetailsModel != null)
				msgs = ((InternalEObject)newMonitorDetailsModel)
						.eInverseAdd(this, -4, null, msgs);
			msgs = basicSetMonitorDetailsModel(newMonitorDetailsModel, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					newMonitorDetailsModel, newMonitorDetailsModel));
	}

	public KPIModelType getKpiModel()
	{
		return kpiModel;
	}

	public NotificationChain basicSetKpiModel(KPIModelType newKpiModel,
			NotificationChain msgs)
	{
		// Same contract as basicSetMonitorDetailsModel, for feature ID 4. The -5 in setKpiModel is
		// -1 minus 4.
		KPIModelType oldKpiModel = kpiModel;
		kpiModel = newKpiModel;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 4, oldKpiModel, newKpiModel);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setKpiModel(KPIModelType newKpiModel)
	{
		if (newKpiModel != kpiModel)
		{
			NotificationChain msgs = null;
			if (kpiModel != null)
				msgs = ((InternalEObject)kpiModel).eInverseRemove(this, -5,
						null, msgs);
			if (newKpiModel != null)
				msgs = ((InternalEObject)newKpiModel).eInverseAdd(this, -5,
						null, msgs);
			msgs = basicSetKpiModel(newKpiModel, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
					newKpiModel, newKpiModel));
	}

	public DataMartModelType getDataMartModel()
	{
		return dataMartModel;
	}

	public NotificationChain basicSetDataMartModel(
			DataMartModelType newDataMartModel, NotificationChain msgs)
	{
		// Same contract, for feature ID 5. The -6 in setDataMartModel is -1 minus 5.
		DataMartModelType oldDataMartModel = dataMartModel;
		dataMartModel = newDataMartModel;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 5, oldDataMartModel, newDataMartModel);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setDataMartModel(DataMartModelType newDataMartModel)
	{
		if (newDataMartModel != dataMartModel)
		{
			NotificationChain msgs = null;
			if (dataMartModel != null)
				msgs = ((InternalEObject)dataMartModel).eInverseRemove(this,
						-6, null, msgs);
			if (newDataMartModel != null)
				msgs = ((InternalEObject)newDataMartModel).eInverseAdd(this,
						-6, null, msgs);
			msgs = basicSetDataMartModel(newDataMartModel, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					newDataMartModel, newDataMartModel));
	}

	public VisualModelType getVisualModel()
	{
		return visualModel;
	}

	public NotificationChain basicSetVisualModel(VisualModelType newVisualModel,
			NotificationChain msgs)
	{
		// Same contract, for feature ID 6. The -7 in setVisualModel is -1 minus 6.
		VisualModelType oldVisualModel = visualModel;
		visualModel = newVisualModel;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 6, oldVisualModel, newVisualModel);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setVisualModel(VisualModelType newVisualModel)
	{
		if (newVisualModel != visualModel)
		{
			NotificationChain msgs = null;
			if (visualModel != null)
				msgs = ((InternalEObject)visualModel).eInverseRemove(this, -7,
						null, msgs);
			if (newVisualModel != null)
				msgs = ((InternalEObject)newVisualModel).eInverseAdd(this, -7,
						null, msgs);
			msgs = basicSetVisualModel(newVisualModel, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					newVisualModel, newVisualModel));
	}

	public EventModelType getEventModel()
	{
		return eventModel;
	}

	public NotificationChain basicSetEventModel(EventModelType newEventModel,
			NotificationChain msgs)
	{
		// Same contract, for feature ID 7. The -8 in setEventModel is -1 minus 7.
		EventModelType oldEventModel = eventModel;
		eventModel = newEventModel;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 7, oldEventModel, newEventModel);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setEventModel(EventModelType newEventModel)
	{
		if (newEventModel != eventModel)
		{
			NotificationChain msgs = null;
			if (eventModel != null)
				msgs = ((InternalEObject)eventModel).eInverseRemove(this, -8,
						null, msgs);
			if (newEventModel != null)
				msgs = ((InternalEObject)newEventModel).eInverseAdd(this, -8,
						null, msgs);
			msgs = basicSetEventModel(newEventModel, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					newEventModel, newEventModel));
	}

	public String getTargetNamespace()
	{
		return targetNamespace;
	}

	public void setTargetNamespace(String newTargetNamespace)
	{
		String oldTargetNamespace = targetNamespace;
		targetNamespace = newTargetNamespace;
		// There is no equality check, so assigning the current value still sends a SET
		// notification.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldTargetNamespace, targetNamespace));
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(String newTimestamp)
	{
		String oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldTimestamp, timestamp));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs)
	{
		if (featureID >= 0)
		{
			// A child moving elsewhere calls back here with -1 minus its own container ID, e.g. -1
			// - (-4) = 3. Only the field is cleared, and its notification joins msgs.
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case 3:
					return basicSetMonitorDetailsModel(null, msgs);
				case 4:
					return basicSetKpiModel(null, msgs);
				case 5:
					return basicSetDataMartModel(null, msgs);
				case 6:
					return basicSetVisualModel(null, msgs);
				case 7:
					return basicSetEventModel(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID,
							baseClass, msgs);
			}
		}
		// A negative ID means this object itself is leaving its own container.
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		// IDs 0 to 2 are the inherited description, displayName and id. IDs 3 to 9 must stay in
		// step with the feature order of MmPackage.getMonitorType() and with the IDs passed to
		// ENotificationImpl above.
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				return getDescription();
			case 1:
				return getDisplayName();
			case 2:
				return getId();
			case 3:
				return getMonitorDetailsModel();
			case 4:
				return getKpiModel();
			case 5:
				return getDataMartModel();
			case 6:
				return getVisualModel();
			case 7:
				return getEventModel();
			case 8:
				return getTargetNamespace();
			case 9:
				return getTimestamp();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				setDescription((String)newValue);
				return;
			case 1:
				setDisplayName((String)newValue);
				return;
			case 2:
				setId((String)newValue);
				return;
			case 3:
				setMonitorDetailsModel((MonitorDetailsModelType)newValue);
				return;
			case 4:
				setKpiModel((KPIModelType)newValue);
				return;
			case 5:
				setDataMartModel((DataMartModelType)newValue);
				return;
			case 6:
				setVisualModel((VisualModelType)newValue);
				return;
			case 7:
				setEventModel((EventModelType)newValue);
				return;
			case 8:
				setTargetNamespace((String)newValue);
				return;
			case 9:
				setTimestamp((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				setDescription(DescribableElementTypeImpl.DESCRIPTION_EDEFAULT);
				return;
			case 1:
				setDisplayName(NamedElementTypeImpl.DISPLAY_NAME_EDEFAULT);
				return;
			case 2:
				setId(NamedElementTypeImpl.ID_EDEFAULT);
				return;
			case 3:
				// Goes through the full setter rather than basicSet, so the removed child's
				// container link is cleared as well.
				setMonitorDetailsModel((MonitorDetailsModelType)null);
				return;
			case 4:
				setKpiModel((KPIModelType)null);
				return;
			case 5:
				setDataMartModel((DataMartModelType)null);
				return;
			case 6:
				setVisualModel((VisualModelType)null);
				return;
			case 7:
				setEventModel((EventModelType)null);
				return;
			case 8:
				setTargetNamespace(TARGET_NAMESPACE_EDEFAULT);
				return;
			case 9:
				setTimestamp(TIMESTAMP_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				if (DescribableElementTypeImpl.DESCRIPTION_EDEFAULT == null)
					return description != null;
				else
					return !DescribableElementTypeImpl.DESCRIPTION_EDEFAULT
							.equals(description);
			case 1:
				if (NamedElementTypeImpl.DISPLAY_NAME_EDEFAULT == null)
					return displayName != null;
				else
					return !NamedElementTypeImpl.DISPLAY_NAME_EDEFAULT
							.equals(displayName);
			case 2:
				if (NamedElementTypeImpl.ID_EDEFAULT == null)
					return id != null;
				else
					return !NamedElementTypeImpl.ID_EDEFAULT.equals(id);
			case 3:
				// A contained model counts as set exactly when the field is non-null.
				if (monitorDetailsModel != null)
					return true;
				else
					return false;
			case 4:
				if (kpiModel != null)
					return true;
				else
					return false;
			case 5:
				if (dataMartModel != null)
					return true;
				else
					return false;
			case 6:
				if (visualModel != null)
					return true;
				else
					return false;
			case 7:
				if (eventModel != null)
					return true;
				else
					return false;
			case 8:
				// Both defaults are null, so these count as set only when non-null. Setting null
				// therefore has the same effect as unsetting.
				if (TARGET_NAMESPACE_EDEFAULT == null)
					return targetNamespace != null;
				else
					return !TARGET_NAMESPACE_EDEFAULT.equals(targetNamespace);
			case 9:
				if (TIMESTAMP_EDEFAULT == null)
					return timestamp != null;
				else
					return !TIMESTAMP_EDEFAULT.equals(timestamp);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString()
	{
		// A proxy prints only the inherited text, without the fields below.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (targetNamespace: ");
		result.append(targetNamespace);
		result.append(", timestamp: ");
		result.append(timestamp);
		result.append(')');
		return result.toString();
	}
}

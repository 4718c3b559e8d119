/*
 * Reads and edits the optional event point key of an outbound event type, exposing each key
 * attribute as a string and creating the key only when a non-blank value is first written. Every
 * getter returns an empty string when the key is absent or the attribute is unset. Writes go
 * through EMF set commands executed on the editing domain. The section listener is remembered so
 * that a key created after registration also notifies it.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.EventPointKey;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EventPointKeyModelAccessor extends NamedElementModelAccessor {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2014."; //$NON-NLS-1$

	/**
	 * The model which this handler manages.
	 */
	private OutboundEventType model;

	/**
	 * The change listener which is activated when the model changes.
	 */
	private Adapter sectionListener;

	/**
	 * Create a transaction handler for the specified model.
	 * 
	 * @param domain
	 * @param model
	 */
	public EventPointKeyModelAccessor(MMEEditingDomain domain, final OutboundEventType model) {
		super(domain, model);
		this.model = model;
	}

	@Override
	public void addListener(Adapter listener) {
		// Kept so that createEventPointKey can attach the same listener to a key that does not
		// exist yet.
		sectionListener = listener;
		EventPointKey eventPointKey = model.getEventPointKey();
		// With no key present the listener is only remembered; it is attached when the key is
		// later created.
		if (eventPointKey != null) {
			eventPointKey.eAdapters().add(listener);
		}
	}

	@Override
	public void removeListener(Adapter listener) {
		// The stored listener is cleared only when the same instance is removed, so removing some
		// other adapter keeps it for future key creation.
		if (sectionListener == listener) {
			sectionListener = null;
		}
		EventPointKey eventPointKey = model.getEventPointKey();
		if (eventPointKey != null) {
			eventPointKey.eAdapters().remove(listener);
		}
	}

	/**
	 * Attaches the remembered listener before the key joins the model, so the listener receives
	 * notifications for the key's later attribute changes.
	 */
	private EventPointKey createEventPointKey() {
		CompoundCommand cc = new CompoundCommand();

		EventPointKey eventPointKey = MmFactory.eINSTANCE.createEventPointKey();
		if (sectionListener != null) {
			eventPointKey.eAdapters().add(sectionListener);
		}

		// The key is set on the outbound event in its own compound command, so creating it and
		// setting its first attribute are two separate executions.
		cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
				.getOutboundEventType_EventPointKey(), model, eventPointKey));
		execute(cc);

		return eventPointKey;
	}

	private EventPointKey getEventPointKey() {
		if (model.getEventPointKey() != null) {
			return model.getEventPointKey();
		} else {
			return null;
		}
	}

	/**
	 * A missing key and a null attribute both come back as an empty string, so callers never
	 * receive null.
	 */
	public String getEventPointKeyAppName() {
		String ret = ""; //$NON-NLS-1$
		EventPointKey evk = getEventPointKey();
		if (evk != null) {
			ret = evk.getProcessAppName();
		}
		return (ret != null) ? ret : ""; //$NON-NLS-1$
	}

	public String getEventPointKeyVersion() {
		String ret = ""; //$NON-NLS-1$
		EventPointKey evk = getEventPointKey();
		if (evk != null) {
			ret = evk.getVersion();
		}
		return (ret != null) ? ret : ""; //$NON-NLS-1$
	}

	public String getEventPointKeyComponentType() {
		String ret = ""; //$NON-NLS-1$
		EventPointKey evk = getEventPointKey();
		if (evk != null) {
			ret = evk.getComponentType();
		}
		return (ret != null) ? ret : ""; //$NON-NLS-1$
	}

	public String getEventPointKeyComponentName() {
		String ret = ""; //$NON-NLS-1$
		EventPointKey evk = getEventPointKey();
		if (evk != null) {
			ret = evk.getComponentName();
		}
		return (ret != null) ? ret : ""; //$NON-NLS-1$
	}

	public String getEventPointKeyElementName() {
		String ret = ""; //$NON-NLS-1$
		EventPointKey evk = getEventPointKey();
		if (evk != null) {
			ret = evk.getElementName();
		}
		return (ret != null) ? ret : ""; //$NON-NLS-1$
	}

	public String getEventPointKeyElementType() {
		String ret = ""; //$NON-NLS-1$
		EventPointKey evk = getEventPointKey();
		if (evk != null) {
			ret = evk.getElementType();
		}
		return (ret != null) ? ret : ""; //$NON-NLS-1$
	}

	public String getEventPointKeyNature() {
		String ret = ""; //$NON-NLS-1$
		EventPointKey evk = getEventPointKey();
		if (evk != null) {
			ret = evk.getNature();
		}
		return (ret != null) ? ret : ""; //$NON-NLS-1$
	}

	/**
	 * A whitespace-only value counts as blank for the creation check: with no key, "  " returns
	 * without creating anything, but with an existing key the same "  " is stored untrimmed.
	 */
	public void setEventPointKey(EStructuralFeature feature, String val) {
		CompoundCommand cc = new CompoundCommand();
		EventPointKey eventPointKey = getEventPointKey();
		if (eventPointKey == null
				&& (val == null || val.trim().equals(""))) { //$NON-NLS-1$
			// don't create object and set to blank
			return;
		}
		// Reaching here with no key means the value is non-blank, so the key is created and
		// executed first, giving the set command below a target already in the model.
		if (eventPointKey == null) {
			// create object since the value is not blank
			eventPointKey = createEventPointKey();
		}
		Command setCmd = getSetCommand(feature, eventPointKey, val);
		cc.appendAndExecute(setCmd);
		execute(cc);

	}

	public void setEventPointKeyAppName(String val) {
		setEventPointKey(MmPackage.eINSTANCE
				.getEventPointKey_ProcessAppName(), val);
	}

	public void setEventPointKeyVersion(String val) {
		setEventPointKey(MmPackage.eINSTANCE.getEventPointKey_Version(), val);
	}

	public void setEventPointKeyComponentType(String val) {
		setEventPointKey(MmPackage.eINSTANCE
				.getEventPointKey_ComponentType(), val);
	}

	public void setEventPointKeyComponentName(String val) {
		setEventPointKey(MmPackage.eINSTANCE
				.getEventPointKey_ComponentName(), val);
	}

	public void setEventPointKeyElementType(String val) {
		setEventPointKey(MmPackage.eINSTANCE
				.getEventPointKey_ElementType(), val);
	}

	public void setEventPointKeyElementName(String val) {
		setEventPointKey(MmPackage.eINSTANCE
				.getEventPointKey_ElementName(), val);
	}

	public void setEventPointKeyNature(String val) {
		setEventPointKey(MmPackage.eINSTANCE.getEventPointKey_Nature(), val);
	}

	/**
	 * Matches an EMF feature ID against each event point key attribute and delegates to that
	 * attribute's getter; an ID that matches none returns an empty string.
	 */
	public String getEventPointKey(int feature) {
		String ret = ""; //$NON-NLS-1$
		if (feature == MmPackage.eINSTANCE.getEventPointKey_ProcessAppName()
				.getFeatureID()) {
			ret = getEventPointKeyAppName();
		} else if (feature == MmPackage.eINSTANCE.getEventPointKey_Version()
				.getFeatureID()) {
			ret = getEventPointKeyVersion();
		} else if (feature == MmPackage.eINSTANCE
				.getEventPointKey_ComponentType().getFeatureID()) {
			ret = getEventPointKeyComponentType();
		} else if (feature == MmPackage.eINSTANCE
				.getEventPointKey_ComponentName().getFeatureID()) {
			ret = getEventPointKeyComponentName();
		} else if (feature == MmPackage.eINSTANCE.getEventPointKey_ElementType()
				.getFeatureID()) {
			ret = getEventPointKeyElementType();
		} else if (feature == MmPackage.eINSTANCE.getEventPointKey_ElementName()
				.getFeatureID()) {
			ret = getEventPointKeyElementName();
		} else if (feature == MmPackage.eINSTANCE.getEventPointKey_Nature()
				.getFeatureID()) {
			ret = getEventPointKeyNature();
		}
		return ret;
	}
}

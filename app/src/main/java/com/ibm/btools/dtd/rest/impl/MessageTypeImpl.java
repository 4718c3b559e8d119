package com.ibm.btools.dtd.rest.impl;

import com.ibm.btools.dtd.rest.MessageSeverity;
import com.ibm.btools.dtd.rest.MessageType;
import com.ibm.btools.dtd.rest.RestPackage;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Message Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.btools.dtd.rest.impl.MessageTypeImpl#getCharacter <em>Character</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.MessageTypeImpl#getDescription <em>Description</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.MessageTypeImpl#getFolder <em>Folder</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.MessageTypeImpl#getId <em>Id</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.MessageTypeImpl#getLocation <em>Location</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.MessageTypeImpl#getResource <em>Resource</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.MessageTypeImpl#getSeverity <em>Severity</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.MessageTypeImpl#getTag <em>Tag</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.MessageTypeImpl#getTime <em>Time</em>}</li>
 * </ul>
 * </p>
 */
public class MessageTypeImpl extends EObjectImpl implements MessageType {
    public static final String COPYRIGHT ="Copyright Example Vendor 2008"; 

	/**
	 * The default value of the '{@link #getCharacter() <em>Character</em>}' attribute.
	 * @see #getCharacter()
	 */
	protected static final String CHARACTER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCharacter() <em>Character</em>}' attribute.
	 * @see #getCharacter()
	 */
	protected String character = CHARACTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getFolder() <em>Folder</em>}' attribute.
	 * @see #getFolder()
	 */
	protected static final String FOLDER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFolder() <em>Folder</em>}' attribute.
	 * @see #getFolder()
	 */
	protected String folder = FOLDER_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @see #getLocation()
	 */
	protected static final String LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @see #getLocation()
	 */
	protected String location = LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getResource() <em>Resource</em>}' attribute.
	 * @see #getResource()
	 */
	protected static final String RESOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResource() <em>Resource</em>}' attribute.
	 * @see #getResource()
	 */
	protected String resource = RESOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * @see #getSeverity()
	 */
	protected static final MessageSeverity SEVERITY_EDEFAULT = MessageSeverity.INFO_LITERAL;

	/**
	 * The cached value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * @see #getSeverity()
	 */
	protected MessageSeverity severity = SEVERITY_EDEFAULT;

	/**
	 * This is true if the Severity attribute has been set.
	 */
	protected boolean severityESet;

	/**
	 * The default value of the '{@link #getTag() <em>Tag</em>}' attribute.
	 * @see #getTag()
	 */
	protected static final String TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTag() <em>Tag</em>}' attribute.
	 * @see #getTag()
	 */
	protected String tag = TAG_EDEFAULT;

	/**
	 * The default value of the '{@link #getTime() <em>Time</em>}' attribute.
	 * @see #getTime()
	 */
	protected static final BigInteger TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTime() <em>Time</em>}' attribute.
	 * @see #getTime()
	 */
	protected BigInteger time = TIME_EDEFAULT;

	protected MessageTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return RestPackage.Literals.MESSAGE_TYPE;
	}

	public String getCharacter() {
		return character;
	}

	public void setCharacter(String newCharacter) {
		String oldCharacter = character;
		character = newCharacter;
		// Feature ID 0. The setters use IDs 0 to 8 in declaration order, matching the cases in
		// eGet, eSet, eUnset and eIsSet, so changing one ID means changing all of them.
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					0,
					oldCharacter,
					character));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					1,
					oldDescription,
					description));
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String newFolder) {
		String oldFolder = folder;
		folder = newFolder;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					2,
					oldFolder,
					folder));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					3,
					oldId,
					id));
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					4,
					oldLocation,
					location));
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String newResource) {
		String oldResource = resource;
		resource = newResource;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					5,
					oldResource,
					resource));
	}

	public MessageSeverity getSeverity() {
		return severity;
	}

	public void setSeverity(MessageSeverity newSeverity) {
		MessageSeverity oldSeverity = severity;
		// Null is never stored; it is replaced by INFO_LITERAL. The attribute is still marked set,
		// so setSeverity(null) and unsetSeverity() give different eIsSet results.
		severity = newSeverity == null ? SEVERITY_EDEFAULT : newSeverity;
		boolean oldSeverityESet = severityESet;
		severityESet = true;
		// The last argument tells listeners whether this call moved the attribute from unset to
		// set.
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					6,
					oldSeverity,
					severity,
					!oldSeverityESet));
	}

	public void unsetSeverity() {
		// Resets both the value and the flag. The notification carries the prior set state, so
		// listeners can tell a real unset from a repeated one.
		MessageSeverity oldSeverity = severity;
		boolean oldSeverityESet = severityESet;
		severity = SEVERITY_EDEFAULT;
		severityESet = false;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.UNSET,
					6,
					oldSeverity,
					SEVERITY_EDEFAULT,
					oldSeverityESet));
	}

	public boolean isSetSeverity() {
		return severityESet;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String newTag) {
		String oldTag = tag;
		tag = newTag;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					7,
					oldTag,
					tag));
	}

	public BigInteger getTime() {
		return time;
	}

	public void setTime(BigInteger newTime) {
		BigInteger oldTime = time;
		time = newTime;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					8,
					oldTime,
					time));
	}

	/**
	 * IDs other than 0 to 8 fall through to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0 :
				return getCharacter();
			case 1 :
				return getDescription();
			case 2 :
				return getFolder();
			case 3 :
				return getId();
			case 4 :
				return getLocation();
			case 5 :
				return getResource();
			case 6 :
				return getSeverity();
			case 7 :
				return getTag();
			case 8 :
				return getTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0 :
				setCharacter((String) newValue);
				return;
			case 1 :
				setDescription((String) newValue);
				return;
			case 2 :
				setFolder((String) newValue);
				return;
			case 3 :
				setId((String) newValue);
				return;
			case 4 :
				setLocation((String) newValue);
				return;
			case 5 :
				setResource((String) newValue);
				return;
			case 6 :
				setSeverity((MessageSeverity) newValue);
				return;
			case 7 :
				setTag((String) newValue);
				return;
			case 8 :
				setTime((BigInteger) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0 :
				// Except for severity, unsetting stores the null default through the normal
				// setter, which sends a SET notification.
				setCharacter(CHARACTER_EDEFAULT);
				return;
			case 1 :
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 2 :
				setFolder(FOLDER_EDEFAULT);
				return;
			case 3 :
				setId(ID_EDEFAULT);
				return;
			case 4 :
				setLocation(LOCATION_EDEFAULT);
				return;
			case 5 :
				setResource(RESOURCE_EDEFAULT);
				return;
			// This must call unsetSeverity, because setSeverity(SEVERITY_EDEFAULT) would leave the
			// flag true.
			case 6 :
				unsetSeverity();
				return;
			case 7 :
				setTag(TAG_EDEFAULT);
				return;
			case 8 :
				setTime(TIME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0 :
				return CHARACTER_EDEFAULT == null
					? character != null
					: !CHARACTER_EDEFAULT.equals(character);
			case 1 :
				return DESCRIPTION_EDEFAULT == null
					? description != null
					: !DESCRIPTION_EDEFAULT.equals(description);
			case 2 :
				return FOLDER_EDEFAULT == null
					? folder != null
					: !FOLDER_EDEFAULT.equals(folder);
			case 3 :
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 4 :
				return LOCATION_EDEFAULT == null
					? location != null
					: !LOCATION_EDEFAULT.equals(location);
			case 5 :
				return RESOURCE_EDEFAULT == null
					? resource != null
					: !RESOURCE_EDEFAULT.equals(resource);
			// Severity is judged by the flag alone, so an explicitly set INFO_LITERAL counts as
			// set. Every other attribute here counts as set only when it is non-null.
			case 6 :
				return isSetSeverity();
			case 7 :
				return TAG_EDEFAULT == null ? tag != null : !TAG_EDEFAULT.equals(tag);
			case 8 :
				// TIME_EDEFAULT is null, so any BigInteger, including zero, counts as set.
				return TIME_EDEFAULT == null ? time != null : !TIME_EDEFAULT.equals(time);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (character: ");
		result.append(character);
		result.append(", description: ");
		result.append(description);
		result.append(", folder: ");
		result.append(folder);
		result.append(", id: ");
		result.append(id);
		result.append(", location: ");
		result.append(location);
		result.append(", resource: ");
		result.append(resource);
		result.append(", severity: ");
		// The field always holds a value, so the flag decides whether the value is printed or
		// shown as <unset>.
		if (severityESet)
			result.append(severity);
		else
			result.append("<unset>");
		result.append(", tag: ");
		result.append(tag);
		result.append(", time: ");
		result.append(time);
		result.append(')');
		return result.toString();
	}

} //MessageTypeImpl

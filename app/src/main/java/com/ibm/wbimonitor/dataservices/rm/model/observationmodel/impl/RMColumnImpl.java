package com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelPackage;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>RM Column</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#getColumnName <em>Column Name</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#getColumnDataType <em>Column Data Type</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#getColumnLength <em>Column Length</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#getColumnScale <em>Column Scale</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#isPrimaryKey <em>Primary Key</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#isSurrogateKey <em>Surrogate Key</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#isForeignKey <em>Foreign Key</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#isNaturalKey <em>Natural Key</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#getColumnSequence <em>Column Sequence</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#isNullable <em>Nullable</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.RMColumnImpl#getTable <em>Table</em>}</li>
 * </ul>
 *
 * @generated
 */
public class RMColumnImpl extends EObjectImpl implements RMColumn {
	private static final String COPYRIGHT = "(C) Copyright Example Org 2005."; //$NON-NLS-1$

	/**
     * The default value of the '{@link #getColumnName() <em>Column Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnName()
     * @generated
     * @ordered
     */
	protected static final String COLUMN_NAME_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getColumnName() <em>Column Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnName()
     * @generated
     * @ordered
     */
	protected String columnName = COLUMN_NAME_EDEFAULT;

	/**
     * The default value of the '{@link #getColumnDataType() <em>Column Data Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnDataType()
     * @generated
     * @ordered
     */
	protected static final String COLUMN_DATA_TYPE_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getColumnDataType() <em>Column Data Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnDataType()
     * @generated
     * @ordered
     */
	protected String columnDataType = COLUMN_DATA_TYPE_EDEFAULT;

	/**
     * The default value of the '{@link #getColumnLength() <em>Column Length</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnLength()
     * @generated
     * @ordered
     */
	protected static final int COLUMN_LENGTH_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getColumnLength() <em>Column Length</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnLength()
     * @generated
     * @ordered
     */
	protected int columnLength = COLUMN_LENGTH_EDEFAULT;

	/**
     * The default value of the '{@link #getColumnScale() <em>Column Scale</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnScale()
     * @generated
     * @ordered
     */
	protected static final int COLUMN_SCALE_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getColumnScale() <em>Column Scale</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnScale()
     * @generated
     * @ordered
     */
	protected int columnScale = COLUMN_SCALE_EDEFAULT;

	/**
     * The default value of the '{@link #isPrimaryKey() <em>Primary Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPrimaryKey()
     * @generated
     * @ordered
     */
	protected static final boolean PRIMARY_KEY_EDEFAULT = false;

	/**
     * The cached value of the '{@link #isPrimaryKey() <em>Primary Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPrimaryKey()
     * @generated
     * @ordered
     */
	protected boolean primaryKey = PRIMARY_KEY_EDEFAULT;

	/**
     * The default value of the '{@link #isSurrogateKey() <em>Surrogate Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isSurrogateKey()
     * @generated
     * @ordered
     */
	protected static final boolean SURROGATE_KEY_EDEFAULT = false;

	/**
     * The cached value of the '{@link #isSurrogateKey() <em>Surrogate Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isSurrogateKey()
     * @generated
     * @ordered
     */
	protected boolean surrogateKey = SURROGATE_KEY_EDEFAULT;

	/**
     * The default value of the '{@link #isForeignKey() <em>Foreign Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isForeignKey()
     * @generated
     * @ordered
     */
	protected static final boolean FOREIGN_KEY_EDEFAULT = false;

	/**
     * The cached value of the '{@link #isForeignKey() <em>Foreign Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isForeignKey()
     * @generated
     * @ordered
     */
	protected boolean foreignKey = FOREIGN_KEY_EDEFAULT;

	/**
     * The default value of the '{@link #isNaturalKey() <em>Natural Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isNaturalKey()
     * @generated
     * @ordered
     */
	protected static final boolean NATURAL_KEY_EDEFAULT = false;

	/**
     * The cached value of the '{@link #isNaturalKey() <em>Natural Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isNaturalKey()
     * @generated
     * @ordered
     */
	protected boolean naturalKey = NATURAL_KEY_EDEFAULT;

	/**
     * The default value of the '{@link #getColumnSequence() <em>Column Sequence</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnSequence()
     * @generated
     * @ordered
     */
	protected static final int COLUMN_SEQUENCE_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getColumnSequence() <em>Column Sequence</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getColumnSequence()
     * @generated
     * @ordered
     */
	protected int columnSequence = COLUMN_SEQUENCE_EDEFAULT;

	/**
     * The default value of the '{@link #isNullable() <em>Nullable</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isNullable()
     * @generated
     * @ordered
     */
	protected static final boolean NULLABLE_EDEFAULT = false;

	/**
     * The cached value of the '{@link #isNullable() <em>Nullable</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isNullable()
     * @generated
     * @ordered
     */
	protected boolean nullable = NULLABLE_EDEFAULT;

	/**
     * The cached value of the '{@link #getParentKey() <em>Parent Key</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getParentKey()
     * @generated
     * @ordered
     */
	protected RMColumn parentKey = null;

	/**
     * The cached value of the '{@link #getChildKey() <em>Child Key</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getChildKey()
     * @generated
     * @ordered
     */
	protected EList childKey = null;

	/**
     * The cached value of the '{@link #getMapping() <em>Mapping</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMapping()
     * @generated
     * @ordered
     */
	protected RMMapping mapping = null;

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected RMColumnImpl() {
     super();
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected EClass eStaticClass() {
     return ObservationmodelPackage.eINSTANCE.getRMColumn();
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getColumnName() {
     return columnName;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setColumnName(String newColumnName) {
     String oldColumnName = columnName;
     columnName = newColumnName;
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 0, oldColumnName, columnName));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getColumnDataType() {
     return columnDataType;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setColumnDataType(String newColumnDataType) {
     String oldColumnDataType = columnDataType;
     columnDataType = newColumnDataType;
     if (newColumnDataType != null && this.getSQLFormattedDataType() == null) {
        columnDataType = oldColumnDataType;
        throw new IllegalArgumentException(newColumnDataType);
     }
     
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 1, oldColumnDataType, columnDataType));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public int getColumnLength() {
     return columnLength;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setColumnLength(int newColumnLength) {
     int oldColumnLength = columnLength;
     columnLength = newColumnLength;
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 2, oldColumnLength, columnLength));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public int getColumnScale() {
     return columnScale;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setColumnScale(int newColumnScale) {
     int oldColumnScale = columnScale;
     columnScale = newColumnScale;
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 3, oldColumnScale, columnScale));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean isPrimaryKey() {
     return primaryKey;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setPrimaryKey(boolean newPrimaryKey) {
     boolean oldPrimaryKey = primaryKey;
     primaryKey = newPrimaryKey;
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPrimaryKey, primaryKey));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean isSurrogateKey() {
     return surrogateKey;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setSurrogateKey(boolean newSurrogateKey) {
     boolean oldSurrogateKey = surrogateKey;
     surrogateKey = newSurrogateKey;
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSurrogateKey, surrogateKey));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean isForeignKey() {
     return foreignKey;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setForeignKey(boolean newForeignKey) {
     boolean oldForeignKey = foreignKey;
     foreignKey = newForeignKey;
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 6, oldForeignKey, foreignKey));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean isNaturalKey() {
     return naturalKey;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setNaturalKey(boolean newNaturalKey) {
     boolean oldNaturalKey = naturalKey;
     naturalKey = newNaturalKey;
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNaturalKey, naturalKey));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public int getColumnSequence() {
     return columnSequence;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setColumnSequence(int newColumnSequence) {
     int oldColumnSequence = columnSequence;
     columnSequence = newColumnSequence;
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 8, oldColumnSequence, columnSequence));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean isNullable() {
     return nullable;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setNullable(boolean newNullable) {
     boolean oldNullable = nullable;
     nullable = newNullable;
     if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 9, oldNullable, nullable));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public RMMapping getMapping() {
     return mapping;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public NotificationChain basicSetMapping(RMMapping newMapping, NotificationChain msgs) {
     RMMapping oldMapping = mapping;
     mapping = newMapping;
     if (eNotificationRequired()) {
        ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldMapping, newMapping);
        if (msgs == null) msgs = notification; else msgs.add(notification);
     }
     return msgs;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setMapping(RMMapping newMapping) {
     if (newMapping != mapping) {
        NotificationChain msgs = null;
        // the mapping end has no navigable opposite feature
        if (mapping != null)
           msgs = ((InternalEObject)mapping).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
        if (newMapping != null)
           msgs = ((InternalEObject)newMapping).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
        msgs = basicSetMapping(newMapping, msgs);
        if (msgs != null) msgs.dispatch();
     }
     else if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 13, newMapping, newMapping));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public RMTable getTable() {
     if (eContainerFeatureID != 10) return null;
     return (RMTable)eContainer;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setTable(RMTable newTable) {
     if (newTable != eContainer || (eContainerFeatureID != 10 && newTable != null)) {
        if (EcoreUtil.isAncestor(this, newTable))
           throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
        NotificationChain msgs = null;
        if (eContainer != null)
           msgs = eBasicRemoveFromContainer(msgs);
        if (newTable != null)
           msgs = ((InternalEObject)newTable).eInverseAdd(this, 4, RMTable.class, msgs);
        msgs = eBasicSetContainer((InternalEObject)newTable, 10, msgs);
        if (msgs != null) msgs.dispatch();
     }
     else if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 10, newTable, newTable));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public RMColumn getParentKey() {
     if (parentKey != null && parentKey.eIsProxy()) {
        RMColumn oldParentKey = parentKey;
        parentKey = (RMColumn)eResolveProxy((InternalEObject)parentKey);
        if (parentKey != oldParentKey) {
           if (eNotificationRequired())
              eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldParentKey, parentKey));
        }
     }
     return parentKey;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public RMColumn basicGetParentKey() {
     return parentKey;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
  public NotificationChain basicSetParentKey(RMColumn newParentKey,
      NotificationChain msgs) {
     RMColumn oldParentKey = parentKey;
     parentKey = newParentKey;
     if (eNotificationRequired()) {
        ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldParentKey, newParentKey);
        if (msgs == null) msgs = notification; else msgs.add(notification);
     }
     return msgs;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setParentKey(RMColumn newParentKey) {
     if (newParentKey != parentKey) {
        NotificationChain msgs = null;
        if (parentKey != null)
           msgs = ((InternalEObject)parentKey).eInverseRemove(this, 12, RMColumn.class, msgs);
        if (newParentKey != null)
           msgs = ((InternalEObject)newParentKey).eInverseAdd(this, 12, RMColumn.class, msgs);
        msgs = basicSetParentKey(newParentKey, msgs);
        if (msgs != null) msgs.dispatch();
     }
     else if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 11, newParentKey, newParentKey));
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EList getChildKey() {
     if (childKey == null) {
        childKey = new EObjectWithInverseResolvingEList(RMColumn.class, this, 12, 11);
     }
     return childKey;
  }

	/**
	 * @return String corresponding to the SQL-formated version of the data type
	 */
	public String getSQLFormattedDataType() {
		String result = null;
		
		String type   = this.getColumnDataType().trim().toUpperCase();
		int length    = this.getColumnLength();
		int scale     = this.getColumnScale();
		
		/* Types written without length or scale */
		if (type.equalsIgnoreCase("SMALLINT") || //$NON-NLS-1$
			type.equalsIgnoreCase("INTEGER") || //$NON-NLS-1$
			type.equalsIgnoreCase("INT") || //$NON-NLS-1$
			type.equalsIgnoreCase("BIGINT") || //$NON-NLS-1$
			type.equalsIgnoreCase("BIGINT") || //$NON-NLS-1$
			type.equalsIgnoreCase("LONG VARGRAPHIC") || //$NON-NLS-1$
			type.equalsIgnoreCase("DATE") || //$NON-NLS-1$
			type.equalsIgnoreCase("TIME") || //$NON-NLS-1$
			type.equalsIgnoreCase("TIMESTAMP") || //$NON-NLS-1$
			type.equalsIgnoreCase("DOUBLE") || //$NON-NLS-1$
			type.equalsIgnoreCase("DOUBLE PRECISION") || //$NON-NLS-1$
			type.equalsIgnoreCase("REAL")) { //$NON-NLS-1$
			result = type;
		}
		else if (type.equalsIgnoreCase("FLOAT") || //$NON-NLS-1$
				 type.equalsIgnoreCase("CHARACTER") || //$NON-NLS-1$
				 type.equalsIgnoreCase("CHAR") || //$NON-NLS-1$
				 type.equalsIgnoreCase("VARCHAR") || //$NON-NLS-1$
				 type.equalsIgnoreCase("LONG VARCHAR") || //$NON-NLS-1$
				 type.equalsIgnoreCase("CHARACTER VARYING") || //$NON-NLS-1$
				 type.equalsIgnoreCase("CHAR VARYING") || //$NON-NLS-1$
				 type.equalsIgnoreCase("BLOB") || //$NON-NLS-1$
				 type.equalsIgnoreCase("BINARY LARGE OBJECT") || //$NON-NLS-1$
				 type.equalsIgnoreCase("CLOB") || //$NON-NLS-1$
				 type.equalsIgnoreCase("CHARACTER LARGE OBJECT") || //$NON-NLS-1$
				 type.equalsIgnoreCase("CHAR LARGE OBJECT") || //$NON-NLS-1$
				 type.equalsIgnoreCase("DBCLOB") || //$NON-NLS-1$
				 type.equalsIgnoreCase("GRAPHIC") || //$NON-NLS-1$
				 type.equalsIgnoreCase("VARGRAPHIC") || //$NON-NLS-1$
				 type.equalsIgnoreCase("DATALINK")) { //$NON-NLS-1$
			result = type + " (" + Integer.toString(length) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		else if (type.equalsIgnoreCase("DECIMAL") || //$NON-NLS-1$
				 type.equalsIgnoreCase("DEC") || //$NON-NLS-1$
				 type.equalsIgnoreCase("NUMERIC") || //$NON-NLS-1$
				 type.equalsIgnoreCase("NUM")) { //$NON-NLS-1$
			result = type + " (" + Integer.toString(length) + ", " + Integer.toString(scale) + ")";  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return result; 
	}
	
	/* SQL default literal for the column's data type: "0" for numeric, "''" for
	 * character/binary types, otherwise empty. */
	public String getSQLDefaultForDataType() {
		String _type = this.getColumnDataType().trim();
		String result = ""; //$NON-NLS-1$
				
		if (_type.equalsIgnoreCase("SMALLINT") || //$NON-NLS-1$
			_type.equalsIgnoreCase("INTEGER") || //$NON-NLS-1$
			_type.equalsIgnoreCase("INT") || //$NON-NLS-1$
			_type.equalsIgnoreCase("BIGINT") || //$NON-NLS-1$
			_type.equalsIgnoreCase("FLOAT") || //$NON-NLS-1$
			_type.equalsIgnoreCase("DOUBLE") || //$NON-NLS-1$
			_type.equalsIgnoreCase("DOUBLE PRECISION") || //$NON-NLS-1$
			_type.equalsIgnoreCase("DECIMAL") || //$NON-NLS-1$
			_type.equalsIgnoreCase("DEC") || //$NON-NLS-1$
			_type.equalsIgnoreCase("NUMERIC") || //$NON-NLS-1$
			_type.equalsIgnoreCase("NUM") || //$NON-NLS-1$
			_type.equalsIgnoreCase("REAL")) { //$NON-NLS-1$
			result = "0"; //$NON-NLS-1$
		}
		else if (_type.equalsIgnoreCase("LONG VARGRAPHIC") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("CHARACTER") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("CHAR") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("VARCHAR") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("LONG VARCHAR") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("CHARACTER VARYING") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("CHAR VARYING") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("BLOB") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("BINARY LARGE OBJECT") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("CLOB") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("CHARACTER LARGE OBJECT") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("CHAR LARGE OBJECT") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("GRAPHIC") || //$NON-NLS-1$
				 _type.equalsIgnoreCase("VARGRAPHIC")) { //$NON-NLS-1$
					result = "''"; //$NON-NLS-1$
		}
		
		return result; 
	}
	
	/* This returns the parent table of the parent key, 
	 * if there is one. */
	public RMTable getFKParentTable() {
		 RMTable ret = null;
		 RMColumn parent = null;
		 
		 parent = this.getParentKey();
		 if (parent != null)
		 		ret = parent.getTable();
		 
		 return ret;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
  public NotificationChain eInverseAdd(InternalEObject otherEnd,
      int featureID, Class baseClass, NotificationChain msgs) {
     if (featureID >= 0) {
        switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
           case 10:
              if (eContainer != null)
                 msgs = eBasicRemoveFromContainer(msgs);
              return eBasicSetContainer(otherEnd, 10, msgs);
           case 11:
              if (parentKey != null)
                 msgs = ((InternalEObject)parentKey).eInverseRemove(this, 12, RMColumn.class, msgs);
              return basicSetParentKey((RMColumn)otherEnd, msgs);
           case 12:
              return ((InternalEList)getChildKey()).basicAdd(otherEnd, msgs);
           default:
              return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
        }
     }
     if (eContainer != null)
        msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, featureID, msgs);
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
  public NotificationChain eInverseRemove(InternalEObject otherEnd,
      int featureID, Class baseClass, NotificationChain msgs) {
     if (featureID >= 0) {
        switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
           case 10:
              return eBasicSetContainer(null, 10, msgs);
           case 13:
              return basicSetMapping(null, msgs);
           case 11:
              return basicSetParentKey(null, msgs);
           case 12:
              return ((InternalEList)getChildKey()).basicRemove(otherEnd, msgs);
           default:
              return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
        }
     }
     return eBasicSetContainer(null, featureID, msgs);
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
  public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
     if (eContainerFeatureID >= 0) {
        switch (eContainerFeatureID) {
           case 10:
              return eContainer.eInverseRemove(this, 4, RMTable.class, msgs);
           default:
              return eDynamicBasicRemoveFromContainer(msgs);
        }
     }
     return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
     switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
           return getColumnName();
        case 1:
           return getColumnDataType();
        case 2:
           return new Integer(getColumnLength());
        case 3:
           return new Integer(getColumnScale());
        case 4:
           return isPrimaryKey() ? Boolean.TRUE : Boolean.FALSE;
        case 5:
           return isSurrogateKey() ? Boolean.TRUE : Boolean.FALSE;
        case 6:
           return isForeignKey() ? Boolean.TRUE : Boolean.FALSE;
        case 7:
           return isNaturalKey() ? Boolean.TRUE : Boolean.FALSE;
        case 8:
           return new Integer(getColumnSequence());
        case 9:
           return isNullable() ? Boolean.TRUE : Boolean.FALSE;
        case 10:
           return getTable();
        case 11:
           if (resolve) return getParentKey();
           return basicGetParentKey();
        case 12:
           return getChildKey();
        case 13:
           return getMapping();
     }
     return eDynamicGet(eFeature, resolve);
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
     switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
           setColumnName((String)newValue);
           return;
        case 1:
           setColumnDataType((String)newValue);
           return;
        case 2:
           setColumnLength(((Integer)newValue).intValue());
           return;
        case 3:
           setColumnScale(((Integer)newValue).intValue());
           return;
        case 4:
           setPrimaryKey(((Boolean)newValue).booleanValue());
           return;
        case 5:
           setSurrogateKey(((Boolean)newValue).booleanValue());
           return;
        case 6:
           setForeignKey(((Boolean)newValue).booleanValue());
           return;
        case 7:
           setNaturalKey(((Boolean)newValue).booleanValue());
           return;
        case 8:
           setColumnSequence(((Integer)newValue).intValue());
           return;
        case 9:
           setNullable(((Boolean)newValue).booleanValue());
           return;
        case 10:
           setTable((RMTable)newValue);
           return;
        case 11:
           setParentKey((RMColumn)newValue);
           return;
        case 12:
           getChildKey().clear();
           getChildKey().addAll((Collection)newValue);
           return;
        case 13:
           setMapping((RMMapping)newValue);
           return;
     }
     eDynamicSet(eFeature, newValue);
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void eUnset(EStructuralFeature eFeature) {
     switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
           setColumnName(COLUMN_NAME_EDEFAULT);
           return;
        case 1:
           setColumnDataType(COLUMN_DATA_TYPE_EDEFAULT);
           return;
        case 2:
           setColumnLength(COLUMN_LENGTH_EDEFAULT);
           return;
        case 3:
           setColumnScale(COLUMN_SCALE_EDEFAULT);
           return;
        case 4:
           setPrimaryKey(PRIMARY_KEY_EDEFAULT);
           return;
        case 5:
           setSurrogateKey(SURROGATE_KEY_EDEFAULT);
           return;
        case 6:
           setForeignKey(FOREIGN_KEY_EDEFAULT);
           return;
        case 7:
           setNaturalKey(NATURAL_KEY_EDEFAULT);
           return;
        case 8:
           setColumnSequence(COLUMN_SEQUENCE_EDEFAULT);
           return;
        case 9:
           setNullable(NULLABLE_EDEFAULT);
           return;
        case 10:
           setTable((RMTable)null);
           return;
        case 11:
           setParentKey((RMColumn)null);
           return;
        case 12:
           getChildKey().clear();
           return;
        case 13:
           setMapping((RMMapping)null);
           return;
     }
     eDynamicUnset(eFeature);
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean eIsSet(EStructuralFeature eFeature) {
     switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
           return COLUMN_NAME_EDEFAULT == null ? columnName != null : !COLUMN_NAME_EDEFAULT.equals(columnName);
        case 1:
           return COLUMN_DATA_TYPE_EDEFAULT == null ? columnDataType != null : !COLUMN_DATA_TYPE_EDEFAULT.equals(columnDataType);
        case 2:
           return columnLength != COLUMN_LENGTH_EDEFAULT;
        case 3:
           return columnScale != COLUMN_SCALE_EDEFAULT;
        case 4:
           return primaryKey != PRIMARY_KEY_EDEFAULT;
        case 5:
           return surrogateKey != SURROGATE_KEY_EDEFAULT;
        case 6:
           return foreignKey != FOREIGN_KEY_EDEFAULT;
        case 7:
           return naturalKey != NATURAL_KEY_EDEFAULT;
        case 8:
           return columnSequence != COLUMN_SEQUENCE_EDEFAULT;
        case 9:
           return nullable != NULLABLE_EDEFAULT;
        case 10:
           return getTable() != null;
        case 11:
           return parentKey != null;
        case 12:
           return childKey != null && !childKey.isEmpty();
        case 13:
           return mapping != null;
     }
     return eDynamicIsSet(eFeature);
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String toString() {
     if (eIsProxy()) return super.toString();

     StringBuffer result = new StringBuffer(super.toString());
     result.append(" (ColumnName: "); //$NON-NLS-1$
     result.append(columnName);
     result.append(", ColumnDataType: "); //$NON-NLS-1$
     result.append(columnDataType);
     result.append(", ColumnLength: "); //$NON-NLS-1$
     result.append(columnLength);
     result.append(", ColumnScale: "); //$NON-NLS-1$
     result.append(columnScale);
     result.append(", PrimaryKey: "); //$NON-NLS-1$
     result.append(primaryKey);
     result.append(", SurrogateKey: "); //$NON-NLS-1$
     result.append(surrogateKey);
     result.append(", ForeignKey: "); //$NON-NLS-1$
     result.append(foreignKey);
     result.append(", NaturalKey: "); //$NON-NLS-1$
     result.append(naturalKey);
     result.append(", ColumnSequence: "); //$NON-NLS-1$
     result.append(columnSequence);
     result.append(", Nullable: "); //$NON-NLS-1$
     result.append(nullable);
     result.append(')');
     return result.toString();
  }

}

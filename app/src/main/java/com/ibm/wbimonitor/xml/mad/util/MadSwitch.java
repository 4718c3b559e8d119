package com.ibm.wbimonitor.xml.mad.util;

import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.DocumentRoot;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSequenceIdPath;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.IdentitySpecification;
import com.ibm.wbimonitor.xml.mad.KpiFragment;
import com.ibm.wbimonitor.xml.mad.KpiRange;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.MetricFragment;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.SchemaImport;
import com.ibm.wbimonitor.xml.mad.ShapeSetElement;
import com.ibm.wbimonitor.xml.mad.SvgElement;
import com.ibm.wbimonitor.xml.mad.TypedElement;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.wbimonitor.xml.mad.MadPackage
 * @generated
 */
public class MadSwitch<T> {

    public final static String COPYRIGHT =
        "Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$

    /**
     * The cached model package
     *
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    protected static MadPackage modelPackage;

    /**
     * Creates an instance of the switch.
     *
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    public MadSwitch() {
        if (modelPackage == null) {
            modelPackage = MadPackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns
     * a non null result; it yields that result.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    public T doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns
     * a non null result; it yields that result.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(EClass theEClass, EObject theEObject) {
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass
                .getClassifierID(), theEObject);
        } else {
            List<EClass> eSuperTypes = theEClass
                .getESuperTypes();
            return eSuperTypes.isEmpty() ? defaultCase(theEObject)
                : doSwitch(eSuperTypes
                    .get(0), theEObject);
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns
     * a non null result; it yields that result.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: { // Application
                Application application = (Application) theEObject;
                T result = caseApplication(application);
                if (result == null
                    ) {
                    result = caseTypedElement(application);
                }
                if (result == null
                   ) {    result = caseNamedElement(application);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 1: { // CorrelationProperty
                CorrelationProperty correlationProperty = (CorrelationProperty) theEObject;
                T result = caseCorrelationProperty(correlationProperty);
                if (result == null
                    ) {
                    result = caseTypedElement(correlationProperty);
                }
                if (result == null
                    ) {    result = caseNamedElement(correlationProperty);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 2: { // CorrelationPropertySet
                CorrelationPropertySet correlationPropertySet = (CorrelationPropertySet) theEObject;
                T result = caseCorrelationPropertySet(correlationPropertySet);
                if (result == null) {
                    result = caseNamedElement(correlationPropertySet);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 3: { // CorrelationValuePath
                CorrelationValuePath correlationValuePath = (CorrelationValuePath) theEObject;
                T result = caseCorrelationValuePath(correlationValuePath);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 4: { // Correlator
                Correlator correlator = (Correlator) theEObject;
                T result = caseCorrelator(correlator);
                if (result == null) {
                    result = caseNamedElement(correlator);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 5: { // DocumentRoot
                DocumentRoot documentRoot = (DocumentRoot) theEObject;
                T result = caseDocumentRoot(documentRoot);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 6: { // EventDescriptor
                EventDescriptor eventDescriptor = (EventDescriptor) theEObject;
                T result = caseEventDescriptor(eventDescriptor);
                if (result == null
                    ) {
                    result = caseTypedElement(eventDescriptor);
                }
                if (result == null
                    ) {    result = caseNamedElement(eventDescriptor);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 7: { // EventPart
                EventPart eventPart = (EventPart) theEObject;
                T result = caseEventPart(eventPart);
                if (result == null
                    ) {
                    result = caseTypedElement(eventPart);
                }
                if (result == null
                    ) {    result = caseNamedElement(eventPart);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 8: { // EventSequenceIdPath
                EventSequenceIdPath eventSequenceIdPath = (EventSequenceIdPath) theEObject;
                T result = caseEventSequenceIdPath(eventSequenceIdPath);
                if (result == null) {
                    result = caseNamedElement(eventSequenceIdPath);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 9: { // EventSource
                EventSource eventSource = (EventSource) theEObject;
                T result = caseEventSource(eventSource);
                if (result == null
                    ) {
                    result = caseTypedElement(eventSource);
                }
                if (result == null
                    ) {    result = caseNamedElement(eventSource);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 10: { // IdentitySpecification
                IdentitySpecification identitySpecification = (IdentitySpecification) theEObject;
                T result = caseIdentitySpecification(identitySpecification);
                if (result == null) {
                    result = caseNamedElement(identitySpecification);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 11: { // KpiFragment
                KpiFragment kpiFragment = (KpiFragment) theEObject;
                T result = caseKpiFragment(kpiFragment);
                if (result == null) {
                    result = caseNamedElement(kpiFragment);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 12: { // KpiRange
                KpiRange kpiRange = (KpiRange) theEObject;
                T result = caseKpiRange(kpiRange);
                if (result == null) {
                    result = caseNamedElement(kpiRange);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 13: { // MetricFragment
                MetricFragment metricFragment = (MetricFragment) theEObject;
                T result = caseMetricFragment(metricFragment);
                if (result == null) {
                    result = caseNamedElement(metricFragment);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 14: { // NamedElement
                NamedElement namedElement = (NamedElement) theEObject;
                T result = caseNamedElement(namedElement);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 15: { // SchemaImport
                SchemaImport schemaImport = (SchemaImport) theEObject;
                T result = caseSchemaImport(schemaImport);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 16: { // ShapeSetElement
                ShapeSetElement shapeSetElement = (ShapeSetElement) theEObject;
                T result = caseShapeSetElement(shapeSetElement);
                if (result == null
                    ) {
                    result = caseNamedElement(shapeSetElement);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 17: { // SvgElement
                SvgElement svgElement = (SvgElement) theEObject;
                T result = caseSvgElement(svgElement);
                if (result == null) {
                    result = caseNamedElement(svgElement);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 18: { // TypedElement
                TypedElement typedElement = (TypedElement) theEObject;
                T result = caseTypedElement(typedElement);
                if (result == null
                    ) {
                    result = caseNamedElement(typedElement);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Application</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Application</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseApplication(Application object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Correlation Property</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Correlation Property</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCorrelationProperty(CorrelationProperty object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Correlation Property Set</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Correlation Property Set</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCorrelationPropertySet(CorrelationPropertySet object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Correlation Value Path</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Correlation Value Path</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCorrelationValuePath(CorrelationValuePath object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Correlator</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Correlator</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCorrelator(Correlator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Root</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Root</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDocumentRoot(DocumentRoot object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Event Descriptor</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Descriptor</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEventDescriptor(EventDescriptor object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Event Part</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Part</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEventPart(EventPart object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Event Sequence Id Path</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Sequence Id Path</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEventSequenceIdPath(EventSequenceIdPath object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Event Source</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Source</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEventSource(EventSource object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Identity Specification</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Identity Specification</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIdentitySpecification(IdentitySpecification object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Kpi Fragment</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Kpi Fragment</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseKpiFragment(KpiFragment object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Kpi Range</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Kpi Range</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseKpiRange(KpiRange object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Metric Fragment</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Metric Fragment</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMetricFragment(MetricFragment object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNamedElement(NamedElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Schema Import</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Schema Import</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSchemaImport(SchemaImport object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Shape Set Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Shape Set Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseShapeSetElement(ShapeSetElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Svg Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Svg Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSvgElement(SvgElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Typed Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Typed Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTypedElement(TypedElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object
     *          the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T defaultCase(EObject object) {
        return null;
    }

}

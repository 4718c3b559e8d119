package com.ibm.wbimonitor.xml.model.mm.impl;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package implementation of the monitor model. Holds the cached metamodel classes,
 * enums and data types, and provides accessors that return them and their structural
 * features by position.
 */
public class MmPackageImpl extends EPackageImpl implements MmPackage
{
    private EClass mapTypeEClass = null;
    private EClass measureTypeEClass = null;
    private EClass metricTypeEClass = null;
    private EClass monitorDetailsModelNamedElementTypeEClass = null;
    private EClass monitorDetailsModelTypeEClass = null;
    private EClass monitoringContextTypeEClass = null;
    private EClass monitorTypeEClass = null;
    private EClass namedElementTypeEClass = null;
    private EClass outboundEventTypeEClass = null;
    private EClass positionTypeEClass = null;
    private EClass rangesTypeEClass = null;
    private EClass rangeTypeEClass = null;
    private EClass referenceTypeEClass = null;
    private EClass setColorTypeEClass = null;
    private EClass setDiagramLinkTypeEClass = null;
    private EClass setTextTypeEClass = null;
    private EClass shapeSetRefTypeEClass = null;
    private EClass shapeSetsTypeEClass = null;
    private EClass shapeSetTypeEClass = null;
    private EClass startNamedElementTypeEClass = null;
    private EClass startValueNamedElementTypeEClass = null;
    private EClass stopwatchTypeEClass = null;
    private EClass svgDocumentTypeEClass = null;
    private EClass targetValueTypeEClass = null;
    private EClass timeDimensionFixedPeriodTypeEClass = null;
    private EClass timeDimensionRepeatingPeriodTypeEClass = null;
    private EClass timeDimensionRollingPeriodTypeEClass = null;
    private EClass timeIntervalsTypeEClass = null;
    private EClass triggerTypeEClass = null;
    private EClass valueSpecificationTypeEClass = null;
    private EClass visualizationTypeEClass = null;
    private EClass visualModelNamedElementTypeEClass = null;
    private EClass visualModelTypeEClass = null;
    private EEnum aggregationTypeEEnum = null;
    private EEnum eventDeliveryOptionMultipleMatchesTypeEEnum = null;
    private EEnum eventDeliveryOptionNoMatchesTypeEEnum = null;
    private EEnum eventDeliveryOptionOneMatchTypeEEnum = null;
    private EEnum periodBasisTypeEEnum = null;
    private EEnum periodTypeTypeEEnum = null;
    private EEnum rangeTypeTypeEEnum = null;
    private EDataType aggregationTypeObjectEDataType = null;
    private EDataType eventDeliveryOptionMultipleMatchesTypeObjectEDataType = null;
    private EDataType eventDeliveryOptionNoMatchesTypeObjectEDataType = null;
    private EDataType eventDeliveryOptionOneMatchTypeObjectEDataType = null;
    private EDataType nameTypeEDataType = null;
    private EDataType periodBasisTypeObjectEDataType = null;
    private EDataType periodTypeTypeObjectEDataType = null;

    /**
     * Returns the meta object for the reference '<em><b>Output Value</b></em>'.
     * @return the meta object for the reference '<em><b>Output Value</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MapType#getOutputValue()
     * @see #getMapType()
     * @generated
     */
    public EReference getMapType_OutputValue()
    {
        return (EReference)this.mapTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.MeasureType <em>Measure Type</em>}'.
     * @return the meta object for class '<em>Measure Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MeasureType
     * @generated
     */
    public EClass getMeasureType()
    {
        return this.measureTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MeasureType#getAggregationType <em>Aggregation Type</em>}'.
     * @return the meta object for the attribute '<em>Aggregation Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MeasureType#getAggregationType()
     * @see #getMeasureType()
     * @generated
     */
    public EAttribute getMeasureType_AggregationType()
    {
        return (EAttribute)this.measureTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MeasureType#getSource <em>Source</em>}'.
     * @return the meta object for the attribute '<em>Source</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MeasureType#getSource()
     * @see #getMeasureType()
     * @generated
     */
    public EAttribute getMeasureType_Source()
    {
        return (EAttribute)this.measureTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MeasureType#getTrackingKey <em>Tracking Key</em>}'.
     * @return the meta object for the attribute '<em>Tracking Key</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MeasureType#getTrackingKey()
     * @see #getMeasureType()
     * @generated
     */
    public EAttribute getMeasureType_TrackingKey()
    {
        return (EAttribute)this.measureTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.MetricType <em>Metric Type</em>}'.
     * @return the meta object for class '<em>Metric Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MetricType
     * @generated
     */
    public EClass getMetricType()
    {
        return this.metricTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Map</b></em>'.
     * @return the meta object for the reference '<em><b>Map</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MetricType#getMap()
     * @see #getMetricType()
     * @generated
     */
    public EReference getMetricType_Map()
    {
        return (EReference)this.metricTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>Default Value</b></em>'.
     * @return the meta object for the reference '<em><b>Default Value</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MetricType#getDefaultValue()
     * @see #getMetricType()
     * @generated
     */
    public EReference getMetricType_DefaultValue()
    {
        return (EReference)this.metricTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MetricType#isIsMultiByte <em>Is Multi Byte</em>}'.
     * @return the meta object for the attribute '<em>Is Multi Byte</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MetricType#isIsMultiByte()
     * @see #getMetricType()
     * @generated
     */
    public EAttribute getMetricType_IsMultiByte()
    {
        return (EAttribute)this.metricTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MetricType#isIsPartOfKey <em>Is Part Of Key</em>}'.
     * @return the meta object for the attribute '<em>Is Part Of Key</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MetricType#isIsPartOfKey()
     * @see #getMetricType()
     * @generated
     */
    public EAttribute getMetricType_IsPartOfKey()
    {
        return (EAttribute)this.metricTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MetricType#getMaxStringLength <em>Max String Length</em>}'.
     * @return the meta object for the attribute '<em>Max String Length</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MetricType#getMaxStringLength()
     * @see #getMetricType()
     * @generated
     */
    public EAttribute getMetricType_MaxStringLength()
    {
        return (EAttribute)this.metricTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelNamedElementType <em>Monitor Details Model Named Element Type</em>}'.
     * @return the meta object for class '<em>Monitor Details Model Named Element Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelNamedElementType
     * @generated
     */
    public EClass getMonitorDetailsModelNamedElementType()
    {
        return this.monitorDetailsModelNamedElementTypeEClass;
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType <em>Monitor Details Model Type</em>}'.
     * @return the meta object for class '<em>Monitor Details Model Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType
     * @generated
     */
    public EClass getMonitorDetailsModelType()
    {
        return this.monitorDetailsModelTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType#getGroup <em>Group</em>}'.
     * @return the meta object for the attribute '<em>Group</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType#getGroup()
     * @see #getMonitorDetailsModelType()
     * @generated
     */
    public EAttribute getMonitorDetailsModelType_Group()
    {
        return (EAttribute)this.monitorDetailsModelTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>Monitoring Context</b></em>'.
     * @return the meta object for the reference '<em><b>Monitoring Context</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType#getMonitoringContext()
     * @see #getMonitorDetailsModelType()
     * @generated
     */
    public EReference getMonitorDetailsModelType_MonitoringContext()
    {
        return (EReference)this.monitorDetailsModelTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.MonitoringContextType <em>Monitoring Context Type</em>}'.
     * @return the meta object for class '<em>Monitoring Context Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitoringContextType
     * @generated
     */
    public EClass getMonitoringContextType()
    {
        return this.monitoringContextTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MonitoringContextType#getGroup <em>Group</em>}'.
     * @return the meta object for the attribute '<em>Group</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitoringContextType#getGroup()
     * @see #getMonitoringContextType()
     * @generated
     */
    public EAttribute getMonitoringContextType_Group1()
    {
        return (EAttribute)this.monitoringContextTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>Metric</b></em>'.
     * @return the meta object for the reference '<em><b>Metric</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitoringContextType#getMetric()
     * @see #getMonitoringContextType()
     * @generated
     */
    public EReference getMonitoringContextType_Metric()
    {
        return (EReference)this.monitoringContextTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the reference '<em><b>Counter</b></em>'.
     * @return the meta object for the reference '<em><b>Counter</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitoringContextType#getCounter()
     * @see #getMonitoringContextType()
     * @generated
     */
    public EReference getMonitoringContextType_Counter()
    {
        return (EReference)this.monitoringContextTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the reference '<em><b>Stopwatch</b></em>'.
     * @return the meta object for the reference '<em><b>Stopwatch</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitoringContextType#getStopwatch()
     * @see #getMonitoringContextType()
     * @generated
     */
    public EReference getMonitoringContextType_Stopwatch()
    {
        return (EReference)this.monitoringContextTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the reference '<em><b>Monitoring Context</b></em>'.
     * @return the meta object for the reference '<em><b>Monitoring Context</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitoringContextType#getMonitoringContext()
     * @see #getMonitoringContextType()
     * @generated
     */
    public EReference getMonitoringContextType_MonitoringContext()
    {
        return (EReference)this.monitoringContextTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.MonitorType <em>Monitor Type</em>}'.
     * @return the meta object for class '<em>Monitor Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorType
     * @generated
     */
    public EClass getMonitorType()
    {
        return this.monitorTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Monitor Details Model</b></em>'.
     * @return the meta object for the reference '<em><b>Monitor Details Model</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorType#getMonitorDetailsModel()
     * @see #getMonitorType()
     * @generated
     */
    public EReference getMonitorType_MonitorDetailsModel()
    {
        return (EReference)this.monitorTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>Kpi Model</b></em>'.
     * @return the meta object for the reference '<em><b>Kpi Model</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorType#getKpiModel()
     * @see #getMonitorType()
     * @generated
     */
    public EReference getMonitorType_KpiModel()
    {
        return (EReference)this.monitorTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the reference '<em><b>Data Mart Model</b></em>'.
     * @return the meta object for the reference '<em><b>Data Mart Model</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorType#getDataMartModel()
     * @see #getMonitorType()
     * @generated
     */
    public EReference getMonitorType_DataMartModel()
    {
        return (EReference)this.monitorTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the reference '<em><b>Visual Model</b></em>'.
     * @return the meta object for the reference '<em><b>Visual Model</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorType#getVisualModel()
     * @see #getMonitorType()
     * @generated
     */
    public EReference getMonitorType_VisualModel()
    {
        return (EReference)this.monitorTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the reference '<em><b>Event Model</b></em>'.
     * @return the meta object for the reference '<em><b>Event Model</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorType#getEventModel()
     * @see #getMonitorType()
     * @generated
     */
    public EReference getMonitorType_EventModel()
    {
        return (EReference)this.monitorTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MonitorType#getTargetNamespace <em>Target Namespace</em>}'.
     * @return the meta object for the attribute '<em>Target Namespace</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorType#getTargetNamespace()
     * @see #getMonitorType()
     * @generated
     */
    public EAttribute getMonitorType_TargetNamespace()
    {
        return (EAttribute)this.monitorTypeEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.MonitorType#getTimestamp <em>Timestamp</em>}'.
     * @return the meta object for the attribute '<em>Timestamp</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.MonitorType#getTimestamp()
     * @see #getMonitorType()
     * @generated
     */
    public EAttribute getMonitorType_Timestamp()
    {
        return (EAttribute)this.monitorTypeEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.NamedElementType <em>Named Element Type</em>}'.
     * @return the meta object for class '<em>Named Element Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.NamedElementType
     * @generated
     */
    public EClass getNamedElementType()
    {
        return this.namedElementTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.NamedElementType#getDisplayName <em>Display Name</em>}'.
     * @return the meta object for the attribute '<em>Display Name</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.NamedElementType#getDisplayName()
     * @see #getNamedElementType()
     * @generated
     */
    public EAttribute getNamedElementType_DisplayName()
    {
        return (EAttribute)this.namedElementTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.NamedElementType#getId <em>Id</em>}'.
     * @return the meta object for the attribute '<em>Id</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.NamedElementType#getId()
     * @see #getNamedElementType()
     * @generated
     */
    public EAttribute getNamedElementType_Id()
    {
        return (EAttribute)this.namedElementTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.OutboundEventType <em>Outbound Event Type</em>}'.
     * @return the meta object for class '<em>Outbound Event Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.OutboundEventType
     * @generated
     */
    public EClass getOutboundEventType()
    {
        return this.outboundEventTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Map</b></em>'.
     * @return the meta object for the reference '<em><b>Map</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.OutboundEventType#getMap()
     * @see #getOutboundEventType()
     * @generated
     */
    public EReference getOutboundEventType_Map()
    {
        return (EReference)this.outboundEventTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>Filter</b></em>'.
     * @return the meta object for the reference '<em><b>Filter</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.OutboundEventType#getFilter()
     * @see #getOutboundEventType()
     * @generated
     */
    public EReference getOutboundEventType_Filter()
    {
        return (EReference)this.outboundEventTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.OutboundEventType#getType <em>Type</em>}'.
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.OutboundEventType#getType()
     * @see #getOutboundEventType()
     * @generated
     */
    public EAttribute getOutboundEventType_Type()
    {
        return (EAttribute)this.outboundEventTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.PositionType <em>Position Type</em>}'.
     * @return the meta object for class '<em>Position Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.PositionType
     * @generated
     */
    public EClass getPositionType()
    {
        return this.positionTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.PositionType#getX <em>X</em>}'.
     * @return the meta object for the attribute '<em>X</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.PositionType#getX()
     * @see #getPositionType()
     * @generated
     */
    public EAttribute getPositionType_X()
    {
        return (EAttribute)this.positionTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.PositionType#getY <em>Y</em>}'.
     * @return the meta object for the attribute '<em>Y</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.PositionType#getY()
     * @see #getPositionType()
     * @generated
     */
    public EAttribute getPositionType_Y()
    {
        return (EAttribute)this.positionTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.RangesType <em>Ranges Type</em>}'.
     * @return the meta object for class '<em>Ranges Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.RangesType
     * @generated
     */
    public EClass getRangesType()
    {
        return this.rangesTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Range</b></em>'.
     * @return the meta object for the reference '<em><b>Range</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.RangesType#getRange()
     * @see #getRangesType()
     * @generated
     */
    public EReference getRangesType_Range()
    {
        return (EReference)this.rangesTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.RangesType#getRangeType <em>Range Type</em>}'.
     * @return the meta object for the attribute '<em>Range Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.RangesType#getRangeType()
     * @see #getRangesType()
     * @generated
     */
    public EAttribute getRangesType_RangeType()
    {
        return (EAttribute)this.rangesTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.RangeType <em>Range Type</em>}'.
     * @return the meta object for class '<em>Range Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.RangeType
     * @generated
     */
    public EClass getRangeType()
    {
        return this.rangeTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Start Value</b></em>'.
     * @return the meta object for the reference '<em><b>Start Value</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.RangeType#getStartValue()
     * @see #getRangeType()
     * @generated
     */
    public EReference getRangeType_StartValue()
    {
        return (EReference)this.rangeTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>End Value</b></em>'.
     * @return the meta object for the reference '<em><b>End Value</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.RangeType#getEndValue()
     * @see #getRangeType()
     * @generated
     */
    public EReference getRangeType_EndValue()
    {
        return (EReference)this.rangeTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.ReferenceType <em>Reference Type</em>}'.
     * @return the meta object for class '<em>Reference Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ReferenceType
     * @generated
     */
    public EClass getReferenceType()
    {
        return this.referenceTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.ReferenceType#getRef <em>Ref</em>}'.
     * @return the meta object for the attribute '<em>Ref</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ReferenceType#getRef()
     * @see #getReferenceType()
     * @generated
     */
    public EAttribute getReferenceType_Ref()
    {
        return (EAttribute)this.referenceTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.SetColorType <em>Set Color Type</em>}'.
     * @return the meta object for class '<em>Set Color Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetColorType
     * @generated
     */
    public EClass getSetColorType()
    {
        return this.setColorTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Shape Set</b></em>'.
     * @return the meta object for the reference '<em><b>Shape Set</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetColorType#getShapeSet()
     * @see #getSetColorType()
     * @generated
     */
    public EReference getSetColorType_ShapeSet()
    {
        return (EReference)this.setColorTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.SetColorType#getFillColor <em>Fill Color</em>}'.
     * @return the meta object for the attribute '<em>Fill Color</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetColorType#getFillColor()
     * @see #getSetColorType()
     * @generated
     */
    public EAttribute getSetColorType_FillColor()
    {
        return (EAttribute)this.setColorTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.SetColorType#getOutlineColor <em>Outline Color</em>}'.
     * @return the meta object for the attribute '<em>Outline Color</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetColorType#getOutlineColor()
     * @see #getSetColorType()
     * @generated
     */
    public EAttribute getSetColorType_OutlineColor()
    {
        return (EAttribute)this.setColorTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType <em>Set Diagram Link Type</em>}'.
     * @return the meta object for class '<em>Set Diagram Link Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType
     * @generated
     */
    public EClass getSetDiagramLinkType()
    {
        return this.setDiagramLinkTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Shape Set</b></em>'.
     * @return the meta object for the reference '<em><b>Shape Set</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType#getShapeSet()
     * @see #getSetDiagramLinkType()
     * @generated
     */
    public EReference getSetDiagramLinkType_ShapeSet()
    {
        return (EReference)this.setDiagramLinkTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType#getTargetContext <em>Target Context</em>}'.
     * @return the meta object for the attribute '<em>Target Context</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType#getTargetContext()
     * @see #getSetDiagramLinkType()
     * @generated
     */
    public EAttribute getSetDiagramLinkType_TargetContext()
    {
        return (EAttribute)this.setDiagramLinkTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.SetTextType <em>Set Text Type</em>}'.
     * @return the meta object for class '<em>Set Text Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetTextType
     * @generated
     */
    public EClass getSetTextType()
    {
        return this.setTextTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Shape Set</b></em>'.
     * @return the meta object for the reference '<em><b>Shape Set</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetTextType#getShapeSet()
     * @see #getSetTextType()
     * @generated
     */
    public EReference getSetTextType_ShapeSet()
    {
        return (EReference)this.setTextTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>Text Position</b></em>'.
     * @return the meta object for the reference '<em><b>Text Position</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetTextType#getTextPosition()
     * @see #getSetTextType()
     * @generated
     */
    public EReference getSetTextType_TextPosition()
    {
        return (EReference)this.setTextTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.SetTextType#getTextColor <em>Text Color</em>}'.
     * @return the meta object for the attribute '<em>Text Color</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetTextType#getTextColor()
     * @see #getSetTextType()
     * @generated
     */
    public EAttribute getSetTextType_TextColor()
    {
        return (EAttribute)this.setTextTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.SetTextType#getTextValue <em>Text Value</em>}'.
     * @return the meta object for the attribute '<em>Text Value</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SetTextType#getTextValue()
     * @see #getSetTextType()
     * @generated
     */
    public EAttribute getSetTextType_TextValue()
    {
        return (EAttribute)this.setTextTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType <em>Shape Set Ref Type</em>}'.
     * @return the meta object for class '<em>Shape Set Ref Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType
     * @generated
     */
    public EClass getShapeSetRefType()
    {
        return this.shapeSetRefTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType#getRef <em>Ref</em>}'.
     * @return the meta object for the attribute '<em>Ref</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType#getRef()
     * @see #getShapeSetRefType()
     * @generated
     */
    public EAttribute getShapeSetRefType_Ref()
    {
        return (EAttribute)this.shapeSetRefTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.ShapeSetsType <em>Shape Sets Type</em>}'.
     * @return the meta object for class '<em>Shape Sets Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ShapeSetsType
     * @generated
     */
    public EClass getShapeSetsType()
    {
        return this.shapeSetsTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Shape Set</b></em>'.
     * @return the meta object for the reference '<em><b>Shape Set</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ShapeSetsType#getShapeSet()
     * @see #getShapeSetsType()
     * @generated
     */
    public EReference getShapeSetsType_ShapeSet()
    {
        return (EReference)this.shapeSetsTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.ShapeSetType <em>Shape Set Type</em>}'.
     * @return the meta object for class '<em>Shape Set Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ShapeSetType
     * @generated
     */
    public EClass getShapeSetType()
    {
        return this.shapeSetTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.ShapeSetType#getShapes <em>Shapes</em>}'.
     * @return the meta object for the attribute '<em>Shapes</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ShapeSetType#getShapes()
     * @see #getShapeSetType()
     * @generated
     */
    public EAttribute getShapeSetType_Shapes()
    {
        return (EAttribute)this.shapeSetTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.StartNamedElementType <em>Start Named Element Type</em>}'.
     * @return the meta object for class '<em>Start Named Element Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.StartNamedElementType
     * @generated
     */
    public EClass getStartNamedElementType()
    {
        return this.startNamedElementTypeEClass;
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType <em>Start Value Named Element Type</em>}'.
     * @return the meta object for class '<em>Start Value Named Element Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType
     * @generated
     */
    public EClass getStartValueNamedElementType()
    {
        return this.startValueNamedElementTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType#getValue <em>Value</em>}'.
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType#getValue()
     * @see #getStartValueNamedElementType()
     * @generated
     */
    public EAttribute getStartValueNamedElementType_Value()
    {
        return (EAttribute)this.startValueNamedElementTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.StopwatchType <em>Stopwatch Type</em>}'.
     * @return the meta object for class '<em>Stopwatch Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.StopwatchType
     * @generated
     */
    public EClass getStopwatchType()
    {
        return this.stopwatchTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.StopwatchType#getGroup <em>Group</em>}'.
     * @return the meta object for the attribute '<em>Group</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.StopwatchType#getGroup()
     * @see #getStopwatchType()
     * @generated
     */
    public EAttribute getStopwatchType_Group()
    {
        return (EAttribute)this.stopwatchTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>Started When</b></em>'.
     * @return the meta object for the reference '<em><b>Started When</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.StopwatchType#getStartedWhen()
     * @see #getStopwatchType()
     * @generated
     */
    public EReference getStopwatchType_StartedWhen()
    {
        return (EReference)this.stopwatchTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the reference '<em><b>Stopped When</b></em>'.
     * @return the meta object for the reference '<em><b>Stopped When</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.StopwatchType#getStoppedWhen()
     * @see #getStopwatchType()
     * @generated
     */
    public EReference getStopwatchType_StoppedWhen()
    {
        return (EReference)this.stopwatchTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the reference '<em><b>Reset When</b></em>'.
     * @return the meta object for the reference '<em><b>Reset When</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.StopwatchType#getResetWhen()
     * @see #getStopwatchType()
     * @generated
     */
    public EReference getStopwatchType_ResetWhen()
    {
        return (EReference)this.stopwatchTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.StopwatchType#isIsAccumulated <em>Is Accumulated</em>}'.
     * @return the meta object for the attribute '<em>Is Accumulated</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.StopwatchType#isIsAccumulated()
     * @see #getStopwatchType()
     * @generated
     */
    public EAttribute getStopwatchType_IsAccumulated()
    {
        return (EAttribute)this.stopwatchTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.SvgDocumentType <em>Svg Document Type</em>}'.
     * @return the meta object for class '<em>Svg Document Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SvgDocumentType
     * @generated
     */
    public EClass getSvgDocumentType()
    {
        return this.svgDocumentTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Import</b></em>'.
     * @return the meta object for the reference '<em><b>Import</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.SvgDocumentType#getImport()
     * @see #getSvgDocumentType()
     * @generated
     */
    public EReference getSvgDocumentType_Import()
    {
        return (EReference)this.svgDocumentTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.TargetValueType <em>Target Value Type</em>}'.
     * @return the meta object for class '<em>Target Value Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TargetValueType
     * @generated
     */
    public EClass getTargetValueType()
    {
        return this.targetValueTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TargetValueType#getValue <em>Value</em>}'.
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TargetValueType#getValue()
     * @see #getTargetValueType()
     * @generated
     */
    public EAttribute getTargetValueType_Value()
    {
        return (EAttribute)this.targetValueTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.TimeDimensionFixedPeriodType <em>Time Dimension Fixed Period Type</em>}'.
     * @return the meta object for class '<em>Time Dimension Fixed Period Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeDimensionFixedPeriodType
     * @generated
     */
    public EClass getTimeDimensionFixedPeriodType()
    {
        return this.timeDimensionFixedPeriodTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TimeDimensionFixedPeriodType#getEndDate <em>End Date</em>}'.
     * @return the meta object for the attribute '<em>End Date</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeDimensionFixedPeriodType#getEndDate()
     * @see #getTimeDimensionFixedPeriodType()
     * @generated
     */
    public EAttribute getTimeDimensionFixedPeriodType_EndDate()
    {
        return (EAttribute)this.timeDimensionFixedPeriodTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TimeDimensionFixedPeriodType#getStartDate <em>Start Date</em>}'.
     * @return the meta object for the attribute '<em>Start Date</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeDimensionFixedPeriodType#getStartDate()
     * @see #getTimeDimensionFixedPeriodType()
     * @generated
     */
    public EAttribute getTimeDimensionFixedPeriodType_StartDate()
    {
        return (EAttribute)this.timeDimensionFixedPeriodTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.TimeDimensionRepeatingPeriodType <em>Time Dimension Repeating Period Type</em>}'.
     * @return the meta object for class '<em>Time Dimension Repeating Period Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeDimensionRepeatingPeriodType
     * @generated
     */
    public EClass getTimeDimensionRepeatingPeriodType()
    {
        return this.timeDimensionRepeatingPeriodTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TimeDimensionRepeatingPeriodType#getPeriodBasis <em>Period Basis</em>}'.
     * @return the meta object for the attribute '<em>Period Basis</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeDimensionRepeatingPeriodType#getPeriodBasis()
     * @see #getTimeDimensionRepeatingPeriodType()
     * @generated
     */
    public EAttribute getTimeDimensionRepeatingPeriodType_PeriodBasis()
    {
        return (EAttribute)this.timeDimensionRepeatingPeriodTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TimeDimensionRepeatingPeriodType#getPeriodType <em>Period Type</em>}'.
     * @return the meta object for the attribute '<em>Period Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeDimensionRepeatingPeriodType#getPeriodType()
     * @see #getTimeDimensionRepeatingPeriodType()
     * @generated
     */
    public EAttribute getTimeDimensionRepeatingPeriodType_PeriodType()
    {
        return (EAttribute)this.timeDimensionRepeatingPeriodTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.TimeDimensionRollingPeriodType <em>Time Dimension Rolling Period Type</em>}'.
     * @return the meta object for class '<em>Time Dimension Rolling Period Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeDimensionRollingPeriodType
     * @generated
     */
    public EClass getTimeDimensionRollingPeriodType()
    {
        return this.timeDimensionRollingPeriodTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TimeDimensionRollingPeriodType#getNumDays <em>Num Days</em>}'.
     * @return the meta object for the attribute '<em>Num Days</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeDimensionRollingPeriodType#getNumDays()
     * @see #getTimeDimensionRollingPeriodType()
     * @generated
     */
    public EAttribute getTimeDimensionRollingPeriodType_NumDays()
    {
        return (EAttribute)this.timeDimensionRollingPeriodTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TimeDimensionRollingPeriodType#getPeriodBasis <em>Period Basis</em>}'.
     * @return the meta object for the attribute '<em>Period Basis</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeDimensionRollingPeriodType#getPeriodBasis()
     * @see #getTimeDimensionRollingPeriodType()
     * @generated
     */
    public EAttribute getTimeDimensionRollingPeriodType_PeriodBasis()
    {
        return (EAttribute)this.timeDimensionRollingPeriodTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType <em>Time Intervals Type</em>}'.
     * @return the meta object for class '<em>Time Intervals Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType
     * @generated
     */
    public EClass getTimeIntervalsType()
    {
        return this.timeIntervalsTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType#getDays <em>Days</em>}'.
     * @return the meta object for the attribute '<em>Days</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType#getDays()
     * @see #getTimeIntervalsType()
     * @generated
     */
    public EAttribute getTimeIntervalsType_Days()
    {
        return (EAttribute)this.timeIntervalsTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType#getHours <em>Hours</em>}'.
     * @return the meta object for the attribute '<em>Hours</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType#getHours()
     * @see #getTimeIntervalsType()
     * @generated
     */
    public EAttribute getTimeIntervalsType_Hours()
    {
        return (EAttribute)this.timeIntervalsTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType#getMinutes <em>Minutes</em>}'.
     * @return the meta object for the attribute '<em>Minutes</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType#getMinutes()
     * @see #getTimeIntervalsType()
     * @generated
     */
    public EAttribute getTimeIntervalsType_Minutes()
    {
        return (EAttribute)this.timeIntervalsTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.TriggerType <em>Trigger Type</em>}'.
     * @return the meta object for class '<em>Trigger Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TriggerType
     * @generated
     */
    public EClass getTriggerType()
    {
        return this.triggerTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TriggerType#getGroup <em>Group</em>}'.
     * @return the meta object for the attribute '<em>Group</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TriggerType#getGroup()
     * @see #getTriggerType()
     * @generated
     */
    public EAttribute getTriggerType_Group()
    {
        return (EAttribute)this.triggerTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>On Trigger</b></em>'.
     * @return the meta object for the reference '<em><b>On Trigger</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TriggerType#getOnTrigger()
     * @see #getTriggerType()
     * @generated
     */
    public EReference getTriggerType_OnTrigger()
    {
        return (EReference)this.triggerTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the reference '<em><b>Evaluation Time</b></em>'.
     * @return the meta object for the reference '<em><b>Evaluation Time</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TriggerType#getEvaluationTime()
     * @see #getTriggerType()
     * @generated
     */
    public EReference getTriggerType_EvaluationTime()
    {
        return (EReference)this.triggerTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the reference '<em><b>On Value Change</b></em>'.
     * @return the meta object for the reference '<em><b>On Value Change</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TriggerType#getOnValueChange()
     * @see #getTriggerType()
     * @generated
     */
    public EReference getTriggerType_OnValueChange()
    {
        return (EReference)this.triggerTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the reference '<em><b>On Event</b></em>'.
     * @return the meta object for the reference '<em><b>On Event</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TriggerType#getOnEvent()
     * @see #getTriggerType()
     * @generated
     */
    public EReference getTriggerType_OnEvent()
    {
        return (EReference)this.triggerTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the reference '<em><b>Gating Condition</b></em>'.
     * @return the meta object for the reference '<em><b>Gating Condition</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TriggerType#getGatingCondition()
     * @see #getTriggerType()
     * @generated
     */
    public EReference getTriggerType_GatingCondition()
    {
        return (EReference)this.triggerTypeEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TriggerType#isIsRepeatable <em>Is Repeatable</em>}'.
     * @return the meta object for the attribute '<em>Is Repeatable</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TriggerType#isIsRepeatable()
     * @see #getTriggerType()
     * @generated
     */
    public EAttribute getTriggerType_IsRepeatable()
    {
        return (EAttribute)this.triggerTypeEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.TriggerType#getTerminateContext <em>Terminate Context</em>}'.
     * @return the meta object for the attribute '<em>Terminate Context</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.TriggerType#getTerminateContext()
     * @see #getTriggerType()
     * @generated
     */
    public EAttribute getTriggerType_TerminateContext()
    {
        return (EAttribute)this.triggerTypeEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType <em>Value Specification Type</em>}'.
     * @return the meta object for class '<em>Value Specification Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType
     * @generated
     */
    public EClass getValueSpecificationType()
    {
        return this.valueSpecificationTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Single Value</b></em>'.
     * @return the meta object for the reference '<em><b>Single Value</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType#getSingleValue()
     * @see #getValueSpecificationType()
     * @generated
     */
    public EReference getValueSpecificationType_SingleValue()
    {
        return (EReference)this.valueSpecificationTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>Assignments</b></em>'.
     * @return the meta object for the reference '<em><b>Assignments</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType#getAssignments()
     * @see #getValueSpecificationType()
     * @generated
     */
    public EReference getValueSpecificationType_Assignments()
    {
        return (EReference)this.valueSpecificationTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.VisualizationType <em>Visualization Type</em>}'.
     * @return the meta object for class '<em>Visualization Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.VisualizationType
     * @generated
     */
    public EClass getVisualizationType()
    {
        return this.visualizationTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Shape Sets</b></em>'.
     * @return the meta object for the reference '<em><b>Shape Sets</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.VisualizationType#getShapeSets()
     * @see #getVisualizationType()
     * @generated
     */
    public EReference getVisualizationType_ShapeSets()
    {
        return (EReference)this.visualizationTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em><b>Actions</b></em>'.
     * @return the meta object for the reference '<em><b>Actions</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.VisualizationType#getActions()
     * @see #getVisualizationType()
     * @generated
     */
    public EReference getVisualizationType_Actions()
    {
        return (EReference)this.visualizationTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the reference '<em><b>Svg Document</b></em>'.
     * @return the meta object for the reference '<em><b>Svg Document</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.VisualizationType#getSvgDocument()
     * @see #getVisualizationType()
     * @generated
     */
    public EReference getVisualizationType_SvgDocument()
    {
        return (EReference)this.visualizationTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbimonitor.xml.model.mm.VisualizationType#getContext <em>Context</em>}'.
     * @return the meta object for the attribute '<em>Context</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.VisualizationType#getContext()
     * @see #getVisualizationType()
     * @generated
     */
    public EAttribute getVisualizationType_Context()
    {
        return (EAttribute)this.visualizationTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.VisualModelNamedElementType <em>Visual Model Named Element Type</em>}'.
     * @return the meta object for class '<em>Visual Model Named Element Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.VisualModelNamedElementType
     * @generated
     */
    public EClass getVisualModelNamedElementType()
    {
        return this.visualModelNamedElementTypeEClass;
    }

    /**
     * Returns the meta object for class '{@link com.ibm.wbimonitor.xml.model.mm.VisualModelType <em>Visual Model Type</em>}'.
     * @return the meta object for class '<em>Visual Model Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.VisualModelType
     * @generated
     */
    public EClass getVisualModelType()
    {
        return this.visualModelTypeEClass;
    }

    /**
     * Returns the meta object for the reference '<em><b>Visualization</b></em>'.
     * @return the meta object for the reference '<em><b>Visualization</b></em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.VisualModelType#getVisualization()
     * @see #getVisualModelType()
     * @generated
     */
    public EReference getVisualModelType_Visualization()
    {
        return (EReference)this.visualModelTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for enum '{@link com.ibm.wbimonitor.xml.model.mm.AggregationType <em>Aggregation Type</em>}'.
     * @return the meta object for enum '<em>Aggregation Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.AggregationType
     * @generated
     */
    public EEnum getAggregationType()
    {
        return this.aggregationTypeEEnum;
    }

    /**
     * Returns the meta object for enum '{@link com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType <em>Event Delivery Option Multiple Matches Type</em>}'.
     * @return the meta object for enum '<em>Event Delivery Option Multiple Matches Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType
     * @generated
     */
    public EEnum getEventDeliveryOptionMultipleMatchesType()
    {
        return this.eventDeliveryOptionMultipleMatchesTypeEEnum;
    }

    /**
     * Returns the meta object for enum '{@link com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType <em>Event Delivery Option No Matches Type</em>}'.
     * @return the meta object for enum '<em>Event Delivery Option No Matches Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType
     * @generated
     */
    public EEnum getEventDeliveryOptionNoMatchesType()
    {
        return this.eventDeliveryOptionNoMatchesTypeEEnum;
    }

    /**
     * Returns the meta object for enum '{@link com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType <em>Event Delivery Option One Match Type</em>}'.
     * @return the meta object for enum '<em>Event Delivery Option One Match Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType
     * @generated
     */
    public EEnum getEventDeliveryOptionOneMatchType()
    {
        return this.eventDeliveryOptionOneMatchTypeEEnum;
    }

    /**
     * Returns the meta object for enum '{@link com.ibm.wbimonitor.xml.model.mm.PeriodBasisType <em>Period Basis Type</em>}'.
     * @return the meta object for enum '<em>Period Basis Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.PeriodBasisType
     * @generated
     */
    public EEnum getPeriodBasisType()
    {
        return this.periodBasisTypeEEnum;
    }

    /**
     * Returns the meta object for enum '{@link com.ibm.wbimonitor.xml.model.mm.PeriodTypeType <em>Period Type Type</em>}'.
     * @return the meta object for enum '<em>Period Type Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.PeriodTypeType
     * @generated
     */
    public EEnum getPeriodTypeType()
    {
        return this.periodTypeTypeEEnum;
    }

    /**
     * Returns the meta object for enum '{@link com.ibm.wbimonitor.xml.model.mm.RangeTypeType <em>Range Type Type</em>}'.
     * @return the meta object for enum '<em>Range Type Type</em>'.
     * @see com.ibm.wbimonitor.xml.model.mm.RangeTypeType
     * @generated
     */
    public EEnum getRangeTypeType()
    {
        return this.rangeTypeTypeEEnum;
    }

    /**
     * Returns the meta object for data type '<em>Aggregation Type Object</em>'.
     * @return the meta object for data type '<em>Aggregation Type Object</em>'.
     * @generated
     */
    public EDataType getAggregationTypeObject()
    {
        return this.aggregationTypeObjectEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Event Delivery Option Multiple Matches Type Object</em>'.
     * @return the meta object for data type '<em>Event Delivery Option Multiple Matches Type Object</em>'.
     * @generated
     */
    public EDataType getEventDeliveryOptionMultipleMatchesTypeObject()
    {
        return this.eventDeliveryOptionMultipleMatchesTypeObjectEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Event Delivery Option No Matches Type Object</em>'.
     * @return the meta object for data type '<em>Event Delivery Option No Matches Type Object</em>'.
     * @generated
     */
    public EDataType getEventDeliveryOptionNoMatchesTypeObject()
    {
        return this.eventDeliveryOptionNoMatchesTypeObjectEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Event Delivery Option One Match Type Object</em>'.
     * @return the meta object for data type '<em>Event Delivery Option One Match Type Object</em>'.
     * @generated
     */
    public EDataType getEventDeliveryOptionOneMatchTypeObject()
    {
        return this.eventDeliveryOptionOneMatchTypeObjectEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Name Type</em>'.
     * @return the meta object for data type '<em>Name Type</em>'.
     * @generated
     */
    public EDataType getNameType()
    {
        return this.nameTypeEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Period Basis Type Object</em>'.
     * @return the meta object for data type '<em>Period Basis Type Object</em>'.
     * @generated
     */
    public EDataType getPeriodBasisTypeObject()
    {
        return this.periodBasisTypeObjectEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Period Type Type Object</em>'.
     * @return the meta object for data type '<em>Period Type Type Object</em>'.
     * @generated
     */
    public EDataType getPeriodTypeTypeObject()
    {
        return this.periodTypeTypeObjectEDataType;
    }

}

package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import com.ibm.wbimonitor.xml.kpi.pmml.TargetValueCountsType;
import com.ibm.wbimonitor.xml.kpi.pmml.TaxonomyType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextCorpusType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextDictionaryType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextDocumentType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextModelNormalizationType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextModelSimiliarityType;
import com.ibm.wbimonitor.xml.kpi.pmml.TextModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeAnchorType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeCycleType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeExceptionType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeSeriesModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeSeriesType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeValueType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimestampType;
import com.ibm.wbimonitor.xml.kpi.pmml.TransformationDictionaryType;
import com.ibm.wbimonitor.xml.kpi.pmml.TreeModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.TrendType1;
import com.ibm.wbimonitor.xml.kpi.pmml.TrueType;
import com.ibm.wbimonitor.xml.kpi.pmml.UnivariateStatsType;
import com.ibm.wbimonitor.xml.kpi.pmml.ValueType;
import com.ibm.wbimonitor.xml.kpi.pmml.VectorDictionaryType;
import com.ibm.wbimonitor.xml.kpi.pmml.VectorFieldsType;
import com.ibm.wbimonitor.xml.kpi.pmml.VectorInstanceType;
import com.ibm.wbimonitor.xml.kpi.pmml.VerificationFieldType;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Accessors for the PMML document root elements, each backed by the mixed feature map.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {

    /**
     * Every getter here reads its element from the mixed feature map with resolve set to true, so
     * a proxy stored there is resolved before it is returned. If the map holds no entry for the
     * feature, the getter returns null.
     */
    @Override
    public TargetValueCountsType getTargetValueCounts() {
        // The cast trusts the feature's declared type in PmmlPackage. A value of another type
        // stored under this feature would throw ClassCastException here.
        return (TargetValueCountsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET_VALUE_COUNTS, true);
    }

    /**
     * This is the low-level counterpart of setTargetValueCounts. It records the value through
     * basicAdd and collects notifications into msgs instead of dispatching them. Callers must
     * dispatch the returned chain, which may be the same msgs or a new chain when msgs was null.
     */
    public NotificationChain basicSetTargetValueCounts(TargetValueCountsType newTargetValueCounts, NotificationChain msgs) {
        // The cast to FeatureMap.Internal requires getMixed() to return a map implementing that
        // interface, because basicAdd exists only there. Any other map type fails here with
        // ClassCastException.
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET_VALUE_COUNTS, newTargetValueCounts, msgs);
    }

    /**
     * Unlike the basicSet form, set runs the full feature map path. It replaces the value held for
     * this feature and sends its own notifications, so no chain is returned.
     */
    @Override
    public void setTargetValueCounts(TargetValueCountsType newTargetValueCounts) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TARGET_VALUE_COUNTS, newTargetValueCounts);
    }

    /**
     * Taxonomy follows the same three-part pattern: resolving get, basicAdd with a
     * caller-dispatched chain, and a notifying set, all keyed on DOCUMENT_ROOT__TAXONOMY.
     */
    @Override
    public TaxonomyType getTaxonomy() {
        return (TaxonomyType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TAXONOMY, true);
    }

    public NotificationChain basicSetTaxonomy(TaxonomyType newTaxonomy, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TAXONOMY, newTaxonomy, msgs);
    }

    @Override
    public void setTaxonomy(TaxonomyType newTaxonomy) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TAXONOMY, newTaxonomy);
    }

    /**
     * The text corpus accessors share one feature key. Changing the key in only one of the three
     * methods would make reads and writes miss each other.
     */
    @Override
    public TextCorpusType getTextCorpus() {
        return (TextCorpusType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_CORPUS, true);
    }

    public NotificationChain basicSetTextCorpus(TextCorpusType newTextCorpus, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_CORPUS, newTextCorpus, msgs);
    }

    @Override
    public void setTextCorpus(TextCorpusType newTextCorpus) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_CORPUS, newTextCorpus);
    }

    /**
     * The text dictionary is stored under DOCUMENT_ROOT__TEXT_DICTIONARY. Get returns null until
     * one of the setters has stored an entry.
     */
    @Override
    public TextDictionaryType getTextDictionary() {
        return (TextDictionaryType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_DICTIONARY, true);
    }

    public NotificationChain basicSetTextDictionary(TextDictionaryType newTextDictionary, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_DICTIONARY, newTextDictionary, msgs);
    }

    @Override
    public void setTextDictionary(TextDictionaryType newTextDictionary) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_DICTIONARY, newTextDictionary);
    }

    /**
     * The text document accessors use the same pattern. basicSetTextDocument leaves notification
     * dispatch to its caller.
     */
    @Override
    public TextDocumentType getTextDocument() {
        return (TextDocumentType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_DOCUMENT, true);
    }

    public NotificationChain basicSetTextDocument(TextDocumentType newTextDocument, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_DOCUMENT, newTextDocument, msgs);
    }

    @Override
    public void setTextDocument(TextDocumentType newTextDocument) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_DOCUMENT, newTextDocument);
    }

    /**
     * The text model is kept in the mixed map like every other root element here, not in a field
     * of this class.
     */
    @Override
    public TextModelType getTextModel() {
        return (TextModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_MODEL, true);
    }

    public NotificationChain basicSetTextModel(TextModelType newTextModel, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_MODEL, newTextModel, msgs);
    }

    @Override
    public void setTextModel(TextModelType newTextModel) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_MODEL, newTextModel);
    }

    /**
     * The normalization element is read and written only through the
     * DOCUMENT_ROOT__TEXT_MODEL_NORMALIZATION entry.
     */
    @Override
    public TextModelNormalizationType getTextModelNormalization() {
        return (TextModelNormalizationType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_MODEL_NORMALIZATION, true);
    }

    public NotificationChain basicSetTextModelNormalization(TextModelNormalizationType newTextModelNormalization, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_MODEL_NORMALIZATION, newTextModelNormalization, msgs);
    }

    @Override
    public void setTextModelNormalization(TextModelNormalizationType newTextModelNormalization) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_MODEL_NORMALIZATION, newTextModelNormalization);
    }

    /**
     * The spelling Similiarity matches the type and the PmmlPackage literal. Renaming one without
     * the others breaks compilation or the DocumentRoot override.
     */
    @Override
    public TextModelSimiliarityType getTextModelSimiliarity() {
        return (TextModelSimiliarityType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_MODEL_SIMILIARITY, true);
    }

    public NotificationChain basicSetTextModelSimiliarity(TextModelSimiliarityType newTextModelSimiliarity, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_MODEL_SIMILIARITY, newTextModelSimiliarity, msgs);
    }

    @Override
    public void setTextModelSimiliarity(TextModelSimiliarityType newTextModelSimiliarity) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TEXT_MODEL_SIMILIARITY, newTextModelSimiliarity);
    }

    /**
     * The time element follows the usual get, basicSet and set triple on DOCUMENT_ROOT__TIME.
     */
    @Override
    public TimeType getTime() {
        return (TimeType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TIME, true);
    }

    public NotificationChain basicSetTime(TimeType newTime, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TIME, newTime, msgs);
    }

    @Override
    public void setTime(TimeType newTime) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TIME, newTime);
    }

    /**
     * Time anchor uses the same pattern. Passing null to the setter stores null for this feature
     * rather than skipping the call.
     */
    @Override
    public TimeAnchorType getTimeAnchor() {
        return (TimeAnchorType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_ANCHOR, true);
    }

    public NotificationChain basicSetTimeAnchor(TimeAnchorType newTimeAnchor, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_ANCHOR, newTimeAnchor, msgs);
    }

    @Override
    public void setTimeAnchor(TimeAnchorType newTimeAnchor) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_ANCHOR, newTimeAnchor);
    }

    /**
     * The time cycle element is keyed on DOCUMENT_ROOT__TIME_CYCLE, and the getter cast assumes a
     * TimeCycleType is stored there.
     */
    @Override
    public TimeCycleType getTimeCycle() {
        return (TimeCycleType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_CYCLE, true);
    }

    public NotificationChain basicSetTimeCycle(TimeCycleType newTimeCycle, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_CYCLE, newTimeCycle, msgs);
    }

    @Override
    public void setTimeCycle(TimeCycleType newTimeCycle) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_CYCLE, newTimeCycle);
    }

    /**
     * The time exception accessors follow the same pattern, with the chain returned from the
     * basicSet form for the caller to dispatch.
     */
    @Override
    public TimeExceptionType getTimeException() {
        return (TimeExceptionType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_EXCEPTION, true);
    }

    public NotificationChain basicSetTimeException(TimeExceptionType newTimeException, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_EXCEPTION, newTimeException, msgs);
    }

    @Override
    public void setTimeException(TimeExceptionType newTimeException) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_EXCEPTION, newTimeException);
    }

    /**
     * The time series element is held in the mixed map under DOCUMENT_ROOT__TIME_SERIES.
     */
    @Override
    public TimeSeriesType getTimeSeries() {
        return (TimeSeriesType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_SERIES, true);
    }

    public NotificationChain basicSetTimeSeries(TimeSeriesType newTimeSeries, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_SERIES, newTimeSeries, msgs);
    }

    @Override
    public void setTimeSeries(TimeSeriesType newTimeSeries) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_SERIES, newTimeSeries);
    }

    /**
     * The time series model is kept separate from the time series feature above, so setting one
     * does not affect the other.
     */
    @Override
    public TimeSeriesModelType getTimeSeriesModel() {
        return (TimeSeriesModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_SERIES_MODEL, true);
    }

    public NotificationChain basicSetTimeSeriesModel(TimeSeriesModelType newTimeSeriesModel, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_SERIES_MODEL, newTimeSeriesModel, msgs);
    }

    @Override
    public void setTimeSeriesModel(TimeSeriesModelType newTimeSeriesModel) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_SERIES_MODEL, newTimeSeriesModel);
    }

    /**
     * The timestamp element uses the same resolving get and notifying set on
     * DOCUMENT_ROOT__TIMESTAMP.
     */
    @Override
    public TimestampType getTimestamp() {
        return (TimestampType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TIMESTAMP, true);
    }

    public NotificationChain basicSetTimestamp(TimestampType newTimestamp, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TIMESTAMP, newTimestamp, msgs);
    }

    @Override
    public void setTimestamp(TimestampType newTimestamp) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TIMESTAMP, newTimestamp);
    }

    /**
     * The time value accessors follow the shared pattern. Their getter returns null when no entry
     * exists.
     */
    @Override
    public TimeValueType getTimeValue() {
        return (TimeValueType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_VALUE, true);
    }

    public NotificationChain basicSetTimeValue(TimeValueType newTimeValue, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_VALUE, newTimeValue, msgs);
    }

    @Override
    public void setTimeValue(TimeValueType newTimeValue) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TIME_VALUE, newTimeValue);
    }

    /**
     * The transformation dictionary is read with proxy resolution, like every other getter in this
     * class.
     */
    @Override
    public TransformationDictionaryType getTransformationDictionary() {
        return (TransformationDictionaryType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TRANSFORMATION_DICTIONARY, true);
    }

    public NotificationChain basicSetTransformationDictionary(TransformationDictionaryType newTransformationDictionary, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TRANSFORMATION_DICTIONARY, newTransformationDictionary, msgs);
    }

    @Override
    public void setTransformationDictionary(TransformationDictionaryType newTransformationDictionary) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TRANSFORMATION_DICTIONARY, newTransformationDictionary);
    }

    /**
     * The tree model accessors are keyed on DOCUMENT_ROOT__TREE_MODEL and follow the same pattern.
     */
    @Override
    public TreeModelType getTreeModel() {
        return (TreeModelType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TREE_MODEL, true);
    }

    public NotificationChain basicSetTreeModel(TreeModelType newTreeModel, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TREE_MODEL, newTreeModel, msgs);
    }

    @Override
    public void setTreeModel(TreeModelType newTreeModel) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TREE_MODEL, newTreeModel);
    }

    /**
     * The Trend feature is typed TrendType1 both here and in the package literal. The getter cast
     * must keep using that type.
     */
    @Override
    public TrendType1 getTrend() {
        return (TrendType1)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TREND, true);
    }

    public NotificationChain basicSetTrend(TrendType1 newTrend, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TREND, newTrend, msgs);
    }

    @Override
    public void setTrend(TrendType1 newTrend) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TREND, newTrend);
    }

    /**
     * getTrue and setTrue return and store a TrueType element, not a boolean.
     */
    @Override
    public TrueType getTrue() {
        return (TrueType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__TRUE, true);
    }

    public NotificationChain basicSetTrue(TrueType newTrue, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__TRUE, newTrue, msgs);
    }

    @Override
    public void setTrue(TrueType newTrue) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__TRUE, newTrue);
    }

    /**
     * The univariate stats element follows the standard triple on DOCUMENT_ROOT__UNIVARIATE_STATS.
     */
    @Override
    public UnivariateStatsType getUnivariateStats() {
        return (UnivariateStatsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__UNIVARIATE_STATS, true);
    }

    public NotificationChain basicSetUnivariateStats(UnivariateStatsType newUnivariateStats, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__UNIVARIATE_STATS, newUnivariateStats, msgs);
    }

    @Override
    public void setUnivariateStats(UnivariateStatsType newUnivariateStats) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__UNIVARIATE_STATS, newUnivariateStats);
    }

    /**
     * getValue and setValue handle the ValueType element kept under DOCUMENT_ROOT__VALUE in the
     * mixed map.
     */
    @Override
    public ValueType getValue() {
        return (ValueType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__VALUE, true);
    }

    public NotificationChain basicSetValue(ValueType newValue, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__VALUE, newValue, msgs);
    }

    @Override
    public void setValue(ValueType newValue) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__VALUE, newValue);
    }

    /**
     * The vector dictionary accessors use the same pattern, with basicSet returning the chain for
     * its caller.
     */
    @Override
    public VectorDictionaryType getVectorDictionary() {
        return (VectorDictionaryType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__VECTOR_DICTIONARY, true);
    }

    public NotificationChain basicSetVectorDictionary(VectorDictionaryType newVectorDictionary, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__VECTOR_DICTIONARY, newVectorDictionary, msgs);
    }

    @Override
    public void setVectorDictionary(VectorDictionaryType newVectorDictionary) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__VECTOR_DICTIONARY, newVectorDictionary);
    }

    /**
     * The vector fields element is keyed on DOCUMENT_ROOT__VECTOR_FIELDS.
     */
    @Override
    public VectorFieldsType getVectorFields() {
        return (VectorFieldsType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__VECTOR_FIELDS, true);
    }

    public NotificationChain basicSetVectorFields(VectorFieldsType newVectorFields, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__VECTOR_FIELDS, newVectorFields, msgs);
    }

    @Override
    public void setVectorFields(VectorFieldsType newVectorFields) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__VECTOR_FIELDS, newVectorFields);
    }

    /**
     * The vector instance element follows the shared resolving get and notifying set.
     */
    @Override
    public VectorInstanceType getVectorInstance() {
        return (VectorInstanceType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__VECTOR_INSTANCE, true);
    }

    public NotificationChain basicSetVectorInstance(VectorInstanceType newVectorInstance, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__VECTOR_INSTANCE, newVectorInstance, msgs);
    }

    @Override
    public void setVectorInstance(VectorInstanceType newVectorInstance) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__VECTOR_INSTANCE, newVectorInstance);
    }

    /**
     * The verification field accessors complete the set. Like the others, they depend on
     * getMixed() returning a FeatureMap.Internal.
     */
    @Override
    public VerificationFieldType getVerificationField() {
        return (VerificationFieldType)getMixed().get(PmmlPackage.Literals.DOCUMENT_ROOT__VERIFICATION_FIELD, true);
    }

    public NotificationChain basicSetVerificationField(VerificationFieldType newVerificationField, NotificationChain msgs) {
        return ((FeatureMap.Internal)getMixed()).basicAdd(PmmlPackage.Literals.DOCUMENT_ROOT__VERIFICATION_FIELD, newVerificationField, msgs);
    }

    @Override
    public void setVerificationField(VerificationFieldType newVerificationField) {
        ((FeatureMap.Internal)getMixed()).set(PmmlPackage.Literals.DOCUMENT_ROOT__VERIFICATION_FIELD, newVerificationField);
    }

}

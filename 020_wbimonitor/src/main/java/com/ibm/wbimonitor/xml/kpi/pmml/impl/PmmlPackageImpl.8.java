package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.PmmlFactory;
import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;

import java.io.IOException;
import java.net.URL;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

/**
 * Package whose content is read from the serialized pmml.ecore at runtime rather than built in
 * code. The data type getters read from whatever package is registered under the PMML namespace
 * URI, not from this instance's own classifier list.
 */
public class PmmlPackageImpl extends EPackageImpl implements PmmlPackage {

	/**
	 * Resolved by Class.getResource relative to this class's package, because it has no leading
	 * slash: com/ibm/wbimonitor/xml/kpi/pmml/impl/pmml.ecore on the class path. A subclass may
	 * change it before loadPackage runs.
	 */
	protected String packageFilename = "pmml.ecore";

	// Data types of the package, resolved lazily from the registered package.
	private EDataType isCenterFieldTypeObjectEDataType = null;
	private EDataType isCyclicTypeObjectEDataType = null;
	private EDataType isRecursiveTypeObjectEDataType = null;
	private EDataType kindTypeObjectEDataType = null;
	private EDataType kindTypeObject1EDataType = null;
	private EDataType linkfunctionObjectEDataType = null;
	private EDataType localTermWeightsTypeObjectEDataType = null;
	private EDataType longnumberEDataType = null;
	private EDataType longnumberObjectEDataType = null;
	private EDataType methodTypeObjectEDataType = null;
	private EDataType miningfunctionObjectEDataType = null;
	private EDataType missingvaluestrategyObjectEDataType = null;
	private EDataType missingvaluetreatmentmethodObjectEDataType = null;
	private EDataType modelClassTypeObjectEDataType = null;
	private EDataType modelTypeTypeObjectEDataType = null;
	private EDataType modelTypeTypeObject1EDataType = null;
	private EDataType nnneuronidEDataType = null;
	private EDataType nnneuronidrefEDataType = null;
	private EDataType nnnormalizationmethodObjectEDataType = null;
	private EDataType notruechildstrategyObjectEDataType = null;
	private EDataType numberEDataType = null;
	private EDataType numberObjectEDataType = null;
	private EDataType operatorTypeObjectEDataType = null;
	private EDataType optypeObjectEDataType = null;
	private EDataType outliertreatmentmethodObjectEDataType = null;
	private EDataType percentagenumberEDataType = null;
	private EDataType probnumberEDataType = null;
	private EDataType propertyTypeObjectEDataType = null;
	private EDataType realEntriesTypeEDataType = null;
	private EDataType realnumberEDataType = null;
	private EDataType realnumberObjectEDataType = null;
	private EDataType regressionnormalizationmethodObjectEDataType = null;
	private EDataType resultfeatureObjectEDataType = null;
	private EDataType similarityTypeTypeObjectEDataType = null;
	private EDataType splitCharacteristicTypeObjectEDataType = null;
	private EDataType splitCharacteristicTypeObject1EDataType = null;
	private EDataType stationarityTypeObjectEDataType = null;
	private EDataType svmrepresentationObjectEDataType = null;
	private EDataType timeanchorObjectEDataType = null;
	private EDataType timeexceptiontypeObjectEDataType = null;
	private EDataType timeseriesusageObjectEDataType = null;
	private EDataType transformationTypeObjectEDataType = null;
	private EDataType trendTypeObjectEDataType = null;
	private EDataType typeTypeObjectEDataType = null;
	private EDataType typeTypeObject1EDataType = null;
	private EDataType typeTypeObject2EDataType = null;
	private EDataType typeTypeObject3EDataType = null;
	private EDataType validtimespecObjectEDataType = null;
	private EDataType vectoridEDataType = null;

	/**
	 * Returns the meta object for the '<em>Is Center Field Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getIsCenterFieldTypeObject()
	 */	
	@Override
	public EDataType getIsCenterFieldTypeObject() {
		// Cached after the first lookup, so later registry changes are not seen by this getter.
		// The check and the assignment are not synchronized, so two threads may both perform the
		// lookup.
		if (isCenterFieldTypeObjectEDataType == null) {
			isCenterFieldTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(110);
		}
		return isCenterFieldTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Is Cyclic Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getIsCyclicTypeObject()
	 */	
	@Override
	public EDataType getIsCyclicTypeObject() {
		if (isCyclicTypeObjectEDataType == null) {
			// Index 112 follows 110 with a gap that holds another classifier. The positions are
			// therefore not consecutive and cannot be derived from the order of these getters.
			isCyclicTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(112);
		}
		return isCyclicTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Is Recursive Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getIsRecursiveTypeObject()
	 */	
	@Override
	public EDataType getIsRecursiveTypeObject() {
		if (isRecursiveTypeObjectEDataType == null) {
			isRecursiveTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(114);
		}
		return isRecursiveTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Kind Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getKindTypeObject()
	 */	
	@Override
	public EDataType getKindTypeObject() {
		if (kindTypeObjectEDataType == null) {
			// Indices 121 and 122 (next getter) are adjacent, so the "1" variant depends on
			// sitting directly after Kind Type Object.
			kindTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(121);
		}
		return kindTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Kind Type Object1</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getKindTypeObject1()
	 */	
	@Override
	public EDataType getKindTypeObject1() {
		if (kindTypeObject1EDataType == null) {
			kindTypeObject1EDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(122);
		}
		return kindTypeObject1EDataType;
	}

	/**
	 * Returns the meta object for the '<em>LINKFUNCTION Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getLINKFUNCTIONObject()
	 */	
	@Override
	public EDataType getLINKFUNCTIONObject() {
		if (linkfunctionObjectEDataType == null) {
			linkfunctionObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(128);
		}
		return linkfunctionObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Local Term Weights Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getLocalTermWeightsTypeObject()
	 */	
	@Override
	public EDataType getLocalTermWeightsTypeObject() {
		if (localTermWeightsTypeObjectEDataType == null) {
			localTermWeightsTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(130);
		}
		return localTermWeightsTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>LONGNUMBER</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getLONGNUMBER()
	 */	
	@Override
	public EDataType getLONGNUMBER() {
		if (longnumberEDataType == null) {
			// LONGNUMBER at 132 and its Object form at 133 are neighbours. The same pairing holds
			// for NUMBER at 176/177 and REALNUMBER at 212/213.
			longnumberEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(132);
		}
		return longnumberEDataType;
	}

	/**
	 * Returns the meta object for the '<em>LONGNUMBER Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getLONGNUMBERObject()
	 */	
	@Override
	public EDataType getLONGNUMBERObject() {
		if (longnumberObjectEDataType == null) {
			longnumberObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(133);
		}
		return longnumberObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Method Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getMethodTypeObject()
	 */	
	@Override
	public EDataType getMethodTypeObject() {
		if (methodTypeObjectEDataType == null) {
			methodTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(138);
		}
		return methodTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>MINING FUNCTION Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getMININGFUNCTIONObject()
	 */	
	@Override
	public EDataType getMININGFUNCTIONObject() {
		if (miningfunctionObjectEDataType == null) {
			miningfunctionObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(142);
		}
		return miningfunctionObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>MISSING VALUE STRATEGY Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getMISSINGVALUESTRATEGYObject()
	 */	
	@Override
	public EDataType getMISSINGVALUESTRATEGYObject() {
		if (missingvaluestrategyObjectEDataType == null) {
			missingvaluestrategyObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(147);
		}
		return missingvaluestrategyObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>MISSING VALUE TREATMENT METHOD Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getMISSINGVALUETREATMENTMETHODObject()
	 */	
	@Override
	public EDataType getMISSINGVALUETREATMENTMETHODObject() {
		if (missingvaluetreatmentmethodObjectEDataType == null) {
			missingvaluetreatmentmethodObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(149);
		}
		return missingvaluetreatmentmethodObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Model Class Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getModelClassTypeObject()
	 */	
	@Override
	public EDataType getModelClassTypeObject() {
		if (modelClassTypeObjectEDataType == null) {
			modelClassTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(152);
		}
		return modelClassTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Model Type Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getModelTypeTypeObject()
	 */	
	@Override
	public EDataType getModelTypeTypeObject() {
		if (modelTypeTypeObjectEDataType == null) {
			modelTypeTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(156);
		}
		return modelTypeTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Model Type Type Object1</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getModelTypeTypeObject1()
	 */	
	@Override
	public EDataType getModelTypeTypeObject1() {
		if (modelTypeTypeObject1EDataType == null) {
			modelTypeTypeObject1EDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(157);
		}
		return modelTypeTypeObject1EDataType;
	}
	
	/**
	 * Returns the meta object for the '<em>NNNEURONID</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getNNNEURONID()
	 */	
	@Override
	public EDataType getNNNEURONID() {
		if (nnneuronidEDataType == null) {
			nnneuronidEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(167);
		}
		return nnneuronidEDataType;
	}

	/**
	 * Returns the meta object for the '<em>NNNEURONIDREF</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getNNNEURONIDREF()
	 */	
	@Override
	public EDataType getNNNEURONIDREF() {
		if (nnneuronidrefEDataType == null) {
			nnneuronidrefEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(168);
		}
		return nnneuronidrefEDataType;
	}

	/**
	 * Returns the meta object for the '<em>NN NORMALIZATION METHOD Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getNNNORMALIZATIONMETHODObject()
	 */	
	@Override
	public EDataType getNNNORMALIZATIONMETHODObject() {
		if (nnnormalizationmethodObjectEDataType == null) {
			nnnormalizationmethodObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(170);
		}
		return nnnormalizationmethodObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>NOTRUECHILDSTRATEGY Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getNOTRUECHILDSTRATEGYObject()
	 */	
	@Override
	public EDataType getNOTRUECHILDSTRATEGYObject() {
		if (notruechildstrategyObjectEDataType == null) {
			notruechildstrategyObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(175);
		}
		return notruechildstrategyObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>NUMBER</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getNUMBER()
	 */	
	@Override
	public EDataType getNUMBER() {
		if (numberEDataType == null) {
			numberEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(176);
		}
		return numberEDataType;
	}

	/**
	 * Returns the meta object for the '<em>NUMBER Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getNUMBERObject()
	 */	
	@Override
	public EDataType getNUMBERObject() {
		if (numberObjectEDataType == null) {
			numberObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(177);
		}
		return numberObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Operator Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getOperatorTypeObject()
	 */	
	@Override
	public EDataType getOperatorTypeObject() {
		if (operatorTypeObjectEDataType == null) {
			operatorTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(181);
		}
		return operatorTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>OPTYPE Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getOPTYPEObject()
	 */	
	@Override
	public EDataType getOPTYPEObject() {
		if (optypeObjectEDataType == null) {
			optypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(183);
		}
		return optypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>OUTLIER TREATMENT METHOD Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getOUTLIERTREATMENTMETHODObject()
	 */	
	@Override
	public EDataType getOUTLIERTREATMENTMETHODObject() {
		if (outliertreatmentmethodObjectEDataType == null) {
			outliertreatmentmethodObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(185);
		}
		return outliertreatmentmethodObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>PERCENTAGENUMBER</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getPERCENTAGENUMBER()
	 */	
	@Override
	public EDataType getPERCENTAGENUMBER() {
		if (percentagenumberEDataType == null) {
			percentagenumberEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(199);
		}
		return percentagenumberEDataType;
	}

	/**
	 * Returns the meta object for the '<em>PROBNUMBER</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getPROBNUMBER()
	 */	
	@Override
	public EDataType getPROBNUMBER() {
		if (probnumberEDataType == null) {
			probnumberEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(206);
		}
		return probnumberEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Property Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getPropertyTypeObject()
	 */	
	@Override
	public EDataType getPropertyTypeObject() {
		if (propertyTypeObjectEDataType == null) {
			propertyTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(208);
		}
		return propertyTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>REAL Entries Type</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getREALEntriesType()
	 */	
	@Override
	public EDataType getREALEntriesType() {
		if (realEntriesTypeEDataType == null) {
			realEntriesTypeEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(211);
		}
		return realEntriesTypeEDataType;
	}

	/**
	 * Returns the meta object for the '<em>REALNUMBER</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getREALNUMBER()
	 */	
	@Override
	public EDataType getREALNUMBER() {
		if (realnumberEDataType == null) {
			realnumberEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(212);
		}
		return realnumberEDataType;
	}

	/**
	 * Returns the meta object for the '<em>REALNUMBER Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getREALNUMBERObject()
	 */	
	@Override
	public EDataType getREALNUMBERObject() {
		if (realnumberObjectEDataType == null) {
			realnumberObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(213);
		}
		return realnumberObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>REGRESSION NORMALIZATION METHOD Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getREGRESSIONNORMALIZATIONMETHODObject()
	 */	
	@Override
	public EDataType getREGRESSIONNORMALIZATIONMETHODObject() {
		if (regressionnormalizationmethodObjectEDataType == null) {
			regressionnormalizationmethodObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(217);
		}
		return regressionnormalizationmethodObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>RESULTFEATURE Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getRESULTFEATUREObject()
	 */	
	@Override
	public EDataType getRESULTFEATUREObject() {
		if (resultfeatureObjectEDataType == null) {
			resultfeatureObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(221);
		}
		return resultfeatureObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Similarity Type Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getSimilarityTypeTypeObject()
	 */	
	@Override
	public EDataType getSimilarityTypeTypeObject() {
		if (similarityTypeTypeObjectEDataType == null) {
			// Index 239 comes after 221 in the previous getter. Wide gaps like this are normal
			// because the classes and other types of the model sit between the data types.
			similarityTypeTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(239);
		}
		return similarityTypeTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>SplitCharacteristicType Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getSplitCharacteristicTypeObject()
	 */	
	@Override
	public EDataType getSplitCharacteristicTypeObject() {
		if (splitCharacteristicTypeObjectEDataType == null) {
			// 247 and 248 (next getter) must stay adjacent, as with the other numbered variants.
			splitCharacteristicTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(247);
		}
		return splitCharacteristicTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>SplitCharacteristicType Object1</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getSplitCharacteristicTypeObject1()
	 */	
	@Override
	public EDataType getSplitCharacteristicTypeObject1() {
		if (splitCharacteristicTypeObject1EDataType == null) {
			splitCharacteristicTypeObject1EDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(248);
		}
		return splitCharacteristicTypeObject1EDataType;
	}

	/**
	 * Returns the meta object for the '<em>Stationarity Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getStationarityTypeObject()
	 */	
	@Override
	public EDataType getStationarityTypeObject() {
		if (stationarityTypeObjectEDataType == null) {
			stationarityTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(251);
		}
		return stationarityTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>SVM REPRESENTATION Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getSVMREPRESENTATIONObject()
	 */	
	@Override
	public EDataType getSVMREPRESENTATIONObject() {
		if (svmrepresentationObjectEDataType == null) {
			svmrepresentationObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(257);
		}
		return svmrepresentationObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>TIMEANCHOR Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getTIMEANCHORObject()
	 */	
	@Override
	public EDataType getTIMEANCHORObject() {
		if (timeanchorObjectEDataType == null) {
			timeanchorObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(273);
		}
		return timeanchorObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>TIME EXCEPTION TYPE Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getTIMEEXCEPTIONTYPEObject()
	 */	
	@Override
	public EDataType getTIMEEXCEPTIONTYPEObject() {
		if (timeexceptiontypeObjectEDataType == null) {
			timeexceptiontypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(278);
		}
		return timeexceptiontypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>TIMESERIESUSAGE Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getTIMESERIESUSAGEObject()
	 */	
	@Override
	public EDataType getTIMESERIESUSAGEObject() {
		if (timeseriesusageObjectEDataType == null) {
			timeseriesusageObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(282);
		}
		return timeseriesusageObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Transformation Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getTransformationTypeObject()
	 */	
	@Override
	public EDataType getTransformationTypeObject() {
		if (transformationTypeObjectEDataType == null) {
			transformationTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(288);
		}
		return transformationTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Trend Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getTrendTypeObject()
	 */	
	@Override
	public EDataType getTrendTypeObject() {
		if (trendTypeObjectEDataType == null) {
			trendTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(292);
		}
		return trendTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Type Type Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getTypeTypeObject()
	 */	
	@Override
	public EDataType getTypeTypeObject() {
		if (typeTypeObjectEDataType == null) {
			// Type Type Object through Object3 occupy 298 to 301 in sequence. A new variant in the
			// model moves every later index, including 304 and 308 below.
			typeTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(298);
		}
		return typeTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>Type Type Object1</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getTypeTypeObject1()
	 */	
	@Override
	public EDataType getTypeTypeObject1() {
		if (typeTypeObject1EDataType == null) {
			typeTypeObject1EDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(299);
		}
		return typeTypeObject1EDataType;
	}

	/**
	 * Returns the meta object for the '<em>Type Type Object2</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getTypeTypeObject2()
	 */	
	@Override
	public EDataType getTypeTypeObject2() {
		if (typeTypeObject2EDataType == null) {
			typeTypeObject2EDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(300);
		}
		return typeTypeObject2EDataType;
	}

	/**
	 * Returns the meta object for the '<em>Type Type Object3</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getTypeTypeObject3()
	 */	
	@Override
	public EDataType getTypeTypeObject3() {
		if (typeTypeObject3EDataType == null) {
			typeTypeObject3EDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(301);
		}
		return typeTypeObject3EDataType;
	}

	/**
	 * Returns the meta object for the '<em>VALID TIMESPEC Object</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getVALIDTIMESPECObject()
	 */	
	@Override
	public EDataType getVALIDTIMESPECObject() {
		if (validtimespecObjectEDataType == null) {
			validtimespecObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(304);
		}
		return validtimespecObjectEDataType;
	}

	/**
	 * Returns the meta object for the '<em>VECTORID</em>' data type.
	 * @see com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage#getVECTORID()
	 */	
	@Override
	public EDataType getVECTORID() {
		if (vectoridEDataType == null) {
			// At 308 this is the highest index used, so the registered package must hold at least
			// 309 classifiers, or get throws IndexOutOfBoundsException.
			vectoridEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(308);
		}
		return vectoridEDataType;
	}

	/**
	 * Returns the factory that is used to create the instances of the model.
	 * @return the factory that is used to create the instances of the model.
	 */
	@Override
	public PmmlFactory getPmmlFactory() {
		// The cast holds only when the package's factory instance implements PmmlFactory;
		// otherwise it throws ClassCastException at call time.
		return (PmmlFactory)getEFactoryInstance();
	}

	/**
	 * One-shot guard for loadPackage. It is a plain field, so loading is expected to happen on one
	 * thread.
	 */
	private boolean isLoaded = false;

	/**
	 * Loads the package from its serialized form.
	 */
	public void loadPackage() {
		// Repeat calls return at once and leave the package as the first call left it.
		if (isLoaded) return;
		// Set before any work, so a call reached again during loading returns instead of
		// recursing. A call after a failed load returns without retrying.
		isLoaded = true;

		// Null when pmml.ecore is not beside this class on the class path. That case is reported
		// as an unchecked exception that names the file.
		URL url = getClass().getResource(packageFilename);
		if (url == null) {
			throw new RuntimeException("Missing serialized package: " + packageFilename);
		}
		// Built from the URL text so the resource points at the same location the class loader
		// found, whether a file or an archive entry.
		URI uri = URI.createURI(url.toString());
		Resource resource = new EcoreResourceFactoryImpl().createResource(uri);
		try {
			// A null options map loads with the resource's default options.
			resource.load(null);
		} catch (IOException exception) {
			// Wrapped because loadPackage declares no checked exceptions; the IOException stays
			// reachable as the cause.
			throw new WrappedException(exception);
		}
		// Assumes the first root object of the resource is the EPackage. An empty resource throws
		// IndexOutOfBoundsException, and another root type throws ClassCastException. This
		// instance takes over the loaded package's name, namespace and classifiers.
		initializeFromLoadedEPackage(this, (EPackage)resource.getContents().get(0));
		// Puts this package into a resource under its namespace URI so references to it can
		// resolve. It runs after initialization so the classifiers are already in place.
		createResource("http://www.dmg.org/PMML");
	}


	/**
	 * One-shot guard for fixPackageContents, following the same pattern as isLoaded.
	 */
	private boolean isFixed = false;

	/**
	 * Fixes up the classifiers of the loaded package.
	 */
	public void fixPackageContents() {
		if (isFixed) return;
		// Set before fixEClassifiers so a re-entrant call returns instead of running it a second
		// time.
		isFixed = true;
		// EPackageImpl's fixEClassifiers calls fixInstanceClass below for the package's
		// classifiers. It needs loadPackage to have run first; with no classifiers loaded there is
		// nothing to process.
		fixEClassifiers();
	}

	/**
	 * Sets the instance class on the given classifier.
	 */
	protected void fixInstanceClass(EClassifier eClassifier) {
		// Classifiers that already name an instance class keep it unchanged.
		if (eClassifier.getInstanceClassName() == null) {
			// For example, a classifier named "Header" gets
			// "com.ibm.wbimonitor.xml.kpi.pmml.Header". The classifier name must equal the simple
			// Java type name in that package, or the derived name points at no type.
			eClassifier.setInstanceClassName("com.ibm.wbimonitor.xml.kpi.pmml." + eClassifier.getName());
			// Called only for classifiers whose class name was just derived here, so the
			// generated-class naming follows the same name.
			setGeneratedClassName(eClassifier);
		}
	}

} //PmmlPackageImpl

package com.ibm.wbimonitor.xml.kpi.pmml.impl;

import com.ibm.wbimonitor.xml.kpi.pmml.PmmlPackage;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Lazily initialised accessors for the PMML enumerations and data types, each of which
 * is looked up from the registered PMML package by its classifier index.
 */
public class PmmlPackageImpl extends EPackageImpl implements PmmlPackage {
	/**
	 * Each cache field below starts null and is filled by the first call of its getter. After that
	 * the getter never consults the registry again, so a package registered later under the same
	 * URI is not seen by this object.
	 */
	private org.eclipse.emf.ecore.EEnum modelClassTypeEEnum = null;

	private org.eclipse.emf.ecore.EEnum splitCharacteristicTypeEEnum = null;

	private org.eclipse.emf.ecore.EEnum transformationTypeEEnum = null;

	private org.eclipse.emf.ecore.EEnum propertyTypeEEnum = null;

	private org.eclipse.emf.ecore.EEnum modelTypeType1EEnum = null;

	private EEnum miningfunctionEEnum = null;

	private EEnum missingvaluestrategyEEnum = null;

	private EEnum missingvaluetreatmentmethodEEnum = null;

	private EEnum modelTypeTypeEEnum = null;

	private EEnum nnnormalizationmethodEEnum = null;

	private EEnum notruechildstrategyEEnum = null;

	private EEnum operatorTypeEEnum = null;

	private EEnum optypeEEnum = null;

	private EEnum outliertreatmentmethodEEnum = null;

	private EEnum regressionnormalizationmethodEEnum = null;

	private EEnum resultfeatureEEnum = null;

	private EEnum similarityTypeTypeEEnum = null;

	private EEnum splitCharacteristicType1EEnum = null;

	private EEnum stationarityTypeEEnum = null;

	private EEnum svmrepresentationEEnum = null;

	private EEnum timeanchorEEnum = null;

	private EEnum timeexceptiontype1EEnum = null;

	private EEnum timeseriesusageEEnum = null;

	private EEnum trendTypeEEnum = null;

	private EEnum typeTypeEEnum = null;

	private EEnum typeType1EEnum = null;

	private EEnum typeType2EEnum = null;

	private EEnum typeType3EEnum = null;

	private EEnum validtimespecEEnum = null;

	/**
	 * Data-type caches. Their getters read positions 2 to 108 of the same classifier list that the
	 * enum getters read at positions 141 to 303.
	 */
	private EDataType activationfunctionObjectEDataType = null;

	private EDataType bestFitTypeObjectEDataType = null;

	private EDataType booleanOperatorTypeObjectEDataType = null;

	private EDataType booleanOperatorTypeObject1EDataType = null;

	private EDataType castIntegerTypeObjectEDataType = null;

	private EDataType closureTypeObjectEDataType = null;

	private EDataType comparefunctionObjectEDataType = null;

	private EDataType criterionTypeObjectEDataType = null;

	private EDataType cumulativelinkfunctionObjectEDataType = null;

	private EDataType delimiterObjectEDataType = null;

	private EDataType distributionTypeObjectEDataType = null;

	private EDataType documentNormalizationTypeObjectEDataType = null;

	private EDataType elementidEDataType = null;

	private EDataType fieldnameEDataType = null;

	private EDataType fieldusagetypeObjectEDataType = null;

	private EDataType fitFunctionTypeObjectEDataType = null;

	private EDataType functionTypeObjectEDataType = null;

	private EDataType gapObjectEDataType = null;

	private EDataType globalTermWeightsTypeObjectEDataType = null;

	private EDataType indicesTypeEDataType = null;

	private EDataType intEntriesTypeEDataType = null;

	private EDataType interpolationmethodObjectEDataType = null;

	private EDataType intnumberEDataType = null;

	private EDataType invalidvaluetreatmentmethodObjectEDataType = null;

	@Override
	public EEnum getOUTLIERTREATMENTMETHOD() {
		// If nothing is registered under the URI, getEPackage returns null and the chained
		// getEClassifiers call throws NullPointerException. The field then stays null, so the next
		// call repeats the whole lookup rather than returning a cached failure.
		if (outliertreatmentmethodEEnum == null) {
			// The index is this classifier's position in the list held by the package registered
			// under the PMML namespace URI, not a stable id. Adding or removing a classifier
			// earlier in that list shifts every later index. A position that then holds a non-enum
			// classifier makes this cast throw ClassCastException, and a list of 184 entries or
			// fewer makes get(184) throw IndexOutOfBoundsException.
			outliertreatmentmethodEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(184);
		}
		return outliertreatmentmethodEEnum;
	}

	@Override
	public EEnum getPropertyType() {
		if (propertyTypeEEnum == null) {
			propertyTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(207);
		}
		return propertyTypeEEnum;
	}

	@Override
	public EEnum getREGRESSIONNORMALIZATIONMETHOD() {
		if (regressionnormalizationmethodEEnum == null) {
			regressionnormalizationmethodEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(216);
		}
		return regressionnormalizationmethodEEnum;
	}

	@Override
	public EEnum getRESULTFEATURE() {
		if (resultfeatureEEnum == null) {
			resultfeatureEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(220);
		}
		return resultfeatureEEnum;
	}

	@Override
	public EEnum getSimilarityTypeType() {
		if (similarityTypeTypeEEnum == null) {
			similarityTypeTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(238);
		}
		return similarityTypeTypeEEnum;
	}

	@Override
	public EEnum getSplitCharacteristicType() {
		if (splitCharacteristicTypeEEnum == null) {
			// Positions 245 and 246 belong to two distinct enums. If the two were swapped in the
			// list, both casts would still pass and each getter would quietly return the other's
			// enum.
			splitCharacteristicTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(245);
		}
		return splitCharacteristicTypeEEnum;
	}

	@Override
	public EEnum getSplitCharacteristicType1() {
		if (splitCharacteristicType1EEnum == null) {
			// Reads the position directly after getSplitCharacteristicType's 245, so any change to
			// that neighbour's placement affects this getter too.
			splitCharacteristicType1EEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(246);
		}
		return splitCharacteristicType1EEnum;
	}

	@Override
	public EEnum getStationarityType() {
		if (stationarityTypeEEnum == null) {
			stationarityTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(250);
		}
		return stationarityTypeEEnum;
	}

	@Override
	public EEnum getSVMREPRESENTATION() {
		if (svmrepresentationEEnum == null) {
			svmrepresentationEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(256);
		}
		return svmrepresentationEEnum;
	}

	@Override
	public EEnum getTIMEANCHOR() {
		if (timeanchorEEnum == null) {
			timeanchorEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(272);
		}
		return timeanchorEEnum;
	}

	@Override
	public EEnum getTIMEEXCEPTIONTYPE1() {
		if (timeexceptiontype1EEnum == null) {
			timeexceptiontype1EEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(277);
		}
		return timeexceptiontype1EEnum;
	}

	@Override
	public EEnum getTIMESERIESUSAGE() {
		if (timeseriesusageEEnum == null) {
			timeseriesusageEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(281);
		}
		return timeseriesusageEEnum;
	}

	@Override
	public EEnum getTransformationType() {
		if (transformationTypeEEnum == null) {
			transformationTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(287);
		}
		return transformationTypeEEnum;
	}

	@Override
	public EEnum getTrendType() {
		if (trendTypeEEnum == null) {
			trendTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(290);
		}
		return trendTypeEEnum;
	}

	@Override
	public EEnum getTypeType() {
		if (typeTypeEEnum == null) {
			// Positions 294 to 297 back four consecutive getters, getTypeType through
			// getTypeType3. Any shift inside that run swaps their results without any cast error.
			typeTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(294);
		}
		return typeTypeEEnum;
	}

	@Override
	public EEnum getTypeType1() {
		if (typeType1EEnum == null) {
			typeType1EEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(295);
		}
		return typeType1EEnum;
	}

	@Override
	public EEnum getTypeType2() {
		if (typeType2EEnum == null) {
			typeType2EEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(296);
		}
		return typeType2EEnum;
	}

	@Override
	public EEnum getTypeType3() {
		if (typeType3EEnum == null) {
			typeType3EEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(297);
		}
		return typeType3EEnum;
	}

	@Override
	public EEnum getVALIDTIMESPEC() {
		if (validtimespecEEnum == null) {
			// This is the highest index any getter reads, so the registered list must hold at
			// least 304 classifiers for all getters to succeed.
			validtimespecEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(303);
		}
		return validtimespecEEnum;
	}

	@Override
	public EEnum getOPTYPE() {
		if (optypeEEnum == null) {
			// Index 182 sits below getOUTLIERTREATMENTMETHOD's 184, so the enum getters here are
			// not in index order. Checking for collisions means comparing every literal, not just
			// neighbours.
			optypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(182);
		}
		return optypeEEnum;
	}

	@Override
	public EEnum getOperatorType() {
		if (operatorTypeEEnum == null) {
			// Index 180, two below getOPTYPE's 182. The gap means a single inserted classifier
			// between them would move this getter onto the position just under getOPTYPE's.
			operatorTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(180);
		}
		return operatorTypeEEnum;
	}

	@Override
	public EEnum getNOTRUECHILDSTRATEGY() {
		if (notruechildstrategyEEnum == null) {
			notruechildstrategyEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(174);
		}
		return notruechildstrategyEEnum;
	}

	@Override
	public EEnum getNNNORMALIZATIONMETHOD() {
		if (nnnormalizationmethodEEnum == null) {
			nnnormalizationmethodEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(169);
		}
		return nnnormalizationmethodEEnum;
	}

	@Override
	public EEnum getModelTypeType() {
		if (modelTypeTypeEEnum == null) {
			// Positions 154 and 155 serve getModelTypeType and getModelTypeType1. As with other
			// adjacent pairs, reordering them returns the wrong enum without failing.
			modelTypeTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(154);
		}
		return modelTypeTypeEEnum;
	}

	@Override
	public EEnum getModelTypeType1() {
		if (modelTypeType1EEnum == null) {
			modelTypeType1EEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(155);
		}
		return modelTypeType1EEnum;
	}

	@Override
	public EEnum getModelClassType() {
		if (modelClassTypeEEnum == null) {
			modelClassTypeEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(151);
		}
		return modelClassTypeEEnum;
	}

	@Override
	public EEnum getMISSINGVALUETREATMENTMETHOD() {
		if (missingvaluetreatmentmethodEEnum == null) {
			missingvaluetreatmentmethodEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(148);
		}
		return missingvaluetreatmentmethodEEnum;
	}

	@Override
	public EEnum getMISSINGVALUESTRATEGY() {
		if (missingvaluestrategyEEnum == null) {
			missingvaluestrategyEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(146);
		}
		return missingvaluestrategyEEnum;
	}

	@Override
	public EEnum getMININGFUNCTION() {
		if (miningfunctionEEnum == null) {
			// Index 141 is the lowest enum position read, still above the highest data-type
			// position (108). This leaves room in between that no getter here reads.
			miningfunctionEEnum = (EEnum)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(141);
		}
		return miningfunctionEEnum;
	}

	/**
	 * The cached value of the '{@link #getDATATYPEObject() <em>DATATYPEObject</em>}' data type.
	 */
	private EDataType datatypeObjectEDataType = null;

	@Override
	public EDataType getACTIVATIONFUNCTIONObject() {
		if (activationfunctionObjectEDataType == null) {
			// EEnum is a subtype of EDataType, so if the list shifts and this position lands on an
			// enum, the cast still succeeds and an enum is returned silently. Only a shift onto a
			// class-type classifier fails here.
			activationfunctionObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(2);
		}
		return activationfunctionObjectEDataType;
	}

	@Override
	public EDataType getBestFitTypeObject() {
		if (bestFitTypeObjectEDataType == null) {
			bestFitTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(19);
		}
		return bestFitTypeObjectEDataType;
	}

	@Override
	public EDataType getBooleanOperatorTypeObject() {
		if (booleanOperatorTypeObjectEDataType == null) {
			booleanOperatorTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(23);
		}
		return booleanOperatorTypeObjectEDataType;
	}

	@Override
	public EDataType getBooleanOperatorTypeObject1() {
		if (booleanOperatorTypeObject1EDataType == null) {
			// Positions 23 and 24 are adjacent data types. An enum or data type landing at either
			// slot passes the EDataType cast, so a mix-up would surface only at value conversion.
			booleanOperatorTypeObject1EDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(24);
		}
		return booleanOperatorTypeObject1EDataType;
	}

	@Override
	public EDataType getCastIntegerTypeObject() {
		if (castIntegerTypeObjectEDataType == null) {
			castIntegerTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(26);
		}
		return castIntegerTypeObjectEDataType;
	}

	@Override
	public EDataType getClosureTypeObject() {
		if (closureTypeObjectEDataType == null) {
			closureTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(33);
		}
		return closureTypeObjectEDataType;
	}

	@Override
	public EDataType getCOMPAREFUNCTIONObject() {
		if (comparefunctionObjectEDataType == null) {
			comparefunctionObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(40);
		}
		return comparefunctionObjectEDataType;
	}

	@Override
	public EDataType getCriterionTypeObject() {
		if (criterionTypeObjectEDataType == null) {
			criterionTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(54);
		}
		return criterionTypeObjectEDataType;
	}

	@Override
	public EDataType getCUMULATIVELINKFUNCTIONObject() {
		if (cumulativelinkfunctionObjectEDataType == null) {
			cumulativelinkfunctionObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(56);
		}
		return cumulativelinkfunctionObjectEDataType;
	}

	@Override
	public EDataType getDATATYPEObject() {
		// This cache field is declared apart from the others, after the enum getters, but the
		// getter follows the same null-check-then-registry pattern.
		if (datatypeObjectEDataType == null) {
			datatypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(60);
		}
		return datatypeObjectEDataType;
	}

	@Override
	public EDataType getDELIMITERObject() {
		if (delimiterObjectEDataType == null) {
			delimiterObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(64);
		}
		return delimiterObjectEDataType;
	}

	@Override
	public EDataType getDistributionTypeObject() {
		if (distributionTypeObjectEDataType == null) {
			distributionTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(71);
		}
		return distributionTypeObjectEDataType;
	}

	@Override
	public EDataType getDocumentNormalizationTypeObject() {
		if (documentNormalizationTypeObjectEDataType == null) {
			documentNormalizationTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(73);
		}
		return documentNormalizationTypeObjectEDataType;
	}

	@Override
	public EDataType getELEMENTID() {
		if (elementidEDataType == null) {
			elementidEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(76);
		}
		return elementidEDataType;
	}

	@Override
	public EDataType getFIELDNAME() {
		if (fieldnameEDataType == null) {
			fieldnameEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(83);
		}
		return fieldnameEDataType;
	}

	@Override
	public EDataType getFIELDUSAGETYPEObject() {
		if (fieldusagetypeObjectEDataType == null) {
			fieldusagetypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(86);
		}
		return fieldusagetypeObjectEDataType;
	}

	@Override
	public EDataType getFitFunctionTypeObject() {
		if (fitFunctionTypeObjectEDataType == null) {
			fitFunctionTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(89);
		}
		return fitFunctionTypeObjectEDataType;
	}

	@Override
	public EDataType getFunctionTypeObject() {
		if (functionTypeObjectEDataType == null) {
			functionTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(92);
		}
		return functionTypeObjectEDataType;
	}

	@Override
	public EDataType getGAPObject() {
		if (gapObjectEDataType == null) {
			gapObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(94);
		}
		return gapObjectEDataType;
	}

	@Override
	public EDataType getGlobalTermWeightsTypeObject() {
		if (globalTermWeightsTypeObjectEDataType == null) {
			globalTermWeightsTypeObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(97);
		}
		return globalTermWeightsTypeObjectEDataType;
	}

	@Override
	public EDataType getIndicesType() {
		if (indicesTypeEDataType == null) {
			// Index 99 and getINTEntriesType's 101 skip 100. A classifier inserted at or before 99
			// moves both getters onto the wrong positions together.
			indicesTypeEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(99);
		}
		return indicesTypeEDataType;
	}

	@Override
	public EDataType getINTEntriesType() {
		if (intEntriesTypeEDataType == null) {
			intEntriesTypeEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(101);
		}
		return intEntriesTypeEDataType;
	}

	@Override
	public EDataType getINTERPOLATIONMETHODObject() {
		if (interpolationmethodObjectEDataType == null) {
			interpolationmethodObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(103);
		}
		return interpolationmethodObjectEDataType;
	}

	@Override
	public EDataType getINTNUMBER() {
		if (intnumberEDataType == null) {
			// Returns whatever data type sits at position 105. Its instance class, and therefore
			// how values convert, is defined by the registered package, not here.
			intnumberEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(105);
		}
		return intnumberEDataType;
	}

	@Override
	public EDataType getINVALIDVALUETREATMENTMETHODObject() {
		if (invalidvaluetreatmentmethodObjectEDataType == null) {
			invalidvaluetreatmentmethodObjectEDataType = (EDataType)EPackage.Registry.INSTANCE.getEPackage("http://www.dmg.org/PMML").getEClassifiers().get(108);
		}
		return invalidvaluetreatmentmethodObjectEDataType;
	}

}

/*
 * Declares, as an extension of the base monitoring context interface, the read and refresh
 * contract for a per-region count KPI keyed by two-letter codes. For most codes there is a void
 * refresh method, a getter for the current XsDecimal value, a target getter, start and end getters
 * for ranges named Acceptable, Warning and Attention, and a get/set pair for a boxed Boolean
 * refresh flag. Implementing classes hold the values and flags, and callers read them only through
 * these methods. Every value getter and refresh method declares OMRuntimeException, while the flag
 * accessors declare none.
 */
package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * Declares accessors and refresh methods for the inactive-patient KPI values and
 * their refresh flags, one group per region code, and extends the base monitoring
 * context interface.
 */
public interface BaseAcceptRequest_KPI_Context extends BaseMonitoringContextInterface {

	/**
	 * Returns nothing, so any recomputed FL value must be read afterwards through the matching
	 * getter. The interface does not force refresh to run before a read; that ordering, if any,
	 * belongs to the implementation. Callers must handle OMRuntimeException here as with the
	 * getters.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_FL() throws OMRuntimeException;
	/**
	 * The result is an XsDecimal object reference, not a primitive, and the interface says nothing
	 * about null, so callers should not rely on a non-null value without checking what the
	 * implementation returns.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL() throws OMRuntimeException;
	/**
	 * The number after Target differs by region (60 here, rising by one per group to 74 for MN)
	 * and is part of the method name. Callers and implementers must match the exact spelling, and
	 * a mismatch fails at compile time rather than at a runtime lookup.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_Target_60() throws OMRuntimeException;
	
	/**
	 * Three ranges follow, each exposed as a start getter and an end getter that share one
	 * trailing number (180 for Acceptable, 181 for Warning, 182 for Attention in FL). That shared
	 * number pairs a start with its end. Nothing here orders or checks the bounds, so whether
	 * start lies below end, or whether ranges overlap, is up to the implementation.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Acceptable_360_KS_StartValue_180() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Acceptable_360_ES_EndValue_180() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Warning_362_KS_StartValue_181() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Warning_362_ES_EndValue_181() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Attention_364_KS_StartValue_182() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Attention_364_ES_EndValue_182() throws OMRuntimeException;
                    
	/**
	 * Both flag methods use boxed Boolean, so null is a legal argument and return value. Code
	 * written as if (get...NeedsRefresh()) throws NullPointerException when a null is
	 * auto-unboxed. A null-safe test such as Boolean.TRUE.equals(...) avoids that.
	 */
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh();                                                           
	/**
	 * Nothing in the interface links setting this flag to calling
	 * refreshK_Total_No_Of_Inactive_Patient_In_FL. Any rule that clears or sets the flag around a
	 * refresh has to be kept by the implementing class and its callers.
	 */
	public void setK_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * GA repeats the FL layout with target suffix 61 and range pair numbers 183 to 185. A concrete
	 * class implementing this interface must define every one of these methods, because Java
	 * requires all abstract interface methods to be implemented unless the class is itself
	 * abstract.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_GA() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_Target_61() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Acceptable_366_KS_StartValue_183() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Acceptable_366_ES_EndValue_183() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Warning_368_KS_StartValue_184() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Warning_368_ES_EndValue_184() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Attention_370_KS_StartValue_185() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Attention_370_ES_EndValue_185() throws OMRuntimeException;
                    
	/**
	 * GA's flag is separate from FL's. Setting one region's flag has no declared effect on any
	 * other region's value or flag.
	 */
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * HI follows the same pattern with target suffix 62 and range pairs 186 to 188. Adding,
	 * removing or renaming a method in any group changes the contract for every implementing class
	 * at once.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_HI() throws OMRuntimeException;
	/**
	 * Like every value getter in this interface, this returns the imported XsDecimal type.
	 * Arithmetic or comparison on it goes through that type's own methods rather than Java numeric
	 * operators.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_Target_62() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Acceptable_372_KS_StartValue_186() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Acceptable_372_ES_EndValue_186() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Warning_374_KS_StartValue_187() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Warning_374_ES_EndValue_187() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Attention_376_KS_StartValue_188() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Attention_376_ES_EndValue_188() throws OMRuntimeException;
                    
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * ID uses target suffix 63 and range pairs 189 to 191. Only the region code and these numbers
	 * distinguish its method names from the neighbouring groups.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_ID() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_Target_63() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Acceptable_378_KS_StartValue_189() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Acceptable_378_ES_EndValue_189() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Warning_380_KS_StartValue_190() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Warning_380_ES_EndValue_190() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Attention_382_KS_StartValue_191() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Attention_382_ES_EndValue_191() throws OMRuntimeException;
                    
	/**
	 * ID's flag pair has the same boxed-Boolean null caveat as FL's and declares no exception.
	 */
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * IL uses target suffix 64 and range pairs 192 to 194.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_IL() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_Target_64() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Acceptable_384_KS_StartValue_192() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Acceptable_384_ES_EndValue_192() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Warning_386_KS_StartValue_193() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Warning_386_ES_EndValue_193() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_KS_StartValue_194() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_ES_EndValue_194() throws OMRuntimeException;
                    
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * IN uses target suffix 65 and range pairs 195 to 197.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_IN() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_Target_65() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Acceptable_390_KS_StartValue_195() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Acceptable_390_ES_EndValue_195() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Warning_392_KS_StartValue_196() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Warning_392_ES_EndValue_196() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Attention_394_KS_StartValue_197() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Attention_394_ES_EndValue_197() throws OMRuntimeException;
                    
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * IA uses target suffix 66 and range pairs 198 to 200. Range pair numbers rise by three per
	 * complete region group because each such group declares three start/end pairs.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_IA() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_Target_66() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_KS_StartValue_198() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_ES_EndValue_198() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_KS_StartValue_199() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_ES_EndValue_199() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Attention_400_KS_StartValue_200() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Attention_400_ES_EndValue_200() throws OMRuntimeException;
                    
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * The region code KS also appears as the KS token inside every range start getter name, for
	 * example getK_Total_No_Of_Inactive_Patient_In_KS_KR_Acceptable_402_KS_StartValue_201. Text
	 * searches for this region should use the full method name, not the bare code. Target suffix
	 * is 67 and range pairs are 201 to 203.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_KS() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_Target_67() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Acceptable_402_KS_StartValue_201() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Acceptable_402_ES_EndValue_201() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Warning_404_KS_StartValue_202() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Warning_404_ES_EndValue_202() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Attention_406_KS_StartValue_203() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Attention_406_ES_EndValue_203() throws OMRuntimeException;
                    
	/**
	 * Same flag contract as the other regions. A caller that polls flags for several regions must
	 * call each region's getter separately, since no method here returns them together.
	 */
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * KY uses target suffix 68 and range pairs 204 to 206.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_KY() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_Target_68() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_KS_StartValue_204() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_ES_EndValue_204() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_KS_StartValue_205() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_ES_EndValue_205() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Attention_412_KS_StartValue_206() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Attention_412_ES_EndValue_206() throws OMRuntimeException;
                    
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * LA uses target suffix 69 and range pairs 207 to 209.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_LA() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA_Target_69() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA_KR_Acceptable_414_KS_StartValue_207() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA_KR_Acceptable_414_ES_EndValue_207() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA_KR_Warning_416_KS_StartValue_208() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA_KR_Warning_416_ES_EndValue_208() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA_KR_Attention_418_KS_StartValue_209() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_LA_KR_Attention_418_ES_EndValue_209() throws OMRuntimeException;
                    
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * ME uses target suffix 70 and range pairs 210 to 212.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_ME() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_Target_70() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Acceptable_420_KS_StartValue_210() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Acceptable_420_ES_EndValue_210() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Warning_422_KS_StartValue_211() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Warning_422_ES_EndValue_211() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Attention_424_KS_StartValue_212() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Attention_424_ES_EndValue_212() throws OMRuntimeException;
                    
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * MD uses target suffix 71 and range pairs 213 to 215.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MD() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_Target_71() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Acceptable_426_KS_StartValue_213() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Acceptable_426_ES_EndValue_213() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Warning_428_KS_StartValue_214() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Warning_428_ES_EndValue_214() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Attention_430_KS_StartValue_215() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Attention_430_ES_EndValue_215() throws OMRuntimeException;
                    
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * MA uses target suffix 72 and range pairs 216 to 218.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MA() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_Target_72() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Acceptable_432_KS_StartValue_216() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Acceptable_432_ES_EndValue_216() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Warning_434_KS_StartValue_217() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Warning_434_ES_EndValue_217() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Attention_436_KS_StartValue_218() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Attention_436_ES_EndValue_218() throws OMRuntimeException;
                    
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * MI uses target suffix 73 and range pairs 219 to 221.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MI() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_Target_73() throws OMRuntimeException;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Acceptable_438_KS_StartValue_219() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Acceptable_438_ES_EndValue_219() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Warning_440_KS_StartValue_220() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Warning_440_ES_EndValue_220() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Attention_442_KS_StartValue_221() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Attention_442_ES_EndValue_221() throws OMRuntimeException;
                    
	/**
	 * MI's flag getter and setter follow the same boxed-Boolean rule as earlier regions, so a null
	 * read must be checked before unboxing.
	 */
	public Boolean  getK_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh();                                                           
	public void setK_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh(Boolean flag);
	
	
	/**
	 * MN uses target suffix 74, with pair 222 for Acceptable and 223 for Warning.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MN() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_Target_74() throws OMRuntimeException;
	
	/**
	 * As in the other regions, the start and end of a range share one trailing number, here 222
	 * for the Acceptable range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Acceptable_444_KS_StartValue_222() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Acceptable_444_ES_EndValue_222() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Warning_446_KS_StartValue_223() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Warning_446_ES_EndValue_223() throws OMRuntimeException;
                    
}

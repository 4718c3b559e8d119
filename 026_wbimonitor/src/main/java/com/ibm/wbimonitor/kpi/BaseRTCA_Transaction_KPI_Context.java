/*
 * Declares the accessors a monitoring context exposes for a set of claim KPIs, all declared here
 * as XsDecimal values. For each KPI there is a refresh call that returns nothing, a getter for the
 * current value, a getter for a target, start and end getters for named ranges, and a Boolean flag
 * getter and setter for whether that KPI's bean needs a refresh. The rejected-claims and ratio
 * KPIs declare Acceptable, Warning and Attention ranges, the K_Total_Claims blocks declare Low and
 * High ranges, and the dental, Medicare, individual and group totals declare only a value and a
 * target. The interface holds no logic and enforces no call order: an implementation decides how
 * refresh, the flag and the getters interact. The only setters declared here are the per-KPI
 * refresh flags and the deletion marker near the end.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * Extends BaseMonitoringContextInterface, so an implementation must also provide that interface's
 * members, and code holding this type can call those as well as the KPI accessors. The members are
 * grouped into one block per KPI with the same shape, so adding a KPI means adding a whole
 * matching block, and every implementation has to implement each new member.
 */
public interface BaseRTCA_Transaction_KPI_Context extends BaseMonitoringContextInterface {



//------------------------------------------------------------------
  // KPI folder
  //------------------------------------------------------------------


//------------------------------------------------------------------
// KPI Metric K_Texas_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Texas_Rejected_Claims() throws OMRuntimeException;

/**
 * The refreshK_Texas_Rejected_Claims call above returns void, so whatever it computes can only be
 * seen through this getter and the other accessors of the block. Both declare OMRuntimeException,
 * so a failure during the refresh or during the read reaches the caller as that same exception
 * type.
 */
XsDecimal getK_Texas_Rejected_Claims() throws OMRuntimeException;

/**
 * The Texas target and the Texas Acceptable accessors are the only KPI accessors here with no
 * trailing number. Every later target has one, for example getK_Alabama_Rejected_Claims_Target_63,
 * so code that builds or matches these names from a pattern must handle this block separately.
 */
XsDecimal getK_Texas_Rejected_Claims_Target() throws OMRuntimeException;

/**
 * Start of the Acceptable range. It pairs with the EndValue accessor just below. Start and end
 * come from separate calls, so whether they are ordered, inclusive or present at all is up to the
 * implementation, not this declaration.
 */
XsDecimal getK_Texas_Rejected_Claims_KR_Acceptable_KS_StartValue() throws OMRuntimeException;

/**
 * End of the Acceptable range. A caller that needs both bounds makes two calls, and either call
 * may throw OMRuntimeException on its own.
 */
XsDecimal getK_Texas_Rejected_Claims_KR_Acceptable_ES_EndValue() throws OMRuntimeException;

/**
 * Unlike the Acceptable pair, the Warning accessors carry the suffix _110. The shared suffix is
 * what links the start to its end: _KS_StartValue_110 pairs with _ES_EndValue_110 below.
 */
XsDecimal getK_Texas_Rejected_Claims_KR_Warning_KS_StartValue_110() throws OMRuntimeException;

XsDecimal getK_Texas_Rejected_Claims_KR_Warning_ES_EndValue_110() throws OMRuntimeException;

/**
 * The Attention pair uses suffix _111 on both its start and end accessors, one past the Warning
 * pair's _110.
 */
XsDecimal getK_Texas_Rejected_Claims_KR_Attention_KS_StartValue_111() throws OMRuntimeException;

XsDecimal getK_Texas_Rejected_Claims_KR_Attention_ES_EndValue_111() throws OMRuntimeException;

/**
 * Returns a boxed Boolean, so the type also allows null. Unboxing a null result into a primitive
 * boolean throws NullPointerException. Unlike the other accessors in this block, neither flag
 * accessor declares OMRuntimeException.
 */
Boolean getK_Texas_Rejected_ClaimsKpiBeanNeedsRefresh();

/**
 * Takes a Boolean, so null can be passed as well as true or false. Whether the flag changes what
 * refreshK_Texas_Rejected_Claims or the getters return is decided by the implementation, not by
 * this declaration.
 */
void setK_Texas_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Alabama_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Alabama_Rejected_Claims() throws OMRuntimeException;

/**
 * Has the same shape as the Texas block, but here each range name carries two numbers, a range
 * number and a pair suffix. Both numbers repeat on the matching end accessor:
 * Acceptable_224_KS_StartValue_112 goes with Acceptable_224_ES_EndValue_112.
 */
XsDecimal getK_Alabama_Rejected_Claims() throws OMRuntimeException;

/**
 * The target is read apart from the three range pairs, and nothing in these declarations relates
 * the target to those bounds.
 */
XsDecimal getK_Alabama_Rejected_Claims_Target_63() throws OMRuntimeException;

XsDecimal getK_Alabama_Rejected_Claims_KR_Acceptable_224_KS_StartValue_112() throws OMRuntimeException;

XsDecimal getK_Alabama_Rejected_Claims_KR_Acceptable_224_ES_EndValue_112() throws OMRuntimeException;

/**
 * The Warning pair is 226 with suffix _113, and Attention follows at 228 with _114. Within this
 * block the range number rises by two and the suffix by one from pair to pair.
 */
XsDecimal getK_Alabama_Rejected_Claims_KR_Warning_226_KS_StartValue_113() throws OMRuntimeException;

XsDecimal getK_Alabama_Rejected_Claims_KR_Warning_226_ES_EndValue_113() throws OMRuntimeException;

XsDecimal getK_Alabama_Rejected_Claims_KR_Attention_228_KS_StartValue_114() throws OMRuntimeException;

XsDecimal getK_Alabama_Rejected_Claims_KR_Attention_228_ES_EndValue_114() throws OMRuntimeException;

/**
 * This flag belongs to this KPI alone. Each block declares its own flag pair, and no member of
 * this interface sets or reads all the flags at once.
 */
Boolean getK_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Alaska_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Alaska_Rejected_Claims() throws OMRuntimeException;

/**
 * refreshK_Alaska_Rejected_Claims and this getter declare the same OMRuntimeException, so a caller
 * that wraps both in one try block handles a failure from either step the same way.
 */
XsDecimal getK_Alaska_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Alaska_Rejected_Claims_Target_64() throws OMRuntimeException;

/**
 * Acceptable_230 with suffix _115. Both numbers recur on the end accessor, and the Warning and
 * Attention pairs continue at 232 with _116 and 234 with _117.
 */
XsDecimal getK_Alaska_Rejected_Claims_KR_Acceptable_230_KS_StartValue_115() throws OMRuntimeException;

XsDecimal getK_Alaska_Rejected_Claims_KR_Acceptable_230_ES_EndValue_115() throws OMRuntimeException;

XsDecimal getK_Alaska_Rejected_Claims_KR_Warning_232_KS_StartValue_116() throws OMRuntimeException;

XsDecimal getK_Alaska_Rejected_Claims_KR_Warning_232_ES_EndValue_116() throws OMRuntimeException;

XsDecimal getK_Alaska_Rejected_Claims_KR_Attention_234_KS_StartValue_117() throws OMRuntimeException;

XsDecimal getK_Alaska_Rejected_Claims_KR_Attention_234_ES_EndValue_117() throws OMRuntimeException;

/**
 * A getter and setter pair with no throws clause, so calls to it need no handler for
 * OMRuntimeException, unlike this block's value and range reads.
 */
Boolean getK_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Arizona_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Arizona_Rejected_Claims() throws OMRuntimeException;

/**
 * Returns a reference type rather than a primitive, so the declaration allows a null result.
 * Callers that convert it to a number should be ready for that case.
 */
XsDecimal getK_Arizona_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Arizona_Rejected_Claims_Target_65() throws OMRuntimeException;

/**
 * Start of Acceptable_236, suffix _118. The end accessor two members down repeats both numbers,
 * and that is how the two bounds are matched.
 */
XsDecimal getK_Arizona_Rejected_Claims_KR_Acceptable_236_KS_StartValue_118() throws OMRuntimeException;

XsDecimal getK_Arizona_Rejected_Claims_KR_Acceptable_236_ES_EndValue_118() throws OMRuntimeException;

/**
 * Warning_238 with suffix _119. The Attention pair that follows uses 240 with _120.
 */
XsDecimal getK_Arizona_Rejected_Claims_KR_Warning_238_KS_StartValue_119() throws OMRuntimeException;

XsDecimal getK_Arizona_Rejected_Claims_KR_Warning_238_ES_EndValue_119() throws OMRuntimeException;

XsDecimal getK_Arizona_Rejected_Claims_KR_Attention_240_KS_StartValue_120() throws OMRuntimeException;

XsDecimal getK_Arizona_Rejected_Claims_KR_Attention_240_ES_EndValue_120() throws OMRuntimeException;

/**
 * Read-side flag accessor for Arizona. Its result is a Boolean object, so comparing it with ==
 * against another Boolean compares references. equals or unboxing compares the value.
 */
Boolean getK_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_California_Rejected_Claims
//------------------------------------------------------------------

void refreshK_California_Rejected_Claims() throws OMRuntimeException;

/**
 * Value getter for the California KPI. Its target is _66, right after Arizona's _65, and the
 * targets rise by one per block through _129 on the last KPI, the Texas target being the one
 * without a number.
 */
XsDecimal getK_California_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_California_Rejected_Claims_Target_66() throws OMRuntimeException;

/**
 * Acceptable_242 with suffix _121. The start and end must be matched by both numbers, not only by
 * range name, since every block declares an Acceptable pair.
 */
XsDecimal getK_California_Rejected_Claims_KR_Acceptable_242_KS_StartValue_121() throws OMRuntimeException;

XsDecimal getK_California_Rejected_Claims_KR_Acceptable_242_ES_EndValue_121() throws OMRuntimeException;

/**
 * Warning_244 with suffix _122, then Attention_246 with _123. The pattern of plus two and plus one
 * holds here as well.
 */
XsDecimal getK_California_Rejected_Claims_KR_Warning_244_KS_StartValue_122() throws OMRuntimeException;

XsDecimal getK_California_Rejected_Claims_KR_Warning_244_ES_EndValue_122() throws OMRuntimeException;

XsDecimal getK_California_Rejected_Claims_KR_Attention_246_KS_StartValue_123() throws OMRuntimeException;

XsDecimal getK_California_Rejected_Claims_KR_Attention_246_ES_EndValue_123() throws OMRuntimeException;

Boolean getK_California_Rejected_ClaimsKpiBeanNeedsRefresh();

/**
 * Setting this flag takes effect only in whatever way the implementation uses it. The interface
 * gives no call that reports whether a refresh was actually done.
 */
void setK_California_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Colorado_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Colorado_Rejected_Claims() throws OMRuntimeException;

/**
 * Returns only the KPI value. Comparing it with its target or ranges needs up to seven more calls
 * in this block, and each of them may throw OMRuntimeException on its own.
 */
XsDecimal getK_Colorado_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Colorado_Rejected_Claims_Target_67() throws OMRuntimeException;

/**
 * Acceptable_248 with suffix _124. Warning is 250 with _125 and Attention is 252 with _126.
 */
XsDecimal getK_Colorado_Rejected_Claims_KR_Acceptable_248_KS_StartValue_124() throws OMRuntimeException;

XsDecimal getK_Colorado_Rejected_Claims_KR_Acceptable_248_ES_EndValue_124() throws OMRuntimeException;

XsDecimal getK_Colorado_Rejected_Claims_KR_Warning_250_KS_StartValue_125() throws OMRuntimeException;

XsDecimal getK_Colorado_Rejected_Claims_KR_Warning_250_ES_EndValue_125() throws OMRuntimeException;

XsDecimal getK_Colorado_Rejected_Claims_KR_Attention_252_KS_StartValue_126() throws OMRuntimeException;

XsDecimal getK_Colorado_Rejected_Claims_KR_Attention_252_ES_EndValue_126() throws OMRuntimeException;

/**
 * The flag getter and setter take and return Boolean, so the value written through the setter can
 * be read back through this getter only if the implementation stores it. The interface itself
 * stores nothing.
 */
Boolean getK_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Florida_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Florida_Rejected_Claims() throws OMRuntimeException;

/**
 * Value for the Florida KPI, declared after refreshK_Florida_Rejected_Claims. As in every
 * rejected-claims block, the two methods are separate, so a read does not imply a refresh by
 * anything shown here.
 */
XsDecimal getK_Florida_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Florida_Rejected_Claims_Target_68() throws OMRuntimeException;

/**
 * Acceptable_254 with suffix _127. The end accessor reuses both numbers.
 */
XsDecimal getK_Florida_Rejected_Claims_KR_Acceptable_254_KS_StartValue_127() throws OMRuntimeException;

XsDecimal getK_Florida_Rejected_Claims_KR_Acceptable_254_ES_EndValue_127() throws OMRuntimeException;

XsDecimal getK_Florida_Rejected_Claims_KR_Warning_256_KS_StartValue_128() throws OMRuntimeException;

XsDecimal getK_Florida_Rejected_Claims_KR_Warning_256_ES_EndValue_128() throws OMRuntimeException;

/**
 * Attention_258 with suffix _129. The Warning pair before it is 256 with _128.
 */
XsDecimal getK_Florida_Rejected_Claims_KR_Attention_258_KS_StartValue_129() throws OMRuntimeException;

XsDecimal getK_Florida_Rejected_Claims_KR_Attention_258_ES_EndValue_129() throws OMRuntimeException;

Boolean getK_Florida_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Florida_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Idaho_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Idaho_Rejected_Claims() throws OMRuntimeException;

/**
 * The Idaho getter declares OMRuntimeException just like the refresh above it. A caller that only
 * reads values still has to handle or propagate that exception.
 */
XsDecimal getK_Idaho_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Idaho_Rejected_Claims_Target_69() throws OMRuntimeException;

/**
 * Acceptable_260 with suffix _130. Warning follows at 262 with _131 and Attention at 264 with
 * _132.
 */
XsDecimal getK_Idaho_Rejected_Claims_KR_Acceptable_260_KS_StartValue_130() throws OMRuntimeException;

XsDecimal getK_Idaho_Rejected_Claims_KR_Acceptable_260_ES_EndValue_130() throws OMRuntimeException;

XsDecimal getK_Idaho_Rejected_Claims_KR_Warning_262_KS_StartValue_131() throws OMRuntimeException;

XsDecimal getK_Idaho_Rejected_Claims_KR_Warning_262_ES_EndValue_131() throws OMRuntimeException;

XsDecimal getK_Idaho_Rejected_Claims_KR_Attention_264_KS_StartValue_132() throws OMRuntimeException;

XsDecimal getK_Idaho_Rejected_Claims_KR_Attention_264_ES_EndValue_132() throws OMRuntimeException;

/**
 * Like every flag getter in this interface, it declares no exception, so it can be called where
 * OMRuntimeException cannot be handled.
 */
Boolean getK_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Minnesota_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Minnesota_Rejected_Claims() throws OMRuntimeException;

/**
 * Value getter for Minnesota. Its target accessor carries suffix _70, and its range pairs run from
 * Acceptable_266 with _133 up to Attention_270 with _135.
 */
XsDecimal getK_Minnesota_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Minnesota_Rejected_Claims_Target_70() throws OMRuntimeException;

XsDecimal getK_Minnesota_Rejected_Claims_KR_Acceptable_266_KS_StartValue_133() throws OMRuntimeException;

XsDecimal getK_Minnesota_Rejected_Claims_KR_Acceptable_266_ES_EndValue_133() throws OMRuntimeException;

/**
 * Warning_268 with suffix _134. The start accessor here and the end accessor below form one pair
 * only because both carry 268 and _134.
 */
XsDecimal getK_Minnesota_Rejected_Claims_KR_Warning_268_KS_StartValue_134() throws OMRuntimeException;

XsDecimal getK_Minnesota_Rejected_Claims_KR_Warning_268_ES_EndValue_134() throws OMRuntimeException;

XsDecimal getK_Minnesota_Rejected_Claims_KR_Attention_270_KS_StartValue_135() throws OMRuntimeException;

XsDecimal getK_Minnesota_Rejected_Claims_KR_Attention_270_ES_EndValue_135() throws OMRuntimeException;

Boolean getK_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh();

/**
 * Accepts a Boolean, so null is a legal argument at the type level. What the implementation does
 * with null is not fixed by this declaration.
 */
void setK_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Missouri_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Missouri_Rejected_Claims() throws OMRuntimeException;

/**
 * Missouri's value. It comes from a different member than refreshK_Missouri_Rejected_Claims, so
 * the two calls can be made in either order as far as the compiler is concerned.
 */
XsDecimal getK_Missouri_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Missouri_Rejected_Claims_Target_71() throws OMRuntimeException;

/**
 * Acceptable_272 with suffix _136. Warning is 274 with _137, and Attention is 276 with _138.
 */
XsDecimal getK_Missouri_Rejected_Claims_KR_Acceptable_272_KS_StartValue_136() throws OMRuntimeException;

XsDecimal getK_Missouri_Rejected_Claims_KR_Acceptable_272_ES_EndValue_136() throws OMRuntimeException;

XsDecimal getK_Missouri_Rejected_Claims_KR_Warning_274_KS_StartValue_137() throws OMRuntimeException;

XsDecimal getK_Missouri_Rejected_Claims_KR_Warning_274_ES_EndValue_137() throws OMRuntimeException;

XsDecimal getK_Missouri_Rejected_Claims_KR_Attention_276_KS_StartValue_138() throws OMRuntimeException;

XsDecimal getK_Missouri_Rejected_Claims_KR_Attention_276_ES_EndValue_138() throws OMRuntimeException;

/**
 * The getter returns Boolean.TRUE, Boolean.FALSE, another Boolean object, or null. Callers that
 * branch on it should use Boolean.TRUE.equals(result) to treat null as false without throwing.
 */
Boolean getK_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Montana_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Montana_Rejected_Claims() throws OMRuntimeException;

/**
 * Value getter for Montana. Like the other getters it takes no arguments, so nothing here chooses
 * a time window or a subset. Any such choice lives in the implementation.
 */
XsDecimal getK_Montana_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Montana_Rejected_Claims_Target_72() throws OMRuntimeException;

/**
 * Acceptable_278 with suffix _139, Warning_280 with _140, and Attention_282 with _141. Each start
 * accessor is matched to the end accessor that repeats its two numbers.
 */
XsDecimal getK_Montana_Rejected_Claims_KR_Acceptable_278_KS_StartValue_139() throws OMRuntimeException;

XsDecimal getK_Montana_Rejected_Claims_KR_Acceptable_278_ES_EndValue_139() throws OMRuntimeException;

XsDecimal getK_Montana_Rejected_Claims_KR_Warning_280_KS_StartValue_140() throws OMRuntimeException;

XsDecimal getK_Montana_Rejected_Claims_KR_Warning_280_ES_EndValue_140() throws OMRuntimeException;

XsDecimal getK_Montana_Rejected_Claims_KR_Attention_282_KS_StartValue_141() throws OMRuntimeException;

XsDecimal getK_Montana_Rejected_Claims_KR_Attention_282_ES_EndValue_141() throws OMRuntimeException;

/**
 * The per-KPI flag pair appears in every block, including the four at the end that have no ranges,
 * so code that clears or sets flags can treat all KPIs alike.
 */
Boolean getK_Montana_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Montana_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Nevada_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Nevada_Rejected_Claims() throws OMRuntimeException;

/**
 * Nevada's value. Its target uses suffix _73.
 */
XsDecimal getK_Nevada_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Nevada_Rejected_Claims_Target_73() throws OMRuntimeException;

/**
 * Acceptable_284 with suffix _142. Warning and Attention follow at 286 with _143 and 288 with
 * _144.
 */
XsDecimal getK_Nevada_Rejected_Claims_KR_Acceptable_284_KS_StartValue_142() throws OMRuntimeException;

XsDecimal getK_Nevada_Rejected_Claims_KR_Acceptable_284_ES_EndValue_142() throws OMRuntimeException;

XsDecimal getK_Nevada_Rejected_Claims_KR_Warning_286_KS_StartValue_143() throws OMRuntimeException;

XsDecimal getK_Nevada_Rejected_Claims_KR_Warning_286_ES_EndValue_143() throws OMRuntimeException;

XsDecimal getK_Nevada_Rejected_Claims_KR_Attention_288_KS_StartValue_144() throws OMRuntimeException;

XsDecimal getK_Nevada_Rejected_Claims_KR_Attention_288_ES_EndValue_144() throws OMRuntimeException;

/**
 * No throws clause here, unlike the refreshK_Nevada_Rejected_Claims call above, so reading the
 * flag cannot raise OMRuntimeException by declaration.
 */
Boolean getK_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_New Mexico_Rejected_Claims
//------------------------------------------------------------------

void refreshK_New_Mexico_Rejected_Claims() throws OMRuntimeException;

/**
 * The section header writes the KPI name with a space, New Mexico. A Java identifier cannot
 * contain a space, so every method in this block uses New_Mexico with an underscore, and callers
 * must use that form.
 */
XsDecimal getK_New_Mexico_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_New_Mexico_Rejected_Claims_Target_74() throws OMRuntimeException;

/**
 * Acceptable_290 with suffix _145. Warning is 292 with _146, and Attention is 294 with _147.
 */
XsDecimal getK_New_Mexico_Rejected_Claims_KR_Acceptable_290_KS_StartValue_145() throws OMRuntimeException;

XsDecimal getK_New_Mexico_Rejected_Claims_KR_Acceptable_290_ES_EndValue_145() throws OMRuntimeException;

XsDecimal getK_New_Mexico_Rejected_Claims_KR_Warning_292_KS_StartValue_146() throws OMRuntimeException;

XsDecimal getK_New_Mexico_Rejected_Claims_KR_Warning_292_ES_EndValue_146() throws OMRuntimeException;

XsDecimal getK_New_Mexico_Rejected_Claims_KR_Attention_294_KS_StartValue_147() throws OMRuntimeException;

XsDecimal getK_New_Mexico_Rejected_Claims_KR_Attention_294_ES_EndValue_147() throws OMRuntimeException;

/**
 * The flag for the New_Mexico KPI. Its name follows the underscore form of the method stem, not
 * the spaced form in the header.
 */
Boolean getK_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_North Corolina_Rejected_Claims
//------------------------------------------------------------------

void refreshK_North_Corolina_Rejected_Claims() throws OMRuntimeException;

/**
 * As with New Mexico, the header's space becomes an underscore in the method names. Callers must
 * use the North_Corolina stem exactly as it is spelled here.
 */
XsDecimal getK_North_Corolina_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_North_Corolina_Rejected_Claims_Target_75() throws OMRuntimeException;

/**
 * Acceptable_296 with suffix _148, Warning_298 with _149, and Attention_300 with _150.
 */
XsDecimal getK_North_Corolina_Rejected_Claims_KR_Acceptable_296_KS_StartValue_148() throws OMRuntimeException;

XsDecimal getK_North_Corolina_Rejected_Claims_KR_Acceptable_296_ES_EndValue_148() throws OMRuntimeException;

XsDecimal getK_North_Corolina_Rejected_Claims_KR_Warning_298_KS_StartValue_149() throws OMRuntimeException;

XsDecimal getK_North_Corolina_Rejected_Claims_KR_Warning_298_ES_EndValue_149() throws OMRuntimeException;

XsDecimal getK_North_Corolina_Rejected_Claims_KR_Attention_300_KS_StartValue_150() throws OMRuntimeException;

XsDecimal getK_North_Corolina_Rejected_Claims_KR_Attention_300_ES_EndValue_150() throws OMRuntimeException;

/**
 * The flag pair for North_Corolina. The stem must match the value getter's exactly for reflective
 * or name-based lookups to find both.
 */
Boolean getK_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_North Dakota_Rejected_Claims
//------------------------------------------------------------------

void refreshK_North_Dakota_Rejected_Claims() throws OMRuntimeException;

/**
 * North_Dakota uses the same underscore rule for the space in the header. Its target suffix is
 * _76.
 */
XsDecimal getK_North_Dakota_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_North_Dakota_Rejected_Claims_Target_76() throws OMRuntimeException;

/**
 * Acceptable_302 with suffix _151. Warning follows at 304 with _152 and Attention at 306 with
 * _153.
 */
XsDecimal getK_North_Dakota_Rejected_Claims_KR_Acceptable_302_KS_StartValue_151() throws OMRuntimeException;

XsDecimal getK_North_Dakota_Rejected_Claims_KR_Acceptable_302_ES_EndValue_151() throws OMRuntimeException;

XsDecimal getK_North_Dakota_Rejected_Claims_KR_Warning_304_KS_StartValue_152() throws OMRuntimeException;

XsDecimal getK_North_Dakota_Rejected_Claims_KR_Warning_304_ES_EndValue_152() throws OMRuntimeException;

XsDecimal getK_North_Dakota_Rejected_Claims_KR_Attention_306_KS_StartValue_153() throws OMRuntimeException;

XsDecimal getK_North_Dakota_Rejected_Claims_KR_Attention_306_ES_EndValue_153() throws OMRuntimeException;

/**
 * A flag accessor with no throws clause, like those of every other block.
 */
Boolean getK_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Oregon_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Oregon_Rejected_Claims() throws OMRuntimeException;

/**
 * Value for the Oregon KPI, a separate call from refreshK_Oregon_Rejected_Claims, which gives back
 * no result of its own.
 */
XsDecimal getK_Oregon_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Oregon_Rejected_Claims_Target_77() throws OMRuntimeException;

/**
 * Acceptable_308 with suffix _154. Warning is 310 with _155, and Attention is 312 with _156.
 */
XsDecimal getK_Oregon_Rejected_Claims_KR_Acceptable_308_KS_StartValue_154() throws OMRuntimeException;

XsDecimal getK_Oregon_Rejected_Claims_KR_Acceptable_308_ES_EndValue_154() throws OMRuntimeException;

XsDecimal getK_Oregon_Rejected_Claims_KR_Warning_310_KS_StartValue_155() throws OMRuntimeException;

XsDecimal getK_Oregon_Rejected_Claims_KR_Warning_310_ES_EndValue_155() throws OMRuntimeException;

XsDecimal getK_Oregon_Rejected_Claims_KR_Attention_312_KS_StartValue_156() throws OMRuntimeException;

XsDecimal getK_Oregon_Rejected_Claims_KR_Attention_312_ES_EndValue_156() throws OMRuntimeException;

/**
 * Boolean in and out. A caller holding a primitive boolean can pass it directly, and autoboxing
 * supplies the wrapper.
 */
Boolean getK_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Utah_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Utah_Rejected_Claims() throws OMRuntimeException;

/**
 * Utah's value getter. Its target is _78.
 */
XsDecimal getK_Utah_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Utah_Rejected_Claims_Target_78() throws OMRuntimeException;

/**
 * Acceptable_314 with suffix _157, Warning_316 with _158, and Attention_318 with _159. Each pair
 * is matched on both numbers.
 */
XsDecimal getK_Utah_Rejected_Claims_KR_Acceptable_314_KS_StartValue_157() throws OMRuntimeException;

XsDecimal getK_Utah_Rejected_Claims_KR_Acceptable_314_ES_EndValue_157() throws OMRuntimeException;

XsDecimal getK_Utah_Rejected_Claims_KR_Warning_316_KS_StartValue_158() throws OMRuntimeException;

XsDecimal getK_Utah_Rejected_Claims_KR_Warning_316_ES_EndValue_158() throws OMRuntimeException;

XsDecimal getK_Utah_Rejected_Claims_KR_Attention_318_KS_StartValue_159() throws OMRuntimeException;

XsDecimal getK_Utah_Rejected_Claims_KR_Attention_318_ES_EndValue_159() throws OMRuntimeException;

/**
 * Utah's flag getter. A null result unboxed in an if condition throws NullPointerException.
 */
Boolean getK_Utah_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Utah_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Washington_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Washington_Rejected_Claims() throws OMRuntimeException;

/**
 * Value getter for Washington. It declares OMRuntimeException, as every KPI value, target and
 * range getter in this interface does.
 */
XsDecimal getK_Washington_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Washington_Rejected_Claims_Target_79() throws OMRuntimeException;

/**
 * Acceptable_320 with suffix _160. Warning follows at 322 with _161 and Attention at 324 with
 * _162.
 */
XsDecimal getK_Washington_Rejected_Claims_KR_Acceptable_320_KS_StartValue_160() throws OMRuntimeException;

XsDecimal getK_Washington_Rejected_Claims_KR_Acceptable_320_ES_EndValue_160() throws OMRuntimeException;

XsDecimal getK_Washington_Rejected_Claims_KR_Warning_322_KS_StartValue_161() throws OMRuntimeException;

XsDecimal getK_Washington_Rejected_Claims_KR_Warning_322_ES_EndValue_161() throws OMRuntimeException;

XsDecimal getK_Washington_Rejected_Claims_KR_Attention_324_KS_StartValue_162() throws OMRuntimeException;

XsDecimal getK_Washington_Rejected_Claims_KR_Attention_324_ES_EndValue_162() throws OMRuntimeException;

/**
 * The flag accessors for Washington do not declare OMRuntimeException, so they can be called
 * inside code that cannot handle it.
 */
Boolean getK_Washington_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Washington_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Wyoming_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Wyoming_Rejected_Claims() throws OMRuntimeException;

/**
 * Wyoming's value. Its target is _80.
 */
XsDecimal getK_Wyoming_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Wyoming_Rejected_Claims_Target_80() throws OMRuntimeException;

/**
 * Acceptable_326 with suffix _163, Warning_328 with _164, and Attention_330 with _165.
 */
XsDecimal getK_Wyoming_Rejected_Claims_KR_Acceptable_326_KS_StartValue_163() throws OMRuntimeException;

XsDecimal getK_Wyoming_Rejected_Claims_KR_Acceptable_326_ES_EndValue_163() throws OMRuntimeException;

XsDecimal getK_Wyoming_Rejected_Claims_KR_Warning_328_KS_StartValue_164() throws OMRuntimeException;

XsDecimal getK_Wyoming_Rejected_Claims_KR_Warning_328_ES_EndValue_164() throws OMRuntimeException;

XsDecimal getK_Wyoming_Rejected_Claims_KR_Attention_330_KS_StartValue_165() throws OMRuntimeException;

XsDecimal getK_Wyoming_Rejected_Claims_KR_Attention_330_ES_EndValue_165() throws OMRuntimeException;

/**
 * The flag for Wyoming, separate from the flags of every other KPI block.
 */
Boolean getK_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_New York_Rejected_Claims
//------------------------------------------------------------------

void refreshK_New_York_Rejected_Claims() throws OMRuntimeException;

/**
 * The header's space in New York becomes New_York in every method name here, the same rule as the
 * other two-word names.
 */
XsDecimal getK_New_York_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_New_York_Rejected_Claims_Target_81() throws OMRuntimeException;

/**
 * Acceptable_332 with suffix _166. Warning is 334 with _167, and Attention is 336 with _168.
 */
XsDecimal getK_New_York_Rejected_Claims_KR_Acceptable_332_KS_StartValue_166() throws OMRuntimeException;

XsDecimal getK_New_York_Rejected_Claims_KR_Acceptable_332_ES_EndValue_166() throws OMRuntimeException;

XsDecimal getK_New_York_Rejected_Claims_KR_Warning_334_KS_StartValue_167() throws OMRuntimeException;

XsDecimal getK_New_York_Rejected_Claims_KR_Warning_334_ES_EndValue_167() throws OMRuntimeException;

XsDecimal getK_New_York_Rejected_Claims_KR_Attention_336_KS_StartValue_168() throws OMRuntimeException;

XsDecimal getK_New_York_Rejected_Claims_KR_Attention_336_ES_EndValue_168() throws OMRuntimeException;

/**
 * The flag pair for New_York, named by the underscore stem.
 */
Boolean getK_New_York_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_New_York_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Tennessee_Rejected_Claims
//------------------------------------------------------------------

void refreshK_Tennessee_Rejected_Claims() throws OMRuntimeException;

/**
 * Tennessee is the last rejected-claims block. The ratio blocks that follow keep the same seven
 * getters plus the flag pair, with only the name stem changed.
 */
XsDecimal getK_Tennessee_Rejected_Claims() throws OMRuntimeException;

XsDecimal getK_Tennessee_Rejected_Claims_Target_82() throws OMRuntimeException;

/**
 * Acceptable_338 with suffix _169, Warning_340 with _170, and Attention_342 with _171. The ratio
 * blocks continue the numbering at 344 with _172.
 */
XsDecimal getK_Tennessee_Rejected_Claims_KR_Acceptable_338_KS_StartValue_169() throws OMRuntimeException;

XsDecimal getK_Tennessee_Rejected_Claims_KR_Acceptable_338_ES_EndValue_169() throws OMRuntimeException;

XsDecimal getK_Tennessee_Rejected_Claims_KR_Warning_340_KS_StartValue_170() throws OMRuntimeException;

XsDecimal getK_Tennessee_Rejected_Claims_KR_Warning_340_ES_EndValue_170() throws OMRuntimeException;

XsDecimal getK_Tennessee_Rejected_Claims_KR_Attention_342_KS_StartValue_171() throws OMRuntimeException;

XsDecimal getK_Tennessee_Rejected_Claims_KR_Attention_342_ES_EndValue_171() throws OMRuntimeException;

/**
 * The flag getter for Tennessee. It returns a Boolean object, not a primitive.
 */
Boolean getK_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh();

void setK_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Texas_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Texas_Claims() throws OMRuntimeException;

/**
 * First of the ratio blocks. It declares a value, a target (_83), three range pairs and the flag
 * pair, like the rejected-claims blocks, so code written for one family can serve the other by
 * changing only the stem.
 */
XsDecimal getK_Ratio_Texas_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Texas_Claims_Target_83() throws OMRuntimeException;

/**
 * Acceptable_344 with suffix _172. Warning follows at 346 with _173 and Attention at 348 with
 * _174.
 */
XsDecimal getK_Ratio_Texas_Claims_KR_Acceptable_344_KS_StartValue_172() throws OMRuntimeException;

XsDecimal getK_Ratio_Texas_Claims_KR_Acceptable_344_ES_EndValue_172() throws OMRuntimeException;

XsDecimal getK_Ratio_Texas_Claims_KR_Warning_346_KS_StartValue_173() throws OMRuntimeException;

XsDecimal getK_Ratio_Texas_Claims_KR_Warning_346_ES_EndValue_173() throws OMRuntimeException;

XsDecimal getK_Ratio_Texas_Claims_KR_Attention_348_KS_StartValue_174() throws OMRuntimeException;

XsDecimal getK_Ratio_Texas_Claims_KR_Attention_348_ES_EndValue_174() throws OMRuntimeException;

/**
 * The flag for this ratio KPI. It is separate from K_Texas_Rejected_Claims's flag even though both
 * stems contain Texas.
 */
Boolean getK_Ratio_Texas_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Texas_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_New_York_Claims
//------------------------------------------------------------------

void refreshK_Ratio_New_York_Claims() throws OMRuntimeException;

/**
 * Value getter for the New_York ratio KPI. Its target is _84.
 */
XsDecimal getK_Ratio_New_York_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_New_York_Claims_Target_84() throws OMRuntimeException;

/**
 * Acceptable_350 with suffix _175, Warning_352 with _176, and Attention_354 with _177.
 */
XsDecimal getK_Ratio_New_York_Claims_KR_Acceptable_350_KS_StartValue_175() throws OMRuntimeException;

XsDecimal getK_Ratio_New_York_Claims_KR_Acceptable_350_ES_EndValue_175() throws OMRuntimeException;

XsDecimal getK_Ratio_New_York_Claims_KR_Warning_352_KS_StartValue_176() throws OMRuntimeException;

XsDecimal getK_Ratio_New_York_Claims_KR_Warning_352_ES_EndValue_176() throws OMRuntimeException;

XsDecimal getK_Ratio_New_York_Claims_KR_Attention_354_KS_StartValue_177() throws OMRuntimeException;

XsDecimal getK_Ratio_New_York_Claims_KR_Attention_354_ES_EndValue_177() throws OMRuntimeException;

Boolean getK_Ratio_New_York_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_New_York_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Tennessee_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Tennessee_Claims() throws OMRuntimeException;

/**
 * The ratio value for Tennessee. Its target is _85 and its range pairs run from 356 with _178 to
 * 360 with _180.
 */
XsDecimal getK_Ratio_Tennessee_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Tennessee_Claims_Target_85() throws OMRuntimeException;

XsDecimal getK_Ratio_Tennessee_Claims_KR_Acceptable_356_KS_StartValue_178() throws OMRuntimeException;

XsDecimal getK_Ratio_Tennessee_Claims_KR_Acceptable_356_ES_EndValue_178() throws OMRuntimeException;

/**
 * Warning_358 with suffix _179. The start is matched to the end accessor below by both numbers.
 */
XsDecimal getK_Ratio_Tennessee_Claims_KR_Warning_358_KS_StartValue_179() throws OMRuntimeException;

XsDecimal getK_Ratio_Tennessee_Claims_KR_Warning_358_ES_EndValue_179() throws OMRuntimeException;

XsDecimal getK_Ratio_Tennessee_Claims_KR_Attention_360_KS_StartValue_180() throws OMRuntimeException;

XsDecimal getK_Ratio_Tennessee_Claims_KR_Attention_360_ES_EndValue_180() throws OMRuntimeException;

Boolean getK_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Alaska_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Alaska_Claims() throws OMRuntimeException;

/**
 * Alaska's ratio value. Its target is _86.
 */
XsDecimal getK_Ratio_Alaska_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Alaska_Claims_Target_86() throws OMRuntimeException;

/**
 * Acceptable_362 with suffix _181. Warning is 364 with _182, and Attention is 366 with _183.
 */
XsDecimal getK_Ratio_Alaska_Claims_KR_Acceptable_362_KS_StartValue_181() throws OMRuntimeException;

XsDecimal getK_Ratio_Alaska_Claims_KR_Acceptable_362_ES_EndValue_181() throws OMRuntimeException;

XsDecimal getK_Ratio_Alaska_Claims_KR_Warning_364_KS_StartValue_182() throws OMRuntimeException;

XsDecimal getK_Ratio_Alaska_Claims_KR_Warning_364_ES_EndValue_182() throws OMRuntimeException;

XsDecimal getK_Ratio_Alaska_Claims_KR_Attention_366_KS_StartValue_183() throws OMRuntimeException;

XsDecimal getK_Ratio_Alaska_Claims_KR_Attention_366_ES_EndValue_183() throws OMRuntimeException;

Boolean getK_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Alabama_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Alabama_Claims() throws OMRuntimeException;

/**
 * Alabama's ratio value. Its target is _87.
 */
XsDecimal getK_Ratio_Alabama_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Alabama_Claims_Target_87() throws OMRuntimeException;

/**
 * Acceptable_368 with suffix _184, Warning_370 with _185, and Attention_372 with _186.
 */
XsDecimal getK_Ratio_Alabama_Claims_KR_Acceptable_368_KS_StartValue_184() throws OMRuntimeException;

XsDecimal getK_Ratio_Alabama_Claims_KR_Acceptable_368_ES_EndValue_184() throws OMRuntimeException;

XsDecimal getK_Ratio_Alabama_Claims_KR_Warning_370_KS_StartValue_185() throws OMRuntimeException;

XsDecimal getK_Ratio_Alabama_Claims_KR_Warning_370_ES_EndValue_185() throws OMRuntimeException;

XsDecimal getK_Ratio_Alabama_Claims_KR_Attention_372_KS_StartValue_186() throws OMRuntimeException;

XsDecimal getK_Ratio_Alabama_Claims_KR_Attention_372_ES_EndValue_186() throws OMRuntimeException;

Boolean getK_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Arizona_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Arizona_Claims() throws OMRuntimeException;

/**
 * Arizona's ratio value, whose target is _88. Note that getK_Total_Claims_In_AZ_Target_110 and
 * getK_Texas_Rejected_Claims_KR_Warning_KS_StartValue_110 share a trailing _110, so a trailing
 * number alone does not identify a member.
 */
XsDecimal getK_Ratio_Arizona_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Arizona_Claims_Target_88() throws OMRuntimeException;

/**
 * Acceptable_374 with suffix _187. Warning follows at 376 with _188 and Attention at 378 with
 * _189.
 */
XsDecimal getK_Ratio_Arizona_Claims_KR_Acceptable_374_KS_StartValue_187() throws OMRuntimeException;

XsDecimal getK_Ratio_Arizona_Claims_KR_Acceptable_374_ES_EndValue_187() throws OMRuntimeException;

XsDecimal getK_Ratio_Arizona_Claims_KR_Warning_376_KS_StartValue_188() throws OMRuntimeException;

XsDecimal getK_Ratio_Arizona_Claims_KR_Warning_376_ES_EndValue_188() throws OMRuntimeException;

XsDecimal getK_Ratio_Arizona_Claims_KR_Attention_378_KS_StartValue_189() throws OMRuntimeException;

XsDecimal getK_Ratio_Arizona_Claims_KR_Attention_378_ES_EndValue_189() throws OMRuntimeException;

Boolean getK_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_California_Claims
//------------------------------------------------------------------

void refreshK_Ratio_California_Claims() throws OMRuntimeException;

/**
 * California's ratio value. Its target is _89.
 */
XsDecimal getK_Ratio_California_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_California_Claims_Target_89() throws OMRuntimeException;

/**
 * Acceptable_380 with suffix _190, Warning_382 with _191, and Attention_384 with _192.
 */
XsDecimal getK_Ratio_California_Claims_KR_Acceptable_380_KS_StartValue_190() throws OMRuntimeException;

XsDecimal getK_Ratio_California_Claims_KR_Acceptable_380_ES_EndValue_190() throws OMRuntimeException;

XsDecimal getK_Ratio_California_Claims_KR_Warning_382_KS_StartValue_191() throws OMRuntimeException;

XsDecimal getK_Ratio_California_Claims_KR_Warning_382_ES_EndValue_191() throws OMRuntimeException;

XsDecimal getK_Ratio_California_Claims_KR_Attention_384_KS_StartValue_192() throws OMRuntimeException;

XsDecimal getK_Ratio_California_Claims_KR_Attention_384_ES_EndValue_192() throws OMRuntimeException;

Boolean getK_Ratio_California_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_California_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Coloroda_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Coloroda_Claims() throws OMRuntimeException;

/**
 * The ratio value for the Coloroda stem, spelled as in its header. Its target is _90.
 */
XsDecimal getK_Ratio_Coloroda_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Coloroda_Claims_Target_90() throws OMRuntimeException;

/**
 * Acceptable_386 with suffix _193. Warning is 388 with _194, and Attention is 390 with _195.
 */
XsDecimal getK_Ratio_Coloroda_Claims_KR_Acceptable_386_KS_StartValue_193() throws OMRuntimeException;

XsDecimal getK_Ratio_Coloroda_Claims_KR_Acceptable_386_ES_EndValue_193() throws OMRuntimeException;

XsDecimal getK_Ratio_Coloroda_Claims_KR_Warning_388_KS_StartValue_194() throws OMRuntimeException;

XsDecimal getK_Ratio_Coloroda_Claims_KR_Warning_388_ES_EndValue_194() throws OMRuntimeException;

XsDecimal getK_Ratio_Coloroda_Claims_KR_Attention_390_KS_StartValue_195() throws OMRuntimeException;

XsDecimal getK_Ratio_Coloroda_Claims_KR_Attention_390_ES_EndValue_195() throws OMRuntimeException;

Boolean getK_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Idaho_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Idaho_Claims() throws OMRuntimeException;

/**
 * Idaho's ratio value. Its target is _91.
 */
XsDecimal getK_Ratio_Idaho_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Idaho_Claims_Target_91() throws OMRuntimeException;

/**
 * Acceptable_392 with suffix _196, Warning_394 with _197, and Attention_396 with _198.
 */
XsDecimal getK_Ratio_Idaho_Claims_KR_Acceptable_392_KS_StartValue_196() throws OMRuntimeException;

XsDecimal getK_Ratio_Idaho_Claims_KR_Acceptable_392_ES_EndValue_196() throws OMRuntimeException;

XsDecimal getK_Ratio_Idaho_Claims_KR_Warning_394_KS_StartValue_197() throws OMRuntimeException;

XsDecimal getK_Ratio_Idaho_Claims_KR_Warning_394_ES_EndValue_197() throws OMRuntimeException;

XsDecimal getK_Ratio_Idaho_Claims_KR_Attention_396_KS_StartValue_198() throws OMRuntimeException;

XsDecimal getK_Ratio_Idaho_Claims_KR_Attention_396_ES_EndValue_198() throws OMRuntimeException;

Boolean getK_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Florida_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Florida_Claims() throws OMRuntimeException;

/**
 * Florida's ratio value. Its target is _92.
 */
XsDecimal getK_Ratio_Florida_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Florida_Claims_Target_92() throws OMRuntimeException;

XsDecimal getK_Ratio_Florida_Claims_KR_Acceptable_398_KS_StartValue_199() throws OMRuntimeException;

XsDecimal getK_Ratio_Florida_Claims_KR_Acceptable_398_ES_EndValue_199() throws OMRuntimeException;

/**
 * Warning_400 with suffix _200. The Acceptable pair before it is 398 with _199, and the Attention
 * pair after it is 402 with _201.
 */
XsDecimal getK_Ratio_Florida_Claims_KR_Warning_400_KS_StartValue_200() throws OMRuntimeException;

XsDecimal getK_Ratio_Florida_Claims_KR_Warning_400_ES_EndValue_200() throws OMRuntimeException;

XsDecimal getK_Ratio_Florida_Claims_KR_Attention_402_KS_StartValue_201() throws OMRuntimeException;

XsDecimal getK_Ratio_Florida_Claims_KR_Attention_402_ES_EndValue_201() throws OMRuntimeException;

Boolean getK_Ratio_Florida_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Florida_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Minnesota_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Minnesota_Claims() throws OMRuntimeException;

/**
 * Minnesota's ratio value. Its target is _93.
 */
XsDecimal getK_Ratio_Minnesota_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Minnesota_Claims_Target_93() throws OMRuntimeException;

/**
 * Acceptable_404 with suffix _202, Warning_406 with _203, and Attention_408 with _204.
 */
XsDecimal getK_Ratio_Minnesota_Claims_KR_Acceptable_404_KS_StartValue_202() throws OMRuntimeException;

XsDecimal getK_Ratio_Minnesota_Claims_KR_Acceptable_404_ES_EndValue_202() throws OMRuntimeException;

XsDecimal getK_Ratio_Minnesota_Claims_KR_Warning_406_KS_StartValue_203() throws OMRuntimeException;

XsDecimal getK_Ratio_Minnesota_Claims_KR_Warning_406_ES_EndValue_203() throws OMRuntimeException;

XsDecimal getK_Ratio_Minnesota_Claims_KR_Attention_408_KS_StartValue_204() throws OMRuntimeException;

XsDecimal getK_Ratio_Minnesota_Claims_KR_Attention_408_ES_EndValue_204() throws OMRuntimeException;

Boolean getK_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Missouri_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Missouri_Claims() throws OMRuntimeException;

/**
 * Missouri's ratio value. Its target is _94.
 */
XsDecimal getK_Ratio_Missouri_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Missouri_Claims_Target_94() throws OMRuntimeException;

/**
 * Acceptable_410 with suffix _205. Warning follows at 412 with _206 and Attention at 414 with
 * _207.
 */
XsDecimal getK_Ratio_Missouri_Claims_KR_Acceptable_410_KS_StartValue_205() throws OMRuntimeException;

XsDecimal getK_Ratio_Missouri_Claims_KR_Acceptable_410_ES_EndValue_205() throws OMRuntimeException;

XsDecimal getK_Ratio_Missouri_Claims_KR_Warning_412_KS_StartValue_206() throws OMRuntimeException;

XsDecimal getK_Ratio_Missouri_Claims_KR_Warning_412_ES_EndValue_206() throws OMRuntimeException;

XsDecimal getK_Ratio_Missouri_Claims_KR_Attention_414_KS_StartValue_207() throws OMRuntimeException;

XsDecimal getK_Ratio_Missouri_Claims_KR_Attention_414_ES_EndValue_207() throws OMRuntimeException;

Boolean getK_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Montana_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Montana_Claims() throws OMRuntimeException;

/**
 * Montana's ratio value. Its target is _95.
 */
XsDecimal getK_Ratio_Montana_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Montana_Claims_Target_95() throws OMRuntimeException;

/**
 * Acceptable_416 with suffix _208, Warning_418 with _209, and Attention_420 with _210.
 */
XsDecimal getK_Ratio_Montana_Claims_KR_Acceptable_416_KS_StartValue_208() throws OMRuntimeException;

XsDecimal getK_Ratio_Montana_Claims_KR_Acceptable_416_ES_EndValue_208() throws OMRuntimeException;

XsDecimal getK_Ratio_Montana_Claims_KR_Warning_418_KS_StartValue_209() throws OMRuntimeException;

XsDecimal getK_Ratio_Montana_Claims_KR_Warning_418_ES_EndValue_209() throws OMRuntimeException;

XsDecimal getK_Ratio_Montana_Claims_KR_Attention_420_KS_StartValue_210() throws OMRuntimeException;

XsDecimal getK_Ratio_Montana_Claims_KR_Attention_420_ES_EndValue_210() throws OMRuntimeException;

Boolean getK_Ratio_Montana_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Montana_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_North Corolina_Claims
//------------------------------------------------------------------

void refreshK_Ratio_North_Corolina_Claims() throws OMRuntimeException;

/**
 * The ratio value for the North_Corolina stem, with the header's space replaced by an underscore.
 * Its target is _96.
 */
XsDecimal getK_Ratio_North_Corolina_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Corolina_Claims_Target_96() throws OMRuntimeException;

/**
 * Acceptable_422 with suffix _211. Warning is 424 with _212, and Attention is 426 with _213.
 */
XsDecimal getK_Ratio_North_Corolina_Claims_KR_Acceptable_422_KS_StartValue_211() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Corolina_Claims_KR_Acceptable_422_ES_EndValue_211() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Corolina_Claims_KR_Warning_424_KS_StartValue_212() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Corolina_Claims_KR_Warning_424_ES_EndValue_212() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Corolina_Claims_KR_Attention_426_KS_StartValue_213() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Corolina_Claims_KR_Attention_426_ES_EndValue_213() throws OMRuntimeException;

Boolean getK_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_North Dakota_Claims
//------------------------------------------------------------------

void refreshK_Ratio_North_Dakota_Claims() throws OMRuntimeException;

/**
 * The North_Dakota ratio value. Its target is _97.
 */
XsDecimal getK_Ratio_North_Dakota_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Dakota_Claims_Target_97() throws OMRuntimeException;

/**
 * Acceptable_428 with suffix _214, Warning_430 with _215, and Attention_432 with _216.
 */
XsDecimal getK_Ratio_North_Dakota_Claims_KR_Acceptable_428_KS_StartValue_214() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Dakota_Claims_KR_Acceptable_428_ES_EndValue_214() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Dakota_Claims_KR_Warning_430_KS_StartValue_215() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Dakota_Claims_KR_Warning_430_ES_EndValue_215() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Dakota_Claims_KR_Attention_432_KS_StartValue_216() throws OMRuntimeException;

XsDecimal getK_Ratio_North_Dakota_Claims_KR_Attention_432_ES_EndValue_216() throws OMRuntimeException;

Boolean getK_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Nevada_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Nevada_Claims() throws OMRuntimeException;

/**
 * Nevada's ratio value. Its target is _98.
 */
XsDecimal getK_Ratio_Nevada_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Nevada_Claims_Target_98() throws OMRuntimeException;

/**
 * Acceptable_434 with suffix _217. Warning follows at 436 with _218 and Attention at 438 with
 * _219.
 */
XsDecimal getK_Ratio_Nevada_Claims_KR_Acceptable_434_KS_StartValue_217() throws OMRuntimeException;

XsDecimal getK_Ratio_Nevada_Claims_KR_Acceptable_434_ES_EndValue_217() throws OMRuntimeException;

XsDecimal getK_Ratio_Nevada_Claims_KR_Warning_436_KS_StartValue_218() throws OMRuntimeException;

XsDecimal getK_Ratio_Nevada_Claims_KR_Warning_436_ES_EndValue_218() throws OMRuntimeException;

XsDecimal getK_Ratio_Nevada_Claims_KR_Attention_438_KS_StartValue_219() throws OMRuntimeException;

XsDecimal getK_Ratio_Nevada_Claims_KR_Attention_438_ES_EndValue_219() throws OMRuntimeException;

Boolean getK_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Oregon_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Oregon_Claims() throws OMRuntimeException;

/**
 * Oregon's ratio value. Its target is _99.
 */
XsDecimal getK_Ratio_Oregon_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Oregon_Claims_Target_99() throws OMRuntimeException;

/**
 * Acceptable_440 with suffix _220, Warning_442 with _221, and Attention_444 with _222.
 */
XsDecimal getK_Ratio_Oregon_Claims_KR_Acceptable_440_KS_StartValue_220() throws OMRuntimeException;

XsDecimal getK_Ratio_Oregon_Claims_KR_Acceptable_440_ES_EndValue_220() throws OMRuntimeException;

XsDecimal getK_Ratio_Oregon_Claims_KR_Warning_442_KS_StartValue_221() throws OMRuntimeException;

XsDecimal getK_Ratio_Oregon_Claims_KR_Warning_442_ES_EndValue_221() throws OMRuntimeException;

XsDecimal getK_Ratio_Oregon_Claims_KR_Attention_444_KS_StartValue_222() throws OMRuntimeException;

XsDecimal getK_Ratio_Oregon_Claims_KR_Attention_444_ES_EndValue_222() throws OMRuntimeException;

Boolean getK_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Utah_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Utah_Claims() throws OMRuntimeException;

/**
 * Utah's ratio value. Its target is _100.
 */
XsDecimal getK_Ratio_Utah_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Utah_Claims_Target_100() throws OMRuntimeException;

XsDecimal getK_Ratio_Utah_Claims_KR_Acceptable_446_KS_StartValue_223() throws OMRuntimeException;

XsDecimal getK_Ratio_Utah_Claims_KR_Acceptable_446_ES_EndValue_223() throws OMRuntimeException;

/**
 * Warning_448 with suffix _224. The same 224 appears as a range number in
 * getK_Alabama_Rejected_Claims_KR_Acceptable_224_..., so members can only be matched on the full
 * name, stem included.
 */
XsDecimal getK_Ratio_Utah_Claims_KR_Warning_448_KS_StartValue_224() throws OMRuntimeException;

XsDecimal getK_Ratio_Utah_Claims_KR_Warning_448_ES_EndValue_224() throws OMRuntimeException;

XsDecimal getK_Ratio_Utah_Claims_KR_Attention_450_KS_StartValue_225() throws OMRuntimeException;

XsDecimal getK_Ratio_Utah_Claims_KR_Attention_450_ES_EndValue_225() throws OMRuntimeException;

Boolean getK_Ratio_Utah_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Utah_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Washington_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Washington_Claims() throws OMRuntimeException;

/**
 * Washington's ratio value. Its target is _101.
 */
XsDecimal getK_Ratio_Washington_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Washington_Claims_Target_101() throws OMRuntimeException;

/**
 * Acceptable_452 with suffix _226, Warning_454 with _227, and Attention_456 with _228.
 */
XsDecimal getK_Ratio_Washington_Claims_KR_Acceptable_452_KS_StartValue_226() throws OMRuntimeException;

XsDecimal getK_Ratio_Washington_Claims_KR_Acceptable_452_ES_EndValue_226() throws OMRuntimeException;

XsDecimal getK_Ratio_Washington_Claims_KR_Warning_454_KS_StartValue_227() throws OMRuntimeException;

XsDecimal getK_Ratio_Washington_Claims_KR_Warning_454_ES_EndValue_227() throws OMRuntimeException;

XsDecimal getK_Ratio_Washington_Claims_KR_Attention_456_KS_StartValue_228() throws OMRuntimeException;

XsDecimal getK_Ratio_Washington_Claims_KR_Attention_456_ES_EndValue_228() throws OMRuntimeException;

Boolean getK_Ratio_Washington_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Washington_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_Wyoming_Claims
//------------------------------------------------------------------

void refreshK_Ratio_Wyoming_Claims() throws OMRuntimeException;

/**
 * Wyoming's ratio value. Its target is _102.
 */
XsDecimal getK_Ratio_Wyoming_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_Wyoming_Claims_Target_102() throws OMRuntimeException;

/**
 * Acceptable_458 with suffix _229. Warning is 460 with _230, and Attention is 462 with _231.
 */
XsDecimal getK_Ratio_Wyoming_Claims_KR_Acceptable_458_KS_StartValue_229() throws OMRuntimeException;

XsDecimal getK_Ratio_Wyoming_Claims_KR_Acceptable_458_ES_EndValue_229() throws OMRuntimeException;

XsDecimal getK_Ratio_Wyoming_Claims_KR_Warning_460_KS_StartValue_230() throws OMRuntimeException;

XsDecimal getK_Ratio_Wyoming_Claims_KR_Warning_460_ES_EndValue_230() throws OMRuntimeException;

XsDecimal getK_Ratio_Wyoming_Claims_KR_Attention_462_KS_StartValue_231() throws OMRuntimeException;

XsDecimal getK_Ratio_Wyoming_Claims_KR_Attention_462_ES_EndValue_231() throws OMRuntimeException;

Boolean getK_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Ratio_New Mexico_Claims
//------------------------------------------------------------------

void refreshK_Ratio_New_Mexico_Claims() throws OMRuntimeException;

/**
 * New_Mexico's ratio value, the last ratio block. Its target is _103.
 */
XsDecimal getK_Ratio_New_Mexico_Claims() throws OMRuntimeException;

XsDecimal getK_Ratio_New_Mexico_Claims_Target_103() throws OMRuntimeException;

/**
 * Acceptable_464 with suffix _232, Warning_466 with _233, and Attention_468 with _234.
 */
XsDecimal getK_Ratio_New_Mexico_Claims_KR_Acceptable_464_KS_StartValue_232() throws OMRuntimeException;

XsDecimal getK_Ratio_New_Mexico_Claims_KR_Acceptable_464_ES_EndValue_232() throws OMRuntimeException;

XsDecimal getK_Ratio_New_Mexico_Claims_KR_Warning_466_KS_StartValue_233() throws OMRuntimeException;

XsDecimal getK_Ratio_New_Mexico_Claims_KR_Warning_466_ES_EndValue_233() throws OMRuntimeException;

XsDecimal getK_Ratio_New_Mexico_Claims_KR_Attention_468_KS_StartValue_234() throws OMRuntimeException;

XsDecimal getK_Ratio_New_Mexico_Claims_KR_Attention_468_ES_EndValue_234() throws OMRuntimeException;

Boolean getK_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh();

void setK_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims
//------------------------------------------------------------------

void refreshK_Total_Claims() throws OMRuntimeException;

/**
 * The first block with only two ranges, Low and High, instead of the three used above. Code that
 * walks range accessors must not assume every KPI has three.
 */
XsDecimal getK_Total_Claims() throws OMRuntimeException;

XsDecimal getK_Total_Claims_Target_104() throws OMRuntimeException;

/**
 * The Low range here has no range number, only the suffix _235, while every K_Total_Claims_In_
 * block names its Low range with a number too, such as Low_474 with _237 for TX.
 */
XsDecimal getK_Total_Claims_KR_Low_KS_StartValue_235() throws OMRuntimeException;

XsDecimal getK_Total_Claims_KR_Low_ES_EndValue_235() throws OMRuntimeException;

/**
 * The High pair uses suffix _236, one past Low's _235.
 */
XsDecimal getK_Total_Claims_KR_High_KS_StartValue_236() throws OMRuntimeException;

XsDecimal getK_Total_Claims_KR_High_ES_EndValue_236() throws OMRuntimeException;

Boolean getK_Total_ClaimsKpiBeanNeedsRefresh();

void setK_Total_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_TX
//------------------------------------------------------------------

void refreshK_Total_Claims_In_TX() throws OMRuntimeException;

/**
 * TX value, target _105. The ranges are Low_474 with _237 and High_476 with _238, each start
 * matched to the end that repeats both numbers.
 */
XsDecimal getK_Total_Claims_In_TX() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TX_Target_105() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TX_KR_Low_474_KS_StartValue_237() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TX_KR_Low_474_ES_EndValue_237() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TX_KR_High_476_KS_StartValue_238() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TX_KR_High_476_ES_EndValue_238() throws OMRuntimeException;

/**
 * The stem ends in a letter code here, so the flag accessor runs it straight into
 * KpiBeanNeedsRefresh, as in getK_Total_Claims_In_TXKpiBeanNeedsRefresh.
 */
Boolean getK_Total_Claims_In_TXKpiBeanNeedsRefresh();

void setK_Total_Claims_In_TXKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_NY
//------------------------------------------------------------------

void refreshK_Total_Claims_In_NY() throws OMRuntimeException;

/**
 * NY value, target _106. Low_478 with _239 and High_480 with _240.
 */
XsDecimal getK_Total_Claims_In_NY() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NY_Target_106() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NY_KR_Low_478_KS_StartValue_239() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NY_KR_Low_478_ES_EndValue_239() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NY_KR_High_480_KS_StartValue_240() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NY_KR_High_480_ES_EndValue_240() throws OMRuntimeException;

Boolean getK_Total_Claims_In_NYKpiBeanNeedsRefresh();

void setK_Total_Claims_In_NYKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_TN
//------------------------------------------------------------------

void refreshK_Total_Claims_In_TN() throws OMRuntimeException;

/**
 * TN value, target _107. Low_482 with _241 and High_484 with _242.
 */
XsDecimal getK_Total_Claims_In_TN() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TN_Target_107() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TN_KR_Low_482_KS_StartValue_241() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TN_KR_Low_482_ES_EndValue_241() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TN_KR_High_484_KS_StartValue_242() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_TN_KR_High_484_ES_EndValue_242() throws OMRuntimeException;

Boolean getK_Total_Claims_In_TNKpiBeanNeedsRefresh();

void setK_Total_Claims_In_TNKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_AK
//------------------------------------------------------------------

void refreshK_Total_Claims_In_AK() throws OMRuntimeException;

/**
 * AK value, target _108. Low_486 with _243 and High_488 with _244.
 */
XsDecimal getK_Total_Claims_In_AK() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AK_Target_108() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AK_KR_Low_486_KS_StartValue_243() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AK_KR_Low_486_ES_EndValue_243() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AK_KR_High_488_KS_StartValue_244() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AK_KR_High_488_ES_EndValue_244() throws OMRuntimeException;

Boolean getK_Total_Claims_In_AKKpiBeanNeedsRefresh();

void setK_Total_Claims_In_AKKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_AL
//------------------------------------------------------------------

void refreshK_Total_Claims_In_AL() throws OMRuntimeException;

/**
 * AL value, target _109. Low_490 with _245 and High_492 with _246.
 */
XsDecimal getK_Total_Claims_In_AL() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AL_Target_109() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AL_KR_Low_490_KS_StartValue_245() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AL_KR_Low_490_ES_EndValue_245() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AL_KR_High_492_KS_StartValue_246() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AL_KR_High_492_ES_EndValue_246() throws OMRuntimeException;

Boolean getK_Total_Claims_In_ALKpiBeanNeedsRefresh();

void setK_Total_Claims_In_ALKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_AZ
//------------------------------------------------------------------

void refreshK_Total_Claims_In_AZ() throws OMRuntimeException;

/**
 * AZ value, target _110. Low_494 with _247 and High_496 with _248.
 */
XsDecimal getK_Total_Claims_In_AZ() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AZ_Target_110() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AZ_KR_Low_494_KS_StartValue_247() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AZ_KR_Low_494_ES_EndValue_247() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AZ_KR_High_496_KS_StartValue_248() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_AZ_KR_High_496_ES_EndValue_248() throws OMRuntimeException;

Boolean getK_Total_Claims_In_AZKpiBeanNeedsRefresh();

void setK_Total_Claims_In_AZKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_CA
//------------------------------------------------------------------

void refreshK_Total_Claims_In_CA() throws OMRuntimeException;

/**
 * CA value, target _111. Low_498 with _249 and High_500 with _250.
 */
XsDecimal getK_Total_Claims_In_CA() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CA_Target_111() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CA_KR_Low_498_KS_StartValue_249() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CA_KR_Low_498_ES_EndValue_249() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CA_KR_High_500_KS_StartValue_250() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CA_KR_High_500_ES_EndValue_250() throws OMRuntimeException;

Boolean getK_Total_Claims_In_CAKpiBeanNeedsRefresh();

void setK_Total_Claims_In_CAKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_CO
//------------------------------------------------------------------

void refreshK_Total_Claims_In_CO() throws OMRuntimeException;

/**
 * CO value, target _112. Low_502 with _251 and High_504 with _252.
 */
XsDecimal getK_Total_Claims_In_CO() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CO_Target_112() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CO_KR_Low_502_KS_StartValue_251() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CO_KR_Low_502_ES_EndValue_251() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CO_KR_High_504_KS_StartValue_252() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_CO_KR_High_504_ES_EndValue_252() throws OMRuntimeException;

Boolean getK_Total_Claims_In_COKpiBeanNeedsRefresh();

void setK_Total_Claims_In_COKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_FL
//------------------------------------------------------------------

void refreshK_Total_Claims_In_FL() throws OMRuntimeException;

/**
 * FL value, target _113. Low_506 with _253 and High_508 with _254.
 */
XsDecimal getK_Total_Claims_In_FL() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_FL_Target_113() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_FL_KR_Low_506_KS_StartValue_253() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_FL_KR_Low_506_ES_EndValue_253() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_FL_KR_High_508_KS_StartValue_254() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_FL_KR_High_508_ES_EndValue_254() throws OMRuntimeException;

Boolean getK_Total_Claims_In_FLKpiBeanNeedsRefresh();

void setK_Total_Claims_In_FLKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_ID
//------------------------------------------------------------------

void refreshK_Total_Claims_In_ID() throws OMRuntimeException;

/**
 * ID value, target _114. Low_510 with _255 and High_512 with _256.
 */
XsDecimal getK_Total_Claims_In_ID() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ID_Target_114() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ID_KR_Low_510_KS_StartValue_255() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ID_KR_Low_510_ES_EndValue_255() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ID_KR_High_512_KS_StartValue_256() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ID_KR_High_512_ES_EndValue_256() throws OMRuntimeException;

Boolean getK_Total_Claims_In_IDKpiBeanNeedsRefresh();

void setK_Total_Claims_In_IDKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_MN
//------------------------------------------------------------------

void refreshK_Total_Claims_In_MN() throws OMRuntimeException;

/**
 * MN value, target _115. Low_514 with _257 and High_516 with _258.
 */
XsDecimal getK_Total_Claims_In_MN() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MN_Target_115() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MN_KR_Low_514_KS_StartValue_257() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MN_KR_Low_514_ES_EndValue_257() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MN_KR_High_516_KS_StartValue_258() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MN_KR_High_516_ES_EndValue_258() throws OMRuntimeException;

Boolean getK_Total_Claims_In_MNKpiBeanNeedsRefresh();

void setK_Total_Claims_In_MNKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_MO
//------------------------------------------------------------------

void refreshK_Total_Claims_In_MO() throws OMRuntimeException;

/**
 * MO value, target _116. Low_518 with _259 and High_520 with _260.
 */
XsDecimal getK_Total_Claims_In_MO() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MO_Target_116() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MO_KR_Low_518_KS_StartValue_259() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MO_KR_Low_518_ES_EndValue_259() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MO_KR_High_520_KS_StartValue_260() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MO_KR_High_520_ES_EndValue_260() throws OMRuntimeException;

Boolean getK_Total_Claims_In_MOKpiBeanNeedsRefresh();

void setK_Total_Claims_In_MOKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_MT
//------------------------------------------------------------------

void refreshK_Total_Claims_In_MT() throws OMRuntimeException;

/**
 * MT value, target _117. Low_522 with _261 and High_524 with _262.
 */
XsDecimal getK_Total_Claims_In_MT() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MT_Target_117() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MT_KR_Low_522_KS_StartValue_261() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MT_KR_Low_522_ES_EndValue_261() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MT_KR_High_524_KS_StartValue_262() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_MT_KR_High_524_ES_EndValue_262() throws OMRuntimeException;

Boolean getK_Total_Claims_In_MTKpiBeanNeedsRefresh();

void setK_Total_Claims_In_MTKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_NM
//------------------------------------------------------------------

void refreshK_Total_Claims_In_NM() throws OMRuntimeException;

/**
 * NM value, target _118. Low_526 with _263 and High_528 with _264.
 */
XsDecimal getK_Total_Claims_In_NM() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NM_Target_118() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NM_KR_Low_526_KS_StartValue_263() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NM_KR_Low_526_ES_EndValue_263() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NM_KR_High_528_KS_StartValue_264() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NM_KR_High_528_ES_EndValue_264() throws OMRuntimeException;

Boolean getK_Total_Claims_In_NMKpiBeanNeedsRefresh();

void setK_Total_Claims_In_NMKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_NC
//------------------------------------------------------------------

void refreshK_Total_Claims_In_NC() throws OMRuntimeException;

/**
 * NC value, target _119. Low_530 with _265 and High_532 with _266.
 */
XsDecimal getK_Total_Claims_In_NC() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NC_Target_119() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NC_KR_Low_530_KS_StartValue_265() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NC_KR_Low_530_ES_EndValue_265() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NC_KR_High_532_KS_StartValue_266() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NC_KR_High_532_ES_EndValue_266() throws OMRuntimeException;

Boolean getK_Total_Claims_In_NCKpiBeanNeedsRefresh();

void setK_Total_Claims_In_NCKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_ND
//------------------------------------------------------------------

void refreshK_Total_Claims_In_ND() throws OMRuntimeException;

/**
 * ND value, target _120. Low_534 with _267 and High_536 with _268.
 */
XsDecimal getK_Total_Claims_In_ND() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ND_Target_120() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ND_KR_Low_534_KS_StartValue_267() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ND_KR_Low_534_ES_EndValue_267() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ND_KR_High_536_KS_StartValue_268() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_ND_KR_High_536_ES_EndValue_268() throws OMRuntimeException;

Boolean getK_Total_Claims_In_NDKpiBeanNeedsRefresh();

void setK_Total_Claims_In_NDKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_NV
//------------------------------------------------------------------

void refreshK_Total_Claims_In_NV() throws OMRuntimeException;

/**
 * NV value, target _121. Low_538 with _269 and High_540 with _270.
 */
XsDecimal getK_Total_Claims_In_NV() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NV_Target_121() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NV_KR_Low_538_KS_StartValue_269() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NV_KR_Low_538_ES_EndValue_269() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NV_KR_High_540_KS_StartValue_270() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_NV_KR_High_540_ES_EndValue_270() throws OMRuntimeException;

Boolean getK_Total_Claims_In_NVKpiBeanNeedsRefresh();

void setK_Total_Claims_In_NVKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_OR
//------------------------------------------------------------------

void refreshK_Total_Claims_In_OR() throws OMRuntimeException;

/**
 * OR value, target _122. Low_542 with _271 and High_544 with _272.
 */
XsDecimal getK_Total_Claims_In_OR() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_OR_Target_122() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_OR_KR_Low_542_KS_StartValue_271() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_OR_KR_Low_542_ES_EndValue_271() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_OR_KR_High_544_KS_StartValue_272() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_OR_KR_High_544_ES_EndValue_272() throws OMRuntimeException;

Boolean getK_Total_Claims_In_ORKpiBeanNeedsRefresh();

void setK_Total_Claims_In_ORKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_UT
//------------------------------------------------------------------

void refreshK_Total_Claims_In_UT() throws OMRuntimeException;

/**
 * UT value, target _123. Low_546 with _273 and High_548 with _274.
 */
XsDecimal getK_Total_Claims_In_UT() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_UT_Target_123() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_UT_KR_Low_546_KS_StartValue_273() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_UT_KR_Low_546_ES_EndValue_273() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_UT_KR_High_548_KS_StartValue_274() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_UT_KR_High_548_ES_EndValue_274() throws OMRuntimeException;

Boolean getK_Total_Claims_In_UTKpiBeanNeedsRefresh();

void setK_Total_Claims_In_UTKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_WA
//------------------------------------------------------------------

void refreshK_Total_Claims_In_WA() throws OMRuntimeException;

/**
 * WA value, target _124. Low_550 with _275 and High_552 with _276.
 */
XsDecimal getK_Total_Claims_In_WA() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WA_Target_124() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WA_KR_Low_550_KS_StartValue_275() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WA_KR_Low_550_ES_EndValue_275() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WA_KR_High_552_KS_StartValue_276() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WA_KR_High_552_ES_EndValue_276() throws OMRuntimeException;

Boolean getK_Total_Claims_In_WAKpiBeanNeedsRefresh();

void setK_Total_Claims_In_WAKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Claims_In_WY
//------------------------------------------------------------------

void refreshK_Total_Claims_In_WY() throws OMRuntimeException;

/**
 * WY value, target _125, the last block with ranges: Low_554 with _277 and High_556 with _278.
 */
XsDecimal getK_Total_Claims_In_WY() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WY_Target_125() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WY_KR_Low_554_KS_StartValue_277() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WY_KR_Low_554_ES_EndValue_277() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WY_KR_High_556_KS_StartValue_278() throws OMRuntimeException;

XsDecimal getK_Total_Claims_In_WY_KR_High_556_ES_EndValue_278() throws OMRuntimeException;

Boolean getK_Total_Claims_In_WYKpiBeanNeedsRefresh();

void setK_Total_Claims_In_WYKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Dental_Claims
//------------------------------------------------------------------

void refreshK_Total_Dental_Claims() throws OMRuntimeException;

/**
 * From here on each block has only a value, a target and the flag pair, with no range accessors. A
 * caller that reads bounds for every KPI must skip these four.
 */
XsDecimal getK_Total_Dental_Claims() throws OMRuntimeException;

/**
 * Target _126, the only bound-like value this KPI exposes.
 */
XsDecimal getK_Total_Dental_Claims_Target_126() throws OMRuntimeException;

Boolean getK_Total_Dental_ClaimsKpiBeanNeedsRefresh();

void setK_Total_Dental_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Medicare_Claims
//------------------------------------------------------------------

void refreshK_Total_Medicare_Claims() throws OMRuntimeException;

/**
 * Medicare value. Like the other three blocks at the end, its value can be compared only with its
 * target (_127), since no ranges are declared.
 */
XsDecimal getK_Total_Medicare_Claims() throws OMRuntimeException;

XsDecimal getK_Total_Medicare_Claims_Target_127() throws OMRuntimeException;

Boolean getK_Total_Medicare_ClaimsKpiBeanNeedsRefresh();

void setK_Total_Medicare_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Individual_Claims
//------------------------------------------------------------------

void refreshK_Total_Individual_Claims() throws OMRuntimeException;

/**
 * Value for the individual total, target _128. Neither declares a range.
 */
XsDecimal getK_Total_Individual_Claims() throws OMRuntimeException;

XsDecimal getK_Total_Individual_Claims_Target_128() throws OMRuntimeException;

Boolean getK_Total_Individual_ClaimsKpiBeanNeedsRefresh();

void setK_Total_Individual_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);


//------------------------------------------------------------------
// KPI Metric K_Total_Group_Claims
//------------------------------------------------------------------

void refreshK_Total_Group_Claims() throws OMRuntimeException;

/**
 * Last KPI value declared, target _129. The two members after this block are not per-KPI
 * accessors.
 */
XsDecimal getK_Total_Group_Claims() throws OMRuntimeException;

XsDecimal getK_Total_Group_Claims_Target_129() throws OMRuntimeException;

Boolean getK_Total_Group_ClaimsKpiBeanNeedsRefresh();

/**
 * The last KPI flag setter. The flag pairs run through every block, including these range-less
 * ones.
 */
void setK_Total_Group_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);



  //------------------------------------------------------------------
  // Wrapper helper function to let the wrapper set the
  // internal marker to say that it is safe to get rid of the
  // databean associated with the monitoring context
  //------------------------------------------------------------------

  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;


  //------------------------------------------------------------------
  // All monitoring context implementations have data attached to it. 
  // they tell other modules e.g. factories, other entities etc. what
  // "kind" of data they represent - that's what we call metadata
  //------------------------------------------------------------------
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();





  }

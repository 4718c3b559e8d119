/*
 * Declares the contract for a monitoring context's claim KPIs as sixty-one groups of four methods,
 * plus two context-level methods, with no implementation of its own. Each group pairs a void
 * refresh call and an XsDecimal value getter, both declared to throw OMRuntimeException, with a
 * Boolean getter and setter named after the same KPI plus the KpiBeanNeedsRefresh suffix. The
 * interface holds no state and fixes no call order, so any link between a group's refresh call,
 * its value getter and its flag lies in the implementing classes. It extends
 * BaseMonitoringContextInterface, so an implementer must also meet that contract. The last two
 * methods are a no-argument call declared to throw OMRuntimeException and a getter for
 * StaticMCInstanceMetadata.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * The base interface provides access to the KPIs of this monitoring context.
 * <p>
 * The "K_" prefix denotes a KPI definition.
 */
public interface BaseClaim_Summary_By_State extends BaseMonitoringContextInterface {


    /**
     * Each group below repeats this four-method shape with only the KPI name changed. None of the
     * methods has a default body, so an implementer must supply all four. Adding a KPI here
     * therefore means adding four methods to every implementing class, or those classes no longer
     * compile.
     */
    void refreshK_Total_Submitted_Claims_Of_Other_States() throws OMRuntimeException;

    /**
     * XsDecimal is a reference type, so nothing in this signature bars an implementation from
     * returning null.
     */
    XsDecimal getK_Total_Submitted_Claims_Of_Other_States() throws OMRuntimeException;

    /**
     * The return type is a boxed Boolean rather than boolean, so three results are possible: true,
     * false or null. Using the result directly in an if condition unboxes it, which throws
     * NullPointerException when it is null.
     */
    Boolean getK_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh();

    /**
     * The boxed parameter accepts null as well as true or false, and a literal true or false is
     * autoboxed at the call site. Unlike the refresh method and the value getter, neither flag
     * accessor declares OMRuntimeException.
     */
    void setK_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh(Boolean needsRefresh);


    /**
     * Tennessee and Washington come before Alabama, so the groups are not in alphabetical order.
     * Find a KPI by searching for its name rather than by its position.
     */
    void refreshK_Total_Submitted_Claims_Of_Tennessee() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Tennessee() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_TennesseeKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Washington() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Washington() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_WashingtonKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Alabama() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Alabama() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_AlabamaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Alaska() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Alaska() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_AlaskaKpiBeanNeedsRefresh(Boolean needsRefresh);


    /**
     * For a name with several words, such as American_Samoa, the underscores between the words
     * carry into all four method names of the group. The flag methods then append
     * KpiBeanNeedsRefresh directly after the last word, with no separator.
     */
    void refreshK_Total_Submitted_Claims_Of_American_Samoa() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_American_Samoa() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_American_SamoaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Arizona() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Arizona() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Arkansas() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Arkansas() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_California() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_California() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Colorado() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Colorado() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Connecticut() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Connecticut() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Delaware() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Delaware() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh(Boolean needsRefresh);


    /**
     * The words inside this name keep their capitals, as in District_Of_Columbia. Java identifiers
     * are case-sensitive, so a caller or implementer spelling it District_of_Columbia declares or
     * calls a different method.
     */
    void refreshK_Total_Submitted_Claims_Of_District_Of_Columbia() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_District_Of_Columbia() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh(Boolean needsRefresh);


    /**
     * This is the longest KPI name in the interface, but its group follows the same shape and
     * naming rule as the shorter ones.
     */
    void refreshK_Total_Submitted_Claims_Of_Federated_States_Of_Micronesia() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Federated_States_Of_Micronesia() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Florida() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Florida() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Georgia() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Georgia() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Guam() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Guam() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Hawaii() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Hawaii() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Idaho() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Idaho() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Illinois() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Illinois() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Indiana() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Indiana() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Iowa() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Iowa() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Kansas() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Kansas() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Kentucky() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Kentucky() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Louisiana() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Louisiana() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_LouisianaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_LouisianaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Maine() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Maine() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_MaineKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_MaineKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Marshall_Islands() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Marshall_Islands() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_Marshall_IslandsKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_Marshall_IslandsKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Maryland() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Maryland() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_MarylandKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_MarylandKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Massachusetts() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Massachusetts() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_MassachusettsKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_MassachusettsKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Michigan() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Michigan() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_MichiganKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_MichiganKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Minnesota() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Minnesota() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_MinnesotaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_MinnesotaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Mississippi() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Mississippi() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_MississippiKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_MississippiKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Missouri() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Missouri() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_MissouriKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_MissouriKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Montana() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Montana() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_MontanaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_MontanaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Nebraska() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Nebraska() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_NebraskaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_NebraskaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Nevada() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Nevada() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_NevadaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_NevadaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_New_Hampshire() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_New_Hampshire() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_New_HampshireKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_New_HampshireKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_New_Jersey() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_New_Jersey() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_New_JerseyKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_New_JerseyKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_New_Mexico() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_New_Mexico() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_New_MexicoKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_New_MexicoKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_New_York() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_New_York() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_New_YorkKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_New_YorkKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_North_Carolina() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_North_Carolina() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_North_CarolinaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_North_CarolinaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_North_Dakota() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_North_Dakota() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_North_DakotaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_North_DakotaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Northern_Mariana_Islands() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Northern_Mariana_Islands() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_Northern_Mariana_IslandsKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Ohio() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Ohio() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_OhioKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_OhioKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Oklahoma() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Oklahoma() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_OklahomaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_OklahomaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Oregon() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Oregon() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_OregonKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_OregonKpiBeanNeedsRefresh(Boolean needsRefresh);


    /**
     * Texas sits between Oregon and Palau rather than in its alphabetical place. Its four methods
     * follow the same shape as every other group.
     */
    void refreshK_Total_Submitted_Claims_Of_Texas() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Texas() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_TexasKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_TexasKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Palau() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Palau() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_PalauKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_PalauKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Pennsylvania() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Pennsylvania() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_PennsylvaniaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_PennsylvaniaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Puerto_Rico() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Puerto_Rico() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_Puerto_RicoKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_Puerto_RicoKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Rhode_Island() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Rhode_Island() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_Rhode_IslandKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_Rhode_IslandKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_South_Carolina() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_South_Carolina() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_South_CarolinaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_South_CarolinaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_South_Dakota() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_South_Dakota() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_South_DakotaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_South_DakotaKpiBeanNeedsRefresh(Boolean needsRefresh);


    /**
     * Utah comes after South Dakota and before Vermont, so the placement here is not a reliable
     * guide to where a neighbouring name appears.
     */
    void refreshK_Total_Submitted_Claims_Of_Utah() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Utah() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_UtahKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_UtahKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Vermont() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Vermont() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_VermontKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_VermontKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Virgin_Islands() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Virgin_Islands() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_Virgin_IslandsKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_Virgin_IslandsKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Virginia() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Virginia() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_VirginiaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_VirginiaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_West_Virginia() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_West_Virginia() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_West_VirginiaKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_West_VirginiaKpiBeanNeedsRefresh(Boolean needsRefresh);


    void refreshK_Total_Submitted_Claims_Of_Wisconsin() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Wisconsin() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_WisconsinKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_WisconsinKpiBeanNeedsRefresh(Boolean needsRefresh);


    /**
     * This is the last of the sixty named-region groups; the group that follows has no region
     * qualifier.
     */
    void refreshK_Total_Submitted_Claims_Of_Wyoming() throws OMRuntimeException;

    XsDecimal getK_Total_Submitted_Claims_Of_Wyoming() throws OMRuntimeException;

    Boolean getK_Total_Submitted_Claims_Of_WyomingKpiBeanNeedsRefresh();

    void setK_Total_Submitted_Claims_Of_WyomingKpiBeanNeedsRefresh(Boolean needsRefresh);


    /**
     * Unlike the sixty groups before it, this group has no _Of_ qualifier. The interface declares
     * no relation between its value and the per-region values, so any such link is left to the
     * implementation.
     */
    void refreshK_Total_Submitted() throws OMRuntimeException;

    /**
     * The result has the same XsDecimal type as the per-region getters. The signature alone
     * likewise leaves a null result possible.
     */
    XsDecimal getK_Total_Submitted() throws OMRuntimeException;

    /**
     * The flag follows the same boxed-Boolean rule as the per-region flags, so a null result must
     * be handled before it is unboxed.
     */
    Boolean getK_Total_SubmittedKpiBeanNeedsRefresh();

    void setK_Total_SubmittedKpiBeanNeedsRefresh(Boolean needsRefresh);


    /**
     * The method takes no argument and returns nothing, so callers cannot choose the value it
     * sets. Like the refresh methods, it is declared to throw OMRuntimeException.
     */
    void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

    /**
     * Apart from the flag accessors, this is the only method here with no throws clause. It takes
     * no argument, so it cannot be told which instance's metadata to return.
     */
    StaticMCInstanceMetadata getStaticMCInstanceMetadata();
}

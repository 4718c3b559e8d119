/*
 * Declares the operations a mortgage lending monitoring context offers on top of
 * BaseMonitoringContextInterface, all as abstract methods with no behavior of their own. Incoming
 * events arrive as EventWrapper objects through complete, updateMonitoringContext and the
 * per-event on handlers. The context's state is exposed as typed attributes that are read and
 * written through get, set and create methods in XML-schema wrapper types. Map-firing and trigger
 * methods each take lists of SituationReference, and eight triggers also keep a last evaluation
 * reachable through their own accessors. Lifecycle methods cover deletion readiness, termination
 * and creation times, and two instance identifiers.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;

import java.util.List;

/**
 * Every method here is implicitly public and abstract, so an implementing class must supply all of
 * them plus whatever BaseMonitoringContextInterface requires. Adding a method to this interface
 * therefore stops every existing implementor from compiling until it provides that method too.
 */
public interface BaseMortgage_Lending_BAM_MC extends BaseMonitoringContextInterface {
   /**
    * Interface fields are implicitly public, static and final. As a compile-time constant, this
    * string is copied into any class that reads it, so a changed value only shows up in those
    * classes after they are recompiled. No method in this interface reads it.
    */
   static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2007. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
   /**
    * Schema name held as a compile-time constant. It is independent of the two table names below,
    * and nothing in the type system ties them together, so the interface itself never checks that
    * they agree with one another.
    */
   static final String SCHEMA = "MORTGAGELENDINGBAM";
   /**
    * Table name kept as a plain literal. It shares its whole tail after the first underscore with
    * DCL_TABLENAME, but the two are separate literals, so editing the shared part in one leaves
    * the other unchanged unless it is edited too.
    */
   static final String TABLENAME = "MCT_MRTGGLNDNGB_20070503100800";
   /**
    * Second table name, differing from TABLENAME only in its leading prefix. Being a compile-time
    * constant like the others, it is inlined into readers, so renaming it means recompiling every
    * class that uses it.
    */
   static final String DCL_TABLENAME = "DCL_MRTGGLNDNGB_20070503100800";

   //
   // Event handling methods.
   //
 
   public void complete(EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Takes the same EventWrapper argument and the same exception as complete and the on handlers.
    * It is the only event method declared with a result, returning an int rather than void, and
    * the signature places no limit on the range of that int.
    */
   public int updateMonitoringContext(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * First of the per-event handlers, which all share one shape: each takes an EventWrapper,
    * returns nothing, and may throw OMRuntimeException. Any effect a handler has can therefore
    * show up only through the context's state or through that exception, never through a return
    * value.
    */
   public void onIE_Automated_Loan_Setup_Complete(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void onIE_Processor_Validator_Complete(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * The handlers differ only by name, since their parameter lists are identical. The compiler
    * cannot tell them apart by argument, so sending an event to the wrong stage's handler compiles
    * without any warning.
    */
   public void onIE_Underwriting_Complete(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void onIE_Closing_Complete(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Funding stage handler. It has the same signature as its neighbours, so the caller alone
    * decides which stage an incoming EventWrapper belongs to before calling it.
    */
   public void onIE_Funding_Complete(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void onIE_Post_Closing_Complete(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void onIE_Shipping_Complete(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Process start handler. Because every handler accepts the same EventWrapper type, the choice
    * of start handler rather than a completion handler rests entirely with the caller and is not
    * enforced by types.
    */
   public void onIE_Mortgage_Lending_Process_Start(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Last of the per-event handlers. A caller holding a single EventWrapper has several methods
    * that accept it, namely complete, updateMonitoringContext and any on handler, so the
    * declarations fix no order among them.
    */
   public void onIE_Loan_Application_Upload(com.ibm.wbimonitor.observationmgr.runtime.EventWrapper em) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   //
   // Monitoring Context attribute accessor methods.
   //
 
   public void setM_MortgageLending_Key(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_MortgageLending_Key) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Each attribute has a set and a create method with identical parameter types and a void
    * result. The signatures alone do not distinguish the two, so a maintainer should not treat
    * them as interchangeable just because they accept the same value.
    */
   public void createM_MortgageLending_Key(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_MortgageLending_Key) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Getters return the schema wrapper type, not java.lang.String. Callers therefore receive an
    * XsString, as they also do for the loan officer, loan number and current state attributes.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_MortgageLending_Key() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setM_Aux_Application_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Application_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Every attribute accessor whose name begins with Aux uses XsDateTime. Within the attribute
    * section, no other attribute has that type, which makes these timestamps easy to tell apart
    * from the durations.
    */
   public void createM_Aux_Application_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Application_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Application_Start_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Durations are carried as XsDecimal, so fractional values can be expressed. The Days suffix
    * appears only in the name, and the type does not enforce any unit.
    */
   public void setM_Lending_Process_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Lending_Process_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Lending_Process_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Lending_Process_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Getter for the overall duration, returned as XsDecimal. It shares that type with the
    * per-stage durations, so the compiler would accept any of them where this one is expected.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Lending_Process_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Amounts share XsDecimal with the durations. A loan amount passed to a duration setter
    * therefore compiles, so the method name is the only thing keeping arguments matched to the
    * right attribute.
    */
   public void setM_Application_Loan_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Application_Loan_Amount) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Application_Loan_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Application_Loan_Amount) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Returns the application amount as XsDecimal. It is separate from the completed loan amount
    * further down, and the interface keeps the two as distinct attributes with their own
    * accessors.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Application_Loan_Amount() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setM_Loan_Officer(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Loan_Officer) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Loan officer is held as an XsString. Its create and set variants take the same type, as with
    * every attribute in this section.
    */
   public void createM_Loan_Officer(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Loan_Officer) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Loan_Officer() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Per-stage duration for automated setup, again XsDecimal. It stands beside the completion
    * timestamp that has its own Aux accessors further down.
    */
   public void setM_Automated_Loan_Setup_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Automated_Loan_Setup_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Automated_Loan_Setup_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Automated_Loan_Setup_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Automated_Loan_Setup_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * The loan number is typed as XsString rather than a numeric wrapper, so the interface does not
    * restrict it to digits or to a particular length.
    */
   public void setM_Loan_Number(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Loan_Number) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Loan_Number(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Loan_Number) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Loan_Number() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Closing stage duration as XsDecimal. It follows the same set, create and get pattern as the
    * other stage durations around it.
    */
   public void setM_Closing_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Closing_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Closing_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Closing_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Closing_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Processor validator duration. The processor validator completion timestamp is declared
    * separately as an Aux XsDateTime attribute below.
    */
   public void setM_Processor_Validator_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Processor_Validator_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Processor_Validator_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Processor_Validator_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Processor_Validator_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Underwriting duration as XsDecimal. A separate Aux attribute holds the underwriting
    * completion time as XsDateTime.
    */
   public void setM_Underwriting_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Underwriting_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Underwriting_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Underwriting_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Underwriting_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Funding duration. It is paired by name with the Aux ready-for-funding start time declared
    * further down, though the interface states no link between them.
    */
   public void setM_Funding_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Funding_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Funding_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Funding_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Funding_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Post-closing duration. Like the rest, its value type does not carry the unit named by the
    * Days suffix.
    */
   public void setM_Post_Closing_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Post_Closing_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Post_Closing_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Post_Closing_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Post_Closing_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Shipping duration, the last of the per-stage decimals that match the stage handlers declared
    * above.
    */
   public void setM_Shipping_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Shipping_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Shipping_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Shipping_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Shipping_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Current state is a free-form XsString rather than an enum. The interface therefore places no
    * limit on which state values can be stored or returned.
    */
   public void setM_Current_Lending_Process_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Current_Lending_Process_State) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Current_Lending_Process_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Current_Lending_Process_State) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Current_Lending_Process_State() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Date_Started is the only attribute typed XsDate, while the Aux timestamps are XsDateTime. A
    * value from an Aux getter cannot be passed to this setter without being converted first.
    */
   public void setM_Date_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsDate m_Date_Started) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Date_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsDate m_Date_Started) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDate getM_Date_Started() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * A ratio-style attribute held as XsDecimal. Its name pairs an amount with processing days, but
    * the interface only declares storage and does not compute it.
    */
   public void setM_Completed_Loan_Dollars_per_Processing_Day(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Completed_Loan_Dollars_per_Processing_Day) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Completed_Loan_Dollars_per_Processing_Day(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Completed_Loan_Dollars_per_Processing_Day) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Completed_Loan_Dollars_per_Processing_Day() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Completed loan amount is kept apart from the application loan amount. Both are XsDecimal, so
    * the types cannot prevent one from being stored in the other's setter.
    */
   public void setM_Completed_Loan_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Completed_Loan_Amount) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Completed_Loan_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Completed_Loan_Amount) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Completed_Loan_Amount() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Unlike its neighbours, this duration's name carries no Days or Hours suffix. Its XsDecimal
    * value therefore has no unit suggested even by the name.
    */
   public void setM_Application_to_Upload_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Application_to_Upload_Duration) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Application_to_Upload_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Application_to_Upload_Duration) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Application_to_Upload_Duration() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Aux start timestamp for the upload step, typed XsDateTime like every other Aux attribute.
    */
   public void setM_Aux_Application_Upload_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Application_Upload_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_Application_Upload_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Application_Upload_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Application_Upload_Start_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * This attribute uses an Hours suffix where most durations say Days, yet all of them are
    * XsDecimal. The type cannot catch a value supplied in the wrong unit.
    */
   public void setM_Upload_to_Manual_Underwriting_Hours(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Upload_to_Manual_Underwriting_Hours) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Upload_to_Manual_Underwriting_Hours(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Upload_to_Manual_Underwriting_Hours) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Upload_to_Manual_Underwriting_Hours() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Second Hours-named duration, with the same XsDecimal type as the Days-named ones. Callers
    * must follow the name to keep units consistent.
    */
   public void setM_Upload_to_In_Process_Duration_Hours(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Upload_to_In_Process_Duration_Hours) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Upload_to_In_Process_Duration_Hours(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Upload_to_In_Process_Duration_Hours) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Upload_to_In_Process_Duration_Hours() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Duration spanning two named states, typed XsDecimal. Its start timestamp counterpart is the
    * Aux in-process attribute declared just below.
    */
   public void setM_In_Process_to_Ready_to_Close_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_In_Process_to_Ready_to_Close_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_In_Process_to_Ready_to_Close_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_In_Process_to_Ready_to_Close_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_In_Process_to_Ready_to_Close_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Aux timestamp for the in-process start, declared with the same set, create and get trio as
    * every other attribute.
    */
   public void setM_Aux_In_Process_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_In_Process_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_In_Process_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_In_Process_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_In_Process_Start_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Duration from manual underwriting to ready-to-close. The matching Aux manual underwriting
    * start time follows just below.
    */
   public void setM_Manual_Underwriting_to_Ready_to_Close_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Manual_Underwriting_to_Ready_to_Close_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Manual_Underwriting_to_Ready_to_Close_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Manual_Underwriting_to_Ready_to_Close_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Manual_Underwriting_to_Ready_to_Close_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setM_Aux_Manual_Underwriting_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Manual_Underwriting_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_Manual_Underwriting_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Manual_Underwriting_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Manual_Underwriting_Start_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Aux timestamp for the ready-for-closing start. Several durations that end at ready-to-close
    * share this stage in their names.
    */
   public void setM_Aux_Ready_for_Closing_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Ready_for_Closing_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_Ready_for_Closing_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Ready_for_Closing_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Ready_for_Closing_Start_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Duration from ready-to-close to closed, as XsDecimal.
    */
   public void setM_Ready_to_Close_to_Closed_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Ready_to_Close_to_Closed_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Ready_to_Close_to_Closed_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Ready_to_Close_to_Closed_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Ready_to_Close_to_Closed_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Application to ready-to-close duration. One of the triggers without last-evaluation accessors
    * carries a matching name, but the interface declares no link between them.
    */
   public void setM_Application_to_Ready_to_Close_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Application_to_Ready_to_Close_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Application_to_Ready_to_Close_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Application_to_Ready_to_Close_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Application_to_Ready_to_Close_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Upload to ready-to-close duration. It is also named in parallel with a trigger below, and the
    * interface states no relationship.
    */
   public void setM_Upload_to_Ready_to_Close_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Upload_to_Ready_to_Close_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Upload_to_Ready_to_Close_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Upload_to_Ready_to_Close_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Upload_to_Ready_to_Close_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Upload to funded duration, typed XsDecimal.
    */
   public void setM_Upload_to_Funded_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Upload_to_Funded_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Upload_to_Funded_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Upload_to_Funded_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Upload_to_Funded_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Application to funded duration, the widest span among the named durations, held as XsDecimal.
    */
   public void setM_Application_to_Funded_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Application_to_Funded_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Application_to_Funded_Duration_Days(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Application_to_Funded_Duration_Days) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Application_to_Funded_Duration_Days() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Completion timestamps such as this one are Aux XsDateTime attributes. They mirror the
    * per-stage Duration_Days decimals by name only.
    */
   public void setM_Aux_Underwriting_Complete_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Underwriting_Complete_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_Underwriting_Complete_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Underwriting_Complete_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Underwriting_Complete_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setM_Aux_Processor_Validator_Complete_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Processor_Validator_Complete_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_Processor_Validator_Complete_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Processor_Validator_Complete_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Processor_Validator_Complete_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Note the name ends in Completed_Time rather than Complete_Time as in its neighbours. Callers
    * must use the exact method names as declared.
    */
   public void setM_Aux_Automated_Loan_Setup_Completed_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Automated_Loan_Setup_Completed_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_Automated_Loan_Setup_Completed_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Automated_Loan_Setup_Completed_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Automated_Loan_Setup_Completed_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Ready-for-funding start timestamp as XsDateTime. The funding handler and funding trigger
    * carry the same stage name.
    */
   public void setM_Aux_Ready_for_Funding_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Ready_for_Funding_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_Ready_for_Funding_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Ready_for_Funding_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Ready_for_Funding_Start_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setM_Aux_Ready_for_Post_Closing_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Ready_for_Post_Closing_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_Ready_for_Post_Closing_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Ready_for_Post_Closing_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Ready_for_Post_Closing_Start_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Ready-for-shipping start timestamp. It is the last attribute in the accessor section.
    */
   public void setM_Aux_Ready_for_Shipping_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Ready_for_Shipping_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createM_Aux_Ready_for_Shipping_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Aux_Ready_for_Shipping_Start_Time) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Ready_for_Shipping_Start_Time() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   //
   // Map firing methods.
   //
 
   public void fireMapMap_53(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Every fireMapMap method takes only the situations list and returns void. The numeric suffixes
    * are declared out of numeric order, so a caller must find a map by its exact name rather than
    * by position.
    */
   public void fireMapMap_54(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_62(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_57(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_55(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * A map method with one of the lower suffixes. Its place among the declarations says nothing
    * about when it runs relative to the others.
    */
   public void fireMapMap_30(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_56(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_40(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_32(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_36(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_45(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_49(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_51(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_73(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_74(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_75(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_76(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_77(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_78(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_79(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_80(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_81(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Suffixes 52, 58 and 59 appear here, well apart from 53 to 57 at the top of the group, which
    * again shows that declaration order does not follow numbering.
    */
   public void fireMapMap_52(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_58(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_59(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_37(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_33(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_41(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_34(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_42(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_38(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Suffixes such as 91, 93 and 94 sit in the middle of the list, while 92 is not declared at
    * all. Numbering gaps therefore do not imply missing calls.
    */
   public void fireMapMap_91(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_43(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_93(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_94(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_46(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_47(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_39(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_35(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_31(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_44(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void fireMapMap_48(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Last map-firing method. Like the rest, it declares OMRuntimeException, so a caller running
    * several maps in turn must decide how a failure in one affects the ones that follow.
    */
   public void fireMapMap_50(List<SituationReference> situations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   //
   // Trigger methods with their last evaluation accessors.
   //
 
   public XsBoolean triggerT_Loan_Setup_Start(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Each trigger in this group has set, create and get methods for a last evaluation of
    * XsBoolean, the same type the trigger returns. This lets a result be stored and read back
    * without any conversion.
    */
   public void setLastEvaluationT_Loan_Setup_Start(XsBoolean lastEvaluationT_Loan_Setup_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createLastEvaluationT_Loan_Setup_Start(XsBoolean lastEvaluationT_Loan_Setup_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean getLastEvaluationT_Loan_Setup_Start() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Triggers take two lists of the same type, situations and otherSituations. Swapping the
    * arguments therefore compiles unnoticed, so callers must pass them in the declared order.
    */
   public XsBoolean triggerT_Closing_Start(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setLastEvaluationT_Closing_Start(XsBoolean lastEvaluationT_Closing_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createLastEvaluationT_Closing_Start(XsBoolean lastEvaluationT_Closing_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean getLastEvaluationT_Closing_Start() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * The trigger that records the duration returns XsBoolean like the others. Its name matches the
    * overall Lending_Process_Duration_Days attribute, though the interface does not connect them.
    */
   public XsBoolean triggerT_Lending_Process_Duration_Recorded(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setLastEvaluationT_Lending_Process_Duration_Recorded(XsBoolean lastEvaluationT_Lending_Process_Duration_Recorded) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createLastEvaluationT_Lending_Process_Duration_Recorded(XsBoolean lastEvaluationT_Lending_Process_Duration_Recorded) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean getLastEvaluationT_Lending_Process_Duration_Recorded() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean triggerT_Processor_Validator_Underwriting_Start(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setLastEvaluationT_Processor_Validator_Underwriting_Start(XsBoolean lastEvaluationT_Processor_Validator_Underwriting_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createLastEvaluationT_Processor_Validator_Underwriting_Start(XsBoolean lastEvaluationT_Processor_Validator_Underwriting_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean getLastEvaluationT_Processor_Validator_Underwriting_Start() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Funding trigger with its own last-evaluation trio, following the same four-method pattern as
    * every trigger in this group.
    */
   public XsBoolean triggerT_Funding_Start(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setLastEvaluationT_Funding_Start(XsBoolean lastEvaluationT_Funding_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createLastEvaluationT_Funding_Start(XsBoolean lastEvaluationT_Funding_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean getLastEvaluationT_Funding_Start() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean triggerT_Post_Closing_Start(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setLastEvaluationT_Post_Closing_Start(XsBoolean lastEvaluationT_Post_Closing_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createLastEvaluationT_Post_Closing_Start(XsBoolean lastEvaluationT_Post_Closing_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean getLastEvaluationT_Post_Closing_Start() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean triggerT_Shipping_Start(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setLastEvaluationT_Shipping_Start(XsBoolean lastEvaluationT_Shipping_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createLastEvaluationT_Shipping_Start(XsBoolean lastEvaluationT_Shipping_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean getLastEvaluationT_Shipping_Start() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Lending process start trigger, the last one with stored last-evaluation accessors. It pairs
    * by name with the process start event handler above.
    */
   public XsBoolean triggerT_Lending_Process_Start(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setLastEvaluationT_Lending_Process_Start(XsBoolean lastEvaluationT_Lending_Process_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void createLastEvaluationT_Lending_Process_Start(XsBoolean lastEvaluationT_Lending_Process_Start) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public XsBoolean getLastEvaluationT_Lending_Process_Start() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   //
   // Trigger methods without last evaluation accessors.
   //
 
   public XsBoolean triggerT_Calculate_Ready_For_Closing(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Unlike the triggers above, the three in this group have no last-evaluation accessors declared
    * here. Their returned XsBoolean is therefore not exposed as a stored attribute through this
    * interface.
    */
   public XsBoolean triggerT_Calculate_Upload_to_Ready_To_Close(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Same two-list signature as every trigger, so the argument-order caution above applies here as
    * well.
    */
   public XsBoolean triggerT_Calculate_Application_to_Ready_to_Close(List<SituationReference> situations, List<SituationReference> otherSituations) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   //
   // Context lifecycle and identity methods.
   //
 
   public java.util.Collection getAllNonTerminatedChildren() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * getAllNonTerminatedChildren, just above, returns a raw java.util.Collection, so the element
    * type is not checked and callers must cast what they take out. This method, by contrast, takes
    * no argument at all, unlike setIsReadyForDeletion below, which accepts any XsBoolean.
    */
   public void setIsReadyForDeletionWrapperToTrue() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Readiness for deletion is read as an XsBoolean wrapper. It can be written either through the
    * no-argument method above or through the setter below.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getIsReadyForDeletion() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setIsReadyForDeletion(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean isReadyForDeletion) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Termination time is declared with both a getter and a setter, each typed XsDateTime.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getTerminationTime() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   public void setTerminationTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime terminationTime) throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * This interface declares only a getter for creation time, so through it the value is
    * read-only.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * Context instance identifier returned as an XsInteger wrapper. It is a separate method from
    * the long-valued identifier below.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID() throws com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

   /**
    * The only method here without a throws clause, so callers need no OMRuntimeException handling.
    * Its primitive long result can never be null, and the interface does not say how it relates to
    * getContextInstanceID.
    */
   public long getPersistentInstanceID();
}

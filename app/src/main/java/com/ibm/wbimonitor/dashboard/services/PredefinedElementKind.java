/*
 * Defines short string codes for predefined elements of processes, activities, structured
 * activities and call actions, such as ids, parent ids, states, times, delay flags and durations.
 * Each code is the initials of its constant name, with the prefix P, A, SA or CA for the element
 * kind. For example, Process_Elapsed_Duration gives PED and Structured_Activity_Working_Duration
 * gives SAWD. The interface is public and its fields are implicitly public static final, so any
 * class can use these codes.
 */
package com.ibm.wbimonitor.dashboard.services;

public interface PredefinedElementKind
{
   static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
                                 + "(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US "
                                 + "Government Users Restricted Rights - Use, duplication or disclosure "
                                 + "restricted by GSA ADP Schedule Contract with IBM Corp.";
   
   static final String Process_Instance_Id = "PII";
   
   static final String Process_Parent_Instance_Id = "PPII";
   
   static final String Process_Instance_Description = "PID";
   
   static final String Process_State = "PS";
   
   static final String Process_Arrival_Time = "PAT";
   
   static final String Process_Start_Time = "PST";
   
   static final String Process_Completion_Time = "PCT";
   
   /**
    * Delay flags spell out DELAYED after the prefix and I, giving PIDELAYED, so they stay distinct
    * from the Process_Instance_Description code PID.
    */
   static final String Process_Isdelayed = "PIDELAYED";
   
   static final String Process_Elapsed_Duration = "PED";
   
   static final String Process_Working_Duration = "PWD";
   
   static final String Process_Instance_Name = "PIN";
   
   static final String Activity_Instance_Id = "AII";
   
   static final String Activity_Parent_Instance_Id = "APII";
   
   static final String Activity_Instance_Description = "AID";
   
   static final String Activity_State = "AS";
   
   static final String Activity_Arrival_Time = "AAT";
   
   static final String Activity_Start_Time = "AST";
   
   static final String Activity_Completion_Time = "ACT";
   
   static final String Activity_Isdelayed = "AIDELAYED";
   
   static final String Activity_Elapsed_Duration = "AED";
   
   static final String Activity_Working_Duration = "AWD";
   
   /**
    * Assigned user codes come in a single form and a list form that differ only by a trailing L,
    * AAU versus AAUL. The same pairing repeats for structured activities as SAAU and SAAUL.
    */
   static final String Activity_Assigned_User = "AAU";
   
   static final String Activity_Assigned_User_List = "AAUL";
   
   /**
    * Counter and business name codes exist only for plain activities; no structured activity or
    * call action code has them.
    */
   static final String Activity_Counter = "AC";
   
   static final String Activity_Business_Name = "ABN";
   
   static final String Structured_Activity_Instance_Id = "SAII";
   
   static final String Structured_Activity_Parent_Instance_Id = "SAPII";
   
   static final String Structured_Activity_Instance_Description = "SAID";
   
   static final String Structured_Activity_State = "SAS";
   
   static final String Structured_Activity_Arrival_Time = "SAAT";
   
   static final String Structured_Activity_Start_Time = "SAST";
   
   static final String Structured_Activity_Completion_Time = "SACT";
   
   static final String Structured_Activity_Isdelayed = "SAIDELAYED";
   
   static final String Structured_Activity_Elapsed_Duration = "SAED";
   
   static final String Structured_Activity_Working_Duration = "SAWD";
   
   static final String Structured_Activity_Assigned_User = "SAAU";
   
   static final String Structured_Activity_Assigned_User_List = "SAAUL";
   
   static final String Call_Action_Instance_Id = "CAII";
   
   static final String Call_Action_Parent_Instance_Id = "CAPII";
   
   static final String Call_Action_Instance_Description = "CAID";
   
   static final String Call_Action_State = "CAS";
   
   static final String Call_Action_Arrival_Time = "CAAT";
   
   static final String Call_Action_Start_Time = "CAST";
   
   static final String Call_Action_Completion_Time = "CACT";
   
   static final String Call_Action_Isdelayed = "CAIDELAYED";
   
   static final String Call_Action_Elapsed_Duration = "CAED";
   
   static final String Call_Action_Working_Duration = "CAWD";
   
   /**
    * Block_Name has no element-kind prefix, so BN is the only code here that does not start with
    * P, A, SA or CA.
    */
   static final String Block_Name = "BN";
   
   /**
    * These four codes pair a call action's called-process entries with a process's caller entries.
    * Every code in this interface is a distinct string, so none can be mistaken for another.
    */
   static final String Call_Action_Called_Process_MC_ID = "CACPMI";
   
   static final String Call_Action_Called_Process_Table_PN = "CACPTP";
   
   static final String Process_Caller_MC_ID = "PCMI";
   
   static final String Process_Caller_Table_PN = "PCTP";
}

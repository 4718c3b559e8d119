<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model IncidentProblemManagementMM (version 20091109201710) as its generated code implements it: the monitoring contexts of
     mc.Base* and mc.persistence.Bean* with their keys, metrics, counters, stopwatches, triggers and inbound events. The
     deployment stores it with the version in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm" xmlns:xs="http://www.w3.org/2001/XMLSchema"
  id="IncidentProblemManagementMM" displayName="IncidentProblemManagementMM" timestamp="2009-11-09T20:17:10Z">
  <monitorDetailsModel id="IncidentProblemManagementMM" displayName="IncidentProblemManagementMM">
    <monitoringContext id="IncidentProblemManagementProcess" displayName="IncidentProblemManagementProcess">
      <trigger id="IncidentProblemManagementProcess_Termination_Trigger" displayName="IncidentProblemManagementProcess Termination Trigger" isRepeatable="false"/>
      <trigger id="Diagnose_Trouble_Exit_Trigger" displayName="Diagnose Trouble Exit Trigger" isRepeatable="true"/>
      <trigger id="Detect_Trouble_Exit_Trigger" displayName="Detect Trouble Exit Trigger" isRepeatable="true"/>
      <trigger id="Close_Trouble_Exit_Trigger" displayName="Close Trouble Exit Trigger" isRepeatable="true"/>
      <trigger id="Incident_Problem_Management_Exit_Trigger" displayName="Incident Problem Management Exit Trigger" isRepeatable="false"/>
      <trigger id="Fix_Trouble_Entry_Trigger" displayName="Fix Trouble Entry Trigger" isRepeatable="false"/>
      <inboundEvent id="IncidentProblemManagementProcessENTRY" displayName="IncidentProblemManagementProcessENTRY"/>
      <inboundEvent id="IncidentProblemManagementProcessEXIT" displayName="IncidentProblemManagementProcessEXIT"/>
      <inboundEvent id="IncidentProblemManagementProcessTERMINATED" displayName="IncidentProblemManagementProcessTERMINATED"/>
      <inboundEvent id="Incident_And_Problem_ManagementENTRY" displayName="Incident And Problem ManagementENTRY"/>
      <inboundEvent id="Incident_And_Problem_ManagementEXIT" displayName="Incident And Problem ManagementEXIT"/>
      <inboundEvent id="Incident_And_Problem_ManagementWI_CREATED" displayName="Incident And Problem ManagementWI CREATED"/>
      <inboundEvent id="Detect_TroubleENTRY" displayName="Detect TroubleENTRY"/>
      <inboundEvent id="Detect_TroubleEXIT" displayName="Detect TroubleEXIT"/>
      <inboundEvent id="Enrich_TroubleENTRY" displayName="Enrich TroubleENTRY"/>
      <inboundEvent id="Enrich_TroubleEXIT" displayName="Enrich TroubleEXIT"/>
      <inboundEvent id="Diagnose_TroubleENTRY" displayName="Diagnose TroubleENTRY"/>
      <inboundEvent id="Diagnose_TroubleEXIT" displayName="Diagnose TroubleEXIT"/>
      <inboundEvent id="Fix_TroubleENTRY" displayName="Fix TroubleENTRY"/>
      <inboundEvent id="Fix_TroubleEXIT" displayName="Fix TroubleEXIT"/>
      <inboundEvent id="VerifyTroubleENTRY" displayName="VerifyTroubleENTRY"/>
      <inboundEvent id="VerifyTroubleEXIT" displayName="VerifyTroubleEXIT"/>
      <inboundEvent id="Close_TroubleENTRY" displayName="Close TroubleENTRY"/>
      <inboundEvent id="Close_TroubleEXIT" displayName="Close TroubleEXIT"/>
      <inboundEvent id="Incident_And_Problem_Management_ReplyENTRY" displayName="Incident And Problem Management ReplyENTRY"/>
      <inboundEvent id="Incident_And_Problem_Management_ReplyEXIT" displayName="Incident And Problem Management ReplyEXIT"/>
      <metric id="IncidentProblemManagementProcess_Instance_ID" displayName="IncidentProblemManagementProcess Instance ID" type="xs:string" isPartOfKey="true"/>
      <metric id="Detect_Trouble_Process" displayName="Detect Trouble Process" type="xs:string"/>
      <metric id="Enrich_Trouble_Process" displayName="Enrich Trouble Process" type="xs:string"/>
      <metric id="Diagnose_Trouble_Process" displayName="Diagnose Trouble Process" type="xs:string"/>
      <metric id="Fix_Trouble_Process" displayName="Fix Trouble Process" type="xs:string"/>
      <metric id="Verify_Trouble_Process" displayName="Verify Trouble Process" type="xs:string"/>
      <metric id="Close_Trouble_Process" displayName="Close Trouble Process" type="xs:string"/>
      <metric id="Number_Of_Trouble_Ticket" displayName="Number Of Trouble Ticket" type="xs:integer"/>
      <metric id="Trouble_Ticket_Creation_Date" displayName="Trouble Ticket Creation Date" type="xs:dateTime"/>
      <metric id="Trouble_Type" displayName="Trouble Type" type="xs:string"/>
      <metric id="Trouble_Ticket" displayName="Trouble Ticket" type="xs:string"/>
      <metric id="Trouble_Ticket_Status" displayName="Trouble Ticket Status" type="xs:string"/>
      <metric id="Trouble_Ticket_CFS" displayName="Trouble Ticket CFS" type="xs:integer"/>
      <metric id="Trouble_Ticket_Close_Exit_Time" displayName="Trouble Ticket Close Exit Time" type="xs:dateTime"/>
      <metric id="Diagnose_Trouble_Exit_Time" displayName="Diagnose Trouble Exit Time" type="xs:dateTime"/>
      <metric id="MTTF" displayName="MTTF" type="xs:duration"/>
      <metric id="Trouble_Ticket_Close_Time" displayName="Trouble Ticket Close Time" type="xs:duration"/>
      <stopwatch id="Time_Spent_On_Diagnosis" displayName="Time Spent On Diagnosis" type="xs:duration"/>
    </monitoringContext>
    <monitoringContext id="EnrichNetworkTroubleProcess" displayName="EnrichNetworkTroubleProcess">
      <trigger id="Execute_Test_Exit_Trigger" displayName="Execute Test Exit Trigger" isRepeatable="true"/>
      <inboundEvent id="EnrichNetworkTroubleProcessENTRY" displayName="EnrichNetworkTroubleProcessENTRY"/>
      <inboundEvent id="EnrichNetworkTroubleProcessEXIT" displayName="EnrichNetworkTroubleProcessEXIT"/>
      <inboundEvent id="Execute_TestENTRY" displayName="Execute TestENTRY"/>
      <inboundEvent id="Execute_TestEXIT" displayName="Execute TestEXIT"/>
      <inboundEvent id="Variation__Enrich_Network_Trouble_ReplyENTRY" displayName="Variation  Enrich Network Trouble ReplyENTRY"/>
      <inboundEvent id="Variation__Enrich_Network_Trouble_ReplyEXIT" displayName="Variation  Enrich Network Trouble ReplyEXIT"/>
      <metric id="EnrichNetworkTroubleProcess_Instance_ID" displayName="EnrichNetworkTroubleProcess Instance ID" type="xs:string" isPartOfKey="true"/>
      <metric id="Number_Of_Valid_Diagnosis_By_Rules_Engine" displayName="Number Of Valid Diagnosis By Rules Engine" type="xs:integer"/>
    </monitoringContext>
    <monitoringContext id="Fix_Network_Trouble" displayName="Fix Network Trouble">
      <trigger id="Fix_Network_Trouble_User_Assignment_Trigger" displayName="Fix Network Trouble User Assignment Trigger" isRepeatable="true"/>
      <inboundEvent id="Fix_Network_TroubleASSIGNED" displayName="Fix Network TroubleASSIGNED"/>
      <inboundEvent id="Fix_Network_TroubleCREATED" displayName="Fix Network TroubleCREATED"/>
      <metric id="Fix_Network_Trouble_Instance_ID" displayName="Fix Network Trouble Instance ID" type="xs:string" isPartOfKey="true"/>
      <metric id="Fix_Network_Trouble_Process_Instance_ID" displayName="Fix Network Trouble Process Instance ID" type="xs:string" isPartOfKey="true"/>
      <metric id="Trouble_Ticket_By_Field_Technician" displayName="Trouble Ticket By Field Technician" type="xs:string"/>
    </monitoringContext>
    <monitoringContext id="VerifyNetworkTroubleProcess" displayName="VerifyNetworkTroubleProcess">
      <trigger id="Verify_Trouble_Ticket_Assignment_Trigger" displayName="Verify Trouble Ticket Assignment Trigger" isRepeatable="true"/>
      <trigger id="Verify_Trouble_Ticket_Exit_Trigger" displayName="Verify Trouble Ticket Exit Trigger" isRepeatable="true"/>
      <inboundEvent id="VerifyNetworkTroubleProcessENTRY" displayName="VerifyNetworkTroubleProcessENTRY"/>
      <inboundEvent id="VerifyNetworkTroubleProcessEXIT" displayName="VerifyNetworkTroubleProcessEXIT"/>
      <inboundEvent id="Variation__Verify_Network_TroubleENTRY" displayName="Variation  Verify Network TroubleENTRY"/>
      <inboundEvent id="Variation__Verify_Network_TroubleEXIT" displayName="Variation  Verify Network TroubleEXIT"/>
      <inboundEvent id="Verify_By_NOC_TechnicianASSIGNED" displayName="Verify By NOC TechnicianASSIGNED"/>
      <inboundEvent id="Verify_By_NOC_TechnicianCREATED" displayName="Verify By NOC TechnicianCREATED"/>
      <inboundEvent id="Verify_By_NOC_TechnicianEXIT" displayName="Verify By NOC TechnicianEXIT"/>
      <inboundEvent id="Variation__Verify_Network_Trouble_ReplyENTRY" displayName="Variation  Verify Network Trouble ReplyENTRY"/>
      <inboundEvent id="Variation__Verify_Network_Trouble_ReplyEXIT" displayName="Variation  Verify Network Trouble ReplyEXIT"/>
      <metric id="VerifyNetworkTroubleProcess_Instance_ID" displayName="VerifyNetworkTroubleProcess Instance ID" type="xs:string" isPartOfKey="true"/>
      <metric id="Trouble_Tickets_Verified_By_Technician" displayName="Trouble Tickets Verified By Technician" type="xs:string"/>
      <metric id="Number_Of_Verified_Trouble_Tickets" displayName="Number Of Verified Trouble Tickets" type="xs:integer"/>
    </monitoringContext>
  </monitorDetailsModel>
</mm:monitor>

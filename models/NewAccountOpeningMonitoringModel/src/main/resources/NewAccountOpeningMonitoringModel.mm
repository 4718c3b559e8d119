<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model NewAccountOpeningMonitoringModel (version 20110507121923) as its generated code implements it: the monitoring contexts of
     mc.Base* and mc.persistence.Bean* with their keys, metrics, counters, stopwatches, triggers and inbound events. The
     deployment stores it with the version in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm" xmlns:xs="http://www.w3.org/2001/XMLSchema"
  id="NewAccountOpeningMonitoringModel" displayName="NewAccountOpeningMonitoringModel" timestamp="2011-05-07T12:19:23Z">
  <monitorDetailsModel id="NewAccountOpeningMonitoringModel" displayName="NewAccountOpeningMonitoringModel">
    <monitoringContext id="New_Account_Opening" displayName="New Account Opening">
      <trigger id="Bmon_Termination_Trigger" displayName="Bmon Termination Trigger" isRepeatable="false">
        <evaluationTime days="1"/>
      </trigger>
      <inboundEvent id="Open_New_Account_Start_Event_Event" displayName="Open New Account Start Event Event"/>
      <inboundEvent id="Submit_And_Accept_Arrangement_Start_Approval_Process_Event" displayName="Submit And Accept Arrangement Start Approval Process Event"/>
      <inboundEvent id="Submit_And_Accept_Arrangement_End_Approval_Process_Event" displayName="Submit And Accept Arrangement End Approval Process Event"/>
      <inboundEvent id="Submit_And_Accept_Arrangement_STP_Event" displayName="Submit And Accept Arrangement STP Event"/>
      <inboundEvent id="Open_New_Account_New_Account_Opening_Porcessed_Event" displayName="Open New Account New Account Opening Porcessed Event"/>
      <inboundEvent id="Open_New_Account_Arrangement_Activated_Event" displayName="Open New Account Arrangement Activated Event"/>
      <inboundEvent id="Open_New_Account_Event_Start_Event" displayName="Open New Account Event Start Event"/>
      <metric id="Starting_Process_Instance_ID" displayName="Starting Process Instance ID" type="xs:string" isPartOfKey="true"/>
      <metric id="Bmon_Termination_Metric" displayName="Bmon Termination Metric" type="xs:dateTime"/>
      <metric id="Bmon_F_StartTime__OpenNewAccountTrackingGroup_" displayName="Bmon F StartTime  OpenNewAccountTrackingGroup " type="xs:dateTime"/>
      <metric id="Bmon_F_StartTimeForApproval__SATrackingGroup_" displayName="Bmon F StartTimeForApproval  SATrackingGroup " type="xs:dateTime"/>
      <metric id="Bmon_F_StopTimeForApproval__SATrackingGroup_" displayName="Bmon F StopTimeForApproval  SATrackingGroup " type="xs:dateTime"/>
      <metric id="Bmon_F_PathStatus__SATrackingGroup_" displayName="Bmon F PathStatus  SATrackingGroup " type="xs:string" maxStringLength="512"/>
      <metric id="Bmon_F_Status__SATrackingGroup_" displayName="Bmon F Status  SATrackingGroup " type="xs:string" maxStringLength="512"/>
      <metric id="Bmon_F_Status__OpenNewAccountTrackingGroup_" displayName="Bmon F Status  OpenNewAccountTrackingGroup " type="xs:string" maxStringLength="512"/>
      <metric id="Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_" displayName="Bmon F NumberOfAccountProcessed  OpenNewAccountTrackingGroup " type="xs:decimal"/>
      <metric id="Bmon_F_EndTime__OpenNewAccountTrackingGroup_" displayName="Bmon F EndTime  OpenNewAccountTrackingGroup " type="xs:dateTime"/>
      <metric id="Bmon_F_AccountType__OpenNewAccountTrackingGroup_" displayName="Bmon F AccountType  OpenNewAccountTrackingGroup " type="xs:string" maxStringLength="512"/>
      <metric id="Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_" displayName="Bmon F ResidentialState  OpenNewAccountTrackingGroup " type="xs:string" maxStringLength="512"/>
      <metric id="Bmon_Ti_Aux_ProcessingTime_End_Point" displayName="Bmon Ti Aux ProcessingTime End Point" type="xs:dateTime"/>
      <metric id="Bmon_Ti_Aux_ProcessingTime_Start_Point" displayName="Bmon Ti Aux ProcessingTime Start Point" type="xs:dateTime"/>
      <metric id="Bmon_Ti_ProcessingTime" displayName="Bmon Ti ProcessingTime" type="xs:duration"/>
      <metric id="Bmon_Ti_Aux_TurnedAroundTime_Start_Point" displayName="Bmon Ti Aux TurnedAroundTime Start Point" type="xs:dateTime"/>
      <metric id="Bmon_Ti_Aux_TurnedAroundTime_End_Point" displayName="Bmon Ti Aux TurnedAroundTime End Point" type="xs:dateTime"/>
      <metric id="Bmon_Ti_TurnedAroundTime" displayName="Bmon Ti TurnedAroundTime" type="xs:duration"/>
      <metric id="Snapshot_ID" displayName="Snapshot ID" type="xs:string"/>
    </monitoringContext>
  </monitorDetailsModel>
</mm:monitor>

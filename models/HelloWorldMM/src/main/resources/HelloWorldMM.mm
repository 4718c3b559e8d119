<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model HelloWorldMM (version 20080121000000) as its generated code implements it: the monitoring contexts of
     mc.Base* and mc.persistence.Bean* with their keys, metrics, counters, stopwatches, triggers and inbound events. The
     deployment stores it with the version in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm" xmlns:xs="http://www.w3.org/2001/XMLSchema"
  id="HelloWorldMM" displayName="HelloWorldMM" timestamp="2008-01-21T00:00:00Z">
  <monitorDetailsModel id="HelloWorldMM" displayName="HelloWorldMM">
    <monitoringContext id="HelloWorldProcess" displayName="HelloWorldProcess">
      <trigger id="HelloWorldProcess_Termination_Trigger" displayName="HelloWorldProcess Termination Trigger" isRepeatable="false"/>
      <inboundEvent id="HelloWorldProcessENTRY" displayName="HelloWorldProcessENTRY"/>
      <inboundEvent id="HelloWorldProcessRESTARTED" displayName="HelloWorldProcessRESTARTED"/>
      <inboundEvent id="HelloWorldProcessEXIT" displayName="HelloWorldProcessEXIT"/>
      <inboundEvent id="HelloWorldProcessSUSPENDED" displayName="HelloWorldProcessSUSPENDED"/>
      <inboundEvent id="HelloWorldProcessRESUMED" displayName="HelloWorldProcessRESUMED"/>
      <inboundEvent id="HelloWorldProcessTERMINATED" displayName="HelloWorldProcessTERMINATED"/>
      <inboundEvent id="HelloWorldProcessTERMINATING" displayName="HelloWorldProcessTERMINATING"/>
      <inboundEvent id="HelloWorldProcessDELETED" displayName="HelloWorldProcessDELETED"/>
      <inboundEvent id="HelloWorldProcessFAILING" displayName="HelloWorldProcessFAILING"/>
      <inboundEvent id="HelloWorldProcessFAILED" displayName="HelloWorldProcessFAILED"/>
      <inboundEvent id="HelloWorldProcessCOMPENSATING" displayName="HelloWorldProcessCOMPENSATING"/>
      <inboundEvent id="HelloWorldProcessCOMPENSATED" displayName="HelloWorldProcessCOMPENSATED"/>
      <inboundEvent id="HelloWorldProcessCOMPFAILED" displayName="HelloWorldProcessCOMPFAILED"/>
      <inboundEvent id="HelloWorldProcessCORRELATION" displayName="HelloWorldProcessCORRELATION"/>
      <inboundEvent id="HelloWorldProcessWI_CREATED" displayName="HelloWorldProcessWI CREATED"/>
      <inboundEvent id="HelloWorldProcessWI_DELETED" displayName="HelloWorldProcessWI DELETED"/>
      <inboundEvent id="HelloWorldProcessWI_TRANSFERRED" displayName="HelloWorldProcessWI TRANSFERRED"/>
      <inboundEvent id="HelloWorldProcessEV_ESCALATED" displayName="HelloWorldProcessEV ESCALATED"/>
      <inboundEvent id="HelloWorldProcessEV_RECEIVED" displayName="HelloWorldProcessEV RECEIVED"/>
      <inboundEvent id="HelloWorldProcessPA_CHANGED" displayName="HelloWorldProcessPA CHANGED"/>
      <inboundEvent id="InputMsgCHANGED" displayName="InputMsgCHANGED"/>
      <metric id="HelloWorldProcess_Instance_ID" displayName="HelloWorldProcess Instance ID" type="xs:string" isPartOfKey="true"/>
      <metric id="HelloWorldProcess_Start_Time" displayName="HelloWorldProcess Start Time" type="xs:dateTime"/>
      <metric id="HelloWorldProcess_End_Time" displayName="HelloWorldProcess End Time" type="xs:dateTime"/>
      <metric id="HelloWorldProcess_State" displayName="HelloWorldProcess State" type="xs:string"/>
      <metric id="HelloWorldProcess_Name" displayName="HelloWorldProcess Name" type="xs:string"/>
      <stopwatch id="HelloWorldProcess_Elapsed_Duration" displayName="HelloWorldProcess Elapsed Duration" type="xs:duration"/>
      <stopwatch id="HelloWorldProcess_Working_Duration" displayName="HelloWorldProcess Working Duration" type="xs:duration"/>
      <stopwatch id="HelloWorldProcess_Elapsed_Duration_for_KPI" displayName="HelloWorldProcess Elapsed Duration for KPI" type="xs:duration"/>
      <stopwatch id="HelloWorldProcess_Elapsed_Duration_for_Measure" displayName="HelloWorldProcess Elapsed Duration for Measure" type="xs:duration"/>
      <stopwatch id="HelloWorldProcess_Working_Duration_for_KPI" displayName="HelloWorldProcess Working Duration for KPI" type="xs:duration"/>
      <stopwatch id="HelloWorldProcess_Working_Duration_for_Measure" displayName="HelloWorldProcess Working Duration for Measure" type="xs:duration"/>
    </monitoringContext>
  </monitorDetailsModel>
</mm:monitor>

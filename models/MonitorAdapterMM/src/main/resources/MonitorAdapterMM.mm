<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model MonitorAdapterMM (version 1170240826 of the legacy engine, 2007-01-31T10:53:46) as its generated code
     implements it: the monitoring context of mc.v1170240826.MonitorAdapterMM_MCBean with its key, metrics, triggers and
     inbound events. The deployment stores it with the version in the lifecycle repository and imports it into the
     monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm" xmlns:xs="http://www.w3.org/2001/XMLSchema"
  id="MonitorAdapterMM" displayName="MonitorAdapterMM" timestamp="2007-01-31T10:53:46">
  <monitorDetailsModel id="MonitorAdapterMM" displayName="MonitorAdapterMM">
    <monitoringContext id="MonitorAdapterMM" displayName="MonitorAdapterMM">
      <trigger id="BeforeFilter_Trigger" displayName="BeforeFilter Trigger"/>
      <trigger id="AfterFilter_Trigger" displayName="AfterFilter Trigger"/>
      <trigger id="JDBCInbound_Entry_Trigger" displayName="JDBCInbound Entry Trigger"/>
      <trigger id="MonitorAdapterMM_Termination_Trigger" displayName="MonitorAdapterMM Termination Trigger"/>
      <inboundEvent id="InboundEvent_0" displayName="InboundEvent 0"/>
      <inboundEvent id="InboundEvent_1" displayName="InboundEvent 1"/>
      <inboundEvent id="InboundEvent_2" displayName="InboundEvent 2"/>
      <inboundEvent id="EE_BeforeFilter_Data" displayName="EE BeforeFilter Data"/>
      <inboundEvent id="EE_AfterFilter_Data" displayName="EE AfterFilter Data"/>
      <metric id="MonitorAdapterMM_Key" displayName="MonitorAdapterMM Key" type="xs:string" isPartOfKey="true"/>
      <metric id="CCode_Metric" displayName="CCode Metric" type="xs:string"/>
      <metric id="FName_Metric" displayName="FName Metric" type="xs:string"/>
      <metric id="LName_Metric" displayName="LName Metric" type="xs:string"/>
      <metric id="Is_Gold_Customer_Metric" displayName="Is Gold Customer Metric" type="xs:boolean"/>
    </monitoringContext>
  </monitorDetailsModel>
</mm:monitor>

<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model OrderHandlingMM (version 20110211210548) as its generated code implements it: the monitoring contexts of
     mc.Base* and mc.persistence.Bean* with their keys, metrics, counters, stopwatches, triggers and inbound events. The
     deployment stores it with the version in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm" xmlns:xs="http://www.w3.org/2001/XMLSchema"
  id="OrderHandlingMM" displayName="OrderHandlingMM" timestamp="2011-02-11T21:05:48Z">
  <monitorDetailsModel id="OrderHandlingMM" displayName="OrderHandlingMM">
    <monitoringContext id="Order_Handling" displayName="Order Handling">
      <trigger id="Bmon_Termination_Trigger" displayName="Bmon Termination Trigger" isRepeatable="false">
        <evaluationTime days="1"/>
      </trigger>
      <trigger id="Order_Handling_Submitted_Trigger" displayName="Order Handling Submitted Trigger" isRepeatable="true"/>
      <inboundEvent id="Order_Handling_Order_Status_Event" displayName="Order Handling Order Status Event"/>
      <inboundEvent id="Order_Handling_Order_Completed_Event" displayName="Order Handling Order Completed Event"/>
      <inboundEvent id="Order_Handling_Order_Submitted_Event" displayName="Order Handling Order Submitted Event"/>
      <inboundEvent id="Order_Handling_Order_Status_Event2" displayName="Order Handling Order Status Event2"/>
      <inboundEvent id="Order_Handling_Order_Completed_Event2" displayName="Order Handling Order Completed Event2"/>
      <inboundEvent id="Order_Handling_Order_Submitted_Event2" displayName="Order Handling Order Submitted Event2"/>
      <metric id="Starting_Process_Instance_ID" displayName="Starting Process Instance ID" type="xs:string" isPartOfKey="true"/>
      <metric id="Bmon_Termination_Metric" displayName="Bmon Termination Metric" type="xs:dateTime"/>
      <metric id="Bmon_OrderStatus" displayName="Bmon OrderStatus" type="xs:string" maxStringLength="512"/>
      <metric id="Bmon_OrderRequestedDate" displayName="Bmon OrderRequestedDate" type="xs:dateTime"/>
      <metric id="Bmon_ProductName" displayName="Bmon ProductName" type="xs:string" maxStringLength="512"/>
      <metric id="Bmon_StateName" displayName="Bmon StateName" type="xs:string" maxStringLength="512"/>
      <metric id="Bmon_NumberOfReceivedOrders" displayName="Bmon NumberOfReceivedOrders" type="xs:decimal"/>
      <metric id="Bmon_Event_Name" displayName="Bmon Event Name" type="xs:string"/>
      <metric id="Snapshot_ID" displayName="Snapshot ID" type="xs:string"/>
      <metric id="Snapshot_Name" displayName="Snapshot Name" type="xs:string"/>
      <metric id="Mobile_CA_Orders" displayName="Mobile CA Orders" type="xs:integer"/>
      <metric id="Mobile_TX_Orders" displayName="Mobile TX Orders" type="xs:integer"/>
      <metric id="Mobile_NY_Orders" displayName="Mobile NY Orders" type="xs:integer"/>
      <metric id="Mobile_MT_Orders" displayName="Mobile MT Orders" type="xs:integer"/>
      <metric id="Mobile_AZ_Orders" displayName="Mobile AZ Orders" type="xs:integer"/>
      <metric id="Wireless_AZ_Orders" displayName="Wireless AZ Orders" type="xs:integer"/>
      <metric id="Wireless_CA_Orders" displayName="Wireless CA Orders" type="xs:integer"/>
      <metric id="Wireless_NY_Orders" displayName="Wireless NY Orders" type="xs:integer"/>
      <metric id="Wireless_TX_Orders" displayName="Wireless TX Orders" type="xs:integer"/>
      <metric id="Wireless_MT_Orders" displayName="Wireless MT Orders" type="xs:integer"/>
      <stopwatch id="Order_Handling_Completion_Duration" displayName="Order Handling Completion Duration" type="xs:duration"/>
    </monitoringContext>
  </monitorDetailsModel>
</mm:monitor>

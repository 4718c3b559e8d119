<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model the vehicle model's code was generated from (version 20150508200906): its monitoring context with
     the key, metrics, counter, triggers and inbound event of mc.persistence.BeanVehicle_On_Route and mc.BaseVehicle_On_Route.
     Its dimensional model: the context's cube (instances and off-route counts by route and by on-route flag), whose cube
     views the data mart generator writes (META-INF/cubes).
     The deployment stores it in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm" xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:cbe="http://www.ibm.com/AC/commonbaseevent1_0_1"
  id="ita_sample_vehicle_monitor_model" displayName="ita_sample_vehicle_monitor_model" timestamp="2015-05-08T20:09:06Z">
  <monitorDetailsModel id="ita_sample_vehicle_monitor_model" displayName="ita_sample_vehicle_monitor_model">
    <monitoringContext id="Vehicle_On_Route" displayName="Vehicle On Route">
      <trigger id="Off_Route_Trigger" displayName="Off Route Trigger" isRepeatable="true"/>
      <trigger id="Off_Route_Counter_Reset_Trigger" displayName="Off Route Counter Reset Trigger" isRepeatable="true">
        <evaluationTime days="1"/>
      </trigger>
      <inboundEvent id="Vehicle_On_Route_Inbound_Event" displayName="Vehicle On Route Inbound Event" rootElement="cbe:CommonBaseEvent"/>
      <metric id="Vehicle_On_Route_Key" displayName="Vehicle On Route Key" type="xs:integer" isPartOfKey="true"/>
      <metric id="Vehicle_ID" displayName="Vehicle ID" type="xs:integer"/>
      <metric id="Vehicle_On_Route" displayName="Vehicle On Route" type="xs:string" maxStringLength="1"/>
      <metric id="Route_ID" displayName="Route ID" type="xs:integer"/>
      <metric id="Last_Update_Time" displayName="Last Update Time" type="xs:dateTime"/>
      <metric id="Vehicle_External_ID" displayName="Vehicle External ID" type="xs:string" maxStringLength="1024"/>
      <metric id="Vehicle_Reg_Number" displayName="Vehicle Reg Number" type="xs:string"/>
      <metric id="Vehicle_Status" displayName="Vehicle Status" type="xs:string" maxStringLength="20"/>
      <metric id="Route_External_ID" displayName="Route External ID" type="xs:string" maxStringLength="1024"/>
      <metric id="Route_Name" displayName="Route Name" type="xs:string" maxStringLength="1024"/>
      <metric id="Next_Arrival_Stop_Name" displayName="Next Arrival Stop Name" type="xs:string" maxStringLength="1024"/>
      <metric id="Next_Arrival_Stop_ID" displayName="Next Arrival Stop ID" type="xs:integer"/>
      <metric id="Next_Arrival_Stop_Ext_ID" displayName="Next Arrival Stop Ext ID" type="xs:string" maxStringLength="1024"/>
      <metric id="Line_Name" displayName="Line Name" type="xs:string" maxStringLength="1024"/>
      <metric id="Line_External_ID" displayName="Line External ID" type="xs:string" maxStringLength="1024"/>
      <metric id="Line_ID" displayName="Line ID" type="xs:integer"/>
      <metric id="Vehicle_Off_Route" displayName="Vehicle Off Route" type="xs:string" maxStringLength="1"/>
      <counter id="Off_Route_Counter" displayName="Off Route Counter" type="xs:integer">
        <incrementedWhen ref="Off_Route_Trigger"/>
        <setToZeroWhen ref="Off_Route_Counter_Reset_Trigger"/>
      </counter>
    </monitoringContext>
  </monitorDetailsModel>
  <dimensionalModel id="ita_sample_vehicle_monitor_model" displayName="ita_sample_vehicle_monitor_model">
    <cube id="Vehicle_On_Route_Cube" displayName="Vehicle On Route Cube" monitoringContext="Vehicle_On_Route">
      <measure id="Off_Route_Count" displayName="Off Route Count" aggregationType="sum" source="Off_Route_Counter"/>
      <dimension id="Route" displayName="Route">
        <attribute id="Route_Name" displayName="Route Name" attributeSource="Route_Name" level="1"/>
      </dimension>
      <dimension id="On_Route" displayName="On Route">
        <attribute id="Vehicle_On_Route" displayName="Vehicle On Route" attributeSource="Vehicle_On_Route" level="1"/>
      </dimension>
    </cube>
  </dimensionalModel>
</mm:monitor>

<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model of NewAccountOpeningMonitoringModel version 20110507121923 as far as its generated code gives it: its id and timestamp. The
     deployment stores it with the version in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm"
  id="NewAccountOpeningMonitoringModel" displayName="NewAccountOpeningMonitoringModel" timestamp="2011-05-07T12:19:23">
  <monitorDetailsModel id="NewAccountOpeningMonitoringModel" displayName="NewAccountOpeningMonitoringModel"/>
</mm:monitor>

<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model of IncidentProblemManagementMM version 20091109201710 as far as its generated code gives it: its id and timestamp. The
     deployment stores it with the version in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm"
  id="IncidentProblemManagementMM" displayName="IncidentProblemManagementMM" timestamp="2009-11-09T20:17:10">
  <monitorDetailsModel id="IncidentProblemManagementMM" displayName="IncidentProblemManagementMM"/>
</mm:monitor>

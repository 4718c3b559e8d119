<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model of MonitorAdapterMM version 1170240826 as far as its generated code gives it: its id and timestamp. The
     deployment stores it with the version in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm"
  id="MonitorAdapterMM" displayName="MonitorAdapterMM" timestamp="2007-01-31T10:53:46">
  <monitorDetailsModel id="MonitorAdapterMM" displayName="MonitorAdapterMM"/>
</mm:monitor>

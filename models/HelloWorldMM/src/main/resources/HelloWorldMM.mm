<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model of HelloWorldMM version 20080121000000 as far as its generated code gives it: its id and timestamp. The
     deployment stores it with the version in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm"
  id="HelloWorldMM" displayName="HelloWorldMM" timestamp="2008-01-21T00:00:00">
  <monitorDetailsModel id="HelloWorldMM" displayName="HelloWorldMM"/>
</mm:monitor>

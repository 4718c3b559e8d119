<?xml version="1.0" encoding="UTF-8"?>
<!-- The monitor model of OrderHandlingMM version 20110211210548 as far as its generated code gives it: its id and timestamp. The
     deployment stores it with the version in the lifecycle repository and imports it into the monitor repository. -->
<mm:monitor xmlns:mm="http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm"
  id="OrderHandlingMM" displayName="OrderHandlingMM" timestamp="2011-02-11T21:05:48">
  <monitorDetailsModel id="OrderHandlingMM" displayName="OrderHandlingMM"/>
</mm:monitor>

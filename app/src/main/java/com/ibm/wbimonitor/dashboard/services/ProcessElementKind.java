/*
 * Names the kinds of element a process model can hold, as lowercase string values that only this
 * package can see. They fall into groups: calls, loops and subprocesses, tasks and events,
 * decisions, joins and forks, repositories, and maps.
 */
package com.ibm.wbimonitor.dashboard.services;

interface ProcessElementKind
{
   static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
                                 + "(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US "
                                 + "Government Users Restricted Rights - Use, duplication or disclosure "
                                 + "restricted by GSA ADP Schedule Contract with IBM Corp.";
   
   static final String PROCESS                   = "process";
   /**
    * Several values contain spaces, so any comparison against them must use the full phrase
    * exactly as written, spaces and case included.
    */
   static final String PROCESS_CALL              = "process call";
   static final String SERIVCE_CALL              = "service call";
   static final String TASK_CALL                 = "task call";
   
   static final String SUBPROCESS                = "subprocess";
   static final String DO_WHILE_LOOP             = "do while";
   static final String WHILE_LOOP                = "while loop";
   static final String FOR_LOOP                  = "for loop";
   
   static final String TASK                      = "task";
   static final String NOTIFICATION_BROADCASTER  = "notification broadcaster";
   /**
    * Values are kept exactly as spelled here, so text compared with them must match that spelling
    * letter for letter.
    */
   static final String NOTIFICATION_RECIEVER     = "notification reciever";
   static final String OBSERVER                  = "observer";
   static final String TIMER                     = "timer";
   
   static final String SIMPLEDECISION            = "simple decision";
   static final String MULTIPLE_CHOICE_DECISION  = "multiple choice decision";
   
   static final String JOIN                      = "join";
   static final String FORK                      = "fork";
   
   static final String LOCAL_REPOSITORY          = "local repository";
   static final String GLOBAL_REPOSITORY         = "global repository";
   
   static final String MAP                       = "map";
}

/*
 * Holds the strings shown for one dead queue entry: model name, unrecoverable events, failed time
 * and application reference id. These sit on top of AbstractDetailForm, with a constant naming the
 * session attribute key for the form. The setters for model name, events and failed time turn null
 * into an empty string, so those getters return "" rather than null.
 */
package com.ibm.wbimonitor.admin.deadq.model;

import com.ibm.ws.console.core.form.AbstractDetailForm;

public class DeadQModelDetailForm extends AbstractDetailForm {

   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
   
   private static final long serialVersionUID = -6614424123426498429L;
   
   public static final String DEADQ_DETAIL_FORM_SESSION_KEY = "deadQModelDetailForm";
   
   private String contextId          = "";
   private String modelName          = "";
   private String applicationRefId   = "";
   
   public String getApplicationRefId() {
      return applicationRefId;
   }
   /**
    * Unlike the other setters, this one stores null as given, so getApplicationRefId can return
    * null after this call.
    */
   public void setApplicationRefId(String idIn) {
      applicationRefId = idIn;
   }
   
   public String getModelName() {
      return modelName;
   }
   public void setModelName(String in) {
      if (in == null) {
         modelName = "";
      } else {
         modelName = in;
      }
   }
   
   private String unrecoverableEvents = "";
   
   public String getUnrecoverableEvents(){
      return unrecoverableEvents;
   }
   
   public void setUnrecoverableEvents(String in) {
      if (in == null) {
         unrecoverableEvents = "";
      } else {
         unrecoverableEvents = in;
      }
   }  
   
   private String failedTime = "";
   
   public String getFailedTime() {
      return failedTime;
   }
   
   public void setFailedTime(String in) {
      if (in == null) {
         failedTime = "";
      } else {
         failedTime = in;
      }
   }
   
   
}

package com.ibm.wbimonitor.dashboard.services;

/**
 * This exception occurs if the metric is not validated with the repository db.
 */
public class MetricNotValidException extends ServicesException
{
   public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
      + "(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US "
      + "Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with IBM Corp.";
   
   private String fMetricName;
   
   /**
    * This constructor leaves the metric name null.
    */
   public MetricNotValidException(Exception exception)
   {
      super(exception);   
   }
   
   public MetricNotValidException(Exception exception, String metricName)
   {
      super(exception);
      setMetricName(metricName);
   }
   
   /**
    * The string becomes the metric name, not a detail message.
    */
   public MetricNotValidException(String message)
   {
      // No cause is passed to the super class here; only the metric name is recorded.
      
      setMetricName(message);
   }
   
   void setMetricName(String metricName)
   {
      fMetricName = metricName;
   }
   
   public String getMetricName()
   {
      return fMetricName;
   }
}

package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.expression.model.Expression;

/**
 * Represents a metric value  for our internal model of the OM.
 *
 */
public abstract class IOMMetricValue extends IOMBaseMetricValue {

   public static final String COPYRIGHT =
      "Licensed Material - Property of IBM " +
      "5724-M24 " +
      "(c) Copyright IBM Corp. 2005. " +
      "All rights reserved.  " +
      "US Government Users Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with IBM Corp.";   

   // --------------------------------------------------------------------------
   //		Private member variables.
   // --------------------------------------------------------------------------
   private String fType;
   /**
    * fType is a plain string kept apart from the expression, so setting one never changes the
    * other. Both stay null until set.
    */
   private Expression fExpressionValue;

   

   /**
    * @return Returns the fExpressionValue.
    */
   public Expression getExpressionValue() {
     return fExpressionValue;
   }

   /**
    * @return Returns the fType.
    */
   public String getType() {
     return fType;
   }

   /**
    * @param pExpressionValue The fExpressionValue to set.
    */
   public void setExpressionValue(Expression pExpressionValue) {
     fExpressionValue = pExpressionValue;
   }

   /**
    * @param pType The fType to set.
    */
   public void setType(String pType) {
     fType = pType;
   }

}

package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.artifacts.LiteralBoolean;
import com.ibm.btools.bom.model.artifacts.LiteralDuration;
import com.ibm.btools.bom.model.artifacts.LiteralInteger;
import com.ibm.btools.bom.model.artifacts.LiteralReal;
import com.ibm.btools.bom.model.artifacts.LiteralSpecification;
import com.ibm.btools.bom.model.artifacts.LiteralString;
import com.ibm.btools.bom.model.artifacts.LiteralTime;
import com.ibm.btools.bom.model.artifacts.PrimitiveType;
import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.ReadOnlyMetricDefinition;
import com.ibm.btools.bom.model.observation.SlotDefinition;
import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;
import com.ibm.btools.expression.model.BooleanLiteralExpression;
import com.ibm.btools.expression.model.DurationLiteralExpression;
import com.ibm.btools.expression.model.Expression;
import com.ibm.btools.expression.model.IntegerLiteralExpression;
import com.ibm.btools.expression.model.ModelFactory;
import com.ibm.btools.expression.model.RealLiteralExpression;
import com.ibm.btools.expression.model.StringLiteralExpression;
import com.ibm.btools.expression.model.TimeLiteralExpression;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.JavaTypeMapper;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPHelper;
import com.ibm.wbimonitor.observationmgr.exception.IllegalOMTypeException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Represents a metric for our internal model of the OM.
 */
public class IOMMetric extends IOMElement implements IOMInputSlot, IOMOutputSlot {

   public static final String COPYRIGHT = "Licensed Material - Property of IBM "
         + "5724-M24 "
         + "(c) Copyright IBM Corp. 2005. "
         + "All rights reserved.  "
         + "US Government Users Restricted Rights - Use, duplication or disclosure "
         + "restricted by GSA ADP Schedule Contract with IBM Corp.";

   // --------------------------------------------------------------------------
   // Private member variables.
   // --------------------------------------------------------------------------
   private List fTriggeredMaps = new ArrayList();
   /**
    * fTriggeredMaps holds the maps triggered by this metric, and fOwnedMaps holds the maps it owns
    * as an output slot. Both lists are returned by their getters, not copied.
    */
   private List fOwnedMaps = new ArrayList();
   private IOMBaseMetricValue fDefaultValue;
   private IOMContext fContext;
   private String fMultiplicity;
   private String fJavaType;
   private Type fType;
   private String fSqlName;
   /**
    * Stays 0 unless the Java type is java.lang.String or setStringLength is called.
    */
   private int fStringLength;
   private boolean fIsReadOnly;
   private boolean fIsKey;

   /**
    * Constructs the internal metric representation of the real metric definition.
    * 
    * @param pName The name of the metric.
    * @param pJName The java name of the metric.
    */
   public IOMMetric(String pName, String pJName) {
      // The stored Java name is the result of CMPHelper.getFunctionName, not pJName itself. Type,
      // Java type and SQL name stay null until set.
      super(pName, CMPHelper.getFunctionName(pJName));
   }

   /**
    * Constructs the internal metric representation of the real slot definition.
    * 
    * @param pSlot The real slot definition.
    * @param pJName The java name of the metric.
    * @throws IllegalOMTypeException 
    */
   private IOMMetric(SlotDefinition pSlot, String pJName) throws IllegalOMTypeException {
      this(pSlot.getName(), pJName);
      // fType must be assigned first because mapOMTypeToJavaType reads it. fJavaType must be known
      // before the string length check.
      fType = pSlot.getType();
      fJavaType = mapOMTypeToJavaType();
      // Metrics and keys both use the prefix M_ for the SQL name.
      fSqlName = OMConverter.getPhysicalName(pSlot, "M_");
      if ("java.lang.String".equals(fJavaType)) {
         fStringLength = OMConverter.getStringLength(pSlot);
      }
   }

   /**
    * Constructs the internal metric representation of the real metric definition.
    * 
    * @param pMetric The real metric definition.
    * @param pJName The java name of the metric.
    * @throws IllegalOMTypeException 
    */
   IOMMetric(MetricDefinition pMetric, String pJName) throws IllegalOMTypeException {
      this((SlotDefinition) pMetric, pJName);
      // Read-only status comes from the definition's class, not from a flag on it.
      fIsReadOnly = pMetric instanceof ReadOnlyMetricDefinition;
      // only the first default value is used
      if (pMetric.getDefaultValue().size() > 0) {
         // An empty default value list leaves fDefaultValue null. The Java name used by
         // getMetricValue has already been set by the constructor chain.
         fDefaultValue = getMetricValue((ValueSpecification) pMetric.getDefaultValue()
               .get(0));
      }
   }

   /**
    * Constructs the internal metric representation of the real key definition.
    * 
    * @param pKey The key definition.
    * @param pJName The java name of the key.
    * @throws IllegalOMTypeException 
    */
   IOMMetric(KeyDefinition pKey, String pJName) throws IllegalOMTypeException {
      this((SlotDefinition) pKey, pJName);
      // Keys get no default value and are never read-only through this constructor.
      fIsKey = true;
   }

   /**
    * Reads the type name of the Metric definition and converts the OM type
    * into a Java type to be used in the Java code of the model.
    * 
    * @return The java type.
    * @throws IllegalOMTypeException 
    */
   private String mapOMTypeToJavaType() throws IllegalOMTypeException {
      String lType = null;
      String lTypeName = fType.getName();
      // Only primitive types with a non-null name are accepted. In both failure cases the error is
      // logged at SEVERE, when that level is enabled, and then thrown, so no metric is
      // constructed.
      if (fType instanceof PrimitiveType) {
         if (lTypeName == null) {
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.SEVERE)) {
               logger.logp(com.ibm.websphere.logging.WsLevel.SEVERE, "IOMMetric",
                  "getJavaType(Type type)", "Bsev.0018",
                  new Object[] { getName() });
            }
            throw new IllegalOMTypeException("TypeName for metric \"" + getName()
                  + "\" is null.  This import fails.");
         }
         lType = JavaTypeMapper.mapOMTypeToJavaType(lTypeName);
      }
      else {
         if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.SEVERE)) {
            logger.logp(com.ibm.websphere.logging.WsLevel.SEVERE, "IOMMetric",
               "getJavaType(Type type)", "Bsev.0019", new Object[] { getName() });
         }
         throw new IllegalOMTypeException("Type for metric \"" + getName()
               + "\" is not instance of PrimitiveType.  " + "Type not supported. "
               + "This import fails.");
      }
      return lType;
   }

   /**
    * Sets the type for this metric.
    * 
    * @param pType The type to be set for this metric.
    */
   public void setType(Type pType) {
      // Does not update fJavaType; call setJavaType as well if the Java type must follow the new
      // type.
      fType = pType;
   }

   /**
    * @return Returns the fType of type Type.
    */
   public Type getType() {
      return fType;
   }

   /**
    * Sets the java type for this metric.
    * 
    * @param pName The java type to be set for this metric.
    */
   public void setJavaType(String pName) {
      fJavaType = pName;
   }

   /**
    * Gets the java type for this metric.
    * 
    * @return Returns the fJavaType of type String.
    */
   public String getJavaType() {
      return fJavaType;
   }

   /**
    * @param pMap The map to be added to the list of triggered maps.
    */
   public void addTriggeredMap(IOMMap pMap) {
      fTriggeredMaps.add(pMap);
   }

   /**
    * Gets the list of maps that are triggered by this metric.
    * 
    * @return Returns the fTriggeredMaps of type List.
    */
   public List getTriggeredMaps() {
      return fTriggeredMaps;
   }

   /**
    * @param pMap The map to be added to the list of owned maps.
    */
   public void addOwnedMap(IOMMap pMap) {
      fOwnedMaps.add(pMap);
   }

   /**
    * Gets the list of maps that are owned by this metric.
    * 
    * @return Returns the fOwnedMaps.
    */
   public List getOwnedMaps() {
      return fOwnedMaps;
   }

   /**
    * Gets the owning context of this metric.
    * 
    * @return Returns the owning context.
    */
   public IOMContext getOwningContext() {
      return fContext;
   }

   /**
    * Sets the owning context for this metric.
    * 
    * @param pContext Set owning context.
    */
   public void setOwningContext(IOMContext pContext) {
      fContext = pContext;
   }

   /**
    * Determines whether this Metric is the key metric according to the OM.
    * 
    * @return True if this metric is the key.
    */
   public boolean isKey() {
      return fIsKey;
   }

   /**
    * Sets a flag to determine whether this Metric is the key metric according to the
    * OM.
    * 
    * @param pIsKey True if this metric is the key.
    */
   public void setKey(boolean pIsKey) {
      fIsKey = pIsKey;
   }

   /**
    * @param pIsReadOnly The fIsReadOnly to set.
    */
   public void setReadOnly(boolean pIsReadOnly) {
      fIsReadOnly = pIsReadOnly;
   }

   /**
    * Determines whether this metric is read only.
    * 
    * @return Returns the fIsReadOnly of type boolean.
    */
   public boolean isReadOnly() {
      return fIsReadOnly;
   }

   /**
    * @return Returns the fSqlName.
    */
   public String getSqlName() {
      return fSqlName;
   }

   /**
    * sets the name used for the database
    * 
    * @param pSqlName The fSqlName to set.
    */
   public void setSqlName(String pSqlName) {
      fSqlName = pSqlName;
   }

   /**
    * Sets the string length of this metric.
    * 
    * @param pStringLength The String length for this metric.
    */
   public void setStringLength(int pStringLength) {
      fStringLength = pStringLength;
   }

   /**
    * Gets the string length of this metric.
    * 
    * @return Returns the fStringLength.
    */
   public int getStringLength() {
      return fStringLength;
   }

   /**
    * @return Returns the fDefaultValue.
    */
   public IOMBaseMetricValue getDefaultValue() {
      return fDefaultValue;
   }

   /**
    * @param pDefaultValue The fDefaultValue to set.
    */
   public void setDefaultValue(IOMBaseMetricValue pDefaultValue) {
      fDefaultValue = pDefaultValue;
   }

   /**
    * @param pValue the evaluation value containing a value specification
    * @return a metric value.
    */

   public IOMBaseMetricValue getMetricValue(ValueSpecification pValue) {

      // Always returns a new IOMPrimitiveMetricValue. For a value that is neither a structured
      // expression nor one of the six literal kinds, the expression stays null.
      IOMPrimitiveMetricValue lMetricValue = new IOMPrimitiveMetricValue();
      Expression lExpression = null;

      if (pValue instanceof StructuredOpaqueExpression) {
         // Structured expressions are passed on directly, while literals are wrapped in new
         // literal expressions below.
         lExpression = ((StructuredOpaqueExpression) pValue).getExpression();
      } else if (pValue instanceof LiteralSpecification) {

         if (pValue instanceof LiteralInteger) {
            lExpression = ModelFactory.eINSTANCE.createIntegerLiteralExpression();
            ((IntegerLiteralExpression) lExpression).setIntegerSymbol(((LiteralInteger) pValue)
                  .getValue());
         } else if (pValue instanceof LiteralBoolean) {
            lExpression = ModelFactory.eINSTANCE.createBooleanLiteralExpression();
            ((BooleanLiteralExpression) lExpression).setBooleanSymbol(((LiteralBoolean) pValue)
                  .getValue());
         } else if (pValue instanceof LiteralDuration) {
            lExpression = ModelFactory.eINSTANCE.createDurationLiteralExpression();
            ((DurationLiteralExpression) lExpression).setDurationSymbol(((LiteralDuration) pValue)
                  .getValue());
         } else if (pValue instanceof LiteralString) {
            lExpression = ModelFactory.eINSTANCE.createStringLiteralExpression();
            ((StringLiteralExpression) lExpression).setStringSymbol(((LiteralString) pValue)
                  .getValue());
         } else if (pValue instanceof LiteralTime) {
            lExpression = ModelFactory.eINSTANCE.createTimeLiteralExpression();
            ((TimeLiteralExpression) lExpression).setTimeSymbol(((LiteralTime) pValue)
                  .getValue());
         } else if (pValue instanceof LiteralReal) {
            lExpression = ModelFactory.eINSTANCE.createRealLiteralExpression();
            // The shortest decimal string of the double is used, so 0.1 stays 0.1 rather than
            // its exact binary expansion.
            double lDoubleValue = ((LiteralReal) pValue).getValue();
            ((RealLiteralExpression) lExpression).setRealSymbol(new BigDecimal(
                  Double.toString(lDoubleValue)));
         }
      }
      lMetricValue.setExpressionValue(lExpression);
      // Tags the value with this metric's Java name, which the constructors set before calling
      // this method.
      lMetricValue.setMetricJavaName(getJavaName());
      return lMetricValue;
   }

   /**
    * Static, so it is initialized when the class loads and is available to the constructors even
    * though it is declared last. Message keys such as Bsev.0018 are looked up in the named
    * resource bundle.
    */
   private static Logger logger = Logger.getLogger(IOMMetric.class.getName(),
      "com.ibm.wbimonitor.log.i18n.observationmanager");
}

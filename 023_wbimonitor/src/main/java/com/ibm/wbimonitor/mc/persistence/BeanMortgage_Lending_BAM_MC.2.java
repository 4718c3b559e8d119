/*
 * Keeps the metric values of one monitoring context in a MonitorContext, each metric at a fixed
 * field index from 11 to 17. Set methods check the range of a value, convert it to a stored form
 * (decimals become Double, strings stay String) and write it, or write an SQLNull marker that
 * carries a type code. Create methods ignore null and otherwise call the matching set method. Get
 * methods read the slot back, turning a Double into XsDecimal or a String into XsString, and
 * return null for an SQLNull marker or an empty slot. A getter, setter and creator of one metric
 * stay linked only because they repeat the same index, and every call is wrapped in entry and exit
 * trace records at FINER.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanMortgage_Lending_BAM_MC;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Typed accessors over the shared MonitorContext; the field layout comes from the fieldNames,
 * metricUsage and metricTypes arrays handed to that context.
 */
public class BeanMortgage_Lending_BAM_MC extends BaseBeanMortgage_Lending_BAM_MC implements Mortgage_Lending_BAM_MC {

    /**
     * Per-instance source name passed to every logp call, so trace lines from different beans
     * differ by the beanCount suffix read when this instance is initialized.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC:" + beanCount;

    /**
     * One logger is shared by all instances, and its resource bundle is what turns message keys
     * such as warn.0017 into text.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    /**
     * Holds every field value this class reads and writes; each accessor addresses it only by
     * integer index, so the index must agree with the position in fieldNames.
     */
    private MonitorContext mc = new MonitorContext("MORTGAGELENDINGBAM", "MCT_MRTGGLNDNGB_20070503100800",
            BeanMortgage_Lending_BAM_MC.fieldNames, BeanMortgage_Lending_BAM_MC.metricUsage,
            BeanMortgage_Lending_BAM_MC.metricTypes);


    public void setM_Lending_Process_Duration_Days(XsDecimal value) throws OMRuntimeException {

         // Method name reported as the source method in trace records.
         String s = "setM_Lending_Process_Duration_Days";

        // The level check keeps the string concatenation from running when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // Must equal the index used in getM_Lending_Process_Duration_Days, or the value is written
        // to one slot and read from another.
        int fieldIndex = 11;  // corresponds to this metric field
      
        if (value != null) {

            // Values outside XsDecimal.MIN..MAX throw before anything is stored, so the slot keeps
            // its earlier value; a value equal to a bound passes because only strict comparisons
            // are used.
            if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean()){

               throw new OutOfRangeException("Lending Process Duration Days", value.toString());
            } 
            // Stored as a double, so a decimal with more significant digits than a double holds
            // comes back rounded from the getter.
            mc.setFieldValue(fieldIndex, new Double(value.toDouble()));
        } else {
            // A null argument still writes a marker, so the getter can tell an explicit null from
            // a slot never written; 8 is the type code used for every decimal field here.
            mc.setFieldValue(fieldIndex, new SQLNull(8));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    }


    /**
     * Unlike the setter, a null here writes nothing, so an existing value in index 11 stays as it
     * was.
     */
    public void createM_Lending_Process_Duration_Days(XsDecimal value) throws OMRuntimeException {

        String s = "createM_Lending_Process_Duration_Days()";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // a null value is not created
        if (value == null) {
           if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit - not create - value is null" );
           }
           return;
        }
        // The range check and conversion happen only in the setter, so create throws the same
        // OutOfRangeException for an out-of-range value.
        setM_Lending_Process_Duration_Days(value);
       
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    } 


    /**
     * Gives back null both for an SQLNull marker and for a slot that returns null, and otherwise
     * wraps the stored Double.
     */
    public XsDecimal getM_Lending_Process_Duration_Days() throws OMRuntimeException {

        String s = "getM_Lending_Process_Duration_Days";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry" );
        }

        int fieldIndex = 11; // corresponds to this metric field
        XsDecimal valueToReturn = null;
        Object value = mc.getFieldValue(fieldIndex);

        // An explicit null written by the setter comes back as null instead of as the marker
        // object.
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- value is null" );
            }
            return null;
        }

        // The cast holds only while every writer of index 11 stores a Double, as the setter does.
        valueToReturn = (value == null ? null : new XsDecimal(((Double) value).doubleValue()));

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- Return Value=" + valueToReturn );
        }

        return valueToReturn;

     }


    public void setM_Application_Loan_Amount(XsDecimal value) throws OMRuntimeException {

         String s = "setM_Application_Loan_Amount";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // Index 12 is shared with getM_Application_Loan_Amount.
        int fieldIndex = 12;  // corresponds to this metric field
      
        if (value != null) {

            // Same bounds rule as the other decimal metrics: a loan amount above XsDecimal.MAX
            // throws and leaves index 12 unchanged.
            if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean()){

               throw new OutOfRangeException("Application Loan Amount", value.toString());
            } 
            mc.setFieldValue(fieldIndex, new Double(value.toDouble()));
        } else {
            // Same type code 8 as the other decimal fields, so all of them read back null the same
            // way.
            mc.setFieldValue(fieldIndex, new SQLNull(8));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    }


    /**
     * A null argument returns early and leaves index 12 untouched, while the setter would write a
     * null marker.
     */
    public void createM_Application_Loan_Amount(XsDecimal value) throws OMRuntimeException {

        String s = "createM_Application_Loan_Amount()";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // a null value is not created
        if (value == null) {
           if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit - not create - value is null" );
           }
           return;
        }
        setM_Application_Loan_Amount(value);
       
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    } 


    public XsDecimal getM_Application_Loan_Amount() throws OMRuntimeException {

        String s = "getM_Application_Loan_Amount";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry" );
        }

        // Must stay 12 to read what setM_Application_Loan_Amount wrote.
        int fieldIndex = 12; // corresponds to this metric field
        XsDecimal valueToReturn = null;
        Object value = mc.getFieldValue(fieldIndex);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- value is null" );
            }
            return null;
        }

        // A slot that was never written gives null here as well.
        valueToReturn = (value == null ? null : new XsDecimal(((Double) value).doubleValue()));

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- Return Value=" + valueToReturn );
        }

        return valueToReturn;

     }


    /**
     * Unlike setM_Loan_Number, a null argument here does not clear the field: it logs a warning
     * and returns, so the earlier value of index 13 remains.
     */
    public void setM_Loan_Officer(XsString value) throws OMRuntimeException {

         String s = "setM_Loan_Officer";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsString  value: " + value );
        }

        // Index 13 is shared with getM_Loan_Officer.
        int fieldIndex = 13;  // corresponds to this metric field
      
        if (value == null) {
            // Message parameters for warn.0017: the model id, name and version, the context id and
            // the metric's display name, in the order the bundle text expects.
            Object[] t = {getModelID(), getModelName(), getModelVersion(), getContextID(),"Loan Officer"};
            if (logger.isLoggable(WsLevel.WARNING)) {
               // Logged at WARNING, so it shows up when FINER tracing is off.
               logger.logp(WsLevel.WARNING, LOGGER_NAME, s, "warn.0017", t);
            }
            return;
        }

        if (value != null) {

            // Strings longer than 256 characters throw; a 256-character name is stored and a
            // 257-character one is rejected, with the old value kept.
            if (value.toString().length() > 256) {

               throw new OutOfRangeException("Loan Officer", value.toString());

            } 
            // Stored as a plain String, which is what the getter casts back.
            mc.setFieldValue(fieldIndex, value.toString());

        } else {
            mc.setFieldValue(fieldIndex, new SQLNull(12));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    }


    /**
     * A null is skipped here before the setter's warning path is reached, so create with null logs
     * only at FINER.
     */
    public void createM_Loan_Officer(XsString value) throws OMRuntimeException {

        String s = "createM_Loan_Officer()";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsString  value: " + value );
        }

        // a null value is not created
        if (value == null) {
           if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit - not create - value is null" );
           }
           return;
        }
        setM_Loan_Officer(value);
       
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    } 


    /**
     * Returns null for an SQLNull marker or an empty slot, and otherwise wraps the stored String
     * in a new XsString.
     */
    public XsString getM_Loan_Officer() throws OMRuntimeException {

        String s = "getM_Loan_Officer";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry" );
        }

        int fieldIndex = 13; // corresponds to this metric field
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(fieldIndex);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- value is null" );
            }
            return null;
        }

        // The cast holds only while index 13 is written as a String, as setM_Loan_Officer does.
        valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- Return Value=" + valueToReturn );
        }

        return valueToReturn;

     }


    /**
     * Same pattern as the other duration metrics, applied to index 14.
     */
    public void setM_Automated_Loan_Setup_Duration_Days(XsDecimal value) throws OMRuntimeException {

         String s = "setM_Automated_Loan_Setup_Duration_Days";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // Must match the index read in getM_Automated_Loan_Setup_Duration_Days.
        int fieldIndex = 14;  // corresponds to this metric field
      
        if (value != null) {

            // Bound check against XsDecimal.MIN and MAX; a failing value throws and is not stored.
            if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean()){

               throw new OutOfRangeException("Automated Loan Setup Duration Days", value.toString());
            } 
            mc.setFieldValue(fieldIndex, new Double(value.toDouble()));
        } else {
            mc.setFieldValue(fieldIndex, new SQLNull(8));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    }


    /**
     * A null argument leaves index 14 as it was instead of writing a null marker.
     */
    public void createM_Automated_Loan_Setup_Duration_Days(XsDecimal value) throws OMRuntimeException {

        String s = "createM_Automated_Loan_Setup_Duration_Days()";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // a null value is not created
        if (value == null) {
           if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit - not create - value is null" );
           }
           return;
        }
        setM_Automated_Loan_Setup_Duration_Days(value);
       
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    } 


    public XsDecimal getM_Automated_Loan_Setup_Duration_Days() throws OMRuntimeException {

        String s = "getM_Automated_Loan_Setup_Duration_Days";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry" );
        }

        // Index 14 is the slot written by setM_Automated_Loan_Setup_Duration_Days.
        int fieldIndex = 14; // corresponds to this metric field
        XsDecimal valueToReturn = null;
        Object value = mc.getFieldValue(fieldIndex);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- value is null" );
            }
            return null;
        }

        // Wraps the stored double; any rounding from the double conversion in the setter shows up
        // here.
        valueToReturn = (value == null ? null : new XsDecimal(((Double) value).doubleValue()));

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- Return Value=" + valueToReturn );
        }

        return valueToReturn;

     }


    /**
     * Unlike setM_Loan_Officer, a null argument clears the field by storing a null marker.
     */
    public void setM_Loan_Number(XsString value) throws OMRuntimeException {

         String s = "setM_Loan_Number";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsString  value: " + value );
        }

        // Index 15 is shared with getM_Loan_Number.
        int fieldIndex = 15;  // corresponds to this metric field

        if (value != null) {

            // Same 256-character limit as the loan officer; a longer loan number throws and leaves
            // index 15 unchanged.
            if (value.toString().length() > 256) {

               throw new OutOfRangeException("Loan Number", value.toString());

            } 
            mc.setFieldValue(fieldIndex, value.toString());

        } else {
            // 12 is the type code used for string fields here, different from the 8 used for
            // decimals.
            mc.setFieldValue(fieldIndex, new SQLNull(12));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    }


    /**
     * A null returns before the setter, so index 15 is not cleared by create.
     */
    public void createM_Loan_Number(XsString value) throws OMRuntimeException {

        String s = "createM_Loan_Number()";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsString  value: " + value );
        }

        // a null value is not created
        if (value == null) {
           if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit - not create - value is null" );
           }
           return;
        }
        setM_Loan_Number(value);
       
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    } 


    /**
     * Reads index 15 and gives null for the marker written on a null set or for a slot never
     * written.
     */
    public XsString getM_Loan_Number() throws OMRuntimeException {

        String s = "getM_Loan_Number";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry" );
        }

        int fieldIndex = 15; // corresponds to this metric field
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(fieldIndex);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- value is null" );
            }
            return null;
        }

        // Cast to String matches how setM_Loan_Number stores the value.
        valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- Return Value=" + valueToReturn );
        }

        return valueToReturn;

     }


    /**
     * Same checking and conversion as the other decimal metrics, applied to index 16.
     */
    public void setM_Closing_Duration_Days(XsDecimal value) throws OMRuntimeException {

         String s = "setM_Closing_Duration_Days";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // Must match the index in getM_Closing_Duration_Days.
        int fieldIndex = 16;  // corresponds to this metric field
      
        if (value != null) {

            // A duration outside XsDecimal.MIN..MAX throws before the write, so no partial update
            // happens.
            if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean()){

               throw new OutOfRangeException("Closing Duration Days", value.toString());
            } 
            mc.setFieldValue(fieldIndex, new Double(value.toDouble()));
        } else {
            // Explicit null becomes a marker that getM_Closing_Duration_Days maps back to null.
            mc.setFieldValue(fieldIndex, new SQLNull(8));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    }


    /**
     * A null argument leaves index 16 unchanged, while the setter would clear it.
     */
    public void createM_Closing_Duration_Days(XsDecimal value) throws OMRuntimeException {

        String s = "createM_Closing_Duration_Days()";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // a null value is not created
        if (value == null) {
           if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit - not create - value is null" );
           }
           return;
        }
        setM_Closing_Duration_Days(value);
       
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    } 


    public XsDecimal getM_Closing_Duration_Days() throws OMRuntimeException {

        String s = "getM_Closing_Duration_Days";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry" );
        }

        // Index 16 is the slot written by setM_Closing_Duration_Days.
        int fieldIndex = 16; // corresponds to this metric field
        XsDecimal valueToReturn = null;
        Object value = mc.getFieldValue(fieldIndex);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- value is null" );
            }
            return null;
        }

        // Wraps the stored Double, or returns null for a slot that was never written.
        valueToReturn = (value == null ? null : new XsDecimal(((Double) value).doubleValue()));

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit -- Return Value=" + valueToReturn );
        }

        return valueToReturn;

     }


    /**
     * Same pattern as the other duration metrics, applied to index 17.
     */
    public void setM_Processor_Validator_Duration_Days(XsDecimal value) throws OMRuntimeException {

         String s = "setM_Processor_Validator_Duration_Days";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // Index 17; any reader of this metric must use the same number.
        int fieldIndex = 17;  // corresponds to this metric field
      
        if (value != null) {

            // An out-of-range duration throws and leaves index 17 with its earlier value.
            if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean()){

               throw new OutOfRangeException("Processor Validator Duration Days", value.toString());
            } 
            // Stored as a double, like the other decimal metrics, so readers of this slot should
            // expect a Double.
            mc.setFieldValue(fieldIndex, new Double(value.toDouble()));
        } else {
            mc.setFieldValue(fieldIndex, new SQLNull(8));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    }


    /**
     * A null argument is skipped, so index 17 keeps its value, and other input goes through the
     * setter's range check.
     */
    public void createM_Processor_Validator_Duration_Days(XsDecimal value) throws OMRuntimeException {

        String s = "createM_Processor_Validator_Duration_Days()";

        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Entry with XsDecimal  value: " + value );
        }

        // a null value is not created
        if (value == null) {
           if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit - not create - value is null" );
           }
           return;
        }
        setM_Processor_Validator_Duration_Days(value);
       
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, s, "Exit" );
        }
    }

}

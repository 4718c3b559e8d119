package com.ibm.wbimonitor.kpi;
import com.ibm.json.java.JSONArtifact;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiPredictionModelBean;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.apis.ValidationAccess;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class for KPI classes
 */
public class KpiUtility {

    private static final String CLASSNAME = KpiUtility.class.getName();

    /** Standard util.logging.Logger */
    protected static Logger logger = Logger.getLogger(KpiUtility.class.getName(),
                                                    "com.ibm.wbimonitor.kpi.messages");

    /**
     * Use this method to validate a KPI after it is updated.
     * 
     * @param kpi
     * @param con
     * @param headers
     * @param payload
     * @return List of validation messages, or null if the validation access cannot be created
     */

    public static List<String> validationKpiPostUpdate(KpiBean kpi, Connection con, HashMap<String, Object> headers, String payload) throws KpiAccessException, SQLException {

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", "Entry");
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", "Validating prediction models for the following KPI: " + kpi.getKpiId() + ", " + kpi.getVersion());
        }

        // create GlobalizationInfo
        GlobalizationInfo g11nInfo = new GlobalizationInfo();
        // Both headers and payload are needed to build request-specific globalization info. If the
        // payload fails to parse, jsonArtifact stays null and is still passed on. If getG11NInfo
        // throws, the freshly constructed GlobalizationInfo is kept, without the default locale
        // and time zone that the else branch sets.
        if (payload != null && headers != null) {
            JSONArtifact jsonArtifact = null;
            try {
                jsonArtifact = ResourceUtils.getJSONArtifact(payload);
            } catch (IOException e) {
                // The FFDC probe ids ("0009" to "0018") are unique per catch site, so a new catch
                // block needs a new id.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiUtility", "0009", new Object[] {
                        kpi, con, headers, payload });
            }

            try {
                g11nInfo = ResourceUtils.getG11NInfo(headers, jsonArtifact);
            } catch (InvalidPayloadException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiUtility", "0010", new Object[] {
                        kpi, con, headers, payload });
            }
        } else {
            // no request data, so use the defaults
            g11nInfo.setLocale(Locale.getDefault());
            g11nInfo.setTimeZone(com.ibm.icu.util.TimeZone.getDefault());
        }


        List messages = new ArrayList();

        KpiPredictionModelBean kpm = new KpiPredictionModelBean();
        // Auto-commit is turned off so that every valid-flag update for this KPI is written by the
        // single commit after the loop. If an exception other than KpiAccessException escapes the
        // loop, none of the flag changes are committed here.
        KpiPredictionAccess kpa = new KpiPredictionAccess(con, null);
        kpa.setAutoCommit(false);

        List output = null;

        // These are the prediction models associated with a given KPI
        output = kpa.getKpiPredictionModelsByKpiIdAndVersion(kpi.getKpiId(), kpi.getVersion());

        // for each prediction model, validate and update using kpiId and version of kpi and update the kpi model valid flag
        for (int i = 0; i < output.size(); i++) {
            // The list holds KpiPredictionModelBean elements. Each one is validated against the
            // updated KPI on the same connection that kpa writes through, so the validation sees
            // the uncommitted state.
            kpm = (KpiPredictionModelBean) output.get(i);

            // A model that fails validation does not abort the loop. It is stored with its valid
            // flag set to false, and a CWMKP5390W message is added, so one bad model never blocks
            // the others.
            try {
                // validate the prediction model
                KpiPredictionUtility.validateKpiPredictionModel(kpm, kpi, kpa.getConnection());
                kpm.setModelValid(true);

                // we have a valid prediction model so update the model valid flag
                kpa.updateKpiPredictionModel(kpm, kpi, true, false, true);

                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", "Valid Prediction model: " + kpm.getPredictionModelId());
                }
            } catch (KpiAccessException kae) {
                FFDCFilter.processException(kae, "com.ibm.wbimonitor.kpi.KpiUtility", "0011", new Object[] {
                        kpi, con, headers, payload });
                // set model validity flag to invalid (false) but don't fail
                kpm.setModelValid(false);

                kpa.updateKpiPredictionModel(kpm, kpi, true, false, true);

                String message = null;
                message = Messages.getMessage("CWMKP5390W", new Object[] { kpm.getPredictionModelId(), kae });
                if (message != null) {
                    messages.add(message);
                }
                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", "Invalid Prediction model: " + kpm.getPredictionModelId() + message);
                }

            }

        }
        // makes update permanent
        kpa.commit();

        // validate action rules
        List<String> actionMessages = null;
        Class resClass = null;

        String resClassName = "com.ibm.wbimonitor.actionmgr.resources.apis.BusinessSituationResourceAccess";
        ValidationAccess validator = null;
        // The action-manager validator is loaded by name. RepositoryAccess's class loader is tried
        // first, then the loader of this class. If neither can load it or instantiate it, the
        // method returns null. By then the prediction-model flags are already committed.
        try {
            try {
                resClass = Class.forName(resClassName, true, RepositoryAccess.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                FFDCFilter.processException(e,"com.ibm.wbimonitor.kpi.KpiUtility", "0013", new Object[]
                        {
                        kpi, con, headers, payload });
                if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)",
                        " try again to create :" + resClassName);
                resClass = Class.forName(resClassName);
            }

            validator = (ValidationAccess) resClass.newInstance();
        } catch (Exception cnfe) {
            FFDCFilter.processException(cnfe,"com.ibm.wbimonitor.kpi.KpiUtility", "0012", new Object[]
                    {
                    kpi, con, headers, payload });
            if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)"," failed to create :" + resClassName);
            return actionMessages;
        }

        // Unlike the delete path, an exception thrown here is not caught and propagates to the
        // caller.
        actionMessages = validator.updateValidate(kpi.getKpiId(), null, kpi.getVersion(),  g11nInfo);

        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)");
        }
        
        // add the action validate messages to the KPI update response
        if (actionMessages.size() >0) messages.add(actionMessages);

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", messages.toString());
        }
        return messages;
    }
    
    /**
     * Use this method to validate a KPI after it is deleted.
     * 
     * @param kpiId
     * @param version
     * @param headers
     * @param payload
     * @return List of validation messages, or null if the validation access cannot be created
     */

    public static List validationKpiPostDelete(String kpiId, long version, HashMap<String, Object> headers, String payload) throws KpiAccessException, SQLException {

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)", "Entry");
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)", "Validating prediction models for the following KPI: " + kpiId + ", " + version);
        }

        // create GlobalizationInfo
        GlobalizationInfo g11nInfo = new GlobalizationInfo();
        if (payload != null && headers != null) {
            JSONArtifact jsonArtifact = null;
            try {
                jsonArtifact = ResourceUtils.getJSONArtifact(payload);
            } catch (IOException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiUtility", "0014", new Object[] {
                        kpiId, version, headers, payload });
            }

            try {
                g11nInfo = ResourceUtils.getG11NInfo(headers, jsonArtifact);
            } catch (InvalidPayloadException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiUtility", "0015", new Object[] {
                        kpiId, version, headers, payload });
            }
        } else {
            // no request data, so use the defaults
            g11nInfo.setLocale(Locale.getDefault());
            g11nInfo.setTimeZone(com.ibm.icu.util.TimeZone.getDefault());
        }
        
        // The delete path does not touch prediction models; it only collects the action-rule
        // error, if any.
        List messages = new ArrayList();
     
        // validate action rules
        
        Class resClass = null;

        String resClassName = "com.ibm.wbimonitor.actionmgr.resources.apis.BusinessSituationResourceAccess";
        ValidationAccess validator = null;
        
        // The validator is loaded the same way as in validationKpiPostUpdate. Failure here returns
        // null rather than an empty list.
        try {
            try {
                resClass = Class.forName(resClassName, true, RepositoryAccess.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                FFDCFilter.processException(e,"com.ibm.wbimonitor.kpi.KpiUtility", "0017", new Object[]
                        {
                        kpiId, version, headers, payload });
                if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)",
                        " try again to create :" + resClassName);
                resClass = Class.forName(resClassName);
            }

            validator = (ValidationAccess) resClass.newInstance();
        } catch (Exception cnfe) {
            FFDCFilter.processException(cnfe,"com.ibm.wbimonitor.kpi.KpiUtility", "0016", new Object[]
                    {
                    kpiId, version, headers, payload });
            if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)"," failed to create :" + resClassName);
            return null;
        }

        String actionError = null;
        // A failing deleteKPIValidate is only recorded by FFDC. The caller then gets an empty
        // list, the same result as when no rule is affected.
        try {
            actionError = validator.deleteKPIValidate(kpiId, version,  g11nInfo);
        } catch (Exception x) {
            FFDCFilter.processException(x,"com.ibm.wbimonitor.kpi.KpiUtility", "0018", new Object[]
                    {
                    kpiId, version, headers, payload });
        }

        // add the action validate messages to the KPI delete response
        if (actionError != null) messages.add(actionError);


        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)", messages.toString()); 
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)");
        }
        return messages;
    }

    /** Returns the CWMKP5362E error message. */
    public static String getMaxValuesErrorMessage() {
        String message = null;
        message = Messages.getMessage("CWMKP5362E", new Object[0]);
        return message;
    }

    /** 
     * Returns true if the KPI calculation expression is valid for retroactive calcuation and
     * false otherwise.
     * When the expression contains fn:current or a prefixed function other than fn: and xs: ones
     * then this method will return false.
     * When the KPI is aggregated (calculation method aggregated) then this method will return true.
     * @param kpiBean
     * @return
     */
    public static boolean isExpressionValidForRetroactiveCalc(KpiBean kpiBean) throws IllegalArgumentException {
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "isExpressionValidForRetroactiveCalc(kpiBean)", "Entry");
        }

        // The calculation method must not be null, since equalsIgnoreCase is called on it.
        if (kpiBean.getKpiCalcMethod().equalsIgnoreCase("aggregated")) {
            // no validation for aggregate KPI
            return true;
        } else {
            String expression = kpiBean.getCalculatedKpiExpression();
            if (expression != null) {
                // when fn:current exists in the expression, retroactive
                // values cannot be calculated
                if (expression.indexOf("fn:current") >= 0) {
                    return false;
                }
                // The prefixes are removed, then any colon that remains means a prefix other than
                // fn: or xs:. For example, "fn:sum(xs:decimal(a))" becomes "sum(decimal(a))" and
                // returns true. A colon anywhere else in the expression also gives false.
                expression = expression.replaceAll("fn:", "").replaceAll("xs:", "");
                // Retroactive calculation is not possible when the expression
                // contains any other prefixed functions
                if (expression.indexOf(":") >= 0) {
                    return false;
                } else {
                    // expression is valid for retroactive calculations
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.exiting(CLASSNAME, "isExpressionValidForRetroactiveCalc(kpiBean)");
                    }
                    return true;
                }
            } else {
                // no calculated KPI expression, so return false
                return false;
            }
        }

    }

    /**
     * Chop the message body out of the error string
     * 
     * @param msg
     * @return
     */
    public static String getMessageBody(String msg) {
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "getMessageBody(String)", "Entry   errorMessage: " + msg);
        }

        // msg must not be null. The "com.ibm." test runs on the untrimmed input, so a message with
        // leading whitespace is only trimmed.
        String msgContent = msg.trim();
        if (msg.startsWith("com.ibm.")) {
            // extract message body
            String tmp = msgContent.substring(msgContent.indexOf(":") + 1);
            msgContent = tmp.substring(tmp.indexOf(":") + 1).trim();
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "getMessageBody(String)", "Message content: " + msgContent);
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(CLASSNAME, "getMessageBody(String)");
        }
        return msgContent;
    }

    /**
     * Generate a hash of an input stream.  The stream is read and MessageDigest is
     * called to keep a running Hash of the data.  After the whole input stream has been
     * read, the BigInteger containing the hashcode is returned.
     * 
     * @param is inputstream to hash
     * @param md MessageDigest to use in hashing
     * @return Hash of the InputStream
     */
    public static BigInteger hashOfInputStream(InputStream is, MessageDigest md) throws IOException {
      // The stream is consumed to the end and then closed. Closing the buffered wrapper also
      // closes the caller's stream.
      BufferedInputStream bis = null;
      try {
          bis = new BufferedInputStream (is);
          int b;
          
          while ((b = bis.read()) != -1) {
              md.update((byte) b);               
          }        
          // digest() resets md, so it can be reused for another stream. The BigInteger is built
          // from the signed two's-complement bytes, so a digest whose first byte has its high bit
          // set gives a negative value.
          return new BigInteger(md.digest());
      } finally {
          if (bis != null) {
              // A failure to close is only recorded by FFDC. The computed hash is still returned.
              try {
                bis.close();
              } catch(IOException ioe) {
                  FFDCFilter.processException(ioe, "KpiUtility::hashOfInputStream", "7634", new Object[] {is, md});
              }
          }
      }
 
    }

}

/*
 * Recomputes string-held candidate duration lists on this monitoring context whenever a triggering
 * BaseProcess_Execution fires one of the maps below. Each fire method follows the same sequence.
 * It marshals the current list, the context's empty-duration value, a constant Boolean, two
 * durations from the triggering execution and a constant BigInteger. It passes them to
 * ListUtils.updateDurationList, unmarshals the returned string into an XsString and writes it back
 * through the matching setter. The 69x methods pass the execution's current duration, while the
 * 65x methods pass the empty duration in that slot; the Max lists get constant163 and the Min
 * lists constant117 as the Boolean.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.math.BigInteger;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

/*
 * Fire methods that recompute the candidate duration lists from a triggering
 * process execution.
 */
public abstract class BaseBeanProcess_Definition extends BaseMonitoringContext implements BaseProcess_Definition {

    /**
     * Shared by every instance and bound to the runtime message bundle; each logp call below also
     * passes LOGGER_NAME as the source-class argument.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition",
       "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Built once per instance at construction by appending beanCount to the class path, so log
     * lines from different beans of this class carry different source names even though they share
     * one Logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:" + beanCount;

    /**
     * Refreshes the candidate max waiting durations list from the triggering execution's current
     * waiting duration and its saved waiting duration. The other fire methods in this class differ
     * only in which list, durations and Boolean constant they use, so a change to the call shape
     * here usually has to be repeated in all of them.
     */
    public void fireMapMap_694(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        // The level check comes first so the message string and getFrameworkInstanceID call are
        // only built when FINER tracing is on.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_694(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        // Everything from marshalling to the setter sits in one try block, so any failure,
        // including a ClassCastException from one of the casts, stops before the setter runs and
        // the stored list keeps its old value.
        try {
            // Argument order is list, empty duration, Boolean flag, current duration, saved
            // duration, BigInteger constant. Each value is first converted by JAXBMarshall to the
            // Java type named in the cast, so a getter returning an unconvertible value fails here
            // rather than inside updateDurationList.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Waiting_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Waiting_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            // The helper returns a plain String; it is turned back into the XsString type that the
            // list field's setter takes.
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            // FINEST tracing records the recomputed list before it is stored, which lets a trace
            // show the value even if the setter later fails.
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_694(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Only reached after both conversions succeed; this is the single point where the
            // waiting-duration maximum candidates are changed.
            this.setM_Aux_Candidate_Max_Waiting_Durations(newValue);
        } catch (Exception e) {
            // An OMRuntimeException is rethrown as-is so callers do not receive it wrapped inside
            // a second OMRuntimeException.
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            // Any other exception, checked or unchecked, is wrapped so the method only ever
            // signals failure through the declared OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        // Exit trace is written only on the normal path; when the catch block throws, no exit line
        // is logged.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_694(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Same sequence as fireMapMap_694, applied to the candidate max working durations list with
     * the triggering execution's current and saved working durations.
     */
    public void fireMapMap_695(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_695(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
            // Uses constant163 as the Boolean argument, matching the other Max list here, and
            // working-duration getters in both duration slots.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Working_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Working_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_695(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Replaces the max working candidates only after the helper result has been
            // unmarshalled without error.
            this.setM_Aux_Candidate_Max_Working_Durations(newValue);
        } catch (Exception e) {
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_695(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Recomputes the candidate min total durations list from the triggering execution's current
     * and saved total durations; this is the only 69x method that reads total rather than waiting
     * or working durations.
     */
    public void fireMapMap_696(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_696(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
            // Min lists pass constant117 instead of constant163 as the Boolean argument, which is
            // the only input difference from the Max variants apart from the list and durations.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Total_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Total_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_696(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Stores the result into the min total list; the max lists are not touched by this
            // method.
            this.setM_Aux_Candidate_Min_Total_Durations(newValue);
        } catch (Exception e) {
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_696(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Recomputes the candidate min waiting durations list, reading the same two waiting-duration
     * getters as fireMapMap_694 but with the Min Boolean constant.
     */
    public void fireMapMap_697(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_697(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
            // Both this call and fireMapMap_694 read getM_Waiting_Duration and
            // getM_Aux_Saved_Waiting_Duration, so both waiting lists are derived from the same
            // execution values when both maps fire.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Waiting_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Waiting_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_697(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Writes only the min waiting list; its max counterpart is written by fireMapMap_694.
            this.setM_Aux_Candidate_Min_Waiting_Durations(newValue);
        } catch (Exception e) {
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_697(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Recomputes the candidate min working durations list from the triggering execution's current
     * and saved working durations, pairing with fireMapMap_695 for the max side.
     */
    public void fireMapMap_698(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_698(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
            // Same arguments as fireMapMap_695 except the list being updated and constant117 in
            // place of constant163.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Working_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Working_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_698(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Final step of the 69x group; the five 69x methods each write a different list, so
            // none of them overwrites another's result.
            this.setM_Aux_Candidate_Min_Working_Durations(newValue);
        } catch (Exception e) {
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_698(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Variant of fireMapMap_694 for the max waiting durations list that takes only the saved
     * waiting duration from the triggering execution; the current-duration slot is filled with the
     * context's empty duration.
     */
    public void fireMapMap_655(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_655(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
            // The fourth argument is getM_Aux_Empty_Duration rather than getM_Waiting_Duration, so
            // the execution's current waiting duration has no influence on the result of this
            // call.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Waiting_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_655(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Writes the same field as fireMapMap_694, so whichever of the two runs last
            // determines the stored max waiting list.
            this.setM_Aux_Candidate_Max_Waiting_Durations(newValue);
        } catch (Exception e) {
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_655(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Variant of fireMapMap_695 for the max working durations list, passing the empty duration in
     * place of the execution's current working duration.
     */
    public void fireMapMap_656(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_656(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
            // Only the saved working duration comes from the triggering execution here; the empty
            // duration appears twice, as the second and fourth arguments.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Working_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_656(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Shares this field with fireMapMap_695, so the two calls operate on the same stored
            // list in sequence.
            this.setM_Aux_Candidate_Max_Working_Durations(newValue);
        } catch (Exception e) {
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_656(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Variant of fireMapMap_696 for the min total durations list that passes the empty duration as
     * the current total and keeps the saved total duration from the triggering execution.
     */
    public void fireMapMap_657(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_657(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
            // Uses constant117 like every other Min method in this class, and reads
            // getM_Aux_Saved_Total_Duration as the only execution-derived duration.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Total_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_657(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Overwrites the min total list also written by fireMapMap_696; the stored value
            // reflects the most recent of the two calls.
            this.setM_Aux_Candidate_Min_Total_Durations(newValue);
        } catch (Exception e) {
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_657(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Variant of fireMapMap_697 for the min waiting durations list, substituting the empty
     * duration for the execution's current waiting duration.
     */
    public void fireMapMap_658(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_658(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
            // Differs from fireMapMap_655 only in the list read and in passing constant117 rather
            // than constant163, so the max and min waiting lists are fed the same durations.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Waiting_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_658(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Stores the recomputed min waiting list; on any exception above, this line is skipped
            // and the previous list remains.
            this.setM_Aux_Candidate_Min_Waiting_Durations(newValue);
        } catch (Exception e) {
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_658(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Variant of fireMapMap_698 for the min working durations list, passing the empty duration as
     * the current working duration alongside the saved working duration.
     */
    public void fireMapMap_659(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_659(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
            // The saved working duration is the only value read from the triggering execution; the
            // BigInteger argument is constant89 here as in every other fire method in this class.
            String exprOutput = ListUtils.updateDurationList((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Working_Durations(), String.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean) JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Duration.class), (BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class));
            XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(exprOutput, XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_659(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + newValue);
            }
            // Last of the 65x group; together the 65x methods write the same five fields as the
            // 69x methods, one field per method.
            this.setM_Aux_Candidate_Min_Working_Durations(newValue);
        } catch (Exception e) {
            if(e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_659(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

}

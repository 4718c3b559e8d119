package com.ibm.wbimonitor.actionmgr.catalog.valueobject;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.actionmgr.handling.ActionManagerUtils;
import com.ibm.wbimonitor.actionmgr.util.AAMTr;
import com.ibm.wbimonitor.actionmgr.util.UUID;
import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * The information of an alert
 * generated in Monitor asset store.
 * 
 */

public class VOAlert extends ValueObjectImpl {
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2008.";

    // If the situation name length is more than BUS_SIT_MAX_CHARS,
    // it is truncated to BUS_SIT_MAX_CHARS length.
    public static final int BUS_SIT_MAX_CHARS = 254;
    /**
     * makeValid compares this limit with the character count of the XML string, and 1048576 is
     * 1024 × 1024. XML longer than that is set to null, not truncated.
     */
    public static final int CBE_MAX_BYTES = 1048576; 
    // If the context definition length is more than CTX_DEF_MAX_CHARS,
    // it is set to null.
    public static final int CTX_DEF_MAX_CHARS = 254;
    /**
     * makeValid truncates a longer subject to its first 240 characters.
     */
    public static final int SUBJ_MAX_CHARS = 240;

    /**
     * To indicate in the extension document where to find the business situation name. 
     */
    public static final String AM_EDE_BUSINESS_SITUATION_NAME =
         "BusinessSituationName";

    /**
     * To indicate in the extension document where to find the Context ID. 
     */
    public static final String AM_CDE_CONTEXT_ID = "ContextID";

    /**
     * To indicate in the extension document where to find the Context definition.
     */
    public static final String AM_CDE_CONTEXT_DEF = "ContextDef";

    /**
     * To indicate in the extension document where to find the observation model name.
     */
    public static final String AM_CDE_OBSERVATION_MODEL_NAME = "MonitoringModelName";

    /**
     * To indicate in the extension document where to find the observation model ID.
     */
    public static final String AM_CDE_OBSERVATION_MODEL_ID =
        "MonitoringModelID";

    /**
     * To indicate in the extension document where to find the monitoring context name.
     */
    public static final String AM_CDE_MONITORING_CONTEXT_NAME =
        "MonitoringContextName";

    /**
     * To indicate in the extension document where to find the runtime ID.
     */
    public static final String AM_CDE_MONITORING_CONTEXT_ID =
        "MonitoringContextID";

    /**
     * To indicate in the extension document where to find the observation model version.
     */
    public static final String AM_CDE_MONITORING_MODEL_VERSION =
        "MonitoringModelVersion";

    // tracing
    private static final TraceComponent tc =
        AAMTr.register(VOAlert.class, "com.ibm.wbimonitor.actionmgr.actionmanager");

    static {
        if (tc.isDebugEnabled()) {
            AAMTr.debug(tc,
                        "init",
                        "Source info: @(#) 1.7 MONSRVR/ws/code/ActionMgr/src/com/ibm/wbimonitor/actionmgr/catalog/valueobject/VOAlert.java, mon.Action_Manager, MON61.MONSRVR 07/11/29 12:56:54 [3/13/08 04:05:41]");
        }
    }

    //id is unique identifier for alert
    private String id = null;

    /**
     * Set to "" by the default constructor. Otherwise it holds whatever the constructor is given,
     * and makeValid caps it at BUS_SIT_MAX_CHARS.
     */
    private String situationName = null;
    // ContextDef, ContextID, MonitoringContextID, MonitoringContextName, MonitoringModelID,
    // MonitoringModelName, MonitoringModelVersion are associated with the fact event.
    private String contextDef = null; //fact owner's definition name
    private String contextID = null;//fact owner's instance ID
    private String cbe_xml = null;
    private String subject = null;
    private String body = null;
    private long timestamp = 0;

    private String monitoringModelName = "";
    private String monitoringModelID = "";
    private String monitoringContextName = "";
    private String monitoringContextID = "";
    private String monitoringModelVersion = "";

    // default constructor
    public VOAlert() {

        // Every string starts non-empty-safe here, so equals and hashCode can dereference them.
        // The monitoring fields are already "" from their initializers.
        id = "";
        contextDef = "";
        contextID = "0";
        situationName = "";
        cbe_xml = "";
        subject = "";
        body = "";
        timestamp = 0;
    }

    /**
     * Builds an alert from an event. The ID is a fresh UUID and the timestamp is the current time.
     * Missing monitoring properties become "". makeValid then applies the length limits.
     */
    public VOAlert(
        CommonBaseEvent cbe,
        String subject,
        String body) {

        this.id = UUID.getUUID();

        this.situationName = ActionManagerUtils.getSituationEventName(cbe);
        // Null when the event has no such property. A "CTX_" prefix is rewritten, so "CTX_Order"
        // becomes "CTR_Order". The length stays the same, so the later CTX_DEF_MAX_CHARS check is
        // unaffected.
        this.contextDef =
            CBEUtil.getContextProperty(cbe, VOAlert.AM_CDE_CONTEXT_DEF);
        // Replace CTX_ in the context definition name with CTR_
        if (contextDef != null && contextDef.startsWith("CTX_"))
            contextDef = "CTR_" + contextDef.substring(4);
        String tmp = CBEUtil.getContextProperty(cbe, VOAlert.AM_CDE_CONTEXT_ID);
        if (tmp != null) {
            try {
                // Parsing and re-rendering normalises the number, so "007" is stored as "7". If
                // the property is absent, contextID keeps its field value of null.
                contextID = new Long(tmp.toString()).toString();
            } catch (NumberFormatException nfe) {
                // A non-numeric ID is reported and warned about but does not stop construction.
                // contextID then stays null.
                FFDCFilter.processException(
                    nfe,
                    "com.ibm.wbimonitor.actionmgr.handling.AlertManager.AlertVO.AlertVO",
                    "215",
                    new Object[] { "CtxInstanceId was not a long", cbe });
                AAMTr.warning(tc, "warn.0019");
            }
        }

        // Absent properties are stored as "" rather than null. The same holds for the four fields
        // below.
        this.monitoringModelName = CBEUtil.getContextProperty(cbe, AM_CDE_OBSERVATION_MODEL_NAME);
        if (this.monitoringModelName == null) this.monitoringModelName = "";

        this.monitoringModelID = CBEUtil.getContextProperty(cbe, AM_CDE_OBSERVATION_MODEL_ID);
        if (this.monitoringModelID == null) this.monitoringModelID = "";

        this.monitoringContextName =
            CBEUtil.getContextProperty(cbe, AM_CDE_MONITORING_CONTEXT_NAME);
        if (this.monitoringContextName == null) this.monitoringContextName = "";

        this.monitoringContextID =
            CBEUtil.getContextProperty(cbe, AM_CDE_MONITORING_CONTEXT_ID);
        if (this.monitoringContextID == null) this.monitoringContextID = "";

        this.monitoringModelVersion =
            CBEUtil.getContextProperty(cbe, VOAlert.AM_CDE_MONITORING_MODEL_VERSION);
        if (this.monitoringModelVersion == null) this.monitoringModelVersion = "";

        // This may become null in makeValid if it exceeds CBE_MAX_BYTES characters.
        this.cbe_xml = EventFormatter.toCanonicalXMLString(cbe);
        this.subject = subject;
        this.body = body;
        // Milliseconds since the epoch at creation, not the time of the event itself.
        this.timestamp = System.currentTimeMillis();
        // This must run after every field is assigned. It calls length() on situationName, subject
        // and cbe_xml, so each must be non-null at this point.
        makeValid();
    }

    /**
    * Constructor for when  values are present.
    * @param id The unique identifier for the Alert record
    */
    public VOAlert(
        String id,
        String contextDef,
        String contextID,
        String s_name,
        String xml,
        String subject,
        String body,
        long timestamp,
        String monitoringModelName,
        String monitoringModelID,
        String monitoringContextName,
        String monitoringContextID,
        String monitoringModelVersion) {

        // Values are stored exactly as given. There is no UUID, no prefix rewrite and no
        // makeValid, so the length limits are not applied on this path.
        this.id = id;
        this.contextDef = contextDef;
        this.contextID = contextID;

        this.monitoringModelName = monitoringModelName;
        this.monitoringModelID = monitoringModelID;
        this.monitoringContextName = monitoringContextName;
        this.monitoringContextID = monitoringContextID;
        this.monitoringModelVersion = monitoringModelVersion;

        situationName = s_name;
        cbe_xml = xml;
        this.subject = subject;
        this.body = body;
        this.timestamp = timestamp;
    }

    /**
     * compares two AlertVO objects based on their values, not on instance.
     * @param obj The object to check this against
     */
    public boolean equals(Object obj) {
        if (obj instanceof VOAlert) {
            VOAlert objAlertVO = (VOAlert) obj;
            // id and situationName are dereferenced on this object, so they must be
            // non-null. The fields compared through Objects.equals accept null on either side.
            return (
                id.equals(objAlertVO.id)
                    && Objects.equals(contextDef, objAlertVO.contextDef)
                    && Objects.equals(contextID, objAlertVO.contextID)
                    && situationName.equals(objAlertVO.situationName)
                    && Objects.equals(cbe_xml, objAlertVO.cbe_xml)
                    && Objects.equals(subject, objAlertVO.subject)
                    && Objects.equals(body, objAlertVO.body)
                    && timestamp == objAlertVO.timestamp
                    && Objects.equals(monitoringModelName, objAlertVO.monitoringModelName)
                    && Objects.equals(monitoringModelID, objAlertVO.monitoringModelID)
                    && Objects.equals(monitoringContextName, objAlertVO.monitoringContextName)
                    && Objects.equals(monitoringContextID, objAlertVO.monitoringContextID)
                    && Objects.equals(monitoringModelVersion, objAlertVO.monitoringModelVersion));
        } else {
            return false;
        }
    }

    public String getBody() {
        return body;
    }

    public String getCBEXML() {
        return cbe_xml;
    }

    public String getContextDef() {
        return contextDef;
    }

    public String getContextID() {
        return contextID;
    }

    public String getId() {
        return id;
    }

    public String getSituationName() {
        return situationName;
    }

    public String getSubject() {
        return subject;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMonitoringContextID() {
        return monitoringContextID;
    }

    public String getMonitoringContextName() {
        return monitoringContextName;
    }

    public String getMonitoringModelID() {
        return monitoringModelID;
    }

    public String getMonitoringModelName() {
        return monitoringModelName;
    }

    public String getMonitoringModelVersion() {
        return monitoringModelVersion;
    }
    /**
    * @see java.lang.Object.hashCode()
    */
    public int hashCode() {

        // Every string field except contextDef, contextID and cbe_xml is dereferenced, so those
        // must be non-null. Casting the timestamp keeps
        // only its low 32 bits, so 4294967297L contributes 1.
        int result = 13;
        result = 31 * result + id.hashCode();
        result = 31 * result + Objects.hashCode(contextDef);
        result = 31 * result + Objects.hashCode(contextID);
        result = 31 * result + situationName.hashCode();
        result = 31 * result + Objects.hashCode(cbe_xml);
        result = 31 * result + subject.hashCode();
        result = 31 * result + body.hashCode();
        result = 31 * result + ((int) timestamp);
        result = 31 * result + monitoringModelName.hashCode();
        result = 31 * result + monitoringModelID.hashCode();
        result = 31 * result + monitoringContextName.hashCode();
        result = 31 * result + monitoringContextID.hashCode();
        result = 31 * result + monitoringModelVersion.hashCode();
        return result;
    }

    /**
     * This is true only when every field is null and timestamp is 0. Neither constructor produces
     * that, because the default one uses "" and "0".
     */
    public boolean isNull() { // return true if all values are null
        boolean toReturn = false;
        if ( // no expressed value
        id == null
            && contextDef == null
            && contextID == null
            && situationName == null
            && cbe_xml == null
            && subject == null
            && body == null
            && timestamp == 0
            && monitoringModelName == null
            && monitoringModelID == null
            && monitoringContextName == null
            && monitoringContextID == null
            && monitoringModelVersion == null)
            toReturn = true;

        return toReturn;
    }

    /**
     * Only presence is checked. Length limits and the other fields are not.
     */
    public boolean isValid() {
        boolean toReturn = false;
        // mandatory:  id and situationName
        if (id != null && situationName != null)
            toReturn = true;

        return toReturn;
    }

    // truncates or drops values that exceed their maximum length
    private void makeValid() {
        // A 300-character name keeps its first 254 characters. An over-long contextDef is dropped
        // to null instead of being cut.
        if (! (situationName.length() <= BUS_SIT_MAX_CHARS)) {
            situationName = situationName.substring(0, BUS_SIT_MAX_CHARS);
        }
        if (contextDef != null && contextDef.length() > CTX_DEF_MAX_CHARS)
            contextDef = null;
        if (subject.length() > SUBJ_MAX_CHARS)
            subject = subject.substring(0, SUBJ_MAX_CHARS);
        if (cbe_xml.length() > CBE_MAX_BYTES)
            cbe_xml = null;
    }

    /**
     * Set the unique identifier for the Alert record
     *
     * @param id The unique identifier for the Alert record.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String toString() {
        StringBuffer aBuffer =
            new StringBuffer(this.getCLASSNAME() + "@");
        aBuffer.append("id=");
        aBuffer.append(this.getAttrValueInString(this.id));
        aBuffer.append(";contextDef=");
        aBuffer.append(this.getAttrValueInString(this.contextDef));
        aBuffer.append(";contextID=");
        aBuffer.append(this.getAttrValueInString(this.contextID));
        aBuffer.append(";monitoringModelName=");
        aBuffer.append(this.getAttrValueInString(this.monitoringModelName));
        aBuffer.append(";monitoringModelID=");
        aBuffer.append(this.getAttrValueInString(this.monitoringModelID));
        aBuffer.append(";monitoringContextName=");
        aBuffer.append(this.getAttrValueInString(this.monitoringContextName));
        aBuffer.append(";monitoringContextID=");
        aBuffer.append(this.getAttrValueInString(this.monitoringContextID));
        aBuffer.append(";monitoringModelVersion=");
        aBuffer.append(this.getAttrValueInString(this.monitoringModelVersion));
        aBuffer.append(";situation_name=");
        aBuffer.append(this.getAttrValueInString(this.situationName));
        aBuffer.append(";cbe xml=");
        aBuffer.append(this.getAttrValueInString(this.cbe_xml));
        aBuffer.append(";subject=");
        aBuffer.append(this.getAttrValueInString(this.subject));
        aBuffer.append(";body=");
        aBuffer.append(this.getAttrValueInString(this.body));
        aBuffer.append(";timestamp=");
        // getDateInstance prints only the date in the default locale, so the time of day is
        // omitted. A timestamp of 0 prints the epoch date.
        aBuffer.append(
            DateFormat.getDateInstance().format(new Date(this.timestamp)));
        aBuffer.append("\n");
        return aBuffer.toString();
    }
}

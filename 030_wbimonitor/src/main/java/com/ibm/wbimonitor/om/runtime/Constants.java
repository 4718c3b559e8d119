package com.ibm.wbimonitor.om.runtime;

import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * Fixed attribute values shared as single static instances, created once when the class loads.
 */
public class Constants {
	

    /**
     * Held as an XsInteger, unlike ds_schemaversion_attr, which is an XsString even though it also
     * holds a number.
     */
    final public static XsInteger  ds_schematype_attr = new XsInteger("7");
    final public static XsString  ds_state_attr = new XsString("ENTRY");
    final public static XsString  ds_code_attr = new XsString("21000");
    final public static XsString  process_template_name_attr = new XsString("HelloWorldProcess");
    /**
     * A fixed literal set once at class load, not the current time.
     */
    final public static XsString  ds_odmimestamp_attr = new XsString("Tue 2007-11-06 15:16:03.000");
    
	/**
	 * Each *_ds_state_attr is paired with the *_ds_code_attr that follows it, and ds_state_attr
	 * with ds_code_attr above. Changing one side of a pair without the other leaves the two out of
	 * step.
	 */
	final public static XsString  restarted_ds_state_attr = new XsString("RESTARTED");
    final public static XsString  restarted_ds_code_attr = new XsString("21019");
	final public static XsString  exit_ds_state_attr = new XsString("EXIT");
    final public static XsString  exit_ds_code_attr = new XsString("21004");
    final public static XsString  suspended_ds_state_attr = new XsString("SUSPENDED");
    final public static XsString  suspended_ds_code_attr = new XsString("21001");
    final public static XsString  resumed_ds_state_attr = new XsString("RESUMED");
    final public static XsString  resumed_ds_code_attr = new XsString("21002");
	final public static XsString  terminated_ds_state_attr = new XsString("TERMINATED");
    final public static XsString  terminated_ds_code_attr = new XsString("21005");
    final public static XsString  terminating_ds_state_attr = new XsString("TERMINATING");
    final public static XsString  terminating_ds_code_attr = new XsString("42009");
    final public static XsString  deleted_ds_state_attr = new XsString("DELETED");
    final public static XsString  deleted_ds_code_attr = new XsString("21020");
	final public static XsString  failing_ds_state_attr = new XsString("FAILING");
    final public static XsString  failing_ds_code_attr = new XsString("42010");
    final public static XsString  failed_ds_state_attr = new XsString("FAILED");
    final public static XsString  failed_ds_code_attr = new XsString("42001");
    final public static XsString  compensating_ds_state_attr = new XsString("COMPENSATING");
    final public static XsString  compensating_ds_code_attr = new XsString("42003");
    final public static XsString  compensated_ds_state_attr = new XsString("COMPENSATED");
    final public static XsString  compensated_ds_code_attr = new XsString("42004");
    final public static XsString  compfailed_ds_state_attr = new XsString("COMPFAILED");
    final public static XsString  compfailed_ds_code_attr = new XsString("42046");
    final public static XsString  correlation_ds_state_attr = new XsString("CORRELATION");
    final public static XsString  correlation_ds_code_attr = new XsString("42027");
    
    final public static XsString  wi_created_ds_state_attr = new XsString("WI_CREATED");
    final public static XsString  wi_created_ds_code_attr = new XsString("42042");
    final public static XsString  wi_deleted_ds_state_attr = new XsString("WI_DELETED");
    final public static XsString  wi_deleted_ds_code_attr = new XsString("42041");
    final public static XsString  wi_transferred_ds_state_attr = new XsString("WI_TRANSFERRED");
    final public static XsString  wi_transferred_ds_code_attr = new XsString("42056");
    final public static XsString  ev_escalated_ds_state_attr = new XsString("EV_ESCALATED");
    final public static XsString  ev_escalated_ds_code_attr = new XsString("42049");
    final public static XsString  ev_received_ds_state_attr = new XsString("EV_RECEIVED");
    final public static XsString  ev_received_ds_code_attr = new XsString("42047");
    final public static XsString  pa_changed_ds_state_attr = new XsString("PA_CHANGED");
    final public static XsString  pa_changed_ds_code_attr = new XsString("42058");
    /**
     * Unlike every other state here, CHANGED has no matching code constant.
     */
    final public static XsString  changed_ds_state_attr = new XsString("CHANGED");
	
    final public static XsString  ds_schemaversion_attr = new XsString("2");
}

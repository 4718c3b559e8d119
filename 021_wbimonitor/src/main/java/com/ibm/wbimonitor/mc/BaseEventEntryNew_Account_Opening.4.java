/*
 * Filters incoming monitoring events against four inbound event definitions of a
 * New_Account_Opening model and passes each matching event to its handleIE_ method. Each fhN
 * method does nothing when the result already demands a rollback. Otherwise it either reuses a
 * cached prefilter verdict for its definition id or runs four equality tests over fields of the
 * Common Base Event. On a match it stamps the event wrapper with its creation time, and on the
 * evaluated path also with its global instance id as key, before calling the handler. Every match
 * then advances the filtering status on ret's parent, which all four methods share.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * The four private fhN methods have one shape. They differ only in definition id, the handler they
 * call, and the constants used by their eventNature and bpelId tests.
 */
public abstract class BaseEventEntryNew_Account_Opening
  extends EventEntryLogic
{

  /**
   * Instance-level source-class name passed to every logp call, so trace lines can tell instances
   * apart. The entryCount suffix is read once, when this field initializer runs, so later changes
   * to entryCount do not alter it.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening:"+entryCount;

  /**
   * One logger shared by all instances and tied to a message resource bundle. The isLoggable guard
   * before each logp call avoids building message strings when that level is off.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Filter and (if passes the filter) handle 'Submit_And_Accept_ArrangementEXIT' event
   */
  private void fh9(EventWrapper event, IEDefinitionProcessingResult ret)
    throws OMRuntimeException
  {
    // Passed to logp as the method name, so trace output shows which definition's filter produced
    // it.
    String METHOD = "fh9";
    
    // Used only in the FINER summary message at the end of the method.
    String inboundEventDefName = "[IE] New_Account_Opening/Submit_And_Accept_ArrangementEXIT";
    boolean matched = false;
    // When rollback is already forced, neither the filter nor the handler runs. matched stays
    // false, the parent status is left unchanged, and only the summary is logged.
    if(!ret.isForceRollback())
    {
      // A prefilter entry under this definition id means a verdict already exists, so the XPath
      // tests in the else branch are skipped entirely.
      if(event.preFiltered("New_Account_Opening__IE_Submit_And_Accept_ArrangementEXIT"))
      {
      if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
      // On this cached path only the creation time is set. The event-specified key is not written
      // here, unlike on the evaluated path below.
      if(event.preFilteredResult("New_Account_Opening__IE_Submit_And_Accept_ArrangementEXIT"))
        {
          // Reads the creationTime attribute of the first Common Base Event and stores it before
          // the handler runs, so the handler gets an event that already carries it. The second
          // argument is the same model identifier string used by every lookup in this class.
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            );
          // Set on either accepting path, because the status update after the branch depends only
          // on this flag.
          matched = true;
          handleIE_Submit_And_Accept_ArrangementEXIT(event, ret);
            
        }
      }
      else
      {
          // Four equality tests joined with short-circuit && and grouped as ((eventNature and
          // bpelId) and processTemplateName) and processTemplateValidFrom. Each outer
          // fnBoolean(new XsBoolean(...)) layer only rewraps the partial result as a boolean.
          // Because && stops at the first false, an event whose eventNature does not equal
          // constant3 never has its other three paths read.
          if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant3
            )).toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
      ), 
            Constants.constant36
          )).toBoolean()))
          .toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant31
          )).toBoolean()))
          .toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant32
          )).toBoolean()))
          .toBoolean())
        {
          // Only the evaluated path sets the key. The globalInstanceId attribute of the first
          // Common Base Event becomes the event-specified key, and it is set before the creation
          // time and the handler call.
          event.setEventSpecifiedKey(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            );
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            );
          matched = true;
          // Called after both setters, so the key and creation time the handler sees come from
          // this same event.
          handleIE_Submit_And_Accept_ArrangementEXIT(event, ret);
        }
      }
    }
    
    // The status changes only on a match, so a rejected or rolled-back event leaves the parent's
    // filtering status as it was.
    if(matched)
    {
      // The parent status is shared by every definition tried for the same result. The first
      // matching definition sets ONE_MATCH, and a later match that finds ONE_MATCH raises it to
      // MULTIPLE_MATCHES. For example, if two of these methods both accept one event, the first
      // leaves ONE_MATCH and the second turns it into MULTIPLE_MATCHES.
      if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }
    // Logged at FINER on every call, whether the event matched, failed the filter, or was skipped
    // for rollback.
    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                                           "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

  }

  /**
   * Filter and (if passes the filter) handle 'Activate_ArrangementENTRY' event
   */
  private void fh10(EventWrapper event, IEDefinitionProcessingResult ret)
    throws OMRuntimeException
  {
    String METHOD = "fh10";
    
    String inboundEventDefName = "[IE] New_Account_Opening/Activate_ArrangementENTRY";
    boolean matched = false;
    // Same rollback gate as fh9. With rollback forced, the Activate_ArrangementENTRY definition is
    // neither tested nor handled.
    if(!ret.isForceRollback())
    {
      if(event.preFiltered("New_Account_Opening__IE_Activate_ArrangementENTRY"))
      {
      if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
      // Cached verdict for this definition id. When it is true, only the creation time is stamped
      // and no key is set.
      if(event.preFilteredResult("New_Account_Opening__IE_Activate_ArrangementENTRY"))
        {
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
          matched = true;
          handleIE_Activate_ArrangementENTRY(event, ret);
            
        }
      }
      else
      {
          // Same four-test shape as fh9, but using constant7 for eventNature and constant37 for
          // bpelId. The processTemplateName and processTemplateValidFrom tests use constant31 and
          // constant32 in all four methods, so those two tests alone cannot tell the definitions
          // apart.
          if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant7
            )).toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
      ), 
            Constants.constant37
          )).toBoolean()))
          .toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant31
          )).toBoolean()))
          .toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant32
          )).toBoolean()))
          .toBoolean())
        {
          // The key from globalInstanceId is set first, then the creation time, then the handler
          // is called, in the same order as fh9.
          event.setEventSpecifiedKey(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            );
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            );
          matched = true;
          handleIE_Activate_ArrangementENTRY(event, ret);
        }
      }
    }
    
    // Same shared status update as fh9: ONE_MATCH becomes MULTIPLE_MATCHES, and any other status
    // becomes ONE_MATCH.
    if(matched)
    {
      if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }
    // Records this definition's outcome at FINER, including the rollback-skipped case where
    // matched is false.
    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                                           "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

  }

  /**
   * Filter and (if passes the filter) handle 'Activate_ArrangementEXIT' event
   */
  private void fh11(EventWrapper event, IEDefinitionProcessingResult ret)
    throws OMRuntimeException
  {
    String METHOD = "fh11";
    
    String inboundEventDefName = "[IE] New_Account_Opening/Activate_ArrangementEXIT";
    boolean matched = false;
    // Rollback gate again. Once ret demands rollback, nothing inside this block runs and the event
    // counts as unmatched.
    if(!ret.isForceRollback())
    {
      if(event.preFiltered("New_Account_Opening__IE_Activate_ArrangementEXIT"))
      {
      if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
      // Uses the prefilter verdict stored under this definition's own id, so a cached result for
      // another definition does not affect it.
      if(event.preFilteredResult("New_Account_Opening__IE_Activate_ArrangementEXIT"))
        {
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
          matched = true;
          handleIE_Activate_ArrangementEXIT(event, ret);
            
        }
      }
      else
      {
          // Uses constant3 for eventNature, like fh9, and constant37 for bpelId, like fh10. Its
          // tests differ from fh10's only in eventNature and from fh9's only in bpelId.
          if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant3
            )).toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
      ), 
            Constants.constant37
          )).toBoolean()))
          .toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant31
          )).toBoolean()))
          .toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant32
          )).toBoolean()))
          .toBoolean())
        {
          // Only on the evaluated path: the first event's globalInstanceId becomes the
          // event-specified key before the handler runs.
          event.setEventSpecifiedKey(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            );
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            );
          matched = true;
          // The handler runs only after both setters, so it sees this event's key and creation
          // time.
          handleIE_Activate_ArrangementEXIT(event, ret);
        }
      }
    }
    
    if(matched)
    {
      // Shares the parent status with the other methods. A second match on the same result turns
      // ONE_MATCH into MULTIPLE_MATCHES.
      if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }
    // FINER summary of whether Activate_ArrangementEXIT accepted the event.
    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                                           "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

  }

  /**
   * Filter and (if passes the filter) handle 'Notify_CustomerENTRY' event
   */
  private void fh12(EventWrapper event, IEDefinitionProcessingResult ret)
    throws OMRuntimeException
  {
    String METHOD = "fh12";
    
    String inboundEventDefName = "[IE] New_Account_Opening/Notify_CustomerENTRY";
    boolean matched = false;
    // Rollback gate. With rollback forced, Notify_CustomerENTRY is never tested or handled.
    if(!ret.isForceRollback())
    {
      if(event.preFiltered("New_Account_Opening__IE_Notify_CustomerENTRY"))
      {
      if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
      // Cached prefilter verdict. A true result stamps only the creation time before the handler
      // call, with no key.
      if(event.preFilteredResult("New_Account_Opening__IE_Notify_CustomerENTRY"))
        {
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
          matched = true;
          handleIE_Notify_CustomerENTRY(event, ret);
            
        }
      }
      else
      {
          // Uses constant7 for eventNature, like fh10, and is the only method here that uses
          // constant38 for bpelId. Its tests differ from fh10's only in the bpelId comparison.
          if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant7
            )).toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
      ), 
            Constants.constant38
          )).toBoolean()))
          .toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant31
          )).toBoolean()))
          .toBoolean()
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            ), 
            Constants.constant32
          )).toBoolean()))
          .toBoolean())
        {
          // The evaluated path alone writes the event-specified key, taken from the first event's
          // globalInstanceId attribute.
          event.setEventSpecifiedKey(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            );
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            );
          matched = true;
          // The handler is called after the key and creation time are set, so it gets the stamped
          // event.
          handleIE_Notify_CustomerENTRY(event, ret);
        }
      }
    }
    
    // Same shared status update: the first match on this parent sets ONE_MATCH, and a further
    // match raises it to MULTIPLE_MATCHES.
    if(matched)
    {
      if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else
      {
        ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }
    // FINER summary for Notify_CustomerENTRY, logged on every call regardless of outcome.
    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                                           "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);

  }
}

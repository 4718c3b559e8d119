/*
 * Extracts two correlation keys from incoming events and records them in an EventInfoHolder: a
 * hierarchy instance ID taken from the WBISESSION_ID text in the event header data, and an event
 * sequence index taken from the creationTime attribute of the first CommonBaseEvent. Each private
 * method handles one key for one event type, and all of them follow the same path. The method
 * returns early when the config does not need that key, then evaluates an XPath against the
 * EventWrapper and converts the result while keeping null. It stores the value in the holder and,
 * on a null result or any Throwable, sets a detailed message and a failure status on that same
 * holder. SEVERE logging depends on the logger level and on reportFilterFailureInLog, but the
 * holder receives the message and status on every failure, so the recorded outcome does not depend
 * on log settings.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

/**
 * The superclass has the same simple name, so it is written fully qualified to avoid clashing with
 * this class. No fields are declared here; getLogger, getLoggerName, needsHierarchyInstanceID,
 * needsEventSequenceIndex and reportFilterFailureInLog are inherited.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	
	      /**
	       * Sets the hierarchy instance ID for ReplyTERMINATED events. On a null result the holder
	       * is left holding null with status FAILED_ROOT_INSTANCE_ID_GETTING; on a thrown failure
	       * it also holds the Throwable.
	       */
	      private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyTERMINATED_16(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	      { final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyTERMINATED_16";
	
	        // Returning here leaves the holder's hierarchy ID, message and status untouched, so
	        // nothing is logged and no failure is recorded when the config does not ask for the
	        // ID.
	        if (!needsHierarchyInstanceID(config)) return;
	        // This XPath selects CommonBaseEvent without an index, while the sequence methods
	        // select CommonBaseEvent[1]. Any exception from the lookup, the cast or the conversion
	        // jumps to the catch block before the holder is written.
	        try
	        {final Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)((currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))));
	         // a missing value stays null so that the check below can report it
	         final String ret = o == null ? null : o + "";
	         // The value is written before the check, so a null result is still stored in the
	         // holder and replaces any earlier ID.
	         eventInfoHolder.setHierarchyInstanceID(ret);
	         // A null result counts as a failure even though nothing was thrown. The trailing
	         // empty string in the arguments takes the place where the catch block passes the
	         // stringified exception.
	         if (eventInfoHolder.getHierarchyInstanceID() == null)
	          { if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	             { LoggingUtil.logp(
	                   getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
	                   "CWMRT0051E",
	                   new Object[]{ "ProductDataExchangeMModel",
	                         "ProductDataExchangeMModel",
	                         "2009-10-27T20:11:13Z",
	                         "ProductDataExchangeModuleModule",
	                         "ProductDataExchangeModuleModule",
	                         "ReplyTERMINATED",
	                         "ReplyTERMINATED",
	                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
	                         currentEvent.getEventDisplayKey(),
	                         ""
	                      }
	                   );
	              } /* end if */
	            // The detailed message is set whether or not the SEVERE entry was written. It is
	            // built from the CWMRT0051E template with the same ten arguments as the log call,
	            // so the holder carries the explanation even when logging is off or
	            // reportFilterFailureInLog returns false.
	            eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	                "ProductDataExchangeMModel",
	                 "ProductDataExchangeMModel",
	                 "2009-10-27T20:11:13Z",
	                 "ProductDataExchangeModuleModule",
	                 "ProductDataExchangeModuleModule",
	                  "ReplyTERMINATED",
	                  "ReplyTERMINATED",
	                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
	                             currentEvent.getEventDisplayKey(), ""
	                ));
	              // Status is set after the message, and it is the same status the catch block
	              // sets; only the catch path also stores a failure-causing exception.
	              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	          } /* end if */
	         // Traces the stored value, which is null after a failed lookup, so this FINEST line
	         // appears on both the success path and the null-failure path.
	         if (getLogger().isLoggable(WsLevel.FINEST))
	          { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);}
	        }
	        catch (Throwable t)
	        {
	        // The full stack trace goes only to FINE; the SEVERE entry below carries the exception
	        // only as text, through StringUtil.stringify.
	        if (getLogger().isLoggable(WsLevel.FINE))
	          { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);}
	        // Catching Throwable means errors as well as exceptions end up as a failed status on
	        // the holder instead of propagating to the caller.
	        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	          { LoggingUtil.logp(
	                getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
	                "CWMRT0051E",
	                new Object[]{ "ProductDataExchangeMModel",
	                     "ProductDataExchangeMModel",
	                     "2009-10-27T20:11:13Z",
	                     "ProductDataExchangeModuleModule",
	                     "ProductDataExchangeModuleModule",
	                     "ReplyTERMINATED",
	                     "ReplyTERMINATED",
	                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
	                     currentEvent.getEventDisplayKey(),
	                     StringUtil.stringify(t)
	                }
	               );
	          } /* end if */
	        // Keeps the Throwable object on the holder as well as its string form in the message,
	        // so the cause is available in both forms.
	        eventInfoHolder.setFailureCausingException(t);
	        // Same template and arguments as the null case, except the last one, which is the
	        // stringified Throwable instead of an empty string.
	        eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	                "ProductDataExchangeMModel",
	                 "ProductDataExchangeMModel",
	                 "2009-10-27T20:11:13Z",
	                 "ProductDataExchangeModuleModule",
	                 "ProductDataExchangeModuleModule",
	                 "ReplyTERMINATED",
	                 "ReplyTERMINATED",
	                           "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
	                            currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
	        // Both failure paths end with this status, so the status alone cannot tell a missing
	        // value from a thrown exception; checking for a stored failure-causing exception
	        // separates the two.
	        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	       }
	      }
	
	
	      /**
	       * Sets the event sequence index for SendProductDataProcessENTRY events from the
	       * creationTime of the first CommonBaseEvent, read as an xs:dateTime. Failures use the
	       * CWMRT0052E key and FAILED_SEQUENCE_NUMBER_GETTING instead of the root-ID key and
	       * status.
	       */
	      private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessENTRY_17(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	      { final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessENTRY_17";
	
	        // Guarded by needsEventSequenceIndex rather than needsHierarchyInstanceID, so the
	        // config can ask for the two keys independently.
	        if (!needsEventSequenceIndex(config)) return;
	        // The [1] picks the first CommonBaseEvent in the envelope. A null lookup result passes
	        // through xsDateTime_PreservingNull as null and reaches the check below; anything the
	        // conversion throws goes to the catch block.
	        try
	        {final Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)((event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))));
	         // The index holds the string form of the converted date-time object, not the raw
	         // attribute text, so its format is whatever that object's toString yields.
	         final String ret = o == null ? null : o + "";
	         eventInfoHolder.setEventSequenceIndex(ret);
	         // Checked through the holder's getter after the write, so a null index is both stored
	         // and reported.
	         if (eventInfoHolder.getEventSequenceIndex() == null)
	          { if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	             { LoggingUtil.logp(
	                   getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
	                   "CWMRT0052E",
	                   new Object[]{ "ProductDataExchangeMModel",
	                         "ProductDataExchangeMModel",
	                         "2009-10-27T20:11:13Z",
	                         "ProductDataExchangeModuleModule",
	                         "ProductDataExchangeModuleModule",
	                         "SendProductDataProcessENTRY",
	                         "SendProductDataProcessENTRY",
	                         "SendProductDataProcessENTRY/predefinedData/creationTime",
	                         event.getEventDisplayKey(),
	                         ""
	                      }
	                   );
	              } /* end if */
	            // Unlike the root-ID messages, the eighth argument here names the field as a path,
	            // SendProductDataProcessENTRY/predefinedData/creationTime, rather than quoting the
	            // XPath expression.
	            eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	                "ProductDataExchangeMModel",
	                 "ProductDataExchangeMModel",
	                 "2009-10-27T20:11:13Z",
	                 "ProductDataExchangeModuleModule",
	                 "ProductDataExchangeModuleModule",
	                  "SendProductDataProcessENTRY",
	                  "SendProductDataProcessENTRY",
	                            "SendProductDataProcessENTRY/predefinedData/creationTime",
	                             event.getEventDisplayKey(), ""
	                ));
	              // Marks the event as failed even when SEVERE logging was skipped above.
	              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	          } /* end if */
	         // Logs the stored index at FINEST, including null on the failure path.
	         if (getLogger().isLoggable(WsLevel.FINEST))
	          { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);}
	        }
	        catch (Throwable t)
	        {
	        // Stack trace only at FINE; the SEVERE entry below holds its string form.
	        if (getLogger().isLoggable(WsLevel.FINE))
	          { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);}
	        // Uses the same CWMRT0052E key and arguments as the null case, with the stringified
	        // Throwable in last place.
	        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	          { LoggingUtil.logp(
	                getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
	                "CWMRT0052E",
	                new Object[]{ "ProductDataExchangeMModel",
	                     "ProductDataExchangeMModel",
	                     "2009-10-27T20:11:13Z",
	                     "ProductDataExchangeModuleModule",
	                     "ProductDataExchangeModuleModule",
	                     "SendProductDataProcessENTRY",
	                     "SendProductDataProcessENTRY",
	                     "SendProductDataProcessENTRY/predefinedData/creationTime",
	                     event.getEventDisplayKey(),
	                     StringUtil.stringify(t)
	                }
	               );
	          } /* end if */
	        // Stores the cause object. The index in the holder is not written on this path when
	        // the XPath or the conversion threw.
	        eventInfoHolder.setFailureCausingException(t);
	        eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	                "ProductDataExchangeMModel",
	                 "ProductDataExchangeMModel",
	                 "2009-10-27T20:11:13Z",
	                 "ProductDataExchangeModuleModule",
	                 "ProductDataExchangeModuleModule",
	                 "SendProductDataProcessENTRY",
	                 "SendProductDataProcessENTRY",
	                           "SendProductDataProcessENTRY/predefinedData/creationTime",
	                            event.getEventDisplayKey(), StringUtil.stringify(t)));
	        // Same status as the null case, so both failure kinds look alike apart from the stored
	        // exception.
	        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	       }
	      }
	
	
	      /**
	       * Sets the hierarchy instance ID for SendProductDataProcessENTRY events. It uses the
	       * same XPath and handling as the ReplyTERMINATED method, and only the event name in the
	       * messages differs, so a change to the key's path has to be made in both methods.
	       */
	      private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessENTRY_17(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	      { final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessENTRY_17";
	
	        // When the config needs no hierarchy ID, the holder is left unchanged and nothing is
	        // logged.
	        if (!needsHierarchyInstanceID(config)) return;
	        try
	        {final Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)((currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))));
	         // A non-null result is turned into text by string concatenation, and null stays null
	         // so that the check below sees it.
	         final String ret = o == null ? null : o + "";
	         eventInfoHolder.setHierarchyInstanceID(ret);
	         // A missing WBISESSION_ID is reported with CWMRT0051E, with an empty string where the
	         // catch block puts the exception text.
	         if (eventInfoHolder.getHierarchyInstanceID() == null)
	          { if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	             { LoggingUtil.logp(
	                   getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
	                   "CWMRT0051E",
	                   new Object[]{ "ProductDataExchangeMModel",
	                         "ProductDataExchangeMModel",
	                         "2009-10-27T20:11:13Z",
	                         "ProductDataExchangeModuleModule",
	                         "ProductDataExchangeModuleModule",
	                         "SendProductDataProcessENTRY",
	                         "SendProductDataProcessENTRY",
	                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
	                         currentEvent.getEventDisplayKey(),
	                         ""
	                      }
	                   );
	              } /* end if */
	            // Set even when the SEVERE entry was suppressed, so the holder always explains a
	            // null ID.
	            eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	                "ProductDataExchangeMModel",
	                 "ProductDataExchangeMModel",
	                 "2009-10-27T20:11:13Z",
	                 "ProductDataExchangeModuleModule",
	                 "ProductDataExchangeModuleModule",
	                  "SendProductDataProcessENTRY",
	                  "SendProductDataProcessENTRY",
	                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
	                             currentEvent.getEventDisplayKey(), ""
	                ));
	              // Status follows the message; the catch block ends with the same status.
	              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	          } /* end if */
	         // FINEST trace of the stored ID, null included.
	         if (getLogger().isLoggable(WsLevel.FINEST))
	          { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);}
	        }
	        catch (Throwable t)
	        {
	        // Stack trace only at FINE.
	        if (getLogger().isLoggable(WsLevel.FINE))
	          { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);}
	        // Catching Throwable keeps any failure here from propagating and records it on the
	        // holder instead.
	        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	          { LoggingUtil.logp(
	                getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
	                "CWMRT0051E",
	                new Object[]{ "ProductDataExchangeMModel",
	                     "ProductDataExchangeMModel",
	                     "2009-10-27T20:11:13Z",
	                     "ProductDataExchangeModuleModule",
	                     "ProductDataExchangeModuleModule",
	                     "SendProductDataProcessENTRY",
	                     "SendProductDataProcessENTRY",
	                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
	                     currentEvent.getEventDisplayKey(),
	                     StringUtil.stringify(t)
	                }
	               );
	          } /* end if */
	        // Keeps the cause object alongside its text in the detailed message.
	        eventInfoHolder.setFailureCausingException(t);
	        eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	                "ProductDataExchangeMModel",
	                 "ProductDataExchangeMModel",
	                 "2009-10-27T20:11:13Z",
	                 "ProductDataExchangeModuleModule",
	                 "ProductDataExchangeModuleModule",
	                 "SendProductDataProcessENTRY",
	                 "SendProductDataProcessENTRY",
	                           "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
	                            currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
	        // Same status as the null case; only the presence of a stored exception separates the
	        // two.
	        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	       }
	      }
	
	
	      /**
	       * Sets the event sequence index for SendProductDataProcessEXIT events. Each of the ENTRY
	       * and EXIT events takes its index from its own first CommonBaseEvent creationTime, with
	       * identical handling apart from the names in the messages.
	       */
	      private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessEXIT_18(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	      { final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessEXIT_18";
	
	        // No index is set and no failure is recorded when the config does not ask for one.
	        if (!needsEventSequenceIndex(config)) return;
	        try
	        {final Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)((event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))));
	         // Stores the toString of the converted date-time, or null when the value was missing.
	         final String ret = o == null ? null : o + "";
	         eventInfoHolder.setEventSequenceIndex(ret);
	         // A null index takes the failure branch; the empty last argument marks that no
	         // exception occurred.
	         if (eventInfoHolder.getEventSequenceIndex() == null)
	          { if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	             { LoggingUtil.logp(
	                   getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
	                   "CWMRT0052E",
	                   new Object[]{ "ProductDataExchangeMModel",
	                         "ProductDataExchangeMModel",
	                         "2009-10-27T20:11:13Z",
	                         "ProductDataExchangeModuleModule",
	                         "ProductDataExchangeModuleModule",
	                         "SendProductDataProcessEXIT",
	                         "SendProductDataProcessEXIT",
	                         "SendProductDataProcessEXIT/predefinedData/creationTime",
	                         event.getEventDisplayKey(),
	                         ""
	                      }
	                   );
	              } /* end if */
	            // The message goes to the holder whatever the log settings are, with the field
	            // path in the eighth argument.
	            eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	                "ProductDataExchangeMModel",
	                 "ProductDataExchangeMModel",
	                 "2009-10-27T20:11:13Z",
	                 "ProductDataExchangeModuleModule",
	                 "ProductDataExchangeModuleModule",
	                  "SendProductDataProcessEXIT",
	                  "SendProductDataProcessEXIT",
	                            "SendProductDataProcessEXIT/predefinedData/creationTime",
	                             event.getEventDisplayKey(), ""
	                ));
	              // The sequence-number failure status, distinct from the root-ID one, so the
	              // caller can tell which key failed.
	              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	          } /* end if */
	         // FINEST trace of the stored index.
	         if (getLogger().isLoggable(WsLevel.FINEST))
	          { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);}
	        }
	        catch (Throwable t)
	        {
	        // The stack trace is logged only at FINE.
	        if (getLogger().isLoggable(WsLevel.FINE))
	          { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);}
	        // SEVERE entry only when the level is enabled and reportFilterFailureInLog allows it.
	        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	          { LoggingUtil.logp(
	                getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
	                "CWMRT0052E",
	                new Object[]{ "ProductDataExchangeMModel",
	                     "ProductDataExchangeMModel",
	                     "2009-10-27T20:11:13Z",
	                     "ProductDataExchangeModuleModule",
	                     "ProductDataExchangeModuleModule",
	                     "SendProductDataProcessEXIT",
	                     "SendProductDataProcessEXIT",
	                     "SendProductDataProcessEXIT/predefinedData/creationTime",
	                     event.getEventDisplayKey(),
	                     StringUtil.stringify(t)
	                }
	               );
	          } /* end if */
	        // The index is left unwritten when the lookup or the conversion threw, and the cause
	        // is stored here.
	        eventInfoHolder.setFailureCausingException(t);
	        eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	                "ProductDataExchangeMModel",
	                 "ProductDataExchangeMModel",
	                 "2009-10-27T20:11:13Z",
	                 "ProductDataExchangeModuleModule",
	                 "ProductDataExchangeModuleModule",
	                 "SendProductDataProcessEXIT",
	                 "SendProductDataProcessEXIT",
	                           "SendProductDataProcessEXIT/predefinedData/creationTime",
	                            event.getEventDisplayKey(), StringUtil.stringify(t)));
	        // Ends the thrown path with the same status as a missing creationTime.
	        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	       }
	      }
	
	
}

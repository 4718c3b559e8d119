/*
 * Decides whether an incoming event belongs to this monitor model by running a long, ordered chain
 * of filter methods against it and recording the outcome in an EventInfoHolder. locateValues first
 * stamps the event with an extension name read by XPath and clears the holder's for-model flag. It
 * then calls each filter in turn, and each call is guarded by three things: the holder's flag, the
 * configured pass-by-reference capability and the holder's status. The holder is therefore the
 * shared state that lets earlier filters decide whether later ones run. After the chain, the event
 * goes through determineIfTransferEvent, and a still-RUNNING status becomes SUCCESS. Any Throwable
 * is logged and leaves the holder failed and claimed.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

/**
 * Specializes the moderator filter base class for one model: it fixes the order in which that
 * model's filters are applied, wraps them in failure handling, and chooses between two shared
 * XPath compilers.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter  {
    
    /**
     * Compiler handed out when pass-by-reference is true; being static, one reference is shared by
     * every instance of this class.
     */
    private static XPathCompiler xpathCompiler1;
    /**
     * Compiler handed out when pass-by-reference is false; also static and shared across all
     * instances.
     */
    private static XPathCompiler xpathCompiler2;
             
    /**
     * Picks a compiler purely from the caller's flag: true returns xpathCompiler1, false returns
     * xpathCompiler2. The caller supplies the flag, whereas locateValues derives its own mode from
     * config.getCapabilityConfig().isPassByReference().
     */
    public XPathCompiler getXPathCompiler(boolean passByReference){
         if (!passByReference)
           {
              return xpathCompiler2;
           }else{  
              return xpathCompiler1;
           }
        
    }//getXPathCompiler

    /** Processes the event wrapper using the logic of the filters and
     * populates the EventInfoHolder with the results.
     *
     * @param event
     * @param eventInfoHolder
     * @param config
     */
    public void locateValues(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Method name passed as the source-method argument of every logp call below, so the entry,
        // exit, stack and error records for one event can be matched up in the trace.
        final String METHOD = "locateValues";
        
        // The level check avoids building the log record when FINER tracing is off. The matching
        // exit trace sits after the try/catch, so it is written on both the normal and the failure
        // path.
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry");
        }       
        
        // always evaluate all the filters when pass-by-value is set
        final boolean alwaysEvalFilters = !config.getCapabilityConfig().isPassByReference();
        
        // Versioning: Append the extension name to the event.
        event.setExtensionName((String) event
                .getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));        
        // Initialize event
        eventInfoHolder.setEventForModel(false); 
  
               
        // For all the filters in this model apply the filter to the event and accumulate any results found
            try {
            // First guard. Every guard below makes the same two tests. The filter runs if the
            // holder does not yet mark the event as for this model, or if alwaysEvalFilters is
            // true (pass-by-value config). It also runs only while the status is not
            // FAILED_UNKNOWN_CAUSES. Because the flag was cleared just above, this first filter
            // always runs unless the holder arrived already failed.
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                // The status test does not depend on the mode. Once any filter leaves
                // FAILED_UNKNOWN_CAUSES in the holder, every later filter is skipped, even with
                // pass-by-value.
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY(
                                event, eventInfoHolder, config);
                }
            }           

            // Worked case in pass-by-reference mode: alwaysEvalFilters is false. If the ENTRY
            // filter above set the holder's for-model flag to true, this guard is false, and so is
            // every later one. Only determineIfTransferEvent and the status update then run. With
            // pass-by-value, the same event still goes through this filter and all the following
            // ones.
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT(
                                event, eventInfoHolder, config);
                }
            } 
            // The guards are repeated per filter rather than wrapping the whole chain because the
            // flag and status must be re-read after every call. Whatever the previous filter left
            // in the holder decides whether the next one runs.
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED(
                                event, eventInfoHolder, config);

                }

            } 
            
            
            // The numbered "2" variants run only after the unnumbered ENTRY, EXIT and WI_CREATED
            // trio. In pass-by-reference mode, this order decides which filter gets the first
            // chance to claim the event.
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY2(event, eventInfoHolder, config);

                }

            } 
            
            
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT2(
                                event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED2(
                                event, eventInfoHolder, config);

                }

            }      
            // From here on, each step is mostly tested as an ENTRY filter immediately followed by
            // its EXIT filter, in the same guarded form.
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestENTRY(
                                event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestEXIT(
                                event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        // Each pair's ENTRY comes before its EXIT. Under pass-by-reference, an
                        // ENTRY filter that claims the event therefore prevents its own EXIT
                        // filter from ever being consulted for that event.
                        filter_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityENTRY(event, eventInfoHolder, config);

                }

            }           
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY(event, eventInfoHolder, config);

                }

            }           
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        // This pair spells its names with three underscores around X0026, while
                        // the other Track pairs use two. The calls must keep exactly this
                        // spelling.
                        filter_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        // A filter that throws ends the chain at once: control jumps to the catch
                        // below, so none of the remaining filters, nor the transfer check, runs
                        // for that event.
                        filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT(event, eventInfoHolder, config);
                }

            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionEXIT(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersENTRY(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersEXIT(event, eventInfoHolder, config);
                }

            } 
            // Ordering rule for maintainers: moving a guard block changes which filter wins in
            // pass-by-reference mode. It changes nothing for pass-by-value, where every filter
            // runs until the status turns failed.
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY(event, eventInfoHolder, config);
                }

            }          

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckEXIT(event, eventInfoHolder, config);
                }

            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionENTRY(event, eventInfoHolder, config);
                }
            }           

            // The Reply ENTRY and EXIT filters run between Adjust_Product_Selection ENTRY and its
            // EXIT. In pass-by-reference mode, a Reply filter that claims the event therefore
            // stops the Adjust_Product_Selection EXIT filter from running.
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyENTRY(event, eventInfoHolder, config);
                }
            } 
            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyEXIT(event, eventInfoHolder, config);
                }
            }           

            if (!eventInfoHolder.isEventForModel() || alwaysEvalFilters) {
                if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
                        // Last filter in the chain. After it, the holder's flag and status reflect
                        // every filter that was allowed to run.
                        filter_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionEXIT(event, eventInfoHolder, config);
                }

            }              
            // Determine if this is a transfer event.
            determineIfTransferEvent(event, eventInfoHolder, config);

            // If the status is still running, it ran correctly
            if (eventInfoHolder.getStatus() == EventDeserializationStatus.RUNNING) {
                // Only RUNNING is promoted to SUCCESS. Any other status left by a filter or by
                // determineIfTransferEvent passes through unchanged, including
                // FAILED_UNKNOWN_CAUSES set without an exception. The transfer check before this
                // runs whatever the flag or status is.
                eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);
            }
        } catch (Throwable t) {
            // Log and report any problem found while running the filters,
            // then mark the event as failed.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                // The full stack goes to the FINE trace with the Throwable attached as the log
                // parameter. This is separate from the SEVERE message below, which carries only
                // its stringified form.
                getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
            }           
            // SEVERE must be loggable before the filter-failure setting is even consulted, so
            // turning SEVERE off suppresses the message regardless of configuration.
            if (getLogger().isLoggable(WsLevel.SEVERE)) { 
                // reportFilterFailureInLog(config) can also suppress the message. Either way, the
                // failure is still recorded in the holder below.
                if (reportFilterFailureInLog(config)) {
                    // Message CWMRT0204E receives ten inserts in this order: the model name twice,
                    // a time string, five empty strings, the event's display key and the
                    // stringified throwable.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                            "CWMRT0204E",
                            new Object[] {
                                    "DynamicOrderFulfillmentMM",
                                    "DynamicOrderFulfillmentMM",
                                    "2010-03-24T11:39:35Z", "", "", "", "", "",
                                    event.getEventDisplayKey(), StringUtil.stringify(t) });
                }
            }                
            // The failure status overrides whatever status a filter had set. The caller sees
            // FAILED_UNKNOWN_CAUSES whichever filter or step threw, including Errors, because the
            // catch is on Throwable.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            // The caught Throwable is stored on the holder, so the cause travels with the event
            // result instead of existing only in the log.
            eventInfoHolder.setFailureCausingException(t);
            // The event is marked for this model even though filtering failed. The holder
            // therefore leaves this method claimed, failed and carrying the cause, whether or not
            // any filter had matched before the throw.
            eventInfoHolder.setEventForModel(true);
        }
        
        // The exit trace prints the holder through string concatenation, which uses its toString.
        // It shows the final flag and status on both the success and the failure path.
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger()
                    .logp(
                            WsLevel.FINER,
                            getLoggerName(),
                            METHOD,
                            "Exit: infoHolder=" + eventInfoHolder);
        }
    }//locateValues

	
}

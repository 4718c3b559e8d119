/*
 * Runs eight filters, each of which decides whether an event belongs to the GlobalHumanTask
 * context. Each filter compares two values read from the event's eventPointData by XPath, the
 * eventNature text and the xsi:type attribute, against constants. On a match, a filter flags the
 * EventInfoHolder for the model, copies the event's global instance id into it, and calls a
 * root-instance-ID helper and then a sequence-ID helper. It then records a true filter status on
 * the event. On a miss it only records a false status and leaves the holder untouched. Matches are
 * logged at FINER and misses at FINEST, through the logger the base class supplies.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import javax.xml.namespace.QName;

/**
 * The logger and logger name come from EventDeserializerMTBase. Each filter takes the EventWrapper
 * under test and the EventInfoHolder it fills in when that event matches.
 */
public class EventDeserializerMT extends EventDeserializerMTBase
{

	/**
	 * Matches when eventNature equals Constants.constant22 and the eventPointData xsi:type equals
	 * Constants.constant43. The UPDATED filter below uses the same type constant, so only the
	 * eventNature constant tells these two filters apart.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED(
			EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		// Used only as the source-method argument of the logp calls in this method.
		final String filterName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED";

		boolean filterMatches;
		// Because Java's && short-circuits, the xsi:type lookup is never made when the eventNature
		// comparison is false, and the result is then false. Each lookup passes an XPath, the same
		// identifier string and the expected Java class, and the result is cast to that class. The
		// value then goes through xsString_PreservingNull and generalCompEq against a constant,
		// and fnBoolean reduces the comparison to a Java boolean.
		final XsBoolean filterResult = new XsBoolean(
				XPathFunctionsAndOperators
						.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						      XPathFunctionsAndOperators.xsString_PreservingNull(
									        (String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"GlobalHTMM 2007-06-18T09:54:38",
											String.class)),
								Constants.constant22)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
				            XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
									        (QName) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
											"GlobalHTMM 2007-06-18T09:54:38",
											QName.class)),
								Constants.constant43)).toBoolean());
				
				// The boolean built above is wrapped in an XsBoolean and read straight back, so
				// filterMatches is just the && of the two comparisons.
				filterMatches = filterResult.toBoolean();
		
		if (filterMatches)
		{
			// The isLoggable guard skips the logp call when FINER is disabled. Matches log at
			// FINER, while misses log at the more detailed FINEST level in the else branch.
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						filterName,
						"Filter for HumanTask_Schema TERMINATED matched!");
			}
			// The holder is flagged and given event.getGlobalInstanceId() before the two helpers
			// run, so both helpers receive a holder that already carries these values.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

			// The _33 suffix links these helpers to this filter. The root instance ID helper is
			// called first, then the sequence ID helper.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33(
					event, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33(
					event, eventInfoHolder);

			// The status key is the event name joined directly to the context name with no
			// separator. For example, "HumanTask_Schema_TERMINATED" + "GlobalHumanTask" gives
			// "HumanTask_Schema_TERMINATEDGlobalHumanTask". The else branch writes under the
			// identical key, so every call leaves a status for this filter on the event.
			event.setEventFilterStatus("HumanTask_Schema_TERMINATED" + "GlobalHumanTask",
					true);
		}
		else
		{
			/*
			 * The event did not pass the filter criteria. Set the event
			 * filter status to false.
			 */
			event.setEventFilterStatus("HumanTask_Schema_TERMINATED" + "GlobalHumanTask",
					false);
			// A miss changes nothing on the holder: setEventForModel, the global instance id and
			// the ID helpers are all skipped.
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								filterName,
								"Filter for HumanTask_Schema TERMINATED did NOT match!");
			}
		}
	}

	/**
	 * Matches when eventNature equals constant28 and xsi:type equals constant55. The FAULTSET
	 * filter uses the same type constant, so the nature constant is what separates them.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET(
			EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String filterName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET";

		boolean filterMatches;
		// Same two-part test as the TERMINATED filter with its own constants. The xsi:type lookup
		// is reached only when the eventNature comparison succeeds.
		final XsBoolean filterResult = new XsBoolean(
				XPathFunctionsAndOperators
						.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						      XPathFunctionsAndOperators.xsString_PreservingNull(
									        (String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"GlobalHTMM 2007-06-18T09:54:38",
											String.class)),
								Constants.constant28)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
				            XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
									        (QName) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
											"GlobalHTMM 2007-06-18T09:54:38",
											QName.class)),
								Constants.constant55)).toBoolean());
				
				filterMatches = filterResult.toBoolean();
		
		if (filterMatches)
		{
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						filterName,
						"Filter for HumanTask_Schema OUTPUTSET matched!");
			}
			// As in every filter here, the holder is updated before the _34 root and sequence ID
			// helpers run.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34(
					event, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34(
					event, eventInfoHolder);

			// Produces the key "HumanTask_Schema_OUTPUTSETGlobalHumanTask", which the else branch
			// also sets, to false.
			event.setEventFilterStatus("HumanTask_Schema_OUTPUTSET" + "GlobalHumanTask",
					true);
		}
		else
		{
			/*
			 * The event did not pass the filter criteria. Set the event
			 * filter status to false.
			 */
			event.setEventFilterStatus("HumanTask_Schema_OUTPUTSET" + "GlobalHumanTask",
					false);
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								filterName,
								"Filter for HumanTask_Schema OUTPUTSET did NOT match!");
			}
		}
	}

	/**
	 * Matches when eventNature equals constant25 and xsi:type equals constant56. That type
	 * constant is shared with the WI_CREATED and WI_DELETED filters.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED(
			EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String filterName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED";

		boolean filterMatches;
		// The eventNature comparison runs first, and only on success is the xsi:type attribute
		// looked up as a QName and compared.
		final XsBoolean filterResult = new XsBoolean(
				XPathFunctionsAndOperators
						.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						      XPathFunctionsAndOperators.xsString_PreservingNull(
									        (String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"GlobalHTMM 2007-06-18T09:54:38",
											String.class)),
								Constants.constant25)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
				            XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
									        (QName) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
											"GlobalHTMM 2007-06-18T09:54:38",
											QName.class)),
								Constants.constant56)).toBoolean());
				
				filterMatches = filterResult.toBoolean();
		
		if (filterMatches)
		{
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						filterName,
						"Filter for HumanTask_Schema WI_REFRESHED matched!");
			}
			// The flag and global instance id are set before the _35 helpers are called.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35(
					event, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35(
					event, eventInfoHolder);

			// The underscores of the event name are kept as written, giving
			// "HumanTask_Schema_WI_REFRESHEDGlobalHumanTask" as the key.
			event.setEventFilterStatus("HumanTask_Schema_WI_REFRESHED" + "GlobalHumanTask",
					true);
		}
		else
		{
			/*
			 * The event did not pass the filter criteria. Set the event
			 * filter status to false.
			 */
			event.setEventFilterStatus("HumanTask_Schema_WI_REFRESHED" + "GlobalHumanTask",
					false);
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								filterName,
								"Filter for HumanTask_Schema WI_REFRESHED did NOT match!");
			}
		}
	}

	/**
	 * Matches when eventNature equals constant57 and xsi:type equals constant43. This is the same
	 * type constant as the TERMINATED filter.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED(
			EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String filterName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED";

		boolean filterMatches;
		// Identical structure to the other filters; only constant57 and constant43 differ.
		final XsBoolean filterResult = new XsBoolean(
				XPathFunctionsAndOperators
						.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						      XPathFunctionsAndOperators.xsString_PreservingNull(
									        (String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"GlobalHTMM 2007-06-18T09:54:38",
											String.class)),
								Constants.constant57)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
				            XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
									        (QName) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
											"GlobalHTMM 2007-06-18T09:54:38",
											QName.class)),
								Constants.constant43)).toBoolean());
				
				filterMatches = filterResult.toBoolean();
		
		if (filterMatches)
		{
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						filterName,
						"Filter for HumanTask_Schema UPDATED matched!");
			}
			// The holder is updated first, then the _36 root instance ID helper runs, followed by
			// the _36 sequence ID helper.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36(
					event, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36(
					event, eventInfoHolder);

			// The key here is "HumanTask_Schema_UPDATEDGlobalHumanTask". A true status is written
			// only after both helpers have returned.
			event.setEventFilterStatus("HumanTask_Schema_UPDATED" + "GlobalHumanTask",
					true);
		}
		else
		{
			/*
			 * The event did not pass the filter criteria. Set the event
			 * filter status to false.
			 */
			event.setEventFilterStatus("HumanTask_Schema_UPDATED" + "GlobalHumanTask",
					false);
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								filterName,
								"Filter for HumanTask_Schema UPDATED did NOT match!");
			}
		}
	}

	/**
	 * Matches when eventNature equals constant30 and xsi:type equals constant56. This is the type
	 * constant shared with WI_REFRESHED and WI_DELETED.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED(
			EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String filterName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED";

		boolean filterMatches;
		final XsBoolean filterResult = new XsBoolean(
				XPathFunctionsAndOperators
						.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						      XPathFunctionsAndOperators.xsString_PreservingNull(
									        (String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"GlobalHTMM 2007-06-18T09:54:38",
											String.class)),
								Constants.constant30)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
				            XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
									        (QName) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
											"GlobalHTMM 2007-06-18T09:54:38",
											QName.class)),
								Constants.constant56)).toBoolean());
				
				filterMatches = filterResult.toBoolean();
		
		if (filterMatches)
		{
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						filterName,
						"Filter for HumanTask_Schema WI_CREATED matched!");
			}
			// The flag and global instance id precede the _37 helper calls, in the same order as
			// the other filters.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37(
					event, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37(
					event, eventInfoHolder);

			// Key "HumanTask_Schema_WI_CREATEDGlobalHumanTask". It is set to true here and to
			// false in the else branch.
			event.setEventFilterStatus("HumanTask_Schema_WI_CREATED" + "GlobalHumanTask",
					true);
		}
		else
		{
			/*
			 * The event did not pass the filter criteria. Set the event
			 * filter status to false.
			 */
			event.setEventFilterStatus("HumanTask_Schema_WI_CREATED" + "GlobalHumanTask",
					false);
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								filterName,
								"Filter for HumanTask_Schema WI_CREATED did NOT match!");
			}
		}
	}

	/**
	 * Matches when eventNature equals constant40 and xsi:type equals constant58. No other filter
	 * in this class uses constant58.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED(
			EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String filterName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED";

		boolean filterMatches;
		// The xsi:type comparison against constant58 is evaluated only if eventNature already
		// equals constant40.
		final XsBoolean filterResult = new XsBoolean(
				XPathFunctionsAndOperators
						.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						      XPathFunctionsAndOperators.xsString_PreservingNull(
									        (String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"GlobalHTMM 2007-06-18T09:54:38",
											String.class)),
								Constants.constant40)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
				            XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
									        (QName) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
											"GlobalHTMM 2007-06-18T09:54:38",
											QName.class)),
								Constants.constant58)).toBoolean());
				
				filterMatches = filterResult.toBoolean();
		
		if (filterMatches)
		{
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						filterName,
						"Filter for HumanTask_Schema WI_TRANSFERRED matched!");
			}
			// The holder is updated before the _38 helpers run, exactly as in the other matching
			// branches.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38(
					event, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38(
					event, eventInfoHolder);

			// Key "HumanTask_Schema_WI_TRANSFERREDGlobalHumanTask". A miss writes false under the
			// same key.
			event.setEventFilterStatus("HumanTask_Schema_WI_TRANSFERRED" + "GlobalHumanTask",
					true);
		}
		else
		{
			/*
			 * The event did not pass the filter criteria. Set the event
			 * filter status to false.
			 */
			event.setEventFilterStatus("HumanTask_Schema_WI_TRANSFERRED" + "GlobalHumanTask",
					false);
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								filterName,
								"Filter for HumanTask_Schema WI_TRANSFERRED did NOT match!");
			}
		}
	}

	/**
	 * Matches when eventNature equals constant35 and xsi:type equals constant55. This is the same
	 * type constant as the OUTPUTSET filter.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET(
			EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String filterName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET";

		boolean filterMatches;
		final XsBoolean filterResult = new XsBoolean(
				XPathFunctionsAndOperators
						.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						      XPathFunctionsAndOperators.xsString_PreservingNull(
									        (String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"GlobalHTMM 2007-06-18T09:54:38",
											String.class)),
								Constants.constant35)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
				            XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
									        (QName) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
											"GlobalHTMM 2007-06-18T09:54:38",
											QName.class)),
								Constants.constant55)).toBoolean());
				
				filterMatches = filterResult.toBoolean();
		
		if (filterMatches)
		{
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						filterName,
						"Filter for HumanTask_Schema FAULTSET matched!");
			}
			// The flag and global instance id are set, then the _39 root and sequence ID helpers
			// are called in that order.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39(
					event, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39(
					event, eventInfoHolder);

			// Key "HumanTask_Schema_FAULTSETGlobalHumanTask". It is written only after the helpers
			// complete.
			event.setEventFilterStatus("HumanTask_Schema_FAULTSET" + "GlobalHumanTask",
					true);
		}
		else
		{
			/*
			 * The event did not pass the filter criteria. Set the event
			 * filter status to false.
			 */
			event.setEventFilterStatus("HumanTask_Schema_FAULTSET" + "GlobalHumanTask",
					false);
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								filterName,
								"Filter for HumanTask_Schema FAULTSET did NOT match!");
			}
		}
	}

	/**
	 * Matches when eventNature equals constant34 and xsi:type equals constant56. This type
	 * constant is shared with WI_REFRESHED and WI_CREATED.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED(
			EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String filterName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED";

		boolean filterMatches;
		// As in every filter here, a false eventNature comparison ends the && before the xsi:type
		// lookup is made.
		final XsBoolean filterResult = new XsBoolean(
				XPathFunctionsAndOperators
						.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						      XPathFunctionsAndOperators.xsString_PreservingNull(
									        (String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"GlobalHTMM 2007-06-18T09:54:38",
											String.class)),
								Constants.constant34)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
				            XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
									        (QName) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
											"GlobalHTMM 2007-06-18T09:54:38",
											QName.class)),
								Constants.constant56)).toBoolean());
				
				filterMatches = filterResult.toBoolean();
		
		if (filterMatches)
		{
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						filterName,
						"Filter for HumanTask_Schema WI_DELETED matched!");
			}
			// The holder is updated before the _40 helpers run, so they see the global instance id
			// already set.
			eventInfoHolder.setEventForModel(true);
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40(
					event, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40(
					event, eventInfoHolder);

			// Key "HumanTask_Schema_WI_DELETEDGlobalHumanTask". It is set to true after both
			// helpers finish.
			event.setEventFilterStatus("HumanTask_Schema_WI_DELETED" + "GlobalHumanTask",
					true);
		}
		else
		{
			/*
			 * The event did not pass the filter criteria. Set the event
			 * filter status to false.
			 */
			event.setEventFilterStatus("HumanTask_Schema_WI_DELETED" + "GlobalHumanTask",
					false);
			// As with the other misses, the holder is left unchanged and only the FINEST log
			// message is emitted.
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								filterName,
								"Filter for HumanTask_Schema WI_DELETED did NOT match!");
			}
		}
	}


}

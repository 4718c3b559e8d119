package com.ibm.wbimonitor.server.common.persistence;

import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * DMS persistence manager.  Manages building DMS-relevant information
 * from aggregated processing results and writing it to the DB.
 *
 */
public class DMSEntryPersistenceManager {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";


	/**
	 * Holds only static helpers.
	 */
	private DMSEntryPersistenceManager() {
		super( );
		// Not instantiable
	}


	/**
	 * Gets a collection of change log entries describing changed made during
	 * processing in the list incoming of EPRs.
	 *
	 * @param logger  For local logging
	 * @param logCode
	 * @param eprs  A collection of EPRs to check (including their descendents).
	 *
	 * @return  A collection of change log entries.  The collection will contain
	 * enough entries to reflect the changes.  Redundancy is kept to a minimum,
	 * but this collection may contain redundant entries.  This collection will
	 * not contain 'no op' entries (processing various conditions which require
	 * no changes to DB) or soft exceptions.
	 */
	public static Set<ChangeLogEntry> getChangeLogEntries(Logger logger, String logCode, List<EventProcessingResult> eprs) {
		// The HashSet removes duplicates. The same MCI touched by several events gives one entry,
		// unless its readyForDelete flag or table differs.
		final Set<ChangeLogEntry> entries = new HashSet<>();
		for(EventProcessingResult e : eprs) {
			// Raw Iterator, so each element is cast to MCDefinitionProcessingResult.
			Iterator mcdprs = e.getMcDefinitionResults().iterator();
			while (mcdprs.hasNext()) {
				MCDefinitionProcessingResult mcdpr = (MCDefinitionProcessingResult) mcdprs.next();
				for (IEDefinitionProcessingResult iedpr : mcdpr.getEventDefResults() ) {
					entries.addAll( getChangeLogEntriesFromMCIResultList(logger, logCode, iedpr.getMcInstanceResults()));
				}
			}
		}
		return entries;
	}


	/**
	 * Recurses into descendant results. A null list yields an empty set, and null elements are
	 * skipped.
	 */
	private static Set<ChangeLogEntry> getChangeLogEntriesFromMCIResultList(Logger logger, String logCode, List<MCInstanceProcessingResult> mcis) {
		final Set<ChangeLogEntry> entries = new HashSet<>();
		if (mcis == null) {
			return entries;
		}
		for (MCInstanceProcessingResult mcipr : mcis) {
			if (mcipr == null) {
				continue;
			}
			final long mcInstanceID = mcipr.getMcInstanceExecutionInformation().getMciID();
			final boolean readyForDelete = mcipr.isTerminated();
			final String schemaName = mcipr.getMcInstanceExecutionInformation().getSchemaName();
			final String tableName = mcipr.getMcInstanceExecutionInformation().getDmsTableName();
			ChangeLogEntry cle = new ChangeLogEntry(mcInstanceID, readyForDelete, schemaName, tableName);// take care of this change-log entry and all what is related to it.
			// A negative ID is left out of the log, but the descendants below are still walked,
			// since that step runs either way.
			if (mcInstanceID < 0 ) {
				// Do nothing - soft exceptions can leave invalid MCI IDs and we don't want them in our change log
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, logCode, "getChangeLogEntriesFromMCIResultList", "mcInstanceID was invalid, probably indicates a soft exception.  Skipping " + mcInstanceID);
				}
			} else {
				entries.add(cle);
			}
			List<MCInstanceProcessingResult> mcDecendants = mcipr.getDescendantMCInstanceProcessingResults();
			entries.addAll(getChangeLogEntriesFromMCIResultList(logger, logCode, mcDecendants));
		}
		return entries;
	}


	/**
	 * Inserts a change log entry in event processing results (EPR) for
	 * a single input event.
	 *
	 * @throws NamingException
	 * @throws SQLException
	 */
	public static void insertIntoChangeLog(Config config, Logger logger, String logCode, EventProcessingResult epr)
	throws NamingException, SQLException {
		// Wraps the single result in a list of size 1 and reuses the batch path.
		List<EventProcessingResult> eprs = new ArrayList<>(1);
		eprs.add(epr);
		insertIntoChangeLog(config, logger, logCode, eprs);
	}


	/**
	 * Inserts a change log entry in event processing results (EPR) for
	 * a batch of input events.
	 *
	 * @throws NamingException
	 * @throws SQLException
	 */
	public static void insertIntoChangeLog(Config config, Logger logger, String logCode, List<EventProcessingResult> eprs)
	throws NamingException, SQLException {
		final String method = "insertIntoChangeLog(EPRs)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, logCode, method,
			"Entry");
		}
		// With DMS disabled, nothing is built and the database is not touched.
		if (config.getCapabilityConfig().isDMSEnabled() ) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, logCode, method,
				"building the minimum change log");
			}
			Set<ChangeLogEntry> changeLogEntries = getChangeLogEntries(logger, logCode, eprs);
			insertIntoChangeLog(config, logger, logCode, changeLogEntries);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, logCode, method,
			"Exit");
		}
	}


	/**
	 * Inserts a number of change log entries
	 *
	 * @param config  Moderator configuration
	 * @param logger  For local logging
	 * @param logCode
	 * @param changeLogEntries A set of ChangeLogEntry objects to be written to the DB.
	 * May be empty (no entries).  Must not be null.
	 *
	 * @throws NamingException
	 * @throws SQLException
	 */
	public static void insertIntoChangeLog(Config config, Logger logger, String logCode,
			Set<ChangeLogEntry> changeLogEntries) throws NamingException, SQLException {
		
		final String method = "insertIntoChangeLog(Set)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, logCode, method,
			"Entry");
		}
		// Checked again here because this overload is public and can be called directly.
		if (config.getCapabilityConfig().isDMSEnabled() ) {
			// An empty set returns without opening a connection.
			if (!changeLogEntries.isEmpty()) {
				final MonitorPersistentManager manager = new MonitorPersistentManager();
				manager.lookupDataSource();
				// One connection is opened using the schema of whichever entry the set yields
				// first. All entries in the call are written through it, so they are expected to
				// share one schema.
				manager.connectToDataSource(changeLogEntries.iterator().next().getSchemaName());
				try {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, logCode, method, "Connection stuff done");
				}
				for (ChangeLogEntry cle : changeLogEntries) {
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, logCode, method, "inserting " + cle);
					}
					// Only table, ID and flag are passed; the entry's schema name is not used per
					// row.
					manager.addChangeLogInfo(cle.getTableName(), cle.getMcInstanceID(), cle.isReadyForDelete());
				}
				} finally {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, logCode, method, "closing the connection");
				}
				manager.closeDataSourceConnection();
				}
			} else {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, logCode, method, "no entries");
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, logCode, method,
			"Exit");
		}
	}
}

package com.ibm.wbimonitor.server.moderator.util;

import com.ibm.wbimonitor.router.persistence.spi.DBResults;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceRetrieveException;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceUpdateException;
import com.ibm.wbimonitor.router.persistence.spi.PersistedEvent;
import com.ibm.wbimonitor.server.moderator.exception.MessageSourceCloseException;
import com.ibm.wbimonitor.server.moderator.exception.MessageSourceGetterException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads batches of unconsumed events from the event persistence store by
 * polling.
 * 
 */
public class EventPersistenceMessageSource {

	/**
	 * Describes the copyright
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";

	private final EventPersistenceManager epm;

	private final long version;

	private final String queueID;

	private final int maxToConsume;

	private final long sleepTime;

	/** this will only be set transiently while reading a batch */
	private DBResults results = null;

	/**
	 * Keys of every event handed out by next(); close passes them to the store to complete the
	 * update. Sized to maxToConsume.
	 */
	private List<Long> keysRetrieved = null;

	/**
	 * Set by the first non-empty batch and never reset, so one instance retrieves at most one
	 * batch.
	 */
	private boolean gotBatch = false;
	/**
	 * Only checked between polls in next(long); a poll already waiting finishes its sleepTime
	 * first.
	 */
	private volatile boolean shutDownRequested = false;

	/**
	 * Sole constructor
	 * 
	 * @param epm
	 * @param version
	 * @param queueID
	 * @param maxToConsume
	 * @param sleepTime
	 */
	public EventPersistenceMessageSource(EventPersistenceManager epm,
			long version, String queueID, int maxToConsume, long sleepTime) {
		super();
		this.epm = epm;
		this.version = version;
		this.queueID = queueID;
		this.maxToConsume = maxToConsume;
		this.sleepTime = sleepTime;
		// construct this here as this.maxToConsume will not change
		this.keysRetrieved = new ArrayList<Long>(maxToConsume);
	}

	/**
	 * Completes the update for the retrieved events and closes the results
	 * associated with the message source.
	 */
	public void close() throws MessageSourceCloseException {
		try {
			// Results exist only while a non-empty batch is open; with no batch there is nothing
			// to complete.
			if (this.results != null) {
				epm.retrieveUnconsumedEventsCompleteUpdate(
						this.results.getConnection(), this.version,
						this.queueID, this.keysRetrieved);
			}
		} catch (EventPersistenceUpdateException e) {
			FFDCFilter.processException(e, this.getClass().getName(), "0001",
					this);
			throw new MessageSourceCloseException(e);
		} finally {
			// Closed even when the update fails, and nulled so a second close does nothing.
			if (this.results != null) {
				this.results.close();
				this.results = null;
			}
		}
	}

	/**
	 * Returns the next event of the current batch, retrieving a batch first if
	 * none has been obtained yet. Returns <code>null</code> if there is no
	 * batch or the batch is exhausted.
	 */
	public PersistedEvent next() throws MessageSourceGetterException {
		try {
			PersistedEvent result = null;
			// Until a batch is found, every call queries the store again; an empty result is
			// closed at once so no connection is held between polls.
			if (!this.gotBatch) {
				// only executed until a non-empty batch is obtained
				if (this.results != null) {
					this.results.close();
					this.results = null;
				}
				this.results = epm.retrieveUnconsumedEventsWithResultSet(
						this.version, this.queueID, this.maxToConsume);
				if (this.results.getResultSet().next()) {
					result = epm.getPersistedEvent(this.results.getResultSet());
					this.gotBatch = true;
				} else {
					// results are empty
					this.results.close();
					this.results = null;
				}
			} else {
				// Once the batch is exhausted, further calls return null without querying again.
				if (this.results != null) {
					if (this.results.getResultSet().next()) {
						result = epm
								.getPersistedEvent(this.results.getResultSet());
					}
				}
			}

			// null return signals both no batch and empty batch
			if (result == null) {
				return null;
			}
			// Only keys actually returned are recorded, so close completes exactly those events.
			this.keysRetrieved.add(result.getKey());
			return result;
		} catch (EventPersistenceRetrieveException e) {
			FFDCFilter.processException(e, this.getClass().getName(), "0002",
					this);
			throw new MessageSourceGetterException(e);
		} catch (SQLException e) {
			FFDCFilter.processException(e, this.getClass().getName(), "0003",
					this);
			throw new MessageSourceGetterException(e);
		}
	}

	/**
	 * Repeatedly calls {@link #next()}, waiting {@link #sleepTime}
	 * milliseconds between calls. When a batch is obtained, return
	 * immediately. Keep polling until the given time is exhausted or shut down
	 * is requested.
	 */
	public PersistedEvent next(long millis) throws MessageSourceGetterException {
		// Ends when the time runs out, a batch is found or shutdown is requested. With millis <=
		// 0, next() is never called and null is returned; once a batch is held, this returns null
		// immediately.
		for (long exitTime = System.currentTimeMillis() + millis; System
				.currentTimeMillis() < exitTime && !this.gotBatch
				&& !this.shutDownRequested;) {
			PersistedEvent result = this.next();
			if (this.gotBatch) {
				// we got a good result!
				return result;
			} else {
				// we're going to wait for sleepTime milliseconds
				synchronized (this) {
					// An interrupt is reported and polling continues until the time runs out.
					try {
						this.wait(this.sleepTime);
					} catch (InterruptedException e) {
						FFDCFilter.processException(e, this.getClass()
								.getName(), "0004", this, new Object[] { millis });
					}
				}
			}
		}
		// if we couldn't get a result, and we exhausted the allotted time,
		// return null.
		return null;
	}

	/**
	 * Indicates whether polling in {@link #next(long)} should stop because
	 * the associated consumer daemon is shutting down.
	 */
	public boolean isShutDownRequested() {
		return this.shutDownRequested;
	}

	/**
	 * see {@link #isShutDownRequested()}
	 * 
	 * @param shutDownRequested
	 */
	public void setShutDownRequested(boolean shutDownRequested) {
		this.shutDownRequested = shutDownRequested;
	}
}

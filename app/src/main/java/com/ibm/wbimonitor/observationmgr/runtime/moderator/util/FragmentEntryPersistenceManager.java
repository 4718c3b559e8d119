package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;

import java.util.Collection;

/**
 * Creates, finds and removes the consumed fragment entries of one monitoring model version.
 */
public interface FragmentEntryPersistenceManager
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

	public Collection<FragmentEntry> findAll() throws FinderException;

	public String getEventByGlobalUniqueInstanceID(String globalUniqueInstanceID) throws FinderException;

	public long getMaxAssignedSequenceNumber() throws FinderException;

	public FragmentEntry getNextFragmentEntry(long versionId) throws FinderException;

	public String getSchemaName();

	public void markAsValid(long batchId) throws CreateException;

	public void persist(FragmentEntry fragmentEntry, long batchId) throws CreateException;

	public void removeAll(Collection<FragmentEntry> fragmentEntries) throws RemoveException;

	/** A fragment entry could not be read. */
	public static class FinderException extends Exception {
		private static final long serialVersionUID = 1L;

		public FinderException(Throwable cause) {
			super(cause);
		}
	}

	/** A fragment entry could not be stored. */
	public static class CreateException extends Exception {
		private static final long serialVersionUID = 1L;

		public CreateException(Throwable cause) {
			super(cause);
		}
	}

	/** A fragment entry could not be removed. */
	public static class RemoveException extends Exception {
		private static final long serialVersionUID = 1L;

		public RemoveException(Throwable cause) {
			super(cause);
		}
	}
}

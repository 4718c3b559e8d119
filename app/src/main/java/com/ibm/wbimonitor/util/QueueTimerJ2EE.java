package com.ibm.wbimonitor.util;

import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collections;
import java.util.Date;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;

public class QueueTimerJ2EE
{
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007.";

	private SortedSet waitingWork;
	private WorkManager wasWorkManager;

	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(QueueTimerJ2EE.class.getName());

	private TimerPoppingThread timerPoppingThread = null;
	private String name = null;

	private long assignedEnquingNumber = 0;

	public QueueTimerJ2EE(WorkManager workmanager, String name) throws WorkException
	{
		super();
		this.waitingWork = Collections.synchronizedSortedSet(new TreeSet());
		this.wasWorkManager = null;

		this.wasWorkManager = workmanager;
		this.name = name;

		this.timerPoppingThread = new TimerPoppingThread(this.name);

		// The popping thread starts before the constructor returns, so work scheduled right after
		// construction is serviced. A WorkException from the WorkManager reaches the caller.
		wasWorkManager.startWork(timerPoppingThread, true);
	}

	/**
	 * Only sets the shutdown flag. The popping thread stops when dequeue2 next returns, within
	 * about 10 seconds. Nodes still queued are never started.
	 */
	public void release()
	{
		timerPoppingThread.release();
	}

	/*************************************************************************
	 * This method is the same as the Java Timer class, where you very simply give it a Work object, a timestamp, and a flag indicating whether the wakeup time in milliseconds is specified
	 * as an absolute (true) or relative (false) time. Units is milliseconds.
	 ************************************************************************/
	public TimerNode startWork (Work work, long wakeupTime, boolean usingAbsoluteTime)
	{
		if (usingAbsoluteTime)
		{
			return startWork(work, wakeupTime);
		}
		else
		{
			// A relative time is turned into an absolute one now. For example, now=5000 and
			// wakeupTime=200 give 5200.
			return startWork(work, System.currentTimeMillis() + wakeupTime);
		}
	}

	public TimerNode startWork (Work work, Date wakeupTime)
	{
		// A null Date throws NullPointerException here.
		return startWork(work, wakeupTime.getTime());
	}

	/*************************************************************************
	 * Enqueues the work to be started at the given absolute time in milliseconds and wakes up the waiting thread.
	 ************************************************************************/
	private synchronized TimerNode startWork(Work work, long todMS)
	{
		// Runs under the instance monitor, so each node gets a unique, rising sequence number,
		// which compareTo and equals both rely on.
		TimerNode node4Work = new TimerNode(work, this.assignedEnquingNumber, todMS);
		this.assignedEnquingNumber++;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "enqueue(Work work, long tod)", "Name=" + this.name + "::" + "Adding " + node4Work);
		this.waitingWork.add(node4Work);
		// Wakes a thread blocked in dequeue2 so it re-reads the head and recomputes its sleep for
		// a node that may now be due sooner.
		notifyAll();

		return node4Work;
	}

	/*************************************************************************
	 * This a pass-through method to the WorkManager.StartWork method
	 ************************************************************************/
	public WorkItem startWork (Work work) throws WorkException
	{
		return this.wasWorkManager.startWork(work);
	}

	/**
	 * The TreeSet finds the node through compareTo, so the node passed in must carry the same
	 * wakeup time and sequence number it was added with. The TimerNode returned by startWork does.
	 * Returns false if the node was already popped or removed.
	 */
	public synchronized boolean removeWork(TimerNode node)
	{
		return this.waitingWork.remove(node);

	}

	/*************************************************************************
	 * Good example of a deadlock. If we don't have a dequeue timeout, we'll block forever and we might not ever find out about it.
	 ************************************************************************/
	private synchronized TimerNode dequeue() throws InterruptedException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "Entry");
		TimerNode queueHead = null;
		while (queueHead == null)
		{
			if (!waitingWork.isEmpty())
				queueHead = (TimerNode) waitingWork.first();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "Got element: " + queueHead);
			if (queueHead == null)
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "didn't get an element.  wait()");
				wait();
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "we were waiting for an element, and we've been notified");
				//having been notified, start the loop again at the top and look for a queue head
			}
			else
			// queueHead is not null
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "we have an element");
				long now = System.currentTimeMillis();
				if (now < queueHead.wakeupTime)
				{
					long amountToSleep = queueHead.wakeupTime - now;
					queueHead = null; //we're going to stay in this loop, so we better set queuehead to null before rejoining the loop
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "Its not ready yet, sleep for " + amountToSleep + " milliseconds.");
					wait(amountToSleep);
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "We were waiting for the time to be right, we've been notified.");
					//having been notified, start the loop again at the top and look for a queue head
				}
				else
				// We got a queueHead, and it's ready to run...remove it
				{
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "The element is ready, remove it and return now");
					waitingWork.remove(queueHead);
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "Exit. returning: " + queueHead);

		return queueHead;
	}

	/*************************************************************************
	 * Like dequeue, but waits at most 10 seconds and returns null if no element is ready, so the caller can check for shutdown.
	 ************************************************************************/
	private synchronized TimerNode dequeue2() throws InterruptedException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "Entry");
		TimerNode queueHead = null;
		if (!waitingWork.isEmpty())
			queueHead = (TimerNode) waitingWork.first();
		if (queueHead == null)
		{
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "didn't get an element.  wait()");
			// Waits at most 10 seconds so the popping thread comes back to check shutdownRequested
			// even when nothing is queued.
			wait(10000);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "we were waiting for an element, and we've been notified or timed out");
			if (!waitingWork.isEmpty())
				queueHead = (TimerNode) waitingWork.first();
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "Got element: " + queueHead);
		if (queueHead != null)
		{
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "we have an element");
			long now = System.currentTimeMillis();
			if (now < queueHead.wakeupTime)
			{
				long amountToSleep = queueHead.wakeupTime - now;
				// Capped so a far-off head does not hold the thread past the shutdown check. For
				// example, a head due in 25000 ms waits 10000 ms, returns null, and the caller
				// tries again.
				if (amountToSleep > 10000)
					amountToSleep = 10000;
				queueHead = null; //not ready yet, so return null and let the caller try again
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "Its not ready yet, sleep for " + amountToSleep + " milliseconds.");
				// wait releases the monitor, so startWork can enqueue meanwhile. Its notifyAll
				// ends this wait early, and the next call sees a newly added, earlier head.
				wait(amountToSleep);
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "We were waiting for the time to be right, we've been notified.");
			}
			else
			// We got a queueHead, and it's ready to run...remove it
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "The element is ready, remove it and return now");
				waitingWork.remove(queueHead);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "dequeue()", "Name=" + this.name + "::" + "Exit. returning: " + queueHead);

		return queueHead;
	}

	/*************************************************************************
	 * Represents a client's task, and the timestamp to wake up and perform the task. Implement the compareTo method such that dates are compared first, and in the case of a tie, the sequence
	 * numbers are compared. The sequence number is generally the sequence number the timer node was in when it was enqueued.
	 ************************************************************************/
	public static class TimerNode implements Comparable
	{
		Work work = null;
		long assignedSequenceNumber = -1;
		long wakeupTime;

		public TimerNode(Work w, long sNumber, long todInMilliseconds)
		{
			work = w;
			assignedSequenceNumber = sNumber;
			wakeupTime = todInMilliseconds;
		}

		/**
		 * Orders nodes by wakeup time, then by sequence number, so nodes due at the same
		 * millisecond keep their enqueue order. For example (wakeupTime=1000, seq 4) sorts before
		 * (wakeupTime=1000, seq 7). Zero comes back only for the same sequence number, so the
		 * TreeSet never drops a node as a duplicate.
		 */
		public int compareTo(Object obj) {
			if (obj instanceof TimerNode) {
				TimerNode target = (TimerNode) obj;
				if (this.wakeupTime < target.wakeupTime) {
					return -1;
				} else if (this.wakeupTime > target.wakeupTime) {
					return 1;
				} else if (this.assignedSequenceNumber < target.assignedSequenceNumber) {
					return -1;
				} else if (this.assignedSequenceNumber > target.assignedSequenceNumber) {
					return 1;
				} else
					return 0; // The same object!!
			} else // Not of type TimerNode
			{
				throw new IllegalArgumentException("Type must be TimerNode, not "
						+ obj.getClass().getName());
			}
		}

		/**
		 * Compares the sequence number only, which is unique per queue.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof TimerNode) {
				TimerNode target = (TimerNode) obj;
				return (assignedSequenceNumber == target.assignedSequenceNumber);
			} else {
				return false;
			}
		}

		public String toString() {
			return "TimerNode(wakeupTime=" + this.wakeupTime + " assignedSequenceNumber="
					+ this.assignedSequenceNumber + ")";
		}
	} //end TimerNode

	/*************************************************************************
	 * The TimerPoppingThread class is the thread of execution which waits until the time specified by the TimerNode's timestamp is reached. When it's time, it pops that task on the specified
	 * WorkManager.
	 ************************************************************************/
	private class TimerPoppingThread implements Work
	{
		private String name = "";

		private volatile boolean shutdownRequested = false;

		public TimerPoppingThread (String nameOfWorkManagerAndQueue)
		{
			this.name = nameOfWorkManagerAndQueue;
		}

		public void run()
		{
			TimerNode tNode = null;
			try
			{
				boolean moreWork = true;
				while (moreWork)
				{
					// Returns null when nothing is due yet. The loop then goes round again.
					tNode = dequeue2();

					// The flag is checked after dequeue2 returns. A node removed in the same pass
					// that sees shutdown is not started.
					if (shutdownRequested)
					{
						if (logger.isLoggable(WsLevel.FINE))
							logger.logp(WsLevel.FINE, this.getClass().getName(), "run()", "Name=" + this.name + "::" + "Shutdown requested, break out of the loop");
						moreWork = false;
						continue;
					}

					if (tNode != null)
					{
						try
						{
							if (logger.isLoggable(WsLevel.FINEST))
								logger.logp(WsLevel.FINEST, this.getClass().getName(), "run()", "Name=" + this.name + "::" + "Starting work: " + tNode);
							// Only hands the task to the WorkManager. The task runs on another
							// thread, so its own failures never reach this loop.
							wasWorkManager.startWork(tNode.work);
						}
						catch (Exception e)
						{
							if (logger.isLoggable(Level.SEVERE))
								logger.logp(Level.SEVERE, QueueTimerJ2EE.class.getName(), "run", "Name=" + this.name + "::" + "Exception occurred while processing the dequeued task. The task is being terminated. ", e);
						}
						finally
						{
							tNode = null;
						}
					}

				}
			}
			catch (InterruptedException e)
			{
				if (logger.isLoggable(WsLevel.FINE))
					logger.logp(WsLevel.FINE, this.getClass().getName(), "run()", "Name=" + this.name + "::" + "InterruptedException", e);
			}
			catch (Exception e)
			{
				if (logger.isLoggable(WsLevel.FINE))
					logger.logp(WsLevel.FINE, this.getClass().getName(), "run()", "Name=" + this.name + "::" + "Exception", e);
			}
		} //end run()

		public void release()
		{
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, QueueTimerJ2EE.class.getName(), "release", "Name=" + this.name + "::" + "Queue name: '" + this.name + "' ---> Prepairing to stop.");
			shutdownRequested = true;
		}

	}

}

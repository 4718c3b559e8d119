package com.ibm.wbimonitor.lifecycle;

import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkEvent;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkListener;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The QueueTimerJ2EE (Queue-based Timer, J2EE edition) object sets up a timer 
 * queue whose elements are serviced by one or more server tasks scheduled
 * through a WAS work manager.
 * <P>
 * The timer queue maintained here has the following properties:
 * <OL>
 * <LI>A QueueElement object can be enqueued onto the timer queue with a wakeup 
 * time.
 * <LI>The queue is kept ordered by wakeup time.
 * <LI>When the wakeup time of the first QueueElement arrives, it is dequeued by
 * a server task and its process() method is invoked.
 * </OL>
 */
public class QueueTimerJ2EE {
    
    public static final String COPYRIGHT =
            "(C) Copyright IBM Corporation 2006.";

    // Queue server threads.
    private QueueServer[] servers;
    // Threads.
    private WorkItem[] workItems;
    // The timer queue.
    private timerNode qHead = null;
    // The end of the timer queue.
    private timerNode qTail = null;
    // JNDI name of WAS work manager that will be used for the timer service.
    private String jndiWorkManagerName = null;
    // Reference to the WAS work manager which manages the timer service
    // threads.
    private WorkManager wasWorkManager = null;
    // If true, timer service is being shutdown.
    private boolean shutDownRequested = false;
    // Name of the timer queue.
    private String qName = "QueueTimer";
    // Logger.
    private static Logger log = null;

    // Private no-arg constructor.
    @SuppressWarnings("unused")
    private QueueTimerJ2EE() {
    }

    /**
     * QueueTimerJ2EE object constructor.  Starts a Timer thread to process a
     * timer queue.
     * 
     * @param jndiWorkManagerName JNDI name of the WAS work manager
     * that will host the Timer thread.
     * 
     * @exception NamingException If the lookup() on the JNDI name fails
     * @exception WorkException If an error occurs while starting the timer task
     * using plugged in WorkManager.
     */
    public QueueTimerJ2EE(String jndiWorkManagerName) 
            throws NamingException, WorkException 
    {
        // Pass along the call to the parameterized constructor.
        this(jndiWorkManagerName, "QueueTimer", 1);
    }
    
    /**
     * QueueTimerJ2EE object constructor.  Starts a Timer thread to process a
     * timer queue.  The timer queue is named by the caller.
     * 
     * @param jndiWorkManagerName JNDI name of the WAS work manager
     * that will host the Timer thread.
     * @param qName The name of the queue being processed.
     * 
     * @exception NamingException If the lookup() on the JNDI name fails
     * @exception WorkException If an error occurs while starting the timer task
     * using plugged in WorkManager.
     */
    public QueueTimerJ2EE(String jndiWorkManagerName, String qName) 
            throws NamingException, WorkException 
    {
        // Pass along the call to the parameterized constructor.
        this(jndiWorkManagerName, qName, 1);
    }
    
    /**
     * QueueTimerJ2EE object constructor.  Starts a server which processes a
     * timer queue.  The timer queue is named by the caller.
     * <P>
     * This is for J2EE edition only.  Starts a Timer server thread to process the queue.
     * 
     * @param jndiWorkManagerName JNDI name of the WAS work manager that will host
     * the Timer thread.
     * @param qName The name of the queue being processed.
     * @param numThreads   Number of server threads to start.
     * 
     * @exception NamingException If the lookup on the JNDI name fails
     * @exception WorkException If an error occurs while starting the timer task
     * using plugged in WorkManager.
     */
    public QueueTimerJ2EE(String jndiWorkManagerName, String qName, int numThreads) 
            throws NamingException, WorkException 
    {       
      // The logger is named after LifecycleServices, not this class, so these messages follow that
      // logger's level and handlers. It is a static field, so every new instance reassigns it for
      // all instances.
      log = Logger.getLogger(LifecycleServices.class.getName());
      this.jndiWorkManagerName = jndiWorkManagerName;
      this.qName = qName;
      // Make sure it's at least 1.
      int numQueueServerThreads = numThreads > 0? numThreads: 1;
      // Both arrays are sized together; index i of each refers to the same server task.
      this.workItems = new WorkItem[numQueueServerThreads];
      this.servers = new QueueServer[numQueueServerThreads];
      // The lookup is done once and shared by all server tasks.
      InitialContext context = new InitialContext();
      // Our JNDI name maps directly to a WAS WorkManager bean.
      this.wasWorkManager = (WorkManager) context.lookup(jndiWorkManagerName);
        
      // Server names are numbered from one, e.g. "QueueTimer[1]" and "QueueTimer[2]" for two
      // threads. Each server is passed as both the Work and its own WorkListener. The timeout is
      // Long.MAX_VALUE and the daemon flag is true, because each task is a long-running loop. A
      // WorkException from any startWork aborts the constructor, and servers already started are
      // told to stop.
      for( int i = 0; i < numQueueServerThreads; i++ ) {
        // Queue server task is then scheduled through the WAS work manager.
        servers[i] = new QueueServer( qName + "[" + (i + 1) + "]" );
        // Ready to use the plugged in WAS WorkManager for the timer service.
        try {
          workItems[i] = wasWorkManager.startWork( servers[i],
                                                   Long.MAX_VALUE,
                                                   servers[i],
                                                   true );
        } catch (WorkException e) {
          // The shutdown flag is shared, so this stops the servers already started.
          servers[i].release();
          throw e;
        }
      }
    }
    
    /**
     * Add a QueueElement to the timer queue scheduled to wake up either at an
     * absolute time or after an interval from the current time.
     * 
     * @param element The QueueElement to wake up.
     * @param interval The wakeup time if absolute, otherwise the interval from
     * the current time.
     * @param absolute True if interval is an absolute time.
     */
    public void enqueue(QueueElement element, long interval, boolean absolute) {
        // An absolute value is taken as epoch milliseconds, the same unit as Date.getTime().
        if (absolute) {
            this.enqueue(element, interval);
        } else {
            // A relative interval is added to the current time. For example, now = 1,000,000 and
            // interval = 5,000 gives a wakeup at 1,005,000. A zero or negative interval gives a
            // time already past, so the element is due at once.
            this.enqueue(element, (new Date()).getTime() + interval);
        }
    }

    /**
     * Add a QueueElement to the timer queue scheduled to wake up at the input
     * wakeup time.
     * 
     * @param element The QueueElement to wake up.
     * @param wakeAtTime Wake up time for this QueueElement.
     */
    public void enqueue(QueueElement element, Date wakeAtTime) {
        // A null Date throws NullPointerException here, before the queue lock is taken.
        this.enqueue (element, wakeAtTime.getTime());
    }

    /**
     * Enqueues a QueueElement on the timer queue to wake at the specified time.
     * 
     * @param element      The QueueElement to wake up.
     * @param wakeUpTime  Wake up time of this QueueElement.
     */
    public synchronized void enqueue(QueueElement element, long wakeUpTime) {
        // Package up the object to queue.
        timerNode startNode = new timerNode(element, wakeUpTime);
        // The search starts at the tail. An element due no earlier than the current last one costs
        // a single comparison.
        timerNode curNode = this.qTail;
        timerNode prevNode = null;
        
        // An empty queue has both head and tail null; the two are always set and cleared together.
        if (curNode == null) {
            // Empty list, put new node in the front.
            qHead = qTail = startNode;
        } else {
            // Search backwards from the tail for the place based on wakeup time.
            while ((curNode != null) && (curNode.wakeupTime > startNode.wakeupTime)) {
                // Only strictly later nodes are stepped over, so equal wakeup times keep arrival
                // order. Inserting 20 into 10, 20, 30 stops at the existing 20 and gives 10, 20,
                // 20(new), 30.
                prevNode = curNode;
                curNode = curNode.prevNode;
            }
            // Allocated node belongs at the end of the queue.  Add it there
            // and reset the tail pointer accordingly.
            if (prevNode == null) {
                // Point last node to our node.
                this.qTail.nextNode = startNode;
                // Point our node back to last node.
                startNode.prevNode = this.qTail;
                // Point tail pointer to our node.
                this.qTail = startNode;
            }
            // Allocated node belongs in the middle of the queue. Add it there
            // and reset the head pointer if needed.
            else {
                // curNode will be null when our node belongs at the front.
                if (curNode != null) {
                    // curNode is the last node due no later than the new one, so the new node goes
                    // right after it.
                    curNode.nextNode = startNode;
                    startNode.prevNode = curNode;
                } else {
                    // Every node was later, so the new node becomes the head and its prevNode
                    // stays null.
                    qHead = startNode; //Don't hook up a previous pointer because it'll be null.
                }
                // Point our node to the node that follows it in the queue.
                startNode.nextNode = prevNode;
                // prevNode is the first node due later than the new one, so it follows the new
                // node.
                prevNode.prevNode = startNode;
            }
        }
        // All waiting servers are woken, not just one. If the new node is now the head, a server
        // sleeping on the old head's longer delay recomputes its wait. The others loop and wait
        // again.
        this.notifyAll();  
    }

    /** 
     * Removes a specific item specified
     * by the input element from the timer queue.
     *  
     * @param element  Timer queue element to remove.
     * @return boolean True if entry had to be removed, False if not.
     */
    public synchronized boolean remove(QueueElement element) {
        // Search for the object to be removed
        timerNode curNode = this.qHead;
        // Matching is by identity (==), not equals(). If the same element is queued more than
        // once, only the earliest copy is removed per call. An element a server has already
        // dequeued is no longer found, so the call returns false.
        while (curNode != null && !( curNode.scElement == element )) {
            curNode = curNode.nextNode;
        }
        // Did we find it?
        if (curNode == null) {
            // No we didn't.  Nothing to do.
            return false;
        } else {
            // Found it.  Is it the head of the queue?
            if (curNode.prevNode == null) {
                // Yes it is.  Set up a new head.
                this.qHead = curNode.nextNode;
            } else {
                // No it isn't.  Just rearrange some pointers to get it out.
                curNode.prevNode.nextNode = curNode.nextNode;
            }
            // Is the element the tail of the queue?
            if (curNode.nextNode == null) {
                // Yes it is.  Reset the queue tail.
                this.qTail = curNode.prevNode;
            } else {
                // No it isn't.  Just rearrange some pointers to get it out.
                curNode.nextNode.prevNode = curNode.prevNode;
            }
            // Detach the removed node.
            curNode.nextNode = null;
            // The detached node no longer links to the queue or holds the element.
            curNode.prevNode = null;
            curNode.scElement = null;
            return true;
        }
    }

    /**
     * Returns the timerNode on the front of the Queue.
     * 
     * @return timerNode The first node in the queue that should be serviced.
     */
    private synchronized timerNode dequeue() throws InterruptedException {
        // This method blocks until a node is due and returns it, returns null once shutdown is
        // requested, or throws InterruptedException.
        timerNode retVal = null;
        
        // Wait until the head of the queue is due and take it off.
        while (retVal == null && !shutDownRequested) {
            // Let's grab the current head of the queue.
            retVal = qHead;
            // Is the queue empty?
            if (retVal == null) {
                // Yes, the queue is currently empty.  We need to block until
                // we actually have something to return.
                this.wait();
            } else {
                // See if the element we want to return needs to run yet.
                long wakeup = (new Date()).getTime();
                // The wait is only taken when the head is strictly in the future, so its length is
                // at least 1 ms. wait(0) would block until notified. Example: now 1,000 and head
                // due 1,250 gives a 250 ms wait. The loop then rechecks the head, because wakeups
                // can be early, spurious, or caused by an enqueue.
                if (wakeup < retVal.wakeupTime) {
                    // No, the timer isnt ready to fire yet.  Compute how long
                    // we have to wait before waking it up.
                    wakeup = retVal.wakeupTime - wakeup;
                    // Nothing to return, so reset it to null.
                    retVal = null;
                    // Wait till some event needing to be processed wakes us.
                    // This could be because an event enqueued at the front
                    // of the list requires processing before we'd planned.
                    this.wait(wakeup);
                } else {
                    // It's time to return the element to the caller.
                    // Move the head pointer.
                    qHead = retVal.nextNode;
                    // Head and tail must both become null together when the last node leaves.
                    if (qHead == null) {
                        // The element was the tail, so clear out the tail pointer.
                        this.qTail = null;
                    } else {
                        // The new head must not point back at the node being handed out.
                        qHead.prevNode = null;
                    }
                    // It's out of the list now, so zero these out so they
                    // don't provide the wrong impression at all.
                    retVal.nextNode = null;
                    // The returned node is fully unlinked, so a later remove() cannot find it.
                    retVal.prevNode = null;
                }
            }
        } // End while
        // The head is removed under this object's lock, so two servers never receive the same
        // node.
        return retVal;
    }
    
   /**
    * One instance runs per server thread. It is the Work that services the queue and also the
    * listener for its own lifecycle events.
    */
   private class QueueServer implements Work, WorkListener {
        // Name of this timer service.
        private String queueServerName = "";

        /**
         * Constructor.
         */
        public QueueServer(String qName) {
            this.queueServerName = qName;
        }

        /**
         * Main run method. This method goes into an infinite loop, unless
         * interrupted or a shutdown has been requested.
         *
         * @see java.lang.Runnable#run()
         */
        public void run() {
            try {
                while (true) {               
                  // Blocks until an element is due.
                  timerNode tmpNode = dequeue();
                  // release() sets a flag and wakes waiting servers. The flag is checked each time
                  // dequeue() returns.
                  if( shutDownRequested ) return;
                  try {
                      // The first argument is always 0, and the server's name is passed along. Any
                      // Exception is logged and the loop continues, so one failing element does
                      // not stop the server. Errors are not caught and end the task.
                      tmpNode.scElement.process(0, queueServerName);
                  } catch (Exception e) {
                      if (log.isLoggable(Level.SEVERE)) {
                          log.logp(Level.SEVERE, 
                                   QueueTimerJ2EE.class.getName(), 
                                   "run", 
                                   "Exception occurred while processing the dequeued task. The task is being terminated. ",
                                   e);
                      }
                  }
                  // Just toss the tmpNode.
                  tmpNode = null;
                }
            } catch (InterruptedException ie) {
                // Interruption ends this server task; the others keep running.
                return;
            }
        }

        /**
         * This method is called immediately prior to the IWorkManager accepting the provided work
         * instance. This signals that the IWorkManager is attempting to process the most recently
         * provided work instance.
         *
         * @param event The WorkEvent for the life-cycle data.
         *
         * @see com.ibm.websphere.asynchbeans.WorkListener#workAccepted(WorkEvent)
         */
        public void workAccepted(WorkEvent event) {
            event.getWork();
           
            if ( log.isLoggable(Level.FINER) ) {
                log.logp(Level.FINER, 
                         QueueTimerJ2EE.class.getName(),
                         "workAccepted",
                         "Queue name: '" + 
                         queueServerName + 
                         "' ---> Prepairing to start.");
            }
        }

        /**
         * This method is called if the IWorkManager rejects the most recently provided work
         * instance. The work will not be executed, and the results will not be used in any form.
         * This may occur because there are not enough resources on the WebSphere Application Server
         * to accept the work instance. This tells whether the rejection is the result of the listener
         * not accepting the work.
         *
         * @param event The WorkEvent for the life-cycle data.
         *
         * @see com.ibm.websphere.asynchbeans.WorkListener#workRejected(WorkEvent)
         */
        public void workRejected(WorkEvent event) {
            event.getWork();
           
            if ( log.isLoggable(Level.FINER) ) {
                log.logp(Level.FINER, 
                         QueueTimerJ2EE.class.getName(),
                         "workRejected",
                         "Queue name: '" + 
                         queueServerName + 
                         "' ---> Could not start.");
            }
        }

        /**
         * This method is called immediately preceding the running of the most recently provided work
         * instance. This signals that the work instance will be executed immediately by the
         * IWorkManager.
         *
         * @param event The WorkEvent for the life-cycle data.
         *
         * @see com.ibm.websphere.asynchbeans.WorkListener#workStarted(WorkEvent)
         */
        public void workStarted(WorkEvent event) {
            event.getWork();

            if ( log.isLoggable(Level.FINER) ) {
                log.logp(Level.FINER, 
                         QueueTimerJ2EE.class.getName(),
                         "workStarted",
                         "Queue name: '" + 
                         queueServerName + 
                         "' ---> Started.");
            }
        }

        /**
         * This method is called immediately after running of the most recently provided work instance.
         * This signals that the IWorkManager has completed the processing of the most recently
         * provided work instance.
         *
         * @param event The WorkEvent for the life-cycle data.
         *
         * @see com.ibm.websphere.asynchbeans.WorkListener#workCompleted(WorkEvent)
         */
        public void workCompleted(WorkEvent event) {
            event.getWork();
           
            if ( log.isLoggable(Level.FINER) ) {
                log.logp(Level.FINER, 
                         QueueTimerJ2EE.class.getName(),
                         "workCompleted",
                         "Queue name: '" + 
                         queueServerName + 
                         "' ---> Stopped.");
            }
        }

        /**
         * This method of the Work instance is called by the IWorkManager when
         * the WebSphere Application Server is shutting down or when the
         * shutdownNow() method of the IWorkManager is called.
         */
        public void release() {
           if ( log.isLoggable(Level.FINER) ) {
               log.logp(Level.FINER, 
                   QueueTimerJ2EE.class.getName(),
                   "release",
                   "Queue name: '" + 
                   queueServerName + 
                   "' ---> Prepairing to stop.");
           }
             
           // This flag is shared by every server of this queue, so one release() stops them all at
           // their next check.
           synchronized (QueueTimerJ2EE.this) {
               shutDownRequested = true;
               QueueTimerJ2EE.this.notifyAll();
           }
        }
        
    }  // End Private Class QueueServer
   
    /**
     * Convienence class used to wrap an incoming request into an
     * easily-enqueued piece of data.
     */
    private static class timerNode {

        /** Next node in the queue. */
        timerNode nextNode = null;
        /** Previous node in the queue. */
        timerNode prevNode = null;
        /** The queued element. */
        QueueElement scElement;
        /** Wakeup time for this object in milliseconds */
        long wakeupTime;

        /**
         * A new node starts unlinked; enqueue() sets both links.
         */
        public timerNode(QueueElement scElement, long wakeupTime) {
          this.scElement = scElement;
          this.wakeupTime = wakeupTime;
        }
    }
       
}

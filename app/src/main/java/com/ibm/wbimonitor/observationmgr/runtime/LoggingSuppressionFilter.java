/*
 * Throttles repeated log records that have a registered rule. isLoggable keys each record by its
 * raw message text and keeps the recent arrival times of that text. Once more arrivals than the
 * rule's count fall inside its time window, it starts a suppression period in which matching
 * records are dropped and counted. The first matching record after the period ends is let through,
 * and the filter reports through its own logger how many were suppressed. Rules come from
 * addSuppressionRule; the three maps share the same message-text keys, and isLoggable reads and
 * changes them under the filter's lock. Records whose text has no rule always pass.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Filter that throttles messages in the logs.
 *
 */
public class LoggingSuppressionFilter implements Filter {
    
    public static final String  COPYRIGHT
        = "(C) Copyright IBM Corporation 2007.";
    
    private static final String loggerName = 
        LoggingSuppressionFilter.class.getName();
    
    /**
     * Logger the filter writes its own suppression notices and FINEST traces to; isLoggable calls
     * it on every record that has a rule, so it must not be null.
     */
    private Logger logger = null;

    /**
     * Rules by message text; adding a rule for a text already present replaces the earlier one.
     */
    private Map<String,SuppressionRule> msgToSuppressionRules =
                    new HashMap<String,SuppressionRule>();

    /**
     * Texts currently in a suppression period; an entry lives from the record that crossed the
     * threshold until the first matching record at or after its end time.
     */
    private Map<String,SuppressedMessage> msgToSuppressedMessages =
                    new HashMap<String,SuppressedMessage>();

    
    /**
     * Arrival times in epoch milliseconds per text, appended in call order so the oldest is at the
     * head; entries are pruned only when a later record of that text arrives outside a suppression
     * period.
     */
    private Map<String,List<Long>> msgToMessageTimes =
                    new HashMap<String,List<Long>>();

    /*----------------------------------------------------------------------| 
     |  SuppressionRule                                                      |
     \---------------------------------------------------------------------*/
    protected class SuppressionRule {
        private String msg = null;
        
        /**
         * Number of arrivals allowed inside the window; suppression starts only when the count is
         * strictly greater than this.
         */
        private int countThreshold = 1;
        
        /**
         * Millisecond forms are derived in the constructor so isLoggable can compare them with
         * System.currentTimeMillis directly; the second and minute forms are kept for the notice
         * text.
         */
        private int millisTimeThreshold = 30 * 1000;
        
        private int secsTimeThreshold = 30;
        
        private int millisToSuppress = 5 * 60 * 1000;
        
        private int minsToSuppress = 5;
        
        /**
         * Converts the units in int arithmetic, e.g. 30 seconds and 5 minutes give 30000 and
         * 300000 ms; more than 2147483 seconds or 35791 minutes overflows int.
         */
        public SuppressionRule(String msg,
                               int countThreshold,
                               int secsTimeThreshold,
                               int minsToSuppress ) {
            super();
            
            this.msg = msg;
            this.countThreshold = countThreshold;
            
            this.millisTimeThreshold = 
                            secsTimeThreshold * 1000;
            this.secsTimeThreshold = secsTimeThreshold;
            
            this.millisToSuppress = 
                (minsToSuppress * 60 * 1000);
            this.minsToSuppress = minsToSuppress;
            
        }
        
        public int getCountThreshold() {
            return countThreshold;
        }
        
        public String getMsg() {
            return msg;
        }
        
        public int getMillisTimeThreshold() {
            return millisTimeThreshold;
        }
        
        public int getMillisToSuppress() {
            return millisToSuppress;
        }
        
        public int getMinsToSuppress() {
            return minsToSuppress;
        }
        
        public int getSecsTimeThreshold() {
            return secsTimeThreshold;
        }
    }
    
    /*----------------------------------------------------------------------| 
     |  SuppressedMessage                                                    |
     \---------------------------------------------------------------------*/
    protected class SuppressedMessage {
        private String msg = null;
        
        /**
         * Absolute epoch-millisecond time at or after which the next matching record is logged
         * again.
         */
        private long timeToUnsuppress = 0;
        
        /**
         * Records dropped during this period, reported in the end-of-suppression notice.
         */
        private int numSuppressed = 0;
        
        public SuppressedMessage(String msg,
                                 long timeToUnsuppress) {
            super();
            this.msg = msg;
            this.timeToUnsuppress = timeToUnsuppress;
        }
        
        public String getMsg() {
            return msg;
        }
        
        public int getNumSuppressed() {
            return numSuppressed;
        }
        
        public long getTimeToUnsuppress() {
            return timeToUnsuppress;
        }
        
        public void incSuppressed() {
            numSuppressed++;
        }
    }
    
    /*----------------------------------------------------------------------| 
     |  LoggingSuppressionFilter                                             |
     \---------------------------------------------------------------------*/
    public LoggingSuppressionFilter(Logger logger) {
        super();
        this.logger = logger;
        
    }
    
    /**
     * Registers or replaces the rule for this text without resetting its stored arrival times or
     * any active suppression.
     */
    public void addSuppressionRule(String msg,
                                      int countThreshold,
                                      int secsTimeThreshold,
                                      int minsToSuppress) {
        msgToSuppressionRules.put(msg, 
                                  new SuppressionRule(msg,
                                                      countThreshold,
                                                      secsTimeThreshold,
                                                      minsToSuppress));
    }

    public synchronized boolean isLoggable(LogRecord record) {
        // The key is the raw, unformatted message, so records that differ only in their parameters
        // share one rule and one count.
        String recordMsg = record.getMessage();


        SuppressedMessage sMsg = msgToSuppressedMessages.get(recordMsg);
        // An active suppression is checked before window counting; while it lasts, no arrival
        // times are recorded.
        if ( sMsg != null ) {
        	// Once the period is over, this record is logged, the notice reports how many were
        	// dropped and the period length, and the entry is removed so the next record goes back
        	// to window counting; the arrival list is not cleared and is pruned on that next
        	// check.
        	if (sMsg.getTimeToUnsuppress() <= System.currentTimeMillis()) {
                final SuppressionRule msgRule = 
                    msgToSuppressionRules.get(recordMsg);
                
                if (logger.isLoggable(Level.INFO)) {
                  logger.logp( Level.INFO,
                      loggerName,
                      "isLoggable",
                      "info.0004",
                      new Object[] { RuntimeBundleKeys.CONSTANTS_TO_MESSAGE_IDS.get(recordMsg),
                          Integer.valueOf(sMsg.getNumSuppressed()), 
                          Integer.valueOf(msgRule.getMinsToSuppress()) } );
                }
                
                msgToSuppressedMessages.remove(recordMsg);
                
                return true;
            } else {
            	// Still inside the period: count the drop for the end-of-period notice.
            	sMsg.incSuppressed();

                // Message log record is suppressed
                return false;
            }
        } else {
            SuppressionRule msgRule = 
                msgToSuppressionRules.get(recordMsg);
            // Without a rule nothing is tracked and the record falls through to be logged.
            if ( msgRule != null ) {
                List<Long> messageTimes = msgToMessageTimes.get(recordMsg);
                if ( messageTimes == null ) {
                    messageTimes = new LinkedList<Long>();
                    msgToMessageTimes.put(recordMsg,messageTimes);
                }

                // The current record's time is appended before pruning, so it counts toward the
                // threshold itself.
                messageTimes.add(Long.valueOf(System.currentTimeMillis()));
                
                // The window covers the last millisTimeThreshold ms, e.g. now 45000 with a 30000
                // threshold gives a start of 15000.
                long startOfWindow =
                    System.currentTimeMillis()
                    - msgRule.getMillisTimeThreshold();
                
                int toDelete = 0;
                // Counts leading entries older than the start and stops at the first one inside
                // the window, relying on head-to-tail time order; e.g. [0, 10000, 40000, 45000]
                // with start 15000 gives toDelete 2.
                for (Iterator i = messageTimes.iterator(); i.hasNext();) {
                    Long time = (Long) i.next();
                    if (time.longValue() < startOfWindow) {
                        toDelete++;
                    } else {
                        // list should be sorted from oldest to newest
                        // so break from the loop if we find one that is
                        // in the window
                        break;
                    }
                }

                if ( logger.isLoggable(Level.FINEST)) {
                  logger.logp( Level.FINEST,
                                loggerName,
                                "isLoggable",
                                "startOfWindow=" + startOfWindow
                                 + " list=" + messageTimes
                                 + " toDelete=" + toDelete);
                }

                // Drops the counted entries from the head, leaving only times inside the window.
                for ( int i = 0; i < toDelete; i++ ) {
                    messageTimes.remove(0);
                }

                if ( logger.isLoggable(Level.FINEST)) {
                  logger.logp( Level.FINEST,
                               loggerName,
                               "isLoggable",
                               "messageTimes=" + messageTimes );
                }
                
                // With countThreshold 3, three records in the window are logged and the fourth
                // starts suppression; that record is itself dropped, and the period ends
                // millisToSuppress after this moment.
                if ( messageTimes.size() > msgRule.getCountThreshold() ) {
                  if (logger.isLoggable(Level.INFO)) {
                    logger.logp( Level.INFO,
                        loggerName,
                        "isLoggable",
                        "info.0003",
                        new Object[] { RuntimeBundleKeys.CONSTANTS_TO_MESSAGE_IDS.get(recordMsg),
                            Integer.valueOf(messageTimes.size()), 
                            Integer.valueOf(msgRule.getSecsTimeThreshold()),
                            Integer.valueOf(msgRule.getMinsToSuppress()) });
                  }
                  
                  msgToSuppressedMessages.put(recordMsg,
                                              new SuppressedMessage( msgRule.getMsg(),
                                                                     System.currentTimeMillis()
                                                                      + msgRule.getMillisToSuppress()));

                  // This message will not be logged
                  return false;
                }
            }
           
            // Go ahead and log the record
            return true;
        }
    }
}

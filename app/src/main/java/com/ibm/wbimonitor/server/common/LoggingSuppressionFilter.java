package com.ibm.wbimonitor.server.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Logging filter that suppresses messages if they meet the specified criteria.  Criteria
 * must be able to specify the number of occurrences of the message, and the time frame
 * in which the occurrences happen.
 * One type of behavior of this filter is that if the same message is logged
 * in an interval of time greater (e.g., 24x7 one message per 1 hour) than this filters time
 * limit but less than its count limit then this filter will not suppress the message.
 */
public class LoggingSuppressionFilter implements Filter {

	public static final String COPYRIGHT= "Copyright Sample Vendor 2007, 2009.";
	private static final String loggerName = LoggingSuppressionFilter.class.getName();
	
	/**
	 * Diagnostic by messages to confirm if this filter is doing the right thing!
	 */
	private static final boolean ENABLE_LOGGING_FILTER_LOGGER = Boolean.getBoolean("com.ibm.wbimonitor.server.common." +
			"ENABLE_LOGGING_FILTER_LOGGER");
	
	/**
	 * Logger that will log when we are suppressing messages.  This message content should 
	 * indicated that the message is being suppressed and it should include the name of the
	 * message and the number of times this message should occur before it is suppressed.
	 * This logger reads messages from com.ibm.wbimonitor.server.common.runtimeMessages
	 */
	private Logger logger = null;
	
	/**
	 * Warning do not turn this on!!!
	 */
	private static final boolean DISABLE_SUPPRESSION = Boolean.getBoolean("com.ibm.wbimonitor.server.DO_NOT_SUPPRESS_LOGGING");
	
	/**
	 * Map between a message key and one or more suppression rules that are to be applied when
	 * that message is logged.
	 */
	private Map<String, List<SuppressionRule>> msgToSuppressionRules = new HashMap<String,List<SuppressionRule>>();
	
	/**
	 * Map between a message key and the record describing data about how many times that message
	 * was logged and how long should it be suppressed
	 */
	private Map<String,SuppressedMessage> msgToSuppressedMessages = new HashMap<String,SuppressedMessage>();
		
	/**
	 * Creates the filter; its own messages go to a child logger of the given logger.
	 */
	public LoggingSuppressionFilter(Logger logger) {
		// Throws NullPointerException if logger is null. The filter's own messages come from the
		// runtimeMessages bundle.
		this.logger = Logger.getLogger(logger.getName() + ".LoggingSuppressionFilter",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	}
	
	protected class SuppressionRule {
		
		public static final String COPYRIGHT = "Copyright Sample Vendor 2009.";
		
		/**
		 * Message identifier (message id).  This value is never printed to the log record
		 * Note the message prefix should not be included, e.g., MELT, WBI are prefixes.
		 * <code>This value must not be null.</code>
		 */
		private String msg = null;
		/**
		 * Specifies if the number of occurrences of msg have occurred in the time interval
		 * specified by secsTimeThreshold, then msg should be suppressed.
		 * <code>This value must not be less than 1.</code>
		 */
		private int countThreshold = 1;
		/**
		 * Specifies the time interval measured in milliseconds between when messages with a
		 * ID of this.msg are logged.  If this.countThreshold of these messages occur within
		 * this.millisTimeThreshold, then the message is suppressed.
		 * <code>This value must not be less than 1.</code>
		 */
		private int millisTimeThreshold = 30 * 1000;
		/**
		 * Specifies the time interval measured in seconds between when messages with a
		 * ID of this.msg are logged.  If this.countThreshold of these messages occur within
		 * this.millisTimeThreshold, then the message is suppressed.
		 * <code>This value must not be less than 1.</code>
		 */
		private int secsTimeThreshold = 30;
		/**
		 * Specifies the time interval measured in milliseconds to suppress message
		 * with an ID of this.msg.  The time interval is calculated from when this message
		 * was initially suppressed.
		 * <code>This value must not be less than 1.</code>
		 */
		private int millisToSuppress = 5 * 60 * 1000;
		/**
		 * Specifies the time interval measured in minutes to suppress message
		 * with an ID of this.msg.  The time interval is calculated from when this message
		 * was initially suppressed.
		 * <code>This value must not be less than 1.</code>
		 */
		private int minsToSuppress = 5;
		/**
		 * Holds all the times that messages of this type were logged
		 */
		List<Long> messageTimes = new LinkedList<Long>();
		/**
		 * Sequence number of the last log record counted by this rule
		 */
		long lastSequenceNumber = -1;
		
		/**
		 * Time values are kept in int milliseconds. For example, secs=30 gives 30000 and
		 * minsToSuppress=5 gives 300000. minsToSuppress must stay at or below 35791, and secs at
		 * or below 2147483, or the product wraps.
		 */
		public SuppressionRule(String msg, int count, int secs, int minsToSuppress) {
			this.msg = msg;
			this.countThreshold = count;
			this.millisTimeThreshold = secs * 1000;
			this.secsTimeThreshold = secs;
			this.millisToSuppress = minsToSuppress * 60 * 1000;
			this.minsToSuppress = minsToSuppress;
		}
	
		/**
		 * @return the countThreshold
		 */
		public int getCountThreshold() {
			return countThreshold;
		}
	
		/**
		 * @return the msg
		 */
		public String getMsg() {
			return msg;
		}
		
		/**
		 * @return the millisTimeThreshold
		 */
		public int getMillisTimeThreshold() {
			return millisTimeThreshold;
		}
	
		/**
		 * @return the millisToSuppress
		 */
		public int getMillisToSuppress() {
			return millisToSuppress;
		}
	
		/**
		 * @return the minsToSuppress
		 */
		public int getMinsToSuppress() {
			return minsToSuppress;
		}
		
		/**
		 * @return the secsTimeThreshold
		 */
		public int getSecsTimeThreshold() {
			return secsTimeThreshold;
		}
	
		/**
		 * @return the messageTimes
		 */
		public List<Long> getMessageTimes() {
			return messageTimes;
		}
	}

	protected class SuppressedMessage {
	
		public static final String COPYRIGHT = "Copyright Sample Vendor 2009.";
		
		/**
		 * Message identifier (message id).  This value is never printed to the log record
		 * Note the message prefix should not be included, e.g., MELT, WBI are prefixes.
		 * <code>This value must not be null.</code>
		 */
		private String msg = null;
		/**
		 * Time value in milliseconds (e.g., return value of System.currentTimeMillis) when
		 * this message should be unsuppressed.  Default value is 0.
		 */
		private long timeToUnsuppress = 0;
		/**
		 * Holds the number of minutes of how long this message was suppressed.  Display
		 * this value in log messages indicating how long we suppressed this message
		 */
		private int minsSuppressed = 0;
		/**
		 * Holds the number times this particular message has been suppressed
		 */
		private int numSuppressed = 1;
		
		/**
		 * The deadline is based on the wall clock at creation, while isLoggable compares it
		 * against each record's own getMillis(). The int product has the same 35791-minute limit
		 * as in SuppressionRule.
		 */
		public SuppressedMessage(String msg, int minsSuppressed) {
			this.msg = msg;
			this.minsSuppressed = minsSuppressed;
			this.timeToUnsuppress = System.currentTimeMillis() + (minsSuppressed * 60 * 1000);
		}
	
		/**
		 * @return the msg
		 */
		public String getMsg() {
			return msg;
		}
		
		/**
		 * @return the numSuppressed
		 */
		public int getNumSuppressed() {
			return numSuppressed;
		}
		
		public long getTimeToUnsuppress() {
			return timeToUnsuppress;
		}
		
		public void incSuppressed() {
			numSuppressed++;
		}
		
		/**
		 * @return the minsSuppressed
		 */
		public int getMinsSuppressed() {
			return minsSuppressed;
		}
	}

	
	/**
	 * No synchronization is done here, so rules must be added before the filter is in use;
	 * isLoggable holds the filter's lock. Calling again for the same msg adds another rule
	 * rather than replacing the existing one.
	 */
	public void addSuppressionRule(String msg, int count, int secs, int minsToSuppress) {
		
		// The property is read once when the class loads, so rules given while it is set are
		// dropped for the life of the JVM.
		if (DISABLE_SUPPRESSION) return;
		
		// Get all the suppression rules for this message type and add the new rule
		List<SuppressionRule> rules = this.msgToSuppressionRules.get(msg);
		if (rules == null) {
			rules = new LinkedList<SuppressionRule>();
			this.msgToSuppressionRules.put(msg, rules);
		}
		rules.add(new SuppressionRule(msg, count, secs, minsToSuppress));
	}
	
	/* (non-Javadoc)
	 * @see java.util.logging.Filter#isLoggable(java.util.logging.LogRecord)
	 */
	@Override
	public synchronized boolean isLoggable(LogRecord record) {

		// If suppression is disabled, make isLoggable return true always
		if (DISABLE_SUPPRESSION) return true;
		
		if (ENABLE_LOGGING_FILTER_LOGGER) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, loggerName, "isLoggable", "Entry");
			}
		}
		
		// The raw message key is used before any localization, so rules must be registered under
		// that same key.
		String message = record.getMessage();
		long millis = record.getMillis();
		boolean msgIsSuppressed = false;
		
		// Test if we need to unsuppress any messages
		Iterator<Entry<String, SuppressedMessage>> it = this.msgToSuppressedMessages.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, SuppressedMessage> currentEntry = it.next();
			String currentMsg = currentEntry.getKey();
			SuppressedMessage currentSuppressedMessage = currentEntry.getValue();
			boolean currentMsgGotUnsuppressed = false;
			// If the time to unsuppress is less than "now" then remove the suppression
			if (currentSuppressedMessage.getTimeToUnsuppress() <= millis) {
				if (logger.isLoggable(Level.INFO)) {
					// The message arguments are the message id, how many records were suppressed
					// and the suppression length in minutes.
					logger.logp(Level.INFO, loggerName, "isLoggable", 
							"CWMRT3004I",
							new Object[]{RuntimeBundleKeys.CONSTANTS_TO_MESSAGE_IDS.get(currentMsg),
							currentSuppressedMessage.getNumSuppressed(),
							currentSuppressedMessage.getMinsSuppressed()});
				}
				// If this message is suppressed, then remove it from the list so the record
				// can be logged.
				it.remove();
				currentMsgGotUnsuppressed = true;
			}
			
			// If this message has not been unsuppressed and it is currently being suppressed,
			// inc the number of records that have been suppressed and excuse that the record
			if (currentMsg.equals(message) && !currentMsgGotUnsuppressed) {
				currentSuppressedMessage.incSuppressed();
				msgIsSuppressed = true;
			}
		}
		
		// If the msg is currently being suppressed, then return false now.
		if (msgIsSuppressed) {
			return false;
		}
		
		List<SuppressionRule> rules = this.msgToSuppressionRules.get(message);
		if (rules != null) {
			for (SuppressionRule rule : rules) {
				List<Long> messageTimes = rule.getMessageTimes();
				// Avoid a duplicate entry in case we are called twice for the same log record.
				if (rule.lastSequenceNumber != record.getSequenceNumber()) {
					rule.lastSequenceNumber = record.getSequenceNumber();
					messageTimes.add(millis);
					// For example, millis=100000 and a 30000 ms threshold give
					// startOfWindow=70000. Entries before 70000 are dropped, and an entry at
					// exactly 70000 is kept.
					long startOfWindow = millis - rule.getMillisTimeThreshold();
					
					// Remove messages that are outside of the time threshold
					// Assume that older messages are at the beginning of the queue, and
					// newer ones are at the end.
					int toDelete = 0;
					Iterator<Long> it2 = messageTimes.iterator();
					while (it2.hasNext()) {
						// Count the leading entries that are older than startOfWindow
						long currentTime = it2.next();
						if (currentTime < startOfWindow) {
							toDelete++;
						} else {
							break;
						}
					}
					if (ENABLE_LOGGING_FILTER_LOGGER) {
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, loggerName, "isLoggable", "startOfWindow=" + startOfWindow +
									" list=" + messageTimes +
									" toDelete=" + toDelete);
						}
					}
					for (int nn=0; nn<toDelete; nn++) {
						messageTimes.remove(0);
					}
					if (ENABLE_LOGGING_FILTER_LOGGER) {
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, loggerName, "isLoggable", "messageTimes=" + messageTimes);
						}
					}
					// Now that we know the length of the list = newCount number of messages that are
					// within the time threshold
					int newCount = messageTimes.size();

					// The count includes the current record. With countThreshold=3, the third
					// record inside the window is the first one suppressed. A threshold of 1
					// suppresses the very first occurrence.
					if (newCount >= rule.getCountThreshold()) {
						if (logger.isLoggable(Level.INFO)) {
							logger.logp(Level.INFO, loggerName, "isLoggable", "CWMRT3003I",
									new Object[]{RuntimeBundleKeys.CONSTANTS_TO_MESSAGE_IDS.get(message),
										messageTimes.size(),
										rule.getSecsTimeThreshold(),
										rule.getMinsToSuppress()});
						}
						// The first rule in insertion order that trips sets the suppression
						// length. Later rules for this message are not checked for this record.
						msgToSuppressedMessages.put(message, new SuppressedMessage(rule.getMsg(),
								rule.getMinsToSuppress()));
						// Now reset all suppression rules for this message because this message
						// is being suppressed
						for (SuppressionRule ruleToReset : this.msgToSuppressionRules.get(message)) {
							ruleToReset.getMessageTimes().clear();
						}
						return false;
					}
				}
			}
		}
		
		if (ENABLE_LOGGING_FILTER_LOGGER) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, loggerName, "isLoggable", "Exit");
			}
		}
		
		return true;
	}
}

package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Collection;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueReceiver;

/**
 * Polling QueueReceiver over the persistence manager. Each successful receive takes the event with
 * the lowest assigned sequence number for this model version and deletes it.
 */
public class FragmentEntryPersistenceQueueReceiver implements QueueReceiver {
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2011."; //$NON-NLS-1$
    private static final String CLASS_NAME = FragmentEntryPersistenceQueueReceiver.class.getName();

    private final ModelVersionId mvId;

    private final ModeratorEventPersistenceManager moderatorEventPersistenceManager;

    public FragmentEntryPersistenceQueueReceiver(ModelVersionId mvId, ModeratorEventPersistenceManager moderatorEventPersistenceManager) {
        this.mvId = mvId;
        this.moderatorEventPersistenceManager = moderatorEventPersistenceManager;
    }

    /**
     * Receive the next event notification message with the lowest assigned-version sequence number that is associated
     * with this receiver's monitoring model version.
     * 
     * This implementation delegates to receiveNoWait() and, if no message is available, sleeps for the given timeout
     * before returning null.
     * 
     * @param timeout The milliseconds to wait to receive a message.
     */
    public Message receive(final long timeout) throws JMSException {
        // If a message is available it is returned at once. Otherwise this sleeps the full timeout
        // once and returns null without checking again. A timeout of 0 returns immediately instead
        // of blocking; a negative timeout makes Thread.sleep throw IllegalArgumentException.
        Message message = receiveNoWait();
        if (message == null) {
            // Sleep for the specified timeout period so that the caller can
            // block
            try {
                Thread.sleep(timeout);
            }
            catch (InterruptedException e) {
                // The interrupt is logged and not rethrown, and the thread's interrupted status
                // is restored.
                FFDCFilter.processException(e, this.getClass().getName(), "0002", this, //$NON-NLS-1$
                                            new Object[] { Long.valueOf(timeout) });
                Thread.currentThread().interrupt();
            }
        }

        return message;
    }

    /**
     * Receive the next event notification message with the lowest assigned-version sequence number that is associated
     * with this receiver's monitoring model version.
     * <p>
     * If no message is available, null is returned (does not block). The caller should avoid tight loops in such
     * instances. Here is a simple example:
     * 
     * <pre>
     * long sleepInterval = 1000; // ms
     * while (true) {
     *     Message msg = receiver.receiveNoWait();
     *     if (msg == null) {
     *         Thread.sleep(sleepInterval);
     *         continue;
     *     }
     *     // do something useful with msg
     * }
     * </pre>
     * <p>
     * Receiving a message removes the corresponding event from the persistence manager.
     */
    public Message receiveNoWait() throws JMSException {
        try {
            AnnotatedEvent metamodelEventNotification = this.moderatorEventPersistenceManager.getNextEvent(this.mvId.getModelVersion());
            if (metamodelEventNotification == null) {
                return null;
            }
            // Remove it so that it is not returned again
            Collection<AnnotatedEvent> eventNotification = new ArrayList<AnnotatedEvent>(1);
            eventNotification.add(metamodelEventNotification);
            // Removal happens before the message is built. If a later step fails, the event has
            // still been removed and will not be returned again.
            this.moderatorEventPersistenceManager.removeAll(this.mvId.getModelVersion(), eventNotification);

            return new FragmentEntryPersistenceTextMessage(
                                                  new String(metamodelEventNotification.getEventAsUtf8Bytes(), "UTF-8"), //$NON-NLS-1$
                                                  "CREATE_EVENT_NOTIFICATION_V1_0", //$NON-NLS-1$
                                                  metamodelEventNotification.getModeratorEventMetadata().getEventPersistenceId());
        }
        catch (Exception e) {
            // Every exception, including runtime ones, is rethrown as a JMSException that carries
            // the original as its cause.
            FFDCFilter.processException(e, CLASS_NAME
                                           + "::" + "receiveNoWait", "0001", this); //$NON-NLS-1$ //$NON-NLS-2$
            JMSException nextException = new JMSException(StringUtil.stringify(e));
            nextException.initCause(e);
            throw nextException;
        }
    }

    @Override
    public String toString() {
        String className = this.getClass().getName();
        String shortClassName = className.substring(className.lastIndexOf('.') + 1);
        return shortClassName + "::" + this.mvId; //$NON-NLS-1$
    }

    /**
     * Nothing is held per receiver, so close has no effect and the receiver stays usable.
     */
    public void close() throws JMSException {
        // For the Persister, there is nothing to close
    }

    // =========================================================================
    // Unsupported optional methods
    // =========================================================================

    public Queue getQueue() throws JMSException {
        throw new UnsupportedOperationException();
    }

    public MessageListener getMessageListener() throws JMSException {
        throw new UnsupportedOperationException();
    }

    public String getMessageSelector() throws JMSException {
        throw new UnsupportedOperationException();
    }

    public Message receive() throws JMSException {
        throw new UnsupportedOperationException();
    }

    public void setMessageListener(final MessageListener listener) throws JMSException {
        throw new UnsupportedOperationException();
    }
}

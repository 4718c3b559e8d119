/* Stand-in for the messaging engine's view of a message on a queue point, as its admin operation getQueuedMessages returns it. */
package com.ibm.websphere.sib.admin;

public interface SIBQueuedMessage {

    /** The message's state on the queue point, e.g. UNLOCKED or LOCKED. */
    String getState();
}

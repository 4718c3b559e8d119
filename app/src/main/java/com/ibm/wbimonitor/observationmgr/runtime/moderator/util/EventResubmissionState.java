/*
 * Declares five resubmission states; their ordinals follow the declaration order.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

public enum EventResubmissionState {
    NONE, PROCESSING, FAULT, RESUME_REQUESTED, RESUMING;
}

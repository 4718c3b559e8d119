/*
 * Stand-in for the application server's unit-of-work manager factory
 * (com.ibm.wsspi.uow.UOWManagerFactory). The launcher runs no transaction service: a unit of work
 * is the run of an action on the calling thread, and outside one no unit of work is active, so
 * work on a connection is committed by its own caller.
 */
package com.ibm.wsspi.uow;

import java.util.concurrent.atomic.AtomicLong;

public final class UOWManagerFactory {

    private static final AtomicLong IDS = new AtomicLong();

    /** The current unit of work of a thread: {id, type, rollbackOnly}. */
    private static final ThreadLocal<long[]> CURRENT = new ThreadLocal<long[]>();

    private static final UOWManager MANAGER = new UOWManager() {
        public void runUnderUOW(int type, boolean join, UOWAction action) throws UOWActionException, UOWException {
            long[] outer = CURRENT.get();
            if (join && outer != null) {
                run(action);
                return;
            }
            long[] uow = {IDS.incrementAndGet(), type, 0};
            CURRENT.set(uow);
            try {
                run(action);
            } finally {
                CURRENT.set(outer);
            }
            // A unit of work marked rollback-only by its action ends in that rollback: the caller reads the outcome
            // the action left (no transaction service here undoes its work).
        }

        private void run(UOWAction action) throws UOWActionException {
            try {
                action.run();
            } catch (Exception e) {
                throw new UOWActionException(e);
            }
        }

        public void setRollbackOnly() {
            long[] uow = CURRENT.get();
            if (uow != null) {
                uow[2] = 1;
            }
        }

        public boolean getRollbackOnly() {
            long[] uow = CURRENT.get();
            return uow != null && uow[2] != 0;
        }

        public long getLocalUOWId() {
            long[] uow = CURRENT.get();
            return uow == null ? 0 : uow[0];
        }

        public int getUOWStatus() {
            return CURRENT.get() == null ? UOW_STATUS_NONE : 0;
        }

        public int getUOWType() {
            long[] uow = CURRENT.get();
            return uow == null ? UOW_TYPE_LOCAL_TRANSACTION : (int) uow[1];
        }
    };

    private UOWManagerFactory() {
    }

    public static UOWManager getUOWManager() {
        return MANAGER;
    }
}

package com.ibm.wbimonitor.deploy.ute.runtime;

/**
 * The end of an IDE session that a test runs in its own JVM. The IDE's process ends the platform's job threads as it exits; here
 * they outlast the session, and a job of the program's start-up hook (ServerUtils' wait for the test server's creation, up to
 * 25 s) would still write the session's workspace preferences while the test deletes the workspace. The job threads are let end.
 */
public final class IdeSessionEnd {

	private IdeSessionEnd() {
	}

	public static void awaitJobThreads() throws InterruptedException {
		for (Thread worker : Thread.getAllStackTraces().keySet()) {
			if (worker.getName().startsWith("Worker-")) {
				worker.join(60000);
			}
		}
	}
}

/* Stand-in for the application server's admin command framework: the history a command's run is recorded in (the stand-in records nothing). */
package com.ibm.websphere.management.cmdframework;

public class CommandHistory {
}

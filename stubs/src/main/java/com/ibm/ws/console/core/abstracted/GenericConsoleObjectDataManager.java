/* Stand-in for the admin console's base of a data manager that names a console object type and its forms. */
package com.ibm.ws.console.core.abstracted;

public abstract class GenericConsoleObjectDataManager {
}

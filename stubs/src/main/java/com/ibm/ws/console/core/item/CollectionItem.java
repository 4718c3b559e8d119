/* Stand-in for the admin console's base of a column item of a collection table. */
package com.ibm.ws.console.core.item;

public class CollectionItem {
}

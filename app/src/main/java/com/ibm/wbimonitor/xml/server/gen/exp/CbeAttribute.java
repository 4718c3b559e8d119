/*
 * Declares an empty, package-private, deprecated class with no members.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

@Deprecated
class CbeAttribute {
}

/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ibm.wbimonitor.mss.impl;

class StateTransitioner$1 {}

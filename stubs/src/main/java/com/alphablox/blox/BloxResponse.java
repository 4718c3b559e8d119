/*
 * Stand-in for the OLAP reporting engine's response wrapper.
 */
package com.alphablox.blox;

public class BloxResponse {
}

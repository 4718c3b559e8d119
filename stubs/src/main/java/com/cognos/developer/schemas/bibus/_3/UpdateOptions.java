/* Stand-in for the reporting server SDK: options of an update of content store objects. */
package com.cognos.developer.schemas.bibus._3;

public class UpdateOptions {
}

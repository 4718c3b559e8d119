/* Stand-in for the reporting server SDK: the properties a query asks for. */
package com.cognos.developer.schemas.bibus._3;

public enum PropEnum {
    searchPath
}

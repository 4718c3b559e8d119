/* Stand-in for the reporting server SDK: what an add does with an object of the same name. */
package com.cognos.developer.schemas.bibus._3;

public enum UpdateActionEnum {
    replace
}

/*
 * The tests show ANY skips a refusing farm anywhere, and PRIMARY only one after the first.
 */
package com.pelvaro.wing.types;

/** Which farms may refuse the access token and be skipped; null means none. */
public enum MultiFarmAuthMode {
    ANY,
    PRIMARY
}

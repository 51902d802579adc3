/*
 * Checked exception thrown when a farm refuses the caller's access token.
 */
package com.pelvaro.wing;

/** A farm refused the access token. */
public class AccessTokenException extends Exception {
    public AccessTokenException(String message) {
        super(message);
    }
}

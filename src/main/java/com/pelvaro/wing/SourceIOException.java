/*
 * Checked exception for a farm that could not be reached, keeping any cause, which may be null.
 */
package com.pelvaro.wing;

/** A farm could not be reached. */
public class SourceIOException extends Exception {
    public SourceIOException(String message, Throwable cause) {
        super(message, cause);
    }
}

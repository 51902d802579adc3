/*
 * How complete a query result is; declaration order decides which status wins when statuses
 * combine.
 */
package com.pelvaro.wing.core;

public enum QueryStatus {
    FULL,
    PARTIAL_TEMPORARY;

    /** A later constant takes precedence, so PARTIAL_TEMPORARY dominates FULL. */
    public boolean isHigherPrecedenceThan(QueryStatus other) {
        return compareTo(other) > 0;
    }
}

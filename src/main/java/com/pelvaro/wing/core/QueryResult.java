/*
 * Pairs the resources found with how complete that answer is; the array is stored and returned as
 * given, not copied.
 */
package com.pelvaro.wing.core;

public class QueryResult {
    private final Resource[] resources;
    private final QueryStatus status;

    public QueryResult(Resource[] resources, QueryStatus status) {
        this.resources = resources;
        this.status = status;
    }

    public Resource[] getResources() {
        return resources;
    }

    public QueryStatus getStatus() {
        return status;
    }
}

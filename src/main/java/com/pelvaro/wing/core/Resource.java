/*
 * Identity rests only on the id: equals and hashCode both use it, so hash sets treat same-id
 * resources as one, and a null id makes both throw.
 */
package com.pelvaro.wing.core;

/** A published resource, equal to another with the same id. */
public class Resource {
    private final String id;

    public Resource(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean equals(Object other) {
        return other instanceof Resource && id.equals(((Resource) other).id);
    }

    public int hashCode() {
        return id.hashCode();
    }
}

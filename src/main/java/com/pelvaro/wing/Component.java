/*
 * Self-description shared by providers and aggregators: text, version, revision, vendor and child
 * components, plus a dispose hook.
 */
package com.pelvaro.wing;

/** A part of the host that describes itself. */
public interface Component {
    String getComponentDescription();

    int getComponentVersionMajor();

    int getComponentVersionMinor();

    long getComponentRevision();

    String getComponentVendor();

    Component[] getChildComponents();

    void dispose();
}

/*
 * Holds host-wide settings, here just the multi-farm authentication mode; it stays null, meaning
 * no farm may refuse, until the setter is called.
 */
package com.pelvaro.wing.config;

import com.pelvaro.wing.types.MultiFarmAuthMode;

/** The host's settings. */
public class GlobalConfiguration {
    private MultiFarmAuthMode mfAuthenticationMode = null;

    public MultiFarmAuthMode getMultiFarmAuthenticationMode() {
        return mfAuthenticationMode;
    }

    public void setMultiFarmAuthenticationMode(MultiFarmAuthMode mfAuthMode) {
        mfAuthenticationMode = mfAuthMode;
    }
}

package com.pelvaro.wing;

/** The host's environment, handed to factories. */
public interface StaticEnvironmentAdaptor {
}

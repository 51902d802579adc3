package com.pelvaro.wing.core;

/** Who asks; the host's providers read it. */
public interface Context {
}

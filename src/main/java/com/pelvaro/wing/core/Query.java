package com.pelvaro.wing.core;

/** What is asked for; the host's providers read it. */
public interface Query {
}

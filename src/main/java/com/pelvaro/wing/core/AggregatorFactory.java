/*
 * Receives the host's environment, farm providers, settings and a raw parameter map, and returns
 * the Aggregator built from them; ExampleHost passes a null adaptor and an empty map.
 */
package com.pelvaro.wing.core;

import com.pelvaro.wing.StaticEnvironmentAdaptor;
import com.pelvaro.wing.config.GlobalConfiguration;

import java.util.Map;

/** Called by the host to create its Aggregator. */
public interface AggregatorFactory {
    Aggregator createAggregator(StaticEnvironmentAdaptor adaptor,
                                Provider[] sources,
                                GlobalConfiguration globalConfig,
                                Map params);
}

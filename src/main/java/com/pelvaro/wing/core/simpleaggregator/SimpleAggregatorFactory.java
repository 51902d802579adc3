/*
 * Builds a SimpleAggregator over the given providers and copies the configured multi-farm
 * authentication mode into it.
 */
package com.pelvaro.wing.core.simpleaggregator;

import com.pelvaro.wing.StaticEnvironmentAdaptor;
import com.pelvaro.wing.config.GlobalConfiguration;
import com.pelvaro.wing.core.Aggregator;
import com.pelvaro.wing.core.AggregatorFactory;
import com.pelvaro.wing.core.Provider;

import java.util.Arrays;
import java.util.Map;

public class SimpleAggregatorFactory implements AggregatorFactory {
    public Aggregator createAggregator(StaticEnvironmentAdaptor adaptor,
                                               Provider[] sources,
                                               GlobalConfiguration globalConfig,
                                               Map params) {
        // Arrays.asList wraps the array without copying, so the aggregator's list is fixed-size. A
        // null array fails here before the constructor's null check.
        SimpleAggregator sa = new SimpleAggregator(Arrays.asList(sources));
        sa.setMultiFarmAuthenticationMode(globalConfig.getMultiFarmAuthenticationMode());
        return sa;
    }
}

/*
 * findResources throws the same two checked exceptions as a Provider, so callers handle refused
 * and unreachable farms alike; getSources returns a raw List.
 */
package com.pelvaro.wing.core;

import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.Component;
import com.pelvaro.wing.SourceIOException;

import java.util.List;

/** Answers a query from several Provider(s) as one. */
public interface Aggregator extends Component {
    List getSources();

    QueryResult findResources(Query query, Context context) throws AccessTokenException, SourceIOException;
}

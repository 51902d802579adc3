/*
 * A farm answers a Query for a Context, or throws when it refuses the token or cannot be reached.
 */
package com.pelvaro.wing.core;

import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.Component;
import com.pelvaro.wing.SourceIOException;

/** One farm's resources; the host supplies these. */
public interface Provider extends Component {
    QueryResult findResources(Query query, Context context) throws AccessTokenException, SourceIOException;
}

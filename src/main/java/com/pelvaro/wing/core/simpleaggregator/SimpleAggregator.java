/*
 * Merges query results from an ordered list of providers into one result. findResources asks each
 * provider in list order, keeps the first occurrence of each resource, and keeps the
 * highest-precedence status seen. IO failures are remembered and counted as PARTIAL_TEMPORARY.
 * Access-token failures are rethrown unless the multi-farm mode allows skipping that provider.
 */
package com.pelvaro.wing.core.simpleaggregator;

import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.Component;
import com.pelvaro.wing.SourceIOException;
import com.pelvaro.wing.core.Aggregator;
import com.pelvaro.wing.core.Context;
import com.pelvaro.wing.core.Provider;
import com.pelvaro.wing.core.Query;
import com.pelvaro.wing.core.QueryResult;
import com.pelvaro.wing.core.QueryStatus;
import com.pelvaro.wing.core.Resource;
import com.pelvaro.wing.types.MultiFarmAuthMode;
import com.pelvaro.wing.util.PerfTimer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class forms a pass-through facade for a List of Provider(s)
 */
public class SimpleAggregator implements Aggregator {
    private static final String DESCRIPTION = "Simple Aggregator";

    /** the list of source(s) */
    private List providers;

    /* Index of the primary farm within the provider list, used when the
     * multi-farm authentication mode is PRIMARY.
     */
    private int primaryFarm = 0;

    /**
     * While null, neither ANY nor PRIMARY matches, so every AccessTokenException from any provider
     * is rethrown.
     */
    private MultiFarmAuthMode mfAuthenticationMode = null;

    /** public constructor
     *  @param providers a non-null list of source(s) (the list may be empty) 
     */
    public SimpleAggregator(List providers) {
        if (null == providers)
            throw new IllegalArgumentException("SimpleAggregator:SimpleAggregator providers param cannot be null");
        // The list is stored as given, not copied, so later changes to the caller's list change
        // which providers are queried.
        this.providers = providers;
    }

    /**
     * @see Aggregator#getSources()
     */
    public List getSources() {
        return providers;
    }

    /**
     * @see Aggregator#findResources(Query, Context)
     */
    public QueryResult findResources(Query query, Context context) throws AccessTokenException, SourceIOException {
        Iterator iter = providers.iterator();
        QueryStatus qs = null;
        SourceIOException firstSourceIOException = null;
        boolean haveSuccess = false;
        // The set makes de-duplication keep order: a resource is appended to matchingVidList only
        // when HashSet.add reports it new, so repeats from later providers are dropped and
        // first-seen order stays.
        Set vidSet = new HashSet();
        ArrayList matchingVidList = new ArrayList();
        // Counts every provider visited, including failed ones, so it matches the provider's list
        // index for the PRIMARY check.
        int mfProviderIndex = 0;

        while (iter.hasNext()) {
            Provider provider = (Provider) iter.next();
            // Stays FULL only when a token failure is skipped, so a skipped provider never raises
            // the combined status.
            QueryStatus findStatus = QueryStatus.FULL;
            try {
                QueryResult partialQueryResult = provider.findResources(query, context);
                for (int i = 0; i < partialQueryResult.getResources().length; i++) {
                    if (vidSet.add(partialQueryResult.getResources()[i]))
                        matchingVidList.add(partialQueryResult.getResources()[i]);
                }
                findStatus = partialQueryResult.getStatus();
                haveSuccess = true;
            } catch (SourceIOException e) {
                // Only the first IO failure is kept, as the cause if no provider succeeds.
                if (null == firstSourceIOException)
                    firstSourceIOException = e;
                findStatus = QueryStatus.PARTIAL_TEMPORARY;
            } catch (AccessTokenException ate) {
                // rethrow unless the mode allows moving on to the next provider
                boolean rethrow = true;
                // Example: mode PRIMARY and primaryFarm 0. A token failure at index 1 is skipped,
                // but one at index 0 is rethrown, which abandons results gathered so far.
                if ((mfAuthenticationMode == MultiFarmAuthMode.ANY) ||
                     ((mfAuthenticationMode == MultiFarmAuthMode.PRIMARY) && 
                       (mfProviderIndex != primaryFarm))) {
                    rethrow = false;
                }
                if (rethrow) {
                    throw ate;
                }
            }
            /* completion status handling
             * always take HIGHER_PRECEDENCE completion status to
             * ensure PARTIAL_TEMPORARY dominates FULL etc
             */
            if ((null == qs) || (findStatus.isHigherPrecedenceThan(qs)))
                qs = findStatus;
            
            // Reached only when nothing was rethrown, keeping the index aligned with the list.
            mfProviderIndex++;
        }
        PerfTimer.record("SimpleAggregator(Complete)");
        // One provider returning normally is enough. Example: one IO failure and one FULL success
        // with three resources returns those three with the higher-precedence of FULL and
        // PARTIAL_TEMPORARY. If every provider fails, the first IO failure becomes the cause, or
        // null if only token failures were skipped.
        if (haveSuccess && (qs != null)) {
            return new QueryResult((Resource[]) matchingVidList.toArray(new Resource[0]), qs);
        } else {
            throw new SourceIOException("No providers returned a result", firstSourceIOException);
        }
    }

    public String getComponentDescription() {
        return DESCRIPTION;
    }

    public int getComponentVersionMajor() {
        return 3;
    }

    public int getComponentVersionMinor() {
        return 0;
    }

    public long getComponentRevision() {
        return 79110L;
    }

    public String getComponentVendor() {
        return "Citrix Systems Inc.";
    }

    public Component[] getChildComponents() {
        // Built fresh from the live list on each call.
        return (Provider[]) providers.toArray(new Provider[0]);
    }
    
    public void dispose() {
    }

    public MultiFarmAuthMode getMultiFarmAuthenticationMode() {
        return mfAuthenticationMode;
    }

    public void setMultiFarmAuthenticationMode(MultiFarmAuthMode
                                               mfAuthMode) {
        mfAuthenticationMode = mfAuthMode;
    }
}

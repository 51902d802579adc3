/*
 * Drives the aggregator built by SimpleAggregatorFactory through ExampleHost, where each farm
 * string fixes a reply. Each test checks the merged ids in order with the status, or else the
 * exception thrown; a null query and context are harmless because Farm ignores them.
 */
package com.pelvaro.wing.core.simpleaggregator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.SourceIOException;
import com.pelvaro.wing.core.Aggregator;
import com.pelvaro.wing.core.Provider;
import com.pelvaro.wing.core.QueryResult;
import com.pelvaro.wing.core.QueryStatus;
import com.pelvaro.wing.types.MultiFarmAuthMode;

import org.junit.Test;

public class SimpleAggregatorTest {
    private static QueryResult find(String mode, String... farms) throws Exception {
        return ExampleHost.createAggregator(mode, farms).findResources(null, null);
    }

    /**
     * Compares ids in order, so these tests also fix the merge order, and then compares the
     * status.
     */
    private static void assertFound(QueryResult result, QueryStatus status, String... ids) {
        String[] found = new String[result.getResources().length];
        for (int i = 0; i < found.length; i++)
            found[i] = result.getResources()[i].getId();
        assertArrayEquals(ids, found);
        assertEquals(status, result.getStatus());
    }

    @Test
    public void factoryHandsOnProvidersInOrderAndMode() {
        Aggregator aggregator = ExampleHost.createAggregator("PRIMARY", new String[] {"a", "b"});
        assertEquals("Farm b", ((Provider) aggregator.getSources().get(1)).getComponentDescription());
        assertArrayEquals(aggregator.getSources().toArray(), aggregator.getChildComponents());
        assertEquals(MultiFarmAuthMode.PRIMARY, ((SimpleAggregator) aggregator).getMultiFarmAuthenticationMode());
    }

    @Test
    public void mergesDroppingDuplicatesInFirstSeenOrder() throws Exception {
        // The excel from the second farm equals the first excel by id and is dropped, notepad
        // follows in first-seen order, and all-FULL answers stay FULL.
        assertFound(find("NONE", "word,excel", "excel,notepad"), QueryStatus.FULL, "word", "excel", "notepad");
    }

    /**
     * In the first check, word is FULL, io fails and raises the status to PARTIAL_TEMPORARY, and
     * excel's FULL is not higher precedence, so it cannot lower it.
     */
    @Test
    public void failingFarmsGivePartialResultOrFirstCause() throws Exception {
        // the FULL after PARTIAL_TEMPORARY must not win back
        assertFound(find("NONE", "word", "io", "excel"), QueryStatus.PARTIAL_TEMPORARY, "word", "excel");
        // When every farm fails, the exception carries a fixed message and the first failure, io1,
        // as its cause rather than io2.
        SourceIOException e = assertThrows(SourceIOException.class, () -> find("NONE", "io1", "io2"));
        assertEquals("No providers returned a result", e.getMessage());
        assertEquals("io1", e.getCause().getMessage());
        // With no farms it also throws, but there is no cause to attach.
        assertNull(assertThrows(SourceIOException.class, () -> find("NONE")).getCause());
    }

    @Test
    public void accessTokenRefusalFollowsMode() throws Exception {
        assertThrows(AccessTokenException.class, () -> find("NONE", "word", "token"));
        // Under ANY a refusing farm is skipped even in first place, and the result stays FULL,
        // unlike with an unreachable farm.
        assertFound(find("ANY", "token", "word"), QueryStatus.FULL, "word");
        // Under PRIMARY only the first farm's refusal fails the query; at a later position it is
        // skipped.
        assertThrows(AccessTokenException.class, () -> find("PRIMARY", "token", "word"));
        assertFound(find("PRIMARY", "word", "token"), QueryStatus.FULL, "word");
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullProviderListIsRefused() {
        new SimpleAggregator(null);
    }
}

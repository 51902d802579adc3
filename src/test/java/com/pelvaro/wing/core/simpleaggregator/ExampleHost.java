/*
 * Builds an Aggregator from a mode word and farm answer strings: each string becomes a Farm whose
 * reply it fixes, and the farms go in order, with the settings, to SimpleAggregatorFactory. The
 * tests call createAggregator directly; main reads the mode and answers from the command line,
 * prints the aggregator's self-description, runs one query, and prints each id and then the
 * status. Farm ignores the query and context, so only the strings and the mode steer the outcome.
 */
package com.pelvaro.wing.core.simpleaggregator;

import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.Component;
import com.pelvaro.wing.SourceIOException;
import com.pelvaro.wing.config.GlobalConfiguration;
import com.pelvaro.wing.core.Aggregator;
import com.pelvaro.wing.core.Context;
import com.pelvaro.wing.core.Provider;
import com.pelvaro.wing.core.Query;
import com.pelvaro.wing.core.QueryResult;
import com.pelvaro.wing.core.QueryStatus;
import com.pelvaro.wing.core.Resource;
import com.pelvaro.wing.types.MultiFarmAuthMode;

import java.util.Arrays;
import java.util.HashMap;

/**
 * A stand-in for the host program, which is not part of this project: it creates the aggregator
 * through SimpleAggregatorFactory, as the host does, with stand-in farms in place of real ones.
 */
public class ExampleHost {
    /**
     * A stand-in farm: an answer starting with "io" or "token" throws SourceIOException or
     * AccessTokenException; any other is a comma-separated list of resource ids.
     */
    public static class Farm implements Provider {
        /**
         * Read on every call; a null answer makes findResources throw NullPointerException at
         * startsWith.
         */
        private String answer;

        public Farm(String answer) {
            this.answer = answer;
        }

        /**
         * io is tested before token, so an answer like iotoken throws SourceIOException, and an
         * answer whose first id starts with either prefix is never parsed.
         */
        public QueryResult findResources(Query query, Context context) throws AccessTokenException, SourceIOException {
            if (answer.startsWith("io"))
                throw new SourceIOException(answer, null);
            if (answer.startsWith("token"))
                throw new AccessTokenException(answer);
            // split drops trailing empty pieces, so a,b, gives two ids; a repeated id, as in a,a,
            // gives two resources.
            String[] ids = answer.split(",");
            Resource[] resources = new Resource[ids.length];
            for (int i = 0; i < ids.length; i++)
                resources[i] = new Resource(ids[i]);
            return new QueryResult(resources, QueryStatus.FULL);
        }

        public String getComponentDescription() {
            return "Farm " + answer;
        }

        public int getComponentVersionMajor() {
            return 1;
        }

        public int getComponentVersionMinor() {
            return 0;
        }

        public long getComponentRevision() {
            return 0L;
        }

        public String getComponentVendor() {
            return "Example";
        }

        public Component[] getChildComponents() {
            return new Component[0];
        }

        public void dispose() {
        }
    }

    /** @param mode ANY, PRIMARY, or NONE to leave the mode unset */
    public static Aggregator createAggregator(String mode, String[] farms) {
        GlobalConfiguration config = new GlobalConfiguration();
        // NONE leaves the mode null; any other word goes to valueOf, which is case-sensitive, so
        // "any" throws IllegalArgumentException and a null mode throws NullPointerException.
        if (!"NONE".equals(mode))
            config.setMultiFarmAuthenticationMode(MultiFarmAuthMode.valueOf(mode));
        Provider[] providers = new Provider[farms.length];
        for (int i = 0; i < farms.length; i++)
            providers[i] = new Farm(farms[i]);
        return new SimpleAggregatorFactory().createAggregator(null, providers, config, new HashMap());
    }

    public static void main(String[] args) throws Exception {
        // args[0] is the mode and the rest are farms; with only a mode the farm list is empty, and
        // the tests expect that to end in SourceIOException.
        Aggregator aggregator = createAggregator(args[0], Arrays.copyOfRange(args, 1, args.length));
        System.out.println(aggregator.getComponentDescription() + " " + aggregator.getComponentVersionMajor() + "."
                + aggregator.getComponentVersionMinor() + " revision " + aggregator.getComponentRevision() + ", "
                + aggregator.getComponentVendor() + ", " + aggregator.getChildComponents().length + " farms");
        QueryResult result = aggregator.findResources(new Query() {
        }, new Context() {
        });
        for (int i = 0; i < result.getResources().length; i++)
            System.out.println(result.getResources()[i].getId());
        System.out.println(result.getStatus());
    }
}

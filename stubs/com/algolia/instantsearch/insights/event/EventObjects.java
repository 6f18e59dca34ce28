// Stand-in for Algolia InstantSearch Insights for Android: the objects an event is about (here by their ids).
package com.algolia.instantsearch.insights.event;

public abstract class EventObjects {

    public static class IDs extends EventObjects {
        private final String[] ids;

        public IDs(String... ids) {
            this.ids = ids;
        }
    }
}

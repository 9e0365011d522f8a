/* Stand-in for the vendor library's Filters (not available). */
package thunderheadeng.util;

import java.util.function.Predicate;

public class Filters {
    /** The one predicate that accepts everything; callers compare it by identity. */
    private static final Predicate<Object> ALL = new Predicate<Object>() {
        @Override
        public boolean test(Object value) {
            return true;
        }

        @Override
        public String toString() {
            return "any value";
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Predicate<T> acceptAll() {
        return (Predicate<T>)ALL;
    }

    public static <T> Predicate<T> acceptAll(Class<T> type) {
        return acceptAll();
    }
}

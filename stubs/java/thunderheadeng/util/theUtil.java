/* Stand-in for the vendor library's theUtil (not available). */
package thunderheadeng.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class theUtil {
    public static <A, B> List<B> map(Collection<A> values, Function<? super A, ? extends B> f) {
        return values.stream().map(f).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<? extends T> values, Class<T> type) {
        return values.toArray((T[])Array.newInstance(type, values.size()));
    }
}

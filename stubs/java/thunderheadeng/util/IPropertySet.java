/* Stand-in for the vendor library's IPropertySet (not available): only its Prop holder. */
package thunderheadeng.util;

public interface IPropertySet {
    /** A property value and the object it belongs to. */
    class Prop<T> {
        public final Object container;
        public T data;

        public Prop(Object container, T data) {
            this.container = container;
            this.data = data;
        }
    }
}

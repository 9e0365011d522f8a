/* Stand-in for the vendor library's LWSeries (not available); Graph draws it with JFreeChart. */
package thunderheadeng.gui;

import java.awt.Color;
import java.util.function.IntToDoubleFunction;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import org.jfree.data.xy.XYSeries;

/**
 * A series whose points are computed from its suppliers when it is opened. The three style
 * numbers are kept for the caller's sake but not drawn.
 */
public class LWSeries {
    private final Supplier<IntStream> d_indices;
    private final Supplier<IntToDoubleFunction> d_x, d_y;
    private final String d_desc;
    private final Color d_color;
    private XYSeries d_points;

    public LWSeries(Supplier<IntStream> indices, Supplier<IntToDoubleFunction> x, Supplier<IntToDoubleFunction> y,
            String desc, Color color, int marker, int style, int width) {
        d_indices = indices;
        d_x = x;
        d_y = y;
        d_desc = desc;
        d_color = color;
    }

    /** Computes the points. */
    public void open() {
        XYSeries points = new XYSeries(d_desc, false);
        IntToDoubleFunction x = d_x.get(), y = d_y.get();
        d_indices.get().forEach(i -> points.add(x.applyAsDouble(i), y.applyAsDouble(i)));
        d_points = points;
    }

    /** Drops the points. */
    public void close() {
        d_points = null;
    }

    public double getMinX() {
        return d_points.getMinX();
    }

    public double getMaxX() {
        return d_points.getMaxX();
    }

    XYSeries getPoints() {
        return d_points;
    }

    Color getColor() {
        return d_color;
    }
}

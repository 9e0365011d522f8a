/*
 * Tests the curve types. Each type is sampled with a fixed seed and its range, mean and spread are
 * checked, and conversions between types are checked through the ACurvePnl.format text of the
 * result.
 */
package merlin.data.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import merlin.MerlinApp;
import merlin.gui.stat.ACurvePnl;
import merlin.unitsystem.UnitSystem;

import org.jscience.physics.units.Unit;
import org.junit.Test;

import thunderheadeng.units.UnitDouble;

public class CurveTest {
    private static final Unit<?> U = MerlinApp.getApp().getUnitSystem().getUnit(UnitSystem.VELOCITY);

    private static UnitDouble v(double value) {
        return new UnitDouble(value, U);
    }

    /** Samples the curve and checks bounds, mean and standard deviation. */
    private static void assertSamples(ICurve curve, double lo, double hi, double mean, double stdDev) {
        // A fixed seed makes the 5000 draws the same on every run, so the tolerances below cannot
        // fail at random.
        Random rand = new Random(7);
        int n = 5000;
        double sum = 0, squares = 0;
        for (int i = 0; i < n; ++i) {
            double x = curve.getValue(rand).get(U);
            assertTrue(x + " in [" + lo + ", " + hi + "]", x >= lo && x <= hi);
            sum += x;
            squares += x * x;
        }
        double m = sum / n;
        // The mean must fall within 3 percent. The deviation must fall within 5 percent plus 1e-9,
        // so the constant curve's deviation of 0 must come out as 0 within 1e-9.
        assertEquals(mean, m, 0.03 * mean);
        assertEquals(stdDev, Math.sqrt(squares / n - m * m), 0.05 * stdDev + 1e-9);
        assertEquals(hi, curve.getMax().get(U), 1e-9);
    }

    @Test
    public void samplesEachTypeWithinBoundsWithAskedMeanAndSpread() {
        assertSamples(new ConstantCurve(v(4)), 4, 4, 4, 0);
        assertSamples(new UniformCurve(v(1), v(3)), 1, 3, 2, 2 / Math.sqrt(12));
        // Bounds five deviations from the mean barely cut the normal, so mean 10 and deviation 2
        // survive truncation.
        assertSamples(new StdNormCurve(v(10), v(2), v(0), v(20)), 0, 20, 10, 2);
        assertSamples(new LogNormCurve(v(5), v(1.5), v(0), v(50)), 0, 50, 5, 1.5);
        // tight bounds: every sample is kept inside them
        assertSamples(new StdNormCurve(v(10), v(2), v(9.5), v(10.5)), 9.5, 10.5, 10, 0.29);
    }

    @Test
    public void convertsBetweenTypesKeepingMeanSpreadAndBounds() {
        UniformCurve uniform = new UniformCurve(v(2), v(8));
        assertSame(uniform, CurveUtil.toUniformCurve(uniform));

        // Uniform [2, 8] has mean 5 and deviation 6/sqrt(12), about 1.73205, which the normal
        // keeps along with both bounds.
        StdNormCurve norm = CurveUtil.toStdNormCurve(uniform);
        assertEquals("u=5 m/s s=1.73205 m/s [2 m/s, 8 m/s]", ACurvePnl.format(norm));
        LogNormCurve logNorm = CurveUtil.toLogNormCurve(norm);
        assertEquals("u=5 m/s s=1.73205 m/s [2 m/s, 8 m/s]", ACurvePnl.format(logNorm));
        assertEquals("[2 m/s, 8 m/s]", ACurvePnl.format(CurveUtil.toUniformCurve(logNorm)));
        // A constant takes the mean, here 5.
        assertEquals(new ConstantCurve(v(5)), CurveUtil.toConstantCurve(logNorm));

        ConstantCurve constant = new ConstantCurve(v(3));
        assertSame(constant, CurveUtil.toConstantCurve(constant));
        // stats treats a ConstantCurve as a constant at getMax(), here 3, and gets its deviation
        // by scaling 3 by 0. So every converted bound is 3 and s is 0.
        assertEquals("[3 m/s, 3 m/s]", ACurvePnl.format(CurveUtil.toUniformCurve(constant)));
        assertEquals("u=3 m/s s=0 m/s [3 m/s, 3 m/s]", ACurvePnl.format(CurveUtil.toLogNormCurve(constant)));
        assertEquals("3 m/s", ACurvePnl.format(constant));
    }
}

package merlin.data.stat;

import java.util.function.DoubleSupplier;

import org.jscience.physics.units.Unit;

import thunderheadeng.units.UnitDouble;

/**
 * Converts curves between types, keeping mean, spread and bounds as far as the target type can.
 */
public class CurveUtil {

	/**
	 * A curve that already has the target type is returned as it is. Any other curve becomes a
	 * constant at its mean.
	 */
	public static ConstantCurve toConstantCurve(ICurve curve) {
		if (curve instanceof ConstantCurve)
			return (ConstantCurve)curve;
		return new ConstantCurve(stats(curve)[0]);
	}

	public static UniformCurve toUniformCurve(ICurve curve) {
		if (curve instanceof UniformCurve)
			return (UniformCurve)curve;
		UnitDouble[] s = stats(curve);
		// Only the bounds carry over. For example, a normal curve with mean 5 and bounds [2, 8]
		// becomes uniform [2, 8].
		return new UniformCurve(s[2], s[3]);
	}

	public static StdNormCurve toStdNormCurve(ICurve curve) {
		if (curve instanceof StdNormCurve)
			return (StdNormCurve)curve;
		UnitDouble[] s = stats(curve);
		return new StdNormCurve(s[0], s[1], s[2], s[3]);
	}

	public static LogNormCurve toLogNormCurve(ICurve curve) {
		if (curve instanceof LogNormCurve)
			return (LogNormCurve)curve;
		UnitDouble[] s = stats(curve);
		return new LogNormCurve(s[0], s[1], s[2], s[3]);
	}

	/**
	 * Mean, standard deviation, min and max of the curve. Any curve of another type counts as a
	 * constant at its getMax().
	 */
	private static UnitDouble[] stats(ICurve curve) {
		if (curve instanceof UniformCurve) {
			UniformCurve c = (UniformCurve)curve;
			UnitDouble span = c.getMax().sub(c.getMin());
			// Mean is min + span/2 and standard deviation is span/sqrt(12). For [2, 8] that gives
			// 5 and 6/sqrt(12) ≈ 1.732.
			return new UnitDouble[] { c.getMin().add(span.scale(0.5)), span.scale(1 / Math.sqrt(12)), c.getMin(), c.getMax() };
		}else if (curve instanceof StdNormCurve) {
			StdNormCurve c = (StdNormCurve)curve;
			return new UnitDouble[] { c.getAvg(), c.getStdDev(), c.getMin(), c.getMax() };
		}else if (curve instanceof LogNormCurve) {
			LogNormCurve c = (LogNormCurve)curve;
			return new UnitDouble[] { c.getAvg(), c.getStDev(), c.getMin(), c.getMax() };
		}
		UnitDouble v = curve.getMax();
		// scale(0) gives a zero spread that keeps v's unit.
		return new UnitDouble[] { v, v.scale(0), v, v };
	}

	/**
	 * Draws from sample (values in unit) until a value lies in [min, max]; after 1000 misses the
	 * last draw is clamped to the bounds.
	 */
	static UnitDouble truncate(DoubleSupplier sample, Unit<?> unit, UnitDouble min, UnitDouble max) {
		// The bounds are converted into the unit the sampler works in.
		double lo = min.get(unit), hi = max.get(unit), v = sample.getAsDouble();
		// This makes at most 1001 draws. The clamp only changes the result when every draw missed.
		// If min is above max, every draw misses and min is returned.
		for (int i = 0; i < 1000 && (v < lo || v > hi); ++i)
			v = sample.getAsDouble();
		return new UnitDouble(Math.max(lo, Math.min(hi, v)), unit);
	}
}

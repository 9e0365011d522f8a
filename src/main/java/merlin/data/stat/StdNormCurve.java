/*
 * Holds a normal curve's mean, deviation and bounds. getValue reads all four in the mean's unit
 * and hands avg + stdDev times a Gaussian draw to CurveUtil.truncate, which redraws until a value
 * lies in [min, max] and clamps after 1000 misses. With mean 10, deviation 2 and bounds 9.5 to
 * 10.5, most draws are redrawn.
 */
package merlin.data.stat;

import java.io.Serializable;
import java.util.Random;

import org.jscience.physics.units.Unit;

import thunderheadeng.units.UnitDouble;

/**
 * A normal distribution with the given mean and standard deviation, truncated to [min, max].
 */
public class StdNormCurve implements ICurve, Serializable {
	static final long serialVersionUID = 1L;

	private final UnitDouble d_avg, d_stdDev, d_min, d_max;

	public StdNormCurve(UnitDouble avg, UnitDouble stdDev, UnitDouble min, UnitDouble max) {
		d_avg = avg;
		d_stdDev = stdDev;
		d_min = min;
		d_max = max;
	}

	public UnitDouble getAvg() {
		return d_avg;
	}

	public UnitDouble getStdDev() {
		return d_stdDev;
	}

	public UnitDouble getMin() {
		return d_min;
	}

	@Override
	public UnitDouble getMax() {
		return d_max;
	}

	@Override
	public UnitDouble getValue(Random rand) {
		Unit<?> unit = d_avg.getUnit();
		double avg = d_avg.get(unit), stdDev = d_stdDev.get(unit);
		return CurveUtil.truncate(() -> avg + stdDev * rand.nextGaussian(), unit, d_min, d_max);
	}
}

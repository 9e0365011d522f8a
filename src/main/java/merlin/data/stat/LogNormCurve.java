package merlin.data.stat;

import java.io.Serializable;
import java.util.Random;

import org.jscience.physics.units.Unit;

import thunderheadeng.units.UnitDouble;

/**
 * A log-normal distribution whose own mean and standard deviation are avg and stDev, truncated to
 * [min, max].
 */
public class LogNormCurve implements ICurve, Serializable {
	static final long serialVersionUID = 1L;

	private final UnitDouble d_avg, d_stDev, d_min, d_max;

	public LogNormCurve(UnitDouble avg, UnitDouble stDev, UnitDouble min, UnitDouble max) {
		d_avg = avg;
		d_stDev = stDev;
		d_min = min;
		d_max = max;
	}

	public UnitDouble getAvg() {
		return d_avg;
	}

	public UnitDouble getStDev() {
		return d_stDev;
	}

	public UnitDouble getMin() {
		return d_min;
	}

	@Override
	public UnitDouble getMax() {
		return d_max;
	}

	/**
	 * Draws exp(mu + sigma z) with sigma^2 = ln(1 + (stDev/avg)^2) and mu = ln(avg) - sigma^2/2,
	 * which has mean avg and standard deviation stDev.
	 */
	@Override
	public UnitDouble getValue(Random rand) {
		// Works in avg's unit; stDev and the bounds are converted to it.
		Unit<?> unit = d_avg.getUnit();
		double avg = d_avg.get(unit), ratio = d_stDev.get(unit) / avg;
		// Example: avg 5 and stDev 1.5 give ratio 0.3, sigma² = ln 1.09 ≈ 0.0862 (sigma ≈ 0.294),
		// and mu ≈ ln 5 − 0.043 ≈ 1.566.
		double sigma = Math.sqrt(Math.log(1 + ratio * ratio)), mu = Math.log(avg) - sigma * sigma / 2;
		// Redrawing outside [min, max] moves the mean and spread when the bounds cut into the
		// curve.
		return CurveUtil.truncate(() -> Math.exp(mu + sigma * rand.nextGaussian()), unit, d_min, d_max);
	}
}

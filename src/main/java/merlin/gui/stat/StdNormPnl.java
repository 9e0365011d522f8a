/*
 * addFields makes four fields in the order Mean, Std Dev, Min, Max. init writes a StdNormCurve's
 * values and getCurve reads indexes 0 to 3 back in that same order, so the three must change
 * together. init casts, so any other curve type throws ClassCastException.
 */
package merlin.gui.stat;

import java.awt.GridBagLayout;

import merlin.Intl;
import merlin.data.stat.ICurve;
import merlin.data.stat.StdNormCurve;

import thunderheadeng.units.UnitDouble;

/**
 * Edits a normal curve: its mean, standard deviation, min and max.
 */
public class StdNormPnl extends ACurvePnl {

    public StdNormPnl(int unit) {
        super(unit, new GridBagLayout());
        addFields(Intl.intl("Mean:"), Intl.intl("Std Dev:"), Intl.intl("Min:"), Intl.intl("Max:"));
    }

    public void init(ICurve curve) {
        StdNormCurve c = (StdNormCurve)curve;
        setFields(c.getAvg(), c.getStdDev(), c.getMin(), c.getMax());
    }

    public ICurve getCurve() {
        UnitDouble[] v = getFields();
        return new StdNormCurve(v[0], v[1], v[2], v[3]);
    }
}

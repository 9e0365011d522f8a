/*
 * addFields makes four fields in the order Mean, Std Dev, Min, Max. init writes a LogNormCurve's
 * values and getCurve reads indexes 0 to 3 back in that same order, so the three must change
 * together. init casts, so any other curve type throws ClassCastException.
 */
package merlin.gui.stat;

import java.awt.GridBagLayout;

import merlin.Intl;
import merlin.data.stat.ICurve;
import merlin.data.stat.LogNormCurve;

import thunderheadeng.units.UnitDouble;

/**
 * Edits a log-normal curve: its mean, standard deviation, min and max.
 */
public class LogNormPnl extends ACurvePnl {

    public LogNormPnl(int unit) {
        super(unit, new GridBagLayout());
        addFields(Intl.intl("Mean:"), Intl.intl("Std Dev:"), Intl.intl("Min:"), Intl.intl("Max:"));
    }

    public void init(ICurve curve) {
        LogNormCurve c = (LogNormCurve)curve;
        setFields(c.getAvg(), c.getStDev(), c.getMin(), c.getMax());
    }

    public ICurve getCurve() {
        UnitDouble[] v = getFields();
        return new LogNormCurve(v[0], v[1], v[2], v[3]);
    }
}

/*
 * Base panel for editing one probability curve in a fixed unit: subclasses show a curve in init,
 * build one back in getCurve, and call fireEvt so every registered Listener learns of a change.
 * Optional helper fields come from addFields, which must run before setFields or getFields, since
 * both index the array it builds. The static format gives a one-line summary of the four known
 * curve kinds.
 */
package merlin.gui.stat;

import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import merlin.data.stat.ConstantCurve;
import merlin.data.stat.ICurve;
import merlin.data.stat.LogNormCurve;
import merlin.data.stat.StdNormCurve;
import merlin.data.stat.UniformCurve;
import merlin.gui.MerlinUDF;
import merlin.gui.guiUtil;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.units.UnitDouble;

public abstract class ACurvePnl extends guiPanel {

    private int d_unit;
    private List<Listener> d_listeners;
    /**
     * Null until addFields runs; each entry is bound to d_unit.
     */
    private MerlinUDF[] d_fields;

    public ACurvePnl(int unit, LayoutManager lm) {
        super(lm);
        this.d_unit = unit;
        this.d_listeners = new ArrayList<Listener>();
    }

    public abstract void init(ICurve curve);

    public abstract ICurve getCurve();

    public void addListener(Listener l) {
        d_listeners.add(l);
    }

    public void removeListener(Listener l) {
        d_listeners.remove(l);
    }

    protected int getUnit() {
        return d_unit;
    }

    /**
     * Lays out one labelled field per label, top to bottom, for setFields and getFields.
     */
    protected void addFields(String... labels) {
        GridBagHelper helper = new GridBagHelper(this, false);
        d_fields = new MerlinUDF[labels.length];
        for (int i = 0; i < labels.length; ++i) {
            d_fields[i] = new MerlinUDF(d_unit);
            helper.addRow(labels[i], d_fields[i]);
        }
        helper.finalizeRows();
    }

    /**
     * Assigns by position, so values[i] goes to the i-th label's field. Passing fewer values
     * leaves the later fields as they were, and the values may not outnumber the fields.
     */
    protected void setFields(UnitDouble... values) {
        for (int i = 0; i < values.length; ++i)
            d_fields[i].setValue(values[i]);
    }

    protected UnitDouble[] getFields() {
        return Arrays.stream(d_fields).map(MerlinUDF::getValue).toArray(UnitDouble[]::new);
    }

    /**
     * Listeners are called in the order they were added; one added twice is called twice, since
     * the list keeps duplicates.
     */
    protected void fireEvt() {
        for (ACurvePnl.Listener l : d_listeners)
            l.curveChanged();
    }

    public interface Listener {
        void curveChanged();
    }

    /**
     * Null and unknown curve types fall through to the empty string, since instanceof is false for
     * them. Both normal forms show mean u, deviation s and the bracketed bounds.
     */
    public static String format(ICurve curve) {
        if (curve instanceof StdNormCurve) {
            StdNormCurve c = (StdNormCurve)curve;
            return String.format("u=%s s=%s [%s, %s]", guiUtil.format(c.getAvg()), guiUtil.format(c.getStdDev()),
                    guiUtil.format(c.getMin()), guiUtil.format(c.getMax()));
        }else if (curve instanceof UniformCurve) {
            UniformCurve c = (UniformCurve)curve;
            return String.format("[%s, %s]", guiUtil.format(c.getMin()), guiUtil.format(c.getMax()));
        }else if (curve instanceof ConstantCurve) {
            return guiUtil.format(((ConstantCurve)curve).getMax());
        }else if (curve instanceof LogNormCurve) {
            LogNormCurve c = (LogNormCurve)curve;
            return String.format("u=%s s=%s [%s, %s]", guiUtil.format(c.getAvg()), guiUtil.format(c.getStDev()),
                    guiUtil.format(c.getMin()), guiUtil.format(c.getMax()));
        }else {
            return "";
        }
    }
}

/*
 * Example host: opens the library's controls in one frame and prints what they change. It plays
 * the host program's part (it hands in the Comm and the property) and nothing more.
 */
package example;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import merlin.MerlinApp;
import merlin.PathfinderLM;
import merlin.data.property.Function1dProp;
import merlin.data.property.Function1dProp.Var;
import merlin.data.stat.StdNormCurve;
import merlin.data.stat.UniformCurve;
import merlin.data.value.IFunction1d;
import merlin.data.value.PiecewiseFunction1d;
import merlin.gui.AboutDlg;
import merlin.gui.stat.ACurvePnl;
import merlin.gui.stat.CompactCurvePnl;
import merlin.gui.stat.VerboseCurvePnl;
import merlin.gui.value.Function1dEditor;
import merlin.unitsystem.UnitSystem;

import org.jscience.physics.units.Unit;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.units.UnitDouble;
import thunderheadeng.util.Pair;

public class Example {
    /**
     * Read once when the class loads. speed and profile take their units from it, the same unit
     * system MerlinUDF uses for its fields.
     */
    private static final UnitSystem US = MerlinApp.getApp().getUnitSystem();

    public static void main(String[] args) {
        // Swing components must be created and shown on the event dispatch thread, so main only
        // queues open there.
        SwingUtilities.invokeLater(Example::open);
    }

    private static void open() {
        JFrame frame = new JFrame("merlin controls example");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        CompactCurvePnl compact = new CompactCurvePnl("Walking Speed", UnitSystem.VELOCITY);
        // Normal walking speed with mean 1.19 and deviation 0.26 m/s. Samples are redrawn or
        // clamped to stay within 0.65 to 2.05 m/s.
        compact.init(new StdNormCurve(speed(1.19), speed(0.26), speed(0.65), speed(2.05)));
        // The listener reads the panel's current curve at each change; a normal curve prints as
        // u=... s=... [min, max].
        compact.addListener(() -> System.out.println("Compact curve: " + ACurvePnl.format(compact.getCurve())));

        VerboseCurvePnl verbose = new VerboseCurvePnl(UnitSystem.VELOCITY, false);
        verbose.init(new UniformCurve(speed(0.8), speed(1.6)));
        verbose.addListener(() -> System.out.println("Verbose curve: " + ACurvePnl.format(verbose.getCurve())));

        Unit<?> none = US.getUnit(UnitSystem.DIMENSIONLESS);
        Predicate<UnitDouble> fraction = new Predicate<UnitDouble>() {
            @Override
            public boolean test(UnitDouble v) {
                // Both ends count as inside, since each is compared in the dimensionless unit: 0.5
                // and 1 pass, 1.2 fails.
                return v.get(none) >= 0 && v.get(none) <= 1;
            }

            @Override
            public String toString() {
                // toString gives the rule as text, the only description the predicate carries.
                return "The speed fraction must lie between 0 and 1.";
            }
        };
        // The starting profile runs (0 s, 1), (60 s, 0.8), (120 s, 0.5). Only the Speed Fraction
        // variable carries a filter, and the two pairs are named alternative profiles.
        Function1dProp prop = new Function1dProp(null, profile(0, 1, 60, 0.8, 120, 0.5), "Speed Profile",
                new Var("Time", UnitSystem.TIME), new Var("Speed Fraction", UnitSystem.DIMENSIONLESS, fraction),
                new Pair<String, IFunction1d>("Constant", profile(0, 1, 600, 1)),
                new Pair<String, IFunction1d>("Tiring", profile(0, 1, 300, 0.7, 600, 0.4)));
        // The handler reads the value back through the event's source. It relies on that source
        // being this editor and on its value being a PiecewiseFunction1d.
        Function1dEditor editor = new Function1dEditor(ev -> System.out.println("Speed profile: "
                + describe((PiecewiseFunction1d)((Function1dEditor)ev.getSource()).getValue())), prop);
        editor.setValue(prop.data);

        JButton about = new JButton("About...");
        about.addActionListener(ev -> new AboutDlg(frame, PathfinderLM.getInstance()).doModal());

        guiPanel pnl = new guiPanel();
        GridBagHelper helper = new GridBagHelper(pnl);
        helper.addRow("Compact curve:", compact);
        helper.addRow("Verbose curve:", verbose);
        helper.addRow("Speed profile:", editor, 0);
        helper.addRow("", about, 0);
        helper.finalizeRows();
        frame.getContentPane().add(pnl, BorderLayout.CENTER);
        frame.pack();
        // Centering uses the frame's size, so it must follow pack; a null argument centers the
        // frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private static UnitDouble speed(double v) {
        return new UnitDouble(v, US.getUnit(UnitSystem.VELOCITY));
    }

    /** A profile from (time in s, speed fraction) pairs. */
    private static PiecewiseFunction1d profile(double... xy) {
        // Integer division pairs the arguments, so a trailing odd value is dropped. profile(0, 1,
        // 600, 1) gives two entries, (0 s, 1) and (600 s, 1).
        PiecewiseFunction1d.Entry[] entries = new PiecewiseFunction1d.Entry[xy.length / 2];
        for (int i = 0; i < entries.length; ++i)
            entries[i] = new PiecewiseFunction1d.Entry(new UnitDouble(xy[2 * i], US.getUnit(UnitSystem.TIME)),
                    new UnitDouble(xy[2 * i + 1], US.getUnit(UnitSystem.DIMENSIONLESS)));
        return new PiecewiseFunction1d(entries);
    }

    private static String describe(PiecewiseFunction1d f) {
        // Prints each entry as (x, y) with its UnitDouble texts, joined by single spaces.
        return Arrays.stream(f.entries).map(e -> "(" + e.x + ", " + e.y + ")").collect(Collectors.joining(" "));
    }
}

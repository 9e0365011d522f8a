/*
 * Drives the two curve panels as a user would. TestUi.inDialog opens the editing dialog on the
 * event thread, the test fills its fields and presses a button, then checks the panel's curve and
 * what its listener heard. Button 1 keeps the edits; button 8 leaves the curve as it was.
 */
package merlin.gui.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import merlin.MerlinApp;
import merlin.TestUi;
import merlin.data.stat.ConstantCurve;
import merlin.data.stat.StdNormCurve;
import merlin.data.stat.UniformCurve;
import merlin.gui.MerlinUDF;
import merlin.unitsystem.UnitSystem;

import org.junit.Test;

import thunderheadeng.gui.guiComboBox;
import thunderheadeng.units.UnitDouble;

public class CurvePnlTest {
    private static UnitDouble speed(double value) {
        return new UnitDouble(value, MerlinApp.getApp().getUnitSystem().getUnit(UnitSystem.VELOCITY));
    }

    @Test
    public void compactPanelEditsCurveInDialog() throws Exception {
        CompactCurvePnl pnl = new CompactCurvePnl("Speed", UnitSystem.VELOCITY);
        List<String> heard = new ArrayList<>();
        pnl.addListener(() -> heard.add(ACurvePnl.format(pnl.getCurve())));
        JEditorPane link = TestUi.all(pnl, JEditorPane.class).get(0);
        // Fires the link's ACTIVATED hyperlink event directly, with a null URL, as a click on the
        // link would.
        Runnable click = () -> link.fireHyperlinkUpdate(new HyperlinkEvent(link, HyperlinkEvent.EventType.ACTIVATED, null));

        pnl.init(null);
        // A null curve shows as [mixed] in the link text.
        assertTrue(link.getText().contains("[mixed]"));

        pnl.init(new UniformCurve(speed(1), speed(2)));
        // Switching the type to Constant, typing 1.5 and pressing button 1 yields ConstantCurve
        // 1.5.
        TestUi.inDialog(click, dlg -> {
            TestUi.all(dlg, guiComboBox.class).get(0).setSelectedItem("Constant");
            TestUi.all(dlg, MerlinUDF.class).get(0).setText("1.5");
            dlg.getButton(1).doClick();
        });
        assertEquals(new ConstantCurve(speed(1.5)), pnl.getCurve());
        assertTrue(link.getText().contains("1.5 m/s"));

        // Typing 9 and pressing button 8 leaves the 1.5 curve, and the last value heard stays 1.5.
        TestUi.inDialog(click, dlg -> {
            TestUi.all(dlg, MerlinUDF.class).get(0).setText("9");
            dlg.getButton(8).doClick();
        });
        assertEquals(new ConstantCurve(speed(1.5)), pnl.getCurve());
        // The second notification carried the uniform curve set by init.
        assertEquals("[1 m/s, 2 m/s]", heard.get(1));
        assertEquals("1.5 m/s", heard.get(heard.size() - 1));
    }

    @Test
    public void verbosePanelEditsChosenTypeInDialog() throws Exception {
        VerboseCurvePnl pnl = new VerboseCurvePnl(UnitSystem.VELOCITY, false);
        List<String> heard = new ArrayList<>();
        pnl.addListener(() -> heard.add(ACurvePnl.format(pnl.getCurve())));
        pnl.init(new UniformCurve(speed(1), speed(3)));
        guiComboBox<?> type = TestUi.all(pnl, guiComboBox.class).get(0);

        // Choosing Std Normal converts the uniform [1, 3] curve, so the mean field reads 2 m/s.
        // Only the deviation is changed to 0.5, so the bounds stay 1 and 3.
        TestUi.inDialog(() -> type.setSelectedItem("Std Normal"), dlg -> {
            List<MerlinUDF> fields = TestUi.all(dlg, MerlinUDF.class);
            assertEquals("2 m/s", fields.get(0).getText());
            fields.get(1).setText("0.5");
            dlg.getButton(1).doClick();
        });
        assertTrue(pnl.getCurve() instanceof StdNormCurve);
        assertEquals("u=2 m/s s=0.5 m/s [1 m/s, 3 m/s]", ACurvePnl.format(pnl.getCurve()));
        assertEquals("u=2 m/s s=0.5 m/s [1 m/s, 3 m/s]", heard.get(heard.size() - 1));

        // Cancelling the switch to Log Normal puts Std Normal back in the combo box and adds no
        // notification beyond the two already heard.
        TestUi.inDialog(() -> type.setSelectedItem("Log Normal"), dlg -> dlg.getButton(8).doClick());
        assertEquals("Std Normal", type.getSelectedItem());
        assertEquals(2, heard.size());
    }
}

package merlin;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import thunderheadeng.gui.guiDialog;

/**
 * Finds components and drives modal dialogs in tests.
 */
public class TestUi {
    /** Every component of the given type inside c, in tree order. */
    public static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        // getComponents lists only direct children. The recursion puts each parent before its own
        // children.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(all((Container)child, type));
        }
        return found;
    }

    /**
     * Runs open on the event thread, where it shows a modal dialog, then act on that dialog, and
     * returns once the code that showed the dialog has gone on.
     */
    public static void inDialog(Runnable open, Consumer<guiDialog> act) throws Exception {
        EventQueue.invokeLater(open);
        guiDialog dlg = null;
        // Polls every 50 ms, up to 200 times, so it waits about 10 s before failing.
        for (int i = 0; dlg == null && i < 200; ++i) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof guiDialog && w.isShowing())
                    dlg = (guiDialog)w;
        }
        if (dlg == null)
            throw new AssertionError("no dialog opened");
        guiDialog shown = dlg;
        // act runs on the event thread, like any other code that touches Swing.
        EventQueue.invokeAndWait(() -> act.accept(shown));
        // This empty task runs after the events act queued, so the modal dialog has closed and its
        // opener has carried on.
        EventQueue.invokeAndWait(() -> { });
    }
}

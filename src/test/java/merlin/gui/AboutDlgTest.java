/*
 * Builds the About dialog without showing it. It checks the title, the revision row, the licence
 * description and which button is the default.
 */
package merlin.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import merlin.PathfinderLM;
import merlin.TestUi;
import merlin.Version;

import org.junit.Test;

public class AboutDlgTest {
    @Test
    public void showsRevisionRowAndLicenceDescription() {
        AboutDlg dlg = new AboutDlg(null, PathfinderLM.getInstance());
        // Gathers the text of every label and text component in the content pane. Other components
        // give empty strings, which match nothing below.
        List<String> texts = TestUi.all(dlg.getContentPane(), JComponent.class).stream()
                .map(c -> c instanceof JLabel ? ((JLabel)c).getText() : c instanceof JTextComponent ? ((JTextComponent)c).getText() : "")
                .collect(Collectors.toList());

        assertEquals(Version.FULL_NAME, dlg.getTitle());
        assertTrue(texts.contains("Revision: 2015.1.0515 " + Version.BITS));
        assertTrue(texts.contains(PathfinderLM.getInstance().getDescription()));
        assertSame(dlg.getButton(1), dlg.getRootPane().getDefaultButton());
        // dispose frees the dialog's window resources, since the test never closes it.
        dlg.dispose();
    }
}

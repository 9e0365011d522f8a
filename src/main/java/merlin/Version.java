/*
 * Holds the product naming and version constants, deriving the display name from the first
 * dot-separated part of the revision and from the JVM's bitness.
 */
package merlin;

import java.util.StringTokenizer;

public class Version {
    static public final String NAME = "Pathfinder";
    static public final String FULL_NAME;
    static public final String BASE_TITLE;
    static public final String BITS = is64Bit() ? "x64" : "x86";

    static public final String REVISION = "2015.1.0515";
    static public final String LM_VERSION = "2015.05";
    static {
        StringTokenizer st = new StringTokenizer(Version.REVISION, ".");
        assert st.countTokens() >= 2;
        final String year = st.nextToken();
        // For example, revision 2015.1.0515 gives year 2015, so a 64-bit JVM yields "Pathfinder
        // 2015 x64".
        FULL_NAME = String.format("%s %s%s", Version.NAME, year, is64Bit() ? " x64" : "");
        BASE_TITLE = FULL_NAME;
    }

    static public boolean is64Bit() {
        String model = System.getProperty("sun.arch.data.model", null);
        // When sun.arch.data.model is absent, falls back to checking whether the VM name contains
        // 64.
        if (model == null) {
            return System.getProperty("java.vm.name").toLowerCase().indexOf("64") >= 0;
        } else {
            return model.equals("64");
        }
    }
}

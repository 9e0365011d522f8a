/*
 * Stand-in for the vendor's licence manager (not available). It never grants a licence: there is
 * no key to check, and the description says that no licence is held.
 */
package thunderheadeng.license3;

import java.util.Set;

public class LicenseManager {
    private final String d_product;
    private final String d_version;

    public LicenseManager(String product, String key, String version, Set<?> features) {
        d_product = product;
        d_version = version;
    }

    public String getDescription() {
        return String.format("%s %s\nNo licence is held (licence stand-in).", d_product, d_version);
    }
}

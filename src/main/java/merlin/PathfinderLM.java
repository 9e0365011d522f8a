/*
 * Supplies one shared license manager set up with the product name and license version taken from
 * Version.
 */
package merlin;

import java.util.Collections;

import thunderheadeng.license3.LicenseManager;

public class PathfinderLM extends LicenseManager {

    static private PathfinderLM d_instance = null;

    public PathfinderLM() {
        super("Pathfinder", "<>", Version.LM_VERSION, Collections.EMPTY_SET);
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances.
     */
    static public synchronized PathfinderLM getInstance() {
        if (d_instance == null) {
            d_instance = new PathfinderLM();
        }
        return d_instance;
    }
}

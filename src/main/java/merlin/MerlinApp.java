package merlin;

import merlin.unitsystem.UnitSystem;

/**
 * The application's shared state, reached through getApp.
 */
public class MerlinApp {

    /**
     * Lazily created by getApp and shared afterwards.
     */
    static private MerlinApp d_app = null;

    private final UnitSystem d_unitSystem = new UnitSystem();

    /**
     * synchronized so that two threads calling this first cannot each create an app with its own
     * unit system.
     */
    static public synchronized MerlinApp getApp() {
        if (d_app == null) {
            d_app = new MerlinApp();
        }
        return d_app;
    }

    public UnitSystem getUnitSystem() {
        return d_unitSystem;
    }
}

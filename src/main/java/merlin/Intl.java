package merlin;

/**
 * Looks up the text shown to users. No translations ship, so each text stands for itself; callers
 * may compare the result by identity.
 */
public class Intl {
    /**
     * Returns the same reference it was given, so the result is == to the argument.
     */
    public static String intl(String text) {
        return text;
    }
}

package formatting;

/**
 * The IP address as the result page shows it; "0.0.0.0" when there is none.
 */
public final class IpFormatter {

    public static String format(String ip) {
        // Only null gets the placeholder; any other string is returned unchanged.
        return ip != null ? ip : "0.0.0.0";
    }
}

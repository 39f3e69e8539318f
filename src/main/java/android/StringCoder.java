package android;

/**
 * Stand-in for the SDK's string decoder. The SDK hides its strings from a reader; they stay
 * hidden here, so this hands its argument back unchanged and decodes nothing.
 */
public class StringCoder {

    public static String decode(String encoded) {
        return encoded;
    }
}

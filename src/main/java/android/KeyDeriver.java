package android;

/**
 * Stand-in for the SDK's key derivation, which hides the network key from a reader. It derives
 * nothing: it hands the seed back unchanged.
 */
public class KeyDeriver {

    public static String derive(String seed, String salt) {
        return seed;
    }
}

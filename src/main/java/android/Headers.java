package android;

import java.util.ArrayList;
import java.util.List;

/**
 * HTTP header fields in the order they were added.
 */
public final class Headers {
    public final List<String> namesAndValues = new ArrayList<>();

    public Headers add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value);
        return this;
    }

    /**
     * The last value of the named field, ignoring case, or null.
     */
    public String get(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }
}

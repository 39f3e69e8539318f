package android;

/**
 * Runs the SDK's tasks; c() is the shared instance.
 */
public class jt {
    private static final jt INSTANCE = new jt();

    public static jt c() {
        return INSTANCE;
    }

    public void a(Runnable task) {
        task.run();
    }
}

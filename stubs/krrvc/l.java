// Stand-in for the valdano SDK's logger (reached only by branches that no job reaches): plain.
package krrvc;

public class l {
    public static void b(String tag, String message) {
    }

    public static void c(String tag, String message) {
    }

    public static void e(String tag, String message) {
    }

    public static void d(String tag, String message, Throwable error) {
    }
}

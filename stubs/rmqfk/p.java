// Stand-in for the valdano SDK's config store (reached only by branches that no job reaches): plain.
package rmqfk;

public class p {
    public Store a;

    public static class Store {
        public void f(String key, boolean value) {
        }

        public void d(long value, String key) {
        }

        public android.content.SharedPreferences b() {
            return null;
        }
    }
}

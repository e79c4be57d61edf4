// Stand-in for the valdano SDK's object factory (reached only by branches that no job reaches): plain.
package jmjou;

public class e {
    public static org.json.JSONArray c(String json) {
        return new org.json.JSONArray();
    }

    public <T> T i(Class<T> type) {
        return null;
    }
}

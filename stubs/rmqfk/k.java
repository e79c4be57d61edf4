// Stand-in for the valdano SDK's JSON reader (reached only by branches that no job reaches): plain.
package rmqfk;

public class k {
    public static Object fromJsonString(String json, jmjou.e factory, Class<?> type) {
        return null;
    }
}

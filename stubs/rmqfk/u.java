// Stand-in for the valdano SDK's event maker (reached only by branches that no job reaches): plain.
package rmqfk;

public class u {
    public static Object a(Object context, String json) {
        return null;
    }
}

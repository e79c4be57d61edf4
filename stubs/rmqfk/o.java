// Stand-in for the valdano SDK's JSON-backed object (reached only by branches that no job reaches): plain.
package rmqfk;

public class o {
    public Object get(String key) {
        return null;
    }
}

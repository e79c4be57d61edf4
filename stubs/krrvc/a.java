// Stand-in for the valdano SDK's event builder (reached only by branches that no job reaches): plain.
package krrvc;

public class a {
    public void b(Object value, String key) {
    }
}

// Stand-in for the valdano SDK's event logger (reached only by branches that no job reaches): plain.
package krrvc;

public class b {
    public Object a_4;

    public a b(String name) {
        return new a();
    }

    public void a(a builder) {
    }

    public void d(Object event) {
    }
}

// Stand-in for the valdano SDK's network response callback (reached only by branches that no job reaches): plain.
package qwsnv;

public interface j {
    void d(String response);

    void n(int code, String response);
}

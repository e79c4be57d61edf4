// Stand-in for the Custom Tabs callback interface handed to a browser app.
package android.support.customtabs;

public interface ICustomTabsCallback {
}

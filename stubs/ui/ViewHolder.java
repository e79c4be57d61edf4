// Compile-only stand-in for a library's loading view holder (package ui), for the default branch of androidx.activity.e that no job reaches.
package ui;

import android.view.View;

public class ViewHolder {
    public View loadingView;
    public View contentView;
}

// Stand-in for AndroidX's AppCompatActivity, on the FragmentActivity stand-in.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}

// Compile-only stand-in for ComponentActivity's activity-result registry (R8 name ComponentActivity$g).
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

public class ComponentActivity$g extends ActivityResultRegistry {
}

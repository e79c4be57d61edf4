// Compile-only stand-in for media3's audio manager lookup (R8 name c).
package androidx.media3.common.audio;

import android.content.Context;
import android.media.AudioManager;

public final class c {
    public static AudioManager a(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}

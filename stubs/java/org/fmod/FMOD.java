// Stand-in for FMOD's org.fmod.FMOD, not the real library: the sound engine is not here, so
// there is nothing to start.
package org.fmod;

import android.content.Context;

public class FMOD {

    public static void init(Context context) {
    }
}

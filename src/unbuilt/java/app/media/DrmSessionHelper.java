/*
 * Declares a factory method typed to return a DefaultDrmSessionManager for a player configuration,
 * restricted to API 18 and up, alongside an instance field holding a plain Object.
 */
package app.media;

import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.o;

import java.util.HashMap;

import app.datasource.DataSourceFactory;

/**
 * Helper related to DRM sessions.
 */
public final class DrmSessionHelper {

    @RequiresApi(api = 18)
    public static DefaultDrmSessionManager createDrmSessionManager(o.c config)
    {
        // The data source factory and map created here are discarded.
        new DataSourceFactory();
        // getClass() dereferences config, so a null argument fails at this line.
        config.getClass();
        new HashMap<>();
        // always ends in a NullPointerException
        throw null;
    }

    public final Object lock = new Object();
}

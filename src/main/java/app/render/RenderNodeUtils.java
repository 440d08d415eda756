/*
 * Thin static wrappers around newer Android framework calls on MediaFormat, ContentResolver,
 * RenderNode, SurfaceControl.Builder, ShortcutInfo.Builder and Context, each forwarding its
 * arguments and sometimes adding fixed values. No state is shared between them, so they can be
 * called in any order.
 */
package app.render;

import android.app.Person;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ShortcutInfo;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Outline;
import android.media.MediaFormat;
import android.view.SurfaceControl;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

public final class RenderNodeUtils
{
    /**
     * Reads the PCM encoding stored under the "exo-pcm-encoding" key, returning -1 when the format
     * has no such entry.
     */
    public static int getPcmEncoding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static android.content.res.AssetFileDescriptor openImageAsset(
            ContentResolver contentResolver, android.net.Uri uri, android.os.Bundle bundle)
            throws FileNotFoundException
    {
        // Asks only for image MIME types; the null cancellation signal means the open cannot be
        // cancelled.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static BlendModeColorFilter createBlendColorFilter(BlendMode blendMode) {
        // The filter color is a fixed packed color constant, so only the blend mode varies between
        // callers.
        return new BlendModeColorFilter(-3355444, blendMode);
    }

    public static void noOp() {

    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void setCameraDistance(android.graphics.RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void offsetTopAndBottom(android.graphics.RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    public static void setPosition(android.graphics.RenderNode renderNode, int i, int i2) {
        // The node is always placed at the origin, so the two ints become its right and bottom
        // edges: i=100, i2=50 gives bounds (0,0)-(100,50).
        renderNode.setPosition(0, 0, i, i2);
    }

    public static void setOutline(android.graphics.RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setOpaque(SurfaceControl.Builder builder) {
        // Marks every surface built from this builder as non-opaque.
        builder.setOpaque(false);
    }

    public static boolean bindService(
            Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // Reorders the arguments into the Executor-based bindService overload; i is passed through
        // as the bind flags.
        return context.bindService(intent, i, executor, serviceConnection);
    }
}

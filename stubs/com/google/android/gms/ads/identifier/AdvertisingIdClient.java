// Stand-in for Google Play services' advertising-id client, which no registry serves. The device's
// id is made once and kept in the app's shared preferences; like the real client it refuses the main
// thread, and it fails while Play services are said to be unavailable (setAvailable(false)).
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
  private static volatile boolean available = true;

  public static void setAvailable(boolean isAvailable) {
    available = isAvailable;
  }

  public static Info getAdvertisingIdInfo(Context context) throws IOException {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
    }
    if (!available) throw new IOException("Google Play services not available");
    SharedPreferences store = context.getApplicationContext().getSharedPreferences("adid_stand_in", Context.MODE_PRIVATE);
    String id = store.getString("id", null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      store.edit().putString("id", id).commit();
    }
    return new Info(id, false);
  }

  public static final class Info {
    private final String id;
    private final boolean limitAdTracking;

    public Info(String id, boolean limitAdTracking) {
      this.id = id;
      this.limitAdTracking = limitAdTracking;
    }

    public String getId() {
      return id;
    }

    public boolean isLimitAdTrackingEnabled() {
      return limitAdTracking;
    }
  }
}

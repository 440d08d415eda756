package androidx.credentials;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_other_sign_in = 2131231330;
    public static int ic_passkey = 2131231331;
    public static int ic_password = 2131231332;
  }

  public static final class string {
    private string() {}

    public static int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131951651;
    public static int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131951652;
  }
}

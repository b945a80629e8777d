package prinonia.dailytarotcardsreading;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "prinonia.dailytarotcardsreading";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.19";
  public static final int VERSION_CODE = 19;
}

package a.gd.candy.mm;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which the
 * API 35 android-all used here lacks, so WallpaperManager could not load at all.
 */
public final class WallpaperDescription {
}

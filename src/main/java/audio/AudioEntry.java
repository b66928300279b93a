/*
 * Holds one song as an immutable pair of display title and asset path; JcPlayerView passes the
 * path to AssetManager.openFd, and fromAsset only forwards to the constructor.
 */
package audio;

/** One song of the playlist: its title and the path of its file under the app's assets. */
public final class AudioEntry {
    public final String title;
    public final String path;

    public AudioEntry(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static AudioEntry fromAsset(String title, String path) {
        return new AudioEntry(title, path);
    }
}

package unnamed;

/**
 * Makes an image link one that the app can load.
 */
public final class ImageUrlResolver {

    private ImageUrlResolver() {}

    /**
     * @return an absolute http or https link as it is, a protocol-relative "//host/..." link with
     * "https:" before it, and null for anything else
     */
    public static String resolve(String link) {
        if (link.startsWith("http://") || link.startsWith("https://")) {
            return link;
        }
        if (link.startsWith("//")) {
            return "https:" + link;
        }
        return null;
    }
}

package urls;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

    /**
     * The parsed URL, or null when the text is not a well-formed URL.
     */
    public static URL parse(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}

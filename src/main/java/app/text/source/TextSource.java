package app.text.source;

/**
 * Source of text with a display label, an attachable tag, and Wrapped text.
 */
public interface TextSource {

    /**
     * Marker type with no members.
     */
    interface Tag {
    }

    void setTag(Tag tag);

    String getLabel();

    Wrapped<String> getText();
}

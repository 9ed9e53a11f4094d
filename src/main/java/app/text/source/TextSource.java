package app.text.source;

import n5.h_2;

/**
 * Source of text with a display label, an attachable tag, and h_2-wrapped text.
 */
public interface TextSource {

    /**
     * Marker type with no members.
     */
    interface Tag {
    }

    void setTag(Tag tag);

    String getLabel();

    h_2<String> getText();
}

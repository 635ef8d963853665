/*
 * Holds the MimeType set chosen on a SelectionBuilder, that builder and an exclusivity flag, all
 * fixed at construction by code in this package.
 */
package app.picker;

import java.util.Set;

/**
 * The media types chosen on a SelectionBuilder.
 */
public final class SelectionFilter {

    private final SelectionBuilder builder;
    private final Set<MimeType> mimeTypes;
    private final boolean mediaTypeExclusive;

    SelectionFilter(SelectionBuilder builder, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.builder = builder;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }
}

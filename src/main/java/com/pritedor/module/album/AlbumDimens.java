package com.pritedor.module.album;

/**
 * Dimension ids of the album module, read from the generated R.
 */
public final class AlbumDimens {

    public static final int grid_expected_size = com.yuansu.onebox.R.dimen.grid_expected_size;
}

package com.pritedor.module.album;

/**
 * Style ids of the album module, read from the generated R.
 */
public final class AlbumTheme {

    public static final int Matisse_Dracula = com.yuansu.onebox.R.style.Matisse_Dracula;
}

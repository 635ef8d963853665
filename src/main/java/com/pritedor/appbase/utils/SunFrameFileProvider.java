package com.pritedor.appbase.utils;

import androidx.core.content.FileProvider;

/**
 * 封装 {@link FileProvider}， 用于作为自定义provider
 */

public class SunFrameFileProvider extends FileProvider {
}

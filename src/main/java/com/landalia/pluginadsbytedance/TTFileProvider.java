package com.landalia.pluginadsbytedance;

import androidx.core.content.FileProvider;

/**
 * 头条广告插件
 */
public class TTFileProvider extends FileProvider {
}

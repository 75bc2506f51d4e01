package com.galderel.guis.core.Model;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的应用模块：由注解处理器在本包生成 GlideApp
 */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {
}

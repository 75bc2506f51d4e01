/*
 * Holds the application object and builds an ApiRepository around a given ApiService.
 * provideHttpManager returns a new repository on every call and does not keep it.
 */
package com.galderel.guis.di.module;

import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.api.ApiService;

public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    MyApplication getApplication() {
        return application;
    }

    ApiRepository provideHttpManager(ApiService apiService) {
        return new ApiRepository(apiService);
    }
}

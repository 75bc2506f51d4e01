/*
 * Exposes a single ApiRepository through getApi to any type that implements it.
 */
package com.galderel.guis.component;

import com.galderel.guis.core.http.ApiRepository;

public interface ApiProvider {
    ApiRepository getApi();
}

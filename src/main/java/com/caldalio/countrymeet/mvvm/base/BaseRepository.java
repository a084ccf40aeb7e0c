/*
 * Gives each repository the shared API proxy; the first use also builds the RetrofitService
 * singleton.
 */
package com.caldalio.countrymeet.mvvm.base;

import com.caldalio.countrymeet.network.APIUrls;
import com.caldalio.countrymeet.network.RetrofitService;

/**
 * 说明：基础Repository
 */
public class BaseRepository extends AbsRepository{
    protected APIUrls mApiService = RetrofitService.getInstance().createShowApi();
}

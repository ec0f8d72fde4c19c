package com.welvotia.common.service.distribute;

import android.app.Application;
import android.content.Context;

/**
 * The application's life cycle, handed on to a channel plug-in.
 */
public interface IApplication {
    void applicationOnCreate(Application context);

    /**
     * Hands on the base context the application is attached with.
     */
    void attachBaseContext(Application application, Context base);
}

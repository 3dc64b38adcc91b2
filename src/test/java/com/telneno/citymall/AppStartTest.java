/*
 * Checks under Robolectric that the application built from the manifest is the BaseApp singleton
 * and has set up OkGo with common headers, a retry count of 1 and HttpLogInterceptor as the first
 * interceptor.
 */
package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.OkGo;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.network.HttpLogInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestSetsUpOkGo() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        // This is an identity check, so getInstance must answer the very object Robolectric
        // created.
        assertTrue(BaseApp.getInstance() == RuntimeEnvironment.getApplication());
        assertNotNull(OkGo.getInstance().getCommonHeaders());
        assertEquals(1, OkGo.getInstance().getRetryCount());
        assertTrue(OkGo.getInstance().getOkHttpClient().interceptors().get(0) instanceof HttpLogInterceptor);
    }
}

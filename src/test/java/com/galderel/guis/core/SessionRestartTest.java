package com.galderel.guis.core;

import android.content.Intent;

import com.galderel.guis.AppTestBase;
import com.galderel.guis.MainActivity;
import com.galderel.guis.app.MyApplication;

import org.junit.Test;

/** The session cookie is kept (PersistentCookieStore), so a restart logs the member in again on Home's first load. */
public class SessionRestartTest extends AppTestBase {

    @Test
    public void loginSurvivesARestart() throws ReflectiveOperationException {
        logIn("13900090001", "secret1");

        MyApplication.getInstance().memberInfo = null;
        freshNetworkStack();
        launch(MainActivity.class, new Intent());
        waitUntil("the member from the kept session", () -> MyApplication.getInstance().memberInfo != null
                && "13900090001".equals(MyApplication.getInstance().memberInfo.getPhone()));
    }
}

/*
 * Starts MainActivity under Robolectric, requests the WebView's loaded URL from the bridge's local
 * server, and checks that the served page mentions nativeBridge and has the NetPulse title.
 */
package com.aldeza.netpulse;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void bridgeServesTheBundledPage() throws Exception {
        var bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        var url = Uri.parse(bridge.getWebView().getUrl() + "/");
        // The proxy answers getUrl with the URL and every other method with an empty map, such as
        // getRequestHeaders.
        var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getName().equals("getUrl") ? url : java.util.Map.of());
        var page = new String(bridge.getLocalServer().shouldInterceptRequest(request).getData().readAllBytes());
        // (?s) lets .* span newlines; nativeBridge must come before the title.
        Assert.assertTrue(page.matches("(?s).*nativeBridge.*<title>NetPulse</title>.*"));
    }
}

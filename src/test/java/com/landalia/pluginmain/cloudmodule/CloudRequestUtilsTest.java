/*
 * Calls CloudRequestUtils directly against the TestBackend rule's fake server and checks the JSON
 * replies. A story inserted with addLoveStory must come back from queryLoveStory. A balance update
 * that would go below zero must be refused with err_no 402 and leave the balance unchanged.
 * downloadImageUrlByOKhttp must keep a file only for a real image. The call helper turns each
 * asynchronous request into a blocking one by waiting on a latch for whichever callback fires
 * first.
 */
package com.landalia.pluginmain.cloudmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landalia.TestBackend;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryQueryRequest;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryRequst;
import com.landalia.pluginmain.cloudmodule.user.UserAuthRequest;
import com.landalia.pluginmain.cloudmodule.user.UserBalanceUpdateRequest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class CloudRequestUtilsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void insertedStoryIsFoundByQuery() throws Exception {
        LoveStoryRequst story = new LoveStoryRequst();
        story.setTitle("A walk by the river");
        story.setContent("We walked until the lamps came on.");
        story.setWriterNickName("Sam");
        // err_no 200 marks success, and the reply also carries the new think_id, which the query
        // result must match.
        JSONObject inserted = new JSONObject(call(cb -> CloudRequestUtils.addLoveStory(story, cb)));
        assertEquals(200, inserted.getInt("err_no"));

        LoveStoryQueryRequest query = new LoveStoryQueryRequest();
        query.setPageNo(1);
        query.setQueryType(5);
        JSONObject result = new JSONObject(call(cb -> CloudRequestUtils.queryLoveStory(query, cb)))
                .getJSONObject("data").getJSONObject("result");
        // A count of exactly 1 means the server starts each test with no stories and the insert
        // added only one.
        assertEquals(1, result.getInt("count"));
        JSONObject found = result.getJSONArray("data").getJSONObject(0);
        assertEquals("A walk by the river", found.getString("title"));
        assertEquals(inserted.getInt("think_id"), found.getInt("think_id"));
    }

    @Test
    public void balanceBelowZeroIsRefused() throws Exception {
        UserAuthRequest auth = new UserAuthRequest();
        auth.setIdentifier("qq-1");
        auth.setIdentity_type("qq");
        auth.setNickname("Sam");
        // Registering the QQ identity returns its inner user id, the key for the balance update
        // below.
        String userId = new JSONObject(call(cb -> CloudRequestUtils.thirdLoginOrRegister(auth, cb)))
                .getString("inneruserid");

        UserBalanceUpdateRequest update = new UserBalanceUpdateRequest();
        update.setInneruserid(userId);
        // On a new account at 0, an increase of -10 would give 0 − 10 = −10, so the server must
        // refuse it; the balance check then shows nothing was applied.
        update.setIncreaseNum(-10);
        JSONObject reply = new JSONObject(call(cb -> CloudRequestUtils.updateBalance(update, cb)));
        assertEquals(402, reply.getInt("err_no"));
        assertEquals(0, backend.server().balance(userId));
    }

    @Test
    public void imageDownloadStoresOnlyARealImage() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // The server's error page is reported as a failure and not kept as the image.
        assertEquals("failure: null", call(cb -> CloudRequestUtils.downloadImageUrlByOKhttp(
                "http://www.appbackend.example/images/missing.png", dir, "missing.png", cb)));
        // A failed download must leave no partial file behind under the target name.
        assertFalse(new File(dir, "missing.png").exists());

        String path = call(cb -> CloudRequestUtils.downloadImageUrlByOKhttp(
                "http://www.appbackend.example/images/ff8a65.bmp", dir, "ff8a65.bmp", cb));
        // A BMP file has a 54-byte header, and 32 × 32 pixels at 3 bytes each add 3072 bytes with
        // no row padding (96 bytes per row), so 3126 bytes means the whole file was saved.
        assertEquals(54 + 32 * 32 * 3, new File(path).length());
    }

    /** Sends one request and waits for its callback (on an OkHttp thread); returns the reply body. */
    private static String call(Consumer<RequestCallback> request) throws InterruptedException {
        // The one-element array lets the anonymous callback hand the reply back to the waiting
        // thread.
        final String[] reply = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        request.accept(new RequestCallback() {
            @Override
            public void onSuccess(int code, Object content) {
                reply[0] = (String) content;
                done.countDown();
            }

            @Override
            public void onFailure(int code, Object content) {
                // The prefix lets a test tell a failure from a reply body, as in the "failure:
                // null" expected above.
                reply[0] = "failure: " + content;
                done.countDown();
            }
        });
        // Fails the test instead of hanging if neither callback fires within 10 seconds; the latch
        // also makes the callback thread's write to reply[0] visible here.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return reply[0];
    }
}

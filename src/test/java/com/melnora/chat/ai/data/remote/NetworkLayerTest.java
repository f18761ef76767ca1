/*
 * Checks the app's network layer under Robolectric against a StubServer that is started before
 * each test and stopped after it. Flows from ChatRemoteDataSource and ChatRequestApi are drained
 * into lists by collect, which blocks the test thread until each flow completes. A flow's
 * exception therefore surfaces in the test itself. The other tests build requests directly.
 * RequestContent reads the SIM operator from the shadowed TelephonyManager, and the streaming test
 * makes a plain OkHttp call through StreamHttpClient and reads the body as it arrives.
 */
package com.melnora.chat.ai.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.telephony.TelephonyManager;
import com.melnora.chat.ai.TestSupportKt;
import com.melnora.chat.ai.base.BaseApplication;
import com.melnora.chat.ai.data.httputil.ResponseErrorException;
import com.melnora.chat.ai.data.request.ChatParams;
import com.melnora.chat.ai.data.request.ChatUserUpdateParams;
import com.melnora.chat.ai.data.response.ChatCategoryRoleResponse;
import com.melnora.chat.ai.helper.StreamHttpClient;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.Response;
import okio.BufferedSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/** The network layer against the server stand-in (stubs/server), which app.api.host points at. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NetworkLayerTest {

    /**
     * Set to null when a test stops the server itself, so tearDown does not stop it a second time.
     */
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // A fresh server for each test keeps state left by one test from reaching the next.
        server = TestSupportKt.startOwnServer();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void roleListComesFromServer() throws Exception {
        List<ChatCategoryRoleResponse> lists = collect(ChatRemoteDataSource.Companion.getInstance().getCategoryRoleList());
        // The bundled asset first (nothing cached yet), then the server's list, whose media point at it.
        assertEquals(2, lists.size());
        // Index 1 is the server's list. The path takes the first role of the first chat of the
        // first category, so the server must return at least one of each.
        String avatar = lists.get(1).getCategoryChatList().get(0).getChatList().get(0).getRoleAvatars().get(0);
        assertTrue(avatar, avatar.startsWith(System.getProperty("app.api.host") + "/media/"));
    }

    @Test
    public void roleListFallsBackToAssetWhenServerIsDown() throws Exception {
        // Stopping the server first makes the request fail to connect, and the next line keeps
        // tearDown from stopping it again.
        server.stop();
        server = null;
        List<ChatCategoryRoleResponse> lists = collect(ChatRemoteDataSource.Companion.getInstance().getCategoryRoleList());
        assertEquals(1, lists.size());
        // Only one emission came through, so the list can only be the bundled asset. Its first tag
        // id is checked against the asset's value.
        assertEquals("1001", lists.get(0).getCategoryChatList().get(0).getTagId());
    }

    @Test
    public void updateUserIsMergedByServer() throws Exception {
        ChatUserUpdateParams params = new ChatUserUpdateParams();
        params.setName("Tom");
        params.setRoleId("30784563");
        List<Object> result = collect(ChatRequestApi.Companion.getInstance().updateUser(params));
        // Each emitted value is read as a Map, and the name sent is expected back in the merged
        // user.
        assertEquals("Tom", ((Map<?, ?>) result.get(0)).get("name"));
    }

    @Test
    public void requestsCarryTheSimsCountryAndThreeDigitNetworkCodes() {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // An operator string is the 3-digit MCC followed by the MNC. Here "310260" splits 3 + 3
        // into "310" and "260", not into "310" and a two-digit "26".
        Shadows.shadowOf(telephony).setSimOperator("310260");
        RequestContent content = RequestContent.Companion.create();
        assertEquals("310", content.get("mcc"));
        assertEquals("260", content.get("mnc"));
    }

    @Test
    public void serverErrorCodeReachesCaller() throws Exception {
        ChatUserUpdateParams params = new ChatUserUpdateParams();
        params.setRoleId("no-such-role");
        ResponseErrorException e = assertThrows(ResponseErrorException.class,
                () -> collect(ChatRequestApi.Companion.getInstance().updateUser(params)));
        // The exception leaves collect as the flow's failure. state() carries the server's code,
        // which is 1001 for this unknown role.
        assertEquals(1001, e.state());
    }

    @Test
    public void chatReplyIsStreamedInChunks() throws Exception {
        // The message text is expected back inside the streamed reply.
        ChatParams params = new ChatParams("Tell me about your day", "c0ffee", "30784563", null, null, false, null);
        try (Response response = StreamHttpClient.INSTANCE.okHttpClient()
                .newCall(StreamHttpClient.INSTANCE.createStreamRequest(params)).execute()) {
            BufferedSource source = response.body().source();
            StringBuilder text = new StringBuilder();
            int chunks = 0;
            while (!source.exhausted()) {
                // Each pass reads exactly what the buffer holds after exhausted() refilled it, so
                // one pass takes one arrival of data. A body sent all at once would give a single
                // pass.
                text.append(source.readUtf8(source.getBuffer().size()));
                chunks++;
            }
            // More than one pass shows that the body arrived in pieces.
            assertTrue("chunks: " + chunks, chunks > 1);
            assertTrue(text.toString(), text.toString().contains("Tell me about your day"));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> List<T> collect(Flow<? extends T> flow) throws InterruptedException {
        // FlowKt.toList is a suspend function called from Java, so the lambda's continuation is
        // handed over raw. runBlocking returns the filled list, which is then cast unchecked to
        // List<T>.
        return (List<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), (Continuation) continuation));
    }
}

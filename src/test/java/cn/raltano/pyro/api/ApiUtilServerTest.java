/*
 * Drives ApiUtil's Rx calls against the test server from AppTestCase, blocking on each one so that
 * every assertion sees a finished request. A sign-in first awaits requestSmsCode and then reads
 * back the code the server recorded for that phone through server.lastCode. Failed calls go
 * through failure(), which pulls out the RetrofitException. The tests check that exception's kind,
 * its HTTP status and the message that Utils builds from it.
 */
package cn.raltano.pyro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.raltano.pyro.AppTestCase;
import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.ResponseUserProfile;
import cn.raltano.pyro.util.Utils;

import java.util.Map;

import org.junit.Test;

/** The app's own ApiUtil calls reach the stand-in server through PyroRestClient and server_root. */
public class ApiUtilServerTest extends AppTestCase {

    private static final String PHONE = "+8613800000003";

    @Test
    public void signInWithTheLoggedCode() {
        app();
        ApiUtil.requestSmsCode(PHONE).blockingAwait();
        ResponseUserProfile answer = ApiUtil.sendMobileVerificationCode(PHONE, server.lastCode(PHONE), null, null)
                .blockingGet();
        assertFalse(answer.user.authentication_token.isEmpty());
        assertEquals("Ana Listener", answer.profile.getDisplayName());
    }

    @Test
    public void errorAnswersReachTheAppAsItsKindsAndMessages() throws Exception {
        app();
        ApiUtil.requestSmsCode(PHONE).blockingAwait();
        // The code is assumed not to be the one the server issued, so the verification is refused.
        RetrofitException wrongCode = failure(() -> ApiUtil.sendMobileVerificationCode(PHONE, "0000", null, null)
                .blockingGet());
        assertEquals(RetrofitException.Kind.HTTP, wrongCode.getKind());
        // The server answers a wrong code with 422, and the exception keeps that response.
        assertEquals(422, wrongCode.getResponse().code());
        String message = Utils.getErrorStringFromRetrofitException(app(), wrongCode);
        assertFalse(message.isEmpty());
        // The message must come from the server's error body, not fall back to the generic
        // unknown_error text.
        assertFalse(message.equals(app().getString(R.string.unknown_error)));

        // No user has logged in during this test, so the playlist request carries no token and
        // gets 401.
        RetrofitException noUser = failure(() -> ApiUtil.getPlaylists(10, 1).blockingGet());
        assertEquals(401, noUser.getResponse().code());
    }

    @Test
    public void serverThatIsNotThereIsANetworkError() throws Exception {
        // The settings are written before app() so that the client takes this server_root and the
        // connection fails.
        writeSettings("raltano", Map.of("server_root", "http://127.0.0.1:9/"));
        app();
        RetrofitException offline = failure(() -> ApiUtil.getGenres().blockingGet());
        assertEquals(RetrofitException.Kind.NETWORK, offline.getKind());
        assertEquals(app().getString(R.string.check_your_connection),
                Utils.getErrorStringFromRetrofitException(app(), offline));
    }

    @Test
    public void signedInWriteShowsInLaterReads() {
        app();
        ApiUtil.requestSmsCode(PHONE).blockingAwait();
        // loginUser stores the returned session, so the later playlist calls are made as this
        // user.
        PyroApp.accountManager().loginUser(
                ApiUtil.sendMobileVerificationCode(PHONE, server.lastCode(PHONE), null, null).blockingGet());

        ApiUtil.addNewPlaylist("Road trip").blockingGet();

        boolean found = false;
        for (Playlist playlist : ApiUtil.getPlaylists(50, 1).blockingGet()) {
            // The |= keeps found true once any title matches, whatever its place in the page.
            found |= "Road trip".equals(playlist.title);
        }
        assertTrue(found);
    }

    /**
     * Runs the call and returns its RetrofitException. The exception is accepted when thrown
     * directly or as the cause of another RuntimeException, since a blocking Rx call may rethrow
     * it wrapped.
     */
    private static RetrofitException failure(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            Throwable cause = e instanceof RetrofitException ? e : e.getCause();
            assertNotNull(cause);
            assertTrue(cause.toString(), cause instanceof RetrofitException);
            return (RetrofitException) cause;
        }
        // fail throws, so the return below is there only for the compiler.
        fail("no error");
        return null;
    }
}

/*
 * Exercises identity verification for the student through three cases: the card-capture screen
 * when the OCR camera is refused, a passed face check and a refused one. faceStep builds the
 * intent that carries both card picture paths, the name, the id number and the form type. It opens
 * the face screen and waits for the face service token to appear in the static
 * Constanst.accessToken; the tests then drive the result callbacks directly. Each test reads the
 * student's authStatus from the fake server: it is 0 when nothing was submitted or the check was
 * refused, and 1 after a passed check.
 */
package com.selrolin.studyeasily.ui.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonParser;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.util.config.Constanst;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;

public class AuthJobTest extends JobTestBase {
    private static final String ID_NUMBER = "110101200305060012";

    private static String picture(String name) throws IOException {
        File f = File.createTempFile(name, ".jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // Writes a five-byte stub, so the returned path names an existing, non-empty file.
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return f.getAbsolutePath();
    }

    /** AuthFaceActivity with the card data AuthIdentifyActivity passes once both sides are read. */
    private AuthFaceActivity faceStep() throws IOException {
        // MainActivity is paused before another screen opens over it, in the same way the platform
        // pauses a covered screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(loginAs(STUDENT, PASSWORD));
        Intent i = new Intent().putExtra("authIdCardFront", picture("front")).putExtra("authIdCardBack", picture("back"))
                .putExtra("username", "李明").putExtra("idnumber", ID_NUMBER).putExtra(AuthIdentifyActivity.EXTRA_FORM_TYPE, 1);
        AuthFaceActivity a = open(AuthFaceActivity.class, i);
        // Waits until the token is non-null and non-empty, because the result callbacks the tests
        // drive run after this point.
        waitUntil("face service token", () -> Constanst.accessToken != null && !Constanst.accessToken.isEmpty());
        return a;
    }

    @Test
    public void idCardCaptureSaysTheOcrLicenceIsRefused() {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(loginAs(STUDENT, PASSWORD));
        AuthIdentifyActivity a = open(AuthIdentifyActivity.class, new Intent().putExtra(AuthIdentifyActivity.EXTRA_FORM_TYPE, 1));
        click(a, R.id.tv_front);
        follow(a, CameraActivity.class);
        // Tapping the front side starts the camera screen, and the toast reports that the licence
        // was refused.
        assertTrue(lastToast(), lastToast().contains("未获授权"));
        click(a, R.id.submit); // no side was read: the form stays
        assertEquals(a.getString(R.string.auth_front_first), lastToast());
        // Nothing was submitted, so authStatus stays 0.
        assertEquals(0L, ((Number) server.state().user(2).get("authStatus")).longValue());
    }

    @Test
    public void passedFaceCheckSubmitsTheCardDataAndShowsTheResult() throws IOException {
        AuthFaceActivity a = faceStep();
        a.filePath = picture("face");
        // Feeds the face service's reply straight into the callback; SUCCESS with a score of 92.5
        // leads to the card data being submitted.
        a.onBaseResult(new BaseResultEntity(new JsonParser().parse("{\"error_msg\":\"SUCCESS\",\"result\":{\"score\":92.5}}")));
        waitUntil("verified", () -> ((Number) server.state().user(2).get("authStatus")).longValue() == 1);
        // The id number from the card data is stored on the user.
        assertEquals(ID_NUMBER, server.state().user(2).get("authIdCard"));
        Activity result = follow(a, AuthResultActivity.class);
        assertEquals("李明", result.getIntent().getStringExtra("username"));
    }

    @Test
    public void refusedFaceVerifyAsksForAnotherTry() throws IOException {
        AuthFaceActivity a = faceStep();
        // Request code 100 with RESULT_OK delivers the live-detection image path, and the
        // verification that follows is refused.
        a.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("bestimage_path", picture("face")));
        waitUntil("verify refused", () -> lastToast().equals(a.getString(R.string.auth_error_again)));
        // After the refusal the liveness screen starts again for another try, and authStatus stays
        // 0.
        follow(a, OfflineFaceLivenessActivity.class);
        assertEquals(0L, ((Number) server.state().user(2).get("authStatus")).longValue());
    }
}

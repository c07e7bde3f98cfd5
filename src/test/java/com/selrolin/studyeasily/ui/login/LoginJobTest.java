package com.selrolin.studyeasily.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.util.data.MySp;
import org.junit.Test;

public class LoginJobTest extends JobTestBase {
    @Test
    public void studentLogsInAndMainOpens() {
        MainActivity main = loginAs(STUDENT, PASSWORD);
        assertTrue(MySp.isLogin(app));
        assertTrue(MySp.isStudent(app));
        assertEquals(MainActivity.class, main.getClass());
    }
}

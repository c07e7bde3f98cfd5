/*
 * Shows the teacher message screen by inflating its layout in onCreate and does nothing more.
 */
package com.selrolin.studyeasily.ui.main.teacher;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import com.selrolin.studyeasily.R;

/**
 * 老师消息页面
 */
public class TeacherMessageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_message);
    }
}

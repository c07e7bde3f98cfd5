package com.selrolin.studyeasily.ui.im;

/**
 * The brainstorming group chat page.
 */
public class ChatFragment extends EaseChatFragment {
}

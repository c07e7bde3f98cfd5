package com.selrolin.studyeasily.util.jpush;

import android.content.Context;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets and removes the push alias (the user id) by which the server addresses this device.
 * Each operation is kept under its sequence number until remove(sequence).
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
    private final SparseArray<TagAliasBean> pending = new SparseArray<>();

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null || !bean.isAliasAction) {
            return;
        }
        pending.put(sequence, bean);
        if (bean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, bean.alias);
        }
    }

    public void remove(int sequence) {
        pending.remove(sequence);
    }
}

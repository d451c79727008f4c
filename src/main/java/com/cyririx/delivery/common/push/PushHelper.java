package com.cyririx.delivery.common.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.blankj.utilcode.util.SPUtils;

/**
 * 推送工具类
 */
public class PushHelper {

    /**
     * Each alias call gets a distinct sequence, so its asynchronous result can be matched in
     * actionCache. The value only increases and is shared by all calls.
     */
    private static int mSequence = 1;

    private static final int ACTION_ADD_ALIAS = 1;
    private static final int ACTION_DELETE_ALIAS = 2;

    /**
     * Failed alias calls are retried at most this many times in a row; a success starts the count
     * again.
     */
    private static final int MAX_RETRY = 3;
    private int retryCount = 0;

    /**
     * Maps each sequence to the alias action last sent with it. Entries are only added, one per
     * successful uid check in activePush; stopPush turns them into deletes.
     */
    private SparseArray<TagAliasBean> actionCache = new SparseArray<>();
    private static PushHelper mInstance;

    private PushHelper() {
    }

    public static PushHelper getInstance() {
        if (mInstance == null) {
            synchronized (PushHelper.class) {
                if (mInstance == null) {
                    mInstance = new PushHelper();
                }
            }
        }
        return mInstance;
    }

    // 停止推送服务
    public void stopPush(Context context) {
        // Removes the alias for every cached sequence, reusing each key as the sequence of the
        // delete call, whose result then reads as a delete.
        JPushInterface.stopPush(context);
        // 移除所有别名
        for (int i = 0; i < actionCache.size(); i++) {
            int sequence = actionCache.keyAt(i);
            actionCache.valueAt(i).setAction(ACTION_DELETE_ALIAS);
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    // 恢复推送服务
    public void activePush(Context context) {
        // Binds only when a uid is stored. The alias is the uid without dashes, and it is cached
        // under the current sequence before that sequence advances.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("uid"))) {
            JPushInterface.resumePush(context);

            JPushInterface.setAlias(context, mSequence, formatAlias(SPUtils.getInstance().getString("uid")));
            actionCache.put(mSequence, new TagAliasBean(ACTION_ADD_ALIAS, formatAlias(SPUtils.getInstance().getString("uid"))));

            mSequence++;
        }
    }

    // 格式化别名，去掉 "-"
    private String formatAlias(String uuid) {
        // A null uid gives an empty alias. For example, "ab-12-cd" becomes "ab12cd".
        if (uuid == null) {
            return "";
        } else {
            return uuid.replaceAll("-", "");
        }
    }

    /**
     * Result callback for the alias calls above. A zero error code means success and only starts the
     * retry count again.
     * Any other code triggers a new attempt with a fresh sequence, and each further failure starts
     * another attempt, up to MAX_RETRY failures in a row.
     */
    void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int errorCode = jPushMessage.getErrorCode();
        retryCount = 0 == errorCode ? 0 : retryCount + 1;
        if (0 != errorCode && retryCount <= MAX_RETRY) {// 0为执行成功
            int sequence = jPushMessage.getSequence();
            TagAliasBean tagAliasBean = actionCache.get(sequence);

            // For error code 6018, the alias bound to this sequence is deleted before the rebind
            // below.
            if (jPushMessage.getErrorCode() == 6018) {
                JPushInterface.deleteAlias(context, sequence);
            }

            if (tagAliasBean != null) {
                int action = tagAliasBean.getAction();
                if (ACTION_ADD_ALIAS == action) {
                    activePush(context); // 添加别名失败，重新检查本地.uid并重新绑定
                } else if (ACTION_DELETE_ALIAS == action) {
                    stopPush(context);
                }
            } else {
                // A sequence with no cached action is treated like a failed add and rebound from
                // the stored uid.
                activePush(context); // 发送别名操作失败，重新检查本地.uid并重新绑定
            }
        }
    }

    /**
     * Holds the action and alias that were sent for one sequence.
     */
    public static class TagAliasBean {
        int action;
        String alias;

        public TagAliasBean() {
        }

        public TagAliasBean(int action, String alias) {
            this.action = action;
            this.alias = alias;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }

}
